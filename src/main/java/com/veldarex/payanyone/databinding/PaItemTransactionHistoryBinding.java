/*
 * Binds the views of the pa_item_transaction_history layout to typed fields. inflate loads the
 * layout, attaches it to a parent if asked, and passes the root to bind. bind looks up ten child
 * views by id and builds the binding only when every one is found. If a lookup fails, it joins a
 * prefix from decryptInto with the missing view's resource name and throws NullPointerException.
 * Four static counters are rewritten on most calls and their parity picks branches, so which path
 * runs depends on the order of earlier calls across all instances.
 */
package com.veldarex.payanyone.databinding;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.veldarex.payanyone.R;
import com.veldarex.shared.customviews.CardView20r;

import java.lang.reflect.Method;

import app.reflect.IntArrayUtils;
import reflect.MethodLookup;

public final class PaItemTransactionHistoryBinding implements ViewBinding {
    /**
     * Holds the key entries for decryptInto and is set to an empty array by the static
     * initializer. decryptInto passes each entry through a reflectively resolved int-to-int method
     * before using it.
     */
    private static int[] mutationKeys;

    /**
     * Branch counters shared by all instances. Each update takes one counter plus a constant,
     * modulo 128, so stored values stay in 0..127. The parity of the sum before the modulo is what
     * selects branches.
     */
    private static int decryptBranch = 0;
    private static int decryptSeed = 1;
    private static int bindingBranch = 0;
    private static int bindingSeed = 1;

    @NonNull
    public final AppCompatTextView amount;

    @NonNull
    public final CardView20r card;

    @NonNull
    public final MaterialCardView cardView;

    @NonNull
    public final AppCompatImageView cvAmountCardShadow;

    @NonNull
    public final MaterialCardView dateCard;

    @NonNull
    public final AppCompatTextView id;

    @NonNull
    public final AppCompatTextView lblTransaction;

    @NonNull
    public final AppCompatTextView monthDay;

    @NonNull
    public final AppCompatTextView monthName;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView year;

    static {
        mutationKeys = new int[] {};
    }

    @Override
    @NonNull
    public final View getRoot() {
        // With the initial bindingSeed of 1, next is 10, which is even, so the method returns
        // getRootView(). An odd sum calls getRootView and then throws NullPointerException through
        // throw null.
        int next = bindingSeed + 9;
        bindingBranch = next % 128;
        if (next % 2 != 0) {
            getRootView();
            throw null;
        }
        // getRoot has just written bindingBranch, and that value feeds getRootView's parity check.
        // Starting from 10, getRootView computes 17, which is odd, so rootView is returned.
        return getRootView();
    }

    private PaItemTransactionHistoryBinding(
        @NonNull final ConstraintLayout rootView,
        @NonNull final AppCompatTextView amount,
        @NonNull final CardView20r card,
        @NonNull final MaterialCardView cardView,
        @NonNull final AppCompatImageView cvAmountCardShadow,
        @NonNull final MaterialCardView dateCard,
        @NonNull final AppCompatTextView id,
        @NonNull final AppCompatTextView lblTransaction,
        @NonNull final AppCompatTextView monthDay,
        @NonNull final AppCompatTextView monthName,
        @NonNull final AppCompatTextView year
    ) {
        // The constructor is private and only bind calls it, after every lookup succeeded, so all
        // fields hold non-null views.
        this.rootView = rootView;
        this.amount = amount;
        this.card = card;
        this.cardView = cardView;
        this.cvAmountCardShadow = cvAmountCardShadow;
        this.dateCard = dateCard;
        this.id = id;
        this.lblTransaction = lblTransaction;
        this.monthDay = monthDay;
        this.monthName = monthName;
        this.year = year;
    }

    @NonNull
    public final ConstraintLayout getRootView() {
        // An even sum throws NullPointerException instead of returning. With bindingBranch 0, next
        // is 7, which is odd, so rootView is returned.
        int next = bindingBranch + 7;
        bindingSeed = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return rootView;
    }

