/*
 * A dialog fragment for picking a birth date with up/down arrows for day, month and year, loaded
 * from and saved to DataRepository as a "day-month-year" string. Taps (ButterKnife @OnClick) and
 * long presses (ContinuousLongClickListener) both go through onCommonClick. That method wraps each
 * field at its bounds and calls updateLastDay after a month or year change, so the day fits the
 * month. Save writes the string and notifies the host, which onAttach requires to implement
 * OnDialogListener.
 */
package workout.fitness.weightlossapp.screen.birthday;

import android.content.Context;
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

import java.util.Calendar;

import javax.inject.Inject;

import workout.fitness.weightlossapp.App;
import workout.fitness.weightlossapp.R;
import workout.fitness.weightlossapp.repository.DataRepository;
import workout.fitness.weightlossapp.screen.utils.ContinuousLongClickListener;

public class BirthdayDialog extends DialogFragment {

    public static final String TAG = "BirthdayDialog";

    private Context mContext;
    private Calendar mCalendar;
    private OnDialogListener mListener;

    @Inject
    DataRepository mRepository;

    @BindView(R.id.tvDay)
    TextView mTvDay;
    @BindView(R.id.tvMonth)
    TextView mTvMonth;
    @BindView(R.id.tvYear)
    TextView mTvYear;
    @BindView(R.id.ivDayUp)
    ImageView mIvDayUp;
    @BindView(R.id.ivDayDown)
    ImageView mIvDayDown;
    @BindView(R.id.ivMonthUp)
    ImageView mIvMonthUp;
    @BindView(R.id.ivMonthDown)
    ImageView mIvMonthDown;
    @BindView(R.id.ivYearUp)
    ImageView mIvYearUp;
    @BindView(R.id.ivYearDown)
    ImageView mIvYearDown;

