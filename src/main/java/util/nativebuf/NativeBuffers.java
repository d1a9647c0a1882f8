/*
 * Manages native memory blocks for one call into NativeBridge and frees them again. Each allocate
 * method frees the block it replaces, allocates a padded native block, writes the payload at a
 * fixed or parity-chosen offset, and stores an encoded form of that location for the bridge. The
 * encoding is a scrambled address, a pointer cell xor-ed with a key, or a pointer cell scrambled
 * with a rolling key. callNativeInt can run only after the int, byte block, sized int, byte array
 * and int array have all been allocated. It then builds a result cell, passes six encoded values
 * to the bridge and reads back an int. The release methods, releaseAll and finalize free every
 * block.
 */
package util.nativebuf;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import com.sun.jna.Memory;
import com.sun.jna.Native;
import com.sun.jna.Pointer;

import java.io.IOException;

import util.core.text.decode.DecodeState4;

/**
 * Holds the native memory blocks that are handed to {@link NativeBridge} and releases them again.
 */
public final class NativeBuffers {
	/**
	 * Shared by all instances. Nearly every method sets one counter from the other plus a
	 * constant, modulo 128, so both stay in 0..127. Several methods throw when a derived value is
	 * odd or even, so whether a call completes depends on earlier calls across every instance.
	 */
	private static int tickA = 1, tickB = 0;
	/**
	 * decodeText subtracts this from each character it looks up in charTable.
	 */
	private static int charShift = 155;
	private static char[] charTable = {};
	/**
	 * These choose which input decodeText reads: the encoded bytes, the key characters, or the int
	 * table.
	 */
	private static boolean useTableA = true, useTableB = true;

	/**
	 * intBlock holds the int value; intBlockRef holds that value's address scrambled by
	 * scrambleLong, not a pointer cell.
	 */
	private NativeBlock intBlock = null, intBlockRef = null;
	/**
	 * Records the count last passed to allocateByteBlock.
	 */
	private int elementCount = 0;
	/**
	 * byteBlock holds the data, byteBlockRef holds a pointer into it, and byteBlockAddr holds
	 * byteBlockRef's own address xor-ed by xorLongA.
	 */
	private NativeBlock byteBlock = null, byteBlockRef = null, byteBlockAddr = null;
	private NativeBlock sizedIntBlock = null, sizedIntBlockRef = null;
	/**
	 * Number of bytes readByteArray copies out, set by allocateByteArray.
	 */
	private int byteCount = 0;
	private NativeBlock byteArray = null, byteArrayRef = null, byteArrayAddr = null;
	/**
	 * Number of ints readIntArray copies out, set by allocateIntArray.
	 */
	private int intArrayLength = 0;
	private NativeBlock intArray = null, intArrayRef = null, intArrayAddr = null;
	/**
	 * Result cell triple, rebuilt on every callNativeInt; the bridge is expected to write its int
	 * into sizeBlock.
	 */
	private NativeBlock sizeBlock = null, sizeBlockRef = null, sizeBlockAddr = null;

	@Override
	protected final void finalize() {
		// Runs when the garbage collector reclaims the object, so native memory is freed even if
		// releaseAll was never called.
		tickA = (tickB + 93) % 128;
		releaseAll();
		int tick = tickB + 111;
		tickA = tick % 128;
		if (tick % 2 == 0) {
			throw new ArithmeticException();
		}
	}

	/**
	 * When it does not throw it returns 121, the extra bytes allocateInt adds to its block.
	 */
	private int  paddingA() {
		int start = tickA;
		tickB = (start + 11) % 128;
		int tick = start + 109;
		tickB = tick % 128;
		if (tick % 2 != 0) {
			throw new ArithmeticException();
		}
		return 121;
	}

	/**
	 * Returns 80, the offset at which allocateInt stores the int and which it adds to the address
	 * it encodes.
	 */
	private int  paddingB() {
		int start = tickA;
		tickB = (start + 3) % 128;
		tickB = (start + 107) % 128;
		return 80;
	}


