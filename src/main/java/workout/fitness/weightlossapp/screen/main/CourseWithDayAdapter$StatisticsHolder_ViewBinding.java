/*
 * Fills StatisticsHolder's fields from the statistics header layout: three summary text views and
 * seven day text views, each found by id and required to be a TextView. The tvExercises and
 * tvCalories ids also occur in the course item binding, but here they are resolved inside the
 * header's own view. unbind drops the holder reference and nulls every field, and it throws if
 * called again.
 */
package workout.fitness.weightlossapp.screen.main;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import workout.fitness.weightlossapp.R;

public class CourseWithDayAdapter$StatisticsHolder_ViewBinding implements Unbinder {
  private CourseWithDayAdapter.StatisticsHolder target;

  @UiThread
  public CourseWithDayAdapter$StatisticsHolder_ViewBinding(CourseWithDayAdapter.StatisticsHolder target,
      View source) {
    this.target = target;

    target.mTvExercises = Utils.findRequiredViewAsType(source, R.id.tvExercises, "field 'mTvExercises'", TextView.class);
    target.mTvCalories = Utils.findRequiredViewAsType(source, R.id.tvCalories, "field 'mTvCalories'", TextView.class);
    target.mTvMinutes = Utils.findRequiredViewAsType(source, R.id.tvMinutes, "field 'mTvMinutes'", TextView.class);
    // tvDay1 to tvDay7 are later copied into the holder's day array in this order, so the id order
    // decides which day entry each view shows.
    target.mTvDay1 = Utils.findRequiredViewAsType(source, R.id.tvDay1, "field 'mTvDay1'", TextView.class);
    target.mTvDay2 = Utils.findRequiredViewAsType(source, R.id.tvDay2, "field 'mTvDay2'", TextView.class);
    target.mTvDay3 = Utils.findRequiredViewAsType(source, R.id.tvDay3, "field 'mTvDay3'", TextView.class);
    target.mTvDay4 = Utils.findRequiredViewAsType(source, R.id.tvDay4, "field 'mTvDay4'", TextView.class);
    target.mTvDay5 = Utils.findRequiredViewAsType(source, R.id.tvDay5, "field 'mTvDay5'", TextView.class);
    target.mTvDay6 = Utils.findRequiredViewAsType(source, R.id.tvDay6, "field 'mTvDay6'", TextView.class);
    target.mTvDay7 = Utils.findRequiredViewAsType(source, R.id.tvDay7, "field 'mTvDay7'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Local copy, because the field is cleared before the views are released.
    CourseWithDayAdapter.StatisticsHolder target = this.target;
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
  }
}
