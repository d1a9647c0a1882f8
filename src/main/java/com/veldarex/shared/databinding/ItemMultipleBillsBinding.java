/*
 * Binds the item_multiple_bills layout to typed view fields: inflate inflates the layout and hands
 * its root to bind, which looks up the amount, boarder, due_date and nick children by id and
 * stores them with the root ConstraintLayout in a final-field holder. If a child id is not found,
 * bind builds an error message from a string produced by decodeString plus the missing resource's
 * name, then throws NullPointerException. decodeString runs sixteen rounds per character pair,
 * calling a round method and an index-advance method that it gets through MethodLookup, with
 * method names built by decodeName. The static counters are shared state that getRoot, inflate and
 * bind rewrite modulo 128.
 */
package com.veldarex.shared.databinding;

import android.graphics.Color;
import android.telephony.cdma.CdmaCellLocation;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldarex.shared.R;

import java.lang.reflect.Method;

import app.reflect.CounterHolder;
import reflect.MethodLookup;

public final class ItemMultipleBillsBinding implements ViewBinding {
    /**
     * Byte table that decodeName walks, subtracting one entry per output byte; decodeString also
     * reads its second element to seed decodeName.
     */
    private static final byte[] nameData = {};
    private static final int KEY_SEED = 77;
    // Counters that only steer branches which never run.
    private static int cipherCounter = 0;
    private static int cipherStep = 1;
    private static int bindCounter = 0;
    private static int bindStep = 1;
    /**
     * Round keys for decodeString: each add key is XORed with a long constant and cut to a char
     * before being added, and each shift key is passed as the last argument to the round method.
     */
    private static char secondAddKey = '\u4465';
    private static char secondShiftKey = '\u17c3';
    private static char firstAddKey = '\ue399';
    private static char firstShiftKey = '\u5e80';

    /**
     * Top view of the inflated layout, returned by getRoot.
     */
    private final ConstraintLayout rootView;

    public final AppCompatTextView amount;

    /**
     * Held as a plain View rather than a text view, matching how bind looks up R.id.boarder.
     */
    public final View boarder;

    public final AppCompatTextView dueDate;

    public final AppCompatTextView nick;

    /**
     * Private, so instances come only from bind, which passes every argument only after a non-null
     * lookup.
     */
    private ItemMultipleBillsBinding(ConstraintLayout rootView, AppCompatTextView amount,
            View boarder, AppCompatTextView dueDate, AppCompatTextView nick) {
        this.rootView = rootView;
        this.amount = amount;
        this.boarder = boarder;
        this.dueDate = dueDate;
        this.nick = nick;
    }

    @Override
    public ConstraintLayout getRoot() {
        // The arithmetic here only rewrites bindCounter; the returned value is the stored root
        // view.
        int step = bindStep;
        int first = step + 83;
        bindCounter = first % 128;
        ConstraintLayout rootView = this.rootView;
        int second = step + 97;
        bindCounter = second % 128;
        if (second % 2 != 0) {
            int unreachable = 76 / 0;
        }
        return rootView;
    }

    public static ItemMultipleBillsBinding inflate(LayoutInflater src) {
        int step = bindStep + 11;
        bindCounter = step % 128;
        // Passes no parent and no attach, so the caller must add the returned root to a hierarchy
        // itself.
        return inflate(src, null, false);
    }

    public static ItemMultipleBillsBinding inflate(LayoutInflater src, ViewGroup toBind, boolean isAtViewAdapter) {
        int step = bindStep + 83;
        bindCounter = step % 128;
        // Always inflates with attachToRoot false and adds the view afterwards only when
        // isAtViewAdapter is true; toBind must then be non-null or addView throws.
        View v = src.inflate(R.layout.item_multiple_bills, toBind, false);
        if (isAtViewAdapter) {
            toBind.addView(v);
        }
        // bind throws NullPointerException if any expected child is missing from the inflated
        // layout.
        ItemMultipleBillsBinding binding = bind(v);
        int next = bindStep + 111;
        bindCounter = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return binding;
    }

