/*
 * Runs device environment checks and folds their outcomes into a status value. generateByte and
 * generateToken fill a random pad from a SecureRandom built by reflection, encode it with
 * ApduCipher.Codec and, when AppConfig accepts the first encoded byte, XOR the rest with
 * IdConstants.KEY and the pad to get 128 output bytes plus three index bytes for an ordering test.
 * generateByte passes each tripped check to ArrayWiper.wipe, while generateToken sets bits in a
 * two-byte hex string. Class, method and service names come at run time from decodeName and
 * decryptText, which read LOCK, flag and the seed state set by the static initializer.
 */
package util.secure;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewConfiguration;

import com.welrotec.mfs.mwsdk.exception.InternalComponentException;

import java.lang.reflect.Method;
import java.security.SecureRandom;

import util.core.crypto.state.CipherState1;
import util.secure.bytes.ArrayWiper;
import util.collect.MethodMarker;
import util.config.AppConfig;
import util.device.HexCodec;
import util.h.xy.init.ApduCipher;
import util.h.xy.init.IdConstants;
import util.model.CipherException;
import util.model.ResourceLoader;
import util.model.SlotSet;
import util.observable.MainThread;

public final class DeviceSecurity {
	private final static String TAG = DeviceSecurity.class.getName();

	private DeviceSecurity() {}

	@MethodMarker
	public static byte generateByte() throws InternalComponentException {
		// Each tripped check passes the current value and its own code (7, 6, 5, 3, 2) to
		// ArrayWiper.wipe, so later checks act on the value earlier ones left.
		byte result = 0;

		// instrumentation check
		if (isInstrumented()) {
			result = ArrayWiper.wipe((byte) 0, 7);
		}

		// keyPad must hold at least 131 bytes, because the XOR loop below reads indices 0 to 130.
		byte[] keyPad = HexCodec.hexToBytes(IdConstants.KEY);
		// 131 bytes is 128 output bytes plus 3 tail index bytes.
		byte[] randomPad = new byte[131];
		SecureRandom sr = null;

		try {
			byte[] table = LOCK;
			// The generator class is named by decodeName over LOCK; if the instance is not a
			// SecureRandom, the cast throws and the catch rethrows that error.
			sr = SecureRandom.class.cast(Class.forName(
					decodeName((byte) -table[49], table[7], table[40])).getDeclaredConstructor()
					.newInstance());
		} catch (Throwable e) {
			// Reflection wraps constructor failures, so the cause is preferred; either way it
			// leaves unchecked through rethrow.
			Throwable cause = e.getCause();
			if (cause != null) {
				throw rethrow(cause);
			}
			throw rethrow(e);
		}

		sr.nextBytes(randomPad);

		// output unscrambled bytes
		byte[] output = new byte[128];

		// tail bytes, used as lookup indices
		byte[] tailBytes0X = new byte[3];

		// encodedBytes needs at least 132 bytes: the selector at 0 and 131 bytes after it.
		byte[] encodedBytes = ApduCipher.Codec.encode(randomPad);

		// use first byte as selector
		byte selector = encodedBytes[0];

		// Only -91 unscrambles. Any other code leaves output and tailBytes0X all zero, so the
		// all-zero guard at the tail test also fails.
		int statusCode = AppConfig.getInstance().resolveCode(selector);
		if (statusCode == -91) {
			byte s1[] = new byte[131];
			for (int i = 0; i < 131; i++) {
				s1[i] = encodedBytes[i + 1];
			}

			// Each s1[i] ends as encoded[i+1] ^ key[i] ^ pad[i]. For example, 0x5A ^ 0x0F gives
			// 0x55, and 0x55 ^ 0x33 gives 0x66.
			for (int i = 0; i < 131; i++) {
				s1[i] ^= keyPad[i];
			}

			// descramble output
			for (int i = 0; i < 131; i++) {
				s1[i] ^= randomPad[i];
			}
			for (int i = 0; i < 128; i++) {
				output[i] = s1[i];
			}

			// 3 tail bytes
			for (int i = 0; i < 3; i++) {
				tailBytes0X[i] = s1[128 + i];
			}
		} else {
			result = ArrayWiper.wipe(result, 6);
		}
		// lookups based on the 3 tail bytes
		byte b0 = tailBytes0X[0];
		byte b1 = tailBytes0X[1];
		byte b2 = tailBytes0X[2];
		// The indices must be non-negative, pairwise distinct and not all zero. A byte is at most
		// 127, so output[b] always stays inside the 128-byte array.
		if (((b0 != 0) || (b1 != 0) || (b2 != 0)) && (b0 >= 0) && (b1 >= 0)
				&& (b2 >= 0) && ((b0 != b1) && (b0 != b2) && (b1 != b2))) {
			byte v0 = output[b0];
			byte v1 = output[b1];
			byte v2 = output[b2];
			// The test passes only when v2 < v0 < v1 and all three lie in 0..100. For example, 10,
			// 50, 80 passes, but v0 = 50 with v1 = 40 fails.
			if ((v0 < v1) && (v0 >= 0) && (v0 <= 100) && (v1 >= 0)
					&& (v1 <= 100) && (v2 >= 0) && (v2 <= 100) && (v2 < v0)) {
				result = ArrayWiper.wipe(result, 6);
			}
		}

		// debugging check
		if (isDebugged()) {
			result = ArrayWiper.wipe(result, 5);
		}

		// network connection check
		if (!isNetworkConnected()) {
			// Code 3 marks no active network or one that is not connected.
			result = ArrayWiper.wipe(result, 3);
		}

		// restriction check
		if (isRestricted()) {
			result = ArrayWiper.wipe(result, 2);
		}
		return result;
	}

