// Stand-in for the fingerprint SDK's SharedPreferenceHelper (absent from the tree; no registry serves it): keeps the
// pending TelemetryRequest in the app's private preferences as Gson JSON, as TelemetryHelper saves, reads and drops it.
package com.zenvonix.faceoff.fingerprint.Telemetry;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

public final class SharedPreferenceHelper {
    private static final String PREFS = "faceoff_telemetry";
    private static final String KEY = "telemetry_request";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static TelemetryRequest getSharedPreferenceTelemetryRequest(Context context) {
        String json = prefs(context).getString(KEY, null);
        return json == null ? null : new Gson().fromJson(json, TelemetryRequest.class);
    }

    public static void setSharedPreferenceTelemetryRequest(Context context, TelemetryRequest request) {
        prefs(context).edit().putString(KEY, new Gson().toJson(request)).apply();
    }

    public static void removeSharedPreferenceTelemetryRequest(Context context) {
        prefs(context).edit().remove(KEY).apply();
    }
}
