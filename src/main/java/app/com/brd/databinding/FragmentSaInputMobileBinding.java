/*
 * Builds the typed view holder for the mobile-number input layout, either by inflating the layout
 * or by binding an existing root, and exposes each child as a final field. The bind method finds
 * every required child in a fixed order, stopping at the first one absent. Included layouts become
 * nested binding objects. When a child is missing, the message for the thrown NullPointerException
 * is rebuilt at run time: decodeString turns a char array into text through two reflectively
 * resolved static helpers that share a CharPermuter state object. The resolved text is then
 * followed by the resource name of the missing id.
 */
package app.com.brd.databinding;

import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.lang.reflect.Method;

import app.reflect.MethodLookup;
import app.reflect.CharPermuter;

public final class FragmentSaInputMobileBinding implements ViewBinding {
    /**
     * Source bytes that buildName walks after its first byte; with a length factor of 0 it returns
     * before any index into this array is read.
     */
    private static final byte[] lookupBytes = {};

    /**
     * Key material read by decodeString, mixed with a fixed constant for permute and passed
     * unchanged as the third argument of each per-character call.
     */
    private static long stringKey = 8712465830418140683L;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextInputLayout cardMobileNumber;

    @NonNull
    public final ComponentContinueBlackBinding componentContinue;

    @NonNull
    public final SaHeaderMainLayoutBinding componentTopHeader;

    @NonNull
    public final ConstraintLayout content;

    @NonNull
    public final Guideline glEnd;

    @NonNull
    public final Guideline glStart;

    @NonNull
    public final LayoutHeaderComponentBinding header;

    @NonNull
    public final TextInputEditText mobile;

