/*
 * Binds sign-in, logout, device-registration and biometric calls to POST operations in the login
 * service folder. Each call sends the FormBody it is given and returns the raw Response<String>.
 * As with any Retrofit suspend method returning Response, a non-2xx status comes back inside that
 * Response, while a network failure is thrown instead. All signatures override
 * BaseLoginAPIService.
 */
package com.veldarex.tempbase.tempdata.api.services

import okhttp3.FormBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface LiveLoginAPIService : BaseLoginAPIService {

    @POST("DigitalAppLoginSrvAndroidV1/Service.asmx/mobSignInRooted")
    override suspend fun mobSignInRooted(@Body body: FormBody): Response<String>

    /**
     * mobLogout posts to mobAppLogout; the method name shortens the operation name, and only the
     * path matters to the server.
     */
    @POST("DigitalAppLoginSrvAndroidV1/Service.asmx/mobAppLogout")
    override suspend fun mobLogout(@Body body: FormBody): Response<String>

    @POST("DigitalAppLoginSrvAndroidV1/Service.asmx/VerifyOTPForDeviceRegistration")
    override suspend fun verifyOTPForDeviceRegistration(@Body body: FormBody): Response<String>

    @POST("DigitalAppLoginSrvAndroidV1/Service.asmx/UserMobileDeviceBinding")
    override suspend fun userMobileDeviceBinding(@Body body: FormBody): Response<String>

    @POST("DigitalAppLoginSrvAndroidV1/Service.asmx/ExistingUserMobRegRooted")
    override suspend fun existingUserMobRegRooted(@Body body: FormBody): Response<String>

    /**
     * Generating and verifying the device-registration OTP are independent requests here; nothing
     * in this interface makes one precede the other.
     */
    @POST("DigitalAppLoginSrvAndroidV1/Service.asmx/GenerateOTPForDeviceRegistration")
    override suspend fun generateOTPForDeviceRegistration(@Body body: FormBody): Response<String>

    @POST("DigitalAppLoginSrvAndroidV1/Service.asmx/MoveBIORequestToBranch")
    override suspend fun moveBIORequestToBranch(@Body body: FormBody): Response<String>

    @POST("DigitalAppLoginSrvAndroidV1/Service.asmx/BioVeriSysPOBM")
    override suspend fun bioVeriSysPOBM(@Body body: FormBody): Response<String>

    @POST("DigitalAppLoginSrvAndroidV1/Service.asmx/RegBiometricUser")
    override suspend fun registerBiometric(@Body body: FormBody): Response<String>
}
