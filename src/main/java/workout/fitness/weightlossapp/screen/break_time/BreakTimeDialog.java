/*
 * Lets the user pick a break length in seconds. The value is read from DataRepository when the
 * view is built, stepped up or down by taps or long presses on the two arrows, and written back
 * only when Save is pressed. mSec holds the edited value between these calls, so Cancel or any
 * other dismissal discards it.
 */
package workout.fitness.weightlossapp.screen.break_time;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import javax.inject.Inject;

import workout.fitness.weightlossapp.App;
import workout.fitness.weightlossapp.R;
import workout.fitness.weightlossapp.repository.DataRepository;
import workout.fitness.weightlossapp.screen.utils.ContinuousLongClickListener;

public class BreakTimeDialog extends DialogFragment {

    public static final String TAG = "BreakTimeDialog";

    @BindView(R.id.tvSec) TextView mTvSec;
    @BindView(R.id.ivSecUp) ImageView mIvSecUp;
    @BindView(R.id.ivSecDown) ImageView mIvSecDown;

    @Inject DataRepository mRepository;

    private int mSec;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must happen here, before onCreateView reads mRepository; otherwise that read
        // would hit a null field.
        App.getAppComponent().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_break, null);
        // Binding fills mTvSec and the arrow fields and attaches the click handlers, so it has to
        // come before the setText and listener setup below.
        ButterKnife.bind(this, view);

        mSec = mRepository.getBreak();
        mTvSec.setText(String.valueOf(mSec));

        // Long presses on either arrow go to the same step logic as taps;
        // ContinuousLongClickListener decides what counts as a continuous press.
        new ContinuousLongClickListener(mIvSecUp, view1 -> onChangeLongClick(view1));
        new ContinuousLongClickListener(mIvSecDown, view1 -> onChangeLongClick(view1));

        return view;
    }


    @OnClick({R.id.ivSecUp, R.id.ivSecDown})
    public void onChangeClick(View view) {
        onCommonClick(view);
    }

    public boolean onChangeLongClick(View view) {
        onCommonClick(view);
        return false;
    }

    // Break length cycles within 10..30 seconds
    public void onCommonClick(View view) {
        switch (view.getId()) {
            case R.id.ivSecUp:
                // Wrapping only checks the boundary being crossed. 30 goes up to 31, which becomes
                // 10. A stored value outside 10..30, such as 5, steps up to 6 unchanged, or steps
                // down to 30.
                mSec = ++mSec > 30 ? 10 : mSec;
                mTvSec.setText(String.valueOf(mSec));
                break;
            case R.id.ivSecDown:
                mSec = --mSec < 10 ? 30 : mSec;
                mTvSec.setText(String.valueOf(mSec));
                break;
        }
    }

    @OnClick({R.id.btnSave, R.id.btnCancel})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnSave:
                // Only Save persists mSec; Cancel closes without writing.
                mRepository.setBreak(mSec);
                dismiss();
                break;
            case R.id.btnCancel:
                dismiss();
                break;
        }
    }
}
