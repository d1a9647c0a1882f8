/*
 * Binds the views of the investment review-payment fragment layout: the inflate methods create the
 * view tree, and bind looks up three required children by ID, wraps two of them in their own
 * binding classes and keeps all three with the root. If a required child is absent, bind builds a
 * message through decodeMessage and throws a NullPointerException ending with that child's
 * resource name. decodeMessage turns characters from decodeChars into a string through methods
 * that MethodLookup resolves, and decodeText builds the name arguments for those lookups. Nearly
 * every method also writes the shared static counters creationCounter, boundaryCounter, nextStepA
 * and nextStepB as sums taken modulo 128.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import app.reflect.IntHolder;
import reflect.MethodLookup;

import com.veldarex.shared.databinding.LayoutReviewPaymentBinding;

import java.lang.reflect.Method;

/**
 * Instances are made only through bind, because the constructor is private, so every public
 * binding field is set once and belongs to that single inflated tree.
 */
public final class FragmentInvestmentReviewPaymentBinding implements ViewBinding {
    private static final byte[] decodeTable = {};
    private static final int baseKey;
    /**
     * nextStepA and nextStepB are read and written only inside decodeMessage, where their parity
     * picks a branch on each pass of its two loops.
     */
    private static int nextStepA;
    private static int nextStepB;
    /**
     * creationCounter and boundaryCounter take turns: most methods read one, add a constant and
     * store the result modulo 128 in the other, so each stays in the range 0 to 127.
     */
    private static int creationCounter;
    private static int boundaryCounter;
    /**
     * decodeChars is the source array that decodeMessage reads from startIndex onward, and
     * decodeSeed is passed unchanged as the third argument of the second resolved method.
     */
    private static char[] decodeChars;
    private static long decodeSeed;
    /**
     * The root of the inflated layout, which bind casts to ConstraintLayout, so the layout's top
     * element has to be a ConstraintLayout.
     */
    private final ConstraintLayout rootView;
    /**
     * Nested binding for the included bottom view with ID clBottom.
     */
    public final ComponentProceedToPayButtonBinding clBottom;
    /**
     * Nested binding for the child with ID review_payment_layout, built by a binding class from
     * the com.veldarex.shared.databinding package.
     */
    public final LayoutReviewPaymentBinding reviewPaymentLayout;
    public final ScrollView svTop;

    static {
        baseKey = 76;
        nextStepA = 0;
        nextStepB = 1;
        creationCounter = 0;
        boundaryCounter = 1;
        decodeChars = new char[]{};
        decodeSeed = -3812531947954701883L;
    }

    /**
     * Returns the same object as getRootLayout, typed as View to satisfy ViewBinding; for example,
     * with boundaryCounter at 1, the sum is 80 and creationCounter becomes 80 before the root is
     * fetched.
     */
    @Override
    public final View getRoot() {
        int a = boundaryCounter + 79;
        creationCounter = a % 128;
        int even = a % 2;
        ConstraintLayout result = getRootLayout();
        if (even != 0) {
            int b = 71 / 0;
        }
        return result;
    }

    /**
     * Stores references only, with no checks; bind has already resolved every view before it calls
     * this.
     */
    private FragmentInvestmentReviewPaymentBinding(ConstraintLayout rootView, ComponentProceedToPayButtonBinding clBottom, LayoutReviewPaymentBinding reviewPaymentLayout, ScrollView svTop) {
        this.rootView = rootView;
        this.clBottom = clBottom;
        this.reviewPaymentLayout = reviewPaymentLayout;
        this.svTop = svTop;
    }

    /**
     * Returns the stored root; the second counter write overwrites the first, so with
     * boundaryCounter at 1 creationCounter ends at 72, not 88.
     */
    public final ConstraintLayout getRootLayout() {
        int value = boundaryCounter;
        int a = value + 87;
        creationCounter = a % 128;
        ConstraintLayout variableA = this.rootView;
        int b = value + 71;
        creationCounter = b % 128;
        return variableA;
    }

    /**
     * Same as calling the three-argument inflate with no parent and no attaching.
     */
    public static FragmentInvestmentReviewPaymentBinding inflate(LayoutInflater inflater) {
        int value = creationCounter;
        int a = value + 67;
        boundaryCounter = a % 128;
        return inflate(inflater, null, false);
    }

