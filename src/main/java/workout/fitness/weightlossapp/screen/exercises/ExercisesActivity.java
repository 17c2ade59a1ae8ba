/*
 * Shows one training day or a warm-up before the workout begins: a header with title, day label
 * and image, counts of calories, exercises and minutes, and the day's exercise list. The Day,
 * Course and WarmUp arrive as serializable extras written by makeIntent. onCreate injects the
 * repository, sets the layout, reads the extras and binds views before building the UI. Every
 * resume re-reads the subscription state and may show a video dialog for a premium warm-up. Next
 * passes the same objects and the value 1 to the workout screen and closes this one.
 */
package workout.fitness.weightlossapp.screen.exercises;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.yandex.metrica.YandexMetrica;

import javax.inject.Inject;

import workout.fitness.weightlossapp.App;
import workout.fitness.weightlossapp.R;
import workout.fitness.weightlossapp.model.Course;
import workout.fitness.weightlossapp.model.Day;
import workout.fitness.weightlossapp.model.Exercise;
import workout.fitness.weightlossapp.model.WarmUp;
import workout.fitness.weightlossapp.repository.DataRepository;
import workout.fitness.weightlossapp.screen.base.BaseActivity;
import workout.fitness.weightlossapp.screen.watch_video.WatchVideoDialog;
import workout.fitness.weightlossapp.screen.workout.WorkoutActivity;

public class ExercisesActivity extends BaseActivity implements ExerciseAdapter.OnItemClick,
        WatchVideoDialog.OnDialogListener {

    /**
     * Keys shared by makeIntent and onCreate; both sides must use identical strings.
     */
    private static final String EXTRA_DAY = "day";
    private static final String EXTRA_COURSE = "course";
    private static final String EXTRA_WARM_UP = "warm_up";

    private Day mDay;
    private Course mCourse;
    private WarmUp mWarmUp;

    @Inject
    DataRepository mRepository;

    @BindView(R.id.tvTitle)
    TextView mTvTitle;

    @BindView(R.id.tvDay)
    TextView mTvDay;

    @BindView(R.id.tvMin)
    TextView mTvMin;

    @BindView(R.id.tvExercises)
    TextView mTvExercises;

    @BindView(R.id.tvCalories)
    TextView mTvCalories;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.ivHead)
    ImageView mIvHead;


    /**
     * A non-null warmUp selects the warm-up header; otherwise course supplies the header. initUI
     * reads day in both cases for the list and the counts.
     */
    public static Intent makeIntent(AppCompatActivity activity, Day day, Course course, WarmUp warmUp) {
        Intent intent = new Intent(activity, ExercisesActivity.class);
        intent.putExtra(EXTRA_DAY, day);
        intent.putExtra(EXTRA_COURSE, course);
        intent.putExtra(EXTRA_WARM_UP, warmUp);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs first so mRepository is set before onResume uses it.
        App.getAppComponent().inject(this);
        setContentView(R.layout.activity_exercises);
        mDay = (Day) getIntent().getSerializableExtra(EXTRA_DAY);
        mWarmUp = (WarmUp) getIntent().getSerializableExtra(EXTRA_WARM_UP);
        mCourse = (Course) getIntent().getSerializableExtra(EXTRA_COURSE);
        // Binding must come after setContentView, which provides the views it looks up, and before
        // initUI, which writes into them.
        ButterKnife.bind(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);

        mRecyclerView.setLayoutManager(linearLayoutManager);
        initUI();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read on each resume rather than once, so the check below uses the repository's current
        // answer whenever the screen returns to the front.
        mIsSubscribe = mRepository.isSubscribe();

        // The dialog appears only for a premium warm-up when the user has neither a subscription
        // nor premium workouts. It is skipped if a fragment with that tag is already attached,
        // which prevents duplicates after recreation or repeated resumes.
        if(mWarmUp != null && mWarmUp.isPremium() && !mIsSubscribe
                && !mRepository.isHasPremiumWorkout()
                && getSupportFragmentManager().findFragmentByTag(WatchVideoDialog.TAG) == null){
            WatchVideoDialog dialog = new WatchVideoDialog();
            dialog.show(getSupportFragmentManager(), WatchVideoDialog.TAG);
        }

        YandexMetrica.reportEvent("Exercise Screen");
    }

    @SuppressLint("DefaultLocale")
    private void initUI() {
        if(mWarmUp != null){
            mTvTitle.setText(R.string.exercise_warm_up);
            mTvDay.setText(mWarmUp.getTitleStringId());
            mIvHead.setImageResource(mWarmUp.getBgResId());
        } else {
            mTvTitle.setText(mCourse.getTitleResId());
            // For example, day number 3 gives "3 " followed by the localized day word.
            mTvDay.setText(String.format("%d %s", mDay.getNumber(), getString(R.string.exercise_day)));
            mIvHead.setImageResource(mCourse.getDrawableResId());
        }

        // Both branches fill the list and the three counts from mDay.
        ExerciseAdapter adapter = new ExerciseAdapter(this, this, mDay.getExercises());
        mRecyclerView.setAdapter(adapter);

        mTvCalories.setText(String.format("%d %s", mDay.getCalories(), getString(R.string.exercise_calories)));
        // The exercise count is the array length; for example, 8 exercises shows "8 " followed by
        // the label.
        mTvExercises.setText(String.format("%d %s", mDay.getExercises().length, getString(R.string.exercise_exercises)));
        mTvMin.setText(String.format("%d %s", mDay.getMinutes(), getString(R.string.exercise_min)));
    }

    @OnClick({R.id.ivClose, R.id.btnNext})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.ivClose:
                onBackPressed();
                break;
            case R.id.btnNext:
                if(mCourse != null) {
                    startActivity(WorkoutActivity.makeIntent(this, mDay, mCourse, 1, mWarmUp));
                } else {
                    startActivity(WorkoutActivity.makeIntent(this, mDay, null, 1, mWarmUp));
                }
                // finish removes this screen, so going back from the workout does not return here.
                finish();
                break;
        }
    }

    @Override
    public void onItemClick(Exercise exercise) {

    }
}
