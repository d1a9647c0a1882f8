/*
 * Generates sequential identifiers made of a formatted timestamp followed by a counter padded with
 * zeros to six digits, served from one lazily created shared instance. The constructor seeds the
 * counter by parsing, as hexadecimal, the text that decodeString builds. decodeString rewrites a
 * permuted char buffer one char at a time through two methods fetched by reflection. The static
 * pairs stateA/stateB and flowIndex/flowIndexAlt are updated across methods, each as another value
 * plus a constant, modulo 128.
 */
package com.valdenix.hcesdk.sequence;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.math.BigInteger;
import java.text.SimpleDateFormat;
import java.util.Date;

import app.reflect.CharPermuter;
import reflect.MethodLookup;

public class SequenceGenerator {

    /**
     * Shared instance, set on the first getInstance call that passes the parity check and reused
     * afterwards.
     */
    static SequenceGenerator instance;
    /**
     * Incremented before each identifier is formatted, so the first identifier uses the parsed
     * seed plus one.
     */
    BigInteger counter;
    SimpleDateFormat dateFormat = new SimpleDateFormat("");

    public SequenceGenerator() {
        // The shift leaves 0 for any delay below 65536, giving a keyIndex of 1 in that case.
        int keyIndex = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 1;
        char[] keyChars = {};
        Object[] result = new Object[1];
        decodeString(keyIndex, keyChars, result);
        // The initial counter value is stored as an encoded hexadecimal string
        String encodedString = ((String) result[0]).intern();
        // Radix 16 means a decoded text of "1f" would start the counter at 31; non-hex text makes
        // the BigInteger constructor throw NumberFormatException.
        counter = new BigInteger(encodedString, 16);
    }

    public static SequenceGenerator getInstance() {
        int step = flowIndex + 123;
        flowIndexAlt = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        if (instance == null) {
            instance = new SequenceGenerator();
            int next = flowIndexAlt + 77;
            flowIndex = next % 128;
            if (next % 2 != 0) {
                int unusedDiv = 5 / 5;
            }
        }
        return instance;
    }

    /**
     * Locking on the instance keeps the increment and the read of the new value together, so
     * concurrent callers get distinct counter values.
     */
    public String nextId() {
        synchronized (this) {
            counter = counter.add(BigInteger.ONE);
            return dateFormat.format(new Date()) + padLeft(counter.toString(), 6);
        }
    }

    /**
     * Prepends zeros until the length is reached, e.g. "42" with length 6 becomes "000042"; a
     * value already at or above the length comes back unchanged.
     */
    private String padLeft(String value, int length) {
        while (value.length() < length) {
            value = "0" + value;
            int step = flowIndexAlt + 67;
            flowIndex = step % 128;
        }
        int step = flowIndex + 91;
        flowIndexAlt = step % 128;
        return value;
    }

    private static final int tableSize = 241;

    /**
     * Each of these values is always written as a sum modulo 128, so it stays within 0 to 127.
     */
    private static int stateA = 0;
    private static int stateB = 1;

    private static int flowIndex = 0;
    private static int flowIndexAlt = 1;

    /**
     * XORed with a constant for the permutation and also passed unchanged as the third argument of
     * each per-char call.
     */
    private static long seed = 7591967243796316763L;

    private static final byte[] encodedBytes = {};

