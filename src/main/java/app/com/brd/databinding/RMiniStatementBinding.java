/*
 * Inflates a statement layout and resolves its 18 child views into typed final fields, so callers
 * can reach them without their own lookups. A caller uses inflate, which inflates the layout, may
 * add it to a parent, and passes the root to bind. bind looks up each child id in order. It either
 * returns a new binding or throws a NullPointerException whose message joins a string built by
 * decodeString with the missing view's resource name. decodeString gets its character mapping, its
 * key and its index-advancing helper as cached reflective Method objects from MethodLookup. Static
 * counters shared by getRoot, inflate and bind change on each call, and their parity decides
 * whether getRoot or bind throws instead of returning.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.button.MaterialButton;
import com.veldarex.shared.customviews.CardView20r;

import java.lang.reflect.Method;

import app.reflect.IntPair;
import reflect.MethodLookup;

/**
 * Holds the root ConstraintLayout and its resolved children; instances come only from bind,
 * because the constructor is private.
 */
public final class RMiniStatementBinding implements ViewBinding {
    // Deltas used to build reflective lookup names.
    private static final byte[] NAME_DELTAS = {};

    // Counters threaded through the calls; some parities deliberately throw.
    private static int decodeState = 0;
    /**
     * decodeString rewrites decodeSeed and decodeState. Each byte-branch step sets decodeState to
     * (decodeSeed + 67) % 128 and picks its formula from the parity of decodeSeed + 67. The char
     * and int branches write decodeSeed back from decodeState.
     */
    private static int decodeSeed = 1;
    /**
     * callCounter is read by getRoot, both inflate overloads and bind. It is written by the
     * attaching inflate path and by bind just before the details_view lookup, and its parity
     * decides whether getRoot and bind throw.
     */
    private static int callCounter = 0;
    /**
     * Every write to callParity is reduced % 128, keeping it in 0..127; inflate and bind read it
     * only to compute the next callCounter.
     */
    private static int callParity = 1;

    // Table and key for decoding the error message.
    private static char[] charTable = {};
    /**
     * charKey is never used directly: decodeString passes it to a reflectively found static method
     * and combines the int that method returns with each table entry.
     */
    private static int charKey = 2083946255;
    /**
     * These two flags choose the branch in decodeString. With useByteIndices set, the byte array
     * is walked and the method returns before the char branch is tested, so the char and int
     * branches run only when it is cleared.
     */
    private static boolean useCharIndices = true;
    private static boolean useByteIndices = true;

