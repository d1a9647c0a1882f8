/*
 * Connects the inflated fragment_select_bank layout to typed fields. inflate loads it, bind finds
 * the included component and component_continue views and wraps each in its own generated binding,
 * and getRoot returns the root through getRootView. The public methods step the static counters
 * stateA and stateB modulo 128. When a child is missing, bind builds a message prefix with
 * decodeString, which maps charTable through a method fetched via MethodLookup, gets a shift from
 * keySeed the same way, and reads its input in reverse order through that table. buildString
 * supplies string arguments for those lookups from encodedBytes.
 */
package com.veldarex.payanyone.databinding;

import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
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

import com.veldarex.payanyone.R;
import com.veldarex.shared.databinding.ComponentContinueButtonNoMarginsBinding;
import com.veldarex.shared.databinding.LayoutItemSelectionBinding;

import java.lang.reflect.Method;

import reflect.MethodLookup;
import app.reflect.IntPair;

public final class FragmentSelectBankBinding implements ViewBinding {
    /**
     * Read only by buildString, which walks it from a start position set by its caller.
     */
    private static final byte[] encodedBytes = {};
    private static final int encodedLength = 216;
    /**
     * Stepped modulo 128 only inside decodeString.
     */
    private static int scratchIndex = 0;
    private static int scratchSeed = 1;
    private static int stateA = 0;
    private static int stateB = 1;
    /**
     * Translated entry by entry in decodeString before use; the translated copy is what the
     * decoding loops index into.
     */
    private static char[] charTable = new char[0];
    /**
     * Passed to a looked-up helper whose result is the shift subtracted from every output
     * character.
     */
    private static int keySeed = 2083946001;
    /**
     * Together with forward, selects the decodeString path. forward true reads encoded; otherwise
     * reversed picks chars over codes. Both start true, and no shown code reassigns them.
     */
    private static boolean reversed = true;
    private static boolean forward = true;
    private final ConstraintLayout rootView;
    public final LayoutItemSelectionBinding component;
    public final ComponentContinueButtonNoMarginsBinding componentContinue;

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        // stateA becomes (stateB + 35) % 128, so stateB 1 gives 36; the returned view does not
        // depend on it.
        int step2 = stateB + 35;
        stateA = step2 % 128;
        ConstraintLayout rootView2 = getRootView();
        int step4 = stateA + 71;
        stateB = step4 % 128;
        if (step4 % 2 == 0) {
            int i = 56 / 0;
        }
        return rootView2;
    }

    private FragmentSelectBankBinding(@NonNull ConstraintLayout rootView2, @NonNull LayoutItemSelectionBinding component2, @NonNull ComponentContinueButtonNoMarginsBinding componentContinue2) {
        this.rootView = rootView2;
        this.component = component2;
        this.componentContinue = componentContinue2;
    }

    @NonNull
    public final ConstraintLayout getRootView() {
        // Both writes derive from the same read of stateB, so the second replaces the first.
        // stateB 1 gives stateA 16, then 96.
        int step2 = stateB;
        int step3 = step2 + 15;
        stateA = step3 % 128;
        ConstraintLayout constraintLayout = this.rootView;
        int step5 = step2 + 95;
        stateA = step5 % 128;
        return constraintLayout;
    }

    @NonNull
    public static FragmentSelectBankBinding inflate(@NonNull LayoutInflater inflater) {
        // Both branches make the same call, so the result does not depend on parity. With a null
        // parent and false, the view is returned unattached.
        int step2 = stateB + 63;
        stateA = step2 % 128;
        if (step2 % 2 != 0) {
            return inflate(inflater, null, false);
        }
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSelectBankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        int step2 = stateB + 71;
        stateA = step2 % 128;
        // Both arms inflate with attach false; attaching happens only through addView below, when
        // attachToParent is true.
        View root = (step2 % 2 != 0 ? inflater.inflate(R.layout.fragment_select_bank, parent, false) : inflater.inflate(R.layout.fragment_select_bank, parent, false));
        if (!attachToParent) {
            return bind(root);
        }
        int step3 = stateA + 111;
        stateB = step3 % 128;
        // Each branch adds root to parent. That requires a non-null parent whenever attachToParent
        // is true.
        if (step3 % 2 == 0) {
            parent.addView(root);
            int i = 40 / 0;
        } else {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSelectBankBinding bind(@NonNull View rootView2) {
        // stateA becomes (stateB + 101) % 128. The parity of stateB + 73 below then picks the
        // branch.
        int step2 = stateB + 101;
        stateA = step2 % 128;
        // id is reassigned before each lookup, so on failure it holds the id of the child that was
        // missing.
        int id = R.id.component;
        View component2 = ViewBindings.findChildViewById(rootView2, id);
        if (component2 != null) {
            int step4 = stateB + 73;
            stateA = step4 % 128;
            if (step4 % 2 != 0) {
                LayoutItemSelectionBinding.bind(component2);
                ViewBindings.findChildViewById(rootView2, R.id.component_continue);
                throw null;
            }
            // Both children are included layouts, so each is wrapped by its own generated binding
            // rather than stored as a raw view.
            LayoutItemSelectionBinding bind = LayoutItemSelectionBinding.bind(component2);
            id = R.id.component_continue;
            View componentContinue2 = ViewBindings.findChildViewById(rootView2, id);
            if (componentContinue2 != null) {
                ComponentContinueButtonNoMarginsBinding bind2 = ComponentContinueButtonNoMarginsBinding.bind(componentContinue2);
                // The cast requires the layout's root to be a ConstraintLayout.
                return new FragmentSelectBankBinding((ConstraintLayout) rootView2, bind, bind2);
            }
        }
        String resourceName = rootView2.getResources().getResourceName(id);
        byte[] encoded = {};
        // The sign of this fraction adjusts the offset. complexToFraction of 0 is 0.0, so the sign
        // is 0 and offset is 127.
        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        int offset = 127 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
        Object[] decoded = new Object[1];
        // Only encoded is supplied; codes and chars are null. The call therefore depends on
        // forward being true, which selects the path that reads encoded; the other paths would
        // fail on .length.
        decodeString(encoded, null, offset, null, decoded);
        String message = ((String) decoded[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    // Decodes an obfuscated string through the character table and stores it in out[0].
    private static void decodeString(byte[] encoded, int[] codes, int offset, char[] chars, Object[] out) {
        try {
            // pair holds the length and the running index shared with the step helper invoked in
            // the loops.
            IntPair pair = new IntPair();
            char[] table = FragmentSelectBankBinding.charTable;
            Throwable error;
            decoding: {
                // Entries are translated into a fresh array and only the local variable is
                // replaced, so the static charTable stays unchanged across calls.
                if (table != null) {
                    int step2 = scratchIndex + 63;
                    scratchSeed = step2 % 128;
                    int length;
                    char[] decodedTable;
                    if (step2 % 2 == 0) {
                        length = table.length;
                        decodedTable = new char[length];
                    } else {
                        length = table.length;
                        decodedTable = new char[length];
                    }
                    for (int i = 0; i < length; i++) {
                        int step3 = scratchIndex + 25;
                        scratchSeed = step3 % 128;
                        char tableChar = table[i];
                        char charValue;
                        try {
                            Object[] args = {(int) tableChar};
                            Object method = MethodLookup.cached(884647761);
                            if (method == null) {
                                int first = View.combineMeasuredStates(0, 0) + 48;
                                int second = TextUtils.indexOf("", "") + 6;
                                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                method = MethodLookup.resolve(first, second,
                                        (char) ((currentThreadTimeMillis < -1L ? -1
                                        : currentThreadTimeMillis == -1L ? 0 : 1) - 1), -1965636913, false, "",
                                        new Class[]{int.class});
                            }
                            // The helper must return a boxed Character for each table entry; any
                            // failure ends decoding through the error path below.
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break decoding;
                        }
                        decodedTable[i] = charValue;
                    }
                    table = decodedTable;
                }
                // keySeed goes through a looked-up helper, and the resulting shift is subtracted
                // after every table lookup.
                int seed = keySeed;
                int shift;
                try {
                    Object[] args = {seed};
                    Object method = MethodLookup.cached(-527748713);
                    if (method == null) {
                        int first = 535 - View.getDefaultSize(0, 0);
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        int second = 4 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        char third = (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1);
                        byte zero = (byte) 0;
                        byte minusOne = (byte) (zero - 1);
                        // buildString is called with length 0, so it yields a one-character
                        // argument for resolve.
                        method = MethodLookup.resolve(first, second, third, 1592218633, false,
                                buildString(zero, minusOne, (byte) (minusOne + 1)), new Class[]{int.class});
                    }
                    shift = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    error = e;
                    break decoding;
                }
                if (!forward) {
                    if (reversed) {
                        int step5 = scratchSeed + 41;
                        scratchIndex = step5 % 128;
                        pair.length = chars.length;
                        char[] result = new char[pair.length];
                        pair.index = 0;
                        while (pair.index < pair.length) {
                            // Reads chars from the end, so with length 3, result[0] comes from
                            // chars[2]. Each character minus offset indexes the table, and shift
                            // is subtracted from the entry. The index advances only through the
                            // invoked helper.
                            result[pair.index] = (char) (table[chars[pair.length - 1 - pair.index] - offset] - shift);
                            try {
                                Object[] args = {pair, pair};
                                Object method = MethodLookup.cached(-986271398);
                                if (method == null) {
                                    int first = 296 - KeyEvent.getDeadChar(0, 0);
                                    int second = 6 - (ViewConfiguration.getPressedStateDuration() >> 16);
                                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                    char third = (char) (packedPositionForGroup < 0L ? -1
                                            : packedPositionForGroup == 0L ? 0 : 1);
                                    byte zero = (byte) 0;
                                    byte minusOne = (byte) (zero - 1);
                                    method = MethodLookup.resolve(first, second, third, 2069550276, false,
                                            buildString(zero, minusOne, (byte) -minusOne),
                                            new Class[]{Object.class, Object.class});
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break decoding;
                            }
                        }
                        String decoded = new String(result);
                        int step7 = scratchIndex + 79;
                        scratchSeed = step7 % 128;
                        // The parity of scratchIndex + 79 decides whether the result is published
                        // to out[0].
                        if (step7 % 2 == 0) {
                            throw null;
                        }
                        out[0] = decoded;
                        return;
                    }
                    pair.length = codes.length;
                    char[] result = new char[pair.length];
                    pair.index = 0;
                    while (pair.index < pair.length) {
                        // Same reverse mapping over codes, but this loop advances pair.index
                        // itself and calls no helper.
                        result[pair.index] = (char) (table[codes[pair.length - 1 - pair.index] - offset] - shift);
                        pair.index++;
                    }
                    out[0] = new String(result);
                    return;
                }
                pair.length = encoded.length;
                char[] result = new char[pair.length];
                pair.index = 0;
                while (true) {
                    if (pair.index >= pair.length) {
                        out[0] = new String(result);
                        return;
                    }
                    // A signed byte plus offset forms the table index, so byte b with offset 127
                    // reads table[b + 127]. Bytes are consumed from the last one backward.
                    result[pair.index] = (char) (table[encoded[pair.length - 1 - pair.index] + offset] - shift);
                    try {
                        Object[] args = {pair, pair};
                        Object method = MethodLookup.cached(-986271398);
                        if (method == null) {
                            int first = 296 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            int second = 7 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
                            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            char third = (char) (convertQuartSecToDecDegrees > 0.0 ? 1
                                    : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
                            byte zero = (byte) 0;
                            byte minusOne = (byte) (zero - 1);
                            method = MethodLookup.resolve(first, second, third, 2069550276, false,
                                    buildString(zero, minusOne, (byte) -minusOne),
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break;
                    }
                }
            }
            // Unwraps the helper's own exception from InvocationTargetException when present, and
            // otherwise throws the caught error itself.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Builds a string from the encoded byte table, starting at the given position.
    private static String buildString(int length, byte xorKey, int offset) {
        // The buffer holds length * 2 + 1 bytes. The first byte is written before any source read,
        // so length 0 returns after writing one byte.
        int size = length * 2;
        byte[] source = encodedBytes;
        int addValue = offset * 4 + 112;
        int position = xorKey + 4;
        byte[] buffer = new byte[size + 1];
        int index = -1;
        // A null source flips the starting value to position minus that value.
        if (source == null) {
            addValue = position + -addValue;
        }
        while (true) {
            index++;
            buffer[index] = (byte) addValue;
            if (index == size) {
                // The String(byte[], int) constructor builds each char with high byte 0 and low
                // byte taken from buffer.
                return new String(buffer, 0);
            }
            position++;
            // position starts at xorKey + 4 and is incremented before each read, so xorKey -1
            // makes source[4] the first byte read. Each later byte is the previous value minus
            // that source byte.
            addValue += -source[position];
        }
    }

    /**
     * Same unchecked rethrow as elsewhere: T is inferred as RuntimeException, so a checked
     * Throwable escapes decodeString with no throws clause.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T {
        throw (T) x;
    }
}
