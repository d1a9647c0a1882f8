/*
 * Builds the view holder for the item_widget_profile_ls layout, whose root must be a
 * MaterialCardView, and keeps its nine child views in final fields. Both inflate overloads end in
 * bind, which looks up the children by id in a fixed order and builds the holder only when all of
 * them are found. When a child is missing, bind throws a NullPointerException whose message joins
 * a string from decodeString with the missing id's resource name. decodeString resolves helper
 * methods by integer key through MethodLookup and calls them by reflection. Every public method
 * also steps the static counters, and their parity picks between branches.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import java.lang.reflect.Method;

import reflect.MethodLookup;
import app.reflect.PairHolder;

/**
 * Instances are created only by bind, so every public view field is set once from a successful
 * lookup and never changes.
 */
public final class ItemWidgetProfileLsBinding implements ViewBinding {
    // Counters and key used by the string decoder.
    private static int decodeSeed;
    /**
     * Starts at 1 and is rewritten on each pass of decodeString's loops as (decodeSeed + 55) %
     * 128, so it stays within 0 to 127.
     */
    private static int decodeMirror = 1;
    /**
     * Not reassigned in this class, so every call of decodeString XORs each character value
     * against the same key.
     */
    private static long decodeKey = 1762732294517739851L;

    // Counters that drive the opaque branch predicates.
    private static int controlFlowSeed = 1;
    /**
     * Rewritten by getRoot, getRootCard and bind from controlFlowSeed plus a constant, modulo 128;
     * inflate and bind in turn derive controlFlowSeed from it.
     */
    private static int controlFlowMirror;

    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final TextView accountNumber;

    @NonNull
    public final View bottomView;

    @NonNull
    public final MaterialButton copy;

    @NonNull
    public final TextView iban;

    @NonNull
    public final TextView lblIban;

    @NonNull
    public final TextView nameInitials;

    @NonNull
    public final TextView payeeName;

    @NonNull
    public final ShapeableImageView profileImage;

