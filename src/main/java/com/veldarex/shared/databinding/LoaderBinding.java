/*
 * Binds the loader layout by inflating R.layout.loader, finding its background image, shadow card
 * and progress bar by id, and holding them with the ConstraintLayout root in final fields. Control
 * runs from inflate(inflater) to the three-argument inflate, then to bind, which is the only
 * caller of the private constructor. Every public method also advances the static counters
 * flowState and frameStep modulo 128, so that state is shared by all instances and calls. When a
 * child id is missing, bind has decryptChars build a message prefix through helpers that
 * MethodLookup resolves by reflection, appends the missing resource name and throws
 * NullPointerException.
 */
package com.veldarex.shared.databinding;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.veldarex.shared.R;

import java.lang.reflect.Method;

import reflect.MethodLookup;
import app.reflect.PositionHolder;

public final class LoaderBinding implements ViewBinding {
    /**
     * Source of 16-bit values that decryptChars reads instead of byteTable when no byte table is
     * available; each entry is XORed with the long constant and narrowed before use.
     */
    private static short[] shortTable;
    /**
     * Read only by decodeSymbol, where each element is a delta added to the running character
     * value.
     */
    private static final byte[] encodedData = {};
    private static final int keySeed;
    /**
     * stateIndex and stateNext are counters that decryptChars advances modulo 128; the parity of
     * the sums picks branches there.
     */
    private static int stateIndex;
    private static int stateNext;
    /**
     * flowState and frameStep are the counters advanced by the binding methods; each update adds a
     * constant and keeps the sum modulo 128.
     */
    private static int flowState;
    private static int frameStep;
    /**
     * keyOffset, keyMask and baseValue are only used after XOR with the long constant and
     * narrowing to int, as index offsets, length adjustments or a helper argument.
     */
    private static int keyOffset;
    private static int keyMask;
    private static int baseValue;
    /**
     * When non-null, decryptChars reads 8-bit entries from this table; when null it falls back to
     * shortTable.
     */
    private static byte[] byteTable;
    /**
     * Returned by getRoot and getRootView; it is the view passed to bind, cast to
     * ConstraintLayout.
     */
    private final ConstraintLayout rootView;
    /**
     * The three public views are never null, because bind only builds an instance after each
     * lookup has succeeded.
     */
    public final ShapeableImageView loaderBackground;
    public final MaterialCardView loaderBackgroundShadow;
    public final ProgressBar spinKit;

    static {
        // Starts the shared counters at known values, so the first updates are predictable; for
        // example the first inflate(inflater) sets frameStep to (0 + 47) % 128 = 47.
        keySeed = 113;
        stateIndex = 0;
        stateNext = 1;
        flowState = 0;
        frameStep = 1;
        keyOffset = 230571800;
        keyMask = -1355977359;
        baseValue = 1280985518;
        byteTable = new byte[]{};
    }

    /**
     * Satisfies ViewBinding by delegating to getRootView, so both return the same root.
     */
    @Override
    public final View getRoot() {
        // With flowState 0 this sets frameStep to 57 before getRootView updates the counters
        // again.
        int next = flowState + 57;
        frameStep = next % 128;
        ConstraintLayout root = getRootView();
        int after = frameStep + 111;
        flowState = after % 128;
        if (after % 2 != 0) {
            int trap = 44 / 0;
        }
        return root;
    }

    /**
     * Private so that instances only come from bind, which has already checked every child view.
     */
    private LoaderBinding(ConstraintLayout rootView, ShapeableImageView loaderBackground, MaterialCardView loaderBackgroundShadow, ProgressBar spinKit) {
        this.rootView = rootView;
        this.loaderBackground = loaderBackground;
        this.loaderBackgroundShadow = loaderBackgroundShadow;
        this.spinKit = spinKit;
    }

    /**
     * Updates both counters in sequence: with frameStep 57, flowState becomes (57 + 95) % 128 = 24
     * and then frameStep becomes (24 + 95) % 128 = 119.
     */
    public final ConstraintLayout getRootView() {
        int next = frameStep + 95;
        int state = flowState = next % 128;
        ConstraintLayout rootView = this.rootView;
        int after = state + 95;
        frameStep = after % 128;
        return rootView;
    }

    /**
     * Passes a null parent and attachToParent false, so the inflated view is never added to
     * anything and the addView step in the other overload is not reached.
     */
    public static LoaderBinding inflate(LayoutInflater inflater) {
        int next = flowState + 47;
        frameStep = next % 128;
        LoaderBinding binding = inflate(inflater, null, false);
        int after = frameStep + 57;
        flowState = after % 128;
        if (after % 2 != 0) {
            throw null;
        }
        return binding;
    }

