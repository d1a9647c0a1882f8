/*
 * Binds the views of the fragment_npc_amount layout to final fields: a pay button, an amount text
 * field, the linear layout around it and a currency label, all under a ConstraintLayout root. The
 * inflate overloads inflate the layout and pass the resulting view to bind. bind looks up each
 * child by id in a fixed order and builds the binding only when all four are found. When a child
 * is missing, bind throws a NullPointerException whose message is a prefix built by decodeChars
 * followed by the missing view's resource name. Static counters are shared, and both the binding
 * methods and decodeChars advance them modulo 128.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import java.lang.reflect.Method;

import app.reflect.IntPair;
import reflect.MethodLookup;

public final class FragmentNpcAmountBinding implements ViewBinding {
    private static final byte[] $$encodedData = {};
    private static final int $$KEY_SEED = 50;
    /**
     * $$counterA and $$counterB are advanced modulo 128 only inside decodeChars, and the parity of
     * their sums picks which body of a loop runs.
     */
    private static int $$counterA = 0;
    private static int $$counterB = 1;
    /**
     * $$savedCounter and $$activeCounter are advanced modulo 128 by the binding methods, so their
     * stored values stay within 0 to 127.
     */
    private static int $$savedCounter = 0;
    private static int $$activeCounter = 1;
    private static char[] $$charTable = new char[]{};
    private static int $$keyValue = ((int) 2083946381);
    /**
     * These two flags choose which input decodeChars reads: bytes first, then chars, and the int
     * array only when both are false.
     */
    private static boolean $$useCharInput = true;
    private static boolean $$useByteInput = true;
    /**
     * The root is kept private and exposed through getRootView and getRoot, while the four child
     * views are public final fields set once by the constructor.
     */
    private final ConstraintLayout rootView;
    public final MaterialButton btnPay;
    public final TextInputEditText etAmount;
    public final LinearLayout lAmount;
    public final TextView tvCurrency;

    /**
     * Returns the ConstraintLayout that bind cast from the inflated view, with its concrete type
     * rather than the plain View that getRoot declares.
     */
    public final ConstraintLayout getRootView() {
        int i1 = $$activeCounter + 85;
        $$savedCounter = i1 % 128;
        if (i1 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return rootView;
    }

    /**
     * Delegates with a null parent and attachToParent false, so the view is inflated without any
     * parent layout params and is never added to a container.
     */
    public static FragmentNpcAmountBinding inflate(LayoutInflater inflater) {
        int i1 = $$savedCounter + 15;
        $$activeCounter = i1 % 128;
        FragmentNpcAmountBinding inflate = inflate(inflater, null, false);
        int i3 = $$savedCounter + 91;
        $$activeCounter = i3 % 128;
        if (i3 % 2 == 0) {
            int i4 = 33 / 0;
        }
        return inflate;
    }

    /**
     * Inflation always passes false for attaching, and the view is added by hand afterwards; when
     * attachToParent is true, parent must be non-null or addView fails.
     */
    public static FragmentNpcAmountBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_npc_amount, parent, false);
        if (attachToParent) {
            int i1 = $$activeCounter + 41;
            $$savedCounter = i1 % 128;
            parent.addView(view);
        }
        // Binding happens after any addView, so a missing child still throws even though the view
        // may already be attached to parent.
        FragmentNpcAmountBinding bind = bind(view);
        int i1 = $$savedCounter + 31;
        $$activeCounter = i1 % 128;
        if (i1 % 2 == 0) {
            int i2 = 36 / 0;
        }
        return bind;
    }

    /**
     * Looks children up in the order btnPay, etAmount, l_amount, tvCurrency, and missingId always
     * holds the id of the lookup in progress, so on failure it names the first view not found.
     */
    public static FragmentNpcAmountBinding bind(View view) {
        int i1 = $$activeCounter + 93;
        $$savedCounter = i1 % 128;
        int missingId = R.id.btnPay;
        MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btnPay);
        if (button != null) {
            int i4 = $$activeCounter + 55;
            $$savedCounter = i4 % 128;
            missingId = R.id.etAmount;
            TextInputEditText amountInput = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.etAmount);
            if (amountInput != null) {
                missingId = R.id.l_amount;
                LinearLayout amountLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.l_amount);
                if (amountLayout != null) {
                    missingId = R.id.tvCurrency;
                    TextView currencyView = (TextView) ViewBindings.findChildViewById(view, R.id.tvCurrency);
                    if (currencyView != null) {
                        // The cast requires the layout root to be a ConstraintLayout; any other
                        // root type throws ClassCastException here instead of the
                        // NullPointerException below.
                        ConstraintLayout constraintLayout = (ConstraintLayout) view;
                        FragmentNpcAmountBinding binding = new FragmentNpcAmountBinding(constraintLayout, button,
                                amountInput, amountLayout, currencyView);
                        int i6 = $$savedCounter + 5;
                        $$activeCounter = i6 % 128;
                        return binding;
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName yields the full
        // package:type/entry name for missingId.
        String resourceName = view.getResources().getResourceName(missingId);
        byte[] encoded = {};
        int key = ExpandableListView.getPackedPositionType(0L) + 127;
        Object[] result = new Object[1];
        // Only the byte input is passed; the int and char arrays are null, so decodeChars must
        // take its byte branch for this call to succeed.
        decodeChars(encoded, null, key, null, result);
        // The decoded prefix is interned and then joined directly to the resource name, with no
        // separator added here.
        String message = ((String) result[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    // Decodes an obfuscated string from one of the given inputs and stores it in result[0].
    private static void decodeChars(byte[] byteInput, int[] intInput, int offset, char[] charInput, Object[] result) {
        try {
            IntPair cursor = new IntPair();
            // The static table is read into a local and replaced by a mapped copy, so the static
            // array itself is never modified.
            char[] charTable = FragmentNpcAmountBinding.$$charTable;
            Throwable error;
            // Every failure inside this block stores its throwable in error and breaks out of the
            // label, which goes to the shared unwrapping code after the block.
            decode: {
                if (charTable != null) {
                    int i2 = $$counterA + 17;
                    $$counterB = i2 % 128;
                    int length = charTable.length;
                    char[] mapped = new char[length];
                    int index = 0;
                    while (index < length) {
                        int i5 = $$counterA + 41;
                        $$counterB = i5 % 128;
                        if (i5 % 2 == 0) {
                            char c = charTable[index];
                            char charValue;
                            try {
                                Object[] args = {(int) c};
                                Object method = MethodLookup.find(884647761);
                                if (method == null) {
                                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                    method = MethodLookup.resolve(49
                                            - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                                            KeyEvent.getDeadChar(0, 0) + 6,
                                            (char) (ViewConfiguration.getScrollDefaultDelay() >> 16), -1965636913,
                                            false, "", new Class[]{int.class});
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e1) {
                                Throwable cause = e1.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e1;
                            }
                            mapped[index] = charValue;
                            continue;
                        }
                        char c = charTable[index];
                        char charValue;
                        // Each table char is passed as an int to a static method that
                        // MethodLookup.find returns by id, or that MethodLookup.resolve returns
                        // when find gives null; the Character it returns becomes the mapped entry.
                        try {
                            Object[] args = {(int) c};
                            Object method = MethodLookup.find(884647761);
                            if (method == null) {
                                method = MethodLookup.resolve(48 - Color.green(0), 5 - TextUtils.lastIndexOf("", '0'),
                                        (char) TextUtils.getTrimmedLength(""), -1965636913, false, "",
                                        new Class[]{int.class});
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            error = e1;
                            break decode;
                        }
                        mapped[index] = charValue;
                        index++;
                    }
                    charTable = mapped;
                }
                // $$keyValue goes through a second looked-up int-to-int method, and the resulting
                // intValue is subtracted from every decoded char in all three branches.
                int keyValue = $$keyValue;
                int intValue;
                try {
                    Object[] args = {keyValue};
                    Object method = MethodLookup.find(-527748713);
                    if (method == null) {
                        int i3 = (ViewConfiguration.getTouchSlop() >> 8) + 535;
                        int i4 = 3 - TextUtils.getOffsetBefore("", 0);
                        char c = (char) (ImageFormat.getBitsPerPixel(0) + 1);
                        byte b = (byte) 1;
                        byte b1 = (byte) (b - 1);
                        method = MethodLookup.resolve(i3, i4, c, 1592218633, false,
                                $$bytesToString(b, b1, (byte) b1), new Class[]{int.class});
                    }
                    intValue = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e1) {
                    error = e1;
                    break decode;
                }
                // Reads byteInput back to front, so with a length of 3 slot 0 takes byteInput[2]
                // and slot 2 takes byteInput[0]. Each byte plus offset indexes the mapped table,
                // and intValue is then subtracted.
                if ($$useByteInput) {
                    int i3 = $$counterB + 57;
                    $$counterA = i3 % 128;
                    cursor.length = byteInput.length;
                    char[] decoded = new char[cursor.length];
                    cursor.index = 0;
                    // This loop has no index++ of its own; cursor.index changes only through the
                    // looked-up method, which receives the cursor as both of its arguments.
                    while (cursor.index < cursor.length) {
                        int i5 = $$counterA + 9;
                        $$counterB = i5 % 128;
                        if (i5 % 2 == 0) {
                            decoded[cursor.index] = (char) (charTable[byteInput[cursor.length
                                    % cursor.index] * offset] % intValue);
                            try {
                                Object[] args = {cursor, cursor};
                                Object method = MethodLookup.find(-986271398);
                                if (method == null) {
                                    int i6 = 296 - (ViewConfiguration.getScrollBarSize() >> 8);
                                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                    int i7 = 7 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                                    long uptimeMillis = SystemClock.uptimeMillis();
                                    char c = (char) (1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
                                    byte b = (byte) 0;
                                    byte b1 = (byte) b;
                                    method = MethodLookup.resolve(i6, i7, c, 2069550276, false,
                                            $$bytesToString(b, b1, (byte) b1), new Class[]{Object.class, Object.class});
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e1) {
                                error = e1;
                                break decode;
                            }
                        } else {
                            decoded[cursor.index] = (char) (charTable[byteInput[cursor.length - 1
                                    - cursor.index] + offset] - intValue);
                            try {
                                Object[] args = {cursor, cursor};
                                Object method = MethodLookup.find(-986271398);
                                if (method == null) {
                                    int i6 = (ViewConfiguration.getTouchSlop() >> 8) + 296;
                                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                    int i7 = 7 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
                                    char c = (char) View.MeasureSpec.getSize(0);
                                    byte b = (byte) 0;
                                    byte b1 = (byte) b;
                                    method = MethodLookup.resolve(i6, i7, c, 2069550276, false,
                                            $$bytesToString(b, b1, (byte) b1), new Class[]{Object.class, Object.class});
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e1) {
                                error = e1;
                                break decode;
                            }
                        }
                    }
                    result[0] = new String(decoded);
                    return;
                }
                // Same shape as the byte branch, but offset is subtracted from each char before it
                // indexes the table, and the cursor again advances only through the looked-up
                // method.
                if ($$useCharInput) {
                    int i3 = $$counterA + 75;
                    $$counterB = i3 % 128;
                    cursor.length = charInput.length;
                    char[] decoded = new char[cursor.length];
                    cursor.index = 0;
                    while (cursor.index < cursor.length) {
                        decoded[cursor.index] = (char) (charTable[charInput[cursor.length - 1
                                - cursor.index] - offset] - intValue);
                        try {
                            Object[] args = {cursor, cursor};
                            Object method = MethodLookup.find(-986271398);
                            if (method == null) {
                                int i5 = 296 - TextUtils.getCapsMode("", 0, 0);
                                int i6 = (KeyEvent.getMaxKeyCode() >> 16) + 6;
                                char c = (char) (ViewConfiguration.getTouchSlop() >> 8);
                                byte b = (byte) 0;
                                byte b1 = (byte) b;
                                method = MethodLookup.resolve(i5, i6, c, 2069550276, false,
                                        $$bytesToString(b, b1, (byte) b1), new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            error = e1;
                            break decode;
                        }
                    }
                    String decodedString = new String(decoded);
                    int i5 = $$counterA + 117;
                    $$counterB = i5 % 128;
                    if (i5 % 2 == 0) {
                        throw null;
                    }
                    result[0] = decodedString;
                    return;
                }
                // Fallback taken when neither flag is set: it reads intInput from last to first,
                // subtracts offset before indexing, and advances the cursor with a plain
                // increment.
                cursor.length = intInput.length;
                char[] decoded = new char[cursor.length];
                cursor.index = 0;
                while (cursor.index < cursor.length) {
                    decoded[cursor.index] = (char) (charTable[intInput[cursor.length - 1
                            - cursor.index] - offset] - intValue);
                    cursor.index++;
                }
                result[0] = new String(decoded);
                return;
            }
            // Method.invoke wraps exceptions from the called method in InvocationTargetException,
            // so rethrowing the cause lets the caller see the underlying exception instead of the
            // reflection wrapper.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Builds a string from the encoded byte table.
    private static String $$bytesToString(byte b, byte b1, short s) {
        // The output length is 1 - 2*b1, so b1 == 0 gives one byte, and the loop returns on its
        // first pass without reading data.
        int i = b1 * 2;
        byte[] data = $$encodedData;
        int i1 = 4 - s * 3;
        int i2 = 116 - b * 4;
        byte[] out = new byte[1 - i];
        int i3 = 0 - i;
        int i4 = -1;
        if (data == null) {
            i2 = i3 + -i1++;
        }
        while (true) {
            i4++;
            // Each slot receives the running value i2, which then falls by the next data byte; new
            // String(out, 0) uses 0 as the high byte of every char.
            out[i4] = (byte) i2;
            if (i4 == i3) {
                return new String(out, 0);
            }
            byte b2 = data[i1];
            i1++;
            i2 += -b2;
        }
    }

    // Throws a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the original throwable passes
        // through unchanged; the RuntimeException return type only lets callers write throw
        // rethrow(x) so the compiler sees the method end.
        throw (T) thrown;
    }

    /**
     * Private, so instances come only from bind, which supplies views it has already checked to be
     * non-null.
     */
    private FragmentNpcAmountBinding(ConstraintLayout rootView, MaterialButton btnPay, TextInputEditText etAmount,
            LinearLayout lAmount, TextView tvCurrency) {
        this.rootView = rootView;
        this.btnPay = btnPay;
        this.etAmount = etAmount;
        this.lAmount = lAmount;
        this.tvCurrency = tvCurrency;
    }

    /**
     * Satisfies ViewBinding by returning the same root as getRootView, widened to View.
     */
    @Override
    public final View getRoot() {
        int i1 = $$activeCounter + 117;
        $$savedCounter = i1 % 128;
        if (i1 % 2 != 0) {
            getRootView();
            throw null;
        }
        ConstraintLayout root = getRootView();
        int i2 = $$activeCounter + 19;
        $$savedCounter = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        return root;
    }
}
