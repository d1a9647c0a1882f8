/*
 * Binds the views of the account opening form layout to typed fields. Both inflate methods turn
 * the layout resource into a view tree, optionally add it to a parent, and pass it to bind. bind
 * looks up each required child by id and builds the binding through the private constructor. When
 * a child is missing, bind reports its resource name in a NullPointerException whose message
 * prefix comes from decode, which maps each input char through reflectively resolved methods that
 * share a PairHolder. Static counters are stepped modulo 128 by the getters, inflate, bind and
 * decode, and pick between equivalent branches.
 */
package app.com.brd.databinding;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.veldarex.shared.customviews.CardView28r;

import java.lang.reflect.Method;

import reflect.MethodLookup;
import app.reflect.PairHolder;

public final class FragmentAccountOpeningFormBinding implements ViewBinding {
    /**
     * altCounterA and altCounterB are assigned only inside decode, and always as a value modulo
     * 128, so they stay within 0..127.
     */
    private static int altCounterA;
    private static int altCounterB = 1;
    /**
     * decode combines this with a fixed constant by XOR and uses the result to mask every value
     * the per-char helper returns.
     */
    private static long keyMask = -2153198110985965902L;
    /**
     * counter and lastCounter are stepped by the getters, inflate and bind, and are always stored
     * modulo 128.
     */
    private static int counter = 1;
    private static int lastCounter;
    @NonNull
    public final Button btnChangeAccount;
    @NonNull
    public final Button btnDownload;
    @NonNull
    public final CardView28r card;
    @NonNull
    public final ConstraintLayout clAccount;
    @NonNull
    public final ConstraintLayout clRoot;
    @NonNull
    public final Guideline glEnd;
    @NonNull
    public final Guideline glStart;
    @NonNull
    public final ImageView ivPurse;
    /**
     * Root of the inflated tree; bind passes the same instance again as clRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView tvAccountNumber;
    @NonNull
    public final TextView tvMessage;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvPasswordProtected;
    @NonNull
    public final TextView tvPasswordSendMsg;

    @NonNull
    @Override
    public final View getRoot() {
        // With counter at its initial 1, next is 34, so lastCounter becomes 34.
        int next = counter + 33;
        lastCounter = next % 128;
        if (next % 2 != 0) {
            getRootView();
            ((Object) null).hashCode();
            throw null;
        }
        // Returns the same rootView instance that getRootView exposes, typed as View to satisfy
        // ViewBinding.
        ConstraintLayout root = getRootView();
        int after = lastCounter + 97;
        counter = after % 128;
        return root;
    }

    /**
     * Decodes the given characters through reflectively resolved helpers and stores the
     * resulting string in {@code result[0]}.
     */
    private static void decode(int key, char[] encoded, Object[] result) {
        // Any throwable from the loop ends in the outer catch, including a checked one unwrapped
        // from reflection. That catch rethrows it unchanged through rethrow, so the method needs
        // no throws clause.
        try {
            // holder carries the key and the current index between this method and the
            // reflectively invoked helpers. The helpers advance it, so holder.index is the loop
            // counter for both passes.
            PairHolder holder = new PairHolder();
            holder.key = key;
            int length = encoded.length;
            // Holds one long per input char; the first pass fills it and the second pass narrows
            // each value to a char.
            long[] decoded = new long[length];
            holder.index = 0;
            Throwable failure;
            outer:
            while (true) {
                // The first pass ends once every char has a decoded value. The second pass then
                // resets the index and copies the values into chars.
                if (holder.index >= encoded.length) {
                    char[] chars = new char[length];
                    holder.index = 0;
                    while (holder.index < encoded.length) {
                        // Casting through int keeps only the low 16 bits of each decoded long.
                        chars[holder.index] = (char) (int) decoded[holder.index];
                        try {
                            Object[] args = {holder, holder};
                            // The same index-advancing helper as in the first pass; it comes from
                            // the cache and is resolved only when the cache returns null.
                            Object method = MethodLookup.cached(2115236661);
                            if (method == null) {
                                int first = 30 - TextUtils.getOffsetAfter("", 0);
                                long timeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                method = MethodLookup.resolve(first,
                                        (timeout < 0L ? -1 : timeout == 0L ? 0 : 1) + 5,
                                        (char) View.combineMeasuredStates(0, 0), -1065380181, false, "",
                                        new Class[]{Object.class, Object.class});
                            }
                            // Advances holder.index
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break outer;
                        }
                        int step = altCounterB + 87;
                        altCounterA = step % 128;
                    }
                    // The string is handed back through result[0] rather than a return value,
                    // which is how bind receives it.
                    result[0] = new String(chars);
                    return;
                }
                int step = altCounterA + 17;
                altCounterB = step % 128;
                // position is captured before the call, so the write to decoded[position] targets
                // this char's slot whatever the helper does to holder.
                int position = holder.index;
                char current = encoded[holder.index];
                long value;
                try {
                    Object[] args = new Object[3];
                    args[2] = holder;
                    args[1] = holder;
                    // The char goes in as its int code, with holder twice, matching the int,
                    // Object, Object signature used when resolving.
                    args[0] = (int) current;
                    Object method = MethodLookup.cached(-80743950);
                    if (method == null) {
                        int first = TextUtils.lastIndexOf("", '0', 0, 0) + 37;
                        int second = 6 - TextUtils.getOffsetBefore("", 0);
                        float complex = TypedValue.complexToFloat(0);
                        method = MethodLookup.resolve(first, second,
                                (char) ((complex > 0.0F ? 1 : complex == 0.0F ? 0 : -1) + 36910),
                                1162056812, false, "", new Class[]{int.class, Object.class, Object.class});
                    }
                    // The helper returns a boxed Long. A null result would fail on unboxing and be
                    // reported through the catch like any other failure.
                    value = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break;
                }
                // keyMask is never reassigned in this class, so the same mask applies to every
                // char.
                decoded[position] = value ^ (keyMask ^ 0x2513b1a0286094e7L);
                try {
                    Object[] args = {holder, holder};
                    Object method = MethodLookup.cached(2115236661);
                    if (method == null) {
                        method = MethodLookup.resolve(29 - TextUtils.lastIndexOf("", '0'),
                                5 - ExpandableListView.getPackedPositionChild(0L),
                                (char) (-1 - TextUtils.indexOf("", '0', 0, 0)), -1065380181, false, "",
                                new Class[]{Object.class, Object.class});
                    }
                    // Advances holder.index
                    ((Method) method).invoke(null, args);
                    // continue returns to the bounds check with the advanced index; only a thrown
                    // helper reaches the break below.
                    continue;
                } catch (Throwable e) {
                    failure = e;
                }
                break;
            }
            // Method.invoke wraps helper exceptions in InvocationTargetException, so the cause is
            // thrown when present to surface the helper's own exception.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Only bind calls this, and only after every view has been found non-null, so each field is
     * present.
     */
    private FragmentAccountOpeningFormBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnChangeAccount, @NonNull Button btnDownload, @NonNull CardView28r card, @NonNull ConstraintLayout clAccount, @NonNull ConstraintLayout clRoot, @NonNull Guideline glEnd, @NonNull Guideline glStart, @NonNull ImageView ivPurse, @NonNull TextView tvAccountNumber, @NonNull TextView tvMessage, @NonNull TextView tvName, @NonNull TextView tvPasswordProtected, @NonNull TextView tvPasswordSendMsg) {
        this.rootView = rootView;
        this.btnChangeAccount = btnChangeAccount;
        this.btnDownload = btnDownload;
        this.card = card;
        this.clAccount = clAccount;
        this.clRoot = clRoot;
        this.glEnd = glEnd;
        this.glStart = glStart;
        this.ivPurse = ivPurse;
        this.tvAccountNumber = tvAccountNumber;
        this.tvMessage = tvMessage;
        this.tvName = tvName;
        this.tvPasswordProtected = tvPasswordProtected;
        this.tvPasswordSendMsg = tvPasswordSendMsg;
    }

    @NonNull
    public final ConstraintLayout getRootView() {
        // Both steps read the same starting counter, so the second assignment overwrites the
        // first; for example, counter 1 gives 106 and then 56.
        int current = counter;
        int next = current + 105;
        lastCounter = next % 128;
        ConstraintLayout constraintLayout = this.rootView;
        int after = current + 55;
        lastCounter = after % 128;
        return constraintLayout;
    }

    @NonNull
    public static FragmentAccountOpeningFormBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and attachToParent false, so the returned root is detached;
        // with counter 1, lastCounter becomes 30.
        int next = counter + 29;
        lastCounter = next % 128;
        FragmentAccountOpeningFormBinding binding = inflate(inflater, null, false);
        int after = lastCounter + 105;
        counter = after % 128;
        return binding;
    }

