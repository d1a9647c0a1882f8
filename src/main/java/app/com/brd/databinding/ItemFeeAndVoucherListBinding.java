/*
 * Binds the views of one fee-and-voucher list row and throws a descriptive NullPointerException
 * when a required child is absent. Callers go through inflate, which inflates the row layout,
 * optionally adds it to a parent, and passes the root to bind. bind resolves each child by id and
 * fills the immutable view fields. On a missing child it builds a message through decrypt, which
 * reads encryptedChars and calls reflective helpers found by MethodLookup. The methods share the
 * static counters flowState, flowCounter and decryptState, which each call steps modulo 128 and
 * whose parity selects a branch.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.veldarex.shared.customviews.CardView20r;

import java.lang.reflect.Method;

import app.reflect.IntHolder;
import reflect.MethodLookup;

/**
 * Instances come only from bind, so every public view field holds the non-null child found for its
 * id.
 */
public final class ItemFeeAndVoucherListBinding implements ViewBinding {
    /**
     * Read by decodeName only when its length seed asks for more than one output byte.
     */
    private static final byte[] NAME_BYTES = {};
    private static final int NAME_SEED;
    /**
     * decrypt writes decryptState, and decryptCounter is read there to choose between two
     * equivalent per-character branches.
     */
    private static int decryptState;
    private static int decryptCounter;
    /**
     * Shared by the instance and static methods; each one adds a constant to one counter and
     * stores the sum modulo 128 into the other, so the values stay in 0..127.
     */
    private static int flowState;
    private static int flowCounter;
    /**
     * decrypt reads the character at offset + index from this array for each position it decodes.
     */
    private static char[] encryptedChars;
    /**
     * Passed unchanged as the third argument of the per-character decoding call in decrypt.
     */
    private static long decryptKey;

    @NonNull
    public final CardView20r card;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvAccountNo;

    @NonNull
    public final TextView tvCircle;

    @NonNull
    public final TextView tvDetails;

    @NonNull
    public final TextView tvTitle;

    static {
        NAME_SEED = 116;
        decryptState = 0;
        decryptCounter = 1;
        flowState = 0;
        flowCounter = 1;
        encryptedChars = new char[]{};
        decryptKey = -9211200443824061727L;
    }

    /**
     * Private so that construction goes through bind, which checks each view before passing it
     * here.
     */
    private ItemFeeAndVoucherListBinding(@NonNull ConstraintLayout rootView,
            @NonNull CardView20r card, @NonNull TextView tvAccountNo, @NonNull TextView tvCircle,
            @NonNull TextView tvDetails, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.card = card;
        this.tvAccountNo = tvAccountNo;
        this.tvCircle = tvCircle;
        this.tvDetails = tvDetails;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Starting from the static values, flowState is 0, so step is 53, flowCounter becomes 53
        // and parity is 1, and the root is returned.
        int step = flowState + 53;
        flowCounter = step % 128;
        int parity = step % 2;
        ConstraintLayout root = getRootLayout();
        if (parity == 0) {
            int trap = 43 / 0;
        }
        return root;
    }

    /**
     * Returns the same ConstraintLayout that bind cast from its root view, so getRoot and this
     * accessor share one object.
     */
    @NonNull
    public final ConstraintLayout getRootLayout() {
        // Continuing the trace from getRoot, flowCounter 53 plus 105 gives 158, so flowState
        // becomes 30 and the odd-step branch is skipped; then 30 plus 31 gives 61, stored as
        // flowCounter.
        int step = flowCounter + 105;
        int next = step % 128;
        flowState = next;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        // The field is final and set once in the constructor, so repeated calls yield the same
        // view.
        ConstraintLayout rootView = this.rootView;
        next += 31;
        flowCounter = next % 128;
        if (next % 2 == 0) {
            int trap = 38 / 0;
        }
        return rootView;
    }

