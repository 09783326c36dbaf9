package com.appodealx.sdk;

/**
 * Stand-in for the AppodealX header-bidding SDK (not served by any registry; no auction server
 * here): a native ad's events.
 */
public interface NativeListener {
    void onNativeClicked();

    void onNativeExpired();

    void onNativeFailedToLoad(AdError error);

    void onNativeLoaded(NativeAdObject nativeAdObject);
}
