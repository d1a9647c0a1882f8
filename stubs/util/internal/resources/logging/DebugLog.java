// Stand-in for the wallet SDK's own debug logger (util.internal.resources.logging; absent from the tree, no registry
// serves it): written from its caller (DataPreparationResponse), it writes to the Android log.
package util.internal.resources.logging;

import android.util.Log;

public class DebugLog {
    public static void log(String tag, String message) {
        Log.d(tag, message);
    }
}
