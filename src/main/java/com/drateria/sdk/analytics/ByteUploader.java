/*
 * Sends one analytics event as a multipart POST to the "events" endpoint and reports the outcome
 * through a callback code. The constructor obtains a Retrofit implementation of UploadInterface
 * from ApiClient's client. uploadData then packs the identifier, device fields, event name and raw
 * bytes into eight form parts, wrapping the bytes in PRDataRequestBody, and enqueues the call
 * asynchronously. Each path through uploadData ends in onFinish with UPLOAD_SUCCESS or
 * UPLOAD_FAIL.
 */
package com.drateria.sdk.analytics;

import android.os.Build;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import okio.BufferedSink;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public class ByteUploader {
    private static final String LOG_TAG = "ByteUploader";
    /**
     * Equals HTTP 201 Created; it is both the only accepted response status and the success code
     * passed to the callback.
     */
    public static final int UPLOAD_SUCCESS = 201;
    /**
     * Reported for every kind of failure, including network errors, non-201 responses and bad
     * bodies, not only actual 401 responses.
     */
    public static final int UPLOAD_FAIL = 401;
    private UploadInterface uploadInterface;

    interface UploadInterface {
        @Multipart
        @Headers({"Accept: application/json",
                ""
        })
        @POST("events")
        Call<JsonElement> upload(@Part MultipartBody.Part tci,
                                 @Part MultipartBody.Part deviceID,
                                 @Part MultipartBody.Part manufacturer,
                                 @Part MultipartBody.Part model,
                                 @Part MultipartBody.Part opsystem,
                                 @Part MultipartBody.Part opversion,
                                 @Part MultipartBody.Part name,
                                 @Part MultipartBody.Part file);
    }

    public ByteUploader() {
        this.uploadInterface = ApiClient.getClient().create(UploadInterface.class);
    }

    /**
     * Joins manufacturer and model with an underscore after removing spaces and parentheses, so a
     * manufacturer "A B" and model "C (D)" give "AB_CD".
     */
    private String deviceIDString() {
        String deviceName = android.os.Build.MODEL.replaceAll(" ", "");
        deviceName = deviceName.replaceAll("[(]", "");
        deviceName = deviceName.replaceAll("[)]", "");
        String maker = android.os.Build.MANUFACTURER.replaceAll(" ", "");
        maker = maker.replaceAll("[(]", "");
        maker = maker.replaceAll("[)]", "");
        return maker + "_" + deviceName;
    }

    /**
     * The tci is sent as a form field and must come back unchanged in the response for the upload
     * to count as successful; eventName also serves as the payload part's filename.
     */
    public void uploadData(final String tci, final String eventName, final byte[] bytes, final DataUploaderCallback callback) {
        final PRDataRequestBody dataBody = new PRDataRequestBody(bytes);
        final MultipartBody.Part tciBody = MultipartBody.Part.createFormData("event[tci]", tci);
        final MultipartBody.Part deviceBody = MultipartBody.Part.createFormData("event[deviceid]", this.deviceIDString());
        final MultipartBody.Part manufacturerBody = MultipartBody.Part.createFormData("event[manufacturer]", Build.MANUFACTURER);
        final MultipartBody.Part modelBody = MultipartBody.Part.createFormData("event[model]", Build.MODEL);
        final MultipartBody.Part opsystemBody = MultipartBody.Part.createFormData("event[opsystem]", "Android");
        final MultipartBody.Part opversionBody = MultipartBody.Part.createFormData("event[opversion]", Build.VERSION.RELEASE);
        final MultipartBody.Part eventNameBody = MultipartBody.Part.createFormData("event[name]", eventName);
        final MultipartBody.Part dataPartBody = MultipartBody.Part.createFormData("event[payload]", eventName, dataBody);

        Call<JsonElement> uploadCall;
        try {
            // Retrofit can throw while building the call from the annotated interface method, so
            // such a failure is reported at once and nothing is enqueued.
            uploadCall = this.uploadInterface.upload(tciBody, deviceBody, manufacturerBody, modelBody, opsystemBody, opversionBody, eventNameBody, dataPartBody);
        } catch (RuntimeException exception) {
            callback.onFinish(UPLOAD_FAIL);
            return;
        }
        uploadCall.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                if (response.isSuccessful()) {
                    // A successful response with any status other than 201, such as 200, is still
                    // treated as a failure.
                    if (response.code() == UPLOAD_SUCCESS) {
                        try {
                            // A null body or a non-object body throws here, and the catch below
                            // turns that into UPLOAD_FAIL.
                            JsonObject jsonResult = response.body().getAsJsonObject();
                            String resultTci = jsonResult.get("").getAsString();
                            if (resultTci.equals(tci)) {
                                callback.onFinish(UPLOAD_SUCCESS);
                            } else {
                                callback.onFinish(UPLOAD_FAIL);
                            }
                        } catch (Exception e) {
                            callback.onFinish(UPLOAD_FAIL);
                        }
                    } else {
                        callback.onFinish(UPLOAD_FAIL);
                    }
                } else {
                    callback.onFinish(UPLOAD_FAIL);
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable throwable) {
                // Reached when no usable response arrives, for example on a network error.
                callback.onFinish(UPLOAD_FAIL);
            }
        });
    }

    public class PRDataRequestBody extends RequestBody {
        private final byte[] data;

        public PRDataRequestBody(byte[] data) {
            // Cloning keeps later changes to the caller's array from altering the uploaded bytes,
            // so writeTo always sends exactly contentLength bytes.
            this.data = data.clone();
        }

        @Override
        public MediaType contentType() {
            return MediaType.parse("application/octet-stream");
        }

        @Override
        public long contentLength() throws IOException {
            return data.length;
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            sink.write(data, 0, data.length);
        }
    }

    /**
     * Receives UPLOAD_SUCCESS or UPLOAD_FAIL once the upload attempt finishes.
     */
    public interface DataUploaderCallback {
        void onFinish(int resultCode);
    }
}
