package com.veldarex.shared.data.model.paymentsmodels

import com.google.gson.annotations.SerializedName

data class UBLBranch(
    @SerializedName("Response") val response: String?,
    val ublBankList: UBLBankList?
) {
    data class UBLBankList(
        val table: List<Table1>?
    )

    data class Table1(
        val branchDetail: String?
    )
}
