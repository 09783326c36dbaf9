package com.appodealx.sdk;

/**
 * Stand-in for the AppodealX header-bidding SDK (not served by any registry; no auction server
 * here): a full-screen ad's events.
 */
public interface FullScreenAdListener {
    void onFullScreenAdClicked();

    void onFullScreenAdShown();

    void onFullScreenAdClosed(boolean finished);

    void onFullScreenAdLoaded(FullScreenAdObject ad);

    void onFullScreenAdFailedToLoad(AdError error);

    void onFullScreenAdCompleted();
}
