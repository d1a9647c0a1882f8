/*
 * Posts term-deposit requests as OkHttp form bodies through a Dev or Live TDR service chosen by
 * NetworkBuilder.isTestServer(). All six request methods go through the private call helper. It
 * starts a builder from FormBody.withArgs with strUserId, strSession, hCode, strDevice and
 * strToken, and appends each given name and value pair through encrypt(). It then hands the body,
 * a lambda that runs the matching apiService method and the model class to
 * NetworkHelper.safeApiCall. apiService is the only shared state, and reInit replaces it.
 */
package app.com.brd.data.repo.tdr

import app.com.brd.data.api.services.BaseTDRAPIService
import app.com.brd.data.api.services.DevTDRAPIService
import app.com.brd.data.api.services.LiveTDRAPIService
import app.com.brd.data.models.tdr.BookETDRModel
import app.com.brd.data.models.tdr.CallETDRInquiryModel
import app.com.brd.data.models.tdr.CallTDRProfitRateInquiryModel
import app.com.brd.data.models.tdr.GetAccountDepositTypeModel
import app.com.brd.data.models.tdr.GetETDRAccountsListModel
import app.com.brd.data.models.tdr.GetETDRReciptModel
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
import okhttp3.FormBody
import retrofit2.Response

/**
 * The term-deposit (ETDR) calls. Each form carries the session fields that its sibling CreditCardPinChangeRepoImpl sends, then
 * every value the call takes, encrypted, under its parameter's own name: the real field names exist only as
 * hidden strings, so these names are a guess (README).
 */
class TDRRepoImpl : BaseRepo(), TDRRepo {

    /**
     * Chosen at construction and read at each call, so a server switch reaches these requests only
     * after reInit.
     */
    private var apiService: BaseTDRAPIService = NetworkBuilder.initializeService(
        if (NetworkBuilder.isTestServer()) DevTDRAPIService::class.java else LiveTDRAPIService::class.java
    )

    override fun reInit() {
        apiService = NetworkBuilder.initializeService(
            if (NetworkBuilder.isTestServer()) DevTDRAPIService::class.java else LiveTDRAPIService::class.java
        )
    }

    /**
     * clazz comes first and api last so that each override can pass the service method as a
     * trailing lambda. values accepts only non-null strings, so no empty-string substitution takes
     * place here.
     */
    private suspend fun <T : Any> call(
        clazz: Class<T>,
        vararg values: Pair<String, String>,
        api: suspend (FormBody) -> Response<String>
    ): Result<T> {
        val builder = FormBody.withArgs(strUserId, strSession, hCode, strDevice, strToken)
        // Pairs are added after the withArgs fields, in the order passed. For bookETDR that order
        // is businessPK, accountPK, depositPK, paymentMethodPK, fromAmount, currency.
        values.forEach { builder.add(it.first, it.second.encrypt()) }
        val body = builder.build()
        // The same body goes both to safeApiCall and, through the lambda, to api; the service
        // method runs only when safeApiCall invokes that lambda.
        return NetworkHelper.safeApiCall(body, { api(body) }, clazz)
    }

    /**
     * With no values, the body holds only the withArgs fields.
     */
    override suspend fun getETDRAccountsList(): Result<GetETDRAccountsListModel> =
        call(GetETDRAccountsListModel::class.java) { apiService.getETDRAccountsList(it) }

    override suspend fun getAccountsDepositType(accountPK: String): Result<GetAccountDepositTypeModel> =
        call(GetAccountDepositTypeModel::class.java, "accountPK" to accountPK) { apiService.getAccountsDepositType(it) }

    /**
     * fromAmount is encrypted exactly as the caller formatted it; no number parsing happens here.
     */
    override suspend fun bookETDR(businessPK: String, accountPK: String, depositPK: String, paymentMethodPK: String, fromAmount: String, currency: String): Result<BookETDRModel> =
        call(BookETDRModel::class.java, "businessPK" to businessPK, "accountPK" to accountPK, "depositPK" to depositPK, "paymentMethodPK" to paymentMethodPK, "fromAmount" to fromAmount, "currency" to currency) { apiService.bookETDR(it) }

    override suspend fun callETDRInquiry(receiptRefNo: String): Result<CallETDRInquiryModel> =
        call(CallETDRInquiryModel::class.java, "receiptRefNo" to receiptRefNo) { apiService.callETDRInquiry(it) }

    /**
     * Sends the same single receiptRefNo field as callETDRInquiry but reaches a different service
     * method and model.
     */
    override suspend fun getETDRReceipt(receiptRefNo: String): Result<GetETDRReciptModel> =
        call(GetETDRReciptModel::class.java, "receiptRefNo" to receiptRefNo) { apiService.getETDRReceipt(it) }

    override suspend fun callETDRProfitRateInquiry(depositPk: String): Result<CallTDRProfitRateInquiryModel> =
        call(CallTDRProfitRateInquiryModel::class.java, "depositPk" to depositPk) { apiService.callETDRProfitRateInquiry(it) }
}
