/*
 * Binds the views of the beneficiary detail layout. inflate turns the layout resource into a view
 * tree, adds it to the parent if asked, and hands it to bind. bind looks up each child view by id
 * and builds the binding only when all five views are found. When a lookup fails, bind builds a
 * message prefix through decodeString and throws a NullPointerException that names the missing
 * resource. decodeString transforms characters with methods fetched through MethodLookup. Most
 * methods also update the static counters with arithmetic modulo 128, and these counters are
 * shared by every instance and call.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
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

import com.veldarex.shared.customviews.CardView28r;

import java.lang.reflect.Method;

import app.reflect.IntHolder2;
import reflect.MethodLookup;

public final class FragmentBeneficiaryDetailBinding implements ViewBinding {
    // Encoded bytes read by decodeMethodName.
    private static final byte[] nameBytes = {};
    private static final int nameSeed;
    // Counters for opaque branch arithmetic.
    private static int decodeCounter;
    /**
     * Each update stores a sum of small positive constants taken modulo 128, so these counters
     * stay within 0..127 from their starting values.
     */
    private static int decodeState;
    private static int flowCounter;
    private static int flowState;
    // Encoded character table read by decodeString.
    private static char[] encodedChars;

    /**
     * bind casts the passed root to ConstraintLayout, so a layout whose root is another type fails
     * there with ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView cnic;

    @NonNull
    public final TextView cnicPlaceholder;

    @NonNull
    public final CardView28r cvBeneficaryDetail;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView name;

    static {
        nameSeed = 102;
        decodeCounter = 0;
        decodeState = 1;
        flowCounter = 0;
        flowState = 1;
        encodedChars = new char[]{};
    }

    /**
     * The constructor is private, and bind calls it only after every lookup has returned a
     * non-null view.
     */
    private FragmentBeneficiaryDetailBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView cnic, @NonNull TextView cnicPlaceholder,
            @NonNull CardView28r cvBeneficaryDetail, @NonNull ImageView icon,
            @NonNull TextView name) {
        this.rootView = rootView;
        this.cnic = cnic;
        this.cnicPlaceholder = cnicPlaceholder;
        this.cvBeneficaryDetail = cvBeneficaryDetail;
        this.icon = icon;
        this.name = name;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // From the starting flowState of 1, step is 78 and even, so the root is returned; next
        // then becomes 78 + 25 = 103 and is stored in flowState.
        int step = flowState + 77;
        int next = step % 128;
        flowCounter = next;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        ConstraintLayout root = this.rootView;
        next += 25;
        flowState = next % 128;
        return root;
    }

    @NonNull
    public static FragmentBeneficiaryDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and attachToParent false, so the inflated view is not added to
        // any parent.
        int step = flowCounter + 89;
        flowState = step % 128;
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBeneficiaryDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        int step = flowState + 71;
        flowCounter = step % 128;
        int parity = step % 2;
        // The inflater is always told not to attach, and the view is added below only on request.
        // With attachToParent true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.fragment_beneficiary_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
            step = flowState + 95;
            flowCounter = step % 128;
            parity = step % 2;
        }
        // bind receives the inflated root whether or not it was added to the parent.
        return bind(root);
    }

    @NonNull
    public static FragmentBeneficiaryDetailBinding bind(@NonNull View rootView) {
        int step = flowCounter + 1;
        flowState = step % 128;
        int parity = step % 2;
        int id;
        // Each lookup stores its id before searching, so breaking out leaves id holding the first
        // missing view. Lookups run in the order cnic, cnic_placeholder, cv_beneficary_detail,
        // icon, name, and only that first failure is reported.
        missingId: {
            id = R.id.cnic;
            // findChildViewById searches the subtree under rootView for the id and yields null
            // when it is absent.
            TextView cnic = ViewBindings.findChildViewById(rootView, id);
            if (cnic == null) {
                break missingId;
            }

            id = R.id.cnic_placeholder;
            TextView cnicPlaceholder = ViewBindings.findChildViewById(rootView, id);
            if (cnicPlaceholder == null) {
                break missingId;
            }

            id = R.id.cv_beneficary_detail;
            CardView28r cvBeneficaryDetail = ViewBindings.findChildViewById(rootView, id);
            if (cvBeneficaryDetail == null) {
                break missingId;
            }
            step = flowState + 105;
            flowCounter = step % 128;
            parity = step % 2;

            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            FragmentBeneficiaryDetailBinding binding = new FragmentBeneficiaryDetailBinding(
                    (ConstraintLayout) rootView, cnic, cnicPlaceholder, cvBeneficaryDetail, icon, name);
            step = flowCounter + 73;
            flowState = step % 128;
            parity = step % 2;
            return binding;
        }
        // getResourceName turns the failed id into its full resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        int[] params = {};
        byte[] mask = {};
        Object[] result = new Object[1];
        // decodeString returns its text through result[0]; that text is interned and joined in
        // front of the resource name.
        decodeString(params, mask, true, result);
        throw new NullPointerException(((String) result[0]).intern().concat(missingId));
    }

    // Decodes a string from encodedChars; params are {offset, length, subtract flag and amount, rotation}.
    // Per-character transforms are resolved reflectively through MethodLookup.
    private static void decodeString(int[] params, byte[] mask, boolean reverse, Object[] out) {
        // The stages run in a fixed order, each feeding the next: transform the whole table, slice
        // it, apply the mask pass, rotate, reverse, then subtract. Any Throwable raised here,
        // including those unwrapped from reflective calls, is rethrown unchecked through rethrow.
        try {
            IntHolder2 holder = new IntHolder2();
            int offset = params[0];
            int length = params[1];
            int subtract = params[2];
            int rotation = params[3];
            char[] table = FragmentBeneficiaryDetailBinding.encodedChars;
            // When a table is present, every character of the whole table goes through the
            // one-argument method before slicing, so the work grows with the table length rather
            // than the slice length.
            if (table != null) {
                int tableLength = table.length;
                char[] decodedTable = new char[tableLength];
                for (int pos = 0; pos < tableLength; pos++) {
                    int step = decodeCounter + 67;
                    decodeState = step % 128;
                    char encoded = table[pos];
                    char decoded;
                    try {
                        Object[] args = {(int) encoded};
                        // A cached method is used when findCached returns one. Only otherwise is
                        // it loaded, with arguments computed from platform calls and constants.
                        Object method = MethodLookup.findCached(848394456);
                        if (method == null) {
                            int start = 78 - TextUtils.indexOf("", "", 0);
                            int size = 6 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                            char seed = (char) (MotionEvent.axisFromString("") + 10757);
                            byte first = (byte) -1;
                            byte second = (byte) (first + 3);
                            method = MethodLookup.load(start, size, seed, -1929568954, false,
                                    decodeMethodName(first, second, (byte) (second - 2)), new Class[]{int.class});
                        }
                        decoded = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        // Method.invoke wraps the target's exception in InvocationTargetException.
                        // Unwrapping it rethrows the target's own exception, and the original is
                        // rethrown when it has no cause.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    decodedTable[pos] = decoded;
                }
                table = decodedTable;
            }
            char[] chars = new char[length];
            // Slices length characters starting at offset. offset + length must not exceed the
            // table length, or arraycopy throws IndexOutOfBoundsException.
            System.arraycopy(table, offset, chars, 0, length);
            if (mask != null) {
                char[] unmasked = new char[length];
                holder.index = 0;
                char previous = '\0';
                // Each character is combined with the previously decoded one, starting from '\0'.
                // mask[position] == 1 selects one method and any other value selects the second,
                // so mask needs at least length entries.
                while (holder.index < length) {
                    int step = decodeCounter + 99;
                    decodeState = step % 128;
                    int position = holder.index;
                    char source = chars[holder.index];
                    char decoded;
                    try {
                        Object[] args = new Object[2];
                        args[1] = (int) previous;
                        args[0] = (int) source;
                        Object method;
                        if (mask[position] == 1) {
                            method = MethodLookup.findCached(-712647920);
                            if (method == null) {
                                int start = (KeyEvent.getMaxKeyCode() >> 16) + 484;
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                int size = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 5;
                                char seed = (char) (Color.argb(0, 0, 0, 0) + 33512);
                                byte first = (byte) -1;
                                byte second = (byte) (first + 1);
                                method = MethodLookup.load(start, size, seed, 1810480782, false,
                                        decodeMethodName(first, second, (byte) second),
                                        new Class[]{int.class, int.class});
                            }
                        } else {
                            method = MethodLookup.findCached(2099920266);
                            if (method == null) {
                                method = MethodLookup.load(TextUtils.getCapsMode("", 0, 0) + 72,
                                        5 - TextUtils.lastIndexOf("", '0'),
                                        (char) (18001 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)),
                                        -1018800108, false, "", new Class[]{int.class, int.class});
                            }
                        }
                        decoded = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    unmasked[position] = decoded;
                    // Chains the decoding: the character just produced becomes the second argument
                    // for the next position.
                    previous = unmasked[holder.index];
                    try {
                        // Inside this loop, holder.index is changed only by this call, so the loop
                        // ends only if the loaded method advances it.
                        Object[] args = {holder, holder};
                        Object method = MethodLookup.findCached(541561906);
                        if (method == null) {
                            int start = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 460;
                            int size = Color.green(0) + 6;
                            char seed = (char) (View.MeasureSpec.getSize(0) + 54379);
                            byte first = (byte) -1;
                            byte second = (byte) -first;
                            method = MethodLookup.load(start, size, seed, -1641287252, false,
                                    decodeMethodName(first, second, (byte) (second - 1)),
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
                chars = unmasked;
            }
            // Rotates left by rotation places, which must not exceed length. Example: "abcde" with
            // rotation 2 gives split 3; "ab" moves to positions 3–4 and "cde" to 0–2, giving
            // "cdeab".
            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                int split = length - rotation;
                System.arraycopy(copy, 0, chars, split, rotation);
                System.arraycopy(copy, rotation, chars, 0, split);
                int step = decodeCounter + 103;
                decodeState = step % 128;
            }
            // Reverses the order; for example, "cdeab" becomes "baedc".
            if (reverse) {
                char[] reversed = new char[length];
                for (holder.index = 0; holder.index < length; holder.index++) {
                    reversed[holder.index] = chars[length - holder.index - 1];
                }
                chars = reversed;
            }
            // Subtracts the same amount from every character; for example, 'd' (100) minus 3 gives
            // 'a' (97). The char cast wraps results below zero around to the top of the char
            // range.
            if (subtract > 0) {
                for (holder.index = 0; holder.index < length; holder.index++) {
                    int step = decodeState + 95;
                    decodeCounter = step % 128;
                    chars[holder.index] = (char) (chars[holder.index] - params[2]);
                }
            }
            // The method returns void, so the caller reads the resulting string from out[0].
            out[0] = new String(chars);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @SuppressWarnings("deprecation")
    private static String decodeMethodName(short start, int seed, short lengthFactor) {
        // Builds 1 − 3·lengthFactor bytes. The first byte is seed·2 + 102, and each later byte
        // subtracts the next nameBytes entry from the running value. For example, lengthFactor −1
        // gives scaled −3, a 4-byte array and last = 3.
        byte[] source = nameBytes;
        int scaled = lengthFactor * 3;
        int current = seed * 2 + 102;
        // cursor is incremented before each read, so the first entry read is nameBytes[start + 5].
        int cursor = start + 4;
        byte[] result = new byte[1 - scaled];
        int last = 0 - scaled;
        int pos = -1;
        if (source == null) {
            current = -current + last;
            pos = -1;
        }
        while (true) {
            pos++;
            result[pos] = (byte) current;
            if (pos == last) {
                // The deprecated String(byte[], int hibyte) constructor with hibyte 0 makes each
                // char the unsigned value of its byte; that deprecation is why the warning is
                // suppressed.
                return new String(result, 0);
            }
            cursor++;
            current = -source[cursor] + current;
        }
    }

    // Throws any Throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Type erasure makes the cast unchecked, so checked exceptions escape without being
        // declared. The return type lets callers write throw rethrow(...) so their method visibly
        // ends there.
        throw (T) thrown;
    }
}
