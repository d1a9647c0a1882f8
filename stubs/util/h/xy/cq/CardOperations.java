// Stand-in for the wallet SDK's secret store (absent from the tree; no registry serves it): the SecretStore that
// util.h.xy.cq.CryptoProvider creates, holding the key in memory.
package util.h.xy.cq;

public class CardOperations implements SecretStore {
    private byte[] key;

    @Override
    public void writeKey(byte[] data) throws KeyAccessException {
        key = data == null ? null : data.clone();
    }

    @Override
    public byte[] readKey() throws KeyAccessException {
        return key == null ? null : key.clone();
    }

    @Override
    public boolean isLoaded() {
        return key != null;
    }
}
