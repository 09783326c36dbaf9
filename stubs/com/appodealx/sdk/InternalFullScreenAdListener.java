package com.appodealx.sdk;

/**
 * Stand-in for the AppodealX header-bidding SDK (not served by any registry; no auction server
 * here): passes a full-screen ad's events on to the caller's listener; the tracker is kept with
 * them.
 */
public class InternalFullScreenAdListener implements FullScreenAdListener {
    private final FullScreenAdListener listener;
    final Object eventTracker;

    public InternalFullScreenAdListener(FullScreenAdListener listener, Object eventTracker) {
        this.listener = listener;
        this.eventTracker = eventTracker;
    }

    @Override
    public void onFullScreenAdClicked() {
        listener.onFullScreenAdClicked();
    }

    @Override
    public void onFullScreenAdShown() {
        listener.onFullScreenAdShown();
    }

    @Override
    public void onFullScreenAdClosed(boolean finished) {
        listener.onFullScreenAdClosed(finished);
    }

    @Override
    public void onFullScreenAdLoaded(FullScreenAdObject ad) {
        listener.onFullScreenAdLoaded(ad);
    }

    @Override
    public void onFullScreenAdFailedToLoad(AdError error) {
        listener.onFullScreenAdFailedToLoad(error);
    }

    @Override
    public void onFullScreenAdCompleted() {
        listener.onFullScreenAdCompleted();
    }
}
