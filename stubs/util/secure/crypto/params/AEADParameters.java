// Stand-in for the wallet SDK's copy of the AEAD parameters (absent from the tree; no registry serves the SDK): the
// served spongycastle (bcprov) class under the SDK's name, as SecureCipher builds it (key, tag bits, nonce, associated text).
package util.secure.crypto.params;

public class AEADParameters extends org.spongycastle.crypto.params.AEADParameters {
    public AEADParameters(KeyParameter key, int macSize, byte[] nonce, byte[] associatedText) {
        super(key, macSize, nonce, associatedText);
    }
}
