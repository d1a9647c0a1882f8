/*
 * Declares the digital cheque endpoints under DigitalAppAccountSrvAndroidV1/Service.asmx/ as
 * suspend Retrofit POSTs returning Response<String>. All of them but
 * getChequeLimitsAndConfigurations take a form-encoded FormBody.
 */
package app.com.brd.data.api.services

import okhttp3.FormBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface LiveDigitalChequeApiService : BaseDigitalChequeApiService {
    @POST("DigitalAppAccountSrvAndroidV1/Service.asmx/GetDigitalChequeList")
    override suspend fun getDigitalChequeList(
        @Body map: FormBody
    ): Response<String>

    @POST("DigitalAppAccountSrvAndroidV1/Service.asmx/GetDigitalChequeDetail")
    override suspend fun getDigitalChequeDetail(
        @Body map: FormBody
    ): Response<String>

    @POST("DigitalAppAccountSrvAndroidV1/Service.asmx/VerifyAccountLimit")
    override suspend fun verifyAccountLimit(
        @Body map: FormBody
    ): Response<String>

    /**
     * verifyDigitalCheque maps to DigitalChequeVerification, whose words are in a different order
     * from the method name.
     */
    @POST("DigitalAppAccountSrvAndroidV1/Service.asmx/DigitalChequeVerification")
    override suspend fun verifyDigitalCheque(
        @Body map: FormBody
    ): Response<String>

    @POST("DigitalAppAccountSrvAndroidV1/Service.asmx/SubmitDigitalCheque")
    override suspend fun submitDigitalCheque(
        @Body map: FormBody
    ): Response<String>

    @POST("DigitalAppAccountSrvAndroidV1/Service.asmx/GetChequeLimitAndConfigurations")
    override suspend fun getChequeLimitsAndConfigurations(): Response<String>

    @POST("DigitalAppAccountSrvAndroidV1/Service.asmx/GetChequeInICS")
    override suspend fun getChequeInICS(
        @Body map: FormBody
    ): Response<String>
}
