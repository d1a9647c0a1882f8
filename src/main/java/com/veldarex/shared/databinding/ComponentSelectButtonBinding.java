/*
 * Binds the views of the component_select_button layout to typed fields. inflate builds the view
 * tree, optionally adds it to a parent, and passes it to bind, which finds the image, card and
 * text children by id and wraps them together with the root ConstraintLayout. When a child is
 * missing, bind decodes a message prefix from a static char table, using helper methods found at
 * runtime by reflection, then appends the missing id's resource name and throws
 * NullPointerException. Most methods also advance two static counters that stay in the range 0 to
 * 127, and some branch on whether a counter is odd.
 */
package com.veldarex.shared.databinding;

import android.graphics.Color;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldarex.shared.R;
import com.veldarex.shared.customviews.CardView20r;

import java.lang.reflect.Method;

import app.reflect.IntHolder;
import reflect.MethodLookup;

public final class ComponentSelectButtonBinding implements ViewBinding {
    /**
     * decodeName reads this array as signed byte steps that are added to a running value, starting
     * at index 4 - base * 4.
     */
    private static final byte[] encodedData = {};
    private static final int encodedDataSeed;
    /**
     * signatureIndex and signatureNext belong to decodeString; the second is recomputed from the
     * first modulo 128, and the first is only set in the static block.
     */
    private static int signatureIndex;
    private static int signatureNext;
    /**
     * flagCounter and flagIndex are advanced in turn by the binding methods, each time by a fixed
     * step and then reduced modulo 128.
     */
    private static int flagCounter;
    private static int flagIndex;
    private static char[] charTable;
    /**
     * decodeString passes this value as the third argument of the per-character mixing helper.
     */
    private static long lookupKey;
    /**
     * The inflated root, which bind requires to be a ConstraintLayout; getRootLayout and getRoot
     * return it.
     */
    private final ConstraintLayout rootView;
    public final ImageView imageView2;
    public final CardView20r selection;
    public final TextView selectionText;

    static {
        encodedDataSeed = 23;
        signatureIndex = 0;
        signatureNext = 1;
        flagCounter = 0;
        flagIndex = 1;
        charTable = new char[]{};
        lookupKey = 7299986011442112066L;
    }

    @Override
    public final View getRoot() {
        // The counter update does not change the result, because both branches return the same
        // layout from getRootLayout.
        int next = flagIndex + 119;
        flagCounter = next % 128;
        ConstraintLayout constraintLayout;
        if (next % 2 != 0) {
            constraintLayout = getRootLayout();
            int trap = 79 / 0;
        } else {
            constraintLayout = getRootLayout();
        }
        int after = flagIndex + 19;
        flagCounter = after % 128;
        if (after % 2 != 0) {
            int trap = 63 / 0;
        }
        return constraintLayout;
    }

    /**
     * Private, so instances come only from bind, and only after all three children have been
     * found.
     */
    private ComponentSelectButtonBinding(ConstraintLayout rootView, ImageView imageView2, CardView20r selection, TextView selectionText) {
        this.rootView = rootView;
        this.imageView2 = imageView2;
        this.selection = selection;
        this.selectionText = selectionText;
    }

    public final ConstraintLayout getRootLayout() {
        // Starting from flagCounter 0 and flagIndex 1, flagIndex becomes (0 + 121) % 128 = 121 and
        // flagCounter becomes (121 + 31) % 128 = 24.
        int next = flagCounter + 121;
        int index = flagIndex = next % 128;
        ConstraintLayout rootView = this.rootView;
        int after = index + 31;
        flagCounter = after % 128;
        return rootView;
    }

    /**
     * Passing a null parent means the root gets no layout params from a parent and is not attached
     * to any view.
     */
    public static ComponentSelectButtonBinding inflate(LayoutInflater inflater) {
        int next = flagCounter + 9;
        flagIndex = next % 128;
        ComponentSelectButtonBinding binding = inflate(inflater, null, false);
        int after = flagIndex + 45;
        flagCounter = after % 128;
        if (after % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return binding;
    }

    public static ComponentSelectButtonBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so a non-null parent only supplies layout params;
        // attaching happens separately through addView.
        View root = inflater.inflate(R.layout.component_select_button, parent, false);
        // attachToParent set to true needs a non-null parent, or addView is called on null.
        if (attachToParent) {
            int next = flagIndex + 63;
            flagCounter = next % 128;
            parent.addView(root);
        }
        ComponentSelectButtonBinding binding = bind(root);
        int after = flagCounter + 1;
        flagIndex = after % 128;
        if (after % 2 == 0) {
            int trap = 43 / 0;
        }
        return binding;
    }

