/*
 * Binds the views of the dialog_bmv_help layout. The inflate methods build the layout, attaching
 * it to a parent if asked, and pass the root to bind. bind looks up seven child views by id and
 * stores them, with the root ConstraintLayout, in a new instance. If any lookup returns null, bind
 * builds an error prefix with decodeString, which calls decodeText for method names and resolves
 * helpers through MethodLookup, then throws NullPointerException naming the missing id. The static
 * counters stateA, stateB, flagIndex and flagIndexAlt are shared across every call and instance,
 * and are reassigned from each other modulo 128 as these methods run.
 */
package com.veldarex.shared.databinding;

import android.graphics.Color;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.veldarex.shared.R;

import java.lang.reflect.Method;

import reflect.MethodLookup;
import app.reflect.ParsedFields;

/**
 * Holds the inflated root and seven child views. Instances come only from bind, because the
 * constructor is private.
 */
public final class DialogBmvHelpBinding implements ViewBinding {
    /**
     * Byte source that decodeText subtracts from. It is read only when decodeText is asked for
     * more than one byte.
     */
    private static final byte[] encodedBytes = {};

    private static final int keyShift = 126;
    /**
     * flagIndex and flagIndexAlt are static counters that decodeString reassigns from each other
     * modulo 128, so their values carry over between calls.
     */
    private static int flagIndex = 0;
    private static int flagIndexAlt = 1;
    /**
     * stateA and stateB are the counters used the same way by the binding methods; each update
     * reads one and writes the other, modulo 128.
     */
    private static int stateA = 0;
    private static int stateB = 1;
    /**
     * Character grid for decodeString. Each entry is passed through a reflected method into a
     * fresh array before use, and the static array itself is never reassigned.
     */
    private static char[] charTable = new char[]{};
    /**
     * Passed through the same reflected method as the grid entries to obtain the grid width used
     * for row and column arithmetic.
     */
    private static char modulus = '\u0cf3';

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView btnClose;

    @NonNull
    public final MaterialButton btnDone;

    @NonNull
    public final Guideline guidelineLeft;

    @NonNull
    public final Guideline guidelineRight;

    @NonNull
    public final ImageView ivBMVHelp;

    @NonNull
    public final TextView textContent;

    @NonNull
    public final TextView txtBiometricHelp;

    @Override
    public final View getRoot() {
        // Advances stateA from stateB, then returns the same ConstraintLayout as getRootView,
        // typed as View for the ViewBinding contract.
        int next = stateB + 25;
        stateA = next % 128;
        int parity = next % 2;
        ConstraintLayout root = getRootView();
        if (parity != 0) {
            int crash = 24 / 0;
        }
        return root;
    }

