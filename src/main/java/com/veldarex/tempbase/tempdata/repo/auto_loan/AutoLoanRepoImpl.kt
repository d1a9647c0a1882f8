/*
 * Implements AutoLoanRepo by building an okhttp form for each call and handing it to
 * NetworkHelper.safeApiCall, together with the matching service method and response model class.
 * Each form starts from FormBody.withArgs with the shared session helpers, and withValues then
 * appends the call's own fields with encrypted values. One service instance serves every call and
 * points at either the dev or the live API. It is chosen at construction, so a server switch
 * reaches later calls only after reInit replaces it.
 */
package com.veldarex.tempbase.tempdata.repo.auto_loan

import com.veldarex.network.NetworkBuilder
import com.veldarex.network.utils.Result
import com.veldarex.network.utils.encrypt
import com.veldarex.shared.base.repo.BaseRepo
import com.veldarex.shared.data.api.helper.strDeviceID
import com.veldarex.shared.data.api.helper.strIP
import com.veldarex.shared.data.api.helper.strSessionId
import com.veldarex.shared.data.api.helper.strToken
import com.veldarex.shared.data.api.helper.strUserId
import com.veldarex.shared.data.api.helper.withArgs
import com.veldarex.shared.data.api.services.NetworkHelper
import com.veldarex.tempbase.tempdata.api.services.BaseAutoLoanAPIService
import com.veldarex.tempbase.tempdata.api.services.DevAutoLoanAPIService
import com.veldarex.tempbase.tempdata.api.services.LiveAutoLoanAPIService
import com.veldarex.tempbase.tempdata.models.autoloanmodels.CallAutoLoanInquiryModel
import com.veldarex.tempbase.tempdata.models.autoloanmodels.GenerateCarAutoLoanSRModel
import com.veldarex.tempbase.tempdata.models.autoloanmodels.GetCarAutoLoanListModel
import okhttp3.FormBody

/**
 * The three car-loan calls of the card-management service. Each form carries the session fields that the
 * shared helpers name, then every value the call takes, encrypted, under its parameter's own name: the real
 * field names exist only as hidden strings, so these names are a guess (README).
 */
class AutoLoanRepoImpl : BaseRepo(), AutoLoanRepo {

    /**
     * This is chosen once when the repository is built: isTestServer decides between the Dev and
     * Live service interfaces, and both are used through BaseAutoLoanAPIService.
     */
    private var autoLoanApiService: BaseAutoLoanAPIService = NetworkBuilder.initializeService(
        if (NetworkBuilder.isTestServer()) DevAutoLoanAPIService::class.java else LiveAutoLoanAPIService::class.java
    )

    /**
     * Repeats the test-or-live choice against NetworkBuilder's current setting and replaces the
     * field, so only calls that read autoLoanApiService afterwards use the new service.
     */
    override fun reInit() {
        autoLoanApiService = NetworkBuilder.initializeService(
            if (NetworkBuilder.isTestServer()) DevAutoLoanAPIService::class.java else LiveAutoLoanAPIService::class.java
        )
    }

    /**
     * Adds each pair in the given order, keeping the name as is and passing the value through
     * encrypt, then builds the form. For example, "defaultAccountId" to "123" becomes a field
     * named defaultAccountId that holds encrypt("123"). The session fields come from withArgs and
     * are not encrypted by this helper.
     */
    private fun FormBody.Builder.withValues(vararg values: Pair<String, String>): FormBody =
        apply { values.forEach { add(it.first, it.second.encrypt()) } }.build()

    override suspend fun callAutoLoanInquiry(): Result<CallAutoLoanInquiryModel> {
        // The form has session fields only and no call-specific values, so the builder is finished
        // with build() directly rather than through withValues.
        val body = FormBody.withArgs(strUserId, strSessionId, strIP, strDeviceID, strToken).build()
        // The same body instance is given to safeApiCall and captured by the lambda that performs
        // the request.
        return NetworkHelper.safeApiCall(
            body, { autoLoanApiService.callAutoLoanInquiry(body) }, CallAutoLoanInquiryModel::class.java
        )
    }

    override suspend fun getCarAutoLoanList(defaultAccountId: String): Result<GetCarAutoLoanListModel> {
        // defaultAccountId is the only call-specific field, and it follows the five session fields
        // in the form.
        val body = FormBody.withArgs(strUserId, strSessionId, strIP, strDeviceID, strToken)
            .withValues("defaultAccountId" to defaultAccountId)
        return NetworkHelper.safeApiCall(
            body, { autoLoanApiService.getCarAutoLoanList(body) }, GetCarAutoLoanListModel::class.java
        )
    }

