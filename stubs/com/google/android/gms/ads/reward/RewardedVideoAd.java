// Stand-in for the Google Mobile Ads SDK's RewardedVideoAd: the members the app calls; the
// stand-in ad network's instance comes from MobileAds.getRewardedVideoAdInstance.
package com.google.android.gms.ads.reward;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;

public interface RewardedVideoAd {
    void setRewardedVideoAdListener(RewardedVideoAdListener listener);

    void loadAd(String adUnitId, AdRequest adRequest);

    void show();

    void destroy(Context context);
}
