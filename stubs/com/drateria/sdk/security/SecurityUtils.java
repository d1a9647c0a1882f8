// Stand-in for the biometrics SDK's security helpers (vendor code; not in the tree, no registry serves it): loads a PKCS#12 key store from
// its stream and password, as LicensingManager calls it.
package com.drateria.sdk.security;

import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.KeyStore;

public final class SecurityUtils {
    private SecurityUtils() {}

    public static KeyStore loadPKCS12Keystore(InputStream stream, char[] password) throws GeneralSecurityException, java.io.IOException {
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        keyStore.load(stream, password);
        return keyStore;
    }
}
