// Stand-in for the Google Mobile Ads SDK's InterstitialAd: the ad network never fills an ad. A
// load reports its failure later on the main looper (to the listener set by then), isLoaded()
// stays false and show() does nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class InterstitialAd {
    private String mAdUnitId;
    private AdListener mAdListener;
    private boolean mIsLoading;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        mAdUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        mAdListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        mIsLoading = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            mIsLoading = false;
            if (mAdListener != null) {
                mAdListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
            }
        });
    }

    public boolean isLoading() {
        return mIsLoading;
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
