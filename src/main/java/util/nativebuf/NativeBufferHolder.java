/*
 * Builds native memory blocks through JNA for the five arguments of one native call and reads an
 * int result back. Each argument is a chain of blocks: a data buffer, a block holding a pointer
 * into that buffer, and a third block holding that pointer block's address in encoded form.
 * Callers fill the byte, int and two string chains with the allocate and write methods. invoke
 * then checks that four chains exist, builds a fresh result chain and passes the five outer blocks
 * to the native function. The static counters state and next_state are advanced modulo 128 by
 * nearly every method, and their parity picks branches and some offsets, so call order changes
 * which path runs.
 */
package util.nativebuf;

import android.text.TextUtils;

import com.sun.jna.Memory;
import com.sun.jna.Native;
import com.sun.jna.Pointer;

import java.io.IOException;
import java.nio.charset.Charset;

import util.core.text.cipher.BlockCipher;

/**
 * Holds native memory buffers and the pointers to them that are passed to a
 * native call.
 */
public final class NativeBufferHolder {
	/** Main buffer. First buffer. */
	private MemoryBlock buffer = null;
	/** Pointer to the first buffer. */
	private MemoryBlock bufferPtr = null;
	/** The encoded pointer to the pointer to the first buffer location. */
	private MemoryBlock bufferPtrPtr = null;

	/** An integer buffer. */
	private MemoryBlock intBuffer = null;
	/** The encoded pointer to the integer buffer. */
	private MemoryBlock intBufferPtr = null;

	/** Holds the buffer length. */
	private int length = 0;
	/** Holds the string buffer length. */
	private int capacity = 0;

	/** Holds the string buffer. */
	private MemoryBlock strBuffer = null;
	/** The pointer to the string buffer. */
	private MemoryBlock strBufferPtr = null;
	/** The encoded double pointer to the string buffer. */
	private MemoryBlock strBufferPtrPtr = null;

	/** Holds the alternate string buffer length. */
	private int altLength = 0;

	/** Holds the alternate character set string buffer. */
	private MemoryBlock altStrBuffer = null;
	/** The pointer to the alternate character set string buffer. */
	private MemoryBlock altStrBufferPtr = null;
	/** The encoded double pointer to the alternate character set string buffer. */
	private MemoryBlock altStrBufferPtrPtr = null;

	/** The result buffer. */
	private MemoryBlock handleBuffer = null;
	/** The pointer to the handle buffer. */
	private MemoryBlock handleBufferPtr = null;
	/** The encoded double pointer to the handle buffer. */
	private MemoryBlock handleBufferPtrPtr = null;

	// counters driving the opaque branch checks
	private static int state = 1, next_state;

	// key table used by decryptString
	private static int[] sTable = {1110969968, 1086704206, -933031848,
			-1250063138, -573819492, 889928023, 1630285011, -1645320206,
			220034900, -1030898237, -421179741, 2039350429, -1748275616,
			1305589225, -1003084937, -1418655027, -843294043, 1917835132};

	/**
	 * Internal class for memory allocation/initilization
	 */
	final class MemoryBlock extends Memory {
		/**
		 * Read by dispose and never written in this class, so it keeps its initial value of 1.
		 */
		private static int blockState = 1;
		private static int blockNextState;

		/**
		 * Allocates size bytes of native memory through JNA's Memory, which the dispose override
		 * below releases.
		 */
		public MemoryBlock(long size) {
			super(size);
		}

		@Override
		public final void dispose() {
			// Each sum equals current plus the constant, because (a & b) + (a | b) and (a ^ b) +
			// ((a & b) << 1) both equal a + b. With blockState at 1 the sums are 106 and 108, both
			// even, so dispose releases the memory through Memory.dispose and returns normally.
			int current = blockState;
			int statePrime = (current & 0x69) + (current | 0x69);
			blockNextState = statePrime % 128;
			super.dispose();
			if (statePrime % 2 != 0) {
				throw null;
			}
			int current1 = blockState;
			int statePrime1 = (current1 ^ 0x6b) + ((current1 & 0x6b) << 1);
			blockNextState = statePrime1 % 128;
			if (statePrime1 % 2 != 0) {
				throw new ArithmeticException();
			}
		}
	}

	@Override
	protected final void finalize() {
		// Runs when the holder is garbage collected, so every chain still held is disposed even if
		// freeAll was never called.
		int statePrime3 = next_state + 81;
		state = statePrime3 % 128;
		freeAll();
		if (statePrime3 % 2 == 0) {
			throw null;
		}
	}

