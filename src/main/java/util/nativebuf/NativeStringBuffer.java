/*
 * Builds native memory buffers through JNA and hands them, as seven groups, to one native call
 * that returns an int. Each group A to F owns three blocks: a data block padded past the requested
 * size; a pointer-sized block that points into that data block at an offset, or holds a caller's
 * pointer instead; and an eight-byte block holding the pointer block's address in transformed
 * form. The write methods copy an encoded string, followed by a zero byte, to the spot the pointer
 * refers to. execute needs the address blocks of A through F, builds group G as a small result
 * buffer, passes G's and A–F's address blocks to NativeBridge and reads an int back from G.
 * releaseAll, also run from finalize, frees every block, while two static counters shared by all
 * instances are stepped modulo 128 and decide several offsets.
 */
package util.nativebuf;

import android.view.ViewConfiguration;

import com.sun.jna.Memory;
import com.sun.jna.Native;
import com.sun.jna.Pointer;

import java.io.IOException;
import java.nio.charset.Charset;

import util.core.text.cipher.CryptoTables;

/**
 * An instance holds native memory until releaseAll or finalize runs. Each allocate, write or store
 * call replaces the earlier blocks of its group, so only the latest value per group reaches
 * execute.
 */
public final class NativeStringBuffer {

	/** Rolling counter updated on most calls. */
	private static int seedA = 0;

	/**
	 * Returns the extra bytes added to group A's data block: 125 when seedB + 7 is even and 113
	 * when it is odd. For example, seedB 1 gives next 8, which is even, so 125. Either padding is
	 * larger than the pointer offset offsetB can choose (111 or 70), so the Size bytes starting at
	 * that offset stay inside the block.
	 */
	private int offsetA() {
		int counter = seedB;
		final int next = counter + 7;
		seedA = next % 128;
		final int window = next % 2 != 0 ? 113 : 125;
		counter += 31;
		seedA = counter % 128;
		if (counter % 2 != 0) {
			throw null;
		}
		return window;
	}

	/** Rolling counter updated on most calls. */
	private static int seedB = 1;

	/**
	 * Returns how far past the start of group A's data block pointerBlock points: 111 when seedA +
	 * 89 is even and 70 when it is odd. For example, seedA 0 gives 89, which is odd, so 70. seedB
	 * is written twice here, and the value left behind is (seedA + 101) % 128.
	 */
	private int offsetB() {
		int counter = seedA;
		final int next = counter + 89;
		seedB = next % 128;
		final int window = next % 2 == 0 ? 111 : 70;
		counter += 101;
		seedB = counter % 128;
		return window;
	}

	/** The capacity. */
	private int capacity = 0;

	/** The input block. */
	private NativeMemoryBlock inputBlock = null;

	/** The pointer block. */
	private NativeMemoryBlock pointerBlock = null;

	/** The address block. */
	private NativeMemoryBlock addressBlock = null;

	/** The capacity B. */
	private int capacityB = 0;

	/** The input block B. */
	private NativeMemoryBlock inputBlockB = null;

	/** The pointer block B. */
	private NativeMemoryBlock pointerBlockB = null;

	/** The address block B. */
	private NativeMemoryBlock addressBlockB = null;

	/** The capacity C. */
	private int capacityC = 0;

	/** The input block C. */
	private NativeMemoryBlock inputBlockC = null;

	/** The pointer block C. */
	private NativeMemoryBlock pointerBlockC = null;

	/** The address block C. */
	private NativeMemoryBlock addressBlockC = null;

	/** The capacity D. */
	private int capacityD = 0;

	/** The input block D. */
	private NativeMemoryBlock inputBlockD = null;

	/** The pointer block D. */
	private NativeMemoryBlock pointerBlockD = null;

	/** The address block D. */
	private NativeMemoryBlock addressBlockD = null;

	/** The capacity E. */
	private int capacityE = 0;

	/** The input block E. */
	private NativeMemoryBlock inputBlockE = null;

	/** The pointer block E. */
	private NativeMemoryBlock pointerBlockE = null;

	/** The address block E. */
	private NativeMemoryBlock addressBlockE = null;

	/** The capacity F. */
	private int capacityF = 0;

	/** The input block F. */
	private NativeMemoryBlock inputBlockF = null;

	/** The pointer block F. */
	private NativeMemoryBlock pointerBlockF = null;

	/** The address block F. */
	private NativeMemoryBlock addressBlockF = null;

	/** The input block G. */
	private NativeMemoryBlock inputBlockG = null;

	/** The pointer block G. */
	private NativeMemoryBlock pointerBlockG = null;

	/** The address block G. */
	private NativeMemoryBlock addressBlockG = null;

	/**
	 * Key handed to CryptoTables.decrypt and mixed into each character by decryptString. It is
	 * static, so every string this class decodes uses the same key.
	 */
	private static long xorKey = 3665767591514247237L;

	@Override
	protected final void finalize() {
		// Freeing the native blocks here means an instance dropped without an explicit releaseAll
		// still gives its memory back. Because releaseAll skips fields that are already null, an
		// earlier explicit call does no harm when this runs later.
		seedA = ((seedB + 57) % 128);
		releaseAll();
		final int counter = seedA + 123;
		seedB = counter % 128;
		if (counter % 2 == 0) {
			throw new ArithmeticException();
		}
	}

	/**
	 * Release block A.
	 */
	protected final void releaseBlockA() {
		// Each block is disposed and its field set to null in a finally clause, so a dispose that
		// throws still leaves the field cleared, and a later release or allocate will not dispose
		// the same block again. Null fields are skipped, so calling this twice has no further
		// effect.
		if (inputBlock != null) {
			seedB = ((seedA + 43) % 128);
			try {
				inputBlock.dispose();
			} finally {
				inputBlock = null;
			}
		}
		if (pointerBlock != null) {
			seedA = ((seedB + 107) % 128);
			try {
				pointerBlock.dispose();
			} finally {
				pointerBlock = null;
			}
		}
		if (addressBlock != null) {
			try {
				addressBlock.dispose();
			} finally {
				addressBlock = null;
			}
			seedA = ((seedB + 73) % 128);
		}
	}

