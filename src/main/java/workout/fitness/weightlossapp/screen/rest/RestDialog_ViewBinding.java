/*
 * Looks up the rest dialog's scroll view, timer text, Skip button, gif view, title text and reps
 * text in an inflated layout and stores them in RestDialog's fields; unbind clears those fields
 * again. No click handlers are set here, so Skip is wired in onCreateView instead.
 */
package workout.fitness.weightlossapp.screen.rest;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.droidsonroids.gif.GifImageView;

import workout.fitness.weightlossapp.R;

public class RestDialog_ViewBinding implements Unbinder {
  private RestDialog target;

  @UiThread
  public RestDialog_ViewBinding(RestDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has a different type, so a layout change
    // is caught at bind time.
    target.mSlAd = Utils.findRequiredViewAsType(source, R.id.slAd, "field 'mSlAd'", ScrollView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'mTvTime'", TextView.class);
    target.mBtnSkip = Utils.findRequiredViewAsType(source, R.id.btnSkip, "field 'mBtnSkip'", Button.class);
    target.mGiv = Utils.findRequiredViewAsType(source, R.id.giv, "field 'mGiv'", GifImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    target.mTvReps = Utils.findRequiredViewAsType(source, R.id.tvReps, "field 'mTvReps'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RestDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSlAd = null;
    target.mTvTime = null;
    target.mBtnSkip = null;
    target.mGiv = null;
    target.mTvTitle = null;
    target.mTvReps = null;
  }
}
