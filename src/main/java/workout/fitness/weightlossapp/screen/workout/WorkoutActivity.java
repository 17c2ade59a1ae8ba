/*
 * Runs one exercise of a day's workout at a time. It reads the day, course, 1-based exercise
 * position and optional warm-up from the launching intent, then shows that exercise's animation,
 * reps, title, next-exercise label and progress segments. The Next button either opens the finish
 * screen after the last exercise or shows a rest dialog, which calls back into launchNext to
 * redraw the screen for the next position. Looping background music and spoken exercise names
 * follow toggles that are read from and written back to the repository. The pause control, onStop
 * and onResume share the player and the animation state so the music stays in step with the
 * animation.
 */
package workout.fitness.weightlossapp.screen.workout;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdView;
import com.rachitgoyal.segmented.SegmentedProgressBar;
import com.yandex.metrica.YandexMetrica;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;

import javax.inject.Inject;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

import workout.fitness.weightlossapp.App;
import workout.fitness.weightlossapp.R;
import workout.fitness.weightlossapp.model.Course;
import workout.fitness.weightlossapp.model.Day;
import workout.fitness.weightlossapp.model.Exercise;
import workout.fitness.weightlossapp.model.WarmUp;
import workout.fitness.weightlossapp.repository.DataRepository;
import workout.fitness.weightlossapp.screen.base.BaseActivity;
import workout.fitness.weightlossapp.screen.exit.ExitDialog;
import workout.fitness.weightlossapp.screen.finish.FinishActivity;
import workout.fitness.weightlossapp.screen.rest.RestDialog;
import workout.fitness.weightlossapp.screen.video.VideoActivity;

public class WorkoutActivity extends BaseActivity implements RestDialog.OnDialogListener, ExitDialog.OnDialogListener, MediaPlayer.OnCompletionListener {

    /**
     * makeIntent writes these keys and onCreate reads the same keys, so the two must change
     * together.
     */
    private static final String EXTRA_DAY = "day";
    private static final String EXTRA_COURSE = "category_id";
    private static final String EXTRA_CURRENT = "current";
    private static final String EXTRA_WARM_UP = "warm_up";

    @BindView(R.id.tvExercises)
    TextView mTvExercises;
    @BindView(R.id.segmentedProgressBar)
    SegmentedProgressBar mSpb;
    @BindView(R.id.giv)
    GifImageView mGiv;
    @BindView(R.id.tvReps)
    TextView mTvReps;
    @BindView(R.id.tvTitle)
    TextView mTvTile;
    @BindView(R.id.tvNext)
    TextView mTvNext;
    @BindView(R.id.btnNext)
    Button mBtnNext;
    @BindView(R.id.tvPause)
    TextView mTvPause;
    @BindView(R.id.ivVoice)
    ImageView mIvVoice;
    @BindView(R.id.ivMusic)
    ImageView mIvMusic;
    @BindView(R.id.ivVideo)
    ImageView mIvVideo;
    @Inject
    DataRepository mRepository;

    @BindView(R.id.adView)
    AdView mAdView;

    private TextToSpeech mTTS;
    private Course mCourse;
    private Day mDay;
    /**
     * A 1-based position into mDay.getExercises(). Every lookup subtracts one, and onCreate
     * defaults it to 1 when the extra is absent.
     */
    private int mCurrentExercise;
    /**
     * onCreate overwrites both toggles from the repository, so these initial values only hold
     * before that.
     */
    private boolean mIsSoundEnabled = true;
    private boolean mIsVoiseEnabled = true;
    private WarmUp mWarmUp;