    public static ComponentSelectButtonBinding bind(View rootView) {
        int next = flagCounter + 49;
        flagIndex = next % 128;
        // id is reassigned before each lookup, so when a lookup fails it still holds the id that
        // was not found, and the error message names that view.
        int id = R.id.imageView2;
        ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
        if (imageView2 != null) {
            id = R.id.selection;
            CardView20r selection = ViewBindings.findChildViewById(rootView, id);
            if (selection != null) {
                id = R.id.selection_text;
                TextView selectionText = ViewBindings.findChildViewById(rootView, id);
                if (selectionText != null) {
                    // The cast throws ClassCastException if the layout's root is not a
                    // ConstraintLayout.
                    ConstraintLayout layout = (ConstraintLayout) rootView;
                    ComponentSelectButtonBinding binding = new ComponentSelectButtonBinding(layout, imageView2, selection,
                            selectionText);
                    int after = flagIndex + 93;
                    flagCounter = after % 128;
                    return binding;
                }
            }
        }
        // getResourceName returns the full package:type/name form of the missing id.
        String missingId = rootView.getResources().getResourceName(id);
        int offset = ViewConfiguration.getFadingEdgeLength() >> 16;
        char key = (char) (android.os.Process.myPid() >> 22);
        int length = 31 - KeyEvent.normalizeMetaState(0);
        Object[] result = new Object[1];
        // decodeString writes its output into result[0]. intern then returns the canonical copy of
        // that text, and concat appends the resource name to it.
        decodeString(offset, key, length, result);
        String message = ((String) result[0]).intern().concat(missingId);
        throw new NullPointerException(message);
    }

