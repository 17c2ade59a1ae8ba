// Stand-in for the Google Mobile Ads SDK's AdListener: the callbacks the app overrides; each does
// nothing unless overridden.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLoaded() {
    }
}
