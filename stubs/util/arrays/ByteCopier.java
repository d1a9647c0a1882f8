// Stand-in for the wallet SDK's byte-array copier (absent from the tree; no registry serves it): a copy of the first
// `length` bytes, as EncryptedBundle copies each part it is given and hands out.
package util.arrays;

import java.util.Arrays;

public final class ByteCopier {
    private ByteCopier() {
    }

    public static byte[] copy(byte[] data, int length) {
        return Arrays.copyOf(data, length);
    }
}
