package unnamed;

import com.google.android.gms.ads.AdListener;

/**
 * Reports a failed Google native load to its provider.
 */
class UnifiedAdListener extends AdListener {
    private final GoogleNativeAdProvider provider;

    UnifiedAdListener(GoogleNativeAdProvider provider) {
        this.provider = provider;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        provider.onLoadFailed();
    }
}
