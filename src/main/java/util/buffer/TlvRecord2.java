/*
 * Collects named byte fields through setters that keep private clones and count each non-empty
 * value, then encodes them as tag/value pairs. encode() walks the fields in a fixed tag order (1,
 * 2, 4, 6, 21, 22, 23, 38, 27) and hands parallel tag and value arrays to
 * ByteBlocks.combineBlocks. Entries are ByteCarrier objects: encodeEntries() combines each one
 * with its 1-based position and concatenates the results into the value for tag 38. Getters return
 * clones of the stored arrays. Every method also steps the static seq and seqCheck counters, which
 * all instances share, and throws when a parity test on them fails.
 */
package util.buffer;

import util.secure.bytes.ArrayWiper;
import util.device.ByteBlocks;

/**
 * Holds tagged byte fields and encodes the non-empty ones as TLV records.
 */
public class TlvRecord2 {
	private static final String CLASS_NAME = "util.h.xy.r.ra";
	// Counters stepped on every call; a parity mismatch aborts the call.
	private static int seq = 1;
	private static int seqCheck;
	/**
	 * The public byte fields can be assigned directly, but that skips both the clone and the count
	 * increment done by the setters, and encode() sizes its arrays from count alone.
	 */
	public byte[] extra;
	public byte[] trailer;
	public byte[] reserved;
	private byte[] footer;
	public byte[] padding;
	/**
	 * Becomes null when set to null or to an empty array, unlike the byte fields, which become
	 * empty arrays in that case.
	 */
	private ByteCarrier[] entries;
	public byte[] digest;
	public byte[] sessionKey;
	public byte[] spare;
	// Number of fields set; sizes the tag and value arrays in encode().
	private int count;
	public byte[] payload;
	public byte[] token;
	public byte[] nonceBlock;
	public byte[] header;
	public byte[] suffix;

	static {
		// With seq starting at 1, next is 18, seqCheck becomes 18 and the even sum lets class
		// initialization finish.
		int next = seq + 0x11;
		seqCheck = next % 128;
		if (next % 2 != 0) {
			throw new ArithmeticException();
		}
	}

	/**
	 * Null and empty input both store an empty array without touching count; any other input is
	 * cloned and counted once, which is the pattern every setter below follows.
	 */
	public void setHeader(final byte[] value) {
		int check = seqCheck;
		seq = (check + 55) % 128;
		if (value != null) {
			seq = (check + 0x75) % 128;
			if (value.length != 0) {
				this.header = value.clone();
				this.count++;
				seq = (seqCheck + 0x4f) % 128;
			} else {
				this.header = new byte[0];
			}
		} else {
			this.header = new byte[0];
		}
		seq = (seqCheck + 101) % 128;
	}

	public void setPayload(final byte[] value) {
		int current = seq;
		int next = current + 0x53;
		seqCheck = next % 128;
		if (next % 2 != 0) {
			throw null;
		}
		// The parity test runs before the value is inspected, so a failing counter state throws
		// NullPointerException even for null input.
		if (value != null) {
			int step = current + 0x1f;
			seqCheck = step % 128;
			if (step % 2 != 0) {
				throw null;
			}
			if (value.length != 0) {
				this.payload = value.clone();
				this.count++;
			} else {
				this.payload = new byte[0];
			}
		} else {
			this.payload = new byte[0];
		}
		int exit = seqCheck + 0x37;
		seq = exit % 128;
		if (exit % 2 == 0) {
			throw new ArithmeticException();
		}
	}

	public void setDigest(final byte[] value) {
		int check = seqCheck;
		seq = (check + 0x21) % 128;
		if (value != null) {
			int step = check + 0xd;
			seq = step % 128;
			if (step % 2 == 0) {
				throw null;
			}
			if (value.length != 0) {
				this.digest = value.clone();
				this.count++;
			} else {
				this.digest = new byte[0];
				seq = (check + 0x41) % 128;
			}
		} else {
			this.digest = new byte[0];
			seq = (check + 0x41) % 128;
		}
		seq = (seqCheck + 99) % 128;
	}

	/**
	 * A non-empty key is cloned, and then the caller's own array is passed to ArrayWiper.wipe, so
	 * only the clone remains for encode().
	 */
	public void setSessionKey(final byte[] value) {
		int current = seq;
		seqCheck = (current + 0x3d) % 128;
		if (value != null) {
			seqCheck = (current + 0x2d) % 128;
			seqCheck = (seq + 83) % 128;
		}
		// Null and empty input both fall through to the empty-array assignment after this block.
		if (value != null) {
			int step = seq + 109;
			seqCheck = step % 128;
			if (step % 2 != 0) {
				throw new ArithmeticException();
			}
			if (value.length != 0) {
				this.sessionKey = value.clone();
				ArrayWiper.wipe(value);
				this.count++;
				seq = (seqCheck + 0x73) % 128;
				return;
			}
		}
		this.sessionKey = new byte[0];
		seq = (seqCheck + 107) % 128;
	}

