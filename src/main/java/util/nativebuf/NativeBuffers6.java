package util.nativebuf;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import com.sun.jna.Memory;
import com.sun.jna.Native;
import com.sun.jna.Pointer;

import engine.NativeBridge;
import util.internal.text.cipher.CharCipherState;

import java.io.IOException;
import java.nio.charset.Charset;

/**
 * Manages a set of native memory blocks whose addresses are passed to the
 * {@link NativeBridge} engine in a fixed order.
 *
 * <p>Each block address is masked or scrambled before being handed to the engine.</p>
 */
public final class NativeBuffers6 {

    // --- Data block ---
    private int sizeOfData = 0;
    private Allocation2 dataBuffer = null;
    private Allocation2 dataPointer = null;
    private Allocation2 dataPointerEncoded = null;

    // --- Second (secondary) block ---
    private int sizeOfSecond = 0;
    private Allocation2 secondBuffer = null;
    private Allocation2 secondPointer = null;
    private Allocation2 secondPointerEncoded = null;

    // --- Integer block ---
    private Allocation2 intBuffer = null;
    private Allocation2 intPointer = null;

    // --- Third block ---
    private int sizeOfThird = 0;
    private Allocation2 thirdBuffer = null;
    private Allocation2 thirdPointer = null;
    private Allocation2 thirdPointerEncoded = null;

    // --- Count (integer) block ---
    private Allocation2 countBuffer = null;
    private Allocation2 countPointer = null;

    // --- Fourth block ---
    private int sizeOfFourth = 0;
    private Allocation2 fourthBuffer = null;
    private Allocation2 fourthPointer = null;
    private Allocation2 fourthPointerEncoded = null;

    // --- Flag (integer) block ---
    private Allocation2 flagBuffer = null;
    private Allocation2 flagPointer = null;

    // --- Result block ---
    private Allocation2 resultBuffer = null;
    private Allocation2 resultPointer = null;
    private Allocation2 resultPointerEncoded = null;

    // Shared counters updated by most methods; their parity decides some branches
    private static int scratchIndex = 0;
    private static int stepIndex = 1;
    private static int charOffset = 53;

    @Override
    protected final void finalize() {
        scratchIndex = (stepIndex + 41) % 128;
        releaseAll();
        stepIndex = (scratchIndex + 67) % 128;
    }

    // -------------------------------------------------------------------------
    // Offsets
    // -------------------------------------------------------------------------

    /** Returns the extra bytes reserved in the data block besides the data itself. */
    private int dataHeaderOffset() {
        stepIndex = (scratchIndex + 99) % 128;
        return (stepIndex % 2 == 0) ? 80 : 107;
    }

    /** Returns the offset into the data block that the data pointer points at. */
    private int pointerOffset() {
        int cur = stepIndex;
        scratchIndex = (cur + 43) % 128;
        int result = 80;
        if (scratchIndex % 2 != 0) {
            result = 122;
        }
        scratchIndex = (cur + 115) % 128;
        return result;
    }

    // -------------------------------------------------------------------------
    // Data block
    // -------------------------------------------------------------------------

    /** Releases all data-related buffers. */
    protected final void releaseDataBuffers() {
        if (dataBuffer != null) {
            stepIndex = (scratchIndex + 123) % 128;
            try {
                dataBuffer.dispose();
            } finally {
                dataBuffer = null;
            }
        }
        if (dataPointer != null) {
            try {
                dataPointer.dispose();
            } finally {
                dataPointer = null;
            }
        }
        if (dataPointerEncoded != null) {
            stepIndex = (scratchIndex + 117) % 128;
            try {
                dataPointerEncoded.dispose();
            } finally {
                dataPointerEncoded = null;
            }
        }
    }

    /**
     * Scrambles the bytes of the given 64-bit address with a rolling key and
     * stores the result in a new block.
     */
    private Allocation2 scrambleAddress(long address) {
        Allocation2 out = new Allocation2(Native.getNativeSize(long.class));
        byte[] bytes = new byte[Native.getNativeSize(long.class) / Native.getNativeSize(byte.class)];

        scratchIndex = (stepIndex + 111) % 128;
        for (int i = 0; i < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class); i++) {
            stepIndex = (scratchIndex + 111) % 128;
            bytes[i] = (byte) ((((long) 0xFF << (i * 8)) & address) >> (i * 8));
        }

