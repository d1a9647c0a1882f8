/*
 * Binds the item_payee_type layout, whose root is a ConstraintLayout holding an image view, a card
 * and a text view. Both inflate overloads inflate the layout and pass its root to bind. bind looks
 * up each child by id and either builds the instance or throws NullPointerException. That
 * exception's message is a decoded prefix followed by the resource name of the id that failed.
 * decode maps each entry of a static char table through a reflectively resolved helper and gets a
 * shift from a second helper. It then walks an input array from its last element, using each
 * element as a table index and subtracting the shift. The static counters are shared by every
 * method and kept in 0..127 by the modulo on each update.
 */
package com.veldarex.payanyone.databinding;

import android.graphics.Color;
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldarex.payanyone.R;

import java.lang.reflect.Method;

import app.reflect.IntPair;
import reflect.MethodLookup;

public final class ItemPayeeTypeBinding implements ViewBinding {
    /**
     * Byte table read by methodName when it needs more than the first byte of a name, and indexed
     * directly when decode builds arguments for methodName.
     */
    private static final byte[] NAME_BYTES = {};
    private static final int NAME_SEED;
    private static int decodeTick;
    private static int decodeTock;
    private static int callTick;
    private static int callTock;
    /**
     * Table that decode first maps entry by entry through a helper; decoded characters are then
     * picked from the mapped copy by index.
     */
    private static char[] charTable;
    /**
     * Passed as the only argument to the helper that returns the shift subtracted from every
     * decoded character.
     */
    private static int charOffset;
    /**
     * Checked only when useByteInput is false; it chooses between the char input and the int input
     * of decode.
     */
    private static boolean useCharInput;
    /**
     * Set to true in the static block, so decode takes the byte-input path as long as nothing
     * changes it.
     */
    private static boolean useByteInput;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView imageView2;

    @NonNull
    public final CardView selection;

    @NonNull
    public final AppCompatTextView selectionText;

    static {
        NAME_SEED = 246;
        decodeTick = 0;
        decodeTock = 1;
        callTick = 0;
        callTock = 1;
        charTable = new char[]{};
        charOffset = 2083946401;
        useCharInput = true;
        useByteInput = true;
    }

