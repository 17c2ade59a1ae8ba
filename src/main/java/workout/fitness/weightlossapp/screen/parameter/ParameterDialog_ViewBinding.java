/*
 * Connects ParameterDialog's annotated fields and click handlers to the inflated dialog view. The
 * constructor looks up each view and assigns the four widget fields. It wires both unit toggles to
 * onActiveClick and both buttons to onClick, and unbind reverses all of this. The view fields are
 * kept only so unbind can remove the listeners it set.
 */
package workout.fitness.weightlossapp.screen.parameter;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import workout.fitness.weightlossapp.R;

public class ParameterDialog_ViewBinding implements Unbinder {
  private ParameterDialog target;

  private View view2131362186;

  private View view2131362211;

  private View view2131361838;

  private View view2131361844;

  @UiThread
  public ParameterDialog_ViewBinding(final ParameterDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the layout lacks the view or the view has the wrong type, so the
    // layout ids and the annotations must match.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    target.mEtParameter = Utils.findRequiredViewAsType(source, R.id.etParameter, "field 'mEtParameter'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvFirst, "field 'mTvFirst' and method 'onActiveClick'");
    target.mTvFirst = Utils.castView(view, R.id.tvFirst, "field 'mTvFirst'", TextView.class);
    view2131362186 = view;
    // The debouncing listener drops rapid repeat clicks before it forwards the click to the
    // dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onActiveClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSecond, "field 'mTvSecond' and method 'onActiveClick'");
    target.mTvSecond = Utils.castView(view, R.id.tvSecond, "field 'mTvSecond'", TextView.class);
    view2131362211 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onActiveClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCancel, "method 'onClick'");
    view2131361838 = view;
    // Cancel and Save share one handler, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    ParameterDialog target = this.target;
    // A second unbind fails here. The target is cleared before anything else, so any later call
    // hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mEtParameter = null;
    target.mTvFirst = null;
    target.mTvSecond = null;

    // Removing the listeners means the views no longer reach the dialog through the anonymous
    // listener objects.
    view2131362186.setOnClickListener(null);
    view2131362186 = null;
    view2131362211.setOnClickListener(null);
    view2131362211 = null;
    view2131361838.setOnClickListener(null);
    view2131361838 = null;
    view2131361844.setOnClickListener(null);
    view2131361844 = null;
  }
}
