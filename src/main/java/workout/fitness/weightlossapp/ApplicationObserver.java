/*
 * Tracks process foreground state in static flags driven by ProcessLifecycleOwner start and stop
 * events.
 */
package workout.fitness.weightlossapp;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

public class ApplicationObserver implements LifecycleObserver {

    public static boolean APP_IS_IN_FOREGROUND;
    public static boolean IS_NEED_SHOW_INTERSITIAL;

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onForeground() {
        APP_IS_IN_FOREGROUND = true;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onBackground() {
        APP_IS_IN_FOREGROUND = false;
        // Set on every move to background and cleared only in App.onCreate.
        IS_NEED_SHOW_INTERSITIAL = true;
    }
}
