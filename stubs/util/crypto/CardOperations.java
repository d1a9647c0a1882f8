// Stand-in for the wallet SDK's card-key operations (absent from the tree; no registry serves it): the encryption of a
// payload part under the service card key that EncryptedBundle calls. That is the SDK's secure engine, which is not
// part of this build: it fails with a CryptoException.
package util.crypto;

public final class CardOperations {
    private CardOperations() {
    }

    public static byte[] encrypt(byte[] key, byte[] mac, byte[] data) throws CryptoException {
        throw new CryptoException("the wallet SDK's card crypto engine is not part of this build");
    }
}
