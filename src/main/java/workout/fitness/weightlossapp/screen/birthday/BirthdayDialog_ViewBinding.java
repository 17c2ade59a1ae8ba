/*
 * ButterKnife binding that ButterKnife.bind creates in onCreateView. It finds the dialog's views
 * in the inflated layout, assigns them to the target's fields, and installs debounced click
 * listeners. Arrow taps go to onChangeClick and button taps go to onClick. unbind reverses this by
 * clearing the target's fields and removing every listener, using the views kept in this object's
 * fields.
 */
package workout.fitness.weightlossapp.screen.birthday;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import workout.fitness.weightlossapp.R;

public class BirthdayDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private BirthdayDialog target;

  /**
   * Each of these view fields holds a view that received a click listener, so unbind can remove
   * that listener later.
   */
  private View view7f0a00a4;

  private View view7f0a00a3;

  private View view7f0a00af;

  private View view7f0a00ae;

  private View view7f0a00bb;

  private View view7f0a00ba;

  private View view7f0a002e;

  private View view7f0a0034;

  @UiThread
  public BirthdayDialog_ViewBinding(final BirthdayDialog target, View source) {
    this.target = target;

    View view;
    // Required lookups throw, naming the field, if the layout lacks the id or the view has a
    // different type.
    target.mTvDay = Utils.findRequiredViewAsType(source, R.id.tvDay, "field 'mTvDay'", TextView.class);
    target.mTvMonth = Utils.findRequiredViewAsType(source, R.id.tvMonth, "field 'mTvMonth'", TextView.class);
    target.mTvYear = Utils.findRequiredViewAsType(source, R.id.tvYear, "field 'mTvYear'", TextView.class);
    // The arrow is found once and then cast, because the same view serves both the field and the
    // listener.
    view = Utils.findRequiredView(source, R.id.ivDayUp, "field 'mIvDayUp' and method 'onChangeClick'");
    target.mIvDayUp = Utils.castView(view, R.id.ivDayUp, "field 'mIvDayUp'", ImageView.class);
    view7f0a00a4 = view;
    // ButterKnife's DebouncingOnClickListener drops repeat clicks that arrive before it re-enables
    // itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivDayDown, "field 'mIvDayDown' and method 'onChangeClick'");
    target.mIvDayDown = Utils.castView(view, R.id.ivDayDown, "field 'mIvDayDown'", ImageView.class);
    view7f0a00a3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivMonthUp, "field 'mIvMonthUp' and method 'onChangeClick'");
    target.mIvMonthUp = Utils.castView(view, R.id.ivMonthUp, "field 'mIvMonthUp'", ImageView.class);
    view7f0a00af = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivMonthDown, "field 'mIvMonthDown' and method 'onChangeClick'");
    target.mIvMonthDown = Utils.castView(view, R.id.ivMonthDown, "field 'mIvMonthDown'", ImageView.class);
    view7f0a00ae = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivYearUp, "field 'mIvYearUp' and method 'onChangeClick'");
    target.mIvYearUp = Utils.castView(view, R.id.ivYearUp, "field 'mIvYearUp'", ImageView.class);
    view7f0a00bb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivYearDown, "field 'mIvYearDown' and method 'onChangeClick'");
    target.mIvYearDown = Utils.castView(view, R.id.ivYearDown, "field 'mIvYearDown'", ImageView.class);
    view7f0a00ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeClick(p0);
      }
    });
    // The buttons have no fields in the dialog; they are kept here only so unbind can remove their
    // listeners.
    view = Utils.findRequiredView(source, R.id.btnCancel, "method 'onClick'");
    view7f0a002e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSave, "method 'onClick'");
    view7f0a0034 = view;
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
    BirthdayDialog target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDay = null;
    target.mTvMonth = null;
    target.mTvYear = null;
    target.mIvDayUp = null;
    target.mIvDayDown = null;
    target.mIvMonthUp = null;
    target.mIvMonthDown = null;
    target.mIvYearUp = null;
    target.mIvYearDown = null;

    // Removing the listeners stops the views from keeping the dialog reachable through the
    // anonymous listener classes.
    view7f0a00a4.setOnClickListener(null);
    view7f0a00a4 = null;
    view7f0a00a3.setOnClickListener(null);
    view7f0a00a3 = null;
    view7f0a00af.setOnClickListener(null);
    view7f0a00af = null;
    view7f0a00ae.setOnClickListener(null);
    view7f0a00ae = null;
    view7f0a00bb.setOnClickListener(null);
    view7f0a00bb = null;
    view7f0a00ba.setOnClickListener(null);
    view7f0a00ba = null;
    view7f0a002e.setOnClickListener(null);
    view7f0a002e = null;
    view7f0a0034.setOnClickListener(null);
    view7f0a0034 = null;
  }
}
