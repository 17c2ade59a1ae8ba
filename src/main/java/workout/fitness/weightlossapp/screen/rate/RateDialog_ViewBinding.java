/*
 * Connects the Cancel and Rate buttons of a RateDialog view to the dialog's onClick, and undoes
 * that link on unbind. Both listeners call the same method, which tells the buttons apart by view
 * id.
 */
package workout.fitness.weightlossapp.screen.rate;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import workout.fitness.weightlossapp.R;

public class RateDialog_ViewBinding implements Unbinder {
  private RateDialog target;

  private View view7f0a002e;

  private View view7f0a0033;

  @UiThread
  public RateDialog_ViewBinding(RateDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnCancel, "method 'onClick'");
    view7f0a002e = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRate, "method 'onClick'");
    view7f0a0033 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // unbind may run only once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f0a002e.setOnClickListener(null);
    view7f0a002e = null;
    view7f0a0033.setOnClickListener(null);
    view7f0a0033 = null;
  }
}
