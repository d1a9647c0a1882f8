/*
 * Binds the views of the bnp_fragment_mobile_top_ups layout. inflate creates the layout from a
 * LayoutInflater, optionally adds it to a parent, and hands the root to bind. bind finds the
 * nested add-data component and the RecyclerView by id and stores them, with the root, in final
 * fields of one holder. Most methods also advance shared static counters, each kept in 0 to 127 by
 * % 128. When a required child is missing, bind throws a NullPointerException whose message is a
 * prefix built by the private decrypt helper, followed by the resource name.
 */
package com.veldarex.billsandpayments.databinding;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldarex.billsandpayments.R;
import com.veldarex.shared.databinding.ComponentAddDataBinding;

import java.lang.reflect.Method;

import reflect.MethodLookup;
import app.reflect.PairHolder;

public final class BnpFragmentMobileTopUpsBinding implements ViewBinding {
    /**
     * Mixed into each decoded value in decrypt, through a modulus on one branch and an XOR on the
     * other.
     */
    private static long cipherKey = -6200692517708362745L;
    /**
     * currentIndex and nextIndex are written only inside decrypt; frameCounter and stateCounter
     * are written by the binding methods.
     */
    private static int currentIndex = 1;
    private static int frameCounter = 1;
    private static int nextIndex;
    private static int stateCounter;
    @NonNull
    public final RelativeLayout clRoot;
    @NonNull
    public final ComponentAddDataBinding compAdd;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    @Override
    public final View getRoot() {
        int step = frameCounter + 113;
        stateCounter = step % 128;
        int parity = step % 2;
        RelativeLayout relativeLayout = getRootView();
        if (parity != 0) {
            int quotient = 47 / 0;
        }
        return relativeLayout;
    }

    @NonNull
    public final RelativeLayout getRootView() {
        // frameCounter is read once, so both stateCounter writes derive from one snapshot; the
        // second write replaces the first.
        int frame = frameCounter;
        int step = frame + 7;
        stateCounter = step % 128;
        RelativeLayout relativeLayout = rootView;
        stateCounter = (frame + 21) % 128;
        return relativeLayout;
    }

