/*
 * Binds the views of the transaction-graph fragment layout to typed fields, and builds the error
 * message used when a required view is missing. inflate() creates the layout and passes its root
 * to bind(), which looks up every child id in a fixed order and builds the binding only if all of
 * them are found. The first missing id makes bind() throw a NullPointerException that names that
 * id. The message prefix comes from decode(), which resolves helper methods reflectively through
 * MethodLookup and builds their names with methodName(). Any throwable raised inside decode() is
 * passed on unchecked through rethrow().
 */
package app.com.brd.databinding;

import android.media.AudioTrack;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.tabs.TabLayout;

import java.lang.reflect.Method;

import reflect.MethodLookup;
import app.reflect.ParsedFields;

public final class FragmentTransactionGraphBinding implements ViewBinding {
    // Bytes from which the names of the reflectively resolved decoder methods are built.
    private static final byte[] methodNameBytes = {};

    // Encoded character table used by decode().
    private static char[] cipherTable = {};

    // Encoded row width of cipherTable.
    private static char tableWidth = '\u0cf3';

    /**
     * The layout's top-level view, returned by getRoot(); the same object is also exposed as
     * clRoot.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView accountIcon;

    @NonNull
    public final TextView accountName;

    @NonNull
    public final TextView accountNumber;

    /**
     * Not looked up by id: bind() casts the root view itself, so this field and rootView always
     * hold the same object.
     */
    @NonNull
    public final RelativeLayout clRoot;

    @NonNull
    public final RelativeLayout creditView;

    @NonNull
    public final TextView dailyDateTextOne;

    @NonNull
    public final TextView dailyDateTextTwo;

    @NonNull
    public final RelativeLayout debitView;

    @NonNull
    public final ImageView filterDate;

    @NonNull
    public final RelativeLayout graphLayout;

    @NonNull
    public final RelativeLayout graphViewDaily;

    @NonNull
    public final LinearLayout graphViewMonthly;

    @NonNull
    public final LinearLayout graphViewWeekly;

    @NonNull
    public final LinearLayout graphViewYearly;

    @NonNull
    public final ImageView iconTransactionMini;

    @NonNull
    public final ImageView iconTransactionMiniDebit;

    /**
     * A nested binding made by passing the included view to
     * ComponentTooltipDailyGraphBinding.bind(), so the included layout's own children are reached
     * through it.
     */
    @NonNull
    public final ComponentTooltipDailyGraphBinding includeDailyTooltip;

    @NonNull
    public final View l0;

    @NonNull
    public final View l1;

    @NonNull
    public final View l2;

    @NonNull
    public final View l3;

    @NonNull
    public final View l4;

    @NonNull
    public final View l5;

    @NonNull
    public final View l6;

    @NonNull
    public final View l7;

    @NonNull
    public final View l8;

    @NonNull
    public final View l9;

    @NonNull
    public final ConstraintLayout labelsLines;

    @NonNull
    public final TextView t0;

    @NonNull
    public final TextView t1;

    @NonNull
    public final TextView t2;

    @NonNull
    public final TextView t3;

    @NonNull
    public final TextView t4;

    @NonNull
    public final TextView t5;

    @NonNull
    public final TextView t6;

    @NonNull
    public final TextView t7;

    @NonNull
    public final TextView t8;

    @NonNull
    public final TextView t9;

    @NonNull
    public final TabLayout tabLayout;

    /**
     * A nested binding made by passing the view with id tooltip to
     * ComponentTooltipWmyGraphBinding.bind().
     */
    @NonNull
    public final ComponentTooltipWmyGraphBinding tooltip;

    @NonNull
    public final TextView transactionAmountCredit;

    @NonNull
    public final TextView transactionAmountDebit;

    @NonNull
    public final TextView transactionDateMini;

    @NonNull
    public final TextView transactionDateMiniDebit;

