/*
 * Binds the fragment_go_green layout to six typed child fields plus its ConstraintLayout root.
 * Both inflate overloads funnel into bind, which looks up the children one at a time in a fixed
 * order. It builds the binding only when all six are found. Otherwise it throws a
 * NullPointerException naming the first missing id, with a prefix that decodeString produces.
 * decodeString makes two passes over a PairHolder, stepping its index through helper methods
 * fetched from MethodLookup and created on a cache miss. Static modulo-128 counters are read and
 * rewritten on most calls and are shared across every instance and thread.
 */
package app.com.brd.databinding;

import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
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

import com.google.android.material.button.MaterialButton;
import com.veldarex.shared.customviews.CardView20r;

import java.lang.reflect.Method;

import reflect.MethodLookup;
import app.reflect.PairHolder;

public final class FragmentGoGreenBinding implements ViewBinding {
    // Counters driving the opaque branch predicates.
    private static int nextIndexA = 0;
    private static int nextIndexB = 1;

    private static int stateA = 1;
    private static int stateB = 0;

    /**
     * Mixed with a fixed constant in decodeString to form the single XOR mask applied to each
     * helper result. It is never reassigned here.
     */
    private static long xorKey = 6609600403286855837L;
    /**
     * Inflated root. bind fills it by casting the passed view, so a root that is not a
     * ConstraintLayout fails with ClassCastException.
     */
    private final ConstraintLayout rootView;

    public final MaterialButton btnIAmIn;

    public final MaterialButton btnNotNow;

    /**
     * The view found under R.id.card is cast to CardView20r, so a different view type at that id
     * fails in bind.
     */
    public final CardView20r card;

    public final ImageView img;

    public final TextView tvGoGreenDetail;

    /**
     * Kept as a plain View with no cast. It is the last child bind checks, so its absence is
     * reported only after the other five were found.
     */
    public final View view;

    @Override
    public final View getRoot() {
        // Satisfies ViewBinding by returning the same object that getRootLayout returns. Counter
        // updates stay in 0..127.
        int i = stateA + 45;
        stateB = i % 128;
        if (i % 2 != 0) {
            ConstraintLayout rootLayout = getRootLayout();
            int i2 = 70 / 0;
            return rootLayout;
        }
        ConstraintLayout rootLayout2 = getRootLayout();
        int i3 = stateA + 105;
        stateB = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
        return rootLayout2;
    }

    /**
     * Private. Only bind calls it, once every child lookup has returned non-null.
     */
    private FragmentGoGreenBinding(ConstraintLayout rootView, MaterialButton btnIAmIn, MaterialButton btnNotNow, CardView20r card, ImageView img, TextView tvGoGreenDetail, View view) {
        this.rootView = rootView;
        this.btnIAmIn = btnIAmIn;
        this.btnNotNow = btnNotNow;
        this.card = card;
        this.img = img;
        this.tvGoGreenDetail = tvGoGreenDetail;
        this.view = view;
    }

