package app.com.brd.data.api.services

import okhttp3.FormBody
import retrofit2.Response

/**
 * A single suspend call that takes a FormBody and returns a raw String Response.
 */
interface BaseETransactionAPIService {


    suspend fun displayTransactions(paramList: FormBody): Response<String>


}
