/*
 * Contract for the P2M request-to-pay calls: listing, cancelling, paging through history and
 * paying, each a suspend function returning a network Result.
 */
package app.com.brd.ui.payment.p2mrequesttopay.data.repo

import com.veldarex.network.utils.Result
import com.veldarex.shared.data.model.misc.GenericModel
import com.veldarex.shared.data.model.p2m.P2MRTPPaymentRequestDTO
import com.veldarex.shared.data.model.p2m.P2MRequestHistoryDTO

interface P2MRequestToPayRepo {

    suspend fun getRTPPaymentRequests(userId: String): Result<P2MRTPPaymentRequestDTO>

    /**
     * Returns the same DTO type as the listing call.
     */
    suspend fun cancelRTPPaymentRequest(
        requestId: String,
        tranAmount: String,
        payFromAcct: String,
        payFromAcctId: String,
        payToAcct: String,
        payToAcctTitle: String,
    ): Result<P2MRTPPaymentRequestDTO>

    /**
     * Paging and dates are strings too, so callers format pageNumber and the dates before the
     * call.
     */
    suspend fun getRTPPaymentRequestHistory(
        requestStatus: String,
        pageNumber: String,
        fromDate: String,
        toDate: String,
    ): Result<P2MRequestHistoryDTO>

    /**
     * Every value, the amount included, is a String, and the pay call answers with a GenericModel
     * rather than a request DTO.
     */
    suspend fun payRTPTransaction(
        rtpID: String,
        accountNumber: String,
        accountID: String,
        branchCode: String,
        accountTitle: String,
        bankIMD: String,
        toAccount: String,
        toAccountTitle: String,
        amount: String,
        endToEndIdentification: String,
        origMessageId: String,
        paymentMode: String,
        bicCode: String,
        merchantCode: String,
        payeeIMD: String,
        rtpType: String,
        requestType: String,
    ): Result<GenericModel>
}