	private int headerOffset() {

		// Always returns 113, the number of bytes reserved ahead of the caller's len bytes in the
		// main buffer; the counter updates do not affect the result.
		next_state = (state + 107) % 128;
		state = (next_state + 37) % 128;
		return ((int) 113);
	}

	private int pointerOffset() {
		// Picks the byte offset into the main buffer that bufferPtr will hold: 111 when state +
		// 125 is odd, otherwise 74. For example, state 4 gives 129, which is odd, so the offset is
		// 111.
		int current = state;
		int statePrime = current + 125;
		next_state = statePrime % 128;
		int ReplaceWithBitwiseNOT = ((statePrime % 2) != 0 ? (int) 111 : 74);
		current += 69;
		next_state = current % 128;
		if (current % 2 != 0) {
			throw null;
		}
		return ReplaceWithBitwiseNOT;
	}

	/**
	 * Frees the memory native buffer.
	 */
	protected final void freeBuffer() {
		// Disposes the main chain in the order buffer, bufferPtr, bufferPtrPtr. Each field is
		// nulled in a finally block, so it is cleared even if dispose throws, and a later free or
		// allocate will not dispose it twice.
		int statePrime = (state + 3) % 128;
		next_state = statePrime;
		if (buffer != null) {
			statePrime += 5;
			state = statePrime % 128;
			try {
				buffer.dispose();
			} finally {
				buffer = null;
			}
			state = (next_state + 13) % 128;
		}

		if (bufferPtr != null) {
			int statePrime1 = next_state + 79;
			state = statePrime1 % 128;
			switch (statePrime1 % 2) {
				case 0 :
					try {
						bufferPtr.dispose();
					} finally {
						bufferPtr = null;
					}
					throw null;
				default :
					break;
			}
			try {
				bufferPtr.dispose();
			} finally {
				bufferPtr = null;
			}
		}
		if (bufferPtrPtr != null) {
			try {
				bufferPtrPtr.dispose();
			} finally {
				bufferPtrPtr = null;
			}
			state = (next_state + 77) % 128;
		}

	}

	private MemoryBlock makePointerBlock(long value) {
		// Stores the address XORed with a fixed constant, which changes only the low 32 bits.
		// Applying the same XOR again gives back the plain address.
		MemoryBlock ptrP = new MemoryBlock(Native.getNativeSize(long.class));
		ptrP.setLong(0x0, value ^ 0x26ad6d33L);
		state = (next_state + 99) % 128;
		return ptrP;
	}

	/**
	 * Allocates the memory buffers for a native function.
	 * 
	 * @param len
	 *            length of the first buffer.
	 */
	public final void allocateBuffer(int len) {
		// The three blocks must be built in this order, because bufferPtr stores an address inside
		// buffer and bufferPtrPtr stores bufferPtr's own address. Any older block is disposed
		// first, so calling this again replaces the whole chain instead of leaking it.
		this.next_state = (state + 25) % 128;
		length = len;
		if (buffer != null) {
			try {
				buffer.dispose();
			} finally {
				buffer = null;
			}
		}
		// For example, len 8 gives 113 + 8 = 121 bytes, and bufferPtr then points 111 or 74 bytes
		// into it.
		buffer = new MemoryBlock(headerOffset()
				+ Native.getNativeSize(byte.class) * len);

		if (bufferPtr != null) {
			try {
				bufferPtr.dispose();
			} finally {
				bufferPtr = null;
			}
		}
		// This block holds only an address, and its size is the native size of a Java long.
		bufferPtr = new MemoryBlock(Native.getNativeSize(long.class));
		bufferPtr.setPointer(0x0, new Pointer(Pointer.nativeValue(buffer)
				+ pointerOffset()));
		if (bufferPtrPtr != null) {
			try {
				bufferPtrPtr.dispose();
			} finally {
				bufferPtrPtr = null;
			}
			this.next_state = (state + 81) % 128;
		}
		// The native side gets this encoded block, not bufferPtr itself.
		bufferPtrPtr = makePointerBlock(Pointer.nativeValue(bufferPtr));
	}

	public final void setBufferPointer(Pointer p) {
		// Rebuilds the main chain with a pointer-sized buffer and then overwrites the address in
		// bufferPtr with p. The native call therefore reaches p through bufferPtrPtr instead of
		// the new buffer. An even state + 97 writes p at offset 1, and an odd one writes it at
		// offset 0.
		int statePrime = this.next_state + 97;
		state = statePrime % 128;
		if (statePrime % 2 == 0) {
			allocateBuffer(Native.POINTER_SIZE);
			bufferPtr.setPointer(0x1, p);
		} else {
			allocateBuffer(Native.POINTER_SIZE);
			bufferPtr.setPointer(0x0, p);
		}

		this.next_state = (state + 45) % 128;
	}

