/*
 * Binds an inflated item_slip_cut_dots layout whose LinearLayout root holds a child with id dot,
 * and exposes both through one final instance. inflate builds the view with LayoutInflater,
 * optionally adds it to a parent, then hands it to bind, which looks up the dot child. If that
 * child is absent, bind builds a message through decodeString and throws NullPointerException.
 * decodeString and decodeConstant produce strings at runtime, calling methods obtained through
 * MethodLookup and invoked by reflection. Each public method also advances a pair of static
 * counters kept below 128, and several of them branch on the parity of the new sum.
 */
package app.com.brd.databinding;

import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import java.lang.reflect.Method;

import app.reflect.IntHolder;
import reflect.MethodLookup;

public final class ItemSlipCutDotsBinding implements ViewBinding {
    /**
     * Byte table that decodeConstant reads as successive increments; nothing in this class writes
     * to it.
     */
    private static final byte[] encodedData = {};
    /**
     * keyMask is read only as keyMask & 7 when choosing a decodeConstant argument; with 49 that
     * gives 1.
     */
    private static final int keyMask;
    /**
     * decodeCounterA and decodeCounterB change only inside decodeString, each set to a sum modulo
     * 128, so they stay in 0..127.
     */
    private static int decodeCounterA;
    private static int decodeCounterB;
    /**
     * The state counters are advanced the same way by the binding methods; the parity of each new
     * sum chooses between branches in rootLayout, inflate and bind.
     */
    private static int stateCounterA;
    private static int stateCounterB;
    /**
     * Source characters for decodeString, read at encodedChars[start + pos] for each output
     * position.
     */
    private static char[] encodedChars;
    /**
     * Passed unchanged as the third argument of the per-character combining call in decodeString.
     */
    private static long seed;
    /**
     * Child view with id dot inside the root; bind creates a binding only when this lookup is
     * non-null.
     */
    public final View dot;
    private final LinearLayout rootView;

    static {
        keyMask = 49;
        decodeCounterA = 0;
        decodeCounterB = 1;
        stateCounterA = 0;
        stateCounterB = 1;
        encodedChars = new char[]{};
        seed = -646865808349659391L;
    }

    /**
     * Private, so instances come only from bind, after the child lookup has succeeded.
     */
    private ItemSlipCutDotsBinding(LinearLayout rootView, View dot) {
        this.rootView = rootView;
        this.dot = dot;
    }

    /**
     * Returns the same LinearLayout as rootLayout, widened to View for the ViewBinding contract.
     * From the initial counters 0 and 1, stateCounterB becomes 7 here; rootLayout then sets
     * stateCounterA to 90 and stateCounterB to 179 % 128 = 51, and since 179 is odd the root is
     * returned.
     */
    @Override
    public final View getRoot() {
        int i2 = stateCounterA + 7;
        stateCounterB = i2 % 128;
        LinearLayout rootView = rootLayout();
        int i4 = stateCounterA + 77;
        stateCounterB = i4 % 128;
        return rootView;
    }

    /**
     * Returns the root stored at construction; before returning it advances both state counters,
     * and the parity of the second sum picks the branch taken.
     */
    public final LinearLayout rootLayout() {
        int i2 = stateCounterB + 83;
        int i3 = stateCounterA = i2 % 128;
        LinearLayout linearLayout = this.rootView;
        int i5 = i3 + 89;
        stateCounterB = i5 % 128;
        if (i5 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return linearLayout;
    }

    /**
     * Delegates with a null parent and no attachment, so the layout's root parameters are not
     * resolved against any ViewGroup.
     */
    public static ItemSlipCutDotsBinding inflate(LayoutInflater inflater) {
        int i2 = stateCounterB + 5;
        stateCounterA = i2 % 128;
        ItemSlipCutDotsBinding binding = inflate(inflater, null, false);
        int i4 = stateCounterB + 25;
        stateCounterA = i4 % 128;
        return binding;
    }

    public static ItemSlipCutDotsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false and calling addView afterwards keeps the inflated root as the returned
        // view; with true, LayoutInflater.inflate would return the parent, and bind would search
        // the wrong view. When attachToParent is true, parent must be non-null.
        View view = inflater.inflate(R.layout.item_slip_cut_dots, parent, false);
        if (attachToParent) {
            int i2 = stateCounterB + 25;
            stateCounterA = i2 % 128;
            if (i2 % 2 != 0) {
                parent.addView(view);
                ((Object) null).hashCode();
                throw null;
            }
            parent.addView(view);
        }
        // bind runs after the optional addView, on the inflated root itself.
        ItemSlipCutDotsBinding binding = bind(view);
        int i3 = stateCounterB + 117;
        stateCounterA = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
        return binding;
    }

