/*
 * Holds typed references to the views of the fragment_congratulation layout: a ConstraintLayout
 * root, a nested continue-button binding, three TextViews and an ImageView. Callers get an
 * instance from inflate, which inflates the layout, adds it to a parent if asked, and passes the
 * root to bind. bind looks up each child by id in a fixed order and calls the constructor only
 * once all of them are found. When a child is missing, bind builds a message through decodeString,
 * which calls helpers found by reflection through MethodLookup under names built by decodeName,
 * and throws NullPointerException with the missing resource name appended. The public methods and
 * decodeString also advance shared static counters modulo 128, and several branches depend on
 * their parity.
 */
package app.com.brd.databinding;

import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.veldarex.shared.databinding.ComponentContinueButtonBinding;

import java.lang.reflect.Method;

import app.reflect.IntTriple;
import decoder.MethodLookup;

public final class FragmentCongratulationBinding implements ViewBinding {
    // Source bytes for decodeName().
    private static final byte[] NAME_DATA = {};
    private static final int NAME_SEED;

    // Counters stepped by the obfuscation's opaque predicates.
    private static int decodeCounter;
    /**
     * decodeCounter and decodeParity are written in the static block and inside decodeString. They
     * start at 0 and 1, and each update adds a positive constant before taking % 128, so both stay
     * in 0 to 127.
     */
    private static int decodeParity;
    /**
     * callCounter and callParity are static, so every instance and thread shares them.
     * getRootLayout, getRoot, both inflate overloads and bind update them, and getRoot, inflate
     * and bind branch on the parity of each new step value.
     */
    private static int callCounter;
    private static int callParity;

    // Key passed to the reflective character transform in decodeString().
    private static int charKey;

    /**
     * Filled by ComponentContinueButtonBinding.bind on the child whose id is component_continue,
     * so this field wraps a nested layout rather than a single view.
     */
    @NonNull
    public final ComponentContinueButtonBinding componentContinue;

    @NonNull
    public final TextView congratulationsText;

    @NonNull
    public final ImageView ivTick;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvCongratulations;

    @NonNull
    public final TextView tvLearnMore;

    static {
        NAME_SEED = 76;
        decodeCounter = 0;
        decodeParity = 1;
        callCounter = 0;
        callParity = 1;
        // Passed as the second int argument to the reflectively invoked per-character transform in
        // decodeString.
        charKey = -1215772512;
    }

    private FragmentCongratulationBinding(@NonNull ConstraintLayout constraintLayout,
            @NonNull ComponentContinueButtonBinding componentContinueButtonBinding,
            @NonNull TextView textView, @NonNull ImageView imageView, @NonNull TextView textView2,
            @NonNull TextView textView3) {
        this.rootView = constraintLayout;
        this.componentContinue = componentContinueButtonBinding;
        this.congratulationsText = textView;
        this.ivTick = imageView;
        this.tvCongratulations = textView2;
        this.tvLearnMore = textView3;
    }

    @NonNull
    public final ConstraintLayout getRootLayout() {
        // Worked example from the initial state: callParity 1 gives step 66, so callCounter
        // becomes 66; then next is 66 + 69 = 135, so callParity becomes 7.
        int step = callParity + 65;
        int counter = callCounter = step % 128;
        ConstraintLayout rootView = this.rootView;
        int next = counter + 69;
        callParity = next % 128;
        return rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Only an odd step reaches the return below. It goes through getRootLayout, which moves
        // callCounter and callParity again.
        int step = callCounter + 83;
        callParity = step % 128;
        if (step % 2 == 0) {
            getRootLayout();
            throw null;
        }
        return getRootLayout();
    }

    @NonNull
    public static FragmentCongratulationBinding inflate(@NonNull LayoutInflater inflater) {
        int step = callCounter + 65;
        callParity = step % 128;
        // Passes no parent and attachToParent false, so the new view is not added to any view
        // group.
        FragmentCongratulationBinding binding = inflate(inflater, null, false);
        int next = callParity + 99;
        callCounter = next % 128;
        return binding;
    }

