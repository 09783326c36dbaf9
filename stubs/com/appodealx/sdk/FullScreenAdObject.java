package com.appodealx.sdk;

/**
 * Stand-in for the AppodealX header-bidding SDK (not served by any registry; no auction server
 * here): a loaded full-screen ad.
 */
public abstract class FullScreenAdObject {
    public FullScreenAdObject() {
    }

    public void destroy() {
    }
}
