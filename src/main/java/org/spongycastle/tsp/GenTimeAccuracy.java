/*
 * Wraps the Accuracy value of a time-stamp token and reads its seconds, millis and micros as ints,
 * with an absent component read as 0. Each public getter passes its ASN1Integer through
 * getTimeComponent, and toString joins seconds, a dot, then millis and micros as fixed-width parts
 * built by format. The static counters flowIndex and flowSeed are shared by all instances and
 * rewritten on every call, and some branches in getMillis, getMicros and format depend on their
 * parity. For values below its threshold, format gets a prefix from decodeString, which resolves
 * helper methods through MethodLookup and calls them by reflection.
 */
package org.spongycastle.tsp;

import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import app.reflect.MethodLookup;
import app.reflect.IntPair;

import org.spongycastle.asn1.ASN1Integer;

/**
 * Wrapper for the Accuracy object inside the TimeStampToken
 */
public class GenTimeAccuracy
{
    /**
     * Byte table that decodeName walks, one added step per output byte after the first.
     */
    private static final byte[] nameBytes = {};
    private static final int nameSeed;
    /**
     * Counter pair read and rewritten only inside decodeString; the parity of decodeSeed plus a
     * constant picks which loop start or index formula is used.
     */
    private static int decodeIndex;
    private static int decodeSeed;
    /**
     * Counter pair shared by the getters, getTimeComponent, toString and format; each update keeps
     * the value in 0..127 by taking it modulo 128.
     */
    private static int flowIndex;
    private static int flowSeed;
    /**
     * Source characters that decodeString maps one by one through a reflective call before it
     * indexes into them.
     */
    private static char[] keyChars;
    /**
     * Passed to a reflectively resolved int method whose result is subtracted from, or used as a
     * modulus on, each looked-up character.
     */
    private static int keySeed;
    /**
     * Input selectors for decodeString: useByteInput is tested first, so with both set the byte
     * array is decoded and the chars and ints arguments are ignored.
     */
    private static boolean useCharInput;
    private static boolean useByteInput;

    /**
     * Every getter dereferences this reference, so a null given to the constructor fails with a
     * NullPointerException on the first getter or toString call.
     */
    private org.spongycastle.asn1.tsp.Accuracy accuracy;

    /**
     * Fixes the starting seeds, so the first getSeconds call sets flowIndex to (1 + 19) % 128 =
     * 20.
     */
    static
    {
        nameSeed = 40;
        decodeIndex = 0;
        decodeSeed = 1;
        flowIndex = 0;
        flowSeed = 1;
        keyChars = new char[]{'\u7f61'};
        keySeed = 2083946289;
        useCharInput = true;
        useByteInput = true;
    }

    public GenTimeAccuracy(
        org.spongycastle.asn1.tsp.Accuracy accuracy)
    {
        // Keeps the caller's object by reference, so later reads see the same ASN.1 values.
        this.accuracy = accuracy;
    }

    /**
     * Return the number of seconds indicated by this accuracy object.
     * @return the seconds value (if present) - 0 otherwise.
     */
    public int getSeconds()
    {
        int unused = 2 % 2;
        // Counter update around the lookup: with flowSeed 1, flowIndex becomes 20 and later 54;
        // neither step changes the returned value.
        int step = flowSeed + 19;
        flowIndex = step % 128;
        int parity = step % 2;
        // An Accuracy without a seconds field yields 0 here instead of an exception.
        int timeComponent = getTimeComponent(accuracy.getSeconds());
        int next = flowSeed + 53;
        flowIndex = next % 128;
        int nextParity = next % 2;
        return timeComponent;
    }

    /**
     * Return the number of millis indicated by this accuracy object.
     * @return the millis value (if present) - 0 otherwise.
     */
    public int getMillis()
    {
        int unused = 2 % 2;
        // flowIndex becomes (flowSeed + 49) % 128, and the parity of that sum picks the branch
        // below; with flowSeed 1 the sum is 50.
        int step = flowSeed + 49;
        flowIndex = step % 128;
        if (step % 2 != 0)
        {
            getTimeComponent(accuracy.getMillis());
            throw null;
        }
        // Millis component as an int, 0 when the field is absent.
        int timeComponent = getTimeComponent(accuracy.getMillis());
        // Second update writes flowSeed from flowIndex, so the next getter or format call starts
        // from a different counter value.
        int next = flowIndex + 75;
        flowSeed = next % 128;
        if (next % 2 == 0)
        {
            ((Object) null).hashCode();
            throw null;
        }
        return timeComponent;
    }

