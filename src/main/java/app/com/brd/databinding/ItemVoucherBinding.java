/*
 * Holds typed references to the views of the item_voucher layout and builds them either by
 * inflating that layout or by binding an existing view tree. inflate(LayoutInflater) delegates to
 * the three-argument inflate, which inflates the layout and hands the resulting root to bind. bind
 * looks up each child id in a fixed order and calls the private constructor only when all sixteen
 * children are found. When a child is missing, bind builds an error message through decode, which
 * calls reflectively resolved helpers whose names come from decodeName, and throws a
 * NullPointerException with the missing view's resource name appended. Static step counters are
 * rewritten by getRoot, getRootView, inflate, bind and decode, and are shared by all of them.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.button.MaterialButton;

import java.lang.reflect.Method;

import app.reflect.CounterHolder;
import reflect.MethodLookup;

/**
 * Instances cannot change after construction: every view field is final and set once by the
 * private constructor, and only bind calls that constructor.
 */
public final class ItemVoucherBinding implements ViewBinding {
    /**
     * Byte table read by decodeName, indexed from offset*3+4 upward, one entry per output byte
     * after the first.
     */
    private static final byte[] encodedNameBytes = {};
    private static final int nameSeed = 209;
    /**
     * Step counters shared across all calls; each is reassigned as another counter plus a
     * constant, reduced modulo 128, so once written they stay within 0..127.
     */
    private static int decodeState = 0;
    private static int decodeStep = 1;
    private static int flowCounter = 0;
    private static int flowState = 1;
    /**
     * Key and mask characters mixed into each decode round: firstMask and firstKey feed the update
     * of block[1], secondMask and secondKey the update of block[0].
     */
    private static char secondMask = '\u00f4';
    private static char secondKey = '\u2c6e';
    private static char firstMask = '\u7bb0';
    private static char firstKey = '\u983f';
    /**
     * Root of the layout; bind casts the view it is given to ConstraintLayout before it is stored
     * here.
     */
    private final ConstraintLayout rootView;
    /**
     * Public view references that are never null, because bind returns a binding only after every
     * lookup has succeeded.
     */
    public final MaterialButton btnPay;
    public final ImageView ivDueDate;
    public final ImageView ivValidTill;
    public final ImageView ivVoucherDate;
    public final TextView lblAmount;
    public final TextView lblDueDate;
    public final TextView lblPayAfter;
    public final TextView lblPayBefore;
    public final TextView lblValidTill;
    public final TextView lblVoucherNumber;
    public final TextView tvAmount;
    public final TextView tvDueDate;
    public final TextView tvPayableAfter;
    public final TextView tvPayableBefore;
    public final TextView tvValidTill;
    public final TextView tvVoucherDate;

    @Override
    public final View getRoot() {
        // Returns the same layout as getRootView to meet the ViewBinding contract; the counter
        // arithmetic around the call only updates shared static state.
        int step = flowCounter + 89;
        flowState = step % 128;
        ConstraintLayout root;
        if (step % 2 == 0) {
            root = getRootView();
            int crash = 64 / 0;
        } else {
            root = getRootView();
        }
        int nextStep = flowCounter + 113;
        flowState = nextStep % 128;
        if (nextStep % 2 == 0) {
            throw null;
        }
        return root;
    }

    private ItemVoucherBinding(ConstraintLayout rootView, MaterialButton btnPay, ImageView ivDueDate,
            ImageView ivValidTill, ImageView ivVoucherDate, TextView lblAmount, TextView lblDueDate,
            TextView lblPayAfter, TextView lblPayBefore, TextView lblValidTill, TextView lblVoucherNumber,
            TextView tvAmount, TextView tvDueDate, TextView tvPayableAfter, TextView tvPayableBefore,
            TextView tvValidTill, TextView tvVoucherDate) {
        // Stores the views found by bind without checking them, relying on bind to have rejected
        // any null.
        this.rootView = rootView;
        this.btnPay = btnPay;
        this.ivDueDate = ivDueDate;
        this.ivValidTill = ivValidTill;
        this.ivVoucherDate = ivVoucherDate;
        this.lblAmount = lblAmount;
        this.lblDueDate = lblDueDate;
        this.lblPayAfter = lblPayAfter;
        this.lblPayBefore = lblPayBefore;
        this.lblValidTill = lblValidTill;
        this.lblVoucherNumber = lblVoucherNumber;
        this.tvAmount = tvAmount;
        this.tvDueDate = tvDueDate;
        this.tvPayableAfter = tvPayableAfter;
        this.tvPayableBefore = tvPayableBefore;
        this.tvValidTill = tvValidTill;
        this.tvVoucherDate = tvVoucherDate;
    }

