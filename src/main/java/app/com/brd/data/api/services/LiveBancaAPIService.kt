/*
 * Declares the Banca policy endpoints as suspend Retrofit POSTs that take a form-encoded FormBody
 * and return Response<String>. Unlike the bare names in the Dev interfaces, every path carries the
 * full DigitalAppFundTransferSrvAndroidV1/Service.asmx/ prefix. The base URL must therefore point
 * at the level that holds that segment and end with a slash.
 */
package app.com.brd.data.api.services

import okhttp3.FormBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface LiveBancaAPIService : BaseBancaAPIService {
    @POST("DigitalAppFundTransferSrvAndroidV1/Service.asmx/ExistingByCnic")
    override suspend fun existingByCnic(
        @Body map: FormBody
    ): Response<String>


    @POST("DigitalAppFundTransferSrvAndroidV1/Service.asmx/PartnersByBranch")
    override suspend fun partnersByBranch(
        @Body map: FormBody
    ): Response<String>


    @POST("DigitalAppFundTransferSrvAndroidV1/Service.asmx/PlanDetails")
    override suspend fun planDetails(
        @Body map: FormBody
    ): Response<String>

    @POST("DigitalAppFundTransferSrvAndroidV1/Service.asmx/NextOfKin")
    override suspend fun nextOfKin(
        @Body map: FormBody
    ): Response<String>

    @POST("DigitalAppFundTransferSrvAndroidV1/Service.asmx/VerifyPolicyPlan")
    override suspend fun verifyPolicyPlan(
        @Body map: FormBody
    ): Response<String>

    /**
     * The Kotlin name adds Banca in front of the action, while the path itself is just
     * GenerateOTPForAddition.
     */
    @POST("DigitalAppFundTransferSrvAndroidV1/Service.asmx/GenerateOTPForAddition")
    override suspend fun generateBancaOTPForAddition(
        @Body map: FormBody
    ): Response<String>


    @POST("DigitalAppFundTransferSrvAndroidV1/Service.asmx/PushBancaDetails")
    override suspend fun pushBancaDetails(
        @Body map: FormBody
    ): Response<String>


    @POST("DigitalAppFundTransferSrvAndroidV1/Service.asmx/GetBancaPolicyDocumentPDF")
    override suspend fun getBancaPolicyDocumentPDF(
        @Body map: FormBody
    ): Response<String>
}
