package unnamed;

import com.google.android.gms.ads.AdRequest;

/**
 * Builds the Google ad requests.
 */
final class AdRequestFactory {
    private AdRequestFactory() {
    }

    static AdRequest create() {
        return new AdRequest.Builder().build();
    }
}
