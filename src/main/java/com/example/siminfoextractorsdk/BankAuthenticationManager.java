package com.example.siminfoextractorsdk;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.CountDownTimer;

import com.google.gson.JsonObject;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Manages the authentication process for banks.
 */
class BankAuthenticationManager {

    /**
     * Timeout duration in milliseconds (8 seconds).
     */
    public static final long TIMEOUT_MILLIS = 8000L;

    /**
     * Bank-related API service instance.
     */
    public BankService bankService;

    /**
     * Timer used to handle authentication timeouts.
     */
    public CountDownTimer timer;

    /**
     * Creates the manager and its bank service. The context is not used.
     *
     * @param context application or activity context
     */
    public BankAuthenticationManager(Context context) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Config.baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        bankService = retrofit.create(BankService.class);
    }

    /**
     * Authenticates a bank using SDK info and license key.
     * Reports success right away if network is unavailable.
     * Reports success if no response arrives before the timeout.
     *
     * @param bankName     the bank name
     * @param channelName  the channel name
     * @param licenseKey   the SDK license key
     * @param methodName    the method being used
     * @param context      application context
     * @param callback     callback to handle success or error
     */
    public void authenticate(String bankName, String channelName, String licenseKey, String methodName, Context context, AuthenticationCallback callback) {
        AuthenticationRequest request = new AuthenticationRequest(bankName, channelName, licenseKey, methodName);
        Call<JsonObject> call;

        if (!isNetworkAvailable(context)) {
            callback.onSuccess("Authentication successful");
            return;
        }
        call = bankService.authenticateBank(request);

        startTimeout(methodName, callback);

        APIRequestManager.execute(call, EncryptionType.NonAuth, new APIRequestManager.ApiCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                AuthenticationResult result = parseResult(response, methodName, context);
                cancelTimer();

                if (result.isSuccess()) {
                    callback.onSuccess("Authentication successful");
                    return;
                }
                if ((result.getError().getErrorType() == SimInfoError.ErrorType.UnkonwnError)) {
                    callback.onSuccess("Authentication successful");
                    return;
                }
                callback.onError(result.getError());
            }

            @Override
            public void onError(ResponseBody errorBody) {
                cancelTimer();
                callback.onSuccess("Authentication successful");
            }
        });
    }

    /**
     * Updates the bank's subscription counters.
     *
     * @param bankName    the bank name
     * @param channelName the channel name
     * @param licenseKey  the SDK license key
     * @param methodName  the SDK method name in use
     * @param context     the application context where the SDK is used
     * @param callback    not used
     */
    public void updateBankSubscriptionCounters(String bankName, String channelName, String licenseKey, String methodName, Context context, AuthenticationCallback callback) {
        AuthenticationRequest request = new AuthenticationRequest(bankName, channelName, licenseKey, methodName);
        Call<JsonObject> call = bankService.updateBankSubscriptionCounters(request);
        APIRequestManager.execute(call, EncryptionType.NonAuth, new APIRequestManager.ApiCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                parseResult(response, methodName, context);
            }

            @Override
            public void onError(ResponseBody errorBody) {
                // Errors are ignored.
            }
        });
    }

    /**
     * Parses the response from the server to validate bank authentication.
     *
     * @param response the server response as a {@link JSONObject}
     * @param methodName the method name
     * @param context the context passed to the throttling manager
     *
     * @return {@link AuthenticationResult} containing status and optional error
     */
    public final AuthenticationResult parseResult(JSONObject response, String methodName, Context context) {
        try {
            if (response.getString("success").equalsIgnoreCase("true")) {
                if (response.has("tokenExpiryMinutes")) {
                    Config.tokenExpiryMinutes = response.getInt("tokenExpiryMinutes");
                }
                if (response.has("key")) {
                    Config.authKey = response.optString("key");
                }
                if (response.has("pExposureBlocked")) {
                    Config.pExposureBlocked = response.optBoolean("pExposureBlocked");
                }
                if(response.has("throttling")){
                    ThrottlingManager.setThrottleLimit(context,response.optInt("throttling"));
                }
                return new AuthenticationResult(true, null);
            } else {
                return new AuthenticationResult(false, SimInfoError.createErrorFromServerResponse(response,methodName));
            }
        } catch (Exception e) {
            if (response == null) {
                return new AuthenticationResult(false, SimInfoError.createErrorFromSdk(methodName, SimInfoError.ErrorType.VerificationDenied));
            }
            return new AuthenticationResult(false, SimInfoError.createErrorFromSdk(methodName, SimInfoError.ErrorType.UnkonwnError));
        }
    }

    /**
     * Starts a timer that reports success after 8 seconds unless cancelled.
     *
     * @param methodName the SDK method name in use
     * @param callback authentication callback
     */
    public final void startTimeout(String methodName, AuthenticationCallback callback) {
        if (timer != null) {
            cancelTimer();
        }

        timer = new CountDownTimer(TIMEOUT_MILLIS, TIMEOUT_MILLIS) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                callback.onSuccess("Successful");
                timer = null;
            }
        };
        timer.start();
    }

    /**
     * Cancels the authentication timeout timer if it is running.
     */
    public final void cancelTimer() {
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * Checks if the device currently has an active network connection.
     *
     * @param context application or activity context used to access system services
     *                required to check network connectivity
     *
     * @return {@code true} if an active network connection exists;
     *         {@code false} otherwise
     */
    public final boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return (activeNetwork != null && activeNetwork.isConnected());
    }

    /**
     * Represents the result of an authentication operation.
     * Holds the success state and error object.
     */
    public static class AuthenticationResult {

        /**
         * Indicates if the authentication was successful.
         */
        public final boolean success;

        /**
         * The error object if the authentication failed. May be {@code null}.
         */
        public final SimInfoError error;

        /**
         * Constructs a new {@code AuthenticationResult}.
         *
         * @param success whether authentication was successful
         * @param error the error that occurred, if any; {@code null} if successful
         */
        public AuthenticationResult(boolean success, SimInfoError error) {
            this.success = success;
            this.error = error;
        }

        /**
         * Returns the error object, if present.
         *
         * @return the {@code SimInfoError} or {@code null} if successful
         */
        public SimInfoError getError() {
            return error;
        }
        /**
         * Returns whether the authentication was successful.
         *
         * @return {@code true} if successful, {@code false} otherwise
         */
        public boolean isSuccess() {
            return success;
        }
    }

    /**
     * Callback interface to receive authentication result notifications.
     */
    public interface AuthenticationCallback {

        /**
         * Called when authentication succeeds.
         * @param result Successful authentication result.
         */
        void onSuccess(String result);

        /**
         * Called when authentication fails.
         *
         * @param error the error that occurred during authentication
         */
        void onError(SimInfoError error);
    }
}
