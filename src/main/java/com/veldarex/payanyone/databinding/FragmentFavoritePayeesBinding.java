/*
 * Binds the favourite payees fragment layout to typed fields. The inflate methods inflate the
 * layout resource, add the view to a parent when asked, and pass the view to bind. bind finds the
 * RecyclerView and SearchView by id and wraps them together with the root ConstraintLayout. If
 * either child is missing, bind builds a message from a decoded prefix plus the missing id's
 * resource name and throws NullPointerException. Every method also advances the shared static
 * counters modulo 128, and some of them branch on whether the new value is even or odd.
 */
package com.veldarex.payanyone.databinding;

import android.content.res.Resources;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldarex.payanyone.R;

import java.lang.reflect.Method;

import app.reflect.IntTriple;
import reflect.MethodLookup;

/**
 * Public members are the two child views and the root accessors; a new instance is only created by
 * the static bind method, because the constructor is private.
 */
@SuppressWarnings("unused")
public final class FragmentFavoritePayeesBinding implements ViewBinding {
    // Counters driving the opaque branch checks in the binding methods.
    private static int stateX = 0;
    /**
     * The two counters start at 0 and 1 and each call overwrites one or both of them, so their
     * values depend on the order of earlier calls.
     */
    private static int stateY = 1;

    /**
     * The inflated layout root; bind casts it from the view it was given.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SearchView searchView;

    /**
     * bind has already checked every argument for null by the time it calls this constructor.
     */
    private FragmentFavoritePayeesBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull RecyclerView recyclerView,
            @NonNull SearchView searchView
    ) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.searchView = searchView;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        // The counter is advanced by 77 modulo 128; for example, stateX 0 gives 77, which is odd,
        // so rootView is returned and stateX then becomes (77 + 39) % 128 = 116.
        int nextState = stateX + 77;
        int cycleState = nextState % 128;
        stateY = cycleState;
        if (nextState % 2 == 0) {
            throw null;
        }
        ConstraintLayout result = rootView;
        cycleState += 39;
        stateX = cycleState % 128;
        boolean cycleOdd = cycleState % 2 != 0;
        return result;
    }

    @NonNull
    @Override
    public View getRoot() {
        int nextState = stateX + 111;
        stateY = nextState % 128;
        boolean isOdd = nextState % 2 != 0;
        // getRoot narrows nothing itself and returns the same ConstraintLayout that getRootLayout
        // returns, typed as View to satisfy ViewBinding.
        ConstraintLayout root = getRootLayout();
        int cycleState = stateY + 115;
        stateX = cycleState % 128;
        boolean cycleOdd = cycleState % 2 != 0;
        return root;
    }

    @NonNull
    public static FragmentFavoritePayeesBinding inflate(@NonNull LayoutInflater inflater) {
        int nextState = stateY + 125;
        stateX = nextState % 128;
        boolean isOdd = nextState % 2 != 0;
        // Delegates to the three-argument overload with no parent, so the new view is left
        // unattached.
        FragmentFavoritePayeesBinding result = inflate(inflater, null, isOdd);
        int cycleState = stateY + 83;
        stateX = cycleState % 128;
        if (cycleState % 2 != 0) {
            Object obj = null;
            obj.hashCode();
            throw null;
        }
        return result;
    }

    @NonNull
    public static FragmentFavoritePayeesBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent
    ) {
        int nextState = stateX + 107;
        stateY = nextState % 128;
        View view;
        if (nextState % 2 == 0) {
            // Both branches inflate with attachToParent set to false, so the view is never
            // attached here; attaching is done explicitly just below.
            view = inflater.inflate(R.layout.fragment_favorite_payees, parent, false);
        } else {
            view = inflater.inflate(R.layout.fragment_favorite_payees, parent, false);
        }

        // true & attachToParent equals attachToParent, so the parent is used only when the caller
        // asked to attach, and it must then be non-null.
        if (Boolean.valueOf((boolean) true & attachToParent)) {
            parent.addView(view);
        }

        // The view is bound only after it has been attached, so bind sees the same view either
        // way.
        FragmentFavoritePayeesBinding result = FragmentFavoritePayeesBinding.bind(view);
        int cycleState = stateY + 113;
        stateX = cycleState % 128;
        if (cycleState % 2 != 0) {
            throw null;
        }
        return result;
    }

    @NonNull
    public static FragmentFavoritePayeesBinding bind(@NonNull View rootView) {
        int nextState = stateX + 85;
        stateY = nextState % 128;
        boolean isOdd = nextState % 2 != 0;
        // viewId is updated before each lookup, so if the code falls through to the error path it
        // holds the id of the first child that was not found.
        int viewId = R.id.recyclerView;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, viewId);
        if (recyclerView != null) {
            viewId = R.id.search_view;
            SearchView searchView = ViewBindings.findChildViewById(rootView, viewId);
            if (searchView != null) {
                // This cast assumes the layout root is a ConstraintLayout; any other root type
                // throws ClassCastException.
                ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
                FragmentFavoritePayeesBinding result = new FragmentFavoritePayeesBinding(
                        constraintLayout, recyclerView, searchView
                );
                int cycleState = stateX + 65;
                stateY = cycleState % 128;
                if (cycleState % 2 == 0) {
                    Object obj = null;
                    obj.hashCode();
                    throw null;
                }
                return result;
            }
        }
        // Error path: the id's entry name is looked up so the exception message says which view is
        // missing.
        Resources resources = rootView.getResources();
        String resourceName = resources.getResourceName(viewId);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        Object[] decoded = new Object[1];
        decryptChars(
                262 + Color.green(0),
                new char[]{},
                32 - (elapsedRealtime > 0L ? 1 : (elapsedRealtime == 0L ? 0 : -1)),
                8 - ExpandableListView.getPackedPositionType(0L),
                false,
                decoded
        );
        // The decoded prefix is interned and the resource name is appended, giving the
        // NullPointerException message.
        String resourceName_intern = ((String) decoded[0]).intern().concat(resourceName);
        throw new NullPointerException(resourceName_intern);
    }

    private static final int BYTE_SEED = 214;
    /**
     * These are separate counters used only by decryptChars, so its loops do not disturb stateX
     * and stateY.
     */
    private static int decodeStateX = 0;
    private static int decodeStateY = 1;
    // Key passed to the reflectively resolved char transform.
    private static int charKey = -1215772544;

    // Decodes the chars offset by base, transformed through reflectively resolved methods,
    // then optionally rotated and reversed; the result is stored in out[0].
    private static void decryptChars(int base, char[] chars, int length, int rotation, boolean reverse, Object[] out) {
        try {
            // The IntTriple holds the loop index, the current char and the rotation shift, and it
            // is passed to the reflected methods, which can read and change it.
            IntTriple state = new IntTriple();
            char[] carr = new char[length];
            state.index = 0;
            Throwable failure;
            decode:
            while (true) {
                if (state.index < length) {
                    int nextState = decodeStateX + 121;
                    decodeStateY = nextState % 128;
                    boolean isOdd = nextState % 2 != 0;
                    state.current = chars[state.index];
                    // Each input char is offset by base before the reflective transform is applied
                    // to it.
                    carr[state.index] = (char) (base + state.current);
                    int index = state.index;
                    char c = carr[index];
                    int key = charKey;
                    char charValue;
                    try {
                        Object[] args = new Object[2];
                        args[1] = key;
                        args[0] = (int) c;
                        // The Method is taken from a cache keyed by a fixed id and is resolved
                        // only on a cache miss, so the argument computations below run only on the
                        // first use.
                        Object method = MethodLookup.getCached(590080652);
                        if (method == null) {
                            int first = (KeyEvent.getMaxKeyCode() >> 16) + 448;
                            int second = 6 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                            char third = (char) (59491 - (android.os.Process.myPid() >> 22));
                            byte b = (byte) 0;
                            byte b1 = (byte) b;
                            method = MethodLookup.resolve(first, second, third, -1656254702, false,
                                    decodeName(b, b1, (byte) b1), new Class[]{int.class, int.class});
                        }
                        // The method is invoked statically with the char code and charKey, and the
                        // Character it returns replaces the offset char.
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable cause) {
                        failure = cause;
                        break;
                    }
                    carr[index] = charValue;
                    try {
                        // The loop body never increments state.index itself, so the loop ends only
                        // if this call advances the index in the shared state.
                        Object[] args = {state, state};
                        Object method = MethodLookup.getCached(-490233314);
                        if (method == null) {
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            int first = 509 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
                            int second = 3 - ExpandableListView.getPackedPositionType(0L);
                            char third = (char) (22441 - View.MeasureSpec.makeMeasureSpec(0, 0));
                            byte b = (byte) 0;
                            byte b1 = (byte) (b + 1);
                            method = MethodLookup.resolve(first, second, third, 1554761600, false,
                                    decodeName(b, b1, (byte) (b1 - 1)), new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable cause) {
                        // Any failure, including InvocationTargetException from the invoke, leaves
                        // the loop and is unwrapped below.
                        failure = cause;
                        break;
                    }
                    int cycleState = decodeStateX + 21;
                    decodeStateY = cycleState % 128;
                    boolean cycleOdd = cycleState % 2 != 0;
                    continue;
                }
                // Left rotation by shift: the first shift chars move to the end. For example, with
                // length 5 and shift 2, "abcde" becomes "cdeab"; a shift larger than length makes
                // arraycopy throw.
                if (rotation > 0) {
                    int nextState = decodeStateY + 23;
                    decodeStateX = nextState % 128;
                    boolean isOdd = nextState % 2 != 0;
                    state.shift = rotation;
                    char[] copy = new char[length];
                    System.arraycopy(carr, 0, copy, 0, length);
                    System.arraycopy(copy, 0, carr, length - state.shift, state.shift);
                    System.arraycopy(copy, state.shift, carr, 0, length - state.shift);
                }
                if (reverse) {
                    int nextState = decodeStateY + 37;
                    decodeStateX = nextState % 128;
                    char[] carrInner;
                    if (nextState % 2 != 0) {
                        carrInner = new char[length];
                        state.index = 1;
                    } else {
                        carrInner = new char[length];
                        state.index = 0;
                    }
                    while (state.index < length) {
                        int nextState2 = decodeStateX + 29;
                        decodeStateY = nextState2 % 128;
                        boolean isOdd = nextState2 % 2 != 0;
                        // This fills the new array back to front; with length 3, index 0 takes
                        // carr[2] and index 2 takes carr[0].
                        carrInner[state.index] = carr[length - state.index - 1];
                        try {
                            Object[] args = {state, state};
                            Object method = MethodLookup.getCached(-490233314);
                            if (method == null) {
                                int first = Color.green(0) + 508;
                                int second = View.resolveSize(0, 0) + 3;
                                char third = (char) (22441 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
                                byte b = (byte) 0;
                                byte b1 = (byte) (b + 1);
                                method = MethodLookup.resolve(first, second, third, 1554761600, false,
                                        decodeName(b, b1, (byte) (b1 - 1)), new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable cause) {
                            failure = cause;
                            break decode;
                        }
                    }
                    carr = carrInner;
                }
                // The result is returned through out[0] rather than a return value.
                out[0] = new String(carr);
                return;
            }
            // The wrapped cause is rethrown when one is present, so callers see the underlying
            // exception rather than the reflection wrapper.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // Whatever was thrown is rethrown unchanged, even checked exceptions, because rethrow
            // casts it to an unchecked type parameter.
            throw rethrow(undeclared);
        }
    }

    /**
     * Builds a byte array of length 1 - 3 * lengthSeed that starts at 99 - valueSeed; each later
     * byte adds the next NAME_BYTES entry to the previous value, beginning at position 3 *
     * indexSeed + 4.
     */
    private static String decodeName(byte lengthSeed, int valueSeed, byte indexSeed) {
        byte[] barr = NAME_BYTES;
        int length = 1 - lengthSeed * 3;
        int position = indexSeed * 3 + 4;
        int value = 99 - valueSeed;
        byte[] barr2 = new byte[length];
        int i;
        if (barr == null) {
            value = position + value;
            position++;
            i = 0;
        } else {
            i = 0;
        }
        while (true) {
            barr2[i] = (byte) value;
            if (++i == length) {
                // The deprecated String(byte[], int) constructor with high byte 0 maps each byte
                // to a char with the upper eight bits cleared.
                return new String(barr2, 0);
            }
            value += barr[position];
            position++;
        }
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static final byte[] NAME_BYTES = new byte[]{};
}
