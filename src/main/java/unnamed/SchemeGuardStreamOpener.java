package unnamed;

import java.io.IOException;
import java.io.InputStream;

/** Scheme guard for stream openers: refuses HTTP and HTTPS, delegates the rest. */
class SchemeGuardStreamOpener implements StreamOpener {

  private final StreamOpener delegate;

  public SchemeGuardStreamOpener(StreamOpener delegate) {
    this.delegate = delegate;
  }

  @Override
  public InputStream open(String url, Object extra) throws IOException {
    switch (Scheme.fromUri(url)) {
      case HTTP:
      case HTTPS:
        throw new IllegalStateException();
    }
    return delegate.open(url, extra);
  }
}