	/**
	 * Wrap address.
	 *
	 * @param pointerValue the pointer value
	 *
	 * @return the native memory block
	 */
	private NativeMemoryBlock wrapAddress(long pointerValue) {
		// Eight bytes, the JNA native size of a long, hold the encoded address on both 32-bit and
		// 64-bit platforms.
		final NativeMemoryBlock addressBlock = new NativeMemoryBlock(
				Native.getNativeSize(long.class));
		// Stores the pointer block's address XORed with a fixed constant rather than the raw
		// value. Applying the same XOR to the stored long gives the address back.
		pointerValue ^= 0x67216477L;
		addressBlock.setLong(0, pointerValue);
		final int counter = seedA + 87;
		seedB = counter % 128;
		if (counter % 2 == 0) {
			throw new ArithmeticException();
		}
		return addressBlock;
	}

	/**
	 * Allocate A.
	 *
	 * @param Size the size
	 */
	public final void allocateA(final int Size) {
		// Replaces the three A blocks in the order data, pointer, address, because each depends on
		// the one before it: the pointer block stores inputBlock's address plus offsetB, and the
		// address block encodes the pointer block's address. For example, Size 4 with padding 125
		// and offset 70 gives a 129-byte data block whose bytes 70 to 73 are the area the pointer
		// reaches.
		capacity = Size;
		if (inputBlock != null) {
			seedA = ((seedB + 37) % 128);
			try {
				inputBlock.dispose();
			} finally {
				inputBlock = null;
			}
			seedA = ((seedB + 95) % 128);
		}
		inputBlock = new NativeMemoryBlock(
				Native.getNativeSize(byte.class) * Size + offsetA());
		if (pointerBlock != null) {
			try {
				pointerBlock.dispose();
			} finally {
				pointerBlock = null;
			}
		}
		// Sized as a long (8 bytes), which is enough for setPointer on either pointer width.
		pointerBlock = new NativeMemoryBlock(Native.getNativeSize(long.class));
		pointerBlock.setPointer(0,
				new Pointer(
						Pointer.nativeValue(inputBlock) + offsetB()));
		if (addressBlock != null) {
			try {
				addressBlock.dispose();
			} finally {
				addressBlock = null;
			}
		}
		// Must come after pointerBlock is assigned, since it encodes the new pointer block's
		// address. A stale address block would lead to freed memory.
		addressBlock = wrapAddress(Pointer.nativeValue(pointerBlock));
	}

	/**
	 * Store pointer.
	 *
	 * @param value the value
	 */
	public final void storePointer(final Pointer value) {
		seedB = ((seedA + 1) % 128);
		// Allocating first creates fresh blocks and a fresh address block. The next line then
		// overwrites the slot that pointed into inputBlock, so the address block leads to the
		// caller's pointer instead.
		allocateA(Native.POINTER_SIZE);
		pointerBlock.setPointer(0, value);
		seedB = ((seedA + 125) % 128);
	}

	/**
	 * Always returns 87, the padding for group B's data block, and steps both counters.
	 */
	private int offsetC() {
		seedB = ((seedA + 123) % 128);
		seedA = ((seedB + 65) % 128);
		return 87;
	}

	/**
	 * Returns group B's pointer offset: 70 when seedA + 3 is even and 74 when it is odd. It reads
	 * seedA and writes only seedB, so two calls with no change to seedA between them return the
	 * same offset.
	 */
	private int offsetD() {
		final int counter = seedA + 3;
		seedB = counter % 128;
		if (counter % 2 == 0) {
			return 70;
		}
		return 74;
	}

	/**
	 * Release block B.
	 */
	protected final void releaseBlockB() {
		// Frees group B's three blocks with the same dispose-then-null pattern as releaseBlockA.
		final int counter = seedA + 39;
		seedB = counter % 128;
		if (counter % 2 == 0) {
			throw null;
		}
		if (inputBlockB != null) {
			try {
				inputBlockB.dispose();
			} finally {
				inputBlockB = null;
			}
		}
		if (pointerBlockB != null) {
			try {
				pointerBlockB.dispose();
			} finally {
				pointerBlockB = null;
			}
		}
		if (addressBlockB != null) {
			try {
				addressBlockB.dispose();
			} finally {
				addressBlockB = null;
			}
			seedA = ((seedB + 37) % 128);
		}
		seedA = ((seedB + 69) % 128);
	}

	/**
	 * Wrap address B.
	 *
	 * @param pointerValue the pointer value
	 *
	 * @return the native memory block
	 */
	private NativeMemoryBlock wrapAddressB(long pointerValue) {
		// Same layout as wrapAddress, but the address is XORed with a different constant.
		final NativeMemoryBlock addressBlockB = new NativeMemoryBlock(
				Native.getNativeSize(long.class));
		pointerValue ^= 0x7be8f1aL;
		addressBlockB.setLong(0, pointerValue);
		final int counter = seedB + 67;
		seedA = counter % 128;
		if (counter % 2 != 0) {
			throw null;
		}
		return addressBlockB;
	}

	/**
	 * Allocate B.
	 *
	 * @param Size the size
	 */
	public final void allocateB(final int Size) {
		final int counter = seedA + 13;
		seedB = counter % 128;
		if (counter % 2 == 0) {
			capacityB = Size;
			throw null;
		}
		// Same sequence as allocateA for group B: 87 bytes of padding from offsetC and a pointer
		// at offsetD into the data block. For example, Size 6 gives a 93-byte block with the
		// pointer at byte 70 or 74, leaving at least 19 bytes from there.
		capacityB = Size;
		if (inputBlockB != null) {
			try {
				inputBlockB.dispose();
			} finally {
				inputBlockB = null;
			}
		}
		inputBlockB = new NativeMemoryBlock(
				Native.getNativeSize(byte.class) * Size + offsetC());
		if (pointerBlockB != null) {
			final int next = seedB + 111;
			seedA = next % 128;
			try {
				pointerBlockB.dispose();
			} finally {
				pointerBlockB = null;
			}
			if (next % 2 != 0) {
				throw null;
			}
		}
		pointerBlockB = new NativeMemoryBlock(Native.getNativeSize(long.class));
		pointerBlockB.setPointer(0,
				new Pointer(
						Pointer.nativeValue(inputBlockB) + offsetD()));
		if (addressBlockB != null) {
			try {
				addressBlockB.dispose();
			} finally {
				addressBlockB = null;
			}
		}
		// Built last because it encodes the address of the pointer block allocated just above.
		addressBlockB = wrapAddressB(Pointer.nativeValue(pointerBlockB));
		seedB = ((seedA + 103) % 128);
	}

