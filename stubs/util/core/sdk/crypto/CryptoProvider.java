// Stand-in for the wallet SDK's crypto provider (absent from the tree; no registry serves it): the decryptor that
// ProvisionRequestBuilder hands each encrypted value to. Its keys live in the SDK's secure storage, which is not part of
// this build: decrypting fails with a CryptoException.
package util.core.sdk.crypto;

public final class CryptoProvider {
    public static final CryptoProvider instance = new CryptoProvider();

    public interface Decryptor {
        byte[] decrypt(byte[] data) throws CryptoException;
    }

    private final Decryptor decryptor = data -> {
        throw new CryptoException("the wallet SDK's secure key storage is not part of this build");
    };

    private CryptoProvider() {
    }

    public Decryptor getDecryptor() {
        return decryptor;
    }
}
