/*
 * Inflates the fragment_review_repatriate layout and binds three of its children: two nested
 * bindings and a TextView, under a ConstraintLayout root. The two inflate overloads funnel into
 * bind, which looks each child up by id and throws a NullPointerException naming the first id not
 * found. That exception's message prefix comes from decodeString, which maps the encodedChars
 * alphabet and derives a key through methods fetched via MethodLookup and called by reflection.
 * Most methods also update four shared static counters, stateA to stateD, and branch on their
 * parity.
 */
package app.com.brd.databinding;

import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.veldarex.shared.databinding.ComponentProceedToPayDirectBinding;
import com.veldarex.shared.databinding.LayoutReviewPaymentBinding;

import java.lang.reflect.Method;

import reflect.MethodLookup;
import app.reflect.IntPair;

public final class FragmentReviewRepatriateBinding implements ViewBinding {
    /**
     * Source bytes that decodeKey reads from; element 0 also supplies decodeKey's step and length
     * arguments.
     */
    private static final byte[] encodedBytes;

    /**
     * Only the low three bits (keyMask & 7) are used, as decodeKey's base when the key method is
     * resolved.
     */
    private static final int keyMask;

    /**
     * stateA to stateD are shared counters; each update adds a constant and keeps the result in
     * 0..127 with % 128, and several methods branch on the parity of the sum.
     */
    private static int stateA;

    private static int stateB;

    private static int stateC;

    private static int stateD;

    /**
     * Alphabet that decodeString maps char by char before indexing into it; if null, mapping is
     * skipped and indexing would fail.
     */
    private static char[] encodedChars;

    /**
     * Passed to the reflected key method; its return value is subtracted from every decoded char.
     */
    private static int seedValue;

    /**
     * flagA is tested before flagB; since the static block sets both true and nothing reassigns
     * them, decodeString takes the byte-array path.
     */
    private static boolean flagB;

    private static boolean flagA;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ComponentProceedToPayDirectBinding componentContinue;

    @NonNull
    public final LayoutReviewPaymentBinding reviewPaymentLayout;

    @NonNull
    public final TextView tvTermsCondition;

    @Override
    @NonNull
    public final View getRoot() {
        // Example: with stateD at its initial 0, step is 115, stateC becomes 115, and the odd step
        // goes straight to returning getRootLayout().
        int step = stateD + 115;
        stateC = step % 128;
        if (step % 2 == 0) {
            getRootLayout();
            throw null;
        }
        return getRootLayout();
    }

    /**
     * Private, so instances come only from bind, after every child view has been found.
     */
    private FragmentReviewRepatriateBinding(@NonNull ConstraintLayout rootView,
            @NonNull ComponentProceedToPayDirectBinding componentContinue,
            @NonNull LayoutReviewPaymentBinding reviewPaymentLayout,
            @NonNull TextView tvTermsCondition) {
        this.rootView = rootView;
        this.componentContinue = componentContinue;
        this.reviewPaymentLayout = reviewPaymentLayout;
        this.tvTermsCondition = tvTermsCondition;
    }

    @NonNull
    public final ConstraintLayout getRootLayout() {
        int current = stateC;
        // Example: with stateC at its initial 1, step is 52, stateD becomes 52, the even branch is
        // taken, and afterwards stateD becomes (1 + 117) % 128 = 118.
        int step = current + 51;
        stateD = step % 128;
        ConstraintLayout constraintLayout;
        if (step % 2 != 0) {
            constraintLayout = this.rootView;
            int trap = 35 / 0;
        } else {
            constraintLayout = this.rootView;
        }
        current += 117;
        stateD = current % 128;
        return constraintLayout;
    }

    @NonNull
    public static FragmentReviewRepatriateBinding inflate(@NonNull LayoutInflater inflater) {
        int step = stateC + 99;
        stateD = step % 128;
        // Delegates with no parent and no attaching, so the root's layout params are not resolved
        // against any container.
        FragmentReviewRepatriateBinding fragmentReviewRepatriateBinding = inflate(inflater, null, false);
        int nextStep = stateD + 59;
        stateC = nextStep % 128;
        return fragmentReviewRepatriateBinding;
    }

