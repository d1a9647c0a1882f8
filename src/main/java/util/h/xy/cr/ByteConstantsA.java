/*
 * Package-private interface holding three shared zero-length byte arrays.
 */
package util.h.xy.cr;

interface ByteConstantsA
{ 
    public static final byte[] EMPTY_IV = {};
    public static final byte[] EMPTY_KEY = {};
    public static final byte[] EMPTY_SALT = {};
}
