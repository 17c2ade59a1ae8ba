/*
 * Checks the statistics tab of MainActivity. The test stores two history rows, one dated now and
 * one eight days back. It then switches tabs away and back so the fragment reads them again, and
 * checks that the weekly totals count only the current row. Each Monday-to-Sunday circle must be
 * filled only for today, and the history and settings buttons must open their screens. tab selects
 * a bottom-navigation item, idles so the fragment transaction commits, and looks the fragment up
 * by its tag.
 */
package workout.fitness.weightlossapp.screen.statistics;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import workout.fitness.weightlossapp.Host;
import workout.fitness.weightlossapp.R;
import workout.fitness.weightlossapp.model.History;
import workout.fitness.weightlossapp.repository.DataRepository;
import workout.fitness.weightlossapp.screen.calendar.CalendarActivity;
import workout.fitness.weightlossapp.screen.main.MainActivity;
import workout.fitness.weightlossapp.screen.settings.SettingsActivity;

@RunWith(RobolectricTestRunner.class)
public class StatisticsFragmentTest {
    private MainActivity mMain;

    private StatisticsFragment tab(int item) {
        ((BottomNavigationView) mMain.findViewById(R.id.navigation)).setSelectedItemId(item);
        shadowOf(Looper.getMainLooper()).idle();
        return (StatisticsFragment) mMain.getSupportFragmentManager()
                .findFragmentByTag(MainActivity.FRAG_STATISTICS);
    }

    /**
     * Idling first lets a click's posted work start the activity before the shadow's queue is
     * read.
     */
    private String next() {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(mMain).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void showsThisWeeksTotalsAndMarksTheDaysTrained() {
        mMain = Robolectric.buildActivity(MainActivity.class).setup().get();
        DataRepository repository = tab(R.id.nav_stat).mRepository;
        int now = (int) (System.currentTimeMillis() / 1000);
        // The row dated now; the totals expected below, 4, 28 and 4, equal its first three
        // arguments.
        repository.insertHistory(new History(4, 28, 4, now, 1, 2, 1));
        // 8 * 24 * 60 * 60 = 691200 s, eight days back, which is always outside the current
        // Monday-to-Sunday week, so its 10, 70 and 10 must not reach the totals.
        repository.insertHistory(new History(10, 70, 10, now - 8 * 24 * 60 * 60, 1, 1, 1));
        // A one-element array lets the lambda write a result the condition can read.
        int[] saved = {0};
        // Each check subscribes again to the stored list and only passes once both inserts can be
        // read back.
        Host.waitFor(() -> {
            repository.getHistoryList().subscribe(list -> saved[0] = list.size());
            return saved[0] == 2;
        });
        // Leaving the tab and coming back makes the fragment load its data again, now with both
        // rows present.
        tab(R.id.nav_workout);
        StatisticsFragment stat = tab(R.id.nav_stat);
        Host.waitFor(() -> stat.mTvExercises.getText().toString().equals("4"));
        assertEquals("28", stat.mTvCalories.getText().toString());
        assertEquals("4", stat.mTvMinutes.getText().toString());

        String[] names = {"Mon", "Tue", "Wed", "Thu", "Fri", "Sat", "Sun"};
        TextView[] days = {stat.mTvDay1, stat.mTvDay2, stat.mTvDay3, stat.mTvDay4, stat.mTvDay5,
                stat.mTvDay6, stat.mTvDay7};
        TextView[] weekdays = {stat.mTvDayWeek1, stat.mTvDayWeek2, stat.mTvDayWeek3, stat.mTvDayWeek4,
                stat.mTvDayWeek5, stat.mTvDayWeek6, stat.mTvDayWeek7};
        Calendar today = Calendar.getInstance();
        // Calendar numbers Sunday 1 to Saturday 7; (day + 5) % 7 moves Monday (2) to index 0 and
        // Sunday (1) to index 6.
        int todayIndex = (today.get(Calendar.DAY_OF_WEEK) + 5) % 7;
        for (int i = 0; i < 7; i++) {
            assertEquals(names[i], weekdays[i].getText().toString());
            // Only today counts as trained, since the other row lies in an earlier week.
            boolean trained = i == todayIndex;
            assertEquals(trained ? R.drawable.blue_circle : R.drawable.circle_with_border,
                    shadowOf(days[i].getBackground()).getCreatedFromResId());
            assertEquals(ContextCompat.getColor(mMain, trained ? R.color.white : R.color.pinkBlue),
                    days[i].getCurrentTextColor());
        }
        // The day circles show the day of the month, checked here for today's.
        assertEquals(String.valueOf(today.get(Calendar.DAY_OF_MONTH)), days[todayIndex].getText().toString());

        stat.getView().findViewById(R.id.llHistory).performClick();
        assertEquals(CalendarActivity.class.getName(), next());
        stat.getView().findViewById(R.id.ivSettings).performClick();
        assertEquals(SettingsActivity.class.getName(), next());
    }
}
