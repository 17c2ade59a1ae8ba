// Stand-in for the Google Mobile Ads SDK's RewardItem: the reward a watched video gives; the
// stand-in ad network never gives one.
package com.google.android.gms.ads.reward;

public interface RewardItem {
}