    @NonNull
    public static FragmentReviewRepatriateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        int step = stateD + 53;
        stateC = step % 128;
        // The inflater is always told not to attach; attaching is done below by addView, so parent
        // must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_review_repatriate, parent, false);
        if (attachToParent) {
            int attachStep = stateC + 65;
            stateD = attachStep % 128;
            parent.addView(root);
            int afterStep = stateC + 19;
            stateD = afterStep % 128;
        }
        return bind(root);
    }

    @NonNull
    public static FragmentReviewRepatriateBinding bind(@NonNull View rootView) {
        int step = stateC + 99;
        stateD = step % 128;
        int parity = step % 2;
        // id always holds the id currently being searched, so after a failed lookup the message
        // below names the first missing child.
        int id = R.id.component_continue;
        if (parity != 0) {
            ViewBindings.findChildViewById(rootView, R.id.component_continue);
            ((Object) null).hashCode();
            throw null;
        }
        View componentContinue = ViewBindings.findChildViewById(rootView, R.id.component_continue);
        if (componentContinue != null) {
            // Each nested binding is built from its found view before the next lookup, so a
            // failure in a nested bind surfaces before later children are checked.
            ComponentProceedToPayDirectBinding bind = ComponentProceedToPayDirectBinding.bind(componentContinue);
            id = R.id.review_payment_layout;
            View reviewPaymentLayout = ViewBindings.findChildViewById(rootView, R.id.review_payment_layout);
            if (reviewPaymentLayout != null) {
                int innerStep = stateC + 9;
                stateD = innerStep % 128;
                LayoutReviewPaymentBinding bind2 = LayoutReviewPaymentBinding.bind(reviewPaymentLayout);
                id = R.id.tv_terms_condition;
                TextView tvTermsCondition = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_terms_condition);
                if (tvTermsCondition != null) {
                    // Casts the root to ConstraintLayout, so bind requires a root of that type.
                    return new FragmentReviewRepatriateBinding((ConstraintLayout) rootView, bind, bind2,
                            tvTermsCondition);
                }
            }
        }
        // getResourceName returns the full package:type/entry name of the missing id.
        String missingId = rootView.getResources().getResourceName(id);
        byte[] messageBytes = {};
        // MeasureSpec.getMode(0) is UNSPECIFIED, which is 0, so offset is 127.
        int offset = 127 - View.MeasureSpec.getMode(0);
        Object[] objArr = new Object[1];
        decodeString(messageBytes, null, offset, null, objArr);
        // The decoded prefix is interned and the resource name appended to form the exception
        // message.
        String message = ((String) objArr[0]).intern().concat(missingId);
        throw new NullPointerException(message);
    }

    // Decodes an obfuscated string and stores the result in resultHolder[0].
    private static void decodeString(byte[] bytes, int[] ints, int offset, char[] chars, Object[] resultHolder) {
        try {
            // cursor carries the loop index and length so the reflected advance method below can
            // read and update them.
            IntPair cursor = new IntPair();
            char[] alphabet = encodedChars;
            Throwable failure;
            decode: {
                if (alphabet != null) {
                    int step = stateB + 109;
                    int state = stateA = step % 128;
                    int length = alphabet.length;
                    char[] mapped = new char[length];
                    int nextStep = state + 41;
                    stateB = nextStep % 128;
                    if (nextStep % 2 == 0) {
                        int unused = 3 / 3;
                    }
                    // Each alphabet char is boxed as an int, passed to the reflected method, and
                    // its Character result stored at the same position.
                    for (int index = 0; index < length; index++) {
                        char c = alphabet[index];
                        char charValue;
                        try {
                            Object[] args = {(int) c};
                            // A cached Method is used when present; only a cache miss calls
                            // resolve.
                            Object method = MethodLookup.getCached(884647761);
                            if (method == null) {
                                method = MethodLookup.resolve(View.resolveSize(0, 0) + 48,
                                        TextUtils.lastIndexOf("", '0', 0) + 7,
                                        (char) (TextUtils.indexOf("", '0', 0) + 1), -1965636913, false, "",
                                        new Class[]{int.class});
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                        mapped[index] = charValue;
                    }
                    alphabet = mapped;
                }
                // The key is computed once and subtracted from every output char on all three
                // paths.
                int seed = seedValue;
                int key;
                try {
                    Object[] args = {seed};
                    Object method = MethodLookup.getCached(-527748713);
                    if (method == null) {
                        float complexToFloat = TypedValue.complexToFloat(0);
                        int first = 535 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                        int second = (ViewConfiguration.getScrollBarSize() >> 8) + 3;
                        char c = (char) (ViewConfiguration.getTapTimeout() >> 16);
                        byte b = (byte) (keyMask & 7);
                        byte b1 = (byte) encodedBytes[0];
                        method = MethodLookup.resolve(first, second, c, 1592218633, false, decodeKey(b, b1, (byte) b1),
                                new Class[]{int.class});
                    }
                    key = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break decode;
                }
                // Byte path: the length comes from bytes, which must be non-null here.
                if (flagA) {
                    cursor.length = bytes.length;
                    char[] decoded = new char[cursor.length];
                    cursor.index = 0;
                    int step = stateB + 75;
                    stateA = step % 128;
                    while (cursor.index < cursor.length) {
                        // Input is read back to front and shifted up by offset: for length 3,
                        // indices 0, 1, 2 read bytes[2], bytes[1], bytes[0], each plus offset,
                        // giving an alphabet index whose char minus key is stored.
                        decoded[cursor.index] = (char) (alphabet[bytes[cursor.length - 1
                                - cursor.index] + offset] - key);
                        try {
                            // The loop body never changes cursor.index itself, so the loop ends
                            // only through the invoked method's handling of cursor.
                            Object[] args = {cursor, cursor};
                            Object method = MethodLookup.getCached(-986271398);
                            if (method == null) {
                                int first = TextUtils.indexOf("", '0', 0, 0) + 297;
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                int second = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 5;
                                float maxVolume = AudioTrack.getMaxVolume();
                                char c = (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1);
                                byte b = (byte) encodedBytes[0];
                                byte b1 = (byte) b;
                                method = MethodLookup.resolve(first, second, c, 2069550276, false, decodeKey(b, b1, (byte) b1),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                    }
                    resultHolder[0] = new String(decoded);
                    return;
                }
                // Char path: reads chars back to front and shifts the index down by offset instead
                // of up; on an even step it starts at index 1, leaving decoded[0] as the zero
                // char.
                if (flagB) {
                    int step = stateA + 31;
                    stateB = step % 128;
                    char[] decoded;
                    if (step % 2 == 0) {
                        cursor.length = chars.length;
                        decoded = new char[cursor.length];
                        cursor.index = 1;
                    } else {
                        cursor.length = chars.length;
                        decoded = new char[cursor.length];
                        cursor.index = 0;
                    }
                    while (cursor.index < cursor.length) {
                        decoded[cursor.index] = (char) (alphabet[chars[cursor.length - 1
                                - cursor.index] - offset] - key);
                        try {
                            Object[] args = {cursor, cursor};
                            Object method = MethodLookup.getCached(-986271398);
                            if (method == null) {
                                int first = View.getDefaultSize(0, 0) + 296;
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                int second = 7 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                                char c = (char) (android.os.Process.myPid() >> 22);
                                byte b = (byte) encodedBytes[0];
                                byte b1 = (byte) b;
                                method = MethodLookup.resolve(first, second, c, 2069550276, false, decodeKey(b, b1, (byte) b1),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                    }
                    resultHolder[0] = new String(decoded);
                    return;
                }
                // Int path: like the char path, but it advances the index itself and needs no
                // reflective call.
                cursor.length = ints.length;
                char[] decoded = new char[cursor.length];
                cursor.index = 0;
                while (cursor.index < cursor.length) {
                    int step = stateB + 105;
                    stateA = step % 128;
                    decoded[cursor.index] = (char) (alphabet[ints[cursor.length - 1
                            - cursor.index] - offset] - key);
                    cursor.index++;
                }
                resultHolder[0] = new String(decoded);
                return;
            }
            // Reflective invoke wraps thrown exceptions in InvocationTargetException, so the
            // underlying cause is thrown when there is one, else the caught throwable itself.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // Passes checked throwables through unchanged without declaring them on this method.
            throw rethrow(thrown);
        }
    }

    private static String decodeKey(int base, byte stepSeed, byte lengthSeed) {
        // Builds a byte array of length 1 - lengthSeed * 3: the first byte is 116 - base * 4, and
        // each later byte adds the next source element, starting at index 5 - stepSeed * 3.
        int value = 116 - base * 4;
        int sourceIndex = 4 - stepSeed * 3;
        int length = 1 - lengthSeed * 3;
        byte[] source = encodedBytes;
        byte[] out = new byte[length];
        int position;
        if (source == null) {
            value += length;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            int next = position + 1;
            out[position] = (byte) value;
            sourceIndex++;
            if (next == length) {
                // This String constructor uses 0 as every char's high byte, so each byte b becomes
                // the char b & 0xFF.
                return new String(out, 0);
            }
            value += source[sourceIndex];
            position = next;
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked generic cast lets any throwable pass through undeclared; the
        // RuntimeException return type lets callers write throw rethrow(...), so the compiler sees
        // that control ends there.
        throw (T) thrown;
    }

    static {
        // Initial values for the shared counters, alphabet, seed and path flags, set once when the
        // class loads.
        encodedBytes = new byte[]{};
        keyMask = 225;
        stateA = 0;
        stateB = 1;
        stateC = 1;
        stateD = 0;
        encodedChars = new char[]{};
        seedValue = 2083946473;
        flagB = true;
        flagA = true;
    }
}