	protected final void  releaseIntBlock() {
		tickA = (tickB + 5) % 128;
		// Each release sets the field to null in a finally block, so the field is cleared even
		// when dispose throws. A later release therefore never disposes the same block twice.
		if (intBlock != null) {
			try {
				intBlock.dispose();
			} finally {
				intBlock = null;
			}
		}
		if (intBlockRef != null) {
			try {
				intBlockRef.dispose();
			} finally {
				intBlockRef = null;
			}
		}
		tickB = (tickA + 53) % 128;
	}

	/** Stores the given value scrambled byte by byte with a rolling key. */
	private  NativeBlock  scrambleLong(final long param) {
		// The encoding starts from the native long size, normally 8. Bytes are taken least
		// significant first, each is xor-ed with the low byte of a key, and the result is packed
		// back in the same order.
		final NativeBlock block = new NativeBlock(Native.getNativeSize(long.class));
		byte[] work = new byte[Native.getNativeSize(long.class) / Native.getNativeSize(byte.class)];
		tickB = (tickA + 39) % 128;
		for (int i = 0; i < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class); i++) {
			int shift = i * 8;
			work[i] = (byte) ((param & (0xffL << shift)) >> shift);
			tickA = (tickB + 103) % 128;
		}
		int key = 1_807_877_756;
		for (int i = 0; i < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class); i++) {
			byte val = work[i];
			work[i] = (byte) (val ^ (byte) (key & 0xff));
			// The next key is built from the current key shifted left by i, ORed with it shifted
			// unsigned right by 31 - i, then multiplied by the complement of the original byte. At
			// i = 0 this is the key with its top bit also copied into bit 0. Because each key
			// depends on the earlier plain bytes, decoding has to run in the same order.
			int rotated = (key >>> (Native.getNativeSize(int.class) * 8 - 1 - i % (Native.getNativeSize(int.class) * 8))
					| key << i % (Native.getNativeSize(int.class) * 8));
			key = rotated * ~(val & 0xff);
		}
		long result = 0;
		for (int i = 0; i < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class); i++) {
			tickB = (tickA + 125) % 128;
			result |= ((long) (work[i] & 0xff)) << (i * 8);
		}
		block.setLong(0, result);
		return block;
	}

	/**
	 * Replaces any earlier int. With a 4-byte native int the block is 4 + 121 = 125 bytes, the
	 * value sits at offset 80, and intBlockRef encodes the block address plus 80.
	 */
	public final void  allocateInt(final int value) {
		tickA = (tickB + 83) % 128;
		if (intBlock != null) {
			try {
				intBlock.dispose();
			} finally {
				intBlock = null;
			}
			tickB = (tickA + 15) % 128;
		}
		// The block must exist before its address can be encoded, so the old intBlockRef is freed
		// and rebuilt afterwards.
		intBlock = new NativeBlock(Native.getNativeSize(int.class) + paddingA());
		intBlock.setInt(paddingB(), value);
		if (intBlockRef != null) {
			int tick = tickB + 37;
			tickA = tick % 128;
			try {
				intBlockRef.dispose();
			} finally {
				intBlockRef = null;
			}
			if (tick % 2 == 0) {
				throw null;
			}
		}
		intBlockRef = scrambleLong(Pointer.nativeValue(intBlock) + paddingB());
	}

	/**
	 * When it does not throw it returns 103, the padding added to the byte block.
	 */
	private  int  paddingC() {
		tickA = (tickB + 107) % 128;
		int tick = tickA + 115;
		tickB = tick % 128;
		if (tick % 2 != 0) {
			throw null;
		}
		return 103;
	}


	/**
	 * Returns 74, the data offset inside byteBlock, used both when encoding the pointer and when
	 * writing.
	 */
	private  int  paddingD() {
		int start = tickA;
		tickB = (start + 89) % 128;
		tickB = (start + 91) % 128;
		return 74;
	}

	protected final void  releaseByteBlocks() {
		int tick = tickB + 5;
		tickA = tick % 128;
		if (tick % 2 == 0) {
			throw new ArithmeticException();
		}
		if (byteBlock != null) {
			try {
				byteBlock.dispose();
			} finally {
				byteBlock = null;
			}
		}
		if (byteBlockRef != null) {
			tickA = (tickB + 91) % 128;
			try {
				byteBlockRef.dispose();
			} finally {
				byteBlockRef = null;
			}
		}
		if (byteBlockAddr != null) {
			int addrTick = tickA + 39;
			tickB = addrTick % 128;
			try {
				byteBlockAddr.dispose();
			} finally {
				byteBlockAddr = null;
			}
			if (addrTick % 2 != 0) {
				throw null;
			}
		}
	}

	/** Stores the given value xor-ed with a fixed key. */
	private  NativeBlock  xorLongA(final long param) {
		// XOR with the same key is its own inverse, so applying this key again to the stored long
		// restores the address.
		long key = 0x545bcbb8L;
		final NativeBlock block = new NativeBlock(Native.getNativeSize(long.class));
		long result = param ^ key;
		block.setLong(0, result);
		tickA = (tickB + 5) % 128;
		return block;
	}

	/**
	 * For count 10 the block is 10 + 103 = 113 bytes. byteBlockRef holds a pointer to base + 74,
	 * and byteBlockAddr holds byteBlockRef's address xor-ed with the key. A negative count can
	 * make the requested size too small or invalid.
	 */
	public final void  allocateByteBlock(final int count) {
		elementCount = count;
		if (byteBlock != null) {
			int tick = tickA + 7;
			tickB = tick % 128;
			try {
				byteBlock.dispose();
			} finally {
				byteBlock = null;
			}
			if (tick % 2 != 0) {
				throw new ArithmeticException();
			}
		}
		byteBlock = new NativeBlock(Native.getNativeSize(byte.class) * count + paddingC());
		if (byteBlockRef != null) {
			try {
				byteBlockRef.dispose();
			} finally {
				byteBlockRef = null;
			}
		}
		byteBlockRef = new NativeBlock(Native.getNativeSize(long.class));
		// The bridge receives the address of this pointer cell, not the data address itself.
		byteBlockRef.setPointer(0, new Pointer(Pointer.nativeValue(byteBlock) + paddingD()));
		if (byteBlockAddr != null) {
			try {
				byteBlockAddr.dispose();
			} finally {
				byteBlockAddr = null;
			}
		}
		byteBlockAddr = xorLongA(Pointer.nativeValue(byteBlockRef));
		tickA = (tickB + 111) % 128;
	}

	/**
	 * Reallocates to exactly buffer.length and then copies the whole buffer to offset 74. With 74
	 * + length within length + 103, the write fits the block.
	 */
	public final void  writeByteBlock(final byte[] buffer) throws IOException {
		tickA = (tickB + 65) % 128;
		allocateByteBlock(buffer.length);
		byteBlock.write(paddingD(), buffer, 0, buffer.length);
		int tick = tickA + 123;
		tickB = tick % 128;
		if (tick % 2 != 0) {
			throw null;
		}
	}

	/**
	 * Returns 119 when the incremented counter is even and 109 when it is odd, if it does not
	 * throw. This is the padding of the sized int block.
	 */
	private  int  paddingE() {
		int tick = tickB + 9;
		int next = tick % 128;
		tickA = next;
		int padding = tick % 2 == 0 ? 119 : 109;
		next += 73;
		tickB = next % 128;
		if (next % 2 != 0) {
			throw null;
		}
		return padding;
	}


	/**
	 * Returns 92 or 29 depending on the parity of tickA after the update. allocateSizedInt calls
	 * it twice, once for the write offset and once for the encoded address.
	 */
	private  int  paddingF() {
		tickA = (tickB + 21) % 128;
		if (tickA % 2 != 0) return 92;
		else return 29;
	}

	protected final void  releaseSizedIntBlocks() {
		int tick = tickB + 23;
		tickA = tick % 128;
		if (tick % 2 == 0) {
			throw null;
		}
		if (sizedIntBlock != null) {
			try {
				sizedIntBlock.dispose();
			} finally {
				sizedIntBlock = null;
			}
		}
		if (sizedIntBlockRef != null) {
			try {
				sizedIntBlockRef.dispose();
			} finally {
				sizedIntBlockRef = null;
			}
			tickB = (tickA + 117) % 128;
		}
	}

	/** Stores the given value scrambled byte by byte with a rolling key. */
	private  NativeBlock  scrambleLongB(long param) {
		final NativeBlock block = new NativeBlock(Native.getNativeSize(long.class));
		byte[] work = new byte[Native.getNativeSize(long.class) / Native.getNativeSize(byte.class)];
		tickB = (tickA + 73) % 128;
		for (int i = 0; i < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class); i++) {
			int shift = i * 8;
			work[i] = (byte) ((param & (0xffL << shift)) >> shift);
		}
		tickB = (tickA + 75) % 128;
		int key = 285_509_138;
		for (int i = 0; i < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class); i++) {
			byte val = work[i];
			work[i] = (byte) (val ^ (byte) (key & 0xff));
			int rotated = (key >>> (Native.getNativeSize(int.class) * 8 - 1 - i % (Native.getNativeSize(int.class) * 8))
					| key << i % (Native.getNativeSize(int.class) * 8));
			key = rotated * ~(val & 0xff);
		}
		long result = 0;
		for (int i = 0; i < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class); i++) {
			result |= ((long) (work[i] & 0xff)) << (i * 8);
		}
		block.setLong(0, result);
		return block;
	}

	/**
	 * Like allocateInt, but the padding and offset come from paddingE and paddingF, so they depend
	 * on the counters at call time.
	 */
	public final void  allocateSizedInt(final int value) {
		int start = tickB;
		int tick = start + 101;
		tickA = tick % 128;
		if (tick % 2 == 0) {
			throw null;
		}
		if (sizedIntBlock != null) {
			start += 109;
			tickA = start % 128;
			try {
				sizedIntBlock.dispose();
			} finally {
				sizedIntBlock = null;
			}
			tickA = (tickB + 5) % 128;
		}
		sizedIntBlock = new NativeBlock(Native.getNativeSize(int.class) + paddingE());
		sizedIntBlock.setInt(paddingF(), value);
		if (sizedIntBlockRef != null) {
			try {
				sizedIntBlockRef.dispose();
			} finally {
				sizedIntBlockRef = null;
			}
		}
		sizedIntBlockRef = scrambleLongB(Pointer.nativeValue(sizedIntBlock) + paddingF());
	}

	/**
	 * Returns 38 or 125 depending on the counter's parity. It sizes the byte array's padding, and
	 * with 38 bytes of padding the 80-byte data offset does not fit unless length is adjusted.
	 */
	private  int  byteArrayPadding() {
		int tick = tickA + 75;
		int next = tick % 128;
		tickB = next;
		int padding = tick % 2 != 0 ? 38 : 125;
		next += 39;
		tickA = next % 128;
		if (next % 2 == 0) {
			throw null;
		}
		return padding;
	}

	/**
	 * Returns 80, the data offset that allocateByteArray encodes and that readByteArray and
	 * writeByteArray use.
	 */
	private  int  byteArrayOffset() {
		int start = tickB;
		tickA = (start + 59) % 128;
		tickA = (start + 109) % 128;
		return 80;
	}

	protected final void  releaseByteArrays() {
		if (byteArray != null) {
			int tick = tickA + 9;
			tickB = tick % 128;
			try {
				byteArray.dispose();
			} finally {
				byteArray = null;
			}
			if (tick % 2 != 0) {
				throw null;
			}
		}
		if (byteArrayRef != null) {
			try {
				byteArrayRef.dispose();
			} finally {
				byteArrayRef = null;
			}
		}
		if (byteArrayAddr != null) {
			try {
				byteArrayAddr.dispose();
			} finally {
				byteArrayAddr = null;
			}
		}
		int endTick = tickA + 31;
		tickB = endTick % 128;
		if (endTick % 2 != 0) {
			throw null;
		}
	}

	/** Stores the given value scrambled byte by byte with a rolling key. */
	private  NativeBlock  scrambleLongC(final long param) {
		final NativeBlock block = new NativeBlock(Native.getNativeSize(long.class));
		byte[] work = new byte[Native.getNativeSize(long.class) / Native.getNativeSize(byte.class)];
		int pos = 0;
		// The usual path takes one byte per pass, least significant first, like the other scramble
		// methods. The rolling key loop that follows is the same as scrambleLong's, with its own
		// start key.
		while (pos < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class)) {
			int tick = tickA + 67;
			tickB = tick % 128;
			if (tick % 2 != 0) {
				work[pos] = (byte) (((0xffL >>> pos / 109) ^ param) >> (pos + 87));
				pos += 3;
				continue;
			}
			int shift = pos * 8;
			work[pos] = (byte) ((param & (0xffL << shift)) >> shift);
			pos++;
		}
		int key = 390_490_424;
		for (int i = 0; i < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class); i++) {
			tickB = (tickA + 91) % 128;
			byte val = work[i];
			work[i] = (byte) (val ^ (byte) (key & 0xff));
			int rotated = (key >>> (Native.getNativeSize(int.class) * 8 - 1 - i % (Native.getNativeSize(int.class) * 8))
					| key << i % (Native.getNativeSize(int.class) * 8));
			key = rotated * ~(val & 0xff);
			tickB = (tickA + 19) % 128;
		}
		long result = 0;
		for (int i = 0; i < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class); i++) {
			result |= ((long) (work[i] & 0xff)) << (i * 8);
		}
		block.setLong(0, result);
		return block;
	}

	/**
	 * Records length for readByteArray, then builds the data block, a pointer cell aimed at base +
	 * 80, and the scrambled address of that cell.
	 */
	public final void  allocateByteArray(final int length) {
		int start = tickB;
		tickA = (start + 35) % 128;
		byteCount = length;
		if (byteArray != null) {
			start += 83;
			tickA = start % 128;
			try {
				byteArray.dispose();
			} finally {
				byteArray = null;
			}
			tickA = (tickB + 45) % 128;
		}
		byteArray = new NativeBlock(Native.getNativeSize(byte.class) * length + byteArrayPadding());
		if (byteArrayRef != null) {
			int tick = tickA + 121;
			tickB = tick % 128;
			try {
				byteArrayRef.dispose();
			} finally {
				byteArrayRef = null;
			}
			if (tick % 2 != 0) {
				throw null;
			}
		}
		byteArrayRef = new NativeBlock(Native.getNativeSize(long.class));
		byteArrayRef.setPointer(0, new Pointer(Pointer.nativeValue(byteArray) + byteArrayOffset()));
		if (byteArrayAddr != null) {
			int tick = tickB + 111;
			tickA = tick % 128;
			try {
				byteArrayAddr.dispose();
			} finally {
				byteArrayAddr = null;
			}
			if (tick % 2 == 0) {
				throw new ArithmeticException();
			}
		}
		byteArrayAddr = scrambleLongC(Pointer.nativeValue(byteArrayRef));
	}

	/**
	 * Throws IOException when no byte array has been allocated. Otherwise it returns a new Java
	 * array of byteCount bytes copied from offset 80, which reflects whatever the bridge wrote
	 * there.
	 */
	public final byte[] readByteArray() throws IOException {
		int tick = tickB + 107;
		tickA = tick % 128;
		if (tick % 2 == 0) {
			throw null;
		}
		if (byteArray == null) {
			throw new IOException(decodeText(null, 126 - TextUtils.indexOf("", '0', 0, 0), null, "").intern());
		}
		byte[] buffer = new byte[byteCount];
		byteArray.read(byteArrayOffset(), buffer, 0, byteCount);
		tickB = (tickA + 49) % 128;
		return buffer;
	}

	/**
	 * Always reallocates to bytes.length before writing, so earlier contents and their length are
	 * replaced.
	 */
	public final void  writeByteArray(final byte[] bytes) throws IOException {
		int tick = tickA + 55;
		tickB = tick % 128;
		if (tick % 2 != 0) {
			allocateByteArray(bytes.length);
			byteArray.write(byteArrayOffset() + 1, bytes, 0, bytes.length);
		} else {
			allocateByteArray(bytes.length);
			byteArray.write(byteArrayOffset(), bytes, 0, bytes.length);
		}
	}

	/**
	 * Returns 133 or 16419 depending on parity. This padding is added to the int array size.
	 */
	private  int  paddingG() {
		tickA = (tickB + 63) % 128;
		if (tickA % 2 != 0) return 133;
		else return 16_419;
	}


	/**
	 * Returns 94 when the counter sum is even and 98 when odd. The same helper chooses the pointer
	 * offset in allocateIntArray and the read and write offsets, so these agree only if the parity
	 * matches between calls.
	 */
	private  int  paddingH() {
		int start = tickB;
		int tick = start + 107;
		tickA = tick % 128;
		int offset = tick % 2 == 0 ? 94 : 98;
		start += 63;
		tickA = start % 128;
		return offset;
	}


	protected final void releaseIntArrays() {
		if (intArray != null) {
			tickB = (tickA + 111) % 128;
			try {
				intArray.dispose();
			} finally {
				intArray = null;
			}
		}
		if (intArrayRef != null) {
			int tick = tickA + 113;
			tickB = tick % 128;
			try {
				intArrayRef.dispose();
			} finally {
				intArrayRef = null;
			}
			if (tick % 2 != 0) {
				throw null;
			}
		}
		if (intArrayAddr != null) {
			try {
				intArrayAddr.dispose();
			} finally {
				intArrayAddr = null;
			}
		}
	}

	/** Stores the given value xor-ed with a fixed key. */
	private  NativeBlock  xorLongB(final long param) {
		final long key = 0x53ef2391L;
		final NativeBlock block = new NativeBlock(Native.getNativeSize(long.class));
		final long result = param ^ key;
		block.setLong(0, result);
		int tick = tickB + 29;
		tickA = tick % 128;
		if (tick % 2 == 0) {
			throw new ArithmeticException();
		}
		return block;
	}

	/**
	 * For length 3 with 4-byte ints the block is 12 + 133 or 12 + 16419 bytes. intArrayRef points
	 * at base + paddingH(), and intArrayAddr is that cell's address xor-ed with the key.
	 */
	public final void  allocateIntArray(final int arrayLength) {
		int tick = tickA + 81;
		tickB = tick % 128;
		if (tick % 2 != 0) {
			intArrayLength = arrayLength;
			throw null;
		}
		intArrayLength = arrayLength;
		if (intArray != null) {
			try {
				intArray.dispose();
			} finally {
				intArray = null;
			}
		}
		intArray = new NativeBlock(Native.getNativeSize(int.class) * arrayLength + paddingG());
		if (intArrayRef != null) {
			tickA = (tickB + 23) % 128;
			try {
				intArrayRef.dispose();
			} finally {
				intArrayRef = null;
			}
		}
		intArrayRef = new NativeBlock(Native.getNativeSize(long.class));
		intArrayRef.setPointer(0, new Pointer(Pointer.nativeValue(intArray) + paddingH()));
		if (intArrayAddr != null) {
			try {
				intArrayAddr.dispose();
			} finally {
				intArrayAddr = null;
			}
		}
		intArrayAddr = xorLongB(Pointer.nativeValue(intArrayRef));
	}

	/**
	 * Throws IOException when no int array exists. Otherwise it copies intArrayLength ints from
	 * the paddingH() offset into a new array.
	 */
	public final int[] readIntArray() throws IOException {
		int tick = tickA + 121;
		tickB = tick % 128;
		if (tick % 2 != 0) {
			throw new ArithmeticException();
		}
		if (intArray == null) {
			throw new IOException(decodeText(null, KeyEvent.keyCodeFromString("") + 127,
					null, "").intern());
		}
		int[] buffer = new int[intArrayLength];
		intArray.read(paddingH(), buffer, 0, intArrayLength);
		tickA = (tickB + 93) % 128;
		return buffer;
	}

	/**
	 * Reallocates to data.length and copies the ints to the block.
	 */
	public final void  writeIntArray(int[] data) throws IOException {
		int tick = tickA + 71;
		tickB = tick % 128;
		if (tick % 2 != 0) {
			allocateIntArray(data.length);
			intArray.write(1 >> paddingH(), data, 1, data.length);
		} else {
			allocateIntArray(data.length);
			intArray.write(paddingH(), data, 0, data.length);
		}
	}

	/**
	 * Returns 99, the padding added to the 4-byte result cell.
	 */
	private  int  paddingI() {
		int start = tickA;
		tickB = (start + 107) % 128;
		tickB = (start + 23) % 128;
		return 99;
	}

	/**
	 * Returns 76 or 78 by parity. It sets both the pointer offset handed to the bridge and the
	 * offset the result is read from.
	 */
	private  int  paddingJ() {
		tickA = (tickB + 53) % 128;
		if (tickA % 2 == 0) return 76;
		else return 78;
	}

	protected final void releaseSizeBlocks() {
		if (sizeBlock != null) {
			try {
				sizeBlock.dispose();
			} finally {
				sizeBlock = null;
			}
		}
		if (sizeBlockRef != null) {
			tickB = (tickA + 25) % 128;
			try {
				sizeBlockRef.dispose();
			} finally {
				sizeBlockRef = null;
			}
			tickB = (tickA + 95) % 128;
		}
		if (sizeBlockAddr != null) {
			try {
				sizeBlockAddr.dispose();
			} finally {
				sizeBlockAddr = null;
			}
		}
	}

	/** Stores the given value xor-ed with a fixed key. */
	private  NativeBlock  xorLongC(final long param) {
		long key = 0x2f194c23L;
		final NativeBlock block = new NativeBlock(Native.getNativeSize(long.class));
		long result = param ^ key;
		block.setLong(0, result);
		tickB = (tickA + 63) % 128;
		return block;
	}

	/**
	 * Requires all five inputs: intBlockRef, byteBlockAddr, sizedIntBlockRef, byteArrayAddr and
	 * intArrayAddr. If any is missing it throws IOException. Otherwise a new result cell of 4 + 99
	 * bytes replaces the previous one.
	 */
	public final int  callNativeInt() throws IOException {
		int tick = (tickA + 55) % 128;
		tickB = tick;
		if (intBlockRef != null && byteBlockAddr != null) {
			tick += 85;
			int next = tick % 128;
			tickA = next;
			if (tick % 2 == 0) {
				throw null;
			}
			if (sizedIntBlockRef != null
					&& byteArrayAddr != null
					&& intArrayAddr != null) {
				if (sizeBlock != null) {
					next += 37;
					tickB = next % 128;
					try {
						sizeBlock.dispose();
					} finally {
						sizeBlock = null;
					}
					if (next % 2 != 0) {
						throw null;
					}
				}
				sizeBlock = new NativeBlock(Native.getNativeSize(int.class) + paddingI());
				if (sizeBlockRef != null) {
					try {
						sizeBlockRef.dispose();
					} finally {
						sizeBlockRef = null;
					}
					tickA = (tickB + 1) % 128;
				}
				sizeBlockRef = new NativeBlock(Native.getNativeSize(long.class));
				sizeBlockRef.setPointer(0, new Pointer(Pointer.nativeValue(sizeBlock) + paddingJ()));
				if (sizeBlockAddr != null) {
					try {
						sizeBlockAddr.dispose();
					} finally {
						sizeBlockAddr = null;
					}
				}
				sizeBlockAddr = xorLongC(Pointer.nativeValue(sizeBlockRef));

				// The first argument locates the result cell, and the remaining five are the
				// encoded inputs in allocation order. The bridge's interpretation of them is not
				// shown here.
				NativeBridge.INSTANCE._EFCoEKTUsesSSwpAKUhiws(sizeBlockAddr,
						intBlockRef,
						byteBlockAddr,
						sizedIntBlockRef,
						byteArrayAddr,
						intArrayAddr);
				// The int is read back from the offset chosen by paddingJ, which the bridge is
				// expected to have filled through the pointer cell.
				int result = sizeBlock.getInt(paddingJ());
				int endTick = tickA + 29;
				tickB = endTick % 128;
				if (endTick % 2 != 0) {
					throw new ArithmeticException();
				}
				return result;
			}
		}
		throw new IOException(decodeText(null, (ViewConfiguration.getScrollBarSize() >> 8) + 127, null, "").intern());
	}


	/**
	 * Frees all six groups in a fixed order. Each release checks for null, so calling it again or
	 * on a fresh object does nothing extra.
	 */
	public final void  releaseAll() {
		tickB = (tickA + 15) % 128;
		releaseIntBlock();
		releaseByteBlocks();
		releaseSizedIntBlocks();
		releaseByteArrays();
		releaseIntArrays();
		releaseSizeBlocks();
		tickB = (tickA + 89) % 128;
	}

	/** Decodes an obfuscated string through the character table. */
	private static String decodeText(int[] table, int offset, String arg1, String arg2) {
		try {
			byte[] encodedBytes = arg2 != null ? arg2.getBytes("") : null;
			char[] keyChars = arg1 == null ? null : arg1.toCharArray();
			char[] tmp;
			synchronized (DecodeState4.lock) {
				char[] localTable = charTable;
				int localShift = charShift;
				if (useTableA) {
					char[] out = new char[DecodeState4.length = encodedBytes.length];
					DecodeState4.index = 0;
					while (DecodeState4.index < DecodeState4.length) {
						int code = encodedBytes[DecodeState4.length - 1 - DecodeState4.index];
						out[DecodeState4.index] = (char) (localTable[code + offset] - localShift);
						DecodeState4.index++;
					}
					tmp = out;
				} else if (useTableB) {
					char[] out = new char[DecodeState4.length = keyChars.length];
					DecodeState4.index = 0;
					while (DecodeState4.index < DecodeState4.length) {
						char code = keyChars[DecodeState4.length - 1 - DecodeState4.index];
						out[DecodeState4.index] = (char) (localTable[code - offset] - localShift);
						DecodeState4.index++;
					}
					tmp = out;
				} else {
					char[] out = new char[DecodeState4.length = table.length];
					DecodeState4.index = 0;
					while (DecodeState4.index < DecodeState4.length) {
						int code = table[DecodeState4.length - 1 - DecodeState4.index];
						out[DecodeState4.index] = (char) (localTable[code - offset] - localShift);
						DecodeState4.index++;
					}
					tmp = out;
				}
			}
			return new String(tmp);
		} catch (Throwable t) {
			// Any failure, including a missing charset or an index outside charTable, is rethrown
			// unchanged through sneakyThrow rather than wrapped.
			throw sneakyThrow(t);
		}
	}

	/** Rethrows any throwable without declaring it. */
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The unchecked cast lets checked exceptions escape without being declared. The
		// RuntimeException return type only allows callers to write throw before the call.
		throw (T) thrown;
	}

	/**
	 * Memory subclass that owns native memory of the requested size. The shown code never shares
	 * blocks between fields, so each field is the sole owner of its block.
	 */
	final class NativeBlock extends Memory {
		private static int guardCount = 1;
		private static int guardIndex = 0;

		public NativeBlock(long size) {
			super(size);
		}

		@Override
		public final void dispose() {
			int tick = guardCount + 31;
			guardIndex = tick % 128;
			// Memory.dispose frees the native allocation. The release methods clear their field
			// afterwards so no freed block stays reachable.
			super.dispose();
			if (tick % 2 != 0) {
				throw null;
			}
		}
	}
}
