// Stand-in for the wallet SDK's byte-array helper ByteArrays (absent from the tree; no registry serves it): written
// from its callers, it overwrites arrays with zeros, and tells an
// empty (or absent) array, as EncryptedBundle's check reads it.
package util.codec3;

import java.util.Arrays;

public final class ByteArrays {
    public static void wipe(byte[] array) {
        if (array != null) {
            Arrays.fill(array, (byte) 0);
        }
    }

    public static void wipe(byte[]... arrays) {
        if (arrays != null) {
            for (byte[] array : arrays) {
                wipe(array);
            }
        }
    }

    public static boolean isEmpty(byte[] array) {
        return array == null || array.length == 0;
    }
}
