/*
 * Connects the inflated fragment_payees_list layout to typed fields. inflate loads the layout,
 * bind looks up the compAdd child and the RecyclerView by id and builds the binding, and getRoot
 * returns the root through getRootView. The public methods also step the static counters guardA
 * and guardB, each kept in 0..127 by % 128, and their parity picks branches. When bind cannot find
 * a child, it builds a message prefix with decodeString and throws NullPointerException naming the
 * missing resource. decodeString runs each character through methods fetched via MethodLookup.
 */
package com.veldarex.payanyone.databinding;

import android.graphics.Color;
import android.media.AudioTrack;
import android.view.KeyEvent;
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

import com.veldarex.payanyone.R;
import com.veldarex.shared.databinding.ComponentAddDataBinding;

import java.lang.reflect.Method;

import reflect.MethodLookup;
import app.reflect.PairHolder;

public final class FragmentPayeesListBinding implements ViewBinding {
    /**
     * Read and written only inside decodeString, where each pass through its loops steps these two
     * counters modulo 128.
     */
    private static int scratchIndex;
    private static int scratchSeed = 1;
    /**
     * Shared counters stepped by every public method; each write keeps the value in 0..127 because
     * it is taken % 128.
     */
    private static int guardA;
    private static int guardB = 1;
    /**
     * Mixed with a second constant inside decodeString and XORed into every decoded value.
     */
    private static long decodeKey = 5551894743597753414L;
    /**
     * Held privately and exposed through getRootView, which getRoot also calls.
     */
    private final ConstraintLayout rootView;
    public final ComponentAddDataBinding compAdd;
    public final RecyclerView recyclerView;

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        // guardB becomes (guardA + 17) % 128, so guardA 0 gives 17; the returned view does not
        // depend on these counters.
        int step2 = guardA + 17;
        guardB = step2 % 128;
        ConstraintLayout rootView2 = getRootView();
        int step4 = guardA + 109;
        guardB = step4 % 128;
        if (step4 % 2 == 0) {
            int i = 74 / 0;
        }
        return rootView2;
    }

    /**
     * Private, so instances only come from bind, which has already checked that both children
     * exist.
     */
    private FragmentPayeesListBinding(@NonNull ConstraintLayout rootView2, @NonNull ComponentAddDataBinding compAdd2, @NonNull RecyclerView recyclerView2) {
        this.rootView = rootView2;
        this.compAdd = compAdd2;
        this.recyclerView = recyclerView2;
    }

    @NonNull
    public final ConstraintLayout getRootView() {
        // Both counter updates derive from the single read of guardA, so the second write to
        // guardB replaces the first.
        int step2 = guardA;
        int step3 = step2 + 21;
        guardB = step3 % 128;
        if (step3 % 2 == 0) {
            throw null;
        }
        ConstraintLayout constraintLayout = this.rootView;
        int step4 = step2 + 75;
        guardB = step4 % 128;
        if (step4 % 2 == 0) {
            throw null;
        }
        return constraintLayout;
    }

    @NonNull
    public static FragmentPayeesListBinding inflate(@NonNull LayoutInflater inflater) {
        // attachToParent is taken from the parity of guardB + 103 while parent is null. With
        // guardB at 1 the sum is 104, which is even, so false is passed.
        int step2 = guardB + 103;
        guardA = step2 % 128;
        FragmentPayeesListBinding binding = inflate(inflater, null, step2 % 2 != 0);
        int step3 = guardB + 49;
        guardA = step3 % 128;
        if (step3 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return binding;
    }

    @NonNull
    public static FragmentPayeesListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater's attach flag follows the parity of guardB + 75, not attachToParent. guardB
        // 1 gives 76, which is even, so the layout is inflated with attach false.
        int step2 = guardB + 75;
        guardA = step2 % 128;
        View root = (step2 % 2 != 0 ? inflater.inflate(R.layout.fragment_payees_list, parent, true) : inflater.inflate(R.layout.fragment_payees_list, parent, false));
        // With attachToParent false the view is bound unattached; otherwise it is added to parent
        // here, which requires parent to be non-null.
        if (!attachToParent) {
            return bind(root);
        }
        int step3 = guardB + 125;
        guardA = step3 % 128;
        parent.addView(root);
        return bind(root);
    }

    // Decodes an obfuscated string and stores it in out[0].
    private static void decodeString(int key, char[] chars, Object[] out) {
        try {
            // holder carries the key and the running index shared with the helpers invoked below.
            // Both loops test holder.index, and no line here increments it, so progress depends on
            // those invoked methods.
            PairHolder holder = new PairHolder();
            holder.key = key;
            int length = chars.length;
            // One long per input character, filled by the first pass and narrowed to chars by the
            // second.
            long[] buffer = new long[length];
            holder.index = 0;
            int step2 = scratchSeed + 61;
            scratchIndex = step2 % 128;
            Throwable error;
            while (true) {
                if (holder.index >= chars.length) {
                    char[] result = new char[length];
                    holder.index = 0;
                    while (true) {
                        if (holder.index >= chars.length) {
                            // Reached once the second pass has covered every character. The method
                            // returns void, so the string goes out through out[0].
                            out[0] = new String(result);
                            return;
                        }
                        // Narrowing keeps only the low 16 bits of each long as the character.
                        result[holder.index] = (char) (int) buffer[holder.index];
                        try {
                            Object[] args = {holder, holder};
                            // The method is taken from the MethodLookup cache by id and resolved
                            // only on a miss. It is then invoked as static with holder passed
                            // twice.
                            Object method = MethodLookup.cached(2115236661);
                            if (method == null) {
                                int first = 30 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                                int second = KeyEvent.normalizeMetaState(0) + 6;
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                method = MethodLookup.resolve(first, second,
                                        (char) (1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)),
                                        -1065380181, false, "", new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break;
                        }
                    }
                    break;
                }
                int step4 = scratchIndex + 87;
                scratchSeed = step4 % 128;
                // The index is captured before the helper call, so the result lands at the
                // position that was read even if the call moves holder.index.
                int position = holder.index;
                char c = chars[holder.index];
                long value;
                try {
                    Object[] args = new Object[3];
                    args[2] = holder;
                    args[1] = holder;
                    args[0] = (int) c;
                    Object method = MethodLookup.cached(-80743950);
                    if (method == null) {
                        method = MethodLookup.resolve(View.MeasureSpec.makeMeasureSpec(0, 0) + 36,
                                6 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                                (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 36910), 1162056812, false, "",
                                new Class[]{int.class, Object.class, Object.class});
                    }
                    // The helper must return a boxed Long. Any other type raises
                    // ClassCastException, which the catch below turns into the thrown error.
                    value = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    error = e;
                    break;
                }
                // Each helper value is XORed with decodeKey combined with a fixed constant; the
                // second pass narrows the stored value to a character.
                buffer[position] = value ^ (decodeKey ^ 0x2513b1a0286094e7L);
                try {
                    Object[] args = {holder, holder};
                    Object method = MethodLookup.cached(2115236661);
                    if (method == null) {
                        int first = (ViewConfiguration.getLongPressTimeout() >> 16) + 30;
                        float minVolume = AudioTrack.getMinVolume();
                        method = MethodLookup.resolve(first, (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 6,
                                (char) (Color.rgb(0, 0, 0) + 16777216), -1065380181, false, "",
                                new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                    // Skips the break below, so only a failed helper call leaves the first-pass
                    // loop.
                    continue;
                } catch (Throwable e) {
                    error = e;
                }
                break;
            }
            // Reflective invoke wraps a helper's own exception in InvocationTargetException, so
            // the cause is thrown when present and the raw error otherwise.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            // Lets any Throwable, checked ones included, leave a method that declares no throws
            // clause.
            throw rethrow(thrown);
        }
    }

    /**
     * T is inferred as RuntimeException at the call site, so the compiler accepts throwing a
     * checked Throwable. The return type exists only so callers can write throw rethrow(x) and end
     * control flow there.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T {
        throw (T) x;
    }

    @NonNull
    public static FragmentPayeesListBinding bind(@NonNull View rootView2) {
        // The parity of guardA + 23 selects one of two branches, and both look up compAdd by the
        // same id.
        int step2 = guardA + 23;
        guardB = step2 % 128;
        int id;
        // A break out of this labeled block leaves id set to the id of the child that was not
        // found, and the code after the block names it.
        missingView: {
            View compAdd2;
            if (step2 % 2 == 0) {
                id = R.id.compAdd;
                compAdd2 = ViewBindings.findChildViewById(rootView2, id);
                int i = 13 / 0;
                if (compAdd2 == null) {
                    break missingView;
                }
            } else {
                id = R.id.compAdd;
                compAdd2 = ViewBindings.findChildViewById(rootView2, id);
                if (compAdd2 == null) {
                    break missingView;
                }
            }
            int step3 = guardB + 65;
            guardA = step3 % 128;
            // compAdd is an included layout, so its view is wrapped in its own generated binding.
            ComponentAddDataBinding bind = ComponentAddDataBinding.bind(compAdd2);
            id = R.id.recyclerView;
            RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(rootView2, id);
            if (recyclerView2 != null) {
                // The cast requires the layout's root to be a ConstraintLayout; any other root
                // fails with ClassCastException.
                FragmentPayeesListBinding fragmentPayeesListBinding = new FragmentPayeesListBinding((ConstraintLayout) rootView2, bind, recyclerView2);
                int step5 = guardA + 93;
                guardB = step5 % 128;
                return fragmentPayeesListBinding;
            }
        }
        // getResourceName returns the full package:type/entry name of the missing id, which
        // becomes the end of the message.
        String resourceName = rootView2.getResources().getResourceName(id);
        // Shifting right by 16 gives 0 for any timeout below 65536, so the key passed below is
        // then 45887.
        int i2 = ViewConfiguration.getKeyRepeatTimeout() >> 16;
        Object[] decoded = new Object[1];
        decodeString(45887 + i2, "".toCharArray(), decoded);
        String message = (String) decoded[0];
        throw new NullPointerException(message.intern().concat(resourceName));
    }
}
