/*
 * Binds CalendarActivity's RecyclerView and title fields to the inflated views, and routes
 * back-arrow clicks through a debounced listener to onClick. unbind clears the fields and detaches
 * that listener; a second unbind throws because target is already null.
 */
package workout.fitness.weightlossapp.screen.calendar;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import workout.fitness.weightlossapp.R;

public class CalendarActivity_ViewBinding implements Unbinder {
  private CalendarActivity target;
  
  private View view2131361952;
  
  @UiThread
  public CalendarActivity_ViewBinding(CalendarActivity target) {
    // The one-argument form searches the window's decor view, which holds content only after
    // setContentView has run.
    this(target, target.getWindow().getDecorView());
  }
  
  @UiThread
  public CalendarActivity_ViewBinding(CalendarActivity target, View source) {
    this.target = target;
    target.mRvHistory = Utils.<RecyclerView>findRequiredViewAsType(source, R.id.rvHistory, "field 'mRvHistory'", RecyclerView.class);
    target.mTvTitle = Utils.<TextView>findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    // The back arrow is wired only for clicks and has no activity field, so it is kept in
    // view2131361952 for unbind to detach.
    View view = Utils.findRequiredView(source, R.id.ivBack, "method 'onClick'");
    this.view2131361952 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onClick();
          }
        });
  }
  
  @Override
  @CallSuper
  public void unbind() {
    CalendarActivity calendarActivity = this.target;
    if (calendarActivity != null) {
      this.target = null;
      calendarActivity.mRvHistory = null;
      calendarActivity.mTvTitle = null;
      this.view2131361952.setOnClickListener(null);
      this.view2131361952 = null;
      return;
    } 
    throw new IllegalStateException("Bindings already cleared.");
  }
}
