/*
 * Binds the views of the fragment_add_basic_information layout to typed fields. inflate turns the
 * layout resource into a view tree, bind looks up four child views by id, and the private
 * constructor stores them. When bind cannot find a child, it throws NullPointerException. The
 * message is a prefix produced by decryptString followed by the missing view's resource name.
 * decryptString resolves helper methods by reflection through MethodLookup and builds the prefix
 * one character at a time in a PositionHolder. Most methods share static counters kept modulo 128,
 * and a counter's parity chooses which branch runs.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.veldarex.shared.databinding.ComponentContinueButtonBinding;

import java.lang.reflect.Method;

import reflect.MethodLookup;
import app.reflect.PositionHolder;

/**
 * Instances come only from bind, which passes the four views it found; every field is final, so a
 * binding never changes after construction.
 */
public final class FragmentAddBasicInformationBinding implements ViewBinding {
    private static short[] encodedShorts;
    /**
     * Empty, but buildString is only ever called with count 0 here, so it never reads an element
     * of this array.
     */
    private static final byte[] nameBytes = {};
    private static final int nameSeed;
    // Counters that drive the trap branches; those branches throw when taken.
    private static int decodeCounter;
    private static int decodeSeed;
    /**
     * Each counting method reads one of flowCounter and flowSeed and writes the other after adding
     * a constant, so the value one call leaves behind decides the parity seen by the next call.
     */
    private static int flowCounter;
    private static int flowSeed;
    /**
     * These keys are passed to the reflectively resolved helpers and are also XORed with a long
     * constant in decryptString, where the int cast keeps only the low 32 bits of that XOR.
     */
    private static int indexKey;
    private static int lengthKey;
    private static int charKey;
    /**
     * Starts as an empty array, so each copy loop over it in decryptString runs zero times.
     */
    private static byte[] encodedBytes;

    /**
     * Root of the inflated layout; bind casts the view it receives to ConstraintLayout, so the
     * layout's top element must be one.
     */
    private final ConstraintLayout rootView;

    /**
     * Child binding built by ComponentContinueButtonBinding.bind over the view whose id is
     * component_continue.
     */
    public final ComponentContinueButtonBinding componentContinue;

    /**
     * None of the public view fields is ever null once bind returns, because bind stops at the
     * first view it cannot find.
     */
    public final TextInputEditText nameOnCard;

    public final TextInputLayout nameOnCardIl;

    public final TextView tvHelperText;

    static {
        // With flowSeed at 1, the first getRoot call computes 1 + 85 = 86, an even step, so its
        // parity branch is skipped.
        nameSeed = 166;
        decodeCounter = 0;
        decodeSeed = 1;
        flowCounter = 0;
        flowSeed = 1;
        indexKey = -1413598876;
        lengthKey = -1355977451;
        charKey = -787888125;
        encodedBytes = new byte[]{};
    }

    private FragmentAddBasicInformationBinding(ConstraintLayout rootView,
            ComponentContinueButtonBinding componentContinue,
            TextInputEditText nameOnCard, TextInputLayout nameOnCardIl,
            TextView tvHelperText) {
        this.rootView = rootView;
        this.componentContinue = componentContinue;
        this.nameOnCard = nameOnCard;
        this.nameOnCardIl = nameOnCardIl;
        this.tvHelperText = tvHelperText;
    }

    @Override
    public final View getRoot() {
        // Example: flowSeed 1 gives step 86, so flowCounter becomes 86 and parity is 0, leaving
        // the branch after the lookup untaken.
        int step = flowSeed + 85;
        flowCounter = step % 128;
        int parity = step % 2;
        ConstraintLayout root = getRootLayout();
        if (parity != 0) {
            int trap = 62 / 0;
        }
        return root;
    }

    public final ConstraintLayout getRootLayout() {
        // Example: with flowCounter at 86 the step is 187, which is odd, so the first check passes
        // and flowSeed becomes 59. Then 59 + 3 = 62 is even, so the second check also passes and
        // flowCounter becomes 62.
        int step = flowCounter + 101;
        int next = step % 128;
        flowSeed = next;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        ConstraintLayout rootView = this.rootView;
        next += 3;
        flowCounter = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return rootView;
    }

    public static FragmentAddBasicInformationBinding inflate(LayoutInflater inflater) {
        // Delegates with no parent and attachToParent false, so the returned root is not attached
        // and the caller must add it to a hierarchy itself.
        int step = flowCounter + 85;
        flowSeed = step % 128;
        FragmentAddBasicInformationBinding binding = inflate(inflater, null, false);
        int nextStep = flowSeed + 23;
        flowCounter = nextStep % 128;
        if (nextStep % 2 != 0) {
            int trap = 36 / 0;
        }
        return binding;
    }

    public static FragmentAddBasicInformationBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        int step = flowCounter + 47;
        flowSeed = step % 128;
        // Inflates with attach always false so that inflate returns the layout's own root rather
        // than the parent. When attachToParent is set, the root is added by hand below, and parent
        // must then be non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_add_basic_information, parent, false);
        if (attachToParent) {
            int attachStep = flowCounter + 101;
            flowSeed = attachStep % 128;
            // Both branches call addView before anything else, so the root is attached whatever
            // parity the counter has.
            if (attachStep % 2 == 0) {
                parent.addView(root);
                int trap = 64 / 0;
            } else {
                parent.addView(root);
            }
        }
        FragmentAddBasicInformationBinding binding = bind(root);
        int nextStep = flowSeed + 37;
        flowCounter = nextStep % 128;
        return binding;
    }

    public static FragmentAddBasicInformationBinding bind(View rootView) {
        int step = flowSeed + 39;
        flowCounter = step % 128;
        int id;
        // Each lookup stores its id before searching, so breaking out of this block leaves id
        // holding the first view that was not found. The order is component_continue, nameOnCard,
        // name_on_card_il, tvHelperText.
        missingId: {
            id = R.id.component_continue;
            // findChildViewById searches rootView's descendants for the id and yields null when
            // none matches.
            View componentContinue = ViewBindings.findChildViewById(rootView, id);
            if (componentContinue == null) {
                break missingId;
            }
            ComponentContinueButtonBinding binding_componentContinue = ComponentContinueButtonBinding.bind(componentContinue);

            id = R.id.nameOnCard;
            TextInputEditText nameOnCard = ViewBindings.findChildViewById(rootView, id);
            if (nameOnCard == null) {
                break missingId;
            }

            int lookupStep = flowCounter + 77;
            flowSeed = lookupStep % 128;
            id = R.id.name_on_card_il;
            TextInputLayout nameOnCardIl = ViewBindings.findChildViewById(rootView, id);
            // This parity check runs after the name_on_card_il lookup but before its null test.
            if (lookupStep % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            if (nameOnCardIl == null) {
                break missingId;
            }

            id = R.id.tvHelperText;
            TextView tvHelperText = ViewBindings.findChildViewById(rootView, id);
            if (tvHelperText == null) {
                break missingId;
            }

            // The cast requires rootView to be a ConstraintLayout; any other view type throws
            // ClassCastException here.
            return new FragmentAddBasicInformationBinding((ConstraintLayout) rootView,
                    binding_componentContinue, nameOnCard, nameOnCardIl, tvHelperText);
        }
        // getResourceName returns the full package:type/entry name of the missing id, which ends
        // the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        // The message prefix is decoded at run time.
        long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        // Signs of system values become small offsets. A positive action-key timeout gives 1 - 40
        // = -39, and complexToFloat(0) is 0.0, so index is -76766295.
        int lengthSeed = (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1) - 40;
        float complexValue = TypedValue.complexToFloat(0);
        int index = (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1) - 76766295;
        // Shifting right by 16 leaves 0 for any value below 65536. With the fling velocity and key
        // repeat timeout under that bound, offset is -37 and key is -2116330723.
        short offset = (short) (-37 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
        byte mask = (byte) (KeyEvent.keyCodeFromString("") - 104);
        int key = (ViewConfiguration.getKeyRepeatTimeout() >> 16) - 2116330723;
        Object[] result = new Object[1];
        // decryptString writes the prefix into result[0]; the interned prefix then has the
        // resource name appended.
        decryptString(lengthSeed, index, offset, mask, key, result);
        String message = ((String) result[0]).intern().concat(missingId);
        throw new NullPointerException(message);
    }

    // Decodes an obfuscated string and stores it in result[0].
    private static void decryptString(int lengthSeed, int index, short offset, byte mask, int key,
            Object[] result) {
        try {
            // holder carries the read position, the current and previous characters, and a count,
            // shared between this method and the reflective helper.
            PositionHolder holder = new PositionHolder();
            StringBuilder builder = new StringBuilder();
            int lengthKey = FragmentAddBasicInformationBinding.lengthKey;
            Throwable failure;
            decode: {
                int length;
                try {
                    Object[] args = new Object[2];
                    args[1] = lengthKey;
                    args[0] = lengthSeed;
                    // Helper methods are looked up by numeric key in MethodLookup's cache and
                    // resolved only on a miss, using a name produced by buildString.
                    Object method = MethodLookup.getCached(-1536757839);
                    if (method == null) {
                        // lastIndexOf on an empty string returns -1, so nameStart is 184. alpha(0)
                        // is 0, giving a length of 6, and converting 0 quarter-seconds gives 0.0,
                        // so nameKey is 0.
                        int nameStart = TextUtils.lastIndexOf("", '0', 0) + 185;
                        int nameLength = Color.alpha(0) + 6;
                        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        char nameKey = (char) (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1);
                        byte first = (byte) 0;
                        byte second = (byte) first;
                        method = MethodLookup.resolve(nameStart, nameLength, nameKey, 436898351, false,
                                buildString(first, second, (byte) second), new Class[]{int.class, int.class});
                    }
                    // Method.invoke wraps any exception from the helper in
                    // InvocationTargetException; the catch keeps it in failure so it can be
                    // unwrapped below.
                    length = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break decode;
                }
                int useTable;
                // A length of -1 selects reading through encodedBytes; any other value is used
                // directly as the character count.
                if (length == -1) {
                    useTable = 1;
                } else {
                    useTable = 0;
                }
                if (useTable != 0) {
                    byte[] bytes = encodedBytes;
                    if (bytes != null) {
                        int count = bytes.length;
                        byte[] decoded = new byte[count];
                        // Each byte is mapped through a second resolved helper that takes one int
                        // argument.
                        for (int i = 0; i < count; i++) {
                            byte value = bytes[i];
                            byte decodedValue;
                            try {
                                Object[] args = {(int) value};
                                Object method = MethodLookup.getCached(1027704143);
                                if (method == null) {
                                    // Thread priorities lie between -20 and 19, so priority + 20
                                    // shifted right by 6 is 0 and the name start is 344;
                                    // resolveSize(0, 0) is 0, giving a length of 6.
                                    method = MethodLookup.resolve(344
                                            - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                                            View.resolveSize(0, 0) + 6,
                                            (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16), -2094145327,
                                            false, "", new Class[]{int.class});
                                }
                                decodedValue = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            decoded[i] = decodedValue;
                        }
                        bytes = decoded;
                    }
                    if (bytes != null) {
                        int step = decodeSeed + 117;
                        decodeCounter = step % 128;
                        byte[] source = encodedBytes;
                        int indexKey = FragmentAddBasicInformationBinding.indexKey;
                        int position;
                        try {
                            Object[] args = new Object[2];
                            args[1] = indexKey;
                            args[0] = index;
                            Object method = MethodLookup.getCached(-1536757839);
                            if (method == null) {
                                int nameStart = TextUtils.lastIndexOf("", '0', 0) + 185;
                                long cpuTime = android.os.Process.getElapsedCpuTime();
                                int nameLength = 7 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1);
                                char nameKey = (char) Color.blue(0);
                                byte first = (byte) 0;
                                byte second = (byte) first;
                                method = MethodLookup.resolve(nameStart, nameLength, nameKey, 436898351, false,
                                        buildString(first, second, (byte) second),
                                        new Class[]{int.class, int.class});
                            }
                            position = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        // Casting to int and then to byte keeps only the low 8 bits of each XOR,
                        // so the length is a signed byte sum.
                        length = (byte) ((byte) (int) (source[position] ^ 0x2b0eaabdaf2d6d33L)
                                + (int) (FragmentAddBasicInformationBinding.lengthKey ^ 0x2b0eaabdaf2d6d33L));
                    } else {
                        length = (short) ((short) (int) (encodedShorts[index
                                + (int) (FragmentAddBasicInformationBinding.indexKey ^ 0x2b0eaabdaf2d6d33L)]
                                ^ 0x2b0eaabdaf2d6d33L)
                                + (int) (FragmentAddBasicInformationBinding.lengthKey ^ 0x2b0eaabdaf2d6d33L));
                    }
                }
                // A length of zero or below skips all character work, so result[0] receives an
                // empty string.
                if (length > 0) {
                    int step = decodeSeed + 43;
                    decodeCounter = step % 128;
                    int start;
                    int extra;
                    // The parity of decodeSeed + 43 chooses one of two formulas for the starting
                    // position; in both, one more is added when the byte table is in use.
                    if (step % 2 != 0) {
                        start = index >>> length << 2
                                << (int) (FragmentAddBasicInformationBinding.indexKey * 3102604924969381171L);
                        if (useTable == 0) {
                            extra = 0;
                        } else {
                            extra = 1;
                        }
                    } else {
                        start = index + length - 2
                                + (int) (FragmentAddBasicInformationBinding.indexKey ^ 0x2b0eaabdaf2d6d33L);
                        if (useTable == 0) {
                            extra = 0;
                        } else {
                            extra = 1;
                        }
                    }
                    holder.position = start + extra;
                    int charKey = FragmentAddBasicInformationBinding.charKey;
                    Object appended;
                    try {
                        Object[] args = new Object[4];
                        args[3] = builder;
                        args[2] = charKey;
                        args[1] = key;
                        args[0] = holder;
                        // The helper receives holder, key, charKey and builder. Its result is cast
                        // to StringBuilder, and the first character is then taken from
                        // holder.current.
                        Object method = MethodLookup.getCached(1851659315);
                        if (method == null) {
                            // doubleTapTimeout >> 16 is 0 below 65536, giving a start of 142.
                            // MeasureSpec.getSize(0) is 0, so nameKey is 28755, and buildString(1,
                            // 0, 0) starts from 110.
                            int nameStart = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 142;
                            int nameLength = (ViewConfiguration.getPressedStateDuration() >> 16) + 6;
                            char nameKey = (char) (28755 - View.MeasureSpec.getSize(0));
                            byte first = (byte) 1;
                            byte second = (byte) (first - 1);
                            method = MethodLookup.resolve(nameStart, nameLength, nameKey, -802000467, false,
                                    buildString(first, second, (byte) second),
                                    new Class[]{Object.class, int.class, int.class, Object.class});
                        }
                        appended = ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break decode;
                    }
                    ((StringBuilder) appended).append(holder.current);
                    // Each character is computed from the one before it, so previous must be
                    // updated after every append.
                    holder.previous = holder.current;
                    byte[] bytes = encodedBytes;
                    if (bytes != null) {
                        int count = bytes.length;
                        byte[] decoded = new byte[count];
                        for (int i = 0; i < count; i++) {
                            int loopStep = decodeCounter + 17;
                            decodeSeed = loopStep % 128;
                            decoded[i] = (byte) (int) (bytes[i] ^ 0x2b0eaabdaf2d6d33L);
                        }
                        bytes = decoded;
                    }
                    int fromBytes;
                    if (bytes != null) {
                        int flagStep = decodeSeed + 103;
                        decodeCounter = flagStep % 128;
                        fromBytes = 1;
                    } else {
                        fromBytes = 0;
                    }
                    holder.count = 1;
                    // count starts at 1 because the helper supplied the first character. The loop
                    // adds length - 1 more, reading the source backward as position is
                    // decremented: for a length of 4 it reads position, position - 1 and position
                    // - 2.
                    while (holder.count < length) {
                        if (fromBytes != 0) {
                            byte value = (byte) (int) (encodedBytes[holder.position--]
                                    ^ 0x2b0eaabdaf2d6d33L);
                            // Example: previous 100, value 10, offset -37, mask -104. (byte) -27
                            // XOR -104 is 125, so current becomes the char 225.
                            holder.current = (char) (holder.previous + ((byte) (value + offset) ^ mask));
                            int charStep = decodeCounter + 89;
                            decodeSeed = charStep % 128;
                        } else {
                            short value = (short) (int) (encodedShorts[holder.position--]
                                    ^ 0x2b0eaabdaf2d6d33L);
                            holder.current = (char) (holder.previous + ((short) (value + offset) ^ mask));
                        }
                        builder.append(holder.current);
                        holder.previous = holder.current;
                        holder.count++;
                    }
                }
                result[0] = builder.toString();
                return;
            }
            // Reflective failures arrive wrapped, so the cause is thrown when present and
            // otherwise the failure itself.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // Routing every Throwable through rethrow lets this method throw checked exceptions it
            // does not declare.
            throw rethrow(undeclared);
        }
    }

    /**
     * Builds a string of count * 2 + 1 bytes. The first byte is seed * 2 + 108, and each later one
     * subtracts the next nameBytes entry, starting at index 4 - start * 3. Every call here passes
     * count 0, so the loop returns after one byte: 108 for seed 0 and 110 for seed 1.
     */
    private static String buildString(byte seed, short start, byte count) {
        int value = seed * 2 + 108;
        int position = 4 - start * 3;
        int length = count * 2 + 1;
        byte[] source = nameBytes;
        byte[] chars = new byte[length];
        int i;
        // When nameBytes is null, reading starts one index later and the first value becomes
        // length minus value.
        if (source == null) {
            position++;
            value = -value + length;
            i = 0;
        } else {
            i = 0;
        }
        while (true) {
            int next = i + 1;
            chars[i] = (byte) value;
            if (next == length) {
                // String(byte[], int hibyte) with hibyte 0 maps each byte b to the char b & 0xff.
                return new String(chars, 0);
            }
            byte delta = source[position];
            position++;
            value = -delta + value;
            i = next;
        }
    }

    // Throws a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure makes the cast unchecked, so the throwable passes through unchanged. The
        // RuntimeException return type lets callers write throw rethrow(e), so the compiler treats
        // that path as ending.
        throw (T) thrown;
    }
}
