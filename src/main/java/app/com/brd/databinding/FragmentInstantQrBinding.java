/*
 * Binds the views of the fragment_instant_qr layout to typed fields. The inflate methods build the
 * layout with a LayoutInflater, attach it to a parent if asked, and pass the root to bind. bind
 * looks up each child by id and builds the binding through the private constructor; getRoot and
 * getRootLayout return the stored root. The static counters indexA/indexB and stateIndex/stateFlag
 * are shared across calls and advanced modulo 128, and the parity of each sum picks between
 * branches. When a child is missing, bind builds a message with decodeChars, which rewrites a
 * slice of sourceChars through methods found at runtime by MethodLookup, then throws
 * NullPointerException.
 */
package app.com.brd.databinding;

import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.card.MaterialCardView;
import com.veldarex.shared.customviews.CardView20r;

import java.lang.reflect.Method;

import app.reflect.IntHolder2;
import reflect.MethodLookup;

public final class FragmentInstantQrBinding implements ViewBinding {
    /**
     * Source of the deltas buildString reads by index; buildString reads it through a local copy.
     */
    private static final byte[] encodedBytes = {};
    private static final int keySeed;
    /**
     * stateIndex and stateFlag are updated in turn inside decodeChars: each step adds a constant
     * to one and stores the sum modulo 128 in the other, so once assigned both stay within 0..127.
     */
    private static int stateIndex;
    private static int stateFlag;
    /**
     * indexA and indexB follow the same modulo-128 scheme but are advanced by getRoot,
     * getRootLayout, the inflate methods and bind; the parity of the sums selects branches in
     * those methods.
     */
    private static int indexA;
    private static int indexB;
    /**
     * Character pool that decodeChars reads: each char is mapped through a looked-up method before
     * a slice is cut from it; the field itself is not modified.
     */
    private static char[] sourceChars;
    /**
     * The root view of this FragmentInstantQrBinding
     */
    private final ConstraintLayout rootView;
    /**
     * The cl root of this FragmentInstantQrBinding
     */
    public final ConstraintLayout clRoot;
    /**
     * The cv card of this FragmentInstantQrBinding
     */
    public final CardView20r cvCard;
    /**
     * The cv switch of this FragmentInstantQrBinding
     */
    public final MaterialCardView cvSwitch;
    /**
     * The iv icon of this FragmentInstantQrBinding
     */
    public final ImageView ivIcon;
    /**
     * The switch instant of this FragmentInstantQrBinding
     */
    public final SwitchCompat switchInstant;
    /**
     * The tv mesage of this FragmentInstantQrBinding
     */
    public final TextView tvMesage;

    static {
        keySeed = 244;
        stateIndex = 0;
        stateFlag = 1;
        indexA = 0;
        indexB = 1;
        sourceChars = new char[]{};
    }

    @Override
    public final View getRoot() {
        // With the initial indexB of 1 the sum is 20, so indexA becomes 20 and the even parity
        // leads on to the getRootLayout call below.
        int next = indexB + 19;
        indexA = next % 128;
        if (next % 2 != 0) {
            getRootLayout();
            ((Object) null).hashCode();
            throw null;
        }
        // getRootLayout advances the counters again before returning rootView, so each getRoot
        // call moves the shared state twice.
        ConstraintLayout root = getRootLayout();
        int after = indexB + 11;
        indexA = after % 128;
        if (after % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return root;
    }

    private FragmentInstantQrBinding(
            ConstraintLayout rootView,
            ConstraintLayout clRoot,
            CardView20r cvCard,
            MaterialCardView cvSwitch,
            ImageView ivIcon,
            SwitchCompat switchInstant,
            TextView tvMesage
    ) {
        this.rootView = rootView;
        // bind passes the same ConstraintLayout for rootView and clRoot, so both fields refer to
        // one view.
        this.clRoot = clRoot;
        this.cvCard = cvCard;
        this.cvSwitch = cvSwitch;
        this.ivIcon = ivIcon;
        this.switchInstant = switchInstant;
        this.tvMesage = tvMesage;
    }

    /**
     * Typed access to the root layout. It advances indexA from indexB before returning the same
     * rootView that getRoot exposes as a plain View.
     */
    public final ConstraintLayout getRootLayout() {
        int next = indexB + 101;
        indexA = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return rootView;
    }

    /**
     * Delegates with a null parent and attachToParent false, so the layout is inflated detached
     * and bound directly.
     */
    public static FragmentInstantQrBinding inflate(LayoutInflater inflater) {
        int next = indexB + 63;
        indexA = next % 128;
        FragmentInstantQrBinding binding = inflate(inflater, null, false);
        int after = indexA + 69;
        indexB = after % 128;
        return binding;
    }

    public static FragmentInstantQrBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        int next = indexA + 83;
        indexB = next % 128;
        View root;
        // The two branches differ only in the attachToRoot flag passed to LayoutInflater.inflate;
        // in both, a false attachToParent binds the result at once.
        if (next % 2 == 0) {
            root = inflater.inflate(R.layout.fragment_instant_qr, parent, true);
            if (!attachToParent) {
                return bind(root);
            }
        } else {
            root = inflater.inflate(R.layout.fragment_instant_qr, parent, false);
            if (!attachToParent) {
                return bind(root);
            }
        }
        // Reached only when attachToParent is true, so parent must be non-null here; the view is
        // added explicitly and then bound.
        parent.addView(root);
        int after = indexA + 75;
        indexB = after % 128;
        return bind(root);
    }

