/*
 * Holds the transaction history answer, whose rows sit under outdtDataset.gnbTranansactionHistory.
 * Only Response has an @SerializedName; the other keys follow the Gson field naming in use, and
 * amounts and dates stay text.
 */
package app.com.brd.data.models.paymentsmodels

import com.google.gson.annotations.SerializedName

data class DisplayTransactions(
    @SerializedName("Response") val response: String?,
    val strReturnMessage: String?,
    val outdtDataset: OutdtDataset?
) {
    data class OutdtDataset(
        val gnbTranansactionHistory: List<GnbTranansactionHistory>?
    )

    data class GnbTranansactionHistory(
        val transactionId: String?,
        val transactionDate: String?,
        val trandisplayId: String?,
        val ccy: String?,
        val amount: String?,
        val status: String?
    )
}
