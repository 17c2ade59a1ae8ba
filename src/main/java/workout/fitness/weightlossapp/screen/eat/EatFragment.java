/*
 * Shows the diet screen: a title, a three-column grid of days taken from the repository, and a
 * settings button. Tapping a day opens DietActivity for that day through the adapter callback, and
 * the settings button opens SettingsActivity. The host context is kept from onAttach to onDetach
 * and is used for the grid's layout manager and for both launches.
 */
package workout.fitness.weightlossapp.screen.eat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.yandex.metrica.YandexMetrica;

import javax.inject.Inject;

import workout.fitness.weightlossapp.App;
import workout.fitness.weightlossapp.R;
import workout.fitness.weightlossapp.repository.DataRepository;
import workout.fitness.weightlossapp.screen.diet.DietActivity;
import workout.fitness.weightlossapp.screen.settings.SettingsActivity;

public class EatFragment extends Fragment implements DayAdapter.OnItemClick {

    @BindView(R.id.tvTitle)
    TextView mTvTitle;

    @BindView(R.id.rvDietDay)
    RecyclerView mRvDietDay;

    @Inject
    DataRepository mRepository;

    private Context mContext;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injecting in onCreate fills mRepository before onCreateView reads the day array from it.
        App.getAppComponent().inject(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_eat, container, false);
        ButterKnife.bind(this, view);
        mTvTitle.setText(R.string.eat);
        DayAdapter dayAdapter = new DayAdapter(this, mRepository.getDayArray());
        mRvDietDay.setAdapter(dayAdapter);
        // The grid has three columns, so nine days fill three rows.
        mRvDietDay.setLayoutManager(new GridLayoutManager(mContext, 3));
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onDetach() {
        // Cleared so the fragment keeps no reference to its host after it detaches.
        mContext = null;
        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();
        YandexMetrica.reportEvent("Diet Screen");
    }

    @Override
    public void onItemClick(int item) {
        // The cast requires the host to be an AppCompatActivity. item is the day number taken from
        // the tapped cell's tag.
        startActivity(DietActivity.makeIntent((AppCompatActivity) mContext, item));
    }

    @OnClick(R.id.ivSettings)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivSettings:
                startActivity(new Intent(mContext, SettingsActivity.class));
        }
    }
}
