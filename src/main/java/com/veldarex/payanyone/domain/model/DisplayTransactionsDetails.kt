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
        @SerializedName("dlblStatus") val dlblStatus: String?
    )
}
