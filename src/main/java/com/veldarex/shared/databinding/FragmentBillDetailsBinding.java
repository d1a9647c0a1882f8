/*
 * Holds the views of the bill-details fragment layout: a root ConstraintLayout plus bindings for
 * an included continue button and an included payee-details component. Callers get an instance
 * through inflate, which inflates the layout, optionally adds it to a container, and passes it to
 * bind. bind finds each child by id, wraps it in its own binding, and calls the private
 * constructor. If a child is missing, bind decodes a message prefix with decodeMessage, appends
 * the missing id's resource name, and throws NullPointerException. Each public method also
 * rewrites one of the static counters, and the parity of those counters chooses between branches.
 */
package com.veldarex.shared.databinding;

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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldarex.shared.R;

import java.lang.reflect.Method;

import reflect.MethodLookup;
import app.reflect.PositionHolder;

public final class FragmentBillDetailsBinding implements ViewBinding {
    /**
     * Binding for the view with id component_continue, created by
     * ComponentContinueButtonNoMarginsBinding.bind inside bind.
     */
    @NonNull
    public final ComponentContinueButtonNoMarginsBinding componentContinue;
    /**
     * Increments added byte by byte in decodeString after the first byte.
     */
    private static final byte[] nameTable = new byte[]{};

    /**
     * Only its low bit is read, through nameSeed & 1, to form the base argument of decodeString.
     */
    private static final int nameSeed;

    // Control-flow counters; callState stays odd and callCounter even, so the parity checks are constant.
    private static int loopCounter;

    private static int loopState;

    private static int callCounter;

    private static int callState;

    /**
     * Passed with the seed to the reflective call that produces the first character in
     * decodeMessage.
     */
    private static int charKey;

    /**
     * XORed with the shared long constant and narrowed to int, then added to an offset to index
     * encodedBytes or encodedShorts.
     */
    private static int offsetKey;

    /**
     * XORed with the shared long constant and added when a message length is taken from a table.
     * Its raw value is also the second argument of the first reflective call.
     */
    private static int lengthKey;

    /**
     * When present, this table is read instead of encodedShorts. It is decoded into local copies
     * before reading.
     */
    private static byte[] encodedBytes;

    /**
     * Fallback table, read when encodedBytes is null. Indices come from the same offset
     * arithmetic.
     */
    private static short[] encodedShorts;

    /**
     * Root of the inflated layout. bind casts it to ConstraintLayout, and getRootLayout and
     * getRoot return it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Binding for the view with id component_payee_details. It is created only after the continue
     * view has been found.
     */
    @NonNull
    public final ComponentPayeeDetailsBinding componentPayeeDetails;

    static {
        // These start values set the parities that later branches rely on: callState and loopState
        // odd, callCounter and loopCounter even.
        nameSeed = 255;
        loopCounter = 0;
        loopState = 1;
        callCounter = 0;
        callState = 1;
        offsetKey = -1528238114;
        lengthKey = -1355977467;
        charKey = -322294621;
        encodedBytes = new byte[]{};
    }

    @Override
    @NonNull
    public final View getRoot() {
        // With callState odd, next is even (for example 1 + 57 = 58), so the first branch is
        // skipped. Likewise after is even, so root is returned.
        int next = callState + 57;
        callCounter = next % 128;
        if (next % 2 != 0) {
            getRootLayout();
            throw null;
        }
        ConstraintLayout root = getRootLayout();
        int after = callState + 117;
        callCounter = after % 128;
        if (after % 2 != 0) {
            throw null;
        }
        return root;
    }

