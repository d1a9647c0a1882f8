/*
 * Declares the four request-to-pay calls. Each posts a form body and returns the raw response
 * text, so a repository can use the Dev or Live Retrofit interface interchangeably.
 */
package app.com.brd.ui.payment.p2mrequesttopay.data.api

import okhttp3.FormBody
import retrofit2.Response

interface BaseP2MRequestToPayAPIService {

    suspend fun getRTPPaymentRequests(
        body: FormBody,
    ): Response<String>

    suspend fun cancelRTPPaymentRequest(
        body: FormBody,
    ): Response<String>

    suspend fun getRTPPaymentRequestHistory(
        body: FormBody,
    ): Response<String>

    suspend fun payRTPTransaction(
        body: FormBody,
    ): Response<String>

}
