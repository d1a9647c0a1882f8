/*
 * Builds and holds the view references for an editable ATM card layout: a card view, holder name,
 * logo, four card-number input fields, a number row and one text view. The two inflate methods
 * inflate the layout and hand the view to bind, which looks up each child by id and, only if all
 * are found, calls the private constructor. The accessors then return the stored views. When a
 * child is missing, bind builds an error message through decodeString, which calls helper methods
 * resolved at runtime via MethodLookup. The two static counter pairs are shared mutable state that
 * every method updates modulo 128.
 */
package com.veldarex.shared.databinding;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.veldarex.shared.R;
import com.veldarex.shared.customviews.CardView36r;

import java.lang.reflect.Method;

import app.reflect.CharIntHolder;
import reflect.MethodLookup;

public final class ComponentAtmCardEditableBinding implements ViewBinding {
    /**
     * Source bytes for buildString, read from index 4 - mask*4 onward. With the zero len arguments
     * used here, buildString never reads it.
     */
    private static final byte[] encodedBytes = {};
    private static final int xorKey = 123;
    /**
     * Counter pair advanced only inside the decodeString loop and after it. Each write stores a
     * value reduced modulo 128.
     */
    private static int tempSlotA = 0;
    private static int tempSlotB = 1;
    /**
     * Counter pair shared by getRoot, getRootLayout, inflate and bind. Each write is reduced
     * modulo 128, and the parity of the pre-reduction sum picks the branch taken.
     */
    private static int sequenceState = 0;
    private static int sequenceMark = 1;
    /**
     * These three keys are each XORed with the same 64-bit mask and folded into every output char
     * in decodeString.
     */
    private static long longKey = 9157318535815526675L;
    private static int intKey = -1873447299;
    private static char charKey = '\u767d';

    /**
     * Each view field is set once by the constructor from a lookup in bind that has already been
     * checked as non-null.
     */
    public final CardView36r card;

    public final AppCompatTextView cardHolderName;

    public final AppCompatImageView cardLogo;

    public final TextInputEditText cardNumberFirstFour;

    public final TextInputEditText cardNumberLastFour;

    public final TextInputEditText cardNumberSecondFour;

    public final TextInputEditText cardNumberThirdFour;

    public final LinearLayout layoutNumber;

    private final ConstraintLayout rootView;

    public final AppCompatTextView tvOneBillCcP;

    /**
     * Private, so bind is the only way to obtain an instance. bind calls it only after all nine
     * child lookups succeed.
     */
    private ComponentAtmCardEditableBinding(ConstraintLayout rootView,
            CardView36r card, AppCompatTextView cardHolderName,
            AppCompatImageView cardLogo,
            TextInputEditText cardNumberFirstFour,
            TextInputEditText cardNumberLastFour,
            TextInputEditText cardNumberSecondFour,
            TextInputEditText cardNumberThirdFour,
            LinearLayout layoutNumber,
            AppCompatTextView tvOneBillCcP) {
        this.rootView = rootView;
        this.card = card;
        this.cardHolderName = cardHolderName;
        this.cardLogo = cardLogo;
        this.cardNumberFirstFour = cardNumberFirstFour;
        this.cardNumberLastFour = cardNumberLastFour;
        this.cardNumberSecondFour = cardNumberSecondFour;
        this.cardNumberThirdFour = cardNumberThirdFour;
        this.layoutNumber = layoutNumber;
        this.tvOneBillCcP = tvOneBillCcP;
    }

    @Override
    public final View getRoot() {
        // Counter updates; on an even step the call fails with a NullPointerException
        int next = sequenceState + 93;
        sequenceMark = next % 128;
        if (next % 2 == 0) {
            getRootLayout();
            ((Object) null).hashCode();
            throw null;
        }
        ConstraintLayout temp = getRootLayout();
        // Advances the counter only after the root has been fetched, so a state change here cannot
        // affect the returned value.
        int after = sequenceState + 47;
        sequenceMark = after % 128;
        return temp;
    }

