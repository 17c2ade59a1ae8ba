// Stand-in for the OneSignal push SDK: keeps that it was started; reaches no network.
package com.onesignal;

import android.content.Context;

public final class OneSignal {
    private static boolean sInitialized;

    private OneSignal() {
    }

    public static Builder startInit(Context context) {
        return new Builder();
    }

    public static boolean isInitialized() {
        return sInitialized;
    }

    public static final class Builder {
        private Builder() {
        }

        public void init() {
            sInitialized = true;
        }
    }
}
