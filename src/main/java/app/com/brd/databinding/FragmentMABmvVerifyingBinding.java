/*
 * Binds an inflated layout to typed fields. The inflate methods inflate the layout, add it to a
 * parent if asked, and pass the root to bind. bind looks up five child views by id and wraps them,
 * with the root, in an instance. If a child is absent, bind throws a NullPointerException whose
 * message is a prefix from decode followed by that view's resource name. Every public method also
 * steps two shared static counters, kept in 0..127 by modulo 128, and in several places the parity
 * of a step selects the branch.
 */
package app.com.brd.databinding;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import java.lang.reflect.Method;

import app.reflect.CounterHolder;
import reflect.MethodLookup;

public final class FragmentMABmvVerifyingBinding implements ViewBinding {
    private static final byte[] encodedStrings = {};
    /**
     * decode masks this with 7, which gives 1 as the offset byte passed to decodeString.
     */
    private static final int decodeMask;
    /**
     * Only decode uses these: decodePrimaryCounter is reassigned from decodeSecondaryCounter plus
     * a constant, modulo 128, and decodeSecondaryCounter is only read.
     */
    private static int decodePrimaryCounter;
    private static int decodeSecondaryCounter;
    /**
     * Each update sets one counter to the other counter plus a constant, modulo 128. Both stay
     * within 0..127, and their values depend on the order of earlier calls.
     */
    private static int primaryCounter;
    private static int secondaryCounter;
    /**
     * In decode's half-rounds, the shift keys are XORed with a long constant and truncated to
     * char. The call keys go in as the fourth argument of the resolved method.
     */
    private static char secondShiftKey;
    private static char secondCallKey;
    private static char firstShiftKey;
    private static char firstCallKey;

    /**
     * bind casts the view it is given to ConstraintLayout, so the layout's root must be one.
     */
    private final ConstraintLayout rootView;

    public final ShapeableImageView loaderBackground;

    public final MaterialCardView loaderBackgroundShadow;

    public final ConstraintLayout progress;

    public final ProgressBar spinKit;

    public final TextView tvMessage;

    static {
        decodeMask = 209;
        decodePrimaryCounter = 0;
        decodeSecondaryCounter = 1;
        primaryCounter = 0;
        secondaryCounter = 1;
        secondShiftKey = '\u538d';
        secondCallKey = '\u839d';
        firstShiftKey = '\u6741';
        firstCallKey = '\u18a5';
    }

    /**
     * Only bind calls this, and only after all five child lookups have returned non-null, so no
     * field is null.
     */
    private FragmentMABmvVerifyingBinding(ConstraintLayout constraintLayout, ShapeableImageView shapeableImageView, MaterialCardView materialCardView, ConstraintLayout progressLayout, ProgressBar progressBar, TextView textView) {
        this.rootView = constraintLayout;
        this.loaderBackground = shapeableImageView;
        this.loaderBackgroundShadow = materialCardView;
        this.progress = progressLayout;
        this.spinKit = progressBar;
        this.tvMessage = textView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        // On a first call with the initial counters, the step is 95, which is odd, so the second
        // branch runs and secondaryCounter becomes 95.
        int step = primaryCounter + 95;
        secondaryCounter = step % 128;
        ConstraintLayout root;
        if (step % 2 == 0) {
            root = getRootLayout();
            int trap = 74 / 0;
        } else {
            root = getRootLayout();
        }
        // Continuing that trace, 95 + 33 is 128, so primaryCounter goes back to 0 and the parity
        // check below is not taken.
        int nextStep = secondaryCounter + 33;
        primaryCounter = nextStep % 128;
        if (nextStep % 2 != 0) {
            int trap = 28 / 0;
        }
        return root;
    }

    /**
     * getRoot delegates here. With secondaryCounter at 95 the step is 154, which is even, so
     * rootView is returned and primaryCounter becomes 26.
     */
    public final ConstraintLayout getRootLayout() {
        int step = secondaryCounter + 59;
        primaryCounter = step % 128;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return this.rootView;
    }

    /**
     * Inflates with no parent and does not attach, so the caller must add the returned root to a
     * hierarchy.
     */
    public static FragmentMABmvVerifyingBinding inflate(LayoutInflater layoutInflater) {
        int step = secondaryCounter + 121;
        primaryCounter = step % 128;
        FragmentMABmvVerifyingBinding binding = inflate(layoutInflater, null, false);
        int nextStep = secondaryCounter + 13;
        primaryCounter = nextStep % 128;
        return binding;
    }

    public static FragmentMABmvVerifyingBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        int step = secondaryCounter + 83;
        primaryCounter = step % 128;
        View root;
        if (step % 2 != 0) {
            // Inflation never attaches here. Attaching is done separately below, so the same root
            // is bound either way.
            root = layoutInflater.inflate(R.layout.fragment_m_a_bmv_verifying, viewGroup, false);
        } else {
            root = layoutInflater.inflate(R.layout.fragment_m_a_bmv_verifying, viewGroup, false);
        }
        // viewGroup must be non-null when attachToParent is true, because addView is called on it
        // directly.
        if (attachToParent) {
            int attachStep = primaryCounter + 5;
            secondaryCounter = attachStep % 128;
            viewGroup.addView(root);
        }
        // bind throws a NullPointerException if any expected child is missing from the inflated
        // view.
        FragmentMABmvVerifyingBinding binding = bind(root);
        int nextStep = secondaryCounter + 101;
        primaryCounter = nextStep % 128;
        return binding;
    }

    /**
     * Looks up the children in a fixed order and stops at the first missing one. missingId always
     * holds the id currently being looked up, so after a failed lookup it names the absent view.
     */
    public static FragmentMABmvVerifyingBinding bind(View view) {
        int step = secondaryCounter + 47;
        primaryCounter = step % 128;
        // From the initial secondaryCounter of 1, the step is 48 and the parity is 0, so the block
        // below is skipped.
        int parity = step % 2;
        int missingId = R.id.loader_background;
        if (parity != 0) {
            ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.loader_background);
            ((Object) null).hashCode();
            throw null;
        }
        ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.loader_background);
        if (shapeableImageView != null) {
            // Each successful lookup moves missingId to the next id before that id is looked up.
            missingId = R.id.loader_background_shadow;
            MaterialCardView materialCardView = (MaterialCardView) ViewBindings.findChildViewById(view, R.id.loader_background_shadow);
            if (materialCardView != null) {
                int shadowStep = secondaryCounter + 121;
                primaryCounter = shadowStep % 128;
                missingId = R.id.progress;
                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.progress);
                if (constraintLayout != null) {
                    int progressStep = primaryCounter + 55;
                    secondaryCounter = progressStep % 128;
                    missingId = R.id.spin_kit;
                    ProgressBar progressBar;
                    if (progressStep % 2 == 0) {
                        progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.spin_kit);
                        int trap = 77 / 0;
                    } else {
                        progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.spin_kit);
                    }
                    if (progressBar != null) {
                        missingId = R.id.tvMessage;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tvMessage);
                        if (textView != null) {
                            // All five views were found. The root is cast without a check.
                            return new FragmentMABmvVerifyingBinding((ConstraintLayout) view, shapeableImageView, materialCardView, constraintLayout, progressBar, textView);
                        }
                    }
                }
            }
        }
        // getResourceName throws Resources.NotFoundException for an unknown id, so missingId must
        // be a real resource id.
        String resourceName = view.getResources().getResourceName(missingId);
        int length = android.os.Process.getGidForName("") + 32;
        char[] encoded = {};
        Object[] result = new Object[1];
        // decode writes its output to result[0]. Because encoded is empty, its pair loop runs zero
        // times.
        decode(length, encoded, result);
        // intern returns the pooled copy of the prefix. The resource name is appended so the
        // message ends with the missing view's full name.
        String message = ((String) result[0]).intern().concat(resourceName);
        NullPointerException nullPointerException = new NullPointerException(message);
        throw nullPointerException;
    }

    // Deciphers the chars pair by pair in 16 rounds, each half-round computed by a reflectively resolved method.
    private static void decode(int length, char[] encoded, Object[] result) {
        // Any throwable from the steps below, checked or not, leaves through rethrow unchanged.
        try {
            CounterHolder counterHolder = new CounterHolder();
            // The output is the same length as the input, and each pair is written back at the
            // index it was read from.
            char[] decoded = new char[encoded.length];
            counterHolder.index = 0;
            char[] pair = new char[2];
            // Nothing in this loop changes counterHolder.index except the method invoked with the
            // holder after each pair, so that call is what moves the loop forward.
            while (counterHolder.index < encoded.length) {
                pair[0] = encoded[counterHolder.index];
                // Two chars are read per pass, so encoded must have an even length or this read
                // goes past the end.
                pair[1] = encoded[counterHolder.index + 1];
                int step = decodeSecondaryCounter + 19;
                decodePrimaryCounter = step % 128;
                // The sum drops by 40503 after each round, so after 16 rounds it is 58224 minus
                // 648048, which is -589824.
                int sum = 58224;
                int round = 0;
                while (true) {
                    Throwable failure;
                    attempt: {
                        if (round < 16) {
                            int roundStep = decodeSecondaryCounter + 35;
                            decodePrimaryCounter = roundStep % 128;
                            char right = pair[1];
                            char left = pair[0];
                            // By Java precedence this is (left + sum) XOR ((left << 4) + key),
                            // where the key is truncated to char after the XOR with the long.
                            int mixed = left + sum ^ (left << 4) + (char) (int) (firstShiftKey ^ 0x6ca76092893fc2dL);
                            int shifted = left >>> 5;
                            char callKey = firstCallKey;
                            char charValue;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) callKey;
                                args[2] = shifted;
                                args[1] = mixed;
                                args[0] = (int) right;
                                // The method is cached under a fixed id. On a miss, it is resolved
                                // with a name from decodeString and four int parameter types.
                                Object cached = MethodLookup.getCached(-1840227751);
                                if (cached == null) {
                                    int offset = 392 - TextUtils.getOffsetAfter("", 0);
                                    int count = (ViewConfiguration.getFadingEdgeLength() >> 16) + 10;
                                    float complexToFloat = TypedValue.complexToFloat(0);
                                    char key = (char) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)
                                            + 52783);
                                    byte zeroByte = (byte) 0;
                                    byte lengthByte = (byte) zeroByte;
                                    cached = MethodLookup.resolve(offset, count, key, 742145991, false, decodeString(zeroByte, lengthByte, (byte) lengthByte),
                                            new Class[]{int.class, int.class, int.class, int.class});
                                }
                                // The resolved method is static, so invoke gets a null target. Its
                                // boxed result is cast to Character and unboxed.
                                charValue = (Character) ((Method) cached).invoke(null, args);
                            } catch (Throwable error) {
                                failure = error;
                                break attempt;
                            }
                            // The right char is replaced before the second half-round, so that
                            // half-round mixes the updated value.
                            pair[1] = charValue;
                            char leftAgain = pair[0];
                            int mixedBack = charValue + sum
                                    ^ (charValue << 4) + (char) (int) (secondShiftKey ^ 0x6ca76092893fc2dL);
                            int shiftedBack = charValue >>> 5;
                            char secondKey = FragmentMABmvVerifyingBinding.secondCallKey;
                            char charValueBack;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) secondKey;
                                args[2] = shiftedBack;
                                args[1] = mixedBack;
                                args[0] = (int) leftAgain;
                                Object cached = MethodLookup.getCached(-1840227751);
                                if (cached == null) {
                                    int offset = TextUtils.getTrimmedLength("") + 392;
                                    int count = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 10;
                                    float complexToFloat = TypedValue.complexToFloat(0);
                                    char key = (char) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)
                                            + 52783);
                                    byte zeroByte = (byte) 0;
                                    byte lengthByte = (byte) zeroByte;
                                    cached = MethodLookup.resolve(offset, count, key, 742145991, false, decodeString(zeroByte, lengthByte, (byte) lengthByte),
                                            new Class[]{int.class, int.class, int.class, int.class});
                                }
                                charValueBack = (Character) ((Method) cached).invoke(null, args);
                            } catch (Throwable error) {
                                failure = error;
                                break attempt;
                            }
                            pair[0] = charValueBack;
                            sum -= 40503;
                            round++;
                            continue;
                        }
                        // Reached once round reaches 16. The finished pair is copied out before
                        // the holder call moves the index.
                        decoded[counterHolder.index] = pair[0];
                        decoded[counterHolder.index + 1] = pair[1];
                        try {
                            Object[] args = {counterHolder, counterHolder};
                            Object cached = MethodLookup.getCached(874239138);
                            if (cached == null) {
                                int offset = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 408;
                                int count = 6 - ExpandableListView.getPackedPositionType(0L);
                                char key = (char) (TextUtils.indexOf("", '0', 0) + 1);
                                byte offsetByte = (byte) (decodeMask & 7);
                                byte countByte = (byte) (offsetByte - 1);
                                cached = MethodLookup.resolve(offset, count, key, -1971867332, false, decodeString(offsetByte, countByte, (byte) countByte),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) cached).invoke(null, args);
                            // After a successful holder call, this leaves the round loop for the
                            // current pair, and the outer loop checks the index again.
                            break;
                        } catch (Throwable error) {
                            failure = error;
                        }
                    }
                    // Method.invoke wraps exceptions from the called method in
                    // InvocationTargetException. The underlying cause is therefore thrown when
                    // there is one, and otherwise the failure itself.
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
            }
            // Only the first length chars of the buffer become the result. If length exceeds the
            // buffer size, the String constructor throws.
            result[0] = new String(decoded, 0, length);
        } catch (Throwable thrown) {
            // rethrow always throws, so this throw statement only marks the path as ending.
            throw rethrow(thrown);
        }
    }

    /**
     * Builds bytes from a seed and running deltas: out[0] is base * 3 + 118, and each later byte
     * adds the next delta from encodedStrings. Every call in this class passes count 0, so it
     * writes one byte and returns without reading source. For example, base 1 gives 121.
     */
    private static String decodeString(int base, int count, int start) {
        // The read index starts at 3 - 2 * start and is incremented before each read, so with
        // start 0 the first delta read is source[4].
        int index = 3 - start * 2;
        int value = base * 3 + 118;
        byte[] source = encodedStrings;
        // out holds count * 2 + 1 bytes, and the loop returns once position reaches count * 2.
        int last = count * 2;
        byte[] out = new byte[last + 1];
        int position;
        if (source == null) {
            position = 0;
            value = last + value;
        } else {
            position = 0;
        }
        while (true) {
            index++;
            out[position] = (byte) value;
            if (position == last) {
                // The deprecated String(byte[], int) constructor uses the int as the high byte of
                // every char. With 0, each char equals its byte read as an unsigned value from 0
                // to 255.
                return new String(out, 0);
            }
            byte delta = source[index];
            position++;
            value += delta;
        }
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable propagates unwrapped.
        // The RuntimeException return type lets callers write throw rethrow(t).
        throw (T) thrown;
    }
}
