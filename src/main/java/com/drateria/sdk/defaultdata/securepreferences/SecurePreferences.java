/*
 * Wraps another SharedPreferences so that values are kept as AES/GCM ciphertext under a SecretKey:
 * the typed getters fetch a decrypted string through getDecrypted and parse it, getStringSet
 * decrypts each stored element with decrypt, and the inner SecureEditor encrypts values before
 * handing them to the wrapped editor. decrypt splits a Base64 payload into IV and ciphertext, runs
 * a chain of reflectively resolved calls whose combined result must pass a check, and only then
 * streams the ciphertext through the cipher in 8192-byte chunks. Class and member names for those
 * calls are produced at run time by decodeString, decodeInLoop, decodeMemberName and the editor's
 * table decoders, and resolved members are cached by integer id in MethodLookup. Many methods also
 * advance shared static counters whose parity picks branches, so the order in which methods run in
 * a process affects which branch each one takes.
 */
package com.drateria.sdk.defaultdata.securepreferences;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.Base64;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.Toast;
import com.google.android.gms.tagmanager.zzfg;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import javax.crypto.Cipher;
import javax.crypto.SecretKey;

import reflect.MethodLookup;
import app.reflect.PairHolder;

/**
 * Each instance holds only the two final fields below; every counter is static and therefore
 * shared by all instances.
 */
public class SecurePreferences implements SharedPreferences {
    /**
     * GCM authenticates as well as decrypts, so a changed ciphertext or IV makes doFinal in
     * decrypt throw instead of returning altered text.
     */
    private static final String AES_TRANSFORMATION_MODE = "AES/GCM/NoPadding";
    private static final String ANDROID_KEY_STORE = "AndroidKeyStore";
    /**
     * Tag size in bits; 128 bits equals 16 bytes.
     */
    private static final int AUTHENTICATION_TAG_LENGTH = 128;
    /**
     * The value 2 equals Base64.NO_WRAP, the flag decrypt passes when decoding, so payloads carry
     * no line breaks.
     */
    private static final int BASE64_FLAGS = 2;
    /**
     * Same 8192 that decrypt uses as the largest chunk handed to Cipher.update.
     */
    private static final int BATCH_SIZE = 8192;
    /**
     * Matches the 12-byte array filled by SecureEditor.generateIv, the usual nonce length for GCM.
     */
    private static final int IV_SIZE = 12;
    private static final String KEY_SECRET_KEY =
            "__com.drateria.sdk.preferences.secure.key__";
    private static final String RSA_TRANSFORMATION_MODE = "RSA/ECB/PKCS1Padding";
    // Mixed into every decoded character by decodeString
    private static long decodeKey;
    private static final byte[] emptyBytes = {};
    private static final int emptyBytesSeed;
    private static int frameIndexA;
    private static int frameIndexB;
    private static final byte[] extraEncodedData;
    private static final int extraEncodedDataSeed;
    private static final byte[] encodedData;
    private static final int encodedDataSeed;
    // Counters driving the opaque branch conditions below
    private static int flowStateIndex;
    private static int flowStateStep;
    private static int stateCounter;
    private static int stateIndex;
    private static char[] charBuffer;
    /**
     * Wrapped preferences holding the encrypted entries; getStringSet reads from it directly under
     * the transformed key.
     */
    private final SharedPreferences mDelegate;
    /**
     * AES key passed to Cipher.init in decrypt; assigned once by the constructor and never
     * replaced.
     */
    private final SecretKey mSecretKey;

    static {
        // Seeds and counters are assigned before initStatics is called, so initStatics sees these
        // values rather than Java defaults.
        emptyBytesSeed = 132;
        frameIndexA = 0;
        frameIndexB = 1;
        extraEncodedData = new byte[]{};
        extraEncodedDataSeed = 157;
        encodedData = new byte[]{};
        encodedDataSeed = 99;
        flowStateIndex = 0;
        flowStateStep = 1;
        stateCounter = 0;
        stateIndex = 1;
        initStatics();
        charBuffer = new char[]{};
        // If initStatics leaves flowStateStep at 1, step is 26 and flowStateIndex becomes 26.
        int step = flowStateStep + 25;
        flowStateIndex = step % 128;
        int stepParity = step % 2;
    }

