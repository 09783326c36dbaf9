package unnamed;

import android.graphics.Bitmap;

import java.util.Collection;

/** Backing store for bitmaps */
interface BitmapCache {

  /** Adds a bitmap, returns false on failure */
  boolean put(String key, Bitmap value);

  /** Returns the Bitmap stored for the key */
  Bitmap get(String key);

  /** Removes a Bitmap */
  Bitmap remove(String key);

  /** Returns the keys used by the cache. */
  Collection<String> keys();

}
