/*
 * Binds the views of the tap-and-pay setup fragment layout to typed final fields. These are the
 * continue-button component, the success icon and texts, a Lottie animation with its replay
 * button, the all-set section and three SetupTapAndPayView rows. The one-argument inflate
 * delegates to the three-argument one, which inflates the layout resource and hands the root view
 * to bind. bind looks up every child by id in a fixed order. On the first missing child, it builds
 * a message through decodeString and reflectively resolved methods and throws
 * NullPointerException. Static counters, shared by all instances and threads, are rewritten along
 * each of these paths.
 */
package app.com.brd.databinding;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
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
import app.com.brd.customviews.SetupTapAndPayView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.veldarex.shared.databinding.ComponentContinueButtonBinding;

import java.lang.reflect.Method;

import app.reflect.IntTriple;
import reflect.MethodLookup;

/**
 * Holds the root ConstraintLayout plus one final reference per bound view; the constructor is
 * private, so instances come only from bind.
 */
public final class FragmentSetupTapAndPayBinding implements ViewBinding {

    // Encoded data for the reflective method names.
    private static final byte[] NAME_DATA = {};
    /**
     * decodeString masks this with 3, so 85 & 3 gives seed 1 and start -1 for decodeName.
     */
    private static final int NAME_SEED = 85;

    // Branch counters used by the string decoder.
    private static int decodeState = 0;
    /**
     * Every write to these counters stores a value taken modulo 128.
     */
    private static int decodeToggle = 1;

    // Branch counters used by the binding methods.
    private static int branchState = 0;
    private static int branchToggle = 1;

    // Key passed to the per-character decoding step.
    private static int charKey = -1215772616;

    /**
     * Built by ComponentContinueButtonBinding.bind on the view found under
     * R.id.component_continue, not by a plain view lookup.
     */
    @NonNull
    public final ComponentContinueButtonBinding componentContinue;

    @NonNull
    public final ImageView iconSuccess;

    @NonNull
    public final LottieAnimationView lottieAnimation;

    @NonNull
    public final MaterialButton replayAnimation;

    @NonNull
    public final ConstraintLayout sectionAllSetup;

    /**
     * bind fills this and the two following rows from R.id.stp_nfc, R.id.stp_payment_method and
     * R.id.stp_screen_lock, and requires all three.
     */
    @NonNull
    public final SetupTapAndPayView stpNfc;

    @NonNull
    public final SetupTapAndPayView stpPaymentMethod;

    @NonNull
    public final SetupTapAndPayView stpScreenLock;

    @NonNull
    public final TextView textSuccessDescription;

    @NonNull
    public final TextView textSuccessTitle;

    /**
     * bind casts the view it is given to ConstraintLayout, so a layout root of another type fails
     * there with ClassCastException.
     */
    private final ConstraintLayout rootView;
    /**
     * Only stores references; bind has already checked every view argument for null.
     */
    private FragmentSetupTapAndPayBinding(@NonNull ConstraintLayout rootView,
            @NonNull ComponentContinueButtonBinding componentContinue,
            @NonNull ImageView iconSuccess,
            @NonNull LottieAnimationView lottieAnimation,
            @NonNull MaterialButton replayAnimation,
            @NonNull ConstraintLayout sectionAllSetup, @NonNull SetupTapAndPayView stpNfc,
            @NonNull SetupTapAndPayView stpPaymentMethod,
            @NonNull SetupTapAndPayView stpScreenLock,
            @NonNull TextView textSuccessDescription, @NonNull TextView textSuccessTitle) {
        this.rootView = rootView;
        this.componentContinue = componentContinue;
        this.iconSuccess = iconSuccess;
        this.lottieAnimation = lottieAnimation;
        this.replayAnimation = replayAnimation;
        this.sectionAllSetup = sectionAllSetup;
        this.stpNfc = stpNfc;
        this.stpPaymentMethod = stpPaymentMethod;
        this.stpScreenLock = stpScreenLock;
        this.textSuccessDescription = textSuccessDescription;
        this.textSuccessTitle = textSuccessTitle;
    }

    /**
     * Traced with branchState 0: step is 1, which is odd, so branchToggle ends as 7 and rootView
     * is returned.
     */
    @Override
    public ConstraintLayout getRoot() {
      int state = branchState;
      int step = state + 1;
      branchToggle = step % 128;
      if (step % 2 == 0) {
        throw new ArithmeticException("/ by zero");
      }
      branchToggle = (state + 7) % 128;
      return rootView;
    }

    @NonNull
    public static FragmentSetupTapAndPayBinding inflate(@NonNull LayoutInflater inflater) {
        int step = branchState + 63;
        branchToggle = step % 128;
        FragmentSetupTapAndPayBinding binding = inflate(inflater, null, false);
        step = branchState + 49;
        branchToggle = step % 128;
        if (step % 2 == 0) {
            throw new NullPointerException();
        }
        return binding;
    }