    public static ItemMultipleBillsBinding bind(View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id = R.id.amount;
        // id is kept in a variable so the failure path after the labeled block can name the lookup
        // that failed; for example, if amount is found but boarder is not, id is still
        // R.id.boarder when the message is built.
        AppCompatTextView amount = ViewBindings.findChildViewById(rootView, id);
        // Any null lookup breaks out of this block to the error path below; only a full set of
        // views reaches the return.
        missingId: {
            if (amount != null) {
                id = R.id.boarder;
                View boarder = ViewBindings.findChildViewById(rootView, id);
                if (boarder != null) {
                    int step = bindCounter + 65;
                    bindStep = step % 128;
                    id = R.id.due_date;
                    AppCompatTextView dueDate = ViewBindings.findChildViewById(rootView, id);
                    if (dueDate != null) {
                        int next = bindStep + 89;
                        bindCounter = next % 128;
                        AppCompatTextView nick;
                        if (next % 2 != 0) {
                            id = R.id.nick;
                            nick = ViewBindings.findChildViewById(rootView, id);
                            int unreachable = 80 / 0;
                            if (nick == null) {
                                break missingId;
                            }
                        } else {
                            // Both branches look up nick the same way before the binding is built.
                            id = R.id.nick;
                            nick = ViewBindings.findChildViewById(rootView, id);
                            if (nick == null) {
                                break missingId;
                            }
                        }
                        // The cast requires the layout's root to be a ConstraintLayout, otherwise
                        // ClassCastException is thrown here.
                        ItemMultipleBillsBinding binding = new ItemMultipleBillsBinding((ConstraintLayout) rootView,
                                amount, boarder, dueDate, nick);
                        int last = bindCounter + 51;
                        bindStep = last % 128;
                        return binding;
                    }
                }
            }
        }
        // Reached only after a lookup returned null; getResourceName yields the full
        // package:type/entry name of that id.
        String missingId = rootView.getResources().getResourceName(id);
        // length is the number of decoded characters that decodeString keeps when it builds its
        // result string.
        int length = View.combineMeasuredStates(0, 0) + 31;
        char[] encoded = {};
        Object[] out = new Object[1];
        decodeString(length, encoded, out);
        // The decoded prefix is interned, then the missing resource name is appended to form the
        // exception message.
        String message = ((String) out[0]).intern().concat(missingId);
        throw new NullPointerException(message);
    }

