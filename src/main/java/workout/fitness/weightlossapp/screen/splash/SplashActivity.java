/*
 * Shows the splash layout, then sends the user on to the walkthrough, the subscription offer or
 * the main screen. onCreate injects the repository, resets a shared interstitial flag, starts an
 * interstitial load for non-subscribers and schedules checkLaunchActivity after 5 seconds. The
 * timer, a finished ad load and a failed ad load all lead into checkLaunchActivity, and
 * mIsNeedLaunchNext lets only the first of them act. If an ad is ready it is shown, and navigation
 * waits for onAdClosed; otherwise launchActivity navigates at once and finishes the splash.
 */
package workout.fitness.weightlossapp.screen.splash;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.applovin.sdk.AppLovinSdk;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.yandex.metrica.YandexMetrica;

import javax.inject.Inject;

import workout.fitness.weightlossapp.App;
import workout.fitness.weightlossapp.ApplicationObserver;
import workout.fitness.weightlossapp.R;
import workout.fitness.weightlossapp.repository.DataRepository;
import workout.fitness.weightlossapp.screen.main.MainActivity;
import workout.fitness.weightlossapp.screen.subscribe.SubscribeActivity;
import workout.fitness.weightlossapp.screen.utils.Utils;
import workout.fitness.weightlossapp.screen.walkthrough.WalkthroughActivity;

public class SplashActivity extends AppCompatActivity {

    /**
     * Filled by App.getAppComponent().inject(this) in onCreate, which must happen before initAds
     * reads isSubscribe().
     */
    @Inject
    DataRepository mRepository;

    /**
     * Stays null for subscribers because initAds creates it only when isSubscribe() is false, so
     * checkLaunchActivity null-checks it.
     */
    private InterstitialAd mInterstitialAd;
    /**
     * Holds the 5-second timeout callback; onDestroy removes it so a destroyed splash starts
     * nothing.
     */
    private Handler mHandler = new Handler();
    /**
     * One-shot guard that is true until the first of the timer, ad load or ad failure reaches
     * checkLaunchActivity.
     */
    private boolean mIsNeedLaunchNext = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getAppComponent().inject(this);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);

        // Sets the static ApplicationObserver flag to false each time a splash is created.
        ApplicationObserver.IS_NEED_SHOW_INTERSITIAL = false;

        initAds();

        AppLovinSdk.initializeSdk(this);

        // Upper bound on waiting: if the ad neither loads nor fails within 5000 ms, the timer
        // moves on. For a subscriber, who gets no ad, this is the only way forward.
        mHandler.postDelayed(this::checkLaunchActivity, 5000L);
    }

    private void initAds() {
        if (!mRepository.isSubscribe()) {
            final AdRequest adRequest = new AdRequest.Builder().build();
            mInterstitialAd = new InterstitialAd(this);
            mInterstitialAd.setAdUnitId(getString(R.string.ad_inter_splash));
            mInterstitialAd.loadAd(adRequest);
            // Success and failure both go into checkLaunchActivity, so whichever of them or the
            // timer comes first decides; a later arrival finds the guard false and does nothing.
            mInterstitialAd.setAdListener(new AdListener() {

                @Override
                public void onAdFailedToLoad(int i) {
                    checkLaunchActivity();
                }

                @Override
                public void onAdLoaded() {
                    checkLaunchActivity();
                }

                @Override
                public void onAdClosed() {
                    // Calls launchActivity directly, because the guard is already false by the
                    // time an ad can be shown.
                    launchActivity();
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        YandexMetrica.reportEvent("Splash Screen");
    }

    @Override
    protected void onDestroy() {
        // A splash left with Back before the timer fires launches nothing.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Example: the ad loads at 2 s, so the guard becomes false and the ad is shown. The timer at 5
     * s then does nothing, and closing the ad calls launchActivity.
     */
    private void checkLaunchActivity() {
        if (mIsNeedLaunchNext) {
            mIsNeedLaunchNext = false;
            if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            } else {
                launchActivity();
            }
        }
    }


    /**
     * First launch goes to the walkthrough. Otherwise, if the repository asks for a subscription
     * update and Utils.checkConnect passes, the subscribe screen opens; if not, the main screen
     * does. finish() keeps Back from returning to the splash.
     */
    private void launchActivity() {
        if (mRepository.isFirstLaunch()) {
            startActivity(new Intent(this, WalkthroughActivity.class));
        } else if (mRepository.isNeedUpdateSubscribe() && Utils.checkConnect(this)) {
            startActivity(SubscribeActivity.makeIntent(this, true));
        } else {
            startActivity(MainActivity.makeIntent(this, true));
        }
        finish();
    }

}
