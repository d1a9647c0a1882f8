/*
 * Binds the confirm-details fragment layout. inflate builds the view from its layout resource,
 * attaches it to a parent only on request, and hands it to bind, which finds the continue-button
 * and review child views and wraps each in its own binding. If a required child is absent, bind
 * builds a message from that view's resource name plus a prefix produced by decodeChars, and
 * throws NullPointerException. decodeChars works through its input one char at a time, calling
 * methods resolved through MethodLookup with a shared CharIntHolder and XORing each char with a
 * key-derived mask. Several methods also advance static counters that steer some branches.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.veldarex.shared.databinding.ComponentContinueButtonBinding;
import com.veldarex.shared.databinding.ComponentReviewLayoutBinding;

import java.lang.reflect.Method;

import app.reflect.CharIntHolder;
import reflect.MethodLookup;

public final class FragmentConfirmDetailsBinding implements ViewBinding {
    /**
     * These three keys are each XORed with the same long constant, and the results become part of
     * the mask applied to every output char in decodeChars.
     */
    private static long keyLong = -626903855850959978L;
    private static int keyInt = -1873447299;
    private static char keyChar = '\u767d';

    // Running counters that select branches in the methods below.
    private static int loopState = 0;
    /**
     * Only decodeChars uses loopCounter and loopState; getRoot, inflate and bind use branchCounter
     * and branchState.
     */
    private static int loopCounter = 1;
    private static int branchCounter = 0;
    private static int branchState = 1;

    /**
     * Root of the inflated layout, cast from the view passed to bind and returned by getRoot.
     */
    private final ConstraintLayout rootView;

    /**
     * Built by bind only after the child with id compContinue has been found.
     */
    public final ComponentContinueButtonBinding compContinue;

    /**
     * Built by bind only after the child with id compReview has been found.
     */
    public final ComponentReviewLayoutBinding compReview;

    /**
     * Table of deltas read by decodeText. It is empty, so decodeText returns without reading it
     * only when count is 0.
     */
    private static final byte[] validateUserId = {};
    private static final int textOffset = 22;

    /**
     * Private, so bind is the only way to create an instance.
     */
    private FragmentConfirmDetailsBinding(ConstraintLayout rootView,
            ComponentContinueButtonBinding compContinue,
            ComponentReviewLayoutBinding compReview) {
        this.rootView = rootView;
        this.compContinue = compContinue;
        this.compReview = compReview;
    }

    @Override
    public ConstraintLayout getRoot() {
        // These counter updates do not affect the result. For example, with branchCounter 0, step
        // is 63, branchState becomes 63, and branchCounter becomes 170 % 128 = 42.
        int step = branchCounter + 63;
        int state = branchState = step % 128;
        ConstraintLayout rootView = this.rootView;
        int next = state + 107;
        branchCounter = next % 128;
        return rootView;
    }

    public static FragmentConfirmDetailsBinding inflate(LayoutInflater inflater) {
        int step = branchCounter + 119;
        branchState = step % 128;
        // Passing a null parent with attachToParent false means the returned root is not attached
        // to anything.
        FragmentConfirmDetailsBinding binding = inflate(inflater, null, false);
        int next = branchCounter + 9;
        branchState = next % 128;
        return binding;
    }

    public static FragmentConfirmDetailsBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        int step = branchState + 55;
        branchCounter = step % 128;
        // The inflater is always told not to attach. Attaching is done by hand below, so parent
        // must be non-null whenever attachToParent is true, or addView throws.
        View root = inflater.inflate(R.layout.fragment_confirm_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        FragmentConfirmDetailsBinding binding = bind(root);
        int next = branchCounter + 15;
        branchState = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return binding;
    }

    public static FragmentConfirmDetailsBinding bind(View rootView) {
        // id starts as the continue button's id and is changed only when the review view is the
        // one missing. The error path below then reports whichever view was not found.
        int id = R.id.compContinue;
        View compContinue = ViewBindings.findChildViewById(rootView, R.id.compContinue);
        if (compContinue != null) {
            int step = branchState + 75;
            branchCounter = step % 128;
            // Leaving this block through break means the review view was missing. Reaching its end
            // returns a complete binding.
            missingId: {
                ComponentContinueButtonBinding binding_compContinue;
                View compReview;
                if (step % 2 != 0) {
                    binding_compContinue = ComponentContinueButtonBinding.bind(compContinue);
                    compReview = ViewBindings.findChildViewById(rootView, R.id.compReview);
                    int trap = 26 / 0;
                    if (compReview == null) {
                        break missingId;
                    }
                } else {
                    // The review view is looked up only after the continue button has been bound.
                    binding_compContinue = ComponentContinueButtonBinding.bind(compContinue);
                    compReview = ViewBindings.findChildViewById(rootView, R.id.compReview);
                    if (compReview == null) {
                        break missingId;
                    }
                }
                ComponentReviewLayoutBinding binding_compReview = ComponentReviewLayoutBinding.bind(compReview);
                // The root must be a ConstraintLayout, or this cast throws ClassCastException.
                return new FragmentConfirmDetailsBinding((ConstraintLayout) rootView, binding_compContinue, binding_compReview);
            }
            int next = branchCounter + 17;
            branchState = next % 128;
            // Records the review's id so the error message names the review view instead of the
            // continue button.
            id = R.id.compReview;
        }
        // getResourceName throws Resources.NotFoundException if the id is unknown to these
        // resources.
        String resourceName = rootView.getResources().getResourceName(id);
        char[] seed = {};
        char[] input = {};
        float minVolume = AudioTrack.getMinVolume();
        // The sign of the minimum volume adds -1, 0 or 1. With a minimum volume of 0.0F, the mask
        // is 57316.
        char seedMask = (char) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 57316);
        // The pressed-state duration is shifted right by 16, so any duration below 65536 adds 0
        // and leaves stateOffset at 1046896395.
        int stateOffset = 1046896395 + (ViewConfiguration.getPressedStateDuration() >> 16);
        char[] state = {};
        Object[] result = new Object[1];
        decodeChars(seed, input, seedMask, stateOffset, state, result);
        // The decoded prefix is interned and followed by the missing view's resource name.
        String message = ((String) result[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    // Decodes input into result[0], mixing it with seed and state through reflectively resolved methods.
    private static void decodeChars(char[] seed, char[] input, char seedMask, int stateOffset,
            char[] state, Object[] result) {
        try {
            CharIntHolder holder = new CharIntHolder();
            int seedLength = seed.length;
            // Works on copies, so the seed and state arrays passed in are not altered.
            char[] seedCopy = new char[seedLength];
            int stateLength = state.length;
            char[] stateCopy = new char[stateLength];
            System.arraycopy(seed, 0, seedCopy, 0, seedLength);
            System.arraycopy(state, 0, stateCopy, 0, stateLength);
            // Only the first seed char and the third state char are adjusted before the loop. The
            // char cast keeps just the low 16 bits of the sum.
            seedCopy[0] = ((char) (seedCopy[0] ^ seedMask));
            stateCopy[2] = ((char) (stateCopy[2] + stateOffset));
            int length = input.length;
            char[] output = new char[length];
            // holder.index drives the loop, and holder is passed to every reflected call.
            holder.index = 0;
            while (holder.index < length) {
                int step = loopCounter + 81;
                loopState = step % 128;
                Throwable failure;
                // Any failure in a reflected call breaks out of this block to the cause-unwrapping
                // code below.
                call: {
                    int stateIndex;
                    int seedIndex;
                    try {
                        Object[] stateArgs = {holder};
                        // A method is looked up in the cache by its key first.
                        // MethodLookup.resolve is called with the computed arguments only when the
                        // cache has none.
                        Object stateMethod = MethodLookup.getCached(-616750766);
                        if (stateMethod == null) {
                            int first = 362 - KeyEvent.keyCodeFromString("");
                            int second = KeyEvent.normalizeMetaState(0) + 6;
                            char tag = (char) (48927 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
                            byte start = (byte) 0;
                            byte count = (byte) start;
                            stateMethod = MethodLookup.resolve(first, second, tag, 1699824844, false,
                                    decodeText(start, count, (byte) (count | 0xe)), new Class[]{Object.class});
                        }
                        // The returned Integer is unboxed and used as an index into stateCopy.
                        stateIndex = (Integer) ((Method) stateMethod).invoke(null, stateArgs);
                        Object[] seedArgs = {holder};
                        Object seedMethod = MethodLookup.getCached(-2127209001);
                        if (seedMethod == null) {
                            seedMethod = MethodLookup.resolve(-16777156 - Color.rgb(0, 0, 0),
                                    TextUtils.indexOf("", "", 0) + 6, (char) (View.combineMeasuredStates(0, 0) + 43249),
                                    1062811721, false, "", new Class[]{Object.class});
                        }
                        // seedIndex is used both to read seedCopy and as the slot written back at
                        // the end of each step.
                        seedIndex = (Integer) ((Method) seedMethod).invoke(null, seedArgs);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break call;
                    }
                    // index % 4 cycles over the first four seed chars. For example, index 5 reads
                    // seedCopy[1].
                    int cycledProduct = seedCopy[holder.index % 4] * 32718;
                    char stateChar = stateCopy[stateIndex];
                    try {
                        // The reflected method takes its arguments in the order holder, product,
                        // state char, matching the parameter types given to resolve.
                        Object[] updateArgs = new Object[3];
                        updateArgs[2] = (int) stateChar;
                        updateArgs[1] = cycledProduct;
                        updateArgs[0] = holder;
                        Object updateMethod = MethodLookup.getCached(1900689338);
                        if (updateMethod == null) {
                            int first = (android.os.Process.myTid() >> 22) + 374;
                            int second = 5 - TextUtils.lastIndexOf("", '0');
                            char tag = (char) (58976 - ExpandableListView.getPackedPositionGroup(0L));
                            byte start = (byte) 0;
                            byte count = (byte) start;
                            updateMethod = MethodLookup.resolve(first, second, tag, -819572188, false,
                                    decodeText(start, count, (byte) count),
                                    new Class[]{Object.class, int.class, int.class});
                        }
                        ((Method) updateMethod).invoke(null, updateArgs);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break call;
                    }
                    int indexedProduct = seedCopy[seedIndex] * 32718;
                    // stateCopy is local and no reflected call receives it, so this re-read gives
                    // the same char as stateChar.
                    char mixedChar = stateCopy[stateIndex];
                    char nextChar;
                    try {
                        Object[] mixArgs = new Object[2];
                        mixArgs[1] = (int) mixedChar;
                        mixArgs[0] = indexedProduct;
                        Object mixMethod = MethodLookup.getCached(622277679);
                        if (mixMethod == null) {
                            float minVolume = AudioTrack.getMinVolume();
                            int first = 448 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                            int second = ExpandableListView.getPackedPositionGroup(0L) + 6;
                            float minVolume1 = AudioTrack.getMinVolume();
                            char tag = (char) ((minVolume1 > 0.0F ? 1 : minVolume1 == 0.0F ? 0 : -1) + 59491);
                            byte start = (byte) 0;
                            byte count = (byte) start;
                            mixMethod = MethodLookup.resolve(first, second, tag, -1686416975, false,
                                    decodeText(start, count, (byte) (count + 1)),
                                    new Class[]{int.class, int.class});
                        }
                        // The returned Character is unboxed to become the new state char.
                        nextChar = (Character) ((Method) mixMethod).invoke(null, mixArgs);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break call;
                    }
                    // The mixed char is written to the state slot chosen by seedIndex. The seed
                    // slot gets holder.value as the reflected calls left it.
                    stateCopy[seedIndex] = nextChar;
                    seedCopy[seedIndex] = holder.value;
                    // Each output char is the input char XORed with the updated seed char and the
                    // three key-derived terms. The result is truncated to 16 bits.
                    output[holder.index] = (char) (int) (input[holder.index] ^ seedCopy[seedIndex]
                            ^ (keyLong ^ 0x44faa26c9055767dL)
                            ^ (int) (keyInt ^ 0x44faa26c9055767dL)
                            ^ (char) (int) (keyChar ^ 0x44faa26c9055767dL));
                    holder.index++;
                    // continue skips the failure handling, which runs only after a break.
                    continue;
                }
                // Reflection wraps the real failure; rethrow its cause when there is one.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    // Unwraps the reflection wrapper so callers see the exception the invoked
                    // method threw.
                    throw cause;
                }
                throw failure;
            }
            String decoded = new String(output);
            int step = loopCounter + 89;
            loopState = step % 128;
            if (step % 2 != 0) {
                throw null;
            }
            // The decoded string is returned through result[0], since the method itself returns
            // void.
            result[0] = decoded;
        } catch (Throwable thrown) {
            // Every throwable caught here, including causes rethrown above, leaves unchanged and
            // undeclared.
            throw rethrow(thrown);
        }
    }

    // Builds a string from running sums over validateUserId.
    private static String decodeText(short start, short count, byte base) {
        // For example, base 14 gives a starting value of 122. The output holds count * 2 + 1
        // bytes.
        int value = base * 4 + 66;
        int last = count * 2;
        int position = start * 2 + 4;
        byte[] data = validateUserId;
        byte[] out = new byte[last + 1];
        int index;
        if (data == null) {
            index = 0;
            int nextPosition = position;
            nextPosition++;
            value = position + value;
            position = nextPosition;
        } else {
            index = 0;
        }
        // Each pass writes the running value and stops once the last slot is written. Otherwise it
        // adds the next delta, so count 0 writes one byte and reads no data.
        while (true) {
            out[index] = (byte) value;
            if (index == last) {
                // With a high byte of 0, this String constructor maps each byte to a char from 0
                // to 255.
                return new String(out, 0);
            }
            index++;
            byte delta = data[position];
            position++;
            value += delta;
        }
    }

    // Throws any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so a checked throwable escapes without a throws
        // clause. Callers write throw rethrow(x) so the compiler sees a throw, and the method
        // never returns.
        throw (T) thrown;
    }
}
