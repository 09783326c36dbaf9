package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.InterstitialCallbacks;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * The app's ad facade. Ads are off once PurchaseChecker reports premium. The "__it_*" placements
 * are interstitials from Appodeal; a native placement is offered to the ad providers in turn
 * (Appodeal, Facebook, Google, then the house ad) until one fills it, and that provider renders
 * it. Event callbacks run later on the main thread.
 */
public final class AdManager {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Map<String, Runnable> events = new HashMap<>();
    private static final Map<String, AdProviderBase> nativeAds = new HashMap<>();
    private static final int PROVIDERS = 4;

    /** The showAd waiting for an interstitial to load, and the one whose ad is on screen. */
    private static Activity pendingActivity;
    private static AdListener pendingListener;
    private static AdListener shownListener;

    private static final InterstitialCallbacks INTERSTITIAL = new InterstitialCallbacks() {
        @Override
        public void onInterstitialLoaded() {
            Activity activity = pendingActivity;
            AdListener listener = pendingListener;
            if (activity == null) return;
            pendingActivity = null;
            pendingListener = null;
            if (isAdEnabled(activity) && Appodeal.show(activity, Appodeal.INTERSTITIAL)) {
                shownListener = listener;
            } else {
                fail(listener);
            }
        }

        @Override
        public void onInterstitialFailedToLoad() {
            AdListener listener = pendingListener;
            pendingActivity = null;
            pendingListener = null;
            fail(listener);
        }

        @Override
        public void onInterstitialClosed() {
            AdListener listener = shownListener;
            shownListener = null;
            if (listener != null) listener.onAdClosed();
        }
    };

    private AdManager() {
    }

    public static boolean isAdEnabled(Context ctx) {
        return !PurchaseChecker.isPremium(ctx);
    }

    /** Runs the callback of the event later on the main thread, unless clearEvent comes first. */
    public static void onEvent(Context ctx, String event, Runnable callback) {
        Runnable run = () -> {
            events.remove(event);
            callback.run();
        };
        clearEvent(ctx, event);
        events.put(event, run);
        MAIN.post(run);
    }

    public static void clearEvent(Context ctx, String event) {
        Runnable pending = events.remove(event);
        if (pending != null) MAIN.removeCallbacks(pending);
    }

    public static void trackEvent(Context ctx, String event) {
        Appodeal.logEvent(event, null);
    }

    public static void markShown(Context ctx, String placement) {
        Appodeal.logEvent("shown", Collections.singletonMap("placement", placement));
    }

    public static void completeAd(Context ctx, String placement) {
        Appodeal.logEvent("completed", Collections.singletonMap("placement", placement));
    }

    /** Forgets the placement's loaded native ad. */
    public static void unregisterAd(Context ctx, String placement) {
        nativeAds.remove(placement);
    }

    public static void loadInterstitial(Context ctx, String placement) {
        Activity activity = activityOf(ctx);
        if (activity == null || !isAdEnabled(ctx) || Appodeal.isLoaded(Appodeal.INTERSTITIAL)) return;
        Appodeal.setInterstitialCallbacks(INTERSTITIAL);
        Appodeal.cache(activity, Appodeal.INTERSTITIAL);
    }

    public static void showInterstitial(Context ctx, String placement) {
        showAd(ctx, placement, null);
    }

    /**
     * Shows the placement's interstitial, loading it first when needed; ends in the listener's
     * onAdClosed or onAdFailed.
     */
    public static void showAd(Context ctx, String placement, AdListener listener) {
        Activity activity = activityOf(ctx);
        if (activity == null || !isAdEnabled(ctx)) {
            MAIN.post(() -> fail(listener));
            return;
        }
        // A showAd still waiting for its load gives way to this one.
        AdListener superseded = pendingListener;
        pendingActivity = activity;
        pendingListener = listener;
        fail(superseded);
        if (Appodeal.isLoaded(Appodeal.INTERSTITIAL)) {
            Appodeal.setInterstitialCallbacks(INTERSTITIAL);
            MAIN.post(INTERSTITIAL::onInterstitialLoaded);
        } else {
            loadInterstitial(ctx, placement);
        }
    }

    /** Loads the native placement; the listener hears onAdLoaded, or onAdFailed when no provider fills it. */
    public static void loadAd(Context ctx, String placement, AdListener listener) {
        if (!isAdEnabled(ctx)) {
            MAIN.post(listener::onAdFailed);
            return;
        }
        loadNative(ctx, placement, 0, listener);
    }

    private static void loadNative(Context ctx, String placement, int index, AdListener listener) {
        if (index == PROVIDERS) {
            listener.onAdFailed();
            return;
        }
        AdProviderBase provider = newProvider(index);
        provider.init(ctx, placement, "native", new AdProviderBase.Callback() {
            @Override
            public void onLoaded(AdProviderBase loaded) {
                nativeAds.put(placement, loaded);
                listener.onAdLoaded();
            }

            @Override
            public void onFailed(AdProviderBase failed) {
                loadNative(ctx, placement, index + 1, listener);
            }
        });
        provider.load();
    }

    private static AdProviderBase newProvider(int index) {
        switch (index) {
            case 0:
                return new AppodealNativeAdProvider();
            case 1:
                return new FacebookBannerAdProvider();
            case 2:
                return new GoogleNativeAdProvider();
            default:
                return new NativeAdProvider();
        }
    }

    /** Renders the placement's loaded native ad into the container with the layout style. */
    public static void showAd(Context ctx, String placement, ViewGroup container, int layout) {
        AdProviderBase provider = nativeAds.get(placement);
        if (provider != null && isAdEnabled(ctx)) {
            provider.render(container, layout);
        }
    }

    private static void fail(AdListener listener) {
        if (listener != null) listener.onAdFailed();
    }

    /** The activity behind the context, or null. */
    static Activity activityOf(Context ctx) {
        while (ctx instanceof ContextWrapper && !(ctx instanceof Activity)) {
            ctx = ((ContextWrapper) ctx).getBaseContext();
        }
        return ctx instanceof Activity ? (Activity) ctx : null;
    }
}
