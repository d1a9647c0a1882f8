package com.veldarex.tempbase.tempdata.models.accountsmodels

import com.google.gson.annotations.SerializedName

/**
 * Response of AccountsRepo.createEAccount: the profile of the new investment account and whether the
 * confirmation needs an OTP.
 */
data class CreateEAccountModel(
    @SerializedName("response")
    val response: String?,
    @SerializedName("strReturnMessage")
    val strReturnMessage: String?,
    @SerializedName("profileID")
    val profileID: String?,
    @SerializedName("isOTPrequired")
    val isOTPrequired: String?
)
