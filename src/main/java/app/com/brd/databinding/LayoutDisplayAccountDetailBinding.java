/*
 * Binds an inflated account-detail row (an icon, a label and a value text) to typed fields. The
 * three-argument inflate inflates the layout, adds it to the parent when asked, and hands the root
 * to bind. bind looks up the three children by id. If a child is missing, bind builds a message
 * through decode and throws. The static counters flowState and flowStep are shared by all
 * instances and are moved on most calls, while decodeState and decodeStep are moved only inside
 * decode.
 */
package app.com.brd.databinding;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import java.lang.reflect.Method;

import reflect.MethodLookup;
import app.reflect.CharPermuter;

public final class LayoutDisplayAccountDetailBinding implements ViewBinding {
    /**
     * Byte table read by buildName, which adds its entries one by one to a running value; with a
     * count of zero, buildName returns before reading it.
     */
    private static final byte[] NAME_BYTES = {};
    private static final int NAME_SEED;
    /**
     * decodeState and decodeStep stay in 0..127 because every update takes the sum modulo 128.
     */
    private static int decodeState;
    private static int decodeStep;
    /**
     * Counters updated modulo 128 by getRoot, getRootLayout, both inflate methods and bind.
     */
    private static int flowState;
    private static int flowStep;
    /**
     * XORed with a constant to seed CharPermuter.prepare, and passed unchanged as the third
     * argument of each per-character call in decode.
     */
    private static long decodeKey;
    /**
     * Root of the inflated layout, returned through getRootLayout.
     */
    private final ConstraintLayout rootView;
    public final AppCompatImageView iconAccount;
    public final AppCompatTextView tvLabel;
    public final TextView tvValue;

    static {
        NAME_SEED = 175;
        decodeState = 0;
        decodeStep = 1;
        flowState = 0;
        flowStep = 1;
        decodeKey = 7054404467760691177L;
    }

