/*
 * Byte buffer whose toString decodes its contents in the owning LineReader's charset, dropping one
 * trailing carriage return.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;

/** ByteArrayOutputStream that trims ending \r if it exists */
class TrimmedByteArrayOutputStream extends ByteArrayOutputStream {
  final LineReader owner;

  TrimmedByteArrayOutputStream(LineReader owner, int expectedSize) {
    super(expectedSize);
    this.owner = owner;
  }

  @Override public String toString() {
    int sz = count;
    // For the bytes a, b, \r the count 3 becomes 2 and the result is ab; only one \r is removed.
    if (sz > 0 && buf[count - 1] == '\r') {
      sz = count - 1;
    }
    try {
      return new String(buf, 0, sz, owner.charset.name());
    } catch (UnsupportedEncodingException e) {
      throw new AssertionError(e);
    }
  }
}
