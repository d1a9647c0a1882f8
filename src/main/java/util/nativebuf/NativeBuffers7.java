/*
 * Owns six groups of JNA native memory that feed one native call, and frees them on request or at
 * finalization. Input bytes, a single int, output bytes, an int array, a side int and a 4-byte
 * result each get a data block padded with extra bytes, plus a block holding the data's address at
 * a chosen offset. For most groups a further block holds either that address or the holder's
 * address in masked form. allocateInput or writeInput, allocateIntInput, allocateOutput or
 * writeOutput, allocateIntBuffer or writeIntBuffer, and allocateSideInts must all run before
 * runNativeCall, which builds the result group, hands six blocks to NativeHandle.instance and
 * reads an int back. Several offsets and padding sizes come from helpers that read and update two
 * static counters, so the order of calls decides which value each helper returns.
 */
package util.nativebuf;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import com.sun.jna.Memory;
import com.sun.jna.Native;
import com.sun.jna.Pointer;

import java.io.IOException;

/**
 * Instance fields hold one instance's blocks, while the keys and the two counters are static and
 * therefore shared by every instance and thread without locking.
 */
public final class NativeBuffers7 {

    // cipher keys used by decryptString
    private static char keyA = '\u1e89';
    // opaque control-flow counters
    private static int flowCounter = 1;
    /**
     * Starts at 0 while flowCounter starts at 1; every update takes a non-negative sum modulo 128,
     * so both stay within 0 to 127 and their parity selects offsets and branches.
     */
    private static int flowParity;
    private static char keyC = '\uf7d4';
    private static char keyD = '\ue0d9';
    private static char keyB = '\ue3f7';

    /**
     * JNA Memory subclass used for every block here; dispose releases the native memory through
     * Memory.dispose and advances a counter pair of its own, separate from the outer counters.
     */
    final class NativeBlock extends Memory {

        public NativeBlock(long size) { super(size); }

        private static int disposeParity;
        private static int disposeCounter = 1;
        @Override
        public final void dispose() {
            disposeParity = (disposeCounter + 83) % 128;
            super.dispose();
            int current = disposeParity;
            // (a ^ b) + ((a & b) << 1) equals a + b, so step is disposeParity + 111; from
            // disposeCounter 1, disposeParity becomes 84, step 195, disposeCounter 67, and the odd
            // step lets dispose return normally.
            int step = (current ^ 0x6f) + ((current & 0x6f) << 1);
            disposeCounter = step % 128;
            if (step % 2 == 0) {
                throw null;
            }
        }
    }

    // input fields

    private int inputCapacity = 0;
    /**
     * Sized inputCapacity bytes plus the 117 from inputHeaderSize; the data starts at the offset
     * inputPointerOffset returned during allocation.
     */
    private NativeBlock inputBuffer = null;

    // pointer to bytes

    private NativeBlock inputPointer = null;
    /**
     * Holds inputPointer's address XORed with a constant; this holder-of-holder is the input
     * argument runNativeCall passes.
     */
    private NativeBlock inputPointerPointer = null;

    // single int value

    private NativeBlock intInput = null;
    /**
     * Unlike the input group, this block holds the byte-scrambled address of the int inside
     * intInput itself, not the address of a holder block.
     */
    private NativeBlock intInputPointer = null;

    // output fields

    private int outputByteCount = 0;
    /**
     * Sized outputByteCount plus 68 or 113 padding bytes; outputByteCount is what readOutput
     * copies back.
     */
    private NativeBlock outputBuffer = null;

    // pointer to bytes

    private NativeBlock outputPointer = null;
    /**
     * Holds outputPointer's address XORed with its own constant.
     */
    private NativeBlock outputPointerPointer = null;

    // ints read/write

    private int intBufferCount = 0;
    private NativeBlock intBuffer = null;
    private NativeBlock intBufferPointer = null;
    /**
     * Same three-level layout as the input group: data, a holder of data plus offset, and the
     * masked address of that holder.
     */
    private NativeBlock intBufferPointerPointer = null;

    // int param

    private NativeBlock sideInts = null;
    /**
     * Like intInputPointer, this holds the scrambled address of the int value directly.
     */
    private NativeBlock sideIntsPointer = null;

    // 4-byte result

    private NativeBlock resultBuffer = null;
    private NativeBlock resultPointer = null;
    /**
     * Holds the scrambled address of resultPointer, which in turn points into resultBuffer;
     * runNativeCall passes it first.
     */
    private NativeBlock resultPointerPointer = null;

