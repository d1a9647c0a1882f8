/*
 * Declares two suspending POST calls to a URL given per call, one multipart and one with a
 * RequestModel body, each returning the raw response with a JSON object body.
 */
package com.elnorel.network.api

import com.google.gson.JsonObject
import com.elnorel.network.RequestModel
import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Url

/**
 * This interface is responsible for exposing the HTTP request using retrofit.
 */
interface FusionInspectApiService {
    @Multipart
    @POST()
    suspend fun performMultiPartRequest(
        @Url url: String,
        @Part parts: List<MultipartBody.Part>
    ): Response<JsonObject>

    @POST
     suspend fun performPostRequest(@Url url: String, @Body requestBody: RequestModel): Response<JsonObject>
}
