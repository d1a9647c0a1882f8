/*
 * Holds typed references to the views of the PIN screen layout, obtained either by inflating
 * R.layout.fragment_pin or by binding a view tree that already exists. The one-argument inflate
 * delegates to the three-argument form, which inflates without attaching, adds the view to the
 * parent on request and then calls bind. bind looks up each required child by id and builds an
 * instance only when every lookup succeeds; otherwise it builds a message with buildName and
 * throws a NullPointerException naming the missing view's resource. The public methods and
 * buildName also update shared static counters, always keeping them in 0..127.
 */
package app.com.brd.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.button.MaterialButton;
import com.veldarex.shared.databinding.ComponentContinueButtonBinding;

import java.lang.reflect.Method;

import app.reflect.IntHolder2;
import reflect.MethodLookup;

public final class FragmentPinBinding implements ViewBinding {
    /**
     * Byte table that decodeString reads as a run of differences, starting at index 4 - third * 4.
     */
    private static final byte[] encodedData = {};
    /**
     * Masked to derive small seeds: 55 & 0xa gives 2 and 55 & 1 gives 1.
     */
    private static final int KEY_SEED = 55;
    /**
     * altCounterA and altCounterB are written only inside buildName; stateCounter and stackCounter
     * are written by the binding methods. Every write reduces modulo 128.
     */
    private static int altCounterA = 0;
    private static int altCounterB = 1;
    private static int stateCounter = 0;
    private static int stackCounter = 1;
    /**
     * bind passes only non-null lookups to the constructor, so every public view field is set on a
     * bound instance.
     */
    public final ComponentContinueButtonBinding componentContinue;
    public final EditText e1;
    public final EditText e2;
    public final EditText e3;
    public final EditText e4;
    public final EditText hiddenEditText;
    public final ImageView icon;
    public final MaterialButton togglePin;
    public final TextView tvMsg;
    /**
     * Character table that buildName maps one character at a time through a reflected function
     * before slicing out a substring.
     */
    private static char[] encodedChars = new char[]{};
    /**
     * The inflated or bound view itself, cast in bind, so the layout root must be a
     * ConstraintLayout.
     */
    private final ConstraintLayout rootView;

