/*
 * Holds one triple-DES (DESede) SecretKey per instance: setKey turns raw key bytes into a key,
 * getKey returns it and clearKey drops it. Before setKey builds the key, it runs a reflective
 * pass. The names of classes, methods and fields come at run time from the private decode helpers,
 * which read the static byte and char tables; MethodLookup supplies the matching members, and
 * their results feed 64-bit arithmetic that decides whether key construction goes ahead. The
 * static counters stackFrames, frameIndex, cursorA and cursorB are rewritten modulo 128 on most
 * calls and are shared by every instance. The static initializer runs charBoundary, so charTable
 * and seedValue are set before any decodeChars call. Failures inside setKey end in an AppLog error
 * entry instead of an exception, and throwables that escape the reflective layers are rethrown
 * unchecked through rethrow.
 */
package com.valdenix.hcesdk.crypto;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;


import app.reflect.IntHolder;
import reflect.MethodLookup;

import com.valdenix.hcesdk.apilog.AppLog;
import com.valdenix.hcesdk.apilog.HexUtil;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;

/**
 * Instances own only the key field; everything else is static state shared across instances and
 * calls.
 */
public class DesKeyHolder {
    /**
     * Tag passed to both AppLog.logError calls in setKey.
     */
    static final String TAG;
    /**
     * Source table for decodeChars: each character read at offset plus position is turned into one
     * output char through resolved helpers. Filled by charBoundary.
     */
    private static char[] charTable;
    /**
     * Passed unchanged to the per-character helper in decodeChars alongside the character index
     * and the caller's key char; set once in charBoundary.
     */
    private static long seedValue;
    /**
     * Running-delta table read by decodeName, starting a few bytes past the start argument.
     */
    private static final byte[] nameBytes;
    private static final int nameOffset;
    /**
     * cursorA and cursorB are written only inside decodeChars, each as the other plus a constant
     * modulo 128, so both stay in 0..127.
     */
    private static int cursorA;
    private static int cursorB;
    /**
     * Read by decodeMethodName and indexed directly by setKey: bytes 7 and 10, or 10 negated,
     * become the seed, start and count arguments for each method-name lookup.
     */
    private static final byte[] methodBytes;
    /**
     * Masked with 0xa in setKey to form a seed byte, so that seed is always one of 0, 2, 8 or 10.
     */
    private static final int methodOffset;
    /**
     * Read by decodeClassName; setKey also takes byte 0 as the count and seed and byte 5 negated
     * as the start.
     */
    private static final byte[] classBytes;
    private static final int classOffset;
    /**
     * stackFrames and frameIndex are stepped alternately (one set from the other plus a constant,
     * modulo 128) in nearly every method; starting from non-negative values, they stay in 0..127.
     */
    private static int stackFrames;
    private static int frameIndex;
    /**
     * frameCounter is written only by the static initializer; frameFlag is read only there.
     */
    private static int frameCounter;
    private static int frameFlag;
    /**
     * Null until setKey reaches key creation, and again after clearKey; getKey returns it as is.
     */
    private SecretKey key;

    static {
        TAG = "";
        nameBytes = new byte[]{};
        nameOffset = 171;
        cursorA = 0;
        cursorB = 1;
        methodBytes = new byte[]{};
        methodOffset = 199;
        classBytes = new byte[]{};
        classOffset = 188;
        stackFrames = 0;
        frameIndex = 1;
        frameCounter = 0;
        frameFlag = 1;
        // Must run before anything calls decodeChars, because that method indexes charTable and
        // reads seedValue.
        charBoundary();
        // With frameFlag at 1, step is 14, so frameCounter becomes 14 and the even step leaves the
        // branch below untaken.
        int step = frameFlag + 13;
        frameCounter = step % 128;
        if (step % 2 != 0) {
            int trap = 9 / 0;
        }
    }

    /**
     * Returns the current key, or null if setKey has not yet assigned one or clearKey has run
     * since. The counter arithmetic around the read does not affect the value returned.
     */
    public SecretKey getKey() {
        int step = stackFrames + 117;
        int next = frameIndex = step % 128;
        SecretKey current = this.key;
        int step2 = next + 61;
        stackFrames = step2 % 128;
        return current;
    }

    /**
     * Does nothing to the key when none is set. Otherwise it zero-fills the array returned by
     * getEncoded and then nulls the field, so a later getKey returns null.
     */
    public void clearKey() {
        int step = frameIndex + 1;
        int next = step % 128;
        stackFrames = next;
        SecretKey current = this.key;
        if (current != null) {
            next += 103;
            frameIndex = next % 128;
            Arrays.fill(current.getEncoded(), (byte) 0);
            this.key = null;
            // logName ignores its argument and only steps the shared counter, so passing null has
            // no effect beyond that.
            logName((String) null);
        }
    }

