/*
 * Declares the Go Green status read and write calls as suspend Retrofit POSTs of a form-encoded
 * FormBody, each returning Response<String>.
 */
package app.com.brd.data.api.services

import okhttp3.FormBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface LiveGoGreenAPIService : BaseGoGreenAPIService {
    @POST("DigitalAppCardManagementSrvAndroidV1/Service.asmx/UpdateUserGoGreenStatus")
    override suspend fun setUserGoGreenStatus(
        @Body map: FormBody
    ): Response<String>

    /**
     * The read goes to the login service segment, while the write above goes to card management.
     */
    @POST("DigitalAppLoginSrvAndroidV1/Service.asmx/GetUserGoGreenStatus")
    override suspend fun getUserGoGreenStatus(
        @Body map: FormBody
    ): Response<String>
}