    // Decodes an encoded string through reflectively resolved helpers; the result goes to result[0].
    private static void decodeString(int seed, char[] encoded, Object[] result) {
        try {
            PairHolder pairHolder = new PairHolder();
            pairHolder.seed = seed;
            int length = encoded.length;
            // One long slot per input char. For an empty input both passes are skipped and an
            // empty string is returned.
            long[] jArr = new long[length];
            pairHolder.index = 0;
            Throwable failure;
            while (true) {
                if (pairHolder.index < encoded.length) {
                    int i3 = pairHolder.index;
                    char c = encoded[pairHolder.index];
                    long longValue;
                    try {
                        Object[] objArr = new Object[3];
                        objArr[2] = pairHolder;
                        objArr[1] = pairHolder;
                        objArr[0] = (int) c;

                        // Helpers are cached under int keys. On a miss, createMethod gets
                        // arguments computed from platform queries along with the fixed key and
                        // parameter types.
                        Object findCached = MethodLookup.findCached(-80743950);
                        if (findCached == null) {
                            int threadPriority = android.os.Process.getThreadPriority(0) + 20 >> 6;
                            int absoluteGravity = Gravity.getAbsoluteGravity(0, 0);
                            char childId = (char) (ExpandableListView.getPackedPositionChild(0L) + 36911);
                            findCached = MethodLookup.createMethod(36 - threadPriority, absoluteGravity + 6, childId, 1162056812, false, "", new Class[]{int.class, Object.class, Object.class});
                        }
                        // Invoked statically with the char as an int and the holder twice. The
                        // result is unboxed from Long.
                        longValue = (Long) ((Method) findCached).invoke(null, objArr);
                    } catch (Throwable th) {
                        failure = th;
                        break;
                    }
                    // The same mask is used for every position, so each slot holds the helper
                    // result XOR one fixed value.
                    jArr[i3] = longValue ^ (xorKey ^ 0x2513b1a0286094e7L);
                    try {
                        Object[] objArr2 = {pairHolder, pairHolder};
                        // Only this call can move the holder's index forward, and the loop
                        // condition depends on index, so the loop ends only if the helper advances
                        // it.
                        Object findCached2 = MethodLookup.findCached(2115236661);
                        if (findCached2 == null) {
                            float length2 = PointF.length(0.0f, 0.0f);
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            findCached2 = MethodLookup.createMethod((length2 > 0.0f ? 1 : (length2 == 0.0f ? 0 : -1)) + 30, 7 - (elapsedCpuTime < 0 ? -1 : (elapsedCpuTime == 0 ? 0 : 1)), (char) (ViewConfiguration.getDoubleTapTimeout() >> 16), -1065380181, false, "", new Class[]{Object.class, Object.class});
                        }
                        ((Method) findCached2).invoke(null, objArr2);
                    } catch (Throwable th) {
                        failure = th;
                        break;
                    }
                    int i4 = nextIndexA + 5;
                    nextIndexB = i4 % 128;
                    continue;
                }
                // Second pass. index restarts at 0, and each long is narrowed to its low 16 bits
                // as a char.
                char[] cArr = new char[length];
                pairHolder.index = 0;
                while (true) {
                    if (pairHolder.index >= encoded.length) {
                        // The only normal exit. Callers read the string from result[0].
                        result[0] = new String(cArr);
                        return;
                    }
                    int i7 = nextIndexB + 57;
                    nextIndexA = i7 % 128;
                    if (i7 % 2 != 0) {
                        cArr[pairHolder.index] = (char) (int) jArr[pairHolder.index];
                        try {
                            Object[] objArr3 = {pairHolder, pairHolder};
                            Object findCached3 = MethodLookup.findCached(2115236661);
                            if (findCached3 == null) {
                                int edgeSlop = (ViewConfiguration.getEdgeSlop() >> 16) + 30;
                                int normalizeMetaState = 6 - KeyEvent.normalizeMetaState(0);
                                char lastIndexOf = (char) (-1 - TextUtils.lastIndexOf("", '0', 0, 0));
                                findCached3 = MethodLookup.createMethod(edgeSlop, normalizeMetaState, lastIndexOf, -1065380181, false, "", new Class[]{Object.class, Object.class});
                            }
                            ((Method) findCached3).invoke(null, objArr3);
                        } catch (Throwable th) {
                            failure = th;
                            break;
                        }
                        Object obj = null;
                        obj.hashCode();
                        throw null;
                    }
                    // Stores the narrowed char at the current index. The helper call that follows
                    // must advance index, or this loop repeats on the same slot.
                    cArr[pairHolder.index] = (char) (int) jArr[pairHolder.index];
                    try {
                        Object[] objArr4 = {pairHolder, pairHolder};
                        Object findCached4 = MethodLookup.findCached(2115236661);
                        if (findCached4 == null) {
                            int deadChar = 30 - KeyEvent.getDeadChar(0, 0);
                            int bitsPerPixel = 5 - ImageFormat.getBitsPerPixel(0);
                            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            findCached4 = MethodLookup.createMethod(deadChar, bitsPerPixel, (char) (degrees > 0.0 ? 1 : (degrees == 0.0 ? 0 : -1)), -1065380181, false, "", new Class[]{Object.class, Object.class});
                        }
                        ((Method) findCached4).invoke(null, objArr4);
                    } catch (Throwable th) {
                        failure = th;
                        break;
                    }
                    int i10 = nextIndexA + 79;
                    nextIndexB = i10 % 128;
                }
                break;
            }
            // Reached only after a helper call threw. Method.invoke wraps a helper's exception, so
            // the inner cause is rethrown when there is one.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable th5) {
            // Every throwable passes through rethrow unchanged, checked ones included.
            throw rethrow(th5);
        }
    }

