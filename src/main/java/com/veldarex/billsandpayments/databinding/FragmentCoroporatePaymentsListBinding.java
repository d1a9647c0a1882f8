/*
 * Binds the views of the corporate payments list layout: it inflates a root view or takes an
 * existing one, looks up the add-data component and the RecyclerView by id, and holds them with
 * the ConstraintLayout root in final fields. Both inflate overloads end in bind, which is the only
 * caller of the private constructor. When a required child is missing, bind builds an error
 * message through decodeString, which resolves its helper methods reflectively by names made in
 * decodeName, and throws a NullPointerException naming the missing id's resource. Every public
 * method also steps static counters kept by modulo in the range 0 to 127.
 */
package com.veldarex.billsandpayments.databinding;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldarex.billsandpayments.R;
import com.veldarex.shared.databinding.ComponentAddDataBinding;

import java.lang.reflect.Method;

import app.reflect.IntHolder;
import lookup.MethodLookup;

public final class FragmentCoroporatePaymentsListBinding implements ViewBinding {
    /**
     * Delta table read by decodeName; each byte read is added to the running byte value.
     */
    private static final byte[] NAME_BYTES = {};
    /**
     * Masked with 3 in decodeString to form the base passed to decodeName when resolving the
     * mixing helper.
     */
    private static final int NAME_SEED;
    // Opaque counters updated by the string decoder.
    private static int decodeCounter;
    private static int decodeParity;
    // Opaque counters updated by every public entry point.
    private static int counter;
    private static int parity;
    /**
     * Source characters for decodeString, read from the caller's offset onward, one per output
     * character.
     */
    private static char[] encodedChars;
    /**
     * Passed unchanged as the third argument of the mixing helper for every decoded character.
     */
    private static long charKey;

    /**
     * Root of the inflated layout, returned by both getRoot and getRootLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Binding for the included add-data component, built from the child with id compAdd.
     */
    @NonNull
    public final ComponentAddDataBinding compAdd;

    @NonNull
    public final RecyclerView recyclerView;

    static {
        NAME_SEED = 21;
        decodeCounter = 0;
        decodeParity = 1;
        counter = 0;
        parity = 1;
        encodedChars = new char[]{};
        charKey = -6528867467631281069L;
    }

    /**
     * Returns the root held in rootView by way of getRootLayout, as ViewBinding requires.
     */
    @Override
    @NonNull
    public final View getRoot() {
        int step = counter + 51;
        parity = step % 128;
        ConstraintLayout root = getRootLayout();
        int nextStep = parity + 13;
        counter = nextStep % 128;
        if (nextStep % 2 != 0) {
            throw null;
        }
        return root;
    }

    private FragmentCoroporatePaymentsListBinding(@NonNull ConstraintLayout rootView,
            @NonNull ComponentAddDataBinding compAdd, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.compAdd = compAdd;
        this.recyclerView = recyclerView;
    }

    /**
     * Returns the same object as getRoot, typed as ConstraintLayout so callers need no cast.
     */
    @NonNull
    public final ConstraintLayout getRootLayout() {
        int current = counter;
        int step = current + 15;
        parity = step % 128;
        ConstraintLayout rootView = this.rootView;
        int nextStep = current + 95;
        parity = nextStep % 128;
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached.
     */
    @NonNull
    public static FragmentCoroporatePaymentsListBinding inflate(@NonNull LayoutInflater inflater) {
        int step = counter + 107;
        parity = step % 128;
        FragmentCoroporatePaymentsListBinding binding = inflate(inflater, null, false);
        int nextStep = parity + 85;
        counter = nextStep % 128;
        return binding;
    }

    /**
     * Always inflates with attachToRoot false, so the parent only supplies layout params, then
     * adds the root itself when attachToParent is true; parent must be non-null in that case or
     * addView throws.
     */
    @NonNull
    public static FragmentCoroporatePaymentsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        int step = parity + 43;
        counter = step % 128;
        View root = inflater.inflate(R.layout.fragment_coroporate_payments_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
            int nextStep = counter + 109;
            parity = nextStep % 128;
        }
        return bind(root);
    }

