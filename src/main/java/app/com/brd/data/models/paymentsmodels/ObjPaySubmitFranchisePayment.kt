/*
 * Holds the franchise payment submission answer: the confirmation message, an isOtpRequired flag
 * kept as text, and the label values in outOCL.
 */
package app.com.brd.data.models.paymentsmodels

import com.google.gson.annotations.SerializedName

data class ObjPaySubmitFranchisePayment(
    @SerializedName("Response") val response: String?,
    val outLblReturnConfirmMessage: String?,
    val isOtpRequired: String?,
    val outOCL: OutOCL?
) {
    /**
     * Every label value, from lblAmount to tcAccessKey, is nullable text.
     */
    data class OutOCL(
        val lblAmount: String?,
        val lblActNum: String?,
        val lblActTitle: String?,
        val lblTransactionType: String?,
        val lblBeniActTitle: String?,
        val lblBeniActNo: String?,
        val lblTransCharges: String?,
        val regAccount: String?,
        val lblComments: String?,
        val referralURL: String?,
        val nick: String?,
        val tcAccessKey: String?
    )
}