	private int paddingInt() {
		// Returns 1 when state + 49 is odd and 101 otherwise. The result is the padding added to
		// the int buffer's size.
		int statePrime = state + 49;
		this.next_state = statePrime % 128;
		int ReplaceWithBitwiseNOT = ((statePrime % 2 != 0) ? 1 : (int) 101);
		state = (this.next_state + 35) % 128;
		return ReplaceWithBitwiseNOT;
	}

	private int intOffset() {
		// Returns 82, the offset at which the int value is stored and which intBufferPtr points
		// to.
		state = (next_state + 91) % 128;
		next_state = (state + 111) % 128;
		if ((next_state % 2) != 0) {
			throw null;
		}
		return ((int) 82);
	}

	/**
	 * The int chain has only two blocks, because intBufferPtr already holds the encoded address
	 * and no third block exists.
	 */
	protected final void freeIntBuffer() {
		if (intBuffer != null) {
			state = (this.next_state + 11) % 128;
			try {
				intBuffer.dispose();
			} finally {
				intBuffer = null;
			}
			state = (this.next_state + 35) % 128;
		}
		if (intBufferPtr != null) {
			state = (this.next_state + 83) % 128;

			try {
				intBufferPtr.dispose();
			} finally {
				intBufferPtr = null;
			}
		}
	}
	private MemoryBlock makeIntPointerBlock(long value) {

		// Works like makePointerBlock but XORs with a different constant. Decoding this block
		// therefore needs its own constant, not the main chain's.
		MemoryBlock pPtr = new MemoryBlock(Native.getNativeSize(long.class));
		pPtr.setLong(0x0, value ^ 0x6389fd39L);
		int statePrime = state + 51;
		next_state = statePrime % 128;
		if ((statePrime % 2) != 0) {
			throw null;
		}
		return pPtr;
	}

	/**
	 * Allocates the integer buffer and stores a value in it.
	 * 
	 * @param value
	 *            the value to store.
	 */
	public final void allocateIntBuffer(int value) {
		// Builds the int chain with one less level than the others: intBufferPtr holds the encoded
		// address of the stored int itself, not the address of a pointer block.
		int statePrime = this.next_state + 75;
		state = statePrime % 128;
		if ((statePrime % 2) == 0) {
			throw null;
		}
		if (intBuffer != null) {
			try {
				intBuffer.dispose();
			} finally {
				intBuffer = null;
			}
			state = (this.next_state + 111) % 128;
		}
		intBuffer = new MemoryBlock(paddingInt()
				+ Native.getNativeSize(int.class));
		// The value is written at offset 82, and the pointer built below adds the same offset, so
		// both refer to the same four bytes.
		intBuffer.setInt(this.intOffset(), value);
		if (intBufferPtr != null) {
			try {
				intBufferPtr.dispose();
			} finally {
				intBufferPtr = null;
			}
			this.state = (this.next_state + 61) % 128;
		}
		intBufferPtr = makeIntPointerBlock(Pointer.nativeValue(intBuffer)
				+ intOffset());
	}

	private int bytesPadding() {
		// Returns 145, the padding added to the string buffer's size.
		int statePrime = (state = (next_state + 89) % 128) + 25;
		this.next_state = statePrime % 128;
		if (statePrime % 2 != 0) {
			throw null;
		}
		return ((int) 145);
	}

	private int strPointerOffset() {

		// Returns 104, the offset at which string bytes start. Both writeString and strBufferPtr
		// use this offset, so the text and the pointer to it agree.
		state = (next_state + 57) % 128;
		int statePrime = next_state + 29;
		state = statePrime % 128;
		if (statePrime % 2 == 0) {
			throw null;
		}
		return 104;
	}

	/**
	 * Disposes the string chain from the data buffer outward, nulling each field even when dispose
	 * throws.
	 */
	protected final void freeStrBuffers() {

		next_state = (state + 39) % 128;
		if (strBuffer != null) {
			try {
				strBuffer.dispose();
			} finally {
				strBuffer = null;
			}
		}
		if (strBufferPtr != null) {
			int statePrime = next_state + 5;
			state = statePrime % 128;
			switch (statePrime % 2) {
				case 0 :
					try {
						strBufferPtr.dispose();
					} finally {
						strBufferPtr = null;
					}
					throw null;
				default :
					break;
			}
			try {
				strBufferPtr.dispose();
			} finally {
				strBufferPtr = null;
			}
		}

		if (strBufferPtrPtr != null) {
			try {
				strBufferPtrPtr.dispose();
			} finally {
				strBufferPtrPtr = null;
			}
			this.next_state = (this.state + 27) % 128;
		}

	}

