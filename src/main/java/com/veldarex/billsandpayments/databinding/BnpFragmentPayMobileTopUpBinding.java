/*
 * Binds the views of the mobile top-up payment layout to typed fields, and when a required child
 * view is missing it throws a NullPointerException whose message is decoded text followed by that
 * view's resource name. The inflate overloads inflate the layout, optionally add it to the parent,
 * then hand the root to bind. bind looks up each child by id in a fixed order and stops at the
 * first one that is absent. Two static counters are rewritten on each call to getRoot,
 * getRootLayout, inflate and bind, and are shared by every instance. decodeString produces the
 * message text by mapping a character table through helper methods that are looked up
 * reflectively, decoding the input in character pairs against that table, and XOR-ing every result
 * character; decodeName builds the names those helpers are created under.
 */
package com.veldarex.billsandpayments.databinding;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.veldarex.billsandpayments.R;
import com.veldarex.shared.databinding.ComponentContinueButtonBinding;
import com.veldarex.shared.databinding.ComponentPayToBinding;
import com.veldarex.shared.databinding.LayoutAccountSelectionNewBinding;

import java.lang.reflect.Method;

import reflect.MethodLookup;
import app.reflect.ParsedFields;

/**
 * Instances are created only through bind, so every field below is non-null once construction
 * succeeds.
 */
public final class BnpFragmentPayMobileTopUpBinding implements ViewBinding {

    /**
     * Holds the deltas that decodeName subtracts in turn, and supplies the start byte for one
     * helper lookup in decodeString.
     */
    private static final byte[] nameBytes = {};

    private static final int nameKey;

    /**
     * decodeString writes its step results here, always reduced modulo 128.
     */
    private static int decodeCounter;

    /**
     * Base value that decodeString adds to; its parity picks which branch of the table-mapping
     * loop runs.
     */
    private static int decodeStep;

    /**
     * primaryCounter and secondaryCounter are each rewritten from the other modulo 128, so after
     * the first update both stay in 0..127.
     */
    private static int primaryCounter;

    private static int secondaryCounter;

    /**
     * Table that the decoded character pairs index into, laid out row by row with width columns
     * per row.
     */
    private static char[] charTable;

    /**
     * Passed through the same mapping helper as each table entry, and the result becomes the table
     * width.
     */
    private static char tableKey;

    /**
     * The inflated layout root, returned by both getRoot and getRootLayout.
     */
    private final ConstraintLayout rootView;

    /**
     * Binding of the included layout, built by that layout's own bind from the child view found
     * under component_continue.
     */
    public final ComponentContinueButtonBinding componentContinue;

    public final Group group;

    /**
     * Binding for the included pay-to section, created the same way from the
     * include_pay_to_details child.
     */
    public final ComponentPayToBinding includePayToDetails;

    public final AppCompatTextView payFrom;

    public final AppCompatTextView payTo;

    public final LayoutAccountSelectionNewBinding selectAccountLayout;

    public final TabLayout tabLayout;

    static {
        nameKey = 137;
        decodeCounter = 0;
        decodeStep = 1;
        primaryCounter = 0;
        secondaryCounter = 1;
        charTable = new char[]{};
        tableKey = '\u0cf3';
    }

    /**
     * Required by ViewBinding, so callers such as fragments obtain the root view through this
     * method.
     */
    @Override
    public final View getRoot() {
        // Starting from secondaryCounter = 1, next is 28, primaryCounter becomes 28, and the even
        // value skips the branch below.
        int next = secondaryCounter + 27;
        primaryCounter = next % 128;
        if (next % 2 != 0) {
            getRootLayout();
            ((Object) null).hashCode();
            throw null;
        }
        // The counter updates around this call do not change which view is returned.
        ConstraintLayout root = getRootLayout();
        int after = primaryCounter + 83;
        secondaryCounter = after % 128;
        return root;
    }

    /**
     * Private, so the only way to build an instance is bind, after every child has been checked.
     */
    private BnpFragmentPayMobileTopUpBinding(ConstraintLayout rootView,
                                             ComponentContinueButtonBinding componentContinue, Group group,
                                             ComponentPayToBinding includePayToDetails, AppCompatTextView payFrom,
                                             AppCompatTextView payTo, LayoutAccountSelectionNewBinding selectAccountLayout,
                                             TabLayout tabLayout) {
        this.rootView = rootView;
        this.componentContinue = componentContinue;
        this.group = group;
        this.includePayToDetails = includePayToDetails;
        this.payFrom = payFrom;
        this.payTo = payTo;
        this.selectAccountLayout = selectAccountLayout;
        this.tabLayout = tabLayout;
    }