    public static FragmentInstantQrBinding bind(View rootView) {
        // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
        // with ClassCastException before any lookup.
        ConstraintLayout layout = (ConstraintLayout) rootView;
        // id always holds the id currently being looked up, so the first null lookup leaves
        // missingId with the right id for the error message.
        int id = R.id.cvCard;
        CardView20r cvCard = (CardView20r) ViewBindings.findChildViewById(rootView, R.id.cvCard);
        missingId: {
            if (cvCard != null) {
                id = R.id.cvSwitch;
                MaterialCardView cvSwitch = (MaterialCardView) ViewBindings.findChildViewById(rootView, R.id.cvSwitch);
                if (cvSwitch != null) {
                    id = R.id.ivIcon;
                    ImageView ivIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivIcon);
                    if (ivIcon != null) {
                        int next = indexB + 113;
                        indexA = next % 128;
                        SwitchCompat switchInstant;
                        // Parity of the counter picks one of two lookups of switchInstant; in
                        // either, a null result records its id and leaves the block.
                        if (next % 2 != 0) {
                            switchInstant = (SwitchCompat) ViewBindings.findChildViewById(rootView, R.id.switchInstant);
                            int trap = 65 / 0;
                            if (switchInstant == null) {
                                id = R.id.switchInstant;
                                break missingId;
                            }
                        } else {
                            switchInstant = (SwitchCompat) ViewBindings.findChildViewById(rootView, R.id.switchInstant);
                            if (switchInstant == null) {
                                id = R.id.switchInstant;
                                break missingId;
                            }
                        }
                        // Last lookup; only when tvMesage is also found is the binding built and
                        // returned.
                        id = R.id.tvMesage;
                        TextView tvMesage = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvMesage);
                        if (tvMesage != null) {
                            // The root layout is passed twice, filling both rootView and clRoot.
                            FragmentInstantQrBinding binding = new FragmentInstantQrBinding(layout, layout, cvCard,
                                    cvSwitch, ivIcon, switchInstant, tvMesage);
                            int after = indexA + 35;
                            indexB = after % 128;
                            return binding;
                        }
                    }
                }
            }
        }
        // getResourceName turns the failing id into its full resource name, which becomes the tail
        // of the exception message.
        String missingName = rootView.getResources().getResourceName(id);
        int[] keyData = {};
        byte[] maskBytes = {};
        Object[] out = new Object[1];
        // decodeChars returns its text through out[0]; the result is interned and the missing
        // view's name appended.
        decodeChars(keyData, maskBytes, false, out);
        String message = ((String) out[0]).intern().concat(missingName);
        throw new NullPointerException(message);
    }

    // Decodes an encoded slice of sourceChars into out[0]; keyData holds offset, length, subtrahend and shift.
    private static void decodeChars(int[] keyData, byte[] mask, boolean flag, Object[] out) {
        // The whole body is wrapped so that any throwable, checked or not, leaves through rethrow
        // unchanged.
        try {
            // Mutable int holder used as the loop position; it is also handed to a looked-up
            // method inside the mask loop.
            IntHolder2 position = new IntHolder2();
            int off = keyData[0];
            int len = keyData[1];
            int subtract = keyData[2];
            int shift = keyData[3];
            char[] chars = FragmentInstantQrBinding.sourceChars;
            // When sourceChars is non-null, every char is replaced by the Character returned from
            // a static int-argument method, giving a new array for the slice below.
            if (chars != null) {
                int count = chars.length;
                char[] decoded = new char[count];
                for (int i = 0; i < count; i++) {
                    char source = chars[i];
                    char result;
                    try {
                        Object[] args = {(int) source};
                        // getCached returns a previously resolved method for the key; on a miss,
                        // lookupMethod resolves it from values computed by framework calls, and
                        // the signum term on complexToFloat(0) contributes 0.
                        Object method = MethodLookup.getCached(848394456);
                        if (method == null) {
                            int first = 77 - android.os.Process.getGidForName("");
                            float complexToFloat = TypedValue.complexToFloat(0);
                            int second = 6 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                            char key = (char) (10755 - android.os.Process.getGidForName(""));
                            byte base = (byte) 2;
                            byte start = (byte) (base - 2);
                            method = MethodLookup.lookupMethod(first, second, key, -1929568954, false,
                                    buildString(base, start, (byte) start), new Class[]{int.class});
                        }
                        result = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    decoded[i] = result;
                }
                chars = decoded;
            }
            char[] data = new char[len];
            // Copies len chars starting at off, so off + len must fit inside chars or arraycopy
            // throws IndexOutOfBoundsException.
            System.arraycopy(chars, off, data, 0, len);
            // A mask entry of 1 selects one two-argument method, any other value a second; both
            // get the current char and old, the previous output char, so each output depends on
            // the one before it, starting from '\0' at position 0.
            if (mask != null) {
                char[] masked = new char[len];
                position.value = 0;
                int next = stateIndex + 35;
                stateFlag = next % 128;
                char old = '\0';
                while (position.value < len) {
                    Throwable error;
                    failed: {
                        if (mask[position.value] == 1) {
                            int index = position.value;
                            char current = data[position.value];
                            char result;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) old;
                                args[0] = (int) current;
                                Object method = MethodLookup.getCached(-712647920);
                                if (method == null) {
                                    float complexToFloat = TypedValue.complexToFloat(0);
                                    int first = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 484;
                                    int second = TextUtils.getTrimmedLength("") + 6;
                                    char key = (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 33512);
                                    byte base = (byte) 0;
                                    byte start = (byte) base;
                                    method = MethodLookup.lookupMethod(first, second, key, 1810480782, false,
                                            buildString(base, start, (byte) start), new Class[]{int.class, int.class});
                                }
                                result = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break failed;
                            }
                            masked[index] = result;
                            int step = stateFlag + 83;
                            stateIndex = step % 128;
                        } else {
                            int index = position.value;
                            char current = data[position.value];
                            char result;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) old;
                                args[0] = (int) current;
                                Object method = MethodLookup.getCached(2099920266);
                                if (method == null) {
                                    float complexToFloat = TypedValue.complexToFloat(0);
                                    method = MethodLookup.lookupMethod((complexToFloat > 0.0F ? 1
                                            : complexToFloat == 0.0F ? 0 : -1) + 72, 6 - View.MeasureSpec.getMode(0),
                                            (char) (18001 - KeyEvent.getDeadChar(0, 0)), -1018800108, false, "",
                                            new Class[]{int.class, int.class});
                                }
                                result = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break failed;
                            }
                            masked[index] = result;
                        }
                        // old takes the output just written, chaining it into the next position's
                        // call.
                        old = masked[position.value];
                        try {
                            Object[] args = {position, position};
                            Object method = MethodLookup.getCached(541561906);
                            if (method == null) {
                                int first = 459 - ExpandableListView.getPackedPositionChild(0L);
                                int second = View.getDefaultSize(0, 0) + 6;
                                float minVolume = AudioTrack.getMinVolume();
                                char key = (char) (54379 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
                                byte base = (byte) 1;
                                byte start = (byte) (base - 1);
                                method = MethodLookup.lookupMethod(first, second, key, -1641287252, false,
                                        buildString(base, start, (byte) start), new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable e) {
                            error = e;
                        }
                    }
                    // Either failure path unwraps a reflective wrapper cause before rethrowing, as
                    // in the first loop.
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                data = masked;
            }
            int start;
            // A positive shift moves chars around; parity picks between two copy sequences. The
            // second rotates left by shift, e.g. len 5, shift 2 turns "abcde" into "cdeab".
            if (shift > 0) {
                int next = stateIndex + 41;
                stateFlag = next % 128;
                if (next % 2 == 0) {
                    char[] tmp = new char[len];
                    start = 0;
                    System.arraycopy(data, 1, tmp, 0, len);
                    System.arraycopy(tmp, 0, data, len - shift, shift);
                    System.arraycopy(tmp, shift, data, 1, len >> shift);
                } else {
                    start = 0;
                    char[] tmp = new char[len];
                    System.arraycopy(data, 0, tmp, 0, len);
                    int rest = len - shift;
                    System.arraycopy(tmp, 0, data, rest, shift);
                    System.arraycopy(tmp, shift, data, 0, rest);
                }
            } else {
                start = 0;
            }
            // flag reverses the data into tmp, e.g. "abc" becomes "cba"; start is 0 on every path
            // above, so the whole array is covered.
            if (flag) {
                char[] tmp = new char[len];
                while (true) {
                    position.value = start;
                    if (position.value >= len) {
                        break;
                    }
                    int step = stateFlag + 35;
                    stateIndex = step % 128;
                    tmp[position.value] = data[len - position.value - 1];
                    start = position.value + 1;
                }
                int step = stateIndex + 95;
                stateFlag = step % 128;
                data = tmp;
            }
            // Each char is lowered by keyData[2], the same value held in subtract; e.g. 'd' (100)
            // minus 3 gives 'a' (97). The subtraction is cast back to char, so it wraps rather
            // than going negative.
            if (subtract > 0) {
                int next = stateFlag + 117;
                stateIndex = next % 128;
                int index = 0;
                while (true) {
                    position.value = index;
                    if (position.value >= len) {
                        break;
                    }
                    int step = stateFlag + 1;
                    stateIndex = step % 128;
                    data[position.value] = (char) (data[position.value] - keyData[2]);
                    index = position.value + 1;
                }
            }
            // The final char array becomes the decoded String that callers read from out[0].
            out[0] = new String(data);
        } catch (Throwable thrown) {
            // rethrow never returns; the throw statement only satisfies the compiler's flow rules.
            throw rethrow(thrown);
        }
    }

    // Builds a name from encodedBytes by running subtraction, starting at the given base.
    private static String buildString(short base, int start, byte count) {
        // The first output byte is base*2+102. The result holds count*4+1 bytes, and reading
        // starts at encodedBytes[4 - start*3]; every later byte is the previous value minus the
        // next delta.
        int value = base * 2 + 102;
        int last = count * 4;
        int index = 4 - start * 3;
        byte[] source = encodedBytes;
        byte[] result = new byte[last + 1];
        done: {
            int delta;
            int pos;
            // With no source array the first delta is last itself and the first byte is left as 0;
            // otherwise the seed value is written first and the loop stops at once when last is 0.
            if (source == null) {
                delta = last;
                pos = 0;
            } else {
                int current = 0;
                result[current] = (byte) value;
                pos = current + 1;
                if (current == last) {
                    break done;
                }
                delta = source[index];
            }
            while (true) {
                value += -delta;
                index++;
                int current = pos;
                result[current] = (byte) value;
                pos = current + 1;
                // The loop stops after writing index last, so exactly last+1 bytes are filled,
                // matching the array size.
                if (current == last) {
                    break;
                }
                delta = source[index];
            }
        }
        // String(byte[], int hibyte) forms each char as (hibyte << 8) | (b & 0xff); with hibyte 0
        // each byte maps to a char in 0..255.
        return new String(result, 0);
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked because of erasure, so the original throwable is thrown as
        // is, without wrapping; the RuntimeException return type lets callers write throw
        // rethrow(e).
        throw (T) thrown;
    }
}
