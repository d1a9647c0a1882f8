/*
 * Binds the fragment_review_postpaid_payment layout: inflate expands it detached, adds it to the
 * parent only on request and passes the root to bind. bind looks up six children in a fixed order,
 * wraps the five included layouts in their own bindings, keeps the Group as found and builds the
 * instance around the ConstraintLayout root. If any lookup returns null, bind appends the missing
 * view's resource name to a prefix produced by decode and throws a NullPointerException. decode
 * gets a char array from CharPermuter.prepare using decodeKey, then rewrites each character from
 * the fifth on through a reflectively resolved function. Static counters, kept in 0..127, change
 * across calls and steer parity checks.
 */
package com.veldarex.billsandpayments.databinding;

import android.graphics.PointF;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldarex.billsandpayments.R;
import com.veldarex.shared.databinding.ComponentProceedToPayDirectBinding;
import com.veldarex.shared.databinding.LayoutAccountSelectionNewBinding;
import com.veldarex.shared.databinding.LayoutTextPayFromBinding;
import com.veldarex.shared.databinding.LayoutTextPayToBinding;

import java.lang.reflect.Method;

import app.reflect.CharPermuter;
import runtime.MethodLookup;

/**
 * LayoutReviewMobilePaymentBinding is used without an import, so by Java's rules it lives in this
 * same package, unlike the shared bindings imported above.
 */
public final class FragmentReviewPostpaidPaymentBinding implements ViewBinding {
    private static final byte[] nameBytes = {};
    private static final int seed = 192;
    // Counters that drive the opaque branch checks
    private static int decodeCounter = 0;
    private static int decodeCounterMirror = 1;
    private static int callCounter = 0;
    private static int callCounterMirror = 1;
    /**
     * The single 64-bit key: XORed with a constant before CharPermuter.prepare, and passed
     * unchanged to every per-character call.
     */
    private static long decodeKey;
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ComponentProceedToPayDirectBinding componentContinueBtn;

    /**
     * Group is a ConstraintLayout helper that references sibling views, so it is bound directly
     * instead of through a nested binding.
     */
    @NonNull
    public final Group groupAccountSelection;

    @NonNull
    public final LayoutTextPayFromBinding payFrom;

    @NonNull
    public final LayoutTextPayToBinding payTo;

    @NonNull
    public final LayoutReviewMobilePaymentBinding reviewPaymentPostpaidLayout;

    @NonNull
    public final LayoutAccountSelectionNewBinding selectAccountLayout;

    private FragmentReviewPostpaidPaymentBinding(@NonNull ConstraintLayout rootView, @NonNull ComponentProceedToPayDirectBinding componentContinueBtn, @NonNull Group groupAccountSelection, @NonNull LayoutTextPayFromBinding payFrom, @NonNull LayoutTextPayToBinding payTo, @NonNull LayoutReviewMobilePaymentBinding reviewPaymentPostpaidLayout, @NonNull LayoutAccountSelectionNewBinding selectAccountLayout) {
        this.rootView = rootView;
        this.componentContinueBtn = componentContinueBtn;
        this.groupAccountSelection = groupAccountSelection;
        this.payFrom = payFrom;
        this.payTo = payTo;
        this.reviewPaymentPostpaidLayout = reviewPaymentPostpaidLayout;
        this.selectAccountLayout = selectAccountLayout;
    }

    static {
        initKeys();
    }

    private static void initKeys() {
        decodeKey = 5514951799871690503L;
    }

