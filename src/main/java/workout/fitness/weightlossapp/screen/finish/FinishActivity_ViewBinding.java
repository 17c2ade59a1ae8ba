/*
 * Looks up the four summary TextViews and assigns them to FinishActivity's fields, and routes the
 * save button through a debouncing listener to onClick. unbind nulls those fields and removes the
 * listener, and it may run only once, since a second call throws IllegalStateException.
 */
package workout.fitness.weightlossapp.screen.finish;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import workout.fitness.weightlossapp.R;

public class FinishActivity_ViewBinding implements Unbinder {
  private FinishActivity target;

  private View view2131361844;

  @UiThread
  public FinishActivity_ViewBinding(FinishActivity target) {
    // The one-argument form searches the whole window decor view, so it must run after
    // setContentView, as FinishActivity.onCreate does; otherwise the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FinishActivity_ViewBinding(final FinishActivity target, View source) {
    this.target = target;

    View view;
    target.mTvMinutes = Utils.findRequiredViewAsType(source, R.id.tvMin, "field 'mTvMinutes'", TextView.class);
    target.mTvCalories = Utils.findRequiredViewAsType(source, R.id.tvCalories, "field 'mTvCalories'", TextView.class);
    target.mTvExercises = Utils.findRequiredViewAsType(source, R.id.tvExercises, "field 'mTvExercises'", TextView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'mTvDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnSave, "method 'onClick'");
    view2131361844 = view;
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
    // Copies target to a local before clearing the field, so the view fields can still be nulled
    // on it after the guard against repeated calls is set.
    FinishActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvMinutes = null;
    target.mTvCalories = null;
    target.mTvExercises = null;
    target.mTvDesc = null;

    view2131361844.setOnClickListener(null);
    view2131361844 = null;
  }
}
