package com.veldarex.shared.data.model.p2m

import com.google.gson.annotations.SerializedName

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
