package com.applovin.sdk;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the AppLovin ad service (no ad network on this machine, none reached): a load
 * serves a placeholder ad later on the main thread.
 */
public class AppLovinAdService {
    public void loadNextAdForAdToken(String adToken, AppLovinAdLoadListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.adReceived(new AppLovinAd() {
        }));
    }
}
