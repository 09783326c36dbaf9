/*
 * Logging wrappers that forward to Android's Log at debug, info or warn level, but only when the
 * static debug flag, which starts false, is set.
 */
package unnamed;

import android.util.Log;

/** simple shim for logging */
class DebugLog {

    private static boolean debug = false;

    static void debug(String tag, String message) {
        if(debug) {
            Log.d(tag, message);
        }
    }

    static void info(String tag, String message) {
        if(debug) {
            Log.i(tag, message);
        }
    }

    static void warn(String tag, String message) {
        if(debug) {
            Log.w(tag, message);
        }
    }

}