    /**
     * Returns the same root as getRootLayout, after advancing flowState.
     */
    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        int next = flowStep + 23;
        flowState = next % 128;
        int parity = next % 2;
        ConstraintLayout root = getRootLayout();
        if (parity != 0) {
            int trap = 85 / 0;
        }
        return root;
    }

    /**
     * Private, so instances only come from bind once all three children have been found.
     */
    private LayoutDisplayAccountDetailBinding(ConstraintLayout rootView, AppCompatImageView iconAccount, AppCompatTextView tvLabel, TextView tvValue) {
        this.rootView = rootView;
        this.iconAccount = iconAccount;
        this.tvLabel = tvLabel;
        this.tvValue = tvValue;
    }

    /**
     * Returns the stored root, advancing flowState and flowStep along the way.
     */
    public final ConstraintLayout getRootLayout() {
        int next = flowStep + 77;
        int state = next % 128;
        flowState = state;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        ConstraintLayout rootView = this.rootView;
        state += 113;
        flowStep = state % 128;
        if (state % 2 == 0) {
            throw null;
        }
        return rootView;
    }

    /**
     * Passes a null parent and false, so the inflated row is never attached anywhere.
     */
    public static LayoutDisplayAccountDetailBinding inflate(LayoutInflater inflater) {
        int next = flowState + 107;
        flowStep = next % 128;
        LayoutDisplayAccountDetailBinding binding = inflate(inflater, null, false);
        int after = flowStep + 5;
        flowState = after % 128;
        if (after % 2 != 0) {
            throw null;
        }
        return binding;
    }

    // Decodes an encoded string; the result is stored in out[0].
    private static void decode(int flag, char[] encoded, Object[] out) {
        try {
            CharPermuter permuter = new CharPermuter();
            char[] chars = CharPermuter.prepare(decodeKey ^ 0xda446ec43d8e9a58L, encoded, flag);
            permuter.position = 4;
            int step = decodeStep + 83;
            decodeState = step % 128;
            while (true) {
                if (permuter.position >= chars.length) {
                    break;
                }
                permuter.offset = permuter.position - 4;
                int position = permuter.position;
                long mixed = chars[permuter.position] ^ chars[permuter.position % 4];
                long offset = permuter.offset;
                long key = decodeKey;
                Throwable error;
                failed: {
                    char decoded;
                    try {
                        Object[] args = new Object[3];
                        args[2] = key;
                        args[1] = offset;
                        args[0] = mixed;
                        // When find returns null for this id, resolve obtains the method from the
                        // given name parts and the three long parameter types.
                        Object method = MethodLookup.find(-212998403);
                        if (method == null) {
                            int nameSeed = 106 - TextUtils.getOffsetAfter("", 0);
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            int nameLength = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 6;
                            char nameKey = (char) (View.MeasureSpec.getSize(0) + 53785);
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            method = MethodLookup.resolve(nameSeed, nameLength, nameKey, 1294041955, false, buildName(zero, zeroCopy, (byte) zeroCopy),
                                    new Class[]{long.class, long.class, long.class});
                        }
                        decoded = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break failed;
                    }
                    chars[position] = decoded;
                    try {
                        Object[] args = {permuter, permuter};
                        Object method = MethodLookup.find(1863778244);
                        if (method == null) {
                            method = MethodLookup.resolve(60 - View.MeasureSpec.makeMeasureSpec(0, 0),
                                    6 - (ViewConfiguration.getEdgeSlop() >> 16),
                                    (char) (43249 - Gravity.getAbsoluteGravity(0, 0)), -780494246, false, "",
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break failed;
                    }
                    step = decodeState + 67;
                    decodeStep = step % 128;
                    continue;
                }
                // Reflective invoke wraps a thrown exception, so the wrapped cause is thrown when
                // there is one.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            // Drops the four key chars; the rest is the decoded text.
            out[0] = new String(chars, 4, chars.length - 4);
        } catch (Throwable undeclared) {
            // Lets any Throwable, checked or not, leave a method that declares none.
            throw rethrow(undeclared);
        }
    }

    public static LayoutDisplayAccountDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout root itself rather than the parent,
        // which bind needs; attaching is done by hand below.
        View root = inflater.inflate(R.layout.layout_display_account_detail, parent, false);
        // The left side is always true, so this runs only when attachToParent is true, and parent
        // must then be non-null.
        if ((false | true) == attachToParent) {
            int next = flowStep + 51;
            flowState = next % 128;
            if (next % 2 != 0) {
                parent.addView(root);
                int trap = 84 / 0;
            } else {
                parent.addView(root);
            }
        }
        LayoutDisplayAccountDetailBinding binding = bind(root);
        int after = flowStep + 63;
        flowState = after % 128;
        return binding;
    }

    /**
     * Children are looked up in the order icon, label, value, and the first one missing stops the
     * search. id always holds the id of the last lookup, so the error names the missing child.
     */
    public static LayoutDisplayAccountDetailBinding bind(View rootView) {
        int next = flowStep + 25;
        flowState = next % 128;
        int id = R.id.icon_account;
        AppCompatImageView iconAccount = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.icon_account);
        if (iconAccount != null) {
            int nextFound = flowStep + 91;
            flowState = nextFound % 128;
            id = R.id.tvLabel;
            AppCompatTextView tvLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tvLabel);
            if (tvLabel != null) {
                id = R.id.tvValue;
                TextView tvValue = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvValue);
                if (tvValue != null) {
                    // Assumes the root is a ConstraintLayout; any other view type fails with
                    // ClassCastException.
                    ConstraintLayout layout = (ConstraintLayout) rootView;
                    return new LayoutDisplayAccountDetailBinding(layout, iconAccount, tvLabel, tvValue);
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        // The sign of the timeout as -1, 0 or 1, passed to decode as its flag.
        int flag = zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1;
        char[] encoded = {};
        Object[] result = new Object[1];
        decode(flag, encoded, result);
        // The decoded prefix is followed by the full resource name, such as
        // app.com.brd:id/tvLabel.
        String message = ((String) result[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    /**
     * Writes count * 4 + 1 bytes. The first byte is seed * 3 + 67, and each later byte adds the
     * NAME_BYTES entry at index start * 2 + 4, then the next entries in turn. new String(bytes, 0)
     * makes each byte one char with a zero high byte.
     */
    private static String buildName(int seed, short start, short count) {
        int index = start * 2 + 4;
        int value = seed * 3 + 67;
        byte[] source = NAME_BYTES;
        int length = count * 4;
        byte[] bytes = new byte[length + 1];
        int pos;
        if (source == null) {
            value += length;
            index++;
            pos = 0;
        } else {
            pos = 0;
        }
        while (true) {
            bytes[pos] = (byte) value;
            int nextPos = pos + 1;
            // The check comes after the write, so position length is filled before the method
            // returns.
            if (pos == length) {
                return new String(bytes, 0);
            }
            value += source[index];
            index++;
            pos = nextPos;
        }
    }

    /**
     * The unchecked cast to T hides checked exceptions from the compiler. The RuntimeException
     * return type lets callers write throw rethrow(e), though the method never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
