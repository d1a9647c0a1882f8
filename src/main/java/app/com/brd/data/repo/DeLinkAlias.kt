package app.com.brd.data.repo

import okhttp3.FormBody

import retrofit2.Response

// Sends the de-link request for the alias in the given form body.
suspend fun deLinkAlias(queryMap: FormBody): Response<String> {
    return RaastRepo.raastApiService.deLinkAlias(queryMap)
}
