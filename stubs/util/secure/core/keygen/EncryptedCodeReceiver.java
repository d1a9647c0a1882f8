// Stand-in for the wallet SDK's EncryptedCodeReceiver (absent from the tree; no registry serves it): what receives the
// encrypted code SecureInputBuffer writes when it finishes.
package util.secure.core.keygen;

public interface EncryptedCodeReceiver {
    void write(byte[] data);
}
