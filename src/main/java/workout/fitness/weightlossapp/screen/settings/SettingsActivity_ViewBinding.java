/*
 * Binds SettingsActivity's title, premium label and divider view from its layout, and routes taps
 * on eight views to the activity's single onClick. Each clickable view is kept in one of the
 * view7f0a fields so unbind can detach its listener later. unbind also nulls the activity's bound
 * fields and can run only once. tvPremium is both a stored field and a click source, so it is
 * looked up once and used for both roles.
 */
package workout.fitness.weightlossapp.screen.settings;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import workout.fitness.weightlossapp.R;

public class SettingsActivity_ViewBinding implements Unbinder {
  private SettingsActivity target;

  /**
   * This field and the seven below hold the clickable views only so that unbind can remove their
   * listeners; nothing else reads them.
   */
  private View view7f0a019b;

  private View view7f0a00a0;

  private View view7f0a019d;

  private View view7f0a01a8;

  private View view7f0a019f;

  private View view7f0a0188;

  private View view7f0a019c;

  private View view7f0a01a1;

  @UiThread
  public SettingsActivity_ViewBinding(SettingsActivity target) {
    // Without an explicit root, the whole window's decor view is searched, which covers the
    // content set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingsActivity_ViewBinding(SettingsActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    // The description names both the field and the method, so an error for a missing view points
    // to both uses.
    view = Utils.findRequiredView(source, R.id.tvPremium, "field 'mTvPremium' and method 'onClick'");
    target.mTvPremium = Utils.castView(view, R.id.tvPremium, "field 'mTvPremium'", TextView.class);
    view7f0a019b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // viewSett is only stored, not clickable.
    target.mViewSett = Utils.findRequiredView(source, R.id.viewSett, "field 'mViewSett'");
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onClick'");
    view7f0a00a0 = view;
    // Every listener forwards to the same onClick, which then switches on the view id; the
    // debouncing wrapper drops rapid repeat taps before they arrive.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvProfile, "method 'onClick'");
    view7f0a019d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTime, "method 'onClick'");
    view7f0a01a8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRate, "method 'onClick'");
    view7f0a019f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvEmail, "method 'onClick'");
    view7f0a0188 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPrivacy, "method 'onClick'");
    view7f0a019c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvReset, "method 'onClick'");
    view7f0a01a1 = view;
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
    SettingsActivity target = this.target;
    // The target is copied to a local before the field is cleared, so the activity's fields can
    // still be nulled after the binding itself has let go.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvPremium = null;
    target.mViewSett = null;

    // Listeners are removed so the views no longer hold a reference back to this binding or the
    // activity.
    view7f0a019b.setOnClickListener(null);
    view7f0a019b = null;
    view7f0a00a0.setOnClickListener(null);
    view7f0a00a0 = null;
    view7f0a019d.setOnClickListener(null);
    view7f0a019d = null;
    view7f0a01a8.setOnClickListener(null);
    view7f0a01a8 = null;
    view7f0a019f.setOnClickListener(null);
    view7f0a019f = null;
    view7f0a0188.setOnClickListener(null);
    view7f0a0188 = null;
    view7f0a019c.setOnClickListener(null);
    view7f0a019c = null;
    view7f0a01a1.setOnClickListener(null);
    view7f0a01a1 = null;
  }
}
