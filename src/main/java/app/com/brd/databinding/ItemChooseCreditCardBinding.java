/*
 * Gives typed access to the views of the item_choose_credit_card layout. Both inflate overloads
 * end in bind, which looks up each child by id inside a labeled block and either builds the
 * binding or falls through to build an error message. That failure path is the only caller of
 * decrypt, which turns a char array into text one char at a time through reflectively resolved
 * methods and then may rotate and reverse it. The static counters are shared by every call on
 * every instance and are updated without synchronization.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.veldarex.shared.customviews.CardView36r;

import java.lang.reflect.Method;

import app.reflect.IntTriple;
import reflect.MethodLookup;

/**
 * Holds the root layout and eight child views; instances come only from bind, because the
 * constructor is private.
 */
public final class ItemChooseCreditCardBinding implements ViewBinding {
    /**
     * Byte source read by buildName when it builds a method name for MethodLookup.load.
     */
    private static final byte[] encodedBytes = {};
    private static final int encodedSeed;
    /**
     * decryptState and decryptStep are updated only inside decrypt, and each new value is taken
     * modulo 128.
     */
    private static int decryptState;
    private static int decryptStep;
    /**
     * flowState and flowStep are updated by getRoot, both inflate overloads and bind, and each new
     * value is taken modulo 128, so it stays in 0..127.
     */
    private static int flowState;
    private static int flowStep;
    /**
     * Passed as the second int argument on every per-char reflective call in decrypt.
     */
    private static int charKey;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final CardView36r cvCard;
    @NonNull
    public final CardView36r cvFeatures;
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final ConstraintLayout layoutCard;
    @NonNull
    public final RecyclerView recyclerViewFeatures;
    @NonNull
    public final TextView tvFeaturesHeading;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvNumber;

    /**
     * Stores the references without checks; bind passes only views it has already found to be
     * non-null.
     */
    private ItemChooseCreditCardBinding(@NonNull ConstraintLayout rootView, @NonNull CardView36r cvCard,
            @NonNull CardView36r cvFeatures, @NonNull ImageView ivIcon,
            @NonNull ConstraintLayout layoutCard, @NonNull RecyclerView recyclerViewFeatures,
            @NonNull TextView tvFeaturesHeading, @NonNull TextView tvName,
            @NonNull TextView tvNumber) {
        this.rootView = rootView;
        this.cvCard = cvCard;
        this.cvFeatures = cvFeatures;
        this.ivIcon = ivIcon;
        this.layoutCard = layoutCard;
        this.recyclerViewFeatures = recyclerViewFeatures;
        this.tvFeaturesHeading = tvFeaturesHeading;
        this.tvName = tvName;
        this.tvNumber = tvNumber;
    }

    @Override
    @NonNull
    public final ConstraintLayout getRoot() {
        // The counter moves by a fixed step and wraps at 128.
        int next = flowStep + 101;
        int state = next % 128;
        flowState = state;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        ConstraintLayout root = this.rootView;
        state += 115;
        flowStep = state % 128;
        if (state % 2 == 0) {
            int failure = 34 / 0;
        }
        return root;
    }

