/*
 * Binds the inflated fragment_display_schedule_payment layout to a holder with its RelativeLayout
 * root, an add button, a LinearLayout and a RecyclerView. inflate inflates without attaching, adds
 * the view to the parent when asked and passes it to bind. bind looks the children up in a fixed
 * order and records the id of each as it goes. If one is missing, it decodes a message prefix
 * through decryptString and throws NullPointerException naming that id. decryptString runs in two
 * passes over an IntHolder counter: first each char is turned into a mixed long through
 * reflectively resolved helpers, then each long is narrowed to a char. frameIndex and boundary are
 * static and rewritten by each binding method.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.button.MaterialButton;

import java.lang.reflect.Method;

import app.reflect.IntHolder;
import reflect.MethodLookup;

/**
 * Instances come only from bind, through the private constructor.
 */
public final class FragmentDisplaySchedulePaymentBinding implements ViewBinding {

    /**
     * Read by decodeBytesToString, which adds each entry to a running total to form the next byte.
     */
    private static final byte[] encodedBytes = new byte[]{};

    private static final int keySeed = 0xE2;

    /**
     * callCounter and callCursor are touched only by decryptString; frameIndex and boundary only
     * by the binding methods. Each is kept within 0..127 by "% 128".
     */
    private static int callCounter = 0;

    private static int callCursor = 1;

    private static int frameIndex = 0;

    private static int boundary = 1;

    /**
     * Source chars for decryptString, read from index start for count entries, so start + count
     * must not exceed its length.
     */
    private static char[] charTable = new char[]{};

    /**
     * Passed unchanged to the mixing helper for every char.
     */
    private static long keyLong = -4352386490054350850L;

    @androidx.annotation.NonNull private final RelativeLayout rootView;

    @androidx.annotation.NonNull public final MaterialButton addSchedulePayment;

    @androidx.annotation.NonNull public final LinearLayout addSpLayout;

    /**
     * bind passes rootView itself here, so clRoot and the value returned by getRootLayout are the
     * same object.
     */
    @androidx.annotation.NonNull public final RelativeLayout clRoot;

    @androidx.annotation.NonNull public final RecyclerView recyclerView;

    @Override
    @androidx.annotation.NonNull
    public final View getRoot() {
        frameIndex = (boundary + 25) % 128;
        int parity2 = (frameIndex) % 2;
        // Delegates so that both accessors return the one rootView stored by the constructor.
        RelativeLayout root = getRootLayout();
        boundary = (frameIndex + 27) % 128;
        if ((boundary) % 2 == 0) {
            int halt = 13 / 0;
        }
        return root;
    }

    @androidx.annotation.NonNull
    public final RelativeLayout getRootLayout() {
        // Only the shared frameIndex changes here; the returned root does not depend on it.
        frameIndex = (boundary + 9) % 128;
        int parity2 = (frameIndex) % 2;
        RelativeLayout root = this.rootView;
        frameIndex = (boundary + 3) % 128;
        int parity3 = (frameIndex) % 2;
        return root;
    }

    /**
     * Reached only from bind, after all three children have been found, so no field is null.
     */
    private FragmentDisplaySchedulePaymentBinding(@androidx.annotation.NonNull RelativeLayout rootView,
            @androidx.annotation.NonNull MaterialButton addSchedulePayment,
            @androidx.annotation.NonNull LinearLayout addSpLayout,
            @androidx.annotation.NonNull RelativeLayout clRoot,
            @androidx.annotation.NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.addSchedulePayment = addSchedulePayment;
        this.addSpLayout = addSpLayout;
        this.clRoot = clRoot;
        this.recyclerView = recyclerView;
    }

