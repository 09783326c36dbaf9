package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Loads the house native ad, which needs no network. No house campaign exists, so it is a
 * placeholder whose texts say so. The result arrives later on the main thread.
 */
class NativeAdLoader {
    private NativeAdListener listener;
    private boolean loaded;

    NativeAdLoader(Context context, String adUnitId) {
    }

    void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = true;
            if (listener != null) listener.onAdLoaded();
        });
    }

    boolean isAdLoaded() {
        return loaded;
    }

    String getHeadline() {
        return "Placeholder ad";
    }

    String getBody() {
        return "No house ad is running; this stands in for one.";
    }

    String getSocialContext() {
        return "";
    }

    String getCallToAction() {
        return "Open";
    }
}
