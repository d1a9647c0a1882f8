/*
 * Holds pending requests-to-pay as non-null strings only. RTPTable is Parcelable through
 * @Parcelize, which generates the parcel code from its constructor properties, while the outer
 * class is not, so single rows rather than the whole answer can travel in a Bundle.
 */
package com.veldarex.shared.data.model.p2m.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Pending raast requests-to-pay (made by P2MRTPPaymentRequestDTO.toDomain). */
data class P2MRTPPaymentRequest(
    val response: String,
    val strReturnMessage: String,
    val dtP2MInfo: List<RTPTable>
) {
    /**
     * Amounts, dates and codes are all kept as text.
     */
    @Parcelize
    data class RTPTable(
        val requestId: String,
        val relationshipId: String,
        val payFromAcct: String,
        val payFromAcctTitle: String,
        val payToAcct: String,
        val payToAcctTitle: String,
        val bankImd: String,
        val bicCode: String,
        val endToEnd: String,
        val originalMsgId: String,
        val messageId: String,
        val merchantCategoryCode: String,
        val paymentMode: String,
        val tranAmount: String,
        val expiryDate: String,
        val statusCode: String,
        val bankName: String,
        val payFromBankImd: String,
        val payFromAcctId: String,
        val payfromBranchCode: String
    ) : Parcelable
}
