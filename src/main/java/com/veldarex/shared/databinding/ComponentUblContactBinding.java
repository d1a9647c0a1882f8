/*
 * Binds the views of the component_ubl_contact layout: inflate turns the layout into a view and
 * may attach it to a parent, and bind finds four children by resource id and wraps them with the
 * root ConstraintLayout in a holder whose fields cannot be reassigned. When a child is missing,
 * bind builds its error text with decodeString, which depends on methods that MethodLookup finds
 * by reflection and on the static tables and flags declared first. It then appends the missing
 * view's resource name and throws a NullPointerException. The static counters are shared by all
 * instances, and most methods rewrite them modulo 128.
 */
package com.veldarex.shared.databinding;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldarex.shared.R;

import java.lang.reflect.Method;

import app.reflect.MethodLookup;
import app.reflect.IntPair;

public final class ComponentUblContactBinding implements ViewBinding {
    private static final int KEY_SEED = 97;
    /**
     * Read by deriveName, which walks it forward from index delta + 5, subtracting each byte from
     * a running value.
     */
    private static final byte[] encodedData = new byte[]{};
    /**
     * altCounterA is only read; altCounterB receives altCounterA plus a step, modulo 128, and the
     * parity of that sum picks branches in decodeString.
     */
    private static int altCounterA = 0;
    private static int altCounterB = 1;
    /**
     * getRoot, getRootLayout, inflate and bind rewrite these two as (other + constant) % 128, so
     * from non-negative starts they stay within 0..127.
     */
    private static int flowState = 0;
    private static int flowStateAlt = 1;
    /**
     * decodeString maps this table one char at a time through a reflectively resolved method
     * before indexing it; when it is null that pass is skipped and the table is used as it is.
     */
    private static char[] encodedChars = new char[]{};
    /**
     * Passed to a resolved method whose int result is the key that decodeString subtracts from
     * every looked-up table entry.
     */
    private static int keySalt = 2083946433;
    /**
     * Together these choose decodeString's input: bytes when useByteArray is set, otherwise ints
     * when useCharArray is clear, otherwise chars.
     */
    private static boolean useCharArray = true;
    private static boolean useByteArray = true;
    private final ConstraintLayout rootView;
    /**
     * Set only by bind, after each has passed a null check.
     */
    public final TextView lblSchedule;
    public final TextView lblUblWebsite;
    public final ImageView logoRaast;
    public final ImageView logoUbl;

    /**
     * Private, so instances come only from bind, which passes only non-null views.
     */
    private ComponentUblContactBinding(ConstraintLayout rootView, TextView lblSchedule, TextView lblUblWebsite, ImageView logoRaast, ImageView logoUbl) {
        this.rootView = rootView;
        this.lblSchedule = lblSchedule;
        this.lblUblWebsite = lblUblWebsite;
        this.logoRaast = logoRaast;
        this.logoUbl = logoUbl;
    }

    @Override
    public final View getRoot() {
        // With flowState at 0, next is 59, which is odd, so the root is returned through
        // getRootLayout.
        int next = flowState + 59;
        flowStateAlt = next % 128;
        if (next % 2 == 0) {
            getRootLayout();
            throw null;
        }
        return getRootLayout();
    }

    /**
     * Returns the stored root and advances both counters; for example flowStateAlt 59 gives
     * flowState 78, then flowStateAlt becomes 187 % 128 = 59.
     */
    public final ConstraintLayout getRootLayout() {
        int next = flowStateAlt + 19;
        int state = flowState = next % 128;
        ConstraintLayout rootView = this.rootView;
        int after = state + 109;
        flowStateAlt = after % 128;
        return rootView;
    }

    public static ComponentUblContactBinding inflate(LayoutInflater inflater) {
        int next = flowState + 93;
        flowStateAlt = next % 128;
        // No parent and no attach, so the returned root is detached and the caller must add it to
        // a hierarchy.
        ComponentUblContactBinding binding = inflate(inflater, null, false);
        int after = flowStateAlt + 55;
        flowState = after % 128;
        if (after % 2 != 0) {
            throw null;
        }
        return binding;
    }

