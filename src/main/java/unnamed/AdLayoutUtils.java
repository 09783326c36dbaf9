package unnamed;

import android.content.Context;

/**
 * Layout choices for native ads.
 */
final class AdLayoutUtils {
    private AdLayoutUtils() {
    }

    /** A short screen takes the network's fixed-height template instead of the app's layout. */
    static boolean shouldUseTemplate(Context context) {
        return context.getResources().getConfiguration().screenHeightDp < 480;
    }
}
