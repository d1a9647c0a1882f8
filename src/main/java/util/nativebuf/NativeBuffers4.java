/*
 * Lays out values in native memory through JNA and passes them, as encoded addresses, to a single
 * native library call that writes back an int. Callers fill five input groups (an int set by
 * allocateCountBlock, a byte buffer, an int header, a second byte buffer and an int array), then
 * call invokeNative, which refuses to run until all five encoded addresses exist. Each group owns
 * up to three NativeBlock objects: the value block, an 8-byte block holding a pointer into it at
 * an offset, and an 8-byte block holding that address after an encoder rewrites it. Every
 * allocation first disposes the block it replaces, and releaseAll or finalize disposes them all.
 * The static counters flowState and flowToggle are read and rewritten by nearly every method and
 * decide the offsets some helpers return, so calls between a write and its matching read can
 * change them.
 */
package util.nativebuf;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.sun.jna.Memory;
import com.sun.jna.Native;
import com.sun.jna.Pointer;

import java.io.IOException;

import util.secure.strings.cipher.CipherState;

/**
 * Holds the native blocks of one call; an instance is filled by the allocate or write methods,
 * consumed by invokeNative and freed by releaseAll.
 */
@SuppressWarnings("all")
public final class NativeBuffers4 {
    
    /**
     * Int written by allocateCountBlock, stored at offsetB() inside a block of 4 bytes plus
     * offsetA() padding.
     */
    private NativeBlock sizeBlock = null;
    /**
     * Encoded address of the int inside sizeBlock; this is the value handed to the native call,
     * not the block itself.
     */
    private NativeBlock sizeData = null;
    
    /**
     * Byte count of the last allocateDataBytes call, kept beside the block that holds those bytes.
     */
    private int dataLength = 0;
    private NativeBlock dataBlock = null;
    /**
     * 8-byte block that stores a raw pointer to offsetD() bytes into dataBlock, adding one level
     * of indirection.
     */
    private NativeBlock dataRef = null;
    /**
     * Encoded address of dataRef, produced by encodeLongXorA, and passed to the native call.
     */
    private NativeBlock dataBytes = null;
    
    private NativeBlock intHeaderBlock = null;
    private NativeBlock intHeaderData = null;
    
    /**
     * Length remembered by allocateReadBytes so getReadData knows how many bytes to copy back out.
     */
    private int readLength = 0;
    private NativeBlock readBlock = null;
    private NativeBlock readRef = null;
    private NativeBlock readBytes = null;
    
    /**
     * Number of ints in intArrayBlock, set by allocateIntArray and used by getIntArray to size its
     * result.
     */
    private int intCount = 0;
    private NativeBlock intArrayBlock = null;
    private NativeBlock intArrayRef = null;
    private NativeBlock intArrayData = null;
    
