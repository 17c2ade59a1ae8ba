/*
 * Connects BreakTimeDialog to its inflated layout. The constructor looks up the text and arrow
 * views and stores them in the dialog's fields. It also attaches debounced click listeners that
 * call onChangeClick for the arrows and onClick for Save and Cancel. Each clickable view is kept
 * in its own field so unbind can detach its listener and drop the reference. unbind also clears
 * the target, so a second call fails.
 */
package workout.fitness.weightlossapp.screen.break_time;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import workout.fitness.weightlossapp.R;

public class BreakTimeDialog_ViewBinding implements Unbinder {
  private BreakTimeDialog target;
  
  private View view2131361838;
  
  private View view2131361844;
  
  private View view2131361970;
  
  private View view2131361971;
  
  @UiThread
  public BreakTimeDialog_ViewBinding(BreakTimeDialog target, View source) {
    this.target = target;
    // A required lookup throws, with a message naming the field, when the id is missing from the
    // layout, so a layout change surfaces at bind time.
    target.mTvSec = Utils.<TextView>findRequiredViewAsType(source, R.id.tvSec, "field 'mTvSec'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.ivSecUp, "field 'mIvSecUp' and method 'onChangeClick'");
    target.mIvSecUp = Utils.<ImageView>castView(view, R.id.ivSecUp, "field 'mIvSecUp'", ImageView.class);
    this.view2131361971 = view;
    // The debouncing listener ignores a repeat click that arrives before it has reset after the
    // previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onChangeClick(v);
          }
        });
    view = Utils.findRequiredView(source, R.id.ivSecDown, "field 'mIvSecDown' and method 'onChangeClick'");
    target.mIvSecDown = Utils.<ImageView>castView(view, R.id.ivSecDown, "field 'mIvSecDown'", ImageView.class);
    this.view2131361970 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onChangeClick(v);
          }
        });
    view = Utils.findRequiredView(source, R.id.btnCancel, "method 'onClick'");
    this.view2131361838 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onClick(v);
          }
        });
    // The root view is not needed after this, so source is reused for the Save button.
    source = Utils.findRequiredView(source, R.id.btnSave, "method 'onClick'");
    this.view2131361844 = source;
    source.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onClick(v);
          }
        });
  }
  
  @Override
  @CallSuper
  public void unbind() {
    BreakTimeDialog breakTimeDialog = this.target;
    if (breakTimeDialog != null) {
      this.target = null;
      breakTimeDialog.mTvSec = null;
      breakTimeDialog.mIvSecUp = null;
      breakTimeDialog.mIvSecDown = null;
      this.view2131361971.setOnClickListener(null);
      this.view2131361971 = null;
      this.view2131361970.setOnClickListener(null);
      this.view2131361970 = null;
      this.view2131361838.setOnClickListener(null);
      this.view2131361838 = null;
      this.view2131361844.setOnClickListener(null);
      this.view2131361844 = null;
      return;
    } 
    throw new IllegalStateException("Bindings already cleared.");
  }
}
