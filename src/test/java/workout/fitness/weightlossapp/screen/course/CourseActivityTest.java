/*
 * Opens CourseActivity for a given course id and checks the day grid, the lock on days past the
 * saved progress, the start of ExercisesActivity with the chosen day, and the rewarded-video gate
 * of premium courses. setUp builds an activity that is only constructed, never created, to use as
 * the Context for makeIntent and to obtain the injected repository. Each test writes progress,
 * subscription or premium flags through that repository before it opens the screen. Day buttons
 * are found by walking the view tree for views tagged with an Integer.
 */
package workout.fitness.weightlossapp.screen.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import workout.fitness.weightlossapp.App;
import workout.fitness.weightlossapp.Host;
import workout.fitness.weightlossapp.R;
import workout.fitness.weightlossapp.model.Day;
import workout.fitness.weightlossapp.repository.DataRepository;
import workout.fitness.weightlossapp.screen.exercises.ExercisesActivity;
import workout.fitness.weightlossapp.screen.watch_video.WatchVideoDialog;

@RunWith(RobolectricTestRunner.class)
public class CourseActivityTest {
    /**
     * Only constructed, never created; it is used as the Context for building intents.
     */
    private CourseActivity mHost;
    private DataRepository mRepository;

    @Before
    public void setUp() {
        // An attached activity of the app to build intents from, injected from the app's graph.
        mHost = Robolectric.buildActivity(CourseActivity.class).get();
        App.getAppComponent().inject(mHost);
        mRepository = mHost.mRepository;
    }

    private CourseActivity open(int courseId) {
        // getCategory is read here, so progress saved earlier in the test is part of the Course
        // the intent carries.
        Intent intent = CourseActivity.makeIntent(mHost, mRepository.getCategory(courseId));
        return Robolectric.buildActivity(CourseActivity.class, intent).setup().get();
    }

    /**
     * Depth-first walk, so the list follows the view order of the grid: in the test below, index 2
     * opens day 3.
     */
    private static void days(View view, List<View> out) {
        if (view.getTag() instanceof Integer) {
            out.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                days(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static Day startedDay(CourseActivity activity) {
        // peek waits without taking the intent off the queue; the next line then takes it, and the
        // Day arrives as a Serializable extra named "day".
        Host.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ExercisesActivity.class.getName(), next.getComponent().getClassName());
        return (Day) next.getSerializableExtra("day");
    }

    @Test
    public void openDaysLoadTheirExercisesAndLockedDaysToast() {
        // Last day 8 means 7 finished days, which shows as 7/28 and 7/28 = 25%.
        mRepository.saveLastDay(1, 8);
        CourseActivity activity = open(1);

        assertEquals("7/28 days", ((TextView) activity.findViewById(R.id.tvProgress)).getText());
        assertEquals("Progress 25%", ((TextView) activity.findViewById(R.id.tvPercent)).getText());
        List<View> days = new ArrayList<>();
        days(activity.findViewById(android.R.id.content), days);
        assertEquals(28, days.size());
        // Each day's background is compared by the resource it was created from: tags below 8 must
        // use the blue drawable, and the rest the light one.
        for (View day : days) {
            int background = shadowOf(day.getBackground()).getCreatedFromResId();
            assertEquals((int) day.getTag() < 8 ? R.drawable.bg_blue_with_radius
                    : R.drawable.bg_blue_light2_with_radius, background);
        }

        // Index 8 is past the current day, so the tap only shows the toast, and idling confirms
        // that nothing was started.
        days.get(8).performClick();
        assertEquals(activity.getString(R.string.day_finish_previous), ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(activity).getNextStartedActivity());

        days.get(2).performClick();
        Day day = startedDay(activity);
        assertEquals(3, day.getNumber());
        assertEquals("Push-ups", day.getExercises()[0].getName());
        assertEquals(8, day.getExercises()[0].getReps());

        // btnNext is expected to open the current day, 8, with its four exercises and 28 kcal.
        activity.findViewById(R.id.btnNext).performClick();
        day = startedDay(activity);
        assertEquals(8, day.getNumber());
        assertEquals(4, day.getExercises().length);
        assertEquals(28, day.getCalories());
    }

    @Test
    public void premiumCourseAsksForTheRewardedVideoWhichNeverUnlocks() {
        // The controller is kept so that the activity can be destroyed later. For a user without a
        // subscription or reward, course 2 shows the video dialog on open.
        ActivityController<CourseActivity> controller = Robolectric.buildActivity(CourseActivity.class,
                CourseActivity.makeIntent(mHost, mRepository.getCategory(2))).setup();
        CourseActivity activity = controller.get();
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(WatchVideoDialog.TAG);
        assertNotNull(dialog);
        View root = dialog.getView();

        root.findViewById(R.id.btnOpen).performClick();
        // The progress bar shows while the rewarded ad loads. In this environment the load fails,
        // so idling delivers the error toast, brings back the open button, leaves the premium flag
        // false and keeps the dialog up.
        assertEquals(View.VISIBLE, root.findViewById(R.id.progressBar).getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.watch_video_error), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, root.findViewById(R.id.btnOpen).getVisibility());
        assertFalse(mRepository.isHasPremiumWorkout());
        assertTrue(dialog.isAdded());

        // Back on the dialog leaves the course; an ad still loading then touches nothing.
        root.findViewById(R.id.btnOpen).performClick();
        dialog.getDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
        controller.destroy();
        // Toasts are cleared before the final idle, so any toast found after it could only come
        // from the second load finishing after destroy.
        ShadowToast.reset();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void subscriberOrRewardedUserOpensPremiumCourseFreely() {
        // Either a subscription or the premium flag is expected to skip the dialog. The
        // subscription is turned off before the second case so that only the premium flag can
        // account for it.
        mRepository.saveSubscribe(true);
        assertNull(open(2).getSupportFragmentManager().findFragmentByTag(WatchVideoDialog.TAG));
        mRepository.saveSubscribe(false);
        mRepository.setPremiumWorkout(true);
        assertNull(open(4).getSupportFragmentManager().findFragmentByTag(WatchVideoDialog.TAG));
    }
}
