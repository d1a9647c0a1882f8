/*
 * Binds the views of the item_gen_box_view layout. inflate inflates the layout without attaching
 * it, adds it to the parent when asked, and hands the root to bind, which looks up the card, icon
 * and name views by id. When a lookup fails, bind builds an error message with decodeString and
 * throws a NullPointerException that names the missing resource. decodeString rebuilds text from
 * the static key fields and tables, using helper methods it gets from MethodLookup and invokes
 * reflectively. decodeName supplies the name passed to MethodLookup.resolve, and rethrow lets
 * checked throwables leave decodeString without being wrapped.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.veldarex.shared.customviews.CardView20r;

import java.lang.reflect.Method;

import decoder.MethodLookup;
import app.reflect.PositionHolder;

public final class ItemGenBoxViewBinding implements ViewBinding {
    /**
     * Table of 16-bit entries that decodeString reads when encodedBytes is null; each entry is
     * XORed with the fixed long constant and narrowed before use.
     */
    private static short[] encodedShorts;
    /**
     * Step table for decodeName, where each name byte after the first adds the next entry to the
     * running value; being empty, it can only serve names of length one.
     */
    private static final byte[] nameData = {};
    /**
     * The three key ints are set in the static initializer; decodeString passes offsetKey and
     * lengthKey to a looked-up helper and also XORs them with the fixed constant when computing
     * table indexes, counts and the start position.
     */
    private static int offsetKey;
    private static int lengthKey;
    private static int saltKey;
    /**
     * When non-null, decodeString takes the byte-table branches instead of reading encodedShorts.
     */
    private static byte[] encodedBytes;

    /**
     * Returned by getRoot; bind casts the bound view to ConstraintLayout, so the layout's root
     * must be that type or the cast throws ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CardView20r cardView;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final TextView tvName;

    private ItemGenBoxViewBinding(@NonNull ConstraintLayout rootView, @NonNull CardView20r cardView,
                                  @NonNull ImageView ivIcon, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.ivIcon = ivIcon;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGenBoxViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGenBoxViewBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent with attachToRoot false gives root layout params from the
        // parent but returns root itself; when attachToParent is true, parent must be non-null for
        // addView.
        View root = inflater.inflate(R.layout.item_gen_box_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGenBoxViewBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets each failed lookup jump to the error path with id still holding
        // the id that was not found; success returns from inside the block.
        missingId: {
            id = R.id.cardView;
            CardView20r cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.ivIcon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // Reached only when all three children were found.
            return new ItemGenBoxViewBinding((ConstraintLayout) rootView, cardView, ivIcon, tvName);
        }
        // getResourceName turns the id into its full package:type/entry name, which forms the end
        // of the message.
        String missingId = rootView.getResources().getResourceName(id);
        // These arguments come from platform calls and constants and are passed unchanged to
        // decodeString, which puts the message prefix in result[0].
        int seed = MotionEvent.axisFromString("") - 3;
        int offset = (ViewConfiguration.getScrollBarFadeDuration() >> 16) - 531371727;
        float fraction = TypedValue.complexToFloat(0);
        short delta = (short) ((fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 83);
        byte mask = (byte) View.MeasureSpec.getSize(0);
        int salt = 1827101848 - (ViewConfiguration.getLongPressTimeout() >> 16);
        Object[] result = new Object[1];
        decodeString(seed, offset, delta, mask, salt, result);
        throw new NullPointerException(((String) result[0]).intern().concat(missingId));
    }

    // Rebuilds an encoded message; the helper methods are resolved reflectively through MethodLookup.
    private static void decodeString(int seed, int offset, short delta, byte mask, int salt, Object[] out) {
        try {
            // The holder carries the read position, the current and previous characters and the
            // loop counter between this method and a reflectively invoked helper that receives it
            // as its first argument.
            PositionHolder holder = new PositionHolder();
            StringBuilder builder = new StringBuilder();
            int lengthKey = ItemGenBoxViewBinding.lengthKey;
            Throwable error;
            // Any reflective call that throws leaves this block with error set; the code after the
            // block unwraps and rethrows it.
            failed: {
                int length;
                try {
                    Object[] args = new Object[2];
                    args[1] = lengthKey;
                    args[0] = seed;
                    // The cached method is tried first; only on null is it resolved with a
                    // decodeName result and an (int, int) signature, and the same key and
                    // signature are used again for the index lookup below.
                    Object method = MethodLookup.getCached(-1536757839);
                    if (method == null) {
                        int first = 184 - View.resolveSizeAndState(0, 0, 0);
                        int second = ExpandableListView.getPackedPositionType(0L) + 6;
                        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        char sign = (char) (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
                        byte zero = (byte) 0;
                        byte zeroCopy = (byte) zero;
                        method = MethodLookup.resolve(first, second, sign, 436898351, false,
                                decodeName(zero, zeroCopy, (byte) (zeroCopy + 1)),
                                new Class[]{int.class, int.class});
                    }
                    length = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    error = e;
                    break failed;
                }
                int lengthOffset;
                if (length == -1) {
                    lengthOffset = 1;
                } else {
                    lengthOffset = 0;
                }
                // A helper result of -1 means the count is read from a table instead, and
                // lengthOffset 1 shifts the start position by one entry.
                if (lengthOffset != 0) {
                    byte[] bytes = encodedBytes;
                    if (bytes != null) {
                        int count = bytes.length;
                        byte[] decoded = new byte[count];
                        // Each stored byte goes through a single-int helper; a failure in any call
                        // exits through the failed block.
                        for (int k = 0; k < count; k++) {
                            byte value = bytes[k];
                            byte converted;
                            try {
                                Object[] args = {(int) value};
                                Object method = MethodLookup.getCached(1027704143);
                                if (method == null) {
                                    method = MethodLookup.resolve(344 - TextUtils.getOffsetAfter("", 0),
                                            (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 6,
                                            (char) (ViewConfiguration.getEdgeSlop() >> 16), -2094145327, false, "",
                                            new Class[]{int.class});
                                }
                                converted = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break failed;
                            }
                            decoded[k] = converted;
                        }
                        bytes = decoded;
                    }
                    if (bytes != null) {
                        byte[] source = encodedBytes;
                        int offsetKey = ItemGenBoxViewBinding.offsetKey;
                        int index;
                        try {
                            Object[] args = new Object[2];
                            args[1] = offsetKey;
                            args[0] = offset;
                            Object method = MethodLookup.getCached(-1536757839);
                            if (method == null) {
                                int first = TextUtils.getOffsetBefore("", 0) + 184;
                                long packed = ExpandableListView.getPackedPositionForGroup(0);
                                int second = 6 - (packed < 0L ? -1 : packed == 0L ? 0 : 1);
                                char sign = (char) (ViewConfiguration.getScrollBarSize() >> 8);
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                method = MethodLookup.resolve(first, second, sign, 436898351, false,
                                        decodeName(zero, zeroCopy, (byte) (zeroCopy + 1)),
                                        new Class[]{int.class, int.class});
                            }
                            index = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break failed;
                        }
                        // Count is the table byte at the helper's index plus lengthKey, both after
                        // XOR with the constant, narrowed to byte, so it lies in -128..127.
                        length = (byte) ((byte) (int) (source[index] ^ 0x2b0eaabdaf2d6d33L)
                                + (int) (ItemGenBoxViewBinding.lengthKey ^ 0x2b0eaabdaf2d6d33L));
                    } else {
                        // Without a byte table the count comes from encodedShorts at offset plus
                        // the XORed offsetKey, narrowed to short.
                        length = (short) ((short) (int) (encodedShorts[offset
                                + (int) (ItemGenBoxViewBinding.offsetKey ^ 0x2b0eaabdaf2d6d33L)]
                                ^ 0x2b0eaabdaf2d6d33L)
                                + (int) (ItemGenBoxViewBinding.lengthKey ^ 0x2b0eaabdaf2d6d33L));
                    }
                }
                // A count of zero or less skips building, leaving the empty string as the result.
                if (length > 0) {
                    // The start position points at the last entry of the run, since the loop below
                    // reads toward lower indexes.
                    holder.position = offset + length - 2
                            + (int) (ItemGenBoxViewBinding.offsetKey ^ 0x2b0eaabdaf2d6d33L) + lengthOffset;
                    int saltKey = ItemGenBoxViewBinding.saltKey;
                    Object appended;
                    try {
                        Object[] args = new Object[4];
                        args[3] = builder;
                        args[2] = saltKey;
                        args[1] = salt;
                        args[0] = holder;
                        Object method = MethodLookup.getCached(1851659315);
                        if (method == null) {
                            int first = 142 - Color.blue(0);
                            int second = 6 - TextUtils.indexOf("", "", 0, 0);
                            long threadTime = SystemClock.currentThreadTimeMillis();
                            char sign = (char) ((threadTime < -1L ? -1
                                    : threadTime == -1L ? 0 : 1) + 28754);
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            method = MethodLookup.resolve(first, second, sign, -802000467, false,
                                    decodeName(zero, zeroCopy, (byte) zeroCopy),
                                    new Class[]{Object.class, int.class, int.class, Object.class});
                        }
                        // The helper takes holder, salt, saltKey and builder and returns an object
                        // that is cast to StringBuilder; its holder.current becomes the first
                        // character.
                        appended = ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break failed;
                    }
                    ((StringBuilder) appended).append(holder.current);
                    holder.previous = holder.current;
                    byte[] bytes = encodedBytes;
                    if (bytes != null) {
                        int count = bytes.length;
                        byte[] decoded = new byte[count];
                        for (int k = 0; k < count; k++) {
                            // This XORed copy only decides useBytes below; characters are read
                            // from encodedBytes itself.
                            decoded[k] = (byte) (int) (bytes[k] ^ 0x2b0eaabdaf2d6d33L);
                        }
                        bytes = decoded;
                    }
                    int useBytes;
                    if (bytes != null) {
                        useBytes = 1;
                    } else {
                        useBytes = 0;
                    }
                    holder.count = 1;
                    // Characters two through length are each the previous character plus ((entry +
                    // delta) ^ mask), narrowed to char; for example, previous 100, entry + delta 5
                    // and mask 0 give 105.
                    while (holder.count < length) {
                        if ((useBytes ^ 1) != 1) {
                            // Post-decrement moves the position one entry lower for each character
                            // read.
                            byte value = (byte) (int) (encodedBytes[holder.position--]
                                    ^ 0x2b0eaabdaf2d6d33L);
                            holder.current = (char) (holder.previous + ((byte) (value + delta) ^ mask));
                        } else {
                            short value = (short) (int) (encodedShorts[holder.position--]
                                    ^ 0x2b0eaabdaf2d6d33L);
                            holder.current = (char) (holder.previous + ((short) (value + delta) ^ mask));
                        }
                        builder.append(holder.current);
                        holder.previous = holder.current;
                        holder.count++;
                    }
                }
                out[0] = builder.toString();
                return;
            }
            // Method.invoke wraps a helper's own exception in InvocationTargetException, so its
            // cause is rethrown to expose the original throwable.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            // rethrow passes the throwable on unchanged, including checked types, instead of
            // wrapping it.
            throw rethrow(thrown);
        }
    }

    private static String decodeName(int index, byte count, byte base) {
        // Start index and length are derived from the arguments; the shown callers pass index 0
        // and count 0, giving position 4 and length 1.
        int position = index * 4 + 4;
        // Count 0 gives length 1 and count -1 gives 4; count 1 gives -2, which makes the array
        // allocation throw NegativeArraySizeException.
        int length = 1 - count * 3;
        byte[] data = nameData;
        int value = 110 - base * 2;
        byte[] result = new byte[length];
        int written;
        // nameData is a final non-null array, so only the else branch can run; the null branch
        // would shift the start value by the position.
        if (data == null) {
            int previous = position;
            position++;
            value += previous;
            written = 0;
        } else {
            written = 0;
        }
        // The value is written before the end check, so data is read length minus one times; with
        // length 1 nameData is never indexed.
        while (true) {
            int next = written + 1;
            result[written] = (byte) value;
            if (next == length) {
                // The hibyte constructor with 0 maps each byte to one char with code 0 to 255,
                // negative bytes becoming 128 to 255.
                return new String(result, 0);
            }
            byte step = data[position];
            position++;
            value += step;
            written = next;
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        // Runs once when the class initializes, before any decodeString call can read the keys; a
        // non-null empty encodedBytes selects the byte-table branches.
        offsetKey = -1333691396;
        lengthKey = -1355977424;
        saltKey = 1010159238;
        encodedBytes = new byte[]{};
    }

}