	private MemoryBlock scrambleLong(long value) {
		MemoryBlock pPtr = new MemoryBlock(Native.getNativeSize(long.class));
		// Encodes an address in three passes. First it splits the value into native-long-size
		// bytes, least significant first. Then it XORs each byte with the low byte of a running
		// seed. Last it packs the bytes back in the same order.
		byte[] buf = new byte[Native.getNativeSize(long.class)
				/ Native.getNativeSize(byte.class)];
		for (int i = 0; i < Native.getNativeSize(long.class)
				/ Native.getNativeSize(byte.class);) {

			int statePrime = this.next_state + 89;
			this.state = statePrime % 128;
			switch (statePrime % 2) {

				case 0 :
					buf[i] = (byte) ((0xffL >> i / 97 | value) << (i >>> 41));
					i += 113;
					break;

				default :

					// Extracts byte i of value. For example, i = 1 masks bits 8 to 15 and shifts
					// them down by 8.
					buf[i] = (byte) ((value & (0xffL << (i * 8))) >> (i * 8));

					i += 0x1;
					break;
			}

		}
		int seed = 543591744;
		for (int i = 0; i < Native.getNativeSize(long.class)
				/ Native.getNativeSize(byte.class); ++i) {

			this.state = (this.next_state + 49) % 128;
			byte t = buf[i];
			// The seed for the next byte depends on t, the byte before it was XORed. Decoding
			// therefore has to go forward from byte 0, recovering each plain byte before it can
			// compute the next seed.
			buf[i] = (byte) (t ^ (seed & 0xff));
			// Combines the seed shifted left by i with the seed shifted right, unsigned, by 31
			// minus i. For i = 0 this is seed | seed >>> 31, which for the positive starting seed
			// is the seed itself, so the next seed is seed times ~t.
			int _r = seed >>> (Native.getNativeSize(int.class) * 8 - 1 - (i % (Native
					.getNativeSize(int.class) * 8)));
			int _l = seed << (i % (Native.getNativeSize(int.class) * 8));
			int merge = _l | _r;
			seed = merge * ~(t & 0xff);
			this.state = (this.next_state + 17) % 128;

		}
		// Reassembles the bytes little-endian, masking each with 0xff so sign extension of a
		// negative byte does not set higher bits.
		long result = 0L;
		for (int i = 0; i < Native.getNativeSize(long.class)
				/ Native.getNativeSize(byte.class); ++i)
			result |= ((long) (buf[i] & 0xff)) << (i * 8);
		pPtr.setLong(0x0, result);
		return pPtr;
	}

	/**
	 * Allocates the memory buffers for a native function.
	 * 
	 * @param len
	 *            length of the string buffer.
	 */
	public final void allocateStrBuffer(int len) {

		// Stores the requested capacity, then rebuilds the string chain in the order data buffer,
		// pointer into it, and encoded address of that pointer, disposing any earlier block first.
		capacity = len;
		if (strBuffer != null) {
			int statePrime = this.next_state + 39;
			this.state = statePrime % 128;
			switch (statePrime % 2) {
				case 0 :
					try {
						strBuffer.dispose();
					} finally {
						strBuffer = null;
					}
					throw new ArithmeticException();
				default :
					break;
			}
			try {
				strBuffer.dispose();
			} finally {
				strBuffer = null;
			}
		}
		// For example, len 4 gives a buffer of 145 + 4 = 149 bytes, with the pointer at byte 104.
		strBuffer = new MemoryBlock(bytesPadding()
				+ Native.getNativeSize(byte.class) * len);

		if (strBufferPtr != null) {

			int statePrime = this.next_state + 79;
			this.state = statePrime % 128;
			switch (statePrime % 2) {
				case 0 :
					try {
						strBufferPtr.dispose();
					} finally {
						strBufferPtr = null;
					}
					throw null;
				default :
					break;
			}
			try {
				strBufferPtr.dispose();
			} finally {
				strBufferPtr = null;
			}
		}
		strBufferPtr = new MemoryBlock(Native.getNativeSize(long.class));
		strBufferPtr.setPointer(0x0, new Pointer(Pointer.nativeValue(strBuffer)
				+ strPointerOffset()));

		if (strBufferPtrPtr != null) {
			int statePrime = this.next_state + 103;
			this.state = statePrime % 128;

			switch (statePrime % 2) {
				case 0 :
					try {
						strBufferPtrPtr.dispose();
					} finally {
						strBufferPtrPtr = null;
					}
					throw null;
				default :
					break;
			}
			try {
				strBufferPtrPtr.dispose();
			} finally {
				strBufferPtrPtr = null;
			}
		}

		// Unlike the main chain's plain XOR, the string chain's outer block uses the byte-wise
		// seeded encoding.
		strBufferPtrPtr = scrambleLong(Pointer.nativeValue(strBufferPtr));

	}

