package unnamed;

import android.content.Context;
import android.view.ViewGroup;

/**
 * NativeAdViewHolder under the name the Appodeal and house providers use.
 */
class NativeAdLayoutHolder extends NativeAdViewHolder {
    NativeAdLayoutHolder(Context context, ViewGroup parent, int layoutStyle) {
        super(context, parent, layoutStyle);
    }
}
