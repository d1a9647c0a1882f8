/*
 * Binds the views of the term deposit request detail layout: the root ConstraintLayout, a
 * continue-button sub-binding and a tenure selection sub-binding. The inflate overloads inflate
 * the layout resource and pass the resulting view to bind, which finds the two children by id,
 * wraps each in its own binding and builds the instance through the private constructor. When a
 * child lookup returns null, bind joins a string produced by decodeChars with the resource name of
 * the missing id and throws NullPointerException. decodeChars builds that string through two
 * reflectively resolved static methods, using decodeString for one lookup name.
 */
package app.com.brd.databinding;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.veldarex.shared.databinding.LayoutItemSelectionBinding;

import java.lang.reflect.Method;

import app.reflect.CharPermuter;
import reflect.MethodLookup;

public final class FragmentRequestTermDepositDetailBinding implements ViewBinding {
    private static final byte[] encodedData = {};
    private static final int KEY_SEED;
    private static int altCounterA;
    private static int altCounterB;
    private static int counter;
    private static int tempState;
    /**
     * XORed with a fixed constant to form the key passed to CharPermuter.permuteChars, and passed
     * unchanged as the third argument of the first reflectively resolved method in decodeChars.
     */
    private static long keyMask;

    /**
     * The view passed to bind, cast to ConstraintLayout, so the layout's root element must be a
     * ConstraintLayout.
     */
    private final ConstraintLayout rootView;

    /**
     * Bound from the child with id component_continue.
     */
    public final ComponentContinueButtonNoMarginsBinding componentContinue;

    /**
     * Bound from the child with id selectTenure.
     */
    public final LayoutItemSelectionBinding selectTenure;

    /**
     * Only bind calls this, after both child lookups succeed, so neither sub-binding comes from a
     * missing view.
     */
    private FragmentRequestTermDepositDetailBinding(final ConstraintLayout rootView, final ComponentContinueButtonNoMarginsBinding componentContinue, final LayoutItemSelectionBinding selectTenure) {
        this.rootView = rootView;
        this.componentContinue = componentContinue;
        this.selectTenure = selectTenure;
    }

    /**
     * Fills a byte array of size 1 - 3*lengthSeed, so lengthSeed must be zero or negative; the
     * running value starts at 3*valueSeed+67 and the read index at 3-4*indexSeed. Each step writes
     * the value, then subtracts the next encodedData byte from it. For example, lengthSeed -1
     * gives length -3, a 4-byte array and a last position of 3, so positions 0 to 3 are written
     * before the loop returns.
     */
    private static String decodeString(final int valueSeed, final int lengthSeed, final int indexSeed) {
        final byte[] data = FragmentRequestTermDepositDetailBinding.encodedData;
        final int length = lengthSeed * 3;
        int index = 3 - indexSeed * 4;
        int value = valueSeed * 3 + 67;
        final byte[] array = new byte[1 - length];
        final int last = 0 - length;
        int position;
        if (data == null) {
            value = -value + last;
            position = 0;
        }
        else {
            position = 0;
        }
        while (true) {
            ++index;
            array[position] = (byte)value;
            final int nextPosition = position + 1;
            if (position == last) {
                // The String(byte[], int) constructor uses 0 as each char's high byte, so every
                // byte becomes one char in the range 0 to 255.
                return new String(array, 0);
            }
            value = -data[index] + value;
            position = nextPosition;
        }
    }

