package com.appodealx.sdk;

/**
 * Stand-in for the AppodealX header-bidding SDK (not served by any registry; no auction server
 * here): a banner's events.
 */
public interface BannerListener {
    void onBannerClicked();

    void onBannerExpired();

    void onBannerFailedToLoad(AdError error);

    void onBannerLoaded(BannerView bannerView);
}
