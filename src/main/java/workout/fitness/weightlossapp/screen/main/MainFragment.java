/*
 * Shows the course list on the workout tab and routes taps to course, calendar, settings or
 * subscription screens. onAttach stores the context and onCreateView binds views and builds the
 * adapter. update, first called from onActivityCreated, subscribes to the repository's course and
 * statistics streams, which both feed the adapter. Subscriptions collect in a CompositeDisposable
 * that is cleared in onDestroy. MainActivity also calls update when an intent carries a course
 * extra.
 */
package workout.fitness.weightlossapp.screen.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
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
import workout.fitness.weightlossapp.model.CourseWithLastDay;
import workout.fitness.weightlossapp.repository.DataRepository;
import workout.fitness.weightlossapp.screen.calendar.CalendarActivity;
import workout.fitness.weightlossapp.screen.course.CourseActivity;
import workout.fitness.weightlossapp.screen.inst.InstDialog;
import workout.fitness.weightlossapp.screen.settings.SettingsActivity;
import workout.fitness.weightlossapp.screen.subscribe.SubscribeActivity;
import workout.fitness.weightlossapp.screen.utils.Utils;

public class MainFragment extends Fragment implements CourseWithDayAdapter.OnItemClick {

    private static final String TAG = "MainFragment";

    @Inject
    DataRepository mRepository;

    @BindView(R.id.rvCourse)
    RecyclerView mRvCourse;

    /**
     * Created in onCreateView, so it stays null until the view exists. update depends on it.
     */
    private CourseWithDayAdapter mAdapter;
    /**
     * Set in onAttach and cleared in onDetach. It is used as the Context and cast to
     * AppCompatActivity for intents, so the host must be an AppCompatActivity.
     */
    private Context mContext;
    private CompositeDisposable mCompositeDisposable;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        App.getAppComponent().inject(this);

        // The container is created once per fragment instance and gathers the subscriptions from
        // every update call.
        mCompositeDisposable = new CompositeDisposable();

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        // Set up views
        View v = inflater.inflate(R.layout.fragment_main, container, false);
        ButterKnife.bind(this, v);
        mAdapter = new CourseWithDayAdapter(this);
        mRvCourse.setAdapter(mAdapter);
        // mContext is already set here because onAttach runs before onCreateView.
        mRvCourse.setLayoutManager(new LinearLayoutManager(mContext));

        return v;

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Loading starts here rather than in onCreate because the adapter is created only in
        // onCreateView.
        update();
    }

    @Override
    public void onResume() {
        super.onResume();
        YandexMetrica.reportEvent("Main Screen");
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
        // clear disposes every subscription gathered by update. The container stays usable, so
        // later additions are not disposed at once.
        mCompositeDisposable.clear();
    }

    public void update() {

        // The course list and the statistics arrive separately, and each goes to its own
        // dataSetChanched overload. An error from the course stream is logged, and the list stays
        // as it was.
        Disposable allDisposable = mRepository.getCourseWithLastDayArray()
                .subscribe(
                        list -> mAdapter.dataSetChanched(list),
                        throwable -> Log.e(TAG, "error load courses", throwable));
        Disposable statDisposable = mRepository.getStatistics()
                .subscribe(
                        statistics -> {
                            mAdapter.dataSetChanched(statistics);
                        });

        mCompositeDisposable.add(allDisposable);
        mCompositeDisposable.add(statDisposable);

    }


    @OnClick({R.id.ivSettings, R.id.ivInst})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivSettings:
                startActivity(new Intent(mContext, SettingsActivity.class));
                break;
            case R.id.ivInst:
                InstDialog dialog = new InstDialog();
                dialog.show(getChildFragmentManager(), InstDialog.TAG);
                break;
        }
    }

    @Override
    public void onItemClick(CourseWithLastDay cwd) {
        // The check passes only for a premium course and a user without a subscription. Free
        // courses, and any course for a subscriber, open directly in the else branch.
        if (!mRepository.isSubscribe() && cwd.getCourse().isPremium()) {
            if (Utils.checkConnect(mContext) && !mRepository.isSubscribe()) {
                // The course screen is started first and the subscription screen second, so the
                // subscription screen sits on top. Without a connection, only the toast appears.
                startActivity(CourseActivity.makeIntent((AppCompatActivity) mContext, cwd.getCourse()));
                startActivity(SubscribeActivity.makeIntent((AppCompatActivity) mContext, false));
            } else {
                Toast.makeText(mContext, R.string.subscribe_check_internet, Toast.LENGTH_LONG).show();
            }
        } else {
            startActivity(CourseActivity.makeIntent((AppCompatActivity) mContext, cwd.getCourse()));
        }

    }

    @Override
    public void onCalendarClick() {
        startActivity(new Intent(mContext, CalendarActivity.class));
    }
}
