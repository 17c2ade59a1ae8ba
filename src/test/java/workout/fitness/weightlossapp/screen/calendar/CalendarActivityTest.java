/*
 * Saves two history rows through the repository of a CalendarActivity, then opens a new
 * CalendarActivity and checks its list. Position 0 holds a calendar with each saved day selected,
 * and the positions after it hold one row per entry, newest first. The first activity is only
 * created, to obtain an injected repository. The second is fully set up after the rows exist, so
 * its list loads them.
 */
package workout.fitness.weightlossapp.screen.calendar;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import workout.fitness.weightlossapp.Host;
import workout.fitness.weightlossapp.R;
import workout.fitness.weightlossapp.model.History;
import workout.fitness.weightlossapp.repository.DataRepository;

@RunWith(RobolectricTestRunner.class)
public class CalendarActivityTest {

    @SuppressWarnings("unchecked")
    private static View row(RecyclerView list, int position) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        // The view type is asked for at each position, because position 0 is the calendar and the
        // later positions are history rows.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static Calendar at(int year, int month, int day, int hour, int minute) {
        Calendar calendar = Calendar.getInstance();
        // clear() removes the current seconds and milliseconds, so the instant is exactly the
        // given minute in the default time zone; months are zero-based, hence constants such as
        // Calendar.MARCH.
        calendar.clear();
        calendar.set(year, month, day, hour, minute);
        return calendar;
    }

    @Test
    public void selectsEachSavedWorkoutsOwnDayAndListsThemNewestFirst() {
        Calendar workout = at(2024, Calendar.MARCH, 15, 10, 5);
        Calendar warmUp = at(2024, Calendar.JANUARY, 31, 23, 30);
        DataRepository repository =
                Robolectric.buildActivity(CalendarActivity.class).create().get().mRepository;
        repository.insertHistory(new History(6, 42, 6, (int) (workout.getTimeInMillis() / 1000), 3, 4, 1));
        repository.insertHistory(new History(11, 77, 11, (int) (warmUp.getTimeInMillis() / 1000), 4, 0, 2));
        // The one-element array lets the lambda store the count. Each poll subscribes anew, and
        // because waitFor idles the main looper, a later poll sees the size set by an earlier
        // subscription.
        int[] saved = {0};
        Host.waitFor(() -> {
            repository.getHistoryList().subscribe(list -> saved[0] = list.size());
            return saved[0] == 2;
        });

        CalendarActivity history = Robolectric.buildActivity(CalendarActivity.class).setup().get();
        RecyclerView list = history.mRvHistory;
        // Three items: the calendar at the top plus the two history rows.
        Host.waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertEquals(history.getString(R.string.calendar_history), history.mTvTitle.getText().toString());

        MaterialCalendarView calendar = row(list, 0).findViewById(R.id.calendarView);
        assertEquals(new HashSet<>(Arrays.asList(CalendarDay.from(workout), CalendarDay.from(warmUp))),
                new HashSet<>(calendar.getSelectedDates()));

        // The March entry is newer, so it is row 1 and the January warm-up is row 2; the expected
        // dates are formatted in the same default time zone used to build them.
        View first = row(list, 1);
        assertEquals("Press: intermediate - day 4", text(first, R.id.tvTitle));
        assertEquals("6 min", text(first, R.id.tvTime));
        assertEquals("42 kcal", text(first, R.id.tvCalories));
        assertEquals("15 Mar, 10:05", text(first, R.id.tvDate));
        View second = row(list, 2);
        assertEquals(history.getString(R.string.warm_up_dream), text(second, R.id.tvTitle));
        assertEquals("31 Jan, 23:30", text(second, R.id.tvDate));
    }
}
