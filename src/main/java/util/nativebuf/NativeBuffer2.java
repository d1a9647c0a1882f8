/*
 * Manages three groups of native memory for one call into NativeBridge: a data block, an input
 * block holding a NUL-terminated string, and an output block that receives an int. Each group is a
 * raw block, a native long holding an address at a fixed offset into that block, and a third long
 * that encodes the address of that pointer-holding long, by XOR with a constant for data and input
 * and by a byte-wise scramble for output. Callers set up data and input first, then execute passes
 * the three encoded values to the bridge and reads an int back from the output block; release
 * frees everything and can be repeated.
 */
package util.nativebuf;

import android.graphics.ImageFormat;

import com.sun.jna.Memory;
import com.sun.jna.Native;
import com.sun.jna.Pointer;

import java.io.IOException;
import java.nio.charset.Charset;

import util.core.text.decode.DecodeState2;

/**
 * Instances hold mutable native state without synchronization, and every allocate call disposes
 * and replaces the previous blocks, so one instance should be driven by one thread at a time.
 */
public final class NativeBuffer2 {
	private int length = 0;
	private MemoryBlock dataBlock = null;
	private MemoryBlock dataPointer = null;
	private MemoryBlock maskedDataPointer = null;
	private int count = 0;
	private MemoryBlock inputBlock = null;
	private MemoryBlock inputPointer = null;
	private MemoryBlock maskedInputPointer = null;
	private MemoryBlock outputBlock = null;
	private MemoryBlock outputPointer = null;
	private MemoryBlock maskedOutputPointer = null;

	private int headerSize() {
		return 113;
	}

	private int pointerBias() {
		return 74;
	}

	// Stores the data pointer XOR-masked in a fresh native long.
	private MemoryBlock maskDataPointer(long pointer) {
		MemoryBlock tmpBlock = new MemoryBlock(Native.getNativeSize(long.class));
		tmpBlock.setLong(0, pointer ^ 0x51169211);
		return tmpBlock;
	}

	/**
	 * Old blocks are disposed before new ones are made, so addresses taken earlier must not be
	 * used after this call; e.g. size 16 gives a 129-byte block with the stored pointer at its
	 * base plus 74.
	 */
	public final void allocateData(int size) {
		this.length = size;
		if (dataBlock != null) {
			try {
				dataBlock.dispose();
			} finally {
				dataBlock = null;
			}
		}
		dataBlock = new MemoryBlock((Native.getNativeSize(byte.class) * size) + headerSize());
		if (dataPointer != null) {
			try {
				dataPointer.dispose();
			} finally {
				dataPointer = null;
			}
		}
		dataPointer = new MemoryBlock(Native.getNativeSize(long.class));
		dataPointer.setPointer(0, new Pointer(Pointer.nativeValue(dataBlock) + pointerBias()));
		if (maskedDataPointer != null) {
			try {
				maskedDataPointer.dispose();
			} finally {
				maskedDataPointer = null;
			}
		}
		// The mask encodes the address of the dataPointer long itself, not dataBlock, adding one
		// level of indirection.
		maskedDataPointer = maskDataPointer(Pointer.nativeValue(dataPointer));
	}

	public final void setDataPointer(Pointer pointer) {
		// Reallocating gives a fresh holder and mask; overwriting only the holder's contents
		// afterwards keeps that mask valid.
		allocateData(Native.POINTER_SIZE);
		dataPointer.setPointer(0, pointer);
	}

	private int dataBias() {
		return 95;
	}

	private int inputBias() {
		return 78;
	}

	// Stores the input pointer XOR-masked in a fresh native long.
	private MemoryBlock maskInputPointer(long pointer) {
		MemoryBlock tmpBlock = new MemoryBlock(Native.getNativeSize(long.class));
		tmpBlock.setLong(0, pointer ^ 0x64a723b6);
		return tmpBlock;
	}

