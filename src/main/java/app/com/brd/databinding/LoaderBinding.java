/*
 * Binds the views of the loader layout: inflate inflates R.layout.loader and passes the root to
 * bind, which looks up three child views by id and wraps them with the root ConstraintLayout. If a
 * child is missing, bind builds an error text by running an encoded array through decryptString.
 * decryptString maps each element through a character table and a key, both obtained from methods
 * that MethodLookup resolves and caches. Static counter pairs, flowCounter/flowState and
 * decodeCounter/decodeState, are shared by every caller and advanced modulo 128 as the methods
 * run.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import java.lang.reflect.Method;

import app.reflect.IntPair;
import reflect.MethodLookup;

public final class LoaderBinding implements ViewBinding {
    /**
     * Byte deltas read by decodeConstant, starting at a position derived from its start argument.
     */
    private static final byte[] encodedData = {};
    private static final int encodedOffset;
    private static int decodeCounter;
    private static int decodeState;
    /**
     * Advanced by fixed increments modulo 128 in the binding methods; the parity of the sums
     * selects branches in getRoot, inflate and bind.
     */
    private static int flowCounter;
    private static int flowState;
    /**
     * Table that decryptString indexes after passing each entry through a resolved method; the
     * decoded copy goes into a fresh array, so this array is not modified.
     */
    private static char[] charTable;
    /**
     * Passed to a resolved method whose result is the key subtracted from every decoded character.
     */
    private static int intSeed;
    /**
     * decryptString checks useEncodedB first (byte input), then this flag (char input), and falls
     * back to int input when both are false.
     */
    private static boolean useEncodedA;
    private static boolean useEncodedB;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ShapeableImageView loaderBackground;

    @NonNull
    public final MaterialCardView loaderBackgroundShadow;

    @NonNull
    public final ProgressBar spinKit;

    static {
        encodedOffset = 170;
        decodeCounter = 0;
        decodeState = 1;
        flowCounter = 0;
        flowState = 1;
        charTable = new char[]{};
        intSeed = 2083946287;
        useEncodedA = true;
        useEncodedB = true;
    }

    /**
     * Only bind creates instances, and only after all three child views have been found.
     */
    private LoaderBinding(@NonNull ConstraintLayout rootView,
            @NonNull ShapeableImageView loaderBackground,
            @NonNull MaterialCardView loaderBackgroundShadow, @NonNull ProgressBar spinKit) {
        this.rootView = rootView;
        this.loaderBackground = loaderBackground;
        this.loaderBackgroundShadow = loaderBackgroundShadow;
        this.spinKit = spinKit;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Worked example: with flowCounter 0, step is 39 (odd), so the normal path runs.
        // getRootLayout then sets flowState to 33 and flowCounter to 114, and the last update here
        // sets flowCounter to (33 + 111) % 128 = 16.
        int step = flowCounter + 39;
        flowState = step % 128;
        if (step % 2 == 0) {
            getRootLayout();
            throw null;
        }
        ConstraintLayout root = getRootLayout();
        int next = flowState + 111;
        flowCounter = next % 128;
        return root;
    }

    @NonNull
    public final ConstraintLayout getRootLayout() {
        // Returns the stored root unchanged; the counter updates are its only side effect.
        int step = flowCounter + 33;
        int state = flowState = step % 128;
        ConstraintLayout root = this.rootView;
        int next = state + 81;
        flowCounter = next % 128;
        return root;
    }

    @NonNull
    public static LoaderBinding inflate(@NonNull LayoutInflater inflater) {
        int step = flowState + 91;
        flowCounter = step % 128;
        // Delegates with no parent and no attachment, so the inflated root gets no layout params
        // from a parent.
        LoaderBinding binding = inflate(inflater, null, false);
        int next = flowState + 107;
        flowCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return binding;
    }

    @NonNull
    public static LoaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        int step = flowState + 7;
        flowCounter = step % 128;
        // Inflating against the parent with attach false lets the inflater build LayoutParams from
        // the parent. Attaching is then done explicitly below, so a true attachToParent needs a
        // non-null parent or addView throws.
        View root = inflater.inflate(R.layout.loader, parent, false);
        if (attachToParent) {
            int next = flowCounter + 75;
            flowState = next % 128;
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoaderBinding bind(@NonNull View rootView) {
        int step = flowCounter + 83;
        flowState = step % 128;
        int id;
        // Each lookup stores its id before searching, so when the block is left early, id names
        // the first view that was not found.
        missingId: {
            id = R.id.loader_background;
            ShapeableImageView loaderBackground = ViewBindings.findChildViewById(rootView, id);
            if (loaderBackground == null) {
                break missingId;
            }
            int afterFirst = flowState + 33;
            flowCounter = afterFirst % 128;

            id = R.id.loader_background_shadow;
            MaterialCardView loaderBackgroundShadow = ViewBindings.findChildViewById(rootView, id);
            if (loaderBackgroundShadow == null) {
                break missingId;
            }
            int afterSecond = flowCounter + 81;
            flowState = afterSecond % 128;

            id = R.id.spin_kit;
            ProgressBar spinKit = ViewBindings.findChildViewById(rootView, id);
            if (spinKit == null) {
                break missingId;
            }

            // rootView must be a ConstraintLayout; any other root type fails this cast with a
            // ClassCastException.
            LoaderBinding binding = new LoaderBinding((ConstraintLayout) rootView, loaderBackground,
                    loaderBackgroundShadow, spinKit);
            int afterThird = flowCounter + 87;
            flowState = afterThird % 128;
            if (afterThird % 2 == 0) {
                throw null;
            }
            return binding;
        }
        // Resolves the id to its full resource name, which is appended to the decoded message
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        byte[] message = {};
        // TextUtils.lastIndexOf on an empty string returns -1, so offset is 126 - (-1) = 127.
        int offset = 126 - TextUtils.lastIndexOf("", '0');
        Object[] decoded = new Object[1];
        // decryptString returns its text through decoded[0]; the result is interned and then
        // prefixed to the resource name.
        decryptString(message, null, offset, null, decoded);
        throw new NullPointerException(((String) decoded[0]).intern().concat(missingId));
    }

    // Decodes one of the encoded inputs through the character table and stores the text in result[0].
    private static void decryptString(byte[] encodedBytes, int[] encodedInts, int offset, char[] encodedChars,
            Object[] result) {
        // Every failure in the body, including exceptions thrown by reflectively invoked methods,
        // is caught at the end and rethrown through sneakyThrow, so checked exceptions also reach
        // the caller undeclared.
        try {
            // Holds length and index for the decode loops; the resolved advance method receives it
            // as both of its arguments.
            IntPair state = new IntPair();
            char[] table = charTable;
            Throwable failure;
            failed: {
                if (table != null) {
                    int length = table.length;
                    char[] decodedTable = new char[length];
                    for (int index = 0; index < length; index++) {
                        char original = table[index];
                        char decoded;
                        try {
                            Object[] args = {(int) original};
                            // Resolved methods are looked up in the cache by key first; resolve is
                            // called only on a cache miss.
                            Object method = MethodLookup.getCached(884647761);
                            if (method == null) {
                                method = MethodLookup.resolve(TextUtils.indexOf("", "", 0) + 48,
                                        TextUtils.lastIndexOf("", '0') + 7,
                                        (char) (TextUtils.indexOf("", '0', 0, 0) + 1), -1965636913, false, "",
                                        new Class[]{int.class});
                            }
                            decoded = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break failed;
                        }
                        decodedTable[index] = decoded;
                    }
                    int step = decodeCounter + 73;
                    decodeState = step % 128;
                    table = decodedTable;
                }
                int seed = intSeed;
                int key;
                try {
                    Object[] args = {seed};
                    Object method = MethodLookup.getCached(-527748713);
                    if (method == null) {
                        // With zero inputs these library calls return fixed values: 0 from
                        // getAbsoluteGravity, and 0xFF000000 (-16777216) from Color.rgb. The
                        // arguments are therefore 535, 3 and char 0.
                        int first = 535 - Gravity.getAbsoluteGravity(0, 0);
                        int second = -16777213 - Color.rgb(0, 0, 0);
                        char marker = (char) View.combineMeasuredStates(0, 0);
                        byte zero = (byte) 0;
                        byte zeroCopy = (byte) zero;
                        method = MethodLookup.resolve(first, second, marker, 1592218633, false,
                                decodeConstant(zero, zeroCopy, (byte) zeroCopy), new Class[]{int.class});
                    }
                    key = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    failure = t;
                    break failed;
                }
                // Exactly one of the three loops runs, and each one returns directly after filling
                // result[0].
                if (useEncodedB) {
                    int step = decodeCounter + 59;
                    decodeState = step % 128;
                    state.length = encodedBytes.length;
                    char[] decoded = new char[state.length];
                    state.index = 0;
                    // The resolved method advances state.index.
                    while (state.index < state.length) {
                        // Input is read from the end, so the output is reversed: with length 3,
                        // index 0 reads element 2. Byte input adds offset before indexing the
                        // table, while the char and int paths subtract it.
                        decoded[state.index] = (char) (table[encodedBytes[state.length - 1
                                - state.index] + offset] - key);
                        try {
                            Object[] args = {state, state};
                            Object method = MethodLookup.getCached(-986271398);
                            if (method == null) {
                                // The pid shifted right by 22 is 0 for any pid below 2^22, and
                                // complexToFraction(0, …) is 0. A positive uptime makes marker 0,
                                // so the arguments are usually 296, 6 and char 0.
                                int first = 296 - (android.os.Process.myPid() >> 22);
                                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                int second = 6 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
                                long uptime = SystemClock.uptimeMillis();
                                char marker = (char) ((uptime < 0L ? -1 : uptime == 0L ? 0 : 1) - 1);
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                method = MethodLookup.resolve(first, second, marker, 2069550276, false,
                                        decodeConstant(zero, zeroCopy, (byte) (zeroCopy + 1)),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break failed;
                        }
                        int next = decodeState + 85;
                        decodeCounter = next % 128;
                    }
                    result[0] = new String(decoded);
                    return;
                }
                if (useEncodedA) {
                    state.length = encodedChars.length;
                    char[] decoded = new char[state.length];
                    state.index = 0;
                    // The resolved method advances state.index.
                    while (state.index < state.length) {
                        decoded[state.index] = (char) (table[encodedChars[state.length - 1
                                - state.index] - offset] - key);
                        try {
                            Object[] args = {state, state};
                            Object method = MethodLookup.getCached(-986271398);
                            if (method == null) {
                                // getBitsPerPixel(0) returns -1, which gives 296. A positive CPU
                                // time gives 6, and a drawing cache size below 2^24 gives marker
                                // 0, matching the arguments built in the byte path.
                                int first = 295 - ImageFormat.getBitsPerPixel(0);
                                long cpuTime = android.os.Process.getElapsedCpuTime();
                                int second = 7 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1);
                                char marker = (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                method = MethodLookup.resolve(first, second, marker, 2069550276, false,
                                        decodeConstant(zero, zeroCopy, (byte) (zeroCopy + 1)),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break failed;
                        }
                    }
                    result[0] = new String(decoded);
                    return;
                }
                // Unlike the other two paths, this loop advances state.index itself instead of
                // calling a resolved method.
                state.length = encodedInts.length;
                char[] decoded = new char[state.length];
                state.index = 0;
                while (state.index < state.length) {
                    decoded[state.index] = (char) (table[encodedInts[state.length - 1
                            - state.index] - offset] - key);
                    state.index++;
                }
                result[0] = new String(decoded);
                return;
            }
            // Method.invoke wraps exceptions thrown by the target in an InvocationTargetException,
            // so the cause is rethrown when present to surface the original error.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Builds a short string from the deltas stored in encodedData.
    private static String decodeConstant(byte start, byte halfLength, int base) {
        // With start 0, reading begins at position 4 of encodedData. halfLength fixes the output
        // length at 1 - 2*halfLength bytes, and base sets the first byte to base * 4 + 112.
        int position = 4 - start * 4;
        byte[] data = encodedData;
        int twice = halfLength * 2;
        int value = base * 4 + 112;
        byte[] out = new byte[1 - twice];
        int last = 0 - twice;
        int index;
        // The null branch is only taken when encodedData is null; it rewrites position and the
        // first value before the loop starts.
        if (data == null) {
            int next = position;
            next++;
            index = 0;
            value = -position + last;
            position = next;
        } else {
            index = 0;
        }
        while (true) {
            out[index] = (byte) value;
            int following = index + 1;
            // The loop stops after writing index last, so a halfLength of 0 writes one byte and
            // never reads encodedData. Each later byte is the previous value minus the next stored
            // delta.
            if (index == last) {
                // This String(byte[], hibyte) constructor builds each char as (hibyte << 8) | (b &
                // 0xFF), so with hibyte 0 every byte maps to a char from 0 to 255.
                return new String(out, 0);
            }
            byte delta = data[position];
            position++;
            index = following;
            value = -delta + value;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked because of erasure, so any throwable passes through
        // undeclared; the RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
