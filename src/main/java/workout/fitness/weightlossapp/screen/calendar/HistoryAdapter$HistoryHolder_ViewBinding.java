/*
 * Looks up the four TextViews of a history row (title, time, calories and date) and stores them in
 * the HistoryHolder, so bind writes to them without repeated lookups. unbind sets all four to null
 * and drops the target; a second call throws IllegalStateException.
 */
package workout.fitness.weightlossapp.screen.calendar;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import workout.fitness.weightlossapp.R;

public class HistoryAdapter$HistoryHolder_ViewBinding implements Unbinder {
  private HistoryAdapter.HistoryHolder target;
  
  @UiThread
  public HistoryAdapter$HistoryHolder_ViewBinding(HistoryAdapter.HistoryHolder target, View source) {
    this.target = target;
    // The row layout must contain all four ids; a missing one throws here when the holder is
    // created.
    target.mtvTitle = Utils.<TextView>findRequiredViewAsType(source, R.id.tvTitle, "field 'mtvTitle'", TextView.class);
    target.mTvTime = Utils.<TextView>findRequiredViewAsType(source, R.id.tvTime, "field 'mTvTime'", TextView.class);
    target.mTvCalories = Utils.<TextView>findRequiredViewAsType(source, R.id.tvCalories, "field 'mTvCalories'", TextView.class);
    target.mTvDate = Utils.<TextView>findRequiredViewAsType(source, R.id.tvDate, "field 'mTvDate'", TextView.class);
  }
  
  @Override
  @CallSuper
  public void unbind() {
    HistoryAdapter.HistoryHolder historyHolder = this.target;
    if (historyHolder != null) {
      this.target = null;
      historyHolder.mtvTitle = null;
      historyHolder.mTvTime = null;
      historyHolder.mTvCalories = null;
      historyHolder.mTvDate = null;
      return;
    } 
    throw new IllegalStateException("Bindings already cleared.");
  }
}
