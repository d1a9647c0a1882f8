/*
 * Returns the caller's string with a prefix built at runtime. decodeName builds that prefix in two
 * passes over the encoded chars. The first pass runs each char through a reflectively resolved
 * helper, using a PairHolder as state, and stores a masked long per char. The second pass narrows
 * each long back to a char. The holder's index is advanced only by another resolved helper, and
 * the static counters are shared and updated modulo 128.
 */
package com.nimbusds.jose.shaded.gson.internal;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import reflect.MethodLookup;
import app.reflect.PairHolder;

/**
 * Holds only static members, and the private constructor prevents instances.
 */
public class TroubleshootingGuide {

	private static int callIndex = 0;
	private static int callIndexNext = 1;
	private static int stateA = 0;
	private static int stateB = 1;
	/**
	 * Mask applied to every transformed value in the first pass.
	 */
	private static long xorLong = -3516732650232152182L;

	/**
	 * Decodes the prefix again on every call, interns it and appends s; by StringBuilder's rules a
	 * null s appends "null".
	 */
	public static String createUrl(String s) {
		int padding = 2 % 2;
		int seed = 61462 - TextUtils.lastIndexOf("", '0');
		char[] encodedChars = {};
		Object[] strings = new Object[1];
		decodeName(seed, encodedChars, strings);
		s = new StringBuilder(((String) strings[0]).intern()).append(s).toString();
		stateB = (stateA + 25) % 128;
		int parity = (stateA + 25) % 2;
		return s;
	}

	private TroubleshootingGuide() {
	}

	// Decodes the string that createUrl prepends, using reflectively resolved helpers
	private static void decodeName(int seed, char[] encodedChars, Object[] result) {
		try {
			int padding = 2 % 2;
			PairHolder pairHolder;
			pairHolder = new PairHolder();
			// The seed is placed in the holder before the first helper call reads it.
			pairHolder.seed = seed;
			long[] longs = new long[encodedChars.length];
			pairHolder.index = 0;
			while (pairHolder.index < encodedChars.length) {
				// callIndex is never written in this loop, so step is constant and one call takes
				// the same branch for every char.
				int step = callIndex + 101;
				callIndexNext = step % 128;
				try {
					if (step % 2 == 0) {
						int position = pairHolder.index;
						char encoded = encodedChars[pairHolder.index];
						Object transform = MethodLookup.cached(-80743950);
						if (transform == null) {
							transform = MethodLookup.resolve(36 - View.resolveSize(0, 0),
									KeyEvent.getDeadChar(0, 0) + 6,
									(char) (View.resolveSizeAndState(0, 0, 0) + 36910),
									1162056812,
									false,
									"",
									new Class[]{int.class, Object.class, Object.class});
						}
						long transformed = (Long) ((Method) transform).invoke(null, (int) encoded, pairHolder, pairHolder);
						// Even branch masks the value by adding xorLong times a constant, using
						// wrapping long arithmetic.
						longs[position] = transformed + xorLong * 2671674305391138023L;
						Object advance = MethodLookup.cached(2115236661);
						if (advance == null) {
							int first = 29 - TextUtils.lastIndexOf("", '0', 0);
							int second = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 6;
							long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
							advance = MethodLookup.resolve(first,
									second,
									(char) (1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)),
									-1065380181,
									false,
									"",
									new Class[]{Object.class, Object.class});
						}
						((Method) advance).invoke(null, pairHolder, pairHolder);
					} else {
						int position = pairHolder.index;
						char encoded = encodedChars[pairHolder.index];
						Object transform = MethodLookup.cached(-80743950);
						if (transform == null) {
							transform = MethodLookup.resolve(36 - ExpandableListView.getPackedPositionGroup(0L),
									5 - TextUtils.lastIndexOf("", '0', 0, 0),
									(char) (Color.alpha(0) + 36910),
									1162056812,
									false,
									"",
									new Class[]{int.class, Object.class, Object.class});
						}
						long transformed = (Long) ((Method) transform).invoke(null, (int) encoded, pairHolder, pairHolder);
						// Odd branch masks the value by XORing it with a constant combined with
						// xorLong.
						longs[position] = transformed ^ (0x2513b1a0286094e7L ^ xorLong);
						Object advance = MethodLookup.cached(2115236661);
						if (advance == null) {
							advance = MethodLookup.resolve((ViewConfiguration.getFadingEdgeLength() >> 16) + 30,
									(ViewConfiguration.getDoubleTapTimeout() >> 16) + 6,
									(char) (ViewConfiguration.getScrollBarFadeDuration() >> 16),
									-1065380181,
									false,
									"",
									new Class[]{Object.class, Object.class});
						}
						((Method) advance).invoke(null, pairHolder, pairHolder);
					}
				} catch (Throwable thrown) {
					// Unwrap exceptions raised inside reflectively invoked methods
					Throwable cause = thrown.getCause();
					if (cause != null) {
						throw cause;
					}
					throw thrown;
				}
				// tail writes only callIndexNext, which the second pass reads.
				int tail = callIndex + 105;
				callIndexNext = tail % 128;
				if (tail % 2 == 0) {
					int filler = 4 % 3;
				}
			}
			char[] out = new char[longs.length];
			// Resets the shared index before the second pass over the same length.
			pairHolder.index = 0;
			while (pairHolder.index < encodedChars.length) {
				// callIndexNext is not written in this loop, so step, and with it the branch,
				// stays fixed for the whole pass.
				int step = callIndexNext + 101;
				callIndex = step % 128;
				try {
					if (step % 2 != 0) {
						out[pairHolder.index] = (char) longs[pairHolder.index];
						Object advance = MethodLookup.cached(2115236661);
						if (advance == null) {
							advance = MethodLookup.resolve((ViewConfiguration.getWindowTouchSlop() >> 8) + 30,
									(ViewConfiguration.getKeyRepeatDelay() >> 16) + 6,
									(char) View.resolveSizeAndState(0, 0, 0),
									-1065380181,
									false,
									"",
									new Class[]{Object.class, Object.class});
						}
						((Method) advance).invoke(null, pairHolder, pairHolder);
						((Object) null).hashCode();
						throw null;
					}
					// The narrowing cast keeps the low 16 bits of each long.
					out[pairHolder.index] = (char) longs[pairHolder.index];
					Object advance = MethodLookup.cached(2115236661);
					if (advance == null) {
						advance = MethodLookup.resolve((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 30,
								6 - (ViewConfiguration.getScrollBarSize() >> 8),
								(char) (-16777216 - Color.rgb(0, 0, 0)),
								-1065380181,
								false,
								"",
								new Class[]{Object.class, Object.class});
					}
					((Method) advance).invoke(null, pairHolder, pairHolder);
				} catch (Throwable thrown) {
					// Unwrap exceptions raised inside reflectively invoked methods
					Throwable cause = thrown.getCause();
					if (cause != null) {
						throw cause;
					}
					throw thrown;
				}
			}
			// Stores the prefix in the caller's slot, which createUrl reads and interns.
			result[0] = (new String(out));
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	/**
	 * Lets checked throwables from the helpers escape decodeName without a throws clause.
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T {
		throw (T) x;
	}

}
