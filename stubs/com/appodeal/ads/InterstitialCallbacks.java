package com.appodeal.ads;

/**
 * Stand-in for the Appodeal SDK's interstitial callbacks (see Appodeal).
 */
public interface InterstitialCallbacks {
    void onInterstitialLoaded();

    void onInterstitialFailedToLoad();

    void onInterstitialClosed();
}
