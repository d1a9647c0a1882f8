/*
 * Binds the pay-mobile-top-up layout: inflate() builds the view tree from
 * R.layout.fragment_pay_mobile_top_up, optionally attaches it to a parent, and passes the root to
 * bind(). bind() looks up seven required children by id in a fixed order, wraps the included
 * layouts in their own binding classes, and builds an immutable holder through the private
 * constructor. If a child is absent, bind() turns the last id it sought into a resource name and
 * throws a NullPointerException whose message is a runtime-built prefix joined to that name.
 * Static counters shared by all instances advance modulo 128 in most methods, and their parity
 * chooses between branches. scrambleChars and decodeName build strings at runtime through helpers
 * that MethodLookup finds or creates by integer key and that are invoked reflectively.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.telephony.cdma.CdmaCellLocation;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.tabs.TabLayout;
import com.veldarex.shared.databinding.ComponentContinueButtonBinding;
import com.veldarex.shared.databinding.ComponentPayToBinding;
import com.veldarex.shared.databinding.LayoutAccountSelectionNewBinding;

import java.lang.reflect.Method;

import reflect.ConstructorArguments;
import reflect.MethodLookup;

public final class FragmentPayMobileTopUpBinding implements ViewBinding {
    /**
     * Byte source for decodeName, which starts reading at index offset * 4 + 4.
     */
    private static final byte[] encodedData = {};
    /**
     * Only its lowest bit is read: 71 & 1 gives 1, so scrambleChars passes nameBase 1 and
     * nameOffset 0 to decodeName.
     */
    private static final int decodeSeed;
    /**
     * This counter and altCounterA are touched only on the reverse path of scrambleChars, and each
     * update is reduced modulo 128.
     */
    private static int altCounterB;
    private static int altCounterA;
    /**
     * Shared with stateIndex across all binding methods; each write is a sum reduced modulo 128,
     * so a non-negative start keeps both within 0..127.
     */
    private static int stateCounter;
    private static int stateIndex;
    /**
     * Passed as the second int argument to the per-character helper in scrambleChars.
     */
    private static int seedValue;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ComponentContinueButtonBinding componentContinue;
    @NonNull
    public final Group group;
    @NonNull
    public final ComponentPayToBinding includePayToDetails;
    @NonNull
    public final TextView payFrom;
    @NonNull
    public final TextView payTo;
    @NonNull
    public final LayoutAccountSelectionNewBinding selectAccountLayout;
    @NonNull
    public final TabLayout tabLayout;

    static {
        decodeSeed = 71;
        altCounterB = 0;
        altCounterA = 1;
        stateCounter = 0;
        stateIndex = 1;
        seedValue = -1215772482;
    }

    @Override
    @NonNull
    public final View getRoot() {
        int next = stateIndex + 95;
        stateCounter = next % 128;
        if (next % 2 != 0) {
            getRootLayout();
            throw null;
        }
        // Gives the same ConstraintLayout that getRootLayout returns, typed as View to meet the
        // ViewBinding contract.
        return getRootLayout();
    }

    /**
     * Private, so instances come only from bind(), which calls it after every looked-up view has
     * been checked non-null.
     */
    private FragmentPayMobileTopUpBinding(@NonNull ConstraintLayout rootView, @NonNull ComponentContinueButtonBinding componentContinue, @NonNull Group group, @NonNull ComponentPayToBinding includePayToDetails, @NonNull TextView payFrom, @NonNull TextView payTo, @NonNull LayoutAccountSelectionNewBinding selectAccountLayout, @NonNull TabLayout tabLayout) {
        this.rootView = rootView;
        this.componentContinue = componentContinue;
        this.group = group;
        this.includePayToDetails = includePayToDetails;
        this.payFrom = payFrom;
        this.payTo = payTo;
        this.selectAccountLayout = selectAccountLayout;
        this.tabLayout = tabLayout;
    }

    @NonNull
    public final ConstraintLayout getRootLayout() {
        // stateIndex is read once, so both updates derive from the same start; from stateIndex 1,
        // stateCounter becomes 88 and then 118.
        int current = stateIndex;
        int next = current + 87;
        stateCounter = next % 128;
        ConstraintLayout result = this.rootView;
        int after = current + 117;
        stateCounter = after % 128;
        return result;
    }

    @NonNull
    public static FragmentPayMobileTopUpBinding inflate(@NonNull LayoutInflater inflater) {
        // The attach flag comes from the parity of stateCounter + 27; from stateCounter 0 the sum
        // is 27, which is odd, so false is passed along with a null parent.
        int next = stateCounter + 27;
        stateIndex = next % 128;
        FragmentPayMobileTopUpBinding binding = inflate(inflater, null, next % 2 == 0);
        int after = stateCounter + 83;
        stateIndex = after % 128;
        if (after % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return binding;
    }

    @NonNull
    public static FragmentPayMobileTopUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parity of stateCounter + 45 picks whether LayoutInflater attaches the view itself
        // (true) or returns it detached (false).
        int next = stateCounter + 45;
        stateIndex = next % 128;
        View root;
        attach: {
            if (next % 2 == 0) {
                // With attachToRoot true and a non-null parent, LayoutInflater returns the parent
                // rather than the inflated layout root, and that view is what bind() receives.
                root = inflater.inflate(R.layout.fragment_pay_mobile_top_up, parent, true);
                if (!attachToParent) {
                    break attach;
                }
            } else {
                // Inflated detached; a non-null parent is still used to generate layout params for
                // the root.
                root = inflater.inflate(R.layout.fragment_pay_mobile_top_up, parent, false);
                if (!attachToParent) {
                    break attach;
                }
            }
            // Reached only when the caller asked to attach, so the view is added to the parent by
            // hand.
            int step = stateIndex + 101;
            stateCounter = step % 128;
            parent.addView(root);
            int after = stateCounter + 85;
            stateIndex = after % 128;
        }
        // Whatever root the chosen branch produced is bound.
        FragmentPayMobileTopUpBinding binding = bind(root);
        int last = stateCounter + 3;
        stateIndex = last % 128;
        return binding;
    }

    @NonNull
    public static FragmentPayMobileTopUpBinding bind(@NonNull View rootView) {
        // id always holds the view currently being sought, so the failure path after the labeled
        // block can name the one that was missing.
        int next = stateCounter + 85;
        stateIndex = next % 128;
        int parity = next % 2;
        int id = R.id.component_continue;
        missingView: {
            View componentContinue;
            if (parity == 0) {
                componentContinue = ViewBindings.findChildViewById(rootView, R.id.component_continue);
                int quotient = 20 / 0;
                if (componentContinue == null) {
                    break missingView;
                }
            } else {
                componentContinue = ViewBindings.findChildViewById(rootView, R.id.component_continue);
                if (componentContinue == null) {
                    break missingView;
                }
            }
            // Included layouts are wrapped by their own generated bind() before the next lookup.
            ComponentContinueButtonBinding continueBinding = ComponentContinueButtonBinding.bind(componentContinue);
            // Lookups run in this order: component_continue, group, include_pay_to_details,
            // pay_from, pay_to, select_account_layout, tab_layout; the first null leaves the block
            // with id naming it.
            id = R.id.group;
            Group group = (Group) ViewBindings.findChildViewById(rootView, R.id.group);
            if (group != null) {
                int groupStep = stateIndex + 111;
                stateCounter = groupStep % 128;
                int groupParity = groupStep % 2;
                id = R.id.include_pay_to_details;
                if (groupParity != 0) {
                    ViewBindings.findChildViewById(rootView, R.id.include_pay_to_details);
                    throw null;
                }
                View includePayToDetails = ViewBindings.findChildViewById(rootView, R.id.include_pay_to_details);
                if (includePayToDetails != null) {
                    ComponentPayToBinding payToBinding = ComponentPayToBinding.bind(includePayToDetails);
                    id = R.id.pay_from;
                    TextView payFrom = (TextView) ViewBindings.findChildViewById(rootView, R.id.pay_from);
                    if (payFrom != null) {
                        int payStep = stateCounter + 93;
                        stateIndex = payStep % 128;
                        int payParity = payStep % 2;
                        id = R.id.pay_to;
                        TextView payTo;
                        if (payParity == 0) {
                            payTo = (TextView) ViewBindings.findChildViewById(rootView, R.id.pay_to);
                            int quotient = 83 / 0;
                            if (payTo == null) {
                                break missingView;
                            }
                        } else {
                            payTo = (TextView) ViewBindings.findChildViewById(rootView, R.id.pay_to);
                            if (payTo == null) {
                                break missingView;
                            }
                        }
                        id = R.id.select_account_layout;
                        View selectAccountLayout = ViewBindings.findChildViewById(rootView, R.id.select_account_layout);
                        if (selectAccountLayout != null) {
                            LayoutAccountSelectionNewBinding accountBinding = LayoutAccountSelectionNewBinding.bind(selectAccountLayout);
                            id = R.id.tab_layout;
                            TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, R.id.tab_layout);
                            if (tabLayout != null) {
                                // The root must be the layout's ConstraintLayout; any other view
                                // type fails this cast with a ClassCastException.
                                ConstraintLayout root = (ConstraintLayout) rootView;
                                return new FragmentPayMobileTopUpBinding(root, continueBinding, group, payToBinding, payFrom, payTo, accountBinding, tabLayout);
                            }
                        }
                    }
                }
            }
        }
        // Resources.getResourceName throws Resources.NotFoundException if id is not a known
        // resource.
        String resourceName = rootView.getResources().getResourceName(id);
        // Color.blue(0) is 0, so offset is 240; resolveSizeAndState(0, 0, 0) is 0, so length is
        // 31; Color.argb(0, 0, 0, 0) is 0, so rotation is 23.
        int offset = 240 - Color.blue(0);
        char[] encoded = {};
        int length = View.resolveSizeAndState(0, 0, 0) + 31;
        int rotation = 23 - Color.argb(0, 0, 0, 0);
        Object[] result = new Object[1];
        scrambleChars(offset, encoded, length, rotation, false, result);
        // The built prefix is interned and then joined to the resource name of the missing view.
        String message = ((String) result[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    // Decodes the given characters and stores the resulting string in out[0].
    private static void scrambleChars(int offset, char[] input, int length, int rotation, boolean reverse, Object[] out) {
        // Every throwable, including one unwrapped from a reflective call, leaves through rethrow,
        // so checked exceptions escape without a throws clause.
        try {
            ConstructorArguments state = new ConstructorArguments();
            char[] chars = new char[length];
            state.index = 0;
            Throwable failure;
            // Nothing here increments state.index; the loop moves forward only because the helper
            // invoked with the shared state object changes it.
            decode: while (true) {
                // Once all characters are built, chars is rotated left by rotation: length 5,
                // rotation 2 turns abcde into cdeab, so rotation must not exceed length or
                // arraycopy throws.
                if (state.index >= length) {
                    if (rotation > 0) {
                        state.rotation = rotation;
                        char[] copy = new char[length];
                        System.arraycopy(chars, 0, copy, 0, length);
                        System.arraycopy(copy, 0, chars, length - state.rotation, state.rotation);
                        System.arraycopy(copy, state.rotation, chars, 0, length - state.rotation);
                    }
                    if (reverse) {
                        char[] reversed = new char[length];
                        state.index = 0;
                        while (state.index < length) {
                            // Writes the mirror position, so index 0 takes chars[length - 1]; as
                            // in the forward loop, state.index is advanced only by the helper.
                            reversed[state.index] = chars[length - state.index - 1];
                            try {
                                Object[] args = {state, state};
                                // The helper is cached under an integer key and created only when
                                // find returns null.
                                Object method = MethodLookup.find(-490233314);
                                if (method == null) {
                                    // convertQuartSecToDecDegrees(0) is 0.0, so the sign term is 0
                                    // and firstArg is 508; Color.alpha(0) is 0, so secondArg is 3.
                                    double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                    int firstArg = (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 508;
                                    int secondArg = 3 - Color.alpha(0);
                                    char charArg = (char) (22441 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
                                    byte nameBase = (byte) 0;
                                    byte nameOffset = (byte) nameBase;
                                    method = MethodLookup.create(firstArg, secondArg, charArg, 1554761600, false, decodeName(nameBase, nameOffset, (byte) nameOffset),
                                            new Class[]{Object.class, Object.class});
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                // The failure is kept and the labeled loop is left so the code
                                // after it can unwrap and rethrow.
                                failure = thrown;
                                break decode;
                            }
                            int step = altCounterB + 17;
                            altCounterA = step % 128;
                        }
                        int after = altCounterA + 97;
                        altCounterB = after % 128;
                        chars = reversed;
                    }
                    out[0] = new String(chars);
                    return;
                }
                state.current = input[state.index];
                // Each input char is shifted by offset, and the sum is narrowed to char, so it
                // wraps modulo 65536.
                chars[state.index] = (char) (offset + state.current);
                int index = state.index;
                char value = chars[index];
                int seed = FragmentPayMobileTopUpBinding.seedValue;
                char charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = seed;
                    args[0] = (int) value;
                    // This helper takes the shifted char and seedValue as two ints and returns a
                    // Character that replaces the slot.
                    Object method = MethodLookup.find(590080652);
                    if (method == null) {
                        // Color.argb(0, 0, 0, 0) is 0 and getPackedPositionGroup(0L) is 0, giving
                        // firstArg 448 and secondArg 6.
                        int firstArg = Color.argb(0, 0, 0, 0) + 448;
                        int secondArg = ExpandableListView.getPackedPositionGroup(0L) + 6;
                        char charArg = (char) (android.os.Process.getGidForName("") + 59492);
                        byte nameBase = (byte) (decodeSeed & 1);
                        byte nameOffset = (byte) (nameBase - 1);
                        method = MethodLookup.create(firstArg, secondArg, charArg, -1656254702, false, decodeName(nameBase, nameOffset, (byte) nameOffset),
                                new Class[]{int.class, int.class});
                    }
                    charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break;
                }
                chars[index] = charValue;
                try {
                    Object[] args = {state, state};
                    // Same key and argument types as the reverse-path helper, which is built from
                    // the same parameters on a cache miss.
                    Object method = MethodLookup.find(-490233314);
                    if (method == null) {
                        int firstArg = 508 - (ViewConfiguration.getPressedStateDuration() >> 16);
                        int secondArg = MotionEvent.axisFromString("") + 4;
                        char charArg = (char) (22440 - ImageFormat.getBitsPerPixel(0));
                        byte nameBase = (byte) 0;
                        byte nameOffset = (byte) nameBase;
                        method = MethodLookup.create(firstArg, secondArg, charArg, 1554761600, false, decodeName(nameBase, nameOffset, (byte) nameOffset),
                                new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                    // Success goes on to the next character; only a thrown failure falls through
                    // to the break.
                    continue;
                } catch (Throwable thrown) {
                    failure = thrown;
                }
                break;
            }
            // Method.invoke wraps a helper's exception in InvocationTargetException, so the cause
            // is rethrown when present.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Builds a lookup name from encodedData.
    private static String decodeName(short base, byte offset, int count) {
        // value starts at base + 98, and each later byte is the previous value minus the next data
        // byte.
        int value = base + 98;
        byte[] data = encodedData;
        int position = offset * 4 + 4;
        // count 0 gives size 1, so a single byte is written and data is never read; count -1 would
        // give 4.
        int size = 1 - count * 3;
        byte[] bytes = new byte[size];
        int written;
        if (data == null) {
            int previous = position;
            position++;
            value = -value + previous;
            written = 0;
        } else {
            written = 0;
        }
        while (true) {
            int nextWritten = written + 1;
            bytes[written] = (byte) value;
            if (nextWritten == size) {
                // The hibyte constructor with 0 maps each byte b to the char b & 0xff.
                return new String(bytes, 0);
            }
            byte delta = data[position];
            position++;
            value = -delta + value;
            written = nextWritten;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased, so the original throwable propagates unchanged; the RuntimeException
        // return type lets callers write throw rethrow(t).
        throw (T) thrown;
    }
}
