/*
 * Binds each request-to-pay call to a bare endpoint name, which Retrofit resolves against the base
 * URL of whichever client builds this interface.
 */
package app.com.brd.ui.payment.p2mrequesttopay.data.api

import okhttp3.FormBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface DevP2MRequestToPayAPIService : BaseP2MRequestToPayAPIService {

    /**
     * The FormBody is sent as given. The Response<String> result needs a Retrofit converter that
     * can produce a plain String.
     */
    @POST("GetRTPPaymentRequests")
    override suspend fun getRTPPaymentRequests(
        @Body body: FormBody,
    ): Response<String>

    @POST("CancelRTPPaymentRequest")
    override suspend fun cancelRTPPaymentRequest(
        @Body body: FormBody,
    ): Response<String>

    @POST("GetRTPPaymentRequestHistory")
    override suspend fun getRTPPaymentRequestHistory(
        @Body body: FormBody,
    ): Response<String>

    @POST("PayRTPTransaction")
    override suspend fun payRTPTransaction(
        @Body body: FormBody,
    ): Response<String>

}
