package com.appodealx.sdk;

/**
 * Stand-in for the AppodealX header-bidding SDK (not served by any registry; no auction server
 * here): a loaded native ad with the winning bid's details.
 */
public class NativeAdObject {
    Object eventTracker;
    String adId;
    String networkName;
    String demandSource;
    double ecpm;

    public void setEventTracker(Object eventTracker) {
        this.eventTracker = eventTracker;
    }

    public void a(String adId) {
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