    /**
     * Private, so instances come only from bind, which passes the constructor non-null views it
     * has already found.
     */
    private ItemPayeeTypeBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView imageView2,
            @NonNull CardView selection, @NonNull AppCompatTextView selectionText) {
        this.rootView = rootView;
        this.imageView2 = imageView2;
        this.selection = selection;
        this.selectionText = selectionText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        int next = callTock + 1;
        int tick = next % 128;
        callTick = tick;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        // Returns the view that was passed to bind, already cast there to ConstraintLayout.
        ConstraintLayout rootView = this.rootView;
        tick += 89;
        callTock = tick % 128;
        return rootView;
    }

    @NonNull
    public static ItemPayeeTypeBinding inflate(@NonNull LayoutInflater inflater) {
        int next = callTick + 119;
        callTock = next % 128;
        // Uses a null parent and no attaching, so the returned root has no parent and the caller
        // must add it to a view hierarchy itself.
        ItemPayeeTypeBinding binding = inflate(inflater, null, false);
        int after = callTock + 33;
        callTick = after % 128;
        if (after % 2 != 0) {
            int crash = 29 / 0;
        }
        return binding;
    }

    @NonNull
    public static ItemPayeeTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        int next = callTock + 7;
        callTick = next % 128;
        View root;
        if (next % 2 != 0) {
            root = inflater.inflate(R.layout.item_payee_type, parent, true);
            if (!attachToParent) {
                return bind(root);
            }
        } else {
            root = inflater.inflate(R.layout.item_payee_type, parent, false);
            if (!attachToParent) {
                return bind(root);
            }
        }
        // Reached only when attachToParent is true; parent must then be non-null, or this line
        // throws NullPointerException.
        parent.addView(root);
        int after = callTick + 65;
        callTock = after % 128;
        return bind(root);
    }

    @NonNull
    public static ItemPayeeTypeBinding bind(@NonNull View rootView) {
        int next = callTick + 19;
        callTock = next % 128;
        if (next % 2 == 0) {
            AppCompatImageView found = ViewBindings.findChildViewById(rootView, R.id.imageView2);
            throw null;
        }
        int id;
        // A labelled block is used so that any failed lookup jumps straight to the error path. id
        // still holds the last id that was tried, which is the one that failed.
        missingId: {
            id = R.id.imageView2;
            AppCompatImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
            if (imageView2 == null) {
                break missingId;
            }

            id = R.id.selection;
            CardView selection = ViewBindings.findChildViewById(rootView, id);
            if (selection == null) {
                break missingId;
            }

            int after = callTock + 107;
            callTick = after % 128;

            id = R.id.selectionText;
            AppCompatTextView selectionText = ViewBindings.findChildViewById(rootView, id);
            if (selectionText == null) {
                break missingId;
            }

            // The cast requires the bound root to be a ConstraintLayout; any other view type
            // throws ClassCastException here.
            return new ItemPayeeTypeBinding((ConstraintLayout) rootView, imageView2, selection, selectionText);
        }
        // getResourceName gives the full "package:type/entry" name of the missing id. For example,
        // if only selectionText is absent, id is R.id.selectionText and its name ends the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        byte[] message = {};
        // A packed position of 0 has group 0, so offset evaluates to 127 and is added to each
        // input byte to form a table index.
        int offset = 127 - ExpandableListView.getPackedPositionGroup(0L);
        Object[] result = new Object[1];
        decode(message, null, offset, null, result);
        throw new NullPointerException(((String) result[0]).intern().concat(missingId));
    }

    // Decodes an encrypted string into result[0].
    private static void decode(byte[] byteInput, int[] intInput, int offset, char[] charInput, Object[] result) {
        try {
            IntPair state = new IntPair();
            char[] table = charTable;
            Throwable error;
            failed: {
                // The table is replaced by its mapped copy only after every entry converts. The
                // first failing helper call stores its throwable and leaves the labelled block.
                if (table != null) {
                    int length = table.length;
                    char[] mapped = new char[length];
                    for (int i = 0; i < length; i++) {
                        int tick = decodeTock + 9;
                        decodeTick = tick % 128;
                        char source = table[i];
                        char charValue;
                        try {
                            Object[] args = {(int) source};
                            Object method = MethodLookup.cached(884647761);
                            if (method == null) {
                                method = MethodLookup.resolve(48 - Color.argb(0, 0, 0, 0), 6 - Color.blue(0),
                                        (char) (ExpandableListView.getPackedPositionChild(0L) + 1), -1965636913, false,
                                        "", new Class[]{int.class});
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break failed;
                        }
                        mapped[i] = charValue;
                    }
                    table = mapped;
                }
                int key = charOffset;
                int shift;
                try {
                    Object[] args = {key};
                    Object method = MethodLookup.cached(-527748713);
                    if (method == null) {
                        int lookupId = 535 - KeyEvent.normalizeMetaState(0);
                        int lookupSize = 3 - TextUtils.getOffsetBefore("", 0);
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        char flag = (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1);
                        byte lengthKey = (byte) (NAME_BYTES[0] - 1);
                        byte valueKey = (byte) lengthKey;
                        method = MethodLookup.resolve(lookupId, lookupSize, flag, 1592218633, false,
                                methodName(lengthKey, valueKey, (byte) valueKey), new Class[]{int.class});
                    }
                    // Method.invoke boxes the helper's int result, so it is unboxed here as an
                    // Integer.
                    shift = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    error = e;
                    break failed;
                }
                // Indexing runs from the end of the input, so the output is reversed. For an input
                // of length 3, decoded[0] comes from byteInput[2] and decoded[2] from
                // byteInput[0].
                if (useByteInput) {
                    int tick = decodeTick + 87;
                    decodeTock = tick % 128;
                    state.count = byteInput.length;
                    char[] decoded = new char[state.count];
                    state.index = 0;
                    while (state.index < state.count) {
                        decoded[state.index] = (char) (table[byteInput[state.count - 1 - state.index] + offset]
                                - shift);
                        try {
                            Object[] args = {state, state};
                            Object method = MethodLookup.cached(-986271398);
                            if (method == null) {
                                int lookupId = 296 - TextUtils.indexOf("", "", 0, 0);
                                int lookupSize = 6 - View.resolveSizeAndState(0, 0, 0);
                                float complexToFloat = TypedValue.complexToFloat(0);
                                char flag = (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                                byte base = NAME_BYTES[0];
                                byte valueKey = (byte) base;
                                method = MethodLookup.resolve(lookupId, lookupSize, flag, 2069550276, false,
                                        methodName((byte) (base - 1), valueKey, (byte) (valueKey - 1)),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break failed;
                        }
                        int step = decodeTick + 41;
                        decodeTock = step % 128;
                    }
                    result[0] = new String(decoded);
                    return;
                }
                // Same backwards walk as the byte path, except offset is subtracted from each
                // input char rather than added.
                if (useCharInput) {
                    state.count = charInput.length;
                    char[] decoded = new char[state.count];
                    state.index = 0;
                    while (state.index < state.count) {
                        decoded[state.index] = (char) (table[charInput[state.count - 1 - state.index] - offset]
                                - shift);
                        try {
                            Object[] args = {state, state};
                            Object method = MethodLookup.cached(-986271398);
                            if (method == null) {
                                int lookupId = 296 - View.getDefaultSize(0, 0);
                                int lookupSize = (ViewConfiguration.getWindowTouchSlop() >> 8) + 6;
                                char flag = (char) Color.green(0);
                                byte base = NAME_BYTES[0];
                                byte valueKey = (byte) base;
                                method = MethodLookup.resolve(lookupId, lookupSize, flag, 2069550276, false,
                                        methodName((byte) (base - 1), valueKey, (byte) (valueKey - 1)),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break failed;
                        }
                    }
                    result[0] = new String(decoded);
                    return;
                }
                // Fallback when neither flag is set. Unlike the other two paths, it advances the
                // index itself instead of calling a helper.
                state.count = intInput.length;
                char[] decoded = new char[state.count];
                state.index = 0;
                while (state.index < state.count) {
                    int step = decodeTick + 107;
                    decodeTock = step % 128;
                    decoded[state.index] = (char) (table[intInput[state.count - 1 - state.index] - offset] - shift);
                    state.index++;
                }
                String text = new String(decoded);
                int tick = decodeTock + 55;
                decodeTick = tick % 128;
                result[0] = text;
                return;
            }
            // Method.invoke wraps a helper's own exception in InvocationTargetException.
            // Rethrowing the cause lets callers see the original throwable rather than the
            // wrapper.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            // Every failure, including those already unwrapped above, leaves through rethrow, so
            // checked throwables pass out of a method that declares none.
            throw rethrow(thrown);
        }
    }

    // Builds the name used to resolve a helper method.
    private static String methodName(byte lengthKey, byte valueKey, byte indexKey) {
        // The name has lengthKey * 3 + 1 bytes. Its first byte is valueKey * 4 + 112, and each
        // later byte subtracts the next table entry, starting one past index. For example,
        // lengthKey 0 gives a single byte and the table is never read.
        int index = 3 - indexKey * 3;
        int length = lengthKey * 3 + 1;
        byte[] table = NAME_BYTES;
        int value = valueKey * 4 + 112;
        byte[] name = new byte[length];
        int pos;
        if (table == null) {
            value += -index;
            pos = 0;
        } else {
            pos = 0;
        }
        while (true) {
            int next = pos + 1;
            name[pos] = (byte) value;
            index++;
            if (next == length) {
                // The deprecated String(byte[], int) constructor puts 0 in the high byte, so each
                // output char is the unsigned value of one byte.
                return new String(name, 0);
            }
            value += -table[index];
            pos = next;
        }
    }

    // Rethrows any throwable without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is rethrown as is. The
        // RuntimeException return type lets callers write "throw rethrow(t)" so the compiler sees
        // the path end.
        throw (T) thrown;
    }
}
