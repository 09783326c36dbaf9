package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Frame of a house native ad. The house ad links nowhere, so its registered views track nothing.
 */
class NativeAdContainerView extends FrameLayout {
    NativeAdContainerView(Context context) {
        super(context);
    }

    void setHeadlineView(View view) {
    }

    void setBodyView(View view) {
    }

    void setSocialContextView(View view) {
    }

    void setCallToActionView(View view) {
    }

    void setIconView(NativeAdIconView view) {
    }

    void setMediaView(NativeAdMediaView view) {
    }

    void setNativeAd(NativeAdLoader loader) {
    }
}
