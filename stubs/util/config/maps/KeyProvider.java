// Stand-in for the wallet SDK's card key store KeyProvider (absent from the tree; no registry serves it): the key steps
// util.token.card.flow.CardLifecycle runs for a card id's bytes. The keys live in the SDK's secure store, which is not
// part of this build: each step fails with the SDK's internal-component error.
package util.config.maps;

import com.welrotec.mfs.mwsdk.exception.InternalComponentException;

public final class KeyProvider {
    public static final KeyProvider INSTANCE = new KeyProvider();
    private static final String UNAVAILABLE = "the wallet SDK's secure key store is not part of this build";

    public void store(byte[] value) throws InternalComponentException {
        throw new InternalComponentException(UNAVAILABLE);
    }

    public byte[] load(byte[] id) throws InternalComponentException {
        throw new InternalComponentException(UNAVAILABLE);
    }

    public void save(byte[] id) throws InternalComponentException {
        throw new InternalComponentException(UNAVAILABLE);
    }

    public void open(byte[] id) throws InternalComponentException {
        throw new InternalComponentException(UNAVAILABLE);
    }

    public void init(byte[] id) throws InternalComponentException {
        throw new InternalComponentException(UNAVAILABLE);
    }

    public void finish(byte[] id) throws InternalComponentException {
        throw new InternalComponentException(UNAVAILABLE);
    }

    public void commit(byte[] id) throws InternalComponentException {
        throw new InternalComponentException(UNAVAILABLE);
    }

    public void close(byte[] id) throws InternalComponentException {
        throw new InternalComponentException(UNAVAILABLE);
    }
}
