/*
 * Binds the views of the dialog_api_logs layout, a share button and a WebView under a
 * ConstraintLayout root. The inflate overloads inflate the layout, add it to a parent only on
 * request, and pass the root to bind, which finds both children by id and builds the binding, or
 * throws a NullPointerException naming the missing id. That message's prefix comes from
 * decodeString, which maps the encodedChars table through methods fetched by reflection via
 * MethodLookup, then slices, combines, rotates, reverses and shifts the characters. Static
 * counters, advanced modulo 128 by the accessors, inflate, bind and decodeString, choose branches
 * inside them.
 */
package com.veldarex.shared.databinding;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ExpandableListView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.veldarex.shared.R;

import java.lang.reflect.Method;

import reflect.IndexHolder;
import reflect.MethodLookup;

/**
 * Instances come only from bind, since the constructor is private, so every binding has passed
 * bind's null checks for both children.
 */
public final class DialogApiLogsBinding implements ViewBinding {
    /**
     * Child with id btnShare, found under the root by bind and never null in a constructed
     * binding.
     */
    public final MaterialButton btnShare;
    /**
     * The view given to bind, cast to ConstraintLayout, and the value both getRoot and
     * getRootLayout return.
     */
    private final ConstraintLayout rootView;
    /**
     * Child with id webView, found by bind after the button and never null in a constructed
     * binding.
     */
    public final WebView webView;

    // byte table read by buildName
    private final static byte[] NAME_TABLE = {};
    private final static int TABLE_KEY = 144;
    // counters driving the opaque branches
    private static int decodeCounter = 0;
    /**
     * decodeCounter and decodeState feed each other in decodeString; each update is reduced modulo
     * 128, so both stay between 0 and 127.
     */
    private static int decodeState = 1;
    /**
     * branchState and branchSeed are moved by fixed steps in getRoot, getRootLayout, inflate and
     * bind, and each store is reduced modulo 128, so seed 100 plus 43 gives 143, stored as 15.
     */
    private static int branchState = 0;
    private static int branchSeed = 1;
    /**
     * Source characters for decodeString; each one is mapped through a reflected method before the
     * requested slice is taken from the mapped copy.
     */
    private static char[] encodedChars = new char[]{};

    private DialogApiLogsBinding(ConstraintLayout rootView, MaterialButton btnShare, WebView webView) {
        this.rootView = rootView;
        this.btnShare = btnShare;
        this.webView = webView;
    }

