/*
 * Binds the child views of one inflated layout resource into typed fields. inflate loads the
 * layout and passes its root to bind. bind looks up each child by id in a fixed order and returns
 * a binding only when every lookup succeeds; otherwise it builds an error message and throws
 * NullPointerException. The message prefix comes from decodeChars, which maps a slice of a static
 * character table through methods resolved reflectively via MethodLookup, then optionally rotates,
 * reverses and shifts it; decodeString builds names used for that resolution. Static counters
 * shared by many of these methods are advanced modulo 128 and steer which branch runs.
 */
package com.veldarex.shared.databinding;

import android.graphics.Color;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldarex.shared.R;
import com.veldarex.shared.customviews.CardView28r;

import java.lang.reflect.Method;

import app.reflect.IntHolder2;
import reflect.MethodLookup;

/**
 * Instances are created only through bind, so once a binding exists each view field refers to a
 * child found under rootView.
 */
public final class ComponentPayToReviewPaymentBinding implements ViewBinding {
    /**
     * Byte table read by decodeString; each byte read is added to a running value to produce the
     * next output byte.
     */
    private static final byte[] stringTable = {};
    private static final int tableKey;
    /**
     * decodeStateA and decodeStateB are used only inside decodeChars: a step adds a constant to
     * one, stores the sum modulo 128 in the other, and some steps branch on the parity of that
     * sum.
     */
    private static int decodeStateA;
    private static int decodeStateB;
    /**
     * stateCounter and stateCounterB play the same role for getRoot, getRootView, inflate and
     * bind: one is read, a constant is added, and the sum modulo 128 is written to the other.
     */
    private static int stateCounter;
    private static int stateCounterB;
    /**
     * Character table that decodeChars maps character by character on each call and then slices by
     * the offset and length it is given.
     */
    private static char[] encodedChars;
    /**
     * Typed child views set by bind; each is the view found under rootView for its matching id.
     */
    public final AppCompatTextView an;
    public final AppCompatTextView accountNumber;
    public final AppCompatTextView bank;
    public final AppCompatTextView bankName;
    public final CardView28r card;
    public final AppCompatTextView date;
    public final AppCompatTextView dateValue;
    public final AppCompatImageView icon;
    public final AppCompatTextView name;
    public final ConstraintLayout parent;
    public final AppCompatTextView payTo;
    /**
     * Root of the inflated layout; bind receives it as the view passed in, casts it to
     * ConstraintLayout, and getRoot returns it.
     */
    private final ConstraintLayout rootView;

    static {
        tableKey = 212;
        decodeStateA = 0;
        decodeStateB = 1;
        stateCounter = 0;
        stateCounterB = 1;
        encodedChars = new char[]{};
    }

    /**
     * Satisfies ViewBinding by delegating to getRootView, so both methods hand back the same
     * ConstraintLayout.
     */
    @Override
    public final View getRoot() {
        int step = stateCounter + 103;
        stateCounterB = step % 128;
        int parity = step % 2;
        ConstraintLayout rootView = getRootView();
        if (parity == 0) {
            int unused = 77 / 0;
        }
        return rootView;
    }

    /**
     * In this class only bind calls the constructor, and only after every child lookup returned
     * non-null.
     */
    private ComponentPayToReviewPaymentBinding(ConstraintLayout rootView, AppCompatTextView accountNumber, AppCompatTextView an, AppCompatTextView bank, AppCompatTextView bankName, CardView28r card, AppCompatTextView date, AppCompatTextView dateValue, AppCompatImageView icon, AppCompatTextView name, ConstraintLayout parent, AppCompatTextView payTo) {
        this.rootView = rootView;
        this.accountNumber = accountNumber;
        this.an = an;
        this.bank = bank;
        this.bankName = bankName;
        this.card = card;
        this.date = date;
        this.dateValue = dateValue;
        this.icon = icon;
        this.name = name;
        this.parent = parent;
        this.payTo = payTo;
    }

