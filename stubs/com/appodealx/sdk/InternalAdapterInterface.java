package com.appodealx.sdk;

import android.app.Activity;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in for the AppodealX header-bidding SDK (not served by any registry; no auction server
 * here): one network adapter.
 */
public interface InternalAdapterInterface {
    JSONArray getBannerRequestInfo(Activity activity, JSONObject config);

    JSONArray getInterstitialRequestInfo(Activity activity, JSONObject config);

    JSONArray getNativeRequestInfo(Activity activity, JSONObject config);

    void setLogging(boolean enabled);

    void loadBanner(Activity activity, BannerView bannerView, JSONObject adapterData, BannerListener listener);

    void loadInterstitial(Activity activity, JSONObject adapterData, FullScreenAd ad, FullScreenAdListener listener);

    void loadNative(Activity activity, JSONObject adapterData, Map<String, String> extras, NativeAd nativeAd, NativeListener listener);
}