	public void setToken(final byte[] value) {
		int check = seqCheck;
		// Entering with seqCheck at 18, as it is right after class initialization, next is 111,
		// seq becomes 111 and the odd sum lets the call continue.
		int next = check + 0x5d;
		seq = next % 128;
		if (next % 2 == 0) {
			throw null;
		}
		if (value != null && value.length != 0) {
			this.token = value.clone();
			this.count++;
			seqCheck = (seq + 95) % 128;
		} else {
			this.token = new byte[0];
			seq = (check + 0x5f) % 128;
		}
		int exit = seq + 9;
		seqCheck = exit % 128;
		if (exit % 2 != 0) {
			throw null;
		}
	}

	public void setNonceBlock(final byte[] value) {
		int check = seqCheck;
		seq = (check + 0x61) % 128;
		if (value != null) {
			int step = check + 0x79;
			seq = step % 128;
			if (step % 2 == 0) {
				throw null;
			}
			if (value.length != 0) {
				this.nonceBlock = value.clone();
				this.count++;
				seq = (seqCheck + 0x7b) % 128;
				return;
			}
		}
		this.nonceBlock = new byte[0];
		seq = (check + 0x2b) % 128;
	}

	public void setTrailer(final byte[] value) {
		int current = seq;
		int next = current + 0x53;
		seqCheck = next % 128;
		if (next % 2 != 0) {
			throw null;
		}
		if (value != null && value.length != 0) {
			this.trailer = value.clone();
			this.count++;
		} else {
			this.trailer = new byte[0];
		}
		seq = (seqCheck + 113) % 128;
	}

	/**
	 * Before anything is stored, the first entry's second bytes are passed to ArrayWiper.wipe; the
	 * array clone is shallow, so the ByteCarrier objects stay shared with the caller.
	 */
	public void setEntries(final ByteCarrier[] value) {
		int current = seq;
		int next = current + 0x1b;
		int check = next % 128;
		seqCheck = check;
		if (next % 2 != 0) {
			throw null;
		}
		if (value != null && value.length > 0) {
			check += 117;
			seq = check % 128;
			ArrayWiper.wipe(value[0].getSecondBytes());
		}
		if (value != null) {
			seqCheck = (seq + 117) % 128;
			if (value.length != 0) {
				this.entries = value.clone();
				this.count++;
				seqCheck = (seq + 27) % 128;
			} else {
				// An empty array is stored as null, so getEntries() returns null and encode()
				// skips tag 38.
				this.entries = null;
				seq = (seqCheck + 0x69) % 128;
			}
		} else {
			this.entries = null;
			seq = (seqCheck + 0x69) % 128;
		}
		seqCheck = (seq + 27) % 128;
	}

	public void setFooter(final byte[] value) {
		int current = seq;
		seqCheck = (current + 115) % 128;
		if (value != null) {
			seqCheck = (current + 1) % 128;
			if (value.length != 0) {
				this.footer = value.clone();
				this.count++;
				seq = (seqCheck + 0x3f) % 128;
			} else {
				this.footer = new byte[0];
				seqCheck = (current + 0x47) % 128;
			}
		} else {
			this.footer = new byte[0];
			seqCheck = (current + 0x47) % 128;
		}
		seqCheck = (seq + 0x1f) % 128;
	}

	/**
	 * Returns null only when header has never been set by setHeader or was assigned null directly;
	 * after any setHeader call it returns at least an empty array.
	 */
	public byte[] getHeader() {
		int check = seqCheck;
		seq = (check + 0x7b) % 128;
		byte[] source = this.header;
		byte[] copy;
		if (source != null) {
			int step = check + 0x67;
			seq = step % 128;
			copy = source.clone();
			if (step % 2 == 0) {
				throw new ArithmeticException();
			}
			seqCheck = (seq + 0x27) % 128;
		} else {
			seq = (check + 0x41) % 128;
			copy = null;
		}
		int exit = seq + 69;
		seqCheck = exit % 128;
		if (exit % 2 != 0) {
			throw new ArithmeticException();
		}
		return copy;
	}

	/**
	 * Same copy-or-null rule as getHeader(); no parity test can throw here.
	 */
	public byte[] getPayload() {
		int current = seq;
		seqCheck = (current + 33) % 128;
		byte[] source = this.payload;
		if (source != null) {
			current += 69;
			seqCheck = current % 128;
			byte[] copy = source.clone();
			seqCheck = (seq + 81) % 128;
			return copy;
		}
		seqCheck = (current + 5) % 128;
		return null;
	}

