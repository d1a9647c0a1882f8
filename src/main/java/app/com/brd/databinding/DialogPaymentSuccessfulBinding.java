/*
 * Connects the views of the payment-success dialog layout to typed, final fields so callers can
 * reach each widget without looking it up by id. Callers get an instance from one of the two
 * inflate methods, or from bind on a view that is already inflated; bind looks up eleven child
 * views and builds the instance only when all of them are found. If any view is missing, bind
 * throws a NullPointerException whose message ends with that view's resource name; the text before
 * the name comes from decryptString. All methods share five static counters, which are updated
 * modulo 128 and whose parity selects between branches. decryptString gets its helper methods
 * through MethodLookup, using integer keys.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import java.lang.reflect.Method;

import reflect.MethodLookup;
import app.reflect.PairHolder;

/**
 * Each instance holds the root layout and the eleven child views found by bind, and none of them
 * changes after construction.
 */
public final class DialogPaymentSuccessfulBinding implements ViewBinding {
    // Control-flow state counters
    private static int count = 0;
    /**
     * Together with count, firstNum and nextNum, this counter is shared by every instance and
     * thread without synchronization, and each update keeps it in the range 0 to 127.
     */
    private static int day = 1;
    private static int firstNum = 0;
    private static int nextNum = 1;
    /**
     * This constant is combined with a second fixed constant when decryptString converts each
     * helper result; the branch decides whether it is combined by OR or by XOR.
     */
    private static long secondNum = 7603171892201409904L;
    /**
     * This is the view passed to bind, cast to ConstraintLayout, so it is the top of the inflated
     * layout rather than any parent it was added to.
     */
    private final ConstraintLayout rootView;
    public final Button genericButton;
    public final ImageButton ivClose;
    public final ImageView ivTick;
    public final TextView tvAmountSent;
    public final TextView tvAmountSentValue;
    public final TextView tvCompanyName;
    public final TextView tvConsumerId;
    public final TextView tvDate;
    public final TextView tvMessage;
    public final TextView tvPaidTo;
    public final TextView tvProcessed;

    @Override
    public final View getRoot() {
        // The counter update comes before delegating to getRootLayout, which changes nextNum
        // itself, so the later step reads the updated value.
        int step = nextNum + 7;
        firstNum = step % 128;
        // Returns the same object as getRootLayout, which is how the ViewBinding contract is met.
        ConstraintLayout rootLayout = getRootLayout();
        int next = nextNum + 69;
        firstNum = next % 128;
        if (next % 2 != 0) {
            int zero = 55 / 0;
        }
        return rootLayout;
    }

