/*
 * Binds the new-device learn-more layout: inflate builds the view from its layout resource,
 * optionally attaches it, and passes it to bind. bind finds the continue component, the heading
 * text and the recycler view in that order and wraps them with the root ConstraintLayout. When a
 * required child is missing, bind decodes an error text with decodeCharsWithReflection and throws
 * NullPointerException naming the missing resource. The decoder processes chars in pairs over 16
 * rounds, with each half-step done by a method that MethodLookup resolves and caches by numeric
 * key. Static counters shared by every call are stepped modulo 128, and their parity picks the
 * path in several methods.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import java.lang.reflect.Method;

import reflect.BlockCounter;
import reflect.MethodLookup;

/**
 * Holds the root and the three required children; instances are created only by bind through the
 * private constructor.
 */
public final class FragmentLearnMoreContentNewDeviceBinding implements ViewBinding {
    private static final byte[] DECODE_BYTES = {};
    private static final int DECODE_OFFSET;
    private static int decodeBranch;
    private static int decodeCounter;
    private static int branchSeed;
    private static int branchState;
    private static char key0;
    private static char key1;
    private static char key2;
    /**
     * key0 to key3 are mixed into the halves of each decoding round; key0 and key2 are first XORed
     * with a long constant and cut to their low 16 bits by the casts.
     */
    private static char key3;

    private final ConstraintLayout rootView;

    public final ComponentContinueBlackMarginsBinding componentContinue;

    public final TextView headingText;

    public final RecyclerView recyclerView;

    static {
        DECODE_OFFSET = 82;
        decodeBranch = 0;
        decodeCounter = 1;
        branchSeed = 0;
        branchState = 1;
        key0 = '\u60c8';
        key1 = '\u47b1';
        key2 = '\u3675';
        key3 = '\ucd72';
    }

    @Override
    public final View getRoot() {
        // From the initial branchSeed of 0, step is 101, which is odd, so the root from
        // getRootView is returned and branchSeed is stepped again.
        int step = branchSeed + 101;
        branchState = step % 128;
        if (step % 2 == 0) {
            getRootView();
            throw null;
        }
        ConstraintLayout root = getRootView();
        int nextStep = branchState + 15;
        branchSeed = nextStep % 128;
        return root;
    }

    private FragmentLearnMoreContentNewDeviceBinding(ConstraintLayout rootView,
            ComponentContinueBlackMarginsBinding componentContinue, TextView headingText, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.componentContinue = componentContinue;
        this.headingText = headingText;
        this.recyclerView = recyclerView;
    }

    public final ConstraintLayout getRootView() {
        // From the initial branchState of 1, step is 112, which is even, so branchSeed becomes 112
        // and branchState becomes 115 before the root is returned.
        int step = branchState + 111;
        int next = step % 128;
        branchSeed = next;
        if (step % 2 != 0) {
            throw null;
        }
        ConstraintLayout rootView = this.rootView;
        next += 3;
        branchState = next % 128;
        return rootView;
    }

    public static FragmentLearnMoreContentNewDeviceBinding inflate(LayoutInflater inflater) {
        int step = branchSeed + 31;
        branchState = step % 128;
        // A null parent with false means the overload below never calls addView on null.
        return inflate(inflater, null, false);
    }

    public static FragmentLearnMoreContentNewDeviceBinding inflate(LayoutInflater inflater, ViewGroup group,
            boolean attachToParent) {
        int step = branchState + 87;
        branchSeed = step % 128;
        // Inflating with attachToRoot false returns the layout root itself, and the parent only
        // supplies layout params; when attachToParent is true, group must be non-null for addView.
        View view = inflater.inflate(R.layout.fragment_learn_more_content_new_device, group, false);
        if (attachToParent) {
            group.addView(view);
        }
        FragmentLearnMoreContentNewDeviceBinding binding = bind(view);
        int nextStep = branchState + 101;
        branchSeed = nextStep % 128;
        if (nextStep % 2 != 0) {
            throw null;
        }
        return binding;
    }

