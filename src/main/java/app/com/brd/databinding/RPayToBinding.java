/*
 * Binds the views of the r_pay_to layout into final fields of one object. The one-argument inflate
 * delegates to the three-argument inflate, which inflates the layout, adds it to the parent if
 * asked, and passes the root to bind; bind finds each child by id and only then calls the private
 * constructor. If a child is missing, bind joins text produced by decodeChars with the missing
 * id's resource name and throws a NullPointerException. decodeChars maps each character through
 * methods found by reflection via MethodLookup, whose names come from decodeBytes. Static
 * counters, shared by all instances, are stepped modulo 128 and their parity picks branches.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.veldarex.shared.customviews.CardView28r;

import java.lang.reflect.Method;

import app.reflect.IntTriple;
import reflect.MethodLookup;

/**
 * Holds the views of one inflated r_pay_to layout; instances come only from bind, since the
 * constructor is private.
 */
public final class RPayToBinding implements ViewBinding {
    /**
     * Table that decodeBytes walks, adding one entry per step to a running byte value.
     */
    private static final byte[] keyTable = {};
    private static final int keyLength;
    /**
     * frameCounterA and frameCounterB are stepped only inside decodeChars's loops, each time
     * modulo 128.
     */
    private static int frameCounterA;
    private static int frameCounterB;
    /**
     * counter and nextCounter are set only to sums of non-negative values taken modulo 128, so
     * from their starting values they stay in 0..127; getRoot, getRootLayout, inflate and bind
     * step them, and the parity of a step selects which branch runs.
     */
    private static int counter;
    private static int nextCounter;
    /**
     * Passed as the second int argument to the per-character reflective call in decodeChars.
     */
    private static int seed;

    /**
     * The layout's top view, returned by getRootLayout and, through it, by getRoot.
     */
    private final ConstraintLayout rootView;

    public final TextView an;

    public final TextView bankName;

    public final TextView cardNumber;

    public final CardView28r cvAmount;

    public final TextView dateValue;

    public final ImageView imageButton;

    public final TextView lblBank;

    public final TextView lblDate;

    public final TextView name;

    /**
     * A child ConstraintLayout with id parent, distinct from rootView, which is the layout's top
     * view.
     */
    public final ConstraintLayout parent;

    public final TextView payTo;

    static {
        keyLength = 67;
        frameCounterA = 0;
        frameCounterB = 1;
        counter = 0;
        nextCounter = 1;
        seed = -1215772554;
    }

    @Override
    public final View getRoot() {
        // Example: with counter 0, step is 37, which is odd, so the else branch runs and
        // nextCounter becomes 37.
        int step = counter + 37;
        nextCounter = step % 128;
        ConstraintLayout root;
        if (step % 2 == 0) {
            root = getRootLayout();
            int unused = 76 / 0;
        } else {
            root = getRootLayout();
        }
        // With counter 0, next is 101, which is odd, so the root is returned.
        int next = counter + 101;
        nextCounter = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return root;
    }

    /**
     * Receives only views that bind has already found non-null.
     */
    private RPayToBinding(ConstraintLayout rootView, TextView an,
        TextView bankName, TextView cardNumber,
        CardView28r cvAmount, TextView dateValue,
        ImageView imageButton, TextView lblBank, TextView lblDate,
        TextView name, ConstraintLayout parent, TextView payTo) {
        this.rootView = rootView;
        this.an = an;
        this.bankName = bankName;
        this.cardNumber = cardNumber;
        this.cvAmount = cvAmount;
        this.dateValue = dateValue;
        this.imageButton = imageButton;
        this.lblBank = lblBank;
        this.lblDate = lblDate;
        this.name = name;
        this.parent = parent;
        this.payTo = payTo;
    }

    public final ConstraintLayout getRootLayout() {
        // counter is read once so both steps below start from the same value even though
        // nextCounter changes between them.
        int current = counter;
        int step = current + 109;
        nextCounter = step % 128;
        ConstraintLayout root = this.rootView;
        int next = current + 99;
        nextCounter = next % 128;
        if (next % 2 == 0) {
            int unused = 48 / 0;
        }
        return root;
    }

    public static RPayToBinding inflate(LayoutInflater layoutInflater) {
        int step = counter + 67;
        nextCounter = step % 128;
        // Uses no parent and no attaching, so the returned view has no layout params from a
        // container.
        RPayToBinding binding = inflate(layoutInflater, null, false);
        // Unlike getRoot, this writes counter, feeding nextCounter as left by the nested inflate
        // and bind back into it.
        int next = nextCounter + 75;
        counter = next % 128;
        return binding;
    }

