package com.veldarex.shared.dialogs.otp

import android.text.Editable
import android.text.TextWatcher

/**
 * The first watcher on the OTP dialogs' hidden field; it reacts to nothing (the digits are spread over the
 * boxes by the dialog's own watcher), as in [AnimatedOTPDialog].
 */
class OTPTextWatcher : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {}
}
