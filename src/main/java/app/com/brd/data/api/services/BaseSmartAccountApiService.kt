/*
 * Declares seventeen suspend calls for the smart account flow, each sending a caller-built OkHttp
 * FormBody and returning a Retrofit Response with a String body that the caller must parse. The
 * interface has no HTTP annotations, so an interface extending it has to add them before Retrofit
 * can create a client from it.
 */
package app.com.brd.data.api.services

import okhttp3.FormBody
import retrofit2.Response

interface BaseSmartAccountApiService {
    /**
     * A non-2xx status comes back as a Response with a null body rather than as an exception, so
     * callers check isSuccessful before reading the body.
     */
    suspend fun generateToken(body: FormBody): Response<String>

    suspend fun listOfCities(body: FormBody): Response<String>

    suspend fun listOfBranches(body: FormBody): Response<String>

    suspend fun generateSmsOTP(body: FormBody): Response<String>

    suspend fun verifySmsOTP(body: FormBody): Response<String>

    suspend fun generateEmailOTP(body: FormBody): Response<String>

    suspend fun verifyEmailOTP(body: FormBody): Response<String>

    suspend fun digitalSignupCreateUserOverload(body: FormBody): Response<String>

    suspend fun verifyMobileNo(body: FormBody): Response<String>

    suspend fun userMobileDeviceBinding(body: FormBody): Response<String>

    suspend fun getAccounts(body: FormBody): Response<String>

    suspend fun verifyBiometric(body: FormBody): Response<String>

    suspend fun getSmartAccountLOV(body: FormBody): Response<String>

    suspend fun createUblSmartAccount(body: FormBody): Response<String>

    suspend fun getCityByLocation(body: FormBody): Response<String>

    suspend fun saveSmartAccount(body: FormBody): Response<String>

    suspend fun saveBiometricSmartAccount(body: FormBody): Response<String>

}
