package com.veldarex.shared.dialogs.otp

import android.os.CountDownTimer
import android.view.View

/**
 * How long [OTPDialog] waits for the OTP to be read from the SMS when it can't be typed in; when the time is
 * up the resend button comes.
 */
class OTPAutoFetchTimer(private val dialog: OTPDialog) : CountDownTimer(60000L, 1000L) {

    override fun onTick(millisUntilFinished: Long) {}

    override fun onFinish() {
        dialog.resend.visibility = View.VISIBLE
    }
}
