/*
 * Robolectric tests for the workout finish screen. The finish helper launches the screen for a
 * given day and waits for its calorie counter to reach the day's total. It then checks the minutes
 * and exercise count, taps save, and returns the activity so the test can read where it navigated.
 * setUp injects a never-created FinishActivity only to get a repository and a context for intents,
 * and every check of stored progress and history goes through that repository. The first test
 * keeps a main screen alive to see its list refresh, and the second checks that a warm-up save
 * writes history only.
 */
package workout.fitness.weightlossapp.screen.finish;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import workout.fitness.weightlossapp.App;
import workout.fitness.weightlossapp.Host;
import workout.fitness.weightlossapp.R;
import workout.fitness.weightlossapp.model.CourseWithLastDay;
import workout.fitness.weightlossapp.model.Day;
import workout.fitness.weightlossapp.model.History;
import workout.fitness.weightlossapp.model.WarmUp;
import workout.fitness.weightlossapp.repository.DataRepository;
import workout.fitness.weightlossapp.screen.main.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class FinishActivityTest {
    /**
     * Built but never created, so it serves only as an injection target and as the context passed
     * to makeIntent.
     */
    private FinishActivity mHost;
    /**
     * The tests read back through this repository what the finish screen stored after save.
     */
    private DataRepository mRepository;

    @Before
    public void setUp() {
        // An attached activity of the app to build intents from, injected from the app's graph.
        mHost = Robolectric.buildActivity(FinishActivity.class).get();
        App.getAppComponent().inject(mHost);
        // Read only after inject, which is what fills the field on this never-created activity.
        mRepository = mHost.mRepository;
    }

    /**
     * Only create() runs before the pause, so the screen's early work queues on the main thread
     * before start and resume. The helper returns after save so callers can pop the activity it
     * started.
     */
    private FinishActivity finish(Day day, int courseId, WarmUp warmUp) throws Exception {
        ActivityController<FinishActivity> controller = Robolectric.buildActivity(FinishActivity.class,
                FinishActivity.makeIntent(mHost, day, courseId, warmUp)).create();
        // The main thread is busy while the screen starts, so the count-up ticks queue up.
        Thread.sleep(2500);
        FinishActivity activity = controller.start().postCreate(null).resume().visible().get();
        TextView calories = activity.findViewById(R.id.tvCalories);
        // The label counts up, so the wait polls until it shows the full total, e.g. "28" for
        // course 1 day 1 in the first test.
        Host.waitFor(() -> calories.getText().toString().equals(String.valueOf(day.getCalories())));
        // Minutes and exercise count are asserted without waiting, so they must already be final
        // when the calories finish.
        assertEquals(String.valueOf(day.getMinutes()), text(activity.findViewById(R.id.tvMin)));
        assertEquals(String.valueOf(day.getExercises().length), text(activity.findViewById(R.id.tvExercises)));
        activity.findViewById(R.id.btnSave).performClick();
        // Runs the work posted by the click so the started activity is recorded before the caller
        // reads it.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * The caller must pass a TextView, or the cast throws.
     */
    private static String text(Object view) {
        return ((TextView) view).getText().toString();
    }

    /**
     * Only the first emitted list is returned; the wait covers a delivery that lands after
     * subscribe returns.
     */
    private List<History> history() {
        List<List<History>> out = new ArrayList<>();
        mRepository.getHistoryList().subscribe(list -> out.add(list));
        Host.waitFor(() -> !out.isEmpty());
        return out.get(0);
    }

    /** The progress label of the course's row in the main screen's list, or "" while not shown. */
    private static String progress(MainActivity main, int courseId) {
        ViewGroup list = main.findViewById(R.id.rvCourse);
        // The null check makes a missing list count as "not shown", returning "".
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            // Rows are matched by the CourseWithLastDay in their tag; rows tagged otherwise are
            // skipped.
            Object item = list.getChildAt(i).getTag();
            if (item instanceof CourseWithLastDay && ((CourseWithLastDay) item).getCourse().getId() == courseId) {
                return text(list.getChildAt(i).findViewById(R.id.tvProgress));
            }
        }
        return "";
    }

    @Test
    public void saveStoresTheNextDayAndHistoryAndRefreshesTheMainList() throws Exception {
        // Created before the finish screen so newIntent later exercises a refresh of an existing
        // instance.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        Host.waitFor(() -> progress(main.get(), 1).equals("0/28 days"));

        // The query runs on the io scheduler and blockingGet waits for it, keeping the read off
        // the main thread.
        Day day = mRepository.getDay(1, 1).subscribeOn(Schedulers.io()).blockingGet();
        Intent back = shadowOf(finish(day, 1, null)).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        assertEquals(2, mRepository.getCategory(1).getLastDay());
        // Polled, since the history insert may complete after save returns.
        Host.waitFor(() -> history().size() == 1);
        History history = history().get(0);
        assertEquals(R.string.workout_all_body, history.getCourseTitle());
        assertEquals(1, history.getDay());
        assertEquals(28, history.getCalories());
        assertEquals(4, history.getMinutes());

        // Delivers the finish screen's outgoing intent to the live main screen, as when it is
        // brought back to the front.
        main.newIntent(back);
        Host.waitFor(() -> progress(main.get(), 1).equals("1/28 days"));
    }

    @Test
    public void warmUpSaveStoresOnlyHistory() throws Exception {
        Day day = mRepository.getWarmUpDay(WarmUp.DREAM);
        Intent back = shadowOf(finish(day, 1, WarmUp.DREAM)).getNextStartedActivity();
        // The default of -1 tells a missing extra apart from the expected 0.
        assertEquals(0, back.getIntExtra(MainActivity.EXTRA_COURSE, -1));
        assertEquals(1, mRepository.getCategory(1).getLastDay());
        Host.waitFor(() -> history().size() == 1);
        assertEquals(R.string.warm_up_dream, history().get(0).getCourseTitle());
        assertEquals(2, history().get(0).getType());
    }
}