    @NonNull
    public static PaItemTransactionHistoryBinding inflate(@NonNull final LayoutInflater inflater) {
        // Passes a null parent and false, so the inflated view is not attached anywhere.
        int next = bindingBranch + 99;
        bindingSeed = next % 128;
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PaItemTransactionHistoryBinding inflate(
        @NonNull final LayoutInflater inflater,
        @Nullable final ViewGroup parent,
        final boolean attachToParent
    ) {
        int next = bindingBranch + 123;
        bindingSeed = next % 128;
        @NonNull
        final View root;
        // Both branches inflate the same way with attachToParent false. Attaching happens
        // separately below, so the parent only receives the view through addView.
        if (next % 2 == 0) {
            root = inflater.inflate(R.layout.pa_item_transaction_history, parent, false);
        } else {
            root = inflater.inflate(R.layout.pa_item_transaction_history, parent, false);
        }
        // parent must be non-null when attachToParent is true, otherwise addView is called on null
        // and throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
            int attachNext = bindingSeed + 91;
            bindingBranch = attachNext % 128;
        }
        // bind runs after attaching, so the root is already in the parent while its children are
        // looked up.
        PaItemTransactionHistoryBinding binding = PaItemTransactionHistoryBinding.bind(root);
        int bindNext = bindingBranch + 93;
        bindingSeed = bindNext % 128;
        return binding;
    }

