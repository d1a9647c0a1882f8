// Stand-in for the wallet SDK's card-crypto failure (absent from the tree; no registry serves it): what the card
// operations throw and EncryptedBundle declares.
package util.crypto;

public class CryptoException extends Exception {
    public CryptoException(String message) {
        super(message);
    }
}
