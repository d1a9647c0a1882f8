/*
 * Binds the r_dialog_box_button layout, whose root view is a single MaterialButton, and exposes
 * that button both as the root and as the public btn field. Both inflate overloads inflate the
 * layout and pass the view to bind, which casts it and builds the binding. When bind is given
 * null, it throws a NullPointerException whose message comes from decodeString. decodeString
 * builds text from encodedChars using per-character methods that are looked up by reflection, then
 * takes a slice and optionally rotates, reverses and shifts it; decodeName supplies the method
 * names for those lookups. The static counters are rewritten on every call, and their parity picks
 * branches in inflate and getRoot.
 */
package app.com.brd.databinding;

import android.graphics.PointF;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.viewbinding.ViewBinding;

import app.com.brd.R;

import com.google.android.material.button.MaterialButton;

import java.lang.reflect.Method;

import app.reflect.IntHolder2;
import reflect.MethodLookup;

public final class RDialogBoxButtonBinding implements ViewBinding {
    /**
     * Byte deltas that decodeName adds up into a method name; only bytes after the first are read
     * from it.
     */
    private static final byte[] NAME_DATA = {};
    private static final int NAME_SEED;
    // Counters used while decoding strings.
    private static int decodeCounter;
    private static int decodeToggle;
    // Counters that drive the control-flow checks; flowCounter stays even and flowToggle odd.
    private static int flowCounter;
    private static int flowToggle;
    /**
     * Source characters for decodeString; each one is mapped before a slice of them is taken.
     */
    private static char[] encodedChars;
    /**
     * Holds the same MaterialButton instance as btn, because the layout's root is the button
     * itself.
     */
    private final MaterialButton rootView;
    public final MaterialButton btn;

    static {
        NAME_SEED = 21;
        decodeCounter = 0;
        decodeToggle = 1;
        flowCounter = 0;
        flowToggle = 1;
        encodedChars = new char[]{};
    }

    /**
     * Private, so bind is the only place a binding is created.
     */
    private RDialogBoxButtonBinding(MaterialButton rootView, MaterialButton btn) {
        this.rootView = rootView;
        this.btn = btn;
    }

    /**
     * Casts the view directly to MaterialButton, so any other view type fails with a
     * ClassCastException.
     */
    public static RDialogBoxButtonBinding bind(View view) {
        int step = flowToggle + 5;
        flowCounter = step % 128;
        if (view != null) {
            MaterialButton materialButton = (MaterialButton) view;
            RDialogBoxButtonBinding binding = new RDialogBoxButtonBinding(materialButton, materialButton);
            int nextStep = flowCounter + 23;
            flowToggle = nextStep % 128;
            return binding;
        }
        // On null input, the exception message is built by decodeString with no mask and no
        // reversal.
        int[] params = {};
        byte[] mask = {};
        Object[] out = new Object[1];
        decodeString(params, mask, false, out);
        // Interning returns the canonical String instance for the decoded text.
        String message = ((String) out[0]).intern();
        throw new NullPointerException(message);
    }

