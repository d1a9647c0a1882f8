/*
 * Binds the review-payment layout to typed view fields. inflate inflates the layout resource and
 * hands its root to bind, which looks up each required child by id and passes them, in a fixed
 * order, to the private constructor. If a lookup returns null, bind joins the string built by
 * decode to the resource name of the failing id and throws NullPointerException. decode builds
 * that string from static tables and seeds, calling helper methods fetched reflectively through
 * MethodLookup, and buildString produces a name argument for those lookups. Static counters,
 * rewritten by the accessors and inflate, pick which of two branches runs.
 */
package app.com.brd.databinding;

import android.graphics.PointF;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import java.lang.reflect.Method;

import reflect.MethodLookup;
import app.reflect.PositionHolder;

/**
 * Every view field is final and set once by the private constructor, so instances come only from
 * bind, called directly or through inflate.
 */
public final class P2mLayoutReviewPaymentBinding implements ViewBinding {
    /**
     * Source bytes for buildString, read from index 4 - 3*b2 onward; the static block sets it to
     * an empty, non-null array.
     */
    private static final byte[] tableBytes;
    private static final int tableSeed;
    /**
     * frameIndex and frameCounter stay in 0..127 through the % 128 on each update; a method adds a
     * constant to one, stores the remainder in the other, and the parity of the sum picks a
     * branch.
     */
    private static int frameIndex;
    private static int frameCounter;
    /**
     * decodeCounter and decodeParity follow the same add-then-% 128 scheme, but only inside
     * decode.
     */
    private static int decodeCounter;
    private static int decodeParity;
    /**
     * XORed with a long constant and narrowed to int to shift table indexes in decode; also passed
     * with i1 to the reflected two-int method.
     */
    private static int offsetSeed;
    /**
     * Passed with i to the first reflected call in decode and, after XOR and narrowing, added into
     * the length computed from the table.
     */
    private static int lengthSeed;
    /**
     * Passed as the third argument to the reflected four-argument method that starts the character
     * walk in decode.
     */
    private static int decodeSeed;
    /**
     * Table read by decode; because it starts as an empty array rather than null, decode's null
     * tests take their byte-table branches.
     */
    private static byte[] byteData;
    /**
     * Alternate table that decode indexes only on the branches where byteData is null.
     */
    private static short[] shortData;
    /**
     * Root of the inflated layout, returned by both getRoot and getRootLayout.
     */
    private final ConstraintLayout rootView;
    public final AppCompatTextView accountNumber;
    /**
     * c1 through c15 are typed as plain View, so callers must cast them to reach anything beyond
     * View methods.
     */
    public final View c1;
    public final View c10;
    public final View c11;
    public final View c12;
    public final View c13;
    public final View c14;
    public final View c15;
    public final View c2;
    public final View c3;
    public final View c4;
    public final View c5;
    public final View c6;
    public final View c7;
    public final View c8;
    public final View c9;
    public final AppCompatTextView consumerNumberText;
    public final AppCompatTextView consumerNumberValue;
    public final AppCompatImageView cvAmountCardShadow;
    public final MaterialCardView cvReview;
    public final AppCompatTextView dateText;
    /**
     * The ConstraintLayout Flow helper, which bind requires to be present under R.id.flow like
     * every other field.
     */
    public final Flow flow;
    public final LinearLayout gradientView;
    public final ShapeableImageView iconAccount;
    public final AppCompatTextView lblAccountNumber;
    public final AppCompatTextView payFromName;
    public final AppCompatTextView payToName;
    public final AppCompatTextView secondText;
    public final AppCompatTextView secondTextValue;
    /**
     * A nested ConstraintLayout inside the layout, distinct from rootView, which is the outer
     * root.
     */
    public final ConstraintLayout topView;
    public final AppCompatTextView transactionDate;
    public final AppCompatTextView tvPayTo;
    public final AppCompatImageView type;

