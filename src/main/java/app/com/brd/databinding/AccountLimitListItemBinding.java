/*
 * Binds the views of the account_limit_list_item layout to typed fields. The three-argument
 * inflate always inflates without attaching, adds the view to the parent itself when asked, and
 * hands it to bind. bind looks up nine child views by id and wraps them together with the root
 * ConstraintLayout. If any child is missing, bind throws a NullPointerException whose message ends
 * with that id's resource name and begins with text produced by decryptString. The accessors and
 * factory methods also update the shared bindingCounter/bindingSeed pair modulo 128, while
 * decryptString keeps its own decodeCounter/decodeSeed pair in the same way.
 */
package app.com.brd.databinding;

import android.os.SystemClock;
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
import app.com.brd.ui.account.accountlimits.customprogress.RoundCornerProgressBar;

import com.google.android.material.button.MaterialButton;
import com.veldarex.shared.customviews.CardView20r;

import java.lang.reflect.Method;

import reflect.MethodLookup;
import app.reflect.PairHolder;

public final class AccountLimitListItemBinding implements ViewBinding {
    // Obfuscation counters; their parity decides branches that never run.
    private static int decodeCounter = 0;
    private static int decodeSeed = 1;
    /**
     * In decryptString this key is XORed with a fixed constant, and the result is XORed with each
     * value the transform helper returns.
     */
    private static long decodeKey = -4535177760071139360L;
    private static int bindingCounter = 0;
    private static int bindingSeed = 1;
    /**
     * These view fields are assigned once by the constructor from the views bind found, so none of
     * them is null in a constructed binding: bind throws before constructing if any lookup fails.
     */
    public final CardView20r card;
    public final ImageView cvAmountCardShadow;
    public final MaterialButton edit;
    public final ImageView icon;
    /**
     * Kept private and exposed through getRootLayout and, as a plain View, through getRoot.
     */
    private final ConstraintLayout rootView;
    public final RoundCornerProgressBar roundProgress;
    public final TextView txtAmount;
    public final TextView txtHintbottom;
    public final TextView txtHintbottomamt;
    public final TextView txtTransLimit;

    // Decodes the given chars with the key through reflectively resolved helpers; the result goes to out[0].
    private static void decryptString(int key, char[] chars, Object[] out) {
        try {
            // The state object carries the key as its seed and the current index, and it is passed
            // to every reflective helper so that they can read and change it.
            PairHolder state = new PairHolder();
            state.seed = key;
            int length = chars.length;
            long[] decoded = new long[length];
            state.index = 0;
            // The counter pair moves in modulo-128 steps; with the initial decodeSeed of 1, step
            // is 88 and decodeCounter becomes 88.
            int step = decodeSeed + 87;
            decodeCounter = step % 128;
            Throwable failure;
            // The outer loop transforms each input char into decoded. Once the index passes the
            // end, an inner loop narrows each decoded value to a char in result. Any helper
            // exception leaves through a break to the failure handling below the loops.
            while (true) {
                if (state.index >= chars.length) {
                    char[] result = new char[length];
                    state.index = 0;
                    int resultStep = decodeCounter + 65;
                    decodeSeed = resultStep % 128;
                    while (true) {
                        if (state.index >= chars.length) {
                            out[0] = new String(result);
                            return;
                        }
                        int charStep = decodeSeed + 73;
                        decodeCounter = charStep % 128;
                        // The cast to int and then to char keeps only the low 16 bits of the
                        // decoded long.
                        result[state.index] = (char) (int) decoded[state.index];
                        try {
                            Object[] arguments = {state, state};
                            // The advance helper is taken from MethodLookup's cache and resolved
                            // only when the cache returns null. This loop never increments
                            // state.index itself, so its progress depends on this call.
                            Object advance = MethodLookup.getCached(2115236661);
                            if (advance == null) {
                                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                advance = MethodLookup.resolve((currentThreadTimeMillis < -1L ? -1
                                        : currentThreadTimeMillis == -1L ? 0 : 1) + 29,
                                        TextUtils.getOffsetBefore("", 0) + 6, (char) TextUtils.getCapsMode("", 0, 0),
                                        -1065380181, false, "", new Class[]{Object.class, Object.class});
                            }
                            ((Method) advance).invoke(null, arguments);
                        } catch (Throwable e) {
                            failure = e;
                            break;
                        }
                    }
                    break;
                }
                // The index is captured before any helper runs, so the decoded value is stored at
                // the slot of the char that was just read, even if a helper changes state.index.
                int position = state.index;
                char ch = chars[state.index];
                long longValue;
                try {
                    Object[] arguments = new Object[3];
                    arguments[2] = state;
                    arguments[1] = state;
                    arguments[0] = (int) ch;
                    Object transform = MethodLookup.getCached(-80743950);
                    if (transform == null) {
                        transform = MethodLookup.resolve(View.resolveSize(0, 0) + 36,
                                TextUtils.lastIndexOf("", '0', 0, 0) + 7,
                                (char) ((android.os.Process.myPid() >> 22) + 36910), 1162056812, false, "",
                                new Class[]{int.class, Object.class, Object.class});
                    }
                    // The transform helper receives the char as an int plus the state, and its
                    // boxed Long result is unboxed here.
                    longValue = (Long) ((Method) transform).invoke(null, arguments);
                } catch (Throwable e) {
                    failure = e;
                    break;
                }
                decoded[position] = longValue ^ (AccountLimitListItemBinding.decodeKey ^ 0x2513b1a0286094e7L);
                try {
                    Object[] arguments = {state, state};
                    Object advance = MethodLookup.getCached(2115236661);
                    if (advance == null) {
                        advance = MethodLookup.resolve(29 - (byte) KeyEvent.getModifierMetaStateMask(),
                                6 - (ViewConfiguration.getWindowTouchSlop() >> 8),
                                (char) (ViewConfiguration.getJumpTapTimeout() >> 16), -1065380181, false, "",
                                new Class[]{Object.class, Object.class});
                    }
                    ((Method) advance).invoke(null, arguments);
                    // After a successful advance the loop goes on to the next char; the break
                    // below is reached only when the advance call threw.
                    continue;
                } catch (Throwable e) {
                    failure = e;
                }
                break;
            }
            // Method.invoke wraps an exception thrown by the invoked method in an
            // InvocationTargetException, so the cause is rethrown when present, otherwise the
            // wrapper itself.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // rethrow lets any Throwable, checked or not, leave this method without a throws
            // clause.
            throw rethrow(thrown);
        }
    }

