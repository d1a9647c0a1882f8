/*
 * Binds the cheque history layout's views into one holder. inflate loads the layout and can attach
 * it to a parent; bind then looks up the date filter image, the history RecyclerView and the tab
 * layout by id and wraps them with the root ConstraintLayout. If a required child is absent, bind
 * builds a message from a string produced by decryptString plus the missing view's resource name,
 * and throws NullPointerException. Most methods update the shared static counters lastState,
 * stateIndex, sequenceA and sequenceB. The decoder reads the tables and flags that the static
 * initializer sets.
 */
package app.com.brd.databinding;

import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.tabs.TabLayout;

import java.lang.reflect.Method;

import app.reflect.IntPair;
import reflect.MethodLookup;

public final class FragmentChequeHistoryBinding implements ViewBinding {
    /**
     * Source bytes for decodeText, which subtracts one entry per output byte after the first from
     * a running value; when decodeText's length is 0 it returns before reading any entry.
     */
    private static final byte[] encodedData = {};
    private static final int decodeBase;
    /**
     * Counters like this one are set to a sum reduced mod 128 on each update, so after any update
     * they lie in 0..127.
     */
    private static int sequenceA;
    private static int sequenceB;
    private static int lastState;
    private static int stateIndex;
    /**
     * Lookup table that decryptString indexes with each shifted key; a mapped copy is built per
     * call, and this array itself is never modified.
     */
    private static char[] charTable;
    /**
     * Passed to a reflectively resolved method whose integer result is subtracted from every
     * decoded character.
     */
    private static int seedValue;
    /**
     * Checked only when useSequenceA is false; selects the char-key branch over the int-key
     * branch.
     */
    private static boolean useCharTable;
    /**
     * Checked first in decryptString, so while true the byte-key branch runs whatever useCharTable
     * holds.
     */
    private static boolean useSequenceA;

    /**
     * Returned by getRoot; bind passes the same view here and to clRoot.
     */
    private final ConstraintLayout rootView;

    public final ConstraintLayout clRoot;

    public final ImageView imageDateFilter;

    public final RecyclerView recyclerviewChequeHistory;

    public final TabLayout tabLayout;

    static {
        // Starting values for the decoder constants, counters and branch flags.
        decodeBase = 204;
        sequenceA = 0;
        sequenceB = 1;
        lastState = 0;
        stateIndex = 1;
        charTable = new char[]{};
        seedValue = 2083946004;
        useCharTable = true;
        useSequenceA = true;
    }

    /**
     * Private, so instances come only from bind, after every required child view has been found.
     */
    private FragmentChequeHistoryBinding(ConstraintLayout rootView, 
            ConstraintLayout clRoot, ImageView imageDateFilter, 
            RecyclerView recyclerviewChequeHistory, TabLayout tabLayout) {
        this.rootView = rootView;
        this.clRoot = clRoot;
        this.imageDateFilter = imageDateFilter;
        this.recyclerviewChequeHistory = recyclerviewChequeHistory;
        this.tabLayout = tabLayout;
    }

    @Override
    public final View getRoot() {
        // Advances the shared counter; its parity selects the branch below.
        int i2 = lastState + 27;
        stateIndex = i2 % 128;
        int i3 = i2 % 2;
        // Delegates to getRootLayout, which also advances the counters.
        ConstraintLayout constraintLayout = getRootLayout();
        if (i3 == 0) {
            int i4 = 75 / 0;
        }
        return constraintLayout;
    }

    public final ConstraintLayout getRootLayout() {
        // Stores the reduced sum in lastState, and later a further step in stateIndex.
        int i2 = stateIndex + 109;
        int i3 = i2 % 128;
        lastState = i3;
        if (i2 % 2 != 0) {
            throw null;
        }
        // The root captured at construction; the field is final, so every call returns the same
        // view.
        ConstraintLayout constraintLayout = this.rootView;
        i3 += 33;
        stateIndex = i3 % 128;
        return constraintLayout;
    }

