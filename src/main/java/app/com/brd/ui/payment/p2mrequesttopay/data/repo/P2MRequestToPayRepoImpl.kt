/*
 * Implements the request-to-pay calls by building one form body per call and handing it to
 * NetworkHelper.safeApiCall together with the matching service method and response class. Every
 * body starts with the session fields that FormBody.withArgs adds, then the call's own named
 * values, with each value encrypted and each name left plain. NetworkBuilder.isTestServer picks
 * between the dev and live service interfaces when the repository is made and again on reInit.
 */
package app.com.brd.ui.payment.p2mrequesttopay.data.repo

import app.com.brd.ui.payment.p2mrequesttopay.data.api.BaseP2MRequestToPayAPIService
import app.com.brd.ui.payment.p2mrequesttopay.data.api.DevP2MRequestToPayAPIService
import app.com.brd.ui.payment.p2mrequesttopay.data.api.LiveP2MRequestToPayAPIService
import com.veldarex.network.NetworkBuilder
import com.veldarex.network.utils.Result
import com.veldarex.network.utils.encrypt
import com.veldarex.shared.base.repo.BaseRepo
import com.veldarex.shared.data.api.helper.IP
import com.veldarex.shared.data.api.helper.deviceID
import com.veldarex.shared.data.api.helper.relationshipId
import com.veldarex.shared.data.api.helper.sessionIdRaast
import com.veldarex.shared.data.api.helper.tokenP2M
import com.veldarex.shared.data.api.helper.userId
import com.veldarex.shared.data.api.helper.withArgs
import com.veldarex.shared.data.api.services.NetworkHelper
import com.veldarex.shared.data.model.misc.GenericModel
import com.veldarex.shared.data.model.p2m.P2MRTPPaymentRequestDTO
import com.veldarex.shared.data.model.p2m.P2MRequestHistoryDTO
import okhttp3.FormBody

/**
 * Request-to-pay repository: posts the P2M session pairs (as the bills-and-payments P2M calls send them) and the
 * call's own values, encrypted, to the request-to-pay service. The values' form field names are guesses (README).
 */
class P2MRequestToPayRepoImpl : BaseRepo(), P2MRequestToPayRepo {

    /**
     * Picked once at construction; a server switch made later takes effect only when reInit runs.
     */
    private var p2mRequestToPayAPIService: BaseP2MRequestToPayAPIService = NetworkBuilder.initializeService(
        if (NetworkBuilder.isTestServer()) DevP2MRequestToPayAPIService::class.java else LiveP2MRequestToPayAPIService::class.java
    )

    /**
     * Repeats the construction-time choice so the next call goes to whichever server isTestServer
     * now reports.
     */
    override fun reInit() {
        p2mRequestToPayAPIService = NetworkBuilder.initializeService(
            if (NetworkBuilder.isTestServer()) DevP2MRequestToPayAPIService::class.java else LiveP2MRequestToPayAPIService::class.java
        )
    }

    private fun args(vararg values: Pair<String, String>): FormBody {
        // The session values are read at each call, so the body reflects the current session. The
        // userId passed here is not getRTPPaymentRequests's parameter, which args can't see.
        val builder = FormBody.withArgs(userId, relationshipId, deviceID, tokenP2M, sessionIdRaast, IP)
        // Names stay plain and only values are encrypted, appended after the session fields in the
        // order given. For example, getRTPPaymentRequests("u1") adds one field named userId
        // holding encrypt("u1").
        values.forEach { builder.add(it.first, it.second.encrypt()) }
        return builder.build()
    }

    override suspend fun getRTPPaymentRequests(userId: String): Result<P2MRTPPaymentRequestDTO> {
        // Sent as its own encrypted field, separate from the userId that args already puts among
        // the session fields.
        val body = args("userId" to userId)
        // The same body is passed to safeApiCall and captured by the service lambda, alongside the
        // class of the expected response.
        return NetworkHelper.safeApiCall(body, { p2mRequestToPayAPIService.getRTPPaymentRequests(body) }, P2MRTPPaymentRequestDTO::class.java)
    }

    override suspend fun cancelRTPPaymentRequest(
        requestId: String,
        tranAmount: String,
        payFromAcct: String,
        payFromAcctId: String,
        payToAcct: String,
        payToAcctTitle: String,
    ): Result<P2MRTPPaymentRequestDTO> {
        // Six values in parameter order, each under its parameter's name.
        val body = args(
            "requestId" to requestId, "tranAmount" to tranAmount, "payFromAcct" to payFromAcct,
            "payFromAcctId" to payFromAcctId, "payToAcct" to payToAcct, "payToAcctTitle" to payToAcctTitle
        )
        return NetworkHelper.safeApiCall(body, { p2mRequestToPayAPIService.cancelRTPPaymentRequest(body) }, P2MRTPPaymentRequestDTO::class.java)
    }

    override suspend fun getRTPPaymentRequestHistory(
        requestStatus: String,
        pageNumber: String,
        fromDate: String,
        toDate: String,
    ): Result<P2MRequestHistoryDTO> {
        val body = args("requestStatus" to requestStatus, "pageNumber" to pageNumber, "fromDate" to fromDate, "toDate" to toDate)
        return NetworkHelper.safeApiCall(body, { p2mRequestToPayAPIService.getRTPPaymentRequestHistory(body) }, P2MRequestHistoryDTO::class.java)
    }

    override suspend fun payRTPTransaction(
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
    ): Result<GenericModel> {
        // All seventeen parameters go in as fields named after them, in declaration order.
        val body = args(
            "rtpID" to rtpID, "accountNumber" to accountNumber, "accountID" to accountID, "branchCode" to branchCode,
            "accountTitle" to accountTitle, "bankIMD" to bankIMD, "toAccount" to toAccount, "toAccountTitle" to toAccountTitle,
            "amount" to amount, "endToEndIdentification" to endToEndIdentification, "origMessageId" to origMessageId,
            "paymentMode" to paymentMode, "bicCode" to bicCode, "merchantCode" to merchantCode, "payeeIMD" to payeeIMD,
            "rtpType" to rtpType, "requestType" to requestType
        )
        return NetworkHelper.safeApiCall(body, { p2mRequestToPayAPIService.payRTPTransaction(body) }, GenericModel::class.java)
    }
}
