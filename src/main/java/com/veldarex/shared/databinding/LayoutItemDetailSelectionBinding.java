/*
 * Builds the view binding for the item-detail selection layout: it inflates that layout or takes a
 * view already inflated from it, then looks up each child view by id and keeps them all in final
 * fields. bind() looks the children up in a fixed order and stops at the first one it cannot find,
 * then throws an exception whose text comes from decode() with the missing resource name appended.
 * decode() turns a character array into a string using a grid of characters, pair substitution and
 * an XOR pass, and reaches helper methods through reflection via MethodLookup. The static counters
 * flowState, flowSeed, decodeState and decodeSeed are shared by every method and rewritten on each
 * call, and the parity of their sums picks a branch.
 */
package com.veldarex.shared.databinding;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldarex.shared.R;
import com.veldarex.shared.customviews.CardView20r;

import java.lang.reflect.Method;

import reflect.MethodLookup;
import app.reflect.ParsedFields;

public final class LayoutItemDetailSelectionBinding implements ViewBinding {
    // Substitution table and its row width used by decode().
    private static char[] cipherTable;
    private static char cipherWidth;
    // Counters that steer the opaque branches of decode().
    private static int decodeState;
    private static int decodeSeed;
    // Counters that steer the opaque branches of the binding methods.
    private static int flowState;
    private static int flowSeed;
    /**
     * Byte source that buildName() walks to produce method names; decode() also reads its element
     * at index 3 to work out the arguments for buildName().
     */
    private static final byte[] NAME_DATA = {};
    private static final int NAME_SEED;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView arrow;
    @NonNull
    public final CardView20r card;
    @NonNull
    public final Group groupHideShowOnSearch;
    @NonNull
    public final Guideline guidelineEnd;
    @NonNull
    public final Guideline guidelineStart;
    @NonNull
    public final ImageView iconSelectionType;
    @NonNull
    public final RecyclerView recyclerViewSearchItems;
    /**
     * Filled from a cast of the bound root view, so it is identical to rootView and not a separate
     * child.
     */
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final SearchView searchView;
    @NonNull
    public final View selectItem;
    @NonNull
    public final TextView selectionName;

    static {
        // Runs once when the class loads, so every counter starts at the same values and the grid
        // and its width are set before decode() first reads them.
        NAME_SEED = 220;
        decodeState = 0;
        decodeSeed = 1;
        flowState = 0;
        flowSeed = 1;
        cipherTable = new char[]{};
        cipherWidth = '\u0cf3';
    }

