package com.appodealx.applovin;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.appodealx.sdk.AdError;
import com.appodealx.sdk.BannerListener;

import unnamed.AppLovinBannerLoader;

/**
 * Stand-in for AppodealX's AppLovin banner listener (not served by any registry): a received ad
 * is shown through the loader, a failure reported as no fill.
 */
public class ApplovinBannerListener implements AppLovinAdLoadListener {
    private final AppLovinBannerLoader loader;
    private final BannerListener listener;

    public ApplovinBannerListener(AppLovinBannerLoader loader, BannerListener listener) {
        this.loader = loader;
        this.listener = listener;
    }

    @Override
    public void adReceived(AppLovinAd ad) {
        loader.showAd(ad, clicked -> listener.onBannerClicked());
    }

    @Override
    public void failedToReceiveAd(int errorCode) {
        listener.onBannerFailedToLoad(AdError.NoFill);
    }
}
