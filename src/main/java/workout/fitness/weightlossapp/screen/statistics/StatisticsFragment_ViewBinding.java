/*
 * Connects StatisticsFragment's annotated fields and click handler to views inside a given root.
 * The constructor finds each required id in source, stores the typed TextViews on the fragment and
 * attaches debouncing click listeners to the settings and history views, both routing to
 * target.onClick. unbind undoes this by nulling the fields and detaching both listeners. A second
 * call throws because target is already null.
 */
package workout.fitness.weightlossapp.screen.statistics;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import workout.fitness.weightlossapp.R;

public class StatisticsFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind relies on it to detect a repeated call.
   */
  private StatisticsFragment target;

  /**
   * Kept only so unbind can remove the settings view's listener.
   */
  private View view7f0a00b4;

  /**
   * Kept only so unbind can remove the history view's listener.
   */
  private View view7f0a00cc;

  @UiThread
  public StatisticsFragment_ViewBinding(final StatisticsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or is not a TextView; the
    // quoted field name goes into that error message.
    target.mTvExercises = Utils.findRequiredViewAsType(source, R.id.tvExercises, "field 'mTvExercises'", TextView.class);
    target.mTvCalories = Utils.findRequiredViewAsType(source, R.id.tvCalories, "field 'mTvCalories'", TextView.class);
    target.mTvMinutes = Utils.findRequiredViewAsType(source, R.id.tvMinutes, "field 'mTvMinutes'", TextView.class);
    target.mTvDay1 = Utils.findRequiredViewAsType(source, R.id.tvDay1, "field 'mTvDay1'", TextView.class);
    target.mTvDay2 = Utils.findRequiredViewAsType(source, R.id.tvDay2, "field 'mTvDay2'", TextView.class);
    target.mTvDay3 = Utils.findRequiredViewAsType(source, R.id.tvDay3, "field 'mTvDay3'", TextView.class);
    target.mTvDay4 = Utils.findRequiredViewAsType(source, R.id.tvDay4, "field 'mTvDay4'", TextView.class);
    target.mTvDay5 = Utils.findRequiredViewAsType(source, R.id.tvDay5, "field 'mTvDay5'", TextView.class);
    target.mTvDay6 = Utils.findRequiredViewAsType(source, R.id.tvDay6, "field 'mTvDay6'", TextView.class);
    target.mTvDay7 = Utils.findRequiredViewAsType(source, R.id.tvDay7, "field 'mTvDay7'", TextView.class);
    target.mTvDayWeek1 = Utils.findRequiredViewAsType(source, R.id.tvDayWeek1, "field 'mTvDayWeek1'", TextView.class);
    target.mTvDayWeek2 = Utils.findRequiredViewAsType(source, R.id.tvDayWeek2, "field 'mTvDayWeek2'", TextView.class);
    target.mTvDayWeek3 = Utils.findRequiredViewAsType(source, R.id.tvDayWeek3, "field 'mTvDayWeek3'", TextView.class);
    target.mTvDayWeek4 = Utils.findRequiredViewAsType(source, R.id.tvDayWeek4, "field 'mTvDayWeek4'", TextView.class);
    target.mTvDayWeek5 = Utils.findRequiredViewAsType(source, R.id.tvDayWeek5, "field 'mTvDayWeek5'", TextView.class);
    target.mTvDayWeek6 = Utils.findRequiredViewAsType(source, R.id.tvDayWeek6, "field 'mTvDayWeek6'", TextView.class);
    target.mTvDayWeek7 = Utils.findRequiredViewAsType(source, R.id.tvDayWeek7, "field 'mTvDayWeek7'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    // The same lookup without a type cast, since only a click listener is attached here.
    view = Utils.findRequiredView(source, R.id.ivSettings, "method 'onClick'");
    view7f0a00b4 = view;
    // DebouncingOnClickListener ignores a further click that arrives before the first one has been
    // handled, so a quick double tap opens the settings screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llHistory, "method 'onClick'");
    view7f0a00cc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target and nulls the field first, so a repeated unbind reaches the
    // IllegalStateException.
    StatisticsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvExercises = null;
    target.mTvCalories = null;
    target.mTvMinutes = null;
    target.mTvDay1 = null;
    target.mTvDay2 = null;
    target.mTvDay3 = null;
    target.mTvDay4 = null;
    target.mTvDay5 = null;
    target.mTvDay6 = null;
    target.mTvDay7 = null;
    target.mTvDayWeek1 = null;
    target.mTvDayWeek2 = null;
    target.mTvDayWeek3 = null;
    target.mTvDayWeek4 = null;
    target.mTvDayWeek5 = null;
    target.mTvDayWeek6 = null;
    target.mTvDayWeek7 = null;
    target.mTvTitle = null;

    // Removing the listeners drops their references to the fragment held by these views.
    view7f0a00b4.setOnClickListener(null);
    view7f0a00b4 = null;
    view7f0a00cc.setOnClickListener(null);
    view7f0a00cc = null;
  }
}
