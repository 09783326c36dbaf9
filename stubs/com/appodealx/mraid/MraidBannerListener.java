package com.appodealx.mraid;

import com.appodealx.sdk.BannerListener;
import com.explorestack.iab.mraid.MRAIDNativeFeatureListener;
import com.explorestack.iab.mraid.MRAIDView;
import com.explorestack.iab.mraid.MRAIDViewListener;

import unnamed.MraidBannerAd;

/**
 * Stand-in for AppodealX's MRAID banner listener (not served by any registry): once the markup
 * has loaded, the banner is shown.
 */
public class MraidBannerListener implements MRAIDViewListener, MRAIDNativeFeatureListener {
    private final MraidBannerAd ad;
    private final BannerListener listener;

    public MraidBannerListener(MraidBannerAd ad, BannerListener listener) {
        this.ad = ad;
        this.listener = listener;
    }

    @Override
    public void mraidViewLoaded(MRAIDView view) {
        ad.show();
    }
}
