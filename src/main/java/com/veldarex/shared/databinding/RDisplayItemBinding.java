/*
 * A view binding for R.layout.r_display_item, whose root is a MaterialButton that bind stores as
 * both rootView and item. The inflate overloads inflate the layout, add it to a parent when asked,
 * and pass the result to bind. Like the other bindings, each public method adds a constant to the
 * static flowCounter or flowState, reduces modulo 128, and branches on parity, so all instances
 * and threads share this state. A null view in bind leads to decodeString. It maps encodedChars
 * through one helper, copies a window from params, and converts each character with a helper
 * chosen by a per-character flag and chained to the previous result. It then rotates, reverses and
 * subtracts.
 */
package com.veldarex.shared.databinding;

import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.veldarex.shared.R;

import java.lang.reflect.Method;

import reflect.IndexHolder;
import reflect.MethodLookup;

public final class RDisplayItemBinding implements ViewBinding {
    private static final byte[] NAME_BYTES = {};
    private static final int NAME_SEED;
    // Rolling counters that steer the opaque branches below.
    private static int decodeCounter;
    private static int decodeState;
    private static int flowCounter;
    private static int flowState;
    /**
     * Passed through the single-argument helper in full before decodeString copies the window set
     * by params.
     */
    private static char[] encodedChars;
    /**
     * bind stores the same button here and in item.
     */
    private final MaterialButton rootView;
    public final MaterialButton item;

    static {
        NAME_SEED = 231;
        decodeCounter = 0;
        decodeState = 1;
        flowCounter = 0;
        flowState = 1;
        encodedChars = new char[]{};
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        // From the initial flowState 1: step is 102 and flowCounter becomes 102. getRootButton
        // then takes 117 to flowState and 234 % 128 = 106 to flowCounter. Here, 106 + 101 = 207
        // gives flowState 79; since that is odd, root is returned.
        int step = flowState + 101;
        flowCounter = step % 128;
        MaterialButton root = getRootButton();
        int next = flowCounter + 101;
        flowState = next % 128;
        if (next % 2 == 0) {
            int trap = 42 / 0;
        }
        return root;
    }

    private RDisplayItemBinding(MaterialButton rootView, MaterialButton item) {
        this.rootView = rootView;
        this.item = item;
    }

    public final MaterialButton getRootButton() {
        int step = flowCounter + 15;
        // The chained assignment sets flowState, and then the same value feeds the next step.
        int state = flowState = step % 128;
        MaterialButton rootView = this.rootView;
        int next = state + 117;
        flowCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return rootView;
    }

    /**
     * Uses a null parent and no attaching, so the view comes back detached.
     */
    public static RDisplayItemBinding inflate(LayoutInflater layoutInflater) {
        int step = flowCounter + 73;
        flowState = step % 128;
        RDisplayItemBinding binding = inflate(layoutInflater, null, false);
        int next = flowCounter + 35;
        flowState = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return binding;
    }

