package com.veldarex.tempbase.tempdata.models.dormancy

import com.google.gson.annotations.SerializedName

/**
 * Response of AccountsRepo.getDormantAccountList.
 */
data class DormantAccountModel(
    @SerializedName("response")
    val response: String?,
    @SerializedName("strReturnMessage")
    val strReturnMessage: String?
)