    /**
     * Satisfies ViewBinding by returning the same ConstraintLayout as getRootLayout; the parity of
     * branchSeed + 43 chooses which of two calls to it runs.
     */
    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        int step = branchSeed + 43;
        branchState = step % 128;
        ConstraintLayout root;
        if (step % 2 != 0) {
            root = getRootLayout();
            int trap = 34 / 0;
        } else {
            root = getRootLayout();
        }
        int next = branchState + 61;
        branchSeed = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return root;
    }

    /**
     * Returns the stored root unchanged; the two counter updates around the read do not affect the
     * result.
     */
    public final ConstraintLayout getRootLayout() {
        int seed = branchSeed;
        int step = seed + 117;
        branchState = step % 128;
        ConstraintLayout constraintLayout = this.rootView;
        int next = seed + 19;
        branchState = next % 128;
        return constraintLayout;
    }

    /**
     * Delegates with no parent and no attaching, so the caller must add the returned root to a
     * view hierarchy itself.
     */
    public static DialogApiLogsBinding inflate(LayoutInflater inflater) {
        int step = branchState + 37;
        branchSeed = step % 128;
        DialogApiLogsBinding inflate = inflate(inflater, null, false);
        int next = branchSeed + 113;
        branchState = next % 128;
        return inflate;
    }

    public static DialogApiLogsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        int step = branchSeed + 7;
        branchState = step % 128;
        // Inflating with attachToRoot false and adding afterwards means the view joins viewGroup
        // only when attachToParent is true, and viewGroup must then be non-null because addView is
        // called on it.
        View inflate = layoutInflater.inflate(R.layout.dialog_api_logs, viewGroup, false);
        if (attachToParent) {
            int next = branchState + 83;
            branchSeed = next % 128;
            if (next % 2 == 0) {
                viewGroup.addView(inflate);
                ((Object) null).hashCode();
                throw null;
            }
            viewGroup.addView(inflate);
        }
        // bind gets the inflated root whether or not it was attached, so the child lookup is
        // always relative to this layout's root.
        return bind(inflate);
    }

    /**
     * Expects the layout's root view, which is cast to ConstraintLayout when the binding is built;
     * a root of another type would throw ClassCastException there.
     */
    public static DialogApiLogsBinding bind(View view) {
        int step = branchState + 19;
        branchSeed = step % 128;
        // id always holds the last id looked up, so a missing button leaves it at btnShare and a
        // missing WebView leaves it at webView, and the error below names that child.
        int id = R.id.btnShare;
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
        if (materialButton != null) {
            int next = branchSeed + 5;
            branchState = next % 128;
            id = R.id.webView;
            WebView webView = (WebView) ViewBindings.findChildViewById(view, id);
            if (webView != null) {
                DialogApiLogsBinding dialogApiLogsBinding = new DialogApiLogsBinding((ConstraintLayout) view, materialButton, webView);
                int last = branchSeed + 29;
                branchState = last % 128;
                return dialogApiLogsBinding;
            }
        }
        // Reached only when a child is absent; getResourceName turns the id into its full resource
        // name for the message.
        String resourceName = view.getResources().getResourceName(id);
        int[] params = {};
        byte[] flags = {};
        Object[] result = new Object[1];
        // the message prefix is decoded at runtime
        decodeString(params, flags, false, result);
        // The decoded prefix is interned and the resource name appended, and the result becomes
        // the NullPointerException message.
        String message = ((String) result[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    /**
     * Decodes a string from the encoded character table into out[0].
     */
    private static void decodeString(int[] params, byte[] flags, boolean reverse, Object[] out) {
        try {
            IndexHolder holder = new IndexHolder();
            // params holds offset, length, shift and rotation in that order; offset and length
            // pick the slice of the mapped table that becomes the result.
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] chars = encodedChars;
            Throwable error;
            decode: {
                if (chars != null) {
                    // Every table character is passed as an int to a one-argument method and
                    // replaced by the char it returns, building a mapped table of the same length.
                    int encodedLength = chars.length;
                    char[] mapped = new char[encodedLength];
                    int index = 0;
                    while (index < encodedLength) {
                        int step = decodeCounter + 97;
                        decodeState = step % 128;
                        if (step % 2 == 0) {
                            char encoded = chars[index];
                            char charValue;
                            try {
                                Object[] args = {(int) encoded};
                                // MethodLookup.lookup is tried first with a fixed key; only when
                                // it returns null is the method resolved from arguments computed
                                // through platform calls plus a name from buildName.
                                Object method = MethodLookup.lookup(848394456);
                                if (method == null) {
                                    int first = Color.blue(0) + 78;
                                    int second = 6 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                                    char key = (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 10756);
                                    byte nameStart = (byte) 2;
                                    byte nameCount = (byte) (nameStart - 2);
                                    method = MethodLookup.resolve(first, second, key, -1929568954, false,
                                            buildName(nameStart, nameCount, (byte) (nameCount - 1)), new Class[]{int.class});
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                // A failure is kept in error and the labelled block is left, so
                                // unwrapping and rethrowing happen once after the block instead of
                                // in each catch.
                                error = t;
                                break decode;
                            }
                            mapped[index] = charValue;
                            index = 0;
                            continue;
                        }
                        char encoded = chars[index];
                        char charValue;
                        try {
                            Object[] args = {(int) encoded};
                            Object method = MethodLookup.lookup(848394456);
                            if (method == null) {
                                int first = 78 - ExpandableListView.getPackedPositionType(0L);
                                int second = TextUtils.indexOf("", '0', 0, 0) + 7;
                                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                char key = (char) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)
                                        + 10755);
                                byte nameStart = (byte) 2;
                                byte nameCount = (byte) (nameStart - 2);
                                method = MethodLookup.resolve(first, second, key, -1929568954, false,
                                        buildName(nameStart, nameCount, (byte) (nameCount - 1)), new Class[]{int.class});
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            error = t;
                            break decode;
                        }
                        mapped[index] = charValue;
                        index++;
                    }
                    // From here on chars refers to the mapped table, so encodedChars itself is
                    // never modified.
                    chars = mapped;
                }
                char[] result = new char[length];
                // Copies length characters starting at offset; for offset 2 and length 3 the
                // result holds mapped[2], mapped[3] and mapped[4], and offset + length must not
                // pass the table's end.
                System.arraycopy(chars, offset, result, 0, length);
                // With flags present, each character is combined with the previous output
                // character, zero at the start, and the flag at its index picks the method: 1
                // selects one two-argument method, any other value another; flags needs at least
                // length entries.
                if (flags != null) {
                    char[] mixed = new char[length];
                    holder.index = 0;
                    char previous = '\0';
                    while (true) {
                        if (holder.index >= length) {
                            result = mixed;
                            break;
                        }
                        if (flags[holder.index] == 1) {
                            int step = decodeCounter + 115;
                            decodeState = step % 128;
                            if (step % 2 == 0) {
                                int position = holder.index;
                                char current = result[holder.index];
                                char charValue;
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = (int) previous;
                                    // The current character goes first and the previous output
                                    // character second, matching the int, int parameter list used
                                    // to resolve the method.
                                    args[0] = (int) current;
                                    Object method = MethodLookup.lookup(-712647920);
                                    if (method == null) {
                                        int first = 484 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                                        int second = (ViewConfiguration.getScrollBarSize() >> 8) + 6;
                                        char key = (char) (33512 - Gravity.getAbsoluteGravity(0, 0));
                                        byte nameStart = (byte) 0;
                                        byte nameCount = (byte) nameStart;
                                        method = MethodLookup.resolve(first, second, key, 1810480782, false,
                                                buildName(nameStart, nameCount, (byte) (nameCount - 1)),
                                                new Class[]{int.class, int.class});
                                    }
                                    charValue = (Character) ((Method) method).invoke(null, args);
                                } catch (Throwable t) {
                                    error = t;
                                    break decode;
                                }
                                mixed[position] = charValue;
                                throw null;
                            }
                            int position = holder.index;
                            char current = result[holder.index];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = MethodLookup.lookup(-712647920);
                                if (method == null) {
                                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                    int first = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)
                                            + 484;
                                    int second = (ViewConfiguration.getFadingEdgeLength() >> 16) + 6;
                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                    char key = (char) (33513
                                            - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
                                    byte nameStart = (byte) 0;
                                    byte nameCount = (byte) nameStart;
                                    method = MethodLookup.resolve(first, second, key, 1810480782, false,
                                            buildName(nameStart, nameCount, (byte) (nameCount - 1)),
                                            new Class[]{int.class, int.class});
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                // This branch unwraps right here: invoke wraps a failure in
                                // InvocationTargetException, whose cause is the method's own
                                // exception, so that cause is thrown when present.
                                Throwable cause = t.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw t;
                            }
                            mixed[position] = charValue;
                        } else {
                            int position = holder.index;
                            char current = result[holder.index];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = MethodLookup.lookup(2099920266);
                                if (method == null) {
                                    method = MethodLookup.resolve(KeyEvent.getDeadChar(0, 0) + 72, 6 - Color.blue(0),
                                            (char) (Color.rgb(0, 0, 0) + 16795217), -1018800108, false, "",
                                            new Class[]{int.class, int.class});
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                error = t;
                                break decode;
                            }
                            // The result goes to mixed at the same position, so the copied slice
                            // stays intact as input while the output is built.
                            mixed[position] = charValue;
                            int step = decodeCounter + 27;
                            decodeState = step % 128;
                        }
                        // The combined character becomes previous for the next index, so each
                        // output character depends on the ones before it.
                        previous = mixed[holder.index];
                        try {
                            // The same holder is passed twice; nothing else in this loop changes
                            // holder.index, so the loop relies on this call to move it forward and
                            // reach length.
                            Object[] args = {holder, holder};
                            Object method = MethodLookup.lookup(541561906);
                            if (method == null) {
                                int first = 460 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                                int second = 5 - ImageFormat.getBitsPerPixel(0);
                                char key = (char) (54378 - android.os.Process.getGidForName(""));
                                byte nameStart = (byte) 1;
                                byte nameCount = (byte) (nameStart - 1);
                                method = MethodLookup.resolve(first, second, key, -1641287252, false,
                                        buildName(nameStart, nameCount, (byte) (nameCount - 1)),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            error = t;
                            break decode;
                        }
                    }
                }
                int cursor;
                // A positive rotation moves the first rotation characters to the end: with length
                // 5 and rotation 2, abcde becomes cdeab; rotation above length makes split
                // negative and arraycopy throws.
                if (rotation > 0) {
                    char[] copy = new char[length];
                    cursor = 0;
                    System.arraycopy(result, 0, copy, 0, length);
                    int split = length - rotation;
                    System.arraycopy(copy, 0, result, split, rotation);
                    System.arraycopy(copy, rotation, result, 0, split);
                } else {
                    cursor = 0;
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    while (true) {
                        holder.index = cursor;
                        if (holder.index >= length) {
                            break;
                        }
                        int step = decodeCounter + 1;
                        decodeState = step % 128;
                        if (step % 2 == 0) {
                            reversed[holder.index] = result[length / holder.index];
                            cursor = holder.index;
                            continue;
                        }
                        // Each position i takes result[length - i - 1], so abc becomes cba.
                        reversed[holder.index] = result[length - holder.index - 1];
                        cursor = holder.index + 1;
                    }
                    result = reversed;
                }
                // Each character is lowered by params[2], the same value as shift; with shift 3, d
                // becomes a, and char arithmetic wraps values below zero to high code units.
                if (shift > 0) {
                    int step = decodeState + 5;
                    decodeCounter = step % 128;
                    int next = 0;
                    while (true) {
                        holder.index = next;
                        if (holder.index >= length) {
                            break;
                        }
                        result[holder.index] = (char) (result[holder.index] - params[2]);
                        next = holder.index + 1;
                    }
                }
                // The finished characters are handed back through out[0], the only way this void
                // method returns its string.
                out[0] = new String(result);
                return;
            }
            // Every failure stored in error ends here; a non-null cause is thrown in place of the
            // wrapper, otherwise the stored throwable itself.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            // rethrow lets checked throwables leave this method, which declares none, without
            // being wrapped.
            throw rethrow(thrown);
        }
    }

    /**
     * Builds a short name from NAME_TABLE, starting at the given value.
     */
    private static String buildName(byte start, short count, short tableOffset) {
        // The first output byte is start * 2 + 102, and each later byte adds the next NAME_TABLE
        // entry to the running value, reading from index tableOffset + 5 on; count * 3 + 1 bytes
        // are produced, so with count 0 a single byte is returned before the table is read.
        int value = start * 2 + 102;
        int tableIndex = tableOffset + 4;
        int last = count * 3;
        byte[] table = NAME_TABLE;
        byte[] bytes = new byte[last + 1];
        int index = -1;
        // A null table shifts the starting value by tableIndex before the first byte is written.
        if (table == null) {
            value += tableIndex;
            index = -1;
        }
        while (true) {
            index++;
            tableIndex++;
            // The cast keeps only the low eight bits, so running values wrap modulo 256.
            bytes[index] = (byte) value;
            if (index == last) {
                // new String(bytes, 0) makes each byte the low eight bits of a char whose high
                // byte is zero.
                return new String(bytes, 0);
            }
            value += table[tableIndex];
        }
    }

    // rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so this cast checks nothing and thrown leaves unchanged; the
        // RuntimeException return type only lets callers write throw rethrow(...), since the
        // method never returns.
        throw (T) thrown;
    }
}
