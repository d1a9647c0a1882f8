package com.veldarex.shared.data.model.paymentsmodels.corporatepayments.domain

/**
 * A corporate payee's open voucher, as GetAutoTypeInquiryDTO.toDomain() builds it: every string
 * is non-null ("" when the response left it out).
 */
data class GetAutoTypeInquiry(
    val response: String,
    val strReturnMessage: String,
    val dataTable: List<DataTable>
) {

    data class DataTable(
        val actualAmount: String,
        val payableAmount: String,
        val dueDate: String,
        val validityDate: String,
        val consumerName: String,
        val consumerNo: String,
        val inquiryId: String,
        val accessKey: String,
        val companyCode: String
    )
}
