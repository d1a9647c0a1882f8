/*
 * Binds the views of the fragment_select_transaction_type layout to typed fields. inflate builds
 * the view tree, then bind looks up each child by id and wraps the two included layouts in their
 * own bindings. bind checks the children in a fixed order and stops at the first one that is
 * missing. In that case it throws a NullPointerException whose message is a decoded prefix
 * followed by the missing view's resource name. The prefix comes from decryptString, which gets
 * its helper methods reflectively through MethodLookup, with decodeMethodName supplying their
 * names.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.veldarex.shared.databinding.LayoutItemSelectionBinding;

import java.lang.reflect.Method;

import reflect.MethodLookup;
import app.reflect.ParsedFields;

public final class FragmentSelectTransactionTypeBinding implements ViewBinding {
    /**
     * Source bytes that decodeMethodName adds into its running value; they are read only when the
     * requested name is longer than one byte.
     */
    private static final byte[] NAME_BYTES = {};
    private static final int NAME_BYTES_SEED;
    /**
     * decryptString reads decodeCounter and writes decodeState, and every write is a sum taken
     * modulo 128.
     */
    private static int decodeCounter;
    private static int decodeState;
    /**
     * getRoot, inflate and bind all share controlCounter and controlState: each step reads one and
     * stores a sum modulo 128 into the other, so the values depend on the order of earlier calls.
     */
    private static int controlCounter;
    private static int controlState;
    /**
     * Lookup table that decryptString decodes entry by entry into a fresh array before use; each
     * pair of encrypted characters is mapped to two entries by row and column.
     */
    private static char[] cipherTable;
    /**
     * Encoded row width of the table, decoded by the same reflective method as the table entries
     * and then used for row * width + column indexing.
     */
    private static char encodedTableWidth;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LayoutItemSelectionBinding component;

    @NonNull
    public final ComponentContinueButtonNoMarginsBinding componentContinue;

    @NonNull
    public final TextInputEditText greaterThan;

    @NonNull
    public final TextInputLayout greaterThanLabel;

    @NonNull
    public final Group group;

    @NonNull
    public final TextInputEditText lessThan;

    @NonNull
    public final TextInputLayout lessThanLabel;

    @NonNull
    public final TextView tvRanges;

    static {
        // controlState and decodeState start at 1 and the other counters at 0; cipherTable starts
        // as an empty array, so the table-decoding loop in decryptString has nothing to iterate.
        NAME_BYTES_SEED = 182;
        decodeCounter = 0;
        decodeState = 1;
        controlCounter = 0;
        controlState = 1;
        cipherTable = new char[]{};
        encodedTableWidth = '\u0cf3';
    }

    /**
     * Only bind calls this constructor, and only after every lookup returned a view, so none of
     * the final fields is ever null.
     */
    private FragmentSelectTransactionTypeBinding(@NonNull ConstraintLayout rootView,
            @NonNull LayoutItemSelectionBinding component,
            @NonNull ComponentContinueButtonNoMarginsBinding componentContinue,
            @NonNull TextInputEditText greaterThan, @NonNull TextInputLayout greaterThanLabel,
            @NonNull Group group, @NonNull TextInputEditText lessThan,
            @NonNull TextInputLayout lessThanLabel, @NonNull TextView tvRanges) {
        this.rootView = rootView;
        this.component = component;
        this.componentContinue = componentContinue;
        this.greaterThan = greaterThan;
        this.greaterThanLabel = greaterThanLabel;
        this.group = group;
        this.lessThan = lessThan;
        this.lessThanLabel = lessThanLabel;
        this.tvRanges = tvRanges;
    }

    @Override
    @NonNull
    public final ConstraintLayout getRoot() {
        // The counter writes touch only static state; the value returned is the root stored at
        // construction.
        int state = controlState;
        int step = state + 3;
        controlCounter = step % 128;
        ConstraintLayout root = this.rootView;
        int check = state + 31;
        controlCounter = check % 128;
        if (check % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return root;
    }

    @NonNull
    public static FragmentSelectTransactionTypeBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the layout is inflated without layout params from any
        // container.
        int step = controlState + 13;
        controlCounter = step % 128;
        return inflate(inflater, null, step % 2 != 0);
    }

    @NonNull
    public static FragmentSelectTransactionTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        int step = controlCounter + 99;
        controlState = step % 128;
        // attachToRoot is always false here, so inflate returns the layout's own root, which bind
        // needs. A non-null parent still supplies layout params, and attaching is then done by
        // hand with addView.
        View root = inflater.inflate(R.layout.fragment_select_transaction_type, parent, false);
        if (attachToParent) {
            int check = controlCounter + 41;
            controlState = check % 128;
            if (check % 2 == 0) {
                parent.addView(root);
                throw null;
            }
            parent.addView(root);
        }
        // bind runs after any addView, so a missing child throws only after the root has already
        // been added to the parent.
        FragmentSelectTransactionTypeBinding binding = bind(root);
        int next = controlCounter + 109;
        controlState = next % 128;
        return binding;
    }

    @NonNull
    public static FragmentSelectTransactionTypeBinding bind(@NonNull View rootView) {
        int step = controlCounter + 13;
        controlState = step % 128;
        int id;
        // id is reassigned before each lookup. When a lookup fails, it still holds the id of the
        // view that was not found, which the error path below reports.
        id = R.id.component;
        // findChildViewById searches the descendants of rootView. Because the ifs are nested, the
        // first child that is missing ends the chain and falls through to the error path.
        View component = ViewBindings.findChildViewById(rootView, id);
        if (component != null) {
            // The included layout's root is handed to its own binding, which then looks up that
            // layout's children.
            LayoutItemSelectionBinding binding_component = LayoutItemSelectionBinding.bind(component);
            id = R.id.component_continue;
            View componentContinue = ViewBindings.findChildViewById(rootView, id);
            if (componentContinue != null) {
                int check = controlState + 39;
                controlCounter = check % 128;
                if (check % 2 != 0) {
                    ComponentContinueButtonNoMarginsBinding.bind(componentContinue);
                    TextInputEditText unusedGreaterThan = ViewBindings.findChildViewById(rootView, R.id.greater_than);
                    throw null;
                }
                ComponentContinueButtonNoMarginsBinding binding_componentContinue = ComponentContinueButtonNoMarginsBinding.bind(componentContinue);
                id = R.id.greater_than;
                TextInputEditText greaterThan = ViewBindings.findChildViewById(rootView, id);
                if (greaterThan != null) {
                    id = R.id.greater_than_label;
                    TextInputLayout greaterThanLabel = ViewBindings.findChildViewById(rootView, id);
                    if (greaterThanLabel != null) {
                        id = R.id.group;
                        Group group = ViewBindings.findChildViewById(rootView, id);
                        if (group != null) {
                            id = R.id.less_than;
                            TextInputEditText lessThan = ViewBindings.findChildViewById(rootView, id);
                            if (lessThan != null) {
                                id = R.id.less_than_label;
                                TextInputLayout lessThanLabel = ViewBindings.findChildViewById(rootView, id);
                                if (lessThanLabel != null) {
                                    id = R.id.tv_ranges;
                                    TextView tvRanges = ViewBindings.findChildViewById(rootView, id);
                                    if (tvRanges != null) {
                                        // The cast requires the layout root to be a
                                        // ConstraintLayout; any other root type raises
                                        // ClassCastException here.
                                        FragmentSelectTransactionTypeBinding binding = new FragmentSelectTransactionTypeBinding((ConstraintLayout) rootView, binding_component, binding_componentContinue, greaterThan, greaterThanLabel, group, lessThan, lessThanLabel, tvRanges);
                                        int done = controlState + 35;
                                        controlCounter = done % 128;
                                        if (done % 2 != 0) {
                                            ((Object) null).hashCode();
                                            throw null;
                                        }
                                        return binding;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns the id into a full
        // name of the form package:id/entry, such as one ending in id/tv_ranges when that view is
        // absent.
        String missingId = rootView.getResources().getResourceName(id);
        char[] encodedPrefix = {};
        // The prefix length and key are computed from Color channel reads of 0; decryptString
        // writes the decoded text into decodedPrefix[0].
        int prefixLength = 31 - Color.alpha(0);
        byte prefixKey = (byte) (116 - Color.blue(0));
        Object[] decodedPrefix = new Object[1];
        decryptString(encodedPrefix, prefixLength, prefixKey, decodedPrefix);
        // The decoded prefix is interned and the resource name appended, so the exception message
        // names the missing view.
        String message = ((String) decodedPrefix[0]).intern().concat(missingId);
        throw new NullPointerException(message);
    }

    // Decodes pairs of characters through the lookup table and stores the text in result[0].
    private static void decryptString(char[] encryptedChars, int length, byte shiftKey, Object[] result) {
        // Every failure inside the labeled block breaks out with failure set. The code after the
        // block rethrows the cause when one exists, since Method.invoke wraps a helper's exception
        // in InvocationTargetException. The outer catch passes everything through rethrow
        // unchanged.
        try {
            // parsed carries the per-pair state: the current index, the two characters, and the
            // row and column values (height, width, first, second) that are read back after the
            // reflective helper calls.
            ParsedFields parsed = new ParsedFields();
            char[] table = cipherTable;
            Throwable failure;
            decode: {
                // Each table entry goes through the same reflective int-to-char method; the
                // results fill a new array, so the static cipherTable is left as it was.
                if (table != null) {
                    int tableLength = table.length;
                    char[] decodedTable = new char[tableLength];
                    int position = 0;
                    while (position < tableLength) {
                        char encoded = table[position];
                        char decoded;
                        try {
                            Object[] args = {(int) encoded};
                            // getCachedMethod is tried first. Only when it returns null is
                            // loadMethod called, with arguments computed from platform calls and a
                            // one-byte name from decodeMethodName.
                            Object method = MethodLookup.getCachedMethod(1367257159);
                            if (method == null) {
                                int offset = 320 - Drawable.resolveOpacity(0, 0);
                                int count = (ViewConfiguration.getFadingEdgeLength() >> 16) + 6;
                                char key = (char) (3213 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
                                byte zero = (byte) 0;
                                byte minusOne = (byte) (zero - 1);
                                method = MethodLookup.loadMethod(offset, count, key, -283978279, false,
                                        decodeMethodName(zero, minusOne, (byte) (minusOne + 3)),
                                        new Class[]{int.class});
                            }
                            decoded = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        decodedTable[position] = decoded;
                        position++;
                        int step = decodeCounter + 65;
                        decodeState = step % 128;
                    }
                    table = decodedTable;
                }
                // The row width is decoded with the same helper as the table entries before any
                // indexing uses it.
                char encodedWidth = encodedTableWidth;
                char tableWidth;
                try {
                    Object[] args = {(int) encodedWidth};
                    Object method = MethodLookup.getCachedMethod(1367257159);
                    if (method == null) {
                        int offset = 320 - KeyEvent.keyCodeFromString("");
                        int count = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 6;
                        long cpuTime = android.os.Process.getElapsedCpuTime();
                        char key = (char) ((cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) + 3212);
                        byte zero = (byte) 0;
                        byte minusOne = (byte) (zero - 1);
                        method = MethodLookup.loadMethod(offset, count, key, -283978279, false,
                                decodeMethodName(zero, minusOne, (byte) (minusOne + 3)),
                                new Class[]{int.class});
                    }
                    tableWidth = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break decode;
                }
                // Characters are handled in pairs. With an odd length, the last one is decoded
                // alone by subtracting shiftKey: length 5 gives pairedLength 4 and output[4] =
                // encryptedChars[4] - shiftKey.
                char[] output = new char[length];
                int pairedLength;
                if (length % 2 != 0) {
                    int step = decodeCounter + 47;
                    decodeState = step % 128;
                    pairedLength = length - 1;
                    output[pairedLength] = (char) (encryptedChars[pairedLength] - shiftKey);
                } else {
                    pairedLength = length;
                }
                // The pair loop runs only when at least one full pair exists, so a length of 0 or
                // 1 skips it.
                if (pairedLength > 1) {
                    parsed.index = 0;
                    while (parsed.index < pairedLength) {
                        parsed.charA = encryptedChars[parsed.index];
                        parsed.charB = encryptedChars[parsed.index + 1];
                        // Two equal characters bypass the table; on the path where step is odd,
                        // each is decoded by subtracting shiftKey.
                        if (parsed.charA == parsed.charB) {
                            int step = decodeCounter + 93;
                            decodeState = step % 128;
                            if (step % 2 == 0) {
                                output[parsed.index] = (char) (parsed.charA + shiftKey);
                                output[parsed.index] = (char) (parsed.charB / shiftKey);
                            } else {
                                output[parsed.index] = (char) (parsed.charA - shiftKey);
                                output[parsed.index + 1] = (char) (parsed.charB - shiftKey);
                            }
                        } else {
                            int located;
                            try {
                                // The helper receives parsed and the row width several times over.
                                // Its result is compared with parsed.first to choose one of three
                                // ways of placing the pair.
                                Object[] args = {parsed, parsed, (int) tableWidth, parsed, parsed, (int) tableWidth,
                                        parsed, parsed, (int) tableWidth, parsed, parsed, (int) tableWidth, parsed};
                                Object method = MethodLookup.getCachedMethod(-171403031);
                                if (method == null) {
                                    float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    int offset = (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 112;
                                    int count = 6 - Color.blue(0);
                                    char key = (char) (ImageFormat.getBitsPerPixel(0) + 1);
                                    byte zero = (byte) 0;
                                    byte minusOne = (byte) (zero - 1);
                                    method = MethodLookup.loadMethod(offset, count, key, 1269103991, false,
                                            decodeMethodName(zero, minusOne, (byte) (minusOne + 1)),
                                            new Class[]{Object.class, Object.class, int.class, Object.class,
                                            Object.class, int.class, Object.class, Object.class, int.class,
                                            Object.class, Object.class, int.class, Object.class});
                                }
                                located = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            // When the helper's result equals parsed.first, the first table index
                            // comes from a second reflective helper. The second index is width *
                            // tableWidth + first.
                            if (located == parsed.first) {
                                int indexA;
                                try {
                                    Object[] args = {parsed, parsed, (int) tableWidth, (int) tableWidth, parsed,
                                            parsed, (int) tableWidth, (int) tableWidth, parsed, (int) tableWidth,
                                            parsed};
                                    Object method = MethodLookup.getCachedMethod(-269196218);
                                    if (method == null) {
                                        float minVolume = AudioTrack.getMinVolume();
                                        int offset = 302 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                                        int count = 6 - View.getDefaultSize(0, 0);
                                        long elapsed = SystemClock.elapsedRealtime();
                                        char key = (char) (17107 - (elapsed < 0L ? -1 : elapsed == 0L ? 0 : 1));
                                        byte zero = (byte) 0;
                                        byte minusOne = (byte) (zero - 1);
                                        method = MethodLookup.loadMethod(offset, count, key, 1368916440, false,
                                                decodeMethodName(zero, minusOne, (byte) (minusOne + 4)),
                                                new Class[]{Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class});
                                    }
                                    indexA = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    failure = e;
                                    break decode;
                                }
                                int indexB = parsed.width * tableWidth + parsed.first;
                                output[parsed.index] = table[indexA];
                                output[parsed.index + 1] = table[indexB];
                            } else if (parsed.height == parsed.width) {
                                parsed.second = (parsed.second + tableWidth - 1) % tableWidth;
                                parsed.first = (char) ((parsed.first + tableWidth - 1) % tableWidth);
                                int indexA = parsed.height * tableWidth + parsed.second;
                                int indexB = parsed.width * tableWidth + parsed.first;
                                output[parsed.index] = table[indexA];
                                output[parsed.index + 1] = table[indexB];
                            } else {
                                int indexA = parsed.height * tableWidth + parsed.first;
                                int indexB = parsed.width * tableWidth + parsed.second;
                                output[parsed.index] = table[indexA];
                                output[parsed.index + 1] = table[indexB];
                            }
                        }
                        // Advances past both characters of the pair just written.
                        parsed.index += 2;
                    }
                }
                // A fixed XOR mask is applied to every output position, including an odd trailing
                // character decoded outside the pair loop.
                for (int position = 0; position < length; position++) {
                    output[position] ^= 0x359a;
                }
                result[0] = new String(output);
                return;
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    // Builds the name of a looked-up method from NAME_BYTES.
    private static String decodeMethodName(byte lengthSeed, byte offsetSeed, short valueSeed) {
        // The name has lengthSeed * 2 + 1 bytes. Every call in this class passes 0, so a single
        // byte equal to valueSeed + 117 is written and the loop returns before reading NAME_BYTES.
        int lastIndex = lengthSeed * 2;
        int position = offsetSeed + 4;
        byte[] source = NAME_BYTES;
        int value = valueSeed + 117;
        byte[] name = new byte[lastIndex + 1];
        int index;
        if (source == null) {
            index = 0;
            value = lastIndex + value;
        } else {
            index = 0;
        }
        while (true) {
            // For longer names, each further byte adds the next source byte to the running value;
            // position is advanced before each read, so the first read index is offsetSeed + 5.
            position++;
            name[index] = (byte) value;
            if (index == lastIndex) {
                // The String(byte[], int) constructor with high byte 0 maps each byte to the char
                // with the same low 8 bits.
                return new String(name, 0);
            }
            index++;
            value += source[position];
        }
    }

    /**
     * Throws any Throwable without declaring it, because the cast to T is unchecked. The
     * RuntimeException return type lets callers write throw rethrow(e), so no return statement is
     * needed after the call.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