    /**
     * Result group is built only inside invokeNative; the native code is expected to write its int
     * into this block at offsetL().
     */
    private NativeBlock resultBlock = null;
    private NativeBlock resultRef = null;
    private NativeBlock resultData = null;
    @Override
    protected final void finalize() {
        // Runs when the object is collected, so blocks a caller never released are still disposed
        // through releaseAll.
        flowToggle = (flowState + 77) % 128;
        releaseAll();
        int i = flowState + 41;
        flowToggle = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }
    // Opaque branch state shared by all members
    private static int flowState = 0, flowToggle = 1;
    // Key words of the string cipher
    private static char cipherKey0 = '\u1cb2', cipherKey1 = '\u2021', cipherKey2 = '\u8fb9', cipherKey3 = '\ud879';
    /**
     * Splits value into bytes, low byte first, XORs each with the low byte of a running hash, and
     * packs them back into one long stored in a new 8-byte block.
     */
    private NativeBlock encodeLongA(long value) {
        // Block size comes from JNA's native size of long, so the loops below run once per byte of
        // that size, usually 8.
        NativeBlock block = new NativeBlock(Native.getNativeSize(long.class));
        byte[] data = new byte[Native.getNativeSize(long.class) / Native.getNativeSize(byte.class)];
        for (int i = 0; i < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class); i++) {
        int offset = i * 8;
        flowToggle = (flowState + 37) % 128;
            // Masks out byte i and shifts it down; with value 0x1234 the first two bytes become
            // 0x34 and 0x12.
            data[i] = (byte)(((value & (0xFFL << offset)) >> offset));
        }
        // Seed of the hash; its low byte 0x2F is the key for byte 0, so an input byte 0x10 becomes
        // 0x3F.
        int hash = 1032189231;
        for (int i = 0; i < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class); i++) {
            byte val = data[i];
            data[i] = (byte)((byte)(hash & 0xFF) ^ val);
            // Hash for the next byte mixes a left shift by i with a right shift by 31 minus i,
            // then multiplies by the complement of the original byte, so each key byte depends on
            // every earlier input byte.
            hash = ((hash >>> (Native.getNativeSize(int.class) * 8 - 1) - i % (Native.getNativeSize(int.class) * 8)) | (hash << (i % (Native.getNativeSize(int.class) * 8)))) * ~(val&0xFF);
        }
        long result = 0;
        for (int i = 0; i < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class); i++) {
        flowToggle = (flowState + 43) % 128;
            // Reassembles in the same little-endian order, masking with 0xFF so a negative byte
            // does not smear ones into higher bits.
            result |= (data[i] & 0xFFL) << (i * 8);
        }
        block.setLong(0, result);
        return block;
    }
    /**
     * Replaces the count group: disposes the old int block, writes durationMs into a fresh one,
     * then stores the encoded address of that int.
     */
    public final void allocateCountBlock(int durationMs) {
        int i1 = flowState + 99;
        flowToggle = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
        if (sizeBlock != null) {
            try {
                sizeBlock.dispose();
            }
            finally {
                sizeBlock = null;
            }
        }
        // Padding of offsetA() bytes is added to the 4 bytes of the int so the int can sit at
        // offsetB(), which returns 80.
        sizeBlock = new NativeBlock(Native.getNativeSize(int.class) + offsetA());
        sizeBlock.setInt(offsetB(), durationMs);

        if (sizeData != null) {
    flowToggle = (flowState + 113) % 128;
            try {
                sizeData.dispose();
            }
            finally {
                sizeData = null;
            }
    flowState = (flowToggle + 63) % 128;
        }
        // Encodes the address of the int itself, not of the block start, so the native side sees
        // the pointer with the offset already applied.
        sizeData = encodeLongA(Pointer.nativeValue(sizeBlock) + offsetB());
        int i2 = flowState + 89;
        flowToggle = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
    }

    /**
     * Returns the padding for the count block, 80 or 107 depending on the parity of flowState plus
     * 57.
     */
    private int offsetA() {
        int i = flowState + 57;
        flowToggle = i % 128;
        return i % 2 == 0 ? 80 : 107;
    }
    /**
     * Always returns 80; the two counter writes only advance flowState.
     */
    private int offsetB() {
        int i = flowToggle;
        flowState = (i + 1) % 128;
        flowState = (i + 99) % 128;
        return 80;
    }
    /**
     * Disposes both count blocks and clears the fields in finally, so a field is nulled even if
     * dispose throws.
     */
    protected final void releaseSizeBlocks() {
        int i = (flowToggle + 1) % 128;
        flowState = i;
        if (sizeBlock != null) {
            i += 119;
            flowToggle = i % 128;
            int parity = i % 2;
            try {
                sizeBlock.dispose();
            }
            finally {
                sizeBlock = null;
            }
            if (parity == 0) {
                throw null;
            }
        }
        if (sizeData != null) {
            int i1 = flowToggle + 23;
            flowState = i1 % 128;
            try {
                sizeData.dispose();
            }
            finally {
                sizeData = null;
            }
            if (i1 % 2 != 0) {
                throw null;
            }
            flowState = (flowToggle + 125) % 128;
        }
    }

    /**
     * Same byte-wise encoding as encodeLongA but with its own hash seed, used for the int header
     * address.
     */
    private NativeBlock encodeLongB(long value) {
        NativeBlock block = new NativeBlock(Native.getNativeSize(long.class));
        byte[] data = new byte[Native.getNativeSize(long.class) / Native.getNativeSize(byte.class)];
        for (int i = 0; i < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class); i++) {
        int offset = i * 8;
            data[i] = (byte)(((value & (0xFFL << offset)) >> offset));
        }
        flowState = (flowToggle + 57) % 128;
        int hash = 1874714628;
        for (int i = 0; i < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class); i++) {
    flowState = (flowToggle + 71) % 128;
            byte val = data[i];
            data[i] = (byte)((byte)(hash & 0xFF) ^ val);
            hash = ((hash >>> (Native.getNativeSize(int.class) * 8 - 1) - i % (Native.getNativeSize(int.class) * 8)) | (hash << (i % (Native.getNativeSize(int.class) * 8)))) * ~(val&0xFF);
        }
        long result = 0;
        for (int i = 0; i < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class); i++) {
            result |= (data[i] & 0xFFL) << (i * 8);
        }
        block.setLong(0, result);
        return block;
    }
    /**
     * Replaces the header group: the int goes into a block padded by offsetE() and its encoded
     * address is kept in intHeaderData.
     */
    public final void allocateIntHeader(int headerValue) {
        if (intHeaderBlock != null) {
    flowToggle = (flowState + 55) % 128;
            try {
                intHeaderBlock.dispose();
            }
            finally {
                intHeaderBlock = null;
            }
        }
        // offsetE() returns 117 when it returns, so the block is 4 plus 117 bytes and the int at
        // offsetF(), 92, lies inside it.
        intHeaderBlock = new NativeBlock(Native.getNativeSize(int.class) + offsetE());
        intHeaderBlock.setInt(offsetF(), headerValue);

        if (intHeaderData != null) {
            int i1 = flowState + 57;
            flowToggle = i1 % 128;
            try {
                intHeaderData.dispose();
            }
            finally {
                intHeaderData = null;
            }
            if (i1 % 2 == 0) {
                throw null;
            }
        }
        // offsetF() is called a second time here; it must return the same 92 used for setInt above
        // so the encoded address matches the stored int.
        intHeaderData = encodeLongB(Pointer.nativeValue(intHeaderBlock) + offsetF());
    }

    /**
     * Returns 117 as the header padding after advancing flowToggle.
     */
    private int offsetE() {
        int i = flowState;
        flowToggle = (i + 69) % 128;
        int i1 = i + 41;
        flowToggle = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
        return 117;
    }
    /**
     * Returns 92, the position of the header int, after rewriting both counters.
     */
    private int offsetF() {
        int i = (flowState = (flowToggle + 33) % 128) + 29;
        flowToggle = i % 128;
        if (i % 2 == 0) {
            throw new ArithmeticException();
        }
        return 92;
    }
    /**
     * Disposes the header int block and its encoded address, clearing each field in finally.
     */
    protected final void releaseIntBlocks() {
        int i = flowState + 71;
        flowToggle = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        if (intHeaderBlock != null) {
            try {
                intHeaderBlock.dispose();
            }
            finally {
                intHeaderBlock = null;
            }
            flowState = (flowToggle + 33) % 128;
        }
        if (intHeaderData != null) {
            flowState = (flowToggle + 125) % 128;
            try {
                intHeaderData.dispose();
            }
            finally {
                intHeaderData = null;
            }
        }
    }

    /**
     * Byte-wise encoder with a third hash seed, used for the address of readRef.
     */
    private NativeBlock encodeLongC(long value) {
        NativeBlock block = new NativeBlock(Native.getNativeSize(long.class));
        byte[] data = new byte[Native.getNativeSize(long.class) / Native.getNativeSize(byte.class)];
        flowState = (flowToggle + 109) % 128;
        for (int i = 0; i < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class); i++) {
            flowState = (flowToggle + 23) % 128;
            int offset = i * 8;
            data[i] = (byte)(((value & (0xFFL << offset)) >> offset));
        }
        int hash = 700830744;
        for (int i = 0; i < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class); i++) {
            flowToggle = (flowState + 109) % 128;
            byte val = data[i];
            data[i] = (byte)((byte)(hash & 0xFF) ^ val);
            hash = ((hash >>> (Native.getNativeSize(int.class) * 8 - 1) - i % (Native.getNativeSize(int.class) * 8)) | (hash << (i % (Native.getNativeSize(int.class) * 8)))) * ~(val&0xFF);
        }
        long result = 0;
        int i = 0;
        // A while loop replaces the packing for-loop; on the odd-counter path it ORs byte i into
        // bits i*8 and steps by one, as the other encoders do.
        while (i < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class)) {
            int step = flowState + 21;
            flowToggle = step % 128;
            if (step % 2 == 0) {
                result -= (data[i] & 0x0A39L) >> (i - 50);
                i += 63;
                continue;
            }
            result |= (data[i] & 0xFFL) << (i * 8);
            i++;
        }
        block.setLong(0, result);
        return block;
    }
    /**
     * Rebuilds the read-buffer group for length bytes: a data block, an 8-byte pointer into it,
     * and the encoded address of that pointer.
     */
    public final void allocateReadBytes(int length) {
        int i1 = flowState + 103;
        flowToggle = i1 % 128;
        if (i1 % 2 == 0) {
            readLength = length;
            throw new ArithmeticException();
        }
        // Stored before any allocation so getReadData copies exactly this many bytes, even for
        // length 0, which gives an empty array.
        readLength = length;
        if (readBlock != null) {
            try {
                readBlock.dispose();
            }
            finally {
                readBlock = null;
            }
        }

        // Size is length plus offsetG() (121) so data starting at offsetH(), 68 or 82, still ends
        // inside the block.
        readBlock = new NativeBlock(Native.getNativeSize(byte.class) * length + offsetG());

        if (readRef != null) {
            try {
                readRef.dispose();
            }
            finally {
                readRef = null;
            }
        }
        readRef = new NativeBlock(Native.getNativeSize(long.class));
        // The pointer stored in readRef already includes offsetH(), so the native side receives
        // the start of the data, not the block start.
        readRef.setPointer(0, new Pointer(Pointer.nativeValue(readBlock) + offsetH()));
        if (readBytes != null) {
            try {
                readBytes.dispose();
            }
            finally {
                readBytes = null;
            }
        }
        // Only readRef's own address is encoded; the data buffer is reached through the pointer
        // inside it.
        readBytes = encodeLongC(Pointer.nativeValue(readRef));
        int i2 = flowState + 1;
        flowToggle = i2 % 128;
        if (i2 % 2 == 0) {
            throw new ArithmeticException();
        }
    }

    /**
     * Copies readLength bytes starting at offsetH() out of the read block into a new Java array.
     */
    public final byte[] getReadData() throws IOException {
        flowToggle = (flowState + 123) % 128;
        // No block means allocateReadBytes or writeReadData was never called, or the group was
        // released, so an IOException is raised instead of reading.
        if (readBlock == null) {
            // Color.green(0) is 0, so the decoded message length passed is 39.
            throw new IOException(decryptString("", Color.green(0) + 39).intern());
        }
        byte[] data = new byte[readLength];
        readBlock.read(offsetH(), data, 0, readLength);
        int i = flowState + 47;
        flowToggle = i % 128;
        if (i % 2 == 0) {
            throw new ArithmeticException();
        }
        return data;
    }

    /**
     * Reallocates the read group to the array's length and copies the caller's bytes into it.
     */
    public final void writeReadData(byte[] dataArray) throws IOException {
        int i = flowState + 49;
        flowToggle = i % 128;
        if (i % 2 == 0) {
            allocateReadBytes(dataArray.length);
            offsetH();
            readBlock.write(0, dataArray, 1, dataArray.length);
        } else {
            allocateReadBytes(dataArray.length);
            // The write offset comes from offsetH(), whose result depends on counter parity, so it
            // is the same value the pointer in readRef must carry for the native side to see these
            // bytes.
            readBlock.write(offsetH(), dataArray, 0, dataArray.length);
        }
        flowToggle = (flowState + 57) % 128;
    }

    /**
     * Returns 121, the padding added after the read buffer.
     */
    private int offsetG() {
        int i = flowState;
        flowToggle = (i + 89) % 128;
        flowToggle = (i + 105) % 128;
        return 121;
    }
    /**
     * Returns 82 or 68 depending on the parity of flowToggle plus 79, so repeated calls can yield
     * different offsets as the counters move.
     */
    private int offsetH() {
        int i = flowToggle;
        int i1 = i + 79;
        flowState = i1 % 128;
        int offset = i1 % 2 != 0 ? 82 : 68;
        i += 121;
        flowState = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return offset;
    }
    /**
     * Disposes the read data block, its pointer block and the encoded address, in allocation
     * order.
     */
    protected final void releaseReadBlocks() {
    flowToggle = (flowState + 13) % 128;
        if (readBlock != null) {
            try {
                readBlock.dispose();
            }
            finally {
                readBlock = null;
            }
            flowToggle = (flowState + 91) % 128;
        }
        if (readRef != null) {
            try {
                readRef.dispose();
            }
            finally {
                readRef = null;
            }
        }
        if (readBytes != null) {
            int i = flowToggle + 53;
            flowState = i % 128;
            try {
                readBytes.dispose();
            }
            finally {
                readBytes = null;
            }
            if (i % 2 != 0) {
                throw new ArithmeticException();
            }
        }
    }

    /**
     * Encodes an address by XOR with a constant, which flips only bits in the low 32; for example
     * 0x1000 becomes 0x25B30244.
     */
    private NativeBlock encodeLongXorB(long value) {
        NativeBlock block = new NativeBlock(Native.getNativeSize(long.class));
        block.setLong(0, value ^ 0x25B31244L);
        int i = flowToggle + 35;
        flowState = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return block;
    }
    /**
     * Rebuilds the int-array group for count ints with the same three-block layout as the read
     * group.
     */
    public final void allocateIntArray(int count) {
        flowState = (flowToggle + 17) % 128;
        intCount = count;
        if (intArrayBlock != null) {
            try {
                intArrayBlock.dispose();
            }
            finally {
                intArrayBlock = null;
            }
        }

        // Four bytes per int plus offsetI() padding (119), leaving room for data placed at
        // offsetJ(), 57 or 98.
        intArrayBlock = new NativeBlock(Native.getNativeSize(int.class) * count + offsetI());

        if (intArrayRef != null) {
            try {
                intArrayRef.dispose();
            }
            finally {
                intArrayRef = null;
            }
            flowState = (flowToggle + 73) % 128;
        }
        intArrayRef = new NativeBlock(Native.getNativeSize(long.class));
        // The pointer targets offsetJ() bytes into the array block, so the native side sees the
        // first int directly.
        intArrayRef.setPointer(0, new Pointer(Pointer.nativeValue(intArrayBlock) + offsetJ()));
        if (intArrayData != null) {
            int i1 = flowToggle + 103;
            flowState = i1 % 128;
            try {
                intArrayData.dispose();
            }
            finally {
                intArrayData = null;
            }
            if (i1 % 2 != 0) {
                throw null;
            }
        }
        // Encoded with a plain XOR rather than the byte-wise hash used for readRef.
        intArrayData = encodeLongXorB(Pointer.nativeValue(intArrayRef));
    }

    /**
     * Returns intCount ints read from the array block at offsetJ(), or throws IOException when no
     * block exists.
     */
    public final int[] getIntArray() throws IOException {
        int i = flowToggle + 53;
        flowState = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        if (intArrayBlock == null) {
            // View.combineMeasuredStates(0, 0) is 0, so the decoded message length passed is 44.
            throw new IOException(decryptString("", 44 - View.combineMeasuredStates(0, 0)).intern());
        }
        int[] values = new int[intCount];
        intArrayBlock.read(offsetJ(), values, 0, intCount);
        flowToggle = (flowState + 53) % 128;
        return values;
    }

    /**
     * Sizes the array group to values.length and writes the ints where the stored pointer points.
     */
    public final void writeIntArray(int[] values) throws IOException {
        flowState = (flowToggle + 5) % 128;
        allocateIntArray(values.length);
        intArrayBlock.write(offsetJ(), values, 0, values.length);
        flowState = (flowToggle + 75) % 128;
    }

    /**
     * Returns 119, the padding after the int array.
     */
    private int offsetI() {
        int i = (flowToggle = (flowState + 93) % 128) + 1;
        flowState = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return 119;
    }
    /**
     * Returns 57 or 98 depending on whether flowToggle plus 13 is odd, then advances both
     * counters.
     */
    private int offsetJ() {
        int i = flowToggle + 13;
        int i1 = i % 128;
        flowState = i1;
        int offset = i % 2 != 0 ? 57 : 98;
        i1 += 103;
        flowToggle = i1 % 128;
        return offset;
    }
    /**
     * Despite its name it disposes the int-array group: the array block, its pointer block and the
     * encoded address.
     */
    protected final void releaseIntHeaders() {
        if (intArrayBlock != null) {
            try {
                intArrayBlock.dispose();
            }
            finally {
                intArrayBlock = null;
            }
        }
        if (intArrayRef != null) {
        flowToggle = (flowState + 107) % 128;
            try {
                intArrayRef.dispose();
            }
            finally {
                intArrayRef = null;
            }
            flowState = (flowToggle + 73) % 128;
        }
        if (intArrayData != null) {
            int i = flowToggle + 109;
            flowState = i % 128;
            try {
                intArrayData.dispose();
            }
            finally {
                intArrayData = null;
            }
            if (i % 2 != 0) {
                throw null;
            }
        }
    }

    /**
     * XOR encoder with its own constant, applied to the address of dataRef.
     */
    private NativeBlock encodeLongXorA(long value) {
        NativeBlock block = new NativeBlock(Native.getNativeSize(long.class));
        block.setLong(0, value ^ 0x73d0a1d8L);
        int i = flowToggle + 97;
        flowState = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return block;
    }
    /**
     * Rebuilds the data-byte group for length bytes: buffer, pointer into it, encoded pointer
     * address.
     */
    public final void allocateDataBytes(int length) {
        dataLength = length;
        if (dataBlock != null) {
            int i1 = flowState + 101;
            flowToggle = i1 % 128;
            try {
                dataBlock.dispose();
            }
            finally {
                dataBlock = null;
            }
            if (i1 % 2 == 0) {
                throw null;
            }
        }
        // Padding from offsetC(), 30 or 115, is added after the bytes; the data starts at
        // offsetD(), 32 or 102.
        dataBlock = new NativeBlock(Native.getNativeSize(byte.class) * length + offsetC());
        if (dataRef != null) {
    flowToggle = (flowState + 59) % 128;
            try {
                dataRef.dispose();
            }
            finally {
                dataRef = null;
            }
    flowToggle = (flowState + 31) % 128;
        }

        dataRef = new NativeBlock(Native.getNativeSize(long.class));
        // Stores the buffer address plus offsetD() so the pointer lands on the first data byte.
        dataRef.setPointer(0, new Pointer(Pointer.nativeValue(dataBlock) + offsetD()));
        if (dataBytes != null) {
            try {
                dataBytes.dispose();
            }
            finally {
                dataBytes = null;
            }
    flowToggle = (flowState + 35) % 128;
        }
        // dataBytes is one of the five fields invokeNative checks before calling.
        dataBytes = encodeLongXorA(Pointer.nativeValue(dataRef));
    }

    /**
     * Returns 30 when flowState plus 97 is even, else 115, and sets flowToggle from flowState plus
     * 115.
     */
    private int offsetC() {
        int i = flowState;
        int i1 = i + 97;
        flowToggle = i1 % 128;
        int offset = i1 % 2 == 0 ? 30 : 115;
        flowToggle = (i + 115) % 128;
        return offset;
    }
    /**
     * Returns 32 or 102 by the parity of flowState plus 117, then updates both counters.
     */
    private int offsetD() {
        int i = flowState + 117;
        int i1 = i % 128;
        flowToggle = i1;
        int offset = i % 2 == 0 ? 32 : 102;
        i1 += 95;
        flowState = i1 % 128;
        return offset;
    }
    /**
     * Reallocates the data group to the array's length and copies the caller's bytes to where its
     * pointer points.
     */
    public final void writeDataBytes(byte[] dataArray) throws IOException {
        int i = flowToggle + 121;
        flowState = i % 128;
        if (i % 2 != 0) {
            allocateDataBytes(dataArray.length);
            offsetD();
            dataBlock.write(0, dataArray, 1, dataArray.length);
        } else {
            allocateDataBytes(dataArray.length);
            dataBlock.write(offsetD(), dataArray, 0, dataArray.length);
        }
        flowToggle = (flowState + 77) % 128;
    }
    /**
     * Disposes the data buffer, its pointer block and the encoded address, each field cleared in
     * finally.
     */
    protected final void releaseDataBlocks() {
        int i = flowState + 65;
        int i1 = i % 128;
        flowToggle = i1;
        if (i % 2 == 0) {
            throw null;
        }
        if (dataBlock != null) {
            i1 += 83;
            flowState = i1 % 128;
            try {
                dataBlock.dispose();
            }
            finally {
                dataBlock = null;
            }
        }
        if (dataRef != null) {
            try {
                dataRef.dispose();
            }
            finally {
                dataRef = null;
            }
        }
        if (dataBytes != null) {
            try {
                dataBytes.dispose();
            }
            finally {
                dataBytes = null;
            }
        }
    }

    /**
     * XOR encoder for the result pointer's address, with a constant of its own.
     */
    private NativeBlock encodeLongD(long value) {
        NativeBlock block = new NativeBlock(Native.getNativeSize(long.class));
        block.setLong(0, value ^ 0x4198B703L);
        int i = flowToggle + 71;
        flowState = i % 128;
        if (i % 2 != 0) {
            throw new ArithmeticException();
        }
        return block;
    }
    // Hands the encoded pointers to the native routine and returns the int it writes into the result block
    public final int invokeNative() throws IOException {
        // All five encoded input addresses must be present; if any is null, control falls through
        // to the IOException at the end.
        if (sizeData != null && dataBytes != null) {
            int i = (flowState + 109) % 128;
            flowToggle = i;
            if (intHeaderData != null && readBytes != null) {
                i += 41;
                int i1 = i % 128;
                flowState = i1;
                if (i % 2 != 0) {
                    throw null;
                }
                if (intArrayData != null) {
                    if (resultBlock != null) {
                        i1 += 71;
                        flowToggle = i1 % 128;
                        try {
                            resultBlock.dispose();
                        }
                        finally {
                            resultBlock = null;
                        }
                        if (i1 % 2 == 0) {
                            throw new ArithmeticException();
                        }
                    }
                    // Result block is sized 4 bytes plus offsetK(), 147 or 17842, so the int at
                    // offsetL(), 96, always fits.
                    resultBlock = new NativeBlock(Native.getNativeSize(int.class) + offsetK());

                    if (resultRef != null) {
                        int i2 = flowState + 119;
                        flowToggle = i2 % 128;
                        try {
                            resultRef.dispose();
                        }
                        finally {
                            resultRef = null;
                        }
                        if (i2 % 2 == 0) {
                            throw null;
                        }
                    }
                    resultRef = new NativeBlock(Native.getNativeSize(long.class));
                    // Pointer into the result block at offsetL(), where the returned int is later
                    // read.
                    resultRef.setPointer(0, new Pointer(Pointer.nativeValue(resultBlock) + offsetL()));

                    if (resultData != null) {
                        flowToggle = (flowState + 75) % 128;
                        try {
                            resultData.dispose();
                        }
                        finally {
                            resultData = null;
                        }
                    }
                    // Fresh result blocks are made on every call, replacing any left from an
                    // earlier call.
                    resultData = encodeLongD(Pointer.nativeValue(resultRef));
                    // Six encoded addresses go to the native routine in a fixed order: result,
                    // count, data bytes, header, read bytes, int array.
                    NativeCallSixAlt.library._BAvwmAysqzVKuWkvnn1nEt(resultData, sizeData, dataBytes, intHeaderData, readBytes, intArrayData);
                    // The int is read from the same offset the pointer was given, since offsetL()
                    // returns 96 every time.
                    return resultBlock.getInt(offsetL());
                }
            }
        }
        throw new IOException(decryptString("", 50 - TextUtils.indexOf("", "", 0)).intern());
    }

    /**
     * Returns 17842 or 147 by the parity of flowState plus 39, the padding of the result block.
     */
    private int offsetK() {
        int i = flowState + 39;
        flowToggle = i % 128;
        return i % 2 == 0 ? 17842 : 147;
    }
    /**
     * Always returns 96 after rewriting both counters.
     */
    private int offsetL() {
        flowState = ((flowToggle = (flowState + 83) % 128) + 71) % 128;
        return 96;
    }
    /**
     * Disposes the result block, its pointer block and the encoded address left by the last
     * invokeNative.
     */
    protected final void releaseResultBlocks() {
        if (resultBlock != null) {
            try {
                resultBlock.dispose();
            }
            finally {
                resultBlock = null;
            }
            flowState = (flowToggle + 59) % 128;
        }
        if (resultRef != null) {
            flowState = (flowToggle + 45) % 128;
            try {
                resultRef.dispose();
            }
            finally {
                resultRef = null;
            }
        }
        if (resultData != null) {
            try {
                resultData.dispose();
            }
            finally {
                resultData = null;
            }
        flowToggle = (flowState + 47) % 128;}
    }

    /**
     * JNA Memory subclass whose dispose also moves its own pair of static counters.
     */
    final class NativeBlock extends Memory {
        /**
         * Counters of their own, shared by every NativeBlock, separate from the outer class's
         * flowState and flowToggle.
         */
        private static int disposeToggle = 1, disposeState = 0;
        public NativeBlock(long size) {
            super(size);
        }
        /**
         * Frees the native memory through Memory.dispose before the counter check, so the memory
         * is released on both parity paths.
         */
        @Override
        public final void dispose() {
            int i = disposeState + 53;
            disposeToggle = i % 128;
            super.dispose();
            if (i % 2 == 0) {
                throw new ArithmeticException();
            }
            disposeState = (disposeToggle + 63) % 128;
        }
    }

    /**
     * Releases every group in a fixed order: count, data bytes, header, read bytes, int array,
     * result.
     */
    public final void releaseAll() {
        int i = flowToggle + 37;
        flowState = i % 128;
        releaseSizeBlocks();
        releaseDataBlocks();
        releaseIntBlocks();
        releaseReadBlocks();
        releaseIntHeaders();
        releaseResultBlocks();
        if (i % 2 != 0) {
            throw null;
        }
    }
    // Decodes an obfuscated string with a TEA-style block cipher over char pairs
    private static String decryptString(String ciphertext, int length) {
        // Decrypts a char array in place pairs and returns the first length chars; the key words
        // are the four static cipherKey fields.
        char stringKey[] = ciphertext != null ? ciphertext.toCharArray() : null;
        // CipherState.index is a shared static cursor, so the whole decode runs under
        // CipherState.lock to stop callers from interleaving.
        synchronized (CipherState.lock) {
            char[] data = new char[stringKey.length];
            CipherState.index = 0;
            char[] v = new char[2];
            while (CipherState.index < stringKey.length) {
                v[0] = stringKey[CipherState.index];
                v[1] = stringKey[CipherState.index + 1];
                // Each pair starts from the same sum and subtracts delta once per round, 16 rounds
                // in all, undoing the rounds in reverse order.
                int sum = 58224, delta = 0x9E37;
                int n = 16;
                while (n > 0) {
                    // Each half is updated from the other half's shifted value, the running sum
                    // and two key words, v[1] first and then v[0].
                    v[1] -= ((v[0] << 4) + cipherKey0) ^ (v[0] + sum) ^ ((v[0] >>> 5) + cipherKey1);
                    v[0] -= ((v[1] << 4) + cipherKey2) ^ (v[1] + sum) ^ ((v[1] >>> 5) + cipherKey3);
                    sum -= delta;
                    n--;
                }
                data[CipherState.index] = v[0];
                data[CipherState.index + 1] = v[1];
                CipherState.index += 2;
            }
            // Only the first length chars are kept, so length must not exceed the decrypted
            // array's size.
            return new String(data, 0, length);
        }
    }
}
