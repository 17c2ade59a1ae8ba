/*
 * Shows workout totals and a seven-day strip built from the repository's statistics. onCreate
 * injects the repository and makes the disposable container. onCreateView binds the views and
 * packs the day-number and weekday labels into two parallel seven-slot arrays. onActivityCreated
 * subscribes to getStatistics, and initUI then fills the totals and styles each day by whether it
 * had training. The Context kept between onAttach and onDetach supplies colors and starts the
 * settings and history screens on click.
 */
package workout.fitness.weightlossapp.screen.statistics;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.yandex.metrica.YandexMetrica;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

import workout.fitness.weightlossapp.App;
import workout.fitness.weightlossapp.R;
import workout.fitness.weightlossapp.model.DayMonth;
import workout.fitness.weightlossapp.model.Statistics;
import workout.fitness.weightlossapp.repository.DataRepository;
import workout.fitness.weightlossapp.screen.calendar.CalendarActivity;
import workout.fitness.weightlossapp.screen.settings.SettingsActivity;
import workout.fitness.weightlossapp.screen.utils.DateUtils;

public class StatisticsFragment extends Fragment {

    @BindView(R.id.tvExercises)
    TextView mTvExercises;
    @BindView(R.id.tvCalories)
    TextView mTvCalories;
    @BindView(R.id.tvMinutes)
    TextView mTvMinutes;
    @BindView(R.id.tvDay1)
    TextView mTvDay1;
    @BindView(R.id.tvDay2)
    TextView mTvDay2;
    @BindView(R.id.tvDay3)
    TextView mTvDay3;
    @BindView(R.id.tvDay4)
    TextView mTvDay4;
    @BindView(R.id.tvDay5)
    TextView mTvDay5;
    @BindView(R.id.tvDay6)
    TextView mTvDay6;
    @BindView(R.id.tvDay7)
    TextView mTvDay7;
    @BindView(R.id.tvDayWeek1)
    TextView mTvDayWeek1;
    @BindView(R.id.tvDayWeek2)
    TextView mTvDayWeek2;
    @BindView(R.id.tvDayWeek3)
    TextView mTvDayWeek3;
    @BindView(R.id.tvDayWeek4)
    TextView mTvDayWeek4;
    @BindView(R.id.tvDayWeek5)
    TextView mTvDayWeek5;
    @BindView(R.id.tvDayWeek6)
    TextView mTvDayWeek6;
    @BindView(R.id.tvDayWeek7)
    TextView mTvDayWeek7;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;

    @Inject
    DataRepository mRepository;

    /**
     * Slot i pairs with mTextViewDaysWeek[i] and with statistics.getDays()[i]; both arrays are
     * filled in onCreateView.
     */
    private TextView[] mTextViewDays;
    private TextView[] mTextViewDaysWeek;

    /**
     * Created in onCreate, before onActivityCreated adds to it, and cleared in onDestroy.
     */
    private CompositeDisposable mCompositeDisposable;
    /**
     * Set in onAttach and nulled in onDetach; initUI and onClick read it for colors and intents.
     */
    private Context mContext;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injecting here means mRepository is set before onActivityCreated subscribes.
        App.getAppComponent().inject(this);
        mCompositeDisposable = new CompositeDisposable();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_statistics, container, false);
        // Binding must come before the arrays below are filled, or they would hold nulls.
        ButterKnife.bind(this, view);

        mTvTitle.setText(R.string.statistics_report);

        // Its fixed length of seven sets the loop bound in initUI.
        mTextViewDays = new TextView[7];
        mTextViewDays[0] = mTvDay1;
        mTextViewDays[1] = mTvDay2;
        mTextViewDays[2] = mTvDay3;
        mTextViewDays[3] = mTvDay4;
        mTextViewDays[4] = mTvDay5;
        mTextViewDays[5] = mTvDay6;
        mTextViewDays[6] = mTvDay7;

        mTextViewDaysWeek = new TextView[7];
        mTextViewDaysWeek[0] = mTvDayWeek1;
        mTextViewDaysWeek[1] = mTvDayWeek2;
        mTextViewDaysWeek[2] = mTvDayWeek3;
        mTextViewDaysWeek[3] = mTvDayWeek4;
        mTextViewDaysWeek[4] = mTvDayWeek5;
        mTextViewDaysWeek[5] = mTvDayWeek6;
        mTextViewDaysWeek[6] = mTvDayWeek7;

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        YandexMetrica.reportEvent("Statistics Screen");
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Subscribes after onCreateView, because initUI writes into the bound views and arrays;
        // the Disposable is kept so onDestroy can stop it.
        Disposable disposable = mRepository.getStatistics()
                .subscribe(statistics -> initUI(statistics));
        mCompositeDisposable.add(disposable);
    }

    private void initUI(Statistics statistics) {
        mTvExercises.setText(String.valueOf(statistics.getExercises()));
        mTvCalories.setText(String.valueOf(statistics.getCalories()));
        mTvMinutes.setText(String.valueOf(statistics.getMinutes()));

        // The bound is the view count (7), so getDays() must hold at least seven entries; a
        // shorter array throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < mTextViewDays.length; i++) {
            DayMonth model = statistics.getDays()[i];
            mTextViewDays[i].setText(String.valueOf(model.getNumber()));
            mTextViewDaysWeek[i].setText(DateUtils.getDayOfWeek(model.getDayOfWeek()));
            // Example: a training day gets white text on blue_circle, and any other day gets
            // pinkBlue text inside circle_with_border.
            if (model.isTraining()) {
                mTextViewDays[i].setTextColor(ContextCompat.getColor(mContext, R.color.white));
                mTextViewDays[i].setBackgroundResource(R.drawable.blue_circle);
            } else {
                mTextViewDays[i].setTextColor(ContextCompat.getColor(mContext, R.color.pinkBlue));
                mTextViewDays[i].setBackgroundResource(R.drawable.circle_with_border);
            }
        }
    }

    @OnClick({R.id.ivSettings, R.id.llHistory})
    public void onClick(View view) {
        // Both ids are wired to this method by the view binding; any other id falls through and
        // does nothing.
        switch (view.getId()) {
            case R.id.ivSettings:
                startActivity(new Intent(mContext, SettingsActivity.class));
                break;
            case R.id.llHistory:
                startActivity(new Intent(mContext, CalendarActivity.class));
                break;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onDetach() {
        mContext = null;
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // clear() disposes the subscription so no later emission reaches initUI, while leaving the
        // container reusable.
        mCompositeDisposable.clear();
    }
}