    public static FragmentChequeHistoryBinding inflate(LayoutInflater inflater) {
        // Counter update only; the result doesn't affect which inflate path runs.
        int i2 = lastState + 75;
        stateIndex = i2 % 128;
        // A null parent and false give bind the detached layout root.
        FragmentChequeHistoryBinding inflate = inflate(inflater, null, false);
        int i4 = lastState + 25;
        stateIndex = i4 % 128;
        if (i4 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return inflate;
    }

    public static FragmentChequeHistoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parity of this sum chooses which of the two inflate calls below runs.
        int i2 = stateIndex + 67;
        lastState = i2 % 128;
        View view;
        if (i2 % 2 != 0) {
            view = inflater.inflate(R.layout.fragment_cheque_history, parent, true);
            if (!attachToParent) {
                return bind(view);
            }
        } else {
            // With attachToRoot false, LayoutInflater returns the layout's own root, which bind
            // requires to be a ConstraintLayout.
            view = inflater.inflate(R.layout.fragment_cheque_history, parent, false);
            if (!attachToParent) {
                return bind(view);
            }
        }
        int i3 = stateIndex + 43;
        lastState = i3 % 128;
        // Reached only when attachToParent is true; parent must then be non-null or addView
        // throws.
        parent.addView(view);
        return bind(view);
    }