    @NonNull
    public static FragmentSetupTapAndPayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        int step = branchToggle + 3;
        branchState = step % 128;
        View root;
        if (step % 2 != 0) {
          root = inflater.inflate(R.layout.fragment_setup_tap_and_pay, parent, true);
        } else {
          root = inflater.inflate(R.layout.fragment_setup_tap_and_pay, parent, false);
        }
        // Without attachment, the inflated view goes straight to bind; otherwise it is first added
        // to parent, which then must not be null.
        if (!attachToParent) {
          return bind(root);
        }
        parent.addView(root);
        step = branchToggle + 101;
        branchState = step % 128;
        return bind(root);
    }

    @NonNull
    public static FragmentSetupTapAndPayBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            int step;

            // id is reassigned before each lookup so that it is current whenever the block is
            // left.
            id = R.id.component_continue;
            View componentContinue = ViewBindings.findChildViewById(rootView, id);
            if (componentContinue == null) {
                break missingId;
            }
            step = branchState + 23;
            branchToggle = step % 128;
            // The included layout is bound at once, so a failure inside its own bind surfaces
            // before the remaining lookups run.
            ComponentContinueButtonBinding binding_componentContinue = ComponentContinueButtonBinding.bind(componentContinue);

            id = R.id.icon_success;
            ImageView iconSuccess = ViewBindings.findChildViewById(rootView, id);
            if (step % 2 == 0) {
                throw new NullPointerException();
            }
            if (iconSuccess == null) {
                break missingId;
            }

            id = R.id.lottie_animation;
            LottieAnimationView lottieAnimation = ViewBindings.findChildViewById(rootView, id);
            if (lottieAnimation == null) {
                break missingId;
            }
            step = branchState + 101;
            branchToggle = step % 128;

            id = R.id.replay_animation;
            MaterialButton replayAnimation = ViewBindings.findChildViewById(rootView, id);
            if (step % 2 == 0) {
                throw new NullPointerException();
            }
            if (replayAnimation == null) {
                break missingId;
            }

            id = R.id.section_all_setup;
            ConstraintLayout sectionAllSetup = ViewBindings.findChildViewById(rootView, id);
            if (sectionAllSetup == null) {
                break missingId;
            }

            id = R.id.stp_nfc;
            SetupTapAndPayView stpNfc = ViewBindings.findChildViewById(rootView, id);
            if (stpNfc == null) {
                break missingId;
            }

            id = R.id.stp_payment_method;
            SetupTapAndPayView stpPaymentMethod = ViewBindings.findChildViewById(rootView, id);
            if (stpPaymentMethod == null) {
                break missingId;
            }
            step = branchToggle + 125;
            branchState = step % 128;

            id = R.id.stp_screen_lock;
            SetupTapAndPayView stpScreenLock = ViewBindings.findChildViewById(rootView, id);
            if (stpScreenLock == null) {
                break missingId;
            }

            id = R.id.text_success_description;
            TextView textSuccessDescription = ViewBindings.findChildViewById(rootView, id);
            if (textSuccessDescription == null) {
                break missingId;
            }
            step = branchState + 53;
            branchToggle = step % 128;

            id = R.id.text_success_title;
            TextView textSuccessTitle = ViewBindings.findChildViewById(rootView, id);
            if (step % 2 == 0) {
                throw new ArithmeticException("/ by zero");
            }
            if (textSuccessTitle == null) {
                break missingId;
            }

            // The cast needs rootView itself to be a ConstraintLayout.
            return new FragmentSetupTapAndPayBinding((ConstraintLayout) rootView, binding_componentContinue,
                    iconSuccess, lottieAnimation, replayAnimation, sectionAllSetup, stpNfc,
                    stpPaymentMethod, stpScreenLock, textSuccessDescription,
                    textSuccessTitle);
        }
        // getResourceName gives the full package:type/entry form of the missing id, which ends the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        // View.getDefaultSize(0, 0) returns 0 for an unspecified spec, so offset is 110; length is
        // 31 for any double-tap timeout below 65536, and rotation is 10 or 11 depending on the
        // sign of the thread time.
        int offset = View.getDefaultSize(0, 0) + 110;
        char[] encoded = {};
        int length = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 31;
        long threadTime = SystemClock.currentThreadTimeMillis();
        int rotation = (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 10;
        Object[] message = new Object[1];
        // The result comes back through message[0]; reverse is true, so the chars are rotated and
        // then reversed.
        decodeString(offset, encoded, length, rotation, true, message);
        // intern returns the canonical String instance, and the missing resource name is appended
        // after the decoded prefix.
        throw new NullPointerException(((String) message[0]).intern().concat(missingId));
    }

    // Decodes an obfuscated string: shifts and transforms each char, then optionally
    // rotates and reverses the result. The decoded string is stored in out[0].
    private static void decodeString(int offset, char[] encoded, int length, int rotation, boolean reverse,
            Object[] out) {
        // One outer try lets any checked exception from reflection leave through sneakyThrow, with
        // no throws clause.
        try {
            // IntTriple carries the loop index, the current encoded char and the rotation shift;
            // the loop below never increments index itself.
            IntTriple state = new IntTriple();
            char[] chars = new char[length];
            state.index = 0;
            while (state.index < length) {
                int step = decodeToggle + 73;
                decodeState = step % 128;
                // Each output char starts as offset plus the encoded char and is then replaced by
                // the reflected two-int method, called with that value and charKey.
                state.current = encoded[state.index];
                chars[state.index] = (char) (offset + state.current);
                int index = state.index;
                char value = chars[index];
                int key = charKey;
                char charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = key;
                    args[0] = (int) value;
                    // MethodLookup.cached is consulted first; resolve runs only on a miss, with
                    // the name from decodeName and int, int parameter types.
                    Object method = MethodLookup.cached(590080652);
                    if (method == null) {
                        long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                        // The packed position for group 0 is 0, so first is 448; getMode(0) is 0,
                        // so second is 6.
                        int first = 448 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
                        int second = View.MeasureSpec.getMode(0) + 6;
                        char tag = (char) (59491 - TextUtils.getOffsetBefore("", 0));
                        // seed 0 gives start -1, so decodeName receives count 0.
                        byte seed = (byte) 0;
                        byte start = (byte) (seed - 1);
                        method = MethodLookup.resolve(first, second, tag, -1656254702, false,
                                decodeName(seed, start, (byte) (start + 1)), new Class[]{int.class, int.class});
                    }
                    charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                chars[index] = charValue;
                try {
                    // The helper receives state as both arguments; since nothing else in the loop
                    // moves state.index, the loop advances only through this call.
                    Object[] args = {state, state};
                    Object method = MethodLookup.cached(-490233314);
                    if (method == null) {
                        int first = 508 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                        int second = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 3;
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        char tag = (char) (22442 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
                        // As in the first loop's lookup, the name request is seed 1, start -1,
                        // count 0.
                        byte seed = (byte) (NAME_SEED & 3);
                        byte start = (byte) -seed;
                        method = MethodLookup.resolve(first, second, tag, 1554761600, false,
                                decodeName(seed, start, (byte) (start + 1)), new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // A positive rotation moves the first shift chars to the end: with length 5 and shift
            // 2, abcde becomes cdeab; shift must not exceed length or arraycopy throws
            // IndexOutOfBoundsException.
            if (rotation > 0) {
                int step = decodeToggle + 59;
                decodeState = step % 128;
                state.shift = rotation;
                // The copy is needed because both arraycopy calls write into chars while reading
                // the original order.
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                System.arraycopy(copy, 0, chars, length - state.shift, state.shift);
                System.arraycopy(copy, state.shift, chars, 0, length - state.shift);
            }
            if (reverse) {
                // Reversal writes into a new array, so cdeab becomes baedc; state.index again
                // moves only through the reflected helper.
                char[] reversed = new char[length];
                state.index = 0;
                while (state.index < length) {
                    int step = decodeState + 117;
                    decodeToggle = step % 128;
                    reversed[state.index] = chars[length - state.index - 1];
                    try {
                        Object[] args = {state, state};
                        Object method = MethodLookup.cached(-490233314);
                        if (method == null) {
                            long cpuTime = android.os.Process.getElapsedCpuTime();
                            int first = (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) + 507;
                            int second = (ViewConfiguration.getWindowTouchSlop() >> 8) + 3;
                            char tag = (char) (22440 - MotionEvent.axisFromString(""));
                            byte seed = (byte) (NAME_SEED & 3);
                            byte start = (byte) -seed;
                            method = MethodLookup.resolve(first, second, tag, 1554761600, false,
                                    decodeName(seed, start, (byte) (start + 1)),
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                chars = reversed;
            }
            String result = new String(chars);
            int step = decodeToggle + 19;
            decodeState = step % 128;
            if (step % 2 != 0) {
                throw new NullPointerException();
            }
            // The method returns void, so out[0] is the only way the result reaches the caller.
            out[0] = result;
        } catch (Throwable thrown) {
            // sneakyThrow always throws the original throwable unchanged; the outer throw only
            // lets the catch block end abruptly.
            throw sneakyThrow(thrown);
        }
    }

    // Builds a method name from the encoded name data.
    private static String decodeName(int seed, short start, int count) {
        // value starts at 99 minus seed, and each later byte subtracts data[position] from the
        // previous value, giving a running difference.
        int value = 99 - seed;
        int position = start + 4;
        // With count 0, as in every call here, result holds one byte and the loop returns before
        // reading NAME_DATA.
        int last = count * 3;
        byte[] data = NAME_DATA;
        byte[] result = new byte[last + 1];
        int i = 0;
        if (data == null) {
            value = -value + last;
        }
        while (true) {
            position++;
            result[i] = (byte) value;
            if (i == last) {
                // This is the hibyte constructor: each char takes the byte's low eight bits with a
                // zero high byte.
                return new String(result, 0);
            }
            i++;
            value = -data[position] + value;
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast checks nothing at run time and any throwable, checked or not,
        // propagates unchanged; the RuntimeException return type lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
