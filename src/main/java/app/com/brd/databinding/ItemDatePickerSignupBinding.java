/*
 * Builds the view binding for the item_date_picker_signup layout. Each inflate overload inflates
 * the layout without attaching it, adds it to the parent only when asked, and passes the root to
 * bind. bind looks up tvName and wraps it with the root ConstraintLayout. If tvName is missing,
 * bind gets a message prefix from decodeString and throws a NullPointerException that ends with
 * the id's resource name. decodeString works on a CharPermuter cursor with two helper methods
 * resolved through MethodLookup, and decodeName builds names from NAME_BYTES.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.os.SystemClock;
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

import app.reflect.CharPermuter;
import reflect.MethodLookup;

public final class ItemDatePickerSignupBinding implements ViewBinding {
    private static final byte[] NAME_BYTES = {};
    private static final int NAME_SEED;
    /**
     * decodeString advances this counter pair by an addition followed by % 128.
     */
    private static int decodeStateA;
    private static int decodeStateB;
    /**
     * The public methods share these counters; each update adds a constant and takes % 128.
     */
    private static int stateA;
    private static int stateB;
    /**
     * XORed with a constant, this seeds CharPermuter.prepare; unchanged, it is the third argument
     * to the per-character helper.
     */
    private static long decodeKey;
    private final ConstraintLayout rootView;
    public final TextView tvName;

    static {
        NAME_SEED = 182;
        decodeStateA = 0;
        decodeStateB = 1;
        stateA = 0;
        stateB = 1;
        decodeKey = -1512985243012668843L;
    }

    private ItemDatePickerSignupBinding(ConstraintLayout rootView, TextView textView) {
        this.rootView = rootView;
        this.tvName = textView;
    }

    @Override
    public final ConstraintLayout getRoot() {
        // stateB is read once, so both updates derive from it: with stateB 1, stateA becomes 72
        // and then 78, which is even, so the root is returned.
        int current = stateB;
        int next = current + 71;
        stateA = next % 128;
        ConstraintLayout rootView = this.rootView;
        int after = current + 77;
        stateA = after % 128;
        if (after % 2 != 0) {
            throw null;
        }
        return rootView;
    }

    public static ItemDatePickerSignupBinding inflate(LayoutInflater inflater) {
        // Example: stateA 0 sets stateB to 17, and after is then 42; 42 is even, so the binding is
        // returned.
        int next = stateA + 17;
        stateB = next % 128;
        ItemDatePickerSignupBinding binding = inflate(inflater, null, false);
        int after = stateB + 25;
        stateA = after % 128;
        if (after % 2 != 0) {
            throw null;
        }
        return binding;
    }

    public static ItemDatePickerSignupBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        int next = stateB + 107;
        stateA = next % 128;
        // Passing the parent lets the inflater build layout params for it, while false leaves the
        // view unattached until the addView below.
        View root = inflater.inflate(R.layout.item_date_picker_signup, parent, false);
        if (attachToParent) {
            int after = stateB + 25;
            stateA = after % 128;
            parent.addView(root);
        }
        return bind(root);
    }

    // Decodes the encoded characters through reflectively resolved helpers.
    private static void decodeString(int length, char[] encoded, Object[] out) {
        try {
            CharPermuter permuter = new CharPermuter();
            // prepare returns the working array. Its first four chars serve as a key block: each
            // later char is XORed with chars[position % 4], so position 6 uses chars[2].
            char[] chars = CharPermuter.prepare(ItemDatePickerSignupBinding.decodeKey ^ 0xda446ec43d8e9a58L,
                    encoded, length);
            permuter.position = 4;
            int next = decodeStateA + 21;
            decodeStateB = next % 128;
            while (permuter.position < chars.length) {
                int step = decodeStateB + 125;
                decodeStateA = step % 128;
                // offset counts output characters from zero and is passed to the helper together
                // with the XORed value and decodeKey.
                permuter.offset = permuter.position - 4;
                int index = permuter.position;
                long value = chars[permuter.position] ^ chars[permuter.position % 4];
                long offset = permuter.offset;
                long key = ItemDatePickerSignupBinding.decodeKey;
                Throwable e;
                failed: {
                    char charValue;
                    try {
                        Object[] args = new Object[3];
                        args[2] = key;
                        args[1] = offset;
                        args[0] = value;
                        // The per-character helper is cached under -212998403 and resolved only on
                        // a miss; its Character result overwrites chars[index].
                        Object method = MethodLookup.getCached(-212998403);
                        if (method == null) {
                            int first = (ViewConfiguration.getTouchSlop() >> 8) + 106;
                            int second = ExpandableListView.getPackedPositionGroup(0L) + 6;
                            char seed = (char) (53785 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
                            byte b = NAME_BYTES[0];
                            byte same = (byte) b;
                            method = MethodLookup.resolve(first, second, seed, 1294041955, false,
                                    decodeName((byte) (b - 1), same, (byte) same),
                                    new Class[]{long.class, long.class, long.class});
                        }
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e1) {
                        e = e1;
                        break failed;
                    }
                    chars[index] = charValue;
                    try {
                        // The advancing helper receives the permuter for both arguments; no shown
                        // code in this loop changes position, so the loop moves on only through
                        // this call.
                        Object[] args = {permuter, permuter};
                        Object method = MethodLookup.getCached(1863778244);
                        if (method == null) {
                            int first = 59 - ExpandableListView.getPackedPositionChild(0L);
                            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            method = MethodLookup.resolve(first,
                                    7 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
                                    (char) (43250 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)),
                                    -780494246, false, "", new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                        // On success the loop retests position; only a caught throwable falls
                        // through to the rethrow below.
                        continue;
                    } catch (Throwable e1) {
                        e = e1;
                    }
                }
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // The four key chars are dropped from the result, so the output holds chars.length - 4
            // characters.
            out[0] = new String(chars, 4, chars.length - 4);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static ItemDatePickerSignupBinding bind(View rootView) {
        // Example: stateB 1 gives 98, which is even, so the else branch runs; stateA becomes 98,
        // after is 123, which is odd, and the binding is returned.
        int next = stateB + 97;
        stateA = next % 128;
        found: {
            TextView tvName;
            if (next % 2 != 0) {
                tvName = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvName);
                int crash = 47 / 0;
                if (tvName == null) {
                    break found;
                }
            } else {
                tvName = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvName);
                if (tvName == null) {
                    break found;
                }
            }
            // The root must be a ConstraintLayout; any other root type makes this cast throw
            // ClassCastException.
            ConstraintLayout layout = (ConstraintLayout) rootView;
            ItemDatePickerSignupBinding binding = new ItemDatePickerSignupBinding(layout, tvName);
            int after = stateA + 25;
            stateB = after % 128;
            if (after % 2 == 0) {
                throw null;
            }
            return binding;
        }
        // The full resource name of tvName is appended after the decoded prefix.
        String idName = rootView.getResources().getResourceName(R.id.tvName);
        // Color.argb with all components zero packs to 0, so length is 1.
        int length = Color.argb(0, 0, 0, 0) + 1;
        char[] encoded = {};
        Object[] result = new Object[1];
        decodeString(length, encoded, result);
        String message = ((String) result[0]).intern().concat(idName);
        throw new NullPointerException(message);
    }

    // Builds a member name from NAME_BYTES.
    private static String decodeName(short start, short lengthKey, byte base) {
        // Reading starts at start + 5, the first value is 2 * base + 67, and the buffer has 1 - 4
        // * lengthKey bytes; for example, lengthKey -2 gives 9 bytes and a last index of 8.
        int position = start + 5;
        int scaled = lengthKey * 4;
        byte[] source = NAME_BYTES;
        int value = base * 2 + 67;
        byte[] bytes = new byte[1 - scaled];
        int last = 0 - scaled;
        int index;
        // Without a source, the first value becomes position + last instead.
        if (source == null) {
            index = 0;
            value = position + last;
        } else {
            index = 0;
        }
        while (true) {
            bytes[index] = (byte) value;
            position++;
            if (index == last) {
                // The byte constructor with a high byte of 0 maps each byte to one char in the
                // range 0..255.
                return new String(bytes, 0);
            }
            index++;
            // Each following byte is the previous value plus the source byte at the advancing
            // position.
            value = source[position] + value;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast rethrows any throwable undeclared, and the return type lets callers
        // write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
