// Stand-in for the wallet SDK's own event logger (util.secure.log; absent from the tree, no registry serves it):
// written from its callers, it writes each entry to the Android log.
package util.secure.log;

import android.util.Log;

public class EventLogger {
    public static void log(String tag, String message) {
        Log.d(tag, message);
    }

    public static void logError(String tag, String message) {
        Log.e(tag, message);
    }

    public static void logEvent(String tag, String message) {
        Log.i(tag, message);
    }

    public static void logPair(String tag, String message) {
        Log.d(tag, message);
    }

    public static void logData(String tag, byte[] data) {
        Log.d(tag, (data == null ? 0 : data.length) + " bytes");
    }
}
