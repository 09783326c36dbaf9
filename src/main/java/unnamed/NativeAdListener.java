package unnamed;

/**
 * Reports the house loader's ad to its provider.
 */
class NativeAdListener {
    private final NativeAdProvider provider;

    NativeAdListener(NativeAdProvider provider) {
        this.provider = provider;
    }

    void onAdLoaded() {
        provider.onLoaded();
    }
}
