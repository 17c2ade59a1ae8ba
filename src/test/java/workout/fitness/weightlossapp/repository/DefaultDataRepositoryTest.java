/*
 * Checks the repository end to end. Each test fetches it through the same injection path a screen
 * uses, then reads or writes courses, warm-ups, diet days, articles, history, statistics and
 * progress. Reads that return an RxJava Single go through await and value, which subscribe and
 * then spin the main looper with Host.waitFor until a value or an error arrives, because the
 * repository's work finishes on other threads. insertHistory is called without waiting on any
 * result, so tests that depend on it poll with historyOf until the expected number of rows
 * appears. The restart test rebuilds the app's graph, so later calls must fetch a new repository.
 */
package workout.fitness.weightlossapp.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.room.EmptyResultSetException;

import io.reactivex.Single;
import io.reactivex.observers.TestObserver;

import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import workout.fitness.weightlossapp.App;
import workout.fitness.weightlossapp.Host;
import workout.fitness.weightlossapp.R;
import workout.fitness.weightlossapp.db.AppDatabase;
import workout.fitness.weightlossapp.model.Article;
import workout.fitness.weightlossapp.model.Course;
import workout.fitness.weightlossapp.model.CourseWithLastDay;
import workout.fitness.weightlossapp.model.Day;
import workout.fitness.weightlossapp.model.Exercise;
import workout.fitness.weightlossapp.model.History;
import workout.fitness.weightlossapp.model.Statistics;
import workout.fitness.weightlossapp.model.WarmUp;
import workout.fitness.weightlossapp.screen.parameter.ParameterDialog;

/** The data layer through App's component and the database copied from the assets. */
@RunWith(RobolectricTestRunner.class)
public class DefaultDataRepositoryTest {

    /** The repository as a screen gets it: injected by App's component. */
    private static DataRepository repository() {
        // The dialog is never attached or shown; it only serves as an injection target, and the
        // repository is then read out of its mRepository field by reflection.
        ParameterDialog screen = new ParameterDialog();
        App.getAppComponent().inject(screen);
        return ReflectionHelpers.getField(screen, "mRepository");
    }

    /**
     * A Single ends after exactly one value or one error, so the sum reaching 1 means it has
     * finished. The observer is returned so that callers can assert either outcome; waitFor fails
     * the test if neither arrives within five seconds.
     */
    private static <T> TestObserver<T> await(Single<T> single) {
        TestObserver<T> observer = single.test();
        Host.waitFor(() -> observer.valueCount() + observer.errorCount() > 0);
        return observer;
    }

    /**
     * For a Single expected to succeed: any error fails the test, otherwise the one emitted value
     * is returned.
     */
    private static <T> T value(Single<T> single) {
        return await(single).assertNoErrors().values().get(0);
    }

    /**
     * Flattens each exercise into an "id name reps video;" group, so that one string comparison
     * checks the order and every field of every exercise.
     */
    private static String describe(Exercise[] exercises) {
        StringBuilder text = new StringBuilder();
        for (Exercise exercise : exercises) {
            text.append(exercise.getId()).append(' ').append(exercise.getName()).append(' ')
                    .append(exercise.getReps()).append(' ').append(exercise.getVideo()).append(';');
        }
        return text.toString();
    }

    /**
     * Re-queries the list until it holds exactly count rows, then returns a fresh read. If that
     * count is never reached, including when there are more rows than expected, the test fails
     * after Host's five-second limit.
     */
    private static List<History> historyOf(DataRepository repository, int count) {
        Host.waitFor(() -> value(repository.getHistoryList()).size() == count);
        return value(repository.getHistoryList());
    }

