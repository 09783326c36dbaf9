package unnamed;

import android.os.AsyncTask;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The auction of one ad request, off the main thread: among the adapters' bids the highest ecpm
 * wins. The winner, or null when nobody bid, is handed to the callback on the main thread.
 */
class AdRequestTask extends AsyncTask<AdRequestTask.RequestInfoProvider, Void, AdResponse> {

    interface RequestInfoProvider {
        JSONArray provideRequestInfo();
    }

    interface Callback {
        void onResponse(AdResponse winner);
    }

    private final Callback callback;

    AdRequestTask(String type, Callback callback) {
        this.callback = callback;
    }

    @Override
    protected AdResponse doInBackground(RequestInfoProvider... providers) {
        JSONObject best = null;
        JSONArray bids = providers[0].provideRequestInfo();
        for (int i = 0; i < bids.length(); i++) {
            JSONObject bid = bids.optJSONObject(i);
            if (bid != null && (best == null || bid.optDouble("ecpm", 0) > best.optDouble("ecpm", 0))) {
                best = bid;
            }
        }
        return best == null ? null : new AdResponse(best);
    }

    @Override
    protected void onPostExecute(AdResponse winner) {
        callback.onResponse(winner);
    }
}
