/*
 * Sits between an adapter and the app's BannerListener, recording clicks, failures and loads on
 * the tracker before passing each event on; expiry is forwarded as is.
 */
package unnamed;

import com.appodealx.sdk.AdError;
import com.appodealx.sdk.BannerListener;
import com.appodealx.sdk.BannerView;

class BannerEventForwarder implements BannerListener {
    private final BannerListener listener;
    private final AdEventTracker tracker;

    BannerEventForwarder(BannerListener listener, AdEventTracker tracker) {
        this.listener = listener;
        this.tracker = tracker;
    }

    @Override
    public void onBannerClicked() {
        tracker.trackClick();
        listener.onBannerClicked();
    }

    @Override
    public void onBannerExpired() {
        listener.onBannerExpired();
    }

    @Override
    public void onBannerFailedToLoad(AdError adError) {
        tracker.trackError("1010");
        listener.onBannerFailedToLoad(adError);
    }

    @Override
    public void onBannerLoaded(BannerView bannerView) {
        // On load, the tracker's ad ID, network name, demand source and eCPM are copied onto the
        // view before the app is told, so the app sees them already filled in its callback.
        tracker.trackLoaded();
        bannerView.setAdId(tracker.getAdId());
        bannerView.setNetworkName(tracker.getNetworkName());
        bannerView.setDemandSource(tracker.getDemandSource());
        bannerView.setEcpm(tracker.getEcpm());
        listener.onBannerLoaded(bannerView);
    }
}
