/*
 * Binds the views of the subscribed-plan list layout. `inflate` inflates the layout and attaches
 * it only when asked. It then hands the root to `bind`, which finds the add-data component and the
 * RecyclerView by id and stores them with the root RelativeLayout in final fields set once by the
 * private constructor. Most methods advance the static counters `counter` and `accessCounter`
 * modulo 128, and those counters are shared across all instances. When a child id is missing,
 * `bind` builds its error text with `decodeString` and throws NullPointerException; `decodeString`
 * works from static tables and methods resolved through `MethodLookup`.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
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

import app.com.brd.R;

import com.veldarex.shared.databinding.ComponentAddDataBinding;

import java.lang.reflect.Method;

import app.reflect.IntPair;
import reflect.MethodLookup;

public final class FragmentListOfSubscribedPlanBinding implements ViewBinding {
    /**
     * Root of the inflated layout; `getRootLayout` returns it, and `getRoot` returns it through
     * `getRootLayout`.
     */
    @NonNull private final RelativeLayout rootView;
    
    /**
     * Binding for the included component, built by `ComponentAddDataBinding.bind` on the child
     * whose id is `compAdd`.
     */
    @NonNull public final ComponentAddDataBinding compAdd;
    
    @NonNull public final RecyclerView recyclerView;
    
    /**
     * Source bytes that `decodeLookupString` reads at successive `shard` offsets.
     */
    private static final byte[] stringData = {};
    
    /**
     * Set to 147 in the static block and used only as `xorKey & 5`. Since 147 is binary 10010011,
     * that mask gives 1.
     */
    private static final int xorKey;
    
    /**
     * Counter kept modulo 128 and written by `decodeString`; its parity and that of `sequenceNext`
     * choose which per-character formula runs.
     */
    private static int sequenceIndex;
    
    private static int sequenceNext;
    
    /**
     * `accessCounter` and `counter` update each other modulo 128 across the binding methods; their
     * sums decide branches in `getRoot` and `getRootLayout`.
     */
    private static int accessCounter;
    
    private static int counter;
    
    /**
     * Table of characters indexed by the decoded offsets. `decodeString` maps each entry into a
     * local copy, so this static array itself stays unchanged.
     */
    private static char[] charTable;
    
    /**
     * Passed to a method resolved at run time whose result becomes `keyValue` in `decodeString`.
     */
    private static int boundarySeed;
    
    /**
     * Together with `forwardEnabled`, selects the decode path: forward uses the byte array,
     * otherwise false here uses the int array, else the char array.
     */
    private static boolean reverseEnabled;
    
    private static boolean forwardEnabled;
    
    @NonNull
    @Override
    public final View getRoot() {
        // With `counter` at its initial value of 1, the sum is 82; that is even, so
        // `getRootLayout` supplies the result.
        int next = counter + 81;
        accessCounter = next % 128;
        if (next % 2 == 0) {
            return this.getRootLayout();
        } else {
            this.getRootLayout();
            ((Object) null).hashCode();
            throw null;
        }
    }
    
    /**
     * Private, so instances come only from `bind`, which has already checked both children.
     */
    private FragmentListOfSubscribedPlanBinding(RelativeLayout rootView, ComponentAddDataBinding compAdd, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.compAdd = compAdd;
        this.recyclerView = recyclerView;
    }
    
    @NonNull
    public final RelativeLayout getRootLayout() {
        // Writes `counter` from `accessCounter`, then reads the sum plus 115 to choose the exit.
        // For example, with `accessCounter` 82 the sum is 103, so `counter` becomes 103; then 103
        // + 115 = 218 is even, and the root is returned.
        int next = accessCounter + 21;
        int index = next % 128;
        counter = index;
        RelativeLayout root;
        if (next % 2 == 0) {
            root = rootView;
            int unused = 71 / 0;
        } else {
            root = rootView;
        }
        index += 115;
        accessCounter = index % 128;
        if (index % 2 == 0) {
            return root;
        } else {
            throw null;
        }
    }
    
    @NonNull
    public static FragmentListOfSubscribedPlanBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and also advances `accessCounter` from `counter`.
        int next = counter + 13;
        accessCounter = next % 128;
        return inflate(inflater, null, next % 2 != 0);
    }
    
    @NonNull
    public static FragmentListOfSubscribedPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with `attachToRoot` false lets a non-null parent supply layout params without
        // adding the view; attaching is then done explicitly below only when requested.
        @NonNull
        View view = inflater.inflate(R.layout.fragment_list_of_subscribed_plan, parent, false);
        if (attachToParent) {
            // When `attachToParent` is true the parent must be non-null, or `addView` fails.
            parent.addView(view);
            int next = accessCounter + 57;
            counter = next % 128;
        }
        @NonNull
        FragmentListOfSubscribedPlanBinding binding = bind(view);
        int next = accessCounter + 65;
        counter = next % 128;
        return binding;
    }
    
    @NonNull
    public static FragmentListOfSubscribedPlanBinding bind(@NonNull View rootView) {
        int next = accessCounter + 13;
        counter = next % 128;
        int id;
        // Each missing child breaks out of this labeled block with `id` holding that child's id,
        // so one error path serves both lookups.
        missingId: {
            // `id` is assigned before the lookup so that a missing `compAdd` reports its own id.
            id = R.id.compAdd;
            @Nullable
            View compAdd = ViewBindings.findChildViewById(rootView, id);
            if (compAdd == null) {
                break missingId;
            }
            @NonNull
            ComponentAddDataBinding binding_compAdd = ComponentAddDataBinding.bind(compAdd);
            @Nullable
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recyclerView);
            if (recyclerView == null) {
                // Switched before the break so the message names the RecyclerView rather than
                // `compAdd`.
                id = R.id.recyclerView;
                break missingId;
            }
            @NonNull
            FragmentListOfSubscribedPlanBinding result = new FragmentListOfSubscribedPlanBinding((RelativeLayout) rootView, binding_compAdd, recyclerView);
            int next2 = counter + 87;
            accessCounter = next2 % 128;
            return result;
        }
        @NonNull
        String missingId = rootView.getResources().getResourceName(id);
        byte[] encodedMessage = {};
        // `Color.blue(0)` is 0, so the seed passed to `decodeString` is 127.
        int messageSeed = Color.blue(0) + 127;
        Object[] decoded = new Object[1];
        // Only the byte array is supplied; with `forwardEnabled` true from the static block, the
        // byte-array path is the one that reads it.
        decodeString(encodedMessage, null, messageSeed, null, decoded);
        // The decoded prefix is followed by the resource name of the missing view.
        String message = ((String) decoded[0]).intern().concat(missingId);
        throw new NullPointerException(message);
    }
    
    // Decodes an obfuscated string into outStr[0]; the per-character work runs through reflectively resolved methods.
    private static void decodeString(final byte[] encodedBytes,
            final int[] encodedInts,
            final int keyDerivationSeed,
            final char[] encodedWords,
            final Object[] outStr) {
        // Every throwable from the body reaches `rethrow`, so checked exceptions escape unchecked.
        try {
            // Holds the loop length and current index. The byte and char loops never increment
            // `pair.index` themselves; they hand `pair` to a resolved method after each character.
            final IntPair pair = new IntPair();
            char[] charTable = FragmentListOfSubscribedPlanBinding.charTable;
            Throwable failure;
            // Each reflective failure stores its throwable and breaks here to the shared
            // unwrapping after the block.
            decode: {
                if (charTable != null) {
                    final int len = charTable.length;
                    char[] temp = new char[len];
                    for (int i = 0; i < len; i++) {
                        char keyVal = charTable[i];
                        char decodedChar;
                        try {
                            Object[] methodLookupArgs = {(int) keyVal};
                            // Resolution through `MethodLookup.resolve` happens only when the
                            // cache has no entry for this key.
                            Object methodLookup = MethodLookup.getCached(884647761);
                            if (methodLookup == null) {
                                long keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                methodLookup = MethodLookup.resolve((keyTimeout < 0L ? -1
                                        : keyTimeout == 0L ? 0 : 1) + 47,
                                        TextUtils.getOffsetBefore("", 0) + 6, (char) Drawable.resolveOpacity(0, 0),
                                        -1965636913, false, "", new Class[]{int.class});
                            }
                            // Invoked with a null receiver, so the resolved method is static; its
                            // boxed result is unboxed to a char.
                            decodedChar = (Character) ((Method) methodLookup).invoke(null, methodLookupArgs);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        temp[i] = decodedChar;
                    }
                    // After the table is mapped, `sequenceNext` is taken from `sequenceIndex` plus
                    // 23, modulo 128.
                    int next = sequenceIndex + 23;
                    sequenceNext = next % 128;
                    charTable = temp;
                }
                // This local shadows the static seed; only the value passes to the resolved
                // method.
                int boundarySeed = FragmentListOfSubscribedPlanBinding.boundarySeed;
                int keyValue;
                try {
                    Object[] methodLookupArgs = {boundarySeed};
                    Object methodLookup = MethodLookup.getCached(-527748713);
                    if (methodLookup == null) {
                        int nameOffset = android.os.Process.getGidForName("") + 536;
                        int nameLength = 3 - View.resolveSize(0, 0);
                        char charBound = (char) Color.blue(0);
                        byte b0 = (byte) (xorKey & 5);
                        byte b1 = (byte) (b0 - 1);
                        methodLookup = MethodLookup.resolve(nameOffset, nameLength, charBound, 1592218633, false,
                                decodeLookupString(b0, b1, (byte) b1), new Class[]{int.class});
                    }
                    // `keyValue` is added to or subtracted from each looked-up table character,
                    // depending on the branch.
                    keyValue = (Integer) ((Method) methodLookup).invoke(null, methodLookupArgs);
                } catch (Throwable e) {
                    failure = e;
                    break decode;
                }
                if (forwardEnabled) {
                    pair.length = encodedBytes.length;
                    char[] temp = new char[pair.length];
                    pair.index = 0;
                    while (pair.index < pair.length) {
                        int next = sequenceNext + 39;
                        sequenceIndex = next % 128;
                        // With `sequenceNext` at 1, the sum is 40, which is even, so the reversed
                        // formula in the else branch runs.
                        if (next % 2 != 0) {
                            temp[pair.index] = (char) (charTable[encodedBytes[pair.length * pair.index] / keyDerivationSeed] + keyValue);
                            try {
                                Object[] methodLookupArgs = {pair, pair};
                                Object methodLookup = MethodLookup.getCached(-986271398);
                                if (methodLookup == null) {
                                    int nameOffset = 296 - (ViewConfiguration.getPressedStateDuration() >> 16);
                                    int nameLength = 5 - TextUtils.indexOf("", '0');
                                    char charBound = (char) Color.green(0);
                                    byte b0 = (byte) 0;
                                    byte b1 = (byte) b0;
                                    methodLookup = MethodLookup.resolve(nameOffset, nameLength, charBound, 2069550276, false,
                                            decodeLookupString(b0, b1, (byte) b1),
                                            new Class[]{Object.class, Object.class});
                                }
                                ((Method) methodLookup).invoke(null, methodLookupArgs);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                        } else {
                            // Reads the input from its end. For a length of 3, index 0 reads
                            // `encodedBytes[2]`, adds the seed to get a table index, and subtracts
                            // `keyValue`.
                            temp[pair.index] = (char) (charTable[encodedBytes[pair.length - 1 - pair.index] + keyDerivationSeed] - keyValue);
                            try {
                                Object[] methodLookupArgs = {pair, pair};
                                Object methodLookup = MethodLookup.getCached(-986271398);
                                if (methodLookup == null) {
                                    int nameOffset = Color.alpha(0) + 296;
                                    int nameLength = 6 - Color.argb(0, 0, 0, 0);
                                    char charBound = (char) (-1 - TextUtils.indexOf("", '0', 0, 0));
                                    byte b0 = (byte) 0;
                                    byte b1 = (byte) b0;
                                    methodLookup = MethodLookup.resolve(nameOffset, nameLength, charBound, 2069550276, false,
                                            decodeLookupString(b0, b1, (byte) b1),
                                            new Class[]{Object.class, Object.class});
                                }
                                ((Method) methodLookup).invoke(null, methodLookupArgs);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                        }
                    }
                    outStr[0] = new String(temp);
                    return;
                }
                // Int path: the only loop that increments its index directly.
                if (!reverseEnabled) {
                    pair.length = encodedInts.length;
                    char[] temp = new char[pair.length];
                    pair.index = 0;
                    while (pair.index < pair.length) {
                        // For a length of 4, index 0 reads `encodedInts[3]`; subtracting the seed
                        // gives the table index, and subtracting `keyValue` gives the character.
                        temp[pair.index] = (char) (charTable[encodedInts[pair.length - 1 - pair.index] - keyDerivationSeed] - keyValue);
                        pair.index++;
                    }
                    outStr[0] = new String(temp);
                    return;
                }
                int next = sequenceNext + 91;
                sequenceIndex = next % 128;
                char[] temp;
                // The parity picks a start index of 1 or 0. With `sequenceNext` at 1 the sum is
                // 92, which is even, so the loop starts at 0.
                if (next % 2 != 0) {
                    pair.length = encodedWords.length;
                    temp = new char[pair.length];
                    pair.index = 1;
                } else {
                    pair.length = encodedWords.length;
                    temp = new char[pair.length];
                    pair.index = 0;
                }
                next = sequenceNext + 103;
                sequenceIndex = next % 128;
                while (pair.index < pair.length) {
                    next = sequenceNext + 41;
                    sequenceIndex = next % 128;
                    // Parity of `sequenceNext` plus 41 chooses between the shift formula and the
                    // reversed subtraction formula.
                    if (next % 2 != 0) {
                        temp[pair.index] = (char) (charTable[encodedWords[pair.length << pair.index] >>> keyDerivationSeed] >> keyValue);
                        try {
                            Object[] methodLookupArgs = {pair, pair};
                            Object methodLookup = MethodLookup.getCached(-986271398);
                            if (methodLookup == null) {
                                int nameOffset = KeyEvent.getDeadChar(0, 0) + 296;
                                long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                                int nameLength = (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 7;
                                char charBound = (char) KeyEvent.keyCodeFromString("");
                                byte b0 = (byte) 0;
                                byte b1 = (byte) b0;
                                methodLookup = MethodLookup.resolve(nameOffset, nameLength, charBound, 2069550276, false,
                                        decodeLookupString(b0, b1, (byte) b1),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) methodLookup).invoke(null, methodLookupArgs);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                    } else {
                        // Same reversed formula as the int path, applied to the char array.
                        temp[pair.index] = (char) (charTable[encodedWords[pair.length - 1 - pair.index] - keyDerivationSeed] - keyValue);
                        try {
                            Object[] methodLookupArgs = {pair, pair};
                            Object methodLookup = MethodLookup.getCached(-986271398);
                            if (methodLookup == null) {
                                int nameOffset = Color.blue(0) + 296;
                                int nameLength = KeyEvent.normalizeMetaState(0) + 6;
                                char charBound = (char) View.MeasureSpec.makeMeasureSpec(0, 0);
                                byte b0 = (byte) 0;
                                byte b1 = (byte) b0;
                                methodLookup = MethodLookup.resolve(nameOffset, nameLength, charBound, 2069550276, false,
                                        decodeLookupString(b0, b1, (byte) b1),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) methodLookup).invoke(null, methodLookupArgs);
                        } catch (Throwable e) {
                            // This branch unwraps the failure directly instead of breaking to the
                            // shared handler.
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                    }
                }
                outStr[0] = new String(temp);
                return;
            }
            // Reflective failures surface with their original cause.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // `rethrow` never returns normally, and the `throw` keeps the compiler satisfied.
            throw rethrow(thrown);
        }
    }
    
    static {
        // Both `sequenceNext` and `counter` start at 1, which fixes the parity of the first
        // branches taken.
        xorKey = 147;
        sequenceIndex = 0;
        sequenceNext = 1;
        accessCounter = 0;
        counter = 1;
        charTable = new char[] {};
        boundarySeed = 2083946002;
        reverseEnabled = true;
        forwardEnabled = true;
    }
    
    /**
     * Builds `d` bytes: the first is `deltas`, and each later one is the previous value minus the
     * next byte of `data`. For example, when `partC` is 0, `d` is 1, so one byte is written and
     * the method returns before reading `data`.
     */
    private static String decodeLookupString(short partA, short partB, byte partC) {
        // Starting offset into `data`; it is incremented before each read, so the first byte read
        // is at `shard` + 1.
        int shard = 3 - partB * 2;
        int d = 1 - partC * 4;
        int deltas = 116 - partA * 4;
        byte[] data = stringData;
        byte[] dst = new byte[d];
        int n;
        // With no data, the first delta is shifted down by the starting offset.
        if (data == null) {
            deltas += -shard;
            n = 0;
        } else {
            n = 0;
        }
        while (true) {
            shard++;
            int c = n + 1;
            dst[n] = (byte) deltas;
            if (c == d) {
                // The hibyte constructor turns each byte into one char with a zero high byte.
                return new String(dst, 0);
            }
            // Subtracts the next source byte to form the following output byte.
            deltas += -data[shard];
            n = c;
        }
    }
    
    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to `T` is unchecked and erased, so the original throwable is thrown unchanged.
        throw (T) thrown;
    }
}
