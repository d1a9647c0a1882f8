/*
 * Binds the five child views of the item_make_donation_box_view layout to final fields, either
 * from a View the caller already holds (bind) or by inflating the layout first (inflate). bind
 * looks the children up in a fixed order and, at the first one not found, throws a
 * NullPointerException whose text is a prefix from decryptString followed by the missing view's
 * resource name. decryptString decodes the entries of keyTable through a method resolved by
 * reflection, then runs a 16-round block routine whose steps are also resolved by reflection, and
 * rethrows any failure unchecked. The static cursor and state counters are shared by every call;
 * each public method updates them and checks their parity, throwing on a branch those updates keep
 * from being reached.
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
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.button.MaterialButton;
import com.veldarex.shared.customviews.CardView20r;

import java.lang.reflect.Method;

import guard.LegacyDecryptor;
import guard.MethodLookup;

public final class ItemMakeDonationBoxViewBinding implements ViewBinding {
    /**
     * Byte source for buildEncodedName; it is empty, and every caller here passes a count of zero,
     * so none of its elements is read.
     */
    private static final byte[] encodedBytes = {};
    private static final int keyLength;
    /**
     * Touched only by decryptString, where their parity picks only the starting index of the first
     * key loop.
     */
    private static int stateA;
    private static int stateB;
    /**
     * Parity counters for the binding methods; the static block starts them at 0 and 1, and every
     * method that updates them leaves cursorA even and cursorB odd, which keeps their throw
     * branches unreached.
     */
    private static int cursorA;
    private static int cursorB;
    /**
     * Decoded twice by decryptString, once to size the round keys and once to fill them; it is
     * empty here, so neither pass makes a reflective call.
     */
    private static int[] keyTable;

    static {
        keyLength = 245;
        ItemMakeDonationBoxViewBinding.stateA = 0;
        ItemMakeDonationBoxViewBinding.stateB = 1;
        ItemMakeDonationBoxViewBinding.cursorA = 0;
        ItemMakeDonationBoxViewBinding.cursorB = 1;
        ItemMakeDonationBoxViewBinding.keyTable = new int[]{};
    }

    /**
     * Cast from the View handed to bind, so bind requires that view to be a ConstraintLayout.
     */
    private final ConstraintLayout rootView;
    public final CardView20r cardView;
    public final MaterialButton cardViewBtn;
    public final ImageView cardViewDisplayImgView;
    public final View cardViewGradient;
    public final TextView cardViewTitleTextView;

    @Override  // androidx.viewbinding.ViewBinding
    public View getRoot() {
        // With cursorA even, counter is odd and the first throw is skipped; getRootLayout then
        // leaves cursorB odd, so next is even and the second check passes too.
        int counter = ItemMakeDonationBoxViewBinding.cursorA + 39;
        ItemMakeDonationBoxViewBinding.cursorB = counter % 128;
        if(counter % 2 == 0) {
            this.getRootLayout();
            throw null;
        }

        ConstraintLayout root = this.getRootLayout();
        int next = ItemMakeDonationBoxViewBinding.cursorB + 53;
        ItemMakeDonationBoxViewBinding.cursorA = next % 128;
        if(next % 2 != 0) {
            throw null;
        }

        return root;
    }

    private ItemMakeDonationBoxViewBinding(ConstraintLayout rootView, CardView20r cardView, MaterialButton cardViewBtn, ImageView cardViewDisplayImgView, View cardViewGradient, TextView cardViewTitleTextView) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.cardViewBtn = cardViewBtn;
        this.cardViewDisplayImgView = cardViewDisplayImgView;
        this.cardViewGradient = cardViewGradient;
        this.cardViewTitleTextView = cardViewTitleTextView;
    }

    public final ConstraintLayout getRootLayout() {
        // Requires cursorB odd: counter is then even, next starts even and becomes odd after
        // adding 13, so both checks pass and cursorB stays odd. Example: cursorB 1 gives counter
        // 98, cursorA 98, next 111, cursorB 111.
        int counter = ItemMakeDonationBoxViewBinding.cursorB + 97;
        int next = counter % 128;
        ItemMakeDonationBoxViewBinding.cursorA = next;
        if(counter % 2 != 0) {
            ((Object)null).hashCode();
            throw null;
        }

        ConstraintLayout result = this.rootView;
        next += 13;
        ItemMakeDonationBoxViewBinding.cursorB = next % 128;
        if(next % 2 == 0) {
            ((Object)null).hashCode();
            throw null;
        }

        return result;
    }

    public static ItemMakeDonationBoxViewBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the root gets no layout params from a
        // parent; the updates around the call leave cursorA even.
        int counter = ItemMakeDonationBoxViewBinding.cursorB + 79;
        ItemMakeDonationBoxViewBinding.cursorA = counter % 128;
        ItemMakeDonationBoxViewBinding binding = ItemMakeDonationBoxViewBinding.inflate(inflater, null, false);
        int next = ItemMakeDonationBoxViewBinding.cursorB + 11;
        ItemMakeDonationBoxViewBinding.cursorA = next % 128;
        return binding;
    }

    public static ItemMakeDonationBoxViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view;
        // With cursorB odd, counter is even and the else branch runs: the layout is inflated
        // unattached and, when attachToParent is true, added with addView, which needs a non-null
        // parent.
        int counter = ItemMakeDonationBoxViewBinding.cursorB + 43;
        ItemMakeDonationBoxViewBinding.cursorA = counter % 128;
        if(counter % 2 != 0) {
            view = inflater.inflate(R.layout.item_make_donation_box_view, parent, true);
            if(attachToParent) {
                parent.addView(view);
            }
        }
        else {
            view = inflater.inflate(R.layout.item_make_donation_box_view, parent, false);
            if(attachToParent) {
                parent.addView(view);
            }
        }

        ItemMakeDonationBoxViewBinding binding = ItemMakeDonationBoxViewBinding.bind(view);
        int next = ItemMakeDonationBoxViewBinding.cursorA + 29;
        ItemMakeDonationBoxViewBinding.cursorB = next % 128;
        return binding;
    }

    public static ItemMakeDonationBoxViewBinding bind(View rootView) {
        // Holds the id being looked up, so after the chain it names the first child that was not
        // found; it starts at cardView because that lookup comes first.
        int missingId = R.id.cardView;
        CardView20r cardView = (CardView20r)ViewBindings.findChildViewById(rootView, R.id.cardView);
        if(cardView != null) {
            int counter = ItemMakeDonationBoxViewBinding.cursorA + 45;
            ItemMakeDonationBoxViewBinding.cursorB = counter % 128;
            // With cursorA even, counter is odd and this throwing branch is skipped.
            if(counter % 2 == 0) {
                MaterialButton discardedButton = (MaterialButton)ViewBindings.findChildViewById(rootView, R.id.cardViewBtn);
                throw null;
            }

            MaterialButton cardViewBtn = (MaterialButton)ViewBindings.findChildViewById(rootView, R.id.cardViewBtn);
            if(cardViewBtn != null) {
                missingId = R.id.cardViewDisplayImgView;
                ImageView cardViewDisplayImgView = (ImageView)ViewBindings.findChildViewById(rootView, R.id.cardViewDisplayImgView);
                if(cardViewDisplayImgView != null) {
                    missingId = R.id.cardViewGradient;
                    View cardViewGradient = ViewBindings.findChildViewById(rootView, R.id.cardViewGradient);
                    if(cardViewGradient != null) {
                        int next = ItemMakeDonationBoxViewBinding.cursorA + 51;
                        ItemMakeDonationBoxViewBinding.cursorB = next % 128;
                        missingId = R.id.cardViewTitleTextView;
                        TextView cardViewTitleTextView = (TextView)ViewBindings.findChildViewById(rootView, R.id.cardViewTitleTextView);
                        if(cardViewTitleTextView != null) {
                            // Reached only when all five lookups returned non-null views.
                            return new ItemMakeDonationBoxViewBinding(((ConstraintLayout)rootView), cardView, cardViewBtn, cardViewDisplayImgView, cardViewGradient, cardViewTitleTextView);
                        }
                    }
                }
            }
            else {
                missingId = R.id.cardViewBtn;
            }
        }

        // getResourceName gives the full package:type/entry name of the id and throws if no
        // resource has that id.
        String resourceName = rootView.getResources().getResourceName(missingId);
        long threadTime = SystemClock.currentThreadTimeMillis();
        // The comparison is against -1, so any non-negative thread time yields 1 and a length of
        // 31; -1 yields 30 and anything lower 29.
        int messageLength = (threadTime < -1L ? -1 : (threadTime == -1L ? 0 : 1)) + 30;
        Object[] result = new Object[1];
        // decryptString fills result[0] with the decoded prefix; any exception it raises leaves
        // bind in place of the NullPointerException.
        ItemMakeDonationBoxViewBinding.decryptString(messageLength, new int[0], result);
        // concat appends the resource name straight after the interned prefix, with no separator.
        throw new NullPointerException(((String)result[0]).intern().concat(resourceName));
    }

    // Builds a string from the encoded byte table, starting at the given offsets.
    private static String buildEncodedName(int count, byte start, short seed) {
        // The output holds 1 - 4*count bytes, so count must be zero or negative; with count 0 the
        // array has one byte and lastIndex is 0.
        int startIndex = count * 4;
        byte[] source = ItemMakeDonationBoxViewBinding.encodedBytes;
        int value = 101 - seed;
        // endIndex is the source position read before each later byte, moved one step ahead of
        // every write.
        int endIndex = start + 4;
        byte[] result = new byte[1 - startIndex];
        int lastIndex = 0 - startIndex;
        int index;
        // With a null source, the first byte becomes endIndex minus lastIndex instead of 101 minus
        // seed.
        if(source == null) {
            index = 0;
            value = endIndex + -lastIndex;
        }
        else {
            index = 0;
        }

        // Each pass stores value, stops once the last slot is filled, and otherwise subtracts the
        // next source byte to get the following one; with count 0 the first pass returns, so
        // source is never indexed.
        while(true) {
            ++endIndex;
            result[index] = (byte)value;
            if(index == lastIndex) {
                // String(byte[], int) with high byte 0 maps each byte to the char with the same
                // low 8 bits, so negative bytes give chars 128 to 255.
                return new String(result, 0);
            }

            ++index;
            value += -source[endIndex];
        }
    }

    // Decodes pairs of ints into chars with a 16-round block cipher whose steps are resolved by reflection.
    private static void decryptString(int outputLength, int[] encryptedData, Object[] resultHolder) {
        try {
            // Carries left, right and index across the block loop and is passed into the
            // reflective round and step calls.
            LegacyDecryptor state = new LegacyDecryptor();
            char[] buffer = new char[4];
            // Two chars per input int; each block reads two ints and writes four chars, so
            // encryptedData should have even length.
            char[] output = new char[encryptedData.length * 2];
            int[] encryptionKeys = ItemMakeDonationBoxViewBinding.keyTable;
            Throwable failure;
            decode: {
                // Each entry goes through a static int method found by id; only the length of the
                // decoded array is used afterwards.
                if(encryptionKeys != null) {
                    int counter = ItemMakeDonationBoxViewBinding.stateB + 81;
                    ItemMakeDonationBoxViewBinding.stateA = counter % 128;
                    int keyCount;
                    int[] decodedKeys;
                    int keyIndex;
                    // With stateB at its starting 1, counter is 82 and even, so keyIndex starts at
                    // 0; an odd counter would leave entry 0 as zero.
                    if(counter % 2 != 0) {
                        keyCount = encryptionKeys.length;
                        decodedKeys = new int[keyCount];
                        keyIndex = 1;
                    }
                    else {
                        keyCount = encryptionKeys.length;
                        decodedKeys = new int[keyCount];
                        keyIndex = 0;
                    }

                    while(keyIndex < keyCount) {
                        int encodedKey = encryptionKeys[keyIndex];
                        int decodedKey;
                        try {
                            Object[] arguments = {encodedKey};
                            // findCached returns a Method already resolved for this id, or null,
                            // in which case it is resolved from the values below.
                            Object method = MethodLookup.findCached(-642622809);
                            if(method == null) {
                                // Platform calls with fixed inputs, such as Color.red(0) and
                                // Color.alpha(0), which return 0, so first is 511.
                                int first = 511 - Color.red(0);
                                int second = 3 - Drawable.resolveOpacity(0, 0);
                                char marker = (char)(37198 - Color.alpha(0));
                                byte zero = (byte)0;
                                byte minusOne = (byte)(zero - 1);
                                method = MethodLookup.resolveMethod(first, second, marker, 1742618425, false, ItemMakeDonationBoxViewBinding.buildEncodedName(zero, minusOne, (byte)-minusOne), new Class[]{int.class});
                            }

                            // Invoking with a null receiver calls a static method; a throw inside
                            // it arrives wrapped in InvocationTargetException.
                            decodedKey = (Integer)((Method)method).invoke(null, arguments);
                        }
                        catch(Throwable thrown) {
                            // Leaving decode skips all remaining work and goes straight to the
                            // rethrow.
                            failure = thrown;
                            break decode;
                        }

                        decodedKeys[keyIndex] = decodedKey;
                        ++keyIndex;
                        int next = ItemMakeDonationBoxViewBinding.stateB + 75;
                        ItemMakeDonationBoxViewBinding.stateA = next % 128;
                    }

                    encryptionKeys = decodedKeys;
                }

                // The size comes from the first pass, while keyCopy is filled from a second,
                // identical decode of keyTable.
                int roundKeyCount = encryptionKeys.length;
                int[] keyCopy = new int[roundKeyCount];
                int[] sourceKeys = ItemMakeDonationBoxViewBinding.keyTable;
                if(sourceKeys != null) {
                    int counter = ItemMakeDonationBoxViewBinding.stateA + 111;
                    ItemMakeDonationBoxViewBinding.stateB = counter % 128;
                    int sourceCount;
                    int[] decodedSource;
                    if(counter % 2 == 0) {
                        sourceCount = sourceKeys.length;
                        decodedSource = new int[sourceCount];
                    }
                    else {
                        sourceCount = sourceKeys.length;
                        decodedSource = new int[sourceCount];
                    }

                    for(int sourceIndex = 0; sourceIndex < sourceCount; ++sourceIndex) {
                        int encodedKey = sourceKeys[sourceIndex];
                        int decodedKey;
                        try {
                            Object[] arguments = {encodedKey};
                            Object method = MethodLookup.findCached(-642622809);
                            if(method == null) {
                                int first = TextUtils.getOffsetAfter("", 0) + 511;
                                int second = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 3;
                                char marker = (char)(android.os.Process.getGidForName("") + 37199);
                                byte zero = (byte)0;
                                byte minusOne = (byte)(zero - 1);
                                method = MethodLookup.resolveMethod(first, second, marker, 1742618425, false, ItemMakeDonationBoxViewBinding.buildEncodedName(zero, minusOne, (byte)-minusOne), new Class[]{int.class});
                            }

                            decodedKey = (Integer)((Method)method).invoke(null, arguments);
                        }
                        catch(Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }

                        decodedSource[sourceIndex] = decodedKey;
                    }

                    sourceKeys = decodedSource;
                }

                // The rounds read keyCopy entries 0 to 17, so at least 18 keys are needed whenever
                // a block is processed.
                System.arraycopy(sourceKeys, 0, keyCopy, 0, roundKeyCount);
                // The loop never increments index itself; only the step call at the end of each
                // block receives state and can move it.
                state.index = 0;
                blocks: while(true) {
                    // Once index reaches the input length the output is complete; with empty input
                    // this is true at once.
                    if(state.index < encryptedData.length) {
                        buffer[0] = (char)(encryptedData[state.index] >> 16);
                        buffer[1] = (char)encryptedData[state.index];
                        buffer[2] = (char)(encryptedData[state.index + 1] >> 16);
                        buffer[3] = (char)encryptedData[state.index + 1];
                        // Splitting into unsigned 16-bit chars and rejoining rebuilds the same two
                        // ints the block read.
                        state.left = (buffer[0] << 16) + buffer[1];
                        state.right = (buffer[2] << 16) + buffer[3];
                        // expandKey receives keyCopy before and after each block and may rewrite
                        // it in place.
                        LegacyDecryptor.expandKey(keyCopy);
                        // Feistel-style rounds: left is mixed with the round key, transform and
                        // the reflective call derive a new word, and the old right becomes the new
                        // left.
                        for(int round = 0; round < 16; ++round) {
                            state.left ^= keyCopy[round];
                            int mixed = LegacyDecryptor.transform(state.left);
                            int roundResult;
                            try {
                                Object[] arguments = new Object[4];
                                arguments[3] = state;
                                arguments[2] = state;
                                arguments[1] = mixed;
                                arguments[0] = state;
                                Object method = MethodLookup.findCached(1115630962);
                                if(method == null) {
                                    int first = 535 - (ViewConfiguration.getScrollBarSize() >> 8);
                                    int second = ExpandableListView.getPackedPositionType(0L) + 3;
                                    char marker = (char)(-1 - TextUtils.lastIndexOf("", '0', 0, 0));
                                    byte zero = (byte)0;
                                    byte minusOne = (byte)(zero - 1);
                                    method = MethodLookup.resolveMethod(first, second, marker, -65845012, false, ItemMakeDonationBoxViewBinding.buildEncodedName(zero, minusOne, (byte)(minusOne + 1)), new Class[]{Object.class, int.class, Object.class, Object.class});
                                }

                                roundResult = (Integer)((Method)method).invoke(null, arguments);
                            }
                            catch(Throwable thrown) {
                                failure = thrown;
                                break blocks;
                            }

                            state.left = state.right;
                            state.right = roundResult;
                        }

                        // After the rounds the halves are swapped back and mixed with keys 16 and
                        // 17.
                        int swap = state.left;
                        state.left = state.right;
                        state.right = swap;
                        state.right ^= keyCopy[16];
                        state.left ^= keyCopy[17];
                        int decodedLeft = state.left;
                        int decodedRight = state.right;
                        // Unsigned shifts split each word into two chars, high half first.
                        buffer[0] = (char)(state.left >>> 16);
                        buffer[1] = (char)state.left;
                        buffer[2] = (char)(state.right >>> 16);
                        buffer[3] = (char)state.right;
                        LegacyDecryptor.expandKey(keyCopy);
                        // The block at index i writes chars 2i to 2i+3; example: index 2 writes
                        // output[4] to output[7].
                        output[state.index * 2] = buffer[0];
                        output[state.index * 2 + 1] = buffer[1];
                        output[state.index * 2 + 2] = buffer[2];
                        output[state.index * 2 + 3] = buffer[3];
                        try {
                            // The loop continues only if this call succeeds; if it leaves
                            // state.index unchanged the same block is processed again.
                            Object[] arguments = {state, state};
                            Object method = MethodLookup.findCached(-286704317);
                            if(method == null) {
                                int first = View.resolveSize(0, 0) + 24;
                                long elapsed = SystemClock.elapsedRealtime();
                                // Unlike the other lookups, the name argument here is a string
                                // literal rather than one built by buildEncodedName.
                                method = MethodLookup.resolveMethod(first, 7 - (elapsed < 0L ? -1 : (elapsed == 0L ? 0 : 1)), (char)(TextUtils.lastIndexOf("", '0', 0) + 10250), 1350916317, false, "", new Class[]{Object.class, Object.class});
                            }

                            ((Method)method).invoke(null, arguments);
                            continue;
                        }
                        catch(Throwable thrown) {
                            failure = thrown;
                            break;
                        }
                    }

                    // outputLength can drop trailing chars; String(char[], int, int) throws if it
                    // exceeds output's length.
                    resultHolder[0] = new String(output, 0, outputLength);
                    return;
                }
            }

            // Reflective failures carry the real exception as their cause, so that is rethrown in
            // preference to the wrapper.
            Throwable cause = failure.getCause();
            if(cause != null) {
                throw cause;
            }

            throw failure;
        }
        catch(Throwable thrown) {
            // Every throwable, checked ones included, leaves through sneakyThrow without being
            // wrapped.
            throw ItemMakeDonationBoxViewBinding.sneakyThrow(thrown);
        }
    }

    /**
     * Erasure removes the cast to T at run time, so any Throwable is rethrown as is; the
     * RuntimeException return type lets callers write throw before the call.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T)t;
    }
}
