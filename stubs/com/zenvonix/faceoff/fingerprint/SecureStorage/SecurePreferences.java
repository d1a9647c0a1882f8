// Stand-in for the fingerprint SDK's SecurePreferences (absent from the tree; no registry serves it): the cached licence
// strings LicensingHelper reads, writes and removes, kept in memory for the process's life (its callers hand it no
// context, and its encrypted store is vendor code).
package com.zenvonix.faceoff.fingerprint.SecureStorage;

import java.util.HashMap;
import java.util.Map;

public final class SecurePreferences {
    private static final Map<String, String> values = new HashMap<>();

    public static synchronized String getString(String key, String defaultValue) {
        String value = values.get(key);
        return value != null ? value : defaultValue;
    }

    public static synchronized void putString(String key, String value) throws SecureStorageException {
        if (key == null) {
            throw new SecureStorageException("no key");
        }
        values.put(key, value);
    }

    public static synchronized void remove(String key) {
        values.remove(key);
    }
}