    /**
     * Called only from bind, after every child view has been found.
     */
    private AccountLimitListItemBinding(ConstraintLayout rootView, CardView20r card, ImageView cvAmountCardShadow, MaterialButton edit, ImageView icon, RoundCornerProgressBar roundProgress, TextView txtAmount, TextView txtHintbottom, TextView txtHintbottomamt, TextView txtTransLimit) {
        super();
        this.rootView = rootView;
        this.card = card;
        this.cvAmountCardShadow = cvAmountCardShadow;
        this.edit = edit;
        this.icon = icon;
        this.roundProgress = roundProgress;
        this.txtAmount = txtAmount;
        this.txtHintbottom = txtHintbottom;
        this.txtHintbottomamt = txtHintbottomamt;
        this.txtTransLimit = txtTransLimit;
    }

    public final ConstraintLayout getRootLayout() {
        // With the initial bindingSeed of 1, step is 76, bindingCounter becomes 76, and the even
        // step lets the method return rootView.
        int step = AccountLimitListItemBinding.bindingSeed + 75;
        bindingCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }

        return this.rootView;
    }

    @Override  // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        // This follows the same modulo-128 update as getRootLayout. After fetching the root it
        // also advances bindingSeed from bindingCounter.
        int step = AccountLimitListItemBinding.bindingSeed + 71;
        bindingCounter = step % 128;
        if (step % 2 != 0) {
            this.getRootLayout();
            ((Object) null).hashCode();
            throw null;
        }

        ConstraintLayout root = this.getRootLayout();
        int nextStep = AccountLimitListItemBinding.bindingCounter + 117;
        bindingSeed = nextStep % 128;
        return root;
    }

    public static AccountLimitListItemBinding inflate(LayoutInflater inflater) {
        // This delegates to the three-argument overload with a null parent. The attach flag passed
        // on is the parity of step, not a constant.
        int step = AccountLimitListItemBinding.bindingCounter + 11;
        bindingSeed = step % 128;
        AccountLimitListItemBinding binding = AccountLimitListItemBinding.inflate(inflater, null, step % 2 == 0);
        int nextStep = AccountLimitListItemBinding.bindingCounter + 75;
        bindingSeed = nextStep % 128;
        return binding;
    }

    public static AccountLimitListItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false to the inflater means the layout is never attached here. Attaching is done
        // explicitly below, so parent must be non-null whenever attachToParent is true.
        View view = inflater.inflate(R.layout.account_limit_list_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
            int attachStep = AccountLimitListItemBinding.bindingSeed + 109;
            bindingCounter = attachStep % 128;
        }

        // Whether or not the view was added to the parent, bind receives the inflated root itself,
        // not the parent.
        AccountLimitListItemBinding binding = AccountLimitListItemBinding.bind(view);
        int step = AccountLimitListItemBinding.bindingCounter + 19;
        bindingSeed = step % 128;
        if (step % 2 == 0) {
            int never = 49 / 0;
        }

        return binding;
    }

    public static AccountLimitListItemBinding bind(View view) {
        // missingId always holds the id of the lookup in progress, so the failure path at the end
        // can name whichever lookup returned null. Because the checks are nested in a fixed order,
        // only the first missing view is reported.
        int missingId = R.id.card;
        CardView20r card = (CardView20r) ViewBindings.findChildViewById(view, R.id.card);
        if (card != null) {
            int cardStep = AccountLimitListItemBinding.bindingSeed + 7;
            bindingCounter = cardStep % 128;
            missingId = R.id.cvAmountCardShadow;
            ImageView cvAmountCardShadow = (ImageView) ViewBindings.findChildViewById(view, R.id.cvAmountCardShadow);
            if (cvAmountCardShadow != null) {
                int shadowStep = AccountLimitListItemBinding.bindingCounter + 3;
                bindingSeed = shadowStep % 128;
                missingId = R.id.edit;
                MaterialButton edit = (MaterialButton) ViewBindings.findChildViewById(view, R.id.edit);
                if (edit != null) {
                    missingId = R.id.icon;
                    ImageView icon = (ImageView) ViewBindings.findChildViewById(view, R.id.icon);
                    if (icon != null) {
                        missingId = R.id.round_progress;
                        RoundCornerProgressBar roundProgress = (RoundCornerProgressBar) ViewBindings.findChildViewById(view, R.id.round_progress);
                        if (roundProgress != null) {
                            // This counter update, like the others inside the nesting, runs only
                            // once the lookups before it have succeeded.
                            int progressStep = AccountLimitListItemBinding.bindingSeed + 53;
                            bindingCounter = progressStep % 128;
                            missingId = R.id.txt_amount;
                            TextView txtAmount = (TextView) ViewBindings.findChildViewById(view, R.id.txt_amount);
                            if (txtAmount != null) {
                                missingId = R.id.txt_hintbottom;
                                TextView txtHintbottom = (TextView) ViewBindings.findChildViewById(view, R.id.txt_hintbottom);
                                if (txtHintbottom != null) {
                                    missingId = R.id.txt_hintbottomamt;
                                    TextView txtHintbottomamt = (TextView) ViewBindings.findChildViewById(view, R.id.txt_hintbottomamt);
                                    if (txtHintbottomamt != null) {
                                        missingId = R.id.txt_trans_limit;
                                        TextView txtTransLimit = (TextView) ViewBindings.findChildViewById(view, R.id.txt_trans_limit);
                                        if (txtTransLimit != null) {
                                            // The root view itself must be a ConstraintLayout; any
                                            // other root type makes this cast throw
                                            // ClassCastException.
                                            ConstraintLayout layout = (ConstraintLayout) view;
                                            AccountLimitListItemBinding binding = new AccountLimitListItemBinding(layout, card, cvAmountCardShadow, edit, icon, roundProgress, txtAmount, txtHintbottom, txtHintbottomamt, txtTransLimit);
                                            int bindStep = AccountLimitListItemBinding.bindingSeed + 71;
                                            bindingCounter = bindStep % 128;
                                            if (bindStep % 2 != 0) {
                                                throw null;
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

        // This is reached whenever any of the nine lookups returns null. getResourceName gives the
        // full package:type/entry name of the missing id.
        String resourceName = view.getResources().getResourceName(missingId);
        int key = TextUtils.getOffsetBefore("", 0) + 22037;
        char[] encoded = {};
        Object[] out = new Object[1];
        // decryptString writes its result into out[0]. That result is interned and then prefixed
        // to the resource name to form the exception message.
        decryptString(key, encoded, out);
        String message = ((String) out[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    /**
     * The cast to the type variable T is erased, so the original throwable is thrown unchanged
     * without the compiler requiring it to be declared. The RuntimeException return type lets
     * callers write throw rethrow(...), which satisfies flow analysis.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
