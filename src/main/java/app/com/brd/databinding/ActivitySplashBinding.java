/*
 * Binds the splash layout. inflate loads the layout, may add it to a parent, and passes the root
 * to bind. bind finds the image child and wraps both views in a new instance, which getRoot and
 * getRootLayout return the root from. The inflate, bind and root methods update the shared static
 * counters stepCounter and stepResult, and the parity of those sums picks the branch taken. When
 * the image child is missing, bind builds its exception message with decodeString, which maps
 * characters through methods found by MethodLookup and named by buildName.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import java.lang.reflect.Method;

import app.reflect.IntTriple;
import reflect.MethodLookup;

public final class ActivitySplashBinding implements ViewBinding {
    /**
     * buildName reads this table from index pos onward; with its shown arguments count is 1, so it
     * returns before reading any entry.
     */
    private static final byte[] nameBytes = {};
    private static final int nameBase = 190;
    /**
     * decodeStep and decodeResult are changed only inside decodeString, and stepCounter and
     * stepResult only by the binding methods; every update stores a sum mod 128, so each stays in
     * 0..127.
     */
    private static int decodeStep = 0;
    private static int decodeResult = 1;
    private static int stepCounter = 0;
    private static int stepResult = 1;
    /**
     * Passed as the second int argument to the per-character method that decodeString resolves.
     */
    private static int charKey = -1215772571;
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageView;

    @Override
    @NonNull
    public final View getRoot() {
        // An odd sum takes the returning branch; for example stepCounter 0 gives 101, which is
        // odd.
        int i2 = stepCounter + 101;
        stepResult = i2 % 128;
        if (!(i2 % 2 == 0)) {
            ConstraintLayout root = getRootLayout();
            int i3 = stepCounter + 113;
            stepResult = i3 % 128;
            return root;
        }
        getRootLayout();
        Object obj = null;
        obj.hashCode();
        throw null;
    }

    private ActivitySplashBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView) {
        this.rootView = rootView;
        this.imageView = imageView;
    }

    @NonNull
    public final ConstraintLayout getRootLayout() {
        // The stored root is returned only when stepCounter plus 115 is odd; stepCounter 0 gives
        // 115, which is odd.
        int i2 = stepCounter + 41;
        stepResult = i2 % 128;
        ConstraintLayout constraintLayout = this.rootView;
        int i4 = stepCounter + 115;
        stepResult = i4 % 128;
        if (!(i4 % 2 == 0)) {
            return constraintLayout;
        }
        throw null;
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
        int i2 = stepCounter + 111;
        stepResult = i2 % 128;
        // Delegates with no parent and no attach, so the returned binding's root is detached.
        ActivitySplashBinding inflate = inflate(inflater, null, false);
        int i4 = stepCounter + 9;
        stepResult = i4 % 128;
        return inflate;
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        int i2 = stepCounter + 85;
        stepResult = i2 % 128;
        // Both branches inflate with attach false, so the value passed to bind is the inflated
        // root and not the parent. Attaching is then done explicitly below.
        View inflate = i2 % 2 != 0 ? inflater.inflate(R.layout.activity_splash, parent, false) : inflater.inflate(R.layout.activity_splash, parent, false);
        if (!attachToParent) {
            return bind(inflate);
        }
        // parent must be non-null whenever attachToParent is true.
        parent.addView(inflate);
        int i3 = stepResult + 11;
        stepCounter = i3 % 128;
        return bind(inflate);
    }

    @NonNull
    public static ActivitySplashBinding bind(@NonNull View rootView) {
        int i2 = stepResult + 25;
        stepCounter = i2 % 128;
        // Searches only the children of rootView for the image id.
        ImageView findViewById = ViewBindings.findChildViewById(rootView, R.id.imageView);
        if (findViewById == null) {
            // The resource name of the missing id is appended to the decoded prefix in the
            // exception message.
            String resourceName = rootView.getResources().getResourceName(R.id.imageView);
            // Each decode argument is a constant offset by a platform call on fixed input.
            int base = 169 - View.getDefaultSize(0, 0);
            char[] encoded = {};
            int length = AndroidCharacter.getMirror('0') - 17;
            int rotation = ExpandableListView.getPackedPositionType(0L) + 8;
            Object[] out = new Object[1];
            decodeString(base, encoded, length, rotation, false, out);
            throw new NullPointerException(((String) out[0]).intern().concat(resourceName));
        }
        // The cast requires the bound view to be the layout's ConstraintLayout root.
        ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
        ActivitySplashBinding activitySplashBinding = new ActivitySplashBinding(constraintLayout, findViewById);
        int i4 = stepCounter + 125;
        stepResult = i4 % 128;
        // The binding is returned only when stepCounter plus 125 is odd.
        if (i4 % 2 == 0) {
            throw null;
        }
        return activitySplashBinding;
    }

    // Decodes an encoded string and stores it in out[0]; the per-character steps are resolved via reflection.
    private static void decodeString(int base, char[] source, int length, int rotation, boolean reverse, Object[] out) {
        try {
            // state holds the index, the current value and the shift, and it is passed to the
            // reflective step method as both arguments. Neither loop changes state.index itself,
            // so the loops advance only through that method.
            IntTriple state = new IntTriple();
            char[] result = new char[length];
            state.index = 0;
            Throwable error;
            decode:
            while (true) {
                if (state.index >= length) {
                    // After every character is mapped, the result is rotated left by rotation. For
                    // example, length 5 and shift 2 turn abcde into cdeab; rotation must not
                    // exceed length.
                    if (rotation > 0) {
                        int i2 = decodeStep + 43;
                        decodeResult = i2 % 128;
                        state.shift = rotation;
                        char[] copy = new char[length];
                        System.arraycopy(result, 0, copy, 0, length);
                        System.arraycopy(copy, 0, result, length - state.shift, state.shift);
                        System.arraycopy(copy, state.shift, result, 0, length - state.shift);
                    }
                    // Reversal runs after rotation, so the two steps compose in this order.
                    if (reverse) {
                        int i2 = decodeResult + 111;
                        decodeStep = i2 % 128;
                        char[] reversed = new char[length];
                        state.index = 0;
                        while (state.index < length) {
                            reversed[state.index] = result[length - state.index - 1];
                            try {
                                Object[] args = {state, state};
                                // Both lookups of this id check the cache first and resolve the
                                // method only on a miss.
                                Object method = MethodLookup.cached(-490233314);
                                if (method == null) {
                                    float pointLength = PointF.length(0.0F, 0.0F);
                                    int id = 508 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
                                    int size = (ViewConfiguration.getScrollBarSize() >> 8) + 3;
                                    char key = (char) (22441 - (ViewConfiguration.getFadingEdgeLength() >> 16));
                                    byte b = (byte) 0;
                                    byte b1 = (byte) b;
                                    method = MethodLookup.resolve(id, size, key, 1554761600, false, buildName(b, b1, (byte) b1),
                                            new Class[]{Object.class, Object.class});
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                error = t;
                                break decode;
                            }
                        }
                        int i4 = decodeResult + 69;
                        decodeStep = i4 % 128;
                        result = reversed;
                    }
                    out[0] = new String(result);
                    return;
                }
                int i2 = decodeStep + 91;
                decodeResult = i2 % 128;
                // Each source character is first offset by base. For example, base 169 and a
                // source value of 10 give 179 before mapping.
                state.value = source[state.index];
                result[state.index] = (char) (base + state.value);
                int index = state.index;
                char c = result[index];
                int key = charKey;
                char charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = key;
                    // The arguments are the offset character and charKey, and the invoked method
                    // returns the mapped character.
                    args[0] = (int) c;
                    Object method = MethodLookup.cached(590080652);
                    if (method == null) {
                        int id = 448 - Color.blue(0);
                        int size = 6 - TextUtils.getOffsetBefore("", 0);
                        char lookupKey = (char) (59490 - TextUtils.lastIndexOf("", '0', 0));
                        byte b = (byte) 0;
                        byte b1 = (byte) b;
                        method = MethodLookup.resolve(id, size, lookupKey, -1656254702, false, buildName(b, b1, (byte) (b1 + 1)),
                                new Class[]{int.class, int.class});
                    }
                    // The reflective result is unboxed as a Character into the output slot.
                    charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    error = t;
                    break;
                }
                result[index] = charValue;
                try {
                    Object[] args = {state, state};
                    Object method = MethodLookup.cached(-490233314);
                    if (method == null) {
                        int id = (ViewConfiguration.getTouchSlop() >> 8) + 508;
                        int size = Color.red(0) + 3;
                        float maxVolume = AudioTrack.getMaxVolume();
                        char lookupKey = (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 22440);
                        byte b = (byte) 0;
                        byte b1 = (byte) b;
                        method = MethodLookup.resolve(id, size, lookupKey, 1554761600, false, buildName(b, b1, (byte) b1),
                                new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                    // Moves on to the next character once the step method has updated state.
                    continue;
                } catch (Throwable t) {
                    error = t;
                }
                break;
            }
            // Errors thrown inside reflective calls arrive wrapped, so the cause is thrown when
            // present to surface the underlying failure.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            // Every failure leaves through rethrow, so checked throwables escape without a throws
            // clause.
            throw rethrow(thrown);
        }
    }

    // Builds a method name from the byte table for the reflective lookup.
    private static String buildName(short s, short s1, short s2) {
        byte[] bytes = nameBytes;
        // value starts at s2 plus 98, count is s*4+1 bytes, and pos is s1*2+4. With s equal to 0,
        // a single byte is produced and the table is never indexed.
        int value = s2 + 98;
        int count = s * 4 + 1;
        int pos = s1 * 2 + 4;
        byte[] chars = new byte[count];
        int written;
        // A null table makes value grow by count and pos skip one place; the declared table is
        // non-null, so the else path applies.
        if (bytes == null) {
            written = 0;
            value = count + value;
            pos++;
        } else {
            written = 0;
        }
        while (true) {
            // Each byte after the first is the running sum of the previous value and the next
            // table entry.
            chars[written] = (byte) value;
            if (++written == count) {
                // With a high byte of 0, each stored byte becomes one char.
                return new String(chars, 0);
            }
            value += bytes[pos];
            pos++;
        }
    }

    /**
     * The unchecked cast to the inferred T throws the argument unchanged. The RuntimeException
     * return type lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
