/*
 * Binds the views of the layout_item_selection layout into one object. inflate loads the layout
 * and hands its root to bind, which looks up eleven child views by id and passes them with the
 * root to the private constructor; if any is missing it throws a NullPointerException whose
 * message joins a string from decodeString with the missing id's resource name. The static
 * counters cursorA and cursorB are advanced modulo 128 by bind, getRoot, getRootView and both
 * inflate overloads, and these methods branch on, or pass on, the parity of the new value, so each
 * result depends on the order of earlier calls. decodeString calls helper methods resolved through
 * MethodLookup, naming them with buildName, and uses rethrow to pass any Throwable out unchanged.
 */
package com.veldarex.shared.databinding;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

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

import app.reflect.CounterHolder;
import reflect.MethodLookup;

public final class LayoutItemSelectionBinding implements ViewBinding {
    /**
     * Four 16-bit keys set in the static initializer; decodeString folds C and D into the update
     * of the second char of each pair, and A and B into the update of the first.
     */
    private static char charKeyA;
    private static char charKeyB;
    private static char charKeyC;
    private static char charKeyD;
    /**
     * Shared counters kept in 0..127 by the % 128 on every update; the binding methods read one
     * and write the other, so the path each takes depends on every earlier call in the process.
     */
    private static int cursorA;
    private static int cursorB;
    /**
     * Counter pair touched only by decodeString, updated the same way modulo 128 for every pair
     * and round.
     */
    private static int flagCounter;
    private static int flagIndex;
    /**
     * The private constructor is reached only from bind after every lookup returned non-null, so
     * none of these child views is null.
     */
    public final ImageView arrow;
    public final CardView20r card;
    public final Group groupHideShowOnSearch;
    public final Guideline guidelineEnd;
    public final Guideline guidelineStart;
    /**
     * The view passed to bind, cast to ConstraintLayout there; returned by getRootView and,
     * through it, getRoot.
     */
    private final ConstraintLayout rootView;
    public final ImageView iconSelectionType;
    public final RecyclerView recyclerViewSearchItems;
    public final SearchView searchView;
    public final View selectItem;
    public final TextView selectionName;
    public final TextView selectionValue;
    /**
     * Source table for buildName; every call here asks for a one-byte name, so buildName returns
     * before reading from it.
     */
    private static final byte[] emptyBytes = {};
    private static final int byteSeed = 23;

