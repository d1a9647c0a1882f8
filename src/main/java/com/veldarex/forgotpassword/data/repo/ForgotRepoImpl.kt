package com.veldarex.forgotpassword.data.repo

import com.veldarex.forgotpassword.data.api.BaseForgotAPIService
import com.veldarex.forgotpassword.data.api.DevForgotAPIService
import com.veldarex.forgotpassword.data.api.LiveForgotAPIService
import com.veldarex.forgotpassword.data.model.ForgotPasswordResponseModel
import com.veldarex.network.NetworkBuilder
import com.veldarex.network.utils.Result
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
 * sign-in and device-binding calls of [BaseAuthRepoImpl]. The names of each call's own form fields
 * exist only as hidden strings, so the forms carry the session fields that the shared helpers name.
 */
object ForgotRepoImpl : BaseAuthRepoImpl(), ForgotCredRepo {

    private var forgotApiService: BaseForgotAPIService = NetworkBuilder.initializeService(
        if (NetworkBuilder.isTestServer()) DevForgotAPIService::class.java else LiveForgotAPIService::class.java
    )

    override fun reInitService() {
        forgotApiService = NetworkBuilder.initializeService(
            if (NetworkBuilder.isTestServer()) DevForgotAPIService::class.java else LiveForgotAPIService::class.java
        )
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun getForgetPasswordCheckingInit(
        companyCode: String,
        displayName: String,
        branchCode: String,
    ): Result<ForgotPasswordResponseModel> {
        val body = FormBody.withArgs(strSessionId, strIP, strDeviceID).build()
        return NetworkHelper.safeApiCall(
            body, { forgotApiService.forgetPasswordCheckInit(body) as Response<String> }, ForgotPasswordResponseModel::class.java
        )
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun forgetPasswordCheckVerifyOTP(
        customerNo: String,
        pinCode: String,
    ): Result<GenericModel> {
        val body = FormBody.withArgs(strSessionId, strIP, strDeviceID).build()
        return NetworkHelper.safeApiCall(
            body, { forgotApiService.forgetPasswordCheckVerifyOTP(body) as Response<String> }, GenericModel::class.java
        )
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun forgetPasswordReset(
        userName: String,
        password: String,
    ): Result<GenericModel> {
        val body = FormBody.withArgs(strSessionId, strIP, strDeviceID).build()
        return NetworkHelper.safeApiCall(
            body, { forgotApiService.forgetPasswordReset(body) as Response<String> }, GenericModel::class.java
        )
    }
}
