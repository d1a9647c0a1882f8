/*
 * Holds typed references to every child view of the layout R.layout.fragment_add_fee_payment and
 * creates them either from a LayoutInflater or from an already inflated root View. Both inflate
 * overloads end in bind, which looks up each child by resource ID in a fixed order, wraps the
 * included continue button in its own binding, and hands everything to the private constructor.
 * The first lookup that returns null makes bind throw a NullPointerException whose message ends
 * with that ID's resource name. Each public method also advances static counters modulo 128 that
 * are shared by all instances, and the message text comes from decodeString.
 */
package com.veldarex.billsandpayments.databinding;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.veldarex.billsandpayments.R;
import com.veldarex.shared.customviews.CardView20r;
import com.veldarex.shared.databinding.ComponentContinueButtonBinding;

import java.lang.reflect.Method;

import app.reflect.MethodLookup;
import app.reflect.IntTriple;

public final class FragmentAddFeePaymentBinding implements ViewBinding {
    /**
     * Byte table read by buildAsciiString from an index derived from its start argument; every
     * call in this class passes count 0, and with count 0 buildAsciiString returns before reading
     * the table.
     */
    private static final byte[] keyBytes = {};
    private static final int seed;
    /**
     * decodeString derives stepIndex as stepOffset plus a constant modulo 128; nothing in this
     * class writes stepOffset after the static initializer.
     */
    private static int stepOffset;
    private static int stepIndex;
    /**
     * flowCounter and flowState are written alternately by the public methods, each as the other
     * plus a constant modulo 128, so both stay within 0..127 once written.
     */
    private static int flowCounter;
    private static int flowState;
    /**
     * Passed as the second int argument of the reflective per-character transform in decodeString.
     */
    private static int tableKey;
    /**
     * Top-level view of the bound layout, returned through getRootLayout; bind casts the view it
     * receives to ConstraintLayout to fill it.
     */
    private final ConstraintLayout rootView;
    /**
     * Each public view field is set once by the constructor from bind's lookups and is non-null,
     * because bind throws before constructing if any lookup fails.
     */
    public final ImageView arrow;
    public final CardView20r card1;
    /**
     * Holds a nested binding built by ComponentContinueButtonBinding.bind on the included view, so
     * callers reach the button's children through it rather than through a raw View.
     */
    public final ComponentContinueButtonBinding compContinue;
    public final Group groupHideShowOnSearch;
    public final ImageView iconSelectionType;
    public final LinearLayout llAccounts;
    public final RecyclerView recyclerViewSearchItems;
    public final SearchView searchView;
    public final ConstraintLayout selectAccountItem;
    public final TextView selectionName;
    public final TextView selectionValue;
    public final TextInputEditText tieName;
    public final TextInputEditText tieStudentId;
    public final TextInputLayout tilName;
    public final TextInputLayout tilStudentId;

    static {
        seed = 197;
        stepOffset = 0;
        stepIndex = 1;
        flowCounter = 0;
        flowState = 1;
        tableKey = -1215772652;
    }

    @NonNull
    @Override
    public final View getRoot() {
        // Example: with flowCounter 0, counter is 113 and flowState becomes 113; getRootLayout
        // then writes flowCounter from that new flowState.
        int counter = flowCounter + 113;
        flowState = counter % 128;
        int parity = counter % 2;
        ConstraintLayout root = getRootLayout();
        if (parity == 0) {
            int crash = 30 / 0;
        }
        return root;
    }