    // Decrypts a slice of the char table through reflectively resolved helpers and stores the text in result[0].
    private static void decryptString(int start, char key, int count, Object[] result) {
        // Any Throwable leaves through rethrow unchanged, so no checked exceptions are declared.
        try {
            // The same counter drives both passes. Neither loop increments it; each relies on the
            // helper called at the end of an iteration to change counter.index.
            IntHolder counter = new IntHolder();
            // The first pass stores one long per char, so that the second pass can narrow them all
            // at once.
            long[] values = new long[count];
            counter.index = 0;
            while (counter.index < count) {
                int position = counter.index;
                char encoded = charTable[start + position];
                long decodedValue;
                try {
                    // The first helper turns one encoded char, passed as an int, into a boxed
                    // Long; it is resolved only when the cache for its id returns null.
                    Object method = MethodLookup.cached(-723015336);
                    if (method == null) {
                        float length = PointF.length(0.0F, 0.0F);
                        int offset = 112 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
                        int size = (ViewConfiguration.getEdgeSlop() >> 16) + 6;
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        char marker = (char) (1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
                        byte seed = (byte) 0;
                        byte shift = (byte) (seed - 1);
                        method = MethodLookup.resolve(offset, size, marker, 1787546822, false,
                                decodeBytesToString(seed, shift, (byte) (shift + 1)),
                                new Class[]{int.class});
                    }
                    decodedValue = (Long) ((Method) method).invoke(null, new Object[]{(int) encoded});
                } catch (Throwable e) {
                    // Method.invoke wraps the helper's own failure in InvocationTargetException;
                    // throwing the cause shows callers the original exception.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                long mixed;
                try {
                    Object method = MethodLookup.cached(-1106379734);
                    if (method == null) {
                        int offset = 535 - TextUtils.getTrimmedLength("");
                        int size = TextUtils.indexOf("", '0', 0) + 4;
                        char marker = (char) (ViewConfiguration.getScrollDefaultDelay() >> 16);
                        byte seed = (byte) 0;
                        byte shift = (byte) (seed - 1);
                        method = MethodLookup.resolve(offset, size, marker, 6396340, false,
                                decodeBytesToString(seed, shift, (byte) -shift),
                                new Class[]{long.class, long.class, long.class, int.class});
                    }
                    // The second helper receives the converted value, the char's index, keyLong
                    // and key, and returns the long kept for this position.
                    mixed = (Long) ((Method) method).invoke(null,
                            new Object[]{decodedValue, (long) position, keyLong, (int) key});
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                values[position] = mixed;
                try {
                    // This uses the same id and helper as the advance step in the second loop, so
                    // whichever pass resolves it first leaves it cached for the other.
                    Object method = MethodLookup.cached(-1087935850);
                    if (method == null) {
                        int offset = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 414;
                        int size = TextUtils.lastIndexOf("", '0', 0, 0) + 11;
                        char marker = (char) (ViewConfiguration.getScrollBarSize() >> 8);
                        byte seed = (byte) 0;
                        byte shift = (byte) (seed - 1);
                        method = MethodLookup.resolve(offset, size, marker, 21696264, false,
                                decodeBytesToString(seed, shift, (byte) (shift + 3)),
                                new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, new Object[]{counter, counter});
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // The narrowing cast keeps the low 16 bits of each long; for example, 65601 (0x10041)
            // becomes 65.
            char[] chars = new char[count];
            // Reset so the second pass walks the values from index 0.
            counter.index = 0;
            while (counter.index < count) {
                callCursor = (callCounter + 117) % 128;
                int parity2 = (callCursor) % 2;
                chars[counter.index] = (char) values[counter.index];
                try {
                    Object method = MethodLookup.cached(-1087935850);
                    if (method == null) {
                        int offset = 414 - KeyEvent.getDeadChar(0, 0);
                        int size = 9 - android.os.Process.getGidForName("");
                        char marker = (char) Gravity.getAbsoluteGravity(0, 0);
                        byte seed = (byte) 0;
                        byte shift = (byte) (seed - 1);
                        method = MethodLookup.resolve(offset, size, marker, 21696264, false,
                                decodeBytesToString(seed, shift, (byte) (shift + 3)),
                                new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, new Object[]{counter, counter});
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            String decoded = new String(chars);
            callCursor = (callCounter + 55) % 128;
            if ((callCursor) % 2 == 0) {
                throw null;
            }
            // The text is handed back through the caller's one-slot array instead of a return
            // value.
            result[0] = decoded;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @androidx.annotation.NonNull
    public static FragmentDisplaySchedulePaymentBinding inflate(@androidx.annotation.NonNull
                                                                LayoutInflater inflater) {
        boundary = (frameIndex + 53) % 128;
        boolean parity2 = (boundary) % 2 == 0;
        // Delegates to the three-argument overload with a null parent.
        FragmentDisplaySchedulePaymentBinding binding = inflate(inflater, null, parity2);
        return binding;
    }

    // Rebuilds a string from running byte sums of the encoded table.
    private static String decodeBytesToString(short lengthSeed, byte offset, int base) {
        // Output length is 1 - 4 * lengthSeed. The callers in this file pass 0, which gives a
        // one-byte result: the loop writes destination[0], sees byteIndex == 1 == length and stops
        // without reading the table.
        int length = 1 - lengthSeed * 4;
        // The first output byte is the low byte of base * 2 + 105.
        int baseIndex = base * 2 + 105;
        byte[] source = encodedBytes;
        int startIndex = offset + 4;
        byte[] destination = new byte[length];
        int currentIndex = 0;
        int byteIndex;
        // With no table, the start value is rebuilt from startIndex and length instead of base.
        if (source == null) {
            baseIndex = startIndex + length;
        }
        while (true) {
            byteIndex = currentIndex + 1;
            destination[currentIndex] = (byte) baseIndex;
            if (byteIndex == length) {
                break;
            }
            startIndex++;
            // Each later byte is the previous running value plus the next table entry, read from
            // offset + 5 onward.
            baseIndex = source[startIndex] + baseIndex;
            currentIndex = byteIndex;
        }
        // The hibyte constructor with 0 maps each byte b to the char b & 0xff.
        return new String(destination, 0);
    }

    @androidx.annotation.NonNull
    public static FragmentDisplaySchedulePaymentBinding inflate(@androidx.annotation.NonNull
                                                                LayoutInflater inflater,
                                                                @androidx.annotation.Nullable
                                                                ViewGroup parent, boolean attachToParent) {
        frameIndex = (boundary + 81) % 128;
        int parity2 = (frameIndex) % 2;
        // Inflates without attaching, so the returned view is the layout root that bind expects,
        // not the parent.
        View view = inflater.inflate(R.layout.fragment_display_schedule_payment, parent, false);
        // When attachToParent is true, parent must be non-null because addView is called on it.
        if (attachToParent) {
            frameIndex = (boundary + 19) % 128;
            boolean parity3 = (frameIndex) % 2 != 0;
            if (parity3) {
                parent.addView(view);
                Object nothing = null;
                nothing.hashCode();
            } else {
                parent.addView(view);
            }
        }
        return bind(view);
    }

    @androidx.annotation.NonNull
    public static FragmentDisplaySchedulePaymentBinding bind(@androidx.annotation.NonNull
                                                             View rootView) {
        frameIndex = (boundary + 91) % 128;
        int parity2 = (frameIndex) % 2;
        // id always holds the id looked up last. Because the checks stop at the first null, the
        // error message names the first missing child, in the order add_schedule_payment,
        // add_sp_layout, recyclerView.
        int id = R.id.add_schedule_payment;
        MaterialButton addSchedulePayment = ViewBindings.findChildViewById(rootView, R.id.add_schedule_payment);
        if (addSchedulePayment != null) {
            boundary = (frameIndex + 15) % 128;
            int parity3 = (boundary) % 2;
            id = R.id.add_sp_layout;
            LinearLayout addSpLayout = ViewBindings.findChildViewById(rootView, R.id.add_sp_layout);
            if (addSpLayout != null) {
                frameIndex = (boundary + 123) % 128;
                int parity4 = (frameIndex) % 2;
                // rootView must be a RelativeLayout, or this cast throws ClassCastException.
                RelativeLayout clRoot = (RelativeLayout) rootView;
                id = R.id.recyclerView;
                RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
                if (recyclerView != null) {
                    FragmentDisplaySchedulePaymentBinding binding = new FragmentDisplaySchedulePaymentBinding((RelativeLayout) rootView, addSchedulePayment, addSpLayout, clRoot, recyclerView);
                    boundary = (frameIndex + 15) % 128;
                    boolean parity5 = (boundary) % 2 == 0;
                    if (parity5) {
                        Object nothing = null;
                        nothing.hashCode();
                    }
                    return binding;
                }
            }
        }
        // Turns the recorded id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        Object[] result = new Object[1];
        // Color.argb(0, 0, 0, 0) is 0, so 31 chars are decoded from charTable.
        decryptString(TextUtils.indexOf("", '0', 0, 0) + 1, (char) (19493 - KeyEvent.getDeadChar(0, 0)), Color.argb(0, 0, 0, 0) + 31, result);
        // The decoded prefix is interned and then joined with the missing resource name.
        throw new NullPointerException(((String) result[0]).intern().concat(missingId));
    }

    /**
     * The unchecked cast to the inferred T lets any Throwable, checked or not, escape without a
     * throws clause. The RuntimeException return type lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
