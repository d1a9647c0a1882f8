// Stand-in for the SIM-info SDK's TokenDataClient, which this build does not hold; written from SimInfoExtractor and
// DataStorage. It asks the SDK's token service (TokenDataService) for the number that a stored token stands for.
package com.example.siminfoextractorsdk;

import org.json.JSONObject;

import okhttp3.ResponseBody;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

class TokenDataClient {
    private final TokenDataService service;

    TokenDataClient() {
        service = new Retrofit.Builder()
                .baseUrl(Config.baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(TokenDataService.class);
    }

    /** Tries up to retryCount times (at least once); the answer's "number" is handed on as the token. */
    void fetchNumber(String token, int retryCount, String sourceType, TokenDataCallback callback) {
        APIRequestManager.execute(service.getTokenData(token), EncryptionType.Default, new APIRequestManager.ApiCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                callback.onTokenReceived(response == null ? "" : response.optString("number"), sourceType);
            }

            @Override
            public void onError(ResponseBody errorBody) {
                if (retryCount > 1) {
                    fetchNumber(token, retryCount - 1, sourceType, callback);
                } else {
                    callback.onTokenError("Token data not received");
                }
            }
        });
    }

    interface TokenDataCallback {
        void onTokenReceived(String token, String sourceType);

        void onTokenError(String error);
    }
}
