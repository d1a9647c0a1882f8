/*
 * Delegates recorder start and stop cues to HapticUtils rather than playing any sound itself.
 */
package app.com.brd.ui.account.dashboard.voicerecong.sdkutils

import com.veldarex.shared.utils.hapticutils.HapticUtils

object RecorderFeedback {

    fun playStartBeep() {
        HapticUtils.lightClick()
    }

    fun playStopBeep() {
        HapticUtils.stopFeedback()
    }
}
