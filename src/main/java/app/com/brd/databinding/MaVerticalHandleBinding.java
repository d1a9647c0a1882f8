/*
 * Binds the inflated ma_vertical_handle layout to a holder that exposes its ConstraintLayout root
 * and its handleBar child. The inflate methods inflate the layout without attaching it, add it to
 * the parent themselves when asked, and pass the root to bind. bind finds handleBar and builds the
 * holder, or throws a NullPointerException whose message is a runtime-decoded prefix followed by
 * the missing id's resource name. The static counters are shared by every instance and advanced by
 * several methods, while decryptString and decodeBytes turn key and decodeTable into strings
 * through helpers resolved reflectively by MethodLookup.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import java.lang.reflect.Method;

import app.reflect.CharPermuter;
import reflect.MethodLookup;

public final class MaVerticalHandleBinding implements ViewBinding {
    /**
     * decodeBytes adds these values one at a time to its running byte value, starting at index
     * start + 5.
     */
    private static final byte[] decodeTable = {};
    private static final int seed;
    /**
     * Updated only in decryptString, by fixed steps reduced modulo 128.
     */
    private static int stepCounterB;
    private static int stepCounterA;
    /**
     * Each step reduces these counters modulo 128, so they stay in the range 0 to 127.
     */
    private static int frameIndex;
    private static int frameCursor;
    /**
     * decryptString XORs this with a constant to seed CharPermuter.permute, and passes it
     * unchanged as the third argument of every per-character decode call.
     */
    private static long key;
    private final ConstraintLayout rootView;
    public final View handleBar;

    static {
        seed = 145;
        stepCounterB = 0;
        stepCounterA = 1;
        frameIndex = 0;
        frameCursor = 1;
        key = -7970848531034006685L;
    }

    @Override
    public final View getRoot() {
        // Returns the same object as getRootLayout, typed as View to satisfy ViewBinding.
        int step = frameIndex + 19;
        frameCursor = step % 128;
        ConstraintLayout rootLayout = getRootLayout();
        int exitStep = frameCursor + 23;
        frameIndex = exitStep % 128;
        return rootLayout;
    }

    private MaVerticalHandleBinding(ConstraintLayout rootView, View handleBar) {
        this.rootView = rootView;
        this.handleBar = handleBar;
    }

    public final ConstraintLayout getRootLayout() {
        int cursor = frameCursor;
        int step = cursor + 105;
        frameIndex = step % 128;
        ConstraintLayout rootView = this.rootView;
        int exitStep = cursor + 35;
        frameIndex = exitStep % 128;
        if (exitStep % 2 != 0) {
            throw null;
        }
        return rootView;
    }

    /**
     * Forwards with a null parent and attachToParent false, so no parent is ever touched.
     */
    public static MaVerticalHandleBinding inflate(LayoutInflater inflater) {
        int step = frameIndex + 15;
        frameCursor = step % 128;
        MaVerticalHandleBinding binding = inflate(inflater, null, false);
        int exitStep = frameIndex + 125;
        frameCursor = exitStep % 128;
        if (exitStep % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return binding;
    }

    public static MaVerticalHandleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the layout's own root, not the parent, which is what
        // bind needs. When attachToParent is true, parent must be non-null because addView is
        // called on it.
        View root = inflater.inflate(R.layout.ma_vertical_handle, parent, false);
        if (attachToParent) {
            int step = frameCursor + 5;
            frameIndex = step % 128;
            parent.addView(root);
            int exitStep = frameIndex + 29;
            frameCursor = exitStep % 128;
        }
        return bind(root);
    }

    // Decodes an encoded string into result[0], resolving the helper methods reflectively.
    private static void decryptString(int offset, char[] encoded, Object[] result) {
        try {
            CharPermuter permuter = new CharPermuter();
            // The permuted array keeps four leading chars that serve as a mask and are left out of
            // the result.
            char[] chars = CharPermuter.permute(key ^ 0xda446ec43d8e9a58L, encoded, offset);
            permuter.position = 4;
            // Each char from index 4 on is XORed with chars[position % 4], cycling through the
            // mask; for example, position 6 uses chars[2]. It is then decoded with offset position
            // - 4.
            while (permuter.position < chars.length) {
                int step = stepCounterB + 107;
                stepCounterA = step % 128;
                permuter.offset = permuter.position - 4;
                int position = permuter.position;
                long mixed = chars[permuter.position] ^ chars[permuter.position % 4];
                long offsetValue = permuter.offset;
                long keyValue = key;
                Throwable failure;
                failed: {
                    char decoded;
                    try {
                        Object[] args = new Object[3];
                        args[2] = keyValue;
                        args[1] = offsetValue;
                        args[0] = mixed;
                        // The decode method is fetched from the cache by id. Only on a miss is it
                        // built through createMethod, with arguments derived from platform calls.
                        Object method = MethodLookup.lookupCached(-212998403);
                        if (method == null) {
                            int sizeArg = 106 - Color.alpha(0);
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            int countArg = 7 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                            char charArg = (char) (53785 - TextUtils.getOffsetAfter("", 0));
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            method = MethodLookup.createMethod(sizeArg, countArg, charArg, 1294041955, false,
                                    decodeBytes(zero, zeroCopy, (byte) (zeroCopy - 1)),
                                    new Class[]{long.class, long.class, long.class});
                        }
                        // The reflective call returns a boxed Character, which replaces the char
                        // at the saved position.
                        decoded = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break failed;
                    }
                    chars[position] = decoded;
                    try {
                        // The second helper receives the permuter twice, and the loop relies on it
                        // to move permuter.position forward.
                        Object[] args = {permuter, permuter};
                        Object method = MethodLookup.lookupCached(1863778244);
                        if (method == null) {
                            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                            int sizeArg = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 59;
                            int countArg = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 6;
                            float complexToFloat = TypedValue.complexToFloat(0);
                            method = MethodLookup.createMethod(sizeArg, countArg,
                                    (char) (43249 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)),
                                    -780494246, false, "", new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break failed;
                    }
                    int exitStep = stepCounterB + 49;
                    stepCounterA = exitStep % 128;
                    continue;
                }
                // A reflective failure leaves the labeled block, and the wrapped cause of an
                // invocation exception is rethrown in preference to the wrapper itself.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            // The result skips the four mask chars.
            result[0] = new String(chars, 4, chars.length - 4);
        } catch (Throwable thrown) {
            // Rethrows any throwable, checked or not, without declaring it.
            throw rethrowUnchecked(thrown);
        }
    }

    public static MaVerticalHandleBinding bind(View rootView) {
        int step = frameIndex + 49;
        frameCursor = step % 128;
        // rootView must be a ConstraintLayout, or the cast below throws ClassCastException.
        View handleBar = ViewBindings.findChildViewById(rootView, R.id.handleBar);
        if (handleBar != null) {
            ConstraintLayout layout = (ConstraintLayout) rootView;
            MaVerticalHandleBinding binding = new MaVerticalHandleBinding(layout, handleBar);
            int exitStep = frameIndex + 107;
            frameCursor = exitStep % 128;
            return binding;
        }
        // The resource name of the missing id is appended to the decoded message prefix.
        String missingId = rootView.getResources().getResourceName(R.id.handleBar);
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        // The sign of the zoom controls timeout, -1, 0 or 1, becomes the decode offset.
        int timeoutSign = zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1;
        char[] encoded = {};
        Object[] result = new Object[1];
        decryptString(timeoutSign, encoded, result);
        String message = ((String) result[0]).intern().concat(missingId);
        throw new NullPointerException(message);
    }

    /**
     * Builds count * 2 + 1 bytes. The first byte is 67 - shift * 3, and each later byte adds the
     * next table entry. With count 0, only the first byte is written and a one-character string is
     * returned without the table being read. The hibyte String constructor with 0 maps each byte
     * to the char of its unsigned value.
     */
    private static String decodeBytes(byte shift, int count, short start) {
        int index = start + 4;
        int value = 67 - shift * 3;
        int end = count * 2;
        byte[] table = decodeTable;
        byte[] bytes = new byte[end + 1];
        int pos;
        if (table == null) {
            pos = 0;
            value = index + end;
        } else {
            pos = 0;
        }
        while (true) {
            index++;
            bytes[pos] = (byte) value;
            if (pos == end) {
                return new String(bytes, 0);
            }
            pos++;
            value += table[index];
        }
    }

    /**
     * Because the generic cast is erased, the original throwable is thrown unchanged. The
     * RuntimeException return type lets callers write throw rethrowUnchecked(t) so the compiler
     * sees the method end.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
