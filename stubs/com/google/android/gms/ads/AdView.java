// Stand-in for the Google Mobile Ads SDK's AdView (banner): an empty view, inflatable from XML;
// the ad network never fills it, so a load leaves it empty.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public final class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest adRequest) {
    }
}
