/*
 * Every call here turns its arguments into a form body through args and hands that body, a lambda
 * calling the matching banca endpoint, and the expected answer class to NetworkHelper.safeApiCall,
 * which returns a Result. The endpoint object is picked by NetworkBuilder.isTestServer when the
 * object is first used and again on each reInit, so a server switch only reaches these calls after
 * reInit runs.
 */
package app.com.brd.data.repo

import app.com.brd.data.api.services.BaseBancaAPIService
import app.com.brd.data.api.services.DevBancaAPIService
import app.com.brd.data.api.services.LiveBancaAPIService
import app.com.brd.data.models.bancamodels.ExistingByCnicModel
import app.com.brd.data.models.bancamodels.GetBancaPolicyDocumentPDF
import app.com.brd.data.models.bancamodels.NextOfKin
import app.com.brd.data.models.bancamodels.PlanDetails
import app.com.brd.data.models.bancamodels.PushBancaDetails
import app.com.brd.data.models.bancamodels.VerifyPolicyPlan
import app.com.brd.data.models.bancassurrancemodel.PartnersByBranch
import com.veldarex.network.NetworkBuilder
import com.veldarex.network.utils.Result
import com.veldarex.network.utils.encrypt
import com.veldarex.shared.base.repo.BaseRepo
import com.veldarex.shared.data.api.helper.IP
import com.veldarex.shared.data.api.helper.deviceId
import com.veldarex.shared.data.api.helper.strSessionId
import com.veldarex.shared.data.api.helper.strUserId
import com.veldarex.shared.data.api.helper.token
import com.veldarex.shared.data.api.helper.withArgs
import com.veldarex.shared.data.api.services.NetworkHelper
import com.veldarex.shared.data.model.paymentsmodels.qrpayments.SetQRInstant
import okhttp3.FormBody

/**
 * Bancassurance repository (one instance, as its callers use it): posts the shared session pairs and the call's own
 * values, encrypted, to the banca service. The values' form field names are guesses (README).
 */
object BancaRepo : BaseRepo() {

    /**
     * An internal var, so reInit and code in the same module can swap the endpoint object.
     */
    internal var bancaAPIService: BaseBancaAPIService = NetworkBuilder.initializeService(
        if (NetworkBuilder.isTestServer()) DevBancaAPIService::class.java else LiveBancaAPIService::class.java
    )

    /**
     * Returns the object current at call time; a caller that keeps it across reInit keeps the old
     * server.
     */
    fun getBancaAPIService(): BaseBancaAPIService = bancaAPIService

    /**
     * Re-reads the test-server flag and builds a fresh endpoint object; without it, calls go on to
     * the server chosen at first use.
     */
    override fun reInit() {
        bancaAPIService = NetworkBuilder.initializeService(
            if (NetworkBuilder.isTestServer()) DevBancaAPIService::class.java else LiveBancaAPIService::class.java
        )
    }

    /**
     * Starts from the session fields that withArgs adds, then appends each pair in argument order
     * with its value encrypted and its key sent as is; with no pairs, as in getNextOfKinList, only
     * the session fields go.
     */
    private fun args(vararg values: Pair<String, String>): FormBody {
        val builder = FormBody.withArgs(strUserId, strSessionId, deviceId, token, IP)
        values.forEach { builder.add(it.first, it.second.encrypt()) }
        return builder.build()
    }

    suspend fun getPartnersByBranch(brCode: String): Result<PartnersByBranch> {
        val body = args("brCode" to brCode)
        // The same body goes to safeApiCall and into the lambda it runs; the class token names the
        // type the answer is read as.
        return NetworkHelper.safeApiCall(body, { bancaAPIService.partnersByBranch(body) }, PartnersByBranch::class.java)
    }

    suspend fun getNextOfKinList(): Result<NextOfKin> {
        val body = args()
        return NetworkHelper.safeApiCall(body, { bancaAPIService.nextOfKin(body) }, NextOfKin::class.java)
    }

    /**
     * The OTP answer is read into SetQRInstant from the shared QR payment models.
     */
    suspend fun generateBancaOTPForAddition(accountNo: String): Result<SetQRInstant> {
        val body = args("accountNo" to accountNo)
        return NetworkHelper.safeApiCall(body, { bancaAPIService.generateBancaOTPForAddition(body) }, SetQRInstant::class.java)
    }

    suspend fun pushBancaDetails(
        otpPin: String,
        channelId: String,
        accountId: String,
        accountNo: String,
        productType: String,
        policyType: String,
        compName: String,
        planId: String,
        term: String,
        beneficiaryName: String,
        relation: String,
        beneficiaryCnic: String,
        premium: String,
    ): Result<PushBancaDetails> {
        // Thirteen pairs, each value encrypted in args; the form keeps this order.
        val body = args(
            "otpPin" to otpPin, "channelId" to channelId, "accountId" to accountId, "accountNo" to accountNo,
            "productType" to productType, "policyType" to policyType, "compName" to compName, "planId" to planId,
            "term" to term, "beneficiaryName" to beneficiaryName, "relation" to relation,
            "beneficiaryCnic" to beneficiaryCnic, "premium" to premium
        )
        return NetworkHelper.safeApiCall(body, { bancaAPIService.pushBancaDetails(body) }, PushBancaDetails::class.java)
    }

    suspend fun existingByCnic(cnic: String): Result<ExistingByCnicModel> {
        val body = args("cnic" to cnic)
        return NetworkHelper.safeApiCall(body, { bancaAPIService.existingByCnic(body) }, ExistingByCnicModel::class.java)
    }

    suspend fun getBancaPolicyDocumentPDF(plan: String): Result<GetBancaPolicyDocumentPDF> {
        val body = args("plan" to plan)
        return NetworkHelper.safeApiCall(body, { bancaAPIService.getBancaPolicyDocumentPDF(body) }, GetBancaPolicyDocumentPDF::class.java)
    }

    suspend fun getPlanDetails(planType: String): Result<PlanDetails> {
        val body = args("planType" to planType)
        return NetworkHelper.safeApiCall(body, { bancaAPIService.planDetails(body) }, PlanDetails::class.java)
    }

    suspend fun verifyPolicyPlan(accountNo: String, planId: String): Result<VerifyPolicyPlan> {
        val body = args("accountNo" to accountNo, "planId" to planId)
        return NetworkHelper.safeApiCall(body, { bancaAPIService.verifyPolicyPlan(body) }, VerifyPolicyPlan::class.java)
    }
}