    /**
     * Private so that instances come only from bind(), which has already checked every argument
     * for null; it only stores references.
     */
    private FragmentTransactionGraphBinding(@NonNull RelativeLayout rootView, @NonNull ImageView accountIcon,
            @NonNull TextView accountName, @NonNull TextView accountNumber, @NonNull RelativeLayout clRoot,
            @NonNull RelativeLayout creditView, @NonNull TextView dailyDateTextOne, @NonNull TextView dailyDateTextTwo,
            @NonNull RelativeLayout debitView, @NonNull ImageView filterDate, @NonNull RelativeLayout graphLayout,
            @NonNull RelativeLayout graphViewDaily, @NonNull LinearLayout graphViewMonthly,
            @NonNull LinearLayout graphViewWeekly, @NonNull LinearLayout graphViewYearly,
            @NonNull ImageView iconTransactionMini, @NonNull ImageView iconTransactionMiniDebit,
            @NonNull ComponentTooltipDailyGraphBinding includeDailyTooltip, @NonNull View l0, @NonNull View l1,
            @NonNull View l2, @NonNull View l3, @NonNull View l4, @NonNull View l5, @NonNull View l6, @NonNull View l7,
            @NonNull View l8, @NonNull View l9, @NonNull ConstraintLayout labelsLines, @NonNull TextView t0,
            @NonNull TextView t1, @NonNull TextView t2, @NonNull TextView t3, @NonNull TextView t4,
            @NonNull TextView t5, @NonNull TextView t6, @NonNull TextView t7, @NonNull TextView t8,
            @NonNull TextView t9, @NonNull TabLayout tabLayout, @NonNull ComponentTooltipWmyGraphBinding tooltip,
            @NonNull TextView transactionAmountCredit, @NonNull TextView transactionAmountDebit,
            @NonNull TextView transactionDateMini, @NonNull TextView transactionDateMiniDebit) {
        this.rootView = rootView;
        this.accountIcon = accountIcon;
        this.accountName = accountName;
        this.accountNumber = accountNumber;
        this.clRoot = clRoot;
        this.creditView = creditView;
        this.dailyDateTextOne = dailyDateTextOne;
        this.dailyDateTextTwo = dailyDateTextTwo;
        this.debitView = debitView;
        this.filterDate = filterDate;
        this.graphLayout = graphLayout;
        this.graphViewDaily = graphViewDaily;
        this.graphViewMonthly = graphViewMonthly;
        this.graphViewWeekly = graphViewWeekly;
        this.graphViewYearly = graphViewYearly;
        this.iconTransactionMini = iconTransactionMini;
        this.iconTransactionMiniDebit = iconTransactionMiniDebit;
        this.includeDailyTooltip = includeDailyTooltip;
        this.l0 = l0;
        this.l1 = l1;
        this.l2 = l2;
        this.l3 = l3;
        this.l4 = l4;
        this.l5 = l5;
        this.l6 = l6;
        this.l7 = l7;
        this.l8 = l8;
        this.l9 = l9;
        this.labelsLines = labelsLines;
        this.t0 = t0;
        this.t1 = t1;
        this.t2 = t2;
        this.t3 = t3;
        this.t4 = t4;
        this.t5 = t5;
        this.t6 = t6;
        this.t7 = t7;
        this.t8 = t8;
        this.t9 = t9;
        this.tabLayout = tabLayout;
        this.tooltip = tooltip;
        this.transactionAmountCredit = transactionAmountCredit;
        this.transactionAmountDebit = transactionAmountDebit;
        this.transactionDateMini = transactionDateMini;
        this.transactionDateMiniDebit = transactionDateMiniDebit;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the RelativeLayout root so callers get the concrete type without a cast.
        return rootView;
    }

