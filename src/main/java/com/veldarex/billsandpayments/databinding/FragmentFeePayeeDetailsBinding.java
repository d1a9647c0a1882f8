/*
 * Wraps the views of the fee payee details layout so callers reach them through typed final fields
 * instead of repeated lookups. Callers obtain an instance through one of the inflate methods,
 * which inflate the layout resource and hand the root to bind, or by calling bind directly on an
 * already inflated view. bind looks up every required child by id and constructs the binding only
 * when all are found; otherwise it builds a message and throws NullPointerException. The static
 * counters flowIndex and flowState are read and rewritten by nearly every method, and decrypt,
 * decodeName and rethrow support only that error path.
 */
package com.veldarex.billsandpayments.databinding;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldarex.billsandpayments.R;
import com.veldarex.shared.databinding.ComponentContinueButtonNoMarginsBinding;
import com.veldarex.shared.databinding.ComponentPayeeDetailsBinding;

import java.lang.reflect.Method;

import app.reflect.IntArrayUtils;
import reflect.MethodLookup;

public final class FragmentFeePayeeDetailsBinding implements ViewBinding {
    /**
     * Byte table read by decodeName; each byte it reads is subtracted from a running value to
     * produce the next output byte.
     */
    private static final byte[] stringBytes = {};
    private static final int stringSeed;
    /**
     * cipherIndex and cipherState are the counter pair advanced inside decrypt; each update keeps
     * the stored value in 0..127 through the modulo 128.
     */
    private static int cipherIndex;
    private static int cipherState;
    /**
     * flowIndex and flowState are the counter pair advanced by getRoot, getRootLayout, inflate and
     * bind; their parity picks which branch those methods take.
     */
    private static int flowIndex;
    private static int flowState;
    /**
     * Source values for both key-preparation loops in decrypt; each entry is passed through a
     * reflectively invoked method before use as a round key.
     */
    private static int[] cipherKeys;
    /**
     * Public child views filled by bind, each guaranteed non-null because the constructor is
     * reached only after every lookup succeeds.
     */
    public final ImageButton btnDelete;
    public final Button btnEdit;
    public final ComponentContinueButtonNoMarginsBinding componentContinue;
    public final ComponentPayeeDetailsBinding componentPayeeDetails;
    public final TextView tvCircle;
    public final TextView tvComp;
    public final TextView tvCompanyName;
    public final TextView tvName;
    public final TextView tvRef;
    public final TextView tvRefValue;
    /**
     * Root of the inflated layout; bind casts the view it receives to ConstraintLayout, so the
     * layout's root must be of that type.
     */
    private final ConstraintLayout rootView;

    static {
        // Static initializer sets both counter pairs to index 0 and state 1 before any method
        // reads them.
        stringSeed = 133;
        cipherIndex = 0;
        cipherState = 1;
        flowIndex = 0;
        flowState = 1;
        cipherKeys = new int[]{};
    }

    /**
     * Returns the stored root layout; the counter arithmetic around it does not change the value
     * returned.
     */
    public final ConstraintLayout getRootLayout() {
        // The sum modulo 128 keeps flowState in range, and the parity of the unreduced sum picks
        // the branch below.
        int i2 = flowIndex + 115;
        flowState = i2 % 128;
        int i3 = i2 % 2;
        ConstraintLayout constraintLayout = this.rootView;
        if (i3 == 0) {
            int i4 = 24 / 0;
        }
        return constraintLayout;
    }

    /**
     * Private so that bind is the only way to create a binding, which keeps every field non-null.
     */
    private FragmentFeePayeeDetailsBinding(ConstraintLayout constraintLayout, ImageButton imageButton, Button button, ComponentContinueButtonNoMarginsBinding componentContinueButtonNoMarginsBinding, ComponentPayeeDetailsBinding componentPayeeDetailsBinding, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6) {
        this.rootView = constraintLayout;
        this.btnDelete = imageButton;
        this.btnEdit = button;
        this.componentContinue = componentContinueButtonNoMarginsBinding;
        this.componentPayeeDetails = componentPayeeDetailsBinding;
        this.tvCircle = textView;
        this.tvComp = textView2;
        this.tvCompanyName = textView3;
        this.tvName = textView4;
        this.tvRef = textView5;
        this.tvRefValue = textView6;
    }