    @Override
    public final View getRoot() {
        // Counter bookkeeping only; with the initial frameCounter of 1 this stores 104 % 128 = 104
        // in frameIndex, and the returned value does not depend on it.
        int i4 = frameCounter + 103;
        frameIndex = i4 % 128;
        // Delegates to getRootLayout, which rewrites frameCounter from frameIndex before handing
        // back rootView.
        ConstraintLayout rootLayout = getRootLayout();
        int i6 = frameCounter;
        int i7 = i6 + 49;
        frameIndex = i7 % 128;
        return rootLayout;
    }

    static {
        // Empty arrays here, not null, send decode and buildString down their non-null branches.
        byteData = new byte[]{};
        tableBytes = new byte[]{};
        tableSeed = 158;
        decodeCounter = 0;
        decodeParity = 1;
        // frameIndex 0 and frameCounter 1 are the starting values for the modulo-128 counter
        // arithmetic in the accessors, inflate and bind.
        frameIndex = 0;
        frameCounter = 1;
        // These three seeds reach decode's index and length arithmetic, mostly after XOR with a
        // long constant and narrowing to int.
        offsetSeed = 222854840;
        lengthSeed = -1355977394;
        decodeSeed = -1957098682;
    }

    /**
     * Parameters follow bind's lookup order, where the c views come as c1, then c10 to c15, then
     * c2 to c9; view2 becomes c10 and view8 becomes c2, so reordering arguments in bind would
     * silently swap fields of the same type.
     */
    private P2mLayoutReviewPaymentBinding(ConstraintLayout constraintLayout, AppCompatTextView appCompatTextView, View view, View view2, View view3, View view4, View view5, View view6, View view7, View view8, View view9, View view10, View view11, View view12, View view13, View view14, View view15, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, AppCompatImageView appCompatImageView, MaterialCardView materialCardView, AppCompatTextView appCompatTextView4, Flow flow, LinearLayout linearLayout, ShapeableImageView shapeableImageView, AppCompatTextView appCompatTextView5, AppCompatTextView appCompatTextView6, AppCompatTextView appCompatTextView7, AppCompatTextView appCompatTextView8, AppCompatTextView appCompatTextView9, ConstraintLayout constraintLayout2, AppCompatTextView appCompatTextView10, AppCompatTextView appCompatTextView11, AppCompatImageView appCompatImageView2) {
        // constraintLayout is the outer root; constraintLayout2, near the end of the list, is
        // stored as topView.
        this.rootView = constraintLayout;
        this.accountNumber = appCompatTextView;
        this.c1 = view;
        this.c10 = view2;
        this.c11 = view3;
        this.c12 = view4;
        this.c13 = view5;
        this.c14 = view6;
        this.c15 = view7;
        this.c2 = view8;
        this.c3 = view9;
        this.c4 = view10;
        this.c5 = view11;
        this.c6 = view12;
        this.c7 = view13;
        this.c8 = view14;
        this.c9 = view15;
        this.consumerNumberText = appCompatTextView2;
        this.consumerNumberValue = appCompatTextView3;
        this.cvAmountCardShadow = appCompatImageView;
        this.cvReview = materialCardView;
        this.dateText = appCompatTextView4;
        this.flow = flow;
        this.gradientView = linearLayout;
        this.iconAccount = shapeableImageView;
        this.lblAccountNumber = appCompatTextView5;
        this.payFromName = appCompatTextView6;
        this.payToName = appCompatTextView7;
        this.secondText = appCompatTextView8;
        this.secondTextValue = appCompatTextView9;
        this.topView = constraintLayout2;
        this.transactionDate = appCompatTextView10;
        this.tvPayTo = appCompatTextView11;
        this.type = appCompatImageView2;
    }