	/**
	 * Write string A.
	 *
	 * @param Content the content
	 */
	public final void writeStringA(final String Content) throws IOException {
		seedA = ((seedB + 95) % 128);
		// The platform default charset decides the encoded byte count, and so the buffer size,
		// which can differ between JVMs. The string lands in group B, not group A.
		final Charset charset = Charset.defaultCharset();
		writeEncodedStringA(Content, charset);
		final int counter = seedB + 47;
		seedA = counter % 128;
		if (counter % 2 != 0) {
			throw null;
		}
	}

	/**
	 * Write encoded string A.
	 *
	 * @param Content the content
	 * @param charset the charset
	 *
	 * @throws IOException Signals that an I/O exception has occurred.
	 */
	protected final void writeEncodedStringA(final String Content,
			final Charset charset) throws IOException {
		final int counter = seedB + 59;
		seedA = counter % 128;
		if (counter % 2 != 0) {
			Content.getBytes(charset);
			throw new ArithmeticException();
		}
		// Sizes group B for the encoded bytes plus one zero byte, copies the bytes starting at
		// offsetD and writes the zero right after them, forming a C-style string. For example,
		// "hi" in UTF-8 is 2 bytes: allocateB(3) makes a 90-byte block, and with offset 70 the
		// bytes go to 70–71 and the zero to 72. A null Content throws NullPointerException from
		// getBytes.
		final byte[] bytes = Content.getBytes(charset);
		allocateB(bytes.length + 1);
		inputBlockB.write(offsetD(), bytes, 0, bytes.length);
		inputBlockB.setByte(bytes.length + offsetD(), (byte) 0);
	}

	/**
	 * Store pointer B.
	 *
	 * @param value the value
	 */
	public final void storePointerB(final Pointer value) {
		seedB = ((seedA + 11) % 128);
		// Overwrites pointerBlockB's slot with the caller's pointer, so group B's address block
		// leads to value and not into inputBlockB.
		allocateB(Native.POINTER_SIZE);
		pointerBlockB.setPointer(0, value);
	}

	/**
	 * Always returns 113, the padding for group C. seedB is assigned twice from the same seedA,
	 * and the second value stays.
	 */
	private int offsetE() {
		final int counter = seedA;
		seedB = ((counter + 95) % 128);
		seedB = ((counter + 115) % 128);
		return 113;
	}

	/**
	 * Always returns 100, group C's pointer offset. The write and the zero byte in
	 * writeEncodedStringB use it too, so they line up with the pointer whatever the counters hold.
	 */
	private int offsetF() {
		final int counter = seedB;
		seedA = ((counter + 59) % 128);
		seedA = ((counter + 61) % 128);
		return 100;
	}

	/**
	 * Release block C.
	 */
	protected final void releaseBlockC() {
		// Frees group C's blocks with the same dispose-then-null pattern as the other groups.
		if (inputBlockC != null) {
			try {
				inputBlockC.dispose();
			} finally {
				inputBlockC = null;
			}
			seedB = ((seedA + 27) % 128);
		}
		if (pointerBlockC != null) {
			try {
				pointerBlockC.dispose();
			} finally {
				pointerBlockC = null;
			}
		}
		if (addressBlockC != null) {
			seedB = ((seedA + 101) % 128);
			try {
				addressBlockC.dispose();
			} finally {
				addressBlockC = null;
			}
		}
	}

	/**
	 * Wrap address C.
	 *
	 * @param pointerValue the pointer value
	 *
	 * @return the native memory block
	 */
	private NativeMemoryBlock wrapAddressC(final long pointerValue) {
		final NativeMemoryBlock addressBlockC = new NativeMemoryBlock(
				Native.getNativeSize(long.class));
		// Splits the address into eight bytes, lowest-order byte first. For index 7 the arithmetic
		// shift drags sign bits down, but the byte cast keeps only the low 8 bits.
		final byte[] bytes = new byte[Native.getNativeSize(long.class)
				/ Native.getNativeSize(byte.class)];
		for (int index = 0; index < Native.getNativeSize(
				long.class) / Native.getNativeSize(byte.class); index++) {
			bytes[index] = (byte) ((pointerValue
					&
					(long) 0xFF << 8 * index) >> 8 * index);
		}
		// Starting value of a rolling key. The key changes after each byte, so the same byte value
		// is masked differently at different positions.
		int key = 1624933508;
		for (int index = 0; index < Native.getNativeSize(
				long.class) / Native.getNativeSize(byte.class); index++) {
			final byte prev = bytes[index];
			// The cast to byte comes before & 0xFF, so the XOR uses the key's low 8 bits.
			bytes[index] ^= (byte) key & 0xFF;
			// Because - and % bind tighter than the shifts, the two shift amounts are 31 - index
			// and index. The OR of the two shifted keys is multiplied by ~(prev & 0xFF), a value
			// from -1 to -256 taken from the byte before its XOR, so each later mask depends on
			// all earlier original bytes. int overflow wraps. For example, prev 0 simply negates
			// the shifted key.
			key = (key >>> Native.getNativeSize(int.class) * 8 - 1
					- index
					% (Native.getNativeSize(int.class) * 8)
					| key << index
							% (Native.getNativeSize(int.class) * 8))
					* ~(prev & 0xFF);
		}
		// Reassembles the masked bytes lowest-order first. & 0xFF stops a negative byte from
		// sign-extending over higher bytes.
		long result = 0L;
		for (int index = 0; index < Native.getNativeSize(
				long.class) / Native.getNativeSize(byte.class); index++) {
			seedA = ((seedB + 101) % 128);
			result |= (long) (bytes[index] & 0xFF) << 8 * index;
			seedA = ((seedB + 55) % 128);
		}
		addressBlockC.setLong(0, result);
		return addressBlockC;
	}

