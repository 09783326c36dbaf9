/*
 * Stream helpers for closing without errors, reading a stream to its end, and copying between
 * streams with an optional listener that can cut the copy short.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

final class StreamUtils {

    static void closeQuietly(Closeable closable) {
        if(closable != null) {
            try {
                closable.close();
            } catch (Exception e) {
            }
        }
    }

    static void drain(InputStream in) {
        int read;
        // Reads and discards 32 KB chunks until end of stream; an IOException ends the loop
        // silently, and the stream is closed in every case.
        byte[] bytes = new byte[32768];
        try {
            do {
                read = in.read(bytes, 0, 32768);
            } while (read != -1);
        } catch (IOException e) {
        } finally {
            closeQuietly(in);
        }
    }

    // Stops only when the listener declines to go on before 75% of the stream is copied
    static private boolean belowThreshold(CopyProgressListener listener, int read, int streamLength) {
        if (listener == null) {
            return false;
        }
        boolean proceed = listener.onCopied(read, streamLength);
        if (proceed) {
            return false;
        }
        // The long multiply keeps read*100 from overflowing an int. With streamLength 1000, a
        // refusal at 700 bytes gives 70, so the copy stops; at 800 bytes it gives 80 and the copy
        // goes on.
        return (read*100L)/streamLength < 75;
    }


    static boolean copyStream(InputStream in, OutputStream out, CopyProgressListener listener, int sz)
            throws IOException {

        // When available() reports nothing, 512000 bytes is used as the length for the listener's
        // percentages; the listener is also asked once at 0 bytes before any read.
        int streamLength = in.available();
        if (streamLength <= 0)
            streamLength = (10*50*1024);

        byte[] buffer = new byte[sz];
        int total = 0;
        int read;

        if (belowThreshold(listener, total, streamLength)) {
            return false;
        }

        while ((read = in.read(buffer, 0, sz)) != -1) {
            out.write(buffer, 0, read);
            total += read;

            if (belowThreshold(listener, total, streamLength)) {
                return false;
            }

        }
        out.flush();
        return true;
    }

}
