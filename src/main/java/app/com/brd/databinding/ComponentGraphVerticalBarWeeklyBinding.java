/*
 * Binds the weekly vertical bar graph layout. The inflate methods create the view tree, and bind
 * looks up five child views by ID and stores them with the root card in a binding. If any child is
 * missing, bind builds a message with decryptString, appends the missing view's resource name and
 * throws NullPointerException. decryptString resolves its helper methods by reflection through
 * MethodLookup, checking a cache by int key first. Every public method also updates static
 * counters shared by all instances.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.card.MaterialCardView;

import java.lang.reflect.Method;

import app.reflect.IntHolder;
import app.reflect.MethodLookup;

/**
 * Instances come only from bind, because the constructor is private.
 */
public final class ComponentGraphVerticalBarWeeklyBinding implements ViewBinding {
    /**
     * Byte table read by decodeKey and at index 3 when building resolve arguments.
     */
    private static final byte[] encodedBytes = {};
    private static final int decodeBase;
    private static int decryptCounter;
    private static int decryptParity;
    /**
     * Each update takes these counters modulo 128. They start at 0 or 1 and only positive amounts
     * are added, so they stay in 0..127.
     */
    private static int branchCounter;
    private static int branchSeed;
    /**
     * Source characters read by decryptString at offset plus the loop index.
     */
    private static char[] keyChars;
    /**
     * Passed as the seed argument to the per-character method that decryptString resolves.
     */
    private static long keyValue;

    private final MaterialCardView rootView;

    /**
     * The public views are non-null whenever a binding exists, because bind throws before
     * construction if any lookup returns null.
     */
    public final RelativeLayout creditViewW;

    public final MaterialCardView creditW;

    public final RelativeLayout debitViewW;

    public final MaterialCardView debitW;

    public final RelativeLayout mainBgW;

    static {
        decodeBase = 109;
        decryptCounter = 0;
        decryptParity = 1;
        branchCounter = 0;
        branchSeed = 1;
        keyChars = new char[]{};
        keyValue = -3407356996399524803L;
    }

    @Override
    public final View getRoot() {
        // Delegates to getRootCard, so getRoot and getRootCard return the same card.
        int i1 = branchSeed + 103;
        branchCounter = i1 % 128;
        MaterialCardView rootView = getRootCard();
        int i3 = branchCounter + 45;
        branchSeed = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
        return rootView;
    }

    /**
     * Stores references without checks; bind has already checked each one for null.
     */
    private ComponentGraphVerticalBarWeeklyBinding(MaterialCardView rootView,
            RelativeLayout creditViewW, MaterialCardView creditW,
            RelativeLayout debitViewW, MaterialCardView debitW,
            RelativeLayout mainBgW) {
        this.rootView = rootView;
        this.creditViewW = creditViewW;
        this.creditW = creditW;
        this.debitViewW = debitViewW;
        this.debitW = debitW;
        this.mainBgW = mainBgW;
    }

    public final MaterialCardView getRootCard() {
        // branchCounter is read once, and branchSeed is written twice. Only the second write
        // lasts: with branchCounter 10, branchSeed ends at 135 % 128 = 7.
        int i1 = branchCounter;
        int i2 = i1 + 19;
        branchSeed = i2 % 128;
        MaterialCardView rootView = this.rootView;
        int i4 = i1 + 125;
        branchSeed = i4 % 128;
        return rootView;
    }

    public static ComponentGraphVerticalBarWeeklyBinding inflate(LayoutInflater inflater) {
        int i2 = branchCounter + 39;
        branchSeed = i2 % 128;
        // A null parent with false means the root is not attached, and it gets no parent layout
        // params.
        ComponentGraphVerticalBarWeeklyBinding inflate = inflate(inflater, null, false);
        int i4 = branchSeed + 59;
        branchCounter = i4 % 128;
        if (i4 % 2 != 0) {
            int i5 = 31 / 0;
        }
        return inflate;
    }