    /**
     * Reads primaryCounter once and bases both secondaryCounter writes on that value, so the
     * second write replaces the first.
     */
    public final ConstraintLayout getRootLayout() {
        int counter = primaryCounter;
        int next = counter + 47;
        secondaryCounter = next % 128;
        ConstraintLayout rootView = this.rootView;
        int after = counter + 59;
        secondaryCounter = after % 128;
        return rootView;
    }

    /**
     * Same as the three-argument overload with no parent and attachToParent false, which means
     * parent is never touched.
     */
    public static BnpFragmentPayMobileTopUpBinding inflate(LayoutInflater inflater) {
        int next = secondaryCounter + 27;
        primaryCounter = next % 128;
        BnpFragmentPayMobileTopUpBinding binding = inflate(inflater, null, false);
        int after = primaryCounter + 67;
        secondaryCounter = after % 128;
        return binding;
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is called on it.
     */
    public static BnpFragmentPayMobileTopUpBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                           boolean attachToParent) {
        int next = primaryCounter + 91;
        secondaryCounter = next % 128;
        // The layout is inflated with attachToRoot false and added by hand below, so the view
        // passed to bind is always the layout root itself and not the parent.
        View root = inflater.inflate(R.layout.bnp_fragment_pay_mobile_top_up, parent, false);
        if (attachToParent) {
            int step = primaryCounter + 55;
            secondaryCounter = step % 128;
            parent.addView(root);
        }
        // A missing child makes bind throw, so a layout whose ids do not match surfaces here as a
        // NullPointerException.
        return bind(root);
    }

    /**
     * Checks the children in this order: component_continue, group, include_pay_to_details,
     * pay_from, pay_to, select_account_layout, tab_layout. id always holds the last id tried, and
     * the error path reports it.
     */
    public static BnpFragmentPayMobileTopUpBinding bind(View rootView) {
        int next = secondaryCounter + 97;
        primaryCounter = next % 128;
        int id = R.id.component_continue;
        // findChildViewById searches the descendants of rootView; a null result drops through to
        // the error path with id still set to this view's id.
        View componentContinue = ViewBindings.findChildViewById(rootView, id);
        if (componentContinue != null) {
            int step = primaryCounter + 31;
            secondaryCounter = step % 128;
            if (step % 2 == 0) {
                ComponentContinueButtonBinding.bind(componentContinue);
                Group group = (Group) ViewBindings.findChildViewById(rootView, R.id.group);
                ((Object) null).hashCode();
                throw null;
            }
            // Each included layout gets its own binding object, created only after its container
            // view has been found.
            ComponentContinueButtonBinding componentContinueBinding =
                    ComponentContinueButtonBinding.bind(componentContinue);
            id = R.id.group;
            Group group = (Group) ViewBindings.findChildViewById(rootView, id);
            if (group != null) {
                id = R.id.include_pay_to_details;
                View includePayToDetails = ViewBindings.findChildViewById(rootView, id);
                if (includePayToDetails != null) {
                    ComponentPayToBinding payTo = ComponentPayToBinding.bind(includePayToDetails);
                    id = R.id.pay_from;
                    AppCompatTextView payFrom = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                    if (payFrom != null) {
                        id = R.id.pay_to;
                        AppCompatTextView payTo1 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                        if (payTo1 != null) {
                            id = R.id.select_account_layout;
                            View selectAccountLayout1 = ViewBindings.findChildViewById(rootView, id);
                            if (selectAccountLayout1 != null) {
                                // This counter update runs only once the first six lookups have
                                // succeeded.
                                int accountStep = secondaryCounter + 79;
                                primaryCounter = accountStep % 128;
                                LayoutAccountSelectionNewBinding selectAccountLayout =
                                        LayoutAccountSelectionNewBinding.bind(selectAccountLayout1);
                                id = R.id.tab_layout;
                                TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
                                if (tabLayout != null) {
                                    // The cast assumes the layout's top-level element is a
                                    // ConstraintLayout; any other root type throws
                                    // ClassCastException here instead.
                                    ConstraintLayout root = (ConstraintLayout) rootView;
                                    return new BnpFragmentPayMobileTopUpBinding(root,
                                            componentContinueBinding, group, payTo, payFrom, payTo1,
                                            selectAccountLayout, tabLayout);
                                }
                            }
                        }
                    }
                }
            }
        }
        // id is the first child that was not found, for example R.id.pay_to when pay_from was
        // present but pay_to was not.
        String resourceName = rootView.getResources().getResourceName(id);
        char[] charData = {};
        long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
        // The decoded length is 31 minus the sign of the packed position, so it is 31 only when
        // that position is zero.
        int length = 31 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
        byte offset = (byte) ((android.os.Process.myPid() >> 22) + 60);
        Object[] result = new Object[1];
        // decodeString places its text in result[0], not in a return value, and it can throw
        // unchecked or checked exceptions through rethrow$.
        decodeString(charData, length, offset, result);
        String message = ((String) result[0]).intern().concat(resourceName);
        // Thrown as a NullPointerException, the same type that generated view bindings use for a
        // missing view id.
        throw new NullPointerException(message);
    }

