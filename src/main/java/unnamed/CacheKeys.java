package unnamed;

import java.util.Comparator;

/**
 * Functions for handling the key to canonical value
 */
final class CacheKeys {

  /**
   * Construct standard key from image, width and height
   */
  public static String buildKey(String url, TargetSize targetSize) {
    StringBuilder sb = new StringBuilder(url);
    sb.append("_");
    sb.append(targetSize.getWidth());
    sb.append("x");
    sb.append(targetSize.getHeight());
    return sb.toString();
  }

  /**
   * Comparator for cache keys
   */
  public static Comparator<String> keyComparator() {
    return new CacheKeyComparator();
  }
}
