/*
 * Binds the tooltip card layout that shows a credit and a debit amount, each with a currency text
 * and an icon, to typed fields. Both inflate overloads end in bind, which looks up the six child
 * views by id and hands them to the private constructor; getRoot returns the card through
 * getRootCard. If any child is absent, bind builds an error text with decodeString and throws a
 * NullPointerException that names the missing resource. decodeString resolves its helper methods
 * through MethodLookup, and methodName builds their names. Every public method also rewrites the
 * shared static counters as it runs.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import java.lang.reflect.Method;

import app.reflect.IntHolder;
import reflect.MethodLookup;

/**
 * Instances exist only through bind, so each one holds six non-null child views taken from one
 * card.
 */
public final class ComponentTooltipWmyGraphBinding implements ViewBinding {
    /**
     * Source bytes that methodName adds up, one running total per character; it is read only when
     * a name longer than one character is requested.
     */
    private static final byte[] NAME_BYTES = {};
    private static final int NAME_BASE;
    /**
     * The four counters are shared by all methods and threads; each write stores another counter
     * plus a constant, modulo 128, so written values stay in 0..127.
     */
    private static int decodeStepA;
    private static int decodeStepB;
    private static int flowCounter;
    private static int flowState;
    /**
     * Characters that decodeString reads at offset + position.
     */
    private static char[] encodedChars;
    /**
     * Passed unchanged as the third argument to the mixing helper for every character decoded.
     */
    private static long decodeSeed;

    /**
     * The layout root that bind casts to MaterialCardView.
     */
    private final MaterialCardView rootView;

    /**
     * These public view fields are read directly by callers; none is reassigned after
     * construction.
     */
    public final TextView ccyCredit;

    public final TextView ccyDebit;

    public final TextView creditAmount;

    public final ShapeableImageView creditIcon;

    public final TextView debitAmount;

    public final ShapeableImageView debitIcon;

    static {
        NAME_BASE = 100;
        decodeStepA = 0;
        decodeStepB = 1;
        flowCounter = 0;
        flowState = 1;
        encodedChars = new char[]{};
        decodeSeed = 1923925355062304017L;
    }

    /**
     * Stores the references as given, with no checks of its own; bind has already verified each
     * one is non-null.
     */
    private ComponentTooltipWmyGraphBinding(MaterialCardView rootView,
            TextView ccyCredit, TextView ccyDebit,
            TextView creditAmount, ShapeableImageView creditIcon,
            TextView debitAmount, ShapeableImageView debitIcon) {
        this.rootView = rootView;
        this.ccyCredit = ccyCredit;
        this.ccyDebit = ccyDebit;
        this.creditAmount = creditAmount;
        this.creditIcon = creditIcon;
        this.debitAmount = debitAmount;
        this.debitIcon = debitIcon;
    }

    @Override
    public final View getRoot() {
        // Satisfies ViewBinding by widening the card from getRootCard to View; the counter updates
        // do not change what is returned.
        int step = flowState + 85;
        flowCounter = step % 128;
        MaterialCardView root = getRootCard();
        int after = flowState + 9;
        flowCounter = after % 128;
        return root;
    }

    public final MaterialCardView getRootCard() {
        int step = flowState + 63;
        flowCounter = step % 128;
        int parity = step % 2;
        MaterialCardView root = this.rootView;
        if (parity != 0) {
            int never = 78 / 0;
        }
        return root;
    }

    /**
     * Convenience form for callers with no parent.
     */
    public static ComponentTooltipWmyGraphBinding inflate(LayoutInflater inflater) {
        int step = flowState + 53;
        flowCounter = step % 128;
        // Forwards with a null parent, so the view is built without parent layout params.
        ComponentTooltipWmyGraphBinding binding = inflate(inflater, null, step % 2 != 0);
        int after = flowCounter + 87;
        flowState = after % 128;
        if (after % 2 == 0) {
            throw null;
        }
        return binding;
    }

    /**
     * Inflates the layout, optionally adds it to the parent, then binds its views.
     */
    public static ComponentTooltipWmyGraphBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        int step = flowCounter + 59;
        flowState = step % 128;
        // attachToRoot is always false so inflate returns the layout root itself rather than the
        // parent, which is what bind must receive; attaching is done by the explicit addView below
        // instead.
        View root = inflater.inflate(R.layout.component_tooltip_wmy_graph, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind throws if the layout lacks any expected child, so a missing view fails here, after
        // the view may already have been added to the parent.
        ComponentTooltipWmyGraphBinding binding = bind(root);
        int after = flowCounter + 123;
        flowState = after % 128;
        return binding;
    }