	/**
	 * Allocate C.
	 *
	 * @param Size the size
	 */
	public final void allocateC(final int Size) {
		seedA = ((seedB + 61) % 128);
		// Group C uses 113 bytes of padding and a pointer at offset 100, so the pointer has Size +
		// 13 bytes of room. For example, Size 4 gives a 117-byte block with the pointer at byte
		// 100.
		capacityC = Size;
		if (inputBlockC != null) {
			try {
				inputBlockC.dispose();
			} finally {
				inputBlockC = null;
			}
			seedB = ((seedA + 23) % 128);
		}
		inputBlockC = new NativeMemoryBlock(
				Native.getNativeSize(byte.class) * Size + offsetE());
		if (pointerBlockC != null) {
			final int counter = seedB + 83;
			seedA = counter % 128;
			try {
				pointerBlockC.dispose();
			} finally {
				pointerBlockC = null;
			}
			if (counter % 2 != 0) {
				throw new ArithmeticException();
			}
		}
		pointerBlockC = new NativeMemoryBlock(Native.getNativeSize(long.class));
		pointerBlockC.setPointer(0,
				new Pointer(
						Pointer.nativeValue(inputBlockC) + offsetF()));
		if (addressBlockC != null) {
			try {
				addressBlockC.dispose();
			} finally {
				addressBlockC = null;
			}
		}
		// Unlike groups A, B and D, the pointer block's address is masked byte by byte in
		// wrapAddressC rather than XORed with a constant.
		addressBlockC = wrapAddressC(Pointer.nativeValue(pointerBlockC));
	}

	/**
	 * Write string B.
	 *
	 * @param Content the content
	 */
	public final void writeStringB(final String Content) throws IOException {
		final int counter = seedB + 115;
		seedA = counter % 128;
		// Encodes with the default charset and fills group C.
		final Charset charset = Charset.defaultCharset();
		writeEncodedStringB(Content, charset);
		if (counter % 2 != 0) {
			throw null;
		}
	}

	/**
	 * Write encoded string B.
	 *
	 * @param Content the content
	 * @param charset the charset
	 *
	 * @throws IOException Signals that an I/O exception has occurred.
	 */
	protected final void writeEncodedStringB(final String Content,
			final Charset charset) throws IOException {
		seedB = ((seedA + 43) % 128);
		// Example: "abc" is 3 bytes, so allocateC(4) gives a 117-byte block, the bytes go to
		// 100–102 and the zero byte to 103, starting where pointerBlockC points.
		final byte[] bytes = Content.getBytes(charset);
		allocateC(bytes.length + 1);
		inputBlockC.write(offsetF(), bytes, 0, bytes.length);
		inputBlockC.setByte(bytes.length + offsetF(), (byte) 0);
		seedA = ((seedB + 105) % 128);
	}

	/**
	 * Store pointer C.
	 *
	 * @param value the value
	 */
	public final void storePointerC(final Pointer value) {
		final int counter = seedA + 5;
		seedB = counter % 128;
		final Pointer target;
		final long offset;
		if (counter % 2 == 0) {
			// Allocates group C with a pointer-sized data area, then places the caller's pointer
			// in pointerBlockC in place of the pointer into inputBlockC.
			allocateC(Native.POINTER_SIZE);
			target = pointerBlockC;
			offset = 1L;
		} else {
			allocateC(Native.POINTER_SIZE);
			target = pointerBlockC;
			offset = 0L;
		}
		target.setPointer(offset, value);
	}

	private int offsetG() {
		seedA = ((seedB + 47) % 128);
		final int counter = seedA + 1;
		seedB = counter % 128;
		if (counter % 2 == 0) {
			throw new ArithmeticException();
		}
		// Padding for group D's data block.
		return 83;
	}

	/**
	 * Always returns 66, group D's pointer offset, which the write methods reuse. It sets seedB
	 * from seedA and then seedA from seedB.
	 */
	private int offsetH() {
		seedB = ((seedA + 95) % 128);
		seedA = ((seedB + 17) % 128);
		return 66;
	}

	/**
	 * Release block D.
	 */
	protected final void releaseBlockD() {
		// Frees group D's blocks with the same dispose-then-null pattern.
		seedB = ((seedA + 65) % 128);
		if (inputBlockD != null) {
			try {
				inputBlockD.dispose();
			} finally {
				inputBlockD = null;
			}
			seedA = ((seedB + 79) % 128);
		}
		if (pointerBlockD != null) {
			final int counter = seedA + 67;
			seedB = counter % 128;
			try {
				pointerBlockD.dispose();
			} finally {
				pointerBlockD = null;
			}
			if (counter % 2 == 0) {
				throw new ArithmeticException();
			}
		}
		if (addressBlockD != null) {
			try {
				addressBlockD.dispose();
			} finally {
				addressBlockD = null;
			}
		}
	}

	/**
	 * Wrap address D.
	 *
	 * @param pointerValue the pointer value
	 *
	 * @return the native memory block
	 */
	private NativeMemoryBlock wrapAddressD(long pointerValue) {
		final NativeMemoryBlock addressBlockD = new NativeMemoryBlock(
				Native.getNativeSize(long.class));
		// A third fixed constant masks group D's pointer-block address.
		pointerValue ^= 0x25d851f8L;
		addressBlockD.setLong(0, pointerValue);
		seedB = ((seedA + 35) % 128);
		return addressBlockD;
	}

	/**
	 * Allocate D.
	 *
	 * @param Size the size
	 */
	public final void allocateD(final int Size) {
		final int counter = seedA + 11;
		seedB = counter % 128;
		if (counter % 2 == 0) {
			capacityD = Size;
			throw null;
		}
		// Group D uses 83 bytes of padding and a pointer at offset 66, leaving Size + 17 bytes
		// from the pointer.
		capacityD = Size;
		if (inputBlockD != null) {
			try {
				inputBlockD.dispose();
			} finally {
				inputBlockD = null;
			}
		}
		inputBlockD = new NativeMemoryBlock(
				Native.getNativeSize(byte.class) * Size + offsetG());
		if (pointerBlockD != null) {
			try {
				pointerBlockD.dispose();
			} finally {
				pointerBlockD = null;
			}
		}
		pointerBlockD = new NativeMemoryBlock(Native.getNativeSize(long.class));
		pointerBlockD.setPointer(0,
				new Pointer(
						Pointer.nativeValue(inputBlockD) + offsetH()));
		if (addressBlockD != null) {
			seedB = ((seedA + 103) % 128);
			try {
				addressBlockD.dispose();
			} finally {
				addressBlockD = null;
			}
			seedB = ((seedA + 61) % 128);
		}
		// Encodes the address of the pointer block just built.
		addressBlockD = wrapAddressD(Pointer.nativeValue(pointerBlockD));
	}

