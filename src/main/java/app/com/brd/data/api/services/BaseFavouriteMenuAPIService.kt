package app.com.brd.data.api.services

import okhttp3.FormBody
import retrofit2.Response

/**
 * Two suspend calls, one reading and one setting favourites, each taking a FormBody.
 */
interface BaseFavouriteMenuAPIService {


    suspend fun getFavouriteList(params: FormBody): Response<String>

    suspend fun setUserFavourite(params: FormBody): Response<String>

}
