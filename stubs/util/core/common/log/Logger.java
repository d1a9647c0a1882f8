// Stand-in for the wallet SDK's logger (util.core.common.log; absent from the tree, no registry serves it): written
// from its callers, it writes each entry to the Android log.
package util.core.common.log;

import android.util.Log;

public final class Logger {
    public static void log(String tag, String message) {
        Log.d(tag, message);
    }
}
