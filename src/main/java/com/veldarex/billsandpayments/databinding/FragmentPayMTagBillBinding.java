/*
 * Binds the views of the pay-tag bill layout into one object that holds typed references to its
 * root ConstraintLayout, the continue button, a Group, and the pay-from, pay-to, payee-details and
 * account-selection sub-bindings. The inflate overloads inflate the layout resource and pass the
 * resulting view to bind. bind looks up each child by id in a fixed order and builds the instance
 * through the private constructor. If a lookup returns null, bind throws NullPointerException with
 * a decoded prefix and the resource name of the missing id. decryptString and decodeString produce
 * that prefix, and rethrow lets any throwable leave unwrapped.
 */
package com.veldarex.billsandpayments.databinding;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldarex.billsandpayments.R;
import com.veldarex.shared.databinding.ComponentContinueButtonNoMarginsBinding;
import com.veldarex.shared.databinding.ComponentPayeeDetailsBinding;
import com.veldarex.shared.databinding.LayoutAccountSelectionNewBinding;
import com.veldarex.shared.databinding.LayoutTextPayFromBinding;
import com.veldarex.shared.databinding.LayoutTextPayToBinding;

import java.lang.reflect.Method;

import reflect.MethodLookup;
import app.reflect.PositionHolder;

/**
 * Implements ViewBinding so getRoot exposes the inflated root. The constructor is private, so
 * instances come only from inflate and bind.
 */
public final class FragmentPayMTagBillBinding implements ViewBinding {
    /**
     * Holds 16-bit entries that decryptString reads when boundaryBytes is null, indexed downward
     * from holder.index.
     */
    private static short[] shortTable;
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * Byte source read by decodeString, starting at a position derived from its offset argument.
     */
    private static final byte[] encodedData = {};
    public final ComponentContinueButtonNoMarginsBinding componentContinue;
    private static final int KEY_SEED;
    public final Group group;
    /**
     * altCounterA and altCounterB are updated alternately inside decryptString, always reduced
     * modulo 128.
     */
    private static int altCounterA = 0;
    private static int altCounterB = 1;
    public final LayoutTextPayFromBinding payFrom;
    public final LayoutTextPayToBinding payTo;
    public final ComponentPayeeDetailsBinding payeeDetails;
    public final LayoutAccountSelectionNewBinding selectAccountLayout;
    /**
     * boundaryFlag and creationFlag are shared by every accessor and factory, and each of these
     * rewrites one of them modulo 128.
     */
    private static int boundaryFlag = 0;
    private static int creationFlag = 1;
    /**
     * debugSeed, frameSeed and creationMark are passed to the reflectively resolved helpers, or
     * XORed with the long mask in decryptString.
     */
    private static int debugSeed = 1244433069;
    private static int frameSeed = -1355977415;
    private static int creationMark = 1539645706;
    /**
     * When non-null, decryptString takes the byte path: it copies these bytes through a per-byte
     * helper and then XOR-maps them. Otherwise it falls back to shortTable.
     */
    private static byte[] boundaryBytes = new byte[]{};

    static {
        KEY_SEED = 116;
    }

