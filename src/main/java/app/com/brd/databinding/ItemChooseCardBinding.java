/*
 * Binds the views of the item_choose_card layout (a ConstraintLayout root holding a CardView36r,
 * an icon, two text views and a gradient view) into final fields, either by inflating the layout
 * or by looking up children of an existing view. The inflate overloads funnel into bind. bind
 * looks each child up by id and reports the first one it cannot find in a NullPointerException
 * whose message prefix comes from decryptBlocks. decryptBlocks runs a 16-round Feistel structure
 * over packed ints, reaching its key transformation and round functions through MethodLookup, and
 * decodeString builds the lookup names. Most methods also step the static counters modulo 128, and
 * these counters are shared by all instances.
 */
package app.com.brd.databinding;

import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.veldarex.shared.customviews.CardView36r;

import java.lang.reflect.Method;

import app.reflect.IntArrayUtils;
import reflect.MethodLookup;

public final class ItemChooseCardBinding implements ViewBinding {
    /**
     * Difference table read by decodeString: each output byte after the first is the previous byte
     * minus the next entry here.
     */
    private static final byte[] NAME_BYTES = {};
    /**
     * Set to 75 by the static block; every lookup masks it with 5 to form decodeString's base
     * argument.
     */
    private static final int NAME_SEED;
    private static int decryptSeed;
    private static int decryptState;
    /**
     * branchCounter and branchState are rewritten from each other's value plus a constant and
     * reduced modulo 128; several methods choose a branch on the parity of the unreduced sum.
     */
    private static int branchCounter;
    private static int branchState;
    /**
     * Key material for decryptBlocks, transformed entry by entry through a reflective method
     * before use; the rounds read roundKeys[0] through roundKeys[17], so at least 18 entries are
     * needed.
     */
    private static int[] keySchedule;
    /**
     * Root of the bound layout, returned by getRootLayout and, through the ViewBinding contract,
     * by getRoot.
     */
    private final ConstraintLayout rootView;
    /**
     * Child views found by id in bind; none is null, because bind throws before constructing if
     * any lookup fails.
     */
    public final CardView36r cvCard;
    public final ImageView ivIcon;
    public final TextView tvName;
    public final TextView tvNumber;
    public final View viewGradient;

    static {
        NAME_SEED = 75;
        decryptSeed = 0;
        decryptState = 1;
        branchCounter = 0;
        branchState = 1;
        keySchedule = new int[]{};
    }

    @Override
    public final View getRoot() {
        // Advances branchState from branchCounter; with branchCounter in 0..127, step is odd
        // whenever branchCounter is even, for example 0 + 47 = 47, which takes the return path.
        int step = branchCounter + 47;
        branchState = step % 128;
        if (step % 2 == 0) {
            getRootLayout();
            throw null;
        }
        ConstraintLayout root = getRootLayout();
        int next = branchCounter + 5;
        branchState = next % 128;
        return root;
    }

    /**
     * Private, so instances only come from bind, which has already checked every argument for
     * null.
     */
    private ItemChooseCardBinding(ConstraintLayout constraintLayout, CardView36r cardView36r, ImageView imageView, TextView textView, TextView textView2, View view) {
        this.rootView = constraintLayout;
        this.cvCard = cardView36r;
        this.ivIcon = imageView;
        this.tvName = textView;
        this.tvNumber = textView2;
        this.viewGradient = view;
    }

    public final ConstraintLayout getRootLayout() {
        // Both writes to branchCounter derive from this single snapshot, so the second overwrites
        // the first and only state + 77 reduced modulo 128 remains.
        int state = branchState;
        int step = state + 85;
        branchCounter = step % 128;
        ConstraintLayout constraintLayout = this.rootView;
        int next = state + 77;
        branchCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return constraintLayout;
    }

    /**
     * Inflates with no parent and no attachment, so the inflated root receives no LayoutParams
     * from a container.
     */
    public static ItemChooseCardBinding inflate(LayoutInflater layoutInflater) {
        int step = branchState + 115;
        branchCounter = step % 128;
        ItemChooseCardBinding itemChooseCardBinding = ItemChooseCardBinding.inflate(layoutInflater, null, false);
        int next = branchState + 51;
        branchCounter = next % 128;
        return itemChooseCardBinding;
    }

