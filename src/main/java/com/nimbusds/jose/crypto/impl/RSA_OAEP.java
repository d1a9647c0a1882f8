/*
 * Encrypts and decrypts a content-encryption key with RSA-OAEP, using the JCA transformation
 * RSA/ECB/OAEPWithSHA-1AndMGF1Padding obtained through CipherHelper for the given provider.
 * encryptCEK either wraps the key or runs doFinal over its encoded bytes; decryptCEK either
 * unwraps it as an AES secret key or runs doFinal and puts the bytes in an AES SecretKeySpec. In
 * encryptCEK always, and in decryptCEK outside WRAP_UNWRAP mode, a reflective pass runs as well:
 * it scans the declared methods of a class loaded through MethodLookup, stores the first match in
 * a shared static field and registers it, then calls a verifier and a hasher and folds the
 * hasher's long into a packed int whose nonzero top byte can abort with an unchecked exception.
 * The member names for these calls come from decodeStringA, B, C and D, which build strings from
 * the static byte tables and key fields. Static counters written along the way choose some
 * branches by their parity.
 */
package com.nimbusds.jose.crypto.impl;

import android.graphics.Color;
import android.graphics.ImageFormat;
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

import com.nimbusds.jose.JOSEException;
import com.nimbusds.jose.crypto.opts.CipherMode;
import com.nimbusds.jose.shaded.jcip.ThreadSafe;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.security.InvalidKeyException;
import java.security.PrivateKey;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.interfaces.RSAPublicKey;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import app.reflect.CharIntHolder;
import reflect.MethodLookup;

import org.spongycastle.asn1.x9.X962NamedCurves$7;

/**
 * Holds only static members: the private constructor at the end prevents instances, and all
 * mutable state lives in the static fields below, which both public methods and decodeStringB read
 * and write.
 */
@ThreadSafe
public class RSA_OAEP {
    /**
     * Set by initKeys. decodeStringB XORs a value derived from this char, together with values
     * from keyInt and keyLong, into every character it produces.
     */
    private static char keyChar;
    /**
     * The JCA transformation string. Both public methods pass the same text as a literal to
     * CipherHelper.getInstance rather than reading this constant, so editing the constant alone
     * changes neither call.
     */
    private static final String RSA_OEAP_JCA_ALG = "RSA/ECB/OAEPWithSHA-1AndMGF1Padding";
    /**
     * Set by initKeys. XORed with the same 64-bit mask as keyLong and narrowed to int, it feeds
     * every output character of decodeStringB.
     */
    private static int keyInt;
    /**
     * Set by initKeys. XORed with a fixed 64-bit mask, it is one of three terms applied to each
     * character that decodeStringB emits.
     */
    private static long keyLong;
    /**
     * Byte table walked by decodeStringC. After the first output byte, each later byte subtracts
     * one entry of this table.
     */
    private static final byte[] stringTableC = {};
    /**
     * Read by decodeStringB to form the seed and length passed to decodeStringC: the value minus 5
     * at one call site, the value masked with 5 at another.
     */
    private static final int stringTableCSeed;
    /**
     * Read by decodeStringB as the base for stateIndexA. It is assigned only in the static
     * initializer, so every computation from it starts at 0.
     */
    private static int stateCounterA;
    /**
     * Written by decodeStringB after each character and once after its loop, always as a value
     * reduced mod 128.
     */
    private static int stateIndexA;
    /**
     * Byte table for decodeStringD. Callers also read entries 10 and 7 to build the offset, seed
     * and length arguments, negating entry 10 where it serves as the offset.
     */
    private static final byte[] stringTableD;
    private static final int stringTableDSeed;
    /**
     * Byte table for decodeStringA. After the first output byte, each later byte adds one entry
     * minus 3.
     */
    private static final byte[] stringTableA;
    private static final int stringTableASeed;
    /**
     * Counter shared by both public methods, always written as another counter plus a constant,
     * reduced mod 128. In decryptCEK the parity of stateBoundary + 33 picks how the scanned class
     * is loaded and the index the scan starts at. It is also the base for several later writes of
     * flowState.
     */
    private static int stateBoundary;
    /**
     * Companion to stateBoundary: each is written from the other plus a constant, mod 128.
     * flowState's parity picks which parameter slot encryptCEK tests for long and whether
     * decryptCEK sets its abort flag.
     */
    private static int flowState;
    /**
     * Base for the starting value of flowStateB. Only the static initializer reads it.
     */
    private static int flowStateC;
    /**
     * Written only by the static initializer.
     */
    private static int flowStateB;

    static {
        // The assignments run in order, so initKeys runs after every table, seed and counter has
        // its value. stateCounterA starts at 0, while stateIndexA and flowState start at 1.
        stringTableCSeed = 19;
        stateCounterA = 0;
        stateIndexA = 1;
        stringTableD = new byte[]{};
        stringTableDSeed = 211;
        stringTableA = new byte[]{};
        stringTableASeed = 169;
        stateBoundary = 0;
        flowState = 1;
        flowStateC = 0;
        flowStateB = 1;
        // Fills keyLong, keyInt and keyChar before any decoder can be called, since decodeStringB
        // reads all three on every character.
        initKeys();
        // With flowStateC at 0 this is 93, and 93 % 128 leaves flowStateB at 93.
        int counter = flowStateC + 93;
        flowStateB = counter % 128;
        int parity = counter % 2;
    }