    // Builds a string from the encoded character table using the given offsets and flags.
    private static void buildName(int[] keys, byte[] flags, boolean reverse, Object[] result) {
        try {
            IntHolder2 holder = new IntHolder2();
            // keys must hold at least four entries: start offset into the mapped table, substring
            // length, per-character shift and rotation count.
            int offset = keys[0];
            int length = keys[1];
            int shift = keys[2];
            int rotation = keys[3];
            char[] source = encodedChars;
            // Each table character is passed to a static method found by MethodLookup, using its
            // cache by id first and resolving it on a miss.
            if (source != null) {
                int counter = altCounterA + 113;
                altCounterB = counter % 128;
                int sourceLength;
                char[] decoded;
                if (counter % 2 == 0) {
                    sourceLength = source.length;
                    decoded = new char[sourceLength];
                } else {
                    sourceLength = source.length;
                    decoded = new char[sourceLength];
                }
                for (int index = 0; index < sourceLength; index++) {
                    char current = source[index];
                    char charValue;
                    try {
                        Object[] args = {(int) current};
                        Object method = MethodLookup.getCachedMethod(848394456);
                        if (method == null) {
                            // complexToFloat(0) is 0.0, so the sign term is 0 and first is 78; any
                            // jump-tap timeout under 65536 ms shifts to 0, so second is 6 and
                            // third is 10756.
                            float complexToFloat = TypedValue.complexToFloat(0);
                            int first = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 78;
                            int second = 6 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                            char third = (char) (10756 - (ViewConfiguration.getJumpTapTimeout() >> 16));
                            // 55 & 0xa gives seed 2, so count is 0.
                            byte seed = (byte) (KEY_SEED & 0xa);
                            byte count = (byte) (seed - 2);
                            method = MethodLookup.resolveMethod(first, second, third, -1929568954, false,
                                    decodeString(seed, count, (byte) count), new Class[]{int.class});
                        }
                        // Method.invoke wraps an exception thrown by the target in
                        // InvocationTargetException. Rethrowing its cause surfaces the target's
                        // own error.
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                    decoded[index] = charValue;
                }
                source = decoded;
            }
            // Copies length characters starting at offset, so offset + length must not exceed the
            // table length.
            char[] chars = new char[length];
            System.arraycopy(source, offset, chars, 0, length);
            // Each position is combined with the previous output character by one of two reflected
            // functions, chosen by flags[i] == 1. The chain starts from '\0', so changing one
            // output changes every later one.
            if (flags != null) {
                char[] mixed = new char[length];
                holder.index = 0;
                char previous = '\0';
                while (holder.index < length) {
                    int counter = altCounterA + 47;
                    altCounterB = counter % 128;
                    Throwable failure;
                    step: {
                        if (flags[holder.index] == 1) {
                            int branchCounter = altCounterB + 99;
                            altCounterA = branchCounter % 128;
                            int position = holder.index;
                            char current = chars[holder.index];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = MethodLookup.getCachedMethod(-712647920);
                                if (method == null) {
                                    // axisFromString returns -1 for an unknown name, giving 484.
                                    // complexToFraction(0, ...) is 0, giving second 6. Thread
                                    // priorities lie within -20..19, so (priority + 20) >> 6 is 0
                                    // and third is 33512.
                                    int first = MotionEvent.axisFromString("") + 485;
                                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    int second = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)
                                            + 6;
                                    char third = (char) (33512 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
                                    // Both seed and count are 0 here.
                                    byte seed = (byte) 0;
                                    byte count = (byte) seed;
                                    method = MethodLookup.resolveMethod(first, second, third, 1810480782, false,
                                            decodeString(seed, count, (byte) count),
                                            new Class[]{int.class, int.class});
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break step;
                            }
                            mixed[position] = charValue;
                        } else {
                            int position = holder.index;
                            char current = chars[holder.index];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = MethodLookup.getCachedMethod(2099920266);
                                if (method == null) {
                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                    // Scroll friction is positive, giving 72. getGidForName("")
                                    // returns -1, giving 6. resolveOpacity(0, 0) returns 0 when
                                    // both opacities are equal, giving 18001.
                                    method = MethodLookup.resolveMethod(73
                                            - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                                            5 - android.os.Process.getGidForName(""),
                                            (char) (Drawable.resolveOpacity(0, 0) + 18001), -1018800108, false, "",
                                            new Class[]{int.class, int.class});
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break step;
                            }
                            mixed[position] = charValue;
                        }
                        // Feeds this position's output into the next position's function, which is
                        // what chains the characters together.
                        previous = mixed[holder.index];
                        try {
                            // holder.index is not changed anywhere else inside this loop, so the
                            // loop advances only through this reflected call, which receives the
                            // shared holder twice.
                            Object[] args = {holder, holder};
                            Object method = MethodLookup.getCachedMethod(541561906);
                            if (method == null) {
                                int first = 460 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                                int second = 6 - TextUtils.getCapsMode("", 0, 0);
                                char third = (char) (54379 - View.resolveSizeAndState(0, 0, 0));
                                // 55 & 1 gives seed 1, so count is 0.
                                byte seed = (byte) (KEY_SEED & 1);
                                byte count = (byte) (seed - 1);
                                method = MethodLookup.resolveMethod(first, second, third, -1641287252, false,
                                        decodeString(seed, count, (byte) count),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                            // On success the loop goes on to its next pass. The rethrow below runs
                            // only after a labeled break or a caught failure.
                            continue;
                        } catch (Throwable thrown) {
                            failure = thrown;
                        }
                    }
                    // Same unwrapping as in the mapping loop, so a failure inside a reflected call
                    // comes out as its own exception.
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
                chars = mixed;
            }
            // Rotates left by rotation places, which must not exceed length. For example, "abcde"
            // with rotation 2 copies "ab" to positions 3..4 and "cde" to 0..2, giving "cdeab".
            if (rotation > 0) {
                int counter = altCounterB + 73;
                altCounterA = counter % 128;
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                int split = length - rotation;
                System.arraycopy(copy, 0, chars, split, rotation);
                System.arraycopy(copy, rotation, chars, 0, split);
            }
            // Fills the new array from the end of chars, so "abc" becomes "cba".
            if (reverse) {
                int counter = altCounterA + 107;
                altCounterB = counter % 128;
                char[] reversed;
                if (counter % 2 == 0) {
                    reversed = new char[length];
                    holder.index = 1;
                } else {
                    reversed = new char[length];
                    holder.index = 0;
                }
                while (holder.index < length) {
                    int loopCounter = altCounterA + 45;
                    altCounterB = loopCounter % 128;
                    reversed[holder.index] = chars[length - holder.index - 1];
                    holder.index++;
                    int endCounter = altCounterB + 27;
                    altCounterA = endCounter % 128;
                }
                chars = reversed;
            }
            // Subtracts keys[2] from every character; with a shift of 3, 'd' becomes 'a'.
            if (shift > 0) {
                holder.index = 0;
                while (holder.index < length) {
                    chars[holder.index] = (char) (chars[holder.index] - keys[2]);
                    holder.index++;
                }
            }
            result[0] = new String(chars);
        } catch (Throwable thrown) {
            // rethrow lets checked throwables from reflection leave a method that declares none.
            throw rethrow(thrown);
        }
    }

    @Override
    public final View getRoot() {
        // Returns the root through getRootLayout, so both accessors give the same view.
        int counter = stackCounter + 99;
        stateCounter = counter % 128;
        ConstraintLayout constraintLayout = this.getRootLayout();
        int next = stateCounter + 89;
        stackCounter = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return constraintLayout;
    }

    private FragmentPinBinding(
        ConstraintLayout rootView,
        ComponentContinueButtonBinding componentContinue,
        EditText e1,
        EditText e2,
        EditText e3,
        EditText e4,
        EditText hiddenEditText,
        ImageView icon,
        MaterialButton togglePin,
        TextView tvMsg) {
        this.rootView = rootView;
        this.componentContinue = componentContinue;
        this.e1 = e1;
        this.e2 = e2;
        this.e3 = e3;
        this.e4 = e4;
        this.hiddenEditText = hiddenEditText;
        this.icon = icon;
        this.togglePin = togglePin;
        this.tvMsg = tvMsg;
    }

    /**
     * Reads stackCounter once and derives both stateCounter writes from that same snapshot.
     */
    public final ConstraintLayout getRootLayout() {
        int counter = stackCounter;
        int first = counter + 107;
        stateCounter = first % 128;
        ConstraintLayout constraintLayout = this.rootView;
        int second = counter + 79;
        stateCounter = second % 128;
        if (second % 2 != 0) {
            throw null;
        }
        return constraintLayout;
    }

    public static FragmentPinBinding inflate(LayoutInflater layoutInflater) {
        int counter = stackCounter + 95;
        stateCounter = counter % 128;
        // Passes a null parent with no attach, so the returned root is detached and has no parent
        // layout params.
        return FragmentPinBinding.inflate(layoutInflater, null, false);
    }

    public static FragmentPinBinding inflate(
        LayoutInflater layoutInflater,
        ViewGroup viewGroup,
        boolean attachToParent) {
        int counter = stackCounter + 105;
        stateCounter = counter % 128;
        // Inflates against the parent only for its layout params, then attaches by hand below.
        // viewGroup must be non-null when attachToParent is true, because addView is called on it.
        View view = layoutInflater.inflate(R.layout.fragment_pin, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        FragmentPinBinding fragmentPinBinding = FragmentPinBinding.bind(view);
        int next = stateCounter + 101;
        stackCounter = next % 128;
        if (next % 2 == 0) {
            int crash = 76 / 0;
        }
        return fragmentPinBinding;
    }

    public static FragmentPinBinding bind(View view) {
        // id always holds the id of the most recent lookup, so after a failed lookup it names the
        // first missing view.
        int id = R.id.component_continue;
        View componentContinueView = ViewBindings.findChildViewById(view, R.id.component_continue);
        if (componentContinueView != null) {
            // The continue-button include is bound as a nested binding over its own subtree.
            ComponentContinueButtonBinding componentContinue = ComponentContinueButtonBinding.bind(componentContinueView);
            id = R.id.e1;
            EditText e1 = (EditText) ViewBindings.findChildViewById(view, R.id.e1);
            if (e1 != null) {
                id = R.id.e2;
                EditText e2 = (EditText) ViewBindings.findChildViewById(view, R.id.e2);
                if (e2 != null) {
                    int counter = stateCounter + 45;
                    stackCounter = counter % 128;
                    id = R.id.e3;
                    EditText e3 = (EditText) ViewBindings.findChildViewById(view, R.id.e3);
                    if (e3 != null) {
                        id = R.id.e4;
                        EditText e4 = (EditText) ViewBindings.findChildViewById(view, R.id.e4);
                        if (e4 != null) {
                            id = R.id.hidden_edit_text;
                            EditText hiddenEditText = (EditText) ViewBindings.findChildViewById(view,
                                    R.id.hidden_edit_text);
                            if (hiddenEditText != null) {
                                id = R.id.icon;
                                ImageView icon = (ImageView) ViewBindings.findChildViewById(view, R.id.icon);
                                if (icon != null) {
                                    id = R.id.toggle_pin;
                                    MaterialButton togglePin = (MaterialButton) ViewBindings.findChildViewById(view,
                                            R.id.toggle_pin);
                                    if (togglePin != null) {
                                        id = R.id.tv_msg;
                                        TextView tvMsg = (TextView) ViewBindings.findChildViewById(view, R.id.tv_msg);
                                        if (tvMsg != null) {
                                            // The constructor receives the bound view itself as
                                            // the root.
                                            ConstraintLayout rootView = (ConstraintLayout) view;
                                            FragmentPinBinding binding = new FragmentPinBinding(rootView,
                                                    componentContinue, e1, e2, e3, e4, hiddenEditText, icon,
                                                    togglePin, tvMsg);
                                            int next = stackCounter + 71;
                                            stateCounter = next % 128;
                                            if (next % 2 != 0) {
                                                throw null;
                                            }
                                            return binding;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the package:type/entry form of the id that failed.
        String resourceName = view.getResources().getResourceName(id);
        int[] keys = {};
        byte[] flags = {};
        Object[] result = new Object[1];
        // buildName writes its text into result[0]. That text is interned and prefixed to the
        // resource name to form the exception message.
        buildName(keys, flags, true, result);
        String message = ((String) result[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    /**
     * Output length is second * 3 + 1 bytes. The value starts at first * 2 + 102, and each later
     * byte is the previous value minus the next byte of data. With second 0 only the starting
     * value is written and data is never read.
     */
    private static String decodeString(byte first, byte second, int third) {
        int value = first * 2 + 102;
        byte[] data = encodedData;
        int position = 4 - third * 4;
        int last = second * 3;
        byte[] output = new byte[last + 1];
        int index = -1;
        // With no table, the start value is negated and offset by last, and reading begins one
        // index later.
        if (data == null) {
            value = -value + last;
            position++;
            index = -1;
        }
        while (true) {
            index++;
            output[index] = (byte) value;
            if (index == last) {
                // The deprecated String(byte[], int) constructor places each byte in the low 8
                // bits of a char, with hibyte 0 as the high 8 bits.
                return new String(output, 0);
            }
            value = -data[position] + value;
            position++;
        }
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the throwable is thrown as is. The
        // RuntimeException return type lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
