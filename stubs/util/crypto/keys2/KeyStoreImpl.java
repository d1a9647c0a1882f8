// Stand-in for the wallet SDK's key store KeyStoreImpl (absent from the tree; no registry serves it): the KeyStore2 that
// KeyStoreProvider creates, holding each alias's bytes in memory for the process's life.
package util.crypto.keys2;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public final class KeyStoreImpl implements KeyStore2 {
    private final Map<String, byte[]> entries = new HashMap<>();

    @Override
    public synchronized byte[] get(String alias) {
        byte[] data = entries.get(alias);
        return data == null ? null : data.clone();
    }

    @Override
    public synchronized void put(String alias, byte[] data) {
        entries.put(alias, data.clone());
    }

    @Override
    public synchronized void clear() {
        entries.clear();
    }

    @Override
    public synchronized void remove(String alias) {
        entries.remove(alias);
    }

    @Override
    public synchronized boolean contains(String alias) {
        return entries.containsKey(alias);
    }

    @Override
    public boolean verifyKey(char[] password, char[] confirm) {
        return password != null && Arrays.equals(password, confirm);
    }
}
