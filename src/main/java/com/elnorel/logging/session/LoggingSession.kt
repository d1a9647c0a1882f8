/*
 * Process-wide logging session state: session ids, event counter, names, and capture switches that
 * isRenounced overrides.
 */
package com.elnorel.logging.session

import android.content.Context
import com.elnorel.utility.DeviceInfoUtility

object LoggingSession {
    var currentSessionId: String = ""
    var previousSessionId: String = ""
    var lastEventId: Long = 0

    var workSpaceName: String = ""
    var projectName: String = ""

    fun generateNewSessionId(context: Context) {
        previousSessionId = currentSessionId
        // The id is the current epoch milliseconds followed directly by the device id, with no
        // separator.
        currentSessionId = "${System.currentTimeMillis()}${DeviceInfoUtility.getDeviceId(context)}"
    }

    var isRenounced: Boolean = false

    /**
     * While isRenounced is true this reads false, but the stored value stays, so clearing
     * isRenounced restores it.
     */
    var captureTaps: Boolean = false
        get() = if (isRenounced) false else field
    var captureNetworkLogs: Boolean = false
        get() = if (isRenounced) false else field
    var captureNavigationEvents: Boolean = false
        get() = if (isRenounced) false else field
    var captureNetworkStats: Boolean = false
        get() = if (isRenounced) false else field
    var captureScreenShots: Boolean = false
        get() = if (isRenounced) false else field
}