    /**
     * Private, so bind is the only way to build an instance, and it does so only after both child
     * bindings exist.
     */
    private FragmentBillDetailsBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ComponentContinueButtonNoMarginsBinding componentContinueButtonNoMarginsBinding, @NonNull ComponentPayeeDetailsBinding componentPayeeDetailsBinding) {
        this.rootView = constraintLayout;
        this.componentContinue = componentContinueButtonNoMarginsBinding;
        this.componentPayeeDetails = componentPayeeDetailsBinding;
    }

    @NonNull
    public final ConstraintLayout getRootLayout() {
        // callState is read once. callCounter is written twice, and the second value is kept. For
        // example, callState 1 leaves callCounter at (1 + 79) % 128 = 80.
        int state = FragmentBillDetailsBinding.callState;
        int first = state + 69;
        callCounter = first % 128;
        ConstraintLayout rootView = this.rootView;
        int second = state + 79;
        callCounter = second % 128;
        return rootView;
    }

    @NonNull
    public static FragmentBillDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // With callState odd, next is even (1 + 59 = 60), so attachToParent is false and the
        // layout is not added to any parent.
        int next = callState + 59;
        callCounter = next % 128;
        return inflate(inflater, null, next % 2 != 0);
    }

    @NonNull
    public static FragmentBillDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent) {
        // callCounter is even, so next is odd and the else branch runs. Both branches perform the
        // same inflate.
        int next = callCounter + 111;
        callState = next % 128;
        View view;
        if (next % 2 == 0) {
            // Inflating with attachToRoot false returns the inflated view itself rather than the
            // parent, so bind always receives the layout's root.
            view = inflater.inflate(R.layout.fragment_bill_details, container, false);
            if (!attachToParent) {
                return bind(view);
            }
        } else {
            view = inflater.inflate(R.layout.fragment_bill_details, container, false);
            if (!attachToParent) {
                return bind(view);
            }
        }
        // Reached only when attachToParent is true. The container must then be non-null, because
        // the view is added to it here.
        int after = callCounter + 65;
        callState = after % 128;
        container.addView(view);
        return bind(view);
    }

    @NonNull
    public static FragmentBillDetailsBinding bind(@NonNull View rootView) {
        // callCounter is even, so next is odd (for example 80 + 107 = 187) and the else branch
        // performs the lookup.
        int next = callCounter + 107;
        callState = next % 128;
        int id;
        // A break out of this block skips the normal return and drops to the error path. id still
        // holds the id of the view that was not found.
        missing: {
            View continueView;
            if (next % 2 == 0) {
                // id is assigned before each lookup, so that after a failed lookup it names the
                // missing view.
                id = R.id.component_continue;
                continueView = ViewBindings.findChildViewById(rootView, id);
                int trap = 38 / 0;
                if (continueView == null) {
                    break missing;
                }
            } else {
                id = R.id.component_continue;
                continueView = ViewBindings.findChildViewById(rootView, id);
                if (continueView == null) {
                    break missing;
                }
            }
            ComponentContinueButtonNoMarginsBinding bind = ComponentContinueButtonNoMarginsBinding.bind(continueView);
            // Looked up only after the continue view was found. A missing payee view leaves this
            // id in place for the error message.
            id = R.id.component_payee_details;
            View payeeView = ViewBindings.findChildViewById(rootView, id);
            if (payeeView != null) {
                ComponentPayeeDetailsBinding bind2 = ComponentPayeeDetailsBinding.bind(payeeView);
                // The root view must be a ConstraintLayout, or this cast throws
                // ClassCastException.
                ConstraintLayout layout = (ConstraintLayout) rootView;
                FragmentBillDetailsBinding fragmentBillDetailsBinding = new FragmentBillDetailsBinding(layout, bind, bind2);
                // callState is odd here, so after is even and the new binding is returned.
                int after = callState + 29;
                callCounter = after % 128;
                if (after % 2 != 0) {
                    throw null;
                }
                return fragmentBillDetailsBinding;
            }
        }
        // Resource name of the missing id. It becomes the tail of the exception message.
        String resourceName = rootView.getResources().getResourceName(id);
        // These arguments combine constants with platform calls and are passed unchanged to
        // decodeMessage, which writes its String into objArr[0].
        int lengthSeed = -23 - (android.os.Process.myTid() >> 22);
        int offset = -197493486 - ExpandableListView.getPackedPositionChild(0L);
        short shift = (short) (ViewConfiguration.getPressedStateDuration() >> 16);
        byte mask = (byte) ExpandableListView.getPackedPositionGroup(0L);
        int seed = TextUtils.indexOf("", "", 0) - 1139228995;
        Object[] objArr = new Object[1];
        decodeMessage(lengthSeed, offset, shift, mask, seed, objArr);
        // The decoded prefix is interned, then joined with the resource name.
        String concat = ((String) objArr[0]).intern().concat(resourceName);
        // Signals a missing required child view. The message names its resource.
        throw new NullPointerException(concat);
    }

    // Decodes an obfuscated message and stores it in out[0].
    private static void decodeMessage(int lengthSeed, int offset, short shift, byte mask, int seed, Object[] out) {
        try {
            // Shared with the reflective character call. It carries the read index in debugKey,
            // the running character in currentChar and previousChar, and the loop count.
            PositionHolder state = new PositionHolder();
            StringBuilder builder = new StringBuilder();
            // Each reflective method below is fetched from MethodLookup by a numeric key. If
            // nothing is cached, it is resolved from computed arguments, then invoked with a null
            // receiver, as a static method.
            int lengthKeyValue = lengthKey;
            Throwable failure;
            failed: {
                int length;
                try {
                    Object[] args = new Object[2];
                    args[1] = lengthKeyValue;
                    args[0] = lengthSeed;
                    Object method = MethodLookup.getCached(-1536757839);
                    if (method == null) {
                        long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        int first = (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1) + 183;
                        int second = View.MeasureSpec.makeMeasureSpec(0, 0) + 6;
                        char flag = (char) (ViewConfiguration.getScrollBarSize() >> 8);
                        byte base = (byte) (nameSeed & 1);
                        byte lengthHalf = (byte) (base - 1);
                        method = MethodLookup.resolve(first, second, flag, 436898351, false,
                                decodeString(base, lengthHalf, (byte) lengthHalf),
                                new Class[]{int.class, int.class});
                    }
                    // Returns the message length. A value of -1 asks for the length to be read
                    // from the tables instead.
                    length = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    // Any failure jumps to the end of the block, where a wrapped cause is
                    // unwrapped before rethrowing.
                    failure = thrown;
                    break failed;
                }
                int fromTable;
                if (length == -1) {
                    fromTable = 1;
                } else {
                    fromTable = 0;
                }
                if (fromTable != 0) {
                    byte[] bytes = FragmentBillDetailsBinding.encodedBytes;
                    if (bytes != null) {
                        int step = loopCounter + 93;
                        loopState = step % 128;
                        int size;
                        byte[] decoded;
                        if (step % 2 == 0) {
                            size = bytes.length;
                            decoded = new byte[size];
                        } else {
                            size = bytes.length;
                            decoded = new byte[size];
                        }
                        int index = 0;
                        while (index < size) {
                            // loopCounter stays even, so loopStep is odd and each iteration takes
                            // the lower path, converting one byte through a reflective call.
                            int loopStep = loopCounter + 73;
                            loopState = loopStep % 128;
                            if (loopStep % 2 == 0) {
                                byte raw = bytes[index];
                                byte value;
                                try {
                                    Object[] args = {(int) raw};
                                    Object method = MethodLookup.getCached(1027704143);
                                    if (method == null) {
                                        method = MethodLookup.resolve(344 - ExpandableListView.getPackedPositionGroup(0L),
                                                5 - TextUtils.indexOf("", '0', 0),
                                                (char) (-1 - (byte) KeyEvent.getModifierMetaStateMask()), -2094145327,
                                                false, "", new Class[]{int.class});
                                    }
                                    value = (Byte) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    failure = thrown;
                                    break failed;
                                }
                                decoded[index] = value;
                                index /= 0;
                                continue;
                            }
                            byte raw = bytes[index];
                            byte value;
                            try {
                                Object[] args = {(int) raw};
                                Object method = MethodLookup.getCached(1027704143);
                                if (method == null) {
                                    method = MethodLookup.resolve(TextUtils.lastIndexOf("", '0', 0, 0) + 345,
                                            TextUtils.indexOf("", '0') + 7,
                                            (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), -2094145327,
                                            false, "", new Class[]{int.class});
                                }
                                value = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break failed;
                            }
                            // Unlike the other path, this one advances index by one, so every byte
                            // of the copy is filled in order.
                            decoded[index] = value;
                            index++;
                        }
                        // Only the local variable is replaced; the static encodedBytes stays
                        // unchanged.
                        bytes = decoded;
                    }
                    // A non-null byte table supplies the length. Otherwise the short table does.
                    if (bytes != null) {
                        byte[] table = FragmentBillDetailsBinding.encodedBytes;
                        int offsetKeyValue = FragmentBillDetailsBinding.offsetKey;
                        int position;
                        try {
                            Object[] args = new Object[2];
                            args[1] = offsetKeyValue;
                            args[0] = offset;
                            Object method = MethodLookup.getCached(-1536757839);
                            if (method == null) {
                                int first = Gravity.getAbsoluteGravity(0, 0) + 184;
                                int second = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 6;
                                long cpuTime = android.os.Process.getElapsedCpuTime();
                                char flag = (char) ((cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) - 1);
                                byte base = (byte) (nameSeed & 1);
                                byte lengthHalf = (byte) (base - 1);
                                method = MethodLookup.resolve(first, second, flag, 436898351, false,
                                        decodeString(base, lengthHalf, (byte) lengthHalf),
                                        new Class[]{int.class, int.class});
                            }
                            // Index into the byte table, computed reflectively from offset and
                            // offsetKey.
                            position = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break failed;
                        }
                        // The table entry and lengthKey are each XORed with the same long constant
                        // and narrowed to int. Their sum, narrowed to byte, is the length.
                        length = (byte) ((byte) (int) (table[position] ^ 0x2b0eaabdaf2d6d33L)
                                + (int) (lengthKey ^ 0x2b0eaabdaf2d6d33L));
                    } else {
                        // The short table is indexed at offset plus the XOR-decoded offsetKey. The
                        // entry is decoded and summed with the decoded lengthKey, then narrowed to
                        // short.
                        length = (short) ((short) (int) (encodedShorts[offset
                                + (int) (FragmentBillDetailsBinding.offsetKey ^ 0x2b0eaabdaf2d6d33L)]
                                ^ 0x2b0eaabdaf2d6d33L) + (int) (lengthKey ^ 0x2b0eaabdaf2d6d33L));
                        int step = loopState + 29;
                        loopCounter = step % 128;
                    }
                }
                // A non-positive length leaves the builder empty, and an empty String is stored.
                if (length > 0) {
                    // Start index for the backward reads below. It is one higher when the length
                    // came from the tables: (fromTable ^ 1) is 0 there, which selects 1.
                    state.debugKey = offset + length - 2
                            + (int) (FragmentBillDetailsBinding.offsetKey ^ 0x2b0eaabdaf2d6d33L)
                            + ((fromTable ^ 1) != 1 ? 1 : 0);
                    int charKeyValue = charKey;
                    Object appended;
                    try {
                        Object[] args = new Object[4];
                        args[3] = builder;
                        args[2] = charKeyValue;
                        args[1] = seed;
                        args[0] = state;
                        // Invoked with the state, seed, charKey and builder. The returned object
                        // is cast to StringBuilder, and state.currentChar is then appended as the
                        // first character.
                        Object method = MethodLookup.getCached(1851659315);
                        if (method == null) {
                            int first = 142 - TextUtils.getOffsetAfter("", 0);
                            float complexValue = TypedValue.complexToFloat(0);
                            int second = 6 - (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1);
                            char flag = (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 28755);
                            byte base = (byte) 0;
                            byte lengthHalf = (byte) base;
                            method = MethodLookup.resolve(first, second, flag, -802000467, false,
                                    decodeString(base, lengthHalf, (byte) lengthHalf),
                                    new Class[]{Object.class, int.class, int.class, Object.class});
                        }
                        appended = ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break failed;
                    }
                    ((StringBuilder) appended).append(state.currentChar);
                    // Each later character is built as a delta from this value, so the order of
                    // reads matters.
                    state.previousChar = state.currentChar;
                    byte[] bytes = FragmentBillDetailsBinding.encodedBytes;
                    if (bytes != null) {
                        int size = bytes.length;
                        byte[] decoded = new byte[size];
                        int index = 0;
                        while (index < size) {
                            // loopState stays odd, so loopStep is even and each byte takes the XOR
                            // path, advancing index by one.
                            int loopStep = loopState + 21;
                            loopCounter = loopStep % 128;
                            if (loopStep % 2 != 0) {
                                decoded[index] = (byte) (int) (bytes[index] * 3102604924969381171L);
                                index <<= 1;
                                continue;
                            }
                            decoded[index] = (byte) (int) (bytes[index] ^ 0x2b0eaabdaf2d6d33L);
                            index++;
                        }
                        bytes = decoded;
                    }
                    int useBytes;
                    // useBytes is 1 when the byte table exists. The loop then reads encodedBytes
                    // instead of encodedShorts.
                    if (bytes != null) {
                        int step = loopState + 105;
                        loopCounter = step % 128;
                        useBytes = 1;
                    } else {
                        useBytes = 0;
                    }
                    // count starts at 1 because the first character is already appended, so a
                    // length of 3 adds two more characters.
                    state.count = 1;
                    while (state.count < length) {
                        if ((useBytes ^ 1) != 0) {
                            short raw = (short) (int) (encodedShorts[state.debugKey--]
                                    ^ 0x2b0eaabdaf2d6d33L);
                            // Running sum of deltas. For example, previousChar 97 with raw 2,
                            // shift 0 and mask 0 gives 97 + (2 ^ 0) = 99. debugKey-- reads the
                            // table backwards.
                            state.currentChar = (char) (state.previousChar + ((short) (raw + shift) ^ mask));
                        } else {
                            byte raw = (byte) (int) (FragmentBillDetailsBinding.encodedBytes[state.debugKey--]
                                    ^ 0x2b0eaabdaf2d6d33L);
                            state.currentChar = (char) (state.previousChar + ((byte) (raw + shift) ^ mask));
                        }
                        builder.append(state.currentChar);
                        state.previousChar = state.currentChar;
                        state.count++;
                    }
                }
                // The result is passed back through the array because the method returns nothing.
                out[0] = builder.toString();
                return;
            }
            // Method.invoke wraps exceptions thrown by the target in InvocationTargetException, so
            // the underlying cause is rethrown when there is one.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable throwable) {
            // Every throwable, including a checked one, leaves unchanged through sneakyThrow. The
            // throw keyword only satisfies the compiler.
            throw sneakyThrow(throwable);
        }
    }

    // Builds a short method name from nameTable.
    private static String decodeString(byte base, byte lengthHalf, int start) {
        // The first output byte is 110 - 2 * base. index is moved by three places per unit of
        // start before table reads begin.
        int current = 110 - base * 2;
        int index = 3 - start * 3;
        byte[] table = nameTable;
        int doubled = lengthHalf * 2;
        // The length is 1 - 2 * lengthHalf, so lengthHalf must be zero or negative. For example,
        // -2 gives 5 bytes and last = 4.
        byte[] result = new byte[1 - doubled];
        int last = 0 - doubled;
        int position = -1;
        if (table == null) {
            current = index + last;
        }
        while (true) {
            position++;
            index++;
            result[position] = (byte) current;
            // The loop stops right after writing position last, so last + 1 bytes are produced.
            // Table entries are added only between bytes.
            if (position == last) {
                // With a high byte of 0, this String constructor maps each byte to the char of its
                // unsigned value.
                return new String(result, 0);
            }
            // Each next byte is the running sum of the previous byte and the next nameTable entry.
            current += table[index];
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates as is. The
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
