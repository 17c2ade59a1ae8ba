/*
 * Connects ArticleFragment's title and list fields to the inflated layout and routes
 * settings-button clicks to its onClick; unbind releases both. settingsClickView keeps the button
 * so unbind can remove its listener.
 */
package workout.fitness.weightlossapp.screen.article;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import workout.fitness.weightlossapp.R;

public class ArticleFragment_ViewBinding implements Unbinder {
  private ArticleFragment target;

  private View settingsClickView;

  @UiThread
  public ArticleFragment_ViewBinding(final ArticleFragment target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    target.mRvArticle = Utils.findRequiredViewAsType(source, R.id.rvArticle, "field 'mRvArticle'", RecyclerView.class);
    // The settings button has no field and is looked up only to attach the listener. Binding
    // throws if the layout lacks it.
    view = Utils.findRequiredView(source, R.id.ivSettings, "method 'onClick'");
    settingsClickView = view;
    // Debounced: repeat clicks that arrive before the previous one is handled are dropped before
    // reaching onClick.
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
    ArticleFragment target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRvArticle = null;

    settingsClickView.setOnClickListener(null);
    settingsClickView = null;
  }
}
