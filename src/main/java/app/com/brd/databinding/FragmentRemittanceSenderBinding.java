/*
 * Binds the remittance sender fragment layout to typed fields. inflate builds the view tree and
 * can add it to a parent, bind finds the component and component_continue children and wraps them
 * in their nested bindings, and getRoot returns the ConstraintLayout root through getRootLayout.
 * The binding methods share the static counters slotA and slotB, advance them by constants modulo
 * 128 and branch on their parity, so results depend on the order of earlier calls. If a child is
 * missing, bind builds a message through decodeString, which runs reflective helpers over
 * charTable, and throws NullPointerException. buildKeyString turns a run of encodedBytes into the
 * string argument passed when a helper is created.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.veldarex.shared.databinding.ComponentContinueButtonBinding;
import com.veldarex.shared.databinding.LayoutItemSelectionBinding;

import java.lang.reflect.Method;

import reflect.CounterHolder;
import reflect.MethodLookup;

public final class FragmentRemittanceSenderBinding implements ViewBinding {
    /**
     * Source data for buildKeyString, where each output byte is a running sum over entries read
     * from this array.
     */
    private static final byte[] encodedBytes = new byte[0];
    /**
     * Masked with 5 or 6 to derive the mask and shift passed to buildKeyString.
     */
    private static final int keySeed = 171;
    // Parity counters that steer the control-flow checks below.
    private static int cursorA = 0;
    /**
     * cursorA and cursorB are only touched inside decodeString.
     */
    private static int cursorB = 1;
    private static int slotA = 0;
    private static int slotB = 1;
    /**
     * decodeString reads this table starting at offset plus the current index.
     */
    private static char[] charTable = new char[0];
    /**
     * Passed to the mixing helper together with each char's value, its position and the key.
     */
    private static long keyMask = 5417078424842341932L;
    private final ConstraintLayout rootView;

    public final LayoutItemSelectionBinding component;

    public final ComponentContinueButtonBinding componentContinue;

    @Override
    public final View getRoot() {
        // From the initial state, result is 109 and slotB becomes 109. getRootLayout then sets
        // slotA to 102 and slotB to 17, and 17 + 63 leaves slotA at 80; this method makes no
        // parity check.
        int result = slotA + 109;
        slotB = result % 128;
        ConstraintLayout rootLayout = getRootLayout();
        int result2 = slotB + 63;
        slotA = result2 % 128;
        return rootLayout;
    }

    private FragmentRemittanceSenderBinding(ConstraintLayout rootView,
            LayoutItemSelectionBinding component,
            ComponentContinueButtonBinding componentContinue) {
        this.rootView = rootView;
        this.component = component;
        this.componentContinue = componentContinue;
    }

    public final ConstraintLayout getRootLayout() {
        int result = slotB + 121;
        // In this chained assignment result2 equals the new slotA, and the next step adds 43 to
        // it.
        int result2 = slotA = result % 128;
        ConstraintLayout rootView = this.rootView;
        int result3 = result2 + 43;
        slotB = result3 % 128;
        // An even result3 reaches the division by zero and throws ArithmeticException. In the
        // traced call slotA is 102 and result3 is 145, which is odd, so the root is returned.
        if (result3 % 2 == 0) {
            int crash = 23 / 0;
        }
        return rootView;
    }

    public static FragmentRemittanceSenderBinding inflate(LayoutInflater inflater) {
        // Delegates with a null parent and no attachment.
        int result = slotA + 7;
        slotB = result % 128;
        return inflate(inflater, null, false);
    }

    public static FragmentRemittanceSenderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        int result = slotA + 39;
        slotB = result % 128;
        // The inflater is never asked to attach, so parent must be non-null when attachToParent is
        // true, since addView is called on it.
        View root = inflater.inflate(R.layout.fragment_remittance_sender, parent, false);
        if (attachToParent) {
            int result2 = slotA + 101;
            slotB = result2 % 128;
            // On the even branch the view is added and then a NullPointerException is thrown, so
            // the parent holds the view while the caller gets no binding.
            if (result2 % 2 == 0) {
                parent.addView(root);
                ((Object) null).hashCode();
                throw null;
            }
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentRemittanceSenderBinding bind(View rootView) {
        int result = slotA + 25;
        slotB = result % 128;
        // From the initial slotA 0, result is 25 and parity is 1, so the lookup goes on. An even
        // result throws after a single lookup.
        int parity = result % 2;
        // id tracks the most recent lookup, so the message names whichever child was missing.
        int id = R.id.component;
        if (parity == 0) {
            ViewBindings.findChildViewById(rootView, R.id.component);
            throw null;
        }
        View findChildViewById = ViewBindings.findChildViewById(rootView, R.id.component);
        if (findChildViewById != null) {
            LayoutItemSelectionBinding component = LayoutItemSelectionBinding.bind(findChildViewById);
            id = R.id.component_continue;
            View findChildViewById2 = ViewBindings.findChildViewById(rootView, R.id.component_continue);
            if (findChildViewById2 != null) {
                ComponentContinueButtonBinding componentContinue = ComponentContinueButtonBinding.bind(findChildViewById2);
                // The root is cast to ConstraintLayout, so a root of any other type throws
                // ClassCastException.
                return new FragmentRemittanceSenderBinding((ConstraintLayout) rootView, component, componentContinue);
            }
            // The counters advance here only when component was found but component_continue was
            // not.
            int result2 = slotA + 5;
            slotB = result2 % 128;
        }
        String resourceName = rootView.getResources().getResourceName(id);
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        // Each nested comparison is a sign function giving -1, 0 or 1, taken against 0 for the
        // zoom timeout and against -1 for thread time. Together they supply offset, key and
        // length.
        int offset = 1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        char key = (char) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) - 1);
        long threadTimeMillis = SystemClock.currentThreadTimeMillis();
        int length = (threadTimeMillis < -1L ? -1 : threadTimeMillis == -1L ? 0 : 1) + 30;
        Object[] out = new Object[1];
        decodeString(offset, key, length, out);
        String message = ((String) out[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    // Decodes length chars of charTable from offset into out[0] through reflectively resolved helpers.
    private static void decodeString(int offset, char key, int length, Object[] out) {
        try {
            // Nothing here increments holder.index. Each iteration relies on the advance helper,
            // called with holder, to move it forward.
            CounterHolder holder = new CounterHolder();
            long[] transformed = new long[length];
            holder.index = 0;
            while (holder.index < length) {
                int position = holder.index;
                // Reads begin at offset, so charTable must hold at least offset + length entries.
                char c = charTable[offset + position];
                Throwable error;
                // The labeled block sends failures from all three helpers to the unwrapping code
                // just after it, while a successful pass leaves through continue.
                decode: {
                    long value;
                    try {
                        // The first helper maps the char, passed as an int, to a long.
                        Object[] callArgs = {(int) c};
                        Object method = MethodLookup.findMethod(-723015336);
                        if (method == null) {
                            int nameOffset = 112 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                            int nameLength = 6 - View.MeasureSpec.getMode(0);
                            char nameKey = (char) View.resolveSize(0, 0);
                            byte mask = (byte) 0;
                            byte shift = (byte) mask;
                            // The helper's string argument comes from buildKeyString, with the
                            // same shift value passed as both offset and length.
                            method = MethodLookup.createMethod(nameOffset, nameLength, nameKey, 1787546822, false,
                                    buildKeyString(mask, shift, (byte) shift), new Class[]{int.class});
                        }
                        value = (Long) ((Method) method).invoke(null, callArgs);
                    } catch (Throwable e) {
                        error = e;
                        break decode;
                    }
                    // The position is widened to long to match the helper's long parameters.
                    long longPosition = position;
                    long currentMask = keyMask;
                    long mixed;
                    try {
                        // The second helper receives value, position, keyMask and key in that
                        // argument order and returns the long that is stored.
                        Object[] callArgs = new Object[4];
                        callArgs[3] = (int) key;
                        callArgs[2] = currentMask;
                        callArgs[1] = longPosition;
                        callArgs[0] = value;
                        Object method = MethodLookup.findMethod(-1106379734);
                        if (method == null) {
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            int nameOffset = 536 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
                            int nameLength = Color.alpha(0) + 3;
                            char nameKey = (char) Color.green(0);
                            // mask is keySeed & 5 and shift is one less. The shift also serves as
                            // the length passed to buildKeyString.
                            byte mask = (byte) (keySeed & 5);
                            byte shift = (byte) (mask - 1);
                            method = MethodLookup.createMethod(nameOffset, nameLength, nameKey, 6396340, false,
                                    buildKeyString(mask, shift, (byte) shift),
                                    new Class[]{long.class, long.class, long.class, int.class});
                        }
                        mixed = (Long) ((Method) method).invoke(null, callArgs);
                    } catch (Throwable e) {
                        error = e;
                        break decode;
                    }
                    transformed[position] = mixed;
                    try {
                        Object[] callArgs = {holder, holder};
                        // This advance helper shares its key and arguments with the one in the
                        // second pass.
                        Object method = MethodLookup.findMethod(-1087935850);
                        if (method == null) {
                            int nameOffset = 414 - View.getDefaultSize(0, 0);
                            int nameLength = TextUtils.lastIndexOf("", '0', 0) + 11;
                            char nameKey = (char) (-1 - android.os.Process.getGidForName(""));
                            byte mask = (byte) (keySeed & 6);
                            byte shift = (byte) (mask - 2);
                            method = MethodLookup.createMethod(nameOffset, nameLength, nameKey, 21696264, false,
                                    buildKeyString(mask, shift, (byte) shift),
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, callArgs);
                        continue;
                    } catch (Throwable e) {
                        error = e;
                    }
                }
                // Method.invoke wraps a helper's exception, so the cause is thrown when present,
                // and otherwise the caught throwable.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            // The second pass narrows each stored long to its low 16 bits.
            char[] buffer = new char[length];
            holder.index = 0;
            int result = cursorB + 123;
            cursorA = result % 128;
            while (holder.index < length) {
                int result2 = cursorB + 23;
                cursorA = result2 % 128;
                buffer[holder.index] = (char) transformed[holder.index];
                try {
                    Object[] callArgs = {holder, holder};
                    Object method = MethodLookup.findMethod(-1087935850);
                    if (method == null) {
                        int nameOffset = 414 - TextUtils.getCapsMode("", 0, 0);
                        int nameLength = 10 - Color.argb(0, 0, 0, 0);
                        char nameKey = (char) (ViewConfiguration.getPressedStateDuration() >> 16);
                        byte mask = (byte) (keySeed & 6);
                        byte shift = (byte) (mask - 2);
                        method = MethodLookup.createMethod(nameOffset, nameLength, nameKey, 21696264, false,
                                buildKeyString(mask, shift, (byte) shift),
                                new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, callArgs);
                } catch (Throwable e) {
                    // Here the unwrapping is done inline, because this pass has no shared block to
                    // break to.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            out[0] = new String(buffer);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private static String buildKeyString(byte mask, byte offset, short length) {
        // pos starts at offset*3 + 4 in encodedBytes, the buffer holds 1 - 3*length bytes, and the
        // loop ends at index -3*length. For example, length -2 gives count -6, a 7-byte buffer and
        // last 6, so six bytes are read from pos onward.
        int pos = offset * 3 + 4;
        byte[] encoded = encodedBytes;
        int count = length * 3;
        int tag = (mask * 2) + 105;
        byte[] buffer = new byte[1 - count];
        int last = 0 - count;
        int idx;
        if (encoded == null) {
            int step = pos;
            pos++;
            tag += step;
            idx = 0;
        } else {
            idx = 0;
        }
        while (true) {
            // Each stored byte is the running tag, which starts at mask*2 + 105 and grows by the
            // next encoded byte at every step. The byte cast keeps only the low 8 bits.
            buffer[idx] = (byte) tag;
            if (idx == last) {
                // String(byte[], int) with a high byte of 0 maps each byte to a char in 0..255.
                return new String(buffer, 0);
            }
            idx++;
            byte next = encoded[pos];
            pos++;
            tag = next + tag;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T lets checked throwables leave without a throws clause. Nothing
        // is ever returned, so callers write throw rethrow(...).
        throw (T) thrown;
    }
}