    /**
     * Builds a DESede key from the given bytes; a 16-byte key is expanded to 24 bytes
     * by repeating its first 8 bytes.
     */
    public void setKey(byte[] bytes) {
        // Any Throwable that leaves the labelled blocks below goes through rethrow. That lets
        // checked reflection exceptions propagate without this method declaring them.
        try {
            // A null array is only logged here; execution continues, and the later dereference of
            // bytes throws inside a try whose handler records the error for the final log line.
            if (bytes == null) {
                AppLog.logError(TAG, "");
            }
            // Holds the exception that sends control to the final error log. Every break out of
            // failed or keyFailed assigns it first, and both breaks land on that same log
            // statement.
            Throwable error;
            // Breaking failed skips straight to logging. Breaking resolved skips the method search
            // and continues into the key step. Normal completion of the search loop also reaches
            // the key step.
            failed: {
                Method[] methods;
                List<String> nameList;
                resolved: {
                    int index;
                    Method[] declaredMethods;
                    int count;
                    try {
                        // Collects the name chosen further down (possibly null) once per call; the
                        // list is local and is not returned.
                        nameList = new ArrayList<>();
                        Integer identity = (Integer) Class.forName("java.lang.System")
                                .getMethod("identityHashCode", Object.class).invoke(null, this);
                        // methods[0] is a public Cipher method that takes one String. Its name
                        // comes from decodeClassName, using classBytes[5] negated as start and
                        // classBytes[0] as count and seed. The array is later handed to a resolved
                        // helper as its Method[] argument.
                        methods = new Method[1];
                        Class<?> cipherClass = Class.forName("javax.crypto.Cipher");
                        byte[] classData = classBytes;
                        byte classStart = (byte) -classData[5];
                        byte classCount = (byte) classData[0];
                        Object[] methodNameOut = new Object[1];
                        decodeClassName(classStart, classCount, (byte) classCount, methodNameOut);
                        methods[0] = cipherClass.getMethod((String) methodNameOut[0], String.class);
                        // The same pattern repeats for every reflective reference in this method.
                        // findCached is tried with a fixed id first; when it yields null, the
                        // member is obtained from MethodLookup.resolve, using a name built by
                        // decodeMethodName and platform-derived offset, length and mask values.
                        // Here the result is treated as a static Field.
                        Object fieldRef = MethodLookup.findCached(-1659296527);
                        if (fieldRef == null) {
                            int offset = 436 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                            int length = 6 - TextUtils.getOffsetBefore("", 0);
                            char mask = (char) ExpandableListView.getPackedPositionType(0L);
                            byte[] methodData = methodBytes;
                            byte seedByte = methodData[7];
                            byte startByte = (byte) -methodData[10];
                            Object[] fieldNameOut = new Object[1];
                            decodeMethodName((byte) seedByte, startByte, (byte) seedByte, fieldNameOut);
                            fieldRef = MethodLookup.resolve(offset, length, mask, 594887023, false,
                                    (String) fieldNameOut[0], null);
                        }
                        // A non-null value already in the static field means an earlier call
                        // stored a method there, so the declared-method search is skipped.
                        if (((Field) fieldRef).get(null) != null) {
                            break resolved;
                        }
                        // The class to scan comes from MethodLookup.findClass; its declared
                        // methods are walked in array order, and the first method passing every
                        // check below wins.
                        declaredMethods = ((Class) MethodLookup.findClass((ViewConfiguration.getEdgeSlop() >> 16)
                                + 436, (ViewConfiguration.getScrollDefaultDelay() >> 16) + 6,
                                (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24))).getDeclaredMethods();
                        count = declaredMethods.length;
                        index = 0;
                    } catch (Exception ex) {
                        error = ex;
                        break failed;
                    }
                    // Each pass tests one method. An int obtained reflectively from it must
                    // satisfy a static Boolean predicate, its return type must be long, and it
                    // must take exactly two parameters: long first, and second equal to a class
                    // loaded by name. Running out of methods leaves the loop with nothing stored.
                    while (true) {
                        // Breaking nextMethod rejects the current method and falls through to the
                        // index increment.
                        nextMethod: {
                            Throwable reflectError;
                            // Breaking reflectFailed rethrows reflectError's cause, or
                            // reflectError itself, so the underlying exception rather than the
                            // reflection wrapper ends up in error.
                            reflectFailed: {
                                Method method;
                                try {
                                    if (index >= count) {
                                        break;
                                    }
                                    method = declaredMethods[index];
                                    boolean matches;
                                    try {
                                        long threadTime = SystemClock.currentThreadTimeMillis();
                                        int offset = (threadTime < -1L ? -1
                                                : threadTime == -1L ? 0 : 1) - 1;
                                        int length = ExpandableListView.getPackedPositionGroup(0L) + 24;
                                        char mask = (char) (48 - AndroidCharacter.getMirror('0'));
                                        Object[] classNameOut = new Object[1];
                                        decodeChars(offset, length, mask, classNameOut);
                                        Class<?> methodClass = Class.forName((String) classNameOut[0]);
                                        int getterOffset = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 24;
                                        int getterLength = TextUtils.lastIndexOf("", '0', 0) + 13;
                                        char getterMask = (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16)
                                                + 18584);
                                        Object[] getterNameOut = new Object[1];
                                        decodeChars(getterOffset, getterLength, getterMask, getterNameOut);
                                        // The getter is invoked on the candidate method with no
                                        // arguments, and its Integer result becomes the single int
                                        // argument of the predicate below.
                                        Object[] checkArgs = {((Integer) methodClass.getMethod((String) getterNameOut[0], null)
                                                .invoke(method, null)).intValue()};
                                        long elapsedNanos = SystemClock.elapsedRealtimeNanos();
                                        int checkOffset = (elapsedNanos < 0L ? -1 : elapsedNanos == 0L ? 0 : 1)
                                                + 35;
                                        int checkLength = 26 - TextUtils.getOffsetBefore("", 0);
                                        char checkMask = (char) (ViewConfiguration.getScrollDefaultDelay() >> 16);
                                        Object[] checkClassOut = new Object[1];
                                        decodeChars(checkOffset, checkLength, checkMask, checkClassOut);
                                        Class<?> checkClass = Class.forName((String) checkClassOut[0]);
                                        int checkNameOffset = View.MeasureSpec.makeMeasureSpec(0, 0) + 62;
                                        long threadTime2 = SystemClock.currentThreadTimeMillis();
                                        int checkNameLength = 9 - (threadTime2 < -1L ? -1
                                                : threadTime2 == -1L ? 0 : 1);
                                        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                        char checkNameMask = (char) ((degrees > 0.0 ? 1
                                                : degrees == 0.0 ? 0 : -1) + 13439);
                                        Object[] checkNameOut = new Object[1];
                                        decodeChars(checkNameOffset, checkNameLength, checkNameMask, checkNameOut);
                                        // The predicate is a static method taking an int. A false
                                        // result rejects the candidate without raising an error.
                                        matches = (Boolean) checkClass.getMethod((String) checkNameOut[0], int.class)
                                                .invoke(null, checkArgs);
                                    } catch (Throwable t) {
                                        reflectError = t;
                                        break reflectFailed;
                                    }
                                    if (!matches) {
                                        break nextMethod;
                                    }
                                    // Comparing long.class against the reflective result means a
                                    // getter returning anything other than the primitive long type
                                    // rejects the method.
                                    Class<Long> longType = long.class;
                                    Object returnType;
                                    try {
                                        int offset = ViewConfiguration.getLongPressTimeout() >> 16;
                                        int length = TextUtils.getTrimmedLength("") + 24;
                                        long uptime = SystemClock.uptimeMillis();
                                        char mask = (char) ((uptime < 0L ? -1 : uptime == 0L ? 0 : 1) - 1);
                                        Object[] classNameOut = new Object[1];
                                        decodeChars(offset, length, mask, classNameOut);
                                        Class<?> methodClass = Class.forName((String) classNameOut[0]);
                                        int getterOffset = (KeyEvent.getMaxKeyCode() >> 16) + 70;
                                        int getterLength = 13 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                                        char getterMask = (char) (25119 - (ViewConfiguration.getMinimumFlingVelocity()
                                                >> 16));
                                        Object[] getterNameOut = new Object[1];
                                        decodeChars(getterOffset, getterLength, getterMask, getterNameOut);
                                        returnType = methodClass.getMethod((String) getterNameOut[0], null)
                                                .invoke(method, null);
                                    } catch (Throwable t) {
                                        reflectError = t;
                                        break reflectFailed;
                                    }
                                    if (!longType.equals(returnType)) {
                                        break nextMethod;
                                    }
                                } catch (Exception ex) {
                                    error = ex;
                                    break failed;
                                }
                                int step = stackFrames + 95;
                                frameIndex = step % 128;
                                Object[] parameterTypes;
                                try {
                                    int offset = ImageFormat.getBitsPerPixel(0) + 1;
                                    int length = TextUtils.indexOf("", "", 0, 0) + 24;
                                    char mask = (char) View.MeasureSpec.makeMeasureSpec(0, 0);
                                    Object[] classNameOut = new Object[1];
                                    decodeChars(offset, length, mask, classNameOut);
                                    Class<?> methodClass = Class.forName((String) classNameOut[0]);
                                    float minVolume = AudioTrack.getMinVolume();
                                    int getterOffset = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 83;
                                    int getterLength = TextUtils.getTrimmedLength("") + 17;
                                    char getterMask = (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 43373);
                                    Object[] getterNameOut = new Object[1];
                                    decodeChars(getterOffset, getterLength, getterMask, getterNameOut);
                                    // The result is cast to Object[] and checked below for length
                                    // 2 with long as the first entry; any other shape rejects the
                                    // method.
                                    parameterTypes = (Object[]) methodClass.getMethod((String) getterNameOut[0], null)
                                            .invoke(method, null);
                                } catch (Throwable t) {
                                    reflectError = t;
                                    break reflectFailed;
                                }
                                try {
                                    if (parameterTypes.length != 2 || !long.class.equals(parameterTypes[0])) {
                                        break nextMethod;
                                    }
                                } catch (Exception ex) {
                                    error = ex;
                                    break failed;
                                }
                                int step2 = stackFrames + 13;
                                frameIndex = step2 % 128;
                                try {
                                    int offset = ViewConfiguration.getScrollBarSize() >> 8;
                                    long threadTime = SystemClock.currentThreadTimeMillis();
                                    int length = 25 - (threadTime < -1L ? -1
                                            : threadTime == -1L ? 0 : 1);
                                    char mask = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
                                    Object[] classNameOut = new Object[1];
                                    decodeChars(offset, length, mask, classNameOut);
                                    // The second parameter type must equal the class loaded from
                                    // the decoded name.
                                    if (!Class.forName((String) classNameOut[0]).equals(parameterTypes[1])) {
                                        break nextMethod;
                                    }
                                } catch (Exception ex) {
                                    error = ex;
                                    break failed;
                                }
                                int step3 = frameIndex + 77;
                                stackFrames = step3 % 128;
                                try {
                                    Object fieldRef = MethodLookup.findCached(-1659296527);
                                    if (fieldRef == null) {
                                        float scrollFriction = ViewConfiguration.getScrollFriction();
                                        int offset = 437 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                                        int length = 6 - KeyEvent.normalizeMetaState(0);
                                        char mask = (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                                        byte[] methodData = methodBytes;
                                        byte seedByte = methodData[7];
                                        byte startByte = (byte) -methodData[10];
                                        Object[] fieldNameOut = new Object[1];
                                        decodeMethodName((byte) seedByte, startByte, (byte) seedByte, fieldNameOut);
                                        fieldRef = MethodLookup.resolve(offset, length, mask, 594887023, false,
                                                (String) fieldNameOut[0], null);
                                    }
                                    ((Field) fieldRef).set(null, method);
                                    // The field is looked up again and its value passed with 0L to
                                    // a static handler taking (long, Method); the returned long is
                                    // unboxed and discarded.
                                    Object fieldRef2 = MethodLookup.findCached(-1659296527);
                                    if (fieldRef2 == null) {
                                        int offset = -16776780 - Color.rgb(0, 0, 0);
                                        long threadTime = SystemClock.currentThreadTimeMillis();
                                        int length = (threadTime < -1L ? -1
                                                : threadTime == -1L ? 0 : 1) + 5;
                                        char mask = (char) View.combineMeasuredStates(0, 0);
                                        byte[] methodData = methodBytes;
                                        byte seedByte = methodData[7];
                                        byte startByte = (byte) -methodData[10];
                                        Object[] fieldNameOut = new Object[1];
                                        decodeMethodName((byte) seedByte, startByte, (byte) seedByte, fieldNameOut);
                                        fieldRef2 = MethodLookup.resolve(offset, length, mask, 594887023, false,
                                                (String) fieldNameOut[0], null);
                                    }
                                    Object stored = ((Field) fieldRef2).get(null);
                                    try {
                                        Object[] args = new Object[2];
                                        args[1] = stored;
                                        args[0] = 0L;
                                        Object handler = MethodLookup.findCached(1304646653);
                                        if (handler == null) {
                                            int offset = TextUtils.indexOf("", '0', 0, 0) + 437;
                                            long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                                            int length = (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1)
                                                    + 5;
                                            char mask = (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                                            byte[] methodData = methodBytes;
                                            byte negatedSeed = methodData[10];
                                            byte startByte = (byte) methodData[7];
                                            Object[] methodNameOut = new Object[1];
                                            decodeMethodName((byte) -negatedSeed, startByte, (byte) -negatedSeed,
                                                    methodNameOut);
                                            handler = MethodLookup.resolve(offset, length, mask, -206621085, false,
                                                    (String) methodNameOut[0], new Class[]{long.class, Method.class});
                                        }
                                        ((Long) ((Method) handler).invoke(null, args)).longValue();
                                        // Leaves the search loop after the first successful match
                                        // and handler call, so later declared methods are never
                                        // examined.
                                        break;
                                    } catch (Throwable t) {
                                        // Method.invoke wraps a handler's own exception, so its
                                        // cause is thrown when present; the catch below records it
                                        // for logging.
                                        Throwable cause = t.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw t;
                                    }
                                } catch (Exception ex) {
                                    error = ex;
                                    break failed;
                                }
                            }
                            // Reached only through a reflectFailed break. An Exception is logged
                            // via failed; any other Throwable escapes to the outer handler and is
                            // rethrown unchecked.
                            try {
                                Throwable cause = reflectError.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw reflectError;
                            } catch (Exception ex) {
                                error = ex;
                                break failed;
                            }
                        }
                        try {
                            // Advances to the next declared method; on the last one, the bound
                            // check at the top of the loop ends the search.
                            index++;
                        } catch (Exception ex) {
                            error = ex;
                            break failed;
                        }
                    }
                }
                // Breaking keyFailed also ends at the error log, because nothing follows this
                // block inside failed.
                keyFailed: {
                    int maskedHigh;
                    int low;
                    int identity;
                    try {
                        Object fieldRef = MethodLookup.findCached(-1659296527);
                        if (fieldRef == null) {
                            int offset = (byte) KeyEvent.getModifierMetaStateMask() + 437;
                            int length = (ViewConfiguration.getFadingEdgeLength() >> 16) + 6;
                            char mask = (char) View.MeasureSpec.getMode(0);
                            byte[] methodData = methodBytes;
                            byte seedByte = methodData[7];
                            byte startByte = (byte) -methodData[10];
                            Object[] fieldNameOut = new Object[1];
                            decodeMethodName((byte) seedByte, startByte, (byte) seedByte, fieldNameOut);
                            fieldRef = MethodLookup.resolve(offset, length, mask, 594887023, false,
                                    (String) fieldNameOut[0], null);
                        }
                        // Whatever the static field now holds, which is null if the search found
                        // nothing and no earlier call stored a method, goes to a one-argument
                        // static handler whose result is ignored.
                        Object stored = ((Field) fieldRef).get(null);
                        try {
                            Object[] args = {stored};
                            Object handler = MethodLookup.findCached(-1414347526);
                            if (handler == null) {
                                long elapsed = SystemClock.elapsedRealtime();
                                int offset = 437 - (elapsed < 0L ? -1 : elapsed == 0L ? 0 : 1);
                                int length = 6 - (ViewConfiguration.getTapTimeout() >> 16);
                                char mask = (char) (android.os.Process.getThreadPriority(0) + 20 >> 6);
                                byte seedByte = (byte) (methodOffset & 0xa);
                                byte[] methodData = methodBytes;
                                byte startByte = (byte) methodData[7];
                                byte countByte = (byte) -methodData[10];
                                Object[] methodNameOut = new Object[1];
                                decodeMethodName(seedByte, startByte, countByte, methodNameOut);
                                handler = MethodLookup.resolve(offset, length, mask, 366911844, false,
                                        (String) methodNameOut[0], new Class[]{Object.class});
                            }
                            ((Method) handler).invoke(null, args);
                        } catch (Throwable t) {
                            Throwable cause = t.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw t;
                        }
                        long lookupValue;
                        try {
                            // Argument order follows the resolved signature (int, Method[], List):
                            // 0, the array holding the Cipher method, and null. The handler's Long
                            // result drives the key-step arithmetic.
                            Object[] args = new Object[3];
                            args[2] = null;
                            args[1] = methods;
                            args[0] = 0;
                            Object handler = MethodLookup.findCached(920929823);
                            if (handler == null) {
                                int offset = TextUtils.indexOf("", '0', 0) + 524;
                                int length = 2 - MotionEvent.axisFromString("");
                                long cpuTime = android.os.Process.getElapsedCpuTime();
                                char mask = (char) ((cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) + 7704);
                                byte seedByte = (byte) (methodOffset & 0xa);
                                byte[] methodData = methodBytes;
                                byte startByte = (byte) methodData[7];
                                byte countByte = (byte) -methodData[10];
                                Object[] methodNameOut = new Object[1];
                                decodeMethodName(seedByte, startByte, countByte, methodNameOut);
                                handler = MethodLookup.resolve(offset, length, mask, -2004343935, false,
                                        (String) methodNameOut[0],
                                        new Class[]{int.class, Method[].class, List.class});
                            }
                            lookupValue = (Long) ((Method) handler).invoke(null, args);
                        } catch (Throwable t) {
                            Throwable cause = t.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw t;
                        }
                        // Mixes the constant, lookupValue and this object's identity hash in
                        // 64-bit arithmetic. Because identityHashCode differs per object, the
                        // result can differ between instances even when lookupValue is the same.
                        long constA = -789609075;
                        int selfIdentity = System.identityHashCode(this);
                        long factorA = -375;
                        long factorB = 376;
                        long identityLong = selfIdentity;
                        long allBits = -1;
                        long notConst = constA ^ allBits;
                        long notEither = (constA | lookupValue) ^ allBits;
                        long mixed = factorA * constA + factorA * lookupValue
                                + (identityLong | (notConst | lookupValue ^ allBits) ^ allBits | notEither) * factorB
                                + -376 * ((identityLong ^ allBits | constA) ^ allBits | notEither)
                                + factorB * (allBits ^ (notConst | identityLong) | lookupValue) + -1317992762;
                        // Arithmetic shift by 32 keeps the upper half; the lower half is taken
                        // separately by the narrowing cast below.
                        int high = (int) (mixed >> 32);
                        try {
                            int uptime = (int) SystemClock.uptimeMillis();
                            // Java gives & lower precedence than + and *, so the whole sum to its
                            // right is computed first and then ANDed with high.
                            maskedHigh = high & 501358106 + (~(0x9282e8d8 | uptime) | 0x682d1603) * 336
                                    + (~(0xe82d3e83 | uptime) | 0x1282c058) * -168
                                    + (~(~uptime | 0xe82d3e83) | 0x9282e8d8) * 168;
                            low = (int) mixed;
                            identity = System.identityHashCode(this);
                        } catch (Exception ex) {
                            error = ex;
                            break keyFailed;
                        }
                    } catch (Exception ex) {
                        error = ex;
                        break failed;
                    }
                    // & binds tighter than |, so low is masked by the whole right-hand sum and the
                    // result is ORed with maskedHigh.
                    int packed = (int) (long) (maskedHigh | low & -1935710918 + ~(0xffffefea | identity) * 623
                            + (~identity | 0x4a540200) * -623
                            + (~(identity | 0xfa54ce20) | (~(0x4fff23ca | identity) | 0x1015)) * 623);
                    // The unsigned shift gives selector the top 8 bits (0..255), and slot keeps
                    // the low 24 bits (0..16777215). For example, packed 0x01000000 gives selector
                    // 1 and slot 0.
                    int selector = packed >>> 24;
                    int slot = packed & 0xffffff;
                    int hasSelector;
                    if (selector != 0) {
                        hasSelector = 1;
                    } else {
                        int step = stackFrames + 59;
                        frameIndex = step % 128;
                        hasSelector = 0;
                    }
                    // trapFlag is 1 only when selector is non-zero and frameIndex plus 9 is even;
                    // in every other case it stays 0.
                    int trapFlag;
                    if (hasSelector != 0) {
                        int step = frameIndex + 9;
                        stackFrames = step % 128;
                        if (step % 2 == 0) {
                            trapFlag = 1;
                        } else {
                            trapFlag = 0;
                        }
                    } else {
                        trapFlag = 0;
                    }
                    String name;
                    nameKnown: {
                        noName: {
                            // slot is masked to 24 bits and so is never negative, which makes slot
                            // < 1 the same as slot == 0. Only methods[0], the Cipher method, can
                            // be chosen, and only when selector is non-zero.
                            if (hasSelector != 0 && slot < 1) {
                                int step = stackFrames + 93;
                                int next = step % 128;
                                frameIndex = next;
                                Method method;
                                try {
                                    try {
                                        method = methods[slot];
                                        if (method == null) {
                                            break noName;
                                        }
                                    } catch (Exception ex) {
                                        error = ex;
                                        break keyFailed;
                                    }
                                } catch (Exception ex) {
                                    error = ex;
                                    break failed;
                                }
                                next += 103;
                                stackFrames = next % 128;
                                try {
                                    try {
                                        // The chosen name is the method's full toString form, not
                                        // just its simple name.
                                        name = method.toString();
                                        break nameKnown;
                                    } catch (Exception ex) {
                                        error = ex;
                                        break keyFailed;
                                    }
                                } catch (Exception ex) {
                                    error = ex;
                                    break failed;
                                }
                            }
                        }
                        try {
                            try {
                                // Reached when selector is zero, slot is non-zero or methods[slot]
                                // is null; a null name is still added to the list.
                                name = null;
                            } catch (Exception ex) {
                                error = ex;
                                break keyFailed;
                            }
                        } catch (Exception ex) {
                            error = ex;
                            break failed;
                        }
                    }
                    try {
                        mismatch: {
                            SecretKey generated;
                            try {
                                // ArrayList accepts null, so adding a missing name does not throw.
                                nameList.add(name);
                                // After adding 6, selector ranges over 6..261 and is never zero.
                                // The branch is therefore taken exactly when trapFlag is 1; it
                                // leads to the explicit NullPointerException, which is caught and
                                // logged, and no key is set.
                                selector += 6;
                                if (selector * trapFlag != 0) {
                                    break mismatch;
                                }
                                DESedeKeySpec spec;
                                // For a 16-byte input K1||K2 of two 8-byte halves, the spec gets
                                // K1||K2||K1. Other lengths go straight to DESedeKeySpec, which
                                // uses the first 24 bytes and throws InvalidKeyException for
                                // shorter arrays; the catch below logs that.
                                if (bytes.length == 16) {
                                    byte[] expandedKey = new byte[24];
                                    System.arraycopy(bytes, 0, expandedKey, 0, bytes.length);
                                    System.arraycopy(bytes, 0, expandedKey, 16, 8);
                                    spec = new DESedeKeySpec(expandedKey);
                                } else {
                                    spec = new DESedeKeySpec(bytes);
                                }
                                // Failures in the factory or key generation are recorded and end
                                // at the error log, leaving any previous key untouched.
                                generated = SecretKeyFactory.getInstance("DESede").generateSecret(spec);
                            } catch (Exception ex) {
                                error = ex;
                                break keyFailed;
                            }
                            // The new key is assigned before the test encryption, so if the cipher
                            // steps throw, the error is logged while the new key stays in place.
                            key = generated;
                            // Encrypts one 8-byte zero block with the new key in ECB mode without
                            // padding; with NoPadding, the input must be a whole 8-byte block. The
                            // hex string is computed and not kept.
                            Cipher testCipher = Cipher.getInstance("DESede/ECB/NoPadding");
                            int identityValue = ((Integer) Class.forName("java.lang.System")
                                    .getMethod("identityHashCode", Object.class).invoke(null, this)).intValue();
                            testCipher.init(Cipher.ENCRYPT_MODE, key);
                            HexUtil.bytesToHex(testCipher.doFinal(new byte[8]));
                            return;
                        }
                        throw new NullPointerException();
                    } catch (Exception ex) {
                        error = ex;
                        break failed;
                    }
                }
            }
            // getMessage may return null; StringBuilder.append then writes the text "null".
            AppLog.logError(TAG, new StringBuilder("Exception in set key : ").append(error.getMessage()).toString());
        } catch (Throwable undeclared) {
            // Converts checked throwables into an unchecked throw, so the original exception type
            // reaches the caller unwrapped.
            throw rethrow(undeclared);
        }
    }

    /** Decodes {@code length} chars of {@code charTable} starting at {@code offset} through reflective helpers. */
    private static void decodeChars(int offset, int length, char key, Object[] result) {
        // Works in two phases over holder.counter. First, each position's char from charTable
        // passes through two resolved helpers and the result goes into decoded. Then decoded is
        // narrowed to chars. In both phases, the counter advances only through a helper invoked
        // with (holder, holder), so the loops end only if that helper moves the counter forward.
        try {
            IntHolder holder = new IntHolder();
            long[] decoded = new long[length];
            holder.counter = 0;
            Throwable failure;
            outer: while (true) {
                // The first phase is complete once the counter reaches length, and the counter is
                // reset for the copy phase.
                if (holder.counter >= length) {
                    char[] chars = new char[length];
                    holder.counter = 0;
                    while (holder.counter < length) {
                        int step = cursorB + 83;
                        cursorA = step % 128;
                        // Narrowing to char keeps only the low 16 bits of each decoded long.
                        chars[holder.counter] = (char) (int) decoded[holder.counter];
                        try {
                            Object[] args = {holder, holder};
                            Object handler = MethodLookup.findCached(-1087935850);
                            if (handler == null) {
                                int lookupOffset = 414 - View.resolveSize(0, 0);
                                int lookupLength = AndroidCharacter.getMirror('0') - 38;
                                char lookupMask = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                                byte first = (byte) -1;
                                byte second = (byte) (first + 3);
                                handler = MethodLookup.resolve(lookupOffset, lookupLength, lookupMask, 21696264, false,
                                        decodeName(first, second, (byte) (second - 2)),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) handler).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break outer;
                        }
                        int step2 = cursorA + 115;
                        cursorB = step2 % 128;
                    }
                    // The string goes back through the caller's one-element array rather than a
                    // return value.
                    result[0] = new String(chars);
                    return;
                }
                int step = cursorA + 99;
                cursorB = step % 128;
                int position = holder.counter;
                // offset plus position must stay inside charTable; an out-of-range index throws
                // here and the outer catch rethrows it unchecked.
                char encoded = charTable[offset + position];
                long mixed;
                try {
                    Object[] args = {(int) encoded};
                    Object handler = MethodLookup.findCached(-723015336);
                    if (handler == null) {
                        int lookupOffset = View.combineMeasuredStates(0, 0) + 112;
                        int lookupLength = TextUtils.getOffsetAfter("", 0) + 6;
                        char lookupMask = (char) TextUtils.getTrimmedLength("");
                        byte first = (byte) -1;
                        byte second = (byte) (first + 1);
                        handler = MethodLookup.resolve(lookupOffset, lookupLength, lookupMask, 1787546822, false,
                                decodeName(first, second, (byte) second), new Class[]{int.class});
                    }
                    // The first helper maps the character code to a long, which then goes to the
                    // second helper.
                    mixed = (Long) ((Method) handler).invoke(null, args);
                } catch (Throwable t) {
                    failure = t;
                    break;
                }
                long positionLong = position;
                long seed = DesKeyHolder.seedValue;
                long value;
                try {
                    // Arguments follow the resolved signature (long, long, long, int): the first
                    // helper's result, the position, seedValue and the caller's key char.
                    Object[] args = new Object[4];
                    args[3] = (int) key;
                    args[2] = seed;
                    args[1] = positionLong;
                    args[0] = mixed;
                    Object handler = MethodLookup.findCached(-1106379734);
                    if (handler == null) {
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        int lookupOffset = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 534;
                        int lookupLength = 3 - ExpandableListView.getPackedPositionGroup(0L);
                        char lookupMask = (char) Color.green(0);
                        byte first = (byte) -1;
                        byte second = (byte) -first;
                        handler = MethodLookup.resolve(lookupOffset, lookupLength, lookupMask, 6396340, false,
                                decodeName(first, second, (byte) (second - 1)),
                                new Class[]{long.class, long.class, long.class, int.class});
                    }
                    value = (Long) ((Method) handler).invoke(null, args);
                } catch (Throwable t) {
                    failure = t;
                    break;
                }
                // Each position's value is stored before the counter helper runs, so the copy
                // phase sees a fully populated array.
                decoded[position] = value;
                try {
                    Object[] args = {holder, holder};
                    Object handler = MethodLookup.findCached(-1087935850);
                    if (handler == null) {
                        int lookupOffset = android.os.Process.getGidForName("") + 415;
                        int lookupLength = (android.os.Process.myPid() >> 22) + 10;
                        char lookupMask = (char) View.resolveSizeAndState(0, 0, 0);
                        byte first = (byte) -1;
                        byte second = (byte) (first + 3);
                        handler = MethodLookup.resolve(lookupOffset, lookupLength, lookupMask, 21696264, false,
                                decodeName(first, second, (byte) (second - 2)),
                                new Class[]{Object.class, Object.class});
                    }
                    ((Method) handler).invoke(null, args);
                    // On success the loop continues to the next position; only a caught failure
                    // falls through to the unwrap-and-throw path.
                    continue;
                } catch (Throwable t) {
                    failure = t;
                }
                break;
            }
            // Method.invoke wraps helper failures, so the cause is thrown when present to surface
            // the helper's own exception.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Sets charTable and seedValue, the static state decodeChars depends on; it is called once
     * from the static initializer before any decoding.
     */
    static void charBoundary() {
        charTable = new char[]{};
        seedValue = -7947360783199459143L;
    }

    /**
     * Ignores its argument and only steps frameIndex from stackFrames, so calling it does not
     * change the key or any decoded state.
     */
    public void logName(String name) {
        int step = stackFrames + 81;
        frameIndex = step % 128;
    }

    /**
     * Output length is 1 - 4 * count, so count must be zero or negative. Every call from
     * decodeChars passes count 0, giving a one-byte result: the loop writes the seed-derived byte
     * and returns before it reads data.
     */
    private static String decodeName(int start, short seed, int count) {
        int length = 1 - count * 4;
        byte[] data = nameBytes;
        int index = start + 4;
        int value = seed * 2 + 105;
        byte[] out = new byte[length];
        int pos;
        if (data == null) {
            value += -length;
            pos = 0;
        } else {
            pos = 0;
        }
        while (true) {
            int nextPos = pos + 1;
            // Each output byte is the running value. Later bytes subtract successive table bytes,
            // with the index advanced before each read.
            out[pos] = (byte) value;
            index++;
            if (nextPos == length) {
                // The String(byte[], int hibyte) constructor with hibyte 0 maps each byte to the
                // char whose high byte is zero and whose low byte is that byte.
                return new String(out, 0);
            }
            value += -data[index];
            pos = nextPos;
        }
    }

    /**
     * Produces 2 * count + 11 bytes. The first byte is 2 * seed + 103, and each following byte
     * adds the next classBytes entry minus 3; reading starts just past start + 5. For count 0 it
     * writes 11 bytes (positions 0 to 10).
     */
    private static void decodeClassName(byte start, short count, short seed, Object[] result) {
        byte[] data = classBytes;
        int value = seed * 2 + 103;
        int index = start + 5;
        int doubled = count * 2;
        byte[] out = new byte[doubled + 11];
        int last = doubled + 10;
        int pos = -1;
        if (data == null) {
            pos = -1;
            value = value + index - 3;
        }
        while (true) {
            pos++;
            out[pos] = (byte) value;
            index++;
            // pos reaches last only after last + 1 bytes have been written, which fills out
            // exactly.
            if (pos == last) {
                result[0] = new String(out, 0);
                return;
            }
            value = value + data[index] - 3;
        }
    }

    /**
     * Produces 17 - 16 * count bytes, so count 0 gives 17 bytes and count 1 gives one. The first
     * byte is 99 - seed, and each following byte adds the next methodBytes entry plus 6; reading
     * starts at 20 - 16 * start.
     */
    private static void decodeMethodName(byte seed, byte start, byte count, Object[] result) {
        int scaled = count * 16;
        byte[] data = methodBytes;
        int value = 99 - seed;
        int index = 20 - start * 16;
        byte[] out = new byte[17 - scaled];
        int last = 16 - scaled;
        int pos = -1;
        if (data == null) {
            int previous = index;
            index++;
            value = last + previous + 6;
        }
        while (true) {
            pos++;
            out[pos] = (byte) value;
            // The check comes before the table read, so the final byte is written without
            // consuming another table entry.
            if (pos == last) {
                result[0] = new String(out, 0);
                return;
            }
            byte delta = data[index];
            index++;
            value = value + delta + 6;
        }
    }

    /**
     * Casting to the type parameter is unchecked and erased, so the original throwable is rethrown
     * as is even when it is checked. The RuntimeException return type lets callers write throw
     * rethrow(t) and so satisfy the compiler's flow analysis; the method never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
