/*
 * Computes a JWK thumbprint by serializing the key's required parameters to JSON, hashing the
 * UTF-8 bytes with a MessageDigest and Base64URL-encoding the digest. The one-argument overload
 * builds the hash algorithm name at runtime through decodeChars, interns it and hands it to
 * compute(String, JWK). That overload passes jwk.getRequiredParams() on to the map overload, which
 * does the hashing. decodeChars resolves its helper methods by reflection through MethodLookup and
 * mixes key, seed and encoded chars into the result. Every method updates the static counters
 * modulo 128, with no synchronization.
 */
package com.nimbusds.jose.jwk;

import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.nimbusds.jose.JOSEException;
import com.nimbusds.jose.util.Base64URL;
import com.nimbusds.jose.util.JSONObjectUtils;
import com.nimbusds.jose.util.StandardCharset;

import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.LinkedHashMap;

import app.reflect.CharIntHolder;
import reflect.MethodLookup;

public final class ThumbprintUtils {


	/**
	 * Takes the algorithm name from decodeChars instead of a literal, then delegates; a failure
	 * while decoding surfaces unchecked through rethrow.
	 */
	public static Base64URL compute(JWK jwk)
		throws JOSEException {
		int padding = 2 % 2;
		stateA = (stateB + 121) % 128;
		int parity = (stateB + 121) % 2;
		char[] keyChars = {};
		char[] encodedChars = {};
		// The mask and offset come from platform calls and are passed unchanged to decodeChars,
		// which applies them only to the first key char and the third seed char.
		char keyMask = (char) (ViewConfiguration.getEdgeSlop() >> 16);
		int seedOffset = 742173960 - TextUtils.indexOf("", '0');
		char[] seedChars = {};
		// decodeChars returns nothing and writes its string into objs[0], so the cast on the next
		// line depends on that slot being filled.
		Object[] objs = new Object[1];
		decodeChars(keyChars, encodedChars, keyMask, seedOffset, seedChars, objs);
		Base64URL base64URL = compute(((String) objs[0]).intern(), jwk);
		stateA = (stateB + 71) % 128;
		if ((stateB + 71) % 2 != 0) {
			((Object) null).hashCode();
			throw null;
		}
		return base64URL;
	}


	/**
	 * Hashes only the key's required members, so optional members such as a key ID leave the
	 * thumbprint unchanged.
	 */
	public static Base64URL compute(String hashAlg, JWK jwk)
		throws JOSEException {
		int padding = 2 % 2;
		stateB = (stateA + 49) % 128;
		int parity = (stateA + 49) % 2;
		Base64URL base64URL = compute(hashAlg, jwk.getRequiredParams());
		stateB = (stateA + 65) % 128;
		int parityAfter = (stateA + 65) % 2;
		return base64URL;
	}


	/**
	 * The digest covers the JSON text exactly as produced from the map, so changing the order of
	 * entries in the map changes the result.
	 */
	public static Base64URL compute(String hashAlg, LinkedHashMap<String, ?> requiredParams)
		throws JOSEException {
		int padding = 2 % 2;
		stateA = (stateB + 9) % 128;
		int parity = (stateB + 9) % 2;
		String json = JSONObjectUtils.toJSONString(requiredParams);

		MessageDigest md;

		try {
			// An algorithm name that no installed provider knows is wrapped in JOSEException,
			// keeping the original exception as its cause.
			md = MessageDigest.getInstance(hashAlg);

		} catch (NoSuchAlgorithmException e) {

			throw new JOSEException("Couldn't compute JWK thumbprint: Unsupported hash algorithm: "+e.getMessage(), e);
		}

		// Naming UTF-8 explicitly keeps the digest independent of the platform default charset.
		md.update(json.getBytes(StandardCharset.UTF_8));

		Base64URL base64URL = Base64URL.encode(md.digest());
		stateA = (stateB + 77) % 128;
		if ((stateB + 77) % 2 != 0) {
			int fault = 4 / 0;
		}
		return base64URL;
	}

	// Fields
	private static int callIndex = 0;
	/**
	 * Each counter is written as some value modulo 128, so it stays in 0..127.
	 */
	private static int callIndexNext = 1;
	private static int stateA = 0;
	private static int stateB = 1;
	/**
	 * Each of these masks is XORed with the same 64-bit constant before decodeChars folds it into
	 * every decoded char.
	 */
	private static long xorKey = 4970463725918451325L;
	private static int xorInt = -2091100103;
	private static char xorChar = '\u767d';
	/**
	 * buildString reads this table as successive increments.
	 */
	private static final byte[] encodedTable = {};
	private static final int tableOffset = 164;

	// Private decode methods

