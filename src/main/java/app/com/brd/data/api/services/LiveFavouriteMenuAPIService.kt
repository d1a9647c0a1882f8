/*
 * Declares the favourite-menu read and write calls as suspend Retrofit POSTs under the
 * card-management service segment, each taking a form-encoded FormBody and returning
 * Response<String>.
 */
package app.com.brd.data.api.services

import okhttp3.FormBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface LiveFavouriteMenuAPIService : BaseFavouriteMenuAPIService {
    @POST("DigitalAppCardManagementSrvAndroidV1/Service.asmx/GetFavouriteList")
    override suspend fun getFavouriteList(
        @Body map: FormBody
    ): Response<String>


    @POST("DigitalAppCardManagementSrvAndroidV1/Service.asmx/SetUserFavourite")
    override suspend fun setUserFavourite(
        @Body map: FormBody
    ): Response<String>
}
