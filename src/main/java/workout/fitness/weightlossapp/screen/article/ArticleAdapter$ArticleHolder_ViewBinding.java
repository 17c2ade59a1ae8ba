/*
 * Fills the three view fields of an article row and clears them again on unbind. The first unbind
 * sets target to null, so a second call throws.
 */
package workout.fitness.weightlossapp.screen.article;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import workout.fitness.weightlossapp.R;

public class ArticleAdapter$ArticleHolder_ViewBinding implements Unbinder {
  private ArticleAdapter.ArticleHolder target;

  @UiThread
  public ArticleAdapter$ArticleHolder_ViewBinding(ArticleAdapter.ArticleHolder target, View source) {
    this.target = target;

    // Binds R.id.tvTitle to mIvTitle. Each lookup here throws if the row layout lacks the id or
    // the view is not of the stated type.
    target.mIvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mIvTitle'", TextView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'mTvDesc'", TextView.class);
    target.mIvImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'mIvImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticleAdapter.ArticleHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvTitle = null;
    target.mTvDesc = null;
    target.mIvImage = null;
  }
}