	// Decodes a string from the key, encoded and seed characters using reflectively resolved helpers
	private static void decodeChars(char[] keyChars, char[] encodedChars, char keyMask, int seedOffset, char[] seedChars, Object[] result) {
		try {
			int padding = 2 % 2;
			CharIntHolder controllerIntHolder;
			controllerIntHolder = new CharIntHolder();
			// Works on copies, so the caller's arrays are left unchanged even though key and seed
			// are rewritten on every iteration.
			char[] key = new char[keyChars.length];
			char[] seed = new char[seedChars.length];
			System.arraycopy(keyChars, 0, key, 0, keyChars.length);
			System.arraycopy(seedChars, 0, seed, 0, seedChars.length);
			key[0] = (char) (key[0] ^ keyMask);
			seed[2] = (char) (seed[2] + seedOffset);
			char[] decoded = new char[encodedChars.length];
			controllerIntHolder.index = 0;
			callIndexNext = (callIndex + 59) % 128;
			int parity = (callIndex + 59) % 2;
			// The holder's index drives the loop, and each pass produces exactly one decoded char.
			while (controllerIntHolder.index < decoded.length){
				callIndexNext = (callIndex + 15) % 128;
				int loopParity = (callIndex + 15) % 2;
				try {
					// Resolved methods are cached by numeric id, and they are resolved only when
					// the cache returns null.
					Object readLookup = MethodLookup.cached(-616750766);
					if (readLookup == null) {
						int first = 362 - View.resolveSize(0, 0);
						float minVolume = AudioTrack.getMinVolume();
						int second = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 6;
						char third = (char) (48927 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
						readLookup = MethodLookup.resolve(first, second, third, 1699824844, false,
								buildString((byte) 14, 0, 0),
								new Class[]{Object.class});
					}
					int readIndex = (Integer) ((Method) readLookup).invoke(null, controllerIntHolder);
					Object writeLookup = MethodLookup.cached(-2127209001);
					if (writeLookup == null) {
						writeLookup = MethodLookup.resolve(60 - KeyEvent.getDeadChar(0, 0),
								6 - (ViewConfiguration.getDoubleTapTimeout() >> 16),
								(char) ((android.os.Process.myTid() >> 22) + 43249),
								1062811721,
								false,
								"",
								new Class[]{Object.class});
					}
					int writeIndex = (Integer) ((Method) writeLookup).invoke(null, controllerIntHolder);

					// Taking index % 4 makes the key be read cyclically from its first four chars.
					int keyProduct = key[controllerIntHolder.index % 4] * 32718;
					char seedChar = seed[readIndex];
					Object mixLookup = MethodLookup.cached(1900689338);
					if (mixLookup == null) {
						float minVolume = AudioTrack.getMinVolume();
						int first = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 374;
						mixLookup = MethodLookup.resolve(first,
								6 - (ViewConfiguration.getEdgeSlop() >> 16),
								(char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 58976),
								-819572188,
								false,
								buildString((byte) 0, 0, 0),
								new Class[]{Object.class, int.class, int.class});
					}
					((Method) mixLookup).invoke(null, controllerIntHolder, keyProduct, (int) seedChar);

					int writeProduct = key[writeIndex] * 32718;
					char readChar = seed[readIndex];
					Object combineLookup = MethodLookup.cached(622277679);
					if (combineLookup == null) {
						combineLookup = MethodLookup.resolve(448 - (ViewConfiguration.getEdgeSlop() >> 16),
								(ViewConfiguration.getMaximumFlingVelocity() >> 16) + 6,
								(char) (59491 - (ViewConfiguration.getJumpTapTimeout() >> 16)),
								-1686416975,
								false,
								buildString((byte) 1, 0, 0),
								new Class[]{int.class, int.class});
					}
					char combined = (Character) ((Method) combineLookup).invoke(null, writeProduct, (int) readChar);
					// Writing back into seed and key makes each iteration depend on all earlier
					// ones, so the chars must be decoded in index order.
					seed[writeIndex] = combined;
					key[writeIndex] = controllerIntHolder.value;
					decoded[controllerIntHolder.index] = (char) (int) (encodedChars[controllerIntHolder.index] ^ key[writeIndex]
							^ (xorKey ^ 0x44faa26c9055767dL)
							^ (int) (xorInt ^ 0x44faa26c9055767dL)
							^ (char) (int) (xorChar ^ 0x44faa26c9055767dL));
					// The index advances only after the char has been stored, so a thrown helper
					// leaves the position unchanged.
					controllerIntHolder.index++;
				} catch (Throwable thrown) {
					// Unwrap exceptions raised inside reflectively invoked methods
					Throwable cause = thrown.getCause();
					// Method.invoke wraps a helper's exception, and rethrowing the cause surfaces
					// that original exception; a Throwable without a cause is rethrown as is.
					if (cause != null) {
						throw cause;
					}
					throw thrown;
				}
			}

			result[0] = (new String(decoded));
		} catch (Throwable localThrowable) {
			// Lets checked throwables escape without a throws clause.
			throw rethrow(localThrowable);
		}
	}


	// Builds a string from the encoded table
	private static String buildString(byte b, int offset, int offset2) {
		// With both offsets 0, as in every call here, position starts at 3, span and last are 0,
		// the result holds one byte, and that byte is 66 + 4 * b.
		int position = 3 - (offset * 3);
		int value = (2 * 2) + 62 + (b * 4);
		int span = offset2 * 3;
		byte[] array = encodedTable;
		byte[] result = new byte[1 - span];
		int last = 0 - span;
		int count;
		// A null table resets the start value to last + position.
		if (array == null) {
			value = last + position;
			count = 0;
		} else {
			count = 0;
		}
		while (true) {
			// Each byte after the first is a running sum of table entries, added starting at index
			// 4.
			result[count] = (byte) value;
			position++;
			int next = count + 1;
			if (count == last) {
				// The hibyte argument is 0, so each byte b becomes the char b & 0xff.
				return new String(result, 0);
			}
			value += array[position];
			count = next;
		}
	}

	/**
	 * Generic erasure lets any Throwable be thrown unchecked; the declared RuntimeException return
	 * only lets callers write "throw rethrow(x)".
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T {
		throw (T) x;
	}

}
