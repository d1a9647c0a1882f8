/*
 * Holds the views of the utility-bills detail layout (two buttons, a card, a name field, an edit
 * container and a label) under a root ConstraintLayout. Instances come only from bind, either
 * directly or through inflate, which inflates the layout, optionally adds it to the parent and
 * then binds it. bind looks up each child id in a fixed order and, at the first one missing,
 * builds a message from decryptString plus that id's resource name and throws
 * NullPointerException. Every method also advances static int counters shared by all instances,
 * each kept in 0..127 by taking the sum modulo 128. decryptString gets its character transforms
 * from MethodLookup and calls them through reflection, with deriveName building names and rethrow
 * passing checked failures through.
 */
package com.veldarex.shared.databinding;

import android.graphics.Color;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.veldarex.shared.R;
import com.veldarex.shared.customviews.CardView30r;

import java.lang.reflect.Method;

import reflect.IntHolder;
import reflect.MethodLookup;

public final class FragmentUtilityBillsDetailBinding implements ViewBinding {

    /**
     * Source table that deriveName reads its step values from.
     */
    private static final byte[] EMPTY_BYTES = new byte[0];
    private static final int keySeed = 96;
    private static int stateIndexA = 0;
    private static int stateIndexB = 1;
    private static int stateIndexC = 0;
    private static int stateIndexD = 1;
    /**
     * Table that decryptString copies its characters from, after passing each one through a
     * reflectively resolved method.
     */
    private static char[] encodedChars = {};
    /**
     * Each public view field is assigned once in the constructor, from a lookup that bind has
     * already checked for null.
     */
    public final MaterialButton btnCancel;

    public final MaterialButton btnDone;

    public final CardView30r editCard;

    public final EditText editName;

    public final ConstraintLayout editView;

    public final AppCompatTextView lblChangeName;

    private final ConstraintLayout rootView;

    /**
     * Returns the same root view as getRootLayout while moving counters C and D forward.
     */
    @Override
    public final View getRoot() {
        boolean unusedFlag = (2 % 2 > 0);
        int step = stateIndexC + 35;
        stateIndexD = step % 128;
        if (step % 2 == 0) {
            getRootLayout();
            ((Object) null).hashCode();
            throw null;
        }
        ConstraintLayout result = getRootLayout();
        int next = stateIndexD + 125;
        stateIndexC = next % 128;
        return result;
    }

    /**
     * Only bind calls this, and only after all six child lookups have returned non-null views.
     */
    private FragmentUtilityBillsDetailBinding(ConstraintLayout rootView,
            MaterialButton btnCancel, MaterialButton btnDone,
            CardView30r editCard,
            EditText editName, ConstraintLayout editView,
            AppCompatTextView lblChangeName) {
            this.rootView = rootView;
            this.btnCancel = btnCancel;
            this.btnDone = btnDone;
            this.editCard = editCard;
            this.editName = editName;
            this.editView = editView;
            this.lblChangeName = lblChangeName;
    }

    public final ConstraintLayout getRootLayout() {
        boolean unusedFlag = (2 % 2 > 0);
        int step = stateIndexD + 119;
        stateIndexC = step % 128;
        int parity = step % 2;
        ConstraintLayout constraintLayout = this.rootView;
        if (parity != 0) {
            int trap = 20 / 0;
        }
        return constraintLayout;
    }

    /**
     * Delegates to the three-argument form with no parent.
     */
    public static FragmentUtilityBillsDetailBinding inflate(LayoutInflater inflater) {
        boolean unusedFlag = (2 % 2 > 0);
        int step = stateIndexD + 119;
        stateIndexC = step % 128;
        return inflate(inflater, null, step % 2 != 0);
    }

