/*
 * Encrypts strings with AES/CBC/PKCS5Padding into an "iv:cipherText" form, both halves Base64, and
 * decrypts that form back, with Gson and JSON wrappers on top. Before reaching the cipher, bravo
 * and charlie fetch reflective handles through MethodLookup and may scan a loaded class for a
 * declared method that passes a chain of checks. A match is stored in a static field, then passed
 * to register, release and hash helpers. A value packed from the hash and runtime readings decides
 * whether a signature string is recorded and whether the call goes on to the cipher. The static
 * counters flowSeed, flowStep, ringIndexA and ringIndexB are stepped on each pass, and the parity
 * of their sums picks between branches.
 */
package com.example.siminfoextractorsdk;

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
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import reflect.MethodLookup;
import app.reflect.PairHolder;

import org.json.JSONObject;

/**
 * Every member is static and the constructor sets nothing, so all callers share the counters and
 * tables declared below. No method here is synchronized.
 */
class EncryptionHandler {
    /**
     * ringIndexA and ringIndexB are stepped only in decodeChars. Each update adds a constant to
     * the other index and reduces it mod 128, so both stay in 0..127 once set, and the parity of
     * the sum before the reduction picks the branch.
     */
    private static int ringIndexA;
    private static int ringIndexB = 1;
    /**
     * Byte source read by decodeWithTableD. Callers read fixed positions (7 and 10) from it to
     * build that method's size and shift arguments, so reordering or resizing it changes every
     * name those calls produce.
     */
    private static final byte[] decodeTableD = {};
    private static final int tableDKey;
    /**
     * Byte source read by decodeWithTableA. Callers also read fixed positions from it (4, 11, 19,
     * 30, 36) to build the length, offset and start arguments for that method.
     */
    private static final byte[] decodeTableA;
    private static final int tableAKey;
    /**
     * flowSeed and flowStep feed each other: each write adds a constant to the other counter and
     * takes the result mod 128. For example, flowStep 1 gives flowSeed (1 + 31) % 128 = 32 in
     * bravo's first scan, an even sum, so that path is taken.
     */
    private static int flowSeed;
    private static int flowStep;
    /**
     * Combined with a fixed constant in decodeChars. One branch multiplies each mixed value by
     * charMask minus that constant, and the other XORs it with charMask XOR a second constant, so
     * changing charMask changes every string decodeChars produces.
     */
    private static long charMask;

    static {
        tableDKey = 64;
        decodeTableA = new byte[]{};
        tableAKey = 166;
        flowSeed = 0;
        flowStep = 1;
        charMask = 5940201040411932767L;
    }

    public EncryptionHandler() {}