    /**
     * Both parity branches inflate with attachToRoot false, which lets a non-null parent supply
     * layout params without attaching; attaching, when asked for, is done separately below.
     */
    public static LoaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        int next = flowState + 105;
        frameStep = next % 128;
        View root;
        if (next % 2 == 0) {
            root = inflater.inflate(R.layout.loader, parent, false);
            if (!attachToParent) {
                return bind(root);
            }
        } else {
            root = inflater.inflate(R.layout.loader, parent, false);
            if (!attachToParent) {
                return bind(root);
            }
        }
        // Reached only when attachToParent is true; parent must then be non-null or this call
        // throws NullPointerException.
        parent.addView(root);
        int after = flowState + 41;
        frameStep = after % 128;
        return bind(root);
    }

    /**
     * Looks up the children in a fixed order and stops at the first miss, leaving id set to that
     * child's id so the message names it.
     */
    public static LoaderBinding bind(View rootView) {
        int next = frameStep + 81;
        flowState = next % 128;
        int id = R.id.loader_background;
        ShapeableImageView loaderBackground = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
        if (loaderBackground != null) {
            id = R.id.loader_background_shadow;
            MaterialCardView loaderBackgroundShadow = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
            if (loaderBackgroundShadow != null) {
                id = R.id.spin_kit;
                ProgressBar spinKit = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                if (spinKit != null) {
                    // Assumes the root is a ConstraintLayout; any other view type makes this cast
                    // throw ClassCastException.
                    ConstraintLayout rootView2 = (ConstraintLayout) rootView;
                    LoaderBinding loaderBinding = new LoaderBinding(rootView2, loaderBackground, loaderBackgroundShadow, spinKit);
                    int after = frameStep + 125;
                    flowState = after % 128;
                    if (after % 2 != 0) {
                        int trap = 45 / 0;
                    }
                    return loaderBinding;
                }
            }
        }
        // Resolves the id of the first missing child; for example, if the background is found but
        // the shadow is not, id still holds R.id.loader_background_shadow.
        String resourceName = rootView.getResources().getResourceName(id);
        // Color.green(0) is 0, so lengthKey is -67; PointF.length(0, 0) is 0, so offset is
        // 1567403477.
        int lengthKey = Color.green(0) - 67;
        float pointLength = PointF.length(0.0F, 0.0F);
        int offset = (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 1567403477;
        short shift = (short) (-3 - Drawable.resolveOpacity(0, 0));
        byte mask = (byte) (ViewConfiguration.getFadingEdgeLength() >> 16);
        int seed = KeyEvent.keyCodeFromString("") + 478731184;
        Object[] resArray;
        // Both names refer to one array, so the string decryptChars stores in result[0] is read
        // back through resArray2.
        Object[] resArray2 = resArray = new Object[1];
        decryptChars(lengthKey, offset, shift, mask, seed, resArray);
        // The decoded prefix is interned and the resource name is appended to form the exception
        // message.
        String message = ((String) resArray2[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    // Decodes a string from the static tables through reflectively resolved helpers and stores it in result[0].
    private static void decryptChars(int lengthKey, int offset, short shift, byte mask, int seed, Object[] result) {
        // The outer catch sends every Throwable, checked ones included, through rethrowUnchecked,
        // so the method needs no throws clause.
        try {
            PositionHolder holder = new PositionHolder();
            StringBuilder builder = new StringBuilder();
            // Local copy shadows the static keyMask; the static field is still read by name
            // further down.
            int keyMask = LoaderBinding.keyMask;
            int length;
            try {
                Object[] args = new Object[2];
                args[1] = keyMask;
                args[0] = lengthKey;
                // A cached Method is used when present; otherwise resolveMethod finds it from the
                // given numbers, a name from decodeSymbol and an (int, int) signature, and it is
                // invoked as a static method with a null receiver.
                Object method = MethodLookup.getCachedMethod(-1536757839);
                if (method == null) {
                    int code = 184 - View.resolveSizeAndState(0, 0, 0);
                    int size = 5 - ExpandableListView.getPackedPositionChild(0L);
                    float maxVolume = AudioTrack.getMaxVolume();
                    char tag = (char) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
                    byte zero = (byte) 0;
                    byte one = (byte) (zero + 1);
                    method = MethodLookup.resolveMethod(code, size, tag, 436898351, false, decodeSymbol(zero, one, (byte) (one - 1)),
                            new Class[]{int.class, int.class});
                }
                // The first helper yields the string length; -1 means the length must instead be
                // read from a table.
                length = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                // Reflective calls wrap a helper's exception in InvocationTargetException, so its
                // cause is rethrown when present to surface the helper's own exception.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int lengthFromTable;
            // lengthFromTable is 1 only for the -1 sentinel; besides choosing the table path it is
            // added to the start index later.
            if (length == -1) {
                lengthFromTable = 1;
            } else {
                lengthFromTable = 0;
            }
            Throwable failure;
            // Any reflective failure inside this block sets failure and breaks out, which skips
            // writing result[0] and goes to the rethrow below.
            decode: {
                if (lengthFromTable != 0) {
                    int counter = stateIndex;
                    int step = counter + 17;
                    stateNext = step % 128;
                    // Each entry is converted by a one-argument reflective helper into a new
                    // array; only the local table is replaced, and the byteTable field stays
                    // unchanged.
                    byte[] table = byteTable;
                    if (table != null) {
                        counter += 107;
                        stateNext = counter % 128;
                        int tableLength = table.length;
                        byte[] decoded = new byte[tableLength];
                        for (int index = 0; index < tableLength; index++) {
                            byte raw = table[index];
                            byte decodedByte;
                            try {
                                Object[] args = {(int) raw};
                                Object method = MethodLookup.getCachedMethod(1027704143);
                                if (method == null) {
                                    double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                    method = MethodLookup.resolveMethod((degrees > 0.0 ? 1
                                            : degrees == 0.0 ? 0 : -1) + 344,
                                            View.MeasureSpec.getMode(0) + 6,
                                            (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16), -2094145327, false,
                                            "", new Class[]{int.class});
                                }
                                decodedByte = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            decoded[index] = decodedByte;
                        }
                        table = decoded;
                    }
                    if (table != null) {
                        int branch = stateIndex + 123;
                        stateNext = branch % 128;
                        int value;
                        // Parity of the counter picks one of two formulas; both fetch a position
                        // from the same (int, int) helper called with offset and keyOffset.
                        if (branch % 2 == 0) {
                            byte[] source = byteTable;
                            int tableOffset = keyOffset;
                            int position;
                            try {
                                Object[] args = new Object[2];
                                args[1] = tableOffset;
                                args[0] = offset;
                                Object method = MethodLookup.getCachedMethod(-1536757839);
                                if (method == null) {
                                    int code = 183 - MotionEvent.axisFromString("");
                                    int size = (ViewConfiguration.getFadingEdgeLength() >> 16) + 6;
                                    char tag = (char) (ExpandableListView.getPackedPositionChild(0L) + 1);
                                    byte zero = (byte) 0;
                                    byte one = (byte) (zero + 1);
                                    method = MethodLookup.resolveMethod(code, size, tag, 436898351, false,
                                            decodeSymbol(zero, one, (byte) (one - 1)), new Class[]{int.class, int.class});
                                }
                                position = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            value = (byte) (int) (source[position] | 0x2b0eaabdaf2d6d33L)
                                    % (int) (LoaderBinding.keyMask ^ 0x2b0eaabdaf2d6d33L);
                        } else {
                            byte[] source = byteTable;
                            int tableOffset = keyOffset;
                            int position;
                            try {
                                Object[] args = new Object[2];
                                args[1] = tableOffset;
                                args[0] = offset;
                                Object method = MethodLookup.getCachedMethod(-1536757839);
                                if (method == null) {
                                    long elapsedRealtime = SystemClock.elapsedRealtime();
                                    int code = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 183;
                                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                    int size = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 5;
                                    char tag = (char) Color.argb(0, 0, 0, 0);
                                    byte zero = (byte) 0;
                                    byte one = (byte) (zero + 1);
                                    method = MethodLookup.resolveMethod(code, size, tag, 436898351, false,
                                            decodeSymbol(zero, one, (byte) (one - 1)), new Class[]{int.class, int.class});
                                }
                                position = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            value = (byte) (int) (source[position] ^ 0x2b0eaabdaf2d6d33L)
                                    + (int) (LoaderBinding.keyMask ^ 0x2b0eaabdaf2d6d33L);
                        }
                        // The table-derived length is narrowed to a byte, so it lies between -128
                        // and 127.
                        length = (byte) value;
                    } else {
                        // Without a byte table the length comes from shortTable at offset plus the
                        // decoded keyOffset.
                        length = (short) ((short) (int) (shortTable[offset
                                + (int) (keyOffset ^ 0x2b0eaabdaf2d6d33L)] ^ 0x2b0eaabdaf2d6d33L)
                                + (int) (LoaderBinding.keyMask ^ 0x2b0eaabdaf2d6d33L));
                    }
                }
                // A length of zero or less leaves the builder empty, so result[0] becomes an empty
                // string.
                if (length > 0) {
                    int step = stateIndex + 31;
                    stateNext = step % 128;
                    // Start index for the characters that follow; the loop below moves it downward
                    // with index--.
                    holder.index = offset + length - 2 + (int) (keyOffset ^ 0x2b0eaabdaf2d6d33L)
                            + lengthFromTable;
                    int baseValue = LoaderBinding.baseValue;
                    Object appended;
                    try {
                        // Arguments are holder, seed, baseValue and builder in that order,
                        // matching the (Object, int, int, Object) signature used for lookup.
                        Object[] args = new Object[4];
                        args[3] = builder;
                        args[2] = baseValue;
                        args[1] = seed;
                        args[0] = holder;
                        Object method = MethodLookup.getCachedMethod(1851659315);
                        if (method == null) {
                            int code = 142 - (ViewConfiguration.getTouchSlop() >> 8);
                            int size = View.getDefaultSize(0, 0) + 6;
                            char tag = (char) ((KeyEvent.getMaxKeyCode() >> 16) + 28755);
                            byte zero = (byte) 0;
                            byte same = (byte) zero;
                            method = MethodLookup.resolveMethod(code, size, tag, -802000467, false, decodeSymbol(zero, same, (byte) same),
                                    new Class[]{Object.class, int.class, int.class, Object.class});
                        }
                        appended = ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break decode;
                    }
                    ((StringBuilder) appended).append(holder.current);
                    // Each character after this one is previous plus an adjusted delta; if
                    // previous is 65 and (value + shift) ^ mask is 2, the next character is 67.
                    holder.previous = holder.current;
                    byte[] table = byteTable;
                    if (table != null) {
                        int tableLength = table.length;
                        byte[] decoded = new byte[tableLength];
                        int index = 0;
                        while (index < tableLength) {
                            int loopStep = stateIndex + 99;
                            stateNext = loopStep % 128;
                            if (loopStep % 2 == 0) {
                                decoded[index] = (byte) (int) (table[index] % 3102604924969381171L);
                                continue;
                            }
                            decoded[index] = (byte) (int) (table[index] ^ 0x2b0eaabdaf2d6d33L);
                            index++;
                        }
                        table = decoded;
                    }
                    // Chooses which table the character loop reads; that loop reads the byteTable
                    // field directly, XORing each entry.
                    int hasByteTable = table != null ? 1 : 0;
                    // Count starts at 1 because one character is already appended, so the loop
                    // adds length - 1 more, for length characters in all.
                    holder.count = 1;
                    while (holder.count < length) {
                        int loopStep = stateNext + 29;
                        stateIndex = loopStep % 128;
                        if (loopStep % 2 != 0) {
                            throw null;
                        }
                        if (hasByteTable != 0) {
                            byte value = (byte) (int) (byteTable[holder.index--]
                                    ^ 0x2b0eaabdaf2d6d33L);
                            holder.current = (char) (holder.previous + ((byte) (value + shift) ^ mask));
                        } else {
                            short value = (short) (int) (shortTable[holder.index--] ^ 0x2b0eaabdaf2d6d33L);
                            holder.current = (char) (holder.previous + ((short) (value + shift) ^ mask));
                        }
                        builder.append(holder.current);
                        holder.previous = holder.current;
                        holder.count++;
                    }
                }
                // Written only on the success path; the failure path leaves result[0] untouched.
                result[0] = builder.toString();
                return;
            }
            // As with the first helper call, a wrapped cause is preferred over the reflection
            // wrapper.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // rethrowUnchecked always throws, and the throw keyword here only tells the compiler
            // the method ends.
            throw rethrowUnchecked(thrown);
        }
    }

    // Builds a helper name from encodedData.
    private static String decodeSymbol(int start, byte base, short count) {
        // With start 0 reading begins after index 3, and count 0 gives a single character built
        // from value alone, so no encodedData entry is read.
        int position = 3 - start * 3;
        byte[] data = encodedData;
        int last = count * 4;
        int value = 110 - base * 2;
        // One slot per character, from index 0 through last inclusive.
        byte[] chars = new byte[last + 1];
        int index = -1;
        // A null table replaces the starting value with position + last.
        if (data == null) {
            value = position + last;
        }
        while (true) {
            index++;
            position++;
            chars[index] = (byte) value;
            if (index == last) {
                // The String(byte[], int) constructor puts the high byte (0 here) above each byte,
                // so every byte becomes a character from 0 to 255.
                return new String(chars, 0);
            }
            // Deltas accumulate: each encodedData entry is added to the running value before the
            // next character is stored.
            value += data[position];
        }
    }

    /**
     * The cast to T is erased at compile time, so the original Throwable is thrown unchanged
     * without being declared; the RuntimeException return type only lets callers write throw
     * before the call.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