    /**
     * current must lie between 1 and the day's exercise count. course and warmUp may be null: a
     * null course gives finish id 1, and a non-null warmUp hides the video icon.
     */
    public static Intent makeIntent(AppCompatActivity activity, Day day, Course course, int current, WarmUp warmUp) {
        Intent intent = new Intent(activity, WorkoutActivity.class);
        intent.putExtra(EXTRA_DAY, day);
        intent.putExtra(EXTRA_COURSE, course);
        intent.putExtra(EXTRA_CURRENT, current);
        intent.putExtra(EXTRA_WARM_UP, warmUp);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection comes first because initAds and the toggle reads below use mRepository.
        App.getAppComponent().inject(this);
        setContentView(R.layout.activity_workout);
        // The extras are read before initUI because it needs mDay and mCurrentExercise, and
        // ButterKnife.bind must run before initUI touches the views.
        mDay = (Day) getIntent().getSerializableExtra(EXTRA_DAY);
        mCourse = (Course) getIntent().getSerializableExtra(EXTRA_COURSE);
        mCurrentExercise = getIntent().getIntExtra(EXTRA_CURRENT, 1);
        mWarmUp = (WarmUp) getIntent().getSerializableExtra(EXTRA_WARM_UP);
        ButterKnife.bind(this);
        initUI();

        initAdRequest();
        initAds();

        //music
        mIsSoundEnabled = mRepository.isMusicEnabled();
        mIsVoiseEnabled = mRepository.isVoiceEnabled();
        updateVoiceButton();
        updateSoundButton();

        // When music is disabled no player is created and mediaPlayer stays null, which every
        // later use checks.
        if (mIsSoundEnabled) {
            startPlayer();
        }

        mRepository.setPremiumWorkout(false);
        // The engine initializes asynchronously. This callback speaks the exercise at
        // mCurrentExercise when it runs, and launchNext speaks the later ones.
        mTTS = new TextToSpeech(getApplicationContext(), status -> {
            if (status != TextToSpeech.ERROR) {
                Locale locale = new Locale(getString(R.string.locale));
                // The localized locale is kept only on an exact LANG_AVAILABLE result; any other
                // result, including the country-level ones, falls back to English.
                if (mTTS.isLanguageAvailable(locale) == TextToSpeech.LANG_AVAILABLE) {
                    mTTS.setLanguage(locale);
                } else {
                    mTTS.setLanguage(Locale.ENGLISH);
                }
                Exercise exercise = mDay.getExercises()[mCurrentExercise - 1];
                if (mIsVoiseEnabled) {
                    mTTS.speak(exercise.getName(), TextToSpeech.QUEUE_FLUSH, null);
                }
            }
        });
    }

    private void updateSoundButton() {
        if (mIsSoundEnabled) {
            mIvMusic.setImageResource(R.drawable.music_on);
        } else {
            mIvMusic.setImageResource(R.drawable.music_off);
        }
    }

    private void updateVoiceButton() {
        if (mIsVoiseEnabled) {
            mIvVoice.setImageResource(R.drawable.voice_on);
        } else {
            mIvVoice.setImageResource(R.drawable.voice_off);
        }
    }

    /**
     * The banner loads only for non-subscribers. It relies on the request that initAdRequest
     * builds in onCreate before the first call, and launchNext calls it again for each new
     * exercise.
     */
    private void initAds() {
        if (!mRepository.isSubscribe()) {
            mAdView.loadAd(mAdRequest);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        YandexMetrica.reportEvent("Workout Screen");
        mIsSubscribe = mRepository.isSubscribe();
        // Resumes music paused in onStop; a player released by the music toggle is null and stays
        // silent, and music paused with the animation by the pause button stays paused.
        if (mediaPlayer != null && !mediaPlayer.isPlaying() && ((GifDrawable) mGiv.getDrawable()).isPlaying()) {
            mediaPlayer.start();
        }
    }

    @Override
    public void onStop() {
        // Speech is stopped and the player is only paused, not released, so onResume can restart
        // the same player.
        if (mTTS != null) {
            mTTS.stop();
        }

        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }

        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Shuts down the speech engine and releases the player, leaving mediaPlayer null.
        if (mTTS != null) {
            mTTS.shutdown();
        }
        releaseMP();
        super.onDestroy();
    }


