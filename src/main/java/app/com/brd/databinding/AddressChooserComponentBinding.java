/*
 * Holds references to the views of the address chooser layout so callers can reach them without
 * their own lookups. The inflate methods create the layout from R.layout.address_chooser_component
 * and hand the root to bind, which finds each child by id through ViewBindings.findChildViewById
 * and passes all of them to the private constructor. When a child is missing, bind builds a
 * message from a string made by decrypt_string_or_return plus the resource name of that child's
 * id, and throws NullPointerException. Most methods also advance the static counters, and the
 * parity of each new value picks which branch runs. decrypt_string_or_return and decodeBytes get
 * their helper methods through MethodLookup's cache, resolving them reflectively on a miss.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.os.SystemClock;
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

import app.com.brd.R;

import com.veldarex.shared.customviews.CardView20r;

import java.lang.reflect.Method;

import reflect.MethodLookup;
import app.reflect.ParsedFields;

public final class AddressChooserComponentBinding implements ViewBinding {
    /**
     * Source bytes for decodeBytes, which subtracts one entry from its running value for each
     * output byte after the first.
     */
    private static final byte[] keyBytes = {};
    /**
     * Only the low three bits are read (keyMask & 7), and they become the name offset passed to
     * decodeBytes in decrypt_string_or_return.
     */
    private static final int keyMask = 233;
    // Counters that drive opaque parity branches throughout this class.
    private static int decodeIndexA = 0;
    private static int decodeIndexB = 1;
    /**
     * Both counters are rewritten as a sum % 128, so they stay in 0..127, and the methods branch
     * on whether such a sum is even or odd.
     */
    private static int stateCounter = 0;
    private static int baseCounter = 1;
    /**
     * Substitution table for decrypt_string_or_return. Each char is first mapped through a
     * reflective helper, and the table is used unmapped only if this array is null.
     */
    private static char[] encodedChars = new char[]{};
    /**
     * Mapped through the same helper as the table, it gives the width, the number of columns in
     * the grid that the pair decoding treats the table as.
     */
    private static char sentinelChar = 3315;
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public view field is set only by the constructor, and bind calls the constructor only
     * after every lookup has returned non-null, so none is null once the object exists.
     */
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

    @NonNull
    public final SearchView searchView;

    @NonNull
    public final View selectItem;

    @NonNull
    public final TextView selectionName;

    @NonNull
    public final TextView selectionValue;

    @Override
    @NonNull
    public final View getRoot() {
        // Returns normally only when baseCounter + 85 and baseCounter + 11 are both even, which is
        // when baseCounter is odd. With the initial baseCounter of 1 the sums are 86 and 12, so
        // stateCounter becomes 12 and the root from getRootLayout is returned.
        int step = baseCounter + 85;
        stateCounter = step % 128;
        if (step % 2 != 0) {
            getRootLayout();
            ((Object) null).hashCode();
            throw null;
        }
        ConstraintLayout root = getRootLayout();
        int nextStep = baseCounter + 11;
        stateCounter = nextStep % 128;
        if (nextStep % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return root;
    }

    /**
     * Private, so bind is the only way to build an instance. It stores each view as given, with no
     * checks of its own.
     */
    private AddressChooserComponentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrow, @NonNull CardView20r card, @NonNull Group groupHideShowOnSearch, @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart, @NonNull ImageView iconSelectionType, @NonNull RecyclerView recyclerViewSearchItems, @NonNull SearchView searchView, @NonNull View selectItem, @NonNull TextView selectionName, @NonNull TextView selectionValue) {
        this.rootView = rootView;
        this.arrow = arrow;
        this.card = card;
        this.groupHideShowOnSearch = groupHideShowOnSearch;
        this.guidelineEnd = guidelineEnd;
        this.guidelineStart = guidelineStart;
        this.iconSelectionType = iconSelectionType;
        this.recyclerViewSearchItems = recyclerViewSearchItems;
        this.searchView = searchView;
        this.selectItem = selectItem;
        this.selectionName = selectionName;
        this.selectionValue = selectionValue;
    }

    @NonNull
    public final ConstraintLayout getRootLayout() {
        // Returns this.rootView when baseCounter + 123 is even. With baseCounter 1 the sum is 124,
        // stateCounter becomes 124 and the branch is skipped. An odd sum instead reaches an
        // integer division by zero, and the method does not return normally.
        int step = baseCounter + 123;
        stateCounter = step % 128;
        int parity = step % 2;
        ConstraintLayout rootView = this.rootView;
        if (parity != 0) {
            int trap = 64 / 0;
        }
        return rootView;
    }

    // Decodes the bigram-substituted characters in encoded into result[0].
    private static void decrypt_string_or_return(char[] encoded, int length, byte offset, Object[] result) {
        // Every Throwable from the body, checked or not, ends at the catch below and goes through
        // rethrow, so the method needs no throws clause.
        try {
            // Holds the current pair index, both chars of the pair and their rows and columns. The
            // same object is passed to the reflective helpers, and the code after each helper call
            // reads these fields.
            ParsedFields state = new ParsedFields();
            char[] table = encodedChars;
            Throwable failure;
            failed: {
                // Maps each table char through the helper cached under 1367257159 into a new
                // array. encodedChars itself is never changed, so the mapping is redone on every
                // call.
                if (table != null) {
                    int tableLength = table.length;
                    char[] decodedTable = new char[tableLength];
                    for (int index = 0; index < tableLength; index++) {
                        char tableChar = table[index];
                        char decodedChar;
                        try {
                            Object[] args = {(int) tableChar};
                            Object method = MethodLookup.getCached(1367257159);
                            // On a cache miss the helper is resolved with MethodLookup.resolve.
                            // The platform calls here contribute only a sign or a shifted value to
                            // its arguments, never a size or index.
                            if (method == null) {
                                long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                                int start = 320 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
                                long keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                int count = (keyTimeout < 0L ? -1 : keyTimeout == 0L ? 0 : 1) + 5;
                                char seed = (char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 3213);
                                byte nameOffset = (byte) (keyMask & 7);
                                byte nameStep = (byte) (nameOffset - 1);
                                method = MethodLookup.resolve(start, count, seed, -283978279, false,
                                        decodeBytes(nameOffset, nameStep, (byte) nameStep), new Class[]{int.class});
                            }
                            decodedChar = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            // A failure while mapping the table leaves the labeled block, and the
                            // code after it unwraps and rethrows the cause.
                            failure = e;
                            break failed;
                        }
                        decodedTable[index] = decodedChar;
                    }
                    table = decodedTable;
                }
                char sentinel = sentinelChar;
                char width;
                // Unlike the table loop, a failure here is unwrapped and rethrown at once instead
                // of leaving through the label.
                try {
                    Object[] args = {(int) sentinel};
                    Object method = MethodLookup.getCached(1367257159);
                    if (method == null) {
                        int start = KeyEvent.keyCodeFromString("") + 320;
                        long elapsedNanos = SystemClock.elapsedRealtimeNanos();
                        int count = (elapsedNanos < 0L ? -1 : elapsedNanos == 0L ? 0 : 1) + 5;
                        char seed = (char) (3213 - Color.blue(0));
                        byte nameOffset = (byte) (keyMask & 7);
                        byte nameStep = (byte) (nameOffset - 1);
                        method = MethodLookup.resolve(start, count, seed, -283978279, false,
                                decodeBytes(nameOffset, nameStep, (byte) nameStep), new Class[]{int.class});
                    }
                    width = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                char[] decoded = new char[length];
                int pairLength;
                // An odd length leaves the last char without a partner, so it is only shifted down
                // by offset and the pairs cover the rest. For length 5, pairLength is 4 and
                // decoded[4] = encoded[4] - offset.
                if (length % 2 != 0) {
                    int step = decodeIndexB + 63;
                    decodeIndexA = step % 128;
                    pairLength = length - 1;
                    decoded[pairLength] = (char) (encoded[pairLength] - offset);
                } else {
                    pairLength = length;
                }
                if (pairLength > 1) {
                    int step = decodeIndexA + 19;
                    decodeIndexB = step % 128;
                    // Pairing starts at index 0 or 1, chosen by the parity of decodeIndexA + 19.
                    // With the initial decodeIndexA of 0 the sum is 19, so pairing starts at 0.
                    if (step % 2 == 0) {
                        state.index = 1;
                    } else {
                        state.index = 0;
                    }
                    while (state.index < pairLength) {
                        state.firstChar = encoded[state.index];
                        state.secondChar = encoded[state.index + 1];
                        // A pair of equal chars skips the table and has both chars shifted down by
                        // offset.
                        if (state.firstChar == state.secondChar) {
                            decoded[state.index] = (char) (state.firstChar - offset);
                            decoded[state.index + 1] = (char) (state.secondChar - offset);
                        } else {
                            int column;
                            try {
                                // The helper cached under -171403031 receives state and width in a
                                // fixed thirteen-slot order that must match the parameter types
                                // given to resolve. Its int result is compared with
                                // state.secondColumn, and the branches below read both rows and
                                // both columns from state.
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
                                Object method = MethodLookup.getCached(-171403031);
                                if (method == null) {
                                    int start = 112 - TextUtils.indexOf("", "", 0, 0);
                                    int count = TextUtils.getOffsetBefore("", 0) + 6;
                                    char seed = (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                                    byte nameOffset = (byte) 3;
                                    byte nameStep = (byte) (nameOffset - 3);
                                    method = MethodLookup.resolve(start, count, seed, 1269103991, false,
                                            decodeBytes(nameOffset, nameStep, (byte) nameStep),
                                            new Class[]{Object.class, Object.class, int.class, Object.class,
                                            Object.class, int.class, Object.class, Object.class, int.class,
                                            Object.class, Object.class, int.class, Object.class});
                                }
                                column = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break failed;
                            }
                            // Same column: the helper cached under -269196218 gives the first
                            // table index, and the second is worked out row-major as row * width +
                            // column. For example, width 5, row 2 and column 3 give index 13.
                            if (column == state.secondColumn) {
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
                                    Object method = MethodLookup.getCached(-269196218);
                                    if (method == null) {
                                        int start = View.MeasureSpec.getMode(0) + 302;
                                        long elapsed = SystemClock.elapsedRealtime();
                                        int count = 7 - (elapsed < 0L ? -1 : elapsed == 0L ? 0 : 1);
                                        char seed = (char) (17106 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
                                        byte nameOffset = (byte) 0;
                                        byte nameStep = (byte) nameOffset;
                                        method = MethodLookup.resolve(start, count, seed, 1368916440, false,
                                                decodeBytes(nameOffset, nameStep, (byte) nameStep),
                                                new Class[]{Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class});
                                    }
                                    firstIndex = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    failure = e;
                                    break failed;
                                }
                                int secondIndex = state.secondRow * width + state.secondColumn;
                                decoded[state.index] = table[firstIndex];
                                decoded[state.index + 1] = table[secondIndex];
                            } else if (state.firstRow == state.secondRow) {
                                // Same row: shift both columns one to the left.
                                state.firstColumn = (state.firstColumn + width - 1) % width;
                                // Adding width - 1 before % keeps the result from going negative.
                                // With width 5, column 0 becomes (0 + 4) % 5 = 4, wrapping to the
                                // last column, and column 3 becomes 2.
                                state.secondColumn = (state.secondColumn + width - 1) % width;
                                int firstIndex = state.firstRow * width + state.firstColumn;
                                int secondIndex = state.secondRow * width + state.secondColumn;
                                decoded[state.index] = table[firstIndex];
                                decoded[state.index + 1] = table[secondIndex];
                            } else {
                                // Rectangle: swap the columns.
                                int firstIndex = state.firstRow * width + state.secondColumn;
                                // For example, with width 5, a first char at row 1, column 0 and a
                                // second at row 3, column 4 map to indexes 1*5+4 = 9 and 3*5+0 =
                                // 15.
                                int secondIndex = state.secondRow * width + state.firstColumn;
                                decoded[state.index] = table[firstIndex];
                                decoded[state.index + 1] = table[secondIndex];
                                int counterStep = decodeIndexB + 7;
                                decodeIndexA = counterStep % 128;
                            }
                        }
                        // Each pass consumes two chars, and the loop ends once the index reaches
                        // pairLength.
                        state.index += 2;
                    }
                }
                // The XOR with 0x359a runs last, over every char, including the unpaired last char
                // and the equal pairs, so it applies after the table stage.
                for (int index = 0; index < length; index++) {
                    int step = decodeIndexB + 33;
                    decodeIndexA = step % 128;
                    decoded[index] ^= 0x359a;
                }
                // The string goes back through result[0] because the method returns void.
                result[0] = new String(decoded);
                return;
            }
            // Method.invoke wraps an exception from the helper in InvocationTargetException, so
            // the cause is thrown when present and the wrapper otherwise.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // rethrow throws the Throwable itself, so the throw here only tells the compiler that
            // this path ends.
            throw rethrow(undeclared);
        }
    }

    @NonNull
    public static AddressChooserComponentBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the three-argument inflate with no parent and no attaching. The binding is
        // returned only when stateCounter + 117, computed after that call, is odd.
        int step = baseCounter + 113;
        stateCounter = step % 128;
        AddressChooserComponentBinding binding = inflate(inflater, null, false);
        int nextStep = stateCounter + 117;
        baseCounter = nextStep % 128;
        if (nextStep % 2 == 0) {
            int trap = 85 / 0;
        }
        return binding;
    }

    @NonNull
    public static AddressChooserComponentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Both parity branches inflate with attachToRoot false, so inflater.inflate returns the
        // layout root itself rather than the parent, and bind gets the view it expects.
        int step = baseCounter + 117;
        stateCounter = step % 128;
        View root;
        if (step % 2 != 0) {
            root = inflater.inflate(R.layout.address_chooser_component, parent, false);
            if (!attachToParent) {
                return bind(root);
            }
        } else {
            root = inflater.inflate(R.layout.address_chooser_component, parent, false);
            if (!attachToParent) {
                return bind(root);
            }
        }
        // When attaching, the root is added with parent.addView before binding, so parent must be
        // non-null in that case. Only an odd stateCounter + 61 reaches the return.
        int nextStep = stateCounter + 61;
        baseCounter = nextStep % 128;
        if (nextStep % 2 == 0) {
            parent.addView(root);
            ((Object) null).hashCode();
            throw null;
        }
        parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static AddressChooserComponentBinding bind(@NonNull View view) {
        // id always names the view being looked up or the one that failed, so the exception
        // message reports the first missing child in lookup order.
        int id = R.id.arrow;
        ImageView arrow = (ImageView) ViewBindings.findChildViewById(view, R.id.arrow);
        if (arrow != null) {
            id = R.id.card;
            CardView20r card = (CardView20r) ViewBindings.findChildViewById(view, R.id.card);
            if (card != null) {
                int step = stateCounter + 51;
                baseCounter = step % 128;
                int parity = step % 2;
                id = R.id.group_hide_show_on_search;
                // Breaking out of this block skips the constructor and goes to building the
                // exception, with id already set to the missing child.
                missing: {
                    Group groupHideShowOnSearch;
                    // Both branches look up the same id, and only the odd-parity branch goes on to
                    // the null check without an integer division by zero.
                    if (parity == 0) {
                        groupHideShowOnSearch = (Group) ViewBindings.findChildViewById(view, R.id.group_hide_show_on_search);
                        int trap = 63 / 0;
                        if (groupHideShowOnSearch == null) {
                            break missing;
                        }
                    } else {
                        groupHideShowOnSearch = (Group) ViewBindings.findChildViewById(view, R.id.group_hide_show_on_search);
                        if (groupHideShowOnSearch == null) {
                            break missing;
                        }
                    }
                    id = R.id.guideline_end;
                    Guideline guidelineEnd = (Guideline) ViewBindings.findChildViewById(view, R.id.guideline_end);
                    if (guidelineEnd != null) {
                        id = R.id.guideline_start;
                        Guideline guidelineStart = (Guideline) ViewBindings.findChildViewById(view, R.id.guideline_start);
                        if (guidelineStart != null) {
                            int iconStep = stateCounter + 67;
                            baseCounter = iconStep % 128;
                            int iconParity = iconStep % 2;
                            id = R.id.icon_selection_type;
                            ImageView iconSelectionType;
                            // As with the group lookup, the even-parity branch divides by zero, so
                            // only the odd branch continues.
                            if (iconParity == 0) {
                                iconSelectionType = (ImageView) ViewBindings.findChildViewById(view, R.id.icon_selection_type);
                                int trap = 18 / 0;
                                if (iconSelectionType == null) {
                                    break missing;
                                }
                            } else {
                                iconSelectionType = (ImageView) ViewBindings.findChildViewById(view, R.id.icon_selection_type);
                                if (iconSelectionType == null) {
                                    break missing;
                                }
                            }
                            id = R.id.recyclerView_search_items;
                            RecyclerView recyclerViewSearchItems = (RecyclerView) ViewBindings.findChildViewById(view,
                                    R.id.recyclerView_search_items);
                            if (recyclerViewSearchItems != null) {
                                // From here on, id is not updated before each lookup. The else
                                // branches below set it only after a lookup returns null.
                                SearchView searchView = (SearchView) ViewBindings.findChildViewById(view, R.id.search_view);
                                if (searchView != null) {
                                    int searchStep = baseCounter + 33;
                                    stateCounter = searchStep % 128;
                                    View selectItem = ViewBindings.findChildViewById(view, R.id.select_item);
                                    if (selectItem != null) {
                                        TextView selectionName = (TextView) ViewBindings.findChildViewById(view,
                                                R.id.selection_name);
                                        if (selectionName != null) {
                                            TextView selectionValue = (TextView) ViewBindings.findChildViewById(view,
                                                    R.id.selection_value);
                                            if (selectionValue != null) {
                                                // The view passed in is cast to ConstraintLayout, so
                                                // a root of any other type ends in
                                                // ClassCastException.
                                                ConstraintLayout rootView = (ConstraintLayout) view;
                                                return new AddressChooserComponentBinding(rootView, arrow, card,
                                                        groupHideShowOnSearch, guidelineEnd, guidelineStart,
                                                        iconSelectionType, recyclerViewSearchItems, searchView,
                                                        selectItem, selectionName, selectionValue);
                                            }
                                            id = R.id.selection_value;
                                        } else {
                                            id = R.id.selection_name;
                                        }
                                    } else {
                                        id = R.id.select_item;
                                    }
                                } else {
                                    id = R.id.search_view;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Resources.getResourceName throws Resources.NotFoundException if id does not belong to
        // the view's resources.
        String resourceName = view.getResources().getResourceName(id);
        char[] encoded = {};
        int length = 31 - View.getDefaultSize(0, 0);
        byte offset = (byte) (Color.alpha(0) + 19);
        Object[] result = new Object[1];
        // The decoded prefix comes back in result[0], is interned, and has the resource name of
        // the missing view appended before the NullPointerException is thrown.
        decrypt_string_or_return(encoded, length, offset, result);
        String message = ((String) result[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    // Builds a name from keyBytes for the reflective lookups.
    private static String decodeBytes(byte offset, int step, byte count) {
        // The first output byte is 120 minus offset, and each later byte is the previous value
        // minus the next source byte.
        int value = 120 - offset;
        int index = 3 - step * 2;
        // The output length is count * 3 + 1, so a count of 0 gives one byte and the loop returns
        // before reading keyBytes.
        int size = count * 3 + 1;
        byte[] source = keyBytes;
        byte[] bytes = new byte[size];
        int position;
        // When the source is null, the starting value becomes size - index.
        if (source == null) {
            value = size + -index;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            // Each pass writes the current value, then moves index forward before reading from
            // source, so the first byte read is at index 4 - step * 2.
            int next = position + 1;
            bytes[position] = (byte) value;
            if (next == size) {
                // The String(byte[], int hibyte) constructor turns each byte into a char whose
                // high eight bits come from hibyte, here 0.
                return new String(bytes, 0);
            }
            index++;
            value += -source[index];
            position = next;
        }
    }

    /**
     * The unchecked cast to T lets a checked Throwable be thrown without a throws clause. The
     * RuntimeException return type lets callers write throw rethrow(e), so the compiler treats
     * that path as ending.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
