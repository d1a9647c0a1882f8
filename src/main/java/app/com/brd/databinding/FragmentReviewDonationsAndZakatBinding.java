/*
 * Creates and holds the view binding for the fragment_review_donations_and_zakat layout: inflate
 * builds the view tree and can add it to a parent, and bind finds the continue button component
 * and review payment layout by id and keeps their bindings with the root ConstraintLayout. An
 * absent child makes bind throw a NullPointerException whose message is decodeString output plus
 * the view's resource name. decodeString rebuilds text from encodedChars in ordered stages,
 * calling helpers resolved through MethodLookup, partly by names decodeName builds from nameBytes.
 * Most methods move shared static counters forward modulo 128.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.veldarex.shared.databinding.LayoutReviewPaymentBinding;

import java.lang.reflect.Method;

import app.reflect.IntHolder2;
import runtime.MethodLookup;

public final class FragmentReviewDonationsAndZakatBinding implements ViewBinding {
    /**
     * Source bytes that decodeName reads one by one, by a running index, to build lookup names.
     */
    private static final byte[] nameBytes = {};
    private static final int nameSeed;
    private static int decodeState;
    private static int decodeStep;
    private static int branchStep;
    private static int branchState;
    /**
     * Input of decodeString's first stage, which maps each char through a helper; when null, that
     * mapping is skipped.
     */
    private static char[] encodedChars;
    public final ComponentProceedToPayButtonBinding componentContinue;
    public final LayoutReviewPaymentBinding reviewPaymentLayout;

    private final ConstraintLayout rootView;

    static {
        // Starting counter values; each later update adds a step and reduces modulo 128, so the
        // counters stay in 0..127.
        nameSeed = 177;
        decodeState = 0;
        decodeStep = 1;
        branchStep = 0;
        branchState = 1;
        encodedChars = new char[]{};
    }

    @Override
    public final View getRoot() {
        // With branchState 1 this gives branchStep 80; getRootLayout then moves the counters again
        // before the last update here.
        int next = branchState + 79;
        branchStep = next % 128;
        ConstraintLayout root = getRootLayout();
        int after = branchStep + 99;
        branchState = after % 128;
        return root;
    }

    private FragmentReviewDonationsAndZakatBinding(ConstraintLayout constraintLayout, ComponentProceedToPayButtonBinding componentProceedToPayButtonBinding, LayoutReviewPaymentBinding layoutReviewPaymentBinding) {
        this.rootView = constraintLayout;
        this.componentContinue = componentProceedToPayButtonBinding;
        this.reviewPaymentLayout = layoutReviewPaymentBinding;
    }

    public final ConstraintLayout getRootLayout() {
        // Returns the root stored by the constructor; getRoot hands back the same object typed as
        // View.
        int next = branchStep + 47;
        branchState = next % 128;
        int parity = next % 2;
        ConstraintLayout rootView = this.rootView;
        if (parity == 0) {
            int unused = 68 / 0;
        }
        return rootView;
    }

    public static FragmentReviewDonationsAndZakatBinding inflate(LayoutInflater layoutInflater) {
        int next = branchStep + 111;
        branchState = next % 128;
        // Delegates with no parent and no attachment, so the root is inflated without layout
        // params from a parent.
        return inflate(layoutInflater, null, false);
    }

    public static FragmentReviewDonationsAndZakatBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToParent) {
        int next = branchStep + 83;
        branchState = next % 128;
        View view;
        if (next % 2 == 0) {
            view = inflater.inflate(R.layout.fragment_review_donations_and_zakat, viewGroup, true);
            if (!attachToParent) {
                return bind(view);
            }
        } else {
            // Inflates unattached; when attachToParent is true the view is added to viewGroup
            // further down.
            view = inflater.inflate(R.layout.fragment_review_donations_and_zakat, viewGroup, false);
            if (!attachToParent) {
                return bind(view);
            }
        }
        // Reached only when attachToParent is true, so viewGroup must be non-null for addView.
        int after = branchState + 117;
        branchStep = after % 128;
        viewGroup.addView(view);
        return bind(view);
    }

    public static FragmentReviewDonationsAndZakatBinding bind(View view) {
        // missingId starts as the continue component's id and is replaced only when the continue
        // view exists but the payment layout does not, so the message names the first absent
        // child.
        int missingId = R.id.component_continue;
        View continueView = ViewBindings.findChildViewById(view, R.id.component_continue);
        if (continueView != null) {
            int next = branchState + 61;
            branchStep = next % 128;
            if (next % 2 != 0) {
                ComponentProceedToPayButtonBinding.bind(continueView);
                ViewBindings.findChildViewById(view, R.id.review_payment_layout);
                throw null;
            }
            ComponentProceedToPayButtonBinding continueBinding = ComponentProceedToPayButtonBinding.bind(continueView);
            View paymentView = ViewBindings.findChildViewById(view, R.id.review_payment_layout);
            if (paymentView != null) {
                LayoutReviewPaymentBinding paymentBinding = LayoutReviewPaymentBinding.bind(paymentView);
                // The cast needs the layout's root element to be a ConstraintLayout; any other
                // root type throws ClassCastException here.
                FragmentReviewDonationsAndZakatBinding binding = new FragmentReviewDonationsAndZakatBinding((ConstraintLayout) view,
                        continueBinding, paymentBinding);
                int after = branchStep + 55;
                branchState = after % 128;
                if (after % 2 == 0) {
                    int unused = 86 / 0;
                }
                return binding;
            }
            missingId = R.id.review_payment_layout;
        }
        // Both failure paths end here; the decoded text is interned and the absent id's full
        // resource name is appended to form the exception message.
        String resourceName = view.getResources().getResourceName(missingId);
        int[] params = {};
        Object[] result = new Object[1];
        decodeString(params, null, true, result);
        String message = ((String) result[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    /** Decodes an obfuscated string into {@code out[0]}. */
    private static void decodeString(int[] params, byte[] flags, boolean reverse, Object[] out) {
        // Stages run in a fixed order, each on the previous stage's output: map encodedChars, copy
        // a slice, apply the flag transform when flags is non-null, rotate, reverse when reverse
        // is true, then subtract. A helper failure leaves the labelled block and is rethrown after
        // the block.
        try {
            // state.index is the position shared with the reflectively invoked helpers in the flag
            // stage.
            IntHolder2 state = new IntHolder2();
            // params needs at least four entries: slice start, slice length, the amount subtracted
            // per char, and the rotation count.
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] source = encodedChars;
            Throwable error;
            decode: {
                if (source != null) {
                    int sourceLength = source.length;
                    char[] mapped = new char[sourceLength];
                    int pos = 0;
                    while (pos < sourceLength) {
                        char c = source[pos];
                        char charValue;
                        try {
                            Object[] args = {(int) c};
                            // Each helper comes from MethodLookup's cache by id and is resolved
                            // only on a miss, here with computed arguments and a name from
                            // decodeName.
                            Object method = MethodLookup.getCached(848394456);
                            if (method == null) {
                                int offsetArg = MotionEvent.axisFromString("") + 79;
                                int lengthArg = View.getDefaultSize(0, 0) + 6;
                                char charArg = (char) (10756 - Color.green(0));
                                byte zero = (byte) 0;
                                byte seed = (byte) (zero + 2);
                                method = MethodLookup.resolve(offsetArg, lengthArg, charArg, -1929568954, false,
                                        decodeName(zero, seed, (byte) (seed - 2)), new Class[]{int.class});
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            error = e1;
                            break decode;
                        }
                        mapped[pos] = charValue;
                        // This loop advances pos itself, unlike the flag loop below, whose index
                        // is moved by a helper.
                        pos++;
                        int next = decodeStep + 25;
                        decodeState = next % 128;
                    }
                    source = mapped;
                }
                char[] chars = new char[length];
                // offset plus length must fit inside source, or arraycopy throws
                // IndexOutOfBoundsException.
                System.arraycopy(source, offset, chars, 0, length);
                if (flags != null) {
                    char[] transformed = new char[length];
                    state.index = 0;
                    // previous starts as '\0', so the first position is transformed against a zero
                    // char.
                    char previous = '\0';
                    while (true) {
                        if (state.index >= length) {
                            chars = transformed;
                            break;
                        }
                        int next = decodeStep + 39;
                        decodeState = next % 128;
                        // A flag byte of 1 selects the first helper and any other value the
                        // second; both receive the current char and the previous output char.
                        if (next % 2 != 0 ? flags[state.index] == 1 : flags[state.index] == 1) {
                            int index = state.index;
                            char current = chars[state.index];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = MethodLookup.getCached(-712647920);
                                if (method == null) {
                                    int offsetArg = 484 - KeyEvent.normalizeMetaState(0);
                                    int lengthArg = TextUtils.getTrimmedLength("") + 6;
                                    char charArg = (char) (TextUtils.getCapsMode("", 0, 0) + 33512);
                                    byte zero = (byte) 0;
                                    byte seed = (byte) zero;
                                    method = MethodLookup.resolve(offsetArg, lengthArg, charArg, 1810480782, false,
                                            decodeName(zero, seed, (byte) seed), new Class[]{int.class, int.class});
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e1) {
                                // Unlike the other helper calls, a failure here is thrown at once,
                                // as its cause when it has one, instead of leaving through the
                                // labelled block.
                                Throwable cause = e1.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e1;
                            }
                            transformed[index] = charValue;
                        } else {
                            int index = state.index;
                            char current = chars[state.index];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = MethodLookup.getCached(2099920266);
                                if (method == null) {
                                    int offsetArg = Gravity.getAbsoluteGravity(0, 0) + 72;
                                    long elapsedRealtime = SystemClock.elapsedRealtime();
                                    float complexToFloat = TypedValue.complexToFloat(0);
                                    method = MethodLookup.resolve(offsetArg,
                                            7 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                                            (char) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)
                                            + 18001), -1018800108, false, "", new Class[]{int.class, int.class});
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e1) {
                                error = e1;
                                break decode;
                            }
                            transformed[index] = charValue;
                        }
                        // Feeding this output back as previous links each char to the one produced
                        // before it.
                        previous = transformed[state.index];
                        // The loop never increments state.index itself; the helper invoked with
                        // (state, state) must move it forward for the loop to end.
                        try {
                            Object[] args = {state, state};
                            Object method = MethodLookup.getCached(541561906);
                            if (method == null) {
                                int offsetArg = 460 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                                int lengthArg = TextUtils.getCapsMode("", 0, 0) + 6;
                                char charArg = (char) (54427 - AndroidCharacter.getMirror('0'));
                                byte zero = (byte) 0;
                                byte seed = (byte) (zero + 1);
                                method = MethodLookup.resolve(offsetArg, lengthArg, charArg, -1641287252, false,
                                        decodeName(zero, seed, (byte) (seed - 1)), new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            error = e1;
                            break decode;
                        }
                    }
                }
                if (rotation > 0) {
                    int next = decodeStep + 9;
                    decodeState = next % 128;
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    // Rotates left by rotation: for length 5 and rotation 2, split is 3,
                    // copy[0..2) goes to positions 3..4 and copy[2..5) to 0..2, so "abcde" becomes
                    // "cdeab". A rotation larger than length makes split negative and arraycopy
                    // throws.
                    int split = length - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                }
                // Writes position i from length - 1 - i, so "cdeab" becomes "baedc"; both parity
                // arms allocate the same array.
                if (reverse) {
                    int next = decodeState + 65;
                    decodeStep = next % 128;
                    char[] reversed;
                    int pos;
                    if (next % 2 == 0) {
                        reversed = new char[length];
                        pos = 0;
                    } else {
                        pos = 0;
                        reversed = new char[length];
                    }
                    while (true) {
                        state.index = pos;
                        if (state.index >= length) {
                            break;
                        }
                        reversed[state.index] = chars[length - state.index - 1];
                        pos = state.index + 1;
                    }
                    int after = decodeStep + 95;
                    decodeState = after % 128;
                    chars = reversed;
                }
                if (shift > 0) {
                    int pos = 0;
                    while (true) {
                        state.index = pos;
                        if (state.index >= length) {
                            break;
                        }
                        int next = decodeState + 15;
                        decodeStep = next % 128;
                        if (next % 2 == 0) {
                            chars[state.index] = (char) (chars[state.index] >> params[3]);
                            pos = state.index >> 1;
                            continue;
                        }
                        // Subtracts params[2] from each char and moves one position on; for
                        // example, 'd' (100) with a shift of 3 becomes 'a' (97).
                        chars[state.index] = (char) (chars[state.index] - params[2]);
                        pos = state.index + 1;
                    }
                }
                // The final stage's array becomes the string written to out[0]; the caller reads
                // it from there.
                out[0] = new String(chars);
                return;
            }
            // Failures that left the labelled block arrive here and are thrown as their cause when
            // one exists, so callers see the helper's own exception.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /** Builds a lookup name from the encoded name bytes. */
    private static String decodeName(byte offset, short seed, byte count) {
        // Builds count * 4 + 1 bytes: the first is seed * 2 + 102 cast to a byte, and each later
        // one subtracts the next nameBytes entry from the running value. Reading starts at index 4
        // - 2 * offset because index is incremented before each use; count 1, for example, yields
        // five bytes.
        int index = 3 - offset * 2;
        int value = seed * 2 + 102;
        byte[] source = nameBytes;
        int last = count * 4;
        byte[] bytes = new byte[last + 1];
        int pos;
        if (source == null) {
            pos = 0;
            value = -index + last;
        } else {
            pos = 0;
        }
        while (true) {
            index++;
            bytes[pos] = (byte) value;
            if (pos == last) {
                // The hibyte constructor puts zero in each char's high byte, so every byte becomes
                // a char in 0..255, with negative bytes landing in 128..255.
                return new String(bytes, 0);
            }
            pos++;
            value = -source[index] + value;
        }
    }

    /** Throws any throwable without declaring it. */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so this cast is not checked at runtime and the throwable propagates
        // unchanged, even if it is checked; callers write throw rethrow(...) so the compiler sees
        // the path end.
        throw (T) thrown;
    }
}
