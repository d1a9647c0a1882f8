/*
 * Package-private interface holding three more shared zero-length byte arrays.
 */
package util.h.xy.cr;

interface ByteConstantsB
{
    public static final byte[] EMPTY_NONCE = {};
    public static final byte[] EMPTY_TAG = {};
    public static final byte[] EMPTY_DIGEST = {};
}
