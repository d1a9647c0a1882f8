/*
 * Binds the child views of the review-payment layout to typed public fields. Both inflate methods
 * inflate the layout without attaching it, optionally add it to the given parent, and pass the
 * result to bind. bind looks up all 21 children by id in a fixed order and builds an instance only
 * if every lookup finds a view. Otherwise it throws a NullPointerException whose message is a
 * decoded prefix joined to the missing child's resource name. Nearly every method also updates the
 * static counters mod 128; these are shared by all instances and threads and have no effect on
 * which views are found.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.text.AndroidCharacter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.card.MaterialCardView;

import java.lang.reflect.Method;

import app.reflect.CounterHolder;
import reflect.MethodLookup;

/**
 * Instances come only from bind through the private constructor, so every public field of a built
 * binding refers to a view that was found in the inflated tree.
 */
public final class LayoutCurrencyConversionReviewPaymentBinding implements ViewBinding {

    /**
     * Source bytes for buildName. Every call here passes a count of 0, so buildName writes one
     * byte and never indexes this array.
     */
    private static final byte[] NAME_BYTES = {};
    private static final int NAME_SEED = 95;
    /**
     * These four counters are each reassigned as some counter plus a small constant, mod 128, so
     * their values stay within 0..127.
     */
    private static int decodeCounter = 0;
    private static int decodeState = 1;
    private static int bindCounter = 0;
    private static int bindState = 1;
    /**
     * The four cipherKey chars are the round keys for decode. cipherKey2 and cipherKey0 are XORed
     * with a long constant and cut to 16 bits inside the mixing sums. cipherKey3 and cipherKey1
     * are passed unchanged as the fourth argument of the reflective round call.
     */
    private static char cipherKey0 = '\u5bf7';
    private static char cipherKey1 = '\u3274';
    private static char cipherKey2 = '\u306f';
    private static char cipherKey3 = '\u5c1e';
    /**
     * Each public view field is final and assigned once, in the constructor.
     */
    public final TextView accountNumber;
    public final TextView accountNumberText;
    public final TextView consumerNumberText;
    public final TextView consumerNumberValue;
    public final ImageView cvAmountCardShadow;
    public final MaterialCardView cvReview;
    public final TextView dateText;
    public final TextView dateTextDue;
    public final TextView dueDateValue;
    public final LinearLayout gradientView;
    public final ImageView iconAccount;
    public final TextView payFromName;
    public final TextView payToName;
    public final TextView paymentTypeText;
    public final TextView paymentTypeValue;
    public final TextView secondText;
    public final TextView secondTextValue;
    public final LinearLayout topView;
    public final TextView transactionDate;
    public final TextView tvPayTo;
    public final ImageView type;
    /**
     * This is the view that was passed to bind, cast to ConstraintLayout, so bind fails with a
     * ClassCastException if the layout's root is another type.
     */
    private final ConstraintLayout rootView;

    /**
     * Stores references only and performs no checks; null-safety comes from bind, which calls this
     * only after every lookup has succeeded.
     */
    private LayoutCurrencyConversionReviewPaymentBinding(ConstraintLayout rootView, TextView accountNumber, TextView accountNumberText, TextView consumerNumberText, TextView consumerNumberValue, ImageView cvAmountCardShadow, MaterialCardView cvReview, TextView dateText, TextView dateTextDue, TextView dueDateValue, LinearLayout gradientView, ImageView iconAccount, TextView payFromName, TextView payToName, TextView paymentTypeText, TextView paymentTypeValue, TextView secondText, TextView secondTextValue, LinearLayout topView, TextView transactionDate, TextView tvPayTo, ImageView type) {
        this.rootView = rootView;
        this.accountNumber = accountNumber;
        this.accountNumberText = accountNumberText;
        this.consumerNumberText = consumerNumberText;
        this.consumerNumberValue = consumerNumberValue;
        this.cvAmountCardShadow = cvAmountCardShadow;
        this.cvReview = cvReview;
        this.dateText = dateText;
        this.dateTextDue = dateTextDue;
        this.dueDateValue = dueDateValue;
        this.gradientView = gradientView;
        this.iconAccount = iconAccount;
        this.payFromName = payFromName;
        this.payToName = payToName;
        this.paymentTypeText = paymentTypeText;
        this.paymentTypeValue = paymentTypeValue;
        this.secondText = secondText;
        this.secondTextValue = secondTextValue;
        this.topView = topView;
        this.transactionDate = transactionDate;
        this.tvPayTo = tvPayTo;
        this.type = type;
    }