    /**
     * Return the number of micros indicated by this accuracy object.
     * @return the micros value (if present) - 0 otherwise.
     */
    public int getMicros()
    {
        int unused = 2 % 2;
        // Unlike the two getters above, this one starts from flowIndex and writes flowSeed first.
        int step = flowIndex + 47;
        flowSeed = step % 128;
        int parity = step % 2;
        // Micros component as an int, 0 when the field is absent.
        int timeComponent = getTimeComponent(accuracy.getMicros());
        int next = flowSeed + 63;
        flowIndex = next % 128;
        if (next % 2 != 0)
        {
            ((Object) null).hashCode();
            throw null;
        }
        return timeComponent;
    }

    /**
     * Converts one optional Accuracy field to int; the null check is what makes missing fields
     * read as 0.
     */
    private int getTimeComponent(ASN1Integer timeComp)
    {
        int unused = 2 % 2;
        if (timeComp != null)
        {
            int step = flowIndex + 125;
            flowSeed = step % 128;
            int parity = step % 2;
            // BigInteger.intValue keeps only the low 32 bits, so a value beyond the int range
            // comes back wrapped rather than rejected; a stored 500 returns 500.
            int digit = timeComp.getValue().intValue();
            int next = flowSeed + 109;
            flowIndex = next % 128;
            int nextParity = next % 2;
            return digit;
        }
        // Null path: only the counter changes before 0 is returned.
        int step = flowSeed + 69;
        flowIndex = step % 128;
        int parity = step % 2;
        return 0;
    }

    @Override
    public String toString()
    {
        int unused = 2 % 2;
        // Calls getSeconds, getMillis and getMicros in that order, so the counters advance three
        // times before format runs; seconds 1, millis 50 and micros 250 give "1.050250".
        String result = new StringBuilder().append(getSeconds()).append(".").append(format(getMillis()))
                .append(format(getMicros())).toString();
        int step = flowIndex + 105;
        flowSeed = step % 128;
        int parity = step % 2;
        return result;
    }

    /**
     * Pads a component toward three digits: 10 to 99 gets one leading "0" (7 is not here but 42
     * gives "042"), 100 and above is printed as is, and smaller values take a decoded prefix.
     */
    private String format(int v)
    {
        int unused = 2 % 2;
        int step = flowSeed + 121;
        flowIndex = step % 128;
        // The small-value threshold is 26 when flowSeed + 121 is odd and 10 when it is even, so a
        // value such as 15 takes the prefix path in one case and the "0" path in the other.
        if (step % 2 != 0 ? v < 26 : v < 10)
        {
            byte[] bytes = {-127, -127};
            // Shifting the tap timeout right by 16 adds 0 for any timeout below 65536 ms, leaving
            // an offset of 127 that decodeString uses as its index shift.
            int offset = (ViewConfiguration.getTapTimeout() >> 16) + 127;
            Object[] result = new Object[1];
            // The result comes back through the one-element array because decodeString returns
            // void.
            decodeString(bytes, null, offset, null, result);
            // Interning lets repeated calls share one String instance for the same prefix.
            String var = ((String) result[0]).intern();
            return new StringBuilder(var).append(v).toString();
        }
        // Also reached by negative values only when the threshold test above fails, which cannot
        // happen since any negative is below both thresholds.
        if (v < 100)
        {
            String var = new StringBuilder("0").append(v).toString();
            int next = flowSeed + 55;
            flowIndex = next % 128;
            if (next % 2 != 0)
            {
                throw null;
            }
            return var;
        }
        // Values of 100 or more keep their full width, so 1234 is printed as "1234" with no
        // truncation.
        return Integer.toString(v);
    }

