/*
 * Binds the views of the component_receive_money_qr layout, including a QR image, payee text
 * fields and a share button, into typed fields. The inflate overloads load the layout and
 * optionally attach it to a parent, then pass the view to bind. bind looks up eleven children in a
 * fixed order and stops at the first one that is missing. In that case it decodes a message prefix
 * through reflectively resolved helper methods and throws a NullPointerException naming the
 * missing id. Static counters stateA to stateD are shared across calls and advanced modulo 128.
 */
package app.com.brd.databinding;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.button.MaterialButton;
import com.veldarex.shared.customviews.CardView20r;

import java.lang.reflect.Method;

import app.reflect.MethodLookup;
import app.reflect.PairHolder;

public final class ComponentReceiveMoneyQrBinding implements ViewBinding {

    private static int stateA = 0;
    private static int stateB = 1;
    private static int stateC = 0;
    /**
     * Folded into every decoded value by decodeString through an XOR with a fixed constant.
     */
    private static long encodedKey = -6997253209314029316L;
    private static int stateD = 1;
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Barrier barrierShare;

    @NonNull
    public final CardView20r card;

    @NonNull
    public final TextView consumerNumber;

    @NonNull
    public final Group group;

    @NonNull
    public final TextView labelOne;

    @NonNull
    public final TextView labelOneDetails;

    @NonNull
    public final ConstraintLayout layoutCard;

    @NonNull
    public final TextView nameOfPayee;

    @NonNull
    public final TextView payeeDetails;

    @NonNull
    public final ImageView qrImageView;

    @NonNull
    public final MaterialButton share;

    /**
     * Private so that only bind creates instances, and only after all eleven lookups have returned
     * non-null views.
     */
    private ComponentReceiveMoneyQrBinding(
            @NonNull
            ConstraintLayout rootView,
            @NonNull
            Barrier barrierShare,
            @NonNull
            CardView20r card,
            @NonNull
            TextView consumerNumber,
            @NonNull
            Group group,
            @NonNull
            TextView labelOne,
            @NonNull
            TextView labelOneDetails,
            @NonNull
            ConstraintLayout layoutCard,
            @NonNull
            TextView nameOfPayee,
            @NonNull
            TextView payeeDetails,
            @NonNull
            ImageView qrImageView,
            @NonNull
            MaterialButton share) {
        this.rootView = rootView;
        this.barrierShare = barrierShare;
        this.card = card;
        this.consumerNumber = consumerNumber;
        this.group = group;
        this.labelOne = labelOne;
        this.labelOneDetails = labelOneDetails;
        this.layoutCard = layoutCard;
        this.nameOfPayee = nameOfPayee;
        this.payeeDetails = payeeDetails;
        this.qrImageView = qrImageView;
        this.share = share;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Satisfies ViewBinding by returning the same root as getRootLayout.
        int i2 = stateC + 99;
        stateD = i2 % 128;
        ConstraintLayout constraintLayout = getRootLayout();
        int i4 = stateC + 91;
        stateD = i4 % 128;
        return constraintLayout;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        int i1 = stateC + 59;
        int i2 = i1 % 128;
        stateD = i2;
        ConstraintLayout constraintLayout;
        if (i1 % 2 == 0) {
            constraintLayout = this.rootView;
            int i3 = 88 / 0;
        } else {
            constraintLayout = this.rootView;
        }
        // i2 continues from the value just stored in stateD. For example, with stateC at 0, stateD
        // becomes 59 and stateC becomes 90.
        i2 += 31;
        stateC = i2 % 128;
        return constraintLayout;
    }

