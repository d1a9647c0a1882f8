/*
 * Builds the public constant GAMES_1P once, at class load, by running an encoded char array
 * through a 16-round pairwise mixing routine and interning the result. The static initializer sets
 * the key chars through initConstants, works out the wanted length and calls decodeString. For
 * each pair of chars, decodeString calls a reflectively found four-int method twice per round,
 * then moves a shared CounterHolder forward through a second reflective method. Method handles
 * come from MethodLookup, using names that buildName makes from nameBytes, and any failure is
 * rethrown unchecked through sneakyThrow during class initialization.
 */
package com.google.android.gms.common;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import app.reflect.CounterHolder;
import reflect.MethodLookup;

public class FirstPartyScopes {
    private static char keyA;
    private static char keyB;
    private static char charA;
    private static char charB;
    private static final byte[] nameBytes = {};
    private static final int nameSeed;
    private static int opaqueCounter;
    private static int opaqueSeed;
    private static int staticCounter;
    private static int staticSeed;
    public static final String GAMES_1P;

    static {
        nameSeed = 113;
        opaqueCounter = 0;
        opaqueSeed = 1;
        staticCounter = 0;
        staticSeed = 1;
        // initConstants has to run before decodeString, because decodeString reads keyA, keyB,
        // charA and charB, and those would still be zero chars without it.
        initConstants();
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        // The length is 49 minus the sign of the zoom controls timeout: a positive timeout such as
        // 3000 gives 48, zero gives 49 and a negative timeout gives 50.
        int length = 49 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
        char[] encoded = {};
        // decodeString returns nothing, so this one-slot array carries the decoded String back.
        Object[] out = new Object[1];
        decodeString(length, encoded, out);
        // Interning makes the constant the single pooled instance of its text.
        GAMES_1P = ((String) out[0]).intern();
        int next = staticSeed + 53;
        staticCounter = next % 128;
        int parity = next % 2;
    }

