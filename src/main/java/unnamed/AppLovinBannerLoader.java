/*
 * Loads an AppLovin banner for an ad token and renders it into a BannerView. load registers a
 * destroy runnable on the view and asks the SDK for the next ad, passing an ApplovinBannerListener
 * that wraps this loader. showAd then builds the ad view on the main thread, adds it to the banner
 * and reports it loaded. The destroy runnable tears down the ad view and drops the banner
 * reference, after which a pending showAd does nothing.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.applovin.adview.AppLovinAdView;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;
import com.appodealx.applovin.ApplovinBannerListener;
import com.appodealx.sdk.BannerListener;
import com.appodealx.sdk.BannerView;

public class AppLovinBannerLoader {
    private BannerView bannerView;
    private AppLovinAdView adView;
    private String adToken;
    private AppLovinSdk sdk;
    private BannerListener listener;

    private Runnable destroyRunnable = new Runnable() {
        @Override
        public void run() {
            if (adView != null) {
                adView.destroy();
                adView = null;
            }
            bannerView = null;
        }
    };

    public AppLovinBannerLoader(BannerView bannerView, String adToken, AppLovinSdk sdk, BannerListener listener) {
        this.bannerView = bannerView;
        this.adToken = adToken;
        this.sdk = sdk;
        this.listener = listener;
    }

    public void load() {
        bannerView.setDestroyRunnable(destroyRunnable);
        sdk.getAdService().loadNextAdForAdToken(adToken, new ApplovinBannerListener(this, listener));
    }

    public void showAd(final AppLovinAd appLovinAd, final AppLovinAdClickListener clickListener) {
        // Posted to the main looper because view creation and addView must run on the UI thread;
        // the bannerView check covers a destroy that ran before this post executes.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if(bannerView != null) {
                    bannerView.setBannerHeight(50);
                    adView = new AppLovinAdView(sdk, AppLovinAdSize.BANNER, bannerView.getContext());
                    adView.setAdClickListener(clickListener);
                    adView.renderAd(appLovinAd);
                    bannerView.addView(adView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    listener.onBannerLoaded(bannerView);
                }
            }
        });
    }
}
