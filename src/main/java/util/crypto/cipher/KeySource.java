/*
 * Supplies raw key bytes on demand and can be erased via Erasable.
 */
package util.crypto.cipher;

public interface KeySource extends Erasable {
    byte[] deriveKey();
}
