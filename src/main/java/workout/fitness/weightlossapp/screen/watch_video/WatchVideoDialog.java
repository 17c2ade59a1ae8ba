/*
 * Dialog, which cannot be cancelled, that lets the user watch a rewarded video ad to unlock
 * premium workouts. Pressing btnOpen swaps the button for a progress bar and requests an ad. The
 * listener shows the ad as soon as it loads, restores the button on load or failure, and on reward
 * records the unlock through DataRepository.setPremiumWorkout. onResume closes the dialog once the
 * repository reports the unlock. The back key goes to the host activity, which must implement
 * OnDialogListener.
 */
package workout.fitness.weightlossapp.screen.watch_video;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.yandex.metrica.YandexMetrica;

import javax.inject.Inject;

import workout.fitness.weightlossapp.App;
import workout.fitness.weightlossapp.R;
import workout.fitness.weightlossapp.repository.DataRepository;

public class WatchVideoDialog extends DialogFragment {

    public static final String TAG = WatchVideoDialog.class.getSimpleName();
    private Context mContext;
    private OnDialogListener mListener;
    private RewardedVideoAd mRewardedVideoAd;
    private AdRequest mAdRequest;
    @BindView(R.id.btnOpen)
    Button mBtnOpen;
    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;
    @Inject
    DataRepository mRepository;


    /**
     * Only loaded, rewarded and failed-to-load do any work; the remaining callbacks are left
     * empty.
     */
    private RewardedVideoAdListener mRewardedVideoAdListener = new RewardedVideoAdListener() {
        @Override
        public void onRewardedVideoAdLoaded() {
            // The ad is shown as soon as it loads rather than kept for later, so a button press
            // leads straight to playback.
            mRewardedVideoAd.show();
            hideLoading();
        }

        @Override
        public void onRewardedVideoAdOpened() {

        }

        @Override
        public void onRewardedVideoStarted() {

        }

        @Override
        public void onRewardedVideoAdClosed() {

        }

        @Override
        public void onRewarded(RewardItem rewardItem) {
            // Only the reward saves the unlock. Closing the ad without a reward leaves premium
            // unchanged, since onRewardedVideoAdClosed does nothing.
            mRepository.setPremiumWorkout(true);
        }

        @Override
        public void onRewardedVideoAdLeftApplication() {

        }

        @Override
        public void onRewardedVideoAdFailedToLoad(int i) {
            // The error code is not inspected, so every failure shows the same toast and brings
            // the button back.
            Toast.makeText(mContext, R.string.watch_video_error, Toast.LENGTH_LONG).show();
            hideLoading();
        }

        @Override
        public void onRewardedVideoCompleted() {

        }
    };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getAppComponent().inject(this);
        // mContext comes from onAttach, which the fragment lifecycle runs before onCreate.
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(mContext);
        mRewardedVideoAd.setRewardedVideoAdListener(mRewardedVideoAdListener);
        // One request object is built here and reused for every load started from the button.
        mAdRequest = new AdRequest.Builder().build();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_watch_video, container, false);
        ButterKnife.bind(this, view);
        // Back is consumed here and forwarded to the host, because setCancelable(false) below
        // keeps it from closing the dialog. Other keys return false and are handled normally.
        getDialog().setOnKeyListener((dialog, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                mListener.onBackPressed();
                return true;
            } else
                return false; // pass on to be processed as normal
        });
        setCancelable(false);
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        return view;
    }

    /**
     * showLoading and hideLoading always set the two views to opposite states, so only one of the
     * button and the progress bar is visible at a time.
     */
    private void showLoading() {
        mProgressBar.setVisibility(View.VISIBLE);
        mBtnOpen.setVisibility(View.GONE);
    }

    private void hideLoading() {
        mProgressBar.setVisibility(View.GONE);
        mBtnOpen.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.btnOpen)
    public void onClick() {
        showLoading();
        mRewardedVideoAd.loadAd(getString(R.string.ad_reward), mAdRequest);
    }

    public interface OnDialogListener {
        void onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
        // This is checked on every resume, for example when returning from the full-screen ad
        // after a reward, so the dialog closes once premium is unlocked.
        if (mRepository.isHasPremiumWorkout()) {
            dismiss();
        }
        YandexMetrica.reportEvent("WatchVideo Screen");
    }

    @Override
    public void onDestroy() {
        // Destroying the ad drops its listener, so a load that ends later touches no dead views.
        mRewardedVideoAd.destroy(mContext);
        super.onDestroy();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Failing here at attach time means the back-key handler never gets a host that cannot
        // receive the call.
        if (!(context instanceof OnDialogListener)) {
            throw new RuntimeException(context.toString()
                    + " must implement OnDialogListener");
        }
        mContext = context;
        mListener = (OnDialogListener) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mContext = null;
        mListener = null;
    }
}
