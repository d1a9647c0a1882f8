/*
 * Keeps eight input slots and one result slot in JNA native memory, then hands masked handles to
 * all of them to a single native call. Each slot has one of two shapes. Some hold data at a fixed
 * offset inside a padded buffer, with an 8-byte cell holding that data address and a further cell
 * holding the cell's address after masking. The rest hold one int, and the handle passed on is the
 * int's own address after masking. Every allocate or write method must run before computeResult,
 * which throws IOException while any input handle is null. The release methods and finalize free
 * the native memory.
 */
package util.nativebuf;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.sun.jna.Memory;
import com.sun.jna.Native;
import com.sun.jna.Pointer;

import java.io.IOException;

import bridge.NativeBridge;
import util.internal.crypto.cipher.BlockCipher;

public final class NativeBuffer {
    // Key schedule for decrypting the exception messages (placeholder)
    private static int[] stringKey = new int[18];
    /**
     * Length last passed to allocateBytes.
     */
    private int size = 0;
    /**
     * Bytes slot: the data sits at offset 76 of bytesBuffer, bytesPointer is an 8-byte cell
     * holding that data address, and bytesKeyPointer holds the cell's own address passed through
     * the rolling-key mask.
     */
    private NativeMemory bytesBuffer = null;
    private NativeMemory bytesPointer = null;
    private NativeMemory bytesKeyPointer = null;
    /**
     * Single-int slot: the value sits at offset 70 of intBuffer, and intPointer holds that int's
     * address XORed with a constant, with no intermediate cell.
     */
    private NativeMemory intBuffer = null;
    private NativeMemory intPointer = null;
    /**
     * The blocks, raw, samples and ids groups below repeat the three-field layout of the bytes
     * slot. The words and values groups repeat the two-field layout of the int slot.
     */
    private int blockCount = 0;
    private NativeMemory blockBuffer = null;
    private NativeMemory blockPointer = null;
    private NativeMemory blockKeyPointer = null;
    private NativeMemory wordBuffer = null;
    private NativeMemory wordKeyPointer = null;
    private int rawLength = 0;
    private NativeMemory rawBuffer = null;
    private NativeMemory rawPointer = null;
    private NativeMemory rawKeyPointer = null;
    private NativeMemory valueBuffer = null;
    private NativeMemory valueKeyPointer = null;
    private int sampleLength = 0;
    private NativeMemory sampleBuffer = null;
    private NativeMemory samplePointer = null;
    private NativeMemory sampleKeyPointer = null;
    private int idCount = 0;
    private NativeMemory idBuffer = null;
    private NativeMemory idPointer = null;
    private NativeMemory idKeyPointer = null;
    /**
     * Result slot, rebuilt on every computeResult call.
     */
    private NativeMemory resultBuffer = null;
    private NativeMemory resultPointer = null;
    private NativeMemory resultKeyPointer = null;

    /**
     * Lets the garbage collector free native memory for instances that were never released
     * explicitly.
     */
    @Override
    protected final void finalize() {
        releaseAll();
    }

    /**
     * Each dispose sits in try/finally, so its field becomes null even if dispose throws. The
     * exception still propagates, though, and the later fields in the method are skipped.
     */
    protected final void releaseBytes() { if (bytesBuffer != null) { try { bytesBuffer.dispose(); } finally { bytesBuffer = null; } }
        if (bytesPointer != null) { try { bytesPointer.dispose(); } finally { bytesPointer = null; } }
        if (bytesKeyPointer != null) { try { bytesKeyPointer.dispose(); } finally { bytesKeyPointer = null; } } }

    /**
     * With offset 76, a buffer of n + 105 bytes leaves 29 spare bytes after the data.
     */
    private int bufferPadding() { return 37 + 68; }

    private int pointerOffset() { return 76; }