    /**
     * Looks up compAdd first and recyclerView second; id keeps the id of the lookup that returned
     * null, so the error names that view. rootView must be a ConstraintLayout or the cast throws
     * ClassCastException.
     */
    @NonNull
    public static FragmentCoroporatePaymentsListBinding bind(@NonNull View rootView) {
        int step = counter + 107;
        parity = step % 128;
        int id = R.id.compAdd;
        View findChildViewById = ViewBindings.findChildViewById(rootView, id);
        if (findChildViewById != null) {
            // The child is wrapped by the shared component's own bind rather than stored as a raw
            // View.
            ComponentAddDataBinding bind = ComponentAddDataBinding.bind(findChildViewById);
            id = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView != null) {
                ConstraintLayout layout = (ConstraintLayout) rootView;
                FragmentCoroporatePaymentsListBinding binding = new FragmentCoroporatePaymentsListBinding(layout,
                        bind, recyclerView);
                int nextStep = parity + 45;
                counter = nextStep % 128;
                if (nextStep % 2 != 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                return binding;
            }
        }
        // Reached only when a child lookup failed; the resource name of the missing id is appended
        // to the decoded message.
        String resourceName = rootView.getResources().getResourceName(id);
        long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        int offset = (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1) - 1;
        float scrollFriction = ViewConfiguration.getScrollFriction();
        char key = (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1);
        int length = 31 - TextUtils.indexOf("", "", 0, 0);
        Object[] result = new Object[1];
        // decodeString writes its output into result[0] instead of returning it.
        decodeString(offset, key, length, result);
        String message = ((String) result[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    // Decodes a string from encodedChars through reflectively resolved helpers and stores it in result[0].
    private static void decodeString(int offset, char key, int length, Object[] result) {
        try {
            // The cursor is shared with the stepping helper; both loops rely on that call to move
            // cursor.index forward, since nothing else here changes it.
            IntHolder cursor = new IntHolder();
            // First pass: values receives one mixed long per output character, length entries in
            // all.
            long[] values = new long[length];
            cursor.index = 0;
            int step = decodeCounter + 71;
            decodeParity = step % 128;
            if (step % 2 == 0) {
            }
            Throwable failure;
            while (true) {
                // Once every value is mixed, a second pass narrows each one to a char and builds
                // the string.
                if (cursor.index >= length) {
                    char[] chars = new char[length];
                    cursor.index = 0;
                    int copyStep = decodeParity + 47;
                    decodeCounter = copyStep % 128;
                    while (true) {
                        if (cursor.index >= length) {
                            result[0] = new String(chars);
                            return;
                        }
                        // The cast keeps only the low 16 bits of each mixed value.
                        chars[cursor.index] = (char) (int) values[cursor.index];
                        try {
                            Object[] args = {cursor, cursor};
                            // When the cached lookup returns null, the helper is resolved from
                            // these parameters and a name from decodeName.
                            Object method = MethodLookup.cached(-1087935850);
                            if (method == null) {
                                int start = 414 - (ViewConfiguration.getScrollBarSize() >> 8);
                                int count = TextUtils.lastIndexOf("", '0', 0) + 11;
                                char tag = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
                                byte first = (byte) 2;
                                byte second = (byte) (first - 2);
                                method = MethodLookup.resolve(start, count, tag, 21696264, false, decodeName(first, second, (byte) second),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable error) {
                            failure = error;
                            break;
                        }
                    }
                    break;
                }
                int loopStep = decodeCounter + 109;
                decodeParity = loopStep % 128;
                int position = cursor.index;
                char encoded = encodedChars[offset + position];
                long charValue;
                try {
                    // The first helper turns the encoded char, boxed as an Integer, into a value
                    // unboxed from the returned Long.
                    Object[] args = {(int) encoded};
                    Object method = MethodLookup.cached(-723015336);
                    if (method == null) {
                        int start = -16777104 - Color.rgb(0, 0, 0);
                        int count = 6 - View.combineMeasuredStates(0, 0);
                        char tag = (char) (TextUtils.lastIndexOf("", '0') + 1);
                        byte first = (byte) 0;
                        byte second = (byte) first;
                        method = MethodLookup.resolve(start, count, tag, 1787546822, false, decodeName(first, second, (byte) second),
                                new Class[]{int.class});
                    }
                    charValue = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable error) {
                    failure = error;
                    break;
                }
                long index = position;
                long keyValue = charKey;
                long mixed;
                try {
                    // The mixing helper receives the char value, its position, charKey and the
                    // caller's key, in that order.
                    Object[] args = new Object[4];
                    args[3] = (int) key;
                    args[2] = keyValue;
                    args[1] = index;
                    args[0] = charValue;
                    Object method = MethodLookup.cached(-1106379734);
                    if (method == null) {
                        int start = 535 - View.combineMeasuredStates(0, 0);
                        int count = KeyEvent.keyCodeFromString("") + 3;
                        char tag = (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                        byte first = (byte) (NAME_SEED & 3);
                        byte second = (byte) (first - 1);
                        method = MethodLookup.resolve(start, count, tag, 6396340, false, decodeName(first, second, (byte) second),
                                new Class[]{long.class, long.class, long.class, int.class});
                    }
                    mixed = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable error) {
                    failure = error;
                    break;
                }
                values[position] = mixed;
                // Advances the cursor with the same helper and signature as in the second pass.
                try {
                    Object[] args = {cursor, cursor};
                    Object method = MethodLookup.cached(-1087935850);
                    if (method == null) {
                        int start = 414 - View.MeasureSpec.getMode(0);
                        int count = 10 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                        char tag = (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                        byte first = (byte) 2;
                        byte second = (byte) (first - 2);
                        method = MethodLookup.resolve(start, count, tag, 21696264, false, decodeName(first, second, (byte) second),
                                new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                    // Success loops back to the next character; only a caught failure reaches the
                    // break below.
                    continue;
                } catch (Throwable error) {
                    failure = error;
                }
                break;
            }
            // Method.invoke wraps a helper's exception in InvocationTargetException, so the cause
            // is unwrapped and rethrown when present.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // Any throwable, checked or not, leaves through sneakyThrow without being wrapped
            // again.
            throw sneakyThrow(thrown);
        }
    }

    // Builds a short name from NAME_BYTES, used to look up the decoder helpers.
    private static String decodeName(int base, byte offset, int half) {
        // The table is read from index offset*2+4 onward and the output has half*2+1 bytes; the
        // first byte is base*2+105 and each later byte adds the next table delta to the previous
        // one.
        int index = offset * 2 + 4;
        int last = half * 2;
        byte[] table = NAME_BYTES;
        int value = base * 2 + 105;
        byte[] out = new byte[last + 1];
        int position;
        if (table == null) {
            index++;
            value += last;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            out[position] = (byte) value;
            int next = position + 1;
            // In every call from decodeString half is 0, so one byte is written and the loop
            // returns before the table is read.
            if (position == last) {
                // The hibyte constructor maps each byte to the char with the same low 8 bits and a
                // zero high byte, with no charset decoding.
                return new String(out, 0);
            }
            byte delta = table[index];
            index++;
            value += delta;
            position = next;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the throwable is rethrown as it is; the declared
        // RuntimeException return only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
