/*
 * Builds OTP message text from the shared otp_msg string resource, either unchanged or with the
 * given value substituted through String.format.
 */
package com.veldarex.shared.data.api.helper

import com.veldarex.shared.R
import com.veldarex.shared.SharedAppBuilder

class RealOTPInfo : OTPInfo {
    override fun getOTPMessage(resId: Int, value: String): String {
        return java.lang.String.format(SharedAppBuilder.getString(R.string.otp_msg),value)
    }

    override fun getOtpMessage(): String {
        return SharedAppBuilder.getString(R.string.otp_msg)
    }
}
