/*
 * Binds ProfileActivity's four value labels and routes taps on the back button and the four rows
 * to the activity's onClick. The clickable views are kept so unbind can remove their listeners.
 */
package workout.fitness.weightlossapp.screen.profile;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import workout.fitness.weightlossapp.R;

/**
 * Each view is looked up with the required variant, so a layout missing any of the nine ids fails
 * while binding instead of leaving a null field. The quoted string with each id names the field or
 * method in that failure's message.
 */
public class ProfileActivity_ViewBinding implements Unbinder {
  /**
   * This field also marks whether the views are bound. unbind clears it, so a second unbind finds
   * it null and throws.
   */
  private ProfileActivity target;

  private View backView;

  private View weightView;

  private View targetWeightView;

  private View heightView;

  private View birthdayView;

  @UiThread
  public ProfileActivity_ViewBinding(ProfileActivity target) {
    // Lookups search the whole window's decor view. The activity must have set its content view
    // before this runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfileActivity_ViewBinding(final ProfileActivity target, View source) {
    this.target = target;

    // This local is reused for each clickable view in turn. Each view is therefore also kept in
    // its own field, which unbind needs.
    View view;
    target.mTvWeight = Utils.findRequiredViewAsType(source, R.id.tvWeight, "field 'mTvWeight'", TextView.class);
    target.mTvTargetWeight = Utils.findRequiredViewAsType(source, R.id.tvTargetWeight, "field 'mTvTargetWeight'", TextView.class);
    target.mTvHeight = Utils.findRequiredViewAsType(source, R.id.tvHeight, "field 'mTvHeight'", TextView.class);
    target.mTvBirthday = Utils.findRequiredViewAsType(source, R.id.tvBirthday, "field 'mTvBirthday'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onClick'");
    backView = view;
    // All five listeners pass the tapped view to the same onClick, so the activity tells the back
    // button and the four rows apart by the view's id. The debouncing listener ignores a rapid
    // repeat tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.llWeight, "method 'onClick'");
    weightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.llTargetWeight, "method 'onClick'");
    targetWeightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.llHeight, "method 'onClick'");
    heightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.llBirthday, "method 'onClick'");
    birthdayView = view;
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
    // The target is copied to a local before the field is cleared, so its label fields can still
    // be reset below.
    ProfileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind the activity's label fields read null rather than pointing at views that are no
    // longer bound.
    target.mTvWeight = null;
    target.mTvTargetWeight = null;
    target.mTvHeight = null;
    target.mTvBirthday = null;

    // Removing each listener drops the anonymous listener's reference to the activity, so a view
    // that outlives the binding no longer keeps the activity reachable.
    backView.setOnClickListener(null);
    backView = null;
    weightView.setOnClickListener(null);
    weightView = null;
    targetWeightView.setOnClickListener(null);
    targetWeightView = null;
    heightView.setOnClickListener(null);
    heightView = null;
    birthdayView.setOnClickListener(null);
    birthdayView = null;
  }
}
