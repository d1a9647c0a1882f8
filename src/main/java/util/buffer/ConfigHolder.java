/*
 * Holds many byte-array fields plus a length and a label, each with a setter that stores a copy
 * and a getter that returns one. Setters turn null or empty input into an empty array. Some
 * getters clone the field directly and throw NullPointerException if it was never set, while
 * others return a fresh empty array instead. setFlag compares a string with one rebuilt by
 * decodeString from static tables and stores a single 1 or 0 byte. Two static counters shared
 * across instances are stepped on each call, and many steps throw depending on parity.
 */
package util.buffer;

import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import util.core.text.decode.DecodeState3;

public final class ConfigHolder extends BufferBase{

		private static int stateB = 1;
		private static int stateA;
		private byte[] cipherBytes;
		private int length;
		private byte[] nameBytes;
		private byte[] flagBytes;
		private byte[] digestBytes;
		private byte[] hashBytes;
		private byte[] ivBytes;
		private byte[] payloadBytes;
		private String label;
		private byte[] saltBytes;
		private byte[] encodedName;
		private byte[] headerBytes;
		private byte[] extraBytes;
		private byte[] tagBytes;
		private byte[] dataBytes;
		private byte[] bodyBytes;
		private byte[] keyBytes;
		/**
	     * Contains array of byte values for ConfigHolder
	     */
		private static byte[] byteTable;
		/**
		 * seedA is added to the requested length in decodeString; a sum of -1 means the length is
		 * read from the table instead.
		 */
		private static int seedA;
		/**
	     * Contains array of short values for ConfigHolder
	     */
		private static short[] shortTable;
		/**
		 * keyA offsets every table index in decodeString, and keyB is added to produce the first
		 * character.
		 */
		private static int keyA;
		private static int keyB;
		static {
				byteTable = new byte[] {(byte) 0xfb, (byte) 0x7c, (byte) 0x8f, (byte) 0x72, };
		    seedA = 9;
		    keyA = -761716942;
		    keyB = -1929552721;
			}
		public final int getLength() {
				stateA = (stateB + 7) % 128;
				// With the initial stateB of 1, 1 + 7 = 8 is even, so a first call passes this
				// check.
				if ((stateB + 7) % 2 != 0) {
						throw null;
				}
				return length;
		}
		public final void setLength(int x) {
				stateA = (stateB + 107) % 128;
				// The value is stored before the parity check, so it stays set even when the
				// ArithmeticException below is thrown.
				length = x;
				if ((stateB + 107) % 2 != 0) {
						throw new ArithmeticException();
				}
		}
		public final byte[] getDataBytes() {
				stateB = (stateA + 91) % 128;
				if ((stateA + 91) % 2 == 0) {
						throw null;
				}
				// This clones without a null check, so a call before setDataBytes throws
				// NullPointerException; the tag, payload, cipher, name, flag and encoded-name
				// getters behave the same.
				byte[] i = dataBytes.clone();
				stateA = (stateB + 63) % 128;
				return i;
		}
		public final void setDataBytes(byte[] d) {
				int mix = stateA + 123;
				stateB = mix % 128;
				if (mix % 2 == 0) {
						throw new ArithmeticException();
				}
				// Null and empty input both fall through to the empty array. Only non-empty input
				// is copied, and that path returns before the last counter step.
				if (d != null) {
						stateA = (stateB + 65) % 128;
						if (d.length != 0) {
								dataBytes = d.clone();
								return;
						}
				}
				dataBytes = new byte[0];
				stateB = (stateA + 5) % 128;
		}
		public final byte[] getTagBytes() {
				stateA = (stateB + 17) % 128;
				if ((stateB + 17) % 2 != 0) {
						throw null;
				}
				byte[] t = tagBytes.clone();
				return t;
		}
		public final void setTagBytes(byte[] d) {
				if (d != null) {
						stateB = (stateA + 11) % 128;
						if (d.length != 0) {
								tagBytes = d.clone();
								stateB = (stateA + 23) % 128;
								return;
						}
				}
				tagBytes = new byte[0];
		}
		public final byte[] getPayloadBytes() {
				stateB = (stateA + 11) % 128;
				byte[] t = payloadBytes.clone();
				stateB = (stateA + 13) % 128;
				return t;
		}
		public final void setPayloadBytes(byte[] dFrame) {
				stateB = (stateA + 11) % 128;
				if ((stateA + 11) % 2 == 0) {
						throw null;
				}
				if (dFrame != null && dFrame.length != 0) {
						payloadBytes = dFrame.clone();
				} else {
						payloadBytes = new byte[0];
				}
				stateB = (stateA + 47) % 128;
				if ((stateA + 47) % 2 == 0) {
						throw new ArithmeticException();
				}
		}
		public final byte[] getCipherBytes() {
				stateB = (stateA + 63) % 128;
				byte[] c = cipherBytes.clone();
				stateA = (stateB + 5) % 128;
				return c;
		}
		public final void setCipherBytes(byte[] d) {
				stateB = (stateA + 7) % 128;
				if ((stateA + 7) % 2 == 0) {
						throw null;
				}
				if (d != null && d.length != 0) {
						cipherBytes = d.clone();
				} else {
						cipherBytes = new byte[0];
				}
				stateA = (stateB + 61) % 128;
		}
		public final byte[] getNameBytes() {
				stateB = (stateA + 89) % 128;
				byte[] n = nameBytes.clone();
				stateB = (stateA + 57) % 128;
				if ((stateA + 57) % 2 == 0) {
						throw null;
				}
				return n;
		}

