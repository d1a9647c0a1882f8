/*
 * Binds the product-code screen's layout to typed fields: inflate builds the view tree and hands
 * it to bind, which finds the continue-button include, the text input layout and its edit text,
 * and wraps them with the root ConstraintLayout. When one of these children is absent, bind throws
 * a NullPointerException whose message ends with that child's resource name and whose prefix comes
 * from decryptString through reflectively resolved methods. The static counters accessIndex and
 * frameIndex are shared by the methods and stepped modulo 128 as they run, and several branches
 * depend on their parity.
 */
package app.com.brd.databinding;

import android.graphics.PointF;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.lang.reflect.Method;

import app.reflect.CharPermuter;
import reflect.MethodLookup;

public final class FragmentBmvCustomerDetailsProductCodeBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Binding for the included continue-button layout, found under R.id.component_continue.
     */
    public final ComponentContinueButtonNoMarginsBinding componentContinue;

    public final TextInputLayout customerProductCode;

    public final TextInputEditText productCode;

    private FragmentBmvCustomerDetailsProductCodeBinding(ConstraintLayout rootView,
            ComponentContinueButtonNoMarginsBinding componentContinue,
            TextInputLayout customerProductCode, TextInputEditText productCode) {
        this.rootView = rootView;
        this.componentContinue = componentContinue;
        this.customerProductCode = customerProductCode;
        this.productCode = productCode;
    }

    @Override
    public final View getRoot() {
        // accessIndex starts at 1, so the first call gives i1 = 56, which is even and reaches
        // getRootLayout; after that call accessIndex is 57, so i2 = 106 is also even and the root
        // is returned.
        int i1 = accessIndex + 55;
        frameIndex = i1 % 128;
        if (i1 % 2 != 0) {
            getRootLayout();
            throw null;
        }
        ConstraintLayout rootLayout = getRootLayout();
        int i2 = accessIndex + 49;
        frameIndex = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        return rootLayout;
    }

    public final ConstraintLayout getRootLayout() {
        // Returns the stored root while stepping both counters: from the starting values,
        // frameIndex becomes 106 and accessIndex becomes (106 + 79) % 128 = 57.
        int i1 = accessIndex + 105;
        int i2 = frameIndex = i1 % 128;
        ConstraintLayout constraintLayout = this.rootView;
        int i4 = i2 + 79;
        accessIndex = i4 % 128;
        return constraintLayout;
    }

    public static FragmentBmvCustomerDetailsProductCodeBinding inflate(LayoutInflater inflater) {
        int i1 = accessIndex + 23;
        frameIndex = i1 % 128;
        // Passes no parent and no attach flag, so the returned root is detached.
        FragmentBmvCustomerDetailsProductCodeBinding fragmentBmvCustomerDetailsProductCodeBinding = inflate(inflater, null, false);
        int i3 = accessIndex + 17;
        frameIndex = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
        return fragmentBmvCustomerDetailsProductCodeBinding;
    }

    public static FragmentBmvCustomerDetailsProductCodeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parity of frameIndex + 107 picks the attachToRoot flag given to LayoutInflater; with
        // frameIndex at its starting 0 the sum is 107, which is odd, so the else branch inflates
        // without attaching.
        int i2 = frameIndex + 107;
        accessIndex = i2 % 128;
        View root;
        if (i2 % 2 == 0) {
            root = inflater.inflate(R.layout.fragment_bmv_customer_details_product_code, parent, true);
            if (!attachToParent) {
                return bind(root);
            }
        } else {
            root = inflater.inflate(R.layout.fragment_bmv_customer_details_product_code, parent, false);
            if (!attachToParent) {
                return bind(root);
            }
        }
        // Reached only when attachToParent is true, so parent must then be non-null.
        parent.addView(root);
        int i3 = frameIndex + 111;
        accessIndex = i3 % 128;
        return bind(root);
    }

    public static FragmentBmvCustomerDetailsProductCodeBinding bind(View rootView) {
        // i2 is set to each id just before that view is looked up, so when a lookup returns null
        // it holds the id of the missing view for the error message.
        int i2 = R.id.component_continue;
        View findChildViewById = ViewBindings.findChildViewById(rootView, R.id.component_continue);
        if (findChildViewById != null) {
            int i3 = frameIndex + 15;
            accessIndex = i3 % 128;
            ComponentContinueButtonNoMarginsBinding bind = ComponentContinueButtonNoMarginsBinding.bind(findChildViewById);
            i2 = R.id.customer_productCode;
            TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, R.id.customer_productCode);
            if (textInputLayout != null) {
                int i6 = frameIndex + 25;
                accessIndex = i6 % 128;
                i2 = R.id.product_code;
                TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.id.product_code);
                if (textInputEditText != null) {
                    // The cast requires the layout's root to be a ConstraintLayout; any other root
                    // type raises ClassCastException.
                    FragmentBmvCustomerDetailsProductCodeBinding fragmentBmvCustomerDetailsProductCodeBinding = new FragmentBmvCustomerDetailsProductCodeBinding((ConstraintLayout) rootView, bind, textInputLayout, textInputEditText);
                    int i9 = accessIndex + 83;
                    frameIndex = i9 % 128;
                    return fragmentBmvCustomerDetailsProductCodeBinding;
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(i2);
        // The encoded array is empty, and the length is the scroll default delay shifted right by
        // 16, plus one.
        int length = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 1;
        char[] chars = {};
        Object[] objArr = new Object[1];
        decryptString(length, chars, objArr);
        String s = ((String) objArr[0]).intern().concat(resourceName);
        throw new NullPointerException(s);
    }

    /**
     * XORed with a fixed constant before CharPermuter.prepare, and also passed unchanged as the
     * third argument of each per-character call.
     */
    private static long xorKey = -6893403263241542481L;
    private static final int unusedSeed = 88;
    /**
     * accessIndex and frameIndex are stepped modulo 128 across the methods, and several branch
     * choices depend on their parity.
     */
    private static int accessIndex = 1;
    private static final byte[] encodedBytes = {};
    private static int frameIndex = 0;
    /**
     * sequenceState is only written, from sequenceOffset + 117 or + 63 modulo 128, inside
     * decryptString.
     */
    private static int sequenceOffset = 1;
    private static int sequenceState = 0;

    // Decodes an obfuscated string and stores the result in out[0].
    private static void decryptString(int length, char[] encoded, Object[] out) {
        try {
            CharPermuter permuter = new CharPermuter();
            char[] chars = CharPermuter.prepare(xorKey ^ 0xda446ec43d8e9a58L, encoded, length);
            // The first four prepared chars are never rewritten; they act as a rolling key indexed
            // by position % 4, and the returned string skips them.
            permuter.position = 4;
            int i2 = sequenceOffset + 117;
            sequenceState = i2 % 128;
            while (permuter.position < chars.length) {
                permuter.offset = permuter.position - 4;
                int n5 = permuter.position;
                // Each output char is produced by the reflective call from this char XORed with
                // key char position % 4, its offset past the key, and xorKey; at position 6, for
                // example, it mixes chars[6] with chars[2] and passes offset 2.
                long mixed = chars[permuter.position] ^ chars[permuter.position % 4];
                long offset = permuter.offset;
                long key = xorKey;
                char value;
                try {
                    Object[] args = new Object[]{Long.valueOf(mixed), Long.valueOf(offset), Long.valueOf(key)};
                    Object method = MethodLookup.lookup(-212998403);
                    if (method == null) {
                        // If lookup finds no method, resolve is called with these computed values
                        // and a name from decodeStringTable; PointF.length(0, 0) is 0, so the sign
                        // term adds 0 to the marker.
                        int first = (ViewConfiguration.getLongPressTimeout() >> 16) + 106;
                        int second = 6 - (ViewConfiguration.getScrollBarSize() >> 8);
                        float pointLength = PointF.length(0.0F, 0.0F);
                        char marker = (char) ((pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 53785);
                        byte b = (byte) 0;
                        byte b1 = b;
                        method = MethodLookup.resolve(first, second, marker, 1294041955, false, decodeStringTable(b, b1, b1), new Class[]{long.class, long.class, long.class});
                    }
                    value = (Character) ((Method) method).invoke((Object) null, args);
                } catch (Throwable throwable) {
                    // Reflection wraps failures in InvocationTargetException; the cause is
                    // rethrown when present so callers see the underlying error.
                    Throwable cause = throwable.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw throwable;
                }
                chars[n5] = value;
                try {
                    // After each char is stored, the same permuter is passed as both arguments to
                    // the second resolved method.
                    Object[] objects = new Object[]{permuter, permuter};
                    Object method = MethodLookup.lookup(1863778244);
                    if (method == null) {
                        int indexOf = TextUtils.indexOf("", '0') + 7;
                        method = MethodLookup.resolve(61 + TextUtils.indexOf("", (char) '0', (int) 0), indexOf, (char) (43248 - TextUtils.indexOf("", (char) '0', (int) 0)), -780494246, false, "", new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke((Object) null, objects);
                } catch (Throwable throwable) {
                    Throwable cause = throwable.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw throwable;
                }
            }
            // Drops the four key chars, so a prepared array of length 4 yields an empty string.
            String str = new String(chars, 4, -4 + chars.length);
            int i4 = sequenceOffset + 63;
            sequenceState = i4 % 128;
            out[0] = str;
        } catch (Throwable throwable) {
            // Any failure, checked or not, leaves through sneakyThrow, which is why decryptString
            // declares no exceptions.
            throw sneakyThrow(throwable);
        }
    }

    private static String decodeStringTable(short n, byte n2, byte n3) {
        // The buffer length is 1 + 2 * n3, so with the all-zero arguments passed above it holds
        // one byte and the loop ends before reading encodedBytes.
        int n4 = 1 + n3 * 2;
        int n5 = 67 + n2 * 4;
        byte[] bytes = encodedBytes;
        int n6 = 3 - (0 + n) * 2;
        byte[] buffer = new byte[n4];
        int n7 = 0;
        if (bytes == null) {
            n7 = 0;
            n5 = n6 + -n4;
        }
        while (true) {
            buffer[n7] = (byte)n5;
            if (++n7 == n4) {
                break;
            }
            // Each later byte is the previous one minus the next table entry, reading encodedBytes
            // from index n6 + 1 onward.
            n5 += -bytes[++n6];
        }
        // The hibyte constructor with 0 maps each byte b to the char b & 0xff.
        return new String(buffer, 0);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes the cast to T unchecked at runtime, so the throwable is rethrown unchanged
        // without a throws clause; the RuntimeException return type lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
