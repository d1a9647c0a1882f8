/*
 * Binds the views of the item_recommendations layout: inflate builds the layout and passes its
 * root to bind, which looks up five child views by id and stores them with the root in an
 * immutable holder. If a child is missing, bind builds a message from decode's output plus that
 * id's resource name and throws NullPointerException. decode turns char pairs into text through
 * sixteen mixing rounds that call methods found through MethodLookup, whose names come from
 * buildName. Most methods update static counters that are shared by all instances and threads
 * without synchronization.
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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import java.lang.reflect.Method;

import app.reflect.CounterHolder;
import app.reflect.MethodLookup;

/**
 * Instances are created only by bind, and only after every child lookup has returned non-null, so
 * the public view fields are never null.
 */
public final class ItemRecommendationsBinding implements ViewBinding {
    private static final byte[] nameBytes = {};
    private static final int nameOffset = 16;
    // Counters driving the decoder's control flow.
    private static int decodeCounterA = 0;
    /**
     * This counter and the others are only written as a non-negative sum modulo 128, so each stays
     * in 0 to 127. The parity of that sum picks between branches.
     */
    private static int decodeCounterB = 1;
    // Counters driving the control flow of the binding methods.
    private static int flowCounterA = 0;
    private static int flowCounterB = 1;
    // Key parts used by the decoder rounds.
    private static char key0 = '\u97e4';
    /**
     * key1 and key3 are passed whole as the fourth argument of the round method. key0 and key2 are
     * XORed with a long and cast to char, which keeps only the low 16 bits.
     */
    private static char key1 = '\u2e7e';
    private static char key2 = '\u726e';
    private static char key3 = '\u518f';
    /**
     * bind casts the view it is given to ConstraintLayout, so the layout's root must be one.
     */
    private final ConstraintLayout rootView;
    public final ImageView cvAmountCardShadow;
    public final ImageView ivArrow;
    public final ConstraintLayout llItem;
    public final TextView tvDetails;
    public final TextView tvTitle;

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        // getRoot returns the same object as getRootLayout. The counter steps around the call only
        // advance shared state.
        int next = flowCounterB + 1;
        flowCounterA = next % 128;
        ConstraintLayout root = getRootLayout();
        int step = flowCounterA + 107;
        flowCounterB = step % 128;
        if (step % 2 == 0) {
            int trap = 6 / 0;
        }
        return root;
    }

    private ItemRecommendationsBinding(ConstraintLayout constraintLayout, ImageView imageView, ImageView imageView2, ConstraintLayout constraintLayout2, TextView textView, TextView textView2) {
        this.rootView = constraintLayout;
        this.cvAmountCardShadow = imageView;
        this.ivArrow = imageView2;
        this.llItem = constraintLayout2;
        this.tvDetails = textView;
        this.tvTitle = textView2;
    }

    public final ConstraintLayout getRootLayout() {
        int next = flowCounterB + 53;
        flowCounterA = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return this.rootView;
    }

    public static ItemRecommendationsBinding inflate(LayoutInflater layoutInflater) {
        int next = flowCounterA + 103;
        flowCounterB = next % 128;
        ItemRecommendationsBinding itemRecommendationsBindingInflate = inflate(layoutInflater, null, next % 2 == 0);
        int step = flowCounterB + 7;
        flowCounterA = step % 128;
        return itemRecommendationsBindingInflate;
    }

    public static ItemRecommendationsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        int next = flowCounterA + 119;
        flowCounterB = next % 128;
        // attachToRoot is false, so the view is inflated using the parent's layout params but is
        // not added to the parent. Adding happens below, and only when the flag is set.
        View viewInflate = layoutInflater.inflate(R.layout.item_recommendations, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(viewInflate);
            int step = flowCounterB + 73;
            flowCounterA = step % 128;
        }
        return bind(viewInflate);
    }

    public static ItemRecommendationsBinding bind(View view) {
        int next = flowCounterB + 125;
        flowCounterA = next % 128;
        // missingId holds the id of the lookup being tried, so a null result falls through to the
        // message with that exact id. For example, if ivArrow is absent, missingId is R.id.ivArrow
        // when control reaches the message.
        int missingId = R.id.cvAmountCardShadow;
        // findChildViewById searches below the given view, not the view itself, so the root cannot
        // satisfy a lookup.
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.cvAmountCardShadow);
        if (imageView != null) {
            missingId = R.id.ivArrow;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.ivArrow);
            if (imageView2 != null) {
                missingId = R.id.llItem;
                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.llItem);
                if (constraintLayout != null) {
                    int step = flowCounterB + 67;
                    flowCounterA = step % 128;
                    if (step % 2 != 0) {
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tvDetails);
                        ((Object) null).hashCode();
                        throw null;
                    }
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tvDetails);
                    if (textView != null) {
                        missingId = R.id.tvTitle;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tvTitle);
                        if (textView2 != null) {
                            // Casting the root throws ClassCastException if the layout's root is
                            // not a ConstraintLayout.
                            return new ItemRecommendationsBinding((ConstraintLayout) view, imageView, imageView2, constraintLayout, textView, textView2);
                        }
                    } else {
                        missingId = R.id.tvDetails;
                    }
                }
            }
        }
        // getResourceName gives the package:type/entry form of the id, which names the missing
        // view in the message.
        String resourceName = view.getResources().getResourceName(missingId);
        long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
        // The packed position for group 0 is 0, so the comparison term is 0 and length is 31, the
        // number of decoded chars kept.
        int length = (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 31;
        char[] encoded = {};
        Object[] objArr = new Object[1];
        decode(length, encoded, objArr);
        String string = ((String) objArr[0]).intern().concat(resourceName);
        throw new NullPointerException(string);
    }

    // Decodes pairs of chars in sixteen rounds through reflectively resolved methods and stores the result in result[0].
    private static void decode(int length, char[] encoded, Object[] result) {
        try {
            CounterHolder counterHolder = new CounterHolder();
            // Pairs are read at index and index + 1. An odd-length input makes the last read throw
            // ArrayIndexOutOfBoundsException, which the outer catch rethrows.
            char[] decoded = new char[encoded.length];
            counterHolder.index = 0;
            char[] block = new char[2];
            int step = decodeCounterA + 91;
            decodeCounterB = step % 128;
            while (counterHolder.index < encoded.length) {
                int loopStep = decodeCounterB + 123;
                decodeCounterA = loopStep % 128;
                int loopParity = loopStep % 2;
                // sum starts at 58224 for each pair and drops by 40503 after each round: 58224,
                // then 17721, then -22782. It may go negative in int arithmetic.
                int sum = 58224;
                int round;
                if (loopParity != 0) {
                    block[0] = encoded[counterHolder.index];
                    block[0] = encoded[counterHolder.index];
                    round = 1;
                } else {
                    block[0] = encoded[counterHolder.index];
                    block[1] = encoded[counterHolder.index + 1];
                    round = 0;
                }
                // Normal rounds continue this loop, and a finished pair breaks out of it. Code
                // after the labeled block therefore runs only after break failed or after the
                // advance call throws.
                while (true) {
                    Throwable failure;
                    failed: {
                        if (round < 16) {
                            char right = block[1];
                            char left = block[0];
                            // By Java precedence this is (left + sum) XOR ((left << 4) + low 16
                            // bits of the XORed key).
                            int mixed = left + sum ^ (left << 4) + (char) (int) (key2 ^ 0x6ca76092893fc2dL);
                            int shifted = left >>> 5;
                            char keyValue = key3;
                            char charValue;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) keyValue;
                                args[2] = shifted;
                                args[1] = mixed;
                                args[0] = (int) right;
                                // getCached is tried first, and resolve is called only when it
                                // returns null. The resolved method must take four ints and return
                                // a Character.
                                Object method = MethodLookup.getCached(-1840227751);
                                if (method == null) {
                                    int lookupFirst = KeyEvent.keyCodeFromString("") + 392;
                                    long threadTime = SystemClock.currentThreadTimeMillis();
                                    // Thread time is never negative, so this term is 1 and
                                    // lookupSecond is 10. The other lookup arguments work out to
                                    // 392 and 52783, the same values as the second lookup's.
                                    int lookupSecond = (threadTime < -1L ? -1
                                            : threadTime == -1L ? 0 : 1) + 9;
                                    char lookupChar = (char) (52783 - View.MeasureSpec.getMode(0));
                                    byte start = (byte) 0;
                                    byte count = (byte) start;
                                    method = MethodLookup.resolve(lookupFirst, lookupSecond, lookupChar, 742145991, false, buildName(start, count, (byte) count),
                                            new Class[]{int.class, int.class, int.class, int.class});
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable caught) {
                                failure = caught;
                                break failed;
                            }
                            // The new right half feeds the left-half update below, so the two
                            // updates must stay in this order.
                            block[1] = charValue;
                            char leftValue = block[0];
                            int mixedRight = charValue + sum
                                    ^ (charValue << 4) + (char) (int) (key0 ^ 0x6ca76092893fc2dL);
                            int shiftedRight = charValue >>> 5;
                            char keyValueRight = key1;
                            char charValue1;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) keyValueRight;
                                args[2] = shiftedRight;
                                args[1] = mixedRight;
                                args[0] = (int) leftValue;
                                Object method = MethodLookup.getCached(-1840227751);
                                if (method == null) {
                                    int lookupFirst = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 392;
                                    int lookupSecond = 10 - View.MeasureSpec.makeMeasureSpec(0, 0);
                                    char lookupChar = (char) ((ViewConfiguration.getTapTimeout() >> 16) + 52783);
                                    byte start = (byte) 0;
                                    byte count = (byte) start;
                                    method = MethodLookup.resolve(lookupFirst, lookupSecond, lookupChar, 742145991, false, buildName(start, count, (byte) count),
                                            new Class[]{int.class, int.class, int.class, int.class});
                                }
                                charValue1 = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable caught) {
                                failure = caught;
                                break failed;
                            }
                            block[0] = charValue1;
                            // After sixteen rounds round reaches 16, and control moves on to store
                            // the pair.
                            sum -= 40503;
                            round++;
                            continue;
                        }
                        // The finished pair is written at the same positions it was read from, so
                        // decoded lines up with encoded.
                        decoded[counterHolder.index] = block[0];
                        decoded[counterHolder.index + 1] = block[1];
                        try {
                            Object[] args = {counterHolder, counterHolder};
                            Object method = MethodLookup.getCached(874239138);
                            if (method == null) {
                                int lookupFirst = 408 - TextUtils.indexOf("", "", 0, 0);
                                long uptime = SystemClock.uptimeMillis();
                                int lookupSecond = 7 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1);
                                char lookupChar = (char) View.combineMeasuredStates(0, 0);
                                byte start = (byte) 1;
                                byte count = (byte) (start - 1);
                                method = MethodLookup.resolve(lookupFirst, lookupSecond, lookupChar, -1971867332, false, buildName(start, count, (byte) count),
                                        new Class[]{Object.class, Object.class});
                            }
                            // Advances the counter to the next pair.
                            ((Method) method).invoke(null, args);
                            // break leaves the round loop and returns to the outer while, which
                            // tests the advanced index.
                            break;
                        } catch (Throwable caught) {
                            failure = caught;
                        }
                    }
                    // Method.invoke wraps a target's exception in InvocationTargetException, so
                    // the cause is thrown when present, and otherwise the throwable itself.
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
            }
            // Only the first length chars form the result. A length larger than decoded.length
            // throws StringIndexOutOfBoundsException.
            String str = new String(decoded, 0, length);
            int endStep = decodeCounterA + 7;
            decodeCounterB = endStep % 128;
            if (endStep % 2 == 0) {
                int trap = 79 / 0;
                result[0] = str;
                return;
            }
            // The result goes out through the array because the method returns nothing.
            result[0] = str;
        } catch (Throwable thrown) {
            // rethrow lets checked throwables pass up without a throws clause.
            throw rethrow(thrown);
        }
    }

    private static String buildName(byte seed, short start, byte count) {
        // out holds count * 3 + 1 bytes. With count 0, as in every call here, one byte is written
        // and the method returns before source is read.
        int last = count * 3;
        int value = seed * 3 + 118;
        int position = 3 - start * 3;
        byte[] source = nameBytes;
        byte[] out = new byte[last + 1];
        int index;
        if (source == null) {
            // Without a source array the first value is negated and offset by position.
            value = -value + position;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            position++;
            out[index] = (byte) value;
            if (index == last) {
                // The hibyte constructor sets each char's high byte to 0, so each byte becomes the
                // char with its unsigned value 0 to 255.
                return new String(out, 0);
            }
            index++;
            // Each later byte is the previous value minus the next source entry, which keeps its
            // low 8 bits once stored.
            value = -source[position] + value;
        }
    }

    // Throws a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The generic T lets the cast pass unchecked, so no checked exception is declared. The
        // RuntimeException return type lets callers write throw rethrow(t), although the method
        // never returns.
        throw (T) thrown;
    }
}