	/**
	 * Write string C.
	 *
	 * @param Content the content
	 */
	public final void writeStringC(final String Content) throws IOException {
		final int counter = seedA + 101;
		seedB = counter % 128;
		// Encodes with the default charset and fills group D.
		final Charset charset = Charset.defaultCharset();
		writeEncodedStringC(Content, charset);
		if (counter % 2 == 0) {
			throw null;
		}
	}

	/**
	 * Write encoded string C.
	 *
	 * @param Content the content
	 * @param charset the charset
	 *
	 * @throws IOException Signals that an I/O exception has occurred.
	 */
	protected final void writeEncodedStringC(final String Content,
			final Charset charset) throws IOException {
		final int counter = seedB + 5;
		seedA = counter % 128;
		if (counter % 2 != 0) {
			final byte[] bytes = Content.getBytes(charset);
			allocateD(bytes.length);
			inputBlockD.write(offsetH(), bytes, 1, bytes.length);
			inputBlockD.setByte(bytes.length >>> offsetH(), (byte) 1);
			return;
		}
		// Example: "hello" is 5 bytes, so allocateD(6) gives an 89-byte block, the bytes go to
		// 66–70 and the zero byte to 71, where pointerBlockD points.
		final byte[] bytes = Content.getBytes(charset);
		allocateD(bytes.length + 1);
		inputBlockD.write(offsetH(), bytes, 0, bytes.length);
		inputBlockD.setByte(bytes.length + offsetH(), (byte) 0);
	}

	/**
	 * Store pointer D.
	 *
	 * @param value the value
	 */
	public final void storePointerD(final Pointer value) {
		seedA = ((seedB + 107) % 128);
		// Replaces group D's blocks, then points pointerBlockD at the caller's pointer.
		allocateD(Native.POINTER_SIZE);
		pointerBlockD.setPointer(0, value);
		final int counter = seedB + 13;
		seedA = counter % 128;
		if (counter % 2 != 0) {
			throw new ArithmeticException();
		}
	}

	/**
	 * Always returns 109, the padding for group E.
	 */
	private int offsetI() {
		final int counter = seedA;
		seedB = ((counter + 53) % 128);
		seedB = ((counter + 51) % 128);
		return 109;
	}

	/**
	 * Returns group E's pointer offset: 87 when seedA + 21 is even and 92 when it is odd. It
	 * writes only seedB, so it repeats its answer while seedA is unchanged.
	 */
	private int offsetJ() {
		final int counter = seedA + 21;
		seedB = counter % 128;
		if (counter % 2 == 0) {
			return 87;
		}
		return 92;
	}

	/**
	 * Release block E.
	 */
	protected final void releaseBlockE() {
		// Frees group E's blocks with the same dispose-then-null pattern.
		seedA = ((seedB + 39) % 128);
		if (inputBlockE != null) {
			try {
				inputBlockE.dispose();
			} finally {
				inputBlockE = null;
			}
			seedA = ((seedB + 113) % 128);
		}
		if (pointerBlockE != null) {
			final int counter = seedB + 19;
			seedA = counter % 128;
			try {
				pointerBlockE.dispose();
			} finally {
				pointerBlockE = null;
			}
			if (counter % 2 != 0) {
				throw null;
			}
		}
		if (addressBlockE != null) {
			try {
				addressBlockE.dispose();
			} finally {
				addressBlockE = null;
			}
		}
	}

	/**
	 * Wrap address E.
	 *
	 * @param pointerValue the pointer value
	 *
	 * @return the native memory block
	 */
	private NativeMemoryBlock wrapAddressE(final long pointerValue) {
		final NativeMemoryBlock addressBlockE = new NativeMemoryBlock(
				Native.getNativeSize(long.class));
		final byte[] bytes = new byte[Native.getNativeSize(long.class)
				/ Native.getNativeSize(byte.class)];
		for (int index = 0; index < Native.getNativeSize(
				long.class) / Native.getNativeSize(byte.class); index++) {
			bytes[index] = (byte) ((pointerValue
					&
					(long) 0xFF << 8 * index) >> 8 * index);
		}
		// Same keyed byte transform as wrapAddressC, with a different starting key.
		int key = 2129938274;
		for (int index = 0; index < Native.getNativeSize(
				long.class) / Native.getNativeSize(byte.class); index++) {
			final byte prev = bytes[index];
			bytes[index] ^= (byte) key & 0xFF;
			key = (key >>> Native.getNativeSize(int.class) * 8 - 1
					- index
					% (Native.getNativeSize(int.class) * 8)
					| key << index
							% (Native.getNativeSize(int.class) * 8))
					* ~(prev & 0xFF);
			seedA = ((seedB + 65) % 128);
		}
		long result = 0L;
		int position = 0;
		while (position < Native.getNativeSize(
				long.class) / Native.getNativeSize(byte.class)) {
			final int counter = seedA + 37;
			seedB = counter % 128;
			if (counter % 2 == 0) {
				result /= (long) (bytes[position] ^ 0x4ce3) >> position - 89;
				position += 85;
				continue;
			}
			// Reassembly step: byte position goes back to bits 8·position and up.
			result |= (long) (bytes[position] & 0xFF) << 8 * position;
			position++;
		}
		addressBlockE.setLong(0, result);
		return addressBlockE;
	}