    /**
     * Looks up each child by id in a fixed order, keeping the current id in id so that on the
     * first null the failure path below can name it. Only when all eleven are found is the root
     * cast to ConstraintLayout, which throws ClassCastException if the layout root is another
     * type.
     */
    public static LayoutItemSelectionBinding bind(View view) {
        int id = R.id.arrow;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            id = R.id.card;
            CardView20r cardView20r = (CardView20r) ViewBindings.findChildViewById(view, id);
            if (cardView20r != null) {
                id = R.id.group_hide_show_on_search;
                Group group = (Group) ViewBindings.findChildViewById(view, id);
                if (group != null) {
                    id = R.id.guideline_end;
                    Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, id);
                    if (guideline != null) {
                        // Called first with the initial counters, cursorA = 1 gives 56, even, so
                        // the normal path runs and cursorB becomes 56; an odd sum takes the branch
                        // below, which throws instead of binding.
                        int i1 = cursorA + 55;
                        cursorB = i1 % 128;
                        if (i1 % 2 != 0) {
                            Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(view,
                                    R.id.guideline_start);
                            ((Object) null).hashCode();
                            throw null;
                        }
                        id = R.id.guideline_start;
                        Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(view, id);
                        if (guideline2 != null) {
                            id = R.id.icon_selection_type;
                            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, id);
                            if (imageView2 != null) {
                                // Continuing that trace, 56 + 69 = 125 is odd, so the lookup below
                                // proceeds and cursorA becomes 125; here it is an even sum that
                                // leads to the throwing branch.
                                int i2 = cursorB + 69;
                                cursorA = i2 % 128;
                                if (i2 % 2 == 0) {
                                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view,
                                            R.id.recyclerView_search_items);
                                    throw null;
                                }
                                id = R.id.recyclerView_search_items;
                                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
                                if (recyclerView != null) {
                                    id = R.id.search_view;
                                    SearchView searchView = (SearchView) ViewBindings.findChildViewById(view, id);
                                    if (searchView != null) {
                                        // Advances cursorA without branching; in the trace 56 + 15
                                        // = 71.
                                        int i3 = cursorB + 15;
                                        cursorA = i3 % 128;
                                        id = R.id.select_item;
                                        View selectItem = ViewBindings.findChildViewById(view, id);
                                        if (selectItem != null) {
                                            id = R.id.selection_name;
                                            TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                                            if (textView != null) {
                                                id = R.id.selection_value;
                                                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                                                if (textView2 != null) {
                                                    // The root is not looked up by id: the view passed
                                                    // in is taken as the root.
                                                    ConstraintLayout constraintLayout = (ConstraintLayout) view;
                                                    return new LayoutItemSelectionBinding(constraintLayout, imageView,
                                                            cardView20r, group, guideline, guideline2, imageView2,
                                                            recyclerView, searchView, selectItem, textView, textView2);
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
        // A required view is missing: report the resource name of the id that was not found
        String resourceName = view.getResources().getResourceName(id);
        int length = 31 - TextUtils.getTrimmedLength("");
        char[] cArr = {};
        Object[] objArr = new Object[1];
        // decodeString writes its result into objArr[0] instead of returning it; length is how
        // many chars of the decoded buffer are kept.
        decodeString(length, cArr, objArr);
        // The decoded text is interned, and the full package:type/entry name from getResourceName
        // is appended to form the message.
        String message = ((String) objArr[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    /**
     * Stores the root and the eleven children unchanged; private, so instances come only from
     * bind, which checks every argument for null first.
     */
    private LayoutItemSelectionBinding(ConstraintLayout constraintLayout, ImageView imageView, CardView20r cardView20r, Group group, Guideline guideline, Guideline guideline2, ImageView imageView2, RecyclerView recyclerView, SearchView searchView, View view, TextView textView, TextView textView2) {
        this.rootView = constraintLayout;
        this.arrow = imageView;
        this.card = cardView20r;
        this.groupHideShowOnSearch = group;
        this.guidelineEnd = guideline;
        this.guidelineStart = guideline2;
        this.iconSelectionType = imageView2;
        this.recyclerViewSearchItems = recyclerView;
        this.searchView = searchView;
        this.selectItem = view;
        this.selectionName = textView;
        this.selectionValue = textView2;
    }

    // Decodes pairs of chars through reflectively resolved methods and stores the resulting string in objArr[0]
    private static void decodeString(int length, char[] cArr, Object[] objArr) {
        // Every failure inside, including checked exceptions from reflection, leaves through
        // rethrow at the end without being wrapped.
        try {
            // The holder carries the read position; it is also passed to the helper invoked after
            // each pair, and since nothing else here changes position, the loop advances only
            // through that call.
            CounterHolder counterHolder = new CounterHolder();
            char[] cArr2 = new char[cArr.length];
            counterHolder.position = 0;
            char[] pair = new char[2];
            // Chars are read two at a time at position and position + 1, so the input is expected
            // to hold an even number of chars.
            while (counterHolder.position < cArr.length) {
                int i2 = flagIndex + 9;
                flagCounter = i2 % 128;
                pair[0] = cArr[counterHolder.position];
                pair[1] = cArr[counterHolder.position + 1];
                int i4 = flagCounter + 19;
                flagIndex = i4 % 128;
                if (i4 % 2 == 0) {
                    int i5 = 5 / 2;
                }
                // Each pair goes through 16 rounds; sum starts at 58224 and drops by 40503 after
                // every round as an int, so it is 17721 after round one and -22782 after round
                // two.
                int sum = 58224;
                int round = 0;
                while (true) {
                    Throwable th;
                    decode: {
                        if (round < 16) {
                            int i7 = flagIndex + 83;
                            flagCounter = i7 % 128;
                            char second = pair[1];
                            char first = pair[0];
                            // By Java precedence this is (first + sum) ^ ((first << 4) + key),
                            // where key is the low 16 bits of charKeyC XORed with the long
                            // constant, since the casts to int and then char keep only those bits.
                            int mixed = first + sum ^ (first << 4) + (char) (int) (charKeyC ^ 0x6ca76092893fc2dL);
                            // first is a char widened to a non-negative int, so >>> 5 and >> 5
                            // give the same value.
                            int shifted = first >>> 5;
                            char keyD = charKeyD;
                            char result;
                            try {
                                // The args are filled in reverse order but land by index, so
                                // args[0] is the old second char and args[3] is charKeyD; the
                                // Character result replaces pair[1].
                                Object[] args = new Object[4];
                                args[3] = (int) keyD;
                                args[2] = shifted;
                                args[1] = mixed;
                                args[0] = (int) second;
                                // The method is taken from MethodLookup's cache by a fixed key and
                                // resolved only when the cache has none, using a buildName result
                                // and a four-int signature; both half-rounds use the same key, so
                                // both call the same method.
                                Object method = MethodLookup.getCached(-1840227751);
                                if (method == null) {
                                    int i11 = Color.red(0) + 392;
                                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                    int i12 = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 9;
                                    long zoomControlsTimeout2 = ViewConfiguration.getZoomControlsTimeout();
                                    char c = (char) (52784
                                            - (zoomControlsTimeout2 < 0L ? -1 : zoomControlsTimeout2 == 0L ? 0 : 1));
                                    byte b = (byte) 0;
                                    byte b2 = (byte) b;
                                    method = MethodLookup.resolveMethod(i11, i12, c, 742145991, false,
                                            buildName(b, b2, (byte) b2),
                                            new Class[]{int.class, int.class, int.class, int.class});
                                }
                                // invoke with a null receiver requires a static method; the result
                                // is cast to Character and unboxed, so a null or other type fails
                                // here and goes to the catch.
                                result = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable th2) {
                                // Any failure, including InvocationTargetException from the
                                // invoked method, leaves the labeled block so the code after it
                                // can unwrap the cause.
                                th = th2;
                                break decode;
                            }
                            // pair[1] is replaced before the other half is computed, so the next
                            // half-round mixes the new second char, not the old one.
                            pair[1] = result;
                            char first2 = pair[0];
                            // Same mixing as the first half but driven by the new second char and
                            // keyed with charKeyA, with charKeyB as the fourth argument; the
                            // result replaces pair[0].
                            int mixed2 = result + sum
                                    ^ (result << 4) + (char) (int) (charKeyA ^ 0x6ca76092893fc2dL);
                            int shifted2 = result >>> 5;
                            char keyB = charKeyB;
                            char result2;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) keyB;
                                args[2] = shifted2;
                                args[1] = mixed2;
                                args[0] = (int) first2;
                                Object method = MethodLookup.getCached(-1840227751);
                                if (method == null) {
                                    int i13 = TextUtils.getOffsetBefore("", 0) + 392;
                                    int i14 = 10 - (ViewConfiguration.getEdgeSlop() >> 16);
                                    char c = (char) (52783 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
                                    byte b = (byte) 0;
                                    byte b2 = (byte) b;
                                    method = MethodLookup.resolveMethod(i13, i14, c, 742145991, false,
                                            buildName(b, b2, (byte) b2),
                                            new Class[]{int.class, int.class, int.class, int.class});
                                }
                                result2 = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable th2) {
                                th = th2;
                                break decode;
                            }
                            pair[0] = result2;
                            // sum changes only after both halves, so both use the same round
                            // value.
                            sum -= 40503;
                            round++;
                            continue;
                        }
                        // After the 16th round the pair is written to the same positions in the
                        // output buffer.
                        cArr2[counterHolder.position] = pair[0];
                        cArr2[counterHolder.position + 1] = pair[1];
                        try {
                            // The holder goes in as both arguments to a second helper with its own
                            // cache key and a two-Object signature; its return value is ignored.
                            Object[] args = {counterHolder, counterHolder};
                            Object method = MethodLookup.getCached(874239138);
                            if (method == null) {
                                int i7 = 408 - TextUtils.indexOf("", "");
                                int i8 = 6 - Color.alpha(0);
                                char c = (char) View.resolveSizeAndState(0, 0, 0);
                                byte b = (byte) 0;
                                byte b2 = (byte) b;
                                method = MethodLookup.resolveMethod(i7, i8, c, -1971867332, false,
                                        buildName(b, b2, (byte) (b2 + 1)),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                            // Success exits the round loop to take the next pair; only the catch
                            // path falls through to the rethrow below.
                            break;
                        } catch (Throwable th2) {
                            th = th2;
                        }
                    }
                    // Reflection wraps an exception thrown by the target method in
                    // InvocationTargetException, so the cause is thrown when present and the
                    // caught Throwable otherwise.
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
            }
            // Keeps the first length chars of the decoded buffer, starting at index 0.
            objArr[0] = new String(cArr2, 0, length);
        } catch (Throwable th) {
            // rethrow never returns; writing throw here only tells the compiler the method ends.
            throw rethrow(th);
        }
    }

    /**
     * Builds a name of s * 3 + 1 bytes: the first byte is s2 * 3 + 118 and each later byte adds
     * the next emptyBytes entry, starting at index i * 3 + 4. Every call here passes s = 0, so the
     * name is one byte and the table is never read.
     */
    private static String buildName(int i, short s, short s2) {
        int length = s * 3 + 1;
        int index = i * 3 + 4;
        int value = s2 * 3 + 118;
        byte[] source = emptyBytes;
        byte[] bytes = new byte[length];
        int pos;
        // source is a non-null constant, so this branch is never taken and value keeps its
        // starting value.
        if (source == null) {
            int previous = index;
            index++;
            value = length + previous;
            pos = 0;
        } else {
            pos = 0;
        }
        while (true) {
            int next = pos + 1;
            bytes[pos] = (byte) value;
            if (next == length) {
                // The String(byte[], int) constructor with hibyte 0 makes each char equal its byte
                // read as unsigned.
                return new String(bytes, 0);
            }
            byte b = source[index];
            index++;
            value += b;
            pos = next;
        }
    }

    /**
     * T is erased, so the cast is unchecked and the Throwable is thrown as is, checked or not,
     * without a throws clause at the call site; the RuntimeException return type only lets callers
     * write throw rethrow(t).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    @Override
    public final View getRoot() {
        // For example, if cursorA is 11, 11 + 65 = 76 is even, so the root is returned and cursorB
        // becomes 76; an odd sum leads to the branch that throws.
        int i2 = cursorA + 65;
        cursorB = i2 % 128;
        if (i2 % 2 != 0) {
            getRootView();
            ((Object) null).hashCode();
            throw null;
        }
        return getRootView();
    }

    /**
     * Both checks use the cursorA read at entry: with cursorA = 11, 11 + 91 = 102 and 11 + 13 = 24
     * are both even, so the stored root is returned and cursorB ends at 24.
     */
    public final ConstraintLayout getRootView() {
        int counter = cursorA;
        int i2 = counter + 91;
        cursorB = i2 % 128;
        if (i2 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        ConstraintLayout constraintLayout = this.rootView;
        counter += 13;
        cursorB = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        }
        return constraintLayout;
    }

    /**
     * Passes a null parent, with the attach flag taken from the parity of cursorB + 121; from the
     * initial cursorB of 0 this is 121, odd, so the flag is false.
     */
    public static LayoutItemSelectionBinding inflate(LayoutInflater layoutInflater) {
        int i2 = cursorB + 121;
        cursorA = i2 % 128;
        return inflate(layoutInflater, null, i2 % 2 == 0);
    }

    /**
     * For an even sum the layout is inflated without attaching and then added to the parent only
     * when z is true. Traced from the initial state through the one-argument overload, 121 + 73 =
     * 194 takes that branch and leaves cursorB at 66; bind then leaves cursorB at 48.
     */
    public static LayoutItemSelectionBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate;
        int i2 = cursorA + 73;
        cursorB = i2 % 128;
        if (i2 % 2 != 0) {
            inflate = layoutInflater.inflate(R.layout.layout_item_selection, viewGroup, true);
            if (z) {
                viewGroup.addView(inflate);
            }
        } else {
            inflate = layoutInflater.inflate(R.layout.layout_item_selection, viewGroup, false);
            if (z) {
                viewGroup.addView(inflate);
            }
        }
        LayoutItemSelectionBinding bind = bind(inflate);
        // Continuing that trace, 48 + 91 = 139 is odd, so the bound object is returned and cursorA
        // becomes 11.
        int i3 = cursorB + 91;
        cursorA = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
        return bind;
    }

    static {
        // Starting values for all four counters and the keys; the parity traces in this class
        // begin from cursorA = 1 and cursorB = 0.
        flagCounter = 0;
        flagIndex = 1;
        cursorB = 0;
        cursorA = 1;
        charKeyA = '\u1260';
        charKeyB = '\u589e';
        charKeyC = '\uce56';
        charKeyD = '\ub801';
    }
}
