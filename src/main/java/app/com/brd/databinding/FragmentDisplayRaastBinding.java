/*
 * Binds the inflated fragment_display_raast layout to a holder that exposes its ConstraintLayout
 * root and the rvCategories RecyclerView. Callers use inflate, which inflates without attaching,
 * adds the view to the parent when asked, and then passes it to bind. bind looks up rvCategories
 * by id and builds the holder through the private constructor. If the child is absent, bind gets a
 * message prefix from decryptString and throws NullPointerException with the missing resource's
 * name appended. The static counters frameIndex and boundary are rewritten by every binding method
 * and shared by all instances, while callCounter and callCursor are touched only by decryptString.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import java.lang.reflect.Method;

import reflect.MethodLookup;
import reflect.CounterHolder;

/**
 * Instances come only from bind, because the constructor is private.
 */
public final class FragmentDisplayRaastBinding implements ViewBinding {

    /**
     * Read by decodeBytesToString as a chain of byte deltas; decryptString also takes its element
     * at index 1 as the seed for helper-name decoding.
     */
    private static final byte[] encodedBytes = new byte[]{};

    /**
     * Base of decodeBytesToString's first output byte, which is keySeed minus three times the
     * value argument.
     */
    private static final int keySeed = 0x79;

    /**
     * Updated only by decryptString with "% 128" from a non-negative value, so it stays within
     * 0..127; its parity chooses how each pair is loaded.
     */
    private static int callCounter = 0;

    private static int callCursor = 1;

    /**
     * Rewritten by the binding methods with "% 128", together with boundary, so both stay within
     * 0..127.
     */
    private static int frameIndex = 0;

    private static int boundary = 1;

    /**
     * debugChar and boundaryChar feed the update of the first char of a pair; creationChar and
     * stackChar feed the update of the second char.
     */
    private static char debugChar = (char) 0xEB95;

    private static char boundaryChar = (char) 0x6659;

    private static char creationChar = (char) 0x71F3;

    private static char stackChar = 'b';

    @androidx.annotation.NonNull private final ConstraintLayout rootView;

    @androidx.annotation.NonNull public final RecyclerView rvCategories;

    @Override
    @androidx.annotation.NonNull
    public final View getRoot() {
        // Each call moves the shared boundary counter, so the parity tested below depends on
        // frameIndex at call time and not on this instance.
        boundary = (frameIndex + 47) % 128;
        int parity2 = (boundary) % 2;
        // Delegates so that both accessors return the same rootView stored by the constructor.
        ConstraintLayout root = getRootLayout();
        if (parity2 == 0) {
            int halt = 35 / 0;
        }
        return root;
    }

    @androidx.annotation.NonNull
    public final ConstraintLayout getRootLayout() {
        boundary = (frameIndex + 51) % 128;
        int parity2 = (boundary) % 2;
        // rootView is final and set once in the constructor, so every call returns the same
        // object.
        ConstraintLayout root = this.rootView;
        boundary = (frameIndex + 119) % 128;
        if ((boundary) % 2 == 0) {
            Object nothing = null;
            nothing.hashCode();
        }
        return root;
    }

