/*
 * Robolectric tests for the main screen's course list. setUp waits until the adapter holds twelve
 * items: position 0 is a week summary and positions 1 to 11 are the Course values in order. row()
 * creates and binds a holder straight through the adapter, so any position can be checked whether
 * or not it is laid out. online() fakes the connectivity state, and next() idles the looper and
 * pops the most recent started intent. One test covers default rows, then seeds progress and
 * history and sends a course intent to refresh; the other covers access to premium courses.
 */
package workout.fitness.weightlossapp.screen.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import workout.fitness.weightlossapp.Host;
import workout.fitness.weightlossapp.R;
import workout.fitness.weightlossapp.model.Course;
import workout.fitness.weightlossapp.model.History;
import workout.fitness.weightlossapp.screen.calendar.CalendarActivity;
import workout.fitness.weightlossapp.screen.course.CourseActivity;
import workout.fitness.weightlossapp.screen.subscribe.SubscribeActivity;

@RunWith(RobolectricTestRunner.class)
public class MainFragmentTest {
    private ActivityController<MainActivity> mController;
    private MainActivity mMain;
    private RecyclerView mList;

    @Before
    public void start() {
        mController = Robolectric.buildActivity(MainActivity.class).setup();
        mMain = mController.get();
        mList = ((MainFragment) mMain.getSupportFragmentManager().findFragmentById(R.id.container)).mRvCourse;
        // Twelve is the week row plus the eleven courses checked at positions 1 to 11.
        Host.waitFor(() -> mList.getAdapter().getItemCount() == 12);
    }

    /** The list's row at a position, made and bound by the screen's adapter. */
    @SuppressWarnings("unchecked")
    private View row(int position) {
        // Each call builds a fresh holder of the position's own view type, so the week row and
        // course rows get matching layouts.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = mList.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(mList, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * A null active network means offline; otherwise a connected Wi-Fi network is reported.
     */
    private void online(boolean connected) {
        ConnectivityManager cm = (ConnectivityManager) mMain.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(connected ? ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                NetworkInfo.State.CONNECTED) : null);
    }

    /**
     * Each call consumes one started intent, latest first, and returns null when none remain.
     */
    private Intent next() {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(mMain).getNextStartedActivity();
    }

    @Test
    public void showsTheWeekAndElevenCoursesAtTheirCurrentDayAndRefreshesOnACourseIntent() {
        // Position i shows Course.values()[i - 1], so a row index is the course index plus one.
        for (int i = 1; i <= 11; i++) {
            View row = row(i);
            Course course = Course.values()[i - 1];
            assertEquals(mMain.getString(course.getTitleResId()), text(row, R.id.tvTitle));
            assertEquals("4 min", text(row, R.id.tvMin));
            assertEquals("28 kcal", text(row, R.id.tvCalories));
            assertEquals("4 exercises", text(row, R.id.tvExercises));
            assertEquals("0/28 days", text(row, R.id.tvProgress));
            assertEquals(course.isPremium() ? View.VISIBLE : View.GONE,
                    row.findViewById(R.id.ivPremium).getVisibility());
        }
        // With no history yet, the week row counts 0 exercises.
        assertEquals("0", text(row(0), R.id.tvExercises));

        // The entry is stamped with the current time in seconds, so it counts toward this week's
        // totals read below.
        int now = (int) (System.currentTimeMillis() / 1000);
        // A last day of 5 for course 3 is expected to show as 4 completed days, "4/28 days".
        mMain.mRepository.saveLastDay(3, 5);
        mMain.mRepository.insertHistory(new History(6, 42, 6, now, 3, 4, 1));
        // A one-element array so the lambda can write the size back.
        int[] saved = {0};
        // Subscribes again on each poll until the inserted entry is visible.
        Host.waitFor(() -> {
            mMain.mRepository.getHistoryList().subscribe(list -> saved[0] = list.size());
            return saved[0] == 1;
        });
        // The EXTRA_COURSE intent makes the live screen reload its list; both rows are awaited
        // because they update independently.
        mController.newIntent(new Intent(mMain, MainActivity.class).putExtra(MainActivity.EXTRA_COURSE, 3));
        Host.waitFor(() -> text(row(3), R.id.tvProgress).equals("4/28 days")
                && text(row(0), R.id.tvExercises).equals("6"));
        assertEquals(4, ((ProgressBar) row(3).findViewById(R.id.progress)).getProgress());

        View week = row(0);
        assertEquals("6", text(week, R.id.tvExercises));
        assertEquals("42", text(week, R.id.tvCalories));
        assertEquals("6", text(week, R.id.tvMinutes));
        // Exactly one of the seven day cells gets the blue_circle background, and it shows today's
        // day of the month.
        int today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        int[] days = {R.id.tvDay1, R.id.tvDay2, R.id.tvDay3, R.id.tvDay4, R.id.tvDay5, R.id.tvDay6,
                R.id.tvDay7};
        int marked = 0;
        for (int id : days) {
            TextView day = week.findViewById(id);
            int background = shadowOf(day.getBackground()).getCreatedFromResId();
            if (background == R.drawable.blue_circle) {
                assertEquals(String.valueOf(today), day.getText().toString());
                marked++;
            }
        }
        assertEquals(1, marked);
        week.performClick();
        // Tapping the week row opens the calendar screen.
        assertEquals(CalendarActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void premiumCourseWithoutSubscriptionAddsSubscribeWhenOnlineElseAToast() {
        online(true);
        row(2).performClick();
        // The latest first: the subscription screen is started on top of the course.
        assertEquals(SubscribeActivity.class.getName(), next().getComponent().getClassName());
        Intent course = next();
        assertEquals(CourseActivity.class.getName(), course.getComponent().getClassName());
        assertEquals(Course.SECOND, course.getSerializableExtra(CourseActivity.EXTRA_CATEGORY));
        // A null here proves no third activity was started.
        assertNull(next());

        online(false);
        row(2).performClick();
        // Offline, a premium tap starts nothing and only shows the internet toast.
        assertNull(next());
        assertEquals(mMain.getString(R.string.subscribe_check_internet), ShadowToast.getTextOfLatestToast());
        row(1).performClick();
        assertEquals(Course.FIRST, next().getSerializableExtra(CourseActivity.EXTRA_CATEGORY));

        // Once subscribed, the same premium row opens the course alone, with no subscription
        // screen.
        mMain.mRepository.saveSubscribe(true);
        row(2).performClick();
        assertEquals(Course.SECOND, next().getSerializableExtra(CourseActivity.EXTRA_CATEGORY));
        assertNull(next());
    }
}
