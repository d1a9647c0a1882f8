/*
 * Declares the live Retrofit bindings for the smart-account calls of BaseSmartAccountApiService,
 * mapping each suspend method to a POST path under one of two ASMX services. Every call sends a
 * form body built by the caller and returns the raw body, typed as String, inside a Response.
 * Parsing and status checks are left to the caller. The paths are relative, so they resolve
 * against whatever base URL the Retrofit instance was built with.
 */
package app.com.brd.data.api.services

import okhttp3.FormBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Because each method returns Response, Retrofit does not throw on a non-2xx HTTP status, so the
 * caller must check isSuccessful. Network failures still surface as exceptions from the suspend
 * call.
 */
interface LiveSmartAccountApiService : BaseSmartAccountApiService {

    @POST("DigitalAppLoginSrvAndroidV1/Service.asmx/ListOfCities")
    override suspend fun listOfCities(@Body requestBody: FormBody): Response<String>

    @POST("DigitalAppLoginSrvAndroidV1/Service.asmx/ListOfBranches")
    override suspend fun listOfBranches(@Body requestBody: FormBody): Response<String>

    @POST("DigitalAppLoginSrvAndroidV1/Service.asmx/GetCityByLocation")
    override suspend fun getCityByLocation(@Body requestBody: FormBody): Response<String>

    @POST("DigitalAppLoginSrvAndroidV1/Service.asmx/GetSmartAccountLOV")
    override suspend fun getSmartAccountLOV(@Body requestBody: FormBody): Response<String>

    /**
     * Token generation sits under the account service path rather than the login one, next to the
     * two biometric calls below.
     */
    @POST("DigitalAppAccountSrvAndroidV1/Service.asmx/GetToken_DARequest")
    override suspend fun generateToken(@Body requestBody: FormBody): Response<String>

    @POST("DigitalAppAccountSrvAndroidV1/Service.asmx/BioVeriSysGetAccountList")
    override suspend fun getAccounts(@Body requestBody: FormBody): Response<String>

    @POST("DigitalAppAccountSrvAndroidV1/Service.asmx/BioVeriSys")
    override suspend fun verifyBiometric(@Body requestBody: FormBody): Response<String>

    @POST("DigitalAppLoginSrvAndroidV1/Service.asmx/GenerateEmailOtpForSmartAccount")
    override suspend fun generateEmailOTP(@Body requestBody: FormBody): Response<String>

    @POST("DigitalAppLoginSrvAndroidV1/Service.asmx/VerifyEmailOtpForSmartAccount")
    override suspend fun verifyEmailOTP(@Body requestBody: FormBody): Response<String>

    @POST("DigitalAppLoginSrvAndroidV1/Service.asmx/GenerateSmsOtpForSmartAccountOL")
    override suspend fun generateSmsOTP(@Body requestBody: FormBody): Response<String>

    @POST("DigitalAppLoginSrvAndroidV1/Service.asmx/VerifySmsOtpForSmartAccount")
    override suspend fun verifySmsOTP(@Body requestBody: FormBody): Response<String>

    @POST("DigitalAppLoginSrvAndroidV1/Service.asmx/VerifyMobileNoForSmartAccount")
    override suspend fun verifyMobileNo(@Body requestBody: FormBody): Response<String>

    @POST("DigitalAppLoginSrvAndroidV1/Service.asmx/SaveUblSmartAccountOverload")
    override suspend fun saveSmartAccount(@Body requestBody: FormBody): Response<String>

    @POST("DigitalAppLoginSrvAndroidV1/Service.asmx/CreateUblSmartAccount")
    override suspend fun createUblSmartAccount(@Body requestBody: FormBody): Response<String>

    @POST("DigitalAppLoginSrvAndroidV1/Service.asmx/UserMobileDeviceBinding")
    override suspend fun userMobileDeviceBinding(@Body requestBody: FormBody): Response<String>

    @POST("DigitalAppLoginSrvAndroidV1/Service.asmx/DigitalSignupCreateUserOverLoad")
    override suspend fun digitalSignupCreateUserOverload(@Body requestBody: FormBody): Response<String>

    @POST("DigitalAppLoginSrvAndroidV1/Service.asmx/SaveBiometricSmartAccountOL")
    override suspend fun saveBiometricSmartAccount(@Body requestBody: FormBody): Response<String>

}
