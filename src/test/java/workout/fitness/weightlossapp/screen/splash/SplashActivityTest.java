/*
 * Robolectric tests of where the splash screen sends the user. Each test may set the device's
 * network first and then seed the app's repository through start. Only then does the activity run
 * its lifecycle, so routing decided during setup sees both. assertRoutedTo takes the next started
 * intent from the activity's shadow and checks that the splash is finishing.
 */
package workout.fitness.weightlossapp.screen.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.yandex.metrica.YandexMetrica;

import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;

import workout.fitness.weightlossapp.App;
import workout.fitness.weightlossapp.repository.DataRepository;
import workout.fitness.weightlossapp.screen.main.MainActivity;
import workout.fitness.weightlossapp.screen.subscribe.SubscribeActivity;
import workout.fitness.weightlossapp.screen.walkthrough.WalkthroughActivity;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /** Stores state through the app's own repository, then starts the splash as the launcher. */
    private SplashActivity start(Consumer<DataRepository> state) {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class);
        // Injection is done by hand on the not-yet-created activity so that mRepository is filled
        // before state.accept writes to it.
        App.getAppComponent().inject(controller.get());
        state.accept(controller.get().mRepository);
        // setup runs create, start, resume and visible and idles the main looper, so any routing
        // done in those callbacks has already happened on return.
        return controller.setup().get();
    }

    /** The device's network, set before the splash starts: the ad's failure may arrive during setup. */
    private void setOnline(boolean online) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network stands for offline; a connected Wi-Fi network stands for online.
        shadowOf(cm).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    private void assertRoutedTo(SplashActivity splash, Class<?> screen) {
        // getNextStartedActivity removes the intent from the shadow's queue and gives null when
        // nothing was started, so a missing route fails at the next line with a
        // NullPointerException.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void firstLaunchGoesToWalkthroughOnceTheSplashAdFails() {
        // Counting first means get(events) reads the first event this splash reports, even if the
        // list already holds earlier ones.
        int events = YandexMetrica.getReportedEvents().size();
        // An empty consumer leaves the repository as on a first launch.
        SplashActivity splash = start(repository -> { });
        assertEquals("Splash Screen", YandexMetrica.getReportedEvents().get(events));
        // The stand-in's failed load arrives on the main looper (setup idles it), long before 5 s.
        assertRoutedTo(splash, WalkthroughActivity.class);
    }

    @Test
    public void staleSubscriptionCheckOpensSubscribeOnlineAndMainOffline() {
        setOnline(true);
        SplashActivity online = start(DataRepository::setLaunchNotFirst);
        Intent next = shadowOf(online).getNextStartedActivity();
        assertEquals(SubscribeActivity.class.getName(), next.getComponent().getClassName());
        // The "main" extra set to true is what makes SubscribeActivity go on to MainActivity
        // afterwards (see SubscribeActivityTest).
        assertTrue(next.getBooleanExtra("main", false));

        setOnline(false);
        // Nothing is written here: reaching MainActivity rather than the walkthrough depends on
        // the launch-not-first flag kept from the first start in this test.
        SplashActivity offline = start(repository -> { });
        assertRoutedTo(offline, MainActivity.class);
    }

    @Test
    public void subscriberWithFreshCheckWaitsFiveSecondsThenOpensMain() {
        setOnline(true);
        SplashActivity splash = start(repository -> {
            repository.setLaunchNotFirst();
            repository.saveSubscribe(true);
        });
        // A subscriber gets no splash ad, so only the 5 s timer leads on.
        shadowOf(Looper.getMainLooper()).idleFor(4900, TimeUnit.MILLISECONDS);
        // At 4900 ms the timer has not fired, so nothing has been started yet.
        assertNull(shadowOf(splash).getNextStartedActivity());
        // The next 100 ms reaches exactly 5000 ms, the point at which MainActivity must open.
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        assertRoutedTo(splash, MainActivity.class);
    }
}
