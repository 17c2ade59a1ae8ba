// Stand-in for the Google Mobile Ads SDK's AdRequest: an empty request; the stand-in ad network
// never fills it.
package com.google.android.gms.ads;

public final class AdRequest {
    /** The error code every load reports: the network had no ad to give. */
    static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
