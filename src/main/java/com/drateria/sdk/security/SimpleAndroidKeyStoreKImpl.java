/*
 * Keeps AES secret keys for the app by wrapping each one with an RSA public key whose key pair
 * lives in the Android KeyStore, and storing the wrapped bytes as Base64 in private
 * SharedPreferences. The preference entry name is a digest of the alias, while the KeyStore entry
 * uses the raw alias, so the alias links the two stores. createSecretKey writes both entries,
 * getKey reads the preference entry and unwraps it with the KeyStore private key, and
 * containsAlias reports true only when both entries exist. Helper routines build strings and look
 * up methods at runtime through MethodLookup from static tables. The static counters stateA to
 * stateD and cursorA and cursorB are shared by all instances and change on most calls.
 */
package com.drateria.sdk.security;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.security.KeyPairGeneratorSpec;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.Toast;


import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.math.BigInteger;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.security.auth.x500.X500Principal;

import app.reflect.IntArrayUtils;
import app.reflect.IntHolder2;
import reflect.MethodLookup;

/**
 * Package-private implementation of SimpleAndroidKeyStore; each instance loads its own KeyStore
 * handle and opens the same preferences file, so several instances see the same stored keys.
 */
class SimpleAndroidKeyStoreKImpl implements SimpleAndroidKeyStore {
	/**
	 * RSA with PKCS#1 v1.5 padding, used for wrapping in wrap and unwrapping in unwrapKey; both
	 * sides must use the same transformation or stored keys can no longer be unwrapped.
	 */
	private static final String RSA_TRANSFORMATION_MODE = "RSA/ECB/PKCS1Padding";
	/**
	 * Name of the SharedPreferences file that holds the wrapped keys; renaming it leaves every key
	 * stored earlier unreachable.
	 */
	private static final String SECRET_KEYS_STORE_FILENAME = "com.drateria.sdk.secret-keys-vault";
	private final SharedPreferences mPreferences;
	private final Context mContext;
	/**
	 * Created in a field initializer, before the constructor body runs; KeyStore.getInstance
	 * throws KeyStoreException, which is why the constructor declares it. The store is unusable
	 * until load is called.
	 */
	private final KeyStore mKeyStore = KeyStore.getInstance("AndroidKeyStore");
	/**
	 * NO_WRAP gives single-line Base64 with no line breaks; wrap encodes and unwrapKey decodes
	 * with these same flags, so the two must stay in step.
	 */
	private static final int BASE64_FLAGS = Base64.NO_WRAP;

	/**
	 * Set by initEncodedChars from the static initializer and read by decodeCharsWithFlags as its
	 * source characters.
	 */
	private static char[] encodedChars;

	private static final byte[] encodedTableC = new byte[] {};
	private static final int encodedLengthF = 70;
	/**
	 * Counter shared by the string helpers; decryptStringWords and decodeCharsWithFlags update it
	 * and cursorB in turn.
	 */
	private static int cursorA;
	private static int cursorB;
	private static final byte[] encodedTableD = new byte[] {};
	private static final int encodedLengthE = 133;
	private static final byte[] encodedTableA = new byte[] {};
	private static final int encodedLengthB = 200;

	// Rolling counters whose parity selects between equivalent code paths
	private static int stateA;
	private static int stateB;
	private static int stateC;
	private static int stateD;
	/**
	 * Key words for decryptStringWords; the static initializer assigns this only after
	 * initEncodedChars has run.
	 */
	private static int[] stringWords;

	static {
		// Static state is reset before initEncodedChars runs, so the helpers start from known
		// counter values when the class loads.
		cursorA = 0;
		cursorB = 1;
		stateA = 0;
		stateB = 1;
		stateC = 0;
		stateD = 1;
		initEncodedChars();
		stringWords = new int[] {};
		int counter = stateB + 11;
		// The result is kept in the range 0 to 127 by the modulo; the same pattern, counter plus a
		// constant modulo 128, is repeated throughout the class.
		stateA = counter % 128;
	}

	SimpleAndroidKeyStoreKImpl(Context context) throws CertificateException, NoSuchAlgorithmException, IOException, KeyStoreException {
		// AndroidKeyStore is loaded with a null parameter instead of a stream; without this call,
		// getKey and containsAlias on it would throw.
		mKeyStore.load(null);
		mContext = context;
		// MODE_PRIVATE limits the preferences file to this app's user ID.
		mPreferences = context.getSharedPreferences(SECRET_KEYS_STORE_FILENAME, Context.MODE_PRIVATE);
	}

