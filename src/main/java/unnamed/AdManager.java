package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

/**
 * Interim ad facade: the whole surface its callers use (the ads issue joins it to the providers).
 */
public final class AdManager {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private AdManager() {
    }

    public static boolean isAdEnabled(Context ctx) {
        return !PurchaseChecker.isPremium(ctx);
    }

    public static boolean isEnabled(Context ctx) {
        return isAdEnabled(ctx);
    }

    public static boolean canShowAds(Context ctx) {
        return isAdEnabled(ctx);
    }

    public static boolean shouldShowAds(Context ctx) {
        return isAdEnabled(ctx);
    }

    public static boolean isAdAvailable(Context ctx) {
        return isAdEnabled(ctx);
    }

    public static void onEvent(Context ctx, String event, Runnable callback) {
        MAIN.post(callback);
    }

    public static void clearEvent(Context ctx, String event) {
    }

    public static void trackEvent(Context ctx, String event) {
    }

    public static void logEvent(Context ctx, String event) {
    }

    public static void markSeen(Context ctx, String placement) {
    }

    public static void markShown(Context ctx, String placement) {
    }

    public static void loadAd(Context ctx, String placement) {
    }

    public static void loadAd(Context ctx, String placement, AdListener listener) {
    }

    public static void show(Context ctx, String placement) {
    }

    public static void showAd(Context ctx, String placement) {
    }

    public static void showAd(Context ctx, String placement, AdListener listener) {
        MAIN.post(listener::onAdFailed);
    }

    public static void showAd(Context ctx, String placement, ViewGroup container, int layout) {
    }

    public static void loadInterstitial(Context ctx, String placement) {
    }

    public static void showInterstitial(Context ctx, String placement) {
    }

    public static void unregisterAd(Context ctx, String placement) {
    }

    public static void completeAd(Context ctx, String placement) {
    }
}
