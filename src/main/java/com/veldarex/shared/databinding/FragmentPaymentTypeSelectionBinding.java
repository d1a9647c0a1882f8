/*
 * Binds the fragment_payment_type_selection layout, whose root is a ConstraintLayout holding a
 * RecyclerView with id recycler_view. The inflate overloads inflate the layout and pass the root
 * view to bind, which finds the recycler view and wraps both views in a new instance; getRoot and
 * getRootLayout return the stored root. When the child is missing, bind calls decode to build the
 * start of its exception message; decode assembles characters from static tables and keys through
 * methods it looks up reflectively, and buildName supplies their names. Most methods advance two
 * static counters mod 128, and their parity picks which branch runs.
 */
package com.veldarex.shared.databinding;

import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldarex.shared.R;

import java.lang.reflect.Method;

import reflect.MethodLookup;
import app.reflect.PositionHolder;

/**
 * Instances are created only by bind, so the fields are both set from a single inflated view tree.
 */
public final class FragmentPaymentTypeSelectionBinding implements ViewBinding {
    /**
     * Character source for decode when byteTable is null; indexed from position.index downward.
     */
    private static short[] shortTable;
    /**
     * Holds the steps that buildName subtracts between the bytes it writes.
     */
    private static final byte[] nameBytes = {};
    private static final int nameSeed;
    /**
     * decodeState and decodeStep are counters that decode advances mod 128; the parity of one
     * chooses between the two byte-table formulas.
     */
    private static int decodeState;
    private static int decodeStep;
    /**
     * flowState and flowStep are counters shared by the binding methods, each advanced mod 128
     * before a parity check decides whether a call returns or throws.
     */
    private static int flowState;
    private static int flowStep;
    /**
     * indexKey, lengthKey and charKey are passed to the reflective calls in decode or mixed into
     * its table index.
     */
    private static int indexKey;
    private static int lengthKey;
    private static int charKey;
    /**
     * Preferred source for decode; when it is null, decode falls back to shortTable.
     */
    private static byte[] byteTable;

    static {
        nameSeed = 103;
        decodeState = 0;
        decodeStep = 1;
        flowState = 0;
        flowStep = 1;
        indexKey = -1109029659;
        lengthKey = -1355977393;
        charKey = -309817438;
        byteTable = new byte[]{};
    }

    /**
     * The inflated layout root, returned by getRoot through getRootLayout.
     */
    private final ConstraintLayout rootView;
    /**
     * Looked up by id in bind; never null in a constructed instance, because bind throws first.
     */
    public final RecyclerView recyclerView;

    private FragmentPaymentTypeSelectionBinding(ConstraintLayout constraintLayout, RecyclerView recyclerView) {
        this.rootView = constraintLayout;
        this.recyclerView = recyclerView;
    }

    /**
     * Its result depends on the counters: with flowState at 0, i2 is 77, which is odd, so rootView
     * is returned.
     */
    public final ConstraintLayout getRootLayout() {
        int i2 = flowState + 77;
        flowStep = i2 % 128;
        if (i2 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return this.rootView;
    }

    /**
     * With the initial counters, flowStep 1 gives i2 = 112, the nested getRootLayout call sees
     * 189, which is odd, and i4 becomes 70, which is even, so the root is returned.
     */
    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        int i2 = flowStep + 111;
        flowState = i2 % 128;
        ConstraintLayout rootLayout = getRootLayout();
        int i4 = flowStep + 9;
        flowState = i4 % 128;
        if (i4 % 2 != 0) {
            throw null;
        }
        return rootLayout;
    }

    /**
     * Uses no parent and no attach, so the caller must add the returned root to a container
     * itself.
     */
    public static FragmentPaymentTypeSelectionBinding inflate(LayoutInflater layoutInflater) {
        int i2 = flowState + 59;
        flowStep = i2 % 128;
        FragmentPaymentTypeSelectionBinding inflate = inflate(layoutInflater, null, false);
        int i4 = flowStep + 67;
        flowState = i4 % 128;
        return inflate;
    }

