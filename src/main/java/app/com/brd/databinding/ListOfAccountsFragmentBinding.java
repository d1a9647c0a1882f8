/*
 * Wraps the inflated list-of-accounts layout so callers can reach its root FrameLayout and its
 * RecyclerView. The inflate overloads inflate R.layout.list_of_accounts_fragment and hand the view
 * to bind, which finds the RecyclerView child by R.id.recyclerView and builds the instance through
 * the private constructor. getRoot delegates to getRootLayout. Every public method also advances
 * the shared static counters flowState and flowStateAlt by fixed offsets modulo 128 and branches
 * on their parity. When the RecyclerView is missing, bind gets a message prefix from decode,
 * appends the resource name and throws NullPointerException.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import java.lang.reflect.Method;

import app.reflect.IntPair;
import reflect.MethodLookup;

public final class ListOfAccountsFragmentBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Byte source whose entries decodeString adds into its running value; it is empty as declared.
     */
    private static final byte[] encodedData = {};
    private static final int KEY_SEED = 42;
    /**
     * altCounterA and altCounterB are advanced modulo 128 only inside decode, whose keys and
     * indices paths branch on their parity.
     */
    private static int altCounterA = 0;
    private static int altCounterB = 1;
    /**
     * Advanced modulo 128 by the public methods; the parity of each sum picks the branch taken
     * next.
     */
    private static int flowState = 0;
    private static int flowStateAlt = 1;
    /**
     * Table that decode maps char by char and then indexes with each computed offset.
     */
    private static char[] encodedChars = {};
    /**
     * Passed to a reflectively resolved int-to-int method to derive the key that decode subtracts
     * from every output char.
     */
    private static int seedValue = 2083946001;
    /**
     * useBytes is tested first in decode, so while it is true the byte path always runs and the
     * keys and indices paths are never reached.
     */
    private static boolean useKeys = true;
    private static boolean useBytes = true;

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Private, so instances come only from bind, which has already checked that the RecyclerView
     * exists.
     */
    private ListOfAccountsFragmentBinding(@NonNull FrameLayout rootView,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Only the static counters change here; the returned view is whatever getRootLayout
        // yields.
        int next = flowStateAlt + 47;
        flowState = next % 128;
        FrameLayout temp = getRootLayout();
        int after = flowStateAlt + 77;
        flowState = after % 128;
        if (after % 2 != 0) {
            int fault = 92 / 0;
        }
        return temp;
    }

    @NonNull
    public final FrameLayout getRootLayout() {
        // The new flowStateAlt and the parity check both come from the same sum, which is then
        // shifted by 35 to update flowState.
        int next = flowState + 91;
        int state = next % 128;
        flowStateAlt = state;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        FrameLayout rootView = this.rootView;
        state += 35;
        flowState = state % 128;
        return rootView;
    }

    @NonNull
    public static ListOfAccountsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        int next = flowState + 121;
        flowStateAlt = next % 128;
        // Delegates to the three-argument overload with no parent; the third argument comes from
        // the parity of next, not from the caller.
        ListOfAccountsFragmentBinding b = inflate(inflater, null, next % 2 == 0);
        int counter = flowState + 81;
        flowStateAlt = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
        return b;
    }

    @NonNull
    public static ListOfAccountsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        int next = flowState + 31;
        flowStateAlt = next % 128;
        View view;
        // Both branches inflate the same layout and differ only in the attachToRoot flag passed to
        // LayoutInflater; when attachToParent is true the view is also added to parent explicitly.
        if (next % 2 == 0) {
            view = inflater.inflate(R.layout.list_of_accounts_fragment, parent, true);
            if (attachToParent) {
                parent.addView(view);
            }
        } else {
            view = inflater.inflate(R.layout.list_of_accounts_fragment, parent, false);
            if (attachToParent) {
                parent.addView(view);
            }
        }
        // The view returned by the inflater goes straight to bind, so its root must be a
        // FrameLayout that contains the RecyclerView.
        ListOfAccountsFragmentBinding b = bind(view);
        int t = flowStateAlt + 83;
        flowState = t % 128;
        if (t % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return b;
    }

    @NonNull
    public static ListOfAccountsFragmentBinding bind(@NonNull View rootView) {
        int next = flowState + 87;
        flowStateAlt = next % 128;
        // findChildViewById searches the descendants of rootView and yields null when no view has
        // the id, which leads to the error path below.
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recyclerView);
        if (recyclerView != null) {
            // The cast needs the layout root to be a FrameLayout; any other root type raises
            // ClassCastException here.
            FrameLayout layout = (FrameLayout) rootView;
            ListOfAccountsFragmentBinding b = new ListOfAccountsFragmentBinding(layout, recyclerView);
            int after = flowStateAlt + 115;
            flowState = after % 128;
            if (after % 2 != 0) {
                throw null;
            }
            return b;
        }
        // getResourceName returns the full package:type/entry name, which ends the exception
        // message.
        String missingId = rootView.getResources().getResourceName(R.id.recyclerView);
        byte[] encoded = {};
        // TextUtils.indexOf of the empty string in itself is 0, so bias is 127.
        int bias = 127 - TextUtils.indexOf("", "");
        Object[] out = new Object[1];
        // decode writes its result into out[0]; indices and keys are null, so only the byte path
        // can finish without failing.
        decode(encoded, null, bias, null, out);
        String message = ((String) out[0]).intern().concat(missingId);
        throw new NullPointerException(message);
    }

    // Decodes an obfuscated string from the given index data and stores it in out[0].
    private static void decode(byte[] bytes, int[] indices, int bias, char[] keys, Object[] out) {
        try {
            // IntPair holds the loop length and position; the byte and keys loops never increment
            // ip.index themselves, so they depend on the reflective call that receives ip to move
            // it forward.
            IntPair ip = new IntPair();
            char[] chars = encodedChars;
            Throwable failure;
            // Any failure inside the reflective calls leaves this block with the Throwable kept in
            // failure, and the code after the block rethrows it.
            failed: {
                if (chars != null) {
                    int next = altCounterB + 107;
                    altCounterA = next % 128;
                    int length;
                    char[] arrayToDecode;
                    if (next % 2 != 0) {
                        length = chars.length;
                        arrayToDecode = new char[length];
                    } else {
                        length = chars.length;
                        arrayToDecode = new char[length];
                    }
                    // Each table char is replaced by the result of a static method found by id, or
                    // resolved through MethodLookup.resolveStaticMethod when findStaticMethod
                    // returns null.
                    for (int i = 0; i < length; i++) {
                        char c = chars[i];
                        char charValue;
                        try {
                            Object[] args = {(int) c};
                            Object m = MethodLookup.findStaticMethod(884647761);
                            if (m == null) {
                                m = MethodLookup.resolveStaticMethod(48 - (ViewConfiguration.getLongPressTimeout() >> 16),
                                        TextUtils.indexOf("", "", 0, 0) + 6, (char) Gravity.getAbsoluteGravity(0, 0),
                                        -1965636913, false, "", new Class[]{int.class});
                            }
                            charValue = (Character) ((Method) m).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break failed;
                        }
                        arrayToDecode[i] = charValue;
                    }
                    chars = arrayToDecode;
                }
                // The key comes from an int-to-int method; if the call fails, its cause, such as
                // the target exception of an InvocationTargetException, is thrown instead of the
                // wrapper.
                int seed = seedValue;
                int key;
                try {
                    Object[] args = {seed};
                    Object m = MethodLookup.findStaticMethod(-527748713);
                    if (m == null) {
                        int first = 534 - TextUtils.indexOf("", '0', 0, 0);
                        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        int second = 3 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
                        char c = (char) View.MeasureSpec.makeMeasureSpec(0, 0);
                        byte unit = (byte) 1;
                        byte zero = (byte) (unit - 1);
                        m = MethodLookup.resolveStaticMethod(first, second, c, 1592218633, false,
                                decodeString(unit, zero, (byte) zero), new Class[]{int.class});
                    }
                    key = (Integer) ((Method) m).invoke(null, args);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                if (useBytes) {
                    ip.length = bytes.length;
                    char[] dst = new char[ip.length];
                    ip.index = 0;
                    while (ip.index < ip.length) {
                        // Output position i reads bytes from the end backwards and adds bias to
                        // get a table index; for example, with bias 127 a byte of -120 selects
                        // chars[7], from which key is subtracted.
                        dst[ip.index] = (char) (chars[bytes[ip.length - 1 - ip.index] + bias] - key);
                        try {
                            Object[] args = {ip, ip};
                            Object m = MethodLookup.findStaticMethod(-986271398);
                            if (m == null) {
                                int first = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 296;
                                int second = (ViewConfiguration.getJumpTapTimeout() >> 16) + 6;
                                char c = (char) (ViewConfiguration.getJumpTapTimeout() >> 16);
                                byte zero = (byte) 0;
                                byte alsoZero = (byte) zero;
                                m = MethodLookup.resolveStaticMethod(first, second, c, 2069550276, false,
                                        decodeString(zero, alsoZero, (byte) alsoZero),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) m).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break failed;
                        }
                    }
                    // The byte path always returns here, so the keys and indices paths below never
                    // run while useBytes is true.
                    out[0] = new String(dst);
                    return;
                }
                if (useKeys) {
                    int next = altCounterA + 111;
                    altCounterB = next % 128;
                    ip.length = keys.length;
                    char[] dst = new char[ip.length];
                    ip.index = 0;
                    while (ip.index < ip.length) {
                        int step = altCounterA + 25;
                        altCounterB = step % 128;
                        // The parity of the updated counter chooses between two different index
                        // formulas for the same output position.
                        if (step % 2 == 0) {
                            dst[ip.index] = (char) (chars[keys[ip.length - 1
                                    + ip.index] << bias] >> key);
                            try {
                                Object[] args = {ip, ip};
                                Object m = MethodLookup.findStaticMethod(-986271398);
                                if (m == null) {
                                    int first = Color.blue(0) + 296;
                                    int second = 6 - Color.blue(0);
                                    char c = (char) TextUtils.getCapsMode("", 0, 0);
                                    byte zero = (byte) 0;
                                    byte alsoZero = (byte) zero;
                                    m = MethodLookup.resolveStaticMethod(first, second, c, 2069550276, false,
                                            decodeString(zero, alsoZero, (byte) alsoZero),
                                            new Class[]{Object.class, Object.class});
                                }
                                ((Method) m).invoke(null, args);
                            } catch (Throwable t) {
                                failure = t;
                                break failed;
                            }
                        } else {
                            dst[ip.index] = (char) (chars[keys[ip.length - 1
                                    - ip.index] - bias] - key);
                            try {
                                Object[] args = {ip, ip};
                                Object m = MethodLookup.findStaticMethod(-986271398);
                                if (m == null) {
                                    int first = 296 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                                    int second = Color.red(0) + 6;
                                    char c = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
                                    byte zero = (byte) 0;
                                    byte alsoZero = (byte) zero;
                                    m = MethodLookup.resolveStaticMethod(first, second, c, 2069550276, false,
                                            decodeString(zero, alsoZero, (byte) alsoZero),
                                            new Class[]{Object.class, Object.class});
                                }
                                ((Method) m).invoke(null, args);
                            } catch (Throwable t) {
                                failure = t;
                                break failed;
                            }
                        }
                    }
                    out[0] = new String(dst);
                    return;
                }
                // indices is also read from its last entry backwards; unlike the loops above, this
                // loop advances ip.index itself.
                ip.length = indices.length;
                char[] dst = new char[ip.length];
                ip.index = 0;
                while (ip.index < ip.length) {
                    int step = altCounterB + 25;
                    altCounterA = step % 128;
                    dst[ip.index] = (char) (chars[indices[ip.length - 1 - ip.index]
                            - bias] - key);
                    ip.index++;
                }
                out[0] = new String(dst);
                return;
            }
            // Reached only by the break out of failed; the cause is rethrown when present so
            // callers see the underlying exception.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // Routes every Throwable, checked or not, through rethrowUnchecked, so decode declares
            // no checked exceptions.
            throw rethrowUnchecked(undeclared);
        }
    }

    // Builds a short string from running byte sums over encodedData.
    private static java.lang.String decodeString(short stringLength, byte startPosition, byte strideValue) {
        byte[] bytes = encodedData;
        // value starts at 116 minus four times stringLength, and each later byte adds the next
        // entry of encodedData to it.
        int value = 116 - stringLength * 4;
        int index = 4 - strideValue * 4;
        // With startPosition 0, length is 1, so the loop stores one byte and returns before
        // reading encodedData at all.
        int length = 1 - startPosition * 4;
        byte[] stringBytes = new byte[length];
        int pos;
        // The null case only shifts value by length and bumps index; in both cases writing starts
        // at position 0.
        if (bytes == null) {
            pos = 0;
            value = length + value;
            index++;
        } else {
            pos = 0;
        }
        while (true) {
            stringBytes[pos] = (byte) value;
            if (++pos == length) {
                // The String(byte[], int) constructor builds each char from the high byte given as
                // the second argument and the low eight bits of the stored byte.
                return new java.lang.String(stringBytes, 0);
            }
            value += bytes[index];
            index++;
        }
    }

    /**
     * The unchecked cast to X is erased, so the throw rethrows the original Throwable unchanged;
     * the RuntimeException return type lets callers write throw rethrowUnchecked(...) so the
     * compiler treats that path as ending.
     */
    private static <X extends Throwable> RuntimeException rethrowUnchecked(Throwable x) throws X {
        throw (X) x;
    }
}
