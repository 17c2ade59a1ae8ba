/*
 * Connects TimeFragment's views and click handler for the lifetime of one layout. The constructor
 * looks up each required view in source, writes it into the fragment's package-private fields and
 * gives each arrow a debouncing click listener that forwards to target.onClick. unbind reverses
 * this once, clearing the fragment's fields and every listener. The constructor must run on the UI
 * thread, and the ids and field names here must match TimeFragment's.
 */
package workout.fitness.weightlossapp.screen.time;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import workout.fitness.weightlossapp.R;

public class TimeFragment_ViewBinding implements Unbinder {
  private TimeFragment target;

  /**
   * Kept only so unbind can remove each listener; the AM/PM views have no fragment field of their
   * own.
   */
  private View minuteUpView;
  private View minuteDownView;
  private View hourUpView;
  private View hourDownView;
  private View amPmUpView;
  private View amPmDownView;

  @UiThread
  public TimeFragment_ViewBinding(final TimeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted field name if the id is absent or the view has
    // another type, so a layout mismatch shows up at bind time.
    target.mTvHour = Utils.findRequiredViewAsType(source, R.id.tvHour, "field 'mTvHour'", TextView.class);
    target.mTvMinute = Utils.findRequiredViewAsType(source, R.id.tvMinute, "field 'mTvMinute'", TextView.class);
    target.mTvAmPm = Utils.findRequiredViewAsType(source, R.id.tvAmPm, "field 'mTvAmPm'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivMinuteUp, "field 'mIvMinuteUp' and method 'onClick'");
    target.mIvMinuteUp = Utils.castView(view, R.id.ivMinuteUp, "field 'mIvMinuteUp'", ImageView.class);
    minuteUpView = view;
    // The debouncing listener ignores a click that follows another before the main thread has
    // moved on, so one quick double tap is not handled twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivMinuteDown, "field 'mIvMinuteDown' and method 'onClick'");
    target.mIvMinuteDown = Utils.castView(view, R.id.ivMinuteDown, "field 'mIvMinuteDown'", ImageView.class);
    minuteDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivHourUp, "field 'mIvHourUp' and method 'onClick'");
    target.mIvHourUp = Utils.castView(view, R.id.ivHourUp, "field 'mIvHourUp'", ImageView.class);
    hourUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivHourDown, "field 'mIvHourDown' and method 'onClick'");
    target.mIvHourDown = Utils.castView(view, R.id.ivHourDown, "field 'mIvHourDown'", ImageView.class);
    hourDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Looked up without a cast or a fragment field, because the AM/PM arrows need only the click
    // listener.
    view = Utils.findRequiredView(source, R.id.ivAmPmUp, "method 'onClick'");
    amPmUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivAmPmDown, "method 'onClick'");
    amPmDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TimeFragment target = this.target;
    // A second call throws instead of passing silently, since the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields drops its references to views of the destroyed layout.
    target.mTvHour = null;
    target.mTvMinute = null;
    target.mTvAmPm = null;
    target.mIvMinuteUp = null;
    target.mIvMinuteDown = null;
    target.mIvHourUp = null;
    target.mIvHourDown = null;

    // Removing listeners breaks the link from each view back to the fragment; these fields are
    // non-null here because the constructor set all six or threw.
    minuteUpView.setOnClickListener(null);
    minuteUpView = null;
    minuteDownView.setOnClickListener(null);
    minuteDownView = null;
    hourUpView.setOnClickListener(null);
    hourUpView = null;
    hourDownView.setOnClickListener(null);
    hourDownView = null;
    amPmUpView.setOnClickListener(null);
    amPmUpView = null;
    amPmDownView.setOnClickListener(null);
    amPmDownView = null;
  }
}
