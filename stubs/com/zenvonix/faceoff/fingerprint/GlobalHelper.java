// Stand-in for the fingerprint SDK's GlobalHelper (absent from the tree; no registry serves it): the debug log its
// licensing and telemetry write to.
package com.zenvonix.faceoff.fingerprint;

import android.util.Log;

public final class GlobalHelper {
    public static void log(String message) {
        Log.d("Faceoff", message);
    }
}