    @NonNull
    public static PaItemTransactionHistoryBinding bind(@NonNull final View rootView) {
        // id always holds the resource id of the most recent lookup, so the error message at the
        // end names the first view that was missing.
        int id = R.id.amount;
        final AppCompatTextView amount = (AppCompatTextView)ViewBindings.findChildViewById(rootView, id);
        // The checks are nested, so each lookup runs only if the one before it succeeded. The
        // first null falls through to the exception after the closing braces.
        if (amount != null) {
        id = R.id.card;
        final CardView20r card = (CardView20r)ViewBindings.findChildViewById(rootView, id);
        if (card != null) {
        id = R.id.cardView;
        final MaterialCardView cardView = (MaterialCardView)ViewBindings.findChildViewById(rootView, id);
        if (cardView != null) {
        int next = bindingBranch + 45;
        bindingSeed = next % 128;
        id = R.id.cvAmountCardShadow;
        final AppCompatImageView cvAmountCardShadow = (AppCompatImageView)ViewBindings.findChildViewById(rootView, id);
        if (cvAmountCardShadow != null) {
        id = R.id.date_card;
        final MaterialCardView dateCard = (MaterialCardView)ViewBindings.findChildViewById(rootView, id);
        if (dateCard != null) {
        id = R.id.id;
        // Named id2 because id is already the int variable that tracks the current resource id.
        final AppCompatTextView id2 = (AppCompatTextView)ViewBindings.findChildViewById(rootView, id);
        if (id2 != null) {
        id = R.id.lbl_transaction;
        final AppCompatTextView lblTransaction = (AppCompatTextView)ViewBindings.findChildViewById(rootView, id);
        if (lblTransaction != null) {
        id = R.id.month_day;
        final AppCompatTextView monthDay = (AppCompatTextView)ViewBindings.findChildViewById(rootView, id);
        if (monthDay != null) {
        // If monthNext is even, the method throws before month_name is checked. For example, with
        // bindingBranch 10 the sum is 109, which is odd, so the lookup goes ahead.
        int monthNext = bindingBranch + 99;
        bindingSeed = monthNext % 128;
        if (monthNext % 2 == 0) {
            final AppCompatTextView monthName = (AppCompatTextView)ViewBindings.findChildViewById(rootView, R.id.month_name);
            throw null;
        }
        id = R.id.month_name;
        final AppCompatTextView monthName = (AppCompatTextView)ViewBindings.findChildViewById(rootView, id);
        if (monthName != null) {
        id = R.id.year;
        final AppCompatTextView year = (AppCompatTextView)ViewBindings.findChildViewById(rootView, id);
        if (year != null) {
        // The root is cast to ConstraintLayout, so a root view of any other type raises
        // ClassCastException here.
        return new PaItemTransactionHistoryBinding((ConstraintLayout)rootView, amount, card, cardView, cvAmountCardShadow, dateCard, id2, lblTransaction, monthDay, monthName, year);
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        // getResourceName turns the id of the missing view into its resource name, which forms the
        // tail of the message.
        String message1 = rootView.getResources().getResourceName(id);
        // getPackedPositionGroup(0L) returns 0, so messageLength is 31. This is the number of
        // chars decryptInto keeps from its buffer.
        int messageLength = ExpandableListView.getPackedPositionGroup(0L) + 31;
        int[] encoded = {};
        Object[] decoded = new Object[1];
        // decryptInto writes its String into decoded[0], and the caller reads it back from there.
        decryptInto(messageLength, encoded, decoded);
        // The decoded prefix is interned and the resource name is appended to it.
        String message = ((String) decoded[0]).intern().concat(message1);
        throw new NullPointerException(message);
    }

    // Decodes pairs of ints into chars with a keyed round cipher; the round steps are looked up reflectively.
    private static void decryptInto(int byteCount, int[] indexBuffer, Object[] output) {
        try {
            // arrayUtils carries the working state: the block index and the left and right halves.
            // The reflective round and advance steps receive this same object, so they can read
            // and update it.
            IntArrayUtils arrayUtils = new IntArrayUtils();
            // Scratch space for one block: the high and low 16-bit halves of each of two ints.
            char[] key = new char[4];
            // Two chars are stored per input int, and each block of two ints yields four chars.
            char[] stringBuffer = new char[indexBuffer.length * 2];
            int[] keyCopy = mutationKeys;
            Throwable failure;
            keys: {
                // First pass: each mutationKeys entry is transformed. Any failure jumps out of the
                // keys block to the rethrow code below. The resulting array is used only for its
                // length.
                if (keyCopy != null) {
                    int length = keyCopy.length;
                    int[] tmp = new int[length];
                    for (int i = 0; i < length; i++) {
                        int next = decryptSeed + 81;
                        decryptBranch = next % 128;
                        int mk = keyCopy[i];
                        int intValue;
                        try {
                            Object[] args = {mk};
                            // getCached returns null until the method with this id has been
                            // resolved. In that case resolve is called with arguments computed
                            // from platform calls on constant inputs.
                            Object method = MethodLookup.getCached(-642622809);
                            if (method == null) {
                                int first = ExpandableListView.getPackedPositionGroup(0L) + 511;
                                int second = Color.alpha(0) + 3;
                                char seed = (char) (37197 - ImageFormat.getBitsPerPixel(0));
                                byte tableOffset = (byte) 0;
                                byte tableCount = (byte) tableOffset;
                                method = MethodLookup.resolve(first, second, seed, 1742618425, false,
                                        decodeString(tableOffset, tableCount, (byte) tableCount),
                                        new Class[]{int.class});
                            }
                            intValue = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break keys;
                        }
                        tmp[i] = intValue;
                    }
                    keyCopy = tmp;
                }

                // indexData is sized from the first-pass array but filled from the second pass
                // below.
                int length = keyCopy.length;
                int[] indexData = new int[length];
                // Second pass over mutationKeys. It starts at index 1 or 0 depending on the parity
                // of decryptSeed plus 105. When index 1 is the start, tmp[0] keeps Java's default
                // value of 0.
                int[] mkey = mutationKeys;
                if (mkey != null) {
                    int next = decryptSeed + 105;
                    decryptBranch = next % 128;
                    int[] tmp;
                    int offset;
                    int keyLength;

                    if (next % 2 != 0) {
                        keyLength = mkey.length;
                        tmp = new int[keyLength];
                        offset = 1;
                    } else {
                        keyLength = mkey.length;
                        tmp = new int[keyLength];
                        offset = 0;
                    }

                    // Each entry picks a branch by the parity of decryptBranch plus 61. Both
                    // branches look up the same cached method id and differ only in the arguments
                    // used to resolve it.
                    for (int i = offset; i < keyLength; i++) {
                        int step = decryptBranch + 61;
                        decryptSeed = step % 128;
                        if (step % 2 == 0) {
                            int mk = mkey[i];
                            int intValue;
                            try {
                                Object[] args = {mk};
                                Object method = MethodLookup.getCached(-642622809);
                                if (method == null) {
                                    int first = 511 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                                    int second = TextUtils.getTrimmedLength("") + 3;
                                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                    char seed = (char) (37199 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
                                    byte tableOffset = (byte) 0;
                                    byte tableCount = (byte) tableOffset;
                                    method = MethodLookup.resolve(first, second, seed, 1742618425, false,
                                            decodeString(tableOffset, tableCount, (byte) tableCount),
                                            new Class[]{int.class});
                                }
                                intValue = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                failure = t;
                                break keys;
                            }
                            tmp[i] = intValue;
                        } else {
                            int mk = mkey[i];
                            int intValue;
                            try {
                                Object[] args = {mk};
                                Object method = MethodLookup.getCached(-642622809);
                                if (method == null) {
                                    int first = Color.blue(0) + 511;
                                    int second = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 3;
                                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                    char seed = (char) ((globalActionKeyTimeout < 0L ? -1
                                            : globalActionKeyTimeout == 0L ? 0 : 1) + 37197);
                                    byte tableOffset = (byte) 0;
                                    byte tableCount = (byte) tableOffset;
                                    method = MethodLookup.resolve(first, second, seed, 1742618425, false,
                                            decodeString(tableOffset, tableCount, (byte) tableCount),
                                            new Class[]{int.class});
                                }
                                intValue = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                failure = t;
                                break keys;
                            }
                            tmp[i] = intValue;
                        }
                    }
                    mkey = tmp;
                }

                // Copies the second-pass results into indexData. length comes from the first pass,
                // so both passes must produce arrays of the same size.
                System.arraycopy(mkey, 0, indexData, 0, length);

                arrayUtils.index = 0;
                int next = decryptBranch + 125;
                decryptSeed = next % 128;
                blocks: while (true) {
                    // Each block reads indexBuffer[index] and indexBuffer[index + 1], so index + 1
                    // must still be inside the array.
                    if (arrayUtils.index < indexBuffer.length) {
                        key[0] = (char) (indexBuffer[arrayUtils.index] >> 16);

                        key[1] = (char) (indexBuffer[arrayUtils.index]);

                        key[2] = (char) (indexBuffer[arrayUtils.index + 1] >> 16);

                        key[3] = (char) (indexBuffer[arrayUtils.index + 1]);

                        // Rebuilds each int from its two 16-bit chars, which gives back the input
                        // word.
                        arrayUtils.left = (key[0] << 16) + key[1];

                        arrayUtils.right = (key[2] << 16) + key[3];

                        // indexData is passed to prepare before the rounds of every block and
                        // again after the output is taken.
                        IntArrayUtils.prepare(indexData);

                        // Sixteen Feistel-style rounds. left is xored with key entry i and mixed,
                        // then the reflective call combines it with the state. The old right
                        // becomes left and the call's result becomes right.
                        for (int i = 0; i < 16; i++) {
                            arrayUtils.left ^= indexData[i];

                            int mixed = IntArrayUtils.mix(arrayUtils.left);

                            int intValue;
                            try {
                                Object[] args = new Object[4];
                                args[3] = arrayUtils;
                                args[2] = arrayUtils;
                                args[1] = mixed;
                                args[0] = arrayUtils;
                                Object method = MethodLookup.getCached(1115630962);
                                if (method == null) {
                                    int first = 535 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                    int second = (currentThreadTimeMillis < -1L ? -1
                                            : currentThreadTimeMillis == -1L ? 0 : 1) + 2;
                                    char seed = (char) TextUtils.indexOf("", "", 0);
                                    byte tableOffset = (byte) 0;
                                    byte tableCount = (byte) tableOffset;
                                    method = MethodLookup.resolve(first, second, seed, -65845012, false,
                                            decodeString(tableOffset, tableCount, (byte) (tableCount + 1)),
                                            new Class[]{Object.class, int.class, Object.class, Object.class});
                                }
                                intValue = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                failure = t;
                                break blocks;
                            }

                            arrayUtils.left = arrayUtils.right;

                            arrayUtils.right = intValue;
                        }

                        // Swapping the halves after the last round undoes that round's rotation.
                        // Entries 16 and 17 are then xored in, so indexData needs at least 18
                        // entries.
                        int temp = arrayUtils.left;

                        arrayUtils.left = arrayUtils.right;

                        arrayUtils.right = temp;

                        arrayUtils.right ^= indexData[16];

                        arrayUtils.left ^= indexData[17];

                        int left = arrayUtils.left;
                        int right = arrayUtils.right;
                        key[0] = (char) (arrayUtils.left >>> 16);

                        key[1] = (char) (arrayUtils.left);

                        key[2] = (char) (arrayUtils.right >>> 16);

                        key[3] = (char) (arrayUtils.right);

                        IntArrayUtils.prepare(indexData);
                        // The block at position k fills chars 2k through 2k+3 of stringBuffer.
                        stringBuffer[arrayUtils.index * 2] = key[0];

                        stringBuffer[arrayUtils.index * 2 + 1] = key[1];

                        stringBuffer[arrayUtils.index * 2 + 2] = key[2];

                        stringBuffer[arrayUtils.index * 2 + 3] = key[3];

                        // Advances the block position
                        try {
                            // The advance step receives the state object twice. After it returns,
                            // continue re-checks index against indexBuffer.length.
                            Object[] args = {arrayUtils, arrayUtils};
                            Object method = MethodLookup.getCached(-286704317);
                            if (method == null) {
                                method = MethodLookup.resolve((ViewConfiguration.getEdgeSlop() >> 16) + 24,
                                        TextUtils.indexOf("", "", 0) + 6,
                                        (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 10249), 1350916317,
                                        false, "", new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable t) {
                            failure = t;
                            break;
                        }
                    }

                    // Keeps the first byteCount chars of the buffer. output[0] is the method's
                    // only result.
                    output[0] = new String(stringBuffer, 0, byteCount);
                    return;
                }
            }
            // Exceptions thrown inside a method called through Method.invoke arrive wrapped in
            // InvocationTargetException. Rethrowing the cause passes on the underlying exception
            // when there is one.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // Everything caught here is rethrown unchanged as unchecked, so callers never see a
            // checked exception.
            throw sneakyThrow(thrown);
        }
    }

    @NonNull
    private static String decodeString(final short offset, final byte count, final int base) {
        // value starts at base plus 100, and each further byte adds the next delta read from
        // stringTable. Reading starts at offset*3+4, and count*3+1 bytes are produced.
        int value = base + 100;
        int position = offset * 3 + 4;
        int last = count * 3;

        byte[] stringData = stringTable;

        byte[] bytes = new byte[last + 1];

        int i;

        if (stringData == null) {
            i = 0;
            int nextPosition = position;
            nextPosition++;
            value = position + value;
            position = nextPosition;
        } else {
            i = 0;
        }

        while (true) {
            // The byte is written before the end check, so even count 0 returns a one-byte string.
            bytes[i] = (byte) value;
            if (i == last) {
                // The constructor String(byte[], int hibyte) builds each char as hibyte shifted
                // left 8 bits, or-ed with the byte masked to 8 bits. With hibyte 0, the chars are
                // 0 to 255.
                return new String(bytes, 0);
            }
            // Deltas are read one after another, so position must stay within stringTable until
            // last is reached.
            byte delta = stringData[position];
            i++;
            position++;
            value += delta;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so thrown propagates as is. The RuntimeException
        // return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }


    /**
     * Delta bytes read by decodeString, starting at offset*3+4.
     */
    private static final byte[] stringTable = { };

    private static final int stringTableSize = 198;
}