    /**
     * Reached only from bind, after rvCategories has been found, so neither field is ever null.
     */
    private FragmentDisplayRaastBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
            @androidx.annotation.NonNull RecyclerView rvCategories) {
        this.rootView = rootView;
        this.rvCategories = rvCategories;
    }

    // Decrypts the encoded chars pairwise through reflectively resolved helpers and stores the text in result[0].
    private static void decryptString(int length, char[] encoded, Object[] result) {
        // Any Throwable, checked or not, leaves through rethrow unchanged, so the method declares
        // no exceptions.
        try {
            // counter.position is the index of the current pair. This method never increments it;
            // the helper called after each pair is stored is the only thing that changes it.
            CounterHolder counter = new CounterHolder();
            char[] decoded = new char[encoded.length];
            counter.position = 0;
            char[] pair = new char[2];
            while (counter.position < encoded.length) {
                // On the first pass callCursor is 1, so callCounter becomes 98, which is even, and
                // both chars are loaded and all 16 rounds run. An odd value loads only pair[0],
                // keeps pair[1] from the previous pair and starts at round 1.
                callCounter = (callCursor + 97) % 128;
                boolean oddRound = (callCounter) % 2 != 0;
                int round;
                if (oddRound) {
                    pair[0] = encoded[counter.position];
                    pair[0] = encoded[counter.position];
                    round = 1;
                } else {
                    pair[0] = encoded[counter.position];
                    pair[1] = encoded[counter.position + 1];
                    round = 0;
                }
                // sum drops by 40503 each round: 58224, then 17721, then -22782. It goes negative
                // from the second round on, which int arithmetic permits.
                int sum = 58224;
                while (round < 16) {
                    callCursor = (callCounter + 39) % 128;
                    int parity2 = (callCursor) % 2;
                    char second = pair[1];
                    char first = pair[0];
                    // Addition binds tighter than XOR, so this is (first + sum) XOR ((first << 4)
                    // + k), where k is the low 16 bits of creationChar XOR the long constant.
                    int mixed = first + sum ^ (first << 4) + (char) (int) (creationChar ^ 0x6CA76092893FC2DL);
                    int shifted = first >>> 5;
                    char roundKey = stackChar;
                    char value;
                    try {
                        // A non-null cached entry skips resolution; only on a miss is the helper
                        // resolved, using an offset, count, key, id and a name built from
                        // encodedBytes.
                        Object method = MethodLookup.cached(-1840227751);
                        if (method == null) {
                            int offset = 392 - TextUtils.getOffsetAfter("", 0);
                            int count = 9 - ImageFormat.getBitsPerPixel(0);
                            char key = (char) (52783 - TextUtils.indexOf("", "", 0));
                            byte seed = encodedBytes[1];
                            byte shift = (byte) (seed - 1);
                            method = MethodLookup.resolve(offset, count, key, 742145991, false,
                                    decodeBytesToString(seed, shift, shift),
                                    new Class[]{int.class, int.class, int.class, int.class});
                        }
                        // The helper takes the old second char, both mix terms and the round key,
                        // and returns the new second char as a boxed Character.
                        value = (Character) ((Method) method).invoke(null,
                                new Object[]{(int) second, mixed, shifted, (int) roundKey});
                    } catch (Throwable e) {
                        // Method.invoke wraps the helper's own failure in
                        // InvocationTargetException; throwing the cause lets callers see the
                        // original exception.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    pair[1] = value;
                    char current = pair[0];
                    // Uses the freshly updated second char, so each round changes both halves in
                    // turn, one from the other.
                    int mixedNext = value + sum ^ (value << 4) + (char) (int) (debugChar ^ 0x6CA76092893FC2DL);
                    int shiftedNext = value >>> 5;
                    char nextKey = boundaryChar;
                    char nextValue;
                    try {
                        Object method = MethodLookup.cached(-1840227751);
                        if (method == null) {
                            long threadTime = SystemClock.currentThreadTimeMillis();
                            int offset = (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 391;
                            int count = 10 - TextUtils.indexOf("", "");
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            char key = (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 52782);
                            byte seed = encodedBytes[1];
                            byte shift = (byte) (seed - 1);
                            method = MethodLookup.resolve(offset, count, key, 742145991, false,
                                    decodeBytesToString(seed, shift, shift),
                                    new Class[]{int.class, int.class, int.class, int.class});
                        }
                        nextValue = (Character) ((Method) method).invoke(null,
                                new Object[]{(int) current, mixedNext, shiftedNext, (int) nextKey});
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    pair[0] = nextValue;
                    sum -= 40503;
                    round++;
                    callCursor = (callCounter + 51) % 128;
                    int parity3 = (callCursor) % 2;
                }
                // The pair is written back at counter.position and the next index, so encoded is
                // expected to hold an even number of chars.
                decoded[counter.position] = pair[0];
                decoded[counter.position + 1] = pair[1];
                // The outer loop ends only through this call, which receives the counter as both
                // arguments.
                try {
                    Object method = MethodLookup.cached(874239138);
                    if (method == null) {
                        int offset = Color.blue(0) + 408;
                        int count = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 6;
                        char key = (char) View.getDefaultSize(0, 0);
                        byte seed = (byte) (encodedBytes[1] - 1);
                        byte shift = seed;
                        method = MethodLookup.resolve(offset, count, key, -1971867332, false,
                                decodeBytesToString(seed, shift, shift),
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
            // Only the first length chars become the text; bind passes 31 minus the top byte of
            // the maximum drawing cache size.
            result[0] = new String(decoded, 0, length);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @androidx.annotation.NonNull
    public static FragmentDisplayRaastBinding inflate(@androidx.annotation.NonNull
                                                      LayoutInflater inflater) {
        // Passes a null parent and false, so this overload never attaches the view.
        boundary = (frameIndex + 101) % 128;
        int parity2 = (boundary) % 2;
        FragmentDisplayRaastBinding binding = inflate(inflater, null, false);
        frameIndex = (boundary + 5) % 128;
        return binding;
    }

    // Rebuilds a string from running byte deltas of the encoded table.
    private static String decodeBytesToString(short value, byte size, int child) {
        // The first output byte is keySeed - 3 * value, truncated to a byte.
        int current = keySeed - value * 3;
        int arrayIndex = child * 4 + 4;
        int scaled = size * 4;
        byte[] source = encodedBytes;
        // Output length is 1 - 4 * size, so size must be zero or negative. For size -2 this gives
        // 9 bytes with last = 8.
        byte[] destination = new byte[1 - scaled];
        int last = 0 - scaled;
        int position = -1;
        // With no table, the start value is rebuilt from arrayIndex and last instead of keySeed.
        if (source == null) {
            current = arrayIndex++ + -last;
        }
        while (true) {
            position++;
            destination[position] = (byte) current;
            // The loop stops right after writing index last = length - 1, so every output slot is
            // filled and the table is read length - 1 times.
            if (position == last) {
                // The hibyte constructor makes each char (0 << 8) | (b & 0xff), so each output
                // byte becomes one char in 0..255.
                return new String(destination, 0);
            }
            // Each later byte is the previous byte minus the next table entry.
            int delta = -source[arrayIndex];
            arrayIndex++;
            current += delta;
        }
    }

    @androidx.annotation.NonNull
    public static FragmentDisplayRaastBinding inflate(@androidx.annotation.NonNull
                                                      LayoutInflater inflater,
                                                      @androidx.annotation.Nullable
                                                      ViewGroup parent, boolean attachToParent) {
        frameIndex = (boundary + 93) % 128;
        int parity2 = (frameIndex) % 2;
        // Inflates without attaching, so inflate returns the layout root rather than the parent,
        // which is what bind needs; attaching is done by hand below.
        View view = inflater.inflate(R.layout.fragment_display_raast, parent, false);
        // When attachToParent is true, parent must be non-null because addView is called on it.
        if (attachToParent) {
            boundary = (frameIndex + 23) % 128;
            boolean parity3 = (boundary) % 2 == 0;
            if (parity3) {
                parent.addView(view);
                int halt = 14 / 0;
            } else {
                parent.addView(view);
            }
        }
        return bind(view);
    }

    @androidx.annotation.NonNull
    public static FragmentDisplayRaastBinding bind(@androidx.annotation.NonNull
                                                   View rootView) {
        boundary = (frameIndex + 73) % 128;
        boolean parity2 = (boundary) % 2 == 0;
        if (parity2) {
            RecyclerView rvCategories = ViewBindings.findChildViewById(rootView, R.id.rvCategories);
            Object nothing = null;
            nothing.hashCode();
        }
        // Searches the subtree of rootView for the id; a null result falls through to the error
        // path below.
        RecyclerView rvCategories = ViewBindings.findChildViewById(rootView, R.id.rvCategories);
        if (rvCategories != null) {
            // rootView must be a ConstraintLayout, otherwise the cast throws ClassCastException
            // before any holder is built.
            FragmentDisplayRaastBinding binding = new FragmentDisplayRaastBinding((ConstraintLayout) rootView, rvCategories);
            frameIndex = (boundary + 61) % 128;
            boolean parity3 = (frameIndex) % 2 == 0 ^ true;
            if (parity3) {
                int halt = 93 / 0;
            }
            return binding;
        }
        // Gets the readable resource name of the missing id so the exception message says which
        // child was absent.
        String missingId = rootView.getResources().getResourceName(R.id.rvCategories);
        Object[] result = new Object[1];
        // Fills result[0] with the message prefix; the char array and the length together choose
        // the text.
        decryptString(31 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), new char[]{}, result);
        // The prefix is interned and then joined with the missing resource name.
        throw new NullPointerException(((String) result[0]).intern().concat(missingId));
    }

    /**
     * The unchecked cast to the inferred T lets any Throwable, including checked ones, pass
     * without a throws clause. The RuntimeException return type lets callers write throw
     * rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
