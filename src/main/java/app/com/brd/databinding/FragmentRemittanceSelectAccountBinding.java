/*
 * Binds the inflated remittance account-selection fragment layout to typed fields. inflate builds
 * the view tree, bind finds the three required children by id and wraps them, and getRoot returns
 * the ConstraintLayout root through getRootLayout. Most public methods first advance the shared
 * static counters slotA and slotB, and getRoot, getRootLayout and the one-argument inflate throw
 * when a new sum has a given parity, so a call's outcome depends on the order of earlier calls.
 * When a child is missing, bind joins the output of decodeString with the resource name and throws
 * NullPointerException.
 */
package app.com.brd.databinding;

import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.veldarex.shared.databinding.ComponentContinueButtonBinding;
import com.veldarex.shared.databinding.LayoutAccountSelectionNewBinding;

import java.lang.reflect.Method;

import reflect.MethodLookup;
import app.reflect.PairHolder;

public final class FragmentRemittanceSelectAccountBinding implements ViewBinding {
    // Parity counters that steer the control-flow checks below.
    private static int cursorA = 0;
    private static int cursorB = 1;
    /**
     * slotA and slotB are each set to a positive sum of a slot and a constant, modulo 128, so
     * after their first update they stay within 0..127.
     */
    private static int slotA = 1;
    /**
     * XORed with a second constant in decodeString to mask every helper result; nothing in this
     * class reassigns it.
     */
    private static long keyMask = -3014065944709968578L;
    private static int slotB = 0;
    /**
     * Root of the inflated layout, handed out by getRootLayout and, through it, by getRoot.
     */
    private final ConstraintLayout rootView;

    public final LayoutAccountSelectionNewBinding accountComponent;

    public final ComponentContinueButtonBinding componentProceedToPay;

    public final TextView tvytransactionNote;

