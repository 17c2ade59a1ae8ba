/*
 * Wires both buttons in the dialog's root view to ExitDialog.onClick through debouncing click
 * listeners, and unbind removes those listeners and drops every held reference. The constructor
 * needs the inflated root, and unbind may run only once, since a second call throws
 * IllegalStateException.
 */
package workout.fitness.weightlossapp.screen.exit;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import workout.fitness.weightlossapp.R;

public class ExitDialog_ViewBinding implements Unbinder {
  private ExitDialog target;

  private View view2131361839;

  private View view2131361840;

  @UiThread
  public ExitDialog_ViewBinding(ExitDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id, naming the onClick method in its
    // message.
    view = Utils.findRequiredView(source, R.id.btnContinue, "method 'onClick'");
    view2131361839 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnExit, "method 'onClick'");
    view2131361840 = view;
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
    // Clearing target first is what makes any repeated unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131361839.setOnClickListener(null);
    view2131361839 = null;
    view2131361840.setOnClickListener(null);
    view2131361840 = null;
  }
}