    /**
     * Returns the rootView field; the counter updates around it do not change which object is
     * returned in either branch.
     */
    public final ConstraintLayout getRootView() {
        int counter = stateCounterB;
        int step = counter + 1;
        stateCounter = step % 128;
        ConstraintLayout constraintLayout;
        if (step % 2 != 0) {
            constraintLayout = this.rootView;
            int unused = 35 / 0;
        } else {
            constraintLayout = this.rootView;
        }
        counter += 103;
        stateCounter = counter % 128;
        if (counter % 2 != 0) {
            int unused = 68 / 0;
        }
        return constraintLayout;
    }

    /**
     * Forwards to the three-argument overload with a null ViewGroup, so the layout is inflated
     * without a parent.
     */
    public static ComponentPayToReviewPaymentBinding inflate(LayoutInflater layoutInflater) {
        int step = stateCounter + 69;
        stateCounterB = step % 128;
        ComponentPayToReviewPaymentBinding inflate = inflate(layoutInflater, null, step % 2 == 0);
        int next = stateCounterB + 11;
        stateCounter = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return inflate;
    }

    /**
     * attachToParent decides whether the new root is added to viewGroup, so viewGroup must be
     * non-null whenever it is true.
     */
    public static ComponentPayToReviewPaymentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root rather than viewGroup,
        // which bind needs to search its children and cast it; a non-null viewGroup still supplies
        // layout parameters.
        View inflate = layoutInflater.inflate(R.layout.component_pay_to_review_payment, viewGroup, false);
        if (attachToParent) {
            int step = stateCounter + 125;
            stateCounterB = step % 128;
            // Added after inflation, so the binding's root is the child just inserted into
            // viewGroup.
            viewGroup.addView(inflate);
        }
        // bind throws when a child id is missing, so a binding returned here has every view field
        // set.
        ComponentPayToReviewPaymentBinding bind = bind(inflate);
        int next = stateCounterB + 57;
        stateCounter = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return bind;
    }

    /**
     * view must be the layout root: each id is searched among its children with
     * ViewBindings.findChildViewById, and view itself is cast to ConstraintLayout when the binding
     * is built.
     */
    public static ComponentPayToReviewPaymentBinding bind(View view) {
        int step = stateCounterB + 111;
        stateCounter = step % 128;
        // Id of the view currently looked up; reported when that view is missing
        int id = R.id.account_number;
        AppCompatTextView accountNumber = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
        // Each lookup is nested under the previous one's null check; the first null falls through
        // to the error code after this labeled block with id still holding the id that failed. For
        // example, if bank_name is missing, id is R.id.bank_name and the later ids are never
        // searched.
        missingView: {
            if (accountNumber != null) {
                int accountStep = stateCounter + 19;
                stateCounterB = accountStep % 128;
                id = R.id.an;
                AppCompatTextView an = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                if (an != null) {
                    id = R.id.bank;
                    AppCompatTextView bank = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                    if (bank != null) {
                        id = R.id.bank_name;
                        AppCompatTextView bankName = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                        if (bankName != null) {
                            int cardStep = stateCounterB + 81;
                            stateCounter = cardStep % 128;
                            if (cardStep % 2 != 0) {
                                CardView28r card = (CardView28r) ViewBindings.findChildViewById(view, R.id.card);
                                ((Object) null).hashCode();
                                throw null;
                            }
                            id = R.id.card;
                            CardView28r card = (CardView28r) ViewBindings.findChildViewById(view, id);
                            if (card != null) {
                                id = R.id.date;
                                AppCompatTextView date = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                if (date != null) {
                                    id = R.id.date_value;
                                    AppCompatTextView dateValue = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                    if (dateValue != null) {
                                        int iconStep = stateCounterB + 125;
                                        stateCounter = iconStep % 128;
                                        id = R.id.icon;
                                        AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                                        if (icon != null) {
                                            id = R.id.name;
                                            AppCompatTextView name = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                            if (name != null) {
                                                int parentStep = stateCounterB + 1;
                                                stateCounter = parentStep % 128;
                                                ConstraintLayout parent;
                                                if (parentStep % 2 != 0) {
                                                    id = R.id.parent;
                                                    parent = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                                    int unused = 49 / 0;
                                                    if (parent == null) {
                                                        break missingView;
                                                    }
                                                } else {
                                                    // A missing parent leaves the labeled block with
                                                    // break, reaching the same error path as the other
                                                    // missing ids.
                                                    id = R.id.parent;
                                                    parent = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                                    if (parent == null) {
                                                        break missingView;
                                                    }
                                                }
                                                id = R.id.pay_to;
                                                AppCompatTextView payTo = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                if (payTo != null) {
                                                    // Reached only when all eleven children were found;
                                                    // the root view itself becomes rootView.
                                                    return new ComponentPayToReviewPaymentBinding((ConstraintLayout) view, accountNumber, an, bank, bankName, card, date, dateValue, icon, name, parent, payTo);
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
        // getResourceName gives the full package:type/entry name of the missing id, which forms
        // the end of the error message.
        String resourceName = view.getResources().getResourceName(id);
        int[] params = {};
        byte[] mask = {};
        Object[] result = new Object[1];
        // decodeChars writes the decoded message prefix into result[0]; reverse is true, so the
        // slice is reversed before any shift is applied.
        decodeChars(params, mask, true, result);
        // The prefix is interned before the resource name is appended, and the failure surfaces as
        // an unchecked NullPointerException.
        throw new NullPointerException(((String) result[0]).intern().concat(resourceName));
    }

    // Decodes a slice of the encoded character table into out[0]
    private static void decodeChars(int[] params, byte[] mask, boolean reverse, Object[] out) {
        // Any Throwable raised below, checked or not, goes through rethrowUnchecked, so this
        // method declares no checked exceptions.
        try {
            // holder.index is the loop index for the mask, reverse and shift passes; it is also
            // passed to a reflected method in the mask loop, which a plain local int could not be.
            IntHolder2 holder = new IntHolder2();
            // params holds four values: start offset into the table, slice length, amount
            // subtracted from each char, and left-rotation count; it needs at least four elements.
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            // The whole table is mapped on every call before slicing, so the cost grows with the
            // table size, not with length.
            char[] chars = ComponentPayToReviewPaymentBinding.encodedChars;
            Throwable failure;
            decoding: {
                if (chars != null) {
                    int tableLength = chars.length;
                    char[] decoded = new char[tableLength];
                    int index = 0;
                    while (index < tableLength) {
                        int step = decodeStateA + 97;
                        decodeStateB = step % 128;
                        if (step % 2 == 0) {
                            char c = chars[index];
                            char charValue;
                            try {
                                Object[] args = {(int) c};
                                // The one-argument mapping method is looked up in MethodLookup's
                                // cache by a fixed id; only on a miss is it resolved from computed
                                // keys and a name built by decodeString, with one int parameter.
                                Object method = MethodLookup.cachedMethod(848394456);
                                if (method == null) {
                                    int firstKey = 78 - View.MeasureSpec.makeMeasureSpec(0, 0);
                                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                    int secondKey = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 7;
                                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                    char charKey = (char) ((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 10756);
                                    byte b = (byte) 0;
                                    byte b2 = (byte) b;
                                    method = MethodLookup.resolveMethod(firstKey, secondKey, charKey, -1929568954, false, decodeString(b, b2, (byte) (b2 + 2)), new Class[]{int.class});
                                }
                                // Invoked as a static method with the char widened to int; its
                                // return value must unbox to Character.
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable error) {
                                // Reflection failures are stored and the labeled block is left, so
                                // the shared handler after it unwraps and rethrows them.
                                failure = error;
                                break decoding;
                            }
                            decoded[index] = charValue;
                            continue;
                        }
                        char c = chars[index];
                        char charValue;
                        try {
                            Object[] args = {(int) c};
                            Object method = MethodLookup.cachedMethod(848394456);
                            if (method == null) {
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                int firstKey = 79 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                int secondKey = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 7;
                                long uptimeMillis = SystemClock.uptimeMillis();
                                char charKey = (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 10755);
                                byte b = (byte) 0;
                                byte b2 = (byte) b;
                                method = MethodLookup.resolveMethod(firstKey, secondKey, charKey, -1929568954, false, decodeString(b, b2, (byte) (b2 + 2)), new Class[]{int.class});
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable error) {
                            failure = error;
                            break decoding;
                        }
                        decoded[index] = charValue;
                        index++;
                    }
                    // From here on chars is the mapped copy; the static table itself is not
                    // written.
                    chars = decoded;
                }
                char[] result = new char[length];
                // offset plus length must not exceed the table length, or arraycopy throws
                // IndexOutOfBoundsException; a table of 10 chars with offset 8 and length 4 fails.
                System.arraycopy(chars, offset, result, 0, length);
                // mask chooses, per position, which of two two-argument mapping methods rewrites
                // the char; a null mask skips this pass.
                if (mask != null) {
                    int step = decodeStateB + 105;
                    decodeStateA = step % 128;
                    char[] masked;
                    if (step % 2 != 0) {
                        masked = new char[length];
                        holder.index = 1;
                    } else {
                        masked = new char[length];
                        holder.index = 0;
                    }
                    // previous carries the output char of the prior position into each call, so
                    // every masked char depends on the one produced before it; it starts at zero.
                    char previous = '\0';
                    while (holder.index < length) {
                        // mask is indexed by the same position as result, so it must be at least
                        // length long.
                        if (mask[holder.index] == 1) {
                            int maskStep = decodeStateA + 5;
                            decodeStateB = maskStep % 128;
                            int position = holder.index;
                            char current = result[holder.index];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                // Arguments are the current char and the previous output char,
                                // both as ints, matching the int, int signature resolved on a
                                // cache miss.
                                Object method = MethodLookup.cachedMethod(-712647920);
                                if (method == null) {
                                    int firstKey = (ViewConfiguration.getJumpTapTimeout() >> 16) + 484;
                                    int secondKey = 6 - (ViewConfiguration.getTapTimeout() >> 16);
                                    char charKey = (char) (33512 - View.MeasureSpec.getMode(0));
                                    byte b = (byte) 0;
                                    byte b2 = (byte) b;
                                    method = MethodLookup.resolveMethod(firstKey, secondKey, charKey, 1810480782, false, decodeString(b, b2, (byte) b2), new Class[]{int.class, int.class});
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable error) {
                                failure = error;
                                break decoding;
                            }
                            masked[position] = charValue;
                        } else {
                            int position = holder.index;
                            char current = result[holder.index];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                // Positions whose mask byte is not 1 use a different cached method
                                // id, looked up and resolved the same way.
                                Object method = MethodLookup.cachedMethod(2099920266);
                                if (method == null) {
                                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                    method = MethodLookup.resolveMethod((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 71, 6 - View.resolveSize(0, 0), (char) (Color.blue(0) + 18001), -1018800108, false, "", new Class[]{int.class, int.class});
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable error) {
                                failure = error;
                                break decoding;
                            }
                            masked[position] = charValue;
                        }
                        // Taken from masked, so the next position sees the mapped value rather
                        // than the raw input char.
                        previous = masked[holder.index];
                        // Nothing else in this loop changes holder.index, so the loop advances
                        // only if this reflected call, which receives holder twice, moves it.
                        try {
                            Object[] args = {holder, holder};
                            Object method = MethodLookup.cachedMethod(541561906);
                            if (method == null) {
                                int firstKey = android.os.Process.getGidForName("") + 461;
                                int secondKey = Gravity.getAbsoluteGravity(0, 0) + 6;
                                char charKey = (char) (54379 - ExpandableListView.getPackedPositionType(0L));
                                byte b = (byte) 0;
                                byte b2 = (byte) b;
                                method = MethodLookup.resolveMethod(firstKey, secondKey, charKey, -1641287252, false, decodeString(b, b2, (byte) (b2 + 1)), new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable error) {
                            // Method.invoke wraps exceptions thrown by the target in
                            // InvocationTargetException; the cause is rethrown so callers see the
                            // original exception.
                            Throwable cause = error.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw error;
                        }
                    }
                    // The masked array replaces the slice for the rotation, reverse and shift
                    // passes.
                    result = masked;
                }
                // Rotates left by rotation places: chars from rotation onward move to the front
                // and the first rotation chars go to the end. With "abcde" and rotation 2, split
                // is 3 and the result is "cdeab". rotation above length makes split negative and
                // arraycopy throws.
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(result, 0, copy, 0, length);
                    int split = length - rotation;
                    System.arraycopy(copy, 0, result, split, rotation);
                    System.arraycopy(copy, rotation, result, 0, split);
                }
                // Reversal runs after rotation and the two do not commute: "cdeab" becomes
                // "baedc", while reversing "abcde" first and then rotating by 2 would give
                // "cbaed".
                if (reverse) {
                    int step = decodeStateA + 109;
                    decodeStateB = step % 128;
                    char[] reversed = new char[length];
                    holder.index = 0;
                    while (holder.index < length) {
                        int loopStep = decodeStateB + 19;
                        decodeStateA = loopStep % 128;
                        reversed[holder.index] = result[length - holder.index - 1];
                        holder.index++;
                    }
                    int endStep = decodeStateA + 119;
                    decodeStateB = endStep % 128;
                    if (endStep % 2 == 0) {
                    }
                    result = reversed;
                }
                if (shift > 0) {
                    int step = decodeStateA + 1;
                    decodeStateB = step % 128;
                    holder.index = 0;
                    while (holder.index < length) {
                        int loopStep = decodeStateB + 7;
                        decodeStateA = loopStep % 128;
                        // Subtracts the shift from each char; 'd' (100) with a shift of 3 becomes
                        // 'a' (97). A char smaller than the shift wraps around modulo 65536
                        // because of the cast to char.
                        result[holder.index] = (char) (result[holder.index] - params[2]);
                        holder.index++;
                        int endStep = decodeStateA + 61;
                        decodeStateB = endStep % 128;
                    }
                }
                // The final array becomes the String returned through out[0], the only output of
                // this method.
                out[0] = new String(result);
                return;
            }
            // Reached only from a failed reflective call above; a wrapped exception is unwrapped
            // the same way as in the mask loop.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable th) {
            // rethrowUnchecked throws th itself; the throw keyword here only tells the compiler
            // this path ends.
            throw rethrowUnchecked(th);
        }
    }

    /**
     * Builds a byte string from its arguments and stringTable: s sets the length, b sets where
     * table reading starts, and b2 sets the first byte.
     */
    private static String decodeString(short s, byte b, byte b2) {
        // The first output byte is b2 * 2 + 102, written before any table byte is added.
        int value = b2 * 2 + 102;
        int tableIndex = 3 - b * 4;
        byte[] table = stringTable;
        int scaled = s * 3;
        // The length is 1 - 3 * s, so s must be zero or negative; s = -1 gives 4 bytes, and last
        // is 3.
        byte[] bytes = new byte[1 - scaled];
        int last = 0 - scaled;
        int position = -1;
        if (table == null) {
            value = tableIndex + last;
        }
        // Each turn writes the running value and, unless it was the last position, adds the next
        // table byte. With s = -1 and b = 0, tableIndex starts at 3, the table is read at indices
        // 4, 5 and 6, and the fourth byte is written before returning.
        while (true) {
            position++;
            tableIndex++;
            bytes[position] = (byte) value;
            if (position == last) {
                // String(byte[], int) with a high byte of 0 turns each byte into the char with the
                // same value in the range 0 to 255.
                return new String(bytes, 0);
            }
            value += table[tableIndex];
        }
    }

    /**
     * Because T is erased, the cast is unchecked and any Throwable, checked ones included, leaves
     * this method undeclared; the RuntimeException return type lets callers write throw
     * rethrowUnchecked(th).
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }
}
