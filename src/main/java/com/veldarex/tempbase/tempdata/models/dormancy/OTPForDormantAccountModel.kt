package com.veldarex.tempbase.tempdata.models.dormancy

import com.google.gson.annotations.SerializedName

/**
 * Response of AccountsRepo.generateSmsOtpForDormantAccount: the token and session of the dormancy
 * removal, and whether the customer holds an RDA account.
 */
data class OTPForDormantAccountModel(
    @SerializedName("response")
    val response: String?,
    @SerializedName("strReturnMessage")
    val strReturnMessage: String?,
    @SerializedName("token")
    val token: String?,
    @SerializedName("sessionId")
    val sessionId: String?,
    @SerializedName("_isRDA")
    val _isRDA: String?
)
