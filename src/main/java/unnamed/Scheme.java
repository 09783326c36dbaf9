package unnamed;

/** The scheme of an image address. */
enum Scheme {
  HTTP, HTTPS, OTHER;

  static Scheme fromUri(String uri) {
    String lower = uri == null ? "" : uri.toLowerCase(java.util.Locale.US);
    if (lower.startsWith("http://")) return HTTP;
    if (lower.startsWith("https://")) return HTTPS;
    return OTHER;
  }
}
