/*
 * Holds direct references to the views of the item_amount_selection layout. The two inflate
 * methods build the view tree from that layout and hand its root to bind, which looks up the
 * tvText child and wraps the root ConstraintLayout and that TextView in one binding object. Each
 * public method also writes the shared static counters stateA or stateB, keeping them in 0 to 127
 * by a modulo, and some branches follow the parity of those sums. When tvText is absent, bind
 * builds a message through decodeChars, which calls helper methods found at run time through
 * MethodLookup and decodeName, and throws it with the missing resource name appended.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import java.lang.reflect.Method;

import app.reflect.IntHolder;
import reflect.MethodLookup;

public final class ItemAmountSelectionBinding implements ViewBinding {
    /**
     * Byte table read by decodeName: each entry is added to the running byte value to give the
     * next output byte.
     */
    private static final byte[] decodeTable = {};
    /**
     * Only its low bits are used: they are masked with 0xa or 1 to form the first argument passed
     * to decodeName.
     */
    private static final int decodeSeed;
    /**
     * Read in decodeChars, where callDepth plus a constant, taken modulo 128, is written to
     * lastDepth and its parity picks a branch.
     */
    private static int callDepth;
    private static int lastDepth;
    /**
     * Shared with stateB across all instances and threads; each method adds a constant to one and
     * stores the sum modulo 128 in the other.
     */
    private static int stateA;
    private static int stateB;
    /**
     * Source characters for decodeChars, indexed from the offset and the current position.
     */
    private static char[] encodedChars;
    /**
     * Passed unchanged as the third argument of the per-character mixing method in decodeChars.
     */
    private static long longKey;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView tvText;

    static {
        // Static initializer giving every shared field its starting value before any method runs.
        decodeSeed = 167;
        callDepth = 0;
        lastDepth = 1;
        stateA = 0;
        stateB = 1;
        encodedChars = new char[]{};
        longKey = -7324172308236511931L;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Delegates to getRootView; the counter arithmetic around the call changes no view state.
        int entryStep = stateA + 99;
        stateB = entryStep % 128;
        ConstraintLayout root = getRootView();
        int exitStep = stateB + 111;
        stateA = exitStep % 128;
        if (exitStep % 2 == 0) {
            return root;
        }
        throw null;
    }

    /**
     * Private, so instances are only made by bind once the required child view is found.
     */
    private ItemAmountSelectionBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout2, @NonNull TextView textView) {
        this.rootView = constraintLayout;
        this.rootLayout = constraintLayout2;
        this.tvText = textView;
    }

    @NonNull
    public ConstraintLayout getRootView() {
        // Updates stateB from stateA before handing back the stored root.
        int step = stateA + 29;
        stateB = step % 128;
        if (step % 2 != 0) {
            return this.rootView;
        }
        ((Object) null).hashCode();
        throw null;
    }

    @NonNull
    public static ItemAmountSelectionBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Passes a null parent and attachToParent false, so the new view is added to nothing and
        // gets no layout params from a parent.
        int entryStep = stateA + 63;
        stateB = entryStep % 128;
        ItemAmountSelectionBinding inflate = inflate(layoutInflater, null, false);
        int exitStep = stateA + 9;
        stateB = exitStep % 128;
        return inflate;
    }

    @NonNull
    public static ItemAmountSelectionBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        int entryStep = stateB + 23;
        stateA = entryStep % 128;
        // Both arms make the same call; passing false makes the inflater return the layout's own
        // root rather than the parent, and attaching is done by hand below.
        View inflate = entryStep % 2 != 0 ? layoutInflater.inflate(R.layout.item_amount_selection, viewGroup, false) : layoutInflater.inflate(R.layout.item_amount_selection, viewGroup, false);
        // A true attachToParent needs a non-null viewGroup, since addView is called on it
        // directly.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // bind reads the child views out of the freshly inflated tree.
        ItemAmountSelectionBinding bind = bind(inflate);
        int exitStep = stateB + 25;
        stateA = exitStep % 128;
        return bind;
    }

    @NonNull
    public static ItemAmountSelectionBinding bind(@NonNull View view) {
        int entryStep = stateB + 51;
        stateA = entryStep % 128;
        // The layout's root must be a ConstraintLayout or this cast throws ClassCastException; it
        // serves as both rootView and rootLayout.
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        int id = R.id.tvText;
        // findChildViewById searches the children of view for the id and returns null when none
        // matches, which sends control to the error path below.
        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
        if (textView != null) {
            // The same layout is passed twice, so rootView and rootLayout are always the same
            // object.
            ItemAmountSelectionBinding itemAmountSelectionBinding = new ItemAmountSelectionBinding(constraintLayout, constraintLayout, textView);
            int exitStep = stateA + 67;
            stateB = exitStep % 128;
            if (exitStep % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return itemAmountSelectionBinding;
        }
        // Error path: looks up the full resource name of the missing id so it can be appended to
        // the message.
        String resourceName = view.getResources().getResourceName(id);
        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
        // The sign of the platform result moves each constant by at most one; for example
        // complexToFraction of 0 returns 0.0, so length stays 31.
        int offset = (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 1;
        long elapsed = SystemClock.elapsedRealtimeNanos();
        char key = (char) (19977 - (elapsed < 0L ? -1 : elapsed == 0L ? 0 : 1));
        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        int length = (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 31;
        Object[] result = new Object[1];
        // decodeChars writes the built string into result[0].
        decodeChars(offset, key, length, result);
        String message = ((String) result[0]).intern().concat(resourceName);
        // Reported as a NullPointerException whose message ends with the missing view's resource
        // name.
        throw new NullPointerException(message);
    }

    // Builds a string from the encoded character table through reflectively resolved helper methods.
    private static void decodeChars(int offset, char key, int length, Object[] result) {
        try {
            // A mutable holder is used so the reflectively invoked step method can change the
            // position; it receives the same holder twice.
            IntHolder index = new IntHolder();
            // One long per output character, filled in the first phase and narrowed to chars in
            // the second.
            long[] decoded = new long[length];
            index.value = 0;
            while (true) {
                Throwable failure;
                decode: {
                    // Once the first phase has filled every slot, the index is reset and the
                    // second phase turns each long into a char.
                    if (index.value >= length) {
                        char[] chars = new char[length];
                        index.value = 0;
                        while (true) {
                            if (index.value >= length) {
                                // Reached when the second phase has covered every position; the
                                // finished string goes into result[0].
                                String text = new String(chars);
                                int step = callDepth + 5;
                                lastDepth = step % 128;
                                if (step % 2 == 0) {
                                    int trap = 57 / 0;
                                    result[0] = text;
                                    return;
                                }
                                result[0] = text;
                                return;
                            }
                            // Narrowing to char keeps only the low 16 bits of the mixed value.
                            chars[index.value] = (char) (int) decoded[index.value];
                            try {
                                // index.value is never incremented directly here, so the loop
                                // moves forward only through this reflective call.
                                Object[] args = {index, index};
                                // The resolved Method is looked up in a cache by an int key and
                                // resolved only on a miss; the resolve arguments come from
                                // platform calls combined with constants and from decodeName.
                                Object method = MethodLookup.getCached(-1087935850);
                                if (method == null) {
                                    int first = 414 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                                    int second = 10 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                                    char flag = (char) (ViewConfiguration.getPressedStateDuration() >> 16);
                                    byte low = (byte) (decodeSeed & 0xa);
                                    byte high = (byte) (low - 2);
                                    method = MethodLookup.resolve(first, second, flag, 21696264, false, decodeName(low, high, (byte) high),
                                            new Class[]{Object.class, Object.class});
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable error) {
                                // Leaving the inner loop with the error stored sends control to
                                // the cause-unwrapping step after the labelled block.
                                failure = error;
                                break;
                            }
                        }
                    } else {
                        // The parity of callDepth + 57 picks how the source character is found:
                        // offset times position in this branch, offset plus position in the other.
                        int step = callDepth + 57;
                        lastDepth = step % 128;
                        if (step % 2 == 0) {
                            int position = index.value;
                            char encoded = encodedChars[offset * position];
                            long charValue;
                            try {
                                Object[] args = {(int) encoded};
                                Object method = MethodLookup.getCached(-723015336);
                                if (method == null) {
                                    float pointLength = PointF.length(0.0F, 0.0F);
                                    int first = 112 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
                                    int second = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 6;
                                    long actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                    char flag = (char) (1
                                            - (actionTimeout < 0L ? -1 : actionTimeout == 0L ? 0 : 1));
                                    byte low = (byte) 0;
                                    byte high = (byte) low;
                                    method = MethodLookup.resolve(first, second, flag, 1787546822, false, decodeName(low, high, (byte) high),
                                            new Class[]{int.class});
                                }
                                // The reflective helper turns the character code into a long; when
                                // it throws, the cause is rethrown so the underlying exception
                                // surfaces instead of its reflective wrapper.
                                charValue = (Long) ((Method) method).invoke(null, args);
                            } catch (Throwable error) {
                                Throwable cause = error.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw error;
                            }
                            long positionValue = position;
                            long keyValue = longKey;
                            long mixed;
                            try {
                                // Argument order charValue, position, longKey, key matches the
                                // parameter types long, long, long, int given when the method is
                                // resolved.
                                Object[] args = new Object[4];
                                args[3] = (int) key;
                                args[2] = keyValue;
                                args[1] = positionValue;
                                args[0] = charValue;
                                Object method = MethodLookup.getCached(-1106379734);
                                if (method == null) {
                                    int first = 535 - View.getDefaultSize(0, 0);
                                    int second = 2 - TextUtils.indexOf("", '0');
                                    char flag = (char) TextUtils.indexOf("", "", 0);
                                    byte low = (byte) (decodeSeed & 1);
                                    byte high = (byte) (low - 1);
                                    method = MethodLookup.resolve(first, second, flag, 6396340, false, decodeName(low, high, (byte) high),
                                            new Class[]{long.class, long.class, long.class, int.class});
                                }
                                mixed = (Long) ((Method) method).invoke(null, args);
                            } catch (Throwable error) {
                                failure = error;
                                break decode;
                            }
                            // Each position's mixed value is stored before the index is advanced,
                            // so phase two reads every slot that phase one wrote.
                            decoded[position] = mixed;
                            try {
                                Object[] args = {index, index};
                                Object method = MethodLookup.getCached(-1087935850);
                                if (method == null) {
                                    int first = 414 - Color.argb(0, 0, 0, 0);
                                    int second = 10 - Color.blue(0);
                                    char flag = (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                                    byte low = (byte) (decodeSeed & 0xa);
                                    byte high = (byte) (low - 2);
                                    method = MethodLookup.resolve(first, second, flag, 21696264, false, decodeName(low, high, (byte) high),
                                            new Class[]{Object.class, Object.class});
                                }
                                ((Method) method).invoke(null, args);
                                // Goes back to the bounds check at the top of the outer loop with
                                // the advanced index.
                                continue;
                            } catch (Throwable error) {
                                failure = error;
                            }
                        } else {
                            int position = index.value;
                            // With offset 0 this reads encodedChars[position], one source
                            // character per output character in order.
                            char encoded = encodedChars[offset + position];
                            long charValue;
                            try {
                                Object[] args = {(int) encoded};
                                Object method = MethodLookup.getCached(-723015336);
                                if (method == null) {
                                    int first = 160 - AndroidCharacter.getMirror('0');
                                    int second = 6 - View.MeasureSpec.getMode(0);
                                    long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                                    char flag = (char) (1
                                            - (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1));
                                    byte low = (byte) 0;
                                    byte high = (byte) low;
                                    method = MethodLookup.resolve(first, second, flag, 1787546822, false, decodeName(low, high, (byte) high),
                                            new Class[]{int.class});
                                }
                                charValue = (Long) ((Method) method).invoke(null, args);
                            } catch (Throwable error) {
                                failure = error;
                                // Breaking out of the labelled block skips the rest of the
                                // iteration and reaches the shared error handling.
                                break decode;
                            }
                            long positionValue = position;
                            long keyValue = longKey;
                            long mixed;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) key;
                                args[2] = keyValue;
                                args[1] = positionValue;
                                args[0] = charValue;
                                Object method = MethodLookup.getCached(-1106379734);
                                if (method == null) {
                                    int first = 535 - View.MeasureSpec.getSize(0);
                                    int second = TextUtils.getOffsetBefore("", 0) + 3;
                                    char flag = (char) Color.argb(0, 0, 0, 0);
                                    byte low = (byte) (decodeSeed & 1);
                                    byte high = (byte) (low - 1);
                                    method = MethodLookup.resolve(first, second, flag, 6396340, false, decodeName(low, high, (byte) high),
                                            new Class[]{long.class, long.class, long.class, int.class});
                                }
                                mixed = (Long) ((Method) method).invoke(null, args);
                            } catch (Throwable error) {
                                failure = error;
                                break decode;
                            }
                            decoded[position] = mixed;
                            try {
                                Object[] args = {index, index};
                                Object method = MethodLookup.getCached(-1087935850);
                                if (method == null) {
                                    int first = 414 - ExpandableListView.getPackedPositionType(0L);
                                    long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                                    int second = 11 - (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1);
                                    char flag = (char) TextUtils.getTrimmedLength("");
                                    byte low = (byte) (decodeSeed & 0xa);
                                    byte high = (byte) (low - 2);
                                    method = MethodLookup.resolve(first, second, flag, 21696264, false, decodeName(low, high, (byte) high),
                                            new Class[]{Object.class, Object.class});
                                }
                                ((Method) method).invoke(null, args);
                                continue;
                            } catch (Throwable error) {
                                failure = error;
                            }
                        }
                    }
                }
                // Reflective calls wrap the thrown exception, so its cause is rethrown when
                // present and the wrapper itself otherwise.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
        } catch (Throwable thrown) {
            // Lets checked throwables leave this method without a throws clause; the throw keyword
            // tells the compiler the method ends here.
            throw rethrowUnchecked(thrown);
        }
    }

    // Builds a method name from the decode table, starting from the given seed and shift.
    private static String decodeName(int seed, int shift, short size) {
        // Output length grows by four for each step below zero: a size of -1 gives 1 + 4 = 5
        // bytes, a size of 0 gives one byte.
        int count = 1 - size * 4;
        // Starting byte value; for example a seed of 3 gives 3 * 2 + 105 = 111.
        int current = seed * 2 + 105;
        byte[] table = decodeTable;
        // The table position starts at 3 - 3 * shift and is incremented before each read, so the
        // first entry read is table[4 - 3 * shift].
        int position = 3 - shift * 3;
        byte[] out = new byte[count];
        int written;
        // Only a null table shifts the starting value by the initial position; otherwise the start
        // is unchanged.
        if (table == null) {
            current += position;
            written = 0;
        } else {
            written = 0;
        }
        while (true) {
            int next = written + 1;
            // The running value is truncated to a byte on each store, so sums past 127 wrap
            // around.
            out[written] = (byte) current;
            position++;
            if (next == count) {
                // This String constructor puts each byte, read as unsigned, into the low half of a
                // char with a zero high byte, so no charset is involved.
                return new String(out, 0);
            }
            // Each next byte is the previous value plus the current table entry, so the output is
            // a running sum over the table.
            current += table[position];
            written = next;
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        // The cast to T is erased at run time, so the original throwable is rethrown unchanged;
        // the RuntimeException return type lets callers write throw rethrowUnchecked(...).
        throw (T) th;
    }
}
