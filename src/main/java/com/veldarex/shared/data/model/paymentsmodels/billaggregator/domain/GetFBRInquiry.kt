package com.veldarex.shared.data.model.paymentsmodels.billaggregator.domain

/** The FBR inquiry's answer as the app uses it; written from its mapper (GetFBRInquiryDTO.toDomainModel). */
data class GetFBRInquiry(
    val response: String,
    val strReturnMessage: String,
    val dataset: List<DTFbr>
)

/** One FBR dues line: the mapper fills the shown due date and whether a part payment is allowed. */
data class DTFbr(
    val consumerName: String,
    val dueDate: String,
    val payableAmount: String,
    val partialPaymentAllowed: String,
    val displayTo: String,
    val isPartial: Boolean
)
