/*
 * Inflates the fragment_staff_loan_payment_success layout and resolves its child views by id into
 * public final fields, so one object gives typed access to every view in that screen. Both inflate
 * overloads end in bind, which looks the children up in a fixed order and either builds the
 * instance through the private constructor or stops at the first absent id. On that path the error
 * message starts with a string built by decodeString, which walks charTable through helper methods
 * found at run time by MethodLookup and named by decodeName. Static counters are read and
 * rewritten by nearly every method, so they are mutable state shared by all instances.
 */
package com.veldarex.billsandpayments.databinding;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.veldarex.billsandpayments.R;

import java.lang.reflect.Method;

import app.reflect.IntHolder;
import reflect.MethodLookup;

public final class FragmentStaffLoanPaymentSuccessBinding implements ViewBinding {

    /**
     * Byte table read by decodeName from index start*2+4 onward; each byte read is subtracted from
     * the running value before the next write.
     */
    private static final byte[] nameData = {};
    private static final int nameSeed;
    /**
     * Four static counters, each rewritten as a sum modulo 128, so after any update they hold 0 to
     * 127; A and B are touched only by decodeString, C and D only by the binding methods.
     */
    private static int altCounterA;
    private static int altCounterB;
    private static int altCounterC;
    private static int altCounterD;
    /**
     * Source characters for decodeString, indexed at offset plus position, so offset plus length
     * must not exceed its size or the read throws ArrayIndexOutOfBoundsException.
     */
    private static char[] charTable;
    /**
     * Passed unchanged as the third argument of every per-character transform call in
     * decodeString.
     */
    private static long seedValue;
    /**
     * The view given to bind, cast to ConstraintLayout; getRoot and getRootView both return this
     * same object.
     */
    private final ConstraintLayout rootView;

    public final AppCompatTextView amount;

    public final ConstraintLayout bottomContainer;

    public final MaterialButton btnDone;

    public final MaterialButton btnShare;

    public final View c1;

    public final View c10;

    public final View c11;

    public final View c12;

    public final View c13;

    public final View c2;

    public final View c3;

    public final View c4;

    public final View c5;

    public final View c6;

    public final View c7;

    public final View c8;

    public final View c9;

    public final AppCompatImageView cvAmountCardShadow;

    public final MaterialCardView cvDetails;

    public final AppCompatTextView date;

    public final View divider;

    public final Flow flow;

    public final AppCompatTextView fromAccountNumber;

    public final AppCompatTextView fromAccountTitle;

    public final ShapeableImageView ivSuccess;

    public final AppCompatTextView lblFrom;

    public final AppCompatTextView lblTo;

    public final AppCompatTextView toAccountNumber;

    public final AppCompatTextView toAccountTitle;

    public final ConstraintLayout topContainer;

    public final AppCompatTextView txtAmountSent;

    public final AppCompatTextView txtCheckPaymentStatus;

    /**
     * Satisfies ViewBinding by returning the same object as getRootView, typed as a plain View.
     */
    @Override
    public final View getRoot() {
        int counter = altCounterD + 1;
        altCounterC = counter % 128;
        if (counter % 2 != 0) {
            getRootView();
            throw null;
        }
        return getRootView();
    }

