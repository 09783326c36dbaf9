/*
 * Passes Appodeal's native result to one provider: a load becomes onLoaded and a failure becomes
 * onLoadFailed, both forwarded to the callback given at init.
 */
package unnamed;

import com.appodeal.ads.NativeCallbacks;

/**
 * Reports Appodeal's native load result to its provider.
 */
class AppodealNativeCallbacks implements NativeCallbacks {
    private final AppodealNativeAdProvider provider;

    AppodealNativeCallbacks(AppodealNativeAdProvider provider) {
        this.provider = provider;
    }

    @Override
    public void onNativeLoaded() {
        provider.onLoaded();
    }

    @Override
    public void onNativeFailedToLoad() {
        // Through AdManager's callback, this moves the chain on to the next provider.
        provider.onLoadFailed();
    }
}
