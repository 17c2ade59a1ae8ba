/*
 * Binds WatchVideoDialog's button and progress bar and sends button clicks to its no-argument
 * onClick. The button is kept in view7f0a0032 so unbind can remove the listener it installed.
 * unbind also nulls the dialog's bound fields and throws if it is called a second time.
 */
package workout.fitness.weightlossapp.screen.watch_video;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import workout.fitness.weightlossapp.R;

public class WatchVideoDialog_ViewBinding implements Unbinder {
  private WatchVideoDialog target;

  private View view7f0a0032;

  @UiThread
  public WatchVideoDialog_ViewBinding(final WatchVideoDialog target, View source) {
    this.target = target;

    View view;
    // btnOpen is looked up once as a plain view, so the same object can be cast to Button, kept
    // for unbind and given the click listener.
    view = Utils.findRequiredView(source, R.id.btnOpen, "field 'mBtnOpen' and method 'onClick'");
    target.mBtnOpen = Utils.castView(view, R.id.btnOpen, "field 'mBtnOpen'", Button.class);
    view7f0a0032 = view;
    // The debouncing wrapper drops clicks that arrive right after one it has already passed on, so
    // a quick double tap does not request the ad twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The dialog's onClick takes no arguments, so the clicked view is not passed on.
        target.onClick();
      }
    });
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WatchVideoDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnOpen = null;
    target.mProgressBar = null;

    // Removing the listener keeps a click after unbind from starting an ad load on a dialog whose
    // views are cleared.
    view7f0a0032.setOnClickListener(null);
    view7f0a0032 = null;
  }
}