    /**
     * Looks up the required dot child and casts rootView to LinearLayout, so a root of another
     * type fails with ClassCastException. With stateCounterB at its initial 1 the sum is 72, which
     * is even, so the lookup at the second call is the one used.
     */
    public static ItemSlipCutDotsBinding bind(View rootView) {
        int i2 = stateCounterB + 71;
        stateCounterA = i2 % 128;
        if (i2 % 2 != 0) {
            ViewBindings.findChildViewById(rootView, R.id.dot);
            ((Object) null).hashCode();
            throw null;
        }
        View dot = ViewBindings.findChildViewById(rootView, R.id.dot);
        // A found child yields a binding; a null result falls through to building an error message
        // for the missing id.
        if (dot != null) {
            LinearLayout layout = (LinearLayout) rootView;
            ItemSlipCutDotsBinding binding = new ItemSlipCutDotsBinding(layout, dot);
            int i3 = stateCounterB + 47;
            stateCounterA = i3 % 128;
            return binding;
        }
        // The resource name of the missing id is appended to the decoded prefix to form the
        // exception message.
        String resourceName = rootView.getResources().getResourceName(R.id.dot);
        long uptimeMillis = SystemClock.uptimeMillis();
        // The sign of uptimeMillis minus 1; uptime is normally positive, which gives start 0.
        int start = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1;
        // myTid() >> 22 is 0 for any thread id below 4194304, so key is 26477 for such ids.
        char key = (char) (26477 - (android.os.Process.myTid() >> 22));
        float minVolume = AudioTrack.getMinVolume();
        // 31 minus the sign of the minimum volume; a minimum of 0.0 gives a length of 31.
        int length = 31 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
        Object[] result = new Object[1];
        decodeString(start, key, length, result);
        // The decoded prefix is interned, so repeated failures share one instance of it.
        String message = ((String) result[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    // Decodes a string at runtime through reflectively resolved helper methods.
    private static void decodeString(int start, char key, int length, Object[] result) {
        try {
            // holder.index is the position for both passes. Apart from the resets to 0, nothing in
            // this method changes it; it moves only if the reflective calls that receive the
            // holder change it, so the loops end only through those calls.
            IntHolder holder = new IntHolder();
            // The first pass fills values with one long per output character; the second pass
            // narrows them into chars.
            long[] values = new long[length];
            holder.index = 0;
            while (true) {
                Throwable e;
                failure: {
                    // Once the first pass has covered length positions, index is reset to 0 and
                    // the second pass begins.
                    if (holder.index >= length) {
                        char[] chars = new char[length];
                        holder.index = 0;
                        while (true) {
                            if (holder.index >= length) {
                                result[0] = new String(chars);
                                return;
                            }
                            int i2 = decodeCounterB + 101;
                            decodeCounterA = i2 % 128;
                            // The (char)(int) cast keeps only the low 16 bits of each decoded
                            // long.
                            chars[holder.index] = (char) (int) values[holder.index];
                            try {
                                Object[] args = {holder, holder};
                                // Each helper is fetched with getCached; on null it comes from
                                // resolve, whose leading arguments are computed from platform
                                // calls and whose name argument comes from decodeConstant. The
                                // result is invoked as a static Method with a null receiver.
                                Object method = MethodLookup.getCached(-1087935850);
                                if (method == null) {
                                    int i4 = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 414;
                                    long uptimeMillis = SystemClock.uptimeMillis();
                                    int i5 = 11 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                                    char c = (char) TextUtils.indexOf("", "");
                                    byte b = (byte) 0;
                                    byte b1 = (byte) b;
                                    method = MethodLookup.resolve(i4, i5, c, 21696264, false,
                                            decodeConstant(b, b1, (byte) b1), new Class[]{Object.class, Object.class});
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e1) {
                                // The failure is recorded here and handled after the loops, where
                                // the cause is rethrown in place of the reflection wrapper.
                                e = e1;
                                break;
                            }
                        }
                    } else {
                        // With decodeCounterA at its initial 0 the sum is 29, which is odd, so the
                        // first call takes the start + pos path further down.
                        int i2 = decodeCounterA + 29;
                        decodeCounterB = i2 % 128;
                        if (i2 % 2 == 0) {
                            int pos = holder.index;
                            char encodedChar = encodedChars[start >>> pos];
                            long mixed;
                            try {
                                Object[] args = {(int) encodedChar};
                                Object method = MethodLookup.getCached(-723015336);
                                if (method == null) {
                                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                    int i3 = 113 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
                                    int i4 = 6 - (ViewConfiguration.getScrollBarSize() >> 8);
                                    char c = (char) (ExpandableListView.getPackedPositionChild(0L) + 1);
                                    byte b = (byte) 2;
                                    byte b1 = (byte) (b - 2);
                                    method = MethodLookup.resolve(i3, i4, c, 1787546822, false,
                                            decodeConstant(b, b1, (byte) b1), new Class[]{int.class});
                                }
                                // Passes the source character, widened to int, and takes a long
                                // back for the second step.
                                mixed = (Long) ((Method) method).invoke(null, args);
                            } catch (Throwable e1) {
                                Throwable cause = e1.getCause();
                                if (cause != null) {
                                    // Method.invoke wraps exceptions from the target in
                                    // InvocationTargetException; rethrowing getCause surfaces the
                                    // target's own exception.
                                    throw cause;
                                }
                                throw e1;
                            }
                            long position = pos;
                            long currentSeed = seed;
                            long decodedValue;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) key;
                                args[2] = currentSeed;
                                args[1] = position;
                                args[0] = mixed;
                                Object method = MethodLookup.getCached(-1106379734);
                                if (method == null) {
                                    int i3 = TextUtils.indexOf("", '0') + 536;
                                    int i4 = 51 - AndroidCharacter.getMirror('0');
                                    char c = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
                                    // With keyMask 49, b is 1 and b1 is 0.
                                    byte b = (byte) (keyMask & 7);
                                    byte b1 = (byte) (b - 1);
                                    method = MethodLookup.resolve(i3, i4, c, 6396340, false,
                                            decodeConstant(b, b1, (byte) b1),
                                            new Class[]{long.class, long.class, long.class, int.class});
                                }
                                decodedValue = (Long) ((Method) method).invoke(null, args);
                            } catch (Throwable e1) {
                                Throwable cause = e1.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e1;
                            }
                            values[pos] = decodedValue;
                            try {
                                Object[] args = {holder, holder};
                                Object method = MethodLookup.getCached(-1087935850);
                                if (method == null) {
                                    float complexToFloat = TypedValue.complexToFloat(0);
                                    int i3 = 414 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                    int i4 = (currentThreadTimeMillis < -1L ? -1
                                            : currentThreadTimeMillis == -1L ? 0 : 1) + 9;
                                    long elapsedRealtime = SystemClock.elapsedRealtime();
                                    char c = (char) (1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
                                    byte b = (byte) 0;
                                    byte b1 = (byte) b;
                                    method = MethodLookup.resolve(i3, i4, c, 21696264, false,
                                            decodeConstant(b, b1, (byte) b1), new Class[]{Object.class, Object.class});
                                }
                                ((Method) method).invoke(null, args);
                                continue;
                            } catch (Throwable e1) {
                                Throwable cause = e1.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e1;
                            }
                        }
                        int pos = holder.index;
                        // Main path: the source character comes from encodedChars at start offset
                        // by the current position.
                        char encodedChar = encodedChars[start + pos];
                        long mixed;
                        try {
                            Object[] args = {(int) encodedChar};
                            Object method = MethodLookup.getCached(-723015336);
                            if (method == null) {
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                int i3 = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 112;
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                int i4 = 7 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                                char c = (char) TextUtils.getOffsetAfter("", 0);
                                byte b = (byte) 2;
                                byte b1 = (byte) (b - 2);
                                method = MethodLookup.resolve(i3, i4, c, 1787546822, false,
                                        decodeConstant(b, b1, (byte) b1), new Class[]{int.class});
                            }
                            mixed = (Long) ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            e = e1;
                            break failure;
                        }
                        // Combines the first step's long with the position, the seed and key; the
                        // returned long is the value stored for this position.
                        long position = pos;
                        long currentSeed = seed;
                        long decodedValue;
                        try {
                            Object[] args = new Object[4];
                            args[3] = (int) key;
                            args[2] = currentSeed;
                            args[1] = position;
                            args[0] = mixed;
                            Object method = MethodLookup.getCached(-1106379734);
                            if (method == null) {
                                int i3 = 535 - Gravity.getAbsoluteGravity(0, 0);
                                int i4 = View.MeasureSpec.getMode(0) + 3;
                                char c = (char) (ViewConfiguration.getJumpTapTimeout() >> 16);
                                byte b = (byte) (keyMask & 7);
                                byte b1 = (byte) (b - 1);
                                method = MethodLookup.resolve(i3, i4, c, 6396340, false,
                                        decodeConstant(b, b1, (byte) b1),
                                        new Class[]{long.class, long.class, long.class, int.class});
                            }
                            decodedValue = (Long) ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            e = e1;
                            break failure;
                        }
                        // values[pos] is written once per position, before the holder call that
                        // may move on to the next one.
                        values[pos] = decodedValue;
                        try {
                            Object[] args = {holder, holder};
                            Object method = MethodLookup.getCached(-1087935850);
                            if (method == null) {
                                int i3 = android.os.Process.getGidForName("") + 415;
                                int i4 = TextUtils.indexOf("", "") + 10;
                                char c = (char) (-1 - TextUtils.indexOf("", '0'));
                                byte b = (byte) 0;
                                byte b1 = (byte) b;
                                method = MethodLookup.resolve(i3, i4, c, 21696264, false,
                                        decodeConstant(b, b1, (byte) b1), new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                            // continue restarts the outer loop, which re-checks holder.index
                            // against length.
                            continue;
                        } catch (Throwable e1) {
                            e = e1;
                        }
                    }
                }
                // Shared handling for the labelled breaks: an exception's cause is thrown instead
                // of the wrapper when present, otherwise the original throwable.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable thrown) {
            // Goes through sneakyThrow so checked exceptions leave without a throws clause; no
            // value is ever returned from that call.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds 1 - 4*start bytes: the first is 109 - 2*base, and each later byte adds the next
     * encodedData entry, reading from index 4 - 4*count.
     */
    private static String decodeConstant(short base, int start, int count) {
        int value = 109 - base * 2;
        byte[] data = encodedData;
        int scaledStart = start * 4;
        int index = 4 - count * 4;
        byte[] decoded = new byte[1 - scaledStart];
        int last = 0 - scaledStart;
        int pos;
        // A null table takes an adjusted starting value and index; otherwise both keep the values
        // computed above.
        if (data == null) {
            value += index;
            index++;
            pos = 0;
        } else {
            pos = 0;
        }
        while (true) {
            decoded[pos] = (byte) value;
            int next = pos + 1;
            // Each byte is written before the check, so at least one byte is always produced, and
            // pos == last ends the loop after last + 1 bytes.
            if (pos == last) {
                // The String(byte[], int) constructor uses 0 as the high byte, so each byte b
                // becomes the char b & 0xff.
                return new String(decoded, 0);
            }
            value += data[index];
            index++;
            pos = next;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the throwable is thrown unchanged whatever its
        // type.
        throw (T) thrown;
    }
}
