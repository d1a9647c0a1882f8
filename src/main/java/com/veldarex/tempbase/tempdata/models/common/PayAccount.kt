package com.veldarex.tempbase.tempdata.models.common

import com.google.gson.annotations.SerializedName

/**
 * The server's answer to a payment from one of the customer's accounts.
 */
data class PayAccount(
    @SerializedName("Response") val response: String?,
    @SerializedName("strReturnMessage") val strReturnMessage: String?,
    @SerializedName("IsOtpRequired") val otp: String?,
    @SerializedName("transactionMessage") val transactionMessage: String? = null
)