	/**
	 * Writes a string to the buffer using the platform default charset.
	 * 
	 * @param str
	 *            the string to write to the buffer.
	 */
	public final void writeString(String str) throws java.io.IOException {
		// Encodes with the platform default charset, which on Android is UTF-8.
		next_state = (state + 103) % 128;
		writeString(str, Charset.defaultCharset());
		state = (next_state + 43) % 128;
	}

	/**
	 * Writes a string to the buffer using the specified character set.
	 * 
	 * @param str
	 *            the string to write to the buffer.
	 * @param charset
	 *            the character set to use.
	 */
	protected final void writeString(String str, Charset charset)
			throws java.io.IOException {
		next_state = (state + 91) % 128;
		// Allocates one byte more than the encoded length to hold a terminating zero. An empty
		// string still gets a one-byte region containing only the terminator.
		byte[] bytes = str.getBytes(charset);
		allocateStrBuffer(bytes.length + 1);
		// For example, "abc" gives 3 bytes written at offsets 104 to 106 and a zero at 107, inside
		// the 149-byte buffer.
		strBuffer.write(strPointerOffset(), bytes, 0, bytes.length);
		strBuffer.setByte(bytes.length + strPointerOffset(), (byte) 0x00);
		int statePrime = state + 123;
		next_state = statePrime % 128;
		if (statePrime % 2 != 0) {
			throw new ArithmeticException();
		}
	}

	private int stringPadding() {

		// Returns 118 when state + 103 is odd and 93 otherwise. The result is the padding added to
		// the alternate string buffer's size.
		int current = state;
		int statePrime = current + 103;
		next_state = statePrime % 128;
		int ReplaceWithBitwiseNOT = (statePrime % 2 != 0) ? (int) 118 : (int) 93;
		current += 109;
		next_state = current % 128;
		if (current % 2 != 0) {
			throw null;
		}
		return ReplaceWithBitwiseNOT;
	}

	private int altPointerOffset() {
		// Returns 2 when state + 93 is odd and 76 otherwise. It reads state fresh on each call, so
		// the result depends on the counters at that moment; for example, state 0 gives 93, which
		// is odd, so the offset is 2.
		int statePrime3 = state + 93;
		next_state = statePrime3 % 128;
		int ReplaceWithBitwiseNOT = (statePrime3 % 2) != 0 ? (int) 2 : 76;
		int statePrime4 = next_state + 111;
		state = statePrime4 % 128;
		if (statePrime4 % 2 == 0) {
			throw null;
		}
		return ReplaceWithBitwiseNOT;
	}

	protected final void freeCharsetBuffers() {

		int statePrime = state + 73;
		next_state = statePrime % 128;
		if (statePrime % 2 != 0) {
			throw new ArithmeticException();
		}
		// Disposes the alternate string chain from the data buffer outward, clearing each field in
		// finally.
		if (altStrBuffer != null) {
			try {
				altStrBuffer.dispose();
			} finally {
				altStrBuffer = null;
			}
		}
		if (altStrBufferPtr != null) {
			state = (next_state + 53) % 128;
			try {
				altStrBufferPtr.dispose();
			} finally {
				altStrBufferPtr = null;
			}
		}
		if (altStrBufferPtrPtr != null) {
			try {
				altStrBufferPtrPtr.dispose();
			} finally {
				altStrBufferPtrPtr = null;
			}
		}
		int statePrime1 = state + 45;
		next_state = statePrime1 % 128;
		if ((statePrime1 % 2) != 0) {
			throw null;
		}
	}

