/*
 * Reads the app's version code, checks whether the device looks rooted, and runs a task on a
 * Handler while the caller waits. The root check looks at build tags, fixed su paths, a shell
 * lookup and installed package names. getAppVersion and checkRootMethod3 run the same reflective
 * preamble before their visible work. It resolves a static Field through MethodLookup and fills
 * it, when empty, by scanning a loaded class's declared methods. It then passes the Field's value
 * and a local Method array to further resolved methods and folds the returned long into a tag and
 * a slot. The names these steps need come from decodeClassName, decodeMethodName, decodeLookupName
 * and decryptInto, which rebuild strings from the static tables. Many methods also advance the
 * shared counters frameIndex and stateCounterAlt modulo 128, and their parity chooses branches, so
 * the order of calls across the class changes which branch runs.
 */
package com.drateria.sdk.model.help;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.Build;
import android.os.Handler;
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

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CountDownLatch;

import reflect.MethodLookup;
import app.reflect.PositionHolder;

public class AndroidHelper {
    /**
     * Short table that decryptInto reads when encodedBytes is null, starting at position plus the
     * decodeKey-derived offset and stepping downward one entry per character.
     */
    private static short[] encodedShorts;
    /**
     * Byte table read by decodeLookupName: each entry, from index offset * 2 + 4 onward, is added
     * to the running character value.
     */
    private static final byte[] encodedTableG = {};
    private static final int seedG;
    /**
     * decryptInto reads counterA and stores counterA plus an odd constant, modulo 128, into
     * counterB; the parity of that sum picks between two branches of its byte-mapping loop.
     */
    private static int counterA;
    private static int counterB;
    /**
     * Byte table read by decodeMethodName; callers also read its fixed slots 5, 7, 10 and 11 to
     * derive the byte arguments they pass to decodeMethodName.
     */
    private static final byte[] encodedTableC;
    private static final int seedC;
    /**
     * Byte table read by decodeClassName; getAppVersion also reads its slot 11 to form the offset
     * argument for both of its decodeClassName calls.
     */
    private static final byte[] encodedTableB;
    /**
     * getAppVersion masks this with 5 to get the length argument for decodeClassName; 179 & 5 is
     * 1.
     */
    private static final int seedB;
    /**
     * Paired with frameIndex: each update writes one of the two as the other, or itself, plus an
     * odd constant modulo 128. The result stays in 0..127 because every sum is non-negative.
     * Because every constant is odd, the parity of the sum is the opposite of the parity of the
     * counter that was read.
     */
    private static int stateCounterAlt;
    /**
     * Second counter of the pair. Methods test the parity of the sum they compute (sum % 2) to
     * choose a branch, so the values left by earlier calls decide the branch that later calls
     * take.
     */
    private static int frameIndex;
    /**
     * In decryptInto this is the second argument of the index lookup. XOR-ed with the long mask
     * and cast to int, it is also added to table positions. The cast keeps only the low 32 bits of
     * the XOR.
     */
    private static int decodeKey;
    /**
     * In decryptInto this is the second argument of the length lookup. Masked the same way, it is
     * added to a length rederived from a table entry.
     */
    private static int offsetSeed;
    /**
     * Passed as the third argument to the resolved first-character method in decryptInto.
     */
    private static int lengthSeed;
    /**
     * Byte table that decryptInto prefers over encodedShorts whenever it is non-null. Entries are
     * XOR-ed with the long mask before use, and the byte cast keeps the low 8 bits.
     */
    private static byte[] encodedBytes;

    static {
        seedG = 12;
        counterA = 0;
        counterB = 1;
        encodedTableC = new byte[]{};
        seedC = 224;
        encodedTableB = new byte[]{};
        seedB = 179;
        // The starting values give stateCounterAlt 0 and frameIndex 1. For example, the first
        // checkRootMethod1 call sets frameIndex to 0 + 71 = 71, and 71 % 128 stays 71.
        stateCounterAlt = 0;
        frameIndex = 1;
        decodeKey = 899552223;
        offsetSeed = -1355977392;
        lengthSeed = -2134624449;
        encodedBytes = new byte[]{};
    }

