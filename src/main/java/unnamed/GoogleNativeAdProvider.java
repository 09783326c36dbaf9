/*
 * Loads a Google Mobile Ads unified native ad and renders it into the container. load builds an
 * AdLoader for the ad unit id with two listeners bound to this provider and sends a request from
 * AdRequestFactory. setNativeAd writes the field that render reads, and render does nothing until
 * that field holds an ad. renderAd fills a NativeAdViewHolder inside a UnifiedNativeAdView, loads
 * the icon, registers the asset views with the SDK view, and swaps the result into the container.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

class GoogleNativeAdProvider extends KeyedAdProvider {
    private UnifiedNativeAd nativeAd;

    // Lets the load listener store the loaded ad
    static UnifiedNativeAd setNativeAd(GoogleNativeAdProvider provider, UnifiedNativeAd nativeAd) {
        provider.nativeAd = nativeAd;
        return nativeAd;
    }

    private void renderAd() {
        if (getContext() == null || getContainer() == null) {
            return;
        }
        UnifiedNativeAdView adView = new UnifiedNativeAdView(getContext());
        NativeAdViewHolder adViewHolder = new NativeAdViewHolder(getContext(), adView, getLayoutStyle());

        adViewHolder.headline.setText(nativeAd.getHeadline());
        adViewHolder.body.setText(nativeAd.getBody());

        adViewHolder.callToAction.setText(nativeAd.getCallToAction());
        adViewHolder.applyStyle();

        if (nativeAd.getIcon() != null) {
            ImageView adIcon = new ImageView(getContext());
            adIcon.setScaleType(ImageView.ScaleType.CENTER_CROP);
            adViewHolder.iconContainer.addView(adIcon, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            // A non-empty URI is handed to ImageLoader. Otherwise the image's drawable is used if
            // there is one. With a null URI and a null drawable, the ImageView stays blank.
            Uri imageUri = nativeAd.getIcon().getUri();
            if (imageUri == null || TextUtils.isEmpty(imageUri.toString())) {
                Drawable iconDrawable = nativeAd.getIcon().getDrawable();
                if (iconDrawable != null) {
                    adIcon.setImageDrawable(iconDrawable);
                }
            } else {
                ImageLoader.getInstance().load(imageUri.toString(), adIcon);
            }
        }

        adViewHolder.setSocialContext(nativeAd.getStore());

        adView.setHeadlineView(adViewHolder.headline);
        adView.setBodyView(adViewHolder.body);
        adView.setCallToActionView(adViewHolder.callToAction);
        // The icon container, not the inner ImageView, is registered as the icon view.
        adView.setIconView(adViewHolder.iconContainer);
        adView.setStoreView(adViewHolder.socialContext);

        // setNativeAd runs once every asset view has been set on adView.
        adView.setNativeAd(nativeAd);
        adView.addView(adViewHolder.root);

        getContainer().removeAllViews();
        getContainer().addView(adView);
    }

    @Override
    void load() {
        if (TextUtils.isEmpty(getAdUnitId())) {
            onLoadFailed();
            return;
        }

        UnifiedAdListener adListener = new UnifiedAdListener(this);
        UnifiedNativeAdLoadedListener nativeAdListener = new UnifiedNativeAdLoadedListener(this);
        AdRequest adRequest = AdRequestFactory.create();

        AdLoader adLoader = new AdLoader.Builder(getContext(), getAdUnitId())
                .forUnifiedNativeAd(nativeAdListener)
                .withAdListener(adListener)
                .build();

        adLoader.loadAd(adRequest);
    }

    @Override
    void render() {
        // render checks only the ad; renderAd then returns early if the context or container is
        // missing.
        if (nativeAd == null) return;

        renderAd();
    }

}