    @NonNull
    public static FragmentCongratulationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        int step = callParity + 37;
        callCounter = step % 128;
        View root;
        if (step % 2 != 0) {
            // Both branches inflate with attachToParent false even when the caller asked to
            // attach. With attachToParent true, LayoutInflater would return the parent instead of
            // the layout root, and bind needs the layout's own root.
            root = inflater.inflate(R.layout.fragment_congratulation, parent, false);
            if (!attachToParent) {
                return bind(root);
            }
        } else {
            root = inflater.inflate(R.layout.fragment_congratulation, parent, false);
            if (!attachToParent) {
                return bind(root);
            }
        }
        // This code runs only when attachToParent is true, so a null parent is not allowed in that
        // case.
        int next = callParity + 53;
        callCounter = next % 128;
        if (next % 2 != 0) {
            parent.addView(root);
            ((Object) null).hashCode();
            throw null;
        }
        // The view is added by hand before binding, so bind still receives the inflated layout
        // root and not the parent.
        parent.addView(root);
        int last = callCounter + 107;
        callParity = last % 128;
        return bind(root);
    }

    @NonNull
    public static FragmentCongratulationBinding bind(@NonNull View rootView) {
        int step = callParity + 91;
        callCounter = step % 128;
        int stepParity = step % 2;
        // missingId always holds the id being looked up. When a lookup fails, the error path can
        // then name the first missing child, checked in this order: component_continue,
        // congratulationsText, ivTick, tvCongratulations, tvLearnMore.
        int missingId = R.id.component_continue;
        if (stepParity != 0) {
            ViewBindings.findChildViewById(rootView, R.id.component_continue);
            ((Object) null).hashCode();
            throw null;
        }
        View componentContinue = ViewBindings.findChildViewById(rootView, R.id.component_continue);
        // Every break from this labeled block, and every failed null check that falls through it,
        // ends up in the error path after it. The only way out with a result is the return once
        // tvLearnMore is found.
        missingView: {
            if (componentContinue != null) {
                // The nested binding is created before the remaining children are checked, so its
                // own lookups run even if a later child of this layout is missing.
                ComponentContinueButtonBinding componentContinueBinding = ComponentContinueButtonBinding.bind(componentContinue);
                missingId = R.id.congratulationsText;
                TextView congratulationsText = (TextView) ViewBindings.findChildViewById(rootView, R.id.congratulationsText);
                if (congratulationsText != null) {
                    missingId = R.id.ivTick;
                    ImageView ivTick = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivTick);
                    if (ivTick != null) {
                        int next = callParity + 47;
                        callCounter = next % 128;
                        int nextParity = next % 2;
                        // Updated before the lookup so a failure here reports tvCongratulations.
                        missingId = R.id.tvCongratulations;
                        TextView tvCongratulations;
                        if (nextParity != 0) {
                            tvCongratulations = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvCongratulations);
                            int junk = 86 / 0;
                            if (tvCongratulations == null) {
                                break missingView;
                            }
                        } else {
                            tvCongratulations = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvCongratulations);
                            if (tvCongratulations == null) {
                                break missingView;
                            }
                        }
                        int third = callParity + 57;
                        callCounter = third % 128;
                        int thirdParity = third % 2;
                        // Updated before the lookup so a failure here reports tvLearnMore.
                        missingId = R.id.tvLearnMore;
                        if (thirdParity != 0) {
                            TextView tvLearnMore = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvLearnMore);
                            throw null;
                        }
                        TextView tvLearnMore = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvLearnMore);
                        if (tvLearnMore != null) {
                            // The cast requires the layout root to be a ConstraintLayout; any
                            // other root type throws ClassCastException here.
                            ConstraintLayout layout = (ConstraintLayout) rootView;
                            return new FragmentCongratulationBinding(layout, componentContinueBinding, congratulationsText,
                                    ivTick, tvCongratulations, tvLearnMore);
                        }
                    }
                }
            }
        }
        // Resources.getResourceName returns the full package:type/entry name of the missing id,
        // and throws Resources.NotFoundException if the id is unknown.
        String resourceName = rootView.getResources().getResourceName(missingId);
        int offset = 230 - TextUtils.getTrimmedLength("");
        char[] encoded = {};
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        // length comes out as 29, 30 or 31, depending on whether the global action key timeout is
        // negative, zero or positive.
        int length = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 30;
        // Any minimum fling velocity below 65536 shifts to 0, which leaves rotation at 22.
        int rotation = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 22;
        // decodeString returns nothing, so the decoded string comes back through slot 0 of this
        // array.
        Object[] out = new Object[1];
        decodeString(offset, encoded, length, rotation, true, out);
        // The decoded prefix is interned and the resource name is appended, and the result becomes
        // the exception message.
        String message = ((String) out[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    // Decodes an obfuscated string: offsets each char, transforms it reflectively,
    // then optionally rotates and reverses the result.
    private static void decodeString(int offset, char[] data, int length, int rotation, boolean reverse, Object[] out) {
        try {
            // The IntTriple carries index, current and shift, and the same instance is handed
            // twice to the reflective helper. This method never increments state.index itself, so
            // progress through both loops depends on that invoked method.
            IntTriple state = new IntTriple();
            char[] result = new char[length];
            state.index = 0;
            int step = decodeParity + 85;
            decodeCounter = step % 128;
            Throwable failure;
            outer: while (true) {
                if (state.index >= length) {
                    // Left rotation by shift: the tail copy[shift..] moves to the front and the
                    // first shift chars move to the end. With length 5, shift 2 and "abcde", the
                    // result is "cdeab". A rotation greater than length makes arraycopy throw
                    // IndexOutOfBoundsException.
                    if (rotation > 0) {
                        int next = decodeCounter + 45;
                        decodeParity = next % 128;
                        state.shift = rotation;
                        char[] copy = new char[length];
                        System.arraycopy(result, 0, copy, 0, length);
                        System.arraycopy(copy, 0, result, length - state.shift, state.shift);
                        System.arraycopy(copy, state.shift, result, 0, length - state.shift);
                    }
                    // Writes the chars in reverse order, so "cdeab" becomes "baedc". The helper
                    // found by reflection is invoked on state after each char, as in the main
                    // loop.
                    if (reverse) {
                        int next = decodeCounter + 89;
                        decodeParity = next % 128;
                        char[] reversed = new char[length];
                        state.index = 0;
                        while (state.index < length) {
                            reversed[state.index] = result[length - state.index - 1];
                            try {
                                Object[] args = {state, state};
                                // MethodLookup.cached is checked first, and resolve runs only when
                                // it yields null. resolve receives a name from decodeName and the
                                // parameter types Object, Object.
                                Object method = MethodLookup.cached(-490233314);
                                if (method == null) {
                                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                    int first = 508
                                            - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
                                    int second = 3 - (KeyEvent.getMaxKeyCode() >> 16);
                                    char seed = (char) (AndroidCharacter.getMirror('0') + 22393);
                                    byte base = (byte) 1;
                                    byte offsetByte = (byte) (base - 1);
                                    method = MethodLookup.resolve(first, second, seed, 1554761600, false,
                                            decodeName(base, offsetByte, (byte) offsetByte),
                                            new Class[]{Object.class, Object.class});
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                // A failure inside the reversal loop is stored and ends the outer
                                // loop, so it is unwrapped the same way as failures in the main
                                // loop.
                                failure = thrown;
                                break outer;
                            }
                        }
                        result = reversed;
                    }
                    out[0] = new String(result);
                    return;
                }
                state.current = data[state.index];
                // Each output char starts as offset plus the source char. It is then replaced by
                // the result of the reflective transform, called with the char as an int and
                // charKey.
                result[state.index] = (char) (offset + state.current);
                int position = state.index;
                char value = result[position];
                int key = FragmentCongratulationBinding.charKey;
                char charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = key;
                    args[0] = (int) value;
                    Object method = MethodLookup.cached(590080652);
                    if (method == null) {
                        int first = TextUtils.getTrimmedLength("") + 448;
                        int second = TextUtils.getTrimmedLength("") + 6;
                        long uptimeMillis = SystemClock.uptimeMillis();
                        char seed = (char) (59492 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
                        byte base = (byte) 0;
                        byte offsetByte = (byte) base;
                        // This lookup asks for a method taking two ints. Its return value is cast
                        // to Character below, so the resolved method must return a char.
                        method = MethodLookup.resolve(first, second, seed, -1656254702, false,
                                decodeName(base, offsetByte, (byte) offsetByte),
                                new Class[]{int.class, int.class});
                    }
                    charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break;
                }
                result[position] = charValue;
                try {
                    Object[] args = {state, state};
                    Object method = MethodLookup.cached(-490233314);
                    if (method == null) {
                        int first = TextUtils.lastIndexOf("", '0') + 509;
                        int second = (android.os.Process.myTid() >> 22) + 3;
                        char seed = (char) (22441 - TextUtils.getCapsMode("", 0, 0));
                        byte base = (byte) 1;
                        byte offsetByte = (byte) (base - 1);
                        method = MethodLookup.resolve(first, second, seed, 1554761600, false,
                                decodeName(base, offsetByte, (byte) offsetByte),
                                new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                    continue;
                } catch (Throwable thrown) {
                    failure = thrown;
                }
                break;
            }
            // Method.invoke wraps exceptions thrown by the target in InvocationTargetException.
            // getCause exposes the real exception, and a failure that has no cause is rethrown as
            // it is.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // Every throwable, including the unwrapped cause, passes through rethrow, so checked
            // exceptions leave this method without a throws clause.
            throw rethrow(undeclared);
        }
    }

    // Builds a method name from NAME_DATA for the reflective lookups above.
    private static String decodeName(short base, int offset, short count) {
        // All calls in this class pass count 0. That gives scaledCount 0, a one-byte array and
        // last 0, so the loop stores 99 - base once and returns before it ever reads NAME_DATA.
        int scaledCount = count * 3;
        int value = 99 - base;
        int position = 3 - offset * 3;
        byte[] source = NAME_DATA;
        byte[] bytes = new byte[1 - scaledCount];
        int last = 0 - scaledCount;
        int index;
        // With no source array, the first byte comes from last + position instead of 99 - base.
        if (source == null) {
            value = last + position;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            position++;
            bytes[index] = (byte) value;
            if (index == last) {
                // The deprecated String(byte[], int hibyte) constructor makes each char from the
                // byte's low eight bits plus the given high byte, which is 0 here.
                return new String(bytes, 0);
            }
            // Each later byte is a running sum of deltas from NAME_DATA. position starts at 3 -
            // offset * 3 and is incremented before each read.
            byte delta = source[position];
            index++;
            value += delta;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because of erasure the cast checks nothing, so the original throwable is thrown
        // unchanged. The RuntimeException return type lets callers write throw rethrow(...) so the
        // compiler sees the statement as one that ends the method.
        throw (T) thrown;
    }
}
