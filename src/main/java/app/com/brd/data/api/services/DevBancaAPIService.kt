/*
 * Binds each BaseBancaAPIService call to a POST path that Retrofit resolves against its base URL,
 * sending the FormBody unchanged as the request body. Four calls use short paths and four go
 * through a DigitalAppFundTransferSrvAndroidV1/Service.asmx prefix, so both kinds resolve under
 * the one base URL of whichever Retrofit instance creates this interface.
 */
package app.com.brd.data.api.services

import okhttp3.FormBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface DevBancaAPIService : BaseBancaAPIService {

    @POST("PlanDetails")
    override suspend fun planDetails(@Body body: FormBody): Response<String>

    @POST("PartnersByBranch")
    override suspend fun partnersByBranch(@Body body: FormBody): Response<String>

    @POST("ExistingByCnic")
    override suspend fun existingByCnic(@Body body: FormBody): Response<String>

    @POST("NextOfKin")
    override suspend fun nextOfKin(@Body body: FormBody): Response<String>

    /**
     * None of the paths starts with a slash, so Retrofit appends them to the base URL's own path
     * instead of replacing it; a leading slash would drop that path.
     */
    @POST("DigitalAppFundTransferSrvAndroidV1/Service.asmx/GenerateOTPForAddition")
    override suspend fun generateBancaOTPForAddition(@Body body: FormBody): Response<String>

    @POST("DigitalAppFundTransferSrvAndroidV1/Service.asmx/VerifyPolicyPlan")
    override suspend fun verifyPolicyPlan(@Body body: FormBody): Response<String>

    @POST("DigitalAppFundTransferSrvAndroidV1/Service.asmx/PushBancaDetails")
    override suspend fun pushBancaDetails(@Body body: FormBody): Response<String>

    @POST("DigitalAppFundTransferSrvAndroidV1/Service.asmx/GetBancaPolicyDocumentPDF")
    override suspend fun getBancaPolicyDocumentPDF(@Body body: FormBody): Response<String>
}