    @Test
    public void courseCurrentDayHasItsExercisesRepsMinutesAndCalories() {
        DataRepository repository = repository();
        // The day-2 assertions below depend on this saved progress; they expect course id 1 and
        // Course.FIRST to be the same course.
        repository.saveLastDay(1, 2);
        Day day = null;
        for (CourseWithLastDay item : value(repository.getCourseWithLastDayArray())) {
            if (item.getCourse() == Course.FIRST) {
                day = item.getDay();
            }
        }
        // If no entry matched Course.FIRST, day is still null and this line throws a
        // NullPointerException rather than failing the assertion.
        assertEquals(2, day.getNumber());
        assertEquals("2 Squats 12 Qm7vR2pWz4E;4 Push-ups 8 Pu4hK7sDw2I;6 Plank 0 Pl2kM8gJv5A;"
                + "7 Mountain Climbers 16 Mc6bN1xRz8S;", describe(day.getExercises()));
        // The expected figures here and in later tests keep a ratio of 7 kcal per minute: 4 min
        // gives 28, and 11 min gives 77.
        assertEquals(4, day.getMinutes());
        assertEquals(28, day.getCalories());
    }

    @Test
    public void warmUpDayIsBuiltFromItsRangeOfTheArray() {
        Day day = repository().getWarmUpDay(WarmUp.AFTER_RUNNING);
        // Both ends of the warm-up mapping are checked: AFTER_RUNNING's first exercise must have
        // id 13 and its reps and type, and index 9 of MORNING, its tenth exercise, must have id
        // 57.
        Exercise first = day.getExercises()[0];
        assertEquals(0, day.getNumber());
        assertEquals(11, day.getMinutes());
        assertEquals(77, day.getCalories());
        assertEquals("Quad stretch", first.getName());
        assertEquals(13, first.getId());
        assertEquals(10, first.getReps());
        assertEquals(2, first.getType());
        assertEquals(57, repository().getWarmUpDay(WarmUp.MORNING).getExercises()[9].getId());
    }

    @Test
    public void dietDayComesFromTheEnglishTableAndAMissingDayFails() {
        DataRepository repository = repository();
        assertEquals("Oatmeal with berries", value(repository.getDiet(1)).getBreakfast());
        assertEquals("Cottage cheese", value(repository.getDiet(2)).getDinner());
        assertEquals(37, value(repository.getDiet(37)).getDay());
        // Day 37 is expected to be the last diet day. For 38, Room's Single query emits
        // EmptyResultSetException, which await returns as the error; value would fail the test on
        // it instead.
        await(repository.getDiet(38)).assertError(EmptyResultSetException.class);
    }

    @Test
    @Config(qualifiers = "ru")
    public void dietDayAndArticlesComeInRussian() {
        // The ru qualifier changes the locale, so the same calls are expected to return the
        // Russian rows, again three articles.
        DataRepository repository = repository();
        assertEquals("Яблоко", value(repository.getDiet(1)).getSnack());
        List<Article> articles = value(repository.getArticleList());
        assertEquals(3, articles.size());
        assertEquals("Сколько пить воды", articles.get(1).getTitle());
        assertEquals("article/5.jpg", articles.get(1).getImage());
    }

    @Test
    public void articleListOfTheLanguageAndOneArticleWithItsImage() throws Exception {
        DataRepository repository = repository();
        List<Article> articles = value(repository.getArticleList());
        assertEquals(3, articles.size());
        for (Article article : articles) {
            assertEquals("en", article.getLanguage());
        }
        Article article = value(repository.getArticle(2));
        assertEquals("How much water to drink", article.getTitle());
        assertEquals("article/2.jpg", article.getImage());
        // open throws an IOException if images/ plus the stored path does not name an asset, so
        // this line fails the test on a broken image path.
        RuntimeEnvironment.getApplication().getAssets().open("images/" + article.getImage()).close();
    }