    // Decrypts "iv:cipherText" (both Base64) with AES/CBC, using the bytes of key as the AES key.
    public static String bravo(String data, String key) {
        // The whole body sits in one try. Any Throwable that escapes the labelled blocks,
        // including an Error unwrapped from a reflective call, goes to rethrow and leaves
        // unchanged and unwrapped.
        try {
            // The class name decoded here is kept in methodClassName and reused by every
            // Class.forName call in both scans, so decodeChars runs once per call for it rather
            // than once per candidate as in charlie.
            int methodClassKey = 21313 - (KeyEvent.getMaxKeyCode() >> 16);
            char[] encodedMethodClass = {};
            Object[] methodClassOut = new Object[1];
            decodeChars(methodClassKey, encodedMethodClass, methodClassOut);
            String methodClassName = (String) methodClassOut[0];
            // Each exit from the failed block sets error first, whether by a labelled break or by
            // the final catch. The two lines after the block print that error and return null, so
            // decryption failures in this overload never throw.
            Throwable error;
            failed:
            {
                String[] parts;
                List<String> signatures;
                Method[] stringMethods;
                firstLookup:
                {
                    Method[] declaredMethods;
                    int count;
                    int index;
                    try {
                        // parts[0] becomes the IV and parts[1] the ciphertext. With "a:b:c",
                        // parts[1] is "b" and the rest is ignored. Input with no colon gives one
                        // part, and the later parts[1] read fails into the catch and returns null.
                        // A null data ends here with a NullPointerException, which is caught
                        // below.
                        parts = data.split(":");
                        signatures = new ArrayList<>();
                        Method[] lookup = new Method[1];
                        // Decodes a class name and a method name from decodeTableA and looks up a
                        // public method of that class taking one String. The one-element array is
                        // passed to the hash helper later, and its only slot is the one the packed
                        // slot value may select.
                        byte[] tableA = decodeTableA;
                        byte classLengthArg = (byte) (tableA[30] - 1);
                        byte classOffsetArg = tableA[4];
                        Object[] classOut = new Object[1];
                        decodeWithTableA(classLengthArg, classOffsetArg, (byte) (classOffsetArg + 1), classOut);
                        Class<?> targetClass = Class.forName((String) classOut[0]);
                        byte nameLengthArg = (byte) -tableA[19];
                        byte nameOffsetArg = (byte) -tableA[11];
                        byte nameStartArg = tableA[30];
                        Object[] methodOut = new Object[1];
                        decodeWithTableA(nameLengthArg, nameOffsetArg, nameStartArg, methodOut);
                        lookup[0] = targetClass.getMethod((String) methodOut[0], String.class);
                        stringMethods = lookup;
                        // The id -1659296527 is used at every holder lookup in this class, so all
                        // of them reach the same handle. MethodLookup.cached is tried first; only
                        // when it returns null is the handle built through MethodLookup.resolve
                        // from the computed class id, slot, key and a name decoded from
                        // decodeTableD. The result is used as a static Field.
                        Object holderField = MethodLookup.cached(-1659296527);
                        if (holderField == null) {
                            int classId = 435 - ImageFormat.getBitsPerPixel(0);
                            int memberSlot = MotionEvent.axisFromString("") + 7;
                            char memberKey = (char) (-1 - ImageFormat.getBitsPerPixel(0));
                            byte[] tableD = decodeTableD;
                            byte sizeArg = tableD[7];
                            byte shiftArg = (byte) -tableD[10];
                            Object[] nameOut = new Object[1];
                            decodeWithTableD(sizeArg, shiftArg, sizeArg, nameOut);
                            holderField = MethodLookup.resolve(classId, memberSlot, memberKey, 594887023, false,
                                    (String) nameOut[0], null);
                        }
                        // A non-null value in the holder field means a method was stored on an
                        // earlier pass, and the scan below is skipped. The scan runs only while
                        // the field reads null.
                        if (((Field) holderField).get(null) != null) {
                            break firstLookup;
                        }
                        // The candidates are the declared methods of a class obtained from
                        // MethodLookup.loadClass, walked in the order getDeclaredMethods returns
                        // them. count and index drive the loop below.
                        declaredMethods = ((Class) MethodLookup.loadClass(436
                                - (ViewConfiguration.getTapTimeout() >> 16), 5 - MotionEvent.axisFromString(""),
                                (char) (ViewConfiguration.getLongPressTimeout() >> 16))).getDeclaredMethods();
                        count = declaredMethods.length;
                        index = 0;
                    } catch (Exception ex) {
                        error = ex;
                        break failed;
                    }
                    // Each candidate must pass four checks in turn: an int read reflectively from
                    // the candidate must be accepted by a static boolean check; a second
                    // reflective read must equal long.class; the parameter array must have exactly
                    // two entries; the first must be long.class and the second the class named by
                    // methodClassName. The first candidate to pass is stored and registered, and
                    // the loop stops.
                    while (true) {
                        if (index >= count) {
                            break;
                        }
                        // step keeps the flowStep value read here, and the later update to
                        // flowSeed adds 71 to that captured value, not to the newer flowSeed. Only
                        // an even pickStep keeps the scan going on declaredMethods[index]; an odd
                        // one ends in the failed block.
                        int step = flowStep;
                        int pickStep = step + 31;
                        flowSeed = pickStep % 128;
                        Method method;
                        picked:
                        {
                            if (pickStep % 2 == 0) {
                                method = declaredMethods[index];
                                break picked;
                            }
                            Method skipped = declaredMethods[index];
                            try {
                                throw null;
                            } catch (Exception ex) {
                                error = ex;
                                break failed;
                            }
                        }
                        flowSeed = (step + 71) % 128;
                        nextCandidate:
                        {
                            // reflectFailure carries a Throwable from the reflective reads out of
                            // reflectError. The handler after that block throws its cause when
                            // present, which for Method.invoke is the exception raised by the
                            // target itself. Only Exceptions are then caught into error; an Error
                            // goes to the outer rethrow.
                            Throwable reflectFailure;
                            reflectError:
                            {
                                try {
                                    boolean accepted;
                                    try {
                                        Class<?> methodClass = Class.forName(methodClassName);
                                        // The decoded no-argument method is invoked on the
                                        // candidate Method object, and its Integer result is
                                        // unboxed into the single argument passed to the static
                                        // check below.
                                        int infoKey = AndroidCharacter.getMirror('0') + 21863;
                                        char[] encodedInfo = {};
                                        Object[] infoNameOut = new Object[1];
                                        decodeChars(infoKey, encodedInfo, infoNameOut);
                                        Object[] infoArgs = {((Integer) methodClass.getMethod((String) infoNameOut[0], null)
                                                .invoke(method, null)).intValue()};
                                        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                        int checkClassKey = (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 49801;
                                        char[] encodedCheckClass = {};
                                        Object[] checkClassOut = new Object[1];
                                        decodeChars(checkClassKey, encodedCheckClass, checkClassOut);
                                        Class<?> checkClass = Class.forName((String) checkClassOut[0]);
                                        int checkKey = 42821 - KeyEvent.getDeadChar(0, 0);
                                        char[] encodedCheck = {};
                                        Object[] checkNameOut = new Object[1];
                                        decodeChars(checkKey, encodedCheck, checkNameOut);
                                        // The check class and method names are decoded in the same
                                        // way. The check is invoked statically with the int, and
                                        // its Boolean result is unboxed, so a null return would
                                        // fail here with a NullPointerException.
                                        accepted = (Boolean) checkClass.getMethod((String) checkNameOut[0], int.class)
                                                .invoke(null, infoArgs);
                                    } catch (Throwable ex) {
                                        reflectFailure = ex;
                                        break reflectError;
                                    }
                                    // A rejected candidate leaves nextCandidate and reaches
                                    // index++, so the scan moves on rather than stopping.
                                    if (!accepted) {
                                        break nextCandidate;
                                    }
                                    Class<Long> longType = long.class;
                                    Object resultType;
                                    try {
                                        Class<?> methodClass = Class.forName(methodClassName);
                                        int resultKey = android.os.Process.getGidForName("") + 27480;
                                        char[] encodedResult = {};
                                        Object[] resultNameOut = new Object[1];
                                        decodeChars(resultKey, encodedResult, resultNameOut);
                                        resultType = methodClass.getMethod((String) resultNameOut[0], null).invoke(method, null);
                                    } catch (Throwable ex) {
                                        reflectFailure = ex;
                                        break reflectError;
                                    }
                                    // Only a candidate whose reflective read equals long.class
                                    // goes on to the parameter checks.
                                    if (!longType.equals(resultType)) {
                                        break nextCandidate;
                                    }
                                } catch (Exception ex) {
                                    error = ex;
                                    break failed;
                                }
                                // The parity of pairStep picks between two lookups that differ
                                // only in how the key for the parameter-list method name is
                                // computed. Both cast the result to Object[], and both paths then
                                // require exactly two entries before the element checks.
                                int pairStep = flowSeed + 27;
                                flowStep = pairStep % 128;
                                Object[] paramTypes;
                                pairChecked:
                                {
                                    pairLoaded:
                                    {
                                        try {
                                            if (pairStep % 2 == 0) {
                                                Class<?> methodClass = Class.forName(methodClassName);
                                                int paramsKey = TextUtils.indexOf("", 'K', 0, 1) * 11158;
                                                char[] encodedParams = {};
                                                Object[] paramsNameOut = new Object[1];
                                                decodeChars(paramsKey, encodedParams, paramsNameOut);
                                                paramTypes = (Object[]) methodClass.getMethod((String) paramsNameOut[0], null)
                                                        .invoke(method, null);
                                                break pairLoaded;
                                            }
                                            Class<?> methodClass = Class.forName(methodClassName);
                                            int paramsKey = TextUtils.indexOf("", '0', 0, 0) + 15440;
                                            char[] encodedParams = {};
                                            Object[] paramsNameOut = new Object[1];
                                            decodeChars(paramsKey, encodedParams, paramsNameOut);
                                            paramTypes = (Object[]) methodClass.getMethod((String) paramsNameOut[0], null)
                                                    .invoke(method, null);
                                        } catch (Throwable ex) {
                                            reflectFailure = ex;
                                            break reflectError;
                                        }
                                        try {
                                            if (paramTypes.length == 2) {
                                                break pairChecked;
                                            }
                                            break nextCandidate;
                                        } catch (Exception ex) {
                                            error = ex;
                                            break failed;
                                        }
                                    }
                                    try {
                                        if (paramTypes.length != 2) {
                                            break nextCandidate;
                                        }
                                    } catch (Exception ex) {
                                        error = ex;
                                        break failed;
                                    }
                                }
                                try {
                                    // The first parameter entry must equal long.class; any other
                                    // type moves the scan to the next candidate.
                                    if (!long.class.equals(paramTypes[0])) {
                                        break nextCandidate;
                                    }
                                } catch (Exception ex) {
                                    error = ex;
                                    break failed;
                                }
                                // Whatever the parity of ownerStep, both branches test the same
                                // thing, since !!x equals x: whether the second parameter entry
                                // equals the class named by methodClassName.
                                int ownerStep = flowStep + 43;
                                flowSeed = ownerStep % 128;
                                try {
                                    if (ownerStep % 2 != 0 ? !!Class.forName(methodClassName).equals(paramTypes[1])
                                            : Class.forName(methodClassName).equals(paramTypes[1])) {
                                        // Stores the matching Method in the holder field with a
                                        // static set, then reads the field back through a fresh
                                        // lookup. That stored value is what register receives and
                                        // what the holder checks at the top of later calls find.
                                        Object storeField = MethodLookup.cached(-1659296527);
                                        if (storeField == null) {
                                            int classId = 436 - Color.green(0);
                                            float minVolume = AudioTrack.getMinVolume();
                                            int memberSlot = 6 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                                            char memberKey = (char) View.MeasureSpec.getSize(0);
                                            byte[] tableD = decodeTableD;
                                            byte sizeArg = tableD[7];
                                            byte shiftArg = (byte) -tableD[10];
                                            Object[] nameOut = new Object[1];
                                            decodeWithTableD(sizeArg, shiftArg, sizeArg, nameOut);
                                            storeField = MethodLookup.resolve(classId, memberSlot, memberKey, 594887023, false,
                                                    (String) nameOut[0], null);
                                        }
                                        ((Field) storeField).set(null, method);
                                        Object readField = MethodLookup.cached(-1659296527);
                                        if (readField == null) {
                                            int classId = ExpandableListView.getPackedPositionChild(0L) + 437;
                                            long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                                            int memberSlot = (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1) + 5;
                                            char memberKey = (char) Gravity.getAbsoluteGravity(0, 0);
                                            byte[] tableD = decodeTableD;
                                            byte sizeArg = tableD[7];
                                            byte shiftArg = (byte) -tableD[10];
                                            Object[] nameOut = new Object[1];
                                            decodeWithTableD(sizeArg, shiftArg, sizeArg, nameOut);
                                            readField = MethodLookup.resolve(classId, memberSlot, memberKey, 594887023, false,
                                                    (String) nameOut[0], null);
                                        }
                                        Object holderValue = ((Field) readField).get(null);
                                        try {
                                            // The argument order must match the Class array passed
                                            // to resolve: index 0 is the boxed long 0L and index 1
                                            // is the holder value, matching {long, Method}. The
                                            // Long result is unboxed and discarded, so the call is
                                            // made only for its effect.
                                            Object[] registerArgs = new Object[2];
                                            registerArgs[1] = holderValue;
                                            registerArgs[0] = 0L;
                                            Object register = MethodLookup.cached(1304646653);
                                            if (register == null) {
                                                long uptime = SystemClock.uptimeMillis();
                                                int classId = 437 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1);
                                                int memberSlot = TextUtils.indexOf("", "", 0) + 6;
                                                char memberKey = (char) (ImageFormat.getBitsPerPixel(0) + 1);
                                                byte[] tableD = decodeTableD;
                                                byte sizeArg = (byte) -tableD[10];
                                                byte shiftArg = tableD[7];
                                                Object[] nameOut = new Object[1];
                                                decodeWithTableD(sizeArg, shiftArg, sizeArg, nameOut);
                                                register = MethodLookup.resolve(classId, memberSlot, memberKey, -206621085, false,
                                                        (String) nameOut[0],
                                                        new Class[]{long.class, Method.class});
                                            }
                                            ((Long) ((Method) register).invoke(null, registerArgs)).longValue();
                                            // This break leaves the scan loop once registration
                                            // succeeds, so at most one candidate is stored per
                                            // scan.
                                            break;
                                        } catch (Throwable ex) {
                                            // Method.invoke wraps an exception raised inside the
                                            // target in an InvocationTargetException. Throwing the
                                            // cause instead surfaces the original exception, which
                                            // the enclosing catch stores in error if it is an
                                            // Exception.
                                            Throwable cause = ex.getCause();
                                            if (cause != null) {
                                                throw cause;
                                            }
                                            throw ex;
                                        }
                                    }
                                    break nextCandidate;
                                } catch (Exception ex) {
                                    error = ex;
                                    break failed;
                                }
                            }
                            try {
                                Throwable cause = reflectFailure.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw reflectFailure;
                            } catch (Exception ex) {
                                error = ex;
                                break failed;
                            }
                        }
                        // Reached only after a nextCandidate break, that is, after a rejected
                        // candidate.
                        index++;
                    }
                }
                // allOnes is assigned -1 inside this block and also used by the key-signature mix
                // further down, which every path reaches only after this assignment. Moving the
                // assignment would break definite assignment there.
                long allOnes;
                byte[] iv;
                int dataLength;
                lengthKnown:
                {
                    try {
                        Object holderField = MethodLookup.cached(-1659296527);
                        if (holderField == null) {
                            int classId = 435 - TextUtils.lastIndexOf("", '0');
                            int memberSlot = 6 - KeyEvent.normalizeMetaState(0);
                            char memberKey = (char) (ViewConfiguration.getTouchSlop() >> 8);
                            byte[] tableD = decodeTableD;
                            byte sizeArg = tableD[7];
                            byte shiftArg = (byte) -tableD[10];
                            Object[] nameOut = new Object[1];
                            decodeWithTableD(sizeArg, shiftArg, sizeArg, nameOut);
                            holderField = MethodLookup.resolve(classId, memberSlot, memberKey, 594887023, false,
                                    (String) nameOut[0], null);
                        }
                        Object holderValue = ((Field) holderField).get(null);
                        try {
                            // Hands the holder's current value to the release helper, which takes
                            // a single Object. The hash is computed after this call, and its order
                            // relative to it is kept in both scans and in charlie.
                            Object[] releaseArgs = {holderValue};
                            Object release = MethodLookup.cached(-1414347526);
                            if (release == null) {
                                int classId = (KeyEvent.getMaxKeyCode() >> 16) + 436;
                                int memberSlot = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 6;
                                char memberKey = (char) (KeyEvent.getMaxKeyCode() >> 16);
                                byte[] tableD = decodeTableD;
                                byte sizeArg = (byte) -tableD[10];
                                byte shiftArg = tableD[7];
                                Object[] nameOut = new Object[1];
                                decodeWithTableD(sizeArg, shiftArg, (byte) (shiftArg + 2), nameOut);
                                release = MethodLookup.resolve(classId, memberSlot, memberKey, 366911844, false,
                                        (String) nameOut[0], new Class[]{Object.class});
                            }
                            ((Method) release).invoke(null, releaseArgs);
                        } catch (Throwable ex) {
                            Throwable cause = ex.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw ex;
                        }
                        long hashValue;
                        try {
                            // The hash helper takes (int, Method[], List), so the arguments are 0,
                            // the one-element String-method array and null, in that order. Its
                            // Long result is unboxed into hashValue, so a null return would fail
                            // here.
                            Object[] hashArgs = new Object[3];
                            hashArgs[2] = null;
                            hashArgs[1] = stringMethods;
                            hashArgs[0] = 0;
                            Object hasher = MethodLookup.cached(920929823);
                            if (hasher == null) {
                                long cpuTime = android.os.Process.getElapsedCpuTime();
                                int classId = 524 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1);
                                int memberSlot = 2 - MotionEvent.axisFromString("");
                                char memberKey = (char) (Color.red(0) + 7705);
                                byte[] tableD = decodeTableD;
                                byte sizeArg = (byte) -tableD[10];
                                byte shiftArg = tableD[7];
                                Object[] nameOut = new Object[1];
                                decodeWithTableD(sizeArg, shiftArg, (byte) (shiftArg + 2), nameOut);
                                hasher = MethodLookup.resolve(classId, memberSlot, memberKey, -2004343935, false,
                                        (String) nameOut[0], new Class[]{int.class, Method[].class, List.class});
                            }
                            hashValue = (Long) ((Method) hasher).invoke(null, hashArgs);
                        } catch (Throwable ex) {
                            Throwable cause = ex.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw ex;
                        }
                        // Mixes the constant, the hash and the process id through weighted bitwise
                        // terms. Each term is computed in 64-bit two's-complement arithmetic, and
                        // overflow wraps without error.
                        long seedConstant = -1793356941;
                        int pid = android.os.Process.myPid();
                        allOnes = -1;
                        long notSeed = seedConstant ^ allOnes;
                        long pidValue = pid;
                        long seedAndNotPid = (notSeed | pidValue) ^ allOnes;
                        long weight = 140;
                        long notHash = hashValue ^ allOnes;
                        long notPid = pidValue ^ allOnes;
                        long mixed = 141 * seedConstant + -139 * hashValue + -280 * ((notSeed | hashValue) ^ allOnes | seedAndNotPid)
                                + (seedAndNotPid | (notHash | pidValue) ^ allOnes) * weight
                                + weight * ((notSeed | notHash | pidValue) ^ allOnes | (notSeed | notPid | hashValue) ^ allOnes
                                | (seedConstant | (notHash | notPid)) ^ allOnes)
                                + -314244896;
                        // Free memory and elapsed realtime, both truncated to int, shape the two
                        // masks below.
                        int freeMemory = (int) Runtime.getRuntime().freeMemory();
                        int notFreeMemory = ~freeMemory;
                        int uptime = (int) SystemClock.elapsedRealtime();
                        int notUptime = ~uptime;
                        // Since + binds tighter than & and & tighter than |, this is (high &
                        // maskA) | (low & maskB). high is the top 32 bits of mixed, low the bottom
                        // 32, and each mask is a constant plus weighted terms built from free
                        // memory (maskA) or uptime (maskB).
                        int packed = (int) (long) ((int) (mixed >> 32) & 1631177581
                                + (~(notFreeMemory | 0x7094657d) | 0xa6a0a82 | ~(0x9feb9fd2 | freeMemory)) * 717
                                + (~(freeMemory | 0x7094657d) | (~(notFreeMemory | 0x9feb9fd2) | 0xa6a0a82)) * 717
                                | (int) mixed & -1145223917
                                + (~(0x3c8a5e2f | notUptime) | ~(0xe6e00885 | uptime)) * 333
                                + (~(uptime | 0x3c8a5e2f) | ~(notUptime | 0xe6e00885)) * 333);
                        // The top 8 bits become highByte and the low 24 bits become slot. For
                        // example, packed 0x01000000 gives highByte 1, slot 0 and present 1, while
                        // 0x00ABCDEF gives present 0 whatever the slot.
                        int highByte = packed >>> 24;
                        int slot = packed & 0xffffff;
                        int present;
                        if (highByte != 0) {
                            present = 1;
                        } else {
                            present = 0;
                        }
                        Method method;
                        String signature;
                        // slot is never negative, so slot < 1 means slot 0, the only index in
                        // stringMethods. A signature is recorded only when present is 1, slot is 0
                        // and that entry is non-null; otherwise null is added.
                        if (present != 0 && slot < 1 && (method = stringMethods[slot]) != null) {
                            signature = method.toString();
                        } else {
                            signature = null;
                        }
                        signatures.add(signature);
                        // highByte is 0..255 before adding 6, so it is at least 6 afterward and
                        // the product is non-zero exactly when present is 1. That case throws and
                        // leaves through the failed block, so decryption goes on only when
                        // highByte was 0.
                        highByte += 6;
                        if (highByte * present != 0) {
                            throw new NullPointerException();
                        }
                        // Flag 0 is Base64.DEFAULT, which accepts line terminators in the input.
                        // Malformed Base64 raises IllegalArgumentException, which is caught and
                        // ends in null.
                        iv = Base64.decode(parts[0], 0);
                        if (data == null) {
                            dataLength = 0;
                            break lengthKnown;
                        }
                    } catch (Exception ex) {
                        error = ex;
                        break failed;
                    }
                    // This counter step is reached only when data is non-null.
                    flowSeed = (flowStep + 21) % 128;
                    dataLength = data.length();
                    flowStep = (flowSeed + 11) % 128;
                }
                List<String> keySignatures;
                int dataSize;
                sizeKnown:
                {
                    try {
                        // keySignatures receives one entry from the second signature block.
                        // dataSize is read later only in the branch taken when the key-side
                        // present flag is 1.
                        keySignatures = new ArrayList<>();
                        if (data == null) {
                            dataSize = 0;
                            break sizeKnown;
                        }
                    } catch (Exception ex) {
                        error = ex;
                        break failed;
                    }
                    int sizeStep = flowStep + 7;
                    flowSeed = sizeStep % 128;
                    // An even sizeStep records the data length and carries on; an odd one ends in
                    // the failed block.
                    if (sizeStep % 2 == 0) {
                        dataSize = data.length();
                        break sizeKnown;
                    }
                    data.length();
                    try {
                        throw null;
                    } catch (Exception ex) {
                        error = ex;
                        break failed;
                    }
                }
                Method[] bytesMethods;
                secondLookup:
                {
                    // Decodes the same class name as the first lookup, using the same argument
                    // expressions, then a different method name, and looks up a public method
                    // taking byte[]. The one-element array later goes to the hash helper for the
                    // key signature.
                    try {
                        Method[] lookup = new Method[1];
                        byte[] tableA = decodeTableA;
                        byte classLengthArg = (byte) (tableA[30] - 1);
                        byte classOffsetArg = tableA[4];
                        Object[] classOut = new Object[1];
                        decodeWithTableA(classLengthArg, classOffsetArg, (byte) (classOffsetArg + 1), classOut);
                        Class<?> targetClass = Class.forName((String) classOut[0]);
                        byte nameLengthArg = tableA[36];
                        byte nameStartArg = (byte) -tableA[19];
                        Object[] methodOut = new Object[1];
                        decodeWithTableA(nameLengthArg, (byte) (nameLengthArg | 0x18), nameStartArg, methodOut);
                        lookup[0] = targetClass.getMethod((String) methodOut[0], byte[].class);
                        bytesMethods = lookup;
                        Object holderField = MethodLookup.cached(-1659296527);
                        if (holderField == null) {
                            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                            int classId = (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 437;
                            int memberSlot = 6 - (ViewConfiguration.getScrollBarSize() >> 8);
                            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            char memberKey = (char) (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
                            byte[] tableD = decodeTableD;
                            byte sizeArg = tableD[7];
                            byte shiftArg = (byte) -tableD[10];
                            Object[] nameOut = new Object[1];
                            decodeWithTableD(sizeArg, shiftArg, sizeArg, nameOut);
                            holderField = MethodLookup.resolve(classId, memberSlot, memberKey, 594887023, false,
                                    (String) nameOut[0], null);
                        }
                        // The first scan may already have filled the holder field, and then the
                        // second scan is skipped; it runs only when the field still reads null
                        // here.
                        if (((Field) holderField).get(null) != null) {
                            break secondLookup;
                        }
                    } catch (Exception ex) {
                        error = ex;
                        break failed;
                    }
                    flowStep = (flowSeed + 17) % 128;
                    Method[] declaredMethods;
                    int count;
                    int index;
                    try {
                        // The class to scan comes from MethodLookup.loadClass with its own
                        // argument expressions; its declared methods are walked by index as
                        // before.
                        int classId = (android.os.Process.myPid() >> 22) + 436;
                        long actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        declaredMethods = ((Class) MethodLookup.loadClass(classId,
                                7 - (actionTimeout < 0L ? -1 : actionTimeout == 0L ? 0 : 1),
                                (char) Color.argb(0, 0, 0, 0))).getDeclaredMethods();
                        count = declaredMethods.length;
                        index = 0;
                    } catch (Exception ex) {
                        error = ex;
                        break failed;
                    }
                    while (true) {
                        nextSecondCandidate:
                        {
                            Throwable reflectFailure;
                            secondReflectError:
                            {
                                Method method;
                                try {
                                    // When index reaches count without a match, this break leaves
                                    // the while loop, which ends secondLookup with nothing stored.
                                    if (index >= count) {
                                        break;
                                    }
                                    method = declaredMethods[index];
                                    boolean accepted;
                                    try {
                                        Class<?> methodClass = Class.forName(methodClassName);
                                        // The candidate checks are the same as in the first scan.
                                        // Here the method class is still found through
                                        // methodClassName, while the info, check-class and
                                        // check-method names are decoded with keys computed from
                                        // other platform calls.
                                        int infoKey = TextUtils.indexOf("", "") + 21911;
                                        char[] encodedInfo = {};
                                        Object[] infoNameOut = new Object[1];
                                        decodeChars(infoKey, encodedInfo, infoNameOut);
                                        Object[] infoArgs = {((Integer) methodClass.getMethod((String) infoNameOut[0], null)
                                                .invoke(method, null)).intValue()};
                                        int checkClassKey = 49801 - (ViewConfiguration.getLongPressTimeout() >> 16);
                                        char[] encodedCheckClass = {};
                                        Object[] checkClassOut = new Object[1];
                                        decodeChars(checkClassKey, encodedCheckClass, checkClassOut);
                                        Class<?> checkClass = Class.forName((String) checkClassOut[0]);
                                        int checkKey = 42821 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                                        char[] encodedCheck = {};
                                        Object[] checkNameOut = new Object[1];
                                        decodeChars(checkKey, encodedCheck, checkNameOut);
                                        accepted = (Boolean) checkClass.getMethod((String) checkNameOut[0], int.class)
                                                .invoke(null, infoArgs);
                                    } catch (Throwable ex) {
                                        reflectFailure = ex;
                                        break secondReflectError;
                                    }
                                    if (!accepted) {
                                        break nextSecondCandidate;
                                    }
                                } catch (Exception ex) {
                                    error = ex;
                                    break failed;
                                }
                                // The parity of resultStep picks between two keys for decoding the
                                // return-type method name. Both branches compare the result with
                                // long.class, so a candidate passes or fails the same way on
                                // either path.
                                int resultStep = flowStep + 13;
                                flowSeed = resultStep % 128;
                                try {
                                    if (resultStep % 2 != 0) {
                                        Class<Long> longType = long.class;
                                        Object resultType;
                                        try {
                                            Class<?> methodClass = Class.forName(methodClassName);
                                            int resultKey = 30909 - Color.argb(0, 1, 0, 1);
                                            char[] encodedResult = {};
                                            Object[] resultNameOut = new Object[1];
                                            decodeChars(resultKey, encodedResult, resultNameOut);
                                            resultType = methodClass.getMethod((String) resultNameOut[0], null).invoke(method, null);
                                        } catch (Throwable ex) {
                                            reflectFailure = ex;
                                            break secondReflectError;
                                        }
                                        if (!longType.equals(resultType)) {
                                            break nextSecondCandidate;
                                        }
                                    } else {
                                        Class<Long> longType = long.class;
                                        Object resultType;
                                        try {
                                            Class<?> methodClass = Class.forName(methodClassName);
                                            int resultKey = 27479 - Color.argb(0, 0, 0, 0);
                                            char[] encodedResult = {};
                                            Object[] resultNameOut = new Object[1];
                                            decodeChars(resultKey, encodedResult, resultNameOut);
                                            resultType = methodClass.getMethod((String) resultNameOut[0], null).invoke(method, null);
                                        } catch (Throwable ex) {
                                            reflectFailure = ex;
                                            break secondReflectError;
                                        }
                                        if (!longType.equals(resultType)) {
                                            break nextSecondCandidate;
                                        }
                                    }
                                    Object[] paramTypes;
                                    try {
                                        Class<?> methodClass = Class.forName(methodClassName);
                                        int paramsKey = Color.alpha(0) + 15439;
                                        char[] encodedParams = {};
                                        Object[] paramsNameOut = new Object[1];
                                        decodeChars(paramsKey, encodedParams, paramsNameOut);
                                        paramTypes = (Object[]) methodClass.getMethod((String) paramsNameOut[0], null)
                                                .invoke(method, null);
                                    } catch (Throwable ex) {
                                        reflectFailure = ex;
                                        break secondReflectError;
                                    }
                                    // The two-entry, long-first and owner-class checks are joined
                                    // here in one condition, and Class.forName may throw inside
                                    // it. That exception is caught below into error.
                                    if (paramTypes.length == 2 && long.class.equals(paramTypes[0])
                                            && Class.forName(methodClassName).equals(paramTypes[1])) {
                                        Object storeField = MethodLookup.cached(-1659296527);
                                        if (storeField == null) {
                                            int classId = 436 - Color.alpha(0);
                                            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                                            int memberSlot = (packedPosition < 0L ? -1
                                                    : packedPosition == 0L ? 0 : 1) + 7;
                                            char memberKey = (char) TextUtils.getCapsMode("", 0, 0);
                                            byte[] tableD = decodeTableD;
                                            byte sizeArg = tableD[7];
                                            byte shiftArg = (byte) -tableD[10];
                                            Object[] nameOut = new Object[1];
                                            decodeWithTableD(sizeArg, shiftArg, sizeArg, nameOut);
                                            storeField = MethodLookup.resolve(classId, memberSlot, memberKey, 594887023, false,
                                                    (String) nameOut[0], null);
                                        }
                                        ((Field) storeField).set(null, method);
                                        Object readField = MethodLookup.cached(-1659296527);
                                        if (readField == null) {
                                            long realtimeNanos = SystemClock.elapsedRealtimeNanos();
                                            int classId = (realtimeNanos < 0L ? -1
                                                    : realtimeNanos == 0L ? 0 : 1) + 435;
                                            int memberSlot = 6 - KeyEvent.keyCodeFromString("");
                                            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                            char memberKey = (char) (degrees > 0.0 ? 1
                                                    : degrees == 0.0 ? 0 : -1);
                                            byte[] tableD = decodeTableD;
                                            byte sizeArg = tableD[7];
                                            byte shiftArg = (byte) -tableD[10];
                                            Object[] nameOut = new Object[1];
                                            decodeWithTableD(sizeArg, shiftArg, sizeArg, nameOut);
                                            readField = MethodLookup.resolve(classId, memberSlot, memberKey, 594887023, false,
                                                    (String) nameOut[0], null);
                                        }
                                        Object holderValue = ((Field) readField).get(null);
                                        try {
                                            Object[] registerArgs = new Object[2];
                                            registerArgs[1] = holderValue;
                                            registerArgs[0] = 0L;
                                            Object register = MethodLookup.cached(1304646653);
                                            if (register == null) {
                                                int classId = KeyEvent.normalizeMetaState(0) + 436;
                                                long uptime = SystemClock.uptimeMillis();
                                                int memberSlot = (uptime < 0L ? -1 : uptime == 0L ? 0 : 1) + 5;
                                                char memberKey = (char) View.resolveSizeAndState(0, 0, 0);
                                                byte[] tableD = decodeTableD;
                                                byte sizeArg = (byte) -tableD[10];
                                                byte shiftArg = tableD[7];
                                                Object[] nameOut = new Object[1];
                                                decodeWithTableD(sizeArg, shiftArg, sizeArg, nameOut);
                                                register = MethodLookup.resolve(classId, memberSlot, memberKey, -206621085, false,
                                                        (String) nameOut[0],
                                                        new Class[]{long.class, Method.class});
                                            }
                                            ((Long) ((Method) register).invoke(null, registerArgs)).longValue();
                                            break secondLookup;
                                        } catch (Throwable ex) {
                                            Throwable cause = ex.getCause();
                                            if (cause != null) {
                                                throw cause;
                                            }
                                            throw ex;
                                        }
                                    }
                                    break nextSecondCandidate;
                                } catch (Exception ex) {
                                    error = ex;
                                    break failed;
                                }
                            }
                            // Runs only when a reflective read set reflectFailure. It prefers the
                            // cause, and an Exception from either is caught into error.
                            try {
                                Throwable cause = reflectFailure.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw reflectFailure;
                            } catch (Exception ex) {
                                error = ex;
                                break failed;
                            }
                        }
                        index++;
                    }
                }
                int highByte;
                int present;
                String keySignature;
                signatureKnown:
                {
                    noSignature:
                    {
                        int slot;
                        try {
                            // The holder value is read after both scans and released before the
                            // key hash is taken, the same order as for the first signature.
                            Object holderField = MethodLookup.cached(-1659296527);
                            if (holderField == null) {
                                int classId = Color.red(0) + 436;
                                int memberSlot = KeyEvent.getDeadChar(0, 0) + 6;
                                char memberKey = (char) (ViewConfiguration.getTouchSlop() >> 8);
                                byte[] tableD = decodeTableD;
                                byte sizeArg = tableD[7];
                                byte shiftArg = (byte) -tableD[10];
                                Object[] nameOut = new Object[1];
                                decodeWithTableD(sizeArg, shiftArg, sizeArg, nameOut);
                                holderField = MethodLookup.resolve(classId, memberSlot, memberKey, 594887023, false,
                                        (String) nameOut[0], null);
                            }
                            Object holderValue = ((Field) holderField).get(null);
                            try {
                                Object[] releaseArgs = {holderValue};
                                Object release = MethodLookup.cached(-1414347526);
                                if (release == null) {
                                    int classId = 435 - TextUtils.lastIndexOf("", '0');
                                    int memberSlot = 5 - TextUtils.lastIndexOf("", '0');
                                    char memberKey = (char) TextUtils.getTrimmedLength("");
                                    byte[] tableD = decodeTableD;
                                    byte sizeArg = (byte) -tableD[10];
                                    byte shiftArg = tableD[7];
                                    Object[] nameOut = new Object[1];
                                    decodeWithTableD(sizeArg, shiftArg, (byte) (shiftArg + 2), nameOut);
                                    release = MethodLookup.resolve(classId, memberSlot, memberKey, 366911844, false,
                                            (String) nameOut[0], new Class[]{Object.class});
                                }
                                ((Method) release).invoke(null, releaseArgs);
                            } catch (Throwable ex) {
                                Throwable cause = ex.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw ex;
                            }
                            long hashValue;
                            try {
                                // Same helper and argument layout as before, with the
                                // byte[]-method array in index 1.
                                Object[] hashArgs = new Object[3];
                                hashArgs[2] = null;
                                hashArgs[1] = bytesMethods;
                                hashArgs[0] = 0;
                                Object hasher = MethodLookup.cached(920929823);
                                if (hasher == null) {
                                    int classId = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 523;
                                    int memberSlot = (android.os.Process.myTid() >> 22) + 3;
                                    char memberKey = (char) ((android.os.Process.myTid() >> 22) + 7705);
                                    byte[] tableD = decodeTableD;
                                    byte sizeArg = (byte) -tableD[10];
                                    byte shiftArg = tableD[7];
                                    Object[] nameOut = new Object[1];
                                    decodeWithTableD(sizeArg, shiftArg, (byte) (shiftArg + 2), nameOut);
                                    hasher = MethodLookup.resolve(classId, memberSlot, memberKey, -2004343935, false,
                                            (String) nameOut[0],
                                            new Class[]{int.class, Method[].class, List.class});
                                }
                                hashValue = (Long) ((Method) hasher).invoke(null, hashArgs);
                            } catch (Throwable ex) {
                                Throwable cause = ex.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw ex;
                            }
                            // The mix reuses allOnes from the first signature block, uses the
                            // process uid in place of the pid, and wraps on overflow in 64-bit
                            // arithmetic.
                            long seedConstant = -443944717;
                            int uid = android.os.Process.myUid();
                            long weight = 988;
                            long uidValue = uid;
                            long seedAndNotHash = (seedConstant ^ allOnes | hashValue) ^ allOnes;
                            long notHash = hashValue ^ allOnes;
                            long notUid = uidValue ^ allOnes;
                            long mixed = -1975 * seedConstant + 989 * hashValue + (uidValue | seedAndNotHash) * weight
                                    + -1976 * ((notHash | seedConstant) ^ allOnes | (notUid | seedConstant) ^ allOnes)
                                    + weight * (allOnes ^ (notUid | hashValue) | (seedAndNotHash | (notHash | uidValue) ^ allOnes))
                                    + -1663657120;
                            int pid = android.os.Process.myPid();
                            // Random.nextInt with a bound returns 0 up to bound - 1, here
                            // 0..1193010337, so each call can give a different mask term and a
                            // different packed value.
                            int randomValue = new Random().nextInt(1193010338);
                            // Same precedence as the first packing, read as (high & maskA) | (low
                            // & maskB), with maskA built from the pid and maskB from the random
                            // value.
                            int packed = (int) (long) ((int) (mixed >> 32) & (~(0xebfeffbb | pid) | 0x80082a10) * 501
                                    - 1615167674 + ~(~pid | 0xebfeffbb) * 501 | (int) mixed & -701999841
                                    + (0xf39fed7d | ~randomValue) * -490 + (~(randomValue | 0xe30a692d) | 0x10958450) * 490
                                    + 1713022296);
                            highByte = packed >>> 24;
                            slot = packed & 0xffffff;
                            if (highByte != 0) {
                                present = 1;
                            } else {
                                present = 0;
                            }
                            // A zero present flag skips the slot lookup, and keySignature falls
                            // through to null.
                            if (present == 0) {
                                break noSignature;
                            }
                        } catch (Exception ex) {
                            error = ex;
                            break failed;
                        }
                        flowSeed = (flowStep + 97) % 128;
                        // Only slot 0 with a non-null entry records a signature; any other slot
                        // leaves keySignature null.
                        if (slot < 1) {
                            Method method = bytesMethods[slot];
                            if (method != null) {
                                keySignature = method.toString();
                                break signatureKnown;
                            }
                        }
                    }
                    keySignature = null;
                }
                try {
                    keySignatures.add(keySignature);
                    // Same test as for the first signature: highByte + 6 is at least 6, so the
                    // branch runs exactly when present is 1. Anything thrown in it is caught by
                    // the catch below, and the method returns null.
                    highByte += 6;
                    if (highByte * present != 0) {
                        int[] values = new int[dataSize];
                        int last = dataSize - 1;
                        values[last] = 1;
                        Toast.makeText(null, values[last * dataSize % 2 - 1], 1).show();
                    }
                    // The ciphertext half uses the same Base64 flag as the IV.
                    byte[] cipherText = Base64.decode(parts[1], 0);
                    // String.getBytes() uses the platform default charset, and the result must be
                    // 16, 24 or 32 bytes for AES. For example, a 16-character ASCII key gives
                    // AES-128, while 20 bytes fails with InvalidKeyException, which is caught and
                    // returns null.
                    SecretKeySpec spec = new SecretKeySpec(key.getBytes(), "AES");
                    Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
                    // Mode 2 is Cipher.DECRYPT_MODE. The IV must be 16 bytes, and a wrong key or
                    // damaged ciphertext usually fails in doFinal with BadPaddingException, again
                    // caught and turned into null.
                    cipher.init(2, spec, new IvParameterSpec(iv));
                    byte[] plain = cipher.doFinal(cipherText);
                    return new String(plain, "UTF-8");
                } catch (Exception ex) {
                    error = ex;
                }
            }
            // Reached only when a failure set error. The trace is printed and callers receive
            // null, never an exception.
            error.printStackTrace();
            return null;
        } catch (Throwable thrown) {
            // Hands any escaping Throwable to rethrow, which raises it as is; the throw keyword
            // only satisfies the compiler's flow analysis.
            throw rethrow(thrown);
        }
    }

    // Decodes a string from the encoded chars, stepping the shared state through MethodLookup helpers.
    private static void decodeChars(int seed, char[] encoded, Object[] out) {
        try {
            // The PairHolder carries the seed and a position shared with the mix and advance
            // helpers, which receive it twice per call. The first loop fills decoded with one long
            // per input char; the second converts them to chars.
            PairHolder state = new PairHolder();
            state.seed = seed;
            int length = encoded.length;
            long[] decoded = new long[length];
            state.position = 0;
            // The ring indices are stepped here and at each iteration, so repeated decodes leave
            // them changed for the next call.
            ringIndexB = (ringIndexA + 17) % 128;
            while (true) {
                Throwable failure;
                stepFailed:
                {
                    // The loops stop only when state.position reaches the length, and in this
                    // method only the advance helper receives the state after position is reset.
                    // With zero-length input both loops end at once, and out[0] receives a
                    // zero-length String.
                    if (state.position >= encoded.length) {
                        char[] chars = new char[length];
                        state.position = 0;
                        int next = ringIndexA + 123;
                        ringIndexB = next % 128;
                        if (next % 2 == 0) {
                            int ignored = 3 / 3;
                        }
                        while (true) {
                            if (state.position >= encoded.length) {
                                // Results leave through out[0], which the caller casts to String.
                                out[0] = new String(chars);
                                return;
                            }
                            ringIndexA = (ringIndexB + 51) % 128;
                            // The cast keeps the low 16 bits of each long. For example, 0x10041
                            // becomes the char 0x0041.
                            chars[state.position] = (char) decoded[state.position];
                            try {
                                // Advance takes (Object, Object), and the state is passed in both
                                // places.
                                Object[] advanceArgs = {state, state};
                                Object advance = MethodLookup.cached(2115236661);
                                if (advance == null) {
                                    advance = MethodLookup.resolve(29 - TextUtils.indexOf("", '0', 0),
                                            6 - TextUtils.indexOf("", "", 0, 0),
                                            (char) View.resolveSizeAndState(0, 0, 0), -1065380181, false, "",
                                            new Class[]{Object.class, Object.class});
                                }
                                ((Method) advance).invoke(null, advanceArgs);
                            } catch (Throwable ex) {
                                failure = ex;
                                break;
                            }
                        }
                    } else {
                        // An odd next takes the multiplying branch and continues; an even one
                        // falls through to the XOR branch below. Each step writes decoded[slot]
                        // once, with slot captured before the helpers run, and then calls advance.
                        int next = ringIndexB + 73;
                        ringIndexA = next % 128;
                        if (next % 2 != 0) {
                            int slot = state.position;
                            char current = encoded[state.position];
                            long value;
                            try {
                                Object[] mixArgs = new Object[3];
                                mixArgs[2] = state;
                                mixArgs[1] = state;
                                // The mix helper takes (int, Object, Object): the char code
                                // widened to int, then the state twice. Its Long result is
                                // unboxed.
                                mixArgs[0] = (int) current;
                                Object mix = MethodLookup.cached(-80743950);
                                if (mix == null) {
                                    double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                    mix = MethodLookup.resolve(36 - (degrees > 0.0 ? 1
                                            : degrees == 0.0 ? 0 : -1),
                                            View.combineMeasuredStates(0, 0) + 6,
                                            (char) (36910 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)),
                                            1162056812, false, "", new Class[]{int.class, Object.class, Object.class});
                                }
                                value = (Long) ((Method) mix).invoke(null, mixArgs);
                            } catch (Throwable ex) {
                                Throwable cause = ex.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw ex;
                            }
                            // The 64-bit multiplication wraps on overflow, and only its low 16
                            // bits survive the later char cast.
                            decoded[slot] = value * (charMask - 2671674305391138023L);
                            try {
                                Object[] advanceArgs = {state, state};
                                Object advance = MethodLookup.cached(2115236661);
                                if (advance == null) {
                                    long threadTime = SystemClock.currentThreadTimeMillis();
                                    int classId = 31 - (threadTime < -1L ? -1
                                            : threadTime == -1L ? 0 : 1);
                                    int memberSlot = 6 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                                    long realtimeNanos = SystemClock.elapsedRealtimeNanos();
                                    advance = MethodLookup.resolve(classId, memberSlot,
                                            (char) ((realtimeNanos < 0L ? -1 : realtimeNanos == 0L ? 0 : 1)
                                            - 1), -1065380181, false, "", new Class[]{Object.class, Object.class});
                                }
                                ((Method) advance).invoke(null, advanceArgs);
                                // continue returns to the position check at the top of the outer
                                // loop.
                                continue;
                            } catch (Throwable ex) {
                                Throwable cause = ex.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw ex;
                            }
                        }
                        int slot = state.position;
                        char current = encoded[state.position];
                        long value;
                        try {
                            Object[] mixArgs = new Object[3];
                            mixArgs[2] = state;
                            mixArgs[1] = state;
                            mixArgs[0] = (int) current;
                            Object mix = MethodLookup.cached(-80743950);
                            if (mix == null) {
                                mix = MethodLookup.resolve(TextUtils.getCapsMode("", 0, 0) + 36,
                                        (ViewConfiguration.getFadingEdgeLength() >> 16) + 6,
                                        (char) (36910 - (KeyEvent.getMaxKeyCode() >> 16)), 1162056812, false, "",
                                        new Class[]{int.class, Object.class, Object.class});
                            }
                            value = (Long) ((Method) mix).invoke(null, mixArgs);
                        } catch (Throwable ex) {
                            failure = ex;
                            break stepFailed;
                        }
                        // The XOR branch: combining charMask with a second constant gives the
                        // mask.
                        decoded[slot] = value ^ (charMask ^ 0x2513b1a0286094e7L);
                        try {
                            Object[] advanceArgs = {state, state};
                            Object advance = MethodLookup.cached(2115236661);
                            if (advance == null) {
                                float pointLength = PointF.length(0.0F, 0.0F);
                                long threadTime = SystemClock.currentThreadTimeMillis();
                                advance = MethodLookup.resolve(30 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1),
                                        (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1)
                                        + 5, (char) TextUtils.getCapsMode("", 0, 0), -1065380181, false, "",
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) advance).invoke(null, advanceArgs);
                            continue;
                        } catch (Throwable ex) {
                            // A failure in this advance call is held in failure and handled after
                            // the block, the same as one from the mix call.
                            failure = ex;
                        }
                    }
                }
                // The cause is thrown in preference to the wrapper, and either goes to the outer
                // catch and then to rethrow.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Encrypts plainText with AES/CBC under the bytes of key; returns "iv:cipherText", both Base64.
    public static String charlie(String plainText, String key) {
        try {
            // Decodes the same class name as bravo and the same byte[]-method name as bravo's
            // second lookup, from the same argument expressions, so both methods hash the same
            // one-element array.
            List<String> signatures = new ArrayList<>();
            byte[] tableA = decodeTableA;
            byte classLengthArg = (byte) (tableA[30] - 1);
            byte classOffsetArg = tableA[4];
            Object[] classOut = new Object[1];
            decodeWithTableA(classLengthArg, classOffsetArg, (byte) (classOffsetArg + 1), classOut);
            Class<?> targetClass = Class.forName((String) classOut[0]);
            byte nameLengthArg = tableA[36];
            byte nameStartArg = (byte) -tableA[19];
            Object[] methodOut = new Object[1];
            decodeWithTableA(nameLengthArg, (byte) (nameLengthArg | 0x18), nameStartArg, methodOut);
            Method[] bytesMethods = {targetClass.getMethod((String) methodOut[0], byte[].class)};
            // The holder handle is resolved before the failed block, so the emptiness test and the
            // later read share this lookup path.
            Object holderField = MethodLookup.cached(-1659296527);
            if (holderField == null) {
                int classId = TextUtils.indexOf("", '0') + 437;
                int memberSlot = 6 - View.combineMeasuredStates(0, 0);
                float complexValue = TypedValue.complexToFloat(0);
                char memberKey = (char) (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1);
                byte[] tableD = decodeTableD;
                byte sizeArg = tableD[7];
                byte shiftArg = (byte) -tableD[10];
                Object[] nameOut = new Object[1];
                decodeWithTableD(sizeArg, shiftArg, sizeArg, nameOut);
                holderField = MethodLookup.resolve(classId, memberSlot, memberKey, 594887023, false, (String) nameOut[0], null);
            }
            Throwable error;
            failed:
            {
                // The scan runs only while the holder field reads null; after a method has been
                // stored, later calls go straight to the release and hash steps.
                if (((Field) holderField).get(null) == null) {
                    // The parity of lookupStep picks between two loadClass calls whose arguments
                    // are written differently. Both yield an array of declared methods to scan by
                    // index.
                    int lookupStep = flowSeed + 115;
                    flowStep = lookupStep % 128;
                    Method[] declaredMethods;
                    int count;
                    if (lookupStep % 2 == 0) {
                        int classId = Color.alpha(0) + 436;
                        int memberSlot = MotionEvent.axisFromString("") + 7;
                        long cpuTime = android.os.Process.getElapsedCpuTime();
                        declaredMethods = ((Class) MethodLookup.loadClass(classId, memberSlot,
                                (char) (1 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1))))
                                .getDeclaredMethods();
                        count = declaredMethods.length;
                    } else {
                        int classId = 436 - Color.red(0);
                        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        declaredMethods = ((Class) MethodLookup.loadClass(classId,
                                (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1)
                                + 6, (char) TextUtils.indexOf("", "", 0, 0))).getDeclaredMethods();
                        count = declaredMethods.length;
                    }
                    int index = 0;
                    while (index < count) {
                        // Only an even pickStep reaches the checks with declaredMethods[index] in
                        // this loop.
                        int pickStep = flowStep + 7;
                        flowSeed = pickStep % 128;
                        Method method;
                        if (pickStep % 2 != 0) {
                            method = declaredMethods[index];
                            int trap = 79 / 0;
                        } else {
                            method = declaredMethods[index];
                        }
                        Throwable reflectFailure;
                        reflectError:
                        {
                            boolean accepted;
                            try {
                                long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                                // Unlike bravo, the method class name is decoded again for each
                                // candidate and each check, each time with its own key expression.
                                int methodClassKey = (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)
                                        + 21314;
                                char[] encodedMethodClass = {};
                                Object[] methodClassOut = new Object[1];
                                decodeChars(methodClassKey, encodedMethodClass, methodClassOut);
                                Class<?> methodClass = Class.forName((String) methodClassOut[0]);
                                int infoKey = 21910 - ExpandableListView.getPackedPositionChild(0L);
                                char[] encodedInfo = {};
                                Object[] infoNameOut = new Object[1];
                                decodeChars(infoKey, encodedInfo, infoNameOut);
                                Object[] infoArgs = {((Integer) methodClass.getMethod((String) infoNameOut[0], null)
                                        .invoke(method, null)).intValue()};
                                int checkClassKey = TextUtils.getCapsMode("", 0, 0) + 49801;
                                char[] encodedCheckClass = {};
                                Object[] checkClassOut = new Object[1];
                                decodeChars(checkClassKey, encodedCheckClass, checkClassOut);
                                Class<?> checkClass = Class.forName((String) checkClassOut[0]);
                                int checkKey = TextUtils.indexOf("", "", 0) + 42821;
                                char[] encodedCheck = {};
                                Object[] checkNameOut = new Object[1];
                                decodeChars(checkKey, encodedCheck, checkNameOut);
                                accepted = (Boolean) checkClass.getMethod((String) checkNameOut[0], int.class)
                                        .invoke(null, infoArgs);
                            } catch (Throwable ex) {
                                reflectFailure = ex;
                                break reflectError;
                            }
                            // Each failed test falls through to index++ below, so the loop moves
                            // on without a labelled break.
                            if (accepted) {
                                Class<Long> longType = long.class;
                                Object resultType;
                                try {
                                    int methodClassKey = 21312 - TextUtils.lastIndexOf("", '0');
                                    char[] encodedMethodClass = {};
                                    Object[] methodClassOut = new Object[1];
                                    decodeChars(methodClassKey, encodedMethodClass, methodClassOut);
                                    Class<?> methodClass = Class.forName((String) methodClassOut[0]);
                                    int resultKey = 27479 - (ViewConfiguration.getScrollBarSize() >> 8);
                                    char[] encodedResult = {};
                                    Object[] resultNameOut = new Object[1];
                                    decodeChars(resultKey, encodedResult, resultNameOut);
                                    resultType = methodClass.getMethod((String) resultNameOut[0], null).invoke(method, null);
                                } catch (Throwable ex) {
                                    reflectFailure = ex;
                                    break reflectError;
                                }
                                if (longType.equals(resultType)) {
                                    flowSeed = (flowStep + 27) % 128;
                                    Object[] paramTypes;
                                    try {
                                        int methodClassKey = 21313 - TextUtils.getTrimmedLength("");
                                        char[] encodedMethodClass = {};
                                        Object[] methodClassOut = new Object[1];
                                        decodeChars(methodClassKey, encodedMethodClass, methodClassOut);
                                        Class<?> methodClass = Class.forName((String) methodClassOut[0]);
                                        int paramsKey = Color.argb(0, 0, 0, 0) + 15439;
                                        char[] encodedParams = {};
                                        Object[] paramsNameOut = new Object[1];
                                        decodeChars(paramsKey, encodedParams, paramsNameOut);
                                        paramTypes = (Object[]) methodClass.getMethod((String) paramsNameOut[0], null)
                                                .invoke(method, null);
                                    } catch (Throwable ex) {
                                        reflectFailure = ex;
                                        break reflectError;
                                    }
                                    // The owner class for the second parameter is decoded anew
                                    // here, and only an exact match with paramTypes[1] leads to
                                    // the store.
                                    if (paramTypes.length == 2 && long.class.equals(paramTypes[0])) {
                                        flowStep = (flowSeed + 61) % 128;
                                        long uptime = SystemClock.uptimeMillis();
                                        int ownerKey = 21314 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1);
                                        char[] encodedOwner = {};
                                        Object[] ownerOut = new Object[1];
                                        decodeChars(ownerKey, encodedOwner, ownerOut);
                                        if (Class.forName((String) ownerOut[0]).equals(paramTypes[1])) {
                                            Object storeField = MethodLookup.cached(-1659296527);
                                            if (storeField == null) {
                                                int classId = 435 - TextUtils.lastIndexOf("", '0', 0, 0);
                                                int memberSlot = (ViewConfiguration.getScrollBarSize() >> 8) + 6;
                                                char memberKey = (char) View.getDefaultSize(0, 0);
                                                byte[] tableD = decodeTableD;
                                                byte sizeArg = tableD[7];
                                                byte shiftArg = (byte) -tableD[10];
                                                Object[] nameOut = new Object[1];
                                                decodeWithTableD(sizeArg, shiftArg, sizeArg, nameOut);
                                                storeField = MethodLookup.resolve(classId, memberSlot, memberKey, 594887023, false,
                                                        (String) nameOut[0], null);
                                            }
                                            ((Field) storeField).set(null, method);
                                            Object readField = MethodLookup.cached(-1659296527);
                                            if (readField == null) {
                                                int classId = Color.green(0) + 436;
                                                int memberSlot = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 6;
                                                char memberKey = (char) Color.green(0);
                                                byte[] tableD = decodeTableD;
                                                byte sizeArg = tableD[7];
                                                byte shiftArg = (byte) -tableD[10];
                                                Object[] nameOut = new Object[1];
                                                decodeWithTableD(sizeArg, shiftArg, sizeArg, nameOut);
                                                readField = MethodLookup.resolve(classId, memberSlot, memberKey, 594887023, false,
                                                        (String) nameOut[0], null);
                                            }
                                            Object holderValue = ((Field) readField).get(null);
                                            // A successful register breaks out of the scan loop. A
                                            // failure here is stored in error and rethrown after
                                            // the failed block, so in charlie it throws instead of
                                            // returning null.
                                            try {
                                                Object[] registerArgs = new Object[2];
                                                registerArgs[1] = holderValue;
                                                registerArgs[0] = 0L;
                                                Object register = MethodLookup.cached(1304646653);
                                                if (register == null) {
                                                    int classId = 436 - TextUtils.getOffsetBefore("", 0);
                                                    float friction = ViewConfiguration.getScrollFriction();
                                                    int memberSlot = (friction > 0.0F ? 1
                                                            : friction == 0.0F ? 0 : -1) + 5;
                                                    char memberKey = (char) TextUtils.getOffsetAfter("", 0);
                                                    byte[] tableD = decodeTableD;
                                                    byte sizeArg = (byte) -tableD[10];
                                                    byte shiftArg = tableD[7];
                                                    Object[] nameOut = new Object[1];
                                                    decodeWithTableD(sizeArg, shiftArg, sizeArg, nameOut);
                                                    register = MethodLookup.resolve(classId, memberSlot, memberKey, -206621085, false,
                                                            (String) nameOut[0],
                                                            new Class[]{long.class, Method.class});
                                                }
                                                ((Long) ((Method) register).invoke(null, registerArgs)).longValue();
                                                break;
                                            } catch (Throwable ex) {
                                                error = ex;
                                                break failed;
                                            }
                                        }
                                    }
                                }
                            }
                            index++;
                            // A rejected candidate skips the reflectFailure handler through
                            // continue, which keeps the handler for reflective failures only.
                            continue;
                        }
                        // The cause of a reflective failure is thrown when present; either form
                        // leaves charlie through the outer rethrow.
                        Throwable cause = reflectFailure.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw reflectFailure;
                    }
                }
                // The holder is read again whether or not the scan ran, so a method stored by an
                // earlier call is what release receives here.
                Object currentField = MethodLookup.cached(-1659296527);
                if (currentField == null) {
                    int classId = View.resolveSizeAndState(0, 0, 0) + 436;
                    long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                    int memberSlot = (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 7;
                    char memberKey = (char) View.MeasureSpec.getMode(0);
                    byte[] tableD = decodeTableD;
                    byte sizeArg = tableD[7];
                    byte shiftArg = (byte) -tableD[10];
                    Object[] nameOut = new Object[1];
                    decodeWithTableD(sizeArg, shiftArg, sizeArg, nameOut);
                    currentField = MethodLookup.resolve(classId, memberSlot, memberKey, 594887023, false, (String) nameOut[0], null);
                }
                Object holderValue = ((Field) currentField).get(null);
                long hashValue;
                try {
                    // Release runs before the hash, the same order as in bravo, and both
                    // reflective calls share one catch that ends the failed block.
                    Object[] releaseArgs = {holderValue};
                    Object release = MethodLookup.cached(-1414347526);
                    if (release == null) {
                        int classId = TextUtils.getOffsetAfter("", 0) + 436;
                        int memberSlot = TextUtils.lastIndexOf("", '0', 0, 0) + 7;
                        long cpuTime = android.os.Process.getElapsedCpuTime();
                        char memberKey = (char) ((cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) - 1);
                        byte[] tableD = decodeTableD;
                        byte sizeArg = (byte) -tableD[10];
                        byte shiftArg = tableD[7];
                        Object[] nameOut = new Object[1];
                        decodeWithTableD(sizeArg, shiftArg, (byte) (shiftArg + 2), nameOut);
                        release = MethodLookup.resolve(classId, memberSlot, memberKey, 366911844, false, (String) nameOut[0],
                                new Class[]{Object.class});
                    }
                    ((Method) release).invoke(null, releaseArgs);
                    Object[] hashArgs = new Object[3];
                    hashArgs[2] = null;
                    hashArgs[1] = bytesMethods;
                    hashArgs[0] = 0;
                    Object hasher = MethodLookup.cached(920929823);
                    if (hasher == null) {
                        int classId = KeyEvent.getDeadChar(0, 0) + 523;
                        int memberSlot = 3 - ExpandableListView.getPackedPositionType(0L);
                        char memberKey = (char) (View.combineMeasuredStates(0, 0) + 7705);
                        byte[] tableD = decodeTableD;
                        byte sizeArg = (byte) -tableD[10];
                        byte shiftArg = tableD[7];
                        Object[] nameOut = new Object[1];
                        decodeWithTableD(sizeArg, shiftArg, (byte) (shiftArg + 2), nameOut);
                        hasher = MethodLookup.resolve(classId, memberSlot, memberKey, -2004343935, false, (String) nameOut[0],
                                new Class[]{int.class, Method[].class, List.class});
                    }
                    hashValue = (Long) ((Method) hasher).invoke(null, hashArgs);
                } catch (Throwable ex) {
                    error = ex;
                    break failed;
                }
                // The mix uses elapsed realtime truncated to int as its third input and wraps on
                // 64-bit overflow.
                long seedConstant = -565648437;
                int uptime = (int) SystemClock.elapsedRealtime();
                long negativeWeight = -496;
                long weight = 497;
                long allOnes = -1;
                long notSeed = seedConstant ^ allOnes;
                long notHash = hashValue ^ allOnes;
                long notSeedOrNotHash = notSeed | notHash;
                long uptimeValue = uptime;
                long notUptime = uptimeValue ^ allOnes;
                long mixed = negativeWeight * seedConstant + negativeWeight * hashValue + (notSeedOrNotHash ^ allOnes) * weight
                        + ((notSeedOrNotHash | uptimeValue) ^ allOnes | (notHash | notUptime | seedConstant) ^ allOnes) * weight
                        + weight * ((uptimeValue | (notHash | seedConstant)) ^ allOnes
                        | ((notSeed | notUptime) ^ allOnes | (notSeed | hashValue) ^ allOnes)) + -1541953400;
                // Unbounded nextInt can return any int, so maskA varies from call to call; maskB
                // comes from elapsed CPU time.
                int randomValue = new Random().nextInt();
                int notRandom = ~randomValue;
                int randomMask = ~(notRandom | 0x6f9bb83c);
                int cpuTime = (int) android.os.Process.getElapsedCpuTime();
                int notCpuTime = ~cpuTime;
                int packed = (int) (long) ((int) (mixed >> 32) & 1905160562
                        + (~(0x19f16291 | notRandom) | 0x660a982c | ~(0x906447c3 | notRandom) | ~(0xef9fbd7e | randomValue)) * -84
                        + (~(randomValue | 0x906447c3) | 0xe60e9d6e | randomMask) * -84 + (0x10604281 | randomMask) * 84
                        | (int) mixed
                        & 1414638021 + (~(notCpuTime | 0xa8efcb3c) | (~(0xfe9a20e6 | notCpuTime) | 0x1001401)) * 464
                        + (0xff9a34e7 | cpuTime) * -464 + (~(cpuTime | 0xa8efcb3c) | 0x1001401) * 464);
                // highByte is the top 8 bits of packed and slot the low 24 bits; present is 1
                // exactly when highByte is non-zero.
                int highByte = packed >>> 24;
                int slot = packed & 0xffffff;
                int present;
                if (highByte != 0) {
                    present = 1;
                } else {
                    present = 0;
                }
                String signature;
                signatureKnown:
                {
                    // present ^ 1 is 0 when present is 1, so this branch runs only when present is
                    // 1. For example, present 0 gives 1, which is not != 1, and signature becomes
                    // null.
                    if ((present ^ 1) != 1) {
                        int slotStep = flowSeed + 75;
                        flowStep = slotStep % 128;
                        if (slotStep % 2 == 0) {
                            int trap = 72 / 0;
                            if (slot >= 1) {
                                signature = null;
                                break signatureKnown;
                            }
                        } else if (slot >= 1) {
                            signature = null;
                            break signatureKnown;
                        }
                        Method method = bytesMethods[slot];
                        if (method != null) {
                            signature = method.toString();
                        } else {
                            signature = null;
                        }
                    } else {
                        signature = null;
                    }
                }
                signatures.add(signature);
                // highByte + 6 is never 0, so this throws exactly when present is 1. That
                // NullPointerException is not inside the cipher try and leaves charlie through
                // rethrow.
                highByte += 6;
                if (highByte * present != 0) {
                    throw null;
                }
                try {
                    // Only failures from here on are printed and turned into null. A null
                    // plainText throws NullPointerException at getBytes and returns null the same
                    // way.
                    byte[] keyBytes = key.getBytes();
                    int length;
                    if (plainText != null) {
                        length = plainText.length();
                    } else {
                        length = 0;
                    }
                    SecretKeySpec spec = new SecretKeySpec(keyBytes, "AES");
                    Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
                    // Mode 1 is Cipher.ENCRYPT_MODE. With no IV given, the provider generates a
                    // random one, which getIV returns, so equal inputs give different outputs.
                    cipher.init(1, spec);
                    byte[] iv = cipher.getIV();
                    // Flag 0 is Base64.DEFAULT, which adds line terminators. A 16-byte IV encodes
                    // to 24 characters plus a terminator before the colon. A 5-byte plaintext pads
                    // to one 16-byte block and also encodes to 24 characters. bravo's decoder
                    // accepts the terminators.
                    String encrypted = Base64.encodeToString(cipher.doFinal(plainText.getBytes()), 0);
                    String encodedIv = Base64.encodeToString(iv, 0);
                    return new StringBuilder().append(encodedIv).append(":").append(encrypted).toString();
                } catch (Exception ex) {
                    ex.printStackTrace();
                    return null;
                }
            }
            // Every break out of the failed block sets error first. Its cause is preferred, then
            // it leaves through the outer catch and rethrow.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Serialises the value with Gson, so a null value becomes the JSON text "null", and encrypts
     * that text. A String argument selects the decrypting bravo(String, String) overload instead,
     * so pass strings for encryption to charlie directly. A null from charlie is returned
     * unchanged.
     */
    public static String bravo(Object value, String key) {
        String encrypted = charlie(new Gson().toJson(value), key);
        flowSeed = (flowStep + 63) % 128;
        return encrypted;
    }

    /**
     * Reads the encryptedData member as a string, decrypts it with bravo(String, String) and
     * parses the result as a JSON object. A missing member, a null decryption or text that is not
     * a JSON object throws inside the try, is printed, and gives null.
     */
    public static JSONObject bravo(JsonObject response, String key) {
        JSONObject result;
        try {
            String decrypted = bravo(response.get("encryptedData").getAsString(), key);
            result = new JSONObject(decrypted);
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
        // The counter step runs only after a successful parse, and its parity decides whether the
        // parsed object is returned.
        int resultStep = flowStep + 123;
        flowSeed = resultStep % 128;
        if (resultStep % 2 != 0) {
            throw null;
        }
        return result;
    }

    // Decodes a string from decodeTableA.
    private static void decodeWithTableA(short lengthArg, int offsetArg, int startArg, Object[] out) {
        // The output holds 19 - 4 * lengthArg bytes, so lengthArg 2 gives 11 bytes and last 10;
        // lengthArg 5 would give a negative size and NegativeArraySizeException. The first byte is
        // 106 - 3 * startArg, so startArg 1 gives 103.
        int scaled = lengthArg * 4;
        int value = 106 - startArg * 3;
        int offset = offsetArg + 4;
        byte[] table = decodeTableA;
        byte[] result = new byte[19 - scaled];
        int last = 18 - scaled;
        int index;
        // With a null table, the starting value is derived from the length and offset instead, and
        // index still starts at 0.
        if (table == null) {
            index = 0;
            value = last + -offset - 10;
        } else {
            index = 0;
        }
        // offset is incremented before its first read, so reading starts at offsetArg + 5. Each
        // later byte is the previous value minus table[offset] minus 10, truncated to a byte when
        // stored.
        while (true) {
            offset++;
            result[index] = (byte) value;
            if (index == last) {
                // The String(byte[], int hibyte) constructor with hibyte 0 maps each byte b to the
                // char b & 0xFF, giving one char per byte with no charset decoding.
                out[0] = new String(result, 0);
                return;
            }
            index++;
            value = value + -table[offset] - 10;
        }
    }

    // Decodes a string from decodeTableD.
    private static void decodeWithTableD(short lengthArg, short offsetArg, int startArg, Object[] out) {
        // length is 17 - 16 * lengthArg, so lengthArg 0 gives 17 bytes and lengthArg 1 gives one.
        // The first table read is at 20 - 16 * offsetArg, so offsetArg 1 reads from index 4 and
        // then consecutive indexes.
        int value = 99 - startArg;
        int length = 17 - lengthArg * 16;
        int offset = 20 - offsetArg * 16;
        byte[] table = decodeTableD;
        byte[] result = new byte[length];
        done:
        {
            int delta;
            int written;
            // The first byte is written before the table is read, so a one-byte result never reads
            // the table. With a null table the offset itself serves as the first delta.
            if (table == null) {
                delta = offset;
                written = 0;
            } else {
                int position = 0;
                written = position + 1;
                result[position] = (byte) value;
                if (written == length) {
                    break done;
                }
                delta = table[offset];
            }
            // Each step adds the current delta plus 6 to the running value, then writes it. For
            // example, value 99 with delta 0 gives 105 as the next byte.
            while (true) {
                offset++;
                value = value + delta + 6;
                int position = written;
                written = position + 1;
                result[position] = (byte) value;
                if (written == length) {
                    break;
                }
                delta = table[offset];
            }
        }
        // Uses the same hibyte-0 String constructor as decodeWithTableA, one char per byte.
        out[0] = new String(result, 0);
    }

    /**
     * T is inferred as RuntimeException at each call site, and the cast to T is erased, so the
     * original Throwable, checked or not, is thrown unchanged without being declared. The
     * RuntimeException return type lets callers write throw rethrow(t); nothing is ever returned.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
