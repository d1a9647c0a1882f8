/*
 * Binds the fragment_remittances_additional_details layout. inflate builds the tree and passes it
 * to bind, which looks up the continue button include, three selection includes and three Groups
 * in a fixed order. bind wraps each include in its own binding class and builds this binding only
 * when all seven are found. While searching, missingId follows the id being looked up, so a
 * failure names the first absent view in a NullPointerException. The message prefix comes from
 * decodeChars, which turns a slice of encodedChars into text through reflectively loaded helpers.
 * Static counters shared by all methods are rewritten modulo 128 on most calls.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.veldarex.shared.databinding.LayoutItemSelectionBinding;

import app.reflect.IntHolder;
import reflect.MethodLookup;

import java.lang.reflect.Method;

/**
 * Instances come only from bind, so every field refers to a view that was found.
 */
public final class FragmentRemittancesAdditionalDetailsBinding implements ViewBinding {

    //region Obfuscated fields

    private static       int    stateA            = 0;
    /**
     * Forms a counter pair with debugCounter. Each method writes one from the other modulo 128.
     */
    private static       int    boundaryCounter   = 0;
    /**
     * Passed with each mapped character to the second helper in decodeChars.
     */
    private static       long   seedValue         = -7875735771788373354L;
    /**
     * decodeTextByte reads entries starting at index 4 + 3*indexKey. decodeChars reads entry 1 to
     * derive the keys it passes in.
     */
    private static final byte[] decodeTable       = {};
    private static       int    debugCounter      = 1;
    /**
     * decodeChars reads entries start through start + length - 1 from this array.
     */
    private static       char[] encodedChars      = {};
    private static final int    decodeKeyLength   = 255;
    /**
     * stateA and stateB are written only inside decodeChars.
     */
    private static       int    stateB            = 1;

    //endregion

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Binding for the included continue button, built by
     * ComponentContinueButtonNoMarginsBinding.bind on the child found under
     * R.id.component_continue.
     */
    @NonNull
    public final ComponentContinueButtonNoMarginsBinding componentContinue;

    /**
     * Each of the three selection fields wraps an included layout through
     * LayoutItemSelectionBinding.bind.
     */
    @NonNull
    public final LayoutItemSelectionBinding componentSelectOccupation;

    @NonNull
    public final LayoutItemSelectionBinding componentSelectPurpose;

    @NonNull
    public final LayoutItemSelectionBinding componentSelectRelation;

    /**
     * The three Groups are plain lookups cast to Group. bind needs all of them.
     */
    @NonNull
    public final Group groupSelectOccupation;

    @NonNull
    public final Group groupSelectPurpose;

    @NonNull
    public final Group groupSelectRelation;

    /**
     * Delegates to getRootLayout, so it carries that method's counter updates and parity checks.
     */
    @Override
    @NonNull
    public View getRoot() {
        // The counter updates and parity checks only perturb obfuscation state.
        int step = boundaryCounter + 121;
        // For example, boundaryCounter 7 gives 128 % 128 = 0.
        debugCounter = step % 128;
        ConstraintLayout root = getRootLayout();
        int nextStep = boundaryCounter + 29;
        debugCounter = nextStep % 128;
        return root;
    }

