/*
 * Declares the single account-statement call, which posts a form-encoded FormBody to
 * DisplayTransactions and returns the reply text as Response<String>.
 */
package app.com.brd.data.api.services

import okhttp3.FormBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface LiveETransactionAPIService : BaseETransactionAPIService {
    @POST("DigitalAppAccountStatementSrvAndroidV1/Service.asmx/DisplayTransactions")
    override suspend fun displayTransactions(
        @Body map: FormBody
    ): Response<String>
}
