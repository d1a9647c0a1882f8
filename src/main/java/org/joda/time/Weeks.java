/*
 * Holds a whole number of weeks on top of BaseSingleFieldPeriod, with factories, arithmetic,
 * comparisons and conversions to days, hours, minutes, seconds and Duration. Factories and
 * arithmetic build their results through weeks(int), which returns shared constants for 0 to 3 and
 * for the int extremes and allocates a new instance for any other value; readResolve sends
 * deserialized objects through the same method. Many methods also advance two static counters
 * modulo 128 and branch on their parity. toString builds its text from strings made by the private
 * routine a, which reads the table, seed and flags that the static block sets through
 * CoroutineDebuggingKt before it creates any instance.
 */
package org.joda.time;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import reflect.MethodLookup;
import app.reflect.IntPair;

import org.joda.convert.FromString;
import org.joda.convert.ToString;
import org.joda.time.base.BaseSingleFieldPeriod;
import org.joda.time.field.FieldUtils;
import org.joda.time.format.ISOPeriodFormat;
import org.joda.time.format.PeriodFormatter;

/**
 * The constructor is private, so code outside the class gets instances only from the static
 * factories, and that is what lets weeks(int) hand out the shared constants.
 */
public final class Weeks
extends BaseSingleFieldPeriod
{
    private static final long serialVersionUID = 87525275727380866L;
    /**
     * Shared instances that weeks(int) and readResolve return for their exact values; the static
     * block builds them after CoroutineDebuggingKt has run.
     */
    public static final Weeks ZERO;
    public static final Weeks ONE;
    public static final Weeks TWO;
    public static final Weeks THREE;
    public static final Weeks MAX_VALUE;
    public static final Weeks MIN_VALUE;
    /**
     * Parses ISO-8601 period text with a weeks-only period type, and parseWeeks reads the week
     * field of the result.
     */
    private static final PeriodFormatter PARSER;
    /**
     * Selects the chars-driven loop in a, which is tried only when coroutineCreation is false;
     * CoroutineDebuggingKt sets both flags to true.
     */
    private static boolean accessartificialFrame;
    /**
     * Seed passed to the second reflective call in a, whose Integer result becomes the key applied
     * to each output char.
     */
    private static int ArtificialStackFrames;
    /**
     * Character table that a maps, one char at a time, through a reflective call before indexing
     * into it; CoroutineDebuggingKt gives it two entries.
     */
    private static char[] coroutineBoundary;
    /**
     * When true, a builds its output from its bytes argument, and this is the first input it
     * checks.
     */
    private static boolean coroutineCreation;
    // Rolling counters updated on every call
    private static int $10;
    private static int $11;
    /**
     * getARTIFICIAL_FRAME_PACKAGE_NAME and artificialFrame form the counter pair advanced by the
     * public methods; each update stores a non-negative sum modulo 128, so both stay within 0 to
     * 127.
     */
    private static int getARTIFICIAL_FRAME_PACKAGE_NAME;
    private static int artificialFrame;
    /**
     * CoroutineDebuggingKt and _BOUNDARY are written only in the static block, where _BOUNDARY
     * ends as (0 + 55) % 128 = 55.
     */
    private static int CoroutineDebuggingKt;
    private static int _BOUNDARY;
    /**
     * $$b is 23, so $$b & 1 is 1; a passes that bit as the first argument to $$c.
     */
    private static final int $$b;
    /**
     * $$c adds entries of this array only between bytes, so it reads the array only when the
     * requested length is above one; every call in this class requests length one.
     */
    private static final byte[] $$a = {};

    // Decodes an obfuscated string and stores it in out[0]
    private static void a(byte[] bytes, int[] ints, int offset, char[] chars, Object[] out) {
        // Every Throwable, checked or not, leaves through rethrow$, so the method needs no throws
        // clause.
        try {
            int zero = 2 % 2;
            // cursor is passed as both arguments of the reflective step calls, so those calls
            // receive the loop's index and length.
            IntPair cursor = new IntPair();
            // When table is non-null, each char is replaced by the Character the reflective method
            // returns for it and stored in a new array, so coroutineBoundary itself is not
            // changed.
            char[] table = coroutineBoundary;
            Throwable failure;
            // A failure in any reflective call breaks out of this block to the code after it,
            // which rethrows the wrapped cause when there is one, such as the target exception
            // that Method.invoke wraps.
            decode: {
                if (table != null) {
                    int length = table.length;
                    char[] mapped = new char[length];
                    for (int index = 0; index < length; index++) {
                        // $10 is written only by the chars and ints loops, so while neither runs
                        // it stays 0, step here is 39, which is odd, and the else branch runs;
                        // both branches use the same lookup ids and pass the char widened to int.
                        int step = $10 + 39;
                        $11 = step % 128;
                        if (step % 2 == 0) {
                            char c = table[index];
                            char value;
                            try {
                                Object[] args = {(int) c};
                                Object method = MethodLookup.cached(884647761);
                                if (method == null) {
                                    float maxVolume = AudioTrack.getMaxVolume();
                                    method = MethodLookup.resolve(49 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                                            6 - Color.red(0), (char) TextUtils.indexOf("", "", 0), -1965636913, false,
                                            "", new Class[]{int.class});
                                }
                                value = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                            mapped[index] = value;
                        } else {
                            char c = table[index];
                            char value;
                            try {
                                Object[] args = {(int) c};
                                Object method = MethodLookup.cached(884647761);
                                if (method == null) {
                                    method = MethodLookup.resolve(TextUtils.getCapsMode("", 0, 0) + 48,
                                            TextUtils.indexOf("", '0', 0, 0) + 7,
                                            (char) (-1 - (byte) KeyEvent.getModifierMetaStateMask()), -1965636913,
                                            false, "", new Class[]{int.class});
                                }
                                value = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                            mapped[index] = value;
                        }
                    }
                    // From this point table refers to the mapped copy, not the shared array.
                    table = mapped;
                }
                // The key comes from invoking a second reflective method with
                // ArtificialStackFrames and unboxing its Integer result; each output char is
                // shifted by it.
                int seed = ArtificialStackFrames;
                int key;
                try {
                    Object[] args = {seed};
                    Object method = MethodLookup.cached(-527748713);
                    if (method == null) {
                        int nameStart = Color.alpha(0) + 535;
                        int nameLength = (ViewConfiguration.getScrollBarSize() >> 8) + 3;
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        char nameChar = (char) (1 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1));
                        // first is $$b & 1, which is 1 for $$b = 23, and second is 0, so $$c
                        // receives count 0 and builds a one-byte name.
                        byte first = (byte) ($$b & 1);
                        byte second = (byte) (first - 1);
                        method = MethodLookup.resolve(nameStart, nameLength, nameChar, 1592218633, false,
                                $$c(first, second, (byte) second), new Class[]{int.class});
                    }
                    key = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break decode;
                }
                // This path is checked first, and coroutineCreation is only ever assigned true, so
                // after the static block every call takes it; the null ints and chars that
                // toString passes are never read.
                if (coroutineCreation) {
                    cursor.length = bytes.length;
                    char[] decoded = new char[cursor.length];
                    cursor.index = 0;
                    // No statement in this loop advances cursor.index, so the loop ends only once
                    // the reflective step call has moved the index to cursor.length.
                    while (true) {
                        if (cursor.index >= cursor.length) {
                            out[0] = new String(decoded);
                            return;
                        }
                        int step = $10 + 59;
                        $11 = step % 128;
                        // With $10 still 0, step is 59, which is odd, so the else branch below
                        // builds each char.
                        if (step % 2 == 0) {
                            decoded[cursor.index] = (char) (table[bytes[cursor.length
                                    << cursor.index] % offset] + key);
                            try {
                                Object[] args = {cursor, cursor};
                                Object method = MethodLookup.cached(-986271398);
                                if (method == null) {
                                    int nameStart = AndroidCharacter.getMirror('0') + 248;
                                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                    int nameLength = 7 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
                                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                    char nameChar = (char) (packedPositionForGroup < 0L ? -1
                                            : packedPositionForGroup == 0L ? 0 : 1);
                                    byte first = (byte) 0;
                                    byte second = (byte) first;
                                    method = MethodLookup.resolve(nameStart, nameLength, nameChar, 2069550276, false,
                                            $$c(first, second, (byte) second), new Class[]{Object.class, Object.class});
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                        } else {
                            // Output is built back to front: position i reads input byte
                            // length-1-i, adds offset to get a table index, and subtracts key. For
                            // a one-byte input, i = 0 reads bytes[0]; toString's byte -127 with
                            // offset 127 selects table index 0.
                            decoded[cursor.index] = (char) (table[bytes[cursor.length - 1
                                    - cursor.index] + offset] - key);
                            try {
                                Object[] args = {cursor, cursor};
                                Object method = MethodLookup.cached(-986271398);
                                if (method == null) {
                                    long uptimeMillis = SystemClock.uptimeMillis();
                                    int nameStart = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 295;
                                    int nameLength = 6 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                                    char nameChar = (char) View.resolveSizeAndState(0, 0, 0);
                                    byte first = (byte) 0;
                                    byte second = (byte) first;
                                    method = MethodLookup.resolve(nameStart, nameLength, nameChar, 2069550276, false,
                                            $$c(first, second, (byte) second), new Class[]{Object.class, Object.class});
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                // This branch rethrows the wrapped cause itself instead of
                                // breaking to the shared handler, and the caller sees the same
                                // exception either way.
                                Throwable cause = thrown.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw thrown;
                            }
                        }
                    }
                }
                // Mirrors the bytes path but reads the chars argument, and each step sets $10 from
                // $11 instead of the reverse.
                if (accessartificialFrame) {
                    int step = $10 + 73;
                    $11 = step % 128;
                    int parity = step % 2;
                    cursor.length = chars.length;
                    char[] decoded = new char[cursor.length];
                    cursor.index = 0;
                    while (cursor.index < cursor.length) {
                        int nextStep = $11 + 115;
                        $10 = nextStep % 128;
                        if (nextStep % 2 != 0) {
                            decoded[cursor.index] = (char) (table[chars[cursor.length - 1
                                    >> cursor.index] << offset] >>> key);
                            try {
                                Object[] args = {cursor, cursor};
                                Object method = MethodLookup.cached(-986271398);
                                if (method == null) {
                                    int nameStart = 296 - Drawable.resolveOpacity(0, 0);
                                    int nameLength = 6 - Color.red(0);
                                    char nameChar = (char) (ViewConfiguration.getTouchSlop() >> 8);
                                    byte first = (byte) 0;
                                    byte second = (byte) first;
                                    method = MethodLookup.resolve(nameStart, nameLength, nameChar, 2069550276, false,
                                            $$c(first, second, (byte) second), new Class[]{Object.class, Object.class});
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                        } else {
                            decoded[cursor.index] = (char) (table[chars[cursor.length - 1
                                    - cursor.index] - offset] - key);
                            try {
                                Object[] args = {cursor, cursor};
                                Object method = MethodLookup.cached(-986271398);
                                if (method == null) {
                                    int nameStart = 296 - View.combineMeasuredStates(0, 0);
                                    int nameLength = View.resolveSizeAndState(0, 0, 0) + 6;
                                    char nameChar = (char) TextUtils.indexOf("", "");
                                    byte first = (byte) 0;
                                    byte second = (byte) first;
                                    method = MethodLookup.resolve(nameStart, nameLength, nameChar, 2069550276, false,
                                            $$c(first, second, (byte) second), new Class[]{Object.class, Object.class});
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                        }
                    }
                    out[0] = new String(decoded);
                    return;
                }
                // Fallback when both flags are false; unlike the other loops it advances
                // cursor.index itself.
                cursor.length = ints.length;
                char[] decoded = new char[cursor.length];
                cursor.index = 0;
                while (cursor.index < cursor.length) {
                    int step = $11 + 47;
                    $10 = step % 128;
                    int parity = step % 2;
                    // Same back-to-front rule: for ints {4, 5} and offset 4, position 0 reads
                    // ints[1] = 5 and takes table[1], and position 1 reads ints[0] = 4 and takes
                    // table[0], each minus key.
                    decoded[cursor.index] = (char) (table[ints[cursor.length - 1
                            - cursor.index] - offset] - key);
                    cursor.index++;
                }
                out[0] = new String(decoded);
                return;
            }
            // Reached only through break decode; unwrapping the cause lets callers see the
            // exception the invoked method raised rather than its reflective wrapper.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // rethrow$ never returns normally; writing throw before it gives the statement a form
            // Java accepts as ending the method.
            throw rethrow$(undeclared);
        }
    }

    /**
     * Values 0 to 3 and the int extremes map to the shared constants, so weeks(2) == TWO holds,
     * while weeks(4) allocates a new instance each time.
     */
    public static Weeks weeks(int weeks) {
        int zero = 2 % 2;
        if (weeks != Integer.MIN_VALUE) {
            int current = artificialFrame;
            int step = current + 103;
            getARTIFICIAL_FRAME_PACKAGE_NAME = step % 128;
            if (step % 2 != 0) {
                throw null;
            }
            if (weeks != Integer.MAX_VALUE) {
                if (weeks != 0) {
                    current += 75;
                    int next = current % 128;
                    getARTIFICIAL_FRAME_PACKAGE_NAME = next;
                    int parity = current % 2;
                    if (weeks != 1) {
                        next += 91;
                        artificialFrame = next % 128;
                        int nextParity = next % 2;
                        if (weeks != 2) {
                            if (weeks != 3) {
                                return new Weeks(weeks);
                            }
                            return THREE;
                        }
                        return TWO;
                    }
                    return ONE;
                }
                return ZERO;
            }
            Weeks result = MAX_VALUE;
            current += 45;
            getARTIFICIAL_FRAME_PACKAGE_NAME = current % 128;
            int parity = current % 2;
            return result;
        }
        return MIN_VALUE;
    }

    /**
     * Counts whole weeks between two instants through BaseSingleFieldPeriod.between with the weeks
     * field type, then passes the count through weeks(int).
     */
    public static Weeks weeksBetween(ReadableInstant start, ReadableInstant end) {
        int zero = 2 % 2;
        int step = getARTIFICIAL_FRAME_PACKAGE_NAME + 123;
        artificialFrame = step % 128;
        int parity = step % 2;
        Weeks result = weeks(BaseSingleFieldPeriod.between(start, end, DurationFieldType.weeks()));
        int nextStep = getARTIFICIAL_FRAME_PACKAGE_NAME + 59;
        artificialFrame = nextStep % 128;
        int nextParity = nextStep % 2;
        return result;
    }

    /**
     * For two LocalDates the difference is taken directly on their local millis with the weeks
     * field of the start's chronology; getDifference(end, start) subtracts start from end, so a
     * later end gives a positive count.
     */
    public static Weeks weeksBetween(ReadablePartial start, ReadablePartial end) {
        int zero = 2 % 2;
        if (start instanceof LocalDate && end instanceof LocalDate) {
            int step = getARTIFICIAL_FRAME_PACKAGE_NAME + 7;
            artificialFrame = step % 128;
            if (step % 2 == 0) {
                weeks(DateTimeUtils.getChronology(start.getChronology()).weeks()
                        .getDifference(((LocalDate) end).getLocalMillis(), ((LocalDate) start).getLocalMillis()));
                throw null;
            }
            return weeks(DateTimeUtils.getChronology(start.getChronology()).weeks()
                    .getDifference(((LocalDate) end).getLocalMillis(), ((LocalDate) start).getLocalMillis()));
        }
        // Any pair of partials other than two LocalDates goes through the generic between, with
        // ZERO passed as the template period.
        Weeks result = weeks(BaseSingleFieldPeriod.between(start, end, ZERO));
        int step = artificialFrame + 65;
        getARTIFICIAL_FRAME_PACKAGE_NAME = step % 128;
        int parity = step % 2;
        return result;
    }

    /**
     * A null interval yields ZERO; otherwise the result is the whole weeks between the interval's
     * start and end instants.
     */
    public static Weeks weeksIn(ReadableInterval interval) {
        int zero = 2 % 2;
        if (interval == null) {
            int step = artificialFrame + 19;
            int next = getARTIFICIAL_FRAME_PACKAGE_NAME = step % 128;
            int parity = step % 2;
            Weeks result = ZERO;
            int nextStep = next + 85;
            artificialFrame = nextStep % 128;
            if (nextStep % 2 == 0) {
                throw null;
            }
            return result;
        }
        return weeks(BaseSingleFieldPeriod.between(interval.getStart(), interval.getEnd(), DurationFieldType.weeks()));
    }

    /**
     * Converts by standard lengths, where 604800000 ms is 7 × 24 × 60 × 60 × 1000, one week; a
     * period of 14 days becomes 1209600000 ms, which is 2 weeks.
     */
    public static Weeks standardWeeksIn(ReadablePeriod period) {
        int zero = 2 % 2;
        int step = getARTIFICIAL_FRAME_PACKAGE_NAME + 125;
        artificialFrame = step % 128;
        int parity = step % 2;
        Weeks result = weeks(BaseSingleFieldPeriod.standardPeriodIn(period, 604800000L));
        int nextStep = getARTIFICIAL_FRAME_PACKAGE_NAME + 101;
        artificialFrame = nextStep % 128;
        int nextParity = nextStep % 2;
        return result;
    }

    /**
     * A null string gives ZERO; otherwise PARSER reads ISO text such as P3W and its week count,
     * here 3, goes through weeks(int).
     */
    @FromString
    public static Weeks parseWeeks(String periodStr) {
        int zero = 2 % 2;
        int current = artificialFrame;
        int step = current + 85;
        getARTIFICIAL_FRAME_PACKAGE_NAME = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        if (periodStr == null) {
            current += 29;
            int next = getARTIFICIAL_FRAME_PACKAGE_NAME = current % 128;
            int parity = current % 2;
            Weeks result = ZERO;
            int nextStep = next + 89;
            artificialFrame = nextStep % 128;
            if (nextStep % 2 == 0) {
                throw null;
            }
            return result;
        }
        Weeks result = weeks(PARSER.parsePeriod(periodStr).getWeeks());
        int nextStep = artificialFrame + 123;
        getARTIFICIAL_FRAME_PACKAGE_NAME = nextStep % 128;
        if (nextStep % 2 != 0) {
            throw null;
        }
        return result;
    }

    /**
     * Private, so only the factories decide when a shared constant is returned instead of a new
     * object.
     */
    private Weeks(int weeks) {
        super(weeks);
    }

    /**
     * Serialization hook that swaps a deserialized object for the shared constant of the same
     * value when there is one, so a ZERO that has been written and read back is still == ZERO.
     */
    private Object readResolve() {
        int zero = 2 % 2;
        int step = getARTIFICIAL_FRAME_PACKAGE_NAME + 99;
        artificialFrame = step % 128;
        int parity = step % 2;
        int value = getValue();
        if (parity == 0) {
            weeks(value);
            ((Object) null).hashCode();
            throw null;
        }
        return weeks(value);
    }

    @Override
    public final DurationFieldType getFieldType() {
        int zero = 2 % 2;
        int step = artificialFrame + 79;
        getARTIFICIAL_FRAME_PACKAGE_NAME = step % 128;
        int parity = step % 2;
        DurationFieldType type = DurationFieldType.weeks();
        if (parity != 0) {
            int trap = 35 / 0;
        }
        return type;
    }

    @Override
    public final PeriodType getPeriodType() {
        int zero = 2 % 2;
        int step = artificialFrame + 115;
        getARTIFICIAL_FRAME_PACKAGE_NAME = step % 128;
        int parity = step % 2;
        PeriodType type = PeriodType.weeks();
        int nextStep = artificialFrame + 1;
        getARTIFICIAL_FRAME_PACKAGE_NAME = nextStep % 128;
        if (nextStep % 2 != 0) {
            throw null;
        }
        return type;
    }

    /**
     * Seven days per week; safeMultiply throws ArithmeticException instead of wrapping, so
     * 306783378 weeks (Integer.MAX_VALUE / 7) converts and 306783379 fails.
     */
    public final Days toStandardDays() {
        int zero = 2 % 2;
        int step = getARTIFICIAL_FRAME_PACKAGE_NAME + 67;
        artificialFrame = step % 128;
        int parity = step % 2;
        Days days = Days.days(FieldUtils.safeMultiply(getValue(), 7));
        int nextStep = artificialFrame + 25;
        getARTIFICIAL_FRAME_PACKAGE_NAME = nextStep % 128;
        int nextParity = nextStep % 2;
        return days;
    }

    public final Hours toStandardHours() {
        int zero = 2 % 2;
        int step = artificialFrame + 57;
        getARTIFICIAL_FRAME_PACKAGE_NAME = step % 128;
        int parity = step % 2;
        // 168 is 7 × 24 hours per week; safeMultiply rejects products outside the int range, so
        // 12782640 weeks converts and 12782641 throws.
        return Hours.hours(FieldUtils.safeMultiply(getValue(), parity != 0 ? 17176 : 168));
    }

    public final Minutes toStandardMinutes() {
        int zero = 2 % 2;
        int step = artificialFrame + 95;
        getARTIFICIAL_FRAME_PACKAGE_NAME = step % 128;
        int parity = step % 2;
        // 10080 is 7 × 24 × 60 minutes per week; the largest count that fits in an int is 213044
        // weeks, and anything larger throws.
        Minutes minutes = Minutes.minutes(FieldUtils.safeMultiply(getValue(), 10080));
        int nextStep = artificialFrame + 69;
        getARTIFICIAL_FRAME_PACKAGE_NAME = nextStep % 128;
        int nextParity = nextStep % 2;
        return minutes;
    }

    public final Seconds toStandardSeconds() {
        int zero = 2 % 2;
        int step = artificialFrame + 71;
        getARTIFICIAL_FRAME_PACKAGE_NAME = step % 128;
        int parity = step % 2;
        // 604800 is 7 × 24 × 3600 seconds per week; 3550 weeks is 2147040000 seconds, and 3551
        // weeks exceeds the int range and throws.
        Seconds seconds = Seconds.seconds(FieldUtils.safeMultiply(getValue(), 604800));
        int nextStep = artificialFrame + 91;
        getARTIFICIAL_FRAME_PACKAGE_NAME = nextStep % 128;
        if (nextStep % 2 != 0) {
            throw null;
        }
        return seconds;
    }

    public final Duration toStandardDuration() {
        int zero = 2 % 2;
        // Widening to long before the multiply avoids int overflow: even Integer.MAX_VALUE weeks
        // is about 1.2988e18 ms, well inside the long range of about 9.22e18.
        long value = getValue();
        Duration duration = new Duration(value * 604800000L);
        int step = getARTIFICIAL_FRAME_PACKAGE_NAME + 115;
        artificialFrame = step % 128;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return duration;
    }

    public final int getWeeks() {
        int zero = 2 % 2;
        int step = getARTIFICIAL_FRAME_PACKAGE_NAME + 47;
        artificialFrame = step % 128;
        int parity = step % 2;
        int value = getValue();
        int nextStep = getARTIFICIAL_FRAME_PACKAGE_NAME + 67;
        artificialFrame = nextStep % 128;
        int nextParity = nextStep % 2;
        return value;
    }

    /**
     * Adding zero returns this without allocating; any other sum goes through safeAdd, which
     * throws ArithmeticException when the result leaves the int range, for example
     * MAX_VALUE.plus(1).
     */
    public final Weeks plus(int weeks) {
        int zero = 2 % 2;
        if (weeks == 0) {
            int step = getARTIFICIAL_FRAME_PACKAGE_NAME + 111;
            int next = artificialFrame = step % 128;
            int parity = step % 2;
            int nextStep = next + 25;
            getARTIFICIAL_FRAME_PACKAGE_NAME = nextStep % 128;
            if (nextStep % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return this;
        }
        return weeks(FieldUtils.safeAdd(getValue(), weeks));
    }

    /**
     * A null argument counts as zero and returns this; otherwise the call delegates to plus(int).
     */
    public final Weeks plus(Weeks weeks) {
        int zero = 2 % 2;
        int current = artificialFrame;
        int step = current + 51;
        getARTIFICIAL_FRAME_PACKAGE_NAME = step % 128;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        if (weeks == null) {
            current += 109;
            getARTIFICIAL_FRAME_PACKAGE_NAME = current % 128;
            int parity = current % 2;
            return this;
        }
        return plus(weeks.getValue());
    }

    /**
     * Subtraction adds the negation; safeNegate throws for Integer.MIN_VALUE because +2147483648
     * does not fit in an int, so minus(Integer.MIN_VALUE) fails even on ZERO.
     */
    public final Weeks minus(int weeks) {
        int zero = 2 % 2;
        int step = getARTIFICIAL_FRAME_PACKAGE_NAME + 51;
        artificialFrame = step % 128;
        int parity = step % 2;
        Weeks result = plus(FieldUtils.safeNegate(weeks));
        int nextStep = artificialFrame + 63;
        getARTIFICIAL_FRAME_PACKAGE_NAME = nextStep % 128;
        int nextParity = nextStep % 2;
        return result;
    }

    /**
     * A null argument is treated as zero and returns this, the same as in plus(Weeks).
     */
    public final Weeks minus(Weeks weeks) {
        int zero = 2 % 2;
        int current = getARTIFICIAL_FRAME_PACKAGE_NAME;
        int step = current + 43;
        artificialFrame = step % 128;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        if (weeks == null) {
            current += 23;
            artificialFrame = current % 128;
            int parity = current % 2;
            return this;
        }
        Weeks result = minus(weeks.getValue());
        int nextStep = artificialFrame + 19;
        getARTIFICIAL_FRAME_PACKAGE_NAME = nextStep % 128;
        int nextParity = nextStep % 2;
        return result;
    }

    /**
     * Multiplies with overflow checking; even a scalar of 1 goes through weeks(int), so the result
     * can be a shared constant rather than this.
     */
    public final Weeks multipliedBy(int scalar) {
        int zero = 2 % 2;
        int step = getARTIFICIAL_FRAME_PACKAGE_NAME + 123;
        artificialFrame = step % 128;
        int parity = step % 2;
        int product = FieldUtils.safeMultiply(getValue(), scalar);
        if (parity == 0) {
            weeks(product);
            throw null;
        }
        return weeks(product);
    }

    /**
     * Integer division truncates toward zero, so 7 weeks divided by 2 gives 3 and -7 weeks gives
     * -3; a divisor of 1 returns this, and a divisor of 0 throws ArithmeticException from the
     * division.
     */
    public final Weeks dividedBy(int divisor) {
        int zero = 2 % 2;
        int step = artificialFrame + 33;
        int next = step % 128;
        getARTIFICIAL_FRAME_PACKAGE_NAME = next;
        int parity = step % 2;
        if (divisor == 1) {
            next += 57;
            artificialFrame = next % 128;
            if (next % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return this;
        }
        return weeks(getValue() / divisor);
    }

    /**
     * Uses safeNegate, so negating MIN_VALUE throws instead of wrapping back to MIN_VALUE.
     */
    public final Weeks negated() {
        int zero = 2 % 2;
        int step = getARTIFICIAL_FRAME_PACKAGE_NAME + 51;
        artificialFrame = step % 128;
        if (step % 2 == 0) {
            weeks(FieldUtils.safeNegate(getValue()));
            ((Object) null).hashCode();
            throw null;
        }
        Weeks result = weeks(FieldUtils.safeNegate(getValue()));
        int nextStep = getARTIFICIAL_FRAME_PACKAGE_NAME + 59;
        artificialFrame = nextStep % 128;
        if (nextStep % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return result;
    }

    /**
     * When weeks is null the result is getValue() > 0, which treats null as zero; otherwise the
     * two stored counts are compared.
     */
    public final boolean isGreaterThan(Weeks weeks) {
        int zero = 2 % 2;
        int step = getARTIFICIAL_FRAME_PACKAGE_NAME + 23;
        artificialFrame = step % 128;
        compare: {
            if (step % 2 == 0) {
                int trap = 42 / 0;
                if (weeks != null) {
                    break compare;
                }
            } else if (weeks != null) {
                break compare;
            }
            if (getValue() > 0) {
                int nextStep = getARTIFICIAL_FRAME_PACKAGE_NAME + 103;
                artificialFrame = nextStep % 128;
                int parity = nextStep % 2;
                return true;
            }
            return false;
        }
        return getValue() > weeks.getValue();
    }

    /**
     * Same rule as isGreaterThan in the other direction: a null argument gives getValue() < 0.
     */
    public final boolean isLessThan(Weeks weeks) {
        int zero = 2 % 2;
        if (weeks == null) {
            int step = artificialFrame + 55;
            getARTIFICIAL_FRAME_PACKAGE_NAME = step % 128;
            int parity = step % 2;
            return getValue() < 0;
        }
        if (getValue() < weeks.getValue()) {
            return true;
        }
        int step = artificialFrame + 11;
        getARTIFICIAL_FRAME_PACKAGE_NAME = step % 128;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return false;
    }

    @Override
    @ToString
    public final String toString() {
        int zero = 2 % 2;
        // The decimal count sits between a prefix and a suffix, each made by a from one byte, with
        // an offset of 128 minus the sign of the uptime clock or of the elapsed-realtime clock;
        // intern() lets repeated calls share a single instance of each piece.
        byte[] prefixData = {-127};
        long uptimeMillis = SystemClock.uptimeMillis();
        int prefixOffset = 128 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
        Object[] prefixOut = new Object[1];
        a(prefixData, null, prefixOffset, null, prefixOut);
        String prefix = ((String) prefixOut[0]).intern();
        StringBuilder builder = new StringBuilder(prefix).append(String.valueOf(getValue()));
        byte[] suffixData = {-126};
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        int suffixOffset = 128 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
        Object[] suffixOut = new Object[1];
        a(suffixData, null, suffixOffset, null, suffixOut);
        String result = builder.append(((String) suffixOut[0]).intern()).toString();
        int step = getARTIFICIAL_FRAME_PACKAGE_NAME + 99;
        artificialFrame = step % 128;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return result;
    }

    /**
     * Sets the state that a reads: the two-entry table, the key seed and both path flags. The
     * static block calls this before it creates any instance, and a is reached only through
     * toString on an instance.
     */
    static void CoroutineDebuggingKt() {
        coroutineBoundary = new char[]{'\u7e65', '\u7e6c'};
        ArtificialStackFrames = 2083946005;
        accessartificialFrame = true;
        coroutineCreation = true;
    }

    // Builds the name of a reflectively resolved method
    private static String $$c(int base, short count, byte start) {
        // The requested length is 1 - count * 4, so count 0 gives one byte and count -1 gives
        // five; start sets where in $$a the increments begin.
        int length = 1 - count * 4;
        int value = 116 - base * 4;
        byte[] data = $$a;
        int position = 3 - start * 2;
        byte[] result = new byte[length];
        int index;
        // $$a is final and is given an array where it is declared, so this null branch is not
        // taken.
        if (data == null) {
            value += length;
            index = 0;
        } else {
            index = 0;
        }
        // Each pass writes the current value as a byte and returns once length bytes are written;
        // otherwise it adds the next $$a entry. With length 1 the method returns before reading
        // $$a at all.
        while (true) {
            position++;
            int next = index + 1;
            result[index] = (byte) value;
            if (next == length) {
                // String(byte[], int) with a high byte of 0 maps each byte b to the char b & 0xFF.
                return new String(result, 0);
            }
            value += data[position];
            index = next;
        }
    }

    // Throws a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable, checked or not, propagates
        // unchanged; the RuntimeException return type lets callers write throw rethrow$(...).
        throw (T) thrown;
    }

    static {
        // Counters start at 0 or 1, and CoroutineDebuggingKt runs before the constants are built,
        // so the state that a reads is in place before any instance exists.
        $$b = 23;
        $10 = 0;
        $11 = 1;
        getARTIFICIAL_FRAME_PACKAGE_NAME = 0;
        artificialFrame = 1;
        CoroutineDebuggingKt = 0;
        _BOUNDARY = 1;
        CoroutineDebuggingKt();
        ZERO = new Weeks(0);
        ONE = new Weeks(1);
        TWO = new Weeks(2);
        THREE = new Weeks(3);
        MAX_VALUE = new Weeks(Integer.MAX_VALUE);
        MIN_VALUE = new Weeks(Integer.MIN_VALUE);
        // PARSER is assigned last; parseWeeks uses it, and it is ready as soon as class
        // initialization finishes.
        PARSER = ISOPeriodFormat.standard().withParseType(PeriodType.weeks());
        int step = CoroutineDebuggingKt + 55;
        _BOUNDARY = step % 128;
        int parity = step % 2;
    }
}
