/*
 * Binds the views of the component_add_card layout to typed fields, built either by inflating that
 * layout or by wrapping an existing view. Both inflate methods hand the inflated view to bind,
 * which looks up each required child by id in a fixed order and passes them, with the root, to the
 * private constructor. If a child is not found, bind stops and throws a NullPointerException
 * naming that child's resource, with a message prefix produced by decode. decode runs sixteen
 * reflective rounds per char pair, using the four static key chars and methods located through
 * MethodCache under names built by buildName. Several methods update the shared static counters
 * modulo 128, and the parity of those counters picks branches in getRootLayout, inflate, bind and
 * decode.
 */
package com.veldarex.shared.databinding;

import android.graphics.Color;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.veldarex.shared.R;
import com.veldarex.shared.customviews.CardView30r;
import com.veldarex.shared.customviews.CardView36r;

import java.lang.reflect.Method;

import loader.DecodeState;
import loader.MethodCache;

/**
 * View binding for the component_add_card layout.
 */
public final class ComponentAddCardBinding implements ViewBinding {
    /**
     * Step table read by buildName, where each output byte after the first is the previous value
     * minus the next entry read here.
     */
    private static final byte[] NAME_TABLE = {};
    private static final int NAME_SEED;
    /**
     * Each of these four counters is reassigned as some sum % 128, so after the first update it
     * stays within 0 to 127. decodeCounter and decodeBranch are driven by decode, and the other
     * two by the binding methods.
     */
    private static int decodeCounter;
    private static int decodeBranch;
    private static int flowCounter;
    private static int flowBranch;
    /**
     * Key chars for decode: keyThree and keyFour feed the first half of each round, and keyOne and
     * keyTwo feed the second half.
     */
    private static char keyOne;
    private static char keyTwo;
    private static char keyThree;
    private static char keyFour;
    /**
     * Top-level layout returned by getRoot and getRootLayout; bind fills it by casting the very
     * view it was given.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton btnCancel;

    @NonNull
    public final MaterialButton btnDone;

    @NonNull
    public final CardView36r card;

    @NonNull
    public final TextView cardHolderName;

    @NonNull
    public final ImageView cardLogo;

    /**
     * The card number is held in four separate EditTexts, which bind fills from card_number_1
     * through card_number_4 in that order.
     */
    @NonNull
    public final EditText cardNumber1;

    @NonNull
    public final EditText cardNumber2;

    @NonNull
    public final EditText cardNumber3;

    @NonNull
    public final EditText cardNumber4;

    @NonNull
    public final TextView cardType;

    @NonNull
    public final CardView30r editCard;

    @NonNull
    public final EditText editName;

    @NonNull
    public final ConstraintLayout editView;

    @NonNull
    public final TextView lblChangeName;

    static {
        // The counters start at 0 and their branch partners at 1, so the first parity checks in
        // each method run from fixed values.
        NAME_SEED = 165;
        decodeCounter = 0;
        decodeBranch = 1;
        flowCounter = 0;
        flowBranch = 1;
        keyOne = '\ue66d';
        keyTwo = '\ue446';
        keyThree = '\u1499';
        keyFour = '\u6930';
    }

    /**
     * Returns getRootLayout's result widened to View, as the ViewBinding interface requires.
     * Traced from the initial flowCounter 0: flowBranch becomes 27, getRootLayout then sets it to
     * 121 and then 99, and flowCounter ends as (99 + 15) % 128 = 114.
     */
    @Override
    @NonNull
    public final View getRoot() {
        int next = flowCounter + 27;
        flowBranch = next % 128;
        ConstraintLayout constraintLayout = getRootLayout();
        int after = flowBranch + 15;
        flowCounter = after % 128;
        return constraintLayout;
    }

    private ComponentAddCardBinding(@NonNull ConstraintLayout constraintLayout, @NonNull MaterialButton materialButton, @NonNull MaterialButton materialButton2, @NonNull CardView36r cardView36r, @NonNull TextView textView, @NonNull ImageView imageView, @NonNull EditText editText, @NonNull EditText editText2, @NonNull EditText editText3, @NonNull EditText editText4, @NonNull TextView textView2, @NonNull CardView30r cardView30r, @NonNull EditText editText5, @NonNull ConstraintLayout constraintLayout2, @NonNull TextView textView3) {
        this.rootView = constraintLayout;
        this.btnCancel = materialButton;
        this.btnDone = materialButton2;
        this.card = cardView36r;
        this.cardHolderName = textView;
        this.cardLogo = imageView;
        this.cardNumber1 = editText;
        this.cardNumber2 = editText2;
        this.cardNumber3 = editText3;
        this.cardNumber4 = editText4;
        this.cardType = textView2;
        this.editCard = cardView30r;
        this.editName = editText5;
        this.editView = constraintLayout2;
        this.lblChangeName = textView3;
    }

