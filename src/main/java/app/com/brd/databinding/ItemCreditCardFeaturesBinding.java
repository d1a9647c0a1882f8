/*
 * Builds the view binding for the item_credit_card_features layout. Each inflate overload inflates
 * the layout without attaching it, adds it to the parent only when asked, and hands the root to
 * bind. bind looks up the circle_length view and the tvFeatures TextView and wraps them with the
 * root ConstraintLayout. If either view is missing, bind gets a message prefix from decodeString
 * and throws a NullPointerException that ends with the missing view's resource name. decodeString
 * calls helper methods that it resolves through MethodLookup, and decodeName builds the names of
 * those helpers from NAME_BYTES.
 */
package app.com.brd.databinding;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import java.lang.reflect.Method;

import app.reflect.CounterHolder;
import reflect.MethodLookup;

public final class ItemCreditCardFeaturesBinding implements ViewBinding {
    /**
     * Source bytes that decodeName reads from, starting at a position derived from its start
     * argument.
     */
    private static final byte[] NAME_BYTES = {};
    private static final int NAME_SEED;
    /**
     * decodeString advances this counter pair by an addition followed by % 128.
     */
    private static int decodeStateA;
    private static int decodeStateB;
    /**
     * The public methods share these counters; each update adds a constant and takes % 128, so a
     * nonnegative value stays within 0..127.
     */
    private static int stateA;
    private static int stateB;
    /**
     * These are the round keys for decodeString: key0 and key2 are mixed into the shift terms, and
     * key1 and key3 are passed as each helper's fourth argument.
     */
    private static char key2;
    private static char key3;
    private static char key0;
    private static char key1;
    private final ConstraintLayout rootView;
    /**
     * The constructor is private and only bind calls it, after both lookups return non-null, so
     * this field and tvFeatures are never null.
     */
    public final View circleLength;
    public final TextView tvFeatures;

    static {
        NAME_SEED = 10;
        decodeStateA = 0;
        decodeStateB = 1;
        stateA = 0;
        stateB = 1;
        key2 = '\u6882';
        key3 = '\uc55e';
        key0 = '\uf465';
        key1 = '\u5717';
    }

    private ItemCreditCardFeaturesBinding(ConstraintLayout rootView, View circleLength, TextView tvFeatures) {
        this.rootView = rootView;
        this.circleLength = circleLength;
        this.tvFeatures = tvFeatures;
    }

    @Override
    public final ConstraintLayout getRoot() {
        // Example from the initial state: stateA 0 gives next 107, so stateB becomes 107; 107 is
        // odd, so the root is returned and stateA becomes (107 + 29) % 128 = 8.
        int next = stateA + 107;
        int low = next % 128;
        stateB = low;
        if (next % 2 == 0) {
            throw null;
        }
        ConstraintLayout rootView = this.rootView;
        low += 29;
        stateA = low % 128;
        return rootView;
    }

    public static ItemCreditCardFeaturesBinding inflate(LayoutInflater inflater) {
        // The attach flag comes from the parity of stateB + 77; with stateB 1 the sum is 78, so
        // stateA becomes 78 and the flag is false.
        int next = stateB + 77;
        stateA = next % 128;
        return inflate(inflater, null, next % 2 != 0);
    }

    public static ItemCreditCardFeaturesBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        int next = stateB + 41;
        stateA = next % 128;
        // Passing the parent lets the inflater build layout params for it, while false keeps the
        // view unattached until the explicit addView below.
        View root = inflater.inflate(R.layout.item_credit_card_features, parent, false);
        if (attachToParent) {
            parent.addView(root);
            int after = stateB + 25;
            stateA = after % 128;
        }
        return bind(root);
    }

    public static ItemCreditCardFeaturesBinding bind(View rootView) {
        // Example: stateA 0 gives 81, which is odd, so the lookups below run with stateB set to
        // 81.
        int next = stateA + 81;
        stateB = next % 128;
        int parity = next % 2;
        // id records which lookup is in progress so the error names the right view: it stays
        // circle_length if the first lookup fails and switches to tvFeatures before the second.
        int id = R.id.circle_length;
        if (parity == 0) {
            ViewBindings.findChildViewById(rootView, R.id.circle_length);
            throw null;
        }
        View circleLength = ViewBindings.findChildViewById(rootView, R.id.circle_length);
        if (circleLength != null) {
            id = R.id.tvFeatures;
            TextView tvFeatures = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvFeatures);
            if (tvFeatures != null) {
                // The root must itself be a ConstraintLayout; any other root type makes this cast
                // throw ClassCastException.
                ConstraintLayout layout = (ConstraintLayout) rootView;
                ItemCreditCardFeaturesBinding binding = new ItemCreditCardFeaturesBinding(layout, circleLength,
                        tvFeatures);
                int after = stateB + 103;
                stateA = after % 128;
                if (after % 2 != 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                return binding;
            }
        }
        // getResourceName returns the full package:type/entry name of the missing id, and this
        // name is appended after the decoded prefix.
        String idName = rootView.getResources().getResourceName(id);
        int length = 31 - TextUtils.getOffsetAfter("", 0);
        char[] encoded = {};
        Object[] result = new Object[1];
        // decodeString writes its result into result[0], which is read back as a String and
        // interned.
        decodeString(length, encoded, result);
        String message = ((String) result[0]).intern().concat(idName);
        throw new NullPointerException(message);
    }

    // Decodes the encoded characters pairwise through reflectively resolved helpers.
    private static void decodeString(int length, char[] encoded, Object[] out) {
        try {
            // holder.index is the cursor over encoded; the shown code only sets it to 0 and
            // otherwise hands holder to the helper that runs after each pair.
            CounterHolder holder = new CounterHolder();
            char[] decoded = new char[encoded.length];
            holder.index = 0;
            char[] pair = new char[2];
            // Characters are handled two at a time and encoded[index + 1] is read, so an odd
            // length runs past the array; the resulting exception is rethrown through sneakyThrow.
            while (holder.index < encoded.length) {
                pair[0] = encoded[holder.index];
                pair[1] = encoded[holder.index + 1];
                // sum starts at 58224 and drops by 40503 after each of the 16 rounds, giving 17721
                // after the first round and -22782 after the second.
                int sum = 58224;
                int round = 0;
                while (true) {
                    Throwable e;
                    failed: {
                        // Each round first replaces pair[1] using pair[0], then replaces pair[0]
                        // using the new pair[1], and then lowers sum.
                        if (round < 16) {
                            int step = decodeStateB + 61;
                            decodeStateA = step % 128;
                            char right = pair[1];
                            char left = pair[0];
                            // Because + binds tighter than ^, this evaluates as (left + sum) ^
                            // ((left << 4) + key term), and the key term is truncated to a char.
                            int mixed = left + sum ^ (left << 4) + (char) (int) (key0 ^ 0x6ca76092893fc2dL);
                            int shifted = left >>> 5;
                            char roundKey = key1;
                            char charValue;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) roundKey;
                                args[2] = shifted;
                                args[1] = mixed;
                                args[0] = (int) right;
                                // Both halves of a round use cache id -1840227751, so they share
                                // one four-int helper and resolve it only when the cache misses.
                                Object method = MethodLookup.getCached(-1840227751);
                                if (method == null) {
                                    int first = 392 - View.resolveSizeAndState(0, 0, 0);
                                    int second = android.os.Process.getGidForName("") + 11;
                                    char seed = (char) (52783 - ExpandableListView.getPackedPositionType(0L));
                                    byte b = NAME_BYTES[1];
                                    byte negated = (byte) -b;
                                    method = MethodLookup.resolve(first, second, seed, 742145991, false,
                                            decodeName(negated, (byte) (negated + 1), (byte) b),
                                            new Class[]{int.class, int.class, int.class, int.class});
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e1) {
                                e = e1;
                                // The break skips to the code after the labelled block, which
                                // rethrows the cause if there is one (the helper's own exception
                                // under reflection) or else the throwable itself.
                                break failed;
                            }
                            pair[1] = charValue;
                            char other = pair[0];
                            int mixed2 = charValue + sum
                                    ^ (charValue << 4) + (char) (int) (key2 ^ 0x6ca76092893fc2dL);
                            int shifted2 = charValue >>> 5;
                            char roundKey2 = key3;
                            char charValue1;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) roundKey2;
                                args[2] = shifted2;
                                args[1] = mixed2;
                                args[0] = (int) other;
                                Object method = MethodLookup.getCached(-1840227751);
                                if (method == null) {
                                    long uptimeMillis = SystemClock.uptimeMillis();
                                    int first = 393 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                                    int second = (KeyEvent.getMaxKeyCode() >> 16) + 10;
                                    char seed = (char) (52783 - KeyEvent.keyCodeFromString(""));
                                    byte b = NAME_BYTES[1];
                                    byte negated = (byte) -b;
                                    method = MethodLookup.resolve(first, second, seed, 742145991, false,
                                            decodeName(negated, (byte) (negated + 1), (byte) b),
                                            new Class[]{int.class, int.class, int.class, int.class});
                                }
                                charValue1 = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e1) {
                                e = e1;
                                break failed;
                            }
                            pair[0] = charValue1;
                            sum -= 40503;
                            round++;
                            continue;
                        }
                        // After 16 rounds, the transformed pair is stored at the cursor's position
                        // in decoded.
                        decoded[holder.index] = pair[0];
                        decoded[holder.index + 1] = pair[1];
                        try {
                            // This second helper, cached under 874239138, receives the holder for
                            // both arguments and runs once per pair before the cursor is tested
                            // again.
                            Object[] args = {holder, holder};
                            Object method = MethodLookup.getCached(874239138);
                            if (method == null) {
                                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                int first = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 407;
                                int second = 6 - (ViewConfiguration.getTapTimeout() >> 16);
                                char seed = (char) (ViewConfiguration.getScrollDefaultDelay() >> 16);
                                byte negated = (byte) -NAME_BYTES[1];
                                byte incremented = (byte) (negated + 1);
                                method = MethodLookup.resolve(first, second, seed, -1971867332, false,
                                        decodeName(negated, incremented, (byte) incremented),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            e = e1;
                            break failed;
                        }
                        int step = decodeStateA + 27;
                        decodeStateB = step % 128;
                        break;
                    }
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // Only the first length decoded characters are kept; a length greater than
            // decoded.length makes this throw, and that exception is also rethrown.
            out[0] = new String(decoded, 0, length);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Builds a member name from NAME_BYTES.
    private static String decodeName(short start, byte lengthKey, short base) {
        // value starts at 121 - 3 * base and the byte count is 1 - 4 * lengthKey; for example,
        // lengthKey -1 gives 5 bytes. Reading starts at start + 4.
        int value = 121 - base * 3;
        int length = 1 - lengthKey * 4;
        byte[] source = NAME_BYTES;
        int position = start + 4;
        byte[] bytes = new byte[length];
        int index;
        // When there is no source, the first value is also lowered by position; otherwise it is
        // used as computed above.
        if (source == null) {
            index = 0;
            value = -position + value;
        } else {
            index = 0;
        }
        while (true) {
            bytes[index] = (byte) value;
            index++;
            position++;
            if (index == length) {
                // The two-argument byte constructor uses a high byte of 0, so each stored byte
                // becomes one char in the range 0..255.
                return new String(bytes, 0);
            }
            // Each following byte is the previous value minus the source byte at the advancing
            // position.
            value = -source[position] + value;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked generic cast lets checked throwables escape undeclared, and the
        // RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