    /**
     * Returns the stored root with its ConstraintLayout type.
     */
    public final ConstraintLayout getRootLayout() {
        int i = stateA + 121;
        stateB = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        ConstraintLayout constraintLayout2 = this.rootView;
        int i2 = i + 55;
        stateA = i2 % 128;
        return constraintLayout2;
    }

    /**
     * Delegates with no parent and attachToParent false, so no parent layout params reach the
     * root.
     */
    public static FragmentGoGreenBinding inflate(LayoutInflater inflater) {
        int i2 = stateA + 37;
        stateB = i2 % 128;
        FragmentGoGreenBinding inflate = inflate(inflater, null, false);
        int i4 = stateB + 3;
        stateA = i4 % 128;
        if (i4 % 2 == 0) {
            int i5 = 9 / 0;
        }
        return inflate;
    }

    /**
     * Always inflates with attachToParent false and calls addView itself only when asked, so bind
     * receives the inflated root and not the parent. If attachToParent is true, parent must be
     * non-null.
     */
    public static FragmentGoGreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View inflate = inflater.inflate(R.layout.fragment_go_green, parent, false);
        if (attachToParent) {
            int i = stateB + 73;
            stateA = i % 128;
            parent.addView(inflate);
            int i3 = stateA + 67;
            stateB = i3 % 128;
        }
        return bind(inflate);
    }

    /**
     * i3 holds the id about to be looked up, and it is updated before each lookup. On any null it
     * names the missing view. Example: if both buttons are found and the card is null, i3 is
     * already R.id.card when the code falls through to the message.
     */
    public static FragmentGoGreenBinding bind(View view) {
        int i = stateA + 15;
        stateB = i % 128;
        int i2 = i % 2;
        int i3 = R.id.btn_i_am_in;
        if (i2 != 0) {
            MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btn_i_am_in);
            Object obj = null;
            obj.hashCode();
            throw null;
        }
        MaterialButton materialButton2 = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btn_i_am_in);
        if (materialButton2 != null) {
            i3 = R.id.btn_not_now;
            MaterialButton materialButton3 = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btn_not_now);
            if (materialButton3 != null) {
                i3 = R.id.card;
                CardView20r cardView20r = (CardView20r) ViewBindings.findChildViewById(view, R.id.card);
                if (cardView20r != null) {
                    int i6 = stateA + 5;
                    stateB = i6 % 128;
                    int i7 = i6 % 2;
                    i3 = R.id.img;
                    if (i7 != 0) {
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.img);
                        Object obj2 = null;
                        obj2.hashCode();
                        throw null;
                    }
                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.img);
                    if (imageView2 != null) {
                        int i8 = stateA + 67;
                        stateB = i8 % 128;
                        int i9 = i8 % 2;
                        i3 = R.id.tv_go_green_detail;
                        if (i9 != 0) {
                            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_go_green_detail);
                            throw null;
                        }
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_go_green_detail);
                        if (textView2 != null) {
                            i3 = R.id.view;
                            View findChildViewById = ViewBindings.findChildViewById(view, R.id.view);
                            if (findChildViewById != null) {
                                // All six children are present, so the root is cast and the
                                // binding is constructed.
                                return new FragmentGoGreenBinding((ConstraintLayout) view, materialButton2, materialButton3, cardView20r, imageView2, textView2, findChildViewById);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName yields the package:type/entry form of the missing id, which is appended
        // to the decoded prefix.
        String resourceName3 = view.getResources().getResourceName(i3);
        char[] cArr = {};
        Object[] objArr = new Object[1];
        // The seed is computed from ViewConfiguration.getMaximumDrawingCacheSize shifted right by
        // 24 plus a constant, and the output lands in objArr[0].
        decodeString((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 2411, cArr, objArr);
        String resourceName2 = ((String) objArr[0]).intern().concat(resourceName3);
        throw new NullPointerException(resourceName2);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
