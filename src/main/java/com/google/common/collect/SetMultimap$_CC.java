/*
 * Supplies static default bodies for SetMultimap's entries, get, removeAll and replaceValues, each
 * forwarding to the Set-returning interface method and handing the result back as a Collection
 * while stepping two shared counters, flowState and flowParity, whose parity selects branches. The
 * rest is collectMethodNames and its private helpers: decodeString and three table routines turn
 * numeric tables and offsets into strings, which then serve as class, method and field names for
 * reflection through MethodLookup. collectMethodNames scans declared methods, stores a match in a
 * looked-up static field, derives an index from a reflectively returned long, and appends that
 * method's text or null to the caller's list.
 */
package com.google.common.collect;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import app.com.brd.ui.components.pin.PINFragment$$ExternalSyntheticLambda1;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.List;
import java.util.Set;

import app.reflect.IntPair;
import reflect.MethodLookup;

public final class SetMultimap$_CC {
    /**
     * Source bytes for decodeTableString, which starts reading at index 4 - b * 4 and adds
     * successive entries to a running byte value, so its arguments must keep every read inside
     * this array.
     */
    private static final byte[] stringTableG = {};
    private static final int stringTableGKey;
    /**
     * decodeCounter and decodeMirror are stepped only by decodeString's loops; each step stores
     * (other + constant) % 128, so starting from 0 and 1 they stay in 0..127, and their parities
     * choose branches in the chars path.
     */
    private static int decodeCounter;
    private static int decodeMirror;
    private static final byte[] stringTableC;
    private static final int stringTableCKey;
    private static final byte[] stringTableA;
    private static final int stringTableAKey;
    /**
     * flowState and flowParity play the same role for the public methods: each update writes (one
     * + constant) % 128 into the other, so both stay in 0..127, and the parity of the intermediate
     * sum decides which branch runs.
     */
    private static int flowState;
    private static int flowParity;
    /**
     * Lookup table for decodeString; each call first maps every element through a method obtained
     * from MethodLookup into a fresh copy, leaving this array unchanged, and the copy is what gets
     * indexed.
     */
    private static char[] charTable;
    /**
     * Passed through a second MethodLookup method in decodeString to obtain the value subtracted
     * from each looked-up character.
     */
    private static int seedValue;
    /**
     * decodeString tests useBytesPath first and returns from that path when it is set, so
     * useCharsPath only matters when useBytesPath is false; neither flag is reassigned after the
     * static initializer.
     */
    private static boolean useCharsPath;
    private static boolean useBytesPath;

    static {
        // The counters begin at 0 and 1, which fixes the first branch choices; for example
        // defaultEntries then computes 0 + 57 = 57 and stores 57 % 128 = 57 in flowParity.
        stringTableGKey = 30;
        decodeCounter = 0;
        decodeMirror = 1;
        stringTableC = new byte[]{};
        stringTableCKey = 74;
        stringTableA = new byte[]{};
        stringTableAKey = 198;
        flowState = 0;
        flowParity = 1;
        charTable = new char[]{};
        seedValue = 2083946322;
        useCharsPath = true;
        useBytesPath = true;
    }

    /**
     * Forwards to entries(), whose Set result is widened to Collection; the counter updates around
     * the call do not change what is returned, and a null multimap fails with NullPointerException
     * at the call.
     */
    public static Collection defaultEntries(SetMultimap setMultimap) {
        int i = 2 % 2;
        int i1 = flowState + 57;
        flowParity = i1 % 128;
        int i2 = i1 % 2;
        Set entries = setMultimap.entries();
        int i3 = flowState + 61;
        flowParity = i3 % 128;
        int i4 = i3 % 2;
        return entries;
    }

    /**
     * Forwards get(obj) and returns the value Set as a Collection. With flowState at its initial 0
     * the first sum is 123, odd, so flow reaches the plain get, and the second sum 0 + 105 = 105
     * is also odd, so the set is returned.
     */
    public static Collection defaultGet(SetMultimap setMultimap, Object obj) {
        int i = 2 % 2;
        int i1 = flowState + 123;
        flowParity = i1 % 128;
        if (i1 % 2 == 0) {
            setMultimap.get(obj);
            throw null;
        }
        Set set = setMultimap.get(obj);
        int i2 = flowState + 105;
        flowParity = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
        return set;
    }

