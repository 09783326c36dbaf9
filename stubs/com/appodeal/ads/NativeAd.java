package com.appodeal.ads;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the Appodeal SDK's native ad: the placeholder ad, whose texts say what it is.
 */
public class NativeAd {
    NativeAd() {
    }

    public String getTitle() {
        return "Placeholder ad";
    }

    public String getDescription() {
        return "No ad network runs here; this stands in for an ad.";
    }

    public String getAdProvider() {
        return "Placeholder";
    }

    public String getCallToAction() {
        return "Open";
    }

    /** The placeholder has no provider view. */
    public View getProviderView(Context context) {
        return null;
    }
}