    /**
     * Returns the RSA-OAEP encryption of cek under key. In WRAP_UNWRAP mode the Cipher wraps the
     * key object; otherwise doFinal runs over cek.getEncoded(). The reflective scan, the verifier,
     * the hasher and the packed-value check all run first in every mode, and a failure in any of
     * them propagates without reaching the cipher. An InvalidKeyException from the cipher step
     * becomes a JOSEException about a short RSA key, and any other exception there becomes a
     * JOSEException carrying its message and cause.
     */
    public static byte[] encryptCEK(RSAPublicKey key, SecretKey cek, CipherMode mode, Provider provider)
            throws JOSEException {
        try {
            int zero = 2 % 2;
            // Receives one entry further down: either the string form of the selected
            // cipherMethods element or null.
            List<String> cipherParamsList = new ArrayList<>();
            // Builds a one-element array holding the public Cipher method that takes a byte[] and
            // has the name produced by decodeStringA. This array is the second argument later
            // passed to the hasher.
            Class<?> cipherClass = Class.forName("javax.crypto.Cipher");
            // nameOffset is -1 and nameLength is 0, so decodeStringA is called with offset -1,
            // length 0 and seed 0. That asks for 7 output bytes and reads table entries from index
            // 4 on.
            byte nameOffset = (byte) -1;
            byte nameLength = (byte) (nameOffset + 1);
            Object[] nameOut = new Object[1];
            decodeStringA(nameOffset, nameLength, (byte) nameLength, nameOut);
            Method[] cipherMethods = {cipherClass.getMethod((String) nameOut[0], byte[].class)};
            // Fetches the Field that serves as the shared slot for the selected method. When
            // getCached yields null, the field is resolved from indices, a salt and a name built
            // by decodeStringD. Each lookup of this slot in both methods uses the cache key
            // -1659296527 and the resolve constant 594887023.
            Object slotField = MethodLookup.getCached(-1659296527);
            if (slotField == null) {
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                // The sign term is -1, 0 or 1, so classIndex is 438, 437 or 436; a positive CPU
                // time gives 436.
                int classIndex = 437 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
                // KeyEvent.getMaxKeyCode() is far below 65536, so the shift yields 0 and
                // memberIndex is 6.
                int memberIndex = 6 - (KeyEvent.getMaxKeyCode() >> 16);
                // TextUtils.lastIndexOf on an empty string returns -1, so salt is -1 - (-1) = 0.
                char salt = (char) (-1 - TextUtils.lastIndexOf("", '0'));
                byte[] table = stringTableD;
                // Entry 10, negated, becomes the offset; the seed is that offset plus one; entry 7
                // is the length.
                byte first = (byte) -table[10];
                byte last = (byte) table[7];
                Object[] fieldName = new Object[1];
                decodeStringD(first, (byte) (first + 1), last, fieldName);
                slotField = MethodLookup.resolve(classIndex, memberIndex, salt, 594887023, false,
                        (String) fieldName[0], null);
            }
            // Holds the throwable from a failed registration, verifier or hasher call. The code
            // after the lookupFailed block rethrows its cause when there is one, and otherwise the
            // throwable itself.
            Throwable failure;
            // This block never ends normally: its last step returns the cipher result or throws.
            // Only a break lookupFailed reaches the rethrow after it.
            lookupFailed: {
                // Scan the lookup class once for the registration method and store it in the slot field.
                if (((Field) slotField).get(null) == null) {
                    // Loads a class through MethodLookup.loadClass and takes every method it
                    // declares. MeasureSpec.getMode(0) and Color.green(0) are both 0, so the first
                    // and last arguments are 436 and a zero char.
                    Method[] declaredMethods = ((Class) MethodLookup.loadClass(View.MeasureSpec.getMode(0) + 436,
                            (ViewConfiguration.getFadingEdgeLength() >> 16) + 6, (char) Color.green(0)))
                            .getDeclaredMethods();
                    int length = declaredMethods.length;
                    int methodIndex = 0;
                    // Tests the candidates in declaration order and stops at the first that passes
                    // every test and registers. If none passes, the loop runs out and execution
                    // falls through to the verifier with the slot still empty.
                    while (methodIndex < length) {
                        Method method = declaredMethods[methodIndex];
                        Throwable checkFailure;
                        // A throwable raised while testing a candidate leaves this block. The code
                        // after it rethrows the cause if present, otherwise the throwable, which
                        // ends the whole method without trying later candidates.
                        checkFailed: {
                            boolean matches;
                            try {
                                // First test: a no-argument int accessor, named by decodeStringB,
                                // is invoked on the candidate, and its result is passed to a
                                // static boolean method of a second class. A false result skips
                                // the candidate.
                                char classKey = (char) TextUtils.getCapsMode("", 0, 0);
                                char[] classKeys = {};
                                char[] classState = {};
                                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                int classShift = fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1;
                                char[] classData = {};
                                // decodeStringB stores its result in className[0] rather than
                                // returning it. Every name in these tests is passed in and read
                                // back through a one-element array in this way.
                                Object[] className = new Object[1];
                                decodeStringB(classKey, classKeys, classState, classShift, classData, className);
                                Class<?> memberClass = Class.forName((String) className[0]);
                                char methodKey = (char) (ViewConfiguration.getKeyRepeatDelay() >> 16);
                                char[] methodKeys = {};
                                char[] methodState = {};
                                long actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                // The sign of the timeout is -1, 0 or 1, so subtracting 1 makes
                                // methodShift -2, -1 or 0.
                                int methodShift = (actionTimeout < 0L ? -1 : actionTimeout == 0L ? 0 : 1) - 1;
                                char[] methodData = {};
                                Object[] methodName = new Object[1];
                                decodeStringB(methodKey, methodKeys, methodState, methodShift, methodData, methodName);
                                Object[] modifierArgs = {((Integer) memberClass.getMethod((String) methodName[0], null)
                                        .invoke(method, null)).intValue()};
                                // getLongPressTimeout() >> 16 is 0 for any timeout below 65536 ms,
                                // which leaves the key at 5159.
                                char checkClassKey = (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 5159);
                                char[] checkClassKeys = {};
                                char[] checkClassState = {};
                                int checkClassShift = TextUtils.indexOf("", "", 0);
                                char[] checkClassData = {};
                                Object[] checkClassName = new Object[1];
                                decodeStringB(checkClassKey, checkClassKeys, checkClassState, checkClassShift,
                                        checkClassData, checkClassName);
                                Class<?> checkClass = Class.forName((String) checkClassName[0]);
                                char checkMethodKey = (char) KeyEvent.getDeadChar(0, 0);
                                char[] checkMethodKeys = {};
                                char[] checkMethodState = {};
                                int checkMethodShift = Color.blue(0);
                                char[] checkMethodData = {};
                                Object[] checkMethodName = new Object[1];
                                decodeStringB(checkMethodKey, checkMethodKeys, checkMethodState, checkMethodShift,
                                        checkMethodData, checkMethodName);
                                matches = (Boolean) checkClass.getMethod((String) checkMethodName[0], int.class)
                                        .invoke(null, modifierArgs);
                            } catch (Throwable error) {
                                checkFailure = error;
                                break checkFailed;
                            }
                            if (matches) {
                                // Only a candidate that passes the first test reaches this step,
                                // which sets flowState to (stateBoundary + 65) % 128.
                                int counter = stateBoundary + 65;
                                flowState = counter % 128;
                                int parity = counter % 2;
                                // Second test: another no-argument accessor on the candidate,
                                // found by name, must return an object equal to long.class. Any
                                // other result skips the candidate.
                                Class<Long> longType = long.class;
                                Object returnType;
                                try {
                                    char classKey = (char) Gravity.getAbsoluteGravity(0, 0);
                                    char[] classKeys = {};
                                    char[] classState = {};
                                    int classShift = ViewConfiguration.getTouchSlop() >> 8;
                                    char[] classData = {};
                                    Object[] className = new Object[1];
                                    decodeStringB(classKey, classKeys, classState, classShift, classData, className);
                                    Class<?> memberClass = Class.forName((String) className[0]);
                                    char methodKey = (char) (51913 - TextUtils.getOffsetBefore("", 0));
                                    char[] methodKeys = {};
                                    char[] methodState = {};
                                    int methodShift = -700190041 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                                    char[] methodData = {};
                                    Object[] methodName = new Object[1];
                                    decodeStringB(methodKey, methodKeys, methodState, methodShift, methodData,
                                            methodName);
                                    returnType = memberClass.getMethod((String) methodName[0], null).invoke(method, null);
                                } catch (Throwable error) {
                                    checkFailure = error;
                                    break checkFailed;
                                }
                                if (longType.equals(returnType)) {
                                    // Third test: a further accessor returns an array that is
                                    // treated as the candidate's parameter types. Only a
                                    // two-element result moves on.
                                    Object[] parameterTypes;
                                    try {
                                        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                        char classKey = (char) (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1);
                                        char[] classKeys = {};
                                        char[] classState = {};
                                        int classShift = TextUtils.indexOf("", "", 0);
                                        char[] classData = {};
                                        Object[] className = new Object[1];
                                        decodeStringB(classKey, classKeys, classState, classShift, classData,
                                                className);
                                        Class<?> memberClass = Class.forName((String) className[0]);
                                        char methodKey = (char) (AndroidCharacter.getMirror('0') + 41561);
                                        char[] methodKeys = {};
                                        char[] methodState = {};
                                        int methodShift = 500009551 - ExpandableListView.getPackedPositionChild(0L);
                                        char[] methodData = {};
                                        Object[] methodName = new Object[1];
                                        decodeStringB(methodKey, methodKeys, methodState, methodShift, methodData,
                                                methodName);
                                        parameterTypes = (Object[]) memberClass.getMethod((String) methodName[0], null)
                                                .invoke(method, null);
                                    } catch (Throwable error) {
                                        checkFailure = error;
                                        break checkFailed;
                                    }
                                    if (parameterTypes.length == 2) {
                                        // branch is flowState + 123. When it is odd, the long
                                        // check applies to slot 1; when it is even, to slot 0. For
                                        // example, flowState 1 gives 124, which is even, so slot 0
                                        // is tested. Slot 1 must in any case equal the class named
                                        // by decodeStringB.
                                        int branch = flowState + 123;
                                        stateBoundary = branch % 128;
                                        if (branch % 2 != 0 ? long.class.equals(parameterTypes[1])
                                                : long.class.equals(parameterTypes[0])) {
                                            char typeKey = (char) View.combineMeasuredStates(0, 0);
                                            char[] typeKeys = {};
                                            char[] typeState = {};
                                            int typeShift = Color.blue(0);
                                            char[] typeData = {};
                                            Object[] typeName = new Object[1];
                                            decodeStringB(typeKey, typeKeys, typeState, typeShift, typeData, typeName);
                                            if (Class.forName((String) typeName[0]).equals(parameterTypes[1])) {
                                                // On a full match the candidate is written into the
                                                // static slot field. The slot is then fetched again
                                                // and read back, so the registration call receives
                                                // whatever the field holds at that moment.
                                                Object slot = MethodLookup.getCached(-1659296527);
                                                if (slot == null) {
                                                    int classIndex = TextUtils.indexOf("", "") + 436;
                                                    int memberIndex = 6 - KeyEvent.keyCodeFromString("");
                                                    long uptime = SystemClock.uptimeMillis();
                                                    char salt = (char) (1
                                                            - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1));
                                                    byte[] table = stringTableD;
                                                    byte first = (byte) -table[10];
                                                    byte last = (byte) table[7];
                                                    Object[] fieldName = new Object[1];
                                                    decodeStringD(first, (byte) (first + 1), last, fieldName);
                                                    slot = MethodLookup.resolve(classIndex, memberIndex, salt,
                                                            594887023, false, (String) fieldName[0], null);
                                                }
                                                ((Field) slot).set(null, method);
                                                Object storedSlot = MethodLookup.getCached(-1659296527);
                                                if (storedSlot == null) {
                                                    int classIndex = 436 - TextUtils.indexOf("", "", 0);
                                                    int memberIndex = 6
                                                            - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                                                    char salt = (char) (ViewConfiguration.getFadingEdgeLength() >> 16);
                                                    byte[] table = stringTableD;
                                                    byte first = (byte) -table[10];
                                                    byte last = (byte) table[7];
                                                    Object[] fieldName = new Object[1];
                                                    decodeStringD(first, (byte) (first + 1), last, fieldName);
                                                    storedSlot = MethodLookup.resolve(classIndex, memberIndex, salt,
                                                            594887023, false, (String) fieldName[0], null);
                                                }
                                                Object stored = ((Field) storedSlot).get(null);
                                                try {
                                                    // The registration method takes a long and a Method.
                                                    // It is called with 0L and the stored value, and its
                                                    // long result is discarded.
                                                    Object[] args = new Object[2];
                                                    args[1] = stored;
                                                    args[0] = 0L;
                                                    Object[] callArgs = args;
                                                    Object register = MethodLookup.getCached(1304646653);
                                                    if (register == null) {
                                                        int classIndex = 436 - (android.os.Process.myTid() >> 22);
                                                        int memberIndex = 6
                                                                - ExpandableListView.getPackedPositionType(0L);
                                                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                                        char salt = (char) ((elapsedCpuTime < 0L ? -1
                                                                : elapsedCpuTime == 0L ? 0 : 1) - 1);
                                                        byte[] table = stringTableD;
                                                        byte first = (byte) table[7];
                                                        byte last = (byte) -table[10];
                                                        Object[] registerName = new Object[1];
                                                        decodeStringD(first, last, (byte) last, registerName);
                                                        register = MethodLookup.resolve(classIndex, memberIndex, salt,
                                                                -206621085, false, (String) registerName[0],
                                                                new Class[]{long.class, Method.class});
                                                    }
                                                    ((Long) ((Method) register).invoke(null, callArgs)).longValue();
                                                    // This unlabeled break leaves the while loop over
                                                    // declaredMethods, so execution continues at the
                                                    // verifier below.
                                                    break;
                                                } catch (Throwable error) {
                                                    // A registration failure skips the verifier and the
                                                    // hasher and goes straight to the rethrow after
                                                    // lookupFailed.
                                                    failure = error;
                                                    break lookupFailed;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            // Reached by every candidate that failed a test without throwing. It
                            // advances the index and sets flowState to (stateBoundary + 21) % 128.
                            methodIndex++;
                            int counter = stateBoundary + 21;
                            flowState = counter % 128;
                            int parity = counter % 2;
                            continue;
                        }
                        // Reflective calls wrap the thrown error in an InvocationTargetException,
                        // so the cause is rethrown first to surface the underlying error.
                        Throwable cause = checkFailure.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw checkFailure;
                    }
                }
                // This runs whether the scan registered a method, found none, or was skipped
                // because the slot already held a value.
                Object slot = MethodLookup.getCached(-1659296527);
                if (slot == null) {
                    double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    int classIndex = 436 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1);
                    // Color.rgb(0, 0, 0) is opaque black, -16777216 as an int, so memberIndex is
                    // 6.
                    int memberIndex = Color.rgb(0, 0, 0) + 16777222;
                    long actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    char salt = (char) (1 - (actionTimeout < 0L ? -1 : actionTimeout == 0L ? 0 : 1));
                    byte[] table = stringTableD;
                    byte first = (byte) -table[10];
                    byte last = (byte) table[7];
                    Object[] fieldName = new Object[1];
                    decodeStringD(first, (byte) (first + 1), last, fieldName);
                    slot = MethodLookup.resolve(classIndex, memberIndex, salt, 594887023, false,
                            (String) fieldName[0], null);
                }
                // The slot value is passed to the verifier as its single Object argument and may
                // be null if no candidate matched. The verifier's return value is ignored.
                Object stored = ((Field) slot).get(null);
                long checksum;
                try {
                    Object[] args = {stored};
                    Object verifier = MethodLookup.getCached(-1414347526);
                    if (verifier == null) {
                        // (priority + 20) >> 6 is 0 for thread priorities from -20 to 19, so
                        // classIndex is 436.
                        int classIndex = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 436;
                        int memberIndex = ExpandableListView.getPackedPositionGroup(0L) + 6;
                        char salt = (char) (TextUtils.indexOf("", '0', 0) + 1);
                        byte[] table = stringTableD;
                        byte first = (byte) table[7];
                        byte last = (byte) -table[10];
                        Object[] verifierName = new Object[1];
                        decodeStringD(first, (byte) first, last, verifierName);
                        verifier = MethodLookup.resolve(classIndex, memberIndex, salt, 366911844, false,
                                (String) verifierName[0], new Class[]{Object.class});
                    }
                    ((Method) verifier).invoke(null, args);
                    // The hasher takes an int, a Method[] and a List. It is called with 0, the
                    // one-element cipherMethods array and null, and its long result is the
                    // checksum mixed below.
                    Object[] hashArgs = new Object[3];
                    hashArgs[2] = null;
                    hashArgs[1] = cipherMethods;
                    hashArgs[0] = 0;
                    Object[] callArgs = hashArgs;
                    Object hasher = MethodLookup.getCached(920929823);
                    if (hasher == null) {
                        float maxVolume = AudioTrack.getMaxVolume();
                        // AudioTrack.getMaxVolume() returns 1.0, so the sign term is 1 and
                        // classIndex is 523.
                        int classIndex = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 522;
                        int memberIndex = 3 - ExpandableListView.getPackedPositionGroup(0L);
                        char salt = (char) (7705 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
                        byte[] table = stringTableD;
                        byte first = (byte) table[7];
                        byte last = (byte) -table[10];
                        Object[] hasherName = new Object[1];
                        decodeStringD(first, (byte) first, last, hasherName);
                        hasher = MethodLookup.resolve(classIndex, memberIndex, salt, -2004343935, false,
                                (String) hasherName[0], new Class[]{int.class, Method[].class, List.class});
                    }
                    checksum = (Long) ((Method) hasher).invoke(null, callArgs);
                } catch (Throwable error) {
                    failure = error;
                    break lookupFailed;
                }
                // Combines the checksum, a fixed constant and the process uid into a 64-bit value
                // through scaled sums of bitwise AND, OR and NOT terms. The long arithmetic wraps
                // on overflow, so mixed depends only on the checksum, the uid and the constants.
                long constant = -305969333;
                int uid = android.os.Process.myUid();
                long factor = 765;
                long allBits = -1;
                long notConstant = constant ^ allBits;
                long notChecksum = checksum ^ allBits;
                long eitherNot = notConstant | notChecksum;
                long uidLong = uid;
                long notUid = uidLong ^ allBits;
                long mixed = -1529 * constant + -764 * checksum
                        + ((eitherNot | notUid) ^ allBits | (notConstant | checksum | uidLong) ^ allBits
                                | (notChecksum | constant | uidLong) ^ allBits) * factor
                        + 1530 * (eitherNot ^ allBits | (notConstant | notUid) ^ allBits)
                        + factor * (allBits ^ (notChecksum | notUid | constant) | (notConstant | uidLong) ^ allBits)
                        + -1801632504;
                // The upper and lower 32-bit halves of mixed are each ANDed with an expression
                // built from the pid and the low 32 bits of the uptime. The two results are then
                // ORed into packed; & binds looser than + and *, and | looser than &.
                int pid = android.os.Process.myPid();
                int notPid = ~pid;
                int uptime = (int) SystemClock.uptimeMillis();
                int notUptime = ~uptime;
                int packed = (int) (long) ((int) (mixed >> 32) & 246779788 + (0xe7ab978 | pid) * -859
                        + (~(pid | 0xf9d567cf) | ~(0xe7ab978 | notPid)) * 859 + (~(0xb8d063cd | notPid) | 0x41050402) * 859
                        | (int) mixed & -1687905466 + (~(0x68c4d0a1 | notUptime) | 0x131a7af7) * -90
                        + (~(0x68c4d0a1 | uptime) | 0x68c48000) * -45
                        + (~(uptime | 0xece58508) | 0x68c4d0a1 | ~(notUptime | 0x131a7af7)) * 45);
                // high is the top 8 bits of packed (0 to 255) and low is the lower 24 bits. flag
                // is 1 exactly when high is nonzero.
                int high = packed >>> 24;
                int low = packed & 0xffffff;
                int flag;
                if (high != 0) {
                    flag = 1;
                } else {
                    flag = 0;
                }
                String entry;
                // An entry is taken only when flag is set and low is 0, which is the one valid
                // index into cipherMethods because low is never negative. Every other case adds
                // null.
                if (flag != 0 && low < 1) {
                    // Sets stateBoundary to (flowState + 77) % 128.
                    int counter = flowState + 77;
                    stateBoundary = counter % 128;
                    int parity = counter % 2;
                    Method cipherMethod = cipherMethods[low];
                    if (cipherMethod != null) {
                        entry = cipherMethod.toString();
                    } else {
                        entry = null;
                    }
                } else {
                    entry = null;
                }
                cipherParamsList.add(entry);
                // After adding 6, high lies between 6 and 261 and is never 0, so high * flag is
                // nonzero exactly when flag is 1. Any nonzero top byte in packed therefore throws
                // ArithmeticException before a cipher exists. For example, high 0 gives flag 0 and
                // 6 * 0 = 0, so execution continues.
                high += 6;
                if (high * flag != 0) {
                    int zeroParity = 0 % 2;
                    throw new ArithmeticException();
                }
                try {
                    // Only at this point is the cipher obtained and initialised, with a fresh
                    // SecureRandom. The mode object supplies the Cipher operation constant for
                    // encryption.
                    Cipher cipher = CipherHelper.getInstance("RSA/ECB/OAEPWithSHA-1AndMGF1Padding", provider);
                    cipher.init(mode.getForJWEEncrypter(), key, new SecureRandom());
                    // WRAP_UNWRAP hands the key object to Cipher.wrap; every other mode encrypts
                    // the raw encoded key bytes with doFinal.
                    if (mode == CipherMode.WRAP_UNWRAP) {
                        return cipher.wrap(cek);
                    }
                    return cipher.doFinal(cek.getEncoded());
                } catch (InvalidKeyException e) {
                    throw new JOSEException("RSA block size exception: The RSA key is too short, try a longer one", e);
                } catch (Exception e) {
                    throw new JOSEException(e.getMessage(), e);
                }
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // sneakyRethrow always throws, so the surrounding throw is never reached. It only
            // makes this catch block end in a statement that cannot complete normally.
            throw sneakyRethrow(undeclared);
        }
    }

    /**
     * Decodes an obfuscated string with the help of the lookup methods and
     * stores it in {@code out[0]}.
     */
    private static void decodeStringB(char key, char[] keyChars, char[] stateChars, int shift, char[] encoded,
            Object[] out) {
        try {
            int zero = 2 % 2;
            // holder carries the running index and a char value between this method and the
            // helpers looked up below, each of which receives it as an Object argument.
            CharIntHolder holder = new CharIntHolder();
            int keyLength = keyChars.length;
            // Works on copies, so the caller's keyChars and stateChars arrays stay as they were.
            // The key is XORed into the first key char and the shift is added to the third state
            // char, so keyChars needs at least one element and stateChars at least three.
            char[] keyCopy = new char[keyLength];
            int stateLength = stateChars.length;
            char[] stateCopy = new char[stateLength];
            System.arraycopy(keyChars, 0, keyCopy, 0, keyLength);
            System.arraycopy(stateChars, 0, stateCopy, 0, stateLength);
            keyCopy[0] ^= key;
            stateCopy[2] += (char) shift;
            int encodedLength = encoded.length;
            // One output char is produced per encoded char, so the result has the same length as
            // encoded.
            char[] decoded = new char[encodedLength];
            holder.index = 0;
            // holder.index is both the loop variable and input to the helpers, so it advances only
            // at the end of each step, after every helper has seen it.
            while (holder.index < encodedLength) {
                int stateIndex;
                try {
                    // The first helper receives holder and returns the index into stateCopy used
                    // for this step.
                    Object[] args = {holder};
                    Object lookup = MethodLookup.getCached(-616750766);
                    if (lookup == null) {
                        int classIndex = View.resolveSize(0, 0) + 362;
                        int memberIndex = Gravity.getAbsoluteGravity(0, 0) + 6;
                        char salt = (char) (48927 - (android.os.Process.myPid() >> 22));
                        byte nameSeed = (byte) (stringTableCSeed - 5);
                        byte nameLength = (byte) 0;
                        lookup = MethodLookup.resolve(classIndex, memberIndex, salt, 1699824844, false,
                                decodeStringC(nameSeed, nameLength, (byte) nameLength), new Class[]{Object.class});
                    }
                    stateIndex = (Integer) ((Method) lookup).invoke(null, args);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                int keyIndex;
                try {
                    // The second helper receives holder and returns the index into keyCopy that is
                    // read and overwritten at the end of the step.
                    Object[] args = {holder};
                    Object lookup = MethodLookup.getCached(-2127209001);
                    if (lookup == null) {
                        lookup = MethodLookup.resolve(60 - KeyEvent.keyCodeFromString(""),
                                -16777210 - Color.rgb(0, 0, 0),
                                (char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 43249), 1062811721,
                                false, "", new Class[]{Object.class});
                    }
                    keyIndex = (Integer) ((Method) lookup).invoke(null, args);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                // The key char at index % 4, scaled by 32718, goes with the current state char to
                // the third helper. That helper receives holder as well, and its return value is
                // discarded.
                int scaledKey = keyCopy[holder.index % 4] * 32718;
                char stateChar = stateCopy[stateIndex];
                try {
                    Object[] args = new Object[3];
                    args[2] = (int) stateChar;
                    args[1] = scaledKey;
                    args[0] = holder;
                    Object lookup = MethodLookup.getCached(1900689338);
                    if (lookup == null) {
                        int classIndex = (android.os.Process.myTid() >> 22) + 374;
                        int memberIndex = 6 - (ViewConfiguration.getEdgeSlop() >> 16);
                        char salt = (char) (58976 - View.MeasureSpec.makeMeasureSpec(0, 0));
                        byte nameSeed = (byte) 0;
                        byte nameLength = (byte) nameSeed;
                        lookup = MethodLookup.resolve(classIndex, memberIndex, salt, -819572188, false,
                                decodeStringC(nameSeed, nameLength, (byte) nameLength),
                                new Class[]{Object.class, int.class, int.class});
                    }
                    ((Method) lookup).invoke(null, args);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                // The fourth helper combines the scaled key char at keyIndex with the state char
                // and returns the char that is stored back into stateCopy.
                int scaledState = keyCopy[keyIndex] * 32718;
                char mixChar = stateCopy[stateIndex];
                char mixed;
                try {
                    Object[] args = new Object[2];
                    args[1] = (int) mixChar;
                    args[0] = scaledState;
                    Object lookup = MethodLookup.getCached(622277679);
                    if (lookup == null) {
                        int classIndex = TextUtils.getTrimmedLength("") + 448;
                        int memberIndex = MotionEvent.axisFromString("") + 7;
                        char salt = (char) (TextUtils.getTrimmedLength("") + 59491);
                        byte nameSeed = (byte) (stringTableCSeed & 5);
                        byte nameLength = (byte) (nameSeed - 1);
                        lookup = MethodLookup.resolve(classIndex, memberIndex, salt, -1686416975, false,
                                decodeStringC(nameSeed, nameLength, (byte) nameLength),
                                new Class[]{int.class, int.class});
                    }
                    mixed = (Character) ((Method) lookup).invoke(null, args);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                // Both copies change at keyIndex, so later steps see the updated key and state.
                // The new key char is whatever value the helpers left in holder.
                stateCopy[keyIndex] = mixed;
                keyCopy[keyIndex] = holder.value;
                // Each output char is the encoded char XORed with the updated key char and with
                // three values derived from keyLong, keyInt and keyChar through the same mask. The
                // final cast keeps the low 16 bits.
                decoded[holder.index] = (char) (int) (encoded[holder.index] ^ keyCopy[keyIndex]
                        ^ (keyLong ^ 0x44faa26c9055767dL)
                        ^ (int) (keyInt ^ 0x44faa26c9055767dL)
                        ^ (char) (int) (keyChar ^ 0x44faa26c9055767dL));
                holder.index++;
                // stateCounterA stays 0, so counter is 19 and stateIndexA becomes 19 on every
                // step.
                int counter = stateCounterA + 19;
                stateIndexA = counter % 128;
                int parity = counter % 2;
            }
            String result = new String(decoded);
            // With stateCounterA at 0, counter is 85, so stateIndexA becomes 85. Because 85 is odd
            // the throw is skipped and the string is stored in out[0].
            int counter = stateCounterA + 85;
            stateIndexA = counter % 128;
            if (counter % 2 == 0) {
                throw null;
            }
            out[0] = result;
        } catch (Throwable undeclared) {
            throw sneakyRethrow(undeclared);
        }
    }

    /**
     * Recovers the content-encryption key with the private key. In WRAP_UNWRAP mode the Cipher
     * unwraps it as an AES secret key right after init and returns. Otherwise the scan, the
     * verifier, the hasher and the packed-value check run first, and the doFinal output becomes an
     * AES SecretKeySpec. An Exception raised in those steps becomes a JOSEException with its
     * message and cause, while other throwables propagate unchanged.
     */
    public static SecretKey decryptCEK(PrivateKey key, byte[] encryptedCEK, CipherMode mode, Provider provider)
            throws JOSEException {
        try {
            int zero = 2 % 2;
            // Set by each catch that breaks out of the failed block. The single throw after that
            // block wraps it in a JOSEException.
            Throwable failure;
            failed: {
                Cipher cipher;
                List<String> cipherParamsList;
                Constructor[] constructors;
                // A break scan skips the method search because the slot already holds a value.
                // Leaving the block any other way means the search ran to its end or registered a
                // match.
                scan: {
                    try {
                        // Unlike encryptCEK, the cipher is obtained and initialised before any
                        // reflective work, so provider and key errors surface first.
                        cipher = CipherHelper.getInstance("RSA/ECB/OAEPWithSHA-1AndMGF1Padding", provider);
                        // A nonzero result from coroutineBoundary on a fresh empty list throws
                        // ArithmeticException. The catch below turns it into a JOSEException
                        // before init runs.
                        if (X962NamedCurves$7.coroutineBoundary(new ArrayList<>()) != 0) {
                            int zeroParity = 0 % 2;
                            throw new ArithmeticException();
                        }
                        cipher.init(mode.getForJWEDecrypter(), key);
                        if (mode == CipherMode.WRAP_UNWRAP) {
                            // Returns before the constructors array or the slot are touched, so
                            // this path never runs the scan, the verifier or the hasher.
                            return (SecretKey) cipher.unwrap(encryptedCEK, "AES", Cipher.SECRET_KEY);
                        }
                        cipherParamsList = new ArrayList<>();
                        // The one-element constructors array holds SecretKeySpec(byte[], String),
                        // looked up by class name. It takes the place that cipherMethods has in
                        // encryptCEK and is what the hasher receives.
                        constructors = new Constructor[]{Class.forName("javax.crypto.spec.SecretKeySpec")
                                .getDeclaredConstructor(byte[].class, String.class)};
                        Object slotField = MethodLookup.getCached(-1659296527);
                        if (slotField == null) {
                            int classIndex = KeyEvent.keyCodeFromString("") + 436;
                            long uptime = SystemClock.uptimeMillis();
                            int memberIndex = (uptime < 0L ? -1 : uptime == 0L ? 0 : 1) + 5;
                            char salt = (char) Drawable.resolveOpacity(0, 0);
                            byte[] table = stringTableD;
                            byte first = (byte) -table[10];
                            byte last = (byte) table[7];
                            Object[] fieldName = new Object[1];
                            decodeStringD(first, (byte) (first + 1), last, fieldName);
                            slotField = MethodLookup.resolve(classIndex, memberIndex, salt, 594887023, false,
                                    (String) fieldName[0], null);
                        }
                        // The registration method is already stored, so no scan is needed.
                        if (((Field) slotField).get(null) != null) {
                            break scan;
                        }
                    } catch (Exception e) {
                        failure = e;
                        break failed;
                    }
                    // counter is stateBoundary + 33, and its parity picks the loadClass arguments
                    // and the start index. An even value starts at index 1, so the first declared
                    // method is never tested. With stateBoundary at 0, counter is 33, which is
                    // odd, so the second form runs and the scan starts at 0.
                    int counter = stateBoundary + 33;
                    flowState = counter % 128;
                    int parity = counter % 2;
                    Method[] declaredMethods;
                    int length;
                    int methodIndex;
                    try {
                        if (parity == 0) {
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            declaredMethods = ((Class) MethodLookup.loadClass(437
                                    - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                                    6 - View.resolveSizeAndState(0, 0, 0), (char) (android.os.Process.myTid() >> 22)))
                                    .getDeclaredMethods();
                            length = declaredMethods.length;
                            methodIndex = 1;
                        } else {
                            long realtimeNanos = SystemClock.elapsedRealtimeNanos();
                            long laterRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            // With positive clock readings and a zero fraction, the arguments are
                            // 436, 6 and char 0, the same as the loadClass call in encryptCEK.
                            declaredMethods = ((Class) MethodLookup.loadClass((realtimeNanos < 0L ? -1
                                    : realtimeNanos == 0L ? 0 : 1) + 435,
                                    7 - (laterRealtimeNanos < 0L ? -1 : laterRealtimeNanos == 0L ? 0 : 1),
                                    (char) (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1)))
                                    .getDeclaredMethods();
                            length = declaredMethods.length;
                            methodIndex = 0;
                        }
                    } catch (Exception e) {
                        failure = e;
                        break failed;
                    }
                    // Sets flowState to (stateBoundary + 109) % 128 before the loop starts.
                    int loopCounter = stateBoundary + 109;
                    flowState = loopCounter % 128;
                    int loopParity = loopCounter % 2;
                    // The loop ends through the length check at its top, through the unlabeled
                    // break after a successful registration, or through a jump to failed on an
                    // exception.
                    while (true) {
                        Method[] methods;
                        nextMethod: {
                            Throwable checkFailure;
                            checkFailed: {
                                Method method;
                                try {
                                    if (methodIndex >= length) {
                                        break;
                                    }
                                    method = declaredMethods[methodIndex];
                                    boolean matches;
                                    try {
                                        // These are the same three tests as in encryptCEK: the int
                                        // from a no-argument accessor passed to a static boolean
                                        // check, then a return-type match against long, then a
                                        // two-element parameter array.
                                        char classKey = (char) View.getDefaultSize(0, 0);
                                        char[] classKeys = {};
                                        char[] classState = {};
                                        int classShift = Color.red(0);
                                        char[] classData = {};
                                        Object[] className = new Object[1];
                                        decodeStringB(classKey, classKeys, classState, classShift, classData,
                                                className);
                                        Class<?> memberClass = Class.forName((String) className[0]);
                                        char methodKey = (char) ExpandableListView.getPackedPositionGroup(0L);
                                        char[] methodKeys = {};
                                        char[] methodState = {};
                                        int methodShift = Gravity.getAbsoluteGravity(0, 0);
                                        char[] methodData = {};
                                        Object[] methodName = new Object[1];
                                        decodeStringB(methodKey, methodKeys, methodState, methodShift, methodData,
                                                methodName);
                                        Object[] modifierArgs = {((Integer) memberClass
                                                .getMethod((String) methodName[0], null)
                                                .invoke(method, null)).intValue()};
                                        char checkClassKey = (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16)
                                                + 5159);
                                        char[] checkClassKeys = {};
                                        char[] checkClassState = {};
                                        int checkClassShift = TextUtils.indexOf("", "");
                                        char[] checkClassData = {};
                                        Object[] checkClassName = new Object[1];
                                        decodeStringB(checkClassKey, checkClassKeys, checkClassState, checkClassShift,
                                                checkClassData, checkClassName);
                                        Class<?> checkClass = Class.forName((String) checkClassName[0]);
                                        char checkMethodKey = (char) (KeyEvent.getMaxKeyCode() >> 16);
                                        char[] checkMethodKeys = {};
                                        char[] checkMethodState = {};
                                        int checkMethodShift = android.os.Process.getThreadPriority(0) + 20 >> 6;
                                        char[] checkMethodData = {};
                                        methods = declaredMethods;
                                        Object[] checkMethodName = new Object[1];
                                        decodeStringB(checkMethodKey, checkMethodKeys, checkMethodState,
                                                checkMethodShift, checkMethodData, checkMethodName);
                                        matches = (Boolean) checkClass.getMethod((String) checkMethodName[0],
                                                int.class).invoke(null, modifierArgs);
                                    } catch (Throwable error) {
                                        checkFailure = error;
                                        break checkFailed;
                                    }
                                    // A false check jumps to nextMethod, which advances the index;
                                    // it does not end the scan.
                                    if (!matches) {
                                        break nextMethod;
                                    }
                                } catch (Exception e) {
                                    failure = e;
                                    break failed;
                                }
                                // Sets stateBoundary to (flowState + 89) % 128 once a candidate
                                // passes the first test.
                                int branch = flowState + 89;
                                stateBoundary = branch % 128;
                                int branchParity = branch % 2;
                                try {
                                    Class<Long> longType = long.class;
                                    Object returnType;
                                    try {
                                        char classKey = (char) (ViewConfiguration.getTapTimeout() >> 16);
                                        char[] classKeys = {};
                                        char[] classState = {};
                                        int classShift = TextUtils.getOffsetAfter("", 0);
                                        char[] classData = {};
                                        Object[] className = new Object[1];
                                        decodeStringB(classKey, classKeys, classState, classShift, classData,
                                                className);
                                        Class<?> memberClass = Class.forName((String) className[0]);
                                        char methodKey = (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16)
                                                + 51913);
                                        char[] methodKeys = {};
                                        char[] methodState = {};
                                        int methodShift = (android.os.Process.myTid() >> 22) - 700190041;
                                        char[] methodData = {};
                                        Object[] methodName = new Object[1];
                                        decodeStringB(methodKey, methodKeys, methodState, methodShift, methodData,
                                                methodName);
                                        returnType = memberClass.getMethod((String) methodName[0], null)
                                                .invoke(method, null);
                                    } catch (Throwable error) {
                                        checkFailure = error;
                                        break checkFailed;
                                    }
                                    if (!longType.equals(returnType)) {
                                        break nextMethod;
                                    }
                                } catch (Exception e) {
                                    failure = e;
                                    break failed;
                                }
                                // Sets flowState to (stateBoundary + 11) % 128 once a candidate
                                // passes the return-type test.
                                int step = stateBoundary + 11;
                                flowState = step % 128;
                                int stepParity = step % 2;
                                Object[] parameterTypes;
                                try {
                                    char classKey = (char) (ViewConfiguration.getScrollBarSize() >> 8);
                                    char[] classKeys = {};
                                    char[] classState = {};
                                    int classShift = KeyEvent.keyCodeFromString("");
                                    char[] classData = {};
                                    Object[] className = new Object[1];
                                    decodeStringB(classKey, classKeys, classState, classShift, classData, className);
                                    Class<?> memberClass = Class.forName((String) className[0]);
                                    char methodKey = (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 41609);
                                    char[] methodKeys = {};
                                    char[] methodState = {};
                                    int methodShift = (ViewConfiguration.getJumpTapTimeout() >> 16) + 500009552;
                                    char[] methodData = {};
                                    Object[] methodName = new Object[1];
                                    decodeStringB(methodKey, methodKeys, methodState, methodShift, methodData,
                                            methodName);
                                    parameterTypes = (Object[]) memberClass.getMethod((String) methodName[0], null)
                                            .invoke(method, null);
                                } catch (Throwable error) {
                                    checkFailure = error;
                                    break checkFailed;
                                }
                                try {
                                    // Here slot 0 is always the one checked for long, whereas in
                                    // encryptCEK parity can move the check to slot 1. Slot 1 must
                                    // equal the class named by decodeStringB.
                                    if (parameterTypes.length == 2 && long.class.equals(parameterTypes[0])) {
                                        char typeKey = (char) TextUtils.indexOf("", "", 0);
                                        char[] typeKeys = {};
                                        char[] typeState = {};
                                        long actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                        int typeShift = (actionTimeout < 0L ? -1
                                                : actionTimeout == 0L ? 0 : 1) - 1;
                                        char[] typeData = {};
                                        Object[] typeName = new Object[1];
                                        decodeStringB(typeKey, typeKeys, typeState, typeShift, typeData, typeName);
                                        if (Class.forName((String) typeName[0]).equals(parameterTypes[1])) {
                                            // As in encryptCEK, the match is written into the
                                            // slot, read back, and passed with 0L to the
                                            // registration method.
                                            Object slot = MethodLookup.getCached(-1659296527);
                                            if (slot == null) {
                                                long slotTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                                int classIndex = (slotTimeout < 0L ? -1
                                                        : slotTimeout == 0L ? 0 : 1) + 435;
                                                int memberIndex = View.MeasureSpec.getMode(0) + 6;
                                                char salt = (char) TextUtils.getOffsetAfter("", 0);
                                                byte[] table = stringTableD;
                                                byte first = (byte) -table[10];
                                                byte last = (byte) table[7];
                                                Object[] fieldName = new Object[1];
                                                decodeStringD(first, (byte) (first + 1), last, fieldName);
                                                slot = MethodLookup.resolve(classIndex, memberIndex, salt, 594887023,
                                                        false, (String) fieldName[0], null);
                                            }
                                            ((Field) slot).set(null, method);
                                            Object storedSlot = MethodLookup.getCached(-1659296527);
                                            if (storedSlot == null) {
                                                int classIndex = 435 - (byte) KeyEvent.getModifierMetaStateMask();
                                                int memberIndex = 5 - TextUtils.lastIndexOf("", '0');
                                                float complexValue = TypedValue.complexToFloat(0);
                                                char salt = (char) (complexValue > 0.0F ? 1
                                                        : complexValue == 0.0F ? 0 : -1);
                                                byte[] table = stringTableD;
                                                byte first = (byte) -table[10];
                                                byte last = (byte) table[7];
                                                Object[] fieldName = new Object[1];
                                                decodeStringD(first, (byte) (first + 1), last, fieldName);
                                                storedSlot = MethodLookup.resolve(classIndex, memberIndex, salt,
                                                        594887023, false, (String) fieldName[0], null);
                                            }
                                            Object stored = ((Field) storedSlot).get(null);
                                            try {
                                                Object[] args = new Object[2];
                                                args[1] = stored;
                                                args[0] = 0L;
                                                Object[] callArgs = args;
                                                Object register = MethodLookup.getCached(1304646653);
                                                if (register == null) {
                                                    int classIndex = 436 - Gravity.getAbsoluteGravity(0, 0);
                                                    int memberIndex = 5 - ExpandableListView.getPackedPositionChild(0L);
                                                    float fraction = TypedValue.complexToFraction(0, 0.0F,
                                                            0.0F);
                                                    char salt = (char) (fraction > 0.0F ? 1
                                                            : fraction == 0.0F ? 0 : -1);
                                                    byte[] table = stringTableD;
                                                    byte first = (byte) table[7];
                                                    byte last = (byte) -table[10];
                                                    Object[] registerName = new Object[1];
                                                    decodeStringD(first, last, (byte) last, registerName);
                                                    register = MethodLookup.resolve(classIndex, memberIndex, salt,
                                                            -206621085, false, (String) registerName[0],
                                                            new Class[]{long.class, Method.class});
                                                }
                                                ((Long) ((Method) register).invoke(null, callArgs)).longValue();
                                                // This unlabeled break leaves the while loop, so
                                                // execution continues at the verifier.
                                                break;
                                            } catch (Throwable error) {
                                                // A registration failure is unwrapped and rethrown
                                                // inside the surrounding try, whose catch records an
                                                // Exception in failure. A throwable that is not an
                                                // Exception escapes to the outer catch instead.
                                                Throwable cause = error.getCause();
                                                if (cause != null) {
                                                    throw cause;
                                                }
                                                throw error;
                                            }
                                        }
                                    }
                                    // Reached when the parameter tests fail, so the candidate is
                                    // skipped.
                                    break nextMethod;
                                } catch (Exception e) {
                                    failure = e;
                                    break failed;
                                }
                            }
                            // Rethrowing inside this try turns a test failure that is an Exception
                            // into the final JOSEException. In encryptCEK the same failure escapes
                            // unwrapped.
                            try {
                                Throwable cause = checkFailure.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw checkFailure;
                            } catch (Exception e) {
                                failure = e;
                                break failed;
                            }
                        }
                        // Advances to the next candidate. The assignment keeps declaredMethods
                        // pointing at the same array.
                        methodIndex++;
                        declaredMethods = methods;
                    }
                }
                int highPart;
                int lowPart;
                long totalMemory;
                try {
                    // Runs after the search, or directly when scan was left early, and reads the
                    // slot value, which may still be null if nothing matched.
                    Object slot = MethodLookup.getCached(-1659296527);
                    if (slot == null) {
                        long threadTime = SystemClock.currentThreadTimeMillis();
                        // This sign term compares with -1 rather than 0, so a thread time of 0
                        // gives 1 and classIndex 436.
                        int classIndex = 437 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1);
                        int memberIndex = 6 - View.MeasureSpec.getSize(0);
                        char salt = (char) (-1 - MotionEvent.axisFromString(""));
                        byte[] table = stringTableD;
                        byte first = (byte) -table[10];
                        byte last = (byte) table[7];
                        Object[] fieldName = new Object[1];
                        decodeStringD(first, (byte) (first + 1), last, fieldName);
                        slot = MethodLookup.resolve(classIndex, memberIndex, salt, 594887023, false,
                                (String) fieldName[0], null);
                    }
                    Object stored = ((Field) slot).get(null);
                    try {
                        // The verifier gets the slot value as its only argument, and its return
                        // value is ignored, as in encryptCEK.
                        Object[] args = {stored};
                        Object verifier = MethodLookup.getCached(-1414347526);
                        if (verifier == null) {
                            int classIndex = KeyEvent.keyCodeFromString("") + 436;
                            int memberIndex = 5 - (byte) KeyEvent.getModifierMetaStateMask();
                            char salt = (char) (ViewConfiguration.getKeyRepeatDelay() >> 16);
                            byte[] table = stringTableD;
                            byte first = (byte) table[7];
                            byte last = (byte) -table[10];
                            Object[] verifierName = new Object[1];
                            decodeStringD(first, (byte) first, last, verifierName);
                            verifier = MethodLookup.resolve(classIndex, memberIndex, salt, 366911844, false,
                                    (String) verifierName[0], new Class[]{Object.class});
                        }
                        ((Method) verifier).invoke(null, args);
                    } catch (Throwable error) {
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                    long checksum;
                    try {
                        // This hasher variant takes an int, a Constructor[] and a List, and is
                        // called with 0, the constructors array and null. It has its own cache
                        // key, separate from encryptCEK's Method[] variant.
                        Object[] args = new Object[3];
                        args[2] = null;
                        args[1] = constructors;
                        args[0] = 0;
                        Object[] callArgs = args;
                        Object hasher = MethodLookup.getCached(659037716);
                        if (hasher == null) {
                            // The shifted delay is 0, so classIndex is 523, the value used by
                            // encryptCEK's hasher lookup.
                            int classIndex = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 523;
                            int memberIndex = (ViewConfiguration.getLongPressTimeout() >> 16) + 3;
                            // ImageFormat.getBitsPerPixel returns -1 for an unknown format, giving
                            // a salt of 7705, the salt encryptCEK uses for its hasher.
                            char salt = (char) (ImageFormat.getBitsPerPixel(0) + 7706);
                            byte[] table = stringTableD;
                            byte first = (byte) table[7];
                            byte last = (byte) -table[10];
                            Object[] hasherName = new Object[1];
                            decodeStringD(first, (byte) (first + 2), last, hasherName);
                            hasher = MethodLookup.resolve(classIndex, memberIndex, salt, -1725662326, false,
                                    (String) hasherName[0], new Class[]{int.class, Constructor[].class, List.class});
                        }
                        checksum = (Long) ((Method) hasher).invoke(null, callArgs);
                    } catch (Throwable error) {
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                    // Mixes the checksum with a fixed constant and the low 32 bits of the maximum
                    // heap size into a 64-bit value, with wrapping long arithmetic.
                    long constant = 860269884;
                    int maxMemory = (int) Runtime.getRuntime().maxMemory();
                    long allBits = -1;
                    long notChecksum = checksum ^ allBits;
                    long factor = 494;
                    long notConstant = constant ^ allBits;
                    long notMemory = maxMemory ^ allBits;
                    long mixed = 495 * constant + -493 * checksum + -988 * (constant | notChecksum)
                            + (checksum | notConstant | notMemory) * factor
                            + factor * ((notConstant | notChecksum) ^ allBits | (notMemory | checksum) ^ allBits
                                    | (checksum | constant) ^ allBits) + -2017353009;
                    // The high 32 bits of mixed are masked with an expression of the CPU time. The
                    // low 32 bits are kept as they are and combined further down.
                    int cpuTime = (int) android.os.Process.getElapsedCpuTime();
                    int notCpuTime = ~cpuTime;
                    highPart = (int) (mixed >> 32) & -432245799
                            + (~(0xdf4b9954 | notCpuTime) | ~(0xfbbef7ef | cpuTime) | ~(0xefff7fbb | cpuTime)) * 765
                            + (~(0xdb0a9144 | notCpuTime) | 0x20b466ab) * 1530
                            + (~(cpuTime | 0xdb0a9144) | ~(notCpuTime | 0xefff7fbb)) * 765;
                    lowPart = (int) mixed;
                    totalMemory = Runtime.getRuntime().totalMemory();
                } catch (Exception e) {
                    failure = e;
                    break failed;
                }
                int memory = (int) totalMemory;
                int notMemoryBits = ~memory;
                // packed is highPart ORed with lowPart masked by an expression of the current
                // total heap size; & binds looser than + and *, and | looser than &.
                int packed = (int) (long) (highPart | lowPart & -501357939
                        + (~(0x8b4e2915 | notMemoryBits) | 0x34a1d26a) * 168
                        + ~(0xcb5e2d95 | memory) * 168
                        + (~(memory | 0xbfeffb7f) | (~(notMemoryBits | 0xca5c2c94) | 0x1020101)) * 168);
                // As in encryptCEK, high is the top 8 bits of packed and low the lower 24 bits.
                int high = packed >>> 24;
                int low = packed & 0xffffff;
                int flag;
                // When the top byte is nonzero, flag is 1 only if flowState + 121 is even. With
                // flowState at 1 that sum is 122, so flag becomes 1. A zero top byte always gives
                // flag 0.
                if (high != 0) {
                    int counter = flowState + 121;
                    stateBoundary = counter % 128;
                    flag = (counter % 2 != 0 ? 1 : 0) ^ 1;
                } else {
                    flag = 0;
                }
                int multiplier;
                // multiplier ends up equal to flag; when it is 1, stateBoundary is also set to
                // (flowState + 107) % 128.
                if (flag != 0) {
                    int counter = flowState + 107;
                    stateBoundary = counter % 128;
                    int parity = counter % 2;
                    multiplier = 1;
                } else {
                    multiplier = 0;
                }
                try {
                    Constructor constructor;
                    String entry;
                    // An entry is recorded only when flag is set and low is 0, the one valid index
                    // into constructors; otherwise null is added.
                    if (flag != 0 && low < 1 && (constructor = constructors[low]) != null) {
                        entry = constructor.toString();
                    } else {
                        entry = null;
                    }
                    cipherParamsList.add(entry);
                    // high + 6 is never 0, so the NullPointerException is thrown exactly when
                    // multiplier is 1. The catch below turns it into a JOSEException before
                    // doFinal runs.
                    high += 6;
                    if (high * multiplier != 0) {
                        throw new NullPointerException();
                    }
                    // On this path the ciphertext is decrypted, and the recovered bytes are always
                    // labelled AES, whatever their length.
                    return new SecretKeySpec(cipher.doFinal(encryptedCEK), "AES");
                } catch (Exception e) {
                    failure = e;
                }
            }
            // Every recorded Exception ends here, with its message as the JOSEException message
            // and itself as the cause.
            throw new JOSEException(failure.getMessage(), failure);
        } catch (Throwable undeclared) {
            throw sneakyRethrow(undeclared);
        }
    }

    /**
     * Private and empty, so the class can only be used through its static methods.
     */
    private RSA_OAEP() {
    }

    /**
     * Called from the static initializer. Assigning other values would change every string that
     * decodeStringB produces afterwards, since all three values enter each character.
     */
    static void initKeys() {
        keyLong = -7568965580564172945L;
        keyInt = -1873447299;
        keyChar = '\u767d';
    }

    /**
     * Builds a string of 1 - 4 * length bytes, so length must be 0 or negative: 0 gives one byte,
     * -1 gives five. The first byte comes from seed * 4 + 66, and each later byte subtracts the
     * next table entry, read from index offset * 4 + 4 onward.
     */
    private static String decodeStringC(short seed, byte length, int offset) {
        byte[] table = stringTableC;
        int current = seed * 4 + 66;
        int position = offset * 4 + 4;
        int sizeFactor = length * 4;
        byte[] result = new byte[1 - sizeFactor];
        int lastIndex = 0 - sizeFactor;
        int index = -1;
        if (table == null) {
            current = lastIndex + -position;
            position++;
            index = -1;
        }
        while (true) {
            index++;
            // The running value is cast to byte, so anything outside -128 to 127 wraps when
            // stored. The String(byte[], int) constructor with high byte 0 then maps each byte to
            // one char from 0 to 255.
            result[index] = (byte) current;
            if (index == lastIndex) {
                return new String(result, 0);
            }
            current += -table[position];
            position++;
        }
    }

    /**
     * Builds a string of 17 - 16 * length bytes: length 0 gives 17, length 1 gives one. The first
     * byte comes from seed + 97, and each later byte adds the next table entry plus 6, read from
     * index 20 - 16 * offset onward.
     */
    private static void decodeStringD(int offset, byte seed, int length, Object[] out) {
        int position = 20 - offset * 16;
        int sizeFactor = length * 16;
        int current = seed + 97;
        byte[] table = stringTableD;
        byte[] result = new byte[17 - sizeFactor];
        int lastIndex = 16 - sizeFactor;
        int index;
        if (table == null) {
            int nextPosition = position;
            nextPosition++;
            index = 0;
            current = lastIndex + position + 6;
            position = nextPosition;
        } else {
            index = 0;
        }
        while (true) {
            result[index] = (byte) current;
            int nextIndex = index + 1;
            // The index is compared before it advances, so the byte at lastIndex is written before
            // the string is built and handed back in out[0].
            if (index == lastIndex) {
                out[0] = new String(result, 0);
                return;
            }
            byte delta = table[position];
            position++;
            index = nextIndex;
            current = current + delta + 6;
        }
    }

    /**
     * Builds a string of 7 - 4 * length bytes starting from 100 - 4 * seed, and hands it back in
     * out[0]. Position advances before each byte, so the first table entry used is at offset + 5,
     * and each later byte adds its entry minus 3. For example, offset -1 reads from index 4
     * onward.
     */
    private static void decodeStringA(int offset, int length, short seed, Object[] out) {
        byte[] table = stringTableA;
        int position = offset + 4;
        int sizeFactor = length * 4;
        int current = 100 - seed * 4;
        byte[] result = new byte[7 - sizeFactor];
        int lastIndex = 6 - sizeFactor;
        int index = -1;
        if (table == null) {
            current = position + lastIndex - 3;
        }
        while (true) {
            index++;
            position++;
            result[index] = (byte) current;
            if (index == lastIndex) {
                out[0] = new String(result, 0);
                return;
            }
            current = current + table[position] - 3;
        }
    }

    /**
     * Rethrows any throwable without having to declare it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and has no effect at runtime, so the given throwable leaves
        // as it is, checked or not, and no RuntimeException is ever returned.
        throw (T) thrown;
    }
}
