/*
 * Declares a Retrofit form-encoded POST that sends a username, custom data, execution time, SDK
 * version, extraction outcome and token creation time as fields, parsing the reply into
 * SignInResponse.
 */
package com.example.siminfoextractorsdk;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

interface ApiService {
    @FormUrlEncoded
    @POST("/customData/new")
    Call<SignInResponse> saveCustomData(
            @Field("username") String username,
            @Field("data") String data,
            @Field("executionTime") String executionTime,
            @Field("sdkVersion") String sdkVersion,
            @Field("isSuccessfulExtraction") Boolean isSuccessfulExtraction,
            @Field("tokenCreationTime") String tokenCreationTime
    );
}