    /**
     * Receives views that bind has already found. The last parameter is stored as
     * txtBiometricHelp.
     */
    private DialogBmvHelpBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnClose,
             @NonNull MaterialButton btnDone, @NonNull Guideline guidelineLeft,
             @NonNull Guideline guidelineRight, @NonNull ImageView ivBMVHelp,
             @NonNull TextView textContent, @NonNull TextView textView) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.btnDone = btnDone;
        this.guidelineLeft = guidelineLeft;
        this.guidelineRight = guidelineRight;
        this.ivBMVHelp = ivBMVHelp;
        this.textContent = textContent;
        this.txtBiometricHelp = textView;
    }

    @NonNull
    public final ConstraintLayout getRootView() {
        // Both updates to stateA start from the same stateB value, so the second overwrites the
        // first.
        int boundary = stateB;
        int next = boundary + 87;
        stateA = next % 128;
        ConstraintLayout root = this.rootView;
        int after = boundary + 95;
        stateA = after % 128;
        if (after % 2 != 0) {
            throw null;
        }
        return root;
    }

    @NonNull
    public static DialogBmvHelpBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment, so the root gets no layout params from a
        // parent.
        int next = stateA + 47;
        stateB = next % 128;
        DialogBmvHelpBinding binding = inflate(inflater, null, false);
        int after = stateB + 89;
        stateA = after % 128;
        if (after % 2 != 0) {
            throw null;
        }
        return binding;
    }

    @NonNull
    public static DialogBmvHelpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        int next = stateA + 17;
        stateB = next % 128;
        // The parent is passed only so the inflater can build layout params for the root.
        // Attachment is always false here and done below with addView, so the returned view is the
        // layout root rather than the parent.
        View root = inflater.inflate(R.layout.dialog_bmv_help, parent, false);
        if (attachToParent) {
            int after = stateB + 55;
            stateA = after % 128;
            if (after % 2 != 0) {
                parent.addView(root);
                ((Object) null).hashCode();
                throw null;
            }
            // Only reached when attachToParent is true, so a null parent is used only in that
            // case.
            parent.addView(root);
        }
        // Binding happens after any attachment, so a lookup failure in bind leaves the view
        // already added to the parent.
        return bind(root);
    }

    @NonNull
    public static DialogBmvHelpBinding bind(@NonNull View rootView) {
        // Views are looked up in a fixed order, stopping at the first missing one. id always holds
        // the id of the latest lookup, so when the nested checks fall through it identifies the
        // missing view. For example, if btnClose and btnDone exist but guidelineLeft does not, id
        // is R.id.guidelineLeft on the error path.
        int next = stateA + 75;
        stateB = next % 128;
        int id = R.id.btnClose;
        ImageView btnClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (btnClose != null) {
            id = R.id.btnDone;
            MaterialButton btnDone = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (btnDone != null) {
                int step = stateA + 95;
                stateB = step % 128;
                id = R.id.guidelineLeft;
                Guideline guidelineLeft = (Guideline) ViewBindings.findChildViewById(rootView, id);
                if (guidelineLeft != null) {
                    id = R.id.guidelineRight;
                    Guideline guidelineRight = (Guideline) ViewBindings.findChildViewById(rootView, id);
                    if (guidelineRight != null) {
                        id = R.id.ivBMVHelp;
                        ImageView ivBMVHelp = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (ivBMVHelp != null) {
                            id = R.id.text_content;
                            TextView textContent = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (textContent != null) {
                                id = R.id.txtBiometricHelp;
                                TextView txtBiometricHelp = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (txtBiometricHelp != null) {
                                    // The cast assumes the layout root is a ConstraintLayout. Any
                                    // other root type throws ClassCastException here.
                                    ConstraintLayout root = (ConstraintLayout) rootView;
                                    DialogBmvHelpBinding result = new DialogBmvHelpBinding(root, btnClose, btnDone,
                                            guidelineLeft, guidelineRight, ivBMVHelp, textContent, txtBiometricHelp);
                                    int done = stateB + 59;
                                    stateA = done % 128;
                                    return result;
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the full package:type/name form of the missing id, which is
        // appended to the decoded prefix below.
        String missingId = rootView.getResources().getResourceName(id);
        char[] encoded = {};
        int length = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 31;
        byte key = (byte) (61 - TextUtils.indexOf("", '0'));
        Object[] missingField = new Object[1];
        // decodeString returns nothing and writes its result into missingField[0].
        decodeString(encoded, length, key, missingField);
        // The decoded prefix is interned, then the resource name is concatenated after it to form
        // the exception message.
        String message = ((String) missingField[0]).intern().concat(missingId);
        throw new NullPointerException(message);
    }

    // Decodes an encoded message using a character grid resolved through reflection.
    private static void decodeString(char[] input, int length, byte key, Object[] out) {
        try {
            // state holds the pair index, the two characters being decoded and the row and column
            // fields. The same object is passed by reference to the reflected helpers below.
            ParsedFields state = new ParsedFields();
            char[] table = charTable;
            // The grid is remapped entry by entry into decodedTable, with one reflected call per
            // character. Afterwards the local table refers to the copy.
            if (table != null) {
                int tableLength = table.length;
                char[] decodedTable = new char[tableLength];
                for (int position = 0; position < tableLength; position++) {
                    char entry = table[position];
                    char decodedEntry;
                    try {
                        Object[] args = {(int) entry};
                        // A null result from cached leads to resolve, called with arguments
                        // computed from platform calls on empty or zero inputs. Either way the
                        // Method is invoked statically, with a null receiver and one int argument,
                        // and its result is unboxed as a Character.
                        Object method = MethodLookup.cached(1367257159);
                        if (method == null) {
                            int first = 320 - TextUtils.getOffsetBefore("", 0);
                            int second = 6 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                            char third = (char) (3213 - TextUtils.getCapsMode("", 0, 0));
                            byte nameStart = (byte) 1;
                            byte nameCount = (byte) (nameStart - 1);
                            method = MethodLookup.resolve(first, second, third, -283978279, false,
                                    decodeText(nameStart, nameCount, (byte) (nameCount - 1)),
                                    new Class[]{int.class});
                        }
                        decodedEntry = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        // Method.invoke wraps errors thrown by the target in
                        // InvocationTargetException, so the cause is rethrown to surface the
                        // original error. Errors with no cause are rethrown as they are.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    decodedTable[position] = decodedEntry;
                }
                table = decodedTable;
            }
            // The grid width comes from passing modulus through the same one-argument helper used
            // on the grid entries.
            char seed = modulus;
            Throwable failure;
            // Errors from the three reflected calls inside this labelled block are stored in
            // failure and break out. The unwrap-and-rethrow after the block then handles them in
            // one place.
            decode: {
                char width;
                try {
                    Object[] args = {(int) seed};
                    Object method = MethodLookup.cached(1367257159);
                    if (method == null) {
                        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        int first = (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 320;
                        long uptimeMillis = SystemClock.uptimeMillis();
                        int second = 7 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                        char third = (char) (3213 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
                        byte nameStart = (byte) 1;
                        byte nameCount = (byte) (nameStart - 1);
                        method = MethodLookup.resolve(first, second, third, -283978279, false,
                                decodeText(nameStart, nameCount, (byte) (nameCount - 1)),
                                new Class[]{int.class});
                    }
                    width = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break decode;
                }
                char[] output = new char[length];
                int pairLength;
                // With an odd length, the last character has no partner. It is decoded alone by
                // subtracting key and is left out of pairLength. With length 5, pairLength is 4
                // and output[4] becomes input[4] minus key.
                if (length % 2 != 0) {
                    int step = flagIndexAlt + 113;
                    flagIndex = step % 128;
                    pairLength = length - 1;
                    output[pairLength] = (char) (input[pairLength] - key);
                } else {
                    pairLength = length;
                }
                // The pair loop runs only when at least one full pair exists.
                if (pairLength > 1) {
                    state.index = 0;
                    // Characters are decoded two at a time.
                    while (state.index < pairLength) {
                        int loopStep = flagIndex + 57;
                        flagIndexAlt = loopStep % 128;
                        state.firstChar = input[state.index];
                        state.secondChar = input[state.index + 1];
                        // A pair of identical characters does not use the grid.
                        if (state.firstChar == state.secondChar) {
                            int equalStep = flagIndex + 87;
                            flagIndexAlt = equalStep % 128;
                            if (equalStep % 2 == 0) {
                                output[state.index] = (char) (state.firstChar >>> key);
                                output[state.index % 0] = (char) (state.secondChar / key);
                            } else {
                                // In this branch, both characters of an identical pair are shifted
                                // down by key independently.
                                output[state.index] = (char) (state.firstChar - key);
                                output[state.index + 1] = (char) (state.secondChar - key);
                            }
                            int afterStep = flagIndexAlt + 31;
                            flagIndex = afterStep % 128;
                        } else {
                            int column;
                            try {
                                Object[] args = new Object[13];
                                args[12] = state;
                                args[11] = (int) width;
                                args[10] = state;
                                args[9] = state;
                                args[8] = (int) width;
                                args[7] = state;
                                args[6] = state;
                                args[5] = (int) width;
                                args[4] = state;
                                args[3] = state;
                                args[2] = (int) width;
                                args[1] = state;
                                args[0] = state;
                                // The helper receives state and width. Its integer result is
                                // compared with state.secondColumn below to choose among the three
                                // grid rules.
                                Object method = MethodLookup.cached(-171403031);
                                if (method == null) {
                                    int first = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 112;
                                    int second = 6 - Color.green(0);
                                    char third = (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                                    byte nameStart = (byte) 3;
                                    byte nameCount = (byte) (nameStart - 3);
                                    method = MethodLookup.resolve(first, second, third, 1269103991, false,
                                            decodeText(nameStart, nameCount, (byte) (nameCount - 1)),
                                            new Class[]{Object.class, Object.class, int.class, Object.class,
                                            Object.class, int.class, Object.class, Object.class, int.class,
                                            Object.class, Object.class, int.class, Object.class});
                                }
                                column = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            // When the result equals secondColumn, the first output character's
                            // index comes from another reflected helper. The second is computed
                            // directly from the second row and column.
                            if (column == state.secondColumn) {
                                int columnStep = flagIndex + 125;
                                flagIndexAlt = columnStep % 128;
                                int firstIndex;
                                try {
                                    Object[] args = new Object[11];
                                    args[10] = state;
                                    args[9] = (int) width;
                                    args[8] = state;
                                    args[7] = (int) width;
                                    args[6] = (int) width;
                                    args[5] = state;
                                    args[4] = state;
                                    args[3] = (int) width;
                                    args[2] = (int) width;
                                    args[1] = state;
                                    args[0] = state;
                                    Object method = MethodLookup.cached(-269196218);
                                    if (method == null) {
                                        int first = 302 - TextUtils.indexOf("", "");
                                        float complexToFloat = TypedValue.complexToFloat(0);
                                        int second = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 6;
                                        char third = (char) (TextUtils.getOffsetBefore("", 0) + 17106);
                                        byte nameStart = (byte) 0;
                                        byte nameCount = (byte) nameStart;
                                        method = MethodLookup.resolve(first, second, third, 1368916440, false,
                                                decodeText(nameStart, nameCount, (byte) (nameCount - 1)),
                                                new Class[]{Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class});
                                    }
                                    firstIndex = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    failure = e;
                                    break decode;
                                }
                                // Row-major position in the grid: with width 5, secondRow 2 and
                                // secondColumn 3, the index is 2 * 5 + 3 = 13.
                                int secondIndex = state.secondRow * width + state.secondColumn;
                                output[state.index] = table[firstIndex];
                                output[state.index + 1] = table[secondIndex];
                                int doneStep = flagIndex + 21;
                                flagIndexAlt = doneStep % 128;
                            } else if (state.firstRow == state.secondRow) {
                                int rowStep = flagIndexAlt + 39;
                                flagIndex = rowStep % 128;
                                state.firstColumn = (state.firstColumn + width - 1) % width;
                                state.secondColumn = (state.secondColumn + width - 1) % width;
                                int firstIndex = state.firstRow * width + state.firstColumn;
                                int secondIndex = state.secondRow * width + state.secondColumn;
                                output[state.index] = table[firstIndex];
                                output[state.index + 1] = table[secondIndex];
                            } else {
                                int firstIndex = state.firstRow * width + state.secondColumn;
                                int secondIndex = state.secondRow * width + state.firstColumn;
                                output[state.index] = table[firstIndex];
                                output[state.index + 1] = table[secondIndex];
                            }
                        }
                        // Moves to the next pair. The loop ends once index reaches pairLength,
                        // which is always even.
                        state.index += 2;
                    }
                }
                // After the grid step, every output character, including an odd trailing one, is
                // XORed with the same fixed mask.
                for (int position = 0; position < length; position++) {
                    int maskStep = flagIndex + 15;
                    flagIndexAlt = maskStep % 128;
                    output[position] ^= 0x359a;
                }
                // The decoded text is handed back through out[0], as bind expects.
                out[0] = new String(output);
                return;
            }
            // Applies the same unwrapping as for the table lookups, to the throwable stored by any
            // of the three calls in the block.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // Any throwable, checked or not, leaves through rethrow, so decodeString needs no
            // throws clause. The throw keyword only satisfies the compiler, because rethrow never
            // returns.
            throw rethrow(undeclared);
        }
    }

    private static String decodeText(short start, byte count, int offset) {
        // Builds count * 3 + 1 bytes: the first is 120 minus start, and each later byte subtracts
        // the next encodedBytes entry from the running value. Every caller here passes count 0, so
        // lastIndex is 0 and the loop returns after one byte without reading encodedBytes.
        int value = 120 - start;
        int lastIndex = count * 3;
        byte[] data = encodedBytes;
        // position starts at offset + 4 and is incremented before each read. With the offset of -1
        // that callers pass, the first read would use index 4.
        int position = offset + 4;
        byte[] result = new byte[lastIndex + 1];
        int index;
        if (data == null) {
            value += -position;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            position++;
            result[index] = (byte) value;
            int nextIndex = index + 1;
            if (index == lastIndex) {
                // String(byte[], int hibyte) with hibyte 0 treats each byte as unsigned and uses
                // it as the low eight bits of a char whose high byte is zero.
                return new String(result, 0);
            }
            value += -data[position];
            index = nextIndex;
        }
    }

    // Throws a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so it throws no ClassCastException and
        // the original throwable propagates unchanged.
        throw (T) thrown;
    }
}
