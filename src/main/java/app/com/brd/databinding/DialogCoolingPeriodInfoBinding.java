/*
 * Binds the views of the dialog_cooling_period_info layout: a ConstraintLayout root holding an
 * included continue-button component and a WebView. Both inflate overloads end in bind, which
 * looks up each child by id and either builds the binding or throws a NullPointerException. That
 * exception's message is a string rebuilt by decodeIntoResult, followed by the resource name of
 * the missing id. decodeIntoResult turns chars from charTable into text through methods found at
 * run time via MethodLookup, whose name arguments come from decodeString over encodedData. The
 * static counters stateA, stateB, pendingStep and currentStep are shared across these paths and
 * rewritten modulo 128 as they run.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ExpandableListView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.veldarex.shared.databinding.ComponentContinueButtonBinding;

import java.lang.reflect.Method;

import app.reflect.IntHolder;
import reflect.MethodLookup;

public final class DialogCoolingPeriodInfoBinding implements ViewBinding {

    private static final int decodeSeed = 122;

    /**
     * Table of byte deltas that decodeString walks, adding each entry to a running value.
     */
    private static final byte[] encodedData;

    private static int pendingStep;
    private static int currentStep;
    private static int stateA;
    private static int stateB;
    /**
     * Source chars for decodeIntoResult, read from the given offset onward.
     */
    private static char[] charTable;
    /**
     * Passed unchanged as the third argument of the per-char mixing call in decodeIntoResult.
     */
    private static long streamKey;
    /**
     * The inflated layout root, handed out by both getRootLayout and getRoot.
     */
    private final ConstraintLayout rootView;

    public final ComponentContinueButtonBinding componentContinue;

    public final WebView webView;
    /**
     * Inflates with no parent and without attaching, by delegating to the three-argument overload.
     */
    public static DialogCoolingPeriodInfoBinding inflate(LayoutInflater layoutInflater) {
        int i = stateA + 17;
        stateB = i % 128;
        DialogCoolingPeriodInfoBinding dialogCoolingPeriodInfoBinding = inflate(layoutInflater, null, false);
        int i2 = stateB + 55;
        stateA = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        return dialogCoolingPeriodInfoBinding;
    }

    @Override
    public final View getRoot() {
        int i = stateA + 101;
        stateB = i % 128;
        // Returns the same ConstraintLayout as getRootLayout, typed as View to meet the
        // ViewBinding contract.
        ConstraintLayout root = getRootLayout();
        int i2 = stateA + 33;
        stateB = i2 % 128;
        if (i2 % 2 == 0) {
            int mm2 = 59 / 0;
        }
        return root;
    }

    /**
     * Private, so instances come only from bind, after every child lookup has succeeded.
     */
    private DialogCoolingPeriodInfoBinding(ConstraintLayout constraintLayout, ComponentContinueButtonBinding bind, WebView webView) {
        this.rootView = constraintLayout;
        this.componentContinue = bind;
        this.webView = webView;
    }

    public final ConstraintLayout getRootLayout() {
        int i = stateA + 43;
        stateB = i % 128;
        if (i % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return this.rootView;
    }

    public static DialogCoolingPeriodInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        int i = stateA + 77;
        stateB = i % 128;
        // Inflation never attaches here. When attachToParent is true the view is added below
        // instead, so parent must then be non-null because addView is called on it.
        View inflate = inflater.inflate(R.layout.dialog_cooling_period_info, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
            int i2 = stateB + 109;
            stateA = i2 % 128;
        }
        return DialogCoolingPeriodInfoBinding.bind(inflate);
    }

    public static DialogCoolingPeriodInfoBinding bind(View rootView) {
        int i = stateB + 77;
        stateA = i % 128;
        int mm = i % 2;
        // Tracks which lookup is in progress, so the error message names the id that was not
        // found. It starts at component_continue and switches to webView once the first lookup
        // succeeds.
        int missingId = R.id.component_continue;
        if (mm != 0) {
            ViewBindings.findChildViewById(rootView, R.id.component_continue);
            ((Object) null).hashCode();
            throw null;
        }
        // findChildViewById searches the descendants of rootView. A null result here means the
        // layout lacks the included component.
        View componentView = ViewBindings.findChildViewById(rootView, R.id.component_continue);
        if (componentView != null) {
            int i2 = stateA + 65;
            stateB = i2 % 128;
            // The included layout is wrapped in its own generated binding rather than exposed as a
            // bare View.
            ComponentContinueButtonBinding bind = ComponentContinueButtonBinding.bind(componentView);
            missingId = R.id.webView;
            WebView webView = (WebView) ViewBindings.findChildViewById(rootView, R.id.webView);
            if (webView != null) {
                // The cast assumes the inflated root is a ConstraintLayout; a root of another type
                // throws ClassCastException.
                ConstraintLayout layout = (ConstraintLayout) rootView;
                DialogCoolingPeriodInfoBinding dialogCoolingPeriodInfoBinding = new DialogCoolingPeriodInfoBinding(layout, bind, webView);
                int i3 = stateB + 95;
                stateA = i3 % 128;
                if (i3 % 2 != 0) {
                    throw null;
                }
                return dialogCoolingPeriodInfoBinding;
            }
        }
        // getResourceName yields the full package:type/entry name of the missing id, which is
        // appended to the decoded prefix.
        String resName = rootView.getResources().getResourceName(missingId);
        int alpha = Color.alpha(0);
        float complexToFloat = TypedValue.complexToFloat(0);
        // complexToFloat(0) is 0.0, so the sign term is 0 and key is 24127. Color.alpha(0) is 0,
        // so the decode starts at offset 0 and reads 31 chars.
        char key = (char) ((complexToFloat > 0.0f ? 1 : (complexToFloat == 0.0f ? 0 : -1)) + 24127);
        int length = Color.alpha(0) + 31;
        Object[] decoded = new Object[1];
        decodeIntoResult(alpha, key, length, decoded);
        // Interns the decoded prefix, then appends the resource name.
        String message = ((String) decoded[0]).intern().concat(resName);
        throw new NullPointerException(message);
    }

    // Decodes length chars of charTable starting at offset and stores the resulting string in result[0].
    private static void decodeIntoResult(int offset, char key, int length, Object[] result) {
        try {
            IntHolder intHolder = new IntHolder();
            long[] values = new long[length];
            intHolder.value = 0;
            Throwable error;
            while (true) {
                if (intHolder.value < length) {
                    int position = intHolder.value;
                    char encoded = charTable[offset + position];
                    long loaded;
                    try {
                        Object[] args = {(int) encoded};
                        // cached returns a Method previously stored for this id, or null. On null,
                        // resolve is called with arguments computed from platform calls and a name
                        // built by decodeString.
                        Object method = MethodLookup.cached(-723015336);
                        if (method == null) {
                            int first = 112 - ExpandableListView.getPackedPositionType(0L);
                            // With a tap timeout below 65536 ms the shift gives 0, so second is 6.
                            // getPackedPositionType(0L) is 0, so first is 112.
                            int second = (ViewConfiguration.getTapTimeout() >> 16) + 6;
                            char third = (char) (ViewConfiguration.getTapTimeout() >> 16);
                            byte zero = (byte) 0;
                            byte seed = (byte) zero;
                            method = MethodLookup.resolve(first, second, third, 1787546822, false,
                                    decodeString(zero, seed, (byte) (seed + 2)), new Class[]{int.class});
                        }
                        // Invoked statically with a null receiver; the boxed result is unboxed as
                        // a Long.
                        loaded = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        // Any failure, including an InvocationTargetException from invoke, leaves
                        // the loop with error set. It is rethrown after the loops end.
                        error = e;
                        break;
                    }
                    long index = position;
                    long streamValue = streamKey;
                    long mixed;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) key;
                        args[2] = streamValue;
                        args[1] = index;
                        args[0] = loaded;
                        Object method = MethodLookup.cached(-1106379734);
                        if (method == null) {
                            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            // convertQuartSecToDecDegrees(0) is 0.0, so first is 535. A positive
                            // uptimeMillis makes second 3.
                            int first = 535 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1);
                            long uptimeMillis = SystemClock.uptimeMillis();
                            int second = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 2;
                            char third = (char) TextUtils.getOffsetAfter("", 0);
                            byte zero = (byte) 0;
                            byte seed = (byte) zero;
                            method = MethodLookup.resolve(first, second, third, 6396340, false,
                                    decodeString(zero, seed, (byte) (seed + 1)),
                                    new Class[]{long.class, long.class, long.class, int.class});
                        }
                        mixed = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break;
                    }
                    // values[position] holds the mixed long for each char. The second loop narrows
                    // these values into chars.
                    values[position] = mixed;
                    try {
                        // The same IntHolder is passed in both slots. Nothing else in this loop
                        // changes intHolder.value, so the loop's progress depends on this call
                        // updating it.
                        Object[] args = {intHolder, intHolder};
                        Object method = MethodLookup.cached(-1087935850);
                        if (method == null) {
                            long uptimeMillis = SystemClock.uptimeMillis();
                            // A positive uptime gives 414. getMinVolume is 0.0, so second is 10,
                            // and resolveOpacity(0, 0) returns 0 because its two arguments are
                            // equal.
                            int first = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 413;
                            float minVolume = AudioTrack.getMinVolume();
                            int second = 10 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                            char third = (char) Drawable.resolveOpacity(0, 0);
                            byte zero = (byte) 0;
                            byte seed = (byte) zero;
                            method = MethodLookup.resolve(first, second, third, 21696264, false,
                                    decodeString(zero, seed, (byte) seed), new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break;
                    }
                    int i4 = pendingStep + 125;
                    currentStep = i4 % 128;
                    continue;
                }
                // The counter is reset so the second pass walks values from index 0 again.
                char[] chars = new char[length];
                intHolder.value = 0;
                int i5 = currentStep + 73;
                pendingStep = i5 % 128;
                while (true) {
                    if (intHolder.value >= length) {
                        result[0] = new String(chars);
                        return;
                    }
                    int i6 = pendingStep + 105;
                    currentStep = i6 % 128;
                    // The (char) cast keeps only the low 16 bits of each mixed long.
                    chars[intHolder.value] = (char) (int) values[intHolder.value];
                    try {
                        Object[] args = {intHolder, intHolder};
                        Object method = MethodLookup.cached(-1087935850);
                        if (method == null) {
                            float complexToFloat = TypedValue.complexToFloat(0);
                            // complexToFloat(0) is 0.0, so first is 414, the same as in the
                            // earlier lookup for this id.
                            int first = 414 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                            int second = 10 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                            char third = (char) (ViewConfiguration.getKeyRepeatDelay() >> 16);
                            byte zero = (byte) 0;
                            byte seed = (byte) zero;
                            method = MethodLookup.resolve(first, second, third, 21696264, false,
                                    decodeString(zero, seed, (byte) seed), new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break;
                    }
                }
                break;
            }
            // Unwraps the cause, so the exception raised inside an invoked method surfaces instead
            // of its reflective wrapper. If there is no cause, the original throwable is thrown.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            // sneakyThrow rethrows checked throwables without a throws clause. Its return type
            // lets the call sit inside a throw statement.
            throw sneakyThrow(thrown);
        }
    }

    private static String decodeString(int indexSeed, int lengthSeed, byte valueSeed) {
        // Output length grows by 4 per lengthSeed, so a seed of 0 gives 1 byte and the loop
        // returns before reading the table.
        int length = lengthSeed * 4 + 1;
        // The first output byte is derived from valueSeed; index starts at 4 plus 3 per indexSeed.
        int value = 109 - valueSeed * 2;
        byte[] table = encodedData;
        int index = indexSeed * 3 + 4;
        byte[] out = new byte[length];
        int position;
        // When the table is null, index is folded into the starting value and advanced by one.
        if (table == null) {
            int next = index;
            next++;
            position = 0;
            value = index + value;
            index = next;
        } else {
            position = 0;
        }
        while (true) {
            int next = position + 1;
            out[position] = (byte) value;
            if (next == length) {
                // The hibyte constructor with hibyte 0 maps each byte to a char in 0 to 255
                // instead of using a charset.
                return new String(out, 0);
            }
            byte delta = table[index];
            index++;
            position = next;
            // Each later byte is the previous value plus the next table delta. Bytes are stored
            // truncated to 8 bits.
            value = delta + value;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        // The counters start at fixed values. The tables are created empty here and are read only
        // by the decode helpers.
        encodedData = new byte[0];
        pendingStep = 0;
        currentStep = 1;
        stateA = 0;
        stateB = 1;
        charTable = new char[0];
        streamKey = 6353957913461207569L;
    }
}
