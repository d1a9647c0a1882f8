/*
 * Binds the item_select_account layout to typed view fields. The inflate overloads build the view
 * and pass it to bind, which looks up four child TextViews by id and uses the root itself as the
 * card, so the binding has five view fields and a root. If a child is absent, bind builds a
 * message from a prefix produced at run time by decryptString plus the missing resource name, and
 * throws a NullPointerException. decryptString turns each character through methods resolved by
 * MethodLookup, then may rotate and reverse the result; decodeName supplies their names. Every
 * call also updates the shared static counters.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.card.MaterialCardView;

import java.lang.reflect.Method;

import app.reflect.IntTriple;
import reflect.MethodLookup;

public final class ItemSelectAccountBinding implements ViewBinding {
    /**
     * Read by decodeName; a count of 0 gives a length of one, and then the loop returns before any
     * element is read.
     */
    private static final byte[] NAME_BYTES = {};
    private static final int NAME_SEED;
    // Counters updated on every call; some branches depend on their parity.
    private static int decodeCounterA;
    private static int decodeCounterB;
    private static int sequenceA;
    private static int sequenceB;
    /**
     * Passed with each character to the method that decryptString resolves, as its second
     * argument.
     */
    private static int charKey;

    /**
     * The same object as card, because bind passes the root card into both parameters.
     */
    private final MaterialCardView rootView;

    public final TextView accountName;

    public final TextView accountNumber;

    public final TextView amount;

    public final MaterialCardView card;

    public final TextView ccy;

    static {
        NAME_SEED = 251;
        decodeCounterA = 0;
        decodeCounterB = 1;
        sequenceA = 0;
        sequenceB = 1;
        charKey = -1215772583;
    }

    /**
     * Private, so instances come only from bind, which checks every child first.
     */
    private ItemSelectAccountBinding(MaterialCardView rootView, TextView accountName,
                                     TextView accountNumber, TextView amount,
                                     MaterialCardView card, TextView ccy) {
        this.rootView = rootView;
        this.accountName = accountName;
        this.accountNumber = accountNumber;
        this.amount = amount;
        this.card = card;
        this.ccy = ccy;
    }

    @Override
    public final View getRoot() {
        int step = sequenceB + 67;
        sequenceA = step % 128;
        MaterialCardView root = getRootCard();
        int next = sequenceA + 21;
        sequenceB = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return root;
    }

    /**
     * Returns the stored root; only sequenceA changes as a side effect.
     */
    public final MaterialCardView getRootCard() {
        int current = sequenceB;
        int step = current + 3;
        sequenceA = step % 128;
        MaterialCardView root = this.rootView;
        int next = current + 51;
        sequenceA = next % 128;
        return root;
    }

    /**
     * Delegates to the three-argument overload with no parent container.
     */
    public static ItemSelectAccountBinding inflate(LayoutInflater inflater) {
        int step = sequenceB + 95;
        sequenceA = step % 128;
        ItemSelectAccountBinding binding = step % 2 != 0 ? inflate(inflater, null, true) : inflate(inflater, null, false);
        int next = sequenceB + 105;
        sequenceA = next % 128;
        if (next % 2 != 0) {
            int crash = 52 / 0;
        }
        return binding;
    }

    public static ItemSelectAccountBinding inflate(LayoutInflater inflater,
                                                   ViewGroup container, boolean attachToParent) {
        int step = sequenceB + 73;
        sequenceA = step % 128;
        // Inflating with attachToRoot false returns the inflated item itself, not the container,
        // so bind always receives the card; attaching is then done by hand.
        View view = inflater.inflate(R.layout.item_select_account, container, false);
        if (attachToParent) {
            container.addView(view);
        }
        ItemSelectAccountBinding binding = bind(view);
        int next = sequenceA + 1;
        sequenceB = next % 128;
        if (next % 2 == 0) {
            int crash = 88 / 0;
        }
        return binding;
    }

    /**
     * Each lookup sets missingId before it searches, so on failure the message names the first id
     * that was not found. Lookups run in a fixed order: account_name, account_number, amount, ccy.
     */
    public static ItemSelectAccountBinding bind(View rootView) {
        int step = sequenceB + 43;
        sequenceA = step % 128;
        int missingId = R.id.account_name;
        TextView accountName = (TextView) ViewBindings.findChildViewById(rootView, R.id.account_name);
        if (accountName != null) {
            missingId = R.id.account_number;
            TextView accountNumber = (TextView) ViewBindings.findChildViewById(rootView, R.id.account_number);
            if (accountNumber != null) {
                int step2 = sequenceB + 103;
                sequenceA = step2 % 128;
                missingId = R.id.amount;
                TextView amount = (TextView) ViewBindings.findChildViewById(rootView, R.id.amount);
                if (amount != null) {
                    int step3 = sequenceA + 81;
                    sequenceB = step3 % 128;
                    // The root must be a MaterialCardView, or this cast throws ClassCastException
                    // before ccy is looked up.
                    MaterialCardView card = (MaterialCardView) rootView;
                    missingId = R.id.ccy;
                    TextView ccy = (TextView) ViewBindings.findChildViewById(rootView, R.id.ccy);
                    if (ccy != null) {
                        // card is passed twice, for both rootView and the public card field.
                        ItemSelectAccountBinding binding = new ItemSelectAccountBinding(card, accountName, accountNumber, amount,
                                card, ccy);
                        int step4 = sequenceB + 75;
                        sequenceA = step4 % 128;
                        if (step4 % 2 != 0) {
                            int crash = 80 / 0;
                        }
                        return binding;
                    }
                }
            }
        }
        // Reached when any lookup returns null, with missingId still set to that child's id.
        String resourceName = rootView.getResources().getResourceName(missingId);
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        // The key, the length and the shift below are each a constant moved by -1, 0 or +1
        // according to the sign of a system value.
        int key = 206 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
        char[] encoded = {};
        long threadTime = SystemClock.currentThreadTimeMillis();
        int length = (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 30;
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        int shift = 15 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
        Object[] result = new Object[1];
        // The message prefix is decoded at runtime.
        decryptString(key, encoded, length, shift, false, result);
        // Interning the decoded prefix and then appending the full resource name gives one message
        // per missing id.
        String message = ((String) result[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    // Decodes an obfuscated string and stores it in out[0].
    private static void decryptString(int key, char[] encoded, int length, int shift, boolean reverse, Object[] out) {
        // Any Throwable raised here, checked or not, is rethrown unchanged through sneakyThrow.
        try {
            IntTriple state = new IntTriple();
            char[] decoded = new char[length];
            state.index = 0;
            int step = decodeCounterA + 95;
            decodeCounterB = step % 128;
            // Nothing in this method changes state.index inside the loop, so the loop ends only
            // when the second resolved call advances it.
            while (state.index < length) {
                int loopStep = decodeCounterB + 59;
                decodeCounterA = loopStep % 128;
                state.current = encoded[state.index];
                // Adds the key to the encoded character; the resolved method then combines that
                // sum with charKey to give the final character.
                decoded[state.index] = (char) (key + state.current);
                int position = state.index;
                char raw = decoded[position];
                int xorKey = ItemSelectAccountBinding.charKey;
                char value;
                try {
                    Object[] args = new Object[2];
                    args[1] = xorKey;
                    args[0] = (int) raw;
                    // A cache hit skips resolve; on a miss, resolve is called with the numbers
                    // worked out from system values and a name from decodeName.
                    Object method = MethodLookup.getCached(590080652);
                    if (method == null) {
                        float minVolume = AudioTrack.getMinVolume();
                        int first = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 448;
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        int second = 7 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                        char third = (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 59491);
                        byte low = (byte) -1;
                        byte mid = (byte) (low + 1);
                        method = MethodLookup.resolve(first, second, third, -1656254702, false,
                                decodeName(low, mid, (byte) (mid + 1)), new Class[]{int.class, int.class});
                    }
                    value = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    // Reflection wraps a thrown exception in InvocationTargetException, so the
                    // cause is rethrown to keep the original type.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                decoded[position] = value;
                try {
                    Object[] args = {state, state};
                    Object method = MethodLookup.getCached(-490233314);
                    if (method == null) {
                        int first = 508 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                        int second = 2 - TextUtils.lastIndexOf("", '0', 0);
                        char third = (char) (22440 - ExpandableListView.getPackedPositionChild(0L));
                        byte low = (byte) -1;
                        byte mid = (byte) (low + 1);
                        method = MethodLookup.resolve(first, second, third, 1554761600, false,
                                decodeName(low, mid, (byte) mid), new Class[]{Object.class, Object.class});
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
            // Rotates left by shift: the characters from index shift onward move to the front and
            // the first shift characters go to the end, for example "abcde" with shift 2 becomes
            // "cdeab". shift must not be more than length, or arraycopy gets a negative length and
            // throws.
            if (shift > 0) {
                int shiftStep = decodeCounterA + 39;
                decodeCounterB = shiftStep % 128;
                state.shift = shift;
                char[] copy = new char[length];
                System.arraycopy(decoded, 0, copy, 0, length);
                System.arraycopy(copy, 0, decoded, length - state.shift, state.shift);
                System.arraycopy(copy, state.shift, decoded, 0, length - state.shift);
            }
            // bind passes false, so this branch is not taken on that path.
            if (reverse) {
                int reverseStep = decodeCounterA + 87;
                decodeCounterB = reverseStep % 128;
                char[] reversed = new char[length];
                state.index = 0;
                while (state.index < length) {
                    int loopStep = decodeCounterB + 83;
                    decodeCounterA = loopStep % 128;
                    // Fills the output from the end of decoded, so index 0 takes the last
                    // character.
                    reversed[state.index] = decoded[length - state.index - 1];
                    try {
                        Object[] args = {state, state};
                        Object method = MethodLookup.getCached(-490233314);
                        if (method == null) {
                            int first = 508 - TextUtils.indexOf("", "");
                            int second = 3 - Color.argb(0, 0, 0, 0);
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            char third = (char) ((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)
                                    + 22441);
                            byte low = (byte) -1;
                            byte mid = (byte) (low + 1);
                            method = MethodLookup.resolve(first, second, third, 1554761600, false,
                                    decodeName(low, mid, (byte) mid), new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    int afterStep = decodeCounterB + 83;
                    decodeCounterA = afterStep % 128;
                }
                decoded = reversed;
            }
            // The caller reads its result from out[0], because the method returns void.
            out[0] = new String(decoded);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Builds a method name from NAME_BYTES.
    private static String decodeName(short offset, short count, int seed) {
        // Gives the output 2*count+1 bytes; the first byte comes from seed alone, and each later
        // byte comes from a byte of NAME_BYTES.
        int length = count * 2 + 1;
        int position = offset + 4;
        int value = seed + 98;
        byte[] source = NAME_BYTES;
        byte[] bytes = new byte[length];
        int written;
        if (source == null) {
            written = 0;
            value = -position + length;
        } else {
            written = 0;
        }
        while (true) {
            int next = written + 1;
            bytes[written] = (byte) value;
            if (next == length) {
                // The deprecated String(byte[], hibyte) constructor with hibyte 0 gives each char
                // the unsigned value of its byte.
                return new String(bytes, 0);
            }
            position++;
            byte b = source[position];
            written = next;
            // Each later byte is the previous value minus the next source byte, wrapping to a byte
            // when stored.
            value = -b + value;
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
