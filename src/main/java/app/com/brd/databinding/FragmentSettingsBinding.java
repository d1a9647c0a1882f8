/*
 * Binds the settings fragment layout to typed fields: inflate turns the layout resource into a
 * view tree, optionally adds it to a parent, and hands the root to bind, which finds the
 * RecyclerView child and wraps both views in a new binding. When that child is missing, bind
 * builds a message from decodeString's output plus the id's resource name and throws
 * NullPointerException. decodeString maps a static character table through reflectively looked-up
 * methods, then reads it back to front through one of three index arrays. Most methods also update
 * the shared static counters stateIndex and stateCounter, whose parity picks a branch.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import java.lang.reflect.Method;

import app.reflect.IntPair;
import reflect.MethodLookup;

public final class FragmentSettingsBinding implements ViewBinding {
    /**
     * Source of the per-step deltas in buildName, read from position s + 5 onward.
     */
    private static final byte[] decodeTable = {};
    private static final int decodeSeed;
    /**
     * decodeString sets sequenceNext to sequenceSlot plus a constant, modulo 128, and uses the
     * parity of that sum to choose a branch.
     */
    private static int sequenceSlot;
    private static int sequenceNext;
    /**
     * Shared counters rewritten by getRoot, getRootLayout, inflate and bind; each write is a
     * non-negative sum modulo 128, so both stay in 0 to 127.
     */
    private static int stateCounter;
    private static int stateIndex;
    /**
     * Character table that decodeString maps one char at a time before indexing into it.
     */
    private static char[] encodedChars;
    /**
     * Argument to a reflected method whose int result is subtracted from every decoded char.
     */
    private static int decodeKey;
    /**
     * decodeString tests useByteIndex first, then useCharIndex; when both are false it falls back
     * to the int index array.
     */
    private static boolean useCharIndex;
    private static boolean useByteIndex;

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Always set once an instance exists, because bind throws before construction when
     * R.id.rvSettings is not found.
     */
    @NonNull
    public final RecyclerView rvSettings;

    static {
        // Counters start at 0 and 1, and both index flags start true, so decodeString takes the
        // byte-index path.
        decodeSeed = 185;
        sequenceSlot = 0;
        sequenceNext = 1;
        stateCounter = 0;
        stateIndex = 1;
        encodedChars = new char[]{};
        decodeKey = 2083946438;
        useCharIndex = true;
        useByteIndex = true;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // stateCounter is rederived from stateIndex plus a constant; with stateIndex 1, i2 is 32,
        // stateCounter becomes 32, and the even value selects the plain getRootLayout branch.
        int i2 = stateIndex + 31;
        stateCounter = i2 % 128;
        ConstraintLayout rootLayout;
        if (i2 % 2 != 0) {
            rootLayout = getRootLayout();
            int i4 = 42 / 0;
        } else {
            rootLayout = getRootLayout();
        }
        int i3 = stateIndex + 69;
        stateCounter = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 90 / 0;
        }
        return rootLayout;
    }

    /**
     * Private so that instances come only from bind, after it has checked the child view.
     */
    private FragmentSettingsBinding(@NonNull ConstraintLayout constraintLayout, @NonNull RecyclerView recyclerView) {
        this.rootView = constraintLayout;
        this.rvSettings = recyclerView;
    }

    @NonNull
    public final ConstraintLayout getRootLayout() {
        // stateIndex is set from stateCounter + 113 modulo 128, then stateCounter from that result
        // + 87; starting at 32 gives i2 145, stateIndex 17 (odd, so the plain branch), then
        // stateCounter 104.
        int i2 = stateCounter + 113;
        int i3 = i2 % 128;
        stateIndex = i3;
        ConstraintLayout constraintLayout;
        if (i2 % 2 == 0) {
            constraintLayout = this.rootView;
            int i4 = 99 / 0;
        } else {
            constraintLayout = this.rootView;
        }
        // 87 is added to the already reduced value, not to i2.
        i3 += 87;
        stateCounter = i3 % 128;
        return constraintLayout;
    }

    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Delegates with no parent; the attach flag is the parity of stateIndex + 93, so
        // stateIndex 1 gives 94, which is even, and the flag is false.
        int i2 = stateIndex + 93;
        stateCounter = i2 % 128;
        FragmentSettingsBinding inflate = inflate(layoutInflater, null, i2 % 2 != 0);
        int i3 = stateIndex + 121;
        stateCounter = i3 % 128;
        if (i3 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return inflate;
    }

    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is false, so the parent supplies only layout parameters; when z is true,
        // addView attaches the view explicitly below.
        View inflate = layoutInflater.inflate(R.layout.fragment_settings, viewGroup, false);
        if (z) {
            int i2 = stateIndex + 47;
            stateCounter = i2 % 128;
            viewGroup.addView(inflate);
            int i4 = stateCounter + 21;
            stateIndex = i4 % 128;
        }
        // bind also checks that the expected child is present.
        return bind(inflate);
    }

    @NonNull
    public static FragmentSettingsBinding bind(@NonNull View view) {
        // stateIndex is rederived from stateCounter + 27; the labeled block below is left early
        // when the RecyclerView is missing.
        int i2 = stateCounter + 27;
        stateIndex = i2 % 128;
        missingId: {
            RecyclerView recyclerView;
            if (i2 % 2 == 0) {
                recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rvSettings);
                int i3 = 30 / 0;
                if (recyclerView == null) {
                    // Skips construction and falls through to the error path after the block.
                    break missingId;
                }
            } else {
                recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rvSettings);
                if (recyclerView == null) {
                    break missingId;
                }
            }
            // The passed view itself is cast, so bind expects the root of fragment_settings; any
            // other view type throws ClassCastException.
            ConstraintLayout constraintLayout = (ConstraintLayout) view;
            FragmentSettingsBinding fragmentSettingsBinding = new FragmentSettingsBinding(constraintLayout, recyclerView);
            int i3 = stateIndex + 115;
            stateCounter = i3 % 128;
            if (i3 % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return fragmentSettingsBinding;
        }
        // Error path: the message ends with the full resource name of the missing id.
        String resourceName = view.getResources().getResourceName(R.id.rvSettings);
        byte[] byteIndices = {};
        // Added to each byte index inside decodeString before the table lookup.
        int offset = android.os.Process.getGidForName("") + 128;
        Object[] out = new Object[1];
        // The decoded text comes back in out[0] because decodeString returns nothing.
        decodeString(byteIndices, null, offset, null, out);
        String message = ((String) out[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    /**
     * Decodes an encoded string from the character table and stores it in out[0].
     */
    private static void decodeString(byte[] byteIndices, int[] intIndices, int offset, char[] charIndices, Object[] out) {
        // Every throwable, checked or not, ends in sneakyThrow and is rethrown unchanged.
        try {
            // Holds the loop index and length; the reflected stepping method receives it twice and
            // advances it.
            IntPair cursor = new IntPair();
            char[] table = encodedChars;
            Throwable error;
            failed: {
                // Each table char is passed through a reflected static method; the results replace
                // the local table only, leaving encodedChars as it was.
                if (table != null) {
                    int i2 = sequenceSlot + 39;
                    sequenceNext = i2 % 128;
                    int length = table.length;
                    char[] mapped = new char[length];
                    for (int j = 0; j < length; j++) {
                        char c = table[j];
                        char charValue;
                        try {
                            Object[] args = {(int) c};
                            // Methods are cached under integer keys; on a miss,
                            // MethodLookup.create builds one from arguments computed by platform
                            // calls.
                            Object method = MethodLookup.getCached(884647761);
                            if (method == null) {
                                float pointLength = PointF.length(0.0F, 0.0F);
                                method = MethodLookup.create((pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 48,
                                        (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 6,
                                        (char) TextUtils.getOffsetBefore("", 0), -1965636913, false, "",
                                        new Class[]{int.class});
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            // Any failure leaves the labeled block and reaches the rethrow logic
                            // at its end.
                            error = t;
                            break failed;
                        }
                        mapped[j] = charValue;
                    }
                    table = mapped;
                }
                // The int obtained from decodeKey is subtracted from every char taken from the
                // table.
                int key = FragmentSettingsBinding.decodeKey;
                int intValue;
                try {
                    Object[] args = {key};
                    Object method = MethodLookup.getCached(-527748713);
                    if (method == null) {
                        int i2 = MotionEvent.axisFromString("") + 536;
                        int i3 = 3 - Drawable.resolveOpacity(0, 0);
                        char c = (char) KeyEvent.getDeadChar(0, 0);
                        byte b = (byte) -1;
                        byte b1 = (byte) (b + 1);
                        method = MethodLookup.create(i2, i3, c, 1592218633, false, buildName(b, b1, (byte) (b1 + 1)),
                                new Class[]{int.class});
                    }
                    intValue = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    error = t;
                    break failed;
                }
                // decoded[k] = table[byteIndices[len - 1 - k] + offset] - intValue, so output
                // order reverses the indices: for three indices, decoded[0] comes from the last
                // one.
                if (useByteIndex) {
                    cursor.length = byteIndices.length;
                    char[] decoded = new char[cursor.length];
                    cursor.index = 0;
                    // The loop has no increment of its own, so it ends only when the reflected
                    // method advances cursor.index.
                    while (cursor.index < cursor.length) {
                        decoded[cursor.index] = (char) (table[byteIndices[cursor.length - 1
                                - cursor.index] + offset] - intValue);
                        try {
                            Object[] args = {cursor, cursor};
                            Object method = MethodLookup.getCached(-986271398);
                            if (method == null) {
                                int i2 = -16776920 - Color.rgb(0, 0, 0);
                                int i3 = 6 - View.MeasureSpec.makeMeasureSpec(0, 0);
                                char c = (char) Color.argb(0, 0, 0, 0);
                                byte b = (byte) -1;
                                byte b1 = (byte) (b + 1);
                                method = MethodLookup.create(i2, i3, c, 2069550276, false, buildName(b, b1, (byte) b1),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            error = t;
                            break failed;
                        }
                    }
                    out[0] = new String(decoded);
                    return;
                }
                // Same as the byte path, except offset is subtracted; with sequenceSlot 0, 121 is
                // odd, so decoding starts at index 0.
                if (useCharIndex) {
                    int i2 = sequenceSlot + 121;
                    sequenceNext = i2 % 128;
                    char[] decoded;
                    if (i2 % 2 == 0) {
                        cursor.length = charIndices.length;
                        decoded = new char[cursor.length];
                        cursor.index = 1;
                    } else {
                        cursor.length = charIndices.length;
                        decoded = new char[cursor.length];
                        cursor.index = 0;
                    }
                    while (cursor.index < cursor.length) {
                        decoded[cursor.index] = (char) (table[charIndices[cursor.length - 1
                                - cursor.index] - offset] - intValue);
                        try {
                            Object[] args = {cursor, cursor};
                            Object method = MethodLookup.getCached(-986271398);
                            if (method == null) {
                                int i3 = (ViewConfiguration.getTapTimeout() >> 16) + 296;
                                int i4 = 6 - (ViewConfiguration.getPressedStateDuration() >> 16);
                                char c = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
                                byte b = (byte) -1;
                                byte b1 = (byte) (b + 1);
                                method = MethodLookup.create(i3, i4, c, 2069550276, false, buildName(b, b1, (byte) b1),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            error = t;
                            break failed;
                        }
                    }
                    out[0] = new String(decoded);
                    return;
                }
                // Fallback when both flags are false; this loop advances cursor.index itself, and
                // with sequenceSlot 0 the odd sum 19 selects the reversed lookup and a step of
                // one.
                cursor.length = intIndices.length;
                char[] decoded = new char[cursor.length];
                cursor.index = 0;
                while (cursor.index < cursor.length) {
                    int i2 = sequenceSlot + 19;
                    sequenceNext = i2 % 128;
                    int next;
                    if (i2 % 2 == 0) {
                        decoded[cursor.index] = (char) (table[intIndices[cursor.length % cursor.index]
                                % offset] << intValue);
                        next = cursor.index % 0;
                    } else {
                        decoded[cursor.index] = (char) (table[intIndices[cursor.length - 1
                                - cursor.index] - offset] - intValue);
                        next = cursor.index + 1;
                    }
                    cursor.index = next;
                }
                out[0] = new String(decoded);
                return;
            }
            // Method.invoke wraps exceptions from the target method, so the cause is rethrown when
            // present, otherwise the throwable itself.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds a method name from the decode table.
     */
    private static String buildName(short s, byte b, int i) {
        // The result has 1 - 4 * b bytes; the first byte comes from i, and each later byte
        // subtracts source[position], starting at s + 5. Callers pass b = 0, giving one byte, so
        // source is never read.
        int position = s + 4;
        byte[] source = decodeTable;
        int size = 1 - b * 4;
        int value = 116 - i * 4;
        byte[] result = new byte[size];
        int index;
        // With no source table, the starting value comes from position and size instead of i.
        if (source == null) {
            index = 0;
            value = position + -size;
        } else {
            index = 0;
        }
        while (true) {
            position++;
            int nextIndex = index + 1;
            result[index] = (byte) value;
            if (nextIndex == size) {
                // This constructor sets each char's high byte to 0, so each byte maps to one char.
                return new String(result, 0);
            }
            byte delta = source[position];
            index = nextIndex;
            value += -delta;
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
