/*
 * Binds the sign_in_loader layout, a CardView28r root holding a nested loader and a message text,
 * to public final fields. inflate inflates the layout, adds it to a parent if asked, and hands the
 * root to bind. bind wraps the progress child in its own LoaderBinding and then finds tvMessage.
 * If either view is missing, bind builds a NullPointerException message from a prefix produced by
 * decodeString and the missing id's resource name. decodeString processes its input two characters
 * at a time over 16 rounds, calling a reflectively loaded method for each half-step.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.veldarex.shared.customviews.CardView28r;

import java.lang.reflect.Method;

import app.reflect.CounterHolder;
import cipher.MethodLookup;

public final class SignInLoaderBinding implements ViewBinding {
    private static final byte[] byteTable;
    private static final int tableSeed;
    // Counters driving the inserted parity checks.
    private static int decodeTick;
    private static int decodeTock;
    private static int callTick;
    private static int callTock;
    // Key parts for the block decoding rounds.
    private static char secondShiftKey;
    private static char secondTailKey;
    private static char firstShiftKey;
    private static char firstTailKey;
    /**
     * The root passed to bind, cast to CardView28r; getRootView returns it.
     */
    private final CardView28r rootView;

    /**
     * A nested binding built by LoaderBinding.bind from the child with id progress, not the raw
     * view.
     */
    public final LoaderBinding progress;

    public final TextView tvMessage;

    /**
     * Private, so bind is the only way to get an instance, and it calls this only once both
     * children are found.
     */
    private SignInLoaderBinding(CardView28r rootView, LoaderBinding progress,
            TextView tvMessage) {
        this.rootView = rootView;
        this.progress = progress;
        this.tvMessage = tvMessage;
    }

    @Override
    public final View getRoot() {
        int step = callTick + 9;
        callTock = step % 128;
        if (step % 2 == 0) {
            getRootView();
            throw null;
        }
        return getRootView();
    }

    public final CardView28r getRootView() {
        int tock = SignInLoaderBinding.callTock;
        int step = tock + 111;
        callTick = step % 128;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        CardView28r rootView = this.rootView;
        tock += 105;
        callTick = tock % 128;
        if (tock % 2 != 0) {
            int trap = 20 / 0;
        }
        return rootView;
    }

    public static SignInLoaderBinding inflate(LayoutInflater inflater) {
        // Counters start at 0 or 1 and are reduced with % 128 after each positive step, so they
        // stay in 0..127.
        int step = callTock + 5;
        callTick = step % 128;
        return inflate(inflater, null, false);
    }

    public static SignInLoaderBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        int step = callTock + 25;
        callTick = step % 128;
        // Inflates without attaching, even when attaching was requested, so bind receives the
        // layout's own root; the manual addView below does the attaching, and parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.sign_in_loader, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        SignInLoaderBinding binding = bind(root);
        int nextStep = callTock + 49;
        callTick = nextStep % 128;
        return binding;
    }

    public static SignInLoaderBinding bind(View rootView) {
        int step = callTock + 51;
        callTick = step % 128;
        int id = R.id.progress;
        // The progress child is looked up as a plain View because the next step hands it to
        // LoaderBinding.bind, which performs its own lookups.
        View progress = ViewBindings.findChildViewById(rootView, id);
        if (progress != null) {
            LoaderBinding binding_progress = LoaderBinding.bind(progress);

            TextView tvMessage = ViewBindings.findChildViewById(rootView, R.id.tvMessage);
            if (tvMessage != null) {
                return new SignInLoaderBinding((CardView28r) rootView, binding_progress, tvMessage);
            }
            int missingStep = callTick + 87;
            callTock = missingStep % 128;
            // id is updated only on this path, so the message below names tvMessage when that view
            // is missing and keeps R.id.progress when progress itself was not found.
            id = R.id.tvMessage;
        }
        String resourceName = rootView.getResources().getResourceName(id);
        // View.combineMeasuredStates(0, 0) ORs two zero states and yields 0, so length is 31.
        int length = View.combineMeasuredStates(0, 0) + 31;
        char[] encoded = {};
        Object[] objArr = new Object[1];
        decodeString(length, encoded, objArr);
        String message = ((String) objArr[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    // Decodes an obfuscated string into out[0], two chars per block in 16 rounds.
    private static void decodeString(int length, char[] encoded, Object[] out) {
        // All exceptions, including checked ones from reflection, leave through rethrow unchanged.
        try {
            CounterHolder indexBox = new CounterHolder();
            char[] res = new char[encoded.length];
            indexBox.value = 0;
            char[] data = new char[2];
            // Reads encoded[index + 1] as well, so encoded must have an even length or the last
            // block throws ArrayIndexOutOfBoundsException.
            while (indexBox.value < encoded.length) {
                data[0] = encoded[indexBox.value];
                data[1] = encoded[indexBox.value + 1];
                // k0 runs in int arithmetic and drops by 40503 after each of the 16 rounds, for
                // example 58224, then 17721, then -22782.
                int k0 = 58224;
                int round = 0;
                while (round < 16) {
                    int step = decodeTock + 57;
                    decodeTick = step % 128;
                    char right = data[1];
                    char left = data[0];
                    // By Java precedence this is (left + k0) XOR ((left << 4) + key), where key is
                    // the low 16 bits kept by the (int) and (char) casts of firstShiftKey XORed
                    // with a long constant.
                    int mixed = left + k0 ^ (left << 4) + (char) (int) (firstShiftKey ^ 0x6ca76092893fc2dL);
                    int shifted = left >>> 5;
                    char tailKey = firstTailKey;
                    char newRight;
                    try {
                        // The loaded method receives the right half, the two mixed values of the
                        // left half and the first tail key, and returns the new right half as a
                        // Character.
                        Object[] args = {(int) right, mixed, shifted, (int) tailKey};
                        Object method = MethodLookup.getCachedMethod(-1840227751);
                        if (method == null) {
                            int first = ImageFormat.getBitsPerPixel(0) + 393;
                            int second = 10 - Color.blue(0);
                            char third = (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 52783);
                            byte count = (byte) 0;
                            byte base = (byte) count;
                            method = MethodLookup.loadMethod(first, second, third, 742145991, false,
                                    decodeText(count, base, (byte) base),
                                    new Class[]{int.class, int.class, int.class, int.class});
                        }
                        newRight = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        // Unwraps InvocationTargetException, so the target's own exception
                        // surfaces instead of the reflection wrapper.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    data[1] = newRight;
                    char currentLeft = data[0];
                    // The second half-step mirrors the first: it mixes the freshly updated right
                    // half with the second key pair to produce the new left half, so data[1] must
                    // be stored first.
                    int mixedRight = newRight + k0
                            ^ (newRight << 4) + (char) (int) (secondShiftKey ^ 0x6ca76092893fc2dL);
                    int shiftedRight = newRight >>> 5;
                    char secondKey = secondTailKey;
                    char newLeft;
                    try {
                        Object[] args = {(int) currentLeft, mixedRight, shiftedRight, (int) secondKey};
                        // Uses the same method id, signature and load arguments as the first
                        // half-step, differing only in the platform expressions that build them.
                        Object method = MethodLookup.getCachedMethod(-1840227751);
                        if (method == null) {
                            int first = 392 - ExpandableListView.getPackedPositionGroup(0L);
                            int second = (ViewConfiguration.getWindowTouchSlop() >> 8) + 10;
                            char third = (char) (52783 - (ViewConfiguration.getTouchSlop() >> 8));
                            byte count = (byte) 0;
                            byte base = (byte) count;
                            method = MethodLookup.loadMethod(first, second, third, 742145991, false,
                                    decodeText(count, base, (byte) base),
                                    new Class[]{int.class, int.class, int.class, int.class});
                        }
                        newLeft = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    data[0] = newLeft;
                    k0 -= 40503;
                    round++;
                    int roundStep = decodeTock + 121;
                    decodeTick = roundStep % 128;
                }
                // After 16 rounds the pair is written back at the same position it was read from.
                res[indexBox.value] = data[0];
                res[indexBox.value + 1] = data[1];
                try {
                    // Nothing else in the outer loop changes indexBox.value, so this call is what
                    // moves the loop to the next pair.
                    Object[] args = {indexBox, indexBox};
                    Object method = MethodLookup.getCachedMethod(874239138);
                    if (method == null) {
                        int first = 408 - ExpandableListView.getPackedPositionType(0L);
                        int second = 6 - (KeyEvent.getMaxKeyCode() >> 16);
                        char third = (char) Color.alpha(0);
                        byte count = (byte) 0;
                        byte base = (byte) (count + 1);
                        method = MethodLookup.loadMethod(first, second, third, -1971867332, false,
                                decodeText(count, base, (byte) (base - 1)),
                                new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // Takes the first length characters of res, so res must hold at least 31 characters.
            String decoded = new String(res, 0, length);
            int step = decodeTock + 13;
            decodeTick = step % 128;
            out[0] = decoded;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Builds a short string from byteTable.
    private static String decodeText(byte length, short base, byte start) {
        // Parameter order differs from the call sites' variable names: in the third lookup the
        // call passes count 0 as length, 1 as base and 0 as start, giving current 121 and count 0.
        int arrayIndex = 4 - start * 2;
        byte[] array = byteTable;
        int count = length * 4;
        int current = base * 3 + 118;
        byte[] result = new byte[count + 1];
        int arrayIdx;
        if (array == null) {
            int previousIndex = arrayIndex;
            arrayIndex++;
            current = -current + previousIndex;
            arrayIdx = 0;
        } else {
            arrayIdx = 0;
        }
        while (true) {
            result[arrayIdx] = (byte) current;
            int nextIdx = arrayIdx + 1;
            // With count 0 the first pass returns at once, producing a one-character string
            // without reading the table.
            if (arrayIdx == count) {
                return new String(result, 0);
            }
            byte value = array[arrayIndex];
            arrayIndex++;
            // Unlike the additive form, each table byte is subtracted from the running value.
            current = -value + current;
            arrayIdx = nextIdx;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked Throwable pass undeclared; the RuntimeException return
        // type lets callers write throw rethrow(...).
        throw (T) thrown;
    }

    static {
        // Runs before any method, setting the counters to 0 and 1 and fixing the four char keys
        // that decodeString reads on every round.
        byteTable = new byte[0];
        tableSeed = 111;
        decodeTick = 0;
        decodeTock = 1;
        callTick = 0;
        callTock = 1;
        secondShiftKey = '\u99d8';
        secondTailKey = '\u8ba8';
        firstShiftKey = '\u6c41';
        firstTailKey = '\u3047';
    }

}
