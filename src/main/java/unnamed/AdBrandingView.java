package unnamed;

import android.content.Context;
import android.widget.TextView;

/**
 * The "Ad" mark of a house native ad.
 */
class AdBrandingView extends TextView {
    AdBrandingView(Context context) {
        super(context);
        setText("Ad");
    }

    AdBrandingView(Context context, NativeAdLoader loader) {
        this(context);
    }
}