    @NonNull
    public static FragmentTransactionGraphBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the root's layout params are not resolved
        // against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTransactionGraphBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates with attachToParent false, so the inflater returns the layout's own root
        // rather than the parent, and bind() receives the right view.
        View root = inflater.inflate(R.layout.fragment_transaction_graph, parent, false);
        // The root is added by hand only after inflation; passing true therefore requires a
        // non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind() runs even when the root was attached, so a missing child id fails here too.
        return bind(root);
    }

    @NonNull
    public static FragmentTransactionGraphBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after the labelled block exits early it holds the id of the
        // lookup that failed.
        int id;
        // Every failed lookup breaks out of this block to the error path below, and the
        // constructor call at its end runs only if all lookups succeed.
        missingId: {
            id = R.id.account_icon;
            // Searches only the descendants of rootView; a null result means the layout has no
            // view with this id.
            ImageView accountIcon = ViewBindings.findChildViewById(rootView, id);
            if (accountIcon == null) {
                break missingId;
            }

            id = R.id.account_name;
            TextView accountName = ViewBindings.findChildViewById(rootView, id);
            if (accountName == null) {
                break missingId;
            }

            id = R.id.account_number;
            TextView accountNumber = ViewBindings.findChildViewById(rootView, id);
            if (accountNumber == null) {
                break missingId;
            }

            // The root is used directly instead of being looked up, so bind() throws
            // ClassCastException here if the passed view is not a RelativeLayout.
            RelativeLayout clRoot = (RelativeLayout) rootView;

            id = R.id.credit_view;
            RelativeLayout creditView = ViewBindings.findChildViewById(rootView, id);
            if (creditView == null) {
                break missingId;
            }

            id = R.id.daily_date_text_one;
            TextView dailyDateTextOne = ViewBindings.findChildViewById(rootView, id);
            if (dailyDateTextOne == null) {
                break missingId;
            }

            id = R.id.daily_date_text_two;
            TextView dailyDateTextTwo = ViewBindings.findChildViewById(rootView, id);
            if (dailyDateTextTwo == null) {
                break missingId;
            }

            id = R.id.debit_view;
            RelativeLayout debitView = ViewBindings.findChildViewById(rootView, id);
            if (debitView == null) {
                break missingId;
            }

            id = R.id.filter_date;
            ImageView filterDate = ViewBindings.findChildViewById(rootView, id);
            if (filterDate == null) {
                break missingId;
            }

            id = R.id.graph_layout;
            RelativeLayout graphLayout = ViewBindings.findChildViewById(rootView, id);
            if (graphLayout == null) {
                break missingId;
            }

            id = R.id.graph_view_daily;
            RelativeLayout graphViewDaily = ViewBindings.findChildViewById(rootView, id);
            if (graphViewDaily == null) {
                break missingId;
            }

            id = R.id.graph_view_monthly;
            LinearLayout graphViewMonthly = ViewBindings.findChildViewById(rootView, id);
            if (graphViewMonthly == null) {
                break missingId;
            }

            id = R.id.graph_view_weekly;
            LinearLayout graphViewWeekly = ViewBindings.findChildViewById(rootView, id);
            if (graphViewWeekly == null) {
                break missingId;
            }

            id = R.id.graph_view_yearly;
            LinearLayout graphViewYearly = ViewBindings.findChildViewById(rootView, id);
            if (graphViewYearly == null) {
                break missingId;
            }

            id = R.id.icon_transaction_mini;
            ImageView iconTransactionMini = ViewBindings.findChildViewById(rootView, id);
            if (iconTransactionMini == null) {
                break missingId;
            }

            id = R.id.icon_transaction_mini_debit;
            ImageView iconTransactionMiniDebit = ViewBindings.findChildViewById(rootView, id);
            if (iconTransactionMiniDebit == null) {
                break missingId;
            }

            id = R.id.include_daily_tooltip;
            // The included layout's root is found by the id of its include tag and then wrapped in
            // its own binding.
            View includeDailyTooltip = ViewBindings.findChildViewById(rootView, id);
            if (includeDailyTooltip == null) {
                break missingId;
            }
            // Any lookup that fails inside the nested bind() throws from there rather than
            // breaking out of this block.
            ComponentTooltipDailyGraphBinding binding_includeDailyTooltip = ComponentTooltipDailyGraphBinding
                    .bind(includeDailyTooltip);

            id = R.id.l0;
            View l0 = ViewBindings.findChildViewById(rootView, id);
            if (l0 == null) {
                break missingId;
            }

            id = R.id.l1;
            View l1 = ViewBindings.findChildViewById(rootView, id);
            if (l1 == null) {
                break missingId;
            }

            id = R.id.l2;
            View l2 = ViewBindings.findChildViewById(rootView, id);
            if (l2 == null) {
                break missingId;
            }

            id = R.id.l3;
            View l3 = ViewBindings.findChildViewById(rootView, id);
            if (l3 == null) {
                break missingId;
            }

            id = R.id.l4;
            View l4 = ViewBindings.findChildViewById(rootView, id);
            if (l4 == null) {
                break missingId;
            }

            id = R.id.l5;
            View l5 = ViewBindings.findChildViewById(rootView, id);
            if (l5 == null) {
                break missingId;
            }

            id = R.id.l6;
            View l6 = ViewBindings.findChildViewById(rootView, id);
            if (l6 == null) {
                break missingId;
            }

            id = R.id.l7;
            View l7 = ViewBindings.findChildViewById(rootView, id);
            if (l7 == null) {
                break missingId;
            }

            id = R.id.l8;
            View l8 = ViewBindings.findChildViewById(rootView, id);
            if (l8 == null) {
                break missingId;
            }

            id = R.id.l9;
            View l9 = ViewBindings.findChildViewById(rootView, id);
            if (l9 == null) {
                break missingId;
            }

            id = R.id.labels_lines;
            ConstraintLayout labelsLines = ViewBindings.findChildViewById(rootView, id);
            if (labelsLines == null) {
                break missingId;
            }

            id = R.id.t0;
            TextView t0 = ViewBindings.findChildViewById(rootView, id);
            if (t0 == null) {
                break missingId;
            }

            id = R.id.t1;
            TextView t1 = ViewBindings.findChildViewById(rootView, id);
            if (t1 == null) {
                break missingId;
            }

            id = R.id.t2;
            TextView t2 = ViewBindings.findChildViewById(rootView, id);
            if (t2 == null) {
                break missingId;
            }

            id = R.id.t3;
            TextView t3 = ViewBindings.findChildViewById(rootView, id);
            if (t3 == null) {
                break missingId;
            }

            id = R.id.t4;
            TextView t4 = ViewBindings.findChildViewById(rootView, id);
            if (t4 == null) {
                break missingId;
            }

            id = R.id.t5;
            TextView t5 = ViewBindings.findChildViewById(rootView, id);
            if (t5 == null) {
                break missingId;
            }

            id = R.id.t6;
            TextView t6 = ViewBindings.findChildViewById(rootView, id);
            if (t6 == null) {
                break missingId;
            }

            id = R.id.t7;
            TextView t7 = ViewBindings.findChildViewById(rootView, id);
            if (t7 == null) {
                break missingId;
            }

            id = R.id.t8;
            TextView t8 = ViewBindings.findChildViewById(rootView, id);
            if (t8 == null) {
                break missingId;
            }

            id = R.id.t9;
            TextView t9 = ViewBindings.findChildViewById(rootView, id);
            if (t9 == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.tooltip;
            View tooltip = ViewBindings.findChildViewById(rootView, id);
            if (tooltip == null) {
                break missingId;
            }
            // Same pattern as the daily tooltip: the view is found first, then its own children
            // are bound.
            ComponentTooltipWmyGraphBinding binding_tooltip = ComponentTooltipWmyGraphBinding.bind(tooltip);

            id = R.id.transaction_amount_credit;
            TextView transactionAmountCredit = ViewBindings.findChildViewById(rootView, id);
            if (transactionAmountCredit == null) {
                break missingId;
            }

            id = R.id.transaction_amount_debit;
            TextView transactionAmountDebit = ViewBindings.findChildViewById(rootView, id);
            if (transactionAmountDebit == null) {
                break missingId;
            }

            id = R.id.transaction_date_mini;
            TextView transactionDateMini = ViewBindings.findChildViewById(rootView, id);
            if (transactionDateMini == null) {
                break missingId;
            }

            id = R.id.transaction_date_mini_debit;
            TextView transactionDateMiniDebit = ViewBindings.findChildViewById(rootView, id);
            if (transactionDateMiniDebit == null) {
                break missingId;
            }

            // All lookups have succeeded at this point, so every argument is non-null and matches
            // the @NonNull fields.
            return new FragmentTransactionGraphBinding((RelativeLayout) rootView, accountIcon, accountName,
                    accountNumber, clRoot, creditView, dailyDateTextOne, dailyDateTextTwo, debitView, filterDate,
                    graphLayout, graphViewDaily, graphViewMonthly, graphViewWeekly, graphViewYearly, iconTransactionMini,
                    iconTransactionMiniDebit, binding_includeDailyTooltip, l0, l1, l2, l3, l4, l5, l6, l7, l8, l9,
                    labelsLines, t0, t1, t2, t3, t4, t5, t6, t7, t8, t9, tabLayout, binding_tooltip,
                    transactionAmountCredit, transactionAmountDebit, transactionDateMini, transactionDateMiniDebit);
        }
        // getResourceName returns the full name in package:type/entry form, which makes the
        // message point at the exact layout id that is missing.
        String missingId = rootView.getResources().getResourceName(id);
        // The message prefix is stored encoded and decoded at run time.
        Object[] message = new Object[1];
        // The result is written into message[0] because decode() returns void.
        decode(new char[]{}, (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 31,
                (byte) (37 - TextUtils.indexOf("", '0', 0, 0)), message);
        // The decoded prefix is interned and joined with the resource name; NullPointerException
        // is the type thrown whenever a required view is absent.
        throw new NullPointerException(((String) message[0]).intern().concat(missingId));
    }

    // Decodes a string that is stored as character pairs enciphered over cipherTable; the result goes to out[0].
    private static void decode(char[] encoded, int length, byte shift, Object[] out) {
        // Every throwable from the steps below, including checked ones raised by reflection, is
        // caught at the end and passed on unchanged through rethrow().
        try {
            // Shared mutable state for the pair loop: the current index, the two characters and
            // the row and column fields that the branches read.
            ParsedFields state = new ParsedFields();
            char[] table = cipherTable;
            // The decoded copy is built in a new array and then assigned to the local variable, so
            // the static cipherTable itself is never changed.
            if (table != null) {
                int tableLength = table.length;
                char[] decodedTable = new char[tableLength];
                for (int i = 0; i < tableLength; i++) {
                    char value;
                    try {
                        // The char is widened to int to match the int.class parameter type under
                        // which the helper is resolved.
                        Object[] args = {(int) table[i]};
                        // The method is fetched from a cache by its key first and created only on
                        // a miss, so later characters reuse the same Method.
                        Object method = MethodLookup.cached(1367257159);
                        if (method == null) {
                            // The three arguments to create() are computed from platform calls
                            // whose results the code compares to zero or shifts, not written as
                            // literals.
                            int first = View.resolveSizeAndState(0, 0, 0) + 320;
                            float minVolume = AudioTrack.getMinVolume();
                            int second = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 6;
                            float maxVolume = AudioTrack.getMaxVolume();
                            char third = (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 3212);
                            // The helper is resolved as taking one int, and its name is built by
                            // methodName().
                            method = MethodLookup.create(first, second, third, -283978279, false,
                                    methodName((byte) 0, (byte) -1, (byte) 2), new Class[]{int.class});
                        }
                        // Invoked with a null receiver, so the resolved method must be static; its
                        // result is unboxed to a char.
                        value = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        // Reflective calls wrap the target's own exception, so the cause is thrown
                        // when there is one, and the caller sees the original error rather than
                        // the wrapper.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    decodedTable[i] = value;
                }
                table = decodedTable;
            }

            char width;
            try {
                // The width is sent through the same per-character helper as the table entries,
                // under the same cache key.
                Object[] args = {(int) tableWidth};
                Object method = MethodLookup.cached(1367257159);
                if (method == null) {
                    // The arguments are built from different platform calls than in the table
                    // loop, but create() is given the same key and name seed, so the cache can
                    // serve either path.
                    double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    int first = 320 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1);
                    int second = 6 - View.MeasureSpec.makeMeasureSpec(0, 0);
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    char third = (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 3212);
                    method = MethodLookup.create(first, second, third, -283978279, false,
                            methodName((byte) 0, (byte) -1, (byte) 2), new Class[]{int.class});
                }
                width = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }

            // Exactly length characters are produced, so encoded must hold at least length
            // characters.
            char[] result = new char[length];
            int pairLength;
            // For odd lengths the last character has no partner, so it is only shifted and the
            // pair loop stops one position earlier; with length 7, pairLength is 6 and only index
            // 6 is shifted.
            if (length % 2 != 0) {
                pairLength = length - 1;
                result[pairLength] = (char) (encoded[pairLength] - shift);
            } else {
                pairLength = length;
            }
            // With a pairLength of 0 no pairs exist and only the final XOR pass below runs.
            if (pairLength > 1) {
                state.index = 0;
                while (state.index < pairLength) {
                    state.first = encoded[state.index];
                    state.second = encoded[state.index + 1];
                    // Two equal characters are not looked up in the table; both are shifted by the
                    // same amount.
                    if (state.first == state.second) {
                        result[state.index] = (char) (state.first - shift);
                        result[state.index + 1] = (char) (state.second - shift);
                    } else {
                        int column;
                        try {
                            // The same state object is passed in many positions together with the
                            // width; after this call the branches read state's row and column
                            // fields, which this method has not set before this point.
                            Object[] args = {state, state, (int) width, state, state, (int) width, state, state,
                                    (int) width, state, state, (int) width, state};
                            Object method = MethodLookup.cached(-171403031);
                            if (method == null) {
                                int first = 112 - TextUtils.indexOf("", "");
                                int second = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 6;
                                char third = (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                                method = MethodLookup.create(first, second, third, 1269103991, false,
                                        methodName((byte) 0, (byte) -1, (byte) 0),
                                        new Class[]{Object.class, Object.class, int.class, Object.class,
                                                Object.class, int.class, Object.class, Object.class, int.class,
                                                Object.class, Object.class, int.class, Object.class});
                            }
                            // The returned column is compared with state.secondColumn to choose
                            // between the three ways of mapping the pair.
                            column = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        // Equal columns: the first character's table index comes from another
                        // reflective helper, while the second is computed directly from its row
                        // and column.
                        if (column == state.secondColumn) {
                            int position;
                            try {
                                Object[] args = {state, state, (int) width, (int) width, state, state, (int) width,
                                        (int) width, state, (int) width, state};
                                Object method = MethodLookup.cached(-269196218);
                                if (method == null) {
                                    int first = 302 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                                    float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    int second = (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 6;
                                    char third = (char) (TextUtils.lastIndexOf("", '0') + 17107);
                                    method = MethodLookup.create(first, second, third, 1368916440, false,
                                            methodName((byte) 0, (byte) -1, (byte) 3),
                                            new Class[]{Object.class, Object.class, int.class, int.class,
                                                    Object.class, Object.class, int.class, int.class, Object.class,
                                                    int.class, Object.class});
                                }
                                // Used as a direct index into the decoded table, so it must lie
                                // within 0 to table.length - 1.
                                position = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            // Row-major indexing: with width 5, row 2 and column 3 give index 13.
                            int secondPosition = state.secondRow * width + state.secondColumn;
                            result[state.index] = table[position];
                            result[state.index + 1] = table[secondPosition];
                        } else if (state.firstRow == state.secondRow) {
                            // Unlike the rectangle branch, this one writes the shifted columns
                            // back into state.
                            state.firstColumn = (state.firstColumn + width - 1) % width;
                            state.secondColumn = (state.secondColumn + width - 1) % width;
                            int firstPosition = state.firstRow * width + state.firstColumn;
                            int secondPosition = state.secondRow * width + state.secondColumn;
                            result[state.index] = table[firstPosition];
                            result[state.index + 1] = table[secondPosition];
                        } else {
                            int firstPosition = state.firstRow * width + state.secondColumn;
                            int secondPosition = state.secondRow * width + state.firstColumn;
                            result[state.index] = table[firstPosition];
                            result[state.index + 1] = table[secondPosition];
                        }
                    }
                    // Advances by whole pairs, so index stays even and index + 1 never reaches
                    // pairLength.
                    state.index += 2;
                }
            }
            // The final XOR covers every position, including an unpaired last character and pairs
            // of equal characters, so each path ends with the same step.
            for (int i = 0; i < length; i++) {
                result[i] ^= 0x359a;
            }
            // The String copies the result array; out[0] is the only way the value reaches the
            // caller.
            out[0] = new String(result);
        } catch (Throwable thrown) {
            // Written as a throw of the returned value so the compiler knows this path never ends
            // normally; rethrow() itself always throws.
            throw rethrow(thrown);
        }
    }

    // Builds the name of a reflectively resolved decoder method from methodNameBytes.
    private static String methodName(short start, short offset, byte seed) {
        // The starting read position into methodNameBytes; it is incremented before each byte is
        // read, so the first byte read is at offset + 5.
        int position = offset + 4;
        byte[] data = methodNameBytes;
        // The name is start * 4 + 1 bytes long; every call shown passes start 0, which gives a
        // one-byte name.
        int count = start * 4 + 1;
        // The first byte of the name comes from the seed alone; each later byte adds the next
        // value from methodNameBytes to the byte before it.
        int value = seed + 117;
        byte[] name = new byte[count];
        int i;
        // When methodNameBytes is null the first byte is raised by count; both branches then start
        // filling at index 0.
        if (data == null) {
            value += count;
            i = 0;
        } else {
            i = 0;
        }
        while (true) {
            int next = i + 1;
            name[i] = (byte) value;
            position++;
            // Returns as soon as count bytes are written; for a count of 1 it returns on the first
            // pass and never reads methodNameBytes.
            if (next == count) {
                // The two-argument byte[] constructor uses 0 as the high byte of every char, so
                // each byte becomes one char from 0 to 255, with no charset involved.
                return new String(name, 0);
            }
            // Byte arithmetic can go past the byte range; the cast when storing keeps only the low
            // eight bits.
            value += data[position];
            i = next;
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased at run time, so any throwable, checked or not, leaves
        // here unwrapped without being declared by callers.
        throw (T) thrown;
    }
}
