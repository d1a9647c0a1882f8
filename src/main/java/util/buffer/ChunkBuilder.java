/*
 * Collects up to two byte arrays and passes the non-empty ones to ByteBlocks.combineBlocks as
 * tagged entries, with tag 1 for the first and tag 2 for the second. The setters copy their input
 * and store an empty array for null or empty input. They raise count only for non-empty input, and
 * count sizes the entry arrays in build. Static phase and sequence counters are stepped on each
 * call, and some steps throw depending on parity.
 */
package util.buffer;

import util.device.ByteBlocks;
import util.secure.bytes.ArrayWiper;

public class ChunkBuilder {

    private static final String className = "util.h.xy.r.ma";

    private byte[] first;
    private byte[] second;
    private int count;

    private static int sequence; // 0
    private static int phase = 1;
    static {
        // sequence starts at 0, so phase becomes 31 here.
        phase = (sequence + 31) % 128;
    }

    public void setFirst(byte[] value) {
        phase = (sequence + 97) % 128;
        if ((sequence + 97) % 2 == 0) {
            throw null;
        }
        if (value != null) {
            sequence = (phase + 63) % 128;
            if (value.length != 0) {
                first = value.clone();
                // ((c & 1) << 1) + (c ^ 1) equals c + 1. Each non-empty call adds one, including a
                // repeated call.
                count = ((count & 1) << 1) + (count ^ 1);
                phase = (sequence + 29) % 128;
            } else {
                first = new byte[0];
                phase = (((sequence | 0x77) << 1) - (sequence ^ 0x77)) % 128;
            }
        } else {
            first = new byte[0];
            phase = (((sequence | 0x77) << 1) - (sequence ^ 0x77)) % 128;
        }
    }

    public void setSecond(byte[] value) {
        sequence = (phase + 35) % 128;
        if ((phase + 35) % 2 != 0) {
            throw new ArithmeticException();
        }
        if (value != null) {
            phase = (((sequence | 0x71) << 1) - (sequence ^ 0x71)) % 128;
            if ((((sequence | 0x71) << 1) - (sequence ^ 0x71)) % 2 == 0) {
                throw new ArithmeticException();
            }
            if (value.length != 0) {
                second = value.clone();
                // This is the same increment as in setFirst, written as ((c | 1) << 1) - (c ^ 1).
                count = ((count | 1) << 1) - (count ^ 1);
            } else {
                second = new byte[0];
            }
        } else {
            second = new byte[0];
        }
        phase = (((sequence | 0x61) << 1) - (sequence ^ 0x61)) % 128;
    }

    public byte[] build() {
        int offset = 0;
        byte[][] keys = new byte[count][];
        byte[][] values = new byte[count][];

        // offset stays 0 when first is absent or empty, so the second entry then takes slot 0.
        if (first != null) {
            phase = (((sequence | 0x13) << 1) - (sequence ^ 0x13)) % 128;
            if (first.length > 0) {
                int mix = (sequence ^ 5) + ((sequence & 5) << 1);
                phase = mix % 128;
                keys[0] = new byte[]{1};
                values[0] = first;
                if (mix % 2 == 0) {
                    offset = 49;
                } else {
                    offset = 1;
                }
            }
        }

        if (second != null) {
            phase = (((sequence | 0x65) << 1) - (sequence ^ 0x65)) % 128;
            if ((((sequence | 0x65) << 1) - (sequence ^ 0x65)) % 2 == 0) {
                throw null;
            }
            if (second.length > 0) {
                keys[offset] = new byte[]{2};
                values[offset] = second;
            }
        }

        byte[] result = null;

        // When no input was non-empty, build returns null rather than an empty array.
        if (count > 0) {
            sequence = (((phase | 0x33) << 1) - (phase ^ 0x33)) % 128;
            result = ByteBlocks.combineBlocks(keys, values);
        }

        int mix = (phase & 0x1b) + (phase | 0x1b);
        sequence = mix % 128;
        if (mix % 2 != 0) {
            throw new ArithmeticException();
        }

        return result;
    }
}
