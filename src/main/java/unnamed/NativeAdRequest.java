/*
 * Native form of the adapter request flow: request info comes from each adapter's native call, and
 * the winner is loaded into the held NativeAd together with the caller's extras map, with events
 * wrapped by a NativeEventForwarder over a fresh tracker.
 */
package unnamed;

import android.app.Activity;

import com.appodealx.sdk.AdError;
import com.appodealx.sdk.AppodealX;
import com.appodealx.sdk.InternalAdapterInterface;
import com.appodealx.sdk.NativeAd;
import com.appodealx.sdk.NativeListener;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class NativeAdRequest extends AdapterRequest {
    private final NativeAd nativeAd;
    private final NativeListener listener;
    private final Map<String, String> extras;

    public NativeAdRequest(Activity activity, long timeoutMs, List<JSONObject> adapterConfigs,
                           Map<String, String> extras, NativeAd nativeAd, NativeListener listener) {
        super(activity, timeoutMs, adapterConfigs);
        this.extras = extras;
        this.nativeAd = nativeAd;
        this.listener = listener;
    }

    @Override
    void loadWithAdapter(Activity activity, AdResponse winner) {
        // If the winner's adapter name has no entry, the listener gets InternalError and the
        // tracker records "1008", the same as in the other request types.
        InternalAdapterInterface adapter = AppodealX.a().get(winner.getAdapterName());
        final AdEventTracker tracker = new AdEventTracker(winner, timeoutMs);
        if (adapter != null) {
            // nativeAd.a receives the tracker before the adapter load starts.
            nativeAd.a(tracker);
            adapter.setLogging(AppodealX.isLoggingEnabled());
            adapter.loadNative(activity, winner.getAdapterData(), extras, nativeAd, new NativeEventForwarder(listener, tracker));
        } else {
            onRequestFailed(AdError.InternalError);
            tracker.trackError("1008");
        }
    }

    @Override
    void onRequestFailed(AdError adError) {
        listener.onNativeFailedToLoad(adError);
    }

    @Override
    JSONArray getRequestInfo(Activity activity, InternalAdapterInterface adapter, JSONObject adapterConfig) {
        return adapter.getNativeRequestInfo(activity, adapterConfig);
    }
}