	/**
	 * Allocate E.
	 *
	 * @param Size the size
	 */
	public final void allocateE(final int Size) {
		seedA = ((seedB + 111) % 128);
		// Group E uses 109 bytes of padding and a pointer at 87 or 92, so at least Size + 17 bytes
		// remain from the pointer.
		capacityE = Size;
		if (inputBlockE != null) {
			try {
				inputBlockE.dispose();
			} finally {
				inputBlockE = null;
			}
		}
		inputBlockE = new NativeMemoryBlock(
				Native.getNativeSize(byte.class) * Size + offsetI());
		if (pointerBlockE != null) {
			seedB = ((seedA + 81) % 128);
			try {
				pointerBlockE.dispose();
			} finally {
				pointerBlockE = null;
			}
		}
		pointerBlockE = new NativeMemoryBlock(Native.getNativeSize(long.class));
		pointerBlockE.setPointer(0,
				new Pointer(
						Pointer.nativeValue(inputBlockE)
								+ offsetJ()));
		if (addressBlockE != null) {
			try {
				addressBlockE.dispose();
			} finally {
				addressBlockE = null;
			}
		}
		addressBlockE = wrapAddressE(Pointer.nativeValue(pointerBlockE));
	}

	/**
	 * Write string D.
	 *
	 * @param Content the content
	 */
	public final void writeStringD(final String Content) throws IOException {
		final int counter = seedA + 27;
		seedB = counter % 128;
		if (counter % 2 == 0) {
			final Charset charset = Charset.defaultCharset();
			writeEncodedStringD(Content, charset);
			throw null;
		}
		// Encodes with the default charset and fills group E.
		final Charset charset = Charset.defaultCharset();
		writeEncodedStringD(Content, charset);
		final int next = seedB + 119;
		seedA = next % 128;
		if (next % 2 != 0) {
			throw null;
		}
	}

	/**
	 * Write encoded string D.
	 *
	 * @param Content the content
	 * @param charset the charset
	 *
	 * @throws IOException Signals that an I/O exception has occurred.
	 */
	protected final void writeEncodedStringD(final String Content,
			final Charset charset) throws IOException {
		final int counter = seedA + 1;
		seedB = counter % 128;
		if (counter % 2 == 0) {
			final byte[] bytes = Content.getBytes(charset);
			allocateE(bytes.length << 1);
			inputBlockE.write(offsetJ() + 1, bytes, 1, bytes.length);
			inputBlockE.setByte(bytes.length / offsetJ(), (byte) 1);
		} else {
			// Example: "ok" is 2 bytes, so allocateE(3) gives a 112-byte block, and with offset 87
			// the bytes go to 87–88 and the zero byte to 89.
			final byte[] bytes = Content.getBytes(charset);
			allocateE(bytes.length + 1);
			inputBlockE.write(offsetJ(), bytes, 0, bytes.length);
			inputBlockE.setByte(bytes.length + offsetJ(), (byte) 0);
		}
		final int next = seedA + 113;
		seedB = next % 128;
		if (next % 2 == 0) {
			throw null;
		}
	}

	/**
	 * Store pointer E.
	 *
	 * @param value the value
	 */
	public final void storePointerE(final Pointer value) {
		seedA = ((seedB + 95) % 128);
		// Replaces group E's blocks, then stores the caller's pointer in pointerBlockE.
		allocateE(Native.POINTER_SIZE);
		pointerBlockE.setPointer(0, value);
		seedB = ((seedA + 35) % 128);
	}

	/**
	 * Returns group F's padding: 108 when seedA + 69 is even and 115 when it is odd. For example,
	 * seedA 0 gives 69, which is odd, so 115. seedB and seedA are both advanced.
	 */
	private int offsetK() {
		final int counter = seedA + 69;
		int next = counter % 128;
		seedB = next;
		final int window = counter % 2 == 0 ? 108 : 115;
		next += 101;
		seedA = next % 128;
		return window;
	}

	private int offsetL() {
		seedA = ((seedB + 97) % 128);
		final int counter = seedA + 75;
		seedB = counter % 128;
		if (counter % 2 == 0) {
			throw null;
		}
		// Group F's pointer offset.
		return 96;
	}

	/**
	 * Release block F.
	 */
	protected final void releaseBlockF() {
		// Frees group F's blocks with the same dispose-then-null pattern.
		if (inputBlockF != null) {
			try {
				inputBlockF.dispose();
			} finally {
				inputBlockF = null;
			}
			seedA = ((seedB + 79) % 128);
		}
		if (pointerBlockF != null) {
			seedB = ((seedA + 95) % 128);
			try {
				pointerBlockF.dispose();
			} finally {
				pointerBlockF = null;
			}
		}
		if (addressBlockF != null) {
			try {
				addressBlockF.dispose();
			} finally {
				addressBlockF = null;
			}
		}
	}

	/**
	 * Wrap address F.
	 *
	 * @param pointerValue the pointer value
	 *
	 * @return the native memory block
	 */
	private NativeMemoryBlock wrapAddressF(final long pointerValue) {
		final NativeMemoryBlock addressBlockF = new NativeMemoryBlock(
				Native.getNativeSize(long.class));
		final byte[] bytes = new byte[Native.getNativeSize(long.class)
				/ Native.getNativeSize(byte.class)];
		for (int index = 0; index < Native.getNativeSize(
				long.class) / Native.getNativeSize(byte.class); index++) {
			bytes[index] = (byte) ((pointerValue
					&
					(long) 0xFF << 8 * index) >> 8 * index);
		}
		// Same keyed byte transform as wrapAddressC, with a different starting key.
		int key = 529625605;
		for (int index = 0; index < Native.getNativeSize(
				long.class) / Native.getNativeSize(byte.class); index++) {
			final byte prev = bytes[index];
			bytes[index] ^= (byte) key & 0xFF;
			key = (key >>> Native.getNativeSize(int.class) * 8 - 1
					- index
					% (Native.getNativeSize(int.class) * 8)
					| key << index
							% (Native.getNativeSize(int.class) * 8))
					* ~(prev & 0xFF);
		}
		long result = 0L;
		int position = 0;
		while (position < Native.getNativeSize(
				long.class) / Native.getNativeSize(byte.class)) {
			final int counter = seedB + 15;
			seedA = counter % 128;
			if (counter % 2 != 0) {
				result %= (long) (bytes[position] ^ 0x20f8) >>> position * 98;
				position += 33;
			} else {
				// Reassembly step: byte position goes back to bits 8·position and up.
				result |= (long) (bytes[position] & 0xFF) << 8 * position;
				position++;
			}
			seedB = ((seedA + 107) % 128);
		}
		addressBlockF.setLong(0, result);
		return addressBlockF;
	}

