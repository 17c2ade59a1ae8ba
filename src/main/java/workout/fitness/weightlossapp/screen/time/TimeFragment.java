/*
 * Shows an hour, minute and AM/PM picker whose values live in three fields and are written to text
 * views after each change. Single taps reach onClick through the view binding, and holding an
 * arrow repeats through ContinuousLongClickListener into onLongClick. Both paths end in
 * onCommonClick, which changes one value and redraws only that text. The AM/PM arrows get taps
 * only, no repeat. The views must be bound in onCreateView before any update method runs.
 */
package workout.fitness.weightlossapp.screen.time;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import workout.fitness.weightlossapp.R;
import workout.fitness.weightlossapp.screen.utils.ContinuousLongClickListener;

public class TimeFragment extends Fragment {
    /**
     * Starts at 10:00 AM; the hour field itself runs 0 to 23 and is not tied to mAmPm.
     */
    private int mHour = 10;
    private int mMinute = 0;
    private String mAmPm = "AM";

    @BindView(R.id.tvHour)
    TextView mTvHour;
    @BindView(R.id.tvMinute)
    TextView mTvMinute;
    @BindView(R.id.tvAmPm)
    TextView mTvAmPm;
    @BindView(R.id.ivMinuteUp)
    ImageView mIvMinuteUp;
    @BindView(R.id.ivMinuteDown)
    ImageView mIvMinuteDown;
    @BindView(R.id.ivHourUp)
    ImageView mIvHourUp;
    @BindView(R.id.ivHourDown)
    ImageView mIvHourDown;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_time, container, false);
        ButterKnife.bind(this, view);

        // Set up after binding so the arrow fields are non-null; each listener repeats
        // onCommonClick while its arrow is held.
        new ContinuousLongClickListener(mIvMinuteUp, v -> onLongClick(mIvMinuteUp));
        new ContinuousLongClickListener(mIvMinuteDown, v -> onLongClick(mIvMinuteDown));
        new ContinuousLongClickListener(mIvHourUp, v -> onLongClick(mIvHourUp));
        new ContinuousLongClickListener(mIvHourDown, v -> onLongClick(mIvHourDown));

        updateHour();
        updateMinute();
        mTvAmPm.setText(mAmPm);

        return view;
    }

    public void onCommonClick(View v) {
        switch (v.getId()) {
            case R.id.ivAmPmUp:
            case R.id.ivAmPmDown:
                updateAmPm();
                break;
            case R.id.ivHourUp:
                mHour++;
                // Wraps instead of clamping: 23 up gives 0, and at the down arrow 0 gives 23.
                if (mHour > 23) mHour = 0;
                updateHour();
                break;
            case R.id.ivHourDown:
                mHour--;
                if (mHour < 0) mHour = 23;
                updateHour();
                break;
            case R.id.ivMinuteUp:
                mMinute++;
                // 59 up wraps to 0 and the hour is left unchanged, with no carry.
                if (mMinute > 59) mMinute = 0;
                updateMinute();
                break;
            case R.id.ivMinuteDown:
                mMinute--;
                if (mMinute < 0) mMinute = 59;
                updateMinute();
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.ivMinuteUp, R.id.ivMinuteDown, R.id.ivHourUp, R.id.ivHourDown,
            R.id.ivAmPmUp, R.id.ivAmPmDown})
    public void onClick(View v) {
        onCommonClick(v);
    }

    public boolean onLongClick(View v) {
        onCommonClick(v);
        // The repeating listener ignores this return value, so false has no effect on the repeat.
        return false;
    }

    private void updateAmPm() {
        if (mAmPm.equals("AM"))
            mAmPm = "PM";
        else
            mAmPm = "AM";
        mTvAmPm.setText(mAmPm);
    }

    private void updateHour() {
        // Pads to two digits, e.g. 7 becomes "07" and 12 stays "12".
        String hour = mHour < 10 ? "0" + mHour : String.valueOf(mHour);
        mTvHour.setText(hour);
    }

    private void updateMinute() {
        String minute = mMinute < 10 ? "0" + mMinute : String.valueOf(mMinute);
        mTvMinute.setText(minute);
    }
}