    /**
     * Looks up the children in a fixed order: date filter image, history list, tab layout. i2
     * always holds the id being looked up, so a failure reports the first one missing. For
     * example, if the image is found but the list is not, i2 is R.id.recyclerview_cheque_history
     * when the message is built.
     */
    public static FragmentChequeHistoryBinding bind(View rootView) {
        // The cast throws ClassCastException if the supplied root is not a ConstraintLayout.
        ConstraintLayout root = (ConstraintLayout) rootView;
        int i2 = R.id.image_date_filter;
        // Searches only the direct children of rootView, as ViewBindings.findChildViewById does.
        ImageView dateFilterView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.image_date_filter);
        if (dateFilterView != null) {
            int i3 = stateIndex + 33;
            lastState = i3 % 128;
            int i4 = i3 % 2;
            i2 = R.id.recyclerview_cheque_history;
            if (i4 != 0) {
                RecyclerView historyList = (RecyclerView) ViewBindings.findChildViewById(rootView,
                        R.id.recyclerview_cheque_history);
                ((Object) null).hashCode();
                throw null;
            }
            RecyclerView historyList = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recyclerview_cheque_history);
            if (historyList != null) {
                int i5 = lastState + 87;
                stateIndex = i5 % 128;
                int i6 = i5 % 2;
                i2 = R.id.tab_layout;
                if (i6 == 0) {
                    TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, R.id.tab_layout);
                    ((Object) null).hashCode();
                    throw null;
                }
                TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, R.id.tab_layout);
                if (tabLayout != null) {
                    // root is passed twice, as both rootView and clRoot.
                    FragmentChequeHistoryBinding fragmentChequeHistoryBinding = new FragmentChequeHistoryBinding(root, root, dateFilterView, historyList, tabLayout);
                    int i9 = lastState + 87;
                    stateIndex = i9 % 128;
                    if (i9 % 2 == 0) {
                        throw null;
                    }
                    return fragmentChequeHistoryBinding;
                }
            }
        }
        // getResourceName gives the full package:type/entry name for the id held in i2.
        String missingId = rootView.getResources().getResourceName(i2);
        byte[] keyBytes = {};
        // Offset is added to or subtracted from each key before the table index, depending on the
        // branch.
        int offset = (ViewConfiguration.getScrollBarSize() >> 8) + 127;
        Object[] objArr = new Object[1];
        // decryptString reports its text through objArr[0], which is why it is an array.
        decryptString(keyBytes, null, offset, null, objArr);
        // The decoded prefix is interned, then the missing view's name is appended.
        String format = ((String) objArr[0]).intern().concat(missingId);
        throw new NullPointerException(format);
    }

    // Decodes a string from one of the key arrays through the char table and stores it in result[0].
    private static void decryptString(byte[] byteKeys, int[] intKeys, int offset, char[] charKeys, Object[] result) {
        // Any throwable from the decoding, checked or not, leaves through rethrow at the end.
        try {
            // Carries the loop index and length; it is handed twice to the resolved method on each
            // pass of the byte and char loops.
            IntPair intPair = new IntPair();
            char[] table = charTable;
            Throwable error;
            // Labelled block: each break decode skips to the error handling after it, with error
            // set.
            decode: {
                // With a non-null table, each char is replaced by the result of a reflective call
                // before any key is looked up.
                if (table != null) {
                    int length = table.length;
                    char[] charArray = new char[length];
                    for (int j = 0; j < length; j++) {
                        char calc = table[j];
                        char mapped;
                        try {
                            Object[] args = {(int) calc};
                            // The cache is tried first, and resolve runs only on a miss, so the
                            // lookup cost is paid once per id.
                            Object obj = MethodLookup.getCached(884647761);
                            if (obj == null) {
                                int first = KeyEvent.keyCodeFromString("") + 48;
                                long threadTime = SystemClock.currentThreadTimeMillis();
                                long threadTime2 = SystemClock.currentThreadTimeMillis();
                                obj = MethodLookup.resolve(first,
                                        7 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1),
                                        (char) (1 - (threadTime2 < -1L ? -1
                                        : threadTime2 == -1L ? 0 : 1)), -1965636913, false, "",
                                        new Class[]{int.class});
                            }
                            // Invoked as a static method (null receiver); the boxed result is
                            // unboxed to char.
                            mapped = (Character) ((Method) obj).invoke(null, args);
                        } catch (Throwable th) {
                            error = th;
                            break decode;
                        }
                        charArray[j] = mapped;
                    }
                    // Only this local copy is replaced; the static charTable keeps its original
                    // contents.
                    table = charArray;
                }
                int seed = seedValue;
                int key;
                try {
                    Object[] args = {seed};
                    // Same cache-then-resolve pattern, this time to turn seedValue into the
                    // subtraction key.
                    Object obj2 = MethodLookup.getCached(-527748713);
                    if (obj2 == null) {
                        int first = 535 - TextUtils.getOffsetAfter("", 0);
                        long uptime = SystemClock.uptimeMillis();
                        int second = 4 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1);
                        char third = (char) (ViewConfiguration.getFadingEdgeLength() >> 16);
                        byte b = (byte) 0;
                        byte b1 = (byte) (b + 1);
                        obj2 = MethodLookup.resolve(first, second, third, 1592218633, false, decodeText(b, b1, (byte) (b1 - 1)),
                                new Class[]{int.class});
                    }
                    // The boxed Integer is unboxed; a failed invoke breaks to the error handler.
                    key = (Integer) ((Method) obj2).invoke(null, args);
                } catch (Throwable th) {
                    error = th;
                    break decode;
                }
                if (useSequenceA) {
                    int i3 = sequenceA + 15;
                    sequenceB = i3 % 128;
                    // Only the array for the chosen branch is read, so the other two may be null.
                    intPair.length = byteKeys.length;
                    char[] charArray4 = new char[intPair.length];
                    intPair.index = 0;
                    while (intPair.index < intPair.length) {
                        // Keys are read in reverse: output slot i takes key length-1-i, adds
                        // offset, indexes the table and subtracts key. With three keys, slot 0
                        // reads byteKeys[2].
                        charArray4[intPair.index] = (char) (table[byteKeys[intPair.length - 1
                                - intPair.index] + offset] - key);
                        try {
                            Object[] args = {intPair, intPair};
                            Object obj4 = MethodLookup.getCached(-986271398);
                            if (obj4 == null) {
                                int first = (byte) KeyEvent.getModifierMetaStateMask() + 297;
                                long threadTime = SystemClock.currentThreadTimeMillis();
                                int second = (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1)
                                        + 5;
                                char third = (char) Drawable.resolveOpacity(0, 0);
                                byte b = (byte) 0;
                                byte b1 = (byte) b;
                                obj4 = MethodLookup.resolve(first, second, third, 2069550276, false, decodeText(b, b1, (byte) b1),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) obj4).invoke(null, args);
                        } catch (Throwable th) {
                            error = th;
                            break decode;
                        }
                    }
                    result[0] = new String(charArray4);
                    return;
                }
                if (useCharTable) {
                    int i2 = sequenceB + 83;
                    sequenceA = i2 % 128;
                    intPair.length = charKeys.length;
                    char[] charArray2 = new char[intPair.length];
                    intPair.index = 0;
                    while (intPair.index < intPair.length) {
                        // Same reverse walk as the byte branch, but offset is subtracted from each
                        // key rather than added.
                        charArray2[intPair.index] = (char) (table[charKeys[intPair.length - 1
                                - intPair.index] - offset] - key);
                        try {
                            Object[] args = {intPair, intPair};
                            Object obj3 = MethodLookup.getCached(-986271398);
                            if (obj3 == null) {
                                int first = ExpandableListView.getPackedPositionChild(0L) + 297;
                                int second = Drawable.resolveOpacity(0, 0) + 6;
                                char third = (char) (ViewConfiguration.getFadingEdgeLength() >> 16);
                                byte b = (byte) 0;
                                byte b1 = (byte) b;
                                obj3 = MethodLookup.resolve(first, second, third, 2069550276, false, decodeText(b, b1, (byte) b1),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) obj3).invoke(null, args);
                        } catch (Throwable th) {
                            error = th;
                            break decode;
                        }
                    }
                    result[0] = new String(charArray2);
                    return;
                }
                // The int-key branch advances intPair.index directly, with no reflective step per
                // character.
                intPair.length = intKeys.length;
                char[] charArray3 = new char[intPair.length];
                intPair.index = 0;
                while (intPair.index < intPair.length) {
                    charArray3[intPair.index] = (char) (table[intKeys[intPair.length - 1 - intPair.index]
                            - offset] - key);
                    intPair.index++;
                    int i3 = sequenceB + 125;
                    sequenceA = i3 % 128;
                    if (i3 % 2 != 0) {
                    }
                }
                String decoded = new String(charArray3);
                int i4 = sequenceB + 123;
                sequenceA = i4 % 128;
                result[0] = decoded;
                return;
            }
            // Reflection wraps failures in InvocationTargetException, so the cause is thrown when
            // present rather than the wrapper.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable th) {
            // Turns any throwable into an unchecked throw, so decryptString declares no checked
            // exceptions.
            throw rethrow(th);
        }
    }

    /**
     * Builds length*3+1 bytes: the first comes from base, each later one subtracts the next
     * encodedData entry, read from index 4-start*4 onward. The bytes become a string.
     */
    private static String decodeText(short length, int base, int start) {
        int value = 116 - base * 4;
        int last = length * 3;
        byte[] data = encodedData;
        int index = 4 - start * 4;
        byte[] out = new byte[last + 1];
        int pos;
        // With no data array, the running value and start index are recomputed before the loop.
        if (data == null) {
            value = last + -index;
            index++;
            pos = 0;
        } else {
            pos = 0;
        }
        while (true) {
            out[pos] = (byte) value;
            if (pos == last) {
                // The hibyte constructor makes each char's high byte 0 and its low byte the stored
                // byte.
                return new String(out, 0);
            }
            pos++;
            value += -data[index];
            index++;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased, so the compiler requires no throws clause for checked
        // types. The RuntimeException return type lets callers write throw rethrow(th).
        throw (T) thrown;
    }
}
