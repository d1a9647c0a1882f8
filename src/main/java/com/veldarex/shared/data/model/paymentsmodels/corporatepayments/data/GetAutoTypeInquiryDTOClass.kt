/*
 * Gson target for an inquiry reply. Its dataTable rows carry a voucher's amounts, dates, consumer,
 * inquiry id and access key as nullable strings. Only the status key is renamed, from "Response".
 * GetAutoTypeInquiry is the non-null form of this reply.
 */
package com.veldarex.shared.data.model.paymentsmodels.corporatepayments.data

import com.google.gson.annotations.SerializedName

data class GetAutoTypeInquiryDTO(
    @SerializedName("Response") val response: String?,
    val strReturnMessage: String?,
    val dataTable: List<DataTableDTO>?
) {
    data class DataTableDTO(
        val actualAmount: String?,
        val payableAmount: String?,
        val dueDate: String?,
        val validityDate: String?,
        val consumerName: String?,
        val consumerNo: String?,
        val inquiryId: String?,
        val accessKey: String?,
        val companyCode: String?
    )
}
