// Stand-in for the wallet SDK's key-pair result CipherResult (util.crypto; absent from the tree, no registry serves
// it): the encoded private and public key that util.crypto.CryptoHelper.generateKeys returns. No caller reads it back.
package util.crypto;

public class CipherResult {
    private final byte[] privateKey;
    private final byte[] publicKey;

    public CipherResult(byte[] privateKey, byte[] publicKey) {
        this.privateKey = privateKey;
        this.publicKey = publicKey;
    }
}