	/**
	 * Allocate F.
	 *
	 * @param Size the size
	 */
	public final void allocateF(final int Size) {
		capacityF = Size;
		if (inputBlockF != null) {
			final int counter = seedA + 33;
			seedB = counter % 128;
			try {
				inputBlockF.dispose();
			} finally {
				inputBlockF = null;
			}
			if (counter % 2 == 0) {
				throw null;
			}
		}
		// Padding of 108 or 115 with the pointer at 96 leaves at least Size + 12 bytes from the
		// pointer.
		inputBlockF = new NativeMemoryBlock(
				Native.getNativeSize(byte.class) * Size + offsetK());
		if (pointerBlockF != null) {
			try {
				pointerBlockF.dispose();
			} finally {
				pointerBlockF = null;
			}
		}
		pointerBlockF = new NativeMemoryBlock(Native.getNativeSize(long.class));
		pointerBlockF.setPointer(0,
				new Pointer(
						Pointer.nativeValue(inputBlockF) + offsetL()));
		if (addressBlockF != null) {
			seedB = ((seedA + 13) % 128);
			try {
				addressBlockF.dispose();
			} finally {
				addressBlockF = null;
			}
		}
		addressBlockF = wrapAddressF(Pointer.nativeValue(pointerBlockF));
		final int next = seedA + 45;
		seedB = next % 128;
		if (next % 2 == 0) {
			throw null;
		}
	}

	/**
	 * Write string E.
	 *
	 * @param Content the content
	 */
	public final void writeStringE(final String Content) throws IOException {
		final int counter = seedB + 101;
		seedA = counter % 128;
		// Encodes with the default charset and fills group F.
		final Charset charset = Charset.defaultCharset();
		writeEncodedStringE(Content, charset);
		if (counter % 2 != 0) {
			throw new ArithmeticException();
		}
	}

	/**
	 * Write encoded string E.
	 *
	 * @param Content the content
	 * @param charset the charset
	 *
	 * @throws IOException Signals that an I/O exception has occurred.
	 */
	protected final void writeEncodedStringE(final String Content,
			final Charset charset) throws IOException {
		final int counter = seedB + 121;
		seedA = counter % 128;
		if (counter % 2 != 0) {
			final byte[] bytes = Content.getBytes(charset);
			allocateF(bytes.length);
			final Pointer target = inputBlockF;
			offsetL();
			target.write(0L, bytes, 0, bytes.length);
			inputBlockF.setByte(bytes.length + offsetL(), (byte) 1);
			return;
		}
		// Example: "abcd" is 4 bytes, so allocateF(5) gives a block of 113 or 120 bytes, the bytes
		// go to 96–99 and the zero byte to 100.
		final byte[] bytes = Content.getBytes(charset);
		allocateF(bytes.length + 1);
		inputBlockF.write(offsetL(), bytes, 0, bytes.length);
		inputBlockF.setByte(bytes.length + offsetL(), (byte) 0);
	}

	/**
	 * Store pointer F.
	 *
	 * @param value the value
	 */
	public final void storePointerF(final Pointer value) {
		seedB = ((seedA + 25) % 128);
		// Replaces group F's blocks, then stores the caller's pointer in pointerBlockF.
		allocateF(Native.POINTER_SIZE);
		pointerBlockF.setPointer(0, value);
		seedA = ((seedB + 83) % 128);
	}

	private int offsetM() {
		final int counter = seedA + 43;
		int next = counter % 128;
		seedB = next;
		// Padding for group G's result block: 89 when seedA + 43 is even and 103 when it is odd.
		final int window = counter % 2 == 0 ? 89 : 103;
		next += 77;
		seedA = next % 128;
		if (next % 2 != 0) {
			throw new ArithmeticException();
		}
		return window;
	}

	/**
	 * Always returns 70. execute uses it both to aim pointerBlockG into inputBlockG and to read
	 * the result back, so the two always agree.
	 */
	private int offsetN() {
		final int counter = seedB;
		seedA = ((counter + 95) % 128);
		seedA = ((counter + 43) % 128);
		return 70;
	}

	/**
	 * Release block G.
	 */
	protected final void releaseBlockG() {
		// Frees group G's blocks, which only execute creates.
		if (inputBlockG != null) {
			try {
				inputBlockG.dispose();
			} finally {
				inputBlockG = null;
			}
		}
		if (pointerBlockG != null) {
			final int counter = seedB + 103;
			seedA = counter % 128;
			try {
				pointerBlockG.dispose();
			} finally {
				pointerBlockG = null;
			}
			if (counter % 2 != 0) {
				throw new ArithmeticException();
			}
			seedB = ((seedA + 23) % 128);
		}
		if (addressBlockG != null) {
			try {
				addressBlockG.dispose();
			} finally {
				addressBlockG = null;
			}
		}
		seedA = ((seedB + 9) % 128);
	}

	/**
	 * Wrap address G.
	 *
	 * @param pointerValue the pointer value
	 *
	 * @return the native memory block
	 */
	private NativeMemoryBlock wrapAddressG(final long pointerValue) {
		final NativeMemoryBlock addressBlockG = new NativeMemoryBlock(
				Native.getNativeSize(long.class));
		final byte[] bytes = new byte[Native.getNativeSize(long.class)
				/ Native.getNativeSize(byte.class)];
		int position = 0;
		while (position < Native.getNativeSize(
				long.class) / Native.getNativeSize(byte.class)) {
			final int counter = seedA + 57;
			seedB = counter % 128;
			if (counter % 2 == 0) {
				bytes[position] = (byte) ((0xFFL >> (position >>> 91)
						|
						pointerValue)
						<< (position >> 100));
				position += 77;
				continue;
			}
			// Splits the address into eight bytes, lowest-order byte first, as in wrapAddressC.
			bytes[position] = (byte) ((pointerValue
					&
					(long) 0xFF << 8 * position) >> 8 * position);
			position++;
		}
		// Same keyed masking and reassembly as the other byte-wise wrappers, with its own starting
		// key.
		int key = 235237133;
		for (int index = 0; index < Native.getNativeSize(
				long.class) / Native.getNativeSize(byte.class); index++) {
			seedA = ((seedB + 61) % 128);
			final byte prev = bytes[index];
			bytes[index] ^= (byte) key & 0xFF;
			key = (key >>> Native.getNativeSize(int.class) * 8 - 1
					- index
					% (Native.getNativeSize(int.class) * 8)
					| key << index
							% (Native.getNativeSize(int.class) * 8))
					* ~(prev & 0xFF);
		}
		long result = 0L;
		for (int index = 0; index < Native.getNativeSize(
				long.class) / Native.getNativeSize(byte.class); index++) {
			result |= (long) (bytes[index] & 0xFF) << 8 * index;
		}
		addressBlockG.setLong(0, result);
		final int counter = seedB + 37;
		seedA = counter % 128;
		if (counter % 2 != 0) {
			throw null;
		}
		return addressBlockG;
	}

