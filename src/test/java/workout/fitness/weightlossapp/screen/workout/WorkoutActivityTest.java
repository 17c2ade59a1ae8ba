/*
 * Robolectric tests that drive the workout screen through course 1, day 1 the way a user would:
 * taps on its buttons, the back key, and a main looper whose clock moves only when idleFor is
 * called, so the rest countdown can be stepped second by second. Each test opens a fresh screen
 * through start(), which also reports the speech engine ready. Each then reads the result from the
 * views, the rest and exit dialogs, the started intents, the shadowed media player and speech
 * engine, and the settings kept in the repository. segments() checks the progress bar by sampling
 * its drawn pixels.
 */
package workout.fitness.weightlossapp.screen.workout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import io.reactivex.schedulers.Schedulers;

import java.time.Duration;
import java.util.TimeZone;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.util.DataSource;

import pl.droidsonroids.gif.GifDrawable;
import workout.fitness.weightlossapp.App;
import workout.fitness.weightlossapp.R;
import workout.fitness.weightlossapp.model.Day;
import workout.fitness.weightlossapp.model.Exercise;
import workout.fitness.weightlossapp.repository.DataRepository;
import workout.fitness.weightlossapp.screen.exit.ExitDialog;
import workout.fitness.weightlossapp.screen.finish.FinishActivity;
import workout.fitness.weightlossapp.screen.rest.RestDialog;
import workout.fitness.weightlossapp.screen.video.VideoActivity;