    @Override  // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        // Advances the shared counters before and after delegating, and returns the same root that
        // getRootLayout gives.
        int step = boundaryFlag + 119;
        creationFlag = step % 128;
        ConstraintLayout root = getRootLayout();
        int nextStep = creationFlag + 65;
        boundaryFlag = nextStep % 128;
        return root;
    }

    private FragmentPayMTagBillBinding(@NonNull ConstraintLayout rootView, @NonNull ComponentContinueButtonNoMarginsBinding componentContinue, @NonNull Group group, @NonNull LayoutTextPayFromBinding payFrom, @NonNull LayoutTextPayToBinding payTo, @NonNull ComponentPayeeDetailsBinding payeeDetails, @NonNull LayoutAccountSelectionNewBinding selectAccountLayout) {
        // Stores the views exactly as bind found them; the constructor does no lookups of its own.
        this.rootView = rootView;
        this.componentContinue = componentContinue;
        this.group = group;
        this.payFrom = payFrom;
        this.payTo = payTo;
        this.payeeDetails = payeeDetails;
        this.selectAccountLayout = selectAccountLayout;
    }

    @NonNull
    public final ConstraintLayout getRootLayout() {
        int step = boundaryFlag + 107;
        int counter = step % 128;
        // Worked example: when boundaryFlag is 0, step is 107, creationFlag becomes 107 and
        // boundaryFlag becomes (107 + 7) % 128 = 114.
        creationFlag = counter;
        if (step % 2 == 0) {
            throw null;
        }
        ConstraintLayout root = this.rootView;
        counter += 7;
        boundaryFlag = counter % 128;
        return root;
    }

    @NonNull
    public static FragmentPayMTagBillBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and derives attachToParent from the parity of step. With
        // boundaryFlag 0, step is 51, which is odd, so the view is returned detached.
        int step = boundaryFlag + 51;
        creationFlag = step % 128;
        return inflate(inflater, null, step % 2 == 0);
    }

    @NonNull
    public static FragmentPayMTagBillBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        int step = boundaryFlag + 123;
        creationFlag = step % 128;
        // Passing the parent while giving false for attach lets the inflater build layout params
        // from that parent without adding the view. The view is added below only when the caller
        // asks for it.
        View view = inflater.inflate(R.layout.fragment_pay_m_tag_bill, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null.
            parent.addView(view);
            int nextStep = creationFlag + 53;
            boundaryFlag = nextStep % 128;
        }
        // Binding runs after any attachment, so bind sees the same view tree either way.
        return bind(view);
    }

    @NonNull
    public static FragmentPayMTagBillBinding bind(@NonNull View rootView) {
        int step = creationFlag + 41;
        boundaryFlag = step % 128;
        // id is reassigned before each lookup. When a child is missing, id therefore still names
        // the failing child, and the error path reports it by resource name.
        int id = R.id.component_continue;
        View continueView = ViewBindings.findChildViewById(rootView, id);
        // A null from any lookup breaks out of this labeled block to the error path. Only a
        // complete set of children reaches the return inside it.
        missing: {
            if (continueView != null) {
                int continueStep = boundaryFlag + 31;
                creationFlag = continueStep % 128;
                // Each included sub-layout is bound through its own generated binding. The order
                // is continue, group, pay_from, pay_to, payee_details, select_account_layout.
                ComponentContinueButtonNoMarginsBinding continueBinding = ComponentContinueButtonNoMarginsBinding.bind(continueView);
                id = R.id.group;
                Group group = (Group) ViewBindings.findChildViewById(rootView, id);
                if (group != null) {
                    int groupStep = creationFlag + 49;
                    boundaryFlag = groupStep % 128;
                    View payFromView;
                    if (groupStep % 2 != 0) {
                        id = R.id.pay_from;
                        payFromView = ViewBindings.findChildViewById(rootView, id);
                        int never = 32 / 0;
                        if (payFromView == null) {
                            break missing;
                        }
                    } else {
                        id = R.id.pay_from;
                        payFromView = ViewBindings.findChildViewById(rootView, id);
                        if (payFromView == null) {
                            break missing;
                        }
                    }
                    // Reached only when pay_from exists, whichever parity branch ran above.
                    LayoutTextPayFromBinding payFromBinding = LayoutTextPayFromBinding.bind(payFromView);
                    id = R.id.pay_to;
                    View payToView = ViewBindings.findChildViewById(rootView, id);
                    if (payToView != null) {
                        LayoutTextPayToBinding payToBinding = LayoutTextPayToBinding.bind(payToView);
                        id = R.id.payee_details;
                        View payeeDetailsView = ViewBindings.findChildViewById(rootView, id);
                        if (payeeDetailsView != null) {
                            ComponentPayeeDetailsBinding payeeDetailsBinding = ComponentPayeeDetailsBinding.bind(payeeDetailsView);
                            id = R.id.select_account_layout;
                            View selectAccountView = ViewBindings.findChildViewById(rootView, id);
                            if (selectAccountView != null) {
                                LayoutAccountSelectionNewBinding selectAccountBinding = LayoutAccountSelectionNewBinding.bind(selectAccountView);
                                // rootView must be the layout's root ConstraintLayout; a root of
                                // any other type fails this cast with ClassCastException.
                                ConstraintLayout layout = (ConstraintLayout) rootView;
                                return new FragmentPayMTagBillBinding(layout, continueBinding, group, payFromBinding, payToBinding,
                                        payeeDetailsBinding, selectAccountBinding);
                            }
                        }
                    }
                }
            }
        }

        // Looks up the name of whichever id the last failed lookup used.
        String resourceName = rootView.getResources().getResourceName(id);
        float scrollFriction = ViewConfiguration.getScrollFriction();
        // The decoder arguments come from platform calls on constant inputs. For example, a
        // positive scroll friction gives first = 1 - 12 = -11.
        int first = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 12;
        float length = PointF.length(0.0F, 0.0F);
        // PointF.length(0, 0) is 0, so the sign term is 0 and index is 452860002.
        int index = 452860002 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
        // Color.alpha(0) is 0, so shift is -66.
        short shift = (short) (Color.alpha(0) - 66);
        byte xorKey = (byte) KeyEvent.keyCodeFromString("");
        int seed = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 186102804;
        Object[] result = new Object[1];
        // result is a one-slot out-parameter; decryptString writes the decoded String into
        // result[0].
        decryptString(first, index, shift, xorKey, seed, result);
        // The decoded prefix is interned before the resource name of the missing child is
        // appended.
        String message = ((String) result[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    // Decodes a message into out[0], resolving the helper methods reflectively through MethodLookup.
    private static void decryptString(int first, int index, short shift, byte xorKey, int seed, Object[] out) {
        try {
            // holder carries the read index, the current and previous character, and a loop
            // counter. It is passed to the append helper and read again afterward.
            PositionHolder holder = new PositionHolder();
            StringBuilder builder = new StringBuilder();
            int frame = frameSeed;
            Throwable failure;
            decode: {
                int count;
                try {
                    Object[] args = new Object[2];
                    args[1] = frame;
                    args[0] = first;
                    // When findCached yields null, resolve is called with values computed from
                    // platform calls and a string from decodeString. The resulting Method is
                    // invoked statically with a null receiver.
                    Object method = MethodLookup.findCached(-1536757839);
                    if (method == null) {
                        int resolveA = (ViewConfiguration.getScrollBarSize() >> 8) + 184;
                        int resolveB = TextUtils.indexOf("", '0') + 7;
                        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        char tag = (char) (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
                        byte zero = (byte) 0;
                        byte zeroCopy = (byte) zero;
                        method = MethodLookup.resolve(resolveA, resolveB, tag, 436898351, false, decodeString(zero, zeroCopy, (byte) zeroCopy),
                                new Class[]{int.class, int.class});
                    }
                    // The helper returns the character count. A result of -1 means the count must
                    // instead be read from boundaryBytes or shortTable below.
                    count = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break decode;
                }
                int flag;
                // flag records that the count came from a table, and it is added to the starting
                // index later.
                if (count == -1) {
                    flag = 1;
                } else {
                    int step = altCounterA + 37;
                    altCounterB = step % 128;
                    flag = 0;
                }
                if (flag != 0) {
                    // Only the local copy is transformed here; the static boundaryBytes is left
                    // unchanged.
                    byte[] bytes = boundaryBytes;
                    if (bytes != null) {
                        int step = altCounterB + 115;
                        altCounterA = step % 128;
                        int length;
                        byte[] decoded;
                        int pos;
                        if (step % 2 != 0) {
                            length = bytes.length;
                            decoded = new byte[length];
                            pos = 1;
                        } else {
                            length = bytes.length;
                            decoded = new byte[length];
                            pos = 0;
                        }
                        for (; pos < length; pos++) {
                            byte raw = bytes[pos];
                            byte value;
                            try {
                                Object[] args = {(int) raw};
                                Object method = MethodLookup.findCached(1027704143);
                                if (method == null) {
                                    long uptime = SystemClock.uptimeMillis();
                                    int resolveA = (uptime < 0L ? -1 : uptime == 0L ? 0 : 1) + 343;
                                    int resolveB = Gravity.getAbsoluteGravity(0, 0) + 6;
                                    long packed = ExpandableListView.getPackedPositionForGroup(0);
                                    method = MethodLookup.resolve(resolveA, resolveB,
                                            (char) (packed < 0L ? -1 : packed == 0L ? 0 : 1), -2094145327, false, "",
                                            new Class[]{int.class});
                                }
                                // Each byte is passed through the per-byte helper, and its boxed
                                // Byte result is unboxed into the copy.
                                value = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            decoded[pos] = value;
                        }
                        bytes = decoded;
                    }
                    // Chooses the count source. A non-null byte array reads table[position];
                    // otherwise shortTable is read at index offset by the masked debugSeed.
                    if (bytes != null) {
                        byte[] table = boundaryBytes;
                        int debug = debugSeed;
                        int position;
                        try {
                            Object[] args = new Object[2];
                            args[1] = debug;
                            args[0] = index;
                            Object method = MethodLookup.findCached(-1536757839);
                            if (method == null) {
                                long timeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                int resolveA = (timeout < 0L ? -1 : timeout == 0L ? 0 : 1) + 183;
                                int resolveB = TextUtils.lastIndexOf("", '0', 0, 0) + 7;
                                float minVolume = AudioTrack.getMinVolume();
                                char tag = (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                method = MethodLookup.resolve(resolveA, resolveB, tag, 436898351, false, decodeString(zero, zeroCopy, (byte) zeroCopy),
                                        new Class[]{int.class, int.class});
                            }
                            position = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        // The XOR with the long mask widens to long. The int cast keeps the low 32
                        // bits and the byte cast keeps the low 8, so only the mask's low byte
                        // affects the entry.
                        count = (byte) ((byte) (int) (table[position] ^ 0x2b0eaabdaf2d6d33L)
                                + (int) (frameSeed ^ 0x2b0eaabdaf2d6d33L));
                    } else {
                        // The same masking applies here, but the short cast keeps the low 16 bits
                        // of each table entry.
                        count = (short) ((short) (int) (shortTable[index
                                + (int) (debugSeed ^ 0x2b0eaabdaf2d6d33L)] ^ 0x2b0eaabdaf2d6d33L)
                                + (int) (frameSeed ^ 0x2b0eaabdaf2d6d33L));
                    }
                }
                // A count of zero or less skips all decoding, so out[0] becomes the empty
                // builder's content.
                if (count > 0) {
                    int step = altCounterB + 117;
                    altCounterA = step % 128;
                    // Reading proceeds downward from this starting index, one table entry per
                    // character.
                    holder.index = index + count - 2 + (int) (debugSeed ^ 0x2b0eaabdaf2d6d33L)
                            + flag;
                    int mark = creationMark;
                    Object appended;
                    try {
                        Object[] args = new Object[4];
                        args[3] = builder;
                        args[2] = mark;
                        args[1] = seed;
                        args[0] = holder;
                        Object method = MethodLookup.findCached(1851659315);
                        if (method == null) {
                            int resolveA = 142 - Color.green(0);
                            int resolveB = android.os.Process.getGidForName("") + 7;
                            char tag = (char) (28755 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
                            byte one = (byte) 1;
                            byte zero = (byte) (one - 1);
                            method = MethodLookup.resolve(resolveA, resolveB, tag, -802000467, false, decodeString(one, zero, (byte) zero),
                                    new Class[]{Object.class, int.class, int.class, Object.class});
                        }
                        // The four-argument helper receives holder, seed, creationMark and
                        // builder, and returns the builder. holder.current is appended to that
                        // returned builder as the first character.
                        appended = ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break decode;
                    }
                    ((StringBuilder) appended).append(holder.current);
                    // Each character is built on the previous one, so previous must be updated
                    // before the next entry is read.
                    holder.previous = holder.current;
                    byte[] bytes = boundaryBytes;
                    if (bytes != null) {
                        int xorStep = altCounterB + 41;
                        altCounterA = xorStep % 128;
                        int length;
                        byte[] decoded;
                        int pos;
                        if (xorStep % 2 != 0) {
                            length = bytes.length;
                            decoded = new byte[length];
                            pos = 1;
                        } else {
                            length = bytes.length;
                            decoded = new byte[length];
                            pos = 0;
                        }
                        for (; pos < length; pos++) {
                            // Each byte is XORed with the low byte of the long mask, which gives a
                            // plain copy that the loop below can read.
                            decoded[pos] = (byte) (int) (bytes[pos] ^ 0x2b0eaabdaf2d6d33L);
                        }
                        bytes = decoded;
                    }
                    int useBytes;
                    if (bytes != null) {
                        int flagStep = altCounterB + 111;
                        altCounterA = flagStep % 128;
                        useBytes = 1;
                    } else {
                        useBytes = 0;
                    }
                    // counter starts at 1 because the first character has already been appended.
                    // The loop therefore adds count - 1 more, for count characters in total.
                    holder.counter = 1;
                    while (holder.counter < count) {
                        if (useBytes != 0) {
                            // Post-decrement makes each iteration read the next lower entry.
                            byte raw = (byte) (int) (boundaryBytes[holder.index--]
                                    ^ 0x2b0eaabdaf2d6d33L);
                            // Each character is the previous one plus ((entry + shift) ^ xorKey),
                            // kept in 8 bits. For example, previous 65, entry 70, shift -66 and
                            // xorKey 0 give 65 + 4 = 69.
                            holder.current = (char) (holder.previous + ((byte) (raw + shift) ^ xorKey));
                            int loopStep = altCounterA + 75;
                            altCounterB = loopStep % 128;
                        } else {
                            short raw = (short) (int) (shortTable[holder.index--]
                                    ^ 0x2b0eaabdaf2d6d33L);
                            // This is the 16-bit counterpart: the sum and XOR are narrowed to
                            // short before being added to previous.
                            holder.current = (char) (holder.previous + ((short) (raw + shift) ^ xorKey));
                        }
                        builder.append(holder.current);
                        holder.previous = holder.current;
                        holder.counter++;
                    }
                }
                // out[0] is set only on this path; every failure leaves through the throw below
                // instead.
                out[0] = builder.toString();
                return;
            }
            // Method.invoke wraps an exception thrown by the helper in InvocationTargetException.
            // Rethrowing the cause makes callers see the helper's own exception.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // Sends every throwable, checked or not, through rethrow so it propagates unchanged.
            throw rethrow(thrown);
        }
    }

    private static String decodeString(short seed, int size, byte offset) {
        // Builds 1 - 2*size bytes. The first byte is seed*2+108, and each later byte subtracts the
        // next data entry. Every call here passes size 0, so the array has one byte and the loop
        // returns after one write, without reading data.
        int position = offset * 3 + 4;
        int value = seed * 2 + 108;
        byte[] data = encodedData;
        int doubled = size * 2;
        byte[] result = new byte[1 - doubled];
        int last = 0 - doubled;
        int pos = -1;
        if (data == null) {
            value += -position;
            position++;
            pos = -1;
        }
        while (true) {
            pos++;
            result[pos] = (byte) value;
            if (pos == last) {
                // The hibyte constructor maps each byte to a char whose high 8 bits are 0, giving
                // values from 0 to 255.
                return new String(result, 0);
            }
            value += -data[position];
            position++;
        }
    }

    /**
     * The unchecked cast to T lets any Throwable, including checked ones, leave without wrapping.
     * The RuntimeException return type lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
