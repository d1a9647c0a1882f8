/*
 * Sends error messages, optionally with an exception's stack trace, to the Android log at error
 * level under the caller's tag.
 */
package com.valdenix.hcesdk.apilog;

import android.util.Log;

public class AppLog {
    public static void logException(String tag, String msg, Exception e) {
        Log.e(tag, msg, e);
    }

    public static void logError(String tag, String msg) {
        Log.e(tag, msg);

    }

    public static void logDebug(String tag, String msg) {

    }
}
