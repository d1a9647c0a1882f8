package app.com.brd.data.models.smartaccount

import com.google.gson.annotations.Expose

/** Answer of the e-mail OTP request of the smart-account sign-up. */
data class GenerateEmailOtp(
    @Expose val response: String?,
    @Expose val returnMessage: String?
)