    /**
     * The inflater always gets false for attaching, so the parent serves only for layout
     * parameters, and the view is added by hand only when attachToParent is true; in that case
     * parent must be non-null, otherwise addView is called on null.
     */
    public static FragmentInvestmentReviewPaymentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        int value = boundaryCounter;
        int valueA = value + 5;
        creationCounter = valueA % 128;
        // The parent's addView is the only step that differs between the two attach modes; bind
        // runs on the inflated root either way.
        View root = inflater.inflate(R.layout.fragment_investment_review_payment, parent, false);
        if (attachToParent) {
            int a = value + 89;
            creationCounter = a % 128;
            parent.addView(root);
            int a3 = value + 49;
            creationCounter = a3 % 128;
        }
        return bind(root);
    }

    /**
     * Looks up clBottom, review_payment_layout and svTop in that order, and stops at the first one
     * that is missing; controlId records which ID failed and starts as clBottom, so a missing
     * first child needs no assignment.
     */
    public static FragmentInvestmentReviewPaymentBinding bind(View rootView) {
        int slot = creationCounter;
        int result = slot + 65;
        boundaryCounter = result % 128;
        int controlId = R.id.clBottom;
        // Searches the subtree under rootView for the ID, so the views may be nested at any depth.
        View foundView = ViewBindings.findChildViewById(rootView, R.id.clBottom);
        if (foundView != null) {
            int value = creationCounter;
            int a = value + 47;
            boundaryCounter = a % 128;
            // The nested binding for clBottom is created before the second lookup, so its own
            // required children are checked first and its own error can surface before this
            // class's.
            ComponentProceedToPayButtonBinding result1 = ComponentProceedToPayButtonBinding.bind(foundView);
            View foundView2 = ViewBindings.findChildViewById(rootView, R.id.review_payment_layout);
            // A missing review_payment_layout moves controlId to that ID and skips straight to
            // building the error.
            if (foundView2 == null) {
                controlId = R.id.review_payment_layout;
            } else {
                int constant = creationCounter;
                int a3 = constant + 117;
                boundaryCounter = a3 % 128;
                // The parity of the updated counter picks between two paths that both bind the
                // nested layout and look up svTop.
                if (a3 % 2 == 0) {
                    LayoutReviewPaymentBinding.bind(foundView2);
                    ScrollView foundView3 = (ScrollView) ViewBindings.findChildViewById(rootView, R.id.svTop);
                    throw null;
                }
                LayoutReviewPaymentBinding result2 = LayoutReviewPaymentBinding.bind(foundView2);
                // The cast to ScrollView assumes the svTop element in the layout is a ScrollView
                // or a subclass of it.
                ScrollView foundView4 = (ScrollView) ViewBindings.findChildViewById(rootView, R.id.svTop);
                if (foundView4 == null) {
                    controlId = R.id.svTop;
                } else {
                    // Every lookup succeeded, so the root is cast and all three views go to the
                    // private constructor.
                    ConstraintLayout variableX = (ConstraintLayout) rootView;
                    return new FragmentInvestmentReviewPaymentBinding(variableX, result1, result2, foundView4);
                }
            }
        }
        // The resource name of the first missing ID becomes the end of the exception message.
        String resourceName = rootView.getResources().getResourceName(controlId);
        // The start index, key character and length for decodeMessage are worked out from these
        // platform calls and a color value rather than written as plain literals.
        long localA = ViewConfiguration.getZoomControlsTimeout();
        int value = (localA < 0L ? -1 : (localA == 0L ? 0 : 1)) - 1;
        char ch = (char) (1 + ExpandableListView.getPackedPositionChild(0L));
        int c2 = -16777185 - Color.rgb(0, 0, 0);
        Object[] objArr = new Object[1];
        decodeMessage(value, ch, c2, objArr);
        // The decoded text is interned and joined with the resource name, and the result is thrown
        // as a NullPointerException instead of returning a partial binding.
        throw new NullPointerException(((String) objArr[0]).intern().concat(resourceName));
    }

    // Decodes an encoded message from decodeChars through reflectively resolved helper methods.
    private static void decodeMessage(int startIndex, char keyChar, int size, Object[] output) {
        // The first loop turns each source character into a long in longs, the second narrows each
        // long to a char, and the string is put in output[0] because the method returns nothing.
        try {
            IntHolder holder = new IntHolder();
            long[] longs = new long[size];
            holder.value = 0;
            Throwable failure;
            decoding:
            {
                // holder.value is the loop index, and nothing else in the loop body changes it, so
                // each pass depends on the third resolved method, which gets holder twice, to
                // advance it.
                while (holder.value < size) {
                    int step = nextStepA + 69;
                    nextStepB = step % 128;
                    if (step % 2 == 0) {
                        int index = holder.value;
                        char encoded = decodeChars[startIndex / index];
                        long charValue;
                        try {
                            Object[] args = {(int) encoded};
                            // The method is first looked up by a numeric key through
                            // findCachedMethod, and findMethod with the computed arguments is
                            // called only when that gives null.
                            Object m = MethodLookup.findCachedMethod(-723015336);
                            if (m == null) {
                                int offset = TextUtils.indexOf("", '0', 0) + 113;
                                long uptimeMillis = SystemClock.uptimeMillis();
                                int length = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 5;
                                char key = (char) (-1 - TextUtils.indexOf("", '0', 0));
                                byte zero = (byte) 0;
                                byte minusOne = (byte) (zero - 1);
                                m = MethodLookup.findMethod(offset, length, key, 1787546822, false, decodeText(zero, minusOne, (byte) (minusOne + 3)), new Class[]{int.class});
                            }
                            // The first resolved method maps one character code, passed as an int,
                            // to a long.
                            charValue = (Long) ((Method) m).invoke(null, args);
                        } catch (Throwable th) {
                            failure = th;
                            break decoding;
                        }
                        long position = index;
                        long seed = decodeSeed;
                        long decoded;
                        try {
                            Object[] args = new Object[4];
                            args[3] = (int) keyChar;
                            args[2] = seed;
                            args[1] = position;
                            args[0] = charValue;
                            // The second resolved method takes the first result, the index as a
                            // long, decodeSeed and keyChar as an int, and its result is stored at
                            // the same index in longs.
                            Object m = MethodLookup.findCachedMethod(-1106379734);
                            if (m == null) {
                                int offset = 534 - ImageFormat.getBitsPerPixel(0);
                                int length = 3 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                                char key = (char) Color.blue(0);
                                byte zero = (byte) 0;
                                byte minusOne = (byte) (zero - 1);
                                m = MethodLookup.findMethod(offset, length, key, 6396340, false, decodeText(zero, minusOne, (byte) -minusOne), new Class[]{long.class, long.class, long.class, int.class});
                            }
                            decoded = (Long) ((Method) m).invoke(null, args);
                        } catch (Throwable th) {
                            failure = th;
                            break decoding;
                        }
                        // Each decoded value goes to the slot matching the source position, so
                        // longs is filled in order from zero.
                        longs[index] = decoded;
                        try {
                            Object[] args = {holder, holder};
                            Object m = MethodLookup.findCachedMethod(-1087935850);
                            if (m == null) {
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                int offset = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 413;
                                int length = ImageFormat.getBitsPerPixel(0) + 11;
                                long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                                char key = (char) (-1 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1));
                                byte zero = (byte) 0;
                                byte minusOne = (byte) (zero - 1);
                                m = MethodLookup.findMethod(offset, length, key, 21696264, false, decodeText(zero, minusOne, (byte) (minusOne + 1)), new Class[]{Object.class, Object.class});
                            }
                            ((Method) m).invoke(null, args);
                        } catch (Throwable th) {
                            failure = th;
                            break decoding;
                        }
                    } else {
                        // This path reads decodeChars at startIndex plus the index, so startIndex
                        // + size must not go past the array's end.
                        int index = holder.value;
                        char encoded = decodeChars[startIndex + index];
                        long charValue;
                        try {
                            Object[] args = {(int) encoded};
                            Object m = MethodLookup.findCachedMethod(-723015336);
                            if (m == null) {
                                int offset = 112 - TextUtils.getOffsetBefore("", 0);
                                int length = 6 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                                char key = (char) (-1 - ExpandableListView.getPackedPositionChild(0L));
                                byte zero = (byte) 0;
                                byte minusOne = (byte) (zero - 1);
                                m = MethodLookup.findMethod(offset, length, key, 1787546822, false, decodeText(zero, minusOne, (byte) (minusOne + 3)), new Class[]{int.class});
                            }
                            charValue = (Long) ((Method) m).invoke(null, args);
                        } catch (Throwable th) {
                            failure = th;
                            break decoding;
                        }
                        long position = index;
                        long seed = decodeSeed;
                        long decoded;
                        try {
                            Object[] args = new Object[4];
                            args[3] = (int) keyChar;
                            args[2] = seed;
                            args[1] = position;
                            args[0] = charValue;
                            Object m = MethodLookup.findCachedMethod(-1106379734);
                            if (m == null) {
                                int offset = 535 - (android.os.Process.myPid() >> 22);
                                int length = 3 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                                char key = (char) (ViewConfiguration.getKeyRepeatDelay() >> 16);
                                byte zero = (byte) 0;
                                byte minusOne = (byte) (zero - 1);
                                m = MethodLookup.findMethod(offset, length, key, 6396340, false, decodeText(zero, minusOne, (byte) -minusOne), new Class[]{long.class, long.class, long.class, int.class});
                            }
                            decoded = (Long) ((Method) m).invoke(null, args);
                        } catch (Throwable th) {
                            failure = th;
                            break decoding;
                        }
                        longs[index] = decoded;
                        try {
                            Object[] args = {holder, holder};
                            Object m = MethodLookup.findCachedMethod(-1087935850);
                            if (m == null) {
                                long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                                int offset = 413 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
                                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                int length = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 9;
                                char key = (char) TextUtils.indexOf("", "", 0);
                                byte zero = (byte) 0;
                                byte minusOne = (byte) (zero - 1);
                                m = MethodLookup.findMethod(offset, length, key, 21696264, false, decodeText(zero, minusOne, (byte) (minusOne + 1)), new Class[]{Object.class, Object.class});
                            }
                            ((Method) m).invoke(null, args);
                        } catch (Throwable th) {
                            failure = th;
                            break decoding;
                        }
                    }
                    // The counters move forward after each completed pass, so the next pass can
                    // take the other branch.
                    int next = nextStepB + 97;
                    nextStepA = next % 128;
                }
                // Runs only when the first loop finishes, and the counter is reset so both loops
                // go over the same range from zero up to size.
                char[] chars = new char[size];
                holder.value = 0;
                while (holder.value < size) {
                    int step = nextStepB + 43;
                    nextStepA = step % 128;
                    if (step % 2 != 0) {
                        // Narrowing to char keeps only the low 16 bits of each decoded long.
                        chars[holder.value] = (char) (int) longs[holder.value];
                        try {
                            Object[] args = {holder, holder};
                            Object m = MethodLookup.findCachedMethod(-1087935850);
                            if (m == null) {
                                int offset = 414 - (ViewConfiguration.getTapTimeout() >> 16);
                                int length = 9 - TextUtils.lastIndexOf("", '0', 0, 0);
                                char key = (char) (-16777216 - Color.rgb(0, 0, 0));
                                byte zero = (byte) 0;
                                byte minusOne = (byte) (zero - 1);
                                m = MethodLookup.findMethod(offset, length, key, 21696264, false, decodeText(zero, minusOne, (byte) (minusOne + 1)), new Class[]{Object.class, Object.class});
                            }
                            ((Method) m).invoke(null, args);
                        } catch (Throwable th) {
                            failure = th;
                            break decoding;
                        }
                        int trap = 94 / 0;
                    } else {
                        chars[holder.value] = (char) (int) longs[holder.value];
                        try {
                            Object[] args = {holder, holder};
                            Object m = MethodLookup.findCachedMethod(-1087935850);
                            if (m == null) {
                                int offset = 413 - android.os.Process.getGidForName("");
                                long uptimeMillis = SystemClock.uptimeMillis();
                                int length = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 9;
                                char key = (char) KeyEvent.normalizeMetaState(0);
                                byte zero = (byte) 0;
                                byte minusOne = (byte) (zero - 1);
                                m = MethodLookup.findMethod(offset, length, key, 21696264, false, decodeText(zero, minusOne, (byte) (minusOne + 1)), new Class[]{Object.class, Object.class});
                            }
                            ((Method) m).invoke(null, args);
                        } catch (Throwable th) {
                            failure = th;
                            break decoding;
                        }
                    }
                    int next = nextStepA + 1;
                    nextStepB = next % 128;
                }
                // With size zero both loops are skipped and output[0] becomes an empty string.
                output[0] = new String(chars);
                return;
            }
            // A failed reflective call leaves the labeled block; if the throwable has a cause,
            // such as the exception wrapped by Method.invoke, that cause is thrown instead of the
            // wrapper.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable th) {
            // Any throwable, checked or not, leaves through sneakyThrow, so the method needs no
            // throws clause.
            throw sneakyThrow(th);
        }
    }

    /**
     * Fills a byte buffer of length one minus three times fromIndex and turns it into a String;
     * every call here passes zero, so the buffer holds one byte and the loop returns before it
     * ever reads decodeTable.
     */
    private static String decodeText(int fromIndex, byte key, int toIndex) {
        int position = key + 4;
        int result2 = 109 - toIndex * 2;
        int length = 1 - fromIndex * 3;
        byte[] input = decodeTable;
        byte[] buffer = new byte[length];
        int index = 0;
        if (input == null) {
            // A null table changes the first byte's value, but the loop would still read the table
            // if more than one byte were needed.
            result2 = position + length;
        }
        while (true) {
            int i = index + 1;
            position++;
            // Each byte is the running total so far; after the first byte, each table entry is
            // added to the total before the next write.
            buffer[index] = (byte) result2;
            if (i == length) {
                // The two-argument String constructor with a high byte of zero turns each byte
                // into a char whose upper eight bits are zero.
                return new String(buffer, 0);
            }
            byte next = input[position];
            index = i;
            result2 = next + result2;
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic erasure makes this cast unchecked, so the throwable passes through unchanged;
        // the RuntimeException return type lets callers write throw sneakyThrow(...) and keeps the
        // compiler's flow checks satisfied.
        throw (T) thrown;
    }
}
