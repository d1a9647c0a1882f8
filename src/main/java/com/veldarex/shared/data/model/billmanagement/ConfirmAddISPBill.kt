package com.veldarex.shared.data.model.billmanagement

import com.google.gson.annotations.SerializedName

/**
 * Response of PaymentsRepo.confirmAddISPBill.
 */
data class ConfirmAddISPBill(
    @SerializedName("Response") val response: String?,
    val strReturnMessage: String?,
    val nick: String? = null
)
