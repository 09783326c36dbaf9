/*
 * Only success and failure are passed on; the ad object and the error message are dropped, so the
 * provider learns nothing about why a load failed.
 */
package unnamed;

import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;

/**
 * Reports the Facebook native banner's load result to its provider.
 */
class NativeBannerAdListener implements NativeAdListener {
    private final FacebookBannerAdProvider provider;

    NativeBannerAdListener(FacebookBannerAdProvider provider) {
        this.provider = provider;
    }

    @Override
    public void onAdLoaded(NativeBannerAd ad) {
        provider.onLoaded();
    }

    @Override
    public void onError(NativeBannerAd ad, String errorMessage) {
        provider.onLoadFailed();
    }
}
