/*
 * Holds one element of the prime field whose modulus Q comes from SecP160R1Curve, stored as a
 * Nat160 int array. It implements the ECFieldElement arithmetic by handing that array to
 * SecP160R1Field, Mod and Nat160 and wrapping each freshly allocated output in a new element, so
 * operands are never modified. Public construction accepts only BigIntegers from 0 to Q minus 1,
 * while the protected array constructor takes an array as it is. Most methods also rewrite the
 * shared static counters stateA and stateB as another counter plus a constant, modulo 128. equals
 * runs a reflective check built from names produced by decryptString before it compares values.
 */
package org.spongycastle.math.ec.custom.sec;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.Toast;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import app.reflect.CharIntHolder;
import reflect.MethodLookup;

import org.spongycastle.math.ec.ECFieldElement;
import org.spongycastle.math.raw.Mod;
import org.spongycastle.math.raw.Nat160;
import org.spongycastle.util.Arrays;

public class SecP160R1FieldElement
        extends ECFieldElement
{
    private static int counterA;
    private static int counterB;
    private static final int encodedLengthB;
    /**
     * stateA and stateB are rewritten by nearly every method and shared by all instances, so their
     * values depend on the whole call history.
     */
    private static int stateA;
    private static int stateB;
    /**
     * Modulus copied from SecP160R1Curve.q during class initialisation; the BigInteger constructor
     * rejects values at or above it, and getFieldSize reports its bit length.
     */
    public static final BigInteger Q;
    /**
     * The value's words in Nat160 layout, passed to SecP160R1Field and Nat160 by every arithmetic
     * method; hashCode reads words 0 to 4.
     */
    protected int[] x;

    /**
     * XOR key parts set by initKeys; decryptString folds all three into every output character.
     */
    private static char xorKeyChar;
    private static int xorKeyInt;
    private static long xorKeyLong;
    private static final byte[] encodedTableC = {};
    private static final int encodedLengthD;
    private static int ArtificialStackFrames;
    private static int stateD;
    private static final byte[] encodedTableA;


    static {
        // Order matters here: the counters and keys get their starting values before Q is read,
        // and initKeys must run before any decryptString call because the keys it sets enter every
        // decoded character.
        encodedLengthD = 45;
        counterA = 0;
        counterB = 1;
        encodedTableA = new byte[]{};
        encodedLengthB = 240;
        stateA = 0;
        stateB = 1;
        stateD = 0;
        ArtificialStackFrames = 1;
        initKeys();
        Q = SecP160R1Curve.q;
        // With stateD at 0, step is 49, so ArtificialStackFrames ends up as 49 % 128 = 49.
        int step = stateD + 49;
        ArtificialStackFrames = step % 128;
        int parity = step % 2;
    }

    /**
     * Accepts only a non-null value with 0 <= value < Q; anything else reaches the
     * IllegalArgumentException at the end. For example, passing Q itself makes compareTo return 0,
     * which fails the < 0 test and throws.
     */
    public SecP160R1FieldElement(BigInteger value) {
        super();
        if(value != null && value.signum() >= 0) {
            // stateB becomes (stateA + 37) % 128; with stateA at its initial 0 that is 37.
            int step = stateA + 37;
            stateB = step % 128;
            int parity = step % 2;
            if(value.compareTo(SecP160R1FieldElement.Q) < 0) {
                int step2 = stateA + 71;
                stateB = step2 % 128;
                int parity2 = step2 % 2;
                // SecP160R1Field.fromBigInteger turns the range-checked value into the word array
                // this element keeps.
                this.x = SecP160R1Field.fromBigInteger(value);
                return;
            }
        }

        throw new IllegalArgumentException("x value invalid for SecP160R1FieldElement");
    }

    /**
     * Starts from a newly created Nat160 array, used as the element's value with no conversion.
     */
    public SecP160R1FieldElement() {
        super();
        this.x = Nat160.create();
    }

    /**
     * Keeps the given array itself rather than a copy, so whoever passes it must not change it
     * afterwards; every arithmetic method in this class hands in an array it has just created.
     */
    protected SecP160R1FieldElement(int[] x) {
        super();
        this.x = x;
    }

    /**
     * The cast means other must also be a SecP160R1FieldElement, otherwise a ClassCastException is
     * thrown; the sum goes into a new array so neither operand changes.
     */
    @Override public ECFieldElement add(ECFieldElement other) {
        int unused = 2 % 2;
        int[] sum = Nat160.create();
        SecP160R1Field.add(this.x, ((SecP160R1FieldElement)other).x, sum);
        SecP160R1FieldElement result = new SecP160R1FieldElement(sum);
        int step = stateA + 75;
        stateB = step % 128;
        int parity = step % 2;
        return result;
    }

    /**
     * Adds one through SecP160R1Field.addOne, writing into a fresh array and leaving this element
     * unchanged.
     */
    @Override public ECFieldElement addOne() {
        int unused = 2 % 2;
        int[] sum = Nat160.create();
        SecP160R1Field.addOne(this.x, sum);
        SecP160R1FieldElement result = new SecP160R1FieldElement(sum);
        int step = stateB + 13;
        stateA = step % 128;
        int parity = step % 2;
        return result;
    }

    /**
     * Computes this minus other in a fresh array; other must be a SecP160R1FieldElement for the
     * cast to succeed.
     */
    @Override public ECFieldElement subtract(ECFieldElement other) {
        int unused = 2 % 2;
        int[] difference = Nat160.create();
        SecP160R1Field.subtract(this.x, ((SecP160R1FieldElement)other).x, difference);
        SecP160R1FieldElement result = new SecP160R1FieldElement(difference);
        int step = stateB + 11;
        stateA = step % 128;
        if(step % 2 != 0) {
            int crash = 11 / 0;
        }

        return result;
    }

    /**
     * Division is multiplication by the inverse: Mod.invert writes the inverse of other modulo
     * SecP160R1Field.P into quotient, then quotient is multiplied by this element with quotient
     * serving as both input and output.
     */
    @Override public ECFieldElement divide(ECFieldElement other) {
        int unused = 2 % 2;
        int[] quotient = Nat160.create();
        Mod.invert(SecP160R1Field.P, ((SecP160R1FieldElement)other).x, quotient);
        SecP160R1Field.multiply(quotient, this.x, quotient);
        SecP160R1FieldElement result = new SecP160R1FieldElement(quotient);
        int step = stateB + 5;
        stateA = step % 128;
        if(step % 2 != 0) {
            throw null;
        }

        return result;
    }

    // Decodes an obfuscated string and stores it in result[0]
    private static void decryptString(char seed, char[] keyChars, char[] tableChars, int offset, char[] input, Object[] result) {
        try {
            int unused = 2 % 2;
            CharIntHolder charIntHolder = new CharIntHolder();
            int keyLength = keyChars.length;
            char[] key = new char[keyLength];
            int tableLength = tableChars.length;
            char[] table = new char[tableLength];
            System.arraycopy(keyChars, 0, key, 0, keyLength);
            System.arraycopy(tableChars, 0, table, 0, tableLength);
            // The seed is folded into the first key entry and the offset into the third table
            // entry before the loop, so both affect every later step.
            key[0] ^= seed;
            table[2] += (char) offset;
            int inputLength = input.length;
            char[] output = new char[inputLength];
            // charIntHolder.index is the loop position, and the holder itself is handed to the
            // reflective methods, which may read or change it.
            charIntHolder.index = 0;
            while(charIntHolder.index < inputLength) {
                int step = SecP160R1FieldElement.counterA + 19;
                SecP160R1FieldElement.counterB = step % 128;
                int parity = step % 2;
                Throwable failure;
                invocation: {
                    int tableIndex;
                    int keyIndex;
                    try {
                        Object[] holderArgs = {charIntHolder};
                        // Each reflective target is fetched from MethodLookup.getCached by a
                        // numeric id and is built with MethodLookup.create only when that returns
                        // null.
                        Object firstMethod = MethodLookup.getCached(-616750766);
                        if(firstMethod == null) {
                            // complexToFraction(0, 0, 0) and PointF.length(0, 0) both give 0.0, so
                            // firstB is 0 + 6 = 6 and firstC is 48927.
                            int firstA = 362 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            int firstB = (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 6;
                            float pointLength = PointF.length(0.0F, 0.0F);
                            char firstC = (char) ((pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 48927);
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            firstMethod = MethodLookup.create(firstA, firstB, firstC, 1699824844, false,
                                    SecP160R1FieldElement.decodeText(zero, zeroCopy, (byte) zeroCopy), new Class[]{Object.class});
                        }

                        tableIndex = (Integer) ((Method) firstMethod).invoke(null, holderArgs);
                        Object[] holderArgs2 = {charIntHolder};
                        Object secondMethod = MethodLookup.getCached(-2127209001);
                        if(secondMethod == null) {
                            int secondA = 60 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                            long uptime = SystemClock.uptimeMillis();
                            secondMethod = MethodLookup.create(secondA, (uptime < 0L ? -1 : uptime == 0L ? 0 : 1) + 5,
                                    (char) (43249 - View.combineMeasuredStates(0, 0)), 1062811721, false, "",
                                    new Class[]{Object.class});
                        }

                        keyIndex = (Integer) ((Method) secondMethod).invoke(null, holderArgs2);
                    }
                    catch(Throwable e) {
                        failure = e;
                        break invocation;
                    }

                    // The key is indexed by position modulo 4, so characters 0, 4, 8 and so on
                    // read the same key slot.
                    int keyProduct = key[charIntHolder.index % 4] * 32718;
                    char tableChar = table[tableIndex];
                    try {
                        Object[] updateArgs = new Object[3];
                        updateArgs[2] = (int) tableChar;
                        updateArgs[1] = keyProduct;
                        updateArgs[0] = charIntHolder;
                        Object thirdMethod = MethodLookup.getCached(1900689338);
                        if(thirdMethod == null) {
                            int thirdA = 374 - (android.os.Process.myPid() >> 22);
                            int thirdB = 6 - View.resolveSizeAndState(0, 0, 0);
                            char thirdC = (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 58976);
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            thirdMethod = MethodLookup.create(thirdA, thirdB, thirdC, -819572188, false,
                                    SecP160R1FieldElement.decodeText(zero, zeroCopy, (byte) (zeroCopy | 0xe)),
                                    new Class[]{Object.class, int.class, int.class});
                        }

                        ((Method) thirdMethod).invoke(null, updateArgs);
                    }
                    catch(Throwable e) {
                        failure = e;
                        break invocation;
                    }

                    int keyProduct2 = key[keyIndex] * 32718;
                    char tableChar2 = table[tableIndex];
                    char mixedChar;
                    try {
                        Object[] mixArgs = new Object[2];
                        mixArgs[1] = (int) tableChar2;
                        mixArgs[0] = keyProduct2;
                        Object fourthMethod = MethodLookup.getCached(622277679);
                        if(fourthMethod == null) {
                            int fourthA = 447 - TextUtils.indexOf("", '0', 0);
                            float minVolume = AudioTrack.getMinVolume();
                            int fourthB = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 6;
                            char fourthC = (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 59491);
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            fourthMethod = MethodLookup.create(fourthA, fourthB, fourthC, -1686416975, false,
                                    SecP160R1FieldElement.decodeText(zero, zeroCopy, (byte) (zeroCopy | 0xd)),
                                    new Class[]{int.class, int.class});
                        }

                        mixedChar = (Character) ((Method) fourthMethod).invoke(null, mixArgs);
                    }
                    catch(Throwable e) {
                        failure = e;
                        break invocation;
                    }

                    // The new table character and the holder's key value are written back at
                    // keyIndex, so each step changes the state the next character is produced
                    // with.
                    table[keyIndex] = mixedChar;
                    key[keyIndex] = charIntHolder.key;
                    // Each output character is the input character XOR key[keyIndex] XOR the three
                    // stored keys, each of those first XORed with the same 64-bit constant; the
                    // cast to char keeps the low 16 bits.
                    output[charIntHolder.index] = (char) (int) (input[charIntHolder.index] ^ key[keyIndex]
                            ^ (SecP160R1FieldElement.xorKeyLong ^ 0x44faa26c9055767dL)
                            ^ (int) (SecP160R1FieldElement.xorKeyInt ^ 0x44faa26c9055767dL)
                            ^ (char) (int) (SecP160R1FieldElement.xorKeyChar ^ 0x44faa26c9055767dL));
                    // index advances only after a complete step, so the loop runs input.length
                    // times unless a call fails.
                    charIntHolder.index++;
                    continue;
                }

                // Method.invoke wraps exceptions from its target in an InvocationTargetException,
                // so the underlying cause is thrown when present, otherwise the failure itself.
                Throwable cause = failure.getCause();
                if(cause != null) {
                    throw cause;
                }
                throw failure;
            }

            String text = new String(output);
            int step = SecP160R1FieldElement.counterA + 101;
            SecP160R1FieldElement.counterB = step % 128;
            if(step % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }

            result[0] = text;
        }
        catch(Throwable undeclared) {
            // rethrow lets any Throwable, checked or not, leave this method unchanged without a
            // throws clause.
            throw rethrow(undeclared);
        }
    }

    /**
     * Reads an expected int from a static field looked up by name through MethodLookup.create,
     * then hashes a long returned by a method whose class and name come from decryptString. Values
     * are compared only after a matching hash or after ten misses and a further reflective check:
     * the same reference is equal, anything that is not a SecP160R1FieldElement is unequal, and
     * otherwise Nat160.eq decides.
     */
    @Override public boolean equals(Object other) {
        try {
            int unused = 2 % 2;
            // Integrity check that runs before the actual comparison
            Object expectedField = MethodLookup.getCached(1540138974);
            int expected = ((Field) (expectedField == null
                    ? MethodLookup.create(TextUtils.lastIndexOf("", '0', 0) + 7,
                    6 - (ViewConfiguration.getTapTimeout() >> 16), (char) View.MeasureSpec.getMode(0), -442449344,
                    false, "ArtificialStackFrames", null) : expectedField)).getInt(null);
            long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            char classSeed = (char) ((actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1) - 1);
            char[] classKey = {};
            char[] classTable = {};
            int classOffset = android.os.Process.myTid() >> 22;
            char[] classInput = {};
            Object[] className = new Object[1];
            decryptString(classSeed, classKey, classTable, classOffset, classInput, className);
            Class<?> stampClass = Class.forName((String) className[0]);
            char methodSeed = (char) (Color.green(0) + 337);
            char[] methodKey = {};
            char[] methodTable = {};
            int methodOffset = TextUtils.getOffsetAfter("", 0) + 1908851666;
            char[] methodInput = {};
            Object[] methodName = new Object[1];
            decryptString(methodSeed, methodKey, methodTable, methodOffset, methodInput, methodName);
            // Clearing the low ten bits rounds the returned long down to a multiple of 1024; for
            // example 5000 becomes 4096, and each retry below moves it back by another 1024.
            long stamp = ((Long) stampClass.getDeclaredMethod((String) methodName[0]).invoke(null)).longValue() & ~0x3ffL;
            int identityHashCode = System.identityHashCode(this);
            long base = -721;
            long identity = identityHashCode;
            long allOnes = -1;
            long maskA = allOnes ^ 0x1f981ba9078c90b9L;
            long maskB = allOnes ^ 0xe92bbeaa8625cd90L;
            long maskC = 0xffbbbfab87adddb9L ^ allOnes;
            // mixed depends only on this object's identity hash code and fixed constants, so it
            // stays the same across all retries within one call.
            long mixed = base * 2276600024425861305L + base * -1645011599269442160L + 1444 * (identity ^ allOnes | (maskA | maskB) ^ allOnes | maskC)
                    + -1444 * (maskC | (identity | 0x1f981ba9078c90b9L) ^ allOnes | (identity | 0xe92bbeaa8625cd90L) ^ allOnes)
                    + 722 * (allOnes ^ (maskB | 0x1f981ba9078c90b9L) | (maskA | 0xe92bbeaa8625cd90L) ^ allOnes);
            int attempt = 0;
            // Up to ten hash attempts run; when attempt reaches 10 the else branch runs once, and
            // then the value comparison follows.
            while(true) {
                if(attempt != 10) {
                    int step = SecP160R1FieldElement.stateA + 87;
                    SecP160R1FieldElement.stateB = step % 128;
                    int hash;
                    // Both branches read the same field, cached under id 835721150, into hash;
                    // they differ only in the arguments passed to create when the cache is empty.
                    if(step % 2 == 0) {
                        Object seedField = MethodLookup.getCached(835721150);
                        if(seedField == null) {
                            seedField = MethodLookup.create(ViewConfiguration.getJumpTapTimeout() >> 16,
                                    (ViewConfiguration.getPressedStateDuration() >> 16) + 6,
                                    (char) (android.os.Process.getGidForName("") + 1), -1883475424, false,
                                    "ArtificialStackFrames", null);
                        }

                        hash = ((Field) seedField).getInt(null);
                    }
                    else {
                        Object seedField = MethodLookup.getCached(835721150);
                        if(seedField == null) {
                            int alpha = Color.alpha(0);
                            int seedB = View.MeasureSpec.getSize(0) + 6;
                            float pointLength = PointF.length(0.0F, 0.0F);
                            seedField = MethodLookup.create(alpha, seedB, (char) (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1),
                                    -1883475424, false, "ArtificialStackFrames", null);
                        }

                        hash = ((Field) seedField).getInt(null);
                    }

                    long value = stamp;
                    int round = 0;
                    while(true) {
                        int shift = 0;
                        while(shift != 8) {
                            // (hash << 6) + (hash << 16) - hash equals hash * 65599, so each step
                            // computes hash * 65599 + window. shift grows by one bit, so the eight
                            // windows overlap: for value 0x100, shift 0 gives 0x00 and shift 1
                            // gives 0x80.
                            hash = ((int) (value >> shift) & 0xff) + (hash << 6) + (hash << 16) - hash;
                            shift++;
                            int innerStep = SecP160R1FieldElement.stateB + 73;
                            SecP160R1FieldElement.stateA = innerStep % 128;
                            int innerParity = innerStep % 2;
                        }

                        // The first round hashes the stamp; the second, after value is replaced by
                        // mixed, hashes the identity-based value, and then the loop stops.
                        if(round != 0) {
                            break;
                        }

                        int roundStep = SecP160R1FieldElement.stateA + 57;
                        SecP160R1FieldElement.stateB = roundStep % 128;
                        int roundParity = roundStep % 2;
                        round++;
                        value = mixed;
                    }

                    // On a mismatch the stamp moves back 1024 and the whole hash is recomputed
                    // from the field's value; a match falls through to the value comparison.
                    if(hash != expected) {
                        stamp -= 1024L;
                        attempt++;
                        continue;
                    }
                }
                else {
                    // After ten mismatches this branch resolves another class and method through
                    // decryptString, calls that method with this element, and passes the int
                    // result, 0 and a constant to a reflectively found method that returns an
                    // Object array.
                    float minVolume = AudioTrack.getMinVolume();
                    char checkClassSeed = (char) (5513 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
                    char[] checkClassKey = {};
                    char[] checkClassTable = {};
                    int checkClassOffset = android.os.Process.myTid() >> 22;
                    char[] checkClassInput = {};
                    Object[] checkClassResult;
                    Object[] checkClassName = checkClassResult = new Object[1];
                    decryptString(checkClassSeed, checkClassKey, checkClassTable, checkClassOffset, checkClassInput, checkClassResult);
                    Class<?> checkClass = Class.forName((String) checkClassName[0]);
                    char checkMethodSeed = (char) (16894 - (ViewConfiguration.getEdgeSlop() >> 16));
                    char[] checkMethodKey = {};
                    char[] checkMethodTable = {};
                    int checkMethodOffset = ViewConfiguration.getWindowTouchSlop() >> 8;
                    char[] checkMethodInput = {};
                    Object[] checkMethodName = new Object[1];
                    decryptString(checkMethodSeed, checkMethodKey, checkMethodTable, checkMethodOffset, checkMethodInput, checkMethodName);
                    int checkValue = ((Integer) checkClass.getMethod((String) checkMethodName[0], Object.class).invoke(null, this)).intValue();
                    Object[] report;
                    try {
                        Object[] reportArgs = new Object[3];
                        reportArgs[2] = 1907206975;
                        reportArgs[1] = 0;
                        reportArgs[0] = checkValue;
                        Object reportMethod = MethodLookup.getCached(657497009);
                        if(reportMethod == null) {
                            int reportA = 154 - KeyEvent.getDeadChar(0, 0);
                            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            int reportB = 6 - (degrees > 0.0 ? 1
                                    : degrees == 0.0 ? 0 : -1);
                            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                            char reportC = (char) ((packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)
                                    + 62044);
                            byte tableByte = (byte) encodedTableA[14];
                            byte tableByteCopy = (byte) tableByte;
                            Object[] reportName = new Object[1];
                            decodeTableText(tableByte, tableByteCopy, (byte) tableByteCopy, reportName);
                            reportMethod = MethodLookup.create(reportA, reportB, reportC, -1721958865, false, (String) reportName[0],
                                    new Class[]{int.class, int.class, int.class});
                        }

                        report = (Object[]) ((Method) reportMethod).invoke(null, reportArgs);
                    }
                    catch(Throwable e) {
                        Throwable cause = e.getCause();
                        if(cause != null) {
                            throw cause;
                        }
                        throw e;
                    }

                    // The first entry of report[0] is checked against the first entry of
                    // report[3]; only when they differ does the block below run.
                    int expectedCount = ((int[]) report[3])[0];
                    int actualCount = ((int[]) report[0])[0];
                    if(actualCount != expectedCount) {
                        List<String> messages = new ArrayList<>();
                        String[] reportMessages = (String[]) report[1];
                        if(reportMessages != null) {
                            for(int i = 0; i < reportMessages.length; i++) {
                                messages.add(reportMessages[i]);
                            }
                        }

                        int[] values = new int[actualCount];
                        int lastIndex = actualCount - 1;
                        values[lastIndex] = 1;
                        Toast.makeText(null, values[actualCount * lastIndex % 2 - 1], 1).show();
                    }
                }

                // Reference equality returns early, before the word comparison.
                if(other == this) {
                    return true;
                }

                // Also covers null, since instanceof is false for null.
                if(!(other instanceof SecP160R1FieldElement)) {
                    int step = SecP160R1FieldElement.stateA + 11;
                    SecP160R1FieldElement.stateB = step % 128;
                    return false;
                }

                // Equal exactly when Nat160.eq finds both word arrays the same.
                return Nat160.eq(this.x, ((SecP160R1FieldElement)other).x);
            }
        }
        catch(Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override public String getFieldName() {
        int unused = 2 % 2;
        int step = SecP160R1FieldElement.stateA + 5;
        SecP160R1FieldElement.stateB = step % 128;
        if(step % 2 == 0) {
            throw null;
        }

        return "";
    }

    @Override public int getFieldSize() {
        int unused = 2 % 2;
        int step = SecP160R1FieldElement.stateA + 19;
        SecP160R1FieldElement.stateB = step % 128;
        int parity = step % 2;
        // The bit length of Q depends only on the modulus, so every element reports the same size.
        int bitLength = SecP160R1FieldElement.Q.bitLength();
        int step2 = SecP160R1FieldElement.stateB + 55;
        SecP160R1FieldElement.stateA = step2 % 128;
        int parity2 = step2 % 2;
        return bitLength;
    }

    @Override public int hashCode() {
        int unused = 2 % 2;
        int step = SecP160R1FieldElement.stateB + 47;
        SecP160R1FieldElement.stateA = step % 128;
        int parity = step % 2;
        // XORs the modulus hash with Arrays.hashCode over words 0 to 4 of x, so elements holding
        // the same words hash alike.
        int hash = Q.hashCode() ^ Arrays.hashCode(this.x, 0, 5);
        int step2 = SecP160R1FieldElement.stateA + 3;
        SecP160R1FieldElement.stateB = step2 % 128;
        if(step2 % 2 == 0) {
            int crash = 3 / 0;
        }

        return hash;
    }

    @Override public ECFieldElement invert() {
        int unused = 2 % 2;
        int[] inverse = Nat160.create();
        // Mod.invert computes the inverse of this value modulo SecP160R1Field.P into a fresh
        // array, which becomes the new element.
        Mod.invert(SecP160R1Field.P, this.x, inverse);
        SecP160R1FieldElement result = new SecP160R1FieldElement(inverse);
        int step = stateA + 65;
        stateB = step % 128;
        if(step % 2 == 0) {
            int crash = 7 / 0;
        }

        return result;
    }

    @Override public boolean isOne() {
        int unused = 2 % 2;
        int step = SecP160R1FieldElement.stateA + 113;
        SecP160R1FieldElement.stateB = step % 128;
        int parity = step % 2;
        int[] x = this.x;
        if(parity == 0) {
            Nat160.isOne(x);
            ((Object) null).hashCode();
            throw null;
        }

        // Nat160.isOne tests the word array for the value 1; the counter update above does not
        // change the answer.
        return Nat160.isOne(x);
    }

    // Keys used by decryptString
    static void initKeys() {
        // Each of these is XORed with the same 64-bit constant and then folded into every
        // character decryptString produces, so changing any one alters every decoded name.
        SecP160R1FieldElement.xorKeyLong = 4970463725918451325L;
        SecP160R1FieldElement.xorKeyInt = -341500314;
        SecP160R1FieldElement.xorKeyChar = '\u767d';
    }

    @Override public boolean isZero() {
        int unused = 2 % 2;
        int step = SecP160R1FieldElement.stateB + 87;
        SecP160R1FieldElement.stateA = step % 128;
        int parity = step % 2;
        // Nat160.isZero alone decides the result; the counter updates before and after do not
        // affect it.
        boolean zero = Nat160.isZero(this.x);
        int step2 = SecP160R1FieldElement.stateA + 95;
        SecP160R1FieldElement.stateB = step2 % 128;
        int parity2 = step2 % 2;
        return zero;
    }

    @Override public boolean testBitZero() {
        int unused = 2 % 2;
        // Bit 0 is the value's low bit, so the result is true for odd values such as 5 and false
        // for even ones such as 4.
        if(Nat160.getBit(this.x, 0) == 1) {
            int current = SecP160R1FieldElement.stateA;
            int step = current + 37;
            SecP160R1FieldElement.stateB = step % 128;
            int parity = step % 2;
            int step2 = current + 107;
            SecP160R1FieldElement.stateB = step2 % 128;
            int parity2 = step2 % 2;
            return true;
        }

        return false;
    }

    private static String decodeText(byte start, short length, short base) {
        // Produces 1 - 2*length bytes, starting from 122 - base*4 and subtracting the next
        // encodedTableC entry for each further byte, reading from index 4 - start*2. With length 0
        // the array holds one byte and the loop returns right after writing it, without reading
        // the table.
        int value = 122 - base * 4;
        int position = 4 - start * 2;
        byte[] table = SecP160R1FieldElement.encodedTableC;
        int doubled = length * 2;
        byte[] bytes = new byte[1 - doubled];
        int last = 0 - doubled;
        int index;
        if(table == null) {
            int previous = position;
            index = 0;
            position++;
            value = previous + -last;
        }
        else {
            index = 0;
        }

        while(true) {
            bytes[index] = (byte) value;
            if(index == last) {
                // new String(bytes, 0) sets each char's high byte to 0, so every char is the
                // byte's unsigned value, from 0 to 255.
                return new String(bytes, 0);
            }

            index++;
            int delta = -table[position];
            position++;
            value += delta;
        }
    }

    private static void decodeTableText(byte base, int start, byte length, Object[] result) {
        // Works like decodeText but over encodedTableA: 21 - 2*length bytes, starting from 97 -
        // base*4, with each further byte adding the table entry plus 3, and the string placed in
        // result[0].
        int value = 97 - base * 4;
        byte[] table = SecP160R1FieldElement.encodedTableA;
        int doubled = length * 2;
        int position = 4 - start * 2;
        byte[] bytes = new byte[21 - doubled];
        int last = 20 - doubled;
        int index;
        if(table == null) {
            int previous = position;
            index = 0;
            position++;
            value = last + previous + 3;
        }
        else {
            index = 0;
        }

        while(true) {
            bytes[index] = (byte) value;
            if(index == last) {
                result[0] = new String(bytes, 0);
                return;
            }

            index++;
            byte delta = table[position];
            position++;
            value = value + delta + 3;
        }
    }

    /**
     * The unchecked cast to T lets callers throw any Throwable without declaring it, and the
     * RuntimeException return type lets them write throw rethrow(e) so that statement ends the
     * path.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable exception) throws T {
        throw (T)exception;
    }

    @Override public BigInteger toBigInteger() {
        int unused = 2 % 2;
        int step = SecP160R1FieldElement.stateA + 3;
        SecP160R1FieldElement.stateB = step % 128;
        int parity = step % 2;
        // Nat160.toBigInteger turns the words back into a non-negative BigInteger.
        BigInteger value = Nat160.toBigInteger(this.x);
        int step2 = SecP160R1FieldElement.stateB + 63;
        SecP160R1FieldElement.stateA = step2 % 128;
        int parity2 = step2 % 2;
        return value;
    }

    @Override public ECFieldElement multiply(ECFieldElement other) {
        int unused = 2 % 2;
        int[] product = Nat160.create();
        // Multiplies this by other into a fresh array; the cast requires other to be a
        // SecP160R1FieldElement.
        SecP160R1Field.multiply(this.x, ((SecP160R1FieldElement)other).x, product);
        SecP160R1FieldElement result = new SecP160R1FieldElement(product);
        int step = stateB + 89;
        stateA = step % 128;
        int parity = step % 2;
        return result;
    }

    @Override public ECFieldElement negate() {
        int unused = 2 % 2;
        int[] negated = Nat160.create();
        // SecP160R1Field.negate writes the additive inverse into a fresh array, leaving this
        // element unchanged.
        SecP160R1Field.negate(this.x, negated);
        SecP160R1FieldElement result = new SecP160R1FieldElement(negated);
        int step = stateB + 95;
        stateA = step % 128;
        if(step % 2 != 0) {
            int crash = 44 / 0;
        }

        return result;
    }

    @Override public ECFieldElement square() {
        int unused = 2 % 2;
        int[] squared = Nat160.create();
        // Squares into a fresh array, so this element keeps its value.
        SecP160R1Field.square(this.x, squared);
        SecP160R1FieldElement result = new SecP160R1FieldElement(squared);
        int step = stateB + 93;
        stateA = step % 128;
        if(step % 2 != 0) {
            throw null;
        }

        return result;
    }

    /**
     * Returns this for 0 and 1, which are their own square roots. Otherwise it raises x to the
     * power 2^158 - 2^29 through the chain below and returns that candidate only if its square
     * equals x, else null.
     */
    @Override public ECFieldElement sqrt() {
        int unused = 2 % 2;
        int step = stateB + 63;
        stateA = step % 128;
        int parity = step % 2;
        int[] x = this.x;
        if(!Nat160.isZero(x)) {
            int step2 = stateA + 89;
            stateB = step2 % 128;
            int parity2 = step2 % 2;
            if(!Nat160.isOne(x)) {
                // first = x^3; each squareN by k followed by a multiply doubles the run of one
                // bits in the exponent, giving x^15, x^255, x^(2^16-1), x^(2^32-1), x^(2^64-1) and
                // finally first = x^(2^128-1).
                int[] first = Nat160.create();
                SecP160R1Field.square(x, first);
                SecP160R1Field.multiply(first, x, first);
                int[] second = Nat160.create();
                SecP160R1Field.squareN(first, 2, second);
                SecP160R1Field.multiply(second, first, second);
                SecP160R1Field.squareN(second, 4, first);
                SecP160R1Field.multiply(first, second, first);
                SecP160R1Field.squareN(first, 8, second);
                SecP160R1Field.multiply(second, first, second);
                SecP160R1Field.squareN(second, 16, first);
                SecP160R1Field.multiply(first, second, first);
                SecP160R1Field.squareN(first, 32, second);
                SecP160R1Field.multiply(second, first, second);
                SecP160R1Field.squareN(second, 64, first);
                SecP160R1Field.multiply(first, second, first);
                // Squaring and multiplying by x gives x^(2^129-1), and 29 more squarings give
                // x^(2^158-2^29).
                SecP160R1Field.square(first, second);
                SecP160R1Field.multiply(second, x, second);
                SecP160R1Field.squareN(second, 29, second);
                SecP160R1Field.square(second, first);
                // The candidate is squared again into first; when that differs from x, x has no
                // square root and null is returned.
                if(Nat160.eq(x, first)) {
                    return new SecP160R1FieldElement(second);
                }

                return null;
            }
        }

        return this;
    }

}
