/*
 * Adds summary and detail lookups to MessageBundle. Each lookup takes a locale and either a given
 * or the default time zone, and ends in getEntry. The summary uses a constant entry name. The
 * detail name is rebuilt on every call by decodeMessage: it reads characters from a static table,
 * passes each through three static methods found by reflection and cached by numeric id in
 * MethodLookup, and joins the results into a String. decryptString supplies the names used to
 * resolve those methods. Static counters are rewritten on every call, are shared by all instances
 * and threads without synchronization, and their parity picks which branch of a method runs.
 */
package org.spongycastle.i18n;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.util.Locale;
import java.util.TimeZone;

import app.reflect.IntHolder;
import reflect.MethodLookup;

public class ErrorBundle
    extends MessageBundle
{
    public static final String DETAIL_ENTRY = "details";
    /**
     * Entry name that both getSummary overloads pass to getEntry.
     */
    public static final String SUMMARY_ENTRY = "summary";

    /**
     * Each constructor hands its arguments unchanged to the matching MessageBundle constructor, so
     * any checks and the declared exceptions come from there.
     */
    public ErrorBundle(
        String baseDirectoryName,
        String bundleName)
        throws NullPointerException
    {
        super(baseDirectoryName, bundleName);
    }

    public ErrorBundle(
        String baseDirectoryName,
        String bundleName,
        String extension)
        throws NullPointerException, UnsupportedEncodingException
    {
        super(baseDirectoryName, bundleName, extension);
    }

    public ErrorBundle(
        String baseDirectoryName,
        String bundleName,
        Object[] arguments)
        throws NullPointerException
    {
        super(baseDirectoryName, bundleName, arguments);
    }

    public ErrorBundle(
        String baseDirectoryName,
        String bundleName,
        String extension,
        Object[] arguments)
        throws NullPointerException, UnsupportedEncodingException
    {
        super(baseDirectoryName, bundleName, extension, arguments);
    }

    /**
     * Returns the summary entry for the given locale and time zone, and a MissingEntryException
     * from getEntry propagates. The counter writes around the lookup do not change the result:
     * with boundaryCounter at its initial 1, step is 56 and frameCounter becomes 56.
     */
    public String getSummary(
        Locale locale,
        TimeZone timezone)
        throws MissingEntryException
    {
        int unused = 2 % 2;
        int step = boundaryCounter + 55;
        frameCounter = step % 128;
        int parity = step % 2;
        String entry = getEntry(SUMMARY_ENTRY, locale, timezone);
        int nextStep = boundaryCounter + 9;
        frameCounter = nextStep % 128;
        int nextParity = nextStep % 2;
        return entry;
    }

    /**
     * Looks up the same entry using TimeZone.getDefault(), which is read at call time.
     * frameCounter plus 31 is stored mod 128 in boundaryCounter, and its parity chooses the
     * branch. From the initial frameCounter of 0, step is 31 and the else branch runs.
     */
    public String getSummary(
        Locale locale)
        throws MissingEntryException
    {
        int unused = 2 % 2;
        int step = frameCounter + 31;
        boundaryCounter = step % 128;
        String entry;
        if (step % 2 == 0) {
            entry = getEntry(SUMMARY_ENTRY, locale, TimeZone.getDefault());
            int crash = 67 / 0;
        }
        else {
            entry = getEntry(SUMMARY_ENTRY, locale, TimeZone.getDefault());
        }
        return entry;
    }

    /**
     * Looks up an entry whose name decodeMessage rebuilds on every call. The parity of
     * boundaryCounter plus 35 picks between two argument sets that share the start offset and
     * shift but compute the character count differently.
     */
    public String getDetail(
        Locale locale,
        TimeZone timezone)
        throws MissingEntryException
    {
        int unused = 2 % 2;
        int step = boundaryCounter + 35;
        frameCounter = step % 128;
        String entryName;
        if (step % 2 != 0) {
            int start = -1 - (byte) KeyEvent.getModifierMetaStateMask();
            char shift = (char) (-1 - ImageFormat.getBitsPerPixel(0));
            // Java uses only the low five bits of an int shift distance, so >>> 84 shifts by 20
            // and count is 21 minus the thread id shifted right by 20.
            int count = 21 - (android.os.Process.myTid() >>> 84);
            Object[] output = new Object[1];
            // decodeMessage writes its String into output[0] instead of returning it, so the array
            // must have at least one slot.
            decodeMessage(start, shift, count, output);
            entryName = (String) output[0];
        }
        else {
            int start = -1 - (byte) KeyEvent.getModifierMetaStateMask();
            char shift = (char) (-1 - ImageFormat.getBitsPerPixel(0));
            // Here count is the thread id shifted right by 22 plus 7, so any thread id below 2^22
            // gives 7.
            int count = (android.os.Process.myTid() >> 22) + 7;
            Object[] output = new Object[1];
            decodeMessage(start, shift, count, output);
            entryName = (String) output[0];
        }
        // intern() gives the pooled instance of the decoded name before the lookup.
        return getEntry(entryName.intern(), locale, timezone);
    }

    /**
     * Same detail lookup with the default time zone. frameCounter plus 17 is stored mod 128 in
     * boundaryCounter, and its parity chooses how shift and count are derived from the zoom
     * controls timeout.
     */
    public String getDetail(
        Locale locale)
        throws MissingEntryException
    {
        int unused = 2 % 2;
        int step = frameCounter + 17;
        boundaryCounter = step % 128;
        Object entryName;
        if (step % 2 == 0) {
            int start = View.getDefaultSize(0, 1);
            long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
            // Each nested ternary maps a value to -1, 0 or 1 the way a signum does, here measured
            // against 1. A timeout above 1 maps to 1, and -1 % 1 gives a shift of 0.
            char shift = (char) (-1 % (zoomTimeout < 1L ? -1 : zoomTimeout == 1L ? 0 : 1));
            long zoomTimeout2 = ViewConfiguration.getZoomControlsTimeout();
            // A positive timeout gives a signum of 1, so count is 118 >> 1 = 59.
            int count = 118 >> (zoomTimeout2 < 0L ? -1 : zoomTimeout2 == 0L ? 0 : 1);
            Object[] output = new Object[1];
            decodeMessage(start, shift, count, output);
            entryName = output[0];
        }
        else {
            int start = View.getDefaultSize(0, 0);
            long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
            // In this branch a positive timeout gives a signum of 1, so shift is 1 - 1 = 0.
            char shift = (char) ((zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1) - 1);
            long zoomTimeout2 = ViewConfiguration.getZoomControlsTimeout();
            // With the same positive timeout, count is 1 + 6 = 7.
            int count = (zoomTimeout2 < 0L ? -1 : zoomTimeout2 == 0L ? 0 : 1) + 6;
            Object[] output = new Object[1];
            decodeMessage(start, shift, count, output);
            entryName = output[0];
        }
        // The Object result is cast to String, then interned and looked up as in the two-argument
        // overload.
        return getEntry(((String) entryName).intern(), locale, TimeZone.getDefault());
    }

    /**
     * Bytes read by decryptString, starting at valueLength * 2 + 4, each subtracted from the
     * running byte value.
     */
    private static final byte[]                                 decodeTable            = {  };

    /**
     * Source characters for decodeMessage, indexed from its start argument combined with each
     * position.
     */
    private static final char[]                                 chars = {  };
    /**
     * Its low bits give the seed bytes 1 and 2 passed to decryptString.
     */
    private static final int                                    byteMask = 127;
    /**
     * Rewritten mod 128 inside decodeMessage; the parity of parityCounterB plus 43 decides how the
     * chars table is indexed.
     */
    private static int                                          parityCounterA         = 0;
    private static int                                          parityCounterB         = 1;
    /**
     * Rewritten mod 128 by the getters. boundaryCounter drives the two-argument getters and
     * frameCounter the one-argument ones.
     */
    private static int                                          frameCounter           = 0;
    private static int                                          boundaryCounter        = 1;
    /**
     * Passed unchanged as the third argument of the per-character transform for every position.
     */
    private static long longKey = -1087406478198016876L;

    // Decodes an obfuscated string from the chars table through reflectively resolved helpers into output[0].
    private static void decodeMessage(final int messageLength, final char shift, final int count, final Object[] output) {
        // Works in two passes: the first fills values with one long per character, and the second
        // narrows each long to a char. output[0] is set only at the end, so it stays untouched if
        // any step throws.
        try {
            int unused = 2 % 2;
            // The loops never increment index themselves; they move forward only through the
            // reflected call that receives the holder.
            final IntHolder index = new IntHolder();
            final long[] values = new long[count];
            index.value = 0;
            while (index.value < count) {
                int step = parityCounterB + 43;
                parityCounterA = step % 128;
                // The even branch reads chars at messageLength + position, so start 5 and position
                // 3 read chars[8]. The odd branch reads chars at messageLength / position.
                if (step % 2 != 0) {
                    int position = index.value;
                    char encoded = chars[messageLength / position];
                    long mixed;
                    try {
                        Object[] args = {(int) encoded};
                        // Cached lookup by id. Only when it yields null is the method resolved,
                        // with a name from decryptString and a Class array matching args.
                        Object method = MethodLookup.lookupCached(-723015336);
                        if (method == null) {
                            float length = PointF.length(0.0F, 0.0F);
                            int offset = (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 112;
                            int size = Color.rgb(0, 0, 0) + 16777222;
                            char mark = (char) KeyEvent.getDeadChar(0, 0);
                            byte seed = (byte) 0;
                            byte nameLength = (byte) seed;
                            method = MethodLookup.resolve(offset, size, mark, 1787546822, false,
                                    decryptString(seed, nameLength, (byte) nameLength), new Class[]{int.class});
                        }
                        // The reflected method receives the character as an int and must return a
                        // Long. Unboxing a null result would throw NullPointerException.
                        mixed = (Long) ((Method) method).invoke(null, args);
                    }
                    catch (Throwable e) {
                        // Reflection wraps a target's exception in InvocationTargetException, so
                        // the cause is rethrown when present. A throwable with no cause is
                        // rethrown as is.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    long positionValue = position;
                    long keyValue = longKey;
                    long decodedValue;
                    try {
                        // Arguments follow the resolved parameter order: the first result, the
                        // position, longKey, and the shift widened to int.
                        Object[] args = new Object[4];
                        args[3] = (int) shift;
                        args[2] = keyValue;
                        args[1] = positionValue;
                        args[0] = mixed;
                        Object method = MethodLookup.lookupCached(-1106379734);
                        if (method == null) {
                            int offset = (android.os.Process.myPid() >> 22) + 535;
                            int size = 3 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                            char mark = (char) (ViewConfiguration.getScrollBarSize() >> 8);
                            byte seed = (byte) (byteMask & 1);
                            byte nameLength = (byte) (seed - 1);
                            method = MethodLookup.resolve(offset, size, mark, 6396340, false,
                                    decryptString(seed, nameLength, (byte) nameLength),
                                    new Class[]{long.class, long.class, long.class, int.class});
                        }
                        decodedValue = (Long) ((Method) method).invoke(null, args);
                    }
                    catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // Each slot is written once, because index advances only after this store.
                    values[position] = decodedValue;
                    try {
                        // The holder is passed as both arguments, and the loop ends only once this
                        // call has brought index.value up to count.
                        Object[] args = {index, index};
                        Object method = MethodLookup.lookupCached(-1087935850);
                        if (method == null) {
                            int offset = 414 - Color.blue(0);
                            int size = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 10;
                            char mark = (char) (android.os.Process.myPid() >> 22);
                            byte seed = (byte) (byteMask & 2);
                            byte nameLength = (byte) (seed - 2);
                            method = MethodLookup.resolve(offset, size, mark, 21696264, false,
                                    decryptString(seed, nameLength, (byte) nameLength),
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                    }
                    catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                else {
                    int position = index.value;
                    char encoded = chars[messageLength + position];
                    long mixed;
                    try {
                        Object[] args = {(int) encoded};
                        Object method = MethodLookup.lookupCached(-723015336);
                        if (method == null) {
                            int offset = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 112;
                            int size = (ViewConfiguration.getPressedStateDuration() >> 16) + 6;
                            long uptimeMillis = SystemClock.uptimeMillis();
                            char mark = (char) (1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
                            byte seed = (byte) 0;
                            byte nameLength = (byte) seed;
                            method = MethodLookup.resolve(offset, size, mark, 1787546822, false,
                                    decryptString(seed, nameLength, (byte) nameLength), new Class[]{int.class});
                        }
                        mixed = (Long) ((Method) method).invoke(null, args);
                    }
                    catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    long positionValue = position;
                    long keyValue = longKey;
                    long decodedValue;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) shift;
                        args[2] = keyValue;
                        args[1] = positionValue;
                        args[0] = mixed;
                        Object method = MethodLookup.lookupCached(-1106379734);
                        if (method == null) {
                            int offset = View.MeasureSpec.makeMeasureSpec(0, 0) + 535;
                            int size = TextUtils.lastIndexOf("", '0') + 4;
                            long threadTimeMillis = SystemClock.currentThreadTimeMillis();
                            char mark = (char) (1 - (threadTimeMillis < -1L ? -1
                                    : threadTimeMillis == -1L ? 0 : 1));
                            byte seed = (byte) (byteMask & 1);
                            byte nameLength = (byte) (seed - 1);
                            method = MethodLookup.resolve(offset, size, mark, 6396340, false,
                                    decryptString(seed, nameLength, (byte) nameLength),
                                    new Class[]{long.class, long.class, long.class, int.class});
                        }
                        decodedValue = (Long) ((Method) method).invoke(null, args);
                    }
                    catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    values[position] = decodedValue;
                    try {
                        Object[] args = {index, index};
                        Object method = MethodLookup.lookupCached(-1087935850);
                        if (method == null) {
                            int offset = AndroidCharacter.getMirror('0') + 366;
                            int size = 10 - (ViewConfiguration.getTouchSlop() >> 8);
                            float minVolume = AudioTrack.getMinVolume();
                            char mark = (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                            byte seed = (byte) (byteMask & 2);
                            byte nameLength = (byte) (seed - 2);
                            method = MethodLookup.resolve(offset, size, mark, 21696264, false,
                                    decryptString(seed, nameLength, (byte) nameLength),
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                    }
                    catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                // parityCounterB is rebuilt from parityCounterA, so this update decides the branch
                // taken on the next iteration.
                int nextStep = parityCounterA + 39;
                parityCounterB = nextStep % 128;
                int nextParity = nextStep % 2;
            }
            // Second pass: it reuses the same holder, reset to 0, and advances it through the same
            // reflected call.
            final char[] decodedChars = new char[count];
            index.value = 0;
            while (index.value < count) {
                int step = parityCounterB + 113;
                parityCounterA = step % 128;
                int parity = step % 2;
                // The cast keeps only the low 16 bits of each long, so 65601 becomes char 65.
                decodedChars[index.value] = (char) (int) values[index.value];
                try {
                    Object[] args = {index, index};
                    Object method = MethodLookup.lookupCached(-1087935850);
                    if (method == null) {
                        int offset = TextUtils.lastIndexOf("", '0', 0) + 415;
                        long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                        int size = (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1) + 9;
                        long zoomTimeout2 = ViewConfiguration.getZoomControlsTimeout();
                        char mark = (char) ((zoomTimeout2 < 0L ? -1 : zoomTimeout2 == 0L ? 0 : 1) - 1);
                        byte seed = (byte) (byteMask & 2);
                        byte nameLength = (byte) (seed - 2);
                        method = MethodLookup.resolve(offset, size, mark, 21696264, false,
                                decryptString(seed, nameLength, (byte) nameLength),
                                new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                }
                catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // The String constructor copies decodedChars, so the array is not shared with the
            // result.
            output[0] = new String(decodedChars);
        }
        catch (Throwable thrown) {
            // rethrow lets a checked Throwable leave this method, which declares none, without
            // being wrapped.
            throw rethrow(thrown);
        }
    }

    /**
     * Erasure makes the cast to T a no-op, so any Throwable, checked or not, is thrown without a
     * throws clause at the caller. The RuntimeException return type only lets callers write throw
     * rethrow(x) to end a path; the method never returns.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(final Throwable x) throws T {
        throw (T) x;
    }

    /**
     * Builds a String of 1 - lengthFactor * 4 bytes. The first byte is b * 2 + 105, and each later
     * byte subtracts the next decodeTable entry. With lengthFactor 0, as in each call here, size
     * is 1, so one byte is stored and the method returns before reading the table.
     */
    private static String decryptString(final byte b, final int lengthFactor, final int valueLength) {
        int tableIndex = valueLength * 2 + 4;
        final byte[] table = ErrorBundle.decodeTable;
        int current = b * 2 + 105;
        int size = 1 - lengthFactor * 4;
        final byte[] data = new byte[size];
        int position;
        // With no table, the starting value is lowered by size and the read position moves one
        // entry ahead.
        if (table == null) {
            position = 0;
            current += -size;
            tableIndex++;
        }
        else {
            position = 0;
        }
        while (true) {
            data[position] = (byte) current;
            if (++position == size) {
                // String(byte[], int hibyte) builds each char from hibyte 0 and the unsigned byte
                // value, so no charset is applied.
                return new String(data, 0);
            }
            // The subtraction is done in int and narrowed to a byte only when stored, so
            // wrap-around keeps just the low eight bits.
            current += -table[tableIndex];
            tableIndex++;
        }
    }
}
