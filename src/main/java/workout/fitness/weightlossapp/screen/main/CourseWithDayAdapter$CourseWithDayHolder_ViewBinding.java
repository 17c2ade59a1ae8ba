/*
 * Copies eight views from a course item layout into CourseWithDayHolder's package-visible fields.
 * Each view is looked up by id and must have the stated widget class. unbind clears the holder
 * reference and every field so the holder no longer holds its views.
 */
package workout.fitness.weightlossapp.screen.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import workout.fitness.weightlossapp.R;

public class CourseWithDayAdapter$CourseWithDayHolder_ViewBinding implements Unbinder {
  private CourseWithDayAdapter.CourseWithDayHolder target;

  @UiThread
  public CourseWithDayAdapter$CourseWithDayHolder_ViewBinding(CourseWithDayAdapter.CourseWithDayHolder target,
      View source) {
    this.target = target;

    // The quoted field name only serves to label the exception raised when the id is missing or
    // the view has a different class.
    target.mIvBG = Utils.findRequiredViewAsType(source, R.id.ivBG, "field 'mIvBG'", ImageView.class);
    target.mtvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mtvTitle'", TextView.class);
    target.mTvMin = Utils.findRequiredViewAsType(source, R.id.tvMin, "field 'mTvMin'", TextView.class);
    target.mTvExercises = Utils.findRequiredViewAsType(source, R.id.tvExercises, "field 'mTvExercises'", TextView.class);
    target.mTvCalories = Utils.findRequiredViewAsType(source, R.id.tvCalories, "field 'mTvCalories'", TextView.class);
    target.mIvPremium = Utils.findRequiredViewAsType(source, R.id.ivPremium, "field 'mIvPremium'", ImageView.class);
    target.mTvProgress = Utils.findRequiredViewAsType(source, R.id.tvProgress, "field 'mTvProgress'", TextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Kept in a local because this.target is nulled before the fields are cleared.
    CourseWithDayAdapter.CourseWithDayHolder target = this.target;
    // Unbinding twice is an error rather than a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBG = null;
    target.mtvTitle = null;
    target.mTvMin = null;
    target.mTvExercises = null;
    target.mTvCalories = null;
    target.mIvPremium = null;
    target.mTvProgress = null;
    target.mProgressBar = null;
  }
}
