/*
 * Binds the views of the fragment_daily_trans_limit layout to typed fields. inflate inflates the
 * layout and passes its root to bind. bind looks up each child by id and either returns a binding
 * holding them all or throws a NullPointerException naming the first id it could not find. The
 * message prefix comes from decodeString, which permutes a char array with CharPermuter and
 * rebuilds each character through methods resolved at run time via MethodLookup. Most public
 * methods also rewrite the static counters flowState and flowStep, each taken modulo 128, and
 * these counters are shared across all instances.
 */
package app.com.brd.databinding;

import android.media.AudioTrack;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.veldarex.shared.customviews.CardView20r;

import java.lang.reflect.Method;

import app.reflect.CharPermuter;
import reflect.MethodLookup;

/**
 * The constructor is private, so instances come only from bind, and every view field is final and
 * set once there.
 */
public final class FragmentDailyTransLimitBinding implements ViewBinding {

    /**
     * Byte table that decodeName walks, adding each byte it reads to a running value.
     */
    private static final byte[] DECODE_BYTES = {};

    private static final int DECODE_SEED;

    /**
     * Counter pair advanced inside decodeString's loop; each write is reduced modulo 128, so
     * values stay in 0..127.
     */
    private static int decodeState;

    private static int decodeStep;

    /**
     * Counter pair shared by getRoot, getRootLayout, both inflate overloads and bind; being
     * static, it changes across every binding, and each write is taken modulo 128.
     */
    private static int flowState;

    private static int flowStep;

    /**
     * Key used by decodeString: it is XORed with a fixed constant before going to
     * CharPermuter.permute, and it is passed unchanged as the third argument of each per-character
     * call.
     */
    private static long cipherKey;

    /**
     * Root view of the inflated layout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same object as rootView, since bind passes the root layout for both.
     */
    @NonNull
    public final ConstraintLayout clRoot;

    /**
     * Nested binding built by ComponentContinueButtonNoMarginsBinding.bind on the child with id
     * compContinue, so that component's views are reached through this object.
     */
    @NonNull
    public final ComponentContinueButtonNoMarginsBinding compContinue;

    @NonNull
    public final CardView20r cvCard;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final ScrollView svRoot;

    /**
     * Bound to id tieDailyLimit; bind looks it up just before the TextInputLayout tilDailyLimit.
     */
    @NonNull
    public final TextInputEditText tieDailyLimit;

    @NonNull
    public final TextInputLayout tilDailyLimit;

    @NonNull
    public final TextView tvLimit;

    @NonNull
    public final TextView tvMessage;

    static {
        // Before any call, both counter pairs start with state 0 and step 1.
        DECODE_SEED = 202;
        decodeState = 0;
        decodeStep = 1;
        flowState = 0;
        flowStep = 1;
        cipherKey = -222835320583076724L;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the same object as getRootLayout, widened to View as the ViewBinding interface
        // requires.
        int step = flowState + 43;
        flowStep = step % 128;
        ConstraintLayout rootLayout = getRootLayout();
        int nextStep = flowState + 45;
        flowStep = nextStep % 128;
        if (nextStep % 2 == 0) {
            int crash = 7 / 0;
        }
        return rootLayout;
    }