    // Decodes pairs of chars through reflectively resolved rounds and stores the string in out[0].
    private static void decode(int length, char[] encoded, Object[] out) {
        try {
            DecodeState state = new DecodeState();
            // decoded is as long as encoded, but only its first length chars become the result, so
            // length must not exceed encoded.length.
            char[] decoded = new char[encoded.length];
            state.index = 0;
            char[] pair = new char[2];
            // Chars are consumed two at a time through pair, so encoded needs an even length for
            // the read of pair[1] to stay in bounds.
            while (state.index < encoded.length) {
                pair[0] = encoded[state.index];
                pair[1] = encoded[state.index + 1];
                // sum starts at 58224 and drops by 40503 after each round, giving 17721 in the
                // second round and -22782 in the third; only its addition into the mixed values
                // matters.
                int sum = 58224;
                int round = 0;
                while (true) {
                    Throwable error;
                    step: {
                        if (round < 16) {
                            int next = decodeCounter + 9;
                            decodeBranch = next % 128;
                            char high = pair[1];
                            char low = pair[0];
                            // By Java precedence this is (low + sum) ^ ((low << 4) + k), where k
                            // is the low 16 bits of keyThree XOR the long constant, kept by the
                            // char cast.
                            int mixed = low + sum ^ (low << 4) + (char) (int) (keyThree ^ 0x6ca76092893fc2dL);
                            int shifted = low >>> 5;
                            char fourthKey = keyFour;
                            char firstResult;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) fourthKey;
                                args[2] = shifted;
                                args[1] = mixed;
                                args[0] = (int) high;
                                // The method is fetched by key from MethodCache first. Only on a
                                // miss are the resolve arguments computed from ViewConfiguration
                                // and SystemClock values and from a name built by buildName.
                                Object method = MethodCache.getCached(-1840227751);
                                if (method == null) {
                                    int first = (ViewConfiguration.getPressedStateDuration() >> 16) + 392;
                                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                    int second = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 9;
                                    char third = (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 52783);
                                    byte zero = (byte) 0;
                                    byte zeroCopy = (byte) zero;
                                    method = MethodCache.resolve(first, second, third, 742145991, false, buildName(zero, zeroCopy, (byte) zeroCopy),
                                            new Class[]{int.class, int.class, int.class, int.class});
                                }
                                // The invoked static method takes four ints and returns a
                                // Character, which replaces pair[1]; that new value then drives
                                // the second half of the round.
                                firstResult = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                error = t;
                                break step;
                            }
                            pair[1] = firstResult;
                            char lowChar = pair[0];
                            // The same mixing as the first half, applied to the fresh pair[1] with
                            // keyOne; its result, computed with keyTwo, replaces pair[0].
                            int mixedAgain = firstResult + sum
                                    ^ (firstResult << 4) + (char) (int) (keyOne ^ 0x6ca76092893fc2dL);
                            int shiftedAgain = firstResult >>> 5;
                            char secondKey = keyTwo;
                            char secondResult;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) secondKey;
                                args[2] = shiftedAgain;
                                args[1] = mixedAgain;
                                args[0] = (int) lowChar;
                                Object method = MethodCache.getCached(-1840227751);
                                if (method == null) {
                                    int first = (ViewConfiguration.getScrollBarSize() >> 8) + 392;
                                    int second = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 10;
                                    char third = (char) (TextUtils.indexOf("", '0', 0) + 52784);
                                    byte zero = (byte) 0;
                                    byte zeroCopy = (byte) zero;
                                    method = MethodCache.resolve(first, second, third, 742145991, false, buildName(zero, zeroCopy, (byte) zeroCopy),
                                            new Class[]{int.class, int.class, int.class, int.class});
                                }
                                secondResult = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                error = t;
                                break step;
                            }
                            pair[0] = secondResult;
                            sum -= 40503;
                            round++;
                            continue;
                        }
                        // After sixteen rounds the transformed pair is written at the same index,
                        // and the third call receives the DecodeState twice. The shown code never
                        // changes state.index itself, so the outer loop advances only through that
                        // call.
                        decoded[state.index] = pair[0];
                        decoded[state.index + 1] = pair[1];
                        try {
                            Object[] args = {state, state};
                            Object method = MethodCache.getCached(874239138);
                            if (method == null) {
                                int first = 408 - Color.red(0);
                                int second = 6 - (ViewConfiguration.getPressedStateDuration() >> 16);
                                double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                char third = (char) (degrees > 0.0 ? 1
                                        : degrees == 0.0 ? 0 : -1);
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                method = MethodCache.resolve(first, second, third, -1971867332, false, buildName(zero, zeroCopy, (byte) (zeroCopy + 1)),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                            // Leaves the round loop only after the third call succeeds; a failure
                            // in any of the three calls falls through to the rethrow below.
                            break;
                        } catch (Throwable t) {
                            error = t;
                        }
                    }
                    // Method.invoke wraps exceptions thrown by the target in
                    // InvocationTargetException, so the cause is thrown when present to surface
                    // the original exception; otherwise the lookup or invoke error itself is
                    // thrown.
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
            }
            // Keeps only the first length chars. out[0] is written only on the path where
            // decodeBranch + 103 is even.
            String result = new String(decoded, 0, length);
            int next = decodeBranch + 103;
            decodeCounter = next % 128;
            if (next % 2 != 0) {
                throw null;
            }
            out[0] = result;
        } catch (Throwable t) {
            // rethrow lets any Throwable, checked or not, leave decode without a throws clause.
            throw rethrow(t);
        }
    }

    @NonNull
    public final ConstraintLayout getRootLayout() {
        int counter = flowCounter;
        int next = counter + 121;
        flowBranch = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        ConstraintLayout constraintLayout = this.rootView;
        counter += 99;
        flowBranch = counter % 128;
        if (counter % 2 == 0) {
            int unused = 71 / 0;
        }
        return constraintLayout;
    }

    /**
     * Passes a null parent and z false, so no addView happens; the caller must place getRoot()
     * into a hierarchy itself.
     */
    @NonNull
    public static ComponentAddCardBinding inflate(@NonNull LayoutInflater layoutInflater) {
        int next = flowBranch + 75;
        flowCounter = next % 128;
        ComponentAddCardBinding binding = inflate(layoutInflater, null, false);
        int after = flowCounter + 83;
        flowBranch = after % 128;
        return binding;
    }

    /**
     * The attachToRoot flag given to LayoutInflater depends on the parity of flowBranch + 119: odd
     * sums, as from flowBranch 0, pass true, and even sums pass false. When z is true the inflated
     * view is also added to viewGroup, so viewGroup must be non-null in that case.
     */
    @NonNull
    public static ComponentAddCardBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        int next = flowBranch + 119;
        flowCounter = next % 128;
        View inflate;
        attach: {
            if (next % 2 != 0) {
                inflate = layoutInflater.inflate(R.layout.component_add_card, viewGroup, true);
                if (!z) {
                    break attach;
                }
            } else {
                inflate = layoutInflater.inflate(R.layout.component_add_card, viewGroup, false);
                if (!z) {
                    break attach;
                }
            }
            int added = flowBranch + 51;
            flowCounter = added % 128;
            viewGroup.addView(inflate);
        }
        // bind receives whatever LayoutInflater.inflate returned on the chosen path.
        ComponentAddCardBinding bind = bind(inflate);
        int after = flowCounter + 87;
        flowBranch = after % 128;
        if (after % 2 == 0) {
            throw null;
        }
        return bind;
    }

    @NonNull
    public static ComponentAddCardBinding bind(@NonNull View view) {
        int id = R.id.btn_cancel;
        MaterialButton btnCancel = (MaterialButton) ViewBindings.findChildViewById(view, id);
        missing: {
            if (btnCancel != null) {
                id = R.id.btn_done;
                MaterialButton btnDone = (MaterialButton) ViewBindings.findChildViewById(view, id);
                if (btnDone != null) {
                    id = R.id.card;
                    CardView36r card = (CardView36r) ViewBindings.findChildViewById(view, id);
                    if (card != null) {
                        // The parity of flowCounter + 79 picks the path; the odd sum, as from
                        // flowCounter 0 giving 79, carries on with the card_holder_name lookup.
                        int next = flowCounter + 79;
                        flowBranch = next % 128;
                        if (next % 2 == 0) {
                            TextView unusedHolderName = (TextView) ViewBindings.findChildViewById(view, R.id.card_holder_name);
                            ((Object) null).hashCode();
                            throw null;
                        }
                        id = R.id.card_holder_name;
                        TextView cardHolderName = (TextView) ViewBindings.findChildViewById(view, id);
                        if (cardHolderName != null) {
                            int logoStep = flowBranch + 117;
                            flowCounter = logoStep % 128;
                            id = R.id.card_logo;
                            ImageView cardLogo = (ImageView) ViewBindings.findChildViewById(view, id);
                            if (cardLogo != null) {
                                id = R.id.card_number_1;
                                EditText cardNumber1 = (EditText) ViewBindings.findChildViewById(view, id);
                                if (cardNumber1 != null) {
                                    int numberStep = flowCounter + 43;
                                    flowBranch = numberStep % 128;
                                    id = R.id.card_number_2;
                                    EditText cardNumber2 = (EditText) ViewBindings.findChildViewById(view, id);
                                    if (cardNumber2 != null) {
                                        id = R.id.card_number_3;
                                        EditText cardNumber3 = (EditText) ViewBindings.findChildViewById(view, id);
                                        if (cardNumber3 != null) {
                                            id = R.id.card_number_4;
                                            EditText cardNumber4 = (EditText) ViewBindings.findChildViewById(view, id);
                                            if (cardNumber4 != null) {
                                                int typeStep = flowCounter + 71;
                                                flowBranch = typeStep % 128;
                                                TextView cardType;
                                                // Both branches look up card_type the same way and
                                                // leave for the exception path on null; the parity
                                                // of flowCounter + 71 only chooses between them.
                                                if (typeStep % 2 == 0) {
                                                    id = R.id.card_type;
                                                    cardType = (TextView) ViewBindings.findChildViewById(view, id);
                                                    int unused = 39 / 0;
                                                    if (cardType == null) {
                                                        break missing;
                                                    }
                                                } else {
                                                    id = R.id.card_type;
                                                    cardType = (TextView) ViewBindings.findChildViewById(view, id);
                                                    if (cardType == null) {
                                                        break missing;
                                                    }
                                                }
                                                id = R.id.edit_card;
                                                CardView30r editCard = (CardView30r) ViewBindings.findChildViewById(view,
                                                        id);
                                                if (editCard != null) {
                                                    int editStep = flowBranch + 5;
                                                    flowCounter = editStep % 128;
                                                    id = R.id.editName;
                                                    EditText editName = (EditText) ViewBindings.findChildViewById(view,
                                                            id);
                                                    if (editName != null) {
                                                        id = R.id.editView;
                                                        ConstraintLayout editView = (ConstraintLayout) ViewBindings.findChildViewById(view,
                                                                id);
                                                        if (editView != null) {
                                                            id = R.id.lblChangeName;
                                                            TextView lblChangeName = (TextView) ViewBindings.findChildViewById(view,
                                                                    id);
                                                            if (lblChangeName != null) {
                                                                // view itself becomes rootView, so bind expects the
                                                                // layout's own root ConstraintLayout rather than a
                                                                // parent of it.
                                                                ConstraintLayout root = (ConstraintLayout) view;
                                                                ComponentAddCardBinding binding = new ComponentAddCardBinding(root,
                                                                        btnCancel, btnDone, card, cardHolderName, cardLogo, cardNumber1,
                                                                        cardNumber2, cardNumber3, cardNumber4, cardType, editCard, editName,
                                                                        editView, lblChangeName);
                                                                int doneStep = flowCounter + 61;
                                                                flowBranch = doneStep % 128;
                                                                return binding;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed; getResourceName turns the last tried id into its
        // package:type/name form for the message.
        String resourceName = view.getResources().getResourceName(id);
        // decode keeps only this many chars of its output, so this value sets the length of the
        // message prefix.
        int length = 31 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
        char[] encoded = {};
        Object[] out = new Object[1];
        // The message prefix is decoded at runtime.
        decode(length, encoded, out);
        // The decoded prefix is interned and then joined with the resource name to form the
        // NullPointerException message.
        String message = ((String) out[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    // Builds a name from NAME_TABLE for the reflective lookups.
    private static String buildName(int offset, short length, int seed) {
        // Output starts from seed * 3 + 118, reads table steps from offset * 4 + 4, and produces
        // length * 2 + 1 bytes. Every caller in decode passes zeros for offset and length, so size
        // is 1 and only the seed-derived first byte is written before the fill ends.
        int value = offset * 4 + 4;
        int start = seed * 3 + 118;
        byte[] table = NAME_TABLE;
        int size = length * 2 + 1;
        byte[] bytes = new byte[size];
        fill: {
            int position;
            int step;
            int count;
            // With a null table the first byte keeps its zero default, and the loop starts writing
            // at index 0 with step equal to size.
            if (table == null) {
                position = value;
                step = size;
                count = 0;
            } else {
                int first = 0;
                position = value;
                value = start;
                count = first + 1;
                bytes[first] = (byte) value;
                if (count == size) {
                    break fill;
                }
                step = table[position];
            }
            // Each pass subtracts the current step, stores the byte and reads the next step,
            // stopping once count reaches size, so at most size - 1 table entries are read.
            while (true) {
                value += -step;
                position++;
                int current = count;
                count = current + 1;
                bytes[current] = (byte) value;
                if (count == size) {
                    break;
                }
                step = table[position];
            }
        }
        // String(byte[], int hibyte) builds each char from the unsigned byte value with a high
        // byte of 0, so no charset is involved.
        return new String(bytes, 0);
    }

    /**
     * The cast to T is erased at runtime, so the original Throwable is thrown unchanged, and the
     * compiler accepts checked types without a throws clause at the call site. The
     * RuntimeException return type lets callers write throw rethrow(t), so the compiler sees that
     * path end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