    public static RPayToBinding inflate(LayoutInflater inflater, ViewGroup parent,
        boolean attachToParent) {
        // attachToParent is always passed as false here, so a non-null parent only supplies layout
        // params; attaching happens separately below.
        View inflate = inflater.inflate(R.layout.r_pay_to, parent, false);
        if (attachToParent) {
            int step = counter + 99;
            nextCounter = step % 128;
            // parent must be non-null whenever attachToParent is true.
            parent.addView(inflate);
        }
        // bind throws rather than returning if any required child is absent, so no half-bound
        // object escapes.
        RPayToBinding bind = bind(inflate);
        int next = nextCounter + 95;
        counter = next % 128;
        return bind;
    }

    /**
     * Decodes an obfuscated char array and stores the resulting string in {@code out[0]}.
     */
    private static void decodeChars(int shift, char[] input, int length, int extra, boolean reverse, Object[] out) {
        try {
            // IntTriple carries the loop index, the current input character and the rotation
            // amount, and is passed to the reflective call that advances the index.
            IntTriple state = new IntTriple();
            char[] output = new char[length];
            state.index = 0;
            while (state.index < length) {
                state.current = input[state.index];
                // The shift is added with char arithmetic, which wraps at 16 bits before the
                // reflective mapping replaces the character.
                output[state.index] = (char) (shift + state.current);
                int idx = state.index;
                char currentChar = output[idx];
                int seedValue = seed;
                char decoded;
                try {
                    Object[] args = new Object[2];
                    args[1] = seedValue;
                    args[0] = (int) currentChar;
                    // The method is looked up in a cache under a fixed key; only on a miss is it
                    // resolved from computed arguments, a name from decodeBytes and the parameter
                    // types int, int.
                    Object method = MethodLookup.cached(590080652);
                    if (method == null) {
                        int lookupOffset = 448 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                        int lookupLength = (ViewConfiguration.getFadingEdgeLength() >> 16) + 6;
                        char lookupKey = (char) (TextUtils.indexOf("", "", 0, 0) + 59491);
                        byte low = (byte) 0;
                        byte high = (byte) low;
                        method = MethodLookup.resolve(lookupOffset, lookupLength, lookupKey, -1656254702, false,
                                decodeBytes(low, high, (byte) (high + 1)), new Class[]{int.class, int.class});
                    }
                    // The resolved static method returns a Character that overwrites the shifted
                    // one at the same position.
                    decoded = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    // Method.invoke wraps exceptions thrown by the target in
                    // InvocationTargetException, so the cause is rethrown to surface the original
                    // failure.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                output[idx] = decoded;
                // advances state.index
                try {
                    Object[] args = {state, state};
                    Object method = MethodLookup.cached(-490233314);
                    if (method == null) {
                        int lookupOffset = 508 - Drawable.resolveOpacity(0, 0);
                        int lookupLength = (byte) KeyEvent.getModifierMetaStateMask() + 4;
                        char lookupKey = (char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 22441);
                        byte low = (byte) 0;
                        byte high = (byte) low;
                        method = MethodLookup.resolve(lookupOffset, lookupLength, lookupKey, 1554761600, false,
                                decodeBytes(low, high, (byte) high), new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int step = frameCounterB + 15;
                frameCounterA = step % 128;
                if (step % 2 != 0) {
                    int unused = 4 / 3;
                }
            }
            // Rotates left by extra: for "abcde" with extra 2, temp[0..2) lands at output[3..5)
            // and temp[2..5) at output[0..3), giving "cdeab"; extra above length makes arraycopy
            // throw.
            if (extra > 0) {
                state.shift = extra;
                char[] temp = new char[length];
                System.arraycopy(output, 0, temp, 0, length);
                System.arraycopy(temp, 0, output, length - state.shift, state.shift);
                System.arraycopy(temp, state.shift, output, 0, length - state.shift);
            }
            // Copies back to front, so position i of temp2 gets output[length - 1 - i].
            if (reverse) {
                char[] temp2 = new char[length];
                state.index = 0;
                while (state.index < length) {
                    int step = frameCounterA + 113;
                    frameCounterB = step % 128;
                    temp2[state.index] = output[length - state.index - 1];
                    // advances state.index
                    try {
                        Object[] args = {state, state};
                        Object method = MethodLookup.cached(-490233314);
                        if (method == null) {
                            int lookupOffset = Color.rgb(0, 0, 0) + 16777724;
                            int lookupLength = TextUtils.getOffsetAfter("", 0) + 3;
                            char lookupKey = (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 22441);
                            byte low = (byte) 0;
                            byte high = (byte) low;
                            method = MethodLookup.resolve(lookupOffset, lookupLength, lookupKey, 1554761600, false,
                                    decodeBytes(low, high, (byte) high), new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    int next = frameCounterB + 53;
                    frameCounterA = next % 128;
                }
                output = temp2;
            }
            // The result goes out through out[0] because the method returns void.
            out[0] = new String(output);
        } catch (Throwable th) {
            // Any throwable, checked or not, leaves through rethrow without being declared.
            throw rethrow(th);
        }
    }

    /**
     * Looks up each required child in a fixed order and returns a binding only when all eleven are
     * found.
     */
    public static RPayToBinding bind(View rootView) {
        int step = counter + 65;
        nextCounter = step % 128;
        int parity = step % 2;
        // id always holds the id being looked up, so after a failed lookup it names the first
        // missing view.
        int id = R.id.an;
        if (parity == 0) {
            TextView an = (TextView) ViewBindings.findChildViewById(rootView, R.id.an);
            throw null;
        }
        TextView an = (TextView) ViewBindings.findChildViewById(rootView, R.id.an);
        // Any null lookup either breaks out of this block or falls through the nested ifs,
        // reaching the error path below instead of the return.
        missingView: {
            if (an != null) {
                id = R.id.bank_name;
                TextView bankName = (TextView) ViewBindings.findChildViewById(rootView, R.id.bank_name);
                if (bankName != null) {
                    id = R.id.card_number;
                    TextView cardNumber = (TextView) ViewBindings.findChildViewById(rootView, R.id.card_number);
                    if (cardNumber != null) {
                        int next = nextCounter + 21;
                        counter = next % 128;
                        CardView28r cvAmount;
                        if (next % 2 != 0) {
                            cvAmount = (CardView28r) ViewBindings.findChildViewById(rootView, R.id.cvAmount);
                            int unused = 3 / 0;
                            if (cvAmount == null) {
                                id = R.id.cvAmount;
                                break missingView;
                            }
                        } else {
                            cvAmount = (CardView28r) ViewBindings.findChildViewById(rootView, R.id.cvAmount);
                            if (cvAmount == null) {
                                id = R.id.cvAmount;
                                break missingView;
                            }
                        }
                        id = R.id.date_value;
                        TextView dateValue = (TextView) ViewBindings.findChildViewById(rootView, R.id.date_value);
                        if (dateValue != null) {
                            id = R.id.imageButton;
                            ImageView imageButton = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imageButton);
                            if (imageButton != null) {
                                id = R.id.lbl_bank;
                                TextView lblBank = (TextView) ViewBindings.findChildViewById(rootView, R.id.lbl_bank);
                                if (lblBank != null) {
                                    int later = counter + 45;
                                    nextCounter = later % 128;
                                    id = R.id.lbl_date;
                                    TextView lblDate = (TextView) ViewBindings.findChildViewById(rootView, R.id.lbl_date);
                                    if (lblDate != null) {
                                        id = R.id.name;
                                        TextView name = (TextView) ViewBindings.findChildViewById(rootView, R.id.name);
                                        if (name != null) {
                                            id = R.id.parent;
                                            ConstraintLayout parent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.parent);
                                            if (parent != null) {
                                                id = R.id.pay_to;
                                                TextView payTo = (TextView) ViewBindings.findChildViewById(rootView, R.id.pay_to);
                                                if (payTo != null) {
                                                    // The root view must itself be a ConstraintLayout,
                                                    // otherwise this cast throws ClassCastException.
                                                    return new RPayToBinding((ConstraintLayout) rootView, an, bankName, cardNumber, cvAmount, dateValue, imageButton, lblBank, lblDate, name, parent, payTo);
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
        // getResourceName returns the full name of the missing id, in the form package:type/entry.
        String resourceName = rootView.getResources().getResourceName(id);
        int shift = 183 - (byte) KeyEvent.getModifierMetaStateMask();
        char[] encoded = {};
        int length = 31 - (KeyEvent.getMaxKeyCode() >> 16);
        int extra = (ViewConfiguration.getWindowTouchSlop() >> 8) + 3;
        Object[] result = new Object[1];
        // reverse is true, so the decoded text is also reversed before it becomes the message
        // prefix.
        decodeChars(shift, encoded, length, extra, true, result);
        String message = ((String) result[0]).intern().concat(resourceName);
        // Failure is reported by exception, never by a null return.
        throw new NullPointerException(message);
    }

    /**
     * Builds a string from the key table, used as a lookup name for reflective calls.
     */
    private static String decodeBytes(short count, short start, short base) {
        // The running value starts at base + 98, and count * 2 + 1 bytes are produced.
        int value = base + 98;
        byte[] table = keyTable;
        int last = count * 2;
        // Example: count 1, start 0 gives last 2 and position 4, so the bytes are v, v + table[4]
        // and v + table[4] + table[5].
        int position = 4 - start * 2;
        byte[] bytes = new byte[last + 1];
        int index;
        if (table == null) {
            value = last + value;
            position++;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            // The cast keeps only the low eight bits, so the stored value wraps modulo 256.
            bytes[index] = (byte) value;
            int nextIndex = index + 1;
            if (index == last) {
                // This constructor uses 0 as the high byte, so each char equals its byte's
                // unsigned value.
                return new String(bytes, 0);
            }
            value += table[position];
            position++;
            index = nextIndex;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so checked throwables pass without a throws clause;
        // the RuntimeException return type lets callers write throw rethrow(th).
        throw (T) thrown;
    }
}