    // Decodes the given characters with the given key through reflectively resolved helpers; the text goes to result[0]
    private static void decryptString(int key, char[] input, Object[] result) {
        // The conversion runs in two passes over the same holder: the first turns each input
        // character into a long through one helper, and the second narrows those longs to chars
        // and builds the string.
        try {
            PairHolder pairHolder = new PairHolder();
            // The key is set once on the holder, and every helper call receives the holder, so the
            // key reaches the helpers only through it.
            pairHolder.key = key;
            int length = input.length;
            long[] decoded = new long[length];
            // Nothing here increments the index, so moving through the array depends on the helper
            // that is invoked with the holder after each element.
            pairHolder.index = 0;
            Throwable error;
            // The loop leaves in only two ways: a normal return with result[0] set, or a break
            // once a reflective call has thrown, with error holding that throwable.
            while (true) {
                if (pairHolder.index >= input.length) {
                    char[] chars = new char[length];
                    pairHolder.index = 0;
                    while (true) {
                        if (pairHolder.index >= input.length) {
                            result[0] = new String(chars);
                            return;
                        }
                        int step = day + 21;
                        count = step % 128;
                        if (step % 2 != 0) {
                            // The cast through int keeps only the low 16 bits of each decoded long
                            // as the character.
                            chars[pairHolder.index] = (char) (int) decoded[pairHolder.index];
                            try {
                                Object[] args = {pairHolder, pairHolder};
                                // Looks up a cached helper by key, and builds one with create only
                                // when the lookup returns null. Every path passes the same key,
                                // the same final integer and the same parameter types.
                                Object method = MethodLookup.lookup(2115236661);
                                if (method == null) {
                                    // Color.rgb(0, 0, 0) is opaque black, -16777216, so the first
                                    // argument works out to 30. Thread priorities range from -20
                                    // to 19, so adding 20 and shifting right by 6 gives 0, and the
                                    // second argument is 6.
                                    method = MethodLookup.create(-16777186 - Color.rgb(0, 0, 0),
                                            (android.os.Process.getThreadPriority(0) + 20 >> 6) + 6,
                                            (char) Color.red(0), -1065380181, false, "",
                                            new Class[]{Object.class, Object.class});
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable th) {
                                error = th;
                                break;
                            }
                            int zero = 0 / 0;
                            continue;
                        }
                        chars[pairHolder.index] = (char) (int) decoded[pairHolder.index];
                        try {
                            Object[] args = {pairHolder, pairHolder};
                            Object method = MethodLookup.lookup(2115236661);
                            if (method == null) {
                                method = MethodLookup.create((ViewConfiguration.getTouchSlop() >> 8) + 30,
                                        6 - (ViewConfiguration.getKeyRepeatDelay() >> 16), (char) Color.green(0),
                                        -1065380181, false, "", new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable th) {
                            error = th;
                            break;
                        }
                    }
                    break;
                }
                // The parity of day + 37 chooses between subtracting and XOR-combining the mask
                // below. day is never reassigned here, so with its initial value 1 the sum is 38
                // and the XOR branch is taken.
                int step = day + 37;
                count = step % 128;
                if (step % 2 != 0) {
                    int position = pairHolder.index;
                    char c = input[pairHolder.index];
                    long longValue;
                    try {
                        // The helper's parameter types are declared as int, Object, Object, so the
                        // character goes first as an int, followed by the holder twice.
                        Object[] args = new Object[3];
                        args[2] = pairHolder;
                        args[1] = pairHolder;
                        args[0] = (int) c;
                        Object method = MethodLookup.lookup(-80743950);
                        if (method == null) {
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            float minVolume = AudioTrack.getMinVolume();
                            method = MethodLookup.create(37
                                    - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                                    (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 6,
                                    (char) (36909 - (byte) KeyEvent.getModifierMetaStateMask()), 1162056812, false, "",
                                    new Class[]{int.class, Object.class, Object.class});
                        }
                        // Method.invoke boxes the primitive result, so the value is unboxed from
                        // Long. A null or a different type would throw here and be caught as the
                        // error.
                        longValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable th) {
                        error = th;
                        break;
                    }
                    // OR-ing secondNum with the fixed constant gives a mask, which is subtracted
                    // from the helper's result.
                    decoded[position] = longValue - (secondNum | 0x2513b1a0286094e7L);
                    try {
                        Object[] args = {pairHolder, pairHolder};
                        Object method = MethodLookup.lookup(2115236661);
                        if (method == null) {
                            int first = 30 - TextUtils.indexOf("", "");
                            float minVolume = AudioTrack.getMinVolume();
                            float minVolume2 = AudioTrack.getMinVolume();
                            method = MethodLookup.create(first, 6 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                    (char) (minVolume2 > 0.0F ? 1 : minVolume2 == 0.0F ? 0 : -1), -1065380181, false,
                                    "", new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable th) {
                        error = th;
                    }
                } else {
                    int position = pairHolder.index;
                    char c = input[pairHolder.index];
                    long longValue;
                    try {
                        Object[] args = new Object[3];
                        args[2] = pairHolder;
                        args[1] = pairHolder;
                        args[0] = (int) c;
                        Object method = MethodLookup.lookup(-80743950);
                        if (method == null) {
                            method = MethodLookup.create((ViewConfiguration.getLongPressTimeout() >> 16) + 36,
                                    (ViewConfiguration.getScrollDefaultDelay() >> 16) + 6,
                                    (char) (36909 - TextUtils.lastIndexOf("", '0')), 1162056812, false, "",
                                    new Class[]{int.class, Object.class, Object.class});
                        }
                        longValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable th) {
                        error = th;
                        break;
                    }
                    // XOR-ing secondNum with the fixed constant gives a mask, which is XOR-ed into
                    // the helper's result.
                    decoded[position] = longValue ^ (secondNum ^ 0x2513b1a0286094e7L);
                    try {
                        Object[] args = {pairHolder, pairHolder};
                        Object method = MethodLookup.lookup(2115236661);
                        if (method == null) {
                            int first = 30 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                            int second = 6 - (android.os.Process.myTid() >> 22);
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            method = MethodLookup.create(first, second,
                                    (char) (1 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)),
                                    -1065380181, false, "", new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable th) {
                        error = th;
                    }
                }
                break;
            }
            // Method.invoke wraps exceptions from the invoked method in InvocationTargetException.
            // Rethrowing the cause brings up the helper's own exception instead of the wrapper.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            // Passes any throwable, checked ones included, to the caller unchanged, so this method
            // declares no exceptions.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Private, so bind is the only place instances are created, and it does so only after all
     * eleven lookups have returned non-null views.
     */
    private DialogPaymentSuccessfulBinding(ConstraintLayout rootView, Button genericButton, ImageButton ivClose, ImageView ivTick, TextView tvAmountSent, TextView tvAmountSentValue, TextView tvCompanyName, TextView tvConsumerId, TextView tvDate, TextView tvMessage, TextView tvPaidTo, TextView tvProcessed) {
        this.rootView = rootView;
        this.genericButton = genericButton;
        this.ivClose = ivClose;
        this.ivTick = ivTick;
        this.tvAmountSent = tvAmountSent;
        this.tvAmountSentValue = tvAmountSentValue;
        this.tvCompanyName = tvCompanyName;
        this.tvConsumerId = tvConsumerId;
        this.tvDate = tvDate;
        this.tvMessage = tvMessage;
        this.tvPaidTo = tvPaidTo;
        this.tvProcessed = tvProcessed;
    }

    /**
     * Gives direct access to the root with its ConstraintLayout type. getRoot uses this method as
     * well, so both return the same object.
     */
    public final ConstraintLayout getRootLayout() {
        int step = nextNum + 75;
        // The chained assignment stores step % 128 in firstNum and also keeps it as state, which
        // then seeds the nextNum update.
        int state = firstNum = step % 128;
        ConstraintLayout constraintLayout = this.rootView;
        int next = state + 3;
        nextNum = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return constraintLayout;
    }

    /**
     * This overload inflates with no parent and no attachment, so the result is a free-standing
     * layout root.
     */
    public static DialogPaymentSuccessfulBinding inflate(LayoutInflater layoutInflater) {
        int step = firstNum + 67;
        nextNum = step % 128;
        // Passing null and false sends the call down the non-attaching path of the three-argument
        // overload.
        DialogPaymentSuccessfulBinding inflate = inflate(layoutInflater, null, false);
        int next = nextNum + 41;
        firstNum = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return inflate;
    }

    /**
     * When attachToParent is true, viewGroup must be non-null, because the view is added to it
     * with addView.
     */
    public static DialogPaymentSuccessfulBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        int step = nextNum + 37;
        firstNum = step % 128;
        View inflate;
        if (step % 2 != 0) {
            inflate = layoutInflater.inflate(R.layout.dialog_payment_successful, viewGroup, true);
            if (!attachToParent) {
                return bind(inflate);
            }
        } else {
            // Inflating without attaching returns the layout's own root, which is the object bind
            // expects. If attachment is requested, it is done separately with addView below.
            inflate = layoutInflater.inflate(R.layout.dialog_payment_successful, viewGroup, false);
            if (!attachToParent) {
                return bind(inflate);
            }
        }
        int next = nextNum + 107;
        firstNum = next % 128;
        if (next % 2 != 0) {
            viewGroup.addView(inflate);
            ((Object) null).hashCode();
            throw null;
        }
        // The view is added to the parent before binding, and bind receives the inflated layout
        // root, not viewGroup.
        viewGroup.addView(inflate);
        return bind(inflate);
    }

    public static DialogPaymentSuccessfulBinding bind(View view) {
        // id always holds the id of the lookup in progress, so when a lookup returns null, the
        // error below names the view that was missing.
        int id = R.id.generic_button;
        // findChildViewById searches the subtree under view. Each later lookup runs only if the
        // one before it found its view.
        Button genericButton = (Button) ViewBindings.findChildViewById(view, R.id.generic_button);
        if (genericButton != null) {
            int step = nextNum + 51;
            firstNum = step % 128;
            if (step % 2 != 0) {
                ImageButton ivClose = (ImageButton) ViewBindings.findChildViewById(view, R.id.ivClose);
                throw null;
            }
            ImageButton ivClose = (ImageButton) ViewBindings.findChildViewById(view, R.id.ivClose);
            // The else branch of this check sets id to R.id.ivClose, because the lookup above runs
            // without updating id first.
            if (ivClose != null) {
                id = R.id.ivTick;
                ImageView ivTick = (ImageView) ViewBindings.findChildViewById(view, R.id.ivTick);
                if (ivTick != null) {
                    id = R.id.tvAmountSent;
                    TextView tvAmountSent = (TextView) ViewBindings.findChildViewById(view, R.id.tvAmountSent);
                    if (tvAmountSent != null) {
                        id = R.id.tvAmountSentValue;
                        TextView tvAmountSentValue = (TextView) ViewBindings.findChildViewById(view, R.id.tvAmountSentValue);
                        if (tvAmountSentValue != null) {
                            id = R.id.tvCompanyName;
                            TextView tvCompanyName = (TextView) ViewBindings.findChildViewById(view, R.id.tvCompanyName);
                            if (tvCompanyName != null) {
                                id = R.id.tvConsumerId;
                                TextView tvConsumerId = (TextView) ViewBindings.findChildViewById(view, R.id.tvConsumerId);
                                if (tvConsumerId != null) {
                                    // This counter update runs only when the first six lookups
                                    // have succeeded, so reaching this point changes nextNum and
                                    // failing earlier does not.
                                    int next = firstNum + 69;
                                    nextNum = next % 128;
                                    id = R.id.tvDate;
                                    TextView tvDate = (TextView) ViewBindings.findChildViewById(view, R.id.tvDate);
                                    if (tvDate != null) {
                                        id = R.id.tvMessage;
                                        TextView tvMessage = (TextView) ViewBindings.findChildViewById(view, R.id.tvMessage);
                                        if (tvMessage != null) {
                                            id = R.id.tvPaidTo;
                                            TextView tvPaidTo = (TextView) ViewBindings.findChildViewById(view,
                                                    R.id.tvPaidTo);
                                            if (tvPaidTo != null) {
                                                int after = nextNum + 37;
                                                firstNum = after % 128;
                                                id = R.id.tvProcessed;
                                                TextView tvProcessed = (TextView) ViewBindings.findChildViewById(view,
                                                        R.id.tvProcessed);
                                                if (tvProcessed != null) {
                                                    // view must be a ConstraintLayout, otherwise the
                                                    // cast throws ClassCastException even though all
                                                    // eleven children were found.
                                                    ConstraintLayout layout = (ConstraintLayout) view;
                                                    DialogPaymentSuccessfulBinding binding = new DialogPaymentSuccessfulBinding(layout,
                                                            genericButton, ivClose, ivTick, tvAmountSent, tvAmountSentValue,
                                                            tvCompanyName, tvConsumerId, tvDate, tvMessage, tvPaidTo,
                                                            tvProcessed);
                                                    // The counters are updated only after the binding
                                                    // has been built, so a lookup that fails leaves
                                                    // nextNum as the previous step set it.
                                                    int last = firstNum + 31;
                                                    nextNum = last % 128;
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
            } else {
                id = R.id.ivClose;
            }
        }
        // getResourceName returns the full package:type/entry name for the id that failed, and
        // this name is appended to the decoded text in the message.
        String resourceName = view.getResources().getResourceName(id);
        int key = TextUtils.lastIndexOf("", '0', 0, 0) + 5348;
        char[] encoded = {};
        Object[] result = new Object[1];
        // decryptString writes its text into result[0], and this text is interned and then
        // concatenated with the resource name.
        decryptString(key, encoded, result);
        String message = ((String) result[0]).intern().concat(resourceName);
        // A missing view is reported as a NullPointerException, not by returning null, so callers
        // always get either a complete binding or an exception.
        throw new NullPointerException(message);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic types are erased, so the cast to T is not checked at runtime and the throwable
        // is thrown unchanged. The RuntimeException return type lets callers write throw
        // sneakyThrow(...), so the compiler sees that the calling method ends there.
        throw (T) thrown;
    }
}
