package com.veldarex.shared.data.model.paymentsmodels

import com.google.gson.annotations.SerializedName

data class DisplayStandingOrder(
    @SerializedName("Response") val response: String? = null,
    val data: Data? = null
) {
    data class Data(
        val standingOrders: List<StandingOrder>? = null
    )

    data class StandingOrder(
        val soId: String?,
        val nick: String?,
        val toAccount: String?,
        val amount: String?,
        val timeFactor: String?,
        val nextActivity: String?
    )
}
