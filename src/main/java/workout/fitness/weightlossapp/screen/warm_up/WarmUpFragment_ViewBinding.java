/*
 * Binds WarmUpFragment's title and list views and sends clicks on the settings icon to its onClick
 * method. The settings view is kept in view7f0a00b4 so unbind can remove the listener it
 * installed. unbind also nulls the fragment's bound fields and throws if it is called a second
 * time.
 */
package workout.fitness.weightlossapp.screen.warm_up;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import workout.fitness.weightlossapp.R;

public class WarmUpFragment_ViewBinding implements Unbinder {
  private WarmUpFragment target;

  private View view7f0a00b4;

  @UiThread
  public WarmUpFragment_ViewBinding(final WarmUpFragment target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    target.mRvDietDay = Utils.findRequiredViewAsType(source, R.id.rvCourse, "field 'mRvDietDay'", RecyclerView.class);
    // The message passed here names the method, so a missing ivSettings view is reported as a
    // missing click target.
    view = Utils.findRequiredView(source, R.id.ivSettings, "method 'onClick'");
    view7f0a00b4 = view;
    // The debouncing wrapper drops clicks that arrive right after one it has already passed on. It
    // then hands the clicked view to onClick, which checks the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WarmUpFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRvDietDay = null;

    // Removing the listener keeps a later click from calling into the fragment after its bindings
    // are cleared.
    view7f0a00b4.setOnClickListener(null);
    view7f0a00b4 = null;
  }
}
