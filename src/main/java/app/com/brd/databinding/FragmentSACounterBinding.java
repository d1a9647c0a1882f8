/*
 * Binds the views of the fragment_s_a_counter layout to public fields so a fragment can reach them
 * without its own lookups. The path runs from either inflate overload into bind, which finds each
 * child by id in a fixed order and only then calls the private constructor. If any child is
 * missing, bind builds a message from text produced by decodeString and throws a
 * NullPointerException. decodeString calls a method found through MethodLookup for each character
 * pair, and names for that lookup come from buildName. All methods share static counters that they
 * update modulo 128, and the parity of some of those steps decides which branch runs.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import java.lang.reflect.Method;

import app.reflect.CounterHolder;
import reflect.MethodLookup;

public final class FragmentSACounterBinding implements ViewBinding {

    /**
     * Byte deltas that buildName adds one after another to its running value; when count is 0,
     * buildName returns before it reads this array.
     */
    private static final byte[] NAME_BYTES = {};
    private static final int NAME_BASE = 181;
    /**
     * Static counters that only decodeString updates, each kept in 0..127 by the modulo; they
     * persist across calls and have no locking.
     */
    private static int decodeCounter = 0;
    private static int decodeSeed = 1;
    /**
     * Static counters that the binding methods update modulo 128; because parity checks read them,
     * the branch a method takes depends on earlier calls.
     */
    private static int branchCounter = 0;
    private static int branchSeed = 1;
    /**
     * Key characters mixed into every decode round: keyCharA and keyCharC are XORed with a long
     * constant and cut to char, and keyCharB and keyCharD are passed as the fourth argument of the
     * resolved method.
     */
    private static char keyCharA = '\udf08';
    private static char keyCharB = '\u2083';
    private static char keyCharC = '\u9d14';
    private static char keyCharD = '\ub359';
    /**
     * The inflated root, set once by the constructor from the view bind casts; getRoot and
     * getRootLayout both return it.
     */
    private final ConstraintLayout rootView;

    public final ComponentContinueBlackBinding componentContinue;

    public final SaHeaderMainLayoutBinding componentTopHeader;

    public final ComposeView cooldownTimerRoot;

    public final Guideline glEnd;

    public final Guideline glStart;

    public final LayoutHeaderComponentBinding header;

    public final ScrollView scrollingContent;

    public final TextView tvCooldownMessage;

    public final AppCompatTextView tvLearnMore;

    @Override
    public final View getRoot() {
        int step = branchSeed + 73;
        branchCounter = step % 128;
        if (step % 2 != 0) {
            getRootLayout();
            throw null;
        }
        // Returns the same object as getRootLayout, typed as View to satisfy ViewBinding.
        return getRootLayout();
    }

    /**
     * Private, so bind is the only way to create an instance, and it calls this only after every
     * child lookup came back non-null.
     */
    private FragmentSACounterBinding(ConstraintLayout rootView,
            ComponentContinueBlackBinding componentContinue,
            SaHeaderMainLayoutBinding componentTopHeader,
            ComposeView cooldownTimerRoot, Guideline glEnd,
            Guideline glStart, LayoutHeaderComponentBinding header,
            ScrollView scrollingContent,
            TextView tvCooldownMessage,
            AppCompatTextView tvLearnMore) {
        this.rootView = rootView;
        this.componentContinue = componentContinue;
        this.componentTopHeader = componentTopHeader;
        this.cooldownTimerRoot = cooldownTimerRoot;
        this.glEnd = glEnd;
        this.glStart = glStart;
        this.header = header;
        this.scrollingContent = scrollingContent;
        this.tvCooldownMessage = tvCooldownMessage;
        this.tvLearnMore = tvLearnMore;
    }

    /**
     * The counter updates around the read have no effect on the returned layout.
     */
    public final ConstraintLayout getRootLayout() {
        int seed = branchSeed;
        int step = seed + 1;
        branchCounter = step % 128;
        ConstraintLayout constraintLayout = this.rootView;
        int nextStep = seed + 15;
        branchCounter = nextStep % 128;
        return constraintLayout;
    }

    /**
     * Delegates with a null parent; the parity of step only picks the attachToParent flag passed
     * along.
     */
    public static FragmentSACounterBinding inflate(LayoutInflater inflater) {
        int step = branchCounter + 37;
        branchSeed = step % 128;
        FragmentSACounterBinding fragmentSACounterBinding = step % 2 == 0
                ? inflate(inflater, null, true)
                : inflate(inflater, null, false);
        int nextStep = branchCounter + 3;
        branchSeed = nextStep % 128;
        if (nextStep % 2 == 0) {
            int crash = 88 / 0;
        }
        return fragmentSACounterBinding;
    }

    // Decodes the encoded characters pairwise through reflectively resolved rounds; the text goes to result[0].
    private static void decodeString(int length, char[] encoded, Object[] result) {
        // Callers must pass an even number of encoded characters, because each pass reads index
        // and index+1, and a length no larger than that count.
        try {
            CounterHolder cp = new CounterHolder();
            char[] first = new char[encoded.length];
            cp.index = 0;
            char[] ins = new char[2];
            // Nothing in this method advances cp.index after it is set to 0, so the loop moves
            // forward only through the reflective call that receives cp.
            while (cp.index < encoded.length) {
                ins[0] = encoded[cp.index];
                ins[1] = encoded[cp.index + 1];
                int step = decodeCounter + 25;
                decodeSeed = step % 128;
                // Each character pair goes through 16 rounds, and sum falls by 40503 per round,
                // for example from 58224 down to 58224 - 16*40503 = -589824 after the last round.
                int sum = 58224;
                int round = 0;
                while (true) {
                    Throwable error;
                    decode: {
                        if (round < 16) {
                            int roundStep = decodeSeed + 9;
                            decodeCounter = roundStep % 128;
                            char high = ins[1];
                            char low = ins[0];
                            // Since + binds tighter than ^, this evaluates as (low + sum) XOR
                            // ((low << 4) + key), and the key is cut to a char first.
                            int mixedLow = low + sum ^ (low << 4) + (char) (int) (keyCharC ^ 0x6ca76092893fc2dL);
                            int shiftedLow = low >>> 5;
                            char keyD = keyCharD;
                            char decodedHigh;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) keyD;
                                args[2] = shiftedLow;
                                args[1] = mixedLow;
                                args[0] = (int) high;
                                // The cache is checked first; only on a miss is the method
                                // resolved, with a signature of four int parameters.
                                Object method = MethodLookup.findCached(-1840227751);
                                if (method == null) {
                                    // resolveSizeAndState(0, 0, 0) and argb(0, 0, 0, 0) both
                                    // return 0, so the lookup gets 392 and 10.
                                    int lookupStart = View.resolveSizeAndState(0, 0, 0) + 392;
                                    int lookupCount = Color.argb(0, 0, 0, 0) + 10;
                                    char lookupChar = (char) (android.os.Process.getGidForName("") + 52784);
                                    byte zero = (byte) 0;
                                    byte zeroCopy = (byte) zero;
                                    method = MethodLookup.resolve(lookupStart, lookupCount, lookupChar, 742145991, false,
                                            buildName(zero, zeroCopy, (byte) zeroCopy),
                                            new Class[]{int.class, int.class, int.class, int.class});
                                }
                                decodedHigh = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break decode;
                            }
                            // Each round updates the high character from the old low one, then
                            // updates the low character from the new high one; both halves depend
                            // on this order.
                            ins[1] = decodedHigh;
                            char currentLow = ins[0];
                            int mixedHigh = decodedHigh + sum
                                    ^ (decodedHigh << 4) + (char) (int) (keyCharA ^ 0x6ca76092893fc2dL);
                            int shiftedHigh = decodedHigh >>> 5;
                            char keyB = keyCharB;
                            char decodedLow;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) keyB;
                                args[2] = shiftedHigh;
                                args[1] = mixedHigh;
                                args[0] = (int) currentLow;
                                Object method = MethodLookup.findCached(-1840227751);
                                if (method == null) {
                                    long threadTime = SystemClock.currentThreadTimeMillis();
                                    // When the thread time and elapsed nanos are positive, this
                                    // gives 392, 10 (lastIndexOf on "" returns -1) and 52783.
                                    int lookupStart = (threadTime < -1L ? -1
                                            : threadTime == -1L ? 0 : 1) + 391;
                                    int lookupCount = TextUtils.lastIndexOf("", '0') + 11;
                                    long elapsedNanos = SystemClock.elapsedRealtimeNanos();
                                    char lookupChar = (char) (52784
                                            - (elapsedNanos < 0L ? -1 : elapsedNanos == 0L ? 0 : 1));
                                    byte zero = (byte) 0;
                                    byte zeroCopy = (byte) zero;
                                    method = MethodLookup.resolve(lookupStart, lookupCount, lookupChar, 742145991, false,
                                            buildName(zero, zeroCopy, (byte) zeroCopy),
                                            new Class[]{int.class, int.class, int.class, int.class});
                                }
                                decodedLow = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break decode;
                            }
                            ins[0] = decodedLow;
                            sum -= 40503;
                            round++;
                            continue;
                        }
                        // Only after all 16 rounds is the finished pair written back at the same
                        // position in the output.
                        first[cp.index] = ins[0];
                        first[cp.index + 1] = ins[1];
                        try {
                            // The holder is passed as both arguments; this call is the only step
                            // after the rounds that touches cp.
                            Object[] args = {cp, cp};
                            Object method = MethodLookup.findCached(874239138);
                            if (method == null) {
                                int lookupStart = Color.green(0) + 408;
                                // Color.green(0) and MeasureSpec.getSize(0) are 0, and myTid() >>
                                // 22 is 0 for thread ids below 4194304, so the arguments come to
                                // 408, 6 and character 0.
                                int lookupCount = 6 - (android.os.Process.myTid() >> 22);
                                char lookupChar = (char) View.MeasureSpec.getSize(0);
                                byte zero = (byte) 0;
                                byte one = (byte) (zero + 1);
                                method = MethodLookup.resolve(lookupStart, lookupCount, lookupChar, -1971867332, false,
                                        buildName(zero, one, (byte) (one - 1)),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                            break;
                        } catch (Throwable thrown) {
                            error = thrown;
                        }
                    }
                    // Method.invoke wraps any exception from the target in
                    // InvocationTargetException, so the underlying cause is rethrown when present,
                    // otherwise the reflection error itself.
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
            }
            // Keeps only the first length characters; a length greater than the buffer makes the
            // String constructor throw.
            String str = new String(first, 0, length);
            int endStep = decodeCounter + 61;
            decodeSeed = endStep % 128;
            if (endStep % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            result[0] = str;
        } catch (Throwable failure) {
            // Passes any failure, checked ones included, on to the caller without wrapping it.
            throw sneakyThrow(failure);
        }
    }

    /**
     * Inflates the layout and binds it; when attachToParent is false, the view is bound without
     * being added to parent.
     */
    public static FragmentSACounterBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        int step = branchSeed + 61;
        branchCounter = step % 128;
        View inflate;
        if (step % 2 != 0) {
            inflate = inflater.inflate(R.layout.fragment_s_a_counter, parent, true);
            if (!attachToParent) {
                return bind(inflate);
            }
        } else {
            inflate = inflater.inflate(R.layout.fragment_s_a_counter, parent, false);
            if (!attachToParent) {
                return bind(inflate);
            }
        }
        // Reached only when attachToParent is true, so parent must be non-null on this path.
        parent.addView(inflate);
        int nextStep = branchSeed + 115;
        branchCounter = nextStep % 128;
        return bind(inflate);
    }

    /**
     * Looks up each child in declaration order and stops at the first one that is missing; nested
     * layouts are wrapped by their own binding's bind.
     */
    public static FragmentSACounterBinding bind(View rootView) {
        int step = branchSeed + 59;
        branchCounter = step % 128;
        // missingId always holds the id being looked up, so the error after the chain names the
        // first child that was not found.
        int missingId = R.id.component_continue;
        View view = ViewBindings.findChildViewById(rootView, R.id.component_continue);
        if (view != null) {
            int continueStep = branchSeed + 95;
            branchCounter = continueStep % 128;
            ComponentContinueBlackBinding bind = ComponentContinueBlackBinding.bind(view);
            missingId = R.id.component_top_header;
            View view2 = ViewBindings.findChildViewById(rootView, R.id.component_top_header);
            if (view2 != null) {
                SaHeaderMainLayoutBinding bind2 = SaHeaderMainLayoutBinding.bind(view2);
                missingId = R.id.cooldownTimerRoot;
                ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(rootView, R.id.cooldownTimerRoot);
                if (composeView != null) {
                    int timerStep = branchSeed + 65;
                    branchCounter = timerStep % 128;
                    missingId = R.id.glEnd;
                    Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, R.id.glEnd);
                    if (guideline != null) {
                        int guideStep = branchCounter + 49;
                        branchSeed = guideStep % 128;
                        if (guideStep % 2 == 0) {
                            Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.glStart);
                            ((Object) null).hashCode();
                            throw null;
                        }
                        Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.glStart);
                        if (guideline2 != null) {
                            missingId = R.id.header;
                            View view3 = ViewBindings.findChildViewById(rootView, R.id.header);
                            if (view3 != null) {
                                int headerStep = branchCounter + 67;
                                branchSeed = headerStep % 128;
                                LayoutHeaderComponentBinding bind3 = LayoutHeaderComponentBinding.bind(view3);
                                missingId = R.id.scrollingContent;
                                ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, R.id.scrollingContent);
                                if (scrollView != null) {
                                    missingId = R.id.tvCooldownMessage;
                                    TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvCooldownMessage);
                                    if (textView != null) {
                                        missingId = R.id.tvLearnMore;
                                        AppCompatTextView textView2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tvLearnMore);
                                        if (textView2 != null) {
                                            // The root itself must be a ConstraintLayout, or this
                                            // cast throws ClassCastException.
                                            ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
                                            FragmentSACounterBinding fragmentSACounterBinding = new FragmentSACounterBinding(constraintLayout, bind, bind2, composeView, guideline, guideline2, bind3, scrollView, textView, textView2);
                                            int doneStep = branchSeed + 27;
                                            branchCounter = doneStep % 128;
                                            return fragmentSACounterBinding;
                                        }
                                    }
                                }
                            }
                        } else {
                            // glStart's id was not stored before its lookup, so it is recorded
                            // here to name it in the error.
                            missingId = R.id.glStart;
                        }
                    }
                }
            }
        }
        // getResourceName returns the full package:type/entry name of the missing id, which
        // becomes the end of the message.
        String resourceName = rootView.getResources().getResourceName(missingId);
        // getTrimmedLength("") is 0, so 31 characters of the decoded text are kept.
        int messageLength = 31 - TextUtils.getTrimmedLength("");
        char[] encoded = {};
        Object[] objArr = new Object[1];
        decodeString(messageLength, encoded, objArr);
        // The decoded prefix is interned and the resource name appended, giving prefix plus name.
        String message = ((String) objArr[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    /**
     * Produces a string of 2*count+1 bytes: it starts at seed*3+118 and, for each further byte,
     * adds the next delta from NAME_BYTES.
     */
    private static String buildName(byte offset, int seed, byte count) {
        int value = seed * 3 + 118;
        int last = count * 2;
        // position starts at 3 - 2*offset and is increased before each read, so the first delta
        // read is at index 4 - 2*offset.
        int position = 3 - offset * 2;
        byte[] source = NAME_BYTES;
        byte[] bytes = new byte[last + 1];
        int index;
        if (source == null) {
            index = 0;
            value = position + value;
        } else {
            index = 0;
        }
        while (true) {
            position++;
            bytes[index] = (byte) value;
            if (index == last) {
                // The String(byte[], int) constructor sets each char to (hibyte << 8) | (b &
                // 0xff), so with hibyte 0 every char falls in 0..255.
                return new String(bytes, 0);
            }
            byte delta = source[position];
            index++;
            value += delta;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast is erased at runtime, so the original throwable comes out unchanged;
        // the RuntimeException return type lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
