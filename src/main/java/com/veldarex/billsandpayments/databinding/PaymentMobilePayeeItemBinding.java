/*
 * Binds the views of the payment_mobile_payee_item layout to typed fields for one payee row. Both
 * inflate methods inflate the layout and pass the view to bind, which looks up each required child
 * by id and builds the binding only when all nine are found. When a child is absent, bind throws a
 * NullPointerException whose message is a string built by decode followed by that child's resource
 * name. decode rebuilds text from pairs of chars over a character grid and gets its helper methods
 * reflectively through MethodLookup and buildName. The static counters are stepped modulo 128
 * across calls and are shared by every instance and thread.
 */
package com.veldarex.billsandpayments.databinding;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.veldarex.billsandpayments.R;
import com.veldarex.shared.customviews.CardView20r;

import java.lang.reflect.Method;

import reflect.MethodLookup;
import app.reflect.ParsedFields;

/**
 * Holds the root and nine child views of one inflated payee row; instances come only from bind,
 * because the constructor is private.
 */
public final class PaymentMobilePayeeItemBinding implements ViewBinding {
    /**
     * Bytes that buildName subtracts, one per output char after the first.
     */
    private static final byte[] NAME_DATA = {};
    private static final int NAME_OFFSET;
    /**
     * Counters for decode; each update reduces a sum modulo 128, which keeps the value in 0..127.
     */
    private static int decodeCounter;
    private static int decodeState;
    /**
     * Counters for the binding methods, updated the same way modulo 128.
     */
    private static int flowCounter;
    private static int flowState;
    /**
     * Grid of characters for decode, stored row by row so that index = row * width + column;
     * decode maps each entry through a reflected char method before using it.
     */
    private static char[] cipherTable;
    /**
     * Row width of the grid before mapping; decode passes it through the same reflected method to
     * get the width used in all index and modulo arithmetic.
     */
    private static char cipherWidth;
    /**
     * Top-level view of the layout, the same object that was passed to bind; both root getters
     * return it.
     */
    private final ConstraintLayout rootView;
    public final AppCompatTextView accountNumber;
    public final AppCompatTextView bankName;
    public final AppCompatImageView imageView2;
    public final AppCompatImageView ivStar;
    public final AppCompatTextView nameInitials;
    public final AppCompatTextView nameOfPerson;
    public final ShapeableImageView payeeImageView;
    public final AppCompatTextView peopleText;
    /**
     * A CardView20r child found by id below the root; it is a different view from rootView.
     */
    public final CardView20r rootLayout;

    static {
        NAME_OFFSET = 134;
        decodeCounter = 0;
        decodeState = 1;
        flowCounter = 0;
        flowState = 1;
        cipherTable = new char[]{};
        cipherWidth = '\u0cf3';
    }

    @Override
    public final View getRoot() {
        int i1 = flowCounter + 53;
        flowState = i1 % 128;
        if (i1 % 2 == 0) {
            getRootConstraintLayout();
            ((Object) null).hashCode();
            throw null;
        }
        // Both getters hand back the one stored root view.
        ConstraintLayout root = getRootConstraintLayout();
        int i2 = flowCounter + 99;
        flowState = i2 % 128;
        return root;
    }

    /**
     * Only stores the views; all lookups and null checks happen in bind before this is called.
     */
    private PaymentMobilePayeeItemBinding(ConstraintLayout rootView, AppCompatTextView accountNumber,
            AppCompatTextView bankName, AppCompatImageView imageView2, AppCompatImageView ivStar,
            AppCompatTextView nameInitials, AppCompatTextView nameOfPerson, ShapeableImageView payeeImageView,
            AppCompatTextView peopleText, CardView20r rootLayout) {
        this.rootView = rootView;
        this.accountNumber = accountNumber;
        this.bankName = bankName;
        this.imageView2 = imageView2;
        this.ivStar = ivStar;
        this.nameInitials = nameInitials;
        this.nameOfPerson = nameOfPerson;
        this.payeeImageView = payeeImageView;
        this.peopleText = peopleText;
        this.rootLayout = rootLayout;
    }

    /**
     * Plain accessor for the root; the arithmetic only advances the shared counters.
     */
    public final ConstraintLayout getRootConstraintLayout() {
        int i1 = flowState + 75;
        int i2 = flowCounter = i1 % 128;
        ConstraintLayout rootView = this.rootView;
        int i4 = i2 + 61;
        flowState = i4 % 128;
        return rootView;
    }

