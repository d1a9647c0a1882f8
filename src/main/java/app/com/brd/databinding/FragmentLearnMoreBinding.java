/*
 * Binds the learn-more fragment layout to typed fields. The inflate overloads build the view from
 * the layout resource, attach it to a parent if asked, and pass it to bind. bind finds the
 * continue-button component and the web view by id and wraps them with the root ConstraintLayout.
 * If a required child is absent, bind builds an error text with decodeCharsWithReflection and
 * throws NullPointerException naming the missing resource. Static counters shared by every call
 * are stepped in a fixed rotation modulo 128, and their parity picks the path in several methods,
 * so results depend on call order.
 */
package app.com.brd.databinding;

import android.graphics.drawable.Drawable;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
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

import com.veldarex.shared.databinding.ComponentContinueButtonBinding;

import java.lang.reflect.Method;

import app.reflect.CounterHolder;
import reflect.MethodLookup;

/**
 * Holds the root and the two required children; instances come only from bind, because the
 * constructor is private.
 */
public final class FragmentLearnMoreBinding implements ViewBinding {
    private static final byte[] DECODE_BYTES = {};
    private static final int DECODE_OFFSET;
    private static int decodeBranch;
    private static int decodeCounter;
    /**
     * branchSeed and branchState are static, so all instances and threads share them; each step
     * adds a constant to one and stores the sum modulo 128 in the other.
     */
    private static int branchSeed;
    private static int branchState;
    /**
     * Passed as the second int argument to the per-character transform in
     * decodeCharsWithReflection.
     */
    private static int charKey;

    private final ConstraintLayout rootView;

    public final ComponentContinueButtonBinding componentContinue;

    public final WebView webView;

    static {
        DECODE_OFFSET = 200;
        decodeBranch = 0;
        decodeCounter = 1;
        branchSeed = 0;
        branchState = 1;
        charKey = -1215772494;
    }

    @Override
    public final View getRoot() {
        // From the initial branchSeed of 0, step is 35, which is odd, so the method returns the
        // getRootView result.
        int step = branchSeed + 35;
        branchState = step % 128;
        if (step % 2 == 0) {
            getRootView();
            ((Object) null).hashCode();
            throw null;
        }
        return getRootView();
    }

    private FragmentLearnMoreBinding(ConstraintLayout rootView, ComponentContinueButtonBinding componentContinue,
            WebView webView) {
        this.rootView = rootView;
        this.componentContinue = componentContinue;
        this.webView = webView;
    }

    /**
     * Returns the root stored by the constructor; getRoot delegates here.
     */
    public final ConstraintLayout getRootView() {
        int seed = branchSeed;
        int step = seed + 115;
        branchState = step % 128;
        ConstraintLayout rootView = this.rootView;
        // With branchSeed 0 this gives 89, an odd value, so the stored root is returned.
        int nextStep = seed + 89;
        branchState = nextStep % 128;
        if (nextStep % 2 == 0) {
            throw null;
        }
        return rootView;
    }

    public static FragmentLearnMoreBinding inflate(LayoutInflater inflater) {
        int step = branchState + 67;
        branchSeed = step % 128;
        // Passing a null parent with attachToParent false keeps the three-argument overload from
        // calling addView on null.
        FragmentLearnMoreBinding binding = inflate(inflater, null, false);
        int nextStep = branchState + 65;
        branchSeed = nextStep % 128;
        return binding;
    }

    public static FragmentLearnMoreBinding inflate(LayoutInflater inflater, ViewGroup group, boolean attachToParent) {
        int step = branchSeed + 51;
        branchState = step % 128;
        // Inflating with attachToRoot false returns the inflated layout itself rather than the
        // parent, while the parent still supplies layout params; the view is then added by hand.
        // group must be non-null when attachToParent is true.
        View view = inflater.inflate(R.layout.fragment_learn_more, group, false);
        if (attachToParent) {
            group.addView(view);
        }
        FragmentLearnMoreBinding binding = bind(view);
        int nextStep = branchState + 99;
        branchSeed = nextStep % 128;
        if (nextStep % 2 != 0) {
            int unreachable = 11 / 0;
        }
        return binding;
    }

