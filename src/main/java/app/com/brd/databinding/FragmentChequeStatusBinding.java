/*
 * Binds the cheque-status fragment layout: it inflates or takes a root view, finds the
 * continue-button and cheque-number input children by id, wraps each in its own binding and keeps
 * them with the ConstraintLayout root. inflate(LayoutInflater) calls the three-argument inflate,
 * which calls bind; bind can also be used on a view that already exists. When a required child is
 * missing, bind gets a message prefix from decodeChars and throws NullPointerException with the
 * missing resource name added. decodeChars turns a slice of decodeTable into text using helpers
 * looked up by reflection, then rotates, reverses and shifts the characters. Every public method
 * and decodeChars rewrite the static counters as a value plus a constant, modulo 128; the counters
 * are shared by all instances and have no synchronization.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.veldarex.shared.databinding.ComponentContinueButtonBinding;

import java.lang.reflect.Method;

import runtime.MethodLookup;
import app.reflect.IntHolder2;

public final class FragmentChequeStatusBinding implements ViewBinding {
    /**
     * Byte steps read by decodeName, starting at index 4 - 2 * keyOffset; each step is added to
     * the running byte value before it is stored.
     */
    private static final byte[] keyTable = {};
    /**
     * Only the low three bits are used: 185 & 7 = 1, which becomes the startIndex given to
     * decodeName for the per-character helper in decodeChars.
     */
    private static final int keyLength = 185;
    /**
     * tempCounter and tempLimit are rewritten only inside decodeChars, each as the other plus a
     * constant, modulo 128.
     */
    private static int tempCounter;
    private static int tempLimit = 1;
    /**
     * stateA and stateB are rewritten by the public methods, each as the other plus a constant,
     * modulo 128, so they stay in 0..127.
     */
    private static int stateA;
    private static int stateB = 1;
    /**
     * Source characters for decodeChars; each one is first mapped through a helper resolved by
     * reflection, and then a slice is copied out.
     */
    private static char[] decodeTable = new char[]{};
    /**
     * Binding for the included continue-button layout, found under R.id.component_btn_next.
     */
    public final ComponentContinueButtonBinding componentBtnNext;

    /**
     * Binding for the included text-input layout, found under
     * R.id.component_edittext_cheque_number.
     */
    public final ComponentMaterialTextInputLayoutBinding componentEdittextChequeNumber;

    /**
     * Outer layout; bind casts the view it is given to this type, so a root of any other class
     * fails with ClassCastException.
     */
    private final ConstraintLayout rootView;

    /**
     * Only bind creates instances, and only after both child views have been found.
     */
    private FragmentChequeStatusBinding(ConstraintLayout rootView,
            ComponentContinueButtonBinding componentBtnNext,
            ComponentMaterialTextInputLayoutBinding componentEdittextChequeNumber) {
        this.rootView = rootView;
        this.componentBtnNext = componentBtnNext;
        this.componentEdittextChequeNumber = componentEdittextChequeNumber;
    }

    /**
     * ViewBinding entry point; returns the same stored root as getConstraintRoot.
     */
    @Override
    public final View getRoot() {
        char c = 2 % 2;
        int i = stateB + 27;
        stateA = i % 128;
        ConstraintLayout constraintLayout = getConstraintRoot();
        int i3 = stateB + 79;
        stateA = i3 % 128;
        return constraintLayout;
    }

    public final ConstraintLayout getConstraintRoot() {
        char c = 2 % 2;
        int i = stateA;
        int i2 = i + 73;
        stateB = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
        ConstraintLayout constraintLayout = this.rootView;
        int i3 = i + 51;
        stateB = i3 % 128;
        return constraintLayout;
    }

    /**
     * Passes a null parent and false, so the view is neither attached nor given layout params from
     * a parent.
     */
    public static FragmentChequeStatusBinding inflate(LayoutInflater inflater) {
        char c = 2 % 2;
        int i = stateB + 63;
        stateA = i % 128;
        FragmentChequeStatusBinding fragmentChequeStatusBinding = inflate(inflater, null, false);
        int i3 = stateB + 33;
        stateA = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 46 / 0;
        }
        return fragmentChequeStatusBinding;
    }

    public static FragmentChequeStatusBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        char c = 2 % 2;
        // Always inflates with attach set to false, so the returned view is the layout's own root
        // and not the parent; that root is what bind needs, and attaching is done by hand below.
        View root = inflater.inflate(R.layout.fragment_cheque_status, parent, false);
        // When attaching, parent must be non-null, or addView throws NullPointerException.
        if (!!attachToParent) {
            int i = stateA + 3;
            stateB = i % 128;
            parent.addView(root);
        }
        FragmentChequeStatusBinding bind = bind(root);
        int i3 = stateB + 37;
        stateA = i3 % 128;
        if (i3 % 2 == 0) {
            return bind;
        }
        throw null;
    }

    /**
     * i tracks the id being looked up, so the error path can name the missing child: it starts as
     * the button id and switches to the input id only when the button was found but the input was
     * not.
     */
    public static FragmentChequeStatusBinding bind(View rootView) {
        char c = 2 % 2;
        int i = R.id.component_btn_next;
        View findChildViewById = ViewBindings.findChildViewById(rootView, R.id.component_btn_next);
        if (findChildViewById != null) {
            int i2 = stateA + 61;
            stateB = i2 % 128;
            ComponentContinueButtonBinding bind = ComponentContinueButtonBinding.bind(findChildViewById);
            View findChildViewById2 = ViewBindings.findChildViewById(rootView,
                    R.id.component_edittext_cheque_number);
            if (findChildViewById2 != null) {
                ComponentMaterialTextInputLayoutBinding bind2 = ComponentMaterialTextInputLayoutBinding.bind(
                        findChildViewById2);
                // The cast requires the layout root to be a ConstraintLayout.
                ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
                FragmentChequeStatusBinding fragmentChequeStatusBinding = new FragmentChequeStatusBinding(
                        constraintLayout, bind, bind2);
                int i4 = stateA + 37;
                stateB = i4 % 128;
                if (i4 % 2 != 0) {
                    return fragmentChequeStatusBinding;
                }
                int i5 = 2 / 0;
                return fragmentChequeStatusBinding;
            }
            i = R.id.component_edittext_cheque_number;
        }
        // getResourceName gives the package:type/entry name of the missing id; it throws
        // Resources.NotFoundException if the id is not known.
        String resourceName = rootView.getResources().getResourceName(i);
        int[] iArr = {};
        Object[] objArr = new Object[1];
        // decodeChars writes its result into objArr[0], with reversal turned on; the missing id's
        // name is appended to that result.
        decodeChars(iArr, null, true, objArr);
        throw new NullPointerException(((String) objArr[0]).intern().concat(resourceName));
    }

    // Builds a string from decodeTable; iArr holds offset, length, char shift and rotation.
    private static void decodeChars(int[] iArr, byte[] bArr, boolean z, Object[] objArr) {
        // Every exception raised below, reflective ones included, goes to the outer catch and is
        // rethrown without being wrapped.
        try {
            char c = 2 % 2;
            IntHolder2 intHolder2 = new IntHolder2();
            // iArr gives the start offset into the table, the number of characters to produce, a
            // shift amount that is subtracted at the end, and a rotation count.
            int i = iArr[0];
            int i2 = iArr[1];
            int i3 = iArr[2];
            int i4 = iArr[3];
            char[] cArr = decodeTable;
            Throwable failure;
            decoding:
            {
                // First pass: every table character goes through a one-int static helper cached
                // under key 848394456, so resolveMethod runs only while the cache is empty. Both
                // loop branches use the same key and argument types; they differ only in how the
                // lookup values are computed.
                if (cArr != null) {
                    int i5 = tempCounter + 21;
                    tempLimit = i5 % 128;
                    int length;
                    char[] cArr2;
                    int i6;
                    // The parity of the counter sets where the mapping loop starts, index 1 or
                    // index 0.
                    if (i5 % 2 == 0) {
                        length = cArr.length;
                        cArr2 = new char[length];
                        i6 = 1;
                    } else {
                        length = cArr.length;
                        cArr2 = new char[length];
                        i6 = 0;
                    }
                    while (i6 < length) {
                        int i7 = tempLimit + 99;
                        tempCounter = i7 % 128;
                        if (i7 % 2 != 0) {
                            char decoded;
                            try {
                                Object[] args = {(int) cArr[i6]};
                                Object method = MethodLookup.getCachedMethod(848394456);
                                if (method == null) {
                                    int i8 = 78 - ExpandableListView.getPackedPositionType(0L);
                                    int i9 = 6 - (ViewConfiguration.getPressedStateDuration() >> 16);
                                    char c1 = (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 10756);
                                    byte b = (byte) 0;
                                    byte b1 = (byte) b;
                                    method = MethodLookup.resolveMethod(i8, i9, c1, -1929568954, false,
                                            decodeName(b, b1, (byte) b1), new Class[]{int.class});
                                }
                                // A null receiver means the helper is static; its result is
                                // unboxed to char, and any exception it throws is caught and
                                // handled after the block.
                                decoded = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decoding;
                            }
                            cArr2[i6] = decoded;
                            i6 /= 0;
                            continue;
                        }
                        char decoded;
                        try {
                            Object[] args = {(int) cArr[i6]};
                            Object method = MethodLookup.getCachedMethod(848394456);
                            if (method == null) {
                                int i8 = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 78;
                                int i9 = 6 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                char c1 = (char) (10757
                                        - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
                                byte b = (byte) 0;
                                byte b1 = (byte) b;
                                method = MethodLookup.resolveMethod(i8, i9, c1, -1929568954, false,
                                        decodeName(b, b1, (byte) b1), new Class[]{int.class});
                            }
                            decoded = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decoding;
                        }
                        cArr2[i6] = decoded;
                        i6++;
                    }
                    cArr = cArr2;
                }
                // Copies the slice [i, i + i2); System.arraycopy throws IndexOutOfBoundsException
                // if the slice runs past the table.
                char[] cArr4 = new char[i2];
                System.arraycopy(cArr, i, cArr4, 0, i2);
                // When flags are given, the flag at each position selects one of two two-int
                // helpers: 1 picks one helper and any other value picks the other. Each helper
                // gets the current character and the previous output character c2, which starts at
                // 0, so every output depends on the one before it.
                if (bArr != null) {
                    char[] cArr5 = new char[i2];
                    intHolder2.value = 0;
                    char c2 = 0;
                    while (intHolder2.value < i2) {
                        if (bArr[intHolder2.value] == 1) {
                            int index = intHolder2.value;
                            char current = cArr4[intHolder2.value];
                            char decoded;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) c2;
                                args[0] = (int) current;
                                Object method = MethodLookup.getCachedMethod(-712647920);
                                if (method == null) {
                                    int i5 = (ViewConfiguration.getTapTimeout() >> 16) + 484;
                                    int i6 = TextUtils.lastIndexOf("", '0', 0) + 7;
                                    char c3 = (char) (33512 - TextUtils.indexOf("", ""));
                                    byte b = (byte) 2;
                                    byte b1 = (byte) (b - 2);
                                    method = MethodLookup.resolveMethod(i5, i6, c3, 1810480782, false,
                                            decodeName(b, b1, (byte) b1), new Class[]{int.class, int.class});
                                }
                                decoded = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decoding;
                            }
                            cArr5[index] = decoded;
                        } else {
                            int index = intHolder2.value;
                            char current = cArr4[intHolder2.value];
                            char decoded;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) c2;
                                args[0] = (int) current;
                                Object method = MethodLookup.getCachedMethod(2099920266);
                                if (method == null) {
                                    int i5 = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 72;
                                    long uptimeMillis = SystemClock.uptimeMillis();
                                    method = MethodLookup.resolveMethod(i5,
                                            (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 5,
                                            (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 18001),
                                            -1018800108, false, "", new Class[]{int.class, int.class});
                                }
                                decoded = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decoding;
                            }
                            cArr5[index] = decoded;
                            int i9 = tempCounter + 51;
                            tempLimit = i9 % 128;
                        }
                        // Keeps this output so the next position's helper can use it.
                        c2 = cArr5[intHolder2.value];
                        try {
                            // intHolder2.value is not increased anywhere in this loop body; its
                            // only change comes from this call, which receives the holder as both
                            // arguments.
                            Object[] args = {intHolder2, intHolder2};
                            Object method = MethodLookup.getCachedMethod(541561906);
                            if (method == null) {
                                int i5 = View.resolveSize(0, 0) + 460;
                                int i6 = 6 - KeyEvent.keyCodeFromString("");
                                char c3 = (char) (Color.rgb(0, 0, 0) + 16831595);
                                byte b = (byte) (keyLength & 7);
                                byte b1 = (byte) (b - 1);
                                method = MethodLookup.resolveMethod(i5, i6, c3, -1641287252, false,
                                        decodeName(b, b1, (byte) b1), new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decoding;
                        }
                    }
                    cArr4 = cArr5;
                }
                // Rotates left by i4, which must not be more than i2; for example "abcde" with i4
                // = 2 becomes "cdeab".
                if (i4 > 0) {
                    char[] cArr6 = new char[i2];
                    System.arraycopy(cArr4, 0, cArr6, 0, i2);
                    System.arraycopy(cArr6, 0, cArr4, i2 - i4, i4);
                    System.arraycopy(cArr6, i4, cArr4, 0, i2 - i4);
                }
                // Reverses the characters, so "abc" becomes "cba".
                if (!!z) {
                    int i11 = tempCounter + 107;
                    tempLimit = i11 % 128;
                    char[] cArr7 = new char[i2];
                    intHolder2.value = 0;
                    while (intHolder2.value < i2) {
                        cArr7[intHolder2.value] = cArr4[(i2 - intHolder2.value) - 1];
                        intHolder2.value++;
                    }
                    cArr4 = cArr7;
                }
                // Subtracts iArr[2] from every character, so 'd' (100) with shift 3 becomes 'a'
                // (97); char arithmetic wraps modulo 65536.
                if (i3 > 0) {
                    int i13 = tempCounter + 47;
                    tempLimit = i13 % 128;
                    intHolder2.value = 0;
                    while (intHolder2.value < i2) {
                        int i15 = tempLimit + 87;
                        tempCounter = i15 % 128;
                        cArr4[intHolder2.value] = (char) (cArr4[intHolder2.value] - iArr[2]);
                        intHolder2.value++;
                    }
                }
                objArr[0] = new String(cArr4);
                return;
            }
            // Reflection wraps exceptions from a helper in InvocationTargetException, so the cause
            // is thrown whenever there is one.
            Throwable throwable = failure.getCause();
            if (throwable != null) {
                throw throwable;
            }
            throw failure;
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    /**
     * The cast to T is erased at runtime, so checked exceptions pass through without being
     * declared; the RuntimeException return type lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(
            Throwable throwable) throws T {
        throw (T) throwable;
    }

    // Builds a string from keyTable.
    private static String decodeName(byte startIndex, byte keyOffset, byte length) {
        byte[] bArr = keyTable;
        // Produces length * 4 + 1 bytes: the first is 106 - 2 * startIndex, and each later byte
        // adds the next keyTable step to the one before it.
        int i = length * 4;
        int i2 = 106 - startIndex * 2;
        int i3 = 3 - keyOffset * 2;
        byte[] bArr2 = new byte[i + 1];
        int i4;
        if (bArr == null) {
            i2 += i3;
            i4 = 0;
        } else {
            i4 = 0;
        }
        while (true) {
            i3++;
            bArr2[i4] = (byte) i2;
            if (i4 == i) {
                // The hibyte constructor with 0 maps each byte to the char with the byte's
                // unsigned value, for example byte 106 becomes 'j'.
                return new String(bArr2, 0);
            }
            i4++;
            i2 += bArr[i3];
        }
    }
}
