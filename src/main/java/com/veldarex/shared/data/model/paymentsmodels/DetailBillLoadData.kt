package com.veldarex.shared.data.model.paymentsmodels

import com.google.gson.annotations.SerializedName

data class DetailBillLoadData(
    @SerializedName("Response") val response: String?,
    val strBillId: String?,
    val payableAmount: Double,
    val btnPay: Boolean,
    val strReturnMessage: String? = null,
    val isTelcoJazz: Boolean = false,
    val postPaidBillId: String = ""
)
