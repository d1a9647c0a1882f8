/*
 * Holds a promotion's fields as name/value strings in one map, filled by chained setters that all
 * write through putParameter and read back by copyWithPrefix or toString. Every public method also
 * steps the shared static counters cursorA and cursorB from each other's current values, so which
 * branch a call takes depends on earlier calls made on any instance. setName gets its key at run
 * time from buildString, which maps indices through a character table after converting each entry
 * and a shift value with methods looked up through MethodLookup. Failures in those reflective
 * calls are rethrown unchecked.
 */
package com.google.android.gms.analytics.ecommerce;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.google.android.gms.analytics.zzj;
import com.google.android.gms.common.internal.Preconditions;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import app.reflect.IntPair;
import reflect.MethodLookup;

public class Promotion {
    public static final String ACTION_CLICK = "click";
    public static final String ACTION_VIEW = "view";
    /**
     * Parameter names map to the values given; names are checked non-null in putParameter, values
     * are not, and a repeated name replaces its earlier value.
     */
    Map<String, String> parameters = new HashMap<>();

    /**
     * Each counter step computes the other counter plus a constant, modulo 128, so all four
     * counters stay in 0..127 and their parity picks branches.
     */
    private static int decodeCounterA = 0;
    private static int decodeCounterB = 1;
    private static int cursorA = 0;
    private static int cursorB = 1;
    /**
     * Read into a fresh array with each entry converted by a resolved method before any index is
     * taken, so this array itself is never changed.
     */
    private static char[] charTable = {0x7E1E, 0x7E1D};
    /**
     * Passed to a resolved method whose integer result is subtracted from every character
     * buildString picks.
     */
    private static int magicValue = 2083946408;
    /**
     * decodeString reads its per-step deltas from this array.
     */
    private static final byte[] encodedBytes = {};
    /**
     * buildString reads byteIndices when this is set, charIndices when only useAltPath is set, and
     * intIndices otherwise.
     */
    private static boolean useMainPath = true;
    private static boolean useAltPath = true;
    private static final int seedValue = 77;

