/*
 * Banner form of the adapter request flow: request info comes from each adapter's banner call, and
 * the winning response is loaded into the held BannerView, with events routed through a
 * BannerEventForwarder tied to a fresh tracker.
 */
package unnamed;

import android.app.Activity;

import com.appodealx.sdk.AdError;
import com.appodealx.sdk.AppodealX;
import com.appodealx.sdk.BannerListener;
import com.appodealx.sdk.BannerView;
import com.appodealx.sdk.InternalAdapterInterface;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class BannerAdRequest extends AdapterRequest {

    private final BannerView bannerView;
    private final BannerListener listener;

    public BannerAdRequest(Activity activity, BannerView bannerView, long timeoutMs, List<JSONObject> adapterConfigs, BannerListener listener) {
        super(activity, timeoutMs, adapterConfigs);
        this.bannerView = bannerView;
        this.listener = listener;
    }

    @Override
    void loadWithAdapter(Activity activity, AdResponse winner) {
        // The winner is matched to an adapter by name; if none is found, the listener gets
        // InternalError and the tracker records error "1008".
        InternalAdapterInterface adapter = AppodealX.a().get(winner.getAdapterName());
        final AdEventTracker tracker = new AdEventTracker(winner, timeoutMs);
        if (adapter != null) {
            // The view is given the same tracker that the forwarder uses.
            bannerView.setEventTracker(tracker);
            adapter.setLogging(AppodealX.isLoggingEnabled());
            adapter.loadBanner(activity, bannerView, winner.getAdapterData(), new BannerEventForwarder(listener, tracker));
        } else {
            onRequestFailed(AdError.InternalError);
            tracker.trackError("1008");
        }
    }

    @Override
    void onRequestFailed(AdError adError) {
        listener.onBannerFailedToLoad(adError);
    }

    @Override
    JSONArray getRequestInfo(Activity activity, InternalAdapterInterface adapter, JSONObject adapterConfig) {
        return adapter.getBannerRequestInfo(activity, adapterConfig);
    }
}