		public final void setNameFromString(String s) {
				stateB = (stateA + 71) % 128;
				// The converted bytes are stored before the parity check, so they survive the
				// ArithmeticException below.
				nameBytes = StringCodec.toBytes(s);
				int mix = stateB + 77;
				stateA = mix % 128;
				if (mix % 2 != 0) {
						throw new ArithmeticException();
				}
		}
		public final byte[] getFlagBytes() {
				stateA = (stateB + 35) % 128;
				byte[] f = flagBytes.clone();
				stateA = (stateB + 71) % 128;
				if ((stateB + 71) % 2 != 0) {
						throw null;
				}
				return f;
		}
		public final void setFlag(String s) {
				stateB = (stateA + 11) % 128;
				if ((stateA + 11) % 2 == 0) {
						throw null;
				}
				if (s != null && s.length() != 0) {
						// The five decodeString arguments are computed from platform calls and
						// constants. decodeString reads them in order as the XOR byte, table
						// offset, additive shift, first-character base and length, so their order
						// matters.
						int b = (byte) (-116 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
						int c = 761716942 + TextUtils.getOffsetAfter("", 0);
						int d = (short) (ViewConfiguration.getTouchSlop() >> 8);
						int e = 1929552837 + View.MeasureSpec.getMode(0);
						int f = -11 - ImageFormat.getBitsPerPixel(0);
						// {1} is stored only when s equals the rebuilt string. Any other non-empty
						// string stores {0}, and null or empty input also stores {0} below.
						if (s.equals(decodeString((byte) b, c, (short) d, e, f).intern())) {
								flagBytes = new byte[] {1};
						} else {
								flagBytes = new byte[] {0};
						}
						return;
				}
				flagBytes = new byte[] {0};
				stateA = (stateB + 119) % 128;
		}
		public final String getLabel() {
				int start = stateA;
				stateB = (start + 117) % 128;
				String l = label;
				stateB = (start + 59) % 128;
				if ((start + 59) % 2 == 0) {
						throw null;
				}
				return l;
		}
		public final void setLabel(String l) {
				int start = stateB;
				stateA = (start + 113) % 128;
				// label is assigned before either check, so it stays set even if one of the
				// exceptions below is thrown.
				label = l;
				if ((start + 113) % 2 != 0) {
						throw new ArithmeticException();
				}
				stateA = (start + 117) % 128;
				if ((start + 117) % 2 != 0) {
						throw null;
				}
		}
		public final byte[] getEncodedName() {
				stateA = (stateB + 93) % 128;
				byte[] e = encodedName.clone();
				stateB = (stateA + 15) % 128;
				if ((stateA + 15) % 2 == 0) {
						throw null;
				}
				return e;
		}
		public final void setEncodedName(String n) {
				int mix = stateB + 39;
				stateA = mix % 128;
				// encodedName is assigned before the check, so it survives the
				// ArithmeticException.
				encodedName = StringCodec.toByteArray(n);
				if (mix % 2 != 0) {
						throw new ArithmeticException();
				}
				stateB = (stateA + 103) % 128;
				if ((stateA + 103) % 2 == 0) {
						throw new ArithmeticException();
				}
		}
		public final void setExtraBytes(byte[] d) {
				stateB = (stateA + 81) % 128;
				if ((stateA + 81) % 2 == 0) {
						throw null;
				}
				if (d != null && d.length != 0) {
						extraBytes = d.clone();
						stateB = (stateA + 1) % 128;
						return;
				}
				extraBytes = new byte[0];
		}
		public final byte[] getExtraBytes() {
				int start = stateA;
				stateB = (start + 25) % 128;
				if ((start + 25) % 2 == 0) {
						throw null;
				}
				byte[] j = extraBytes;
				// Unlike getDataBytes, this returns a fresh empty array when the field was never
				// set, so callers cannot tell an unset field from an empty one.
				if (j != null) {
						stateB = (start + 107) % 128;
						if ((start + 107) % 2 == 0) {
								throw new ArithmeticException();
						}
						if (j.length != 0) {
								byte[] a = j.clone();
								return a;
						}
				}
				byte[] b = new byte[0];
				return b;
		}
		public final void setHeaderBytes(byte[] data) {
				stateA = (stateB + 95) % 128;
				if ((stateB + 95) % 2 != 0) {
						throw null;
				}
				if (data != null && data.length != 0) {
						headerBytes = data.clone();
				} else {
						headerBytes = new byte[0];
				}
				stateB = (stateA + 37) % 128;
				if ((stateA + 37) % 2 == 0) {
						throw new ArithmeticException();
				}
		}
		public final byte[] getHeaderBytes() {
				int state = (stateB + 15) % 128;
				stateA = state;
				byte[] data = headerBytes;
				if (data != null) {
						stateB = (state + 51) % 128;
						if (data.length != 0) {
								byte[] h = data.clone();
								return h;
						}
				}
				byte[] a = new byte[0];
				return a;

		}
		public final void setKeyBytes(byte[] data) {
				// Null input skips the counter update and the parity check and goes straight to
				// the empty array.
				if (data != null) {
						stateB = (stateA + 87) % 128;
						if ((stateA + 87) % 2 == 0) {
								throw new ArithmeticException();
						}
						if (data.length != 0) {
								keyBytes = data.clone();
								stateA = (stateB + 51) % 128;
								return;
						}
				}
				keyBytes = new byte[0];

		}
		public final byte[] getKeyBytes() {
				int start = stateA;
				stateB = (start + 121) % 128;
				if ((start + 121) % 2 == 0) {
						throw new ArithmeticException();
				}
				byte[] h = keyBytes;
				if (h != null) {
						stateB = (start + 27) % 128;
						if (h.length != 0) {
								byte[] t = h.clone();
								return t;
						}
				}
				byte[] a = new byte[0];
				stateA = (stateB + 75) % 128;
				if ((stateB + 75) % 2 != 0) {
						throw new ArithmeticException();
				}
				return a;
		}
		public final void setHashBytes(byte[] data) {
				stateA = (stateB + 87) % 128;
				if ((stateB + 87) % 2 != 0) {
						throw null;
				}
				if (data != null && data.length != 0) {
						hashBytes = data.clone();
						stateA = (stateB + 67) % 128;
						return;
				}
				hashBytes = new byte[0];
		}

		public final byte[] getHashBytes() {
				int state = (stateA + 3) % 128;
				stateB = state;
				byte[] data = hashBytes;
				if (data != null) {
						stateA = (state + 45) % 128;
						if ((state + 45) % 2 != 0) {
								throw null;
						}
						if (data.length != 0) {
								byte[] h = data.clone();
								return h;
						}
				}
				byte[] empty = new byte[0];
				stateA = (state + 27) % 128;
				if ((state + 27) % 2 != 0) {
						throw null;
				}
				return empty;
		}

		public final void setBodyBytes(byte[] data) {
				int start = stateB;
				stateA = (start + 15) % 128;
				if ((start + 15) % 2 != 0) {
						throw null;
				}
				if (data != null && data.length != 0) {
						bodyBytes = data.clone();
						return;
				}
				bodyBytes = new byte[0];
				stateA = (start + 113) % 128;
		}
		public final byte[] getBodyBytes() {
				stateA = (stateB + 107) % 128;
				if ((stateB + 107) % 2 != 0) {
						throw null;
				}
				byte[] data = bodyBytes;
				if (data != null && data.length != 0) {
						byte[] e = data.clone();
						stateB = (stateA + 73) % 128;
						if ((stateA + 73) % 2 == 0) {
								throw null;
						}
						return e;
				}
				byte[] u = new byte[0];
				return u;
		}
		public final void setIvBytes(byte[] data) {
				// This setter has no parity check, so none of its paths throws.
				stateA = (stateB + 11) % 128;
				if (data != null && data.length != 0) {
						ivBytes = data.clone();
						stateB = (stateA + 77) % 128;
						return;
				}
				ivBytes = new byte[0];
		}
		public final byte[] getIvBytes() {
				int start = stateB;
				stateA = (start + 53) % 128;
				byte[] data = ivBytes;
				if (data != null && data.length != 0) {
						byte[] u = data.clone();
						return u;
				}
				byte[] n = new byte[0];
				stateA = (start + 15) % 128;
				return n;
		}
		public final void setDigestBytes(byte[] c) {
				int state = (stateA + 101) % 128;
				stateB = state;
				if (c != null) {
						stateA = (state + 61) % 128;
						if (c.length != 0) {
								digestBytes = c.clone();
						} else {
								digestBytes = new byte[0];
						}
				} else {
						digestBytes = new byte[0];
				}
				// This check runs on every path, so even a successful store can end in
				// ArithmeticException.
				stateB = (stateA + 121) % 128;
				if ((stateA + 121) % 2 == 0) {
						throw new ArithmeticException();
				}
		}
		public final byte[] getDigestBytes() {
				int start = stateA;
				stateB = (start + 19) % 128;
				if ((start + 19) % 2 == 0) {
						throw new ArithmeticException();
				}
				byte[] n = digestBytes;
				if (n != null) {
						stateB = (start + 9) % 128;
						if (n.length != 0) {
								byte[] b = n.clone();
								return b;
						}
				}
				byte[] b = new byte[0];
				return b;
		}
		public final void setSaltBytes(byte[] values) {
				stateA = (stateB + 75) % 128;
				if ((stateB + 75) % 2 != 0) {
						throw new ArithmeticException();
				}
				if (values != null && values.length != 0) {
						saltBytes = values.clone();
						stateA = (stateB + 123) % 128;
						return;
				}
				saltBytes = new byte[0];
		}

		public final byte[] getSaltBytes() {
				// The field is read before any counter update. A null field skips both checks and
				// returns an empty array.
				byte[] data = saltBytes;
				if (data != null) {
						stateB = (stateA + 5) % 128;
						if ((stateA + 5) % 2 == 0) {
								throw null;
						}
						if (data.length != 0) {
								byte[] e = data.clone();
								stateB = (stateA + 73) % 128;
								if ((stateA + 73) % 2 == 0) {
										throw null;
								}
								return e;
						}
				}
				byte[] z = new byte[0];
				return z;
		}
		// Rebuilds an obfuscated string from the byte table and the given offsets.
		private static String decodeString(byte i, int y, short s, int o, int l) {
		    // The loop keeps its position and characters in DecodeState3's shared static fields,
		    // so the lock stops concurrent calls from overwriting each other's progress.
		    synchronized (DecodeState3.lock) {
		        StringBuilder build = new StringBuilder();
		        // len is the number of characters to produce; a sum of exactly -1 switches to
		        // reading the length from the table at keyA + y.
		        int len = (l + seedA);
		        boolean ltTwo = len == -1;
		        if (ltTwo) {
		            if (byteTable != null)
		                len = (byte) (byteTable[keyA + y] + seedA);
		            else
		                len = (short) (shortTable[keyA + y] + seedA);
		        }
		        // A len of zero or less skips all the work and returns an empty string.
		        if (len > 0) {
		            // index starts at the far end of the run and moves downward by one for each
		            // character after the first.
		            DecodeState3.index = y + len - 2 + keyA + (ltTwo ? 1 : 0);
		            // The first character comes from o + keyB, not from the table, so the loop
		            // runs len - 1 times.
		            DecodeState3.current = (char)(o + keyB);
		            build.append(DecodeState3.current);
		            DecodeState3.previous = DecodeState3.current;
		            DecodeState3.counter = 1;

		            while (DecodeState3.counter < len) {
		                if (byteTable != null) {
		                    byte B = byteTable[DecodeState3.index--];
		                    // Each character is the previous one plus ((B + s) ^ i) taken as a
		                    // byte; for example, a previous value of 97 and a term of 2 give 99.
		                    DecodeState3.current = (char) (DecodeState3.previous + ((byte) (B + s) ^ i));
		                } else {
		                    short b = shortTable[DecodeState3.index--];
		                    // The short table follows the same rule, with the sum narrowed to a
		                    // short instead of a byte.
		                    DecodeState3.current = (char) (DecodeState3.previous + ((short) (b + s) ^ i));
		                }
		                build.append(DecodeState3.current);
		                DecodeState3.previous = DecodeState3.current;
		                DecodeState3.counter += 1;
		            }
		        }
		        return build.toString();
		    }
		}
}
