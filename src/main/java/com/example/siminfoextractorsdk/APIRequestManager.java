/*
 * Enqueues a Retrofit call and, on a successful status with a Gson JsonObject body, passes that
 * body and the key Config.keyFor picks for the encryption type to EncryptionHandler.bravo, then
 * hands the resulting JSONObject to onSuccess; every other answered response goes to onError.
 */
package com.example.siminfoextractorsdk;

import com.google.gson.JsonObject;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class APIRequestManager {
    public APIRequestManager() {
    }

    public interface ApiCallback<T> {

        void onSuccess(T response);

        void onError(ResponseBody errorBody);
    }

    public static <T> void execute(Call<T> call, EncryptionType encryptionType, ApiCallback<JSONObject> callback) {
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                if (response.isSuccessful()) {
                    T body = response.body();
                    JSONObject json = null;
                    // Any other body type, including null, is sent to onError even though the
                    // status succeeded, and Retrofit gives a null errorBody for successful
                    // responses.
                    if (body instanceof JsonObject) {
                        json = EncryptionHandler.bravo(
                                (JsonObject) body,
                                Config.keyFor(encryptionType));
                        callback.onSuccess(json);
                    }
                    else {
                        callback.onError(response.errorBody());
                    }
                } else {
                    callback.onError(response.errorBody());
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                // Failures are not reported to the callback.
            }
        });
    }
}
