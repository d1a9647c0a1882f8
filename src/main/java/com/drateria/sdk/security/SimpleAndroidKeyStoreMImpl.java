/*
 * Wraps the platform "AndroidKeyStore" key store: the constructor loads it, and the other methods
 * generate AES-GCM secret keys under an alias, fetch keys, test aliases and report whether a
 * secret or private key lives in secure hardware. Before answering, both hardware checks make sure
 * a static field of a helper class holds a Method, scanning that class once while the field is
 * still null. They then pass that Method to further helpers that they resolve by reflection, and
 * read KeyInfo through a key factory on the store's own provider. Class, method and field names
 * are built at run time by three private decoders, each writing its string into a one-element
 * array. Several methods rewrite shared static counters modulo 128, and throwables from the
 * reflective steps are unwrapped to their cause and rethrown unchecked.
 */
package com.drateria.sdk.security;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyInfo;
import android.security.keystore.KeyProperties;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.Toast;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.security.InvalidAlgorithmParameterException;
import java.security.Key;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.security.spec.InvalidKeySpecException;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;

import reflect.MethodLookup;
import app.reflect.PairHolder;

/**
 * One instance owns one loaded KeyStore. The decode sources, ring indices, state counters and
 * seedLong are static, so every instance and thread reads and rewrites the same values with no
 * synchronization.
 */
class SimpleAndroidKeyStoreMImpl implements SimpleAndroidKeyStore {

    /**
     * Ring indices touched only inside decodeText1's loops. Each step adds a small constant to one
     * and stores the sum modulo 128 in the other, so once written both stay in 0..127.
     */
    private static int ringIndexA;
    private static int ringIndexB = 1;
    /**
     * Byte source for decodeText7. The hardware checks also read it at fixed positions 5, 7 and 10
     * to form decodeText7's first two arguments.
     */
    private static final byte[] cipherBuffer = {};
    private static final int cipherSeedA = 201;
    /**
     * Byte source for decodeText6. Both hardware checks read its entry at index 13 and pass it as
     * all three of decodeText6's seeds.
     */
    private static final byte[] cipherTable = new byte[]{};
    private static final int cipherSeedB = 244;
    /**
     * Counters shared by createSecretKey, getKey, containsAlias and both isKeyInsideHardware
     * overloads. Each update adds a constant to one counter and stores the sum modulo 128 in the
     * other, and several branches test the parity of such a sum.
     */
    private static int stateA = 0;
    private static int stateB = 1;
    /**
     * XORed with a fixed long in decodeText1 to form the mask applied to every value the first
     * reflected helper returns.
     */
    private static long seedLong = -5353146387952011372L;

    /**
     * Loaded in the constructor and never reassigned. Its provider is handed to the KeyGenerator,
     * SecretKeyFactory and KeyFactory, so key generation and key inspection both run inside the
     * Android Keystore provider.
     */
    private final KeyStore mKeyStore;

    /**
     * Creates a SimpleAndroidKeyStoreMImpl object.
     *
     * @throws CertificateException
     * @throws NoSuchAlgorithmException
     * @throws IOException
     * @throws KeyStoreException
     */
    SimpleAndroidKeyStoreMImpl()
            throws CertificateException, NoSuchAlgorithmException, IOException, KeyStoreException {
        // "AndroidKeyStore" is the platform key store type; getInstance throws KeyStoreException
        // if no installed provider offers it.
        mKeyStore = KeyStore.getInstance("AndroidKeyStore");
        // A KeyStore must be loaded before any other call, or those calls throw KeyStoreException.
        // Android Keystore reads no input stream, hence null.
        mKeyStore.load(null);
    }

    /**
     * Creates AES secret key under Android key store
     * @throws NoSuchAlgorithmException
     * @throws InvalidAlgorithmParameterException
     */
    @Override
    public SecretKey createSecretKey(String keyAlias)
            throws NoSuchAlgorithmException, InvalidAlgorithmParameterException {
        // Creating the generator on mKeyStore's provider makes generateKey store the new AES key
        // in Android Keystore under keyAlias, instead of returning software key material.
        KeyGenerator keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, mKeyStore.getProvider());
        // The spec limits the key to encrypt and decrypt, GCM block mode and no padding, which GCM
        // does not need. Turning off randomized encryption lets callers pass their own GCM nonce
        // in the cipher parameters, where otherwise the provider would pick one when the cipher is
        // initialized.
        KeyGenParameterSpec keySpec = new KeyGenParameterSpec.Builder(keyAlias,
                KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                .setRandomizedEncryptionRequired(false)
                .build();
        // init throws InvalidAlgorithmParameterException for a spec the provider cannot honour,
        // before any key exists.
        keyGenerator.init(keySpec);
        // The returned SecretKey is a handle to the stored entry; getKey with the same alias later
        // returns the matching key from the store.
        SecretKey secretKey = keyGenerator.generateKey();
        int counter = stateA + 85;
        stateB = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
        return secretKey;
    }

