/*
 * Sends the credit-card activation or deactivation, statement, WHT statement and new-card
 * requests, each through the private call helper. call builds the form from the five session
 * values and adds the given pairs, encrypted, in argument order. It passes the finished body both
 * to NetworkHelper.safeApiCall and to the service method named by the trailing lambda, along with
 * the class the answer is read into. The service object is chosen as Dev or Live at construction
 * and again in reInit.
 */
package app.com.brd.data.repo.creditcardmanagement

import app.com.brd.data.api.services.BaseCreditCardManagementAPIService
import app.com.brd.data.api.services.DevCreditCardManagementAPIService
import app.com.brd.data.api.services.LiveCreditCardManagementAPIService
import app.com.brd.data.models.creditcardmanagementmodels.RequestCreditCardStatement
import app.com.brd.data.models.creditcardmanagementmodels.RequestNewCreditCard
import app.com.brd.data.models.creditcardmanagementmodels.RequestWHTstatement
import com.veldarex.network.NetworkBuilder
import com.veldarex.network.utils.Result
import com.veldarex.network.utils.encrypt
import com.veldarex.shared.base.repo.BaseRepo
import com.veldarex.shared.data.api.helper.hCode
import com.veldarex.shared.data.api.helper.strDevice
import com.veldarex.shared.data.api.helper.strSession
import com.veldarex.shared.data.api.helper.strToken
import com.veldarex.shared.data.api.helper.strUserId
import com.veldarex.shared.data.api.helper.withArgs
import com.veldarex.shared.data.api.services.NetworkHelper
import com.veldarex.shared.data.model.misc.GenericModel
import okhttp3.FormBody
import retrofit2.Response

/**
 * The credit-card management calls. Each form carries the session fields that its sibling CreditCardPinChangeRepoImpl sends, then
 * every value the call takes, encrypted, under its parameter's own name: the real field names exist only as
 * hidden strings, so these names are a guess (README).
 */
class CreditCardManagementRepoImpl : BaseRepo(), CreditCardManagementRepo {

    /**
     * Written only here and in reInit, so every call reaches whichever service was chosen last.
     */
    private var apiService: BaseCreditCardManagementAPIService = NetworkBuilder.initializeService(
        if (NetworkBuilder.isTestServer()) DevCreditCardManagementAPIService::class.java else LiveCreditCardManagementAPIService::class.java
    )

    override fun reInit() {
        apiService = NetworkBuilder.initializeService(
            if (NetworkBuilder.isTestServer()) DevCreditCardManagementAPIService::class.java else LiveCreditCardManagementAPIService::class.java
        )
    }

    /**
     * Generic over the answer type: clazz fixes what the Result carries, while every service
     * method used here returns a raw Response<String>.
     */
    private suspend fun <T : Any> call(
        clazz: Class<T>,
        vararg values: Pair<String, String>,
        api: suspend (FormBody) -> Response<String>
    ): Result<T> {
        // Uses the same session set as the card lock and channel forms, not the strSessionId,
        // deviceId and token set that the payments forms use.
        val builder = FormBody.withArgs(strUserId, strSession, hCode, strDevice, strToken)
        // Pairs are added in vararg order, so the order of arguments at each call site is the
        // field order of the form.
        values.forEach { builder.add(it.first, it.second.encrypt()) }
        val body = builder.build()
        // The lambda captures the built body, so the service receives the same instance that
        // safeApiCall was given. The request is made only when safeApiCall invokes the lambda.
        return NetworkHelper.safeApiCall(body, { api(body) }, clazz)
    }

    /**
     * token here is the caller's own value, sent encrypted as a field of that name beside the
     * session's strToken.
     */
    override suspend fun doCreditCardActivationDeactivationRequest(cardId: String, token: String, status: String): Result<GenericModel> =
        call(GenericModel::class.java, "cardId" to cardId, "token" to token, "status" to status) { apiService.doCreditCardActivationDeactivationRequest(it) }

    /**
     * Sends the same four fields as requestWHTStatement; only the endpoint and the answer class
     * differ.
     */
    override suspend fun requestCreditCardStatement(cardId: String, token: String, fromDate: String, toDate: String): Result<RequestCreditCardStatement> =
        call(RequestCreditCardStatement::class.java, "cardId" to cardId, "token" to token, "fromDate" to fromDate, "toDate" to toDate) { apiService.requestCreditCardStatement(it) }

    /**
     * Sends five values that start from an account rather than a card; the overload below sends a
     * different five fields to the same endpoint.
     */
    override suspend fun requestNewCreditCard(accountId: String, token: String, cardType: String, currency: String, branch: String): Result<RequestNewCreditCard> =
        call(RequestNewCreditCard::class.java, "accountId" to accountId, "token" to token, "cardType" to cardType, "currency" to currency, "branch" to branch) { apiService.requestNewCreditCard(it) }

    /** The credit-card request as its review step sends it (ReviewCreditCardRequestViewModel): what the request's steps collected. */
    @JvmName("requestNewCreditCardFromReview")
    suspend fun requestNewCreditCard(monthlyIncome: String?, cardType: String?, city: String?, company: String?, employmentStatus: String?): Result<RequestNewCreditCard> =
        call(RequestNewCreditCard::class.java, "monthlyIncome" to monthlyIncome.orEmpty(), "cardType" to cardType.orEmpty(), "city" to city.orEmpty(),
            "company" to company.orEmpty(), "employmentStatus" to employmentStatus.orEmpty()) { apiService.requestNewCreditCard(it) }

    override suspend fun requestWHTStatement(cardId: String, token: String, fromDate: String, toDate: String): Result<RequestWHTstatement> =
        call(RequestWHTstatement::class.java, "cardId" to cardId, "token" to token, "fromDate" to fromDate, "toDate" to toDate) { apiService.requestWHTstatement(it) }
}
