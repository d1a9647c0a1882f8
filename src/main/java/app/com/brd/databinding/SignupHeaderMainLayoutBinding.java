/*
 * Inflates a sign-up header layout and gathers its child views into one immutable holder.
 * `inflate` builds the view tree and hands it to `bind`. `bind` looks up each required child by id
 * in a fixed order and passes them all to the private constructor. If a child is absent, `bind`
 * throws a `NullPointerException` whose message is text produced by `decodeString` followed by the
 * missing id's resource name. The static counters are shared by every instance and thread, and
 * they are rewritten on each call.
 */
package app.com.brd.databinding;

import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.imageview.ShapeableImageView;

import java.lang.reflect.Method;

import reflect.MethodLookup;
import app.reflect.PairHolder;

/**
 * Instances come only from `bind`, because the constructor is private; every view field is final
 * and assigned exactly once there.
 */
public final class SignupHeaderMainLayoutBinding implements ViewBinding {
    // Counters used by the string decoder's control flow.
    private static int decodeStateCounter;
    private static int decodeStepCounter = 1;
    /**
     * Combined with a fixed constant and XORed into every value that `decodeString` produces.
     */
    private static long decodeKey = -1348476825618928220L;
    // Counters used by the control flow of the binding methods.
    private static int stateCounter;
    private static int stepCounter = 1;
    /**
     * Holds the same object as `topHeader`, because `bind` passes the cast root view for both
     * parameters.
     */
    private final ConstraintLayout rootView;

    public final ImageButton arrowBack;

    public final ShapeableImageView profileMenu;

    public final ShapeableImageView search;

    public final TextView title;

    public final ConstraintLayout topHeader;

