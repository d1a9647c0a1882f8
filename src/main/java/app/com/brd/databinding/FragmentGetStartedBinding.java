/*
 * Binds the fragment_get_started layout to typed fields. inflate builds the view tree, adds it to
 * a parent when asked, and passes the root to bind, which looks up each child by id in a fixed
 * order and builds the binding. If a child is missing, bind throws a NullPointerException whose
 * message ends with that id's resource name, after a prefix that decodeString builds. decodeString
 * makes two passes driven by a PairHolder, calling helper methods resolved through MethodLookup.
 * The static int fields are rewritten as modulo-128 values on most calls, so all instances and
 * threads share them.
 */
package app.com.brd.databinding;

import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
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

import java.lang.reflect.Method;

import reflect.MethodLookup;
import app.reflect.PairHolder;

public final class FragmentGetStartedBinding implements ViewBinding {
    // Counters driving the opaque branch predicates.
    private static int nextIndexA = 0;
    private static int nextIndexB = 1;

    private static int stateA = 1;
    private static int stateB = 0;

    /**
     * Mixed with a fixed constant in decodeString and XORed into every value the first helper
     * returns. It is never reassigned in this class.
     */
    private static long xorKey = -2131740723179204482L;
    /**
     * Root of the inflated layout, returned by getRootLayout and getRoot. bind fills it by casting
     * the passed view to ConstraintLayout, so a root of another type fails there with
     * ClassCastException.
     */
    private final ConstraintLayout rootView;

    /**
     * Binding for the included layout under R.id.component_continue, built by
     * ComponentContinueBlackBinding.bind on the child found there.
     */
    public final ComponentContinueBlackBinding componentContinue;

    public final ImageView ivSun;

    public final TextView tvHeading;

    public final TextView tvSubHeading;

    @Override
    public final View getRoot() {
        // Satisfies ViewBinding by handing back the same object that getRootLayout returns. Each
        // counter update keeps its value in 0..127 through % 128.
        int i = stateB + 67;
        stateA = i % 128;
        if (i % 2 == 0) {
            getRootLayout();
            throw null;
        }
        ConstraintLayout rootLayout = getRootLayout();
        int i2 = stateA + 61;
        stateB = i2 % 128;
        if (i2 % 2 == 0) {
            return rootLayout;
        }
        Object obj = null;
        obj.hashCode();
        return rootLayout;
    }

    /**
     * Private, so instances come only from bind, and only after all four children were found
     * non-null.
     */
    private FragmentGetStartedBinding(ConstraintLayout rootView, ComponentContinueBlackBinding componentContinue, ImageView ivSun, TextView tvHeading, TextView tvSubHeading) {
        this.rootView = rootView;
        this.componentContinue = componentContinue;
        this.ivSun = ivSun;
        this.tvHeading = tvHeading;
        this.tvSubHeading = tvSubHeading;
    }

