/*
 * Tests the first-launch walkthrough built fresh in setUp. The tests cover pager navigation with
 * Next and Back, clearing the first-launch flag on the final Next, highlighting of the activity
 * cards, the time picker's wrap-around and hold-to-repeat, and the weight dialog on the
 * profile-details page. tap clicks and then idles so that a following tap is not swallowed.
 */
package workout.fitness.weightlossapp.screen.walkthrough;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import workout.fitness.weightlossapp.R;
import workout.fitness.weightlossapp.screen.main.MainActivity;
import workout.fitness.weightlossapp.screen.parameter.ParameterDialog;
import workout.fitness.weightlossapp.screen.profile_details.ProfileDetailsFragment;

@RunWith(RobolectricTestRunner.class)
public class WalkthroughActivityTest {
    private WalkthroughActivity mActivity;

    @Before
    public void setUp() {
        mActivity = Robolectric.buildActivity(WalkthroughActivity.class).setup().get();
    }

    /** Taps a view; the debounced ButterKnife listeners take the next tap after the looper moves on. */
    private void tap(int id) {
        mActivity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) mActivity.findViewById(id)).getText().toString();
    }

    private void touch(View view, int action) {
        long now = SystemClock.uptimeMillis();
        // Down and event times are both now; the event lands 10 px into the view with no meta
        // state.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 10, 10, 0));
    }

    @Test
    public void nextAndBackWalkTheFourPagesThenMainOpensAndFirstLaunchIsDone() {
        ViewPager pager = mActivity.findViewById(R.id.viewPager);
        View back = mActivity.findViewById(R.id.ibBack);
        // Four pages, indexes 0 to 3; Back is hidden on the first.
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(View.GONE, back.getVisibility());
        tap(R.id.btnNext);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(View.VISIBLE, back.getVisibility());
        tap(R.id.ibBack);
        assertEquals(0, pager.getCurrentItem());
        assertEquals(View.GONE, back.getVisibility());
        // From page 0, three Nexts reach page 3, the last one; the Next after that leaves the
        // walkthrough.
        for (int page = 1; page <= 3; page++) {
            tap(R.id.btnNext);
            assertEquals(page, pager.getCurrentItem());
        }
        // The first-launch flag is still set until the walkthrough is left.
        assertTrue(mActivity.mRepository.isFirstLaunch());
        tap(R.id.btnNext);
        assertEquals(MainActivity.class.getName(),
                shadowOf(mActivity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(mActivity.isFinishing());
        assertFalse(mActivity.mRepository.isFirstLaunch());
    }

    @Test
    public void activeCardTappedIsHighlightedAndThePreviousOneCleared() {
        int crimson = ContextCompat.getColor(mActivity, R.color.crimson);
        int white = ContextCompat.getColor(mActivity, R.color.white);
        CardView light = mActivity.findViewById(R.id.cvLight);
        CardView newbie = mActivity.findViewById(R.id.cvNewbie);
        tap(R.id.cvLight);
        // getCardBackgroundColor returns a ColorStateList, so its default color is the one
        // compared.
        assertEquals(crimson, light.getCardBackgroundColor().getDefaultColor());
        assertEquals(white, ((TextView) mActivity.findViewById(R.id.tvLightTime)).getCurrentTextColor());
        tap(R.id.cvNewbie);
        assertEquals(crimson, newbie.getCardBackgroundColor().getDefaultColor());
        // Tapping another card returns the previous one to white with black text.
        assertEquals(white, light.getCardBackgroundColor().getDefaultColor());
        assertEquals(ContextCompat.getColor(mActivity, R.color.black),
                ((TextView) mActivity.findViewById(R.id.tvLight)).getCurrentTextColor());
    }

    @Test
    public void timeStepsAndWrapsByTapAndRepeatsWhileAnArrowIsHeld() {
        // The picker starts at 10:00 AM.
        assertEquals("10", text(R.id.tvHour));
        assertEquals("00", text(R.id.tvMinute));
        assertEquals("AM", text(R.id.tvAmPm));
        tap(R.id.ivMinuteDown);
        // Minute down from 00 wraps to 59.
        assertEquals("59", text(R.id.tvMinute));
        tap(R.id.ivHourUp);
        assertEquals("11", text(R.id.tvHour));
        // AM/PM has two values, so down from AM gives PM.
        tap(R.id.ivAmPmDown);
        assertEquals("PM", text(R.id.tvAmPm));

        // Hold the hour-down arrow: a step at the long press, then one about every 100 ms until lifted.
        View hourDown = mActivity.findViewById(R.id.ivHourDown);
        touch(hourDown, MotionEvent.ACTION_DOWN);
        // The hour starts at 11. The long press alone would step it once to 10, so a value below
        // 10 after 1000 ms shows repeated steps.
        shadowOf(Looper.getMainLooper()).idleFor(1000, TimeUnit.MILLISECONDS);
        int held = Integer.parseInt(text(R.id.tvHour));
        assertTrue("more than the long press's one step", held < 10);
        shadowOf(Looper.getMainLooper()).idleFor(500, TimeUnit.MILLISECONDS);
        int released = Integer.parseInt(text(R.id.tvHour));
        // After 500 ms more the hour has kept falling.
        assertTrue("still stepping", released < held);
        touch(hourDown, MotionEvent.ACTION_UP);
        shadowOf(Looper.getMainLooper()).idleFor(1000, TimeUnit.MILLISECONDS);
        // Once the finger is lifted, another second changes nothing.
        assertEquals(released, Integer.parseInt(text(R.id.tvHour)));
    }

    @Test
    public void profileDetailsPageOpensTheWeightDialogWhichSavesTheWeight() {
        ViewPager pager = mActivity.findViewById(R.id.viewPager);
        // Page index 2 is reached directly, without going through Next.
        pager.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        tap(R.id.tvWeight);
        // The page fragment is found among the activity's fragments, and its dialog is found by
        // tag in the page's child manager.
        Fragment page = mActivity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ProfileDetailsFragment).findFirst().get();
        DialogFragment dialog = (DialogFragment) page.getChildFragmentManager()
                .findFragmentByTag(ParameterDialog.TAG);
        EditText value = dialog.getDialog().findViewById(R.id.etParameter);
        // The dialog opens showing 60.
        assertEquals("60", value.getText().toString());
        assertEquals(mActivity.getString(R.string.parameter_current_weight),
                ((TextView) dialog.getDialog().findViewById(R.id.tvTitle)).getText().toString());
        value.setText("58");
        dialog.getDialog().findViewById(R.id.btnSave).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Saving 58 stores the weight as "58.0 Kg": one decimal place and the unit.
        assertEquals("58.0 Kg", mActivity.mRepository.getWeight());
        // After saving, the dialog is dismissed and removed.
        assertFalse(dialog.isAdded());
    }
}
