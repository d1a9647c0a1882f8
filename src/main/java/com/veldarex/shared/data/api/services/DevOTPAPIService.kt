/*
 * Binds each OTP and permission call to a bare endpoint name and sends the form body as the POST
 * body. Retrofit resolves each name against the base URL of the instance that creates this
 * service.
 */
package com.veldarex.shared.data.api.services

import okhttp3.FormBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The paths are relative and have no leading slash, so Retrofit appends them to the base URL's own
 * path. Retrofit requires that base URL to end in a slash.
 */
interface DevOTPAPIService : BaseOTPAPIService {
    //OTP check
    @POST("GenerateOtpForCifUpdate")
     override suspend fun generateOTPForCIF(@Body formBody: FormBody?): Response<String?>?

    @POST("VerifyOTPCifUpdate")
    override suspend fun verifyOtpForCIF(@Body formBody: FormBody?): Response<String?>?

    @POST("GenerateOTPForAddition")
    override suspend fun generateOTPForAddition(@Body formBody: FormBody?): Response<String?>?


    @POST("GenerateOTPForAdditionOL")
    override suspend fun generateOTPForAdditionOL(@Body formBody: FormBody?): Response<String?>?

    @POST("GenerateEmailOtpCIFUpdate")
    override suspend fun generateEmailOTPForCIF(@Body formBody: FormBody?): Response<String?>?


    @POST("SetGNBPermission")
    override suspend fun setGNBPermission(@Body formBody: FormBody?): Response<String?>?

    @POST("SetWhatsAppPermission")
    override suspend fun setWhatsAppPermission(@Body formBody: FormBody?): Response<String?>?

}
