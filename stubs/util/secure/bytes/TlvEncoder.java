// Stand-in for the wallet SDK's TLV element TlvEncoder (absent from the tree; no registry serves it): a tag with its
// value, as TlvParser finds them; clear() wipes the value, as ByteBlocks releases them.
package util.secure.bytes;

import java.util.Arrays;

public final class TlvEncoder {
    private final byte[] tag;
    private final byte[] value;

    public TlvEncoder(byte[] tag, byte[] value) {
        this.tag = tag;
        this.value = value;
    }

    public TlvEncoder(byte tag, byte[] value) {
        this(new byte[]{tag}, value);
    }

    public byte[] getTag() {
        return tag;
    }

    public byte[] getValue() {
        return value;
    }

    public void clear() {
        if (value != null) {
            Arrays.fill(value, (byte) 0);
        }
    }
}
