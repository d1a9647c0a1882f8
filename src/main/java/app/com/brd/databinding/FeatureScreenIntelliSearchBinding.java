/*
 * Binds the three child views of the feature_screen_intelli_search layout to typed fields. The
 * inflate overloads inflate the layout without attaching it, add it to the parent only on request,
 * and pass the root to bind. bind looks up ivImage, tvSubTitle and tvTitle by id and wraps them,
 * together with the root ConstraintLayout, in a new instance. If a child is missing, bind throws a
 * NullPointerException whose message is a prefix built by decodeString followed by the resource
 * name of the id that was not found. decodeString gets its per-character helpers from
 * MethodLookup, resolving them when the lookup returns null, and invokes them reflectively; the
 * step counters are static and shared by all instances.
 */
package app.com.brd.databinding;

import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import java.lang.reflect.Method;

import app.reflect.CharPermuter;
import reflect.MethodLookup;

/**
 * Holds the views that bind found; instances come only from bind, because the constructor is
 * private.
 */
public final class FeatureScreenIntelliSearchBinding implements ViewBinding {
    @NonNull
    public final ImageView ivImage;

    @NonNull
    public final TextView tvSubTitle;

    @NonNull
    public final TextView tvTitle;

    private static final int seedValue = 202;
    /**
     * Root of the bound hierarchy: the same view passed to bind, cast to ConstraintLayout, and the
     * value returned by getRoot and getRootLayout.
     */
    private final ConstraintLayout rootView;

    private static final byte[] emptyBytes = {};
    /**
     * XORed with a fixed constant to form the key for CharPermuter.permute, and also passed
     * unchanged as the third argument of the per-character helper in decodeString.
     */
    private static long keyValue = 8040290941120614463L;
    /**
     * stateIndexA and stateIndexB are touched only by decodeString, which stores each sum modulo
     * 128, so the written values stay in 0..127.
     */
    private static int stateIndexA = 0;
    private static int stateIndexB = 1;
    /**
     * flagA and flagB are advanced by the accessors, inflate and bind; each new value is a sum
     * taken modulo 128.
     */
    private static int flagA = 0;
    private static int flagB = 1;

    /**
     * Satisfies ViewBinding by returning the same root as getRootLayout; the counter steps around
     * the call do not change the value returned.
     */
    @Override
    public final View getRoot() {
        int i;
        i = flagA;
        int next = i + 63;
        flagB = next % 128;
        i = next % 2;
        ConstraintLayout layout = getRootLayout();
        i = flagB;
        next = i + 69;
        flagA = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return layout;
    }

    /**
     * Returns the stored rootView; flagA and flagB are advanced on the way.
     */
    public final ConstraintLayout getRootLayout() {
        int i;
        i = flagB;
        i += 65;
        flagA = i % 128;
        ConstraintLayout layout = this.rootView;
        i = flagA;
        i += 53;
        flagB = i % 128;
        if (i % 2 == 0) {
            int crash = 98 / 0;
        }
        return layout;
    }

    private FeatureScreenIntelliSearchBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivImage,
                                              @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivImage = ivImage;
        this.tvSubTitle = tvSubTitle;
        this.tvTitle = tvTitle;
    }

    /**
     * Convenience overload that delegates to the three-argument inflate with a null parent.
     */
    @NonNull
    public static FeatureScreenIntelliSearchBinding inflate(@NonNull LayoutInflater inflater) {
        int i;
        i = flagA;
        i += 73;
        flagB = i % 128;
        int parity = i % 2;
        FeatureScreenIntelliSearchBinding binding = inflate(inflater, null, parity == 0);
        i = flagB;
        i += 65;
        flagA = i % 128;
        return binding;
    }

    @NonNull
    public static FeatureScreenIntelliSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                            boolean attachToParent) {
        int i;
        // attachToRoot is always false here, so parent only supplies layout parameters; attaching
        // is done explicitly below, which keeps the inflated layout root, not the parent, as the
        // view handed to bind.
        View root = inflater.inflate(R.layout.feature_screen_intelli_search, parent, false);
        if (attachToParent) {
            i = flagB + 63;
            flagA = i % 128;
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
            i = flagA;
            int next = i + 71;
            flagB = next % 128;
            i = next % 2;
        }
        return bind(root);
    }

    @NonNull
    public static FeatureScreenIntelliSearchBinding bind(@NonNull View view) {
        int i;
        i = flagA + 49;
        flagB = i % 128;
        i = i % 2;
        // missingId is reassigned before each lookup, so when a lookup returns null it names that
        // child; for example, a missing tvSubTitle leaves it at R.id.tvSubTitle.
        int missingId = R.id.ivImage;
        ImageView ivImage;
        if (i == 0) {
            ivImage = ViewBindings.findChildViewById(view, R.id.ivImage);
            int crash = 28 / 0;
        } else {
            ivImage = ViewBindings.findChildViewById(view, R.id.ivImage);
        }
        // Children are checked in the order ivImage, tvSubTitle, tvTitle; the first null falls
        // through to the exception below, and later children are not looked up.
        if (ivImage != null) {
            missingId = R.id.tvSubTitle;
            TextView tvSubTitle = ViewBindings.findChildViewById(view, R.id.tvSubTitle);
            if (tvSubTitle != null) {
                i = flagA;
                int next = i + 85;
                flagB = next % 128;
                if (next % 2 == 0) {
                    TextView tvTitle = ViewBindings.findChildViewById(view, R.id.tvTitle);
                    ((Object) null).hashCode();
                    throw null;
                }
                missingId = R.id.tvTitle;
                TextView tvTitle = ViewBindings.findChildViewById(view, R.id.tvTitle);
                if (tvTitle != null) {
                    // The root view must itself be a ConstraintLayout, or this cast throws
                    // ClassCastException.
                    ConstraintLayout rootView = (ConstraintLayout) view;
                    return new FeatureScreenIntelliSearchBinding(rootView, ivImage, tvSubTitle, tvTitle);
                }
            }
        }
        // getResourceName gives the full package:type/entry name of the missing id.
        String resourceName = view.getResources().getResourceName(missingId);
        // View.getDefaultSize(0, 0) returns its size argument 0 for an unspecified measure spec,
        // so count is 1.
        int count = 1 - View.getDefaultSize(0, 0);
        char[] encoded = {};
        Object[] result = new Object[1];
        // decodeString delivers its result through result[0] instead of a return value.
        decodeString(count, encoded, result);
        String s0 = ((String) result[0]).intern();
        // The message is the built prefix followed directly by the resource name.
        throw new NullPointerException(s0.concat(resourceName));
    }

    // Decodes the message prefix through reflectively resolved helper methods.
    private static void decodeString(int count, char[] encoded, Object[] output) {
        // Any Throwable from the permutation or the reflective helpers is passed through rethrow
        // unchanged, whether checked or not.
        try {
            CharPermuter state = new CharPermuter();
            // The permuted array starts with a 4-character head that serves as a repeating mask
            // and is dropped from the output.
            char[] chars = CharPermuter.permute(keyValue ^ 0xda446ec43d8e9a58L, encoded, count);
            state.index = 4;
            int step = stateIndexB + 43;
            stateIndexA = step % 128;
            // For each index i from 4 upward, the helper receives chars[i] XOR chars[i % 4], the
            // offset i - 4 and keyValue, and its char result replaces chars[i]; at i = 6 the mask
            // character is chars[2] and the offset is 2.
            while (state.index < chars.length) {
                int loopStep = stateIndexB + 29;
                stateIndexA = loopStep % 128;
                state.offset = state.index - 4;
                int position = state.index;
                long mixed = chars[state.index] ^ chars[state.index % 4];
                long shift = state.offset;
                long key = keyValue;
                char decoded;
                try {
                    Object[] args = new Object[3];
                    args[2] = key;
                    args[1] = shift;
                    args[0] = mixed;
                    // The helper Method is fetched by id and resolved with a (long, long, long)
                    // signature only when the lookup returns null.
                    Object method = MethodLookup.get(-212998403);
                    if (method == null) {
                        int offsetArg = 106 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                        int lengthArg = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 6;
                        char keyChar = (char) (53785 - TextUtils.getOffsetAfter("", 0));
                        byte first = (byte) 0;
                        byte second = (byte) first;
                        method = MethodLookup.resolve(offsetArg, lengthArg, keyChar, 1294041955, false,
                                buildName(first, second, (byte) second),
                                new Class[]{long.class, long.class, long.class});
                    }
                    decoded = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                chars[position] = decoded;
                try {
                    // Nothing else in this loop changes state.index, so this helper call, which
                    // receives the same state object twice, is what moves the loop forward.
                    Object[] args = {state, state};
                    Object method = MethodLookup.get(1863778244);
                    if (method == null) {
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        method = MethodLookup.resolve((zoomControlsTimeout < 0L ? -1
                                        : zoomControlsTimeout == 0L ? 0 : 1) + 59, Gravity.getAbsoluteGravity(0, 0) + 6,
                                (char) (43297 - AndroidCharacter.getMirror('0')), -780494246, false, "",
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
            // Skips the 4-character head; a permuted array shorter than 4 gives a negative count
            // and the String constructor throws.
            output[0] = new String(chars, 4, chars.length - 4);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // Builds a method name from the byte table.
    private static String buildName(short offset, short length, short base) {
        // Starts from base * 2 + 67 and adds table bytes as pos advances to last; out has 1 - 2 *
        // length bytes, so a length of 0 yields one byte and the loop returns after its first
        // write.
        int value = base * 2 + 67;
        int index = 3 - offset * 3;
        byte[] table = emptyBytes;
        int doubled = length * 2;
        byte[] out = new byte[1 - doubled];
        int last = 0 - doubled;
        int pos;
        if (table == null) {
            value += last;
            pos = 0;
        } else {
            pos = 0;
        }
        while (true) {
            out[pos] = (byte) value;
            int nextPos = pos + 1;
            if (pos == last) {
                // The hibyte constructor turns each byte into a char whose high byte is 0.
                return new String(out, 0);
            }
            index++;
            value += table[index];
            pos = nextPos;
        }
    }

    /**
     * Declared to return RuntimeException so callers can write throw rethrow(t); the unchecked
     * cast lets a checked Throwable leave without a throws clause, and the method never returns
     * normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
