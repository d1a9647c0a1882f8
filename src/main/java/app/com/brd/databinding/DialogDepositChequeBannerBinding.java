/*
 * Gives typed access to the views of the deposit-cheque banner dialog layout. The inflate
 * overloads turn the layout resource into a view tree, optionally add it to a parent, and pass it
 * to bind, which looks up each child by id and builds the binding. getRoot satisfies ViewBinding
 * by returning the top ConstraintLayout through getRootLayout. When bind cannot find a required
 * child, it builds a message prefix with decodeChars, which maps values through reflectively
 * resolved helpers and buildName, and throws a NullPointerException carrying the missing id's
 * resource name. getRoot, getRootLayout, both inflate overloads and bind also advance the shared
 * static counters guardIndex and guardState modulo 128.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.graphics.PointF;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.button.MaterialButton;

import java.lang.reflect.Method;

import reflect.DecodeState2;
import reflect.MethodLookup;

public final class DialogDepositChequeBannerBinding implements ViewBinding {
    /**
     * Byte source read by buildName, and passed by bind to decodeChars as the input buffer.
     */
    private static final byte[] DATA_TABLE = {};
    /**
     * Only its low two bits are used: decodeChars masks it with 3 to form buildName's arguments.
     */
    private static final int KEY_SEED = 0xC5;
    /**
     * Counter pair for decodeChars; each update sets one from the other plus a constant, modulo
     * 128, so from these non-negative starts both stay within 0 to 127.
     */
    private static int stateIndexA = 0;
    private static int stateIndexB = 1;
    /**
     * Counter pair for the binding methods, kept in the same 0 to 127 range by the same
     * plus-constant-modulo-128 updates.
     */
    private static int guardState = 0;
    private static int guardIndex = 1;
    /**
     * Lookup table indexed by the offset input values in decodeChars; each entry is first remapped
     * through a reflectively resolved char function into a local copy before use.
     */
    private static char[] charTable = new char[]{};
    /**
     * Passed once per decodeChars call through a reflectively resolved int function; the result is
     * combined with every looked-up table character.
     */
    private static int decodeKey = 2083946245;
    /**
     * Together with reverseDecode, selects the decodeChars branch: reverseDecode wins and reads
     * buffer, otherwise this flag selects chars, and with both false the int array is read.
     */
    private static boolean forwardDecode = true;
    private static boolean reverseDecode = true;

    /**
     * The view handed to bind; getRootLayout returns it, and rootLayout holds the same object
     * under the same cast.
     */
    private final ConstraintLayout rootView;

    public final MaterialButton btnContinue;

    public final MaterialButton btnSkip;

    public final Guideline guidelineLeft;

    public final Guideline guidelineright;

    public final ImageView outerCircle;

    public final ConstraintLayout rootLayout;

    public final TextView tvHeading;

    public final TextView tvSubHeading;

    /**
     * Private, so only bind creates instances, and it does so only after every child lookup
     * returned non-null, which keeps all public view fields non-null.
     */
    private DialogDepositChequeBannerBinding(ConstraintLayout rootView,
        MaterialButton btnContinue, MaterialButton btnSkip,
        Guideline guidelineLeft, Guideline guidelineright,
        ImageView outerCircle, ConstraintLayout rootLayout,
        TextView tvHeading, TextView tvSubHeading) {
        this.rootView = rootView;
        this.btnContinue = btnContinue;
        this.btnSkip = btnSkip;
        this.guidelineLeft = guidelineLeft;
        this.guidelineright = guidelineright;
        this.outerCircle = outerCircle;
        this.rootLayout = rootLayout;
        this.tvHeading = tvHeading;
        this.tvSubHeading = tvSubHeading;
    }

    /**
     * The returned view comes from getRootLayout; the counter updates before and after it touch
     * only guardState and guardIndex.
     */
    @Override
    public final View getRoot() {
        
        int i2 = guardIndex;
        int i3 = i2 + 27;
        guardState = i3 % 128;
        if (i3 % 2 != 0) {
            getRootLayout();
            throw null;
        }
        ConstraintLayout root = getRootLayout();
        int i4 = guardState;
        int i5 = i4 + 49;
        guardIndex = i5 % 128;
        return root;
    }

    /**
     * Returns the stored root; the counter step changes only the static guard fields and not the
     * result.
     */
    public final ConstraintLayout getRootLayout() {
        
        int i2 = guardIndex;
        int i3 = i2 + 113;
        guardState = i3 % 128;
        int i4 = i3 % 2;
        ConstraintLayout constraintLayout = this.rootView;
        if (i4 != 0) {
            int i5 = 20 / 0;
        }
        return constraintLayout;
    }

    /**
     * Delegates to the three-argument overload with a null parent; the attach flag passed along
     * comes from the parity of the updated counter rather than from the caller.
     */
    public static DialogDepositChequeBannerBinding inflate(LayoutInflater inflater) {
        
        int i2 = guardIndex;
        int i3 = i2 + 7;
        guardState = i3 % 128;
        DialogDepositChequeBannerBinding binding = inflate(inflater, null, i3 % 2 != 0);
        int i4 = guardIndex + 55;
        guardState = i4 % 128;
        return binding;
    }

    public static DialogDepositChequeBannerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        
        // Inflates with attachToRoot false so the returned view is always the layout's own root,
        // never the parent; attaching is done separately below with addView.
        View view = inflater.inflate(R.layout.dialog_deposit_cheque_banner, parent, false);
        if (attachToParent) {
            int i2 = guardState;
            int i3 = i2 + 69;
            guardIndex = i3 % 128;
            if (i3 % 2 == 0) {
                parent.addView(view);
                throw null;
            }
            parent.addView(view);
        }
        // bind runs on the inflated root whether or not it was added to the parent.
        DialogDepositChequeBannerBinding binding = bind(view);
        int i4 = guardIndex + 49;
        guardState = i4 % 128;
        return binding;
    }

    public static DialogDepositChequeBannerBinding bind(View rootView) {
        
        int i2 = guardState;
        int i3 = i2 + 93;
        guardIndex = i3 % 128;
        int i4 = i3 % 2;
        // Each lookup stores its id in i5 before searching, so when the chain stops at the first
        // missing child, i5 holds that child's id for the error below; the order is btn_continue,
        // btn_skip, guidelineLeft, guidelineright, outer_circle, tv_heading, tv_sub_heading.
        int i5 = R.id.btn_continue;
        if (i4 == 0) {
            MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.btn_continue);
            throw null;
        }
        MaterialButton materialButton2 = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.btn_continue);
        if (materialButton2 != null) {
            i5 = R.id.btn_skip;
            MaterialButton materialButton3 = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.btn_skip);
            if (materialButton3 != null) {
                i5 = R.id.guidelineLeft;
                Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guidelineLeft);
                if (guideline != null) {
                    i5 = R.id.guidelineright;
                    Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guidelineright);
                    if (guideline2 != null) {
                        int i6 = guardIndex;
                        int i7 = i6 + 73;
                        guardState = i7 % 128;
                        i5 = R.id.outer_circle;
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.outer_circle);
                        if (imageView != null) {
                            // The root itself is cast and stored as rootLayout; a root of another
                            // type fails here with ClassCastException instead of reaching the
                            // missing-view error.
                            ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
                            i5 = R.id.tv_heading;
                            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_heading);
                            if (textView != null) {
                                i5 = R.id.tv_sub_heading;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_sub_heading);
                                if (textView2 != null) {
                                    return new DialogDepositChequeBannerBinding((ConstraintLayout) rootView, materialButton2, materialButton3, guideline, guideline2, imageView, constraintLayout, textView, textView2);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the recorded id into its
        // package:type/entry form for the message.
        String resourceName = rootView.getResources().getResourceName(i5);
        byte[] data = DATA_TABLE;
        long cpuTime = android.os.Process.getElapsedCpuTime();
        // timeOut is 128 minus the sign of the CPU time: a positive time gives 127, zero gives 128
        // and a negative value 129.
        int timeOut = 128 - (cpuTime < 0L ? -1 : (cpuTime == 0L ? 0 : 1));
        Object[] decoded = new Object[1];
        // decodeChars writes its result into decoded[0]; that text is interned and placed in front
        // of the resource name in the thrown exception.
        decodeChars(data, null, timeOut, null, decoded);
        String moduleName = ((String) decoded[0]).intern();
        throw new NullPointerException(moduleName.concat(resourceName));
    }

    // Decodes an obfuscated string into out[0]; the helper methods it needs are looked up reflectively.
    private static void decodeChars(byte[] buffer, int[] arr, int timeOut, char[] chars, Object[] out) {
        try {
            // Holds the loop's length and index; in the first two branches the only change to
            // state inside the loop is the reflective call made with state as both arguments, so
            // those loops end only if that call moves index to length.
            DecodeState2 state = new DecodeState2();
            char[] table = charTable;
            Throwable failure;
            decode:
            {
                // Each character of charTable is mapped through a char(int) method into a fresh
                // array that replaces the local table; the static charTable itself is left
                // unchanged.
                if (table != null) {
                    int length = table.length;
                    char[] cArr = new char[length];
                    for (int i2 = 0; i2 < length; i2++) {
                        int i3 = stateIndexB + 67;
                        stateIndexA = i3 % 128;
                        char c = table[i2];
                        char mapped;
                        try {
                            Object[] capture = {(int) c};
                            // The cache is tried first, and resolveMethod is called only on a
                            // miss, with its arguments computed from platform calls on zero
                            // inputs.
                            Object reflectionCaller = MethodLookup.getCachedMethod(884647761);
                            if (reflectionCaller == null) {
                                int offset = View.MeasureSpec.makeMeasureSpec(0, 0) + 48;
                                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                Class[] clsArr = new Class[1];
                                clsArr[0] = Integer.TYPE;
                                reflectionCaller = MethodLookup.resolveMethod(offset, (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 6, (char) ExpandableListView.getPackedPositionGroup(0L), -1965636913, false, "", clsArr);
                            }
                            mapped = (Character) ((Method) reflectionCaller).invoke(null, capture);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        cArr[i2] = mapped;
                    }
                    table = cArr;
                }
                // The key is transformed once per call by an int(int) method, and the result
                // intValue is applied to each output character.
                int key = decodeKey;
                int intValue;
                try {
                    Object[] capture = {key};
                    Object reflectionCaller = MethodLookup.getCachedMethod(-527748713);
                    if (reflectionCaller == null) {
                        int offset = 535 - Color.alpha(0);
                        long packed = ExpandableListView.getPackedPositionForGroup(0);
                        int count = (packed < 0L ? -1 : packed == 0L ? 0 : 1) + 3;
                        char c = (char) Color.green(0);
                        byte b = (byte) 0;
                        byte b1 = (byte) b;
                        reflectionCaller = MethodLookup.resolveMethod(offset, count, c, 1592218633, false, buildName(b, b1, (byte) b1), new Class[]{int.class});
                    }
                    intValue = (Integer) ((Method) reflectionCaller).invoke(null, capture);
                } catch (Throwable e) {
                    failure = e;
                    break decode;
                }
                // out[0] is set only when a branch finishes its loop normally; every failure path
                // throws instead of writing a partial result.
                if (reverseDecode) {
                    int i3 = stateIndexA + 33;
                    stateIndexB = i3 % 128;
                    char[] cArr;
                    // The parity of the updated counter decides whether the first output position
                    // is 1 or 0.
                    if (i3 % 2 == 0) {
                        state.length = buffer.length;
                        cArr = new char[state.length];
                        state.index = 1;
                    } else {
                        state.length = buffer.length;
                        cArr = new char[state.length];
                        state.index = 0;
                    }
                    while (true) {
                        if (!(state.index >= state.length)) {
                            int i5 = stateIndexB + 81;
                            stateIndexA = i5 % 128;
                            if (i5 % 2 != 0) {
                                cArr[state.index] = (char) (table[buffer[state.length % 1 >> state.index] - timeOut] << intValue);
                                try {
                                    Object[] capture2 = {state, state};
                                    Object reflectionCaller2 = MethodLookup.getCachedMethod(-986271398);
                                    if (reflectionCaller2 == null) {
                                        int offset = 296 - TextUtils.getOffsetAfter("", 0);
                                        int count = TextUtils.lastIndexOf("", '0', 0, 0) + 7;
                                        float length = PointF.length(0.0F, 0.0F);
                                        char c = (char) (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
                                        byte b = (byte) (KEY_SEED & 3);
                                        byte b1 = (byte) (b - 1);
                                        Class[] clsArr2 = new Class[2];
                                        clsArr2[0] = Object.class;
                                        clsArr2[1] = Object.class;
                                        reflectionCaller2 = MethodLookup.resolveMethod(offset, count, c, 2069550276, false, buildName(b, b1, (byte) b1), clsArr2);
                                    }
                                    ((Method) reflectionCaller2).invoke(null, capture2);
                                } catch (Throwable e) {
                                    failure = e;
                                    break decode;
                                }
                            } else {
                                // Walks buffer from its end: output position index reads
                                // buffer[length - 1 - index], adds timeOut to index the table,
                                // then subtracts intValue; with length 3, position 0 reads
                                // buffer[2] and position 2 reads buffer[0].
                                cArr[state.index] = (char) (table[buffer[state.length - 1 - state.index] + timeOut] - intValue);
                                try {
                                    Object[] capture3 = {state, state};
                                    Object reflectionCaller3 = MethodLookup.getCachedMethod(-986271398);
                                    if (reflectionCaller3 == null) {
                                        int offset = 296 - View.MeasureSpec.makeMeasureSpec(0, 0);
                                        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                        int count = 6 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
                                        char c = (char) (48 - AndroidCharacter.getMirror('0'));
                                        byte b = (byte) (KEY_SEED & 3);
                                        byte b1 = (byte) (b - 1);
                                        Class[] clsArr3 = new Class[2];
                                        clsArr3[0] = Object.class;
                                        clsArr3[1] = Object.class;
                                        reflectionCaller3 = MethodLookup.resolveMethod(offset, count, c, 2069550276, false, buildName(b, b1, (byte) b1), clsArr3);
                                    }
                                    ((Method) reflectionCaller3).invoke(null, capture3);
                                } catch (Throwable e) {
                                    // Unlike the other branches, this handler rethrows the
                                    // failure's cause directly rather than leaving through the
                                    // labeled block.
                                    Throwable cause = e.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e;
                                }
                            }
                        } else {
                            // Once index reaches length, the filled array becomes the result
                            // string.
                            out[0] = new String(cArr);
                            return;
                        }
                    }
                } else {
                    if (forwardDecode) {
                        int i6 = stateIndexB + 71;
                        stateIndexA = i6 % 128;
                        state.length = chars.length;
                        char[] cArr = new char[state.length];
                        state.index = 0;
                        int i8 = stateIndexB;
                        int i9 = i8 + 47;
                        stateIndexA = i9 % 128;
                        while (true) {
                            if (!(state.index < state.length)) {
                                out[0] = new String(cArr);
                                return;
                            }
                            // Same reversed walk over chars, except that timeOut is subtracted
                            // from the input value before the table lookup instead of added.
                            cArr[state.index] = (char) (table[chars[state.length - 1 - state.index] - timeOut] - intValue);
                            try {
                                Object[] capture4 = {state, state};
                                Object reflectionCaller4 = MethodLookup.getCachedMethod(-986271398);
                                if (reflectionCaller4 == null) {
                                    int offset = 296 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                                    int count = TextUtils.indexOf("", "") + 6;
                                    char c = (char) TextUtils.getOffsetAfter("", 0);
                                    byte b = (byte) (KEY_SEED & 3);
                                    byte b1 = (byte) (b - 1);
                                    Class[] clsArr4 = new Class[2];
                                    clsArr4[0] = Object.class;
                                    clsArr4[1] = Object.class;
                                    reflectionCaller4 = MethodLookup.resolveMethod(offset, count, c, 2069550276, false, buildName(b, b1, (byte) b1), clsArr4);
                                }
                                ((Method) reflectionCaller4).invoke(null, capture4);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                        }
                    } else {
                        // The only branch that advances index itself; it reverses arr the same way
                        // without any reflective call inside the loop.
                        state.length = arr.length;
                        char[] cArr = new char[state.length];
                        state.index = 0;
                        while (true) {
                            if (!(state.index < state.length)) {
                                out[0] = new String(cArr);
                                return;
                            } else {
                                cArr[state.index] = (char) (table[arr[state.length - 1 - state.index] - timeOut] - intValue);
                                state.index++;
                            }
                        }
                    }
                }
            }
            // Shared exit for failures from the labeled block: a wrapped cause, such as the target
            // of an InvocationTargetException from Method.invoke, is thrown in preference to the
            // wrapper.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable th) {
            // rethrow lets any Throwable, checked or not, leave this method without a throws
            // clause.
            throw rethrow(th);
        }
    }

    // Builds the name used for the reflective lookups from DATA_TABLE.
    private static String buildName(byte b, byte b2, int i) {
        byte[] bArr = DATA_TABLE;
        // i2 is the read position, i3 the last write position and i4 the running value; the output
        // holds i3 + 1 bytes, so when i is 0 a single byte is written and bArr is never read.
        int i2 = 3 - (b2 * 2);
        int i3 = i * 2;
        int i4 = (b * 4) + 112;
        byte[] bArr2 = new byte[i3 + 1];
        int i6 = -1;
        if (bArr == null) {
            i4 = -i4 + i3;
            i6 = -1;
        }
        while (true) {
            i6++;
            // Each pass stores the current running value, then moves the read position forward and
            // subtracts that byte of bArr for the next pass.
            bArr2[i6] = (byte) i4;
            if (i6 == i3) {
                // This String constructor takes each byte as the low half of a char with a zero
                // high half, so the result has exactly i3 + 1 characters.
                return new String(bArr2, 0);
            }
            i2++;
            i4 = -bArr[i2] + i4;
        }
    }

    /**
     * The unchecked cast to T lets callers write throw rethrow(th): the compiler sees a
     * RuntimeException, while the original Throwable is thrown unchanged.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
