/*
 * Builds and holds the views of the dashboard container layout. inflate creates the view tree from
 * R.layout.fragment_dashboard_container, adds it to a parent if asked, and passes it to bind. bind
 * looks up each child view by id and returns a holder of them, or throws for the first child it
 * cannot find. The error text for that case comes from decryptString, which calls helper methods
 * resolved through MethodLookup. Every method except the constructor and rethrow reads and
 * rewrites the static counters, so all instances share them.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.graphics.PointF;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import app.com.brd.R;

import com.google.android.material.imageview.ShapeableImageView;

import java.lang.reflect.Method;

import reflect.MethodLookup;
import app.reflect.PairHolder;

public final class FragmentDashboardContainerBinding implements ViewBinding {
    /**
     * Static, so every binding instance and thread shares them. Each write takes a small sum
     * modulo 128, which keeps values in 0..127 when starting from these non-negative defaults;
     * frameCounter starts at 0.
     */
    private static int counterBase = 0, counterSlot = 1, stackCounter = 1, frameCounter;
    /**
     * decryptString XORs this with a fixed constant for every decoded value, so changing it
     * changes every string that method produces.
     */
    private static long decryptKey = 3233248572986428485L;
    /**
     * This is the same view that was passed to bind, cast to ConstraintLayout there.
     */
    private final ConstraintLayout rootView;

    public final ShapeableImageView accountStatement;

    public final Barrier actionsStartBarrier;

    public final TextView greetingText;
    
    public final Guideline guidelineEnd;
    
    public final Guideline guidelineStart;
    
    public final ShapeableImageView newDashQrIV;
    
    public final TextView username;
    
    public final ViewPager2 viewPager;

    @Override
    public final View getRoot() {
        int step = frameCounter + 49;
        stackCounter = step % 128;
        if (step % 2 == 0) {
            getRootView();
            Object obj = null;
            obj.hashCode();
            throw null;
        }
        ConstraintLayout rootView2 = getRootView();
        int nextStep = frameCounter + 7;
        stackCounter = nextStep % 128;
        if (nextStep % 2 == 0) {
            int trap = 93 / 0;
        }
        return rootView2;
    }

    /**
     * Private, so bind is the only place that creates instances. bind calls it only after every
     * lookup returned non-null, so each public field is non-null.
     */
    private FragmentDashboardContainerBinding(ConstraintLayout rootView, ShapeableImageView accountStatement, Barrier actionsStartBarrier, TextView greetingText, Guideline guidelineEnd, Guideline guidelineStart, ShapeableImageView newDashQrIV, TextView username, ViewPager2 viewPager) {
        this.rootView = rootView;
        this.accountStatement = accountStatement;
        this.actionsStartBarrier = actionsStartBarrier;
        this.greetingText = greetingText;
        this.guidelineEnd = guidelineEnd;
        this.guidelineStart = guidelineStart;
        this.newDashQrIV = newDashQrIV;
        this.username = username;
        this.viewPager = viewPager;
    }

    // Decodes the given characters through reflectively resolved helpers and stores the text in result[0].
    private static void decryptString(int key, char[] encoded, Object[] result) {
        // The holder carries the key and the current position, and it is passed to both helpers.
        // Neither loop below changes pairHolder.index itself; the only other call on each pass is
        // the helper invoked with advanceArgs.
        PairHolder pairHolder = new PairHolder();
        pairHolder.key = key;
        // The first pass fills one long per input char and the second pass narrows them to chars.
        // On an empty array both loops exit at once and result[0] gets a zero-length string.
        long[] decoded = new long[encoded.length];
        pairHolder.index = 0;
        try {
            while (true) {
                if (pairHolder.index >= encoded.length) {
                    break;
                }
                int step = counterBase + 55;
                counterSlot = step % 128;
                int position = pairHolder.index;
                int charCode = encoded[pairHolder.index];
                Object[] decodeArgs = new Object[3];
                decodeArgs[2] = pairHolder;
                decodeArgs[1] = pairHolder;
                decodeArgs[0] = Integer.valueOf(charCode);
                // findMethod returns a cached Method for the id, or null. On null, createMethod is
                // called with arguments computed from platform calls. The Method is invoked
                // statically, and its Long result is unboxed.
                Object findMethod = MethodLookup.findMethod(-80743950);
                if (findMethod == null) {
                    findMethod = MethodLookup.createMethod(ExpandableListView.getPackedPositionChild(0) + 37, 6 - (ViewConfiguration.getTouchSlop() >> 8), (char) (36910 - (ViewConfiguration.getFadingEdgeLength() >> 16)), 1162056812, false, "", new Class[]{Integer.TYPE, Object.class, Object.class});
                }
                long value = ((Long) ((Method) findMethod).invoke(null, decodeArgs)).longValue();
                // The mask is recomputed from decryptKey for every char, so a new value of
                // decryptKey affects the next call.
                decoded[position] = value ^ (decryptKey ^ 0x2513b1a0286094e7L);
                Object[] advanceArgs = new Object[2];
                advanceArgs[1] = pairHolder;
                advanceArgs[0] = pairHolder;
                Object findMethod2 = MethodLookup.findMethod(2115236661);
                if (findMethod2 == null) {
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    findMethod2 = MethodLookup.createMethod(31 - (elapsedRealtime < 0 ? -1 : elapsedRealtime == 0 ? 0 : 1), 6 + Color.argb(0, 0, 0, 0), (char) (ViewConfiguration.getScrollDefaultDelay() >> 16), -1065380181, false, "", new Class[]{Object.class, Object.class});
                }
                ((Method) findMethod2).invoke(null, advanceArgs);
            }
            // Index is reset to 0 so the second pass walks the input again from the start. The
            // cast from long to int to char keeps only the low 16 bits of each decoded value.
            char[] chars = new char[encoded.length];
            pairHolder.index = 0;
            while (true) {
                if (pairHolder.index >= encoded.length) {
                    result[0] = new String(chars);
                    return;
                }
                int step = counterBase + 21;
                counterSlot = step % 128;
                chars[pairHolder.index] = (char) ((int) decoded[pairHolder.index]);
                Object[] advanceArgs = {pairHolder, pairHolder};
                Object findMethod3 = MethodLookup.findMethod(2115236661);
                if (findMethod3 == null) {
                    float length = PointF.length(0.0f, 0.0f);
                    findMethod3 = MethodLookup.createMethod(30 - (ViewConfiguration.getKeyRepeatTimeout() >> 16), 6 - (length > 0.0f ? 1 : length == 0.0f ? 0 : -1), (char) (ViewConfiguration.getWindowTouchSlop() >> 8), -1065380181, false, "", new Class[]{Object.class, Object.class});
                }
                ((Method) findMethod3).invoke(null, advanceArgs);
            }
        } catch (Throwable th) {
            // Method.invoke wraps exceptions from the helper in InvocationTargetException, so the
            // cause is unwrapped first. Throwables that carry no cause, such as a failed cast of
            // the result, are rethrown as they are.
            Throwable cause = th.getCause();
            if (cause != null) {
                throw rethrow(cause);
            }
            throw rethrow(th);
        }
    }

    /**
     * Returns the root stored by the constructor.
     */
    public final ConstraintLayout getRootView() {
        int step = stackCounter + 37;
        frameCounter = step % 128;
        int parity = step % 2;
        ConstraintLayout rootView2 = this.rootView;
        if (parity != 0) {
            int trap = 86 / 0;
        }
        return rootView2;
    }

    /**
     * Inflates without a parent and without attaching, so the layout parameters of the root are
     * not resolved against a parent.
     */
    public static FragmentDashboardContainerBinding inflate(LayoutInflater layoutInflater) {
        int step = frameCounter + 95;
        stackCounter = step % 128;
        FragmentDashboardContainerBinding inflate = inflate(layoutInflater, (ViewGroup) null, false);
        int nextStep = stackCounter + 7;
        frameCounter = nextStep % 128;
        if (nextStep % 2 != 0) {
            int trap = 72 / 0;
        }
        return inflate;
    }

    public static FragmentDashboardContainerBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        int step = frameCounter + 89;
        stackCounter = step % 128;
        // Always inflates with attachToRoot false and then adds the view by hand. When
        // attachToParent is true, viewGroup must be non-null or addView throws a
        // NullPointerException.
        View inflate = layoutInflater.inflate(R.layout.fragment_dashboard_container, viewGroup, false);
        if (attachToParent) {
            int attachStep = frameCounter + 15;
            stackCounter = attachStep % 128;
            viewGroup.addView(inflate);
        }
        // bind checks the children of the new tree; if one is missing, the exception escapes and
        // no binding is returned.
        FragmentDashboardContainerBinding bind = bind(inflate);
        int nextStep = frameCounter + 65;
        stackCounter = nextStep % 128;
        return bind;
    }

    public static FragmentDashboardContainerBinding bind(View view) {
        int step = frameCounter + 65;
        stackCounter = step % 128;
        int parity = step % 2;
        // missingId is set to each id just before its lookup, so any exit from the labeled block
        // reaches the throw holding the id that failed. For example, if the barrier is found but
        // greeting_text is absent, missingId is R.id.greeting_text when the block ends.
        int missingId = R.id.account_statement;
        // Any failed null check either breaks out of the block or falls out of the nested ifs, and
        // both routes reach the code after the block.
        missingView: {
            ShapeableImageView accountStatement;
            if (parity == 0) {
                accountStatement = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.account_statement);
                int trap = 61 / 0;
                if (accountStatement == null) {
                    break missingView;
                }
            } else {
                accountStatement = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.account_statement);
                if (accountStatement == null) {
                    break missingView;
                }
            }
            int barrierStep = stackCounter + 19;
            frameCounter = barrierStep % 128;
            missingId = R.id.actions_start_barrier;
            // The lookups run in a fixed order, so only the first missing view is reported, even
            // if several are absent.
            Barrier barrier = (Barrier) ViewBindings.findChildViewById(view, R.id.actions_start_barrier);
            if (barrier != null) {
                missingId = R.id.greeting_text;
                TextView greeting = (TextView) ViewBindings.findChildViewById(view, R.id.greeting_text);
                if (greeting != null) {
                    int guidelineStep = frameCounter + 39;
                    stackCounter = guidelineStep % 128;
                    missingId = R.id.guideline_end;
                    Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, R.id.guideline_end);
                    if (guideline != null) {
                        missingId = R.id.guideline_start;
                        Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(view, R.id.guideline_start);
                        if (guideline2 != null) {
                            missingId = R.id.newDashQrIV;
                            ShapeableImageView newDashQrIV = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.newDashQrIV);
                            if (newDashQrIV != null) {
                                missingId = R.id.username;
                                TextView username = (TextView) ViewBindings.findChildViewById(view, R.id.username);
                                if (username != null) {
                                    int pagerStep = stackCounter + 75;
                                    frameCounter = pagerStep % 128;
                                    missingId = R.id.viewPager;
                                    ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(view, R.id.viewPager);
                                    if (viewPager != null) {
                                        // The root is cast to ConstraintLayout, so a layout whose
                                        // root is another type fails here with ClassCastException.
                                        return new FragmentDashboardContainerBinding((ConstraintLayout) view, accountStatement, barrier, greeting, guideline, guideline2, newDashQrIV, username, viewPager);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the id into the package:type/entry form. It throws
        // Resources.NotFoundException if the id is not in the view's resources.
        String resourceName = view.getResources().getResourceName(missingId);
        Object[] message = new Object[1];
        // decryptString writes its text into message[0]. intern returns the pooled copy, and
        // concat appends the resource name, so the message ends with the name of the missing view.
        decryptString(Color.argb(0, 0, 0, 0) + 5779, new char[0], message);
        throw new NullPointerException(((String) message[0]).intern().concat(resourceName));
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the original throwable is thrown
        // unchanged. The RuntimeException return type lets callers write throw rethrow(x), but the
        // method never returns normally.
        throw (T) thrown;
    }
}
