/*
 * Shows the history as one list: position 0 is a calendar header marking each workout day, and
 * each later position shows one History entry. dataSetChanged refills the adapter's own list and
 * redraws everything. The header is bound with the whole list, while each row takes the entry one
 * position earlier.
 */
package workout.fitness.weightlossapp.screen.calendar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import workout.fitness.weightlossapp.R;
import workout.fitness.weightlossapp.model.History;
import workout.fitness.weightlossapp.screen.utils.DateUtils;

class HistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  private static final int HEADER = 1;
  
  private static final int ITEM = 0;
  
  /**
   * The adapter keeps its own list and refills it, so later structural changes to a list passed in
   * do not alter it.
   */
  private List<History> mHistoryList = new ArrayList<>();
  
  /**
   * Clearing before adding makes each call a replacement, not an append; an empty list leaves only
   * the calendar header.
   */
  void dataSetChanged(List<History> list) {
    this.mHistoryList.clear();
    this.mHistoryList.addAll(list);
    notifyDataSetChanged();
  }
  
  @Override
  @NonNull
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    // An ITEM is a history row; any other type gets the calendar layout.
    return (viewType == ITEM) ? new HistoryHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_history, parent, false)) : new CalendarHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_calendar, parent, false));
  }
  
  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    if (getItemViewType(position) == HEADER) {
      ((CalendarHolder)holder).bind(this.mHistoryList);
    } else {
      // position 0 is the calendar header, so history entries are shifted by one
      ((HistoryHolder)holder).bind(this.mHistoryList.get(position - 1));
    } 
  }
  
  @Override
  public int getItemCount() {
    // One extra slot for the header: three entries give four items, and positions 1..3 map to list
    // indices 0..2.
    return this.mHistoryList.size() + 1;
  }
  
  @Override
  public int getItemViewType(int position) {
    return (position == 0) ? HEADER : ITEM;
  }
  
  class CalendarHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.calendarView)
    MaterialCalendarView mCalendarView;
    
    @BindView(R.id.empty)
    HorizontalScrollView empty;
    
    /**
     * Set after the first bind with a non-empty list; later binds of this holder leave the marked
     * dates as they are, even if the list has changed.
     */
    private boolean mIsInit = false;
    
    CalendarHolder(@NonNull View view) {
      super(view);
      ButterKnife.bind(this, view);
    }
    
    @SuppressLint({"DefaultLocale"})
    void bind(List<History> list) {
      // An empty list marks nothing and leaves mIsInit false, so a later non-empty list can still
      // fill the calendar.
      if (list.size() > 0 && !this.mIsInit) {
        // Multiple selection keeps every history day marked at once, instead of each new day
        // replacing the last.
        this.mCalendarView.setSelectionMode(MaterialCalendarView.SELECTION_MODE_MULTIPLE);
        Calendar calendar = Calendar.getInstance();
        for (History history : list) {
          // timestamps are stored in seconds
          calendar.setTimeInMillis(history.getTimestamp() * 1000L);
          // CalendarDay.from takes Calendar's zero-based month as it is; e.g. a timestamp of
          // 86400 seconds becomes 1970-01-02 in UTC.
          this.mCalendarView.setDateSelected(CalendarDay.from(calendar
                .get(Calendar.YEAR), calendar
                .get(Calendar.MONTH), calendar
                .get(Calendar.DAY_OF_MONTH)), true);
        } 
        // Setting a listener, even an empty one, makes the view clickable, so taps on it are
        // consumed with no effect.
        this.empty.setOnClickListener(view -> {});
        this.mIsInit = true;
      } 
    }
  }
  
  class HistoryHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tvCalories)
    TextView mTvCalories;
    
    @BindView(R.id.tvDate)
    TextView mTvDate;
    
    @BindView(R.id.tvTime)
    TextView mTvTime;
    
    @BindView(R.id.tvTitle)
    TextView mtvTitle;
    
    HistoryHolder(@NonNull View view) {
      super(view);
      ButterKnife.bind(this, view);
    }
    
    @SuppressLint({"DefaultLocale"})
    void bind(@NonNull History history) {
      String title;
      Context context = this.itemView.getContext();
      // A positive day appends the day label and number, e.g. day 3 gives "<course> - <day label>
      // 3"; zero or negative days show the course title alone.
      if (history.getDay() > 0) {
        title = String.format("%s - %s %d", context
              .getString(history.getCourseTitle()), context
              .getString(R.string.calendar_day), history.getDay());
      } else {
        title = context.getString(history.getCourseTitle());
      } 
      this.mtvTitle.setText(title);
      // Minutes and calories are each written as a number, a space and a localized unit label,
      // e.g. "25 " followed by the minutes label.
      this.mTvTime.setText(String.format("%d %s", history.getMinutes(), context
              .getString(R.string.calendar_min)));
      this.mTvCalories.setText(String.format("%d %s", history.getCalories(), context
              .getString(R.string.calendar_calories)));
      this.mTvDate.setText(DateUtils.formatDate(history.getTimestamp()));
    }
  }
}