    @Override
    public final View getRoot() {
        // From the initial state (slotB 0), result is 49, which is odd, so the call goes on.
        // getRootLayout then leaves slotB at 126, and 126 + 69 = 195 is odd again, so the root is
        // returned with slotA ending at 67.
        int result = slotB + 49;
        slotA = result % 128;
        // An even sum still runs getRootLayout for its counter updates and then throws a
        // NullPointerException through throw null.
        if (result % 2 == 0) {
            getRootLayout();
            throw null;
        }
        // getRootLayout rewrites slotA and slotB itself, so the second check reads the slotB that
        // it left.
        ConstraintLayout rootLayout = getRootLayout();
        int result2 = slotB + 69;
        slotA = result2 % 128;
        if (result2 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return rootLayout;
    }

    /**
     * The constructor is private, so instances come only from bind, after all three views have
     * been found.
     */
    private FragmentRemittanceSelectAccountBinding(ConstraintLayout rootView,
                                                   LayoutAccountSelectionNewBinding accountComponent, ComponentContinueButtonBinding componentProceedToPay,
                                                   TextView tvytransactionNote) {
        this.rootView = rootView;
        this.accountComponent = accountComponent;
        this.componentProceedToPay = componentProceedToPay;
        this.tvytransactionNote = tvytransactionNote;
    }

    public final ConstraintLayout getRootLayout() {
        // Starting from slotA 1, result is 78, which is even and passes. slotB becomes 78, then 78
        // + 85 = 163 gives slotA 35, which is odd and passes, so the root is returned.
        int result = slotA + 77;
        int result2 = result % 128;
        slotB = result2;
        if (result % 2 != 0) {
            throw null;
        }
        ConstraintLayout rootView = this.rootView;
        // The second step builds on the reduced value held in result2, not on a field.
        result2 += 85;
        slotA = result2 % 128;
        if (result2 % 2 == 0) {
            throw null;
        }
        return rootView;
    }

    public static FragmentRemittanceSelectAccountBinding inflate(LayoutInflater inflater) {
        // The parity check after the call reads slotA as bind left it. From the initial state bind
        // leaves slotA at 47, and 47 + 65 = 112 is even, so the binding is returned.
        int result = slotA + 9;
        slotB = result % 128;
        FragmentRemittanceSelectAccountBinding binding = inflate(inflater, null, false);
        int result2 = slotA + 65;
        slotB = result2 % 128;
        if (result2 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return binding;
    }

    // Decodes an encoded string into out[0] through reflectively resolved helpers.
    private static void decodeString(int seed, char[] chars, Object[] out) {
        try {
            // holder carries the seed and the shared index into every helper call. Nothing here
            // increments holder.index, so both passes move forward only through what the advance
            // helper does to holder.
            PairHolder holder = new PairHolder();
            holder.seed = seed;
            int length = chars.length;
            // The first pass produces one long per input char.
            long[] transformed = new long[length];
            holder.index = 0;
            Throwable error;
            while (true) {
                if (holder.index >= chars.length) {
                    char[] buffer = new char[length];
                    holder.index = 0;
                    int result = cursorA + 123;
                    cursorB = result % 128;
                    while (true) {
                        // The second pass copies the stored longs into chars until holder.index
                        // reaches chars.length.
                        if (holder.index >= chars.length) {
                            out[0] = new String(buffer);
                            return;
                        }
                        int result2 = cursorB + 47;
                        cursorA = result2 % 128;
                        // Narrowing the long to char keeps only its low 16 bits.
                        buffer[holder.index] = (char) transformed[holder.index];
                        try {
                            Object[] callArgs = {holder, holder};
                            // The helper is fetched by its numeric key. Only when that lookup
                            // yields null is it obtained from createMethod, with the given
                            // arguments and parameter types.
                            Object method = MethodLookup.findMethod(2115236661);
                            if (method == null) {
                                method = MethodLookup.createMethod(30 - (ViewConfiguration.getPressedStateDuration() >> 16),
                                        6 - (ViewConfiguration.getPressedStateDuration() >> 16),
                                        (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16), -1065380181, false,
                                        "", new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, callArgs);
                        } catch (Throwable e) {
                            // On a failure, error is recorded and the loops are left so that the
                            // unwrapping code after the outer loop runs.
                            error = e;
                            break;
                        }
                    }
                    break;
                }
                int result = cursorB + 109;
                cursorA = result % 128;
                int position = holder.index;
                char c = chars[holder.index];
                long value;
                try {
                    Object[] callArgs = new Object[3];
                    callArgs[2] = holder;
                    callArgs[1] = holder;
                    callArgs[0] = (int) c;
                    // This helper takes the char as an int plus holder twice, and its boxed Long
                    // result is unboxed below.
                    Object method = MethodLookup.findMethod(-80743950);
                    if (method == null) {
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        // The nested comparison is a sign function of the timeout, giving -1, 0 or
                        // 1.
                        int nameOffset = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 35;
                        int nameLength = 6 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                        long keyActionTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        method = MethodLookup.createMethod(nameOffset, nameLength,
                                (char) ((keyActionTimeout < 0L ? -1 : keyActionTimeout == 0L ? 0 : 1)
                                + 36909), 1162056812, false, "", new Class[]{int.class, Object.class, Object.class});
                    }
                    value = (Long) ((Method) method).invoke(null, callArgs);
                } catch (Throwable e) {
                    error = e;
                    break;
                }
                // Each helper result is stored after an XOR with keyMask combined with a second
                // constant.
                transformed[position] = value ^ (keyMask ^ 0x2513b1a0286094e7L);
                try {
                    Object[] callArgs = {holder, holder};
                    Object method = MethodLookup.findMethod(2115236661);
                    if (method == null) {
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        method = MethodLookup.createMethod(31
                                - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
                                (android.os.Process.myTid() >> 22) + 6,
                                (char) (ViewConfiguration.getScrollDefaultDelay() >> 16), -1065380181, false, "",
                                new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, callArgs);
                    // continue goes back to the outer loop test, so only an exception reaches the
                    // break below.
                    continue;
                } catch (Throwable e) {
                    error = e;
                }
                break;
            }
            // Method.invoke wraps an exception thrown by the helper in InvocationTargetException,
            // so the cause is thrown when present, and otherwise the caught throwable itself.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            // rethrow lets checked throwables escape a method that declares none.
            throw rethrow(thrown);
        }
    }

    public static FragmentRemittanceSelectAccountBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach, because attaching is done by addView below.
        // parent must therefore be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_remittance_select_account, parent, false);
        if (attachToParent) {
            int result = slotB + 1;
            slotA = result % 128;
            parent.addView(root);
            int result2 = slotB + 93;
            slotA = result2 % 128;
        }
        return bind(root);
    }

    public static FragmentRemittanceSelectAccountBinding bind(View rootView) {
        int result = slotB + 97;
        slotA = result % 128;
        // id holds the id of the most recent lookup, so after a failed lookup it names the missing
        // view in the message.
        int id = R.id.account_component;
        View findChildViewById = ViewBindings.findChildViewById(rootView, R.id.account_component);
        if (findChildViewById != null) {
            int result2 = slotB + 37;
            slotA = result2 % 128;
            LayoutAccountSelectionNewBinding accountComponent = LayoutAccountSelectionNewBinding.bind(findChildViewById);
            id = R.id.component_proceed_to_pay;
            View findChildViewById2 = ViewBindings.findChildViewById(rootView, R.id.component_proceed_to_pay);
            if (findChildViewById2 != null) {
                int result3 = slotA + 103;
                slotB = result3 % 128;
                ComponentContinueButtonBinding componentProceedToPay = ComponentContinueButtonBinding.bind(findChildViewById2);
                id = R.id.tvytransaction_note;
                TextView tvytransactionNote = ViewBindings.findChildViewById(rootView, R.id.tvytransaction_note);
                if (tvytransactionNote != null) {
                    // The root is cast to ConstraintLayout, so a root of any other type throws
                    // ClassCastException.
                    return new FragmentRemittanceSelectAccountBinding((ConstraintLayout) rootView, accountComponent, componentProceedToPay, tvytransactionNote);
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        // getPackedPositionType(0L) returns the group type, 0, so seed is 16001.
        int seed = 16001 - ExpandableListView.getPackedPositionType(0L);
        char[] chars = {};
        Object[] out = new Object[1];
        decodeString(seed, chars, out);
        // The decoded text is interned, the resource name is appended, and the result becomes the
        // NullPointerException message.
        String message = ((String) out[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T lets the compiler accept the throw. The declared
        // RuntimeException is never returned, so callers write throw rethrow(...).
        throw (T) thrown;
    }
}
