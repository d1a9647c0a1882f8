/*
 * Wraps the row views of one inflated scheduled-payment layout so callers can reach each child
 * without repeated lookups. The static inflate methods inflate the layout and hand the resulting
 * view to bind, which fetches every required child by id and builds the binding only when all of
 * them are present. If any child is absent, bind builds an error message by passing a char array
 * through decode, which calls two reflectively resolved methods for each char, and then throws.
 * Several static counters are updated on nearly every call and are shared across all instances and
 * threads.
 */
package app.com.brd.databinding;

import android.graphics.PointF;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import reflect.MethodLookup;
import app.reflect.PairHolder;

import com.google.android.material.card.MaterialCardView;
import com.veldarex.shared.customviews.CardView28r;

import java.lang.reflect.Method;

/**
 * Immutable holder of the root layout and its thirteen child views, filled once by the private
 * constructor and read through the public final fields.
 */
public final class RScheduledPaymentBinding implements ViewBinding {
    /**
     * Static counters kept in the range 0 to 127 by the modulo-128 updates below, each method
     * writing one of them from the other.
     */
    private static int cursor = 0;
    private static int sequenceState = 1;
    private static int tempCounter = 1;

    /**
     * Fixed mask combined with each value produced in decode, through AND with its remainder in
     * one branch and XOR with another constant in the other.
     */
    private static long maskValue = -632825976781636010L;
    /**
     * The inflated top-level view that bind casts to ConstraintLayout, returned by both getRoot
     * and getRootView.
     */
    private final ConstraintLayout rootView;
    private static int sequenceIndex;
    public final TextView amount;
    public final CardView28r card;
    public final TextView company;
    public final MaterialCardView dateCard;
    public final TextView details;
    public final ImageView imageView2;
    public final TextView monthDay;
    public final TextView monthName;
    public final TextView name;
    public final TextView number;
    public final ImageView type;
    public final LinearLayout upperLayout;
    public final TextView year;

    private RScheduledPaymentBinding(ConstraintLayout rootView, TextView amount,
            CardView28r card, TextView company, MaterialCardView dateCard,
            TextView details, ImageView imageView2, TextView monthDay,
            TextView monthName, TextView name, TextView number, ImageView type,
            LinearLayout upperLayout, TextView year) {
        this.rootView = rootView;
        this.amount = amount;
        this.card = card;
        this.company = company;
        this.dateCard = dateCard;
        this.details = details;
        this.imageView2 = imageView2;
        this.monthDay = monthDay;
        this.monthName = monthName;
        this.name = name;
        this.number = number;
        this.type = type;
        this.upperLayout = upperLayout;
        this.year = year;
    }

    @Override
    public final View getRoot() {
        // Only the counters change here; the returned view is whatever getRootView yields, for
        // example cursor 0 gives step 111 and tempCounter 111.
        int step = cursor + 111;
        tempCounter = step % 128;
        int parity = step % 2;
        ConstraintLayout constraintLayout = getRootView();
        step = cursor + 41;
        tempCounter = step % 128;
        parity = step % 2;
        return constraintLayout;
    }

    public final ConstraintLayout getRootView() {
        // Reads tempCounter once so both updates derive from the same base; with base 111 the
        // first step is 178 and cursor becomes 50.
        int base = tempCounter;
        int step = base + 67;
        cursor = step % 128;
        ConstraintLayout constraintLayout = this.rootView;
        step = base + 101;
        cursor = step % 128;
        if (step % 2 != 0) {
            Object obj = null;
            obj.hashCode();
            throw null;
        }
        return constraintLayout;
    }

    public static RScheduledPaymentBinding inflate(LayoutInflater layoutInflater) {
        // The parity of step is passed as the attach flag, so whether the new view is attached
        // depends on the counter value, not on the caller.
        int step = cursor + 107;
        tempCounter = step % 128;
        return inflate(layoutInflater, null, step % 2 == 0);
    }

