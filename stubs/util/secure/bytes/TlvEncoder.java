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
    // util.card.AidTlvCodec and util.codec2.TokenDecoder: tag, BER length (one byte below 0x80, else 0x81/0x82 and the
    // length bytes), value.
    public static byte[] encodeTlv(byte[] tag, byte[] value) {
        int n = value.length;
        byte[] length = n < 0x80 ? new byte[]{(byte) n}
                : n < 0x100 ? new byte[]{(byte) 0x81, (byte) n}
                : new byte[]{(byte) 0x82, (byte) (n >> 8), (byte) n};
        return ArrayWiper.concat(tag, length, value);
    }

    public static byte[] encode(byte[] tag, byte[] value) {
        return encodeTlv(tag, value);
    }
}