    // Decodes a string from charTable through reflectively looked-up helper methods
    private static void decodeString(int offset, char key, int length, Object[] result) {
        // Works in two passes over the same cursor: first each char from charTable is turned into
        // a long in decoded, then each long is narrowed back to a char. Any throwable is rethrown
        // unwrapped through sneakyThrow.
        try {
            IntHolder cursor = new IntHolder();
            // Holds one long per output char, indexed by cursor.value.
            long[] decoded = new long[length];
            // The cursor is never incremented directly in this method; it moves forward only
            // through the reflective helper that receives it twice, so every pass depends on that
            // call.
            cursor.value = 0;
            while (true) {
                Throwable failure;
                failed: {
                    // Once the first pass has filled all length slots, the cursor is reset and the
                    // second pass begins.
                    if (cursor.value >= length) {
                        char[] chars = new char[length];
                        cursor.value = 0;
                        while (true) {
                            if (cursor.value >= length) {
                                String text = new String(chars);
                                int next = signatureIndex + 91;
                                signatureNext = next % 128;
                                // Both branches store the same text; the parity check only decides
                                // which counter path is taken.
                                if (next % 2 == 0) {
                                    int trap = 90 / 0;
                                    result[0] = text;
                                    return;
                                }
                                result[0] = text;
                                return;
                            }
                            // The cast keeps only the low 16 bits of each long, so for example
                            // 0x10041 becomes the char 0x0041.
                            chars[cursor.value] = (char) (int) decoded[cursor.value];
                            try {
                                Object[] args = {cursor, cursor};
                                // When cached returns null, the method is found by lookupMethod
                                // and then invoked as a static method. The same cache key is used
                                // at each cursor-advance call site.
                                Object method = MethodLookup.cached(-1087935850);
                                if (method == null) {
                                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                    int start = 415 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
                                    int size = 10 - (ViewConfiguration.getScrollBarSize() >> 8);
                                    char mark = (char) View.MeasureSpec.makeMeasureSpec(0, 0);
                                    byte zero = (byte) 0;
                                    byte zeroCopy = (byte) zero;
                                    method = MethodLookup.lookupMethod(start, size, mark, 21696264, false,
                                            decodeName(zero, zeroCopy, (byte) zeroCopy),
                                            new Class[]{Object.class, Object.class});
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                // The throwable is kept and the loop is left, so the cause is
                                // unwrapped below at the common failure point.
                                failure = thrown;
                                break;
                            }
                        }
                    } else {
                        int next = signatureIndex + 9;
                        signatureNext = next % 128;
                        // Since signatureIndex stays 0 in this class, next is 9 here, which is
                        // odd. This branch indexes charTable at offset + index, while the other
                        // branch uses offset << index.
                        if (next % 2 != 0) {
                            int index = cursor.value;
                            char encoded = charTable[offset + index];
                            long stage;
                            try {
                                // The char is widened to int to match the int parameter that
                                // lookupMethod is given.
                                Object[] args = {(int) encoded};
                                Object method = MethodLookup.cached(-723015336);
                                if (method == null) {
                                    int start = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 112;
                                    double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                    int size = (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 6;
                                    char mark = (char) View.MeasureSpec.getSize(0);
                                    byte zero = (byte) 0;
                                    byte zeroCopy = (byte) zero;
                                    method = MethodLookup.lookupMethod(start, size, mark, 1787546822, false,
                                            decodeName(zero, zeroCopy, (byte) (zeroCopy + 2)), new Class[]{int.class});
                                }
                                // Method.invoke boxes the helper's long result, and it is unboxed
                                // through the Long cast.
                                stage = (Long) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                // Exceptions thrown by the helper arrive wrapped in
                                // InvocationTargetException, so the cause is rethrown to surface
                                // the helper's own exception.
                                Throwable cause = thrown.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw thrown;
                            }
                            long position = index;
                            long secret = lookupKey;
                            long mixed;
                            try {
                                // The array is filled from the end, but the final order is stage,
                                // position, secret, key, which matches the long, long, long, int
                                // parameter types given to lookupMethod.
                                Object[] args = new Object[4];
                                args[3] = (int) key;
                                args[2] = secret;
                                args[1] = position;
                                args[0] = stage;
                                Object method = MethodLookup.cached(-1106379734);
                                if (method == null) {
                                    int start = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 535;
                                    int size = 3 - TextUtils.getOffsetBefore("", 0);
                                    char mark = (char) (TextUtils.indexOf("", '0', 0) + 1);
                                    byte zero = (byte) 0;
                                    byte zeroCopy = (byte) zero;
                                    method = MethodLookup.lookupMethod(start, size, mark, 6396340, false,
                                            decodeName(zero, zeroCopy, (byte) (zeroCopy + 1)),
                                            new Class[]{long.class, long.class, long.class, int.class});
                                }
                                mixed = (Long) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                Throwable cause = thrown.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw thrown;
                            }
                            // The mixed value for this position is stored before the cursor moves
                            // on, so the second pass reads it at the same index.
                            decoded[index] = mixed;
                            try {
                                Object[] args = {cursor, cursor};
                                Object method = MethodLookup.cached(-1087935850);
                                if (method == null) {
                                    int start = TextUtils.lastIndexOf("", '0') + 415;
                                    int size = 58 - AndroidCharacter.getMirror('0');
                                    char mark = (char) View.resolveSizeAndState(0, 0, 0);
                                    byte zero = (byte) 0;
                                    byte zeroCopy = (byte) zero;
                                    method = MethodLookup.lookupMethod(start, size, mark, 21696264, false,
                                            decodeName(zero, zeroCopy, (byte) zeroCopy),
                                            new Class[]{Object.class, Object.class});
                                }
                                ((Method) method).invoke(null, args);
                                // Goes back to the top of the outer loop, where the cursor is
                                // compared with length again.
                                continue;
                            } catch (Throwable thrown) {
                                Throwable cause = thrown.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw thrown;
                            }
                        }
                        int index = cursor.value;
                        // The index here is offset shifted left by the cursor, rather than added
                        // to it as in the branch above.
                        char encoded = charTable[offset << index];
                        long stage;
                        try {
                            Object[] args = {(int) encoded};
                            Object method = MethodLookup.cached(-723015336);
                            if (method == null) {
                                float complexToFloat = TypedValue.complexToFloat(0);
                                int start = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 112;
                                int size = 6 - ExpandableListView.getPackedPositionType(0L);
                                char mark = (char) (ViewConfiguration.getJumpTapTimeout() >> 16);
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                method = MethodLookup.lookupMethod(start, size, mark, 1787546822, false,
                                        decodeName(zero, zeroCopy, (byte) (zeroCopy + 2)), new Class[]{int.class});
                            }
                            stage = (Long) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            // Unlike the branch above, failures here leave the failed block and
                            // are unwrapped at the shared code that follows it.
                            failure = thrown;
                            break failed;
                        }
                        long position = index;
                        long secret = lookupKey;
                        long mixed;
                        try {
                            Object[] args = new Object[4];
                            args[3] = (int) key;
                            args[2] = secret;
                            args[1] = position;
                            args[0] = stage;
                            Object method = MethodLookup.cached(-1106379734);
                            if (method == null) {
                                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                int start = 535 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                                int size = 3 - Gravity.getAbsoluteGravity(0, 0);
                                char mark = (char) Color.red(0);
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                method = MethodLookup.lookupMethod(start, size, mark, 6396340, false,
                                        decodeName(zero, zeroCopy, (byte) (zeroCopy + 1)),
                                        new Class[]{long.class, long.class, long.class, int.class});
                            }
                            mixed = (Long) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break failed;
                        }
                        // Same storage step as in the branch above, after the same three calls in
                        // the same order.
                        decoded[index] = mixed;
                        try {
                            Object[] args = {cursor, cursor};
                            Object method = MethodLookup.cached(-1087935850);
                            if (method == null) {
                                int start = (KeyEvent.getMaxKeyCode() >> 16) + 414;
                                int size = 10 - (KeyEvent.getMaxKeyCode() >> 16);
                                char mark = (char) Color.alpha(0);
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                method = MethodLookup.lookupMethod(start, size, mark, 21696264, false,
                                        decodeName(zero, zeroCopy, (byte) zeroCopy),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable thrown) {
                            failure = thrown;
                        }
                    }
                }
                // Common exit for failures caught with break: the cause of a wrapped invocation
                // exception is thrown if present, otherwise the throwable itself.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
        } catch (Throwable thrown) {
            // sneakyThrow rethrows checked throwables without declaring them, so the method needs
            // no throws clause.
            throw sneakyThrow(thrown);
        }
    }

    // Builds a method name from the running sums of encodedData
    private static String decodeName(byte base, int lengthSeed, byte start) {
        // The output holds 1 - 3 * lengthSeed bytes. Every call in this class passes 0, giving one
        // byte, so the loop returns after its first write and data is never read.
        int tripled = lengthSeed * 3;
        byte[] data = encodedData;
        int position = 4 - base * 4;
        // Each step of start lowers the first byte by 2, so start values 0, 1 and 2 give three
        // different single-byte names.
        int current = 109 - start * 2;
        byte[] bytes = new byte[1 - tripled];
        int last = 0 - tripled;
        int count;
        // With no data array, the position moves one step forward and the first byte is offset by
        // last.
        if (data == null) {
            position++;
            current = last + current;
            count = 0;
        } else {
            count = 0;
        }
        // Writes the current byte before checking for the end, so a result of n bytes reads only n
        // - 1 entries of data. For lengthSeed -1 and base 0 it writes 4 bytes and reads data[4],
        // data[5] and data[6].
        while (true) {
            bytes[count] = (byte) current;
            int nextCount = count + 1;
            if (count == last) {
                // The deprecated hibyte constructor with 0 maps each byte to a char equal to its
                // unsigned value.
                return new String(bytes, 0);
            }
            byte delta = data[position];
            position++;
            current += delta;
            count = nextCount;
        }
    }

    /**
     * The unchecked cast to T is erased at runtime, so the original throwable is thrown unchanged.
     * The RuntimeException return type only lets callers write throw sneakyThrow(...); the method
     * never returns normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
