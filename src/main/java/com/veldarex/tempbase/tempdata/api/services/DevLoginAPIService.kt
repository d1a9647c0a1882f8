/*
 * Binds each device-binding, OTP, biometric, sign-in and logout call of BaseLoginAPIService to a
 * POST path relative to the base URL. The prebuilt FormBody is sent as is, and the raw Response
 * with its String body comes back.
 */
package com.veldarex.tempbase.tempdata.api.services

import okhttp3.FormBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface DevLoginAPIService : BaseLoginAPIService {
    @POST("UserMobileDeviceBinding")
    override suspend fun userMobileDeviceBinding(@Body bodyForm: FormBody): Response<String>

    @POST("GenerateOTPForDeviceRegistration")
    override suspend fun generateOTPForDeviceRegistration(@Body bodyForm: FormBody): Response<String>

    @POST("VerifyOTPForDeviceRegistration")
    override suspend fun verifyOTPForDeviceRegistration(@Body bodyForm: FormBody): Response<String>

    @POST("BioVeriSysPOBM")
    override suspend fun bioVeriSysPOBM(@Body bodyForm: FormBody): Response<String>

    /**
     * registerBiometric posts to RegBiometricUser rather than to a route named after the method.
     */
    @POST("RegBiometricUser")
    override suspend fun registerBiometric(@Body bodyForm: FormBody): Response<String>

    @POST("ExistingUserMobRegRooted")
    override suspend fun existingUserMobRegRooted(@Body bodyForm: FormBody): Response<String>

    /**
     * This path and the logout path below start with lowercase letters and are sent exactly as
     * written.
     */
    @POST("mobSignInRooted")
    override suspend fun mobSignInRooted(@Body bodyForm: FormBody): Response<String>

    @POST("MoveBIORequestToBranch")
    override suspend fun moveBIORequestToBranch(@Body bodyForm: FormBody): Response<String>

    /**
     * mobLogout posts to mobAppLogout, so search for that path, not the method name.
     */
    @POST("mobAppLogout")
    override suspend fun mobLogout(@Body bodyForm: FormBody): Response<String>
}
