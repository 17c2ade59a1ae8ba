/*
 * Application class that builds the dependency graph, registers a process-wide lifecycle observer,
 * activates AppMetrica with activity auto-tracking and starts OneSignal, all in onCreate. It also
 * owns one interstitial ad that is created lazily and reloads itself after each close, so repeated
 * showAd calls reuse the same instance.
 */
package workout.fitness.weightlossapp;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.multidex.MultiDex;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.onesignal.OneSignal;
import com.yandex.metrica.YandexMetrica;
import com.yandex.metrica.YandexMetricaConfig;

import workout.fitness.weightlossapp.R;
import workout.fitness.weightlossapp.di.AppComponent;
import workout.fitness.weightlossapp.di.DaggerAppComponent;
import workout.fitness.weightlossapp.di.DataModule;

public class App extends Application {
    /**
     * Assigned only in onCreate, so getAppComponent returns a usable graph only after
     * Application.onCreate has run.
     */
    private static AppComponent sAppComponent;
    private InterstitialAd mInterstitialAd;
    private AdRequest mAdRequest;

    @NonNull
    public static AppComponent getAppComponent() {
        return sAppComponent;
    }

    private void installYandex() {
        String apiKey = "YOUR_APPMETRICA_API_KEY";

        YandexMetricaConfig config = YandexMetricaConfig.newConfigBuilder(apiKey).build();
        YandexMetrica.activate(getApplicationContext(), config);
        YandexMetrica.enableActivityAutoTracking(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Cleared before the observer is registered, so a fresh process starts with no pending
        // interstitial; ApplicationObserver sets it again on each background transition.
        ApplicationObserver.IS_NEED_SHOW_INTERSITIAL = false;
        sAppComponent = DaggerAppComponent.builder()
                .dataModule(new DataModule(this))
                .build();

        ProcessLifecycleOwner.get().getLifecycle().addObserver(new ApplicationObserver());

        installYandex();
        OneSignal.startInit(this)
                .init();
    }

    public void initAds() {
        // On later calls a load is started only when none is in flight and none is ready, which
        // avoids issuing duplicate requests.
        if (mInterstitialAd == null) {
            mAdRequest = new AdRequest.Builder().build();

            mInterstitialAd = new InterstitialAd(this);
            mInterstitialAd.setAdUnitId(getString(R.string.ad_inter_reopen));
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    // Reloading on close means the next showAd normally finds a ready ad; the same
                    // AdRequest is reused for every load.
                    mInterstitialAd.loadAd(mAdRequest);
                }
            });
            mInterstitialAd.loadAd(mAdRequest);
        } else {
            if (!mInterstitialAd.isLoading() && !mInterstitialAd.isLoaded()) {
                mInterstitialAd.loadAd(mAdRequest);
            }
        }
    }

    public void showAd() {
        // initAds guarantees mInterstitialAd is non-null here; if no ad is loaded yet the call
        // only starts a load and nothing is shown.
        initAds();

        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex must be installed here, before onCreate, so classes in secondary dex files can
        // be loaded.
        MultiDex.install(base);
    }
}
