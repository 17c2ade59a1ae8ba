// Stand-in for the AppLovin SDK: the ad network is not reached, so there is nothing to
// initialise.
package com.applovin.sdk;

import android.content.Context;

public final class AppLovinSdk {
    private AppLovinSdk() {
    }

    public static void initializeSdk(Context context) {
    }
}