    /**
     * Private, so instances come only from bind(); every argument is a view that bind() has
     * already checked is non-null.
     */
    private LayoutItemDetailSelectionBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrow, @NonNull CardView20r card,
                                             @NonNull Group groupHideShowOnSearch, @NonNull Guideline guidelineEnd,
                                             @NonNull Guideline guidelineStart, @NonNull ImageView iconSelectionType,
                                             @NonNull RecyclerView recyclerViewSearchItems, @NonNull ConstraintLayout root,
                                             @NonNull SearchView searchView, @NonNull View selectItem,
                                             @NonNull TextView selectionName, @NonNull TextView selectionValue) {
        this.rootView = rootView;
        this.arrow = arrow;
        this.card = card;
        this.groupHideShowOnSearch = groupHideShowOnSearch;
        this.guidelineEnd = guidelineEnd;
        this.guidelineStart = guidelineStart;
        this.iconSelectionType = iconSelectionType;
        this.recyclerViewSearchItems = recyclerViewSearchItems;
        this.root = root;
        this.searchView = searchView;
        this.selectItem = selectItem;
        this.selectionName = selectionName;
        // Assigns the field declared further down; where a field is declared in the class does not
        // change this assignment.
        this.selectionValue = selectionValue;
    }

    /**
     * Implements the ViewBinding contract by returning the top-level view from getRootView(); the
     * counter updates before and after the call do not change the value returned.
     */
    @Override
    public final View getRoot() {
        // Adds a constant, reduces modulo 128 and stores the result in the other counter; the
        // parity of the sum picks the path. For example, if flowSeed is 1, next is 108, flowState
        // becomes 108 and the even path runs.
        int next = flowSeed + 107;
        flowState = next % 128;
        if (next % 2 != 0) {
            this.getRootView();
            throw null;
        }
        ConstraintLayout result = this.getRootView();
        int after = flowState + 99;
        flowSeed = after % 128;
        return result;
    }

    /**
     * Returns the ConstraintLayout that was passed to bind(), typed more narrowly than getRoot().
     */
    @NonNull
    public final ConstraintLayout getRootView() {
        int next = flowSeed + 77;
        flowState = next % 128;
        int parity = next % 2;
        ConstraintLayout result = this.rootView;
        if (parity != 0) {
            int failing = 13 / 0;
        }
        return result;
    }

    /**
     * Bound last by bind(); when the selection_value id is missing, bind() fails even if every
     * other child was found.
     */
    @NonNull
    public final TextView selectionValue;

    /**
     * Convenience overload that inflates with no parent and no attaching, so the caller must place
     * the returned root view in a hierarchy itself.
     */
    @NonNull
    public static LayoutItemDetailSelectionBinding inflate(@NonNull LayoutInflater inflater) {
        int next = flowSeed + 37;
        flowState = next % 128;
        LayoutItemDetailSelectionBinding result = inflate(inflater, null, false);
        int after = flowState + 43;
        flowSeed = after % 128;
        return result;
    }

    /**
     * Inflates the layout and binds it; if attachToParent is true, parent must be non-null because
     * it receives addView().
     */
    @NonNull
    public static LayoutItemDetailSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root;
        int next = flowSeed + 15;
        flowState = next % 128;
        // The parity of the counter sum decides whether the inflater is told to attach while
        // inflating.
        if (next % 2 != 0) {
            root = inflater.inflate(R.layout.layout_item_detail_selection, parent, true);
            if (!attachToParent) {
                return bind(root);
            }
        } else {
            // Inflates without attaching, so the parent's layout params still apply; when
            // attachToParent is false, the detached view goes straight to bind().
            root = inflater.inflate(R.layout.layout_item_detail_selection, parent, false);
            if (!attachToParent) {
                return bind(root);
            }
        }
        // Reached only when attachToParent is true; the view is added to parent before binding, so
        // the returned binding describes an attached hierarchy.
        int after = flowState + 95;
        flowSeed = after % 128;
        parent.addView(root);
        return bind(root);
    }

    /**
     * Checks the children one at a time in a fixed order; each lookup runs only if the one before
     * it succeeded, so at most one missing view is reported.
     */
    @NonNull
    public static LayoutItemDetailSelectionBinding bind(@NonNull View rootView) {
        // id always holds the id of the last lookup tried, so when a lookup returns null it names
        // exactly the view that was not found.
        int id = R.id.arrow;
        ImageView arrow = ViewBindings.findChildViewById(rootView, id);
        if (arrow != null) {
            int step1 = flowState + 103;
            flowSeed = step1 % 128;
            id = R.id.card;
            CardView20r card = ViewBindings.findChildViewById(rootView, id);
            if (card != null) {
                int step2 = flowState + 47;
                flowSeed = step2 % 128;
                if (step2 % 2 == 0) {
                    Group groupHideShowOnSearch = ViewBindings.findChildViewById(rootView, R.id.group_hide_show_on_search);
                    ((Object) null).hashCode();
                    throw null;
                }
                id = R.id.group_hide_show_on_search;
                Group groupHideShowOnSearch = ViewBindings.findChildViewById(rootView, id);
                if (groupHideShowOnSearch != null) {
                    id = R.id.guideline_end;
                    Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
                    if (guidelineEnd != null) {
                        id = R.id.guideline_start;
                        Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
                        if (guidelineStart != null) {
                            id = R.id.icon_selection_type;
                            ImageView iconSelectionType = ViewBindings.findChildViewById(rootView, id);
                            if (iconSelectionType != null) {
                                id = R.id.recyclerView_search_items;
                                RecyclerView recyclerViewSearchItems = ViewBindings.findChildViewById(rootView, id);
                                if (recyclerViewSearchItems != null) {
                                    int step3 = flowState + 21;
                                    flowSeed = step3 % 128;
                                    // Casts the bound view itself, so bind() needs a view whose
                                    // root is a ConstraintLayout, or the cast throws
                                    // ClassCastException.
                                    ConstraintLayout root = (ConstraintLayout) rootView;
                                    id = R.id.search_view;
                                    SearchView searchView = ViewBindings.findChildViewById(rootView, id);
                                    if (searchView != null) {
                                        int step4 = flowSeed + 17;
                                        flowState = step4 % 128;
                                        if (step4 % 2 != 0) {
                                            ViewBindings.findChildViewById(rootView, R.id.select_item);
                                            ((Object) null).hashCode();
                                            throw null;
                                        }
                                        id = R.id.select_item;
                                        View selectItem = ViewBindings.findChildViewById(rootView, id);
                                        if (selectItem != null) {
                                            id = R.id.selection_name;
                                            TextView selectionName = ViewBindings.findChildViewById(rootView, id);
                                            if (selectionName != null) {
                                                id = R.id.selection_value;
                                                TextView selectionValue = ViewBindings.findChildViewById(rootView, id);
                                                if (selectionValue != null) {
                                                    // Passes rootView twice, once as the root view of
                                                    // the binding and once for the root field.
                                                    LayoutItemDetailSelectionBinding result = new LayoutItemDetailSelectionBinding((ConstraintLayout) rootView, arrow, card, groupHideShowOnSearch, guidelineEnd, guidelineStart, iconSelectionType, recyclerViewSearchItems, root, searchView, selectItem, selectionName, selectionValue);
                                                    int step5 = flowSeed + 117;
                                                    flowState = step5 % 128;
                                                    return result;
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
        // Reached when any lookup returns null; getResourceName turns the stored id into its full
        // resource name for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        char[] encoded = {};
        int length = 79 - AndroidCharacter.getMirror('0');
        byte offset = (byte) (TextUtils.lastIndexOf("", '0') + 54);
        Object[] message = new Object[1];
        // decode() writes its string into message[0] instead of returning it, so the one-element
        // array serves as the output slot.
        decode(encoded, length, offset, message);
        // The decoded prefix plus the missing resource name becomes the text of a
        // NullPointerException, so bind() never returns a partial binding.
        throw new NullPointerException(((String) message[0]).intern().concat(missingId));
    }

    // Decodes a digraph-substituted string and stores it in result[0].
    private static void decode(char[] encoded, int length, byte offset, Object[] result) {
        // Every failure is gathered here: a Throwable caught inside the labeled block is unwrapped
        // and rethrown, and the outer catch passes anything thrown through rethrow() unchanged.
        try {
            // Shared scratch record; it holds the current pair position and characters and is
            // passed to the reflective helpers, which fill in row and column data.
            ParsedFields state = new ParsedFields();
            char[] table = cipherTable;
            Throwable failure;
            decoding: {
                // The grid is transformed one character at a time into a new array; the static
                // cipherTable itself is never changed, so each call starts from the same source.
                if (table != null) {
                    int tableLength = table.length;
                    char[] mappedTable = new char[tableLength];
                    for (int index = 0; index < tableLength; index++) {
                        char tableChar = table[index];
                        char mapped;
                        try {
                            Object[] args = {(int) tableChar};
                            // A cached method is looked up by numeric key; only on a miss is it
                            // resolved with computed arguments and a name from buildName(), taking
                            // one int parameter.
                            Object method = MethodLookup.lookup(1367257159);
                            if (method == null) {
                                int start = 320 - Color.blue(0);
                                int count = 6 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                                char key = (char) (KeyEvent.normalizeMetaState(0) + 3213);
                                byte first = NAME_DATA[3];
                                byte negated = (byte) -first;
                                method = MethodLookup.resolve(start, count, key, -283978279, false,
                                        buildName((byte) (first + 1), negated, (byte) (negated + 1)), new Class[]{int.class});
                            }
                            // The method is invoked as static, because the receiver is null, and
                            // its boxed Character result becomes the transformed grid entry.
                            mapped = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            // Leaving the labeled block keeps the throwable for the shared
                            // unwrapping code after the block, instead of rethrowing it here.
                            break decoding;
                        }
                        mappedTable[index] = mapped;
                    }
                    table = mappedTable;
                }
                // The row width is passed through the same one-int helper as the grid characters,
                // so width and grid are transformed the same way before use.
                char seedWidth = cipherWidth;
                char width;
                try {
                    Object[] args = {(int) seedWidth};
                    Object method = MethodLookup.lookup(1367257159);
                    if (method == null) {
                        int start = TextUtils.lastIndexOf("", '0') + 321;
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        int count = 7 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        char key = (char) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)
                                + 3214);
                        byte first = NAME_DATA[3];
                        byte negated = (byte) -first;
                        method = MethodLookup.resolve(start, count, key, -283978279, false,
                                buildName((byte) (first + 1), negated, (byte) (negated + 1)), new Class[]{int.class});
                    }
                    width = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break decoding;
                }
                char[] decoded = new char[length];
                int pairEnd;
                // With an odd length the last character has no partner, so it is decoded alone by
                // subtracting offset, and pair processing stops one short. For example, length 5
                // gives pairEnd 4, pairs 0–1 and 2–3, and index 4 decoded alone.
                if (length % 2 != 0) {
                    int step = decodeState + 107;
                    decodeSeed = step % 128;
                    pairEnd = length - 1;
                    decoded[pairEnd] = (char) (encoded[pairEnd] - offset);
                } else {
                    pairEnd = length;
                }
                // Pairs are handled only when there is at least one full pair; for length 0 or 1
                // the loop is skipped.
                if (pairEnd > 1) {
                    int step = decodeSeed + 55;
                    decodeState = step % 128;
                    state.position = 0;
                    // Steps through the input two characters at a time; state.position always
                    // points to the first character of the current pair.
                    while (state.position < pairEnd) {
                        state.firstChar = encoded[state.position];
                        state.secondChar = encoded[state.position + 1];
                        // A pair of two equal characters skips the grid and is decoded by
                        // subtracting offset from both characters.
                        if (state.firstChar == state.secondChar) {
                            decoded[state.position] = (char) (state.firstChar - offset);
                            decoded[state.position + 1] = (char) (state.secondChar - offset);
                        } else {
                            int column;
                            try {
                                // The helper takes thirteen parameters, alternating the state
                                // record and the width; its Integer result is compared with
                                // state.secondColumn to choose a case.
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
                                Object method = MethodLookup.lookup(-171403031);
                                if (method == null) {
                                    int start = Color.alpha(0) + 112;
                                    int count = 6 - TextUtils.indexOf("", "", 0, 0);
                                    char key = (char) (TextUtils.lastIndexOf("", '0') + 1);
                                    byte first = NAME_DATA[3];
                                    byte negated = (byte) -first;
                                    method = MethodLookup.resolve(start, count, key, 1269103991, false,
                                            buildName((byte) (first - 1), negated, (byte) (negated + 1)),
                                            new Class[]{Object.class, Object.class, int.class, Object.class,
                                            Object.class, int.class, Object.class, Object.class, int.class,
                                            Object.class, Object.class, int.class, Object.class});
                                }
                                // No line in this method sets the row fields or secondColumn of
                                // state; they come from ParsedFields or from the helpers invoked
                                // here, which receive state.
                                column = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decoding;
                            }
                            // First of three cases, taken when the helper's result equals the
                            // second column; the first index comes from another reflective helper
                            // and the second from the grid formula.
                            if (column == state.secondColumn) {
                                int branchStep = decodeState + 77;
                                decodeSeed = branchStep % 128;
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
                                    Object method = MethodLookup.lookup(-269196218);
                                    if (method == null) {
                                        int start = 302 - Drawable.resolveOpacity(0, 0);
                                        int count = Color.alpha(0) + 6;
                                        char key = (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 17106);
                                        byte negated = (byte) -NAME_DATA[3];
                                        method = MethodLookup.resolve(start, count, key, 1368916440, false,
                                                buildName((byte) 3, negated, (byte) (negated + 1)),
                                                new Class[]{Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class});
                                    }
                                    firstIndex = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    // Here Method.invoke wraps the helper's exception in an
                                    // InvocationTargetException, so its cause is rethrown directly
                                    // instead of leaving through the labeled block.
                                    Throwable cause = thrown.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw thrown;
                                }
                                // Row-major position in the flat grid, row × width + column. For
                                // example, with width 5, row 2 and column 3, the index is 13.
                                int secondIndex = state.secondRow * width + state.secondColumn;
                                decoded[state.position] = table[firstIndex];
                                decoded[state.position + 1] = table[secondIndex];
                            } else if (state.firstRow == state.secondRow) {
                                // Same-row case: each column moves one place left and wraps at the
                                // edge. With width 5, column 0 becomes (0 + 4) % 5 = 4 and column
                                // 3 becomes 2.
                                state.firstColumn = (state.firstColumn + width - 1) % width;
                                state.secondColumn = (state.secondColumn + width - 1) % width;
                                int firstIndex = state.firstRow * width + state.firstColumn;
                                int secondIndex = state.secondRow * width + state.secondColumn;
                                decoded[state.position] = table[firstIndex];
                                decoded[state.position + 1] = table[secondIndex];
                            } else {
                                // Remaining case: the two characters swap columns but keep their
                                // rows, so each takes the character at the other corner of their
                                // rectangle in the grid.
                                int firstIndex = state.firstRow * width + state.secondColumn;
                                int secondIndex = state.secondRow * width + state.firstColumn;
                                decoded[state.position] = table[firstIndex];
                                decoded[state.position + 1] = table[secondIndex];
                                int tailStep = decodeState + 103;
                                decodeSeed = tailStep % 128;
                            }
                        }
                        // Moves to the next pair only after both output slots are written, so no
                        // pair overlaps another.
                        state.position += 2;
                    }
                }
                // Final pass: the counter sum's parity picks either one XOR constant with a jump
                // of 78 places, or the other with a step of one; the loop ends once index reaches
                // length.
                int index = 0;
                while (index < length) {
                    int step = decodeState + 73;
                    decodeSeed = step % 128;
                    if (step % 2 == 0) {
                        decoded[index] ^= 0x2a22;
                        index += 78;
                        continue;
                    }
                    decoded[index] ^= 0x359a;
                    index++;
                }
                // The decoded characters are copied into a new String that the caller reads from
                // result[0].
                result[0] = new String(decoded);
                return;
            }
            // Unwraps a stored failure the same way as in the helper catch, so the caller sees the
            // helper's own exception rather than the reflection wrapper.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // The compiler treats rethrow() as returning an exception, which keeps this path
            // visibly terminal while letting checked throwables pass without a throws clause.
            throw rethrow(undeclared);
        }
    }

    /**
     * Builds a string from NAME_DATA by running sums: each output byte is the previous value plus
     * the next data byte, starting from base + 117. count sets the length, 1 − 4 × count, so a
     * negative count yields a longer name.
     */
    private static String buildName(short base, int index, byte count) {
        int position = index + 4;
        byte[] data = NAME_DATA;
        int scaled = count * 4;
        int value = base + 117;
        // last is the final output index, so the loop writes exactly out.length bytes before
        // returning.
        byte[] out = new byte[1 - scaled];
        int last = 0 - scaled;
        int outIndex;
        if (data == null) {
            value = last + position;
            outIndex = 0;
        } else {
            outIndex = 0;
        }
        // Each output byte is written before the check, so the byte at index last is included, and
        // the loop returns without reading data past it.
        while (true) {
            position++;
            out[outIndex] = (byte) value;
            int nextIndex = outIndex + 1;
            if (outIndex == last) {
                // The String(byte[], int) constructor with hibyte 0 makes every byte a char whose
                // high byte is zero.
                return new String(out, 0);
            }
            value += data[position];
            outIndex = nextIndex;
        }
    }

    /**
     * Generic type erasure makes the cast to T unchecked, so the throwable leaves unchanged,
     * checked or not, and the method never actually returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
