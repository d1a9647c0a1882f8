/*
 * Implements SharedPreferences by forwarding every shown call to one delegate instance. contains
 * passes the key through hashPreferenceKey before asking the delegate, edit wraps the delegate's
 * editor in a SecureEditor, and getAll and the listener methods pass straight through. Each of
 * these methods also advances the static counters flowStateA and flowStateB modulo 128. contains,
 * edit and registerOnSharedPreferenceChangeListener throw instead of completing when a counter sum
 * has the parity they check. decodeString builds strings from the static encodedText table: it
 * maps each table char through a reflected method, copies a slice, may transform it per position
 * with reflected methods chosen by a byte mask, then rotates, reverses and shifts the characters
 * before handing the result back in an out array.
 */
package com.drateria.sdk.defaultdata.securepreferences;

import android.content.SharedPreferences;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import app.reflect.IntHolder2;
import app.reflect.MethodLookup;
import java.lang.reflect.Method;
import java.util.Map;

/**
 * A {@link SharedPreferences} wrapper that stores its entries under hashed preference keys.
 */
public class SecurePreferences implements SharedPreferences {
    /**
     * Underlying preferences store that every interface method here reads from or writes through,
     * so this class keeps no entries of its own.
     */
    private final SharedPreferences mDelegate;

    @Override
    public boolean contains(String key) {
        int parity = 2 % 2;
        // flowStateA + 99 is reduced modulo 128 into flowStateB, and an even sum makes the method
        // query the delegate and then throw a NullPointerException. With flowStateA at its initial
        // 0 the sum is 99, which is odd, so the lookup proceeds.
        int flow = flowStateA + 99;
        flowStateB = flow % 128;
        if (flow % 2 == 0) {
            mDelegate.contains(hashPreferenceKey(key));
            throw null;
        }
        // The key is hashed before the lookup, so a caller's plain key is matched against the
        // entry name that hashPreferenceKey produces for it.
        boolean contains = mDelegate.contains(hashPreferenceKey(key));
        // In the second step, flowStateB + 65 modulo 128 goes to flowStateA, and an odd sum throws
        // instead of returning. After the step above flowStateB is 99, giving 164, which is even,
        // so the result is returned.
        int nextFlow = flowStateB + 65;
        flowStateA = nextFlow % 128;
        if (nextFlow % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return contains;
    }

    @Override
    public Editor edit() {
        int parity = 2 % 2;
        // The delegate's editor is wrapped so that writes go through SecureEditor, and a new
        // delegate editor is requested on each call. When flowStateA + 13 is even the method
        // throws after building it; from the initial flowStateA of 0 the sum is 13, so the editor
        // is returned.
        SecureEditor editor = new SecureEditor(mDelegate.edit());
        int flow = flowStateA + 13;
        flowStateB = flow % 128;
        if (flow % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return editor;
    }

    @Override
    public Map<String, ?> getAll() {
        int parity = 2 % 2;
        int flow = flowStateB + 107;
        flowStateA = flow % 128;
        int flowParity = flow % 2;
        // The map is returned as the delegate gives it, with no key translation, unlike contains.
        Map<String, ?> all = mDelegate.getAll();
        int nextFlow = flowStateA + 103;
        flowStateB = nextFlow % 128;
        int nextFlowParity = nextFlow % 2;
        return all;
    }

    @Override
    public void registerOnSharedPreferenceChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        int parity = 2 % 2;
        // flowStateB + 43 decides the parity check made after registering. An odd sum runs the
        // integer division by zero and throws ArithmeticException while the listener stays
        // registered. From the initial flowStateB of 1 the sum is 44, so no exception is thrown.
        int flow = flowStateB + 43;
        flowStateA = flow % 128;
        int flowParity = flow % 2;
        mDelegate.registerOnSharedPreferenceChangeListener(listener);
        if (flowParity != 0) {
            int trap = 79 / 0;
        }
    }

    @Override
    public void unregisterOnSharedPreferenceChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        int parity = 2 % 2;
        int flow = flowStateA + 73;
        flowStateB = flow % 128;
        int flowParity = flow % 2;
        // The call is forwarded unchanged, and the counter steps around it make no check, so they
        // never cause this method to throw.
        mDelegate.unregisterOnSharedPreferenceChangeListener(listener);
        int nextFlow = flowStateA + 51;
        flowStateB = nextFlow % 128;
        int nextFlowParity = nextFlow % 2;
    }

    private static int lookupKey;
    /**
     * These counters are static, so every instance and method advances the same pair, and each
     * update keeps them in 0..127 through the modulo 128.
     */
    private static int flowStateA;
    private static int flowStateB = 1;
    /**
     * decodeString's loops advance these counters the same way, modulo 128.
     */
    private static int frameIndexA;
    private static int frameIndexB;

