/*
 * Base for AppLovin full-screen ads: load requests the next ad for the stored token with a new
 * AppLovinFullScreenListener, kept in adListener, which fills the ad field when an ad arrives and
 * reports events to the FullScreenAdListener.
 */
package unnamed;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdService;
import com.applovin.sdk.AppLovinSdk;
import com.appodealx.sdk.FullScreenAdListener;
import com.appodealx.sdk.FullScreenAdObject;

public abstract class AppLovinFullScreenAd extends FullScreenAdObject {
    protected FullScreenAdListener listener;
    protected AppLovinFullScreenListener adListener;
    protected AppLovinAd ad;
    protected AppLovinSdk sdk;
    private String adToken;

    public AppLovinFullScreenAd(String token, AppLovinSdk sdk, FullScreenAdListener listener) {
        this.adToken = token;
        this.sdk = sdk;
        this.listener = listener;
    }

    @Override
    public void destroy() {
        //do nothing
    }

    public void load() {
        AppLovinAdService adService = sdk.getAdService();
        // A new listener is made on each load, so its fully-watched flag starts out false every
        // time.
        adListener = new AppLovinFullScreenListener(this, listener);
        adService.loadNextAdForAdToken(adToken, adListener);
    }
}
