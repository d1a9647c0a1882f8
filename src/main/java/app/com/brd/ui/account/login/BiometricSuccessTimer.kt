package app.com.brd.ui.account.login

import android.os.CountDownTimer
import com.veldarex.shared.constant.Constants

class BiometricSuccessTimer : CountDownTimer(5000, 1000) {
    override fun onFinish() {
    }

    override fun onTick(p0: Long) {
        val seconds = p0.toInt() / 1000
        Constants.loginTimeInSeconds = seconds
    }
}
