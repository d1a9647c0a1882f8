/*
 * Binds the reset-password layout's view tree to typed fields. inflate loads the layout and passes
 * its root to bind, which finds two child views by id and wraps each one in its own binding. If a
 * required child is absent, bind runs an encoded byte array through decode, appends the missing
 * id's resource name and throws a NullPointerException. decode reads its character table, key and
 * input-selection flags from static fields. It calls methods looked up through MethodLookup and
 * writes the resulting String into out[0]; buildLookupName, which reads nameTable, supplies part
 * of the lookup arguments.
 */
package com.veldarex.forgotpassword.databinding;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldarex.forgotpassword.R;
import com.veldarex.shared.databinding.ComponentContinueButtonBinding;

import java.lang.reflect.Method;

import app.reflect.IntPair;
import app.reflect.MethodLookup;

/**
 * Holds the root ConstraintLayout and two nested bindings. The constructor is private, so
 * instances come from bind, directly or through inflate.
 */
public final class FragmentResetPasswordCrdBinding implements ViewBinding {

    /**
     * buildLookupName reads this byte table by running position, adding one entry per extra output
     * byte.
     */
    private static final byte[] nameTable = {};

    /**
     * decode first maps each char here through a reflectively resolved method, then indexes into
     * the mapped copy.
     */
    private static char[] alphabet = {};

    /**
     * decode does not use this value directly; it passes it through a resolved method, and the
     * returned int is subtracted from every decoded char.
     */
    private static int cipherKey = 2083946277;

    /**
     * Consulted by decode only when decodeFromBytes is false: false selects the ints input, true
     * selects the chars input.
     */
    private static boolean decodeFromChars = true;

    /**
     * When true, decode reads the bytes input and ignores ints and chars.
     */
    private static boolean decodeFromBytes = true;

    /**
     * Binding for the child found under R.id.component_continue.
     */
    public final ComponentContinueButtonBinding componentContinue;

    /**
     * Binding for the child found under R.id.password_layout.
     */
    public final LayoutPasswordCreationBinding passwordLayout;

    private final ConstraintLayout rootView;

