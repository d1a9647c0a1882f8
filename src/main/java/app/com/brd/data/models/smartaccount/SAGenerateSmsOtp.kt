package app.com.brd.data.models.smartaccount

import com.google.gson.annotations.Expose

/** Answer of the SMS OTP request of the smart-account sign-up. */
data class SAGenerateSmsOtp(
    @Expose val response: String?,
    @Expose val message: String?
)
