/*
 * Holds the files, open input streams and lengths of one cache entry at a given sequence number.
 * getFile indexes the file array, and close closes each stream quietly while leaving the files
 * alone.
 */
package unnamed;

import java.io.Closeable;
import java.io.File;
import java.io.InputStream;

/** A snapshot of the values for an entry. */
final class Snapshot implements Closeable {
  final FileCache cache;
  private final String key;
  private final long sequenceNumber;
  private File[] files;
  private final InputStream[] streams;
  private final long[] lengths;

  private Snapshot(FileCache cache, String key, long sequenceNumber, File[] files,
      InputStream[] streams, long[] lengths) {
    this.cache = cache;
    this.key = key;
    this.sequenceNumber = sequenceNumber;
    this.files = files;
    this.streams = streams;
    this.lengths = lengths;
  }

  /** Returns the file at the given index. */
  File getFile(int index) {
    return files[index];
  }

  @Override public void close() {
    // A stream that fails to close does not stop the others from being closed.
    for (InputStream in : streams) {
      StreamUtils.closeQuietly(in);
    }
  }
}