    /**
     * Both branches inflate without attaching, so LayoutParams come from parent but the view is
     * not yet added; when attachToParent is true, parent must be non-null because addView is then
     * called on it.
     */
    public static FragmentUtilityBillsDetailBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
                boolean unusedFlag = (2 % 2 > 0);
                int step = stateIndexC + 33;
                stateIndexD = step % 128;
                View root;
                attach: {
                    if (step % 2 != 0) {
                        root = inflater.inflate(R.layout.fragment_utility_bills_detail, parent, false);
                        if (!attachToParent) {
                            break attach;
                        }
                    } else {
                        root = inflater.inflate(R.layout.fragment_utility_bills_detail, parent, false);
                        if (!attachToParent) {
                            break attach;
                        }
                    }
                    int next = stateIndexC + 115;
                    stateIndexD = next % 128;
                    parent.addView(root);
                }
                // Binding happens after any addView, so the lookups run on the same inflated tree
                // either way.
                FragmentUtilityBillsDetailBinding bind = bind(root);
                int next = stateIndexD + 59;
                stateIndexC = next % 128;
                if (next % 2 != 0) {
                    int trap = 60 / 0;
                }
                return bind;
    }

    public static FragmentUtilityBillsDetailBinding bind(View rootView) {
        boolean unusedFlag = (2 % 2 > 0);
        int step = stateIndexC + 59;
        stateIndexD = step % 128;
        if (step % 2 == 0) {
            MaterialButton btnCancel = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.btn_cancel);
            throw null;
        }
        // Id of the view being looked up, reported when it is missing
        int id = R.id.btn_cancel;
        MaterialButton btnCancel = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
        if (btnCancel != null) {
            id = R.id.btn_done;
            MaterialButton btnDone = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (btnDone != null) {
                int next = stateIndexD + 93;
                stateIndexC = next % 128;
                id = R.id.edit_card;
                CardView30r editCard = (CardView30r) ViewBindings.findChildViewById(rootView, id);
                if (editCard != null) {
                    int check = stateIndexD + 105;
                    stateIndexC = check % 128;
                    if (check % 2 != 0) {
                        EditText editName = (EditText) ViewBindings.findChildViewById(rootView, R.id.editName);
                        throw null;
                    }
                    id = R.id.editName;
                    EditText editName = (EditText) ViewBindings.findChildViewById(rootView, id);
                    if (editName != null) {
                        id = R.id.editView;
                        ConstraintLayout editView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                        if (editView != null) {
                            id = R.id.lblChangeName;
                            AppCompatTextView lblChangeName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                            if (lblChangeName != null) {
                                // The cast assumes the layout's root is a ConstraintLayout; any
                                // other root type fails here with ClassCastException.
                                ConstraintLayout root = (ConstraintLayout) rootView;
                                return new FragmentUtilityBillsDetailBinding(root, btnCancel, btnDone, editCard, editName, editView, lblChangeName);
                            }
                        }
                    }
                }
            }
        }
        // For example, if btn_done is absent, id still holds R.id.btn_done, and its full resource
        // name is appended to the message.
        String resName = rootView.getResources().getResourceName(id);
        int[] iDat = {};
        byte[] bDat = {};
        Object[] msgArr = {null};
        decryptString(iDat, bDat, false, msgArr);
        // The decoded prefix is interned before the resource name is concatenated onto it.
        String msg = ((String) msgArr[0]).intern().concat(resName);
        throw new NullPointerException(msg);
    }

    // Decodes a message from the shared char table into msgArr[0]
    private static void decryptString(int[] wDat, byte[] bKey, boolean retVal, Object[] msgArr) {
        try {
            IntHolder intHolderObj = new IntHolder();
            // wDat must hold at least four ints: start offset into the table, character count,
            // subtraction amount and rotation amount.
            int offset = wDat[0];
            int length = wDat[1];
            int shift = wDat[2];
            int rotation = wDat[3];
            char[] table = encodedChars;
            Throwable failure;
            decode: {
                // Every table character is mapped through a single-int method into a fresh array,
                // so encodedChars itself is never modified.
                if (table != null) {
                    int tableLen = table.length;
                    char[] decodedTable = new char[tableLen];
                    for (int index = 0; index < tableLen; index++) {
                        char encoded = table[index];
                        char decoded;
                        try {
                            Object[] args = {(int) encoded};
                            // Each method is first looked up by its int key in MethodLookup's
                            // cache and resolved only when that returns null.
                            Object method = MethodLookup.findCached(848394456);
                            if (method == null) {
                                // Color.blue(0) and MeasureSpec.getMode(0) are both 0, so first is
                                // 78 and second is 6.
                                int first = 78 - Color.blue(0);
                                int second = 6 - View.MeasureSpec.getMode(0);
                                char key = (char) (10756 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
                                byte offsetKey = (byte) 0;
                                byte lengthKey = (byte) offsetKey;
                                method = MethodLookup.resolve(first, second, key, -1929568954, false,
                                        deriveName(offsetKey, lengthKey, (byte) lengthKey), new Class[]{int.class});
                            }
                            decoded = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            // Failures are stored and the labeled block is left so the common
                            // handler after it can unwrap them.
                            failure = e;
                            break decode;
                        }
                        decodedTable[index] = decoded;
                    }
                    table = decodedTable;
                }
                char[] chars = new char[length];
                // Takes length characters starting at offset; offset plus length past the table's
                // end throws ArrayIndexOutOfBoundsException.
                System.arraycopy(table, offset, chars, 0, length);
                // With bKey present, each position is transformed according to its key byte, and
                // the output is chained through the previous output character.
                if (bKey != null) {
                    char[] result = new char[length];
                    intHolderObj.index = 0;
                    char previous = '\0';
                    // The loop never increments intHolderObj.index itself; the index moves only
                    // through the reflective call that follows each character.
                    while (true) {
                        if (intHolderObj.index >= length) {
                            chars = result;
                            break;
                        }
                        // A key byte of 1 picks one two-int method, and any other value picks a
                        // different one.
                        if (bKey[intHolderObj.index] == 1) {
                            int position = intHolderObj.index;
                            char current = chars[intHolderObj.index];
                            char decoded;
                            try {
                                Object[] args = new Object[2];
                                // The current character goes in the first argument and the
                                // previously produced character in the second; previous starts at
                                // '\0' for position 0.
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = MethodLookup.findCached(-712647920);
                                if (method == null) {
                                    int first = 484 - (ViewConfiguration.getScrollBarSize() >> 8);
                                    int second = 6 - Color.red(0);
                                    char key = (char) ((KeyEvent.getMaxKeyCode() >> 16) + 33512);
                                    byte offsetKey = (byte) 0;
                                    byte lengthKey = (byte) offsetKey;
                                    method = MethodLookup.resolve(first, second, key, 1810480782, false,
                                            deriveName(offsetKey, lengthKey, (byte) (lengthKey + 2)),
                                            new Class[]{int.class, int.class});
                                }
                                decoded = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            result[position] = decoded;
                        } else {
                            int position = intHolderObj.index;
                            char current = chars[intHolderObj.index];
                            char decoded;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = MethodLookup.findCached(2099920266);
                                if (method == null) {
                                    method = MethodLookup.resolve(72 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                                            6 - (ViewConfiguration.getFadingEdgeLength() >> 16),
                                            (char) (18001 - (ViewConfiguration.getEdgeSlop() >> 16)), -1018800108,
                                            false, "", new Class[]{int.class, int.class});
                                }
                                decoded = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                // Here the failure is rethrown straight away, after unwrapping its
                                // cause when it has one, instead of going through the stored
                                // failure.
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            result[position] = decoded;
                        }
                        // The character just written becomes the chaining input for the next
                        // position.
                        previous = result[intHolderObj.index];
                        try {
                            // The same holder goes in both arguments, so the called method reads
                            // and updates the index that the loop checks.
                            Object[] args = {intHolderObj, intHolderObj};
                            Object method = MethodLookup.findCached(541561906);
                            if (method == null) {
                                int first = 460 - View.resolveSizeAndState(0, 0, 0);
                                int second = (ViewConfiguration.getFadingEdgeLength() >> 16) + 6;
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                // The ternary reduces the packed position to its sign, -1, 0 or 1,
                                // before adding it to the constant.
                                char key = (char) ((packedPositionForGroup < 0L ? -1
                                        : packedPositionForGroup == 0L ? 0 : 1) + 54379);
                                byte offsetKey = (byte) 0;
                                byte lengthKey = (byte) offsetKey;
                                method = MethodLookup.resolve(first, second, key, -1641287252, false,
                                        deriveName(offsetKey, lengthKey, (byte) (lengthKey + 1)),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                    }
                }
                int start;
                // Rotates left by rotation positions: with length 5 and rotation 2, "abcde" gives
                // split 3, copy[0..1] moves to chars[3..4] and copy[2..4] to chars[0..2], giving
                // "cdeab".
                if (rotation > 0) {
                    char[] copy = new char[length];
                    start = 0;
                    System.arraycopy(chars, 0, copy, 0, length);
                    int split = length - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                } else {
                    start = 0;
                }
                // When retVal is true the array is reversed, so "cdeab" becomes "baedc".
                if (retVal) {
                    char[] reversed = new char[length];
                    while (true) {
                        intHolderObj.index = start;
                        if (intHolderObj.index >= length) {
                            break;
                        }
                        reversed[intHolderObj.index] = chars[length - intHolderObj.index - 1];
                        start = intHolderObj.index + 1;
                    }
                    chars = reversed;
                }
                // Lowers every character by wDat[2], the same value read into shift; with 3, 'd'
                // becomes 'a'.
                if (shift > 0) {
                    int step = stateIndexA + 49;
                    stateIndexB = step % 128;
                    intHolderObj.index = 0;
                    while (intHolderObj.index < length) {
                        int next = stateIndexB + 59;
                        stateIndexA = next % 128;
                        chars[intHolderObj.index] = (char) (chars[intHolderObj.index] - wDat[2]);
                        intHolderObj.index++;
                        int after = stateIndexB + 19;
                        stateIndexA = after % 128;
                    }
                }
                msgArr[0] = new String(chars);
                return;
            }
            // Reflective calls wrap their exceptions, so the cause is rethrown when one exists and
            // the stored throwable otherwise.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // Every throwable, checked or not, leaves the method unchanged through rethrow.
            throw rethrow(undeclared);
        }
    }

    // Builds a method name from the byte table
    private static String deriveName(byte offsetKey, byte lengthKey, byte valueKey) {
        // The first output byte is 106 - 2 * valueKey; for example valueKey 2 gives 102.
        int value = 106 - valueKey * 2;
        int index = 4 - offsetKey * 3;
        // The output length is 1 - 2 * lengthKey; when it is 1, the single byte is written and the
        // method returns before source is read.
        int length = 1 - lengthKey * 2;
        byte[] source = EMPTY_BYTES;
        byte[] out = new byte[length];
        fill: {
            int step;
            int count;
            if (source == null) {
                step = length;
                count = 0;
            } else {
                int position = 0;
                count = position + 1;
                out[position] = (byte) value;
                if (count == length) {
                    break fill;
                }
                step = source[index];
            }
            // Each further byte is the running value minus the next source entry, so source must
            // hold a step for every byte after the first.
            while (true) {
                index++;
                value += -step;
                int position = count;
                count = position + 1;
                out[position] = (byte) value;
                if (count == length) {
                    break;
                }
                step = source[index];
            }
        }
        // The hibyte constructor makes each char from a high byte of 0 and the byte's low eight
        // bits.
        return new String(out, 0);
    }

    // Throws a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the original throwable propagates
        // as is; the RuntimeException return type lets callers write throw rethrow(e) and end the
        // path for the compiler.
        throw (T) thrown;
    }
}
