/*
 * Holds the transfer purpose list; message has no @SerializedName, unlike the strReturnMessage key
 * its siblings name.
 */
package app.com.brd.data.models.paymentsmodels

import com.google.gson.annotations.SerializedName

data class TransactionPurpose(
    @SerializedName("Response") val response: String?,
    val message: String?,
    val outDtIbftPot: List<OutDtIBFTPOT>?
) {
    data class OutDtIBFTPOT(
        val purposeId: String?,
        val purposeList: String?
    )
}
