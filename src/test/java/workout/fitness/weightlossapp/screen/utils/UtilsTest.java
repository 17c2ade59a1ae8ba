/*
 * Tests the shared helpers: date and weekday formatting, image loading into ImageViews through
 * Picasso, and the network check.
 */
package workout.fitness.weightlossapp.screen.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.ImageView;

import java.time.Duration;
import java.util.Calendar;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import workout.fitness.weightlossapp.Host;
import workout.fitness.weightlossapp.R;

/** The utilities the screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class UtilsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void datesAreFormattedInTheDefaultZoneAndWeekdaysByNumber() {
        TimeZone zone = TimeZone.getDefault();
        // UTC makes the expected strings independent of the machine's zone; the finally block puts
        // the old zone back for the other tests.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        try {
            // formatDate takes seconds: 0 is the epoch, 01 Jan 00:00 UTC, and 2_000_000_000 s
            // falls on 18 May at 03:33 UTC.
            assertEquals("18 May, 03:33", DateUtils.formatDate(2_000_000_000));
            assertEquals("01 Jan, 00:00", DateUtils.formatDate(0));
        } finally {
            TimeZone.setDefault(zone);
        }
        // getDayOfWeek takes Calendar's weekday constants, not a 0-based index.
        assertEquals("Mon", DateUtils.getDayOfWeek(Calendar.MONDAY));
        assertEquals("Sun", DateUtils.getDayOfWeek(Calendar.SUNDAY));
    }

    @Test
    public void imagesLoadFromAssetsAndDrawables() {
        ImageView fromAssets = new ImageView(context);
        ImageView fromDrawable = new ImageView(context);
        Images.loadImageFromAssets(fromAssets, "article/1.jpg");
        Images.loadImageFromDrawable(fromDrawable, R.drawable.all_body);
        // Each check advances the main looper by 50 ms, so after about four checks the 200 ms
        // batch is due and both drawables can be set.
        Host.waitFor(() -> {
            // Picasso's dispatcher hands its results over in batches after 200 ms of the host's clock.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return fromAssets.getDrawable() instanceof BitmapDrawable
                    && fromDrawable.getDrawable() instanceof BitmapDrawable;
        });
        // The bitmap widths show each image was decoded from its own source.
        assertEquals(64, ((BitmapDrawable) fromAssets.getDrawable()).getBitmap().getWidth());
        assertEquals(48, ((BitmapDrawable) fromDrawable.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void checkConnectIsTrueOnlyForAConnectedWifiOrMobileNetwork() {
        ConnectivityManager manager = context.getSystemService(ConnectivityManager.class);
        // With no network set, the shadow's default active network already counts as connected.
        assertTrue(Utils.checkConnect(context));
        shadowOf(manager).setActiveNetworkInfo(network(ConnectivityManager.TYPE_WIFI, true));
        assertTrue(Utils.checkConnect(context));
        shadowOf(manager).setActiveNetworkInfo(network(ConnectivityManager.TYPE_MOBILE, false));
        // A mobile network that is disconnected gives false.
        assertFalse(Utils.checkConnect(context));
        shadowOf(manager).setActiveNetworkInfo(network(ConnectivityManager.TYPE_ETHERNET, true));
        // A connected Ethernet network gives false too: only Wi-Fi and mobile types pass.
        assertFalse(Utils.checkConnect(context));
        shadowOf(manager).setActiveNetworkInfo(null);
        // No active network gives false.
        assertFalse(Utils.checkConnect(context));
    }

    private static NetworkInfo network(int type, boolean connected) {
        // DetailedState and State are set to match, both connected or both disconnected.
        return ShadowNetworkInfo.newInstance(connected ? NetworkInfo.DetailedState.CONNECTED
                        : NetworkInfo.DetailedState.DISCONNECTED, type, 0, true,
                connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
    }
}
