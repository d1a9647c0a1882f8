/*
 * Binds the activity_feature_screen layout, which has a root ConstraintLayout and one
 * FragmentContainerView with id nav_host_fragment. inflate expands the layout and passes it to
 * bind, which throws a NullPointerException when that child is missing; the message is a string
 * from decrypt followed by the resource name. keyInt and indexA act as shared counters updated as
 * (value + constant) % 128, and the parity of those sums steers branches in bind. decrypt converts
 * input chars in two passes through reflective helpers that share one PairHolder.
 */
package app.com.brd.databinding;

import android.os.SystemClock;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import java.lang.reflect.Method;

import reflect.MethodLookup;
import app.reflect.PairHolder;

public final class ActivityFeatureScreenBinding implements ViewBinding {
    /**
     * Although it is named keyInt, this is a counter that pairs with indexA; stepA and stepB serve
     * the same role inside decrypt only.
     */
    private static int keyInt = 1;
    /**
     * XORed with a fixed mask and applied to every long produced by decrypt's first pass.
     */
    private static long keyLong = 8633133209733088463L;
    private static int indexA;
    private static int stepB = 1;
    private static int stepA = 0;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FragmentContainerView navHostFragment;

    @Override
    public final @NonNull
    View getRoot() {
        // Only keyInt changes here; the view itself comes from getRootLayout.
        int i2 = indexA + 71;
        keyInt = i2 % 128;
        ConstraintLayout root = getRootLayout();
        int i4 = indexA + 17;
        keyInt = i4 % 128;
        return root;
    }

    private ActivityFeatureScreenBinding(@NonNull ConstraintLayout rootView,
            @NonNull FragmentContainerView navHostFragment) {
        this.rootView = rootView;
        this.navHostFragment = navHostFragment;
    }

    public final @NonNull
    ConstraintLayout getRootLayout() {
        // indexA is read once, so both updates use the same base; with indexA = 0, keyInt becomes
        // 97 and then 17.
        int index = ActivityFeatureScreenBinding.indexA;
        int i2 = index + 97;
        keyInt = i2 % 128;
        ConstraintLayout rootView = this.rootView;
        int i4 = index + 17;
        keyInt = i4 % 128;
        return rootView;
    }

    public static @NonNull
    ActivityFeatureScreenBinding inflate(@NonNull LayoutInflater inflater) {
        int i2 = keyInt + 77;
        indexA = i2 % 128;
        ActivityFeatureScreenBinding inflate = inflate(inflater, null, false);
        int i4 = indexA + 125;
        keyInt = i4 % 128;
        return inflate;
    }