    public final ConstraintLayout getRootLayout() {
        // frameIndex is read once into i2 and both branch tests derive from it; frameCounter is
        // written twice and the later write is the one that remains.
        int i2 = frameIndex;
        int i3 = i2 + 33;
        frameCounter = i3 % 128;
        ConstraintLayout constraintLayout;
        // Both branches take rootView; from the initial frameIndex of 0, i3 is 33, which is odd,
        // so the else branch runs.
        if (i3 % 2 == 0) {
            constraintLayout = this.rootView;
            int i4 = 60 / 0;
        } else {
            constraintLayout = this.rootView;
        }
        // From frameIndex 0 this gives 73, which is odd, so control skips the block and reaches
        // the return.
        int i5 = i2 + 73;
        frameCounter = i5 % 128;
        if (i5 % 2 == 0) {
            Object obj = null;
            obj.hashCode();
            throw null;
        }
        return constraintLayout;
    }

    public static P2mLayoutReviewPaymentBinding inflate(LayoutInflater layoutInflater) {
        // Counter step only; the real work is the three-argument overload called below.
        int i2 = frameCounter + 63;
        frameIndex = i2 % 128;
        // Passing null and false sends the overload through its early return into bind, so the
        // null parent never reaches addView.
        P2mLayoutReviewPaymentBinding inflate = inflate(layoutInflater, null, false);
        int i4 = frameIndex + 91;
        frameCounter = i4 % 128;
        return inflate;
    }

