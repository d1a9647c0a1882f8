/*
 * Binds getting and updating the user's GoGreen status to POST endpoints; the setter's Kotlin name
 * differs from its UpdateUserGoGreenStatus path.
 */
package app.com.brd.data.api.services

import okhttp3.FormBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface DevGoGreenAPIService : BaseGoGreenAPIService {

    @POST("GetUserGoGreenStatus")
    override suspend fun getUserGoGreenStatus(@Body body: FormBody): Response<String>

    @POST("UpdateUserGoGreenStatus")
    override suspend fun setUserGoGreenStatus(@Body body: FormBody): Response<String>
}