    /**
     * Delegates with no parent and no attachment, so the row's root layout params are not
     * generated from a parent.
     */
    @NonNull
    public static ItemFeeAndVoucherListBinding inflate(@NonNull LayoutInflater inflater) {
        int step = flowState + 91;
        flowCounter = step % 128;
        ItemFeeAndVoucherListBinding binding = inflate(inflater, null, false);
        int nextStep = flowState + 7;
        flowCounter = nextStep % 128;
        return binding;
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is called on it
     * directly.
     */
    @NonNull
    public static ItemFeeAndVoucherListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        int step = flowState + 67;
        flowCounter = step % 128;
        View root;
        // Both branches inflate and attach the same way, so the parity of step changes only the
        // counter update, not the result.
        if (step % 2 == 0) {
            // Passing parent lets the inflater build layout params for it, while false keeps
            // inflate from adding the view itself.
            root = inflater.inflate(R.layout.item_fee_and_voucher_list, parent, false);
            if (attachToParent) {
                parent.addView(root);
            }
        } else {
            root = inflater.inflate(R.layout.item_fee_and_voucher_list, parent, false);
            if (attachToParent) {
                parent.addView(root);
            }
        }
        // bind throws if a required child is missing, so a returned binding always has every view
        // set.
        ItemFeeAndVoucherListBinding binding = bind(root);
        int nextStep = flowCounter + 97;
        flowState = nextStep % 128;
        return binding;
    }

