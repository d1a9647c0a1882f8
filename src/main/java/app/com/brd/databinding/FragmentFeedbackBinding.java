/*
 * Builds the view binding for the feedback fragment layout: it inflates the layout, finds the
 * continue-button include and the feedback edit text by id, and keeps both alongside the root
 * ConstraintLayout. When a required child view is missing, bind builds an error message and throws
 * a NullPointerException. The message is a prefix produced by decodeString, followed by the
 * missing view's resource name. decodeString looks up helper methods reflectively through
 * MethodLookup, caching them by key, and maps a character table and a seed through them. It then
 * turns the input characters into output two at a time, and every failure is rethrown unchecked
 * through rethrow.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import java.lang.reflect.Method;

import reflect.MethodLookup;
import app.reflect.ParsedFields;

public final class FragmentFeedbackBinding implements ViewBinding {
    /**
     * Key bytes read by decodeEncodedString; each output byte after the first adds the next key
     * byte to the running value.
     */
    private static final byte[] encodedBytes = {};
    private static final int encodedSeed;
    private static int decodeCounterA;
    private static int decodeCounterB;
    private static int counterA;
    private static int counterB;
    /**
     * Source table for decodeString; each entry is passed through a reflective helper before it is
     * indexed, so the raw values are never used directly.
     */
    private static char[] decodeTable;
    /**
     * Passed through the same helper as the table entries; the result is the width and modulus for
     * the row and column arithmetic in decodeString.
     */
    private static char seedChar;

    /**
     * The inflated layout root; getRoot returns it and bind checks for the child views beneath it.
     */
    private final ConstraintLayout rootView;

    /**
     * Nested binding for the included continue button, built by that binding's own bind method
     * from the include's root view.
     */
    public final ComponentContinueButtonNoMarginsBinding componentContinue;

    public final AppCompatEditText etFeedback;

    static {
        encodedSeed = 230;
        decodeCounterA = 0;
        decodeCounterB = 1;
        counterA = 0;
        counterB = 1;
        decodeTable = new char[]{};
        seedChar = '\u0cf3';
    }

    /**
     * Private, so instances come only from bind, and only after both child views have been found
     * non-null.
     */
    private FragmentFeedbackBinding(ConstraintLayout rootView, ComponentContinueButtonNoMarginsBinding componentContinue, AppCompatEditText etFeedback) {
        this.rootView = rootView;
        this.componentContinue = componentContinue;
        this.etFeedback = etFeedback;
    }

    @Override
    public final ConstraintLayout getRoot() {
        int i1 = counterB;
        int i2 = i1 + 25;
        counterA = i2 % 128;
        ConstraintLayout constraintLayout = this.rootView;
        int i4 = i1 + 7;
        counterA = i4 % 128;
        return constraintLayout;
    }

    /**
     * Passes a null parent and no attaching; with a null parent the inflater ignores the layout
     * attributes on the root element.
     */
    public static FragmentFeedbackBinding inflate(LayoutInflater inflater) {
        int i1 = counterA + 57;
        counterB = i1 % 128;
        FragmentFeedbackBinding binding = inflate(inflater, null, false);
        int i3 = counterB + 71;
        counterA = i3 % 128;
        return binding;
    }

    /**
     * Each branch inflates with attachToParent false and binds straight away when no attaching is
     * asked for; otherwise the view is added to the parent by hand below. The parent must be
     * non-null whenever attachToParent is true.
     */
    public static FragmentFeedbackBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        int i1 = counterB + 39;
        counterA = i1 % 128;
        View root;
        if (i1 % 2 != 0) {
            root = inflater.inflate(R.layout.fragment_feedback, parent, false);
            if (!attachToParent) {
                return bind(root);
            }
        } else {
            root = inflater.inflate(R.layout.fragment_feedback, parent, false);
            if (!attachToParent) {
                return bind(root);
            }
        }
        int i2 = counterA + 29;
        counterB = i2 % 128;
        if (i2 % 2 == 0) {
            parent.addView(root);
            ((Object) null).hashCode();
            throw null;
        }
        // The view is added to the parent before binding, so the returned binding's root already
        // has a parent.
        parent.addView(root);
        return bind(root);
    }

    /**
     * Holds the id of the first child that turns out to be missing, so the error names the right
     * view: it starts as the continue-button id and becomes the edit-text id only when the button
     * was found and the edit text was not.
     */
    public static FragmentFeedbackBinding bind(View rootView) {
        int id = R.id.component_continue;
        View componentContinue = ViewBindings.findChildViewById(rootView, R.id.component_continue);
        if (componentContinue != null) {
            int i2 = counterA + 97;
            counterB = i2 % 128;
            ComponentContinueButtonNoMarginsBinding componentContinueButtonBinding = ComponentContinueButtonNoMarginsBinding.bind(componentContinue);
            AppCompatEditText etFeedback = (AppCompatEditText) ViewBindings.findChildViewById(rootView, R.id.etFeedback);
            if (etFeedback != null) {
                // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
                ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
                return new FragmentFeedbackBinding(constraintLayout, componentContinueButtonBinding, etFeedback);
            }
            int i4 = counterB + 51;
            counterA = i4 % 128;
            id = R.id.etFeedback;
        }
        // getResourceName returns the full "package:type/entry" name of the missing id for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        char[] encoded = {};
        int length = KeyEvent.getDeadChar(0, 0) + 31;
        byte offset = (byte) (73 - TextUtils.indexOf("", '0', 0, 0));
        Object[] result = new Object[1];
        // decodeString writes its String into result[0]; the out-array is needed because the
        // method returns void.
        decodeString(encoded, length, offset, result);
        String message = ((String) result[0]).intern().concat(missingId);
        // Fails at bind time instead of returning a binding whose fields could be null.
        throw new NullPointerException(message);
    }

    // Decodes a character-pair encoded string into result[0], resolving helper methods reflectively.
    private static void decodeString(char[] encoded, int length, byte offset, Object[] result) {
        // Every failure, whether from reflection, the lookups or array indexing, ends up in the
        // outer catch and is rethrown unchecked.
        try {
            // Mutable pair state shared with the reflective helpers: the loop sets index, leftChar
            // and rightChar, and afterwards reads row, column, second and third.
            ParsedFields parsedData = new ParsedFields();
            char[] table = decodeTable;
            Throwable error;
            decode: {
                // Builds a mapped copy of the table, entry by entry, through the helper cached
                // under 1367257159; the static field itself is left as it is.
                if (table != null) {
                    int tableLength = table.length;
                    char[] decodedTable = new char[tableLength];
                    for (int j = 0; j < tableLength; j++) {
                        char entry = table[j];
                        char charValue;
                        try {
                            Object[] args = {(int) entry};
                            // On a cache miss, resolve locates the helper by its numeric arguments
                            // and a name built by decodeEncodedString, taking a single int
                            // parameter.
                            Object method = MethodLookup.findCached(1367257159);
                            if (method == null) {
                                int i3 = 320 - Gravity.getAbsoluteGravity(0, 0);
                                int i4 = (android.os.Process.myPid() >> 22) + 6;
                                char c1 = (char) (TextUtils.getOffsetBefore("", 0) + 3213);
                                byte b1 = (byte) 1;
                                byte b2 = (byte) (b1 - 1);
                                method = MethodLookup.resolve(i3, i4, c1, -283978279, false, decodeEncodedString(b1, b2, (byte) b2),
                                        new Class[]{int.class});
                            }
                            // A null receiver because the helper is static; its boxed Character
                            // result is unboxed.
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            // Leaves the labelled block, skipping the decoding so that the code
                            // after it can unwrap and rethrow the error.
                            error = t;
                            break decode;
                        }
                        decodedTable[j] = charValue;
                    }
                    table = decodedTable;
                }
                // The seed goes through the same helper, and its result charValue is the grid
                // width used in every row*charValue+column index below.
                char seed = seedChar;
                char charValue;
                try {
                    Object[] args = {(int) seed};
                    Object method = MethodLookup.findCached(1367257159);
                    if (method == null) {
                        int i2 = ExpandableListView.getPackedPositionChild(0L) + 321;
                        int i3 = 6 - View.MeasureSpec.makeMeasureSpec(0, 0);
                        char c = (char) (Color.blue(0) + 3213);
                        byte b1 = (byte) 1;
                        byte b2 = (byte) (b1 - 1);
                        method = MethodLookup.resolve(i2, i3, c, -283978279, false, decodeEncodedString(b1, b2, (byte) b2),
                                new Class[]{int.class});
                    }
                    charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    error = t;
                    break decode;
                }
                char[] decoded = new char[length];
                int pairLength;
                // For an odd length the last character has no partner, so it is decoded alone by
                // subtracting offset, and the pair loop covers only the even prefix; for example a
                // length of 7 gives pairLength 6 and decodes decoded[6] here.
                if (length % 2 != 0) {
                    int i3 = decodeCounterA + 19;
                    decodeCounterB = i3 % 128;
                    pairLength = length - 1;
                    decoded[pairLength] = (char) (encoded[pairLength] - offset);
                } else {
                    pairLength = length;
                }
                if (pairLength > 1) {
                    int i3 = decodeCounterA + 9;
                    decodeCounterB = i3 % 128;
                    parsedData.index = 0;
                    while (parsedData.index < pairLength) {
                        parsedData.leftChar = encoded[parsedData.index];
                        parsedData.rightChar = encoded[parsedData.index + 1];
                        // Two equal characters are not looked up in the table; each one is just
                        // shifted down by offset.
                        if (parsedData.leftChar == parsedData.rightChar) {
                            int i5 = decodeCounterB + 119;
                            decodeCounterA = i5 % 128;
                            decoded[parsedData.index] = (char) (parsedData.leftChar - offset);
                            decoded[parsedData.index + 1] = (char) (parsedData.rightChar - offset);
                        } else {
                            int intValue;
                            try {
                                // Thirteen arguments in the order that the resolved signature
                                // below declares; the int result is compared with
                                // parsedData.third.
                                Object[] args = new Object[13];
                                args[12] = parsedData;
                                args[11] = (int) charValue;
                                args[10] = parsedData;
                                args[9] = parsedData;
                                args[8] = (int) charValue;
                                args[7] = parsedData;
                                args[6] = parsedData;
                                args[5] = (int) charValue;
                                args[4] = parsedData;
                                args[3] = parsedData;
                                args[2] = (int) charValue;
                                args[1] = parsedData;
                                args[0] = parsedData;
                                Object method = MethodLookup.findCached(-171403031);
                                if (method == null) {
                                    int i5 = 112 - View.resolveSize(0, 0);
                                    int i6 = 6 - (android.os.Process.myTid() >> 22);
                                    char c = (char) TextUtils.getTrimmedLength("");
                                    byte b1 = (byte) 3;
                                    byte b2 = (byte) (b1 - 3);
                                    method = MethodLookup.resolve(i5, i6, c, 1269103991, false, decodeEncodedString(b1, b2, (byte) b2),
                                            new Class[]{Object.class, Object.class, int.class, Object.class,
                                            Object.class, int.class, Object.class, Object.class, int.class,
                                            Object.class, Object.class, int.class, Object.class});
                                }
                                intValue = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                error = t;
                                break decode;
                            }
                            // When the helper result equals third, a second helper gives the first
                            // output's table index, and the second output uses
                            // column*charValue+third.
                            if (intValue == parsedData.third) {
                                int intValue1;
                                try {
                                    Object[] args = new Object[11];
                                    args[10] = parsedData;
                                    args[9] = (int) charValue;
                                    args[8] = parsedData;
                                    args[7] = (int) charValue;
                                    args[6] = (int) charValue;
                                    args[5] = parsedData;
                                    args[4] = parsedData;
                                    args[3] = (int) charValue;
                                    args[2] = (int) charValue;
                                    args[1] = parsedData;
                                    args[0] = parsedData;
                                    Object method = MethodLookup.findCached(-269196218);
                                    if (method == null) {
                                        int i5 = 302 - View.MeasureSpec.getMode(0);
                                        int i6 = 5 - (byte) KeyEvent.getModifierMetaStateMask();
                                        char c = (char) (MotionEvent.axisFromString("") + 17107);
                                        byte b1 = (byte) 0;
                                        byte b2 = (byte) b1;
                                        method = MethodLookup.resolve(i5, i6, c, 1368916440, false,
                                                decodeEncodedString(b1, b2, (byte) b2),
                                                new Class[]{Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class});
                                    }
                                    intValue1 = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable t) {
                                    error = t;
                                    break decode;
                                }
                                int i5 = parsedData.column * charValue + parsedData.third;
                                decoded[parsedData.index] = table[intValue1];
                                decoded[parsedData.index + 1] = table[i5];
                            } else if (parsedData.row == parsedData.column) {
                                int i5 = decodeCounterA + 117;
                                decodeCounterB = i5 % 128;
                                parsedData.second = (parsedData.second + charValue - 1) % charValue;
                                parsedData.third = (parsedData.third + charValue - 1) % charValue;
                                // The indices flatten into the table by row; with charValue 5, row
                                // 1 and second 4 give index 9.
                                int i7 = parsedData.row * charValue + parsedData.second;
                                int i8 = parsedData.column * charValue + parsedData.third;
                                decoded[parsedData.index] = table[i7];
                                decoded[parsedData.index + 1] = table[i8];
                            } else {
                                // Otherwise each character takes the other one's coordinate: the
                                // first uses row with third and the second uses column with
                                // second, for example 1*5+3 = 8 when charValue is 5.
                                int i5 = parsedData.row * charValue + parsedData.third;
                                int i6 = parsedData.column * charValue + parsedData.second;
                                decoded[parsedData.index] = table[i5];
                                decoded[parsedData.index + 1] = table[i6];
                            }
                        }
                        // Moves to the next pair; pairLength is even, so index+1 never passes it.
                        parsedData.index += 2;
                    }
                }
                int i3 = decodeCounterA + 123;
                decodeCounterB = i3 % 128;
                // The XOR runs over the whole length, including the odd last character decoded
                // earlier.
                for (int k = 0; k < length; k++) {
                    decoded[k] ^= 0x359a;
                }
                result[0] = new String(decoded);
                return;
            }
            // Method.invoke wraps exceptions thrown by the helper in InvocationTargetException, so
            // the underlying cause is thrown when there is one.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            // Declared as a throw, so the compiler sees this path end even though rethrow itself
            // does the throwing.
            throw rethrow(undeclared);
        }
    }

    /**
     * Builds i1*4+1 bytes: the first is 120-b, and each later byte adds decodeKey at a position
     * that starts at 3-2*i and moves up by one each step. When i1 is 0, as at every call site
     * here, only one byte is written and the key is never read.
     */
    private static String decodeEncodedString(byte b, int i, int i1) {
        byte[] decodeKey = encodedBytes;
        int last = i1 * 4;
        int position = 3 - i * 2;
        int value = 120 - b;
        byte[] encodedPayload = new byte[last + 1];
        int index;
        if (decodeKey == null) {
            index = 0;
            value = position + last;
        } else {
            index = 0;
        }
        while (true) {
            encodedPayload[index] = (byte) value;
            if (index == last) {
                // This String constructor uses 0 as the high byte, so each char is the unsigned
                // byte value.
                return new String(encodedPayload, 0);
            }
            position++;
            byte step = decodeKey[position];
            index++;
            value += step;
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because of erasure the cast to T is never checked at runtime, so checked throwables
        // escape without being declared; the RuntimeException return type lets callers write throw
        // rethrow(t).
        throw (T) thrown;
    }
}