    /**
     * Removes the values for obj through removeAll and returns the Set that call gives back; the
     * removal happens before any parity check, so it takes effect whichever branch follows. Here
     * flowParity feeds flowState: initially 1 + 49 = 50, then 50 + 69 = 119, odd, so the result is
     * returned.
     */
    public static Collection defaultRemoveAll(SetMultimap setMultimap, Object obj) {
        int i = 2 % 2;
        int i1 = flowParity + 49;
        flowState = i1 % 128;
        int i2 = i1 % 2;
        Set removeAll = setMultimap.removeAll(obj);
        if (i2 != 0) {
            int i3 = 42 / 0;
        }
        int i3 = flowState + 69;
        flowParity = i3 % 128;
        if (i3 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return removeAll;
    }

    /**
     * Calls replaceValues with obj and iterable and returns the Set it gives back. With flowParity
     * at its initial 1 the sum is 40, even, so the single call on the final line is the one that
     * runs.
     */
    public static Collection defaultReplaceValues(SetMultimap setMultimap, Object obj, Iterable iterable) {
        int i = 2 % 2;
        int i1 = flowParity + 39;
        flowState = i1 % 128;
        if (i1 % 2 != 0) {
            setMultimap.replaceValues(obj, iterable);
            ((Object) null).hashCode();
            throw null;
        }
        return setMultimap.replaceValues(obj, iterable);
    }

    // Builds a string from the char table, indexed by one of the given arrays and shifted by the offset.
    private static void decodeString(int[] iArr, byte[] bArr, int i, char[] cArr, Object[] objArr) {
        try {
            int i1 = 2 % 2;
            // The length and index of this pair drive every loop below; in the bytes and chars
            // paths index is not advanced by this method's own code, but the pair is passed,
            // twice, to a MethodLookup method on each pass, while the int path increments index
            // directly.
            IntPair intPair = new IntPair();
            char[] cArr2 = charTable;
            Throwable th;
            // Any Throwable caught inside this labeled block is stored in th and the block is
            // left, so the code after it throws the cause when one is present, which unwraps the
            // InvocationTargetException that Method.invoke wraps around failures, or th itself
            // otherwise.
            failure: {
                // Each char is boxed as an int and sent to a cached-or-resolved method whose
                // result is cast to Character; the mapped copy then replaces cArr2 for all later
                // indexing.
                if (cArr2 != null) {
                    int length = cArr2.length;
                    char[] cArr3 = new char[length];
                    for (int i2 = 0; i2 < length; i2++) {
                        int i3 = decodeCounter + 19;
                        decodeMirror = i3 % 128;
                        int i4 = i3 % 2;
                        char c = cArr2[i2];
                        char charValue;
                        try {
                            Object[] objArr1 = {(int) c};
                            // getCached returns a previously resolved object for the key, or null;
                            // only then is resolve called, with arguments computed from platform
                            // calls and constants, and the result is cast to Method, so anything
                            // else fails with ClassCastException.
                            Object cached = MethodLookup.getCached(884647761);
                            if (cached == null) {
                                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                cached = MethodLookup.resolve((convertQuartSecToDecDegrees > 0.0 ? 1
                                        : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 48,
                                        6 - KeyEvent.keyCodeFromString(""), (char) View.resolveSize(0, 0), -1965636913,
                                        false, "", new Class[]{int.class});
                            }
                            charValue = (Character) ((Method) cached).invoke(null, objArr1);
                        } catch (Throwable th1) {
                            th = th1;
                            break failure;
                        }
                        cArr3[i2] = charValue;
                    }
                    cArr2 = cArr3;
                }
                // intValue is computed once per call and reused for every output character, so a
                // different seedValue shifts the whole string uniformly.
                int i2 = seedValue;
                int intValue;
                try {
                    Object[] objArr1 = {i2};
                    Object cached = MethodLookup.getCached(-527748713);
                    if (cached == null) {
                        int i3 = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 535;
                        long uptimeMillis = SystemClock.uptimeMillis();
                        int i4 = 4 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                        char c = (char) (ViewConfiguration.getTouchSlop() >> 8);
                        byte b = (byte) 0;
                        byte b1 = (byte) b;
                        cached = MethodLookup.resolve(i3, i4, c, 1592218633, false,
                                decodeTableString(b, b1, (byte) b1), new Class[]{int.class});
                    }
                    intValue = (Integer) ((Method) cached).invoke(null, objArr1);
                } catch (Throwable th1) {
                    th = th1;
                    break failure;
                }
                // Bytes path: output position k reads bArr[length - 1 - k], so the bytes are
                // consumed in reverse, adds the offset i, and takes that entry of the mapped table
                // minus intValue. For a three-byte array, position 0 uses bArr[2] and position 2
                // uses bArr[0]. An index outside the table throws and reaches the outer catch.
                if (useBytesPath) {
                    intPair.length = bArr.length;
                    char[] cArr4 = new char[intPair.length];
                    intPair.index = 0;
                    while (intPair.index < intPair.length) {
                        int i3 = decodeMirror + 75;
                        decodeCounter = i3 % 128;
                        int i4 = i3 % 2;
                        cArr4[intPair.index] = (char) (cArr2[bArr[intPair.length - 1
                                - intPair.index] + i] - intValue);
                        try {
                            Object[] objArr1 = {intPair, intPair};
                            Object cached = MethodLookup.getCached(-986271398);
                            if (cached == null) {
                                int i5 = TextUtils.indexOf("", "") + 296;
                                int i6 = 6 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                                char c = (char) (AndroidCharacter.getMirror('0') - 48);
                                byte b = (byte) 0;
                                byte b1 = (byte) (b + 1);
                                cached = MethodLookup.resolve(i5, i6, c, 2069550276, false,
                                        decodeTableString(b, b1, (byte) (b1 - 1)),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) cached).invoke(null, objArr1);
                        } catch (Throwable th2) {
                            // Failures of the per-step call are unwrapped here directly rather
                            // than through the failure block, with the same effect: the cause if
                            // present, otherwise the throwable itself.
                            Throwable cause = th2.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw th2;
                        }
                    }
                    // The string is handed back through objArr[0], so callers pass a one-element
                    // array and read it back; iArr and cArr are not read on this path, which is
                    // why callers pass null for them.
                    objArr[0] = new String(cArr4);
                    return;
                }
                // Chars path: when decodeCounter + 51 is odd it mirrors the bytes path but
                // subtracts the offset from the reversed element instead of adding it, and
                // decodeCounter and decodeMirror are stepped around every character.
                if (useCharsPath) {
                    intPair.length = cArr.length;
                    char[] cArr5 = new char[intPair.length];
                    intPair.index = 0;
                    while (intPair.index < intPair.length) {
                        int i3 = decodeCounter + 51;
                        decodeMirror = i3 % 128;
                        if (i3 % 2 == 0) {
                            cArr5[intPair.index] = (char) (cArr2[cArr[intPair.length
                                    * intPair.index] / i] / intValue);
                            try {
                                Object[] objArr1 = {intPair, intPair};
                                Object cached = MethodLookup.getCached(-986271398);
                                if (cached == null) {
                                    int i4 = (byte) KeyEvent.getModifierMetaStateMask() + 297;
                                    int i5 = 5 - MotionEvent.axisFromString("");
                                    char c = (char) ExpandableListView.getPackedPositionType(0L);
                                    byte b = (byte) 0;
                                    byte b1 = (byte) (b + 1);
                                    cached = MethodLookup.resolve(i4, i5, c, 2069550276, false,
                                            decodeTableString(b, b1, (byte) (b1 - 1)),
                                            new Class[]{Object.class, Object.class});
                                }
                                ((Method) cached).invoke(null, objArr1);
                            } catch (Throwable th3) {
                                th = th3;
                                break failure;
                            }
                        } else {
                            cArr5[intPair.index] = (char) (cArr2[cArr[intPair.length - 1
                                    - intPair.index] - i] - intValue);
                            try {
                                Object[] objArr1 = {intPair, intPair};
                                Object cached = MethodLookup.getCached(-986271398);
                                if (cached == null) {
                                    int i4 = KeyEvent.getDeadChar(0, 0) + 296;
                                    int i5 = TextUtils.getOffsetBefore("", 0) + 6;
                                    char c = (char) View.resolveSizeAndState(0, 0, 0);
                                    byte b = (byte) 0;
                                    byte b1 = (byte) (b + 1);
                                    cached = MethodLookup.resolve(i4, i5, c, 2069550276, false,
                                            decodeTableString(b, b1, (byte) (b1 - 1)),
                                            new Class[]{Object.class, Object.class});
                                }
                                ((Method) cached).invoke(null, objArr1);
                            } catch (Throwable th5) {
                                th = th5;
                                break failure;
                            }
                        }
                        int i4 = decodeMirror + 51;
                        decodeCounter = i4 % 128;
                        int i5 = i4 % 2;
                    }
                    objArr[0] = new String(cArr5);
                    return;
                }
                // Int path, reached only when both flags are false: reversed order, offset
                // subtracted, and index advanced locally instead of through a looked-up call.
                intPair.length = iArr.length;
                char[] cArr6 = new char[intPair.length];
                intPair.index = 0;
                while (intPair.index < intPair.length) {
                    cArr6[intPair.index] = (char) (cArr2[iArr[intPair.length - 1
                            - intPair.index] - i] - intValue);
                    intPair.index++;
                }
                objArr[0] = new String(cArr6);
                return;
            }
            Throwable cause = th.getCause();
            if (cause != null) {
                throw cause;
            }
            throw th;
        } catch (Throwable th8) {
            // Every failure, checked or not, leaves through rethrowUnchecked, so the method
            // declares no checked exceptions yet still propagates ClassNotFoundException or
            // reflective errors to its caller.
            throw rethrowUnchecked(th8);
        }
    }

    // Adds the string form of a reflectively picked method (or null) to the list and returns a derived value.
    public static int collectMethodNames(List list) {
        try {
            int i = 2 % 2;
            int i1 = flowParity + 23;
            flowState = i1 % 128;
            Method[] methods;
            byte[] bs;
            int i2;
            int i3;
            int i4;
            // The parity of flowParity + 23 picks the size of methods, the constant i3 and the
            // slot i4 written later. From the initial flowParity of 1 the sum is 24, even, giving
            // a one-element array, i3 = 127 and i4 = 0.
            if (i1 % 2 != 0) {
                methods = new Method[0];
                bs = new byte[]{};
                float minVolume = AudioTrack.getMinVolume();
                i2 = minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1;
                i3 = 16;
                i4 = 1;
            } else {
                methods = new Method[1];
                bs = new byte[]{};
                float minVolume = AudioTrack.getMinVolume();
                i2 = minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1;
                i3 = 127;
                i4 = 0;
            }
            // The next lines combine i2, i3, mixValue's result and flowState into the offset i21
            // for decodeString. Patterns such as ((a | b) << 1) - (a ^ b), (a ^ b) + ((a & b) <<
            // 1) and (a & b) + (a | b) each equal a + b, and a ^ b | a & b equals a | b, which
            // helps when reading these expressions.
            int i5 = PINFragment$$ExternalSyntheticLambda1.mixValue();
            int i6 = i2 * 398;
            int i7 = -(-(i3 * -396));
            int i8 = ~i2;
            int i9 = ~i5;
            int i10 = ~(i8 ^ i9 | i8 & i9);
            int i11 = ~(i8 ^ i3 | i8 & i3);
            int i12 = ((i6 | i7) << 1) - (i6 ^ i7) + (i10 ^ i11 | i11 & i10 | ~(i9 & i3 | i9 ^ i3)) * -397;
            int state = flowState;
            int i13 = state + 109;
            flowParity = i13 % 128;
            int i14 = i13 % 2;
            int i15 = ~i2;
            int i16 = ~(i15 & i3 | i15 ^ i3);
            int i17 = -(-(-397 * i16));
            int i18 = (i12 ^ i17) + ((i12 & i17) << 1);
            int i19 = ((state | 0x13) << 1) - (state ^ 0x13);
            flowParity = i19 % 128;
            int i20;
            if (i19 % 2 == 0) {
                int i21 = i5 ^ i16 | i5 & i16;
                int i22 = ~i3;
                int i23 = ~(i2 & i22 | i22 ^ i2);
                int i24 = -(i21 & i23 | i21 ^ i23);
                i20 = ((i24 | 0x18d) << 1) - (i24 ^ 0x18d);
            } else {
                int i21 = ~(i8 ^ i3 | i8 & i3);
                int i22 = i21 & i5 | i5 ^ i21;
                int i23 = ~i3;
                int i24 = ~(i2 & i23 | i23 ^ i2);
                i20 = (i22 & i24 | i22 ^ i24) * 397;
            }
            int i21 = ((i18 | i20) << 1) - (i18 ^ i20);
            Object[] os = new Object[1];
            String s = null;
            // Only the byte array is supplied; the nulls for the int and char arrays are not read
            // while useBytesPath is set, and the decoded text is used as a class name for
            // Class.forName.
            decodeString(null, bs, i21, null, os);
            Class<?> c = Class.forName((String) os[0]);
            // The method name comes from decodeTableStringA with arguments derived from
            // stringTableA[4] + 1; getMethod then requires a public method with a single String
            // parameter, stored in methods[i4], the array later handed to the long-returning
            // lookup.
            byte b = (byte) (stringTableA[4] + 1);
            byte b1 = (byte) b;
            Object[] os1 = new Object[1];
            decodeTableStringA(b, b1, (byte) b1, os1);
            String s1 = (String) os1[0];
            Class[] cs = new Class[1];
            int state1 = flowState;
            int i22 = (state1 ^ 0x15) + ((state1 & 0x15) << 1);
            flowParity = i22 % 128;
            int i23 = i22 % 2;
            cs[0] = String.class;
            methods[i4] = c.getMethod(s1, cs);
            // The object cached under this key is used as a static Field, and its value being null
            // is what triggers the scan of declared methods below.
            Object o1 = MethodLookup.getCached(-1659296527);
            if (o1 == null) {
                int i24 = Color.red(0) + 436;
                int i25 = 6 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                long uptimeMillis = SystemClock.uptimeMillis();
                char c1 = (char) (1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
                byte b2 = (byte) stringTableC[10];
                byte b3 = (byte) -b2;
                Object[] os2 = new Object[1];
                decodeTableStringC(b2, b3, (byte) (b3 + 3), os2);
                o1 = MethodLookup.resolve(i24, i25, c1, 594887023, false, (String) os2[0], null);
            }
            Throwable e;
            failure: {
                // A match is stored into this same field during the scan, so later calls find it
                // non-null and go straight to reading it, making the scan a one-time step. If no
                // declared method passes the checks, the field stays null and the next call scans
                // again.
                if (((Field) o1).get(null) == null) {
                    int parity = flowParity;
                    int i24 = (parity & 0x47) + (parity | 0x47);
                    flowState = i24 % 128;
                    int i25 = i24 % 2;
                    // loadClass returns an object cast to Class, whose declared methods, in the
                    // order getDeclaredMethods reports them, are tested one at a time.
                    Method[] declaredMethods = ((Class) MethodLookup.loadClass(Color.argb(0, 0, 0, 0) + 436,
                            (ViewConfiguration.getTouchSlop() >> 8) + 6, (char) View.MeasureSpec.getSize(0)))
                            .getDeclaredMethods();
                    int length = declaredMethods.length;
                    int i26 = 0;
                    // Each candidate goes through a chain of reflective checks whose names come
                    // from decodeString: an int read from the Method is sent to a static
                    // int-to-boolean test, then a value read from it must equal long.class, then
                    // an array read from it must have the required length with long.class first
                    // and a decoded class second.
                    while (i26 < length) {
                        int i27 = flowState + 111;
                        flowParity = i27 % 128;
                        int i28 = i27 % 2;
                        Method method = declaredMethods[i26];
                        Throwable e1;
                        memberFailure: {
                            Class c1;
                            byte[] bs1;
                            try {
                                byte[] bs2 = {};
                                int i29 = -(ViewConfiguration.getPressedStateDuration() >> 16);
                                Object[] os2 = new Object[1];
                                decodeString(null, bs2, (i29 ^ 0x7f) + ((i29 & 0x7f) << 1), null, os2);
                                // This decoded class supplies the no-argument accessor invoked on
                                // the candidate; a failure here breaks out of memberFailure and
                                // ends the whole call rather than moving on to the next method.
                                c1 = Class.forName((String) os2[0]);
                                bs1 = new byte[]{};
                            } catch (Throwable e2) {
                                e1 = e2;
                                break memberFailure;
                            }
                            int parity1 = flowParity;
                            int i29 = (parity1 ^ 0x6f) + ((parity1 & 0x6f) << 1);
                            flowState = i29 % 128;
                            int i30 = i29 % 2;
                            Object[] os2;
                            Class c2;
                            String s2;
                            Class[] cs1;
                            Class<Integer> c3;
                            try {
                                Object o2;
                                if (i30 != 0) {
                                    int i31 = 127 >> ViewConfiguration.getScrollBarSize() * 24;
                                    Object[] os3 = new Object[1];
                                    decodeString(null, bs1, i31, null, os3);
                                    o2 = c1.getMethod((String) os3[0], null).invoke(method, null);
                                } else {
                                    int i31 = ViewConfiguration.getScrollBarSize() >> 8;
                                    Object[] os3 = new Object[1];
                                    decodeString(null, bs1, ((i31 | 0x7f) << 1) - (i31 ^ 0x7f), null, os3);
                                    o2 = c1.getMethod((String) os3[0], null).invoke(method, null);
                                }
                                // The accessor's result must be an Integer; it is unboxed and
                                // wrapped in os2 as the single argument of the boolean test.
                                os2 = new Object[]{((Integer) o2).intValue()};
                                byte[] bs2 = {};
                                int offsetBefore = TextUtils.getOffsetBefore("", 0);
                                int i31 = PINFragment$$ExternalSyntheticLambda1.mixValue();
                                int i32 = offsetBefore * -55;
                                int i33 = (i32 & ~0x1b48) + (i32 | 0xffffe4b7);
                                int i34 = ~(offsetBefore | i31);
                                int i35 = -(-((i34 ^ 0x7f | i34 & 0x7f) * 56));
                                int i36 = (i33 ^ i35) + ((i33 & i35) << 1)
                                        + ~(offsetBefore ^ 0x7f | offsetBefore & 0x7f) * -56;
                                int i37 = ~(~i31 | 0x7f);
                                int i38 = -(-((i37 & offsetBefore | offsetBefore ^ i37) * 56));
                                Object[] os3 = new Object[1];
                                decodeString(null, bs2, ((i36 | i38) << 1) - (i36 ^ i38), null, os3);
                                c2 = Class.forName((String) os3[0]);
                                byte[] bs3 = {};
                                int i39 = TextUtils.getTrimmedLength("") + 127;
                                Object[] os4 = new Object[1];
                                decodeString(null, bs3, i39, null, os4);
                                s2 = (String) os4[0];
                                cs1 = new Class[1];
                                c3 = int.class;
                            } catch (Throwable e2) {
                                e1 = e2;
                                break memberFailure;
                            }
                            int i31 = flowState + 69;
                            flowParity = i31 % 128;
                            int i32 = i31 % 2;
                            boolean booleanValue;
                            try {
                                if (i32 == 0) {
                                    cs1[0] = c3;
                                    ((Boolean) c2.getMethod(s2, cs1).invoke(null, os2)).booleanValue();
                                    throw null;
                                }
                                cs1[0] = c3;
                                booleanValue = (Boolean) c2.getMethod(s2, cs1).invoke(null, os2);
                            } catch (Throwable e2) {
                                e1 = e2;
                                break memberFailure;
                            }
                            // A false test result skips the candidate; flow then drops to the loop
                            // tail, which advances i26 and steps the counters.
                            if (booleanValue) {
                                int i33 = flowParity + 9;
                                flowState = i33 % 128;
                                int i34 = i33 % 2;
                                // c4 holds long.class for comparison with the value read from the
                                // candidate through the accessor named by s3.
                                Class<Long> c4 = long.class;
                                Class c5;
                                byte[] bs2;
                                int longPressTimeout;
                                try {
                                    byte[] bs3 = {};
                                    int i35 = 127 - TextUtils.getTrimmedLength("");
                                    Object[] os3 = new Object[1];
                                    decodeString(null, bs3, i35, null, os3);
                                    c5 = Class.forName((String) os3[0]);
                                    bs2 = new byte[]{};
                                    longPressTimeout = ViewConfiguration.getLongPressTimeout();
                                } catch (Throwable e2) {
                                    e1 = e2;
                                    break memberFailure;
                                }
                                int i35 = longPressTimeout >> 16;
                                int parity2 = flowParity;
                                int i36 = (parity2 & 0x49) + (parity2 | 0x49);
                                flowState = i36 % 128;
                                int i37 = i36 % 2;
                                int i38;
                                int i39;
                                try {
                                    if (i37 != 0) {
                                        i38 = PINFragment$$ExternalSyntheticLambda1.mixValue();
                                        i39 = -1939 << i35;
                                    } else {
                                        i38 = PINFragment$$ExternalSyntheticLambda1.mixValue();
                                        i39 = i35 * -1939;
                                    }
                                } catch (Throwable e2) {
                                    e1 = e2;
                                    break memberFailure;
                                }
                                int i40 = ~i38 | 0x7f;
                                int i41 = i39 + 123317 + (~i40 | ~(0xffffff80 ^ i35 | ~0x7f & i35)) * -970;
                                int i42 = ~i35;
                                int i43 = ~(i42 ^ 0x7f | i42 & 0x7f) * 1940;
                                int i44 = (i41 & i43) + (i43 | i41);
                                int i45 = i42 | 0xffffff80;
                                int parity3 = flowParity;
                                int i46 = ((parity3 | 0x27) << 1) - (parity3 ^ 0x27);
                                flowState = i46 % 128;
                                int i47 = i46 % 2;
                                String s3;
                                try {
                                    int i48 = ~i45;
                                    int i49 = ~i40;
                                    int i50 = -(-(970 * (i48 & i49 | i48 ^ i49)));
                                    Object[] os3 = new Object[1];
                                    decodeString(null, bs2, (i44 & i50) + (i50 | i44), null, os3);
                                    s3 = (String) os3[0];
                                } catch (Throwable e2) {
                                    e1 = e2;
                                    break memberFailure;
                                }
                                int i48 = flowState + 9;
                                flowParity = i48 % 128;
                                int i49 = i48 % 2;
                                Object o2;
                                returnTypeRead: {
                                    Object o3;
                                    try {
                                        if (i49 != 0) {
                                            o2 = c5.getMethod(s3, null).invoke(method, null);
                                            break returnTypeRead;
                                        }
                                        o3 = c5.getMethod(s3, null).invoke(method, null);
                                    } catch (Throwable e2) {
                                        e1 = e2;
                                        break memberFailure;
                                    }
                                    c4.equals(o3);
                                    throw null;
                                }
                                // Only a candidate whose read value equals long.class goes on to
                                // the array check.
                                if (c4.equals(o2)) {
                                    Object[] os3;
                                    try {
                                        byte[] bs3 = {};
                                        int i50 = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 127;
                                        Object[] os4 = new Object[1];
                                        decodeString(null, bs3, i50, null, os4);
                                        Class<?> c6 = Class.forName((String) os4[0]);
                                        byte[] bs4 = {};
                                        int i51 = -(ViewConfiguration.getFadingEdgeLength() >> 16);
                                        Object[] os5 = new Object[1];
                                        decodeString(null, bs4, ((i51 | 0x7f) << 1) - (i51 ^ 0x7f), null, os5);
                                        os3 = (Object[]) c6.getMethod((String) os5[0], null).invoke(method, null);
                                    } catch (Throwable e2) {
                                        e1 = e2;
                                        break memberFailure;
                                    }
                                    int parity4 = flowParity;
                                    int i50 = (parity4 ^ 5) + ((parity4 & 5) << 1);
                                    flowState = i50 % 128;
                                    int i51 = i50 % 2;
                                    int length1 = os3.length;
                                    // The required array length depends on the parity of
                                    // flowParity + 5: two when the sum is even, five when it is
                                    // odd. The first element must also be long.class, tested after
                                    // the length so that os3[0] exists.
                                    if ((i51 != 0 ? length1 == 5 : length1 == 2) && long.class.equals(os3[0])) {
                                        int i52 = flowParity + 93;
                                        flowState = i52 % 128;
                                        int i53 = i52 % 2;
                                        byte[] bs3 = {};
                                        int packedPositionGroup = ExpandableListView.getPackedPositionGroup(0L);
                                        int i54 = PINFragment$$ExternalSyntheticLambda1.mixValue();
                                        int i55 = packedPositionGroup * 165;
                                        int i56 = ~i54;
                                        int i57 = ~(i56 & 0x7f | i56 ^ 0x7f);
                                        int i58 = (i55 ^ 0xffffaf23) + ((i55 & ~0x50dc) << 1)
                                                + (i57 & packedPositionGroup | packedPositionGroup ^ i57) * -328;
                                        int i59 = -(-((packedPositionGroup ^ i54 | packedPositionGroup & i54) * 164));
                                        int i60 = (i58 ^ i59) + ((i59 & i58) << 1);
                                        int i61 = ~packedPositionGroup;
                                        int i62 = ~(i61 & ~0x7f | i61 ^ 0xffffff80);
                                        int i63 = ~(0xffffff80 ^ i54 | ~0x7f & i54);
                                        int i64 = i62 & i63 | i62 ^ i63;
                                        int i65 = ~i54;
                                        int i66 = packedPositionGroup & i65 | i65 ^ packedPositionGroup;
                                        int i67 = ~(i66 & 0x7f | i66 ^ 0x7f);
                                        int i68 = -(-((i67 & i64 | i64 ^ i67) * 164));
                                        Object[] os4 = new Object[1];
                                        decodeString(null, bs3, ((i60 | i68) << 1) - (i68 ^ i60), null, os4);
                                        // The second element must equal the class named by the
                                        // decoded string; only then is the candidate stored in the
                                        // static field.
                                        if (Class.forName((String) os4[0]).equals(os3[1])) {
                                            Object o3 = MethodLookup.getCached(-1659296527);
                                            if (o3 == null) {
                                                float maxVolume = AudioTrack.getMaxVolume();
                                                int i69 = 437 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                                                int i70 = 6 - TextUtils.getTrimmedLength("");
                                                char c6 = (char) View.MeasureSpec.getMode(0);
                                                byte b2 = (byte) stringTableC[10];
                                                byte b3 = (byte) -b2;
                                                Object[] os5 = new Object[1];
                                                decodeTableStringC(b2, b3, (byte) (b3 + 3), os5);
                                                o3 = MethodLookup.resolve(i69, i70, c6, 594887023, false,
                                                        (String) os5[0], null);
                                            }
                                            ((Field) o3).set(null, method);
                                            // The field is read back after being set, and that
                                            // value, the matched method, is passed together with
                                            // 0L to a method resolved with parameters (long,
                                            // Method); its long result is unboxed and not stored.
                                            Object o4 = MethodLookup.getCached(-1659296527);
                                            if (o4 == null) {
                                                int i69 = 436 - View.resolveSizeAndState(0, 0, 0);
                                                int i70 = 6 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                                                char c6 = (char) (ViewConfiguration.getJumpTapTimeout() >> 16);
                                                byte b2 = (byte) stringTableC[10];
                                                byte b3 = (byte) -b2;
                                                Object[] os5 = new Object[1];
                                                decodeTableStringC(b2, b3, (byte) (b3 + 3), os5);
                                                o4 = MethodLookup.resolve(i69, i70, c6, 594887023, false,
                                                        (String) os5[0], null);
                                            }
                                            Object o5 = ((Field) o4).get(null);
                                            try {
                                                Object[] os5 = new Object[2];
                                                os5[1] = o5;
                                                os5[0] = 0L;
                                                Object[] os6 = os5;
                                                Object o6 = MethodLookup.getCached(1304646653);
                                                if (o6 == null) {
                                                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F,
                                                            0.0F);
                                                    int i69 = 436 - (complexToFraction > 0.0F ? 1
                                                            : complexToFraction == 0.0F ? 0 : -1);
                                                    int i70 = Color.red(0) + 6;
                                                    char c6 = (char) View.MeasureSpec.getMode(0);
                                                    byte[] bs4 = stringTableC;
                                                    byte b2 = (byte) bs4[7];
                                                    byte b3 = (byte) bs4[11];
                                                    byte b4 = (byte) bs4[10];
                                                    Object[] os7 = new Object[1];
                                                    decodeTableStringC(b2, b3, b4, os7);
                                                    o6 = MethodLookup.resolve(i69, i70, c6, -206621085, false,
                                                            (String) os7[0], new Class[]{long.class, Method.class});
                                                }
                                                ((Long) ((Method) o6).invoke(null, os6)).longValue();
                                            } catch (Throwable e2) {
                                                e = e2;
                                                break failure;
                                            }
                                            int i69 = flowState + 25;
                                            flowParity = i69 % 128;
                                            int i70 = i69 % 2;
                                            // break leaves the scan after the first accepted
                                            // candidate, so at most one method is stored per scan.
                                            break;
                                        }
                                    }
                                }
                            }
                            // Advances to the next declared method; reached for every candidate
                            // that failed one of the checks without throwing.
                            i26++;
                            int parity2 = flowParity;
                            int i33 = (parity2 ^ 0x69) + ((parity2 & 0x69) << 1);
                            flowState = i33 % 128;
                            int i34 = i33 % 2;
                            continue;
                        }
                        // Reached only when a check above threw: the cause is rethrown if present,
                        // so one failing candidate aborts the call instead of being skipped.
                        Throwable cause = e1.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e1;
                    }
                }
                // Reached both after a scan and when the field was already set: the field's value
                // goes to a one-argument method, then a method taking (int, Method[], List) is
                // called with 0, the methods array and null, and its Long result feeds the index
                // computation.
                Object o2 = MethodLookup.getCached(-1659296527);
                if (o2 == null) {
                    int i24 = MotionEvent.axisFromString("") + 437;
                    int i25 = (ViewConfiguration.getEdgeSlop() >> 16) + 6;
                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                    char c1 = (char) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) - 1);
                    byte b2 = (byte) stringTableC[10];
                    byte b3 = (byte) -b2;
                    Object[] os2 = new Object[1];
                    decodeTableStringC(b2, b3, (byte) (b3 + 3), os2);
                    o2 = MethodLookup.resolve(i24, i25, c1, 594887023, false, (String) os2[0], null);
                }
                Object o3 = ((Field) o2).get(null);
                long longValue;
                try {
                    Object[] os2 = {o3};
                    Object o4 = MethodLookup.getCached(-1414347526);
                    if (o4 == null) {
                        int i24 = 436 - TextUtils.getOffsetAfter("", 0);
                        int i25 = 6 - Color.blue(0);
                        char c1 = (char) View.MeasureSpec.getMode(0);
                        byte[] bs1 = stringTableC;
                        byte b2 = bs1[7];
                        byte b3 = (byte) bs1[11];
                        Object[] os3 = new Object[1];
                        decodeTableStringC((byte) b2, b3, (byte) b2, os3);
                        o4 = MethodLookup.resolve(i24, i25, c1, 366911844, false, (String) os3[0],
                                new Class[]{Object.class});
                    }
                    ((Method) o4).invoke(null, os2);
                    Object[] os3 = new Object[3];
                    os3[2] = null;
                    os3[1] = methods;
                    os3[0] = 0;
                    Object[] os4 = os3;
                    Object o6 = MethodLookup.getCached(920929823);
                    if (o6 == null) {
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        int i24 = 523 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        int i25 = 4 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
                        char c1 = (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 7705);
                        byte[] bs1 = stringTableC;
                        byte b2 = bs1[7];
                        byte b3 = (byte) bs1[11];
                        Object[] os5 = new Object[1];
                        decodeTableStringC((byte) b2, b3, (byte) b2, os5);
                        o6 = MethodLookup.resolve(i24, i25, c1, -2004343935, false, (String) os5[0],
                                new Class[]{int.class, Method[].class, List.class});
                    }
                    longValue = (Long) ((Method) o6).invoke(null, os4);
                } catch (Throwable e1) {
                    e = e1;
                    break failure;
                }
                // l8 mixes the constant l, longValue and the current free-memory figure, so the
                // result can change with heap state between calls as well as with longValue.
                long l = -2084051575;
                int i24 = (int) Runtime.getRuntime().freeMemory();
                long l1 = 881;
                long l2 = -880;
                long l3 = -1;
                long l4 = l ^ l3;
                long l5 = longValue ^ l3;
                Method[] methods1 = methods;
                long l6 = i24;
                long l7 = (l6 | l) ^ l3;
                long l8 = l1 * l + l1 * longValue + ((l4 | l5) ^ l3 | (l4 | l6) ^ l3 | (l5 | l6) ^ l3) * l2
                        + l2 * (longValue | (l4 | l6 ^ l3) ^ l3 | l7) + 880 * l7 + -23550262;
                int i25 = ~android.os.Process.myUid();
                int i26 = ~(0x21143ba9 | i25);
                // Precedence matters here: + binds tighter than &, so the high 32 bits of l8 are
                // masked by the whole sum, not by 773925902 alone, and that sum also draws on the
                // process uid. The next expression does the same for the low 32 bits using the
                // thread id.
                int i27 = (int) (l8 >> 32) & 773925902 + (0x34961a01 | i26) * 764
                        + (~(i25 | 0x34961a01) | 0x10021a8) * -1528 + (0x158221a8 | i26) * 764;
                int myTid = android.os.Process.myTid();
                int i28 = ~myTid;
                int i29 = (int) l8 & -283439957 + (~(i28 | 0x6e2642ab) | 0x81d09854 | ~(0xd3d9bd55 | myTid)) * 717
                        + (~(myTid | 0x6e2642ab) | (~(i28 | 0xd3d9bd55) | 0x81d09854)) * 717;
                // i30 is the OR of the two masked halves; its top byte becomes i31 and its low 24
                // bits become i32, the index into methods. For example i30 = 0x01000000 gives i31
                // = 1 and i32 = 0.
                int i30 = (int) (long) (i27 & i29 | i27 ^ i29);
                int i31 = i30 >>> 24;
                int i32 = i30 & 0xffffff;
                int i33;
                // i33 is 1 only when the top byte is non-zero and flowState + 33 is odd; in every
                // other case it is 0 and no method text is produced.
                if (i31 != 0) {
                    int i34 = flowState + 33;
                    flowParity = i34 % 128;
                    if (i34 % 2 != 0) {
                        i33 = 1;
                    } else {
                        i33 = 0;
                    }
                } else {
                    int i34 = flowParity + 9;
                    flowState = i34 % 128;
                    int i35 = i34 % 2;
                    i33 = 0;
                }
                int i34;
                // i34 is set from the parity of flowParity + 13 when i33 is 1, and is 0 otherwise;
                // it scales the return value at the end.
                if (i33 != 0) {
                    int parity = flowParity;
                    int i35 = parity + 13;
                    flowState = i35 % 128;
                    if (i35 % 2 != 0) {
                        i34 = 0;
                    } else {
                        i34 = 1;
                    }
                    parity += 103;
                    flowState = parity % 128;
                    int i36 = parity % 2;
                } else {
                    i34 = 0;
                }
                nameLookup: {
                    // (i33 ^ 1) != 1 holds exactly when i33 is 1. The slot is then read only if
                    // i32 is below methods.length, and a null slot leaves s null.
                    if ((i33 ^ 1) != 1) {
                        Method[] methods2 = methods1;
                        if (i32 < methods2.length) {
                            int parity = flowParity;
                            int i35 = parity + 121;
                            flowState = i35 % 128;
                            Method method;
                            if (i35 % 2 != 0) {
                                method = methods2[i32];
                                int i36 = 49 / 0;
                                if (method == null) {
                                    break nameLookup;
                                }
                            } else {
                                method = methods2[i32];
                                if (method == null) {
                                    break nameLookup;
                                }
                            }
                            int i36 = ((parity | 0x69) << 1) - (parity ^ 0x69);
                            flowState = i36 % 128;
                            if (i36 % 2 != 0) {
                                method.toString();
                                ((Object) null).hashCode();
                                throw null;
                            }
                            // s becomes Method.toString(), the signature text including return
                            // type, declaring class and parameter types.
                            s = method.toString();
                        }
                    }
                }
                // s is added even when null, so the list must accept null elements and support
                // add.
                list.add(s);
                // The return value is built from i31, a fresh mixValue result and the counters,
                // not from which string was added.
                int i35 = PINFragment$$ExternalSyntheticLambda1.mixValue();
                int i36 = -(-(i31 * -622));
                int i37 = (0xea0 & i36) + (i36 | 0xea0);
                int i38 = ~i31;
                int i39 = i38 & 6 | i38 ^ 6;
                int state2 = flowState;
                int i40 = (state2 ^ 0x4f) + ((state2 & 0x4f) << 1);
                int i41 = i40 % 128;
                flowParity = i41;
                int i42;
                if (i40 % 2 == 0) {
                    int i43 = -~(i39 ^ i35 | i39 & i35);
                    i42 = i37 >> (i43 & 0x26f) + (i43 | 0x26f);
                } else {
                    i42 = i37 - ~(~(i39 ^ i35 | i39 & i35) * 623) - 1;
                }
                int i43 = -(-(-623 * (~i35 | ~(0xfffffff9 | i31))));
                int i44 = (i42 & i43) + (i42 | i43);
                int i45 = (i41 ^ 5) + ((i41 & 5) << 1);
                flowState = i45 % 128;
                int i46;
                int i47;
                if (i45 % 2 != 0) {
                    int i48 = ~i31;
                    i46 = ~(i48 | 6);
                    i47 = ~(i48 & i35 | i48 ^ i35);
                    int i49 = 82 / 0;
                } else {
                    i46 = ~i39;
                    int i48 = ~i31;
                    i47 = ~(i48 & i35 | i48 ^ i35);
                }
                int i48 = ((i41 | 0x5b) << 1) - (i41 ^ 0x5b);
                flowState = i48 % 128;
                if (i48 % 2 != 0) {
                    int i49 = i47 | i46;
                    int i50 = ~(i35 & 6 | i35 ^ 6);
                    return (i44 >> (623 >> (i50 & i49 | i49 ^ i50))) / i34;
                }
                // On this branch (i44 ^ i51) + ((i51 & i44) << 1) equals i44 + i51, and
                // multiplying by i34 makes the result 0 whenever i34 is 0, for instance whenever
                // i33 was 0.
                int i49 = i47 & i46 | i46 ^ i47;
                int i50 = ~(i35 & 6 | i35 ^ 6);
                int i51 = (i50 & i49 | i49 ^ i50) * 623;
                return ((i44 ^ i51) + ((i51 & i44) << 1)) * i34;
            }
            // Failures of the reflective calls after the scan arrive here and are unwrapped the
            // same way as during the scan.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        } catch (Throwable th12) {
            // Checked exceptions such as ClassNotFoundException from Class.forName or
            // NoSuchMethodException from getMethod leave this method unchecked.
            throw rethrowUnchecked(th12);
        }
    }