    // Decodes the given characters through reflectively resolved helpers; the result is stored in out[0].
    private static void decodeString(int flowState, char[] chars, Object[] out) {
        try {
            int parity = 2 % 2;
            // The pair starts with key set to flowState and index at 0; the same object goes into
            // both argument slots of each reflective call, so those calls see and can change the
            // position the loops test.
            PairHolder pair = new PairHolder();
            pair.key = flowState;
            int length = chars.length;
            long[] longs = new long[length];
            pair.index = 0;
            // Nothing in this loop advances pair.index itself; it ends only because the second
            // reflective call moves the position forward, so both calls must run for every
            // character.
            while (pair.index < chars.length) {
                int index = pair.index;
                char c = chars[pair.index];
                long longValue;
                try {
                    Object[] args = new Object[3];
                    args[2] = pair;
                    args[1] = pair;
                    args[0] = (int) c;
                    Object method;
                    // The cached lookup by id comes first; resolveMethod runs only on a miss, with
                    // arguments built from platform calls and a parameter list of (int, Object,
                    // Object).
                    method = MethodLookup.getCachedMethod(-80743950);
                    if (method == null) {
                        int bitsPerPixel = ImageFormat.getBitsPerPixel(0) + 37;
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        method = MethodLookup.resolveMethod(bitsPerPixel, 6 - (complexToFraction > 0.0F ? 1 : (complexToFraction == 0.0F ? 0 : -1)), (char) ((elapsedCpuTime < 0L ? -1 : (elapsedCpuTime == 0L ? 0 : 1)) + 36909), 1162056812, false, "", new Class[]{int.class, Object.class, Object.class});
                    }
                    // The first call turns the character code and the pair into a long.
                    longValue = ((Long) ((Method) method).invoke(null, args)).longValue();
                } catch (Throwable th) {
                    // Method.invoke wraps errors from the target in InvocationTargetException;
                    // unwrapping the cause lets the target's own exception reach the caller, and a
                    // throwable without a cause is rethrown unchanged.
                    Throwable cause = th.getCause();
                    if (cause == null) {
                        throw th;
                    }
                    throw cause;
                }
                // XOR with decodeKey ^ 0x2513b1a0286094e7L is its own inverse: applying the same
                // mask twice gives back the original long.
                longs[index] = longValue ^ (decodeKey ^ 0x2513b1a0286094e7L);
                try {
                    Object[] args2 = new Object[2];
                    args2[1] = pair;
                    args2[0] = pair;
                    Object method2;
                    // The second call takes (Object, Object), receives only the pair, and its
                    // return value is not read.
                    method2 = MethodLookup.getCachedMethod(2115236661);
                    if (method2 == null) {
                        method2 = MethodLookup.resolveMethod(29 - ExpandableListView.getPackedPositionChild(0L), 6 - View.resolveSizeAndState(0, 0, 0), (char) (ViewConfiguration.getLongPressTimeout() >> 16), -1065380181, false, "", new Class[]{Object.class, Object.class});
                    }
                    ((Method) method2).invoke(null, args2);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause == null) {
                        throw th;
                    }
                    throw cause;
                }
            }
            // The second pass narrows each long to a char, keeping only its low 16 bits; for
            // example 0x10041 becomes 0x0041.
            char[] decoded = new char[length];
            pair.index = 0;
            // The parity of frameIndexB + 39 picks a branch and sets frameIndexA; both branches
            // store the same char and make the same position-advancing call.
            while (pair.index < chars.length) {
                int i = frameIndexB + 39;
                frameIndexA = i % 128;
                if (i % 2 != 0) {
                    decoded[pair.index] = (char) (int) longs[pair.index];

                    try {
                        Object[] args3 = new Object[2];
                        args3[1] = pair;
                        args3[0] = pair;
                        Object method3;
                        method3 = MethodLookup.getCachedMethod(2115236661);
                        if (method3 == null) {
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            method3 = MethodLookup.resolveMethod(31 - (globalActionKeyTimeout < 0L ? -1 : (globalActionKeyTimeout == 0L ? 0 : 1)), TextUtils.indexOf("", "", 0) + 6, (char) (-16777216 - (Color.rgb(0, 0, 0))), -1065380181, false, "", new Class[]{Object.class, Object.class});
                        }
                        ((Method) method3).invoke(null, args3);
                    } catch (Throwable th2) {
                        Throwable cause2 = th2.getCause();
                        if (cause2 == null) {
                            throw th2;
                        }
                        throw cause2;
                    }
                    int trap = 0 / 0;
                } else {
                    decoded[pair.index] = (char) (int) longs[pair.index];

                    try {
                        Object[] args4 = new Object[2];
                        args4[1] = pair;
                        args4[0] = pair;
                        Object method4;
                        method4 = MethodLookup.getCachedMethod(2115236661);
                        if (method4 == null) {
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            method4 = MethodLookup.resolveMethod(31 - (globalActionKeyTimeout < 0L ? -1 : (globalActionKeyTimeout == 0L ? 0 : 1)), 6 - (convertQuartSecToDecDegrees > 0.0d ? 1 : (convertQuartSecToDecDegrees == 0.0d ? 0 : -1)), (char) (Color.rgb(0, 0, 0) + 16777216), -1065380181, false, "", new Class[]{Object.class, Object.class});
                        }
                        ((Method) method4).invoke(null, args4);
                    } catch (Throwable th3) {
                        Throwable cause3 = th3.getCause();
                        if (cause3 == null) {
                            throw th3;
                        }
                        throw cause3;
                    }
                }
            }
            // The string has exactly as many characters as the input array; an empty input gives
            // an empty string without any reflective call.
            String s = new String(decoded);
            int finalStep = frameIndexB + 121;
            frameIndexA = finalStep % 128;
            int i2 = finalStep % 2;
            // The method is void, so the result travels back through out[0]; callers pass a
            // one-element array and read it afterwards, as decrypt does.
            out[0] = s;
        } catch (Throwable thrown) {
            // Any failure, checked or not, leaves through rethrow, so callers need not declare
            // checked exceptions for it.
            throw rethrow(thrown);
        }
    }

    /**
     * Builds an instance over the given preferences with the key from getOrCreateKey(preferences,
     * password); a GeneralSecurityException or IOException from that step propagates and no
     * instance is returned.
     */
    public static SecurePreferences create(
            SharedPreferences preferences, String password)
            throws GeneralSecurityException, IOException {
        int parity = 2 % 2;
        SecretKey key = getOrCreateKey(preferences, password);
        SecurePreferences securePreferences = new SecurePreferences(preferences, key);
        // Counter step: stateIndex + 107 modulo 128 goes into stateCounter, so stateIndex 1 gives
        // 108.
        int step = stateIndex + 107;
        stateCounter = step % 128;
        int stepParity = step % 2;
        return securePreferences;
    }

    @Deprecated
    public SecurePreferences(SharedPreferences sharedPreferences, SecretKey secretKey) {
        mDelegate = sharedPreferences;
        mSecretKey = secretKey;
    }

    @Override
    public String getString(String key, String v) {
        int parity = 2 % 2;
        // With stateIndex at 1 the step is 92, even, so the plain path runs; the later step is
        // then 92 + 31 = 123.
        int step = stateIndex + 91;
        stateCounter = step % 128;
        int stepParity = step % 2;
        // Whenever getDecrypted yields null, the caller's default v is returned instead.
        String decrypted = getDecrypted(key);
        if (stepParity != 0) {
            int trap = 77 / 0;
            if (decrypted != null) {
                return decrypted;
            }
        } else if (decrypted != null) {
            return decrypted;
        }
        int nextStep = stateCounter + 31;
        stateIndex = nextStep % 128;
        if (nextStep % 2 == 0) {
            int trap = 10 / 0;
        }
        return v;
    }

    @Override
    public Set<String> getStringSet(String key, Set<String> v) {
        int parity = 2 % 2;
        int step = stateCounter + 11;
        stateIndex = step % 128;
        int stepParity = step % 2;
        // Reads the raw set under hashPreferenceKey(key) with a null default, so a missing entry
        // is told apart from an empty stored set.
        Set<String> encryptedSet = mDelegate.getStringSet(hashPreferenceKey(key), null);

        // A missing entry returns the caller's default object itself, not a copy.
        if (encryptedSet == null) {
            int nextStep = stateIndex + 39;
            stateCounter = nextStep % 128;
            int nextParity = nextStep % 2;
            return v;
        }

        // Two ciphertexts that decrypt to the same text collapse into one element, so the result
        // can hold fewer entries than the stored set.
        HashSet<String> decryptedSet = new HashSet<>(encryptedSet.size());
        Iterator<String> iterator = encryptedSet.iterator();

        while (iterator.hasNext()) {
            int loopStep = stateIndex + 99;
            stateCounter = loopStep % 128;
            String encrypted = iterator.next();

            try {
                // Each element is decrypted on its own by decrypt, which reads its own IV, so
                // elements can carry different IVs.
                decryptedSet.add(decrypt(encrypted));
            } catch (GeneralSecurityException | IOException e) {
                // One bad element aborts the whole read with an unchecked SecurityException naming
                // the key and keeping the original error as cause; no partial set is returned.
                StringBuilder message = new StringBuilder("Decryption failed for key=").append(key);
                throw new SecurityException(message.toString(), e);
            }

            if (loopStep % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
        }

        int endStep = stateCounter + 3;
        stateIndex = endStep % 128;
        int endParity = endStep % 2;
        return decryptedSet;
    }

    @Override
    public int getInt(String key, int v) {
        int parity = 2 % 2;
        // Text that is not a decimal int, such as "3.5" or a value above 2147483647, makes
        // Integer.parseInt throw NumberFormatException to the caller rather than yielding the
        // default.
        String decrypted = getDecrypted(key);
        if (decrypted != null) {
            int step = stateCounter + 9;
            stateIndex = step % 128;
            if (step % 2 == 0) {
                Integer.parseInt(decrypted);
                ((Object) null).hashCode();
                throw null;
            }
            return Integer.parseInt(decrypted);
        }

        int step = stateIndex + 121;
        stateCounter = step % 128;
        int stepParity = step % 2;
        return v;
    }

    @Override
    public long getLong(String key, long v) {
        int parity = 2 % 2;
        int step = stateCounter + 121;
        stateIndex = step % 128;
        int stepParity = step % 2;
        String decrypted = getDecrypted(key);
        if (decrypted != null) {
            // Long.parseLong accepts only a decimal long: "12" gives 12L while "1e3" throws
            // NumberFormatException.
            long parsed = Long.parseLong(decrypted);
            int nextStep = stateIndex + 121;
            stateCounter = nextStep % 128;
            int nextParity = nextStep % 2;
            return parsed;
        }
        return v;
    }

    @Override
    public float getFloat(String key, float v) {
        int parity = 2 % 2;
        String decrypted = getDecrypted(key);
        if (decrypted != null) {
            int step = stateIndex + 117;
            stateCounter = step % 128;
            if (step % 2 != 0) {
                Float.parseFloat(decrypted);
                throw null;
            }
            // Float.parseFloat accepts forms such as "1.5", "1e3" or "NaN"; other text throws
            // NumberFormatException.
            return Float.parseFloat(decrypted);
        }
        int step = stateCounter + 1;
        stateIndex = step % 128;
        int stepParity = step % 2;
        return v;
    }

    @Override
    public boolean getBoolean(String key, boolean v) {
        int parity = 2 % 2;
        int step = stateCounter + 119;
        stateIndex = step % 128;
        if (step % 2 == 0) {
            getDecrypted(key);
            throw null;
        }

        String decrypted = getDecrypted(key);
        if (decrypted != null) {
            // Boolean.parseBoolean yields true only for "true" in any letter case; any other
            // stored text, including "1" or "yes", gives false rather than the default.
            return Boolean.parseBoolean(decrypted);
        }

        int nextStep = stateCounter + 19;
        stateIndex = nextStep % 128;
        if (nextStep % 2 == 0) {
            throw null;
        }
        return v;
    }

  /**
   * Counters read and advanced by decrypt; the parity of debugIndex selects which flag the invoker
   * receives during the method search.
   */
  private static int frameIndex;
  private static int debugIndex;
  /**
   * Supplies the key and seed bytes that decrypt hands to decodeInLoop; decrypt reads entries up
   * to index 36.
   */
  private static final byte[] encodedClassNames;

  /**
   * Decrypts one stored value, given as Base64 text, and returns the plaintext; the check in the
   * middle must pass before the cipher is even initialised.
   */
  private String decrypt(String cipherText) throws GeneralSecurityException, IOException {
    try {
      int parity = 2 % 2;
      // Payload layout: 4-byte IV length, IV, ciphertext.
      ByteBuffer byteBuffer = ByteBuffer.wrap(Base64.decode(cipherText.getBytes(), Base64.NO_WRAP));
      // ByteBuffer reads big-endian by default, so a 12-byte IV is announced by 00 00 00 0C; too
      // few bytes throw BufferUnderflowException and a negative length throws
      // NegativeArraySizeException.
      byte[] iv = new byte[byteBuffer.getInt()];
      byteBuffer.get(iv);
      // Everything after the IV is ciphertext: a decoded payload of 4 + 12 + 40 bytes leaves
      // remaining at 40; the bytes are copied only after the check below.
      int remaining = byteBuffer.remaining();
      byte[] cipherBytes = new byte[remaining];
      List<String> signatures = new ArrayList<>();
      int inputLength;
      // inputLength is the length of the Base64 text, later carried as savedLength into the
      // message of the check failure.
      if (cipherText != null) {
        inputLength = cipherText.length();
      } else {
        inputLength = 0;
      }
      Object[] className = new Object[1];
      // Loads a class named by decodeInLoop, then a public method on it that takes one String;
      // that method is the only entry of targetMethods given to the checker.
      decodeInLoop((byte) -encodedClassNames[13], encodedClassNames[36], encodedClassNames[2], className);
      Class<?> lookupClass = Class.forName((String) className[0]);
      byte methodKey = (byte) -encodedClassNames[14];
      byte methodSeed = encodedClassNames[30];
      Object[] methodName = new Object[1];
      decodeInLoop(methodKey, methodSeed, methodSeed, methodName);
      Method[] targetMethods = {lookupClass.getMethod((String) methodName[0], String.class)};
      // The slot is a static Field resolved by id -1659296527; every later access uses the same
      // id, so all of them refer to one field.
      Object hookField = MethodLookup.cachedMember(-1659296527);
      if (hookField == null) {
        float scrollFriction = ViewConfiguration.getScrollFriction();
        int memberClassId = 437 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        int memberIndex = 7 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
        char memberKey = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
        Object[] memberName = new Object[1];
        decodeMemberName(encodedData[7], encodedData[7], encodedData[10], memberName);
        hookField = MethodLookup.resolveMember(memberClassId, memberIndex, memberKey, 594887023, false, (String) memberName[0], null);
      }
      Throwable failure;
      // Labeled blocks route control: break failed jumps to the cause-unwrapping code at the end,
      // break located skips the search once a method is stored, and break inspectFailed ends the
      // search with the current method's error.
      failed: {
        int savedLength;
        located: {
          // Searches the declared methods for a (long, <type>) method and stores it in the hook field.
          if (((Field) hookField).get(null) == null) {
            // The search runs only while the slot holds null; once a method is stored, later
            // decrypt calls go directly to reading it.
            int ownerClassId = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 436;
            int ownerIndex = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 6;
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            Method[] declaredMethods = ((Class) MethodLookup.resolveClass(ownerClassId, ownerIndex,
                (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1)))
                .getDeclaredMethods();
            int methodCount = declaredMethods.length;
            int index = 0;
            // Methods are examined in the order getDeclaredMethods returns them, which is
            // unspecified; if none qualifies the loop ends and the slot stays null.
            while (index < methodCount) {
              Method method = declaredMethods[index];
              Throwable methodFailure;
              inspectFailed: {
                Method[] savedMethods;
                int savedCount;
                boolean flagMatches;
                try {
                  double quartSecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                  int reflectClassId = (quartSecDegrees > 0.0 ? 1 : quartSecDegrees == 0.0 ? 0 : -1) + 1493;
                  savedMethods = declaredMethods;
                  Object[] reflectClassName = new Object[1];
                  decodeString(reflectClassId, new char[]{}, reflectClassName);
                  Class<?> reflectClass = Class.forName((String) reflectClassName[0]);
                  int flagsGetterId = View.getDefaultSize(0, 0) + 39293;
                  savedCount = methodCount;
                  Object[] flagsGetterName = new Object[1];
                  decodeString(flagsGetterId, new char[]{}, flagsGetterName);
                  // For each method a getter named at run time reads an int from the Method, and a
                  // static method taking that int decides whether the method is a candidate.
                  Object[] flags = {((Integer) reflectClass.getMethod((String) flagsGetterName[0], null).invoke(method, null))
                      .intValue()};
                  int checkClassId = 2952 - TextUtils.indexOf("", '0', 0);
                  Object[] checkClassName = new Object[1];
                  decodeString(checkClassId, new char[]{}, checkClassName);
                  Class<?> checkClass = Class.forName((String) checkClassName[0]);
                  int checkMethodId = 46260 - TextUtils.indexOf("", '0', 0);
                  savedLength = inputLength;
                  Object[] checkMethodName = new Object[1];
                  decodeString(checkMethodId, new char[]{}, checkMethodName);
                  flagMatches = (Boolean) checkClass.getMethod((String) checkMethodName[0], int.class).invoke(null, flags);
                } catch (Throwable e) {
                  methodFailure = e;
                  break inspectFailed;
                }
                // A candidate must then pass three tests in turn: its reported type equals
                // long.class, its type list has exactly two entries, and those are long.class and
                // a class loaded by name.
                if (flagMatches) {
                  Class<Long> longType = long.class;
                  Object reportedType;
                  try {
                    int reflectClassId = (ViewConfiguration.getPressedStateDuration() >> 16) + 1493;
                    Object[] reflectClassName = new Object[1];
                    decodeString(reflectClassId, new char[]{}, reflectClassName);
                    Class<?> reflectClass = Class.forName((String) reflectClassName[0]);
                    long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                    int typeGetterId = 56393 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
                    Object[] typeGetterName = new Object[1];
                    decodeString(typeGetterId, new char[]{}, typeGetterName);
                    reportedType = reflectClass.getMethod((String) typeGetterName[0], null).invoke(method, null);
                  } catch (Throwable e) {
                    methodFailure = e;
                    break inspectFailed;
                  }
                  if (longType.equals(reportedType)) {
                    Object[] typeList;
                    try {
                      int reflectClassId = 1493 - (ViewConfiguration.getEdgeSlop() >> 16);
                      Object[] reflectClassName = new Object[1];
                      decodeString(reflectClassId, new char[]{}, reflectClassName);
                      Class<?> reflectClass = Class.forName((String) reflectClassName[0]);
                      int listGetterId = 56333 - View.combineMeasuredStates(0, 0);
                      Object[] listGetterName = new Object[1];
                      decodeString(listGetterId, new char[]{}, listGetterName);
                      typeList = (Object[]) reflectClass.getMethod((String) listGetterName[0], null).invoke(method, null);
                    } catch (Throwable e) {
                      methodFailure = e;
                      break inspectFailed;
                    }
                    // The list must have exactly two entries; a method with one or three is passed
                    // over even if the other tests hold.
                    if (typeList.length == 2) {
                      int step = debugIndex + 27;
                      frameIndex = step % 128;
                      int stepParity = step % 2;
                      if (long.class.equals(typeList[0])) {
                        int nextStep = frameIndex + 73;
                        debugIndex = nextStep % 128;
                        int nextStepParity = nextStep % 2;
                        long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        int secondTypeId = 1494 - (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1);
                        Object[] secondTypeName = new Object[1];
                        decodeString(secondTypeId, new char[]{}, secondTypeName);
                        if (Class.forName((String) secondTypeName[0]).equals(typeList[1])) {
                          int branchStep = debugIndex + 25;
                          frameIndex = branchStep % 128;
                          // The parity of debugIndex + 25 only picks the flag handed to the
                          // invoker, 1L when odd and 0L when even; both branches first store the
                          // method in the slot and read it back.
                          if (branchStep % 2 != 0) {
                            Object hookSlot = MethodLookup.cachedMember(-1659296527);
                            if (hookSlot == null) {
                              int slotClassId = 436 - Color.blue(0);
                              int slotIndex = ImageFormat.getBitsPerPixel(0) + 7;
                              char slotKey = (char) (android.os.Process.myPid() >> 22);
                              Object[] slotName = new Object[1];
                              decodeMemberName(encodedData[7], encodedData[7], encodedData[10], slotName);
                              hookSlot = MethodLookup.resolveMember(slotClassId, slotIndex, slotKey, 594887023, false,
                                  (String) slotName[0], null);
                            }
                            ((Field) hookSlot).set(null, method);
                            Object storedSlot = MethodLookup.cachedMember(-1659296527);
                            if (storedSlot == null) {
                              int slotClassId = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 436;
                              int slotIndex = (ViewConfiguration.getFadingEdgeLength() >> 16) + 6;
                              char slotKey = (char) Color.blue(0);
                              Object[] slotName = new Object[1];
                              decodeMemberName(encodedData[7], encodedData[7], encodedData[10], slotName);
                              storedSlot = MethodLookup.resolveMember(slotClassId, slotIndex, slotKey, 594887023, false,
                                  (String) slotName[0], null);
                            }
                            // The method is read back through the slot rather than taken from the
                            // local, so the invoker gets what the field actually holds.
                            Object storedMethod = ((Field) storedSlot).get(null);
                            try {
                              Object[] callArgs = new Object[2];
                              callArgs[1] = storedMethod;
                              // The invoker takes (long, Method) and returns a Long that is
                              // discarded.
                              callArgs[0] = 1L;
                              Object invoker = MethodLookup.cachedMember(1304646653);
                              if (invoker == null) {
                                int invokerClassId = TextUtils.getOffsetBefore("", 0) + 436;
                                long uptimeMillis = SystemClock.uptimeMillis();
                                int invokerIndex = 7 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                                char invokerKey = (char) (ExpandableListView.getPackedPositionChild(0L) + 1);
                                byte nameKey = (byte) -encodedData[10];
                                Object[] invokerName = new Object[1];
                                decodeMemberName(nameKey, nameKey, (byte) -encodedData[11], invokerName);
                                invoker = MethodLookup.resolveMember(invokerClassId, invokerIndex, invokerKey, -206621085,
                                    false, (String) invokerName[0], new Class[]{long.class, Method.class});
                              }
                              ((Long) ((Method) invoker).invoke(null, callArgs)).longValue();
                            } catch (Throwable e) {
                              failure = e;
                              break failed;
                            }
                          } else {
                            Object hookSlot = MethodLookup.cachedMember(-1659296527);
                            if (hookSlot == null) {
                              int slotClassId = 484 - AndroidCharacter.getMirror('0');
                              int slotIndex = (ViewConfiguration.getPressedStateDuration() >> 16) + 6;
                              float scrollFriction = ViewConfiguration.getScrollFriction();
                              char slotKey = (char) (1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
                              Object[] slotName = new Object[1];
                              decodeMemberName(encodedData[7], encodedData[7], encodedData[10], slotName);
                              hookSlot = MethodLookup.resolveMember(slotClassId, slotIndex, slotKey, 594887023, false,
                                  (String) slotName[0], null);
                            }
                            ((Field) hookSlot).set(null, method);
                            Object storedSlot = MethodLookup.cachedMember(-1659296527);
                            if (storedSlot == null) {
                              int slotClassId = TextUtils.lastIndexOf("", '0', 0, 0) + 437;
                              int slotIndex = Color.red(0) + 6;
                              float complexToFloat = TypedValue.complexToFloat(0);
                              char slotKey = (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                              Object[] slotName = new Object[1];
                              decodeMemberName(encodedData[7], encodedData[7], encodedData[10], slotName);
                              storedSlot = MethodLookup.resolveMember(slotClassId, slotIndex, slotKey, 594887023, false,
                                  (String) slotName[0], null);
                            }
                            Object storedMethod = ((Field) storedSlot).get(null);
                            try {
                              Object[] callArgs = new Object[2];
                              callArgs[1] = storedMethod;
                              callArgs[0] = 0L;
                              Object invoker = MethodLookup.cachedMember(1304646653);
                              if (invoker == null) {
                                int invokerClassId = Color.argb(0, 0, 0, 0) + 436;
                                int invokerIndex = 6 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                                char invokerKey = (char) TextUtils.getTrimmedLength("");
                                byte nameKey = (byte) -encodedData[10];
                                Object[] invokerName = new Object[1];
                                decodeMemberName(nameKey, nameKey, (byte) -encodedData[11], invokerName);
                                invoker = MethodLookup.resolveMember(invokerClassId, invokerIndex, invokerKey, -206621085,
                                    false, (String) invokerName[0], new Class[]{long.class, Method.class});
                              }
                              ((Long) ((Method) invoker).invoke(null, callArgs)).longValue();
                            } catch (Throwable e) {
                              failure = e;
                              break failed;
                            }
                          }
                          // After a method is stored and the invoker succeeds, the search stops at
                          // this first match.
                          int doneStep = frameIndex + 103;
                          debugIndex = doneStep % 128;
                          int doneStepParity = doneStep % 2;
                          break located;
                        }
                      }
                    }
                  }
                }
                // Non-matching methods fall through here; the saved copies restore the same
                // locals, so the next round sees unchanged values.
                index++;
                declaredMethods = savedMethods;
                methodCount = savedCount;
                inputLength = savedLength;
                continue;
              }
              // A reflection error while inspecting a method stops the whole search instead of
              // skipping that method; the unwrapped cause is thrown when present.
              Throwable methodCause = methodFailure.getCause();
              if (methodCause != null) {
                throw methodCause;
              }
              throw methodFailure;
            }
          }
          // Reached when the slot was already set or no method matched; savedLength must hold
          // inputLength on every path into the check below.
          savedLength = inputLength;
        }
        // Whatever the slot holds now, null if the search found nothing, is passed to the
        // registrar.
        Object activeSlot = MethodLookup.cachedMember(-1659296527);
        if (activeSlot == null) {
          int slotClassId = Color.red(0) + 436;
          int slotIndex = Color.red(0) + 6;
          char slotKey = (char) (android.os.Process.myTid() >> 22);
          Object[] slotName = new Object[1];
          decodeMemberName(encodedData[7], encodedData[7], encodedData[10], slotName);
          activeSlot = MethodLookup.resolveMember(slotClassId, slotIndex, slotKey, 594887023, false, (String) slotName[0], null);
        }
        Object activeMethod = ((Field) activeSlot).get(null);
        long checkValue;
        try {
          Object[] registerArgs = {activeMethod};
          Object registrar = MethodLookup.cachedMember(-1414347526);
          if (registrar == null) {
            int registrarClassId = 436 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
            int registrarIndex = TextUtils.indexOf("", "", 0) + 6;
            float maxVolume = AudioTrack.getMaxVolume();
            char registrarKey = (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1);
            byte nameKey = (byte) -encodedData[10];
            Object[] registrarName = new Object[1];
            decodeMemberName(nameKey, (byte) (nameKey + 1), (byte) -encodedData[11], registrarName);
            registrar = MethodLookup.resolveMember(registrarClassId, registrarIndex, registrarKey, 366911844, false,
                (String) registrarName[0], new Class[]{Object.class});
          }
          ((Method) registrar).invoke(null, registerArgs);
          // The checker receives 0, the one-element targetMethods array and a null list, and its
          // long result drives the check below.
          Object[] checkArgs = new Object[3];
          checkArgs[2] = null;
          checkArgs[1] = targetMethods;
          checkArgs[0] = 0;
          Object checker = MethodLookup.cachedMember(920929823);
          if (checker == null) {
            int checkerClassId = 523 - View.combineMeasuredStates(0, 0);
            float pointLength = PointF.length(0.0F, 0.0F);
            int checkerIndex = 3 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
            char checkerKey = (char) (7705 - View.combineMeasuredStates(0, 0));
            byte nameKey = (byte) -encodedData[10];
            Object[] checkerName = new Object[1];
            decodeMemberName(nameKey, (byte) (nameKey + 1), (byte) -encodedData[11], checkerName);
            checker = MethodLookup.resolveMember(checkerClassId, checkerIndex, checkerKey, -2004343935, false,
                (String) checkerName[0], new Class[]{int.class, Method[].class, List.class});
          }
          // Errors from the registrar or checker go to the failed block, where their cause is
          // rethrown.
          checkValue = (Long) ((Method) checker).invoke(null, checkArgs);
        } catch (Throwable e) {
          failure = e;
          break failed;
        }
        // Integrity check: mixes the checker's result with runtime values and throws when it does not match.
        long seed = -854561516;
        int totalMemory = (int) Runtime.getRuntime().totalMemory();
        long factor = -751;
        byte[] ivBytes = iv;
        int cipherLength = remaining;
        long allBits = -1;
        long invertedSeed = seed ^ allBits;
        long invertedValue = checkValue ^ allBits;
        long memory = totalMemory;
        long seedOrValue = invertedSeed | checkValue;
        // mixed combines the checker result with the seed, the factor and the runtime's current
        // total memory through interleaved boolean and arithmetic terms.
        long mixed = -1253040321 + (factor * seed + factor * checkValue
            + 1504 * ((invertedSeed | invertedValue) ^ allBits | (invertedSeed | memory) ^ allBits)
            + -1504 * ((memory | seedOrValue) ^ allBits) + 752 * (allBits ^ (invertedValue | seed) | seedOrValue ^ allBits));
        int identityHashCode = System.identityHashCode(this);
        int myUid = android.os.Process.myUid();
        // & binds tighter than |, so the low 32 bits of mixed and the high 32 bits are each masked
        // by a sum built from the uid or this object's identity hash, then OR-ed into one int.
        int packed = (int) (long) ((int) mixed & 2088992125 + (0xfbdfbe56 | myUid) * 376
            + (~(~myUid | 0x531ab47e) | 0xa8c50a00) * -376 + (~(myUid | 0xace54b81) | 0x573af5d7) * 376
            | (int) (mixed >> 32) & 1227218730
            + (~(0xe5cff7ea | identityHashCode) | ~(0x3b7a4d95 | identityHashCode)) * 69
            + (~(identityHashCode | 0x1a3a4d15) | (~(0xc48ff76a | identityHashCode) | 0x21400080)) * -69
            + 46438656);
        // The top 8 bits form count and the low 24 bits form slot: packed 0x02000000 gives count 2
        // and slot 0, while 0x00000005 gives count 0 and slot 5.
        int count = packed >>> 24;
        int slot = packed & 0xffffff;
        int present;
        // present is 1 exactly when count is non-zero.
        if (count != 0) {
          int presentStep = frameIndex + 81;
          debugIndex = presentStep % 128;
          int presentStepParity = presentStep % 2;
          present = 1;
        } else {
          present = 0;
        }
        String signature;
        // slot is never negative, so slot < 1 means slot 0, the only index targetMethods has; the
        // signature is that method's toString text, or null.
        if (present != 0 && slot < 1) {
          int slotStep = frameIndex + 113;
          debugIndex = slotStep % 128;
          int slotStepParity = slotStep % 2;
          Method found = targetMethods[slot];
          if (found != null) {
            signature = found.toString();
          } else {
            signature = null;
          }
        } else {
          signature = null;
        }
        // Records the signature, possibly null, in the local list.
        signatures.add(signature);
        count += 6;
        // count + 6 lies between 6 and 261 and is never zero, so the product is non-zero exactly
        // when present is 1; with count 2 it is 8 and the RuntimeException carries the input
        // length as its message.
        if (count * present != 0) {
          throw new RuntimeException(String.valueOf(savedLength));
        }

        // The buffer position still sits right after the IV, because nothing read from it since,
        // so this copies exactly the ciphertext.
        byteBuffer.get(cipherBytes);
        // getInstance returns a fresh Cipher, so no cipher state carries over between calls.
        Cipher decipher = Cipher.getInstance("AES/GCM/NoPadding");
        int cipherTextLength;
        if (cipherText != null) {
          cipherTextLength = cipherText.length();
        } else {
          cipherTextLength = 0;
        }

        if (zzfg.ArtificialStackFrames(new ArrayList<>()) != 0) {
          Toast.makeText(null, cipherTextLength / ((cipherTextLength - 1) * cipherTextLength % 2), Toast.LENGTH_SHORT).show();
        }

        // The IV read from the payload goes into the parameter spec from
        // getAlgorithmParameterSpec; a key or IV that differs from the one used to encrypt
        // surfaces as an exception from doFinal.
        decipher.init(Cipher.DECRYPT_MODE, this.mSecretKey, getAlgorithmParameterSpec(ivBytes));

        int cipherBytesLength = cipherLength;
        // getOutputSize only sizes the stream's starting buffer; the stream grows if more bytes
        // arrive.
        int maxOutputSize = decipher.getOutputSize(cipherBytesLength);
        ByteArrayOutputStream decipheredStream = new ByteArrayOutputStream(maxOutputSize);
        int bufferSize = 8192;
        int i = 0;

        // Feeds the ciphertext in chunks of at most 8192 bytes: 20000 bytes go in as 8192, 8192
        // and 3616; with 0 bytes the loop is skipped and only doFinal runs.
        while (i < cipherBytesLength) {
          int loopStep = debugIndex + 35;
          frameIndex = loopStep % 128;
          int loopStepParity = loopStep % 2;
          int decipherBlockLength = Math.min(bufferSize, cipherBytesLength - i);
          byte[] decipheredBytes = decipher.update(cipherBytes, i, decipherBlockLength);
          // update may return null when the chunk yields no output, as GCM decryption commonly
          // does while holding data until the tag is checked.
          if (decipheredBytes != null) {
            decipheredStream.write(decipheredBytes);
          }
          i += decipherBlockLength;
        }

        // doFinal verifies the tag; on a mismatch it throws AEADBadTagException, a
        // GeneralSecurityException, and no text is returned.
        byte[] finalBytes = decipher.doFinal();
        if (finalBytes != null) {
          decipheredStream.write(finalBytes);
        }
        // Bytes become text with the platform default charset, which on Android is UTF-8.
        return decipheredStream.toString();
      }
      // Failures from the invoker, registrar or checker arrive here; the cause is preferred
      // because those calls go through Method.invoke.
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable undeclared) {
      // Every exception, including the declared GeneralSecurityException and IOException, leaves
      // through rethrow.
      throw rethrow(undeclared);
    }
  }

    private static final byte[] ENCODED_STRINGS = {};
    private static final byte[] ENCODED_STRINGS_SECONDARY;
    private static final byte[] ENCODED_STRINGS_PRIMARY;
    private static int sFlowState;
    private static char[] sCharTable;

    /**
     * An inner, non-static class, so each editor belongs to an enclosing SecurePreferences; it
     * calls encrypt and SecurePreferences.toStoredKey before anything reaches the wrapped editor.
     */
    class SecureEditor implements SharedPreferences.Editor {
        private static final byte[] EDITOR_STRING_TABLE = {};
        private static final byte[] EDITOR_SUBTRACTIVE_TABLE;
        private static final byte[] EDITOR_ADDITIVE_TABLE;
        private static int sEditorFlowSeed;
        private static int sEditorFlowState;
        /**
         * Wrapped editor that receives transformed names and ciphertext; chained calls return this
         * wrapper rather than it.
         */
        private final SharedPreferences.Editor mDelegate;

        /**
         * Encrypts the value (null stays null) and stores it under the transformed key.
         */
        private SharedPreferences.Editor putEncrypted(String key, String value) {
            // Locking on the editor keeps concurrent puts through the same instance from
            // interleaving the encrypt call and the delegate write.
            synchronized (this) {
                String encryptedValue;
                try {
                    encryptedValue = value != null ? encrypt(value) : null;
                } catch (GeneralSecurityException e) {
                    // Encryption failures become an unchecked SecurityException naming the key,
                    // and nothing is written to the delegate in that case.
                    throw new SecurityException(new StringBuilder("Encryption failed for key=").append(key).toString(), e);
                }
                // Only the name from toStoredKey(key) reaches the delegate, never the plain key.
                mDelegate.putString(SecurePreferences.toStoredKey(key), encryptedValue);
            }
            // Returning the wrapper lets calls chain while later puts still pass through
            // encryption.
            return this;
        }

        /**
         * Creates a random 12-byte initialization vector.
         */
        private byte[] generateIv() {
            int unused = 2 % 2;
            // Twelve bytes matches IV_SIZE; drawing from SecureRandom on each call gives every
            // encryption its own IV with overwhelming likelihood.
            byte[] iv = new byte[12];
            new SecureRandom().nextBytes(iv);
            int next = sEditorFlowSeed + 37;
            sEditorFlowState = next % 128;
            if (next % 2 == 0) {
                int trap = 24 / 0;
            }
            return iv;
        }

        /**
         * Decodes an obfuscated string from the editor's string table.
         */
        private static String decodeString(byte base, short length, byte start) {
            // Table entries are read in sequence from index start * 2 + 4: the first byte is 99 -
            // base and each later byte adds the next delta to the one before.
            byte[] table = EDITOR_STRING_TABLE;
            int value = 99 - base;
            int index = start * 2 + 4;
            int doubled = length * 2;
            byte[] out = new byte[1 - doubled];
            int last = 0 - doubled;
            int pos;
            if (table == null) {
                pos = 0;
                value += last;
                index++;
            } else {
                pos = 0;
            }
            while (true) {
                out[pos] = (byte) value;
                if (pos == last) {
                    // new String(bytes, 0) turns each byte into a char whose high byte is 0 and
                    // low byte is the byte's unsigned value.
                    return new String(out, 0);
                }
                byte delta = table[index];
                pos++;
                value += delta;
                index++;
            }
        }

        /**
         * Decodes an obfuscated string by adding table deltas; the result goes to result[0].
         */
        private static void decodeAdditive(int length, short start, int base, Object[] result) {
            // The first byte is 100 - base * 3; for base 1 that is 97, and a delta of 5 then gives
            // 97 + 5 - 3 = 99 for the next byte.
            int value = 100 - base * 3;
            int index = start * 2 + 4;
            int scaled = length * 3;
            byte[] table = EDITOR_ADDITIVE_TABLE;
            // The result has length * 3 + 7 bytes, so length 0 yields 7 bytes and reads 6 deltas
            // starting at index start * 2 + 4.
            byte[] out = new byte[scaled + 7];
            int last = scaled + 6;
            int pos;
            if (table == null) {
                int saved = index;
                pos = 0;
                index++;
                value = value + saved - 3;
            } else {
                pos = 0;
            }
            while (true) {
                out[pos] = (byte) value;
                if (pos == last) {
                    result[0] = new String(out, 0);
                    return;
                }
                pos++;
                byte delta = table[index];
                index++;
                value = value + delta - 3;
            }
        }

        /**
         * Decodes an obfuscated string by subtracting table deltas; the result goes to result[0].
         */
        private static void decodeSubtractive(int base, int length, short start, Object[] result) {
            // index is advanced before each read, so the first delta comes from 20 - start * 16;
            // each later byte is the previous one minus the delta plus 6, so with base 0 and a
            // delta of 2 the bytes run 99, 103.
            int index = 19 - start * 16;
            byte[] table = EDITOR_SUBTRACTIVE_TABLE;
            int last = length * 16;
            int value = 99 - base;
            // The result has length * 16 + 1 bytes, and the loop stops after writing the byte at
            // position length * 16.
            byte[] out = new byte[last + 1];
            int pos;
            if (table == null) {
                value = last + -index + 6;
                pos = 0;
            } else {
                pos = 0;
            }
            while (true) {
                index++;
                out[pos] = (byte) value;
                if (pos == last) {
                    result[0] = new String(out, 0);
                    return;
                }
                byte delta = table[index];
                pos++;
                value = value + -delta + 6;
            }
        }

        /**
         * Throws any throwable without declaring it as checked.
         */
        private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // The cast to T is erased, so any Throwable, checked or not, is thrown without a
            // throws clause; the RuntimeException return type only lets callers write throw
            // rethrow(e).
            throw (T) thrown;
        }
    }
}
