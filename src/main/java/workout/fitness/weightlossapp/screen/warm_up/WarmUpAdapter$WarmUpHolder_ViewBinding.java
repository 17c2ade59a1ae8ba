/*
 * Connects a WarmUpHolder's three view fields to views found by id under the row's root view, and
 * later clears them again. The constructor looks up ivBG, tvTitle and ivPremium and assigns each
 * with its expected type. unbind nulls the target reference and those fields, and may run only
 * once.
 */
package workout.fitness.weightlossapp.screen.warm_up;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import workout.fitness.weightlossapp.R;

public class WarmUpAdapter$WarmUpHolder_ViewBinding implements Unbinder {
  private WarmUpAdapter.WarmUpHolder target;

  @UiThread
  public WarmUpAdapter$WarmUpHolder_ViewBinding(WarmUpAdapter.WarmUpHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the field when the id is missing or the
    // view has another type, so the item layout must keep these ids and view types.
    target.mIvBG = Utils.findRequiredViewAsType(source, R.id.ivBG, "field 'mIvBG'", ImageView.class);
    target.mtvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mtvTitle'", TextView.class);
    target.mIvPremium = Utils.findRequiredViewAsType(source, R.id.ivPremium, "field 'mIvPremium'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WarmUpAdapter.WarmUpHolder target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBG = null;
    target.mtvTitle = null;
    target.mIvPremium = null;
  }
}
