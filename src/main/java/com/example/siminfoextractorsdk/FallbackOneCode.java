/*
 * Posts an operator code to the fallback endpoint through Retrofit and reports the returned
 * operator name to a callback. The constructor builds a Retrofit client on Config.baseUrl with
 * Gson conversion. fetchOperator sends the request through APIRequestManager with the Default
 * encryption type and maps each failure reported there to an UnkonwnError tagged with the SIM
 * serial.
 */
package com.example.siminfoextractorsdk;

import android.content.Context;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

class FallbackOneCode {
    public FallbackService service;

    public FallbackOneCode(Context context) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Config.baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        service = retrofit.create(FallbackService.class);
    }

    public void fetchOperator(String operatorCode, String simSerial, FallbackCallback callback) {
        try {
            FallbackRequest request = new FallbackRequest(operatorCode);
            APIRequestManager.execute(service.postFallback(request), EncryptionType.Default, new APIRequestManager.ApiCallback<JSONObject>() {
                @Override
                public void onSuccess(JSONObject response) {
                    try {
                        // getString throws when the key is missing, so control falls through to
                        // the error report below; the return stops a success from also reporting
                        // an error.
                        String operator = response.getString("operator");
                        callback.onSuccess(operator);
                        return;
                    } catch (Exception e) {
                    }
                    callback.onError(SimInfoError.createErrorFromSdk(simSerial, SimInfoError.ErrorType.UnkonwnError));
                }

                @Override
                public void onError(ResponseBody error) {
                    callback.onError(SimInfoError.createErrorFromSdk(simSerial, SimInfoError.ErrorType.UnkonwnError));
                }
            });
        } catch (Exception e) {

        }

    }

    public interface FallbackCallback {
        void onSuccess(String operator);

        void onError(SimInfoError error);
    }

}
