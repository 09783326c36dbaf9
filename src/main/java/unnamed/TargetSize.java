package unnamed;

/** The size an image is loaded for. */
final class TargetSize {
  private final int width;
  private final int height;

  TargetSize(int width, int height) {
    this.width = width;
    this.height = height;
  }

  int getWidth() {
    return width;
  }

  int getHeight() {
    return height;
  }
}
