/*
 * Binds EatFragment's title and day-grid fields and its settings-button click to a given view, and
 * unbind reverses this exactly once. There is only a constructor that takes an explicit source
 * view, which is the layout the fragment inflates and passes in.
 */
package workout.fitness.weightlossapp.screen.eat;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import workout.fitness.weightlossapp.R;

public class EatFragment_ViewBinding implements Unbinder {
  private EatFragment target;

  private View view7f0a00b4;

  @UiThread
  public EatFragment_ViewBinding(final EatFragment target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    target.mRvDietDay = Utils.findRequiredViewAsType(source, R.id.rvDietDay, "field 'mRvDietDay'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ivSettings, "method 'onClick'");
    // Held so that unbind can detach the listener from this view.
    view7f0a00b4 = view;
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
    EatFragment target = this.target;
    // Throws if an earlier call has already cleared the bindings.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRvDietDay = null;

    view7f0a00b4.setOnClickListener(null);
    view7f0a00b4 = null;
  }
}
