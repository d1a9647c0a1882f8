/*
 * Test double for P2MRequestToPayRepo that ignores every argument and returns canned results, so
 * callers can run without the network. Tests set the two public result fields before calling the
 * matching methods. The history and payment methods always return an error and cannot be
 * configured.
 */
package app.com.brd.ui.payment.p2mrequesttopay.data.repo

import com.veldarex.network.utils.Result
import com.veldarex.shared.data.model.misc.GenericModel
import com.veldarex.shared.data.model.p2m.P2MRTPPaymentRequestDTO
import com.veldarex.shared.data.model.p2m.P2MRequestHistoryDTO

class FakeP2MRequestToPayRepoImpl : P2MRequestToPayRepo {

    /**
     * Both configurable results start as errors, so a test that sets neither one follows the
     * failure path.
     */
    var getRTPPaymentRequestsResult: Result<P2MRTPPaymentRequestDTO> = Result.Error("")
    var cancelRTPPaymentRequestResult: Result<P2MRTPPaymentRequestDTO> = Result.Error("")

    /**
     * Returns whatever the field holds when the call is made, so a test can reassign it between
     * calls to simulate a changing server.
     */
    override suspend fun getRTPPaymentRequests(userId: String) = getRTPPaymentRequestsResult

    override suspend fun cancelRTPPaymentRequest(
        userId: String,
        requestId: String,
        amount: String,
        currency: String,
        requestorName: String,
        token: String,
    ) = cancelRTPPaymentRequestResult

    /**
     * The error here is fixed for any input, so success paths for history and payment cannot be
     * driven through this fake.
     */
    override suspend fun getRTPPaymentRequestHistory(
        userId: String,
        requestId: String,
        cacheDateTime: String,
        requestType: String,
    ) = Result.Error("")

    override suspend fun payRTPTransaction(
        userId: String,
        requestSrl: String,
        requestType: String,
        debitAcno: String,
        branchCode: String,
        amt: String,
        ccy: String,
        senderId: String,
        senderName: String,
        senderMob: String,
        token: String,
        requestId: String,
        recNo: String,
        stan: String,
        initiatedSrl: String,
        tranDate: String,
        tranTime: String,
    ) = Result.Error("")

}
