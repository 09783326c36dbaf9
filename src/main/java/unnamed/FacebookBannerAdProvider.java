/*
 * Loads a Facebook Audience Network native banner ad and renders it in one of two ways. The
 * NativeBannerAd field is the state shared by load and both render paths. load destroys any
 * earlier ad, creates a new one for the ad unit id and starts loading with a
 * NativeBannerAdListener bound to this provider. render returns unless the ad is loaded and not
 * invalidated and both context and container exist. It then uses the SDK's fixed-height template
 * when AdLayoutUtils asks for it or the placement type matches the built-in constant, and builds a
 * custom layout otherwise.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.NativeBannerAdView;

import java.util.ArrayList;
import java.util.List;

class FacebookBannerAdProvider extends KeyedAdProvider {

    /**
     * Compared with getPlacementType in render to force the template path.
     */
    private static final String placementType;

    // Decodes the placement type with a rotating XOR table
    static {
        char[] charArray = "uv".toCharArray();
        // Each character at index w is XORed with a value picked by w % 7, so the table repeats
        // every seven characters.
        for (int q = charArray.length, w = 0; q > w; w++) {
            charArray[w] = (char) (charArray[w] ^ (w % 7 != 0 ? w % 7 != 1 ? w % 7 != 2 ? w % 7 != 3 ? w % 7 != 4 ? w % 7 != 5 ? 12 : 108 : 117 : 30 : 56 : 20 : 5));
        }
        placementType = new String(charArray).intern();
    }

    private NativeBannerAd nativeBannerAd;

    private void renderBannerView() {
        // Only the holder root's layout params are used here, applied to the template view added
        // below.
        NativeAdViewHolder adViewHolder = new NativeAdViewHolder(getContext(), getContainer(), getLayoutStyle());
        // HEIGHT_120 selects the SDK's 120-height banner template type.
        View adView = NativeBannerAdView.render(getContext(), nativeBannerAd, NativeBannerAdView.Type.HEIGHT_120);
        getContainer().removeAllViews();
        getContainer().addView(adView, adViewHolder.root.getLayoutParams());
    }

    private void renderNativeLayout() {
        // Releases views registered by an earlier render, so the ad can be registered again with
        // this new layout at the end.
        nativeBannerAd.unregisterView();

        NativeAdLayout nativeLayout = new NativeAdLayout(getContext());
        // The fresh NativeAdLayout replaces the container's content, and the holder is then built
        // inside it.
        getContainer().removeAllViews();
        getContainer().addView(nativeLayout);

        NativeAdViewHolder adViewHolder = new NativeAdViewHolder(getContext(), nativeLayout, getLayoutStyle());

        // The options view is given both the ad and the layout it sits in.
        AdOptionsView adOptionsView = new AdOptionsView(getContext(), nativeBannerAd, nativeLayout);
        adViewHolder.adChoicesContainer.removeAllViews();
        adViewHolder.adChoicesContainer.addView(adOptionsView);

        adViewHolder.headline.setText(nativeBannerAd.getAdvertiserName());
        adViewHolder.body.setText(nativeBannerAd.getAdBodyText());
        adViewHolder.setSocialContext(nativeBannerAd.getAdSocialContext());

        adViewHolder.callToAction.setText(nativeBannerAd.getAdCallToAction());
        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift when
        // the ad has no call to action.
        adViewHolder.callToAction.setVisibility(nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);

        // This MediaView fills the icon container and is passed as the icon view in
        // registerViewForInteraction.
        MediaView mediaView = new MediaView(getContext());
        adViewHolder.iconContainer.addView(mediaView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        // Only the headline and the call-to-action button are registered as clickable.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(adViewHolder.headline);
        clickableViews.add(adViewHolder.callToAction);

        nativeBannerAd.registerViewForInteraction(adViewHolder.root, mediaView, clickableViews);

        nativeLayout.addView(adViewHolder.root);
    }


    @Override
    void load() {
        if (TextUtils.isEmpty(getAdUnitId())) {
            onLoadFailed();
            return;
        }
        // Each load creates a new ad object, replacing any earlier one, which is destroyed first.
        if (nativeBannerAd != null) nativeBannerAd.destroy();
        nativeBannerAd = new NativeBannerAd(getContext(), getAdUnitId());
        NativeBannerAdListener nativeAdListener = new NativeBannerAdListener(this);

        nativeBannerAd.loadAd(nativeBannerAd.buildLoadAdConfig().withAdListener(nativeAdListener).build());
    }

    @Override
    void render() {
        if (nativeBannerAd == null || !nativeBannerAd.isAdLoaded() || nativeBannerAd.isAdInvalidated() || getContext() ==
                null || getContainer() == null) return;

        // The template path is taken when either condition holds; the custom layout is built only
        // when both are false.
        if (AdLayoutUtils.shouldUseTemplate(getContext()) || placementType.equals(getPlacementType())) {
            renderBannerView();
            return;
        }

        renderNativeLayout();
    }

}
