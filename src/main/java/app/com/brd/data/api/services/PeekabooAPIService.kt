/*
 * Posts a form body to one path with a fixed owner-key header and lets the converter decode the
 * reply into Peekaboolatlong.
 */
package app.com.brd.data.api.services

import app.com.brd.data.models.peekaboomodels.Peekaboolatlong
import okhttp3.FormBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface PeekabooAPIService {

    @Headers("ownerKey:YOUR_OWNER_KEY")
    @POST("mcndkseisjanxmzkaenndxkacakmasw7")
    suspend fun getBranchDetails(@Body requestBody:FormBody, ): Response<Peekaboolatlong>
}
