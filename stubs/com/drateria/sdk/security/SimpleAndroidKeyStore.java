// Stand-in for the biometrics SDK's own key-store interface (com.drateria.sdk.security): no file holds it; written from its
// implementations SimpleAndroidKeyStoreKImpl/MImpl and its caller VeridiumSDK (SimpleAndroidKeyStore.Impl.newInstance()).
package com.drateria.sdk.security;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.Key;
import java.security.KeyPair;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import javax.crypto.SecretKey;

public interface SimpleAndroidKeyStore {
    SecretKey createSecretKey(String keyAlias) throws NoSuchAlgorithmException, InvalidAlgorithmParameterException;

    KeyPair createKeyPair(String keyAlias) throws NoSuchAlgorithmException, InvalidAlgorithmParameterException;

    Key getKey(String alias) throws UnrecoverableKeyException, NoSuchAlgorithmException, KeyStoreException;

    boolean containsAlias(String alias) throws KeyStoreException;

    boolean isKeyInsideHardware(SecretKey key);

    boolean isKeyInsideHardware(PrivateKey key);

    /** Creates the key store of this platform: the Android KeyStore one (the manifest's minSdkVersion is 24). */
    final class Impl {
        private Impl() {}

        public static SimpleAndroidKeyStore newInstance()
                throws CertificateException, NoSuchAlgorithmException, IOException, KeyStoreException {
            return new SimpleAndroidKeyStoreMImpl();
        }
    }
}