    @NonNull
    public final View topView;

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        // Only the shared counter is written; the value returned does not depend on it.
        int i1 = controlFlowSeed + 69;
        controlFlowMirror = i1 % 128;
        // getRootCard returns the same rootView with its card type, so callers that need
        // MaterialCardView methods can skip the cast.
        MaterialCardView materialCardView = getRootCard();
        int i3 = controlFlowSeed + 73;
        controlFlowMirror = i3 % 128;
        return materialCardView;
    }

    // Decodes the encoded characters with the given key and stores the result in out[0].
    private static void decodeString(int key, char[] encoded, Object[] out) {
        // Any throwable from the reflective helpers leaves through the outer catch and
        // sneakyThrow, so callers see the helper's own exception type rather than a wrapper.
        try {
            // The holder carries the key and the running index, and it is passed to each
            // reflective helper, so those helpers and the loops share the same position.
            PairHolder state = new PairHolder();
            state.key = key;
            int length = encoded.length;
            // The first pass fills values with one long per input character, and the second pass
            // narrows each long back to a char.
            long[] values = new long[length];
            state.index = 0;
            int i1 = decodeMirror + 43;
            decodeSeed = i1 % 128;
            // The loops never increment state.index themselves; the call that takes (state, state)
            // is the only step that can move it, so each pass ends only through that call.
            while (true) {
                Throwable e;
                failure: {
                    // Reaching the end of the input switches from the mixing pass to the narrowing
                    // pass, and the index is reset to 0 for it.
                    if (state.index >= encoded.length) {
                        char[] decoded = new char[length];
                        state.index = 0;
                        while (true) {
                            if (state.index >= encoded.length) {
                                // The result goes into out[0] because the method returns nothing;
                                // the caller reads and casts that slot.
                                out[0] = new String(decoded);
                                return;
                            }
                            int i3 = decodeSeed + 55;
                            decodeMirror = i3 % 128;
                            // The branch taken for each character follows the parity of decodeSeed
                            // + 55, which also becomes the new decodeMirror.
                            if (i3 % 2 == 0) {
                                decoded[state.index] = (char) (int) values[state.index];
                                try {
                                    Object[] args = {state, state};
                                    // A cache hit returns the Method stored under this key; only
                                    // on a miss is resolveMethod called, with parameter types
                                    // (Object, Object) and the second key -1065380181.
                                    Object method = MethodLookup.getCachedMethod(2115236661);
                                    if (method == null) {
                                        int i4 = 30 - KeyEvent.normalizeMetaState(0);
                                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                        method = MethodLookup.resolveMethod(i4,
                                                (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 5,
                                                (char) Color.argb(0, 0, 0, 0), -1065380181, false, "",
                                                new Class[]{Object.class, Object.class});
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable e1) {
                                    // Method.invoke wraps the callee's exception in
                                    // InvocationTargetException, so the cause is rethrown when
                                    // present to surface the helper's real error.
                                    Throwable cause = e1.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e1;
                                }
                                int i4 = 4 / 0;
                                continue;
                            }
                            decoded[state.index] = (char) (int) values[state.index];
                            try {
                                Object[] args = {state, state};
                                Object method = MethodLookup.getCachedMethod(2115236661);
                                if (method == null) {
                                    method = MethodLookup.resolveMethod((android.os.Process.myTid() >> 22) + 30,
                                            TextUtils.indexOf("", '0') + 7,
                                            (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16), -1065380181,
                                            false, "", new Class[]{Object.class, Object.class});
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e1) {
                                // Breaks out of the narrowing loop, which also leaves the labeled
                                // block, so control reaches the shared rethrow with e set.
                                e = e1;
                                break;
                            }
                        }
                    } else {
                        // In the mixing pass, the parity of decodeMirror + 3 picks which key mask
                        // is applied to this character.
                        int i3 = decodeMirror + 3;
                        decodeSeed = i3 % 128;
                        if (i3 % 2 != 0) {
                            int index = state.index;
                            char c = encoded[state.index];
                            long longValue;
                            try {
                                Object[] args = new Object[3];
                                args[2] = state;
                                args[1] = state;
                                args[0] = (int) c;
                                // This helper takes the character code as an int plus the shared
                                // state twice, and returns a boxed Long.
                                Object method = MethodLookup.getCachedMethod(-80743950);
                                if (method == null) {
                                    method = MethodLookup.resolveMethod(View.combineMeasuredStates(0, 0) + 36,
                                            View.MeasureSpec.getMode(0) + 6, (char) (View.resolveSize(0, 0) + 36910),
                                            1162056812, false, "", new Class[]{int.class, Object.class, Object.class});
                                }
                                // The result is unboxed straight away, so a helper that returned
                                // null would raise a NullPointerException here, inside the try
                                // block.
                                longValue = (Long) ((Method) method).invoke(null, args);
                            } catch (Throwable e1) {
                                e = e1;
                                // Leaves the labeled block without storing a value, so
                                // values[index] keeps its default 0 while the error is rethrown.
                                break failure;
                            }
                            // % binds tighter than ^, so this is longValue ^ (decodeKey %
                            // 2671674305391138023L); because decodeKey (1762732294517739851) is
                            // smaller than the modulus, the remainder equals decodeKey itself.
                            values[index] = longValue ^ decodeKey % 2671674305391138023L;
                            try {
                                Object[] args = {state, state};
                                Object method = MethodLookup.getCachedMethod(2115236661);
                                if (method == null) {
                                    method = MethodLookup.resolveMethod((android.os.Process.myTid() >> 22) + 30,
                                            (android.os.Process.myPid() >> 22) + 6,
                                            (char) (48 - AndroidCharacter.getMirror('0')), -1065380181, false, "",
                                            new Class[]{Object.class, Object.class});
                                }
                                ((Method) method).invoke(null, args);
                                // Skips the shared rethrow and starts the next character; this
                                // continue is reached only when both reflective calls succeed.
                                continue;
                            } catch (Throwable e1) {
                                e = e1;
                            }
                        } else {
                            // The even-parity path repeats the lookup above with different
                            // constants for resolveMethod, but the cache key -80743950 is the
                            // same.
                            int index = state.index;
                            char c = encoded[state.index];
                            long longValue;
                            try {
                                Object[] args = new Object[3];
                                args[2] = state;
                                args[1] = state;
                                args[0] = (int) c;
                                Object method = MethodLookup.getCachedMethod(-80743950);
                                if (method == null) {
                                    method = MethodLookup.resolveMethod(
                                            36 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                                            5 - TextUtils.lastIndexOf("", '0'),
                                            (char) (36909 - TextUtils.indexOf("", '0')), 1162056812, false, "",
                                            new Class[]{int.class, Object.class, Object.class});
                                }
                                longValue = (Long) ((Method) method).invoke(null, args);
                            } catch (Throwable e1) {
                                e = e1;
                                break failure;
                            }
                            // This branch masks with decodeKey ^ 0x2513b1a0286094e7L instead, so
                            // the same input character gives a different stored value depending on
                            // the counter parity.
                            values[index] = longValue ^ (decodeKey ^ 0x2513b1a0286094e7L);
                            try {
                                Object[] args = {state, state};
                                Object method = MethodLookup.getCachedMethod(2115236661);
                                if (method == null) {
                                    method = MethodLookup.resolveMethod(Color.green(0) + 30,
                                            6 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                                            (char) (ViewConfiguration.getWindowTouchSlop() >> 8), -1065380181, false,
                                            "", new Class[]{Object.class, Object.class});
                                }
                                ((Method) method).invoke(null, args);
                                continue;
                            } catch (Throwable e1) {
                                e = e1;
                            }
                        }
                    }
                }
                // Every failure in either pass arrives here, and the cause is preferred over the
                // reflective wrapper in the same way as in the narrowing branch.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable thrown) {
            // The declared type is erased, so sneakyThrow rethrows the throwable as is, checked or
            // not, and the throw keeps the compiler satisfied.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * No null checks are made here; bind passes only views it has already checked, apart from the
     * root, which it casts.
     */
    private ItemWidgetProfileLsBinding(@NonNull MaterialCardView materialCardView, @NonNull TextView textView, @NonNull View view, @NonNull MaterialButton materialButton, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5, @NonNull ShapeableImageView shapeableImageView, @NonNull View view2) {
        this.rootView = materialCardView;
        this.accountNumber = textView;
        this.bottomView = view;
        this.copy = materialButton;
        this.iban = textView2;
        this.lblIban = textView3;
        this.nameInitials = textView4;
        this.payeeName = textView5;
        this.profileImage = shapeableImageView;
        this.topView = view2;
    }

    @NonNull
    public final MaterialCardView getRootCard() {
        // The local copy is used for both counter steps: with controlFlowSeed at its initial 1,
        // the first step gives 14 (even, so the else branch runs) and the second gives 80 (even,
        // so the method returns).
        int counter = ItemWidgetProfileLsBinding.controlFlowSeed;
        int i1 = counter + 13;
        controlFlowMirror = i1 % 128;
        MaterialCardView materialCardView;
        if (i1 % 2 != 0) {
            materialCardView = this.rootView;
            int i2 = 77 / 0;
        } else {
            // Both branches read the same field, so the result does not depend on the counter
            // parity.
            materialCardView = this.rootView;
        }
        counter += 79;
        controlFlowMirror = counter % 128;
        if (counter % 2 != 0) {
            int i2 = 75 / 0;
        }
        return materialCardView;
    }

    @NonNull
    public static ItemWidgetProfileLsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Delegates with a null parent and attachToRoot false, so the new view is returned
        // detached.
        int i1 = controlFlowSeed + 17;
        controlFlowMirror = i1 % 128;
        ItemWidgetProfileLsBinding binding = inflate(layoutInflater, null, false);
        // This writes controlFlowSeed from controlFlowMirror, feeding the counter state that the
        // next binding call reads.
        int i3 = controlFlowMirror + 65;
        controlFlowSeed = i3 % 128;
        if (i3 % 2 == 0) {
            int i4 = 73 / 0;
        }
        return binding;
    }

    @NonNull
    public static ItemWidgetProfileLsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The parity of controlFlowMirror + 103 picks between two branches that both run the same
        // inflate call.
        int i1 = controlFlowMirror + 103;
        controlFlowSeed = i1 % 128;
        View inflate;
        if (i1 % 2 == 0) {
            // The view is always inflated with attachToRoot false, even when z is true; the attach
            // step is done by hand below so that bind receives the inflated root rather than the
            // parent.
            inflate = layoutInflater.inflate(R.layout.item_widget_profile_ls, viewGroup, false);
            if (!z) {
                return bind(inflate);
            }
        } else {
            inflate = layoutInflater.inflate(R.layout.item_widget_profile_ls, viewGroup, false);
            if (!z) {
                return bind(inflate);
            }
        }
        // Reached only when z is true; viewGroup must be non-null in that case because addView is
        // called on it.
        int i2 = controlFlowMirror + 107;
        controlFlowSeed = i2 % 128;
        viewGroup.addView(inflate);
        return bind(inflate);
    }

    @NonNull
    public static ItemWidgetProfileLsBinding bind(@NonNull View view) {
        // The parity of controlFlowMirror + 91 picks which of two paths looks up account_number.
        int i1 = controlFlowMirror + 91;
        controlFlowSeed = i1 % 128;
        int i2 = i1 % 2;
        // id always holds the id of the view being looked up, so when a lookup fails the code
        // after the labeled block can name the first missing child.
        int id = R.id.account_number;
        // Every failed lookup falls out of these nested ifs to the error code after the block; the
        // order of lookups is account_number, bottom_view, copy, iban, lbl_iban, name_initials,
        // payee_name, profile_image, top_view.
        missingView: {
            TextView textView;
            if (i2 == 0) {
                textView = (TextView) ViewBindings.findChildViewById(view, R.id.account_number);
                int i4 = 83 / 0;
                if (textView == null) {
                    break missingView;
                }
            } else {
                textView = (TextView) ViewBindings.findChildViewById(view, R.id.account_number);
                if (textView == null) {
                    break missingView;
                }
            }
            id = R.id.bottom_view;
            View bottomView = ViewBindings.findChildViewById(view, R.id.bottom_view);
            if (bottomView != null) {
                id = R.id.copy;
                MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.copy);
                if (materialButton != null) {
                    int i4 = controlFlowSeed + 13;
                    controlFlowMirror = i4 % 128;
                    id = R.id.iban;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.iban);
                    if (textView2 != null) {
                        id = R.id.lbl_iban;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.lbl_iban);
                        if (textView3 != null) {
                            id = R.id.name_initials;
                            TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.name_initials);
                            if (textView4 != null) {
                                int i6 = controlFlowSeed + 107;
                                controlFlowMirror = i6 % 128;
                                int i7 = i6 % 2;
                                id = R.id.payee_name;
                                // The parity of controlFlowSeed + 107 is checked before payee_name
                                // is looked up; only the even path continues the binding.
                                if (i7 != 0) {
                                    TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.payee_name);
                                    ((Object) null).hashCode();
                                    throw null;
                                }
                                TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.payee_name);
                                if (textView5 != null) {
                                    id = R.id.profile_image;
                                    ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(view,
                                            R.id.profile_image);
                                    if (shapeableImageView != null) {
                                        id = R.id.top_view;
                                        View topView = ViewBindings.findChildViewById(view, R.id.top_view);
                                        if (topView != null) {
                                            // The passed view is itself the root and must be a
                                            // MaterialCardView, otherwise this cast throws
                                            // ClassCastException.
                                            MaterialCardView materialCardView = (MaterialCardView) view;
                                            ItemWidgetProfileLsBinding itemWidgetProfileLsBinding = new ItemWidgetProfileLsBinding(materialCardView,
                                                    textView, bottomView, materialButton, textView2, textView3, textView4, textView5, shapeableImageView, topView);
                                            int i8 = controlFlowSeed + 117;
                                            controlFlowMirror = i8 % 128;
                                            if (i8 % 2 != 0) {
                                                int i9 = 35 / 0;
                                            }
                                            return itemWidgetProfileLsBinding;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Resolves the id left by the last failed lookup, for example the full name of top_view
        // when only that child is absent.
        String resourceName = view.getResources().getResourceName(id);
        // The key for decodeString is derived from the platform scroll bar size shifted right by 8
        // bits.
        int key = 44249 - (ViewConfiguration.getScrollBarSize() >> 8);
        char[] encoded = {};
        Object[] out = new Object[1];
        decodeString(key, encoded, out);
        // The decoded prefix is interned and then joined with the resource name to form the
        // exception message.
        String message = ((String) out[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because T is erased, this cast performs no runtime check, so the original throwable
        // propagates unchanged; the RuntimeException return type exists only so callers can write
        // throw sneakyThrow(...).
        throw (T) thrown;
    }
}
