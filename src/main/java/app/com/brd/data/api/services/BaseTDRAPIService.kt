/*
 * Declares six suspend calls for the ETDR and deposit-type requests, each taking a ready FormBody
 * and returning an unparsed String Response; since it has no HTTP annotations, an extending
 * interface must supply the paths.
 */
package app.com.brd.data.api.services

import okhttp3.FormBody
import retrofit2.Response

interface BaseTDRAPIService {

    suspend fun getETDRAccountsList(body: FormBody): Response<String>

    suspend fun bookETDR(body: FormBody): Response<String>

    suspend fun callETDRInquiry(body: FormBody): Response<String>

    suspend fun getETDRReceipt(body: FormBody): Response<String>

    suspend fun callETDRProfitRateInquiry(body: FormBody): Response<String>

    suspend fun getAccountsDepositType(body: FormBody): Response<String>
}
