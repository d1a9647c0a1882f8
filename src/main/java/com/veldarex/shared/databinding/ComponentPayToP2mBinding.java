/*
 * Binds the views of the component_pay_to_p2m layout into typed public fields so callers can reach
 * them without their own id lookups. The inflate overloads create the layout, optionally add it to
 * a parent, and hand the root to bind. bind looks up each required child in a fixed order and
 * builds the binding only when every lookup succeeds. Otherwise it throws a NullPointerException
 * whose message is a string built by decodeString, followed by the resource name of the first
 * missing id. Several static counters are rolled forward modulo 128 by these methods and are
 * shared by every instance and call.
 */
package com.veldarex.shared.databinding;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldarex.shared.R;
import com.veldarex.shared.customviews.CardView28r;

import java.lang.reflect.Method;

import reflect.MethodLookup;
import app.reflect.PositionHolder;

public final class ComponentPayToP2mBinding implements ViewBinding {
    /**
     * Read by decodeString only on its short-table paths, which are taken when the byte array
     * being walked is null.
     */
    private static short[] shortTable;
    /**
     * Source bytes for decodeName. Because the array is non-null, decodeName always writes its
     * first byte directly rather than taking the null branch.
     */
    private static final byte[] nameBytes = {};
    /**
     * Only its low bit is used: 175 & 1 is 1, so the name arguments built from it in decodeString
     * are nameStart 1 and nameEnd 0.
     */
    private static final int keyBase;
    /**
     * stateA and stateB are advanced by decodeString; frameIndex and boundaryIndex are advanced by
     * inflate, getRoot and bind. Each update stores (counter + constant) % 128, so starting from
     * 0..127 the values stay in 0..127.
     */
    private static int stateA;
    private static int stateB;
    private static int frameIndex;
    private static int boundaryIndex;
    /**
     * The three seeds are passed as second or third arguments to reflectively resolved methods,
     * and are also XORed with a long constant and cast to int when decodeString computes table
     * indexes and lengths.
     */
    private static int seedA;
    private static int seedB;
    private static int seedC;
    /**
     * dataBytes is set to an empty, non-null array in the static block, so decodeString's
     * byte-table branches are the ones selected, and its copying loops run zero times.
     */
    private static byte[] dataBytes;
    /**
     * Each public view field matches exactly one id that bind checks, and is filled only after
     * that check passes.
     */
    public final AppCompatTextView amount;
    public final LinearLayout amountLayout;
    public final CardView28r card;
    public final AppCompatTextView cardNumber;
    public final AppCompatTextView ccy;
    public final AppCompatTextView companyName;
    public final AppCompatTextView dueDate;
    public final AppCompatTextView dueDateLabel;
    public final AppCompatTextView initials;
    public final AppCompatTextView outstandingBalanceLabel;
    /**
     * Kept private and returned by getRoot, as the ViewBinding interface requires.
     */
    private final ConstraintLayout rootView;
    public final LinearLayout upperLayout;

    static {
        keyBase = 175;
        stateA = 0;
        stateB = 1;
        frameIndex = 0;
        boundaryIndex = 1;
        seedA = 174581889;
        seedB = -1355977425;
        seedC = 403093809;
        dataBytes = new byte[]{};
    }

    /**
     * Reached only from bind, after every lookup has returned non-null, so none of the fields is
     * ever null once the binding exists.
     */
    private ComponentPayToP2mBinding(ConstraintLayout rootView, AppCompatTextView amount, LinearLayout amountLayout, CardView28r card, AppCompatTextView cardNumber, AppCompatTextView ccy, AppCompatTextView companyName, AppCompatTextView dueDate, AppCompatTextView dueDateLabel, AppCompatTextView initials, AppCompatTextView outstandingBalanceLabel, LinearLayout upperLayout) {
        this.rootView = rootView;
        this.amount = amount;
        this.amountLayout = amountLayout;
        this.card = card;
        this.cardNumber = cardNumber;
        this.ccy = ccy;
        this.companyName = companyName;
        this.dueDate = dueDate;
        this.dueDateLabel = dueDateLabel;
        this.initials = initials;
        this.outstandingBalanceLabel = outstandingBalanceLabel;
        this.upperLayout = upperLayout;
    }

