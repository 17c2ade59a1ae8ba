/*
 * Connects ProfileDetailsFragment's onClick to its layout. The constructor finds each of the three
 * labels, keeps it in a field and gives it a debouncing listener that forwards the tap. unbind
 * later removes those listeners. unbind may run only once, because a second call finds target
 * already null and throws.
 */
package workout.fitness.weightlossapp.screen.profile_details;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import workout.fitness.weightlossapp.R;

/**
 * Routes taps on the three parameter labels to the fragment's onClick; unbind removes the listeners.
 */
public class ProfileDetailsFragment_ViewBinding implements Unbinder {
  private ProfileDetailsFragment target;

  private View weightClickView;

  private View targetWeightClickView;

  private View heightClickView;

  /**
   * The source is the fragment's inflated view. Each required lookup fails if that view lacks the
   * id.
   */
  @UiThread
  public ProfileDetailsFragment_ViewBinding(final ProfileDetailsFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvWeight, "method 'onClick'");
    weightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Each listener forwards the tapped view itself, so the fragment's switch on its id picks
        // the dialog type.
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTargetWeight, "method 'onClick'");
    targetWeightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvHeight, "method 'onClick'");
    heightClickView = view;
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
    // target is checked and cleared first, so a repeated unbind throws here before it touches the
    // view fields, which are already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing each listener drops its reference to the fragment, so the labels no longer keep the
    // fragment reachable.
    weightClickView.setOnClickListener(null);
    weightClickView = null;
    targetWeightClickView.setOnClickListener(null);
    targetWeightClickView = null;
    heightClickView.setOnClickListener(null);
    heightClickView = null;
  }
}