    /**
     * Releases every native block when the collector finalizes this instance, so blocks never
     * disposed explicitly are still freed.
     */
    @Override
    protected final void finalize() {
        int step = flowCounter + 117;
        flowParity = step % 128;
        disposeAll();
        if (step % 2 != 0) {
            throw null;
        }
        int next = flowCounter + 75;
        flowParity = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    /**
     * Padding added to each input allocation, 117 bytes, which exceeds both possible input offsets
     * (66 or 100), so the data always fits after the offset.
     */
    private int inputHeaderSize() {
        int base = flowCounter;
        flowParity = (base + 11) % 128;
        int step = base + 41;
        flowParity = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return 117;
    }

    /**
     * Chooses where input data starts from the parity of flowParity + 47: flowParity 0 gives 47,
     * odd, so 66; flowParity 1 gives 48, so 100; the sum modulo 128 also lands in flowCounter, so
     * consecutive calls can differ.
     */
    private int inputPointerOffset() {
        int step = flowParity + 47;
        flowCounter = step % 128;
        if (step % 2 == 0) {
            return 100;
        }
        return 66;
    }

    /**
     * Frees the data, holder and masked holder in that order; each field is cleared in a finally,
     * so a dispose that throws still leaves the field null and a later call does not free it
     * again.
     */
    protected final void disposeInput() {
        int step = flowParity + 87;
        flowCounter = step % 128;
        if (step % 2 == 0) {
            throw new ArithmeticException();
        }
        if (inputBuffer != null)
            try {
                inputBuffer.dispose();
            } finally {
                inputBuffer = null;
            }
        if (inputPointer != null) {
            flowCounter = (flowParity + 31) % 128;
            try {
                inputPointer.dispose();
            } finally {
                inputPointer = null;
            }
            flowCounter = (flowParity + 1) % 128;
        }
        if (inputPointerPointer != null)
            try {
                inputPointerPointer.dispose();
            } finally {
                inputPointerPointer = null;
            }
    }

    // stores the address masked with a fixed key
    private NativeBlock makeInputPointerBlock(long pointer) {
        NativeBlock res = new NativeBlock(Native.getNativeSize(long.class));
        // Allocates 8 bytes, JNA's native long size, and stores the address XORed with the
        // constant; XORing again with the same constant restores the address.
        res.setLong(0L, pointer ^ 0x1ff94fbfL);
        flowCounter = (flowParity + 89) % 128;
        return res;
    }

    /**
     * Replaces the whole input group: each old block is disposed before its replacement so
     * repeated calls do not leak, and the masked holder is built last because it records
     * inputPointer's own address.
     */
    public final void allocateInput(int inputLength) {
        int step = flowParity + 83;
        flowCounter = step % 128;
        if (step % 2 == 0) {
            inputCapacity = inputLength;
            throw null;
        }
        inputCapacity = inputLength;

        if (inputBuffer != null) {
            try {
                inputBuffer.dispose();
            } finally {
                inputBuffer = null;
            }
        }
        // For 10 bytes this allocates 1 * 10 + 117 = 127 bytes, since JNA's native byte size is 1.
        inputBuffer = new NativeBlock(Native.getNativeSize(byte.class) * inputLength + inputHeaderSize());
        if (inputPointer != null) {
            try {
                inputPointer.dispose();
            } finally {
                inputPointer = null;
            }
            flowCounter = (flowParity + 39) % 128;
        }
        inputPointer = new NativeBlock(Native.getNativeSize(long.class));
        // Stores the raw address plus the offset, so data written at that same offset is what the
        // pointer reaches first.
        inputPointer.setPointer(0L, new Pointer(Pointer.nativeValue(inputBuffer) + inputPointerOffset()));
        if (inputPointerPointer != null) {
            int next = flowCounter + 57;
            flowParity = next % 128;
            int parity = next % 2;
            try {
                inputPointerPointer.dispose();
            } finally {
                inputPointerPointer = null;
            }
            if (parity != 0) {
                throw null;
            }
        }
        inputPointerPointer = makeInputPointerBlock(Pointer.nativeValue(inputPointer));
    }

    /**
     * Reallocates the input group to exactly data.length bytes, then copies data into it.
     */
    public final void writeInput(byte[] data) throws IOException {
        int step = flowParity + 103;
        flowCounter = step % 128;
        if (step % 2 == 0) {
            allocateInput(data.length);
            Pointer pointer = inputBuffer;
            inputPointerOffset();
            pointer.write(0L, data, 1, data.length);
            return;
        }
        allocateInput(data.length);
        // Writes at the offset from a fresh inputPointerOffset() call, 66 or 100 depending on the
        // counters at that moment.
        inputBuffer.write(inputPointerOffset(), data, 0, data.length);
    }

    /**
     * Padding for the single int block is 117 bytes regardless of the counters, which only get
     * advanced here.
     */
    private int intInputExtra() {
        flowCounter = (flowParity + 23) % 128;
        flowParity = (flowCounter + 1) % 128;
        return 117;
    }

    /**
     * Offset of the int inside intInput, 100; with 4 + 117 = 121 bytes allocated, bytes 100 to 103
     * lie inside the block.
     */
    private int intInputOffset() {
        int base = flowCounter;
        flowParity = (base + 15) % 128;
        int step = base + 41;
        flowParity = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return 100;
    }

    /**
     * Frees intInput and then its scrambled pointer, clearing each field in a finally like the
     * other dispose methods.
     */
    protected final void disposeIntInput() {
        int base = flowParity;
        int step = base + 97;
        flowCounter = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        if (intInput != null) {
            base += 43;
            flowCounter = base % 128;
            try {
                intInput.dispose();
            } finally {
                intInput = null;
            }
            flowCounter = (flowParity + 3) % 128;
        }
        if (intInputPointer != null) {
            flowCounter = (flowParity + 73) % 128;
            try {
                intInputPointer.dispose();
            } finally {
                intInputPointer = null;
            }
        }
    }

    // scrambles the address bytes with a rolling mask
    private NativeBlock makeIntInputPointerBlock(long pointer) {
        // Splits the address into 8 little-endian bytes, XORs each with the low byte of a rolling
        // int mask, and packs the results back in the same byte order into an 8-byte block.
        NativeBlock res = new NativeBlock(Native.getNativeSize(long.class));
        byte[] data = new byte[Native.getNativeSize(long.class) / Native.getNativeSize(byte.class)];
        for (int index = 0; index < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class); index++) {
            flowParity = (flowCounter + 97) % 128;
            int shift = index * 8;
            // Extracts byte index: for index 1, 255L << 8 keeps bits 8 to 15 and the right shift
            // brings them down, so address 0x1234 yields 0x12.
            data[index] = (byte) ((255L << shift & pointer) >> shift);
        }
        flowParity = (flowCounter + 41) % 128;
        int mask = 1434293148;
        for (int index = 0; index < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class); index++) {
            byte original = data[index];
            data[index] = (byte) ((byte) (mask & 0xff) ^ original);
            int intSize = Native.getNativeSize(int.class);
            // Because index stays below 8, index % 32 is just index; at index 0 this is mask >>>
            // 31, at index 1 mask >>> 30.
            int carried = mask >>> Native.getNativeSize(int.class) * 8 - 1 - index % (Native.getNativeSize(int.class) * 8);
            // The next mask is (mask << index | carried) times the complement of the unmasked
            // byte, so each mask depends on every earlier plain byte and the bytes must be handled
            // in ascending order.
            mask = (mask << index % (intSize * 8) | carried) * ~(original & 0xff);
        }
        long encoded = 0L;
        for (int index = 0; index < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class); index++) {
            // Masking with 0xff stops sign extension of bytes above 0x7f from overwriting the
            // higher bytes already placed.
            encoded |= (long) (data[index] & 0xff) << index * 8;
        }
        res.setLong(0L, encoded);
        return res;
    }

    /**
     * Reallocates intInput, stores the value at offset 100, then replaces intInputPointer with the
     * scrambled address of that value.
     */
    public final void allocateIntInput(int isInt) {
        if (intInput != null) {
            flowCounter = (flowParity + 41) % 128;
            try {
                intInput.dispose();
            } finally {
                intInput = null;
            }
        }
        intInput = new NativeBlock(Native.getNativeSize(int.class) + intInputExtra());
        intInput.setInt(intInputOffset(), isInt);
        if (intInputPointer != null) {
            int step = flowParity + 123;
            flowCounter = step % 128;
            int parity = step % 2;
            try {
                intInputPointer.dispose();
            } finally {
                intInputPointer = null;
            }
            if (parity == 0) {
                throw null;
            }
        }
        // The address passed already includes the offset, so the block encodes where the int
        // itself sits rather than where the block starts.
        intInputPointer = makeIntInputPointerBlock(Pointer.nativeValue(intInput) + intInputOffset());
    }

    /**
     * Output padding is 68 when flowCounter + 33 is odd and 113 when even; flowCounter 1 gives 34,
     * so 113.
     */
    private int outputAllocExtra() {
        int step = flowCounter + 33;
        int next = step % 128;
        flowParity = next;
        int extra = step % 2 != 0 ? 68 : 113;
        next += 27;
        flowCounter = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return extra;
    }

    /**
     * Output data offset is 33 when flowParity + 97 is even and 86 when odd; flowParity 1 gives
     * 98, so 33; flowCounter ends as flowParity + 5 modulo 128.
     */
    private int outputPointerOffset() {
        int base = flowParity;
        int step = base + 97;
        flowCounter = step % 128;
        int offset = step % 2 == 0 ? 33 : 86;
        base += 5;
        flowCounter = base % 128;
        return offset;
    }

    /**
     * Frees outputBuffer, outputPointer and outputPointerPointer in order, clearing each field in
     * a finally.
     */
    protected final void disposeOutput() {
        if (outputBuffer != null) {
            try {
                outputBuffer.dispose();
            } finally {
                outputBuffer = null;
            }
            flowCounter = (flowParity + 75) % 128;
        }
        if (outputPointer != null) {
            int step = flowParity + 23;
            flowCounter = step % 128;
            int parity = step % 2;
            try {
                outputPointer.dispose();
            } finally {
                outputPointer = null;
            }
            if (parity == 0) {
                throw null;
            }
        }
        if (outputPointerPointer != null) {
            int step = flowParity + 103;
            flowCounter = step % 128;
            int parity = step % 2;
            try {
                outputPointerPointer.dispose();
            } finally {
                outputPointerPointer = null;
            }
            if (parity == 0) {
                throw null;
            }
        }
    }

    // stores the address masked with a fixed key
    private NativeBlock makeOutputPointerBlock(long pointer) {
        // Same masking as makeInputPointerBlock, with a different constant.
        NativeBlock res = new NativeBlock(Native.getNativeSize(long.class));
        res.setLong(0L, pointer ^ 0x281ed367L);
        int step = flowParity + 17;
        flowCounter = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return res;
    }

    /**
     * Records byteCount first so readOutput copies exactly that many bytes, then rebuilds data,
     * holder and masked holder in the same order as allocateInput.
     */
    public final void allocateOutput(int byteCount) {
        outputByteCount = byteCount;
        if (outputBuffer != null)
            try {
                outputBuffer.dispose();
            } finally {
                outputBuffer = null;
            }
        // For 16 bytes this allocates 16 + 68 = 84 or 16 + 113 = 129 bytes, depending on the
        // counters.
        outputBuffer = new NativeBlock(Native.getNativeSize(byte.class) * byteCount + outputAllocExtra());
        if (outputPointer != null) {
            int step = flowCounter + 77;
            flowParity = step % 128;
            int parity = step % 2;
            try {
                outputPointer.dispose();
            } finally {
                outputPointer = null;
            }
            if (parity != 0) {
                throw new ArithmeticException();
            }
        }
        outputPointer = new NativeBlock(Native.getNativeSize(long.class));
        // The holder points at the output data start, so data placed at that offset is what the
        // pointer reaches first.
        outputPointer.setPointer(0L, new Pointer(Pointer.nativeValue(outputBuffer) + outputPointerOffset()));
        if (outputPointerPointer != null) {
            int step = flowCounter + 85;
            flowParity = step % 128;
            int parity = step % 2;
            try {
                outputPointerPointer.dispose();
            } finally {
                outputPointerPointer = null;
            }
            if (parity != 0) {
                throw new ArithmeticException();
            }
        }
        outputPointerPointer = makeOutputPointerBlock(Pointer.nativeValue(outputPointer));
    }

    /**
     * Copies outputByteCount bytes from outputBuffer, starting at a fresh outputPointerOffset(),
     * into a new array; allocateOutput or writeOutput must have run first, or an IOException
     * results.
     */
    public final byte[] readOutput() throws IOException {
        int step = flowCounter + 125;
        flowParity = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        if (outputBuffer == null)
            throw new IOException(decryptString("",
                    TextUtils.getOffsetAfter("", 0) + 39).intern());
        byte[] data = new byte[outputByteCount];
        outputBuffer.read(outputPointerOffset(), data, 0, outputByteCount);
        int next = flowParity + 9;
        flowCounter = next % 128;
        if (next % 2 == 0) {
            throw new ArithmeticException();
        }
        return data;
    }

    /**
     * Reallocates the output group to data.length bytes and writes data at a fresh
     * outputPointerOffset(), so readOutput later returns the same number of bytes.
     */
    public final void writeOutput(byte[] data) throws IOException {
        int step = flowParity + 65;
        flowCounter = step % 128;
        if (step % 2 == 0) {
            allocateOutput(data.length);
            Pointer pointer = outputBuffer;
            outputPointerOffset();
            pointer.write(0L, data, 1, data.length);
            return;
        }
        allocateOutput(data.length);
        outputBuffer.write(outputPointerOffset(), data, 0, data.length);
    }

    /**
     * Int-array padding is 13 when flowParity + 65 is even and 111 when odd; flowParity 0 gives
     * 65, so 111.
     */
    private int intBufferAllocExtra() {
        int step = flowParity + 65;
        int next = step % 128;
        flowCounter = next;
        int extra = step % 2 == 0 ? 13 : 111;
        next++;
        flowParity = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return extra;
    }

    /**
     * Int-array offset is 127 when flowCounter + 15 is odd and 70 when even; flowCounter 0 gives
     * 15, so 127.
     */
    private int intBufferOffset() {
        int step = flowCounter + 15;
        flowParity = step % 128;
        if (step % 2 != 0) {
            return 127;
        }
        return 70;
    }

    /**
     * Frees the int array, its holder and the masked holder, clearing each field in a finally.
     */
    protected final void disposeIntBuffer() {
        if (intBuffer != null) {
            int step = flowParity + 31;
            flowCounter = step % 128;
            int parity = step % 2;
            try {
                intBuffer.dispose();
            } finally {
                intBuffer = null;
            }
            if (parity == 0) {
                throw null;
            }
        }
        if (intBufferPointer != null) {
            int step = flowParity + 3;
            flowCounter = step % 128;
            int parity = step % 2;
            try {
                intBufferPointer.dispose();
            } finally {
                intBufferPointer = null;
            }
            if (parity == 0) {
                throw null;
            }
        }
        if (intBufferPointerPointer != null)
            try {
                intBufferPointerPointer.dispose();
            } finally {
                intBufferPointerPointer = null;
            }
    }

    // stores the address masked with a fixed key
    private NativeBlock makeIntBufferPointerBlock(long pointer) {
        // Same masking scheme as the input and output holders, with its own constant.
        NativeBlock res = new NativeBlock(Native.getNativeSize(long.class));
        res.setLong(0L, pointer ^ 0x2d310caL);
        int step = flowParity + 15;
        flowCounter = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return res;
    }

    /**
     * Stores elementCount for readIntBuffer, then rebuilds the int-array group: data block, holder
     * at data plus offset, and the masked holder address.
     */
    public final void allocateIntBuffer(int elementCount) {
        int step = (flowParity + 25) % 128;
        flowCounter = step;
        intBufferCount = elementCount;
        if (intBuffer != null) {
            step += 111;
            flowParity = step % 128;
            int parity = step % 2;
            try {
                intBuffer.dispose();
            } finally {
                intBuffer = null;
            }
            if (parity != 0) {
                throw null;
            }
        }
        // For 5 ints this allocates 4 * 5 + 13 = 33 or 4 * 5 + 111 = 131 bytes.
        intBuffer = new NativeBlock(Native.getNativeSize(int.class) * elementCount + intBufferAllocExtra());
        if (intBufferPointer != null) {
            int next = flowCounter + 47;
            flowParity = next % 128;
            int parity = next % 2;
            try {
                intBufferPointer.dispose();
            } finally {
                intBufferPointer = null;
            }
            if (parity != 0) {
                throw new ArithmeticException();
            }
        }
        intBufferPointer = new NativeBlock(Native.getNativeSize(long.class));
        intBufferPointer.setPointer(0L, new Pointer(Pointer.nativeValue(intBuffer) + intBufferOffset()));
        if (intBufferPointerPointer != null)
            try {
                intBufferPointerPointer.dispose();
            } finally {
                intBufferPointerPointer = null;
            }
        intBufferPointerPointer = makeIntBufferPointerBlock(Pointer.nativeValue(intBufferPointer));
    }

    /**
     * Reads intBufferCount ints from intBuffer into a new array; an IOException results if no int
     * array was allocated.
     */
    public final int[] readIntBuffer() throws IOException {
        flowParity = (flowCounter + 73) % 128;
        if (intBuffer == null)
            throw new IOException(decryptString("",
                    44 - KeyEvent.normalizeMetaState(0)).intern());
        int[] data = new int[intBufferCount];
        // Reads at the offset from a fresh intBufferOffset() call, 127 or 70.
        intBuffer.read(intBufferOffset(), data, 0, intBufferCount);
        int step = flowCounter + 43;
        flowParity = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return data;
    }

    /**
     * Reallocates the int array to data.length elements and writes data at a fresh
     * intBufferOffset().
     */
    public final void writeIntBuffer(int[] data) throws IOException {
        flowParity = (flowCounter + 103) % 128;
        allocateIntBuffer(data.length);
        intBuffer.write(intBufferOffset(), data, 0, data.length);
        int step = flowCounter + 77;
        flowParity = step % 128;
        if (step % 2 != 0) {
            throw new ArithmeticException();
        }
    }

    /**
     * Side-int padding is 6285 when flowCounter + 7 is odd and 149 when even; flowCounter 1 gives
     * 8, so 149.
     */
    private int sideIntsExtra() {
        int step = flowCounter + 7;
        int next = step % 128;
        flowParity = next;
        int extra = step % 2 != 0 ? 6285 : 149;
        next += 53;
        flowCounter = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return extra;
    }

    /**
     * Side-int offset is 93 when flowParity + 27 is even and 96 when odd; both fit inside the
     * smaller 4 + 149 byte block.
     */
    private int sideIntsOffset() {
        int step = flowParity + 27;
        flowCounter = step % 128;
        if (step % 2 == 0) {
            return 93;
        }
        return 96;
    }

    /**
     * Frees sideInts and its scrambled pointer, clearing each field in a finally.
     */
    protected final void disposeSideInts() {
        flowCounter = (flowParity + 95) % 128;
        if (sideInts != null)
            try {
                sideInts.dispose();
            } finally {
                sideInts = null;
            }
        if (sideIntsPointer != null) {
            int step = flowCounter + 35;
            flowParity = step % 128;
            int parity = step % 2;
            try {
                sideIntsPointer.dispose();
            } finally {
                sideIntsPointer = null;
            }
            if (parity != 0) {
                throw new ArithmeticException();
            }
        }
    }

    // scrambles the address bytes with a rolling mask
    private NativeBlock makeSideBlock(long pointer) {
        // Uses the same byte split and rolling-mask scheme as makeIntInputPointerBlock, starting
        // from a different mask.
        NativeBlock res = new NativeBlock(Native.getNativeSize(long.class));
        byte[] data = new byte[Native.getNativeSize(long.class) / Native.getNativeSize(byte.class)];
        int position = 0;
        int index = 0;
        // Extracts the 8 address bytes, lowest first, with the same shift-and-mask step as the
        // other scramblers.
        while (index < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class)) {
            int shift = index * 8;
            data[index] = (byte) ((255L << shift & pointer) >> shift);
            index++;
            flowCounter = (flowParity + 95) % 128;
        }
        int mask = 1433686164;
        for (int current = 0; current < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class); current++) {
            flowCounter = (flowParity + 27) % 128;
            byte original = data[current];
            data[current] = (byte) ((byte) (mask & 0xff) ^ original);
            int intSize = Native.getNativeSize(int.class);
            int carried = mask >>> Native.getNativeSize(int.class) * 8 - 1 - current % (Native.getNativeSize(int.class) * 8);
            mask = (mask << current % (intSize * 8) | carried) * ~(original & 0xff);
        }
        long encoded = 0L;
        while (position < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class)) {
            int step = flowParity + 91;
            flowCounter = step % 128;
            if (step % 2 == 0) {
                encoded ^= (long) (data[position] ^ 0x593f) >>> position * 83;
                position += 118;
                continue;
            }
            // Places byte position back at bits position * 8, masking with 0xff so negative bytes
            // do not sign-extend into the higher bits.
            encoded |= (long) (data[position] & 0xff) << position * 8;
            position++;
        }
        res.setLong(0L, encoded);
        return res;
    }

    /**
     * Rebuilds the side-int block, writes n at sideIntsOffset(), then encodes the address of the
     * int using a second sideIntsOffset() call.
     */
    public final void allocateSideInts(int n) {
        int step = flowParity + 19;
        int next = step % 128;
        flowCounter = next;
        if (step % 2 == 0) {
            throw null;
        }
        if (sideInts != null) {
            next += 55;
            flowParity = next % 128;
            int parity = next % 2;
            try {
                sideInts.dispose();
            } finally {
                sideInts = null;
            }
            if (parity != 0) {
                throw new ArithmeticException();
            }
        }
        sideInts = new NativeBlock(Native.getNativeSize(int.class) + sideIntsExtra());
        sideInts.setInt(sideIntsOffset(), n);
        if (sideIntsPointer != null) {
            try {
                sideIntsPointer.dispose();
            } finally {
                sideIntsPointer = null;
            }
            flowCounter = (flowParity + 103) % 128;
        }
        sideIntsPointer = makeSideBlock(Pointer.nativeValue(sideInts) + sideIntsOffset());
    }

    /**
     * Result padding is 139 bytes, enough for a 4-byte int at either result offset (7 or 90).
     */
    private int resultAllocExtra() {
        flowParity = (flowCounter + 71) % 128;
        int step = flowParity + 77;
        flowCounter = step % 128;
        if (step % 2 == 0) {
            throw new ArithmeticException();
        }
        return 139;
    }

    /**
     * Result offset is 7 when flowParity + 113 is even and 90 when odd; flowParity 1 gives 114, so
     * 7.
     */
    private int resultOffset() {
        int step = flowParity + 113;
        flowCounter = step % 128;
        if (step % 2 == 0) {
            return 7;
        }
        return 90;
    }

    /**
     * Frees the result data, holder and scrambled holder, clearing each field in a finally.
     */
    protected final void disposeResult() {
        flowCounter = (flowParity + 123) % 128;
        if (resultBuffer != null)
            try {
                resultBuffer.dispose();
            } finally {
                resultBuffer = null;
            }
        if (resultPointer != null)
            try {
                resultPointer.dispose();
            } finally {
                resultPointer = null;
            }
        if (resultPointerPointer != null) {
            try {
                resultPointerPointer.dispose();
            } finally {
                resultPointerPointer = null;
            }
            flowCounter = (flowParity + 103) % 128;
        }
    }

    // scrambles the address bytes with a rolling mask
    private NativeBlock makeResultPointerBlock(long pointer) {
        // Scrambles the address of the resultPointer holder, not of the data, using the
        // byte-and-rolling-mask scheme with its own start mask.
        NativeBlock res = new NativeBlock(Native.getNativeSize(long.class));
        byte[] data = new byte[Native.getNativeSize(long.class) / Native.getNativeSize(byte.class)];
        for (int index = 0; index < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class); index++) {
            flowParity = (flowCounter + 99) % 128;
            int shift = index * 8;
            data[index] = (byte) ((255L << shift & pointer) >> shift);
        }
        flowCounter = (flowParity + 115) % 128;
        int mask = 1297616884;
        for (int index = 0; index < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class); index++) {
            flowCounter = (flowParity + 27) % 128;
            byte original = data[index];
            data[index] = (byte) ((byte) (mask & 0xff) ^ original);
            int intSize = Native.getNativeSize(int.class);
            int carried = mask >>> Native.getNativeSize(int.class) * 8 - 1 - index % (Native.getNativeSize(int.class) * 8);
            mask = (mask << index % (intSize * 8) | carried) * ~(original & 0xff);
        }
        long encoded = 0L;
        for (int index = 0; index < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class); index++) {
            flowParity = (flowCounter + 25) % 128;
            encoded |= (long) (data[index] & 0xff) << index * 8;
        }
        res.setLong(0L, encoded);
        return res;
    }

    /**
     * Builds a fresh result group on every call, passes six blocks to the native entry, and
     * returns the int read back from resultBuffer.
     */
    public final int runNativeCall() throws IOException {
        int base = flowCounter;
        int step = base + 3;
        flowParity = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        if (inputPointerPointer != null) {
            base += 23;
            int next = base % 128;
            flowParity = next;
            if (base % 2 != 0) {
                throw null;
            }
            // All five argument groups must be allocated; if any holder is null, control falls
            // through to the IOException below.
            if (intInputPointer != null && outputPointerPointer != null
                    && intBufferPointerPointer != null && sideIntsPointer != null) {
                if (resultBuffer != null) {
                    next += 9;
                    flowCounter = next % 128;
                    try {
                        resultBuffer.dispose();
                    } finally {
                        resultBuffer = null;
                    }
                }
                // 4 + 139 = 143 bytes, so an int at offset 7 or 90 stays inside the block.
                resultBuffer = new NativeBlock(Native.getNativeSize(int.class) + resultAllocExtra());
                if (resultPointer != null)
                    try {
                        resultPointer.dispose();
                    } finally {
                        resultPointer = null;
                    }
                resultPointer = new NativeBlock(Native.getNativeSize(long.class));
                resultPointer.setPointer(0L, new Pointer(Pointer.nativeValue(resultBuffer) + resultOffset()));
                if (resultPointerPointer != null) {
                    try {
                        resultPointerPointer.dispose();
                    } finally {
                        resultPointerPointer = null;
                    }
                    flowCounter = (flowParity + 33) % 128;
                }
                // Built after resultPointer exists, because it encodes resultPointer's own
                // address.
                resultPointerPointer = makeResultPointerBlock(Pointer.nativeValue(resultPointer));
                // Passes the result holder first, then the input, int, output, int-array and
                // side-int blocks in that fixed order.
                NativeHandle.instance._GAsBZSW9wcqpxeenbXvtsW(resultPointerPointer,
                        inputPointerPointer,
                        intInputPointer,
                        outputPointerPointer,
                        intBufferPointerPointer,
                        sideIntsPointer);
                // Reads the int at the offset from a fresh resultOffset() call, 7 or 90.
                return resultBuffer.getInt(resultOffset());
            }
        }
        // Reached when the input holder or any other required block is missing; the message comes
        // from decryptString.
        throw new IOException(decryptString("",
                (ViewConfiguration.getKeyRepeatDelay() >> 16) + 50).intern());
    }

    /**
     * Each dispose method skips null fields, so this works on a partly allocated instance and can
     * be called more than once, as finalize does.
     */
    public final void disposeAll() {
        flowCounter = (flowParity + 63) % 128;
        disposeInput();
        disposeIntInput();
        disposeOutput();
        disposeIntBuffer();
        disposeSideInts();
        disposeResult();
        int step = flowCounter + 37;
        flowParity = step % 128;
        if (step % 2 != 0) {
            throw new ArithmeticException();
        }
    }

    // decodes an obfuscated message with a 16-round TEA-style cipher
    private static String decryptString(String string, int length) {
        // Each step reads a pair of chars, so the input must have an even length.
        char[] data = string != null ? string.toCharArray() : null;
        String decrypted;
        // CipherState.index is a static position shared by all callers; holding the shared lock
        // keeps concurrent decodes from moving each other's index.
        synchronized (util.core.text.cipher.CipherState.lock) {
            char[] result = new char[data.length];
            util.core.text.cipher.CipherState.index = 0;
            char[] tmp = new char[2];
            while (util.core.text.cipher.CipherState.index < data.length) {
                tmp[0] = data[util.core.text.cipher.CipherState.index];
                tmp[1] = data[util.core.text.cipher.CipherState.index + 1];
                // K starts at 58224 and drops by 40503 in each of the 16 rounds; only its sum with
                // a char matters, because assigning to a char keeps the low 16 bits.
                int K = 58224;
                for (int i = 0; i < 16; i++) {
                    // Each round first lowers the second char by a mix of the first char with keyB
                    // and keyA, then lowers the first char by a mix of the second with keyC and
                    // keyD, wrapping modulo 65536.
                    tmp[1] -= (tmp[0] + K) ^ ((tmp[0] << 4) + keyB) ^ ((tmp[0] >>> 5) + keyA);
                    tmp[0] -= (tmp[1] + K) ^ ((tmp[1] << 4) + keyC) ^ ((tmp[1] >>> 5) + keyD);
                    K -= 40503;
                }
                result[util.core.text.cipher.CipherState.index] = tmp[0];
                result[util.core.text.cipher.CipherState.index + 1] = tmp[1];
                util.core.text.cipher.CipherState.index += 2;
            }
            // Keeps only the first length decoded chars, so length must not exceed the decoded
            // size.
            decrypted = new String(result, 0, length);
        }
        return decrypted;
    }
}