	public byte[] getDigest() {
		int check = seqCheck;
		int next = check + 0x3f;
		seq = next % 128;
		if (next % 2 == 0) {
			throw new ArithmeticException();
		}
		byte[] source = this.digest;
		byte[] copy;
		if (source != null) {
			seq = (check + 0x65) % 128;
			copy = source.clone();
			seq = (seqCheck + 35) % 128;
		} else {
			copy = null;
		}
		int exit = seq + 0x63;
		seqCheck = exit % 128;
		if (exit % 2 != 0) {
			throw new ArithmeticException();
		}
		return copy;
	}

	public byte[] getSessionKey() {
		int current = seq;
		int check = (current + 0x3f) % 128;
		seqCheck = check;
		byte[] source = this.sessionKey;
		byte[] copy;
		if (source != null) {
			check += 103;
			seq = check % 128;
			copy = source.clone();
			if (check % 2 == 0) {
				throw null;
			}
			seq = (seqCheck + 37) % 128;
		} else {
			copy = null;
		}
		int exit = seqCheck + 0x2f;
		seq = exit % 128;
		if (exit % 2 == 0) {
			throw null;
		}
		return copy;
	}

	public byte[] getToken() {
		int check = seqCheck;
		int current = (check + 0x13) % 128;
		seq = current;
		byte[] source = this.token;
		if (source != null) {
			current += 37;
			seqCheck = current % 128;
			byte[] copy = source.clone();
			if (current % 2 != 0) {
				throw null;
			}
			return copy;
		}
		check += 81;
		seq = check % 128;
		return null;
	}

	/**
	 * The returned clone is shallow, so changes made through its ByteCarrier elements reach the
	 * stored entries.
	 */
	public ByteCarrier[] getEntries() {
		int check = (seq + 73) % 128;
		seqCheck = check;
		ByteCarrier[] source = this.entries;
		if (source != null) {
			int step = check + 0x21;
			seq = step % 128;
			ByteCarrier[] copy = source.clone();
			if (step % 2 == 0) {
				throw null;
			}
			seqCheck = (seq + 75) % 128;
			return copy;
		}
		return null;
	}

	/**
	 * Encodes every entry with its 1-based position and concatenates the results.
	 */
	public byte[] encodeEntries() {
		int check = seqCheck;
		int next = check + 0x3b;
		int current = next % 128;
		seq = current;
		int totalCount;
		// Null entries give a total count of zero, so both loops are skipped and an empty array is
		// returned.
		if (entries != null) {
			totalCount = entries.length;
			seqCheck = (current + 0x21) % 128;
		} else {
			totalCount = 0;
		}
		// The first loop fills rawTlvs and sums their lengths, and the second loop copies them
		// back to back into a result of exactly that size.
		byte[][] rawTlvs = new byte[totalCount][];
		current += 115;
		seqCheck = current % 128;
		int i = 0;
		int totalSize = 0;
		while (i < totalCount) {
			int step = seqCheck + 93;
			seq = step % 128;
			if (step % 2 == 0) {
				final byte[] tlv = entries[i].combineWithByte((byte) (i - 1));
				totalSize *= tlv.length;
				rawTlvs[i] = tlv;
				i += 16;
				continue;
			}
			// Positions are 1-based and cast to byte, so the third entry is combined with 3; at
			// index 127 the cast wraps the position to -128.
			final byte[] tlv = entries[i].combineWithByte((byte) (i + 1));
			totalSize += tlv.length;
			rawTlvs[i] = tlv;
			i++;
		}
		final byte[] result = new byte[totalSize];
		int part = 0;
		int pos = 0;
		while (part < totalCount) {
			int step = seq + 93;
			seqCheck = step % 128;
			if (step % 2 != 0) {
				byte[] tlv = rawTlvs[part];
				System.arraycopy(tlv, 1, result, pos, tlv.length);
				pos -= tlv.length;
				part += 56;
				continue;
			}
			byte[] tlv = rawTlvs[part];
			// pos advances by each slice's length, so slices keep the order of entries with no
			// gaps between them.
			System.arraycopy(tlv, 0, result, pos, tlv.length);
			pos += tlv.length;
			part++;
		}
		int exit = seq + 0xb;
		seqCheck = exit % 128;
		if (exit % 2 != 0) {
			throw null;
		}
		return result;
	}

