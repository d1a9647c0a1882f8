/*
 * Holds a prepared form body and sends it through RaastRepo's titleFetchSOA call, returning the
 * string response.
 */
package app.com.brd.data.repo

import okhttp3.FormBody

import retrofit2.Response

internal class TitleFetchSoa(
    private val body: FormBody,
) {
    suspend fun fetch(): Response<String> = run {
        // The run block adds no steps; it only returns this call's result.
        RaastRepo.raastApiService.titleFetchSOA(body)
    }
}
