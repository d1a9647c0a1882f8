/*
 * Binds the telco-bundle selection layout to a typed holder whose only required child is a
 * RecyclerView under R.id.telcosRecyclerView. inflate builds the view tree and passes the root to
 * bind, which looks up the RecyclerView and builds the instance with the root ConstraintLayout.
 * The static counters stateA, stateB and rollingSeed are stepped modulo 128 as calls run, and
 * their parity picks among branches. If the RecyclerView is missing, bind throws a
 * NullPointerException whose message is built by decodeString and the resource name.
 */
package com.veldarex.billsandpayments.databinding;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldarex.billsandpayments.R;

import java.lang.reflect.Method;

import reflect.MethodLookup;
import app.reflect.PairHolder;

/**
 * The constructor is private, so instances are created only through bind, which checks that
 * telcosRecyclerView is non-null before constructing.
 */
public final class FragmentTelcoBundlesSelectionBinding implements ViewBinding {
    /**
     * rollingIndex is read in decodeString but never assigned in this class, so it stays at its
     * default 0, and rollingSeed becomes (0 + 37) % 128 = 37 on every loop pass.
     */
    private static int rollingIndex;
    private static int rollingSeed = 1;
    /**
     * stateA and stateB feed each other modulo 128; for example bind, starting from stateA of 1,
     * sets stateB to (1 + 37) % 128 = 38.
     */
    private static int stateA = 1;
    private static int stateB;
    /**
     * For each decoded char, mask is XORed with a fixed constant; neither value is explained here.
     */
    private static long mask = 3062748139473479763L;
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView telcosRecyclerView;

    @Override
    @NonNull
    public final View getRoot() {
        int next = stateA + 35;
        stateB = next % 128;
        if (next % 2 != 0) {
            this.getRootView();
            throw null;
        }
        // getRoot returns the same ConstraintLayout as getRootView.
        ConstraintLayout root = this.getRootView();
        int after = stateB + 23;
        stateA = after % 128;
        return root;
    }

    private FragmentTelcoBundlesSelectionBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView telcosRecyclerView) {
        this.rootView = rootView;
        this.telcosRecyclerView = telcosRecyclerView;
    }

    @NonNull
    public final ConstraintLayout getRootView() {
        int state = stateB;
        int next = state + 93;
        stateA = next % 128;
        ConstraintLayout root = this.rootView;
        int after = state + 123;
        stateA = after % 128;
        return root;
    }

    @NonNull
    public static FragmentTelcoBundlesSelectionBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and attachToParent false, so the returned binding's root is not
        // attached anywhere.
        int next = stateA + 51;
        stateB = next % 128;
        FragmentTelcoBundlesSelectionBinding binding = inflate(inflater, null, false);
        int after = stateB + 93;
        stateA = after % 128;
        if (after % 2 == 0) {
            throw null;
        }
        return binding;
    }

    @NonNull
    public static FragmentTelcoBundlesSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        int next = stateA + 83;
        stateB = next % 128;
        View view;
        // Both parity branches inflate the same layout with attachToRoot false, so bind always
        // gets the inflated root. When attachToParent is false, each branch returns straight after
        // binding.
        if (next % 2 != 0) {
            view = inflater.inflate(R.layout.fragment_telco_bundles_selection, parent, false);
            if (!attachToParent) {
                return bind(view);
            }
        } else {
            view = inflater.inflate(R.layout.fragment_telco_bundles_selection, parent, false);
            if (!attachToParent) {
                return bind(view);
            }
        }

        int after = stateA + 15;
        stateB = after % 128;
        // Reached only when attachToParent is true. The view is added before bind runs, and a null
        // parent makes this call throw NullPointerException.
        parent.addView(view);
        return bind(view);
    }

    /**
     * Builds a String from data and stores it in outValue[0]. For each char, the method keyed
     * -80743950 is invoked with the char code and ph, and its Long result is XORed with mask ^
     * constant. The method keyed 2115236661 is then invoked with ph; it is the only thing that
     * moves ph.index forward.
     */
    private static void decodeString(int seed, char[] data, Object[] outValue) {
        try {
            PairHolder ph = new PairHolder();
            ph.seed = seed;
            int n = data.length;
            long[] codes = new long[n];
            ph.index = 0;
            while (ph.index < data.length) {
                int next = rollingIndex + 37;
                rollingSeed = next % 128;
                int position = ph.index;
                char symbol = data[ph.index];
                long value;
                try {
                    Object[] args = new Object[3];
                    args[2] = ph;
                    args[1] = ph;
                    args[0] = (int) symbol;
                    Object method = MethodLookup.lookup(-80743950);
                    if (method == null) {
                        method = MethodLookup.create(35 - (byte) KeyEvent.getModifierMetaStateMask(), 6 -
                                (ViewConfiguration.getFadingEdgeLength() >> 16), (char) (36910 - View.combineMeasuredStates(0,
                                0)), 1162056812, false, "", new Class[] { int.class, Object.class, Object.class });
                    }
                    value = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    // The cause of the reflection wrapper is rethrown when present, so the target
                    // method's own exception reaches the caller.
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    } else {
                        throw t;
                    }
                }
                codes[position] = value ^ (mask ^ 0x2513b1a0286094e7L);
                try {
                    Object[] args = new Object[] {
                            ph,
                            ph };
                    Object method = MethodLookup.lookup(2115236661);
                    if (method == null) {
                        method = MethodLookup.create(30 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                                TextUtils.indexOf("", "", 0, 0) + 6, (char) TextUtils.indexOf("", "", 0), -1065380181,
                                false, "", new Class[] { Object.class, Object.class });
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    } else {
                        throw t;
                    }
                }
            }
            // The second pass starts from index zero and narrows each long to a char, keeping its
            // low 16 bits.
            char[] chars = new char[n];
            ph.index = 0;
            while (ph.index < data.length) {
                chars[ph.index] = (char) codes[ph.index];
                try {
                    Object[] args = new Object[] {
                            ph,
                            ph };
                    Object method = MethodLookup.lookup(2115236661);
                    if (method == null) {
                        int first = 30 - View.combineMeasuredStates(0, 0);
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        method = MethodLookup.create(first, 7 -
                                (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                                (char) (ViewConfiguration.getPressedStateDuration() >> 16), -1065380181,
                                false, "", new Class[] { Object.class, Object.class });
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    } else {
                        throw t;
                    }
                }
            }
            String decoded = new String(chars);
            // Because rollingIndex stays 0 in this class, last is 115 here and rollingSeed becomes
            // 115.
            int last = rollingIndex + 115;
            rollingSeed = last % 128;

            if (last % 2 == 0) {
                int unused = 99 / 0;
                outValue[0] = decoded;
                return;
            }
            outValue[0] = decoded;
        } catch (Throwable t) {
            // Any throwable leaves through rethrow unchanged, without wrapping.
            throw rethrow(t);
        }
    }

    @NonNull
    public static FragmentTelcoBundlesSelectionBinding bind(@NonNull View view) {
        int next = stateA + 37;
        stateB = next % 128;
        int id = R.id.telcosRecyclerView;
        // The search runs beneath the given view. The result is cast to RecyclerView, so a view of
        // another type under this id throws ClassCastException.
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
        if (recyclerView == null) {
            // The full resource name of the missing id is appended to the decoded prefix so the
            // exception names the absent view.
            String resourceName = view.getResources().getResourceName(id);
            Object[] result = new Object[1];
            decodeString(48571 - (ViewConfiguration.getDoubleTapTimeout() >> 16), new char[]{}, result);
            throw new NullPointerException(((String) result[0]).intern().concat(resourceName));
        } else {
            // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException.
            ConstraintLayout root = (ConstraintLayout) view;
            FragmentTelcoBundlesSelectionBinding binding = new FragmentTelcoBundlesSelectionBinding(root, recyclerView);
            int after = stateB + 31;
            stateA = after % 128;
            return binding;
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The erased unchecked cast lets checked exceptions escape undeclared. The
        // RuntimeException return type allows callers to write throw rethrow(t).
        throw (T) thrown;
    }
}