    // Decrypts the text in two-char blocks, 16 rounds each, using reflectively resolved helper methods.
    private static void decode(int length, char[] cipherText, Object[] result) {
        // Any failure inside, including exceptions unwrapped from the reflective calls, is
        // rethrown unchanged through sneakyThrow, so callers see the original exception type.
        try {
            // holder.counter is the read position into cipherText; within this method it is only
            // reset to 0 here, so the loop depends on the reflective call after each block to move
            // it forward.
            CounterHolder holder = new CounterHolder();
            char[] plain = new char[cipherText.length];
            holder.counter = 0;
            // block holds the pair being transformed; its two chars are updated alternately, and
            // each new value feeds the next update of the other.
            char[] block = new char[2];
            while (holder.counter < cipherText.length) {
                // decodeStep is never assigned, so step is always 50 and the even branch runs,
                // loading cipherText[counter] and cipherText[counter+1] and starting at round 0;
                // cipherText therefore needs an even length.
                int step = decodeStep + 49;
                decodeState = step % 128;
                int parity = step % 2;
                // sum restarts at 58224 for every block and drops by 40503 after each round, so it
                // is 17721 after the first round and -22782 after the second.
                int sum = 58224;
                int round;
                if (parity != 0) {
                    block[1] = cipherText[holder.counter];
                    block[1] = cipherText[holder.counter];
                    round = 1;
                } else {
                    block[0] = cipherText[holder.counter];
                    block[1] = cipherText[holder.counter + 1];
                    round = 0;
                }
                while (true) {
                    Throwable error;
                    roundLoop: {
                        // Each round makes two reflective calls: the first turns block[1] into a
                        // new char derived from block[0], the second turns block[0] into a new
                        // char derived from the updated block[1].
                        if (round < 16) {
                            char high = block[1];
                            char low = block[0];
                            // Java binds + tighter than ^, so this is (low + sum) XOR ((low << 4)
                            // + c), where c is the low 16 bits of firstMask XORed with the long
                            // constant; mixedNext has the same shape with secondMask.
                            int mixed = low + sum ^ (low << 4) + (char) (int) (firstMask ^ 0x6ca76092893fc2dL);
                            int shifted = low >>> 5;
                            char key = firstKey;
                            char charValue;
                            try {
                                // Arguments are ordered as partner char, mixed value, shifted
                                // value and key, matching the four-int signature given to
                                // resolveMethod; the helper returns a Character that is unboxed
                                // into charValue.
                                Object[] args = new Object[4];
                                args[3] = (int) key;
                                args[2] = shifted;
                                args[1] = mixed;
                                args[0] = (int) high;
                                // findObject is tried first with the same id in both halves of a
                                // round; only when it returns null is the method resolved through
                                // resolveMethod, using arguments built from platform calls plus
                                // constants and a name from decodeName.
                                Object method = MethodLookup.findObject(-1840227751);
                                if (method == null) {
                                    int first = Color.argb(0, 0, 0, 0) + 392;
                                    int second = TextUtils.getOffsetBefore("", 0) + 10;
                                    char third = (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 52783);
                                    byte start = (byte) 0;
                                    byte next = (byte) start;
                                    method = MethodLookup.resolveMethod(first, second, third, 742145991, false,
                                            decodeName(start, next, (byte) next),
                                            new Class[]{int.class, int.class, int.class, int.class});
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break roundLoop;
                            }
                            block[1] = charValue;
                            char current = block[0];
                            int mixedNext = charValue + sum
                                    ^ (charValue << 4) + (char) (int) (secondMask ^ 0x6ca76092893fc2dL);
                            int shiftedNext = charValue >>> 5;
                            char keyNext = secondKey;
                            char charValueNext;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) keyNext;
                                args[2] = shiftedNext;
                                args[1] = mixedNext;
                                args[0] = (int) current;
                                Object method = MethodLookup.findObject(-1840227751);
                                if (method == null) {
                                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                    int first = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)
                                            + 391;
                                    int second = TextUtils.indexOf("", "") + 10;
                                    float pointLength = PointF.length(0.0F, 0.0F);
                                    char third = (char) (52783 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1));
                                    byte start = (byte) 0;
                                    byte next = (byte) start;
                                    method = MethodLookup.resolveMethod(first, second, third, 742145991, false,
                                            decodeName(start, next, (byte) next),
                                            new Class[]{int.class, int.class, int.class, int.class});
                                }
                                charValueNext = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break roundLoop;
                            }
                            block[0] = charValueNext;
                            // sum is lowered only after both halves of the round have used the
                            // current value.
                            sum -= 40503;
                            round++;
                            continue;
                        }
                        // After sixteen rounds the finished pair is written at the current read
                        // position, so plain mirrors cipherText index for index.
                        plain[holder.counter] = block[0];
                        plain[holder.counter + 1] = block[1];
                        try {
                            // The second helper receives the holder twice; it is the only code in
                            // the loop that can advance holder.counter.
                            Object[] args = {holder, holder};
                            Object method = MethodLookup.findObject(874239138);
                            if (method == null) {
                                float complexToFloat = TypedValue.complexToFloat(0);
                                int first = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 408;
                                int second = KeyEvent.keyCodeFromString("") + 6;
                                char third = (char) ExpandableListView.getPackedPositionType(0L);
                                byte start = (byte) 0;
                                byte next = (byte) (start + 1);
                                method = MethodLookup.resolveMethod(first, second, third, -1971867332, false,
                                        decodeName(start, next, (byte) (next - 1)),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break roundLoop;
                        }
                        // The break leaves the inner while(true) and returns to the outer loop,
                        // which tests the next read position.
                        int nextStep = decodeStep + 53;
                        decodeState = nextStep % 128;
                        break;
                    }
                    // Method.invoke wraps an exception thrown by the helper in one whose cause is
                    // the original; rethrowing the cause surfaces that original, and a failure
                    // without a cause is rethrown itself.
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
            }
            // Only the first length chars of plain become the result, so length must not exceed
            // cipherText.length; the string goes back through result[0] because the method returns
            // nothing.
            result[0] = new String(plain, 0, length);
        } catch (Throwable failure) {
            throw sneakyThrow(failure);
        }
    }