    /**
     * Returns the ConstraintLayout root that bind received. The counter writes around it do not
     * affect the result.
     */
    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        int frame = frameIndex;
        int entry = frame + 121;
        boundaryIndex = entry % 128;
        ConstraintLayout root = this.rootView;
        int exit = frame + 73;
        boundaryIndex = exit % 128;
        if (exit % 2 == 0) {
            int trap = 52 / 0;
        }
        return root;
    }

    /**
     * Convenience overload that inflates with no parent by delegating to the three-argument
     * inflate.
     */
    public static ComponentPayToP2mBinding inflate(LayoutInflater inflater) {
        int entry = boundaryIndex + 51;
        frameIndex = entry % 128;
        ComponentPayToP2mBinding binding = entry % 2 != 0 ? inflate(inflater, null, true) : inflate(inflater, null, false);
        int exit = boundaryIndex + 5;
        frameIndex = exit % 128;
        if (exit % 2 != 0) {
            int trap = 36 / 0;
        }
        return binding;
    }

    /**
     * Inflates with attachToRoot false, then adds the root by hand when attachToParent is set. The
     * parent must therefore be non-null whenever attachToParent is true, because addView is called
     * on it.
     */
    public static ComponentPayToP2mBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing the parent lets LayoutInflater build layout params suited to it, while the false
        // flag keeps the inflater itself from attaching the view.
        View root = inflater.inflate(R.layout.component_pay_to_p2m, parent, false);
        if (attachToParent) {
            int attachStep = boundaryIndex + 17;
            frameIndex = attachStep % 128;
            parent.addView(root);
        }
        // bind runs after any attach, so a missing child throws while the view is already in the
        // parent.
        ComponentPayToP2mBinding binding = bind(root);
        int exit = frameIndex + 77;
        boundaryIndex = exit % 128;
        return binding;
    }

    // Builds a string from the encoded tables with the help of reflectively resolved methods.
    private static void decodeString(int lengthKey, int offset, short addend, byte xorKey, int firstKey, Object[] out) {
        // The decoded text is returned through out[0]. Any Throwable raised inside, including
        // checked ones, is passed to rethrow so that it propagates unchanged without a throws
        // clause.
        try {
            PositionHolder holder = new PositionHolder();
            StringBuilder sb = new StringBuilder();
            int lengthSeed = seedB;
            Throwable failure;
            // A labeled block lets each reflective failure jump out to one shared cause-unwrapping
            // path that sits after the block.
            decode: {
                int length;
                try {
                    Object[] args = new Object[2];
                    args[1] = lengthSeed;
                    args[0] = lengthKey;
                    // A null result from findCached means no method is cached under this key, so
                    // one is resolved through MethodLookup.resolve from arguments computed with
                    // platform calls.
                    Object method = MethodLookup.findCached(-1536757839);
                    if (method == null) {
                        int first = AndroidCharacter.getMirror('0') + 136;
                        int second = (android.os.Process.myPid() >> 22) + 6;
                        char third = (char) (-1 - TextUtils.indexOf("", '0'));
                        byte nameStart = (byte) (keyBase & 1);
                        byte nameEnd = (byte) (nameStart - 1);
                        // With keyBase 175 the name arguments are (1, 0, 0). In decodeName a count
                        // of 0 gives a result length of 1, so only a single byte is written.
                        method = MethodLookup.resolve(first, second, third, 436898351, false, decodeName(nameStart, nameEnd, (byte) nameEnd), new Class[]{int.class, int.class});
                    }
                    // Invoked with a null receiver, so the resolved method must be static. Its
                    // boxed result is unboxed as the string length.
                    length = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break decode;
                }
                int flag;
                // A length of -1 sets flag to 1. That routes into the branch below, which
                // recomputes length from the tables, and the flag is added to the starting index
                // later.
                if (length == -1) {
                    flag = 1;
                } else {
                    int next = stateA + 17;
                    stateB = next % 128;
                    flag = 0;
                }
                if (flag != 0) {
                    // Each byte of dataBytes is passed through a reflected method into a new
                    // array. The starting index is 0 or 1 depending on the counter's parity; with
                    // the empty dataBytes the loop body never runs.
                    byte[] bytes = dataBytes;
                    if (bytes != null) {
                        int next = stateB + 97;
                        stateA = next % 128;
                        int count;
                        byte[] decoded;
                        int index;
                        if (next % 2 != 0) {
                            count = bytes.length;
                            decoded = new byte[count];
                            index = 1;
                        } else {
                            count = bytes.length;
                            decoded = new byte[count];
                            index = 0;
                        }
                        for (; index < count; index++) {
                            int step = stateB + 21;
                            stateA = step % 128;
                            byte value = bytes[index];
                            byte decodedValue;
                            try {
                                Object[] args = {(int) value};
                                Object method = MethodLookup.findCached(1027704143);
                                if (method == null) {
                                    long threadTime = SystemClock.currentThreadTimeMillis();
                                    long realtime = SystemClock.elapsedRealtime();
                                    method = MethodLookup.resolve(345 - (threadTime < -1L ? -1
                                            : threadTime == -1L ? 0 : 1),
                                            7 - (realtime < 0L ? -1 : realtime == 0L ? 0 : 1),
                                            (char) View.combineMeasuredStates(0, 0), -2094145327, false, "",
                                            new Class[]{int.class});
                                }
                                decodedValue = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                            decoded[index] = decodedValue;
                        }
                        bytes = decoded;
                    }
                    // Byte path: a reflected method maps offset and seedA to a position in
                    // dataBytes. The byte found there, after XOR unmasking plus the unmasked
                    // seedB, becomes the new length.
                    if (bytes != null) {
                        int next = stateA + 77;
                        stateB = next % 128;
                        byte[] table = dataBytes;
                        int offsetSeed = seedA;
                        int position;
                        try {
                            Object[] args = new Object[2];
                            args[1] = offsetSeed;
                            args[0] = offset;
                            Object method = MethodLookup.findCached(-1536757839);
                            if (method == null) {
                                int first = 184 - Color.red(0);
                                int second = Gravity.getAbsoluteGravity(0, 0) + 6;
                                char third = (char) TextUtils.getCapsMode("", 0, 0);
                                byte nameStart = (byte) (keyBase & 1);
                                byte nameEnd = (byte) (nameStart - 1);
                                method = MethodLookup.resolve(first, second, third, 436898351, false, decodeName(nameStart, nameEnd, (byte) nameEnd), new Class[]{int.class, int.class});
                            }
                            position = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                        length = (byte) ((byte) (int) (table[position] ^ 0x2b0eaabdaf2d6d33L)
                                + (int) (seedB ^ 0x2b0eaabdaf2d6d33L));
                    } else {
                        // Short path: the length comes from shortTable at offset plus the unmasked
                        // seedA, XOR unmasked and then added to the unmasked seedB.
                        length = (short) ((short) (int) (shortTable[offset
                                + (int) (seedA ^ 0x2b0eaabdaf2d6d33L)]
                                ^ 0x2b0eaabdaf2d6d33L) + (int) (seedB ^ 0x2b0eaabdaf2d6d33L));
                    }
                }
                // A length of zero or less skips all character building, so out[0] receives an
                // empty string.
                if (length > 0) {
                    // Sets the read cursor that the loop below walks. Two of its three read
                    // branches decrement the cursor after each read.
                    holder.index = offset + length - 2
                            + (int) (seedA ^ 0x2b0eaabdaf2d6d33L) + flag;
                    int firstSeed = seedC;
                    Object result;
                    try {
                        Object[] args = new Object[4];
                        args[3] = sb;
                        args[2] = firstSeed;
                        args[1] = firstKey;
                        args[0] = holder;
                        // The reflected method receives the holder, firstKey, seedC and the
                        // builder. Its result is cast to StringBuilder, and holder.current is
                        // appended to it as the first character.
                        Object method = MethodLookup.findCached(1851659315);
                        if (method == null) {
                            int first = 142 - ExpandableListView.getPackedPositionType(0L);
                            int second = KeyEvent.getDeadChar(0, 0) + 6;
                            char third = (char) (28755 - (ViewConfiguration.getFadingEdgeLength() >> 16));
                            byte nameStart = (byte) 0;
                            byte nameEnd = (byte) nameStart;
                            method = MethodLookup.resolve(first, second, third, -802000467, false, decodeName(nameStart, nameEnd, (byte) nameEnd),
                                    new Class[]{Object.class, int.class, int.class, Object.class});
                        }
                        result = ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        // Method.invoke wraps exceptions thrown by the target in an
                        // InvocationTargetException, so the cause is rethrown when one exists.
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                    ((StringBuilder) result).append(holder.current);
                    // Each following character is derived from the previous one, so previous must
                    // be seeded with the first character before the loop starts.
                    holder.previous = holder.current;
                    byte[] bytes = dataBytes;
                    if (bytes != null) {
                        int count = bytes.length;
                        byte[] decoded = new byte[count];
                        for (int index = 0; index < count; index++) {
                            decoded[index] = (byte) (int) (bytes[index] ^ 0x2b0eaabdaf2d6d33L);
                        }
                        bytes = decoded;
                    }
                    // useBytes chooses whether the loop reads from dataBytes or from shortTable.
                    // It is 1 whenever dataBytes is non-null.
                    int useBytes = bytes != null ? 1 : 0;
                    holder.counter = 1;
                    // The counter starts at 1 because one character is already appended, so the
                    // loop adds length - 1 more. For example, a length of 3 gives the first
                    // character plus two iterations.
                    while (holder.counter < length) {
                        int next = stateA + 83;
                        int step = next % 128;
                        stateB = step;
                        if (next % 2 == 0) {
                            throw null;
                        }
                        if (useBytes != 0) {
                            step += 87;
                            stateA = step % 128;
                            char value;
                            if (step % 2 != 0) {
                                byte raw = (byte) (int) (dataBytes[holder.index]
                                        + 3102604924969381171L);
                                value = (char) (holder.previous >>> ((byte) (raw * addend) ^ xorKey));
                            } else {
                                byte raw = (byte) (int) (dataBytes[holder.index--]
                                        ^ 0x2b0eaabdaf2d6d33L);
                                value = (char) (holder.previous + ((byte) (raw + addend) ^ xorKey));
                            }
                            holder.current = value;
                        } else {
                            short raw = (short) (int) (shortTable[holder.index--] ^ 0x2b0eaabdaf2d6d33L);
                            // Each character is the previous one plus ((raw + addend) ^ xorKey),
                            // truncated to a char.
                            holder.current = (char) (holder.previous + ((short) (raw + addend) ^ xorKey));
                        }
                        sb.append(holder.current);
                        holder.previous = holder.current;
                        holder.counter++;
                    }
                }
                // Callers pass a one-element array and read the string back from index 0.
                out[0] = sb.toString();
                return;
            }
            // Failure path for the labeled breaks: the wrapped cause is preferred over the
            // reflective wrapper.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    // Builds a member name from nameBytes.
    private static String decodeName(byte base, short offset, short count) {
        // Result length is 1 - count * 4 and the first byte is 110 - 2 * base. Each later byte is
        // the previous value minus the next source byte, read from index 4 - offset * 2 onward.
        int first = 110 - base * 2;
        byte[] source = nameBytes;
        int value = 4 - offset * 2;
        int length = 1 - count * 4;
        byte[] result = new byte[length];
        build: {
            int readIndex;
            int delta;
            int written;
            if (source == null) {
                readIndex = value;
                delta = length;
                written = 0;
            } else {
                int slot = 0;
                written = slot + 1;
                result[slot] = (byte) first;
                if (written == length) {
                    break build;
                }
                delta = source[value];
                readIndex = value;
                value = first;
            }
            while (true) {
                readIndex++;
                int slot = written;
                value += -delta;
                written = slot + 1;
                result[slot] = (byte) value;
                if (written == length) {
                    break;
                }
                delta = source[readIndex];
            }
        }
        // The two-argument String constructor with high byte 0 maps each byte b to the char (b &
        // 0xff).
        return new String(result, 0);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased at runtime, so checked throwables escape without being
        // declared. The RuntimeException return type only lets callers write "throw rethrow(...)".
        throw (T) thrown;
    }

    /**
     * The lookups follow a fixed order, and id always holds the id most recently looked up. When a
     * lookup fails, id therefore names the first missing view for the error message.
     */
    public static ComponentPayToP2mBinding bind(View rootView) {
        int entry = boundaryIndex + 107;
        frameIndex = entry % 128;
        int id = R.id.amount;
        // ViewBindings.findChildViewById searches the descendants of rootView for the id and
        // returns null when none matches.
        AppCompatTextView amount = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (entry % 2 != 0) {
            int trap = 73 / 0;
        }
        if (amount != null) {
            id = R.id.amount_layout;
            LinearLayout amountLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (amountLayout != null) {
                id = R.id.card;
                CardView28r card = (CardView28r) ViewBindings.findChildViewById(rootView, id);
                if (card != null) {
                    int cardStep = boundaryIndex + 113;
                    frameIndex = cardStep % 128;
                    id = R.id.card_number;
                    AppCompatTextView cardNumber = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                    if (cardNumber != null) {
                        id = R.id.ccy;
                        AppCompatTextView ccy = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                        if (ccy != null) {
                            id = R.id.companyName;
                            AppCompatTextView companyName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                            if (companyName != null) {
                                id = R.id.due_date;
                                AppCompatTextView dueDate = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                if (dueDate != null) {
                                    int dueDateStep = boundaryIndex + 33;
                                    frameIndex = dueDateStep % 128;
                                    id = R.id.due_date_label;
                                    AppCompatTextView dueDateLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                    if (dueDateLabel != null) {
                                        int labelStep = boundaryIndex + 121;
                                        frameIndex = labelStep % 128;
                                        if (labelStep % 2 != 0) {
                                            AppCompatTextView initialsView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.initials);
                                            throw null;
                                        }
                                        id = R.id.initials;
                                        AppCompatTextView initials = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                        if (initials != null) {
                                            id = R.id.outstanding_balance_label;
                                            AppCompatTextView outstandingBalanceLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                            if (outstandingBalanceLabel != null) {
                                                int outstandingStep = frameIndex + 119;
                                                boundaryIndex = outstandingStep % 128;
                                                id = R.id.upper_layout;
                                                LinearLayout upperLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                if (upperLayout != null) {
                                                    // The cast requires the inflated root to be a
                                                    // ConstraintLayout. Any other root type throws
                                                    // ClassCastException here, even though every child
                                                    // was found.
                                                    return new ComponentPayToP2mBinding((ConstraintLayout) rootView, amount, amountLayout, card, cardNumber, ccy, companyName, dueDate, dueDateLabel, initials, outstandingBalanceLabel, upperLayout);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every null check falls through to this point, so the resource name of the first missing
        // id is used in the message.
        String name = rootView.getResources().getResourceName(id);
        // These arguments for decodeString come from platform calls with fixed empty or zero
        // inputs, plus constants.
        int lengthKey = 3 - KeyEvent.keyCodeFromString("");
        int offset = TextUtils.indexOf("", "", 0) + 1521842766;
        short addend = (short) (-1 - TextUtils.indexOf("", '0', 0));
        byte xorKey = (byte) (-7 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
        int firstKey = 1221864523 - TextUtils.indexOf("", "", 0, 0);
        Object[] result = new Object[1];
        decodeString(lengthKey, offset, addend, xorKey, firstKey, result);
        // Thrown so that a layout lacking a required view fails at binding time. The message is
        // the built string, interned, followed by the missing view's resource name.
        throw new NullPointerException(((String) result[0]).intern().concat(name));
    }
}
