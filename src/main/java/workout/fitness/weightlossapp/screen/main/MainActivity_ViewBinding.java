/*
 * Connects MainActivity's three view fields to views in its layout and clears them again. The
 * single-argument constructor searches the window's decor view, and the two-argument one searches
 * any given root. The lookups are "required", so a missing id or a view of the wrong type fails at
 * bind time rather than later. unbind may run only once.
 */
package workout.fitness.weightlossapp.screen.main;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import workout.fitness.weightlossapp.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // The decor view is the search root, so this works only after the activity's content view has
    // been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.mBottomNavigationView = Utils.findRequiredViewAsType(source, R.id.navigation, "field 'mBottomNavigationView'", BottomNavigationView.class);
    target.mCvTraining = Utils.findRequiredViewAsType(source, R.id.cvTraining, "field 'mCvTraining'", CardView.class);
    target.mIvTraining = Utils.findRequiredViewAsType(source, R.id.ivTraining, "field 'mIvTraining'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // target is nulled before the fields are cleared, so a second unbind hits this check and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBottomNavigationView = null;
    target.mCvTraining = null;
    target.mIvTraining = null;
  }
}
