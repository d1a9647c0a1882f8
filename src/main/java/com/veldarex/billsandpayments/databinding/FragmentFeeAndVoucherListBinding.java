/*
 * Binds the views of the fee-and-voucher list layout for a fragment, and builds the error text for
 * a missing view with a reflective character-decoding helper. The inflate overloads inflate the
 * layout and pass the root view to bind. bind looks up the button, group, recycler view and text
 * view by id, and creates the binding only when all four are present. If one is missing, bind
 * joins a decoded prefix to that view's resource name and throws a NullPointerException. Most
 * methods also update shared static counters, each reduced modulo 128; none of the values they
 * return depend on those counters.
 */
package com.veldarex.billsandpayments.databinding;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldarex.billsandpayments.R;

import java.lang.reflect.Method;

import app.reflect.CharIntHolder;
import reflect.MethodLookup;

public final class FragmentFeeAndVoucherListBinding implements ViewBinding {
    private static final byte[] constantPool = {};
    private static final int arity = 8;
    /**
     * Counters read and advanced once per character inside the decode loop, each kept in 0..127 by
     * the modulo.
     */
    private static int decodeCounter = 0;
    private static int decodeParity = 1;
    private static int flags = 0;
    private static int frameDepth = 1;
    /**
     * Folded with tagValue and tagChar into the XOR mask applied to every decoded character, so
     * changing any of them changes all decoded text.
     */
    private static long cacheKey = 8154079039892427942L;
    private static int tagValue = -1873447299;
    private static char tagChar = '\u767d';
    /**
     * Root of the inflated layout, returned by both getRoot and getRootLayout.
     */
    private final ConstraintLayout rootView;
    public final Button btnAdd;
    public final Group groupBtnText;
    public final RecyclerView rvList;
    public final TextView tvMessage;

    @Override
    public final View getRoot() {
        // The counter writes here only touch shared statics; the value returned is the stored root
        // layout.
        int step = frameDepth + 87;
        flags = step % 128;
        ConstraintLayout rootView1 = getRootLayout();
        int step2 = flags + 115;
        frameDepth = step2 % 128;
        return rootView1;
    }

    private FragmentFeeAndVoucherListBinding(ConstraintLayout rootView, Button btnAdd, Group groupBtnText, RecyclerView rvList, TextView tvMessage) {
        this.rootView = rootView;
        this.btnAdd = btnAdd;
        this.groupBtnText = groupBtnText;
        this.rvList = rvList;
        this.tvMessage = tvMessage;
    }

    public final ConstraintLayout getRootLayout() {
        int depth = frameDepth;
        int step = depth + 95;
        flags = step % 128;
        ConstraintLayout rootView = this.rootView;
        int step2 = depth + 37;
        flags = step2 % 128;
        return rootView;
    }

    public static FragmentFeeAndVoucherListBinding inflate(LayoutInflater inflater) {
        int step = frameDepth + 37;
        flags = step % 128;
        // Passing a null parent with attach false gives a detached view tree, so the caller must
        // add getRoot() to a container.
        FragmentFeeAndVoucherListBinding inflate = inflate(inflater, (ViewGroup) null, false);
        int step2 = frameDepth + 9;
        flags = step2 % 128;
        return inflate;
    }

    public static FragmentFeeAndVoucherListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false even when attaching is requested, so that root is the
        // layout's own root view rather than the parent. It is then added by hand below; a null
        // parent with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.fragment_fee_and_voucher_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
            int step = frameDepth + 59;
            flags = step % 128;
        }
        FragmentFeeAndVoucherListBinding bind = bind(root);
        int step2 = frameDepth + 117;
        flags = step2 % 128;
        return bind;
    }

    public static FragmentFeeAndVoucherListBinding bind(View rootView) {
        int step = frameDepth + 29;
        flags = step % 128;
        if (step % 2 != 0) {
            Button btnAdd2 = (Button) ViewBindings.findChildViewById(rootView, R.id.btnAdd);
            throw null;
        }
        // id is reassigned before each lookup, so after a failed lookup it still names the view
        // that was not found, and the error message can use it.
        int id = R.id.btnAdd;
        Button btnAdd2 = (Button) ViewBindings.findChildViewById(rootView, id);
        if (btnAdd2 != null) {
            id = R.id.groupBtnText;
            Group groupBtnText2 = (Group) ViewBindings.findChildViewById(rootView, id);
            if (groupBtnText2 != null) {
                id = R.id.rvList;
                RecyclerView rvList2 = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                if (rvList2 != null) {
                    int step2 = flags + 83;
                    frameDepth = step2 % 128;
                    id = R.id.tvMessage;
                    TextView tvMessage2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (tvMessage2 != null) {
                        // The cast assumes the layout's root is a ConstraintLayout; this is
                        // reached only when all four children were found.
                        return new FragmentFeeAndVoucherListBinding((ConstraintLayout) rootView, btnAdd2, groupBtnText2, rvList2, tvMessage2);
                    }
                }
            }
        }
        // The message names the missing view by its full resource name, taken from the id left by
        // the last lookup that ran.
        String resourceName = rootView.getResources().getResourceName(id);
        char[] key = {};
        char[] data = {};
        char keyMask = (char) (4680 - View.resolveSize(0, 0));
        int seedOffset = 1335561916 - Color.alpha(0);
        char[] seed = {};
        Object[] out = new Object[1];
        // decodeString writes its result into the one-element out array rather than returning it,
        // so the caller reads out[0].
        decodeString(key, data, keyMask, seedOffset, seed, out);
        String message = ((String) out[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    // Decodes an obfuscated string into out[0], resolving the helper methods by reflection.
    private static void decodeString(char[] key, char[] data, char keyMask, int seedOffset, char[] seed, Object[] out) {
        try {
            CharIntHolder holder = new CharIntHolder();
            // The key and seed are copied before they are changed, so the caller's arrays are left
            // untouched while the loop rewrites keyCopy and seedCopy.
            int keyLength = key.length;
            char[] keyCopy = new char[keyLength];
            int seedLength = seed.length;
            char[] seedCopy = new char[seedLength];
            System.arraycopy(key, 0, keyCopy, 0, keyLength);
            System.arraycopy(seed, 0, seedCopy, 0, seedLength);
            keyCopy[0] ^= keyMask;
            seedCopy[2] += (char) seedOffset;
            int dataLength = data.length;
            char[] result = new char[dataLength];
            holder.index = 0;
            // holder is passed to every reflected helper, and its index field drives the loop, so
            // each helper sees which output character is being produced.
            while (holder.index < dataLength) {
                int step = decodeCounter + 11;
                decodeParity = step % 128;
                Throwable e;
                failed: {
                    int firstIndex;
                    int secondIndex;
                    try {
                        Object[] args = {holder};
                        // Each helper is first looked up in MethodLookup's cache by an integer
                        // key; findMethod runs only on a cache miss. The arguments it gets are
                        // computed from platform calls.
                        Object method = MethodLookup.getCachedMethod(-616750766);
                        if (method == null) {
                            int offset = 362 - TextUtils.getOffsetBefore("", 0);
                            int length = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 6;
                            char keyChar = (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 48927);
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            method = MethodLookup.findMethod(offset, length, keyChar, 1699824844, false, decodeName(zero, zeroCopy, (byte) (zeroCopy | 0xe)),
                                    new Class[]{Object.class});
                        }
                        // firstIndex picks the seed slot and secondIndex picks the key and seed
                        // slots that this step rewrites.
                        firstIndex = (Integer) ((Method) method).invoke(null, args);
                        Object[] args2 = {holder};
                        Object method2 = MethodLookup.getCachedMethod(-2127209001);
                        if (method2 == null) {
                            method2 = MethodLookup.findMethod(60 - View.MeasureSpec.getMode(0),
                                    TextUtils.indexOf("", "", 0, 0) + 6,
                                    (char) (43249 - TextUtils.getTrimmedLength("")), 1062811721, false, "",
                                    new Class[]{Object.class});
                        }
                        secondIndex = (Integer) ((Method) method2).invoke(null, args2);
                    } catch (Throwable thrown) {
                        e = thrown;
                        // A failure in any of the three reflective calls leaves the labelled block
                        // with the throwable in e, skipping the rest of the step.
                        break failed;
                    }
                    int keyProduct = keyCopy[holder.index % 4] * 32718;
                    char seedChar = seedCopy[firstIndex];
                    try {
                        Object[] args = new Object[3];
                        args[2] = (int) seedChar;
                        args[1] = keyProduct;
                        args[0] = holder;
                        Object method = MethodLookup.getCachedMethod(1900689338);
                        if (method == null) {
                            float minVolume = AudioTrack.getMinVolume();
                            int offset = 374 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                            int length = (ViewConfiguration.getEdgeSlop() >> 16) + 6;
                            char keyChar = (char) ((KeyEvent.getMaxKeyCode() >> 16) + 58976);
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            method = MethodLookup.findMethod(offset, length, keyChar, -819572188, false, decodeName(zero, zeroCopy, (byte) zeroCopy),
                                    new Class[]{Object.class, int.class, int.class});
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        e = thrown;
                        break failed;
                    }
                    int shiftedKey = keyCopy[secondIndex] * 32718;
                    char nextSeed = seedCopy[firstIndex];
                    char mixed;
                    try {
                        Object[] args = new Object[2];
                        args[1] = (int) nextSeed;
                        args[0] = shiftedKey;
                        Object method = MethodLookup.getCachedMethod(622277679);
                        if (method == null) {
                            int offset = 448 - KeyEvent.getDeadChar(0, 0);
                            int length = TextUtils.getTrimmedLength("") + 6;
                            char keyChar = (char) (TextUtils.indexOf("", '0') + 59492);
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            method = MethodLookup.findMethod(offset, length, keyChar, -1686416975, false, decodeName(zero, zeroCopy, (byte) (zeroCopy + 1)),
                                    new Class[]{int.class, int.class});
                        }
                        mixed = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        e = thrown;
                        break failed;
                    }
                    // Both arrays are updated in place at secondIndex, so each output character
                    // depends on every earlier step, not only on its own data character.
                    seedCopy[secondIndex] = mixed;
                    keyCopy[secondIndex] = holder.value;
                    // The output character is the data character XORed with the updated key slot
                    // and with a mask built from the three static tag fields, then narrowed to 16
                    // bits.
                    result[holder.index] = (char) (int) (data[holder.index] ^ keyCopy[secondIndex]
                            ^ (cacheKey ^ 0x44faa26c9055767dL)
                            ^ (int) (tagValue ^ 0x44faa26c9055767dL)
                            ^ (char) (int) (tagChar ^ 0x44faa26c9055767dL));
                    holder.index++;
                    int step2 = decodeParity + 1;
                    decodeCounter = step2 % 128;
                    continue;
                }
                // Reflective invoke wraps exceptions thrown by the target in an
                // InvocationTargetException, so the cause is rethrown when present to surface the
                // helper's own exception.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            out[0] = new String(result);
        } catch (Throwable undeclared) {
            // Every throwable, checked ones included, leaves through rethrow unchanged and is not
            // wrapped.
            throw rethrow(undeclared);
        }
    }

    // Builds a method name from the constant pool for reflective lookup.
    private static String decodeName(int lengthParam, short offsetParam, int startParam) {
        // Output length is 1 - 4 * lengthParam. For example, lengthParam 0 gives a one-byte array:
        // the loop writes value once, position equals last, and it returns before reading the
        // pool.
        int value = startParam * 4 + 66;
        int index = 3 - offsetParam * 2;
        int scaled = lengthParam * 4;
        byte[] pool = constantPool;
        byte[] bytes = new byte[1 - scaled];
        int last = 0 - scaled;
        int position = -1;
        if (pool == null) {
            position = -1;
            // This adjustment runs only when the pool field is null.
            value = -index + value;
        }
        while (true) {
            position++;
            bytes[position] = (byte) value;
            index++;
            if (position == last) {
                // The byte-and-high-byte String constructor with high byte 0 maps each byte to the
                // char of its unsigned value.
                return new String(bytes, 0);
            }
            // Each later byte is the previous value minus the next pool entry, so the pool stores
            // differences between successive characters.
            value = -pool[index] + value;
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to the type parameter is erased, so the original throwable propagates
        // without a checked-exception declaration. The RuntimeException return type lets callers
        // write throw rethrow(x) so the compiler sees the branch end.
        throw (T) thrown;
    }
}