    @NonNull
    public static BnpFragmentMobileTopUpsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        int step = frameCounter + 21;
        stateCounter = step % 128;
        // A null parent with attach false leaves the new layout detached and without parent
        // LayoutParams.
        return inflate(layoutInflater, null, false);
    }

    // Decodes an obfuscated string and stores it in result[0].
    private static void decrypt(int seed, char[] chars, Object[] result) {
        // Any throwable, checked or not, goes to rethrow, which throws it unchanged, so the method
        // needs no throws clause.
        try {
            // The holder carries the seed and the loop index. The loops below never increment
            // index themselves; it changes only through the reflected step call that receives the
            // holder.
            PairHolder pairHolder = new PairHolder();
            pairHolder.seed = seed;
            int length = chars.length;
            // One long per input char, filled by the first pass and narrowed to chars by the
            // second.
            long[] values = new long[length];
            pairHolder.index = 0;
            int startStep = currentIndex + 27;
            nextIndex = startStep % 128;
            while (pairHolder.index < chars.length) {
                int step = nextIndex + 67;
                currentIndex = step % 128;
                // The index is captured before the step call, so the value is stored at the
                // position that was read, even though the call moves index.
                int position = pairHolder.index;
                char c = chars[pairHolder.index];
                try {
                    Object[] valueArgs = new Object[3];
                    valueArgs[2] = pairHolder;
                    valueArgs[1] = pairHolder;
                    valueArgs[0] = (int) c;
                    // On a null cache result, resolve is called with the same id and signature;
                    // the result is cast to Method and invoked statically with a null receiver.
                    Object valueMethod = MethodLookup.getCached(-80743950);
                    // The parity of step picks how cipherKey is combined. For example, nextIndex 1
                    // gives step 68, which is even, so this modulus branch runs; step 69 would
                    // take the XOR branch.
                    if (step % 2 == 0) {
                        if (valueMethod == null) {
                            valueMethod = MethodLookup.resolve(KeyEvent.keyCodeFromString("") + 36,
                                    6 - (ViewConfiguration.getWindowTouchSlop() >> 8),
                                    (char) (36910 - View.MeasureSpec.getMode(0)), 1162056812, false, "",
                                    new Class[]{int.class, Object.class, Object.class});
                        }
                        long value = (Long) ((Method) valueMethod).invoke(null, valueArgs);
                        // The long product wraps on overflow before it is used as the divisor.
                        values[position] = value % (cipherKey * 2671674305391138023L);
                        Object[] stepArgs = {pairHolder, pairHolder};
                        // The same step id and (Object, Object) signature are used in both
                        // branches and in the second pass.
                        Object stepMethod = MethodLookup.getCached(2115236661);
                        if (stepMethod == null) {
                            stepMethod = MethodLookup.resolve(View.combineMeasuredStates(0, 0) + 30,
                                    6 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                                    (char) (ViewConfiguration.getTapTimeout() >> 16), -1065380181, false, "",
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) stepMethod).invoke(null, stepArgs);
                    } else {
                        if (valueMethod == null) {
                            int first = 36 - View.resolveSizeAndState(0, 0, 0);
                            int second = 6 - Color.argb(0, 0, 0, 0);
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            valueMethod = MethodLookup.resolve(first, second,
                                    (char) (36910
                                    - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)),
                                    1162056812, false, "", new Class[]{int.class, Object.class, Object.class});
                        }
                        long value = (Long) ((Method) valueMethod).invoke(null, valueArgs);
                        values[position] = value ^ (cipherKey ^ 0x2513b1a0286094e7L);
                        Object[] stepArgs = {pairHolder, pairHolder};
                        Object stepMethod = MethodLookup.getCached(2115236661);
                        if (stepMethod == null) {
                            stepMethod = MethodLookup.resolve(Color.red(0) + 30,
                                    ExpandableListView.getPackedPositionGroup(0L) + 6,
                                    (char) (ViewConfiguration.getWindowTouchSlop() >> 8), -1065380181, false, "",
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) stepMethod).invoke(null, stepArgs);
                    }
                } catch (Throwable e) {
                    // Method.invoke wraps the target's exception in an InvocationTargetException;
                    // throwing the cause surfaces the original exception instead of the wrapper.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            char[] decoded = new char[length];
            // Reset so the second pass starts again at the first element.
            pairHolder.index = 0;
            while (pairHolder.index < chars.length) {
                // The cast keeps only the low 16 bits of each long.
                decoded[pairHolder.index] = (char) (int) values[pairHolder.index];
                try {
                    Object[] stepArgs = {pairHolder, pairHolder};
                    Object stepMethod = MethodLookup.getCached(2115236661);
                    if (stepMethod == null) {
                        stepMethod = MethodLookup.resolve(TextUtils.lastIndexOf("", '0', 0, 0) + 31,
                                (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 6,
                                (char) TextUtils.getCapsMode("", 0, 0), -1065380181, false, "",
                                new Class[]{Object.class, Object.class});
                    }
                    ((Method) stepMethod).invoke(null, stepArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            String str = new String(decoded);
            int endStep = nextIndex + 109;
            currentIndex = endStep % 128;
            if (endStep % 2 == 0) {
                int quotient = 11 / 0;
                result[0] = str;
                return;
            }
            // The method is void, so the caller reads the decoded string from slot 0 of its own
            // array.
            result[0] = str;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Private, so bind is the only way to create an instance.
     */
    private BnpFragmentMobileTopUpsBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout clRoot, @NonNull ComponentAddDataBinding compAdd, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.clRoot = clRoot;
        this.compAdd = compAdd;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static BnpFragmentMobileTopUpsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        int step = frameCounter + 23;
        stateCounter = step % 128;
        // Always inflates with attach false, so the returned view is the layout root rather than
        // the parent; attaching is done manually below.
        View inflate = layoutInflater.inflate(R.layout.bnp_fragment_mobile_top_ups, viewGroup, false);
        Object obj = null;
        // When z is true, viewGroup must be non-null because addView is called on it.
        if (z) {
            int attachStep = frameCounter + 97;
            stateCounter = attachStep % 128;
            if (attachStep % 2 != 0) {
                viewGroup.addView(inflate);
                obj.hashCode();
                throw null;
            }
            viewGroup.addView(inflate);
        }
        // bind receives the inflated root whether or not it was added to the parent.
        BnpFragmentMobileTopUpsBinding bind = bind(inflate);
        int endStep = stateCounter + 11;
        frameCounter = endStep % 128;
        if (endStep % 2 == 0) {
            obj.hashCode();
            throw null;
        }
        return bind;
    }

    @NonNull
    public static BnpFragmentMobileTopUpsBinding bind(@NonNull View view) {
        ComponentAddDataBinding componentAddDataBinding;
        int step = stateCounter + 95;
        frameCounter = step % 128;
        // The given view must be the layout's RelativeLayout root, or this cast fails.
        RelativeLayout relativeLayout = (RelativeLayout) view;
        // id records which lookup is in progress, so the error names the missing child: compAdd if
        // the first lookup fails, recyclerView if the second does.
        int id = R.id.compAdd;
        // Searches the descendants of view for the id.
        View findChildViewById = ViewBindings.findChildViewById(view, id);
        if (findChildViewById != null) {
            int childStep = stateCounter + 59;
            frameCounter = childStep % 128;
            if (childStep % 2 == 0) {
                componentAddDataBinding = ComponentAddDataBinding.bind(findChildViewById);
                RecyclerView foundRecyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerView);
                Object obj = null;
                obj.hashCode();
                throw null;
            }
            componentAddDataBinding = ComponentAddDataBinding.bind(findChildViewById);
            id = R.id.recyclerView;
            RecyclerView foundRecyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (!(foundRecyclerView == null)) {
                // Both children were found; the root fills both the rootView and clRoot slots.
                return new BnpFragmentMobileTopUpsBinding(relativeLayout, relativeLayout, componentAddDataBinding, foundRecyclerView);
            }
        }
        // Reached only when a child is missing. getResourceName yields the package:type/entry form
        // of that id.
        String resourceName = view.getResources().getResourceName(id);
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        Object[] objArr = new Object[1];
        // The seed is 2204 plus the sign (-1, 0 or 1) of the packed position, and the decoded
        // prefix comes back through objArr[0].
        decrypt((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 2204, new char[0], objArr);
        // The decoded prefix is interned, and the missing view's resource name is appended to it.
        throw new NullPointerException(((String) objArr[0]).intern().concat(resourceName));
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown unchanged. The
        // RuntimeException return type lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
