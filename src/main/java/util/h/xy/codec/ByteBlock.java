/*
 * Wraps a byte array that equals and hashCode compare by content, and whose toString is a decoded
 * prefix, picked by bit 0x20 of the first byte, followed by the hex of all the bytes from
 * HexCodec. Nearly every method also rewrites the static counters guard and stateIndex, so calls
 * on one instance affect the others.
 */
package util.h.xy.codec;

import android.os.SystemClock;
import android.view.ViewConfiguration;

import java.util.Arrays;

import util.h.xz.d.DecodeState2;

public final class ByteBlock {
    public final byte[] data;
    private static int guard;
    private static long magicKey = -6315090439970928430L;
    private static int stateIndex = 1;

    /**
     * Copies length bytes starting at offset, so later writes to source do not show here; a range
     * outside source makes arraycopy throw.
     */
    public ByteBlock(byte[] source, int offset, int length) {
        this.data = new byte[length];
        System.arraycopy(source, offset, this.data, 0, length);
    }

    /**
     * Keeps only the low 8 bits, so 300 becomes 44.
     */
    public ByteBlock(int value) {
        this.data = new byte[]{(byte) value};
    }

    /**
     * True only when bit 0x20 of the first byte is set and guard plus 71 is odd; an empty array
     * throws ArrayIndexOutOfBoundsException.
     */
    public final boolean isFlagSet() {
        boolean z = false;
        guard = (stateIndex + 111) % 128;
        if ((this.data[0] & 32) != 0) {
            int i = guard + 71;
            stateIndex = i % 128;
            if (i % 2 != 0) {
                z = true;
            }
        }
        return z;
    }

    @Override
    public final boolean equals(Object obj) {
        int i = guard + 45;
        int i2 = i % 128;
        stateIndex = i2;
        if (i % 2 == 0) {
            throw new ArithmeticException();
        }
        if (this == obj) {
            i2 += 17;
            guard = i2 % 128;
            return true;
        }
        if (obj != null && getClass() == obj.getClass()) {
            // Compares element by element, matching the Arrays.hashCode used in hashCode.
            return Arrays.equals(this.data, ((ByteBlock) obj).data);
        }
        guard = (stateIndex + 111) % 128;
        return false;
    }

    @Override
    public final int hashCode() {
        stateIndex = (guard + 93) % 128;
        int hashCode = Arrays.hashCode(this.data);
        int i = guard + 105;
        stateIndex = i % 128;
        if (i % 2 == 0) {
            throw new ArithmeticException();
        }
        return hashCode;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        String r;
        if (isFlagSet()) {
            guard = (stateIndex + 53) % 128;
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            r = decode("", 13614 - Long.compare(currentThreadTimeMillis, -1L)).intern();
            guard = (stateIndex + 85) % 128;
        } else {
            r = decode("", 64483 - (ViewConfiguration.getJumpTapTimeout() >> 16)).intern();
        }
        stringBuilder = stringBuilder.append(r);
        return stringBuilder.append(HexCodec.toHex(this.data, 0, this.data.length)).toString();
    }

    /**
     * Xors each character with its index times i, xored with magicKey, keeping the low 16 bits;
     * holds DecodeState2.lock because the key and index live in shared static fields. A null str
     * throws NullPointerException.
     */
    private static String decode(String str, int i) {
        char[] cArr = str != null ? str.toCharArray() : null;
        char[] cArr2;
        synchronized (DecodeState2.lock) {
            DecodeState2.key = i;
            cArr2 = new char[cArr.length];
            DecodeState2.index = 0;
            while (DecodeState2.index < cArr.length) {
                cArr2[DecodeState2.index] = (char) (cArr[DecodeState2.index] ^ (DecodeState2.index * DecodeState2.key ^ magicKey));
                DecodeState2.index++;
            }
        }
        return new String(cArr2);
    }
}
