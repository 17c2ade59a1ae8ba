/*
 * Shows the workout history screen: a RecyclerView with a HistoryAdapter is filled from the
 * repository's history stream. The subscription is held in a CompositeDisposable created in
 * onCreate and cleared in onDestroy. onResume refreshes the inherited subscription flag from the
 * repository and reports a screen event through YandexMetrica.
 */
package workout.fitness.weightlossapp.screen.calendar;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.yandex.metrica.YandexMetrica;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

import workout.fitness.weightlossapp.App;
import workout.fitness.weightlossapp.R;
import workout.fitness.weightlossapp.repository.DataRepository;
import workout.fitness.weightlossapp.screen.base.BaseActivity;

public class CalendarActivity extends BaseActivity {

    @BindView(R.id.rvHistory) RecyclerView mRvHistory;
    @BindView(R.id.tvTitle) TextView mTvTitle;

    @Inject DataRepository mRepository;

    private CompositeDisposable mCompositeDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calendar);
        App.getAppComponent().inject(this);

        mCompositeDisposable = new CompositeDisposable();

        // ButterKnife binds against the window's views, so it comes after setContentView; the
        // injector call above must also come before the repository use below.
        ButterKnife.bind(this);

        mRvHistory.setLayoutManager(new LinearLayoutManager(this));
        HistoryAdapter adapter = new HistoryAdapter();
        mRvHistory.setAdapter(adapter);

        mTvTitle.setText(R.string.calendar_history);

        // Each emitted list replaces the adapter's contents and redraws the history.
        Disposable disposable = mRepository
                .getHistoryList()
                .subscribe(adapter::dataSetChanged);

        mCompositeDisposable.add(disposable);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mIsSubscribe = mRepository.isSubscribe();
        YandexMetrica.reportEvent("History Screen");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing disposes the history subscription, so emissions stop reaching the adapter once
        // the activity is destroyed.
        mCompositeDisposable.clear();
    }

    @OnClick(R.id.ivBack)
    public void onClick() {
        onBackPressed();
    }
}