    public static ComponentGraphVerticalBarWeeklyBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        int i2 = branchCounter + 47;
        branchSeed = i2 % 128;
        View root;
        // Both branches do the same work; only the counter parity picks between them.
        if (i2 % 2 == 0) {
            root = inflater.inflate(R.layout.component_graph_vertical_bar_weekly, parent, false);
            // The layout is always inflated unattached. When attachToParent is true it is added
            // below, so parent must then be non-null.
            if (!attachToParent) {
                return bind(root);
            }
        } else {
            root = inflater.inflate(R.layout.component_graph_vertical_bar_weekly, parent, false);
            if (!attachToParent) {
                return bind(root);
            }
        }
        // Adding the view by hand means bind receives the same root whether or not it was
        // attached.
        parent.addView(root);
        int i3 = branchCounter + 85;
        branchSeed = i3 % 128;
        return bind(root);
    }

    // Decodes an obfuscated string from keyChars into out[0].
    private static void decryptString(int offset, char key, int length, Object[] out) {
        // Works in two passes over length entries. The first pass turns each key character into a
        // long through one resolved method, then mixes it with the index, keyValue and key through
        // a second, storing each result in values. The second pass narrows each long to a char.
        // holder.value is set only to 0 here, so the loops advance only through the method cached
        // under -1087935850, which is invoked with holder.
        try {
            IntHolder holder = new IntHolder();
            long[] values = new long[length];
            holder.value = 0;
            Throwable e;
            while (true) {
                if (holder.value >= length) {
                    char[] chars = new char[length];
                    holder.value = 0;
                    while (true) {
                        if (holder.value >= length) {
                            // The method returns void, so the string goes back through out[0].
                            String result = new String(chars);
                            int i3 = decryptParity + 5;
                            decryptCounter = i3 % 128;
                            out[0] = result;
                            return;
                        }
                        chars[holder.value] = (char) (int) values[holder.value];
                        try {
                            Object[] args = {holder, holder};
                            Object method = MethodLookup.findCached(-1087935850);
                            // On a cache miss, the method is resolved from values computed from
                            // platform calls, together with a string from decodeKey.
                            if (method == null) {
                                int i3 = (ViewConfiguration.getJumpTapTimeout() >> 16) + 414;
                                int i4 = 10 - Color.green(0);
                                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                char c1 = (char) (1
                                        - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1));
                                byte b = (byte) (encodedBytes[3] - 1);
                                byte b1 = (byte) b;
                                method = MethodLookup.resolve(i3, i4, c1, 21696264, false, decodeKey(b, b1, (byte) b1),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            // Any failure leaves both loops and reaches the rethrow below.
                            e = e1;
                            break;
                        }
                    }
                    break;
                }
                int i3 = decryptParity + 111;
                decryptCounter = i3 % 128;
                int i5 = holder.value;
                char c1 = keyChars[offset + i5];
                long longValue;
                try {
                    Object[] args = {(int) c1};
                    Object method = MethodLookup.findCached(-723015336);
                    if (method == null) {
                        float complexToFloat = TypedValue.complexToFloat(0);
                        int i6 = 112 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                        int i7 = 6 - (android.os.Process.myPid() >> 22);
                        char c2 = (char) (KeyEvent.getMaxKeyCode() >> 16);
                        byte b = (byte) (encodedBytes[3] + 1);
                        byte b1 = (byte) (b - 2);
                        method = MethodLookup.resolve(i6, i7, c2, 1787546822, false, decodeKey(b, b1, (byte) b1),
                                new Class[]{int.class});
                    }
                    longValue = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e1) {
                    e = e1;
                    break;
                }
                long index = i5;
                long seed = ComponentGraphVerticalBarWeeklyBinding.keyValue;
                long longValue1;
                try {
                    // Argument order is longValue, index, seed, key, matching the parameter types
                    // long, long, long, int given to resolve.
                    Object[] args = new Object[4];
                    args[3] = (int) key;
                    args[2] = seed;
                    args[1] = index;
                    args[0] = longValue;
                    Object method = MethodLookup.findCached(-1106379734);
                    if (method == null) {
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        int i6 = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 534;
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        int i7 = 4 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                        long uptimeMillis = SystemClock.uptimeMillis();
                        char c2 = (char) (1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
                        byte b = (byte) encodedBytes[3];
                        byte b1 = (byte) (b - 1);
                        method = MethodLookup.resolve(i6, i7, c2, 6396340, false, decodeKey(b, b1, (byte) b1),
                                new Class[]{long.class, long.class, long.class, int.class});
                    }
                    longValue1 = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e1) {
                    e = e1;
                    break;
                }
                values[i5] = longValue1;
                try {
                    Object[] args = {holder, holder};
                    Object method = MethodLookup.findCached(-1087935850);
                    if (method == null) {
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        int i6 = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 413;
                        int i7 = 10 - TextUtils.indexOf("", "", 0);
                        char c2 = (char) (KeyEvent.getMaxKeyCode() >> 16);
                        byte b = (byte) (encodedBytes[3] - 1);
                        byte b1 = (byte) b;
                        method = MethodLookup.resolve(i6, i7, c2, 21696264, false, decodeKey(b, b1, (byte) b1),
                                new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                    continue;
                } catch (Throwable e1) {
                    e = e1;
                }
                break;
            }
            // Reflection wraps an exception thrown by the invoked method in
            // InvocationTargetException. Rethrowing the cause surfaces the original exception.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        } catch (Throwable th) {
            // sneakyThrow lets checked throwables leave without a throws clause.
            throw sneakyThrow(th);
        }
    }

    /**
     * Lookups run in a fixed order, and id always holds the ID of the lookup in progress. The
     * message therefore names the first missing view: if credit_view_w is found but credit_w is
     * not, id is R.id.credit_w.
     */
    public static ComponentGraphVerticalBarWeeklyBinding bind(View rootView) {
        int i2 = branchCounter + 89;
        branchSeed = i2 % 128;
        int id = R.id.credit_view_w;
        RelativeLayout creditViewW = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.credit_view_w);
        if (creditViewW != null) {
            int i4 = branchCounter + 29;
            branchSeed = i4 % 128;
            id = R.id.credit_w;
            MaterialCardView creditW = (MaterialCardView) ViewBindings.findChildViewById(rootView, R.id.credit_w);
            if (creditW != null) {
                id = R.id.debit_view_w;
                RelativeLayout debitViewW = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.debit_view_w);
                if (debitViewW != null) {
                    id = R.id.debit_w;
                    MaterialCardView debitW = (MaterialCardView) ViewBindings.findChildViewById(rootView, R.id.debit_w);
                    if (debitW != null) {
                        id = R.id.main_bg_w;
                        RelativeLayout mainBgW = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.main_bg_w);
                        if (mainBgW != null) {
                            // The root is cast to MaterialCardView, so a root of another type
                            // fails with ClassCastException.
                            ComponentGraphVerticalBarWeeklyBinding binding = new ComponentGraphVerticalBarWeeklyBinding(
                                    (MaterialCardView) rootView, creditViewW, creditW, debitViewW, debitW, mainBgW);
                            int i6 = branchCounter + 111;
                            branchSeed = i6 % 128;
                            if (i6 % 2 == 0) {
                                int i7 = 99 / 0;
                            }
                            return binding;
                        }
                    }
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        // Offset, key and length come from platform calls plus constants. They choose which span
        // of keyChars is decoded for the message prefix.
        int offset = TextUtils.indexOf("", '0', 0, 0) + 1;
        char key = (char) (55098 - TextUtils.lastIndexOf("", '0', 0, 0));
        int length = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 31;
        Object[] out = new Object[1];
        decryptString(offset, key, length, out);
        // The decoded prefix is interned, and the missing view's resource name is appended.
        String message = ((String) out[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    /**
     * Builds a string of b * 3 + 1 chars. For example, b = 1 gives 4 chars. The first byte starts
     * at 109 - i * 2. Each later byte adds the next table entry to a running total, reading from
     * index s * 3 + 4.
     */
    private static String decodeKey(int i, short s, byte b) {
        int i1 = b * 3 + 1;
        byte[] bytes = encodedBytes;
        int i2 = s * 3 + 4;
        int i3 = 109 - i * 2;
        byte[] result = new byte[i1];
        int i4;
        if (bytes == null) {
            i2++;
            i3 = i1 + i3;
            i4 = 0;
        } else {
            i4 = 0;
        }
        while (true) {
            int i5 = i4 + 1;
            result[i4] = (byte) i3;
            // result[0] is written before this check, so a length of 1 returns without reading the
            // table.
            if (i5 == i1) {
                // The String(byte[], int) constructor puts the given high byte above each byte.
                // With 0, each char is the byte's unsigned value.
                return new String(result, 0);
            }
            byte b1 = bytes[i2];
            i2++;
            i3 += b1;
            i4 = i5;
        }
    }

    /**
     * The cast to T is erased, so thrown is rethrown unchanged. Declaring a RuntimeException
     * return lets callers write throw sneakyThrow(th), even though the method never returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
