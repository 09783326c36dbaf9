package unnamed;

import java.io.IOException;
import java.io.InputStream;

/** Produces input streams */
interface StreamOpener {

  /** Opens a stream, throws IOException if it cannot create stream */
  InputStream open(String url, Object extra) throws IOException;

}