    /**
     * Returns the same object as getRootLayout, typed as View to satisfy ViewBinding.
     */
    @Override
    @NonNull
    public final View getRoot() {
        // For example, bindCounter 0 gives bindState 79; neither counter update changes the
        // returned root.
        int step = bindCounter + 79;
        bindState = step % 128;
        ConstraintLayout root = getRootLayout();
        int step2 = bindCounter + 81;
        bindState = step2 % 128;
        return root;
    }

    @NonNull
    public final ConstraintLayout getRootLayout() {
        // bindCounter is read once into a local, so both bindState updates in this method derive
        // from the value seen on entry, even if another thread changes the field meanwhile.
        int counter = bindCounter;
        int step = counter + 85;
        bindState = step % 128;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        ConstraintLayout rootView = this.rootView;
        // Starting from the entry value, bindState becomes (entry + 21) % 128; for example, entry
        // 120 gives 13.
        counter += 21;
        bindState = counter % 128;
        return rootView;
    }

    /**
     * Delegates with a null parent and no attach, so the caller must add getRoot() to a hierarchy
     * itself. Without a parent, the root's layout params from the XML are not applied.
     */
    @NonNull
    public static LayoutCurrencyConversionReviewPaymentBinding inflate(@NonNull LayoutInflater layoutInflater) {
        int step = bindState + 89;
        bindCounter = step % 128;
        LayoutCurrencyConversionReviewPaymentBinding inflate = inflate(layoutInflater, null, false);
        int step2 = bindCounter + 119;
        bindState = step2 % 128;
        if (step2 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return inflate;
    }

    /**
     * Inflation always passes attachToRoot false. The parent only supplies layout params, and
     * attaching happens explicitly below.
     */
    @NonNull
    public static LayoutCurrencyConversionReviewPaymentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        int step = bindState + 69;
        bindCounter = step % 128;
        View inflate = layoutInflater.inflate(R.layout.layout_currency_conversion_review_payment, viewGroup, false);
        // When attachToParent is true the parent must be non-null, or addView throws a
        // NullPointerException. The view is added before bind runs, so a failed bind still leaves
        // it attached.
        if (attachToParent) {
            viewGroup.addView(inflate);
            int step2 = bindCounter + 93;
            bindState = step2 % 128;
        }
        // Either returns a complete binding or throws; it never returns null.
        return bind(inflate);
    }

