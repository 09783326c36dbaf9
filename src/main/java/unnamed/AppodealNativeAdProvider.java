/*
 * Loads and shows one native ad through the Appodeal SDK. load checks the ad unit id, context and
 * activity, and reports any gap through onLoadFailed. Otherwise it configures the SDK, registers
 * the shared callback object and asks for a native cache. render later takes one cached ad and
 * binds its title, text, provider view, icon and media into a NativeAdViewHolder layout inside an
 * SDK NativeAdView. It then swaps that view into the container.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.NativeAd;
import com.appodeal.ads.NativeAdView;
import com.appodeal.ads.NativeCallbacks;
import com.appodeal.ads.NativeIconView;
import com.appodeal.ads.NativeMediaView;

import java.util.List;

class AppodealNativeAdProvider extends AdProviderBase {
    /**
     * Created once with the provider, so every load registers this same callback instance.
     */
    private final NativeCallbacks nativeCallbacks = new AppodealNativeCallbacks(this);

    @Override
    void load() {

        if (TextUtils.isEmpty(getAdUnitId())) {
            onLoadFailed();
            return;
        }

        if (getContext() == null || getActivity() == null) {

            onLoadFailed();

            return;
        }

        // With auto cache off, fetching is left to the explicit cache call at the end of load.
        Appodeal.setAutoCache(Appodeal.NATIVE, false);

        Appodeal.initialize(getActivity(), getAdUnitId(), Appodeal.NATIVE);

        // Callbacks are set before cache is called, so the result of this request reaches this
        // provider's callbacks.
        Appodeal.setNativeCallbacks(nativeCallbacks);

        Appodeal.cache(getActivity(), Appodeal.NATIVE);
    }

    @Override
    void render() {
        if (getContext() == null || getContainer() == null) {
            return;
        }

        if (!Appodeal.isLoaded(Appodeal.NATIVE)) {
            return;
        }

        // At most one ad is requested; if the list is empty, render ends and the container keeps
        // its old content.
        List<NativeAd> nativeAds = Appodeal.getNativeAds(1);

        if (nativeAds.isEmpty()) {

            return;
        }

        NativeAd appodealNative = nativeAds.get(0);

        NativeAdView adView = new NativeAdView(getContext());
        NativeAdViewHolder adLayout = new NativeAdViewHolder(getContext(), adView, getLayoutStyle());

        adLayout.headline.setText(appodealNative.getTitle());
        adLayout.body.setText(appodealNative.getDescription());
        adLayout.setSocialContext(appodealNative.getAdProvider());
        adLayout.callToAction.setText(appodealNative.getCallToAction());

        View providerView = appodealNative.getProviderView(getContext());

        if (providerView != null) {
            // An Android view can have only one parent, so the provider view is detached from any
            // ViewGroup holding it. Without this, addView below would throw IllegalStateException.
            if (providerView.getParent() != null && providerView.getParent() instanceof ViewGroup) {
                ((ViewGroup) providerView.getParent()).removeView(providerView);
            }
            adLayout.adChoicesContainer.addView(providerView);
        }

        NativeIconView appodealIcon = new NativeIconView(getContext());
        adLayout.iconContainer.addView(appodealIcon, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        NativeMediaView appodealMedia = new NativeMediaView(getContext());
        adLayout.mediaContainer.addView(appodealMedia);

        adView.setTitleView(adLayout.headline);
        adView.setDescriptionView(adLayout.body);
        adView.setCallToActionView(adLayout.callToAction);
        // providerView is still null here when the ad supplied none.
        adView.setProviderView(providerView);
        adView.setNativeIconView(appodealIcon);
        adView.setNativeMediaView(appodealMedia);

        adView.registerView(appodealNative);
        adView.addView(adLayout.root);

        // The previous ad view is cleared so that the container holds only the new one.
        getContainer().removeAllViews();

        getContainer().addView(adView);
    }
}
