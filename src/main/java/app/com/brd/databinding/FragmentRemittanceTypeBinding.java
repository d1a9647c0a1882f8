/*
 * Binds the fragment_remittance_type layout. inflate builds the view tree and hands it to bind,
 * which finds the rv_menuitems RecyclerView among the root's children and wraps it together with
 * the root ConstraintLayout. getRoot and getRootLayout return that root. If the RecyclerView is
 * absent, bind builds a message with decodeString, appends the missing resource name and throws
 * NullPointerException. The static counters are shared by every method and instance and are
 * rewritten modulo 128 on nearly every call, so their values depend on the whole call history.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.view.LayoutInflater;
import android.view.MotionEvent;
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

import app.reflect.CharPermuter;
import reflect.MethodLookup;

import java.lang.reflect.Method;

/**
 * Holds direct references to one inflated tree's views so callers avoid repeated lookups.
 * Instances are created only by bind.
 */
public final class FragmentRemittanceTypeBinding implements ViewBinding {

    //region Obfuscated fields

    private static       int    stackCounter      = 0;
    /**
     * Forms a counter pair with stackCounter. Methods alternately derive one from the other, and
     * since each write is a non-negative value taken modulo 128, both stay in 0..127.
     */
    private static       int    debugCounter      = 1;
    /**
     * Mixed into the permutation key in decodeString and passed unchanged to the per-character
     * helper there.
     */
    private static       long   seedValue         = 415718010508078336L;
    /**
     * decodeTextShort walks this array, subtracting one entry from its running value for each byte
     * after the first.
     */
    private static final byte[] decodeTable       = {};
    private static final int    decodeKeyLength   = 45;
    /**
     * stateA and stateB form a second counter pair that only decodeString writes.
     */
    private static       int    stateA            = 0;
    private static       int    stateB            = 1;

    //endregion

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Refers to the same object as rootView, because bind passes the root layout for both
     * arguments.
     */
    @NonNull
    public final ConstraintLayout clRoot;

    /**
     * Found by R.id.rv_menuitems. bind builds no binding without it.
     */
    @NonNull
    public final RecyclerView rvMenuitems;

    /**
     * Gets the root through getRootLayout on both branches. The parity of step only decides which
     * branch runs.
     */
    @Override
    @NonNull
    public View getRoot() {
        // The counter updates and parity checks only perturb obfuscation state.
        int step = stackCounter + 35;
        debugCounter = step % 128;
        ConstraintLayout root;
        if (step % 2 == 0) {
            root = getRootLayout();
            int trap = 64 / 0;
        } else {
            root = getRootLayout();
        }
        // Derived from the debugCounter just written, e.g. stackCounter 10 gives debugCounter 45
        // and then stackCounter 50.
        int nextStep = debugCounter + 5;
        stackCounter = nextStep % 128;
        return root;
    }

