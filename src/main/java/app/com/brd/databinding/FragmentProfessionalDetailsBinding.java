/*
 * Binds the views of the professional details fragment layout. The inflate methods build the view
 * tree and may add it to a parent; bind then looks up each required child by id, wrapping the two
 * included layouts in their own bindings before building the instance. If a child is missing, bind
 * builds a message prefix with decryptChars and throws a NullPointerException that ends with the
 * missing resource name. decryptChars turns each source char into an output char through a method
 * found at run time by MethodLookup, then can rotate and reverse the array. Most methods also step
 * the static counters stepA/stepB or toggleA/toggleB, which every instance shares.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.veldarex.shared.databinding.LayoutItemSelectionBinding;

import java.lang.reflect.Method;

import app.reflect.IntTriple;
import reflect.MethodLookup;

public final class FragmentProfessionalDetailsBinding implements ViewBinding {
    /**
     * Byte source read by decodeString, which adds its values one by one to a running total.
     */
    private static final byte[] encodedBytes;
    /**
     * Masked with 5 to give the seed byte for the index-advancing lookup in decryptChars.
     */
    private static final int xorKey;

    /**
     * toggleA and toggleB are only written by decryptChars, each as the other plus a constant,
     * reduced mod 128.
     */
    private static int toggleA;
    private static int toggleB;
    /**
     * stepA and stepB are updated the same way by the binding methods; each write keeps the value
     * in 0..127.
     */
    private static int stepA;
    private static int stepB;
    /**
     * Passed as the second int argument to the per-char transform in decryptChars.
     */
    private static int hashSeed;

    public final TextInputEditText companyName;

    public final TextInputLayout companyNameLabel;

    /**
     * Binding of the included item-selection layout, built by LayoutItemSelectionBinding.bind on
     * the child with id component.
     */
    public final LayoutItemSelectionBinding component;

    public final ComponentContinueButtonNoMarginsBinding componentContinue;

    public final Group group;

    public final TextInputEditText monthlyIncome;

    public final TextInputLayout monthlyIncomeLabel;

    /**
     * The ConstraintLayout root passed to bind, returned by getRootLayout and through it by
     * getRoot.
     */
    private final ConstraintLayout rootView;

    @Override
    public final View getRoot() {
        // Writes stepB from stepA, then takes the root from getRootLayout.
        int liveOne = (2 % 2);
        int counter = (stepA + 61);
        stepB = counter % 128;
        if (counter % 2 == 0) {
            getRootLayout();
            throw null;
        }
        return getRootLayout();
    }

    /**
     * Only bind calls this, after every child has been found, so all fields are set once and none
     * is null.
     */
    private FragmentProfessionalDetailsBinding(ConstraintLayout rootView, TextInputEditText companyName, TextInputLayout companyNameLabel, LayoutItemSelectionBinding component, ComponentContinueButtonNoMarginsBinding componentContinue, Group group, TextInputEditText monthlyIncome, TextInputLayout monthlyIncomeLabel) {
        this.rootView = rootView;
        this.companyName = companyName;
        this.companyNameLabel = companyNameLabel;
        this.component = component;
        this.componentContinue = componentContinue;
        this.group = group;
        this.monthlyIncome = monthlyIncome;
        this.monthlyIncomeLabel = monthlyIncomeLabel;
    }

    public final ConstraintLayout getRootLayout() {
        int liveOne = (2 % 2);
        int counter = (stepB + 5);
        // stepA becomes (stepB + 5) mod 128; the value is then carried into the next stepB update.
        int current = stepA = counter % 128;
        boolean matchOne = (counter % 2 == 0 ? false : true);
        ConstraintLayout rootView = this.rootView;
        int counter2 = (current + 105);
        stepB = counter2 % 128;
        if (counter2 % 2 == 0) {
            int unused = 82 / 0;
        }
        return rootView;
    }

    /**
     * Passes a null parent; the attach flag comes from the parity of stepA + 47 rather than being
     * fixed.
     */
    public static FragmentProfessionalDetailsBinding inflate(LayoutInflater inflater) {
        int liveOne = (2 % 2);
        int counter = (stepA + 47);
        stepB = counter % 128;
        boolean matchOne = (counter % 2 == 0);
        return inflate(inflater, null, matchOne);
    }

    public static FragmentProfessionalDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        int liveOne = (2 % 2);
        int counter = (stepA + 71);
        stepB = counter % 128;
        boolean matchOne = (counter % 2 == 0);
        View root;
        // The parity of stepA + 71 picks whether the inflater attaches the tree itself or returns
        // it detached.
        if (matchOne) {
            root = inflater.inflate(R.layout.fragment_professional_details, parent, true);
            // When the caller did not ask to attach, the tree is bound at once and never passed to
            // addView.
            if (!attachToParent) {
                return bind(root);
            }
        } else {
            root = inflater.inflate(R.layout.fragment_professional_details, parent, false);
            if (!attachToParent) {
                return bind(root);
            }
        }
        int counter2 = (stepA + 19);
        stepB = counter2 % 128;
        boolean matchTwo = (counter2 % 2 == 0);
        if (matchTwo) {
            parent.addView(root);
            throw null;
        }
        // Attaches the detached tree to the caller's parent before binding, so bind sees the same
        // root either way.
        parent.addView(root);
        return bind(root);
    }

    public static FragmentProfessionalDetailsBinding bind(View rootView) {
        int liveOne = (2 % 2);
        // id always holds the id of the last lookup tried, so on failure it names the first
        // missing view in this fixed order.
        int id = R.id.company_name;
        TextInputEditText companyName = ViewBindings.findChildViewById(rootView, id);
        if (companyName != null) {
            id = R.id.company_name_label;
            TextInputLayout companyNameLabel = ViewBindings.findChildViewById(rootView, id);
            if (companyNameLabel != null) {
                id = R.id.component;
                View component = ViewBindings.findChildViewById(rootView, id);
                if (component != null) {
                    // The included layout is bound as soon as its view is found; a failure inside
                    // that bind ends this method before the later lookups.
                    LayoutItemSelectionBinding componentBinding = LayoutItemSelectionBinding.bind(component);
                    id = R.id.component_continue;
                    View continueView = ViewBindings.findChildViewById(rootView, id);
                    if (continueView != null) {
                        ComponentContinueButtonNoMarginsBinding continueBinding = ComponentContinueButtonNoMarginsBinding.bind(continueView);
                        id = R.id.group;
                        Group group = ViewBindings.findChildViewById(rootView, id);
                        if (group != null) {
                            id = R.id.monthly_income;
                            TextInputEditText monthlyIncome = ViewBindings.findChildViewById(rootView, id);
                            if (monthlyIncome != null) {
                                int counter = (stepB + 33);
                                stepA = counter % 128;
                                boolean matchThree = (counter % 2 == 0 ? false : true);
                                id = R.id.monthly_income_label;
                                TextInputLayout monthlyIncomeLabel = ViewBindings.findChildViewById(rootView, id);
                                if (monthlyIncomeLabel != null) {
                                    // The cast needs the layout root to be a ConstraintLayout; any
                                    // other root type throws ClassCastException here.
                                    FragmentProfessionalDetailsBinding binding = new FragmentProfessionalDetailsBinding((ConstraintLayout) rootView, companyName, companyNameLabel, componentBinding,
                                            continueBinding, group, monthlyIncome, monthlyIncomeLabel);
                                    int counter2 = (stepB + 5);
                                    stepA = counter2 % 128;
                                    boolean matchFour = (counter2 % 2 == 0 ? false : true);
                                    return binding;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Report the resource name of the view that was not found
        String resourceName = rootView.getResources().getResourceName(id);
        int base = 132 - (android.os.Process.myPid() >> 22);
        char[] encoded = new char[0];
        int length = -16777185 - Color.rgb(0, 0, 0);
        int shift = 26 - ImageFormat.getBitsPerPixel(0);
        Object[] result = new Object[1];
        // The prefix string comes back through result[0], since decryptChars returns nothing.
        decryptChars(base, encoded, length, shift, false, result);
        // The prefix is interned and the resource name appended, so the message reads prefix then
        // name.
        throw new NullPointerException(((String) result[0]).intern().concat(resourceName));
    }

    // Builds a string from the encoded chars, optionally rotated and reversed; the result goes to result[0]
    private static void decryptChars(int base, char[] source, int length, int shift, boolean reverse, Object[] result) {
        try {
            int liveOne = (2 % 2);
            IntTriple state = new IntTriple();
            char[] chars = new char[length];
            state.index = 0;

            // The loop relies on the second reflective call, which gets state, to move state.index
            // forward; nothing else in the loop changes it.
            while (state.index < length) {
                int counter = (toggleA + 73);
                toggleB = counter % 128;
                boolean matchThree = (counter % 2 == 0 ? false : true);
                state.value = source[state.index];
                // First stage: each output char is the source char plus base, truncated to 16 bits
                // by the cast.
                chars[state.index] = (char) (base + state.value);

                int position = state.index;
                char current = chars[position];
                int seed = hashSeed;
                char transformed;
                try {
                    Object[] args = new Object[2];
                    args[1] = seed;
                    args[0] = (int) current;
                    // The cached Method is used when present; otherwise it is resolved once
                    // through lookupMethod with a name built by decodeString.
                    Object method = MethodLookup.lookupCached(590080652);
                    if (method == null) {
                        int first = ((KeyEvent.getMaxKeyCode()) >> 16) + 448;
                        int second = 6 - Color.red(0);
                        char marker = (char) ((Drawable.resolveOpacity(0, 0)) + 59491);
                        byte seedByte = (byte) 0;
                        byte offsetByte = (byte) seedByte;
                        method = MethodLookup.lookupMethod(first, second, marker, -1656254702, false, decodeString(seedByte, offsetByte, (byte) offsetByte),
                                new Class[]{int.class, int.class});
                    }
                    // The looked-up static method takes the shifted char and hashSeed as two ints
                    // and its Character result replaces the char.
                    transformed = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable error) {
                    // Reflective calls wrap the callee's exception, so the cause is rethrown when
                    // present to surface the real failure.
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                chars[position] = transformed;

                try {
                    // Passes the same IntTriple twice; it is the only way the loop index changes.
                    Object[] args = new Object[]{state, state};
                    Object method = MethodLookup.lookupCached(-490233314);
                    if (method == null) {
                        int first = ((ViewConfiguration.getMinimumFlingVelocity()) >> 16) + 508;
                        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                        int second = (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 4;
                        char marker = (char) (22441 - Color.blue(0));
                        byte seedByte = (byte) (xorKey & 5);
                        byte offsetByte = (byte) (seedByte - 1);
                        method = MethodLookup.lookupMethod(first, second, marker, 1554761600, false, decodeString(seedByte, offsetByte, (byte) offsetByte),
                                new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
            }

            // Rotates left by shift: with length 5, shift 2 and chars abcde, ab goes to positions
            // 3..4 and cde to 0..2, giving cdeab. shift must not exceed length, or arraycopy gets
            // a negative length.
            if (shift > 0) {
                int counter = (toggleB + 125);
                toggleA = counter % 128;
                boolean matchOne = (counter % 2 == 0 ? false : true);
                state.shift = shift;

                // Copies first so the two arraycopy calls read the old order while writing into
                // chars.
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                System.arraycopy(copy, 0, chars, length - state.shift, state.shift);
                System.arraycopy(copy, state.shift, chars, 0, length - state.shift);
            }

            if (reverse) {
                char[] reversed = new char[length];
                state.index = 0;
                int counter = (toggleA + 117);
                toggleB = counter % 128;
                if (counter % 2 == 0) {
                    int unused = (5 % 3);
                }

                // Fills reversed from the end of chars, index i taking chars[length - 1 - i]; the
                // index again moves only through the reflective call.
                while (state.index < length) {
                    reversed[state.index] = chars[length - state.index - 1];
                    try {
                        Object[] args = new Object[]{state, state};
                        Object method = MethodLookup.lookupCached(-490233314);
                        if (method == null) {
                            int first = ((ViewConfiguration.getLongPressTimeout()) >> 16) + 508;
                            int second = 3 - ((ViewConfiguration.getKeyRepeatDelay()) >> 16);
                            char marker = (char) ((TextUtils.indexOf("", '0')) + 22442);
                            byte seedByte = (byte) (xorKey & 5);
                            byte offsetByte = (byte) (seedByte - 1);
                            method = MethodLookup.lookupMethod(first, second, marker, 1554761600, false, decodeString(seedByte, offsetByte, (byte) offsetByte),
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable error) {
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                }
                // The reversed copy replaces chars so the rotation, if any, comes before the
                // reversal.
                chars = reversed;
            }

            result[0] = new String(chars);
        } catch (Throwable undeclared) {
            // rethrow lets checked throwables from the reflective calls escape without a throws
            // clause on this method.
            throw rethrow(undeclared);
        }
    }

    /**
     * Writes the running total as one byte per step and returns 1 - 2 * firstOffset bytes; with
     * firstOffset 0 it writes one byte and reads no source byte.
     */
    private static String decodeString(byte seed, int firstOffset, int secondOffset) {
        byte[] source = encodedBytes;
        int current = (99 - seed);
        // secondOffset sets where reading starts in encodedBytes; each step adds the next source
        // byte to the total.
        int sourceIndex = (3 - secondOffset * 3);
        int doubled = firstOffset * 2;
        byte[] output = new byte[1 - doubled];
        int lastIndex = 0 - doubled;
        int outputIndex = -1;
        if (source == null) {
            current = sourceIndex + lastIndex;
        }

        while (true) {
            outputIndex++;
            output[outputIndex] = (byte) current;
            sourceIndex++;
            if (outputIndex == lastIndex) {
                // The deprecated String(byte[], int) constructor uses 0 as the high byte, so each
                // output byte becomes one char below 256.
                return new String(output, 0);
            }
            current += source[sourceIndex];
        }
    }

    /**
     * The unchecked cast to T lets any Throwable, checked or not, be thrown; the RuntimeException
     * return type lets callers write throw rethrow(x) so the compiler sees the branch end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        // Sets the starting values; the counters begin as 0 and 1, so the first steps follow from
        // these.
        encodedBytes = new byte[]{};
        xorKey = 187;
        toggleA = 0;
        toggleB = 1;
        stepA = 0;
        stepB = 1;
        hashSeed = -1215772670;
    }
}
