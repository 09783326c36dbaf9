package unnamed;

/** How a large image is sampled down while it is decoded. */
enum ScaleMode {
  /** The largest power of two that keeps the image at least as large as the target. */
  IN_SAMPLE_POWER_OF_2
}
