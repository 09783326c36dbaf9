package unnamed;

import android.content.Context;
import android.view.View;

/**
 * Media of a house native ad; the placeholder has none.
 */
class NativeAdMediaView extends View {
    NativeAdMediaView(Context context) {
        super(context);
    }
}
