package util.crypto.keys2;

import javax.crypto.spec.SecretKeySpec;

import util.codec3.ByteArrays;

/**
 * A {@link SecretKeySpec} wrapper class.
 */
public final class SecretKeyWrapper extends SecretKeySpec {

    /**
     * Serial version UID.
     */
    private static final long serialVersionUID = 7155901954517287060L;

    /**
     * The actual key material. *
     */
    private final byte[] keyBytes;

    /**
     * Constructor that takes an array of secret key bytes, and the algorithm for these secret key
     * bytes.
     *
     * @param key byte array of the secret key.
     * @param algo name of the algorithm.
     * @param wipe whether to wipe {@code key} after storing it.
     * @exception IllegalArgumentException if the given parameters are not valid.
     */
    public SecretKeyWrapper(byte[] key, String algo, boolean wipe) {
        super(key, algo);

        /* Save a copy of key bytes, and wipe argument as required. */
        this.keyBytes = key.clone();
        if (wipe) {
            ByteArrays.wipe(key);
        }
    }

    @Override /* Returns a copy of internal key data. */
    public byte[] getEncoded() {
        return keyBytes.clone();
    }

    /** Wipes the key (must be called when done using it). */
    public void wipe() {
        ByteArrays.wipe(keyBytes);
    }
}