    /**
     * Private, so every argument has already been found and bound by bind.
     */
    private FragmentRemittancesAdditionalDetailsBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ComponentContinueButtonNoMarginsBinding componentContinue,
            @NonNull LayoutItemSelectionBinding componentSelectOccupation,
            @NonNull LayoutItemSelectionBinding componentSelectPurpose,
            @NonNull LayoutItemSelectionBinding componentSelectRelation,
            @NonNull Group groupSelectOccupation,
            @NonNull Group groupSelectPurpose,
            @NonNull Group groupSelectRelation
    ) {
        this.rootView = rootView;
        this.componentContinue = componentContinue;
        this.componentSelectOccupation = componentSelectOccupation;
        this.componentSelectPurpose = componentSelectPurpose;
        this.componentSelectRelation = componentSelectRelation;
        this.groupSelectOccupation = groupSelectOccupation;
        this.groupSelectPurpose = groupSelectPurpose;
        this.groupSelectRelation = groupSelectRelation;
    }

    @NonNull
    public final ConstraintLayout getRootLayout() {
        // With boundaryCounter 0, step is 77, which is odd, so the else branch reads the root.
        // bucket then becomes 124, which is stored in boundaryCounter.
        int step = boundaryCounter + 77;
        int bucket = step % 128;
        debugCounter = bucket;
        ConstraintLayout root;
        if (step % 2 == 0) {
            root = this.rootView;
            int trap = 58 / 0;
        } else {
            root = this.rootView;
        }
        // 47 is added to the already reduced bucket, so overall boundaryCounter becomes (old value
        // + 124) % 128.
        bucket += 47;
        boundaryCounter = bucket % 128;
        if (bucket % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return root;
    }

    /**
     * Passes no parent and false for attaching, so the root has no parent.
     */
    @NonNull
    public static FragmentRemittancesAdditionalDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        int step = debugCounter + 33;
        boundaryCounter = step % 128;
        FragmentRemittancesAdditionalDetailsBinding binding = inflate(inflater, null, false);
        int nextStep = debugCounter + 21;
        boundaryCounter = nextStep % 128;
        return binding;
    }

    //region Obfuscation bridge methods

    // Decodes an obfuscated message into result[0] through reflectively resolved helpers.
    private static void decodeChars(int start, char key, int length, @NonNull Object[] result) {
        // Works in two passes over length characters. The first maps each encodedChars[start + i]
        // through two helpers into values[i]. The second narrows each value to a char and builds
        // the string in result[0].
        try {
            IntHolder counter = new IntHolder();
            // Holds one long per output character. With length 0 neither loop body runs, no helper
            // is called, and a zero-length string is stored.
            long[] values = new long[length];
            counter.value = 0;
            int step = stateB + 21;
            stateA = step % 128;
            Throwable error;
            while (true) {
                // Only the third helper, which receives the counter twice, changes counter.value.
                // The loop ends only if that helper advances it.
                if (counter.value < length) {
                    int index = counter.value;
                    char encoded = encodedChars[start + index];
                    long mapped;
                    try {
                        // Widens the character to int for the first helper, which returns a boxed
                        // Long.
                        Object[] args = {(int) encoded};
                        // find returns a cached Method or null. On a miss, load builds one for the
                        // given parameter types, and the result is invoked statically.
                        Object method = MethodLookup.find(-723015336);
                        if (method == null) {
                            int first = 112 - Color.argb(0, 0, 0, 0);
                            int second = 6 - ExpandableListView.getPackedPositionType(0L);
                            char marker = (char) (-1 - android.os.Process.getGidForName(""));
                            byte nameKey = (byte) (decodeTable[1] - 1);
                            byte sameKey = (byte) nameKey;
                            method = MethodLookup.load(first, second, marker, 1787546822, false,
                                    decodeTextByte(nameKey, sameKey, (byte) sameKey),
                                    new Class[]{int.class});
                        }
                        mapped = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        // break leaves the outer loop with error set and goes straight to the
                        // cause unwrapping below.
                        break;
                    }
                    long position = index;
                    long seed = seedValue;
                    long decoded;
                    try {
                        Object[] args = new Object[4];
                        // The second helper takes (mapped, index, seedValue, key) in that order.
                        args[3] = (int) key;
                        args[2] = seed;
                        args[1] = position;
                        args[0] = mapped;
                        Object method = MethodLookup.find(-1106379734);
                        if (method == null) {
                            int first = TextUtils.getOffsetBefore("", 0) + 535;
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            int second = 4 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            char marker = (char) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
                            byte tableByte = decodeTable[1];
                            byte nameKey = (byte) (tableByte - 1);
                            method = MethodLookup.load(first, second, marker, 6396340, false,
                                    decodeTextByte(nameKey, (byte) nameKey, (byte) tableByte),
                                    new Class[]{long.class, long.class, long.class, int.class});
                        }
                        decoded = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break;
                    }
                    // Uses index, which was read before any helper ran, so an advanced counter
                    // cannot change the target slot.
                    values[index] = decoded;
                    try {
                        Object[] args = {counter, counter};
                        Object method = MethodLookup.find(-1087935850);
                        if (method == null) {
                            int first = 462 - AndroidCharacter.getMirror('0');
                            int second = TextUtils.indexOf("", '0', 0, 0) + 11;
                            char marker = (char) Drawable.resolveOpacity(0, 0);
                            byte nameKey = (byte) (decodeTable[1] - 1);
                            byte sameKey = (byte) nameKey;
                            method = MethodLookup.load(first, second, marker, 21696264, false,
                                    decodeTextByte(nameKey, sameKey, (byte) (sameKey + 2)),
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break;
                    }
                    // Updates the second counter pair after each fully mapped character.
                    step = stateA + 83;
                    stateB = step % 128;
                    continue;
                }
                // Second pass, reached only after the first loop ran out of characters without
                // error.
                char[] chars = new char[length];
                // Resets the same holder so the same increment helper drives this pass.
                counter.value = 0;
                while (true) {
                    if (counter.value >= length) {
                        result[0] = new String(chars);
                        return;
                    }
                    // The cast keeps only the low 16 bits of each long.
                    chars[counter.value] = (char) (int) values[counter.value];
                    try {
                        Object[] args = {counter, counter};
                        Object method = MethodLookup.find(-1087935850);
                        if (method == null) {
                            int first = 414 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                            int second = 9 - TextUtils.lastIndexOf("", '0', 0, 0);
                            char marker = (char) (ViewConfiguration.getScrollDefaultDelay() >> 16);
                            byte nameKey = (byte) (decodeTable[1] - 1);
                            byte sameKey = (byte) nameKey;
                            method = MethodLookup.load(first, second, marker, 21696264, false,
                                    decodeTextByte(nameKey, sameKey, (byte) (sameKey + 2)),
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break;
                    }
                }
                // Reached only when the inner loop broke because a helper failed.
                break;
            }
            // Reflective invoke wraps helper failures, so the cause is thrown when present.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            // rethrow passes any Throwable out without declaring it.
            throw rethrow(thrown);
        }
    } //endregion

    @NonNull
    public static FragmentRemittancesAdditionalDetailsBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Attaching is done separately with addView, while parent still provides the layout
        // parameters.
        View view = inflater.inflate(R.layout.fragment_remittances_additional_details, parent, false);
        if (attachToParent) {
            int step = boundaryCounter + 29;
            debugCounter = step % 128;
            parent.addView(view);
        }
        // bind runs after any attach, so a lookup failure throws with the tree already added to
        // parent.
        FragmentRemittancesAdditionalDetailsBinding binding = bind(view);
        int step = debugCounter + 99;
        boundaryCounter = step % 128;
        return binding;
    }

    @NonNull
    public static FragmentRemittancesAdditionalDetailsBinding bind(@NonNull View view) {
        int step = debugCounter + 123;
        boundaryCounter = step % 128;
        int parity = step % 2;
        // Before each lookup missingId is set to the id being searched, and the else branch covers
        // the occupation group. The exception therefore always names the first view that was not
        // found.
        int missingId = R.id.component_continue;
        if (parity != 0) {
            ViewBindings.findChildViewById(view, R.id.component_continue);
            throw null;
        }
        View componentContinue1 = ViewBindings.findChildViewById(view, R.id.component_continue);
        if (componentContinue1 != null) {
            // Includes are wrapped by their own binding classes, built on the found child view.
            ComponentContinueButtonNoMarginsBinding componentContinue = ComponentContinueButtonNoMarginsBinding.bind(componentContinue1);
            missingId = R.id.component_select_occupation;
            View componentSelectOccupation1 = ViewBindings.findChildViewById(view, R.id.component_select_occupation);
            if (componentSelectOccupation1 != null) {
                LayoutItemSelectionBinding componentSelectOccupation = LayoutItemSelectionBinding.bind(componentSelectOccupation1);
                missingId = R.id.component_select_purpose;
                View componentSelectPurpose1 = ViewBindings.findChildViewById(view, R.id.component_select_purpose);
                if (componentSelectPurpose1 != null) {
                    int purposeStep = debugCounter + 55;
                    boundaryCounter = purposeStep % 128;
                    LayoutItemSelectionBinding componentSelectPurpose = LayoutItemSelectionBinding.bind(componentSelectPurpose1);
                    missingId = R.id.component_select_relation;
                    View componentSelectRelation1 = ViewBindings.findChildViewById(view, R.id.component_select_relation);
                    if (componentSelectRelation1 != null) {
                        int relationStep = debugCounter + 71;
                        boundaryCounter = relationStep % 128;
                        if (relationStep % 2 != 0) {
                            LayoutItemSelectionBinding.bind(componentSelectRelation1);
                            Group groupSelectOccupation = (Group) ViewBindings.findChildViewById(view, R.id.group_select_occupation);
                            throw null;
                        }
                        LayoutItemSelectionBinding componentSelectRelation = LayoutItemSelectionBinding.bind(componentSelectRelation1);
                        // Casts to Group, so a view of another type under this id fails with
                        // ClassCastException.
                        Group groupSelectOccupation = (Group) ViewBindings.findChildViewById(view, R.id.group_select_occupation);
                        if (groupSelectOccupation != null) {
                            missingId = R.id.group_select_purpose;
                            Group groupSelectPurpose = (Group) ViewBindings.findChildViewById(view, R.id.group_select_purpose);
                            if (groupSelectPurpose != null) {
                                int groupStep = boundaryCounter + 23;
                                debugCounter = groupStep % 128;
                                missingId = R.id.group_select_relation;
                                Group groupSelectRelation = (Group) ViewBindings.findChildViewById(view, R.id.group_select_relation);
                                if (groupSelectRelation != null) {
                                    // The root is cast only after all seven lookups succeed, so a
                                    // root of another type fails only here.
                                    ConstraintLayout layout = (ConstraintLayout) view;
                                    FragmentRemittancesAdditionalDetailsBinding binding = new FragmentRemittancesAdditionalDetailsBinding(layout,
                                            componentContinue, componentSelectOccupation, componentSelectPurpose,
                                            componentSelectRelation, groupSelectOccupation, groupSelectPurpose,
                                            groupSelectRelation);
                                    int doneStep = boundaryCounter + 87;
                                    debugCounter = doneStep % 128;
                                    return binding;
                                }
                            }
                        } else {
                            missingId = R.id.group_select_occupation;
                        }
                    }
                }
            }
        }
        // Resolves the full resource name of the first absent view for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        // Values computed from platform calls set the start of the slice, the key and the length
        // passed to decodeChars.
        int start = ViewConfiguration.getScrollBarFadeDuration() >> 16;
        char key = (char) (android.os.Process.getGidForName("") + 12941);
        int length = ExpandableListView.getPackedPositionGroup(0L) + 31;
        Object[] result = new Object[1];
        decodeChars(start, key, length, result);
        // The decoded prefix is interned and followed by the resource name.
        String message = ((String) result[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    //region Obfuscation utility methods

    private static String decodeTextByte(byte countKey, byte indexKey, int valueKey) {
        // Produces 1 - 3*countKey bytes. The first byte is valueKey*2+105, and each later byte
        // subtracts decodeTable[index], starting at 4 + 3*indexKey. With countKey 0 it returns a
        // single byte without reading the table.
        byte[] table = decodeTable;
        int value = valueKey * 2 + 105;
        int index = indexKey * 3 + 4;
        int count = 1 - countKey * 3;
        byte[] out = new byte[count];
        int position;
        // decodeTable is a non-null final array, so the else branch always runs.
        if (table == null) {
            int nextIndex = index;
            nextIndex++;
            position = 0;
            value = -index + value;
            index = nextIndex;
        } else {
            position = 0;
        }
        while (true) {
            int next = position + 1;
            out[position] = (byte) value;
            // count bytes have been written once next reaches count, so the method returns before
            // reading a table entry it does not need.
            if (next == count) {
                return new String(out, 0);
            }
            byte delta = table[index];
            index++;
            position = next;
            value = -delta + value;
        }
    }//endregion

    /**
     * The unchecked cast to T lets callers write "throw rethrow(e)" for any Throwable. The method
     * never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T {
        throw (T) x;
    }
}