    /**
     * Private, so instances only come from bind, which has already checked every child argument
     * for null; references are stored as given.
     */
    private FragmentStaffLoanPaymentSuccessBinding(ConstraintLayout rootView, AppCompatTextView amount, ConstraintLayout bottomContainer, MaterialButton btnDone, MaterialButton btnShare, View c1, View c10, View c11, View c12, View c13, View c2, View c3, View c4, View c5, View c6, View c7, View c8, View c9, AppCompatImageView cvAmountCardShadow, MaterialCardView cvDetails, AppCompatTextView date, View divider, Flow flow, AppCompatTextView fromAccountNumber, AppCompatTextView fromAccountTitle, ShapeableImageView ivSuccess, AppCompatTextView lblFrom, AppCompatTextView lblTo, AppCompatTextView toAccountNumber, AppCompatTextView toAccountTitle, ConstraintLayout topContainer, AppCompatTextView txtAmountSent, AppCompatTextView txtCheckPaymentStatus) {
        this.rootView = rootView;
        this.amount = amount;
        this.bottomContainer = bottomContainer;
        this.btnDone = btnDone;
        this.btnShare = btnShare;
        this.c1 = c1;
        this.c10 = c10;
        this.c11 = c11;
        this.c12 = c12;
        this.c13 = c13;
        this.c2 = c2;
        this.c3 = c3;
        this.c4 = c4;
        this.c5 = c5;
        this.c6 = c6;
        this.c7 = c7;
        this.c8 = c8;
        this.c9 = c9;
        this.cvAmountCardShadow = cvAmountCardShadow;
        this.cvDetails = cvDetails;
        this.date = date;
        this.divider = divider;
        this.flow = flow;
        this.fromAccountNumber = fromAccountNumber;
        this.fromAccountTitle = fromAccountTitle;
        this.ivSuccess = ivSuccess;
        this.lblFrom = lblFrom;
        this.lblTo = lblTo;
        this.toAccountNumber = toAccountNumber;
        this.toAccountTitle = toAccountTitle;
        this.topContainer = topContainer;
        this.txtAmountSent = txtAmountSent;
        this.txtCheckPaymentStatus = txtCheckPaymentStatus;
    }

    /**
     * Keeps the ConstraintLayout type for callers that need layout-specific API, unlike getRoot.
     */
    public final ConstraintLayout getRootView() {
        int counter = altCounterC + 105;
        int next = counter % 128;
        altCounterD = next;
        ConstraintLayout root;
        if (counter % 2 == 0) {
            root = this.rootView;
            int crash = 40 / 0;
        } else {
            root = this.rootView;
        }
        next += 15;
        altCounterC = next % 128;
        return root;
    }