    /**
     * Returns a binding only if all three children are present; view must be the root
     * ConstraintLayout, or the cast throws ClassCastException.
     */
    public static FragmentLearnMoreContentNewDeviceBinding bind(View view) {
        int step = branchState + 21;
        branchSeed = step % 128;
        // missingId is updated before each lookup, so on failure it holds the id of the first
        // child that was not found.
        int missingId = R.id.component_continue;
        View continueView = ViewBindings.findChildViewById(view, R.id.component_continue);
        if (continueView != null) {
            int nextStep = branchSeed + 23;
            branchState = nextStep % 128;
            ComponentContinueBlackMarginsBinding componentContinue =
                    ComponentContinueBlackMarginsBinding.bind(continueView);
            missingId = R.id.heading_text;
            TextView headingText = (TextView) ViewBindings.findChildViewById(view, R.id.heading_text);
            if (headingText != null) {
                missingId = R.id.recyclerView;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerView);
                if (recyclerView != null) {
                    ConstraintLayout rootView = (ConstraintLayout) view;
                    return new FragmentLearnMoreContentNewDeviceBinding(rootView, componentContinue, headingText,
                            recyclerView);
                }
            }
        }
        // Reports which required view is missing from the layout.
        String resourceName = view.getResources().getResourceName(missingId);
        int length = 30 - TextUtils.indexOf("", '0', 0, 0);
        char[] encoded = {};
        Object[] result = new Object[1];
        // The decoded text, interned and with the resource name appended, becomes the
        // NullPointerException message.
        decodeCharsWithReflection(length, encoded, result);
        String message = ((String) result[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    // Decodes an obfuscated message two chars at a time in 16 rounds; each round step is resolved reflectively.
    private static void decodeCharsWithReflection(int length, char[] encoded, Object[] out) {
        try {
            BlockCounter cursor = new BlockCounter();
            // Each pass reads encoded[index] and encoded[index + 1], so encoded must have an even
            // length.
            char[] decoded = new char[encoded.length];
            cursor.index = 0;
            char[] block = new char[2];
            while (cursor.index < encoded.length) {
                block[0] = encoded[cursor.index];
                block[1] = encoded[cursor.index + 1];
                // sum starts at 58224 and drops by 40503 after every round, so after two rounds it
                // is 58224 - 81006 = -22782, and negative values feed the mix as they are.
                int sum = 58224;
                int round = 0;
                while (true) {
                    Throwable failure;
                    failed: {
                        if (round < 16) {
                            int step = decodeBranch + 39;
                            decodeCounter = step % 128;
                            char right = block[1];
                            char left = block[0];
                            // By Java precedence this is (left + sum) XOR ((left << 4) + k), where
                            // k is the low 16 bits of key2 XORed with the long constant.
                            int mixed = left + sum ^ (left << 4) + (char) (int) (key2 ^ 0x6ca76092893fc2dL);
                            int shifted = left >>> 5;
                            char keyWord = key3;
                            char newRight;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) keyWord;
                                args[2] = shifted;
                                args[1] = mixed;
                                // The four-int method gets the old right, the mix, left >>> 5 and
                                // key3, and its char result becomes the new right.
                                args[0] = (int) right;
                                Object method = MethodLookup.getCached(-1840227751);
                                if (method == null) {
                                    int lookupId = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 392;
                                    int lookupLength = 10 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                                    char lookupChar = (char) (TextUtils.indexOf("", '0', 0, 0) + 52784);
                                    byte zero = (byte) 0;
                                    byte one = (byte) (zero + 1);
                                    method = MethodLookup.resolveClass(lookupId, lookupLength, lookupChar, 742145991,
                                            false, decodeString(zero, one, (byte) -one),
                                            new Class[]{int.class, int.class, int.class, int.class});
                                }
                                newRight = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break failed;
                            }
                            // The new right is stored first, because the left half-step below is
                            // mixed from it.
                            block[1] = newRight;
                            char oldLeft = block[0];
                            // Mirrors the right half-step, using the new right, key0 and key1 to
                            // produce the new left.
                            int mixedLeft = newRight + sum
                                    ^ (newRight << 4) + (char) (int) (key0 ^ 0x6ca76092893fc2dL);
                            int shiftedLeft = newRight >>> 5;
                            char keyWordLeft = key1;
                            char newLeft;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) keyWordLeft;
                                args[2] = shiftedLeft;
                                args[1] = mixedLeft;
                                args[0] = (int) oldLeft;
                                Object method = MethodLookup.getCached(-1840227751);
                                if (method == null) {
                                    int lookupId = 392 - TextUtils.getCapsMode("", 0, 0);
                                    int lookupLength = 10 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                                    char lookupChar = (char) (Color.red(0) + 52783);
                                    byte zero = (byte) 0;
                                    byte one = (byte) (zero + 1);
                                    method = MethodLookup.resolveClass(lookupId, lookupLength, lookupChar, 742145991,
                                            false, decodeString(zero, one, (byte) -one),
                                            new Class[]{int.class, int.class, int.class, int.class});
                                }
                                newLeft = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break failed;
                            }
                            block[0] = newLeft;
                            // Both halves are done, so sum moves to the next round's value and the
                            // round count advances.
                            sum -= 40503;
                            round++;
                            int roundStep = decodeBranch + 45;
                            decodeCounter = roundStep % 128;
                            continue;
                        }
                        // After 16 rounds the pair is written out, and the reflective call on the
                        // cursor moves to the next pair; cursor.index is changed nowhere else.
                        decoded[cursor.index] = block[0];
                        decoded[cursor.index + 1] = block[1];
                        try {
                            Object[] args = {cursor, cursor};
                            Object method = MethodLookup.getCached(874239138);
                            if (method == null) {
                                int lookupId = 408 - View.getDefaultSize(0, 0);
                                int lookupLength = Drawable.resolveOpacity(0, 0) + 6;
                                char lookupChar = (char) (-1 - (byte) KeyEvent.getModifierMetaStateMask());
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                method = MethodLookup.resolveClass(lookupId, lookupLength, lookupChar, -1971867332,
                                        false, decodeString(zero, zeroCopy, (byte) (zeroCopy - 1)),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break failed;
                        }
                        int doneStep = decodeCounter + 67;
                        decodeBranch = doneStep % 128;
                        break;
                    }
                    // Unwraps the InvocationTargetException from Method.invoke so that the
                    // target's own throwable propagates.
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
            }
            // Keeps only the first length chars of decoded, so extra chars from the final pair are
            // dropped.
            out[0] = new String(decoded, 0, length);
        } catch (Throwable thrown) {
            // Throws the caught throwable unchanged, whether checked or not.
            throw rethrow(thrown);
        }
    }

    // Builds a name from the running sum of DECODE_BYTES.
    private static String decodeString(short lengthSeed, byte valueSeed, int indexSeed) {
        // The output holds lengthSeed * 4 + 1 bytes, and sourceIndex is bumped before each store;
        // with lengthSeed 0 only one byte is written and source is never read.
        int sourceIndex = indexSeed + 4;
        int current = 121 - valueSeed * 3;
        int lastIndex = lengthSeed * 4;
        byte[] source = DECODE_BYTES;
        byte[] bytes = new byte[lastIndex + 1];
        int index;
        if (source == null) {
            current = sourceIndex + lastIndex;
            index = 0;
        } else {
            index = 0;
        }
        // Each pass stores current, returns once the byte at lastIndex is written, and otherwise
        // adds the next signed source byte.
        while (true) {
            sourceIndex++;
            bytes[index] = (byte) current;
            int nextIndex = index + 1;
            if (index == lastIndex) {
                return new String(bytes, 0);
            }
            current += source[sourceIndex];
            index = nextIndex;
        }
    }

    /**
     * The unchecked cast lets any throwable escape without a throws clause, and the return type
     * allows throw rethrow(...) at call sites.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