	/**
	 * Execute.
	 *
	 * @return the int
	 */
	public final int execute() throws IOException {
		// Only proceeds when group A's address block exists; any missing group from A to F leads
		// to the IOException at the end.
		if (addressBlock != null) {
			final int counter = seedB + 79;
			int next = counter % 128;
			seedA = next;
			if (counter % 2 != 0) {
				throw null;
			}
			// Groups B, C and D must all be set up, and E and F are checked just below. So each of
			// allocate, store or write must have run for all six groups before execute.
			if (addressBlockB != null && addressBlockC != null
					&& addressBlockD != null) {
				seedB = ((next + 25) % 128);
				if (addressBlockE != null) {
					seedB = ((next + 101) % 128);
					if (addressBlockF != null) {
						if (inputBlockG != null) {
							next += 111;
							seedB = next % 128;
							try {
								inputBlockG.dispose();
							} finally {
								inputBlockG = null;
							}
						}
						// Holds a 4-byte int plus 89 or 103 bytes of padding. The pointer at
						// offset 70 leaves at least 19 bytes, enough for the int read below.
						inputBlockG = new NativeMemoryBlock(
								Native.getNativeSize(int.class) + offsetM());
						if (pointerBlockG != null) {
							try {
								pointerBlockG.dispose();
							} finally {
								pointerBlockG = null;
							}
						}
						pointerBlockG = new NativeMemoryBlock(Native.getNativeSize(long.class));
						pointerBlockG.setPointer(0,
								new Pointer(
										Pointer.nativeValue(inputBlockG) + offsetN()));
						if (addressBlockG != null) {
							final int step = seedB + 53;
							seedA = step % 128;
							try {
								addressBlockG.dispose();
							} finally {
								addressBlockG = null;
							}
							if (step % 2 != 0) {
								throw null;
							}
						}
						// Group G is built in the same order as the others, data then pointer then
						// masked address.
						addressBlockG = wrapAddressG(Pointer.nativeValue(pointerBlockG));
						// Passes group G's address block first, followed by the address blocks of
						// groups A to F in that order.
						NativeBridge.instance._L5Yns3Zsrmo1zo4pbrjsSX1g9fSgXUYef(
								addressBlockG, addressBlock, addressBlockB,
								addressBlockC, addressBlockD, addressBlockE,
								addressBlockF);
						// Reads the 4-byte int at offset 70 of inputBlockG, the address
						// pointerBlockG refers to, and returns it as the result. The blocks stay
						// allocated until releaseAll.
						final int errCode = inputBlockG.getInt(offsetN());
						seedB = ((seedA + 71) % 128);
						return errCode;
					}
				}
			}
		}
		// Reached when any of the address blocks for A to F is null. The message text comes from
		// decryptString.
		throw new IOException(decryptString("",
				(ViewConfiguration.getJumpTapTimeout() >> 16) + 1).intern());
	}

	/**
	 * Release all.
	 */
	public final void releaseAll() {
		// Releases groups A through G in turn. Each release skips null fields, so this can run
		// before any allocation or more than once.
		seedA = ((seedB + 29) % 128);
		releaseBlockA();
		releaseBlockB();
		releaseBlockC();
		releaseBlockD();
		releaseBlockE();
		releaseBlockF();
		releaseBlockG();
		seedA = ((seedB + 57) % 128);
	}

	/**
	 * An inner class, so each block keeps a reference to its NativeStringBuffer. The JNA Memory
	 * constructor allocates size bytes of native memory, and dispose frees them.
	 */
	final class NativeMemoryBlock extends Memory {

		/** Rolling counter updated on dispose. */
		private static int mask;

		/** Counter base read on dispose. */
		private static int seed = 1;

		/**
		 * Instantiates a new native memory block.
		 *
		 * @param size the size
		 */
		public NativeMemoryBlock(final long size) {
			super(size);
		}

		/** {@inheritDoc} */
		@Override
		public final void dispose() {
			// (seed & 77) + (seed | 77) equals seed + 77, since a & b plus a | b is a + b. With
			// seed 1 this gives 78.
			mask = ((seed & 77) + (seed | 77)) % 128;
			super.dispose();
			mask = ((seed + 15) % 128);
		}
	}

	private static String decryptString(final String N__strInput,
			final int num2) {
		// A null input stays null and is passed to CryptoTables.decrypt as is.
		final char[] chars = N__strInput == null ? null
				: N__strInput.toCharArray();
		// CryptoTables.index and prev are shared static fields used as loop variables, so holding
		// the CryptoTables.sync lock keeps concurrent calls from interleaving their updates.
		synchronized (CryptoTables.sync) {
			final char[] decrypted = CryptoTables.decrypt(
					xorKey, chars, num2);
			CryptoTables.index = 4;
			while (CryptoTables.index < decrypted.length) {
				CryptoTables.prev = CryptoTables.index
						- 4;
				// Each character from position 4 on is XORed with one of the first four characters
				// (index % 4) and with (index - 4) times xorKey, cut to 16 bits by the char cast.
				decrypted[CryptoTables.index] ^= (char) (decrypted[CryptoTables.index
						% 4]
						^ CryptoTables.prev * xorKey);
				CryptoTables.index++;
			}
			// The first four characters are used only as mixing values and are dropped from the
			// returned string.
			return new String(decrypted, 4, decrypted.length - 4);
		}
	}

}
