/*
 * Binds the views of the fragment_bmv_customer_details_cnic layout to typed fields. The inflate
 * methods inflate the layout, optionally add it to a parent, and hand the root to bind. bind looks
 * up each child by id, wraps the nested continue-button view in its own binding and passes
 * everything to the private constructor. If an id is missing, bind builds a message with
 * decodeMessage and throws a NullPointerException naming that resource. Every public method
 * updates the static flowCounter and flowState from each other, so their values depend on the
 * order of all earlier calls. decodeMessage and decodeName produce text at run time, resolving
 * helper methods reflectively through MethodLookup.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.lang.reflect.Method;

import app.reflect.IntTriple;
import reflect.MethodLookup;

/**
 * Holds references to the root ConstraintLayout and its four bound children; instances come only
 * from bind, because the constructor is private.
 */
public final class FragmentBmvCustomerDetailsCnicBinding implements ViewBinding {
    /**
     * Byte source for decodeName, which adds successive entries to a running value.
     */
    private static final byte[] nameTable = {};
    private static final int nameSeed;
    /**
     * decodeCounter and decodeState are rolled by decodeMessage in the same way as the flow
     * counters, and each write is reduced modulo 128.
     */
    private static int decodeCounter;
    private static int decodeState;
    // Rolling counters; odd results take branches that throw.
    private static int flowCounter;
    private static int flowState;
    /**
     * Passed as the second int argument, next to each shifted char, to the reflectively resolved
     * per-character method in decodeMessage.
     */
    private static int charKey;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextInputEditText cnic;

    @NonNull
    public final ComponentContinueButtonNoMarginsBinding componentContinue;

    @NonNull
    public final TextInputLayout customerCnic;

    @NonNull
    public final ShapeableImageView imageView;

    static {
        nameSeed = 243;
        decodeCounter = 0;
        decodeState = 1;
        flowCounter = 0;
        flowState = 1;
        charKey = -1215772649;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // From the initial values, a first getRoot computes 0 + 49 = 49 and stores it in
        // flowState; getRootLayout then computes 49 + 69 = 118 into flowCounter and returns
        // rootView.
        int next = flowCounter + 49;
        flowState = next % 128;
        if (next % 2 == 0) {
            getRootLayout();
            ((Object) null).hashCode();
            throw null;
        }
        // Delegates to getRootLayout, so the same ConstraintLayout is returned typed as View.
        return getRootLayout();
    }

    private FragmentBmvCustomerDetailsCnicBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull TextInputEditText cnic,
        @NonNull ComponentContinueButtonNoMarginsBinding componentContinue,
        @NonNull TextInputLayout customerCnic,
        @NonNull ShapeableImageView imageView
    ) {
        // The fields are final and set only here, so a binding keeps the same views for its whole
        // life.
        this.rootView = rootView;
        this.cnic = cnic;
        this.componentContinue = componentContinue;
        this.customerCnic = customerCnic;
        this.imageView = imageView;
    }

    @NonNull
    public final ConstraintLayout getRootLayout() {
        int next = flowState + 69;
        flowCounter = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return this.rootView;
    }

    @NonNull
    public static FragmentBmvCustomerDetailsCnicBinding inflate(
        @NonNull LayoutInflater inflater
    ) {
        int next = flowState + 49;
        flowCounter = next % 128;
        // Passes a null parent and false, so the layout is inflated without a parent's layout
        // params and is left unattached.
        FragmentBmvCustomerDetailsCnicBinding result = inflate(inflater, null, false);
        int after = flowState + 19;
        flowCounter = after % 128;
        return result;
    }

    @NonNull
    public static FragmentBmvCustomerDetailsCnicBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // Always inflates with attach set to false and adds the view by hand. LayoutInflater
        // returns the parent instead of the new root when attaching, and bind needs the layout's
        // own root.
        View root = inflater.inflate(R.layout.fragment_bmv_customer_details_cnic, parent, false);
        if (attachToParent) {
            int next = flowCounter + 113;
            flowState = next % 128;
            // parent must be non-null whenever attachToParent is true; a null parent here raises a
            // NullPointerException.
            parent.addView(root);
            int after = flowCounter + 39;
            flowState = after % 128;
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBmvCustomerDetailsCnicBinding bind(@NonNull View rootView) {
        int next = flowState + 61;
        flowCounter = next % 128;
        int parity = next % 2;
        int id;
        // Each lookup first stores the id it is about to check, so a break out of this block
        // leaves id naming the first missing view for the error message below.
        missingId: {
            id = R.id.cnic;
            TextInputEditText cnic;
            if (parity != 0) {
                cnic = ViewBindings.findChildViewById(rootView, R.id.cnic);
                int trap = 22 / 0;
                if (cnic == null) {
                    break missingId;
                }
            } else {
                cnic = ViewBindings.findChildViewById(rootView, R.id.cnic);
                if (cnic == null) {
                    break missingId;
                }
            }
            int check = flowState + 1;
            flowCounter = check % 128;
            if (check % 2 != 0) {
                ViewBindings.findChildViewById(rootView, R.id.component_continue);
                throw null;
            }
            id = R.id.component_continue;
            // The included layout is found as a plain View and handed to
            // ComponentContinueButtonNoMarginsBinding.bind, which binds that layout's own
            // children.
            View componentContinue = ViewBindings.findChildViewById(rootView, R.id.component_continue);
            if (componentContinue == null) {
                break missingId;
            }
            ComponentContinueButtonNoMarginsBinding binding_componentContinue = ComponentContinueButtonNoMarginsBinding.bind(componentContinue);
            id = R.id.customer_cnic;
            TextInputLayout customerCnic = ViewBindings.findChildViewById(rootView, R.id.customer_cnic);
            if (customerCnic == null) {
                break missingId;
            }
            id = R.id.image_view;
            ShapeableImageView imageView = ViewBindings.findChildViewById(rootView, R.id.image_view);
            if (imageView == null) {
                break missingId;
            }
            // rootView is cast to ConstraintLayout, so a root of any other type fails here with
            // ClassCastException.
            FragmentBmvCustomerDetailsCnicBinding binding = new FragmentBmvCustomerDetailsCnicBinding((ConstraintLayout) rootView, cnic, binding_componentContinue, customerCnic, imageView);
            int done = flowState + 29;
            flowCounter = done % 128;
            if (done % 2 != 0) {
                throw null;
            }
            return binding;
        }
        // getResourceName gives the full package:type/entry name of the id that was not found.
        String resourceName = rootView.getResources().getResourceName(id);
        long uptime = SystemClock.elapsedRealtime();
        // The sign of the uptime, -1, 0 or 1, is added to 150, giving an offset of 149, 150 or
        // 151.
        int offset = (uptime < 0L ? -1 : uptime == 0L ? 0 : 1) + 150;
        Object[] out = new Object[1];
        decodeMessage(offset, new char[]{}, (31 - (ViewConfiguration.getScrollDefaultDelay() >> 16)), (10 - View.MeasureSpec.makeMeasureSpec(0, 0)), false,
            out);
        // The decoded prefix is interned and the missing resource's name is appended to form the
        // exception message.
        final String message = ((String) out[0]).intern().concat(resourceName);

        throw new NullPointerException(message);
    }

    // Decodes the shifted, rotated and optionally reversed chars into out[0];
    // helper methods are resolved reflectively through MethodLookup.
    private static void decodeMessage(int offset, char[] encoded, int length, int rotation, boolean reverse,
            Object[] out) {
        try {
            // state carries index, value and shift, and is passed as both arguments to the
            // reflective helper that advances it.
            IntTriple state = new IntTriple();
            char[] decoded = new char[length];
            state.index = 0;
            Throwable failure;
            decode: while (true) {
                // Once every char is processed, the optional rotation and reversal are applied
                // before the string is stored in out[0].
                if (state.index >= length) {
                    // Rotates left by rotation places: for length 5 and rotation 2, "abcde"
                    // becomes "cdeab". A rotation larger than length makes arraycopy throw
                    // IndexOutOfBoundsException.
                    if (rotation > 0) {
                        state.shift = rotation;
                        char[] copy = new char[length];
                        System.arraycopy(decoded, 0, copy, 0, length);
                        System.arraycopy(copy, 0, decoded, length - state.shift, state.shift);
                        System.arraycopy(copy, state.shift, decoded, 0, length - state.shift);
                    }
                    if (reverse) {
                        char[] reversed = new char[length];
                        state.index = 0;
                        int next = decodeCounter + 57;
                        decodeState = next % 128;
                        // The loop has no increment of its own; state.index changes only through
                        // the helper invoked below with state.
                        while (state.index < length) {
                            int step = decodeState + 25;
                            decodeCounter = step % 128;
                            if (step % 2 != 0) {
                                reversed[state.index] = decoded[length << state.index];
                                try {
                                    Object[] args = {state, state};
                                    // getCached is consulted first, so MethodLookup.resolve runs
                                    // only when nothing is cached under this key.
                                    Object method = MethodLookup.getCached(-490233314);
                                    if (method == null) {
                                        int slot = TextUtils.indexOf("", '0') + 509;
                                        int width = 3 - (ViewConfiguration.getEdgeSlop() >> 16);
                                        char tag = (char) (22440 - (byte) KeyEvent.getModifierMetaStateMask());
                                        byte first = (byte) 0;
                                        byte second = (byte) first;
                                        method = MethodLookup.resolve(slot, width, tag, 1554761600, false,
                                                decodeName(first, second, (byte) (second - 1)), new Class[]{Object.class, Object.class});
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable error) {
                                    failure = error;
                                    break decode;
                                }
                            } else {
                                // Mirrors the array: with length 3, index 0 reads position 2, so
                                // "abc" becomes "cba".
                                reversed[state.index] = decoded[length - state.index - 1];
                                try {
                                    Object[] args = {state, state};
                                    Object method = MethodLookup.getCached(-490233314);
                                    if (method == null) {
                                        int slot = 508 - TextUtils.getCapsMode("", 0, 0);
                                        int width = TextUtils.getOffsetAfter("", 0) + 3;
                                        char tag = (char) (22441 - Color.red(0));
                                        byte first = (byte) 0;
                                        byte second = (byte) first;
                                        method = MethodLookup.resolve(slot, width, tag, 1554761600, false,
                                                decodeName(first, second, (byte) (second - 1)), new Class[]{Object.class, Object.class});
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable error) {
                                    failure = error;
                                    break decode;
                                }
                            }
                        }
                        // The reversed copy replaces decoded, so the String in out[0] is built
                        // from the reversed order.
                        decoded = reversed;
                    }
                    out[0] = new String(decoded);
                    return;
                }
                int next = decodeCounter + 57;
                decodeState = next % 128;
                // Each encoded char is shifted by offset; an encoded value of 10 with offset 150
                // gives 160 before the per-character method replaces it.
                state.value = encoded[state.index];
                decoded[state.index] = (char) (offset + state.value);
                int position = state.index;
                char current = decoded[position];
                int key = charKey;
                char charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = key;
                    args[0] = (int) current;
                    // The per-character method takes two ints, the shifted char and charKey, and
                    // its Character result overwrites the shifted char.
                    Object method = MethodLookup.getCached(590080652);
                    if (method == null) {
                        int slot = KeyEvent.keyCodeFromString("") + 448;
                        int width = 6 - View.getDefaultSize(0, 0);
                        char tag = (char) (Color.argb(0, 0, 0, 0) + 59491);
                        byte first = (byte) 0;
                        byte second = (byte) (first + 1);
                        method = MethodLookup.resolve(slot, width, tag, -1656254702, false, decodeName(first, second, (byte) -second),
                                new Class[]{int.class, int.class});
                    }
                    charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable error) {
                    failure = error;
                    break;
                }
                decoded[position] = charValue;
                try {
                    Object[] args = {state, state};
                    // This helper receives state twice and must advance state.index; otherwise the
                    // outer loop would process the same position forever.
                    Object method = MethodLookup.getCached(-490233314);
                    if (method == null) {
                        int slot = 508 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                        int width = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 3;
                        char tag = (char) (22441 - TextUtils.indexOf("", "", 0, 0));
                        byte first = (byte) 0;
                        byte second = (byte) first;
                        method = MethodLookup.resolve(slot, width, tag, 1554761600, false, decodeName(first, second, (byte) (second - 1)),
                                new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                    // Moves on to the next char only after the index helper has returned normally.
                    continue;
                } catch (Throwable error) {
                    failure = error;
                }
                break;
            }
            // Method.invoke wraps a helper's exception in InvocationTargetException, so the cause
            // is rethrown in its place when present.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // rethrow never returns; the surrounding throw only satisfies the compiler, and
            // checked throwables pass without a throws clause.
            throw rethrow(undeclared);
        }
    }

    // Builds a reflective method name from nameTable.
    private static String decodeName(short start, byte bias, byte cursor) {
        // result holds 1 - 2 * start bytes. With start 0, one byte (bias + 98) is written and the
        // method returns before table is read.
        byte[] table = nameTable;
        int value = bias + 98;
        int doubled = start * 2;
        int index = cursor + 4;
        byte[] result = new byte[1 - doubled];
        int last = 0 - doubled;
        int written = -1;
        if (table == null) {
            value = last + index;
            written = -1;
        }
        while (true) {
            index++;
            written++;
            result[written] = (byte) value;
            if (written == last) {
                // The two-argument byte constructor takes the second argument as the high byte of
                // each char, so with 0 each byte becomes one char from 0 to 255.
                return new String(result, 0);
            }
            value += table[index];
        }
    }

    // Throws a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable reaches the caller unchanged without
        // the compiler requiring a throws declaration.
        throw (T) thrown;
    }
}
