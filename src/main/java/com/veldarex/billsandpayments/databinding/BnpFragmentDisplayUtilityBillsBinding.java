/*
 * Binds the views of the utility-bills display layout to typed final fields, so a fragment can
 * reach each child without repeated lookups. The one-argument inflate delegates to the
 * three-argument inflate, which inflates the layout, optionally adds it to a parent and passes the
 * root to bind. bind looks up each required child by id in a fixed order and stops at the first
 * one that is absent. In that case it throws a NullPointerException whose message is a decoded
 * prefix joined with that id's resource name. decodeString, decodeName and rethrow are reached
 * only from that error path, and the static branchState and branchSeed counters are rewritten
 * modulo 128 by the accessors, inflate and bind.
 */
package com.veldarex.billsandpayments.databinding;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.veldarex.billsandpayments.R;
import com.veldarex.shared.databinding.ComponentMultiReviewButtonBinding;

import java.lang.reflect.Method;

import reflect.MethodLookup;
import app.reflect.PositionHolder;

public final class BnpFragmentDisplayUtilityBillsBinding implements ViewBinding {
    /**
     * Short table that decodeString reads backwards for the length and the characters whenever its
     * byte table turns out to be absent.
     */
    private static short[] encodedShorts;
    /**
     * Delta table that decodeName walks. Each entry is subtracted from the running byte value to
     * produce the next name byte.
     */
    private static final byte[] nameBytes = {};
    /**
     * Its low bit sets the first byte passed to decodeName when the character-producing method is
     * resolved in decodeString.
     */
    private static final int nameSeed;
    /**
     * decodeState and decodeSeed hold counters kept in the range 0 to 127, which decodeString
     * rewrites at fixed points and whose parity picks between its arithmetic variants.
     */
    private static int decodeState;
    private static int decodeSeed;
    /**
     * branchState and branchSeed are counters in the range 0 to 127, rewritten by getRoot,
     * getRootView, inflate and bind.
     */
    private static int branchState;
    private static int branchSeed;
    /**
     * offsetKey, lengthKey and charKey are passed as second arguments to reflectively invoked
     * methods, or are XORed with 0x2b0eaabdaf2d6d33L to shift table positions and counts.
     */
    private static int offsetKey;
    private static int lengthKey;
    private static int charKey;
    /**
     * Byte table whose presence picks the byte path in decodeString. The reads at each position go
     * back to this array, not to the mapped copies.
     */
    private static byte[] encodedBytes;

    /**
     * Backs both getRoot and getRootView.
     */
    private final ConstraintLayout rootView;

    public final MaterialButton addBill;

    public final LinearLayout addBillLayout;

    /**
     * Holds the same ConstraintLayout instance as rootView, because bind passes the root twice to
     * the constructor.
     */
    public final ConstraintLayout clRoot;

    /**
     * A nested binding built from the included view, so its own children are reached through it
     * rather than through this class.
     */
    public final ComponentMultiReviewButtonBinding multiReviewLayout;

    public final MaterialCardView multipleBills;

    public final RecyclerView recyclerView;

    public final SwitchCompat switchMultipleBills;

    static {
        // Sets the starting values for the counters and keys before any binding or decoding runs.
        nameSeed = 63;
        decodeState = 0;
        decodeSeed = 1;
        branchState = 0;
        branchSeed = 1;
        offsetKey = -1594018141;
        lengthKey = -1355977450;
        charKey = -1271802908;
        encodedBytes = new byte[]{};
    }

    @Override
    public final View getRoot() {
        // Advances branchState from branchSeed both before and after fetching the root, so calls
        // to getRoot also move the shared counter.
        int step = branchSeed + 83;
        branchState = step % 128;
        ConstraintLayout root = getRootView();
        int nextStep = branchSeed + 13;
        branchState = nextStep % 128;
        if (nextStep % 2 != 0) {
            throw null;
        }
        return root;
    }

