package com.drateria.sdk.crypto;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.Toast;


import java.io.ByteArrayOutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyAgreement;
import javax.crypto.Mac;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import app.reflect.IntArrayUtils;
import reflect.MethodLookup;

/**
 * Stateless utility holding only static members; all of its mutable state is the four counter
 * fields and decodeKeys, which every caller on every thread shares without synchronization.
 */
public class ECDHUtils {

    /**
     * GCM is a counter-based mode, so it needs no padding and the ciphertext equals the plaintext
     * length plus the 16-byte tag; the cipher methods pass this same transformation literally to
     * Cipher.getInstance.
     */
    private static final String AES_CIPHER_MODE = "AES/GCM/NoPadding";
    /**
     * A 12-byte (96-bit) nonce is the size GCM handles without extra hashing; aesEncrypt generates
     * exactly 12 bytes and aesDecrypt splits off the first 12, each with its own literal rather
     * than this constant.
     */
    private static final int IV_LENGTH = 12;
    /**
     * Delta table read by decodeShort, starting at position 3 - offset*3 and moving forward one
     * entry per output byte after the first.
     */
    private static final byte[] shortTable = {};
    /**
     * Assigned once in the static block and not read by any method in this class.
     */
    private static final int shortTableSeed;
    /**
     * Written by decryptString as (decodeState + constant) % 128, so it always stays in 0..127
     * once updated; decodeCounter and decodeState feed each other in turn.
     */
    private static int decodeCounter;
    /**
     * Starts at 1 and is rewritten by decryptString from decodeCounter; decryptString also reads
     * it to derive decodeCounter before unwrapping the second key set.
     */
    private static int decodeState;
    /**
     * Delta table read by decodeMember; index 7 and the negation of index 10 are the seeds passed
     * in from the reflective checks throughout the class.
     */
    private static final byte[] resolveTable;
    private static final int resolveTableSeed;
    /**
     * Delta table read by decodeName; aesEncrypt and aesDecrypt take entries 0, 19 and 26 as keys
     * and shifts to rebuild owner class and method names.
     */
    private static final byte[] nameTable;
    private static final int nameTableSeed;
    /**
     * Part of the branch-parity pair shared by the public methods; each update has the form other
     * + odd constant mod 128, so parity flips in a predictable way from call to call.
     */
    private static int branchCounter;
    /**
     * Counterpart of branchCounter; generateSharedSecret and the loops in aesEncrypt and
     * aesDecrypt read it to derive new branchCounter values.
     */
    private static int branchState;
    /**
     * Raw round keys for decryptString; each entry is first passed through a resolved int-to-int
     * method before use, and the Feistel loop reads indices 0 through 17, eighteen in all, for
     * every block.
     */
    private static int[] decodeKeys;

    static {
        // All seeds and counters are set here, so the first call to any method sees branchCounter
        // 0, branchState 1, decodeCounter 0 and decodeState 1.
        shortTableSeed = 41;
        decodeCounter = 0;
        decodeState = 1;
        resolveTable = new byte[]{};
        resolveTableSeed = 161;
        nameTable = new byte[]{};
        nameTableSeed = 11;
        branchCounter = 0;
        branchState = 1;
        decodeKeys = new int[]{};
    }

