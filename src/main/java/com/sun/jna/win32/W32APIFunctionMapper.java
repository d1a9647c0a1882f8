/*
 * Maps Java method names to native function names for a library, offering two shared mappers that
 * differ only in the suffix they append. The static initializer sets the key chars and counters
 * first, then builds UNICODE and ASCII, whose constructors each decode a two-char pair into their
 * suffix. getFunctionName leaves a name alone when it already ends with either decoded suffix;
 * otherwise it looks up the name plus this mapper's suffix in the library and falls back to the
 * plain name. decode runs each char pair through sixteen rounds of a round function resolved
 * reflectively, then keeps the requested number of chars.
 */
package com.sun.jna.win32;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.sun.jna.FunctionMapper;
import com.sun.jna.NativeLibrary;

import java.lang.reflect.Method;

import app.reflect.CounterHolder;
import app.reflect.MethodLookup;

/** Maps a Java method name to a native function name by appending the suffix
    chosen at construction, unless the name already ends with one of the suffixes.
 */
public class W32APIFunctionMapper implements FunctionMapper {

	/**
	 * Built once in the static initializer with wide set to true; ASCII below uses false.
	 */
	public static final FunctionMapper UNICODE;
	public static final FunctionMapper ASCII;

	/**
	 * Interned result of decode, appended to method names in getFunctionName.
	 */
	private final String suffix;

	/**
	 * The four chars below are set by initChars and read by every decode round, so they must be
	 * set before any mapper is built.
	 */
	private static char charKey;
	private static char charTableB;
	private static char charTableA;
	private static char charMask;
	private static final byte[] encodedData = {};
	private static final int seedSize;
	/**
	 * Counters kept modulo 128 and read only through their parity to choose branches.
	 */
	private static int stateIndexA;
	private static int stateIndexB;
	private static int frameStateA;
	private static int frameStateB;
	private static int frameStateC;
	private static int frameStateD;

	static {
		seedSize = 25;
		stateIndexA = 0;
		stateIndexB = 1;
		frameStateA = 0;
		frameStateB = 1;
		frameStateC = 0;
		frameStateD = 1;
		// the key chars must be set before the mappers decode their suffixes
		initChars();
		UNICODE = new W32APIFunctionMapper(true);
		ASCII = new W32APIFunctionMapper(false);
		int state = frameStateC + 81;
		frameStateD = state % 128;
		if (state % 2 == 0) {
			((Object) null).hashCode();
			throw null;
		}
	}

	/**
	 * Picks one of two fixed encoded pairs by wide and decodes it into the suffix; the length for
	 * decode comes from a platform call plus one.
	 */
	protected W32APIFunctionMapper(boolean wide) {
		String string;
		if (wide) {
			int length = KeyEvent.getDeadChar(0, 0) + 1;
			char[] encoded = {'\ufa8f', '\uece9'};
			Object[] result = new Object[1];
			decode(length, encoded, result);
			string = ((String) result[0]).intern();
		} else {
			int length = View.resolveSizeAndState(0, 0, 0) + 1;
			char[] encoded = {'\ub975', '\u8310'};
			Object[] result = new Object[1];
			decode(length, encoded, result);
			string = ((String) result[0]).intern();
			int state = frameStateB + 121;
			frameStateA = state % 128;
			if (state % 2 != 0) {
				int unused = 2 / 5;
			} else {
				int unused = 2 % 2;
			}
		}
		// Set on both branches, so every instance has a suffix.
		this.suffix = string;
		int state = frameStateB + 31;
		frameStateA = state % 128;
		if (state % 2 != 0) {
			throw null;
		}
	}