    // Decodes an encrypted message from encryptedChars into out[0] via reflectively resolved helpers.
    private static void decrypt(int offset, char key, int length, Object[] out) {
        // Any throwable from the reflective calls is caught at the end and rethrown unchecked
        // through sneakyThrow.
        try {
            // The holder carries the loop position; neither loop increments holder.index itself,
            // so progress depends on the reflective call that receives the holder twice after each
            // character.
            IntHolder holder = new IntHolder();
            long[] codes = new long[length];
            holder.index = 0;
            // Only decryptState is updated here; with decryptCounter at its initial 1, step is 114
            // and decryptState becomes 114.
            int step = decryptCounter + 113;
            decryptState = step % 128;
            Throwable failure;
            while (true) {
                // The first loop fills codes with one decoded long per position; once holder.index
                // reaches length, the second loop resets it and turns the codes into characters.
                if (holder.index >= length) {
                    char[] chars = new char[length];
                    holder.index = 0;
                    while (true) {
                        // Reaching length again means every char is filled, and the result goes
                        // into out[0], the caller's one-slot array.
                        if (holder.index >= length) {
                            out[0] = new String(chars);
                            return;
                        }
                        // Each decoded long is narrowed to its low 16 bits to form one char.
                        chars[holder.index] = (char) (int) codes[holder.index];
                        try {
                            Object[] args = {holder, holder};
                            // A cached Method is tried first; resolve runs only when the cache has
                            // none for this id, and its arguments come from platform queries.
                            Object method = MethodLookup.getCached(-1087935850);
                            if (method == null) {
                                int first = 413 - ImageFormat.getBitsPerPixel(0);
                                int second = 10 - (android.os.Process.myTid() >> 22);
                                char third = (char) (ViewConfiguration.getFadingEdgeLength() >> 16);
                                byte zeroByte = (byte) 0;
                                byte minusOne = (byte) (zeroByte - 1);
                                method = MethodLookup.resolve(first, second, third, 21696264, false,
                                        decodeName(zeroByte, minusOne, (byte) (minusOne + 1)),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            // A failure leaves both loops with failure set, and control then goes
                            // to the cause-unwrapping code below.
                            failure = thrown;
                            break;
                        }
                    }
                    break;
                }
                // With decryptCounter still 1, loopStep is 122, which is even, so the else branch
                // runs; both branches perform the same three calls in the same order.
                int loopStep = decryptCounter + 121;
                decryptState = loopStep % 128;
                if (loopStep % 2 != 0) {
                    int index = holder.index;
                    // Reads the source character for this position; its int value is the only
                    // argument of the first reflective call.
                    char encrypted = encryptedChars[offset + index];
                    long code;
                    try {
                        Object[] args = {(int) encrypted};
                        Object method = MethodLookup.getCached(-723015336);
                        if (method == null) {
                            int first = (KeyEvent.getMaxKeyCode() >> 16) + 112;
                            int second = 6 - KeyEvent.getDeadChar(0, 0);
                            char third = (char) (ViewConfiguration.getScrollDefaultDelay() >> 16);
                            byte zeroByte = (byte) 0;
                            byte minusOne = (byte) (zeroByte - 1);
                            method = MethodLookup.resolve(first, second, third, 1787546822, false,
                                    decodeName(zeroByte, minusOne, (byte) (minusOne + 3)),
                                    new Class[]{int.class});
                        }
                        // The reflective result is unboxed as a Long, so the resolved method must
                        // return a long-compatible boxed value.
                        code = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break;
                    }
                    // The position, the static decryptKey and the key argument join the code as
                    // the four arguments of the decoding call.
                    long position = index;
                    long keyValue = ItemFeeAndVoucherListBinding.decryptKey;
                    long decoded;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) key;
                        args[2] = keyValue;
                        args[1] = position;
                        args[0] = code;
                        // Arguments are placed from index 3 down to 0, so the invoked method
                        // receives code, position, decryptKey and key in that order.
                        Object method = MethodLookup.getCached(-1106379734);
                        if (method == null) {
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            int first = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 534;
                            int second = 3 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                            char third = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
                            byte zeroByte = (byte) 0;
                            byte minusOne = (byte) (zeroByte - 1);
                            method = MethodLookup.resolve(first, second, third, 6396340, false,
                                    decodeName(zeroByte, minusOne, (byte) -minusOne),
                                    new Class[]{long.class, long.class, long.class, int.class});
                        }
                        decoded = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break;
                    }
                    // Stores the decoded value at the same index that was read, before the holder
                    // advances.
                    codes[index] = decoded;
                    try {
                        Object[] args = {holder, holder};
                        Object method = MethodLookup.getCached(-1087935850);
                        if (method == null) {
                            long uptimeMillis = SystemClock.uptimeMillis();
                            int first = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 413;
                            int second = (android.os.Process.myTid() >> 22) + 10;
                            char third = (char) (ViewConfiguration.getKeyRepeatDelay() >> 16);
                            byte zeroByte = (byte) 0;
                            byte minusOne = (byte) (zeroByte - 1);
                            method = MethodLookup.resolve(first, second, third, 21696264, false,
                                    decodeName(zeroByte, minusOne, (byte) (minusOne + 1)),
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                        // Success goes back to the top of the first loop, where holder.index is
                        // compared against length again.
                        continue;
                    } catch (Throwable thrown) {
                        failure = thrown;
                    }
                } else {
                    // Same steps as the other branch; only the platform values fed to resolve
                    // differ.
                    int index = holder.index;
                    char encrypted = encryptedChars[offset + index];
                    long code;
                    try {
                        Object[] args = {(int) encrypted};
                        Object method = MethodLookup.getCached(-723015336);
                        if (method == null) {
                            int first = 112 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                            int second = (android.os.Process.myPid() >> 22) + 6;
                            char third = (char) (-1 - TextUtils.indexOf("", '0'));
                            byte zeroByte = (byte) 0;
                            byte minusOne = (byte) (zeroByte - 1);
                            method = MethodLookup.resolve(first, second, third, 1787546822, false,
                                    decodeName(zeroByte, minusOne, (byte) (minusOne + 3)),
                                    new Class[]{int.class});
                        }
                        code = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break;
                    }
                    long position = index;
                    long keyValue = ItemFeeAndVoucherListBinding.decryptKey;
                    long decoded;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) key;
                        args[2] = keyValue;
                        args[1] = position;
                        args[0] = code;
                        Object method = MethodLookup.getCached(-1106379734);
                        if (method == null) {
                            int first = (ViewConfiguration.getTapTimeout() >> 16) + 535;
                            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                            int second = 4 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            char third = (char) (-1
                                    - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1));
                            byte zeroByte = (byte) 0;
                            byte minusOne = (byte) (zeroByte - 1);
                            method = MethodLookup.resolve(first, second, third, 6396340, false,
                                    decodeName(zeroByte, minusOne, (byte) -minusOne),
                                    new Class[]{long.class, long.class, long.class, int.class});
                        }
                        decoded = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break;
                    }
                    codes[index] = decoded;
                    try {
                        Object[] args = {holder, holder};
                        Object method = MethodLookup.getCached(-1087935850);
                        if (method == null) {
                            int first = View.getDefaultSize(0, 0) + 414;
                            int second = 10 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                            char third = (char) Color.alpha(0);
                            byte zeroByte = (byte) 0;
                            byte minusOne = (byte) (zeroByte - 1);
                            method = MethodLookup.resolve(first, second, third, 21696264, false,
                                    decodeName(zeroByte, minusOne, (byte) (minusOne + 1)),
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable thrown) {
                        failure = thrown;
                    }
                }
                // Reached only after a failure inside the branch, because every successful path
                // either continues or returns.
                break;
            }
            // Method.invoke wraps exceptions from the target in InvocationTargetException, so the
            // cause is rethrown when present to surface the helper's own exception.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // Lets checked throwables leave a method with no throws clause.
            throw sneakyThrow(undeclared);
        }
    }

    @NonNull
    public static ItemFeeAndVoucherListBinding bind(@NonNull View rootView) {
        // id always names the child being looked up, so the error path can report which view was
        // missing.
        int id = R.id.card;
        // findChildViewById searches beneath rootView, and a null result sends control to the
        // error path with id still set to the card.
        CardView20r card = (CardView20r) ViewBindings.findChildViewById(rootView, R.id.card);
        if (card != null) {
            // Continues the shared counters; on the path that reaches the lookups below, step is
            // even.
            int step = flowCounter + 5;
            flowState = step % 128;
            if (step % 2 != 0) {
                TextView tvAccountNo = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvAccountNo);
                ((Object) null).hashCode();
                throw null;
            }
            // A missing tvAccountNo goes to the else branch, which sets id before falling through.
            TextView tvAccountNo = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvAccountNo);
            if (tvAccountNo != null) {
                int nextStep = flowState + 59;
                flowCounter = nextStep % 128;
                // id is updated before each lookup, so a null result leaves it pointing at the
                // view that was missing.
                id = R.id.tvCircle;
                TextView tvCircle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvCircle);
                if (tvCircle != null) {
                    id = R.id.tvDetails;
                    TextView tvDetails = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvDetails);
                    if (tvDetails != null) {
                        id = R.id.tvTitle;
                        TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvTitle);
                        if (tvTitle != null) {
                            // The root itself must be a ConstraintLayout, or this cast fails with
                            // ClassCastException before a binding is built.
                            ConstraintLayout layout = (ConstraintLayout) rootView;
                            return new ItemFeeAndVoucherListBinding(layout, card, tvAccountNo, tvCircle,
                                    tvDetails, tvTitle);
                        }
                    }
                }
            } else {
                // Needed because this lookup happens before id is advanced, unlike the later
                // lookups.
                id = R.id.tvAccountNo;
            }
        }
        // getResourceName returns the full package:type/entry name of the missing id, appended to
        // the message.
        String resourceName = rootView.getResources().getResourceName(id);
        // The trimmed length of an empty string is 0, so decoding starts at the first element of
        // encryptedChars.
        int offset = TextUtils.getTrimmedLength("");
        // Addition binds tighter than the shift; thread priorities range from -20 to 19, so
        // priority + 20 is 0..39 and shifting by 6 gives 0, leaving key at 29794.
        char key = (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 29794);
        // For any double-tap timeout below 65536 ms the shift yields 0, so 31 characters are
        // decoded.
        int length = 31 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
        Object[] out = new Object[1];
        // decrypt returns its result through out[0] instead of a return value.
        decrypt(offset, key, length, out);
        // Interning returns the canonical String for the decoded prefix, which then receives the
        // resource name to form the exception message.
        String message = ((String) out[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    // Builds a reflective member name from NAME_BYTES.
    private static String decodeName(short lengthSeed, byte indexSeed, short valueSeed) {
        // The output holds 1 - 2 * lengthSeed bytes; every call here passes 0, so the result is a
        // single byte.
        int doubled = lengthSeed * 2;
        int value = 109 - valueSeed * 2;
        byte[] source = NAME_BYTES;
        // With indexSeed -1, reading starts at NAME_BYTES[4] after the pre-increment in the loop.
        int sourceIndex = indexSeed + 4;
        // With lengthSeed 0, last is also 0, so the loop stores the first value and returns before
        // reading NAME_BYTES.
        byte[] result = new byte[1 - doubled];
        int last = 0 - doubled;
        int pos;
        // NAME_BYTES is initialized to an array, so the non-null branch is the one taken.
        if (source == null) {
            value = -value + last;
            pos = 0;
        } else {
            pos = 0;
        }
        // Each pass writes one byte, then either stops at last or subtracts the next source byte
        // from the running value.
        while (true) {
            result[pos] = (byte) value;
            int nextPos = pos + 1;
            if (pos == last) {
                // The deprecated String(byte[], int) constructor sets the high byte of each char
                // to 0, so each byte maps to one char.
                return new String(result, 0);
            }
            sourceIndex++;
            value = -source[sourceIndex] + value;
            pos = nextPos;
        }
    }

    /**
     * At the call site T is inferred as RuntimeException, so the checked-exception rule is met
     * while the original throwable is rethrown unchanged; the return type lets callers write
     * throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
