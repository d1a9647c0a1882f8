/*
 * Binds the fragment_sa_webview layout. inflate inflates the layout without attaching it,
 * optionally adds it to a parent, and passes it to bind. bind finds a header include, which it
 * binds in turn through SaHeaderMainLayoutBinding.bind, and a WebView, then wraps both with the
 * root. getRoot and getRootLayout return the root ConstraintLayout. The public methods step two
 * static counters modulo 128 whose parity chooses branches. If a child is missing, bind builds a
 * message with decodeString, which transforms characters via reflectively resolved helpers, and
 * throws NullPointerException naming that child's id.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ExpandableListView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import java.lang.reflect.Method;

import reflect.MethodLookup;
import app.reflect.PairHolder;

public final class FragmentSaWebviewBinding implements ViewBinding {
    /**
     * sequenceIndex and sequenceNext are written only inside decodeString, always as a sum modulo
     * 128, so both stay in 0..127.
     */
    private static int sequenceIndex = 0;
    private static int sequenceNext = 1;
    /**
     * frameIndex and frameCounter are stepped by the public methods modulo 128. Their parity
     * decides the branch taken in getRoot, inflate and bind.
     */
    private static int frameIndex = 1;
    /**
     * keyMask enters every value produced in decodeString's first pass, so changing it changes
     * every decoded string of this class.
     */
    private static long keyMask = -5665767861976109356L;
    private static int frameCounter = 0;
    private final ConstraintLayout rootView;
    /**
     * Nested binding for the included header, produced by SaHeaderMainLayoutBinding.bind on the
     * include's root view.
     */
    public final SaHeaderMainLayoutBinding componentTopHeader;
    public final WebView webView;

    // Transforms each character through reflectively resolved helpers and stores the resulting string in result[0].
    private static void decodeString(int seed, char[] chars, Object[] result) {
        try {
            // pairHolder holds the seed and the position and is passed to every helper. The loops
            // end only when pairHolder.index reaches chars.length, and only the helper calls
            // advance it.
            PairHolder pairHolder = new PairHolder();
            pairHolder.seed = seed;
            int length = chars.length;
            long[] values = new long[length];
            pairHolder.index = 0;
            while (true) {
                Throwable e;
                failed: {
                    // After the first pass the index is reset for the second pass. An empty chars
                    // array reaches this branch at once, and no helper is invoked.
                    if (pairHolder.index >= chars.length) {
                        char[] decoded = new char[length];
                        pairHolder.index = 0;
                        int i1 = sequenceNext + 93;
                        sequenceIndex = i1 % 128;
                        while (true) {
                            if (pairHolder.index >= chars.length) {
                                String str = new String(decoded);
                                int i3 = sequenceNext + 111;
                                sequenceIndex = i3 % 128;
                                if (i3 % 2 != 0) {
                                    throw null;
                                }
                                result[0] = str;
                                return;
                            }
                            int i3 = sequenceIndex + 35;
                            sequenceNext = i3 % 128;
                            // Narrowing to char keeps only the low 16 bits of each stored long.
                            decoded[pairHolder.index] = (char) (int) values[pairHolder.index];
                            try {
                                Object[] args = {pairHolder, pairHolder};
                                // Looks up the cached method by identifier; on a miss it resolves
                                // the method with parameter types (Object, Object). The holder
                                // fills both arguments.
                                Object method = MethodLookup.findCached(2115236661);
                                if (method == null) {
                                    int i5 = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 30;
                                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                    method = MethodLookup.resolveMethod(i5,
                                            7
                                            - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                                            (char) (ViewConfiguration.getPressedStateDuration() >> 16), -1065380181,
                                            false, "", new Class[]{Object.class, Object.class});
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                // Leaves the inner loop; the shared handler after the labelled
                                // block unwraps and rethrows.
                                e = t;
                                break;
                            }
                        }
                    } else {
                        int i1 = sequenceIndex + 103;
                        sequenceNext = i1 % 128;
                        // The parity of the sequence counter picks the combining formula. This
                        // branch XORs the result with keyMask XOR the constant; the other XORs it
                        // with keyMask divided by a constant. The parity is recomputed for each
                        // character.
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
                                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                    method = MethodLookup.resolveMethod((packedPositionForChild < 0L ? -1
                                            : packedPositionForChild == 0L ? 0 : 1) + 37,
                                            6 - KeyEvent.normalizeMetaState(0),
                                            (char) (TextUtils.getTrimmedLength("") + 36910), 1162056812, false, "",
                                            new Class[]{int.class, Object.class, Object.class});
                                }
                                // The helper receives the character code and the holder twice and
                                // must return a Long, or unboxing fails.
                                longValue = (Long) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                // Reflection wraps the helper's own exceptions, so the cause is
                                // rethrown when present; otherwise the reflection failure itself
                                // propagates.
                                Throwable cause = t.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw t;
                            }
                            values[index] = longValue ^ (keyMask ^ 0x2513b1a0286094e7L);
                            try {
                                Object[] args = {pairHolder, pairHolder};
                                Object method = MethodLookup.findCached(2115236661);
                                if (method == null) {
                                    long elapsedRealtime = SystemClock.elapsedRealtime();
                                    method = MethodLookup.resolveMethod((elapsedRealtime < 0L ? -1
                                            : elapsedRealtime == 0L ? 0 : 1) + 29,
                                            TextUtils.lastIndexOf("", '0', 0, 0) + 7,
                                            (char) (ViewConfiguration.getWindowTouchSlop() >> 8), -1065380181, false,
                                            "", new Class[]{Object.class, Object.class});
                                }
                                ((Method) method).invoke(null, args);
                                // Moves on to the next character at the top of the outer loop.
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
                                method = MethodLookup.resolveMethod(Color.red(0) + 36,
                                        6 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                                        (char) (36910 - Color.red(0)), 1162056812, false, "",
                                        new Class[]{int.class, Object.class, Object.class});
                            }
                            longValue = (Long) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            e = t;
                            // Exits the labelled block so the shared handler below deals with the
                            // failure.
                            break failed;
                        }
                        // Division binds tighter than XOR, so this computes longValue ^ (keyMask /
                        // divisor), not (longValue ^ keyMask) / divisor.
                        values[index] = longValue ^ keyMask / 2671674305391138023L;
                        try {
                            Object[] args = {pairHolder, pairHolder};
                            Object method = MethodLookup.findCached(2115236661);
                            if (method == null) {
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                method = MethodLookup.resolveMethod(31
                                        - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                                        6 - View.resolveSize(0, 0), (char) TextUtils.getOffsetBefore("", 0),
                                        -1065380181, false, "", new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable t) {
                            e = t;
                        }
                    }
                }
                // Shared failure path: rethrows the cause of a reflective failure if it has one,
                // otherwise the throwable itself.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable thrown) {
            // rethrow lets checked throwables escape without a throws clause. The throw exists
            // only for the compiler, because rethrow never returns normally.
            throw rethrow(thrown);
        }
    }

    public final ConstraintLayout getRootLayout() {
        // Steps the shared counters; the returned field does not depend on them.
        int i1 = frameCounter + 55;
        int i2 = frameIndex = i1 % 128;
        ConstraintLayout constraintLayout = this.rootView;
        int i4 = i2 + 41;
        frameCounter = i4 % 128;
        return constraintLayout;
    }

    @Override
    public final View getRoot() {
        // Delegates to getRootLayout, so both accessors yield the same object.
        int i2 = frameIndex + 105;
        frameCounter = i2 % 128;
        ConstraintLayout rootLayout = getRootLayout();
        int i4 = frameCounter + 77;
        frameIndex = i4 % 128;
        if (i4 % 2 == 0) {
            throw null;
        }
        return rootLayout;
    }

    /**
     * Private: instances are created only by bind, after both children were found.
     */
    private FragmentSaWebviewBinding(ConstraintLayout constraintLayout, SaHeaderMainLayoutBinding saHeaderMainLayoutBinding, WebView webView) {
        this.rootView = constraintLayout;
        this.componentTopHeader = saHeaderMainLayoutBinding;
        this.webView = webView;
    }

    /**
     * Passes no parent and no attach, so the view is returned unattached.
     */
    public static FragmentSaWebviewBinding inflate(LayoutInflater layoutInflater) {
        int i2 = frameIndex + 89;
        frameCounter = i2 % 128;
        FragmentSaWebviewBinding inflate = inflate(layoutInflater, null, false);
        int i4 = frameIndex + 107;
        frameCounter = i4 % 128;
        if (i4 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return inflate;
    }

    public static FragmentSaWebviewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        int i2 = frameCounter + 99;
        frameIndex = i2 % 128;
        // Always inflates with attachToRoot false, so the inflater returns the inflated view
        // itself, and a given viewGroup only supplies its layout params.
        View inflate = layoutInflater.inflate(R.layout.fragment_sa_webview, viewGroup, false);
        // Attaching is done manually here, so viewGroup must be non-null when z is true.
        if (z) {
            viewGroup.addView(inflate);
        }
        FragmentSaWebviewBinding bind = bind(inflate);
        int i4 = frameCounter + 23;
        frameIndex = i4 % 128;
        return bind;
    }

    public static FragmentSaWebviewBinding bind(View view) {
        int i1 = frameIndex + 119;
        frameCounter = i1 % 128;
        int i2 = i1 % 2;
        // i3 holds the id currently being sought, so on failure it names the first missing child.
        int i3 = R.id.component_top_header;
        if (i2 != 0) {
            ViewBindings.findChildViewById(view, R.id.component_top_header);
            ((Object) null).hashCode();
            throw null;
        }
        View findChildViewById = ViewBindings.findChildViewById(view, R.id.component_top_header);
        if (findChildViewById != null) {
            int i4 = frameCounter + 65;
            frameIndex = i4 % 128;
            // The header is bound through its own binding class, which can itself throw if the
            // include lacks its children.
            SaHeaderMainLayoutBinding bind = SaHeaderMainLayoutBinding.bind(findChildViewById);
            i3 = R.id.webView;
            WebView webView = (WebView) ViewBindings.findChildViewById(view, R.id.webView);
            if (webView != null) {
                // Both children were found, so the passed view becomes the root, cast to
                // ConstraintLayout.
                return new FragmentSaWebviewBinding((ConstraintLayout) view, bind, webView);
            }
            int i6 = frameIndex + 123;
            frameCounter = i6 % 128;
        }
        // Turns the missing id into its resource name for the message. getResourceName throws
        // Resources.NotFoundException for an unknown id.
        String resourceName = view.getResources().getResourceName(i3);
        // The seed is a fixed base plus a shifted platform timeout value and is passed to
        // decodeString with the character array.
        int longPressTimeout = (ViewConfiguration.getLongPressTimeout() >> 16) + 42979;
        char[] cArr = {};
        Object[] objArr = new Object[1];
        decodeString(longPressTimeout, cArr, objArr);
        // The decoded prefix is interned and joined with the resource name to form the
        // NullPointerException message, so a missing view surfaces as that exception.
        throw new NullPointerException(((String) objArr[0]).intern().concat(resourceName));
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the throwable is thrown unchanged, whether checked or not.
        throw (T) thrown;
    }
}