    /**
     * Returns the root layout exactly as it was given to bind. For example, with sequenceState 0
     * the sum is 61, which is odd, so sequenceMark becomes 61 and sequenceState becomes (61 + 73)
     * % 128 = 6.
     */
    public final ConstraintLayout getRootLayout() {
        int next = sequenceState + 61;
        int mark = next % 128;
        sequenceMark = mark;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        ConstraintLayout temp = this.rootView;
        mark += 73;
        sequenceState = mark % 128;
        return temp;
    }

    /**
     * Passes a null parent and false, so the inflated view is returned unattached and then bound.
     */
    public static ComponentAtmCardEditableBinding inflate(LayoutInflater inflater) {
        int next = sequenceState + 25;
        sequenceMark = next % 128;
        ComponentAtmCardEditableBinding result = inflate(inflater, null, false);
        int after = sequenceMark + 1;
        sequenceState = after % 128;
        if (after % 2 != 0) {
            int trap = 69 / 0;
        }
        return result;
    }

    /**
     * When attachToParent is true, the inflated root is added to parent with addView before
     * binding, so parent must be non-null in that case. For example, with sequenceState 0 the sum
     * is 85, which is odd, so the layout is inflated with attachToRoot false.
     */
    public static ComponentAtmCardEditableBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        int next = sequenceState + 85;
        sequenceMark = next % 128;
        View root;
        if (next % 2 == 0) {
            // LayoutInflater.inflate returns the parent, not the inflated child, when attachToRoot
            // is true and the parent is non-null. In this branch root therefore refers to whatever
            // inflate returned.
            root = inflater.inflate(R.layout.component_atm_card_editable, parent, true);
            if (!attachToParent) {
                return bind(root);
            }
        } else {
            root = inflater.inflate(R.layout.component_atm_card_editable, parent, false);
            if (!attachToParent) {
                return bind(root);
            }
        }
        int step = sequenceState + 89;
        sequenceMark = step % 128;
        parent.addView(root);
        int after = sequenceMark + 5;
        sequenceState = after % 128;
        return bind(root);
    }

    // Decodes an obfuscated char sequence through reflectively resolved helpers; the result goes to outArr[0]
    private static void decodeString(char[] loopKey, char[] input, char initKey, int initIdx, char[] loopKey2, Object[] outArr) {
        try {
            CharIntHolder reference = new CharIntHolder();

            // The working keys are copies, so the mutations below do not change the caller's
            // arrays. loopKey needs at least four elements, because it is indexed with index % 4.
            // loopKey2 needs at least three elements, because of the adjustment at index 2.
            int length = loopKey.length;
            char[] array1 = new char[length];

            int length2 = loopKey2.length;
            char[] array2 = new char[length2];

            System.arraycopy(loopKey, 0, array1, 0, length);

            System.arraycopy(loopKey2, 0, array2, 0, length2);

            array1[0] ^= initKey;

            array2[2] += (char) initIdx;

            int inputLength = input.length;
            final char[] array = new char[inputLength];

            // reference is passed to every helper call and drives the loop. The loop ends once
            // index reaches the input length, and an empty input produces an empty string with no
            // helper calls.
            reference.index = 0;

            while (reference.index < inputLength) {
                int step = tempSlotB + 21;
                tempSlotA = step % 128;
                Throwable failure;
                call: {
                    int keyIndex;
                    int slot;
                    try {
                        Object[] obj = {reference};
                        // Each helper is fetched from a cache by its numeric id. On a miss, it is
                        // loaded with arguments built from framework calls on zero or empty
                        // inputs.
                        Object method = MethodLookup.findCached(-616750766);
                        if (method == null) {
                            int first = 362 - View.resolveSize(0, 0);
                            int second = TextUtils.indexOf("", '0', 0) + 7;
                            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            char third = (char) (48927
                                    - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1));
                            byte lenArg = (byte) 0;
                            byte maskArg = (byte) lenArg;
                            method = MethodLookup.loadMethod(first, second, third, 1699824844, false,
                                    buildString(lenArg, maskArg, (byte) (maskArg | 0xe)),
                                    new Class[]{Object.class});
                        }
                        // keyIndex must be a valid index into array2, and slot must be valid for
                        // both array1 and array2. Otherwise the array accesses below throw, and
                        // the outer catch rethrows that exception.
                        keyIndex = (Integer) ((Method) method).invoke(null, obj);

                        obj = new Object[]{reference};
                        method = MethodLookup.findCached(-2127209001);
                        if (method == null) {
                            method = MethodLookup.loadMethod(60 - View.MeasureSpec.getSize(0), 6 - Color.argb(0, 0, 0, 0),
                                    (char) (43249 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)), 1062811721,
                                    false, "", new Class[]{Object.class});
                        }
                        slot = (Integer) ((Method) method).invoke(null, obj);
                    } catch (Throwable t) {
                        failure = t;
                        break call;
                    }
                    // Picks the key cycling through the first four entries of array1. For example,
                    // index 5 gives 5 % 4 = 1, so the value is array1[1] * 32718.
                    int scaled = array1[reference.index % 4] * 32718;
                    char current = array2[keyIndex];
                    try {
                        Object[] obj = new Object[3];
                        obj[2] = (int) current;
                        obj[1] = scaled;
                        obj[0] = reference;
                        Object method = MethodLookup.findCached(1900689338);
                        if (method == null) {
                            long threadTime = SystemClock.currentThreadTimeMillis();
                            int first = 375 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1);
                            int second = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 6;
                            char third = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 58977);
                            byte lenArg = (byte) 0;
                            byte maskArg = (byte) lenArg;
                            method = MethodLookup.loadMethod(first, second, third, -819572188, false,
                                    buildString(lenArg, maskArg, (byte) maskArg),
                                    new Class[]{Object.class, int.class, int.class});
                        }
                        ((Method) method).invoke(null, obj);
                    } catch (Throwable t) {
                        failure = t;
                        break call;
                    }
                    int scaledSlot = array1[slot] * 32718;
                    char currentKey = array2[keyIndex];
                    char mixedChar;
                    try {
                        Object[] obj = new Object[2];
                        obj[1] = (int) currentKey;
                        obj[0] = scaledSlot;
                        Object method = MethodLookup.findCached(622277679);
                        if (method == null) {
                            int first = 448 - TextUtils.indexOf("", "", 0, 0);
                            long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                            int second = (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1) + 5;
                            char third = (char) (59491 - ExpandableListView.getPackedPositionType(0L));
                            byte lenArg = (byte) 0;
                            byte maskArg = (byte) lenArg;
                            method = MethodLookup.loadMethod(first, second, third, -1686416975, false,
                                    buildString(lenArg, maskArg, (byte) (maskArg + 1)),
                                    new Class[]{int.class, int.class});
                        }
                        mixedChar = (Character) ((Method) method).invoke(null, obj);
                    } catch (Throwable t) {
                        failure = t;
                        break call;
                    }

                    // Both key arrays are updated at the same slot after each char. Later chars
                    // therefore depend on the results for earlier ones, and the chars must be
                    // processed in order.
                    array2[slot] = mixedChar;

                    array1[slot] = reference.value;

                    // Combines the input char, the updated key at slot, and the three masked
                    // static keys, then keeps only the low 16 bits as the output char.
                    array[reference.index] = (char) (int) (input[reference.index] ^ array1[slot]
                            ^ (longKey ^ 0x44faa26c9055767dL)
                            ^ (int) (intKey ^ 0x44faa26c9055767dL)
                            ^ (char) (int) (charKey ^ 0x44faa26c9055767dL));

                    // The index is advanced only after a char has been written. Any helper failure
                    // jumps out before this line, so no position is skipped.
                    reference.index++;

                    int after = tempSlotA + 13;
                    tempSlotB = after % 128;
                    continue;
                }
                // Reflection wraps the helper's exception; rethrow the original one
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }

            String decoded = new String(array);
            int done = tempSlotB + 23;
            tempSlotA = done % 128;
            if (done % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            // Callers read the result from outArr[0]. This slot is left unset if any exception
            // escapes first.
            outArr[0] = decoded;
        } catch (Throwable th) {
            // Checked and unchecked throwables alike leave through this path with their original
            // type preserved.
            throw rethrowUnchecked(th);
        }
    }

    /**
     * Children are looked up in a fixed order, and the first missing one stops the search. The
     * root must be a ConstraintLayout, because the cast at construction throws ClassCastException
     * for any other view type.
     */
    public static ComponentAtmCardEditableBinding bind(View rootView) {
        int next = sequenceState + 5;
        sequenceMark = next % 128;

        // id is reassigned before each lookup, so after a break it holds the id of the child that
        // was missing.
        int id = R.id.card;
        missingId: {
            CardView36r card = (CardView36r) ViewBindings.findChildViewById(rootView, id);
            if (card == null) {
                break missingId;
            }
            id = R.id.card_holder_name;
            AppCompatTextView cardHolderName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (cardHolderName == null) {
                break missingId;
            }
            id = R.id.card_logo;
            AppCompatImageView cardLogo = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (cardLogo == null) {
                break missingId;
            }
            int step = sequenceState + 39;
            sequenceMark = step % 128;
            id = R.id.card_number_first_four;
            TextInputEditText cardNumberFirstFour = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (cardNumberFirstFour == null) {
                break missingId;
            }
            id = R.id.card_number_last_four;
            TextInputEditText cardNumberLastFour = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (cardNumberLastFour == null) {
                break missingId;
            }
            id = R.id.card_number_second_four;
            TextInputEditText cardNumberSecondFour = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (cardNumberSecondFour == null) {
                break missingId;
            }
            int step2 = sequenceMark + 33;
            sequenceState = step2 % 128;
            id = R.id.card_number_third_four;
            TextInputEditText cardNumberThirdFour = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (cardNumberThirdFour == null) {
                break missingId;
            }
            id = R.id.layout_number;
            LinearLayout layoutNumber = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutNumber == null) {
                break missingId;
            }
            id = R.id.tv_one_bill_cc_p;
            AppCompatTextView tvOneBillCcP = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvOneBillCcP == null) {
                break missingId;
            }
            ComponentAtmCardEditableBinding binding = new ComponentAtmCardEditableBinding((ConstraintLayout) rootView, card, cardHolderName, cardLogo, cardNumberFirstFour, cardNumberLastFour, cardNumberSecondFour, cardNumberThirdFour, layoutNumber, tvOneBillCcP);
            int last = sequenceMark + 63;
            sequenceState = last % 128;
            if (last % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return binding;
        }
        // The resource name of the missing id, such as a package-qualified name, becomes the tail
        // of the exception message.
        String name = rootView.getResources().getResourceName(id);
        char[] loopKey = {};
        char[] input = {};
        char initKey = (char) (32446 - Gravity.getAbsoluteGravity(0, 0));
        long uptime = SystemClock.uptimeMillis();
        int initIdx = -775054027 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1);
        char[] loopKey2 = {};

        Object[] resultArray = new Object[1];

        // The message prefix comes back through resultArray rather than as a return value, because
        // decodeString writes to outArr[0].
        decodeString(loopKey, input, initKey, initIdx, loopKey2, resultArray);

        String decoded = (String) resultArray[0];

        // A missing child always ends in this NullPointerException, so bind never returns null.
        throw new NullPointerException(decoded.intern().concat(name));
    }

    /**
     * Produces a string of len * 3 + 1 chars. The first byte is offset * 4 + 66, and each later
     * byte subtracts the next source byte from the previous value. For example, len 0 gives outLen
     * 1, so the loop writes one byte and returns at once without reading src.
     */
    private static String buildString(short len, int mask, byte offset) {
        int outLen = len * 3 + 1;
        int extraOffset = offset * 4 + 66;
        byte[] src = encodedBytes;
        int index = 3 - mask * 4;
        byte[] buffer = new byte[outLen];
        int idx;
        if (src == null) {
            idx = 0;
            extraOffset = -index + extraOffset;
        } else {
            idx = 0;
        }
        while (true) {
            int pos = idx + 1;
            buffer[idx] = (byte) extraOffset;
            index++;
            if (pos == outLen) {
                // The String(byte[], int hibyte) constructor maps each byte to a char as (hibyte
                // << 8) | (b & 0xff). With hibyte 0, every char stays in the range 0 to 255.
                return new String(buffer, 0);
            }
            byte b = src[index];
            idx = pos;
            extraOffset = -b + extraOffset;
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable e) throws T {
        // The cast to T is erased, so the original throwable is thrown unchanged. The
        // RuntimeException return type lets callers write throw rethrowUnchecked(th), so the
        // compiler sees that path end.
        throw (T) e;
    }
}
