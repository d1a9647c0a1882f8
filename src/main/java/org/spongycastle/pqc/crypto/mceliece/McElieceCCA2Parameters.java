/*
 * Holds McEliece CCA2 parameters. The superclass takes the code values m, t and n, and this class
 * adds a digest name, which it stores once in a final field and returns from getDigest. Each
 * constructor that receives no digest name builds a default one through decodeName. decodeName
 * passes a key and a character array to decodeStringValue, then interns the string left in a
 * one-slot holder. decodeStringValue converts each character through methods fetched by
 * MethodLookup and mixes the results with seed. The static counters stateA to stateD are rewritten
 * modulo 128 on these paths, and their parity decides which branch runs.
 */
package org.spongycastle.pqc.crypto.mceliece;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import reflect.Counter;
import reflect.MethodLookup;

public class McElieceCCA2Parameters
        extends McElieceParameters
{
    /**
     * Branch counters. Each update stores a sum modulo 128, so once written they stay in 0 to 127,
     * and their parity picks between code paths.
     */
    private static int stateA;
    private static int stateB;
    private static int stateC;
    private static int stateD;
    /**
     * Mixed into every value fetched in decodeStringValue. Only the static block assigns it, so it
     * keeps its initial value for the life of the class.
     */
    private static long seed;

    /**
     * The name of the digest
     */
    private final String digest;

    /**
     * Constructor. This sets the default parameter values.
     */
    public McElieceCCA2Parameters()
    {
        // Uses m = 11 and t = 50, with a name that decodeName builds from the key expression.
        this(11, 50, decodeName(3048 - MotionEvent.axisFromString("")));
    }

    /**
     * Constructor. Sets the default value for the other parameters.
     */
    public McElieceCCA2Parameters(String digest)
    {
        this(11, 50, digest);
    }

    /**
     * Constructor. Sets the default value for the other parameters.
     */
    public McElieceCCA2Parameters(int m)
    {
        // Gets its name the same way as the no-argument constructor, but with a different key
        // expression, then delegates to the (m, digest) form.
        this(m, decodeName(3049 - KeyEvent.normalizeMetaState(0)));
    }

    /**
     * Only m reaches the superclass constructor. The digest is kept exactly as given, null
     * included, since nothing here checks it.
     */
    public McElieceCCA2Parameters(int m, String digest)
    {
        super(m);
        this.digest = digest;
    }

    /**
     * Runs decodeStringValue with the key and the local character array, reads the String it
     * placed in slot 0 of the holder, and interns it so that equal names share one instance.
     */
    private static String decodeName(int key)
    {
        char[] chars = {};

        Object[] holder0 = new Object[1];
        decodeStringValue(key, chars, holder0);
        String name = (String)holder0[0];
        return name.intern();
    }

    /**
     * Produces a String from charset in two passes. The first pass fills tmp with one long per
     * character, taken from a reflectively invoked method and combined with seed; the second
     * narrows each long to a char. Each reflective target is looked up by an integer id and, when
     * find returns null, is built with MethodLookup.load. Any Throwable, checked or not, leaves
     * through sneakyThrowImpl, so the method declares none.
     */
    private static void decodeStringValue(int key, char[] charset, Object[] result)
    {
        try
        {
            int i = 2 % 2;
            Counter cnt = new Counter();

            // The Counter carries the key in value and the loop position in index. It is handed to
            // every reflective call, and no statement here increments index, so both loops reach
            // charset.length only through those calls.
            cnt.value = key;

            int length = charset.length;
            // One slot per input character, filled by the first pass and read by the second.
            long[] tmp = new long[length];
            cnt.index = 0;
            while (true)
            {
                Throwable error;
                failure:
                {
                    // Reached once the first pass has covered every character. index is reset so
                    // that the second pass starts at 0.
                    if (cnt.index >= charset.length)
                    {
                        //build the name string
                        char[] name = new char[length];
                        cnt.index = 0;
                        while (cnt.index < charset.length)
                        {
                            int flow = stateA + 113;
                            stateB = flow % 128;
                            int parity = flow % 2;
                            // The cast keeps only the low 16 bits of each long.
                            name[cnt.index] = (char)(int)tmp[cnt.index];
                            try
                            {
                                Object[] args = {cnt, cnt};
                                Object method = MethodLookup.find(2115236661);
                                if (method == null)
                                {
                                    int first = 30 - (android.os.Process.myTid() >> 22);
                                    int second = Color.green(0) + 6;
                                    float complexToFloat = TypedValue.complexToFloat(0);
                                    method = MethodLookup.load(first, second,
                                            (char)(complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                                            -1065380181, false, "", new Class[]{Object.class, Object.class});
                                }
                                ((Method)method).invoke(null, args);
                            }
                            catch (Throwable t)
                            {
                                // A failure in this pass jumps to the shared handler after the
                                // labelled block, which throws the cause if there is one.
                                error = t;
                                break failure;
                            }
                            int step = stateA + 81;
                            stateB = step % 128;
                            int stepParity = step % 2;
                        }

                        // decodeName reads the finished string from this slot.
                        result[0] = new String(name);
                        return;
                    }
                    // The parity of stateB + 91 decides how the fetched value is combined with
                    // seed. If stateB still holds its initial 1, flow is 92, which is even, so the
                    // XOR branch runs.
                    int flow = stateB + 91;
                    stateA = flow % 128;
                    if (flow % 2 == 0)
                    {
                        int index = cnt.index;
                        char c = charset[cnt.index];
                        long longValue;
                        try
                        {
                            Object[] args = new Object[3];
                            args[2] = cnt;
                            args[1] = cnt;
                            args[0] = (int)c;
                            Object method = MethodLookup.find(-80743950);
                            if (method == null)
                            {
                                float minVolume = AudioTrack.getMinVolume();
                                method = MethodLookup.load((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 36,
                                        6 - Color.green(0), (char)(36910 - KeyEvent.normalizeMetaState(0)), 1162056812,
                                        false, "", new Class[]{int.class, Object.class, Object.class});
                            }
                            longValue = (Long)((Method)method).invoke(null, args);
                        }
                        catch (Throwable t)
                        {
                            // A reflective call wraps the target's exception, so the cause is
                            // thrown when present, which surfaces the original error.
                            Throwable cause = t.getCause();
                            if (cause != null)
                            {
                                throw cause;
                            }
                            throw t;
                        }
                        // XOR form: the fetched long is XORed with seed ^ 0x2513b1a0286094e7L.
                        tmp[index] = longValue ^ (seed ^ 0x2513b1a0286094e7L);
                        try
                        {
                            Object[] args = {cnt, cnt};
                            Object method = MethodLookup.find(2115236661);
                            if (method == null)
                            {
                                method = MethodLookup.load((ViewConfiguration.getEdgeSlop() >> 16) + 30,
                                        Drawable.resolveOpacity(0, 0) + 6,
                                        (char)ExpandableListView.getPackedPositionGroup(0L), -1065380181, false, "",
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method)method).invoke(null, args);
                            // Restarts the outer loop, which checks index against the length
                            // again.
                            continue;
                        }
                        catch (Throwable t)
                        {
                            Throwable cause = t.getCause();
                            if (cause != null)
                            {
                                throw cause;
                            }
                            throw t;
                        }
                    }
                    // Odd parity: the same lookup runs, but the value is divided instead of XORed.
                    int index = cnt.index;
                    char c = charset[cnt.index];
                    long longValue;
                    try
                    {
                        Object[] args = new Object[3];
                        args[2] = cnt;
                        args[1] = cnt;
                        args[0] = (int)c;
                        Object method = MethodLookup.find(-80743950);
                        if (method == null)
                        {
                            int first = 36 - View.resolveSize(0, 0);
                            float complexToFloat = TypedValue.complexToFloat(0);
                            method = MethodLookup.load(first,
                                    (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 6,
                                    (char)(36910 - (ViewConfiguration.getTapTimeout() >> 16)), 1162056812, false, "",
                                    new Class[]{int.class, Object.class, Object.class});
                        }
                        longValue = (Long)((Method)method).invoke(null, args);
                    }
                    catch (Throwable t)
                    {
                        error = t;
                        break failure;
                    }
                    // With seed at its fixed value, the divisor is 5100355701178663044, a positive
                    // constant. The quotient is therefore nonzero only when the fetched value's
                    // magnitude is at least that large.
                    tmp[index] = longValue / (seed - 2671674305391138023L);
                    try
                    {
                        Object[] args = {cnt, cnt};
                        Object method = MethodLookup.find(2115236661);
                        if (method == null)
                        {
                            float complexToFloat = TypedValue.complexToFloat(0);
                            method = MethodLookup.load(30
                                    - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                                    6 - KeyEvent.keyCodeFromString(""), (char)(-1 - TextUtils.indexOf("", '0')),
                                    -1065380181, false, "", new Class[]{Object.class, Object.class});
                        }
                        ((Method)method).invoke(null, args);
                        continue;
                    }
                    catch (Throwable t)
                    {
                        error = t;
                    }
                }
                // Shared exit for failures caught with break failure: an exception's cause, if
                // any, is thrown in place of the wrapper.
                Throwable cause = error.getCause();
                if (cause != null)
                {
                    throw cause;
                }
                throw error;
            }
        }
        catch (Throwable undeclared)
        {
            // Rethrows whatever was caught, checked exceptions included, without a throws clause
            // on this method.
            throw sneakyThrowImpl(undeclared);
        }
    }

    /**
     * The unchecked cast to the type parameter lets any Throwable be thrown without being
     * declared. The RuntimeException return type only lets callers write throw; the method never
     * returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrowImpl(Throwable t) throws T
    {
        throw (T)t;
    }

    /**
     * Starting values for the counters and seed.
     */
    static
    {
        stateA = 0;
        stateB = 1;
        stateC = 1;
        stateD = 0;
        seed = 7772030006569801067L;
    }

    /**
     * @return Returns the digestAlgorithm.
     */
    public String getDigest()
    {
        int i = 2 % 2;
        // stateC starts at 1 and stays odd: odd plus 39 is even, that sum modulo 128 stays even,
        // and adding 39 again makes step odd, so the stored name is returned. On the first call,
        // flow is 40, stateD becomes 40, step is 79 and stateC becomes 79.
        int flow = stateC + 39;
        int next = stateD = flow % 128;
        int parity = flow % 2;

        String retValue = this.digest;
        int step = next + 39;
        stateC = step % 128;
        if (step % 2 == 0)
        {
            ((Object)null).hashCode();
            throw null;
        }
        return retValue;
    }

    /**
     * Constructor.
     */
    public McElieceCCA2Parameters(int m, int t)
    {
        // Builds the default name with yet another key expression before delegating to the
        // three-argument form.
        this(m, t, decodeName(TextUtils.lastIndexOf("", '0') + 3050));
    }

    /**
     * Constructor.
     */
    public McElieceCCA2Parameters(int m, int t, String digest)
    {
        // m and t go to the superclass, and the digest name is kept as given.
        super(m, t);
        this.digest = digest;
    }

    public McElieceCCA2Parameters(int m, int t, int n)
    {
        // n is forwarded as well, together with a decoded default name.
        this(m, t, n, decodeName(3049 - ExpandableListView.getPackedPositionType(0L)));
    }

    public McElieceCCA2Parameters(int m, int t, int n, String digest)
    {
        super(m, t, n);
        this.digest = digest;
    }
}
