/*
 * Package-private holder that exposes two shared zero-length byte arrays as defaults for other
 * classes in this package.
 */
package util.h.xy.cp;

final class EmptyBytes {
    private static int sIndex = 1;

    private static final byte[] EMPTY_A = {};
    private static final byte[] EMPTY_B = {};

    static final byte[] DEFAULT_A = EmptyBytes.EMPTY_A;
    static final byte[] DEFAULT_B = EmptyBytes.EMPTY_B;

    private static int sOffset = 38;

    static {
    }
}
