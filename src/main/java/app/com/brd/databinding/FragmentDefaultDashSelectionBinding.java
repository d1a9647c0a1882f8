/*
 * Binds the views of the fragment_default_dash_selection layout: inflate creates the root view,
 * adds it to a parent if asked, and passes it to bind, which finds the rvCategories_dashboard
 * RecyclerView and wraps both views in one instance. When that child is missing, bind builds an
 * error message through decodeString, which maps a char table and a key through methods fetched by
 * numeric id from MethodLookup, then appends the resource name and throws a NullPointerException.
 * Most methods also rewrite static counters kept in the range 0 to 127, so every call and every
 * instance shares that state.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.text.TextUtils;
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

import app.com.brd.R;

import java.lang.reflect.Method;

import app.reflect.IntPair;
import reflect.MethodLookup;

/**
 * Holds the root layout and its one RecyclerView child; instances come only from bind, so both
 * references are set once and stay non-null.
 */
public final class FragmentDefaultDashSelectionBinding implements ViewBinding {
    /**
     * Empty array read by decodeName; with the arguments used in this class that loop returns
     * before reading any element.
     */
    private static final byte[] NAME_BYTES = {};
    private static final int NAME_SEED;
    /**
     * Four counters, each reassigned as some other counter plus a constant, taken modulo 128, so
     * every value stays in 0 to 127.
     */
    private static int decodeCounter;
    private static int decodeState;
    private static int callCounter;
    private static int callState;
    /**
     * Source table that decodeString passes element by element through a looked-up method before
     * indexing into the result.
     */
    private static char[] charTable;
    /**
     * Passed to a looked-up method whose integer result decodeString subtracts from each table
     * entry.
     */
    private static int charKey;
    /**
     * decodeString tests decodeFromBytes before this flag and uses the int path only when both are
     * false; the static block sets both true and nothing here reassigns them.
     */
    private static boolean decodeFromChars;
    private static boolean decodeFromBytes;

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Public so callers read the list directly; bind guarantees it is non-null.
     */
    @NonNull
    public final RecyclerView rvCategoriesDashboard;

    static {
        NAME_SEED = 215;
        decodeCounter = 0;
        decodeState = 1;
        callCounter = 0;
        callState = 1;
        charTable = new char[]{};
        charKey = 2083946409;
        decodeFromChars = true;
        decodeFromBytes = true;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // From the initial callCounter of zero, this writes 65 into callState.
        int i1 = callCounter + 65;
        callState = i1 % 128;
        if (i1 % 2 == 0) {
            getRootLayout();
            throw null;
        }
        return getRootLayout();
    }

