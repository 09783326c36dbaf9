/*
 * Runs the shared part of an ad request: request gathers per-adapter request info, runs an
 * AdRequestTask on the network executor, and hands the winning response to the subclass's
 * loadWithAdapter. Subclasses supply three hooks: the format-specific request info from an
 * adapter, the load with the winner, and the failure report. Every failure path in request ends in
 * onRequestFailed with AdaptersNotFound, NoFill or InternalError.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.appodealx.sdk.AdError;
import com.appodealx.sdk.AppodealX;
import com.appodealx.sdk.AppodealXExecutors;
import com.appodealx.sdk.InternalAdapterInterface;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class AdapterRequest {

    private final List<JSONObject> adapterConfigs;
    /**
     * Held weakly so a pending request does not keep the activity alive; both the info-gathering
     * step and the response step check it for null.
     */
    private WeakReference<Activity> activityRef;
    protected long timeoutMs;

    AdapterRequest(Activity activity, long timeoutMs, List<JSONObject> adapterConfigs) {
        activityRef = new WeakReference<>(activity);
        this.timeoutMs = timeoutMs;
        this.adapterConfigs = adapterConfigs;
    }

    /**
     * Copies the elements of each array, in argument order, into a new array; an element that
     * throws on get is logged and skipped.
     */
    private static JSONArray mergeJsonArrays(JSONArray... arrays) {
        JSONArray jsonArray = new JSONArray();
        for (JSONArray array : arrays) {
            for (int i = 0; i < array.length(); i++) {
                try {
                    jsonArray.put(array.get(i));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return jsonArray;
    }

    public void request(final String type) {
        final Map<String, InternalAdapterInterface> adapters = AppodealX.a();
        // With no adapters in the map, the task is never started.
        if(adapters.values().size() == 0) {
            onRequestFailed(AdError.AdaptersNotFound);
            return;
        }
        AdRequestTask.RequestInfoProvider requestInfoProvider = new AdRequestTask.RequestInfoProvider() {
            @Override
            public JSONArray provideRequestInfo() {
                JSONArray requestInfo = new JSONArray();
                Activity activity = activityRef.get();
                // If the activity has already been released, an empty array is returned.
                if (activity == null) {
                    return requestInfo;
                }
                for (JSONObject adapterConfig : adapterConfigs) {
                    // The adapter key is read from the config's "status" field; a config with an
                    // empty key, or with a key that is not in the map, adds nothing.
                    String adapterName = adapterConfig.optString("status");
                    if (!TextUtils.isEmpty(adapterName) && adapters.containsKey(adapterName)) {
                        InternalAdapterInterface adapter = adapters.get(adapterName);
                        if (adapter != null) {
                            // Results accumulate across configs: for example, two adapters
                            // returning 2 and 3 entries give 5 entries, in config order.
                            requestInfo = mergeJsonArrays(requestInfo, getRequestInfo(activity, adapter, adapterConfig));
                        }
                    }
                }
                return requestInfo;
            }
        };

        AdRequestTask task = new AdRequestTask(type, new AdRequestTask.Callback() {
            @Override
            public void onResponse(AdResponse winner) {
                Activity activity = activityRef.get();
                try {
                    // A null winner, a winner without an ad, or a released activity all count as
                    // no fill.
                    if (winner != null && winner.hasAd() && activity != null) {
                        loadWithAdapter(activity, winner);
                    } else {
                        onRequestFailed(AdError.NoFill);
                    }
                } catch (Throwable throwable) {
                    // Anything thrown inside loadWithAdapter is reported as InternalError rather
                    // than escaping the callback.
                    onRequestFailed(AdError.InternalError);
                }
            }
        });

        try {
            task.executeOnExecutor(AppodealXExecutors.networkExecutor, requestInfoProvider);
        } catch (Throwable e) {
            // Any throwable raised while starting the task is logged and reported instead of being
            // thrown to the caller.
            Log.d("AppodealX", "", e);
            onRequestFailed(AdError.InternalError);
        }

    }

    abstract void loadWithAdapter(Activity activity, AdResponse winner);

    abstract void onRequestFailed(AdError adError);

    abstract JSONArray getRequestInfo(Activity activity, InternalAdapterInterface adapter, JSONObject adapterConfig);
}
