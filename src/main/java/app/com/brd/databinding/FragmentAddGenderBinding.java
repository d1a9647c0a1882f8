/*
 * Builds the view holder for the add-gender fragment layout: the inflate overloads inflate the
 * layout resource and then call bind, which finds each required child by id, wraps the two
 * included layouts in their own bindings and hands everything to the private constructor. When a
 * child is missing, bind throws a NullPointerException whose message is a prefix from decodeString
 * followed by the missing view's resource name. decodeString maps a character table through helper
 * methods that MethodLookup resolves reflectively, then slices, optionally masks, rotates,
 * reverses and shifts the result. Static counters are read and rewritten modulo 128 on each call,
 * and their parity picks between branches.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.veldarex.shared.databinding.ComponentContinueButtonBinding;
import com.veldarex.shared.databinding.DatePickerStartDateViewBinding;

import java.lang.reflect.Method;

import app.reflect.MethodLookup;
import app.reflect.IntHolder2;

/**
 * Holds the views found in the add-gender layout as public final fields so callers can reach them
 * without their own lookups.
 */
public final class FragmentAddGenderBinding implements ViewBinding {
    /**
     * Source of the byte deltas that decodeName subtracts from its running value.
     */
    private static final byte[] nameBytes = {};
    private static final int nameKey;
    /**
     * decodeString reads decodeSeed and writes decodeState as (decodeSeed + step) % 128, so
     * decodeState stays in 0..127; the parity of that tick picks the rotation branch.
     */
    private static int decodeSeed;
    private static int decodeState;
    /**
     * Each public method reads one of these two counters and writes the other modulo 128, so both
     * stay in 0..127; the parity of the sum chooses between branches in inflate and bind.
     */
    private static int flowState;
    private static int flowSeed;
    /**
     * Table that decodeString maps character by character before cutting out the requested slice;
     * when it is null, that mapping step is skipped.
     */
    private static char[] encodedChars;
    /**
     * Root view the binding was built from; both getRoot and getRootLayout return it.
     */
    private final ConstraintLayout rootView;
    /**
     * componentContinue and startDateView hold bindings of included layouts, built by their own
     * bind methods from the found child view, not the raw views.
     */
    public final ComponentContinueButtonBinding componentContinue;
    public final ImageView cvAmountCardShadow;
    public final MaterialCardView cvQuestion;
    public final MaterialButton female;
    public final ConstraintLayout genderStatus;
    public final MaterialButton male;
    public final DatePickerStartDateViewBinding startDateView;

    static {
        nameKey = 220;
        decodeSeed = 0;
        decodeState = 1;
        flowState = 0;
        flowSeed = 1;
        encodedChars = new char[]{};
    }

    @Override
    public final View getRoot() {
        // Delegates to getRootLayout, so both methods return the same ConstraintLayout, which
        // ViewBinding callers see as a plain View.
        int next = flowSeed + 93;
        flowState = next % 128;
        ConstraintLayout rootLayout = getRootLayout();
        int after = flowSeed + 123;
        flowState = after % 128;
        if (after % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return rootLayout;
    }

    /**
     * Private, so instances come only from bind, which checks that each child is non-null before
     * calling it.
     */
    private FragmentAddGenderBinding(ConstraintLayout rootView, ComponentContinueButtonBinding componentContinueButtonBinding, ImageView imageView, MaterialCardView materialCardView, MaterialButton materialButton, ConstraintLayout constraintLayout, MaterialButton materialButton2, DatePickerStartDateViewBinding datePickerStartDateViewBinding) {
        this.rootView = rootView;
        this.componentContinue = componentContinueButtonBinding;
        this.cvAmountCardShadow = imageView;
        this.cvQuestion = materialCardView;
        this.female = materialButton;
        this.genderStatus = constraintLayout;
        this.male = materialButton2;
        this.startDateView = datePickerStartDateViewBinding;
    }

    public final ConstraintLayout getRootLayout() {
        int next = flowSeed + 67;
        flowState = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return this.rootView;
    }

    /**
     * Inflates without a parent by forwarding to the three-argument form with a null ViewGroup.
     */
    public static FragmentAddGenderBinding inflate(LayoutInflater layoutInflater) {
        int next = flowSeed + 123;
        flowState = next % 128;
        FragmentAddGenderBinding inflate = inflate(layoutInflater, null, next % 2 != 0);
        int after = flowSeed + 93;
        flowState = after % 128;
        if (after % 2 != 0) {
            throw null;
        }
        return inflate;
    }

    /**
     * Inflates R.layout.fragment_add_gender and always returns the result of bind; when
     * attachToParent is true the view is also added to viewGroup with addView, so viewGroup must
     * be non-null in that case.
     */
    public static FragmentAddGenderBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        int next = flowState + 15;
        flowSeed = next % 128;
        View inflate;
        // The counter parity only changes the attach flag handed to LayoutInflater.inflate; both
        // branches return straight from bind when attachToParent is false.
        if (next % 2 == 0) {
            inflate = layoutInflater.inflate(R.layout.fragment_add_gender, viewGroup, true);
            if (!attachToParent) {
                return bind(inflate);
            }
        } else {
            inflate = layoutInflater.inflate(R.layout.fragment_add_gender, viewGroup, false);
            if (!attachToParent) {
                return bind(inflate);
            }
        }
        viewGroup.addView(inflate);
        int after = flowSeed + 95;
        flowState = after % 128;
        return bind(inflate);
    }

