/*
 * Binds the heading_item layout. inflate builds the view tree from the layout resource, adds it to
 * a parent only when asked, and passes the root to bind. bind finds the date_title child and wraps
 * the root and that child in an immutable instance. getRoot and getRoot_2 both return the stored
 * root ConstraintLayout. Static counters shared by every instance are rewritten on most calls and
 * hold no view state. When the child is absent, bind builds a message from decodeText plus the
 * resource name and throws NullPointerException.
 */
package app.com.brd.databinding;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import java.lang.reflect.Method;

import reflect.MethodLookup;
import app.reflect.PairHolder;

/** @noinspection ALL */
public final class HeadingItemBinding implements ViewBinding {

    /**
     * Root view of the inflated layout, set once by the constructor and returned unchanged by both
     * root getters.
     */
    private final ConstraintLayout rootView;
    /**
     * Static counters shared across all instances and threads. Each update takes a sum modulo 128,
     * so values stay in 0..127; for example, frameCounterB = 1 makes inflate(inflater) set
     * frameCounterA to (1 + 87) % 128 = 88.
     */
    private static int frameCounterA = 0;
    private static int loopStateB = 1;
    private static int frameCounterB = 1;
    private static int loopStateA = 0;
    /**
     * Combined with a constant by XOR and then XORed into each long that decodeText gets back from
     * its first resolved method.
     */
    private static long decodeKey = 7076548029988754510L;
    /**
     * Child found by R.id.date_title; it is never null on a built instance because bind throws
     * before construction when the lookup fails.
     */
    public final AppCompatTextView dateTitle;

    @Override
    public final View getRoot() {
        int nextStateA = frameCounterA + 91;
        frameCounterB = nextStateA % 128;
        int parity = nextStateA % 2;
        // The root comes from getRoot_2, so the counter updates there also run on every getRoot
        // call.
        ConstraintLayout root = getRoot_2();
        if (parity == 0) {
            int trap = 11 / 0;
        }
        return root;
    }

    public final ConstraintLayout getRoot_2() {
        // frameCounterA is read once, so both writes to frameCounterB derive from the same
        // snapshot and only the last one survives; with counter = 0, frameCounterB ends at 99.
        int counter = frameCounterA;
        int nextStateB = counter + 97;
        frameCounterB = nextStateB % 128;
        ConstraintLayout root = this.rootView;
        int nextStateC = counter + 99;
        frameCounterB = nextStateC % 128;
        if (nextStateC % 2 == 0) {
            int trap = 79 / 0;
        }
        return root;
    }

    /**
     * Private, so bind is the only path that creates instances, and it does so only after the
     * child lookup succeeds.
     */
    private HeadingItemBinding(ConstraintLayout rootView, AppCompatTextView dateTitle) {
        this.rootView = rootView;
        this.dateTitle = dateTitle;
    }

    public static HeadingItemBinding inflate(LayoutInflater inflater) {
        int nextStateA = frameCounterB + 87;
        frameCounterA = nextStateA % 128;
        // A null parent with attachToParent false leaves the new view detached from any hierarchy.
        HeadingItemBinding binding = inflate(inflater, null, false);
        int nextStateB = frameCounterA + 73;
        frameCounterB = nextStateB % 128;
        if (nextStateB % 2 == 0) {
            int trap = 41 / 0;
        }
        return binding;
    }