    /**
     * Writes the decoded text into result[0]; every failure inside is passed on through rethrow.
     */
    private static void decodeString(int keyIndex, char[] keyChars, Object[] result) {
        try {
            CharPermuter helper = new CharPermuter();
            char[] encodedData = CharPermuter.permute(seed ^ 0xda446ec43d8e9a58L, keyChars, keyIndex);

            helper.index = 4;

            int step = stateA + 91;
            stateB = step % 128;
            // helper.index is changed in this loop only through the second reflective call, so
            // that call is what moves the loop forward.
            while (helper.index < encodedData.length) {
                int loopStep = stateA + 21;
                stateB = loopStep % 128;
                helper.offset = (helper.index - 4);
                int base = helper.index;
                char ch;
                try {
                    // The first four chars act as a repeating key: index 5 is combined with index
                    // 1, and index 8 with index 0.
                    long val1 = encodedData[helper.index] ^ encodedData[helper.index % 4];
                    long offsetValue = helper.offset;
                    long key = seed;
                    Object[] args = new Object[3];
                    args[2] = key;
                    args[1] = offsetValue;
                    args[0] = val1;
                    // The method is resolved once and cached; createLookup runs only when the
                    // cache returns null.
                    Method m = (Method) MethodLookup.lookupCached(-212998403);
                    if (m == null) {
                        int len = Color.blue(0) + 106;
                        int row = (ViewConfiguration.getTouchSlop() >> 8) + 6;
                        long packed = ExpandableListView.getPackedPositionForGroup(0);
                        char id = (char) ((packed < 0L ? -1 : packed == 0L ? 0 : 1) + 53785);
                        byte a1 = (byte) 0;
                        byte a2 = (byte) a1;
                        String lookupName = decodeText(a1, a2, (byte) a2);
                        Class<?>[] paramTypes = {Long.TYPE, Long.TYPE, Long.TYPE};
                        m = (Method) MethodLookup.createLookup(len, row, id, 1294041955, false, lookupName, paramTypes);
                    }
                    ch = (char) (Character) m.invoke(null, args);
                } catch (Throwable t) {
                    // Reflection wraps exceptions thrown by the target, so the cause is rethrown
                    // to expose the real error.
                    Throwable target = t.getCause();
                    if (target != null) {
                        throw target;
                    }
                    throw t;
                }
                encodedData[base] = ch;

                try {
                    Object[] args2 = new Object[2];
                    args2[1] = helper;
                    args2[0] = helper;
                    Method m2 = (Method) MethodLookup.lookupCached(1863778244);
                    if (m2 == null) {
                        int len = TextUtils.getOffsetAfter("", 0) + 60;
                        int row = 5 - ExpandableListView.getPackedPositionChild(0L);
                        long packed = SystemClock.elapsedRealtimeNanos();
                        char id = (char) (43250 - (packed < 0L ? -1 : packed == 0L ? 0 : 1));
                        Class<?> handlerCls = Object.class;
                        Class<?> handlerCls2 = handlerCls;
                        m2 = (Method) MethodLookup.createLookup(len, row, id, -780494246, false, "", new Class[]{handlerCls, handlerCls2});
                    }
                    m2.invoke(null, args2);
                } catch (Throwable t) {
                    Throwable target = t.getCause();
                    if (target != null) {
                        throw target;
                    }
                    throw t;
                }
            }
            // Drops the four leading key chars, so the text holds encodedData.length - 4 chars.
            result[0] = new String(encodedData, 4, encodedData.length - 4);

        } catch (Throwable throwable) {
            // rethrow never returns; its return type only lets this be written as a throw
            // statement.
            throw rethrow(throwable);
        }
    }


    /**
     * Starts from keyA and produces byteLength + 1 bytes, each later one being the previous value
     * minus the next entry of encodedBytes.
     */
    private static String decodeText(int length, byte keySeed, int subLength) {
        int keyA = 67 - length * 2;
        int keyB = 3 - subLength * 3;
        int byteLength = keySeed * 2;
        byte[] result;
        byte[] encoded = encodedBytes;
        result = new byte[byteLength + 1];
        int x = 0;
        if (encoded == null) {
            keyA += -keyB;
        }
        while (true) {
            result[x] = (byte) keyA;
            if (x == byteLength) break;
            keyB++;
            x++;
            keyA += -encoded[keyB];
        }
        // The constructor with a high byte of 0 maps each byte to the char with that low eight
        // bits.
        return new String(result, 0);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
