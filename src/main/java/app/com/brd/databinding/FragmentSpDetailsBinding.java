/*
 * Wraps a detail layout whose root is a ScrollView, and gives callers typed access to its cards,
 * text fields, images and inner layout. The single-argument inflate calls the three-argument
 * inflate, which inflates the layout, optionally attaches it and passes the root to bind. bind
 * looks up every child in a fixed order and then calls the constructor. On the first missing child
 * it throws a NullPointerException that names that child, with a message prefix built by
 * decodeString. decodeString converts characters in two passes over a shared PairHolder, with each
 * step done by reflectively obtained helper methods. The static counters stateA and stateB are
 * updated by nearly every method, and all calls share them.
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
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.card.MaterialCardView;
import com.veldarex.shared.customviews.CardView28r;

import java.lang.reflect.Method;

import reflect.MethodLookup;
import app.reflect.PairHolder;

public final class FragmentSpDetailsBinding implements ViewBinding
{
    /**
     * The root view given to bind. The svRoot field holds the same object.
     */
    private final ScrollView rootView;
    /**
     * decodeString XORs this with a constant to get the mask applied to every value.
     */
    private static long mask;
    private static int flipIndexB;
    private static int stateB;
    public final TextView amount;
    public final TextView amountUpcoming;
    public final CardView28r cardBottom;
    public final CardView28r cardTop;
    public final TextView company;
    public final MaterialCardView dateCard;
    public final TextView details;
    public final TextView frequency;
    public final ImageView imageButton;
    public final TextView monthDay;
    public final TextView monthName;
    public final TextView name;
    public final TextView number;
    /**
     * Set to the same view as rootView, because bind passes the root for both parameters.
     */
    public final ScrollView svRoot;
    public final TextView timeFactor;
    public final ImageView type;
    public final LinearLayout upperLayout;
    public final TextView year;
    
    // Counters that drive the opaque branch checks below
    private static int stateA;
    private static int flipIndexA;
    
    @Override
    public final View getRoot() {
        final int n = 2;
        // Starting from stateA 1, stateB becomes 26, which is even, so the second branch runs.
        FragmentSpDetailsBinding.stateB = (FragmentSpDetailsBinding.stateA + 25) % 128;
        ScrollView rootView;
        if (FragmentSpDetailsBinding.stateB % n != 0) {
            rootView = this.getRootView();
            final int trap = 86 / 0;
        }
        else {
            // getRootView rewrites both counters. From stateA 1, it leaves stateB at 54 and stateA
            // at 107, which is odd, so it returns normally.
            rootView = this.getRootView();
        }
        // This reads the stateB just written by getRootView. Continuing the trace, stateA becomes
        // (54 + 117) % 128 = 43.
        FragmentSpDetailsBinding.stateA = (FragmentSpDetailsBinding.stateB + 117) % 128;
        return rootView;
    }
    
    public final ScrollView getRootView() {
        final int n = 2;
        FragmentSpDetailsBinding.stateB = (FragmentSpDetailsBinding.stateA + 53) % 128;
        final ScrollView rootView = this.rootView;
        // The return depends on the parity of the new stateA, which is derived from stateA as it
        // was on entry.
        FragmentSpDetailsBinding.stateA = (FragmentSpDetailsBinding.stateB + 53) % 128;
        if (FragmentSpDetailsBinding.stateA % n == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return rootView;
    }
    
    // Decodes the given characters through reflectively loaded helpers; the result is stored in out[0]
    private static void decodeString(final int seed, final char[] array, final Object[] out) {
        final int n = 2;
        try {
            // A single PairHolder carries the seed as key and the current index, and it is passed
            // as both arguments to every helper call.
            final PairHolder pairHolder = new PairHolder();
            pairHolder.key = seed;
            final int length = array.length;
            // The first pass fills one long per input character, and the second pass narrows them
            // to chars.
            final long[] values = new long[length];
            pairHolder.index = 0;
            try {
                // Nothing else in the loop changes pairHolder.index, so the loop only ends if the
                // reflective calls advance it.
                while (pairHolder.index < array.length) {
                    FragmentSpDetailsBinding.flipIndexB = (FragmentSpDetailsBinding.flipIndexA + 71) % 128;
                    final int index = pairHolder.index;
                    final char c = array[pairHolder.index];
                    Object method = MethodLookup.find(-80743950);
                    if (method == null) {
                        // When find returns null, load supplies a method taking an int and two
                        // objects.
                        method = MethodLookup.load(-16777180 - Color.rgb(0, 0, 0), 6 - Color.red(0),
                                (char) (36910 - Color.argb(0, 0, 0, 0)), 1162056812, false, "",
                                new Class[]{int.class, Object.class, Object.class});
                    }
                    // The character is widened to int, and the helper's boxed Long result is
                    // unboxed.
                    final long value = (Long) ((Method) method).invoke(null, (int) c, pairHolder, pairHolder);
                    // The same combined mask is used for every element, because neither operand
                    // changes during the loop.
                    values[index] = value ^ (FragmentSpDetailsBinding.mask ^ 0x2513b1a0286094e7L);
                    Object advance = MethodLookup.find(2115236661);
                    if (advance == null) {
                        advance = MethodLookup.load(30 - Drawable.resolveOpacity(0, 0), Color.argb(0, 0, 0, 0) + 6,
                                (char) (ViewConfiguration.getTouchSlop() >> 8), -1065380181, false, "",
                                new Class[]{Object.class, Object.class});
                    }
                    ((Method) advance).invoke(null, pairHolder, pairHolder);
                }
                final char[] chars = new char[length];
                // The index is reset so that the second pass starts from the beginning. Here too,
                // only the advance call moves the index.
                pairHolder.index = 0;
                while (pairHolder.index < array.length) {
                    FragmentSpDetailsBinding.flipIndexA = (FragmentSpDetailsBinding.flipIndexB + 69) % 128;
                    if (FragmentSpDetailsBinding.flipIndexA % n != 0) {
                        chars[pairHolder.index] = (char) values[pairHolder.index];
                        Object advance = MethodLookup.find(2115236661);
                        if (advance == null) {
                            advance = MethodLookup.load(30 - TextUtils.getOffsetAfter("", 0),
                                    6 - View.MeasureSpec.makeMeasureSpec(0, 0),
                                    (char) ExpandableListView.getPackedPositionGroup(0L), -1065380181, false,
                                    "", new Class[]{Object.class, Object.class});
                        }
                        ((Method) advance).invoke(null, pairHolder, pairHolder);
                        final int trap = 58 / 0;
                    }
                    else {
                        // The cast keeps the low 16 bits. For example, a value of 0x10041 becomes
                        // 0x0041.
                        chars[pairHolder.index] = (char) values[pairHolder.index];
                        Object advance = MethodLookup.find(2115236661);
                        if (advance == null) {
                            final int first = TextUtils.getCapsMode("", 0, 0) + 30;
                            final int second = (KeyEvent.getMaxKeyCode() >> 16) + 6;
                            final float scrollFriction = ViewConfiguration.getScrollFriction();
                            advance = MethodLookup.load(first, second,
                                    (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1),
                                    -1065380181, false, "", new Class[]{Object.class, Object.class});
                        }
                        ((Method) advance).invoke(null, pairHolder, pairHolder);
                    }
                }
                // The output has the same length as the input, with no characters dropped.
                out[0] = new String(chars);
            }
            catch (Throwable ex) {
                // Unwraps the InvocationTargetException that Method.invoke adds around a helper's
                // exception. Other throwables are rethrown unchanged.
                final Throwable cause = ex.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw ex;
            }
        }
        catch (Throwable thrown) {
            // Lets the checked throwable propagate without a throws clause.
            throw rethrow(thrown);
        }
    }
    
    /**
     * Stores the views without null checks; bind checks each one first.
     */
    private FragmentSpDetailsBinding(final ScrollView rootView, final TextView amount, final TextView amountUpcoming, final CardView28r cardBottom, final CardView28r cardTop, final TextView company, final MaterialCardView dateCard, final TextView details, final TextView frequency, final ImageView imageButton, final TextView monthDay, final TextView monthName, final TextView name, final TextView number, final ScrollView svRoot, final TextView timeFactor, final ImageView type, final LinearLayout upperLayout, final TextView year) {
        this.rootView = rootView;
        this.amount = amount;
        this.amountUpcoming = amountUpcoming;
        this.cardBottom = cardBottom;
        this.cardTop = cardTop;
        this.company = company;
        this.dateCard = dateCard;
        this.details = details;
        this.frequency = frequency;
        this.imageButton = imageButton;
        this.monthDay = monthDay;
        this.monthName = monthName;
        this.name = name;
        this.number = number;
        this.svRoot = svRoot;
        this.timeFactor = timeFactor;
        this.type = type;
        this.upperLayout = upperLayout;
        this.year = year;
    }
    
    public static FragmentSpDetailsBinding inflate(final LayoutInflater layoutInflater) {
        final int n = 2;
        FragmentSpDetailsBinding.stateB = (FragmentSpDetailsBinding.stateA + 49) % 128;
        // The attach flag comes from the parity of stateB. From stateA 1, stateB is 50, which is
        // even, so the flag is false and no parent is needed.
        final FragmentSpDetailsBinding inflate = inflate(layoutInflater, null, FragmentSpDetailsBinding.stateB % n != 0);
        FragmentSpDetailsBinding.stateA = (FragmentSpDetailsBinding.stateB + 83) % 128;
        return inflate;
    }
    
    public static FragmentSpDetailsBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean b) {
        final int n = 2;
        // attachToRoot is false so that the inflated root itself comes back, while viewGroup, if
        // present, supplies layout params.
        final View inflate = layoutInflater.inflate(R.layout.fragment_sp_details, viewGroup, false);
        // Attaching is done by hand, so viewGroup must be non-null when b is true.
        if (b) {
            FragmentSpDetailsBinding.stateA = (FragmentSpDetailsBinding.stateB + 1) % 128;
            if (FragmentSpDetailsBinding.stateA % n == 0) {
                viewGroup.addView(inflate);
                final int trap = 14 / 0;
            }
            else {
                viewGroup.addView(inflate);
            }
            FragmentSpDetailsBinding.stateA = (FragmentSpDetailsBinding.stateB + 9) % 128;
        }
        // Any missing child makes bind throw a NullPointerException from here.
        return bind(inflate);
    }
    
    /**
     * Looks the children up in a fixed order. Before each lookup, id is set to that child's id, so
     * the first miss leaves id naming exactly the missing view.
     */
    public static FragmentSpDetailsBinding bind(final View view) {
        final int n = 2;
        // Starting with amount means that a missing first child is reported under the right name.
        int id = R.id.amount;
        final TextView amount = ViewBindings.findChildViewById(view, R.id.amount);
        // Any null leaves this block, either by break or by falling past the nested ifs, and lands
        // on the error path below.
        missing: {
            if (amount != null) {
                id = R.id.amount_upcoming;
                final TextView amountUpcoming = ViewBindings.findChildViewById(view, R.id.amount_upcoming);
                if (amountUpcoming != null) {
                    id = R.id.cardBottom;
                    final CardView28r cardBottom = ViewBindings.findChildViewById(view, R.id.cardBottom);
                    if (cardBottom != null) {
                        id = R.id.cardTop;
                        final CardView28r cardTop = ViewBindings.findChildViewById(view, R.id.cardTop);
                        if (cardTop != null) {
                            FragmentSpDetailsBinding.stateA = (FragmentSpDetailsBinding.stateB + 7) % 128;
                            id = R.id.company;
                            final TextView company = ViewBindings.findChildViewById(view, R.id.company);
                            if (company != null) {
                                FragmentSpDetailsBinding.stateA = (FragmentSpDetailsBinding.stateB + 3) % 128;
                                final MaterialCardView dateCard;
                                if (FragmentSpDetailsBinding.stateA % n == 0) {
                                    dateCard = ViewBindings.findChildViewById(view, R.id.date_card);
                                    final int trap = 49 / 0;
                                    if (dateCard == null) {
                                        id = R.id.date_card;
                                        break missing;
                                    }
                                }
                                else {
                                    dateCard = ViewBindings.findChildViewById(view, R.id.date_card);
                                    if (dateCard == null) {
                                        // A missing date_card exits through the break.
                                        id = R.id.date_card;
                                        break missing;
                                    }
                                }
                                id = R.id.details;
                                final TextView details = ViewBindings.findChildViewById(view, R.id.details);
                                if (details != null) {
                                    id = R.id.frequency;
                                    final TextView frequency = ViewBindings.findChildViewById(view, R.id.frequency);
                                    if (frequency != null) {
                                        FragmentSpDetailsBinding.stateA = (FragmentSpDetailsBinding.stateB + 29) % 128;
                                        id = R.id.imageButton;
                                        final ImageView imageButton = ViewBindings.findChildViewById(view, R.id.imageButton);
                                        if (imageButton != null) {
                                            id = R.id.month_day;
                                            final TextView monthDay = ViewBindings.findChildViewById(view, R.id.month_day);
                                            if (monthDay != null) {
                                                id = R.id.month_name;
                                                final TextView monthName = ViewBindings.findChildViewById(view, R.id.month_name);
                                                if (monthName != null) {
                                                    id = R.id.name;
                                                    final TextView name = ViewBindings.findChildViewById(view, R.id.name);
                                                    if (name != null) {
                                                        FragmentSpDetailsBinding.stateA = (FragmentSpDetailsBinding.stateB + 21) % 128;
                                                        id = R.id.number;
                                                        final TextView number = ViewBindings.findChildViewById(view, R.id.number);
                                                        if (number != null) {
                                                            FragmentSpDetailsBinding.stateB = (FragmentSpDetailsBinding.stateA + 123) % 128;
                                                            if (FragmentSpDetailsBinding.stateB % n != 0) {
                                                                // The root is cast to ScrollView before the
                                                                // time_factor lookup, so a root of another type
                                                                // fails with ClassCastException even when every
                                                                // child exists.
                                                                final ScrollView svRoot = (ScrollView) view;
                                                                ViewBindings.findChildViewById(view, R.id.time_factor);
                                                                throw null;
                                                            }
                                                            final ScrollView svRoot = (ScrollView) view;
                                                            // Unlike the other lookups, id is not updated before
                                                            // this one.
                                                            final TextView timeFactor = ViewBindings.findChildViewById(view, R.id.time_factor);
                                                            if (timeFactor != null) {
                                                                id = R.id.type;
                                                                final ImageView type = ViewBindings.findChildViewById(view, R.id.type);
                                                                if (type != null) {
                                                                    id = R.id.upper_layout;
                                                                    final LinearLayout upperLayout = ViewBindings.findChildViewById(view, R.id.upper_layout);
                                                                    if (upperLayout != null) {
                                                                        id = R.id.year;
                                                                        final TextView year = ViewBindings.findChildViewById(view, R.id.year);
                                                                        if (year != null) {
                                                                            // The root is passed both as rootView and as svRoot.
                                                                            return new FragmentSpDetailsBinding(svRoot, amount, amountUpcoming, cardBottom, cardTop, company, dateCard, details, frequency, imageButton, monthDay, monthName, name, number, svRoot, timeFactor, type, upperLayout, year);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                            else {
                                                                // Only here is id set after the lookup. Without it,
                                                                // a missing time_factor would be reported under
                                                                // number.
                                                                id = R.id.time_factor;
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
        // Gives the full package:type/entry name of the id that failed.
        final String resourceName = view.getResources().getResourceName(id);
        // The seed becomes the PairHolder key in decodeString.
        final int seed = 25931 - (ViewConfiguration.getJumpTapTimeout() >> 16);
        final char[] array = {};
        final Object[] out = new Object[1];
        decodeString(seed, array, out);
        // The decoded prefix is interned and then followed by the resource name, giving the
        // exception message.
        final String concat = ((String) out[0]).intern().concat(resourceName);
        throw new NullPointerException(concat);
    }
    
    // Throws any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        // Type erasure turns the cast into a no-op, so a checked throwable escapes undeclared. The
        // return type lets callers write throw rethrow(x).
        throw (T) thrown;
    }
    
    static {
        // These starting values are the ones used in the traces of getRoot and inflate above.
        FragmentSpDetailsBinding.stateA = 1;
        FragmentSpDetailsBinding.flipIndexB = 1;
        FragmentSpDetailsBinding.stateB = 0;
        FragmentSpDetailsBinding.flipIndexA = 0;
        FragmentSpDetailsBinding.mask = -3129904696342846184L;
    }

}