    /**
     * Builds a string of length 1 - i2 * 2 whose first byte is i * 4 + 112, each later byte adding
     * the next stringTableG entry, starting at index 4 - b * 4, to the previous one. With b = 0, i
     * = 2, i2 = -1 the length is 3: 120, then 120 + table[4], then that plus table[5]. new
     * String(bytes, 0) turns each byte into a char in 0..255.
     */
    private static String decodeTableString(byte b, int i, int i2) {
        int i3 = i * 4 + 112;
        int i4 = 1 - i2 * 2;
        byte[] bArr = stringTableG;
        int i5 = 4 - b * 4;
        byte[] bArr2 = new byte[i4];
        int i6;
        if (bArr == null) {
            i3 += i4;
            i5++;
            i6 = 0;
        } else {
            i6 = 0;
        }
        while (true) {
            int i7 = i6 + 1;
            bArr2[i6] = (byte) i3;
            if (i7 == i4) {
                return new String(bArr2, 0);
            }
            i3 += bArr[i5];
            i5++;
            i6 = i7;
        }
    }

    /**
     * Length is s * 16 + 1 and the first byte is b + 97; the index starts at s2 + 4 and is
     * incremented before each read, so the second byte is the first minus stringTableC[s2 + 5]
     * plus 6. With s = 0 the length is 1 and the table is not read. Callers pass entries of
     * stringTableC itself as the arguments.
     */
    private static void decodeTableStringC(short s, short s2, byte b, Object[] objArr) {
        int i = s2 + 4;
        int i2 = b + 97;
        int i3 = s * 16 + 1;
        byte[] bArr = stringTableC;
        byte[] bArr2 = new byte[i3];
        int i4;
        if (bArr == null) {
            i2 = i + -i2 + 6;
            i4 = 0;
        } else {
            i4 = 0;
        }
        while (true) {
            int i5 = i4 + 1;
            bArr2[i4] = (byte) i2;
            i++;
            if (i5 == i3) {
                objArr[0] = new String(bArr2, 0);
                return;
            }
            i2 = i2 + -bArr[i] + 6;
            i4 = i5;
        }
    }

