/*
 * Connects the views of the branch-transaction layout to typed fields so callers can use them
 * without looking each one up by id. The inflate methods inflate the layout and pass the resulting
 * root to bind, which finds each required child by id, wraps the nested account-selection layout
 * in its own binding type and builds an instance through the private constructor. When a child
 * cannot be found, bind throws a NullPointerException whose message ends with that child's
 * resource name; decode produces the text placed before the name. Every public method also
 * advances the shared static sequence counters, which stay in the range 0..127.
 */
package app.com.brd.databinding;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.card.MaterialCardView;
import com.veldarex.shared.databinding.LayoutAccountSelectionNewBinding;

import java.lang.reflect.Method;

import app.reflect.CharPermuter;
import reflect.MethodLookup;

public final class FragmentBranchTransactionBinding implements ViewBinding {
    private static final byte[] encodedBytes = {};
    private static final int encodedSeed;
    // Parity counters used by the string decoder
    private static int decodeCounterA;
    private static int decodeCounterB;
    // Parity counters that pick between equivalent code paths
    private static int sequenceA;
    private static int sequenceB;
    private static long decodeKey;
    /**
     * Layout root that getRoot and getRootLayout return; bind fills it by casting the view it was
     * given.
     */
    private final ConstraintLayout rootView;
    public final MaterialCardView cvSwitch;
    public final TextView lblInfo;
    /**
     * Binding for the included account-selection layout, created in bind from that include's root
     * view rather than held as a plain View.
     */
    public final LayoutAccountSelectionNewBinding selectAccountLayout;
    public final SwitchCompat switchInstant;
    public final TextView tvCharges;
    public final TextView tvSMSAlertMsg;

    static {
        encodedSeed = 28;
        decodeCounterA = 0;
        decodeCounterB = 1;
        sequenceA = 0;
        sequenceB = 1;
        decodeKey = -3834026028965517200L;
    }

    /**
     * Delegates to getRootLayout. From the initial state, sequenceA is 0, so (0 + 71) is odd and
     * the call at the final return supplies the result.
     */
    @Override
    public final View getRoot() {
        int mSlideCounter2 = sequenceA;
        sequenceB = (mSlideCounter2 + 71) % 128;
        if ((mSlideCounter2 + 71) % 2 == 0) {
            getRootLayout();
            throw null;
        }
        return getRootLayout();
    }

    /**
     * Private, so instances come only from bind after every child view has been found and is
     * non-null.
     */
    private FragmentBranchTransactionBinding(ConstraintLayout constraintLayout, MaterialCardView materialCardView, TextView textView, LayoutAccountSelectionNewBinding layoutAccountSelectionNewBinding, SwitchCompat switchCompat, TextView textView2, TextView textView3) {
        this.rootView = constraintLayout;
        this.cvSwitch = materialCardView;
        this.lblInfo = textView;
        this.selectAccountLayout = layoutAccountSelectionNewBinding;
        this.switchInstant = switchCompat;
        this.tvCharges = textView2;
        this.tvSMSAlertMsg = textView3;
    }

