/*
 * Binds MainFragment's RecyclerView field and wires the settings and Instagram icons to its
 * onClick, under the root view passed to the constructor. The clicked views are kept in fields so
 * unbind can remove their listeners. All lookups are required, so a missing id or a wrong view
 * type fails at bind time. unbind is allowed only once.
 */
package workout.fitness.weightlossapp.screen.main;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import workout.fitness.weightlossapp.R;

public class MainFragment_ViewBinding implements Unbinder {
  private MainFragment target;

  /**
   * This view and instView are kept only so unbind can detach their click listeners.
   */
  private View settingsView;

  private View instView;

  @UiThread
  public MainFragment_ViewBinding(final MainFragment target, View source) {
    this.target = target;

    View view;
    target.mRvCourse = Utils.findRequiredViewAsType(source, R.id.rvCourse, "field 'mRvCourse'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ivSettings, "method 'onClick'");
    settingsView = view;
    // Both icons feed the same onClick, which switches on the view id. DebouncingOnClickListener
    // is meant to drop rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivInst, "method 'onClick'");
    instView = view;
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
    MainFragment target = this.target;
    // target is nulled first, so calling unbind twice throws here instead of clearing fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvCourse = null;

    // Removing the listeners drops the anonymous classes' references to the fragment held by these
    // views.
    settingsView.setOnClickListener(null);
    settingsView = null;
    instView.setOnClickListener(null);
    instView = null;
  }
}
