package unnamed;

import android.text.TextUtils;
import android.view.ViewGroup;

class NativeAdProvider extends AdProviderBase {
    /**
     * Replaced on each load and null before the first one, which render treats as nothing to show.
     */
    private NativeAdLoader loader;

    @Override
    void load() {

        if (TextUtils.isEmpty(getAdUnitId())) {

            onLoadFailed();

            return;
        }

        // A new loader is made on each load, so render reads only the latest request.
        loader = new NativeAdLoader(getContext(), getAdUnitId());

        loader.setAdListener(new NativeAdListener(this));

        loader.loadAd();
    }

    @Override
    void render() {
        // render waits until the current loader reports a loaded ad; before that, the container is
        // left untouched.
        if (loader == null || !loader.isAdLoaded()) {
            return;
        }

        NativeAdContainerView adContainer = new NativeAdContainerView(getContext());
        NativeAdViewHolder adLayout = new NativeAdViewHolder(getContext(), adContainer, getLayoutStyle());

        // This plain branding view is a placeholder; the container is cleared again below for the
        // branding view bound to the loader.
        AdBrandingView adBranding = new AdBrandingView(getContext());
        adLayout.adChoicesContainer.removeAllViews();
        adLayout.adChoicesContainer.addView(adBranding);

        adLayout.headline.setText(loader.getHeadline());
        adLayout.body.setText(loader.getBody());
        adLayout.setSocialContext(loader.getSocialContext());
        adLayout.callToAction.setText(loader.getCallToAction());

        NativeAdIconView adIcon = new NativeAdIconView(getContext());
        adLayout.iconContainer.addView(adIcon, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        NativeAdMediaView adMedia = new NativeAdMediaView(getContext());
        adLayout.mediaContainer.addView(adMedia, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        // Clearing first leaves only this loader-bound branding view, replacing the plain one
        // added above.
        AdBrandingView adChoices = new AdBrandingView(getContext(), loader);
        adLayout.adChoicesContainer.removeAllViews();
        adLayout.adChoicesContainer.addView(adChoices);

        adContainer.setHeadlineView(adLayout.headline);
        adContainer.setBodyView(adLayout.body);
        adContainer.setSocialContextView(adLayout.socialContext);
        adContainer.setCallToActionView(adLayout.callToAction);
        adContainer.setIconView(adIcon);
        adContainer.setMediaView(adMedia);
        // The loader itself is bound as the native ad behind the container's asset views.
        adContainer.setNativeAd(loader);

        // The container is cleared and filled with adContainer before the holder's root is
        // attached inside it.
        getContainer().removeAllViews();
        getContainer().addView(adContainer);

        adContainer.addView(adLayout.root);
    }

}