	@Override
	public String getFunctionName(NativeLibrary library, Method method) {
		int x = 2 % 2;
		String name = method.getName();
		// The length decode keeps comes from a platform call here rather than a literal.
		int length = -MotionEvent.axisFromString("");
		char[] encoded = {'\ufa8f', '\uece9'};
		Object[] result = new Object[1];
		decode(length, encoded, result);
		// The pair matches the constructor's wide branch, so this tests the first suffix; only
		// names that fail this test reach the second check and the lookup.
		if (!name.endsWith(((String) result[0]).intern())) {
			int state = frameStateA + 17;
			frameStateB = state % 128;
			// Both branches decode the other pair and differ only in the volume threshold used to
			// derive its length.
			if (state % 2 == 0) {
				float maxVolume = AudioTrack.getMaxVolume();
				int otherLength = maxVolume > 2.0F ? 1 : maxVolume == 2.0F ? 0 : -1;
				char[] otherEncoded = {'\ub975', '\u8310'};
				Object[] otherResult = new Object[1];
				decode(otherLength, otherEncoded, otherResult);
				if (name.endsWith(((String) otherResult[0]).intern())) {
					return name;
				}
			} else {
				float maxVolume = AudioTrack.getMaxVolume();
				int otherLength = maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1;
				char[] otherEncoded = {'\ub975', '\u8310'};
				Object[] otherResult = new Object[1];
				decode(otherLength, otherEncoded, otherResult);
				if (name.endsWith(((String) otherResult[0]).intern())) {
					return name;
				}
			}

			// For a name that ends with neither suffix, the mapper's own suffix is appended and
			// tried against the library.
			String altName = name + this.suffix;
			String fnName;
			try {
				fnName = library.getFunction(altName, 63).getName();
			} catch (UnsatisfiedLinkError e) {
				// A missing suffixed symbol is not an error: the undecorated name is returned for
				// the caller to bind.
				return name;
			}
			int after = frameStateA + 97;
			frameStateB = after % 128;
			int afterParity = after % 2;
			// Returns the name as the library reports it for the suffixed lookup.
			return fnName;
		}
		return name;
	}

