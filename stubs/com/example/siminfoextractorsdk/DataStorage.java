// Stand-in for the SIM-info SDK's DataStorage, which this build does not hold; written from SimInfoExtractor, its only
// caller. A number found for a SIM is kept, encrypted with the given key, per country, operator and source; a later run
// hands the stored value to the token service (TokenDataClient) for the number.
package com.example.siminfoextractorsdk;

import android.content.Context;
import android.content.SharedPreferences;

class DataStorage {
    private static final String PREFS = "sim_info_storage";
    private final SharedPreferences preferences;

    DataStorage(Context context) {
        preferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static String keyOf(String simCountryCode, String operatorCode, String sourceType) {
        return simCountryCode + "_" + operatorCode + "_" + sourceType;
    }

    /** Nothing stored: an empty token, so the caller keeps the SIM's own number. */
    void fetchToken(String simCountryCode, String operatorCode, String encKey, int retryCount, String sourceType,
                    String number, Context context, TokenDataClient.TokenDataCallback callback) {
        String stored = loadStoredValue(simCountryCode, operatorCode, sourceType);
        if (stored.isEmpty()) {
            callback.onTokenReceived("", sourceType);
            return;
        }
        new TokenDataClient().fetchNumber(stored, retryCount, sourceType, callback);
    }

    void storeSimInfo(String number, String simCountryCode, String operatorCode, String encKey, int retryCount,
                      Context context, String sourceType) {
        preferences.edit()
                .putString(keyOf(simCountryCode, operatorCode, sourceType), EncryptionHandler.charlie(number, encKey))
                .apply();
    }

    String loadStoredValue(String simCountryCode, String operatorCode, String sourceType) {
        return preferences.getString(keyOf(simCountryCode, operatorCode, sourceType), "");
    }
}
