package com.veldarex.tempbase.tempdata.models.otp

import com.google.gson.annotations.SerializedName

/**
 * OTP responses. AccountsRepo.doCardChangePin answers with [GenerateOTPForAddition]; no caller in this
 * tree reads a field of it.
 */
class GenerateOTP {

    class GenerateOTPForAddition

    // QRRepo.changeQrLimit's answer, read by DailyQrTransLimitViewModel; JSON names as QR's SetQrAccount
    data class GenerateOTPForAdditionOne(
        @SerializedName("Response")
        val response: String?,
        @SerializedName("OutstrReturnMessage")
        val outstrReturnMessage: String?
    )
}