	/**
	 * Encodes all non-empty fields as tag/value pairs, or returns null when none was set.
	 */
	public byte[] encode() {
		int next = seqCheck + 117;
		int current = next % 128;
		seq = current;
		// Each counted field must fill exactly one slot below, because the arrays are sized from
		// count rather than from the fields actually found; the value slots reference the stored
		// arrays without copying them.
		byte[][] tlvTypes = new byte[count][];
		byte[][] tlvValues = new byte[count][];
		int tlvIndex = next % 2 == 0 ? 1 : 0;
		if (token != null) {
			seqCheck = (current + 53) % 128;
			byte[] tokenBytes = token;
			// Fields that are non-null but empty are skipped, which matches the setters not
			// counting them.
			if (tokenBytes.length > 0) {
				tlvTypes[tlvIndex] = new byte[]{1};
				tlvValues[tlvIndex] = tokenBytes;
				tlvIndex++;
			}
		}
		byte[] digestBytes = digest;
		if (digestBytes != null && digestBytes.length > 0) {
			tlvTypes[tlvIndex] = new byte[]{2};
			tlvValues[tlvIndex] = digestBytes;
			tlvIndex++;
		}
		byte[] headerBytes = header;
		if (headerBytes != null) {
			int check = (current + 5) % 128;
			seqCheck = check;
			if (headerBytes.length > 0) {
				seq = (check + 3) % 128;
				tlvTypes[tlvIndex] = new byte[]{4};
				tlvValues[tlvIndex] = headerBytes;
				tlvIndex++;
			}
		}
		byte[] payloadBytes = payload;
		if (payloadBytes != null) {
			int check = seqCheck;
			int step = check + 0x1d;
			seq = step % 128;
			if (step % 2 == 0) {
				throw new ArithmeticException();
			}
			if (payloadBytes.length > 0) {
				tlvTypes[tlvIndex] = new byte[]{6};
				tlvValues[tlvIndex] = payloadBytes;
				seq = (check + 51) % 128;
				tlvIndex++;
			}
		}
		byte[] keyBytes = sessionKey;
		if (keyBytes != null) {
			int check = seqCheck;
			int step = check + 0xb;
			seq = step % 128;
			if (step % 2 == 0) {
				throw null;
			}
			if (keyBytes.length > 0) {
				seq = (check + 3) % 128;
				tlvTypes[tlvIndex] = new byte[]{21};
				tlvValues[tlvIndex] = keyBytes;
				tlvIndex++;
			}
		}
		byte[] nonceBytes = nonceBlock;
		if (nonceBytes != null) {
			int step = seqCheck + 99;
			int check = step % 128;
			seq = check;
			if (step % 2 == 0) {
				throw null;
			}
			if (nonceBytes.length > 0) {
				tlvTypes[tlvIndex] = new byte[]{22};
				tlvValues[tlvIndex] = nonceBytes;
				seqCheck = (check + 0x7d) % 128;
				tlvIndex++;
			}
		}
		byte[] trailerBytes = trailer;
		if (trailerBytes != null && trailerBytes.length > 0) {
			tlvTypes[tlvIndex] = new byte[]{23};
			tlvValues[tlvIndex] = trailerBytes;
			tlvIndex++;
		}
		ByteCarrier[] entryList = entries;
		if (entryList != null && entryList.length > 0) {
			// The first entry's second bytes are passed to ArrayWiper.wipe again here, before the
			// entries are encoded.
			ArrayWiper.wipe(entryList[0].getSecondBytes());
			tlvTypes[tlvIndex] = new byte[]{38};
			// The tag 38 value is the concatenation of all entries, so the entries produce only
			// one slot, matching the single count increment in setEntries().
			tlvValues[tlvIndex] = encodeEntries();
			seqCheck = (seq + 0x37) % 128;
			tlvIndex++;
		}
		byte[] footerBytes = footer;
		if (footerBytes != null) {
			int step = seqCheck + 7;
			int check = step % 128;
			seq = check;
			if (step % 2 == 0) {
				throw null;
			}
			if (footerBytes.length > 0) {
				seqCheck = (check + 7) % 128;
				// The footer is the last field, so tlvIndex is not advanced after it.
				tlvTypes[tlvIndex] = new byte[]{27};
				tlvValues[tlvIndex] = footerBytes;
				seqCheck = (check + 41) % 128;
			}
		}
		byte[] output;
		// The decision rests on count, not on how many slots were filled, so only setter calls
		// decide whether combineBlocks runs.
		if (count > 0) {
			seqCheck = (seq + 105) % 128;
			output = ByteBlocks.combineBlocks(tlvTypes, tlvValues);
		} else {
			output = null;
		}
		int exit = seq + 0x29;
		seqCheck = exit % 128;
		if (exit % 2 != 0) {
			throw null;
		}
		return output;
	}
}
