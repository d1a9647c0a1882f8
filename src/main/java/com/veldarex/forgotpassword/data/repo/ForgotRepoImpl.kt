/*
 * Sends the three password-recovery requests through a Retrofit service. NetworkBuilder's
 * test-server flag decides which service is built. Each public call builds its form with form()
 * and passes both the body and a request lambda to NetworkHelper.safeApiCall. That returns a
 * Result of the named model class. The service sits in a mutable field, so reInitService must run
 * after the server choice changes; until then, requests keep going through the service built
 * earlier.
 */
package com.veldarex.forgotpassword.data.repo

import com.veldarex.forgotpassword.data.api.BaseForgotAPIService
import com.veldarex.forgotpassword.data.api.DevForgotAPIService
import com.veldarex.forgotpassword.data.api.LiveForgotAPIService
import com.veldarex.forgotpassword.data.model.ForgotPasswordResponseModel
import com.veldarex.network.NetworkBuilder
import com.veldarex.network.utils.Result
import com.veldarex.network.utils.encrypt
import com.veldarex.shared.data.api.helper.strDeviceID
import com.veldarex.shared.data.api.helper.strIP
import com.veldarex.shared.data.api.helper.strSessionId
import com.veldarex.shared.data.api.helper.withArgs
import com.veldarex.shared.data.api.services.NetworkHelper
import com.veldarex.shared.data.model.misc.GenericModel
import com.veldarex.tempbase.tempdata.repo.BaseAuthRepoImpl
import okhttp3.FormBody
import retrofit2.Response

/**
 * The forgot-credentials repository: the three recovery calls of the login service, on top of the
 * sign-in and device-binding calls of [BaseAuthRepoImpl]. Each form carries the session fields that the
 * shared helpers name, then every value the call takes, encrypted, under its parameter's own name: the real
 * field names exist only as hidden strings, so these names are a guess (README).
 */
object ForgotRepoImpl : BaseAuthRepoImpl(), ForgotCredRepo {

    /**
     * Built when the object is first used, with the dev or live interface picked at that moment.
     */
    private var forgotApiService: BaseForgotAPIService = NetworkBuilder.initializeService(
        if (NetworkBuilder.isTestServer()) DevForgotAPIService::class.java else LiveForgotAPIService::class.java
    )

    /**
     * Repeats the initializer's choice, reading isTestServer again.
     */
    override fun reInitService() {
        forgotApiService = NetworkBuilder.initializeService(
            if (NetworkBuilder.isTestServer()) DevForgotAPIService::class.java else LiveForgotAPIService::class.java
        )
    }

    /**
     * The session fields go in first through withArgs. Then each pair is added in the order given,
     * with only its value encrypted, so the names stay plain. With no pairs the form holds just
     * the session fields.
     */
    private fun form(vararg values: Pair<String, String>): FormBody {
        val builder = FormBody.withArgs(strSessionId, strIP, strDeviceID)
        values.forEach { builder.add(it.first, it.second.encrypt()) }
        return builder.build()
    }

    /**
     * The calls share one shape. The same body goes to safeApiCall and into the lambda, and the
     * cast hands the service's response over as Response<String>, together with the model class.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun getForgetPasswordCheckingInit(
        companyCode: String,
        displayName: String,
        branchCode: String,
    ): Result<ForgotPasswordResponseModel> {
        val body = form("companyCode" to companyCode, "displayName" to displayName, "branchCode" to branchCode)
        return NetworkHelper.safeApiCall(
            body, { forgotApiService.forgetPasswordCheckInit(body) as Response<String> }, ForgotPasswordResponseModel::class.java
        )
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun forgetPasswordCheckVerifyOTP(
        customerNo: String,
        pinCode: String,
    ): Result<GenericModel> {
        val body = form("customerNo" to customerNo, "pinCode" to pinCode)
        return NetworkHelper.safeApiCall(
            body, { forgotApiService.forgetPasswordCheckVerifyOTP(body) as Response<String> }, GenericModel::class.java
        )
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun forgetPasswordReset(
        userName: String,
        password: String,
    ): Result<GenericModel> {
        val body = form("userName" to userName, "password" to password)
        return NetworkHelper.safeApiCall(
            body, { forgotApiService.forgetPasswordReset(body) as Response<String> }, GenericModel::class.java
        )
    }
}
