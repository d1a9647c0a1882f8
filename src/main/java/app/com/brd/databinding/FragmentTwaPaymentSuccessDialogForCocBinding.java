/*
 * Binds the views of the fragment_twa_payment_success_dialog_for_coc layout to typed final fields,
 * so callers reach each child without repeated lookups. The inflate overloads inflate that layout
 * and hand its root to bind, which finds every child by id and builds the binding, or throws a
 * NullPointerException naming the first id it could not find. That message's leading text comes
 * from decode, which rebuilds characters through methods fetched with MethodLookup, with buildName
 * supplying a method name. The static counters branchState and branchStep are shared by getRoot,
 * both inflate overloads and bind, and are rewritten as they run, each reduced with % 128 so it
 * stays in 0..127.
 */
package app.com.brd.databinding;

import android.graphics.PointF;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import app.reflect.CharPermuter;
import reflect.MethodLookup;

import com.google.android.material.button.MaterialButton;

import java.lang.reflect.Method;

/**
 * Holds one final field per bound view; instances come only from bind, because the constructor is
 * private.
 */
public final class FragmentTwaPaymentSuccessDialogForCocBinding implements ViewBinding {
    // Bytes from which reflective method names are built.
    private static final byte[] nameBytes = {};
    private static final int nameSeed;

    // Opaque branch counters used by the string decoder.
    private static int decodeState;
    private static int decodeStep;

    // Opaque branch counters used by the binding methods.
    private static int branchState;
    private static int branchStep;

    /**
     * Combined by XOR with a fixed constant to form the key passed to CharPermuter.permute, and
     * also passed unchanged as the third argument of the per-character method in decode.
     */
    private static long decodeKey;

