/*
 * Binds the one_bill_item layout: it inflates the layout, finds the payee_details child, wraps
 * that child in its own nested binding, and keeps the ConstraintLayout root. Both inflate
 * overloads end in bind. bind either builds the binding or, when the child is missing, throws a
 * NullPointerException. That message is a prefix built by decode, followed by the resource name.
 * decode reads static tables and keys, calls helpers that MethodLookup resolves by reflection, and
 * builds characters through a PositionHolder. Most methods also step the shared static counter
 * pairs modulo 128, and the parity of those values chooses between branches.
 */
package com.veldarex.billsandpayments.databinding;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldarex.billsandpayments.R;
import com.veldarex.shared.databinding.ComponentPayeeDetailsBinding;

import java.lang.reflect.Method;

import app.reflect.MethodLookup;
import app.reflect.PositionHolder;

/**
 * Instances exist only through bind, because the constructor is private; the two final instance
 * fields are fixed at construction.
 */
public final class OneBillItemBinding implements ViewBinding {
    /**
     * Short table that decode reads only when encodedBytes is null, both for the length and for
     * each character entry.
     */
    private static short[] encodedShorts;
    /**
     * Byte deltas walked by decodeName; each byte after the first is subtracted from the running
     * value.
     */
    private static final byte[] nameData = {};
    private static final int nameKey;
    /**
     * Counter pair used by decode; each update takes a non-negative sum modulo 128, so the values
     * stay in 0..127.
     */
    private static int decodeCounter;
    private static int decodeState;
    /**
     * Counter pair used by the binding methods, kept in 0..127 the same way as the decode pair.
     */
    private static int flowCounter;
    private static int flowState;
    /**
     * Seeds passed to the reflected helpers or folded into table indexes inside decode.
     */
    private static int indexKey;
    private static int valueKey;
    private static int outputKey;
    /**
     * When non-null, decode prefers this byte table over encodedShorts for both the length and the
     * character entries.
     */
    private static byte[] encodedBytes;
    private final ConstraintLayout rootView;
    /**
     * Nested binding for the included payee details component, built from the child that bind
     * found.
     */
    public final ComponentPayeeDetailsBinding payeeDetails;

    static {
        // Starting values for the counters and keys; decode depends on these exact keys, so
        // changing them changes every decoded prefix.
        nameKey = 143;
        decodeCounter = 0;
        decodeState = 1;
        flowCounter = 0;
        flowState = 1;
        indexKey = -1793070955;
        valueKey = -1355977394;
        outputKey = -1703535111;
        encodedBytes = new byte[]{};
    }

    @Override
    public final View getRoot() {
        // Steps the counters, and the parity of the sum chooses the branch; the root returned in
        // the end comes from getRootLayout.
        int next = flowCounter + 19;
        flowState = next % 128;
        if (next % 2 == 0) {
            getRootLayout();
            throw null;
        }
        ConstraintLayout root = getRootLayout();
        int after = flowState + 1;
        flowCounter = after % 128;
        if (after % 2 != 0) {
            int trap = 49 / 0;
        }
        return root;
    }

    /**
     * Stores the already-bound root and nested binding; it does no lookup of its own.
     */
    private OneBillItemBinding(ConstraintLayout rootView, ComponentPayeeDetailsBinding payeeDetails) {
        this.rootView = rootView;
        this.payeeDetails = payeeDetails;
    }

    /**
     * Returns the stored root and also advances both counters; for example, with flowState 1, next
     * becomes 114, flowCounter becomes 114, and flowState becomes (114 + 25) % 128 = 11.
     */
    public final ConstraintLayout getRootLayout() {
        int next = flowState + 113;
        int counter = flowCounter = next % 128;
        ConstraintLayout rootView = this.rootView;
        int after = counter + 25;
        flowState = after % 128;
        return rootView;
    }

    /**
     * Passes a null parent and false, so the inflated view is bound and left unattached.
     */
    public static OneBillItemBinding inflate(LayoutInflater inflater) {
        int next = flowState + 117;
        flowCounter = next % 128;
        return inflate(inflater, null, false);
    }

