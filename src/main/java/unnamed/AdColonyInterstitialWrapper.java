/*
 * Wraps an AdColony interstitial so that a replaceable listener can receive its events. The
 * constructor installs one fixed listener on the ad, and that listener forwards each callback to
 * whatever listener was last passed to setListener, skipping the forward while none is set.
 * Because the ad's own SDK listener never changes, callers can swap or clear the receiver at any
 * time without touching the SDK object. On expiring and on opened, the wrapper also passes itself
 * to AdColonyAdapter.a after forwarding.
 */
package unnamed;

import com.adcolony.sdk.AdColonyInterstitial;
import com.adcolony.sdk.AdColonyInterstitialListener;
import com.adcolony.sdk.AdColonyZone;
import com.appodealx.adcolony.AdColonyAdapter;

public class AdColonyInterstitialWrapper {
    private AdColonyInterstitial ad;
    private AdColonyInterstitialListener listener;

    public AdColonyInterstitialWrapper(AdColonyInterstitial ad) {
        this.ad = ad;

        // Registered once per wrapper; the listener field is read anew on each callback, so a
        // listener set after construction still receives every later event.
        ad.setListener(new AdColonyInterstitialListener() {
            @Override
            public void onRequestFilled(AdColonyInterstitial interstitial) {
                if (listener != null) {
                    listener.onRequestFilled(interstitial);
                }
            }

            @Override
            public void onRequestNotFilled(AdColonyZone zone) {
                super.onRequestNotFilled(zone);
                if (listener != null) {
                    listener.onRequestNotFilled(zone);
                }
            }

            @Override
            public void onClicked(AdColonyInterstitial interstitial) {
                super.onClicked(interstitial);
                if (listener != null) {
                    listener.onClicked(interstitial);
                }
            }

            @Override
            public void onClosed(AdColonyInterstitial interstitial) {
                super.onClosed(interstitial);
                if (listener != null) {
                    listener.onClosed(interstitial);
                }
            }

            @Override
            public void onExpiring(AdColonyInterstitial interstitial) {
                super.onExpiring(interstitial);
                if (listener != null) {
                    listener.onExpiring(interstitial);
                }
                // Runs after the forward, whether or not a listener is set.
                AdColonyAdapter.a(AdColonyInterstitialWrapper.this);
            }

            @Override
            public void onOpened(AdColonyInterstitial interstitial) {
                super.onOpened(interstitial);
                if (listener != null) {
                    listener.onOpened(interstitial);
                }
                // As with expiry, this call happens even when no listener is set.
                AdColonyAdapter.a(AdColonyInterstitialWrapper.this);
            }

            @Override
            public void onLeftApplication(AdColonyInterstitial interstitial) {
                super.onLeftApplication(interstitial);
                if (listener != null) {
                    listener.onLeftApplication(interstitial);
                }
            }
        });
    }

    public AdColonyInterstitial getAd() {
        return ad;
    }

    public String getZoneId() {
        return ad.getZoneID();
    }

    public boolean isExpired() {
        return ad.isExpired();
    }

    /**
     * Replaces the receiver for later callbacks; passing null stops forwarding, while the SDK-side
     * listener stays attached to the ad.
     */
    public void setListener(AdColonyInterstitialListener listener) {
        this.listener = listener;
    }
}