    /**
     * Inflates with attachToRoot false and then, when z is true, adds the view to viewGroup
     * itself, so viewGroup must be non-null whenever z is true.
     */
    public static RScheduledPaymentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        int step = tempCounter + 79;
        cursor = step % 128;
        int parity = step % 2;
        // Passing the parent lets the inflater build layout params suited to it even though the
        // view is not attached at this point.
        View inflate = layoutInflater.inflate(R.layout.r_scheduled_payment, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        // Binding happens after the optional addView, so a missing child still throws from bind
        // with the view already in the parent.
        RScheduledPaymentBinding bind = bind(inflate);
        step = tempCounter + 53;
        cursor = step % 128;
        parity = step % 2;
        return bind;
    }

    /**
     * Looks up every required child in a fixed order, reusing the variable id for the id just
     * requested, so on failure it names the first child that was not found.
     */
    public static RScheduledPaymentBinding bind(View view) {
        int step = cursor + 5;
        tempCounter = step % 128;
        int parity = step % 2;
        // Each lookup assigns id before calling findChildViewById; the error path at the end
        // relies on id still holding the id that failed.
        int id = R.id.amount;
        if (parity == 0) {
            TextView amount = (TextView) ViewBindings.findChildViewById(view, id);
            Object obj = null;
            obj.hashCode();
            throw null;
        }
        TextView amount = (TextView) ViewBindings.findChildViewById(view, id);
        // The nested null checks form one chain: any null skips the remaining lookups and falls
        // through to the exception at the bottom.
        if (amount != null) {
            id = R.id.card;
            CardView28r card = (CardView28r) ViewBindings.findChildViewById(view, id);
            if (card != null) {
                step = cursor + 47;
                tempCounter = step % 128;
                parity = step % 2;
                id = R.id.company;
                TextView company = (TextView) ViewBindings.findChildViewById(view, id);
                if (company != null) {
                    id = R.id.date_card;
                    MaterialCardView dateCard = (MaterialCardView) ViewBindings.findChildViewById(view, id);
                    if (dateCard != null) {
                        step = cursor + 27;
                        tempCounter = step % 128;
                        parity = step % 2;
                        id = R.id.details;
                        // The labelled block lets the branched lookups for details, monthDay and
                        // name leave the chain with break and reach the same error path as the
                        // other null checks.
                        missing: {
                            TextView details;
                            if (parity == 0) {
                                details = (TextView) ViewBindings.findChildViewById(view, id);
                                int trap = 94 / 0;
                                if (details == null) {
                                    break missing;
                                }
                            } else {
                                details = (TextView) ViewBindings.findChildViewById(view, id);
                                if (details == null) {
                                    break missing;
                                }
                            }
                            step = tempCounter + 65;
                            cursor = step % 128;
                            parity = step % 2;
                            id = R.id.imageView2;
                            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, id);
                            if (imageView2 != null) {
                                step = tempCounter + 121;
                                cursor = step % 128;
                                parity = step % 2;
                                id = R.id.month_day;
                                TextView monthDay;
                                if (parity != 0) {
                                    monthDay = (TextView) ViewBindings.findChildViewById(view, id);
                                    int trap = 91 / 0;
                                    if (monthDay == null) {
                                        break missing;
                                    }
                                } else {
                                    monthDay = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (monthDay == null) {
                                        break missing;
                                    }
                                }
                                id = R.id.month_name;
                                TextView monthName = (TextView) ViewBindings.findChildViewById(view, id);
                                if (monthName != null) {
                                    step = tempCounter + 113;
                                    cursor = step % 128;
                                    parity = step % 2;
                                    id = R.id.name;
                                    TextView name;
                                    if (parity != 0) {
                                        name = (TextView) ViewBindings.findChildViewById(view, id);
                                        int trap = 35 / 0;
                                        if (name == null) {
                                            break missing;
                                        }
                                    } else {
                                        name = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (name == null) {
                                            break missing;
                                        }
                                    }
                                    id = R.id.number;
                                    TextView number = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (number != null) {
                                        id = R.id.type;
                                        ImageView type = (ImageView) ViewBindings.findChildViewById(view, id);
                                        if (type != null) {
                                            id = R.id.upper_layout;
                                            LinearLayout upperLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                            if (upperLayout != null) {
                                                id = R.id.year;
                                                TextView year = (TextView) ViewBindings.findChildViewById(view, id);
                                                if (year != null) {
                                                    // The root view is cast to ConstraintLayout here, so
                                                    // bind expects the view passed in to be that type.
                                                    RScheduledPaymentBinding rScheduledPaymentBinding = new RScheduledPaymentBinding((ConstraintLayout) view, amount, card, company, dateCard, details, imageView2, monthDay, monthName, name, number, type, upperLayout, year);
                                                    step = cursor + 61;
                                                    tempCounter = step % 128;
                                                    if (step % 2 == 0) {
                                                        Object obj = null;
                                                        obj.hashCode();
                                                        throw null;
                                                    }
                                                    return rScheduledPaymentBinding;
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
        // Resolves the failing id to its full resource name, which becomes the tail of the
        // exception message.
        String resourceName = view.getResources().getResourceName(id);
        // Key for decode, derived from the platform jump-tap timeout shifted right by 16 bits plus
        // a fixed offset.
        int key = (ViewConfiguration.getJumpTapTimeout() >> 16) + 35729;
        char[] chars = {'\ueafc', '\u6149', '\ufde0', '\u4871', '\uc49c', '\u530a', '\uafb0', '\u3a66', '\ub64b', '\u02cd',
                '\u996a', '\u15ff', '\u6014', '\ufc9e', '\u4b3a', '\uc7aa', '\u5381', '\uae66', '\u3aea', '\ub117',
                '\u0d92', '\u9874', '\u14b0', '\u60df', '\uff5d', '\u4bf0', '\uc62b', '\u52b3', '\ua929', '\u25e6',
                '\ub06f'};
        // Single-slot array through which decode returns its string, because decode itself returns
        // nothing.
        Object[] result = new Object[1];
        decode(key, chars, result);
        // The decoded prefix is interned before the resource name is appended to it.
        String intern = ((String) result[0]).intern();
        // Throws NullPointerException rather than returning null, so callers of bind and inflate
        // never receive a partial binding.
        throw new NullPointerException(intern.concat(resourceName));
    }

    // Decodes the given char array with the key and stores the resulting string in result[0].
    private static void decode(int key, char[] chars, Object[] result) {
        // Every Throwable, checked or not, is caught at the end and rethrown unchanged through
        // rethrow, so decode declares no exceptions.
        try {
            // Shared state object handed to both reflective calls, holding the key and the current
            // position; no code in this method advances state.index, so the loop depends on the
            // invoked method to move it forward.
            PairHolder state = new PairHolder();
            state.key = key;
            int length = chars.length;
            // Holds one computed long per input char during the first pass; the second pass
            // narrows each to a char.
            long[] values = new long[length];
            state.index = 0;
            Throwable error;
            // First pass: for each input char, compute a value through method q, combine it with
            // the mask, and call method s on the state.
            while (true) {
                // Once the first pass reaches the end of the input, the index is reset and a
                // second pass builds the output chars.
                if (state.index >= chars.length) {
                    char[] decoded = new char[length];
                    state.index = 0;
                    while (true) {
                        if (state.index >= chars.length) {
                            // Successful exit: the output string is stored in result[0] and the
                            // method returns without error.
                            result[0] = new String(decoded);
                            return;
                        }
                        // Counter update only, computed from sequenceIndex plus one and kept under
                        // 128.
                        int step = sequenceIndex + 1;
                        sequenceState = step % 128;
                        // Narrowing cast keeps only the low 16 bits of each computed value.
                        decoded[state.index] = (char) (int) values[state.index];
                        try {
                            Object[] args = {state, state};
                            // Methods are fetched from a cache by integer key and created only on
                            // a miss, so later calls reuse the same Method object.
                            Object method = MethodLookup.getCachedMethod(2115236661);
                            if (method == null) {
                                // The arguments mix platform values with fixed numbers; the name
                                // "s" and a two-Object signature select the method to create.
                                method = MethodLookup.createMethod((ViewConfiguration.getScrollBarSize() >> 8) + 30,
                                        View.MeasureSpec.getMode(0) + 6, (char) View.MeasureSpec.makeMeasureSpec(0, 0),
                                        -1065380181, false, "s", new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable invokeError) {
                            // Any failure ends both loops and is reported through the shared error
                            // handling after them.
                            error = invokeError;
                            break;
                        }
                    }
                    break;
                }
                // The parity of this step picks one of two equivalent-looking branches; they
                // differ in how the result is combined with maskValue.
                int step = sequenceIndex + 115;
                sequenceState = step % 128;
                if (step % 2 == 0) {
                    int position = state.index;
                    char c = chars[state.index];
                    long value;
                    try {
                        Object[] args = new Object[3];
                        args[2] = state;
                        args[1] = state;
                        // The char is boxed as an int so it matches the int parameter in the
                        // signature of method q.
                        args[0] = (int) c;
                        Object method = MethodLookup.getCachedMethod(-80743950);
                        if (method == null) {
                            float distance = PointF.length(0.0F, 0.0F);
                            method = MethodLookup.createMethod(36 - (distance > 0.0F ? 1 : distance == 0.0F ? 0 : -1),
                                    6 - View.MeasureSpec.getSize(0),
                                    (char) (36909 - TextUtils.lastIndexOf("", '0', 0, 0)), 1162056812, false, "q",
                                    new Class[]{int.class, Object.class, Object.class});
                        }
                        // The reflective result is unboxed as Long, so the invoked method must
                        // return a long or a ClassCastException is caught below.
                        value = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable invokeError) {
                        error = invokeError;
                        break;
                    }
                    // Even-step branch: the value is ANDed with the remainder of maskValue modulo
                    // a second fixed constant.
                    values[position] = value & maskValue % 2671674305391138023L;
                    try {
                        Object[] args = {state, state};
                        // The advance call "s" uses the same cache key as in the second pass, so
                        // both passes share one Method.
                        Object method = MethodLookup.getCachedMethod(2115236661);
                        if (method == null) {
                            method = MethodLookup.createMethod((android.os.Process.myTid() >> 22) + 30,
                                    6 - TextUtils.getOffsetAfter("", 0),
                                    (char) (ViewConfiguration.getJumpTapTimeout() >> 16), -1065380181, false, "s",
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                        // Success continues the outer loop; only a failure reaches the break below
                        // the branches.
                        continue;
                    } catch (Throwable invokeError) {
                        error = invokeError;
                    }
                } else {
                    int position = state.index;
                    char c = chars[state.index];
                    long value;
                    try {
                        Object[] args = new Object[3];
                        args[2] = state;
                        args[1] = state;
                        args[0] = (int) c;
                        Object method = MethodLookup.getCachedMethod(-80743950);
                        if (method == null) {
                            method = MethodLookup.createMethod(36 - TextUtils.getOffsetBefore("", 0),
                                    Gravity.getAbsoluteGravity(0, 0) + 6,
                                    (char) (36910 - ExpandableListView.getPackedPositionGroup(0L)), 1162056812, false,
                                    "q", new Class[]{int.class, Object.class, Object.class});
                        }
                        value = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable invokeError) {
                        error = invokeError;
                        break;
                    }
                    // Odd-step branch: the value is XORed with maskValue XOR a fixed constant
                    // instead of ANDed.
                    values[position] = value ^ (maskValue ^ 0x2513b1a0286094e7L);
                    try {
                        Object[] args = {state, state};
                        Object method = MethodLookup.getCachedMethod(2115236661);
                        if (method == null) {
                            method = MethodLookup.createMethod(30 - (ViewConfiguration.getTouchSlop() >> 8),
                                    6 - (ViewConfiguration.getTapTimeout() >> 16),
                                    (char) (TextUtils.lastIndexOf("", '0', 0) + 1), -1065380181, false, "s",
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable invokeError) {
                        error = invokeError;
                    }
                }
                break;
            }
            // Reflective calls wrap exceptions from the invoked method in
            // InvocationTargetException, so the cause is thrown when present to surface the
            // original error.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            // rethrow never returns normally; the throw statement only satisfies the compiler's
            // flow analysis.
            throw rethrow(undeclared);
        }
    }

    /**
     * Generic unchecked cast lets a checked Throwable be thrown without a throws clause, because
     * the type parameter is erased at runtime.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
