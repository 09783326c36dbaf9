package com.appodeal.ads;

/**
 * Stand-in for the Appodeal SDK's native-ad callbacks (see Appodeal).
 */
public interface NativeCallbacks {
    void onNativeLoaded();

    void onNativeFailedToLoad();
}
