/*
 * Maps digest names to new SpongyCastle Digest objects, and builds the text used by that mapping
 * and by method lookups. getDigest tests the name against fixed strings and against one produced
 * by decodeChars, then either returns a fresh digest or throws IllegalArgumentException.
 * decodeChars converts table and marker through a method fetched by MethodLookup, decodes
 * characters two at a time against a grid whose rows are cc wide, and finally XORs every character
 * with 0x359a. decodeText builds short strings that are passed to MethodLookup.load. The counters
 * stateA to stateD are rewritten modulo 128, and their parity picks branches.
 */
package org.spongycastle.pqc.crypto.mceliece;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

import reflect.MethodLookup;
import app.reflect.PairHolder;

import org.spongycastle.crypto.Digest;
import org.spongycastle.crypto.digests.SHA1Digest;
import org.spongycastle.crypto.digests.SHA224Digest;
import org.spongycastle.crypto.digests.SHA256Digest;
import org.spongycastle.crypto.digests.SHA384Digest;
import org.spongycastle.crypto.digests.SHA512Digest;

class Utils
{
    /**
     * Source bytes for decodeText, which reads them only when its seed argument is nonzero.
     */
    private static final byte[] encodedBytes = ("").getBytes();
    private static final int keyLength = 130 - 91;
    private static int stateA;
    private static int stateB;
    private static int stateC;
    private static int stateD;
    /**
     * Grid characters. decodeChars converts a copy of them before indexing and leaves this array
     * unchanged.
     */
    private static char[] table;
    /**
     * Converted through the same lookup as the grid, giving cc, the width of each grid row.
     */
    private static char marker;

    /**
     * Returns a new digest on each call, so callers never share one. Names are matched
     * case-sensitively with equals, and a null name throws NullPointerException at the first
     * equals.
     */
    static Digest getDigest(String s)
    {
        int i = 2 % 2;
        // stateD is assigned only in the static block, so flow is always 124, an even number, and
        // the branch below is skipped.
        int flow = stateD + 123;
        stateC = flow % 128;
        if (flow % 2 != 0)
        {
            s.equals("SHA-1");
            throw null;
        }
        if (s.equals("SHA-1"))
        {
            return new SHA1Digest();
        }
        if (s.equals("SHA-224"))
        {
            return new SHA224Digest();
        }
        // The third name is rebuilt on every call. length and key come from Process calls and are
        // passed with the local array to decodeChars, which leaves the string in holder0.
        char[] chars = {};
        int length = 7 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
        byte key = (byte)(android.os.Process.myTid() >> 22);
        Object[] holder0 = new Object[1];
        decodeChars(chars, length, key, holder0);
        if (s.equals(((String)holder0[0]).intern()))
        {
            SHA256Digest retValue = new SHA256Digest();
            int step = stateD + 91;
            stateC = step % 128;
            int parity = step % 2;
            return retValue;
        }
        if (s.equals("SHA-384"))
        {
            return new SHA384Digest();
        }
        // Any name not matched so far, including one that differs only in case, ends in an
        // IllegalArgumentException that includes the input.
        if (!s.equals("SHA-512"))
        {
            StringBuilder sb = new StringBuilder();
            sb.append("unrecognised digest algorithm: ").append(s);
            throw new IllegalArgumentException(sb.toString());
        }
        return new SHA512Digest();
    }

    /**
     * stateD gets its only assignment here, which fixes the parity test in getDigest.
     */
    static
    {
        stateA = 0;
        stateB = 1;
        stateC = 0;
        stateD = 1;
        table = new char[]{};
        marker = '\u0cf5';
    }