    public static @NonNull
    ActivityFeatureScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean z) {
        int i2 = keyInt + 97;
        indexA = i2 % 128;
        // attachToRoot is false, and the view is added by hand below, which needs a non-null
        // parent when z is true.
        View inflate = inflater.inflate(R.layout.activity_feature_screen, parent, false);
        if (z) {
            parent.addView(inflate);
            int i4 = keyInt + 53;
            indexA = i4 % 128;
        }
        return bind(inflate);
    }

    // Decodes the input characters into a string and stores it in result[0].
    private static void decrypt(int key, char[] input, Object[] result) {
        try {
            PairHolder pairHolder = new PairHolder();
            // The key seeds the holder before the helpers read it.
            pairHolder.key = key;
            int length = input.length;
            long[] jArr = new long[length];
            pairHolder.index = 0;
            // Nothing in this loop increments pairHolder.index; the loop ends only because the
            // helper that receives the holder advances it.
            while (pairHolder.index < input.length) {
                int i2 = stepA + 61;
                stepB = i2 % 128;
                // The position is captured before the helpers run, so the result lands in this
                // char's slot even after the holder's index moves.
                int position = pairHolder.index;
                char c = input[pairHolder.index];
                Throwable error;
                failed: {
                    long longValue;
                    try {
                        Object[] args = new Object[3];
                        args[2] = pairHolder;
                        args[1] = pairHolder;
                        args[0] = (int) c;
                        Object method = MethodLookup.lookup(-80743950);
                        if (method == null) {
                            method = MethodLookup.resolve(36 - (android.os.Process.myTid() >> 22),
                                    Gravity.getAbsoluteGravity(0, 0) + 6,
                                    (char) (36910 - (ViewConfiguration.getScrollBarSize() >> 8)), 1162056812, false,
                                    "", new Class[]{int.class, Object.class, Object.class});
                        }
                        longValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable th) {
                        error = th;
                        break failed;
                    }
                    // The helper's long is XORed with keyLong, which is itself XORed with a fixed
                    // mask.
                    jArr[position] = longValue ^ (keyLong ^ 0x2513b1a0286094e7L);
                    try {
                        Object[] args = {pairHolder, pairHolder};
                        Object method = MethodLookup.lookup(2115236661);
                        if (method == null) {
                            int i4 = 30 - Gravity.getAbsoluteGravity(0, 0);
                            int i5 = (ViewConfiguration.getScrollBarSize() >> 8) + 6;
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            method = MethodLookup.resolve(i4, i5,
                                    (char) (1 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)),
                                    -1065380181, false, "", new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable th) {
                        error = th;
                        break failed;
                    }
                    int i6 = stepA + 37;
                    stepB = i6 % 128;
                    continue;
                }
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            char[] cArr3 = new char[length];
            pairHolder.index = 0;
            while (pairHolder.index < input.length) {
                int i2 = stepB + 61;
                stepA = i2 % 128;
                // Narrowing to char keeps the low 16 bits; for example, 0x10041 becomes 0x41.
                cArr3[pairHolder.index] = (char) (int) jArr[pairHolder.index];
                try {
                    Object[] args = {pairHolder, pairHolder};
                    Object method = MethodLookup.lookup(2115236661);
                    if (method == null) {
                        method = MethodLookup.resolve((ViewConfiguration.getFadingEdgeLength() >> 16) + 30,
                                5 - android.os.Process.getGidForName(""), (char) KeyEvent.keyCodeFromString(""),
                                -1065380181, false, "", new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    // Unwraps the InvocationTargetException from Method.invoke so that the
                    // helper's own exception propagates.
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
            }
            result[0] = new String(cArr3);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    public static @NonNull
    ActivityFeatureScreenBinding bind(@NonNull View rootView) {
        // With keyInt = 1 the sum is 82, which is even, so the lookup in the else branch runs.
        int i2 = keyInt + 81;
        indexA = i2 % 128;
        missing: {
            FragmentContainerView fragmentContainerView;
            if (i2 % 2 != 0) {
                fragmentContainerView = ViewBindings.findChildViewById(rootView, R.id.nav_host_fragment);
                int i3 = 40 / 0;
                if (fragmentContainerView == null) {
                    break missing;
                }
            } else {
                fragmentContainerView = ViewBindings.findChildViewById(rootView, R.id.nav_host_fragment);
                if (fragmentContainerView == null) {
                    break missing;
                }
            }
            // The cast requires the root view to be a ConstraintLayout.
            ActivityFeatureScreenBinding activityFeatureScreenBinding = new ActivityFeatureScreenBinding(
                    (ConstraintLayout) rootView,
                    fragmentContainerView);
            int i4 = indexA + 71;
            keyInt = i4 % 128;
            if (i4 % 2 == 0) {
                int i5 = 21 / 0;
            }
            return activityFeatureScreenBinding;
        }
        // nav_host_fragment is the only id checked, so it is always the one named in the failure
        // message.
        String resourceName = rootView.getResources().getResourceName(R.id.nav_host_fragment);
        // For a repeat delay below 65536 the shift yields 0, so the key is 22853.
        int key = 22853 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
        char[] cArr = {};
        Object[] objArr = new Object[1];
        decrypt(key, cArr, objArr);
        throw new NullPointerException(((String) objArr[0]).intern().concat(resourceName));
    }

    /**
     * Throws th unchanged through an unchecked generic cast; the return type lets callers write
     * throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }

}
