/*
 * Binds the views of the add-one-bill fragment layout: a root ConstraintLayout, an included
 * add-data component and a RecyclerView. inflate loads the layout, optionally adds it to a parent,
 * and hands it to bind, which finds each child by id and builds the binding. A missing child leads
 * to a NullPointerException whose message joins a string from decode with the missing view's
 * resource name. decode resolves its per-character methods at run time through MethodLookup and
 * uses the shared static cipherKey. The static counters are shared by every instance.
 */
package com.veldarex.billsandpayments.databinding;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldarex.billsandpayments.R;
import com.veldarex.shared.databinding.ComponentAddDataBinding;

import java.lang.reflect.Method;

import app.reflect.CharPermuter;
import reflect.MethodLookup;

public final class FragmentAddOneBillBinding implements ViewBinding {
    private static final byte[] NAME_BYTES = {};
    private static final int NAME_SEED;
    private static int decodeState;
    private static int decodeStep;
    private static int flowState;
    private static int flowStep;
    /**
     * Key given to each per-character call in decode, and, XORed with a fixed constant, to
     * CharPermuter.unpack.
     */
    private static long cipherKey;
    private final ConstraintLayout rootView;
    /**
     * bind passes the same root view for both this field and rootView, so clRoot and rootView
     * refer to one object.
     */
    public final ConstraintLayout clRoot;
    public final ComponentAddDataBinding compAdd;
    public final RecyclerView recyclerView;

    static {
        NAME_SEED = 110;
        decodeState = 0;
        decodeStep = 1;
        flowState = 0;
        flowStep = 1;
        cipherKey = -6727162191847413339L;
    }

    /**
     * Satisfies ViewBinding by returning the root ConstraintLayout through getRootView.
     */
    @Override
    public final View getRoot() {
        int next = flowState + 73;
        flowStep = next % 128;
        if (next % 2 == 0) {
            getRootView();
            ((Object) null).hashCode();
            throw null;
        }
        return getRootView();
    }

    private FragmentAddOneBillBinding(ConstraintLayout rootView, ConstraintLayout clRoot,
            ComponentAddDataBinding compAdd, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.clRoot = clRoot;
        this.compAdd = compAdd;
        this.recyclerView = recyclerView;
    }

    public final ConstraintLayout getRootView() {
        int next = flowStep + 59;
        int state = flowState = next % 128;
        ConstraintLayout rootView = this.rootView;
        int after = state + 79;
        flowStep = after % 128;
        if (after % 2 == 0) {
            throw null;
        }
        return rootView;
    }

    public static FragmentAddOneBillBinding inflate(LayoutInflater inflater) {
        int next = flowState + 67;
        flowStep = next % 128;
        return inflate(inflater, null, next % 2 == 0);
    }

