/*
 * Fills DetailActivity's bound view fields from a source view and sends taps on ivBack to onClick.
 * unbind clears the fields and the listener and may run only once. The one-argument constructor
 * searches the window's decor view, so the content view must already be set.
 */
package workout.fitness.weightlossapp.screen.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import workout.fitness.weightlossapp.R;

public class DetailActivity_ViewBinding implements Unbinder {
  private DetailActivity target;

  private View view7f0a00a0;

  @UiThread
  public DetailActivity_ViewBinding(DetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailActivity_ViewBinding(DetailActivity target, View source) {
    this.target = target;

    View view;
    // Every lookup throws if its id is missing or the view has a different type.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    target.mTvText = Utils.findRequiredViewAsType(source, R.id.tvText, "field 'mTvText'", TextView.class);
    target.mIvImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'mIvImage'", ImageView.class);
    target.mTvTitleArticle = Utils.findRequiredViewAsType(source, R.id.tvTitleArticle, "field 'mTvTitleArticle'", TextView.class);
    // view7f0a00a0 is kept so that unbind can detach the listener. Debouncing ignores quick repeat
    // taps on the back icon.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onClick'");
    view7f0a00a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailActivity target = this.target;
    // The first unbind sets target to null, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvText = null;
    target.mIvImage = null;
    target.mTvTitleArticle = null;

    view7f0a00a0.setOnClickListener(null);
    view7f0a00a0 = null;
  }
}
