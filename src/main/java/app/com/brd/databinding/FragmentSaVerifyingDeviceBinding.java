/*
 * Binds the views of the fragment_sa_verifying_device layout. inflate inflates the layout and
 * hands the view to bind, which looks up six children by id and wraps them, with the root, in an
 * immutable holder. getRoot and getRootLayout return that root ConstraintLayout. Most methods also
 * step a pair of static counters modulo 128, and the parity of those counters picks between
 * branches. When a required child is missing, bind builds an error message through decodeString,
 * which converts characters with reflectively resolved helpers, and throws NullPointerException
 * naming the missing id.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.graphics.PointF;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import java.lang.reflect.Method;

import reflect.MethodLookup;
import app.reflect.PairHolder;

public final class FragmentSaVerifyingDeviceBinding implements ViewBinding {
    /**
     * sequenceIndex and sequenceNext are touched only inside decodeString. Each write stores a sum
     * modulo 128, which keeps both in 0..127.
     */
    private static int sequenceIndex = 0;
    private static int sequenceNext = 1;
    /**
     * keyMask is mixed into every value that decodeString produces in its first pass, so changing
     * it changes every string this class decodes.
     */
    private static long keyMask = -7256562829948317986L;
    /**
     * frameCounter and frameIndex are stepped by the public methods. Each write is a sum modulo
     * 128, so both stay in 0..127, and their parity selects the branch taken in inflate and bind.
     */
    private static int frameCounter = 1;
    private static int frameIndex = 0;
    /**
     * Root of the inflated layout. bind casts the view it receives to ConstraintLayout, so the
     * layout's root must be one.
     */
    private final ConstraintLayout rootView;
    public final Guideline glCenter;
    public final ShapeableImageView loaderBackground;
    public final MaterialCardView loaderBackgroundShadow;
    public final ProgressBar spinKit;
    public final AppCompatTextView tvHeading;
    public final TextView tvMessage;

    public final ConstraintLayout getRootLayout() {
        // Steps the shared counters; the returned field does not depend on them.
        int i1 = frameIndex + 87;
        int i2 = frameCounter = i1 % 128;
        ConstraintLayout constraintLayout = this.rootView;
        int i4 = i2 + 9;
        frameIndex = i4 % 128;
        if (i4 % 2 != 0) {
            int i5 = 14 / 0;
        }
        return constraintLayout;
    }

    @Override
    public final View getRoot() {
        // Delegates to getRootLayout, so both accessors return the same object. The counter
        // updates around the call do not affect the result.
        int i2 = frameCounter + 83;
        frameIndex = i2 % 128;
        ConstraintLayout rootLayout = getRootLayout();
        int i4 = frameIndex + 71;
        frameCounter = i4 % 128;
        return rootLayout;
    }

    /**
     * Private: instances come only from bind, and only after every child has been found non-null.
     */
    private FragmentSaVerifyingDeviceBinding(ConstraintLayout constraintLayout, Guideline guideline, ShapeableImageView shapeableImageView, MaterialCardView materialCardView, ProgressBar progressBar, AppCompatTextView appCompatTextView, TextView textView) {
        this.rootView = constraintLayout;
        this.glCenter = guideline;
        this.loaderBackground = shapeableImageView;
        this.loaderBackgroundShadow = materialCardView;
        this.spinKit = progressBar;
        this.tvHeading = appCompatTextView;
        this.tvMessage = textView;
    }

    // Transforms each character through reflectively resolved helpers and stores the resulting string in result[0].
    private static void decodeString(int seed, char[] chars, Object[] result) {
        try {
            // pairHolder carries the seed and the current position and is passed to every helper.
            // The loops end only once pairHolder.index reaches chars.length, and nothing here
            // advances it except those helper calls.
            PairHolder pairHolder = new PairHolder();
            pairHolder.seed = seed;
            int length = chars.length;
            // The first pass fills values with one long per character; the second pass narrows
            // each long to a char.
            long[] values = new long[length];
            pairHolder.index = 0;
            while (true) {
                Throwable e;
                failed: {
                    // Once the first pass has covered every character, the index is reset and the
                    // second pass begins. With an empty chars array this branch is taken at once
                    // and no helper is invoked.
                    if (pairHolder.index >= chars.length) {
                        char[] decoded = new char[length];
                        pairHolder.index = 0;
                        while (true) {
                            if (pairHolder.index >= chars.length) {
                                String str = new String(decoded);
                                int i1 = sequenceIndex + 43;
                                sequenceNext = i1 % 128;
                                result[0] = str;
                                return;
                            }
                            // Casting to char keeps only the low 16 bits of the stored long.
                            decoded[pairHolder.index] = (char) (int) values[pairHolder.index];
                            try {
                                Object[] args = {pairHolder, pairHolder};
                                // Looks up the cached method by identifier. On a miss it resolves
                                // the method with parameter types (Object, Object), and the same
                                // holder is passed for both arguments.
                                Object method = MethodLookup.findCached(2115236661);
                                if (method == null) {
                                    int i1 = 30 - TextUtils.getTrimmedLength("");
                                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                    method = MethodLookup.resolveMethod(i1,
                                            (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 5,
                                            (char) (ExpandableListView.getPackedPositionChild(0L) + 1), -1065380181,
                                            false, "", new Class[]{Object.class, Object.class});
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                // A failure here leaves the inner loop and falls through to the
                                // cause-unwrapping at the end of the outer loop.
                                e = t;
                                break;
                            }
                        }
                    } else {
                        int i1 = sequenceNext + 3;
                        sequenceIndex = i1 % 128;
                        // The parity of the sequence counter chooses how the helper result is
                        // combined with keyMask. This branch multiplies it by keyMask OR the
                        // constant; the other XORs it with keyMask XOR the constant. The counter
                        // is re-evaluated for each character, so consecutive characters can take
                        // different branches.
                        if (i1 % 2 != 0) {
                            int index = pairHolder.index;
                            char c = chars[pairHolder.index];
                            long longValue;
                            try {
                                Object[] args = new Object[3];
                                args[2] = pairHolder;
                                args[1] = pairHolder;
                                args[0] = (int) c;
                                Object method = MethodLookup.findCached(-80743950);
                                if (method == null) {
                                    int i3 = Color.rgb(0, 0, 0) + 16777252;
                                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                    method = MethodLookup.resolveMethod(i3,
                                            (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 5,
                                            (char) (ExpandableListView.getPackedPositionGroup(0L) + 36910), 1162056812,
                                            false, "", new Class[]{int.class, Object.class, Object.class});
                                }
                                // The helper takes the character code and the holder twice and
                                // must return a Long. Unboxing throws if it returns null.
                                longValue = (Long) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                // Reflection wraps exceptions thrown by the helper, so the
                                // underlying cause is rethrown when there is one; otherwise the
                                // reflection failure itself propagates.
                                Throwable cause = t.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw t;
                            }
                            values[index] = longValue * (keyMask | 0x2513b1a0286094e7L);
                            try {
                                Object[] args = {pairHolder, pairHolder};
                                Object method = MethodLookup.findCached(2115236661);
                                if (method == null) {
                                    float length1 = PointF.length(0.0F, 0.0F);
                                    method = MethodLookup.resolveMethod((length1 > 0.0F ? 1 : length1 == 0.0F ? 0 : -1) + 30,
                                            6 - Color.argb(0, 0, 0, 0), (char) (-1 - TextUtils.indexOf("", '0')),
                                            -1065380181, false, "", new Class[]{Object.class, Object.class});
                                }
                                ((Method) method).invoke(null, args);
                                // Returns to the top of the outer loop for the next character.
                                continue;
                            } catch (Throwable t) {
                                Throwable cause = t.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw t;
                            }
                        }
                        int index = pairHolder.index;
                        char c = chars[pairHolder.index];
                        long longValue;
                        try {
                            Object[] args = new Object[3];
                            args[2] = pairHolder;
                            args[1] = pairHolder;
                            args[0] = (int) c;
                            Object method = MethodLookup.findCached(-80743950);
                            if (method == null) {
                                method = MethodLookup.resolveMethod(36 - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                                        6 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                                        (char) (36909 - TextUtils.lastIndexOf("", '0', 0, 0)), 1162056812, false, "",
                                        new Class[]{int.class, Object.class, Object.class});
                            }
                            longValue = (Long) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            e = t;
                            // Leaves the labelled block so that the shared handler below unwraps
                            // and rethrows.
                            break failed;
                        }
                        values[index] = longValue ^ (keyMask ^ 0x2513b1a0286094e7L);
                        try {
                            Object[] args = {pairHolder, pairHolder};
                            Object method = MethodLookup.findCached(2115236661);
                            if (method == null) {
                                method = MethodLookup.resolveMethod((KeyEvent.getMaxKeyCode() >> 16) + 30,
                                        5 - android.os.Process.getGidForName(""),
                                        (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16), -1065380181, false, "",
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable t) {
                            e = t;
                        }
                    }
                }
                // Shared failure path for both passes: rethrows the cause of a reflective failure
                // if it has one, otherwise the throwable itself.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable thrown) {
            // rethrow lets checked throwables escape without a throws clause. The throw keyword
            // only satisfies the compiler, because rethrow never returns.
            throw rethrow(thrown);
        }
    }

    /**
     * Passes no parent and no attach, so the view is returned unattached and without layout params
     * from a parent.
     */
    public static FragmentSaVerifyingDeviceBinding inflate(LayoutInflater layoutInflater) {
        int i2 = frameCounter + 43;
        frameIndex = i2 % 128;
        return inflate(layoutInflater, null, false);
    }

    /**
     * When z is true, the inflated view is added to viewGroup before binding, so viewGroup must be
     * non-null in that case.
     */
    public static FragmentSaVerifyingDeviceBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        int i1 = frameIndex + 109;
        frameCounter = i1 % 128;
        View inflate;
        if (i1 % 2 == 0) {
            inflate = layoutInflater.inflate(R.layout.fragment_sa_verifying_device, viewGroup, true);
            if (!z) {
                return bind(inflate);
            }
        } else {
            inflate = layoutInflater.inflate(R.layout.fragment_sa_verifying_device, viewGroup, false);
            if (!z) {
                return bind(inflate);
            }
        }
        // Reached only when z is true.
        int i2 = frameIndex + 1;
        frameCounter = i2 % 128;
        if (i2 % 2 == 0) {
            viewGroup.addView(inflate);
            int i3 = 49 / 0;
        } else {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Looks up each child in a fixed order and records the id being sought in i2. On failure, i2
     * therefore holds the id of the first child that was not found.
     */
    public static FragmentSaVerifyingDeviceBinding bind(View view) {
        int i2 = R.id.glCenter;
        Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, R.id.glCenter);
        if (guideline != null) {
            i2 = R.id.loader_background;
            ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.loader_background);
            if (shapeableImageView != null) {
                int i3 = frameCounter + 117;
                frameIndex = i3 % 128;
                i2 = R.id.loader_background_shadow;
                MaterialCardView materialCardView = (MaterialCardView) ViewBindings.findChildViewById(view, R.id.loader_background_shadow);
                if (materialCardView != null) {
                    i2 = R.id.spin_kit;
                    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.spin_kit);
                    if (progressBar != null) {
                        int i5 = frameCounter + 29;
                        frameIndex = i5 % 128;
                        if (i5 % 2 != 0) {
                            AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tvHeading);
                            ((Object) null).hashCode();
                            throw null;
                        }
                        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tvHeading);
                        if (appCompatTextView != null) {
                            i2 = R.id.tvMessage;
                            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tvMessage);
                            if (textView != null) {
                                // All six children exist, so the passed view itself becomes the
                                // root, cast to ConstraintLayout.
                                FragmentSaVerifyingDeviceBinding fragmentSaVerifyingDeviceBinding = new FragmentSaVerifyingDeviceBinding((ConstraintLayout) view, guideline, shapeableImageView, materialCardView, progressBar, appCompatTextView, textView);
                                int i6 = frameCounter + 45;
                                frameIndex = i6 % 128;
                                return fragmentSaVerifyingDeviceBinding;
                            }
                        } else {
                            // tvHeading's id is recorded only after its lookup fails, whereas the
                            // other ids are recorded beforehand; the resulting value of i2 is the
                            // same.
                            i2 = R.id.tvHeading;
                        }
                    }
                }
            }
        }
        // Resolves the missing id to its full resource name for the error message. getResourceName
        // throws Resources.NotFoundException if the id is unknown.
        String resourceName = view.getResources().getResourceName(i2);
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        // The seed is a fixed base adjusted by the sign of a platform call's result. It is handed
        // to decodeString together with the character array.
        int seed = 29076 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
        char[] cArr = {};
        Object[] objArr = new Object[1];
        decodeString(seed, cArr, objArr);
        // The decoded prefix is interned, concatenated with the resource name and used as the
        // NullPointerException message. A missing view therefore surfaces as that exception rather
        // than as a null field.
        throw new NullPointerException(((String) objArr[0]).intern().concat(resourceName));
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased at runtime, so the original throwable is thrown
        // unchanged, whether checked or not.
        throw (T) thrown;
    }
}