	private MemoryBlock makeByteBlock(long value) {
		// Uses the same byte-wise seeded encoding as scrambleLong but with a different seed and no
		// branch in the split loop. Decoding this block needs this seed.
		MemoryBlock pPtr = new MemoryBlock(Native.getNativeSize(long.class));
		byte[] buf = new byte[Native.getNativeSize(long.class)
				/ Native.getNativeSize(byte.class)];
		for (int i = 0; i < Native.getNativeSize(long.class)
				/ Native.getNativeSize(byte.class); ++i) {

			this.next_state = (state + 53) % 128;
			buf[i] = (byte) ((value & (0xffL << (i * 8))) >> (i * 8));
		}
		int seed = 587801964;
		for (int i = 0; i < Native.getNativeSize(long.class)
				/ Native.getNativeSize(byte.class); ++i) {

			next_state = (this.state + 99) % 128;
			byte t = buf[i];
			buf[i] = (byte) (t ^ (seed & 0xff));
			int _r = seed >>> (Native.getNativeSize(int.class) * 8 - 1 - (i % (Native
					.getNativeSize(int.class) * 8)));
			int _l = seed << (i % (Native.getNativeSize(int.class) * 8));
			int merge = _l | _r;
			seed = merge * ~(t & 0xff);
		}
		long result = 0L;
		for (int i = 0; i < Native.getNativeSize(long.class)
				/ Native.getNativeSize(byte.class); ++i)
			result |= ((long) (buf[i] & 0xff)) << (i * 8);
		pPtr.setLong(0x0, result);
		return pPtr;
	}

	/**
	 * Allocates the memory buffers for a native function.
	 * 
	 * @param len
	 *            length of the alternate string buffer.
	 */
	public final void allocateAltBuffer(int len) {

		int statePrime = state + 45;
		next_state = statePrime % 128;
		if (statePrime % 2 != 0) {
			altLength = len;
			throw new ArithmeticException();
		}
		// Rebuilds the alternate chain in the same order as the other chains. Each block is
		// created only after the block whose address it stores.
		altLength = len;
		if (altStrBuffer != null) {
			int statePrime1 = next_state + 45;
			state = statePrime1 % 128;
			switch (statePrime1 % 2) {
				case 0 :
					try {
						altStrBuffer.dispose();
					} finally {
						altStrBuffer = null;
					}
					throw null;
				default :
					break;
			}
			try {
				altStrBuffer.dispose();
			} finally {
				altStrBuffer = null;
			}
		}
		altStrBuffer = new MemoryBlock(stringPadding()
				+ Native.getNativeSize(byte.class) * len);
		if (altStrBufferPtr != null) {
			try {
				altStrBufferPtr.dispose();
			} finally {
				altStrBufferPtr = null;
			}
		}
		altStrBufferPtr = new MemoryBlock(Native.getNativeSize(long.class));
		altStrBufferPtr.setPointer(0x0, new Pointer(Pointer
				.nativeValue(altStrBuffer) + altPointerOffset()));

		if (altStrBufferPtrPtr != null) {
			try {
				altStrBufferPtrPtr.dispose();
			} finally {
				altStrBufferPtrPtr = null;
			}
		}

		// The outer block carries the seeded encoding of altStrBufferPtr's address.
		altStrBufferPtrPtr = makeByteBlock(Pointer.nativeValue(altStrBufferPtr));

	}

	/**
	 * Writes a string to the alternate buffer using the platform default
	 * charset.
	 * 
	 * @param str
	 *            the string to write to the buffer.
	 */
	public final void writeAltString(String str) throws java.io.IOException {
		// Delegates to the charset overload with the platform default charset.
		int statePrime = state + 119;
		next_state = statePrime % 128;
		if (statePrime % 2 != 0) {
			writeAltString(str, Charset.defaultCharset());
			throw null;
		}
		writeAltString(str, Charset.defaultCharset());
		state = (next_state + 89) % 128;
	}

	/**
	 * Writes a string to the alternate buffer using the specified character
	 * set.
	 * 
	 * @param str
	 *            the string to write to the buffer.
	 * @param charset
	 *            the character set to use.
	 */
	protected final void writeAltString(String str, Charset charset)
			throws java.io.IOException {
		next_state = (state + 27) % 128;

		// Like writeString, reserves one byte past the encoded bytes for the terminating zero.
		byte[] bytes = str.getBytes(charset);
		allocateAltBuffer(bytes.length + 1);

		altStrBuffer.write(altPointerOffset(), bytes, 0, bytes.length);
		altStrBuffer.setByte(bytes.length + altPointerOffset(), (byte) 0x00);
		next_state = (state + 7) % 128;
	}

	private int intPadding() {
		// Returns 111, the padding added to the result buffer's size.
		int statePrime5 = this.next_state;
		this.state = (statePrime5 + 29) % 128;
		this.state = (statePrime5 + 63) % 128;
		return 111;
	}

