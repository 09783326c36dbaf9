package unnamed;

import android.util.Log;

/**
 * Records the events of one won ad (load, click, error code) and tells the bid's details. There
 * is no tracking server, so events go to the log.
 */
class AdEventTracker {
    private final AdResponse response;

    AdEventTracker(AdResponse response, long timeoutMs) {
        this.response = response;
    }

    void trackError(String code) {
        Log.d("AdEventTracker", getNetworkName() + " error " + code);
    }

    void trackClick() {
        Log.d("AdEventTracker", getNetworkName() + " click");
    }

    void trackLoaded() {
        Log.d("AdEventTracker", getNetworkName() + " loaded");
    }

    String getAdId() {
        return response.getAdapterData().optString("id");
    }

    String getNetworkName() {
        return response.getAdapterName();
    }

    String getDemandSource() {
        return response.getAdapterData().optString("demand_source");
    }

    double getEcpm() {
        return response.getAdapterData().optDouble("ecpm", 0);
    }
}
