// Stand-in for the wallet SDK's clearable marker (absent from the tree; no registry serves it): the super-interface of
// util.crypto.cipher.BlockCipher; SecureCipher implements its clear().
package util.crypto.cipher;

public interface Clearable {
    void clear();
}