    /**
     * Private so that instances come only from bind, which has already checked every argument for
     * null.
     */
    private FragmentAddFeePaymentBinding(ConstraintLayout rootView, ImageView arrow, CardView20r card1,
            ComponentContinueButtonBinding compContinue, Group groupHideShowOnSearch, ImageView iconSelectionType,
            LinearLayout llAccounts, RecyclerView recyclerViewSearchItems, SearchView searchView,
            ConstraintLayout selectAccountItem, TextView selectionName, TextView selectionValue,
            TextInputEditText tieName, TextInputEditText tieStudentId, TextInputLayout tilName,
            TextInputLayout tilStudentId) {
        this.rootView = rootView;
        this.arrow = arrow;
        this.card1 = card1;
        this.compContinue = compContinue;
        this.groupHideShowOnSearch = groupHideShowOnSearch;
        this.iconSelectionType = iconSelectionType;
        this.llAccounts = llAccounts;
        this.recyclerViewSearchItems = recyclerViewSearchItems;
        this.searchView = searchView;
        this.selectAccountItem = selectAccountItem;
        this.selectionName = selectionName;
        this.selectionValue = selectionValue;
        this.tieName = tieName;
        this.tieStudentId = tieStudentId;
        this.tilName = tilName;
        this.tilStudentId = tilStudentId;
    }

