/*
 * Full-screen form of the adapter request flow: request info comes from each adapter's
 * interstitial call, and the winning response is loaded into the held FullScreenAd through the
 * adapter's interstitial load, with events wrapped by an InternalFullScreenAdListener over the
 * tracker.
 */
package unnamed;

import android.app.Activity;

import com.appodealx.sdk.AdError;
import com.appodealx.sdk.AppodealX;
import com.appodealx.sdk.FullScreenAd;
import com.appodealx.sdk.FullScreenAdListener;
import com.appodealx.sdk.InternalAdapterInterface;
import com.appodealx.sdk.InternalFullScreenAdListener;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class FullScreenAdRequest extends AdapterRequest {
    private final FullScreenAd ad;
    private final FullScreenAdListener listener;

    public FullScreenAdRequest(Activity activity, long timeoutMs, List<JSONObject> adapterConfigs,
                               FullScreenAd ad, FullScreenAdListener listener) {
        super(activity, timeoutMs, adapterConfigs);
        this.ad = ad;
        this.listener = listener;
    }

    @Override
    void loadWithAdapter(Activity activity, AdResponse winner) {
        InternalAdapterInterface adapter = AppodealX.a().get(winner.getAdapterName());
        // The tracker is built from the winner and the timeout even when no adapter matches, so
        // the error path can record on it.
        final AdEventTracker tracker = new AdEventTracker(winner, timeoutMs);
        if (adapter != null) {
            // ad.a receives the same tracker that is given to the listener wrapper, before the
            // adapter load starts.
            ad.a(tracker);
            adapter.setLogging(AppodealX.isLoggingEnabled());
            adapter.loadInterstitial(activity, winner.getAdapterData(), ad, new InternalFullScreenAdListener(listener, tracker));
        } else {
            onRequestFailed(AdError.InternalError);
            tracker.trackError("1008");
        }
    }

    @Override
    void onRequestFailed(AdError adError) {
        listener.onFullScreenAdFailedToLoad(adError);
    }

    @Override
    JSONArray getRequestInfo(Activity activity, InternalAdapterInterface adapter, JSONObject adapterConfig) {
        return adapter.getInterstitialRequestInfo(activity, adapterConfig);
    }
}
