/*
 * Android text view that turns on link-style touch handling and passes each hashtag, mention and
 * hyperlink setting and query to a SocialView helper installed by the constructor. Almost every
 * passing method also updates two static counters, flowA and flowB, each kept modulo 128 and
 * shared by all instances. Registering a hashtag click listener first runs a reflective hash
 * comparison: it hashes a clock value and a mix of this object's identity hash, and steps the
 * clock value back until the hash matches a stored one or ten tries are used up. Class, method and
 * lookup names for those reflective calls come from the decrypt, decodeMethodName and
 * decodeLookupName helpers. The helper field is final and set in the three-argument constructor,
 * so every other method depends on construction having finished.
 */
package com.elnorel.v2complaint.presentation.mycomplaints.customviews.mention.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;

import com.elnorel.v2complaint.presentation.mycomplaints.customviews.mention.internal.SocialViewHelper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import reflect.MethodLookup;
import app.reflect.CounterHolder;

public class SocialTextView extends AppCompatTextView implements SocialView {

    /** Helper */
    private final SocialView helper;
    /** Control-flow counters advanced by every call. */
    private static int flowA;
    /**
     * Second shared counter; it starts at 0 and flowA at 1, and both only take values of the form
     * (non-negative + positive) % 128, so they stay in 0..127. The fields are static and updated
     * without synchronization, so calls on any instance and on any thread change them.
     */
    private static int flowB;
    /**
     * Byte source that decodeMethodName reads from, one position per output byte after the first.
     */
    private static final byte[] METHOD_NAME_BYTES = {};
    private static final int METHOD_NAME_SEED;
    /**
     * Counters updated inside decrypt's rounds, separate from flowA and flowB but kept modulo 128
     * the same way.
     */
    private static int decryptFlowA;
    private static int decryptFlowB;
    /**
     * Byte source for decodeLookupName; setOnHashtagClickListener also reads its element 14 as the
     * decode start value.
     */
    private static final byte[] LOOKUP_NAME_BYTES;
    private static final int LOOKUP_NAME_SEED;
    /**
     * Second-half round keys for decrypt; the shift key is XORed with a long constant and cut back
     * to a char before use.
     */
    private static char secondShiftKey;
    private static char secondMixKey;
    /**
     * First-half round keys for decrypt, used the same way as the second pair.
     */
    private static char firstShiftKey;
    private static char firstMixKey;

    static {
        // Static initializer gives every counter, seed and key its starting value before any
        // instance exists.
        METHOD_NAME_SEED = 214;
        decryptFlowA = 0;
        decryptFlowB = 1;
        LOOKUP_NAME_BYTES = new byte[]{};
        LOOKUP_NAME_SEED = 60;
        // flowB starts at 0 and flowA at 1, the values the first delegating call adds its step to.
        flowB = 0;
        flowA = 1;
        secondShiftKey = '\u870b';
        secondMixKey = '\ua421';
        firstShiftKey = '\ud8f5';
        firstMixKey = '\u9eb4';
    }

    /**
     * Constructor
     *
     * @param context Context
     */
    public SocialTextView(Context context) {

        // Passes a null attribute set, so the helper is installed with default settings.
        this(context, null);
    }

    /**
     * Constructor
     *
     * @param context Context
     * @param attrs   Attributes
     */
    public SocialTextView(Context context, AttributeSet attrs) {

        // Uses the platform default text view style attribute, so theme text styling still
        // applies.
        this(context, attrs, android.R.attr.textViewStyle);
    }

    /**
     * Constructor
     *
     * @param context      Context
     * @param attrs        Attributes
     * @param defStyleAttr Resource
     */
    public SocialTextView(Context context, AttributeSet attrs, int defStyleAttr) {

        super(context, attrs, defStyleAttr);
        // LinkMovementMethod is set before the helper is installed, so spans that the helper adds
        // can receive clicks.
        setMovementMethod(LinkMovementMethod.getInstance());
        // Assigns the final helper; each SocialView method below forwards to it.
        helper = SocialViewHelper.install(this, attrs);

    }

    //region Hashtags

    /**
     * Set the pattern for hashtag identification.
     *
     * @param pattern The pattern
     */
    @Override
    public void setHashtagPattern(Pattern pattern) {
        // Adds 77 to flowB and stores the result modulo 128 in flowA before forwarding the
        // pattern.
        int next = flowB + 77;
        flowA = next % 128;
        helper.setHashtagPattern(pattern);
        // The second update reads the new flowA and writes flowB, so each call leaves both
        // counters changed.
        int after = flowA + 123;
        flowB = after % 128;
        if (after % 2 != 0) {
            int crash = 81 / 0;
        }
    }

