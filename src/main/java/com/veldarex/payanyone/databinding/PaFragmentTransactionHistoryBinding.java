/*
 * Binds the views of the transaction-history fragment layout to typed fields. Both inflate
 * overloads end in bind, which looks up seven child views by id in a fixed order. If all are found
 * it builds the binding; otherwise it stops at the first missing view and throws a
 * NullPointerException. That exception's message is built by decode, which walks a char array
 * through two static methods obtained by reflection. Those methods share one PairHolder that
 * carries the key and the running index.
 */
package com.veldarex.payanyone.databinding;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.veldarex.payanyone.R;

import java.lang.reflect.Method;

import reflect.MethodLookup;
import app.reflect.PairHolder;

public final class PaFragmentTransactionHistoryBinding implements ViewBinding {
    // Mask applied to every decoded character value.
    private static long decodeKey = 478206613201729864L;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView accountNo;

    @NonNull
    public final MaterialCardView card;

    @NonNull
    public final AppCompatTextView companyName;

    @NonNull
    public final AppCompatImageView filterDate;

    @NonNull
    public final AppCompatTextView name;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TabLayout tabLayout;

    private PaFragmentTransactionHistoryBinding(@NonNull ConstraintLayout rootView,
                                                @NonNull AppCompatTextView accountNo,
                                                @NonNull MaterialCardView card,
                                                @NonNull AppCompatTextView companyName,
                                                @NonNull AppCompatImageView filterDate,
                                                @NonNull AppCompatTextView name,
                                                @NonNull RecyclerView recyclerView,
                                                @NonNull TabLayout tabLayout) {
        this.rootView = rootView;
        this.accountNo = accountNo;
        this.card = card;
        this.companyName = companyName;
        this.filterDate = filterDate;
        this.name = name;
        this.recyclerView = recyclerView;
        this.tabLayout = tabLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PaFragmentTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, nothing is attached and the root's layout params are not resolved
        // against a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PaFragmentTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent,
                                                              boolean attachToParent) {
        // The layout is always inflated unattached and then added by hand. That way, root is the
        // layout's own root view rather than the parent.
        View root = inflater.inflate(R.layout.pa_fragment_transaction_history, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this call throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PaFragmentTransactionHistoryBinding bind(@NonNull View rootView) {
        // id is declared outside the labeled block, so after a break it still holds the id of the
        // view that was not found.
        int id;
        // Each step sets id before its lookup and leaves the block on null. If several views are
        // absent, the order of the steps decides which one is reported.
        missingId: {
            id = R.id.accountNo;
            AppCompatTextView accountNo = ViewBindings.findChildViewById(rootView, id);
            if (accountNo == null) {
                break missingId;
            }

            id = R.id.card;
            MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
            if (card == null) {
                break missingId;
            }

            id = R.id.companyName;
            AppCompatTextView companyName = ViewBindings.findChildViewById(rootView, id);
            if (companyName == null) {
                break missingId;
            }

            id = R.id.filter_date;
            AppCompatImageView filterDate = ViewBindings.findChildViewById(rootView, id);
            if (filterDate == null) {
                break missingId;
            }

            id = R.id.name;
            AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            // This line is reached only when all seven lookups returned a view. If rootView is not
            // a ConstraintLayout, the cast throws ClassCastException.
            return new PaFragmentTransactionHistoryBinding((ConstraintLayout) rootView, accountNo, card,
                    companyName, filterDate, name, recyclerView, tabLayout);
        }
        // getResourceName gives the full package:type/entry name of the missing id, which ends the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        // indexOf finds no '0' in the empty string and returns -1, so key is 2399.
        int key = TextUtils.indexOf("", '0') + 2400;
        char[] encoded = {};
        // decode returns nothing, so this one-slot array receives its result in out[0].
        Object[] out = new Object[1];
        decode(key, encoded, out);
        // The decoded text is interned and then prefixed to the resource name to form the message.
        throw new NullPointerException(((String) out[0]).intern().concat(missingId));
    }

    // Decodes an encoded message through reflectively resolved helpers and stores the result in out[0].
    private static void decode(int key, char[] encoded, Object[] out) {
        try {
            // state carries both the key and the index. Each helper invoked below receives this
            // same object as its state arguments.
            PairHolder state = new PairHolder();
            state.key = key;
            int length = encoded.length;
            // Values are held as long during the first pass and only narrowed to char in the
            // second.
            long[] decoded = new long[length];
            state.index = 0;
            // Neither loop increments the index itself. Each relies on the helper looked up with
            // 2115236661 to advance state.index, or the loop would not end.
            while (state.index < encoded.length) {
                // position is captured before the helper calls, since they receive state and can
                // change state.index.
                int position = state.index;
                char c = encoded[state.index];
                long value;
                try {
                    Object[] args = new Object[3];
                    args[2] = state;
                    args[1] = state;
                    args[0] = (int) c;
                    // lookup returns a cached Method or null. On null, create builds one from
                    // arguments that mix constants with values read from system calls.
                    Object method = MethodLookup.lookup(-80743950);
                    if (method == null) {
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        method = MethodLookup.create(37
                                        - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
                                6 - (ViewConfiguration.getEdgeSlop() >> 16),
                                (char) (36910 - (android.os.Process.getThreadPriority(0) + 20 >> 6)), 1162056812,
                                false, "", new Class[]{int.class, Object.class, Object.class});
                    }
                    // The method is invoked as static with the char code and state twice, and its
                    // boxed result is unboxed to long.
                    value = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    // Method.invoke wraps exceptions from the helper in InvocationTargetException.
                    // The cause is rethrown so the caller sees the helper's own exception.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Each value is masked with decodeKey XOR a fixed constant. Changing either one
                // changes every decoded character.
                decoded[position] = value ^ (decodeKey ^ 0x2513b1a0286094e7L);
                try {
                    Object[] args = {state, state};
                    // The same id is used in both loops, so both passes advance state.index
                    // through the same helper.
                    Object method = MethodLookup.lookup(2115236661);
                    if (method == null) {
                        method = MethodLookup.create(29 - TextUtils.indexOf("", '0'),
                                6 - View.MeasureSpec.getMode(0), (char) TextUtils.getOffsetBefore("", 0),
                                -1065380181, false, "", new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            char[] chars = new char[length];
            // The index is reset so the second pass starts again from the first element.
            state.index = 0;
            while (state.index < encoded.length) {
                // The cast to char keeps only the low 16 bits of each decoded long.
                chars[state.index] = (char) (int) decoded[state.index];
                try {
                    Object[] args = {state, state};
                    Object method = MethodLookup.lookup(2115236661);
                    if (method == null) {
                        method = MethodLookup.create((ViewConfiguration.getLongPressTimeout() >> 16) + 30,
                                6 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                                (char) View.resolveSizeAndState(0, 0, 0), -1065380181, false, "",
                                new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            out[0] = new String(chars);
        } catch (Throwable thrown) {
            // rethrow lets any checked throwable leave without a throws clause. Its
            // RuntimeException return type lets the call sit after throw, which satisfies the
            // compiler.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so any throwable, checked or not, is thrown
        // unchanged.
        throw (T) thrown;
    }
}
