/*
 * Shows one day's diet plan. The day number arrives as an intent extra, and the repository
 * supplies that day's meals through a subscription whose emission fills the four meal text views.
 * Injection has to happen before the layout is bound and the repository is queried. The
 * subscription is kept in a composite so it can be cleared when the activity is destroyed.
 */
package workout.fitness.weightlossapp.screen.diet;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.yandex.metrica.YandexMetrica;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

import workout.fitness.weightlossapp.App;
import workout.fitness.weightlossapp.R;
import workout.fitness.weightlossapp.model.diet.Diet;
import workout.fitness.weightlossapp.repository.DataRepository;
import workout.fitness.weightlossapp.screen.base.BaseActivity;

public class DietActivity extends BaseActivity {

    @BindView(R.id.tvTitle)
    TextView mTvTitle;

    @BindView(R.id.tvBreakfast)
    TextView mTvBreakfast;

    @BindView(R.id.tvLunch)
    TextView mTvLunch;

    @BindView(R.id.tvSnake)
    TextView mTvSnake;

    @BindView(R.id.tvDinner)
    TextView mTvDinner;

    @Inject
    DataRepository mRepository;

    private CompositeDisposable mCompositeDisposable;

    public static final String EXTRA_DAY = "day";

    /**
     * Builds the launch intent for this screen; for example, day 5 gives an intent whose EXTRA_DAY
     * extra onCreate reads back as 5.
     */
    public static Intent makeIntent(AppCompatActivity context, int day) {
        Intent intent = new Intent(context, DietActivity.class);
        intent.putExtra(EXTRA_DAY, day);
        return intent;
    }

    @SuppressLint("DefaultLocale")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection fills mRepository, which getDiet uses a few lines below, so this call must
        // come first.
        App.getAppComponent().inject(this);
        setContentView(R.layout.activity_diet);
        ButterKnife.bind(this);
        mCompositeDisposable = new CompositeDisposable();
        // Falls back to day 1 when the extra is absent.
        int day = getIntent().getIntExtra(EXTRA_DAY, 1);
        mTvTitle.setText(String.format("%d %s", day, getString(R.string.diet_day)));
        // initUI runs each time getDiet emits, and the disposable is kept so the subscription can
        // be cleared in onDestroy.
        Disposable subscribe = mRepository.getDiet(day).subscribe(this::initUI);
        mCompositeDisposable.add(subscribe);
    }

    @Override
    protected void onResume() {
        super.onResume();
        YandexMetrica.reportEvent("DietDay Screen");
    }

    private void initUI(Diet diet) {
        mTvBreakfast.setText(diet.getBreakfast());
        mTvLunch.setText(diet.getLunch());
        mTvSnake.setText(diet.getSnack());
        mTvDinner.setText(diet.getDinner());
    }

    @OnClick(R.id.ivBack)
    public void onClick(View v) {
        onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing disposes the diet subscription, so initUI is not called on a destroyed
        // activity.
        mCompositeDisposable.clear();
    }

}