    public static P2mLayoutReviewPaymentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // attachToRoot is fixed at false, so the inflater returns the layout's own root;
        // viewGroup, when non-null, supplies layout parameters, and any attaching is done by hand
        // below.
        View inflate = layoutInflater.inflate(R.layout.p2m_layout_review_payment, viewGroup, false);
        // Without attaching, the view is bound and returned at once, and viewGroup may be null.
        if (!z) {
            return bind(inflate);
        }
        // This path calls addView on viewGroup, so callers passing true must supply a non-null
        // parent.
        int i2 = frameIndex + 17;
        frameCounter = i2 % 128;
        // The ternary maps odd i2 to '%' and even i2 to '['; from frameIndex 0, i2 is 17, odd, so
        // the first branch runs.
        if ((i2 % 2 != 0 ? '%' : '[') == '%') {
            viewGroup.addView(inflate);
        } else {
            viewGroup.addView(inflate);
            Object obj = null;
            obj.hashCode();
            throw null;
        }
        int i3 = frameCounter + 115;
        frameIndex = i3 % 128;
        // bind runs after addView, so the view already sits in viewGroup when its children are
        // looked up.
        return bind(inflate);
    }

    public static P2mLayoutReviewPaymentBinding bind(View view) {
        // id is updated before each lookup so that, at the first null, the labeled break leaves id
        // naming the view that was not found.
        int id = R.id.accountNumber;
        // Breaking out of missingId skips the constructor call and falls through to the
        // message-building code after the block.
        missingId: {
            // Each cast assumes the layout declares that id with the matching widget type; a
            // different type throws ClassCastException here rather than the NullPointerException
            // below.
            AppCompatTextView accountNumber = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.accountNumber);
            if (accountNumber == null) {
                break missingId;
            }
            id = R.id.c1;
            View c1 = ViewBindings.findChildViewById(view, R.id.c1);
            if (c1 == null) {
                break missingId;
            }
            id = R.id.c10;
            View c10 = ViewBindings.findChildViewById(view, R.id.c10);
            if (c10 == null) {
                break missingId;
            }
            id = R.id.c11;
            View c11 = ViewBindings.findChildViewById(view, R.id.c11);
            if (c11 == null) {
                break missingId;
            }
            // Counter step between lookups; with frameCounter at its initial 1 the sum is 20,
            // even, so i3 is 0 and the lookup at c12 below is the one whose result is kept.
            int i2 = frameCounter + 19;
            frameIndex = i2 % 128;
            int i3 = i2 % 2;
            id = R.id.c12;
            if (i3 != 0) {
                ViewBindings.findChildViewById(view, R.id.c12);
                Object obj = null;
                obj.hashCode();
                throw null;
            }
            View c12 = ViewBindings.findChildViewById(view, R.id.c12);
            if (c12 == null) {
                break missingId;
            }
            id = R.id.c13;
            View c13 = ViewBindings.findChildViewById(view, R.id.c13);
            if (c13 == null) {
                break missingId;
            }
            id = R.id.c14;
            View c14 = ViewBindings.findChildViewById(view, R.id.c14);
            if (c14 == null) {
                break missingId;
            }
            int i4 = frameCounter + 99;
            frameIndex = i4 % 128;
            int i5 = i4 % 2;
            // The c15 lookup is made on either parity, and its result goes through the same null
            // check.
            id = R.id.c15;
            View c15;
            if (i5 != 0) {
                c15 = ViewBindings.findChildViewById(view, R.id.c15);
                int i6 = 99 / 0;
            } else {
                c15 = ViewBindings.findChildViewById(view, R.id.c15);
            }
            if (c15 == null) {
                break missingId;
            }
            id = R.id.c2;
            View c2 = ViewBindings.findChildViewById(view, R.id.c2);
            if (c2 == null) {
                break missingId;
            }
            id = R.id.c3;
            View c3 = ViewBindings.findChildViewById(view, R.id.c3);
            if (c3 == null) {
                break missingId;
            }
            id = R.id.c4;
            View c4 = ViewBindings.findChildViewById(view, R.id.c4);
            if (c4 == null) {
                break missingId;
            }
            id = R.id.c5;
            View c5 = ViewBindings.findChildViewById(view, R.id.c5);
            if (c5 == null) {
                break missingId;
            }
            id = R.id.c6;
            View c6 = ViewBindings.findChildViewById(view, R.id.c6);
            if (c6 == null) {
                break missingId;
            }
            id = R.id.c7;
            View c7 = ViewBindings.findChildViewById(view, R.id.c7);
            if (c7 == null) {
                break missingId;
            }
            id = R.id.c8;
            View c8 = ViewBindings.findChildViewById(view, R.id.c8);
            if (c8 == null) {
                break missingId;
            }
            id = R.id.c9;
            View c9 = ViewBindings.findChildViewById(view, R.id.c9);
            if (c9 == null) {
                break missingId;
            }
            id = R.id.consumer_number_text;
            AppCompatTextView consumerNumberText = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.consumer_number_text);
            if (consumerNumberText == null) {
                break missingId;
            }
            id = R.id.consumer_number_value;
            AppCompatTextView consumerNumberValue = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.consumer_number_value);
            if (consumerNumberValue == null) {
                break missingId;
            }
            id = R.id.cvAmountCardShadow;
            AppCompatImageView cvAmountCardShadow = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.cvAmountCardShadow);
            if (cvAmountCardShadow == null) {
                break missingId;
            }
            id = R.id.cvReview;
            MaterialCardView cvReview = (MaterialCardView) ViewBindings.findChildViewById(view, R.id.cvReview);
            if (cvReview == null) {
                break missingId;
            }
            id = R.id.date_text;
            AppCompatTextView dateText = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.date_text);
            if (dateText == null) {
                break missingId;
            }
            id = R.id.flow;
            Flow flow = (Flow) ViewBindings.findChildViewById(view, R.id.flow);
            if (flow == null) {
                break missingId;
            }
            id = R.id.gradient_view;
            LinearLayout gradientView = (LinearLayout) ViewBindings.findChildViewById(view, R.id.gradient_view);
            if (gradientView == null) {
                break missingId;
            }
            id = R.id.icon_account;
            ShapeableImageView iconAccount = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.icon_account);
            if (iconAccount == null) {
                break missingId;
            }
            id = R.id.lblAccountNumber;
            AppCompatTextView lblAccountNumber = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.lblAccountNumber);
            if (lblAccountNumber == null) {
                break missingId;
            }
            id = R.id.pay_from_name;
            AppCompatTextView payFromName = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.pay_from_name);
            if (payFromName == null) {
                break missingId;
            }
            id = R.id.pay_to_name;
            AppCompatTextView payToName = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.pay_to_name);
            if (payToName == null) {
                break missingId;
            }
            id = R.id.second_text;
            AppCompatTextView secondText = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.second_text);
            if (secondText == null) {
                break missingId;
            }
            // Same pattern for secondTextValue: parity of frameIndex + 1 picks the branch, and
            // both branches perform the same lookup.
            int i6 = frameIndex + 1;
            frameCounter = i6 % 128;
            int i7 = i6 % 2;
            id = R.id.second_text_value;
            AppCompatTextView secondTextValue;
            if (i7 == 0) {
                secondTextValue = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.second_text_value);
                int i8 = 10 / 0;
            } else {
                secondTextValue = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.second_text_value);
            }
            if (secondTextValue == null) {
                break missingId;
            }
            id = R.id.top_view;
            ConstraintLayout topView = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.top_view);
            if (topView == null) {
                break missingId;
            }
            // Counter bookkeeping only; the value is not used to choose anything in this method.
            int i8 = frameIndex + 43;
            frameCounter = i8 % 128;
            id = R.id.transaction_date;
            AppCompatTextView transactionDate = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.transaction_date);
            if (transactionDate == null) {
                break missingId;
            }
            id = R.id.tvPayTo;
            AppCompatTextView tvPayTo = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tvPayTo);
            if (tvPayTo == null) {
                break missingId;
            }
            id = R.id.type;
            AppCompatImageView type = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.type);
            if (type == null) {
                break missingId;
            }
            // The root itself is cast to ConstraintLayout, so a layout whose root is another type
            // fails here; arguments follow the constructor's parameter order.
            return new P2mLayoutReviewPaymentBinding((ConstraintLayout) view, accountNumber, c1, c10, c11, c12,
                    c13, c14, c15, c2, c3, c4, c5, c6, c7, c8, c9, consumerNumberText, consumerNumberValue,
                    cvAmountCardShadow, cvReview, dateText, flow, gradientView, iconAccount, lblAccountNumber,
                    payFromName, payToName, secondText, secondTextValue, topView, transactionDate, tvPayTo, type);
        }
        // getResourceName yields the full package:type/entry name of the id that failed, which is
        // appended to the decoded prefix.
        String resourceName = view.getResources().getResourceName(id);
        // These five values come from platform calls and go straight to decode as its i, i1, s, b
        // and i2 parameters.
        int i2 = (ViewConfiguration.getDoubleTapTimeout() >> 16) - 126;
        int i3 = 1570434165 - (ViewConfiguration.getScrollBarSize() >> 8);
        short s = (short) View.getDefaultSize(0, 0);
        byte b = (byte) TextUtils.getTrimmedLength("");
        int i4 = -611608104 - ExpandableListView.getPackedPositionGroup(0L);
        // decode reports its string through this one-element array rather than a return value.
        Object[] result = new Object[1];
        decode(i2, i3, s, b, i4, result);
        // intern returns the canonical instance of the decoded text, and concat then appends the
        // resource name.
        String message = ((String) result[0]).intern().concat(resourceName);
        // NullPointerException is unchecked, so callers of bind and inflate are not forced to
        // catch it.
        throw new NullPointerException(message);
    }

    /**
     * The cast to T is unchecked and erased, so any Throwable, checked ones included, leaves
     * unchanged while the compiler sees only T; the RuntimeException return type lets callers
     * write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    // Decodes an obfuscated string and stores it in os[0].
    private static void decode(int i, int i1, short s, byte b, int i2, Object[] os) {
        // One outer try routes every Throwable, including checked ones from reflection, through
        // rethrow at the end.
        try {
            // holder carries index, current, previous and count between the reflected call and the
            // character loop below.
            PositionHolder holder = new PositionHolder();
            StringBuilder builder = new StringBuilder();
            // This local shadows the static field, but later lines read the static through the
            // class name, so both names refer to the same starting value.
            int lengthSeed = P2mLayoutReviewPaymentBinding.lengthSeed;
            Throwable e;
            // A failure inside this block stores its Throwable in e and breaks out, reaching the
            // unwrap code after the block instead of setting os[0].
            decoding: {
                int intValue;
                try {
                    // Arguments are stored as {i, lengthSeed}, matching the int, int parameter
                    // types requested from MethodLookup.
                    Object[] os1 = new Object[2];
                    os1[1] = lengthSeed;
                    os1[0] = i;
                    // When cached yields null, a Method is requested from lookup with values
                    // computed from platform calls and a name made by buildString.
                    Object o1 = MethodLookup.cached(-1536757839);
                    if (o1 == null) {
                        int i4 = Gravity.getAbsoluteGravity(0, 0) + 184;
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        int i5 = 7 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        char c = (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1);
                        byte b1 = (byte) 0;
                        byte b2 = (byte) b1;
                        o1 = MethodLookup.lookup(i4, i5, c, 436898351, false, buildString(b1, b2, (byte) b2),
                                new Class[]{int.class, int.class});
                    }
                    // Static invocation with a null receiver; the Integer result is unboxed into
                    // intValue.
                    intValue = (Integer) ((Method) o1).invoke(null, os1);
                } catch (Throwable e1) {
                    e = e1;
                    break decoding;
                }
                int i4;
                // i4 records whether the reflected call returned -1; it selects the table path
                // here and is added to the start index later.
                if (intValue == -1) {
                    i4 = 1;
                } else {
                    i4 = 0;
                }
                if (i4 != 0) {
                    // When byteData is present, each byte passes through a reflected one-int
                    // method, the results are collected in bs1, and bs1 then replaces bs.
                    byte[] bs = byteData;
                    if (bs != null) {
                        int i5 = decodeCounter + 83;
                        decodeParity = i5 % 128;
                        int length;
                        byte[] bs1;
                        int i6;
                        // Parity of decodeCounter + 83 sets the first index: 1 for an even sum, 0
                        // for an odd one, so an even sum leaves bs1[0] at zero.
                        if (i5 % 2 == 0) {
                            length = bs.length;
                            bs1 = new byte[length];
                            i6 = 1;
                        } else {
                            length = bs.length;
                            bs1 = new byte[length];
                            i6 = 0;
                        }
                        // Each pass maps bs[i6] into bs1[i6] through the method stored under
                        // 1027704143; both bodies use the same key and a single int argument.
                        while (i6 < length) {
                            int i7 = decodeParity + 111;
                            decodeCounter = i7 % 128;
                            if (i7 % 2 != 0) {
                                byte b1 = bs[i6];
                                byte byteValue;
                                try {
                                    Object[] os1 = {(int) b1};
                                    Object o1 = MethodLookup.cached(1027704143);
                                    if (o1 == null) {
                                        int i8 = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 344;
                                        int i9 = (byte) KeyEvent.getModifierMetaStateMask() + 7;
                                        float length1 = PointF.length(0.0F, 0.0F);
                                        o1 = MethodLookup.lookup(i8, i9,
                                                (char) (length1 > 0.0F ? 1 : length1 == 0.0F ? 0 : -1), -2094145327,
                                                false, "", new Class[]{int.class});
                                    }
                                    byteValue = (Byte) ((Method) o1).invoke(null, os1);
                                } catch (Throwable e1) {
                                    e = e1;
                                    break decoding;
                                }
                                bs1[i6] = byteValue;
                                continue;
                            }
                            byte b1 = bs[i6];
                            byte byteValue;
                            try {
                                Object[] os1 = {(int) b1};
                                Object o1 = MethodLookup.cached(1027704143);
                                if (o1 == null) {
                                    o1 = MethodLookup.lookup(344 - KeyEvent.keyCodeFromString(""),
                                            View.resolveSizeAndState(0, 0, 0) + 6,
                                            (char) TextUtils.indexOf("", "", 0, 0), -2094145327, false, "",
                                            new Class[]{int.class});
                                }
                                byteValue = (Byte) ((Method) o1).invoke(null, os1);
                            } catch (Throwable e1) {
                                e = e1;
                                break decoding;
                            }
                            bs1[i6] = byteValue;
                            i6++;
                        }
                        bs = bs1;
                    }
                    // With a table present, the length is read from byteData at the position that
                    // the reflected two-int method computes from i1 and offsetSeed.
                    if (bs != null) {
                        byte[] bs1 = byteData;
                        int offsetSeed = P2mLayoutReviewPaymentBinding.offsetSeed;
                        int intValue1;
                        try {
                            Object[] os1 = new Object[2];
                            os1[1] = offsetSeed;
                            os1[0] = i1;
                            Object o1 = MethodLookup.cached(-1536757839);
                            if (o1 == null) {
                                int i5 = 184 - TextUtils.indexOf("", "", 0, 0);
                                int i6 = 6 - TextUtils.getOffsetBefore("", 0);
                                char c = (char) (KeyEvent.getMaxKeyCode() >> 16);
                                byte b1 = (byte) 0;
                                byte b2 = (byte) b1;
                                o1 = MethodLookup.lookup(i5, i6, c, 436898351, false, buildString(b1, b2, (byte) b2),
                                        new Class[]{int.class, int.class});
                            }
                            intValue1 = (Integer) ((Method) o1).invoke(null, os1);
                        } catch (Throwable e1) {
                            e = e1;
                            break decoding;
                        }
                        // The byte is widened to long for the XOR and cast back through int to
                        // byte, so only its low 8 bits survive; the lengthSeed term is added and
                        // the sum narrowed to a byte again, giving a value in -128..127.
                        intValue = (byte) ((byte) (int) (bs1[intValue1] ^ 0x2b0eaabdaf2d6d33L)
                                + (int) (P2mLayoutReviewPaymentBinding.lengthSeed ^ 0x2b0eaabdaf2d6d33L));
                    } else {
                        // Without byteData the length comes from shortData, indexed by i1 plus the
                        // XOR-derived offset and narrowed to a short.
                        intValue = (short) ((short) (int) (shortData[i1
                                + (int) (P2mLayoutReviewPaymentBinding.offsetSeed ^ 0x2b0eaabdaf2d6d33L)]
                                ^ 0x2b0eaabdaf2d6d33L)
                                + (int) (P2mLayoutReviewPaymentBinding.lengthSeed ^ 0x2b0eaabdaf2d6d33L));
                    }
                }
                // A length of zero or less skips the whole walk, so no character is appended
                // before os[0] is set.
                if (intValue > 0) {
                    int i5 = decodeCounter + 57;
                    decodeParity = i5 % 128;
                    int i6;
                    int i7;
                    // Parity picks between a shift-and-multiply start index and an additive one;
                    // either way i7 copies i4, so a -1 from the first call adds one to the start.
                    if (i5 % 2 == 0) {
                        i6 = ((i1 >>> intValue) + 3)
                                * (int) (P2mLayoutReviewPaymentBinding.offsetSeed * 3102604924969381171L);
                        if (i4 == 0) {
                            i7 = 0;
                        } else {
                            i7 = 1;
                        }
                    } else {
                        i6 = i1 + intValue - 2
                                + (int) (P2mLayoutReviewPaymentBinding.offsetSeed ^ 0x2b0eaabdaf2d6d33L);
                        if (i4 == 0) {
                            i7 = 0;
                        } else {
                            i7 = 1;
                        }
                    }
                    // Start index of the table walk; the loop below decrements it, so the table is
                    // read backwards from here.
                    holder.index = i6 + i7;
                    int i8 = decodeSeed;
                    Object o1;
                    try {
                        // The four-argument method receives holder, i2, decodeSeed and builder,
                        // and its result is used as the StringBuilder that holder.current is
                        // appended to.
                        Object[] os1 = new Object[4];
                        os1[3] = builder;
                        os1[2] = i8;
                        os1[1] = i2;
                        os1[0] = holder;
                        Object o2 = MethodLookup.cached(1851659315);
                        if (o2 == null) {
                            int i9 = (byte) KeyEvent.getModifierMetaStateMask() + 143;
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            int i10 = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 6;
                            char c = (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 28755);
                            byte b1 = (byte) 0;
                            byte b2 = (byte) (b1 + 1);
                            o2 = MethodLookup.lookup(i9, i10, c, -802000467, false, buildString(b1, b2, (byte) (b2 - 1)),
                                    new Class[]{Object.class, int.class, int.class, Object.class});
                        }
                        o1 = ((Method) o2).invoke(null, os1);
                    } catch (Throwable e1) {
                        e = e1;
                        break decoding;
                    }
                    ((StringBuilder) o1).append(holder.current);
                    // previous seeds the running sum that produces the next character.
                    holder.previous = holder.current;
                    byte[] bs = byteData;
                    if (bs != null) {
                        int length = bs.length;
                        byte[] bs1 = new byte[length];
                        for (int i9 = 0; i9 < length; i9++) {
                            bs1[i9] = (byte) (int) (bs[i9] ^ 0x2b0eaabdaf2d6d33L);
                        }
                        bs = bs1;
                    }
                    // i9 is set when byteData is non-null and makes the loop read byteData;
                    // otherwise it reads shortData.
                    int i9 = bs != null ? 1 : 0;
                    // count starts at 1 because one character was already appended, so the builder
                    // ends with intValue characters.
                    holder.count = 1;
                    while (holder.count < intValue) {
                        if (i9 != 0) {
                            // Post-decrement reads the entry at the current index, then moves the
                            // index one position down for the next pass.
                            byte b1 = (byte) (int) (byteData[holder.index--] ^ 0x2b0eaabdaf2d6d33L);
                            // Each character is the previous one plus ((entry + s) ^ b), narrowed
                            // to byte or short first and then to char, so each table entry encodes
                            // a step from the character before it.
                            holder.current = (char) (holder.previous + ((byte) (b1 + s) ^ b));
                        } else {
                            short s1 = (short) (int) (shortData[holder.index--] ^ 0x2b0eaabdaf2d6d33L);
                            holder.current = (char) (holder.previous + ((short) (s1 + s) ^ b));
                        }
                        builder.append(holder.current);
                        holder.previous = holder.current;
                        holder.count++;
                        int i10 = decodeCounter + 89;
                        decodeParity = i10 % 128;
                    }
                }
                // The finished text goes back through os[0]; the method returns nothing else.
                os[0] = builder.toString();
                return;
            }
            // Method.invoke wraps exceptions thrown by the called method in
            // InvocationTargetException, and getCause unwraps it so the underlying exception is
            // rethrown.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        } catch (Throwable thrown) {
            // rethrow lets checked throwables leave a method whose signature declares none.
            throw rethrow(thrown);
        }
    }

    // Builds a short string from the bytes in tableBytes.
    private static String buildString(byte b2, short s, short s2) {
        byte[] bArr = tableBytes;
        // Output length is 1 - 3*s2 bytes, the walk starts at table index 4 - 3*b2, and s sets the
        // first byte to s*2 + 108.
        int i = 4 - b2 * 3;
        int i1 = 1 - s2 * 3;
        int i2 = s * 2 + 108;
        byte[] bArr2 = new byte[i1];
        int i3;
        // A null table would shift the start index and the first byte; with the empty array from
        // the static block, this branch is not taken.
        if (bArr == null) {
            i++;
            i2 = i1 + i2;
            i3 = 0;
        } else {
            i3 = 0;
        }
        // Each byte written is a running sum: the current value is stored, then the next table
        // byte is added for the following position.
        while (true) {
            int i4 = i3 + 1;
            bArr2[i3] = (byte) i2;
            // Returns once i1 bytes are written; with i1 equal to 1 the table is never indexed.
            if (i4 == i1) {
                // This two-argument String constructor builds each char from high byte 0 and the
                // byte's low 8 bits, so every char lies in 0..255.
                return new String(bArr2, 0);
            }
            byte b3 = bArr[i];
            i++;
            i2 += b3;
            i3 = i4;
        }
    }
}
