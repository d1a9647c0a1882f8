/*
 * Declares the smart-account onboarding endpoints as suspend Retrofit POSTs: biometric checks,
 * city and branch lookups, SMS and email OTP, device binding, and account save or creation. Each
 * takes a single form-encoded FormBody and yields Response<String>, which leaves status checks and
 * parsing of the text to the caller. The interface imposes no call order, so generating and
 * verifying an OTP are independent requests here.
 */
package app.com.brd.data.api.services

import okhttp3.FormBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface DevSmartAccountApiService : BaseSmartAccountApiService {
    @POST("BioVeriSys")
    override suspend fun verifyBiometric(
        @Body map: FormBody
    ): Response<String>

    @POST("ListOfCities")
    override suspend fun listOfCities(
        @Body map: FormBody
    ): Response<String>

    /**
     * generateToken posts to GetToken_DARequest, and the underscore is part of the path.
     */
    @POST("GetToken_DARequest")
    override suspend fun generateToken(
        @Body map: FormBody
    ): Response<String>

    @POST("GetCityByLocation")
    override suspend fun getCityByLocation(
        @Body map: FormBody
    ): Response<String>

    @POST("ListOfBranches")
    override suspend fun listOfBranches(
        @Body map: FormBody
    ): Response<String>

    /**
     * The generate path ends in OL while the matching verify path, VerifySmsOtpForSmartAccount,
     * does not, so neither name can be derived from the other.
     */
    @POST("GenerateSmsOtpForSmartAccountOL")
    override suspend fun generateSmsOTP(
        @Body map: FormBody
    ): Response<String>

    @POST("VerifySmsOtpForSmartAccount")
    override suspend fun verifySmsOTP(
        @Body map: FormBody
    ): Response<String>

    @POST("UserMobileDeviceBinding")
    override suspend fun userMobileDeviceBinding(
        @Body map: FormBody
    ): Response<String>

    @POST("GenerateEmailOtpForSmartAccount")
    override suspend fun generateEmailOTP(
        @Body map: FormBody
    ): Response<String>

    @POST("VerifyEmailOtpForSmartAccount")
    override suspend fun verifyEmailOTP(
        @Body map: FormBody
    ): Response<String>


    @POST("GetSmartAccountLOV")
    override suspend fun getSmartAccountLOV(
        @Body map: FormBody
    ): Response<String>


    @POST("VerifyMobileNoForSmartAccount")
    override suspend fun verifyMobileNo(
        @Body map: FormBody
    ): Response<String>


    @POST("SaveUblSmartAccountOverload")
    override suspend fun saveSmartAccount(
        @Body map: FormBody
    ): Response<String>

    @POST("CreateUblSmartAccount")
    override suspend fun createUblSmartAccount(
        @Body map: FormBody
    ): Response<String>

    @POST("DigitalSignupCreateUserOverLoad")
    override suspend fun digitalSignupCreateUserOverload(
        @Body map: FormBody
    ): Response<String>


    /**
     * getAccounts maps to BioVeriSysGetAccountList, the account list under the biometric action
     * family, not a general account-list path.
     */
    @POST("BioVeriSysGetAccountList")
    override suspend fun getAccounts(
        @Body map: FormBody
    ): Response<String>


    @POST("SaveBiometricSmartAccountOL")
    override suspend fun saveBiometricSmartAccount(
        @Body map: FormBody
    ): Response<String>
}
