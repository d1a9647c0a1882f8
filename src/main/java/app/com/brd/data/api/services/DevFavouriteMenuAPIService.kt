/*
 * Binds reading the favourites list and setting a user favourite to two POST endpoints, each
 * sending the caller's FormBody unchanged.
 */
package app.com.brd.data.api.services

import okhttp3.FormBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface DevFavouriteMenuAPIService : BaseFavouriteMenuAPIService {

    @POST("GetFavouriteList")
    override suspend fun getFavouriteList(@Body body: FormBody): Response<String>

    @POST("SetUserFavourite")
    override suspend fun setUserFavourite(@Body body: FormBody): Response<String>
}
