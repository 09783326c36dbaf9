package com.adcolony.sdk;

/**
 * Stand-in for the AdColony SDK's interstitial: a zone's ad with its listener. Nothing plays it
 * here.
 */
public class AdColonyInterstitial {
    private final String zoneId;
    AdColonyInterstitialListener listener;

    public AdColonyInterstitial(String zoneId) {
        this.zoneId = zoneId;
    }

    public void setListener(AdColonyInterstitialListener listener) {
        this.listener = listener;
    }

    public String getZoneID() {
        return zoneId;
    }

    public boolean isExpired() {
        return false;
    }
}