    /**
     * Decodes {@code encoded} two chars at a time over 16 rounds and stores the first
     * {@code length} chars as a String in {@code out[0]}.
     */
    private static void decodeString(int length, char[] encoded, Object[] out) {
        // Every Throwable, checked reflection exceptions included, reaches the catch at the end
        // and is rethrown unchecked by sneakyThrow.
        try {
            int unused = 2 % 2;
            // Nothing in this method moves counter.index forward, so the loop ends only if the
            // reflective call at the bottom of each pass changes it.
            CounterHolder counter = new CounterHolder();
            char[] decoded = new char[encoded.length];
            counter.index = 0;
            char[] pair = new char[2];
            // Two chars are read per pass, so an odd-length encoded array fails when encoded[index
            // + 1] is read.
            while (counter.index < encoded.length) {
                int step = opaqueCounter + 87;
                opaqueSeed = step % 128;
                int stepParity = step % 2;
                pair[0] = encoded[counter.index];
                pair[1] = encoded[counter.index + 1];
                int nextStep = opaqueSeed + 117;
                opaqueCounter = nextStep % 128;
                int nextStepParity = nextStep % 2;
                // sum drops by 40503 in each of the 16 rounds and goes negative as an int: 58224,
                // then 17721, then -22782.
                int sum = 58224;
                int round = 0;
                while (true) {
                    Throwable failure;
                    decode: {
                        if (round < 16) {
                            int roundStep = opaqueSeed + 91;
                            opaqueCounter = roundStep % 128;
                            int roundParity = roundStep % 2;
                            char high = pair[1];
                            char low = pair[0];
                            // + binds tighter than ^, so this is (low + sum) XOR ((low << 4) +
                            // key), where the key is keyA XOR the constant, cut down to 32 bits
                            // and then to its low 16 bits.
                            int mixedLow = low + sum ^ (low << 4) + (char) (int) (keyA ^ 0x6ca76092893fc2dL);
                            int shiftedLow = low >>> 5;
                            char roundKeyA = FirstPartyScopes.charA;
                            char newHigh;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) roundKeyA;
                                args[2] = shiftedLow;
                                args[1] = mixedLow;
                                args[0] = (int) high;
                                // A cached handle is reused, and only a null result starts the
                                // full lookup with the computed offset, length, key and built
                                // name.
                                Object method = MethodLookup.findCached(-1840227751);
                                if (method == null) {
                                    // combineMeasuredStates(0, 0) ORs two zeros, so lookupOffset
                                    // is 392.
                                    int lookupOffset = 392 - View.combineMeasuredStates(0, 0);
                                    int lookupLength = 10 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                                    char lookupKey = (char) (Gravity.getAbsoluteGravity(0, 0) + 52783);
                                    byte zero = (byte) 0;
                                    byte zeroCopy = (byte) zero;
                                    method = MethodLookup.lookup(lookupOffset, lookupLength, lookupKey, 742145991, false,
                                            buildName(zero, zeroCopy, (byte) zeroCopy),
                                            new Class[]{int.class, int.class, int.class, int.class});
                                }
                                // The result is cast to Character; a different return type throws
                                // inside this try and is handled like any other failure.
                                newHigh = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                // Leaves the labelled block, so control goes to the cause
                                // unwrapping after it.
                                break decode;
                            }
                            // The high half is stored before the low half is mixed, so the second
                            // call in the round works from the new high value.
                            pair[1] = newHigh;
                            char currentLow = pair[0];
                            int mixedHigh = newHigh + sum
                                    ^ (newHigh << 4) + (char) (int) (keyB ^ 0x6ca76092893fc2dL);
                            int shiftedHigh = newHigh >>> 5;
                            char roundKeyB = FirstPartyScopes.charB;
                            char newLow;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) roundKeyB;
                                args[2] = shiftedHigh;
                                args[1] = mixedHigh;
                                args[0] = (int) currentLow;
                                Object method = MethodLookup.findCached(-1840227751);
                                if (method == null) {
                                    // This second lookup uses the same id and signature as the
                                    // first one, so it resolves the same four-int method.
                                    int lookupOffset = TextUtils.lastIndexOf("", '0', 0, 0) + 393;
                                    int lookupLength = KeyEvent.keyCodeFromString("") + 10;
                                    char lookupKey = (char) (52783 - ExpandableListView.getPackedPositionGroup(0L));
                                    byte zero = (byte) 0;
                                    byte zeroCopy = (byte) zero;
                                    method = MethodLookup.lookup(lookupOffset, lookupLength, lookupKey, 742145991, false,
                                            buildName(zero, zeroCopy, (byte) zeroCopy),
                                            new Class[]{int.class, int.class, int.class, int.class});
                                }
                                newLow = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                            pair[0] = newLow;
                            sum -= 40503;
                            round++;
                            continue;
                        }
                        // After all 16 rounds the mixed pair is written to the same index it was
                        // read from.
                        decoded[counter.index] = pair[0];
                        decoded[counter.index + 1] = pair[1];
                        try {
                            // The same counter goes in as both arguments. This call is the only
                            // step that moves the loop index.
                            Object[] args = {counter, counter};
                            Object method = MethodLookup.findCached(874239138);
                            if (method == null) {
                                int lookupOffset = 407 - TextUtils.lastIndexOf("", '0');
                                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                int lookupLength = 6 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                                char lookupKey = (char) (ViewConfiguration.getTouchSlop() >> 8);
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                method = MethodLookup.lookup(lookupOffset, lookupLength, lookupKey, -1971867332, false,
                                        buildName(zero, zeroCopy, (byte) (zeroCopy + 1)),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                            // Leaves the inner loop so the outer loop can take the next pair.
                            break;
                        } catch (Throwable thrown) {
                            failure = thrown;
                        }
                    }
                    // Method.invoke wraps exceptions from the invoked method in
                    // InvocationTargetException, so the cause is thrown in its place when there is
                    // one.
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
            }
            // length must not be larger than encoded.length, or the String constructor throws.
            String result = new String(decoded, 0, length);
            int step = opaqueCounter + 5;
            opaqueSeed = step % 128;
            // An even step runs throw null, which raises a NullPointerException that the outer
            // catch rethrows. out[0] is set only when the step is odd.
            if (step % 2 == 0) {
                throw null;
            }
            out[0] = result;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Sets the four key chars that every mixing round in decodeString reads.
     */
    static void initConstants() {
        keyB = '\u558c';
        charB = '\u785a';
        keyA = '\ue09f';
        charA = '\ub4a6';
    }

    private FirstPartyScopes() {}

    /** Builds the name used for the reflective lookup from {@code nameBytes}. */
    private static String buildName(byte count, int offset, short seed) {
        // The result holds count * 2 + 1 bytes. The first byte is seed * 3 + 118, and each
        // following byte adds the next nameBytes entry, starting at offset * 2 + 4. With count 0
        // the array has one byte, 118 for seed 0 or 121 for seed 1, and nameBytes is never read.
        int last = count * 2;
        int value = seed * 3 + 118;
        byte[] source = nameBytes;
        int index = offset * 2 + 4;
        byte[] result = new byte[last + 1];
        int position = -1;
        if (source == null) {
            value += last;
            index++;
        }
        while (true) {
            position++;
            result[position] = (byte) value;
            if (position == last) {
                // The hibyte String constructor with 0 maps each byte to a char whose high byte is
                // zero.
                return new String(result, 0);
            }
            value += source[index];
            index++;
        }
    }

    /**
     * After erasure the cast to T does no check, so any Throwable passes out undeclared. The
     * return type lets callers write throw sneakyThrow(...) so the compiler sees the branch end.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
