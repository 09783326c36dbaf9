package unnamed;

/**
 * Callbacks of one ad placement; override what is needed.
 */
public class AdListener {

    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }

    public void onAdFailed() {
    }
}