    @NonNull
    public static ComponentReceiveMoneyQrBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Delegates with a null parent and attach set to false, so the view is returned
        // unattached.
        int i2 = stateD + 79;
        stateC = i2 % 128;
        ComponentReceiveMoneyQrBinding inflate = inflate(layoutInflater, (ViewGroup) null, false);
        int i4 = stateC + 13;
        stateD = i4 % 128;
        return inflate;
    }

    @NonNull
    public static ComponentReceiveMoneyQrBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The parent is used only for layout params, because attachToRoot is false here.
        View inflate = layoutInflater.inflate(R.layout.component_receive_money_qr, viewGroup, false);
        if (z) {
            int i2 = stateC + 57;
            stateD = i2 % 128;
            // Runs only when z is true, so viewGroup must be non-null then; the view is added
            // exactly once.
            viewGroup.addView(inflate);
            int i4 = stateD + 21;
            stateC = i4 % 128;
        }
        return bind(inflate);
    }

    @NonNull
    public static ComponentReceiveMoneyQrBinding bind(@NonNull View view) {
        int i2 = stateC + 103;
        stateD = i2 % 128;
        // i4 tracks the id currently sought. When a lookup returns null, control falls to the
        // error path with i4 naming that view.
        int i4 = R.id.barrier_share;
        Barrier barrier = (Barrier) ViewBindings.findChildViewById(view, i4);
        if (barrier != null) {
            i4 = R.id.card;
            CardView20r cardView20r = (CardView20r) ViewBindings.findChildViewById(view, i4);
            if (cardView20r != null) {
                int i5 = stateD + 105;
                stateC = i5 % 128;
                int i6 = i5 % 2;
                i4 = R.id.consumer_number;
                if (i6 != 0) {
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, i4);
                    ((Object) null).hashCode();
                    throw null;
                }
                TextView textView = (TextView) ViewBindings.findChildViewById(view, i4);
                if (textView != null) {
                    int i7 = stateC + 69;
                    stateD = i7 % 128;
                    int i8 = i7 % 2;
                    i4 = R.id.group;
                    if (i8 == 0) {
                        Group group = (Group) ViewBindings.findChildViewById(view, i4);
                        throw null;
                    }
                    Group group = (Group) ViewBindings.findChildViewById(view, i4);
                    if (group != null) {
                        i4 = R.id.label_one;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i4);
                        if (textView2 != null) {
                            i4 = R.id.label_one_details;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i4);
                            if (textView3 != null) {
                                i4 = R.id.layoutCard;
                                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, i4);
                                if (constraintLayout != null) {
                                    i4 = R.id.name_of_payee;
                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, i4);
                                    if (textView4 != null) {
                                        i4 = R.id.payee_details;
                                        TextView textView5 = (TextView) ViewBindings.findChildViewById(view, i4);
                                        if (textView5 != null) {
                                            i4 = R.id.qr_image_view;
                                            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i4);
                                            if (imageView != null) {
                                                int i10 = stateC + 57;
                                                stateD = i10 % 128;
                                                if (i10 % 2 == 0) {
                                                    MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.share);
                                                    throw null;
                                                }
                                                MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.share);
                                                if (materialButton != null) {
                                                    // The bound view itself serves as the root and must
                                                    // be a ConstraintLayout, or this cast throws.
                                                    ConstraintLayout rootLayout = (ConstraintLayout) view;
                                                    return new ComponentReceiveMoneyQrBinding(rootLayout, barrier, cardView20r, textView, group, textView2, textView3, constraintLayout, textView4, textView5, imageView, materialButton);
                                                }
                                                // The share lookup uses R.id.share directly, so i4
                                                // is set here to make the error message name it.
                                                i4 = R.id.share;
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
        // Reached on the first missing child. The qualified resource name becomes the end of the
        // exception message.
        String resourceName = view.getResources().getResourceName(i4);
        // Gravity.getAbsoluteGravity(0, 0) returns 0 because no relative-direction bits are set,
        // so the key passed is 52627.
        int absoluteGravity = Gravity.getAbsoluteGravity(0, 0) + 52627;
        char[] cArr = {};
        Object[] objArr2 = new Object[1];
        decodeString(absoluteGravity, cArr, objArr2);
        throw new NullPointerException(((String) objArr2[0]).intern().concat(resourceName));
    }

    // Decodes the encoded characters with the given key into result[0].
    private static void decodeString(int key, char[] encoded, Object[] result) {
        // Runs in two passes over encoded, with holder.index as the shared position. The first
        // pass turns each char into a long through a reflective call. The second pass narrows each
        // long back to a char and builds the string.
        try {
            // holder carries both the key and the position. It is passed to every reflective call,
            // and its index is never incremented in this method, so those calls must advance it.
            PairHolder holder = new PairHolder();
            holder.key = key;
            int length = encoded.length;
            long[] decoded = new long[length];
            holder.index = 0;
            while (holder.index < encoded.length) {
                int i1 = stateB + 61;
                stateA = i1 % 128;
                int index = holder.index;
                char c = encoded[holder.index];
                long longValue;
                try {
                    Object[] args = new Object[3];
                    args[2] = holder;
                    args[1] = holder;
                    args[0] = (int) c;
                    // The lookup method is fetched by id from a cache and built with
                    // platform-derived arguments only when the cache has none.
                    Object method = MethodLookup.findMethod(-80743950);
                    if (method == null) {
                        method = MethodLookup.createMethod((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 36,
                                6 - View.combineMeasuredStates(0, 0), (char) (TextUtils.indexOf("", '0', 0, 0) + 36911),
                                1162056812, false, "", new Class[]{int.class, Object.class, Object.class});
                    }
                    longValue = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    // Unwraps the InvocationTargetException added by reflection so that the
                    // underlying error is thrown.
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                // The mask is recomputed from the static encodedKey on every character, so any
                // change to encodedKey alters all decoded values.
                decoded[index] = longValue ^ (encodedKey ^ 0x2513b1a0286094e7L);
                try {
                    // This call receives holder twice and is what moves holder.index to the next
                    // character; without it the loop would not advance.
                    Object[] args = {holder, holder};
                    Object method = MethodLookup.findMethod(2115236661);
                    if (method == null) {
                        int i3 = TextUtils.getOffsetBefore("", 0) + 30;
                        int i4 = 6 - TextUtils.getOffsetBefore("", 0);
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        method = MethodLookup.createMethod(i3, i4,
                                (char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1), -1065380181,
                                false, "", new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
            }
            char[] chars = new char[length];
            // Resets the shared position so that the second pass starts from the first decoded
            // value.
            holder.index = 0;
            int i1 = stateA + 25;
            while (true) {
                stateB = i1 % 128;
                if (holder.index < encoded.length) {
                    // Keeps only the low 16 bits of each decoded long as the output character.
                    chars[holder.index] = (char) (int) decoded[holder.index];
                    try {
                        Object[] args = {holder, holder};
                        Object method = MethodLookup.findMethod(2115236661);
                        if (method == null) {
                            int i3 = 29 - TextUtils.lastIndexOf("", '0');
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            method = MethodLookup.createMethod(i3,
                                    5 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                                    (char) (android.os.Process.myTid() >> 22), -1065380181, false, "",
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                    i1 = stateA + 27;
                    continue;
                }
                // Reached once holder.index reaches the array length; the result is returned
                // through result[0] rather than a return value.
                result[0] = new String(chars);
                return;
            }
        } catch (Throwable t) {
            // Propagates any throwable, checked or not, without this method declaring it.
            throw rethrow(t);
        }
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased, so the original throwable is thrown unchanged. The return type
        // exists only so that callers can write throw rethrow(t).
        throw (T) thrown;
    }
}