	/**
	 * Resolves a class and a no-argument static method by decoded name, then invokes it. Any
	 * reflective or invocation failure is rethrown rather than read as false.
	 */
	@MethodMarker
	private static boolean isInstrumented() {
		try {
			// The mask keeps the low six bits of flag. With flag = 201 from initBuffers, 201 &
			// 0x3f is 9.
			byte classKey = (byte) (flag & 0x3f);
			byte[] table = LOCK;
			Class<?> cls = Class.forName(decodeName(42, classKey, table[7]));
			byte methodKey = table[11];
			Method method = cls.getMethod(decodeName(methodKey, (byte) -methodKey, table[51]));
			// A null receiver invokes the method statically, and the Boolean result is unboxed.
			boolean result = (Boolean) method.invoke(null);
			if (result)
				return true;
		} catch (Throwable e) {
			Throwable cause = e.getCause();
			if (cause != null) {
				throw rethrow(cause);
			}
			throw rethrow(e);
		}

		return false;
	}

	@MethodMarker
	private static boolean isDebugged() {

		return false;
	}

	@MethodMarker
	public static boolean isRestricted() {
		final ResourceLoader loader = new ResourceLoader();
		try {
			// The loaded object must be a SlotSet. A CipherException is reported and treated as
			// not restricted.
			SlotSet result = (SlotSet) loader.loadResource(getContext(), 1048704);

			// only mode 64 counts as restricted
			return result.mode == 64;
		} catch (CipherException e) {
			e.report();
			return false;
		}
	}

