/*
 * Profile screen: shows the stored weight, target weight, height and birthday. A tap on a row
 * opens ParameterDialog or BirthdayDialog; both call onSaveValue after saving, which shows the
 * stored values again.
 */
package workout.fitness.weightlossapp.screen.profile;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import javax.inject.Inject;

import workout.fitness.weightlossapp.App;
import workout.fitness.weightlossapp.R;
import workout.fitness.weightlossapp.repository.DataRepository;
import workout.fitness.weightlossapp.screen.base.BaseActivity;
import workout.fitness.weightlossapp.screen.birthday.BirthdayDialog;
import workout.fitness.weightlossapp.screen.parameter.ParameterDialog;

public class ProfileActivity extends BaseActivity implements ParameterDialog.OnDialogListener,
        BirthdayDialog.OnDialogListener {

    /**
     * Filled by App.getAppComponent().inject in onCreate; null before that call.
     */
    @Inject
    DataRepository mRepository;

    @BindView(R.id.tvWeight)
    TextView mTvWeight;
    @BindView(R.id.tvTargetWeight)
    TextView mTvTargetWeight;
    @BindView(R.id.tvHeight)
    TextView mTvHeight;
    @BindView(R.id.tvBirthday)
    TextView mTvBirthday;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        // Injection must come before showValues below, which reads mRepository; ButterKnife.bind
        // must follow setContentView, since it finds the views in the layout just set.
        App.getAppComponent().inject(this);

        ButterKnife.bind(this);
        showValues();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // mIsSubscribe comes from BaseActivity and is re-read on every resume, not only in
        // onCreate, so returning to this screen picks up the repository's current value.
        mIsSubscribe = mRepository.isSubscribe();
    }

    /**
     * Shows the values as the repository stores them, e.g. "60.0 Kg", "165 sm" and "1-1-1991".
     */
    private void showValues() {
        mTvWeight.setText(mRepository.getWeight());
        mTvTargetWeight.setText(mRepository.getTargetWeight());
        mTvHeight.setText(mRepository.getHeight());
        mTvBirthday.setText(mRepository.getBirthday());
    }

    /**
     * One handler for the back arrow and the four rows, told apart by view id; an id outside these
     * five does nothing.
     */
    @OnClick({R.id.ivBack, R.id.llWeight, R.id.llTargetWeight, R.id.llHeight, R.id.llBirthday})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                onBackPressed();
                break;
            case R.id.llWeight:
                // The constant tells ParameterDialog which value to edit; all three rows use the
                // same TAG, so the fragment manager sees each dialog under one tag.
                ParameterDialog.newInstance(ParameterDialog.WEIGHT)
                        .show(getSupportFragmentManager(), ParameterDialog.TAG);
                break;
            case R.id.llTargetWeight:
                ParameterDialog.newInstance(ParameterDialog.TARGET_WEIGHT)
                        .show(getSupportFragmentManager(), ParameterDialog.TAG);
                break;
            case R.id.llHeight:
                ParameterDialog.newInstance(ParameterDialog.HEIGHT)
                        .show(getSupportFragmentManager(), ParameterDialog.TAG);
                break;
            case R.id.llBirthday:
                // Shown without newInstance or an argument, unlike the three parameter rows.
                new BirthdayDialog().show(getSupportFragmentManager(), BirthdayDialog.TAG);
                break;
        }
    }

    @Override
    public void onSaveValue() {
        // Re-reads all four values, not only the one just saved.
        showValues();
    }
}
