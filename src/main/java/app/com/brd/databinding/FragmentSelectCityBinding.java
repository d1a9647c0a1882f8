/*
 * Binds the fragment_select_city layout: inflate builds the view tree and can add it to a parent,
 * and bind finds two child views by id, wraps each in its own nested binding and keeps both with
 * the ConstraintLayout root. If a child id is missing, bind builds an exception message by running
 * an int array through decodeString and appending that id's resource name. decodeString gets its
 * key-conversion and round methods through MethodLookup, using names made by buildName, and
 * rethrow passes any failure on unchecked. Every public method also advances the shared static
 * counters branchCounter and branchState, whose parity picks branches in later calls.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.media.AudioTrack;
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

import com.veldarex.shared.databinding.LayoutItemSelectionBinding;

import java.lang.reflect.Method;

import app.reflect.IntArrayUtils;
import reflect.MethodLookup;

public final class FragmentSelectCityBinding implements ViewBinding {
    /**
     * buildName reads byte deltas from this array starting at index 4 - start * 2, but only after
     * it has written its first byte.
     */
    private static final byte[] NAME_BYTES = {};
    private static final int SEED;
    /**
     * The counter pairs are always stored modulo 128, so they stay in 0..127; decodeCounter and
     * decodeState step only inside decodeString, the branch pair only in the other methods.
     */
    private static int decodeCounter;
    private static int decodeState;
    private static int branchCounter;
    private static int branchState;
    /**
     * Each entry is passed through a reflectively loaded int-to-int method before use. The rounds
     * read keys[0] to keys[15] and then keys[16] and keys[17], so a block needs at least 18
     * converted keys.
     */
    private static int[] decodeKeys;
    private final ConstraintLayout rootView;
    /**
     * Nested binding for the child with id component, created in bind before the second child is
     * looked up.
     */
    public final LayoutItemSelectionBinding component;
    public final ComponentContinueButtonNoMarginsBinding componentContinue;

    static {
        SEED = 153;
        decodeCounter = 0;
        decodeState = 1;
        branchCounter = 0;
        branchState = 1;
        decodeKeys = new int[]{};
    }

    @Override
    public final View getRoot() {
        // getRootLayout updates both counters between these two steps, so the later addition
        // starts from the branchState it left behind.
        int next = branchCounter + 53;
        branchState = next % 128;
        ConstraintLayout root = getRootLayout();
        int after = branchState + 125;
        branchCounter = after % 128;
        return root;
    }

    /**
     * Only bind calls this, and only once both child views have been found, so neither binding
     * field is ever null.
     */
    private FragmentSelectCityBinding(ConstraintLayout rootView, LayoutItemSelectionBinding component,
            ComponentContinueButtonNoMarginsBinding componentContinue) {
        this.rootView = rootView;
        this.component = component;
        this.componentContinue = componentContinue;
    }

    public final ConstraintLayout getRootLayout() {
        int next = branchCounter + 23;
        // Worked example: with branchCounter 0, state becomes 23, and branchCounter then becomes
        // (23 + 29) % 128 = 52.
        int state = branchState = next % 128;
        ConstraintLayout rootView = this.rootView;
        int after = state + 29;
        branchCounter = after % 128;
        return rootView;
    }

    /**
     * Inflates the layout with no parent.
     */
    public static FragmentSelectCityBinding inflate(LayoutInflater inflater) {
        int next = branchCounter + 25;
        branchState = next % 128;
        // The parity of next selects which attachToRoot value is passed. For example,
        // branchCounter 0 gives next 25, which is odd, so false is passed. The group is null
        // either way.
        FragmentSelectCityBinding binding = next % 2 == 0 ? inflate(inflater, null, true) : inflate(inflater, null, false);
        int after = branchState + 33;
        branchCounter = after % 128;
        if (after % 2 != 0) {
            int fault = 16 / 0;
        }
        return binding;
    }

    public static FragmentSelectCityBinding inflate(LayoutInflater inflater, ViewGroup group, boolean attachToRoot) {
        int next = branchState + 45;
        branchCounter = next % 128;
        // The inflater is always told not to attach, so the view is added to group only by the
        // explicit addView below; group must therefore be non-null whenever attachToRoot is true.
        View view = inflater.inflate(R.layout.fragment_select_city, group, false);
        if (!!attachToRoot) {
            int after = branchCounter + 65;
            branchState = after % 128;
            if (after % 2 == 0) {
                group.addView(view);
                ((Object) null).hashCode();
                throw null;
            }
            group.addView(view);
        }
        // Binding happens after any attachment, so a missing child id raises the exception from
        // bind even though the view is already in group.
        return bind(view);
    }

    public static FragmentSelectCityBinding bind(View view) {
        int next = branchCounter + 123;
        branchState = next % 128;
        // missingId always names the id whose lookup comes next, so the message built below
        // reports whichever lookup returned null.
        int missingId = R.id.component;
        View componentView = ViewBindings.findChildViewById(view, R.id.component);
        if (componentView != null) {
            int after = branchCounter + 65;
            branchState = after % 128;
            // The nested binding is built before component_continue is looked up, so a failure
            // there discards it.
            LayoutItemSelectionBinding componentBinding = LayoutItemSelectionBinding.bind(componentView);
            missingId = R.id.component_continue;
            View continueView = ViewBindings.findChildViewById(view, R.id.component_continue);
            if (continueView != null) {
                ComponentContinueButtonNoMarginsBinding continueBinding = ComponentContinueButtonNoMarginsBinding.bind(continueView);
                // The layout's root must be a ConstraintLayout; any other root type fails this
                // cast with a ClassCastException.
                ConstraintLayout root = (ConstraintLayout) view;
                return new FragmentSelectCityBinding(root, componentBinding, continueBinding);
            }
        }
        // Reached when either lookup returned null; getResourceName gives the fully qualified name
        // of the missing id.
        String resourceName = view.getResources().getResourceName(missingId);
        // MeasureSpec.getMode(0) returns 0, so the count passed is 31 characters.
        int messageLength = 31 - View.MeasureSpec.getMode(0);
        int[] encoded = {};
        Object[] out = new Object[1];
        decodeString(messageLength, encoded, out);
        // The decoded prefix is interned and the resource name appended; the resulting
        // NullPointerException carries that text.
        String message = ((String) out[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    // Decodes pairs of ints into characters with keys resolved through reflection; the result goes to out[0].
    private static void decodeString(int charCount, int[] encoded, Object[] out) {
        try {
            // state holds position, left and right, and the same object is handed to the
            // reflective round and step methods, which read and may change it.
            IntArrayUtils state = new IntArrayUtils();
            // Holds the four 16-bit halves of the two ints being processed.
            char[] block = new char[4];
            // Each encoded int yields two chars, so a pair of ints fills four slots.
            char[] chars = new char[encoded.length * 2];
            int[] sourceKeys = FragmentSelectCityBinding.decodeKeys;
            Throwable failure;
            keyDecoding: {
                if (sourceKeys != null) {
                    int step = decodeCounter + 25;
                    decodeState = step % 128;
                    int count = sourceKeys.length;
                    int[] converted = new int[count];
                    for (int index = 0; index < count; index++) {
                        int key = sourceKeys[index];
                        int decoded;
                        try {
                            Object[] args = {key};
                            // cached returns null until the method has been loaded once; load then
                            // resolves it from the given arguments.
                            Object method = MethodLookup.cached(-642622809);
                            if (method == null) {
                                int id = Color.blue(0) + 511;
                                int kind = (KeyEvent.getMaxKeyCode() >> 16) + 3;
                                char tag = (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 37198);
                                byte zeroByte = (byte) 0;
                                byte sameByte = (byte) zeroByte;
                                method = MethodLookup.load(id, kind, tag, 1742618425, false,
                                        buildName(zeroByte, sameByte, (byte) sameByte),
                                        new Class[]{int.class});
                            }
                            // Calls a static method with the key and unboxes the Integer result;
                            // any failure leaves keyDecoding and is unwrapped and rethrown after
                            // it.
                            decoded = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break keyDecoding;
                        }
                        converted[index] = decoded;
                    }
                    sourceKeys = converted;
                }
                // The converted length sizes keys; the values placed in keys come from the second
                // conversion just below.
                int count = sourceKeys.length;
                int[] keys = new int[count];
                int[] keySource = FragmentSelectCityBinding.decodeKeys;
                if (keySource != null) {
                    int keyCount = keySource.length;
                    int[] converted = new int[keyCount];
                    for (int index = 0; index < keyCount; index++) {
                        int key = keySource[index];
                        int decoded;
                        try {
                            Object[] args = {key};
                            Object method = MethodLookup.cached(-642622809);
                            if (method == null) {
                                int id = TextUtils.lastIndexOf("", '0') + 512;
                                int kind = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 3;
                                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                char tag = (char) ((packedPositionForChild < 0L ? -1
                                        : packedPositionForChild == 0L ? 0 : 1) + 37199);
                                byte zeroByte = (byte) 0;
                                byte sameByte = (byte) zeroByte;
                                method = MethodLookup.load(id, kind, tag, 1742618425, false,
                                        buildName(zeroByte, sameByte, (byte) sameByte),
                                        new Class[]{int.class});
                            }
                            decoded = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break keyDecoding;
                        }
                        converted[index] = decoded;
                    }
                    keySource = converted;
                }
                // Both conversions derive from decodeKeys, so keySource has at least count entries
                // for this copy.
                System.arraycopy(keySource, 0, keys, 0, count);
                // The loop ends only when position reaches encoded.length; within this method
                // position changes only through the reflective call that receives state at the end
                // of each block.
                state.position = 0;
                blocks: while (true) {
                    if (state.position < encoded.length) {
                        // Chars are unsigned, so (block[0] << 16) + block[1] rebuilds the original
                        // int exactly; for example, 0x00010002 splits into 1 and 2 and recombines
                        // to 0x00010002.
                        block[0] = (char) (encoded[state.position] >> 16);
                        block[1] = (char) encoded[state.position];
                        block[2] = (char) (encoded[state.position + 1] >> 16);
                        block[3] = (char) encoded[state.position + 1];
                        state.left = (block[0] << 16) + block[1];
                        state.right = (block[2] << 16) + block[3];
                        // keys is permuted before the rounds and again after the block is written,
                        // so each block is processed with the key order its predecessor left.
                        IntArrayUtils.permute(keys);
                        int round = 0;
                        // Sixteen Feistel rounds: XOR the left half with a round key, mix it,
                        // compute a new value from it through the reflective method, then shift
                        // right into left and the new value into right.
                        while (round < 16) {
                            int step = decodeState + 15;
                            decodeCounter = step % 128;
                            if (step % 2 != 0) {
                                state.left ^= keys[round];
                                int mixed = IntArrayUtils.mix(state.left);
                                int next;
                                try {
                                    Object[] args = new Object[4];
                                    args[3] = state;
                                    args[2] = state;
                                    args[1] = mixed;
                                    args[0] = state;
                                    Object method = MethodLookup.cached(1115630962);
                                    if (method == null) {
                                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                        int id = (packedPositionForGroup < 0L ? -1
                                                : packedPositionForGroup == 0L ? 0 : 1) + 535;
                                        int kind = (ViewConfiguration.getWindowTouchSlop() >> 8) + 3;
                                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                        char tag = (char) ((currentThreadTimeMillis < -1L ? -1
                                                : currentThreadTimeMillis == -1L ? 0 : 1) - 1);
                                        byte zeroByte = (byte) 0;
                                        byte sameByte = (byte) zeroByte;
                                        method = MethodLookup.load(id, kind, tag, -65845012, false,
                                                buildName(zeroByte, sameByte, (byte) (sameByte + 1)),
                                                new Class[]{Object.class, int.class, Object.class, Object.class});
                                    }
                                    next = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    // InvocationTargetException wraps the real error, so its cause
                                    // is thrown when present.
                                    Throwable cause = thrown.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw thrown;
                                }
                                state.left = state.right;
                                state.right = next;
                                round += 79;
                                continue;
                            }
                            // Same round as above; here a lookup or invocation failure leaves the
                            // block loop and is unwrapped after keyDecoding.
                            state.left ^= keys[round];
                            int mixed = IntArrayUtils.mix(state.left);
                            int next;
                            try {
                                Object[] args = new Object[4];
                                args[3] = state;
                                args[2] = state;
                                args[1] = mixed;
                                args[0] = state;
                                Object method = MethodLookup.cached(1115630962);
                                if (method == null) {
                                    float minVolume = AudioTrack.getMinVolume();
                                    int id = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 535;
                                    int kind = (android.os.Process.myPid() >> 22) + 3;
                                    float minVolume1 = AudioTrack.getMinVolume();
                                    char tag = (char) (minVolume1 > 0.0F ? 1 : minVolume1 == 0.0F ? 0 : -1);
                                    byte zeroByte = (byte) 0;
                                    byte sameByte = (byte) zeroByte;
                                    method = MethodLookup.load(id, kind, tag, -65845012, false,
                                            buildName(zeroByte, sameByte, (byte) (sameByte + 1)),
                                            new Class[]{Object.class, int.class, Object.class, Object.class});
                                }
                                next = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break blocks;
                            }
                            state.left = state.right;
                            state.right = next;
                            round++;
                        }
                        // Undoes the swap made by the final round, then XORs the halves with
                        // keys[16] and keys[17].
                        int swap = state.left;
                        state.left = state.right;
                        state.right = swap;
                        state.right ^= keys[16];
                        state.left ^= keys[17];
                        int leftCopy = state.left;
                        int rightCopy = state.right;
                        // The unsigned shift keeps the sign bit from spreading into the high char.
                        block[0] = (char) (state.left >>> 16);
                        block[1] = (char) state.left;
                        block[2] = (char) (state.right >>> 16);
                        block[3] = (char) state.right;
                        IntArrayUtils.permute(keys);
                        // position counts ints, so block output goes to chars[position * 2]
                        // through chars[position * 2 + 3]; for example, position 2 writes chars 4
                        // to 7.
                        chars[state.position * 2] = block[0];
                        chars[state.position * 2 + 1] = block[1];
                        chars[state.position * 2 + 2] = block[2];
                        chars[state.position * 2 + 3] = block[3];
                        try {
                            // On success the block loop goes on; on failure the break leaves it
                            // and the error is unwrapped below.
                            Object[] args = {state, state};
                            Object method = MethodLookup.cached(-286704317);
                            if (method == null) {
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                method = MethodLookup.load((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)
                                        + 23, 6 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                                        (char) (Color.blue(0) + 10249), 1350916317, false, "",
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break;
                        }
                    }
                    // Only the first charCount chars are kept, so charCount must not exceed
                    // chars.length.
                    String text = new String(chars, 0, charCount);
                    int step = decodeState + 83;
                    decodeCounter = step % 128;
                    if (step % 2 != 0) {
                        int fault = 60 / 0;
                        out[0] = text;
                        return;
                    }
                    // The decoded text is returned through out[0], since the method itself returns
                    // void.
                    out[0] = text;
                    return;
                }
            }
            // Reflective failures arrive wrapped, so the cause is thrown in preference to the
            // wrapper.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // rethrow never returns; writing throw here satisfies the compiler's flow checks while
            // the original throwable propagates unchanged.
            throw rethrow(undeclared);
        }
    }

    // Builds a method name from NAME_BYTES.
    private static String buildName(short start, int count, short base) {
        // Each caller passes count 0, so size is 1 and the loop stores its single byte and returns
        // before reading source.
        int index = 4 - start * 2;
        int value = base + 100;
        int size = count * 4 + 1;
        byte[] source = NAME_BYTES;
        byte[] bytes = new byte[size];
        int position;
        // When source is null the starting value is shifted by the index instead, and no delta is
        // read while size stays 1.
        if (source == null) {
            position = 0;
            value = index++ + -value;
        } else {
            position = 0;
        }
        while (true) {
            // Each pass stores the running value and then subtracts the next delta from source, so
            // each byte depends on all deltas read before it.
            bytes[position] = (byte) value;
            if (++position == size) {
                // This constructor takes each char's high byte from the 0 argument, so every byte
                // maps to a char 0..255.
                return new String(bytes, 0);
            }
            byte delta = source[index];
            index++;
            value += -delta;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Generics are erased, so the cast performs no check; the caller infers T as
        // RuntimeException, letting checked throwables escape without a throws clause.
        throw (T) thrown;
    }
}
