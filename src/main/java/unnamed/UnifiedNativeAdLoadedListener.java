package unnamed;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

/**
 * Hands a loaded Google native ad to its provider and reports it loaded.
 */
class UnifiedNativeAdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    private final GoogleNativeAdProvider provider;

    UnifiedNativeAdLoadedListener(GoogleNativeAdProvider provider) {
        this.provider = provider;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
        GoogleNativeAdProvider.setNativeAd(provider, ad);
        provider.onLoaded();
    }
}
