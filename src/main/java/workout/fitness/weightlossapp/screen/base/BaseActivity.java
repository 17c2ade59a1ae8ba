/*
 * Base for app activities that, on resume, shows an interstitial ad through the App object when
 * the shared static flag in ApplicationObserver is set. It also reports the opening to
 * YandexMetrica, but only while mIsSubscribe is false. Subclasses call initAdRequest to build
 * mAdRequest.
 */
package workout.fitness.weightlossapp.screen.base;

import android.annotation.SuppressLint;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.yandex.metrica.YandexMetrica;

import workout.fitness.weightlossapp.App;
import workout.fitness.weightlossapp.ApplicationObserver;

@SuppressLint("Registered")
public abstract class BaseActivity extends AppCompatActivity {

    protected boolean mIsSubscribe = false;

    protected AdRequest mAdRequest;
    public static final String TEST_DEVICE = "D3967B92CFA777C5B4850B04881D01CA";

    protected void initAdRequest() {
        mAdRequest = new AdRequest.Builder().build();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (ApplicationObserver.IS_NEED_SHOW_INTERSITIAL) {
            // The flag is cleared before showing, so a later resume shows no second ad until the
            // flag is set again.
            ApplicationObserver.IS_NEED_SHOW_INTERSITIAL = false;
            showAd();
        }
    }

    protected void showAd() {
        if (!mIsSubscribe) {
            ((App) getApplication()).showAd();
            YandexMetrica.reportEvent("Interstitial Ad Opened");
        }
    }

}