    public static FragmentRequestTermDepositDetailBinding bind(final View view) {
        final int zero = 2 % 2;
        final int step = FragmentRequestTermDepositDetailBinding.counter + 11;
        FragmentRequestTermDepositDetailBinding.tempState = step % 128;
        final int parity = step % 2;
        // missingId starts as the continue-button id and changes to selectTenure only once the
        // first child is found, so the exception names the id whose lookup returned null.
        int missingId = R.id.component_continue;
        if (parity == 0) {
            ViewBindings.findChildViewById(view, R.id.component_continue);
            ((Object)null).hashCode();
            throw null;
        }
        final View continueView = ViewBindings.findChildViewById(view, R.id.component_continue);
        if (continueView != null) {
            final int bindStep = FragmentRequestTermDepositDetailBinding.counter + 53;
            FragmentRequestTermDepositDetailBinding.tempState = bindStep % 128;
            final int bindParity = bindStep % 2;
            final ComponentContinueButtonNoMarginsBinding componentContinue = ComponentContinueButtonNoMarginsBinding.bind(continueView);
            missingId = R.id.selectTenure;
            final View tenureView = ViewBindings.findChildViewById(view, R.id.selectTenure);
            if (tenureView != null) {
                final LayoutItemSelectionBinding layoutItemSelectionBinding = LayoutItemSelectionBinding.bind(tenureView);
                // The passed view itself is the root; if it is not a ConstraintLayout this cast
                // throws ClassCastException.
                final ConstraintLayout layout = (ConstraintLayout)view;
                final FragmentRequestTermDepositDetailBinding binding = new FragmentRequestTermDepositDetailBinding(layout, componentContinue, layoutItemSelectionBinding);
                final int doneStep = FragmentRequestTermDepositDetailBinding.counter + 33;
                FragmentRequestTermDepositDetailBinding.tempState = doneStep % 128;
                final int doneParity = doneStep % 2;
                return binding;
            }
            final int failStep = FragmentRequestTermDepositDetailBinding.tempState + 3;
            FragmentRequestTermDepositDetailBinding.counter = failStep % 128;
            final int failParity = failStep % 2;
        }
        // Reached only after a lookup returned null; getResourceName gives the package:type/entry
        // form of the missing id.
        final String resourceName = view.getResources().getResourceName(missingId);
        // Only process ids of 2^22 or more give a non-zero seed after this shift.
        final int seed = android.os.Process.myPid() >> 22;
        final char[] encoded = {};
        // decodeChars hands back its string through this one-element array rather than a return
        // value.
        final Object[] result = new Object[1];
        decodeChars(seed, encoded, result);
        // intern returns the pooled instance of the decoded text, and the resource name is
        // appended after it.
        final String message = ((String)result[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    // Decodes the obfuscated characters and stores the resulting string in result[0].
    private static void decodeChars(final int seed, final char[] encoded, final Object[] result) {
        try {
            final int zero = 2 % 2;
            final CharPermuter charPermuter = new CharPermuter();
            // The first four chars of the permuted output serve only as a rotating mixing key; the
            // result string starts after them.
            final char[] permuteChars = CharPermuter.permuteChars(FragmentRequestTermDepositDetailBinding.keyMask ^ 0xda446ec43d8e9a58L, encoded, seed);
            // The loop never advances position itself, so it ends only through the second
            // reflective call, which receives charPermuter as both arguments.
            charPermuter.position = 4;
            while (charPermuter.position < permuteChars.length) {
                final int step = FragmentRequestTermDepositDetailBinding.altCounterB + 79;
                FragmentRequestTermDepositDetailBinding.altCounterA = step % 128;
                final int parity = step % 2;
                // offset counts from the first decoded index; position 6 gives offset 2.
                charPermuter.offset = charPermuter.position - 4;
                final int index = charPermuter.position;
                // Each char is XORed with one of the four key chars chosen by position mod 4;
                // position 6 pairs with the char at index 2.
                final long mixed = permuteChars[charPermuter.position] ^ permuteChars[charPermuter.position % 4];
                final long offset = charPermuter.offset;
                final long mask = FragmentRequestTermDepositDetailBinding.keyMask;
                final char decoded;
                try {
                    final Object[] args = new Object[3];
                    args[2] = mask;
                    args[1] = offset;
                    args[0] = mixed;
                    // Resolved methods are cached under an integer key, and MethodLookup.resolve
                    // runs only on a cache miss, with a parameter list of three longs matching
                    // args.
                    Object method = MethodLookup.getCached(-212998403);
                    if (method == null) {
                        final int nameOffset = TextUtils.getOffsetAfter("", 0) + 106;
                        final int nameLength = 6 - View.MeasureSpec.makeMeasureSpec(0, 0);
                        final long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        final char key = (char)((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 53784);
                        final byte b = (byte)0;
                        final byte b2 = (byte)b;
                        method = MethodLookup.resolve(nameOffset, nameLength, key, 1294041955, false, decodeString(b, b2, (byte)b2), new Class[]{long.class, long.class, long.class});
                    }
                    // invoke gets null as its target, so the resolved method must be static, and
                    // its Character result is unboxed into the decoded char.
                    decoded = (Character)((Method)method).invoke(null, args);
                }
                catch (final Throwable t) {
                    // Reflection wraps the target's own exception in InvocationTargetException;
                    // throwing its cause surfaces the original, and throwables without a cause are
                    // rethrown as they are.
                    final Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                // Writing back in place means the slice taken after the loop holds the decoded
                // chars.
                permuteChars[index] = decoded;
                try {
                    final Object[] args2 = {charPermuter, charPermuter};
                    // A second cached method taking two Objects, resolved on a cache miss the same
                    // way.
                    Object method = MethodLookup.getCached(1863778244);
                    if (method == null) {
                        method = MethodLookup.resolve(TextUtils.indexOf("", "") + 60, TextUtils.getOffsetBefore("", 0) + 6, (char)(View.resolveSizeAndState(0, 0, 0) + 43249), -780494246, false, "", new Class[]{Object.class, Object.class});
                    }
                    ((Method)method).invoke(null, args2);
                }
                catch (final Throwable t) {
                    final Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
            }
            // Skips the four key chars, so the result holds only the decoded positions.
            final String s = new String(permuteChars, 4, permuteChars.length - 4);
            final int step = FragmentRequestTermDepositDetailBinding.altCounterB + 95;
            FragmentRequestTermDepositDetailBinding.altCounterA = step % 128;
            if (step % 2 != 0) {
                final int trap = 65 / 0;
                result[0] = s;
                return;
            }
            result[0] = s;
        }
        catch (final Throwable t) {
            // rethrow lets checked exceptions from invoke leave this method without a throws
            // clause.
            throw rethrow(t);
        }
    }

    /**
     * Returns the same root as getRootLayout, typed as View to satisfy ViewBinding.
     */
    @Override
    public final View getRoot() {
        final int zero = 2 % 2;
        final int step = FragmentRequestTermDepositDetailBinding.counter + 115;
        FragmentRequestTermDepositDetailBinding.tempState = step % 128;
        final ConstraintLayout root;
        if (step % 2 == 0) {
            root = getRootLayout();
            final int trap = 2 / 0;
        }
        else {
            root = getRootLayout();
        }
        final int doneStep = FragmentRequestTermDepositDetailBinding.tempState + 97;
        FragmentRequestTermDepositDetailBinding.counter = doneStep % 128;
        final int doneParity = doneStep % 2;
        return root;
    }

    /**
     * Inflates without a parent and without attaching, delegating to the three-argument overload.
     */
    public static FragmentRequestTermDepositDetailBinding inflate(final LayoutInflater layoutInflater) {
        final int zero = 2 % 2;
        final int step = FragmentRequestTermDepositDetailBinding.tempState + 13;
        FragmentRequestTermDepositDetailBinding.counter = step % 128;
        final int parity = step % 2;
        final FragmentRequestTermDepositDetailBinding inflate = inflate(layoutInflater, null, false);
        final int doneStep = FragmentRequestTermDepositDetailBinding.counter + 21;
        FragmentRequestTermDepositDetailBinding.tempState = doneStep % 128;
        if (doneStep % 2 == 0) {
            ((Object)null).hashCode();
            throw null;
        }
        return inflate;
    }

    public static FragmentRequestTermDepositDetailBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean attachToParent) {
        final int zero = 2 % 2;
        final int step = FragmentRequestTermDepositDetailBinding.counter + 111;
        FragmentRequestTermDepositDetailBinding.tempState = step % 128;
        final int parity = step % 2;
        // Inflating with attachToParent false lets the parent supply only layout parameters; the
        // view is added by hand below, so a non-null viewGroup is needed when attachToParent is
        // true.
        final View inflate = layoutInflater.inflate(R.layout.fragment_request_term_deposit_detail, viewGroup, false);
        if (attachToParent) {
            final int attachStep = FragmentRequestTermDepositDetailBinding.tempState + 63;
            FragmentRequestTermDepositDetailBinding.counter = attachStep % 128;
            if (attachStep % 2 != 0) {
                viewGroup.addView(inflate);
                throw null;
            }
            viewGroup.addView(inflate);
        }
        // bind runs on the inflated view whether or not it was attached.
        return bind(inflate);
    }

    /**
     * Returns the root stored by the constructor, the same view that bind received.
     */
    public final ConstraintLayout getRootLayout() {
        final int zero = 2 % 2;
        final int step = FragmentRequestTermDepositDetailBinding.counter + 83;
        FragmentRequestTermDepositDetailBinding.tempState = step % 128;
        final int parity = step % 2;
        final ConstraintLayout rootView = this.rootView;
        final int doneStep = FragmentRequestTermDepositDetailBinding.tempState + 105;
        FragmentRequestTermDepositDetailBinding.counter = doneStep % 128;
        if (doneStep % 2 != 0) {
            throw null;
        }
        return rootView;
    }

    /**
     * The cast to T is erased at runtime, so the throwable is thrown unchanged whether checked or
     * not; the RuntimeException return type only lets callers write throw rethrow(t).
     */
    private static <T extends Throwable> RuntimeException rethrow(final Throwable t) throws T {
        throw (T)t;
    }

    static {
        KEY_SEED = 164;
        FragmentRequestTermDepositDetailBinding.altCounterA = 0;
        FragmentRequestTermDepositDetailBinding.altCounterB = 1;
        FragmentRequestTermDepositDetailBinding.counter = 0;
        FragmentRequestTermDepositDetailBinding.tempState = 1;
        FragmentRequestTermDepositDetailBinding.keyMask = -2698892489938596480L;
    }
}
