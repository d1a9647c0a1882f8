/*
 * Retrofit declaration of the POST to /fallbackMethod, sending FallbackRequest as the JSON body.
 */
package com.example.siminfoextractorsdk;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

interface FallbackService {
    @POST("/fallbackMethod")
    Call<JsonObject> postFallback(@Body FallbackRequest fallbackRequest);
}
