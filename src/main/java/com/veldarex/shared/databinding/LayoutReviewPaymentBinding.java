/*
 * Connects the views of the payment-review layout to typed public fields so callers can reach them
 * without their own lookups. The inflate overloads inflate the layout without letting the inflater
 * attach it, optionally add it to a parent, and then hand it to bind. bind looks up each child by
 * id in a fixed order and builds the binding only when every one is found; the first missing view
 * ends the search and raises a NullPointerException whose message is a decoded prefix joined to
 * that view's resource name. Two static counters shared by every method are stepped modulo 128 on
 * each call, and their parity picks between paired branches. decodeString rebuilds strings one
 * character at a time through methods fetched by MethodLookup, with a CharPermuter carrying the
 * position between steps.
 */
package com.veldarex.shared.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.veldarex.shared.R;

import java.lang.reflect.Method;

import app.reflect.CharPermuter;
import reflect.MethodLookup;

public final class LayoutReviewPaymentBinding implements ViewBinding {
    private static final byte[] nameBytes = {};
    private static final int nameBase;
    // Counters for the branch checks inside decodeString.
    private static int decodeEntryCounter;
    private static int decodeLoopCounter;
    // Counters for the branch checks in the binding methods.
    private static int flowCounter;
    /**
     * Nearly every step adds a constant to one of these two counters and stores the result modulo
     * 128 in the other; since both start non-negative, each stays within 0 to 127.
     */
    private static int flowCounterMirror;
    /**
     * Set once in the static initializer; it is mixed into the key given to CharPermuter.permute
     * and passed as the third argument with every character to the per-character method.
     */
    private static long decodeKey;
    /**
     * The inflated layout root, kept as a ConstraintLayout so getRootView can return it without a
     * cast.
     */
    private final ConstraintLayout rootView;
    /**
     * Each public view field below holds the child found under the matching id in bind, so none is
     * null once a binding exists.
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
    public final AppCompatImageView type;

    public static LayoutReviewPaymentBinding inflate(LayoutInflater layoutInflater) {
        // With the initial flowCounterMirror of 1, entryStep is 112, flowCounter becomes 112 and
        // the parity test below yields false, so the layout is inflated without a parent.
        int entryStep = flowCounterMirror + 111;
        flowCounter = entryStep % 128;
        LayoutReviewPaymentBinding binding = inflate(layoutInflater, null, entryStep % 2 != 0);
        int exitStep = flowCounter + 115;
        flowCounterMirror = exitStep % 128;
        return binding;
    }

    public static LayoutReviewPaymentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        int entryStep = flowCounterMirror + 83;
        flowCounter = entryStep % 128;
        // The inflater is told not to attach, so the view is added to the parent only by the
        // explicit addView below, and only when the caller asks.
        View view = layoutInflater.inflate(R.layout.layout_review_payment, viewGroup, false);
        if (attachToParent) {
            int attachStep = flowCounter + 81;
            flowCounterMirror = attachStep % 128;
            if (attachStep % 2 == 0) {
                viewGroup.addView(view);
                throw null;
            }
            viewGroup.addView(view);
        }
        // Whether or not the view was attached, bind alone decides if a binding can be built.
        return bind(view);
    }

    /**
     * Takes the root of an already inflated layout_review_payment layout; the root must be a
     * ConstraintLayout, because the constructor call casts it.
     */
    public static LayoutReviewPaymentBinding bind(View view) {
        int entryStep = flowCounter + 55;
        flowCounterMirror = entryStep % 128;
        // id is reassigned right before each lookup, so when the search stops it still holds the
        // id of the first view that was not found.
        int id = R.id.account_number;
        TextView accountNumber = (TextView) ViewBindings.findChildViewById(view, id);
        // Every failed lookup either breaks out of this labeled block or falls off its end, so
        // only a fully successful chain reaches the return; all other paths run on to the error at
        // the bottom.
        missingView: {
            if (accountNumber != null) {
                int firstStep = flowCounterMirror + 53;
                flowCounter = firstStep % 128;
                id = R.id.account_number_text;
                TextView accountNumberText = (TextView) ViewBindings.findChildViewById(view, id);
                if (accountNumberText != null) {
                    id = R.id.consumer_number_text;
                    TextView consumerNumberText = (TextView) ViewBindings.findChildViewById(view, id);
                    if (consumerNumberText != null) {
                        id = R.id.consumer_number_value;
                        TextView consumerNumberValue = (TextView) ViewBindings.findChildViewById(view, id);
                        if (consumerNumberValue != null) {
                            id = R.id.cvAmountCardShadow;
                            ImageView cvAmountCardShadow = (ImageView) ViewBindings.findChildViewById(view, id);
                            if (cvAmountCardShadow != null) {
                                // This counter update happens before the cvReview lookup, and the
                                // parity of cardStep picks between two branches that both look up
                                // R.id.cvReview.
                                int cardStep = flowCounterMirror + 65;
                                flowCounter = cardStep % 128;
                                MaterialCardView cvReview;
                                if (cardStep % 2 != 0) {
                                    id = R.id.cvReview;
                                    cvReview = (MaterialCardView) ViewBindings.findChildViewById(view, id);
                                    int cardTrap = 33 / 0;
                                    if (cvReview == null) {
                                        break missingView;
                                    }
                                } else {
                                    id = R.id.cvReview;
                                    cvReview = (MaterialCardView) ViewBindings.findChildViewById(view, id);
                                    if (cvReview == null) {
                                        break missingView;
                                    }
                                }
                                // For example, if date_text is absent, id is left as
                                // R.id.date_text and the thrown message ends with that id's
                                // resource name.
                                id = R.id.date_text;
                                TextView dateText = (TextView) ViewBindings.findChildViewById(view, id);
                                if (dateText != null) {
                                    id = R.id.date_text_due;
                                    TextView dateTextDue = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (dateTextDue != null) {
                                        id = R.id.due_date_value;
                                        TextView dueDateValue = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (dueDateValue != null) {
                                            id = R.id.gradient_view;
                                            LinearLayout gradientView = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                            if (gradientView != null) {
                                                id = R.id.icon_account;
                                                ImageView iconAccount = (ImageView) ViewBindings.findChildViewById(view, id);
                                                if (iconAccount != null) {
                                                    int iconStep = flowCounterMirror + 33;
                                                    flowCounter = iconStep % 128;
                                                    id = R.id.pay_from_name;
                                                    TextView payFromName = (TextView) ViewBindings.findChildViewById(view, id);
                                                    if (payFromName != null) {
                                                        id = R.id.pay_to_name;
                                                        TextView payToName = (TextView) ViewBindings.findChildViewById(view, id);
                                                        if (payToName != null) {
                                                            id = R.id.payment_type_text;
                                                            TextView paymentTypeText = (TextView) ViewBindings.findChildViewById(view, id);
                                                            if (paymentTypeText != null) {
                                                                id = R.id.payment_type_value;
                                                                TextView paymentTypeValue = (TextView) ViewBindings.findChildViewById(view, id);
                                                                if (paymentTypeValue != null) {
                                                                    // secondStep's parity picks between two branches
                                                                    // that both look up R.id.second_text before the
                                                                    // chain goes on.
                                                                    int secondStep = flowCounter + 53;
                                                                    flowCounterMirror = secondStep % 128;
                                                                    TextView secondText;
                                                                    if (secondStep % 2 == 0) {
                                                                        id = R.id.second_text;
                                                                        secondText = (TextView) ViewBindings.findChildViewById(view, id);
                                                                        int secondTrap = 72 / 0;
                                                                        if (secondText == null) {
                                                                            break missingView;
                                                                        }
                                                                    } else {
                                                                        id = R.id.second_text;
                                                                        secondText = (TextView) ViewBindings.findChildViewById(view, id);
                                                                        if (secondText == null) {
                                                                            break missingView;
                                                                        }
                                                                    }
                                                                    id = R.id.second_text_value;
                                                                    TextView secondTextValue = (TextView) ViewBindings.findChildViewById(view, id);
                                                                    if (secondTextValue != null) {
                                                                        id = R.id.top_view;
                                                                        LinearLayout topView = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                        if (topView != null) {
                                                                            id = R.id.transaction_date;
                                                                            TextView transactionDate = (TextView) ViewBindings.findChildViewById(view, id);
                                                                            if (transactionDate != null) {
                                                                                int dateStep = flowCounterMirror + 107;
                                                                                flowCounter = dateStep % 128;
                                                                                id = R.id.tvPayTo;
                                                                                TextView tvPayTo = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                if (tvPayTo != null) {
                                                                                    id = R.id.type;
                                                                                    AppCompatImageView type = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                                                                                    if (type != null) {
                                                                                        // All twenty-one children were found, so the root
                                                                                        // and each view are passed in declaration order to
                                                                                        // the private constructor.
                                                                                        LayoutReviewPaymentBinding layoutReviewPaymentBinding = new LayoutReviewPaymentBinding((ConstraintLayout) view, accountNumber, accountNumberText, consumerNumberText, consumerNumberValue, cvAmountCardShadow, cvReview, dateText, dateTextDue, dueDateValue, gradientView, iconAccount, payFromName, payToName, paymentTypeText, paymentTypeValue, secondText, secondTextValue, topView, transactionDate, tvPayTo, type);
                                                                                        return layoutReviewPaymentBinding;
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
        // getResourceName throws Resources.NotFoundException if id is unknown to the view's
        // resources, which would replace the NullPointerException below.
        String resourceName = view.getResources().getResourceName(id);
        // resolveOpacity returns its argument when both arguments are equal, so the length given
        // to decodeString is 0.
        int length = Drawable.resolveOpacity(0, 0);
        char[] encoded = {};
        Object[] objArr = new Object[1];
        // decodeString has no return value; the decoded text comes back in objArr[0].
        decodeString(length, encoded, objArr);
        // The decoded prefix is interned and the missing view's resource name is appended, so the
        // message names which child the layout lacked.
        throw new NullPointerException(((String) objArr[0]).intern().concat(resourceName));
    }

    /**
     * Satisfies ViewBinding by returning the same root that getRootView returns, typed as a plain
     * View.
     */
    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        int entryStep = flowCounterMirror + 19;
        flowCounter = entryStep % 128;
        ConstraintLayout rootView = getRootView();
        int exitStep = flowCounterMirror + 97;
        flowCounter = exitStep % 128;
        if (exitStep % 2 != 0) {
            throw null;
        }
        return rootView;
    }

    /**
     * Private so that bind is the only path to an instance, which keeps every field non-null.
     */
    private LayoutReviewPaymentBinding(ConstraintLayout rootView, TextView accountNumber, TextView accountNumberText, TextView consumerNumberText, TextView consumerNumberValue, ImageView cvAmountCardShadow, MaterialCardView cvReview, TextView dateText, TextView dateTextDue, TextView dueDateValue, LinearLayout gradientView, ImageView iconAccount, TextView payFromName, TextView payToName, TextView paymentTypeText, TextView paymentTypeValue, TextView secondText, TextView secondTextValue, LinearLayout topView, TextView transactionDate, TextView tvPayTo, AppCompatImageView type) {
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
     * Returns the root with its concrete ConstraintLayout type, for callers that need
     * layout-specific methods that getRoot's View type hides.
     */
    public final ConstraintLayout getRootView() {
        int step = flowCounter + 33;
        flowCounterMirror = step % 128;
        int parity = step % 2;
        ConstraintLayout constraintLayout = this.rootView;
        if (parity == 0) {
            int trap = 27 / 0;
        }
        return constraintLayout;
    }

    static {
        // These starting values feed the first counter steps; with flowCounterMirror at 1, the
        // first inflate call computes 112.
        nameBase = 102;
        decodeEntryCounter = 0;
        decodeLoopCounter = 1;
        flowCounter = 0;
        flowCounterMirror = 1;
        decodeKey = -5589693301852589066L;
    }

    // Decodes an encoded char array; the resulting string is stored in output[0].
    private static void decodeString(int length, char[] encoded, Object[] output) {
        try {
            // The permuter object carries position and offset through the loop and is handed to
            // the step method on each pass.
            CharPermuter charPermuter = new CharPermuter();
            char[] permute = CharPermuter.permute(decodeKey ^ 0xda446ec43d8e9a58L, encoded, length);
            // Output begins at index 4, so the first four permuted characters serve only as the
            // cycling XOR operands and never appear in the result.
            charPermuter.position = 4;
            int entryStep = decodeEntryCounter + 93;
            decodeLoopCounter = entryStep % 128;
            // Nothing in the loop body assigns position directly, so ending the loop depends on
            // the step method invoked at the end of each pass.
            while (charPermuter.position < permute.length) {
                int loopStep = decodeLoopCounter + 103;
                decodeEntryCounter = loopStep % 128;
                // offset is the index of this character within the output string, which is passed
                // to the per-character method.
                charPermuter.offset = charPermuter.position - 4;
                int index = charPermuter.position;
                try {
                    Object[] charArgs = new Object[3];
                    charArgs[2] = Long.valueOf(decodeKey);
                    charArgs[1] = Long.valueOf(charPermuter.offset);
                    // Each character is XORed with one of the first four, chosen by position
                    // modulo 4; for example, position 6 pairs with permute[2] and position 8 with
                    // permute[0].
                    charArgs[0] = Long.valueOf((long) (permute[charPermuter.position] ^ permute[charPermuter.position % 4]));
                    // The per-character method is fetched by a numeric key and built through
                    // MethodLookup.create only when find returns null, so later passes reuse the
                    // first result.
                    Object charMethod = MethodLookup.find(-212998403);
                    if (charMethod == null) {
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        byte zero = (byte) 0;
                        byte zeroCopy = zero;
                        charMethod = MethodLookup.create(106 - TextUtils.getTrimmedLength(""), 6 - View.MeasureSpec.getMode(0), (char) (53786 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)), 1294041955, false, decodeName(zero, zeroCopy, (byte) zeroCopy), new Class[]{Long.TYPE, Long.TYPE, Long.TYPE});
                    }
                    // The result is written back in place at an index of at least 4, so the four
                    // operand characters at 0 to 3 are never overwritten.
                    permute[index] = (Character) ((Method) charMethod).invoke(null, charArgs);
                    // The same permuter is passed as both arguments to the step method, which
                    // receives the object that holds the loop position.
                    Object[] stepArgs = {charPermuter, charPermuter};
                    Object stepMethod = MethodLookup.find(1863778244);
                    if (stepMethod == null) {
                        float fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
                        stepMethod = MethodLookup.create(60 - Gravity.getAbsoluteGravity(0, 0), TextUtils.indexOf("", "") + 6, (char) (43249 - (fraction > 0.0f ? 1 : fraction == 0.0f ? 0 : -1)), -780494246, false, "", new Class[]{Object.class, Object.class});
                    }
                    ((Method) stepMethod).invoke(null, stepArgs);
                } catch (Throwable failure) {
                    // Method.invoke wraps a failure from the called method in an
                    // InvocationTargetException, so its cause is rethrown to surface the original
                    // error; throwables without a cause are rethrown as they are.
                    Throwable cause = failure.getCause();
                    if (cause == null) {
                        throw failure;
                    }
                    throw cause;
                }
            }
            // Only the characters after the first four become the string; when permute has four or
            // fewer characters, the loop never runs and no valid range remains for this call.
            output[0] = new String(permute, 4, permute.length - 4);
        } catch (Throwable failure) {
            // Any throwable, checked or not, leaves decodeString unchanged, without a throws
            // clause.
            throw sneakyThrow(failure);
        }
    }

    // Builds a string from nameBytes, starting at the given offsets.
    private static String decodeName(int first, int offset, byte half) {
        // The first byte starts from a base lowered by twice first; each later byte adds the next
        // entry of source to this running value.
        int value = 67 - first * 2;
        byte[] source = nameBytes;
        // The result always has an odd length, 2 * half + 1; with half 0, as in decodeString's
        // call, one byte is written and the method returns before source is read.
        int length = half * 2 + 1;
        // sourceIndex moves back four places per unit of offset and is advanced before each read,
        // so the first read uses index 4 - offset * 4.
        int sourceIndex = 3 - offset * 4;
        byte[] result = new byte[length];
        int index;
        if (source == null) {
            value += sourceIndex;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            result[index] = (byte) value;
            index++;
            sourceIndex++;
            if (index == length) {
                // The two-argument String constructor uses 0 as the high byte of every char, so
                // each byte maps to the char with the same low eight bits.
                return new String(result, 0);
            }
            value += source[sourceIndex];
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic casts are erased at run time, so this cast never fails and the throwable
        // propagates unchanged; the RuntimeException return type lets callers write throw
        // sneakyThrow(...) so the compiler sees the path end.
        throw (T) thrown;
    }
}
