/*
 * Binds each forgot-password call to a POST on a Service.asmx path under
 * DigitalAppLoginSrvAndroidV1. The paths are identical to those in DevForgotAPIService, so the two
 * can differ only in how their clients are built.
 */
package com.veldarex.forgotpassword.data.api

import okhttp3.FormBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Each FormBody is sent as the request body unchanged, so callers supply every form field.
 */
interface LiveForgotAPIService : BaseForgotAPIService {

    @POST("DigitalAppLoginSrvAndroidV1/Service.asmx/ForgetPasswordCheckingInit")
    override suspend fun forgetPasswordCheckInit(@Body param: FormBody): Response<String?>

    @POST("DigitalAppLoginSrvAndroidV1/Service.asmx/ForgetPasswordCheckVerifyOTP")
    override suspend fun forgetPasswordCheckVerifyOTP(@Body param: FormBody): Response<String?>

    @POST("DigitalAppLoginSrvAndroidV1/Service.asmx/ForgetPasswordReset")
    override suspend fun forgetPasswordReset(@Body param: FormBody): Response<String?>
}
