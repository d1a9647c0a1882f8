/*
 * Fetches an MSISDN by calling a URL over a cellular network, decrypting the JSON reply and
 * handing its msisdn field to a callback. fetchMsisdn resets the shared state (pending main-thread
 * posts, the retry count and the stored callback) and then starts attemptRequest. attemptRequest
 * asks ConnectivityManager for a cellular internet network and arms an 8-second timeout. Once the
 * network is available, the request runs on a single background thread, and caught exceptions go
 * to onAttemptFailed, which repeats attemptRequest until maxRetries is reached. One instance holds
 * one callback, so a new fetchMsisdn replaces the callback of any earlier call.
 */
package com.example.siminfoextractorsdk;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;

import org.json.JSONObject;

public class FallbackTelenor {
    public static final int REQUEST_TIMEOUT_MS = 8000;
    public final OkHttpClient httpClient = new OkHttpClient();
    public final Executor executor = Executors.newSingleThreadExecutor();
    public int maxRetries = 3;
    public int retryCount = 0;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public interface MsisdnCallback {
        void onSuccess(String msisdn);
        void onError(Exception e);
    }

    public MsisdnCallback callback;

    public void fetchMsisdn(final URL url, Context context, MsisdnCallback callback) {
        if (mainHandler != null) {
            // Cancels timeouts still pending from an earlier call so they cannot fire against the
            // new callback.
            mainHandler.removeCallbacksAndMessages(null);
        }
        retryCount = 0;
        this.callback = callback;
        attemptRequest(url, context);
    }

    public final void attemptRequest(final URL url, final Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkRequest nr = new NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                .build();

        ConnectivityManager.NetworkCallback networkCallback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                // Stops the timeout so it does not report an error after the network has arrived.
                mainHandler.removeCallbacksAndMessages(null);
                executor.execute(() -> {
                    HttpURLConnection conn = null;
                    try {
                        // Opening the connection through the granted Network binds it to the
                        // cellular network rather than the default route.
                        conn = (HttpURLConnection) network.openConnection(url);
                        conn.setConnectTimeout(5000);
                        conn.setReadTimeout(REQUEST_TIMEOUT_MS);
                        conn.connect();

                        int responseCode = conn.getResponseCode();
                        if (responseCode == HttpURLConnection.HTTP_OK) {
                            BufferedReader in = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                            StringBuilder builder = new StringBuilder();
                            String inputLine;
                            while ((inputLine = in.readLine()) != null) {
                                builder.append(inputLine);
                            }
                            JsonObject responseJSON = JsonParser.parseString(builder.toString()).getAsJsonObject();
                            String key = Config.keyFor(EncryptionType.Default);
                            if (responseJSON != null) {
                                // Decrypts with the key for EncryptionType.Default. optString
                                // returns an empty string when msisdn is absent, and that case is
                                // reported as an error.
                                JSONObject decryptedJSON = EncryptionHandler.bravo(responseJSON, key);
                                String msisdn = decryptedJSON.optString("msisdn");
                                if (!msisdn.isEmpty()) {
                                    // Callbacks from this block run on the executor thread, not
                                    // the main thread.
                                    callback.onSuccess(msisdn);
                                } else {
                                    callback.onError(new IOException("MSISDN not found in response"));
                                }
                            } else {
                                callback.onError(new IOException("MSISDN not found in response"));
                            }
                        } else {
                            // A non-200 status is reported at once without a retry; only caught
                            // exceptions reach onAttemptFailed.
                            callback.onError(new IOException("HTTP Error: " + responseCode));
                        }
                    } catch (FileNotFoundException ex) {
                        onAttemptFailed(url, context, ex);
                    } catch (JsonSyntaxException | IOException | NullPointerException | IllegalStateException ex) {
                        onAttemptFailed(url, context, ex);
                    } finally {
                        if (conn != null) {
                            conn.disconnect();
                        }
                        // Releases the network request after each attempt; a retry registers a new
                        // one.
                        cm.unregisterNetworkCallback(this);
                    }
                });
            }

            @Override
            public void onUnavailable() {
                mainHandler.removeCallbacksAndMessages(null);
                callback.onError(new IOException("Network unavailable " + url));
            }
        };

        cm.requestNetwork(nr, networkCallback);
        // If no network arrives within REQUEST_TIMEOUT_MS (8000 ms), the request is withdrawn and
        // an error is reported.
        mainHandler.postDelayed(() -> {
            cm.unregisterNetworkCallback(networkCallback);
            callback.onError(new IOException("Network request timed out " + url));
        }, REQUEST_TIMEOUT_MS);
    }

    public final void onAttemptFailed(URL url, Context context, Exception error) {
        // With maxRetries at 3, retryCount goes from 0 to 1, 2 and 3, so at most four attempts run
        // before the last exception reaches the callback.
        if (retryCount < maxRetries) {
            retryCount++;
            attemptRequest(url, context);
        } else {
            callback.onError(error);
        }
    }
}
