/*
 * Bridges AppLovin load, display, click and video callbacks to a FullScreenAdListener for one
 * owning ad. A received ad is stored on the owner before the load is reported, so the owner
 * already holds it when the listener is told. Video playback records whether the ad was fully
 * watched, and that flag is passed along when the ad is hidden.
 */
package unnamed;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.appodealx.sdk.AdError;
import com.appodealx.sdk.FullScreenAdListener;

import java.util.Map;

public class AppLovinFullScreenListener implements AppLovinAdClickListener, AppLovinAdDisplayListener,
        AppLovinAdLoadListener, AppLovinAdRewardListener, AppLovinAdVideoPlaybackListener {

    private FullScreenAdListener listener;
    /**
     * Set by videoPlaybackEnded and read by adHidden; it stays false if no playback end was
     * reported.
     */
    private boolean fullyWatched;
    private AppLovinFullScreenAd owner;

    AppLovinFullScreenListener(AppLovinFullScreenAd owner, FullScreenAdListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void adClicked(AppLovinAd ad) {
        listener.onFullScreenAdClicked();
    }

    @Override
    public void adDisplayed(AppLovinAd ad) {
        listener.onFullScreenAdShown();
    }

    @Override
    public void adHidden(AppLovinAd ad) {
        listener.onFullScreenAdClosed(fullyWatched);
    }

    @Override
    public void adReceived(AppLovinAd ad) {
        owner.ad = ad;
        listener.onFullScreenAdLoaded(owner);
    }

    @Override
    public void failedToReceiveAd(int errorCode) {
        // The SDK error code is dropped; every load failure is reported as NoFill.
        listener.onFullScreenAdFailedToLoad(AdError.NoFill);
    }

    @Override
    public void videoPlaybackBegan(AppLovinAd ad) {
        //do nothing
    }

    @Override
    public void videoPlaybackEnded(AppLovinAd ad, double percentViewed, boolean fullyWatched) {
        this.fullyWatched = fullyWatched;
        // Completion is reported only for a full watch; a partial view still updates the flag that
        // the close event passes on.
        if (fullyWatched) {
            listener.onFullScreenAdCompleted();
        }
    }

    @Override
    public void userDeclinedToViewAd(AppLovinAd ad) {
        //do nothing
    }

    @Override
    public void userOverQuota(AppLovinAd ad, Map<String, String> response) {
        //do nothing
    }

    @Override
    public void userRewardRejected(AppLovinAd ad, Map<String, String> response) {
        //do nothing
    }

    @Override
    public void userRewardVerified(AppLovinAd ad, Map<String, String> response) {
        //do nothing
    }

    @Override
    public void validationRequestFailed(AppLovinAd ad, int errorCode) {
        //do nothing
    }
}
