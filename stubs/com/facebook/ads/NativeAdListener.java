package com.facebook.ads;

/**
 * Stand-in for Audience Network's native-ad listener (see NativeBannerAd).
 */
public interface NativeAdListener {
    void onAdLoaded(NativeBannerAd ad);

    void onError(NativeBannerAd ad, String errorMessage);
}