    // Scrambles the pointer value byte by byte with a rolling key
    private NativeMemory encryptBytesPointer(long nativePtr) {
        // Returns a fresh 8-byte native cell that the caller owns and must dispose.
        NativeMemory encBuf = new NativeMemory(Native.getNativeSize(long.class));
        byte[] bytes = new byte[Native.getNativeSize(long.class) / Native.getNativeSize(byte.class)];
        // For i = 1 the mask 0xFF00 isolates the second byte, and the shift by 8 moves it down to
        // bits 0 to 7.
        for (int i = 0; i < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class); i++)
            bytes[i] = (byte) ((0xFFL << (i * 8) & nativePtr) >> (i * 8));
        int key = 1570362428;
        for (int i = 0; i < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class); i++) {
            byte original = bytes[i];
            bytes[i] = (byte) ((byte) (key & 0xFF) ^ original);
            int bits = Native.getNativeSize(int.class) * 8;
            // For i = 0, bits is 32 and the carry is key >>> 31. The seed is positive, so the
            // carry is 0, and the first update reduces to key * ~b0.
            int carry = key >>> (bits - 1 - i % bits);
            key = ((key << (i % bits)) | carry) * ~(original & 0xFF);
        }
        // Puts the masked bytes back in the same least-significant-first order they were taken
        // out.
        long result = 0;
        for (int i = 0x00; i < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class); i++)
            result |= (long) (bytes[i] & 0xFF) << (i * 8);
        encBuf.setLong(0, result);
        return encBuf;
    }

    /**
     * For byteCount 10, the buffer is 115 bytes and the data starts at base + 76. The old buffer
     * is freed first, so any handle handed out earlier for this slot no longer points at live
     * memory.
     */
    public final void allocateBytes(int byteCount) {
        size = byteCount;
        if (bytesBuffer != null) { try { bytesBuffer.dispose(); } finally { bytesBuffer = null; } }
        bytesBuffer = new NativeMemory(Native.getNativeSize(byte.class) * byteCount + bufferPadding());
        if (bytesPointer != null) { try { bytesPointer.dispose(); } finally { bytesPointer = null; } }
        bytesPointer = new NativeMemory(Native.getNativeSize(long.class));
        bytesPointer.setPointer(0, (new Pointer(Pointer.nativeValue(bytesBuffer) + pointerOffset())));
        if (bytesKeyPointer != null) { try { bytesKeyPointer.dispose(); } finally { bytesKeyPointer = null; } }
        // What the native side receives is the masked address of the pointer cell, which adds a
        // second indirection before the data.
        bytesKeyPointer = encryptBytesPointer(Pointer.nativeValue(bytesPointer));
    }

    /**
     * A null array throws at .length before any of the old buffers are disposed.
     */
    public final void writeBytes(byte[] byteArray) throws IOException {
        allocateBytes(byteArray.length);
        // Copies to offset 76, which is the address the pointer cell refers to.
        bytesBuffer.write(pointerOffset(), byteArray, 0x0, byteArray.length);
    }

    /**
     * Frees only two fields, because the int slot has no pointer cell.
     */
    protected final void releaseInts() { if (intBuffer != null) { try { intBuffer.dispose(); } finally { intBuffer = null; } }
        if (intPointer != null) { try { intPointer.dispose(); } finally { intPointer = null; } } }

    /**
     * A 4-byte int at offset 70 of a 115-byte buffer leaves 41 spare bytes after it.
     */
    private int intPadding() { return 111; }

    private int intOffset() { return 70; }

    /**
     * Plain XOR with a positive constant, so only the low 32 bits of the address change. Applying
     * the same XOR again restores the address.
     */
    private NativeMemory encryptIntPointer(long nativePtr) {
        NativeMemory encBuf = new NativeMemory(Native.getNativeSize(long.class));
        encBuf.setLong(0, nativePtr ^ 0x2d310caL);
        return encBuf;
    }

    /**
     * Stores the single int value, not a count. The masked handle is taken from base + 70, the int
     * itself.
     */
    public final void allocateInts(int value) {
        if (intBuffer != null) { try { intBuffer.dispose(); } finally { intBuffer = null; } }
        intBuffer = new NativeMemory(Native.getNativeSize(int.class) + intPadding());
        intBuffer.setInt(intOffset(), value);
        if (intPointer != null) { try { intPointer.dispose(); } finally { intPointer = null; } }
        intPointer = encryptIntPointer(Pointer.nativeValue(intBuffer) + intOffset());
    }

    /**
     * Frees the same kind of three-field group as releaseBytes.
     */
    protected final void releaseBlocks() { if (blockBuffer != null) { try { blockBuffer.dispose(); } finally { blockBuffer = null; } }
        if (blockPointer != null) { try { blockPointer.dispose(); } finally { blockPointer = null; } }
        if (blockKeyPointer != null) { try { blockKeyPointer.dispose(); } finally { blockKeyPointer = null; } } }

    /**
     * With offset 96, a buffer of n + 149 bytes leaves 53 spare bytes after the data.
     */
    private int blockPadding() { return 47 + 102; }

    private int blockPointerOffset() { return 96; }

    /**
     * Same rolling-key mask as encryptBytesPointer, with a different seed.
     */
    private NativeMemory encryptBlockPointer(long nativePtr) {
        NativeMemory encBuf = new NativeMemory(Native.getNativeSize(long.class));
        byte[] bytes = new byte[Native.getNativeSize(long.class) / Native.getNativeSize(byte.class)];
        for (int i = 0; i < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class); i++)
            bytes[i] = (byte) ((0xFFL << (i * 8) & nativePtr) >> (i * 8));
        int key = 1433686164;
        for (int i = 0; i < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class); i++) {
            byte original = bytes[i];
            bytes[i] = (byte) ((byte) (key & 0xFF) ^ original);
            int bits = Native.getNativeSize(int.class) * 8;
            int carry = key >>> (bits - 1 - i % bits);
            key = ((key << (i % bits)) | carry) * ~(original & 0xFF);
        }
        long result = 0;
        for (int i = 0x00; i < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class); i++)
            result |= (long) (bytes[i] & 0xFF) << (i * 8);
        encBuf.setLong(0, result);
        return encBuf;
    }

    /**
     * One byte per block, so the buffer is blockCount + 149 bytes and the data starts at base +
     * 96.
     */
    public final void allocateBlocks(int blockCount) {
        this.blockCount = blockCount;
        if (blockBuffer != null) { try { blockBuffer.dispose(); } finally { blockBuffer = null; } }
        blockBuffer = new NativeMemory(Native.getNativeSize(byte.class) * blockCount + blockPadding());
        if (blockPointer != null) { try { blockPointer.dispose(); } finally { blockPointer = null; } }
        blockPointer = new NativeMemory(Native.getNativeSize(long.class));
        blockPointer.setPointer(0, (new Pointer(Pointer.nativeValue(blockBuffer) + blockPointerOffset())));
        if (blockKeyPointer != null) { try { blockKeyPointer.dispose(); } finally { blockKeyPointer = null; } }
        blockKeyPointer = encryptBlockPointer(Pointer.nativeValue(blockPointer));
    }

    /**
     * Resizes the slot to the array length, then copies the array in at offset 96.
     */
    public final void writeBlockBytes(byte[] byteArray) throws IOException {
        allocateBlocks(byteArray.length);
        blockBuffer.write(blockPointerOffset(), byteArray, 0x0, byteArray.length);
    }

    protected final void releaseWords() { if (wordBuffer != null) { try { wordBuffer.dispose(); } finally { wordBuffer = null; } }
        if (wordKeyPointer != null) { try { wordKeyPointer.dispose(); } finally { wordKeyPointer = null; } } }

    /**
     * An int at offset 100 of a 121-byte buffer leaves 17 spare bytes after it.
     */
    private int wordPadding() { return 117; }

    private int wordOffset() { return 100; }

    /**
     * Same rolling-key mask as encryptBytesPointer, with its own seed.
     */
    private NativeMemory encryptWordPointer(long nativePtr) {
        NativeMemory encBuf = new NativeMemory(Native.getNativeSize(long.class));
        byte[] bytes = new byte[Native.getNativeSize(long.class) / Native.getNativeSize(byte.class)];
        for (int i = 0; i < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class); i++)
            bytes[i] = (byte) ((0xFFL << (i * 8) & nativePtr) >> (i * 8));
        int key = 1434293148;
        for (int i = 0; i < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class); i++) {
            byte original = bytes[i];
            bytes[i] = (byte) ((byte) (key & 0xFF) ^ original);
            int bits = Native.getNativeSize(int.class) * 8;
            int carry = key >>> (bits - 1 - i % bits);
            key = ((key << (i % bits)) | carry) * ~(original & 0xFF);
        }
        long result = 0;
        for (int i = 0x00; i < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class); i++)
            result |= (long) (bytes[i] & 0xFF) << (i * 8);
        encBuf.setLong(0, result);
        return encBuf;
    }

    /**
     * Same shape as allocateInts: one int is stored at offset 100, and its address is masked with
     * the rolling key.
     */
    public final void allocateWords(int wordCount) {
        if (wordBuffer != null) { try { wordBuffer.dispose(); } finally { wordBuffer = null; } }
        wordBuffer = new NativeMemory(Native.getNativeSize(int.class) + wordPadding());
        wordBuffer.setInt(wordOffset(), wordCount);
        if (wordKeyPointer != null) { try { wordKeyPointer.dispose(); } finally { wordKeyPointer = null; } }
        wordKeyPointer = encryptWordPointer(Pointer.nativeValue(wordBuffer) + wordOffset());
    }

    protected final void releaseRaw() { if (rawBuffer != null) { try { rawBuffer.dispose(); } finally { rawBuffer = null; } }
        if (rawPointer != null) { try { rawPointer.dispose(); } finally { rawPointer = null; } }
        if (rawKeyPointer != null) { try { rawKeyPointer.dispose(); } finally { rawKeyPointer = null; } } }

    /**
     * With offset 86, a buffer of n + 113 bytes leaves 27 spare bytes after the data.
     */
    private int rawPadding() { return 113; }

    private int rawPointerOffset() { return 86; }

    /**
     * The int constant is widened to a long. It is positive, so only the low 32 bits of the
     * address are flipped.
     */
    private NativeMemory encryptRawPointer(long nativePtr) {
        NativeMemory encBuf = new NativeMemory(Native.getNativeSize(long.class));
        encBuf.setLong(0, 0x281ed367 ^ nativePtr);
        return encBuf;
    }

    /**
     * One byte per element, with the data at base + 86 and the masked handle pointing at the cell.
     */
    public final void allocateRaw(int rawLength) {
        this.rawLength = rawLength;
        if (rawBuffer != null) { try { rawBuffer.dispose(); } finally { rawBuffer = null; } }
        rawBuffer = new NativeMemory(Native.getNativeSize(byte.class) * rawLength + rawPadding());
        if (rawPointer != null) { try { rawPointer.dispose(); } finally { rawPointer = null; } }
        rawPointer = new NativeMemory(Native.getNativeSize(long.class));
        rawPointer.setPointer(0, (new Pointer(Pointer.nativeValue(rawBuffer) + rawPointerOffset())));
        if (rawKeyPointer != null) { try { rawKeyPointer.dispose(); } finally { rawKeyPointer = null; } }
        rawKeyPointer = encryptRawPointer(Pointer.nativeValue(rawPointer));
    }

    public final void writeRawBytes(byte[] byteArray) throws IOException {
        allocateRaw(byteArray.length);
        rawBuffer.write(rawPointerOffset(), byteArray, 0x0, byteArray.length);
    }

    protected final void releaseValues() { if (valueBuffer != null) { try { valueBuffer.dispose(); } finally { valueBuffer = null; } }
        if (valueKeyPointer != null) { try { valueKeyPointer.dispose(); } finally { valueKeyPointer = null; } } }

    /**
     * An int at offset 80 of a 125-byte buffer leaves 41 spare bytes after it.
     */
    private int valuePadding() { return 121; }

    private int valueOffset() { return 80; }

    private NativeMemory encryptValuePointer(long nativePtr) {
        NativeMemory encBuf = new NativeMemory(Native.getNativeSize(long.class));
        byte[] bytes = new byte[Native.getNativeSize(long.class) / Native.getNativeSize(byte.class)];
        for (int i = 0; i < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class); i++)
            bytes[i] = (byte) ((0xFFL << (i * 8) & nativePtr) >> (i * 8));
        int key = 1297616884;
        for (int i = 0; i < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class); i++) {
            byte original = bytes[i];
            bytes[i] = (byte) ((byte) (key & 0xFF) ^ original);
            int bits = Native.getNativeSize(int.class) * 8;
            int carry = key >>> (bits - 1 - i % bits);
            key = ((key << (i % bits)) | carry) * ~(original & 0xFF);
        }
        long result = 0;
        for (int i = 0x00; i < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class); i++)
            result |= (long) (bytes[i] & 0xFF) << (i * 8);
        encBuf.setLong(0, result);
        return encBuf;
    }

    /**
     * Stores one int at offset 80 and keeps the rolling-key-masked address of that int.
     */
    public final void allocateValues(int val) {
        if (valueBuffer != null) { try { valueBuffer.dispose(); } finally { valueBuffer = null; } }
        valueBuffer = new NativeMemory(Native.getNativeSize(int.class) + valuePadding());
        valueBuffer.setInt(valueOffset(), val);
        if (valueKeyPointer != null) { try { valueKeyPointer.dispose(); } finally { valueKeyPointer = null; } }
        valueKeyPointer = encryptValuePointer(Pointer.nativeValue(valueBuffer) + valueOffset());
    }

    protected final void releaseSamples() { if (sampleBuffer != null) { try { sampleBuffer.dispose(); } finally { sampleBuffer = null; } }
        if (samplePointer != null) { try { samplePointer.dispose(); } finally { samplePointer = null; } }
        if (sampleKeyPointer != null) { try { sampleKeyPointer.dispose(); } finally { sampleKeyPointer = null; } } }

    /**
     * With offset 66, a buffer of n + 117 bytes leaves 51 spare bytes after the data.
     */
    private int samplePadding() { return 117; }

    private int sampleOffset() { return 66; }

    /**
     * XOR with a positive constant, leaving the high 32 bits of the address unchanged.
     */
    private NativeMemory encryptSamplePointer(long nativePtr) {
        NativeMemory encBuf = new NativeMemory(Native.getNativeSize(long.class));
        encBuf.setLong(0, 0x1ff94fbf ^ nativePtr);
        return encBuf;
    }

    /**
     * One byte per sample, with the data at base + 66.
     */
    public final void allocateSamples(int sampleLength) {
        this.sampleLength = sampleLength;
        if (sampleBuffer != null) { try { sampleBuffer.dispose(); } finally { sampleBuffer = null; } }
        sampleBuffer = new NativeMemory(Native.getNativeSize(byte.class) * sampleLength + samplePadding());
        if (samplePointer != null) { try { samplePointer.dispose(); } finally { samplePointer = null; } }
        samplePointer = new NativeMemory(Native.getNativeSize(long.class));
        samplePointer.setPointer(0, (new Pointer(Pointer.nativeValue(sampleBuffer) + sampleOffset())));
        if (sampleKeyPointer != null) { try { sampleKeyPointer.dispose(); } finally { sampleKeyPointer = null; } }
        sampleKeyPointer = encryptSamplePointer(Pointer.nativeValue(samplePointer));
    }

    /**
     * Copies sampleLength bytes back from offset 66, which includes anything the native call wrote
     * there. It throws before allocation or after releaseSamples, when the buffer is null.
     */
    public final byte[] readSamples() throws IOException {
        if (sampleBuffer == null) {
            int[] message = {-1002132777, 829758698, 1651427859, 301498831, -337342444, 521608089, 1101641144,
                    -575721190, -1627413386, 573355855, -105755238, -1897131780, -89919070, 1087081641, 381925329,
                    -1234762242, 75690645, 212708879, -1895439116, -349115124};
            // View.combineMeasuredStates(0, 0) is 0, so the message is cut to 39 of the 40 chars
            // that its 20 ints decode into.
            throw new IOException(decryptString(message, 39 - View.combineMeasuredStates(0, 0)).intern());
        }
        // A length of 0 gives an empty array.
        byte[] sampleArr = new byte[sampleLength];
        sampleBuffer.read(sampleOffset(), sampleArr, 0x0, sampleLength);
        return sampleArr;
    }

    public final void writeSampleBytes(byte[] byteArray) throws IOException {
        allocateSamples(byteArray.length);
        sampleBuffer.write(sampleOffset(), byteArray, 0x0, byteArray.length);
    }

    protected final void releaseIds() { if (idBuffer != null) { try { idBuffer.dispose(); } finally { idBuffer = null; } }
        if (idPointer != null) { try { idPointer.dispose(); } finally { idPointer = null; } }
        if (idKeyPointer != null) { try { idKeyPointer.dispose(); } finally { idKeyPointer = null; } } }

    /**
     * Elements are 4-byte ints, so the buffer is 4 * n + 93 bytes with the data at offset 72,
     * leaving 21 spare bytes.
     */
    private int idPadding() { return 93; }

    private int idOffset() { return 72; }

    private NativeMemory encryptIdPointer(long nativePtr) {
        NativeMemory encBuf = new NativeMemory(Native.getNativeSize(long.class));
        byte[] bytes = new byte[Native.getNativeSize(long.class) / Native.getNativeSize(byte.class)];
        for (int i = 0; i < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class); i++)
            bytes[i] = (byte) ((0xFFL << (i * 8) & nativePtr) >> (i * 8));
        int key = 2104042736;
        for (int i = 0; i < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class); i++) {
            byte original = bytes[i];
            bytes[i] = (byte) ((byte) (key & 0xFF) ^ original);
            int bits = Native.getNativeSize(int.class) * 8;
            int carry = key >>> (bits - 1 - i % bits);
            key = ((key << (i % bits)) | carry) * ~(original & 0xFF);
        }
        long result = 0;
        for (int i = 0x00; i < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class); i++)
            result |= (long) (bytes[i] & 0xFF) << (i * 8);
        encBuf.setLong(0, result);
        return encBuf;
    }

    /**
     * Unlike the byte slots, this one sizes the buffer by int width. For idCount 3 that is 12 + 93
     * = 105 bytes.
     */
    public final void allocateIds(int idCount) {
        this.idCount = idCount;
        if (idBuffer != null) { try { idBuffer.dispose(); } finally { idBuffer = null; } }
        idBuffer = new NativeMemory(Native.getNativeSize(int.class) * idCount + idPadding());
        if (idPointer != null) { try { idPointer.dispose(); } finally { idPointer = null; } }
        idPointer = new NativeMemory(Native.getNativeSize(long.class));
        idPointer.setPointer(0, (new Pointer(Pointer.nativeValue(idBuffer) + idOffset())));
        if (idKeyPointer != null) { try { idKeyPointer.dispose(); } finally { idKeyPointer = null; } }
        idKeyPointer = encryptIdPointer(Pointer.nativeValue(idPointer));
    }

    /**
     * Throws when the buffer is null, and otherwise copies idCount ints from offset 72.
     */
    public final int[] readIds() throws IOException {
        if (idBuffer == null) {
            int[] message = {-1002132777, 829758698, 1651427859, 301498831, -337342444, 521608089, 1101641144,
                    -575721190, -2010730276, -2026761742, 2061286351, 1532576999, -1739724019, -2111788968,
                    1316471892, -1898530047, -1075522716, -1958725845, -1119593509, 828995369, -86303243, -679222217};
            throw new IOException(decryptString(message, TextUtils.getOffsetAfter("", 0) + 44).intern());
        }
        int[] idArr = new int[idCount];
        idBuffer.read(idOffset(), idArr, 0x0, idCount);
        return idArr;
    }

    /**
     * Reallocates to the array length and copies the ints in at offset 72.
     */
    public final void writeIdArray(int[] intArray) throws IOException {
        allocateIds(intArray.length);
        idBuffer.write(idOffset(), intArray, 0x0, intArray.length);
    }

    /**
     * An int at offset 76 of a 131-byte buffer leaves 51 spare bytes after it.
     */
    private int resultPadding() { return 127; }

    /**
     * Same rolling-key mask as encryptBytesPointer, seeded for the result slot.
     */
    private NativeMemory encryptResultPointer(long nativePtr) {
        NativeMemory encBuf = new NativeMemory(Native.getNativeSize(long.class));
        byte[] bytes = new byte[Native.getNativeSize(long.class) / Native.getNativeSize(byte.class)];
        for (int i = 0; i < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class); i++)
            bytes[i] = (byte) ((0xFFL << (i * 8) & nativePtr) >> (i * 8));
        int key = 184063090;
        for (int i = 0; i < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class); i++) {
            byte original = bytes[i];
            bytes[i] = (byte) ((byte) (key & 0xFF) ^ original);
            int bits = Native.getNativeSize(int.class) * 8;
            int carry = key >>> (bits - 1 - i % bits);
            key = ((key << (i % bits)) | carry) * ~(original & 0xFF);
        }
        long result = 0;
        for (int i = 0x00; i < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class); i++)
            result |= (long) (bytes[i] & 0xFF) << (i * 8);
        encBuf.setLong(0, result);
        return encBuf;
    }

    /**
     * Needs all eight input handles. For the int slot the handle is intPointer, since that slot
     * has no key cell. The previous result buffer is freed, so each call reads from a new
     * allocation.
     */
    public final int computeResult() throws IOException {
        if (bytesKeyPointer == null || intPointer == null || blockKeyPointer == null || wordKeyPointer == null
                || rawKeyPointer == null || valueKeyPointer == null || sampleKeyPointer == null || idKeyPointer == null) {
            int[] message = {-1002132777, 829758698, 1651427859, 301498831, 687704701, -92591440, 728988731,
                    -759498131, -54299186, 2048014034, 721317367, -472953976, -1199630238, -1589533385, -1518490043,
                    -1505866570, 576541022, -1781530606, -141118994, -1245944043, -1841702692, 505271507,
                    -1740572683, 1389456346, -961958874, 1257070910};
            // Color.rgb(0, 0, 0) is 0xFF000000, which is -16777216, so the length is 50 of the 52
            // chars from 26 ints.
            throw new IOException(decryptString(message, Color.rgb(0, 0, 0) + 16777266).intern());
        }
        if (resultBuffer != null) { try { resultBuffer.dispose(); } finally { resultBuffer = null; } }
        resultBuffer = new NativeMemory(Native.getNativeSize(int.class) + resultPadding());
        if (resultPointer != null) { try { resultPointer.dispose(); } finally { resultPointer = null; } }
        resultPointer = new NativeMemory(Native.getNativeSize(long.class));
        resultPointer.setPointer(0, (new Pointer(Pointer.nativeValue(resultBuffer) + resultOffset())));
        if (resultKeyPointer != null) { try { resultKeyPointer.dispose(); } finally { resultKeyPointer = null; } }
        resultKeyPointer = encryptResultPointer(Pointer.nativeValue(resultPointer));
        // Handles are passed in slot declaration order, result first. Reordering them changes
        // which buffer each native parameter receives.
        NativeBridge._GAsBZSW9wcr9aMZUp2FTw4(resultKeyPointer, bytesKeyPointer, intPointer, blockKeyPointer,
                wordKeyPointer, rawKeyPointer, valueKeyPointer, sampleKeyPointer, idKeyPointer);
        // Reads the int at offset 76, the address that the result cell points to.
        return resultBuffer.getInt(resultOffset());
    }

    private int resultOffset() { return 76; }

    /**
     * Each release method nulls its fields, so a second call, such as the one from finalize, finds
     * nothing left to free.
     */
    public final void releaseAll() { releaseBytes(); releaseInts(); releaseBlocks(); releaseWords(); releaseRaw();
        releaseValues(); releaseSamples(); releaseIds(); releaseResult(); }

    protected final void releaseResult() { if (resultBuffer != null) { try { resultBuffer.dispose(); } finally { resultBuffer = null; } }
        if (resultPointer != null) { try { resultPointer.dispose(); } finally { resultPointer = null; } }
        if (resultKeyPointer != null) { try { resultKeyPointer.dispose(); } finally { resultKeyPointer = null; } } }

    // Decrypts an int-packed message: a 16-round Feistel network over 64-bit blocks
    private static String decryptString(int[] data, int length) {
        String s;
        synchronized (BlockCipher.lock) {
            char[] block = new char[4];
            char[] out = new char[data.length << 1];
            // Works on a copy, so the changes made by advanceKey never reach stringKey and each
            // call starts from the same key.
            int[] key = (int[]) stringKey.clone();
            BlockCipher.index = 0;
            while (BlockCipher.index < data.length) {
                // Splits each int into its high and low 16-bit halves, and the next lines join
                // them back into the same two ints.
                block[0] = (char) (data[BlockCipher.index] >> 16);
                block[1] = (char) data[BlockCipher.index];
                block[2] = (char) (data[BlockCipher.index + 1] >> 16);
                block[3] = (char) data[BlockCipher.index + 1];
                BlockCipher.left = (block[0] << 16) + block[1];
                BlockCipher.right = (block[2] << 16) + block[3];
                BlockCipher.advanceKey(key);
                for (int round = 0; round < 16; round++) {
                    BlockCipher.right = BlockCipher.roundFunction(BlockCipher.left ^= key[round]) ^ BlockCipher.right;
                    int swap = BlockCipher.left;
                    BlockCipher.left = BlockCipher.right;
                    BlockCipher.right = swap;
                }
                // Undoes the swap from the final round, then XORs the two halves with key words 16
                // and 17.
                int last = BlockCipher.left;
                BlockCipher.left = BlockCipher.right;
                BlockCipher.right = last;
                BlockCipher.right = last ^ key[16];
                BlockCipher.left ^= key[17];
                block[0] = (char) (BlockCipher.left >>> 16);
                block[1] = (char) BlockCipher.left;
                block[2] = (char) (BlockCipher.right >>> 16);
                block[3] = (char) BlockCipher.right;
                BlockCipher.advanceKey(key);
                // Block k fills chars 2k to 2k+3, because index steps by 2 ints per block.
                out[BlockCipher.index << 1] = block[0];
                out[(BlockCipher.index << 1) + 1] = block[1];
                out[(BlockCipher.index << 1) + 2] = block[2];
                out[(BlockCipher.index << 1) + 3] = block[3];
                BlockCipher.index += 2;
            }
            // A length larger than the chars produced makes the String constructor throw.
            s = new String(out, 0, length);
        }
        return s;
    }

    /**
     * An inner, non-static class, so each instance keeps a reference to its enclosing
     * NativeBuffer. The dispose override only forwards to Memory.
     */
    final class NativeMemory extends Memory {

        /**
         * size is the byte count requested from native memory.
         */
        public NativeMemory(long size) {
            super(size);
        }

        @Override
        public final void dispose() {
            super.dispose();
        }
    }
}