    // Decodes the encoded characters pairwise against the character table and stores the text in out[0].
    private static void decodeString(char[] encoded, int length, byte offset, Object[] out) {
        // Every Throwable, including checked ones rethrown from reflection, is funnelled to the
        // catch at the end and rethrown unchanged.
        try {
            // Shared scratch object: the pair loop stores position and the two characters in it,
            // and the row and column branches below read from it after it has been handed to the
            // helpers.
            ParsedFields state = new ParsedFields();
            char[] table = charTable;
            Throwable failure;
            decode: {
                // A null table skips the mapping step, and pairs are then decoded against the null
                // table directly.
                if (table != null) {
                    int tableLength = table.length;
                    char[] decodedTable = new char[tableLength];
                    int index = 0;
                    while (index < tableLength) {
                        // With decodeStep = 1 the step is 76, which is even, so the branch below
                        // is the one taken.
                        int step = decodeStep + 75;
                        decodeCounter = step % 128;
                        if (step % 2 != 0) {
                            char original = table[index];
                            char mapped;
                            try {
                                Object[] args = {(int) original};
                                // Each helper is fetched by a numeric id and is only created
                                // through createMethod when that lookup returns null; every call
                                // site passes the same parameter list.
                                Object method = MethodLookup.findMethod(1367257159);
                                if (method == null) {
                                    int methodIndex = KeyEvent.normalizeMetaState(0) + 320;
                                    int nameLength = 6 - Gravity.getAbsoluteGravity(0, 0);
                                    long cpuTime = android.os.Process.getElapsedCpuTime();
                                    char methodKey = (char) ((cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) + 3212);
                                    byte first = (byte) 0;
                                    byte second = (byte) (first + 1);
                                    method = MethodLookup.createMethod(methodIndex, nameLength, methodKey, -283978279,
                                            false, decodeName(first, second, (byte) (second - 1)),
                                            new Class[]{int.class});
                                }
                                // Method.invoke wraps the helper's own exceptions in
                                // InvocationTargetException, which is why the handler rethrows the
                                // cause when there is one.
                                mapped = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                Throwable cause = thrown.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw thrown;
                            }
                            decodedTable[index] = mapped;
                            continue;
                        }
                        // Each table entry is passed to the helper as an int, and the returned
                        // Character becomes the entry at the same index in the new table.
                        char original = table[index];
                        char mapped;
                        try {
                            Object[] args = {(int) original};
                            Object method = MethodLookup.findMethod(1367257159);
                            if (method == null) {
                                int methodIndex = 319 - TextUtils.indexOf("", '0');
                                int nameLength = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 6;
                                char methodKey = (char) (3213 - Color.red(0));
                                byte first = (byte) 0;
                                byte second = (byte) (first + 1);
                                method = MethodLookup.createMethod(methodIndex, nameLength, methodKey, -283978279,
                                        false, decodeName(first, second, (byte) (second - 1)),
                                        new Class[]{int.class});
                            }
                            mapped = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            // A failure leaves the labelled block; the cause is unwrapped after
                            // the block and rethrown.
                            failure = thrown;
                            break decode;
                        }
                        decodedTable[index] = mapped;
                        index++;
                    }
                    // The mapped copy replaces the local reference only, so the static charTable
                    // keeps its original contents.
                    table = decodedTable;
                }
                char key = BnpFragmentPayMobileTopUpBinding.tableKey;
                char width;
                try {
                    Object[] args = {(int) key};
                    Object method = MethodLookup.findMethod(1367257159);
                    if (method == null) {
                        int methodIndex = (byte) KeyEvent.getModifierMetaStateMask() + 321;
                        int nameLength = View.getDefaultSize(0, 0) + 6;
                        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        char methodKey = (char) (3213 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1));
                        byte first = (byte) 0;
                        byte second = (byte) (first + 1);
                        method = MethodLookup.createMethod(methodIndex, nameLength, methodKey, -283978279, false,
                                decodeName(first, second, (byte) (second - 1)), new Class[]{int.class});
                    }
                    // width is the table's column count; each row and column pair below is turned
                    // into an index as row * width + column.
                    width = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
                char[] decoded = new char[length];
                int pairLength;
                // An odd length leaves one unpaired last character, which is only shifted down by
                // offset. For length 7, pairLength is 6 and decoded[6] = encoded[6] - offset.
                if (length % 2 != 0) {
                    pairLength = length - 1;
                    decoded[pairLength] = (char) (encoded[pairLength] - offset);
                } else {
                    pairLength = length;
                }
                // With a pairLength of 0 nothing is paired, and the loop is skipped entirely.
                if (pairLength > 1) {
                    state.position = 0;
                    while (state.position < pairLength) {
                        state.firstChar = encoded[state.position];
                        state.secondChar = encoded[state.position + 1];
                        // Two equal characters in a pair are not looked up in the table; each is
                        // simply shifted down by offset.
                        if (state.firstChar == state.secondChar) {
                            decoded[state.position] = (char) (state.firstChar - offset);
                            decoded[state.position + 1] = (char) (state.secondChar - offset);
                        } else {
                            int lookup;
                            try {
                                // The helper receives the shared state and the width spread over
                                // 13 arguments, and its Integer result is compared with
                                // state.secondColumn just below.
                                Object[] args = new Object[13];
                                args[12] = state;
                                args[11] = (int) width;
                                args[10] = state;
                                args[9] = state;
                                args[8] = (int) width;
                                args[7] = state;
                                args[6] = state;
                                args[5] = (int) width;
                                args[4] = state;
                                args[3] = state;
                                args[2] = (int) width;
                                args[1] = state;
                                args[0] = state;
                                Object method = MethodLookup.findMethod(-171403031);
                                if (method == null) {
                                    int methodIndex = 111 - TextUtils.indexOf("", '0');
                                    int nameLength = (ViewConfiguration.getFadingEdgeLength() >> 16) + 6;
                                    char methodKey = (char) TextUtils.getTrimmedLength("");
                                    byte nameOffset = (byte) nameBytes[3];
                                    method = MethodLookup.createMethod(methodIndex, nameLength, methodKey, 1269103991,
                                            false, decodeName((byte) 0, nameOffset, (byte) (nameOffset - 3)),
                                            new Class[]{Object.class, Object.class, int.class, Object.class,
                                            Object.class, int.class, Object.class, Object.class, int.class,
                                            Object.class, Object.class, int.class, Object.class});
                                }
                                lookup = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                Throwable cause = thrown.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw thrown;
                            }
                            // When the helper's result equals the second column, a second helper
                            // supplies the first index, while the second index is computed
                            // straight from the state.
                            if (lookup == state.secondColumn) {
                                int firstIndex;
                                try {
                                    Object[] args = new Object[11];
                                    args[10] = state;
                                    args[9] = (int) width;
                                    args[8] = state;
                                    args[7] = (int) width;
                                    args[6] = (int) width;
                                    args[5] = state;
                                    args[4] = state;
                                    args[3] = (int) width;
                                    args[2] = (int) width;
                                    args[1] = state;
                                    args[0] = state;
                                    Object method = MethodLookup.findMethod(-269196218);
                                    if (method == null) {
                                        float minVolume = AudioTrack.getMinVolume();
                                        int methodIndex = 302 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                                        int nameLength = 6 - (ViewConfiguration.getTapTimeout() >> 16);
                                        char methodKey = (char) (17105 - ExpandableListView.getPackedPositionChild(0L));
                                        byte first = (byte) 0;
                                        byte second = (byte) first;
                                        method = MethodLookup.createMethod(methodIndex, nameLength, methodKey,
                                                1368916440, false, decodeName(first, second, (byte) second),
                                                new Class[]{Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class});
                                    }
                                    firstIndex = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    failure = thrown;
                                    break decode;
                                }
                                // Row-major index, for example with width 5, row 2 and column 3
                                // this gives 13.
                                int secondIndex = state.secondRow * width + state.secondColumn;
                                decoded[state.position] = table[firstIndex];
                                decoded[state.position + 1] = table[secondIndex];
                            } else if (state.firstRow == state.secondRow) {
                                // Same row: each column moves one step left and wraps around. With
                                // width 5, column 0 becomes 4 and column 3 becomes 2. Adding width
                                // before subtracting keeps the operand non-negative for %.
                                state.firstColumn = (state.firstColumn + width - 1) % width;
                                state.secondColumn = (state.secondColumn + width - 1) % width;
                                int firstIndex = state.firstRow * width + state.firstColumn;
                                int secondIndex = state.secondRow * width + state.secondColumn;
                                decoded[state.position] = table[firstIndex];
                                decoded[state.position + 1] = table[secondIndex];
                            } else {
                                // Different rows and columns: each character keeps its own row and
                                // takes the other character's column, which reads the opposite
                                // corners of their rectangle.
                                int firstIndex = state.firstRow * width + state.secondColumn;
                                int secondIndex = state.secondRow * width + state.firstColumn;
                                decoded[state.position] = table[firstIndex];
                                decoded[state.position + 1] = table[secondIndex];
                            }
                        }
                        // Moves on two characters at a time, so position + 1 stays below
                        // pairLength while pairLength is even.
                        state.position += 2;
                    }
                }
                // This update does not change decodeStep, so every call goes through the same
                // steps.
                int step = decodeStep + 75;
                decodeCounter = step % 128;
                int index = 0;
                while (index < length) {
                    // The last step applied to every character, including the unpaired one; XOR
                    // with 0x359a is applied after the table decoding.
                    decoded[index] ^= 0x359a;
                    index++;
                    int next = decodeStep + 11;
                    decodeCounter = next % 128;
                }
                // On success the result is written into out[0]; out must have at least one slot.
                out[0] = new String(decoded);
                return;
            }
            // Only reached through break decode, and failure is then always assigned.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared$) {
            // rethrow$ throws the exception itself, so this throw statement only satisfies the
            // compiler.
            throw rethrow$(undeclared$);
        }
    }

