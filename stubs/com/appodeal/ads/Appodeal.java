package com.appodeal.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Appodeal SDK (no ad network on this machine, none reached). While the device
 * is online a load serves a placeholder ad whose texts say so; with no connection it fails. The
 * interstitial is a full-screen dialog with a close button; closing it reports the close.
 */
public final class Appodeal {
    public static final int INTERSTITIAL = 3;
    public static final int NATIVE = 512;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static NativeCallbacks nativeCallbacks;
    private static InterstitialCallbacks interstitialCallbacks;
    private static int loaded;

    private Appodeal() {
    }

    /** Nothing to set up: there is no network to sign in to. */
    public static void initialize(Activity activity, String appKey, int adTypes) {
    }

    /** Ads load here only on cache(), whatever this says. */
    public static void setAutoCache(int adTypes, boolean autoCache) {
    }

    public static void setNativeCallbacks(NativeCallbacks callbacks) {
        nativeCallbacks = callbacks;
    }

    public static void setInterstitialCallbacks(InterstitialCallbacks callbacks) {
        interstitialCallbacks = callbacks;
    }

    public static void cache(Activity activity, int adTypes) {
        Context app = activity.getApplicationContext();
        MAIN.post(() -> {
            boolean online = isOnline(app);
            if (online) {
                loaded |= adTypes;
            }
            if ((adTypes & NATIVE) == NATIVE && nativeCallbacks != null) {
                if (online) nativeCallbacks.onNativeLoaded();
                else nativeCallbacks.onNativeFailedToLoad();
            }
            if ((adTypes & INTERSTITIAL) == INTERSTITIAL && interstitialCallbacks != null) {
                if (online) interstitialCallbacks.onInterstitialLoaded();
                else interstitialCallbacks.onInterstitialFailedToLoad();
            }
        });
    }

    public static boolean isLoaded(int adTypes) {
        return (loaded & adTypes) == adTypes;
    }

    /** Hands out the loaded native ad (one placeholder) and forgets it. */
    public static List<NativeAd> getNativeAds(int count) {
        List<NativeAd> ads = new ArrayList<>();
        if (isLoaded(NATIVE) && count > 0) {
            ads.add(new NativeAd());
            loaded &= ~NATIVE;
        }
        return ads;
    }

    /** Shows the loaded interstitial; false when none is loaded or the activity is going away. */
    public static boolean show(Activity activity, int adTypes) {
        if (adTypes != INTERSTITIAL || !isLoaded(INTERSTITIAL) || activity.isFinishing()) {
            return false;
        }
        loaded &= ~INTERSTITIAL;
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        TextView text = new TextView(activity);
        text.setText("Placeholder ad: no ad network runs here.");
        text.setTextColor(Color.WHITE);
        Button close = new Button(activity);
        close.setId(android.R.id.closeButton);
        close.setText("Close");
        close.setOnClickListener(v -> dialog.dismiss());
        content.addView(text);
        content.addView(close);
        dialog.setContentView(content);
        InterstitialCallbacks callbacks = interstitialCallbacks;
        dialog.setOnDismissListener(d -> {
            if (callbacks != null) callbacks.onInterstitialClosed();
        });
        dialog.show();
        return true;
    }

    /** There is no analytics server: the event goes to the log. */
    public static void logEvent(String eventName, Map<String, Object> params) {
        Log.d("Appodeal", eventName + (params != null ? " " + params : ""));
    }

    private static boolean isOnline(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm != null ? cm.getActiveNetworkInfo() : null;
        return network != null && network.isConnected();
    }
}
