// Stand-in for the wallet SDK's record key context KeyProvider (util.buffer; absent from the tree, no registry serves
// it): the key that util.buffer.TlvRecord writes under tag 52 and its length. Nothing in this build provisions keys,
// so both stay unset (no key data, length 0) and TlvRecord writes no key block.
package util.buffer;

public class KeyProvider {
    private byte[] keyData;
    private int keyLength;

    public byte[] getKeyData() {
        return keyData;
    }

    public int getKeyLength() {
        return keyLength;
    }
}
