package com.veldarex.tempbase.tempdata.models.accountsmodels

import com.google.gson.annotations.SerializedName

/**
 * Response of AccountsRepo.generateInvestment: whether the confirmation needs an OTP.
 */
data class GenerateInvestmentModel(
    @SerializedName("response")
    val response: String?,
    @SerializedName("strReturnMessage")
    val strReturnMessage: String?,
    @SerializedName("isOtpRequired")
    val isOtpRequired: String?
)
