/*
 * Connects WorkoutActivity's fields to views in its layout and routes clicks on the voice, music
 * and video icons to target.onClick. The one-argument constructor binds against the window's decor
 * view, so the content view must already be set, as onCreate does before binding. unbind clears
 * the fields and the listeners and can succeed only once.
 */
package workout.fitness.weightlossapp.screen.workout;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.rachitgoyal.segmented.SegmentedProgressBar;

import pl.droidsonroids.gif.GifImageView;

import workout.fitness.weightlossapp.R;

public class WorkoutActivity_ViewBinding implements Unbinder {
  private WorkoutActivity target;

  /**
   * The three clickable views are kept so unbind can remove their listeners.
   */
  private View view7f0a00b8;

  private View view7f0a00b0;

  private View view7f0a00b7;

  @UiThread
  public WorkoutActivity_ViewBinding(WorkoutActivity target) {
    // Uses the decor view as the root, so any view id in the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkoutActivity_ViewBinding(final WorkoutActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type, and the
    // quoted description appears in that error.
    target.mTvExercises = Utils.findRequiredViewAsType(source, R.id.tvExercises, "field 'mTvExercises'", TextView.class);
    target.mSpb = Utils.findRequiredViewAsType(source, R.id.segmentedProgressBar, "field 'mSpb'", SegmentedProgressBar.class);
    target.mGiv = Utils.findRequiredViewAsType(source, R.id.giv, "field 'mGiv'", GifImageView.class);
    target.mTvReps = Utils.findRequiredViewAsType(source, R.id.tvReps, "field 'mTvReps'", TextView.class);
    target.mTvTile = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTile'", TextView.class);
    target.mTvNext = Utils.findRequiredViewAsType(source, R.id.tvNext, "field 'mTvNext'", TextView.class);
    target.mBtnNext = Utils.findRequiredViewAsType(source, R.id.btnNext, "field 'mBtnNext'", Button.class);
    target.mTvPause = Utils.findRequiredViewAsType(source, R.id.tvPause, "field 'mTvPause'", TextView.class);
    // Each icon is looked up, cast to ImageView, stored for unbind and given a debouncing
    // listener, which drops a click that follows another too quickly.
    view = Utils.findRequiredView(source, R.id.ivVoice, "field 'mIvVoice' and method 'onClick'");
    target.mIvVoice = Utils.castView(view, R.id.ivVoice, "field 'mIvVoice'", ImageView.class);
    view7f0a00b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivMusic, "field 'mIvMusic' and method 'onClick'");
    target.mIvMusic = Utils.castView(view, R.id.ivMusic, "field 'mIvMusic'", ImageView.class);
    view7f0a00b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivVideo, "field 'mIvVideo' and method 'onClick'");
    target.mIvVideo = Utils.castView(view, R.id.ivVideo, "field 'mIvVideo'", ImageView.class);
    view7f0a00b7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The ad view has no click binding and is only assigned.
    target.mAdView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'mAdView'", AdView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkoutActivity target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the views. Any later use of them in
    // the activity would hit null.
    target.mTvExercises = null;
    target.mSpb = null;
    target.mGiv = null;
    target.mTvReps = null;
    target.mTvTile = null;
    target.mTvNext = null;
    target.mBtnNext = null;
    target.mTvPause = null;
    target.mIvVoice = null;
    target.mIvMusic = null;
    target.mIvVideo = null;
    target.mAdView = null;

    // Removing the listeners stops the views from calling into the activity after unbind.
    view7f0a00b8.setOnClickListener(null);
    view7f0a00b8 = null;
    view7f0a00b0.setOnClickListener(null);
    view7f0a00b0 = null;
    view7f0a00b7.setOnClickListener(null);
    view7f0a00b7 = null;
  }
}