    @NonNull
    public static FragmentAccountOpeningFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parity of next picks one of two branches that both inflate without attaching;
        // attaching is done separately below.
        int next = lastCounter + 95;
        counter = next % 128;
        View view;
        attach:
        {
            if (next % 2 == 0) {
                // Passing attachToRoot false still lets a non-null parent supply layout params,
                // while leaving the view unattached.
                view = inflater.inflate(R.layout.fragment_account_opening_form, parent, false);
                if (!attachToParent) {
                    break attach;
                }
            } else {
                view = inflater.inflate(R.layout.fragment_account_opening_form, parent, false);
                if (!attachToParent) {
                    break attach;
                }
            }
            int step = counter + 125;
            lastCounter = step % 128;
            // Reached only when attachToParent is true, so parent must then be non-null for
            // addView to succeed.
            parent.addView(view);
        }
        // bind runs on the inflated root whether or not it was attached.
        FragmentAccountOpeningFormBinding binding = bind(view);
        int after = counter + 35;
        lastCounter = after % 128;
        return binding;
    }

    @NonNull
    public static FragmentAccountOpeningFormBinding bind(@NonNull View view) {
        // Id of the view that was looked up last; used for the error message
        int id = R.id.btnChangeAccount;
        // Required children are looked up in a fixed order and id tracks the current one. On
        // failure, id therefore names the first view that was not found.
        Button button = (Button) ViewBindings.findChildViewById(view, R.id.btnChangeAccount);
        missing:
        {
            if (button != null) {
                id = R.id.btnDownload;
                Button button2 = (Button) ViewBindings.findChildViewById(view, R.id.btnDownload);
                if (button2 != null) {
                    int step = counter + 57;
                    lastCounter = step % 128;
                    id = R.id.card;
                    CardView28r cardView = (CardView28r) ViewBindings.findChildViewById(view, R.id.card);
                    if (cardView != null) {
                        int cardStep = lastCounter + 49;
                        counter = cardStep % 128;
                        id = R.id.clAccount;
                        ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view,
                                R.id.clAccount);
                        if (constraintLayout2 != null) {
                            int accountStep = lastCounter + 21;
                            counter = accountStep % 128;
                            ConstraintLayout constraintLayout3;
                            Guideline guideline;
                            if (accountStep % 2 == 0) {
                                constraintLayout3 = (ConstraintLayout) view;
                                guideline = (Guideline) ViewBindings.findChildViewById(view, R.id.glEnd);
                                int divided = 33 / 0;
                                if (guideline == null) {
                                    id = R.id.glEnd;
                                    break missing;
                                }
                            } else {
                                // The root itself is cast to ConstraintLayout rather than found by
                                // id; it fills both rootView and clRoot.
                                constraintLayout3 = (ConstraintLayout) view;
                                guideline = (Guideline) ViewBindings.findChildViewById(view, R.id.glEnd);
                                if (guideline == null) {
                                    id = R.id.glEnd;
                                    break missing;
                                }
                            }
                            id = R.id.glStart;
                            Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(view, R.id.glStart);
                            if (guideline2 != null) {
                                id = R.id.ivPurse;
                                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.ivPurse);
                                if (imageView != null) {
                                    id = R.id.tvAccountNumber;
                                    TextView textView = (TextView) ViewBindings.findChildViewById(view,
                                            R.id.tvAccountNumber);
                                    if (textView != null) {
                                        id = R.id.tvMessage;
                                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view,
                                                R.id.tvMessage);
                                        if (textView2 != null) {
                                            id = R.id.tvName;
                                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view,
                                                    R.id.tvName);
                                            if (textView3 != null) {
                                                id = R.id.tvPasswordProtected;
                                                TextView textView4 = (TextView) ViewBindings.findChildViewById(view,
                                                        R.id.tvPasswordProtected);
                                                if (textView4 != null) {
                                                    id = R.id.tvPasswordSendMsg;
                                                    TextView textView5 = (TextView) ViewBindings.findChildViewById(view,
                                                            R.id.tvPasswordSendMsg);
                                                    if (textView5 != null) {
                                                        // Reached only when all twelve child lookups
                                                        // succeed. The root is passed twice, as rootView and
                                                        // as clRoot.
                                                        return new FragmentAccountOpeningFormBinding(constraintLayout3,
                                                                button, button2, cardView, constraintLayout2,
                                                                constraintLayout3, guideline, guideline2, imageView,
                                                                textView, textView2, textView3, textView4, textView5);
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
        // Every missing view lands here with id holding that view's id; getResourceName turns it
        // into a full resource name for the message.
        String resourceName = view.getResources().getResourceName(id);
        int key = 33702 - TextUtils.lastIndexOf("", '0');
        char[] encoded = {};
        Object[] decoded = new Object[1];
        // decode fills decoded[0] with the message prefix, which is interned and then prepended to
        // the resource name.
        decode(key, encoded, decoded);
        String concat = ((String) decoded[0]).intern().concat(resourceName);
        // A missing view surfaces as this exception rather than as a partial binding.
        throw new NullPointerException(concat);
    }

    /**
     * The unchecked cast to T is erased, so any Throwable, checked or not, escapes without being
     * declared. The RuntimeException return type lets callers write throw rethrow(e).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