	private static boolean isNetworkConnected() {
		Context context = getContext();
		final ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(decryptText(View.MeasureSpec.getMode(0), "",
						(char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), "", "").intern());
		// getActiveNetworkInfo returns null when there is no default network, and that counts as
		// disconnected.
		final NetworkInfo info = cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	private static Context getContext() {
		return MainThread.getInstance().getContext();
	}

	private static final char marker = 0;
	/**
	 * savedIndex1 and seed feed every output character of decryptText. flag feeds the class key in
	 * isInstrumented.
	 */
	private static int savedIndex1;
	private static long seed;
	public static int flag = 0;
	/**
	 * Runs before initBuffers in the static initializer, so seed and savedIndex1 are set before
	 * decryptText can run.
	 */
	static void initState() {
		seed = 4423351468589071359L;
		savedIndex1 = 0;
	}

	// character stream cipher keyed by the two seed strings
	private static String decryptText(int shift, String input, char mask, String alText, String osText) {
		char[] osVal = osText != null ? osText.toCharArray() : null;
		char[] alVal = alText != null ? alText.toCharArray() : null;
		char[] keyVal = input != null ? input.toCharArray() : null;
		// CipherState1.index and value are shared statics, so callers serialize on GLOCK. Without
		// it, two callers would advance the same loop counter.
		synchronized(CipherState1.GLOCK) {
			char[] osArr1 = (char[])osVal.clone();
			char[] alArr1 = (char[])alVal.clone();
			osArr1[0] = (char)(mask ^ osArr1[0]);
			alArr1[2] = (char)(alArr1[2] + shift);
			int newLen1 = keyVal.length;
			char[] outArr = new char[newLen1];

			CipherState1.index = 0;
			while (CipherState1.index < newLen1) {
				// The state has four slots taken modulo 4. Step i reads os[i%4] and al[(i+2)%4]
				// and rewrites slot (i+3)%4; at i = 0 it reads os[0] and al[2] and writes slot 3.
				int alIndex2 = (CipherState1.index + 2) % 4;
				int osIndex2 = (CipherState1.index + 3) % 4;
				CipherState1.value = (char)((osArr1[CipherState1.index % 4] * 32718 + alArr1[alIndex2]) % 65535);
				alArr1[osIndex2] = (char)((osArr1[osIndex2] * 32718 + alArr1[alIndex2]) / 65535);
				osArr1[osIndex2] = CipherState1.value;
				int n1 = CipherState1.index;
				char keyChar = keyVal[CipherState1.index];
				char osVal1 = osArr1[osIndex2];
				// The XOR is computed as a long because seed is a long. The casts keep only its
				// low 16 bits.
				outArr[n1] = (char)((int)(keyChar ^ osVal1 ^ seed ^ savedIndex1 ^ marker));

				CipherState1.index += 1;
			}

			return new String(outArr);
		}
	}

	public static byte[] LOCK = null;

	static {
		// initState must precede initBuffers, and both run before any static method reads LOCK or
		// flag.
		initState();
		initBuffers();
	}

	static void initBuffers() {
		LOCK = new byte[0];
		flag = 201;
	}

	// decodes a name from the LOCK table
	private static String decodeName(int start, short base, int extra) {
		byte[] table = LOCK;
		int value = 106 - base;
		int pos = start + 4;
		byte[] out = new byte[extra + 16];
		int last = extra + 15;
		int step;
		int index;
		if (table == null) {
			// With no table, the single loop pass writes 106 - base - last - 3 into out[0].
			step = last;
			index = 0;
		} else {
			index = 0;
			pos++;
			out[index] = (byte) value;
			if (index == last) {
				return new String(out, 0);
			}
			step = table[pos];
			index++;
		}
		while (true) {
			value = value - step - 3;
			pos++;
			out[index] = (byte) value;
			if (index == last) {
				break;
			}
			step = table[pos];
			index++;
		}
		return new String(out, 0);
	}

	/**
	 * Runs the same unscramble and ordering test as generateByte, but records outcomes as bits.
	 * result gets 0x01 for a rejected selector or a passed ordering test, and 0x02 when decoding
	 * {0} returns 1 first; mask gets 0x02 for instrumentation and 0x04 for restriction. For
	 * example, result 0x03 with mask 0x04 is hex-encoded as the two bytes {0x03, 0x04}.
	 */
	@MethodMarker
	public static String generateToken() throws InternalComponentException {
		byte[] keyPad = HexCodec.hexToBytes(IdConstants.KEY);
		byte[] randomPad = new byte[129 + 2];
		SecureRandom sr = null;

		try {
			byte[] table = LOCK;
			sr = SecureRandom.class.cast(Class.forName(
					decodeName((byte) -table[49], table[7], table[40])).getDeclaredConstructor()
					.newInstance());
		} catch (Throwable e) {
			Throwable cause = e.getCause();
			if (cause != null) {
				throw rethrow(cause);
			}
			throw rethrow(e);
		}
		sr.nextBytes(randomPad);

		// output unscrambled bytes
		byte[] output = new byte[128];

		// tail bytes, used as lookup indices
		byte[] tailBytes0X = new byte[3];

		byte[] encodedBytes = ApduCipher.Codec.encode(randomPad);

		// use first byte as selector
		byte selector = encodedBytes[0];

		// initialise result byte
		byte result = 0x00;

		int statusCode = AppConfig.getInstance().resolveCode(selector);
		if (statusCode == -91) {
			byte[] s1 = new byte[131];
			for (int i = 0; i < 131; i++) {
				s1[i] = encodedBytes[i + 1];
			}

			for (int i = 0; i < 131; i++) {
				s1[i] ^= keyPad[i];
			}

			// descramble output
			for (int i = 0; i < 131; i++) {
				s1[i] ^= randomPad[i];
			}

			for (int i = 0; i < 128; i++) {
				output[i] = s1[i];
			}

			// 3 tail bytes
			for (int i = 0; i < 3; i++) {
				tailBytes0X[i] = s1[128 + i];
			}
		}
		else {
			result |= 0x01;
		}

		// lookups based on the 3 tail bytes
		byte b0 = tailBytes0X[0];
		byte b1 = tailBytes0X[1];
		byte b2 = tailBytes0X[2];
		if (((b0 != 0) || (b1 != 0) || (b2 != 0)) && (b0 >= 0) && (b1 >= 0)
				&& (b2 >= 0) && ((b0 != b1) && (b0 != b2) && (b1 != b2))) {
			byte v0 = output[b0];
			byte v1 = output[b1];
			byte v2 = output[b2];
			if ((v0 < v1) && (v0 >= 0) && (v0 <= 100) && (v1 >= 0)
					&& (v1 <= 100) && (v2 >= 0) && (v2 <= 100) && (v2 < v0)) {
				result |= 0x01;
			}
		}

		// decode check on a single zero byte
		byte[] returnApdu = ApduCipher.Codec
				.decode(new byte[] { 0 });
		// decode must return at least one byte, or this access throws.
		if (returnApdu[0] == 1) {
			result |= 0x02;
		}

		// instrumentation check
		byte mask = 0x00;
		if (isInstrumented()) {
			mask = 0x02;
		}
		// restriction check
		if (isRestricted()) {
			mask |= 0x04;
		}

		return HexCodec.bytesToHex(new byte[] { result, mask });

	}

	// throws any throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// T is inferred as RuntimeException at each call site and the cast is erased, so checked
		// throwables pass without a throws clause. The return type lets callers write throw
		// rethrow(e) for the compiler's flow analysis.
		throw (T) thrown;
	}
}
