// Stand-in for the biometrics SDK's OkHttp call (vendor code; not in the tree): runs the request on the served OkHttp client and
// reads a successful body with Gson as the given type; any other status is an HttpException.
package com.drateria.sdk.core.http;

import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class OkHttpCall<T> implements HttpCall<T> {
    private final OkHttpClient client;
    private final Gson gson;
    private final Request request;
    private final Type type;

    public OkHttpCall(OkHttpClient client, Gson gson, Request request, Type type) {
        this.client = client;
        this.gson = gson;
        this.request = request;
        this.type = type;
    }

    @Override
    public T execute() throws Exception {
        try (Response response = client.newCall(request).execute()) {
            return parse(response);
        }
    }

    @Override
    public void enqueue(final HttpCallback<T> callback) {
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onFailure(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                T body;
                try (Response r = response) {
                    body = parse(r);
                } catch (Exception e) {
                    callback.onFailure(e);
                    return;
                }
                callback.onSuccess(body);
            }
        });
    }

    private T parse(Response response) throws IOException, HttpException {
        if (!response.isSuccessful()) {
            throw new HttpException(response.code());
        }
        return gson.fromJson(response.body().string(), type);
    }
}