    /**
     * The layout is always inflated with attachToRoot false; the parent is used only for layout
     * parameters. When z is true, addView attaches the view afterwards, so a true z needs a
     * non-null viewGroup.
     */
    public static FragmentPaymentTypeSelectionBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        int i2 = flowStep + 95;
        flowState = i2 % 128;
        View inflate;
        // Both parity branches run the same inflate call; either one jumps past addView when z is
        // false.
        attach: {
            if (i2 % 2 != 0) {
                inflate = layoutInflater.inflate(R.layout.fragment_payment_type_selection, viewGroup, false);
                if (!z) {
                    break attach;
                }
            } else {
                inflate = layoutInflater.inflate(R.layout.fragment_payment_type_selection, viewGroup, false);
                if (!z) {
                    break attach;
                }
            }
            // Attaching here instead of through inflate means the inflated view itself, not the
            // parent, is what reaches bind.
            viewGroup.addView(inflate);
            int i3 = flowState + 41;
            flowStep = i3 % 128;
        }
        // bind receives the layout root whether or not it was attached, so it can cast it to
        // ConstraintLayout.
        FragmentPaymentTypeSelectionBinding bind = bind(inflate);
        int i5 = flowState + 109;
        flowStep = i5 % 128;
        if (i5 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return bind;
    }

    /**
     * Accepts any view whose subtree contains recycler_view; the cast at construction requires the
     * view itself to be a ConstraintLayout.
     */
    public static FragmentPaymentTypeSelectionBinding bind(View view) {
        int i2 = flowState + 21;
        flowStep = i2 % 128;
        int id = R.id.recycler_view;
        // The lookup searches the given view's children, so the returned binding reflects exactly
        // this tree.
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
        if (recyclerView != null) {
            FragmentPaymentTypeSelectionBinding fragmentPaymentTypeSelectionBinding = new FragmentPaymentTypeSelectionBinding((ConstraintLayout) view, recyclerView);
            int i4 = flowStep + 29;
            flowState = i4 % 128;
            return fragmentPaymentTypeSelectionBinding;
        }
        // This path runs only when the child is absent: the resource name of the missing id is
        // appended to a decoded prefix.
        String resourceName = view.getResources().getResourceName(id);
        // The decode arguments are derived from platform calls with fixed inputs combined with
        // constants, and are passed to decode unchanged.
        int lengthSeed = ImageFormat.getBitsPerPixel(0) - 92;
        int indexSeed = -315154902 - TextUtils.getOffsetBefore("", 0);
        short offset = (short) (-54 - (ViewConfiguration.getWindowTouchSlop() >> 8));
        byte mask = (byte) View.resolveSizeAndState(0, 0, 0);
        int charSeed = -1118167620 + (ViewConfiguration.getLongPressTimeout() >> 16);
        // decode reports its string through this one-element array instead of a return value.
        Object[] result = new Object[1];
        decode(lengthSeed, indexSeed, offset, mask, charSeed, result);
        String message = ((String) result[0]).intern().concat(resourceName);
        // Throwing a NullPointerException here means a layout without the recycler view fails
        // right at bind, not at the first use of the field.
        throw new NullPointerException(message);
    }

