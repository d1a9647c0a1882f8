package com.veldarex.tempbase.tempdata.models.otp

import com.google.gson.annotations.SerializedName

/**
 * OTP responses. AccountsRepo.doCardChangePin answers with [GenerateOTPForAddition]; FeedbackViewModel
 * reads its response and message.
 */
class GenerateOTP {

    class GenerateOTPForAddition(
        @SerializedName("Response")
        val response: String?,
        @SerializedName("strReturnMessage")
        val strReturnMessage: String?
    )

    // QRRepo.changeQrLimit's answer, read by DailyQrTransLimitViewModel; JSON names as QR's SetQrAccount
    data class GenerateOTPForAdditionOne(
        @SerializedName("Response")
        val response: String?,
        @SerializedName("OutstrReturnMessage")
        val outstrReturnMessage: String?
    )
}
