package com.veldarex.payanyone.domain.model

import com.google.gson.annotations.SerializedName

/**
 * The details of one transfer of a payee's history.
 */
data class DisplayTransactionsDetails(
    @SerializedName("Response") val response: String?,
    @SerializedName("strReturnMessage") val strReturnMessage: String?,
    @SerializedName("outDTDataset") val outDTDataset: OutDTDataset?
) {

    data class OutDTDataset(
        @SerializedName("gnbTransactionHistoryDetail") val gnbTransactionHistoryDetail: List<GnbTransactionHistoryDetail>?
    )

    data class GnbTransactionHistoryDetail(
        @SerializedName("dlblFromAccTitle") val dlblFromAccTitle: String?,
        @SerializedName("dlblFromAccNo") val dlblFromAccNo: String?,
        @SerializedName("dlblToAcc") val dlblToAcc: String?,
        @SerializedName("dlblStatus") val dlblStatus: String?,
        // read by the digital transaction details screen
        @SerializedName("dlblToAccNick") val dlblToAccNick: String? = null,
        @SerializedName("dlblVoucherExpDate") val dlblVoucherExpDate: String? = null,
        @SerializedName("dlbltransinittime") val dlbltransinittime: String? = null,
        @SerializedName("dlblInitByCustomer") val dlblInitByCustomer: String? = null
    ) {
        /** The account paid to, as the details screen shows it. */
        val displayedAccountNumber: String get() = dlblToAcc.orEmpty()
    }
}