    /**
     * The layout is inflated with attachToRoot false and added to viewGroup afterwards only when
     * attachToParent is true; that case needs a non-null viewGroup, since addView is called on it
     * directly.
     */
    public static FragmentStaffLoanPaymentSuccessBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        int counter = altCounterD + 105;
        altCounterC = counter % 128;
        View inflate;
        if (counter % 2 != 0) {
            // Passing viewGroup even when not attaching lets the inflater build layout params for
            // the root from the parent.
            inflate = layoutInflater.inflate(R.layout.fragment_staff_loan_payment_success, viewGroup, false);
            // Detached case returns straight away; the caller owns attaching the root.
            if (!attachToParent) {
                return bind(inflate);
            }
        } else {
            inflate = layoutInflater.inflate(R.layout.fragment_staff_loan_payment_success, viewGroup, false);
            if (!attachToParent) {
                return bind(inflate);
            }
        }
        int counter2 = altCounterD + 123;
        altCounterC = counter2 % 128;
        if (counter2 % 2 != 0) {
            viewGroup.addView(inflate);
            throw null;
        }
        // Adding before bind means the hierarchy is already inside viewGroup even if bind then
        // throws for a missing id.
        viewGroup.addView(inflate);
        return bind(inflate);
    }

    /**
     * Parentless form: with a null parent the root gets no parent layout params and is never
     * attached.
     */
    public static FragmentStaffLoanPaymentSuccessBinding inflate(LayoutInflater layoutInflater) {
        int counter = altCounterD + 117;
        altCounterC = counter % 128;
        FragmentStaffLoanPaymentSuccessBinding binding = inflate(layoutInflater, null, false);
        int counter2 = altCounterC + 101;
        altCounterD = counter2 % 128;
        return binding;
    }

    /**
     * Looks up each child under view in a fixed order and stops at the first one that is null. id
     * always holds the id last tried, so when the labelled block exits early it names the absent
     * view, and that name goes into the thrown message.
     */
    public static FragmentStaffLoanPaymentSuccessBinding bind(View view) {
        int counter;
        int parity;
        int id = R.id.amount;
        AppCompatTextView amount = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
        // Leaving this block by break skips construction and falls through to the error report
        // below it.
        missingView:
        {
            if (amount == null) {
                break missingView;
            }
            counter = altCounterD + 39;
            altCounterC = counter % 128;
            parity = counter % 2;
            // id is reassigned before each lookup; the error path depends on it, so any added
            // lookup must set id first.
            id = R.id.bottomContainer;
            ConstraintLayout bottomContainer = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (bottomContainer == null) {
                break missingView;
            }
            id = R.id.btnDone;
            MaterialButton btnDone = (MaterialButton) ViewBindings.findChildViewById(view, id);
            if (btnDone == null) {
                break missingView;
            }
            id = R.id.btnShare;
            MaterialButton btnShare = (MaterialButton) ViewBindings.findChildViewById(view, id);
            if (btnShare == null) {
                break missingView;
            }
            id = R.id.c1;
            View c1 = ViewBindings.findChildViewById(view, id);
            if (c1 == null) {
                break missingView;
            }
            counter = altCounterC + 115;
            altCounterD = counter % 128;
            if (counter % 2 == 0) {
                ViewBindings.findChildViewById(view, R.id.c10);
                throw null;
            }
            id = R.id.c10;
            View c10 = ViewBindings.findChildViewById(view, id);
            if (c10 == null) {
                break missingView;
            }
            counter = altCounterD + 115;
            altCounterC = counter % 128;
            if (counter % 2 != 0) {
                ViewBindings.findChildViewById(view, R.id.c11);
                throw null;
            }
            id = R.id.c11;
            View c11 = ViewBindings.findChildViewById(view, id);
            if (c11 == null) {
                break missingView;
            }
            id = R.id.c12;
            View c12 = ViewBindings.findChildViewById(view, id);
            if (c12 == null) {
                break missingView;
            }
            id = R.id.c13;
            View c13 = ViewBindings.findChildViewById(view, id);
            if (c13 == null) {
                break missingView;
            }
            counter = altCounterD + 97;
            altCounterC = counter % 128;
            parity = counter % 2;
            id = R.id.c2;
            View c2 = ViewBindings.findChildViewById(view, id);
            if (c2 == null) {
                break missingView;
            }
            id = R.id.c3;
            View c3 = ViewBindings.findChildViewById(view, id);
            if (c3 == null) {
                break missingView;
            }
            id = R.id.c4;
            View c4 = ViewBindings.findChildViewById(view, id);
            if (c4 == null) {
                break missingView;
            }
            id = R.id.c5;
            View c5 = ViewBindings.findChildViewById(view, id);
            if (c5 == null) {
                break missingView;
            }
            id = R.id.c6;
            View c6 = ViewBindings.findChildViewById(view, id);
            if (c6 == null) {
                break missingView;
            }
            counter = altCounterD + 115;
            altCounterC = counter % 128;
            View c7;
            if (counter % 2 != 0) {
                id = R.id.c7;
                c7 = ViewBindings.findChildViewById(view, id);
                int crash = 43 / 0;
                if (c7 == null) {
                    break missingView;
                }
            } else {
                id = R.id.c7;
                c7 = ViewBindings.findChildViewById(view, id);
                if (c7 == null) {
                    break missingView;
                }
            }
            id = R.id.c8;
            View c8 = ViewBindings.findChildViewById(view, id);
            if (c8 == null) {
                break missingView;
            }
            id = R.id.c9;
            View c9 = ViewBindings.findChildViewById(view, id);
            if (c9 == null) {
                break missingView;
            }
            id = R.id.cvAmountCardShadow;
            AppCompatImageView cvAmountCardShadow = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (cvAmountCardShadow == null) {
                break missingView;
            }
            id = R.id.cvDetails;
            MaterialCardView cvDetails = (MaterialCardView) ViewBindings.findChildViewById(view, id);
            if (cvDetails == null) {
                break missingView;
            }
            id = R.id.date;
            AppCompatTextView date = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (date == null) {
                break missingView;
            }
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(view, id);
            if (divider == null) {
                break missingView;
            }
            counter = altCounterD + 13;
            altCounterC = counter % 128;
            if (counter % 2 != 0) {
                ViewBindings.findChildViewById(view, R.id.flow);
                throw null;
            }
            id = R.id.flow;
            Flow flow = (Flow) ViewBindings.findChildViewById(view, id);
            if (flow == null) {
                break missingView;
            }
            counter = altCounterC + 109;
            altCounterD = counter % 128;
            if (counter % 2 == 0) {
                ViewBindings.findChildViewById(view, R.id.fromAccountNumber);
                throw null;
            }
            id = R.id.fromAccountNumber;
            AppCompatTextView fromAccountNumber = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (fromAccountNumber == null) {
                break missingView;
            }
            id = R.id.fromAccountTitle;
            AppCompatTextView fromAccountTitle = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (fromAccountTitle == null) {
                break missingView;
            }
            counter = altCounterC + 81;
            altCounterD = counter % 128;
            ShapeableImageView ivSuccess;
            if (counter % 2 == 0) {
                id = R.id.ivSuccess;
                ivSuccess = (ShapeableImageView) ViewBindings.findChildViewById(view, id);
                int crash = 26 / 0;
                if (ivSuccess == null) {
                    break missingView;
                }
            } else {
                id = R.id.ivSuccess;
                ivSuccess = (ShapeableImageView) ViewBindings.findChildViewById(view, id);
                if (ivSuccess == null) {
                    break missingView;
                }
            }
            id = R.id.lblFrom;
            AppCompatTextView lblFrom = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (lblFrom == null) {
                break missingView;
            }
            counter = altCounterC + 5;
            altCounterD = counter % 128;
            if (counter % 2 == 0) {
                ViewBindings.findChildViewById(view, R.id.lblTo);
                ((Object) null).hashCode();
                throw null;
            }
            id = R.id.lblTo;
            AppCompatTextView lblTo = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (lblTo == null) {
                break missingView;
            }
            id = R.id.toAccountNumber;
            AppCompatTextView toAccountNumber = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (toAccountNumber == null) {
                break missingView;
            }
            id = R.id.toAccountTitle;
            AppCompatTextView toAccountTitle = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (toAccountTitle == null) {
                break missingView;
            }
            id = R.id.topContainer;
            ConstraintLayout topContainer = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (topContainer == null) {
                break missingView;
            }
            id = R.id.txtAmountSent;
            AppCompatTextView txtAmountSent = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (txtAmountSent == null) {
                break missingView;
            }
            id = R.id.txtCheckPaymentStatus;
            AppCompatTextView txtCheckPaymentStatus = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (txtCheckPaymentStatus == null) {
                break missingView;
            }
            // The root is cast only after every child has been found, so a missing child is
            // reported before a wrong root type; a root that is not a ConstraintLayout throws
            // ClassCastException here.
            ConstraintLayout constraintLayout = (ConstraintLayout) view;
            // Argument order must match the constructor's parameter list exactly; many adjacent
            // parameters share the type View, so a swap still compiles but binds the wrong views.
            FragmentStaffLoanPaymentSuccessBinding fragmentStaffLoanPaymentSuccessBinding = new FragmentStaffLoanPaymentSuccessBinding(constraintLayout, amount, bottomContainer, btnDone, btnShare, c1, c10, c11, c12, c13, c2, c3, c4, c5, c6, c7, c8, c9, cvAmountCardShadow, cvDetails, date, divider, flow, fromAccountNumber, fromAccountTitle, ivSuccess, lblFrom, lblTo, toAccountNumber, toAccountTitle, topContainer, txtAmountSent, txtCheckPaymentStatus);
            counter = altCounterD + 17;
            altCounterC = counter % 128;
            if (counter % 2 != 0) {
                throw null;
            }
            return fragmentStaffLoanPaymentSuccessBinding;
        }
        // Report the id of the view that could not be found.
        String resourceName = view.getResources().getResourceName(id);
        // offset, c and length come from platform calls and are passed to decodeString as the
        // start index into charTable, the key and the number of characters to produce.
        long threadTime = SystemClock.currentThreadTimeMillis();
        int offset = 1 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1);
        char c = (char) (-1 - (byte) KeyEvent.getModifierMetaStateMask());
        long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
        int length = (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1) + 30;
        Object[] objArr = new Object[1];
        decodeString(offset, c, length, objArr);
        // The decoded prefix is interned and the resource name, in package:type/entry form from
        // getResourceName, is appended to it.
        String message = ((String) objArr[0]).intern().concat(resourceName);
        // Unchecked, so bind declares nothing and the failure surfaces from whichever inflate
        // overload was called.
        throw new NullPointerException(message);
    }

    // Decodes a run of the character table through reflectively resolved helpers.
    private static void decodeString(int offset, char key, int length, Object[] out) {
        // Any throwable, including one from resolving or invoking a helper, reaches the outer
        // catch and leaves through sneakyThrow, so no checked exception is declared even though
        // Method.invoke has some.
        try {
            // A mutable holder, so a callee handed this object can change the position this loop
            // reads.
            IntHolder index = new IntHolder();
            // First pass fills values with one transformed number per output character; second
            // pass narrows each to a char.
            long[] values = new long[length];
            index.value = 0;
            int counter = altCounterB + 47;
            altCounterA = counter % 128;
            if (counter % 2 != 0) {
                int ignored = 3 / 3;
            }
            Throwable error;
            while (true) {
                // Pass one ends when index.value reaches length; this method never increments
                // index.value itself, so the loop only moves on through the two-argument call at
                // its end.
                if (index.value >= length) {
                    char[] chars = new char[length];
                    // Reset before pass two, which advances the same way, through the two-argument
                    // call.
                    index.value = 0;
                    while (true) {
                        if (index.value >= length) {
                            // out is a one-element array used as a return slot; the caller reads
                            // out[0] and casts it to String.
                            out[0] = new String(chars);
                            return;
                        }
                        int step = altCounterA + 73;
                        altCounterB = step % 128;
                        // The cast keeps only the low 16 bits of each long.
                        chars[index.value] = (char) (int) values[index.value];
                        try {
                            Object[] args = {index, index};
                            Object method = MethodLookup.find(-1087935850);
                            if (method == null) {
                                int start = (ViewConfiguration.getJumpTapTimeout() >> 16) + 414;
                                int size = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 10;
                                char seed = (char) (-16777216 - Color.rgb(0, 0, 0));
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                method = MethodLookup.lookup(start, size, seed, 21696264, false, decodeName(zero, zeroCopy, (byte) zeroCopy),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            // A failure here leaves pass two and reaches the shared
                            // unwrap-and-rethrow code after the outer loop.
                            error = e;
                            break;
                        }
                    }
                    break;
                }
                int position = index.value;
                // Source character for this position; offset shifts the window into charTable.
                char encoded = charTable[offset + position];
                long mapped;
                try {
                    // The char is widened to int so the boxed argument matches the int.class
                    // parameter type given to lookup.
                    Object[] args = {(int) encoded};
                    // MethodLookup.find is tried first; only when it yields null is lookup called
                    // with computed arguments and a name from decodeName.
                    Object method = MethodLookup.find(-723015336);
                    if (method == null) {
                        int start = TextUtils.lastIndexOf("", '0', 0, 0) + 113;
                        int size = 6 - KeyEvent.keyCodeFromString("");
                        char seed = (char) TextUtils.indexOf("", "", 0, 0);
                        byte zero = (byte) 0;
                        byte zeroCopy = (byte) zero;
                        method = MethodLookup.lookup(start, size, seed, 1787546822, false, decodeName(zero, zeroCopy, (byte) (zeroCopy + 2)),
                                new Class[]{int.class});
                    }
                    // The helper's result is unboxed from Long, so a null return would throw
                    // NullPointerException here and take the error path.
                    mapped = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    error = e;
                    break;
                }
                long positionValue = position;
                long seed = seedValue;
                long decoded;
                try {
                    // Filled from last to first; the order must match the parameter types long,
                    // long, long, int: mapped value, position, seedValue, key.
                    Object[] args = new Object[4];
                    args[3] = (int) key;
                    args[2] = seed;
                    args[1] = positionValue;
                    args[0] = mapped;
                    Object method = MethodLookup.find(-1106379734);
                    if (method == null) {
                        int start = 535 - TextUtils.indexOf("", "", 0);
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        int size = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 3;
                        char lookupSeed = (char) (-1 - TextUtils.lastIndexOf("", '0', 0));
                        byte zero = (byte) 0;
                        byte zeroCopy = (byte) zero;
                        method = MethodLookup.lookup(start, size, lookupSeed, 6396340, false, decodeName(zero, zeroCopy, (byte) (zeroCopy + 1)),
                                new Class[]{long.class, long.class, long.class, int.class});
                    }
                    decoded = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    error = e;
                    break;
                }
                // Stored at position rather than at index.value, because the increment call below
                // comes after this write.
                values[position] = decoded;
                try {
                    Object[] args = {index, index};
                    Object method = MethodLookup.find(-1087935850);
                    if (method == null) {
                        int start = (byte) KeyEvent.getModifierMetaStateMask() + 415;
                        int size = 10 - TextUtils.getTrimmedLength("");
                        long uptimeMillis = SystemClock.uptimeMillis();
                        char lookupSeed = (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1);
                        byte zero = (byte) 0;
                        byte zeroCopy = (byte) zero;
                        method = MethodLookup.lookup(start, size, lookupSeed, 21696264, false, decodeName(zero, zeroCopy, (byte) zeroCopy),
                                new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                    // Only a successful increment call continues pass one; any throwable drops to
                    // the break.
                    continue;
                } catch (Throwable e) {
                    error = e;
                }
                break;
            }
            // Method.invoke wraps exceptions thrown by the target in InvocationTargetException, so
            // the cause is rethrown when present to surface the helper's own exception.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    static {
        // Starting counter values: A and C begin at 0, B and D at 1.
        nameSeed = 133;
        altCounterA = 0;
        altCounterB = 1;
        altCounterC = 0;
        altCounterD = 1;
        charTable = new char[]{};
        seedValue = 3442509086245445088L;
    }

    // Builds a member name from the byte table.
    private static String decodeName(short start, int count, int shift) {
        // The first byte written is 109 minus twice shift, so shift values 0, 1 and 2 start two
        // apart.
        int value = 109 - shift * 2;
        // Reading starts at start*2+4; with start 0 the first byte read would be data[4].
        int pos = start * 2 + 4;
        byte[] data = nameData;
        // The result holds count*2+1 bytes: the starting value plus one more per data byte read.
        int last = count * 2;
        byte[] result = new byte[last + 1];
        int index;
        // Without a table the start position itself is subtracted once and reading begins one byte
        // later.
        if (data == null) {
            int next = pos;
            next++;
            index = 0;
            value = -pos + value;
            pos = next;
        } else {
            index = 0;
        }
        // Each step writes the running value, then subtracts the next data byte; with count 0 the
        // first write is also the last and no data byte is read.
        while (true) {
            result[index] = (byte) value;
            if (index == last) {
                // String(byte[], int hibyte) builds each char from a byte's low 8 bits with high
                // byte 0, so every char lies in 0 to 255.
                return new String(result, 0);
            }
            index++;
            byte delta = data[pos];
            pos++;
            value = -delta + value;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the throwable leaves as it is; the
        // RuntimeException return type lets callers write throw sneakyThrow(e) so the compiler
        // treats that path as ending.
        throw (T) thrown;
    }
}
