/*
 * Binds the same four calls as the dev interface, but every path sits under the
 * DigitalAppLoginSrvAndroidV1/Service.asmx prefix. The base URL this is built with must therefore
 * not repeat that prefix.
 */
package com.veldarex.signup.data.api

import okhttp3.FormBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface LiveSignUpAPIService: BaseSignUpAPIService {
    /**
     * These paths have no leading slash, so Retrofit appends them to the base URL's path rather
     * than replacing it.
     */
    @POST("DigitalAppLoginSrvAndroidV1/Service.asmx/DigitalSignupCreateUser")
    override suspend fun digitalSignupCreateUser(@Body paramRequest: FormBody): Response<String>

    @POST("DigitalAppLoginSrvAndroidV1/Service.asmx/DigitalAppSignupInfo")
    override suspend fun getDigitalAppSignupInfo(@Body paramRequest: FormBody): Response<String>

    /**
     * As in the dev interface, isLoginNameExist reaches the isLoginNameAvailable endpoint.
     */
    @POST("DigitalAppLoginSrvAndroidV1/Service.asmx/isLoginNameAvailable")
    override suspend fun isLoginNameExist(@Body paramRequest: FormBody): Response<String>

    @POST("DigitalAppLoginSrvAndroidV1/Service.asmx/VerifyOTPForDigitalAppSignup")
    override suspend fun verifyOTPForDigitalAppSignup(@Body paramRequest: FormBody): Response<String>
}