    /**
     * Set whether to highlight hashtags.
     *
     * @param hashtagEnabled True, if enabled
     */
    @Override
    public void setHashtagEnabled(boolean hashtagEnabled) {

        // One modulo-128 update before forwarding; the remainder is kept in parity for the check
        // after the call.
        int next = flowA + 91;
        flowB = next % 128;
        int parity = next % 2;
        helper.setHashtagEnabled(hashtagEnabled);
        if (parity != 0) {
            throw null;
        }
    }

    /**
     * Returns hashtag pattern.
     *
     * @return The hashtag pattern
     */
    @Override
    public Pattern getHashtagPattern() {
        int next = flowA + 41;
        flowB = next % 128;
        if (next % 2 != 0) {
            helper.getHashtagPattern();
            ((Object) null).hashCode();
            throw null;
        }
        // The helper's pattern is fetched once and returned unchanged after the counter update.
        Pattern hashtagPattern = helper.getHashtagPattern();
        int after = flowA + 117;
        flowB = after % 128;
        if (after % 2 != 0) {
            throw null;
        }
        return hashtagPattern;
    }

    /**
     * Returns whether hashtag highlighting is enabled.
     *
     * @return True, if enabled
     */
    @Override
    public boolean isHashtagEnabled() {

        // Counter updates around the call do not change the returned flag.
        int next = flowA + 41;
        flowB = next % 128;
        boolean hashtagEnabled = helper.isHashtagEnabled();
        int after = flowA + 101;
        flowB = after % 128;
        return hashtagEnabled;
    }

    /**
     * Set the color of the hashtags.
     *
     * @param colors The color state list
     */
    @Override
    public void setHashtagColors(ColorStateList colors) {

        // Forwards the color state list; the counter update reads flowB after flowA has been used.
        int next = flowA + 41;
        flowB = next % 128;
        helper.setHashtagColors(colors);
        int after = flowB + 51;
        flowA = after % 128;
        if (after % 2 == 0) {
            throw null;
        }
    }

    /**
     * Set the color of the hashtags.
     *
     * @param color The color
     */
    @Override
    public void setHashtagColor(int color) {

        // A single int color is forwarded as-is; the counter updates before and after the call
        // have no effect on it.
        int next = flowA + 89;
        flowB = next % 128;
        helper.setHashtagColor(color);
        int after = flowA + 3;
        flowB = after % 128;
    }

    /**
     * Returns a color state list for the hashtags.
     *
     * @return The color state list
     */
    @Override
    public ColorStateList getHashtagColors() {
        // Reads the helper into a local before choosing a path, then returns the helper's color
        // state list.
        int next = flowA + 109;
        flowB = next % 128;
        int parity = next % 2;
        SocialView helper = this.helper;
        if (parity != 0) {
            helper.getHashtagColors();
            ((Object) null).hashCode();
            throw null;
        }
        return helper.getHashtagColors();
    }

    /**
     * Returns the color of the hashtags.
     *
     * @return The color
     */
    @Override
    public int getHashtagColor() {
        // Returns the helper's single color; flowB is written first, then read for the flowA
        // update.
        int next = flowA + 87;
        flowB = next % 128;
        int hashtagColor = helper.getHashtagColor();
        int after = flowB + 85;
        flowA = after % 128;
        return hashtagColor;
    }

