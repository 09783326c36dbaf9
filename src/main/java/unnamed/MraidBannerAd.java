/*
 * Shows an MRAID HTML banner inside a BannerView in two steps: load builds a preloading MRAIDView
 * with an MraidBannerListener over this object, and show attaches the view to the banner and
 * reports it loaded. A destroy runnable registered on the banner tears down the MRAID view and
 * drops both references.
 */
package unnamed;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.appodealx.mraid.MraidBannerListener;
import com.appodealx.sdk.AdError;
import com.appodealx.sdk.BannerListener;
import com.appodealx.sdk.BannerView;
import com.explorestack.iab.mraid.MRAIDView;

public class MraidBannerAd {
    private Runnable destroyRunnable = new Runnable() {
        @Override
        public void run() {
            if(mraidView != null) {
                mraidView.destroy();
                mraidView = null;
            }
            bannerView = null;
        }
    };

    /**
     * Visible within the package rather than private; it is null before load and after destroy.
     */
    MRAIDView mraidView;
    private BannerView bannerView;
    private String html;
    private int width;
    private int height;
    private BannerListener listener;

    public MraidBannerAd(BannerView bannerView, String rawAdData, int width, int height, BannerListener listener) {
        this.bannerView = bannerView;
        this.html = rawAdData;
        this.width = width;
        this.height = height;
        this.listener = listener;
    }

    public void load(Activity activity) {
        bannerView.setDestroyRunnable(destroyRunnable);
        MraidBannerListener adListenerWrapper = new MraidBannerListener(this, listener);
        mraidView = new MRAIDView.builder(activity, html, width, height)
                .setListener(adListenerWrapper)
                .setNativeFeatureListener(adListenerWrapper)
                .setPreload(true).build();
        mraidView.load();
    }

    public void show() {
        // Showing is refused when the view is missing or already has a parent, which also keeps a
        // second show call from adding it twice; the refusal is reported as InternalError.
        if (mraidView != null && mraidView.getParent() == null) {
            mraidView.show();
            bannerView.addView(mraidView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            this.listener.onBannerLoaded(bannerView);
        } else {
            this.listener.onBannerFailedToLoad(AdError.InternalError);
        }
    }

    public MRAIDView getMraidView() {
        return mraidView;
    }
}