    /**
     * Private, so the null check in bind is the only way in.
     */
    private FragmentDefaultDashSelectionBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvCategoriesDashboard) {
        this.rootView = rootView;
        this.rvCategoriesDashboard = rvCategoriesDashboard;
    }

    public final ConstraintLayout getRootLayout() {
        // Starting from callState 1, i1 is 42, so callCounter becomes 42 and later callState
        // becomes (42 + 107) % 128 = 21.
        int i1 = callState + 41;
        int i2 = i1 % 128;
        callCounter = i2;
        ConstraintLayout constraintLayout;
        if (i1 % 2 != 0) {
            constraintLayout = this.rootView;
            int i3 = 68 / 0;
        } else {
            constraintLayout = this.rootView;
        }
        i2 += 107;
        callState = i2 % 128;
        return constraintLayout;
    }

    @NonNull
    public static FragmentDefaultDashSelectionBinding inflate(@NonNull LayoutInflater inflater) {
        int i1 = callState + 89;
        callCounter = i1 % 128;
        // A null parent with attach false yields a detached root whose layout params are not taken
        // from any parent.
        FragmentDefaultDashSelectionBinding binding = inflate(inflater, null, false);
        int i2 = callCounter + 17;
        callState = i2 % 128;
        if (i2 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return binding;
    }

    @NonNull
    public static FragmentDefaultDashSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                              boolean attachToParent) {
        int i1 = callCounter + 115;
        callState = i1 % 128;
        View root;
        if (i1 % 2 == 0) {
            // Inflation never attaches itself, so the inflated view, not the parent, is what bind
            // receives; when attachToParent is true the parent must be non-null for addView to
            // work.
            root = inflater.inflate(R.layout.fragment_default_dash_selection, parent, false);
            if (attachToParent) {
                parent.addView(root);
            }
        } else {
            root = inflater.inflate(R.layout.fragment_default_dash_selection, parent, false);
            if (attachToParent) {
                parent.addView(root);
            }
        }
        // Binding happens after the optional addView, so the view is already in the parent's
        // hierarchy when the child lookup runs.
        FragmentDefaultDashSelectionBinding binding = bind(root);
        int i2 = callCounter + 73;
        callState = i2 % 128;
        if (i2 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return binding;
    }

    @NonNull
    public static FragmentDefaultDashSelectionBinding bind(@NonNull View rootView) {
        int i1 = callCounter + 5;
        callState = i1 % 128;
        if (i1 % 2 == 0) {
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rvCategories_dashboard);
            throw null;
        }
        // The lookup searches beneath rootView by id; a null result sends control to the error
        // path below.
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rvCategories_dashboard);
        if (recyclerView != null) {
            // The cast requires the inflated root to be a ConstraintLayout; any other root type
            // throws ClassCastException here.
            ConstraintLayout layout = (ConstraintLayout) rootView;
            FragmentDefaultDashSelectionBinding binding = new FragmentDefaultDashSelectionBinding(layout, recyclerView);
            int i2 = callState + 103;
            callCounter = i2 % 128;
            if (i2 % 2 != 0) {
                throw null;
            }
            return binding;
        }
        // The resource name of the missing id is fetched so the exception message can say which
        // view was absent.
        String resourceName = rootView.getResources().getResourceName(R.id.rvCategories_dashboard);
        byte[] bArr = {};
        // For any tap timeout below 65536 ms the shift gives 0, so the offset passed on is 127.
        int i2 = 127 - (ViewConfiguration.getTapTimeout() >> 16);
        Object[] result = new Object[1];
        decodeString(bArr, null, i2, null, result);
        // The decoded prefix from result[0] is interned and the resource name appended to form the
        // exception text.
        String message = ((String) result[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    // Decodes an encoded string from bytes, chars or ints into result[0] through reflectively resolved helpers.
    private static void decodeString(byte[] bytes, int[] ints, int offset, char[] chars, Object[] result) {
        // Every failure, including those rethrown from inside, reaches the outer catch and leaves
        // through rethrow, so checked throwables pass without a throws clause.
        try {
            // Shared with the reflectively invoked step method, which receives this same object as
            // both of its arguments.
            IntPair state = new IntPair();
            char[] table = FragmentDefaultDashSelectionBinding.charTable;
            Throwable e;
            l1: {
                // When the table is non-null it is replaced by a mapped copy of equal length; the
                // original array is left unchanged.
                if (table != null) {
                    int length = table.length;
                    char[] mapped = new char[length];
                    for (int i2 = 0; i2 < length; i2++) {
                        char c = table[i2];
                        char charValue;
                        try {
                            Object[] args = {(int) c};
                            // The method is first fetched by numeric id; resolve is called only
                            // when that lookup returns null.
                            Object method = MethodLookup.getCached(884647761);
                            if (method == null) {
                                // resolveOpacity returns its first argument when both are equal,
                                // so this gives 48.
                                int i3 = 48 - Drawable.resolveOpacity(0, 0);
                                float maxVolume = AudioTrack.getMaxVolume();
                                // The sign of getMaxVolume plus 5, which is 6 when that volume is
                                // positive.
                                method = MethodLookup.resolve(i3, (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 5,
                                        (char) Color.alpha(0), -1965636913, false, "", new Class[]{int.class});
                            }
                            // The invoke result is unboxed as a Character; an exception from the
                            // target reaches the catch below wrapped as the cause of an
                            // InvocationTargetException.
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            e = e1;
                            break l1;
                        }
                        mapped[i2] = charValue;
                    }
                    table = mapped;
                }
                int key = charKey;
                int intValue;
                try {
                    Object[] args = {key};
                    Object method = MethodLookup.getCached(-527748713);
                    if (method == null) {
                        int i3 = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 535;
                        float minVolume = AudioTrack.getMinVolume();
                        int i4 = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 3;
                        // Color.rgb(0, 0, 0) is 0xFF000000, which is -16777216, so this char is 0.
                        char c = (char) (-16777216 - Color.rgb(0, 0, 0));
                        byte b = (byte) 0;
                        byte b1 = (byte) b;
                        method = MethodLookup.resolve(i3, i4, c, 1592218633, false, decodeName(b, b1, (byte) b1),
                                new Class[]{int.class});
                    }
                    intValue = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e1) {
                    e = e1;
                    break l1;
                }
                // Bytes are read in reverse: with length 3, index 0 reads bytes[2] and index 2
                // reads bytes[0], each shifted by offset into the table and reduced by intValue.
                if (decodeFromBytes) {
                    state.length = bytes.length;
                    char[] decoded = new char[state.length];
                    state.index = 0;
                    // Nothing in this loop increments state.index; it relies on the invoked step
                    // method to advance it.
                    while (state.index < state.length) {
                        int i3 = decodeState + 25;
                        decodeCounter = i3 % 128;
                        decoded[state.index] = (char) (table[bytes[state.length - 1
                                - state.index] + offset] - intValue);
                        try {
                            Object[] args = {state, state};
                            Object method = MethodLookup.getCached(-986271398);
                            if (method == null) {
                                // For any double-tap or jump-tap timeout below 65536 ms both
                                // shifts are 0, giving 296 and 6.
                                int i5 = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 296;
                                int i6 = 6 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                                char c = (char) Color.argb(0, 0, 0, 0);
                                byte b = (byte) 0;
                                byte b1 = (byte) b;
                                method = MethodLookup.resolve(i5, i6, c, 2069550276, false, decodeName(b, b1, (byte) (b1 + 1)),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            e = e1;
                            break l1;
                        }
                    }
                    result[0] = new String(decoded);
                    return;
                }
                if (decodeFromChars) {
                    int i3 = decodeCounter + 13;
                    decodeState = i3 % 128;
                    state.length = chars.length;
                    char[] decoded = new char[state.length];
                    state.index = 0;
                    while (state.index < state.length) {
                        int i5 = decodeCounter + 21;
                        decodeState = i5 % 128;
                        // Same reversed walk as the byte path, except that offset is subtracted
                        // from the char before it indexes the table.
                        decoded[state.index] = (char) (table[chars[state.length - 1
                                - state.index] - offset] - intValue);
                        try {
                            Object[] args = {state, state};
                            Object method = MethodLookup.getCached(-986271398);
                            if (method == null) {
                                int i7 = Drawable.resolveOpacity(0, 0) + 296;
                                // indexOf of an empty string within an empty string is 0, so this
                                // is 6.
                                int i8 = TextUtils.indexOf("", "") + 6;
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                // A positive timeout has sign 1, so c is 0.
                                char c = (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1);
                                byte b = (byte) 0;
                                byte b1 = (byte) b;
                                method = MethodLookup.resolve(i7, i8, c, 2069550276, false, decodeName(b, b1, (byte) (b1 + 1)),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            e = e1;
                            break l1;
                        }
                    }
                    result[0] = new String(decoded);
                    return;
                }
                state.length = ints.length;
                char[] decoded = new char[state.length];
                state.index = 0;
                while (state.index < state.length) {
                    int i3 = decodeState + 89;
                    decodeCounter = i3 % 128;
                    int i4;
                    if (i3 % 2 != 0) {
                        int i5 = state.index;
                        int count = state.length;
                        int i6 = state.index;
                        decoded[i5] = (char) (table[ints[0] + offset] * intValue);
                        i4 = state.index;
                    } else {
                        // The int path reverses the array and subtracts offset and intValue like
                        // the char path, advancing index itself instead of through a looked-up
                        // method.
                        decoded[state.index] = (char) (table[ints[state.length - 1
                                - state.index] - offset] - intValue);
                        i4 = state.index + 1;
                    }
                    state.index = i4;
                }
                String s = new String(decoded);
                int i3 = decodeCounter + 21;
                decodeState = i3 % 128;
                result[0] = s;
                return;
            }
            // When the throwable carries a cause, that inner throwable is raised instead, so
            // callers see the target's own error rather than the reflection wrapper.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Builds a name string from NAME_BYTES using the given seeds.
    private static String decodeName(byte b, byte b1, int i) {
        // Every call in this class passes b1 as 0, so out holds one byte and the loop writes
        // out[0] and returns before it reads source.
        int i1 = b1 * 3;
        int i2 = i * 4 + 112;
        int i3 = 3 - b * 3;
        byte[] source = NAME_BYTES;
        byte[] out = new byte[i1 + 1];
        int i4;
        if (source == null) {
            // With no source array the start value is folded with i1; the loop still reads source
            // when i1 is above 0.
            i2 = -i2 + i1;
            i4 = 0;
        } else {
            i4 = 0;
        }
        while (true) {
            out[i4] = (byte) i2;
            int i5 = i4 + 1;
            if (i4 == i1) {
                // The hibyte form of the String constructor gives each char a zero high byte and
                // the byte's unsigned value as its low byte.
                return new String(out, 0);
            }
            i3++;
            // Each later byte is the running value minus the next source byte, with i3 stepping
            // through the source from its start index.
            i2 = -source[i3] + i2;
            i4 = i5;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because T is erased, the cast is unchecked and the original throwable propagates; the
        // RuntimeException return type is never produced and only lets callers write throw
        // rethrow(...).
        throw (T) thrown;
    }
}
