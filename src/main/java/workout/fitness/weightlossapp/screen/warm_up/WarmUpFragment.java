/*
 * Fragment screen that lists the warm-up routines from the injected DataRepository and opens the
 * exercise screen for the one tapped. onCreate injects the repository, which onCreateView then
 * needs to build the WarmUpAdapter. The Context saved in onAttach is used for the layout manager
 * and the intents, and is cleared in onDetach. For a user without a subscription, tapping a
 * premium entry also opens the subscription screen, but only when Utils.checkConnect reports a
 * connection; otherwise a toast asks the user to check the internet.
 */
package workout.fitness.weightlossapp.screen.warm_up;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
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

import javax.inject.Inject;

import workout.fitness.weightlossapp.App;
import workout.fitness.weightlossapp.R;
import workout.fitness.weightlossapp.model.Day;
import workout.fitness.weightlossapp.model.WarmUp;
import workout.fitness.weightlossapp.repository.DataRepository;
import workout.fitness.weightlossapp.screen.exercises.ExercisesActivity;
import workout.fitness.weightlossapp.screen.settings.SettingsActivity;
import workout.fitness.weightlossapp.screen.subscribe.SubscribeActivity;
import workout.fitness.weightlossapp.screen.utils.Utils;

public class WarmUpFragment extends Fragment implements WarmUpAdapter.OnItemClick {

    private Context mContext;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.rvCourse)
    RecyclerView mRvDietDay;
    @Inject
    DataRepository mRepository;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to happen here, before onCreateView reads mRepository.
        App.getAppComponent().inject(this);
    }

    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_warm_up, container, false);
        ButterKnife.bind(this, view);
        mTvTitle.setText(R.string.warm_up);
        // The fragment itself receives item taps through onItemClick.
        WarmUpAdapter warmUpAdapter = new WarmUpAdapter(this, mRepository.getWarmUp());
        mRvDietDay.setAdapter(warmUpAdapter);
        // mContext is already set here because onAttach runs before onCreateView.
        mRvDietDay.setLayoutManager(new LinearLayoutManager(mContext));
        return view;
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

    @OnClick(R.id.ivSettings)
    public void onClick(@NonNull View view) {
        if (view.getId() == R.id.ivSettings) {
            startActivity(new Intent(mContext, SettingsActivity.class));
        }
    }

    @Override
    public void onItemClick(@NonNull WarmUp warmUp) {
        // The Day is looked up before the premium check because both branches that navigate pass
        // it to ExercisesActivity.
        Day day = mRepository.getWarmUpDay(warmUp);
        // Example: a subscribed user who taps a premium entry fails the first test and goes
        // straight to the else branch, which only opens the exercise screen.
        if (!mRepository.isSubscribe() && warmUp.isPremium()) {
            if (Utils.checkConnect(mContext) && !mRepository.isSubscribe()) {
                // The two activities are started back to back with the subscription screen last.
                // The casts require the host to be an AppCompatActivity.
                startActivity(ExercisesActivity.makeIntent((AppCompatActivity) mContext, day, null, warmUp));
                startActivity(SubscribeActivity.makeIntent((AppCompatActivity) mContext, false));
            } else {
                Toast.makeText(mContext, R.string.subscribe_check_internet, Toast.LENGTH_LONG).show();
            }
        } else {
            startActivity(ExercisesActivity.makeIntent((AppCompatActivity) mContext, day, null, warmUp));
        }
    }
}
