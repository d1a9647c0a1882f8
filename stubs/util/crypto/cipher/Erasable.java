// Stand-in for the wallet SDK's erasable-key marker (absent from the tree; no registry serves it): the super-interface
// of util.crypto.cipher.KeySource, whose holders call clear().
package util.crypto.cipher;

public interface Erasable {
    void clear();
}
