/*
 * Receives FortanixorLog entries and discards them, because onLog is empty.
 */
package app.com.brd.ui.account.login

import com.sdk.fortanixor.utils.FortanixorLog

class LogoutLogger : FortanixorLog.Logger {
    override fun onLog(log: FortanixorLog) {
    }
}
