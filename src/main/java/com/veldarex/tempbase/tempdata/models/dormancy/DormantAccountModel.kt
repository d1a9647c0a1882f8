package com.veldarex.tempbase.tempdata.models.dormancy

import com.google.gson.annotations.SerializedName
import com.veldarex.shared.data.model.loginmodel.AccountInfo

/**
 * Response of AccountsRepo.getDormantAccountList.
 */
data class DormantAccountModel(
    @SerializedName("response")
    val response: String?,
    @SerializedName("strReturnMessage")
    val strReturnMessage: String?,
    @SerializedName("accounts")
    val accounts: List<AccountInfo> = emptyList()
)