    // Decodes an obfuscated char array and stores the resulting string in result[0].
    private static void decodeString(int offset, char[] source, int length, int rotation, boolean reverse,
            Object[] result) {
        // The outer try sends every Throwable, including checked ones from reflection, through
        // rethrow, so the method needs no throws clause.
        try {
            // state carries the loop index, the current source char (value) and the rotation
            // (shift), and is itself the argument pair passed to the reflective step call.
            IntTriple state = new IntTriple();
            char[] decoded = new char[length];
            state.index = 0;
            // Only updates stepIndex; this counter plays no part in the characters produced.
            int counter = stepOffset + 123;
            stepIndex = counter % 128;
            Throwable failure;
            // Labelled so that a failure inside the nested reversal loop can leave the whole
            // decode at once and reach the rethrow code after it.
            decode: while (true) {
                // The finishing phase runs once every character has been transformed: an optional
                // left rotation, an optional reversal, then the string is stored in result[0].
                if (state.index >= length) {
                    // Left rotation by rotation places: with length 5 and rotation 2, "abcde"
                    // becomes "cdeab". The arraycopy calls throw if rotation exceeds length.
                    if (rotation > 0) {
                        state.shift = rotation;
                        char[] copy = new char[length];
                        System.arraycopy(decoded, 0, copy, 0, length);
                        System.arraycopy(copy, 0, decoded, length - state.shift, state.shift);
                        System.arraycopy(copy, state.shift, decoded, 0, length - state.shift);
                    }
                    // The reversal writes into a fresh array so that reads from decoded never see
                    // characters already moved in the same pass.
                    if (reverse) {
                        char[] reversed = new char[length];
                        state.index = 0;
                        while (state.index < length) {
                            int step = stepOffset + 125;
                            stepIndex = step % 128;
                            if (step % 2 == 0) {
                                reversed[state.index] = decoded[length - state.index << 1];
                                try {
                                    Object[] args = {state, state};
                                    Object method = MethodLookup.getCached(-490233314);
                                    if (method == null) {
                                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                        int first = 509 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
                                        int second = 3 - (ViewConfiguration.getLongPressTimeout() >> 16);
                                        char marker = (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 22441);
                                        byte zero = (byte) 0;
                                        byte zeroCopy = (byte) zero;
                                        method = MethodLookup.resolve(first, second, marker, 1554761600, false,
                                                buildAsciiString(zero, zeroCopy, (byte) (zeroCopy + 1)),
                                                new Class[]{Object.class, Object.class});
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    failure = thrown;
                                    break decode;
                                }
                            } else {
                                // Mirror index: with length 4, position 0 takes decoded[3] and
                                // position 3 takes decoded[0].
                                reversed[state.index] = decoded[length - state.index - 1];
                                // Nothing else in this loop changes state.index, so only this
                                // reflective call can move it towards length and end the loop.
                                try {
                                    Object[] args = {state, state};
                                    Object method = MethodLookup.getCached(-490233314);
                                    if (method == null) {
                                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                        int first = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 507;
                                        int second = TextUtils.indexOf("", '0') + 4;
                                        char marker = (char) (22441 - ExpandableListView.getPackedPositionType(0L));
                                        byte zero = (byte) 0;
                                        byte zeroCopy = (byte) zero;
                                        method = MethodLookup.resolve(first, second, marker, 1554761600, false,
                                                buildAsciiString(zero, zeroCopy, (byte) (zeroCopy + 1)),
                                                new Class[]{Object.class, Object.class});
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    failure = thrown;
                                    break decode;
                                }
                            }
                        }
                        decoded = reversed;
                    }
                    // result is an out-parameter; callers read result[0] after the call returns,
                    // as bind does.
                    result[0] = new String(decoded);
                    return;
                }
                // Per character: add offset to the source char, then replace the sum with the
                // reflective transform of that char and tableKey.
                state.value = source[state.index];
                // char arithmetic wraps modulo 65536, so adding offset cannot raise an exception.
                decoded[state.index] = (char) (offset + state.value);
                int position = state.index;
                char current = decoded[position];
                int key = tableKey;
                char transformed;
                try {
                    Object[] args = new Object[2];
                    args[1] = key;
                    args[0] = (int) current;
                    // The Method is taken from MethodLookup's cache by key; only when that returns
                    // null is it resolved, from arguments built partly from runtime values and
                    // from buildAsciiString, and it is then invoked as a static method.
                    Object method = MethodLookup.getCached(590080652);
                    if (method == null) {
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        int first = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 447;
                        int second = Color.rgb(0, 0, 0) + 16777222;
                        char marker = (char) (59491 - (ViewConfiguration.getFadingEdgeLength() >> 16));
                        byte zero = (byte) 0;
                        byte zeroCopy = (byte) zero;
                        method = MethodLookup.resolve(first, second, marker, -1656254702, false,
                                buildAsciiString(zero, zeroCopy, (byte) zeroCopy),
                                new Class[]{int.class, int.class});
                    }
                    // The cast and unboxing sit inside the try, so a wrong return type or a null
                    // result lands in the catch and the failure path instead of escaping
                    // unwrapped.
                    transformed = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    failure = thrown;
                    // A plain break leaves the main decode loop with failure set.
                    break;
                }
                decoded[position] = transformed;
                // The step call is the only statement in the main loop that can change
                // state.index; on success continue restarts the loop at the length check.
                try {
                    Object[] args = {state, state};
                    Object method = MethodLookup.getCached(-490233314);
                    if (method == null) {
                        int first = Color.red(0) + 508;
                        int second = 3 - TextUtils.getOffsetAfter("", 0);
                        char marker = (char) (22440 - TextUtils.lastIndexOf("", '0'));
                        byte zero = (byte) 0;
                        byte zeroCopy = (byte) zero;
                        method = MethodLookup.resolve(first, second, marker, 1554761600, false,
                                buildAsciiString(zero, zeroCopy, (byte) (zeroCopy + 1)),
                                new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                    continue;
                } catch (Throwable thrown) {
                    failure = thrown;
                }
                // Reached only when the step call threw, with failure already set.
                break;
            }
            // Method.invoke wraps what the invoked method throws in InvocationTargetException, so
            // the cause, when present, is thrown in preference to the wrapper.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @NonNull
    public final ConstraintLayout getRootLayout() {
        // Both updates read the same snapshot of flowState and only the second survives. Example:
        // flowState 113 gives 164 % 128 = 36, then 118 % 128 = 118.
        int current = flowState;
        int counter = current + 51;
        flowCounter = counter % 128;
        ConstraintLayout rootView = this.rootView;
        int nextCounter = current + 5;
        flowCounter = nextCounter % 128;
        return rootView;
    }

    @NonNull
    public static FragmentAddFeePaymentBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Example: flowCounter 0 gives counter 9 and flowState 9; the call delegates with a null
        // parent to the three-argument overload.
        int counter = flowCounter + 9;
        flowState = counter % 128;
        return inflate(layoutInflater, null, counter % 2 == 0);
    }

    @NonNull
    public static FragmentAddFeePaymentBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // flowCounter becomes flowState plus 71 modulo 128; for example, flowState 9 gives 80.
        int counter = flowState + 71;
        flowCounter = counter % 128;
        // attachToRoot is false, so the inflater itself never attaches; the view is added to
        // parent below only when attachToParent is true, and parent must then be non-null.
        View root = layoutInflater.inflate(R.layout.fragment_add_fee_payment, parent, false);
        if (attachToParent) {
            parent.addView(root);
            int next = flowState + 119;
            flowCounter = next % 128;
            if (next % 2 != 0) {
                int one = 3 / 3;
            }
        }
        // Binding runs after any attachment and throws if the inflated layout lacks an expected
        // child.
        return bind(root);
    }

    @NonNull
    public static FragmentAddFeePaymentBinding bind(@NonNull View view) {
        int counter = flowCounter + 91;
        flowState = counter % 128;
        // id always holds the ID of the most recent lookup, so when a lookup returns null the code
        // after the nested ifs reports that ID.
        int id = R.id.arrow;
        // Lookups run in a fixed order and each must succeed before the next one runs;
        // findChildViewById searches beneath view, not view itself.
        ImageView arrow = (ImageView) ViewBindings.findChildViewById(view, id);
        if (arrow != null) {
            id = R.id.card1;
            CardView20r card1 = (CardView20r) ViewBindings.findChildViewById(view, id);
            if (card1 != null) {
                id = R.id.compContinue;
                View compContinueView = ViewBindings.findChildViewById(view, id);
                if (compContinueView != null) {
                    // The included view is wrapped immediately, so the field holds the nested
                    // binding rather than the raw view.
                    ComponentContinueButtonBinding compContinue = ComponentContinueButtonBinding.bind(compContinueView);
                    id = R.id.group_hide_show_on_search;
                    Group groupHideShowOnSearch = (Group) ViewBindings.findChildViewById(view, id);
                    if (groupHideShowOnSearch != null) {
                        id = R.id.icon_selection_type;
                        ImageView iconSelectionType = (ImageView) ViewBindings.findChildViewById(view, id);
                        if (iconSelectionType != null) {
                            id = R.id.llAccounts;
                            LinearLayout llAccounts = (LinearLayout) ViewBindings.findChildViewById(view, id);
                            if (llAccounts != null) {
                                id = R.id.recyclerView_search_items;
                                RecyclerView recyclerViewSearchItems = (RecyclerView) ViewBindings.findChildViewById(view,
                                        id);
                                if (recyclerViewSearchItems != null) {
                                    // Counter update between lookups; it does not affect which
                                    // view is found.
                                    int searchCounter = flowState + 73;
                                    flowCounter = searchCounter % 128;
                                    id = R.id.search_view;
                                    SearchView searchView = (SearchView) ViewBindings.findChildViewById(view, id);
                                    if (searchView != null) {
                                        id = R.id.selectAccountItem;
                                        ConstraintLayout selectAccountItem = (ConstraintLayout) ViewBindings.findChildViewById(view,
                                                id);
                                        if (selectAccountItem != null) {
                                            id = R.id.selection_name;
                                            TextView selectionName = (TextView) ViewBindings.findChildViewById(view, id);
                                            if (selectionName != null) {
                                                int selectionCounter = flowCounter + 31;
                                                flowState = selectionCounter % 128;
                                                if (selectionCounter % 2 == 0) {
                                                    TextView selectionValue = (TextView) ViewBindings.findChildViewById(view,
                                                            R.id.selection_value);
                                                    throw null;
                                                }
                                                id = R.id.selection_value;
                                                TextView selectionValue = (TextView) ViewBindings.findChildViewById(view, id);
                                                if (selectionValue != null) {
                                                    id = R.id.tieName;
                                                    TextInputEditText tieName = (TextInputEditText) ViewBindings.findChildViewById(view,
                                                            id);
                                                    if (tieName != null) {
                                                        int nameCounter = flowState + 43;
                                                        flowCounter = nameCounter % 128;
                                                        if (nameCounter % 2 != 0) {
                                                            TextInputEditText tieStudentId = (TextInputEditText) ViewBindings.findChildViewById(view,
                                                                    R.id.tieStudentId);
                                                            throw null;
                                                        }
                                                        id = R.id.tieStudentId;
                                                        TextInputEditText tieStudentId = (TextInputEditText) ViewBindings.findChildViewById(view,
                                                                id);
                                                        if (tieStudentId != null) {
                                                            id = R.id.tilName;
                                                            TextInputLayout tilName = (TextInputLayout) ViewBindings.findChildViewById(view,
                                                                    id);
                                                            if (tilName != null) {
                                                                id = R.id.tilStudentId;
                                                                TextInputLayout tilStudentId = (TextInputLayout) ViewBindings.findChildViewById(view,
                                                                        id);
                                                                if (tilStudentId != null) {
                                                                    // The cast requires the bound view to be a
                                                                    // ConstraintLayout; any other root type ends in a
                                                                    // ClassCastException.
                                                                    ConstraintLayout rootLayout = (ConstraintLayout) view;
                                                                    return new FragmentAddFeePaymentBinding(rootLayout,
                                                                            arrow, card1, compContinue,
                                                                            groupHideShowOnSearch, iconSelectionType,
                                                                            llAccounts, recyclerViewSearchItems,
                                                                            searchView, selectAccountItem,
                                                                            selectionName, selectionValue, tieName,
                                                                            tieStudentId, tilName, tilStudentId);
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
                }
            }
        }
        // Reached only when some lookup returned null: getResourceName turns the failing id into
        // its resource name, which is appended to the text produced by decodeString.
        String resourceName = view.getResources().getResourceName(id);
        int offset = 154 - (KeyEvent.getMaxKeyCode() >> 16);
        char[] encoded = {};
        int length = TextUtils.indexOf("", "") + 31;
        int rotation = AndroidCharacter.getMirror('0') - 28;
        Object[] message = new Object[1];
        // decodeString returns its text through message[0], which the next line reads.
        decodeString(offset, encoded, length, rotation, false, message);
        String text = ((String) message[0]).intern().concat(resourceName);
        // Thrown as a NullPointerException so that a layout missing any bound child fails at bind
        // time rather than at first use of a field.
        throw new NullPointerException(text);
    }

    /**
     * Builds a string byte by byte: the first byte is 99 - base and each later byte is the
     * previous one minus the next table entry, reading the table from index 4 - 3*start. The loop
     * writes last + 1 bytes, which matches the array length 1 - 4*count, so count must be 0 or
     * below; count 0 gives a single byte and an immediate return.
     */
    private static String buildAsciiString(int start, int count, int base) {
        byte[] table = keyBytes;
        int scaledCount = count * 4;
        int position = 3 - start * 3;
        int current = 99 - base;
        byte[] output = new byte[1 - scaledCount];
        int last = 0 - scaledCount;
        int written;
        if (table == null) {
            written = 0;
            // Without a table the starting value is raised by 4*count, since last is -4*count.
            current += -last;
        } else {
            written = 0;
        }
        while (true) {
            position++;
            output[written] = (byte) current;
            if (written == last) {
                // The String(byte[], int hibyte) constructor with hibyte 0 maps each byte to one
                // char in 0..255.
                return new String(output, 0);
            }
            byte delta = table[position];
            written++;
            current += -delta;
        }
    }

    /**
     * The unchecked cast to T is erased, so any Throwable, checked or not, is thrown as it is
     * without a throws clause; the RuntimeException return type only lets callers write throw
     * rethrow(t), and the method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