    private BnpFragmentDisplayUtilityBillsBinding(ConstraintLayout rootView, MaterialButton addBill, LinearLayout addBillLayout, ConstraintLayout clRoot, ComponentMultiReviewButtonBinding multiReviewLayout, MaterialCardView multipleBills, RecyclerView recyclerView, SwitchCompat switchMultipleBills) {
        this.rootView = rootView;
        this.addBill = addBill;
        this.addBillLayout = addBillLayout;
        this.clRoot = clRoot;
        this.multiReviewLayout = multiReviewLayout;
        this.multipleBills = multipleBills;
        this.recyclerView = recyclerView;
        this.switchMultipleBills = switchMultipleBills;
    }

    /**
     * Writes branchSeed from branchState before returning the stored root.
     */
    public final ConstraintLayout getRootView() {
        int step = branchState + 27;
        branchSeed = step % 128;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return this.rootView;
    }

    /**
     * Passes a null parent and false, so the layout is inflated standalone and is not attached to
     * any container.
     */
    public static BnpFragmentDisplayUtilityBillsBinding inflate(LayoutInflater inflater) {
        int step = branchState + 93;
        branchSeed = step % 128;
        BnpFragmentDisplayUtilityBillsBinding binding = inflate(inflater, null, false);
        int nextStep = branchState + 47;
        branchSeed = nextStep % 128;
        return binding;
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is then called on it.
     */
    public static BnpFragmentDisplayUtilityBillsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        int step = branchState + 31;
        branchSeed = step % 128;
        // Always passes false to the inflater and attaches by hand below, so the returned root is
        // the layout's own root and not the parent.
        View root = inflater.inflate(R.layout.bnp_fragment_display_utility_bills, parent, false);
        if (attachToParent) {
            int nextStep = branchState + 61;
            branchSeed = nextStep % 128;
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Requires that rootView is the layout's ConstraintLayout, since it is cast directly. Each
     * child is looked up in the order add_bill, add_bill_layout, multi_review_layout,
     * multiple_bills, recyclerView, switch_multiple_bills.
     */
    public static BnpFragmentDisplayUtilityBillsBinding bind(View rootView) {
        int step = branchSeed + 53;
        branchState = step % 128;
        // Holds the id of the most recent lookup, so when a lookup fails and breaks out of the
        // block, the error path names exactly that child. For example, if multiple_bills is
        // missing, id is still R.id.multiple_bills at the throw.
        int id;
        // Any break from this labelled block skips the successful return and falls through to the
        // exception below.
        missing: {
            MaterialButton addBill;
            if (step % 2 != 0) {
                id = R.id.add_bill;
                addBill = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
                int trap = 92 / 0;
                if (addBill == null) {
                    break missing;
                }
            } else {
                id = R.id.add_bill;
                addBill = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
                if (addBill == null) {
                    break missing;
                }
            }
            id = R.id.add_bill_layout;
            LinearLayout addBillLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (addBillLayout != null) {
                // The root is cast once and reused as both rootView and clRoot in the constructor
                // call.
                ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
                id = R.id.multi_review_layout;
                View view = ViewBindings.findChildViewById(rootView, id);
                if (view != null) {
                    int nextStep = branchState + 61;
                    branchSeed = nextStep % 128;
                    // The included view is bound through its own binding class, which performs its
                    // own lookups on that subtree.
                    ComponentMultiReviewButtonBinding multiReviewLayout = ComponentMultiReviewButtonBinding.bind(view);
                    id = R.id.multiple_bills;
                    MaterialCardView multipleBills = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
                    if (multipleBills != null) {
                        id = R.id.recyclerView;
                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                        if (recyclerView != null) {
                            id = R.id.switch_multiple_bills;
                            SwitchCompat switchMultipleBills = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
                            if (switchMultipleBills != null) {
                                BnpFragmentDisplayUtilityBillsBinding binding = new BnpFragmentDisplayUtilityBillsBinding(constraintLayout, addBill, addBillLayout, constraintLayout, multiReviewLayout, multipleBills, recyclerView, switchMultipleBills);
                                int lastStep = branchSeed + 51;
                                branchState = lastStep % 128;
                                return binding;
                            }
                        }
                    }
                }
            }
        }
        // getResourceName yields the full package, type and entry name of the missing id, which
        // keeps the message specific.
        String missingId = rootView.getResources().getResourceName(id);
        // These five arguments are fixed constants offset by platform calls, for example
        // Color.alpha(0) is 0, so length is -38.
        int length = -38 - Color.alpha(0);
        int offset = -265313168 - (KeyEvent.getMaxKeyCode() >> 16);
        short adjust = (short) (34 - TextUtils.getTrimmedLength(""));
        byte mask = (byte) (105 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
        int charSeed = -454868617 + ExpandableListView.getPackedPositionChild(0L);
        Object[] result = new Object[1];
        decodeString(length, offset, adjust, mask, charSeed, result);
        // The decoded prefix is interned and the resource name is appended to it to form the
        // exception message.
        String msg = ((String) result[0]).intern().concat(missingId);
        throw new NullPointerException(msg);
    }

    // Decodes an obfuscated string and stores it in out[0]
    private static void decodeString(int length, int offset, short adjust, byte mask, int charSeed, Object[] out) {
        // Every failure, checked or not, reaches the outer catch, which rethrows it through
        // rethrow so the method declares no throws clause.
        try {
            // The holder carries index, current, previous and counter between this method and the
            // reflectively invoked character method.
            PositionHolder holder = new PositionHolder();
            StringBuilder builder = new StringBuilder();
            int lengthKeyValue = lengthKey;
            Throwable failure;
            // A reflective failure sets failure and breaks out of this block. Normal completion
            // stores the result and returns inside it.
            decode: {
                int count;
                try {
                    Object[] args = new Object[2];
                    args[1] = lengthKeyValue;
                    args[0] = length;
                    // A null from find is treated as unresolved, and the method is then loaded
                    // from name parameters, a decodeName result and its parameter types.
                    Object method = MethodLookup.find(-1536757839);
                    if (method == null) {
                        int nameStart = TextUtils.indexOf("", '0', 0, 0) + 185;
                        int nameLength = 5 - TextUtils.indexOf("", '0');
                        char nameKey = (char) TextUtils.getOffsetBefore("", 0);
                        byte first = (byte) 0;
                        byte second = (byte) first;
                        method = MethodLookup.load(nameStart, nameLength, nameKey, 436898351, false,
                                decodeName(first, second, (byte) second), new Class[]{int.class, int.class});
                    }
                    // The value returned from length and lengthKey is the character count, except
                    // that -1 switches to the table path below.
                    count = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break decode;
                }
                int useTable;
                if (count == -1) {
                    useTable = 1;
                } else {
                    useTable = 0;
                }
                if (useTable != 0) {
                    // Maps each byte of encodedBytes through a reflectively invoked int-to-Byte
                    // method into a new array. Afterwards the copy only decides the null check,
                    // since later reads use encodedBytes.
                    byte[] bytes = encodedBytes;
                    if (bytes != null) {
                        int size = bytes.length;
                        byte[] decoded = new byte[size];
                        for (int index = 0; index < size; index++) {
                            byte value = bytes[index];
                            byte decodedValue;
                            try {
                                Object[] args = {(int) value};
                                Object method = MethodLookup.find(1027704143);
                                if (method == null) {
                                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                    method = MethodLookup.load((globalActionKeyTimeout < 0L ? -1
                                            : globalActionKeyTimeout == 0L ? 0 : 1) + 343,
                                            (ViewConfiguration.getWindowTouchSlop() >> 8) + 6,
                                            (char) Color.argb(0, 0, 0, 0), -2094145327, false, "",
                                            new Class[]{int.class});
                                }
                                decodedValue = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                // Reflection wraps errors thrown by the target, so the cause is
                                // rethrown when present to surface the original exception.
                                Throwable cause = thrown.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw thrown;
                            }
                            decoded[index] = decodedValue;
                        }
                        bytes = decoded;
                    }
                    if (bytes != null) {
                        // The parity of the advanced counter picks one of two ways to derive the
                        // count from the byte at the resolved position.
                        int step = decodeSeed + 67;
                        decodeState = step % 128;
                        int mixed;
                        if (step % 2 != 0) {
                            byte[] source = encodedBytes;
                            int offsetKeyValue = offsetKey;
                            int position;
                            try {
                                Object[] args = new Object[2];
                                args[1] = offsetKeyValue;
                                args[0] = offset;
                                Object method = MethodLookup.find(-1536757839);
                                if (method == null) {
                                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                    int nameStart = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 183;
                                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                    int nameLength = 7
                                            - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
                                    char nameKey = (char) View.resolveSize(0, 0);
                                    byte first = (byte) 0;
                                    byte second = (byte) first;
                                    method = MethodLookup.load(nameStart, nameLength, nameKey, 436898351, false,
                                            decodeName(first, second, (byte) second), new Class[]{int.class, int.class});
                                }
                                position = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                            mixed = (byte) (int) (source[position] % 3102604924969381171L)
                                    >>> (int) (lengthKey ^ 0x2b0eaabdaf2d6d33L);
                        } else {
                            byte[] source = encodedBytes;
                            int offsetKeyValue = offsetKey;
                            int position;
                            try {
                                Object[] args = new Object[2];
                                args[1] = offsetKeyValue;
                                args[0] = offset;
                                Object method = MethodLookup.find(-1536757839);
                                if (method == null) {
                                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                    int nameStart = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)
                                            + 185;
                                    int nameLength = Color.red(0) + 6;
                                    char nameKey = (char) TextUtils.getTrimmedLength("");
                                    byte first = (byte) 0;
                                    byte second = (byte) first;
                                    method = MethodLookup.load(nameStart, nameLength, nameKey, 436898351, false,
                                            decodeName(first, second, (byte) second), new Class[]{int.class, int.class});
                                }
                                position = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                            mixed = (byte) (int) (source[position] ^ 0x2b0eaabdaf2d6d33L)
                                    + (int) (lengthKey ^ 0x2b0eaabdaf2d6d33L);
                        }
                        // Truncation to byte keeps the count within -128 to 127, so a non-positive
                        // result produces no characters.
                        count = (byte) mixed;
                    } else {
                        // Without a byte table, the count comes from encodedShorts at offset plus
                        // a key-derived shift, corrected by the lengthKey term.
                        count = (short) ((short) (int) (encodedShorts[offset
                                + (int) (offsetKey ^ 0x2b0eaabdaf2d6d33L)] ^ 0x2b0eaabdaf2d6d33L)
                                + (int) (lengthKey ^ 0x2b0eaabdaf2d6d33L));
                    }
                }
                // For a count of zero or less, nothing is appended and out[0] receives whatever
                // the builder holds, which is nothing.
                if (count > 0) {
                    // The start position lies count minus 2 beyond offset plus the key shift, and
                    // the byte path adds one. Reading then moves backwards from there.
                    int start = offset + count - 2 + (int) (offsetKey ^ 0x2b0eaabdaf2d6d33L);
                    int extra;
                    if (useTable != 0) {
                        int step = decodeSeed + 111;
                        decodeState = step % 128;
                        extra = 1;
                    } else {
                        extra = 0;
                    }
                    holder.index = start + extra;
                    int charKeyValue = charKey;
                    Object appended;
                    try {
                        Object[] args = new Object[4];
                        args[3] = builder;
                        args[2] = charKeyValue;
                        args[1] = charSeed;
                        args[0] = holder;
                        // The resolved method receives the holder, charSeed, charKeyValue and the
                        // builder. Its return value is cast to StringBuilder and receives
                        // holder.current as the first character.
                        Object method = MethodLookup.find(1851659315);
                        if (method == null) {
                            int nameStart = 142 - TextUtils.indexOf("", "", 0);
                            int nameLength = 6 - Color.blue(0);
                            char nameKey = (char) (28755 - Color.blue(0));
                            byte first = (byte) (nameSeed & 1);
                            byte second = (byte) (first - 1);
                            method = MethodLookup.load(nameStart, nameLength, nameKey, -802000467, false,
                                    decodeName(first, second, (byte) second),
                                    new Class[]{Object.class, int.class, int.class, Object.class});
                        }
                        appended = ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break decode;
                    }
                    ((StringBuilder) appended).append(holder.current);
                    // Each later character is the previous one plus a masked delta, so previous
                    // must be seeded with the first character before the loop.
                    holder.previous = holder.current;
                    // Builds a transformed copy of encodedBytes. Only whether the copy is non-null
                    // matters afterwards, recorded as hasBytes.
                    byte[] bytes = encodedBytes;
                    if (bytes != null) {
                        int size = bytes.length;
                        byte[] decoded = new byte[size];
                        int index = 0;
                        while (index < size) {
                            int step = decodeState + 13;
                            decodeSeed = step % 128;
                            if (step % 2 == 0) {
                                decoded[index] = (byte) (int) (bytes[index] + 3102604924969381171L);
                                continue;
                            }
                            decoded[index] = (byte) (int) (bytes[index] ^ 0x2b0eaabdaf2d6d33L);
                            index++;
                        }
                        int step = decodeSeed + 1;
                        decodeState = step % 128;
                        bytes = decoded;
                    }
                    int hasBytes = bytes != null ? 1 : 0;
                    // Starts at 1 because one character is already appended, so the loop adds
                    // count minus 1 more. A count of 4 gives one character from the call plus
                    // three from the loop.
                    holder.counter = 1;
                    while (holder.counter < count) {
                        if (hasBytes != 0) {
                            // Reads backwards, decrementing holder.index after each read. For
                            // example, previous 65, value 3, adjust 2 and mask 1 give (3+2)^1 = 4,
                            // so current becomes 69.
                            byte value = (byte) (int) (encodedBytes[holder.index--]
                                    ^ 0x2b0eaabdaf2d6d33L);
                            holder.current = (char) (holder.previous + ((byte) (value + adjust) ^ mask));
                        } else {
                            short value = (short) (int) (encodedShorts[holder.index--]
                                    ^ 0x2b0eaabdaf2d6d33L);
                            holder.current = (char) (holder.previous + ((short) (value + adjust) ^ mask));
                            int step = decodeSeed + 23;
                            decodeState = step % 128;
                        }
                        builder.append(holder.current);
                        holder.previous = holder.current;
                        holder.counter++;
                    }
                }
                out[0] = builder.toString();
                return;
            }
            // Unwraps a wrapped reflective failure so that callers see the underlying exception.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // Sends any throwable out unchanged through rethrow.
            throw rethrow(thrown);
        }
    }

    // Builds a method name from nameBytes
    private static String decodeName(byte start, short offset, int length) {
        // The table is read from offset*2+4. The output holds length*4+1 bytes, and the first byte
        // is start*2+108. For example, a length of 1 yields five bytes built from four consecutive
        // deltas.
        int index = offset * 2 + 4;
        int size = length * 4 + 1;
        byte[] source = nameBytes;
        int value = start * 2 + 108;
        byte[] result = new byte[size];
        int position;
        // When the table is null, the start value is reflected around size and the read position
        // moves one further.
        if (source == null) {
            index++;
            value = -value + size;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            int next = position + 1;
            result[position] = (byte) value;
            if (next == size) {
                // The two-argument byte constructor with high byte 0 maps each byte to the
                // character with the same low eight bits.
                return new String(result, 0);
            }
            byte delta = source[index];
            index++;
            value = -delta + value;
            position = next;
        }
    }

    // Throws any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because T is erased, the cast does nothing at run time and the original throwable
        // propagates unchanged. The RuntimeException return type lets callers write throw
        // rethrow(...) so that the flow checks pass.
        throw (T) thrown;
    }
}