    /**
     * Implements ViewBinding.getRoot by delegating to getRootLayout, so both return the same
     * ConstraintLayout instance.
     */
    @Override
    public final View getRoot() {
        int i2 = flowIndex + 69;
        flowState = i2 % 128;
        ConstraintLayout rootLayout = getRootLayout();
        int i4 = flowState + 99;
        flowIndex = i4 % 128;
        return rootLayout;
    }

    /**
     * Inflates with no parent and no attachment, so the caller must place the returned root into a
     * hierarchy itself.
     */
    public static FragmentFeePayeeDetailsBinding inflate(LayoutInflater layoutInflater) {
        int i2 = flowState + 23;
        flowIndex = i2 % 128;
        FragmentFeePayeeDetailsBinding inflate = inflate(layoutInflater, null, false);
        int i4 = flowState + 45;
        flowIndex = i4 % 128;
        if (i4 % 2 != 0) {
            int i5 = 88 / 0;
        }
        return inflate;
    }

    /**
     * Inflates the fee payee details layout and binds it; z decides whether the root ends up
     * inside viewGroup.
     */
    public static FragmentFeePayeeDetailsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        int i2 = flowState + 71;
        flowIndex = i2 % 128;
        View inflate;
        // The parity of the counter sum picks between the two inflate calls, which differ only in
        // the attachToRoot flag passed to LayoutInflater.
        if (i2 % 2 != 0) {
            inflate = layoutInflater.inflate(R.layout.fragment_fee_payee_details, viewGroup, true);
            if (!z) {
                return bind(inflate);
            }
        } else {
            inflate = layoutInflater.inflate(R.layout.fragment_fee_payee_details, viewGroup, false);
            if (!z) {
                return bind(inflate);
            }
        }
        // Reached only when z is true; the view is added here by hand, so viewGroup must be
        // non-null in that case or addView fails.
        viewGroup.addView(inflate);
        int i3 = flowIndex + 109;
        flowState = i3 % 128;
        return bind(inflate);
    }

    // Decodes an obfuscated string of the given length into out[0]
    private static void decrypt(int length, int[] data, Object[] out) {
        // Every failure inside is routed through rethrow at the end, so checked exceptions from
        // reflection leave this method undeclared.
        try {
            IntArrayUtils state = new IntArrayUtils();
            char[] block = new char[4];
            char[] result = new char[data.length * 2];
            // Starts from cipherKeys; when it is non-null each entry is replaced by the result of
            // a reflective call before use.
            int[] keys = cipherKeys;
            Throwable error;
            failed: {
                // The parity of the counter sum chooses whether the conversion loop begins at
                // index 0 or 1; with start 1, slot 0 of decodedKeys keeps its default of zero.
                if (keys != null) {
                    int i2 = cipherIndex + 29;
                    cipherState = i2 % 128;
                    int count;
                    int[] decodedKeys;
                    int i3;
                    if (i2 % 2 == 0) {
                        count = keys.length;
                        decodedKeys = new int[count];
                        i3 = 1;
                    } else {
                        count = keys.length;
                        decodedKeys = new int[count];
                        i3 = 0;
                    }
                    for (; i3 < count; i3++) {
                        int key = keys[i3];
                        int intValue;
                        try {
                            Object[] args = {key};
                            // The looked-up object is used as is when non-null; otherwise resolve
                            // is called with values computed from platform calls and a name from
                            // decodeName, then the result is cast to Method and invoked statically
                            // with one int argument.
                            Object method = MethodLookup.cached(-642622809);
                            if (method == null) {
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                int i5 = 512 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                                int i6 = (android.os.Process.myPid() >> 22) + 3;
                                char c = (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 37199);
                                byte b = (byte) 0;
                                byte b1 = (byte) b;
                                method = MethodLookup.resolve(i5, i6, c, 1742618425, false, decodeName(b, b1, (byte) (b1 + 1)),
                                        new Class[]{int.class});
                            }
                            intValue = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable throwable) {
                            error = throwable;
                            break failed;
                        }
                        decodedKeys[i3] = intValue;
                    }
                    keys = decodedKeys;
                }
                // keyCount comes from the first prepared array, and the copy below takes that many
                // entries from the second, so both must have at least keyCount entries.
                int keyCount = keys.length;
                int[] roundKeys = new int[keyCount];
                // The second array is converted from cipherKeys again, this time always starting
                // at index 0.
                int[] sourceKeys = cipherKeys;
                if (sourceKeys != null) {
                    int sourceCount = sourceKeys.length;
                    int[] decodedKeys = new int[sourceCount];
                    for (int i2 = 0; i2 < sourceCount; i2++) {
                        int key = sourceKeys[i2];
                        int intValue;
                        try {
                            Object[] args = {key};
                            Object method = MethodLookup.cached(-642622809);
                            if (method == null) {
                                int i4 = -16776705 - Color.rgb(0, 0, 0);
                                int i5 = TextUtils.getCapsMode("", 0, 0) + 3;
                                char c = (char) (37198 - View.MeasureSpec.getSize(0));
                                byte b = (byte) 0;
                                byte b1 = (byte) b;
                                method = MethodLookup.resolve(i4, i5, c, 1742618425, false, decodeName(b, b1, (byte) (b1 + 1)),
                                        new Class[]{int.class});
                            }
                            intValue = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable throwable) {
                            error = throwable;
                            break failed;
                        }
                        decodedKeys[i2] = intValue;
                    }
                    sourceKeys = decodedKeys;
                }
                // roundKeys receives its own copy, so transformKeys can change it in place without
                // touching either source array.
                System.arraycopy(sourceKeys, 0, roundKeys, 0, keyCount);
                state.index = 0;
                // Each pass handles one 64-bit block taken from two consecutive ints of data and
                // writes four chars to result.
                blocks: while (true) {
                    // state.index is never advanced by the statements in this loop, so progress
                    // through data depends on the reflective call at the end of each pass, which
                    // receives state.
                    if (state.index < data.length) {
                        int i2 = cipherIndex + 111;
                        cipherState = i2 % 128;
                        // Each int is split into a high and a low 16-bit char; for example
                        // 0x00410042 gives 0x0041 and 0x0042.
                        block[0] = (char) (data[state.index] >> 16);
                        block[1] = (char) data[state.index];
                        block[2] = (char) (data[state.index + 1] >> 16);
                        block[3] = (char) data[state.index + 1];
                        // The chars are recombined into two 32-bit halves, left from the first int
                        // and right from the second.
                        state.left = (block[0] << 16) + block[1];
                        state.right = (block[2] << 16) + block[3];
                        // The key array is transformed before the rounds and again after writing
                        // the block.
                        IntArrayUtils.transformKeys(roundKeys);
                        int round = 0;
                        // Sixteen rounds, each XORing left with roundKeys[round], passing it
                        // through roundFunction and a reflective call, then moving right into left
                        // and the call's result into right.
                        while (round < 16) {
                            int i5 = cipherState + 65;
                            cipherIndex = i5 % 128;
                            if (i5 % 2 != 0) {
                                // The counter parity selects between two copies of the round; in
                                // this copy round grows by 41 instead of 1.
                                state.left ^= roundKeys[round];
                                int mixed = IntArrayUtils.roundFunction(state.left);
                                int intValue;
                                try {
                                    Object[] args = new Object[4];
                                    args[3] = state;
                                    args[2] = state;
                                    args[1] = mixed;
                                    args[0] = state;
                                    Object method = MethodLookup.cached(1115630962);
                                    if (method == null) {
                                        int i6 = 534 - TextUtils.indexOf("", '0');
                                        int i7 = Color.blue(0) + 3;
                                        float complexToFloat = TypedValue.complexToFloat(0);
                                        char c = (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                                        byte b = (byte) 0;
                                        byte b1 = (byte) b;
                                        method = MethodLookup.resolve(i6, i7, c, -65845012, false, decodeName(b, b1, (byte) b1),
                                                new Class[]{Object.class, int.class, Object.class, Object.class});
                                    }
                                    intValue = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable throwable) {
                                    // Here a failure is rethrown immediately, unwrapping the cause
                                    // of the reflection error when one is present.
                                    Throwable cause = throwable.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw throwable;
                                }
                                // Swaps the halves in Feistel fashion: old right becomes left, and
                                // the round output becomes right.
                                state.left = state.right;
                                state.right = intValue;
                                round += 41;
                                continue;
                            }
                            state.left ^= roundKeys[round];
                            int mixed = IntArrayUtils.roundFunction(state.left);
                            int intValue;
                            try {
                                Object[] args = new Object[4];
                                args[3] = state;
                                args[2] = state;
                                args[1] = mixed;
                                args[0] = state;
                                Object method = MethodLookup.cached(1115630962);
                                if (method == null) {
                                    int i6 = 535 - Color.alpha(0);
                                    int i7 = TextUtils.indexOf("", '0') + 4;
                                    char c = (char) Drawable.resolveOpacity(0, 0);
                                    byte b = (byte) 0;
                                    byte b1 = (byte) b;
                                    method = MethodLookup.resolve(i6, i7, c, -65845012, false, decodeName(b, b1, (byte) b1),
                                            new Class[]{Object.class, int.class, Object.class, Object.class});
                                }
                                intValue = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable throwable) {
                                error = throwable;
                                break blocks;
                            }
                            state.left = state.right;
                            state.right = intValue;
                            round++;
                        }
                        // After the rounds the last swap is undone, and keys 16 and 17 are XORed
                        // in, so roundKeys must hold at least 18 entries.
                        int swap = state.left;
                        state.left = state.right;
                        state.right = swap;
                        state.right ^= roundKeys[16];
                        state.left ^= roundKeys[17];
                        int left = state.left;
                        int right = state.right;
                        // The halves are split back into four chars with unsigned shifts, so the
                        // high bits of a negative int do not spread into the char.
                        block[0] = (char) (state.left >>> 16);
                        block[1] = (char) state.left;
                        block[2] = (char) (state.right >>> 16);
                        block[3] = (char) state.right;
                        IntArrayUtils.transformKeys(roundKeys);
                        // Output positions are twice state.index; for example, state.index 2
                        // writes result[4] through result[7].
                        result[state.index * 2] = block[0];
                        result[state.index * 2 + 1] = block[1];
                        result[state.index * 2 + 2] = block[2];
                        result[state.index * 2 + 3] = block[3];
                        // Passes state twice to the reflective call; continue then starts the next
                        // block, and any failure breaks out to the shared rethrow code.
                        try {
                            Object[] args = {state, state};
                            Object method = MethodLookup.cached(-286704317);
                            if (method == null) {
                                int i6 = 23 - TextUtils.lastIndexOf("", '0', 0);
                                int i7 = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 6;
                                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                method = MethodLookup.resolve(i6, i7,
                                        (char) ((convertQuartSecToDecDegrees > 0.0 ? 1
                                        : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 10249), 1350916317, false, "",
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable throwable) {
                            error = throwable;
                            break;
                        }
                    }
                    // Only the first length chars of result become the string, so length must not
                    // exceed twice data.length.
                    out[0] = new String(result, 0, length);
                    return;
                }
            }
            // Shared exit for failures that left a labelled block: the cause of a reflection error
            // is thrown when present, else the error itself.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            // rethrow's generic signature lets any throwable leave without being declared or
            // wrapped.
            throw rethrow(thrown);
        }
    }

    /**
     * Binds a view already inflated from the fee payee details layout; each required child is
     * looked up in a fixed order and the first missing one stops the search.
     */
    public static FragmentFeePayeeDetailsBinding bind(View view) {
        int i1 = flowIndex + 71;
        flowState = i1 % 128;
        if (i1 % 2 == 0) {
            ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(view, R.id.btnDelete);
            ((Object) null).hashCode();
            throw null;
        }
        // id is reassigned before every lookup, so when the search stops it still holds the id
        // that could not be found, which the error message reports.
        int id = R.id.btnDelete;
        ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(view, id);
        // Every failed null check breaks out of this labelled block to the error code below.
        missingView: {
            if (imageButton != null) {
                int i2 = flowIndex + 33;
                flowState = i2 % 128;
                id = R.id.btnEdit;
                Button button = (Button) ViewBindings.findChildViewById(view, id);
                if (button != null) {
                    id = R.id.component_continue;
                    View findChildViewById = ViewBindings.findChildViewById(view, id);
                    if (findChildViewById != null) {
                        int i4 = flowIndex + 81;
                        flowState = i4 % 128;
                        if (i4 % 2 == 0) {
                            // The two nested layouts are bound with their own binding classes, so
                            // the view found for each id must be the root of the matching layout.
                            ComponentContinueButtonNoMarginsBinding.bind(findChildViewById);
                            ViewBindings.findChildViewById(view, R.id.component_payee_details);
                            ((Object) null).hashCode();
                            throw null;
                        }
                        ComponentContinueButtonNoMarginsBinding bind = ComponentContinueButtonNoMarginsBinding.bind(findChildViewById);
                        id = R.id.component_payee_details;
                        View findChildViewById2 = ViewBindings.findChildViewById(view, id);
                        if (findChildViewById2 != null) {
                            int i5 = flowState + 61;
                            flowIndex = i5 % 128;
                            ComponentPayeeDetailsBinding bind2 = ComponentPayeeDetailsBinding.bind(findChildViewById2);
                            id = R.id.tvCircle;
                            TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                            if (textView != null) {
                                id = R.id.tvComp;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                                if (textView2 != null) {
                                    int i7 = flowState + 73;
                                    flowIndex = i7 % 128;
                                    id = R.id.tvCompanyName;
                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (textView3 != null) {
                                        id = R.id.tvName;
                                        TextView textView4 = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (textView4 != null) {
                                            int i9 = flowState + 39;
                                            flowIndex = i9 % 128;
                                            TextView textView5;
                                            if (i9 % 2 != 0) {
                                                id = R.id.tvRef;
                                                textView5 = (TextView) ViewBindings.findChildViewById(view, id);
                                                int i10 = 90 / 0;
                                                if (textView5 == null) {
                                                    break missingView;
                                                }
                                            } else {
                                                id = R.id.tvRef;
                                                textView5 = (TextView) ViewBindings.findChildViewById(view, id);
                                                if (textView5 == null) {
                                                    break missingView;
                                                }
                                            }
                                            id = R.id.tvRefValue;
                                            TextView textView6 = (TextView) ViewBindings.findChildViewById(view, id);
                                            if (textView6 != null) {
                                                // All lookups succeeded; the root is cast to
                                                // ConstraintLayout and passed to the private
                                                // constructor.
                                                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                                                FragmentFeePayeeDetailsBinding binding = new FragmentFeePayeeDetailsBinding(constraintLayout,
                                                        imageButton, button, bind, bind2, textView, textView2, textView3, textView4,
                                                        textView5, textView6);
                                                int i10 = flowState + 125;
                                                flowIndex = i10 % 128;
                                                if (i10 % 2 != 0) {
                                                    int i11 = 6 / 0;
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
            }
        }
        // Resolves the missing id to its resource name, for example package:id/tvRefValue, so the
        // exception names the absent view.
        String resourceName = view.getResources().getResourceName(id);
        int i2 = TextUtils.indexOf("", '0', 0) + 32;
        int[] data = {};
        Object[] out = new Object[1];
        decrypt(i2, data, out);
        // The string from decrypt is interned and the resource name appended to form the exception
        // message.
        String message = ((String) out[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    // Builds a reflective method name from the encoded bytes
    private static String decodeName(short s, int i, short s1) {
        // The output length is s * 4 + 1 bytes; the first byte comes from 101 - s1 and each later
        // one subtracts the next stringBytes byte from the running value. With s = 0 only one byte
        // is written and stringBytes is never read.
        int i1 = 101 - s1;
        int i2 = i * 2 + 4;
        byte[] bArr = stringBytes;
        int i3 = s * 4;
        // The buffer is sized to the last index i3 plus one, which is the point where the loop
        // returns.
        byte[] bArr2 = new byte[i3 + 1];
        int i4 = -1;
        if (bArr == null) {
            int i5 = i2;
            i5++;
            i4 = -1;
            i1 = -i2 + i1;
            i2 = i5;
        }
        // The running value is stored before the end check, so the final byte is written before
        // return and no stringBytes entry past the last used one is read.
        while (true) {
            i4++;
            bArr2[i4] = (byte) i1;
            if (i4 == i3) {
                return new String(bArr2, 0);
            }
            // Reading starts at index i * 2 + 4 and moves forward one byte per output byte.
            byte b = bArr[i2];
            i2++;
            i1 = -b + i1;
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Since T is erased, the cast is not checked at run time and the original throwable is
        // thrown unchanged; the RuntimeException return type lets callers write throw rethrow(x)
        // to satisfy the compiler.
        throw (T) thrown;
    }
}