    /**
     * Returns the versionCode of the Context's own package, but only after the reflective preamble
     * has run. Any Throwable from the preamble escapes unchanged through sneakyThrow. When that
     * Throwable is a reflective wrapper with a cause, the cause is thrown in its place.
     */
    public static int getAppVersion(Context context) {
        try {
            // Collects the optional description of the selected Method. It is local and is not
            // returned or read after the add.
            List<String> list = new ArrayList<>();
            // Looks up a public PackageManager method that takes (String, int) and whose name
            // decodeClassName rebuilds from encodedTableB. If no method matches, getMethod throws
            // NoSuchMethodException, which leaves through the outer catch.
            Class<?> managerClass = Class.forName("android.content.pm.PackageManager");
            int seed = seedB;
            byte[] table = encodedTableB;
            byte offset = (byte) table[11];
            Object[] nameOut = new Object[1];
            decodeClassName((byte) (seed & 5), offset, (byte) (offset - 2), nameOut);
            Method method = managerClass.getMethod((String) nameOut[0], String.class, int.class);
            // The same decoded name and parameter types are looked up on
            // android.app.ApplicationPackageManager. This gives methods two entries, indexed later
            // by slot 0 and slot 1.
            Class<?> appManagerClass = Class.forName("android.app.ApplicationPackageManager");
            byte appOffset = (byte) table[11];
            Object[] appNameOut = new Object[1];
            decodeClassName((byte) (seed & 5), appOffset, (byte) (appOffset - 2), appNameOut);
            Method[] methods = {method, appManagerClass.getMethod((String) appNameOut[0], String.class, int.class)};
            // A null from getCached is treated as not yet available. The fallback resolves the
            // entry from a decoded name with no parameter types, and the code below casts the
            // result to Field.
            Object holder = MethodLookup.getCached(-1659296527);
            if (holder == null) {
                // getThreadPriority returns -20..19, so adding 20 gives 0..39, and >> 6 turns that
                // into 0. start is therefore 436 for any priority; for example priority 10 gives
                // 30 >> 6 = 0.
                int start = 436 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                int count = TextUtils.indexOf("", "", 0) + 6;
                // '0' has code 48 and no mirrored counterpart, so getMirror returns it unchanged
                // and salt is 0.
                char salt = (char) (AndroidCharacter.getMirror('0') - 48);
                byte[] codes = encodedTableC;
                // first and last come from fixed slots of encodedTableC, with last negated. The
                // same first byte is also passed as decodeMethodName's size argument.
                byte first = (byte) codes[7];
                byte last = (byte) -codes[10];
                Object[] out = new Object[1];
                decodeMethodName(first, (byte) first, last, out);
                holder = MethodLookup.resolve(start, count, salt, 594887023, false, (String) out[0], null);
            }
            // Set only on the paths that jump out of the failure block. Every break failure
            // assigns it first, so it is never read unassigned.
            Throwable error;
            failure: {
                // Field.get(null) reads a static field. The declared-method scan runs only while
                // that field holds null; when it already holds a value, the scan is skipped.
                if (((Field) holder).get(null) == null) {
                    // This counter update picks between two ways of loading the class to scan. The
                    // odd branch starts the scan at index 1, and the even branch starts at index
                    // 0.
                    int next = frameIndex + 9;
                    stateCounterAlt = next % 128;
                    Method[] declaredMethods;
                    int length;
                    int index;
                    if (next % 2 != 0) {
                        int start = (ViewConfiguration.getPressedStateDuration() >> 16) + 436;
                        // The nested ternaries used throughout compute the sign (-1, 0 or 1) of a
                        // platform reading. convertQuartSecToDecDegrees(0) is 0.0, so this one
                        // adds 0 to the count of 6.
                        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        declaredMethods = ((Class) MethodLookup.loadClass(start,
                                (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 6,
                                (char) View.combineMeasuredStates(0, 0))).getDeclaredMethods();
                        length = declaredMethods.length;
                        index = 1;
                    } else {
                        declaredMethods = ((Class) MethodLookup.loadClass(436 - TextUtils.indexOf("", "", 0),
                                (ViewConfiguration.getWindowTouchSlop() >> 8) + 6,
                                (char) (ViewConfiguration.getKeyRepeatDelay() >> 16))).getDeclaredMethods();
                        length = declaredMethods.length;
                        index = 0;
                    }
                    // Tests the declared methods in order. The first one that passes every check
                    // is stored in the Field and ends the loop. If none passes, the Field keeps
                    // its null and execution continues to the Field read below.
                    while (index < length) {
                        Method candidate = declaredMethods[index];
                        Throwable lookupError;
                        lookupFailure: {
                            boolean booleanValue;
                            try {
                                // decryptInto rebuilds a class name from these five arguments.
                                // Each argument is a constant adjusted by a platform term: small
                                // timeouts and sizes shifted right by 16 contribute 0. Changing
                                // any term changes the rebuilt name, and Class.forName then throws
                                // ClassNotFoundException, which is caught below.
                                short typeKey = (short) (ViewConfiguration.getJumpTapTimeout() >> 16);
                                int typeLength = (ViewConfiguration.getScrollDefaultDelay() >> 16) - 75;
                                int typeChar = (ViewConfiguration.getJumpTapTimeout() >> 16) - 803821986;
                                byte typeMask = (byte) View.MeasureSpec.getMode(0);
                                int typePosition = (ViewConfiguration.getScrollBarSize() >> 8) + 1699512596;
                                Object[] typeOut = new Object[1];
                                decryptInto(typeKey, typeLength, typeChar, typeMask, typePosition, typeOut);
                                Class<?> reflectedType = Class.forName((String) typeOut[0]);
                                // A no-argument method named by the second decrypted string is
                                // invoked on the candidate, and its result is cast to Integer. A
                                // non-Integer result throws ClassCastException, and a null result
                                // fails unboxing; both end up in lookupError.
                                short getterKey = (short) Color.green(0);
                                int getterLength = (ViewConfiguration.getFadingEdgeLength() >> 16) - 87;
                                int getterChar = View.MeasureSpec.getMode(0) - 803821989;
                                byte getterMask = (byte) View.resolveSize(0, 0);
                                // complexToFraction of 0 is 0.0, so its sign is 0 and
                                // getterPosition keeps the constant 1699512619.
                                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                int getterPosition = 1699512619
                                        - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
                                Object[] getterOut = new Object[1];
                                decryptInto(getterKey, getterLength, getterChar, getterMask, getterPosition, getterOut);
                                Object[] checkArgs = {((Integer) reflectedType.getMethod((String) getterOut[0], null)
                                        .invoke(candidate, null)).intValue()};
                                short checkTypeKey = (short) View.MeasureSpec.getSize(0);
                                int checkTypeLength = MotionEvent.axisFromString("") - 72;
                                int checkTypeChar = (ViewConfiguration.getKeyRepeatDelay() >> 16) - 803821986;
                                // Whenever elapsedRealtime is positive its sign is 1, and the mask
                                // is 1 - 1 = 0.
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                byte checkTypeMask = (byte) ((elapsedRealtime < 0L ? -1
                                        : elapsedRealtime == 0L ? 0 : 1) - 1);
                                int checkTypePosition = 1699512630 - Gravity.getAbsoluteGravity(0, 0);
                                Object[] checkTypeOut = new Object[1];
                                decryptInto(checkTypeKey, checkTypeLength, checkTypeChar, checkTypeMask,
                                        checkTypePosition, checkTypeOut);
                                Class<?> checkType = Class.forName((String) checkTypeOut[0]);
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                short checkKey = (short) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1);
                                int checkLength = (ViewConfiguration.getFadingEdgeLength() >> 16) - 91;
                                int checkChar = View.MeasureSpec.getSize(0) - 803821987;
                                byte checkMask = (byte) ExpandableListView.getPackedPositionGroup(0L);
                                int checkPosition = 1699512654 - android.os.Process.getGidForName("");
                                Object[] checkOut = new Object[1];
                                decryptInto(checkKey, checkLength, checkChar, checkMask, checkPosition, checkOut);
                                // The unboxed Integer is passed to a static one-int method of the
                                // class named by the fourth decrypted string. The Boolean that
                                // method returns gates the remaining checks for this candidate.
                                booleanValue = (Boolean) checkType.getMethod((String) checkOut[0], int.class)
                                        .invoke(null, checkArgs);
                            } catch (Throwable thrown) {
                                // Any failure while testing a candidate leaves the lookupFailure
                                // block with the throwable saved. The scan therefore stops at the
                                // first failing candidate instead of moving past it.
                                lookupError = thrown;
                                break lookupFailure;
                            }
                            // Candidates that fail the Boolean test fall through to index++ and
                            // the next declared method.
                            if (booleanValue) {
                                int matchNext = frameIndex + 61;
                                stateCounterAlt = matchNext % 128;
                                // long.class is the primitive type token, so the equals test
                                // further down passes only for that exact Class object, never for
                                // Long.class.
                                Class<Long> longType = long.class;
                                Object returnType;
                                try {
                                    short typeKey = (short) (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                                    int typeLength = -75 - View.resolveSize(0, 0);
                                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                    int typeChar = -803821985
                                            - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                                    byte typeMask = (byte) TextUtils.indexOf("", "", 0, 0);
                                    int typePosition = View.MeasureSpec.getMode(0) + 1699512596;
                                    Object[] typeOut = new Object[1];
                                    decryptInto(typeKey, typeLength, typeChar, typeMask, typePosition, typeOut);
                                    Class<?> reflectedType = Class.forName((String) typeOut[0]);
                                    short getterKey = (short) (ViewConfiguration.getScrollDefaultDelay() >> 16);
                                    int getterLength = TextUtils.getCapsMode("", 0, 0) - 86;
                                    int getterChar = -803821989 - TextUtils.getOffsetBefore("", 0);
                                    byte getterMask = (byte) (TextUtils.lastIndexOf("", '0', 0, 0) + 1);
                                    int getterPosition = 1699512662 - Color.alpha(0);
                                    Object[] getterOut = new Object[1];
                                    decryptInto(getterKey, getterLength, getterChar, getterMask, getterPosition,
                                            getterOut);
                                    returnType = reflectedType.getMethod((String) getterOut[0], null)
                                            .invoke(candidate, null);
                                } catch (Throwable thrown) {
                                    lookupError = thrown;
                                    break lookupFailure;
                                }
                                // Only a candidate whose second getter yields long.class goes on
                                // to the test of the value held in parameterTypes.
                                if (longType.equals(returnType)) {
                                    int typeNext = frameIndex + 53;
                                    stateCounterAlt = typeNext % 128;
                                    Object[] parameterTypes;
                                    try {
                                        short typeKey = (short) (ViewConfiguration.getJumpTapTimeout() >> 16);
                                        int typeLength = ExpandableListView.getPackedPositionGroup(0L) - 75;
                                        int typeChar = (ViewConfiguration.getTouchSlop() >> 8) - 803821986;
                                        long uptimeMillis = SystemClock.uptimeMillis();
                                        byte typeMask = (byte) ((uptimeMillis < 0L ? -1
                                                : uptimeMillis == 0L ? 0 : 1) - 1);
                                        // currentThreadTimeMillis is compared against -1, so any
                                        // non-negative reading gives sign 1 and a position of
                                        // 1699512596. That is the same constant the first type
                                        // lookup used.
                                        long threadTime = SystemClock.currentThreadTimeMillis();
                                        int typePosition = 1699512597 - (threadTime < -1L ? -1
                                                : threadTime == -1L ? 0 : 1);
                                        Object[] typeOut = new Object[1];
                                        decryptInto(typeKey, typeLength, typeChar, typeMask, typePosition, typeOut);
                                        Class<?> reflectedType = Class.forName((String) typeOut[0]);
                                        // Linux process IDs stay below 2^22, so myPid() >> 22 is 0
                                        // and getterKey is 0.
                                        short getterKey = (short) (android.os.Process.myPid() >> 22);
                                        int getterLength = -83 - MotionEvent.axisFromString("");
                                        int getterChar = -803821989 - View.combineMeasuredStates(0, 0);
                                        byte getterMask = (byte) TextUtils.indexOf("", "");
                                        int getterPosition = (android.os.Process.getThreadPriority(0) + 20 >> 6)
                                                + 1699512674;
                                        Object[] getterOut = new Object[1];
                                        decryptInto(getterKey, getterLength, getterChar, getterMask, getterPosition,
                                                getterOut);
                                        parameterTypes = (Object[]) reflectedType.getMethod((String) getterOut[0], null)
                                                .invoke(candidate, null);
                                    } catch (Throwable thrown) {
                                        lookupError = thrown;
                                        break lookupFailure;
                                    }
                                    // The candidate must yield a two-element array whose first
                                    // element is long.class. The length test runs first, so
                                    // parameterTypes[0] is only read when the array has exactly
                                    // two elements.
                                    if (parameterTypes.length == 2 && long.class.equals(parameterTypes[0])) {
                                        short typeKey = (short) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                                        int typeLength = -75 - TextUtils.indexOf("", "", 0);
                                        int typeChar = -803821987 - ExpandableListView.getPackedPositionChild(0L);
                                        byte typeMask = (byte) View.MeasureSpec.makeMeasureSpec(0, 0);
                                        int typePosition = 1699512595 - MotionEvent.axisFromString("");
                                        Object[] typeOut = new Object[1];
                                        // This decrypt and the Class.forName call below sit
                                        // outside the per-candidate try. A failure here is not
                                        // stored in lookupError; it leaves through the outer catch
                                        // unchanged.
                                        decryptInto(typeKey, typeLength, typeChar, typeMask, typePosition, typeOut);
                                        if (Class.forName((String) typeOut[0]).equals(parameterTypes[1])) {
                                            // Stores the matching candidate in the static Field.
                                            // getCached is asked again instead of reusing holder,
                                            // and the same resolve fallback applies if it returns
                                            // null.
                                            Object target = MethodLookup.getCached(-1659296527);
                                            if (target == null) {
                                                int start = 436 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                                int count = 7
                                                        - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                                                char salt = (char) (-1 - (byte) KeyEvent.getModifierMetaStateMask());
                                                byte[] codes = encodedTableC;
                                                byte first = (byte) codes[7];
                                                byte last = (byte) -codes[10];
                                                Object[] out = new Object[1];
                                                decodeMethodName(first, (byte) first, last, out);
                                                target = MethodLookup.resolve(start, count, salt, 594887023, false,
                                                        (String) out[0], null);
                                            }
                                            ((Field) target).set(null, candidate);
                                            // Reads the Field back right after writing it, so
                                            // stored is the candidate that was just set unless
                                            // another thread changes the field in between.
                                            Object source = MethodLookup.getCached(-1659296527);
                                            if (source == null) {
                                                int start = TextUtils.indexOf("", "") + 436;
                                                float maxVolume = AudioTrack.getMaxVolume();
                                                int count = 7 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                                                char salt = (char) (ViewConfiguration.getScrollDefaultDelay() >> 16);
                                                byte[] codes = encodedTableC;
                                                byte first = (byte) codes[7];
                                                byte last = (byte) -codes[10];
                                                Object[] out = new Object[1];
                                                decodeMethodName(first, (byte) first, last, out);
                                                source = MethodLookup.resolve(start, count, salt, 594887023, false,
                                                        (String) out[0], null);
                                            }
                                            Object stored = ((Field) source).get(null);
                                            try {
                                                // Invokes a resolved static method declared with
                                                // (long, Method), passing 0L and stored. Its Long
                                                // result is unboxed and dropped, so only its effects
                                                // or a thrown exception matter. A null return fails
                                                // unboxing and leaves through failure like any other
                                                // throwable.
                                                Object[] callArgs = new Object[2];
                                                callArgs[1] = stored;
                                                callArgs[0] = 0L;
                                                Object invoker = MethodLookup.getCached(1304646653);
                                                if (invoker == null) {
                                                    int start = Gravity.getAbsoluteGravity(0, 0) + 436;
                                                    int count = (android.os.Process.myPid() >> 22) + 6;
                                                    char salt = (char) TextUtils.indexOf("", "", 0, 0);
                                                    byte[] codes = encodedTableC;
                                                    byte first = (byte) codes[10];
                                                    byte last = (byte) codes[11];
                                                    Object[] out = new Object[1];
                                                    decodeMethodName(first, (byte) first, last, out);
                                                    invoker = MethodLookup.resolve(start, count, salt, -206621085, false,
                                                            (String) out[0], new Class[]{long.class, Method.class});
                                                }
                                                ((Long) ((Method) invoker).invoke(null, callArgs)).longValue();
                                            } catch (Throwable thrown) {
                                                error = thrown;
                                                break failure;
                                            }
                                            // After the call, frameIndex is advanced. The
                                            // unlabeled break leaves the while loop, not a labeled
                                            // block, so execution continues with the Field read
                                            // below.
                                            int doneNext = stateCounterAlt + 107;
                                            frameIndex = doneNext % 128;
                                            break;
                                        }
                                    }
                                }
                            }
                            index++;
                            continue;
                        }
                        // Reflective invoke wraps a callee's exception in
                        // InvocationTargetException, so the cause is thrown when there is one.
                        // Otherwise the caught throwable itself is rethrown.
                        Throwable cause = lookupError.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw lookupError;
                    }
                }
                // The Field is fetched and read again. current is still null if the scan found no
                // match, and it is passed on as it is.
                Object fieldHolder = MethodLookup.getCached(-1659296527);
                if (fieldHolder == null) {
                    int start = 436 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                    int count = 6 - Color.argb(0, 0, 0, 0);
                    char salt = (char) (ImageFormat.getBitsPerPixel(0) + 1);
                    byte[] codes = encodedTableC;
                    byte first = (byte) codes[7];
                    byte last = (byte) -codes[10];
                    Object[] out = new Object[1];
                    decodeMethodName(first, (byte) first, last, out);
                    fieldHolder = MethodLookup.resolve(start, count, salt, 594887023, false, (String) out[0], null);
                }
                Object current = ((Field) fieldHolder).get(null);
                long longValue;
                try {
                    // current is handed to a resolved static method that takes one Object. Only
                    // its effect or exception matters, because its return value is ignored.
                    Object[] registerArgs = {current};
                    Object register = MethodLookup.getCached(-1414347526);
                    if (register == null) {
                        int start = 436 - Color.green(0);
                        long threadTime = SystemClock.currentThreadTimeMillis();
                        int count = 7 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1);
                        char salt = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
                        byte[] codes = encodedTableC;
                        byte first = (byte) (codes[5] - 1);
                        byte middle = (byte) codes[10];
                        byte last = (byte) codes[11];
                        Object[] out = new Object[1];
                        decodeMethodName(first, middle, last, out);
                        register = MethodLookup.resolve(start, count, salt, 366911844, false, (String) out[0],
                                new Class[]{Object.class});
                    }
                    ((Method) register).invoke(null, registerArgs);
                    // The hasher receives (0, methods, null), matching its declared int, Method[]
                    // and List parameters. Its Long result is unboxed into longValue, and a null
                    // return throws here.
                    Object[] hashArgs = new Object[3];
                    hashArgs[2] = null;
                    hashArgs[1] = methods;
                    hashArgs[0] = 0;
                    Object hasher = MethodLookup.getCached(920929823);
                    if (hasher == null) {
                        int start = Color.argb(0, 0, 0, 0) + 523;
                        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        int count = (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 3;
                        char salt = (char) (7704 - ImageFormat.getBitsPerPixel(0));
                        byte[] codes = encodedTableC;
                        byte first = (byte) (codes[5] - 1);
                        byte middle = (byte) codes[10];
                        byte last = (byte) codes[11];
                        Object[] out = new Object[1];
                        decodeMethodName(first, middle, last, out);
                        hasher = MethodLookup.resolve(start, count, salt, -2004343935, false, (String) out[0],
                                new Class[]{int.class, Method[].class, List.class});
                    }
                    longValue = (Long) ((Method) hasher).invoke(null, hashArgs);
                } catch (Throwable thrown) {
                    error = thrown;
                    break failure;
                }
                // mixed combines longValue, a fresh Random int and fixed constants through
                // products, sums, ORs and complements. Long arithmetic wraps silently on overflow.
                long base = -1067452651;
                int randomValue = new Random().nextInt();
                long factor = 983;
                long allBits = -1;
                // XOR with allBits (-1) is the bitwise complement, so invertedValue equals
                // ~longValue. The int randomValue is sign-extended to long before it is XOR-ed.
                long invertedValue = longValue ^ allBits;
                long invertedBase = base ^ allBits;
                long invertedRandom = randomValue ^ allBits;
                long mixed = -1965 * base + 984 * longValue + (base | invertedValue) * factor
                        + -983 * ((invertedValue | invertedRandom) ^ allBits | invertedBase)
                        + factor * ((invertedBase | invertedRandom) ^ allBits | (longValue | invertedBase) ^ allBits)
                        + -1040149186;
                // Because + binds tighter than &, and & tighter than |, each addition chain forms
                // one mask. The high 32 bits of mixed are ANDed with the first mask, the low 32
                // bits with the second, and the two results are ORed together. The masks contain
                // fresh Random ints, so encoded can differ between calls even with the same
                // longValue.
                int firstRandom = new Random().nextInt();
                int invertedFirst = ~firstRandom;
                int secondRandom = new Random().nextInt();
                int encoded = (int) (long) ((int) (mixed >> 32) & 1798746750
                        + (~(0x18ec8d2b | firstRandom) | ~(0xef97f2d6 | invertedFirst)) * -406
                        + ~(0x7efeefff | invertedFirst) * -406
                        + (~(firstRandom | 0x91691d29) | ~(0xe71372d4 | invertedFirst)) * 406 | (int) mixed & -786348551
                        + (~(0x2b0c89d8 | secondRandom) | 0x7f49207d) * 191
                        + (~(~secondRandom | 0x2b0c89d8) | 0x54412025) * 191);
                // tag takes the top 8 bits through an unsigned shift (0..255), and slot takes the
                // low 24 bits, so slot is never negative. For example, encoded 0x01000001 gives
                // tag 1 and slot 1.
                int tag = encoded >>> 24;
                int slot = encoded & 0xffffff;
                int valid;
                // A zero tag leaves valid at 0. A nonzero tag sets valid to 1 only when frameIndex
                // + 81 is even.
                if (tag != 0) {
                    int tagNext = frameIndex + 81;
                    stateCounterAlt = tagNext % 128;
                    valid = 1 ^ (tagNext % 2 != 0 ? 1 : 0);
                } else {
                    valid = 0;
                }
                Method selected;
                String description;
                // slot < 2 keeps the index inside methods. The assignment in the condition runs
                // only after both earlier tests pass, so methods[slot] is never read out of range.
                if (valid != 0 && slot < 2 && (selected = methods[slot]) != null) {
                    description = selected.toString();
                } else {
                    description = null;
                }
                // A null description is added as well, so each call adds exactly one element to
                // list.
                list.add(description);
                tag += 6;
                if (tag * valid != 0) {
                    throw null;
                }
                // Reads the version code of the package this Context belongs to, with flags 0.
                try {
                    return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
                } catch (PackageManager.NameNotFoundException e) {
                    // NameNotFoundException is printed and turned into an unchecked
                    // RuntimeException. The message embeds the exception's toString, so callers
                    // need not declare it.
                    e.printStackTrace();
                    StringBuilder builder = new StringBuilder("Could not get package name: ").append(e);
                    throw new RuntimeException(builder.toString());
                }
            }
            // Reached only through break failure. The cause of a reflective wrapper is thrown in
            // preference to the wrapper itself.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            // sneakyThrow rethrows the same object. Callers can therefore receive checked
            // exceptions such as ClassNotFoundException even though this signature declares none.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns true as soon as one check reports a hit. The checks run in this order: build tags,
     * fixed su paths, the shell lookup, then installed packages. checkRootMethod4 runs only when
     * the first three return false, and the context is used only there. Each check also advances
     * the shared counters, so the parity-based results of later checks depend on which earlier
     * checks ran.
     */
    public static boolean isDeviceRooted(Context context) {
        if (!checkRootMethod1()) {
            int next = frameIndex + 79;
            stateCounterAlt = next % 128;
            if (!checkRootMethod2()) {
                int step = stateCounterAlt + 113;
                frameIndex = step % 128;
                if (!checkRootMethod3() && !checkRootMethod4(context)) {
                    int done = stateCounterAlt + 97;
                    frameIndex = done % 128;
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Posts runnable to handler and blocks the calling thread until it has run. It must not be
     * called on the handler's own thread: the posted task cannot start while that thread waits, so
     * await would never return.
     */
    public static void runWithHandlerAndWait(final Runnable runnable, Handler handler) {
        final CountDownLatch countDownLatch = new CountDownLatch(1);
        handler.post(new Runnable() {
            @Override
            public void run() {
                // countDown comes after run without a finally. An exception thrown by runnable
                // skips it, and the waiting caller stays blocked.
                runnable.run();
                countDownLatch.countDown();
            }
        });
        try {
            // Returns once the posted task has counted down; the counters are then advanced before
            // the method returns.
            countDownLatch.await();
            int next = frameIndex + 95;
            stateCounterAlt = next % 128;
            if (next % 2 != 0) {
                throw null;
            }
        } catch (InterruptedException e) {
            // An interrupt ends the wait early. The trace is printed and the method returns while
            // the task may still be pending on the handler. await clears the thread's interrupt
            // status when it throws.
            e.printStackTrace();
        }
    }

    /**
     * Reports a hit when Build.TAGS contains test-keys, the tag of builds signed with the
     * platform's test keys. A null TAGS counts as no hit.
     */
    private static boolean checkRootMethod1() {
        // Writes frameIndex from stateCounterAlt before checking. With the initial stateCounterAlt
        // of 0, frameIndex becomes 71.
        int next = stateCounterAlt + 71;
        frameIndex = next % 128;
        String tags = Build.TAGS;
        // contains is case-sensitive and matches anywhere in the comma-separated tag string.
        if (tags != null && tags.contains("test-keys")) {
            int hit = stateCounterAlt + 87;
            int updated = frameIndex = hit % 128;
            int after = updated + 89;
            stateCounterAlt = after % 128;
            if (after % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return true;
        }
        return false;
    }

    /**
     * Checks nine fixed paths with File.exists and stops at the first one that exists. File.exists
     * also returns false when the app cannot stat a path, not only when the path is absent.
     */
    private static boolean checkRootMethod2() {
        int next = stateCounterAlt + 91;
        frameIndex = next % 128;
        String[] paths = {"/system/app/Superuser.apk", "/sbin/su", "/system/bin/su", "/system/xbin/su",
                "/data/local/xbin/su", "/data/local/bin/su", "/system/sd/xbin/su", "/system/bin/failsafe/su",
                "/data/local/su"};
        boolean found = false;
        // The bound 9 equals the array length, so adding a path also means raising this bound.
        for (int index = 0; index < 9; index++) {
            String path = paths[index];
            // At the first existing path the scan ends. The result is true when frameIndex + 97 is
            // even; otherwise it is found, which is still false.
            if (new File(path).exists()) {
                int hit = frameIndex + 97;
                stateCounterAlt = hit % 128;
                return hit % 2 == 0 ? true : found;
            }
        }
        return false;
    }

    /**
     * Runs /system/xbin/which and reports whether it printed at least one line. The same
     * reflective preamble as in getAppVersion runs first. Here methods holds a single Runtime
     * method, so only slot 0 can be selected. Failures in the preamble escape through sneakyThrow,
     * while failures of the process itself return false.
     */
    private static boolean checkRootMethod3() {
        try {
            List<String> list = new ArrayList<>();
            // decodeClassName is given length 0, offset -1 and base 1. The base is the negated
            // offset.
            byte sizeCode = (byte) 0;
            byte offsetCode = (byte) (sizeCode - 1);
            Object[] nameOut = new Object[1];
            decodeClassName(sizeCode, offsetCode, (byte) -offsetCode, nameOut);
            // methods has one entry: the public Runtime method with the decoded name and a
            // String[] parameter. getMethod throws NoSuchMethodException if no such method exists.
            Method[] methods = {Runtime.class.getMethod((String) nameOut[0], String[].class)};
            Object holder = MethodLookup.getCached(-1659296527);
            if (holder == null) {
                long elapsedRealtime = SystemClock.elapsedRealtime();
                int start = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 435;
                int count = 5 - TextUtils.indexOf("", '0');
                char salt = (char) (48 - AndroidCharacter.getMirror('0'));
                byte[] codes = encodedTableC;
                byte first = (byte) codes[7];
                byte last = (byte) -codes[10];
                Object[] out = new Object[1];
                decodeMethodName(first, (byte) first, last, out);
                holder = MethodLookup.resolve(start, count, salt, 594887023, false, (String) out[0], null);
            }
            Throwable error;
            failure: {
                // As in getAppVersion, the declared methods of a class from MethodLookup.loadClass
                // are scanned only while the static Field holds null. Here both branches start at
                // index 0.
                if (((Field) holder).get(null) == null) {
                    int next = frameIndex + 99;
                    stateCounterAlt = next % 128;
                    Method[] declaredMethods;
                    int length;
                    if (next % 2 != 0) {
                        declaredMethods = ((Class) MethodLookup.loadClass(View.resolveSize(0, 0) + 436,
                                5 - (byte) KeyEvent.getModifierMetaStateMask(), (char) TextUtils.indexOf("", "", 0, 0)))
                                .getDeclaredMethods();
                        length = declaredMethods.length;
                    } else {
                        // The static drawing cache size is far below 2^24, so >> 24 gives a salt
                        // of 0 in this branch.
                        int start = ExpandableListView.getPackedPositionGroup(0L) + 436;
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        declaredMethods = ((Class) MethodLookup.loadClass(start,
                                7 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                                (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24))).getDeclaredMethods();
                        length = declaredMethods.length;
                    }
                    int index = 0;
                    while (index < length) {
                        int step = frameIndex + 35;
                        stateCounterAlt = step % 128;
                        if (step % 2 != 0) {
                            Method candidate = declaredMethods[index];
                            throw null;
                        }
                        // Each candidate goes through the same sequence as in getAppVersion: an
                        // Integer getter feeding a static Boolean check, a long.class test, then
                        // the two-element test. The decrypt arguments are built from other
                        // platform terms.
                        Method candidate = declaredMethods[index];
                        Throwable lookupError;
                        lookupFailure: {
                            boolean booleanValue;
                            try {
                                // Failures of these reflective steps are saved in lookupError.
                                // They end the scan instead of skipping the candidate.
                                short typeKey = (short) ExpandableListView.getPackedPositionType(0L);
                                int typeLength = View.resolveSizeAndState(0, 0, 0) - 75;
                                long groupPosition = ExpandableListView.getPackedPositionForGroup(0);
                                int typeChar = (groupPosition < 0L ? -1 : groupPosition == 0L ? 0 : 1)
                                        - 803821986;
                                byte typeMask = (byte) (-1 - TextUtils.lastIndexOf("", '0', 0, 0));
                                int typePosition = 1699512596 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                                Object[] typeOut = new Object[1];
                                decryptInto(typeKey, typeLength, typeChar, typeMask, typePosition, typeOut);
                                Class<?> reflectedType = Class.forName((String) typeOut[0]);
                                short getterKey = (short) (-1 - MotionEvent.axisFromString(""));
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                // The sign of elapsedRealtime is 1 whenever it is positive, so
                                // getterLength is then -87.
                                int getterLength = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 88;
                                int getterChar = -803821989 - View.combineMeasuredStates(0, 0);
                                byte getterMask = (byte) TextUtils.getCapsMode("", 0, 0);
                                long threadTime = SystemClock.currentThreadTimeMillis();
                                int getterPosition = 1699512620
                                        - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1);
                                Object[] getterOut = new Object[1];
                                decryptInto(getterKey, getterLength, getterChar, getterMask, getterPosition, getterOut);
                                Object[] checkArgs = {((Integer) reflectedType.getMethod((String) getterOut[0], null)
                                        .invoke(candidate, null)).intValue()};
                                short checkTypeKey = (short) TextUtils.getCapsMode("", 0, 0);
                                int checkTypeLength = -73 - KeyEvent.normalizeMetaState(0);
                                int checkTypeChar = -803821986 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                                byte checkTypeMask = (byte) View.resolveSizeAndState(0, 0, 0);
                                int checkTypePosition = 1699512630 - (ViewConfiguration.getTapTimeout() >> 16);
                                Object[] checkTypeOut = new Object[1];
                                decryptInto(checkTypeKey, checkTypeLength, checkTypeChar, checkTypeMask,
                                        checkTypePosition, checkTypeOut);
                                Class<?> checkType = Class.forName((String) checkTypeOut[0]);
                                short checkKey = (short) Color.alpha(0);
                                int checkLength = TextUtils.indexOf("", "", 0) - 91;
                                int checkChar = -803821987 - (KeyEvent.getMaxKeyCode() >> 16);
                                byte checkMask = (byte) (ViewConfiguration.getTapTimeout() >> 16);
                                int checkPosition = 1699512655 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                                Object[] checkOut = new Object[1];
                                decryptInto(checkKey, checkLength, checkChar, checkMask, checkPosition, checkOut);
                                booleanValue = (Boolean) checkType.getMethod((String) checkOut[0], int.class)
                                        .invoke(null, checkArgs);
                            } catch (Throwable thrown) {
                                lookupError = thrown;
                                break lookupFailure;
                            }
                            // A false result from the static check sends the candidate to index++
                            // without running the later getters.
                            if (booleanValue) {
                                Class<Long> longType = long.class;
                                Object returnType;
                                try {
                                    short typeKey = (short) ExpandableListView.getPackedPositionType(0L);
                                    int typeLength = Color.alpha(0) - 75;
                                    int typeChar = -803821986 - (ViewConfiguration.getEdgeSlop() >> 16);
                                    byte typeMask = (byte) (ViewConfiguration.getFadingEdgeLength() >> 16);
                                    int typePosition = 1699512596 - (ViewConfiguration.getEdgeSlop() >> 16);
                                    Object[] typeOut = new Object[1];
                                    decryptInto(typeKey, typeLength, typeChar, typeMask, typePosition, typeOut);
                                    Class<?> reflectedType = Class.forName((String) typeOut[0]);
                                    float pointLength = PointF.length(0.0F, 0.0F);
                                    short getterKey = (short) (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
                                    int getterLength = TextUtils.getTrimmedLength("") - 86;
                                    long uptimeMillis = SystemClock.uptimeMillis();
                                    int getterChar = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 803821990;
                                    byte getterMask = (byte) (-1 - TextUtils.lastIndexOf("", '0'));
                                    int getterPosition = KeyEvent.getDeadChar(0, 0) + 1699512662;
                                    Object[] getterOut = new Object[1];
                                    decryptInto(getterKey, getterLength, getterChar, getterMask, getterPosition,
                                            getterOut);
                                    returnType = reflectedType.getMethod((String) getterOut[0], null)
                                            .invoke(candidate, null);
                                } catch (Throwable thrown) {
                                    lookupError = thrown;
                                    break lookupFailure;
                                }
                                // Only a long.class result advances to the test of the value held
                                // in parameterTypes. The counter update in between does not affect
                                // the result.
                                if (longType.equals(returnType)) {
                                    int typeNext = stateCounterAlt + 109;
                                    frameIndex = typeNext % 128;
                                    Object[] parameterTypes;
                                    try {
                                        short typeKey = (short) (ViewConfiguration.getLongPressTimeout() >> 16);
                                        float complexValue = TypedValue.complexToFloat(0);
                                        int typeLength = (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1) - 75;
                                        int typeChar = -803821986 - (ViewConfiguration.getEdgeSlop() >> 16);
                                        byte typeMask = (byte) (-1 - TextUtils.indexOf("", '0', 0));
                                        int typePosition = 1699512596 - View.combineMeasuredStates(0, 0);
                                        Object[] typeOut = new Object[1];
                                        decryptInto(typeKey, typeLength, typeChar, typeMask, typePosition, typeOut);
                                        Class<?> reflectedType = Class.forName((String) typeOut[0]);
                                        short getterKey = (short) (ViewConfiguration.getDoubleTapTimeout() >> 16);
                                        int getterLength = (KeyEvent.getMaxKeyCode() >> 16) - 82;
                                        int getterChar = -803821990 - TextUtils.indexOf("", '0', 0, 0);
                                        byte getterMask = (byte) TextUtils.getOffsetAfter("", 0);
                                        int getterPosition = 1699512673 - TextUtils.lastIndexOf("", '0', 0, 0);
                                        Object[] getterOut = new Object[1];
                                        decryptInto(getterKey, getterLength, getterChar, getterMask, getterPosition,
                                                getterOut);
                                        parameterTypes = (Object[]) reflectedType.getMethod((String) getterOut[0], null)
                                                .invoke(candidate, null);
                                    } catch (Throwable thrown) {
                                        lookupError = thrown;
                                        break lookupFailure;
                                    }
                                    // The length and first-element tests are split here with a
                                    // counter update between them. Together they require the same
                                    // two-element shape as in getAppVersion.
                                    if (parameterTypes.length == 2) {
                                        int lengthNext = stateCounterAlt + 95;
                                        frameIndex = lengthNext % 128;
                                        if (long.class.equals(parameterTypes[0])) {
                                            short typeKey = (short) KeyEvent.keyCodeFromString("");
                                            int typeLength = (ViewConfiguration.getMaximumFlingVelocity() >> 16) - 75;
                                            long realtimeNanos = SystemClock.elapsedRealtimeNanos();
                                            int typeChar = -803821985 - (realtimeNanos < 0L ? -1
                                                    : realtimeNanos == 0L ? 0 : 1);
                                            byte typeMask = (byte) View.MeasureSpec.getSize(0);
                                            float scrollFriction = ViewConfiguration.getScrollFriction();
                                            int typePosition = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)
                                                    + 1699512595;
                                            Object[] typeOut = new Object[1];
                                            decryptInto(typeKey, typeLength, typeChar, typeMask, typePosition, typeOut);
                                            if (Class.forName((String) typeOut[0]).equals(parameterTypes[1])) {
                                                // Only when the second element equals the class
                                                // named by a further decrypted string is the
                                                // candidate stored, passed with 0L to the invoker,
                                                // and the loop ended. As before, that decrypt is
                                                // outside the per-candidate try.
                                                Object target = MethodLookup.getCached(-1659296527);
                                                if (target == null) {
                                                    int start = 436 - ExpandableListView.getPackedPositionGroup(0L);
                                                    int count = TextUtils.indexOf("", '0') + 7;
                                                    float friction = ViewConfiguration.getScrollFriction();
                                                    char salt = (char) (1 - (friction > 0.0F ? 1
                                                            : friction == 0.0F ? 0 : -1));
                                                    byte[] codes = encodedTableC;
                                                    byte first = (byte) codes[7];
                                                    byte last = (byte) -codes[10];
                                                    Object[] out = new Object[1];
                                                    decodeMethodName(first, (byte) first, last, out);
                                                    target = MethodLookup.resolve(start, count, salt, 594887023, false,
                                                            (String) out[0], null);
                                                }
                                                ((Field) target).set(null, candidate);
                                                Object source = MethodLookup.getCached(-1659296527);
                                                if (source == null) {
                                                    int start = (ViewConfiguration.getTapTimeout() >> 16) + 436;
                                                    int count = ExpandableListView.getPackedPositionGroup(0L) + 6;
                                                    char salt = (char) (ViewConfiguration.getMaximumDrawingCacheSize()
                                                            >> 24);
                                                    byte[] codes = encodedTableC;
                                                    byte first = (byte) codes[7];
                                                    byte last = (byte) -codes[10];
                                                    Object[] out = new Object[1];
                                                    decodeMethodName(first, (byte) first, last, out);
                                                    source = MethodLookup.resolve(start, count, salt, 594887023, false,
                                                            (String) out[0], null);
                                                }
                                                // Reads back the candidate just stored and passes
                                                // it, with 0L, to the method resolved for long and
                                                // Method parameters.
                                                Object stored = ((Field) source).get(null);
                                                try {
                                                    Object[] callArgs = new Object[2];
                                                    callArgs[1] = stored;
                                                    callArgs[0] = 0L;
                                                    Object invoker = MethodLookup.getCached(1304646653);
                                                    if (invoker == null) {
                                                        int start = TextUtils.indexOf("", "", 0) + 436;
                                                        int count = ExpandableListView.getPackedPositionGroup(0L) + 6;
                                                        char salt = (char) (ViewConfiguration.getTouchSlop() >> 8);
                                                        byte[] codes = encodedTableC;
                                                        byte first = (byte) codes[10];
                                                        byte last = (byte) codes[11];
                                                        Object[] out = new Object[1];
                                                        decodeMethodName(first, (byte) first, last, out);
                                                        invoker = MethodLookup.resolve(start, count, salt, -206621085,
                                                                false, (String) out[0],
                                                                new Class[]{long.class, Method.class});
                                                    }
                                                    ((Long) ((Method) invoker).invoke(null, callArgs)).longValue();
                                                } catch (Throwable thrown) {
                                                    error = thrown;
                                                    break failure;
                                                }
                                                int doneNext = frameIndex + 87;
                                                stateCounterAlt = doneNext % 128;
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                            index++;
                            continue;
                        }
                        Throwable cause = lookupError.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw lookupError;
                    }
                }
                // The Field is fetched and read again after the scan; it may still hold null if no
                // candidate matched.
                Object fieldHolder = MethodLookup.getCached(-1659296527);
                if (fieldHolder == null) {
                    int start = 436 - (ViewConfiguration.getLongPressTimeout() >> 16);
                    int count = 6 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                    long groupPosition = ExpandableListView.getPackedPositionForGroup(0);
                    char salt = (char) (groupPosition < 0L ? -1 : groupPosition == 0L ? 0 : 1);
                    byte[] codes = encodedTableC;
                    byte first = (byte) codes[7];
                    byte last = (byte) -codes[10];
                    Object[] out = new Object[1];
                    decodeMethodName(first, (byte) first, last, out);
                    fieldHolder = MethodLookup.resolve(start, count, salt, 594887023, false, (String) out[0], null);
                }
                Object current = ((Field) fieldHolder).get(null);
                long longValue;
                try {
                    // Same sequence as in getAppVersion: the Field's value goes to the one-Object
                    // method, then (0, methods, null) goes to the hasher, whose Long becomes
                    // longValue.
                    Object[] registerArgs = {current};
                    Object register = MethodLookup.getCached(-1414347526);
                    if (register == null) {
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        int start = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 435;
                        int count = 6 - (ViewConfiguration.getEdgeSlop() >> 16);
                        char salt = (char) (ViewConfiguration.getScrollBarSize() >> 8);
                        byte[] codes = encodedTableC;
                        byte first = (byte) (codes[5] - 1);
                        byte middle = (byte) codes[10];
                        byte last = (byte) codes[11];
                        Object[] out = new Object[1];
                        decodeMethodName(first, middle, last, out);
                        register = MethodLookup.resolve(start, count, salt, 366911844, false, (String) out[0],
                                new Class[]{Object.class});
                    }
                    ((Method) register).invoke(null, registerArgs);
                    Object[] hashArgs = new Object[3];
                    hashArgs[2] = null;
                    hashArgs[1] = methods;
                    hashArgs[0] = 0;
                    Object hasher = MethodLookup.getCached(920929823);
                    if (hasher == null) {
                        int start = 523 - ExpandableListView.getPackedPositionGroup(0L);
                        long uptimeMillis = SystemClock.uptimeMillis();
                        int count = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 2;
                        char salt = (char) (7705 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
                        byte[] codes = encodedTableC;
                        byte first = (byte) (codes[5] - 1);
                        byte middle = (byte) codes[10];
                        byte last = (byte) codes[11];
                        Object[] out = new Object[1];
                        decodeMethodName(first, middle, last, out);
                        hasher = MethodLookup.resolve(start, count, salt, -2004343935, false, (String) out[0],
                                new Class[]{int.class, Method[].class, List.class});
                    }
                    longValue = (Long) ((Method) hasher).invoke(null, hashArgs);
                } catch (Throwable thrown) {
                    error = thrown;
                    break failure;
                }
                // This variant mixes in the uptime instead of a Random int.
                long base = -167172491;
                // The (int) cast keeps the low 32 bits of uptimeMillis; uptimeValue then
                // sign-extends them to long.
                int uptime = (int) SystemClock.uptimeMillis();
                long negativeFactor = -500;
                long factor = 501;
                long allBits = -1;
                long invertedValue = longValue ^ allBits;
                long invertedBase = base ^ allBits;
                long uptimeValue = uptime;
                long mixed = negativeFactor * base + negativeFactor * longValue
                        + ((invertedValue | base) ^ allBits | (invertedBase | longValue | uptimeValue) ^ allBits) * factor
                        + 1002 * ((invertedBase | invertedValue) ^ allBits)
                        + factor * ((uptimeValue ^ allBits | invertedBase | longValue) ^ allBits) + -1940429346;
                // nextInt with a bound returns 0 up to 1097587946, always non-negative.
                int randomValue = new Random().nextInt(1097587947);
                int invertedRandom = ~(randomValue | 0x124e9513);
                // The complement of the thread id feeds the second mask. As a result, encoded
                // varies with the thread as well as with time.
                int invertedTid = ~android.os.Process.myTid();
                // Same precedence as in getAppVersion: the high half of mixed is ANDed with the
                // first sum and the low half with the second, and the results are ORed. The second
                // sum ends with an extra constant.
                int encoded = (int) (long) ((int) (mixed >> 32) & -818885110
                        + (~(0xedb16aec | randomValue) | 0x24a8013 | ~(0xbca43f68 | randomValue)) * -880
                        + (~(0xedb16aec | ~randomValue) | 0x435bc097 | invertedRandom) * -880
                        + invertedRandom * 880 | (int) mixed & 1019428157
                        + (~(invertedTid | 0xffeafeaa) | ~(0x5ebfefff | invertedTid)) * -184
                        + (0x4804c80 | ~(0x5a3fa37f | invertedTid) | ~(0xfb6ab22a | invertedTid)) * 184 + 828076312);
                // tag is the top 8 bits and slot the low 24, both non-negative.
                int tag = encoded >>> 24;
                int slot = encoded & 0xffffff;
                int valid;
                if (tag != 0) {
                    int tagNext = stateCounterAlt + 49;
                    frameIndex = tagNext % 128;
                    valid = 1;
                } else {
                    valid = 0;
                }
                String description;
                // Any nonzero tag makes valid 1 here, with no parity rule. slot < 1 admits only
                // slot 0, matching the one-entry methods array.
                if (valid != 0 && slot < 1) {
                    int slotNext = frameIndex + 9;
                    stateCounterAlt = slotNext % 128;
                    if (slotNext % 2 != 0) {
                        Method selected = methods[slot];
                        ((Object) null).hashCode();
                        throw null;
                    }
                    Method selected = methods[slot];
                    if (selected != null) {
                        description = selected.toString();
                    } else {
                        description = null;
                    }
                } else {
                    description = null;
                }
                // One entry, possibly null, is added per call; list is not read afterwards.
                list.add(description);
                tag += 6;
                if (tag * valid != 0) {
                    throw new ArithmeticException();
                }
                // process stays null if exec throws, which lets the catch skip destroy.
                Process process = null;
                boolean found;
                try {
                    // The second array element is passed to which as the name to look up. If
                    // /system/xbin/which cannot be started, exec throws IOException and the catch
                    // reports no hit.
                    process = Runtime.getRuntime().exec(new String[]{"/system/xbin/which", ""});
                    // readLine returns null at end of stream, so found is true only if the process
                    // printed at least one line. Only that first line is read.
                    found = new BufferedReader(new InputStreamReader(process.getInputStream())).readLine() != null;
                } catch (Throwable thrown) {
                    // Any throwable, including a failed read, destroys a started process and
                    // returns false instead of propagating.
                    if (process != null) {
                        process.destroy();
                    }
                    return false;
                }
                // process is non-null whenever this point is reached, because a failed exec
                // already returned from the catch. The process is destroyed after its first line
                // has been read.
                if (process != null) {
                    int destroyNext = frameIndex + 55;
                    stateCounterAlt = destroyNext % 128;
                    process.destroy();
                }
                return found;
            }
            // Same unwrap as in getAppVersion: the cause of a reflective wrapper is thrown when
            // there is one, and otherwise the error itself.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Rebuilds a string of count * 3 + 1 chars from encodedTableG using running sums. The first
     * char is 110 - base * 2, and each next char adds the next table byte, starting at offset * 2
     * + 4.
     */
    private static String decodeLookupName(int offset, int base, short count) {
        int value = 110 - base * 2;
        // For example, count 2 gives 7 chars, read from entries offset * 2 + 4 through offset * 2
        // + 9. Count 0 gives one char and reads no entry.
        int length = count * 3 + 1;
        int position = offset * 2 + 4;
        byte[] table = encodedTableG;
        byte[] result = new byte[length];
        int index;
        if (table == null) {
            value = length + value;
            position++;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            // The end test follows the write, so the last char is stored without reading an entry
            // beyond it.
            int nextIndex = index + 1;
            result[index] = (byte) value;
            if (nextIndex == length) {
                // new String(bytes, 0) is the deprecated hibyte constructor. Each char is the
                // byte's low 8 bits with a zero high byte, so no charset is applied and values
                // wrap modulo 256.
                return new String(result, 0);
            }
            value += table[position];
            position++;
            index = nextIndex;
        }
    }

    /**
     * Rebuilds a string into out[0] from encodedBytes, or from encodedShorts when encodedBytes is
     * null, delta-coded backward from a start index. A resolved two-int method turns lengthCode
     * and offsetSeed into the char count. When that count is -1, it is rederived from a table
     * entry. Callers pass out[0] to Class.forName or getMethod.
     */
    private static void decryptInto(short key, int lengthCode, int charCode, byte mask, int position, Object[] out) {
        try {
            // holder carries index, current char, previous char and count between this method and
            // the resolved first-character method.
            PositionHolder holder = new PositionHolder();
            StringBuilder builder = new StringBuilder();
            int seed = offsetSeed;
            Throwable error;
            failure: {
                int length;
                // When getCached returns null, the length method is resolved from the one-char
                // name decodeLookupName(0, 1, 0) with int, int parameters. The same cache entry is
                // reused below for keyIndex.
                try {
                    Object[] lengthArgs = new Object[2];
                    lengthArgs[1] = seed;
                    lengthArgs[0] = lengthCode;
                    Object lengthMethod = MethodLookup.getCached(-1536757839);
                    if (lengthMethod == null) {
                        int start = Color.alpha(0) + 184;
                        int count = View.resolveSizeAndState(0, 0, 0) + 6;
                        char salt = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
                        byte offset = (byte) 0;
                        byte base = (byte) (offset + 1);
                        lengthMethod = MethodLookup.resolve(start, count, salt, 436898351, false,
                                decodeLookupName(offset, base, (byte) (base - 1)), new Class[]{int.class, int.class});
                    }
                    length = (Integer) ((Method) lengthMethod).invoke(null, lengthArgs);
                } catch (Throwable thrown) {
                    error = thrown;
                    break failure;
                }
                int flag;
                // A lookup result of -1 sets flag. flag is also added to the start index later,
                // which moves reading one entry up.
                if (length == -1) {
                    int next = counterA + 59;
                    counterB = next % 128;
                    flag = 1;
                } else {
                    flag = 0;
                }
                // (flag ^ 1) != 1 holds only when flag is 1, so the table-based recount runs only
                // after a -1 from the length lookup.
                if ((flag ^ 1) != 1) {
                    byte[] bytes = encodedBytes;
                    if (bytes != null) {
                        int size = bytes.length;
                        byte[] decoded = new byte[size];
                        int index = 0;
                        // Maps a copy of encodedBytes byte by byte through a resolved one-int
                        // method that returns Byte. The parity of counterA + 103 picks between two
                        // equivalent resolve paths.
                        while (index < size) {
                            int step = counterA + 103;
                            counterB = step % 128;
                            if (step % 2 == 0) {
                                byte value = bytes[index];
                                byte byteValue;
                                try {
                                    Object[] byteArgs = {(int) value};
                                    Object byteMethod = MethodLookup.getCached(1027704143);
                                    if (byteMethod == null) {
                                        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                        byteMethod = MethodLookup.resolve((degrees > 0.0 ? 1
                                                : degrees == 0.0 ? 0 : -1) + 344,
                                                (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 6,
                                                (char) (TextUtils.indexOf("", '0', 0, 0) + 1), -2094145327, false, "",
                                                new Class[]{int.class});
                                    }
                                    byteValue = (Byte) ((Method) byteMethod).invoke(null, byteArgs);
                                } catch (Throwable thrown) {
                                    error = thrown;
                                    break failure;
                                }
                                decoded[index] = byteValue;
                                index >>>= 1;
                                continue;
                            }
                            // The value is widened to int for the call, and the returned Byte is
                            // unboxed; a null return fails unboxing and leaves through failure.
                            byte value = bytes[index];
                            byte byteValue;
                            try {
                                Object[] byteArgs = {(int) value};
                                Object byteMethod = MethodLookup.getCached(1027704143);
                                if (byteMethod == null) {
                                    byteMethod = MethodLookup.resolve(ExpandableListView.getPackedPositionChild(0L) + 345,
                                            (ViewConfiguration.getScrollBarSize() >> 8) + 6, (char) Color.green(0),
                                            -2094145327, false, "", new Class[]{int.class});
                                }
                                byteValue = (Byte) ((Method) byteMethod).invoke(null, byteArgs);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break failure;
                            }
                            decoded[index] = byteValue;
                            index++;
                        }
                        bytes = decoded;
                    }
                    // keyIndex comes from the same two-int lookup, this time given position and
                    // decodeKey.
                    if (bytes != null) {
                        byte[] sourceBytes = encodedBytes;
                        int keySeed = decodeKey;
                        int keyIndex;
                        try {
                            Object[] indexArgs = new Object[2];
                            indexArgs[1] = keySeed;
                            indexArgs[0] = position;
                            Object indexMethod = MethodLookup.getCached(-1536757839);
                            if (indexMethod == null) {
                                long timeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                int start = (timeout < 0L ? -1 : timeout == 0L ? 0 : 1) + 183;
                                int count = (ViewConfiguration.getWindowTouchSlop() >> 8) + 6;
                                char salt = (char) View.resolveSize(0, 0);
                                byte offset = (byte) 0;
                                byte base = (byte) (offset + 1);
                                indexMethod = MethodLookup.resolve(start, count, salt, 436898351, false,
                                        decodeLookupName(offset, base, (byte) (base - 1)),
                                        new Class[]{int.class, int.class});
                            }
                            // keyIndex must lie inside encodedBytes; otherwise the read below
                            // throws ArrayIndexOutOfBoundsException, which is outside the try.
                            keyIndex = (Integer) ((Method) indexMethod).invoke(null, indexArgs);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break failure;
                        }
                        // The recounted length is the encodedBytes entry at keyIndex, XOR-ed and
                        // cut to a byte, plus the masked offsetSeed, cut to a byte again. It
                        // therefore lies in -128..127.
                        length = (byte) ((byte) (int) (sourceBytes[keyIndex] ^ 0x2b0eaabdaf2d6d33L)
                                + (int) (offsetSeed ^ 0x2b0eaabdaf2d6d33L));
                    } else {
                        // With no byte table, the entry comes from encodedShorts at position plus
                        // the masked decodeKey and is cut to a short, giving a range of
                        // -32768..32767.
                        length = (short) ((short) (int) (encodedShorts[position
                                + (int) (decodeKey ^ 0x2b0eaabdaf2d6d33L)] ^ 0x2b0eaabdaf2d6d33L)
                                + (int) (offsetSeed ^ 0x2b0eaabdaf2d6d33L));
                    }
                }
                // A non-positive length skips all reads, so out[0] receives builder with nothing
                // appended.
                if (length > 0) {
                    // holder.index starts at position + length - 2 plus the masked decodeKey and
                    // flag. length - 1 entries are read downward from there. For example, length 4
                    // and a start of s read s, s - 1 and s - 2.
                    holder.index = position + length - 2 + (int) (decodeKey ^ 0x2b0eaabdaf2d6d33L) + flag;
                    int bound = lengthSeed;
                    Object firstResult;
                    try {
                        Object[] firstArgs = new Object[4];
                        firstArgs[3] = builder;
                        firstArgs[2] = bound;
                        firstArgs[1] = charCode;
                        firstArgs[0] = holder;
                        // When getCached returns null, the first-character method is resolved from
                        // the one-char name decodeLookupName(0, 0, 0) with (Object, int, int,
                        // Object) parameters, matching holder, charCode, lengthSeed and builder.
                        Object firstMethod = MethodLookup.getCached(1851659315);
                        if (firstMethod == null) {
                            int start = 141 - TextUtils.lastIndexOf("", '0', 0, 0);
                            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            int count = 6 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
                            char salt = (char) (28755 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
                            byte offset = (byte) 0;
                            byte base = (byte) offset;
                            firstMethod = MethodLookup.resolve(start, count, salt, -802000467, false,
                                    decodeLookupName(offset, base, (byte) base),
                                    new Class[]{Object.class, int.class, int.class, Object.class});
                        }
                        firstResult = ((Method) firstMethod).invoke(null, firstArgs);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break failure;
                    }
                    ((StringBuilder) firstResult).append(holder.current);
                    // Before this, the returned object is cast to StringBuilder and given
                    // holder.current, and a non-StringBuilder result throws outside the try.
                    // previous then starts the delta chain from that first char.
                    holder.previous = holder.current;
                    byte[] bytes = encodedBytes;
                    if (bytes != null) {
                        int size = bytes.length;
                        byte[] decoded = new byte[size];
                        for (int index = 0; index < size; index++) {
                            decoded[index] = (byte) (int) (bytes[index] ^ 0x2b0eaabdaf2d6d33L);
                        }
                        bytes = decoded;
                    }
                    // useBytes is 1 when encodedBytes is non-null. The loop below reads
                    // encodedBytes directly and applies the XOR to each entry itself.
                    int useBytes = bytes != null ? 1 : 0;
                    holder.count = 1;
                    // Runs length - 1 times, so together with the first char the result has length
                    // chars.
                    while (holder.count < length) {
                        int step = counterA + 103;
                        counterB = step % 128;
                        if (useBytes != 0) {
                            byte value = (byte) (int) (encodedBytes[holder.index--] ^ 0x2b0eaabdaf2d6d33L);
                            // Each char is the previous char plus ((entry + key) ^ mask). For
                            // example, previous 65, entry 3, key 2 and mask 1 give (5 ^ 1) = 4, so
                            // the char is 69. The byte cast lets the sum wrap, a negative delta
                            // moves the char down, and the char cast keeps 16 bits.
                            holder.current = (char) (holder.previous + ((byte) (value + key) ^ mask));
                        } else {
                            short value = (short) (int) (encodedShorts[holder.index--] ^ 0x2b0eaabdaf2d6d33L);
                            holder.current = (char) (holder.previous + ((short) (value + key) ^ mask));
                        }
                        builder.append(holder.current);
                        holder.previous = holder.current;
                        holder.count++;
                    }
                }
                // out is the caller's one-element array, and its slot 0 receives the rebuilt
                // string.
                out[0] = builder.toString();
                return;
            }
            // Same unwrap as elsewhere: the cause of a reflective wrapper is rethrown first.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Reports a hit when findBinary does, subject to the parity of frameIndex + 45 (true when
     * even), or when any of twelve fixed package names is installed.
     */
    private static boolean checkRootMethod4(Context context) {
        if (findBinary("")) {
            int next = frameIndex + 45;
            stateCounterAlt = next % 128;
            return next % 2 == 0;
        }
        // Each name is passed to packageExists, which lists installed applications afresh on every
        // call, so each name costs one full listing.
        String[] strArr = {"stericson.busybox", "com.koushikdutta.rommanager", "eu.chainfire.supersu",
                "com.jmz.soft.twrpmanager", "com.cgollner.flashify", "com.cyanogenmod1.rom",
                "com.koushikdutta.superuser", "com.geohot.towelroot", "com.anstudios.dsploit", "su.sniff.cepter",
                "uk.co.opticiancms.wifiprobe", "com.smartprojects.RootCleaner"};
        for (int index = 0; index < 12; index++) {
            int next = frameIndex + 125;
            stateCounterAlt = next % 128;
            if (next % 2 != 0) {
                packageExists(strArr[index], context);
                throw null;
            }
            // The first installed name ends the scan with true, and later names are not checked.
            if (packageExists(strArr[index], context)) {
                return true;
            }
        }
        // No name matched; frameIndex is updated from stateCounterAlt before returning false.
        int done = stateCounterAlt + 75;
        frameIndex = done % 128;
        return false;
    }

    // Rethrows any throwable without declaring it as a checked exception.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the original throwable is thrown as
        // it is. The RuntimeException return type only lets callers write throw sneakyThrow(x),
        // and the method never actually returns.
        throw (T) thrown;
    }

    /**
     * Returns true when an installed application's packageName equals packageName exactly, case
     * included. A null packageName never matches, because equals(null) is false.
     */
    private static boolean packageExists(String packageName, Context context) {
        int next = frameIndex + 115;
        stateCounterAlt = next % 128;
        // The flags passed to getInstalledApplications, 1 or 0, follow the parity of frameIndex +
        // 115.
        Iterator<ApplicationInfo> it = (next % 2 != 0
                ? context.getPackageManager().getInstalledApplications(1)
                : context.getPackageManager().getInstalledApplications(0)).iterator();
        // Iterates until the first match. The counters change on every element, so the branch
        // taken can differ from one element to the next.
        while (it.hasNext()) {
            int step = frameIndex + 49;
            stateCounterAlt = step % 128;
            if (step % 2 != 0) {
                boolean equals = it.next().packageName.equals(packageName);
                int trap = 13 / 0;
                if (!equals) {
                    continue;
                }
            } else if (!it.next().packageName.equals(packageName)) {
                // A non-matching package moves on to the next element; a match falls through to
                // return true.
                continue;
            }
            return true;
        }
        // The list was exhausted without a match; stateCounterAlt feeds frameIndex before
        // returning false.
        int done = stateCounterAlt + 57;
        frameIndex = done % 128;
        return false;
    }

    /**
     * Writes length * 10 + 4 chars. The first is 103 - base * 2, and each next char adds the
     * encodedTableB byte, starting at offset + 5.
     */
    private static void decodeClassName(short length, byte offset, short base, Object[] out) {
        // position is incremented before each read, so the first entry read is at offset + 5.
        int position = offset + 4;
        byte[] table = encodedTableB;
        int value = 103 - base * 2;
        // For example, length 2 gives 24 chars, read from entries offset + 5 through offset + 27.
        int size = length * 10;
        byte[] result = new byte[size + 4];
        int last = size + 3;
        int index = -1;
        if (table == null) {
            value = position + last;
        }
        // The end test sits between the write and the read, so the last char needs no entry beyond
        // it.
        while (true) {
            index++;
            result[index] = (byte) value;
            position++;
            if (index == last) {
                out[0] = new String(result, 0);
                return;
            }
            value += table[position];
        }
    }

    /**
     * Checks binaryName appended to eight fixed directories. Each directory ends in a slash, so
     * binaryName is joined as a bare file name.
     */
    private static boolean findBinary(String binaryName) {
        for (String directory : new String[]{"/sbin/", "/system/bin/", "/system/xbin/", "/data/local/xbin/",
                "/data/local/bin/", "/system/sd/xbin/", "/system/bin/failsafe/", "/data/local/"}) {
            // At the first existing path the result is true when stateCounterAlt + 53 is odd. When
            // no path exists, the method returns false after a counter update.
            if (new File(directory + binaryName).exists()) {
                int hit = stateCounterAlt + 53;
                frameIndex = hit % 128;
                return hit % 2 != 0;
            }
        }
        int done = frameIndex + 43;
        stateCounterAlt = done % 128;
        if (done % 2 != 0) {
            int trap = 90 / 0;
        }
        return false;
    }

    /**
     * Writes 17 - size * 16 chars. The first is 99 - base, and each next char is the previous one
     * minus the encodedTableC byte from offset + 5 onward, plus 6.
     */
    private static void decodeMethodName(byte base, int size, int offset, Object[] out) {
        int value = 99 - base;
        int position = offset + 4;
        byte[] table = encodedTableC;
        // Size 0 gives 17 chars and size 1 gives 1 char. A size of 2 or more makes the length
        // negative, and new byte[] then throws NegativeArraySizeException.
        int length = 17 - size * 16;
        byte[] result = new byte[length];
        int index;
        if (table == null) {
            value = value + -length + 6;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            position++;
            int nextIndex = index + 1;
            result[index] = (byte) value;
            if (nextIndex == length) {
                out[0] = new String(result, 0);
                return;
            }
            // A table byte of 6 leaves the value unchanged; larger bytes lower it and smaller ones
            // raise it.
            value = value + -table[position] + 6;
            index = nextIndex;
        }
    }
}