    @Test
    public void historyIsReadBackNewestFirstWithCourseOrWarmUpTitle() {
        DataRepository repository = repository();
        // The arguments, as the assertions here and below read them, are exercises, calories,
        // minutes, timestamp in seconds, course or warm-up id, day and kind. Kind 1 with id 3
        // yields a course title, and kind 2 with a warm-up id yields a warm-up title.
        repository.insertHistory(new History(4, 28, 4, 1000, 3, 5, 1));
        repository.insertHistory(new History(11, 77, 11, 2000, WarmUp.DREAM.getId(), 0, 2));
        // The newer timestamp, 2000, must come first, so the warm-up is at index 0 and the course
        // entry at index 1.
        List<History> list = historyOf(repository, 2);
        assertEquals(R.string.warm_up_dream, list.get(0).getCourseTitle());
        assertEquals(R.string.workout_press_middle, list.get(1).getCourseTitle());
        assertEquals(5, list.get(1).getDay());
        assertEquals(28, list.get(1).getCalories());
    }

    @Test
    public void weekStatisticsCountOnlyThisWeeksHistory() {
        DataRepository repository = repository();
        // Setting DAY_OF_WEEK moves to Monday of the current calendar week. Setting the hour to 12
        // while keeping the current minutes puts this row and the one an hour later on the same
        // day. Dividing by 1000 gives seconds, like the other timestamps.
        Calendar monday = Calendar.getInstance();
        monday.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        monday.set(Calendar.HOUR_OF_DAY, 12);
        int noon = (int) (monday.getTimeInMillis() / 1000);
        repository.insertHistory(new History(4, 28, 5, noon, 1, 1, 1));
        repository.insertHistory(new History(10, 70, 10, noon + 3600, 2, 1, 1));
        // Exactly seven days earlier falls in the previous week, so this row's 99s must not reach
        // the totals.
        repository.insertHistory(new History(99, 99, 99, noon - 7 * 24 * 3600, 1, 2, 1));
        historyOf(repository, 3);
        Statistics statistics = value(repository.getStatistics());
        // Only the two rows of this week count: exercises 4+10=14, calories 28+70=98, minutes
        // 5+10=15.
        assertEquals(14, statistics.getExercises());
        assertEquals(98, statistics.getCalories());
        assertEquals(15, statistics.getMinutes());
        // days[0] is expected to be this Monday, which holds both rows; the next entry holds none.
        assertEquals(monday.get(Calendar.DAY_OF_MONTH), statistics.getDays()[0].getNumber());
        assertTrue(statistics.getDays()[0].isTraining());
        assertFalse(statistics.getDays()[1].isTraining());
    }

    @Test
    public void progressMovesOnlyForwardWithinDaysTwoToTwentyEightAndResets() {
        DataRepository repository = repository();
        repository.saveLastDay(4, 5);
        // Saved progress 5 is expected to stand: the lower 3 and the out-of-range 29 are both
        // ignored, and the next step shows that 28 is still accepted.
        repository.saveLastDay(4, 3);
        repository.saveLastDay(4, 29);
        assertEquals(5, repository.getCategory(4).getLastDay());
        repository.saveLastDay(4, 28);
        repository.saveLastDay(7, 2);
        assertEquals(28, repository.getCategory(4).getLastDay());
        // Course 7 is read at index 6 of getCategories, so the array is expected in id order
        // starting at id 1.
        assertEquals(2, repository.getCategories()[6].getLastDay());
        repository.reset();
        assertEquals(1, repository.getCategory(4).getLastDay());
        assertEquals(1, repository.getCategory(7).getLastDay());
    }

    @Test
    public void copiedDatabaseIsKeptAcrossARestart() {
        DataRepository repository = repository();
        repository.insertHistory(new History(4, 28, 4, 1000, 1, 1, 1));
        historyOf(repository, 1);
        // The process ends, closing its database; the next start builds the graph anew.
        ((AppDatabase) ReflectionHelpers.getField(repository, "mAppDatabase")).close();
        ((App) RuntimeEnvironment.getApplication()).onCreate();
        // The new repository comes from the rebuilt component. Finding the row with timestamp 1000
        // shows that the reopened database kept what was written, instead of starting again from
        // the asset copy.
        assertEquals(1000, historyOf(repository(), 1).get(0).getTimestamp());
    }
}
