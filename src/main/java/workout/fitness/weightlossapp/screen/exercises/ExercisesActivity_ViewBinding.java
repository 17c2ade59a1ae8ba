/*
 * Wires ExercisesActivity to its layout. It finds seven required views and stores them in the
 * activity's fields, then attaches click handlers to the close and Next views that forward to the
 * activity's onClick. The single-argument constructor searches the window's decor view, so it must
 * run after setContentView. unbind clears the fields and detaches both handlers, and it throws if
 * called a second time.
 */
package workout.fitness.weightlossapp.screen.exercises;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import workout.fitness.weightlossapp.R;

public class ExercisesActivity_ViewBinding implements Unbinder {
  private ExercisesActivity target;

  /**
   * Kept so unbind can remove the listeners attached here.
   */
  private View ivCloseView;

  private View btnNextView;

  @UiThread
  public ExercisesActivity_ViewBinding(ExercisesActivity target) {
    // The decor view is the root of the whole window, so every id in the inflated layout can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExercisesActivity_ViewBinding(final ExercisesActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.ivHead, "field 'mIvHead'", ImageView.class);
    target.mTvDay = Utils.findRequiredViewAsType(source, R.id.tvDay, "field 'mTvDay'", TextView.class);
    target.mTvMin = Utils.findRequiredViewAsType(source, R.id.tvMin, "field 'mTvMin'", TextView.class);
    target.mTvExercises = Utils.findRequiredViewAsType(source, R.id.tvExercises, "field 'mTvExercises'", TextView.class);
    target.mTvCalories = Utils.findRequiredViewAsType(source, R.id.tvCalories, "field 'mTvCalories'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // Click targets are required too: a missing id throws here rather than leaving a button
    // without a handler.
    view = Utils.findRequiredView(source, R.id.ivClose, "method 'onClick'");
    ivCloseView = view;
    // The debouncing listener ignores further taps until the first one has been handled, so a
    // double tap on Next cannot start the workout twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnNext, "method 'onClick'");
    btnNextView = view;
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
    ExercisesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared first so a repeated unbind hits the check above.
    this.target = null;

    target.mTvTitle = null;
    target.mIvHead = null;
    target.mTvDay = null;
    target.mTvMin = null;
    target.mTvExercises = null;
    target.mTvCalories = null;
    target.mRecyclerView = null;

    // Detaching the listeners removes the views' references back to the activity, which are held
    // through the anonymous handlers.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
