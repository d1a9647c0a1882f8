/*
 * Builds a redacted string form of a Uri for logs. Schemes checked against sms, smsto, mailto and
 * nfc have every scheme-specific character except '-', '@' and '.' turned into 'x'. http, ftp and
 * two other scheme comparisons collapse to host and optional port followed by "/...". Any other
 * scheme is printed unchanged. One of those comparison strings comes from decode, which fills a
 * one-element array using methods found through MethodLookup, with names built by buildString; the
 * static counters are rewritten on the way.
 */
package androidx.core.net;

import android.net.Uri;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import app.reflect.IntPair;
import reflect.MethodLookup;

/**
 * Helper for producing loggable forms of a {@link android.net.Uri}.
 */
public final class UriCompat {

	/**
	 * Byte source for buildString: each byte read is added to a running key to give the next
	 * output byte.
	 */
	private static final byte[] encodedData = {};
	private static final int KEY_SEED = 125;
	private static int altCounterA = 0;
	private static int altCounterB = 1;
	/**
	 * Base for the flowStateAlt updates in toSafeString; no shown code writes it, so it keeps its
	 * initial value.
	 */
	private static int counter = 0;
	private static int flowStateAlt = 1;
	/**
	 * Substitution table for decode; each entry is passed through a looked-up method into a local
	 * copy, so this array itself is not changed.
	 */
	private static char[] charTable = {};
	/**
	 * Passed to a looked-up method in decode, whose int result is subtracted from every output
	 * character.
	 */
	private static int magicSeed = 2083946360;
	/**
	 * Together with useByteArrayPath this picks which input array decode reads; byte input wins
	 * while useByteArrayPath is true.
	 */
	private static boolean useCharArrayPath = true;
	private static boolean useByteArrayPath = true;

	private UriCompat() {
		// This class is not publicly instantiable.
	}

	/**
	 * Returns a cleansed form of the URI to be used for debug/error logging.
	 * <ul>
	 * <li>for the sms, smsto, mailto and nfc schemes every char of the scheme
	 * specific part except [-@.] is replaced with [x].
	 * <li>for http, ftp and similar schemes only host and port are kept,
	 * followed by [/...].
	 * </ul>
	 *
	 * @return safe uri string for logging
	 */
	public static String toSafeString(Uri uri) {
		int ignored = 2 % 2;
		String scheme = uri.getScheme();
		// The text after "scheme:"; for the host-and-port schemes it is replaced below, and the
		// shared join at the end then appends it.
		String textToRedact = uri.getSchemeSpecificPart();
		int position = 0;
		// Leaving this block with break goes to the plain join after it, while the masking path
		// returns from inside it.
		keepText: {
			if (scheme != null) {
				if (!scheme.equalsIgnoreCase("") && !scheme.equalsIgnoreCase("")) {
					int step = counter + 39;
					flowStateAlt = step % 128;
					int parity = step % 2;
					// sms, smsto and mailto skip the inner checks and reach the masking loop
					// below.
					if (!scheme.equalsIgnoreCase("sms") && !scheme.equalsIgnoreCase("smsto")
							&& !scheme.equalsIgnoreCase("mailto")) {
						int nextStep = counter + 17;
						flowStateAlt = nextStep % 128;
						if (nextStep % 2 == 0) {
							scheme.equalsIgnoreCase("nfc");
							throw null;
						}
						// nfc also falls through to masking; only schemes past this test can keep
						// their host.
						if (!scheme.equalsIgnoreCase("nfc")) {
							boolean isHttp = scheme.equalsIgnoreCase("http");
							String empty = "";
							if (!isHttp) {
								byte[] encoded = {};
								int decodeOffset = MotionEvent.axisFromString("") + 128;
								Object[] decoded = new Object[1];
								decode(encoded, null, decodeOffset, null, decoded);
								// A scheme matching none of the decoded text, ftp or the last test
								// leaves the block, so its URI is printed unchanged.
								if (!scheme.equalsIgnoreCase(((String) decoded[0]).intern())
										&& !scheme.equalsIgnoreCase("ftp") && !scheme.equalsIgnoreCase("")) {
									break keepText;
								}
							}
							// Only host and port are kept for these schemes
							textToRedact = new StringBuilder("//")
									.append(uri.getHost() != null ? uri.getHost() : "")
									.append(uri.getPort() != -1
											? new StringBuilder(":").append(uri.getPort()).toString() : empty)
									.append("/...")
									.toString();
							break keepText;
						}
					}
				}
				StringBuilder uriString = new StringBuilder(64);
				uriString.append(scheme);
				uriString.append(':');
				// A null scheme-specific part leaves just "scheme:".
				if (textToRedact != null) {
					for (; position < textToRedact.length(); position++) {
						int step = counter + 31;
						flowStateAlt = step % 128;
						int parity = step % 2;
						char ch = textToRedact.charAt(position);
						if (ch != '-' && ch != '@' && ch != '.') {
							uriString.append('x');
						} else {
							uriString.append(ch);
						}
					}
				}
				return uriString.toString();
			}
		}
		// Shared join: with a null scheme only the scheme-specific text is written, and with a
		// null text only "scheme:".
		StringBuilder uriString = new StringBuilder(64);
		if (scheme != null) {
			uriString.append(scheme);
			uriString.append(':');
		}
		if (textToRedact != null) {
			int step = counter + 123;
			flowStateAlt = step % 128;
			if (step % 2 == 0) {
				uriString.append(textToRedact);
				int unreachable = 94 / 0;
			} else {
				uriString.append(textToRedact);
			}
		}
		return uriString.toString();
	}

