package com.veldarex.shared.data.api.services

import okhttp3.FormBody
import retrofit2.Response

/**
 * Declares the OTP and permission calls as suspend functions that post a form body and return the
 * raw Retrofit response with a nullable String body. The Dev and Live variants bind each call to
 * an endpoint path.
 */
interface BaseOTPAPIService {
    //OTP check
    suspend fun generateOTPForCIF(formBody: FormBody?): Response<String?>?

    suspend fun verifyOtpForCIF(formBody: FormBody?): Response<String?>?

    suspend fun generateOTPForAddition(formBody: FormBody?): Response<String?>?


    suspend fun generateOTPForAdditionOL(formBody: FormBody?): Response<String?>?


    suspend fun generateEmailOTPForCIF(formBody: FormBody?): Response<String?>?

    suspend fun setGNBPermission(formBody: FormBody?): Response<String?>?


    suspend fun setWhatsAppPermission(formBody: FormBody?): Response<String?>?
}
