/*
 * Retrofit endpoints for token data: a GET passing the token as a query parameter and a PUT
 * sending a TokenDataRequest body, both returning raw JSON.
 */
package com.example.siminfoextractorsdk;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Query;

interface TokenDataService {
    @GET("tokenData")
    Call<JsonObject> getTokenData(@Query("token") String token);

    @PUT("tokenData/update")
    Call<JsonObject> updateToken(@Body TokenDataRequest data);
}
