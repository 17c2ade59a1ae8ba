/*
 * Tests the warm-up tab of MainActivity. It checks the five rows, each with its title and a
 * premium mark where the warm-up is premium. A free row opens ExercisesActivity directly. A
 * premium row first opens SubscribeActivity and then the exercises when online, shows a toast when
 * offline, and goes straight to the exercises once the user has subscribed. assertWarmUp checks
 * that the Day in the intent is the matching slice of warm_up_array.
 */
package workout.fitness.weightlossapp.screen.warm_up;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import workout.fitness.weightlossapp.R;
import workout.fitness.weightlossapp.model.Day;
import workout.fitness.weightlossapp.model.WarmUp;
import workout.fitness.weightlossapp.screen.exercises.ExercisesActivity;
import workout.fitness.weightlossapp.screen.main.MainActivity;
import workout.fitness.weightlossapp.screen.subscribe.SubscribeActivity;

@RunWith(RobolectricTestRunner.class)
public class WarmUpFragmentTest {
    private MainActivity mMain;
    private WarmUpFragment mWarmUp;

    @Before
    public void start() {
        mMain = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((com.google.android.material.bottomnavigation.BottomNavigationView)
                mMain.findViewById(R.id.navigation)).setSelectedItemId(R.id.nav_warm_up);
        shadowOf(Looper.getMainLooper()).idle();
        // The fragment is found by its container id.
        mWarmUp = (WarmUpFragment) mMain.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    @SuppressWarnings("unchecked")
    private View row(int position) {
        RecyclerView list = mWarmUp.mRvDietDay;
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        // A fresh holder of view type 0 is created and bound on each call, so a click reaches the
        // listener the adapter sets while binding, without any layout pass.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    private Intent next() {
        shadowOf(Looper.getMainLooper()).idle();
        // Gives null when nothing was started, which the assertNull checks depend on.
        return shadowOf(mMain).getNextStartedActivity();
    }

    private void online(boolean connected) {
        ConnectivityManager cm = (ConnectivityManager) mMain.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A connected mobile network counts as online (see UtilsTest).
        shadowOf(cm).setActiveNetworkInfo(connected ? ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true,
                NetworkInfo.State.CONNECTED) : null);
    }

    /** Checks the warm-up day the intent carries: its exercises are warm_up_array[from, to). */
    private Day assertWarmUp(Intent intent, WarmUp warmUp, int from, int to) {
        assertEquals(ExercisesActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(warmUp, intent.getSerializableExtra("warm_up"));
        Day day = (Day) intent.getSerializableExtra("day");
        String[] names = mMain.getResources().getStringArray(R.array.warm_up_array);
        // A range [from, to) holds to - from exercises, for example WAIST 34 to 47 gives 13.
        assertEquals(to - from, day.getExercises().length);
        for (int i = from; i < to; i++) {
            assertEquals(names[i], day.getExercises()[i - from].getName());
            // Ids are 1-based array positions, so the exercise at index 34 has id 35. Type 2 is
            // expected for every exercise.
            assertEquals(i + 1, day.getExercises()[i - from].getId());
            assertEquals(2, day.getExercises()[i - from].getType());
        }
        return day;
    }

    @Test
    public void listsFiveWarmUpsAndAFreeOneOpensItsExercises() {
        assertEquals(5, mWarmUp.mRvDietDay.getAdapter().getItemCount());
        for (int i = 0; i < 5; i++) {
            WarmUp warmUp = WarmUp.values()[i];
            assertEquals(mMain.getString(warmUp.getTitleStringId()),
                    ((TextView) row(i).findViewById(R.id.tvTitle)).getText().toString());
            assertEquals(warmUp.isPremium() ? View.VISIBLE : View.GONE,
                    row(i).findViewById(R.id.ivPremium).getVisibility());
        }
        online(false);
        row(0).performClick();
        // BEFORE_RUNNING covers indexes 0 to 11, twelve exercises.
        assertWarmUp(next(), WarmUp.BEFORE_RUNNING, 0, 12);
        // Only one activity was started for the free row.
        assertNull(next());
    }

    @Test
    public void premiumWarmUpAddsSubscribeWhenOnlineElseAToast() {
        online(true);
        // A premium row online starts two activities, taken from the queue in order:
        // SubscribeActivity first, then ExercisesActivity with the WAIST slice 34 to 47.
        row(2).performClick();
        assertEquals(SubscribeActivity.class.getName(), next().getComponent().getClassName());
        // The waist range of the repository holds the waist exercises of warm_up_array.
        Day waist = assertWarmUp(next(), WarmUp.WAIST, 34, 47);
        assertEquals("Standing side bends", waist.getExercises()[0].getName());

        online(false);
        row(3).performClick();
        // Offline and not subscribed, nothing is started and the check-internet toast is shown
        // instead.
        assertNull(next());
        assertEquals(mMain.getString(R.string.subscribe_check_internet), ShadowToast.getTextOfLatestToast());

        // With the subscription saved, the same row opens DREAM's slice 23 to 34 directly even
        // though still offline, and opens nothing else.
        mWarmUp.mRepository.saveSubscribe(true);
        row(3).performClick();
        assertWarmUp(next(), WarmUp.DREAM, 23, 34);
        assertNull(next());
    }
}
