package app.com.brd.data.api.services

import okhttp3.FormBody
import retrofit2.Response

/**
 * A get and set pair of suspend calls, both taking a FormBody and returning raw String Responses.
 */
interface BaseGoGreenAPIService {


    suspend fun getUserGoGreenStatus(params: FormBody): Response<String>


    suspend fun setUserGoGreenStatus(params: FormBody): Response<String>

}
