/*
 * Binds each sign-up call to a bare endpoint name that Retrofit resolves against its base URL. The
 * form is sent as the POST body, and the reply is left as an unparsed string.
 */
package com.veldarex.signup.data.api

import okhttp3.FormBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface DevSignUpAPIService: BaseSignUpAPIService {
    @POST("DigitalSignupCreateUser")
    override suspend fun digitalSignupCreateUser(@Body paramRequest: FormBody): Response<String>

    @POST("DigitalAppSignupInfo")
    override suspend fun getDigitalAppSignupInfo(@Body paramRequest: FormBody): Response<String>

    /**
     * The method name and the endpoint differ: calling isLoginNameExist reaches the
     * isLoginNameAvailable endpoint.
     */
    @POST("isLoginNameAvailable")
    override suspend fun isLoginNameExist(@Body paramRequest: FormBody): Response<String>

    @POST("VerifyOTPForDigitalAppSignup")
    override suspend fun verifyOTPForDigitalAppSignup(@Body paramRequest: FormBody): Response<String>
}