	/**
	 * Decodes {@code encoded} pair by pair through a reflectively resolved round
	 * function and stores the first {@code length} chars in {@code out[0]}.
	 */
	private static void decode(int length, char[] encoded, Object[] out) {
		try {
			int ignored = 2 % 2;
			// The counter is shared with the step method invoked after each pair, which receives
			// it twice.
			CounterHolder counter = new CounterHolder();
			char[] buf = new char[encoded.length];
			counter.index = 0;
			char[] block = new char[2];
			// Pairs are read at index and index plus one, so encoded needs an even length; the
			// shown code changes counter.index nowhere else, leaving the step call to advance it.
			while (counter.index < encoded.length) {
				block[0] = encoded[counter.index];
				block[1] = encoded[counter.index + 1];
				int state = stateIndexA + 23;
				stateIndexB = state % 128;
				int parity = state % 2;
				// The round sum starts here and drops by 40503 per round, so after round one it is
				// 58224 - 40503 = 17721.
				int sum = 58224;
				for (int round = 0; round < 16; round++) {
					int roundState = stateIndexB + 119;
					stateIndexA = roundState % 128;
					int roundParity = roundState % 2;

					char high = block[1];
					char low = block[0];
					// Java binds + tighter than ^, so this is (low + sum) XOR ((low << 4) + the
					// table-derived char).
					int mixed = low + sum ^ (low << 4) + (char) (int) (charTableA ^ 0x6ca76092893fc2dL);
					int shifted = low >>> 5;
					char key = charMask;
					char first;
					try {
						Object[] args = new Object[4];
						args[3] = (int) key;
						args[2] = shifted;
						args[1] = mixed;
						args[0] = (int) high;
						// Resolved by id on every round; createMethod builds it only when
						// findMethod returns null.
						Object roundMethod = MethodLookup.findMethod(-1840227751);
						if (roundMethod == null) {
							int a1 = 392 - TextUtils.getOffsetBefore("", 0);
							int a2 = TextUtils.lastIndexOf("", '0', 0) + 11;
							char a3 = (char) (TextUtils.getOffsetBefore("", 0) + 52783);
							byte base = (byte) 0;
							byte next = (byte) (base + 1);
							roundMethod = MethodLookup.createMethod(a1, a2, a3, 742145991, false,
									decryptString(base, next, (byte) -next),
									new Class[]{int.class, int.class, int.class, int.class});
						}
						first = (Character) ((Method) roundMethod).invoke(null, args);
					} catch (Throwable e) {
						Throwable cause = e.getCause();
						if (cause != null) {
							throw cause;
						}
						throw e;
					}
					// The new high half feeds the second half-round, which then replaces the low
					// half.
					block[1] = first;

					char other = block[0];
					int mixed2 = first + sum ^ (first << 4) + (char) (int) (charTableB ^ 0x6ca76092893fc2dL);
					int shifted2 = first >>> 5;
					char key2 = charKey;
					char second;
					try {
						Object[] args = new Object[4];
						args[3] = (int) key2;
						args[2] = shifted2;
						args[1] = mixed2;
						args[0] = (int) other;
						Object roundMethod = MethodLookup.findMethod(-1840227751);
						if (roundMethod == null) {
							int a1 = 392 - Gravity.getAbsoluteGravity(0, 0);
							int a2 = Color.blue(0) + 10;
							long threadTime = SystemClock.currentThreadTimeMillis();
							char a3 = (char) ((threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 52782);
							byte base = (byte) 0;
							byte next = (byte) (base + 1);
							roundMethod = MethodLookup.createMethod(a1, a2, a3, 742145991, false,
									decryptString(base, next, (byte) -next),
									new Class[]{int.class, int.class, int.class, int.class});
						}
						second = (Character) ((Method) roundMethod).invoke(null, args);
					} catch (Throwable e) {
						Throwable cause = e.getCause();
						if (cause != null) {
							throw cause;
						}
						throw e;
					}
					block[0] = second;
					sum -= 40503;
				}
				// Each processed pair lands at the same positions it was read from.
				buf[counter.index] = block[0];
				buf[counter.index + 1] = block[1];
				// reflectively resolved step invoked with the counter after each pair
				try {
					Object[] args = {counter, counter};
					Object stepMethod = MethodLookup.findMethod(874239138);
					if (stepMethod == null) {
						float maxVolume = AudioTrack.getMaxVolume();
						int a1 = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 407;
						int a2 = (ViewConfiguration.getLongPressTimeout() >> 16) + 6;
						char a3 = (char) (ViewConfiguration.getFadingEdgeLength() >> 16);
						byte base = (byte) 0;
						byte same = (byte) base;
						stepMethod = MethodLookup.createMethod(a1, a2, a3, -1971867332, false,
								decryptString(base, same, (byte) (same - 1)),
								new Class[]{Object.class, Object.class});
					}
					((Method) stepMethod).invoke(null, args);
				} catch (Throwable e) {
					Throwable cause = e.getCause();
					if (cause != null) {
						throw cause;
					}
					throw e;
				}
			}
			// length must lie between zero and buf.length, or the String constructor throws.
			String finalStr = new String(buf, 0, length);
			int state = stateIndexA + 9;
			stateIndexB = state % 128;
			if (state % 2 == 0) {
				int trap = 49 / 0;
				out[0] = finalStr;
				return;
			}
			out[0] = finalStr;
		} catch (Throwable thrown) {
			// Rethrows whatever was caught, checked or not, without wrapping it.
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Assigns the two table chars mixed into round inputs and the two key chars passed as each
	 * round's fourth argument.
	 */
	static void initChars() {
		charTableB = '\ucea8';
		charKey = '\uc372';
		charTableA = '\uc186';
		charMask = '\u55c9';
	}

	/**
	 * Builds count * 4 + 1 bytes: the first from seed, each later one by subtracting the next
	 * encodedData entry from a running value. With count 0, as both call sites pass, it returns
	 * after one byte without reading encodedData.
	 */
	private static String decryptString(int count, short seed, byte start) {
		int offset = start + 4;
		int value = 121 - seed * 3;
		int last = count * 4;
		byte[] data = encodedData;
		byte[] bytes = new byte[last + 1];
		int index;
		if (data == null) {
			value = last + -offset;
			index = 0;
		} else {
			index = 0;
		}
		while (true) {
			bytes[index] = (byte) value;
			offset++;
			int nextIndex = index + 1;
			if (index == last) {
				// The hibyte constructor with 0 maps each byte to a char whose high byte is zero.
				return new String(bytes, 0);
			}
			value += -data[offset];
			index = nextIndex;
		}
	}

	// rethrows any throwable without declaring it
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The unchecked cast to T lets a checked throwable escape; the RuntimeException return
		// type only lets callers write throw.
		throw (T) thrown;
	}
}