    // Builds a string from the character table, picking entries by the given indices.
    private static void buildString(byte[] byteIndices, int[] intIndices, int offset, char[] charIndices, Object[] result) {
        try {
            int zeroCheck = 2 % 2;
            IntPair position = new IntPair();
            char[] table = Promotion.charTable;
            Throwable failure;
            // Any failed reflective call stores its throwable and leaves this block, so it is
            // rethrown below rather than yielding a partial string.
            decode: {
                if (table != null) {
                    int length = table.length;
                    char[] decodedTable = new char[length];
                    int index = 0;
                    while (index < length) {
                        int step = decodeCounterB + 43;
                        decodeCounterA = step % 128;
                        if (step % 2 != 0) {
                            char value = table[index];
                            char charValue;
                            try {
                                Object[] args = {(int) value};
                                // A cached method is tried first; resolve is only called when
                                // findCached returns null.
                                Object method = MethodLookup.findCached(884647761);
                                if (method == null) {
                                    int first = TextUtils.getOffsetBefore("", 0) + 48;
                                    int second = 6 - View.MeasureSpec.makeMeasureSpec(0, 0);
                                    float minVolume = AudioTrack.getMinVolume();
                                    method = MethodLookup.resolve(first, second,
                                            (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1), -1965636913,
                                            false, "", new Class[]{int.class});
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            decodedTable[index] = charValue;
                            index = 0;
                            continue;
                        }
                        char value = table[index];
                        char charValue;
                        try {
                            Object[] args = {(int) value};
                            Object method = MethodLookup.findCached(884647761);
                            if (method == null) {
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                method = MethodLookup.resolve((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)
                                        + 47, 5 - TextUtils.lastIndexOf("", '0', 0, 0),
                                        (char) TextUtils.getOffsetBefore("", 0), -1965636913, false, "",
                                        new Class[]{int.class});
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        decodedTable[index] = charValue;
                        index++;
                    }
                    int finishStep = decodeCounterA + 53;
                    decodeCounterB = finishStep % 128;
                    int finishParity = finishStep % 2;
                    // From here on the converted copy is indexed, not the raw table.
                    table = decodedTable;
                }
                // tableShift is the same for every character picked in this call.
                int seed = magicValue;
                int tableShift;
                try {
                    Object[] args = {seed};
                    Object method = MethodLookup.findCached(-527748713);
                    if (method == null) {
                        int first = 535 - Color.argb(0, 0, 0, 0);
                        int second = TextUtils.indexOf("", "", 0) + 3;
                        long uptimeMillis = SystemClock.uptimeMillis();
                        char kind = (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1);
                        byte zero = (byte) 0;
                        byte one = (byte) (zero + 1);
                        method = MethodLookup.resolve(first, second, kind, 1592218633, false,
                                decodeString(zero, one, (byte) (one - 1)), new Class[]{int.class});
                    }
                    tableShift = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break decode;
                }
                // Output is filled front to back while indices are read back to front. With
                // setName's indices {-126, -127} and offset 127, chars[0] comes from table[-127 +
                // 127] = table[0] and chars[1] from table[-126 + 127] = table[1], each minus
                // tableShift.
                if (useMainPath) {
                    position.length = byteIndices.length;
                    char[] chars = new char[position.length];
                    position.index = 0;
                    // This loop does not increment position.index itself, so it ends only if the
                    // invoked method advances position, which is passed as both arguments.
                    while (position.index < position.length) {
                        chars[position.index] = (char) (table[byteIndices[position.length - 1
                                - position.index] + offset] - tableShift);
                        try {
                            Object[] args = {position, position};
                            Object method = MethodLookup.findCached(-986271398);
                            if (method == null) {
                                int first = 296 - Drawable.resolveOpacity(0, 0);
                                int second = 6 - (android.os.Process.myTid() >> 22);
                                char kind = (char) KeyEvent.keyCodeFromString("");
                                byte zero = (byte) 0;
                                byte same = (byte) zero;
                                method = MethodLookup.resolve(first, second, kind, 2069550276, false,
                                        decodeString(zero, same, (byte) same), new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                    }
                    result[0] = new String(chars);
                    return;
                }
                // This path subtracts the offset from each index instead of adding it.
                if (useAltPath) {
                    int step = decodeCounterB + 5;
                    decodeCounterA = step % 128;
                    int parity = step % 2;
                    position.length = charIndices.length;
                    char[] chars = new char[position.length];
                    position.index = 0;
                    int nextStep = decodeCounterA + 101;
                    decodeCounterB = nextStep % 128;
                    int nextParity = nextStep % 2;
                    while (position.index < position.length) {
                        int loopStep = decodeCounterB + 23;
                        decodeCounterA = loopStep % 128;
                        int loopParity = loopStep % 2;
                        chars[position.index] = (char) (table[charIndices[position.length - 1
                                - position.index] - offset] - tableShift);
                        try {
                            Object[] args = {position, position};
                            Object method = MethodLookup.findCached(-986271398);
                            if (method == null) {
                                int first = 296 - View.combineMeasuredStates(0, 0);
                                int second = (ViewConfiguration.getWindowTouchSlop() >> 8) + 6;
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                char kind = (char) (1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
                                byte zero = (byte) 0;
                                byte same = (byte) zero;
                                method = MethodLookup.resolve(first, second, kind, 2069550276, false,
                                        decodeString(zero, same, (byte) same), new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                    }
                    result[0] = new String(chars);
                    return;
                }
                // The fallback path advances its own index, so it needs no reflective call per
                // character.
                position.length = intIndices.length;
                char[] chars = new char[position.length];
                position.index = 0;
                while (position.index < position.length) {
                    chars[position.index] = (char) (table[intIndices[position.length - 1
                            - position.index] - offset] - tableShift);
                    position.index++;
                }
                result[0] = new String(chars);
                return;
            }
            // invoke wraps exceptions thrown by the target, so the cause is thrown when present to
            // surface the original exception.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // Lets checked throwables leave a method that declares none.
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Builds a string of count * 4 + 1 characters: the first byte is 116 - base * 4 and each later
     * byte adds the next delta from encodedBytes, starting at position 4 - start * 2. When count
     * is 0, last is 0, so the loop stores only the starting value and returns before reading any
     * delta.
     */
    private static String decodeString(short count, short base, short start) {
        int value = 116 - base * 4;
        byte[] data = encodedBytes;
        int last = count * 4;
        int position = 4 - start * 2;
        byte[] out = new byte[last + 1];
        int index;
        if (data == null) {
            int next = position;
            index = 0;
            next++;
            value = position + last;
            position = next;
        } else {
            index = 0;
        }
        while (true) {
            out[index] = (byte) value;
            if (index == last) {
                // The high byte is 0, so each character takes the unsigned value of its byte.
                return new String(out, 0);
            }
            index++;
            byte delta = data[position];
            position++;
            value += delta;
        }
    }

    /**
     * The cast to T is unchecked and erased, so the throwable is rethrown as is; the
     * RuntimeException return type lets callers write throw on the call.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Stores the value through putParameter and returns this so setters can be chained.
     */
    public Promotion setCreative(String creative) {
        int zeroCheck = 2 % 2;
        int step = cursorA + 67;
        cursorB = step % 128;
        int parity = step % 2;
        this.putParameter("", creative);
        int nextStep = cursorA + 125;
        cursorB = nextStep % 128;
        int nextParity = nextStep % 2;
        return this;
    }

    /**
     * Stores the id through putParameter and returns this for chaining.
     */
    public Promotion setId(String id) {
        int zeroCheck = 2 % 2;
        int step = cursorB + 29;
        cursorA = step % 128;
        int parity = step % 2;
        this.putParameter("", id);
        if (parity != 0) {
            int trap = 70 / 0;
        }
        int nextStep = cursorA + 13;
        cursorB = nextStep % 128;
        int nextParity = nextStep % 2;
        return this;
    }

    /**
     * Stores the name under a key built at run time: buildString turns the two indices into a
     * two-character string, which is interned before use.
     */
    public Promotion setName(String name) {
        int zeroCheck = 2 % 2;
        int step = cursorB + 31;
        cursorA = step % 128;
        Object decoded;
        // The parity of the counter step only changes how the offset passed to buildString is
        // computed.
        if (step % 2 != 0) {
            byte[] indices = {-126, -127};
            int offset = 108 >>> ViewConfiguration.getEdgeSlop() - 44;
            Object[] result = new Object[1];
            buildString(indices, null, offset, null, result);
            decoded = result[0];
        } else {
            byte[] indices = {-126, -127};
            // For any edge slop below 65536 the shift is 0, which gives an offset of 127.
            int offset = 127 - (ViewConfiguration.getEdgeSlop() >> 16);
            Object[] result = new Object[1];
            buildString(indices, null, offset, null, result);
            decoded = result[0];
        }
        this.putParameter(((String) decoded).intern(), name);
        int nextStep = cursorA + 123;
        cursorB = nextStep % 128;
        int nextParity = nextStep % 2;
        return this;
    }

    /**
     * Stores the position through putParameter and returns this for chaining.
     */
    public Promotion setPosition(String position) {
        int zeroCheck = 2 % 2;
        int step = cursorA + 107;
        cursorB = step % 128;
        int parity = step % 2;
        this.putParameter("", position);
        if (parity == 0) {
            throw null;
        }
        return this;
    }

    /**
     * Returns the text zzj.zzb produces from the parameter map; nothing is cached, so each call
     * reflects the current contents.
     */
    @Override
    public String toString() {
        int zeroCheck = 2 % 2;
        int step = cursorA + 9;
        cursorB = step % 128;
        if (step % 2 == 0) {
            zzj.zzb(this.parameters);
            throw null;
        }
        String zzmap = zzj.zzb(this.parameters);
        int nextStep = cursorB + 37;
        cursorA = nextStep % 128;
        if (nextStep % 2 != 0) {
            int trap = 22 / 0;
        }
        return zzmap;
    }

    /**
     * Returns a new map, so changes to it do not touch this promotion's parameters. Each key
     * becomes prefix plus the original key, for example prefix "promo1" and key "nm" give
     * "promo1nm"; values are carried over unchanged.
     */
    public final Map<String, String> copyWithPrefix(String prefix) {
        int zeroCheck = 2 % 2;
        Map<String, String> prefixed = new HashMap<>();
        Iterator<Map.Entry<String, String>> iterator = this.parameters.entrySet().iterator();
        while (iterator.hasNext()) {
            int step = cursorB + 73;
            cursorA = step % 128;
            int parity = step % 2;
            Map.Entry<String, String> entry = iterator.next();
            // String.valueOf turns a null prefix or key into the text "null" rather than failing.
            String prefixText = String.valueOf(prefix);
            String keyText = String.valueOf(entry.getKey());
            String key;
            // An empty key maps to a copy of the prefix alone.
            if (keyText.length() != 0) {
                key = prefixText.concat(keyText);
                int nextStep = cursorA + 43;
                cursorB = nextStep % 128;
                int nextParity = nextStep % 2;
            } else {
                key = new String(prefixText);
            }
            prefixed.put(key, entry.getValue());
        }
        return prefixed;
    }

    /**
     * Package-private entry used by every setter: a null name fails the Preconditions check with a
     * NullPointerException before the map is touched, while a null value is stored as given.
     */
    final void putParameter(String name, String value) {
        int zeroCheck = 2 % 2;
        int step = cursorB + 49;
        cursorA = step % 128;
        if (step % 2 != 0) {
            Preconditions.checkNotNull(name, "Name should be non-null");
            this.parameters.put(name, value);
            throw null;
        }
        Preconditions.checkNotNull(name, "Name should be non-null");
        this.parameters.put(name, value);
    }
}