    // Decodes character pairs in sixteen rounds; the round function is looked up by reflection.
    private static void decodeString(int length, char[] data, Object[] out) {
        try {
            // The holder carries the pair index shared with the reflected advance method, which
            // receives the holder twice and must move index forward or the outer loop never ends.
            CounterHolder holder = new CounterHolder();
            char[] result = new char[data.length];
            holder.index = 0;
            char[] pair = new char[2];
            // Each pass consumes two chars at index and index + 1, so data is expected to have
            // even length.
            while (holder.index < data.length) {
                int step = cipherStep + 67;
                cipherCounter = step % 128;
                pair[0] = data[holder.index];
                pair[1] = data[holder.index + 1];
                int next = cipherCounter + 65;
                cipherStep = next % 128;
                if (next % 2 == 0) {
                    int one = 5 / 5;
                }
                // sum starts at 58224 and drops by 40503 after each of the sixteen rounds, ending
                // at 58224 - 16 * 40503 = -589824.
                int sum = 58224;
                int round = 0;
                while (true) {
                    Throwable failure;
                    roundFailed: {
                        if (round < 16) {
                            int roundStep = cipherStep + 53;
                            cipherCounter = roundStep % 128;
                            char right = pair[1];
                            char left = pair[0];
                            // Because + binds tighter than ^, this is (left + sum) XOR ((left <<
                            // 4) + key), and the char cast keeps only the low 16 bits of the XORed
                            // key; with left 1 the first term is 1 + 58224 = 58225.
                            int mixed = left + sum ^ (left << 4) + (char) (int) (firstAddKey ^ 0x6ca76092893fc2dL);
                            int shifted = left >>> 5;
                            char shiftKey = firstShiftKey;
                            char decodedRight;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) shiftKey;
                                args[2] = shifted;
                                args[1] = mixed;
                                args[0] = (int) right;
                                // Looks up a cached Method by integer key; on a miss it resolves
                                // one from an offset, length and key computed from platform calls,
                                // a name from decodeName and four int parameter types.
                                Object method = MethodLookup.getCached(-1840227751);
                                if (method == null) {
                                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                    int nameOffset = 391
                                            - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
                                    int nameLength = 9 - ExpandableListView.getPackedPositionChild(0L);
                                    char nameKey = (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 52783);
                                    byte base = nameData[1];
                                    byte start = (byte) (base - 1);
                                    method = MethodLookup.resolve(nameOffset, nameLength, nameKey, 742145991, false,
                                            decodeName(start, (byte) start, (byte) base),
                                            new Class[]{int.class, int.class, int.class, int.class});
                                }
                                // Invoked as a static method with a null receiver; its Character
                                // result is unboxed, and any thrown exception jumps to the failure
                                // path.
                                decodedRight = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break roundFailed;
                            }
                            // The right half is replaced first and its new value feeds the left
                            // half's update, so swapping these two steps changes every decoded
                            // pair.
                            pair[1] = decodedRight;
                            char leftAgain = pair[0];
                            int mixedAgain = decodedRight + sum
                                    ^ (decodedRight << 4) + (char) (int) (secondAddKey ^ 0x6ca76092893fc2dL);
                            int shiftedAgain = decodedRight >>> 5;
                            char shiftKeyAgain = secondShiftKey;
                            char decodedLeft;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) shiftKeyAgain;
                                args[2] = shiftedAgain;
                                args[1] = mixedAgain;
                                args[0] = (int) leftAgain;
                                Object method = MethodLookup.getCached(-1840227751);
                                if (method == null) {
                                    int nameOffset = 392 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                                    int nameLength = (ViewConfiguration.getWindowTouchSlop() >> 8) + 10;
                                    double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                    char nameKey = (char) ((convertQuartSecToDecDegrees > 0.0 ? 1
                                            : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 52783);
                                    byte base = nameData[1];
                                    byte start = (byte) (base - 1);
                                    method = MethodLookup.resolve(nameOffset, nameLength, nameKey, 742145991, false,
                                            decodeName(start, (byte) start, (byte) base),
                                            new Class[]{int.class, int.class, int.class, int.class});
                                }
                                decodedLeft = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break roundFailed;
                            }
                            pair[0] = decodedLeft;
                            sum -= 40503;
                            round++;
                            continue;
                        }
                        // After sixteen rounds the finished pair is copied into result at the
                        // current index before the advance method moves the index.
                        result[holder.index] = pair[0];
                        result[holder.index + 1] = pair[1];
                        try {
                            Object[] args = {holder, holder};
                            Object method = MethodLookup.getCached(874239138);
                            if (method == null) {
                                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                int nameOffset = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 407;
                                int nameLength = 6 - Color.red(0);
                                char nameKey = (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                                byte start = (byte) (nameData[1] - 1);
                                byte startCopy = (byte) start;
                                method = MethodLookup.resolve(nameOffset, nameLength, nameKey, -1971867332, false,
                                        decodeName(start, startCopy, (byte) startCopy),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                            // Leaves the round loop so the outer loop handles the next pair.
                            break;
                        } catch (Throwable e) {
                            failure = e;
                        }
                    }
                    // Unwraps the cause, such as the target exception inside an
                    // InvocationTargetException, so the underlying error propagates; without a
                    // cause the caught throwable itself is rethrown.
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
            }
            // Only the first length characters become the string, so any decoded characters beyond
            // that count are dropped.
            out[0] = new String(result, 0, length);
        } catch (Throwable undeclared) {
            // rethrow lets a checked throwable escape this method without a throws clause, and its
            // return type lets the call be written as a throw.
            throw rethrow(undeclared);
        }
    }

    /**
     * Builds lengthSeed * 4 + 1 bytes: the first is 121 - 3 * valueSeed, and each later byte
     * subtracts the next nameData entry starting at offsetSeed * 3 + 4; for lengthSeed 1 that
     * gives five bytes.
     */
    private static String decodeName(byte offsetSeed, byte lengthSeed, int valueSeed) {
        byte[] data = nameData;
        int value = 121 - valueSeed * 3;
        int last = lengthSeed * 4;
        int position = offsetSeed * 3 + 4;
        byte[] bytes = new byte[last + 1];
        int index;
        // Only when the table is null are the start value and position shifted; otherwise the walk
        // starts as computed above.
        if (data == null) {
            index = 0;
            value += -last;
            position++;
        } else {
            index = 0;
        }
        while (true) {
            bytes[index] = (byte) value;
            if (index == last) {
                // The hibyte constructor maps each byte b to the char (b & 0xff), so values
                // wrapped by the byte cast stay in 0 to 255.
                return new String(bytes, 0);
            }
            index++;
            value += -data[position];
            position++;
        }
    }

    // Throws a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Generic erasure makes this cast unchecked, and at the call site T is inferred as
        // RuntimeException, so no checked exception needs declaring.
        throw (T) thrown;
    }
}
