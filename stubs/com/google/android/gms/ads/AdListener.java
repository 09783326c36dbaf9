package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' ad listener (see AdLoader).
 */
public abstract class AdListener {
    public void onAdFailedToLoad(int errorCode) {
    }
}