    /**
     * ViewBindings.findChildViewById returns null when the view is not a ViewGroup, and otherwise
     * asks each direct child for the id. The nesting stops at the first null. Only the last step's
     * ImageView result still goes through its own null check before the constructor runs.
     */
    @NonNull
    public static LayoutCurrencyConversionReviewPaymentBinding bind(@NonNull View view) {
        // i always holds the id currently being looked up. When a lookup returns null, control
        // falls through to the error path with i naming exactly that missing child.
        int i = R.id.account_number;
        TextView accountNumber = (TextView) ViewBindings.findChildViewById(view, R.id.account_number);
        if (accountNumber != null) {
            i = R.id.account_number_text;
            TextView accountNumberText = (TextView) ViewBindings.findChildViewById(view, R.id.account_number_text);
            if (accountNumberText != null) {
                // The counter updates between lookups only touch the static fields; the views
                // found and their order do not depend on them.
                int step = bindState + 81;
                bindCounter = step % 128;
                i = R.id.consumer_number_text;
                TextView consumerNumberText = (TextView) ViewBindings.findChildViewById(view, R.id.consumer_number_text);
                if (consumerNumberText != null) {
                    i = R.id.consumer_number_value;
                    TextView consumerNumberValue = (TextView) ViewBindings.findChildViewById(view, R.id.consumer_number_value);
                    if (consumerNumberValue != null) {
                        i = R.id.cvAmountCardShadow;
                        ImageView cvAmountCardShadow = (ImageView) ViewBindings.findChildViewById(view, R.id.cvAmountCardShadow);
                        if (cvAmountCardShadow != null) {
                            i = R.id.cvReview;
                            MaterialCardView cvReview = (MaterialCardView) ViewBindings.findChildViewById(view, R.id.cvReview);
                            if (cvReview != null) {
                                i = R.id.date_text;
                                TextView dateText = (TextView) ViewBindings.findChildViewById(view, R.id.date_text);
                                if (dateText != null) {
                                    int step2 = bindState + 113;
                                    bindCounter = step2 % 128;
                                    i = R.id.date_text_due;
                                    TextView dateTextDue = (TextView) ViewBindings.findChildViewById(view, R.id.date_text_due);
                                    if (dateTextDue != null) {
                                        i = R.id.due_date_value;
                                        TextView dueDateValue = (TextView) ViewBindings.findChildViewById(view, R.id.due_date_value);
                                        if (dueDateValue != null) {
                                            i = R.id.gradient_view;
                                            LinearLayout gradientView = (LinearLayout) ViewBindings.findChildViewById(view, R.id.gradient_view);
                                            if (gradientView != null) {
                                                int step3 = bindCounter + 15;
                                                bindState = step3 % 128;
                                                i = R.id.icon_account;
                                                ImageView iconAccount = (ImageView) ViewBindings.findChildViewById(view, R.id.icon_account);
                                                if (iconAccount != null) {
                                                    int step4 = bindCounter + 65;
                                                    bindState = step4 % 128;
                                                    i = R.id.pay_from_name;
                                                    TextView payFromName = (TextView) ViewBindings.findChildViewById(view, R.id.pay_from_name);
                                                    if (payFromName != null) {
                                                        i = R.id.pay_to_name;
                                                        TextView payToName = (TextView) ViewBindings.findChildViewById(view, R.id.pay_to_name);
                                                        if (payToName != null) {
                                                            i = R.id.payment_type_text;
                                                            TextView paymentTypeText = (TextView) ViewBindings.findChildViewById(view, R.id.payment_type_text);
                                                            if (paymentTypeText != null) {
                                                                int step5 = bindState + 31;
                                                                bindCounter = step5 % 128;
                                                                i = R.id.payment_type_value;
                                                                TextView paymentTypeValue = (TextView) ViewBindings.findChildViewById(view, R.id.payment_type_value);
                                                                if (paymentTypeValue != null) {
                                                                    i = R.id.second_text;
                                                                    TextView secondText = (TextView) ViewBindings.findChildViewById(view, R.id.second_text);
                                                                    if (secondText != null) {
                                                                        i = R.id.second_text_value;
                                                                        TextView secondTextValue = (TextView) ViewBindings.findChildViewById(view, R.id.second_text_value);
                                                                        if (secondTextValue != null) {
                                                                            i = R.id.top_view;
                                                                            LinearLayout topView = (LinearLayout) ViewBindings.findChildViewById(view, R.id.top_view);
                                                                            if (topView != null) {
                                                                                i = R.id.transaction_date;
                                                                                TextView transactionDate = (TextView) ViewBindings.findChildViewById(view, R.id.transaction_date);
                                                                                if (transactionDate != null) {
                                                                                    i = R.id.tvPayTo;
                                                                                    TextView tvPayTo = (TextView) ViewBindings.findChildViewById(view, R.id.tvPayTo);
                                                                                    if (tvPayTo != null) {
                                                                                        int step6 = bindCounter + 13;
                                                                                        bindState = step6 % 128;
                                                                                        // Both branches perform the same lookup for the type
                                                                                        // ImageView; only the counter parity chooses between
                                                                                        // them.
                                                                                        i = R.id.type;
                                                                                        ImageView type;
                                                                                        if (step6 % 2 == 0) {
                                                                                            type = (ImageView) ViewBindings.findChildViewById(view, R.id.type);
                                                                                            int crash = 26 / 0;
                                                                                        } else {
                                                                                            type = (ImageView) ViewBindings.findChildViewById(view, R.id.type);
                                                                                        }
                                                                                        if (type != null) {
                                                                                            // The root is cast here, after every child has been
                                                                                            // found.
                                                                                            return new LayoutCurrencyConversionReviewPaymentBinding((ConstraintLayout) view, accountNumber, accountNumberText, consumerNumberText, consumerNumberValue, cvAmountCardShadow, cvReview, dateText, dateTextDue, dueDateValue, gradientView, iconAccount, payFromName, payToName, paymentTypeText, paymentTypeValue, secondText, secondTextValue, topView, transactionDate, tvPayTo, type);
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
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the fully qualified entry name, package, type and entry. It
        // throws Resources.NotFoundException if i is not a valid resource id.
        String resourceName = view.getResources().getResourceName(i);
        // The message length is 30 plus the sign of the process CPU time. A positive time, the
        // normal case, gives 31; zero gives 30; a negative time gives 29.
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        int messageLength = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 30;
        char[] encodedMessage = {};
        Object[] objArr = new Object[1];
        // decode returns its string through the one-element array, which serves as an
        // out-parameter.
        decode(messageLength, encodedMessage, objArr);
        // The decoded text is interned and then followed directly by the resource name, with no
        // separator added here.
        throw new NullPointerException(((String) objArr[0]).intern().concat(resourceName));
    }

    // Decodes an encrypted string two chars at a time through reflectively resolved round functions.
    private static void decode(int length, char[] encoded, Object[] result) {
        // The whole body sits inside one try so that checked exceptions from reflection can be
        // rethrown through sneakyThrow without a throws clause.
        try {
            // position.index is the read and write cursor into both arrays. The loop body never
            // increments it. The only code that can move it is the second reflective call, which
            // receives position as both of its arguments.
            CounterHolder position = new CounterHolder();
            // decoded has the same length as encoded, and at the end length chars are taken from
            // its start, so length must not exceed encoded.length.
            char[] decoded = new char[encoded.length];
            position.index = 0;
            // block[0] holds the low half and block[1] the high half of the pair being
            // transformed. Both halves are rewritten in place each round.
            char[] block = new char[2];
            int step = decodeCounter + 105;
            decodeState = step % 128;
            while (position.index < encoded.length) {
                int loopStep = decodeCounter + 69;
                decodeState = loopStep % 128;
                // The parity of (decodeCounter + 69) chooses how the pair is loaded. An odd value
                // reads two consecutive chars and runs 16 rounds from 0. An even value reads the
                // same char into both halves and starts at round 1, so it runs 15 rounds.
                int loopParity = loopStep % 2;
                // sum starts at 58224 and drops by 40503 after each full round, so it becomes
                // 17721 and then -22782. It is an int and freely goes negative.
                int sum = 58224;
                int round;
                if (loopParity == 0) {
                    block[0] = encoded[position.index];
                    block[1] = encoded[position.index];
                    round = 1;
                } else {
                    block[0] = encoded[position.index];
                    block[1] = encoded[position.index + 1];
                    round = 0;
                }
                while (true) {
                    Throwable error;
                    failed: {
                        // Each round first replaces the high half using the current low half, then
                        // replaces the low half using the new high half. Swapping these steps
                        // would feed the old high value into the second step.
                        if (round < 16) {
                            int roundStep = decodeState + 73;
                            decodeCounter = roundStep % 128;
                            char high = block[1];
                            char low = block[0];
                            // Addition binds tighter than XOR, so this is (low + sum) XOR ((low <<
                            // 4) + k), where k is the low 16 bits of cipherKey2 XOR the long
                            // constant.
                            int mixed = low + sum ^ (low << 4) + (char) (int) (cipherKey2 ^ 0x6ca76092893fc2dL);
                            // low is a char promoted to a non-negative int, so the unsigned shift
                            // gives the same result as a signed one.
                            int shifted = low >>> 5;
                            char key3 = cipherKey3;
                            char newHigh;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) key3;
                                args[2] = shifted;
                                args[1] = mixed;
                                args[0] = (int) high;
                                // A cached method is looked up by id first. On a miss, load is
                                // given computed arguments. Any long-press timeout under 65536 ms
                                // shifts to 0, which gives offset 392 and size 10, and
                                // Color.blue(0) is 0, which gives seed 52783.
                                Object method = MethodLookup.find(-1840227751);
                                if (method == null) {
                                    int offset = 392 - (ViewConfiguration.getLongPressTimeout() >> 16);
                                    int size = 10 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                                    char seed = (char) (52783 - Color.blue(0));
                                    byte b = (byte) 0;
                                    byte b1 = (byte) b;
                                    method = MethodLookup.load(offset, size, seed, 742145991, false, buildName(b, b1, (byte) b1),
                                            new Class[]{int.class, int.class, int.class, int.class});
                                }
                                // The reflective result is cast to Character and unboxed. Any
                                // other return type throws a ClassCastException, which the catch
                                // below captures like any other failure.
                                newHigh = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                // Every failure leaves the labeled block and reaches the common
                                // rethrow after it.
                                error = e;
                                break failed;
                            }
                            block[1] = newHigh;
                            char current = block[0];
                            int mixed2 = newHigh + sum
                                    ^ (newHigh << 4) + (char) (int) (cipherKey0 ^ 0x6ca76092893fc2dL);
                            int shifted2 = newHigh >>> 5;
                            char key1 = cipherKey1;
                            char newLow;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) key1;
                                args[2] = shifted2;
                                args[1] = mixed2;
                                args[0] = (int) current;
                                Object method = MethodLookup.find(-1840227751);
                                if (method == null) {
                                    // AndroidCharacter.getMirror('0') returns '0', which is 48, so
                                    // offset is 392. PointF.length(0, 0) is 0, which keeps size at
                                    // 10. Any thread id under 4194304 shifts to 0, so seed is
                                    // 52783. All of these match the values used for the first
                                    // half-step.
                                    int offset = 440 - AndroidCharacter.getMirror('0');
                                    float pointLength = PointF.length(0.0F, 0.0F);
                                    int size = 10 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
                                    char seed = (char) (52783 - (android.os.Process.myTid() >> 22));
                                    byte b = (byte) 0;
                                    byte b1 = (byte) b;
                                    method = MethodLookup.load(offset, size, seed, 742145991, false, buildName(b, b1, (byte) b1),
                                            new Class[]{int.class, int.class, int.class, int.class});
                                }
                                newLow = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break failed;
                            }
                            block[0] = newLow;
                            // sum is lowered only after both halves of a round succeed, so each
                            // round uses a single sum value.
                            sum -= 40503;
                            round++;
                            continue;
                        }
                        // Writing index + 1 requires a second slot after the cursor; an odd-length
                        // array overruns here on the last pair.
                        decoded[position.index] = block[0];
                        decoded[position.index + 1] = block[1];
                        try {
                            Object[] args = {position, position};
                            Object method = MethodLookup.find(874239138);
                            if (method == null) {
                                float pointLength = PointF.length(0.0F, 0.0F);
                                // The zero-length PointF gives offset 408.
                                // AudioTrack.getMinVolume() returns 0.0, which gives size 6.
                                // getDefaultSize(0, 0) sees an UNSPECIFIED measure spec of size 0
                                // and returns 0, which gives seed 0.
                                int offset = 408 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
                                float minVolume = AudioTrack.getMinVolume();
                                int size = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 6;
                                char seed = (char) View.getDefaultSize(0, 0);
                                byte b = (byte) 0;
                                byte b1 = (byte) b;
                                method = MethodLookup.load(offset, size, seed, -1971867332, false, buildName(b, b1, (byte) (b1 + 1)),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                            // Leaves the inner loop, and the outer loop then rechecks the cursor
                            // against encoded.length.
                            break;
                        } catch (Throwable e) {
                            error = e;
                        }
                    }
                    // Method.invoke wraps an exception thrown by the target in an
                    // InvocationTargetException, so unwrapping the cause rethrows the target's own
                    // exception. Any other throwable that has a cause is unwrapped the same way.
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
            }
            // A length greater than decoded.length throws a StringIndexOutOfBoundsException, which
            // is then rethrown like any other failure.
            result[0] = new String(decoded, 0, length);
        } catch (Throwable undeclared) {
            // Rethrows the original throwable as is, checked or not, without wrapping it.
            throw sneakyThrow(undeclared);
        }
    }

    // Builds the method name handed to the reflective lookup.
    private static String buildName(int count, int offset, int seed) {
        // The first output byte is seed * 3 + 118, so seed 0 gives 118 and seed 1 gives 121. Each
        // later byte subtracts the next source byte from the running value.
        int value = seed * 3 + 118;
        int last = count * 2;
        byte[] source = NAME_BYTES;
        // index is incremented before each read, so the first byte read is source[4 - 2 * offset].
        // With count 0 no byte is read at all.
        int index = 3 - offset * 2;
        byte[] bytes = new byte[last + 1];
        int position = -1;
        // NAME_BYTES is a final field set to a non-null array, so this branch is not taken for the
        // calls shown.
        if (source == null) {
            value = index + -last;
        }
        while (true) {
            position++;
            bytes[position] = (byte) value;
            if (position == last) {
                // The deprecated hibyte constructor with 0 turns each byte into the char of its
                // unsigned value; for example, byte 118 becomes char 118.
                return new String(bytes, 0);
            }
            index++;
            value += -source[index];
        }
    }

    /**
     * The cast to T is unchecked and erased, so any Throwable, including a checked one, is thrown
     * without being declared. The RuntimeException return type lets callers write throw
     * sneakyThrow(e), but the method itself never returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
