/*
 * Gson targets for the FBR inquiry reply: a status under the "Response" key, a message, and a
 * nullable list of dues lines whose fields are all nullable strings.
 */
package com.veldarex.shared.data.model.paymentsmodels.billaggregator.data

import com.google.gson.annotations.SerializedName

data class GetFBRInquiryDTO(
    @SerializedName("Response") val response: String?,
    val strReturnMessage: String?,
    val dataset: List<DTFbrDTO>?
)

data class DTFbrDTO(
    val consumerName: String?,
    val dueDate: String?,
    val payableAmount: String?,
    val partialPaymentAllowed: String?
)
