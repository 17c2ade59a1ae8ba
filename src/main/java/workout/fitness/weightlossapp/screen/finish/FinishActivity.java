/*
 * Shows a workout summary for the Day passed in the launch intent, counting minutes, calories and
 * exercise count up from zero, and saves the result when the save button is tapped. onCreate
 * injects the repository, reads the extras, binds views, starts loading an interstitial ad and
 * starts the count-up; a single-thread scheduler posts updateProgress to the main thread every 200
 * ms until progress reaches 100. Saving writes a History row, advancing the course's last day only
 * when no warm-up was passed, then returns to MainActivity. The ad is shown after back or save if
 * the user is not subscribed and it has loaded.
 */
package workout.fitness.weightlossapp.screen.finish;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.InterstitialAd;
import com.yandex.metrica.YandexMetrica;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import workout.fitness.weightlossapp.App;
import workout.fitness.weightlossapp.R;
import workout.fitness.weightlossapp.model.Day;
import workout.fitness.weightlossapp.model.History;
import workout.fitness.weightlossapp.model.WarmUp;
import workout.fitness.weightlossapp.repository.DataRepository;
import workout.fitness.weightlossapp.screen.base.BaseActivity;
import workout.fitness.weightlossapp.screen.main.MainActivity;

public class FinishActivity extends BaseActivity {
    private static final String EXTRA_CATEGORY_ID = "category_id";
    private static final String EXTRA_DAY = "day";
    private static final String EXTRA_WARM_UP = "warm_up";

    @Inject
    DataRepository mRepository;

    private InterstitialAd mInterstitialAd;

    @BindView(R.id.tvMin)
    TextView mTvMinutes;
    @BindView(R.id.tvCalories)
    TextView mTvCalories;
    @BindView(R.id.tvExercises)
    TextView mTvExercises;
    @BindView(R.id.tvDesc)
    TextView mTvDesc;

    private Day mDay;
    private WarmUp mWarmUp;

    /**
     * The scheduler only times the ticks; the view updates are posted through mHandler, which is
     * created on the main thread, because TextViews may only be touched on the UI thread.
     */
    private ScheduledExecutorService mExecutorService = Executors.newSingleThreadScheduledExecutor();
    private ScheduledFuture mSchedule;
    private Handler mHandler = new Handler();
    private Runnable mUpdateProgressTask = this::updateProgress;

    /**
     * Percent of the count-up, raised by 10 per tick, so the totals are shown on the tenth tick.
     */
    private int mProgress = 0;
    private int mMinutes;
    private int mCalories;
    private int mExercises;

    private int mCategoryId;

    public static Intent makeIntent(AppCompatActivity activity, Day day, int courseId, WarmUp warmUp) {
        Intent intent = new Intent(activity, FinishActivity.class);
        intent.putExtra(EXTRA_DAY, day);
        intent.putExtra(EXTRA_CATEGORY_ID, courseId);
        intent.putExtra(EXTRA_WARM_UP, warmUp);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getAppComponent().inject(this);
        setContentView(R.layout.activity_finish);
        mDay = (Day) getIntent().getSerializableExtra(EXTRA_DAY);
        // Falls back to course 1 when the extra is missing.
        mCategoryId = getIntent().getIntExtra(EXTRA_CATEGORY_ID, 1);
        mWarmUp = (WarmUp) getIntent().getSerializableExtra(EXTRA_WARM_UP);
        ButterKnife.bind(this);
        initAds();
        initUI();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mIsSubscribe = mRepository.isSubscribe();
        YandexMetrica.reportEvent("Finish Screen");
    }

    private void initAds() {
        initAdRequest();
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.ad_inter_finish));
        mInterstitialAd.loadAd(mAdRequest);
    }

    private void initUI() {
        mMinutes = mDay.getMinutes();
        mCalories = mDay.getCalories();
        mExercises = mDay.getExercises().length;
        runUpdate();
    }

    private void runUpdate() {
        // Cancels any earlier schedule so only one ticker runs, and skips scheduling once
        // onDestroy has shut the executor down, since a shut-down executor rejects new tasks.
        stopUpdate();
        if (!mExecutorService.isShutdown()) {
            mSchedule = mExecutorService.scheduleAtFixedRate(() -> mHandler.post(mUpdateProgressTask),
                    0L, 200, TimeUnit.MILLISECONDS);
        }
    }

    @SuppressLint("DefaultLocale")
    private void updateProgress() {
        mProgress += 10;
        // Scales each total by the percent and truncates: 25 minutes at progress 30 gives 25 / 100
        // * 30 = 7.5, shown as 7.
        int minutes = (int) (mMinutes / 100d * mProgress);
        int calories = (int) (mCalories / 100d * mProgress);
        int exercises = (int) (mExercises / 100d * mProgress);
        // From 100 the exact totals replace the scaled values, avoiding floating-point truncation
        // such as 29.999... becoming 29; scheduling stops, and ticks already posted keep the totals.
        if (mProgress >= 100) {
            stopUpdate();
            minutes = mMinutes;
            calories = mCalories;
            exercises = mExercises;
        }
        mTvMinutes.setText(String.valueOf(minutes));
        mTvCalories.setText(String.valueOf(calories));
        mTvExercises.setText(String.valueOf(exercises));
    }

    private void stopUpdate() {
        // Passing false lets a tick that is already running finish; it only posts to the handler.
        if (mSchedule != null) mSchedule.cancel(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopUpdate();
        // Ends the executor's thread so it does not outlive the activity.
        mExecutorService.shutdown();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (!mIsSubscribe && mInterstitialAd.isLoaded())
            mInterstitialAd.show();
    }

    private void launchMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        // A warm-up session sends course 0 to MainActivity; otherwise the category id is passed
        // back.
        if (mWarmUp == null) intent.putExtra("course", mCategoryId);
        else intent.putExtra("course", 0);
        // CLEAR_TOP with SINGLE_TOP reuses an existing MainActivity in the task, finishing the
        // activities above it, and delivers this intent to that instance instead of creating a new
        // one.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        if (!mIsSubscribe && mInterstitialAd.isLoaded())
            mInterstitialAd.show();
    }

    @OnClick(R.id.btnSave)
    public void onClick(View view) {
        if (mWarmUp == null) {
            // A course session stores the next day number as the course's last day and records
            // history with the category id and type 1; a warm-up stores no progress and records
            // the warm-up id with type 2. The timestamp is seconds since the epoch, cast to int.
            mRepository.saveLastDay(mCategoryId, mDay.getNumber() + 1);
            mRepository.insertHistory(new History(mDay.getExercises().length, mCalories, mMinutes,
                    (int) (System.currentTimeMillis() / 1000), mCategoryId, mDay.getNumber(), 1));
        } else {
            mRepository.insertHistory(new History(mDay.getExercises().length, mCalories, mMinutes,
                    (int) (System.currentTimeMillis() / 1000), mWarmUp.getId(), mDay.getNumber(), 2));
        }
        launchMainActivity();
    }
}
