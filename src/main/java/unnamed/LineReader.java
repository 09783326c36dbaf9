package unnamed;

import java.nio.charset.Charset;

/** Reads the lines of a cache journal in one charset. */
final class LineReader {
  final Charset charset;

  LineReader(Charset charset) {
    this.charset = charset;
  }
}