	/**
	 * Generates a software AES key and a new RSA key pair inside AndroidKeyStore under the alias,
	 * then stores the AES key wrapped by the public key under the hashed alias and returns the
	 * unwrapped AES key to the caller. The AES key itself is not put into the KeyStore; only its
	 * wrapped form is kept in preferences.
	 */
	@Override
	public SecretKey createSecretKey(String provider) throws NoSuchAlgorithmException, InvalidAlgorithmParameterException {
		final KeyGenerator keyGen = KeyGenerator.getInstance("AES");
		SecretKey key = keyGen.generateKey();

		// KeyPairGeneratorSpec requires a validity period; this one runs from now to 100 years
		// ahead.
		Calendar start = new GregorianCalendar();
		Calendar end = new GregorianCalendar();
		end.add(Calendar.YEAR, 100);
		KeyPairGeneratorSpec spec = new KeyPairGeneratorSpec.Builder(this.mContext)
				.setAlias(provider).setSerialNumber(BigInteger.ONE)
				.setSubject(new X500Principal("" + provider))
				.setStartDate(start.getTime()).setEndDate(end.getTime())
				.build();
		// Passing the KeyStore's own provider makes the pair be generated and kept inside
		// AndroidKeyStore under the alias set in the spec.
		KeyPairGenerator gen = KeyPairGenerator.getInstance("RSA", mKeyStore.getProvider());
		gen.initialize(spec);
		KeyPair keyPair = gen.generateKeyPair();
		try {
			// apply writes to disk in the background but updates the in-memory preferences at
			// once, so a following getKey in the same process finds the entry.
			mPreferences.edit().putString(hashPreferenceKey(provider), wrap(key, keyPair.getPublic())).apply();
		} catch (NoSuchPaddingException | InvalidKeyException | IllegalBlockSizeException | UnsupportedEncodingException e) {
			throw new InvalidAlgorithmParameterException(e);
		} catch (Exception e) {
			throw e;
		}
		int counter = stateD + 75;
		stateC = counter % 128;

		return key;
	}

	@Override
	public KeyPair createKeyPair(String provider) throws NoSuchAlgorithmException, InvalidAlgorithmParameterException {
		throw new UnsupportedOperationException("Not implemented");
	}

	/**
	 * Returns null when no wrapped key is stored for the alias; otherwise it fetches the RSA
	 * private key under the raw alias and hands both to unwrapKey. The lookup and unwrap use the
	 * same alias that createSecretKey used, hashed for preferences and raw for the KeyStore.
	 */
	@Override
	public Key getKey(String provider) throws UnrecoverableKeyException, NoSuchAlgorithmException, KeyStoreException {
		int counter = stateD + 107;
		stateC = counter % 128;
		SecretKey key = null;
		try {
			String key_string = mPreferences.getString(hashPreferenceKey(provider), null);
			if (counter % 2 != 0) {
				throw new NullPointerException();
			}
			if (key_string == null) {
				return null;
			}
			// AndroidKeyStore entries have no password, so null is passed; the cast assumes the
			// alias names a key pair created by createSecretKey.
			PrivateKey privateKey = (PrivateKey) mKeyStore.getKey(provider, null);
			key = unwrapKey(key_string, privateKey);
		} catch (NoSuchPaddingException | InvalidKeyException | UnsupportedEncodingException e) {
			// Only the message of the cipher failure is kept; the original exception is not
			// attached as a cause.
			throw new UnrecoverableKeyException(e.getMessage());
		}
		int check = stateD + 73;
		stateC = check % 128;

		return key;
	}

