package util.crypto.keys2;

/**
 * Provides access to key store abstract layer.
 */
public final class KeyStoreProvider {

    /**
     * Provides the applicable key store for that system.
     */
    public static KeyStore2 getKeyStore() {
        return KeyStoreHolder.INSTANCE;
    }

    /**
     * Holds the lazily created key store instance.
     */
    static final class KeyStoreHolder {
        public static final KeyStore2 INSTANCE;

        static {
            INSTANCE = new KeyStoreImpl();
        }
    }
}
