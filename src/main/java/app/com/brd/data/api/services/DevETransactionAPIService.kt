/*
 * Binds displayTransactions to a DisplayTransactions POST that sends the caller's FormBody and
 * returns the raw String Response.
 */
package app.com.brd.data.api.services

import okhttp3.FormBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface DevETransactionAPIService : BaseETransactionAPIService {

    @POST("DisplayTransactions")
    override suspend fun displayTransactions(@Body body: FormBody): Response<String>
}