    private FragmentSaInputMobileBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextInputLayout cardMobileNumber,
            @NonNull ComponentContinueBlackBinding componentContinue,
            @NonNull SaHeaderMainLayoutBinding componentTopHeader,
            @NonNull ConstraintLayout content, @NonNull Guideline glEnd,
            @NonNull Guideline glStart, @NonNull LayoutHeaderComponentBinding header,
            @NonNull TextInputEditText mobile) {
        this.rootView = rootView;
        this.cardMobileNumber = cardMobileNumber;
        this.componentContinue = componentContinue;
        this.componentTopHeader = componentTopHeader;
        this.content = content;
        this.glEnd = glEnd;
        this.glStart = glStart;
        this.header = header;
        this.mobile = mobile;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSaInputMobileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSaInputMobileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false and adds the view by hand afterwards, so bind always
        // receives the inflated layout root itself rather than the parent.
        View root = inflater.inflate(R.layout.fragment_sa_input_mobile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSaInputMobileBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id before searching, so after a break, id names the first missing
        // child, and the code after this block reports only that one.
        missingId: {
            id = R.id.cardMobileNumber;
            TextInputLayout cardMobileNumber = ViewBindings.findChildViewById(rootView, id);
            if (cardMobileNumber == null) {
                break missingId;
            }

            id = R.id.component_continue;
            View componentContinue = ViewBindings.findChildViewById(rootView, id);
            if (componentContinue == null) {
                break missingId;
            }
            // The included layout is bound as soon as its root is found, so that nested bind runs
            // before the remaining children here are checked.
            ComponentContinueBlackBinding binding_componentContinue = ComponentContinueBlackBinding.bind(componentContinue);

            id = R.id.component_top_header;
            View componentTopHeader = ViewBindings.findChildViewById(rootView, id);
            if (componentTopHeader == null) {
                break missingId;
            }
            SaHeaderMainLayoutBinding binding_componentTopHeader = SaHeaderMainLayoutBinding.bind(componentTopHeader);

            id = R.id.content;
            ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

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

            id = R.id.header;
            View header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }
            LayoutHeaderComponentBinding binding_header = LayoutHeaderComponentBinding.bind(header);

            id = R.id.mobile;
            TextInputEditText mobile = ViewBindings.findChildViewById(rootView, id);
            if (mobile == null) {
                break missingId;
            }

            // All nine lookups succeeded; the cast assumes the layout root is a ConstraintLayout.
            return new FragmentSaInputMobileBinding((ConstraintLayout) rootView, cardMobileNumber,
                    binding_componentContinue, binding_componentTopHeader, content, glEnd,
                    glStart, binding_header, mobile);
        }
        // Turns the numeric id into its full resource name for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        int seed = -MotionEvent.axisFromString("");
        char[] encoded = {};
        Object[] result = new Object[1];
        // decodeString writes its text into result[0]; the one-element array is how the helper
        // hands back its value.
        decodeString(seed, encoded, result);
        throw new NullPointerException(((String) result[0]).intern().concat(missingId));
    }

    // Decodes an encoded string into result[0] through reflectively resolved helpers.
    private static void decodeString(int seed, char[] encoded, Object[] result) {
        // Every failure in this method, checked or not, leaves through sneakyThrow, so the
        // signature needs no throws clause.
        try {
            CharPermuter state = new CharPermuter();
            // Chars 0 to 3 of the permuted array act as a repeating mask, and the payload starts
            // at index 4.
            char[] chars = CharPermuter.permute(stringKey ^ 0xda446ec43d8e9a58L, encoded, seed);
            state.index = 4;
            // Nothing in this loop increments state.index; it relies on the second reflective
            // call, which receives state, to move it forward.
            while (state.index < chars.length) {
                state.offset = state.index - 4;
                int index = state.index;
                // Mixes the current char with one of the four mask chars, e.g. index 9 uses
                // chars[9] ^ chars[1]; the mask chars are never overwritten, because writes start
                // at 4.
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
                        // Looks up the first helper in a cache by an int key and resolves it only
                        // on a miss, which avoids repeating the reflective search for every
                        // character.
                        Object method = MethodLookup.getCached(-212998403);
                        if (method == null) {
                            int first = 106 - View.resolveSize(0, 0);
                            int second = TextUtils.indexOf("", '0', 0) + 7;
                            float maxVolume = AudioTrack.getMaxVolume();
                            // The nested ternary is the sign of maxVolume, so the marker differs
                            // from 53786 by at most one.
                            char marker = (char) (53786 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
                            byte zero = 0;
                            method = MethodLookup.resolve(first, second, marker, 1294041955, false,
                                    buildName(zero, zero, zero),
                                    new Class[]{long.class, long.class, long.class});
                        }
                        // The helper is static, so the target is null; its boxed Character result
                        // is unboxed into the decoded char.
                        decoded = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable caught) {
                        error = caught;
                        break failed;
                    }
                    // The decoded char replaces the encoded one in place, so the array ends up
                    // holding the plain text.
                    chars[index] = decoded;
                    try {
                        // The same state object fills both parameters of the second helper.
                        Object[] args = {state, state};
                        Object method = MethodLookup.getCached(1863778244);
                        if (method == null) {
                            int first = 59 - ExpandableListView.getPackedPositionChild(0L);
                            int second = View.MeasureSpec.makeMeasureSpec(0, 0) + 6;
                            float complexToFloat = TypedValue.complexToFloat(0);
                            method = MethodLookup.resolve(first, second,
                                    (char) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 43249),
                                    -780494246, false, "", new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable caught) {
                        error = caught;
                        break failed;
                    }
                    continue;
                }
                // Method.invoke wraps exceptions thrown by the target in
                // InvocationTargetException, so the underlying cause is rethrown when there is
                // one.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            // Drops the four mask chars, e.g. a 10-char array gives a 6-char string.
            result[0] = new String(chars, 4, chars.length - 4);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static String buildName(byte start, int seed, byte lengthFactor) {
        int index = 4 - start * 3;
        byte[] source = lookupBytes;
        int value = 67 - seed * 2;
        int scaled = lengthFactor * 3;
        // The output length is 1 - 3 * lengthFactor, so 0 gives one byte and a positive factor
        // gives a negative size, which throws.
        byte[] out = new byte[1 - scaled];
        int last = 0 - scaled;
        int position;
        if (source == null) {
            value = -value + last;
            index++;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            out[position] = (byte) value;
            if (position == last) {
                // The deprecated String(byte[], int hibyte) constructor with hibyte 0 maps each
                // byte to the char with that low byte.
                return new String(out, 0);
            }
            position++;
            value = -source[index] + value;
            index++;
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T erases to Throwable, letting checked exceptions escape; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
