package util.net.http;

import util.codec3.ByteArrays;

/**
 * Holds the buffers used by a connection.
 *
 */
final class Buffers {

    
    /**
     * Colon separator in bytes form.
     */
    private static final byte[] SEPARATOR = {58};
    
    /**
     * Data size in bytes.
     */
    private long total;

    /**
     * Holds the first buffer.
     */
    private byte[] first;

    /**
     * Holds the second buffer.
     */
    private byte[] second;

    /**
     * Wipes both buffers and resets the total.
     */
    final void clear() {

        ByteArrays.wipe(new byte[][] { first, second });
        total = 0;
    }

}
