package com.veldarex.tempbase.tempdata.models.accountsmodels

import com.google.gson.annotations.SerializedName

/**
 * Response of AccountsRepo.checkUserFund: whether the user may invest in the chosen fund, and the
 * fund's minimum investment for this user.
 */
data class CheckUserFundModel(
    @SerializedName("response")
    val response: String?,
    @SerializedName("strRemarks")
    val strRemarks: String?,
    @SerializedName("btnSubmitStatus")
    val btnSubmitStatus: String?,
    @SerializedName("minInvestment")
    val minInvestment: String?
)
