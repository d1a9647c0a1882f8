package com.elnorel.shared.data.model

/**
 * complaintData is non-nullable, so every instance carries a kuid and ticket id.
 */
data class ComplaintReportResponse(

    val status: Boolean,

    val complaintData: ComplaintData,

    val message: String
) {
    data class ComplaintData(

        val complaintKuid: String,

        val ticketId: String
    )
}
