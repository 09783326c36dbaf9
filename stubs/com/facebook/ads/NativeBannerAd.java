/*
 * Unlike Audience Network, which requests an ad for the placement from its servers, this stub
 * ignores the placement id and only checks connectivity on the main thread before reporting a
 * fixed placeholder; isAdInvalidated is always false, and registering views tracks nothing.
 */
package com.facebook.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.List;

/**
 * Stand-in for Audience Network's native banner ad (no ad network on this machine, none
 * reached). While the device is online a load serves a placeholder ad whose texts say so; with no
 * connection it fails. The placeholder tracks no views or clicks.
 */
public class NativeBannerAd {
    private final Context context;
    private boolean loaded;

    public NativeBannerAd(Context context, String placementId) {
        this.context = context.getApplicationContext();
    }

    public LoadConfigBuilder buildLoadAdConfig() {
        return new LoadConfigBuilder();
    }

    public void loadAd(LoadConfig config) {
        new Handler(Looper.getMainLooper()).post(() -> {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo network = cm != null ? cm.getActiveNetworkInfo() : null;
            loaded = network != null && network.isConnected();
            if (config.listener == null) return;
            if (loaded) config.listener.onAdLoaded(this);
            else config.listener.onError(this, "No connection");
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public boolean isAdInvalidated() {
        return false;
    }

    public String getAdvertiserName() {
        return "Placeholder ad";
    }

    public String getAdBodyText() {
        return "No ad network runs here; this stands in for an ad.";
    }

    public String getAdSocialContext() {
        return "Placeholder";
    }

    public String getAdCallToAction() {
        return "Open";
    }

    public boolean hasCallToAction() {
        return true;
    }

    public void registerViewForInteraction(View view, MediaView iconView, List<View> clickableViews) {
    }

    public void unregisterView() {
    }

    public void destroy() {
        loaded = false;
    }

    public class LoadConfigBuilder {
        private NativeAdListener listener;

        public LoadConfigBuilder withAdListener(NativeAdListener listener) {
            this.listener = listener;
            return this;
        }

        public LoadConfig build() {
            return new LoadConfig(listener);
        }
    }

    public static class LoadConfig {
        final NativeAdListener listener;

        LoadConfig(NativeAdListener listener) {
            this.listener = listener;
        }
    }
}