    // Builds a method name from the byte table, used to look up the decoding helpers.
    private static String decodeName(short count, byte start, short offset) {
        // The first output byte is 120 - start; each later byte subtracts the next source byte
        // from the previous value.
        int value = 120 - start;
        byte[] source = nameBytes;
        // The output holds count * 4 + 1 bytes, for example 5 when count is 1, which reads four
        // source bytes.
        int size = count * 4 + 1;
        // Reading starts at 4 - 2 * offset, so larger offsets start earlier in nameBytes.
        int sourceIndex = 4 - offset * 2;
        byte[] result = new byte[size];
        int index;
        // The null branch shifts the start index and negates the first value; the loop below still
        // reads source, so it needs a non-null array as soon as size is above 1.
        if (source == null) {
            sourceIndex++;
            value = -value + size;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            int nextIndex = index + 1;
            result[index] = (byte) value;
            // The byte for the last slot is written before this check, so no source byte is read
            // after the final slot.
            if (nextIndex == size) {
                return new String(result, 0);
            }
            byte delta = source[sourceIndex];
            sourceIndex++;
            // value is held as an int and truncated to a byte only when stored, so each stored
            // byte is the low 8 bits of the running value.
            value = -delta + value;
            index = nextIndex;
        }
    }

    /**
     * T is inferred as RuntimeException at the call site, so checked exceptions pass through
     * decodeString without a throws clause.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original Throwable is thrown unchanged,
        // whatever its type.
        throw (T) thrown;
    }
}