    /**
     * Length is 11 - b2 * 3 and the first byte is 103 - b * 3; the index starts at 3 - s * 2 and
     * is incremented before it is read, each later byte being the previous one minus that entry
     * minus 3. With b2 = 2 the length is 5 and entries 4 - s * 2 through 7 - s * 2 are read.
     */
    private static void decodeTableStringA(byte b, byte b2, short s, Object[] objArr) {
        int i = b2 * 3;
        int i2 = 103 - b * 3;
        int i3 = 3 - s * 2;
        byte[] bArr = stringTableA;
        byte[] bArr2 = new byte[11 - i];
        int i4 = 10 - i;
        int i5;
        if (bArr == null) {
            i2 = i4 + -i2 - 3;
            i5 = 0;
        } else {
            i5 = 0;
        }
        while (true) {
            bArr2[i5] = (byte) i2;
            i3++;
            if (i5 == i4) {
                objArr[0] = new String(bArr2, 0);
                return;
            }
            i5++;
            i2 = i2 + -bArr[i3] - 3;
        }
    }

    /**
     * T is inferred as RuntimeException at each call and the cast is erased, so the original
     * throwable, checked or not, is thrown unchanged; the method never returns, and callers write
     * throw rethrowUnchecked(...) so the compiler treats that path as ending.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }
}
