/*
 * Declares the four sign-up calls that both endpoint interfaces share. Each call posts a form body
 * and returns the raw string response.
 */
package com.veldarex.signup.data.api

import okhttp3.FormBody
import retrofit2.Response

interface BaseSignUpAPIService {
    suspend fun digitalSignupCreateUser(paramRequest: FormBody): Response<String>

    suspend fun getDigitalAppSignupInfo(paramRequest: FormBody): Response<String>

    suspend fun isLoginNameExist(paramRequest: FormBody): Response<String>

    suspend fun verifyOTPForDigitalAppSignup(paramRequest: FormBody): Response<String>
}