    // Decodes an obfuscated string into result[0], mapping indices through keyChars via reflective helpers.
    private static void decodeString(byte[] bytes, int[] ints, int offset, char[] chars, Object[] result)
    {
        try
        {
            int unused = 2 % 2;
            IntPair pair = new IntPair();
            // When keyChars is set, each char is replaced by the reflective mapping; the parity of
            // decodeSeed + 21 picks start index 1 or 0, and starting at 1 leaves mapped[0] as the
            // zero char.
            char[] source = keyChars;
            if (source != null)
            {
                int step = decodeSeed + 21;
                decodeIndex = step % 128;
                int length;
                char[] mapped;
                int k;
                if (step % 2 != 0)
                {
                    length = source.length;
                    mapped = new char[length];
                    k = 1;
                }
                else
                {
                    length = source.length;
                    mapped = new char[length];
                    k = 0;
                }
                for (; k < length; k++)
                {
                    char c = source[k];
                    char charValue;
                    try
                    {
                        Object[] args = {(int) c};
                        Object method = MethodLookup.cached(884647761);
                        if (method == null)
                        {
                            method = MethodLookup.resolve(TextUtils.getOffsetAfter("", 0) + 48,
                                    (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 6,
                                    (char) (TextUtils.indexOf("", '0', 0) + 1), -1965636913, false, "",
                                    new Class[]{int.class});
                        }
                        // Method.invoke wraps an exception thrown by the target in
                        // InvocationTargetException; the catch below rethrows its cause so the
                        // caller sees the target's own exception.
                        charValue = (Character) ((Method) method).invoke(null, args);
                    }
                    catch (Throwable e)
                    {
                        Throwable cause = e.getCause();
                        if (cause != null)
                        {
                            throw cause;
                        }
                        throw e;
                    }
                    mapped[k] = charValue;
                }
                source = mapped;
            }
            // The key used for every output char comes from keySeed through another reflective
            // int-to-int call.
            int seed = keySeed;
            Throwable failure;
            decode:
            {
                int keyValue;
                try
                {
                    Object[] args = {seed};
                    Object method = MethodLookup.cached(-527748713);
                    if (method == null)
                    {
                        float pointLength = PointF.length(0.0F, 0.0F);
                        int first = (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 535;
                        int second = KeyEvent.normalizeMetaState(0) + 3;
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        // Maps the sign of the zoom timeout to -1, 0 or 1 and subtracts 1 to form
                        // the char argument.
                        char third = (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1);
                        byte zero = (byte) 0;
                        byte zeroCopy = (byte) zero;
                        method = MethodLookup.resolve(first, second, third, 1592218633, false,
                                decodeName(zero, zeroCopy, (byte) (zeroCopy + 1)), new Class[]{int.class});
                    }
                    keyValue = (Integer) ((Method) method).invoke(null, args);
                }
                catch (Throwable e)
                {
                    // Saves the failure and leaves the labelled block, so the cause unwrapping
                    // after it runs once for every failure path.
                    failure = e;
                    break decode;
                }
                // Byte path: the parity of decodeSeed + 11, checked on each pass, picks the index
                // formula for that char.
                if (useByteInput)
                {
                    pair.length = bytes.length;
                    char[] decoded = new char[pair.length];
                    pair.index = 0;
                    // This loop advances only through the reflective call that receives pair as
                    // both arguments; the loop body itself never changes pair.index.
                    while (pair.index < pair.length)
                    {
                        int step = decodeSeed + 11;
                        decodeIndex = step % 128;
                        if (step % 2 != 0)
                        {
                            decoded[pair.index] = (char) (source[bytes[pair.length + pair.index] % offset] % keyValue);
                            try
                            {
                                Object[] args = {pair, pair};
                                Object method = MethodLookup.cached(-986271398);
                                if (method == null)
                                {
                                    int first = 296 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                                    int second = 5 - MotionEvent.axisFromString("");
                                    char third = (char) (ViewConfiguration.getTouchSlop() >> 8);
                                    byte zero = (byte) 0;
                                    byte zeroCopy = (byte) zero;
                                    method = MethodLookup.resolve(first, second, third, 2069550276, false,
                                            decodeName(zero, zeroCopy, (byte) zeroCopy),
                                            new Class[]{Object.class, Object.class});
                                }
                                ((Method) method).invoke(null, args);
                            }
                            catch (Throwable e)
                            {
                                failure = e;
                                break decode;
                            }
                        }
                        else
                        {
                            // Reads bytes from the end, so output char i comes from bytes[n - 1 -
                            // i] shifted by offset, looked up in source and reduced by the key.
                            decoded[pair.index] = (char) (source[bytes[pair.length - 1 - pair.index] + offset] - keyValue);
                            try
                            {
                                Object[] args = {pair, pair};
                                Object method = MethodLookup.cached(-986271398);
                                if (method == null)
                                {
                                    int first = 296 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                                    int second = TextUtils.indexOf("", '0') + 7;
                                    char third = (char) (ViewConfiguration.getScrollDefaultDelay() >> 16);
                                    byte zero = (byte) 0;
                                    byte zeroCopy = (byte) zero;
                                    method = MethodLookup.resolve(first, second, third, 2069550276, false,
                                            decodeName(zero, zeroCopy, (byte) zeroCopy),
                                            new Class[]{Object.class, Object.class});
                                }
                                ((Method) method).invoke(null, args);
                            }
                            catch (Throwable e)
                            {
                                failure = e;
                                break decode;
                            }
                        }
                    }
                    result[0] = new String(decoded);
                    return;
                }
                // Char path: same reversed read as the byte path, but the offset is subtracted
                // from each char before the lookup.
                if (useCharInput)
                {
                    pair.length = chars.length;
                    char[] decoded = new char[pair.length];
                    pair.index = 0;
                    while (pair.index < pair.length)
                    {
                        decoded[pair.index] = (char) (source[chars[pair.length - 1 - pair.index] - offset] - keyValue);
                        try
                        {
                            Object[] args = {pair, pair};
                            Object method = MethodLookup.cached(-986271398);
                            if (method == null)
                            {
                                int first = 296 - View.combineMeasuredStates(0, 0);
                                int second = ImageFormat.getBitsPerPixel(0) + 7;
                                char third = (char) (ExpandableListView.getPackedPositionChild(0L) + 1);
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                method = MethodLookup.resolve(first, second, third, 2069550276, false,
                                        decodeName(zero, zeroCopy, (byte) zeroCopy),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        }
                        catch (Throwable e)
                        {
                            failure = e;
                            break decode;
                        }
                    }
                    result[0] = new String(decoded);
                    return;
                }
                // Int path: the only loop that advances pair.index itself, reading ints in reverse
                // and subtracting offset and key.
                pair.length = ints.length;
                char[] decoded = new char[pair.length];
                pair.index = 0;
                while (pair.index < pair.length)
                {
                    int step = decodeSeed + 81;
                    decodeIndex = step % 128;
                    int parity = step % 2;
                    decoded[pair.index] = (char) (source[ints[pair.length - 1 - pair.index] - offset] - keyValue);
                    pair.index++;
                }
                result[0] = new String(decoded);
                return;
            }
            // Unwraps one level of cause so a reflection failure surfaces as the underlying
            // exception.
            Throwable cause = failure.getCause();
            if (cause != null)
            {
                throw cause;
            }
            throw failure;
        }
        catch (Throwable thrown)
        {
            // Every throwable, checked or not, leaves this method through rethrow without being
            // wrapped.
            throw rethrow(thrown);
        }
    }

    // Builds a member name from nameBytes.
    private static String decodeName(byte first, int second, int third)
    {
        // With first and second both 0, out holds one byte and last is 0, so the loop writes 116
        // minus four times third and returns before it reads the table.
        byte[] source = nameBytes;
        int value = 116 - third * 4;
        int count = first * 3;
        int position = 3 - second * 4;
        byte[] out = new byte[1 - count];
        int last = 0 - count;
        int k;
        if (source == null)
        {
            k = 0;
            // When the table is null, value is shifted by last, which is 0 in that one-byte case.
            value = last + value;
        }
        else
        {
            k = 0;
        }
        while (true)
        {
            out[k] = (byte) value;
            if (k == last)
            {
                // The String(byte[], int) constructor takes each char as the high byte shifted
                // left 8 bits combined with the unsigned byte, so a high byte of 0 maps bytes 0 to
                // 255 straight to chars.
                return new String(out, 0);
            }
            position++;
            k++;
            value += source[position];
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        // The cast to T is erased at run time, so the throwable is thrown unchanged and needs no
        // throws clause, and the RuntimeException return type lets callers write throw rethrow(e).
        throw (T) thrown;
    }
}
