/*
 * Binds the same four calls to full service paths. The relative URLs differ from the dev
 * interface, but callers see one shared method set.
 */
package app.com.brd.ui.payment.p2mrequesttopay.data.api

import okhttp3.FormBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface LiveP2MRequestToPayAPIService : BaseP2MRequestToPayAPIService {

    /**
     * Unlike the other three calls, this one is routed under the login service path, not the
     * fund-transfer one. Changing this prefix changes which service answers.
     */
    @POST("DigitalAppLoginSrvAndroidV1/Service.asmx/GetRTPPaymentRequests")
    override suspend fun getRTPPaymentRequests(
        @Body body: FormBody,
    ): Response<String>

    @POST("DigitalAppFundTransferSrvAndroidV1/Service.asmx/CancelRTPPaymentRequest")
    override suspend fun cancelRTPPaymentRequest(
        @Body body: FormBody,
    ): Response<String>

    @POST("DigitalAppFundTransferSrvAndroidV1/Service.asmx/GetRTPPaymentRequestHistory")
    override suspend fun getRTPPaymentRequestHistory(
        @Body body: FormBody,
    ): Response<String>

    @POST("DigitalAppFundTransferSrvAndroidV1/Service.asmx/PayRTPTransaction")
    override suspend fun payRTPTransaction(
        @Body body: FormBody,
    ): Response<String>

}