    // Decodes a char-encoded string through reflectively resolved helpers.
    private static void decodeString(int offset, char[] encoded, Object[] result) {
        // The first four permuted chars serve as a repeating mask and are dropped from the result,
        // so a permuted array shorter than four makes the final String constructor throw.
        try {
            CharPermuter permuter = new CharPermuter();
            char[] chars = CharPermuter.permute(cipherKey ^ 0xda446ec43d8e9a58L, encoded, offset);
            permuter.index = 4;
            // Nothing in this loop body assigns permuter.index; moving it forward is left to the
            // second reflective call, which receives the permuter.
            while (permuter.index < chars.length) {
                int step = decodeStep + 101;
                decodeState = step % 128;
                permuter.position = permuter.index - 4;
                int index = permuter.index;
                // Mixes the char with one of the four mask chars; for example index 9 uses
                // chars[1], since 9 % 4 is 1.
                long mixed = chars[permuter.index] ^ chars[permuter.index % 4];
                long position = permuter.position;
                long key = cipherKey;
                Throwable error;
                failed: {
                    char charValue;
                    try {
                        Object[] args = new Object[3];
                        args[2] = key;
                        args[1] = position;
                        args[0] = mixed;
                        // Tries the lookup by id first and resolves only when it returns null; the
                        // resolved method takes three longs and must return a Character, which is
                        // unboxed into charValue.
                        Object method = MethodLookup.cachedMethod(-212998403);
                        if (method == null) {
                            float minVolume = AudioTrack.getMinVolume();
                            // AudioTrack.getMinVolume returns 0.0f, so first evaluates to 106, and
                            // View.getDefaultSize(0, 0) is 0, so second is 6.
                            int first = 106 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                            int second = View.getDefaultSize(0, 0) + 6;
                            char marker = (char) (KeyEvent.keyCodeFromString("") + 53785);
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            method = MethodLookup.resolveMethod(first, second, marker, 1294041955, false,
                                    decodeName(zero, zeroCopy, (byte) zeroCopy),
                                    new Class[]{long.class, long.class, long.class});
                        }
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable caught) {
                        error = caught;
                        break failed;
                    }
                    // Written back in place; the mask reads chars[index % 4] only touch positions
                    // 0..3, which the loop never overwrites because it starts at 4.
                    chars[index] = charValue;
                    try {
                        Object[] args = {permuter, permuter};
                        Object method = MethodLookup.cachedMethod(1863778244);
                        if (method == null) {
                            // Same lookup-then-resolve pattern with two Object parameters; its
                            // return value is discarded.
                            method = MethodLookup.resolveMethod(60 - (ViewConfiguration.getTapTimeout() >> 16),
                                    View.MeasureSpec.getSize(0) + 6, (char) (43249 - KeyEvent.getDeadChar(0, 0)),
                                    -780494246, false, "", new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable caught) {
                        error = caught;
                        break failed;
                    }
                    int nextStep = decodeStep + 103;
                    decodeState = nextStep % 128;
                    continue;
                }
                // Reflective failures usually arrive wrapped in InvocationTargetException, so the
                // underlying cause is rethrown when there is one, otherwise the caught throwable
                // itself.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            result[0] = new String(chars, 4, chars.length - 4);
        } catch (Throwable thrown) {
            // Rethrows any throwable, checked ones included, without wrapping it.
            throw sneakyThrow(thrown);
        }
    }

    private FragmentDailyTransLimitBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clRoot,
            @NonNull ComponentContinueButtonNoMarginsBinding compContinue,
            @NonNull CardView20r cvCard,
            @NonNull ImageView ivIcon,
            @NonNull ScrollView svRoot,
            @NonNull TextInputEditText tieDailyLimit,
            @NonNull TextInputLayout tilDailyLimit,
            @NonNull TextView tvLimit,
            @NonNull TextView tvMessage) {
        this.rootView = rootView;
        this.clRoot = clRoot;
        this.compContinue = compContinue;
        this.cvCard = cvCard;
        this.ivIcon = ivIcon;
        this.svRoot = svRoot;
        this.tieDailyLimit = tieDailyLimit;
        this.tilDailyLimit = tilDailyLimit;
        this.tvLimit = tvLimit;
        this.tvMessage = tvMessage;
    }

    @NonNull
    public final ConstraintLayout getRootLayout() {
        // Returns the root passed to the constructor, which is the same object exposed as clRoot.
        int step = flowStep + 55;
        int state = flowState = step % 128;
        ConstraintLayout constraintLayout = this.rootView;
        int nextStep = state + 75;
        flowStep = nextStep % 128;
        if (nextStep % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return constraintLayout;
    }

    @NonNull
    public static FragmentDailyTransLimitBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience overload that inflates with no parent and no attaching.
        int step = flowState + 83;
        flowStep = step % 128;
        FragmentDailyTransLimitBinding inflate = inflate(inflater, null, false);
        int nextStep = flowStep + 37;
        flowState = nextStep % 128;
        if (nextStep % 2 != 0) {
            throw null;
        }
        return inflate;
    }

    @NonNull
    public static FragmentDailyTransLimitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        int step = flowStep + 27;
        flowState = step % 128;
        // Always inflates with attachToParent false and attaches separately below, so bind gets
        // the inflated root itself; when asked to attach, LayoutInflater would return the parent
        // instead.
        View inflate = inflater.inflate(R.layout.fragment_daily_trans_limit, parent, false);
        if (attachToParent) {
            int attachStep = flowState + 85;
            flowStep = attachStep % 128;
            if (attachStep % 2 == 0) {
                parent.addView(inflate);
                ((Object) null).hashCode();
                throw null;
            }
            // attachToParent true needs a non-null parent, because a null parent throws
            // NullPointerException here.
            parent.addView(inflate);
            int nextStep = flowState + 67;
            flowStep = nextStep % 128;
        }
        return bind(inflate);
    }

    @NonNull
    public static FragmentDailyTransLimitBinding bind(@NonNull View rootView) {
        // The cast requires the layout root to be a ConstraintLayout; any other root throws
        // ClassCastException before any child lookup.
        ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
        // missingId is set to each id just before that id is looked up, so when a lookup returns
        // null it already names the missing view for the error below.
        int missingId = R.id.compContinue;
        View findChildViewById = ViewBindings.findChildViewById(rootView, R.id.compContinue);
        missing: {
            if (findChildViewById != null) {
                int step = flowStep + 63;
                flowState = step % 128;
                // The continue button is wrapped in its own binding, which does its own child
                // lookups.
                ComponentContinueButtonNoMarginsBinding bind = ComponentContinueButtonNoMarginsBinding.bind(findChildViewById);
                missingId = R.id.cvCard;
                CardView20r cardView20r = (CardView20r) ViewBindings.findChildViewById(rootView, R.id.cvCard);
                if (cardView20r != null) {
                    missingId = R.id.ivIcon;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivIcon);
                    if (imageView != null) {
                        int iconStep = flowStep + 115;
                        flowState = iconStep % 128;
                        missingId = R.id.svRoot;
                        ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, R.id.svRoot);
                        if (scrollView != null) {
                            missingId = R.id.tieDailyLimit;
                            TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(rootView,
                                    R.id.tieDailyLimit);
                            if (textInputEditText != null) {
                                missingId = R.id.tilDailyLimit;
                                TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView,
                                        R.id.tilDailyLimit);
                                if (textInputLayout != null) {
                                    int limitStep = flowState + 125;
                                    flowStep = limitStep % 128;
                                    TextView textView;
                                    if (limitStep % 2 == 0) {
                                        textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvLimit);
                                        int crash = 18 / 0;
                                        if (textView == null) {
                                            missingId = R.id.tvLimit;
                                            break missing;
                                        }
                                    } else {
                                        textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvLimit);
                                        if (textView == null) {
                                            missingId = R.id.tvLimit;
                                            break missing;
                                        }
                                    }
                                    missingId = R.id.tvMessage;
                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvMessage);
                                    if (textView2 != null) {
                                        // The root layout is passed twice, filling both rootView
                                        // and clRoot.
                                        return new FragmentDailyTransLimitBinding(constraintLayout, constraintLayout, bind,
                                                cardView20r, imageView, scrollView, textInputEditText, textInputLayout,
                                                textView, textView2);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup fails. getResourceName gives the package:type/entry form, e.g.
        // app.com.brd:id/cvCard when the card is absent.
        String resourceName = rootView.getResources().getResourceName(missingId);
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        // Maps the sign of the timeout to an offset: a positive timeout gives 1 - 1 = 0.
        int decodeOffset = 1 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
        char[] encoded = {};
        Object[] objArr = new Object[1];
        decodeString(decodeOffset, encoded, objArr);
        // The decoded prefix is interned and the resource name is appended to it to form the
        // exception message.
        String message = ((String) objArr[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    // Builds a string from the encoded byte table, one running sum per character.
    private static String decodeName(int start, byte seed, byte length) {
        // Writes one byte per output position. The first is seed*2+67, and each later one adds the
        // next byte of DECODE_BYTES, read from index start*2+4 onward, to the previous value.
        int index = start * 2 + 4;
        byte[] source = DECODE_BYTES;
        int value = seed * 2 + 67;
        int scaled = length * 4;
        // The output holds 1 - length*4 bytes, and the loop stops after writing position
        // -length*4; a length of -1 gives five bytes, positions 0 to 4.
        byte[] out = new byte[1 - scaled];
        int last = 0 - scaled;
        int position = -1;
        if (source == null) {
            int nextIndex = index;
            nextIndex++;
            position = -1;
            value = index + last;
            index = nextIndex;
        }
        while (true) {
            position++;
            out[position] = (byte) value;
            if (position == last) {
                // String(byte[], int hibyte) builds each char from one byte with a high byte of 0,
                // so a byte of -1 becomes char 255.
                return new String(out, 0);
            }
            byte current = source[index];
            index++;
            value = current + value;
        }
    }

    /**
     * Erasure turns the cast to T into a no-op, so the original throwable propagates unchanged
     * even when it is checked. The RuntimeException return type only lets callers write throw
     * sneakyThrow(...) to satisfy flow analysis.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