    /**
     * The voice toggle only affects later speak calls. Turning music off releases the player, and
     * turning it on creates a new one that starts even if the animation is paused. The video
     * screen is opened for the current exercise.
     */
    @OnClick({R.id.ivVoice, R.id.ivMusic, R.id.ivVideo})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivVoice:
                mIsVoiseEnabled = !mIsVoiseEnabled;
                mRepository.setVoiceEnabled(mIsVoiseEnabled);
                updateVoiceButton();
                break;
            case R.id.ivMusic:
                mIsSoundEnabled = !mIsSoundEnabled;
                mRepository.setMusicEnabled(mIsSoundEnabled);
                updateSoundButton();
                if (!mIsSoundEnabled) {
                    releaseMP();
                } else {
                    startPlayer();
                }
                break;
            case R.id.ivVideo:
                startActivity(VideoActivity.makeIntent(this, mDay.getExercises()[mCurrentExercise - 1]));
                break;
        }
    }

    /**
     * Shared by the music toggle, the pause control and the lifecycle methods; null means music is
     * off or has been released.
     */
    MediaPlayer mediaPlayer;

    /**
     * Replaces the field with a new looping player built from R.raw.music and starts it at once.
     */
    private void startPlayer() {
        mediaPlayer = MediaPlayer.create(this, R.raw.music);
        mediaPlayer.setLooping(true);
        mediaPlayer.start();
    }

    /**
     * Redraws the whole screen for mCurrentExercise. It is called from onCreate and launchNext, so
     * each call sets fresh click listeners that replace the earlier ones.
     */
    private void initUI() {
        Exercise exercise = mDay.getExercises()[mCurrentExercise - 1];
        int exercisesCount = mDay.getExercises().length;
        mTvExercises.setText(String.format(getString(R.string.workout_exercises), mCurrentExercise, exercisesCount));

        if (mWarmUp != null) {
            mIvVideo.setVisibility(View.GONE);
        } else {
            mIvVideo.setVisibility(View.VISIBLE);
        }

        try {
            String path;
            // Type 2 exercises load from the warm-up folder and all others from the workout
            // folder. For example, id 7 of type 2 gives gifs/warm_up/7.gif. A failed load is only
            // logged and leaves the earlier drawable in place.
            if (exercise.getType() == 2) {
                path = "gifs/warm_up/" + exercise.getId() + ".gif";
            } else {
                path = "gifs/workout/" + exercise.getId() + ".gif";
            }
            mGiv.setImageDrawable(new GifDrawable(getAssets(), path));
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Zero reps is shown as a dash instead of a count.
        if (exercise.getReps() == 0) {
            mTvReps.setText("-");
        } else {
            mTvReps.setText(String.format(getString(R.string.workout_reps), exercise.getReps()));
        }
        mTvTile.setText(exercise.getName());
        // Because positions are 1-based, index mCurrentExercise is the following exercise. On the
        // last exercise the label shows the finish text instead.
        if (mCurrentExercise == exercisesCount) {
            mTvNext.setText(R.string.workout_finish_exercises);
        } else {
            mTvNext.setText(String.format(getString(R.string.workout_next), mDay.getExercises()[mCurrentExercise].getName()));
        }
        // The finish screen gets the course id, or 1 when there is no course. The rest dialog is
        // non-cancelable and is given position current + 1; its result comes back through
        // launchNext.
        mBtnNext.setOnClickListener(l -> {
            if (mCurrentExercise == exercisesCount) {
                if (mCourse != null) {
                    startActivity(FinishActivity.makeIntent(WorkoutActivity.this, mDay, mCourse.getId(), mWarmUp));
                } else {
                    startActivity(FinishActivity.makeIntent(WorkoutActivity.this, mDay, 1, mWarmUp));
                }
            } else {
                RestDialog dialog = RestDialog.newInstance(mDay, mCurrentExercise + 1);
                dialog.setCancelable(false);
                dialog.show(getSupportFragmentManager(), RestDialog.TAG);
            }
        });
        //обновляем индикатор
        ArrayList<Integer> enabledDivisions = new ArrayList<>();
        // The first mCurrentExercise segments are enabled. For example, position 3 of 10 enables
        // divisions 0, 1 and 2 out of 10.
        for (int i = 0; i < exercisesCount; i++) {
            if (i < mCurrentExercise) {
                enabledDivisions.add(i);
            }
        }
        mSpb.setDivisions(exercisesCount);
        mSpb.setEnabledDivisions(enabledDivisions);

        // Captures the drawable just set, so this listener toggles the animation, the music and
        // the label text together. onResume checks the same animation state.
        GifDrawable gifDrawable = (GifDrawable) mGiv.getDrawable();
        mTvPause.setOnClickListener(view -> {
            if (gifDrawable.isPlaying()) {
                mTvPause.setText(R.string.workout_start);
                gifDrawable.stop();
                if (mediaPlayer != null) {
                    mediaPlayer.pause();
                }
            } else {
                mTvPause.setText(R.string.workout_pause);
                gifDrawable.start();
                if (mediaPlayer != null) {
                    mediaPlayer.start();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back shows the exit dialog instead of leaving; exitClick finishes the activity.
        new ExitDialog().show(getSupportFragmentManager(), ExitDialog.TAG);
    }

    @Override
    public void launchNext(int current) {
        initAds();
        mCurrentExercise = current;
        initUI();
        if (mIsVoiseEnabled) {
            mTTS.speak(mDay.getExercises()[current - 1].getName(), TextToSpeech.QUEUE_FLUSH, null);
        }
    }

    @Override
    public void showExitDialogClick() {
        onBackPressed();
    }

    @Override
    public void exitClick() {
        finish();
    }

    @Override
    public void continueClick() {
        // Calls onResume on the rest dialog fragment directly, but only when one is currently
        // attached under its tag.
        Fragment found = getSupportFragmentManager().findFragmentByTag(RestDialog.TAG);
        if (found != null) {
            found.onResume();
        }
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {

    }

    /**
     * Nulling the field makes every other null check treat music as off. If release throws, the
     * error is logged and the field stays non-null.
     */
    private void releaseMP() {
        if (mediaPlayer != null) {
            try {
                mediaPlayer.release();
                mediaPlayer = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