    /**
     * Looks up each required child in order and returns a binding only when all are found; view
     * must be the layout's root ConstraintLayout, or the cast below throws ClassCastException.
     */
    public static FragmentLearnMoreBinding bind(View view) {
        int step = branchSeed + 15;
        branchState = step % 128;
        int parity = step % 2;
        // missingId is moved forward just before each lookup, so at the error report it names the
        // first child that was not found.
        int missingId = R.id.component_continue;
        missing: {
            View continueView;
            if (parity == 0) {
                continueView = ViewBindings.findChildViewById(view, R.id.component_continue);
                int unreachable = 51 / 0;
                if (continueView == null) {
                    // Leaving the labeled block jumps straight to the error report below it.
                    break missing;
                }
            } else {
                continueView = ViewBindings.findChildViewById(view, R.id.component_continue);
                if (continueView == null) {
                    break missing;
                }
            }
            ComponentContinueButtonBinding componentContinue = ComponentContinueButtonBinding.bind(continueView);
            missingId = R.id.webView;
            WebView webView = (WebView) ViewBindings.findChildViewById(view, R.id.webView);
            if (webView != null) {
                ConstraintLayout rootView = (ConstraintLayout) view;
                return new FragmentLearnMoreBinding(rootView, componentContinue, webView);
            }
            int nextStep = branchState + 3;
            branchSeed = nextStep % 128;
        }
        // Reports which required view is missing from the layout.
        String resourceName = view.getResources().getResourceName(missingId);
        // With zero inputs these platform calls contribute 0, which gives the decoder an offset of
        // 244, a length of 31 and a rotation of 13.
        float complexToFloat = TypedValue.complexToFloat(0);
        int offset = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 244;
        char[] encoded = {};
        int length = 31 - Drawable.resolveOpacity(0, 0);
        int rotation = KeyEvent.normalizeMetaState(0) + 13;
        Object[] result = new Object[1];
        decodeCharsWithReflection(offset, encoded, length, rotation, false, result);
        // The decoded prefix is interned, and the resource name from getResourceName is appended
        // to form the exception message.
        String message = ((String) result[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    // Decodes an obfuscated message; the per-character transform is resolved reflectively.
    private static void decodeCharsWithReflection(int offset, char[] encoded, int length, int rotation,
            boolean reverse, Object[] out) {
        // Any throwable, checked or not, is passed on unchanged through rethrow, so the method
        // declares none.
        try {
            CounterHolder cursor = new CounterHolder();
            char[] decoded = new char[length];
            cursor.index = 0;
            // cursor.index is not advanced anywhere in this loop body, so progress depends on the
            // reflective call that takes the cursor twice.
            while (cursor.index < length) {
                cursor.value = encoded[cursor.index];
                // Each output char starts as offset plus the encoded char, cut to 16 bits by the
                // char cast.
                decoded[cursor.index] = (char) (offset + cursor.value);
                int position = cursor.index;
                char current = decoded[position];
                int key = charKey;
                Throwable failure;
                failed: {
                    char transformed;
                    try {
                        Object[] args = new Object[2];
                        args[1] = key;
                        args[0] = (int) current;
                        // The Method is first fetched from the MethodLookup cache by a fixed key
                        // and is resolved only when absent.
                        Object method = MethodLookup.getCached(590080652);
                        if (method == null) {
                            int lookupId = 448 - TextUtils.getOffsetAfter("", 0);
                            long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            int lookupLength = (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1) + 5;
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            char lookupChar = (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)
                                    + 59490);
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            method = MethodLookup.resolveClass(lookupId, lookupLength, lookupChar, -1656254702, false,
                                    decodeString(zero, zeroCopy, (byte) (zeroCopy + 1)),
                                    new Class[]{int.class, int.class});
                        }
                        // Method.invoke wraps exceptions from the target in
                        // InvocationTargetException; the code after the labeled block unwraps them
                        // through getCause.
                        transformed = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break failed;
                    }
                    decoded[position] = transformed;
                    try {
                        // Both arguments are the same cursor object, so the invoked method works
                        // on its shared fields.
                        Object[] args = {cursor, cursor};
                        Object method = MethodLookup.getCached(-490233314);
                        if (method == null) {
                            int lookupId = 508 - View.MeasureSpec.makeMeasureSpec(0, 0);
                            int lookupLength = TextUtils.indexOf("", "", 0) + 3;
                            char lookupChar = (char) (22489 - AndroidCharacter.getMirror('0'));
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            method = MethodLookup.resolveClass(lookupId, lookupLength, lookupChar, 1554761600, false,
                                    decodeString(zero, zeroCopy, (byte) zeroCopy),
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                        // On success the while loop continues; only a failure falls through to the
                        // unwrapping code after the labeled block.
                        continue;
                    } catch (Throwable e) {
                        failure = e;
                    }
                }
                // Rethrows the underlying cause when there is one, otherwise the throwable itself.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            // Rotates left by rotation places: for length 5 and rotation 2, abcde becomes cdeab.
            // rotation must lie between 0 and length, or arraycopy gets a negative count.
            if (rotation > 0) {
                int step = decodeCounter + 113;
                decodeBranch = step % 128;
                cursor.shift = rotation;
                char[] copy = new char[length];
                System.arraycopy(decoded, 0, copy, 0, length);
                // The first shift chars move to the tail, then the rest move to the front; both
                // copies read from the untouched copy array.
                System.arraycopy(copy, 0, decoded, length - cursor.shift, cursor.shift);
                System.arraycopy(copy, cursor.shift, decoded, 0, length - cursor.shift);
            }
            // Reverses the buffer into a new array, so abc becomes cba; here too the index
            // advances only through the reflective call.
            if (reverse) {
                int step = decodeCounter + 67;
                decodeBranch = step % 128;
                char[] reversed = new char[length];
                cursor.index = 0;
                while (cursor.index < length) {
                    reversed[cursor.index] = decoded[length - cursor.index - 1];
                    try {
                        Object[] args = {cursor, cursor};
                        Object method = MethodLookup.getCached(-490233314);
                        if (method == null) {
                            long packedChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            int lookupId = (packedChild < 0L ? -1 : packedChild == 0L ? 0 : 1) + 509;
                            int lookupLength = 3 - TextUtils.getCapsMode("", 0, 0);
                            long packedGroup = ExpandableListView.getPackedPositionForGroup(0);
                            char lookupChar = (char) ((packedGroup < 0L ? -1 : packedGroup == 0L ? 0 : 1) + 22441);
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            method = MethodLookup.resolveClass(lookupId, lookupLength, lookupChar, 1554761600, false,
                                    decodeString(zero, zeroCopy, (byte) zeroCopy),
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                decoded = reversed;
            }
            // The result goes back through out[0], because the method returns void.
            out[0] = new String(decoded);
        } catch (Throwable thrown) {
            // rethrow never returns normally; the throw keeps the compiler satisfied that this
            // path ends.
            throw rethrow(thrown);
        }
    }

    // Builds a name from the running sum of DECODE_BYTES.
    private static String decodeString(int lengthSeed, int indexSeed, int valueSeed) {
        // The output holds 1 - 3 * lengthSeed bytes; with lengthSeed 0 it holds one byte, and the
        // loop returns on its first pass before reading source.
        int scaled = lengthSeed * 3;
        byte[] source = DECODE_BYTES;
        int current = valueSeed + 98;
        int sourceIndex = indexSeed * 2 + 4;
        byte[] bytes = new byte[1 - scaled];
        int lastIndex = 0 - scaled;
        int index;
        if (source == null) {
            int previous = sourceIndex;
            sourceIndex++;
            current = lastIndex + previous;
            index = 0;
        } else {
            index = 0;
        }
        // Each pass stores current, stops once the byte at lastIndex is written, and otherwise
        // adds the next signed byte of source to current.
        while (true) {
            bytes[index] = (byte) current;
            int nextIndex = index + 1;
            if (index == lastIndex) {
                // The hibyte constructor turns each byte into a char with a zero high byte.
                return new String(bytes, 0);
            }
            byte delta = source[sourceIndex];
            sourceIndex++;
            current += delta;
            index = nextIndex;
        }
    }

    /**
     * The unchecked cast to T lets checked throwables escape without a throws clause; the
     * RuntimeException return type lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
