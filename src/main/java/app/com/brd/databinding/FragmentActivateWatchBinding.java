/*
 * Binds the views of the fragment_activate_watch layout by inflating it, finding the close icon,
 * the surface view and two text views by id, and keeping them with the root ConstraintLayout in
 * final fields. Both inflate overloads end in bind, which returns a binding only when all four
 * lookups succeed. Otherwise it throws a NullPointerException whose message is a prefix built by
 * decode followed by the missing view's resource name. Every method rewrites static counters that
 * are shared by all calls, and decode reads the static key schedule through methods loaded by
 * reflection.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import java.lang.reflect.Method;

import support.CipherState;
import support.ReflectionLoader;

public final class FragmentActivateWatchBinding implements ViewBinding {
    /**
     * Byte source for decodeName, whose entries are added one by one as deltas to a running byte
     * value.
     */
    private static final byte[] NAME_DATA = {};
    private static final int NAME_SEED;
    /**
     * decodeCounter and decodeState are rewritten only inside decode; each store is a sum taken
     * modulo 128, so both stay within 0 to 127.
     */
    private static int decodeCounter;
    private static int decodeState;
    /**
     * flowCounter and flowState are rewritten by getRoot, inflate and bind with the same modulo
     * 128 arithmetic; no returned value depends on them.
     */
    private static int flowCounter;
    private static int flowState;
    /**
     * Words that decode passes through a reflective transform and copies into its round keys; the
     * block loop reads entries 0 through 17.
     */
    private static int[] keySchedule;
    /**
     * The inflated layout itself, which getRoot returns as the binding's root view.
     */
    private final ConstraintLayout rootView;
    public final ShapeableImageView iconClose;
    public final SurfaceView surfaceView;
    public final MaterialTextView tvActiveWatch;
    public final MaterialTextView tvScanQr;

    static {
        NAME_SEED = 201;
        decodeCounter = 0;
        decodeState = 1;
        flowCounter = 0;
        flowState = 1;
        keySchedule = new int[]{};
    }

    /**
     * Only bind calls this, and only after every lookup has returned a non-null view, so no public
     * field is ever null.
     */
    private FragmentActivateWatchBinding(ConstraintLayout rootView, ShapeableImageView iconClose,
            SurfaceView surfaceView, MaterialTextView tvActiveWatch, MaterialTextView tvScanQr) {
        this.rootView = rootView;
        this.iconClose = iconClose;
        this.surfaceView = surfaceView;
        this.tvActiveWatch = tvActiveWatch;
        this.tvScanQr = tvScanQr;
    }

    @Override
    public final ConstraintLayout getRoot() {
        // The counter arithmetic leaves flowState at (flowCounter + 91) % 128 and has no effect on
        // the root that is returned.
        int counter = flowCounter;
        int step = counter + 121;
        flowState = step % 128;
        ConstraintLayout rootView = this.rootView;
        int nextStep = counter + 91;
        flowState = nextStep % 128;
        return rootView;
    }

    /**
     * Delegates with no parent and attachToParent false, so the view is not attached and gets no
     * layout params from a parent.
     */
    public static FragmentActivateWatchBinding inflate(LayoutInflater inflater) {
        int step = flowCounter + 89;
        flowState = step % 128;
        FragmentActivateWatchBinding binding = inflate(inflater, null, false);
        int nextStep = flowCounter + 15;
        flowState = nextStep % 128;
        return binding;
    }

    public static FragmentActivateWatchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches the view itself; it is added explicitly below only when asked,
        // so parent must be non-null when attachToParent is true.
        View view = inflater.inflate(R.layout.fragment_activate_watch, parent, false);
        if (attachToParent) {
            int step = flowState + 45;
            flowCounter = step % 128;
            if (step % 2 != 0) {
                parent.addView(view);
                throw null;
            }
            parent.addView(view);
        }
        // Binding happens after any attach, so the lookups run against the same view tree either
        // way.
        FragmentActivateWatchBinding binding = bind(view);
        int step = flowState + 123;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return binding;
    }

    /**
     * Looks up the four ids in a fixed order and stops at the first null; missingId always holds
     * the id of the current lookup so that the failure path can name it.
     */
    public static FragmentActivateWatchBinding bind(View view) {
        // Starts at icon_close so that a failure of the first lookup is reported under that id
        // without any extra assignment.
        int missingId = R.id.icon_close;
        ShapeableImageView iconClose = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.icon_close);
        if (iconClose != null) {
            int step = flowState + 9;
            flowCounter = step % 128;
            if (step % 2 != 0) {
                SurfaceView surfaceView = (SurfaceView) ViewBindings.findChildViewById(view, R.id.surfaceView);
                throw null;
            }
            SurfaceView surfaceView = (SurfaceView) ViewBindings.findChildViewById(view, R.id.surfaceView);
            if (surfaceView != null) {
                int nextStep = flowCounter + 121;
                flowState = nextStep % 128;
                if (nextStep % 2 == 0) {
                    MaterialTextView tvActiveWatch = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.tvActiveWatch);
                    ((Object) null).hashCode();
                    throw null;
                }
                MaterialTextView tvActiveWatch = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.tvActiveWatch);
                if (tvActiveWatch != null) {
                    // Set before the lookup, so a null tvScanQr falls through to the throw
                    // carrying this id.
                    missingId = R.id.tvScanQr;
                    MaterialTextView tvScanQr = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.tvScanQr);
                    if (tvScanQr != null) {
                        // The cast requires the view passed in to be the layout's root
                        // ConstraintLayout, not one of its children.
                        ConstraintLayout layout = (ConstraintLayout) view;
                        return new FragmentActivateWatchBinding(layout, iconClose, surfaceView, tvActiveWatch, tvScanQr);
                    }
                } else {
                    // The tvActiveWatch lookup returned null.
                    missingId = R.id.tvActiveWatch;
                }
            } else {
                // The surfaceView lookup returned null.
                missingId = R.id.surfaceView;
            }
        }
        // Android resource names take the form package:type/entry, and that text is appended to
        // the decoded message.
        String resourceName = view.getResources().getResourceName(missingId);
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        // Adds the sign of the boot clock to 30: a positive reading gives 1 + 30 = 31 characters,
        // and a zero reading gives 30.
        int messageLength = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 30;
        int[] encoded = {};
        Object[] out = new Object[1];
        decode(messageLength, encoded, out);
        // The decoded prefix is interned and the resource name appended to it, forming the
        // exception message.
        String message = ((String) out[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    // Decrypts an encoded message with a 16-round Feistel cipher over the key schedule.
    private static void decode(int length, int[] encoded, Object[] out) {
        // Every failure inside, checked ones included, goes to the catch at the end and is
        // rethrown through sneakyThrow, so the method needs no throws clause.
        try {
            CipherState state = new CipherState();
            char[] block = new char[4];
            // Two chars for each encoded int, because each int is split into a high and a low
            // 16-bit half.
            char[] chars = new char[encoded.length * 2];
            int[] key = FragmentActivateWatchBinding.keySchedule;
            Throwable error;
            decoding: {
                // First pass: each schedule word goes through the static method cached under the
                // id shown, which is loaded once on a cache miss and then reused.
                if (key != null) {
                    int keyLength = key.length;
                    int[] transformed = new int[keyLength];
                    int k = 0;
                    while (k < keyLength) {
                        int word = key[k];
                        int value;
                        try {
                            Object[] args = {word};
                            Object method = ReflectionLoader.getCached(-642622809);
                            if (method == null) {
                                int first = 511 - TextUtils.indexOf("", "");
                                int second = Color.red(0) + 3;
                                char third = (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 37198);
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                method = ReflectionLoader.loadMethod(first, second, third, 1742618425, false,
                                        decodeName(zero, zeroCopy, (byte) zeroCopy),
                                        new Class[]{int.class});
                            }
                            // Invoking with a null receiver requires the loaded method to be
                            // static, and its boxed result is unboxed to int.
                            value = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            error = t;
                            // Leaves the whole labelled block so that the failure is unwrapped and
                            // rethrown after it.
                            break decoding;
                        }
                        transformed[k] = value;
                        k++;
                        int step = decodeCounter + 23;
                        decodeState = step % 128;
                    }
                    // From here on only the length of this array is used, to size roundKeys.
                    key = transformed;
                }
                int keyLength = key.length;
                int[] roundKeys = new int[keyLength];
                // Second pass over the same schedule with the same transform; it is this result
                // that gets copied into roundKeys.
                int[] original = FragmentActivateWatchBinding.keySchedule;
                if (original != null) {
                    int step = decodeState + 35;
                    decodeCounter = step % 128;
                    int originalLength;
                    int[] transformed;
                    if (step % 2 != 0) {
                        originalLength = original.length;
                        transformed = new int[originalLength];
                    } else {
                        originalLength = original.length;
                        transformed = new int[originalLength];
                    }
                    for (int k = 0; k < originalLength; k++) {
                        int word = original[k];
                        int value;
                        try {
                            Object[] args = {word};
                            Object method = ReflectionLoader.getCached(-642622809);
                            if (method == null) {
                                int first = 511 - View.MeasureSpec.getMode(0);
                                int second = TextUtils.lastIndexOf("", '0') + 4;
                                char third = (char) (KeyEvent.getDeadChar(0, 0) + 37198);
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                method = ReflectionLoader.loadMethod(first, second, third, 1742618425, false,
                                        decodeName(zero, zeroCopy, (byte) zeroCopy),
                                        new Class[]{int.class});
                            }
                            value = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            error = t;
                            break decoding;
                        }
                        transformed[k] = value;
                    }
                    original = transformed;
                }
                // Copies keyLength words, so both passes must produce arrays of the same length.
                System.arraycopy(original, 0, roundKeys, 0, keyLength);
                state.index = 0;
                // The loop body never advances state.index itself; progress from one block to the
                // next depends on the reflective call made after each block with state as both
                // arguments.
                rounds: while (true) {
                    if (state.index < encoded.length) {
                        int step = decodeState + 11;
                        decodeCounter = step % 128;
                        // Each pair of encoded ints is one 64-bit block. Splitting into chars and
                        // recombining restores the ints exactly: 0x00010002 gives chars 0x0001 and
                        // 0x0002, which rebuild 0x00010002 as left.
                        block[0] = (char) (encoded[state.index] >> 16);
                        block[1] = (char) encoded[state.index];
                        block[2] = (char) (encoded[state.index + 1] >> 16);
                        block[3] = (char) encoded[state.index + 1];
                        state.left = (block[0] << 16) + block[1];
                        state.right = (block[2] << 16) + block[3];
                        // Reversing the keys before the rounds and again after the output gives
                        // each block the reversed order and restores the array for the next block.
                        CipherState.reverse(roundKeys);
                        for (int round = 0; round < 16; round++) {
                            // Each round XORs left with its round key and mixes it, then a
                            // reflective function of state and the mixed value becomes the new
                            // right while left takes the old right.
                            state.left ^= roundKeys[round];
                            int mixed = CipherState.mix(state.left);
                            int value;
                            try {
                                Object[] args = new Object[4];
                                args[3] = state;
                                args[2] = state;
                                args[1] = mixed;
                                args[0] = state;
                                Object method = ReflectionLoader.getCached(1115630962);
                                if (method == null) {
                                    int first = -16776681 - Color.rgb(0, 0, 0);
                                    int second = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 3;
                                    char third = (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                                    byte zero = (byte) 0;
                                    byte zeroCopy = (byte) zero;
                                    method = ReflectionLoader.loadMethod(first, second, third, -65845012, false,
                                            decodeName(zero, zeroCopy, (byte) (zeroCopy + 1)),
                                            new Class[]{Object.class, int.class, Object.class, Object.class});
                                }
                                value = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                error = t;
                                break rounds;
                            }
                            state.left = state.right;
                            state.right = value;
                        }
                        // Undoes the swap made by the last round, then XORs round keys 16 and 17
                        // into the halves.
                        int swap = state.left;
                        state.left = state.right;
                        state.right = swap;
                        state.right ^= roundKeys[16];
                        state.left ^= roundKeys[17];
                        int leftWord = state.left;
                        int rightWord = state.right;
                        block[0] = (char) (state.left >>> 16);
                        block[1] = (char) state.left;
                        block[2] = (char) (state.right >>> 16);
                        block[3] = (char) state.right;
                        CipherState.reverse(roundKeys);
                        // The output goes at twice the block's index, since each encoded int
                        // yields two chars.
                        chars[state.index * 2] = block[0];
                        chars[state.index * 2 + 1] = block[1];
                        chars[state.index * 2 + 2] = block[2];
                        chars[state.index * 2 + 3] = block[3];
                        try {
                            Object[] args = {state, state};
                            Object method = ReflectionLoader.getCached(-286704317);
                            if (method == null) {
                                int first = KeyEvent.keyCodeFromString("") + 24;
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                method = ReflectionLoader.loadMethod(first,
                                        (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 5,
                                        (char) (ExpandableListView.getPackedPositionGroup(0L) + 10249), 1350916317,
                                        false, "", new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable t) {
                            error = t;
                            break;
                        }
                    }
                    // Only the first length chars are kept, so any trailing block output is
                    // dropped; length must not exceed the chars array's size.
                    out[0] = new String(chars, 0, length);
                    return;
                }
            }
            // Reflective invoke wraps what the target throws, so the cause is rethrown when there
            // is one and the wrapper itself otherwise.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Writes count * 3 + 1 bytes: the first is seed + 100, and each later byte adds data[position]
     * to the running value, with position starting at 4 - offset * 3. With count 0, as in every
     * call shown, the loop writes one byte and returns before reading data. The two-argument
     * String constructor with high byte 0 maps each byte to a char from 0 to 255.
     */
    private static String decodeName(byte offset, short count, int seed) {
        int lastIndex = count * 3;
        int position = 4 - offset * 3;
        int current = seed + 100;
        byte[] data = NAME_DATA;
        byte[] result = new byte[lastIndex + 1];
        int written = -1;
        if (data == null) {
            current += position++;
        }
        while (true) {
            written++;
            result[written] = (byte) current;
            if (written == lastIndex) {
                return new String(result, 0);
            }
            byte delta = data[position];
            position++;
            current += delta;
        }
    }

    /**
     * The cast to T is erased, so any Throwable leaves unchecked. The RuntimeException return type
     * only lets callers write throw sneakyThrow(...), since the method never returns.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
