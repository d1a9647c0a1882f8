/*
 * Binds the web view layout: the static inflate methods inflate the layout, attach it to a parent
 * on request and hand it to bind, which finds the WebView child and pairs it with the root
 * ConstraintLayout. Calls update two static counters, offsetState and stateIndex, each reduced
 * modulo 128 and shared across all instances. If the WebView is absent, bind throws a
 * NullPointerException. Its message prefix is built by decodeChars from charTable and keyValue,
 * using methods fetched through MethodLookup and named with decodeName.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import java.lang.reflect.Method;

import app.reflect.IntHolder;
import reflect.MethodLookup;

public final class FragmentRoshanWebViewBinding implements ViewBinding {
    /**
     * decodeName reads this as a table of decrements, but only when its start argument is
     * non-zero; every call here passes 0.
     */
    private static final byte[] encodedBytes = {};
    private static final int seedValue;
    private static int counterA;
    private static int counterB;
    private static int offsetState;
    private static int stateIndex;
    /**
     * decodeChars reads this from its start argument for length entries, so the array must hold at
     * least start + length chars.
     */
    private static char[] charTable;
    /**
     * Passed unchanged as the mask argument of the per-character conversion in decodeChars.
     */
    private static long keyValue;
    private final ConstraintLayout rootView;

    /**
     * Found by id in bind; a binding is constructed only when this lookup is non-null.
     */
    public final WebView webView;

    static {
        // Starting state: with offsetState 0 and stateIndex 1, getRoot's first update gives
        // stateIndex 67.
        seedValue = 36;
        counterA = 0;
        counterB = 1;
        offsetState = 0;
        stateIndex = 1;
        charTable = new char[]{};
        keyValue = -449539152650014627L;
    }

    @Override
    public final View getRoot() {
        // Both updates read offsetState, which getRoot never changes. From 0, the second update
        // gives (0 + 115) % 128 = 115, which is odd, so the root is returned.
        int i1 = offsetState + 67;
        stateIndex = i1 % 128;
        ConstraintLayout rootLayout = getRootLayout();
        int i3 = offsetState + 115;
        stateIndex = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
        return rootLayout;
    }

    private FragmentRoshanWebViewBinding(ConstraintLayout constraintLayout, WebView webView) {
        this.rootView = constraintLayout;
        this.webView = webView;
    }

    public final ConstraintLayout getRootLayout() {
        // From offsetState 0, stateIndex becomes 73, which is odd, so the else branch reads
        // rootView. It then becomes 17, also odd, so the layout is returned.
        int current = FragmentRoshanWebViewBinding.offsetState;
        int i1 = current + 73;
        stateIndex = i1 % 128;
        ConstraintLayout constraintLayout;
        if (i1 % 2 == 0) {
            constraintLayout = this.rootView;
            int i2 = 72 / 0;
        } else {
            constraintLayout = this.rootView;
        }
        current += 17;
        stateIndex = current % 128;
        if (current % 2 == 0) {
            throw null;
        }
        return constraintLayout;
    }

    public static FragmentRoshanWebViewBinding inflate(LayoutInflater layoutInflater) {
        // From offsetState 0, i1 is 55, which is odd, so the attach-false overload runs with no
        // parent.
        int i1 = offsetState + 55;
        stateIndex = i1 % 128;
        FragmentRoshanWebViewBinding inflate = i1 % 2 == 0 ? inflate(layoutInflater, null, true)
                : inflate(layoutInflater, null, false);
        // Apart from the static block, this is the only write to offsetState. From the starting
        // state the nested calls leave stateIndex at 95, so offsetState becomes (95 + 91) % 128 =
        // 58, which is even, and the binding is returned. Every later parity check shifts with
        // this value.
        int i2 = stateIndex + 91;
        offsetState = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 17 / 0;
        }
        return inflate;
    }

    public static FragmentRoshanWebViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        int i1 = offsetState + 19;
        stateIndex = i1 % 128;
        View inflate;
        if (i1 % 2 == 0) {
            // Both branches inflate with attachToRoot false and add the view to viewGroup only if
            // z, so passing z as true needs a non-null parent.
            inflate = layoutInflater.inflate(R.layout.fragment_roshan_web_view, viewGroup, false);
            if (z) {
                viewGroup.addView(inflate);
            }
        } else {
            inflate = layoutInflater.inflate(R.layout.fragment_roshan_web_view, viewGroup, false);
            if (z) {
                viewGroup.addView(inflate);
            }
        }
        FragmentRoshanWebViewBinding bind = bind(inflate);
        int i2 = offsetState + 95;
        stateIndex = i2 % 128;
        return bind;
    }

    public static FragmentRoshanWebViewBinding bind(View view) {
        // From offsetState 0, i1 is 15, which is odd, so execution reaches the main lookup.
        int i1 = offsetState + 15;
        stateIndex = i1 % 128;
        if (i1 % 2 == 0) {
            WebView webView = (WebView) ViewBindings.findChildViewById(view, R.id.webView);
            throw null;
        }
        WebView webView2 = (WebView) ViewBindings.findChildViewById(view, R.id.webView);
        if (webView2 != null) {
            // The given view itself becomes the root, so it must be the top ConstraintLayout of
            // this layout.
            ConstraintLayout layout = (ConstraintLayout) view;
            FragmentRoshanWebViewBinding fragmentRoshanWebViewBinding = new FragmentRoshanWebViewBinding(layout, webView2);
            int i2 = offsetState + 79;
            stateIndex = i2 % 128;
            if (i2 % 2 == 0) {
                throw null;
            }
            return fragmentRoshanWebViewBinding;
        }
        // For a missing WebView, the message is the decoded prefix followed by the id's full
        // resource name.
        String resourceName = view.getResources().getResourceName(R.id.webView);
        int start = -1 - ImageFormat.getBitsPerPixel(0);
        // lastIndexOf on an empty string returns -1, so key is 0. length is 31 whenever the
        // long-press timeout is below 65536 ms, because the shift then yields 0.
        char key = (char) (TextUtils.lastIndexOf("", '0') + 1);
        int length = 31 - (ViewConfiguration.getLongPressTimeout() >> 16);
        Object[] result = new Object[1];
        decodeChars(start, key, length, result);
        throw new NullPointerException(((String) result[0]).intern().concat(resourceName));
    }

    // Decodes the exception message prefix from charTable into result[0].
    private static void decodeChars(int start, char key, int length, Object[] result) {
        try {
            IntHolder holder = new IntHolder();
            // Holds one converted long per source char; the second loop narrows these to chars.
            long[] values = new long[length];
            holder.value = 0;
            // holder.value is the loop index, but nothing here increments it. The call at the end
            // of each pass that receives holder twice is what advances it.
            while (holder.value < length) {
                int index = holder.value;
                char c1 = charTable[start + index];
                long longValue;
                try {
                    Object[] args = {(int) c1};
                    // Resolved only on a cache miss. The method maps the char code to a long,
                    // which becomes the first argument of the next call.
                    Object method = MethodLookup.cached(-723015336);
                    if (method == null) {
                        int i1 = 112 - Color.blue(0);
                        int i2 = Color.argb(0, 0, 0, 0) + 6;
                        char c2 = (char) (TextUtils.lastIndexOf("", '0') + 1);
                        byte b = (byte) 0;
                        byte b1 = (byte) b;
                        method = MethodLookup.resolve(i1, i2, c2, 1787546822, false, decodeName(b, b1, (byte) b1),
                                new Class[]{int.class});
                    }
                    longValue = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    // Method.invoke wraps the target's exception in an InvocationTargetException.
                    // Rethrowing the cause surfaces the original error; any other failure is
                    // rethrown unchanged.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                long l = index;
                long mask = FragmentRoshanWebViewBinding.keyValue;
                long longValue1;
                try {
                    Object[] args = new Object[4];
                    args[3] = (int) key;
                    args[2] = mask;
                    args[1] = l;
                    args[0] = longValue;
                    // Combines the long with the index, keyValue and key, so each output char
                    // depends on its position as well as on its source char.
                    Object method = MethodLookup.cached(-1106379734);
                    if (method == null) {
                        int i1 = 534 - TextUtils.indexOf("", '0', 0, 0);
                        float pointLength = PointF.length(0.0F, 0.0F);
                        int i2 = (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 3;
                        char c2 = (char) (ViewConfiguration.getPressedStateDuration() >> 16);
                        byte b = (byte) 0;
                        byte b1 = (byte) (b + 1);
                        method = MethodLookup.resolve(i1, i2, c2, 6396340, false, decodeName(b, b1, (byte) (b1 - 1)),
                                new Class[]{long.class, long.class, long.class, int.class});
                    }
                    longValue1 = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                values[index] = longValue1;
                try {
                    Object[] args = {holder, holder};
                    Object method = MethodLookup.cached(-1087935850);
                    if (method == null) {
                        int i1 = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 414;
                        int i2 = 10 - TextUtils.indexOf("", "", 0);
                        char c2 = (char) (ViewConfiguration.getScrollDefaultDelay() >> 16);
                        byte b = (byte) 0;
                        byte b1 = (byte) (b + 2);
                        method = MethodLookup.resolve(i1, i2, c2, 21696264, false, decodeName(b, b1, (byte) (b1 - 2)),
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
                int i3 = counterA + 19;
                counterB = i3 % 128;
            }
            char[] chars = new char[length];
            // Resets the index so the copy loop reuses the same holder and the same advancing
            // call.
            holder.value = 0;
            int i5 = counterA + 13;
            counterB = i5 % 128;
            while (holder.value < length) {
                int i7 = counterA + 17;
                counterB = i7 % 128;
                Throwable e;
                // The labeled block lets both branches hand a caught exception to the shared
                // unwrap code after it, while successful passes continue the loop.
                failure: {
                    if (i7 % 2 == 0) {
                        chars[holder.value] = (char) (int) values[holder.value];
                        try {
                            Object[] args = {holder, holder};
                            Object method = MethodLookup.cached(-1087935850);
                            if (method == null) {
                                int i8 = 414 - Color.alpha(0);
                                int i9 = (KeyEvent.getMaxKeyCode() >> 16) + 10;
                                char c1 = (char) View.MeasureSpec.makeMeasureSpec(0, 0);
                                byte b = (byte) 0;
                                byte b1 = (byte) (b + 2);
                                method = MethodLookup.resolve(i8, i9, c1, 21696264, false,
                                        decodeName(b, b1, (byte) (b1 - 2)), new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            e = e1;
                            break failure;
                        }
                        int i10 = 84 / 0;
                        continue;
                    }
                    // The narrowing casts keep only the low 16 bits of each converted value.
                    chars[holder.value] = (char) (int) values[holder.value];
                    try {
                        Object[] args = {holder, holder};
                        // Same id as in the first loop, so the cached method is reused to advance
                        // holder.
                        Object method = MethodLookup.cached(-1087935850);
                        if (method == null) {
                            int i8 = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 414;
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            int i9 = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 9;
                            char c1 = (char) (KeyEvent.getMaxKeyCode() >> 16);
                            byte b = (byte) 0;
                            byte b1 = (byte) (b + 2);
                            method = MethodLookup.resolve(i8, i9, c1, 21696264, false,
                                    decodeName(b, b1, (byte) (b1 - 2)), new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable e1) {
                        e = e1;
                    }
                }
                // Reached only when the advancing call failed in either branch.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // Every converted position is kept; nothing is trimmed from the front.
            result[0] = new String(chars);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Builds a string from encodedBytes.
    private static String decodeName(short half, short base, byte start) {
        // last = start * 2 is the final output index, and index = half * 2 + 4 is where reading of
        // source begins. With start 0, as in every call here, one byte is written and source is
        // never read.
        int last = start * 2;
        // The first byte is base * 2 + 105, so the calls passing base 0, 1 and 2 yield one-char
        // names whose codes are two apart.
        int value = base * 2 + 105;
        byte[] source = encodedBytes;
        int index = half * 2 + 4;
        byte[] out = new byte[last + 1];
        int pos;
        if (source == null) {
            pos = 0;
            index++;
            value += -last;
        } else {
            pos = 0;
        }
        while (true) {
            out[pos] = (byte) value;
            if (pos == last) {
                // The high byte of 0 makes each char the byte's unsigned value.
                return new String(out, 0);
            }
            pos++;
            // step is the negated source entry, so each later byte is the previous byte minus the
            // next entry.
            int step = -source[index];
            index++;
            value += step;
        }
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure makes the cast have no effect at run time, so the original throwable propagates
        // unchanged. The return type exists only so callers can write throw rethrow(t).
        throw (T) thrown;
    }
}
