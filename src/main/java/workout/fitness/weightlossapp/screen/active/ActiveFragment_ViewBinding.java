/*
 * Binds ActiveFragment's nine view fields to the inflated layout and forwards clicks on the three
 * cards to its onClick; unbind undoes both. The constructor keeps the three clickable views in
 * fields so unbind can remove their listeners later, and unbind nulls target to mark the binding
 * as used up.
 */
package workout.fitness.weightlossapp.screen.active;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import workout.fitness.weightlossapp.R;

public class ActiveFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null means the bindings were already released.
   */
  private ActiveFragment target;

  private View advancedClickView;

  private View lightClickView;

  private View newbieClickView;

  @UiThread
  public ActiveFragment_ViewBinding(final ActiveFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the layout lacks the id, so a renamed id
    // fails at bind time rather than as a later null field.
    view = Utils.findRequiredView(source, R.id.cvAdvanced, "field 'mCvAdvanced' and method 'onClick'");
    target.mCvAdvanced = Utils.castView(view, R.id.cvAdvanced, "field 'mCvAdvanced'", CardView.class);
    // Kept so unbind can detach the listener set on the next line.
    advancedClickView = view;
    // The debouncing listener drops repeat clicks that arrive before the previous one is handled.
    // It then passes the clicked view to ActiveFragment.onClick, which chooses the card by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cvLight, "field 'mCvLight' and method 'onClick'");
    target.mCvLight = Utils.castView(view, R.id.cvLight, "field 'mCvLight'", CardView.class);
    lightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cvNewbie, "field 'mCvNewbie' and method 'onClick'");
    target.mCvNewbie = Utils.castView(view, R.id.cvNewbie, "field 'mCvNewbie'", CardView.class);
    newbieClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The text views have no click handler, so each is found and cast in one step; each lookup
    // throws if the id is missing or the view has the wrong type.
    target.mTvAdvanced = Utils.findRequiredViewAsType(source, R.id.tvAdvanced, "field 'mTvAdvanced'", TextView.class);
    target.mTvAdvancedTime = Utils.findRequiredViewAsType(source, R.id.tvAdvancedTime, "field 'mTvAdvancedTime'", TextView.class);
    target.mTvLight = Utils.findRequiredViewAsType(source, R.id.tvLight, "field 'mTvLight'", TextView.class);
    target.mTvLightTime = Utils.findRequiredViewAsType(source, R.id.tvLightTime, "field 'mTvLightTime'", TextView.class);
    target.mTvNewbie = Utils.findRequiredViewAsType(source, R.id.tvNewbie, "field 'mTvNewbie'", TextView.class);
    target.mTvNewbieTime = Utils.findRequiredViewAsType(source, R.id.tvNewbieTime, "field 'mTvNewbieTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActiveFragment target = this.target;
    // A second unbind is rejected rather than silently repeated.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCvAdvanced = null;
    target.mCvLight = null;
    target.mCvNewbie = null;
    target.mTvAdvanced = null;
    target.mTvAdvancedTime = null;
    target.mTvLight = null;
    target.mTvLightTime = null;
    target.mTvNewbie = null;
    target.mTvNewbieTime = null;

    // Removing the listeners cuts the link from the views back to the fragment through the
    // anonymous listener objects.
    advancedClickView.setOnClickListener(null);
    advancedClickView = null;
    lightClickView.setOnClickListener(null);
    lightClickView = null;
    newbieClickView.setOnClickListener(null);
    newbieClickView = null;
  }
}
