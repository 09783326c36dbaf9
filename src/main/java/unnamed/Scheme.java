/*
 * Sorts an address into HTTP, HTTPS or OTHER by its prefix, ignoring case.
 */
package unnamed;

import java.util.Locale;

/** The scheme of an image address. */
enum Scheme {
  HTTP, HTTPS, OTHER;

  static Scheme fromUri(String uri) {
    // Null maps to OTHER, and a fixed locale keeps the lowercasing the same on every device.
    String lower = uri == null ? "" : uri.toLowerCase(Locale.US);
    if (lower.startsWith("http://")) return HTTP;
    if (lower.startsWith("https://")) return HTTPS;
    return OTHER;
  }
}
