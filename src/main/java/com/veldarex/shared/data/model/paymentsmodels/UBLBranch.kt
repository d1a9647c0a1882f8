package com.veldarex.shared.data.model.paymentsmodels

import com.google.gson.annotations.SerializedName

data class UBLBranch(
    @SerializedName("Response") val response: String?,
    val ublBankList: UBLBankList?
) {
    data class UBLBankList(
        val table: List<Table1>?
    )

    /** One branch; its code goes with an own-bank bill being added (JSON name: Gson's default, a guess). */
    data class Table1(
        val branchDetail: String?,
        val brnchCode: String? = null
    )
}
