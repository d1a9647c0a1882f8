/*
 * Declares the e-TDR endpoints as suspend Retrofit POSTs: account list, deposit types, inquiry,
 * profit-rate inquiry, booking and receipt. Each takes a form-encoded FormBody and returns
 * Response<String>.
 */
package app.com.brd.data.api.services

import okhttp3.FormBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface DevTDRAPIService : BaseTDRAPIService {
    @POST("GetETDRAccountslist")
    override suspend fun getETDRAccountsList(
        @Body map: FormBody
    ): Response<String>


    @POST("GetAccountsDepositType")
    override suspend fun getAccountsDepositType(
        @Body map: FormBody
    ): Response<String>

    @POST("CallETDRInquiry")
    override suspend fun callETDRInquiry(
        @Body map: FormBody
    ): Response<String>


    @POST("CallETDRProfitRateInquiry")
    override suspend fun callETDRProfitRateInquiry(
        @Body map: FormBody
    ): Response<String>


    /**
     * Each call sends a fresh POST, because Retrofit does not deduplicate requests, so a repeated
     * bookETDR reaches the server again.
     */
    @POST("BookETDR")
    override suspend fun bookETDR(
        @Body map: FormBody
    ): Response<String>

    @POST("GetETDRReceipt")
    override suspend fun getETDRReceipt(
        @Body map: FormBody
    ): Response<String>
}
