/*
 * Holds three byte arrays and packs them, with a caller-supplied byte, into one block through
 * ByteBlocks.buildBlock. Setters store copies and turn null into an empty array. combineWithByte
 * reads the first byte of the first array and a shifted first byte of the third, then appends the
 * whole second array, so setFirstBytes and setThirdBytes need non-empty input before it runs. Two
 * static counters shared by all instances are stepped on each call, and some steps throw depending
 * on their parity.
 */
package util.buffer;

import util.device.ByteBlocks;
import util.secure.bytes.ArrayWiper;

public class ByteCarrier {

    private static final String className = "util.h.xy.r.mg";

    private byte[] secondBytes;
    private byte[] firstBytes;
    private byte[] thirdBytes;

    private static int stateB;
    private static int stateA = 1;
    static {
        int stateC = (stateA | 0x2f) << 1;
        int stateD = stateA ^ 0x2f;
        int state = stateC - stateD;
        stateB = state % 128;
        if (state % 2 != 0) {
            throw null;
        }
    }

    public byte getFirstByte() {
        int stateC = stateA;
        stateB = (((stateC | 0x2b) << 1) - (stateC ^ 0x2b)) % 128;
        // An empty array, stored for null input, makes this index throw
        // ArrayIndexOutOfBoundsException.
        byte i = firstBytes[0];
        stateB = (stateC + 49) % 128;
        return i;
    }

    public void setFirstBytes(byte[] temp2) {
        int stateC = stateB;
        stateA = ((stateC & 0x3f) + (stateC | 0x3f)) % 128;
        if (temp2 == null) {
            int stateE = (stateC + 97) % 128;
            stateA = stateE;
            this.firstBytes = new byte[0];
            stateB = (((stateE | 0x2b) << 1) - (stateE ^ 0x2b)) % 128;
            return;
        }
        this.firstBytes = temp2.clone();
    }

    public byte getThirdByte() {
        stateA = (stateB + 91) % 128;
        byte[] data = thirdBytes;
        byte first = data[0];
        // The first byte is copied out before the array goes to ArrayWiper.wipe, so later calls
        // see whatever that call leaves in the stored array.
        ArrayWiper.wipe(data);
        int stateC = stateA;
        stateB = ((stateC & 0x41) + (stateC | 0x41)) % 128;
        // Masking gives 0..255, and dropping three bits gives 0..31; for example, byte 0xF8 gives
        // 248 >> 3 = 31.
        return (byte) ((first & 0xff) >> 3);
    }

    public void setThirdBytes(byte[] temp2) {
        int stateC = stateA;
        int stateE = ((stateC & 0x33) + (stateC | 0x33)) % 128;
        stateB = stateE;
        if (temp2 == null) {
            int stateF = ((stateE & 0x25) + (stateE | 0x25)) % 128;
            stateA = stateF;
            this.thirdBytes = new byte[0];
            stateB = (stateF + 123) % 128;
            return;
        }
        this.thirdBytes = temp2.clone();
    }

    public byte[] getSecondBytes() {
        stateB = (stateA + 39) % 128;
        byte[] j = secondBytes.clone();
        int stateC = stateA;
        stateB = (((stateC | 0x7d) << 1) - (stateC ^ 0x7d)) % 128;
        return j;
    }

    public void setSecondBytes(byte[] value) {
        int stateC = stateB;
        int stateE = stateC + 79;
        stateA = stateE % 128;
        if (stateE % 2 == 0) {
            throw null;
        }
        // Reaching here means stateB + 79 was odd, so stateB was even and stateB + 85 is odd; the
        // null path therefore stores the empty array.
        if (value == null) {
            int stateF = stateC + 85;
            stateA = stateF % 128;
            if (stateF % 2 == 0) {
                this.secondBytes = new byte[1];
                return;
            }
            this.secondBytes = new byte[0];
            return;
        }
        this.secondBytes = value.clone();
        int stateI = stateA;
        stateB = (((stateI | 9) << 1) - (stateI ^ 9)) % 128;
    }

    public byte[] combineWithByte(byte what) {
        byte[] result;
        int stateC = (stateA ^ 0x1d) + ((stateA & 0x1d) << 1);
        int stateD = stateC % 128;
        stateB = stateD;
        if (stateC % 2 != 0) {
            result = new byte[1];
        } else {
            result = new byte[0];
        }
        if (this.secondBytes == null) {
            stateB = (stateA + 33) % 128;
            return result;
        }
        byte[] source = this.secondBytes;
        if (source.length > 0) {
            stateA = ((stateD & 0x29) + (stateD | 0x29)) % 128;
            // (a&2)+(a|2) equals a+2, so a 3-byte source gives size 5: two leading bytes plus the
            // source.
            int size = (source.length & 2) + (source.length | 2);
            byte[] temp = new byte[size];
            temp[0] = getFirstByte();
            temp[1] = getThirdByte();
            // (size & ~1) + (size | ~1) equals size - 2, the full source length, which is copied
            // into temp[2..4] in the example.
            System.arraycopy(this.secondBytes, 0, temp, 2, (size & ~1) + (size | 0xfffffffe));
            result = ByteBlocks.buildBlock(new byte[]{what}, temp);
            stateA = (stateB + 45) % 128;
        }
        stateB = (stateA + 33) % 128;
        return result;
    }
}
