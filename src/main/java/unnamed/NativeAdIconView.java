package unnamed;

import android.content.Context;
import android.view.View;

/**
 * Icon of a house native ad; the placeholder has none.
 */
class NativeAdIconView extends View {
    NativeAdIconView(Context context) {
        super(context);
    }
}