    public final ConstraintLayout getRootView() {
        // Returns the stored root layout; flowState and flowCounter are both rewritten on the way.
        int step = flowCounter + 115;
        int state = step % 128;
        flowState = state;
        ConstraintLayout rootView;
        if (step % 2 == 0) {
            rootView = this.rootView;
            int crash = 37 / 0;
        } else {
            rootView = this.rootView;
        }
        state += 77;
        flowCounter = state % 128;
        if (state % 2 != 0) {
            throw null;
        }
        return rootView;
    }

    public static ItemVoucherBinding inflate(LayoutInflater layoutInflater) {
        // Form with no parent, which inflates the layout without attaching it anywhere.
        int step = flowState + 117;
        flowCounter = step % 128;
        ItemVoucherBinding binding = inflate(layoutInflater, null, false);
        int nextStep = flowState + 19;
        flowCounter = nextStep % 128;
        if (nextStep % 2 != 0) {
            int crash = 78 / 0;
        }
        return binding;
    }

    public static ItemVoucherBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflates item_voucher, optionally adds it to viewGroup, and binds the resulting root.
        int step = flowCounter + 89;
        flowState = step % 128;
        View inflate;
        if (step % 2 == 0) {
            inflate = layoutInflater.inflate(R.layout.item_voucher, viewGroup, true);
            if (attachToParent) {
                viewGroup.addView(inflate);
            }
        } else {
            // The layout is inflated detached and added to viewGroup only when attachToParent is
            // true, so viewGroup may be null only when attachToParent is false.
            inflate = layoutInflater.inflate(R.layout.item_voucher, viewGroup, false);
            if (attachToParent) {
                viewGroup.addView(inflate);
            }
        }
        // Binding fails with a NullPointerException naming the first expected child id the
        // inflated layout lacks.
        ItemVoucherBinding bind = bind(inflate);
        int nextStep = flowState + 55;
        flowCounter = nextStep % 128;
        if (nextStep % 2 != 0) {
            throw null;
        }
        return bind;
    }

    public static ItemVoucherBinding bind(View view) {
        // Looks up each child by id beneath view, in declaration order, and returns a binding only
        // when all sixteen are present.
        int step = flowCounter + 9;
        flowState = step % 128;
        int parity = step % 2;
        // missingId starts as the first id looked up and is moved to each next id just before its
        // lookup, so when a lookup yields null it already names that view.
        int missingId = R.id.btnPay;
        if (parity == 0) {
            MaterialButton btnPay = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btnPay);
            throw null;
        }
        MaterialButton btnPay = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btnPay);
        // Every null lookup leaves this block, by falling through or by break, and reaches the
        // error path below with missingId set.
        missing: {
            if (btnPay != null) {
                missingId = R.id.ivDueDate;
                ImageView ivDueDate = (ImageView) ViewBindings.findChildViewById(view, R.id.ivDueDate);
                if (ivDueDate != null) {
                    int validTillStep = flowCounter + 89;
                    flowState = validTillStep % 128;
                    if (validTillStep % 2 == 0) {
                        ImageView ivValidTill = (ImageView) ViewBindings.findChildViewById(view, R.id.ivValidTill);
                        throw null;
                    }
                    ImageView ivValidTill = (ImageView) ViewBindings.findChildViewById(view, R.id.ivValidTill);
                    if (ivValidTill != null) {
                        missingId = R.id.ivVoucherDate;
                        ImageView ivVoucherDate = (ImageView) ViewBindings.findChildViewById(view, R.id.ivVoucherDate);
                        if (ivVoucherDate != null) {
                            int amountStep = flowCounter + 27;
                            flowState = amountStep % 128;
                            int amountParity = amountStep % 2;
                            missingId = R.id.lblAmount;
                            TextView lblAmount;
                            if (amountParity == 0) {
                                lblAmount = (TextView) ViewBindings.findChildViewById(view, R.id.lblAmount);
                                int crash = 54 / 0;
                                if (lblAmount == null) {
                                    break missing;
                                }
                            } else {
                                lblAmount = (TextView) ViewBindings.findChildViewById(view, R.id.lblAmount);
                                if (lblAmount == null) {
                                    break missing;
                                }
                            }
                            int dueDateStep = flowState + 77;
                            flowCounter = dueDateStep % 128;
                            missingId = R.id.lblDueDate;
                            TextView lblDueDate = (TextView) ViewBindings.findChildViewById(view, R.id.lblDueDate);
                            if (lblDueDate != null) {
                                missingId = R.id.lblPayAfter;
                                TextView lblPayAfter = (TextView) ViewBindings.findChildViewById(view, R.id.lblPayAfter);
                                if (lblPayAfter != null) {
                                    int payBeforeStep = flowCounter + 65;
                                    flowState = payBeforeStep % 128;
                                    missingId = R.id.lblPayBefore;
                                    TextView lblPayBefore = (TextView) ViewBindings.findChildViewById(view, R.id.lblPayBefore);
                                    if (lblPayBefore != null) {
                                        missingId = R.id.lblValidTill;
                                        TextView lblValidTill = (TextView) ViewBindings.findChildViewById(view, R.id.lblValidTill);
                                        if (lblValidTill != null) {
                                            missingId = R.id.lblVoucherNumber;
                                            TextView lblVoucherNumber = (TextView) ViewBindings.findChildViewById(view, R.id.lblVoucherNumber);
                                            if (lblVoucherNumber != null) {
                                                missingId = R.id.tvAmount;
                                                TextView tvAmount = (TextView) ViewBindings.findChildViewById(view, R.id.tvAmount);
                                                if (tvAmount != null) {
                                                    missingId = R.id.tvDueDate;
                                                    TextView tvDueDate = (TextView) ViewBindings.findChildViewById(view, R.id.tvDueDate);
                                                    if (tvDueDate != null) {
                                                        missingId = R.id.tvPayableAfter;
                                                        TextView tvPayableAfter = (TextView) ViewBindings.findChildViewById(view, R.id.tvPayableAfter);
                                                        if (tvPayableAfter != null) {
                                                            missingId = R.id.tvPayableBefore;
                                                            TextView tvPayableBefore = (TextView) ViewBindings.findChildViewById(view, R.id.tvPayableBefore);
                                                            if (tvPayableBefore != null) {
                                                                missingId = R.id.tvValidTill;
                                                                TextView tvValidTill = (TextView) ViewBindings.findChildViewById(view, R.id.tvValidTill);
                                                                if (tvValidTill != null) {
                                                                    missingId = R.id.tvVoucherDate;
                                                                    TextView tvVoucherDate = (TextView) ViewBindings.findChildViewById(view, R.id.tvVoucherDate);
                                                                    if (tvVoucherDate != null) {
                                                                        // view itself becomes the root and must be a
                                                                        // ConstraintLayout, or this cast throws
                                                                        // ClassCastException.
                                                                        return new ItemVoucherBinding((ConstraintLayout) view, btnPay, ivDueDate, ivValidTill, ivVoucherDate, lblAmount, lblDueDate, lblPayAfter, lblPayBefore, lblValidTill, lblVoucherNumber, tvAmount, tvDueDate, tvPayableAfter, tvPayableBefore, tvValidTill, tvVoucherDate);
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
                        }
                    } else {
                        // The ivValidTill lookup is the only one not preceded by a missingId
                        // update, so the id is set here when that view is null.
                        missingId = R.id.ivValidTill;
                    }
                }
            }
        }
        // getResourceName gives the full package:type/entry name of the missing id, which becomes
        // the tail of the exception message.
        String resourceName = view.getResources().getResourceName(missingId);
        int messageLength = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 31;
        char[] cipherText = {};
        Object[] result = new Object[1];
        // decode writes the message prefix into result[0]; intern returns the pooled instance of
        // that text before the resource name is concatenated.
        decode(messageLength, cipherText, result);
        String message = ((String) result[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    // Builds a lookup name from the encoded byte table, starting at the given seed and offset.
    private static String decodeName(int count, byte seed, int offset) {
        // The first output byte is seed*3+118; each later byte is the previous value minus the
        // next table entry, read from index offset*3+4 upward.
        int value = seed * 3 + 118;
        // The output has count*3+1 bytes, so for count 2 that is 7 bytes, and writing stops after
        // position last.
        int last = count * 3;
        byte[] source = encodedNameBytes;
        int index = offset * 3 + 4;
        byte[] out = new byte[last + 1];
        build: {
            int delta;
            int position;
            if (source == null) {
                delta = last;
                position = 0;
            } else {
                int current = 0;
                out[current] = (byte) value;
                position = current + 1;
                // With count 0, last is 0 and the single seed byte is the whole result, so no
                // table entry is read.
                if (current == last) {
                    break build;
                }
                delta = source[index];
            }
            while (true) {
                index++;
                // The subtraction runs in int and the byte cast keeps only the low eight bits, so
                // wraparound is harmless.
                value += -delta;
                int current = position;
                out[current] = (byte) value;
                position = current + 1;
                if (current == last) {
                    break;
                }
                delta = source[index];
            }
        }
        // String(byte[], int hibyte) builds one char per byte, placing hibyte in the high eight
        // bits, so a hibyte of 0 maps each byte directly to a char in the range 0..255.
        return new String(out, 0);
    }

    // Rethrows any throwable without requiring it to be declared.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown as it is; the
        // declared RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
