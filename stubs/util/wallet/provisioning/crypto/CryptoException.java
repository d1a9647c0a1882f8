// Stand-in for the wallet SDK's crypto failure (absent from the tree; no registry serves it): the exception that
// ProvisionWorkTask catches and reports as an ASM error.
package util.wallet.provisioning.crypto;

public class CryptoException extends RuntimeException {
    public CryptoException(String message) {
        super(message);
    }
}
