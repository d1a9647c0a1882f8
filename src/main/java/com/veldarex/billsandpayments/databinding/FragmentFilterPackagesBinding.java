/*
 * Binds the views of a filter-packages layout into one immutable holder: two sort chips, an amount
 * card with its label, a nested continue-button binding, a flow, five guidelines and an inner
 * constraint layout. inflate inflates the layout, attaches it if asked, and hands the root to
 * bind. bind looks up each child by id in a fixed order and stops at the first missing one. For a
 * missing id, it builds an error message through decryptString, appends the resource name and
 * throws NullPointerException. getRoot, inflate and bind also advance two shared static counters,
 * each kept below 128 by a modulo.
 */
package com.veldarex.billsandpayments.databinding;

import android.graphics.PointF;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.veldarex.billsandpayments.R;
import com.veldarex.shared.customviews.CardView28r;
import com.veldarex.shared.databinding.ComponentContinueButtonBinding;

import java.lang.reflect.Method;

import app.reflect.CharIntHolder;
import reflect.MethodLookup;

public final class FragmentFilterPackagesBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the passed view to ConstraintLayout, so a root of another
     * type fails there with ClassCastException.
     */
    private final ConstraintLayout rootView;

    public final MaterialButton amountHighToLowChip;

    public final MaterialButton amountLowToHighChip;

    public final CardView28r bundleAmountCard;

    public final AppCompatTextView bundleAmountLabel;

    /**
     * A nested binding built by ComponentContinueButtonBinding.bind over the included view, not
     * the view itself.
     */
    public final ComponentContinueButtonBinding componentContinue;

    public final Flow flowBottom;

    public final Guideline glBottom;

    public final Guideline glEnd;

    public final Guideline glMidVertical;

    public final Guideline glStart;

    public final Guideline glTop;

    public final ConstraintLayout upperLayoutAmount;

    /**
     * Private, so instances come only from bind, after every view has been found non-null.
     */
    private FragmentFilterPackagesBinding(ConstraintLayout rootView,
            MaterialButton amountHighToLowChip,
            MaterialButton amountLowToHighChip,
            CardView28r bundleAmountCard,
            AppCompatTextView bundleAmountLabel,
            ComponentContinueButtonBinding componentContinue,
            Flow flowBottom,
            Guideline glBottom,
            Guideline glEnd,
            Guideline glMidVertical,
            Guideline glStart,
            Guideline glTop,
            ConstraintLayout upperLayoutAmount) {
        this.rootView = rootView;
        this.amountHighToLowChip = amountHighToLowChip;
        this.amountLowToHighChip = amountLowToHighChip;
        this.bundleAmountCard = bundleAmountCard;
        this.bundleAmountLabel = bundleAmountLabel;
        this.componentContinue = componentContinue;
        this.flowBottom = flowBottom;
        this.glBottom = glBottom;
        this.glEnd = glEnd;
        this.glMidVertical = glMidVertical;
        this.glStart = glStart;
        this.glTop = glTop;
        this.upperLayoutAmount = upperLayoutAmount;
    }

    @Override
    public final ConstraintLayout getRoot() {
        int step = cycleCounter + 19;
        int toggled = step % 128;
        toggleCounter = toggled;
        ConstraintLayout root;
        if (step % 2 != 0) {
            root = this.rootView;
            int trap = 90 / 0;
        } else {
            root = this.rootView;
        }
        toggled += 107;
        cycleCounter = toggled % 128;
        if (toggled % 2 == 0) {
            throw null;
        }
        return root;
    }

    /**
     * Inflates with no parent and no attachment, so the root gets no layout parameters from a
     * parent.
     */
    public static FragmentFilterPackagesBinding inflate(LayoutInflater inflater) {
        int step = cycleCounter + 61;
        toggleCounter = step % 128;
        return inflate(inflater, null, false);
    }

    public static FragmentFilterPackagesBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachment off and adds the view by hand when asked, so parent
        // still supplies layout parameters; when attachToParent is true, parent must be non-null
        // or addView throws.
        View root = inflater.inflate(R.layout.fragment_filter_packages, parent, false);
        if (attachToParent) {
            int step = toggleCounter + 35;
            cycleCounter = step % 128;
            parent.addView(root);
        }
        FragmentFilterPackagesBinding binding = bind(root);
        int step = cycleCounter + 95;
        toggleCounter = step % 128;
        return binding;
    }

    /**
     * Each lookup stores its id in id before searching, so the shared exit after the labeled block
     * knows which resource was missing.
     */
    public static FragmentFilterPackagesBinding bind(View rootView) {
        int id;
        // Any missing view breaks out of this block; only a complete set of views reaches the
        // return inside it.
        missingId: {
            id = R.id.amountHighToLowChip;
            MaterialButton amountHighToLowChip = ViewBindings.findChildViewById(rootView, id);
            if (amountHighToLowChip == null) {
                break missingId;
            }

            id = R.id.amountLowToHighChip;
            MaterialButton amountLowToHighChip = ViewBindings.findChildViewById(rootView, id);
            if (amountLowToHighChip == null) {
                break missingId;
            }

            id = R.id.bundleAmount_card;
            CardView28r bundleAmountCard = ViewBindings.findChildViewById(rootView, id);
            if (bundleAmountCard == null) {
                break missingId;
            }
            // Advances the shared counters; the result stays in 0..127 because of the modulo.
            int step = toggleCounter + 85;
            cycleCounter = step % 128;
            if (step % 2 == 0) {
                AppCompatTextView label = ViewBindings.findChildViewById(rootView, R.id.bundleAmountLabel);
                throw null;
            }

            id = R.id.bundleAmountLabel;
            AppCompatTextView bundleAmountLabel = ViewBindings.findChildViewById(rootView, id);
            if (bundleAmountLabel == null) {
                break missingId;
            }

            // The continue component is found as a plain View and then wrapped by its own
            // binding's bind, which does its own child lookups.
            id = R.id.component_continue;
            View componentContinue = ViewBindings.findChildViewById(rootView, id);
            if (componentContinue == null) {
                break missingId;
            }
            step = cycleCounter + 7;
            toggleCounter = step % 128;
            int parity = step % 2;
            ComponentContinueButtonBinding bindingComponentContinue = ComponentContinueButtonBinding.bind(componentContinue);

            id = R.id.flowBottom;
            Flow flowBottom = ViewBindings.findChildViewById(rootView, id);
            if (flowBottom == null) {
                break missingId;
            }
            step = cycleCounter + 41;
            toggleCounter = step % 128;
            parity = step % 2;

            id = R.id.glBottom_;
            Guideline glBottom = ViewBindings.findChildViewById(rootView, id);
            if (glBottom == null) {
                break missingId;
            }

            id = R.id.glEnd_;
            Guideline glEnd = ViewBindings.findChildViewById(rootView, id);
            if (glEnd == null) {
                break missingId;
            }

            step = cycleCounter + 41;
            toggleCounter = step % 128;
            // Both branches look up the same guideline id and break out on null.
            Guideline glMidVertical;
            if (step % 2 != 0) {
                id = R.id.glMidVertical_;
                glMidVertical = ViewBindings.findChildViewById(rootView, id);
                int trap = 79 / 0;
                if (glMidVertical == null) {
                    break missingId;
                }
            } else {
                id = R.id.glMidVertical_;
                glMidVertical = ViewBindings.findChildViewById(rootView, id);
                if (glMidVertical == null) {
                    break missingId;
                }
            }
            step = toggleCounter + 107;
            cycleCounter = step % 128;
            parity = step % 2;

            id = R.id.glStart_;
            Guideline glStart = ViewBindings.findChildViewById(rootView, id);
            if (glStart == null) {
                break missingId;
            }

            id = R.id.glTop_;
            Guideline glTop = ViewBindings.findChildViewById(rootView, id);
            if (glTop == null) {
                break missingId;
            }

            id = R.id.upper_layout_amount;
            ConstraintLayout upperLayoutAmount = ViewBindings.findChildViewById(rootView, id);
            if (upperLayoutAmount == null) {
                break missingId;
            }

            // rootView must itself be the layout's ConstraintLayout; the child views were already
            // checked.
            return new FragmentFilterPackagesBinding((ConstraintLayout) rootView, amountHighToLowChip,
                    amountLowToHighChip, bundleAmountCard, bundleAmountLabel,
                    bindingComponentContinue, flowBottom, glBottom, glEnd, glMidVertical, glStart,
                    glTop, upperLayoutAmount);
        }
        // Turns the last attempted id into its full resource name for the message; id always holds
        // the id of the failed lookup.
        String missingId = rootView.getResources().getResourceName(id);
        char[] seed = {};
        char[] encoded = {};
        long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
        // The mask is 27456 plus the sign (-1, 0 or 1) of the packed position; decryptString XORs
        // it into the first state character.
        char seedMask = (char) ((packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 27456);
        // Adds the touch slop shifted right by eight to a fixed constant; decryptString adds the
        // result to the third table entry.
        int tableShift = (ViewConfiguration.getWindowTouchSlop() >> 8) - 551841291;
        char[] table = {};
        // One-element output array, because decryptString returns nothing and writes its text into
        // slot zero.
        Object[] result = new Object[1];
        decryptString(seed, encoded, seedMask, tableShift, table, result);
        // Reads the decoded text from result[0], interns it and appends the resource name.
        String message = ((String) result[0]).intern().concat(missingId);
        throw new NullPointerException(message);
    }

    /**
     * Read by decodeLookupName as a running-sum source; its second entry also seeds the lookup
     * names in decryptString.
     */
    private static final byte[] encodedBytes = new byte[]{};

    private static final int keyOffset = 175;

    /**
     * sequenceIndex and sequenceOffset are advanced only by decryptString, each modulo 128.
     */
    private static int sequenceIndex = 0;

    private static int sequenceOffset = 1;

    /**
     * toggleCounter and cycleCounter are advanced by getRoot, inflate and bind.
     */
    private static int toggleCounter = 0;

    private static int cycleCounter = 1;

    /**
     * This mask, maskInt and maskChar are each XORed with the same 64-bit constant in
     * decryptString's final character step.
     */
    private static long maskLong = 4970463725918451325L;

    private static int maskInt = -1873447299;

    private static char maskChar = '\u610c';

    // Builds a name for the reflective lookups from encodedBytes.
    private static String decodeLookupName(short offset, byte seed, int key) {
        byte[] encoded = encodedBytes;
        // The first output byte is 122 - seed * 4; for example, seed 1 gives 118.
        int base = 122 - seed * 4;
        int adjust = key * 3;
        int initial = 3 - offset * 4;

        // The output length is 1 - key * 3, so key must be zero or negative; key -1 gives four
        // bytes and key 0 gives one.
        byte[] work = new byte[1 - adjust];
        int limit = 0 - adjust;

        int idx = 0;
        // Without a source array, the start value becomes initial + limit instead.
        if (encoded == null) {
            base = initial + limit;
        }

        // Writes the current value, then adds the next source byte to it; the loop stops once idx
        // reaches limit, so limit + 1 bytes are written. For key 0 it stops after the first byte.
        while (true) {
            work[idx] = (byte) base;
            initial++;
            if (idx == limit) {
                break;
            }
            idx++;
            base += encoded[initial];
        }

        // This deprecated constructor sets each char's high byte to zero and its low byte from the
        // byte, so each byte maps to one char from 0 to 255.
        return new String(work, 0);
    }

    // Decodes the given characters into result[0]; each step's helpers are resolved reflectively.
    private static void decryptString(char[] seed, char[] encoded, char seedMask, int tableShift,
            char[] table, Object[] result) {
        // Works on copies of seed and table, so the caller's arrays are left untouched.
        try {
            CharIntHolder holder = new CharIntHolder();
            int seedLength = seed.length;
            char[] state = new char[seedLength];
            int tableLength = table.length;
            char[] tableCopy = new char[tableLength];
            System.arraycopy(seed, 0, state, 0, seedLength);
            System.arraycopy(table, 0, tableCopy, 0, tableLength);
            // Applies the caller's mask and shift once, before the loop.
            state[0] ^= seedMask;
            tableCopy[2] += (char) tableShift;
            int length = encoded.length;
            char[] decoded = new char[length];
            holder.index = 0;
            // holder.index is the loop counter; the helpers get the holder, so they can read it
            // and set holder.value.
            while (holder.index < length) {
                int step = sequenceOffset + 1;
                sequenceIndex = step % 128;
                int tableIndex;
                int stateIndex;
                char nextChar;
                try {
                    Object[] args = {holder};
                    // Each of the four helpers is taken from findCached by a fixed key; only when
                    // that yields null does lookupMethod build it from the computed name
                    // arguments.
                    Object method = MethodLookup.findCached(-616750766);
                    if (method == null) {
                        int nameStart = 362 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        int nameLength = 7 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                        char nameKey = (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 48927);
                        byte nameSeed = (byte) (encodedBytes[1] + 1);
                        method = MethodLookup.lookupMethod(nameStart, nameLength, nameKey, 1699824844, false,
                                decodeLookupName(nameSeed, nameSeed, (byte) nameSeed),
                                new Class[]{Object.class});
                    }
                    // The first helper returns the index into the table copy used for this
                    // character.
                    tableIndex = (Integer) ((Method) method).invoke(null, args);

                    args = new Object[]{holder};
                    method = MethodLookup.findCached(-2127209001);
                    if (method == null) {
                        method = MethodLookup.lookupMethod(60 - TextUtils.getOffsetAfter("", 0),
                                6 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                                (char) (TextUtils.getCapsMode("", 0, 0) + 43249), 1062811721, false, "",
                                new Class[]{Object.class});
                    }
                    // The second helper returns the state slot that this character updates.
                    stateIndex = (Integer) ((Method) method).invoke(null, args);

                    // Reads the state through the first four slots in turn, multiplies by 32718,
                    // and passes that with the table character to a helper that updates the
                    // holder.
                    int mixed = state[holder.index % 4] * 32718;
                    char tableChar = tableCopy[tableIndex];
                    args = new Object[]{holder, mixed, (int) tableChar};
                    method = MethodLookup.findCached(1900689338);
                    if (method == null) {
                        int nameStart = TextUtils.getCapsMode("", 0, 0) + 374;
                        float pointLength = PointF.length(0.0F, 0.0F);
                        int nameLength = 6 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
                        char nameKey = (char) (58976 - KeyEvent.getDeadChar(0, 0));
                        byte first = encodedBytes[1];
                        byte nameSeed = (byte) (first + 1);
                        method = MethodLookup.lookupMethod(nameStart, nameLength, nameKey, -819572188, false,
                                decodeLookupName(nameSeed, (byte) (nameSeed | 0xe), (byte) (first + 1)),
                                new Class[]{Object.class, int.class, int.class});
                    }
                    ((Method) method).invoke(null, args);

                    // The fourth helper combines the selected state slot, multiplied by 32718,
                    // with the table character to give the next table character.
                    mixed = state[stateIndex] * 32718;
                    tableChar = tableCopy[tableIndex];
                    args = new Object[]{mixed, (int) tableChar};
                    method = MethodLookup.findCached(622277679);
                    if (method == null) {
                        int nameStart = (KeyEvent.getMaxKeyCode() >> 16) + 448;
                        int nameLength = TextUtils.getOffsetBefore("", 0) + 6;
                        char nameKey = (char) (59491 - (ViewConfiguration.getFadingEdgeLength() >> 16));
                        byte first = encodedBytes[1];
                        byte nameSeed = (byte) (first + 1);
                        method = MethodLookup.lookupMethod(nameStart, nameLength, nameKey, -1686416975, false,
                                decodeLookupName(nameSeed, (byte) (nameSeed | 0xd), (byte) (first + 1)),
                                new Class[]{int.class, int.class});
                    }
                    nextChar = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    // Reflective calls wrap a helper's exception; rethrowing the cause surfaces
                    // the helper's own exception instead of the wrapper.
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    } else {
                        throw t;
                    }
                }
                // Table and state are changed at the same slot, so later steps see this
                // character's results.
                tableCopy[stateIndex] = nextChar;
                state[stateIndex] = holder.value;
                // XORs the encoded char with the new state value and the three masks, then
                // truncates to 16 bits.
                decoded[holder.index] = (char) (int) (encoded[holder.index] ^ state[stateIndex]
                        ^ (maskLong ^ 0x44faa26c9055767dL)
                        ^ (int) (maskInt ^ 0x44faa26c9055767dL)
                        ^ (char) (int) (maskChar ^ 0x44faa26c9055767dL));
                holder.index++;
            }
            String text = new String(decoded);
            // Advances sequenceOffset only after every character has been decoded.
            int step = sequenceIndex + 117;
            sequenceOffset = step % 128;
            result[0] = text;
        } catch (Throwable t) {
            // Any Throwable, checked ones included, leaves unchanged through rethrowUnchecked.
            throw rethrowUnchecked(t);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
