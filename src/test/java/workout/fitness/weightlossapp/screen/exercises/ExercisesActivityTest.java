/*
 * Opens ExercisesActivity for a course day and for a premium warm-up, checking the header texts,
 * the exercise rows with their GIFs, and what follows. For a course day, the next button hands off
 * to WorkoutActivity; a premium warm-up shows the rewarded-video dialog over its list. The tall
 * screen qualifier gives the RecyclerView room to lay out its rows, so they are read as its
 * children. setUp only constructs an activity, to serve as the Context and to obtain its injected
 * repository.
 */
package workout.fitness.weightlossapp.screen.exercises;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.schedulers.Schedulers;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import pl.droidsonroids.gif.GifDrawable;
import workout.fitness.weightlossapp.App;
import workout.fitness.weightlossapp.R;
import workout.fitness.weightlossapp.model.Course;
import workout.fitness.weightlossapp.model.Day;
import workout.fitness.weightlossapp.model.WarmUp;
import workout.fitness.weightlossapp.repository.DataRepository;
import workout.fitness.weightlossapp.screen.watch_video.WatchVideoDialog;
import workout.fitness.weightlossapp.screen.workout.WorkoutActivity;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class ExercisesActivityTest {
    private ExercisesActivity mHost;
    private DataRepository mRepository;

    @Before
    public void setUp() {
        // An attached activity of the app to build intents from, injected from the app's graph.
        mHost = Robolectric.buildActivity(ExercisesActivity.class).get();
        App.getAppComponent().inject(mHost);
        mRepository = mHost.mRepository;
    }

    private static String text(Object view) {
        return ((TextView) view).getText().toString();
    }

    @Test
    public void courseDayListsItsExercisesAndNextStartsTheWorkout() {
        Course course = mRepository.getCategory(1);
        // Room refuses queries on the main thread by default, and under Robolectric the test runs
        // on the main thread, so the read is moved to the io scheduler and blocked on.
        Day day = mRepository.getDay(1, 8).subscribeOn(Schedulers.io()).blockingGet();
        ExercisesActivity activity = Robolectric.buildActivity(ExercisesActivity.class,
                ExercisesActivity.makeIntent(mHost, day, course, null)).setup().get();

        assertEquals("Full body", text(activity.findViewById(R.id.tvTitle)));
        assertEquals("8 day", text(activity.findViewById(R.id.tvDay)));
        assertEquals("4 min", text(activity.findViewById(R.id.tvMin)));
        assertEquals("4 exercises", text(activity.findViewById(R.id.tvExercises)));
        assertEquals("28 kcal", text(activity.findViewById(R.id.tvCalories)));
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Day 8 of course 1 is expected to show four rows, each as the name and "x" followed by
        // the reps: 22, 14, 10 and 14.
        assertEquals(4, list.getChildCount());
        String[] rows = {"Jumping Jacks x22", "Squats x14", "Push-ups x10", "Sumo Squats x14"};
        for (int i = 0; i < rows.length; i++) {
            assertEquals(rows[i], text(list.getChildAt(i).findViewById(R.id.tvTitle)) + " "
                    + text(list.getChildAt(i).findViewById(R.id.tvReps)));
            // Every row's image must already hold a GifDrawable once setup returns.
            assertTrue(((ImageView) list.getChildAt(i).findViewById(R.id.giv)).getDrawable()
                    instanceof GifDrawable);
        }

        activity.findViewById(R.id.btnNext).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WorkoutActivity.class.getName(), next.getComponent().getClassName());
        // current is expected to be 1 when a day starts, and this screen finishes itself once the
        // workout has started.
        assertEquals(1, next.getIntExtra("current", 0));
        assertEquals(8, ((Day) next.getSerializableExtra("day")).getNumber());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void premiumWarmUpShowsItsExercisesBehindTheVideoDialog() {
        // getWarmUpDay returns the Day directly rather than a Single, so nothing has to be
        // awaited.
        Day day = mRepository.getWarmUpDay(WarmUp.WAIST);
        ExercisesActivity activity = Robolectric.buildActivity(ExercisesActivity.class,
                ExercisesActivity.makeIntent(mHost, day, null, WarmUp.WAIST)).setup().get();

        assertEquals("Warm-up", text(activity.findViewById(R.id.tvTitle)));
        assertEquals(activity.getString(R.string.warm_up_waist), text(activity.findViewById(R.id.tvDay)));
        assertEquals("13 exercises", text(activity.findViewById(R.id.tvExercises)));
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Index 34 of warm_up_array is expected as WAIST's first exercise. The name is read from
        // resources so that the check follows the current language.
        assertEquals(activity.getResources().getStringArray(R.array.warm_up_array)[34],
                text(list.getChildAt(0).findViewById(R.id.tvTitle)));
        assertEquals("x10", text(list.getChildAt(0).findViewById(R.id.tvReps)));
        assertTrue(((ImageView) list.getChildAt(0).findViewById(R.id.giv)).getDrawable()
                instanceof GifDrawable);
        // The dialog is added while the list is already filled, so the exercises are expected to
        // be shown behind it.
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag(WatchVideoDialog.TAG));
    }
}
