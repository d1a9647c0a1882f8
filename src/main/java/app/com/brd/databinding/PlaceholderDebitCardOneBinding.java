/*
 * Builds a view binding for the placeholder_debit_card_one layout, which holds a ConstraintLayout
 * root and eight child views. Both inflate overloads inflate the layout without attaching it,
 * optionally add it to the parent, and hand the root to bind. bind looks up each child id in a
 * fixed order, and the first id it cannot find ends the search. That id's resource name goes into
 * a NullPointerException whose message prefix comes from decodeMessage. The static counters
 * slotA/slotB are advanced by the public methods, while stateA/stateB are advanced only by
 * decodeMessage.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.media.AudioTrack;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import java.lang.reflect.Method;

import reflect.MethodLookup;
import app.reflect.PairHolder;

/**
 * The constructor is private and is called only from bind after all eight lookups return non-null,
 * so every public view field of a built instance is set.
 */
public final class PlaceholderDebitCardOneBinding implements ViewBinding {
    /**
     * decodeMessage alone updates stateA and stateB. Each update stores (other counter + constant)
     * % 128, so both stay in 0..127.
     */
    private static int stateA = 0;
    private static int stateB = 1;
    /**
     * decodeMessage XORs this with a fixed constant to get one mask, which it applies to every
     * long returned by the first reflective call.
     */
    private static long keyMask = -8012909398195546L;
    /**
     * The public methods share these two counters in the same way. For example, getRoot with slotB
     * at 1 sets slotA to (1 + 33) % 128 = 34. The counter values never reach the returned objects.
     */
    private static int slotB = 1;
    private static int slotA = 0;
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View leftCircle1;

    @NonNull
    public final View leftCircle2;

    @NonNull
    public final View leftCircle3;

    @NonNull
    public final View leftCircle4;

    @NonNull
    public final View leftRound1;

    @NonNull
    public final View leftRound2;

    @NonNull
    public final View leftRound3;

    @NonNull
    public final View leftRound4;

    /**
     * The constructor does no checks, because bind has already rejected every null lookup before
     * calling it.
     */
    private PlaceholderDebitCardOneBinding(@NonNull ConstraintLayout rootView, @NonNull View leftCircle1,
            @NonNull View leftCircle2, @NonNull View leftCircle3, @NonNull View leftCircle4,
            @NonNull View leftRound1, @NonNull View leftRound2, @NonNull View leftRound3,
            @NonNull View leftRound4) {
        this.rootView = rootView;
        this.leftCircle1 = leftCircle1;
        this.leftCircle2 = leftCircle2;
        this.leftCircle3 = leftCircle3;
        this.leftCircle4 = leftCircle4;
        this.leftRound1 = leftRound1;
        this.leftRound2 = leftRound2;
        this.leftRound3 = leftRound3;
        this.leftRound4 = leftRound4;
    }

    /**
     * Returns the same ConstraintLayout as getRootLayout, typed as View as the ViewBinding
     * contract needs.
     */
    @Override
    @NonNull
    public View getRoot() {
        int i2 = slotB + 33;
        slotA = i2 % 128;
        boolean z = i2 % 2 != 0;
        ConstraintLayout rootLayout = getRootLayout();
        int i3 = slotB + 71;
        slotA = i3 % 128;
        return rootLayout;
    }

    /**
     * Returns the root view that bind cast to ConstraintLayout when it built this instance.
     */
    @NonNull
    public ConstraintLayout getRootLayout() {
        int i2 = slotA + 115;
        slotB = i2 % 128;
        int i3 = i2 % 2;
        ConstraintLayout rootView = this.rootView;
        if (i3 == 0) {
            int i4 = 90 / 0;
        }
        return rootView;
    }

    /**
     * Passes a null parent and false, so the inflated view comes back detached and no parent
     * layout params are generated for it.
     */
    @NonNull
    public static PlaceholderDebitCardOneBinding inflate(@NonNull LayoutInflater inflater) {
        int i2 = slotB + 59;
        slotA = i2 % 128;
        PlaceholderDebitCardOneBinding inflate = inflate(inflater, null, false);
        int i4 = slotA + 47;
        slotB = i4 % 128;
        return inflate;
    }