    /**
     * Private, so every instance comes from bind after all of its views were found.
     */
    private FragmentRemittanceTypeBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clRoot,
            @NonNull RecyclerView rvMenuitems
    ) {
        this.rootView = rootView;
        this.clRoot = clRoot;
        this.rvMenuitems = rvMenuitems;
    }

    /**
     * Reads debugCounter once and derives both stackCounter writes from that snapshot, so the
     * second write replaces the first. For example, debugCounter 20 gives 53 and then 129 % 128 =
     * 1.
     */
    @NonNull
    public final ConstraintLayout getRootLayout() {
        int current = debugCounter;
        int step = current + 33;
        stackCounter = step % 128;
        ConstraintLayout root = this.rootView;
        int nextStep = current + 109;
        stackCounter = nextStep % 128;
        return root;
    }

    /**
     * Passes no parent and false for attaching, so the returned root has no parent.
     */
    @NonNull
    public static FragmentRemittanceTypeBinding inflate(@NonNull LayoutInflater inflater) {
        int step = stackCounter + 79;
        debugCounter = step % 128;
        FragmentRemittanceTypeBinding binding = inflate(inflater, null, false);
        int nextStep = stackCounter + 19;
        debugCounter = nextStep % 128;
        return binding;
    }

    //region Obfuscation bridge methods

    // Decodes an obfuscated message into result[0] through reflectively resolved helpers.
    private static void decodeString(int key, @NonNull char[] encoded, @NonNull Object[] result) {
        // Keeps the first four permuted characters as a rotating mask and decodes every later
        // character in place. The mask is then cut off to form the result.
        try {
            CharPermuter permuter = new CharPermuter();
            // The permutation key is seedValue XORed with a fixed constant, and key selects the
            // permutation of encoded.
            char[] chars = CharPermuter.permute(seedValue ^ 0xda446ec43d8e9a58L, encoded, key);
            // Indices 0 to 3 hold the mask, so decoding starts at index 4.
            permuter.position = 4;
            while (permuter.position < chars.length) {
                int step = stateA + 93;
                stateB = step % 128;
                // offset counts from 0 at the first decoded character, e.g. position 6 gives
                // offset 2.
                permuter.offset = permuter.position - 4;
                int position = permuter.position;
                // XORs the character with mask character position % 4, e.g. position 6 uses
                // chars[2]. Only indices 4 and above are written back, so every position sees the
                // original mask.
                long mixed = chars[permuter.position] ^ chars[permuter.position % 4];
                long offset = permuter.offset;
                long seed = seedValue;
                Throwable error;
                failed: {
                    char decoded;
                    try {
                        Object[] args = new Object[3];
                        args[2] = seed;
                        args[1] = offset;
                        args[0] = mixed;
                        // Reuses a cached Method when find returns one. Otherwise it loads one
                        // taking three longs and invokes it statically with (mixed, offset, seed),
                        // unboxing a Character.
                        Object method = MethodLookup.find(-212998403);
                        if (method == null) {
                            int first = AndroidCharacter.getMirror('0') + 58;
                            int second = (ViewConfiguration.getTapTimeout() >> 16) + 6;
                            char marker = (char) (53785 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
                            byte nameKey = (byte) 0;
                            byte sameKey = (byte) nameKey;
                            method = MethodLookup.load(first, second, marker, 1294041955, false,
                                    decodeTextShort(nameKey, sameKey, (byte) sameKey),
                                    new Class[]{long.class, long.class, long.class});
                        }
                        decoded = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break failed;
                    }
                    chars[position] = decoded;
                    try {
                        // Nothing else in the loop changes permuter.position, so this helper,
                        // which receives the permuter twice, must advance it for the loop to end.
                        Object[] args = {permuter, permuter};
                        Object method = MethodLookup.find(1863778244);
                        if (method == null) {
                            double quartDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            method = MethodLookup.load(60 - (quartDegrees > 0.0 ? 1
                                            : quartDegrees == 0.0 ? 0 : -1),
                                    6 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                                    (char) (MotionEvent.axisFromString("") + 43250), -780494246, false, "",
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                        // Reached only when both helper calls succeeded, so it skips the error
                        // handling below.
                        continue;
                    } catch (Throwable e) {
                        error = e;
                    }
                }
                // Reflective invoke wraps a helper's exception in InvocationTargetException, so
                // the underlying cause is thrown when one exists.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            // Drops the four mask characters and keeps only the decoded part.
            String decoded = new String(chars, 4, chars.length - 4);
            int step = stateA + 111;
            stateB = step % 128;
            if (step % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            result[0] = decoded;
        } catch (Throwable thrown) {
            // rethrow lets a checked Throwable escape this method without a throws clause.
            throw rethrow(thrown);
        }
    } //endregion

    /**
     * Casts the root to ConstraintLayout, so a root of another type fails with ClassCastException
     * before any lookup.
     */
    @NonNull
    public static FragmentRemittanceTypeBinding bind(@NonNull View view) {
        int step = stackCounter + 63;
        debugCounter = step % 128;
        ConstraintLayout layout = (ConstraintLayout) view;
        // ViewBindings searches the children of view, not view itself, and returns null when no
        // match exists.
        RecyclerView rvMenuitems = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_menuitems);
        if (rvMenuitems != null) {
            FragmentRemittanceTypeBinding remittanceTypeBinding = new FragmentRemittanceTypeBinding(layout, layout, rvMenuitems);
            int nextStep = debugCounter + 111;
            stackCounter = nextStep % 128;
            return remittanceTypeBinding;
        }
        String resourceName = view.getResources().getResourceName(R.id.rv_menuitems);
        int key = Color.red(0);
        char[] encoded = {};
        Object[] result = new Object[1];
        decodeString(key, encoded, result);
        // The exception message is the decoded text followed by the full resource name of
        // rv_menuitems.
        String message = ((String) result[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    //region Obfuscation utility methods

    private static String decodeTextShort(short countKey, int indexKey, short valueKey) {
        // Produces 1 - 4*countKey bytes. The first byte is valueKey*3+67, and each later byte
        // subtracts the table entry after index 3 - 2*indexKey. With all keys 0 the array holds
        // one byte of value 67, and the loop returns before reading the table.
        int value = valueKey * 3 + 67;
        int scaledCount = countKey * 4;
        byte[] table = decodeTable;
        int index = 3 - indexKey * 2;
        byte[] out = new byte[1 - scaledCount];
        int last = 0 - scaledCount;
        int position;
        // decodeTable is a non-null final array, so only the else branch runs.
        if (table == null) {
            position = 0;
            value = index + -value;
        } else {
            position = 0;
        }
        while (true) {
            index++;
            out[position] = (byte) value;
            // last is the final index of out, so the method returns right after filling it.
            if (position == last) {
                return new String(out, 0);
            }
            position++;
            value += -table[index];
        }
    }//endregion

    @NonNull
    public static FragmentRemittanceTypeBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflates with attaching off and attaches later with addView if requested. parent still
        // supplies the layout parameters.
        View view = inflater.inflate(R.layout.fragment_remittance_type, parent, false);
        if (attachToParent) {
            int step = stackCounter + 101;
            debugCounter = step % 128;
            parent.addView(view);
        }
        // bind runs after the attach, so a missing view throws even though the tree is already
        // inside parent.
        FragmentRemittanceTypeBinding binding = bind(view);
        int step = stackCounter + 7;
        debugCounter = step % 128;
        return binding;
    }

    /**
     * The unchecked cast to T lets callers write "throw rethrow(e)" for any Throwable. The method
     * never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T {
        throw (T) x;
    }
}
