// Stand-in for the wallet SDK's array helper SecureArrays (absent from the tree; no registry serves it): the copy its
// caller uses.
package util.core.sdk.memory;

public final class SecureArrays {
    public static String[] copy(String[] values) {
        return values == null ? null : values.clone();
    }

    public static void wipe(byte[] data) {
        if (data != null) {
            java.util.Arrays.fill(data, (byte) 0);
        }
    }
}