    private FragmentResetPasswordCrdBinding(final ConstraintLayout rootView, final ComponentContinueButtonBinding componentContinue,
                                             final LayoutPasswordCreationBinding passwordLayout) {
        this.rootView = rootView;
        this.componentContinue = componentContinue;
        this.passwordLayout = passwordLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent, so the returned root is detached and its layout params are not
     * taken from any parent.
     */
    public static FragmentResetPasswordCrdBinding inflate(final LayoutInflater inflater) {
        return FragmentResetPasswordCrdBinding.inflate(inflater, null, false);
    }

    /**
     * The root is inflated with attach set to false and added by hand afterwards, so parent must
     * be non-null whenever attachToParent is true.
     */
    public static FragmentResetPasswordCrdBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        final View root = inflater.inflate(R.layout.fragment_reset_password_crd, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return FragmentResetPasswordCrdBinding.bind(root);
    }

    /**
     * Looks up component_continue first and then password_layout. id always holds the last id
     * tried, so the error names the first child found missing. The final cast requires rootView to
     * be a ConstraintLayout.
     */
    public static FragmentResetPasswordCrdBinding bind(final View rootView) {
        int id;
        missingId: {
            id = R.id.component_continue;
            final View componentContinue = ViewBindings.findChildViewById(rootView, id);
            if (componentContinue != null) {
                final ComponentContinueButtonBinding componentContinueBinding = ComponentContinueButtonBinding.bind(componentContinue);
                id = R.id.password_layout;
                final View passwordLayout = ViewBindings.findChildViewById(rootView, id);
                if (passwordLayout != null) {
                    final LayoutPasswordCreationBinding passwordLayoutBinding = LayoutPasswordCreationBinding.bind(passwordLayout);
        
                    return new FragmentResetPasswordCrdBinding((ConstraintLayout) rootView, componentContinueBinding, passwordLayoutBinding
                            );
                }
            }
            // Reached only when one of the two lookups returned null. Control falls to the error
            // path with id still set.
            break missingId;
        }
        final String missingId = rootView.getResources().getResourceName(id);
        final byte[] encoded = {};
        final Object[] message = new Object[1];
        // decode adds the runtime-computed offset to each byte before indexing its table;
        // message[0] receives the result.
        decode(encoded, null, 127 - KeyEvent.getDeadChar(0, 0), null, message);
        // The decoded prefix is interned and the missing id's resource name is appended, for
        // example prefix + "pkg:id/password_layout".
        throw new NullPointerException(((String) message[0]).intern().concat(missingId));
    }

    // Decodes one of the byte, int or char inputs into out[0] using the alphabet and a key resolved at runtime.
    private static void decode(final byte[] bytes, final int[] ints, final int offset, final char[] chars, final Object[] out) {
        try {
            // index and length live in one shared IntPair so the reflectively invoked step method
            // can advance index in place.
            final IntPair state = new IntPair();
            char[] table = FragmentResetPasswordCrdBinding.alphabet;
            Throwable failure;
            failed: {
                if (table != null) {
                    final int length = table.length;
                    final char[] decoded = new char[length];
                    for (int i = 0; i < length; i++) {
                        final char value;
                        try {
                            final Object[] args = {(int) table[i]};
                            // The cached method is checked first; resolve runs only on a cache
                            // miss, with its arguments computed from framework calls.
                            Object method = MethodLookup.cached(884647761);
                            if (method == null) {
                                final long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                method = MethodLookup.resolve(48
                                        - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                                        6 - View.MeasureSpec.makeMeasureSpec(0, 0),
                                        (char) Gravity.getAbsoluteGravity(0, 0), -1965636913, false, "",
                                        new Class[]{int.class});
                            }
                            value = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break failed;
                        }
                        decoded[i] = value;
                    }
                    table = decoded;
                }
                final int key;
                try {
                    final Object[] args = {cipherKey};
                    Object method = MethodLookup.cached(-527748713);
                    if (method == null) {
                        final int first = 535 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                        final long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        final int second = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 2;
                        final char marker = (char) (android.os.Process.getThreadPriority(0) + 20 >> 6);
                        final byte zero = (byte) 0;
                        method = MethodLookup.resolve(first, second, marker, 1592218633, false,
                                buildLookupName(zero, zero, zero), new Class[]{int.class});
                    }
                    // The key comes back boxed. A null or non-Integer result throws inside this
                    // try and takes the same failure path.
                    key = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break failed;
                }
                if (decodeFromBytes) {
                    state.length = bytes.length;
                    final char[] decoded = new char[state.length];
                    state.index = 0;
                    while (state.index < state.length) {
                        // The input is read back to front: position i uses element length-1-i,
                        // adds offset, indexes table and subtracts key. With bytes {5, 9} and
                        // offset 0, this gives decoded[0]=table[9]-key and
                        // decoded[1]=table[5]-key.
                        decoded[state.index] = (char) (table[bytes[state.length - 1 - state.index] + offset] - key);
                        try {
                            // The loop does not change index itself. The resolved method receives
                            // state twice, and the loop ends only if that method advances index.
                            final Object[] args = {state, state};
                            Object method = MethodLookup.cached(-986271398);
                            if (method == null) {
                                final int first = 296 - Color.red(0);
                                final long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                final int second = 5 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
                                final char marker = (char) (ViewConfiguration.getFadingEdgeLength() >> 16);
                                final byte zero = (byte) 0;
                                method = MethodLookup.resolve(first, second, marker, 2069550276, false,
                                        buildLookupName(zero, zero, (byte) (zero + 1)),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break failed;
                        }
                    }
                    out[0] = new String(decoded);
                    return;
                }
                // Unlike the byte path, the ints path subtracts offset and increments index
                // directly, with no reflective call.
                if (!decodeFromChars) {
                    state.length = ints.length;
                    final char[] decoded = new char[state.length];
                    state.index = 0;
                    while (state.index < state.length) {
                        decoded[state.index] = (char) (table[ints[state.length - 1 - state.index] - offset] - key);
                        state.index++;
                    }
                    out[0] = new String(decoded);
                    return;
                }
                // Same reversed walk as the byte path, but offset is subtracted and index is
                // advanced by the reflective step.
                state.length = chars.length;
                final char[] decoded = new char[state.length];
                state.index = 0;
                while (true) {
                    if (state.index >= state.length) {
                        out[0] = new String(decoded);
                        return;
                    }
                    decoded[state.index] = (char) (table[chars[state.length - 1 - state.index] - offset] - key);
                    try {
                        final Object[] args = {state, state};
                        Object method = MethodLookup.cached(-986271398);
                        if (method == null) {
                            final int first = 295 - TextUtils.lastIndexOf("", '0');
                            final int second = 6 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                            final char marker = (char) ExpandableListView.getPackedPositionGroup(0L);
                            final byte zero = (byte) 0;
                            method = MethodLookup.resolve(first, second, marker, 2069550276, false,
                                    buildLookupName(zero, zero, (byte) (zero + 1)),
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break failed;
                    }
                }
            }
            // Method.invoke wraps exceptions in InvocationTargetException. Unwrapping one level
            // rethrows the underlying exception instead.
            final Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // Rethrows any Throwable, checked or not, without wrapping, so callers see the
            // original exception type.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds 1 - 4*count bytes starting at second*4 + 112. Each later byte adds the next nameTable
     * entry. With count 0, as every call here passes, the loop returns after one byte, so second 0
     * gives 112 and second 1 gives 116 when the table is non-null.
     */
    private static String buildLookupName(final byte first, final short count, final byte second) {
        final int scaledCount = count * 4;
        int value = second * 4 + 112;
        int position = 3 - first * 4;
        final byte[] table = nameTable;
        final byte[] result = new byte[1 - scaledCount];
        final int end = 0 - scaledCount;
        int index;
        if (table == null) {
            index = 0;
            value = position + value;
        } else {
            index = 0;
        }
        while (true) {
            position++;
            result[index] = (byte) value;
            if (index == end) {
                // With String(byte[], int), hibyte 0 gives each char the byte's low 8 bits and a
                // zero high byte.
                return new String(result, 0);
            }
            index++;
            value += table[position];
        }
    }

    /**
     * The unchecked cast erases to Throwable, so checked exceptions pass without a throws clause.
     * The RuntimeException return type lets callers write throw sneakyThrow(...).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