    // Decodes the given encoded characters and stores the resulting string in out[0]
    private static void decode(int start, char[] encoded, Object[] out) {
        try {
            // The first four characters of the permuted array are key material: each later
            // character is mixed with one of them, and the final string leaves them out.
            CharPermuter permuter = new CharPermuter();
            char[] chars = CharPermuter.permute(FragmentBranchTransactionBinding.decodeKey
                    ^ 0xda446ec43d8e9a58L, encoded, start);
            permuter.index = 4;
            while (permuter.index < chars.length) {
                int counter = decodeCounterB + 105;
                decodeCounterA = counter % 128;
                permuter.offset = permuter.index - 4;
                int position = permuter.index;
                // Each character from index 4 onward is XORed with one of the first four in
                // rotation; for example, index 6 pairs with chars[2] and gets offset 2.
                long mixed = chars[permuter.index] ^ chars[permuter.index % 4];
                long step = permuter.offset;
                long key = FragmentBranchTransactionBinding.decodeKey;
                char decoded;
                try {
                    Object[] args = new Object[3];
                    args[2] = key;
                    args[1] = step;
                    args[0] = mixed;
                    // The keyed lookup is tried first, and MethodLookup.resolve runs only when it
                    // returns null.
                    Object method = MethodLookup.cached(-212998403);
                    if (method == null) {
                        int first = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 106;
                        int second = 6 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        char marker = (char) (53786
                                - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1));
                        byte zero = (byte) 0;
                        byte zeroCopy = (byte) zero;
                        method = MethodLookup.resolve(first, second, marker, 1294041955, false,
                                decodeName(zero, zeroCopy, (byte) zeroCopy),
                                new Class[]{long.class, long.class, long.class});
                    }
                    // The reflective call receives the mixed value, the offset and decodeKey, and
                    // its returned Character replaces the character at the saved position.
                    decoded = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    // Reflection wraps failures from the invoked method, so the underlying cause
                    // is rethrown when one exists so callers see the original exception.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                chars[position] = decoded;
                try {
                    // Nothing else in the loop body changes permuter.index, so the loop ends only
                    // because this call advances it.
                    Object[] args = {permuter, permuter};
                    Object method = MethodLookup.cached(1863778244);
                    if (method == null) {
                        int first = View.MeasureSpec.getMode(0) + 60;
                        int second = 6 - TextUtils.getCapsMode("", 0, 0);
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        method = MethodLookup.resolve(first, second,
                                (char) (43250 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)),
                                -780494246, false, "", new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // These counter updates stay in 0..127 and do not feed into the decoded
                // characters.
                int nextCounter = decodeCounterA + 29;
                decodeCounterB = nextCounter % 128;
            }
            // Drops the four leading key characters, so the result is four characters shorter than
            // the permuted array.
            out[0] = new String(chars, 4, chars.length - 4);
        } catch (Throwable undeclared) {
            // Lets checked exceptions from the reflective calls leave this method even though it
            // declares none.
            throw rethrow(undeclared);
        }
    }

    /**
     * Starting from sequenceA = 0, (0 + 5) is odd, so the method goes on to return rootView.
     */
    public final ConstraintLayout getRootLayout() {
        int mSlideCounter2 = sequenceA;
        sequenceB = (mSlideCounter2 + 5) % 128;
        if ((mSlideCounter2 + 5) % 2 == 0) {
            Object obj = null;
            obj.hashCode();
            throw null;
        }
        ConstraintLayout constraintLayout = this.rootView;
        sequenceB = (mSlideCounter2 + 115) % 128;
        int i5 = (mSlideCounter2 + 115) % 2;
        return constraintLayout;
    }

    /**
     * Inflates the layout with no parent view. From the initial sequenceB of 1, (1 + 69) = 70 is
     * even, so the call passes attachToParent false.
     */
    public static FragmentBranchTransactionBinding inflate(LayoutInflater layoutInflater) {
        int mSlideCounter2 = sequenceB;
        sequenceA = (mSlideCounter2 + 69) % 128;
        FragmentBranchTransactionBinding inflate = (mSlideCounter2 + 69) % 2 != 0
                ? inflate(layoutInflater, (ViewGroup) null, true)
                : inflate(layoutInflater, (ViewGroup) null, false);
        int mSlideCounter3 = sequenceB + 11;
        sequenceA = mSlideCounter3 % 128;
        if (mSlideCounter3 % 2 != 0) {
            int i4 = 71 / 0;
        }
        return inflate;
    }

    public static FragmentBranchTransactionBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        int mSlideCounter2 = sequenceA;
        sequenceB = (mSlideCounter2 + 23) % 128;
        View inflate;
        if ((mSlideCounter2 + 23) % 2 == 0) {
            inflate = layoutInflater.inflate(R.layout.fragment_branch_transaction, viewGroup, true);
            if (z) {
                viewGroup.addView(inflate);
            }
        } else {
            // The layout is inflated against the parent without attaching it, so the parent can
            // supply layout parameters; it is attached only through addView when z is true, and
            // that call needs a non-null parent.
            inflate = layoutInflater.inflate(R.layout.fragment_branch_transaction, viewGroup, false);
            if (z) {
                viewGroup.addView(inflate);
            }
        }
        // Whichever branch ran, the inflated root goes through bind, so a missing child fails the
        // same way as it does for a view inflated elsewhere.
        FragmentBranchTransactionBinding bind = bind(inflate);
        int mSlideCounter3 = sequenceB + 9;
        sequenceA = mSlideCounter3 % 128;
        if (mSlideCounter3 % 2 != 0) {
            Object obj = null;
            obj.hashCode();
            throw null;
        }
        return bind;
    }

    /**
     * Tracks the id of the view currently being looked up in i. When a lookup returns null,
     * control falls through to the error path with i still naming that view; for example, a
     * missing switchInstant leaves i = R.id.switchInstant.
     */
    public static FragmentBranchTransactionBinding bind(View view) {
        int i = R.id.cvSwitch;
        MaterialCardView materialCardView = (MaterialCardView) ViewBindings.findChildViewById(view, R.id.cvSwitch);
        if (materialCardView != null) {
            int mSlideCounter2 = sequenceB;
            sequenceA = (mSlideCounter2 + 97) % 128;
            if ((mSlideCounter2 + 97) % 2 != 0) {
                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.lbl_info);
                Object obj = null;
                obj.hashCode();
                throw null;
            }
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.lbl_info);
            if (textView2 != null) {
                i = R.id.select_account_layout;
                View findChildViewById = ViewBindings.findChildViewById(view, R.id.select_account_layout);
                if (findChildViewById != null) {
                    // Hands the included layout's root to the nested binding type's bind, which
                    // does its own lookups inside that include.
                    LayoutAccountSelectionNewBinding bind = LayoutAccountSelectionNewBinding.bind(findChildViewById);
                    i = R.id.switchInstant;
                    SwitchCompat switchCompat = (SwitchCompat) ViewBindings.findChildViewById(view, R.id.switchInstant);
                    if (switchCompat != null) {
                        i = R.id.tvCharges;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.tvCharges);
                        if (textView3 != null) {
                            i = R.id.tvSMSAlertMsg;
                            TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.tvSMSAlertMsg);
                            if (textView4 != null) {
                                // The root must be a ConstraintLayout, or this cast throws
                                // ClassCastException even after all children were found.
                                FragmentBranchTransactionBinding fragmentBranchTransactionBinding = new FragmentBranchTransactionBinding((ConstraintLayout) view, materialCardView, textView2, bind, switchCompat, textView3, textView4);
                                int mSlideCounter3 = sequenceA + 13;
                                sequenceB = mSlideCounter3 % 128;
                                return fragmentBranchTransactionBinding;
                            }
                        }
                    }
                }
            } else {
                // Set here because i still held the cvSwitch id when the lbl_info lookup failed.
                i = R.id.lbl_info;
            }
        }
        // getResourceName returns the full package:type/entry name of the missing id, which forms
        // the end of the exception message.
        String resourceName = view.getResources().getResourceName(i);
        int packedPositionGroup = ExpandableListView.getPackedPositionGroup(0L);
        char[] encoded = {};
        Object[] out = new Object[1];
        decode(packedPositionGroup, encoded, out);
        // Interns the decoded prefix and joins it to the resource name to form the exception
        // message.
        String intern = ((String) out[0]).intern();
        throw new NullPointerException(intern.concat(resourceName));
    }

    // Builds a method name from the encoded byte table
    private static String decodeName(byte first, byte second, int third) {
        int length = second * 3;
        int index = 3 - third * 2;
        byte[] table = encodedBytes;
        int value = first * 4 + 67;
        byte[] result = new byte[length + 1];
        int position;
        if (table == null) {
            value += index;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            // The value is written before the length check, so the last slot is filled before the
            // method returns.
            result[position] = (byte) value;
            index++;
            if (position == length) {
                return new String(result, 0);
            }
            position++;
            value = table[index] + value;
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