	public final void allocateInput(int size) {
		this.count = size;
		if (inputBlock != null) {
			try {
				inputBlock.dispose();
			} finally {
				inputBlock = null;
			}
		}
		// Room for size bytes plus dataBias covers the input written at inputBias, since 78 + size
		// stays below 95 + size.
		inputBlock = new MemoryBlock((Native.getNativeSize(byte.class) * size) + dataBias());
		if (inputPointer != null) {
			try {
				inputPointer.dispose();
			} finally {
				inputPointer = null;
			}
		}
		inputPointer = new MemoryBlock(Native.getNativeSize(long.class));
		inputPointer.setPointer(0, new Pointer(Pointer.nativeValue(inputBlock) + inputBias()));
		if (maskedInputPointer != null) {
			try {
				maskedInputPointer.dispose();
			} finally {
				maskedInputPointer = null;
			}
		}
		maskedInputPointer = maskInputPointer(Pointer.nativeValue(inputPointer));
	}

	/**
	 * Uses the platform default charset, so the bytes written for the same string can differ
	 * between devices.
	 */
	public final void setInput(final String data) throws IOException {
		writeInput(data, Charset.defaultCharset());
	}

	// Copies the encoded string into the input block as a NUL-terminated C string.
	protected final void writeInput(final String data, final Charset charset) throws IOException {
		byte[] binData = data.getBytes(charset);
		// One extra byte holds the terminator; e.g. "abc" in a one-byte-per-char charset fills
		// offsets 78 to 80 and puts 0 at 81.
		allocateInput(binData.length + 1);
		inputBlock.write(inputBias(), binData, 0, binData.length);
		inputBlock.setByte(inputBias() + binData.length, (byte) 0);
	}

	private int outputBias() {
		return 125;
	}

	private int outputPointerBias() {
		return 96;
	}

	// Scrambles the pointer bytes with a rolling key that depends on the original bytes,
	// then packs the scrambled bytes back into a native long.
	private MemoryBlock createScrambledBlock(long pointer) {
		MemoryBlock tmpBlock = new MemoryBlock(Native.getNativeSize(long.class));
		long ptr1 = 0;
		byte[] dangUno = new byte[Native.getNativeSize(long.class) / Native.getNativeSize(byte.class)];
		for (int i = 0; i < (Native.getNativeSize(long.class) / Native.getNativeSize(byte.class)); i++) {
			// Bytes are taken least significant first; for i = 1 the mask 0xff00 keeps the second
			// byte and the shift moves it down before the cast.
			dangUno[i] = (byte) ((pointer & (0xffL << (i * Byte.SIZE))) >> (i * Byte.SIZE));
		}
		int xorMask = 1063560225;
		for (int i = 0; i < (Native.getNativeSize(long.class) / Native.getNativeSize(byte.class)); i++) {
			byte original = dangUno[i];
			dangUno[i] ^= xorMask & 0xff;
			// The next key combines a left shift by i modulo the int bit width with an unsigned
			// right shift by that width minus 1 minus the same amount, then multiplies by the
			// complement of the unscrambled byte, so each later byte depends on all earlier ones.
			xorMask = ((xorMask << (i % ((int) (Native.getNativeSize(int.class) * Byte.SIZE)))) | (xorMask >>> ((Native.getNativeSize(int.class) * Byte.SIZE) - 1 - (i % ((int) (Native.getNativeSize(int.class) * Byte.SIZE)))))) * ~(original & 0xff);
		}
		for (int i = 0; i < (Native.getNativeSize(long.class) / Native.getNativeSize(byte.class)); i++) {
			// Masking with 0xff stops sign extension of negative bytes from setting the higher
			// bits.
			ptr1 |= ((((long) dangUno[i]) & 0xff) << (i * Byte.SIZE));
		}
		tmpBlock.setLong(0, ptr1);
		return tmpBlock;
	}