	// Decodes a string from pairs of 32-bit words with a 16-round Feistel network keyed by stringWords
	private static void decryptStringWords(int length, int[] words, Object[] out) {
		// Decodes a string of the given length from pairs of ints and puts it in out[0]. Each pair
		// becomes four 16-bit chars, so words.length must be even and length may be at most
		// words.length * 2. The key words come from stringWords, mapped once per entry through a
		// method found by MethodLookup, which is cached under a fixed id and resolved only on a
		// cache miss.
		try {
			IntArrayUtils block = new IntArrayUtils();
			char[] chars = new char[4];
			char[] decoded = new char[words.length * 2];
			int[] sourceKeys = stringWords;
			Throwable error;
			decode: {
				if (sourceKeys != null) {
					int counter = cursorB + 51;
					cursorA = counter % 128;
					int count = sourceKeys.length;
					int[] mapped = new int[count];
					for (int k = 0; k < count; k++) {
						int value;
						try {
							Object[] args = {sourceKeys[k]};
							Object member = MethodLookup.getCached(-642622809);
							if (member == null) {
								long elapsedRealtime = SystemClock.elapsedRealtime();
								int offset = 512 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
								int size = TextUtils.indexOf("", '0') + 4;
								char seed = (char) (37197 - (byte) KeyEvent.getModifierMetaStateMask());
								byte zero = (byte) 0;
								member = MethodLookup.resolve(offset, size, seed, 1742618425, false,
										buildEncodedString(zero, zero, zero), new Class[]{int.class});
							}
							value = (Integer) ((Method) member).invoke(null, args);
						} catch (Throwable e) {
							// Any failure of the reflective lookup or call leaves the labeled
							// block, so the code after it can rethrow the underlying cause.
							error = e;
							break decode;
						}
						mapped[k] = value;
					}
					sourceKeys = mapped;
				}
				// The key count comes from the first mapped array, but the keys are copied from
				// the second one; both start from stringWords, so their lengths match and the
				// arraycopy below stays in bounds.
				int keyCount = sourceKeys.length;
				int[] keys = new int[keyCount];
				int[] original = stringWords;
				if (original != null) {
					int count = original.length;
					int[] mapped = new int[count];
					int k = 0;
					while (k < count) {
						int counter = cursorA + 99;
						cursorB = counter % 128;
						int value;
						try {
							Object[] args = {original[k]};
							Object member = MethodLookup.getCached(-642622809);
							if (member == null) {
								if (counter % 2 == 0) {
									long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
									int offset = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 510;
									int size = View.MeasureSpec.makeMeasureSpec(0, 0) + 3;
									char seed = (char) (ExpandableListView.getPackedPositionGroup(0L) + 37198);
									byte zero = (byte) 0;
									member = MethodLookup.resolve(offset, size, seed, 1742618425, false,
											buildEncodedString(zero, zero, zero), new Class[]{int.class});
								} else {
									int offset = 510 - TextUtils.indexOf("", '0', 0);
									int size = 3 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
									char seed = (char) (Drawable.resolveOpacity(0, 0) + 37198);
									byte zero = (byte) 0;
									member = MethodLookup.resolve(offset, size, seed, 1742618425, false,
											buildEncodedString(zero, zero, zero), new Class[]{int.class});
								}
							}
							value = (Integer) ((Method) member).invoke(null, args);
						} catch (Throwable e) {
							error = e;
							break decode;
						}
						mapped[k] = value;
						if (counter % 2 != 0) {
							k++;
						}
					}
					original = mapped;
				}
				System.arraycopy(original, 0, keys, 0, keyCount);
				block.index = 0;
				// Runs a 16-round Feistel network on each two-word block. keys must hold at least
				// 18 entries, since the rounds read keys[0] to keys[15] and the final whitening
				// reads keys[16] and keys[17]. In this loop only the reflective call at its end
				// can move block.index forward.
				while (block.index < words.length) {
					// Each word is split into its high and low 16 bits and then joined again; for
					// example 0x00410042 gives chars 0x0041 and 0x0042, which rebuild 0x00410042
					// as the left half.
					chars[0] = (char) (words[block.index] >> 16);
					chars[1] = (char) words[block.index];
					chars[2] = (char) (words[block.index + 1] >> 16);
					chars[3] = (char) words[block.index + 1];
					block.left = (chars[0] << 16) + chars[1];
					block.right = (chars[2] << 16) + chars[3];
					IntArrayUtils.prepareKeys(keys);
					int round = 0;
					while (round < 16) {
						int counter = cursorA + 39;
						cursorB = counter % 128;
						// Each round XORs the left half with the round key and mixes it through
						// transform, and the reflective call returns the new right half; the old
						// right half becomes the new left half.
						block.left ^= keys[round];
						int mixed = IntArrayUtils.transform(block.left);
						int newRight;
						try {
							Object[] args = new Object[4];
							args[3] = block;
							args[2] = block;
							args[1] = mixed;
							args[0] = block;
							Object member = MethodLookup.getCached(1115630962);
							if (member == null) {
								if (counter % 2 == 0) {
									int offset = 535 - (android.os.Process.myTid() >> 22);
									int size = 3 - ExpandableListView.getPackedPositionType(0L);
									char seed = (char) KeyEvent.getDeadChar(0, 0);
									byte zero = (byte) 0;
									member = MethodLookup.resolve(offset, size, seed, -65845012, false,
											buildEncodedString(zero, zero, (byte) (zero + 1)),
											new Class[]{Object.class, int.class, Object.class, Object.class});
								} else {
									long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
									int offset = 535
											- (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
									int size = 3 - (ViewConfiguration.getEdgeSlop() >> 16);
									long uptimeMillis = SystemClock.uptimeMillis();
									char seed = (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1);
									byte zero = (byte) 0;
									member = MethodLookup.resolve(offset, size, seed, -65845012, false,
											buildEncodedString(zero, zero, (byte) (zero + 1)),
											new Class[]{Object.class, int.class, Object.class, Object.class});
								}
							}
							newRight = (Integer) ((Method) member).invoke(null, args);
						} catch (Throwable e) {
							error = e;
							break decode;
						}
						block.left = block.right;
						block.right = newRight;
						if (counter % 2 == 0) {
							round += 21;
						} else {
							round++;
						}
					}
					// Undoes the swap made by the last round, then whitens the halves with the
					// last two keys.
					int swap = block.left;
					block.left = block.right;
					block.right = swap;
					block.right ^= keys[16];
					block.left ^= keys[17];
					// The unsigned shift keeps the sign bit from spreading, and each char cast
					// keeps only the low 16 bits of the half.
					chars[0] = (char) (block.left >>> 16);
					chars[1] = (char) block.left;
					chars[2] = (char) (block.right >>> 16);
					chars[3] = (char) block.right;
					IntArrayUtils.prepareKeys(keys);
					// block.index counts words, so the block that starts at word i fills chars 2i
					// to 2i+3 of decoded.
					decoded[block.index * 2] = chars[0];
					decoded[block.index * 2 + 1] = chars[1];
					decoded[block.index * 2 + 2] = chars[2];
					decoded[block.index * 2 + 3] = chars[3];
					try {
						Object[] args = {block, block};
						Object member = MethodLookup.getCached(-286704317);
						if (member == null) {
							member = MethodLookup.resolve(TextUtils.getOffsetAfter("", 0) + 24, Color.green(0) + 6,
									(char) (10249 - (ViewConfiguration.getJumpTapTimeout() >> 16)), 1350916317,
									false, "", new Class[]{Object.class, Object.class});
						}
						((Method) member).invoke(null, args);
					} catch (Throwable e) {
						error = e;
						break decode;
					}
				}
				// Trims the decoded chars to the requested length, dropping any padding in the
				// last block.
				out[0] = new String(decoded, 0, length);
				return;
			}
			// Reflective calls wrap thrown exceptions as their cause, so the cause is rethrown
			// when present so callers see the original exception type.
			Throwable cause = error.getCause();
			if (cause != null) {
				throw cause;
			}
			throw error;
		} catch (Throwable thrown) {
			// rethrowUnchecked lets checked throwables pass through even though this method
			// declares none.
			throw rethrowUnchecked(thrown);
		}
	}

	/**
	 * True only when a wrapped key is stored under the hashed alias and the KeyStore still has an
	 * entry under the raw alias. If either is missing, or hashing or the KeyStore lookup fails,
	 * the result is false.
	 */
	@Override
	public boolean containsAlias(String alias) {
		int counter = stateC + 73;
		stateD = counter % 128;
		try {
			boolean stored = mPreferences.contains(hashPreferenceKey(alias));
			if (counter % 2 == 0) {
				throw new NullPointerException();
			}
			if (!stored) {
				return false;
			}
			int check = stateC + 75;
			stateD = check % 128;
			if (mKeyStore.containsAlias(alias)) {
				return true;
			}
		} catch (UnsupportedEncodingException | NoSuchAlgorithmException | KeyStoreException e) {
		}

		return false;
	}

	/**
	 * Wraps the AES key with the RSA public key and returns it as NO_WRAP Base64; the wrapped
	 * bytes are as long as the RSA modulus in bytes, whatever the AES key size.
	 */
	private String wrap(SecretKey secretKey, PublicKey publicKey) throws NoSuchPaddingException, NoSuchAlgorithmException, InvalidKeyException, IllegalBlockSizeException {
		try {
			int identity = ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
					.invoke(null, this)).intValue();
			Cipher wrapCipher = Cipher.getInstance(RSA_TRANSFORMATION_MODE);
			wrapCipher.init(Cipher.WRAP_MODE, publicKey);
			byte[] encryptedKey = wrapCipher.wrap(secretKey);
			String encoded = new String(Base64.encode(encryptedKey, BASE64_FLAGS));
			int counter = stateC + 27;
			stateD = counter % 128;
			if (counter % 2 == 0) {
				throw new NullPointerException();
			}
			return encoded;
		} catch (Throwable thrown) {
			throw rethrowUnchecked(thrown);
		}
	}