    /**
     * Years run from this fixed start up to mEndYear, which onCreate sets to the current year.
     */
    private int mStartYear = 1950;
    private int mEndYear = 1950;
    private int mStartDay = 1;
    /**
     * Recomputed by updateLastDay for the selected month and year, so the 31 here is replaced
     * before any arrow is used.
     */
    private int mEndDay = 31;
    private int mStartMonth = 1;
    private int mEndMonth = 12;
    /**
     * The current selection; the month is 1-based here, unlike Calendar's 0-based MONTH.
     */
    private int mDay = 0;
    private int mMonth = 0;
    private int mYear = 0;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must happen here, before onCreateView reads mRepository.
        App.getAppComponent().inject(this);
        mCalendar = Calendar.getInstance();
        mEndYear = mCalendar.get(Calendar.YEAR);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent; DialogFragment places the returned view in its dialog.
        View view = inflater.inflate(R.layout.dialog_birthday, null);
        ButterKnife.bind(this, view);
        String birthday = mRepository.getBirthday();
        // stored as "day-month-year"
        String birthdayValues[] = birthday.split("-");
        // A stored string with fewer than three parts, or a non-numeric part, throws here.
        mDay = Integer.parseInt(birthdayValues[0]);
        mMonth = Integer.parseInt(birthdayValues[1]);
        mYear = Integer.parseInt(birthdayValues[2]);
        mTvDay.setText(birthdayValues[0]);
        mTvMonth.setText(birthdayValues[1]);
        mTvYear.setText(birthdayValues[2]);
        // Each arrow also gets a ContinuousLongClickListener that calls onChangeLongClick, which
        // applies the same change as a tap.
        new ContinuousLongClickListener(mIvDayUp, view1 -> onChangeLongClick(view1));
        new ContinuousLongClickListener(mIvDayDown, view1 -> onChangeLongClick(view1));
        new ContinuousLongClickListener(mIvMonthUp, view1 -> onChangeLongClick(view1));
        new ContinuousLongClickListener(mIvMonthDown, view1 -> onChangeLongClick(view1));
        new ContinuousLongClickListener(mIvYearUp, view1 -> onChangeLongClick(view1));
        new ContinuousLongClickListener(mIvYearDown, view1 -> onChangeLongClick(view1));
        // Clamps a stored day that exceeds the month's length and rewrites the day label.
        updateLastDay();
        return view;
    }

    /**
     * Converts the 1-based month to Calendar's 0-based form, reads the month's length into
     * mEndDay, and clamps mDay to it. The calendar is put on the month's first day, so today's
     * day of the month cannot roll it into the next month.
     */
    private void updateLastDay() {
        mCalendar.set(Calendar.DAY_OF_MONTH, 1);
        mCalendar.set(Calendar.YEAR, mYear);
        mCalendar.set(Calendar.MONTH, mMonth - 1);
        mEndDay = mCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        if (mDay > mEndDay) {
            mDay = mEndDay;
        }
        mTvDay.setText(String.valueOf(mDay));
    }

    /**
     * Moves one field by one step and wraps at its bounds. For example, month 12 up becomes 1, and
     * year 1950 down becomes the current year.
     */
    public void onCommonClick(View v) {
        switch (v.getId()) {
            case R.id.ivDayDown:
                mDay--;
                // Wraps to the month's last day; in a 30-day month, 1 down becomes 30.
                if (mDay < mStartDay) mDay = mEndDay;
                mTvDay.setText(String.valueOf(mDay));
                break;
            case R.id.ivDayUp:
                mDay++;
                if (mDay > mEndDay) mDay = mStartDay;
                mTvDay.setText(String.valueOf(mDay));
                break;
            case R.id.ivMonthDown:
                mMonth--;
                if (mMonth < mStartMonth) mMonth = mEndMonth;
                mTvMonth.setText(String.valueOf(mMonth));
                // A month change can shorten the month, so the day is re-clamped; year changes do
                // the same because of leap years.
                updateLastDay();
                break;
            case R.id.ivMonthUp:
                mMonth++;
                if (mMonth > mEndMonth) mMonth = mStartMonth;
                mTvMonth.setText(String.valueOf(mMonth));
                updateLastDay();
                break;
            case R.id.ivYearDown:
                mYear--;
                if (mYear < mStartYear) mYear = mEndYear;
                mTvYear.setText(String.valueOf(mYear));
                updateLastDay();
                break;
            case R.id.ivYearUp:
                mYear++;
                if (mYear > mEndYear) mYear = mStartYear;
                mTvYear.setText(String.valueOf(mYear));
                updateLastDay();
                break;
        }
    }

    @OnClick({R.id.ivYearUp, R.id.ivYearDown, R.id.ivDayDown, R.id.ivDayUp, R.id.ivMonthUp, R.id.ivMonthDown})
    public void onChangeClick(View v) {
        onCommonClick(v);
    }

    /**
     * Returns false after applying the same change as a tap.
     */
    public boolean onChangeLongClick(View v) {
        onCommonClick(v);
        return false;
    }

    @OnClick({R.id.btnCancel, R.id.btnSave})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnCancel:
                dismiss();
                break;
            case R.id.btnSave:
                // Written without zero padding, for example 5-3-1990, which the split in
                // onCreateView reads back.
                String birthday = String.format("%d-%d-%d", mDay, mMonth, mYear);
                mRepository.saveBirthday(birthday);
                // mListener is set in onAttach; the host is told before the dialog closes.
                mListener.onSaveValue();
                dismiss();
                break;
        }
    }

    /**
     * Returns the first decimal digit of x after rounding to tenths: 2.34 gives 23 and then 3, and
     * -2.3 gives -23 and then -3.
     */
    private int getFractal(float x) {
        return Math.round(x * 10) % 10;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to a host that does not implement OnDialogListener throws at once.
        if (context instanceof OnDialogListener) {
            mContext = context;
            mListener = (OnDialogListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnDialogListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Both references are cleared so the fragment keeps no hold on the host after detach.
        mContext = null;
        mListener = null;
    }

    public interface OnDialogListener {
        void onSaveValue();
    }

}
