/*
 * Maps an inquiry response whose JSON key Response fills response, with rows that add a nullable
 * partial-payment flag and are not Parcelable.
 */
package com.veldarex.billsandpayments.domain.models

import com.google.gson.annotations.SerializedName

data class GetFBRInquiry(
    @SerializedName("Response") val response: String?,
    val strReturnMessage: String?,
    val dataset: List<DTFbr>?
) {
    data class DTFbr(
        val consumerName: String?,
        val dueDate: String?,
        val formattedDate: String?,
        val payableAmount: String?,
        val isPartialPaymentAllowed: Boolean? = null
    )
}
