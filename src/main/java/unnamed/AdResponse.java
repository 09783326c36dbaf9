package unnamed;

import android.text.TextUtils;

import org.json.JSONObject;

/**
 * The winning bid of an ad request: the adapter named under "status" and its data.
 */
class AdResponse {
    private final JSONObject bid;

    AdResponse(JSONObject bid) {
        this.bid = bid;
    }

    boolean hasAd() {
        return !TextUtils.isEmpty(getAdapterName());
    }

    String getAdapterName() {
        return bid.optString("status");
    }

    JSONObject getAdapterData() {
        return bid;
    }
}
