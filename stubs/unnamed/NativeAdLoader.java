package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the house native ad's source (no house campaign and no ad server here): it loads,
 * with no network, a placeholder whose texts say so. The result arrives later on the main thread.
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