    /**
     * The parity of flowCounter + 17 picks the inflate call; for example, flowCounter 0 gives 17,
     * which is odd, so the layout is inflated with attachToRoot false.
     */
    public static OneBillItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        int next = flowCounter + 17;
        flowState = next % 128;
        View view;
        if (next % 2 == 0) {
            view = inflater.inflate(R.layout.one_bill_item, parent, true);
            if (!attachToParent) {
                return bind(view);
            }
        } else {
            view = inflater.inflate(R.layout.one_bill_item, parent, false);
            if (!attachToParent) {
                return bind(view);
            }
        }
        // Reached only when attachToParent is true, so parent must be non-null here or addView
        // throws.
        parent.addView(view);
        int after = flowCounter + 63;
        flowState = after % 128;
        return bind(view);
    }

    /**
     * Looks up payee_details among the children of view. Success needs both that child and a root
     * that is a ConstraintLayout, since the cast throws ClassCastException otherwise.
     */
    public static OneBillItemBinding bind(View view) {
        int next = flowCounter + 83;
        flowState = next % 128;
        int payeeDetailsId = R.id.payee_details;
        View payeeDetailsView = ViewBindings.findChildViewById(view, payeeDetailsId);
        if (payeeDetailsView != null) {
            ComponentPayeeDetailsBinding payeeDetailsBinding = ComponentPayeeDetailsBinding.bind(payeeDetailsView);
            ConstraintLayout rootLayout = (ConstraintLayout) view;
            OneBillItemBinding binding = new OneBillItemBinding(rootLayout, payeeDetailsBinding);
            int after = flowCounter + 119;
            flowState = after % 128;
            return binding;
        }
        // The missing id's full resource name goes at the end of the exception message, so the
        // failure names the view that could not be found.
        String resourceName = view.getResources().getResourceName(payeeDetailsId);
        // Each decode argument combines a fixed constant with the sign or shifted bits of a
        // platform value; decode turns them into the message prefix it writes into result[0].
        int lengthCode = -126 - (ViewConfiguration.getTouchSlop() >> 8);
        long uptimeMillis = SystemClock.uptimeMillis();
        int offsetCode = -976389543 + (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
        float minVolume = AudioTrack.getMinVolume();
        short addend = (short) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) - 47);
        byte xorKey = (byte) (-93 - TextUtils.indexOf("", '0', 0, 0));
        int outputCode = -895185021 + TextUtils.indexOf("", "", 0, 0);
        Object[] result = new Object[1];
        decode(lengthCode, offsetCode, addend, xorKey, outputCode, result);
        // The decoded prefix is interned before the resource name is appended; the
        // NullPointerException carries the combined text.
        String message = ((String) result[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    // Builds the missing-view message prefix from the encoded tables, using reflectively resolved helpers.
    private static void decode(int lengthCode, int offsetCode, short addend, byte xorKey, int outputCode, Object[] result) {
        // Everything is wrapped so that any Throwable, checked or not, leaves through rethrow
        // without being declared.
        try {
            // The holder carries position, index, current and previous between this method and the
            // reflected helper, which reads and sets them.
            PositionHolder holder = new PositionHolder();
            StringBuilder builder = new StringBuilder();
            int valueSeed = OneBillItemBinding.valueKey;
            Throwable failure;
            // Any failed reflective call sets failure and breaks out of this block, which skips
            // the result assignment and goes to the unwrapping below.
            decoding: {
                int count;
                try {
                    Object[] args = new Object[2];
                    args[1] = valueSeed;
                    args[0] = lengthCode;
                    // getCachedMethod returns null until the method has been resolved;
                    // resolveMethod then finds it using a name from decodeName and two int
                    // parameters.
                    Object method = MethodLookup.getCachedMethod(-1536757839);
                    if (method == null) {
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        int offset = 183 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
                        float length = PointF.length(0.0F, 0.0F);
                        int size = 6 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
                        char marker = (char) (ViewConfiguration.getScrollBarSize() >> 8);
                        byte zeroByte = (byte) 0;
                        byte nameSeed = (byte) zeroByte;
                        method = MethodLookup.resolveMethod(offset, size, marker, 436898351, false,
                                decodeName(zeroByte, nameSeed, (byte) (nameSeed + 1)),
                                new Class[]{int.class, int.class});
                    }
                    // Invokes the static helper with lengthCode and valueKey; the returned count
                    // is how many characters will be produced, and -1 means the length must be
                    // read from a table.
                    count = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break decoding;
                }
                int fromTable;
                // fromTable records whether the length comes from the tables; it later also
                // decides whether the start index may gain one.
                if (count == -1) {
                    int step = decodeCounter + 121;
                    decodeState = step % 128;
                    fromTable = 1;
                } else {
                    int step = decodeState + 23;
                    decodeCounter = step % 128;
                    fromTable = 0;
                }
                if (fromTable != 0) {
                    int counter = decodeCounter;
                    int step = counter + 27;
                    decodeState = step % 128;
                    // Each encoded byte goes through a second reflected int-to-Byte helper into a
                    // new local array, which leaves the static table unchanged.
                    byte[] bytes = OneBillItemBinding.encodedBytes;
                    if (bytes != null) {
                        int length = bytes.length;
                        byte[] decoded = new byte[length];
                        counter += 69;
                        decodeState = counter % 128;
                        for (int index = 0; index < length; index++) {
                            byte encoded = bytes[index];
                            byte byteValue;
                            try {
                                Object[] args = {(int) encoded};
                                Object method = MethodLookup.getCachedMethod(1027704143);
                                if (method == null) {
                                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                    method = MethodLookup.resolveMethod((globalActionKeyTimeout < 0L ? -1
                                            : globalActionKeyTimeout == 0L ? 0 : 1) + 343, Color.blue(0) + 6,
                                            (char) (android.os.Process.myPid() >> 22), -2094145327, false, "",
                                            new Class[]{int.class});
                                }
                                byteValue = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decoding;
                            }
                            decoded[index] = byteValue;
                        }
                        bytes = decoded;
                    }
                    // The length is read from encodedBytes at an index returned by the helper for
                    // offsetCode and indexKey; the parity of the counter picks which of the two
                    // mixing formulas applies.
                    if (bytes != null) {
                        int branchStep = decodeCounter + 41;
                        decodeState = branchStep % 128;
                        int decodedCount;
                        if (branchStep % 2 == 0) {
                            byte[] table = OneBillItemBinding.encodedBytes;
                            int indexSeed = indexKey;
                            int tableIndex;
                            try {
                                Object[] args = new Object[2];
                                args[1] = indexSeed;
                                args[0] = offsetCode;
                                Object method = MethodLookup.getCachedMethod(-1536757839);
                                if (method == null) {
                                    int offset = ExpandableListView.getPackedPositionType(0L) + 184;
                                    int size = ExpandableListView.getPackedPositionType(0L) + 6;
                                    char marker = (char) Color.alpha(0);
                                    byte zeroByte = (byte) 0;
                                    byte nameSeed = (byte) zeroByte;
                                    method = MethodLookup.resolveMethod(offset, size, marker, 436898351, false,
                                            decodeName(zeroByte, nameSeed, (byte) (nameSeed + 1)),
                                            new Class[]{int.class, int.class});
                                }
                                tableIndex = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decoding;
                            }
                            decodedCount = (byte) (int) (table[tableIndex] * 3102604924969381171L)
                                    - (int) (OneBillItemBinding.valueKey / 3102604924969381171L);
                        } else {
                            byte[] table = OneBillItemBinding.encodedBytes;
                            int indexSeed = indexKey;
                            int tableIndex;
                            try {
                                Object[] args = new Object[2];
                                args[1] = indexSeed;
                                args[0] = offsetCode;
                                Object method = MethodLookup.getCachedMethod(-1536757839);
                                if (method == null) {
                                    int offset = 184 - (ViewConfiguration.getTouchSlop() >> 8);
                                    int size = 6 - TextUtils.indexOf("", "", 0);
                                    char marker = (char) (KeyEvent.getMaxKeyCode() >> 16);
                                    byte zeroByte = (byte) 0;
                                    byte nameSeed = (byte) zeroByte;
                                    method = MethodLookup.resolveMethod(offset, size, marker, 436898351, false,
                                            decodeName(zeroByte, nameSeed, (byte) (nameSeed + 1)),
                                            new Class[]{int.class, int.class});
                                }
                                tableIndex = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decoding;
                            }
                            decodedCount = (byte) (int) (table[tableIndex] ^ 0x2b0eaabdaf2d6d33L)
                                    + (int) (OneBillItemBinding.valueKey ^ 0x2b0eaabdaf2d6d33L);
                        }
                        // count is narrowed to a byte, so a table-derived length stays within
                        // -128..127, and any result of zero or less produces an empty string.
                        count = (byte) decodedCount;
                    } else {
                        // Without a byte table, the length comes from encodedShorts at offsetCode
                        // shifted by the mixed indexKey.
                        count = (short) ((short) (int) (encodedShorts[offsetCode
                                + (int) (indexKey ^ 0x2b0eaabdaf2d6d33L)] ^ 0x2b0eaabdaf2d6d33L)
                                + (int) (OneBillItemBinding.valueKey ^ 0x2b0eaabdaf2d6d33L));
                    }
                }
                // A count of zero or less skips the loop, and result[0] becomes the empty
                // builder's text.
                if (count > 0) {
                    int counter = decodeState;
                    int step = counter + 117;
                    decodeCounter = step % 128;
                    int startIndex;
                    int extra;
                    adjust: {
                        if (step % 2 != 0) {
                            // The start index depends on counter parity; when fromTable is 0,
                            // extra is forced to 0, so only table-derived lengths can shift the
                            // start by one.
                            startIndex = (offsetCode / count + 5) % (int) (indexKey - 3102604924969381171L);
                            if (fromTable == 0) {
                                extra = 0;
                                break adjust;
                            }
                        } else {
                            startIndex = offsetCode + count - 2 + (int) (indexKey ^ 0x2b0eaabdaf2d6d33L);
                            if (fromTable == 0) {
                                extra = 0;
                                break adjust;
                            }
                        }
                        counter += 21;
                        decodeCounter = counter % 128;
                        if (counter % 2 == 0) {
                            extra = 1;
                        } else {
                            extra = 0;
                        }
                    }
                    // Characters are read from position downward, so position must not fall below
                    // zero before count entries are read, or the array access throws.
                    holder.position = startIndex + extra;
                    int outputSeed = outputKey;
                    Object appended;
                    try {
                        Object[] args = new Object[4];
                        args[3] = builder;
                        args[2] = outputSeed;
                        args[1] = outputCode;
                        args[0] = holder;
                        // The helper gets the holder, outputCode, outputKey and builder; its
                        // return is cast to StringBuilder and holder.current is appended, so the
                        // helper must set holder.current to the first character.
                        Object method = MethodLookup.getCachedMethod(1851659315);
                        if (method == null) {
                            int offset = 142 - Drawable.resolveOpacity(0, 0);
                            int size = View.combineMeasuredStates(0, 0) + 6;
                            char marker = (char) (View.resolveSizeAndState(0, 0, 0) + 28755);
                            byte zeroByte = (byte) 0;
                            byte nameSeed = (byte) zeroByte;
                            method = MethodLookup.resolveMethod(offset, size, marker, -802000467, false,
                                    decodeName(zeroByte, nameSeed, (byte) nameSeed),
                                    new Class[]{Object.class, int.class, int.class, Object.class});
                        }
                        appended = ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break decoding;
                    }
                    ((StringBuilder) appended).append(holder.current);
                    // previous is tracked because each later character is built as an offset from
                    // the one before it.
                    holder.previous = holder.current;
                    // This local pass only decides useBytes; the loop below reads the static
                    // encodedBytes again and applies the XOR per entry.
                    byte[] bytes = OneBillItemBinding.encodedBytes;
                    if (bytes != null) {
                        int xorStep = decodeState + 121;
                        decodeCounter = xorStep % 128;
                        int length = bytes.length;
                        byte[] decoded = new byte[length];
                        for (int index = 0; index < length; index++) {
                            decoded[index] = (byte) (int) (bytes[index] ^ 0x2b0eaabdaf2d6d33L);
                        }
                        bytes = decoded;
                    }
                    int useBytes;
                    if (bytes != null) {
                        useBytes = 1;
                    } else {
                        useBytes = 0;
                    }
                    // Starts at 1 because the first character has already been appended. Each step
                    // reads one entry and moves position down, then sets current = previous +
                    // ((entry + addend) ^ xorKey) cast to char, so it wraps at 16 bits. For
                    // example, previous 65 and a mixed delta of 2 give 67.
                    holder.index = 1;
                    while (holder.index < count) {
                        int loopStep = decodeCounter + 1;
                        decodeState = loopStep % 128;
                        byte encodedByte;
                        short encodedShort;
                        if (loopStep % 2 == 0) {
                            int trap = 12 / 0;
                            if (useBytes == 0) {
                                encodedShort = (short) (int) (encodedShorts[holder.position--] ^ 0x2b0eaabdaf2d6d33L);
                                holder.current = (char) (holder.previous + ((short) (encodedShort + addend) ^ xorKey));
                            } else {
                                encodedByte = (byte) (int) (OneBillItemBinding.encodedBytes[holder.position--]
                                        ^ 0x2b0eaabdaf2d6d33L);
                                holder.current = (char) (holder.previous + ((byte) (encodedByte + addend) ^ xorKey));
                            }
                        } else if (useBytes == 0) {
                            encodedShort = (short) (int) (encodedShorts[holder.position--] ^ 0x2b0eaabdaf2d6d33L);
                            holder.current = (char) (holder.previous + ((short) (encodedShort + addend) ^ xorKey));
                        } else {
                            encodedByte = (byte) (int) (OneBillItemBinding.encodedBytes[holder.position--]
                                    ^ 0x2b0eaabdaf2d6d33L);
                            holder.current = (char) (holder.previous + ((byte) (encodedByte + addend) ^ xorKey));
                        }
                        builder.append(holder.current);
                        holder.previous = holder.current;
                        holder.index++;
                    }
                }
                // The result is handed back through the one-element array, since the method
                // returns void.
                result[0] = builder.toString();
                return;
            }
            // Method.invoke wraps helper exceptions in InvocationTargetException, so the cause is
            // thrown when present to show the helper's own exception.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // rethrow never returns normally; its RuntimeException return type only lets this line
            // be written as a throw.
            throw rethrow(undeclared);
        }
    }

    /**
     * The first two arguments set the output length (1 - 3 * first) and the starting index; the
     * third sets the first byte (110 - 2 * third). When first is 0, the loop returns after one
     * byte and never reads nameData.
     */
    private static String decodeName(int first, int second, int third) {
        byte[] data = nameData;
        int scaled = first * 3;
        int index = 4 - second * 2;
        int value = 110 - third * 2;
        byte[] out = new byte[1 - scaled];
        int last = 0 - scaled;
        int pos = -1;
        // With a null table the index and value are shifted instead of read, which gives a
        // fallback path for the first value.
        if (data == null) {
            index++;
            value += -last;
        }
        while (true) {
            pos++;
            out[pos] = (byte) value;
            if (pos == last) {
                // This String constructor uses 0 as the high byte, so each output byte becomes one
                // char with no charset decoding.
                return new String(out, 0);
            }
            int delta = -data[index];
            index++;
            value += delta;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so this cast does nothing at run time, and because T is inferred at the
        // call site, callers need no throws clause.
        throw (T) thrown;
    }
}