    /**
     * The inflated layout root returned by getRoot; bind casts the view it is given to
     * ConstraintLayout, so a root of another type fails there with a ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView amountStatus;

    @NonNull
    public final TextView availableBalance;

    @NonNull
    public final TextView availableBalanceDetailed;

    @NonNull
    public final LinearLayout balanceView;

    @NonNull
    public final CardView20r cvAmount;

    @NonNull
    public final ImageView cvAmountCardShadow;

    @NonNull
    public final LinearLayout detailsView;

    @NonNull
    public final ImageView iconTransactionDetailed;

    @NonNull
    public final ImageView iconTransactionMini;

    @NonNull
    public final TextView lblBalance;

    @NonNull
    public final TextView lblDetailedBalance;

    @NonNull
    public final RelativeLayout miniView;

    @NonNull
    public final MaterialButton shareButton;

    @NonNull
    public final TextView transactionAmount;

    @NonNull
    public final TextView transactionAmountDetailed;

    @NonNull
    public final TextView transactionDateDetailed;

    @NonNull
    public final TextView transactionDateMini;

    @NonNull
    public final TextView transactionDetails;

    private RMiniStatementBinding(@NonNull ConstraintLayout rootView, @NonNull TextView amountStatus,
            @NonNull TextView availableBalance, @NonNull TextView availableBalanceDetailed,
            @NonNull LinearLayout balanceView, @NonNull CardView20r cvAmount,
            @NonNull ImageView cvAmountCardShadow, @NonNull LinearLayout detailsView,
            @NonNull ImageView iconTransactionDetailed, @NonNull ImageView iconTransactionMini,
            @NonNull TextView lblBalance, @NonNull TextView lblDetailedBalance,
            @NonNull RelativeLayout miniView, @NonNull MaterialButton shareButton,
            @NonNull TextView transactionAmount, @NonNull TextView transactionAmountDetailed,
            @NonNull TextView transactionDateDetailed, @NonNull TextView transactionDateMini,
            @NonNull TextView transactionDetails) {
        // Only stores views that are already resolved; every lookup and null check happens in bind
        // before this runs.
        this.rootView = rootView;
        this.amountStatus = amountStatus;
        this.availableBalance = availableBalance;
        this.availableBalanceDetailed = availableBalanceDetailed;
        this.balanceView = balanceView;
        this.cvAmount = cvAmount;
        this.cvAmountCardShadow = cvAmountCardShadow;
        this.detailsView = detailsView;
        this.iconTransactionDetailed = iconTransactionDetailed;
        this.iconTransactionMini = iconTransactionMini;
        this.lblBalance = lblBalance;
        this.lblDetailedBalance = lblDetailedBalance;
        this.miniView = miniView;
        this.shareButton = shareButton;
        this.transactionAmount = transactionAmount;
        this.transactionAmountDetailed = transactionAmountDetailed;
        this.transactionDateDetailed = transactionDateDetailed;
        this.transactionDateMini = transactionDateMini;
        this.transactionDetails = transactionDetails;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Example: with callCounter 0, next is 19, callParity becomes 19, and the odd value skips
        // the trap. With callCounter 1, next is 20 and the call throws before returning. The first
        // callParity write is overwritten at once.
        int counter = callCounter;
        callParity = (counter + 53) % 128;
        int next = counter + 19;
        callParity = next % 128;
        if (next % 2 == 0) {
            // Deliberate ArithmeticException on an even counter.
            int trap = 93 / 0;
        }
        return rootView;
    }

    @NonNull
    public static RMiniStatementBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and attachToParent false, so the returned root has no parent;
        // the callParity writes around the call do not change the result.
        callParity = (callCounter + 1) % 128;
        RMiniStatementBinding binding = inflate(inflater, (ViewGroup) null, false);
        callParity = (callCounter + 53) % 128;
        return binding;
    }

    @NonNull
    public static RMiniStatementBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        callParity = (callCounter + 1) % 128;
        // Passing false keeps the inflated root as the return value (true would return the
        // parent), so bind always receives the layout root itself. parent must be non-null
        // whenever attachToParent is true, since it is then used for addView.
        View root = inflater.inflate(R.layout.r_mini_statement, parent, false);
        if (attachToParent) {
            callCounter = (callParity + 83) % 128;
            parent.addView(root);
        }
        // bind either returns a complete binding or throws if any expected child id is absent from
        // this root.
        return bind(root);
    }

    /**
     * Builds a string into result[0] in three stages. First, each char of charTable is passed
     * through a reflective int-to-char method to form the lookup table. Then charKey is turned
     * into an int key the same way. Finally, one index array is walked: each index is adjusted by
     * shift and picks a table char, which is combined with key. A failure in any reflective call
     * leaves the labelled block and is rethrown.
     */
    private static void decodeString(byte[] byteIndices, int[] intIndices, int shift, char[] charIndices,
            Object[] result) {
        try {
            // cursor carries the length and current index. In the byte and char branches it is
            // handed to a reflective helper, and that call is the only place index changes there.
            IntPair cursor = new IntPair();
            char[] table = charTable;
            Throwable failure;
            decode: {
                // A null table skips the mapping and is used as is; an empty table yields an empty
                // mapped array.
                if (table != null) {
                    int length = table.length;
                    char[] mapped = new char[length];
                    for (int i = 0; i < length; i++) {
                        char c = table[i];
                        char charValue;
                        try {
                            Object[] args = {(int) c};
                            // Methods are cached by an integer id; MethodLookup.create is called
                            // only on a cache miss, with arguments built from platform calls.
                            Object method = MethodLookup.cached(884647761);
                            if (method == null) {
                                method = MethodLookup.create(TextUtils.lastIndexOf("", '0', 0) + 49,
                                        (ViewConfiguration.getScrollDefaultDelay() >> 16) + 6,
                                        (char) (ViewConfiguration.getFadingEdgeLength() >> 16), -1965636913, false, "",
                                        new Class[]{int.class});
                            }
                            // Invoked with a null receiver, so the target is static; the boxed
                            // Character is unboxed into the mapped table, and any exception stops
                            // the whole decode.
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break decode;
                        }
                        mapped[i] = charValue;
                    }
                    table = mapped;
                }
                int key;
                try {
                    Object[] args = {charKey};
                    Object method = MethodLookup.cached(-527748713);
                    if (method == null) {
                        float minVolume = AudioTrack.getMinVolume();
                        int first = 535 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                        int second = ImageFormat.getBitsPerPixel(0) + 4;
                        char c = (char) TextUtils.getOffsetAfter("", 0);
                        byte zero = (byte) 0;
                        method = MethodLookup.create(first, second, c, 1592218633, false,
                                buildName(zero, zero, zero), new Class[]{int.class});
                    }
                    key = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    failure = t;
                    break decode;
                }
                // Byte branch: the output has one char per element of byteIndices, and the branch
                // returns before the other flags are checked.
                if (useByteIndices) {
                    cursor.length = byteIndices.length;
                    char[] out = new char[cursor.length];
                    cursor.index = 0;
                    while (cursor.index < cursor.length) {
                        // tick is recomputed from decodeSeed on each step. This loop never writes
                        // decodeSeed, so tick keeps one parity for the whole string and every
                        // character uses the same formula.
                        int tick = decodeSeed + 67;
                        decodeState = tick % 128;
                        if (tick % 2 != 0) {
                            // Odd tick: the element read is at (length >> 1) * index, for example
                            // element 2 when length is 4 and index is 1; it is shifted right by
                            // shift, and the table char is multiplied by key.
                            out[cursor.index] = (char) (table[byteIndices[(cursor.length >> 1)
                                    * cursor.index] >> shift] * key);
                            try {
                                Object[] args = {cursor, cursor};
                                Object method = MethodLookup.cached(-986271398);
                                if (method == null) {
                                    int first = 296 - View.getDefaultSize(0, 0);
                                    int second = 6 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                                    char c = (char) (ViewConfiguration.getPressedStateDuration() >> 16);
                                    byte one = (byte) 1;
                                    byte zero = (byte) (one - 1);
                                    method = MethodLookup.create(first, second, c, 2069550276, false,
                                            buildName(one, zero, zero), new Class[]{Object.class, Object.class});
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                failure = t;
                                break decode;
                            }
                        } else {
                            // Even tick: byteIndices is read back to front, so with length 4 the
                            // first output char comes from element 3. shift is added to that
                            // value, and key is subtracted from the table char.
                            out[cursor.index] = (char) (table[byteIndices[cursor.length - 1
                                    - cursor.index] + shift] - key);
                            try {
                                Object[] args = {cursor, cursor};
                                Object method = MethodLookup.cached(-986271398);
                                if (method == null) {
                                    int first = Color.alpha(0) + 296;
                                    int second = 6 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                                    float complexToFloat = TypedValue.complexToFloat(0);
                                    char c = (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                                    byte one = (byte) 1;
                                    byte zero = (byte) (one - 1);
                                    method = MethodLookup.create(first, second, c, 2069550276, false,
                                            buildName(one, zero, zero), new Class[]{Object.class, Object.class});
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                failure = t;
                                break decode;
                            }
                        }
                    }
                    // The result goes through the one-element array out-parameter, so the method
                    // stays void and callers read result[0].
                    result[0] = new String(out);
                    return;
                }
                if (useCharIndices) {
                    // Char branch, reached only when useByteIndices is false; decodeSeed is
                    // rewritten from decodeState before and after each step.
                    decodeSeed = (decodeState + 61) % 128;
                    cursor.length = charIndices.length;
                    char[] out = new char[cursor.length];
                    cursor.index = 0;
                    while (cursor.index < cursor.length) {
                        // Same reversed read as the even byte path, except that shift is
                        // subtracted from the index instead of added.
                        out[cursor.index] = (char) (table[charIndices[cursor.length - 1
                                - cursor.index] - shift] - key);
                        try {
                            Object[] args = {cursor, cursor};
                            Object method = MethodLookup.cached(-986271398);
                            if (method == null) {
                                int first = KeyEvent.normalizeMetaState(0) + 296;
                                int second = 6 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                                char c = (char) KeyEvent.getDeadChar(0, 0);
                                byte one = (byte) 1;
                                byte zero = (byte) (one - 1);
                                method = MethodLookup.create(first, second, c, 2069550276, false,
                                        buildName(one, zero, zero), new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break decode;
                        }
                        decodeSeed = (decodeState + 11) % 128;
                    }
                    result[0] = new String(out);
                    return;
                }
                // Int branch, reached only when both flags are cleared; it advances the index
                // itself instead of through the reflective helper.
                cursor.length = intIndices.length;
                char[] out = new char[cursor.length];
                cursor.index = 0;
                decodeSeed = (decodeState + 97) % 128;
                while (cursor.index < cursor.length) {
                    out[cursor.index] = (char) (table[intIndices[cursor.length - 1 - cursor.index]
                            - shift] - key);
                    cursor.index++;
                }
                result[0] = new String(out);
                return;
            }
            // Reflective invoke wraps the target's exception, so the cause is thrown when present,
            // surfacing the underlying error rather than the wrapper.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // rethrow lets checked throwables leave this method without a throws clause.
            throw rethrow(thrown);
        }
    }

    @NonNull
    public static RMiniStatementBinding bind(@NonNull View rootView) {
        // Each expected child is looked up in turn. The first absent one breaks out of the
        // labelled block with id still holding that child's id, so the error names exactly that
        // view.
        int id;
        // Example: callCounter 0 gives counter 79, which is odd, so the lookups proceed.
        // callCounter 1 gives 80, and the method ends in a NullPointerException from throw null
        // after one lookup.
        int counter = callCounter + 79;
        callParity = counter % 128;
        missingId: {
            id = R.id.amount_status;
            if (counter % 2 == 0) {
                ViewBindings.findChildViewById(rootView, id);
                throw null;
            }
            TextView amountStatus = ViewBindings.findChildViewById(rootView, id);
            if (amountStatus == null) {
                break missingId;
            }

            id = R.id.available_balance;
            TextView availableBalance = ViewBindings.findChildViewById(rootView, id);
            if (availableBalance == null) {
                break missingId;
            }

            id = R.id.available_balance_detailed;
            TextView availableBalanceDetailed = ViewBindings.findChildViewById(rootView, id);
            if (availableBalanceDetailed == null) {
                break missingId;
            }
            callParity = (callCounter + 11) % 128;

            id = R.id.balance_view;
            LinearLayout balanceView = ViewBindings.findChildViewById(rootView, id);
            if (balanceView == null) {
                break missingId;
            }
            callParity = (callCounter + 121) % 128;

            id = R.id.cvAmount;
            CardView20r cvAmount = ViewBindings.findChildViewById(rootView, id);
            if (cvAmount == null) {
                break missingId;
            }

            id = R.id.cvAmountCardShadow;
            ImageView cvAmountCardShadow = ViewBindings.findChildViewById(rootView, id);
            if (cvAmountCardShadow == null) {
                break missingId;
            }
            // With callCounter 0 on entry, callParity is 121 here, so detailsCounter is 244 and
            // callCounter becomes 116. This check throws on an odd sum, the reverse of the first
            // check, so 244 passes.
            int detailsCounter = callParity + 123;
            callCounter = detailsCounter % 128;

            id = R.id.details_view;
            if (detailsCounter % 2 != 0) {
                ViewBindings.findChildViewById(rootView, id);
                throw null;
            }
            LinearLayout detailsView = ViewBindings.findChildViewById(rootView, id);
            if (detailsView == null) {
                break missingId;
            }
            callParity = (callCounter + 67) % 128;

            id = R.id.icon_transaction_detailed;
            ImageView iconTransactionDetailed = ViewBindings.findChildViewById(rootView, id);
            if (iconTransactionDetailed == null) {
                break missingId;
            }

            id = R.id.icon_transaction_mini;
            ImageView iconTransactionMini = ViewBindings.findChildViewById(rootView, id);
            if (iconTransactionMini == null) {
                break missingId;
            }

            id = R.id.lbl_balance;
            TextView lblBalance = ViewBindings.findChildViewById(rootView, id);
            if (lblBalance == null) {
                break missingId;
            }

            id = R.id.lbl_detailed_balance;
            TextView lblDetailedBalance = ViewBindings.findChildViewById(rootView, id);
            if (lblDetailedBalance == null) {
                break missingId;
            }

            id = R.id.mini_view;
            RelativeLayout miniView = ViewBindings.findChildViewById(rootView, id);
            if (miniView == null) {
                break missingId;
            }

            id = R.id.share_button;
            MaterialButton shareButton = ViewBindings.findChildViewById(rootView, id);
            if (shareButton == null) {
                break missingId;
            }

            id = R.id.transaction_amount;
            TextView transactionAmount = ViewBindings.findChildViewById(rootView, id);
            if (transactionAmount == null) {
                break missingId;
            }

            id = R.id.transaction_amount_detailed;
            TextView transactionAmountDetailed = ViewBindings.findChildViewById(rootView, id);
            if (transactionAmountDetailed == null) {
                break missingId;
            }

            id = R.id.transaction_date_detailed;
            TextView transactionDateDetailed = ViewBindings.findChildViewById(rootView, id);
            if (transactionDateDetailed == null) {
                break missingId;
            }

            id = R.id.transaction_date_mini;
            TextView transactionDateMini = ViewBindings.findChildViewById(rootView, id);
            if (transactionDateMini == null) {
                break missingId;
            }

            id = R.id.transaction_details;
            TextView transactionDetails = ViewBindings.findChildViewById(rootView, id);
            if (transactionDetails == null) {
                break missingId;
            }

            // The cast assumes the given view is the ConstraintLayout root of this layout.
            return new RMiniStatementBinding((ConstraintLayout) rootView, amountStatus,
                    availableBalance, availableBalanceDetailed, balanceView, cvAmount,
                    cvAmountCardShadow, detailsView, iconTransactionDetailed, iconTransactionMini,
                    lblBalance, lblDetailedBalance, miniView, shareButton, transactionAmount,
                    transactionAmountDetailed, transactionDateDetailed, transactionDateMini,
                    transactionDetails);
        }
        // Reached only through a break. getResourceName turns the failing id into its full
        // resource name, which is appended to the decoded message.
        String missingId = rootView.getResources().getResourceName(id);
        byte[] encoded = {};
        int shift = android.os.Process.getGidForName("") + 128;
        Object[] decoded = new Object[1];
        // decodeString fills decoded[0]; intern returns the pooled copy of that message before the
        // resource name is concatenated.
        decodeString(encoded, null, shift, null, decoded);
        throw new NullPointerException(((String) decoded[0]).intern().concat(missingId));
    }

    /**
     * Builds a string from an arithmetic walk. It starts at seed * 4 + 112, writes that byte, then
     * adds NAME_DELTAS entries from position 4 - offsetIndex * 3 until length bytes exist. Callers
     * pass bytes, which widen to short. With lengthIndex 0, length is 1, so the loop returns after
     * the first byte and never indexes the delta array.
     */
    private static String buildName(short seed, int offsetIndex, int lengthIndex) {
        int value = seed * 4 + 112;
        int length = 1 - lengthIndex * 2;
        int position = 4 - offsetIndex * 3;
        byte[] deltas = NAME_DELTAS;
        byte[] out = new byte[length];
        int written;
        // A null delta table moves the start position by one and adds length to the first value; a
        // non-null table leaves both as computed.
        if (deltas == null) {
            position++;
            value += length;
            written = 0;
        } else {
            written = 0;
        }
        while (true) {
            int next = written + 1;
            out[written] = (byte) value;
            if (next == length) {
                // The (byte[], int) String constructor uses the int as each char's high byte, so
                // with 0 each byte becomes the char of its unsigned value, 0 to 255.
                return new String(out, 0);
            }
            byte delta = deltas[position];
            position++;
            value += delta;
            written = next;
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
