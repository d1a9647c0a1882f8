/*
 * Holds typed references to the learn-more layout's children: a continue button (as a nested
 * binding), two guidelines and a WebView. It is created by inflating the layout or by binding an
 * existing root. Children are located in a fixed order, and the first one missing ends the search.
 * In that case, the error text is produced at run time by decodeString, which steps through the
 * chars past a four-char prefix. For each char, it calls one reflectively resolved helper to
 * decode it and a second to update shared CharPermuter state. The text is then followed by the
 * missing resource's name.
 */
package app.com.brd.databinding;

import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import java.lang.reflect.Method;

import app.reflect.MethodLookup;
import app.reflect.CharPermuter;

public final class FragmentSaLearnMoreBinding implements ViewBinding {
    /**
     * Bytes consumed by buildName after its first output byte; with a length factor of 0, no
     * element is read.
     */
    private static final byte[] lookupBytes = {};

    /**
     * Combined with a fixed constant to key permute, and also passed as the third argument of
     * every per-character helper call.
     */
    private static long stringKey = 311210116019928374L;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ComponentContinueBlackBinding componentContinue;

    @NonNull
    public final Guideline glEnd;

    @NonNull
    public final Guideline glStart;

    @NonNull
    public final WebView webView;

    private FragmentSaLearnMoreBinding(@NonNull ConstraintLayout rootView,
            @NonNull ComponentContinueBlackBinding componentContinue, @NonNull Guideline glEnd,
            @NonNull Guideline glStart, @NonNull WebView webView) {
        this.rootView = rootView;
        this.componentContinue = componentContinue;
        this.glEnd = glEnd;
        this.glStart = glStart;
        this.webView = webView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSaLearnMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSaLearnMoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is done separately so that bind is always given the inflated root rather than
        // the parent.
        View root = inflater.inflate(R.layout.fragment_sa_learn_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSaLearnMoreBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup, so a break leaves it holding the first child that was
        // not found.
        missingId: {
            id = R.id.component_continue;
            View componentContinue = ViewBindings.findChildViewById(rootView, id);
            if (componentContinue == null) {
                break missingId;
            }
            ComponentContinueBlackBinding binding_componentContinue = ComponentContinueBlackBinding.bind(componentContinue);

            id = R.id.glEnd;
            Guideline glEnd = ViewBindings.findChildViewById(rootView, id);
            if (glEnd == null) {
                break missingId;
            }

            id = R.id.glStart;
            Guideline glStart = ViewBindings.findChildViewById(rootView, id);
            if (glStart == null) {
                break missingId;
            }

            id = R.id.webView;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout; any other root type throws ClassCastException
            // here.
            return new FragmentSaLearnMoreBinding((ConstraintLayout) rootView,
                    binding_componentContinue, glEnd, glStart, webView);
        }
        // Converts the missing id to its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        int seed = -1 - TextUtils.lastIndexOf("", '0');
        char[] encoded = {};
        Object[] result = new Object[1];
        // Fills result[0] with the decoded prefix, which is then interned and followed by the
        // resource name.
        decodeString(seed, encoded, result);
        throw new NullPointerException(((String) result[0]).intern().concat(missingId));
    }

    // Decodes an encoded string into result[0] through reflectively resolved helpers.
    private static void decodeString(int seed, char[] encoded, Object[] result) {
        try {
            CharPermuter state = new CharPermuter();
            // The first four permuted chars form a mask reused for every later position and are
            // excluded from the result.
            char[] chars = CharPermuter.permute(stringKey ^ 0xda446ec43d8e9a58L, encoded, seed);
            state.index = 4;
            // This loop never advances state.index itself; the second helper, which receives
            // state, must do so for the loop to end.
            while (state.index < chars.length) {
                state.offset = state.index - 4;
                int index = state.index;
                // XOR with the mask char at index % 4, e.g. index 6 pairs with chars[2].
                long mixed = chars[state.index] ^ chars[state.index % 4];
                long offset = state.offset;
                long key = stringKey;
                Throwable error;
                failed: {
                    char decoded;
                    try {
                        Object[] args = new Object[3];
                        args[2] = key;
                        args[1] = offset;
                        args[0] = mixed;
                        // A cached Method is reused when present; only on a miss is it looked up
                        // through MethodLookup.resolve.
                        Object method = MethodLookup.getCached(-212998403);
                        if (method == null) {
                            float maxVolume = AudioTrack.getMaxVolume();
                            int first = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 105;
                            int second = 5 - TextUtils.lastIndexOf("", '0', 0);
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            char marker = (char) (53785
                                    - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1));
                            byte zero = 0;
                            method = MethodLookup.resolve(first, second, marker, 1294041955, false,
                                    buildName(zero, zero, zero),
                                    new Class[]{long.class, long.class, long.class});
                        }
                        // Static invocation whose boxed Character result is unboxed into the
                        // decoded char.
                        decoded = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable caught) {
                        error = caught;
                        break failed;
                    }
                    // Decoded chars overwrite the encoded ones in place; indexes 0 to 3 are never
                    // written, so the mask stays intact.
                    chars[index] = decoded;
                    try {
                        Object[] args = {state, state};
                        Object method = MethodLookup.getCached(1863778244);
                        if (method == null) {
                            // The arguments come from platform timeout values shifted right by 16,
                            // combined with fixed offsets.
                            method = MethodLookup.resolve(60 - (ViewConfiguration.getTapTimeout() >> 16),
                                    KeyEvent.normalizeMetaState(0) + 6,
                                    (char) (43249 - (ViewConfiguration.getDoubleTapTimeout() >> 16)), -780494246, false,
                                    "", new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable caught) {
                        error = caught;
                        break failed;
                    }
                    continue;
                }
                // Reflective calls wrap target exceptions in InvocationTargetException; the inner
                // cause is thrown when present.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            // Keeps everything after the four mask chars, e.g. 12 chars yield an 8-char string.
            result[0] = new String(chars, 4, chars.length - 4);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static String buildName(int start, int offsetSeed, int lengthFactor) {
        int value = 67 - start * 4;
        int index = 3 - offsetSeed * 3;
        byte[] source = lookupBytes;
        // With lengthFactor 0 the array holds one byte; any positive factor makes the size
        // negative and allocation throws.
        int length = 1 - lengthFactor * 3;
        byte[] out = new byte[length];
        int position;
        if (source == null) {
            value += index;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            // index is incremented before each write, so the first source byte read is at 4 - 3 *
            // offsetSeed.
            index++;
            out[position] = (byte) value;
            if (++position == length) {
                // hibyte 0 makes each output char equal to its byte's low eight bits.
                return new String(out, 0);
            }
            value += source[index];
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Casting to the erased type T lets any Throwable, including checked ones, propagate
        // unchecked.
        throw (T) thrown;
    }
}