	/**
	 * Writes a string to outputArray[0] built from one of three input arrays, read from last
	 * element to first and mapped through the table. Every failure leaves through rethrow
	 * unchecked.
	 */
	private static void decode(byte[] byteInput, int[] intInput, int offset, char[] charInput,
			Object[] outputArray) {
		try {
			int ignored = 2 % 2;
			IntPair cursor = new IntPair();
			char[] table = charTable;
			Throwable failure;
			fail: {
				// With a null charTable the entries are used as they are.
				if (table != null) {
					int length = table.length;
					char[] chars = new char[length];
					for (int seed = 0; seed < length; seed++) {
						int step = altCounterA + 3;
						altCounterB = step % 128;
						int parity = step % 2;
						char value = table[seed];
						char mapped;
						try {
							Object[] objectArray = {(int) value};
							// Each reflective method is first found by number; only if that
							// returns null is it made by MethodLookup.create with the listed
							// parameter types.
							Object method = MethodLookup.find(884647761);
							if (method == null) {
								method = MethodLookup.create(47 - MotionEvent.axisFromString(""),
										View.MeasureSpec.getSize(0) + 6, (char) (android.os.Process.myPid() >> 22),
										-1965636913, false, "", new Class[]{int.class});
							}
							mapped = (Character) ((Method) method).invoke(null, objectArray);
						} catch (Throwable e) {
							failure = e;
							break fail;
						}
						chars[seed] = mapped;
					}
					table = chars;
				}
				// value3 is subtracted from every table entry chosen below.
				int seedValue = magicSeed;
				int value3;
				try {
					Object[] objectArray = {seedValue};
					Object method = MethodLookup.find(-527748713);
					if (method == null) {
						int firstArg = AndroidCharacter.getMirror('0') + 487;
						float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
						int secondArg = 3 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
						char thirdArg = (char) View.resolveSize(0, 0);
						byte zero = (byte) 0;
						byte zeroCopy = (byte) zero;
						method = MethodLookup.create(firstArg, secondArg, thirdArg, 1592218633, false,
								buildString(zero, zeroCopy, (byte) zeroCopy), new Class[]{int.class});
					}
					value3 = (Integer) ((Method) method).invoke(null, objectArray);
				} catch (Throwable e) {
					failure = e;
					break fail;
				}
				if (useByteArrayPath) {
					cursor.length = byteInput.length;
					char[] chars2 = new char[cursor.length];
					cursor.index = 0;
					// The looked-up method advances the cursor
					while (cursor.index < cursor.length) {
						// Output position i reads input element length-1-i, so with length 3
						// position 0 uses the last element; that value plus offset indexes the
						// table. Empty input gives an empty string without touching the table.
						chars2[cursor.index] = (char) (table[byteInput[cursor.length - 1
								- cursor.index] + offset] - value3);
						try {
							Object[] objectArray = {cursor, cursor};
							Object method = MethodLookup.find(-986271398);
							if (method == null) {
								int firstArg = 296 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
								int secondArg = ExpandableListView.getPackedPositionGroup(0L) + 6;
								float scrollFriction = ViewConfiguration.getScrollFriction();
								char thirdArg = (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1);
								byte zero = (byte) 0;
								byte one = (byte) (zero + 1);
								method = MethodLookup.create(firstArg, secondArg, thirdArg, 2069550276, false,
										buildString(zero, one, (byte) (one - 1)),
										new Class[]{Object.class, Object.class});
							}
							((Method) method).invoke(null, objectArray);
						} catch (Throwable e) {
							failure = e;
							break fail;
						}
					}
					String result = new String(chars2);
					int step = altCounterA + 63;
					altCounterB = step % 128;
					int parity = step % 2;
					outputArray[0] = result;
					return;
				}
				// The int path runs only when both flags are false; it subtracts offset instead of
				// adding it and advances the cursor itself.
				if (!useCharArrayPath) {
					cursor.length = intInput.length;
					char[] chars2 = new char[cursor.length];
					cursor.index = 0;
					while (cursor.index < cursor.length) {
						chars2[cursor.index] = (char) (table[intInput[cursor.length - 1
								- cursor.index] - offset] - value3);
						cursor.index++;
					}
					outputArray[0] = new String(chars2);
					return;
				}
				// Char path: here a failed reflective call throws its cause, or the throwable
				// itself, straight away instead of breaking out.
				int step = altCounterB + 87;
				altCounterA = step % 128;
				int parity = step % 2;
				cursor.length = charInput.length;
				char[] chars2 = new char[cursor.length];
				cursor.index = 0;
				while (cursor.index < cursor.length) {
					chars2[cursor.index] = (char) (table[charInput[cursor.length - 1
							- cursor.index] - offset] - value3);
					try {
						Object[] objectArray = {cursor, cursor};
						Object method = MethodLookup.find(-986271398);
						if (method == null) {
							int firstArg = 295 - TextUtils.lastIndexOf("", '0', 0, 0);
							int secondArg = 6 - View.MeasureSpec.makeMeasureSpec(0, 0);
							char thirdArg = (char) (android.os.Process.getThreadPriority(0) + 20 >> 6);
							byte zero = (byte) 0;
							byte one = (byte) (zero + 1);
							method = MethodLookup.create(firstArg, secondArg, thirdArg, 2069550276, false,
									buildString(zero, one, (byte) (one - 1)),
									new Class[]{Object.class, Object.class});
						}
						((Method) method).invoke(null, objectArray);
					} catch (Throwable e) {
						Throwable cause = e.getCause();
						if (cause != null) {
							throw cause;
						}
						throw e;
					}
				}
				String result = new String(chars2);
				int lastStep = altCounterA + 75;
				altCounterB = lastStep % 128;
				int lastParity = lastStep % 2;
				outputArray[0] = result;
				return;
			}
			// Method.invoke wraps errors raised by the target, so the wrapped cause is thrown in
			// preference to the wrapper.
			Throwable cause = failure.getCause();
			if (cause != null) {
				throw cause;
			}
			throw failure;
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	/**
	 * Writes third*4+1 bytes. The first is second*4+112, and each later one adds the next
	 * encodedData byte, read from index 4-first*2 upward. With third 0 it returns after one byte
	 * without reading the data. new String(bytes, 0) turns each byte b into the char (b & 0xff).
	 */
	private static String buildString(byte first, short second, int third) {
		byte[] data = encodedData;
		int key = second * 4 + 112;
		int seed = 4 - first * 2;
		int lastIndex = third * 4;
		byte[] dataCopy = new byte[lastIndex + 1];
		int currentPos;
		if (data == null) {
			seed++;
			key = lastIndex + key;
			currentPos = 0;
		} else {
			currentPos = 0;
		}
		while (true) {
			dataCopy[currentPos] = (byte) key;
			int nextPos = currentPos + 1;
			if (currentPos == lastIndex) {
				return new String(dataCopy, 0);
			}
			byte delta = data[seed];
			seed++;
			key += delta;
			currentPos = nextPos;
		}
	}

	/**
	 * The unchecked cast to T lets any throwable, including a checked one, pass without a throws
	 * clause. The RuntimeException return type lets callers write throw rethrow(t), so the
	 * compiler treats that path as ended.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