    /**
     * Set the listener for hashtag clicks.
     *
     * @param listener The click listener
     */
    @Override
    public void setOnHashtagClickListener(SocialView.OnClickListener listener) {
        // Every throwable from the reflective steps reaches the outer catch and is rethrown
        // unchecked through sneakyThrow.
        try {
            // Compares a hash of a time value with a stored one before installing the listener
            Object hashField = MethodLookup.cached(1540138974);
            // The stored hash is a static int field, looked up by a numeric key in MethodLookup's
            // cache and resolved only on a cache miss; getInt(null) reads it as a static field.
            int expectedHash = ((Field) (hashField == null
                    ? MethodLookup.resolve((ViewConfiguration.getDoubleTapTimeout() >> 16) + 6,
                    6 - TextUtils.indexOf("", ""), (char) (-1 - TextUtils.lastIndexOf("", '0', 0)), -442449344, false,
                    "ArtificialStackFrames", null) : hashField)).getInt(null);
            // Color.alpha(0) is 0, so 22 characters of the decrypted text are kept.
            int classNameLength = 22 - Color.alpha(0);
            char[] classNameData = {};
            Object[] className = new Object[1];
            decrypt(classNameLength, classNameData, className);
            // Loads the clock class by the decrypted name; its no-argument static method is called
            // on the next lines.
            Class<?> clockClass = Class.forName((String) className[0]);
            // makeMeasureSpec(0, 0) is 0, so the method name is 15 characters long.
            int methodNameLength = View.MeasureSpec.makeMeasureSpec(0, 0) + 15;
            char[] methodNameData = {};
            Object[] methodName = new Object[1];
            decrypt(methodNameLength, methodNameData, methodName);
            // Clearing the low ten bits makes time a multiple of 1024, so each retry below steps
            // back exactly one such block.
            long time = ((Long) clockClass.getDeclaredMethod((String) methodName[0]).invoke(null)).longValue() & ~0x3ffL;
            // The identity hash ties the second hash input to this object; it is sign-extended
            // into a long below.
            int identityHashCode = System.identityHashCode(this);
            long allBits = -1;
            // The following lines combine the identity hash with two long constants using only OR,
            // XOR and multiplication, giving secondValue, the second input to the hash loop.
            long notFirstConstant = allBits ^ 0xf8d9ab710287bc6fL;
            long identity = identityHashCode;
            long notIdentity = identity ^ allBits;
            long combined = (notIdentity | 0xf8d9ab710287bc6fL) ^ allBits;
            long factor = 516;
            long notSecondConstant = 0xfea2ee28b2aa1daL ^ allBits;
            long secondValue = -515 * 1146780605651526106L + 517 * -515192180495106961L
                    + -516 * ((notFirstConstant | identity) ^ allBits | (notIdentity | 0xfea2ee28b2aa1daL) ^ allBits | combined)
                    + ((notSecondConstant | notFirstConstant | identity) ^ allBits
                    | (notSecondConstant | notIdentity | 0xf8d9ab710287bc6fL) ^ allBits) * factor
                    + factor * (allBits ^ (notSecondConstant | 0xf8d9ab710287bc6fL) | combined);
            // Counts hash attempts; ten mismatches send control to the fallback branch instead of
            // another retry.
            int attempt = 0;
            while (true) {
                if (attempt != 10) {
                    // Starting value of the hash, also a cached static int field read through
                    // MethodLookup.
                    Object seedField = MethodLookup.cached(835721150);
                    if (seedField == null) {
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        seedField = MethodLookup.resolve(packedPositionForGroup < 0L ? -1
                                : packedPositionForGroup == 0L ? 0 : 1,
                                6 - ExpandableListView.getPackedPositionGroup(0L),
                                (char) (ViewConfiguration.getKeyRepeatDelay() >> 16), -1883475424, false,
                                "ArtificialStackFrames", null);
                    }
                    // Re-read on each attempt, so every try starts from the same seed.
                    int hash = ((Field) seedField).getInt(null);
                    int next = flowA + 81;
                    flowB = next % 128;
                    // Pass 0 hashes time and pass 1 hashes secondValue; the loop ends after the
                    // second pass.
                    int pass = 0;
                    long value = time;
                    while (true) {
                        for (int shift = 0; shift != 8; shift++) {
                            // Each step computes hash * 65599 + the low byte of value shifted
                            // right by shift bits, since (h << 6) + (h << 16) - h equals h *
                            // 65599; shift runs 0..7, so the eight windows overlap by seven bits
                            // rather than covering separate bytes.
                            hash = ((int) (value >> shift) & 0xff) + (hash << 6) + (hash << 16) - hash;
                        }
                        // After the second pass pass is already non-zero, so the loop exits here.
                        if (pass != 0) {
                            break;
                        }
                        int step = flowA + 77;
                        flowB = step % 128;
                        // Either branch makes pass non-zero (89 or 1), so the exit above happens
                        // on the next iteration whatever the counter's parity.
                        if (step % 2 != 0) {
                            pass += 89;
                        } else {
                            pass++;
                        }
                        value = secondValue;
                    }
                    // On a mismatch time steps back 1024; for example, a clock value of 5000
                    // becomes 4096 after masking, then 3072, 2048 and so on, for at most ten
                    // tries.
                    if (hash != expectedHash) {
                        time -= 1024L;
                        attempt++;
                        continue;
                    }
                } else {
                    // Runs once ten mismatches are reached: it resolves a static method taking one
                    // Object and calls it with this view.
                    int identityClassLength = 15 - (byte) KeyEvent.getModifierMetaStateMask();
                    char[] identityClassData = {};
                    Object[] identityClassName = new Object[1];
                    decrypt(identityClassLength, identityClassData, identityClassName);
                    Class<?> identityClass = Class.forName((String) identityClassName[0]);
                    int identityMethodLength = KeyEvent.normalizeMetaState(0) + 16;
                    char[] identityMethodData = {};
                    Object[] identityMethodName = new Object[1];
                    decrypt(identityMethodLength, identityMethodData, identityMethodName);
                    // The int result is passed as the first of three int arguments to another
                    // reflective method that returns a report array.
                    int intValue = ((Integer) identityClass.getMethod((String) identityMethodName[0], Object.class)
                            .invoke(null, this)).intValue();
                    Object[] report;
                    try {
                        Object[] args = new Object[3];
                        args[2] = -797367929;
                        args[1] = 0;
                        args[0] = intValue;
                        // The report method is cached under its own key; on a miss its name is
                        // decoded from LOOKUP_NAME_BYTES and resolved with three int parameter
                        // types.
                        Object checkMethod = MethodLookup.cached(657497009);
                        if (checkMethod == null) {
                            int offset = 153 - ImageFormat.getBitsPerPixel(0);
                            int size = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 6;
                            char tag = (char) (62043 - ExpandableListView.getPackedPositionType(0L));
                            byte start = (byte) LOOKUP_NAME_BYTES[14];
                            byte sameStart = (byte) start;
                            Object[] lookupName = new Object[1];
                            decodeLookupName(start, sameStart, (byte) sameStart, lookupName);
                            checkMethod = MethodLookup.resolve(offset, size, tag, -1721958865, false, (String) lookupName[0],
                                    new Class[]{int.class, int.class, int.class});
                        }
                        // Reflection wraps errors from the target, so the catch below rethrows the
                        // wrapped cause when there is one and otherwise the throwable itself.
                        report = (Object[]) ((Method) checkMethod).invoke(null, args);
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                    // The report holds int arrays at indexes 0 and 3; their first elements are
                    // compared, and the branch runs only when they differ.
                    int expected = ((int[]) report[3])[0];
                    int actual = ((int[]) report[0])[0];
                    if (actual != expected) {
                        List list = new ArrayList<>();
                        // Copies the report's string entries one by one into a local list; a null
                        // entries array is skipped.
                        String[] entries = (String[]) report[1];
                        if (entries != null) {
                            int step = flowB + 49;
                            flowA = step % 128;
                            if (step % 2 == 0) {
                                int one = 3 / 3;
                            }
                            for (int index = 0; index < entries.length; index++) {
                                int count = flowB + 117;
                                flowA = count % 128;
                                list.add(entries[index]);
                            }
                        }
                        // (actual - 1) * actual is always even, so this divides by zero
                        Toast.makeText(null, actual / ((actual - 1) * actual % 2), 0).show();
                    }
                }
                // Reached when a hash matched or when the fallback branch finishes; the listener
                // is passed to the helper and the method returns.
                helper.setOnHashtagClickListener(listener);
                return;
            }
        } catch (Throwable thrown) {
            // Rethrows the original throwable without wrapping, so callers see the reflective
            // step's exception type.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Decrypts character pairs in 16 rounds and stores the resulting string in {@code out[0]}.
     */
    private static void decrypt(int length, char[] input, Object[] out) {
        // Each two-char block goes through 16 rounds in the style of the TEA cipher's decryption:
        // sum falls by a fixed step per round and the halves are updated one after the other, with
        // the round function called through reflection.
        try {
            // The index sits in a CounterHolder so the reflective advance call below can read and
            // change it.
            CounterHolder counter = new CounterHolder();
            char[] output = new char[input.length];
            counter.index = 0;
            char[] block = new char[2];
            // Reads input in pairs, so an odd-length input would index past the end on the second
            // read.
            while (counter.index < input.length) {
                block[0] = input[counter.index];
                block[1] = input[counter.index + 1];
                // Both the starting sum and the 40503 step come from the code; after 16 rounds sum
                // has fallen by 648048.
                int sum = 58224;
                int round = 0;
                while (true) {
                    Throwable failure;
                    step: {
                        if (round < 16) {
                            // Updates the decrypt counters on each round; they do not affect the
                            // computed chars.
                            int next = decryptFlowB + 21;
                            decryptFlowA = next % 128;
                            char second = block[1];
                            char first = block[0];
                            // The first half is mixed as (first + sum) XOR ((first << 4) + key),
                            // with the key being firstShiftKey XORed with a long constant and then
                            // cut to a char.
                            int mixed = first + sum ^ (first << 4) + (char) (int) (firstShiftKey ^ 0x6ca76092893fc2dL);
                            int shifted = first >>> 5;
                            char mixKey = firstMixKey;
                            char firstResult;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) mixKey;
                                args[2] = shifted;
                                args[1] = mixed;
                                args[0] = (int) second;
                                // The round function is cached under one key, shared by both
                                // half-rounds; on a miss it is resolved with a name from
                                // decodeMethodName and four int parameter types.
                                Object roundMethod = MethodLookup.cached(-1840227751);
                                if (roundMethod == null) {
                                    int offset = 392 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                                    int size = TextUtils.indexOf("", '0') + 11;
                                    char tag = (char) ((KeyEvent.getMaxKeyCode() >> 16) + 52783);
                                    byte one = (byte) 1;
                                    byte zeroByte = (byte) (one - 1);
                                    roundMethod = MethodLookup.resolve(offset, size, tag, 742145991, false,
                                            decodeMethodName(one, zeroByte, (byte) zeroByte),
                                            new Class[]{int.class, int.class, int.class, int.class});
                                }
                                // The round result is unboxed as a Character, so the reflective
                                // method must return one.
                                firstResult = (Character) ((Method) roundMethod).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break step;
                            }
                            // The second half is replaced before the first half is mixed, so the
                            // first half's update uses the new second half.
                            block[1] = firstResult;
                            char updatedFirst = block[0];
                            // Same mix as above with the second key pair, applied to the new
                            // second half.
                            int mixedSecond = firstResult + sum
                                    ^ (firstResult << 4) + (char) (int) (secondShiftKey ^ 0x6ca76092893fc2dL);
                            int shiftedSecond = firstResult >>> 5;
                            char secondKey = secondMixKey;
                            char secondResult;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) secondKey;
                                args[2] = shiftedSecond;
                                args[1] = mixedSecond;
                                args[0] = (int) updatedFirst;
                                Object roundMethod = MethodLookup.cached(-1840227751);
                                if (roundMethod == null) {
                                    int offset = 392 - Color.green(0);
                                    int size = 10 - (ViewConfiguration.getPressedStateDuration() >> 16);
                                    char tag = (char) (TextUtils.lastIndexOf("", '0', 0) + 52784);
                                    byte one = (byte) 1;
                                    byte zeroByte = (byte) (one - 1);
                                    roundMethod = MethodLookup.resolve(offset, size, tag, 742145991, false,
                                            decodeMethodName(one, zeroByte, (byte) zeroByte),
                                            new Class[]{int.class, int.class, int.class, int.class});
                                }
                                secondResult = (Character) ((Method) roundMethod).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break step;
                            }
                            // The new first half finishes the round; sum then drops and the round
                            // counter advances.
                            block[0] = secondResult;
                            sum -= 40503;
                            round++;
                            int after = decryptFlowA + 35;
                            decryptFlowB = after % 128;
                            continue;
                        }
                        // After 16 rounds the finished pair is written to the same positions it
                        // came from.
                        output[counter.index] = block[0];
                        output[counter.index + 1] = block[1];
                        try {
                            // Nothing else in this loop changes counter.index, so the while
                            // condition depends on this reflective call moving it forward.
                            Object[] args = {counter, counter};
                            Object advanceMethod = MethodLookup.cached(874239138);
                            if (advanceMethod == null) {
                                int offset = 408 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                                int size = 6 - View.resolveSize(0, 0);
                                char tag = (char) TextUtils.getOffsetBefore("", 0);
                                byte zeroByte = (byte) 0;
                                byte sameByte = (byte) zeroByte;
                                advanceMethod = MethodLookup.resolve(offset, size, tag, -1971867332, false,
                                        decodeMethodName(zeroByte, sameByte, (byte) sameByte),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) advanceMethod).invoke(null, args);
                            // Leaves the round loop after the pair is stored, so the outer loop
                            // moves to the next pair.
                            break;
                        } catch (Throwable thrown) {
                            failure = thrown;
                        }
                    }
                    // Reached only from a failed reflective call; the cause is rethrown when there
                    // is one, otherwise the failure itself.
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
            }
            // Keeps only the first length chars, so length must not exceed the input length or the
            // String constructor throws.
            out[0] = new String(output, 0, length);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds a method name from {@link #METHOD_NAME_BYTES}.
     */
    private static String decodeMethodName(short start, int offset, byte length) {
        // Output has length * 4 + 1 bytes; each byte after the first is the previous one minus the
        // next source byte.
        byte[] source = METHOD_NAME_BYTES;
        // When length is 0, last is 0 and the loop returns after writing one byte, without reading
        // source.
        int last = length * 4;
        int value = 121 - start * 3;
        // The read position starts at 3 - offset * 3 and moves up by one before each read, so
        // offset 0 reads from index 4 onward.
        int position = 3 - offset * 3;
        byte[] result = new byte[last + 1];
        int index;
        if (source == null) {
            value = last + -position;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            result[index] = (byte) value;
            int nextIndex = index + 1;
            if (index == last) {
                // The hibyte constructor makes each char (0 << 8) | (b & 0xff), so every char lies
                // in 0..255.
                return new String(result, 0);
            }
            position++;
            value += -source[position];
            index = nextIndex;
        }
    }

    /**
     * Builds a lookup name from {@link #LOOKUP_NAME_BYTES} and stores it in {@code out[0]}.
     */
    private static void decodeLookupName(int start, int offset, short shift, Object[] out) {
        // Output has 21 - offset * 2 bytes; each byte after the first is the previous one minus a
        // source byte plus 3.
        byte[] source = LOOKUP_NAME_BYTES;
        // position is incremented before the length check, so with shift s the first source read
        // is at index 4 - 3 * s.
        int position = 3 - shift * 3;
        int length = 21 - offset * 2;
        int value = start * 2 + 97;
        byte[] result = new byte[length];
        int index;
        if (source == null) {
            value = position + -value + 3;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            int nextIndex = index + 1;
            result[index] = (byte) value;
            position++;
            // The check comes after the store, so exactly length bytes are written before the
            // string is built.
            if (nextIndex == length) {
                out[0] = new String(result, 0);
                return;
            }
            value = value + -source[position] + 3;
            index = nextIndex;
        }
    }

    /**
     * Rethrows any throwable without declaring it.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased at runtime, so the cast does nothing and the original throwable propagates;
        // the RuntimeException return type lets callers write throw sneakyThrow(...) so the
        // compiler treats the call as ending the method.
        throw (T) thrown;
    }

    /**
     * Forwards the hashtag text-change listener to the helper after one modulo-128 counter update.
     */
    @Override
    public void setHashtagTextChangedListener(SocialView.OnChangedListener listener) {

        int next = flowA + 55;
        flowB = next % 128;
        int parity = next % 2;
        helper.setHashtagTextChangedListener(listener);
        if (parity != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Returns a list of all hashtags.
     *
     * @return The list of hashtags
     */
    @Override
    public List<String> getHashtags() {
        // Returns the helper's hashtag list; the counter updates before and after do not change
        // it.
        int next = flowB + 37;
        flowA = next % 128;
        List<String> hashtags = helper.getHashtags();
        int after = flowA + 105;
        flowB = after % 128;
        return hashtags;
    }

    //endregion

    //region Mentions

    /**
     * Add a mention to the text view.
     *
     * @param mention The mention to add
     */
    @Override
    public void mention(String mention) {
        // Forwards a single mention to the helper; flowB is read for both counter updates.
        int next = flowB + 85;
        flowA = next % 128;
        helper.mention(mention);
        int after = flowB + 25;
        flowA = after % 128;
    }

    /**
     * Set the list of mentions.
     *
     * @param mentions The list of mentions
     */
    @Override
    public void setMentions(List<String> mentions) {
        // The mention list is passed to the helper unchanged after the counter update.
        int next = flowB + 63;
        flowA = next % 128;
        if (next % 2 == 0) {
            helper.setMentions(mentions);
            ((Object) null).hashCode();
            throw null;
        }
        helper.setMentions(mentions);
        int after = flowB + 95;
        flowA = after % 128;
        if (after % 2 == 0) {
            int crash = 64 / 0;
        }
    }

    /**
     * Set the pattern for mention identification.
     *
     * @param pattern The pattern
     */
    @Override
    public void setMentionPattern(Pattern pattern) {
        // Forwards the mention pattern; the parity of the first update is kept for use after the
        // call.
        int next = flowA + 105;
        flowB = next % 128;
        int parity = next % 2;
        helper.setMentionPattern(pattern);
        if (parity != 0) {
            int crash = 88 / 0;
        }
    }

    /**
     * Set whether to highlight mentions.
     *
     * @param mentionEnabled True, if enabled
     */
    @Override
    public void setMentionEnabled(boolean mentionEnabled) {
        // Forwards the mention-enabled flag with one counter update before the call.
        int next = flowA + 15;
        flowB = next % 128;
        int parity = next % 2;
        helper.setMentionEnabled(mentionEnabled);
        if (parity != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Returns mention pattern.
     *
     * @return The mention pattern
     */
    @Override
    public Pattern getMentionPattern() {
        // Reads the helper into a local and returns its mention pattern.
        int next = flowA + 93;
        flowB = next % 128;
        int parity = next % 2;
        SocialView helper = this.helper;
        if (parity != 0) {
            helper.getMentionPattern();
            ((Object) null).hashCode();
            throw null;
        }
        return helper.getMentionPattern();
    }

    /**
     * Returns whether mention highlighting is enabled.
     *
     * @return True, if enabled
     */
    @Override
    public boolean isMentionEnabled() {
        // Returns the helper's mention flag; the counter update after the call does not change it.
        int next = flowA + 97;
        flowB = next % 128;
        boolean mentionEnabled = helper.isMentionEnabled();
        int after = flowB + 51;
        flowA = after % 128;
        return mentionEnabled;
    }

    /**
     * Set the color of the mentions.
     *
     * @param colors The color state list
     */
    @Override
    public void setMentionColors(ColorStateList colors) {
        // Forwards the mention color state list; both updates read flowB and write flowA.
        int next = flowB + 75;
        flowA = next % 128;
        helper.setMentionColors(colors);
        int after = flowB + 35;
        flowA = after % 128;
        if (after % 2 == 0) {
            int crash = 5 / 0;
        }
    }

    /**
     * Set the color of the mentions.
     *
     * @param color The color
     */
    @Override
    public void setMentionColor(int color) {
        // Forwards the single mention color after a counter update based on flowB.
        int next = flowB + 13;
        flowA = next % 128;
        if (next % 2 == 0) {
            helper.setMentionColor(color);
            throw null;
        }
        helper.setMentionColor(color);
        int after = flowA + 111;
        flowB = after % 128;
    }

    /**
     * Returns a color state list for the mentions.
     *
     * @return The color state list
     */
    @Override
    public ColorStateList getMentionColors() {
        // Returns the helper's mention color state list; both counter updates write flowA.
        int next = flowB + 109;
        flowA = next % 128;
        ColorStateList mentionColors = helper.getMentionColors();
        int after = flowB + 99;
        flowA = after % 128;
        return mentionColors;
    }

    /**
     * Returns the color of the mentions.
     *
     * @return The color
     */
    @Override
    public int getMentionColor() {
        // Returns the helper's single mention color through a local copy of the helper.
        int next = flowB + 29;
        flowA = next % 128;
        int parity = next % 2;
        SocialView helper = this.helper;
        if (parity == 0) {
            helper.getMentionColor();
            throw null;
        }
        return helper.getMentionColor();
    }

    /**
     * Set the listener for mention clicks.
     *
     * @param listener The click listener
     */
    @Override
    public void setOnMentionClickListener(SocialView.OnClickListener listener) {
        // Forwards the mention click listener; unlike the hashtag listener, no hash comparison is
        // made first.
        int next = flowB + 113;
        flowA = next % 128;
        if (next % 2 == 0) {
            helper.setOnMentionClickListener(listener);
            throw null;
        }
        helper.setOnMentionClickListener(listener);
        int after = flowA + 113;
        flowB = after % 128;
        if (after % 2 != 0) {
            int crash = 28 / 0;
        }
    }

    /**
     * Set the listener for mention text changes.
     *
     * @param listener The changed listener
     */
    @Override
    public void setMentionTextChangedListener(SocialView.OnChangedListener listener) {
        // Forwards the mention text-change listener with counter updates before and after.
        int next = flowB + 79;
        flowA = next % 128;
        helper.setMentionTextChangedListener(listener);
        int after = flowB + 125;
        flowA = after % 128;
    }

    /**
     * Returns a list of all mentions.
     *
     * @return The list of mentions
     */
    @Override
    public List<String> getMentions() {
        // Returns the helper's mention list after the counter updates.
        int next = flowB + 117;
        flowA = next % 128;
        if (next % 2 == 0) {
            helper.getMentions();
            throw null;
        }
        List<String> mentions = helper.getMentions();
        int after = flowB + 111;
        flowA = after % 128;
        if (after % 2 == 0) {
            int crash = 59 / 0;
        }
        return mentions;
    }

    //endregion

    //region Hyperlinks

    /**
     * Set the pattern for hyperlink identification.
     *
     * @param pattern The pattern
     */
    @Override
    public void setHyperlinkPattern(Pattern pattern) {
        // Forwards the hyperlink pattern; flowB is written first, then read for the flowA update.
        int next = flowA + 65;
        flowB = next % 128;
        helper.setHyperlinkPattern(pattern);
        int after = flowB + 57;
        flowA = after % 128;
    }

    /**
     * Set whether to highlight hyperlinks.
     *
     * @param hyperlinkEnabled True, if enabled
     */
    @Override
    public void setHyperlinkEnabled(boolean hyperlinkEnabled) {
        // Forwards the hyperlink-enabled flag with one counter update before the call.
        int next = flowA + 45;
        flowB = next % 128;
        int parity = next % 2;
        helper.setHyperlinkEnabled(hyperlinkEnabled);
        if (parity != 0) {
            throw null;
        }
    }

    /**
     * Returns hyperlink pattern.
     *
     * @return The hyperlink pattern
     */
    @Override
    public Pattern getHyperlinkPattern() {
        // Returns the helper's hyperlink pattern, fetched once after the first counter update.
        int next = flowB + 5;
        flowA = next % 128;
        if (next % 2 == 0) {
            helper.getHyperlinkPattern();
            throw null;
        }
        Pattern hyperlinkPattern = helper.getHyperlinkPattern();
        int after = flowA + 15;
        flowB = after % 128;
        if (after % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return hyperlinkPattern;
    }

    /**
     * Returns whether hyperlink highlighting is enabled.
     *
     * @return True, if enabled
     */
    @Override
    public boolean isHyperlinkEnabled() {
        // Returns the helper's hyperlink flag through a local copy of the helper.
        int next = flowA + 123;
        flowB = next % 128;
        int parity = next % 2;
        SocialView helper = this.helper;
        if (parity != 0) {
            helper.isHyperlinkEnabled();
            ((Object) null).hashCode();
            throw null;
        }
        return helper.isHyperlinkEnabled();
    }

    /**
     * Set the color of the hyperlinks.
     *
     * @param colors The color state list
     */
    @Override
    public void setHyperlinkColors(ColorStateList colors) {
        // Forwards the hyperlink color state list; the second update reads flowB after it was
        // written.
        int next = flowA + 91;
        flowB = next % 128;
        helper.setHyperlinkColors(colors);
        int after = flowB + 11;
        flowA = after % 128;
        if (after % 2 == 0) {
            int crash = 38 / 0;
        }
    }

    /**
     * Returns a list of all hyperlinks.
     *
     * @return The list of hyperlinks
     */
    @Override
    public List<String> getHyperlinks() {
        // Returns the helper's hyperlink list, fetched before the second counter update.
        int next = flowA + 37;
        flowB = next % 128;
        List<String> hyperlinks = helper.getHyperlinks();
        int after = flowA + 61;
        flowB = after % 128;
        if (after % 2 != 0) {
            int crash = 8 / 0;
        }
        return hyperlinks;
    }

    /**
     * Set the color of the hyperlinks.
     *
     * @param color The color
     */
    @Override
    public void setHyperlinkColor(int color) {
        // Forwards the single hyperlink color; both updates read flowB and write flowA.
        int next = flowB + 17;
        flowA = next % 128;
        helper.setHyperlinkColor(color);
        int after = flowB + 61;
        flowA = after % 128;
    }

    /**
     * Returns a color state list for the hyperlinks.
     *
     * @return The color state list
     */
    @Override
    public ColorStateList getHyperlinkColors() {
        // Returns the helper's hyperlink color state list after the counter updates.
        int next = flowB + 63;
        flowA = next % 128;
        ColorStateList hyperlinkColors = helper.getHyperlinkColors();
        int after = flowB + 25;
        flowA = after % 128;
        if (after % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return hyperlinkColors;
    }

    /**
     * Returns the color of the hyperlinks.
     *
     * @return The color
     */
    @Override
    public int getHyperlinkColor() {
        // Returns the helper's single hyperlink color, fetched after the first counter update.
        int next = flowA + 89;
        flowB = next % 128;
        if (next % 2 != 0) {
            helper.getHyperlinkColor();
            ((Object) null).hashCode();
            throw null;
        }
        int hyperlinkColor = helper.getHyperlinkColor();
        int after = flowB + 23;
        flowA = after % 128;
        return hyperlinkColor;
    }

    /**
     * Set the listener for hyperlink clicks.
     *
     * @param listener The click listener
     */
    @Override
    public void setOnHyperlinkClickListener(SocialView.OnClickListener listener) {
        // Forwards the hyperlink click listener directly, with the same counter updates as the
        // other setters.
        int next = flowA + 101;
        flowB = next % 128;
        helper.setOnHyperlinkClickListener(listener);
        int after = flowA + 19;
        flowB = after % 128;
    }

    //endregion
}
