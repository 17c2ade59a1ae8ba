package workout.fitness.weightlossapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.startup.AppInitializer;
import androidx.startup.InitializationProvider;

import com.onesignal.OneSignal;
import com.orhanobut.hawk.Hawk;
import com.yandex.metrica.YandexMetrica;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import workout.fitness.weightlossapp.repository.DataRepository;
import workout.fitness.weightlossapp.screen.profile.ProfileActivity;
import workout.fitness.weightlossapp.screen.splash.SplashActivity;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private static final String AD_OPENED = "Interstitial Ad Opened";

    private static int adsOpened() {
        return Collections.frequency(YandexMetrica.getReportedEvents(), AD_OPENED);
    }

    @Test
    public void startBuildsTheGraphWithTheCopiedDatabaseAndStartsAnalyticsAndPush() {
        assertEquals("[activated with API key YOUR_APPMETRICA_API_KEY, activity auto tracking enabled]",
                ShadowLog.getLogsForTag("YandexMetrica").stream().map(item -> item.msg)
                        .collect(Collectors.toList()).toString());
        assertTrue(OneSignal.isInitialized());
        assertFalse(RuntimeEnvironment.getApplication().getDatabasePath("database.db").exists());
        // The launcher's injection asks the graph for the repository, which copies and opens the db.
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertTrue(RuntimeEnvironment.getApplication().getDatabasePath("database.db").exists());
        assertTrue(Hawk.isBuilt());
    }

    @Test
    public void returnFromTheBackgroundAsksForTheReopenInterstitialUnlessSubscribed() throws Exception {
        // The host's part, as in a new process: androidx.startup keeps what it initialized in a
        // static, so it is cleared before the manifest's provider is created for this application.
        Field initializer = AppInitializer.class.getDeclaredField("sInstance");
        initializer.setAccessible(true);
        initializer.set(null, null);
        Robolectric.setupContentProvider(InitializationProvider.class);

        int opened = adsOpened();
        ActivityController<ProfileActivity> screen = Robolectric.buildActivity(ProfileActivity.class).setup();
        assertEquals("a cold start shows no reopen ad", opened, adsOpened());

        screen.pause().stop();
        // ProcessLifecycleOwner reports ON_STOP 700 ms after the last activity pauses.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        assertTrue(ApplicationObserver.IS_NEED_SHOW_INTERSITIAL);
        // Read by the screen at this resume, after its ad check.
        Hawk.put(DataRepository.IS_SUBSCRIBE, true);
        screen.restart().resume();
        assertFalse(ApplicationObserver.IS_NEED_SHOW_INTERSITIAL);
        assertEquals(opened + 1, adsOpened());

        screen.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        assertTrue(ApplicationObserver.IS_NEED_SHOW_INTERSITIAL);
        screen.restart().resume();
        assertFalse(ApplicationObserver.IS_NEED_SHOW_INTERSITIAL);
        assertEquals("a subscriber gets no reopen ad", opened + 1, adsOpened());

        // Leaves the process-wide owner stopped for later tests in this JVM.
        screen.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
    }
}
