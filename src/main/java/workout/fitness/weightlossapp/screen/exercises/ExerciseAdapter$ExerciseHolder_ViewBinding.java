/*
 * Connects an exercise row's holder to its GIF view and two text views, found by id inside the
 * row's root view, and later clears those references. The constructor must run before the holder
 * reads any of the three fields. unbind may run only once: a second call finds target already null
 * and throws.
 */
package workout.fitness.weightlossapp.screen.exercises;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.droidsonroids.gif.GifImageView;

import workout.fitness.weightlossapp.R;

public class ExerciseAdapter$ExerciseHolder_ViewBinding implements Unbinder {
  private ExerciseAdapter.ExerciseHolder target;

  @UiThread
  public ExerciseAdapter$ExerciseHolder_ViewBinding(ExerciseAdapter.ExerciseHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent from the row or the view has a
    // different type.
    target.mGiv = Utils.findRequiredViewAsType(source, R.id.giv, "field 'mGiv'", GifImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    target.mTvReps = Utils.findRequiredViewAsType(source, R.id.tvReps, "field 'mTvReps'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExerciseAdapter.ExerciseHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields so that any later unbind call trips the check above.
    this.target = null;

    target.mGiv = null;
    target.mTvTitle = null;
    target.mTvReps = null;
  }
}
