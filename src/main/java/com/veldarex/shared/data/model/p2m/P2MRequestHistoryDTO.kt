package com.veldarex.shared.data.model.p2m

import com.google.gson.annotations.SerializedName

/**
 * The paging values perPage and noOfPages stay text, so a missing count becomes "" rather than 0.
 * For example, {"perPage":"10"} gives perPage "10", noOfPages "" and an empty dtP2MHistory.
 */
fun com.veldarex.shared.data.model.p2m.P2MRequestHistoryDTO.toDomain(): P2MRequestHistory {
    return P2MRequestHistory(
        response = response ?: "",
        strReturnMessage = strReturnMessage ?: "",
        perPage = perPage ?: "",
        noOfPages = noOfPages ?: "",
        dtP2MHistory = dtP2MHistory?.map {
            // Builds one history entry per DTO row, keeping the server's order and replacing each
            // null field with "".
            P2MRequestHistory.RTPHistory(
                payFromAcct = it.payFromAcct ?: "",
                payFromAcctTitle = it.payFromAcctTitle ?: "",
                payToAcct = it.payToAcct ?: "",
                payToAcctTitle = it.payToAcctTitle ?: "",
                tranAmount = it.tranAmount ?: "",
                expiryDate = it.expiryDate ?: "",
                transactionDate = it.transactionDate ?: "",
                receivedDate = it.receivedDate ?: "",
                requestStatus = it.requestStatus ?: "",
                rN = it.rN ?: "",
            )
        } ?: emptyList()
    )
}

data class P2MRequestHistoryDTO (
    @SerializedName("Response")
    val response: String?,
    @SerializedName("strReturnMessage")
    val strReturnMessage: String?,
    @SerializedName("perPage")
    val perPage: String?,
    @SerializedName("noOfPages")
    val noOfPages: String?,
    @SerializedName("dtP2MHistory")
    val dtP2MHistory: List<RTPHistory>?,
) {
    /**
     * One history row. The "RN" key binds to rN, which is copied as text and never parsed here.
     */
    data class RTPHistory (
        @SerializedName("PAY_FROM_ACCT")
        val payFromAcct: String?,
        @SerializedName("PAY_FROM_ACCT_TITLE")
        val payFromAcctTitle: String?,
        @SerializedName("PAY_TO_ACCT")
        val payToAcct: String?,
        @SerializedName("PAY_TO_ACCT_TITLE")
        val payToAcctTitle: String?,
        @SerializedName("TRAN_AMOUNT")
        val tranAmount: String?,
        @SerializedName("EXPIRY_DATE")
        val expiryDate: String?,
        @SerializedName("TRANSACTION_DATE")
        val transactionDate: String?,
        @SerializedName("RECEIVED_DATE")
        val receivedDate: String?,
        @SerializedName("REQUEST_STATUS")
        val requestStatus: String?,
        @SerializedName("RN")
        val rN: String?,
    )
}
