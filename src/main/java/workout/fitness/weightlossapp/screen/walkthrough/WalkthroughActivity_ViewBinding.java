/*
 * Looks up WalkthroughActivity's indicator, Back button and pager by id and stores them into its
 * fields. It also routes clicks on Back and Next to the activity's onClick. The two clicked views
 * are kept here so unbind can remove their listeners after clearing the fields.
 */
package workout.fitness.weightlossapp.screen.walkthrough;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rd.PageIndicatorView;

import workout.fitness.weightlossapp.R;

public class WalkthroughActivity_ViewBinding implements Unbinder {
  private WalkthroughActivity target;

  /**
   * The Next button has no field in the activity, so these references are the only way unbind can
   * reach both clicked views.
   */
  private View mIbBackView;

  private View mBtnNextView;

  @UiThread
  public WalkthroughActivity_ViewBinding(WalkthroughActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalkthroughActivity_ViewBinding(final WalkthroughActivity target, View source) {
    this.target = target;

    View view;
    target.mPageIndicatorView = Utils.findRequiredViewAsType(source, R.id.pageIndicatorView, "field 'mPageIndicatorView'", PageIndicatorView.class);
    // The Back view is looked up once and then used both as the mIbBack field and as a click
    // source.
    view = Utils.findRequiredView(source, R.id.ibBack, "field 'mIbBack' and method 'onClick'");
    target.mIbBack = Utils.castView(view, R.id.ibBack, "field 'mIbBack'", ImageButton.class);
    mIbBackView = view;
    // The debouncing listener drops further clicks until the main thread's next turn, which keeps
    // a double tap from advancing mStep twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    // Next is bound only for its click, so no activity field is assigned.
    view = Utils.findRequiredView(source, R.id.btnNext, "method 'onClick'");
    mBtnNextView = view;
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
    WalkthroughActivity target = this.target;
    // A second unbind fails here because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPageIndicatorView = null;
    target.mIbBack = null;
    target.mViewPager = null;

    // Removing the listeners stops the views from holding the activity through the anonymous click
    // classes.
    mIbBackView.setOnClickListener(null);
    mIbBackView = null;
    mBtnNextView.setOnClickListener(null);
    mBtnNextView = null;
  }
}
