/*
 * Checks that the video screen shows the exercise's title and sends the video to the YouTube
 * player once the player reports it is ready. The test first reads a real exercise from the
 * repository through an injected activity. It then stands in for the system and the player page by
 * sending a connectivity broadcast and calling the JavaScript bridge's ready method. Finally it
 * reads the last URL loaded into the player's WebView.
 */
package workout.fitness.weightlossapp.screen.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge;

import io.reactivex.schedulers.Schedulers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import workout.fitness.weightlossapp.App;
import workout.fitness.weightlossapp.R;
import workout.fitness.weightlossapp.model.Exercise;

@RunWith(RobolectricTestRunner.class)
public class VideoActivityTest {

    /**
     * Depth-first search through the view tree that returns the first WebView found, or null when
     * there is none.
     */
    private static WebView webView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        // The instanceof test in the condition makes a view that is not a ViewGroup run the loop
        // zero times.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView found = webView(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void loadsTheExercisesVideoIntoThePlayerOnceItIsReady() {
        // An attached activity of the app to build intents from, injected from the app's graph.
        VideoActivity host = Robolectric.buildActivity(VideoActivity.class).get();
        App.getAppComponent().inject(host);
        // The read runs on the io scheduler and blockingGet holds the test thread until day 1's
        // first exercise is loaded.
        Exercise exercise = host.mRepository.getDay(1, 1).subscribeOn(Schedulers.io()).blockingGet()
                .getExercises()[0];
        // A second activity is built from the intent that makeIntent produces, and setup runs its
        // full lifecycle.
        VideoActivity activity = Robolectric.buildActivity(VideoActivity.class,
                VideoActivity.makeIntent(host, exercise)).setup().get();
        assertEquals("Jumping Jacks", ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString());

        // The host's part: Android tells of the network (the player starts on it), then the
        // player page in the WebView reports that the player is ready.
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        WebView web = webView(activity.findViewById(R.id.youtubePlayerView));
        ((YouTubePlayerBridge) shadowOf(web).getJavascriptInterface("YouTubePlayerBridge")).sendReady();
        // Idling runs the work the ready callback posted, which includes the loadVideo call.
        shadowOf(Looper.getMainLooper()).idle();
        // The player is told to start the video at 0.0 seconds.
        assertEquals("javascript:loadVideo('aJk3Lq9XbT0', 0.0)", shadowOf(web).getLastLoadedUrl());

        activity.findViewById(R.id.ivClose).performClick();
        assertTrue(activity.isFinishing());
    }
}