    // Rebuilds a string from encodedChars through reflectively resolved helpers; the result goes to out[0].
    private static void decodeString(int offset, char key, int length, Object[] out) {
        try {
            // The cursor object is handed to the stepping helper, which is the only code in the
            // loops that can move cursor.index, so both loops rely on it to advance.
            IntHolder cursor = new IntHolder();
            // First pass fills one long per output character; second pass narrows them to chars.
            long[] values = new long[length];
            cursor.index = 0;
            Throwable error;
            while (true) {
                // Entered once the first pass has covered all length positions; it restarts the
                // cursor at zero for the narrowing pass.
                if (cursor.index >= length) {
                    char[] chars = new char[length];
                    cursor.index = 0;
                    while (true) {
                        if (cursor.index >= length) {
                            String result = new String(chars);
                            int step = decodeStepA + 71;
                            decodeStepB = step % 128;
                            out[0] = result;
                            return;
                        }
                        int step = decodeStepA + 31;
                        decodeStepB = step % 128;
                        if (step % 2 == 0) {
                            // Keeps only the low 16 bits of the mixed long as the output
                            // character.
                            chars[cursor.index] = (char) (int) values[cursor.index];
                            try {
                                Object[] args = {cursor, cursor};
                                // Each helper is looked up by a numeric key in the MethodLookup
                                // cache and resolved only on a miss, so the platform calls feeding
                                // resolve run at most until the cache is filled.
                                Object method = MethodLookup.cached(-1087935850);
                                if (method == null) {
                                    int seed = 413 - (byte) KeyEvent.getModifierMetaStateMask();
                                    int size = 10 - KeyEvent.normalizeMetaState(0);
                                    char flag = (char) (ViewConfiguration.getScrollDefaultDelay() >> 16);
                                    byte nameStart = (byte) 0;
                                    byte nameEnd = (byte) nameStart;
                                    method = MethodLookup.resolve(seed, size, flag, 21696264, false,
                                            methodName(nameStart, nameEnd, (byte) nameEnd),
                                            new Class[]{Object.class, Object.class});
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break;
                            }
                            throw null;
                        }
                        chars[cursor.index] = (char) (int) values[cursor.index];
                        try {
                            Object[] args = {cursor, cursor};
                            Object method = MethodLookup.cached(-1087935850);
                            if (method == null) {
                                int seed = -16776802 - Color.rgb(0, 0, 0);
                                int size = 9 - TextUtils.indexOf("", '0', 0);
                                char flag = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
                                byte nameStart = (byte) 0;
                                byte nameEnd = (byte) nameStart;
                                method = MethodLookup.resolve(seed, size, flag, 21696264, false,
                                        methodName(nameStart, nameEnd, (byte) nameEnd),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break;
                        }
                    }
                    break;
                }
                // Per-character work: read one encoded char, turn it into a long, mix it, store
                // it, step the cursor.
                int step = decodeStepB + 21;
                decodeStepA = step % 128;
                int position = cursor.index;
                char encoded = encodedChars[offset + position];
                long decoded;
                try {
                    // The char is boxed as an int because the helper is resolved with an int
                    // parameter.
                    Object[] args = {(int) encoded};
                    Object method = MethodLookup.cached(-723015336);
                    if (method == null) {
                        long uptimeMillis = SystemClock.uptimeMillis();
                        int seed = 113 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                        int size = 6 - ExpandableListView.getPackedPositionType(0L);
                        char flag = (char) Color.blue(0);
                        byte nameStart = (byte) 0;
                        byte nameEnd = (byte) (nameStart + 2);
                        method = MethodLookup.resolve(seed, size, flag, 1787546822, false,
                                methodName(nameStart, nameEnd, (byte) (nameEnd - 2)),
                                new Class[]{int.class});
                    }
                    // Method.invoke returns Object, so the result is unboxed through Long; an
                    // error during invocation jumps to the shared rethrow below.
                    decoded = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    error = thrown;
                    break;
                }
                // Position and seed are widened to long to match the mixing helper's first three
                // long parameters.
                long positionValue = position;
                long seedValue = ComponentTooltipWmyGraphBinding.decodeSeed;
                long mixed;
                try {
                    // Slots are filled from last to first, but the final order is decoded value,
                    // position, seed, key, matching the long, long, long, int signature.
                    Object[] args = new Object[4];
                    args[3] = (int) key;
                    args[2] = seedValue;
                    args[1] = positionValue;
                    args[0] = decoded;
                    Object method = MethodLookup.cached(-1106379734);
                    if (method == null) {
                        int seed = Color.red(0) + 535;
                        int size = 2 - MotionEvent.axisFromString("");
                        char flag = (char) TextUtils.getOffsetAfter("", 0);
                        byte nameStart = (byte) 0;
                        byte nameEnd = (byte) (nameStart + 1);
                        method = MethodLookup.resolve(seed, size, flag, 6396340, false,
                                methodName(nameStart, nameEnd, (byte) (nameEnd - 1)),
                                new Class[]{long.class, long.class, long.class, int.class});
                    }
                    mixed = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    error = thrown;
                    break;
                }
                // Stored at the position read before stepping, so the cursor call below cannot
                // shift where the value lands.
                values[position] = mixed;
                try {
                    Object[] args = {cursor, cursor};
                    Object method = MethodLookup.cached(-1087935850);
                    if (method == null) {
                        int seed = 414 - (KeyEvent.getMaxKeyCode() >> 16);
                        int size = 10 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                        char flag = (char) (-1 - TextUtils.lastIndexOf("", '0'));
                        byte nameStart = (byte) 0;
                        byte nameEnd = (byte) nameStart;
                        method = MethodLookup.resolve(seed, size, flag, 21696264, false,
                                methodName(nameStart, nameEnd, (byte) nameEnd),
                                new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                    // Normal path: the step succeeded, so move to the next character.
                    continue;
                } catch (Throwable thrown) {
                    error = thrown;
                }
                break;
            }
            // Failures leave the loop with error set; reflection wraps a helper's own exception in
            // InvocationTargetException, so the cause is rethrown when present.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            // Converts any Throwable, checked or not, into an undeclared throw so the method needs
            // no throws clause.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Fails fast on the first child that is missing, in the order shown.
     */
    public static ComponentTooltipWmyGraphBinding bind(View rootView) {
        int id;
        // Each lookup sets id before searching, so after any break the id names the view that was
        // not found.
        missingId: {
            id = R.id.ccy_credit;
            TextView ccyCredit = ViewBindings.findChildViewById(rootView, id);
            if (ccyCredit == null) {
                break missingId;
            }
            int step = flowState + 115;
            flowCounter = step % 128;

            id = R.id.ccy_debit;
            TextView ccyDebit = ViewBindings.findChildViewById(rootView, id);
            if (ccyDebit == null) {
                break missingId;
            }

            id = R.id.credit_amount;
            TextView creditAmount = ViewBindings.findChildViewById(rootView, id);
            if (creditAmount == null) {
                break missingId;
            }

            id = R.id.credit_icon;
            ShapeableImageView creditIcon = ViewBindings.findChildViewById(rootView, id);
            if (creditIcon == null) {
                break missingId;
            }

            id = R.id.debit_amount;
            TextView debitAmount = ViewBindings.findChildViewById(rootView, id);
            if (debitAmount == null) {
                break missingId;
            }

            id = R.id.debit_icon;
            ShapeableImageView debitIcon = ViewBindings.findChildViewById(rootView, id);
            if (debitIcon == null) {
                break missingId;
            }

            // The cast assumes the layout root is a MaterialCardView; any other root type fails
            // here with ClassCastException.
            ComponentTooltipWmyGraphBinding binding = new ComponentTooltipWmyGraphBinding(
                    (MaterialCardView) rootView, ccyCredit,
                    ccyDebit, creditAmount, creditIcon, debitAmount, debitIcon);
            int after = flowState + 65;
            flowCounter = after % 128;
            return binding;
        }
        // Resolves the full resource name of the missing id, so the message names the view instead
        // of a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        // The sign of elapsedRealtimeNanos is 1 for any positive uptime, so the offset is normally
        // 0.
        int offset = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) - 1;
        // Any minimum fling velocity below 65536 shifts to zero, leaving the key at 37726.
        char key = (char) (37726 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
        // makeMeasureSpec(0, 0) packs size 0 with mode 0 into the value 0, so 31 characters are
        // decoded.
        int length = View.MeasureSpec.makeMeasureSpec(0, 0) + 31;
        Object[] decoded = new Object[1];
        // The one-element array carries the decoded string back, since decodeString returns
        // nothing.
        decodeString(offset, key, length, decoded);
        // The decoded prefix is interned and the resource name appended after it.
        String message = ((String) decoded[0]).intern().concat(missingId);
        // Thrown as an unchecked exception, so callers of inflate and bind see it without any
        // declaration.
        throw new NullPointerException(message);
    }

    // Builds the name of a reflectively resolved method from NAME_BYTES.
    private static String methodName(int start, short shift, short half) {
        // Start position, first byte value and final index are all derived linearly from the three
        // arguments; the output holds last + 1 bytes.
        int position = 3 - start * 2;
        int current = 109 - shift * 2;
        int last = half * 2;
        byte[] source = NAME_BYTES;
        byte[] name = new byte[last + 1];
        int index;
        // Only a null source folds the start position into the first value; with the source array
        // present the first value stays as computed.
        if (source == null) {
            index = 0;
            current = position + current;
        } else {
            index = 0;
        }
        while (true) {
            // Each output byte is the running total so far, truncated to 8 bits.
            name[index] = (byte) current;
            if (index == last) {
                // The hibyte constructor with 0 maps each byte to a char in 0..255 without using
                // any charset.
                return new String(name, 0);
            }
            position++;
            index++;
            // The next total adds the following source byte, so the source holds differences
            // between consecutive characters rather than the characters themselves.
            current = source[position] + current;
        }
    }

    /**
     * The unchecked cast to T is erased at runtime, so a checked Throwable escapes unwrapped; the
     * RuntimeException return type only lets callers write throw sneakyThrow(e).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
