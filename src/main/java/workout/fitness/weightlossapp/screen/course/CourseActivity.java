/*
 * Shows one 28-day course: a header with title, image and progress taken from the Course passed in
 * the intent, then four week blocks built in code inside mLlContent, each with seven day tiles and
 * a rest tile. Tiles whose zero-based tag is below the course's last day are coloured as reached
 * and can be opened. A tile click or the next button asks DataRepository for that day on the io
 * scheduler and opens ExercisesActivity with the result on the main thread. Each resume rechecks
 * the subscription and may offer WatchVideoDialog for a premium course, and pending day requests
 * are cleared when the screen is destroyed.
 */
package workout.fitness.weightlossapp.screen.course;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.yandex.metrica.YandexMetrica;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import workout.fitness.weightlossapp.App;
import workout.fitness.weightlossapp.R;
import workout.fitness.weightlossapp.model.Course;
import workout.fitness.weightlossapp.repository.DataRepository;
import workout.fitness.weightlossapp.screen.base.BaseActivity;
import workout.fitness.weightlossapp.screen.exercises.ExercisesActivity;
import workout.fitness.weightlossapp.screen.watch_video.WatchVideoDialog;

public class CourseActivity extends BaseActivity implements View.OnClickListener,
        WatchVideoDialog.OnDialogListener {
    /**
     * Intent key for the Course: makeIntent writes it and onCreate reads it back as a
     * Serializable.
     */
    public static final String EXTRA_CATEGORY = "category";

    @Inject
    DataRepository mRepository;

    @BindView(R.id.tvTitle)
    TextView mTvTitle;

    @BindView(R.id.ivClose)
    ImageView mIvClose;

    @BindView(R.id.ivHead)
    ImageView mIvHead;

    @BindView(R.id.tvProgress)
    TextView mTvProgress;

    @BindView(R.id.progress)
    ProgressBar mProgressBar;

    @BindView(R.id.tvPercent)
    TextView mTvPercent;

    @BindView(R.id.llContent)
    LinearLayout mLlContent;

    /**
     * Holds the getDay subscriptions from onClick and nextClick so that onDestroy can cancel any
     * that are still pending.
     */
    private CompositeDisposable mCompositeDisposable;

    /**
     * Read from the intent in onCreate before initUI. initUI, onResume and both click handlers all
     * depend on it.
     */
    private Course mCourse;

    public static Intent makeIntent(AppCompatActivity appCompatActivity, Course category) {
        Intent intent = new Intent(appCompatActivity, CourseActivity.class);
        intent.putExtra(EXTRA_CATEGORY, category);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        App.getAppComponent().inject(this);

        setContentView(R.layout.activity_course);

        mCompositeDisposable = new CompositeDisposable();

        mCourse = (Course) getIntent().getSerializableExtra(EXTRA_CATEGORY);

        // Binding must come before the close listener and initUI, because the @BindView fields are
        // null until this call.
        ButterKnife.bind(this);

        mIvClose.setOnClickListener(view -> onBackPressed());

        initUI();
    }

    /**
     * Runs on every return to the screen, so the subscription flag is refreshed each time. The tag
     * lookup stops a second dialog from being stacked when one is already showing.
     */
    @Override
    protected void onResume() {
        super.onResume();

        //Проверка на наличие подписки
        mIsSubscribe = mRepository.isSubscribe();
        //Проверка покупок
        if (mCourse.isPremium()
                && !mIsSubscribe
                && !mRepository.isHasPremiumWorkout()
                && getSupportFragmentManager().findFragmentByTag(WatchVideoDialog.TAG) == null) {
            //Показ диалога просмотра видео для премиум-курса
            new WatchVideoDialog().show(getSupportFragmentManager(), WatchVideoDialog.TAG);
        }

        //Отправка метрки
        YandexMetrica.reportEvent("Course Screen");
    }

    private void initUI() {
        //Заполнение данными
        mTvTitle.setText(mCourse.getTitleResId());
        mIvHead.setImageResource(mCourse.getDrawableResId());
        // The number of completed days is lastDay - 1. With lastDay 8 the text reads 7/28, the bar
        // shows 7 of 28, and percent is 7 * 100 / 28 = 25 because integer division rounds down.
        mTvProgress.setText(String.format("%d/%d %s", mCourse.getLastDay() - 1,
                28, getString(R.string.day_days)));
        mProgressBar.setMax(28);
        mProgressBar.setProgress(mCourse.getLastDay() - 1);
        int percent = (mCourse.getLastDay() - 1) * 100 / 28;
        mTvPercent.setText(String.format("%s %d%%", getString(R.string.day_progress), percent));

        // With attachToRoot true, inflate returns the parent rather than the new layout. Every
        // findViewById below therefore searches the whole container or row, and it matches a view
        // that still carries the layout id.
        LayoutInflater layoutInflater = getLayoutInflater();

        //Формируем 4 недели
        for (int i = 0; i < 4; i++) {
            //Добавляем макет недели
            View weekView = layoutInflater.inflate(R.layout.item_week, mLlContent, true);

            //Находим строки таблицы по id
            TableRow trWeekOne = weekView.findViewById(R.id.trFirst);
            TableRow trWeekTwo = weekView.findViewById(R.id.trSecond);

            TextView tvWeek = weekView.findViewById(R.id.tvWeek);

            tvWeek.setText(String.format("%s %d", getString(R.string.day_week), i + 1));

            //Задаем id
            weekView.setId(i * 1000);
            // The views just found get new ids, so the next week's lookups cannot match this
            // week's views again.
            tvWeek.setId(i * 2000);
            trWeekOne.setId(i * 3000);
            trWeekTwo.setId(i * 4000);

            //В каждой неделе 7 дней, которые сами будут находиться в таблице
            for (int j = 0; j < 7; j++) {
                // Days j = 0 to 3 fill the first table row and days 4 to 6 fill the second. After
                // this loop the second row also receives the rest tile.
                View dayView;
                //Первые 4 дня в первой строке, остальные во второй
                if (j < 4) {
                    dayView = layoutInflater.inflate(R.layout.item_day, trWeekOne, true);
                } else {
                    dayView = layoutInflater.inflate(R.layout.item_day, trWeekTwo, true);
                }

                // Like the week views, llDay is searched for within the whole row. It is renamed
                // below so that the next tile's lookup reaches the newly added tile.
                LinearLayout llDay = dayView.findViewById(R.id.llDay);

                // Zero-based day index across the course, running from 0 to 27. For example, week
                // i = 1 and day j = 2 give tag 9, which is the tenth day.
                int tag = i * 7 + j;

                //Пройденные дни оформляем другим цветом
                if (tag < mCourse.getLastDay()) {
                    llDay.setBackgroundResource(R.drawable.bg_blue_with_radius);
                } else {
                    llDay.setBackgroundResource(R.drawable.bg_blue_light2_with_radius);
                }

                TextView tvDay = dayView.findViewById(R.id.tvDay);
                tvDay.setText(String.valueOf(j + 1));

                //Задаем id
                llDay.setId(i * j * 5000);
                tvDay.setId(i * j * 6000);

                //Установка обработчика клика
                llDay.setOnClickListener(this);
                // onClick reads this tag back to know which day was tapped.
                llDay.setTag(tag);
            }

            //Во вторую строку добавляем день отдыха
            layoutInflater.inflate(R.layout.item_rest, trWeekTwo, true);
        }
    }

    /**
     * The tag is zero-based, so tile 9 requests day 10. Only tiles below getLastDay open: with
     * lastDay 8, tiles 0 to 7 (days 1 to 8) start ExercisesActivity and the others show a toast.
     */
    @Override
    public void onClick(View view) {
        int day = (int) view.getTag();
        //day - день, который пользователь выбрал кликом
        if (day < mCourse.getLastDay()) {
            //Открыть можно только уже доступные дни

            Disposable disposable = mRepository.getDay(mCourse.getId(), day + 1)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(day1 -> startActivity(ExercisesActivity.makeIntent(CourseActivity.this,
                            day1, mCourse, null)));

            // Stored so that onDestroy can cancel the request if the screen goes away before the
            // day arrives.
            mCompositeDisposable.add(disposable);
        } else {
            showToast();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // clear disposes the pending requests, so no late result starts ExercisesActivity after
        // the screen is destroyed.
        mCompositeDisposable.clear();
    }

    /**
     * Opens the current day directly. getLastDay is already one-based, which matches tag lastDay -
     * 1 in onClick: with lastDay 8 this opens day 8.
     */
    @OnClick(R.id.btnNext)
    public void nextClick() {
        Disposable disposable = mRepository.getDay(mCourse.getId(), mCourse.getLastDay())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(day1 -> startActivity(ExercisesActivity.makeIntent(CourseActivity.this,
                        day1, mCourse, null)));

        mCompositeDisposable.add(disposable);
    }

    private void showToast() {
        // Shown when the user taps a tile that has not been reached yet.
        Toast.makeText(this, R.string.day_finish_previous, Toast.LENGTH_SHORT).show();
    }
}
