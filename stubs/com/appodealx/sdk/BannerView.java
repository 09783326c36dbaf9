package com.appodealx.sdk;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for the AppodealX header-bidding SDK (not served by any registry; no auction server
 * here): the frame a banner renders into, with the winning bid's details.
 */
public class BannerView extends FrameLayout {
    Runnable destroyRunnable;
    int bannerHeight;
    Object eventTracker;
    String adId;
    String networkName;
    String demandSource;
    double ecpm;

    public BannerView(Context context) {
        super(context);
    }

    public void setDestroyRunnable(Runnable destroyRunnable) {
        this.destroyRunnable = destroyRunnable;
    }

    public void setBannerHeight(int bannerHeight) {
        this.bannerHeight = bannerHeight;
    }

    public void setEventTracker(Object eventTracker) {
        this.eventTracker = eventTracker;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setNetworkName(String networkName) {
        this.networkName = networkName;
    }

    public void setDemandSource(String demandSource) {
        this.demandSource = demandSource;
    }

    public void setEcpm(double ecpm) {
        this.ecpm = ecpm;
    }
}
