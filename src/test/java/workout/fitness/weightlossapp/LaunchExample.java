package workout.fitness.weightlossapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.startup.InitializationProvider;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import workout.fitness.weightlossapp.screen.splash.SplashActivity;

/**
 * Starts the app in its host as Android would: the manifest's application, its content provider,
 * then the launcher activity; prints the screen the splash leads to.
 * Run: mvn -q test -Dtest=LaunchExample
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchExample {
    @Test
    public void start() throws Exception {
        // The host's part: Robolectric does not create the manifest's content providers.
        Robolectric.setupContentProvider(InitializationProvider.class);
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(5, TimeUnit.SECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        Class<? extends Activity> screen =
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        Activity reached = Robolectric.buildActivity(screen, next).setup().get();
        System.out.println("Started " + splash.getClass().getSimpleName() + ", reached "
                + reached.getClass().getSimpleName());
    }
}