    // Decodes an obfuscated string and stores it in result[0].
    private static void decode(int lengthSeed, int indexSeed, short offset, byte mask, int charSeed, Object[] result) {
        // Any failure inside is routed to the outer catch and rethrown unchanged through rethrow.
        try {
            PositionHolder position = new PositionHolder();
            StringBuilder builder = new StringBuilder();
            // Copies the static key into a local that shadows the field; later lines name the
            // field explicitly.
            int lengthKey = FragmentPaymentTypeSelectionBinding.lengthKey;
            Throwable error;
            decoding: {
                int length;
                try {
                    Object[] args = new Object[2];
                    args[1] = lengthKey;
                    args[0] = lengthSeed;
                    // The method is first fetched with find; only if that gives null is it
                    // resolved by name and parameter types, and the two sets of types must match
                    // the argument arrays built here.
                    Object method = MethodLookup.find(-1536757839);
                    if (method == null) {
                        int i2 = (android.os.Process.myPid() >> 22) + 184;
                        int i3 = 5 - TextUtils.lastIndexOf("", '0', 0);
                        char c = (char) ExpandableListView.getPackedPositionType(0L);
                        byte b1 = (byte) 0;
                        byte b2 = (byte) b1;
                        method = MethodLookup.resolve(i2, i3, c, 436898351, false, buildName(b1, b2, (byte) b2),
                                new Class[]{int.class, int.class});
                    }
                    // The reflected method returns the character count; a result of -1 selects the
                    // fallback below.
                    length = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    error = e;
                    break decoding;
                }
                int adjust;
                // adjust is 1 only in the fallback, and it is later added to the starting index,
                // so the fallback reads one slot further.
                if (length == -1) {
                    int i2 = decodeStep + 121;
                    decodeState = i2 % 128;
                    adjust = 1;
                } else {
                    adjust = 0;
                }
                if (adjust != 0) {
                    byte[] table = FragmentPaymentTypeSelectionBinding.byteTable;
                    if (table != null) {
                        int tableLength = table.length;
                        byte[] decoded = new byte[tableLength];
                        // Every byte is passed through a second reflected method; decoded is the
                        // same length as byteTable.
                        for (int j = 0; j < tableLength; j++) {
                            byte value = table[j];
                            byte byteValue;
                            try {
                                Object[] args = {(int) value};
                                Object method = MethodLookup.find(1027704143);
                                if (method == null) {
                                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                    method = MethodLookup.resolve(345
                                            - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                                            5
                                            - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                                            (char) ExpandableListView.getPackedPositionGroup(0L), -2094145327, false,
                                            "", new Class[]{int.class});
                                }
                                byteValue = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break decoding;
                            }
                            decoded[j] = byteValue;
                        }
                        table = decoded;
                    }
                    if (table != null) {
                        byte[] currentTable = FragmentPaymentTypeSelectionBinding.byteTable;
                        int key = indexKey;
                        int tableIndex;
                        try {
                            Object[] args = new Object[2];
                            args[1] = key;
                            args[0] = indexSeed;
                            Object method = MethodLookup.find(-1536757839);
                            if (method == null) {
                                int i2 = (ViewConfiguration.getScrollBarSize() >> 8) + 184;
                                int i3 = 5 - android.os.Process.getGidForName("");
                                char c = (char) (ViewConfiguration.getScrollBarSize() >> 8);
                                byte b1 = (byte) 0;
                                byte b2 = (byte) b1;
                                method = MethodLookup.resolve(i2, i3, c, 436898351, false, buildName(b1, b2, (byte) b2),
                                        new Class[]{int.class, int.class});
                            }
                            tableIndex = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break decoding;
                        }
                        // The long constants are cast down to int and then byte, so only their low
                        // bits affect the length taken from the table.
                        length = (byte) ((byte) (int) (currentTable[tableIndex] ^ 0x2b0eaabdaf2d6d33L)
                                + (int) (FragmentPaymentTypeSelectionBinding.lengthKey ^ 0x2b0eaabdaf2d6d33L));
                    } else {
                        // Without a byte table, the length comes from shortTable at indexSeed
                        // offset by the masked indexKey, plus the masked lengthKey.
                        length = (short) ((short) (int) (shortTable[indexSeed
                                + (int) (indexKey ^ 0x2b0eaabdaf2d6d33L)] ^ 0x2b0eaabdaf2d6d33L)
                                + (int) (FragmentPaymentTypeSelectionBinding.lengthKey ^ 0x2b0eaabdaf2d6d33L));
                        int i2 = decodeStep + 21;
                        decodeState = i2 % 128;
                    }
                }
                // A length of zero or less skips all decoding, so result[0] receives an empty
                // string.
                if (length > 0) {
                    int i2 = decodeState + 111;
                    decodeStep = i2 % 128;
                    // The starting index folds in the seed, the length, the masked indexKey and
                    // adjust; reading then moves downward from here.
                    position.index = indexSeed + length - 2 + (int) (indexKey ^ 0x2b0eaabdaf2d6d33L)
                            + adjust;
                    int charKey = FragmentPaymentTypeSelectionBinding.charKey;
                    Object target;
                    try {
                        Object[] args = new Object[4];
                        args[3] = builder;
                        args[2] = charKey;
                        args[1] = charSeed;
                        args[0] = position;
                        // The reflected call produces the first character into position.current
                        // and returns the builder it was given, which is why its result is cast
                        // back to StringBuilder.
                        Object method = MethodLookup.find(1851659315);
                        if (method == null) {
                            long uptimeMillis = SystemClock.uptimeMillis();
                            int i4 = 143 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                            int i5 = 5 - TextUtils.indexOf("", '0', 0);
                            char c = (char) (KeyEvent.normalizeMetaState(0) + 28755);
                            byte b1 = (byte) 0;
                            byte b2 = (byte) b1;
                            method = MethodLookup.resolve(i4, i5, c, -802000467, false, buildName(b1, b2, (byte) (b2 + 1)),
                                    new Class[]{Object.class, int.class, int.class, Object.class});
                        }
                        target = ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break decoding;
                    }
                    ((StringBuilder) target).append(position.current);
                    // Each later character is built relative to the previous one, so previous must
                    // be seeded before the loop.
                    position.previous = position.current;
                    byte[] table = FragmentPaymentTypeSelectionBinding.byteTable;
                    if (table != null) {
                        int tableLength = table.length;
                        byte[] decoded = new byte[tableLength];
                        for (int j = 0; j < tableLength; j++) {
                            decoded[j] = (byte) (int) (table[j] ^ 0x2b0eaabdaf2d6d33L);
                        }
                        table = decoded;
                    }
                    int useBytes = table != null ? 1 : 0;
                    position.count = 1;
                    // The loop produces the remaining length - 1 characters, because count starts
                    // at 1; for a length of 3 it runs twice.
                    while (position.count < length) {
                        if (useBytes != 0) {
                            int i4 = decodeState + 47;
                            decodeStep = i4 % 128;
                            char c;
                            // The decodeState parity chooses between a shift and an addition when
                            // combining the table byte with the previous character.
                            if (i4 % 2 == 0) {
                                byte value = (byte) (int) (FragmentPaymentTypeSelectionBinding.byteTable[position.index = position.index]
                                        % 3102604924969381171L);
                                c = (char) (position.previous << ((byte) (value + offset) ^ mask));
                            } else {
                                byte value = (byte) (int) (FragmentPaymentTypeSelectionBinding.byteTable[position.index--]
                                        ^ 0x2b0eaabdaf2d6d33L);
                                c = (char) (position.previous + ((byte) (value + offset) ^ mask));
                            }
                            position.current = c;
                        } else {
                            short value = (short) (int) (shortTable[position.index--]
                                    ^ 0x2b0eaabdaf2d6d33L);
                            // The shortTable path always uses the additive formula and decrements
                            // the index after each read.
                            position.current = (char) (position.previous + ((short) (value + offset) ^ mask));
                        }
                        builder.append(position.current);
                        position.previous = position.current;
                        position.count++;
                    }
                }
                result[0] = builder.toString();
                return;
            }
            // Reflective invocation wraps exceptions from the called method, so the cause is
            // preferred when present; otherwise the caught error itself is thrown.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Builds a string of b * 4 + 1 bytes whose first byte is b2 * 2 + 108; each later byte
     * subtracts the next entry of nameBytes, starting at index 4 - s * 3. With b at 0, as in every
     * call here, length is 1, so the loop returns before it reads nameBytes.
     */
    private static String buildName(short s, byte b, byte b2) {
        int value = b2 * 2 + 108;
        int length = b * 4 + 1;
        int index = 4 - s * 3;
        byte[] source = nameBytes;
        byte[] bytes = new byte[length];
        int position;
        // With no source array, the index and starting value are shifted, though the loop still
        // reads source when length exceeds 1.
        if (source == null) {
            position = 0;
            index++;
            value += -length;
        } else {
            position = 0;
        }
        while (true) {
            bytes[position] = (byte) value;
            if (++position == length) {
                // The two-argument byte constructor uses 0 as every character's high byte, so each
                // char equals its byte's unsigned value.
                return new String(bytes, 0);
            }
            byte step = source[index];
            index++;
            value += -step;
        }
    }

    /**
     * Because T is erased, the cast is unchecked and any Throwable, including checked ones, leaves
     * without being declared; the RuntimeException return type lets callers write throw rethrow(e)
     * so the compiler sees the path end.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