	private int pointerPadding() {
		// Returns 94, the offset into the result buffer at which handleBufferPtr points and from
		// which invoke reads the result.
		int statePrime5 = this.state;
		this.next_state = (statePrime5 + 69) % 128;
		this.next_state = (statePrime5 + 111) % 128;
		return 94;
	}

	protected final void freeIntPtrBuffers() {

		// Disposes the result chain that invoke builds, clearing each field in finally.
		if (handleBuffer != null) {
			try {
				handleBuffer.dispose();
			} finally {
				handleBuffer = null;
			}
		}
		if (handleBufferPtr != null) {
			int statePrime = this.next_state + 115;
			this.state = statePrime % 128;
			switch (statePrime % 2) {
				case 0 :
					try {
						handleBufferPtr.dispose();
					} finally {
						handleBufferPtr = null;
					}
					throw new ArithmeticException();
				default :
					break;
			}
			try {
				handleBufferPtr.dispose();
			} finally {
				handleBufferPtr = null;
			}
		}

		if (handleBufferPtrPtr != null) {
			int statePrime = this.next_state + 105;
			this.state = (statePrime % 128);
			switch (statePrime % 2) {
				case 0 :
					try {
						handleBufferPtrPtr.dispose();
					} finally {
						handleBufferPtrPtr = null;
					}
					throw new ArithmeticException();
				default :
					break;
			}
			try {
				handleBufferPtrPtr.dispose();
			} finally {
				handleBufferPtrPtr = null;
			}
		}

	}

	private MemoryBlock makeHandleBlock(long value) {
		// Encodes the result chain's pointer address with the same seeded byte scheme, under its
		// own seed.
		MemoryBlock pPtr = new MemoryBlock(Native.getNativeSize(long.class));
		byte[] buf = new byte[Native.getNativeSize(long.class)
				/ Native.getNativeSize(byte.class)];
		for (int i = 0; i < Native.getNativeSize(long.class)
				/ Native.getNativeSize(byte.class); ++i) {

			this.next_state = (this.state + 59) % 128;
			buf[i] = (byte) ((value & (0xffL << (i * 8))) >> (i * 8));
		}
		int seed = 1775295788;
		for (int i = 0; i < Native.getNativeSize(long.class)
				/ Native.getNativeSize(byte.class); ++i) {

			this.state = (this.next_state + 107) % 128;
			byte t = buf[i];
			buf[i] = (byte) (t ^ (seed & 0xff));
			int _r = seed >>> (Native.getNativeSize(int.class) * 8 - 1 - (i % (Native
					.getNativeSize(int.class) * 8)));
			int _l = seed << (i % (Native.getNativeSize(int.class) * 8));
			int merge = _l | _r;
			seed = merge * ~(t & 0xff);
		}
		this.state = (this.next_state + 95) % 128;
		long result = 0L;
		for (int i = 0; i < Native.getNativeSize(long.class)
				/ Native.getNativeSize(byte.class); ++i)
			result |= ((long) (buf[i] & 0xff)) << (i * 8);
		pPtr.setLong(0x0, result);
		return pPtr;
	}

	/**
	 * Calls the external function.
	 */
	public final int invoke() throws IOException {
		// Needs the main, int, string and alternate string chains to be allocated beforehand. If
		// any is missing, it throws an IOException whose message decryptString produces, before
		// any native memory is touched.
		next_state = (state + 73) % 128;
		if (bufferPtrPtr == null || intBufferPtr == null
				|| strBufferPtrPtr == null || altStrBufferPtrPtr == null) {
			int _index = TextUtils.lastIndexOf("", '0') + 51;
			int[] tab = new int[]{-213072402, 1045170035, -46804552,
					899561658, -2013284331, -1902909306, -1594162673,
					1062824984, -400303703, 1684543610, 979901968, 696786315,
					342344335, -258884102, 1530524913, -434743672, 1647281654,
					-1032205175, 1974926796, 986690675, -1371271519, 1229309945,
					-407292634, 922192378, 1594643471, 39103128};
			IOException e = new IOException(decryptString(tab, _index)
					.intern());
			throw e;
		}
		state = (next_state + 107) % 128;
		if (handleBuffer != null) {
			try {
				handleBuffer.dispose();
			} finally {
				handleBuffer = null;
			}
			state = (next_state + 65) % 128;
		}
		// The result chain is rebuilt on every call: a 115-byte buffer, a pointer 94 bytes into
		// it, and the encoded address of that pointer.
		handleBuffer = new MemoryBlock(intPadding()
				+ Native.getNativeSize(int.class));
		if (handleBufferPtr != null) {
			try {
				handleBufferPtr.dispose();
			} finally {
				handleBufferPtr = null;
			}
		}
		handleBufferPtr = new MemoryBlock(Native.getNativeSize(long.class));
		handleBufferPtr.setPointer(0x0, new Pointer(Pointer
				.nativeValue(handleBuffer) + pointerPadding()));
		if (handleBufferPtrPtr != null) {
			try {
				handleBufferPtrPtr.dispose();
			} finally {
				handleBufferPtrPtr = null;
			}
		}
		handleBufferPtrPtr = makeHandleBlock(Pointer
				.nativeValue(handleBufferPtr));

		// Passes the outer block of each chain in this order: result, main buffer, int, string,
		// alternate string.
		NativeCallFive.INSTANCE._9siYbfHsXjYsBQHpS7pAt7dN9pwftfR26(handleBufferPtrPtr,
				bufferPtrPtr, intBufferPtr, strBufferPtrPtr, altStrBufferPtrPtr);

		// Reads the int at offset 94, the same place handleBufferPtr points to. The returned value
		// is whatever four bytes sit there after the native call.
		return handleBuffer.getInt(pointerPadding());

	}

