package util.crypto.keys;

/**
 * Holds byte arrays shared within this package.
 */
final class KeyBytes {

    static final byte[] keyA = new byte[]{};

    static final byte[] keyB = new byte[]{};
}