    public static ComponentUblContactBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parity of flowState + 25 picks the branch; with flowState at 0, next is 25, which is
        // odd, so the second branch runs.
        int next = flowState + 25;
        flowStateAlt = next % 128;
        View view;
        if (next % 2 == 0) {
            view = inflater.inflate(R.layout.component_ubl_contact, parent, true);
            if (!!attachToParent) {
                parent.addView(view);
            }
        } else {
            // Passing attachToRoot false lets the parent supply layout params without attaching,
            // so the explicit addView alone decides attachment; parent must be non-null when
            // attachToParent is true.
            view = inflater.inflate(R.layout.component_ubl_contact, parent, false);
            if (attachToParent) {
                parent.addView(view);
            }
        }
        ComponentUblContactBinding binding = bind(view);
        int after = flowStateAlt + 43;
        flowState = after % 128;
        return binding;
    }

    public static ComponentUblContactBinding bind(View view) {
        int next = flowStateAlt + 7;
        flowState = next % 128;
        // Children are checked in a fixed order, and id keeps the last one tried, so the error
        // message names the first missing view.
        int id = R.id.lbl_schedule;
        TextView lblSchedule = (TextView) ViewBindings.findChildViewById(view, id);
        if (lblSchedule != null) {
            id = R.id.lbl_ubl_website;
            TextView lblUblWebsite = (TextView) ViewBindings.findChildViewById(view, id);
            if (lblUblWebsite != null) {
                id = R.id.logo_raast;
                ImageView logoRaast = (ImageView) ViewBindings.findChildViewById(view, id);
                if (logoRaast != null) {
                    int step = flowState + 15;
                    flowStateAlt = step % 128;
                    id = R.id.logo_ubl;
                    ImageView logoUbl = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (logoUbl != null) {
                        // The cast assumes the layout's root is a ConstraintLayout; any other root
                        // raises ClassCastException.
                        ConstraintLayout layout = (ConstraintLayout) view;
                        return new ComponentUblContactBinding(layout, lblSchedule, lblUblWebsite, logoRaast, logoUbl);
                    }
                }
            }
        }

        // A required child view is missing: report its resource name
        String resourceName = view.getResources().getResourceName(id);
        byte[] encoded = {};
        // The offset is added to each input byte before it indexes the decoding table.
        int offset = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 127;
        Object[] out = new Object[1];
        decodeString(encoded, null, offset, null, out);
        // The decoded prefix is interned and the resource name of the missing view is appended to
        // it.
        String message = ((String) out[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    // Decodes an encoded string into out[0]; failures of the reflective helpers are rethrown unwrapped
    private static void decodeString(byte[] bytes, int[] ints, int offset, char[] chars, Object[] out) {
        // Everything runs inside this try so that any Throwable, checked or not, leaves through
        // sneakyThrow.
        try {
            IntPair cursor = new IntPair();
            char[] table = ComponentUblContactBinding.encodedChars;
            Throwable failure;
            // Any reflective failure sets failure and breaks out of this block to the unwrapping
            // code after it.
            lookup: {
                if (table != null) {
                    int length = table.length;
                    char[] decodedTable = new char[length];
                    int index = 0;
                    while (index < length) {
                        int next = altCounterA + 103;
                        altCounterB = next % 128;
                        if (next % 2 == 0) {
                            char current = table[index];
                            char decoded;
                            try {
                                Object[] args = {(int) current};
                                // The method is looked up in the cache by id, and resolve runs
                                // only on a cache miss.
                                Object method = MethodLookup.getCached(884647761);
                                if (method == null) {
                                    method = MethodLookup.resolve(TextUtils.getTrimmedLength("") + 48,
                                            TextUtils.indexOf("", "") + 6,
                                            (char) (-1 - android.os.Process.getGidForName("")), -1965636913, false, "",
                                            new Class[]{int.class});
                                }
                                // Static call with a null receiver; a result that is not a
                                // Character throws ClassCastException, which is caught like any
                                // other failure.
                                decoded = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break lookup;
                            }
                            decodedTable[index] = decoded;
                            index /= 0;
                            continue;
                        }
                        char current = table[index];
                        char decoded;
                        try {
                            Object[] args = {(int) current};
                            Object method = MethodLookup.getCached(884647761);
                            if (method == null) {
                                method = MethodLookup.resolve(48 - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                                        5 - TextUtils.indexOf("", '0'), (char) TextUtils.indexOf("", "", 0),
                                        -1965636913, false, "", new Class[]{int.class});
                            }
                            decoded = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break lookup;
                        }
                        decodedTable[index] = decoded;
                        index++;
                    }
                    // The decoded copy replaces the local table only; encodedChars itself is left
                    // untouched.
                    table = decodedTable;
                }
                int salt = keySalt;
                int key;
                try {
                    Object[] args = {salt};
                    Object method = MethodLookup.getCached(-527748713);
                    if (method == null) {
                        int first = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 535;
                        int second = 3 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        // The signum of the uptime minus one, which is 0 whenever the clock is
                        // positive.
                        char third = (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1);
                        byte zero = (byte) 0;
                        byte minusOne = (byte) (zero - 1);
                        // deriveName gets a size of 0, so its loop writes one byte and reads
                        // nothing from encodedData.
                        method = MethodLookup.resolve(first, second, third, 1592218633, false, deriveName(zero, minusOne, (byte) (minusOne + 1)),
                                new Class[]{int.class});
                    }
                    key = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break lookup;
                }
                if (useByteArray) {
                    int next = altCounterA + 61;
                    altCounterB = next % 128;
                    int count;
                    if (next % 2 == 0) {
                        cursor.length = bytes.length;
                        count = cursor.length;
                    } else {
                        cursor.length = bytes.length;
                        count = cursor.length;
                    }
                    char[] result = new char[count];
                    cursor.index = 0;
                    while (cursor.index < cursor.length) {
                        // Output is the input reversed: for example bytes {3, 5} with offset 127
                        // give result[0] = table[132] - key and result[1] = table[130] - key.
                        result[cursor.index] = (char) (table[bytes[cursor.length - 1
                                - cursor.index] + offset] - key);
                        try {
                            Object[] args = {cursor, cursor};
                            Object method = MethodLookup.getCached(-986271398);
                            if (method == null) {
                                int first = ExpandableListView.getPackedPositionType(0L) + 296;
                                float minVolume = AudioTrack.getMinVolume();
                                int second = 6 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                                char third = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
                                byte zero = (byte) 0;
                                byte minusOne = (byte) (zero - 1);
                                method = MethodLookup.resolve(first, second, third, 2069550276, false, deriveName(zero, minusOne, (byte) -minusOne),
                                        new Class[]{Object.class, Object.class});
                            }
                            // Advances cursor.index
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break lookup;
                        }
                    }
                    out[0] = new String(result);
                    return;
                }
                // The int path subtracts the offset instead of adding it and advances the index
                // itself, not through a resolved helper.
                if (!useCharArray) {
                    cursor.length = ints.length;
                    char[] result = new char[cursor.length];
                    cursor.index = 0;
                    while (cursor.index < cursor.length) {
                        result[cursor.index] = (char) (table[ints[cursor.length - 1
                                - cursor.index] - offset] - key);
                        cursor.index++;
                    }
                    out[0] = new String(result);
                    return;
                }
                int next = altCounterA + 27;
                altCounterB = next % 128;
                cursor.length = chars.length;
                char[] result = new char[cursor.length];
                cursor.index = 0;
                // The loop's only normal exit stores the result; a failed helper call breaks out
                // to the unwrapping code with failure set.
                while (true) {
                    if (cursor.index >= cursor.length) {
                        out[0] = new String(result);
                        return;
                    }
                    result[cursor.index] = (char) (table[chars[cursor.length - 1
                            - cursor.index] - offset] - key);
                    try {
                        Object[] args = {cursor, cursor};
                        Object method = MethodLookup.getCached(-986271398);
                        if (method == null) {
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            int first = 296 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
                            int second = (android.os.Process.myTid() >> 22) + 6;
                            char third = (char) Color.red(0);
                            byte zero = (byte) 0;
                            byte minusOne = (byte) (zero - 1);
                            method = MethodLookup.resolve(first, second, third, 2069550276, false, deriveName(zero, minusOne, (byte) -minusOne),
                                    new Class[]{Object.class, Object.class});
                        }
                        // Advances cursor.index
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break;
                    }
                }
            }
            // Method.invoke wraps a helper's exception as the cause of the exception it throws, so
            // the cause is rethrown when present and the caught failure otherwise.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds a string of size * 2 + 1 bytes: the first byte is offset * 4 + 112, and each later
     * byte subtracts the next encodedData byte from the running value.
     */
    private static String deriveName(byte size, byte delta, short offset) {
        int value = offset * 4 + 112;
        byte[] keyData = encodedData;
        int length = size * 2 + 1;
        int position = delta + 4;
        byte[] result = new byte[length];
        int index;
        if (keyData == null) {
            index = 0;
            // With no key data, the starting position is also subtracted from the first value.
            value = -position + value;
        } else {
            index = 0;
        }
        while (true) {
            int next = index + 1;
            result[index] = (byte) value;
            position++;
            // The check comes before any read, so a length of 1 returns without touching keyData.
            if (next == length) {
                // The hibyte String constructor makes each char from the unsigned byte with a high
                // byte of 0.
                return new String(result, 0);
            }
            byte current = keyData[position];
            index = next;
            value = -current + value;
        }
    }

    // Rethrows any Throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable propagates unchanged;
        // the RuntimeException return type lets callers write throw sneakyThrow(e) so the compiler
        // sees the path end.
        throw (T) thrown;
    }
}
