/*
 * Shows the rest break between exercises: the next exercise's animated gif, its name and rep
 * count, and a countdown that starts from the saved break length. When the countdown ends or Skip
 * is pressed, the host's launchNext receives the current exercise number and the dialog closes.
 * The timer is cancelled in onPause and rebuilt in onResume from the last remaining time, so a
 * paused break continues where it stopped. Back presses go to the host's exit prompt instead of
 * closing the dialog.
 */
package workout.fitness.weightlossapp.screen.rest;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.yandex.metrica.YandexMetrica;

import java.io.IOException;
import java.util.Locale;

import javax.inject.Inject;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

import workout.fitness.weightlossapp.App;
import workout.fitness.weightlossapp.R;
import workout.fitness.weightlossapp.model.Day;
import workout.fitness.weightlossapp.model.Exercise;
import workout.fitness.weightlossapp.repository.DataRepository;

public class RestDialog extends DialogFragment {

    public static final String TAG = "RestDialog";

    private static final String EXTRA_DAY = "day";
    private static final String EXTRA_CURRENT = "current";
    private static final String EXTRA_WARM_UP = "warm_up";

    @BindView(R.id.slAd)
    ScrollView mSlAd;
    @BindView(R.id.tvTime)
    TextView mTvTime;
    @BindView(R.id.btnSkip)
    Button mBtnSkip;
    @Inject
    DataRepository mRepository;
    @BindView(R.id.giv)
    GifImageView mGiv;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.tvReps)
    TextView mTvReps;

    private Context mContext;
    private Day mDay;
    /**
     * 1-based position of the upcoming exercise in the day's exercise array; it defaults to 1 when
     * the argument is missing.
     */
    private int mCurrentExercise;
    /**
     * One second in milliseconds. It is the tick period, the factor that turns the repository's
     * break value into milliseconds, and the minimum gap between handled back presses.
     */
    private final int INTERVAL = 1000;
    private CountDownTimer mTimer;
    /**
     * Remaining break time. It starts at the full break, is updated on every tick, and seeds the
     * new timer in each onResume.
     */
    private long mMillisUntilFinish;
    private long mLastBackButtonPressed = 0;
    private OnDialogListener mListener;


    public static RestDialog newInstance(Day day, int current) {
        RestDialog dialog = new RestDialog();
        Bundle args = new Bundle();
        args.putSerializable(EXTRA_DAY, day);
        args.putInt(EXTRA_CURRENT, current);
        dialog.setArguments(args);

        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.ImageDialog);
        App.getAppComponent().inject(this);
        // For example, a break value of 30 gives a 30000 ms countdown.
        mMillisUntilFinish = mRepository.getBreak() * INTERVAL;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_rest, container, false);

        mDay = (Day) getArguments().getSerializable(EXTRA_DAY);
        mCurrentExercise = getArguments().getInt(EXTRA_CURRENT, 1);

        ButterKnife.bind(this, view);
        mBtnSkip.setOnClickListener(view1 -> launchNext());

        initUI();

        getDialog().setOnKeyListener((dialog, keyCode, event) -> {
            long currentTime = System.currentTimeMillis();
            // A back press within INTERVAL of the last handled one returns false, which leaves the
            // key to the dialog's default handling. Otherwise the host shows its exit prompt and
            // the timer is stopped.
            if (keyCode == KeyEvent.KEYCODE_BACK &&
                    (currentTime - mLastBackButtonPressed) > INTERVAL) {
                mListener.showExitDialogClick();
                onPause();
                mLastBackButtonPressed = currentTime;
                return true;
            }
            return false;
        });

        return view;
    }

    @SuppressLint("SetTextI18n")
    private void initUI() {
        // Converts the 1-based position to an array index, so exercise 3 reads element 2.
        Exercise exercise = mDay.getExercises()[mCurrentExercise - 1];

        try {
            // type 2 exercises take their gif from the warm-up folder
            String gifPath = exercise.getType() == 2 ? "gifs/warm_up/" + exercise.getId() + ".gif" :
                    "gifs/workout/" + exercise.getId() + ".gif";

            GifDrawable gifDrawable = new GifDrawable(mContext.getAssets(), gifPath);
            mGiv.setImageDrawable(gifDrawable);
        } catch (IOException e) {
            // If the gif is missing or unreadable, the image is not set, but the title and reps
            // are still filled in.
            e.printStackTrace();
        }
        mTvTitle.setText(exercise.getName());
        // Zero reps means a timed or unrepeated exercise and is shown as a dash.
        mTvReps.setText(exercise.getReps() == 0 ? "-" : "x" + exercise.getReps());
    }

    private void launchNext() {
        mListener.launchNext(mCurrentExercise);
        dismiss();
    }

    private void showTimer(long millisInFuture) {
        // Cancelling any earlier timer keeps two countdowns from running and firing launchNext
        // twice.
        if (mTimer != null) {
            mTimer.cancel();
        }

        mTimer = new CountDownTimer(millisInFuture, INTERVAL) {

            @Override
            public void onTick(long millisUntilFinished) {
                mMillisUntilFinish = millisUntilFinished;
                // Minutes and seconds of the remaining time, whatever the device's time zone.
                mTvTime.setText(String.format(Locale.getDefault(), "%02d:%02d",
                        millisUntilFinished / 60000, millisUntilFinished / 1000 % 60));
            }

            @Override
            public void onFinish() {
                // Reaching zero has the same effect as pressing Skip.
                launchNext();
            }

        }.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mTimer != null) {
            mTimer.cancel();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        showTimer(mMillisUntilFinish);
        YandexMetrica.reportEvent("Rest Screen");
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnDialogListener) {
            // The context is kept so initUI can read the gif assets, so the dialog must be
            // attached before its view is created.
            mContext = context;
            mListener = (OnDialogListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnDialogListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mContext = null;
        mListener = null;
    }

    public interface OnDialogListener {
        void launchNext(int current);

        void showExitDialogClick();
    }
}