    /**
     * Shortcut that passes a null parent and false, so the returned root is detached and gets no
     * layout params from a parent.
     */
    public static PaymentMobilePayeeItemBinding inflate(LayoutInflater inflater) {
        int i1 = flowCounter + 37;
        flowState = i1 % 128;
        PaymentMobilePayeeItemBinding binding = inflate(inflater, null, false);
        int i3 = flowState + 3;
        flowCounter = i3 % 128;
        if (i3 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return binding;
    }

    /**
     * Always inflates with attachToRoot false, so the parent only supplies layout params; when z
     * is true the view is attached here with addView, so group must then be non-null.
     */
    public static PaymentMobilePayeeItemBinding inflate(LayoutInflater inflater, ViewGroup group, boolean z) {
        int i1 = flowState + 41;
        flowCounter = i1 % 128;
        View view = inflater.inflate(R.layout.payment_mobile_payee_item, group, false);
        if (z) {
            int i3 = flowState + 49;
            flowCounter = i3 % 128;
            if (i3 % 2 != 0) {
                group.addView(view);
                throw null;
            }
            group.addView(view);
        }
        // bind runs after any attach, so a missing child still throws even though the view has
        // already been added to group.
        return bind(view);
    }

    /**
     * Checks the children in a fixed order and stops at the first one missing. id is set before
     * each lookup, so when the nested checks fall through it holds the id of the view that was not
     * found. Each cast assumes the layout declares that view type.
     */
    public static PaymentMobilePayeeItemBinding bind(View view) {
        int i1 = flowCounter + 15;
        flowState = i1 % 128;
        int id = R.id.account_number;
        AppCompatTextView view1 = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
        if (view1 != null) {
            int i3 = flowCounter + 21;
            flowState = i3 % 128;
            id = R.id.bank_name;
            AppCompatTextView view2 = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (view2 != null) {
                id = R.id.imageView2;
                AppCompatImageView view3 = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                if (view3 != null) {
                    id = R.id.ivStar;
                    AppCompatImageView view4 = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                    if (view4 != null) {
                        id = R.id.name_initials;
                        AppCompatTextView view5 = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                        if (view5 != null) {
                            int i5 = flowState + 21;
                            flowCounter = i5 % 128;
                            id = R.id.name_of_person;
                            AppCompatTextView view6 = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                            if (view6 != null) {
                                id = R.id.payee_image_view;
                                ShapeableImageView view7 = (ShapeableImageView) ViewBindings.findChildViewById(view,
                                        id);
                                if (view7 != null) {
                                    int i7 = flowCounter + 15;
                                    flowState = i7 % 128;
                                    if (i7 % 2 == 0) {
                                        AppCompatTextView view8 = (AppCompatTextView) ViewBindings.findChildViewById(view,
                                                R.id.people_text);
                                        ((Object) null).hashCode();
                                        throw null;
                                    }
                                    id = R.id.people_text;
                                    AppCompatTextView view8 = (AppCompatTextView) ViewBindings.findChildViewById(view,
                                            id);
                                    if (view8 != null) {
                                        int i8 = flowState + 31;
                                        flowCounter = i8 % 128;
                                        id = R.id.rootLayout;
                                        CardView20r view20r = (CardView20r) ViewBindings.findChildViewById(view, id);
                                        if (view20r != null) {
                                            // The cast needs the layout's top element to be a
                                            // ConstraintLayout; any other root type fails here
                                            // with ClassCastException.
                                            ConstraintLayout layout = (ConstraintLayout) view;
                                            PaymentMobilePayeeItemBinding binding = new PaymentMobilePayeeItemBinding(layout,
                                                    view1, view2, view3, view4, view5, view6, view7, view8, view20r);
                                            int i10 = flowCounter + 17;
                                            flowState = i10 % 128;
                                            if (i10 % 2 == 0) {
                                                int i11 = 25 / 0;
                                            }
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
        // Reached when any lookup returns null; getResourceName turns the last tried id into its
        // package:type/entry form, so a missing bank_name gives a name ending in id/bank_name.
        String resourceName = view.getResources().getResourceName(id);
        char[] cs = {};
        // The length and shift passed to decode are fixed numbers offset by the high 16 bits of
        // two platform values.
        int length = 31 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
        byte shift = (byte) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 74);
        Object[] os = new Object[1];
        decode(cs, length, shift, os);
        // intern returns the canonical String instance; the resource name is appended to that
        // decoded prefix, and the result becomes the exception message.
        String message = ((String) os[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    // Decodes an obfuscated string from pairs of chars using the cipher table; the result goes to os[0].
    private static void decode(char[] cs, int i, byte b, Object[] os) {
        // The result is handed back through os[0], not a return value; a failure leaves os
        // unchanged and is rethrown.
        try {
            // state carries the pair position, its two chars, and their row and column fields, and
            // is passed as an argument to the reflected helpers.
            ParsedFields state = new ParsedFields();
            char[] table = PaymentMobilePayeeItemBinding.cipherTable;
            Throwable e;
            l1: {
                // When a table exists, every entry is mapped into a fresh array, so the static
                // table itself stays unchanged.
                if (table != null) {
                    int i2 = decodeCounter + 123;
                    decodeState = i2 % 128;
                    int length = table.length;
                    char[] decodedTable = new char[length];
                    for (int i4 = 0; i4 < length; i4++) {
                        int i5 = decodeState + 75;
                        decodeCounter = i5 % 128;
                        char c = table[i4];
                        char charValue;
                        try {
                            Object[] args = {(int) c};
                            // Asks MethodLookup for a Method by an int key; if none is returned,
                            // resolve is called with computed numbers and a name from buildName.
                            // The Method is then invoked as static with one int and its result is
                            // read as a Character.
                            Object method = MethodLookup.lookup(1367257159);
                            if (method == null) {
                                int i7 = 320 - (ViewConfiguration.getEdgeSlop() >> 16);
                                int i8 = 6 - Color.green(0);
                                char c1 = (char) (3213 - Color.alpha(0));
                                byte b1 = (byte) 0;
                                byte b2 = (byte) b1;
                                method = MethodLookup.resolve(i7, i8, c1, -283978279, false,
                                        buildName(b1, b2, (byte) (b2 + 1)), new Class[]{int.class});
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            e = e1;
                            // A failure leaves the labeled block and goes to the shared rethrow
                            // code below instead of continuing the loop.
                            break l1;
                        }
                        decodedTable[i4] = charValue;
                    }
                    table = decodedTable;
                }
                // cipherWidth goes through the same reflected method; the returned charValue is
                // the grid width used in every row * width + column index below.
                char c = cipherWidth;
                char charValue;
                try {
                    Object[] args = {(int) c};
                    Object method = MethodLookup.lookup(1367257159);
                    if (method == null) {
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        int i2 = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 320;
                        int i3 = KeyEvent.getDeadChar(0, 0) + 6;
                        char c1 = (char) (TextUtils.getOffsetAfter("", 0) + 3213);
                        byte b1 = (byte) 0;
                        byte b2 = (byte) b1;
                        method = MethodLookup.resolve(i2, i3, c1, -283978279, false,
                                buildName(b1, b2, (byte) (b2 + 1)), new Class[]{int.class});
                    }
                    charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e1) {
                    e = e1;
                    break l1;
                }
                char[] result = new char[i];
                int i2;
                // For an odd i the last char has no partner, so it is decoded alone by subtracting
                // b, and the pair loop covers only the first i - 1 chars; with i = 5, result[4] =
                // cs[4] - b and the pairs start at 0 and 2.
                if (i % 2 != 0) {
                    i2 = i - 1;
                    result[i2] = (char) (cs[i2] - b);
                } else {
                    i2 = i;
                }
                // Pairs are handled from position 0, two chars at a time; a pair of identical
                // chars is decoded by subtracting b from each, without using the grid.
                if (i2 > 1) {
                    state.position = 0;
                    int i3 = decodeCounter + 5;
                    decodeState = i3 % 128;
                    while (state.position < i2) {
                        state.firstChar = cs[state.position];
                        state.secondChar = cs[state.position + 1];
                        if (state.firstChar == state.secondChar) {
                            result[state.position] = (char) (state.firstChar - b);
                            result[state.position + 1] = (char) (state.secondChar - b);
                        } else {
                            int intValue;
                            try {
                                Object[] args = new Object[13];
                                args[12] = state;
                                args[11] = (int) charValue;
                                args[10] = state;
                                args[9] = state;
                                args[8] = (int) charValue;
                                args[7] = state;
                                args[6] = state;
                                args[5] = (int) charValue;
                                args[4] = state;
                                args[3] = state;
                                args[2] = (int) charValue;
                                args[1] = state;
                                args[0] = state;
                                // The first helper gets state and the width in an interleaved
                                // 13-argument order and returns an int that is compared with
                                // state.secondColumn; the Class array lists the same order as
                                // args.
                                Object method = MethodLookup.lookup(-171403031);
                                if (method == null) {
                                    int i5 = 112 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                                    int i6 = 6 - Gravity.getAbsoluteGravity(0, 0);
                                    char c1 = (char) KeyEvent.keyCodeFromString("");
                                    byte b1 = (byte) 0;
                                    byte b2 = (byte) b1;
                                    method = MethodLookup.resolve(i5, i6, c1, 1269103991, false,
                                            buildName(b1, b2, (byte) (b2 + 3)),
                                            new Class[]{Object.class, Object.class, int.class, Object.class,
                                            Object.class, int.class, Object.class, Object.class, int.class,
                                            Object.class, Object.class, int.class, Object.class});
                                }
                                intValue = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e1) {
                                e = e1;
                                break l1;
                            }
                            // When that int equals secondColumn, a second helper supplies the
                            // table index for the first char, while the second char uses its own
                            // row and column unchanged.
                            if (intValue == state.secondColumn) {
                                int intValue1;
                                try {
                                    Object[] args = new Object[11];
                                    args[10] = state;
                                    args[9] = (int) charValue;
                                    args[8] = state;
                                    args[7] = (int) charValue;
                                    args[6] = (int) charValue;
                                    args[5] = state;
                                    args[4] = state;
                                    args[3] = (int) charValue;
                                    args[2] = (int) charValue;
                                    args[1] = state;
                                    args[0] = state;
                                    Object method = MethodLookup.lookup(-269196218);
                                    if (method == null) {
                                        int i5 = 302 - TextUtils.getOffsetAfter("", 0);
                                        int i6 = Color.argb(0, 0, 0, 0) + 6;
                                        float maxVolume = AudioTrack.getMaxVolume();
                                        char c1 = (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 17105);
                                        byte b1 = (byte) 0;
                                        byte b2 = (byte) b1;
                                        method = MethodLookup.resolve(i5, i6, c1, 1368916440, false,
                                                buildName(b1, b2, (byte) b2),
                                                new Class[]{Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class});
                                    }
                                    intValue1 = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable e1) {
                                    e = e1;
                                    break l1;
                                }
                                // With width 5, secondRow 2 and secondColumn 3, the second char is
                                // table[2 * 5 + 3] = table[13].
                                int i5 = state.secondRow * charValue + state.secondColumn;
                                result[state.position] = table[intValue1];
                                result[state.position + 1] = table[i5];
                            } else if (state.firstRow == state.secondRow) {
                                state.firstColumn = (state.firstColumn + charValue - 1) % charValue;
                                state.secondColumn = (state.secondColumn + charValue - 1) % charValue;
                                int i5 = state.firstRow * charValue + state.firstColumn;
                                int i6 = state.secondRow * charValue + state.secondColumn;
                                result[state.position] = table[i5];
                                result[state.position + 1] = table[i6];
                            } else {
                                int i5 = state.firstRow * charValue + state.secondColumn;
                                int i6 = state.secondRow * charValue + state.firstColumn;
                                result[state.position] = table[i5];
                                result[state.position + 1] = table[i6];
                                int i7 = decodeCounter + 113;
                                decodeState = i7 % 128;
                            }
                        }
                        // Stepping by two keeps position even, so position + 1 stays below the
                        // even bound i2.
                        state.position += 2;
                    }
                }
                // The final pass runs over all i chars, including an odd trailing one, and XORs
                // each with 0x359a; a char XOR stays within 16 bits.
                for (int i3 = 0; i3 < i; i3++) {
                    result[i3] ^= 0x359a;
                }
                os[0] = new String(result);
                return;
            }
            // Reached only through a break after a failed reflective step; invoke wraps exceptions
            // from the target in InvocationTargetException, so the cause is rethrown when present
            // and the original throwable otherwise.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        } catch (Throwable thrown) {
            // Every throwable, checked or not, leaves decode unchanged by way of sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    // Builds a reflective method name from NAME_DATA.
    private static String buildName(int i, short s, int i1) {
        // The first output byte is 120 - i1 and the length is 1 - 2 * i. Every call here passes i
        // = 0, so one byte is written and the loop returns before it reads bs; each later byte
        // would subtract the next byte of bs from the running value.
        int i2 = 120 - i1;
        int i3 = s * 2 + 4;
        byte[] bs = NAME_DATA;
        int i4 = 1 - i * 2;
        byte[] bs1 = new byte[i4];
        int i5;
        if (bs == null) {
            i5 = 0;
            int i6 = i3;
            i6++;
            i2 = i3 + -i2;
            i3 = i6;
        } else {
            i5 = 0;
        }
        while (true) {
            bs1[i5] = (byte) i2;
            if (++i5 == i4) {
                // new String(bytes, hibyte) with hibyte 0 makes each char equal to the unsigned
                // value of its byte.
                return new String(bs1, 0);
            }
            byte b = bs[i3];
            i3++;
            i2 += -b;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type parameter is unchecked and erased, so no check happens and the
        // throwable propagates as-is; callers write throw sneakyThrow(...) so the compiler sees
        // the statement end there, and no RuntimeException is ever returned.
        throw (T) thrown;
    }
}