    /**
     * The view passed to bind; getRoot returns it, and bind also stores the same object in
     * container.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageButton btnClose;

    @NonNull
    public final MaterialButton btnShare;

    /**
     * Refers to the same object as rootView, since bind casts the root itself rather than looking
     * up a child.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ImageView iconSuccess;

    @NonNull
    public final TextView labelAmountSent;

    @NonNull
    public final TextView labelPaidFrom;

    @NonNull
    public final TextView labelPaidTo;

    @NonNull
    public final TextView labelPaymentProcessed;

    @NonNull
    public final TextView textAmount;

    @NonNull
    public final TextView textPaidFromName;

    @NonNull
    public final TextView textPaidToName;

    static {
        nameSeed = 31;
        decodeState = 0;
        decodeStep = 1;
        branchState = 0;
        branchStep = 1;
        decodeKey = 5812971468909986734L;
    }

    /**
     * Only bind calls this, and it passes each view only after checking that it is non-null.
     */
    private FragmentTwaPaymentSuccessDialogForCocBinding(@NonNull ConstraintLayout rootView,
                                                         @NonNull ImageButton btnClose, @NonNull MaterialButton btnShare, @NonNull ConstraintLayout container,
                                                         @NonNull ImageView iconSuccess, @NonNull TextView labelAmountSent,
                                                         @NonNull TextView labelPaidFrom, @NonNull TextView labelPaidTo,
                                                         @NonNull TextView labelPaymentProcessed, @NonNull TextView textAmount,
                                                         @NonNull TextView textPaidFromName, @NonNull TextView textPaidToName) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.btnShare = btnShare;
        this.container = container;
        this.iconSuccess = iconSuccess;
        this.labelAmountSent = labelAmountSent;
        this.labelPaidFrom = labelPaidFrom;
        this.labelPaidTo = labelPaidTo;
        this.labelPaymentProcessed = labelPaymentProcessed;
        this.textAmount = textAmount;
        this.textPaidFromName = textPaidFromName;
        this.textPaidToName = textPaidToName;
    }

    @Override
    @NonNull
    public final ConstraintLayout getRoot() {
        // Starting from branchStep 1, this sets branchState to 60 and then branchStep to (60 +
        // 121) % 128 = 53.
        int step = branchStep + 59;
        int state = branchState = step % 128;
        ConstraintLayout rootView = this.rootView;
        int returnStep = state + 121;
        branchStep = returnStep % 128;
        return rootView;
    }

    // Decodes an encoded string and stores it in result[0].
    private static void decode(int seed, char[] encoded, Object[] result) {
        try {
            CharPermuter permuter = new CharPermuter();
            // The first four chars of the permuted array act as a key block: they are mixed into
            // every later char and dropped from the result.
            char[] chars = CharPermuter.permute(decodeKey ^ 0xda446ec43d8e9a58L, encoded, seed);
            permuter.index = 4;
            int step = decodeState + 47;
            decodeStep = step % 128;
            while (permuter.index < chars.length) {
                int loopStep = decodeState + 33;
                decodeStep = loopStep % 128;
                permuter.offset = permuter.index - 4;
                int position = permuter.index;
                // Each char from index 4 on is XORed with one of the four block chars, chosen by
                // index % 4; for example, index 9 uses chars[1].
                long mixed = chars[permuter.index] ^ chars[permuter.index % 4];
                long offset = permuter.offset;
                long key = decodeKey;
                Throwable failure;
                failed: {
                    char decoded;
                    try {
                        Object[] args = new Object[3];
                        args[2] = key;
                        args[1] = offset;
                        args[0] = mixed;
                        // The method is cached under an id. On a miss it is resolved from
                        // arguments computed through platform calls and a name from buildName, and
                        // it takes three longs and returns a Character.
                        Object method = MethodLookup.cached(-212998403);
                        if (method == null) {
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            int first = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 107;
                            int second = 5 - TextUtils.indexOf("", '0');
                            char third = (char) (53785 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            method = MethodLookup.resolve(first, second, third, 1294041955, false,
                                    buildName(zero, zeroCopy, (byte) zeroCopy),
                                    new Class[]{long.class, long.class, long.class});
                        }
                        decoded = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break failed;
                    }
                    // The decoded char replaces the input char in place, so the final String is
                    // built from the same array.
                    chars[position] = decoded;
                    try {
                        // Inside this loop, permuter.index changes only through this call, which
                        // receives the permuter, so the loop's progress depends on it.
                        Object[] args = {permuter, permuter};
                        Object method = MethodLookup.cached(1863778244);
                        if (method == null) {
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            float complexToFloat = TypedValue.complexToFloat(0);
                            float length = PointF.length(0.0F, 0.0F);
                            method = MethodLookup.resolve((elapsedRealtimeNanos < 0L ? -1
                                    : elapsedRealtimeNanos == 0L ? 0 : 1) + 59,
                                    6 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                                    (char) ((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 43249), -780494246, false,
                                    "", new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable e) {
                        failure = e;
                    }
                }
                // A failure inside an invoked method arrives wrapped, so its cause is thrown when
                // present; a failure with no cause is thrown as is.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            // Builds the result from everything after the four-char key block.
            result[0] = new String(chars, 4, chars.length - 4);
        } catch (Throwable thrown) {
            // rethrow lets checked throwables leave decode even though it declares no throws
            // clause.
            throw rethrow(thrown);
        }
    }

    @NonNull
    public static FragmentTwaPaymentSuccessDialogForCocBinding inflate(
            @NonNull LayoutInflater inflater) {
        int step = branchStep + 63;
        branchState = step % 128;
        // Same as inflating with no parent and without attaching.
        FragmentTwaPaymentSuccessDialogForCocBinding binding = inflate(inflater, null, false);
        int returnStep = branchState + 125;
        branchStep = returnStep % 128;
        return binding;
    }

    @NonNull
    public static FragmentTwaPaymentSuccessDialogForCocBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        int step = branchStep + 55;
        branchState = step % 128;
        // Inflates detached, so the returned view is the layout's own root and not the parent;
        // attaching is done separately below.
        View root = inflater.inflate(R.layout.fragment_twa_payment_success_dialog_for_coc, parent, false);
        // parent must be non-null whenever attachToParent is true, because addView is called on
        // it.
        if (attachToParent) {
            int attachStep = branchState + 27;
            branchStep = attachStep % 128;
            if (attachStep % 2 == 0) {
                parent.addView(root);
                ((Object) null).hashCode();
                throw null;
            }
            parent.addView(root);
        }
        FragmentTwaPaymentSuccessDialogForCocBinding binding = bind(root);
        int returnStep = branchStep + 31;
        branchState = returnStep % 128;
        return binding;
    }

    @NonNull
    public static FragmentTwaPaymentSuccessDialogForCocBinding bind(@NonNull View rootView) {
        // Holds the id currently being looked up, so after a break it still names the view that
        // was missing.
        int id;
        // Any null lookup breaks out of this block, which skips construction and falls through to
        // the exception below.
        missingId: {
            id = R.id.btn_close;
            // findChildViewById searches the descendants of rootView for the given id.
            ImageButton btnClose = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }
            int closeStep = branchStep + 43;
            branchState = closeStep % 128;

            id = R.id.btn_share;
            MaterialButton btnShare = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (btnShare == null) {
                break missingId;
            }

            // The root itself serves as container, so rootView must be a ConstraintLayout or this
            // cast throws ClassCastException.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = R.id.icon_success;
            ImageView iconSuccess = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconSuccess == null) {
                break missingId;
            }
            int iconStep = branchStep + 33;
            branchState = iconStep % 128;

            id = R.id.label_amount_sent;
            TextView labelAmountSent = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (labelAmountSent == null) {
                break missingId;
            }

            id = R.id.label_paid_from;
            TextView labelPaidFrom = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (labelPaidFrom == null) {
                break missingId;
            }

            id = R.id.label_paid_to;
            TextView labelPaidTo = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (labelPaidTo == null) {
                break missingId;
            }

            id = R.id.label_payment_processed;
            int processedStep = branchStep + 15;
            branchState = processedStep % 128;
            TextView labelPaymentProcessed = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (processedStep % 2 != 0) {
                int crash = 31 / 0;
            }
            if (labelPaymentProcessed == null) {
                break missingId;
            }

            id = R.id.text_amount;
            TextView textAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textAmount == null) {
                break missingId;
            }
            int amountStep = branchStep + 85;
            branchState = amountStep % 128;

            id = R.id.text_paid_from_name;
            TextView textPaidFromName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textPaidFromName == null) {
                break missingId;
            }

            id = R.id.text_paid_to_name;
            TextView textPaidToName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textPaidToName == null) {
                break missingId;
            }

            // Reached only when all ten lookups succeed.
            return new FragmentTwaPaymentSuccessDialogForCocBinding((ConstraintLayout) rootView, btnClose,
                    btnShare, container, iconSuccess, labelAmountSent, labelPaidFrom, labelPaidTo,
                    labelPaymentProcessed, textAmount, textPaidFromName, textPaidToName);
        }
        // getResourceName gives the full package:type/entry name of the id that failed.
        String missingId = rootView.getResources().getResourceName(id);
        // The decode seed comes from a ViewConfiguration timeout shifted right by 16 bits.
        int seed = ViewConfiguration.getJumpTapTimeout() >> 16;
        char[] encoded = {};
        Object[] result = new Object[1];
        decode(seed, encoded, result);
        // The message is the decoded text followed by the missing resource name.
        String message = ((String) result[0]).intern().concat(missingId);
        throw new NullPointerException(message);
    }

    // Builds a method name from nameBytes.
    private static String buildName(int indexArg, int lengthArg, int valueArg) {
        // Each output byte is the previous one plus a delta read from source, starting from
        // valueArg * 3 + 67.
        int value = valueArg * 3 + 67;
        byte[] source = nameBytes;
        // The output length is 1 - 4 * lengthArg, so a lengthArg of -1 gives five bytes. Reading
        // starts at source index 4 - 2 * indexArg.
        int length = 1 - lengthArg * 4;
        int index = 4 - indexArg * 2;
        byte[] out = new byte[length];
        int written;
        if (source == null) {
            index++;
            value += length;
            written = 0;
        } else {
            written = 0;
        }
        // The first byte is written before any delta is read, so the loop reads length - 1 bytes
        // from source.
        while (true) {
            int next = written + 1;
            out[written] = (byte) value;
            if (next == length) {
                // String(byte[], int) with a high byte of 0 turns each byte into a char whose high
                // byte is zero.
                return new String(out, 0);
            }
            byte delta = source[index];
            index++;
            value += delta;
            written = next;
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the throwable is thrown unchanged without a compile-time
        // check. The method never returns; its RuntimeException return type only lets callers
        // write throw rethrow(e).
        throw (T) thrown;
    }
}
