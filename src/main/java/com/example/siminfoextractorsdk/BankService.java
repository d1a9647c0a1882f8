package com.example.siminfoextractorsdk;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Retrofit interface for bank authentication API.
 */
interface BankService {

    /**
     * Authenticates the bank SDK with the provided authentication request payload.
     *
     * @param authRequest the {@link AuthenticationRequest} containing bank info
     *                    and license key
     * @return A {@link Call} with a {@link JsonObject} result from the server
     */
    @POST("bank/authenticateBank")
    Call<JsonObject> authenticateBank(@Body AuthenticationRequest authRequest);

    /**
     * Updates the bank subscription counters based on the provided authentication request payload.
     *
     * @param authRequest the {@link AuthenticationRequest} containing bank info and SDK license key
     * @return A {@link Call} with a {@link JsonObject} result from the server
     */
    @POST("bank/updateBankSubscriptionCounters")
    Call<JsonObject> updateBankSubscriptionCounters(@Body AuthenticationRequest authRequest);
}