    @NonNull
    public static ItemChooseCreditCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the three-argument form with no parent.
        int next = flowStep + 11;
        flowState = next % 128;
        ItemChooseCreditCardBinding binding = next % 2 != 0 ? inflate(inflater, null, true)
                : inflate(inflater, null, false);
        int after = flowStep + 1;
        flowState = after % 128;
        if (after % 2 != 0) {
            throw null;
        }
        return binding;
    }

    @NonNull
    public static ItemChooseCreditCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        int next = flowState + 97;
        flowStep = next % 128;
        // The parent is passed so the inflater can build layout params from it, but attachment is
        // always left false here; attaching is done explicitly below, so the view is added at most
        // once.
        View root = inflater.inflate(R.layout.item_choose_credit_card, parent, false);
        // A true attachToParent needs a non-null parent, because addView is called on it.
        if (attachToParent) {
            int attachStep = flowStep + 53;
            flowState = attachStep % 128;
            parent.addView(root);
        }
        // Every view lookup happens in bind, so a layout missing any child fails here.
        ItemChooseCreditCardBinding binding = bind(root);
        int after = flowState + 79;
        flowStep = after % 128;
        if (after % 2 == 0) {
            throw null;
        }
        return binding;
    }

    @NonNull
    public static ItemChooseCreditCardBinding bind(@NonNull View rootView) {
        // Only this method creates instances, and the root it receives must be a ConstraintLayout.
        int next = flowState + 119;
        flowStep = next % 128;
        int parity = next % 2;
        int id;
        // Each step stores the id before searching for it, so a break leaves the missing view's id
        // in id; for example, if cvCard and cvFeatures are found but ivIcon is not, id holds
        // R.id.ivIcon when control reaches the message code.
        missingId: {
            id = R.id.cvCard;
            // findChildViewById searches the descendants of rootView and returns null when no view
            // has the id.
            CardView36r cvCard = ViewBindings.findChildViewById(rootView, id);
            if (cvCard == null) {
                break missingId;
            }

            id = R.id.cvFeatures;
            CardView36r cvFeatures = ViewBindings.findChildViewById(rootView, id);
            if (cvFeatures == null) {
                break missingId;
            }

            id = R.id.ivIcon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }
            next = flowStep + 21;
            flowState = next % 128;
            parity = next % 2;

            id = R.id.layoutCard;
            ConstraintLayout layoutCard = ViewBindings.findChildViewById(rootView, id);
            if (layoutCard == null) {
                break missingId;
            }

            id = R.id.recyclerViewFeatures;
            RecyclerView recyclerViewFeatures = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewFeatures == null) {
                break missingId;
            }
            next = flowState + 75;
            flowStep = next % 128;
            parity = next % 2;

            id = R.id.tvFeaturesHeading;
            TextView tvFeaturesHeading = ViewBindings.findChildViewById(rootView, id);
            if (tvFeaturesHeading == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvNumber;
            TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvNumber == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the inflated root is not a ConstraintLayout.
            ItemChooseCreditCardBinding binding = new ItemChooseCreditCardBinding((ConstraintLayout) rootView,
                    cvCard, cvFeatures, ivIcon, layoutCard, recyclerViewFeatures, tvFeaturesHeading, tvName,
                    tvNumber);
            next = flowStep + 117;
            flowState = next % 128;
            parity = next % 2;
            return binding;
        }
        // getResourceName returns the full "package:type/entry" name of the missing id, so the
        // message names the exact view.
        String missingId = rootView.getResources().getResourceName(id);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // offset is 203 minus the sign of elapsedRealtime, so it is 202 whenever the uptime is
        // positive.
        int offset = 203 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
        char[] encoded = {};
        // Touch slop is a small pixel count, so shifting it right by 8 gives 0 for any value below
        // 256, and length is then 31.
        int length = 31 - (ViewConfiguration.getTouchSlop() >> 8);
        int rotation = Color.red(0) + 27;
        Object[] result = new Object[1];
        // decrypt writes its decoded string into result[0]; the array acts as an out-parameter.
        decrypt(offset, encoded, length, rotation, true, result);
        // The decoded prefix is followed by the resource name, and the result is thrown as a
        // NullPointerException.
        String message = ((String) result[0]).intern().concat(missingId);
        throw new NullPointerException(message);
    }

    // Decodes the given chars into result[0]; each char is transformed by a reflectively resolved method.
    private static void decrypt(int offset, char[] encoded, int length, int rotation, boolean reverse,
            Object[] result) {
        try {
            // state carries the index, the current char and the shift; the loops below never
            // increment state.index themselves but pass state to the second reflective method,
            // which must advance it for them to end.
            IntTriple state = new IntTriple();
            char[] chars = new char[length];
            state.index = 0;
            int next = decryptStep + 101;
            decryptState = next % 128;
            while (state.index < length) {
                state.current = encoded[state.index];
                // Each char starts as offset plus the encoded char; for example, offset 202 and an
                // encoded value of 5 give 207 before the per-char transform.
                chars[state.index] = (char) (offset + state.current);
                int position = state.index;
                char shifted = chars[position];
                int key = ItemChooseCreditCardBinding.charKey;
                char charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = key;
                    args[0] = (int) shifted;
                    // MethodLookup.find is tried first, and only when it returns null is
                    // MethodLookup.load called with a name from buildName and the parameter types.
                    Object method = MethodLookup.find(590080652);
                    if (method == null) {
                        int first = TextUtils.getOffsetAfter("", 0) + 448;
                        int second = Drawable.resolveOpacity(0, 0) + 6;
                        char marker = (char) ((ViewConfiguration.getTapTimeout() >> 16) + 59491);
                        byte count = (byte) 0;
                        byte start = (byte) (count + 1);
                        method = MethodLookup.load(first, second, marker, -1656254702, false,
                                buildName(count, start, (byte) (start - 1)), new Class[]{int.class, int.class});
                    }
                    // The invoked method is static, so the receiver is null; its Character result
                    // replaces the shifted char.
                    charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    // Method.invoke wraps errors from the target in an exception whose cause is
                    // the real error, so the cause is rethrown in preference to the wrapper.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                chars[position] = charValue;
                try {
                    Object[] args = {state, state};
                    Object method = MethodLookup.find(-490233314);
                    if (method == null) {
                        int first = Color.red(0) + 508;
                        int second = View.resolveSize(0, 0) + 3;
                        char marker = (char) (22441 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
                        byte count = (byte) 0;
                        byte start = (byte) count;
                        method = MethodLookup.load(first, second, marker, 1554761600, false,
                                buildName(count, start, (byte) start), new Class[]{Object.class, Object.class});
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
            // Rotates left by rotation; for length 5 and shift 2, "abcde" becomes "cdeab" because
            // copy[0..1] moves to the end and copy[2..4] moves to the front. A shift greater than
            // length makes arraycopy throw IndexOutOfBoundsException.
            if (rotation > 0) {
                state.shift = rotation;
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                System.arraycopy(copy, 0, chars, length - state.shift, state.shift);
                System.arraycopy(copy, state.shift, chars, 0, length - state.shift);
            }
            // When reverse is set, the output holds the chars in the opposite order.
            if (reverse) {
                int reverseStep = decryptStep + 39;
                decryptState = reverseStep % 128;
                char[] reversed = new char[length];
                state.index = 0;
                while (state.index < length) {
                    // Slot i takes chars[length - 1 - i]; the index again advances only through
                    // the reflective call below.
                    reversed[state.index] = chars[length - state.index - 1];
                    try {
                        Object[] args = {state, state};
                        Object method = MethodLookup.find(-490233314);
                        if (method == null) {
                            int first = Color.alpha(0) + 508;
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            int second = 4 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                            char marker = (char) (TextUtils.indexOf("", '0', 0) + 22442);
                            byte count = (byte) 0;
                            byte start = (byte) count;
                            method = MethodLookup.load(first, second, marker, 1554761600, false,
                                    buildName(count, start, (byte) start),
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
                // The reversed array replaces chars, so the String is built from the reversed
                // order.
                chars = reversed;
            }
            String decoded = new String(chars);
            int after = decryptState + 5;
            decryptStep = after % 128;
            if (after % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            result[0] = decoded;
        } catch (Throwable thrown) {
            // Any throwable, checked or not, leaves decrypt unwrapped through rethrow.
            throw rethrow(thrown);
        }
    }

    // Builds a short name from encodedBytes, one byte per char.
    private static String buildName(short count, byte start, int offset) {
        // In both calls count is 0, so out holds one byte, its value is start + 98, and the loop
        // returns at position 0 before any byte of source is read.
        byte[] source = encodedBytes;
        int value = start + 98;
        int index = offset * 3 + 4;
        int scaled = count * 3;
        byte[] out = new byte[1 - scaled];
        int end = 0 - scaled;
        int position = -1;
        if (source == null) {
            value += -index;
            index++;
            position = -1;
        }
        while (true) {
            position++;
            out[position] = (byte) value;
            if (position == end) {
                // This String constructor uses 0 as the high byte of each char, so every byte
                // becomes one char of the same low value.
                return new String(out, 0);
            }
            value += -source[index];
            index++;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because of erasure the cast to T is not checked, so a checked exception escapes without
        // being declared; the RuntimeException return type lets callers write throw rethrow(...)
        // so the compiler sees the method end.
        throw (T) thrown;
    }

    static {
        // Static initialization gives the counters their start values before any method runs.
        encodedSeed = 68;
        decryptState = 0;
        decryptStep = 1;
        flowState = 0;
        flowStep = 1;
        // The fixed key that decrypt passes with every char.
        charKey = -1215772604;
    }
}
