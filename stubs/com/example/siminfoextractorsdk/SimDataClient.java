// Stand-in for the SIM-info SDK's SimDataClient, which this build does not hold; written from SimInfoExtractor, its only
// caller. It uploads a run's encrypted result through the SDK's ApiService (customData/new).
package com.example.siminfoextractorsdk;

import android.content.Context;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

class SimDataClient {
    private final ApiService service;

    SimDataClient(Context context) {
        service = new Retrofit.Builder()
                .baseUrl(Config.baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ApiService.class);
    }

    /** A null callback sends and forgets. */
    void sendSimData(String apiKey, String data, String executionTime, boolean isSuccessfulExtraction, String localToken,
                     Callback<SignInResponse> callback) {
        service.saveCustomData(apiKey, data, executionTime, Config.getVersion(), isSuccessfulExtraction, localToken)
                .enqueue(callback != null ? callback : new Callback<SignInResponse>() {
                    @Override
                    public void onResponse(Call<SignInResponse> call, Response<SignInResponse> response) {}

                    @Override
                    public void onFailure(Call<SignInResponse> call, Throwable t) {}
                });
    }
}
