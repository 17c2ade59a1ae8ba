/*
 * Wires InstDialog's two click targets, the close and subscribe views, to its onClick through
 * debouncing listeners. It keeps both views so that unbind can remove the listeners again.
 */
package workout.fitness.weightlossapp.screen.inst;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import workout.fitness.weightlossapp.R;

public class InstDialog_ViewBinding implements Unbinder {
  private InstDialog target;

  private View viewIvClose;

  private View viewRlSubscribe;

  @UiThread
  public InstDialog_ViewBinding(InstDialog target, View source) {
    this.target = target;

    View view;
    // The description string goes into the error thrown if the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.ivClose, "method 'onClick'");
    viewIvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlSubscribe, "method 'onClick'");
    viewRlSubscribe = view;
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
    // A second unbind throws; otherwise the target and both listeners are released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
    viewRlSubscribe.setOnClickListener(null);
    viewRlSubscribe = null;
  }
}
