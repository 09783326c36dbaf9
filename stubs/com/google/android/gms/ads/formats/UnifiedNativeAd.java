package com.google.android.gms.ads.formats;

/**
 * Stand-in for Google Mobile Ads' native ad: the placeholder ad, whose texts say what it is. It
 * has no icon.
 */
public class UnifiedNativeAd {
    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }

    public String getHeadline() {
        return "Placeholder ad";
    }

    public String getBody() {
        return "No ad network runs here; this stands in for an ad.";
    }

    public String getCallToAction() {
        return "Open";
    }

    public String getStore() {
        return "Placeholder";
    }

    public NativeAd.Image getIcon() {
        return null;
    }
}