        int pass = 0x01633001;
        for (int i = 0; i < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class); i++) {
            byte original = bytes[i];
            byte masked = (byte) (pass & 0xFF);
            bytes[i] = (byte) (bytes[i] ^ masked);

            int ns = Native.getNativeSize(int.class);
            int shifted1 = pass >>> ((Native.getNativeSize(int.class) * 8) - 1 - (i % (Native.getNativeSize(int.class) * 8)));
            int shifted2 = pass << (i % (ns * 8));
            pass = (shifted1 | shifted2);
            pass = pass * ~(original & 0xFF);
        }

        long result = 0L;
        for (int i = 0; i < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class); i++) {
            result = result | (((long) bytes[i] & 0xFF) << (i * 8));
        }
        out.setLong(0L, result);
        return out;
    }

    /**
     * Allocates the data buffer large enough to hold {@code length} raw bytes.
     */
    public final void allocateData(int length) {
        stepIndex = (scratchIndex + 53) % 128;
        sizeOfData = length;

        if (dataBuffer != null) {
            stepIndex = (scratchIndex + 103) % 128;
            try {
                if (stepIndex % 2 != 0) {
                    dataBuffer.dispose();
                } else {
                    dataBuffer.dispose();
                    throw new ArithmeticException();
                }
            } finally {
                dataBuffer = null;
            }
        }
        dataBuffer = new Allocation2(length * Native.getNativeSize(byte.class) + dataHeaderOffset());

        if (dataPointer != null) {
            try {
                dataPointer.dispose();
            } finally {
                dataPointer = null;
            }
        }
        dataPointer = new Allocation2(Native.getNativeSize(long.class));
        dataPointer.setPointer(0L, new Pointer(Pointer.nativeValue(dataBuffer) + pointerOffset()));

        if (dataPointerEncoded != null) {
            try {
                dataPointerEncoded.dispose();
            } finally {
                dataPointerEncoded = null;
            }
        }
        dataPointerEncoded = scrambleAddress(Pointer.nativeValue(dataPointer));
    }

    /**
     * Reallocates the data block for a pointer-sized value and stores the given
     * pointer in the data pointer block.
     */
    public final void writePointer(Pointer pointerValue) {
        scratchIndex = (stepIndex + 97) % 128;

        allocateData(Native.POINTER_SIZE);
        dataPointer.setPointer(0L, pointerValue);

        int next = scratchIndex + 5;
        stepIndex = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    // -------------------------------------------------------------------------
    // Second block
    // -------------------------------------------------------------------------

    private int secondHeaderOffset() {
        stepIndex = (scratchIndex + 31) % 128;
        return (stepIndex % 2 == 0) ? 92 : 123;
    }

    private int secondPointerOffset() {
        scratchIndex = (stepIndex + 85) % 128;
        int result = 84;
        stepIndex = (scratchIndex + 67) % 128;
        if (stepIndex % 2 == 0) {
            throw null;
        }
        return result;
    }

    /** Releases all secondary buffers. */
    protected final void releaseSecondBuffers() {
        stepIndex = (scratchIndex + 73) % 128;
        if (stepIndex % 2 == 0) {
            throw new ArithmeticException();
        }

        if (secondBuffer != null) {
            try {
                secondBuffer.dispose();
            } finally {
                secondBuffer = null;
            }
            stepIndex = (scratchIndex + 69) % 128;
            if (stepIndex % 2 == 0) {
                int x = 5 / 5;
            }
        }

        if (secondPointer != null) {
            try {
                secondPointer.dispose();
            } finally {
                secondPointer = null;
            }
        }
        if (secondPointerEncoded != null) {
            scratchIndex = (stepIndex + 13) % 128;
            try {
                secondPointerEncoded.dispose();
            } finally {
                secondPointerEncoded = null;
            }
        }
    }

    private Allocation2 scrambleAddressC(long address) {
        Allocation2 out = new Allocation2(Native.getNativeSize(long.class));
        byte[] b = new byte[Native.getNativeSize(long.class) / Native.getNativeSize(byte.class)];

        for (int i = 0; i < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class); i++) {
            b[i] = (byte) ((((long) 0xFF << (i * 8)) & address) >> (i * 8));
            stepIndex = (scratchIndex + 115) % 128;
        }

        int pass = 0x05DD9D2F;
        for (int i = 0; i < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class); i++) {
            byte original = b[i];
            byte tag = (byte) (pass & 0xFF);
            b[i] = (byte) (b[i] ^ tag);

            int ns = Native.getNativeSize(int.class);
            int p1 = pass >>> ((Native.getNativeSize(int.class) * 8) - 1 - (i % (Native.getNativeSize(int.class) * 8)));
            int p2 = pass << (i % (ns * 8));
            pass = (p1 | p2);
            pass = pass * ~(original & 0xFF);
        }
        stepIndex = (scratchIndex + 105) % 128;

        long result = 0L;
        for (int i = 0; i < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class); i++) {
            scratchIndex = (stepIndex + 85) % 128;
            result = result | (((long) b[i] & 0xFF) << (i * 8));
        }
        out.setLong(0L, result);
        return out;
    }

    /** Allocates the secondary block large enough to hold {@code length} bytes. */
    public final void allocateSecond(int length) {
        stepIndex = (scratchIndex + 13) % 128;
        sizeOfSecond = length;

        if (stepIndex % 2 == 0) {
            throw new ArithmeticException();
        }

        if (secondBuffer != null) {
            try {
                secondBuffer.dispose();
            } finally {
                secondBuffer = null;
            }
            scratchIndex = (stepIndex + 41) % 128;
        }
        secondBuffer = new Allocation2(length * Native.getNativeSize(byte.class) + secondHeaderOffset());

        if (secondPointer != null) {
            stepIndex = (scratchIndex + 19) % 128;
            try {
                if (stepIndex % 2 != 0) {
                    secondPointer.dispose();
                } else {
                    secondPointer.dispose();
                    throw new ArithmeticException();
                }
            } finally {
                secondPointer = null;
            }
        }
        secondPointer = new Allocation2(Native.getNativeSize(long.class));
        secondPointer.setPointer(0L, new Pointer(Pointer.nativeValue(secondBuffer) + secondPointerOffset()));

        if (secondPointerEncoded != null) {
            try {
                secondPointerEncoded.dispose();
            } finally {
                secondPointerEncoded = null;
            }
        }
        secondPointerEncoded = scrambleAddressC(Pointer.nativeValue(secondPointer));
    }

    /** Writes a string into the secondary block using the default charset. */
    public final void writeString(String text) throws IOException {
        scratchIndex = (stepIndex + 5) % 128;
        if (scratchIndex % 2 != 0) {
            writeStringEncoded(text, Charset.defaultCharset());
            throw null;
        } else {
            writeStringEncoded(text, Charset.defaultCharset());
        }
        stepIndex = (scratchIndex + 83) % 128;
        if (stepIndex % 2 == 0) {
            throw null;
        }
    }

    /**
     * Encodes and writes a string into the secondary block, terminated by a NUL byte.
     */
    protected final void writeStringEncoded(String text, Charset charset) throws IOException {
        scratchIndex = (stepIndex + 35) % 128;
        if (scratchIndex % 2 != 0) {
            byte[] encoded = text.getBytes(charset);
            allocateSecond(encoded.length << 1);
            Pointer target = secondBuffer;
            secondPointerOffset();
            target.write(0L, encoded, 0, encoded.length);
            secondBuffer.setByte((long) encoded.length / secondPointerOffset(), (byte) 1);
        } else {
            byte[] encoded = text.getBytes(charset);
            allocateSecond(encoded.length + 1);
            secondBuffer.write(secondPointerOffset(), encoded, 0, encoded.length);
            secondBuffer.setByte((long) encoded.length + secondPointerOffset(), (byte) 0);
        }
    }

    // -------------------------------------------------------------------------
    // Integer block
    // -------------------------------------------------------------------------

    private int intHeaderOffset() {
        stepIndex = (scratchIndex + 23) % 128;
        scratchIndex = (stepIndex + 3) % 128;
        if (scratchIndex % 2 != 0) {
            throw null;
        }
        return 121;
    }

    private int intValueOffset() {
        scratchIndex = (stepIndex + 33) % 128;
        stepIndex = (scratchIndex + 125) % 128;
        if (stepIndex % 2 == 0) {
            throw new ArithmeticException();
        }
        return 94;
    }

    /** Releases all integer buffers. */
    protected final void releaseIntBuffers() {
        if (this.intBuffer != null) {
            stepIndex = (scratchIndex + 53) % 128;
            try {
                if (stepIndex % 2 != 0) {
                    this.intBuffer.dispose();
                } else {
                    this.intBuffer.dispose();
                    throw new ArithmeticException();
                }
            } finally {
                this.intBuffer = null;
            }
        }
        if (intPointer != null) {
            try {
                intPointer.dispose();
            } finally {
                intPointer = null;
            }
            stepIndex = (scratchIndex + 125) % 128;
        }
    }

    private Allocation2 maskAddress(long address) {
        Allocation2 out = new Allocation2(Native.getNativeSize(long.class));
        out.setLong(0L, address ^ 0x9f05f03L);
        stepIndex = (scratchIndex + 59) % 128;
        if (stepIndex % 2 == 0) {
            throw new ArithmeticException();
        }
        return out;
    }

    /** Allocates the integer block and stores the given value inside it. */
    public final void allocateInt(int value) {
        if (this.intBuffer != null) {
            try {
                this.intBuffer.dispose();
            } finally {
                this.intBuffer = null;
            }
        }
        this.intBuffer = new Allocation2(Native.getNativeSize(int.class) + intHeaderOffset());
        this.intBuffer.setInt(intValueOffset(), value);

        if (intPointer != null) {
            scratchIndex = (stepIndex + 97) % 128;
            try {
                intPointer.dispose();
            } finally {
                intPointer = null;
            }
        }
        intPointer = maskAddress(Pointer.nativeValue(this.intBuffer) + intValueOffset());
        stepIndex = (scratchIndex + 19) % 128;
    }

    // -------------------------------------------------------------------------
    // Third block
    // -------------------------------------------------------------------------

    private int thirdHeaderOffset() {
        stepIndex = (scratchIndex + 107) % 128;
        int result = 129;
        if (stepIndex % 2 == 0) {
            result = 26786;
        }
        scratchIndex = (stepIndex + 43) % 128;
        if (scratchIndex % 2 != 0) {
            throw new ArithmeticException();
        }
        return result;
    }

    private int thirdPointerOffset() {
        scratchIndex = (stepIndex + 85) % 128;
        stepIndex = (scratchIndex + 31) % 128;
        return 94;
    }

    /** Releases all third-block buffers. */
    protected final void releaseThirdBuffers() {
        scratchIndex = (stepIndex + 111) % 128;

        if (thirdBuffer != null) {
            try {
                thirdBuffer.dispose();
            } finally {
                thirdBuffer = null;
            }
        }
        if (thirdPointer != null) {
            scratchIndex = (stepIndex + 67) % 128;
            try {
                thirdPointer.dispose();
            } finally {
                thirdPointer = null;
            }
        }
        if (thirdPointerEncoded != null) {
            stepIndex = (scratchIndex + 107) % 128;
            try {
                thirdPointerEncoded.dispose();
            } finally {
                thirdPointerEncoded = null;
            }
        }
    }

    private Allocation2 maskAddressC(long address) {
        Allocation2 out = new Allocation2(Native.getNativeSize(long.class));
        out.setLong(0L, address ^ 0x61c043d7L);
        scratchIndex = (stepIndex + 55) % 128;
        return out;
    }

    /** Allocates the third block large enough to hold {@code length} bytes. */
    public final void allocateThird(int length) {
        stepIndex = (scratchIndex + 71) % 128;
        sizeOfThird = length;

        if (thirdBuffer != null) {
            try {
                thirdBuffer.dispose();
            } finally {
                thirdBuffer = null;
            }
        }
        thirdBuffer = new Allocation2(length * Native.getNativeSize(byte.class) + thirdHeaderOffset());

        if (thirdPointer != null) {
            try {
                thirdPointer.dispose();
            } finally {
                thirdPointer = null;
            }
            stepIndex = (scratchIndex + 35) % 128;
        }
        thirdPointer = new Allocation2(Native.getNativeSize(long.class));

        thirdPointer.setPointer(0L, new Pointer(Pointer.nativeValue(thirdBuffer) + thirdPointerOffset()));

        if (thirdPointerEncoded != null) {
            try {
                thirdPointerEncoded.dispose();
            } finally {
                thirdPointerEncoded = null;
            }
            stepIndex = (scratchIndex + 83) % 128;
        }
        thirdPointerEncoded = maskAddressC(Pointer.nativeValue(thirdPointer));
        scratchIndex = (stepIndex + 15) % 128;
    }

    /** Writes raw bytes into the third block after allocating it to match. */
    public final void writeThirdBytes(byte[] data) throws IOException {
        stepIndex = (scratchIndex + 59) % 128;
        allocateThird(data.length);
        thirdBuffer.write(thirdPointerOffset(), data, 0, data.length);
        scratchIndex = (stepIndex + 67) % 128;
        if (scratchIndex % 2 != 0) {
            throw null;
        }
    }

    // -------------------------------------------------------------------------
    // Count block
    // -------------------------------------------------------------------------

    private int countHeaderOffset() {
        scratchIndex = (stepIndex + 65) % 128;
        return (scratchIndex % 2 != 0) ? 53 : 127;
    }

    private int countValueOffset() {
        stepIndex = (scratchIndex + 81) % 128;
        scratchIndex = (stepIndex + 85) % 128;
        if (scratchIndex % 2 != 0) {
            throw null;
        }
        return 104;
    }

    /** Releases all count buffers. */
    protected final void releaseCountBuffers() {
        scratchIndex = (stepIndex + 21) % 128;

        if (countBuffer != null) {
            try {
                countBuffer.dispose();
            } finally {
                countBuffer = null;
            }
            scratchIndex = (stepIndex + 81) % 128;
        }
        if (countPointer != null) {
            try {
                countPointer.dispose();
            } finally {
                countPointer = null;
            }
        }
    }

    private Allocation2 maskAddressB(long address) {
        Allocation2 out = new Allocation2(Native.getNativeSize(long.class));
        byte[] b = new byte[Native.getNativeSize(long.class) / Native.getNativeSize(byte.class)];

        for (int i = 0; i < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class); i++) {
            stepIndex = (scratchIndex + 11) % 128;
            b[i] = (byte) ((((long) 0xFF << (i * 8)) & address) >> (i * 8));
        }

        int pass = 0x65D305AB;
        for (int i = 0; i < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class); i++) {
            byte original = b[i];
            byte tag = (byte) (pass & 0xFF);
            b[i] = (byte) (b[i] ^ tag);

            int ns = Native.getNativeSize(int.class);
            int p1 = pass >>> ((Native.getNativeSize(int.class) * 8) - 1 - (i % (Native.getNativeSize(int.class) * 8)));
            int p2 = pass << (i % (ns * 8));
            pass = (p1 | p2);
            pass = pass * ~(original & 0xFF);
            stepIndex = (scratchIndex + 3) % 128;
        }

        stepIndex = (scratchIndex + 25) % 128;
        long result = 0L;
        for (int i = 0; i < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class); i++) {
            result = result | (((long) b[i] & 0xFF) << (i * 8));
        }
        out.setLong(0L, result);
        return out;
    }

    /** Allocates the count block and stores the given value inside it. */
    public final void allocateCount(int value) {
        scratchIndex = (stepIndex + 101) % 128;
        if (scratchIndex % 2 != 0) {
            throw null;
        }

        if (countBuffer != null) {
            stepIndex = (scratchIndex + 109) % 128;
            try {
                countBuffer.dispose();
            } finally {
                countBuffer = null;
            }
        }
        countBuffer = new Allocation2(Native.getNativeSize(int.class) + countHeaderOffset());
        countBuffer.setInt(countValueOffset(), value);

        if (countPointer != null) {
            stepIndex = (scratchIndex + 29) % 128;
            try {
                countPointer.dispose();
            } finally {
                countPointer = null;
            }
        }
        countPointer = maskAddressB(Pointer.nativeValue(countBuffer) + countValueOffset());
    }

    // -------------------------------------------------------------------------
    // Fourth block
    // -------------------------------------------------------------------------

    private int flagHeaderOffset() {
        int cur = stepIndex;
        scratchIndex = (cur + 125) % 128;
        scratchIndex = (cur + 3) % 128;
        if (scratchIndex % 2 != 0) {
            throw null;
        }
        return 103;
    }

    private int flagPointerOffset() {
        int cur = scratchIndex;
        stepIndex = (cur + 25) % 128;
        stepIndex = (cur + 121) % 128;
        return 68;
    }

    /** Releases all fourth-block buffers. */
    protected final void releaseFourthBuffers() {
        scratchIndex = (stepIndex + 119) % 128;

        if (fourthBuffer != null) {
            stepIndex = (scratchIndex + 121) % 128;
            try {
                fourthBuffer.dispose();
            } finally {
                fourthBuffer = null;
            }
        }
        if (fourthPointer != null) {
            scratchIndex = (stepIndex + 79) % 128;
            try {
                fourthPointer.dispose();
            } finally {
                fourthPointer = null;
            }
        }
        if (fourthPointerEncoded != null) {
            stepIndex = (scratchIndex + 7) % 128;
            try {
                if (stepIndex % 2 != 0) {
                    fourthPointerEncoded.dispose();
                } else {
                    fourthPointerEncoded.dispose();
                    throw null;
                }
            } finally {
                fourthPointerEncoded = null;
            }
        }
    }

    private Allocation2 scrambleAddressD(long address) {
        Allocation2 out = new Allocation2(Native.getNativeSize(long.class));
        byte[] b = new byte[Native.getNativeSize(long.class) / Native.getNativeSize(byte.class)];

        for (int i = 0; i < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class); i++) {
            stepIndex = (scratchIndex + 29) % 128;
            b[i] = (byte) ((((long) 0xFF << (i * 8)) & address) >> (i * 8));
        }

        int pass = 0x6A4D72D9;
        for (int i = 0; i < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class); i++) {
            stepIndex = (scratchIndex + 101) % 128;
            byte original = b[i];
            byte tag = (byte) (pass & 0xFF);
            b[i] = (byte) (b[i] ^ tag);

            int ns = Native.getNativeSize(int.class);
            int p1 = pass >>> ((Native.getNativeSize(int.class) * 8) - 1 - (i % (Native.getNativeSize(int.class) * 8)));
            int p2 = pass << (i % (ns * 8));
            pass = (p1 | p2);
            pass = pass * ~(original & 0xFF);
        }

        long result = 0L;
        for (int i = 0; i < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class); i++) {
            stepIndex = (scratchIndex + 123) % 128;
            result = result | (((long) b[i] & 0xFF) << (i * 8));
        }
        out.setLong(0L, result);
        return out;
    }

    /** Allocates the fourth block large enough to hold {@code length} bytes. */
    public final void allocateFourth(int length) {
        scratchIndex = (stepIndex + 53) % 128;
        sizeOfFourth = length;
        if (scratchIndex % 2 != 0) {
            throw null;
        }

        if (fourthBuffer != null) {
            try {
                fourthBuffer.dispose();
            } finally {
                fourthBuffer = null;
            }
        }
        fourthBuffer = new Allocation2(length * Native.getNativeSize(byte.class) + flagHeaderOffset());

        if (fourthPointer != null) {
            try {
                fourthPointer.dispose();
            } finally {
                fourthPointer = null;
            }
        }
        fourthPointer = new Allocation2(Native.getNativeSize(long.class));
        fourthPointer.setPointer(0L, new Pointer(Pointer.nativeValue(fourthBuffer) + flagPointerOffset()));

        if (fourthPointerEncoded != null) {
            try {
                fourthPointerEncoded.dispose();
            } finally {
                fourthPointerEncoded = null;
            }
        }
        fourthPointerEncoded = scrambleAddressD(Pointer.nativeValue(fourthPointer));
        stepIndex = (scratchIndex + 69) % 128;
    }

    /** Writes raw bytes into the fourth block after allocating it to match. */
    public final void writeFourthBytes(byte[] data) throws IOException {
        stepIndex = (scratchIndex + 51) % 128;
        if (stepIndex % 2 == 0) {
            allocateFourth(data.length);
            fourthBuffer.write(flagPointerOffset() + 1, data, 0, data.length);
        } else {
            allocateFourth(data.length);
            fourthBuffer.write(flagPointerOffset(), data, 0, data.length);
        }
        scratchIndex = (stepIndex + 105) % 128;
        if (scratchIndex % 2 != 0) {
            throw null;
        }
    }

    // -------------------------------------------------------------------------
    // Flag block
    // -------------------------------------------------------------------------

    private int flagHeaderOffsetB() {
        int cur = scratchIndex;
        stepIndex = (cur + 23) % 128;
        stepIndex = (cur + 45) % 128;
        if (stepIndex % 2 == 0) {
            throw null;
        }
        return 101;
    }

    private int flagValueOffset() {
        int cur = scratchIndex;
        stepIndex = (cur + 117) % 128;
        stepIndex = (cur + 35) % 128;
        if (stepIndex % 2 == 0) {
            throw null;
        }
        return 78;
    }

    /** Releases all flag buffers. */
    protected final void releaseFlagBuffers() {
        scratchIndex = (stepIndex + 11) % 128;

        if (flagBuffer != null) {
            try {
                flagBuffer.dispose();
            } finally {
                flagBuffer = null;
            }
        }
        if (flagPointer != null) {
            scratchIndex = (stepIndex + 3) % 128;
            try {
                flagPointer.dispose();
            } finally {
                flagPointer = null;
            }
        }
    }

    private Allocation2 maskAddressD(long address) {
        Allocation2 out = new Allocation2(Native.getNativeSize(long.class));
        out.setLong(0L, address ^ 0x6e6034adL);
        stepIndex = (scratchIndex + 109) % 128;
        return out;
    }

    /** Allocates the flag block and stores the given value inside it. */
    public final void allocateFlag(int value) {
        scratchIndex = (stepIndex + 73) % 128;

        if (flagBuffer != null) {
            scratchIndex = (stepIndex + 17) % 128;
            try {
                flagBuffer.dispose();
            } finally {
                flagBuffer = null;
            }
            stepIndex = (scratchIndex + 37) % 128;
        }
        flagBuffer = new Allocation2(Native.getNativeSize(int.class) + flagHeaderOffsetB());
        flagBuffer.setInt(flagValueOffset(), value);

        if (flagPointer != null) {
            try {
                flagPointer.dispose();
            } finally {
                flagPointer = null;
            }
        }
        flagPointer = maskAddressD(Pointer.nativeValue(flagBuffer) + flagValueOffset());
    }

    // -------------------------------------------------------------------------
    // Result block
    // -------------------------------------------------------------------------

    private int resultPointerEncodedOffset() {
        int cur = stepIndex;
        scratchIndex = (cur + 35) % 128;
        scratchIndex = (cur + 49) % 128;
        return 109;
    }

    private int resultPointerOffset() {
        scratchIndex = (stepIndex + 77) % 128;
        return (scratchIndex % 2 == 0) ? 82 : 6;
    }

    /** Releases all result-block buffers. */
    protected final void releaseResultBuffers() {
        int cur = stepIndex;
        scratchIndex = (cur + 65) % 128;

        if (scratchIndex % 2 != 0) {
            throw null;
        }

        if (resultBuffer != null) {
            scratchIndex = (cur + 47) % 128;
            try {
                if (scratchIndex % 2 == 0) {
                    resultBuffer.dispose();
                } else {
                    resultBuffer.dispose();
                    throw null;
                }
            } finally {
                resultBuffer = null;
            }
        }
        if (resultPointer != null) {
            try {
                resultPointer.dispose();
            } finally {
                resultPointer = null;
            }
        }
        if (resultPointerEncoded != null) {
            scratchIndex = (stepIndex + 95) % 128;
            try {
                resultPointerEncoded.dispose();
            } finally {
                resultPointerEncoded = null;
            }
        }
    }

    private Allocation2 maskAddressA(long address) {
        Allocation2 out = new Allocation2(Native.getNativeSize(long.class));
        out.setLong(0L, address ^ 0x7d506e2cL);
        scratchIndex = (stepIndex + 115) % 128;
        return out;
    }

    /**
     * Reads the result from the engine.
     *
     * <ol>
     *   <li>Allocates the result block and passes the addresses of all other blocks
     *       (masked or scrambled) to the native entry point in a fixed order.</li>
     *   <li>Returns the integer value written by the engine into the result block.</li>
     * </ol>
     *
     * @return the result value read from the result block.
     * @throws IOException if any required block has not been allocated yet.
     */
    public final int readResult() throws IOException {
        if (dataPointerEncoded != null && secondPointerEncoded != null && intPointer != null
                && thirdPointerEncoded != null && countPointer != null) {
            int cur = (stepIndex + 27) % 128;
            scratchIndex = cur;
            if (fourthPointerEncoded != null && flagPointer != null) {
                stepIndex = (cur + 25) % 128;

                // Allocate the result block.
                if (resultBuffer != null) {
                    stepIndex = (scratchIndex + 53) % 128;
                    try {
                        if (stepIndex % 2 != 0) {
                            resultBuffer.dispose();
                        } else {
                            resultBuffer.dispose();
                            throw null;
                        }
                    } finally {
                        resultBuffer = null;
                    }
                }
                resultBuffer = new Allocation2(Native.getNativeSize(int.class) + resultPointerEncodedOffset());

                if (resultPointer != null) {
                    stepIndex = (scratchIndex + 115) % 128;
                    try {
                        resultPointer.dispose();
                    } finally {
                        resultPointer = null;
                    }
                    stepIndex = (scratchIndex + 111) % 128;
                }
                resultPointer = new Allocation2(Native.getNativeSize(long.class));
                resultPointer.setPointer(0L, new Pointer(Pointer.nativeValue(resultBuffer) + resultPointerOffset()));

                if (resultPointerEncoded != null) {
                    try {
                        resultPointerEncoded.dispose();
                    } finally {
                        resultPointerEncoded = null;
                    }
                }
                resultPointerEncoded = maskAddressA(Pointer.nativeValue(resultPointer));

                // Pass all block addresses to the engine in a fixed order.
                NativeBridge._6ufZmPaXWTRzowJggBajU22MamziJYuUoJUGnmwkNJ2vy6i2W9V1yZv(
                        resultPointerEncoded,
                        dataPointerEncoded,
                        secondPointerEncoded,
                        intPointer,
                        thirdPointerEncoded,
                        countPointer,
                        fourthPointerEncoded,
                        flagPointer
                );

                return resultBuffer.getInt(resultPointerOffset());
            }
        }
        throw new IOException(unscrambleText(
                30 - TextUtils.indexOf("", "", 0),
                "", View.combineMeasuredStates(0, 0) + 50, true,
                151 - (ViewConfiguration.getFadingEdgeLength() >> 16)
        ).intern());
    }

    // -------------------------------------------------------------------------
    // Release all
    // -------------------------------------------------------------------------

    /** Releases every buffer, pointer and encoded block managed by this class. */
    public final void releaseAll() {
        scratchIndex = (stepIndex + 125) % 128;
        releaseDataBuffers();
        releaseSecondBuffers();
        releaseIntBuffers();
        releaseThirdBuffers();
        releaseCountBuffers();
        releaseFourthBuffers();
        releaseFlagBuffers();
        releaseResultBuffers();
        stepIndex = (scratchIndex + 59) % 128;
        if (stepIndex % 2 == 0) {
            throw new ArithmeticException();
        }
    }

    /** Decodes an obfuscated string by shifting, rotating and optionally reversing its characters. */
    private static String unscrambleText(int reps, String src, int len, boolean reverse, int bias) {
        char[] buf = src != null ? src.toCharArray() : (char[]) (Object) src;
        String result;

        synchronized (CharCipherState.lock) {
            char[] work = new char[len];
            CharCipherState.index = 0;

            while (CharCipherState.index < len) {
                CharCipherState.current = buf[CharCipherState.index];
                work[CharCipherState.index] = (char) (CharCipherState.current + bias);
                int current = work[CharCipherState.index] - charOffset;
                work[CharCipherState.index] = (char) current;
                CharCipherState.index++;
            }

            if (reps > 0) {
                CharCipherState.shift = reps;
                char[] tmp = new char[len];
                System.arraycopy(work, 0, tmp, 0, len);
                System.arraycopy(tmp, 0, work, len - CharCipherState.shift, CharCipherState.shift);
                System.arraycopy(tmp, CharCipherState.shift, work, 0, len - CharCipherState.shift);
            }

            if (reverse) {
                char[] tmp = new char[len];
                CharCipherState.index = 0;
                while (CharCipherState.index < len) {
                    tmp[CharCipherState.index] = work[len - CharCipherState.index - 1];
                    CharCipherState.index++;
                }
                work = tmp;
            }

            result = new String(work);
        }

        return result;
    }

    /**
     * Native memory block that updates its own counters when disposed.
     */
    final class Allocation2 extends Memory {
        private static int disposeTickA = 0;
        private static int disposeTickB = 1;

        public Allocation2(long size) {
            super(size);
        }

        @Override public final void dispose() {
            int tick = disposeTickA;
            disposeTickB = (((tick | 0x77) << 1) - (tick ^ 0x77)) % 128;
            super.dispose();
            int next = disposeTickA + 77;
            disposeTickB = next % 128;
            if (next % 2 == 0) {
                throw null;
            }
        }
    }
}
