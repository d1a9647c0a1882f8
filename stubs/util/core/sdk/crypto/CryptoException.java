// Stand-in for the wallet SDK's crypto failure (absent from the tree; no registry serves it): what its decryptor throws
// and ProvisionRequestBuilder catches.
package util.core.sdk.crypto;

public class CryptoException extends Exception {
    public CryptoException(String message) {
        super(message);
    }
}