	/**
	 * Frees the memory allocated native function buffers.
	 */
	public final void freeAll() {
		// Frees all five chains in turn. Each free method skips null fields, so calling this on a
		// partly built or already freed holder is allowed.
		int statePrime = next_state + 73;
		state = statePrime % 128;
		freeBuffer();
		freeIntBuffer();
		freeStrBuffers();
		freeCharsetBuffers();
		freeIntPtrBuffers();

		if ((statePrime % 2) == 0) {
			throw null;
		}
	}

	// decodes an encoded string of the given length
	private static String decryptString(int[] data, int len) {
		// Uses BlockCipher's static index, left and right fields as working storage. The lock
		// keeps two callers from overwriting each other's values mid-block.
		synchronized (BlockCipher.LOCK) {
			char[] buf = new char[4];
			// Each int yields two chars, so retBuf holds exactly one char per 16-bit half of data.
			char[] retBuf = new char[data.length << 1];

			// Each call starts from its own copy of sTable, so the shared table is never handed to
			// setKey.
			int[] keyTable = (int[]) sTable.clone();
			BlockCipher.index = 0;
			// Treats each pair of ints as one 64-bit block, so data must have an even length,
			// because index + 1 is read on every pass.
			while (BlockCipher.index < data.length) {
				buf[0] = (char) (data[BlockCipher.index] >> 16);
				buf[1] = (char) data[BlockCipher.index];
				buf[2] = (char) (data[BlockCipher.index + 1] >> 16);
				buf[3] = (char) data[BlockCipher.index + 1];

				BlockCipher.left = (buf[0] << 16) + buf[1];
				BlockCipher.right = (buf[2] << 16) + buf[3];

				BlockCipher.setKey(keyTable);

				// Runs 16 rounds using key words 0 to 15. The swap after the loop and the XORs
				// with words 16 and 17 complete the block.
				for (int i = 0; i < 16; ++i) {
					BlockCipher.left ^= keyTable[i];
					BlockCipher.right ^= BlockCipher.mix(BlockCipher.left);
					int t = BlockCipher.left;
					BlockCipher.left = BlockCipher.right;
					BlockCipher.right = t;
				}

				int t = BlockCipher.left;
				BlockCipher.left = BlockCipher.right;
				BlockCipher.right = t;

				BlockCipher.right ^= keyTable[16];
				BlockCipher.left ^= keyTable[17];

				int left = BlockCipher.left;
				int right = BlockCipher.right;

				buf[0] = (char) (BlockCipher.left >>> 16);
				buf[1] = (char) BlockCipher.left;
				buf[2] = (char) (BlockCipher.right >>> 16);
				buf[3] = (char) BlockCipher.right;

				BlockCipher.setKey(keyTable);

				// Writes the four 16-bit halves of the block at index times two. For example, the
				// block at ints 2 and 3 fills chars 4 to 7.
				retBuf[BlockCipher.index << 1] = buf[0];
				retBuf[(BlockCipher.index << 1) + 1] = buf[1];
				retBuf[(BlockCipher.index << 1) + 2] = buf[2];
				retBuf[(BlockCipher.index << 1) + 3] = buf[3];

				BlockCipher.index += 2;
			}

			// Keeps only the first len chars of the decoded output.
			return new String(retBuf, 0, len);

		}
	}
}
