/*
 * Maps each 3-byte group of the input to four characters from a 64-entry alphabet built in the
 * static initializer, then encodes a trailing 1 or 2 bytes with zero-filled bits and '=' padding.
 * Class initialization fills the tables before encode can run.
 */
package util.codec3;

/**
 * Encodes byte arrays to Base64.
 */
public final class Base64Encoder {
	/** Decoding table */
	private static final byte[] decodeTable = new byte[255];
	
	/** Encoding table */
	private static final byte[] encodeTable = new byte[64];
	static {
		for(int i = 0; i < 255; i++) {
			decodeTable[i] = -1;
		}
		for(int i = 'Z'; i >= 'A'; i--) {
			decodeTable[i] = (byte)(i - 'A');
		}

		for(int i = 'z'; i >= 'a'; i--) {
			decodeTable[i] = (byte)(i - 'a' + 26);
		}

		for(int i = '9'; i >= '0'; i--) {
			// Digits map to 52..61: '0' is 48, so 48 + 4 = 52.
			decodeTable[i] = (byte)(i + 4);
		}

		//for '+' and '/'
		decodeTable['+'] = 62;
		decodeTable['/'] = 63;
		for(int i = 0; i <= 25; i++) {
			encodeTable[i] = (byte) ('A' + i);
		}
		for(int i = 26; i <= 51; i++) {
			encodeTable[i] = (byte) ('a' + i - 26);
		}

		for(int i = 52; i <= 61; i++) {
			encodeTable[i] = (byte) ('0' + i - 52);
		}

		//for '+' and '/'
		encodeTable[62] = '+';
		encodeTable[63] = '/';
	}
	
	/**
	 * This method encodes the given data with the Base64 coding schema.
	 * 
	 * @param indata
	 *            The data which should be encoded.
	 * @return Returns the encoded data.
	 */
	public static byte[] encode(final byte[] indata) {
		// rcount is the leftover bit count and is only 0, 8 or 16; for example, 4 bytes give 32
		// bits, so tcount is 1, rcount is 8 and the output has 8 bytes. Empty input yields an
		// empty array.
		final int bcount = indata.length * 8, rcount = bcount % 24, tcount = bcount / 24;
		byte[] base64 = new byte[rcount != 0 ? (tcount + 1) * 4 : tcount * 4];
		int bindex = 0;
		int i;
		for(i = 0; i < tcount; ++i) {
			bindex = i * 3;
			final byte b0 = indata[bindex], b1 = indata[bindex + 1], b2 = indata[bindex + 2];
			final byte i0 = (byte) (b0 & 0x3);
			final byte i1 = (byte) (b1 & 0xF);
			final byte i2 = (byte) (b2 & 0x3F);
			bindex = i * 4;
			// sign-extended shifts are masked back to 6-bit indices
			base64[bindex] = encodeTable[(byte) ((b0 & 0x80) == 0 ? b0 >> 2 : (b0 >> 2) ^ 0xC0)];
			// For negative b1 the bitwise mix clears the sign-extended bits above the high nibble,
			// so v3 stays within 0..15.
			byte v3 = (byte) ((b1 & 0x80) == 0 ? b1 >> 4 : (~(b1 >> 4) & 0xF0) | ((b1 >> 4) & ~0xF0));
			// (a & b) ^ (a ^ b) equals a | b, joining b0's low 2 bits with b1's high 4 bits.
			base64[bindex + 1] = encodeTable[((i0 << 4) & v3) ^ (((i0 << 4) ^ v3) & ((i0 << 4) | v3))];
			// For example, b2 = -1 gives -1 >> 6 = -1, and xor 0xFC leaves 3.
			byte v6 = (byte) ((b2 & 0x80) == 0 ? b2 >> 6 : (b2 >> 6) ^ 0xFC);
			base64[bindex + 2] = encodeTable[(i1 << 2) | v6];
			base64[bindex + 3] = encodeTable[i2];
		}
		bindex = i * 3;
		int bi = i * 4;
		if(rcount == 8) {
			final byte b0 = indata[bindex], i0 = (byte) (b0 & 0x3);
			byte v0;
			if(((b0 & 0x80) == 0)) {
				v0 = ((byte) (b0 >> 2));
			}else {
				v0 = (byte) ((b0 >> 2) & 0x3F);
			}
			base64[bi] = encodeTable[v0];
			// The second character holds b0's low 2 bits followed by four zero bits.
			base64[bi + 1] = encodeTable[i0 << 4];
			base64[bi + 2] = (byte) '=';
			base64[bi + 3] = (byte) '=';
			return base64;
		}
		if(rcount == 16) {
			final byte b0 = indata[bindex], b1 = indata[bindex + 1], i0 = (byte) (b0 & 0x3), i1 = (byte) (b1 & 0xF);
			byte v0;
			if((b0 & 0x80) == 0) {
				v0 = ((byte) (b0 >> 2));
			}else {
				v0 = (byte) ((b0 >> 2) & 0x3F);
			}
			// bi is a multiple of 4, so bi | k equals bi + k.
			base64[bi | 0] = encodeTable[v0];
			byte v3 = (byte) ((b1 & 0x80) == 0 ? b1 >> 4 : (~(b1 >> 4) & 0xF0) | ((b1 >> 4) & ~0xF0));
			base64[bi | 1] = encodeTable[((i0 << 4) & v3) ^ (((i0 << 4) ^ v3) & ((i0 << 4) | v3))];
			base64[bi | 2] = encodeTable[i1 << 2];
			base64[bi | 3] = (byte) '=';
		}
		return base64;
	}
}
