// Stand-in for the wallet SDK's copy of a key parameter (absent from the tree; no registry serves the SDK): the served
// bcprov class under the SDK's name, as SecureCipher builds it.
package util.secure.crypto.params;

public class KeyParameter extends org.spongycastle.crypto.params.KeyParameter {
    public KeyParameter(byte[] key) {
        super(key);
    }
}