    public static HeadingItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated with attachToRoot false and added by hand below; when
        // attachToParent is true, parent must be non-null or addView throws.
        View staticV = inflater.inflate(R.layout.heading_item, parent, false);
        if (attachToParent) {
            int nextStateB = frameCounterA + 47;
            frameCounterB = nextStateB % 128;
            if (nextStateB % 2 == 0) {
                parent.addView(staticV);
                int trap = 70 / 0;
            } else {
                parent.addView(staticV);
            }
        }
        // bind runs after any attaching, so the same root view is wrapped either way.
        HeadingItemBinding binding = bind(staticV);
        int nextStateA = frameCounterB + 51;
        frameCounterA = nextStateA % 128;
        if (nextStateA % 2 != 0) {
            throw null;
        }
        return binding;
    }

    // Decodes an obfuscated string through reflectively resolved helper methods.
    private static void decodeText(int seed, char[] encodedData, Object[] output) {
        // Two passes over encodedData share dataHolder. Neither loop increments dataHolder.index
        // itself, so progress depends on the two-argument method invoked with the holder. The
        // first pass stores one long key per character, and the second narrows each key to a char.
        PairHolder dataHolder = new PairHolder();
        dataHolder.seed = seed;
        long[] keys = new long[encodedData.length];
        dataHolder.index = 0;
        while (dataHolder.index < encodedData.length) {
            char encodedChar = encodedData[dataHolder.index];
            try {
                Object[] args = new Object[3];
                args[2] = dataHolder;
                args[1] = dataHolder;
                args[0] = (int) encodedChar;
                // On a cache miss the method is resolved through MethodLookup.resolve with
                // parameter types int, Object and Object, matching the args array.
                Method method = (Method) MethodLookup.getCached(-80743950);
                if (method == null) {
                    long cpuTime = android.os.Process.getElapsedCpuTime();
                    long elapsedTime = SystemClock.elapsedRealtime();
                    int charOffset1 = (int) (cpuTime < 0 ? -1 : (cpuTime == 0 ? 0 : 1));
                    int charOffset2 = (int) (elapsedTime < 0 ? -1 : (elapsedTime == 0 ? 0 : 1));
                    method = (Method) MethodLookup.resolve(37 - charOffset1, 7 - charOffset2,
                            (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 36910), 1162056812,
                            false, "", new Class[]{Integer.TYPE, Object.class, Object.class});
                }
                // invoke with a null receiver calls a static method; its boxed Long result is
                // unboxed before the XOR.
                keys[dataHolder.index] = ((Long) method.invoke(null, args)) ^ (decodeKey ^ 0x2513b1a0286094e7L);
                Object[] funcArgs = {dataHolder, dataHolder};
                Method savedFunc = (Method) MethodLookup.getCached(2115236661);
                if (savedFunc == null) {
                    int charOffset = (int) ExpandableListView.getPackedPositionChild(0);
                    int opIndex = View.MeasureSpec.getSize(0);
                    savedFunc = (Method) MethodLookup.resolve(29 - charOffset, 6 - opIndex,
                            (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                            -1065380181, false, "",
                            new Class[]{Object.class, Object.class});
                }
                savedFunc.invoke(null, funcArgs);
            } catch (Throwable exception) {
                // Reflective failures arrive wrapped, so the cause is rethrown when present and
                // the original exception type reaches the caller.
                throw sneakyThrow(exception.getCause() != null ? exception.getCause() : exception);
            }
            loopStateB = (loopStateA + 85) % 128;
        }
        char[] decodedChars = new char[encodedData.length];
        dataHolder.index = 0;
        loopStateA = (loopStateB + 29) % 128;
        while (dataHolder.index < encodedData.length) {
            // The cast keeps only the low 16 bits of each key as the output char.
            decodedChars[dataHolder.index] = (char) ((long) keys[dataHolder.index]);
            Object[] transformArgs = {dataHolder, dataHolder};
            try {
                Object[] funcArgs = transformArgs;
                Method func = (Method) MethodLookup.getCached(2115236661);
                if (func == null) {
                    int charOffset = TextUtils.indexOf("", '0', 0, 0);
                    int opIndex = KeyEvent.getMaxKeyCode() >> 16;
                    func = (Method) MethodLookup.resolve(29 - charOffset, 6 - opIndex,
                            (char) (android.os.Process.myTid() >> 22),
                            -1065380181, false, "", new Class[]{Object.class, Object.class});
                }
                func.invoke(null, funcArgs);
            } catch (Throwable exception) {
                throw sneakyThrow(exception.getCause() != null ? exception.getCause() : exception);
            }
        }
        // output acts as an out-parameter because the method returns void; the caller reads
        // output[0].
        output[0] = new String(decodedChars);
    }

    public static HeadingItemBinding bind(View view) {
        int nextStateA = frameCounterA + 49;
        frameCounterB = nextStateA % 128;
        // view is cast to ConstraintLayout on success, so passing any other root type throws
        // ClassCastException.
        AppCompatTextView dateTitle = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.date_title);
        if (dateTitle != null) {
            HeadingItemBinding binding = new HeadingItemBinding((ConstraintLayout) view, dateTitle);
            int nextStateB = frameCounterB + 91;
            frameCounterA = nextStateB % 128;
            return binding;
        }
        // The full resource name of the missing id forms the end of the exception message.
        String missingId = view.getResources().getResourceName(R.id.date_title);
        int firstArg = 27283 - (ViewConfiguration.getJumpTapTimeout() >> 16);
        char[] encodedArray = {};
        Object[] output = new Object[1];
        decodeText(firstArg, encodedArray, output);
        // The decoded prefix is interned and then concatenated with the resource name.
        throw new NullPointerException(((String) output[0]).intern().concat(missingId));
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The generic cast is erased, so any Throwable is thrown as-is. The RuntimeException
        // return type lets callers write throw sneakyThrow(...) so the compiler sees the branch
        // end.
        throw (T) thrown;
    }
}