    public static RDisplayItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        int step = flowState + 65;
        flowCounter = step % 128;
        View view;
        if (step % 2 != 0) {
            view = layoutInflater.inflate(R.layout.r_display_item, viewGroup, true);
            if (!attachToParent) {
                return bind(view);
            }
        } else {
            // With attachToRoot false the return value is the inflated root itself, which bind
            // casts.
            view = layoutInflater.inflate(R.layout.r_display_item, viewGroup, false);
            if (!attachToParent) {
                return bind(view);
            }
        }
        // Reached only when attachToParent is true, so viewGroup must be non-null here.
        viewGroup.addView(view);
        int next = flowCounter + 77;
        flowState = next % 128;
        return bind(view);
    }

    public static RDisplayItemBinding bind(View view) {
        int step = flowState + 35;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        // A view that is not a MaterialButton throws ClassCastException at the cast.
        if (view != null) {
            MaterialButton button = (MaterialButton) view;
            RDisplayItemBinding binding = new RDisplayItemBinding(button, button);
            int next = flowCounter + 33;
            flowState = next % 128;
            return binding;
        }
        // params gives start, length, subtract and rotation in that order; flags chooses the
        // helper for each character.
        int[] params = {};
        byte[] flags = {};
        Object[] result = new Object[1];
        // Reverse is false, so the reversal stage is skipped for this message.
        decodeString(params, flags, false, result);
        String message = ((String) result[0]).intern();
        throw new NullPointerException(message);
    }

    // Decodes an obfuscated string through reflectively resolved helpers; the result is stored in out[0].
    private static void decodeString(int[] params, byte[] flags, boolean reverse, Object[] out) {
        try {
            // IndexHolder shares its index with the helpers. The flag loop below advances
            // holder.index only through the reflective call that receives holder twice.
            IndexHolder holder = new IndexHolder();
            int start = params[0];
            int length = params[1];
            int subtract = params[2];
            int rotation = params[3];
            char[] source = encodedChars;
            Throwable error;
            decode: {
                // The first stage maps every char of encodedChars through the one-argument helper,
                // resolved on first use and then cached by key.
                if (source != null) {
                    int count = source.length;
                    char[] mapped = new char[count];
                    int position = 0;
                    while (position < count) {
                        // decodeState is not changed inside this loop, so step has the same parity
                        // for every character of one call.
                        int step = decodeState + 121;
                        decodeCounter = step % 128;
                        if (step % 2 != 0) {
                            char current = source[position];
                            char converted;
                            try {
                                Object[] args = {(int) current};
                                Object method = MethodLookup.getCached(848394456);
                                if (method == null) {
                                    long uptimeMillis = SystemClock.uptimeMillis();
                                    int first = 79 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                                    int second = 6 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                    char third = (char) (10757
                                            - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
                                    byte zero = (byte) 0;
                                    byte same = (byte) zero;
                                    method = MethodLookup.resolve(first, second, third, -1929568954, false, buildName(zero, same, (byte) same),
                                            new Class[]{int.class});
                                }
                                converted = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break decode;
                            }
                            mapped[position] = converted;
                            position >>>= 1;
                            continue;
                        }
                        char current = source[position];
                        char converted;
                        try {
                            Object[] args = {(int) current};
                            Object method = MethodLookup.getCached(848394456);
                            if (method == null) {
                                // Another branch builds the same key's lookup numbers from other
                                // platform calls.
                                int first = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 78;
                                int second = 6 - TextUtils.getTrimmedLength("");
                                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                char third = (char) ((convertQuartSecToDecDegrees > 0.0 ? 1
                                        : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 10756);
                                byte zero = (byte) 0;
                                byte same = (byte) zero;
                                method = MethodLookup.resolve(first, second, third, -1929568954, false, buildName(zero, same, (byte) same),
                                        new Class[]{int.class});
                            }
                            converted = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break decode;
                        }
                        mapped[position] = converted;
                        position++;
                    }
                    source = mapped;
                }
                char[] chars = new char[length];
                // Copies length chars starting at start. The window must fit inside source, or
                // arraycopy throws.
                System.arraycopy(source, start, chars, 0, length);
                if (flags != null) {
                    int entryStep = decodeState + 1;
                    decodeCounter = entryStep % 128;
                    char[] decoded = new char[length];
                    holder.index = 0;
                    char previous = '\0';
                    while (holder.index < length) {
                        // The parity is fixed for the whole loop, since decodeState is not written
                        // here. With an odd step, flag 0 picks the first helper; with an even
                        // step, flag 1 does. Any other flag value goes to the second helper.
                        int step = decodeState + 103;
                        decodeCounter = step % 128;
                        if (step % 2 != 0 ? flags[holder.index] == 0 : flags[holder.index] == 1) {
                            int index = holder.index;
                            char current = chars[holder.index];
                            char converted;
                            try {
                                Object[] args = new Object[2];
                                // The previously decoded char goes in as the second argument, so
                                // each output depends on the one before it. The first character
                                // gets '\0'.
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = MethodLookup.getCached(-712647920);
                                if (method == null) {
                                    int first = 484 - TextUtils.indexOf("", "", 0);
                                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    int second = 6 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                                    char third = (char) (33512 - (ViewConfiguration.getTapTimeout() >> 16));
                                    byte zero = (byte) 0;
                                    byte two = (byte) (zero + 2);
                                    method = MethodLookup.resolve(first, second, third, 1810480782, false,
                                            buildName(zero, two, (byte) (two - 2)), new Class[]{int.class, int.class});
                                }
                                converted = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break decode;
                            }
                            decoded[index] = converted;
                        } else {
                            int index = holder.index;
                            char current = chars[holder.index];
                            char converted;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = MethodLookup.getCached(2099920266);
                                if (method == null) {
                                    // This lookup passes an empty name directly instead of one
                                    // from buildName.
                                    method = MethodLookup.resolve(71 - ExpandableListView.getPackedPositionChild(0L),
                                            6 - (ViewConfiguration.getTouchSlop() >> 8),
                                            (char) (18001 - (ViewConfiguration.getTouchSlop() >> 8)), -1018800108,
                                            false, "", new Class[]{int.class, int.class});
                                }
                                converted = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break decode;
                            }
                            decoded[index] = converted;
                        }
                        // previous is the converted value, not the input, so the chain follows
                        // decoded output.
                        previous = decoded[holder.index];
                        try {
                            Object[] args = {holder, holder};
                            Object method = MethodLookup.getCached(541561906);
                            if (method == null) {
                                int first = 460 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                                int second = 6 - Gravity.getAbsoluteGravity(0, 0);
                                char third = (char) (54379 - TextUtils.getTrimmedLength(""));
                                byte zero = (byte) 0;
                                byte one = (byte) (zero + 1);
                                method = MethodLookup.resolve(first, second, third, -1641287252, false, buildName(zero, one, (byte) (one - 1)),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break decode;
                        }
                    }
                    int exitStep = decodeCounter + 31;
                    decodeState = exitStep % 128;
                    chars = decoded;
                }
                // A left rotation: with length 4 and rotation 1, "abcd" becomes "bcda". The
                // rotation must not exceed length.
                if (rotation > 0) {
                    int step = decodeState + 101;
                    decodeCounter = step % 128;
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int split = length - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    holder.index = 0;
                    int step = decodeCounter + 49;
                    decodeState = step % 128;
                    // Unlike the flag loop, this loop increments holder.index itself.
                    while (holder.index < length) {
                        reversed[holder.index] = chars[length - holder.index - 1];
                        holder.index++;
                    }
                    chars = reversed;
                }
                // Lowers every char by params[2], the same value as subtract. With subtract 3, 'd'
                // (100) becomes 97.
                if (subtract > 0) {
                    int step = decodeState + 121;
                    decodeCounter = step % 128;
                    int next = 0;
                    while (true) {
                        holder.index = next;
                        if (holder.index >= length) {
                            break;
                        }
                        chars[holder.index] = (char) (chars[holder.index] - params[2]);
                        next = holder.index + 1;
                    }
                }
                out[0] = new String(chars);
                return;
            }
            // Unwraps the exception that Method.invoke wraps, so callers see the helper's own
            // exception when it has one.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Builds a member name from NAME_BYTES for the reflective lookups.
    private static String buildName(short first, short second, byte third) {
        // With limit = 2 * first and first 0 in every call shown, the result is one byte, 106 - 2
        // * second, and source is never read. Otherwise each later byte subtracts the next
        // NAME_BYTES entry, starting at 4 - 4 * third.
        byte[] source = NAME_BYTES;
        int limit = first * 2;
        int index = 4 - third * 4;
        int value = 106 - second * 2;
        byte[] result = new byte[1 - limit];
        int last = 0 - limit;
        int position;
        // NAME_BYTES is initialized to an array, so the else branch is the one taken.
        if (source == null) {
            value = last + -index;
            index++;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            result[position] = (byte) value;
            int nextPosition = position + 1;
            if (position == last) {
                return new String(result, 0);
            }
            value += -source[index];
            index++;
            position = nextPosition;
        }
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The erased cast lets a checked throwable leave without a throws clause. Callers write
        // throw rethrow(e) to satisfy the compiler.
        throw (T) thrown;
    }
}
