package com.veldarex.shared.data.model.paymentsmodels

import com.google.gson.annotations.SerializedName

data class ScheduledBills(
    @SerializedName("Response") val response: String? = null,
    val data: List<ScheduledBill>? = null
) {
    data class ScheduledBill(
        val soId: String?,
        val tcAccessKey: String?,
        val ttAccessKey: String?,
        val nick: String?,
        val toAccountTo: String?,
        val companyName: String?,
        val frequency: String?,
        val timeFactor: String?,
        val billAmountTo: String?,
        val soAmount: String?,
        val nextActivity: String?
    )
}