    // Decodes the message prefix through reflectively resolved helpers
    private static void decode(int length, char[] encoded, Object[] result) {
        try {
            // charPermuter carries index and offset through the loop and is handed as both
            // arguments to the second resolved method, the only call that receives it.
            CharPermuter charPermuter = new CharPermuter();
            // prepare receives the XORed key, the raw input and the requested length; the array it
            // returns is rewritten in place below.
            char[] decoded = CharPermuter.prepare(decodeKey ^ 0xda446ec43d8e9a58L, encoded, length);
            // Indices 0 to 3 are never rewritten: they act as a repeating four-character key and
            // are dropped from the result.
            charPermuter.index = 4;
            while (charPermuter.index < decoded.length) {
                int next = decodeCounterMirror + 35;
                decodeCounter = next % 128;
                // offset counts from the first rewritten character, so index 4 gives offset 0 and
                // index 9 gives 5.
                charPermuter.offset = charPermuter.index - 4;
                int current = charPermuter.index;
                // Each character is XORed with the key character at index % 4, so index 6 pairs
                // with index 2; the result is widened to long to fit the three-long signature.
                long value = decoded[charPermuter.index] ^ decoded[charPermuter.index % 4];
                long offset = charPermuter.offset;
                long key = decodeKey;
                Throwable error;
                failure: {
                    char decodedChar;
                    try {
                        Object[] args = new Object[3];
                        args[2] = key;
                        args[1] = offset;
                        args[0] = value;
                        Object method = MethodLookup.find(-212998403);
                        if (method == null) {
                            int nameOffset = KeyEvent.keyCodeFromString("") + 106;
                            float distance = PointF.length(0.0F, 0.0F);
                            // PointF.length(0, 0) is 0, so the sign term is 0 and the length 6;
                            // the touch slop shifted right by 8 is 0 for ordinary values, giving
                            // key 53785.
                            int nameLength = (distance > 0.0F ? 1 : distance == 0.0F ? 0 : -1) + 6;
                            char nameKey = (char) ((ViewConfiguration.getTouchSlop() >> 8) + 53785);
                            byte first = (byte) 0;
                            byte second = (byte) first;
                            // methodName(0, 0, 0) has last = 0, so it stores one byte and breaks
                            // out before reading nameBytes.
                            method = MethodLookup.load(nameOffset, nameLength, nameKey, 1294041955, false, methodName(first, second, (byte) second),
                                    new Class[]{long.class, long.class, long.class});
                        }
                        decodedChar = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break failure;
                    }
                    // The unboxed result goes back at current, the index read before either
                    // reflective call.
                    decoded[current] = decodedChar;
                    try {
                        Object[] args = {charPermuter, charPermuter};
                        Object method = MethodLookup.find(1863778244);
                        if (method == null) {
                            method = MethodLookup.load(59 - MotionEvent.axisFromString(""),
                                    5 - TextUtils.lastIndexOf("", '0'),
                                    (char) (android.os.Process.getGidForName("") + 43250), -780494246, false, "",
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                        // continue skips the unwrapping code, which runs only when one of the
                        // reflective calls fails.
                        continue;
                    } catch (Throwable e) {
                        error = e;
                    }
                }
                // The cause of an InvocationTargetException is the target's own exception, so it
                // is thrown in preference to the wrapper.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            // Skipping the four key characters leaves decoded.length - 4 characters in the result.
            String text = new String(decoded, 4, decoded.length - 4);
            int exit = decodeCounterMirror + 71;
            decodeCounter = exit % 128;
            if (exit % 2 != 0) {
                throw null;
            }
            result[0] = text;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final ConstraintLayout getRoot() {
        // The root field is returned unchanged; with mirror 1, callCounter becomes 76 and then
        // 100.
        int counter = callCounterMirror;
        int next = counter + 75;
        callCounter = next % 128;
        ConstraintLayout constraintLayout = this.rootView;
        int exit = counter + 99;
        callCounter = exit % 128;
        return constraintLayout;
    }

    @NonNull
    public static FragmentReviewPostpaidPaymentBinding inflate(@NonNull LayoutInflater layoutInflater) {
        int next = callCounterMirror + 79;
        callCounter = next % 128;
        return inflate(layoutInflater, null, next % 2 != 0);
    }

    @NonNull
    public static FragmentReviewPostpaidPaymentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        int next = callCounterMirror + 63;
        callCounter = next % 128;
        View inflate;
        if (next % 2 != 0) {
            // Both parity branches inflate detached and add the view only on request, so the
            // returned root is the layout's own ConstraintLayout and it is added at most once.
            inflate = layoutInflater.inflate(R.layout.fragment_review_postpaid_payment, viewGroup, false);
            if (attachToParent) {
                // Needs a non-null viewGroup whenever attachToParent is true, although the
                // parameter is marked @Nullable.
                viewGroup.addView(inflate);
            }
        } else {
            inflate = layoutInflater.inflate(R.layout.fragment_review_postpaid_payment, viewGroup, false);
            if (attachToParent) {
                viewGroup.addView(inflate);
            }
        }
        FragmentReviewPostpaidPaymentBinding bind = bind(inflate);
        int exit = callCounter + 23;
        callCounterMirror = exit % 128;
        return bind;
    }

    @NonNull
    public static FragmentReviewPostpaidPaymentBinding bind(@NonNull View view) {
        int next = callCounter + 111;
        callCounterMirror = next % 128;
        if (next % 2 == 0) {
            ViewBindings.findChildViewById(view, R.id.component_continue_btn);
            ((Object) null).hashCode();
            throw null;
        }
        // Each lookup reassigns id first, so a null result leaves id naming the first missing
        // child for the error message.
        int id = R.id.component_continue_btn;
        View componentContinueBtnView = ViewBindings.findChildViewById(view, id);
        if (componentContinueBtnView != null) {
            int branch = callCounter + 17;
            callCounterMirror = branch % 128;
            ComponentProceedToPayDirectBinding bind = ComponentProceedToPayDirectBinding.bind(componentContinueBtnView);
            id = R.id.groupAccountSelection;
            // The cast assumes the layout declares this id on a Group; another view type here
            // would throw ClassCastException.
            Group group = (Group) ViewBindings.findChildViewById(view, id);
            if (group != null) {
                id = R.id.pay_from;
                View payFromView = ViewBindings.findChildViewById(view, id);
                if (payFromView != null) {
                    LayoutTextPayFromBinding payFromBinding = LayoutTextPayFromBinding.bind(payFromView);
                    id = R.id.pay_to;
                    View payToView = ViewBindings.findChildViewById(view, id);
                    if (payToView != null) {
                        int inner = callCounterMirror + 55;
                        callCounter = inner % 128;
                        LayoutTextPayToBinding payToBinding = LayoutTextPayToBinding.bind(payToView);
                        id = R.id.review_payment_postpaid_layout;
                        View reviewPaymentPostpaidLayoutView = ViewBindings.findChildViewById(view, id);
                        if (reviewPaymentPostpaidLayoutView != null) {
                            LayoutReviewMobilePaymentBinding reviewPaymentPostpaidLayoutBinding = LayoutReviewMobilePaymentBinding.bind(reviewPaymentPostpaidLayoutView);
                            id = R.id.select_account_layout;
                            View selectAccountLayoutView = ViewBindings.findChildViewById(view, id);
                            if (selectAccountLayoutView != null) {
                                LayoutAccountSelectionNewBinding selectAccountLayoutBinding = LayoutAccountSelectionNewBinding.bind(selectAccountLayoutView);
                                // The root is cast and the instance created only after all six
                                // children are found; the root must be a ConstraintLayout.
                                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                                return new FragmentReviewPostpaidPaymentBinding(constraintLayout, bind, group, payFromBinding,
                                        payToBinding, reviewPaymentPostpaidLayoutBinding, selectAccountLayoutBinding);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName yields the id's package:type/name form, which is appended to the decoded
        // prefix.
        String resourceName = view.getResources().getResourceName(id);
        int messageLength = 1 - View.MeasureSpec.getMode(0);
        char[] encoded = {};
        Object[] objArr = new Object[1];
        // decode hands back its String through objArr[0].
        decode(messageLength, encoded, objArr);
        String str = ((String) objArr[0]).intern().concat(resourceName);
        throw new NullPointerException(str);
    }

    /**
     * Writes base * 3 + 67 first, then subtracts successive nameBytes entries, starting at offset
     * * 4 + 4, until size * 2 + 1 bytes exist.
     */
    private static String methodName(int size, int base, int offset) {
        byte[] source = nameBytes;
        int last = size * 2;
        int index = offset * 4 + 4;
        int value = base * 3 + 67;
        byte[] bytes = new byte[last + 1];
        build: {
            int step;
            int position;
            if (source == null) {
                step = last;
                position = 0;
            } else {
                int current = 0;
                bytes[current] = (byte) value;
                position = current + 1;
                // With size 0, last is 0, so this exit fires after the first byte and nameBytes is
                // never read.
                if (current == last) {
                    break build;
                }
                step = source[index];
            }
            while (true) {
                index++;
                value += -step;
                int current = position;
                bytes[current] = (byte) value;
                position = current + 1;
                if (current == last) {
                    break;
                }
                step = source[index];
            }
        }
        // Each byte b becomes the char (b & 0xFF), because the high-byte argument is 0.
        return new String(bytes, 0);
    }

    /**
     * Lets any Throwable, checked or not, leave decode's catch block undeclared; callers write
     * throw rethrow(...) so the compiler sees the path end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