    /**
     * Both branches pass the result to bind, so the returned binding always wraps whatever view
     * inflate returned.
     */
    public static RDialogBoxButtonBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        int step = flowToggle + 97;
        flowCounter = step % 128;
        View inflate;
        // The parity of the updated counter decides which of the two inflate calls runs.
        if (step % 2 != 0) {
            inflate = layoutInflater.inflate(R.layout.r_dialog_box_button, viewGroup, true);
            if (attachToParent) {
                viewGroup.addView(inflate);
            }
        } else {
            inflate = layoutInflater.inflate(R.layout.r_dialog_box_button, viewGroup, false);
            if (attachToParent) {
                viewGroup.addView(inflate);
            }
        }
        RDialogBoxButtonBinding bind = bind(inflate);
        int nextStep = flowToggle + 53;
        flowCounter = nextStep % 128;
        if (nextStep % 2 != 0) {
            int unusedQuotient = 98 / 0;
        }
        return bind;
    }

    public static RDialogBoxButtonBinding inflate(LayoutInflater layoutInflater) {
        int step = flowCounter + 7;
        flowToggle = step % 128;
        // With a null parent and false, the inflated view is not attached, and its layout params
        // are not generated from a parent.
        RDialogBoxButtonBinding inflate = inflate(layoutInflater, null, false);
        int nextStep = flowToggle + 63;
        flowCounter = nextStep % 128;
        return inflate;
    }

    @Override
    public final MaterialButton getRoot() {
        int step = flowCounter + 99;
        flowToggle = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return rootView;
    }

    // Decodes a string from encodedChars; params hold offset, length, shift and rotation.
    private static void decodeString(int[] params, byte[] mask, boolean reverse, Object[] out) {
        try {
            // A mutable holder so that a reflectively invoked method can advance the loop position
            // in place.
            IntHolder2 index = new IntHolder2();
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] source = encodedChars;
            Throwable error;
            decoding: {
                // First pass: each source character goes through a one-argument static method, and
                // the results replace the whole source array.
                if (source != null) {
                    int sourceLength = source.length;
                    char[] decodedSource = new char[sourceLength];
                    for (int position = 0; position < sourceLength; position++) {
                        char encoded = source[position];
                        char decoded;
                        try {
                            Object[] args = {(int) encoded};
                            // Resolved methods are cached under an integer key; resolve runs only
                            // on a cache miss and takes decodeName's output as the method name.
                            Object method = MethodLookup.getCached(848394456);
                            if (method == null) {
                                int first = 77 - ExpandableListView.getPackedPositionChild(0L);
                                int second = Gravity.getAbsoluteGravity(0, 0) + 6;
                                float zeroLength = PointF.length(0.0F, 0.0F);
                                char third = (char) (10756 - (zeroLength > 0.0F ? 1 : zeroLength == 0.0F ? 0 : -1));
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                method = MethodLookup.resolve(first, second, third, -1929568954, false,
                                        decodeName(zero, zeroCopy, (byte) zeroCopy), new Class[]{int.class});
                            }
                            // A null receiver means the resolved method must be static, and its
                            // result must unbox as a Character.
                            decoded = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            // Leaves the labeled block with the failure recorded, skipping all
                            // later steps and going to the rethrow below.
                            break decoding;
                        }
                        decodedSource[position] = decoded;
                    }
                    source = decodedSource;
                }
                char[] chars = new char[length];
                // Takes length characters starting at offset; a range past the array end makes
                // arraycopy throw, and the outer catch rethrows that exception.
                System.arraycopy(source, offset, chars, 0, length);
                if (mask != null) {
                    char[] masked = new char[length];
                    index.value = 0;
                    int maskStep = decodeCounter + 109;
                    decodeToggle = maskStep % 128;
                    char previous = '\0';
                    while (index.value < length) {
                        // A mask value of 1 selects one two-argument mapper, and any other value
                        // selects a second one; both receive the current character and the
                        // previous output.
                        if (mask[index.value] == 1) {
                            int current = index.value;
                            char value = chars[index.value];
                            char decoded;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) value;
                                Object method = MethodLookup.getCached(-712647920);
                                if (method == null) {
                                    int first = TextUtils.indexOf("", "", 0) + 484;
                                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                    int second = 6
                                            - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
                                    char third = (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 33512);
                                    byte zero = (byte) 0;
                                    byte zeroCopy = (byte) zero;
                                    method = MethodLookup.resolve(first, second, third, 1810480782, false,
                                            decodeName(zero, zeroCopy, (byte) (zeroCopy + 2)), new Class[]{int.class, int.class});
                                }
                                decoded = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break decoding;
                            }
                            masked[current] = decoded;
                        } else {
                            int current = index.value;
                            char value = chars[index.value];
                            char decoded;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) value;
                                Object method = MethodLookup.getCached(2099920266);
                                if (method == null) {
                                    method = MethodLookup.resolve((ViewConfiguration.getScrollBarSize() >> 8) + 72,
                                            View.MeasureSpec.makeMeasureSpec(0, 0) + 6,
                                            (char) (18000 - (byte) KeyEvent.getModifierMetaStateMask()), -1018800108,
                                            false, "", new Class[]{int.class, int.class});
                                }
                                decoded = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break decoding;
                            }
                            masked[current] = decoded;
                        }
                        // Chains each output character into the next call, so every result depends
                        // on all the characters before it.
                        previous = masked[index.value];
                        try {
                            // The loop counter is never incremented in this method, so the loop
                            // ends only when this call advances index.value.
                            Object[] args = {index, index};
                            Object method = MethodLookup.getCached(541561906);
                            if (method == null) {
                                int first = 459 - ExpandableListView.getPackedPositionChild(0L);
                                int second = KeyEvent.getDeadChar(0, 0) + 6;
                                char third = (char) (54379 - (ViewConfiguration.getTouchSlop() >> 8));
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                method = MethodLookup.resolve(first, second, third, -1641287252, false,
                                        decodeName(zero, zeroCopy, (byte) (zeroCopy + 1)), new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break decoding;
                        }
                    }
                    chars = masked;
                }
                int next;
                // Rotates left by rotation: for "abcde" with rotation 2, split is 3, "ab" moves to
                // the end, and the result is "cdeab".
                if (rotation > 0) {
                    char[] copy = new char[length];
                    next = 0;
                    System.arraycopy(chars, 0, copy, 0, length);
                    int split = length - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                } else {
                    next = 0;
                }
                // Reverses the chars array in place of the old one, using the shared holder as its
                // index.
                if (reverse) {
                    char[] reversed = new char[length];
                    while (true) {
                        index.value = next;
                        if (index.value >= length) {
                            break;
                        }
                        reversed[index.value] = chars[length - index.value - 1];
                        next = index.value + 1;
                    }
                    chars = reversed;
                }
                if (shift > 0) {
                    int shiftStep = decodeCounter + 101;
                    decodeToggle = shiftStep % 128;
                    int position = 0;
                    while (true) {
                        index.value = position;
                        if (index.value >= length) {
                            break;
                        }
                        // Subtracts the shift from every character code, so 'd' with a shift of 3
                        // becomes 'a'.
                        chars[index.value] = (char) (chars[index.value] - params[2]);
                        position = index.value + 1;
                    }
                }
                out[0] = new String(chars);
                return;
            }
            // Reflection wraps an exception thrown by the target method in
            // InvocationTargetException, so the cause is thrown when it is present.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            // Rethrows any Throwable, including checked ones, without declaring it, so callers see
            // the original exception.
            throw sneakyThrow(thrown);
        }
    }

    // Builds a name from NAME_DATA.
    private static String decodeName(byte count, short start, byte seed) {
        // The name has count*3+1 bytes; with count 0, one byte is written and NAME_DATA is never
        // read.
        int last = count * 3;
        int dataIndex = 3 - start * 2;
        byte[] data = NAME_DATA;
        int current = 106 - seed * 2;
        byte[] result = new byte[last + 1];
        int position;
        if (data == null) {
            position = 0;
            current = dataIndex + last;
        } else {
            position = 0;
        }
        while (true) {
            result[position] = (byte) current;
            dataIndex++;
            // The check comes after the write, so the final position is filled before returning.
            if (position == last) {
                // The String(byte[], int) constructor uses each byte as the low half of a char,
                // with 0 as the high byte.
                return new String(result, 0);
            }
            position++;
            current += data[dataIndex];
        }
    }

    /**
     * The type parameter is inferred as RuntimeException at the call site, so the compiler accepts
     * the throw; the method never returns normally, and the return type only allows the "throw
     * sneakyThrow(...)" form.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