    // Decodes an obfuscated string and stores it in out[0].
    private static void decode(int count, char[] encoded, Object[] out) {
        // Checked exceptions from the reflective calls are turned into unchecked throws through
        // sneakyThrow.
        try {
            CharPermuter permuter = new CharPermuter();
            char[] chars = CharPermuter.unpack(FragmentAddOneBillBinding.cipherKey
                    ^ 0xda446ec43d8e9a58L, encoded, count);
            // The first four unpacked characters act as the mixing prefix and are left out of the
            // output, so decoding begins at index 4.
            permuter.position = 4;
            int next = decodeStep + 47;
            decodeState = next % 128;
            // position is only advanced by the second resolved call, which is given permuter.
            while (permuter.position < chars.length) {
                int loopNext = decodeStep + 75;
                decodeState = loopNext % 128;
                permuter.offset = permuter.position - 4;
                int pos = permuter.position;
                // Each character is XORed with prefix character position % 4. For example,
                // position 5 uses chars[1] and position 7 uses chars[3].
                long mixed = chars[permuter.position] ^ chars[permuter.position % 4];
                long offset = permuter.offset;
                long key = FragmentAddOneBillBinding.cipherKey;
                Throwable e;
                l2: {
                    char charValue;
                    try {
                        Object[] args = new Object[3];
                        args[2] = key;
                        args[1] = offset;
                        args[0] = mixed;
                        // The Method is looked up by a fixed id and resolved only on a cache miss.
                        Object method = MethodLookup.cached(-212998403);
                        if (method == null) {
                            int start = 106 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                            int size = 6 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                            char mask = (char) (android.os.Process.getGidForName("") + 53786);
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            method = MethodLookup.resolve(start, size, mask, 1294041955, false,
                                    buildName(zero, zeroCopy, (byte) zeroCopy),
                                    new Class[]{long.class, long.class, long.class});
                        }
                        // The decoded character is stored at pos, the index captured before either
                        // call could move position.
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        e = thrown;
                        break l2;
                    }
                    chars[pos] = charValue;
                    try {
                        Object[] args = {permuter, permuter};
                        Object method = MethodLookup.cached(1863778244);
                        if (method == null) {
                            // An empty needle matches at the start index, so indexOf returns 0 and
                            // start is 60. normalizeMetaState(0) is 0, so size is 6.
                            int start = TextUtils.indexOf("", "", 0) + 60;
                            int size = KeyEvent.normalizeMetaState(0) + 6;
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            method = MethodLookup.resolve(start, size,
                                    (char) (43248
                                    - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)),
                                    -780494246, false, "", new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable thrown) {
                        e = thrown;
                    }
                }
                // The callee's own exception is unwrapped from the reflection wrapper when there
                // is one.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // The output omits the four prefix characters.
            out[0] = new String(chars, 4, chars.length - 4);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The view is always inflated without attaching. When z is true it is added with addView, so
     * group must then be non-null.
     */
    public static FragmentAddOneBillBinding inflate(LayoutInflater inflater, ViewGroup group, boolean z) {
        int next = flowStep + 9;
        flowState = next % 128;
        View view = inflater.inflate(R.layout.fragment_add_one_bill, group, false);
        if (z) {
            group.addView(view);
            int after = flowState + 111;
            flowStep = after % 128;
        }
        return bind(view);
    }

    public static FragmentAddOneBillBinding bind(View view) {
        int next = flowState + 51;
        flowStep = next % 128;
        if (next % 2 == 0) {
            ConstraintLayout root = (ConstraintLayout) view;
            ViewBindings.findChildViewById(view, R.id.compAdd);
            throw null;
        }
        // The inflated view must itself be a ConstraintLayout. It becomes both the root and
        // clRoot.
        ConstraintLayout root = (ConstraintLayout) view;
        // id tracks the lookup in progress so the failure path reports the right view.
        int id = R.id.compAdd;
        View compAddView = ViewBindings.findChildViewById(view, id);
        if (compAddView != null) {
            // The included component is bound through its own binding class before the
            // RecyclerView lookup.
            ComponentAddDataBinding compAddBinding = ComponentAddDataBinding.bind(compAddView);
            id = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (recyclerView != null) {
                FragmentAddOneBillBinding binding = new FragmentAddOneBillBinding(root, root, compAddBinding, recyclerView);
                int after = flowStep + 87;
                flowState = after % 128;
                if (after % 2 != 0) {
                    int unused = 78 / 0;
                }
                return binding;
            }
        }
        // Reached when compAdd or recyclerView was not found. id names whichever lookup failed.
        String resourceName = view.getResources().getResourceName(id);
        int count = 1 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
        char[] encoded = {};
        Object[] out = new Object[1];
        decode(count, encoded, out);
        // The message is the decoded text with the missing view's resource name appended.
        String message = ((String) out[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    /**
     * Writes bytes until pos equals -2*start, into an array of length 1 - 2*start. The first byte
     * is size*4+67, and each later byte subtracts the next NAME_BYTES entry, starting at index 4 -
     * base*4. With zeros, the length is 1 and it returns after one byte. With start = -1, it would
     * write three bytes and read two entries.
     */
    private static String buildName(short start, short base, short size) {
        byte[] source = NAME_BYTES;
        int doubled = start * 2;
        int index = 4 - base * 4;
        int value = size * 4 + 67;
        byte[] result = new byte[1 - doubled];
        int last = 0 - doubled;
        int pos;
        if (source == null) {
            pos = 0;
            value += -last;
            index++;
        } else {
            pos = 0;
        }
        while (true) {
            result[pos] = (byte) value;
            if (pos == last) {
                // A high byte of 0 makes each character the byte's unsigned value.
                return new String(result, 0);
            }
            byte delta = source[index];
            pos++;
            value += -delta;
            index++;
        }
    }

    /**
     * Rethrows any Throwable without declaring it. The unused RuntimeException return type lets
     * callers use it in a throw statement.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