    /**
     * Builds a String of length chars from the encoded input. The grid and marker are converted
     * first. Characters are then decoded in pairs, a lone last character is shifted by key alone,
     * and every result is XORed with 0x359a. Checked exceptions escape through sneakyThrowImpl. A
     * failed lookup either jumps to the shared handler or throws its cause directly.
     */
    private static void decodeChars(char[] chars, int length, byte key, Object[] result)
    {
        try
        {
            int i = 2 % 2;
            PairHolder pairHolder = new PairHolder();
            // Works on a local reference, so the decoded grid goes into a new array instead of
            // overwriting the static table.
            char[] localTable = table;
            Throwable error;
            failure:
            {
                if (localTable != null)
                {
                    // decode the lookup table into a local copy
                    int flow = stateA + 7;
                    stateB = flow % 128;
                    int tableLength;
                    char[] copy;
                    int index;
                    // The start index follows the parity of stateA + 7. With stateA at its initial
                    // 0, flow is 7 and copying starts at 0; even parity would leave copy[0] as the
                    // zero char.
                    if (flow % 2 == 0)
                    {
                        tableLength = localTable.length;
                        copy = new char[tableLength];
                        index = 1;
                    }
                    else
                    {
                        tableLength = localTable.length;
                        copy = new char[tableLength];
                        index = 0;
                    }
                    while (index < tableLength)
                    {
                        // stateB does not change inside this loop, so step, and with it the
                        // branch, is the same for every element. With stateB at 7, step is 68 and
                        // the second branch, reading localTable[index] near the end of the loop,
                        // runs.
                        int step = stateB + 61;
                        stateA = step % 128;
                        if (step % 2 != 0)
                        {
                            char c = localTable[index];
                            char decoded;
                            try
                            {
                                // Each grid char is passed as an int to the method with id
                                // 1367257159, and its Character result becomes the copy's entry.
                                Object[] args = {(int)c};
                                Object method = MethodLookup.find(1367257159);
                                if (method == null)
                                {
                                    int first = 320 - TextUtils.indexOf("", "", 0);
                                    long elapsedRealtime = SystemClock.elapsedRealtime();
                                    int second = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 5;
                                    double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                    char third = (char)(3213 - (degrees > 0.0 ? 1
                                            : degrees == 0.0 ? 0 : -1));
                                    byte start = (byte)0;
                                    byte end = (byte)(start + 2);
                                    // The name argument comes from decodeText with seed 0, which
                                    // gives a one-character string.
                                    method = MethodLookup.load(first, second, third, -283978279, false,
                                            decodeText(start, end, (byte)(end - 2)), new Class[]{int.class});
                                }
                                decoded = (Character)((Method)method).invoke(null, args);
                            }
                            catch (Throwable t)
                            {
                                error = t;
                                break failure;
                            }
                            copy[index] = decoded;
                            continue;
                        }
                        char c = localTable[index];
                        char decoded;
                        try
                        {
                            Object[] args = {(int)c};
                            Object method = MethodLookup.find(1367257159);
                            if (method == null)
                            {
                                int first = TextUtils.getOffsetAfter("", 0) + 320;
                                int second = 6 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                                char third = (char)((ViewConfiguration.getDoubleTapTimeout() >> 16) + 3213);
                                byte start = (byte)0;
                                byte end = (byte)(start + 2);
                                method = MethodLookup.load(first, second, third, -283978279, false,
                                        decodeText(start, end, (byte)(end - 2)), new Class[]{int.class});
                            }
                            decoded = (Character)((Method)method).invoke(null, args);
                        }
                        catch (Throwable t)
                        {
                            error = t;
                            break failure;
                        }
                        copy[index] = decoded;
                        index++;
                    }
                    // From here on, lookups use the decoded copy.
                    localTable = copy;
                }
                // cc serves as the row width: a cell at row r and column c sits at r * cc + c in
                // localTable.
                char markerValue = marker;
                char cc;
                try
                {
                    Object[] args = {(int)markerValue};
                    Object method = MethodLookup.find(1367257159);
                    if (method == null)
                    {
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        int first = 321 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        int second = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 5;
                        char third = (char)(3213 - (android.os.Process.myTid() >> 22));
                        byte start = (byte)0;
                        byte end = (byte)(start + 2);
                        method = MethodLookup.load(first, second, third, -283978279, false,
                                decodeText(start, end, (byte)(end - 2)), new Class[]{int.class});
                    }
                    cc = (Character)((Method)method).invoke(null, args);
                }
                catch (Throwable t)
                {
                    error = t;
                    break failure;
                }
                char[] dat = new char[length];

                int size;
                // An odd length leaves one character unpaired; it is decoded by subtracting key
                // alone, and the pair loop covers the rest. For example, length 7 gives size 6,
                // dat[6] comes from chars[6], and pairs start at 0, 2 and 4.
                if (length % 2 != 0)
                {
                    size = length - 1;
                    dat[size] = (char)(chars[size] - key);
                }
                else
                {
                    size = length;
                }

                // size is always even, so the loop is skipped only when there are no pairs.
                if (size > 1)
                {
                    pairHolder.position = 0;
                    int pairFlow = stateA + 29;
                    stateB = pairFlow % 128;
                    int pairParity = pairFlow % 2;

                    while (pairHolder.position < size)
                    {
                        // Each step loads two adjacent encoded characters into pairHolder, which
                        // is then handed to the reflective calls.
                        pairHolder.firstChar = chars[pairHolder.position];
                        pairHolder.secondChar = chars[pairHolder.position + 1];
                        // Identical characters bypass the grid, and each is shifted down by key.
                        if (pairHolder.firstChar == pairHolder.secondChar)
                        {
                            int sameFlow = stateB + 123;
                            stateA = sameFlow % 128;
                            int sameParity = sameFlow % 2;
                            dat[pairHolder.position] = (char)(pairHolder.firstChar - key);
                            dat[pairHolder.position + 1] = (char)(pairHolder.secondChar - key);
                        }
                        else
                        {
                            int column;
                            try
                            {
                                Object[] args = new Object[13];
                                args[12] = pairHolder;
                                args[11] = (int)cc;
                                args[10] = pairHolder;
                                args[9] = pairHolder;
                                args[8] = (int)cc;
                                args[7] = pairHolder;
                                args[6] = pairHolder;
                                args[5] = (int)cc;
                                args[4] = pairHolder;
                                args[3] = pairHolder;
                                args[2] = (int)cc;
                                args[1] = pairHolder;
                                args[0] = pairHolder;
                                Object method = MethodLookup.find(-171403031);
                                if (method == null)
                                {
                                    int first = 112 - Color.green(0);
                                    int second = 6 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                                    char third = (char)(ViewConfiguration.getTouchSlop() >> 8);
                                    byte start = (byte)0;
                                    byte end = (byte)start;
                                    method = MethodLookup.load(first, second, third, 1269103991, false,
                                            decodeText(start, end, (byte)end),
                                            new Class[]{Object.class, Object.class, int.class, Object.class,
                                            Object.class, int.class, Object.class, Object.class, int.class,
                                            Object.class, Object.class, int.class, Object.class});
                                }
                                // The returned column is tested against pairHolder.secondCol to
                                // pick one of three grid rules.
                                column = (Integer)((Method)method).invoke(null, args);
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
                            // Matching column: the first output comes from an index returned by
                            // another lookup, and the second from secondRow * cc + secondCol.
                            if (column == pairHolder.secondCol)
                            {
                                int colFlow = stateB + 119;
                                stateA = colFlow % 128;
                                int colParity = colFlow % 2;
                                int tableIndex;
                                try
                                {
                                    Object[] args = new Object[11];
                                    args[10] = pairHolder;
                                    args[9] = (int)cc;
                                    args[8] = pairHolder;
                                    args[7] = (int)cc;
                                    args[6] = (int)cc;
                                    args[5] = pairHolder;
                                    args[4] = pairHolder;
                                    args[3] = (int)cc;
                                    args[2] = (int)cc;
                                    args[1] = pairHolder;
                                    args[0] = pairHolder;
                                    Object method = MethodLookup.find(-269196218);
                                    if (method == null)
                                    {
                                        int first = 301 - TextUtils.lastIndexOf("", '0');
                                        float minVolume = AudioTrack.getMinVolume();
                                        int second = 6 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                                        char third = (char)(17106 - (ViewConfiguration.getFadingEdgeLength() >> 16));
                                        byte start = (byte)0;
                                        byte end = (byte)(start + 3);
                                        method = MethodLookup.load(first, second, third, 1368916440, false,
                                                decodeText(start, end, (byte)(end - 3)),
                                                new Class[]{Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class});
                                    }
                                    tableIndex = (Integer)((Method)method).invoke(null, args);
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
                                int secondIndex = pairHolder.secondRow * cc + pairHolder.secondCol;
                                dat[pairHolder.position] = localTable[tableIndex];
                                dat[pairHolder.position + 1] = localTable[secondIndex];
                            }
                            else if (pairHolder.firstRow == pairHolder.secondRow)
                            {
                                // Same row: each column moves one step left with wrap-around, and
                                // adding cc - 1 before the modulo keeps the value non-negative.
                                // With cc = 5, column 0 becomes 4 and column 3 becomes 2. The new
                                // columns are written back into pairHolder.
                                pairHolder.firstCol = (pairHolder.firstCol + cc - 1) % cc;
                                pairHolder.secondCol = (pairHolder.secondCol + cc - 1) % cc;
                                int firstIndex = pairHolder.firstRow * cc + pairHolder.firstCol;
                                int secondIndex = pairHolder.secondRow * cc + pairHolder.secondCol;
                                dat[pairHolder.position] = localTable[firstIndex];
                                dat[pairHolder.position + 1] = localTable[secondIndex];
                            }
                            else
                            {
                                // Otherwise the two cells swap columns, taking the other corners
                                // of their rectangle. For example, (row 1, col 3) and (row 2, col
                                // 0) yield (row 1, col 0) and (row 2, col 3).
                                int firstIndex = pairHolder.firstRow * cc + pairHolder.secondCol;
                                int secondIndex = pairHolder.secondRow * cc + pairHolder.firstCol;
                                dat[pairHolder.position] = localTable[firstIndex];
                                dat[pairHolder.position + 1] = localTable[secondIndex];
                            }
                        }
                        // Moves to the next pair. size is even, so position lands exactly on size.
                        pairHolder.position += 2;
                    }
                }
                int tail = stateB + 97;
                stateA = tail % 128;
                int tailParity = tail % 2;
                // Applies to every position, including the unpaired last character.
                for (int i2 = 0; i2 < length; i2++)
                {
                    dat[i2] ^= 0x359a;
                }
                // The caller reads the result from slot 0.
                result[0] = new String(dat);
                return;
            }
            // Shared exit for failures caught with break failure: a cause, when present, is thrown
            // instead of the wrapper.
            Throwable cause = error.getCause();
            if (cause != null)
            {
                throw cause;
            }
            throw error;
        }
        catch (Throwable undeclared)
        {
            throw sneakyThrowImpl(undeclared);
        }
    }

    /**
     * Lets any Throwable escape without a throws clause through an unchecked cast to the type
     * parameter. It never returns normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrowImpl(Throwable t) throws T
    {
        throw (T)t;
    }

    /**
     * Writes key into dest, then adds data[i] to key and advances i, stopping once index reaches
     * last = -4 * seed; for seed of 0 or less, dest therefore holds 1 - 4 * seed bytes. With seed
     * 0, as in every call in this file, the single byte is length + 117 cast to byte, and data is
     * never read. new String(dest, 0) uses a high byte of 0, so each char equals the unsigned byte
     * value.
     */
    private static String decodeText(short offset, int length, byte seed)
    {
        int i = 4 - (offset * 4);
        int end = seed * 4;
        byte[] data = encodedBytes;
        int key = length + 117;

        byte[] dest = new byte[1 - end];
        int last = 0 - end;
        int index = 0;
        if (data == null) {
            key += i;
            i++;
        }
        while (true) {
            dest[index] = (byte)(key);
            if (index == last) {
                return new String(dest, 0);
            }
            index++;
            key += data[i];
            i++;
        }
    }

}
