package com.appodealx.sdk;

/**
 * Stand-in for the AppodealX header-bidding SDK (not served by any registry; no auction server
 * here): a full-screen ad request's handle, which keeps its event tracker.
 */
public class FullScreenAd {
    Object eventTracker;

    public void a(Object eventTracker) {
        this.eventTracker = eventTracker;
    }
}
