package com.veldarex.shared.dialogs.otp

import android.os.CountDownTimer
import android.view.View
import java.util.Locale

/**
 * The resend countdown of [OTPDialog]: shows the time left in the dialog's timer text; when the time is up
 * the timer text goes and the resend button comes.
 */
class OTPCountdownTimer(private val dialog: OTPDialog) : CountDownTimer(30000L, 1000L) {

    override fun onTick(millisUntilFinished: Long) {
        val seconds = millisUntilFinished / 1000L
        dialog.timerText.text = String.format(Locale.US, "%02d:%02d", seconds / 60L, seconds % 60L)
    }

    override fun onFinish() {
        dialog.timerText.visibility = View.GONE
        dialog.resend.visibility = View.VISIBLE
    }
}