    /**
     * Returns the stored root with its concrete ConstraintLayout type, where getRoot exposes it
     * only as View.
     */
    public final ConstraintLayout getRootLayout() {
        int i = stateA;
        int i2 = i + 49;
        stateB = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        ConstraintLayout constraintLayout2 = this.rootView;
        int i3 = i + 95;
        stateB = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 36 / 0;
        }
        return constraintLayout2;
    }

    /**
     * Delegates with no parent and attachToParent false, so no parent layout params are applied to
     * the inflated root.
     */
    public static FragmentGetStartedBinding inflate(LayoutInflater inflater) {
        int i = stateB + 31;
        stateA = i % 128;
        return inflate(inflater, null, false);
    }

    // Decodes an encoded string through reflectively resolved helpers; the result goes to result[0].
    private static void decodeString(int seed, char[] encoded, Object[] result) {
        try {
            PairHolder pairHolder = new PairHolder();
            pairHolder.seed = seed;
            int length = encoded.length;
            // One long per input char. The first pass fills these slots and the second pass
            // narrows each one to a char.
            long[] jArr = new long[length];
            pairHolder.index = 0;
            Throwable failure;
            while (true) {
                if (pairHolder.index < encoded.length) {
                    int i4 = nextIndexA + 31;
                    nextIndexB = i4 % 128;
                    int i6 = pairHolder.index;
                    char c = encoded[pairHolder.index];
                    long longValue;
                    try {
                        Object[] objArr = new Object[3];
                        objArr[2] = pairHolder;
                        objArr[1] = pairHolder;
                        objArr[0] = (int) c;
                        // Helpers are looked up by an int key. On a miss, createMethod is called
                        // with arguments computed from platform calls and the fixed key and
                        // parameter types listed here.
                        Object findCached = MethodLookup.findCached(-80743950);
                        if (findCached == null) {
                            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                            int identifier = (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 37;
                            int offset = 6 - TextUtils.indexOf("", "", 0, 0);
                            float complexValue = TypedValue.complexToFloat(0);
                            findCached = MethodLookup.createMethod(identifier, offset, (char) ((complexValue > 0.0f ? 1 : complexValue == 0.0f ? 0 : -1) + 36910), 1162056812, false, "", new Class[]{int.class, Object.class, Object.class});
                        }
                        // The helper receives the char as an int and the holder twice, and it
                        // returns a Long. The null receiver means it is invoked as a static
                        // method.
                        longValue = (Long) ((Method) findCached).invoke(null, objArr);
                    } catch (Throwable th) {
                        failure = th;
                        break;
                    }
                    // The mask xorKey ^ constant does not depend on the position, so every slot is
                    // XORed with the same value.
                    jArr[i6] = longValue ^ (xorKey ^ 0x2513b1a0286094e7L);
                    try {
                        Object[] objArr2 = {pairHolder, pairHolder};

                        // The second helper receives only the holder. This loop never changes
                        // index itself, so it depends on this call to advance index, or the loop
                        // does not end.
                        Object findCached2 = MethodLookup.findCached(2115236661);
                        if (findCached2 == null) {
                            float maxVolume = AudioTrack.getMaxVolume();
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            findCached2 = MethodLookup.createMethod(31 - (maxVolume > 0.0f ? 1 : (maxVolume == 0.0f ? 0 : -1)), 7 - (zoomControlsTimeout < 0 ? -1 : (zoomControlsTimeout == 0 ? 0 : 1)), (char) ((elapsedRealtime < 0 ? -1 : (elapsedRealtime == 0 ? 0 : 1)) - 1), -1065380181, false, "", new Class[]{Object.class, Object.class});
                        }
                        ((Method) findCached2).invoke(null, objArr2);
                    } catch (Throwable th) {
                        failure = th;
                        break;
                    }
                    int i9 = nextIndexB + 91;
                    nextIndexA = i9 % 128;
                    continue;
                }
                // Second pass. index is reset to 0, and each stored long is cut to its low 16 bits
                // as a char while the same helper steps index forward.
                char[] cArr = new char[length];
                pairHolder.index = 0;
                while (true) {
                    if (pairHolder.index >= encoded.length) {
                        // The only normal exit. The string is handed back through result[0] rather
                        // than a return value.
                        result[0] = new String(cArr);
                        return;
                    }
                    cArr[pairHolder.index] = (char) (int) jArr[pairHolder.index];
                    try {
                        Object[] objArr3 = {pairHolder, pairHolder};
                        Object findCached3 = MethodLookup.findCached(2115236661);
                        if (findCached3 == null) {
                            long zoomControlsTimeout2 = ViewConfiguration.getZoomControlsTimeout();
                            findCached3 = MethodLookup.createMethod((zoomControlsTimeout2 < 0 ? -1 : (zoomControlsTimeout2 == 0 ? 0 : 1)) + 29, View.MeasureSpec.getSize(0) + 6, (char) TextUtils.getOffsetBefore("", 0), -1065380181, false, "", new Class[]{Object.class, Object.class});
                        }
                        ((Method) findCached3).invoke(null, objArr3);
                    } catch (Throwable th) {
                        failure = th;
                        break;
                    }
                }
                break;
            }
            // Reached only after a helper call threw. Method.invoke wraps a helper's own exception
            // in InvocationTargetException, so the cause is rethrown when present.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable th5) {
            // Any throwable, checked or not, leaves unchanged through rethrow.
            throw rethrow(th5);
        }
    }

    /**
     * Inflation always passes attachToParent false and then calls addView itself when asked, so
     * bind always receives the inflated root. When attachToParent is true, parent must not be
     * null.
     */
    public static FragmentGetStartedBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        int i = stateA + 17;
        stateB = i % 128;
        View inflate = inflater.inflate(R.layout.fragment_get_started, parent, false);
        if (attachToParent) {
            int i3 = stateA + 51;
            stateB = i3 % 128;
            if (i3 % 2 != 0) {
                parent.addView(inflate);
                throw null;
            }
            parent.addView(inflate);
            int i4 = stateA + 31;
            stateB = i4 % 128;
        }
        FragmentGetStartedBinding bind = bind(inflate);
        int i6 = stateA + 83;
        stateB = i6 % 128;
        if (i6 % 2 == 0) {
            return bind;
        }
        Object obj = null;
        obj.hashCode();
        return bind;
    }

    /**
     * Each id is stored in i before its lookup, so when a lookup returns null, i names the missing
     * view. Example: component_continue and ivSun are found but tvHeading is null. The else branch
     * sets i to R.id.tvHeading, and the exception names that id.
     */
    public static FragmentGetStartedBinding bind(View rootView) {
        int i = R.id.component_continue;
        View findChildViewById = ViewBindings.findChildViewById(rootView, R.id.component_continue);
        if (findChildViewById != null) {
            int i2 = stateA + 87;
            stateB = i2 % 128;
            ComponentContinueBlackBinding bind = ComponentContinueBlackBinding.bind(findChildViewById);
            i = R.id.ivSun;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivSun);
            if (imageView != null) {
                int i5 = stateA + 9;
                stateB = i5 % 128;
                if (i5 % 2 != 0) {
                    TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvHeading);
                    Object obj = null;
                    obj.hashCode();
                    throw null;
                }
                TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvHeading);
                if (textView2 != null) {
                    i = R.id.tvSubHeading;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvSubHeading);
                    if (textView3 != null) {
                        // All four children are present, so the root is cast to ConstraintLayout
                        // and the binding is built.
                        return new FragmentGetStartedBinding((ConstraintLayout) rootView, bind, imageView, textView2, textView3);
                    }
                } else {
                    i = R.id.tvHeading;
                }
            }
        }
        // getResourceName returns the full package:type/entry name of the missing id, which
        // becomes the end of the exception message.
        String resourceName2 = rootView.getResources().getResourceName(i);
        char[] cArr = {};
        Object[] objArr = new Object[1];
        // The seed is computed from MotionEvent.axisFromString plus a constant, and the decoded
        // text lands in objArr[0].
        decodeString(MotionEvent.axisFromString("") + 16964, cArr, objArr);
        String resourceName = ((String) objArr[0]).intern().concat(resourceName2);
        throw new NullPointerException(resourceName);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
