/*
 * Connects DietActivity's view fields and back-button click to the inflated layout, and undoes
 * that on unbind. The constructor looks up each required view by id, stores it in the activity,
 * and routes back-view clicks to the activity's onClick. unbind nulls those fields and removes the
 * listener, and it may run only once.
 */
package workout.fitness.weightlossapp.screen.diet;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import workout.fitness.weightlossapp.R;

public class DietActivity_ViewBinding implements Unbinder {
  private DietActivity target;

  private View view7f0a00a0;

  @UiThread
  public DietActivity_ViewBinding(DietActivity target) {
    // When no source view is given, views are searched in the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DietActivity_ViewBinding(final DietActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    target.mTvBreakfast = Utils.findRequiredViewAsType(source, R.id.tvBreakfast, "field 'mTvBreakfast'", TextView.class);
    target.mTvSnake = Utils.findRequiredViewAsType(source, R.id.tvSnake, "field 'mTvSnake'", TextView.class);
    target.mTvLunch = Utils.findRequiredViewAsType(source, R.id.tvLunch, "field 'mTvLunch'", TextView.class);
    target.mTvDinner = Utils.findRequiredViewAsType(source, R.id.tvDinner, "field 'mTvDinner'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onClick'");
    // Kept so that unbind can remove the listener from this same view.
    view7f0a00a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DietActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvBreakfast = null;
    target.mTvSnake = null;
    target.mTvLunch = null;
    target.mTvDinner = null;

    view7f0a00a0.setOnClickListener(null);
    view7f0a00a0 = null;
  }
}
