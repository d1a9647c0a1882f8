/*
 * Declares the credit-card management endpoints as suspend Retrofit POSTs under
 * DigitalAppCardManagementSrvAndroidV1/Service.asmx/: activation toggling, new card, statement and
 * WHT statement requests. Each takes a form-encoded FormBody and returns Response<String>.
 */
package app.com.brd.data.api.services

import okhttp3.FormBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface LiveCreditCardManagementAPIService : BaseCreditCardManagementAPIService {
    /**
     * One path serves both activation and deactivation, and the FormBody is the call's only input,
     * so that body is where the caller states which one is requested.
     */
    @POST("DigitalAppCardManagementSrvAndroidV1/Service.asmx/DoCreditCardActivationDeactivationRequest")
    override suspend fun doCreditCardActivationDeactivationRequest(
        @Body map: FormBody
    ): Response<String>


    @POST("DigitalAppCardManagementSrvAndroidV1/Service.asmx/RequestNewCreditCard")
    override suspend fun requestNewCreditCard(
        @Body map: FormBody
    ): Response<String>


    @POST("DigitalAppCardManagementSrvAndroidV1/Service.asmx/RequestCreditCardStatement")
    override suspend fun requestCreditCardStatement(
        @Body map: FormBody
    ): Response<String>


    @POST("DigitalAppCardManagementSrvAndroidV1/Service.asmx/RequestWHTstatement")
    override suspend fun requestWHTstatement(
        @Body map: FormBody
    ): Response<String>
}