/**
 * Native graphics mode makes Canvas drawing produce real pixels, which segments() depends on;
 * without it the sampled colours would not tell divisions apart.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WorkoutActivityTest {
    private WorkoutActivity mHost;
    private DataRepository mRepository;

    @Before
    public void setUp() {
        // An attached activity of the app to build intents from, injected from the app's graph.
        mHost = Robolectric.buildActivity(WorkoutActivity.class).get();
        App.getAppComponent().inject(mHost);
        // The tests set and check saved settings (break length, voice, music, premium flag)
        // through this repository.
        mRepository = mHost.mRepository;
        // The host's part: the raw music resource as a media source.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(
                "android.resource://" + mHost.getPackageName() + "/" + R.raw.music),
                new ShadowMediaPlayer.MediaInfo(60000, 0));
    }

    /** Course 1, day 1: Jumping Jacks x20, Squats x12, Push-ups x8, Plank. */
    private WorkoutActivity start() {
        // blockingGet waits for the day to load on the io scheduler, so the intent below is built
        // with a loaded Day.
        Day day = mRepository.getDay(1, 1).subscribeOn(Schedulers.io()).blockingGet();
        WorkoutActivity activity = Robolectric.buildActivity(WorkoutActivity.class,
                WorkoutActivity.makeIntent(mHost, day, mRepository.getCategory(1), 1, null)).setup().get();
        // The host's part: the speech engine reports that it is ready.
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // Calling onInit by hand stands in for the engine becoming ready on its own; every
        // spoken() check runs after this call.
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        return activity;
    }

    /** Taps a view and lets the main looper run, as time passes between taps. */
    private static void tap(View view) {
        view.performClick();
        // idle() runs only the tasks already due and does not move the clock, so a countdown
        // advances only through idleFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(WorkoutActivity activity, int id) {
        // Throws ClassCastException if the id is not a TextView, and NullPointerException if the
        // view is absent.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static DialogFragment dialog(WorkoutActivity activity, String tag) {
        // Showing a DialogFragment commits its transaction later on the main looper, so the lookup
        // only finds it after idling; with no fragment under the tag the result is null.
        shadowOf(Looper.getMainLooper()).idle();
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** The segmented progress as drawn: 1 for a lit division, 0 for another. */
    private static String segments(WorkoutActivity activity) {
        View bar = activity.findViewById(R.id.segmentedProgressBar);
        Bitmap bitmap = Bitmap.createBitmap(bar.getWidth(), bar.getHeight(), Bitmap.Config.ARGB_8888);
        bar.draw(new Canvas(bitmap));
        // The reference colour is taken from the middle of the first quarter, so the first digit
        // is always 1 and every other division is compared against the first one's colour.
        int lit = bitmap.getPixel(bar.getWidth() / 8, bar.getHeight() / 2);
        StringBuilder drawn = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            // Samples at 1/8, 3/8, 5/8 and 7/8 of the width, the middle of each quarter; with 4
            // divisions on a 400 px bar at density 1, division 1 spans 101 to 198 px and is
            // sampled at 150.
            drawn.append(bitmap.getPixel(bar.getWidth() * (2 * i + 1) / 8, bar.getHeight() / 2) == lit ? 1 : 0);
        }
        return drawn.toString();
    }

    private static String spoken() {
        return shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText();
    }

    @Test
    public void exercisesFollowEachOtherThroughTheRestCountdownToFinish() {
        mRepository.setBreak(10);
        mRepository.setPremiumWorkout(true);
        WorkoutActivity activity = start();
        // Starting a workout is expected to clear the premium flag that was set just before.
        assertFalse(mRepository.isHasPremiumWorkout());
        assertEquals("Exercise 1 of 4", text(activity, R.id.tvExercises));
        assertEquals("Jumping Jacks", text(activity, R.id.tvTitle));
        assertEquals("x20", text(activity, R.id.tvReps));
        assertEquals("Next: Squats", text(activity, R.id.tvNext));
        assertEquals("Jumping Jacks", spoken());

        tap(activity.findViewById(R.id.btnNext));
        View rest = dialog(activity, RestDialog.TAG).getView();
        assertEquals("Squats", ((TextView) rest.findViewById(R.id.tvTitle)).getText().toString());
        // The saved break of 10 s counts down, then the next exercise comes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        // Nine seconds into the 10 s break, the screen still shows the first exercise while the
        // dialog already shows the next one's reps.
        assertEquals("Jumping Jacks", text(activity, R.id.tvTitle));
        assertEquals("x12", ((TextView) rest.findViewById(R.id.tvReps)).getText().toString());
        // The tenth second ends the break: the dialog is gone, the second exercise is shown and
        // spoken, and the first two divisions are lit.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(dialog(activity, RestDialog.TAG));
        assertEquals("Exercise 2 of 4", text(activity, R.id.tvExercises));
        assertEquals("Squats", spoken());
        assertEquals("1100", segments(activity));

        // Each round taps Next and then Skip to end the rest at once; two rounds move from
        // exercise 2 to exercise 4, Plank.
        for (int skip = 0; skip < 2; skip++) {
            tap(activity.findViewById(R.id.btnNext));
            tap(dialog(activity, RestDialog.TAG).getView().findViewById(R.id.btnSkip));
        }
        assertNull(dialog(activity, RestDialog.TAG));
        assertEquals("Plank", text(activity, R.id.tvTitle));
        // Plank has no rep count, so the reps view shows a dash, and the next line shows the
        // finish text instead of another exercise name.
        assertEquals("-", text(activity, R.id.tvReps));
        assertEquals(activity.getString(R.string.workout_finish_exercises), text(activity, R.id.tvNext));
        tap(activity.findViewById(R.id.btnNext));
        Intent finish = shadowOf(activity).getNextStartedActivity();
        assertEquals(FinishActivity.class.getName(), finish.getComponent().getClassName());
        // The default of 0 makes the check fail if the category extra is missing; 1 is the
        // category passed to makeIntent.
        assertEquals(1, finish.getIntExtra("category_id", 0));
    }

    @Test
    public void restCountsDownInMinutesAndSecondsInAHalfHourZoneAndShowsADashForATimedExercise() {
        TimeZone zone = TimeZone.getDefault();
        // The default zone is swapped for one with a +5:30 offset and restored in finally, so
        // later tests are not affected even when an assertion fails.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        try {
            mRepository.setBreak(17);
            WorkoutActivity activity = start();
            // Two Next-and-Skip rounds lead to exercise 3, so the following Next opens the rest
            // before Plank.
            for (int skip = 0; skip < 2; skip++) {
                tap(activity.findViewById(R.id.btnNext));
                tap(dialog(activity, RestDialog.TAG).getView().findViewById(R.id.btnSkip));
            }
            // The rest before Plank, which has no reps.
            tap(activity.findViewById(R.id.btnNext));
            View rest = dialog(activity, RestDialog.TAG).getView();
            assertEquals("Plank", ((TextView) rest.findViewById(R.id.tvTitle)).getText().toString());
            assertEquals("-", ((TextView) rest.findViewById(R.id.tvReps)).getText().toString());
            // The first tick of the 17 s break, as the issue saw it.
            assertEquals("00:16", ((TextView) rest.findViewById(R.id.tvTime)).getText().toString());
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void voiceAndMusicTogglesAreSavedAndPauseStopsBoth() {
        WorkoutActivity activity = start();
        // The player is created when the screen starts, because music is enabled by default in
        // this test.
        ShadowMediaPlayer player = shadowOf(activity.mediaPlayer);
        assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());

        tap(activity.findViewById(R.id.tvPause));
        assertEquals("Start", text(activity, R.id.tvPause));
        // Pausing stops the exercise GIF as well as the music.
        assertFalse(((GifDrawable) ((ImageView) activity.findViewById(R.id.giv)).getDrawable()).isPlaying());
        assertEquals(ShadowMediaPlayer.State.PAUSED, player.getState());
        tap(activity.findViewById(R.id.tvPause));
        assertEquals("Pause", text(activity, R.id.tvPause));
        assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());

        tap(activity.findViewById(R.id.ivVoice));
        tap(activity.findViewById(R.id.ivMusic));
        assertFalse(mRepository.isVoiceEnabled());
        assertFalse(mRepository.isMusicEnabled());
        // Turning music off drops the player altogether rather than pausing it.
        assertNull(activity.mediaPlayer);
        assertEquals(R.drawable.music_off,
                shadowOf(((ImageView) activity.findViewById(R.id.ivMusic)).getDrawable()).getCreatedFromResId());

        // A new workout keeps both off: no music and nothing spoken.
        WorkoutActivity second = start();
        // The second screen reads the saved settings at start: music off means no player, and
        // voice off means its speech engine, the last one created, has spoken nothing.
        assertNull(second.mediaPlayer);
        assertNull(spoken());
        assertEquals(R.drawable.voice_off,
                shadowOf(((ImageView) second.findViewById(R.id.ivVoice)).getDrawable()).getCreatedFromResId());
        // Turning music back on creates and starts a new player and saves the setting.
        tap(second.findViewById(R.id.ivMusic));
        assertTrue(second.mediaPlayer.isPlaying());
        assertTrue(mRepository.isMusicEnabled());
    }

    @Test
    public void videoButtonOpensTheCurrentExercisesVideo() {
        WorkoutActivity activity = start();
        tap(activity.findViewById(R.id.ivVideo));
        Intent video = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), video.getComponent().getClassName());
        // The exercise travels to the video screen as a Serializable extra; the video id is the
        // first exercise's.
        assertEquals("aJk3Lq9XbT0", ((Exercise) video.getSerializableExtra(VideoActivity.EXTRA_EXERCISE)).getVideo());
    }

    @Test
    public void backDuringRestAsksToExitAndContinueResumesTheCountdown() {
        mRepository.setBreak(10);
        WorkoutActivity activity = start();
        tap(activity.findViewById(R.id.btnNext));
        DialogFragment rest = dialog(activity, RestDialog.TAG);
        // The back key goes to the rest dialog's own window rather than to the activity's
        // onBackPressed, which the end of this test covers.
        rest.getDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        DialogFragment exit = dialog(activity, ExitDialog.TAG);
        // Thirty seconds with the exit dialog open leave the screen on exercise 1, so the 10 s
        // countdown is held while the exit dialog shows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals("Exercise 1 of 4", text(activity, R.id.tvExercises));

        tap(exit.getView().findViewById(R.id.btnContinue));
        assertNull(dialog(activity, ExitDialog.TAG));
        // After Continue, the remaining break runs out within 10 s and the second exercise comes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals("Exercise 2 of 4", text(activity, R.id.tvExercises));
        assertFalse(activity.isFinishing());

        // With no rest dialog showing, back on the activity opens the exit dialog directly, and
        // Exit finishes the screen.
        activity.onBackPressed();
        tap(dialog(activity, ExitDialog.TAG).getView().findViewById(R.id.btnExit));
        assertTrue(activity.isFinishing());
    }
}