    override suspend fun generateCarAutoLoanSR(
        carType: String, source: String, categoryID: String, identityID: String, userContactNo: String, userEmail: String,
        userEmploymentType: String, userName: String, carManufacturer: String, carModel: String,
        carColor: String, carYearOfManufacture: String, carTransmission: String, carEngineSize: String,
        carPrice: String, monthlyInstallment: String, calculatorName: String, insurerName: String,
        userMonthlyIncome: String, userExistingLoanAmount: String, userCreditCardLimit: String,
        tenure: String, customerDeposit: String, accountNumber: String, branchCodeST: String,
        ibanNumber: String
    ): Result<GenerateCarAutoLoanSRModel> {
        // This pre-login form takes only strIP and strDeviceID from the session helpers, with no
        // user id, session id or token. source is added first even though carType leads the
        // parameter list, so the field order in the form follows this list, not the signature.
        val body = FormBody.withArgs(strIP, strDeviceID).withValues(
            "source" to source, "carType" to carType, "categoryID" to categoryID, "identityID" to identityID,
            "userContactNo" to userContactNo, "userEmail" to userEmail, "userEmploymentType" to userEmploymentType,
            "userName" to userName, "carManufacturer" to carManufacturer, "carModel" to carModel, "carColor" to carColor,
            "carYearOfManufacture" to carYearOfManufacture, "carTransmission" to carTransmission,
            "carEngineSize" to carEngineSize, "carPrice" to carPrice, "monthlyInstallment" to monthlyInstallment,
            "calculatorName" to calculatorName, "insurerName" to insurerName, "userMonthlyIncome" to userMonthlyIncome,
            "userExistingLoanAmount" to userExistingLoanAmount, "userCreditCardLimit" to userCreditCardLimit,
            "tenure" to tenure, "customerDeposit" to customerDeposit, "accountNumber" to accountNumber,
            "branchCodeST" to branchCodeST, "ibanNumber" to ibanNumber
        )
        return NetworkHelper.safeApiCall(
            body, { autoLoanApiService.generateCarAutoLoanSR(body) }, GenerateCarAutoLoanSRModel::class.java
        )
    }

    override suspend fun generateCarAutoLoanSRInside(
        defaultAccountId: String, carType: String, categoryID: String, identityID: String,
        userContactNo: String, userEmail: String, userEmploymentType: String, userName: String,
        carManufacturer: String, carModel: String, carColor: String, carYearOfManufacture: String,
        carTransmission: String, carEngineSize: String, carPrice: String, monthlyInstallment: String,
        calculatorName: String, insurerName: String, userMonthlyIncome: String,
        userExistingLoanAmount: String, userCreditCardLimit: String, tenure: String,
        customerDeposit: String, accountNumber: String, branchCodeST: String, ibanNumber: String
    ): Result<GenerateCarAutoLoanSRModel> {
        // This post-login form takes all five session helpers, then puts defaultAccountId where
        // source sits in the pre-login form, followed by the same 25 fields in the same order.
        val body = FormBody.withArgs(strUserId, strSessionId, strIP, strDeviceID, strToken).withValues(
            "defaultAccountId" to defaultAccountId, "carType" to carType, "categoryID" to categoryID, "identityID" to identityID,
            "userContactNo" to userContactNo, "userEmail" to userEmail, "userEmploymentType" to userEmploymentType,
            "userName" to userName, "carManufacturer" to carManufacturer, "carModel" to carModel, "carColor" to carColor,
            "carYearOfManufacture" to carYearOfManufacture, "carTransmission" to carTransmission,
            "carEngineSize" to carEngineSize, "carPrice" to carPrice, "monthlyInstallment" to monthlyInstallment,
            "calculatorName" to calculatorName, "insurerName" to insurerName, "userMonthlyIncome" to userMonthlyIncome,
            "userExistingLoanAmount" to userExistingLoanAmount, "userCreditCardLimit" to userCreditCardLimit,
            "tenure" to tenure, "customerDeposit" to customerDeposit, "accountNumber" to accountNumber,
            "branchCodeST" to branchCodeST, "ibanNumber" to ibanNumber
        )
        // The request goes through the service's generateCarAutoLoanSR method and is parsed into
        // the same GenerateCarAutoLoanSRModel as the pre-login request, so only the form differs.
        return NetworkHelper.safeApiCall(
            body, { autoLoanApiService.generateCarAutoLoanSR(body) }, GenerateCarAutoLoanSRModel::class.java
        )
    }
}