	// Extracts a slice of encodedChars, then applies optional chaining, rotation, reversal and shift steps
	private static void decodeCharsWithFlags(int[] v, boolean b, byte[] flagv, Object[] arr) {
		// Builds a string from encodedChars and puts it in out[0]. v holds the start offset, the
		// length, a char shift and a rotation count; b turns on reversal and flagv turns on
		// chaining. The steps run in a fixed order: map the source chars, slice, chain, rotate,
		// reverse and shift. Changing that order changes the result.
		try {
			IntHolder2 ih = new IntHolder2();
			int pos = v[0];
			int len = v[1];
			int shift = v[2];
			int rem = v[3];
			char[] cv = encodedChars;
			Throwable error;
			decode: {
				if (cv != null) {
					int count = cv.length;
					char[] mapped = new char[count];
					int k = 0;
					while (k < count) {
						int counter = cursorB + 81;
						cursorA = counter % 128;
						char value;
						try {
							Object[] args = {(int) cv[k]};
							Object member = MethodLookup.getCached(848394456);
							if (member == null) {
								if (counter % 2 != 0) {
									long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
									int offset = (currentThreadTimeMillis < -1L ? -1
											: currentThreadTimeMillis == -1L ? 0 : 1) + 77;
									int size = Color.blue(0) + 6;
									char seed = (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 10756);
									byte zero = (byte) 0;
									member = MethodLookup.resolve(offset, size, seed, -1929568954, false,
											buildEncodedString(zero, zero, (byte) (zero | 6)), new Class[]{int.class});
								} else {
									int offset = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 78;
									int size = 6 - Color.alpha(0);
									char seed = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 10757);
									byte zero = (byte) 0;
									member = MethodLookup.resolve(offset, size, seed, -1929568954, false,
											buildEncodedString(zero, zero, (byte) (zero | 6)), new Class[]{int.class});
								}
							}
							value = (Character) ((Method) member).invoke(null, args);
						} catch (Throwable e) {
							error = e;
							break decode;
						}
						mapped[k] = value;
						if (counter % 2 != 0) {
							k >>>= 1;
						} else {
							k++;
						}
					}
					cv = mapped;
				}
				char[] rv = new char[len];
				// pos plus len must lie within the mapped source, or arraycopy throws
				// IndexOutOfBoundsException.
				System.arraycopy(cv, pos, rv, 0, len);
				// When flagv is given, it must have at least len entries. A 1 selects one
				// two-argument combining method and any other value selects the other. Each output
				// char is combined with the previous output char, which starts as '\0'.
				if (flagv != null) {
					char[] tmp = new char[len];
					ih.position = 0;
					char previous = '\0';
					while (ih.position < len) {
						int index = ih.position;
						char current = rv[ih.position];
						char value;
						if (flagv[ih.position] == 1) {
							try {
								Object[] args = new Object[2];
								args[1] = (int) previous;
								args[0] = (int) current;
								Object member = MethodLookup.getCached(-712647920);
								if (member == null) {
									int offset = 484 - Color.alpha(0);
									int size = 6 - ExpandableListView.getPackedPositionGroup(0L);
									char seed = (char) (AndroidCharacter.getMirror('0') + 33464);
									byte zero = (byte) 0;
									member = MethodLookup.resolve(offset, size, seed, 1810480782, false,
											buildEncodedString(zero, zero, (byte) (zero + 2)), new Class[]{int.class, int.class});
								}
								value = (Character) ((Method) member).invoke(null, args);
							} catch (Throwable e) {
								error = e;
								break decode;
							}
						} else {
							try {
								Object[] args = new Object[2];
								args[1] = (int) previous;
								args[0] = (int) current;
								Object member = MethodLookup.getCached(2099920266);
								if (member == null) {
									member = MethodLookup.resolve(ExpandableListView.getPackedPositionGroup(0L) + 72,
											View.MeasureSpec.getSize(0) + 6,
											(char) (18000 - ExpandableListView.getPackedPositionChild(0L)), -1018800108,
											false, "", new Class[]{int.class, int.class});
								}
								value = (Character) ((Method) member).invoke(null, args);
							} catch (Throwable e) {
								error = e;
								break decode;
							}
						}
						tmp[index] = value;
						// The next step chains on the char just produced, not on the input char,
						// so one changed char affects every char after it.
						previous = tmp[ih.position];
						try {
							Object[] args = {ih, ih};
							Object member = MethodLookup.getCached(541561906);
							if (member == null) {
								int offset = View.resolveSizeAndState(0, 0, 0) + 460;
								int size = View.MeasureSpec.getMode(0) + 6;
								char seed = (char) (54379 - TextUtils.getOffsetBefore("", 0));
								byte zero = (byte) 0;
								member = MethodLookup.resolve(offset, size, seed, -1641287252, false,
										buildEncodedString(zero, zero, (byte) encodedTableC.length), new Class[]{Object.class, Object.class});
							}
							((Method) member).invoke(null, args);
						} catch (Throwable e) {
							error = e;
							break decode;
						}
					}
					rv = tmp;
				}

				// Rotates left by rem; for len 5 and rem 2, "abcde" becomes "cdeab". rem must not
				// exceed len, or the index len - rem is negative.
				if (rem > 0) {
					int counter = cursorA + 93;
					cursorB = counter % 128;
					char[] tmpArray = new char[len];
					System.arraycopy(rv, 0, tmpArray, 0, len);
					int idx = len - rem;
					System.arraycopy(tmpArray, 0, rv, idx, rem);
					System.arraycopy(tmpArray, rem, rv, 0, idx);
				}
				// Reverses the chars; "abc" becomes "cba".
				if (b) {
					char[] tmp = new char[len];
					ih.position = 0;
					int counter = cursorB + 17;
					cursorA = counter % 128;
					while (ih.position < len) {
						tmp[ih.position] = rv[len - ih.position - 1];
						ih.position++;
					}
					rv = tmp;
				}
				// Subtracts the shift from every char; with shift 3, 'd' becomes 'a'.
				if (shift > 0) {
					ih.position = 0;
					while (ih.position < len) {
						int counter = cursorB + 37;
						cursorA = counter % 128;
						rv[ih.position] = (char) (rv[ih.position] - v[2]);
						ih.position++;
					}
				}
				arr[0] = new String(rv);
				return;
			}
			Throwable cause = error.getCause();
			if (cause != null) {
				throw cause;
			}
			throw error;
		} catch (Throwable thrown) {
			throw rethrowUnchecked(thrown);
		}
	}

	/**
	 * Decodes the Base64 text and unwraps it with the RSA private key into an AES SecretKey, at
	 * the very end of the method. Before that, it resolves a static field through MethodLookup. If
	 * that field is empty, it scans the declared methods of a class loaded at runtime for one that
	 * passes a flag check, returns long and takes two parameters with a long first. The match is
	 * stored in the field and passed to another resolved method.
	 */
	private SecretKey unwrapKey(String encodedKey, PrivateKey privateKey) throws InvalidKeyException, NoSuchPaddingException, NoSuchAlgorithmException {
		try {
			List<String> helperList = new ArrayList<>();
			int keyLength;
			// keyLength is the length of the Base64 text, or zero when no text is given.
			if (encodedKey != null) {
				int counter = stateD + 97;
				stateC = counter % 128;
				if (counter % 2 != 0) {
					keyLength = encodedKey.length();
					int trap = 57 / 0;
				} else {
					keyLength = encodedKey.length();
				}
			} else {
				keyLength = 0;
			}
			Class<?> cipherClass = Class.forName("javax.crypto.Cipher");
			byte seed = encodedTableA[4];
			byte nextSeed = (byte) (seed + 1);
			Object[] nameOut = new Object[1];
			decodeByteStringA(nextSeed, nextSeed, seed, nameOut);
			// Holds the one Cipher method, found by a name decoded at runtime, that takes a
			// String; it is later passed as the Method array to the lookup that produces resolved.
			Method[] methods = {cipherClass.getMethod((String) nameOut[0], String.class)};
			Object cachedField = MethodLookup.getCached(-1659296527);
			if (cachedField == null) {
				float length = PointF.length(0.0F, 0.0F);
				int offset = (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 436;
				int size = KeyEvent.normalizeMetaState(0) + 6;
				double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
				char seedChar = (char) (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1);
				byte first = encodedTableD[7];
				byte second = encodedTableD[10];
				Object[] fieldName = new Object[1];
				decodeByteStringB(first, first, second, fieldName);
				cachedField = MethodLookup.resolve(offset, size, seedChar, 594887023, false, (String) fieldName[0], null);
			}
			Throwable error;
			decode: {
				if (((Field) cachedField).get(null) == null) {
					float maxVolume = AudioTrack.getMaxVolume();
					Method[] declaredMethods = ((Class<?>) MethodLookup.loadClass((maxVolume > 0.0F ? 1
							: maxVolume == 0.0F ? 0 : -1) + 435, (android.os.Process.myTid() >> 22) + 6,
							(char) Color.red(0))).getDeclaredMethods();
					int count = declaredMethods.length;
					int k = 0;
					// Candidates are tested in order: the flag check, then a long return type,
					// then exactly two parameters with long first, then one parameter compared
					// with a class named at runtime. Any failed test moves on to the next method.
					while (k < count) {
						int counter = stateC + 107;
						stateD = counter % 128;
						Method method = declaredMethods[k];
						boolean matches;
						try {
							Object[] classOut = new Object[1];
							decodeCharsWithFlags(new int[] {}, true, null, classOut);
							Class<?> inspected = Class.forName((String) classOut[0]);
							Object[] getterOut = new Object[1];
							decodeCharsWithFlags(new int[] {}, false, new byte[] {}, getterOut);
							Object[] flagArgs = {((Integer) inspected.getMethod((String) getterOut[0], (Class<?>[]) null)
									.invoke(method, (Object[]) null)).intValue()};
							Object[] checkerOut = new Object[1];
							decodeCharsWithFlags(new int[] {}, true, new byte[] {}, checkerOut);
							Class<?> checker = Class.forName((String) checkerOut[0]);
							Object[] checkOut = new Object[1];
							decodeCharsWithFlags(new int[] {}, true, new byte[] {1, 1, 1, 1, 1, 1, 1, 0}, checkOut);
							matches = (Boolean) checker.getMethod((String) checkOut[0], int.class).invoke(null, flagArgs);
						} catch (Throwable e) {
							error = e;
							break decode;
						}
						if (!matches) {
							k++;
							continue;
						}
						Object returnType;
						try {
							Object[] classOut = new Object[1];
							decodeCharsWithFlags(new int[] {}, true, null, classOut);
							Class<?> inspected = Class.forName((String) classOut[0]);
							Object[] getterOut = new Object[1];
							decodeCharsWithFlags(new int[] {}, false, new byte[] {}, getterOut);
							returnType = inspected.getMethod((String) getterOut[0], (Class<?>[]) null).invoke(method, (Object[]) null);
						} catch (Throwable e) {
							error = e;
							break decode;
						}
						if (!long.class.equals(returnType)) {
							k++;
							continue;
						}
						Object[] parameterTypes;
						try {
							Object[] classOut = new Object[1];
							decodeCharsWithFlags(new int[] {}, true, null, classOut);
							Class<?> inspected = Class.forName((String) classOut[0]);
							Object[] getterOut = new Object[1];
							decodeCharsWithFlags(new int[] {}, true, new byte[] {}, getterOut);
							parameterTypes = (Object[]) inspected.getMethod((String) getterOut[0], (Class<?>[]) null).invoke(method, (Object[]) null);
						} catch (Throwable e) {
							error = e;
							break decode;
						}
						if (parameterTypes.length != 2 || !long.class.equals(parameterTypes[0])) {
							k++;
							continue;
						}
						int check = stateD + 15;
						stateC = check % 128;
						Object[] expectedOut = new Object[1];
						decodeCharsWithFlags(new int[] {}, true, null, expectedOut);
						Object compared = check % 2 != 0 ? parameterTypes[0] : parameterTypes[1];
						if (!Class.forName((String) expectedOut[0]).equals(compared)) {
							k++;
							continue;
						}
						Object lookupField = MethodLookup.getCached(-1659296527);
						if (lookupField == null) {
							int offset = 436 - View.getDefaultSize(0, 0);
							long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
							int size = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 5;
							char seedChar = (char) Color.argb(0, 0, 0, 0);
							byte first = encodedTableD[7];
							byte second = encodedTableD[10];
							Object[] fieldName = new Object[1];
							decodeByteStringB(first, first, second, fieldName);
							lookupField = MethodLookup.resolve(offset, size, seedChar, 594887023, false, (String) fieldName[0], null);
						}
						((Field) lookupField).set(null, method);
						Object storedField = MethodLookup.getCached(-1659296527);
						if (storedField == null) {
							float minVolume = AudioTrack.getMinVolume();
							int offset = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 436;
							int size = Color.rgb(0, 0, 0) + 16777222;
							char seedChar = (char) (ViewConfiguration.getScrollDefaultDelay() >> 16);
							byte first = encodedTableD[7];
							byte second = encodedTableD[10];
							Object[] fieldName = new Object[1];
							decodeByteStringB(first, first, second, fieldName);
							storedField = MethodLookup.resolve(offset, size, seedChar, 594887023, false, (String) fieldName[0], null);
						}
						Object storedMethod = ((Field) storedField).get(null);
						try {
							Object[] args = new Object[2];
							args[1] = storedMethod;
							args[0] = 0L;
							Object member = MethodLookup.getCached(1304646653);
							if (member == null) {
								int offset = View.MeasureSpec.getSize(0) + 436;
								int size = (ViewConfiguration.getPressedStateDuration() >> 16) + 6;
								char seedChar = (char) (Color.rgb(0, 0, 0) + 16777216);
								byte first = encodedTableD[10];
								byte second = encodedTableD[7];
								Object[] methodName = new Object[1];
								decodeByteStringB(first, first, second, methodName);
								member = MethodLookup.resolve(offset, size, seedChar, -206621085, false,
										(String) methodName[0], new Class[]{long.class, Method.class});
							}
							((Long) ((Method) member).invoke(null, args)).longValue();
							// After the first method that passes every test has been stored and
							// handed on, the scan stops.
							break;
						} catch (Throwable e) {
							error = e;
							break decode;
						}
					}
				}
				Object fieldMember = MethodLookup.getCached(-1659296527);
				if (fieldMember == null) {
					int offset = 436 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
					int size = View.getDefaultSize(0, 0) + 6;
					char seedChar = (char) View.combineMeasuredStates(0, 0);
					byte first = encodedTableD[7];
					byte second = encodedTableD[10];
					Object[] fieldName = new Object[1];
					decodeByteStringB(first, first, second, fieldName);
					fieldMember = MethodLookup.resolve(offset, size, seedChar, 594887023, false, (String) fieldName[0], null);
				}
				Object fieldValue = ((Field) fieldMember).get(null);
				long resolved;
				try {
					Object[] args = {fieldValue};
					Object member = MethodLookup.getCached(-1414347526);
					if (member == null) {
						int offset = 436 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
						int size = 6 - (ViewConfiguration.getEdgeSlop() >> 16);
						char seedChar = (char) Color.alpha(0);
						byte first = (byte) (encodedTableD[5] - 1);
						byte second = encodedTableD[10];
						byte third = encodedTableD[7];
						Object[] methodName = new Object[1];
						decodeByteStringB(first, second, third, methodName);
						member = MethodLookup.resolve(offset, size, seedChar, 366911844, false, (String) methodName[0],
								new Class[]{Object.class});
					}
					((Method) member).invoke(null, args);
					// The lookup receives index 0, the one-element methods array and a null list,
					// and returns the long that the mixing below is based on.
					Object[] lookupArgs = new Object[3];
					lookupArgs[2] = null;
					lookupArgs[1] = methods;
					lookupArgs[0] = 0;
					Object lookup = MethodLookup.getCached(920929823);
					if (lookup == null) {
						int offset = 523 - View.resolveSizeAndState(0, 0, 0);
						float length = PointF.length(0.0F, 0.0F);
						int size = (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 3;
						char seedChar = (char) (7704 - ImageFormat.getBitsPerPixel(0));
						byte first = (byte) (encodedTableD[5] - 1);
						byte second = encodedTableD[10];
						byte third = encodedTableD[7];
						Object[] methodName = new Object[1];
						decodeByteStringB(first, second, third, methodName);
						lookup = MethodLookup.resolve(offset, size, seedChar, -2004343935, false, (String) methodName[0],
								new Class[]{int.class, Method[].class, List.class});
					}
					resolved = (Long) ((Method) lookup).invoke(null, lookupArgs);
				} catch (Throwable e) {
					error = e;
					break decode;
				}
				long constant = -1776397525;
				int threadId = android.os.Process.myTid();
				long allBits = -1;
				long notConstant = constant ^ allBits;
				long threadIdLong = threadId;
				long factor = 566;
				long notResolved = resolved ^ allBits;
				// Combines resolved with a fixed constant and the thread ID through bitwise and
				// arithmetic terms; the mixed long feeds the packing below.
				long mixed = 567 * constant + -565 * resolved + -566 * ((notConstant | resolved) ^ allBits | (notConstant | threadIdLong) ^ allBits)
						+ ((notResolved | constant) ^ allBits) * factor + factor * (allBits ^ (notConstant | notResolved | threadIdLong)) + -331204312;
				int identityHashCode = System.identityHashCode(this);
				int notIdentity = ~identityHashCode;
				int elapsed = (int) SystemClock.elapsedRealtime();
				// Packs bits from the two halves of mixed, the object's identity hash and the
				// elapsed time into one int for the split below.
				int packed = (int) (long) ((int) (mixed >> 32) & 1133479719 + (~(0xd533e62a | notIdentity)
						| ~(0xffefdfff | identityHashCode) | ~(0xfffdfdff | identityHashCode)) * 765
						+ (~(0xd523c62a | notIdentity) | 0x2acc19d5) * 1530
						+ (~(identityHashCode | 0xd523c62a) | ~(notIdentity | 0xfffdfdff)) * 765 | (int) mixed & -869027451
						+ (~(0xada73cf7 | ~elapsed) | ~(0x57fce74d | elapsed)) * -272 + (~(0xaca71cb3 | elapsed) | 0x1002044) * -272
						+ (~(elapsed | 0x5358e34c) | 0x56fcc709) * 272);
				// The top 8 bits become flag and the low 24 bits become index; for example
				// 0x01000005 gives flag 1 and index 5.
				int flag = packed >>> 24;
				int index = packed & 0xffffff;
				int hasFlag;
				if (flag != 0) {
					hasFlag = 1;
				} else {
					hasFlag = 0;
				}
				int multiplier;
				if (hasFlag != 0) {
					multiplier = 1;
				} else {
					int counter = stateD + 19;
					stateC = counter % 128;
					multiplier = 0;
				}
				String description;
				if (hasFlag != 0) {
					int counter = stateD + 65;
					stateC = counter % 128;
					if (counter % 2 != 0) {
						throw new NullPointerException();
					}
					// After the mask, index is never negative, so this test admits only 0, the
					// single slot of methods.
					if (index < 1) {
						Method method = methods[index];
						if (method != null) {
							description = method.toString();
						} else {
							description = null;
						}
					} else {
						description = null;
					}
				} else {
					description = null;
				}
				helperList.add(description);
				flag += 6;
				if (flag * multiplier != 0) {
					Toast.makeText(null, keyLength / ((keyLength - 1) * keyLength % 2), 0).show();
				}
				// The private key must belong to the pair whose public key wrapped this value in
				// wrap; any other key makes unwrap fail.
				Cipher cipher = Cipher.getInstance(RSA_TRANSFORMATION_MODE);
				cipher.init(Cipher.UNWRAP_MODE, privateKey);
				// Base64 must be decoded with the same flags wrap used; 3 is Cipher.SECRET_KEY, so
				// unwrap returns a SecretKey for the "AES" algorithm.
				return (SecretKey) cipher.unwrap(Base64.decode(encodedKey, BASE64_FLAGS), "AES", 3);
			}
			Throwable cause = error.getCause();
			if (cause != null) {
				throw cause;
			}
			throw error;
		} catch (Throwable thrown) {
			throw rethrowUnchecked(thrown);
		}
	}

	/**
	 * Hashes the UTF-8 bytes of the alias with a digest whose algorithm name is decoded at
	 * runtime, then Base64 encodes the digest with NO_WRAP. The same alias yields the same entry
	 * name, which is how createSecretKey, getKey and containsAlias find the same preference entry.
	 */
	private String hashPreferenceKey(String provider) throws UnsupportedEncodingException, NoSuchAlgorithmException {
		int counter = stateD + 51;
		stateC = counter % 128;
		int nameLength = TextUtils.indexOf("", "", 0) + 7;
		Object[] algorithm = new Object[1];
		decryptStringWords(nameLength, new int[] {}, algorithm);
		// intern returns the canonical copy of the decoded name before MessageDigest.getInstance
		// looks it up.
		MessageDigest md = MessageDigest.getInstance(((String) algorithm[0]).intern());
		byte[] bytes = provider.getBytes("UTF-8");
		md.update(bytes, 0, bytes.length);
		String hash = Base64.encodeToString(md.digest(), BASE64_FLAGS);
		int check = stateC + 61;
		stateD = check % 128;
		if (check % 2 == 0) {
			int trap = 38 / 0;
		}
		return hash;
	}

	/**
	 * Called from the static initializer before stringWords is set; it fills the source chars that
	 * decodeCharsWithFlags reads.
	 */
	static void initEncodedChars() {
		encodedChars = new char[] {};
	}

	/**
	 * Returns false for every key without reading the argument; only the shared counters change.
	 */
	@Override
	public boolean isKeyInsideHardware(SecretKey key) {
		int counter = stateD + 75;
		stateC = counter % 128;
		int check = stateC + 95;
		stateD = check % 128;
		return false;
	}

	/**
	 * Does not read the key and returns false whenever it returns.
	 */
	@Override
	public boolean isKeyInsideHardware(PrivateKey key) {
		int base = stateD;
		int counter = base + 95;
		stateC = counter % 128;
		int check = base + 31;
		stateC = check % 128;
		if (check % 2 != 0) {
			throw new NullPointerException();
		}
		return false;
	}

	/**
	 * Builds a string of s * 3 + 1 bytes. It starts at i + 100, and each following byte is the
	 * previous one minus the next table entry, read from index 4 - b * 2 onward. For example, s =
	 * 1 and i = 2 give four bytes starting at 102. The two-argument String(byte[], int)
	 * constructor maps each byte to a char from 0 to 255.
	 */
	private static String buildEncodedString(byte b, short s, int i) {
		byte[] encodedTable = encodedTableC;
		int idx = 4 - b * 2;
		int index = s * 3;
		int init = i + 100;
		byte[] array = new byte[index + 1];
		int limit;
		if (encodedTable == null) {
			limit = 0;
			init = idx + -index;
			idx++;
		} else {
			limit = 0;
		}
		while (true) {
			array[limit] = (byte) init;
			if (limit == index) {
				return new String(array, 0);
			}
			limit++;
			init += -encodedTable[idx];
			idx++;
		}
	}

	/**
	 * Writes 11 - i * 3 bytes, so i above 3 makes the array size negative. The first byte is 103 -
	 * s * 3, and each following byte is the previous minus the next table entry minus 3, with the
	 * first entry read at index b + 5. The result goes into objArr[0].
	 */
	private static void decodeByteStringA(int i, short s, byte b, Object[] objArr) {
		int index = i * 3;
		int init = 103 - s * 3;
		int idx = b + 4;
		byte[] encodedTable = encodedTableA;
		byte[] array = new byte[11 - index];
		int last = 10 - index;
		int offset = -1;
		if (encodedTable == null) {
			init = last + -init - 3;
			offset = -1;
		}
		while (true) {
			offset++;
			array[offset] = (byte) init;
			if (offset == last) {
				objArr[0] = new String(array, 0);
				return;
			}
			idx++;
			init = init + -encodedTable[idx] - 3;
		}
	}

	/**
	 * Writes 17 - s1 * 16 bytes, so s1 must be 0 or 1. The first byte is 99 - s, and each
	 * following byte is the previous minus the next table entry plus 6, with the first entry read
	 * at index 20 - i * 16. The result goes into objArr[0].
	 */
	private static void decodeByteStringB(short s, short s1, int i, Object[] objArr) {
		byte[] encodedTable = encodedTableD;
		int index = s1 * 16;
		int idx = 19 - i * 16;
		int init = 99 - s;
		byte[] array = new byte[17 - index];
		int last = 16 - index;
		int offset;
		if (encodedTable == null) {
			init = init + -idx + 6;
			offset = 0;
		} else {
			offset = 0;
		}
		while (true) {
			array[offset] = (byte) init;
			idx++;
			if (offset == last) {
				objArr[0] = new String(array, 0);
				return;
			}
			offset++;
			init = init + -encodedTable[idx] + 6;
		}
	}

	// Rethrows any throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
		// At each call site T is inferred as RuntimeException, so the compiler demands no throws
		// clause, and the erased cast lets any throwable, checked ones included, leave unchanged.
		// Callers write throw rethrowUnchecked(...) so the compiler knows that path ends there.
		throw (T) thrown;
	}
}
