// Stand-in for the wallet SDK's device-key storage SecureStorage (absent from the tree; no registry serves it): one
// stored blob per app, kept in the app's private preferences (Base64), as SecureKeyManager stores, loads and clears it.
package util.device.identity;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

public final class SecureStorage {
    private static final String PREFS = "wallet_secure_storage";
    private static final String KEY = "data";
    private static SecureStorage instance;

    private final SharedPreferences prefs;

    private SecureStorage(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static synchronized SecureStorage getInstance(Context context) {
        if (instance == null) {
            instance = new SecureStorage(context);
        }
        return instance;
    }

    public boolean hasStoredData() {
        return prefs.contains(KEY);
    }

    public byte[] loadData() {
        String stored = prefs.getString(KEY, null);
        return stored == null ? null : Base64.decode(stored, Base64.NO_WRAP);
    }

    public void storeData(byte[] data) {
        prefs.edit().putString(KEY, Base64.encodeToString(data, Base64.NO_WRAP)).apply();
    }

    public void clear() {
        prefs.edit().remove(KEY).apply();
    }
}