	public final int execute() throws IOException {
		// Both data and input must be allocated; releaseData or releaseInput clears these fields,
		// so execute fails until they are set up again.
		if ((maskedDataPointer == null) || (maskedInputPointer == null)) {
			throw new IOException(decode("", 55072 - ImageFormat.getBitsPerPixel(0)).intern());
		}
		if (outputBlock != null) {
			try {
				outputBlock.dispose();
			} finally {
				outputBlock = null;
			}
		}
		// The int is read at offset 96, the same spot the stored output pointer addresses, which
		// lies inside the block of 4 + 125 bytes.
		outputBlock = new MemoryBlock(Native.getNativeSize(int.class) + outputBias());
		if (outputPointer != null) {
			try {
				outputPointer.dispose();
			} finally {
				outputPointer = null;
			}
		}
        outputPointer = new MemoryBlock(Native.getNativeSize(long.class));
		outputPointer.setPointer(0, new Pointer(Pointer.nativeValue(outputBlock) + outputPointerBias()));
		if (maskedOutputPointer != null) {
			try {
				maskedOutputPointer.dispose();
			} finally {
				maskedOutputPointer = null;
			}
		}
		maskedOutputPointer = createScrambledBlock(Pointer.nativeValue(outputPointer));
		// Each argument is the encoded address of a pointer-holding long, so all blocks must stay
		// allocated for the length of this call.
		NativeBridge.instance._SqrNKXzQoV5wHLXuPvqkRa(maskedOutputPointer, maskedDataPointer, maskedInputPointer);
		return outputBlock.getInt(outputPointerBias());
	}

	/**
	 * Each dispose sits in try/finally so the field is nulled even if dispose throws, and later
	 * calls become no-ops.
	 */
	protected final void releaseData() {
		if (dataBlock != null) {
            try {
				dataBlock.dispose();
			} finally {
				dataBlock = null;
			}
		}
		if (dataPointer != null) {
            try {
				dataPointer.dispose();
			} finally {
				dataPointer = null;
			}
		}
		if (maskedDataPointer != null) {
			try {
				maskedDataPointer.dispose();
			} finally {
				maskedDataPointer = null;
			}
		}
	}

	protected final void releaseInput() {
		if (inputBlock != null) {
			try {
				inputBlock.dispose();
			} finally {
				inputBlock = null;
			}
		}
		if (inputPointer != null) {
			try {
				inputPointer.dispose();
			} finally {
				inputPointer = null;
			}
		}
		if (maskedInputPointer != null) {
			try {
				maskedInputPointer.dispose();
			} finally {
				maskedInputPointer = null;
			}
		}
	}

	protected final void releaseOutput() {
		if (outputBlock != null) {
			try {
				outputBlock.dispose();
			} finally {
				outputBlock = null;
			}
		}
		if (outputPointer != null) {
			try {
				outputPointer.dispose();
			} finally {
				outputPointer = null;
			}
		}
		if (maskedOutputPointer != null) {
			try {
				maskedOutputPointer.dispose();
			} finally {
				maskedOutputPointer = null;
			}
		}
	}

	public final void release() {
		releaseData();
		releaseInput();
		releaseOutput();
	}

	@Override
	protected final void finalize() {
		release();
	}

	/**
	 * Each char is XORed with the low 16 bits of index times key XOR a fixed constant; index and
	 * key are shared static fields in DecodeState2, so the lock keeps concurrent decodes from
	 * clobbering each other's loop.
	 */
	static private String decode(String msg, int xor_i) {
		char[] caarr = msg != null ? msg.toCharArray() : null;
		synchronized (DecodeState2.lock) {
			DecodeState2.key = xor_i;
			char[] ccCharArr = new char[caarr.length];
			DecodeState2.index = 0;
			while (DecodeState2.index < caarr.length) {
				ccCharArr[DecodeState2.index] = (char) ((int) (caarr[DecodeState2.index] ^ (((DecodeState2.index * DecodeState2.key) ^ 3827010783243737781L))));
				DecodeState2.index++;
			}
			return new String(ccCharArr);
		}
	}

	/**
	 * Exposes Memory's dispose as public and final so the owning class can free blocks directly.
	 */
	final class MemoryBlock extends Memory {
		public MemoryBlock(long size) {
			super(size);
		}

		@Override
		public final void dispose() {
			super.dispose();
		}
	}
}
