/*
 * Counts down five seconds, publishing the whole seconds left to a shared login counter each tick.
 */
package app.com.brd.ui.account.login

import android.os.CountDownTimer
import com.veldarex.shared.constant.Constants

class BiometricSuccessTimer : CountDownTimer(5000, 1000) {
    override fun onFinish() {
    }

    override fun onTick(millisUntilFinished: Long) {
        // Division truncates, so 4999 ms left stores 4.
        val seconds = millisUntilFinished.toInt() / 1000
        Constants.loginTimeInSeconds = seconds
    }
}
