package com.veldarex.shared.dialogs.otp

import android.os.CountDownTimer

/**
 * How long [AnimatedOTPDialog] waits for the OTP to be read from the SMS when it can't be typed in;
 * the dialog says what happens when the time is up.
 */
open class AutoFetchTimerCountdown(dialog: AnimatedOTPDialog) : CountDownTimer(60000L, 1000L) {

    override fun onTick(millisUntilFinished: Long) {}

    override fun onFinish() {}
}
