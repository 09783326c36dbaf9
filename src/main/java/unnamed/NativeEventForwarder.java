/*
 * Sits between an adapter and the app's NativeListener, recording tracker events and copying
 * tracker data onto each loaded native object before passing events on.
 */
package unnamed;

import com.appodealx.sdk.AdError;
import com.appodealx.sdk.NativeAdObject;
import com.appodealx.sdk.NativeListener;

class NativeEventForwarder implements NativeListener {
    private final NativeListener listener;
    private final AdEventTracker tracker;

    NativeEventForwarder(NativeListener listener, AdEventTracker tracker) {
        this.listener = listener;
        this.tracker = tracker;
    }

    @Override
    public void onNativeClicked() {
        // Unlike the banner forwarder, this one lets the click reach the app before the tracker
        // records it.
        listener.onNativeClicked();
        tracker.trackClick();
    }

    @Override
    public void onNativeExpired() {
        listener.onNativeExpired();
    }

    @Override
    public void onNativeFailedToLoad(AdError adError) {
        tracker.trackError("1010");
        listener.onNativeFailedToLoad(adError);
    }

    @Override
    public void onNativeLoaded(NativeAdObject nativeAdObject) {
        tracker.trackLoaded();
        // The loaded object gets the tracker, its network name, demand source and eCPM, and the ad
        // ID is passed to nativeAdObject.a, all before the app's callback.
        nativeAdObject.setEventTracker(tracker);
        nativeAdObject.a(tracker.getAdId());
        nativeAdObject.setNetworkName(tracker.getNetworkName());
        nativeAdObject.setDemandSource(tracker.getDemandSource());
        nativeAdObject.setEcpm(tracker.getEcpm());
        listener.onNativeLoaded(nativeAdObject);
    }
}
