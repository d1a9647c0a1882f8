// Stand-in for the wallet SDK's string codec StringCodec (absent from the tree; no registry serves it): a name's UTF-8
// bytes, as ConfigHolder stores them.
package util.buffer;

import java.nio.charset.StandardCharsets;

public final class StringCodec {
    public static byte[] toBytes(String s) {
        return s == null ? null : s.getBytes(StandardCharsets.UTF_8);
    }

    public static byte[] toByteArray(String s) {
        return toBytes(s);
    }
}
