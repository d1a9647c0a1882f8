package com.veldarex.shared.data.model.paymentsmodels.schedulepayment

import com.google.gson.annotations.SerializedName

/**
 * The choices that scheduling a transfer offers.
 */
data class ScheduleTransferDropdown(
    @SerializedName("Response") val response: String?,
    @SerializedName("strReturnMessage") val strReturnMessage: String?
)