    @NonNull
    public static PlaceholderDebitCardOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes inflate return the layout's own root instead of
        // the parent, so bind always gets the inflated tree. When attachToParent is true, parent
        // must be non-null for addView.
        View inflate = inflater.inflate(R.layout.placeholder_debit_card_one, parent, false);
        if (attachToParent) {
            int i2 = slotB + 35;
            slotA = i2 % 128;
            boolean z = i2 % 2 != 0;
            parent.addView(inflate);
            if (z) {
                Object obj = null;
                obj.hashCode();
                throw null;
            }
        }
        // If a child id is missing, bind throws here, after the view may already have been added
        // to parent.
        PlaceholderDebitCardOneBinding bind = bind(inflate);
        int i3 = slotA + 103;
        slotB = i3 % 128;
        return bind;
    }

    /**
     * Looks up the children in order: left_circle_1..4, then left_round_1..4. Before each lookup,
     * i2 is set to the id being looked up, so when a lookup fails i2 still names the missing
     * child.
     */
    @NonNull
    public static PlaceholderDebitCardOneBinding bind(@NonNull View rootView) {
        int i2 = R.id.left_circle_1;
        View leftCircle1 = ViewBindings.findChildViewById(rootView, R.id.left_circle_1);
        // Every failed lookup leaves this labelled block, either by falling out of the nested ifs
        // or by break, and reaches the throw below. Only full success returns early.
        missing: {
            if (leftCircle1 != null) {
                i2 = R.id.left_circle_2;
                View leftCircle2 = ViewBindings.findChildViewById(rootView, R.id.left_circle_2);
                if (leftCircle2 != null) {
                    i2 = R.id.left_circle_3;
                    View leftCircle3 = ViewBindings.findChildViewById(rootView, R.id.left_circle_3);
                    if (leftCircle3 != null) {
                        int i3 = slotA + 11;
                        slotB = i3 % 128;
                        i2 = R.id.left_circle_4;
                        View leftCircle4 = ViewBindings.findChildViewById(rootView, R.id.left_circle_4);
                        if (leftCircle4 != null) {
                            int i5 = slotA + 91;
                            slotB = i5 % 128;
                            i2 = R.id.left_round_1;
                            View leftRound1 = ViewBindings.findChildViewById(rootView, R.id.left_round_1);
                            if (leftRound1 != null) {
                                int i7 = slotB + 73;
                                slotA = i7 % 128;
                                View leftRound2;
                                if (i7 % 2 != 0) {
                                    leftRound2 = ViewBindings.findChildViewById(rootView, R.id.left_round_2);
                                    int i8 = 95 / 0;
                                    if (leftRound2 == null) {
                                        i2 = R.id.left_round_2;
                                        break missing;
                                    }
                                } else {
                                    leftRound2 = ViewBindings.findChildViewById(rootView, R.id.left_round_2);
                                    if (leftRound2 == null) {
                                        i2 = R.id.left_round_2;
                                        break missing;
                                    }
                                }
                                int i9 = slotB + 107;
                                slotA = i9 % 128;
                                if (i9 % 2 != 0) {
                                    ViewBindings.findChildViewById(rootView, R.id.left_round_3);
                                    Object obj = null;
                                    obj.hashCode();
                                    throw null;
                                }
                                View leftRound3 = ViewBindings.findChildViewById(rootView, R.id.left_round_3);
                                if (leftRound3 != null) {
                                    i2 = R.id.left_round_4;
                                    View leftRound4 = ViewBindings.findChildViewById(rootView, R.id.left_round_4);
                                    if (leftRound4 != null) {
                                        // rootView must be a ConstraintLayout, or this cast throws
                                        // ClassCastException even when all eight children exist.
                                        return new PlaceholderDebitCardOneBinding((ConstraintLayout) rootView, leftCircle1, leftCircle2, leftCircle3, leftCircle4, leftRound1, leftRound2, leftRound3, leftRound4);
                                    }
                                } else {
                                    i2 = R.id.left_round_3;
                                }
                            }
                        }
                    }
                }
            }
        }
        // i2 holds the first missing id. For example, if left_round_3 is absent, this gives its
        // full name in package:type/entry form.
        String name = rootView.getResources().getResourceName(i2);
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        // The sign of the packed position (−1, 0 or 1) is subtracted from 44482 to form the key
        // passed to decodeMessage.
        int key = 44482 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
        char[] chars = {};
        Object[] out = new Object[1];
        // The string that decodeMessage leaves in out[0] is interned and placed before the missing
        // view's resource name in the exception message.
        decodeMessage(key, chars, out);
        String message = ((String) out[0]).intern().concat(name);
        throw new NullPointerException(message);
    }

    // Decodes an obfuscated message through reflectively resolved helpers; the result goes to out[0].
    private static void decodeMessage(int key, char[] chars, Object[] out) {
        // Makes two passes over chars. The first stores one long per char, taken from a reflective
        // call on (char, holder, holder) and XORed with a mask. The second keeps the low 16 bits
        // of each long as a char. holder carries key and index between the reflective calls.
        try {
            PairHolder holder = new PairHolder();
            holder.key = key;
            int length = chars.length;
            long[] values = new long[length];
            holder.index = 0;
            int i2 = stateB + 117;
            stateA = i2 % 128;
            // The loop never increments holder.index itself. It ends only if the second reflective
            // call moves holder.index forward.
            while (holder.index < chars.length) {
                int i4 = stateB + 115;
                stateA = i4 % 128;
                int index = holder.index;
                char c = chars[holder.index];
                long longValue;
                try {
                    Object[] args = new Object[3];
                    args[2] = holder;
                    args[1] = holder;
                    args[0] = (int) c;
                    // Methods are cached under an int id. On a miss, MethodLookup.resolve builds
                    // the method from arguments partly computed from platform calls, along with a
                    // parameter type list matching the args array.
                    Object method = MethodLookup.getCached(-80743950);
                    if (method == null) {
                        int i6 = (ViewConfiguration.getPressedStateDuration() >> 16) + 36;
                        float minVolume = AudioTrack.getMinVolume();
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        method = MethodLookup.resolve(i6, (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 6,
                                (char) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)
                                + 36911), 1162056812, false, "", new Class[]{int.class, Object.class, Object.class});
                    }
                    longValue = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    // invoke wraps exceptions thrown by the target method, so the cause is
                    // rethrown when present, letting the target's own exception reach the caller.
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                // keyMask and the constant are both static, so every entry is XORed with the same
                // mask.
                values[index] = longValue ^ (keyMask ^ 0x2513b1a0286094e7L);
                try {
                    Object[] args = {holder, holder};
                    Object method = MethodLookup.getCached(2115236661);
                    if (method == null) {
                        int i6 = (ViewConfiguration.getPressedStateDuration() >> 16) + 30;
                        int i7 = 6 - Color.red(0);
                        float minVolume = AudioTrack.getMinVolume();
                        method = MethodLookup.resolve(i6, i7, (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                -1065380181, false, "", new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable th2) {
                    Throwable cause2 = th2.getCause();
                    if (cause2 != null) {
                        throw cause2;
                    }
                    throw th2;
                }
            }
            char[] result = new char[length];
            // holder.index is reset so the second pass walks values from the start. As before, it
            // relies on the reflective call to advance.
            holder.index = 0;
            int i8 = stateA + 59;
            stateB = i8 % 128;
            if (i8 % 2 == 0) {
                int i9 = 3 / 3;
            }
            while (holder.index < chars.length) {
                int i10 = stateB + 87;
                stateA = i10 % 128;
                if (i10 % 2 != 0) {
                    result[holder.index] = (char) (int) values[holder.index];
                    try {
                        Object[] args = {holder, holder};
                        Object method = MethodLookup.getCached(2115236661);
                        ((Method) (method == null
                                ? MethodLookup.resolve(KeyEvent.getDeadChar(0, 0) + 30,
                                6 - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                                (char) View.combineMeasuredStates(0, 0), -1065380181, false, "",
                                new Class[]{Object.class, Object.class}) : method)).invoke(null, args);
                    } catch (Throwable th3) {
                        Throwable cause3 = th3.getCause();
                        if (cause3 != null) {
                            throw cause3;
                        }
                        throw th3;
                    }
                    Object obj = null;
                    obj.hashCode();
                    throw null;
                }
                // The (int) and then (char) casts keep only the low 16 bits of each long.
                result[holder.index] = (char) (int) values[holder.index];
                try {
                    Object[] args = {holder, holder};
                    Object method = MethodLookup.getCached(2115236661);
                    if (method == null) {
                        int i11 = 30 - TextUtils.getTrimmedLength("");
                        int myTid = (android.os.Process.myTid() >> 22) + 6;
                        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        method = MethodLookup.resolve(i11, myTid,
                                (char) (convertQuartSecToDecDegrees > 0.0 ? 1
                                : convertQuartSecToDecDegrees == 0.0 ? 0 : -1), -1065380181, false, "",
                                new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable th4) {
                    Throwable cause4 = th4.getCause();
                    if (cause4 != null) {
                        throw cause4;
                    }
                    throw th4;
                }
            }
            String str = new String(result);
            int i12 = stateB + 71;
            stateA = i12 % 128;
            out[0] = str;
        } catch (Throwable thrown) {
            // Any Throwable, checked or not, leaves decodeMessage unchanged through rethrow
            // instead of being wrapped.
            throw rethrow(thrown);
        }
    }

    /**
     * T is erased at runtime, so the cast never fails, and the original Throwable is thrown
     * without a throws clause on the caller. The RuntimeException return type only lets callers
     * write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