    /**
     * Returns a fresh EC key pair; the private half feeds generateSharedSecret and the public half
     * is what a peer decodes with decodePublicKey.
     */
    public static KeyPair generateKeyPair() throws NoSuchAlgorithmException, InvalidAlgorithmParameterException {
        // The generator is looked up by algorithm name and then given a named-curve spec, so key
        // size and curve come from that spec rather than a bit count.
        KeyPairGenerator keyPairGenerator = KeyPairGenerator.getInstance("");
        keyPairGenerator.initialize(new ECGenParameterSpec(""));
        KeyPair pair = keyPairGenerator.generateKeyPair();
        // With branchCounter at its initial 0 the tick is 101, odd, so the parity test below falls
        // through and the pair is returned; the result is stored in branchState for later methods.
        int tick = branchCounter + 101;
        branchState = tick % 128;
        // An even tick makes the method end with a throw instead of returning the generated pair.
        if (tick % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return pair;
    }

    /**
     * Expects DER bytes in SubjectPublicKeyInfo form, which is what PublicKey.getEncoded produces
     * for an EC key, so the peer can send its key's encoding unchanged.
     */
    public static PublicKey decodePublicKey(byte[] publicKeyBytes) throws NoSuchAlgorithmException, InvalidKeySpecException {
        X509EncodedKeySpec spec = new X509EncodedKeySpec(publicKeyBytes);
        // The KeyFactory generates the key from the spec; malformed bytes surface as
        // InvalidKeySpecException, which the signature declares.
        PublicKey publicKey = KeyFactory.getInstance("").generatePublic(spec);
        // On a first call branchCounter is 0, giving tick 71, odd, so the key is returned;
        // branchState takes 71.
        int tick = branchCounter + 71;
        branchState = tick % 128;
        if (tick % 2 == 0) {
            throw null;
        }
        return publicKey;
    }

    /**
     * Combines the local private key with the peer's public key; both sides calling this with
     * swapped halves of two pairs arrive at the same bytes.
     */
    public static byte[] generateSharedSecret(PrivateKey privateKey, PublicKey publicKey) throws NoSuchAlgorithmException, InvalidKeyException {
        // With branchState 1 this sets branchCounter to 100 before the agreement starts.
        int tick = branchState + 99;
        branchCounter = tick % 128;
        KeyAgreement keyAgreement = KeyAgreement.getInstance("");
        keyAgreement.init(privateKey);
        // lastPhase is true because a two-party agreement has only one phase; generateSecret may
        // only be called after the final phase.
        keyAgreement.doPhase(publicKey, true);
        // The result is the raw agreement output, not a key; hdkf in this class derives
        // fixed-length key material from input of this kind.
        byte[] secret = keyAgreement.generateSecret();
        // With branchState still 1 the tick is 42, even, so the odd-tick throw is skipped and the
        // secret is returned; branchCounter becomes 42.
        int nextTick = branchState + 41;
        branchCounter = nextTick % 128;
        if (nextTick % 2 != 0) {
            throw null;
        }
        return secret;
    }

    // HKDF extract-and-expand with HMAC-SHA256.
    public static byte[] hdkf(byte[] salt, byte[] ikm, byte[] info, int length) throws NoSuchAlgorithmException, InvalidKeyException {
        // Every step is wrapped so that any Throwable, including unwrapped causes rethrown below,
        // leaves through rethrow without changing the declared checked exceptions.
        try {
            // saltBytes is the HMAC key for the extract step; salt itself is never modified.
            byte[] saltBytes = salt;
            // A missing or empty salt becomes 32 zero bytes, the HMAC-SHA256 output length, so
            // extraction still has a full-size key.
            if (salt == null || salt.length == 0) {
                saltBytes = new byte[32];
            }
            // Checked before any reflective work, so null IKM or info fails fast with
            // IllegalArgumentException instead of a NullPointerException from Mac.update.
            if (ikm == null || info == null) {
                throw new IllegalArgumentException("IKM and Info must not be null");
            }
            // The same Mac instance is used for extract and for every expand block; each use
            // re-keys it with init.
            Mac mac = Mac.getInstance("HmacSHA256");
            // Collects the string form of the constructor picked by slot below, or null when none
            // is picked; it is filled but not read later in this method.
            List list = new ArrayList<>();
            // One-element array holding the SecretKeySpec(byte[], String) constructor; it is
            // handed to the array invoker and indexed by slot, which can only be 0 here.
            Constructor[] constructors = {Class.forName("javax.crypto.spec.SecretKeySpec")
                    .getDeclaredConstructor(byte[].class, String.class)};
            // A non-null cached object is used directly; on null the same Field is resolved from
            // offset, count, mask, the numeric id and a name built by decodeMember.
            Object hookField = MethodLookup.getCached(-1659296527);
            if (hookField == null) {
                // Thread priority lies in -20..19, so adding 20 gives 0..39 and shifting right by
                // 6 gives 0; offset therefore comes out as 436.
                int offset = 436 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                // getBitsPerPixel returns -1 for an unknown format such as 0, so count comes out
                // as 6.
                int count = ImageFormat.getBitsPerPixel(0) + 7;
                // For process ids below 2^22 the shift yields 0, so the mask is character 0.
                char mask = (char) (android.os.Process.myPid() >> 22);
                // The same table entry serves as key, position and start for decodeMember;
                // seedCopy is just a second use of it.
                byte seed = resolveTable[7];
                byte seedCopy = seed;
                Object[] name = new Object[1];
                decodeMember(seed, seedCopy, seedCopy, name);
                // Resolved as a Field because it is cast to Field at once; the id matches the
                // getCached call above.
                hookField = MethodLookup.resolve(offset, count, mask, 594887023, false, (String) name[0], null);
            }
            // Set only by the catch blocks that break out of check, and rethrown, after cause
            // unwrapping, at the end of the method.
            Throwable failure;
            // Leaving this labelled block early means a reflective failure; falling through its
            // end never happens because the HKDF code inside returns.
            check: {
                if (((Field) hookField).get(null) == null) {
                    // Color.red(0) is 0, so classOffset is 436, the same base value used for the
                    // field lookups.
                    int classOffset = 436 - Color.red(0);
                    int classCount = 6 - KeyEvent.getDeadChar(0, 0);
                    // elapsedRealtimeNanos is positive once the device has booted, so the sign
                    // term is 1 and the mask character becomes 0.
                    long nanos = SystemClock.elapsedRealtimeNanos();
                    // The class returned by loadClass is the one whose declared methods are
                    // searched; loadClass receives offset, count and mask in the same form as
                    // resolve.
                    Method[] declaredMethods = ((Class) MethodLookup.loadClass(classOffset, classCount,
                            (char) ((nanos < 0L ? -1 : nanos == 0L ? 0 : 1) - 1))).getDeclaredMethods();
                    // methodCount and index bound the scan; an empty class leaves the field null
                    // and continues to the current-value step.
                    int methodCount = declaredMethods.length;
                    int index = 0;
                    // Each candidate goes through up to four reflective tests in order; the first
                    // that passes all of them is stored and the loop ends with break.
                    while (index < methodCount) {
                        Method method = declaredMethods[index];
                        Throwable error;
                        // Any throwable caught inside scan leaves through break scan into the
                        // error handling after the block, bypassing index++.
                        scan: {
                            boolean matches;
                            // The first test reads an int from the candidate through a no-argument
                            // accessor whose name comes from decryptString, then passes it to a
                            // static boolean test method.
                            try {
                                // resolveSize(0, 0) returns 0, so the first name is 24 characters
                                // long.
                                int firstLength = View.resolveSize(0, 0) + 24;
                                int[] firstData = {};
                                Object[] firstName = new Object[1];
                                // Names are returned through a one-element array rather than a
                                // return value; firstName[0] holds the decoded class name
                                // afterwards.
                                decryptString(firstLength, firstData, firstName);
                                Class<?> memberClass = Class.forName((String) firstName[0]);
                                float minVolume = AudioTrack.getMinVolume();
                                // getMinVolume returns 0.0, so the sign term is 0 and secondLength
                                // is 12.
                                int secondLength = 12 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                                int[] secondData = {};
                                Object[] secondName = new Object[1];
                                decryptString(secondLength, secondData, secondName);
                                // The accessor is invoked on the candidate Method and unboxed; a
                                // non-Integer result would fail the cast and be caught as an
                                // error.
                                Object[] intArgs = {((Integer) memberClass.getMethod((String) secondName[0], null)
                                        .invoke(method, null)).intValue()};
                                long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                                int thirdLength = 25 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
                                int[] thirdData = {};
                                Object[] thirdName = new Object[1];
                                decryptString(thirdLength, thirdData, thirdName);
                                Class<?> testClass = Class.forName((String) thirdName[0]);
                                // complexToFraction with a zero complex value returns 0.0, so
                                // fourthLength is 8.
                                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                int fourthLength = 8 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
                                int[] fourthData = {};
                                Object[] fourthName = new Object[1];
                                decryptString(fourthLength, fourthData, fourthName);
                                // A candidate whose test returns false skips straight to index++;
                                // only true leads on to the type checks.
                                matches = (Boolean) testClass.getMethod((String) fourthName[0], int.class).invoke(null, intArgs);
                            } catch (Throwable thrown) {
                                // Recorded so the code after the scan block can rethrow it,
                                // preferring its cause when the throwable wraps one.
                                error = thrown;
                                break scan;
                            }
                            // The second test compares a Class object read from the candidate with
                            // long.class.
                            if (matches) {
                                Class<Long> longType = long.class;
                                Object resultType;
                                // Names are decoded again for each candidate; the resulting
                                // strings do not depend on the candidate, only on the lengths
                                // computed here.
                                try {
                                    double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                    int firstLength = (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 24;
                                    int[] firstData = {};
                                    Object[] firstName = new Object[1];
                                    decryptString(firstLength, firstData, firstName);
                                    Class<?> memberClass = Class.forName((String) firstName[0]);
                                    long uptime = SystemClock.uptimeMillis();
                                    int secondLength = 14 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1);
                                    int[] secondData = {};
                                    Object[] secondName = new Object[1];
                                    decryptString(secondLength, secondData, secondName);
                                    // Invoked on the candidate with no arguments; the result is
                                    // compared by equals, so a null result simply fails the test.
                                    resultType = memberClass.getMethod((String) secondName[0], null).invoke(method, null);
                                } catch (Throwable thrown) {
                                    error = thrown;
                                    break scan;
                                }
                                // Only candidates whose read type is exactly long go on to the
                                // array check.
                                if (longType.equals(resultType)) {
                                    // Expected to hold the candidate's Class objects for its
                                    // parameters, read through another decoded no-argument
                                    // accessor.
                                    Object[] types;
                                    try {
                                        int firstLength = TextUtils.indexOf("", "", 0, 0) + 24;
                                        int[] firstData = {};
                                        Object[] firstName = new Object[1];
                                        decryptString(firstLength, firstData, firstName);
                                        Class<?> memberClass = Class.forName((String) firstName[0]);
                                        int secondLength = Color.blue(0) + 17;
                                        int[] secondData = {};
                                        Object[] secondName = new Object[1];
                                        decryptString(secondLength, secondData, secondName);
                                        // A result that is not an Object[] throws
                                        // ClassCastException, caught and turned into the scan
                                        // error.
                                        types = (Object[]) memberClass.getMethod((String) secondName[0], null).invoke(method, null);
                                    } catch (Throwable thrown) {
                                        error = thrown;
                                        break scan;
                                    }
                                    // Exactly two entries are required; any other count moves on
                                    // to the next candidate.
                                    if (types.length == 2) {
                                        // The tick parity chooses which entry is compared with
                                        // long.class: index 1 when even, index 0 when odd; the
                                        // double negation leaves the odd-case test unchanged.
                                        int tick = branchCounter + 29;
                                        branchState = tick % 128;
                                        if (tick % 2 == 0 ? long.class.equals(types[1]) : !!long.class.equals(types[0])) {
                                            int nextTick = branchCounter + 59;
                                            branchState = nextTick % 128;
                                            // getKeyRepeatTimeout is far below 2^16 milliseconds,
                                            // so the shift gives 0 and the class name is 24
                                            // characters.
                                            int nameLength = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 24;
                                            int[] nameData = {};
                                            Object[] className = new Object[1];
                                            decryptString(nameLength, nameData, className);
                                            // The second parameter type must equal the decoded
                                            // class; only then is the candidate adopted.
                                            if (Class.forName((String) className[0]).equals(types[1])) {
                                                // The parity of innerTick picks between two paths
                                                // that both store the candidate, read it back and
                                                // call the pair invoker; they differ only in how a
                                                // missing lookup is rebuilt.
                                                int innerTick = branchState + 33;
                                                branchCounter = innerTick % 128;
                                                // Odd tick path; an even tick falls through to the
                                                // equivalent sequence after this block.
                                                if (innerTick % 2 != 0) {
                                                    // Looked up again rather than reusing hookField, so
                                                    // each step works from whatever getCached returns at
                                                    // that moment.
                                                    Object targetField = MethodLookup.getCached(-1659296527);
                                                    if (targetField == null) {
                                                        long realtime = SystemClock.elapsedRealtime();
                                                        int offset = 437 - (realtime < 0L ? -1 : realtime == 0L ? 0 : 1);
                                                        int count = 6 - ExpandableListView.getPackedPositionType(0L);
                                                        char mask = (char) TextUtils.indexOf("", "", 0, 0);
                                                        byte seed = resolveTable[7];
                                                        byte seedCopy = seed;
                                                        Object[] name = new Object[1];
                                                        decodeMember(seed, seedCopy, seedCopy, name);
                                                        targetField = MethodLookup.resolve(offset, count, mask, 594887023, false,
                                                                (String) name[0], null);
                                                    }
                                                    ((Field) targetField).set(null, method);
                                                    // The candidate just written is read back through a
                                                    // separately looked-up Field before being passed on.
                                                    Object sourceField = MethodLookup.getCached(-1659296527);
                                                    if (sourceField == null) {
                                                        int offset = MotionEvent.axisFromString("") + 437;
                                                        int count = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 6;
                                                        char mask = (char) (ViewConfiguration.getScrollDefaultDelay() >> 16);
                                                        byte seed = resolveTable[7];
                                                        byte seedCopy = seed;
                                                        Object[] name = new Object[1];
                                                        decodeMember(seed, seedCopy, seedCopy, name);
                                                        sourceField = MethodLookup.resolve(offset, count, mask, 594887023, false,
                                                                (String) name[0], null);
                                                    }
                                                    // With a static Field, get(null) reads the
                                                    // class-level value set on the line above.
                                                    Object fieldValue = ((Field) sourceField).get(null);
                                                    try {
                                                        // Arguments are ordered (long, Method), matching the
                                                        // parameter types given to resolve below: a 0L first
                                                        // and the stored method second.
                                                        Object[] pairArgs = new Object[2];
                                                        pairArgs[1] = fieldValue;
                                                        pairArgs[0] = 0L;
                                                        // A different cache id from the field lookups; this
                                                        // one names a method taking long and Method.
                                                        Object pairInvoker = MethodLookup.getCached(1304646653);
                                                        if (pairInvoker == null) {
                                                            int offset = (ViewConfiguration.getWindowTouchSlop() >> 8) + 436;
                                                            int count = 6 - Color.green(0);
                                                            char mask = (char) (ImageFormat.getBitsPerPixel(0) + 1);
                                                            byte seed = (byte) -resolveTable[10];
                                                            byte seedCopy = seed;
                                                            Object[] name = new Object[1];
                                                            decodeMember(seed, seedCopy, seedCopy, name);
                                                            // The negated table entry seeds the name for this
                                                            // method, unlike the field lookups, which use entry
                                                            // 7 unchanged.
                                                            pairInvoker = MethodLookup.resolve(offset, count, mask, -206621085, false,
                                                                    (String) name[0], new Class[]{long.class, Method.class});
                                                        }
                                                        ((Long) ((Method) pairInvoker).invoke(null, pairArgs)).longValue();
                                                        // Leaves the while loop over declared methods, so
                                                        // the scan ends at the first adopted candidate and
                                                        // control goes to the current-value step.
                                                        break;
                                                    } catch (Throwable thrown) {
                                                        // A failure in the pair call aborts the whole check;
                                                        // failure is rethrown after the check block ends.
                                                        failure = thrown;
                                                        break check;
                                                    }
                                                }
                                                // Even-tick path: the same store, read-back and pair
                                                // call as above, with lookups rebuilt from other
                                                // zero-valued expressions.
                                                Object targetField = MethodLookup.getCached(-1659296527);
                                                if (targetField == null) {
                                                    int offset = Drawable.resolveOpacity(0, 0) + 436;
                                                    int count = Color.alpha(0) + 6;
                                                    char mask = (char) (ViewConfiguration.getTapTimeout() >> 16);
                                                    byte seed = resolveTable[7];
                                                    byte seedCopy = seed;
                                                    Object[] name = new Object[1];
                                                    decodeMember(seed, seedCopy, seedCopy, name);
                                                    targetField = MethodLookup.resolve(offset, count, mask, 594887023, false,
                                                            (String) name[0], null);
                                                }
                                                ((Field) targetField).set(null, method);
                                                // Read back through a fresh lookup for the same
                                                // reason as on the odd path.
                                                Object sourceField = MethodLookup.getCached(-1659296527);
                                                if (sourceField == null) {
                                                    int offset = KeyEvent.keyCodeFromString("") + 436;
                                                    int count = Color.rgb(0, 0, 0) + 16777222;
                                                    char mask = (char) (TextUtils.indexOf("", '0', 0, 0) + 1);
                                                    byte seed = resolveTable[7];
                                                    byte seedCopy = seed;
                                                    Object[] name = new Object[1];
                                                    decodeMember(seed, seedCopy, seedCopy, name);
                                                    sourceField = MethodLookup.resolve(offset, count, mask, 594887023, false,
                                                            (String) name[0], null);
                                                }
                                                // The value passed on is the Field's current
                                                // content, normally the candidate just set.
                                                Object fieldValue = ((Field) sourceField).get(null);
                                                try {
                                                    // Same argument layout as on the odd path: 0L then
                                                    // the field value.
                                                    Object[] pairArgs = new Object[2];
                                                    pairArgs[1] = fieldValue;
                                                    pairArgs[0] = 0L;
                                                    Object pairInvoker = MethodLookup.getCached(1304646653);
                                                    if (pairInvoker == null) {
                                                        int offset = 436 - (ViewConfiguration.getEdgeSlop() >> 16);
                                                        int count = 54 - AndroidCharacter.getMirror('0');
                                                        char mask = (char) Color.argb(0, 0, 0, 0);
                                                        byte seed = (byte) -resolveTable[10];
                                                        byte seedCopy = seed;
                                                        Object[] name = new Object[1];
                                                        decodeMember(seed, seedCopy, seedCopy, name);
                                                        pairInvoker = MethodLookup.resolve(offset, count, mask, -206621085, false,
                                                                (String) name[0], new Class[]{long.class, Method.class});
                                                    }
                                                    ((Long) ((Method) pairInvoker).invoke(null, pairArgs)).longValue();
                                                    // As on the odd path, the loop ends after the first
                                                    // adopted candidate.
                                                    break;
                                                } catch (Throwable thrown) {
                                                    failure = thrown;
                                                    break check;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            // Reached when a candidate fails any test without throwing; the scan
                            // moves to the next declared method.
                            index++;
                            continue;
                        }
                        // Reflective calls wrap real errors in InvocationTargetException, so the
                        // cause is thrown when present and the wrapper itself otherwise.
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        // Any error inside the scan stops the whole method; no further candidates
                        // are tried.
                        throw error;
                    }
                }
                // Runs whether or not the scan was needed, so the stored Method is always the
                // input to the invoker steps below.
                Object currentField = MethodLookup.getCached(-1659296527);
                if (currentField == null) {
                    int offset = TextUtils.indexOf("", "") + 436;
                    int count = 6 - View.getDefaultSize(0, 0);
                    char mask = (char) Drawable.resolveOpacity(0, 0);
                    byte seed = resolveTable[7];
                    byte seedCopy = seed;
                    Object[] name = new Object[1];
                    decodeMember(seed, seedCopy, seedCopy, name);
                    currentField = MethodLookup.resolve(offset, count, mask, 594887023, false, (String) name[0], null);
                }
                // Read once; both invoker calls below work from this single value.
                Object currentValue = ((Field) currentField).get(null);
                long checkValue;
                try {
                    // First call: passes the stored value to a method resolved with one Object
                    // parameter; its return value is discarded.
                    Object[] singleArgs = {currentValue};
                    // This id and resolution appear in aesEncrypt and aesDecrypt too, so all three
                    // checks share one cached single-argument method.
                    Object singleInvoker = MethodLookup.getCached(-1414347526);
                    if (singleInvoker == null) {
                        int offset = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 436;
                        int count = 5 - ImageFormat.getBitsPerPixel(0);
                        char mask = (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                        byte seed = (byte) -resolveTable[10];
                        Object[] name = new Object[1];
                        // Here the key is the literal 2 and the negated table entry serves as
                        // position and start, unlike the seed triples used for fields.
                        decodeMember((byte) 2, seed, seed, name);
                        singleInvoker = MethodLookup.resolve(offset, count, mask, 366911844, false, (String) name[0],
                                new Class[]{Object.class});
                    }
                    ((Method) singleInvoker).invoke(null, singleArgs);
                    // Arguments are (int 0, Constructor[] constructors, null list), matching the
                    // parameter types given to resolve.
                    Object[] arrayArgs = new Object[3];
                    arrayArgs[2] = null;
                    arrayArgs[1] = constructors;
                    arrayArgs[0] = 0;
                    // hdkf's own id for the Constructor[] variant; the cipher methods use a
                    // different id with Method[] instead.
                    Object arrayInvoker = MethodLookup.getCached(659037716);
                    if (arrayInvoker == null) {
                        int offset = 523 - Color.green(0);
                        int count = 3 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                        char mask = (char) (TextUtils.lastIndexOf("", '0') + 7706);
                        byte[] table = resolveTable;
                        byte seed = table[7];
                        byte seedCopy = (byte) -table[10];
                        Object[] name = new Object[1];
                        decodeMember(seed, seedCopy, seedCopy, name);
                        // The resolved method takes int, Constructor[] and List; its long result
                        // is checkValue.
                        arrayInvoker = MethodLookup.resolve(offset, count, mask, -1725662326, false, (String) name[0],
                                new Class[]{int.class, Constructor[].class, List.class});
                    }
                    // checkValue is the only input from the invoker chain that reaches the flag
                    // computation below.
                    checkValue = (Long) ((Method) arrayInvoker).invoke(null, arrayArgs);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break check;
                }
                // base, factor and the final constant are fixed; noise changes each call, so mixed
                // combines fixed, random and checked values through linear terms and AND/OR/NOT
                // terms written with XOR against all ones.
                long base = -764781738;
                // A fresh Random is built each call; only its single int is used.
                int noise = new Random().nextInt();
                long factor = 217;
                long allOnes = -1;
                long baseInv = base ^ allOnes;
                long noiseLong = noise;
                long noiseInv = noiseLong ^ allOnes;
                long valueInv = checkValue ^ allOnes;
                // Every complement here is written as x ^ -1, which is ~x for longs.
                long mixed = -433 * base + -216 * checkValue
                        + ((baseInv | noiseInv) ^ allOnes | (valueInv | noiseLong) ^ allOnes) * factor
                        + ((baseInv | valueInv) ^ allOnes | (baseInv | noiseLong) ^ allOnes) * factor
                        + factor * (allOnes ^ (valueInv | noiseInv) | base) + -392301387;
                // length (the requested output size) and the total heap size are also folded into
                // packed below.
                int lengthInv = ~length;
                // The cast keeps only the low 32 bits of totalMemory.
                int memory = (int) Runtime.getRuntime().totalMemory();
                int memoryInv = ~memory;
                int memoryMask = ~(memory | 0xf5bafeba);
                // Operator precedence matters: & binds looser than + and tighter than |, so each
                // mask is a whole sum, and the high and low halves of mixed are ANDed with their
                // sums and ORed together.
                int packed = (int) (long) ((int) (mixed >> 32) & 1720421874 + (0xbd6de14c | length) * 140
                        + (~(0xbd6de14c | lengthInv) | 0x101412) * -280
                        + (~(0x983c745e | lengthInv) | 0x25418100 | ~(0xffefebed | length)) * 140
                        | (int) mixed & 1561956792
                        + (~(0x1fef996f | memoryInv) | 0x20102410 | memoryMask) * -713 + memoryMask * 1426
                        + ~(0x35babc3a | memoryInv) * 713);
                // The top 8 bits form flag, so flag lies in 0..255; the low 24 bits form slot.
                int flag = packed >>> 24;
                // slot is in 0..0xffffff; with a one-element array only slot 0 can pick an entry.
                int slot = packed & 0xffffff;
                int enabled;
                // enabled is 1 exactly when flag is nonzero.
                if (flag != 0) {
                    enabled = 1;
                } else {
                    enabled = 0;
                }
                Constructor constructor;
                String description;
                // The condition short-circuits, so constructors[slot] is read only when enabled
                // and slot is 0; a null entry leaves description null.
                if (enabled != 0 && slot < 1 && (constructor = constructors[slot]) != null) {
                    int tick = branchCounter + 123;
                    branchState = tick % 128;
                    // Only the string form is kept; the constructor itself is not invoked here.
                    description = constructor.toString();
                } else {
                    description = null;
                }
                // Appends description, which may be null, so the list holds one entry per check.
                list.add(description);
                // flag is 0..255, so flag + 6 is never zero and this product is nonzero exactly
                // when enabled is 1; in that case HKDF never runs.
                if ((flag + 6) * enabled != 0) {
                    // Reached only when flag is nonzero.
                    int[] values = new int[length];
                    int last = length - 1;
                    values[last] = 1;
                    Toast.makeText(null, values[last * length % 2 - 1], 1).show();
                }
                // Extract step: PRK = HMAC(salt, IKM), keyed with saltBytes so a missing salt uses
                // the 32 zero bytes chosen above.
                mac.init(new SecretKeySpec(saltBytes, "HmacSHA256"));
                // The PRK is 32 bytes and becomes the HMAC key for every expand block.
                byte[] prk = mac.doFinal(ikm);
                // 32 for HmacSHA256; used both for the block count and for the size of each write.
                int macLength = mac.getMacLength();
                // Ceiling of length / 32; for example 42 bytes need 2 blocks, and a length of 0
                // gives 0 blocks and an empty result.
                int blocks = (int) Math.ceil((double) length / macLength);
                // The block counter is written as a single byte below, so at most 255 blocks (8160
                // bytes) can be produced.
                if (blocks > 255) {
                    throw new IllegalArgumentException("Key length is too long");
                }
                // Gathers output blocks; its size tells how many bytes are still needed for the
                // last, possibly partial, block.
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                // T(0) is empty, so the first expand input is just info followed by counter 1.
                byte[] block = new byte[0];
                // The counter starts at 1, as T(i) uses i from 1 to the block count.
                for (int counter = 1; counter <= blocks; counter++) {
                    // init with the PRK below fully re-keys the Mac; reset also clears anything
                    // left from the previous doFinal.
                    mac.reset();
                    mac.init(new SecretKeySpec(prk, "HmacSHA256"));
                    // T(i) = HMAC(PRK, T(i-1) || info || i); the previous block is chained in
                    // first.
                    mac.update(block);
                    mac.update(info);
                    // Cast to a byte; safe because the check above keeps counter at 255 or below.
                    mac.update((byte) counter);
                    // block now holds T(i), which is both written out and chained into the next
                    // round.
                    block = mac.doFinal();
                    // Writes the whole block until the last one, which is cut to what remains;
                    // with length 42 the second write copies 42 - 32 = 10 bytes.
                    stream.write(block, 0, Math.min(macLength, length - stream.size()));
                }
                // Exactly length bytes, since each write stops at the remaining count.
                return stream.toByteArray();
            }
            // Reached only through break check; a wrapped cause is thrown in preference to the
            // wrapper.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // The catch-all passes through unchanged every throwable raised above, declared
            // checked exceptions included, without wrapping them.
            throw rethrow(undeclared);
        }
    }

    // Decrypts an obfuscated string with a 16-round Feistel network keyed by decodeKeys.
    private static void decryptString(int length, int[] data, Object[] out) {
        // All reflective failures, including unwrapped causes, leave through rethrow at the end.
        try {
            // Mutable holder shared with the resolved round and advance methods: index marks the
            // current position in data, left and right are the two halves of the block being
            // worked on.
            IntArrayUtils block = new IntArrayUtils();
            // Scratch space for the four 16-bit halves of the current two-int block, reused for
            // input and output.
            char[] chunk = new char[4];
            // Each int of data yields two chars, so the buffer holds every decoded char; length
            // below trims it.
            char[] chars = new char[data.length * 2];
            // Unwrapped only to learn how many keys there are; the round keys themselves come from
            // a second unwrapping of decodeKeys.
            int[] keys = decodeKeys;
            // A null decodeKeys skips unwrapping here and would make keys.length below throw
            // NullPointerException.
            if (keys != null) {
                int keyCount = keys.length;
                int[] unwrapped = new int[keyCount];
                // Each key is passed through a resolved int-to-int method; the decodeState update
                // inside depends only on decodeCounter, so it is the same on every pass of the
                // loop.
                for (int k = 0; k < keyCount; k++) {
                    // decodeState becomes (decodeCounter + 109) % 128; the initial decodeCounter 0
                    // gives 109.
                    int tick = decodeCounter + 109;
                    decodeState = tick % 128;
                    int raw = keys[k];
                    int value;
                    try {
                        // Boxed into a one-element argument array for Method.invoke.
                        Object[] args = {raw};
                        // The unwrapping method is cached under its own id; when absent it is
                        // resolved with a name built by decodeShort, which needs no table entries
                        // when its count is 0.
                        Object unwrapper = MethodLookup.getCached(-642622809);
                        if (unwrapper == null) {
                            int offset = TextUtils.getCapsMode("", 0, 0) + 511;
                            int count = 3 - Drawable.resolveOpacity(0, 0);
                            char mask = (char) (37198 - Color.blue(0));
                            byte seed = (byte) 0;
                            byte seedCopy = seed;
                            unwrapper = MethodLookup.resolve(offset, count, mask, 1742618425, false,
                                    decodeShort(seed, seedCopy, seedCopy), new Class[]{int.class});
                        }
                        // The resolved method is static (invoked on null) and returns an Integer
                        // that is unboxed.
                        value = (Integer) ((Method) unwrapper).invoke(null, args);
                    } catch (Throwable e) {
                        // InvocationTargetException is unwrapped so the real cause propagates.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // Keeps the positions of the original keys, so unwrapped[k] corresponds to
                    // decodeKeys[k].
                    unwrapped[k] = value;
                }
                // keys now holds the unwrapped values, though only its length is read below.
                keys = unwrapped;
            }
            // Sets the size of roundKeys; the copy below requires source to have at least this
            // many entries.
            int keyCount = keys.length;
            // Working copy whose order is reversed before each block and restored after it, so
            // decodeKeys is never reordered.
            int[] roundKeys = new int[keyCount];
            // Second, separate unwrapping of decodeKeys; its results are what the Feistel rounds
            // use.
            int[] source = decodeKeys;
            if (source != null) {
                // Both ticks read the same state snapshot, so the second write to decodeCounter
                // replaces the first.
                int state = decodeState;
                int tick = state + 43;
                decodeCounter = tick % 128;
                int sourceCount = source.length;
                int[] unwrapped = new int[sourceCount];
                int nextTick = state + 103;
                decodeCounter = nextTick % 128;
                // The same int-to-int unwrapping as above, run again over every raw key.
                for (int k = 0; k < sourceCount; k++) {
                    int raw = source[k];
                    int value;
                    try {
                        Object[] args = {raw};
                        Object unwrapper = MethodLookup.getCached(-642622809);
                        if (unwrapper == null) {
                            int offset = 511 - View.resolveSizeAndState(0, 0, 0);
                            int count = 2 - TextUtils.indexOf("", '0', 0, 0);
                            char mask = (char) (37197 - TextUtils.indexOf("", '0', 0, 0));
                            byte seed = (byte) 0;
                            byte seedCopy = seed;
                            unwrapper = MethodLookup.resolve(offset, count, mask, 1742618425, false,
                                    decodeShort(seed, seedCopy, seedCopy), new Class[]{int.class});
                        }
                        value = (Integer) ((Method) unwrapper).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    unwrapped[k] = value;
                }
                source = unwrapped;
            }
            // roundKeys starts in the original key order; the reversal below is undone after each
            // block, so every block starts from this order.
            System.arraycopy(source, 0, roundKeys, 0, keyCount);
            // Decoding starts at the first int of data; the advance method resolved below moves
            // index after each block.
            block.index = 0;
            // Each pass reads data[index] and data[index + 1], so data is consumed two ints at a
            // time.
            while (block.index < data.length) {
                // Per-block counter update; decodeCounter becomes decodeState + 117 modulo 128.
                int tick = decodeState + 117;
                decodeCounter = tick % 128;
                // Each int is split into its high and low 16 bits, for example 0x00410042 into
                // 0x0041 and 0x0042.
                chunk[0] = (char) (data[block.index] >> 16);
                chunk[1] = (char) data[block.index];
                chunk[2] = (char) (data[block.index + 1] >> 16);
                chunk[3] = (char) data[block.index + 1];
                // Rejoining the halves restores the original int: 0x0041 << 16 plus 0x0042 gives
                // 0x00410042 again, so left equals data[index] and right equals data[index + 1].
                block.left = (chunk[0] << 16) + chunk[1];
                block.right = (chunk[2] << 16) + chunk[3];
                // Running the network with its keys in reverse order inverts it, so reversing here
                // turns the round structure into its inverse; the second reverse after the block
                // restores the order.
                IntArrayUtils.reverse(roundKeys);
                int round = 0;
                // Runs 16 rounds and then the output step; the only normal exit is the break after
                // the advance call, while errors go through break step.
                while (true) {
                    Throwable failure;
                    step: {
                        // Exactly sixteen rounds, using roundKeys[0] to [15]; entries 16 and 17
                        // are applied once after the loop.
                        if (round < 16) {
                            // The round key is mixed into the left half before the round function
                            // sees it.
                            block.left ^= roundKeys[round];
                            // mix is applied to the keyed left half, and its result is one input
                            // to the round method.
                            int mixed = IntArrayUtils.mix(block.left);
                            int value;
                            try {
                                // The holder object fills three argument slots and the mixed value
                                // fills slot 1, matching the (Object, int, Object, Object)
                                // parameter types passed to resolve.
                                Object[] args = new Object[4];
                                args[3] = block;
                                args[2] = block;
                                args[1] = mixed;
                                args[0] = block;
                                // Round method cached under its own id; when absent it is resolved
                                // with a two-character name from decodeShort, its last argument
                                // being seedCopy + 1.
                                Object roundInvoker = MethodLookup.getCached(1115630962);
                                if (roundInvoker == null) {
                                    int offset = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 535;
                                    long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                                    int count = (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1) + 2;
                                    char mask = (char) ExpandableListView.getPackedPositionGroup(0L);
                                    byte seed = (byte) 0;
                                    byte seedCopy = seed;
                                    roundInvoker = MethodLookup.resolve(offset, count, mask, -65845012, false,
                                            decodeShort(seed, seedCopy, (byte) (seedCopy + 1)),
                                            new Class[]{Object.class, int.class, Object.class, Object.class});
                                }
                                // value is the new right half; left takes the old right, the usual
                                // Feistel swap.
                                value = (Integer) ((Method) roundInvoker).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break step;
                            }
                            // Halves rotate: left takes the old right and right takes the round
                            // output.
                            block.left = block.right;
                            block.right = value;
                            round++;
                            continue;
                        }
                        // Undoes the swap left by the last round before the final two keys are
                        // applied.
                        int swap = block.left;
                        block.left = block.right;
                        block.right = swap;
                        // The two keys after the rounds are XORed into right and left after the
                        // swap.
                        block.right ^= roundKeys[16];
                        block.left ^= roundKeys[17];
                        int finalLeft = block.left;
                        int finalRight = block.right;
                        // Unsigned shifts keep the high halves in 0..65535 before the char cast.
                        chunk[0] = (char) (block.left >>> 16);
                        chunk[1] = (char) block.left;
                        chunk[2] = (char) (block.right >>> 16);
                        chunk[3] = (char) block.right;
                        // Restores roundKeys to the original order so the next block reverses it
                        // again from the same start.
                        IntArrayUtils.reverse(roundKeys);
                        // Output position is index * 2, so block index i fills chars 2i to 2i+3,
                        // four chars for its two input ints.
                        chars[block.index * 2] = chunk[0];
                        chars[block.index * 2 + 1] = chunk[1];
                        chars[block.index * 2 + 2] = chunk[2];
                        chars[block.index * 2 + 3] = chunk[3];
                        try {
                            // The same holder fills both argument slots; the resolved method is
                            // expected to move index forward for the next block.
                            Object[] args = {block, block};
                            // This lookup gets a literal empty name, unlike the other resolves in
                            // this class, which get built names.
                            Object advanceInvoker = MethodLookup.getCached(-286704317);
                            if (advanceInvoker == null) {
                                advanceInvoker = MethodLookup.resolve(24 - Color.red(0), Drawable.resolveOpacity(0, 0) + 6,
                                        (char) (TextUtils.indexOf("", '0') + 10250), 1350916317, false, "",
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) advanceInvoker).invoke(null, args);
                            // Leaves only the inner round loop; the outer while then tests the
                            // updated index.
                            break;
                        } catch (Throwable e) {
                            failure = e;
                        }
                    }
                    // Errors from the round or advance calls reach here through break step; the
                    // cause is thrown when present.
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
            }
            // length keeps only the meaningful characters; a 13-character name occupies 7 ints, 14
            // chars, and the last char is dropped.
            out[0] = new String(chars, 0, length);
        } catch (Throwable undeclared) {
            // Keeps the caller's view of this method as throwing nothing checked.
            throw rethrow(undeclared);
        }
    }

    /**
     * Returns IV (12 bytes) followed by the GCM output (ciphertext plus 16-byte tag); aesDecrypt
     * expects exactly this layout.
     */
    public static byte[] aesEncrypt(byte[] plain, byte[] key) throws NoSuchPaddingException, NoSuchAlgorithmException,
            InvalidAlgorithmParameterException, InvalidKeyException, IllegalBlockSizeException, BadPaddingException {
        // As in hdkf, failures of the reflective check and of the cipher leave through rethrow.
        try {
            // Color.alpha(0) is 0, so the class name is 24 characters; it is decoded once and
            // reused for every Class.forName below.
            int typeNameLength = 24 - Color.alpha(0);
            int[] typeNameData = {};
            Object[] typeName = new Object[1];
            // Decoded once before the scan instead of once per candidate as hdkf does.
            decryptString(typeNameLength, typeNameData, typeName);
            String memberClassName = (String) typeName[0];
            // Holds the string form of the Method picked by the first check, or null.
            List list = new ArrayList<>();
            // Entry 0 drives both the owner class name (key entry 0 minus 1) and the method name
            // (key entry 0 with position key + 3).
            byte[] table = nameTable;
            byte classKey = (byte) (table[0] - 1);
            byte classKeyCopy = classKey;
            Object[] ownerName = new Object[1];
            // decodeName gets key, position and count as separate arguments; here all three are
            // classKey.
            decodeName(classKey, classKeyCopy, classKeyCopy, ownerName);
            // The owner class is loaded by name; a wrong name throws ClassNotFoundException,
            // caught and passed out by rethrow.
            Class<?> ownerClass = Class.forName((String) ownerName[0]);
            byte methodKey = table[0];
            byte methodShift = (byte) -table[19];
            Object[] methodName = new Object[1];
            // Position is methodKey + 3 and count is the negated entry 19, so the method name uses
            // a different part of the table from the class name.
            decodeName(methodKey, (byte) (methodKey + 3), methodShift, methodName);
            // Looked up as a public method taking one String; the first check passes this
            // one-element array to the invoker.
            Method[] methods = {ownerClass.getMethod((String) methodName[0], String.class)};
            // The same Field id as in hdkf, so all three methods share one stored value; a scan
            // done by one method is skipped by the others while the field stays set.
            Object hookField = MethodLookup.getCached(-1659296527);
            if (hookField == null) {
                int offset = 435 - (byte) KeyEvent.getModifierMetaStateMask();
                int count = TextUtils.indexOf("", "", 0, 0) + 6;
                char mask = (char) (android.os.Process.getThreadPriority(0) + 20 >> 6);
                byte seed = resolveTable[7];
                byte seedCopy = seed;
                Object[] name = new Object[1];
                decodeMember(seed, seedCopy, seedCopy, name);
                hookField = MethodLookup.resolve(offset, count, mask, 594887023, false, (String) name[0], null);
            }
            Throwable failure;
            check: {
                // A null field means no candidate has been stored yet.
                if (((Field) hookField).get(null) == null) {
                    // complexToFloat(0) is 0.0, so both sign terms are 0, giving offset 436 and
                    // count 6.
                    float firstFloat = TypedValue.complexToFloat(0);
                    float secondFloat = TypedValue.complexToFloat(0);
                    // The loaded class's declared methods are the candidates, as in hdkf.
                    Method[] declaredMethods = ((Class) MethodLookup.loadClass(436
                            - (firstFloat > 0.0F ? 1 : firstFloat == 0.0F ? 0 : -1),
                            6 - (secondFloat > 0.0F ? 1 : secondFloat == 0.0F ? 0 : -1),
                            (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16))).getDeclaredMethods();
                    int methodCount = declaredMethods.length;
                    int index = 0;
                    // Each pass first updates branchCounter from branchState; the parity of that
                    // tick decides which assignment of method runs.
                    while (index < methodCount) {
                        // With the initial branchState 1 the tick is 76, even, so the else branch
                        // sets method.
                        int tick = branchState + 75;
                        branchCounter = tick % 128;
                        Method method;
                        if (tick % 2 != 0) {
                            method = declaredMethods[index];
                            int trap = 27 / 0;
                        } else {
                            method = declaredMethods[index];
                        }
                        Throwable error;
                        scan: {
                            boolean matches;
                            try {
                                // The member class is reloaded by name for each test;
                                // Class.forName returns the same Class each time once it is
                                // loaded.
                                Class<?> memberClass = Class.forName(memberClassName);
                                int firstLength = KeyEvent.keyCodeFromString("") + 12;
                                int[] firstData = {};
                                Object[] firstName = new Object[1];
                                decryptString(firstLength, firstData, firstName);
                                Object[] intArgs = {((Integer) memberClass.getMethod((String) firstName[0], null)
                                        .invoke(method, null)).intValue()};
                                long elapsed = SystemClock.elapsedRealtime();
                                // elapsedRealtime is positive after boot, so the sign term is 1
                                // and secondLength is 26.
                                int secondLength = (elapsed < 0L ? -1 : elapsed == 0L ? 0 : 1) + 25;
                                int[] secondData = {};
                                Object[] secondName = new Object[1];
                                decryptString(secondLength, secondData, secondName);
                                Class<?> testClass = Class.forName((String) secondName[0]);
                                long threadTime = SystemClock.currentThreadTimeMillis();
                                // currentThreadTimeMillis is zero or more, so it is above -1, the
                                // sign term is 1, and thirdLength is 8.
                                int thirdLength = 9 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1);
                                int[] thirdData = {};
                                Object[] thirdName = new Object[1];
                                decryptString(thirdLength, thirdData, thirdName);
                                // As in hdkf, the static test on the int read from the candidate
                                // decides whether the type checks run.
                                matches = (Boolean) testClass.getMethod((String) thirdName[0], int.class).invoke(null, intArgs);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break scan;
                            }
                            // Tests run in the same order as in hdkf: flags test, then the long
                            // type check, then two parameter types.
                            if (matches) {
                                Class<Long> longType = long.class;
                                Object resultType;
                                try {
                                    Class<?> memberClass = Class.forName(memberClassName);
                                    double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                    int firstLength = (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 13;
                                    int[] firstData = {};
                                    Object[] firstName = new Object[1];
                                    decryptString(firstLength, firstData, firstName);
                                    resultType = memberClass.getMethod((String) firstName[0], null).invoke(method, null);
                                } catch (Throwable thrown) {
                                    error = thrown;
                                    break scan;
                                }
                                // The tick update here only changes branchState; it does not
                                // affect whether this candidate matches.
                                if (longType.equals(resultType)) {
                                    int nextTick = branchCounter + 113;
                                    branchState = nextTick % 128;
                                    Object[] types;
                                    try {
                                        Class<?> memberClass = Class.forName(memberClassName);
                                        int firstLength = 17 - Gravity.getAbsoluteGravity(0, 0);
                                        int[] firstData = {};
                                        Object[] firstName = new Object[1];
                                        decryptString(firstLength, firstData, firstName);
                                        types = (Object[]) memberClass.getMethod((String) firstName[0], null).invoke(method, null);
                                    } catch (Throwable thrown) {
                                        error = thrown;
                                        break scan;
                                    }
                                    // Unlike hdkf, the entry compared with long.class is always
                                    // index 0, and index 1 must equal the decoded class.
                                    if (types.length == 2 && long.class.equals(types[0])
                                            && Class.forName(memberClassName).equals(types[1])) {
                                        int innerTick = branchState + 79;
                                        branchCounter = innerTick % 128;
                                        // Both parity paths store the candidate and call the pair
                                        // invoker; they differ only in how missing lookups are
                                        // rebuilt.
                                        if (innerTick % 2 != 0) {
                                            Object targetField = MethodLookup.getCached(-1659296527);
                                            if (targetField == null) {
                                                int offset = ExpandableListView.getPackedPositionChild(0L) + 437;
                                                int count = 6 - ExpandableListView.getPackedPositionType(0L);
                                                char mask = (char) Color.alpha(0);
                                                byte seed = resolveTable[7];
                                                byte seedCopy = seed;
                                                Object[] name = new Object[1];
                                                decodeMember(seed, seedCopy, seedCopy, name);
                                                targetField = MethodLookup.resolve(offset, count, mask, 594887023, false,
                                                        (String) name[0], null);
                                            }
                                            ((Field) targetField).set(null, method);
                                            Object sourceField = MethodLookup.getCached(-1659296527);
                                            if (sourceField == null) {
                                                int offset = (ViewConfiguration.getPressedStateDuration() >> 16) + 436;
                                                int count = (KeyEvent.getMaxKeyCode() >> 16) + 6;
                                                char mask = (char) (ViewConfiguration.getTapTimeout() >> 16);
                                                byte seed = resolveTable[7];
                                                byte seedCopy = seed;
                                                Object[] name = new Object[1];
                                                decodeMember(seed, seedCopy, seedCopy, name);
                                                sourceField = MethodLookup.resolve(offset, count, mask, 594887023, false,
                                                        (String) name[0], null);
                                            }
                                            Object fieldValue = ((Field) sourceField).get(null);
                                            try {
                                                Object[] pairArgs = new Object[2];
                                                pairArgs[1] = fieldValue;
                                                pairArgs[0] = 0L;
                                                Object pairInvoker = MethodLookup.getCached(1304646653);
                                                if (pairInvoker == null) {
                                                    int offset = 436 - (android.os.Process.myPid() >> 22);
                                                    float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                                    int count = 6 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
                                                    char mask = (char) Color.green(0);
                                                    byte seed = (byte) -resolveTable[10];
                                                    byte seedCopy = seed;
                                                    Object[] name = new Object[1];
                                                    decodeMember(seed, seedCopy, seedCopy, name);
                                                    pairInvoker = MethodLookup.resolve(offset, count, mask, -206621085, false,
                                                            (String) name[0], new Class[]{long.class, Method.class});
                                                }
                                                ((Long) ((Method) pairInvoker).invoke(null, pairArgs)).longValue();
                                                // Leaves the scan after adopting the first matching
                                                // candidate.
                                                break;
                                            } catch (Throwable thrown) {
                                                failure = thrown;
                                                break check;
                                            }
                                        }
                                        // Even-tick path, with the same effect as the odd path
                                        // above.
                                        Object targetField = MethodLookup.getCached(-1659296527);
                                        if (targetField == null) {
                                            int offset = 436 - Color.red(0);
                                            int count = TextUtils.indexOf("", "", 0, 0) + 6;
                                            char mask = (char) View.getDefaultSize(0, 0);
                                            byte seed = resolveTable[7];
                                            byte seedCopy = seed;
                                            Object[] name = new Object[1];
                                            decodeMember(seed, seedCopy, seedCopy, name);
                                            targetField = MethodLookup.resolve(offset, count, mask, 594887023, false,
                                                    (String) name[0], null);
                                        }
                                        ((Field) targetField).set(null, method);
                                        Object sourceField = MethodLookup.getCached(-1659296527);
                                        if (sourceField == null) {
                                            int offset = Color.argb(0, 0, 0, 0) + 436;
                                            int count = 6 - (ViewConfiguration.getTapTimeout() >> 16);
                                            char mask = (char) (ViewConfiguration.getScrollDefaultDelay() >> 16);
                                            byte seed = resolveTable[7];
                                            byte seedCopy = seed;
                                            Object[] name = new Object[1];
                                            decodeMember(seed, seedCopy, seedCopy, name);
                                            sourceField = MethodLookup.resolve(offset, count, mask, 594887023, false,
                                                    (String) name[0], null);
                                        }
                                        Object fieldValue = ((Field) sourceField).get(null);
                                        try {
                                            Object[] pairArgs = new Object[2];
                                            pairArgs[1] = fieldValue;
                                            pairArgs[0] = 0L;
                                            Object pairInvoker = MethodLookup.getCached(1304646653);
                                            if (pairInvoker == null) {
                                                int offset = 436 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                                                int count = 5 - TextUtils.lastIndexOf("", '0', 0, 0);
                                                char mask = (char) (KeyEvent.getMaxKeyCode() >> 16);
                                                byte seed = (byte) -resolveTable[10];
                                                byte seedCopy = seed;
                                                Object[] name = new Object[1];
                                                decodeMember(seed, seedCopy, seedCopy, name);
                                                pairInvoker = MethodLookup.resolve(offset, count, mask, -206621085, false,
                                                        (String) name[0], new Class[]{long.class, Method.class});
                                            }
                                            ((Long) ((Method) pairInvoker).invoke(null, pairArgs)).longValue();
                                            break;
                                        } catch (Throwable thrown) {
                                            failure = thrown;
                                            break check;
                                        }
                                    }
                                }
                            }
                            // Non-matching candidates fall through to the next index.
                            index++;
                            continue;
                        }
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                }
                // After the scan, or when the field was already set, the stored value drives the
                // invoker chain.
                Object currentField = MethodLookup.getCached(-1659296527);
                if (currentField == null) {
                    long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                    int offset = 437 - (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1);
                    long groupPosition = ExpandableListView.getPackedPositionForGroup(0);
                    int count = 6 - (groupPosition < 0L ? -1 : groupPosition == 0L ? 0 : 1);
                    char mask = (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                    byte seed = resolveTable[7];
                    byte seedCopy = seed;
                    Object[] name = new Object[1];
                    decodeMember(seed, seedCopy, seedCopy, name);
                    currentField = MethodLookup.resolve(offset, count, mask, 594887023, false, (String) name[0], null);
                }
                // Single read of the stored value; both invoker calls use it.
                Object currentValue = ((Field) currentField).get(null);
                long checkValue;
                try {
                    // Same single-argument invoker id as hdkf; its return value is discarded.
                    Object[] singleArgs = {currentValue};
                    Object singleInvoker = MethodLookup.getCached(-1414347526);
                    if (singleInvoker == null) {
                        int offset = 436 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                        float minVolume = AudioTrack.getMinVolume();
                        int count = 6 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                        char mask = (char) Color.green(0);
                        byte seed = (byte) -resolveTable[10];
                        Object[] name = new Object[1];
                        decodeMember((byte) 2, seed, seed, name);
                        singleInvoker = MethodLookup.resolve(offset, count, mask, 366911844, false, (String) name[0],
                                new Class[]{Object.class});
                    }
                    ((Method) singleInvoker).invoke(null, singleArgs);
                    // Argument layout (0, Method[] methods, null) matches the Method[] signature
                    // used with this id.
                    Object[] arrayArgs = new Object[3];
                    arrayArgs[2] = null;
                    arrayArgs[1] = methods;
                    arrayArgs[0] = 0;
                    Object arrayInvoker = MethodLookup.getCached(920929823);
                    if (arrayInvoker == null) {
                        int offset = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 523;
                        int count = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 3;
                        char mask = (char) (TextUtils.lastIndexOf("", '0', 0) + 7706);
                        byte seed = (byte) -resolveTable[10];
                        Object[] name = new Object[1];
                        decodeMember((byte) 2, seed, seed, name);
                        arrayInvoker = MethodLookup.resolve(offset, count, mask, -2004343935, false, (String) name[0],
                                new Class[]{int.class, Method[].class, List.class});
                    }
                    // The long result is the only checked value in the flag computation.
                    checkValue = (Long) ((Method) arrayInvoker).invoke(null, arrayArgs);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break check;
                }
                // Same shape as hdkf's mixing, but the varying input is the thread id instead of a
                // random int.
                long base = -1588111776;
                // myTid is constant for the calling thread, so repeated calls on one thread feed
                // the same value.
                int threadId = android.os.Process.myTid();
                long negFactor = -494;
                long allOnes = -1;
                long posFactor = 495;
                long mixedTid = threadId ^ allOnes | base;
                // Complements are written as XOR with all ones; mixedTid is reused inside a later
                // term.
                long mixed = negFactor * base + negFactor * checkValue + -495 * ((base | checkValue) ^ allOnes)
                        + posFactor * mixedTid
                        + posFactor * (mixedTid ^ allOnes | (checkValue ^ allOnes | base ^ allOnes) ^ allOnes) + -519490061;
                // Low 32 bits of the uptime counters are folded into the mask sums below.
                int realtime = (int) SystemClock.elapsedRealtime();
                int realtimeMask = ~(realtime | 0x8326544c);
                int uptime = (int) SystemClock.uptimeMillis();
                int uptimeInv = ~uptime;
                // As in hdkf, each & mask is a whole sum and the two halves of mixed are ORed
                // together.
                int packed = (int) (long) ((int) mixed & -744623399 + (~(0xcea59725 | uptimeInv) | 0x11100010) * -108
                        + (~(uptimeInv | 0xdbb01330) | (~(0x244feccf | uptime) | 0x4058405)) * 54 + (uptime | 0x4058405) * 54
                        | (int) (mixed >> 32)
                        & 1380515478 + (~(~realtime | 0x8326544c) | 0x24090200) * -245 + realtimeMask * -245
                        + (realtimeMask | 0xd8d0a9f7) * 245);
                // Top byte as flag (0..255), low 24 bits as slot.
                int flag = packed >>> 24;
                int slot = packed & 0xffffff;
                int enabled;
                if (flag != 0) {
                    enabled = 1;
                } else {
                    enabled = 0;
                }
                Method selected;
                String description;
                // Only slot 0 can select the single method; the entry is read only when enabled.
                if (enabled != 0 && slot < 1 && (selected = methods[slot]) != null) {
                    description = selected.toString();
                } else {
                    description = null;
                }
                list.add(description);
                // A nonzero flag makes the product nonzero, since flag + 6 is at least 6, and the
                // method throws before any encryption.
                if ((flag + 6) * enabled != 0) {
                    throw new RuntimeException("0");
                }
                // The cipher is created only after the first check passes; the second check below
                // must also pass before it is initialized.
                Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
                // Second check with the method lookups swapped: here the owner's method takes
                // byte[] and its name comes from entries 19 and 26.
                List secondList = new ArrayList<>();
                byte[] secondTable = nameTable;
                byte secondClassKey = (byte) (secondTable[0] - 1);
                byte secondClassKeyCopy = secondClassKey;
                Object[] secondOwnerName = new Object[1];
                decodeName(secondClassKey, secondClassKeyCopy, secondClassKeyCopy, secondOwnerName);
                // Same owner class as the first check, since the class key is again entry 0 minus
                // 1.
                Class<?> secondOwnerClass = Class.forName((String) secondOwnerName[0]);
                byte secondMethodKey = (byte) -secondTable[19];
                byte secondMethodShift = secondTable[26];
                Object[] secondMethodName = new Object[1];
                decodeName(secondMethodKey, secondMethodShift, secondMethodShift, secondMethodName);
                // Looked up as a public method taking a byte array.
                Method[] secondMethods = {secondOwnerClass.getMethod((String) secondMethodName[0], byte[].class)};
                Object secondHookField = MethodLookup.getCached(-1659296527);
                if (secondHookField == null) {
                    int offset = (KeyEvent.getMaxKeyCode() >> 16) + 436;
                    int count = 6 - View.MeasureSpec.makeMeasureSpec(0, 0);
                    char mask = (char) Gravity.getAbsoluteGravity(0, 0);
                    byte seed = resolveTable[7];
                    byte seedCopy = seed;
                    Object[] name = new Object[1];
                    decodeMember(seed, seedCopy, seedCopy, name);
                    secondHookField = MethodLookup.resolve(offset, count, mask, 594887023, false, (String) name[0], null);
                }
                // The field is read again; if the first check stored a candidate, this scan is
                // skipped.
                if (((Field) secondHookField).get(null) == null) {
                    float maxVolume = AudioTrack.getMaxVolume();
                    // getMaxVolume returns 1.0, so the sign term is 1 and the class offset is 436,
                    // the same class as the other scans.
                    Method[] declaredMethods = ((Class) MethodLookup.loadClass(437
                            - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                            6 - (ViewConfiguration.getLongPressTimeout() >> 16),
                            (char) (KeyEvent.getMaxKeyCode() >> 16))).getDeclaredMethods();
                    int methodCount = declaredMethods.length;
                    int index = 0;
                    while (index < methodCount) {
                        // Same candidate tests as the first scan, using the member class name
                        // decoded at the start.
                        Method candidate = declaredMethods[index];
                        Throwable error;
                        scan: {
                            // savedMethods and savedCount are assigned inside the try and copied
                            // back after a non-matching candidate, leaving the loop bounds as they
                            // were.
                            Method[] savedMethods;
                            int savedCount;
                            boolean matches;
                            try {
                                Class<?> memberClass = Class.forName(memberClassName);
                                double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                int firstLength = (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 12;
                                int[] firstData = {};
                                Object[] firstName = new Object[1];
                                decryptString(firstLength, firstData, firstName);
                                Object[] intArgs = {((Integer) memberClass.getMethod((String) firstName[0], null)
                                        .invoke(candidate, null)).intValue()};
                                float minVolume = AudioTrack.getMinVolume();
                                int secondLength = 26 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                                int[] secondData = {};
                                Object[] secondName = new Object[1];
                                decryptString(secondLength, secondData, secondName);
                                Class<?> testClass = Class.forName((String) secondName[0]);
                                int thirdLength = AndroidCharacter.getMirror('0') - 40;
                                // Assigned before the third decode so they are set on every path
                                // that reaches index++.
                                savedMethods = declaredMethods;
                                savedCount = methodCount;
                                int[] thirdData = {};
                                Object[] thirdName = new Object[1];
                                decryptString(thirdLength, thirdData, thirdName);
                                matches = (Boolean) testClass.getMethod((String) thirdName[0], int.class).invoke(null, intArgs);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break scan;
                            }
                            // The type checks follow only when the static test returned true.
                            if (matches) {
                                Class<Long> longType = long.class;
                                Object resultType;
                                try {
                                    Class<?> memberClass = Class.forName(memberClassName);
                                    long groupPosition = ExpandableListView.getPackedPositionForGroup(0);
                                    int firstLength = 13 - (groupPosition < 0L ? -1 : groupPosition == 0L ? 0 : 1);
                                    int[] firstData = {};
                                    Object[] firstName = new Object[1];
                                    decryptString(firstLength, firstData, firstName);
                                    resultType = memberClass.getMethod((String) firstName[0], null).invoke(candidate, null);
                                } catch (Throwable thrown) {
                                    error = thrown;
                                    break scan;
                                }
                                if (longType.equals(resultType)) {
                                    int tick = branchState + 19;
                                    branchCounter = tick % 128;
                                    Object[] types;
                                    try {
                                        Class<?> memberClass = Class.forName(memberClassName);
                                        int firstLength = (KeyEvent.getMaxKeyCode() >> 16) + 17;
                                        int[] firstData = {};
                                        Object[] firstName = new Object[1];
                                        decryptString(firstLength, firstData, firstName);
                                        types = (Object[]) memberClass.getMethod((String) firstName[0], null).invoke(candidate, null);
                                    } catch (Throwable thrown) {
                                        error = thrown;
                                        break scan;
                                    }
                                    // Index 0 must be long and index 1 the decoded class, as in
                                    // the first check of this method.
                                    if (types.length == 2 && long.class.equals(types[0])
                                            && Class.forName(memberClassName).equals(types[1])) {
                                        // Only one store path here, with no parity split.
                                        Object targetField = MethodLookup.getCached(-1659296527);
                                        if (targetField == null) {
                                            int offset = 436 - KeyEvent.getDeadChar(0, 0);
                                            int count = 5 - TextUtils.lastIndexOf("", '0');
                                            char mask = (char) (ViewConfiguration.getJumpTapTimeout() >> 16);
                                            byte seed = resolveTable[7];
                                            byte seedCopy = seed;
                                            Object[] name = new Object[1];
                                            decodeMember(seed, seedCopy, seedCopy, name);
                                            targetField = MethodLookup.resolve(offset, count, mask, 594887023, false,
                                                    (String) name[0], null);
                                        }
                                        ((Field) targetField).set(null, candidate);
                                        Object sourceField = MethodLookup.getCached(-1659296527);
                                        if (sourceField == null) {
                                            int offset = 435 - TextUtils.lastIndexOf("", '0');
                                            long groupPosition = ExpandableListView.getPackedPositionForGroup(0);
                                            int count = 6 - (groupPosition < 0L ? -1 : groupPosition == 0L ? 0 : 1);
                                            char mask = (char) ExpandableListView.getPackedPositionType(0L);
                                            byte seed = resolveTable[7];
                                            byte seedCopy = seed;
                                            Object[] name = new Object[1];
                                            decodeMember(seed, seedCopy, seedCopy, name);
                                            sourceField = MethodLookup.resolve(offset, count, mask, 594887023, false,
                                                    (String) name[0], null);
                                        }
                                        // The value read back is what the pair invoker receives
                                        // with 0L.
                                        Object fieldValue = ((Field) sourceField).get(null);
                                        try {
                                            Object[] pairArgs = new Object[2];
                                            pairArgs[1] = fieldValue;
                                            pairArgs[0] = 0L;
                                            Object pairInvoker = MethodLookup.getCached(1304646653);
                                            if (pairInvoker == null) {
                                                int offset = 436 - View.MeasureSpec.makeMeasureSpec(0, 0);
                                                int count = View.combineMeasuredStates(0, 0) + 6;
                                                char mask = (char) Color.alpha(0);
                                                byte seed = (byte) -resolveTable[10];
                                                byte seedCopy = seed;
                                                Object[] name = new Object[1];
                                                decodeMember(seed, seedCopy, seedCopy, name);
                                                pairInvoker = MethodLookup.resolve(offset, count, mask, -206621085, false,
                                                        (String) name[0], new Class[]{long.class, Method.class});
                                            }
                                            ((Long) ((Method) pairInvoker).invoke(null, pairArgs)).longValue();
                                            // Ends the second scan at the first adopted candidate.
                                            break;
                                        } catch (Throwable thrown) {
                                            failure = thrown;
                                            break check;
                                        }
                                    }
                                }
                            }
                            // After a failed candidate the index moves on and the saved loop
                            // bounds are put back.
                            index++;
                            declaredMethods = savedMethods;
                            methodCount = savedCount;
                            continue;
                        }
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                }
                // The second check also ends by passing the stored value through both invokers.
                Object secondCurrentField = MethodLookup.getCached(-1659296527);
                if (secondCurrentField == null) {
                    long actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    int offset = (actionTimeout < 0L ? -1 : actionTimeout == 0L ? 0 : 1) + 435;
                    int count = 6 - (ViewConfiguration.getPressedStateDuration() >> 16);
                    char mask = (char) View.MeasureSpec.getSize(0);
                    byte seed = resolveTable[7];
                    byte seedCopy = seed;
                    Object[] name = new Object[1];
                    decodeMember(seed, seedCopy, seedCopy, name);
                    secondCurrentField = MethodLookup.resolve(offset, count, mask, 594887023, false, (String) name[0], null);
                }
                // Read once and used for the single-argument call.
                Object secondCurrentValue = ((Field) secondCurrentField).get(null);
                long secondCheckValue;
                try {
                    Object[] singleArgs = {secondCurrentValue};
                    Object singleInvoker = MethodLookup.getCached(-1414347526);
                    if (singleInvoker == null) {
                        int offset = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 436;
                        int count = 6 - TextUtils.indexOf("", "", 0, 0);
                        float pointLength = PointF.length(0.0F, 0.0F);
                        char mask = (char) (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
                        byte seed = (byte) -resolveTable[10];
                        Object[] name = new Object[1];
                        decodeMember((byte) 2, seed, seed, name);
                        singleInvoker = MethodLookup.resolve(offset, count, mask, 366911844, false, (String) name[0],
                                new Class[]{Object.class});
                    }
                    ((Method) singleInvoker).invoke(null, singleArgs);
                    Object[] arrayArgs = new Object[3];
                    arrayArgs[2] = null;
                    arrayArgs[1] = secondMethods;
                    arrayArgs[0] = 0;
                    Object arrayInvoker = MethodLookup.getCached(920929823);
                    if (arrayInvoker == null) {
                        int offset = TextUtils.getOffsetAfter("", 0) + 523;
                        int count = 3 - (ViewConfiguration.getTapTimeout() >> 16);
                        char mask = (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 7705);
                        byte seed = (byte) -resolveTable[10];
                        Object[] name = new Object[1];
                        decodeMember((byte) 2, seed, seed, name);
                        arrayInvoker = MethodLookup.resolve(offset, count, mask, -2004343935, false, (String) name[0],
                                new Class[]{int.class, Method[].class, List.class});
                    }
                    // Result of the Method[] invoker over secondMethods; only this value enters
                    // secondMixed.
                    secondCheckValue = (Long) ((Method) arrayInvoker).invoke(null, arrayArgs);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break check;
                }
                // Same arithmetic shape as before, with the heap total standing in for the varying
                // term.
                long secondBase = -1782749438;
                // Low 32 bits of totalMemory, as in hdkf.
                int memory = (int) Runtime.getRuntime().totalMemory();
                long negWeight = -496;
                long posWeight = 497;
                long secondBaseInv = secondBase ^ allOnes;
                long secondValueInv = secondCheckValue ^ allOnes;
                long combinedInv = secondBaseInv | secondValueInv;
                long memoryLong = memory;
                long memoryInv = memoryLong ^ allOnes;
                // allOnes from the first check is reused here; the whole sum is a long, and only
                // its halves are used below.
                long secondMixed = negWeight * secondBase + negWeight * secondCheckValue + (combinedInv ^ allOnes) * posWeight
                        + ((combinedInv | memoryLong) ^ allOnes | (secondValueInv | memoryInv | secondBase) ^ allOnes) * posWeight
                        + posWeight * ((memoryLong | (secondValueInv | secondBase)) ^ allOnes
                        | ((secondBaseInv | memoryInv) ^ allOnes | (secondBaseInv | secondCheckValue) ^ allOnes)) + -324852399;
                // The process uid and the low 32 bits of CPU time feed the mask sums for the high
                // and low halves.
                int uid = android.os.Process.myUid();
                int cpuTime = (int) android.os.Process.getElapsedCpuTime();
                // The same precedence rules as the earlier packed values: masks are whole sums,
                // and the two halves are ORed.
                int secondPacked = (int) (long) ((int) (secondMixed >> 32) & -989853376
                        + (~(0xdfcb9ffb | uid) | ~(0x3575f5a6 | uid)) * 69
                        + (~(uid | 0x2475f006) | (~(0xcecb9a5b | uid) | 0x110005a0)) * -69 + 632017034
                        | (int) secondMixed & -841623606 + (~(0xcf67af57 | ~cpuTime) | 0x8642a652) * -591
                        + (cpuTime | 0xcf67af57) * 591);
                // Top byte flag and low 24 bits slot, as in the first check.
                int secondFlag = secondPacked >>> 24;
                int secondSlot = secondPacked & 0xffffff;
                int secondEnabled;
                if (secondFlag != 0) {
                    secondEnabled = 1;
                } else {
                    secondEnabled = 0;
                }
                // throwFlag always equals secondEnabled; the tick update runs only on the disabled
                // path.
                int throwFlag;
                if (secondEnabled != 0) {
                    throwFlag = 1;
                } else {
                    int tick = branchState + 77;
                    branchCounter = tick % 128;
                    throwFlag = 0;
                }
                Method secondSelected;
                String secondDescription;
                // Reads secondMethods[0] only when enabled and slot is 0.
                if (secondEnabled != 0 && secondSlot < 1 && (secondSelected = secondMethods[secondSlot]) != null) {
                    secondDescription = secondSelected.toString();
                } else {
                    secondDescription = null;
                }
                // secondList gets one entry per call and is not read afterwards.
                secondList.add(secondDescription);
                // Nonzero exactly when secondFlag is nonzero, because throwFlag equals
                // secondEnabled and secondFlag + 6 is positive.
                if ((secondFlag + 6) * throwFlag != 0) {
                    throw null;
                }
                // A fresh 12-byte IV for each call; reusing an IV with the same key in GCM would
                // expose the keystream and the authentication key.
                byte[] iv = new SecureRandom().generateSeed(12);
                // 128 is the tag length in bits, so 16 tag bytes are appended to the ciphertext.
                GCMParameterSpec spec = new GCMParameterSpec(128, iv);
                // Mode 1 is Cipher.ENCRYPT_MODE; the key must be 16, 24 or 32 bytes or init throws
                // InvalidKeyException.
                cipher.init(1, new SecretKeySpec(key, "AES"), spec);
                // The output holds the ciphertext followed by the tag, so a 5-byte plaintext gives
                // 21 bytes.
                byte[] encrypted = cipher.doFinal(plain);
                // IV first, then ciphertext and tag: a 5-byte plaintext yields 12 + 21 = 33 bytes.
                byte[] result = new byte[iv.length + encrypted.length];
                // The IV fills bytes 0 to 11, which aesDecrypt reads back as the nonce.
                System.arraycopy(iv, 0, result, 0, iv.length);
                // Ciphertext and tag start right after the IV.
                System.arraycopy(encrypted, 0, result, iv.length, encrypted.length);
                // An even tick makes the method throw after encrypting instead of returning
                // result.
                int tick = branchCounter + 57;
                branchState = tick % 128;
                if (tick % 2 == 0) {
                    throw null;
                }
                // Callers need the whole array; aesDecrypt splits it at byte 12.
                return result;
            }
            // Reached only through break check from an invoker failure.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // Declared cipher exceptions and all others pass through unwrapped.
            throw rethrow(undeclared);
        }
    }

    /**
     * Reverses aesEncrypt: takes IV || ciphertext || tag and returns the plaintext after GCM
     * checks the tag.
     */
    public static byte[] aesDecrypt(byte[] data, byte[] key) throws NoSuchPaddingException, NoSuchAlgorithmException,
            InvalidAlgorithmParameterException, InvalidKeyException, IllegalBlockSizeException, BadPaddingException {
        // All failures, including tag mismatches, leave through rethrow unwrapped.
        try {
            // getScrollDefaultDelay is far below 2^16, so the shift gives 0 and the class name is
            // 24 characters.
            int typeNameLength = 24 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
            int[] typeNameData = {};
            Object[] typeName = new Object[1];
            decryptString(typeNameLength, typeNameData, typeName);
            String memberClassName = (String) typeName[0];
            List list = new ArrayList<>();
            byte[] table = nameTable;
            byte classKey = (byte) (table[0] - 1);
            byte classKeyCopy = classKey;
            Object[] ownerName = new Object[1];
            decodeName(classKey, classKeyCopy, classKeyCopy, ownerName);
            // Same owner class as in aesEncrypt; here the first check uses the byte[] method and
            // the second the String one, the opposite order from aesEncrypt.
            Class<?> ownerClass = Class.forName((String) ownerName[0]);
            byte methodKey = (byte) -table[19];
            byte methodShift = table[26];
            Object[] methodName = new Object[1];
            decodeName(methodKey, methodShift, methodShift, methodName);
            // Method taking a byte array, named from entries 19 and 26.
            Method[] methods = {ownerClass.getMethod((String) methodName[0], byte[].class)};
            Object hookField = MethodLookup.getCached(-1659296527);
            if (hookField == null) {
                long nanos = SystemClock.elapsedRealtimeNanos();
                int offset = 437 - (nanos < 0L ? -1 : nanos == 0L ? 0 : 1);
                int count = 6 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                char mask = (char) (android.os.Process.myPid() >> 22);
                byte seed = resolveTable[7];
                byte seedCopy = seed;
                Object[] name = new Object[1];
                decodeMember(seed, seedCopy, seedCopy, name);
                hookField = MethodLookup.resolve(offset, count, mask, 594887023, false, (String) name[0], null);
            }
            Throwable failure;
            check: {
                // A null stored value triggers the scan; a value set by hdkf or aesEncrypt skips
                // it.
                if (((Field) hookField).get(null) == null) {
                    // Updates branchCounter before the scan; the value is not used inside this
                    // block.
                    int tick = branchState + 31;
                    branchCounter = tick % 128;
                    int classOffset = 435 - ImageFormat.getBitsPerPixel(0);
                    int classCount = 6 - View.combineMeasuredStates(0, 0);
                    long groupPosition = ExpandableListView.getPackedPositionForGroup(0);
                    // getPackedPositionForGroup(0) has its type bit clear and a zero group, so it
                    // is 0 and the mask character is 0.
                    Method[] declaredMethods = ((Class) MethodLookup.loadClass(classOffset, classCount,
                            (char) (groupPosition < 0L ? -1 : groupPosition == 0L ? 0 : 1))).getDeclaredMethods();
                    int methodCount = declaredMethods.length;
                    int index = 0;
                    // Same candidate tests as in aesEncrypt; only the lengths passed to
                    // decryptString are built from other zero-valued calls.
                    while (index < methodCount) {
                        // The tick inside each pass only changes branchCounter and does not decide
                        // anything in the scan.
                        Method method = declaredMethods[index];
                        int loopTick = branchState + 109;
                        branchCounter = loopTick % 128;
                        Throwable error;
                        scan: {
                            boolean matches;
                            try {
                                Class<?> memberClass = Class.forName(memberClassName);
                                int firstLength = TextUtils.indexOf("", "") + 12;
                                int[] firstData = {};
                                Object[] firstName = new Object[1];
                                decryptString(firstLength, firstData, firstName);
                                Object[] intArgs = {((Integer) memberClass.getMethod((String) firstName[0], null)
                                        .invoke(method, null)).intValue()};
                                int secondLength = 25 - TextUtils.indexOf("", '0', 0, 0);
                                int[] secondData = {};
                                Object[] secondName = new Object[1];
                                decryptString(secondLength, secondData, secondName);
                                Class<?> testClass = Class.forName((String) secondName[0]);
                                // keyCodeFromString of an empty string is KEYCODE_UNKNOWN, 0, so
                                // thirdLength is 8.
                                int thirdLength = 8 - KeyEvent.keyCodeFromString("");
                                int[] thirdData = {};
                                Object[] thirdName = new Object[1];
                                decryptString(thirdLength, thirdData, thirdName);
                                matches = (Boolean) testClass.getMethod((String) thirdName[0], int.class).invoke(null, intArgs);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break scan;
                            }
                            if (matches) {
                                Class<Long> longType = long.class;
                                Object resultType;
                                try {
                                    Class<?> memberClass = Class.forName(memberClassName);
                                    int firstLength = 13 - View.MeasureSpec.getSize(0);
                                    int[] firstData = {};
                                    Object[] firstName = new Object[1];
                                    decryptString(firstLength, firstData, firstName);
                                    resultType = memberClass.getMethod((String) firstName[0], null).invoke(method, null);
                                } catch (Throwable thrown) {
                                    error = thrown;
                                    break scan;
                                }
                                if (longType.equals(resultType)) {
                                    Object[] types;
                                    try {
                                        Class<?> memberClass = Class.forName(memberClassName);
                                        int firstLength = TextUtils.indexOf("", '0', 0) + 18;
                                        int[] firstData = {};
                                        Object[] firstName = new Object[1];
                                        decryptString(firstLength, firstData, firstName);
                                        types = (Object[]) memberClass.getMethod((String) firstName[0], null).invoke(method, null);
                                    } catch (Throwable thrown) {
                                        error = thrown;
                                        break scan;
                                    }
                                    // Both arms of the parity test below compare index 0 with
                                    // long.class, so the result does not depend on the tick.
                                    if (types.length == 2) {
                                        int innerTick = branchState + 79;
                                        branchCounter = innerTick % 128;
                                        // Index 0 must be long and index 1 the decoded class.
                                        if ((innerTick % 2 != 0 ? long.class.equals(types[0]) : long.class.equals(types[0]))
                                                && Class.forName(memberClassName).equals(types[1])) {
                                            Object targetField = MethodLookup.getCached(-1659296527);
                                            if (targetField == null) {
                                                int offset = 436 - Color.argb(0, 0, 0, 0);
                                                int count = (ViewConfiguration.getTapTimeout() >> 16) + 6;
                                                char mask = (char) View.MeasureSpec.makeMeasureSpec(0, 0);
                                                byte seed = resolveTable[7];
                                                byte seedCopy = seed;
                                                Object[] name = new Object[1];
                                                decodeMember(seed, seedCopy, seedCopy, name);
                                                targetField = MethodLookup.resolve(offset, count, mask, 594887023, false,
                                                        (String) name[0], null);
                                            }
                                            ((Field) targetField).set(null, method);
                                            Object sourceField = MethodLookup.getCached(-1659296527);
                                            if (sourceField == null) {
                                                int offset = TextUtils.lastIndexOf("", '0', 0) + 437;
                                                float floatValue = TypedValue.complexToFloat(0);
                                                int count = (floatValue > 0.0F ? 1 : floatValue == 0.0F ? 0 : -1) + 6;
                                                char mask = (char) KeyEvent.keyCodeFromString("");
                                                byte seed = resolveTable[7];
                                                byte seedCopy = seed;
                                                Object[] name = new Object[1];
                                                decodeMember(seed, seedCopy, seedCopy, name);
                                                sourceField = MethodLookup.resolve(offset, count, mask, 594887023, false,
                                                        (String) name[0], null);
                                            }
                                            Object fieldValue = ((Field) sourceField).get(null);
                                            try {
                                                Object[] pairArgs = new Object[2];
                                                pairArgs[1] = fieldValue;
                                                pairArgs[0] = 0L;
                                                Object pairInvoker = MethodLookup.getCached(1304646653);
                                                if (pairInvoker == null) {
                                                    int offset = TextUtils.indexOf("", '0', 0, 0) + 437;
                                                    int count = (KeyEvent.getMaxKeyCode() >> 16) + 6;
                                                    char mask = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
                                                    byte seed = (byte) -resolveTable[10];
                                                    byte seedCopy = seed;
                                                    Object[] name = new Object[1];
                                                    decodeMember(seed, seedCopy, seedCopy, name);
                                                    pairInvoker = MethodLookup.resolve(offset, count, mask, -206621085, false,
                                                            (String) name[0], new Class[]{long.class, Method.class});
                                                }
                                                ((Long) ((Method) pairInvoker).invoke(null, pairArgs)).longValue();
                                                // Ends the scan once a candidate is stored and the
                                                // pair call succeeds.
                                                break;
                                            } catch (Throwable thrown) {
                                                failure = thrown;
                                                break check;
                                            }
                                        }
                                    }
                                }
                            }
                            index++;
                            continue;
                        }
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                }
                // The stored value is fed to the invokers whether or not a scan ran.
                Object currentField = MethodLookup.getCached(-1659296527);
                if (currentField == null) {
                    int offset = 436 - View.resolveSizeAndState(0, 0, 0);
                    long cpuElapsed = android.os.Process.getElapsedCpuTime();
                    int count = 7 - (cpuElapsed < 0L ? -1 : cpuElapsed == 0L ? 0 : 1);
                    char mask = (char) TextUtils.indexOf("", "", 0);
                    byte seed = resolveTable[7];
                    byte seedCopy = seed;
                    Object[] name = new Object[1];
                    decodeMember(seed, seedCopy, seedCopy, name);
                    currentField = MethodLookup.resolve(offset, count, mask, 594887023, false, (String) name[0], null);
                }
                Object currentValue = ((Field) currentField).get(null);
                long checkValue;
                try {
                    Object[] singleArgs = {currentValue};
                    Object singleInvoker = MethodLookup.getCached(-1414347526);
                    if (singleInvoker == null) {
                        int offset = KeyEvent.normalizeMetaState(0) + 436;
                        float friction = ViewConfiguration.getScrollFriction();
                        int count = 7 - (friction > 0.0F ? 1 : friction == 0.0F ? 0 : -1);
                        char mask = (char) (android.os.Process.myPid() >> 22);
                        byte seed = (byte) -resolveTable[10];
                        Object[] name = new Object[1];
                        decodeMember((byte) 2, seed, seed, name);
                        singleInvoker = MethodLookup.resolve(offset, count, mask, 366911844, false, (String) name[0],
                                new Class[]{Object.class});
                    }
                    ((Method) singleInvoker).invoke(null, singleArgs);
                    Object[] arrayArgs = new Object[3];
                    arrayArgs[2] = null;
                    arrayArgs[1] = methods;
                    arrayArgs[0] = 0;
                    Object arrayInvoker = MethodLookup.getCached(920929823);
                    if (arrayInvoker == null) {
                        int offset = View.resolveSizeAndState(0, 0, 0) + 523;
                        int count = 51 - AndroidCharacter.getMirror('0');
                        char mask = (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 7705);
                        byte seed = (byte) -resolveTable[10];
                        Object[] name = new Object[1];
                        decodeMember((byte) 2, seed, seed, name);
                        arrayInvoker = MethodLookup.resolve(offset, count, mask, -2004343935, false, (String) name[0],
                                new Class[]{int.class, Method[].class, List.class});
                    }
                    // Long result of the Method[] invoker over methods; it enters mixed below.
                    checkValue = (Long) ((Method) arrayInvoker).invoke(null, arrayArgs);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break check;
                }
                // Like hdkf, the varying input is random; here it is bounded by nextInt's
                // argument, so noise is non-negative.
                long base = -1033891539;
                // nextInt(bound) returns 0 up to bound - 1, never a negative value.
                int noise = new Random().nextInt(2032375224);
                long allOnes = -1;
                long baseInv = base ^ allOnes;
                long weight = 717;
                long noiseLong = noise;
                long noiseInv = noiseLong ^ allOnes;
                long notBaseOrValue = (base | checkValue) ^ allOnes;
                long baseInvOrValueInv = baseInv | checkValue ^ allOnes;
                // Mixes base, checkValue and noise with fixed weights; the helper terms hold
                // reused complements.
                long mixed = -716 * base + 1435 * checkValue + -1434 * (checkValue | baseInv)
                        + ((noiseInv | checkValue) ^ allOnes | notBaseOrValue | (baseInvOrValueInv | noiseLong) ^ allOnes) * weight
                        + weight * ((noiseLong | checkValue) ^ allOnes | ((baseInvOrValueInv | noiseInv) ^ allOnes | notBaseOrValue))
                        + -1073710298;
                // A second bounded random value feeds the mask sum for the high half.
                int secondNoise = new Random().nextInt(1682685851);
                int secondNoiseInv = ~secondNoise;
                int realtime = (int) SystemClock.elapsedRealtime();
                int realtimeInv = ~realtime;
                // As elsewhere, each & mask is a whole sum and the halves are ORed into packed.
                int packed = (int) (long) ((int) (mixed >> 32) & 501358106 + (~(0xda179def | secondNoiseInv) | 0x25c06210) * 168
                        + ~(0xda3f9def | secondNoise) * 168
                        + (~(secondNoise | 0xffd7ffff) | (~(secondNoiseInv | 0xd03e0c65) | 0xa01918a)) * 168
                        | (int) mixed & -1899899615
                        + (realtime | 0x80010) * 988 + (~(0xd10eb310 | realtimeInv) | 0x8404445) * -1976
                        + (~(realtime | 0x26b908ba) | 0x80010 | ~(0xd946f745 | realtimeInv)) * 988);
                // Top byte as flag, low 24 bits as slot.
                int flag = packed >>> 24;
                int slot = packed & 0xffffff;
                int enabled;
                if (flag != 0) {
                    enabled = 1;
                } else {
                    enabled = 0;
                }
                String description;
                // Only slot 0 fits the one-element array; an even tick throws before the entry is
                // used.
                if (enabled != 0 && slot < 1) {
                    int tick = branchCounter + 83;
                    int nextState = tick % 128;
                    branchState = nextState;
                    // The parity comes from branchCounter + 83, so the outcome depends on how many
                    // earlier updates ran.
                    if (tick % 2 == 0) {
                        Method selected = methods[slot];
                        ((Object) null).hashCode();
                        throw null;
                    }
                    // Odd-tick path: a non-null entry gives its toString and advances
                    // branchCounter from the same state.
                    Method selected = methods[slot];
                    if (selected != null) {
                        nextState += 99;
                        branchCounter = nextState % 128;
                        description = selected.toString();
                    } else {
                        description = null;
                    }
                } else {
                    description = null;
                }
                list.add(description);
                // A nonzero flag stops decryption here, as in the other checks.
                if ((flag + 6) * enabled != 0) {
                    throw null;
                }
                // Second check, using the String-taking method named from entry 0 with position
                // key + 3.
                List secondList = new ArrayList<>();
                byte[] secondTable = nameTable;
                byte secondClassKey = (byte) (secondTable[0] - 1);
                byte secondClassKeyCopy = secondClassKey;
                Object[] secondOwnerName = new Object[1];
                decodeName(secondClassKey, secondClassKeyCopy, secondClassKeyCopy, secondOwnerName);
                Class<?> secondOwnerClass = Class.forName((String) secondOwnerName[0]);
                byte secondMethodKey = secondTable[0];
                byte secondMethodShift = (byte) -secondTable[19];
                Object[] secondMethodName = new Object[1];
                decodeName(secondMethodKey, (byte) (secondMethodKey + 3), secondMethodShift, secondMethodName);
                // Public method taking one String on the same owner class.
                Method[] secondMethods = {secondOwnerClass.getMethod((String) secondMethodName[0], String.class)};
                Object secondHookField = MethodLookup.getCached(-1659296527);
                if (secondHookField == null) {
                    float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    int offset = (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 436;
                    int count = (ViewConfiguration.getTapTimeout() >> 16) + 6;
                    char mask = (char) TextUtils.indexOf("", "");
                    byte seed = resolveTable[7];
                    byte seedCopy = seed;
                    Object[] name = new Object[1];
                    decodeMember(seed, seedCopy, seedCopy, name);
                    secondHookField = MethodLookup.resolve(offset, count, mask, 594887023, false, (String) name[0], null);
                }
                // Scan skipped when a value is already stored.
                if (((Field) secondHookField).get(null) == null) {
                    // Color.blue(0) is 0 and lastIndexOf of an empty string is -1, giving offset
                    // 436 and count 6, the same class as the other scans.
                    Method[] declaredMethods = ((Class) MethodLookup.loadClass(436 - Color.blue(0),
                            5 - TextUtils.lastIndexOf("", '0', 0, 0), (char) Color.green(0))).getDeclaredMethods();
                    int methodCount = declaredMethods.length;
                    int index = 0;
                    // The declared methods are scanned with the same tests as before.
                    while (index < methodCount) {
                        Method method = declaredMethods[index];
                        Throwable error;
                        scan: {
                            Method[] savedMethods;
                            boolean matches;
                            try {
                                Class<?> memberClass = Class.forName(memberClassName);
                                int firstLength = 12 - (KeyEvent.getMaxKeyCode() >> 16);
                                int[] firstData = {};
                                Object[] firstName = new Object[1];
                                decryptString(firstLength, firstData, firstName);
                                Object[] intArgs = {((Integer) memberClass.getMethod((String) firstName[0], null)
                                        .invoke(method, null)).intValue()};
                                int secondLength = 26 - (ViewConfiguration.getTapTimeout() >> 16);
                                int[] secondData = {};
                                Object[] secondName = new Object[1];
                                decryptString(secondLength, secondData, secondName);
                                Class<?> testClass = Class.forName((String) secondName[0]);
                                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                int thirdLength = 8 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
                                // savedMethods is put back into declaredMethods after each failed
                                // candidate.
                                savedMethods = declaredMethods;
                                int[] thirdData = {};
                                Object[] thirdName = new Object[1];
                                decryptString(thirdLength, thirdData, thirdName);
                                matches = (Boolean) testClass.getMethod((String) thirdName[0], int.class).invoke(null, intArgs);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break scan;
                            }
                            if (matches) {
                                Class<Long> longType = long.class;
                                Object resultType;
                                try {
                                    Class<?> memberClass = Class.forName(memberClassName);
                                    int firstLength = (android.os.Process.myTid() >> 22) + 13;
                                    int[] firstData = {};
                                    Object[] firstName = new Object[1];
                                    decryptString(firstLength, firstData, firstName);
                                    resultType = memberClass.getMethod((String) firstName[0], null).invoke(method, null);
                                } catch (Throwable thrown) {
                                    error = thrown;
                                    break scan;
                                }
                                if (longType.equals(resultType)) {
                                    Object[] types;
                                    try {
                                        Class<?> memberClass = Class.forName(memberClassName);
                                        int firstLength = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 17;
                                        int[] firstData = {};
                                        Object[] firstName = new Object[1];
                                        decryptString(firstLength, firstData, firstName);
                                        types = (Object[]) memberClass.getMethod((String) firstName[0], null).invoke(method, null);
                                    } catch (Throwable thrown) {
                                        error = thrown;
                                        break scan;
                                    }
                                    // The parity of the tick below chooses whether index 1 or
                                    // index 0 is compared with long.class; either way index 1 must
                                    // also equal the decoded class.
                                    if (types.length == 2) {
                                        int tick = branchCounter + 83;
                                        branchState = tick % 128;
                                        // On an even tick both conditions test index 1, so a
                                        // candidate can pass only if index 1 equals both
                                        // long.class and the decoded class.
                                        if ((tick % 2 == 0 ? !!long.class.equals(types[1]) : long.class.equals(types[0]))
                                                && Class.forName(memberClassName).equals(types[1])) {
                                            Object targetField = MethodLookup.getCached(-1659296527);
                                            if (targetField == null) {
                                                int offset = 436 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                                                int count = 6 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                                                char mask = (char) View.resolveSizeAndState(0, 0, 0);
                                                byte seed = resolveTable[7];
                                                byte seedCopy = seed;
                                                Object[] name = new Object[1];
                                                decodeMember(seed, seedCopy, seedCopy, name);
                                                targetField = MethodLookup.resolve(offset, count, mask, 594887023, false,
                                                        (String) name[0], null);
                                            }
                                            ((Field) targetField).set(null, method);
                                            Object sourceField = MethodLookup.getCached(-1659296527);
                                            if (sourceField == null) {
                                                int offset = 436 - (ViewConfiguration.getTouchSlop() >> 8);
                                                int count = TextUtils.lastIndexOf("", '0', 0) + 7;
                                                char mask = (char) View.MeasureSpec.makeMeasureSpec(0, 0);
                                                byte seed = resolveTable[7];
                                                byte seedCopy = seed;
                                                Object[] name = new Object[1];
                                                decodeMember(seed, seedCopy, seedCopy, name);
                                                sourceField = MethodLookup.resolve(offset, count, mask, 594887023, false,
                                                        (String) name[0], null);
                                            }
                                            Object fieldValue = ((Field) sourceField).get(null);
                                            try {
                                                Object[] pairArgs = new Object[2];
                                                pairArgs[1] = fieldValue;
                                                pairArgs[0] = 0L;
                                                Object pairInvoker = MethodLookup.getCached(1304646653);
                                                if (pairInvoker == null) {
                                                    int offset = 436 - View.MeasureSpec.getMode(0);
                                                    int count = 5 - TextUtils.lastIndexOf("", '0', 0);
                                                    char mask = (char) (TextUtils.indexOf("", '0', 0, 0) + 1);
                                                    byte seed = (byte) -resolveTable[10];
                                                    byte seedCopy = seed;
                                                    Object[] name = new Object[1];
                                                    decodeMember(seed, seedCopy, seedCopy, name);
                                                    pairInvoker = MethodLookup.resolve(offset, count, mask, -206621085, false,
                                                            (String) name[0], new Class[]{long.class, Method.class});
                                                }
                                                ((Long) ((Method) pairInvoker).invoke(null, pairArgs)).longValue();
                                                break;
                                            } catch (Throwable thrown) {
                                                failure = thrown;
                                                break check;
                                            }
                                        }
                                    }
                                }
                            }
                            // Advances to the next candidate and updates branchCounter from
                            // branchState on each pass.
                            index++;
                            int loopTick = branchState + 63;
                            branchCounter = loopTick % 128;
                            // Puts back the array saved inside the try; the loop bound methodCount
                            // is not changed here.
                            declaredMethods = savedMethods;
                            continue;
                        }
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                }
                // Second invoker chain over the stored value, with secondMethods as the array
                // argument.
                Object secondCurrentField = MethodLookup.getCached(-1659296527);
                if (secondCurrentField == null) {
                    int offset = 436 - (android.os.Process.myTid() >> 22);
                    int count = 6 - Color.argb(0, 0, 0, 0);
                    char mask = (char) (TextUtils.indexOf("", '0') + 1);
                    byte seed = resolveTable[7];
                    byte seedCopy = seed;
                    Object[] name = new Object[1];
                    decodeMember(seed, seedCopy, seedCopy, name);
                    secondCurrentField = MethodLookup.resolve(offset, count, mask, 594887023, false, (String) name[0], null);
                }
                Object secondCurrentValue = ((Field) secondCurrentField).get(null);
                long secondCheckValue;
                try {
                    Object[] singleArgs = {secondCurrentValue};
                    Object singleInvoker = MethodLookup.getCached(-1414347526);
                    if (singleInvoker == null) {
                        int offset = 436 - View.MeasureSpec.getMode(0);
                        int count = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 6;
                        char mask = (char) (ViewConfiguration.getTouchSlop() >> 8);
                        byte seed = (byte) -resolveTable[10];
                        Object[] name = new Object[1];
                        decodeMember((byte) 2, seed, seed, name);
                        singleInvoker = MethodLookup.resolve(offset, count, mask, 366911844, false, (String) name[0],
                                new Class[]{Object.class});
                    }
                    ((Method) singleInvoker).invoke(null, singleArgs);
                    Object[] arrayArgs = new Object[3];
                    arrayArgs[2] = null;
                    arrayArgs[1] = secondMethods;
                    arrayArgs[0] = 0;
                    Object arrayInvoker = MethodLookup.getCached(920929823);
                    if (arrayInvoker == null) {
                        int offset = Color.blue(0) + 523;
                        int count = TextUtils.indexOf("", '0', 0) + 4;
                        char mask = (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 7705);
                        byte seed = (byte) -resolveTable[10];
                        Object[] name = new Object[1];
                        decodeMember((byte) 2, seed, seed, name);
                        arrayInvoker = MethodLookup.resolve(offset, count, mask, -2004343935, false, (String) name[0],
                                new Class[]{int.class, Method[].class, List.class});
                    }
                    // Result from the Method[] invoker; it enters secondMixed.
                    secondCheckValue = (Long) ((Method) arrayInvoker).invoke(null, arrayArgs);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break check;
                }
                // Random noise again, this time unbounded, mixed with base and the checked value.
                long secondBase = -1629868489;
                // Any int, negative ones included, can come back here.
                int thirdNoise = new Random().nextInt();
                long secondWeight = -318;
                long secondBaseInv = secondBase ^ allOnes;
                long secondValueInv = secondCheckValue ^ allOnes;
                long thirdNoiseLong = thirdNoise;
                // Same construction as before; the final constant offsets the sum.
                long secondMixed = -317 * secondBase + 319 * secondCheckValue
                        + ((secondBaseInv | secondValueInv | thirdNoiseLong) ^ allOnes
                        | (thirdNoiseLong ^ allOnes | secondBase | secondCheckValue) ^ allOnes) * secondWeight
                        + secondWeight * ((secondValueInv | secondBase) ^ allOnes | (secondBase | thirdNoiseLong) ^ allOnes)
                        + 318 * (secondValueInv | (secondBaseInv | thirdNoiseLong) ^ allOnes) + -477733348;
                // Low 32 bits of CPU time and uptime feed the masks for the high and low halves
                // respectively.
                int cpuTime = (int) android.os.Process.getElapsedCpuTime();
                int cpuTimeInv = ~cpuTime;
                int cpuMask = ~(cpuTime | 0xfff652ea);
                int uptime = (int) SystemClock.uptimeMillis();
                int uptimeInv = ~uptime;
                // Precedence as in the other packed values.
                int secondPacked = (int) (long) ((int) (secondMixed >> 32) & 1688713770
                        + (~(0xa249ad1f | cpuTimeInv) | 0x55b402c0 | cpuMask) * -502
                        + (cpuMask | ~(cpuTimeInv | 0xf7fdafdf)) * 502 | (int) secondMixed & 1244593297
                        + (uptime | 0x5001004) * 988
                        + (~(0x7683a64 | uptimeInv) | 0xa0854591) * -1976
                        + (~(uptime | 0x5d12900e) | 0x5001004 | ~(0xa2ed6ff1 | uptimeInv)) * 988);
                int secondFlag = secondPacked >>> 24;
                int secondSlot = secondPacked & 0xffffff;
                int secondEnabled;
                if (secondFlag != 0) {
                    secondEnabled = 1;
                } else {
                    secondEnabled = 0;
                }
                String secondDescription;
                // When enabled, an odd tick throws; otherwise slot 0 reads the single entry.
                if (secondEnabled != 0) {
                    int tick = branchState + 45;
                    branchCounter = tick % 128;
                    if (tick % 2 != 0) {
                        ((Object) null).hashCode();
                        throw null;
                    }
                    // Only slot 0 is a valid index for the one-element array.
                    if (secondSlot < 1) {
                        Method secondSelected = secondMethods[secondSlot];
                        if (secondSelected != null) {
                            secondDescription = secondSelected.toString();
                        } else {
                            secondDescription = null;
                        }
                    } else {
                        secondDescription = null;
                    }
                } else {
                    secondDescription = null;
                }
                secondList.add(secondDescription);
                // Nonzero exactly when secondFlag is nonzero; that case throws ArithmeticException
                // instead of decrypting.
                if ((secondFlag + 6) * secondEnabled != 0) {
                    throw new ArithmeticException();
                }
                // Created only after both checks pass.
                Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
                // Null input skips to the IllegalArgumentException below.
                if (data != null) {
                    int tick = branchCounter + 105;
                    branchState = tick % 128;
                    // The tick parity chooses the minimum accepted length: 93 bytes when even, 12
                    // when odd.
                    if (tick % 2 == 0 ? data.length >= 93 : data.length >= 12) {
                        // Everything after the IV is ciphertext plus tag; for a 33-byte input that
                        // is 21 bytes.
                        int cipherLength = data.length - 12;
                        // The first 12 bytes are the nonce written by aesEncrypt.
                        byte[] iv = new byte[12];
                        byte[] cipherText = new byte[cipherLength];
                        // Copies bytes 0 to 11 into the IV.
                        System.arraycopy(data, 0, iv, 0, 12);
                        // Copies the remaining bytes, ciphertext and tag together, since GCM
                        // expects the tag at the end of its input.
                        System.arraycopy(data, 12, cipherText, 0, cipherLength);
                        // The 128-bit tag length must match what aesEncrypt used.
                        GCMParameterSpec spec = new GCMParameterSpec(128, iv);
                        // Mode 2 is Cipher.DECRYPT_MODE.
                        cipher.init(2, new SecretKeySpec(key, "AES"), spec);
                        // doFinal checks the tag before returning; a wrong key or altered data
                        // raises AEADBadTagException, a BadPaddingException, and input shorter
                        // than the 16-byte tag also fails here.
                        return cipher.doFinal(cipherText);
                    }
                }
                // Thrown for null input or input below the chosen minimum length.
                throw new IllegalArgumentException("Ciphered data is invalid");
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // Passes tag failures and all other errors up unwrapped.
            throw rethrow(undeclared);
        }
    }

    // Builds a string from running sums over shortTable.
    private static String decodeShort(short count, byte offset, short start) {
        // Read-only table; each output byte after the first subtracts the next entry from the
        // running value.
        byte[] table = shortTable;
        // Table reading starts at 3 - offset*3 plus one, since position is advanced before each
        // read.
        int position = 3 - offset * 3;
        // The first output byte is start + 100, truncated to a byte when stored.
        int value = start + 100;
        // count sets the output size: 1 - count*4 bytes, so count 0 gives one byte.
        int scaled = count * 4;
        // Negative count grows the buffer; count -1 gives 5 bytes.
        byte[] bytes = new byte[1 - scaled];
        // The loop stops after storing the byte at index last, that is -count*4.
        int last = 0 - scaled;
        int index;
        // The null-table path changes only the starting value; the loop below would then fail on
        // its first table read unless last is 0.
        if (table == null) {
            value = -value + last;
            index = 0;
        } else {
            index = 0;
        }
        // With count 0 the first pass stores a byte, finds index equal to last and returns, so no
        // table entry is read.
        while (true) {
            // Only the low 8 bits of value are kept.
            bytes[index] = (byte) value;
            position++;
            int next = index + 1;
            // Tested after storing, so index last is filled before the return.
            if (index == last) {
                // The hibyte constructor makes each char from one byte with a zero high byte, so
                // bytes 0..255 map to chars U+0000 to U+00FF.
                return new String(bytes, 0);
            }
            // Running difference: each table entry is subtracted from the previous value.
            value = -table[position] + value;
            index = next;
        }
    }

    // Builds a string from running sums over nameTable.
    private static void decodeName(int offset, int position, short count, Object[] out) {
        // count sets the length: 19 - count*4 bytes.
        int scaled = count * 4;
        // The first byte is 106 - offset*3.
        int value = 106 - offset * 3;
        // Each position step moves the start in the table by 6 entries, plus a fixed 4.
        int cursor = position * 6 + 4;
        byte[] table = nameTable;
        // A larger count shortens the name by 4 bytes per unit.
        byte[] bytes = new byte[19 - scaled];
        // The loop stops after writing index 18 - count*4.
        int last = 18 - scaled;
        int index;
        // Null table path: only value and cursor change, and the loop would read the null table
        // unless last is 0.
        if (table == null) {
            int next = cursor;
            next++;
            value = last + -cursor - 10;
            cursor = next;
            index = 0;
        } else {
            index = 0;
        }
        // Stores, tests for the end, then reads the next delta.
        while (true) {
            bytes[index] = (byte) value;
            int next = index + 1;
            // The final byte is stored before the string is built.
            if (index == last) {
                // Result goes through out[0]; the hibyte constructor maps each byte to a char from
                // U+0000 to U+00FF.
                out[0] = new String(bytes, 0);
                return;
            }
            // Entries are read one after another from cursor.
            byte delta = table[cursor];
            cursor++;
            // Each step subtracts the delta and a further 10 from the running value.
            value = value + -delta - 10;
            index = next;
        }
    }

    // Builds a string from running sums over resolveTable.
    private static void decodeMember(short offset, byte position, int start, Object[] out) {
        // Read-only table of deltas for member names.
        byte[] table = resolveTable;
        // The first byte is 99 - offset.
        int value = 99 - offset;
        // position scales by 16, shrinking the output by 16 bytes per unit.
        int scaled = position * 16;
        // start picks a 16-entry stride in the table, offset by 4.
        int cursor = start * 16 + 4;
        // With position 0 the name is 17 bytes.
        byte[] bytes = new byte[17 - scaled];
        // The last index is 16 - position*16; with position 0 it is 16.
        int last = 16 - scaled;
        // Starts at -1 because the increment comes before the store.
        int index = -1;
        // Null table path: value and cursor are changed, then the loop runs as usual.
        if (table == null) {
            value = last + cursor++ + 6;
        }
        // Increment, store, test for the end, then read the next delta.
        while (true) {
            index++;
            bytes[index] = (byte) value;
            // Returns after filling index last, so exactly last + 1 bytes are written.
            if (index == last) {
                out[0] = new String(bytes, 0);
                return;
            }
            // Deltas are read in order from cursor.
            byte delta = table[cursor];
            cursor++;
            // Each step adds the delta plus 6 to the running value.
            value = value + delta + 6;
        }
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T erases at run time, so the original throwable is thrown as-is,
        // checked or not; the method never returns, and its RuntimeException return type only lets
        // callers write throw rethrow(x).
        throw (T) thrown;
    }
}
