// Stand-in for the wallet SDK's byte sink (absent from the tree; no registry serves it): what the PIN verifier hands
// the entered PIN to, as CardholderVerifier's session sink implements it.
package util.secure.keygen;

public interface ByteSink {
    void write(byte[] data);
}