    public static ItemChooseCardBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        int step = branchState + 67;
        branchCounter = step % 128;
        // The parity of the unreduced step, not attachToParent, selects the attachToRoot argument
        // passed to LayoutInflater.
        int parity = step % 2;
        int layoutId = R.layout.item_choose_card;
        View view = parity != 0 ? layoutInflater.inflate(layoutId, parent, true) : layoutInflater.inflate(layoutId, parent, false);
        // When attachToParent is set, the view is added explicitly after inflation, so parent must
        // be non-null in that case.
        if (attachToParent) {
            parent.addView(view);
            int next = branchState + 93;
            branchCounter = next % 128;
        }
        return ItemChooseCardBinding.bind(view);
    }

    public static ItemChooseCardBinding bind(View view) {
        // missingId tracks the child being looked up (for tvNumber it is set in the else branch
        // after the lookup fails), so the error below names exactly the first child that returned
        // null.
        int missingId = R.id.cvCard;
        CardView36r cardView = (CardView36r) ViewBindings.findChildViewById(view, R.id.cvCard);
        if (cardView != null) {
            missingId = R.id.ivIcon;
            ImageView iconView = (ImageView) ViewBindings.findChildViewById(view, R.id.ivIcon);
            if (iconView != null) {
                int step = branchCounter + 93;
                branchState = step % 128;
                missingId = R.id.tvName;
                TextView nameView = (TextView) ViewBindings.findChildViewById(view, R.id.tvName);
                if (nameView != null) {
                    int next = branchCounter + 33;
                    branchState = next % 128;
                    if (next % 2 == 0) {
                        TextView numberView = (TextView) ViewBindings.findChildViewById(view, R.id.tvNumber);
                        throw null;
                    }
                    TextView numberView = (TextView) ViewBindings.findChildViewById(view, R.id.tvNumber);
                    if (numberView != null) {
                        missingId = R.id.viewGradient;
                        View gradientView = ViewBindings.findChildViewById(view, R.id.viewGradient);
                        if (gradientView != null) {
                            // The cast requires the bound view itself to be the ConstraintLayout
                            // root; any other root type fails with ClassCastException instead of
                            // the missing-id error.
                            ConstraintLayout layout = (ConstraintLayout) view;
                            return new ItemChooseCardBinding(layout, cardView, iconView, nameView, numberView, gradientView);
                        }
                    } else {
                        missingId = R.id.tvNumber;
                    }
                }
            }
        }
        // Reached when any child lookup returns null; getResourceName gives the full
        // package:type/entry name of the missing id.
        String resourceName = view.getResources().getResourceName(missingId);
        // Drawable.resolveOpacity(0, 0) returns 0 because both opacities match, so messageLength
        // is 31.
        int messageLength = Drawable.resolveOpacity(0, 0) + 31;
        int[] encoded = {};
        Object[] decoded = new Object[1];
        decryptBlocks(messageLength, encoded, decoded);
        // The decoded prefix is interned and the resource name appended before the exception is
        // thrown.
        String message = ((String) decoded[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    // Decrypts pairs of packed ints into result[0], calling round functions that are resolved by reflection.
    private static void decryptBlocks(int charCount, int[] data, Object[] result) {
        try {
            // state carries blockIndex and the left and right halves between this method and the
            // reflective round calls, which all receive the same object.
            IntArrayUtils state = new IntArrayUtils();
            // block holds one 64-bit block as four 16-bit chars, and output gets two chars for
            // each input int.
            char[] block = new char[4];
            char[] output = new char[data.length * 2];
            int[] key = keySchedule;
            Throwable failure;
            lookup: {
                // First pass: each key entry is mapped through the method cached under -642622809,
                // which is loaded and cached on first use, to build transformed.
                if (key != null) {
                    int step = decryptSeed + 25;
                    decryptState = step % 128;
                    int keyLength;
                    int[] transformed;
                    int index;
                    if (step % 2 == 0) {
                        keyLength = key.length;
                        transformed = new int[keyLength];
                        index = 1;
                    } else {
                        keyLength = key.length;
                        transformed = new int[keyLength];
                        index = 0;
                    }
                    while (index < keyLength) {
                        int loopStep = decryptSeed + 69;
                        decryptState = loopStep % 128;
                        if (loopStep % 2 == 0) {
                            int entry = key[index];
                            int value;
                            try {
                                Object[] args = {entry};
                                Object method = MethodLookup.cached(-642622809);
                                if (method == null) {
                                    int first = 511 - (android.os.Process.myTid() >> 22);
                                    float complexToFloat = TypedValue.complexToFloat(0);
                                    int second = 3 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                                    char tag = (char) (37198 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
                                    byte seed = (byte) (NAME_SEED & 5);
                                    byte offset = (byte) -seed;
                                    method = MethodLookup.load(first, second, tag, 1742618425, false,
                                            decodeString(seed, offset, (byte) (offset + 1)), new Class[]{int.class});
                                }
                                value = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable error) {
                                Throwable cause = error.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw error;
                            }
                            transformed[index] = value;
                            index %= 0;
                            continue;
                        }
                        // Each entry is boxed as the single int argument, and invoke gets a null
                        // receiver because the resolved method is static.
                        int entry = key[index];
                        int value;
                        try {
                            Object[] args = {entry};
                            Object method = MethodLookup.cached(-642622809);
                            if (method == null) {
                                int first = TextUtils.getTrimmedLength("") + 511;
                                int second = TextUtils.indexOf("", "", 0, 0) + 3;
                                char tag = (char) (37198 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
                                byte seed = (byte) (NAME_SEED & 5);
                                byte offset = (byte) -seed;
                                method = MethodLookup.load(first, second, tag, 1742618425, false,
                                        decodeString(seed, offset, (byte) (offset + 1)), new Class[]{int.class});
                            }
                            value = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable error) {
                            // A failure leaves the labelled lookup block, so the shared handler
                            // after it can unwrap the cause.
                            failure = error;
                            break lookup;
                        }
                        transformed[index] = value;
                        index++;
                    }
                    key = transformed;
                }
                // roundKeys takes its length from the transformed key and is then filled from a
                // second transformation of keySchedule, which has the same length.
                int roundKeyLength = key.length;
                int[] roundKeys = new int[roundKeyLength];
                int[] source = keySchedule;
                if (source != null) {
                    int sourceLength = source.length;
                    int[] converted = new int[sourceLength];
                    for (int position = 0; position < sourceLength; position++) {
                        int entry = source[position];
                        int value;
                        try {
                            Object[] args = {entry};
                            Object method = MethodLookup.cached(-642622809);
                            if (method == null) {
                                // getPackedPositionType(0L) is 0 for a group position, so first is
                                // 511 and second is 3, and tag is 37198 because resolveOpacity(0,
                                // 0) is 0; NAME_SEED & 5 is 75 & 5 = 1, so decodeString gets base
                                // 1, offset -1 and count 0.
                                int first = 511 - ExpandableListView.getPackedPositionType(0L);
                                int second = ExpandableListView.getPackedPositionType(0L) + 3;
                                char tag = (char) (37198 - Drawable.resolveOpacity(0, 0));
                                byte seed = (byte) (NAME_SEED & 5);
                                byte offset = (byte) -seed;
                                method = MethodLookup.load(first, second, tag, 1742618425, false,
                                        decodeString(seed, offset, (byte) (offset + 1)), new Class[]{int.class});
                            }
                            value = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable error) {
                            failure = error;
                            break lookup;
                        }
                        converted[position] = value;
                    }
                    source = converted;
                }
                System.arraycopy(source, 0, roundKeys, 0, roundKeyLength);
                // Nothing else in this method writes blockIndex after this line, so the loop
                // depends on the call at the end of each pass, which receives state, to move it
                // toward data.length.
                state.blockIndex = 0;
                rounds: while (true) {
                    if (state.blockIndex < data.length) {
                        // Each pair of ints is split into four chars and rejoined as two 32-bit
                        // halves; data[blockIndex + 1] is read, so blockIndex must stay at least
                        // one below the last index.
                        block[0] = (char) (data[state.blockIndex] >> 16);
                        block[1] = (char) data[state.blockIndex];
                        block[2] = (char) (data[state.blockIndex + 1] >> 16);
                        block[3] = (char) data[state.blockIndex + 1];
                        state.left = (block[0] << 16) + block[1];
                        state.right = (block[2] << 16) + block[3];
                        // prepareRound is applied to roundKeys both before and after each block.
                        IntArrayUtils.prepareRound(roundKeys);
                        int step = decryptSeed + 81;
                        decryptState = step % 128;
                        // Sixteen Feistel rounds: left is mixed with the round's key, passed
                        // through substitute and the reflective round function, and the halves
                        // rotate so the function's result becomes the new right half.
                        for (int round = 0; round < 16; round++) {
                            state.left ^= roundKeys[round];
                            int substituted = IntArrayUtils.substitute(state.left);
                            int value;
                            try {
                                Object[] args = new Object[4];
                                args[3] = state;
                                args[2] = state;
                                args[1] = substituted;
                                args[0] = state;
                                Object method = MethodLookup.cached(1115630962);
                                if (method == null) {
                                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                    int first = 536 - (currentThreadTimeMillis < -1L ? -1
                                            : currentThreadTimeMillis == -1L ? 0 : 1);
                                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                    int second = 3
                                            - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
                                    char tag = (char) (ExpandableListView.getPackedPositionChild(0L) + 1);
                                    byte seed = (byte) 0;
                                    byte offset = (byte) (seed - 1);
                                    method = MethodLookup.load(first, second, tag, -65845012, false,
                                            decodeString(seed, offset, (byte) (offset + 1)),
                                            new Class[]{Object.class, int.class, Object.class, Object.class});
                                }
                                value = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable error) {
                                failure = error;
                                break rounds;
                            }
                            state.left = state.right;
                            state.right = value;
                        }
                        // The swap undoes the rotation of the last round, then round keys 16 and
                        // 17 are XORed into the right and left halves.
                        int swap = state.left;
                        state.left = state.right;
                        state.right = swap;
                        state.right ^= roundKeys[16];
                        state.left ^= roundKeys[17];
                        int leftValue = state.left;
                        int rightValue = state.right;
                        block[0] = (char) (state.left >>> 16);
                        block[1] = (char) state.left;
                        block[2] = (char) (state.right >>> 16);
                        block[3] = (char) state.right;
                        IntArrayUtils.prepareRound(roundKeys);
                        // The four result chars go to blockIndex * 2 onward, so blockIndex 2 fills
                        // output chars 4 through 7.
                        output[state.blockIndex * 2] = block[0];
                        output[state.blockIndex * 2 + 1] = block[1];
                        output[state.blockIndex * 2 + 2] = block[2];
                        output[state.blockIndex * 2 + 3] = block[3];
                        try {
                            Object[] args = {state, state};
                            Object method = MethodLookup.cached(-286704317);
                            if (method == null) {
                                // This lookup passes an empty name and two Object parameters, and
                                // both arguments are state.
                                method = MethodLookup.load((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 24,
                                        View.resolveSizeAndState(0, 0, 0) + 6,
                                        (char) (10249 - (ViewConfiguration.getDoubleTapTimeout() >> 16)), 1350916317,
                                        false, "", new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                            // continue moves to the next block, while a failure breaks out past
                            // the normal return to the error handler.
                            continue;
                        } catch (Throwable error) {
                            failure = error;
                            break;
                        }
                    }
                    // Only the first charCount chars are kept, so charCount must not exceed
                    // output.length.
                    result[0] = new String(output, 0, charCount);
                    return;
                }
            }
            // Reflective failures arrive wrapped in InvocationTargetException; when a cause is
            // present it is rethrown, so callers see the invoked method's own exception.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // rethrow lets checked throwables leave this method without a throws clause.
            throw rethrow(thrown);
        }
    }

    // Builds a reflective lookup name from NAME_BYTES.
    private static String decodeString(short base, short offset, short count) {
        // index is incremented before each read, so reading starts at offset + 5; for offset -1
        // the first entry read is index 4.
        int index = offset + 4;
        byte[] source = NAME_BYTES;
        // The first byte is 101 - base; when source is null it is first replaced by index minus
        // that value.
        int value = 101 - base;
        // The result has count * 3 + 1 bytes, so count 0 yields a single byte and the loop returns
        // before reading source.
        int last = count * 3;
        byte[] bytes = new byte[last + 1];
        int position;
        if (source == null) {
            value = -value + index;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            bytes[position] = (byte) value;
            if (position == last) {
                // String(byte[], int hibyte) with hibyte 0 maps each byte to the char with that
                // low byte, so negative bytes become chars 128 to 255.
                return new String(bytes, 0);
            }
            position++;
            index++;
            value = -source[index] + value;
        }
    }

    /**
     * Casting to T, inferred as RuntimeException at the call site, lets any Throwable escape
     * unchecked; the method never returns normally, and callers write throw rethrow(...) so the
     * compiler treats that path as ending.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