    public final TextView tvClass;

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        int i2 = stateCounter + 79;
        stepCounter = i2 % 128;
        int i3 = i2 % 2;
        // The result is just `rootView`; the counter arithmetic around it leaves the returned
        // value unchanged.
        ConstraintLayout rootLayout = getRootLayout();
        if (i3 == 0) {
            int i4 = 15 / 0;
        }
        return rootLayout;
    }

    /**
     * Argument order must match the call in `bind`, where the first and sixth arguments are the
     * same root view.
     */
    private SignupHeaderMainLayoutBinding(ConstraintLayout constraintLayout, ImageButton imageButton, ShapeableImageView shapeableImageView, ShapeableImageView shapeableImageView2, TextView textView, ConstraintLayout constraintLayout2, TextView textView2) {
        this.rootView = constraintLayout;
        this.arrowBack = imageButton;
        this.profileMenu = shapeableImageView;
        this.search = shapeableImageView2;
        this.title = textView;
        this.topHeader = constraintLayout2;
        this.tvClass = textView2;
    }

    /**
     * Decodes the given characters with reflectively resolved helpers and stores
     * the resulting string in {@code out[0]}.
     */
    private static void decodeString(int key, char[] chars, Object[] out) {
        try {
            // The holder carries the key and the current position, and it is passed to the
            // reflective helpers, which read or change it.
            PairHolder pairHolder = new PairHolder();
            pairHolder.key = key;
            int length = chars.length;
            // One masked value per input character; the two loops below first fill this array and
            // then copy it into the output characters.
            long[] values = new long[length];
            pairHolder.index = 0;
            while (true) {
                if (pairHolder.index >= chars.length) {
                    char[] decoded = new char[length];
                    // After this reset, nothing in this method changes `pairHolder.index`, so the
                    // loop's progress toward `chars.length` depends on the helper invoked with the
                    // holder.
                    pairHolder.index = 0;
                    while (true) {
                        if (pairHolder.index >= chars.length) {
                            out[0] = new String(decoded);
                            return;
                        }
                        // The narrowing cast keeps only the low 16 bits of each masked long.
                        decoded[pairHolder.index] = (char) values[pairHolder.index];
                        try {
                            // A cached method is looked up by id first; `resolve`, with arguments
                            // computed from platform calls, runs only when `find` returns null.
                            Object method = MethodLookup.find(2115236661);
                            if (method == null) {
                                method = MethodLookup.resolve(30 + TextUtils.getCapsMode("", 0, 0), 5 - TextUtils.indexOf("", '0', 0, 0), (char) (1 + TextUtils.indexOf("", '0')), -1065380181, false, "", new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, pairHolder, pairHolder);
                        } catch (Throwable th) {
                            // `Method.invoke` wraps a helper's exception in
                            // `InvocationTargetException`, so the cause is rethrown to surface the
                            // helper's own exception; a throwable without a cause is rethrown
                            // unchanged.
                            Throwable cause = th.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw th;
                        }
                    }
                } else {
                    int i6 = decodeStepCounter + 33;
                    decodeStateCounter = i6 % 128;
                    int position = pairHolder.index;
                    char c2 = chars[pairHolder.index];
                    long longValue;
                    try {
                        Object method2 = MethodLookup.find(-80743950);
                        if (method2 == null) {
                            method2 = MethodLookup.resolve(36 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), 5 - android.os.Process.getGidForName(""), (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 36910), 1162056812, false, "", new Class[]{Integer.TYPE, Object.class, Object.class});
                        }
                        // The helper receives the character widened to int plus the holder twice,
                        // and it returns a boxed `Long` that is unboxed here.
                        longValue = ((Long) ((Method) method2).invoke(null, (int) c2, pairHolder, pairHolder)).longValue();
                    } catch (Throwable th1) {
                        Throwable cause1 = th1.getCause();
                        if (cause1 != null) {
                            throw cause1;
                        }
                        throw th1;
                    }
                    // Stored at the position captured before the helper calls, so a helper that
                    // changes the index cannot shift where this value lands.
                    values[position] = longValue ^ (decodeKey ^ 0x2513b1a0286094e7L);
                    try {
                        Object method3 = MethodLookup.find(2115236661);
                        if (method3 == null) {
                            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            method3 = MethodLookup.resolve(30 + TextUtils.indexOf("", "", 0), 6 - View.getDefaultSize(0, 0), (char) (degrees > 0.0d ? 1 : (degrees == 0.0d ? 0 : -1)), -1065380181, false, "", new Class[]{Object.class, Object.class});
                        }
                        ((Method) method3).invoke(null, pairHolder, pairHolder);
                    } catch (Throwable th2) {
                        Throwable cause2 = th2.getCause();
                        if (cause2 != null) {
                            throw cause2;
                        }
                        throw th2;
                    }
                    int i9 = decodeStepCounter + 85;
                    decodeStateCounter = i9 % 128;
                }
            }
        } catch (Throwable thrown) {
            // Lets any checked throwable from reflection leave a method that declares none;
            // `rethrow` never returns, so the `throw` here only satisfies the compiler.
            throw rethrow(thrown);
        }
    }

    /**
     * Returns the root view captured at bind time.
     */
    public final ConstraintLayout getRootLayout() {
        int counter = stepCounter;
        int i2 = counter + 63;
        stateCounter = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        ConstraintLayout constraintLayout = this.rootView;
        counter += 91;
        stateCounter = counter % 128;
        return constraintLayout;
    }

    /**
     * Equivalent to inflating with no parent and without attaching.
     */
    public static SignupHeaderMainLayoutBinding inflate(LayoutInflater layoutInflater) {
        int i2 = stateCounter + 85;
        stepCounter = i2 % 128;
        SignupHeaderMainLayoutBinding inflate = inflate(layoutInflater, null, false);
        return inflate;
    }

    public static SignupHeaderMainLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        int i2 = stateCounter + 81;
        stepCounter = i2 % 128;
        // Always inflates with `attachToRoot` false, because inflating with true would return the
        // parent rather than the header; attaching happens explicitly below instead.
        View inflate = layoutInflater.inflate(R.layout.signup_header_main_layout, viewGroup, false);
        // When `z` is true, `viewGroup` must be non-null, or `addView` fails.
        if (z) {
            int i4 = stateCounter + 37;
            stepCounter = i4 % 128;
            if (i4 % 2 == 0) {
                viewGroup.addView(inflate);
                ((Object) null).hashCode();
                throw null;
            }
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Looks up the back button, the two image views, the title and the class text in that order;
     * `missingId` always names the lookup in progress, so the exception reports the first child
     * that was not found.
     */
    public static SignupHeaderMainLayoutBinding bind(View view) {
        int i2 = stepCounter + 73;
        stateCounter = i2 % 128;
        int i3 = i2 % 2;
        int missingId = R.id.arrow_back;
        if (i3 != 0) {
            ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(view, R.id.arrow_back);
            ((Object) null).hashCode();
            throw null;
        }
        // Example: if `arrow_back` and `profile_menu` are found but `search` is not, control falls
        // to the throw with `missingId` equal to `R.id.search`.
        ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(view, R.id.arrow_back);
        if (imageButton != null) {
            missingId = R.id.profile_menu;
            ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.profile_menu);
            if (shapeableImageView != null) {
                missingId = R.id.search;
                ShapeableImageView shapeableImageView2 = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.search);
                if (shapeableImageView2 != null) {
                    int i4 = stepCounter + 57;
                    stateCounter = i4 % 128;
                    missingId = R.id.title;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.title);
                    if (textView != null) {
                        int i6 = stepCounter + 71;
                        stateCounter = i6 % 128;
                        int i7 = i6 % 2;
                        missingId = R.id.tvClass;
                        if (i7 != 0) {
                            ConstraintLayout constraintLayout = (ConstraintLayout) view;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tvClass);
                            throw null;
                        }
                        // Assumes the bound view itself is a `ConstraintLayout`; any other root
                        // type makes this cast throw `ClassCastException`.
                        ConstraintLayout constraintLayout = (ConstraintLayout) view;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tvClass);
                        if (textView2 != null) {
                            // Reached only when all five child lookups return non-null views.
                            return new SignupHeaderMainLayoutBinding(constraintLayout, imageButton, shapeableImageView, shapeableImageView2, textView, constraintLayout, textView2);
                        }
                    }
                }
            }
        }
        // `getResourceName` returns the fully qualified name of the id that failed, which becomes
        // the end of the exception message.
        String resourceName = view.getResources().getResourceName(missingId);
        int key = 18041 - (ViewConfiguration.getEdgeSlop() >> 16);
        char[] chars = {};
        Object[] result = new Object[1];
        // The decoded text is written into `result[0]` and read back below as the message prefix.
        decodeString(key, chars, result);
        throw new NullPointerException(((String) result[0]).intern().concat(resourceName));
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
