package com.appodealx.adcolony;

/**
 * Stand-in for AppodealX's AdColony adapter (not served by any registry). a() releases an
 * interstitial once it opens or expires; the stand-in keeps none, so there is nothing to release.
 */
public final class AdColonyAdapter {
    private AdColonyAdapter() {
    }

    public static void a(Object interstitialWrapper) {
    }
}
