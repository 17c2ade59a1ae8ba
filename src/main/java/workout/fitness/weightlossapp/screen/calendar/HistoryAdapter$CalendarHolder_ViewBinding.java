/*
 * Fills the calendar holder's MaterialCalendarView and the horizontal scroll view field named
 * empty from a row view. Construction fails if either id is absent or has the wrong type. unbind
 * nulls both fields and clears the target; calling it twice throws IllegalStateException.
 */
package workout.fitness.weightlossapp.screen.calendar;

import android.view.View;
import android.widget.HorizontalScrollView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import workout.fitness.weightlossapp.R;

public class HistoryAdapter$CalendarHolder_ViewBinding implements Unbinder {
  private HistoryAdapter.CalendarHolder target;
  
  @UiThread
  public HistoryAdapter$CalendarHolder_ViewBinding(HistoryAdapter.CalendarHolder target, View source) {
    this.target = target;
    // The cast is checked against MaterialCalendarView, so the layout must use that widget for
    // this id.
    target.mCalendarView = Utils.<MaterialCalendarView>findRequiredViewAsType(source, R.id.calendarView, "field 'mCalendarView'", MaterialCalendarView.class);
    target.empty = Utils.<HorizontalScrollView>findRequiredViewAsType(source, R.id.empty, "field 'empty'", HorizontalScrollView.class);
  }
  
  @Override
  @CallSuper
  public void unbind() {
    HistoryAdapter.CalendarHolder calendarHolder = this.target;
    if (calendarHolder != null) {
      this.target = null;
      calendarHolder.mCalendarView = null;
      calendarHolder.empty = null;
      return;
    } 
    throw new IllegalStateException("Bindings already cleared.");
  }
}
