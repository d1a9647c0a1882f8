/*
 * Binds the views of the dialog_cif_bmv_help layout to typed fields. The inflate methods turn the
 * layout resource into a view tree and hand it to bind. bind looks up eight child views by id and
 * passes them to the private constructor, and getRoot returns the top ConstraintLayout. When a
 * child is missing, bind builds the exception message by calling decodeChars for a prefix and
 * appending the missing id's resource name. decodeChars and decodeString read static tables and
 * flags set in the static initializer, and several methods update static counters whose parity
 * picks branches; these counters are shared by every instance and thread with no locking.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.button.MaterialButton;

import java.lang.reflect.Method;

import app.reflect.IntPair;
import reflect.MethodLookup;

public final class DialogCifBmvHelpBinding implements ViewBinding {
    /**
     * Byte table read by decodeString, which starts reading it at index 4 - 4 * base. It is set to
     * an empty array in the static initializer, so it is non-null.
     */
    private static final byte[] encodedData;
    private static final int KEY_SEED;
    /**
     * Written by decodeChars from altCounterB plus a constant; altCounterB is assigned only in the
     * static initializer, as 1, so every parity check on altCounterB + 43 sees 44, an even value.
     */
    private static int altCounterA;
    private static int altCounterB;
    /**
     * stateA and stateB are shared counters kept in the range 0 to 127 by the % 128 after each
     * update; getRootLayout, inflate and bind branch on their parity.
     */
    private static int stateA;
    private static int stateB;
    /**
     * Character table. decodeChars first copies it, passing each char through a method resolved at
     * run time, and then indexes the copy with the key arrays.
     */
    private static char[] encodedChars;
    /**
     * Passed to a method resolved at run time whose int result becomes the shift that decodeChars
     * subtracts from every output char.
     */
    private static int seedValue;
    /**
     * Chooses the charKeys branch of decodeChars. useByteLength is tested first, so this flag
     * matters only when that one is false.
     */
    private static boolean reverseOrder;
    /**
     * When true, decodeChars reads its keys from byteKeys and ignores charKeys and intKeys.
     */
    private static boolean useByteLength;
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
    @NonNull
    public final TextView txtNearByBranched;

    /**
     * Satisfies the ViewBinding contract by delegating to getRootLayout. It updates stateA before
     * the call and stateB after it.
     */
    @NonNull
    @Override
    public View getRoot() {
        final int mod2Result = 2 % 2;
        stateA = (stateB + 43) % 128;
        ConstraintLayout rootLayout = this.getRootLayout();
        stateB = (stateA + 17) % 128;
        return rootLayout;
    }

    /**
     * Private, so instances come only from bind, which checks every child view before calling
     * here.
     */
    private DialogCifBmvHelpBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnClose, @NonNull MaterialButton btnDone, @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineRight, @NonNull ImageView ivBMVHelp, @NonNull TextView textContent, @NonNull TextView txtBiometricHelp, @NonNull TextView txtNearByBranched) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.btnDone = btnDone;
        this.guidelineLeft = guidelineLeft;
        this.guidelineRight = guidelineRight;
        this.ivBMVHelp = ivBMVHelp;
        this.textContent = textContent;
        this.txtBiometricHelp = txtBiometricHelp;
        this.txtNearByBranched = txtNearByBranched;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        final int mod2Result = 2 % 2;
        stateA = (stateB + 37) % 128;
        ConstraintLayout rootLayout = this.rootView;
        if ((stateB + 37) % 2 != 0) {
            // deliberately throws ArithmeticException
            int trap = 54 / 0;
        }
        return rootLayout;
    }

    @NonNull
    public static DialogCifBmvHelpBinding inflate(@NonNull LayoutInflater inflater) {
        final int mod2Result = 2 % 2;
        stateA = (stateB + 79) % 128;
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCifBmvHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        final int mod2Result = 2 % 2;
        stateA = (stateB + 67) % 128;
        // Inflates with attachToRoot false even when attaching is wanted, so that LayoutParams
        // come from parent while the view is added explicitly below and the inflated root, not the
        // parent, goes to bind.
        View view = inflater.inflate(R.layout.dialog_cif_bmv_help, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // bind runs after the view may already be in parent, so a missing child throws with the
        // view left attached.
        DialogCifBmvHelpBinding dialogBinding = bind(view);
        stateB = (stateA + 83) % 128;
        if ((stateA + 83) % 2 == 0) {
            throw new NullPointerException();
        }
        return dialogBinding;
    }

    @NonNull
    public static DialogCifBmvHelpBinding bind(@NonNull View rootView) {
        final int mod2Result = 2 % 2;
        int id = R.id.btnClose;
        ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
        if (btnClose == null) {
            // getResourceName returns the full package:type/entry name, which forms the tail of
            // the exception message.
            String resourceName = rootView.getResources().getResourceName(id);
            // decodeChars reads its keys from this array while useByteLength is set, so its length
            // sets the length of the decoded message prefix.
            byte[] data = {};
            Object[] result = new Object[1];
            // complexToFraction(0, 0, 0) gives 0.0f, so the sign expression below is 0 and the
            // offset passed is 0 + 4 + 123 = 127.
            float epsilon = TypedValue.complexToFraction(0, 0, 0);
            decodeChars(
                    data,
                    null,
                    ((epsilon > 0.0f ? 1 : (epsilon == 0.0f ? 0 : -1)) + 4) + 123,
                    null,
                    result
            );
            // decodeChars returns its string through result[0], the one-element out array; that
            // string is interned and then joined with the resource name.
            throw new NullPointerException(((String) result[0]).intern().concat(resourceName));
        } else {
            id = R.id.btnDone;
            MaterialButton btnDone = ViewBindings.findChildViewById(rootView, id);
            if (btnDone == null) {
                String resourceName = rootView.getResources().getResourceName(id);
                byte[] data = {};
                Object[] result = new Object[1];
                float epsilon = TypedValue.complexToFraction(0, 0, 0);
                decodeChars(
                        data,
                        null,
                        ((epsilon > 0.0f ? 1 : (epsilon == 0.0f ? 0 : -1)) + 4) + 123,
                        null,
                        result
                );
                throw new NullPointerException(((String) result[0]).intern().concat(resourceName));
            } else {
                // The same message-building steps repeat for every id below; only the id and the
                // view type change.
                stateA = (stateB + 87) % 128;
                id = R.id.guidelineLeft;
                if ((stateB + 87) % 2 != 0) {
                    ViewBindings.findChildViewById(rootView, id);
                    throw new NullPointerException();
                }
                Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
                if (guidelineLeft == null) {
                    String resourceName = rootView.getResources().getResourceName(id);
                    byte[] data = {};
                    Object[] result = new Object[1];
                    float epsilon = TypedValue.complexToFraction(0, 0, 0);
                    decodeChars(
                            data,
                            null,
                            ((epsilon > 0.0f ? 1 : (epsilon == 0.0f ? 0 : -1)) + 4) + 123,
                            null,
                            result
                    );
                    throw new NullPointerException(((String) result[0]).intern().concat(resourceName));
                } else {
                    stateB = (stateA + 25) % 128;
                    id = R.id.guidelineRight;
                    if ((stateA + 25) % 2 == 0) {
                        ViewBindings.findChildViewById(rootView, id);
                        throw new NullPointerException();
                    }
                    Guideline guidelineRight = ViewBindings.findChildViewById(rootView, id);
                    if (guidelineRight == null) {
                        String resourceName = rootView.getResources().getResourceName(id);
                        byte[] data = {};
                        Object[] result = new Object[1];
                        float epsilon = TypedValue.complexToFraction(0, 0, 0);
                        decodeChars(
                                data,
                                null,
                                ((epsilon > 0.0f ? 1 : (epsilon == 0.0f ? 0 : -1)) + 4) + 123,
                                null,
                                result
                        );
                        throw new NullPointerException(((String) result[0]).intern().concat(resourceName));
                    } else {
                        id = R.id.ivBMVHelp;
                        ImageView ivBMVHelp = ViewBindings.findChildViewById(rootView, id);
                        if (ivBMVHelp == null) {
                            String resourceName = rootView.getResources().getResourceName(id);
                            byte[] data = {};
                            Object[] result = new Object[1];
                            float epsilon = TypedValue.complexToFraction(0, 0, 0);
                            decodeChars(
                                    data,
                                    null,
                                    ((epsilon > 0.0f ? 1 : (epsilon == 0.0f ? 0 : -1)) + 4) + 123,
                                    null,
                                    result
                            );
                            throw new NullPointerException(((String) result[0]).intern().concat(resourceName));
                        } else {
                            id = R.id.text_content;
                            TextView textContent = ViewBindings.findChildViewById(rootView, id);
                            if (textContent == null) {
                                String resourceName = rootView.getResources().getResourceName(id);
                                byte[] data = {};
                                Object[] result = new Object[1];
                                float epsilon = TypedValue.complexToFraction(0, 0, 0);
                                decodeChars(
                                        data,
                                        null,
                                        ((epsilon > 0.0f ? 1 : (epsilon == 0.0f ? 0 : -1)) + 4) + 123,
                                        null,
                                        result
                                );
                                throw new NullPointerException(((String) result[0]).intern().concat(resourceName));
                            } else {
                                stateA = (stateB + 73) % 128;
                                id = R.id.txtBiometricHelp;
                                TextView txtBiometricHelp = ViewBindings.findChildViewById(rootView, id);
                                if (txtBiometricHelp == null) {
                                    String resourceName = rootView.getResources().getResourceName(id);
                                    byte[] data = {};
                                    Object[] result = new Object[1];
                                    float epsilon = TypedValue.complexToFraction(0, 0, 0);
                                    decodeChars(
                                            data,
                                            null,
                                            ((epsilon > 0.0f ? 1 : (epsilon == 0.0f ? 0 : -1)) + 4) + 123,
                                            null,
                                            result
                                    );
                                    throw new NullPointerException(((String) result[0]).intern().concat(resourceName));
                                } else {
                                    id = R.id.txtNearByBranched;
                                    TextView txtNearByBranched = ViewBindings.findChildViewById(rootView, id);
                                    if (txtNearByBranched == null) {
                                        String resourceName = rootView.getResources().getResourceName(id);
                                        byte[] data = {};
                                        Object[] result = new Object[1];
                                        float epsilon = TypedValue.complexToFraction(0, 0, 0);
                                        decodeChars(
                                                data,
                                                null,
                                                ((epsilon > 0.0f ? 1 : (epsilon == 0.0f ? 0 : -1)) + 4) + 123,
                                                null,
                                                result
                                        );
                                        throw new NullPointerException(((String) result[0]).intern().concat(resourceName));
                                    } else {
                                        // Reached only when all eight lookups found a view.
                                        return new DialogCifBmvHelpBinding(
                                                (ConstraintLayout) rootView, btnClose, btnDone, guidelineLeft, guidelineRight, ivBMVHelp, textContent, txtBiometricHelp, txtNearByBranched
                                        );
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Produces a string in result[0]. First it maps the char table through a resolved method, then
     * gets a shift by invoking a second resolved method on seedValue, then picks a key array:
     * byteKeys if useByteLength, else charKeys if reverseOrder, else intKeys. Output char i is
     * table[key[n - 1 - i] +/- offset] - shift, so the keys are read from last to first. Any
     * throwable is unwrapped to its cause and rethrown unchecked through rethrow.
     */
    private static void decodeChars(byte[] byteKeys, int[] intKeys, int offset, char[] charKeys, Object[] result) {
        try {
            final int mod2Result = 2 % 2;
            // The loop position and length live in this object so that the resolved step method,
            // which gets pair as both arguments, can move the position forward.
            IntPair pair = new IntPair();
            char[] cipherChars = encodedChars;
            Throwable failure;
            // Every normal path returns inside this block. Each break decode sets failure first,
            // so failure is assigned when the code after the block runs.
            decode:
            {
                if (cipherChars != null) {
                    int counter = altCounterB + 43;
                    altCounterA = counter % 128;
                    int length;
                    char[] tempChars;
                    int index;
                    // The parity of counter sets where the mapping loop starts: 1 when odd, 0 when
                    // even.
                    if (counter % 2 != 0) {
                        length = cipherChars.length;
                        tempChars = new char[length];
                        index = 1;
                    } else {
                        length = cipherChars.length;
                        tempChars = new char[length];
                        index = 0;
                    }
                    for (; index < length; index++) {
                        char current = cipherChars[index];
                        char decodedChar;
                        try {
                            Object[] args = {(int) current};
                            // When findCached yields null, resolve is called with the lookup
                            // parameters. Either result is cast to Method below, so it must be
                            // one.
                            Object method = MethodLookup.findCached(884647761);
                            if (method == null) {
                                long packedChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                method = MethodLookup.resolve((packedChild < 0L ? -1
                                                : packedChild == 0L ? 0 : 1) + 49,
                                        ImageFormat.getBitsPerPixel(0) + 7, (char) KeyEvent.keyCodeFromString(""),
                                        -1965636913, false, "", new Class[]{int.class});
                            }
                            // Invoked with a null receiver, so the resolved method is static. Its
                            // Character result is unboxed into the copy.
                            decodedChar = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        tempChars[index] = decodedChar;
                    }
                    // Later steps index the mapped copy, and the shared encodedChars is left
                    // unchanged.
                    cipherChars = tempChars;
                }

                int seed = seedValue;
                int shift;
                try {
                    Object[] args = {seed};
                    Object method = MethodLookup.findCached(-527748713);
                    if (method == null) {
                        int first = TextUtils.lastIndexOf("", '0', 0) + 536;
                        // Color.green(0) is 0, so the second lookup argument is 3.
                        int second = Color.green(0) + 3;
                        char third = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                        byte base = (byte) 0;
                        byte lengthFactor = base;
                        method = MethodLookup.resolve(first, second, third, 1592218633, false,
                                decodeString(base, lengthFactor, lengthFactor), new Class[]{int.class});
                    }
                    // A reflective invoke wraps an exception thrown by the target in
                    // InvocationTargetException, so the cause is rethrown below when there is one.
                    shift = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }

                // byteKeys must be non-null here. Byte keys are signed, so offset is added to turn
                // each one into a table index, and key + offset must fall inside the mapped table.
                if (useByteLength) {
                    pair.length = byteKeys.length;
                    char[] resultArray = new char[pair.length];
                    pair.index = 0;
                    while (pair.index < pair.length) {
                        // Keys are read in reverse: with three keys k0, k1, k2, output positions
                        // 0, 1, 2 use k2, k1, k0. The subtraction is done in int and the cast
                        // keeps the low 16 bits.
                        resultArray[pair.index] =
                                (char) (cipherChars[byteKeys[pair.length - 1 - pair.index] + offset] - shift);
                        // the resolved method advances pair.index
                        try {
                            Object[] args = {pair, pair};
                            Object method = MethodLookup.findCached(-986271398);
                            if (method == null) {
                                // getPackedPositionForGroup(0) and getPackedPositionGroup(0L) are
                                // both 0, so first is 296 and second is 6.
                                long packedGroup = ExpandableListView.getPackedPositionForGroup(0);
                                int first = (packedGroup < 0L ? -1 : packedGroup == 0L ? 0 : 1) + 296;
                                int second = ExpandableListView.getPackedPositionGroup(0L) + 6;
                                char third = (char) TextUtils.getCapsMode("", 0, 0);
                                byte base = (byte) 0;
                                byte lengthFactor = base;
                                method = MethodLookup.resolve(first, second, third, 2069550276, false,
                                        decodeString(base, lengthFactor, (byte) (lengthFactor + 1)),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                    }
                    result[0] = new String(resultArray);
                    return;
                }

                // charKeys must be non-null here. Here offset is subtracted from each key rather
                // than added.
                if (reverseOrder) {
                    altCounterA = (altCounterB + 107) % 128;
                    pair.length = charKeys.length;
                    char[] resultArray = new char[pair.length];
                    pair.index = 0;
                    while (pair.index < pair.length) {
                        altCounterA = (altCounterB + 69) % 128;
                        resultArray[pair.index] =
                                (char) (cipherChars[charKeys[pair.length - 1 - pair.index] - offset] - shift);
                        // the resolved method advances pair.index
                        try {
                            Object[] args = {pair, pair};
                            Object method = MethodLookup.findCached(-986271398);
                            if (method == null) {
                                // resolveOpacity returns its argument when both are equal, and
                                // AudioTrack.getMinVolume() is 0.0f. So first and second are 296
                                // and 6, as in the byteKeys branch, and the same step method key
                                // is looked up.
                                int first = 296 - Drawable.resolveOpacity(0, 0);
                                float minVolume = AudioTrack.getMinVolume();
                                int second = 6 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                                char third = (char) (-1 - ExpandableListView.getPackedPositionChild(0L));
                                byte base = (byte) 0;
                                byte lengthFactor = base;
                                method = MethodLookup.resolve(first, second, third, 2069550276, false,
                                        decodeString(base, lengthFactor, (byte) (lengthFactor + 1)),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                    }
                    // The string is built from the whole array, so it has exactly charKeys.length
                    // chars.
                    result[0] = new String(resultArray);
                    return;
                }

                // Used only when both flags are false, and then intKeys must be non-null. Unlike
                // the other two branches, the position is moved forward locally and no method is
                // resolved.
                pair.length = intKeys.length;
                char[] resultArray = new char[pair.length];
                pair.index = 0;
                while (pair.index < pair.length) {
                    int counter = altCounterB + 43;
                    altCounterA = counter % 128;
                    int next;
                    if (counter % 2 != 0) {
                        int end = pair.index;
                        resultArray[end] = (char) (cipherChars[intKeys[0 % pair.index] >> offset] >> shift);
                        next = pair.index;
                    } else {
                        // Same reverse-order formula as the charKeys branch, with offset
                        // subtracted.
                        resultArray[pair.index] =
                                (char) (cipherChars[intKeys[pair.length - 1 - pair.index] - offset] - shift);
                        next = pair.index + 1;
                    }
                    pair.index = next;
                }
                result[0] = new String(resultArray);
                return;
            }
            // Failures caught inside the block may be reflective wrappers, so the underlying cause
            // is rethrown when there is one.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // rethrow lets checked throwables leave a method that declares none. It throws itself
            // and never returns, so the throw of its result only closes the statement.
            throw rethrow(undeclared);
        }
    }

    /**
     * Builds a string of 1 - 3 * lengthFactor bytes. The first byte is key * 4 + 112, plus 3 when
     * the table is null; each later byte adds the next table entry to the running value. With
     * lengthFactor -1 there would be four bytes. Both callers pass base and lengthFactor 0, so
     * buffer has length 1 and last is 0. One byte is stored, key 0 giving 112 and key 1 giving
     * 116, and the method returns before reading the table.
     */
    private static String decodeString(byte base, byte lengthFactor, int key) {
        int value = key * 4 + 112;
        int position = 3 - base * 4;
        byte[] data = encodedData;
        int scaled = lengthFactor * 3;
        // A buffer length below zero, which happens when lengthFactor is above 0, makes this
        // allocation throw NegativeArraySizeException.
        byte[] buffer = new byte[1 - scaled];
        int last = 0 - scaled;
        int index = -1;
        if (data == null) {
            index = -1;
            value = position + value;
        }

        while (true) {
            index++;
            // The cast keeps the low 8 bits of the running int value.
            buffer[index] = (byte) value;
            if (index == last) {
                // String(byte[], int) uses 0 as the high byte, so each byte b becomes the char b &
                // 0xff.
                return new String(buffer, 0);
            }
            position++;
            value = data[position] + value;
        }
    }

    // rethrows a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased at run time, so the cast does not check anything and thrown leaves unchanged
        // whether it is checked or not.
        throw (T) thrown;
    }

    static {
        // These are the only assignments to the tables, seedValue and both flags in this class.
        // Because useByteLength is true, decodeChars takes the byteKeys branch on every call.
        encodedData = new byte[]{};
        KEY_SEED = 171;
        altCounterA = 0;
        altCounterB = 1;
        stateA = 0;
        stateB = 1;
        encodedChars = new char[]{};
        seedValue = 2083946428;
        reverseOrder = true;
        useByteLength = true;
    }
}
