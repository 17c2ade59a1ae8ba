/*
 * Shows an exercise's name and plays its video in a YouTube player view. A caller builds the
 * launch intent with makeIntent, which packs the Exercise into the intent as an extra. onCreate
 * reads it back, binds the views and gives the video id to the player once the player reports it
 * is ready. onResume refreshes the inherited subscription flag from the repository and logs an
 * analytics event each time the screen comes to the front.
 */
package workout.fitness.weightlossapp.screen.video;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.yandex.metrica.YandexMetrica;

import javax.inject.Inject;

import workout.fitness.weightlossapp.App;
import workout.fitness.weightlossapp.R;
import workout.fitness.weightlossapp.model.Exercise;
import workout.fitness.weightlossapp.repository.DataRepository;
import workout.fitness.weightlossapp.screen.base.BaseActivity;

public class VideoActivity extends BaseActivity {

    public static final String EXTRA_EXERCISE = "exercise";

    @Inject
    DataRepository mRepository;

    @BindView(R.id.youtubePlayerView)
    YouTubePlayerView mYouTubePlayerView;

    @BindView(R.id.tvTitle)
    TextView mTvTitle;

    @BindView(R.id.ivClose)
    ImageView mIvClose;

    /**
     * The Exercise is read back in onCreate under the same EXTRA_EXERCISE key, so both sides must
     * keep using that constant.
     */
    public static Intent makeIntent(AppCompatActivity activity,
                                    Exercise exercise) {
        Intent intent = new Intent(activity, VideoActivity.class);
        intent.putExtra(EXTRA_EXERCISE, exercise);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs before anything else so mRepository is already set when onResume reads
        // it.
        App.getAppComponent().inject(this);

        setContentView(R.layout.activity_video);

        // The cast assumes the intent came from makeIntent; without the extra, exercise is null
        // and the getName call below throws.
        Exercise exercise = (Exercise) getIntent().getSerializableExtra(EXTRA_EXERCISE);
        // Binding must follow setContentView, otherwise the required views are not found and
        // binding throws.
        ButterKnife.bind(this);

        mTvTitle.setText(exercise.getName());
        mIvClose.setOnClickListener(v -> onBackPressed());

        // Registered as an observer, the player view receives this activity's lifecycle events.
        getLifecycle().addObserver(mYouTubePlayerView);
        mYouTubePlayerView.addYouTubePlayerListener(new AbstractYouTubePlayerListener() {
            @Override
            public void onReady(@NonNull YouTubePlayer youTubePlayer) {
                // Playback starts at second 0; the exercise local is captured by the listener, so
                // it must stay effectively final.
                youTubePlayer.loadVideo(exercise.getVideo(), 0);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read again on every resume, so a subscription change made while the screen was hidden is
        // picked up.
        mIsSubscribe = mRepository.isSubscribe();
        YandexMetrica.reportEvent("Video Screen");
    }
}
