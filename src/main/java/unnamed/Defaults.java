package unnamed;

/** Shared defaults of the image loader. */
final class Defaults {
  private static final ImageCache CACHE = new ImageCache(32);

  private Defaults() {
  }

  /** The one memory cache every request uses unless it is given another. */
  static ImageCache sharedCache() {
    return CACHE;
  }
}
