/*
 * Shows three selectable cards and highlights the one tapped. A tap reaches onClick, which picks
 * the card and its two text views. changeColorsAndStartAnimation then resets every card through
 * clear, paints the chosen one and plays a short shrink-and-return pulse. The selection exists
 * only in the views' colours; no selected value is stored, so it is lost when the view is rebuilt.
 */
package workout.fitness.weightlossapp.screen.active;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import workout.fitness.weightlossapp.R;

public class ActiveFragment extends Fragment {

    @BindView(R.id.cvNewbie)
    CardView mCvNewbie;
    @BindView(R.id.tvNewbie)
    TextView mTvNewbie;
    @BindView(R.id.tvNewbieTime)
    TextView mTvNewbieTime;
    @BindView(R.id.cvLight)
    CardView mCvLight;
    @BindView(R.id.tvLight)
    TextView mTvLight;
    @BindView(R.id.tvLightTime)
    TextView mTvLightTime;
    @BindView(R.id.cvAdvanced)
    CardView mCvAdvanced;
    @BindView(R.id.tvAdvanced)
    TextView mTvAdvanced;
    @BindView(R.id.tvAdvancedTime)
    TextView mTvAdvancedTime;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated without being attached; the fragment machinery adds the returned
        // view to the container.
        View view = inflater.inflate(R.layout.fragment_active, container, false);
        // Fills the @BindView fields and wires the card clicks to onClick, so clear and the
        // highlight code can rely on these fields being non-null.
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Returns all three cards to white with black text, so only one card looks selected at a time.
     */
    private void clear() {
        int white = getResources().getColor(R.color.white);
        int black = getResources().getColor(R.color.black);
        mCvAdvanced.setCardBackgroundColor(white);
        mCvLight.setCardBackgroundColor(white);
        mCvNewbie.setCardBackgroundColor(white);
        mTvAdvanced.setTextColor(black);
        mTvAdvancedTime.setTextColor(black);
        mTvLight.setTextColor(black);
        mTvLightTime.setTextColor(black);
        mTvNewbie.setTextColor(black);
        mTvNewbieTime.setTextColor(black);
    }

    /**
     * Clearing comes first so the previously highlighted card loses its crimson. Clicks on this
     * card are disabled before the pulse and restored in onAnimationEnd, so taps on it during the
     * pulse are ignored.
     */
    private void changeColorsAndStartAnimation(
            final CardView cardView,
            TextView titleView,
            TextView timeView
    ) {
        clear();
        int white = getResources().getColor(R.color.white);
        cardView.setCardBackgroundColor(getResources().getColor(R.color.crimson));
        titleView.setTextColor(white);
        timeView.setTextColor(white);
        cardView.setClickable(false);
        //create animator
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(
                cardView,
                PropertyValuesHolder.ofFloat(View.SCALE_X, .9f),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, .9f)
        );
        // One repeat in REVERSE mode plays scale 1.0 to 0.9 and then 0.9 back to 1.0. At 500 ms
        // per pass the pulse lasts about 1000 ms and ends at normal size.
        animator.setRepeatCount(1);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.setDuration(500);
        // onAnimationEnd also runs when an animator is cancelled, so the card is not left
        // unclickable in that case.
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                cardView.setClickable(true);
            }
        });
        animator.start();
    }

    @OnClick({R.id.cvAdvanced, R.id.cvLight, R.id.cvNewbie})
    public void onClick(View view) {
        // Any other id matches no case and does nothing.
        switch (view.getId()) {
            case R.id.cvAdvanced:
                changeColorsAndStartAnimation(mCvAdvanced, mTvAdvanced, mTvAdvancedTime);
                break;
            case R.id.cvLight:
                changeColorsAndStartAnimation(mCvLight, mTvLight, mTvLightTime);
                break;
            case R.id.cvNewbie:
                changeColorsAndStartAnimation(mCvNewbie, mTvNewbie, mTvNewbieTime);
                break;
        }
    }
}