    private static long creationTime;

    /**
     * This is the source table for decodeString, which reads it but never assigns to it or to its
     * elements.
     */
    private static char[] encodedText;

    /**
     * Decodes a slice of {@link #encodedText} and stores the result in {@code objects[0]}.
     * {@code ints} holds the offset, the length, the value to subtract from each char and the rotation.
     */
    private static void decodeString(int[] ints, byte[] bs, boolean b, Object[] objects) {
        try {
            char c;
            int parity = 2 % 2;
            IntHolder2 tempRef = new IntHolder2();
            // fetch parameters
            final int fetchKey = ints[0];
            final int fetchType = ints[1];
            final int fetchRando = ints[2];
            final int fetchBase = ints[3];

            // the table is decoded into a local copy only
            char[] source = encodedText;
            // Each table char is passed as an int to a reflected method, and its Character result
            // is stored in the copy. When encodedText is null this step is skipped, the arraycopy
            // below fails on the null source, and the outer catch hands that failure to rethrow.
            if (source != null) {
                int length = source.length;
                char[] cArr = new char[length];
                for (int flow = 0; flow < length; flow++) {
                    try {
                        Object[] obj = {(int) source[flow]};
                        // The Method is fetched from MethodLookup's cache by id and is resolved
                        // only when the cache returns null. The resolve arguments are computed
                        // from platform calls and decodeText.
                        Method method = (Method) MethodLookup.getCached(848394456);
                        if (method == null) {
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            Class<?>[] clsArr = {Integer.TYPE};
                            method = (Method) MethodLookup.resolve(79 - (elapsedRealtime < 0L ? -1 : (elapsedRealtime == 0L ? 0 : 1)), 6 - (ViewConfiguration.getWindowTouchSlop() >> 8), (char) ((android.os.Process.myTid() >> 22) + 10756), -1929568954, false, decodeText((byte) 0, (byte) 0, (byte) 0), clsArr);
                        }
                        c = (Character) method.invoke(null, obj);
                    } catch (Throwable th2) {
                        Throwable cause = th2.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th2;
                    }
                    cArr[flow] = c;
                }
                source = cArr;
            }
            char[] ab = new char[fetchType];
            // This takes fetchType chars starting at fetchKey, and a slice running past the table
            // end throws IndexOutOfBoundsException.
            System.arraycopy(source, fetchKey, ab, 0, fetchType);
            // With a mask, each position is transformed by a reflected method that receives the
            // current char and c2, the previous output char, which is 0 for the first. A mask
            // value of 1 selects one method and any other value selects a second one, and bs must
            // hold at least fetchType entries.
            if (bs != null) {
                char[] ab2 = new char[fetchType];
                char c2 = 0;
                tempRef.index = 0;
                while (tempRef.index < fetchType) {
                    if (bs[tempRef.index] == 1) {
                        int flow = frameIndexB + 23;
                        frameIndexA = flow % 128;
                        if (flow % 2 != 0) {
                            try {
                                int position = tempRef.index;
                                c = ab[tempRef.index];
                                Object[] obj = {(int) c, (int) c2};
                                Method method = (Method) MethodLookup.getCached(-712647920);
                                if (method == null) {
                                    float complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
                                    Class<?>[] clsArr = {Integer.TYPE, Integer.TYPE};
                                    method = (Method) MethodLookup.resolve(436 + AndroidCharacter.getMirror('0'), 6 + (complexToFraction > 0.0f ? 1 : (complexToFraction == 0.0f ? 0 : -1)), (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 33512), 1810480782, false, decodeText((byte) 0, (byte) 2, (byte) 0), clsArr);
                                }
                                c = (Character) method.invoke(null, obj);
                                ab2[position] = c;
                            } catch (Throwable th3) {
                                Throwable cause2 = th3.getCause();
                                if (cause2 != null) {
                                    throw cause2;
                                }
                                throw th3;
                            }
                            ((Object) null).hashCode();
                            throw null;
                        } else {
                            try {
                                int position = tempRef.index;
                                c = ab[tempRef.index];
                                Object[] obj = {(int) c, (int) c2};
                                Method method = (Method) MethodLookup.getCached(-712647920);
                                if (method == null) {
                                    Class<?>[] clsArr = {Integer.TYPE, Integer.TYPE};
                                    method = (Method) MethodLookup.resolve(485 + MotionEvent.axisFromString(""), 6 + (KeyEvent.getMaxKeyCode() >> 16), (char) (33512 - (ViewConfiguration.getTouchSlop() >> 8)), 1810480782, false, decodeText((byte) 0, (byte) 2, (byte) 0), clsArr);
                                }
                                c = (Character) method.invoke(null, obj);
                                ab2[position] = c;
                            } catch (Throwable th4) {
                                Throwable cause3 = th4.getCause();
                                if (cause3 != null) {
                                    throw cause3;
                                }
                                throw th4;
                            }
                        }
                    } else {
                        try {
                            int position = tempRef.index;
                            c = ab[tempRef.index];
                            Object[] obj = {(int) c, (int) c2};
                            Method method = (Method) MethodLookup.getCached(2099920266);
                            if (method == null) {
                                Class<?>[] clsArr = {Integer.TYPE, Integer.TYPE};
                                method = (Method) MethodLookup.resolve(72 - Gravity.getAbsoluteGravity(0, 0), 6 - View.MeasureSpec.getSize(0), (char) (18001 - KeyEvent.getDeadChar(0, 0)), -1018800108, false, "g", clsArr);
                            }
                            c = (Character) method.invoke(null, obj);
                            ab2[position] = c;
                        } catch (Throwable th5) {
                            Throwable cause4 = th5.getCause();
                            if (cause4 != null) {
                                throw cause4;
                            }
                            throw th5;
                        }
                    }
                    // Carrying the output char forward chains each position to the one before it,
                    // so a change to any earlier char changes every later result.
                    c2 = ab2[tempRef.index];
                    // tempRef.index is incremented nowhere else in this loop, so the loop ends
                    // only if this reflected call, given tempRef, moves the index on.
                    try {
                        Object[] obj = {tempRef, tempRef};
                        Method method = (Method) MethodLookup.getCached(541561906);
                        if (method == null) {
                            int indexOf = TextUtils.lastIndexOf("", '0', 0, 0);
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            Class<?>[] clsArr = {Object.class, Object.class};
                            method = (Method) MethodLookup.resolve(indexOf + 461, 5 + (globalActionKeyTimeout < 0L ? -1 : (globalActionKeyTimeout == 0L ? 0 : 1)), (char) (54379 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)), -1641287252, false, decodeText((byte) 0, (byte) 1, (byte) 0), clsArr);
                        }
                        method.invoke(null, obj);
                    } catch (Throwable th6) {
                        Throwable cause5 = th6.getCause();
                        if (cause5 != null) {
                            throw cause5;
                        }
                        throw th6;
                    }
                }
                ab = ab2;
            }
            // rotate the characters
            if (fetchBase > 0) {
                char[] ab3 = new char[fetchType];
                System.arraycopy(ab, 0, ab3, 0, fetchType);
                System.arraycopy(ab3, 0, ab, fetchType - fetchBase, fetchBase);
                System.arraycopy(ab3, fetchBase, ab, 0, fetchType - fetchBase);
            }
            // reverse the characters
            if (b) {
                char[] ab4 = new char[fetchType];
                reverse:
                while (true) {
                    tempRef.index = 0;
                    while (tempRef.index < fetchType) {
                        int flow = frameIndexA + 19;
                        frameIndexB = flow % 128;
                        if (flow % 2 == 0) {
                            ab4[tempRef.index] = ab[fetchType >>> tempRef.index];
                            continue reverse;
                        }
                        // Position i of ab4 takes ab[fetchType - 1 - i], so for a length of 3 the
                        // order becomes ab[2], ab[1], ab[0].
                        ab4[tempRef.index] = ab[(fetchType - tempRef.index) - 1];
                        tempRef.index++;
                    }
                    ab = ab4;
                    break;
                }
            }
            if (fetchRando > 0) {
                tempRef.index = 0;
                while (tempRef.index < fetchType) {
                    int flow = frameIndexB + 37;
                    frameIndexA = flow % 128;
                    int next;
                    if (flow % 2 != 0) {
                        ab[tempRef.index] = (char) (ab[tempRef.index] * ints[2]);
                        next = tempRef.index << 1;
                    } else {
                        // The char cast wraps the difference into 16 bits, so 101 - 4 gives 97
                        // while 2 - 4 gives 65534.
                        ab[tempRef.index] = (char) (ab[tempRef.index] - ints[2]);
                        next = tempRef.index + 1;
                    }
                    tempRef.index = next;
                }
            }
            // The decoded text goes back through the caller-supplied array and overwrites its
            // first element, so objects must have a length of at least 1.
            objects[0] = new String(ab);
        } catch (Throwable undeclared) {
            // Any failure, including the unwrapped reflection causes and any checked throwables
            // among them, is passed to rethrow, and whatever it returns is thrown.
            throw rethrow(undeclared);
        }
    }

}
