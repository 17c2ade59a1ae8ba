/*
 * Robolectric tests for the main screen's bottom tabs, back-key handling and the Instagram dialog.
 * Each test starts from a freshly set-up MainActivity with the main looper idled. Helpers read
 * which fragment fills the container and which drawable resource the training icon was made from.
 * Another helper sends back presses with chosen event times, so the two-second exit window is
 * tested without real waiting. Rate state written by one activity carries over to a later one
 * within the same test.
 */
package workout.fitness.weightlossapp.screen.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import workout.fitness.weightlossapp.R;
import workout.fitness.weightlossapp.screen.article.ArticleFragment;
import workout.fitness.weightlossapp.screen.eat.EatFragment;
import workout.fitness.weightlossapp.screen.inst.InstDialog;
import workout.fitness.weightlossapp.screen.rate.RateDialog;
import workout.fitness.weightlossapp.screen.statistics.StatisticsFragment;
import workout.fitness.weightlossapp.screen.warm_up.WarmUpFragment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity mMain;

    @Before
    public void start() {
        mMain = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs pending fragment transactions so the first fragment is in place before any
        // assertion.
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The fragment currently in the container view, which each tab swaps.
     */
    private Fragment shown() {
        return mMain.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /**
     * Compares drawables by the resource id they were created from, e.g. train_crimson on the
     * workout tab and train_blue elsewhere.
     */
    private int trainIcon() {
        return shadowOf(mMain.mIvTraining.getDrawable()).getCreatedFromResId();
    }

    /**
     * Calls onKeyDown directly with downTime and eventTime both set to time, so the gaps between
     * presses are fixed by these numbers, not by the clock.
     */
    private void back(MainActivity main, long time) {
        main.onKeyDown(KeyEvent.KEYCODE_BACK,
                new KeyEvent(time, time, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, 0));
        idle();
    }

    @Test
    public void tabsShowTheirScreensAndTheTrainingCardReturnsToWorkouts() {
        assertTrue(shown() instanceof MainFragment);
        assertEquals(R.drawable.train_crimson, trainIcon());
        int[] tabs = {R.id.nav_warm_up, R.id.nav_diet, R.id.nav_stat, R.id.nav_article};
        Class<?>[] screens = {WarmUpFragment.class, EatFragment.class, StatisticsFragment.class,
                ArticleFragment.class};
        // Tabs and expected fragment classes are paired by array index.
        for (int i = 0; i < tabs.length; i++) {
            mMain.mBottomNavigationView.setSelectedItemId(tabs[i]);
            idle();
            assertEquals(screens[i], shown().getClass());
            assertEquals(R.drawable.train_blue, trainIcon());
        }
        mMain.mCvTraining.performClick();
        idle();
        assertTrue(shown() instanceof MainFragment);
        assertEquals(R.id.nav_workout, mMain.mBottomNavigationView.getSelectedItemId());
        assertEquals(R.drawable.train_crimson, trainIcon());
    }

    @Test
    public void backShowsTheRateDialogOnceThenExitsOnASecondPressWithinTwoSeconds() {
        // The first back press shows the rate dialog instead of leaving.
        back(mMain, 100_000);
        RateDialog rate = (RateDialog) mMain.getSupportFragmentManager().findFragmentByTag(RateDialog.TAG);
        rate.getView().findViewById(R.id.btnRate).performClick();
        idle();
        // Rating opens the store page, and the dialog stays open until cancel is tapped.
        Intent store = shadowOf(mMain).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=workout.fitness.weightlossapp", store.getDataString());
        rate.getView().findViewById(R.id.btnCancel).performClick();
        idle();
        assertNull(mMain.getSupportFragmentManager().findFragmentByTag(RateDialog.TAG));

        // With the dialog dealt with, the next press shows the exit toast instead of finishing.
        back(mMain, 110_000);
        assertEquals(mMain.getString(R.string.main_exit_message), ShadowToast.getTextOfLatestToast());
        // 112_500 is 2.5 s after the press at 110_000, outside the two-second window, so the
        // screen stays.
        back(mMain, 112_500);
        assertFalse(mMain.isFinishing());
        // 114_000 is 1.5 s after 112_500, so the window runs from the latest press and this press
        // finishes the activity.
        back(mMain, 114_000);
        assertTrue(mMain.isFinishing());

        // Rated once: a new main screen exits without asking again.
        MainActivity next = Robolectric.buildActivity(MainActivity.class).setup().get();
        // 201_000 is 1 s after 200_000, so the second press finishes at once.
        back(next, 200_000);
        assertNull(next.getSupportFragmentManager().findFragmentByTag(RateDialog.TAG));
        back(next, 201_000);
        assertTrue(next.isFinishing());
    }

    @Test
    public void instagramIconOnTheWorkoutTabOpensTheDialogAndItsButtonTheProfile() {
        MainFragment workouts = (MainFragment) shown();
        workouts.getView().findViewById(R.id.ivInst).performClick();
        idle();
        // The dialog is looked up in the fragment's child manager, not the activity's.
        InstDialog inst = (InstDialog) workouts.getChildFragmentManager().findFragmentByTag(InstDialog.TAG);
        inst.getDialog().findViewById(R.id.rlSubscribe).performClick();
        idle();
        // Starts made from the fragment's dialog are recorded on the host activity.
        Intent profile = shadowOf(mMain).getNextStartedActivity();
        assertEquals("com.instagram.android", profile.getPackage());
        assertEquals("https://www.instagram.com/sample_profile/", profile.getDataString());
        inst.getDialog().findViewById(R.id.ivClose).performClick();
        idle();
        assertNull(workouts.getChildFragmentManager().findFragmentByTag(InstDialog.TAG));
    }
}
