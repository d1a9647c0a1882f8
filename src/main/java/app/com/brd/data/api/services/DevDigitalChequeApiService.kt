/*
 * Binds seven BaseDigitalChequeApiService calls to POST endpoints resolved against the Retrofit
 * base URL, each returning an unparsed String Response for the caller to check and parse.
 */
package app.com.brd.data.api.services

import okhttp3.FormBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface DevDigitalChequeApiService : BaseDigitalChequeApiService {

    @POST("GetDigitalChequeDetail")
    override suspend fun getDigitalChequeDetail(@Body body: FormBody): Response<String>

    /**
     * The method name and path are worded differently (verifyDigitalCheque posts to
     * DigitalChequeVerification), and only the path string reaches the server.
     */
    @POST("DigitalChequeVerification")
    override suspend fun verifyDigitalCheque(@Body body: FormBody): Response<String>

    @POST("SubmitDigitalCheque")
    override suspend fun submitDigitalCheque(@Body body: FormBody): Response<String>

    @POST("GetDigitalChequeList")
    override suspend fun getDigitalChequeList(@Body body: FormBody): Response<String>

    @POST("GetChequeLimitAndConfigurations")
    override suspend fun getChequeLimitsAndConfigurations(): Response<String>

    @POST("GetChequeInICS")
    override suspend fun getChequeInICS(@Body body: FormBody): Response<String>

    @POST("VerifyAccountLimit")
    override suspend fun verifyAccountLimit(@Body body: FormBody): Response<String>
}