    /**
     * Looks up the children in a fixed order (continue button, card shadow, question card, female,
     * gender status, male, start date) and builds the binding only when all of them are found.
     */
    public static FragmentAddGenderBinding bind(View view) {
        int next = flowState + 27;
        flowSeed = next % 128;
        int parity = next % 2;
        // id is set to the id about to be searched before each lookup, so when a lookup returns
        // null and control leaves the block, id names the missing view; for example, if female is
        // absent, id holds R.id.female and the message names it.
        int id = R.id.component_continue;
        // Any missing child breaks out and reports the id of the view that was not found.
        missingView: {
            View findChildViewById;
            if (parity == 0) {
                findChildViewById = ViewBindings.findChildViewById(view, R.id.component_continue);
                int trap = 16 / 0;
                if (findChildViewById == null) {
                    break missingView;
                }
            } else {
                findChildViewById = ViewBindings.findChildViewById(view, R.id.component_continue);
                if (findChildViewById == null) {
                    break missingView;
                }
            }
            // The included continue-button layout is bound through its own binding class, which
            // checks its own children.
            ComponentContinueButtonBinding bind = ComponentContinueButtonBinding.bind(findChildViewById);
            id = R.id.cvAmountCardShadow;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.cvAmountCardShadow);
            if (imageView != null) {
                id = R.id.cvQuestion;
                MaterialCardView materialCardView = (MaterialCardView) ViewBindings.findChildViewById(view, R.id.cvQuestion);
                if (materialCardView != null) {
                    id = R.id.female;
                    MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.female);
                    if (materialButton != null) {
                        id = R.id.gender_status;
                        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.gender_status);
                        if (constraintLayout != null) {
                            id = R.id.male;
                            MaterialButton materialButton2 = (MaterialButton) ViewBindings.findChildViewById(view, R.id.male);
                            if (materialButton2 != null) {
                                int step = flowState + 13;
                                flowSeed = step % 128;
                                int stepParity = step % 2;
                                id = R.id.start_date_view;
                                View findChildViewById3;
                                if (stepParity == 0) {
                                    findChildViewById3 = ViewBindings.findChildViewById(view, R.id.start_date_view);
                                    int trap = 17 / 0;
                                    if (findChildViewById3 == null) {
                                        break missingView;
                                    }
                                } else {
                                    findChildViewById3 = ViewBindings.findChildViewById(view, R.id.start_date_view);
                                    if (findChildViewById3 == null) {
                                        break missingView;
                                    }
                                }
                                DatePickerStartDateViewBinding startDateBinding = DatePickerStartDateViewBinding.bind(findChildViewById3);
                                // The cast requires the view passed to bind to be a
                                // ConstraintLayout; any other root type throws ClassCastException
                                // here, after all children were found.
                                ConstraintLayout rootLayout = (ConstraintLayout) view;
                                FragmentAddGenderBinding fragmentAddGenderBinding = new FragmentAddGenderBinding(rootLayout, bind, imageView, materialCardView, materialButton, constraintLayout, materialButton2, startDateBinding);
                                int last = flowState + 67;
                                flowSeed = last % 128;
                                if (last % 2 == 0) {
                                    throw null;
                                }
                                return fragmentAddGenderBinding;
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the missing id into its full package:type/entry name, which is
        // appended to the decoded prefix to form the exception message.
        String resourceName = view.getResources().getResourceName(id);
        int[] params = {};
        byte[] mask = {};
        Object[] result = new Object[1];
        decodeString(params, mask, false, result);
        String message = ((String) result[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    /**
     * Decodes a slice of the encoded character table through reflectively resolved helpers
     * and stores the resulting string in {@code out[0]}.
     */
    private static void decodeString(int[] params, byte[] mask, boolean reverse, Object[] out) {
        try {
            // Mutable holder shared with the advancing helper; that helper is what moves the mask
            // loop forward.
            IntHolder2 index = new IntHolder2();
            // params holds, in order, the start offset into the table, the slice length, the
            // amount subtracted from each char at the end and the rotation distance, so it needs
            // at least four entries.
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] chars = encodedChars;
            Throwable failure;
            decode: {
                // First pass: each character of the whole table goes through a single-int helper,
                // which is taken from MethodLookup's cache by key and resolved with resolveMethod
                // only when the cache returns null.
                if (chars != null) {
                    int count = chars.length;
                    char[] decoded = new char[count];
                    for (int pos = 0; pos < count; pos++) {
                        char c = chars[pos];
                        char charValue;
                        try {
                            Object[] args = {(int) c};
                            Object method = MethodLookup.getCachedMethod(848394456);
                            if (method == null) {
                                int nameStart = 78 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                                int nameLength = 6 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                                char key = (char) (10755 - TextUtils.lastIndexOf("", '0'));
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                method = MethodLookup.resolveMethod(nameStart, nameLength, key, -1929568954, false, decodeName(zero, zeroCopy, (byte) (zeroCopy + 2)),
                                        new Class[]{int.class});
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            // A failure inside any helper call is kept, and control jumps past the
                            // decoding to the unwrapping at the end.
                            failure = e1;
                            break decode;
                        }
                        decoded[pos] = charValue;
                    }
                    chars = decoded;
                }
                // Only length characters starting at offset are kept; offset plus length beyond
                // the table makes arraycopy throw.
                char[] slice = new char[length];
                System.arraycopy(chars, offset, slice, 0, length);
                // With a mask, each position goes through one of two helpers, chosen by whether
                // mask[i] equals 1, and each helper gets the current char and the previous output
                // char; the first position gets '\0' as the previous one.
                if (mask != null) {
                    char[] masked = new char[length];
                    index.value = 0;
                    char previous = '\0';
                    while (index.value < length) {
                        if (mask[index.value] == 1) {
                            int position = index.value;
                            char current = slice[index.value];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = MethodLookup.getCachedMethod(-712647920);
                                if (method == null) {
                                    double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                    int nameStart = 484 - (degrees > 0.0 ? 1
                                            : degrees == 0.0 ? 0 : -1);
                                    int nameLength = ImageFormat.getBitsPerPixel(0) + 7;
                                    long uptimeMillis = SystemClock.uptimeMillis();
                                    char key = (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 33511);
                                    byte zero = (byte) 0;
                                    byte zeroCopy = (byte) zero;
                                    method = MethodLookup.resolveMethod(nameStart, nameLength, key, 1810480782, false, decodeName(zero, zeroCopy, (byte) zeroCopy),
                                            new Class[]{int.class, int.class});
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e1) {
                                failure = e1;
                                break decode;
                            }
                            masked[position] = charValue;
                        } else {
                            int position = index.value;
                            char current = slice[index.value];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = MethodLookup.getCachedMethod(2099920266);
                                if (method == null) {
                                    method = MethodLookup.resolveMethod(72 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                                            6 - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                                            (char) (18000 - android.os.Process.getGidForName("")), -1018800108, false,
                                            "", new Class[]{int.class, int.class});
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e1) {
                                failure = e1;
                                break decode;
                            }
                            masked[position] = charValue;
                        }
                        // The output char, not the input, is carried forward, so each result
                        // depends on the decoded text before it.
                        previous = masked[index.value];
                        // Advances the shared index through the resolved helper.
                        try {
                            // The same holder is passed twice; the loop condition reads
                            // index.value, which nothing else in this loop changes, so the loop
                            // ends only when this helper advances it.
                            Object[] args = {index, index};
                            Object method = MethodLookup.getCachedMethod(541561906);
                            if (method == null) {
                                int nameStart = 460 - Color.blue(0);
                                int nameLength = 6 - View.combineMeasuredStates(0, 0);
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                char key = (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 54378);
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                method = MethodLookup.resolveMethod(nameStart, nameLength, key, -1641287252, false, decodeName(zero, zeroCopy, (byte) (zeroCopy + 1)),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            failure = e1;
                            break decode;
                        }
                        int tick = decodeSeed + 103;
                        decodeState = tick % 128;
                    }
                    slice = masked;
                }
                int start;
                if (rotation > 0) {
                    int tick = decodeSeed + 61;
                    decodeState = tick % 128;
                    if (tick % 2 == 0) {
                        char[] copy = new char[length];
                        start = 0;
                        System.arraycopy(slice, 0, copy, 0, length);
                        System.arraycopy(copy, 1, slice, length + rotation, rotation);
                        System.arraycopy(copy, rotation, slice, 1, length >> rotation);
                    } else {
                        start = 0;
                        char[] copy = new char[length];
                        System.arraycopy(slice, 0, copy, 0, length);
                        // This branch rotates left by rotation: for length 5 and rotation 2, split
                        // is 3, copy[0..1] lands at slice[3..4] and copy[2..4] at slice[0..2], so
                        // abcde becomes cdeab.
                        int split = length - rotation;
                        System.arraycopy(copy, 0, slice, split, rotation);
                        System.arraycopy(copy, rotation, slice, 0, split);
                    }
                } else {
                    start = 0;
                }
                // Reversal writes slice[length - 1 - i] into position i, so abc becomes cba;
                // index.value doubles as the loop counter.
                if (reverse) {
                    char[] reversed = new char[length];
                    while (true) {
                        index.value = start;
                        if (index.value >= length) {
                            break;
                        }
                        reversed[index.value] = slice[length - index.value - 1];
                        start = index.value + 1;
                    }
                    slice = reversed;
                }
                // Each char is lowered by params[2]; with a shift of 3, d becomes a. A shift of
                // zero or less leaves the chars unchanged.
                if (shift > 0) {
                    int pos = 0;
                    while (true) {
                        index.value = pos;
                        if (index.value >= length) {
                            break;
                        }
                        slice[index.value] = (char) (slice[index.value] - params[2]);
                        pos = index.value + 1;
                    }
                }
                out[0] = new String(slice);
                return;
            }
            // Method.invoke wraps a helper's own exception in InvocationTargetException, so the
            // cause is thrown when present to surface that exception directly.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // Every throwable, checked ones included, leaves through rethrow without being
            // wrapped.
            throw rethrow(thrown);
        }
    }

    /** Builds a helper method name from the encoded name bytes. */
    private static String decodeName(short start, byte size, byte base) {
        // The running value starts at base * 2 + 102 and becomes the first byte; each later byte
        // subtracts the next source byte from it, reading from index 4 - start * 3 onward, and
        // size * 4 + 1 bytes are written in all.
        int value = base * 2 + 102;
        int pos = 3 - start * 3;
        int last = size * 4;
        byte[] source = nameBytes;
        byte[] name = new byte[last + 1];
        int written;
        if (source == null) {
            written = 0;
            value = -pos + value;
        } else {
            written = 0;
        }
        while (true) {
            name[written] = (byte) value;
            pos++;
            if (written == last) {
                // The hibyte-zero String constructor turns each byte into a char with a zero high
                // byte, so negative bytes become chars in 0x80..0xFF.
                return new String(name, 0);
            }
            written++;
            value = -source[pos] + value;
        }
    }

    /** Rethrows any throwable without declaring it. */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because T is erased, the cast checks nothing and the compiler treats the throw as
        // unchecked; the RuntimeException return type lets callers write throw rethrow(...) so the
        // compiler knows that path ends.
        throw (T) thrown;
    }
}
