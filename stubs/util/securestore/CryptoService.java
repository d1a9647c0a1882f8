// Stand-in for the wallet SDK's secure store (absent from the tree; no registry serves it): EncryptedBundle stores its
// encrypted parts there under a key id. The SDK's secure storage is not part of this build: storing fails.
package util.securestore;

import java.util.AbstractMap;

public final class CryptoService {
    private static final CryptoService INSTANCE = new CryptoService();

    private CryptoService() {
    }

    public static CryptoService getInstance() {
        return INSTANCE;
    }

    public void store(byte[] keyId, byte[] data, AbstractMap fields) throws StoreException {
        throw new StoreException("the wallet SDK's secure storage is not part of this build");
    }
}
