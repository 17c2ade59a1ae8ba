/*
 * Wires SubscribeActivity's layout views to its fields and click handlers. The constructor looks
 * up each required view by id, assigns six fields, and attaches debouncing click listeners that
 * forward to onClose, onPrivacyClick and onSubscribeClicked, which serves three buttons. Views
 * with listeners are kept in fields so unbind can detach them. unbind clears the target first, so
 * a second call throws.
 */
package workout.fitness.weightlossapp.screen.subscribe;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import workout.fitness.weightlossapp.R;

public class SubscribeActivity_ViewBinding implements Unbinder {
  private SubscribeActivity target;

  /**
   * Each of these view fields holds a view that got a click listener, so unbind can remove that
   * listener again.
   */
  private View view2131361954;

  private View view2131361847;

  private View view2131361848;

  private View view2131361846;

  private View view2131362204;

  @UiThread
  public SubscribeActivity_ViewBinding(SubscribeActivity target) {
    // The window's decor view is the search root, so this must run after setContentView has
    // installed the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubscribeActivity_ViewBinding(final SubscribeActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type throws; the quoted text names the field in that
    // error.
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    target.mScreenMain = Utils.findRequiredViewAsType(source, R.id.llMain, "field 'mScreenMain'", LinearLayout.class);
    target.mTvMonth = Utils.findRequiredViewAsType(source, R.id.tvMonth, "field 'mTvMonth'", TextView.class);
    target.mTvYear = Utils.findRequiredViewAsType(source, R.id.tvYear, "field 'mTvYear'", TextView.class);
    target.mTvText = Utils.findRequiredViewAsType(source, R.id.tvText, "field 'mTvText'", TextView.class);
    // ivClose is both a field and a click target, so it is looked up once, cast for the field, and
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.ivClose, "field 'mIvClose' and method 'onClose'");
    target.mIvClose = Utils.castView(view, R.id.ivClose, "field 'mIvClose'", ImageView.class);
    view2131361954 = view;
    // The debouncing listener suppresses rapid repeat clicks, which limits double launches of the
    // purchase flow.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPrivacy, "method 'onPrivacyClick'");
    view2131362204 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPrivacyClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSubscribeYear, "method 'onSubscribeClicked'");
    view2131361847 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so onSubscribeClicked can choose the SKU from its id.
        target.onSubscribeClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSubscribeYear2, "method 'onSubscribeClicked'");
    view2131361848 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubscribeClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSubscribeMonth, "method 'onSubscribeClicked'");
    view2131361846 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubscribeClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SubscribeActivity target = this.target;
    // Nulling target first makes a repeated unbind fail here instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the activity's references to its views.
    target.mProgressBar = null;
    target.mScreenMain = null;
    target.mTvMonth = null;
    target.mTvYear = null;
    target.mTvText = null;
    target.mIvClose = null;

    // Removing each listener drops the views' references to the handlers that point back at the
    // activity.
    view2131361954.setOnClickListener(null);
    view2131361954 = null;
    view2131362204.setOnClickListener(null);
    view2131362204 = null;
    view2131361847.setOnClickListener(null);
    view2131361847 = null;
    view2131361848.setOnClickListener(null);
    view2131361848 = null;
    view2131361846.setOnClickListener(null);
    view2131361846 = null;
  }
}
