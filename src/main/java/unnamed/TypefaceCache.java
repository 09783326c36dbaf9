/*
 * Loads typefaces from assets once per asset name and returns the cached instance afterwards.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

public class TypefaceCache {

    private static Map<String, Typeface> typefaceCache = new HashMap<>();

    public static Typeface loadTypeface(Context context, String assetName) {
        try {
            if (!typefaceCache.containsKey(assetName)) {
                Typeface tf = Typeface.createFromAsset(context.getAssets(), assetName);
                typefaceCache.put(assetName, tf);
            }
            return typefaceCache.get(assetName);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