    /**
     * Decodes the given characters through the reflection-resolved helpers and stores the
     * resulting string in result[0].
     */
    private static void decodeText1(int seed, char[] chars, Object[] result) {
        try {
            // The holder carries the seed and the loop index and is handed to both reflected
            // helpers, so they can read and change the index.
            PairHolder holder = new PairHolder();
            holder.seed = seed;
            int length = chars.length;
            // One long per input char, stored at the same position as the char it came from.
            long[] decoded = new long[length];
            holder.index = 0;
            // Nothing in this method increments holder.index inside the loop. Progress depends on
            // the second reflected helper of each step moving it forward, and the loop ends once
            // it reaches chars.length.
            while (holder.index < chars.length) {
                int counter = ringIndexA + 89;
                ringIndexB = counter % 128;
                // The position is captured before the helpers run, so the value lands in the slot
                // of the char being read even if a helper changes holder.index.
                int position = holder.index;
                char current = chars[holder.index];
                Throwable failure;
                failed: {
                    long value;
                    try {
                        Object[] args = new Object[3];
                        args[2] = holder;
                        args[1] = holder;
                        // Arguments are passed as the char code as an int, then the holder twice,
                        // matching the int, Object, Object parameter types given to createLookup.
                        args[0] = (int) current;
                        // A cache hit for id -80743950 skips building the Method. On a miss,
                        // createLookup receives computed position arguments, a key and the
                        // parameter types, and its result is used as the Method.
                        // TextUtils.getTrimmedLength("") is 0, so the first argument is 36.
                        Object method = MethodLookup.cachedLookup(-80743950);
                        if (method == null) {
                            method = MethodLookup.createLookup(TextUtils.getTrimmedLength("") + 36,
                                    (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 6,
                                    (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 36910), 1162056812,
                                    false, "", new Class[]{int.class, Object.class, Object.class});
                        }
                        // The call uses a null receiver, so the helper must be static. Its boxed
                        // Long is unboxed; a null return throws NullPointerException, which the
                        // catch below handles like any other failure.
                        value = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break failed;
                    }
                    // Every entry is XORed with the same mask, seedLong XOR a fixed constant, so
                    // the mask does not vary with position.
                    decoded[position] = value ^ (seedLong ^ 0x2513b1a0286094e7L);
                    try {
                        Object[] args = {holder, holder};
                        // The second pass uses the same id 2115236661 and the same parameter
                        // types, so one cached Method serves both passes.
                        Object method = MethodLookup.cachedLookup(2115236661);
                        if (method == null) {
                            long elapsedNanos = SystemClock.elapsedRealtimeNanos();
                            // A positive elapsedRealtimeNanos makes the sign term 1, so the first
                            // argument is 30.
                            method = MethodLookup.createLookup(31
                                    - (elapsedNanos < 0L ? -1 : elapsedNanos == 0L ? 0 : 1),
                                    KeyEvent.normalizeMetaState(0) + 6, (char) TextUtils.indexOf("", "", 0, 0),
                                    -1065380181, false, "", new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break failed;
                    }
                    int stepCounter = ringIndexB + 7;
                    ringIndexA = stepCounter % 128;
                    continue;
                }
                // A reflective invoke wraps the helper's own exception in
                // InvocationTargetException, and rethrowing getCause surfaces the original. A
                // failure with no cause is thrown as it is.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            // The second pass resets holder.index to 0 and again relies on the reflected helper to
            // advance it.
            char[] output = new char[length];
            holder.index = 0;
            while (holder.index < chars.length) {
                int counter = ringIndexA + 25;
                ringIndexB = counter % 128;
                // The double cast keeps only the low 16 bits of each long; for example, 0x10041
                // becomes 'A' (0x41).
                output[holder.index] = (char) (int) decoded[holder.index];
                try {
                    Object[] args = {holder, holder};
                    Object method = MethodLookup.cachedLookup(2115236661);
                    if (method == null) {
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        // With the usual positive scroll friction the sign term is 1, giving
                        // offset 30, the same value the first pass gets from a positive
                        // elapsedRealtimeNanos. AudioTrack.getMaxVolume returns a positive value,
                        // so the char argument is 0.
                        int offset = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 29;
                        int size = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 6;
                        float maxVolume = AudioTrack.getMaxVolume();
                        method = MethodLookup.createLookup(offset, size,
                                (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1), -1065380181, false,
                                "", new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    // Here only the helper call can fail, so the unwrap is done inline rather than
                    // through a labeled block.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // The caller reads the text from result[0], so the array needs at least one slot.
            result[0] = new String(output);
        } catch (Throwable thrown) {
            // rethrow lets any throwable, checked or not, leave this method even though it has no
            // throws clause.
            throw rethrow(thrown);
        }
    }

    @Override
    public KeyPair createKeyPair(String keyAlias) throws NoSuchAlgorithmException, InvalidAlgorithmParameterException {
        throw new UnsupportedOperationException("Not implemented");
    }

    /**
     * Passes a null password, since Android Keystore entries use none. KeyStore.getKey returns
     * null when the alias names no key entry.
     */
    @Override
    public Key getKey(String alias)
            throws UnrecoverableKeyException, NoSuchAlgorithmException, KeyStoreException {
        int counter = stateA + 123;
        stateB = counter % 128;
        Key key = mKeyStore.getKey(alias, null);
        int exitCounter = stateA + 19;
        stateB = exitCounter % 128;
        if (exitCounter % 2 == 0) {
            throw null;
        }
        return key;
    }

    /**
     * Delegates to KeyStore.containsAlias, which is true for an entry of any type under that
     * alias, not only secret keys.
     */
    @Override
    public boolean containsAlias(String alias) throws KeyStoreException {
        int counter = stateB + 109;
        stateA = counter % 128;
        boolean contains = mKeyStore.containsAlias(alias);
        int exitCounter = stateB + 5;
        stateA = exitCounter % 128;
        return contains;
    }

    /**
     * The answer comes from SecretKeyFactory.getKeySpec on the store's provider. Before that, the
     * method makes sure the shared static field holds a Method, runs the init and hash helpers on
     * it and picks a candidate-name entry. Any throwable from those steps leaves the method
     * unchecked.
     */
    @Override
    public boolean isKeyInsideHardware(SecretKey key) {
        try {
            // Later receives one entry: the toString of the selected KeyInfo method, or null when
            // none is selected.
            List<String> methodNames = new ArrayList<>();
            // Finds System.identityHashCode by reflection and calls it on this instance; the
            // result is the same int as the direct call further down.
            int identity = ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                    .invoke(null, this)).intValue();
            // Byte 13 of cipherTable is widened to short and used as the offset, length and salt
            // seed alike.
            byte tableByte = (byte) cipherTable[13];
            byte tableByteCopy = (byte) tableByte;
            Object[] decodedName = new Object[1];
            decodeText6(tableByte, tableByteCopy, (byte) tableByteCopy, decodedName);
            // The one-element array holds a public no-argument KeyInfo method found by the decoded
            // name. NoSuchMethodException leaves through rethrow if no method has that name.
            Method[] methods = {KeyInfo.class.getMethod((String) decodedName[0])};
            // On a cache miss, every lookup under id -1659296527 in this class, in both overloads,
            // passes key 594887023 and a name from decodeText7. The result is always used as a
            // static Field that holds a Method.
            Object lookup = MethodLookup.cachedLookup(-1659296527);
            if (lookup == null) {
                int offset = Color.blue(0) + 436;
                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                int length = 6 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
                char tag = (char) TextUtils.indexOf("", "");
                byte[] buffer = cipherBuffer;
                byte shift = (byte) (buffer[5] - 1);
                byte width = (byte) buffer[10];
                Object[] fieldName = new Object[1];
                decodeText7(shift, width, (byte) width, fieldName);
                lookup = MethodLookup.createLookup(offset, length, tag, 594887023, false, (String) fieldName[0], null);
            }
            Throwable failure;
            // A failure stored in failure leaves this block and goes to the unwrap-and-rethrow
            // step at the end of the method; normal completion returns from inside the block.
            failed: {
                // The stored method is resolved only once by scanning the helper class
                if (((Field) lookup).get(null) == null) {
                    int classOffset = 436 - (ViewConfiguration.getTapTimeout() >> 16);
                    int classLength = 6 - KeyEvent.normalizeMetaState(0);
                    long classClock = SystemClock.currentThreadTimeMillis();
                    // findClass's result is treated as a Class, and all its declared methods,
                    // private ones included, are candidates. getDeclaredMethods returns them in no
                    // guaranteed order, so which qualifying method is found first can vary.
                    Method[] declaredMethods = ((Class<?>) MethodLookup.findClass(classOffset, classLength,
                            (char) (1 - (classClock < -1L ? -1 : classClock == -1L ? 0 : 1))))
                            .getDeclaredMethods();
                    int methodCount = declaredMethods.length;
                    int index = 0;
                    // Candidates are checked in turn. The loop ends after the last method, or at
                    // the first one that passes every test and is stored.
                    while (index < methodCount) {
                        Method method = declaredMethods[index];
                        int counter = stateA + 49;
                        stateB = counter % 128;
                        Throwable loopFailure;
                        loopFailed: {
                            boolean matches;
                            try {
                                // Each decodeText1 call here yields a name to load. The resolved
                                // no-argument member is invoked on the candidate Method itself,
                                // and its int result goes to a static boolean predicate of another
                                // decoded class.
                                int seed = 57991 - TextUtils.indexOf("", "", 0, 0);
                                char[] encoded = {};
                                Object[] decoded = new Object[1];
                                decodeText1(seed, encoded, decoded);
                                Class<?> ownerClass = Class.forName((String) decoded[0]);
                                int memberSeed = 58936 - ExpandableListView.getPackedPositionChild(0L);
                                char[] encodedMember = {};
                                Object[] decodedMember = new Object[1];
                                decodeText1(memberSeed, encodedMember, decodedMember);
                                Object[] intArgs = {((Integer) ownerClass.getMethod((String) decodedMember[0], null)
                                        .invoke(method, null)).intValue()};
                                long nanos = SystemClock.elapsedRealtimeNanos();
                                int checkerSeed = 25058 - (nanos < 0L ? -1 : nanos == 0L ? 0 : 1);
                                char[] encodedChecker = {};
                                Object[] decodedChecker = new Object[1];
                                decodeText1(checkerSeed, encodedChecker, decodedChecker);
                                Class<?> checkerClass = Class.forName((String) decodedChecker[0]);
                                int predicateSeed = 27449 - ExpandableListView.getPackedPositionGroup(0L);
                                char[] encodedPredicate = {};
                                Object[] decodedPredicate = new Object[1];
                                decodeText1(predicateSeed, encodedPredicate, decodedPredicate);
                                matches = (Boolean) checkerClass.getMethod((String) decodedPredicate[0], int.class)
                                        .invoke(null, intArgs);
                            } catch (Throwable e) {
                                // Any reflective failure for one candidate ends the whole scan; it
                                // is unwrapped and rethrown rather than skipped.
                                loopFailure = e;
                                break loopFailed;
                            }
                            // A candidate is stored only when three checks hold in order. The
                            // predicate must return true, a second no-argument member of the
                            // candidate must return long.class, and a third must return an array
                            // of exactly two entries: long.class first, then a class loaded from a
                            // decoded name.
                            if (matches) {
                                Class<Long> longType = long.class;
                                Object returnType;
                                try {
                                    int seed = (ViewConfiguration.getFadingEdgeLength() >> 16) + 57991;
                                    char[] encoded = {};
                                    Object[] decoded = new Object[1];
                                    decodeText1(seed, encoded, decoded);
                                    Class<?> ownerClass = Class.forName((String) decoded[0]);
                                    int memberSeed = (ViewConfiguration.getTouchSlop() >> 8) + 57557;
                                    char[] encodedMember = {};
                                    Object[] decodedMember = new Object[1];
                                    decodeText1(memberSeed, encodedMember, decodedMember);
                                    // The result is compared with long.class by equals, so any
                                    // other value, null included, rejects the candidate.
                                    returnType = ownerClass.getMethod((String) decodedMember[0], null).invoke(method, null);
                                } catch (Throwable e) {
                                    loopFailure = e;
                                    break loopFailed;
                                }
                                if (longType.equals(returnType)) {
                                    int innerCounter = stateB + 63;
                                    stateA = innerCounter % 128;
                                    Object[] types;
                                    try {
                                        long cpuTime = android.os.Process.getElapsedCpuTime();
                                        int seed = (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) + 57990;
                                        char[] encoded = {};
                                        Object[] decoded = new Object[1];
                                        decodeText1(seed, encoded, decoded);
                                        Class<?> ownerClass = Class.forName((String) decoded[0]);
                                        long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                                        int memberSeed = (packedPosition < 0L ? -1
                                                : packedPosition == 0L ? 0 : 1) + 36571;
                                        char[] encodedMember = {};
                                        Object[] decodedMember = new Object[1];
                                        decodeText1(memberSeed, encodedMember, decodedMember);
                                        // A result that is not an Object[] throws
                                        // ClassCastException, which is caught and ends the scan
                                        // with that error.
                                        types = (Object[]) ownerClass.getMethod((String) decodedMember[0], null)
                                                .invoke(method, null);
                                    } catch (Throwable e) {
                                        loopFailure = e;
                                        break loopFailed;
                                    }
                                    // The length test runs first, so types[0] and types[1] are
                                    // read only from a two-entry array.
                                    if (types.length == 2 && long.class.equals(types[0])) {
                                        int seed = (ViewConfiguration.getTapTimeout() >> 16) + 57991;
                                        char[] encoded = {};
                                        Object[] decoded = new Object[1];
                                        decodeText1(seed, encoded, decoded);
                                        if (Class.forName((String) decoded[0]).equals(types[1])) {
                                            int branchCounter = stateA + 33;
                                            stateB = branchCounter % 128;
                                            // The parity of the counter sum chooses between two
                                            // store paths. They differ only in the first argument
                                            // passed to the handler: 1L here, 0L in the other
                                            // path.
                                            if (branchCounter % 2 == 0) {
                                                Object targetField = MethodLookup.cachedLookup(-1659296527);
                                                if (targetField == null) {
                                                    int offset = (ViewConfiguration.getScrollBarSize() >> 8) + 436;
                                                    int length = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 6;
                                                    char tag = (char) (android.os.Process.myPid() >> 22);
                                                    byte[] buffer = cipherBuffer;
                                                    byte shift = (byte) (buffer[5] - 1);
                                                    byte width = (byte) buffer[10];
                                                    Object[] fieldName = new Object[1];
                                                    decodeText7(shift, width, (byte) width, fieldName);
                                                    targetField = MethodLookup.createLookup(offset, length, tag,
                                                            594887023, false, (String) fieldName[0], null);
                                                }
                                                ((Field) targetField).set(null, method);
                                                Object valueField = MethodLookup.cachedLookup(-1659296527);
                                                if (valueField == null) {
                                                    int offset = Color.argb(0, 0, 0, 0) + 436;
                                                    int length = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 6;
                                                    long threadTime = SystemClock.currentThreadTimeMillis();
                                                    char tag = (char) ((threadTime < -1L ? -1
                                                            : threadTime == -1L ? 0 : 1) - 1);
                                                    byte[] buffer = cipherBuffer;
                                                    byte shift = (byte) (buffer[5] - 1);
                                                    byte width = (byte) buffer[10];
                                                    Object[] fieldName = new Object[1];
                                                    decodeText7(shift, width, (byte) width, fieldName);
                                                    valueField = MethodLookup.createLookup(offset, length, tag,
                                                            594887023, false, (String) fieldName[0], null);
                                                }
                                                // Reads back the field just written, so the handler
                                                // receives the Method stored a moment earlier.
                                                Object fieldValue = ((Field) valueField).get(null);
                                                try {
                                                    Object[] args = new Object[2];
                                                    args[1] = fieldValue;
                                                    args[0] = 1L;
                                                    Object[] callArgs = args;
                                                    // The handler under id 1304646653 is built with
                                                    // parameter types long and Method. Its boxed result
                                                    // is unboxed, so a null return fails, but the long
                                                    // itself is not kept.
                                                    Object handler = MethodLookup.cachedLookup(1304646653);
                                                    if (handler == null) {
                                                        long threadTime = SystemClock.currentThreadTimeMillis();
                                                        int offset = 437 - (threadTime < -1L ? -1
                                                                : threadTime == -1L ? 0 : 1);
                                                        int length = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 6;
                                                        char tag = (char) KeyEvent.keyCodeFromString("");
                                                        byte[] buffer = cipherBuffer;
                                                        byte shift = (byte) buffer[10];
                                                        byte width = (byte) buffer[7];
                                                        Object[] handlerName = new Object[1];
                                                        decodeText7(shift, width, (byte) width, handlerName);
                                                        handler = MethodLookup.createLookup(offset, length, tag,
                                                                -206621085, false, (String) handlerName[0],
                                                                new Class[]{long.class, Method.class});
                                                    }
                                                    ((Long) ((Method) handler).invoke(null, callArgs)).longValue();
                                                    // This plain break leaves the while loop over
                                                    // declaredMethods. Only the first qualifying method
                                                    // is stored, and control resumes with the read of
                                                    // the stored field.
                                                    break;
                                                } catch (Throwable e) {
                                                    failure = e;
                                                    break failed;
                                                }
                                            }
                                            // Path taken on an odd counter sum: the same store,
                                            // read-back and handler call, with 0L as the handler's
                                            // first argument.
                                            Object targetField = MethodLookup.cachedLookup(-1659296527);
                                            if (targetField == null) {
                                                long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                                                int offset = (zoomTimeout < 0L ? -1
                                                        : zoomTimeout == 0L ? 0 : 1) + 435;
                                                int length = (ViewConfiguration.getJumpTapTimeout() >> 16) + 6;
                                                char tag = (char) Color.red(0);
                                                byte[] buffer = cipherBuffer;
                                                byte shift = (byte) (buffer[5] - 1);
                                                byte width = (byte) buffer[10];
                                                Object[] fieldName = new Object[1];
                                                decodeText7(shift, width, (byte) width, fieldName);
                                                targetField = MethodLookup.createLookup(offset, length, tag,
                                                        594887023, false, (String) fieldName[0], null);
                                            }
                                            ((Field) targetField).set(null, method);
                                            Object valueField = MethodLookup.cachedLookup(-1659296527);
                                            if (valueField == null) {
                                                long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                                                int offset = (packedPosition < 0L ? -1
                                                        : packedPosition == 0L ? 0 : 1) + 436;
                                                int length = 5 - TextUtils.indexOf("", '0');
                                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                                char tag = (char) ((scrollFriction > 0.0F ? 1
                                                        : scrollFriction == 0.0F ? 0 : -1) - 1);
                                                byte[] buffer = cipherBuffer;
                                                byte shift = (byte) (buffer[5] - 1);
                                                byte width = (byte) buffer[10];
                                                Object[] fieldName = new Object[1];
                                                decodeText7(shift, width, (byte) width, fieldName);
                                                valueField = MethodLookup.createLookup(offset, length, tag,
                                                        594887023, false, (String) fieldName[0], null);
                                            }
                                            Object fieldValue = ((Field) valueField).get(null);
                                            try {
                                                Object[] args = new Object[2];
                                                args[1] = fieldValue;
                                                args[0] = 0L;
                                                Object[] callArgs = args;
                                                Object handler = MethodLookup.cachedLookup(1304646653);
                                                if (handler == null) {
                                                    int offset = Color.red(0) + 436;
                                                    float maxVolume = AudioTrack.getMaxVolume();
                                                    int length = 7 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                                                    char tag = (char) (ViewConfiguration.getJumpTapTimeout() >> 16);
                                                    byte[] buffer = cipherBuffer;
                                                    byte shift = (byte) buffer[10];
                                                    byte width = (byte) buffer[7];
                                                    Object[] handlerName = new Object[1];
                                                    decodeText7(shift, width, (byte) width, handlerName);
                                                    handler = MethodLookup.createLookup(offset, length, tag,
                                                            -206621085, false, (String) handlerName[0],
                                                            new Class[]{long.class, Method.class});
                                                }
                                                ((Long) ((Method) handler).invoke(null, callArgs)).longValue();
                                                break;
                                            } catch (Throwable e) {
                                                failure = e;
                                                break failed;
                                            }
                                        }
                                    }
                                }
                            }
                            // Rejected candidates fall through to here, and the scan moves to the
                            // next declared method.
                            index++;
                            continue;
                        }
                        // A failure captured for a candidate is unwrapped and rethrown; it is
                        // never recorded and skipped.
                        Throwable cause = loopFailure.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw loopFailure;
                    }
                }
                // Reached after a scan or when the field was already set. It reads the stored
                // Method, which is still null if no candidate qualified.
                Object storedField = MethodLookup.cachedLookup(-1659296527);
                if (storedField == null) {
                    long actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    int offset = (actionTimeout < 0L ? -1 : actionTimeout == 0L ? 0 : 1) + 435;
                    int length = 5 - MotionEvent.axisFromString("");
                    char tag = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                    byte[] buffer = cipherBuffer;
                    byte shift = (byte) (buffer[5] - 1);
                    byte width = (byte) buffer[10];
                    Object[] fieldName = new Object[1];
                    decodeText7(shift, width, (byte) width, fieldName);
                    storedField = MethodLookup.createLookup(offset, length, tag, 594887023, false,
                            (String) fieldName[0], null);
                }
                Object storedValue = ((Field) storedField).get(null);
                long hash;
                try {
                    // The stored value, possibly null, goes to the init helper, which is built
                    // with a single Object parameter; its result is ignored.
                    Object[] initArgs = {storedValue};
                    Object initMethod = MethodLookup.cachedLookup(-1414347526);
                    if (initMethod == null) {
                        int offset = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 436;
                        int length = 6 - ExpandableListView.getPackedPositionType(0L);
                        long elapsed = SystemClock.elapsedRealtime();
                        char tag = (char) ((elapsed < 0L ? -1 : elapsed == 0L ? 0 : 1) - 1);
                        byte shift = (byte) cipherBuffer[7];
                        byte width = (byte) shift;
                        Object[] methodName = new Object[1];
                        decodeText7(shift, width, (byte) width, methodName);
                        initMethod = MethodLookup.createLookup(offset, length, tag, 366911844, false,
                                (String) methodName[0], new Class[]{Object.class});
                    }
                    ((Method) initMethod).invoke(null, initArgs);
                    // The arguments match the hash helper's int, Method[], List signature: 0, the
                    // one-element KeyInfo method array, and a null list.
                    Object[] hashArgs = new Object[3];
                    hashArgs[2] = null;
                    hashArgs[1] = methods;
                    hashArgs[0] = 0;
                    Object[] callArgs = hashArgs;
                    Object hashMethod = MethodLookup.cachedLookup(920929823);
                    if (hashMethod == null) {
                        int offset = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 523;
                        int length = (ViewConfiguration.getWindowTouchSlop() >> 8) + 3;
                        char tag = (char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 7705);
                        byte shift = (byte) cipherBuffer[7];
                        byte width = (byte) shift;
                        Object[] methodName = new Object[1];
                        decodeText7(shift, width, (byte) width, methodName);
                        hashMethod = MethodLookup.createLookup(offset, length, tag, -2004343935, false,
                                (String) methodName[0], new Class[]{int.class, Method[].class, List.class});
                    }
                    // This long is the only helper output used by the mixing below. A null result
                    // fails unboxing and is handled as a helper failure.
                    hash = (Long) ((Method) hashMethod).invoke(null, callArgs);
                } catch (Throwable e) {
                    failure = e;
                    break failed;
                }
                // Combines hash, a fixed constant and the truncated uptime through weighted AND,
                // OR and NOT terms. The arithmetic is 64-bit and may wrap; only the upper and
                // lower 32-bit halves of the result are used next.
                long constant = -155229862;
                int uptime = (int) SystemClock.uptimeMillis();
                Method[] candidates = methods;
                long allOnes = -1;
                long notHash = hash ^ allOnes;
                long hashCopy = hash;
                long uptimeLong = uptime;
                long constantNorUptime = (constant | uptimeLong) ^ allOnes;
                long weight = 407;
                long notConstant = constant ^ allOnes;
                long constantAndNotHash = (notConstant | hashCopy) ^ allOnes;
                long mixed = -813 * constant + 408 * hash + -814 * ((notHash | constant) ^ allOnes | constantNorUptime)
                        + ((notHash | uptimeLong ^ allOnes) ^ allOnes | constantAndNotHash | constantNorUptime) * weight
                        + weight * ((hashCopy | uptimeLong) ^ allOnes | (constantAndNotHash | (notConstant | uptimeLong) ^ allOnes))
                        + -1952371975;
                // This instance's identity hash and the truncated elapsed realtime feed the masks
                // applied to the two halves of mixed.
                int identityHash = System.identityHashCode(this);
                int notIdentity = ~identityHash;
                int elapsedTime = (int) SystemClock.elapsedRealtime();
                int notElapsed = ~elapsedTime;
                // Because + binds tighter than &, and & tighter than |, each half of mixed is
                // ANDed with the whole sum after it, and the two masked halves are ORed into one
                // int.
                int packed = (int) (long) ((int) (mixed >> 32) & -1788177110 + (0x14008504 | notIdentity) * -192
                        + (~(0x5e608764 | notIdentity) | 0xa00a580b) * -384 + (~(identityHash | 0xb59ffd9f)
                        | (~(notIdentity | 0xfe6adf6f) | ~(0x5ff5a7f4 | identityHash))) * 192 | (int) mixed & 1879209447
                        + (~(0x544b096c | elapsedTime) | 0x1144411 | ~(0xfea0b3c2 | elapsedTime)) * -754
                        + (~(0xfeebbbee | elapsedTime) | ~(0xffb4f7d3 | notElapsed)) * -754 + (notElapsed | 0x544b096c) * 754);
                // Splits packed into its top 8 bits and its low 24 bits; for packed 0x01000000,
                // high is 1 and low is 0.
                int high = packed >>> 24;
                int low = packed & 0xffffff;
                int hasHigh;
                if (high != 0) {
                    hasHigh = 1;
                } else {
                    hasHigh = 0;
                }
                String name;
                // low is masked to 24 bits, so it is never negative, and low < 1 means low is 0,
                // the only valid index of the one-element candidates array. A non-zero high is
                // also required.
                if (hasHigh != 0 && low < 1) {
                    int counter = stateA + 17;
                    int next = counter % 128;
                    stateB = next;
                    Method candidate = candidates[low];
                    if (candidate != null) {
                        next += 27;
                        stateA = next % 128;
                        // The recorded entry is the Method's toString, which is its full signature
                        // text.
                        name = candidate.toString();
                    } else {
                        name = null;
                    }
                } else {
                    name = null;
                }
                // The list receives null when no candidate was selected.
                methodNames.add(name);
                high += 6;
                if (high * hasHigh != 0) {
                    int counter = stateB + 63;
                    stateA = counter % 128;
                    Toast.makeText(null, identity / ((identity - 1) * identity % 2), 0).show();
                }
                // The factory is created for the key's own algorithm on the Android Keystore
                // provider. getKeySpec with KeyInfo.class describes a key held by that provider,
                // and isInsideSecureHardware reports whether it lives in secure hardware.
                try {
                    SecretKeyFactory factory = SecretKeyFactory.getInstance(key.getAlgorithm(), mKeyStore.getProvider());
                    KeyInfo keyInfo = (KeyInfo) factory.getKeySpec(key, KeyInfo.class);
                    return keyInfo.isInsideSecureHardware();
                } catch (InvalidKeySpecException | NoSuchAlgorithmException e) {
                    return false;
                }
            }
            // Unwraps a captured helper failure before rethrowing, so callers see the helper's own
            // exception instead of the reflective wrapper.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // Everything, including checked reflective exceptions, leaves through rethrow, which
            // is why the method needs no throws clause.
            throw rethrow(thrown);
        }
    }

    /**
     * Same sequence as the SecretKey overload, with these differences: the scan may start at index
     * 1, the final class check compares either the first or the second array entry, and the mixing
     * uses total memory and the process uid. The answer comes from KeyFactory instead of
     * SecretKeyFactory.
     */
    @Override
    public boolean isKeyInsideHardware(PrivateKey key) {
        try {
            List<String> methodNames = new ArrayList<>();
            Integer identity = (Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                    .invoke(null, this);
            // As in the other overload, byte 13 of cipherTable serves as all three decodeText6
            // seeds, naming the one KeyInfo method placed in methods.
            byte tableByte = (byte) cipherTable[13];
            byte tableByteCopy = (byte) tableByte;
            Object[] decodedName = new Object[1];
            decodeText6(tableByte, tableByteCopy, (byte) tableByteCopy, decodedName);
            Method[] methods = {KeyInfo.class.getMethod((String) decodedName[0])};
            // Same shared field lookup as the other overload, so a Method stored by either is seen
            // here.
            Object lookup = MethodLookup.cachedLookup(-1659296527);
            if (lookup == null) {
                int offset = 436 - TextUtils.getTrimmedLength("");
                int length = 6 - (ViewConfiguration.getScrollBarSize() >> 8);
                char tag = (char) (-1 - TextUtils.lastIndexOf("", '0', 0, 0));
                byte[] buffer = cipherBuffer;
                byte shift = (byte) (buffer[5] - 1);
                byte width = (byte) buffer[10];
                Object[] fieldName = new Object[1];
                decodeText7(shift, width, (byte) width, fieldName);
                lookup = MethodLookup.createLookup(offset, length, tag, 594887023, false, (String) fieldName[0], null);
            }
            Throwable failure;
            failed: {
                // The stored method is resolved only once by scanning the helper class
                if (((Field) lookup).get(null) == null) {
                    // Counter parity sets where the scan starts: an even sum skips
                    // declaredMethods[0] and starts at 1, an odd sum starts at 0. Both paths take
                    // the declared methods of a class returned by findClass.
                    int selector = stateA + 35;
                    stateB = selector % 128;
                    Method[] declaredMethods;
                    int methodCount;
                    int index;
                    if (selector % 2 == 0) {
                        declaredMethods = ((Class<?>) MethodLookup.findClass(436
                                - (ViewConfiguration.getKeyRepeatDelay() >> 16), Color.blue(0) + 6,
                                (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16))).getDeclaredMethods();
                        methodCount = declaredMethods.length;
                        index = 1;
                    } else {
                        declaredMethods = ((Class<?>) MethodLookup.findClass((ViewConfiguration.getTouchSlop() >> 8)
                                + 436, 6 - (android.os.Process.myPid() >> 22), (char) View.MeasureSpec.getSize(0)))
                                .getDeclaredMethods();
                        methodCount = declaredMethods.length;
                        index = 0;
                    }
                    // Each candidate causes two counter updates; neither changes which candidate
                    // is tested.
                    while (index < methodCount) {
                        int base = stateA;
                        int counter = base + 5;
                        stateB = counter % 128;
                        Method method = declaredMethods[index];
                        int secondCounter = base + 41;
                        stateB = secondCounter % 128;
                        Throwable loopFailure;
                        loopFailed: {
                            boolean matches;
                            try {
                                // Same name-decoding chain as the other overload: a decoded member
                                // read from the candidate gives an int that a decoded static
                                // predicate must accept.
                                int seed = TextUtils.lastIndexOf("", '0', 0, 0) + 57992;
                                char[] encoded = {};
                                Object[] decoded = new Object[1];
                                decodeText1(seed, encoded, decoded);
                                Class<?> ownerClass = Class.forName((String) decoded[0]);
                                int memberSeed = (ViewConfiguration.getTouchSlop() >> 8) + 58937;
                                char[] encodedMember = {};
                                Object[] decodedMember = new Object[1];
                                decodeText1(memberSeed, encodedMember, decodedMember);
                                Object[] intArgs = {((Integer) ownerClass.getMethod((String) decodedMember[0], null)
                                        .invoke(method, null)).intValue()};
                                int checkerSeed = Color.alpha(0) + 25057;
                                char[] encodedChecker = {};
                                Object[] decodedChecker = new Object[1];
                                decodeText1(checkerSeed, encodedChecker, decodedChecker);
                                Class<?> checkerClass = Class.forName((String) decodedChecker[0]);
                                long actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                int predicateSeed = (actionTimeout < 0L ? -1 : actionTimeout == 0L ? 0 : 1)
                                        + 27448;
                                char[] encodedPredicate = {};
                                Object[] decodedPredicate = new Object[1];
                                decodeText1(predicateSeed, encodedPredicate, decodedPredicate);
                                matches = (Boolean) checkerClass.getMethod((String) decodedPredicate[0], int.class)
                                        .invoke(null, intArgs);
                            } catch (Throwable e) {
                                loopFailure = e;
                                break loopFailed;
                            }
                            // Breaking out of noMatch skips the store and goes to the index
                            // increment, so a class mismatch moves on to the next candidate.
                            noMatch: {
                                if (matches) {
                                    Class<Long> longType = long.class;
                                    Object returnType;
                                    try {
                                        int seed = 57991 - TextUtils.getCapsMode("", 0, 0);
                                        char[] encoded = {};
                                        Object[] decoded = new Object[1];
                                        decodeText1(seed, encoded, decoded);
                                        Class<?> ownerClass = Class.forName((String) decoded[0]);
                                        int memberSeed = (ViewConfiguration.getTouchSlop() >> 8) + 57557;
                                        char[] encodedMember = {};
                                        Object[] decodedMember = new Object[1];
                                        decodeText1(memberSeed, encodedMember, decodedMember);
                                        returnType = ownerClass.getMethod((String) decodedMember[0], null)
                                                .invoke(method, null);
                                    } catch (Throwable e) {
                                        loopFailure = e;
                                        break loopFailed;
                                    }
                                    // Only a candidate whose second decoded member returns exactly
                                    // long.class goes on to the array check.
                                    if (longType.equals(returnType)) {
                                        int innerCounter = stateB + 75;
                                        stateA = innerCounter % 128;
                                        Object[] types;
                                        try {
                                            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                            int seed = 57991 - (degrees > 0.0 ? 1
                                                    : degrees == 0.0 ? 0 : -1);
                                            char[] encoded = {};
                                            Object[] decoded = new Object[1];
                                            decodeText1(seed, encoded, decoded);
                                            Class<?> ownerClass = Class.forName((String) decoded[0]);
                                            int memberSeed = TextUtils.lastIndexOf("", '0', 0) + 36572;
                                            char[] encodedMember = {};
                                            Object[] decodedMember = new Object[1];
                                            decodeText1(memberSeed, encodedMember, decodedMember);
                                            types = (Object[]) ownerClass.getMethod((String) decodedMember[0], null)
                                                    .invoke(method, null);
                                        } catch (Throwable e) {
                                            loopFailure = e;
                                            break loopFailed;
                                        }
                                        // The array must hold exactly two entries before either
                                        // one is compared.
                                        if (types.length == 2) {
                                            int lengthCounter = stateB + 121;
                                            stateA = lengthCounter % 128;
                                            if (long.class.equals(types[0])) {
                                                int branchCounter = stateA + 43;
                                                stateB = branchCounter % 128;
                                                // Counter parity picks which entry is compared with
                                                // the decoded class: the first on an even sum, the
                                                // second on an odd sum. By this point the first
                                                // entry has already matched long.class.
                                                if (branchCounter % 2 == 0) {
                                                    int seed = 57991 >>> KeyEvent.normalizeMetaState(1);
                                                    char[] encoded = {};
                                                    Object[] decoded = new Object[1];
                                                    decodeText1(seed, encoded, decoded);
                                                    if (!Class.forName((String) decoded[0]).equals(types[0])) {
                                                        break noMatch;
                                                    }
                                                } else {
                                                    int seed = KeyEvent.normalizeMetaState(0) + 57991;
                                                    char[] encoded = {};
                                                    Object[] decoded = new Object[1];
                                                    decodeText1(seed, encoded, decoded);
                                                    if (!Class.forName((String) decoded[0]).equals(types[1])) {
                                                        break noMatch;
                                                    }
                                                }
                                                // Same cache-miss construction as every other lookup
                                                // under this id: key 594887023 and a field name from
                                                // decodeText7.
                                                Object targetField = MethodLookup.cachedLookup(-1659296527);
                                                if (targetField == null) {
                                                    int offset = 436 - View.MeasureSpec.makeMeasureSpec(0, 0);
                                                    int length = View.combineMeasuredStates(0, 0) + 6;
                                                    char tag = (char) (android.os.Process.getThreadPriority(0) + 20 >> 6);
                                                    byte[] buffer = cipherBuffer;
                                                    byte shift = (byte) (buffer[5] - 1);
                                                    byte width = (byte) buffer[10];
                                                    Object[] fieldName = new Object[1];
                                                    decodeText7(shift, width, (byte) width, fieldName);
                                                    targetField = MethodLookup.createLookup(offset, length, tag,
                                                            594887023, false, (String) fieldName[0], null);
                                                }
                                                ((Field) targetField).set(null, method);
                                                // Reads back the field just written, so the handler,
                                                // always called with 0L in this overload, receives
                                                // the stored candidate.
                                                Object valueField = MethodLookup.cachedLookup(-1659296527);
                                                if (valueField == null) {
                                                    int offset = 436 - KeyEvent.getDeadChar(0, 0);
                                                    float maxVolume = AudioTrack.getMaxVolume();
                                                    int length = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 5;
                                                    char tag = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                                                    byte[] buffer = cipherBuffer;
                                                    byte shift = (byte) (buffer[5] - 1);
                                                    byte width = (byte) buffer[10];
                                                    Object[] fieldName = new Object[1];
                                                    decodeText7(shift, width, (byte) width, fieldName);
                                                    valueField = MethodLookup.createLookup(offset, length, tag,
                                                            594887023, false, (String) fieldName[0], null);
                                                }
                                                Object fieldValue = ((Field) valueField).get(null);
                                                try {
                                                    Object[] args = new Object[2];
                                                    args[1] = fieldValue;
                                                    args[0] = 0L;
                                                    Object[] callArgs = args;
                                                    Object handler = MethodLookup.cachedLookup(1304646653);
                                                    if (handler == null) {
                                                        int offset = 436 - View.MeasureSpec.makeMeasureSpec(0, 0);
                                                        int length = 6 - Color.green(0);
                                                        char tag = (char) (ViewConfiguration.getMaximumDrawingCacheSize()
                                                                >> 24);
                                                        byte[] buffer = cipherBuffer;
                                                        byte shift = (byte) buffer[10];
                                                        byte width = (byte) buffer[7];
                                                        Object[] handlerName = new Object[1];
                                                        decodeText7(shift, width, (byte) width, handlerName);
                                                        handler = MethodLookup.createLookup(offset, length, tag,
                                                                -206621085, false, (String) handlerName[0],
                                                                new Class[]{long.class, Method.class});
                                                    }
                                                    ((Long) ((Method) handler).invoke(null, callArgs)).longValue();
                                                    // Ends the scan at the first stored method.
                                                    break;
                                                } catch (Throwable e) {
                                                    failure = e;
                                                    break failed;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            // Rejected candidates advance the index here, with one more counter
                            // update.
                            index++;
                            int stepCounter = stateA + 63;
                            stateB = stepCounter % 128;
                            continue;
                        }
                        // A candidate failure ends the scan and is unwrapped and rethrown, as in
                        // the other overload.
                        Throwable cause = loopFailure.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw loopFailure;
                    }
                }
                // After the scan, reads the stored Method, which is null if none qualified, and
                // passes it to the init and hash helpers as in the other overload.
                Object storedField = MethodLookup.cachedLookup(-1659296527);
                if (storedField == null) {
                    long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                    int offset = 436 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
                    int length = 6 - ExpandableListView.getPackedPositionType(0L);
                    char tag = (char) (-1 - TextUtils.lastIndexOf("", '0', 0, 0));
                    byte[] buffer = cipherBuffer;
                    byte shift = (byte) (buffer[5] - 1);
                    byte width = (byte) buffer[10];
                    Object[] fieldName = new Object[1];
                    decodeText7(shift, width, (byte) width, fieldName);
                    storedField = MethodLookup.createLookup(offset, length, tag, 594887023, false,
                            (String) fieldName[0], null);
                }
                Object storedValue = ((Field) storedField).get(null);
                long hash;
                try {
                    Object[] initArgs = {storedValue};
                    Object initMethod = MethodLookup.cachedLookup(-1414347526);
                    if (initMethod == null) {
                        long threadTime = SystemClock.currentThreadTimeMillis();
                        int offset = (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 435;
                        int length = ExpandableListView.getPackedPositionChild(0L) + 7;
                        char tag = (char) (-1 - TextUtils.indexOf("", '0'));
                        byte shift = (byte) cipherBuffer[7];
                        byte width = (byte) shift;
                        Object[] methodName = new Object[1];
                        decodeText7(shift, width, (byte) width, methodName);
                        initMethod = MethodLookup.createLookup(offset, length, tag, 366911844, false,
                                (String) methodName[0], new Class[]{Object.class});
                    }
                    ((Method) initMethod).invoke(null, initArgs);
                    // Same 0, methods, null arguments for the hash helper, which takes int,
                    // Method[] and List.
                    Object[] hashArgs = new Object[3];
                    hashArgs[2] = null;
                    hashArgs[1] = methods;
                    hashArgs[0] = 0;
                    Object[] callArgs = hashArgs;
                    Object hashMethod = MethodLookup.cachedLookup(920929823);
                    if (hashMethod == null) {
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        int offset = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 522;
                        int length = View.combineMeasuredStates(0, 0) + 3;
                        char tag = (char) (View.resolveSizeAndState(0, 0, 0) + 7705);
                        byte shift = (byte) cipherBuffer[7];
                        byte width = (byte) shift;
                        Object[] methodName = new Object[1];
                        decodeText7(shift, width, (byte) width, methodName);
                        hashMethod = MethodLookup.createLookup(offset, length, tag, -2004343935, false,
                                (String) methodName[0], new Class[]{int.class, Method[].class, List.class});
                    }
                    hash = (Long) ((Method) hashMethod).invoke(null, callArgs);
                } catch (Throwable e) {
                    failure = e;
                    break failed;
                }
                // Mixes hash with a fixed constant and this instance's identity hash through
                // weighted bitwise terms in 64-bit arithmetic. It may wrap, and only its two
                // 32-bit halves are used.
                long constant = -175978467;
                int identityHash = System.identityHashCode(this);
                long weight = 420;
                long identityLong = identityHash;
                long allOnes = -1;
                long notConstant = constant ^ allOnes;
                long mixed = -419 * constant + 421 * hash + ((hash | identityLong) ^ allOnes) * weight
                        + -420 * (hash | notConstant)
                        + weight * ((hash ^ allOnes | notConstant) ^ allOnes | allOnes ^ (identityLong ^ allOnes | hash))
                        + -1931623370;
                // The truncated Runtime.totalMemory value and the complement of the process uid
                // feed the masks for the two halves. These are combined with the same & before |
                // precedence as in the other overload.
                int memory = (int) Runtime.getRuntime().totalMemory();
                int notMemory = ~memory;
                int notUid = ~android.os.Process.myUid();
                int packed = (int) (long) ((int) (mixed >> 32) & 1972008040
                        + (~(0xea24c81d | notMemory) | ~(0xc030e237 | notMemory)) * -867
                        + (~(0xea24c81d | memory) | 0x15cb15c0 | ~(0xc030e237 | memory)) * -1734
                        + (~(memory | 0xd5fbf7f7) | (~(notMemory | 0xea34ea3f) | ~(0xffefdddd | memory))) * 867
                        | (int) mixed & 218891160
                        + (~(0x6ab61071 | notUid) | 0xeaf44538) * -933 + (~(notUid | 0xeaf44538) | 0x21041) * 933
                        - 503009552);
                int high = packed >>> 24;
                int low = packed & 0xffffff;
                // Same as high != 0 ? 1 : 0: high 3 gives 0 ^ 1 = 1, and high 0 gives 1 ^ 1 = 0.
                int hasHigh = (high != 0 ? 0 : 1) ^ 1;
                String name;
                found: {
                    notFound: {
                        // A candidate name is taken only when high is non-zero and low is 0;
                        // otherwise control reaches the notFound exit and name stays null.
                        if (hasHigh != 0) {
                            int base = stateA;
                            int counter = base + 57;
                            stateB = counter % 128;
                            if (counter % 2 == 0) {
                                int trap = 38 / 0;
                                if (low >= 1) {
                                    break notFound;
                                }
                            } else if (low >= 1) {
                                break notFound;
                            }
                            Method candidate = methods[low];
                            if (candidate != null) {
                                base += 43;
                                stateB = base % 128;
                                if (base % 2 == 0) {
                                    candidate.toString();
                                    ((Object) null).hashCode();
                                    throw null;
                                }
                                // Records the selected KeyInfo method's signature text.
                                name = candidate.toString();
                                break found;
                            }
                        }
                    }
                    // Reached when high is 0, low is not 0, or the selected slot is null.
                    name = null;
                }
                methodNames.add(name);
                high += 6;
                if (high * hasHigh != 0) {
                    throw null;
                }
                // The KeyFactory is created for the private key's algorithm on the store's
                // provider. The typed getKeySpec returns KeyInfo with no cast, and
                // isInsideSecureHardware gives the answer.
                try {
                    KeyFactory factory = KeyFactory.getInstance(key.getAlgorithm(), mKeyStore.getProvider());
                    KeyInfo keyInfo = factory.getKeySpec(key, KeyInfo.class);
                    return keyInfo.isInsideSecureHardware();
                } catch (InvalidKeySpecException | NoSuchAlgorithmException e) {
                    return false;
                }
            }
            // Unwraps a captured helper failure so callers see the original exception.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Decodes a string from cipherTable and stores it in result[0].
     */
    private static void decodeText6(short offsetSeed, short lengthSeed, short saltSeed, Object[] result) {
        // Reading of cipherTable starts at offsetSeed * 3 + 4; an offset seed of 2 puts the first
        // read at index 10.
        int position = offsetSeed * 3 + 4;
        // Output length 22 - 4 * lengthSeed is always even. A seed of 2 gives 14 bytes and a seed
        // of 5 gives 2; 6 or more makes it negative, and new byte[] throws
        // NegativeArraySizeException.
        int size = 22 - lengthSeed * 4;
        byte[] table = cipherTable;
        // This becomes the first output byte; a salt seed of 2 gives 101.
        int value = 105 - saltSeed * 2;
        byte[] output = new byte[size];
        done: {
            int step;
            int written;
            if (table == null) {
                step = value;
                written = 0;
                value = size;
            } else {
                int start = 0;
                written = start + 1;
                output[start] = (byte) value;
                if (written == size) {
                    break done;
                }
                // Each later byte is the previous byte plus the table entry at the current
                // position, minus 2. After a first byte of 101, an entry of 5 gives 104. The
                // position advances before each store, so byte k uses table[start + k - 1].
                step = table[position];
            }
            while (true) {
                // The sum is computed in int and truncated on store, so it wraps: 127 + 5 - 2 is
                // stored as -126.
                value = value + step - 2;
                position++;
                int slot = written;
                written = slot + 1;
                output[slot] = (byte) value;
                if (written == size) {
                    break;
                }
                // size - 1 table entries are read in total, from the start position onward; a
                // table shorter than that throws ArrayIndexOutOfBoundsException.
                step = table[position];
            }
        }
        result[0] = new String(output, 0);
    }

    /**
     * Decodes a string from cipherBuffer and stores it in result[0].
     */
    private static void decodeText7(short start, byte indexSeed, int lengthSeed, Object[] result) {
        // The first output byte is start + 97, truncated to a byte when stored; a start of 0 gives
        // 97.
        int value = start + 97;
        byte[] buffer = cipherBuffer;
        // Reads begin just after 19 - 16 * indexSeed; an indexSeed of 1 puts the first read at
        // buffer[4].
        int position = 19 - indexSeed * 16;
        // Output length 16 * lengthSeed + 1 gives 1 for a seed of 0 and 17 for a seed of 1. A
        // negative seed makes it negative, and new byte[] throws NegativeArraySizeException. With
        // length 1, only the first byte is written and no buffer entry is read.
        int size = lengthSeed * 16 + 1;
        byte[] output = new byte[size];
        int written;
        if (buffer == null) {
            value = value + -position + 6;
            written = 0;
        } else {
            written = 0;
        }
        // Each later byte is the previous byte minus the next buffer entry, plus 6: a previous 97
        // and an entry of 3 give 100. The position advances before the read, so byte k uses
        // buffer[19 - 16 * indexSeed + k].
        while (true) {
            int next = written + 1;
            output[written] = (byte) value;
            position++;
            if (next == size) {
                // Same hibyte-0 String construction as decodeText6, so each byte maps to one char
                // in 0 to 255.
                result[0] = new String(output, 0);
                return;
            }
            value = value + -buffer[position] + 6;
            written = next;
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased at run time, so the cast checks nothing and the original throwable, checked
        // or not, is thrown unchanged. Callers let T be inferred as an unchecked type and write
        // throw rethrow(...), so the statement visibly ends their method's control flow.
        throw (T) thrown;
    }
}
