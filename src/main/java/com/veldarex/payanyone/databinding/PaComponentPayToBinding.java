/*
 * Binds the child views of the R.layout.pa_component_pay_to layout to typed fields. The inflate
 * methods inflate the layout and pass the root to bind, which looks up each child by id and only
 * builds an instance once every lookup is non-null. If a lookup fails, the resource name of the
 * missing id is appended to a prefix produced by decode and thrown as a NullPointerException.
 * decode slices a string out of charTable and transforms it character by character through methods
 * that MethodLookup resolves and invokes reflectively. All of this runs through static counters
 * held modulo 128: counterA and counterB are touched by the binding methods, and slotIndex and
 * altSlotIndex only by decode.
 */
package com.veldarex.payanyone.databinding;

import android.graphics.PointF;
import android.media.AudioTrack;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldarex.payanyone.R;
import com.veldarex.shared.customviews.CardView28r;

import java.lang.reflect.Method;

import app.reflect.IntHolder2;
import reflect.MethodLookup;

public final class PaComponentPayToBinding implements ViewBinding {

    /**
     * The account number text.
     */
    public final AppCompatTextView accountNumber;

    /**
     * Set by bind to the child with id R.id.an, and never null once an instance exists.
     */
    public final AppCompatTextView an;

    /**
     * The arrow.
     */
    public final AppCompatImageView arrow;

    /**
     * Child with id R.id.bank, looked up in bind after the arrow and before bankName.
     */
    public final AppCompatTextView bank;

    /**
     * Child with id R.id.bankName, which bind requires to be non-null before it moves on to the
     * card.
     */
    public final AppCompatTextView bankName;

    /**
     * Child with id R.id.card, cast to CardView28r, so the layout must declare that view type
     * under this id.
     */
    public final CardView28r card;

    /**
     * The name text.
     */
    public final AppCompatTextView name;

    /**
     * The view given to bind, cast to ConstraintLayout, and the value that getRootView and getRoot
     * return.
     */
    private final ConstraintLayout rootView;

    /**
     * Child with id R.id.parent inside the root, not the root itself and not the ViewGroup passed
     * to inflate.
     */
    public final ConstraintLayout parent;

    /**
     * Holds the increments that buildName adds to each byte after the first, read from an index
     * that starts at 4 or later.
     */
    private static final byte[] dataBytes = {};

    private static final int keyLength;

    /**
     * Written only in decode, always as a value modulo 128.
     */
    private static int slotIndex;

    /**
     * Read in decode to feed slotIndex and rewritten there in the shift loop, always modulo 128.
     */
    private static int altSlotIndex;

    /**
     * Shared by getRoot, getRootView, inflate and bind, and kept in 0..127 because every write
     * takes % 128 of a non-negative sum.
     */
    private static int counterA;

    private static int counterB;

    /**
     * Source characters for decode, where each one is mapped through a reflectively resolved
     * one-int method before the requested slice is copied out.
     */
    private static char[] charTable;

    static {
        // Sets the starting counter values, which the worked examples in getRoot, getRootView and
        // the one-argument inflate assume.
        keyLength = 24;
        PaComponentPayToBinding.slotIndex = 0;
        PaComponentPayToBinding.altSlotIndex = 1;
        PaComponentPayToBinding.counterA = 0;
        PaComponentPayToBinding.counterB = 1;
        PaComponentPayToBinding.charTable = new char[] {};
    }

    /**
     * Satisfies the ViewBinding contract by returning the same ConstraintLayout as getRootView.
     */
    @Override
    public final @NonNull View getRoot() {
        // Starting from counterA = 0, counterB becomes 43 here, and nextCounter below is 83, which
        // is odd, so the root is returned.
        int counter = PaComponentPayToBinding.counterA + 43;
        PaComponentPayToBinding.counterB = counter % 128;
        ConstraintLayout root = getRootView();
        int nextCounter = PaComponentPayToBinding.counterA + 83;
        PaComponentPayToBinding.counterB = nextCounter % 128;
        if (nextCounter % 2 == 0) {
            throw null;
        }
        return root;
    }

    /**
     * Returns the stored root. With counterB at its initial 1, counter is 8, which is even, so
     * counterA becomes 8 and counterB becomes 9.
     */
    public final ConstraintLayout getRootView() {
        int counter = PaComponentPayToBinding.counterB + 7;
        int nextCounter = counter % 128;
        PaComponentPayToBinding.counterA = nextCounter;
        if (counter % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        ConstraintLayout rootView = this.rootView;
        nextCounter++;
        PaComponentPayToBinding.counterB = nextCounter % 128;
        return rootView;
    }

    /**
     * Private, because only bind creates instances, and only after every view has been found
     * non-null.
     */
    private PaComponentPayToBinding(ConstraintLayout rootView, AppCompatTextView accountNumber, AppCompatTextView an, AppCompatImageView arrow, AppCompatTextView bank, AppCompatTextView bankName, CardView28r card, AppCompatTextView name, ConstraintLayout parent) {
        super();
        this.rootView = rootView;
        this.accountNumber = accountNumber;
        this.an = an;
        this.arrow = arrow;
        this.bank = bank;
        this.bankName = bankName;
        this.card = card;
        this.name = name;
        this.parent = parent;
    }

    /**
     * Passes no parent. With counterA = 0 the sum is 73, which is odd, so attachToParent is false
     * and the inflated view is bound without being added anywhere.
     */
    public static @NonNull PaComponentPayToBinding inflate(@NonNull LayoutInflater inflater) {
        int counter = PaComponentPayToBinding.counterA + 73;
        PaComponentPayToBinding.counterB = counter % 128;
        return PaComponentPayToBinding.inflate(inflater, null, counter % 2 == 0);
    }

    /**
     * When attachToParent is false, the inflated view is bound at once. Otherwise the view is
     * added to parent, which must then be non-null, before binding.
     */
    public static @NonNull PaComponentPayToBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        int counter = PaComponentPayToBinding.counterA + 99;
        PaComponentPayToBinding.counterB = counter % 128;
        View view;
        if (counter % 2 == 0) {
            view = inflater.inflate(R.layout.pa_component_pay_to, parent, true);
            if (!attachToParent) {
                return PaComponentPayToBinding.bind(view);
            }
        } else {
            // Inflating with attachToRoot false makes LayoutInflater return the layout's own root
            // rather than parent, and that root is what bind expects.
            view = inflater.inflate(R.layout.pa_component_pay_to, parent, false);
            if (!attachToParent) {
                return PaComponentPayToBinding.bind(view);
            }
        }
        int nextCounter = PaComponentPayToBinding.counterA + 49;
        PaComponentPayToBinding.counterB = nextCounter % 128;
        if (nextCounter % 2 == 0) {
            parent.addView(view);
            int unusedQuotient = 93 / 0;
        } else {
            // The inflated root is attached by hand so that bind still receives the layout root
            // and not the parent.
            parent.addView(view);
        }
        // Binding after addView means the returned binding wraps a view that already sits in
        // parent.
        return PaComponentPayToBinding.bind(view);
    }

    /**
     * Each lookup sits inside the previous non-null check, so only a complete set of views reaches
     * the constructor. Any missing view leaves the labelled block and falls through to the error
     * path with id still naming that view.
     */
    public static @NonNull PaComponentPayToBinding bind(@NonNull View rootView) {
        // id is reassigned before every lookup, so on failure it always holds the id of the first
        // view that came back null.
        int id = R.id.account_number;
        AppCompatTextView accountNumber = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        // Leaving this block, by a break or by a failed check, always ends at the
        // NullPointerException below, never at a partly built binding.
        missingId: {
            if (accountNumber != null) {
                id = R.id.an;
                AppCompatTextView an = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                if (an != null) {
                    id = R.id.arrow;
                    AppCompatImageView arrow = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                    if (arrow != null) {
                        int counter = PaComponentPayToBinding.counterA + 7;
                        PaComponentPayToBinding.counterB = counter % 128;
                        if (counter % 2 == 0) {
                            AppCompatTextView bank = (AppCompatTextView) ViewBindings.findChildViewById(rootView,
                                    R.id.bank);
                            throw null;
                        }
                        // id must be updated before this lookup, or a missing bank would be
                        // reported under the arrow's name.
                        id = R.id.bank;
                        AppCompatTextView bank = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                        if (bank != null) {
                            int bankCounter = PaComponentPayToBinding.counterA + 75;
                            PaComponentPayToBinding.counterB = bankCounter % 128;
                            AppCompatTextView bankName;
                            if (bankCounter % 2 == 0) {
                                id = R.id.bankName;
                                bankName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                int unusedQuotient = 58 / 0;
                                if (bankName == null) {
                                    break missingId;
                                }
                            } else {
                                // Sets id first for the same reason, so that a null bankName
                                // reports R.id.bankName.
                                id = R.id.bankName;
                                bankName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                if (bankName == null) {
                                    break missingId;
                                }
                            }
                            // The card is cast to CardView28r, so a view of another class under
                            // this id throws ClassCastException rather than taking the null path.
                            id = R.id.card;
                            CardView28r card = (CardView28r) ViewBindings.findChildViewById(rootView, id);
                            if (card != null) {
                                id = R.id.name;
                                AppCompatTextView name = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                if (name != null) {
                                    int nameCounter = PaComponentPayToBinding.counterA + 95;
                                    PaComponentPayToBinding.counterB = nameCounter % 128;
                                    if (nameCounter % 2 == 0) {
                                        ConstraintLayout parent = (ConstraintLayout) ViewBindings.findChildViewById(rootView,
                                                R.id.parent);
                                        throw null;
                                    }
                                    // This looks up the inner view with id R.id.parent, which
                                    // becomes the parent field.
                                    id = R.id.parent;
                                    ConstraintLayout parent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                    if (parent != null) {
                                        // The root must itself be a ConstraintLayout, or this cast
                                        // throws ClassCastException.
                                        ConstraintLayout root = (ConstraintLayout) rootView;
                                        PaComponentPayToBinding binding = new PaComponentPayToBinding(root, accountNumber,
                                                an, arrow, bank, bankName, card, name, parent);
                                        int resultCounter = PaComponentPayToBinding.counterB + 65;
                                        PaComponentPayToBinding.counterA = resultCounter % 128;
                                        return binding;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the full package:type/entry form of the id, and throws
        // Resources.NotFoundException if the id is unknown.
        String resourceName = rootView.getResources().getResourceName(id);
        int[] keys = {};
        byte[] flags = {};
        Object[] result = new Object[1];
        // decode writes its string into result[0], which becomes the message prefix.
        PaComponentPayToBinding.decode(keys, flags, false, result);
        // The decoded prefix is interned and the missing view's resource name is appended to it.
        String message = ((String) result[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    /**
     * Decodes a string out of the character table with the given keys and stores it in {@code result[0]}.
     */
    private static void decode(int[] keys, byte[] flags, boolean reverse, Object[] result) {
        try {
            // The loop below never increments index.value itself and relies on the reflectively
            // invoked method to change it. The holder object is what lets that call update the
            // index.
            IntHolder2 index = new IntHolder2();
            int offset = keys[0];
            int length = keys[1];
            int shift = keys[2];
            int rotation = keys[3];
            char[] table = PaComponentPayToBinding.charTable;
            Throwable failure;
            failed: {
                // Each character of the table is mapped one by one. The Method is looked up in the
                // MethodLookup cache first, and only on a miss are resolve's arguments computed
                // from platform calls on zero or empty inputs.
                if (table != null) {
                    int tableLength = table.length;
                    char[] decodedTable = new char[tableLength];
                    for (int position = 0; position < tableLength; position++) {
                        char source = table[position];
                        char decodedChar;
                        try {
                            Object[] arguments = {(int) source};
                            Object method = MethodLookup.findCached(848394456);
                            if (method == null) {
                                float zeroLength = PointF.length(0.0F, 0.0F);
                                int first = 78 - (zeroLength > 0.0F ? 1 : zeroLength == 0.0F ? 0 : -1);
                                int second = View.resolveSizeAndState(0, 0, 0) + 6;
                                float minVolume = AudioTrack.getMinVolume();
                                char seed = (char) (10756 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
                                byte base = (byte) 2;
                                byte start = (byte) (base - 2);
                                method = MethodLookup.resolve(first, second, seed, -1929568954, false,
                                        PaComponentPayToBinding.buildName(base, start, (byte) start),
                                        new Class[]{int.class});
                            }
                            // A null receiver means a static method, whose result is unboxed as a
                            // Character. Any throwable is kept in failure and breaks out of the
                            // whole decode.
                            decodedChar = (Character) ((Method) method).invoke(null, arguments);
                        } catch (Throwable e) {
                            failure = e;
                            break failed;
                        }
                        decodedTable[position] = decodedChar;
                    }
                    table = decodedTable;
                }
                char[] chars = new char[length];
                // Copies length characters starting at offset, so offset + length must not exceed
                // the table length or arraycopy throws IndexOutOfBoundsException.
                System.arraycopy(table, offset, chars, 0, length);
                // For each position, flags picks one of two two-argument methods. Both take the
                // current character and the previously decoded one, starting from '\0', so each
                // output depends on the one before it. flags needs at least length entries.
                if (flags != null) {
                    int counter = PaComponentPayToBinding.altSlotIndex + 89;
                    PaComponentPayToBinding.slotIndex = counter % 128;
                    char[] decoded = new char[length];
                    index.value = 0;
                    char previous = '\0';
                    while (index.value < length) {
                        if (flags[index.value] == 1) {
                            int flagCounter = PaComponentPayToBinding.altSlotIndex + 63;
                            PaComponentPayToBinding.slotIndex = flagCounter % 128;
                            int current = index.value;
                            char source = chars[index.value];
                            char decodedChar;
                            try {
                                Object[] arguments = new Object[2];
                                arguments[1] = (int) previous;
                                arguments[0] = (int) source;
                                Object method = MethodLookup.findCached(-712647920);
                                if (method == null) {
                                    int first = View.resolveSize(0, 0) + 484;
                                    int second = Gravity.getAbsoluteGravity(0, 0) + 6;
                                    double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                    char seed = (char) (33512 - (degrees > 0.0 ? 1
                                            : degrees == 0.0 ? 0 : -1));
                                    byte base = (byte) 0;
                                    byte start = (byte) base;
                                    method = MethodLookup.resolve(first, second, seed, 1810480782, false,
                                            PaComponentPayToBinding.buildName(base, start, (byte) start),
                                            new Class[]{int.class, int.class});
                                }
                                decodedChar = (Character) ((Method) method).invoke(null, arguments);
                            } catch (Throwable e) {
                                failure = e;
                                break failed;
                            }
                            decoded[current] = decodedChar;
                        } else {
                            int current = index.value;
                            char source = chars[index.value];
                            char decodedChar;
                            try {
                                Object[] arguments = new Object[2];
                                arguments[1] = (int) previous;
                                arguments[0] = (int) source;
                                Object method = MethodLookup.findCached(2099920266);
                                if (method == null) {
                                    method = MethodLookup.resolve((KeyEvent.getMaxKeyCode() >> 16) + 72,
                                            TextUtils.indexOf("", '0', 0, 0) + 7,
                                            (char) (18000 - MotionEvent.axisFromString("")), -1018800108, false, "",
                                            new Class[]{int.class, int.class});
                                }
                                decodedChar = (Character) ((Method) method).invoke(null, arguments);
                            } catch (Throwable e) {
                                failure = e;
                                break failed;
                            }
                            decoded[current] = decodedChar;
                        }
                        // The character just decoded becomes the chaining input for the next
                        // position.
                        previous = decoded[index.value];
                        // Advances the index held by the holder.
                        try {
                            Object[] arguments = {index, index};
                            Object method = MethodLookup.findCached(541561906);
                            if (method == null) {
                                int first = 508 - AndroidCharacter.getMirror('0');
                                int second = 6 - (KeyEvent.getMaxKeyCode() >> 16);
                                char seed = (char) (TextUtils.indexOf("", "", 0) + 54379);
                                byte base = (byte) 1;
                                byte start = (byte) (base - 1);
                                method = MethodLookup.resolve(first, second, seed, -1641287252, false,
                                        PaComponentPayToBinding.buildName(base, start, (byte) start),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, arguments);
                        } catch (Throwable e) {
                            failure = e;
                            break failed;
                        }
                    }
                    chars = decoded;
                }
                // Rotates left by rotation places, which must not exceed length. For example, with
                // length 5 and rotation 2, "abcde" becomes "cdeab": copy[0..1] lands at 3..4 and
                // copy[2..4] lands at 0..2.
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int split = length - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                }
                // Reverses the whole buffer, so "cdeab" becomes "baedc".
                if (reverse) {
                    char[] reversed = new char[length];
                    index.value = 0;
                    while (index.value < length) {
                        int counter = PaComponentPayToBinding.altSlotIndex + 53;
                        PaComponentPayToBinding.slotIndex = counter % 128;
                        reversed[index.value] = chars[length - index.value - 1];
                        index.value++;
                    }
                    chars = reversed;
                }
                // Subtracts keys[2] from every character, so 'd' (100) with a shift of 3 becomes
                // 'a' (97). char arithmetic wraps modulo 65536.
                if (shift > 0) {
                    index.value = 0;
                    while (index.value < length) {
                        int counter = PaComponentPayToBinding.slotIndex + 21;
                        PaComponentPayToBinding.altSlotIndex = counter % 128;
                        chars[index.value] = (char) (chars[index.value] - keys[2]);
                        index.value++;
                    }
                }
                result[0] = new String(chars);
                return;
            }
            // Method.invoke wraps exceptions from the target in InvocationTargetException, so the
            // cause is thrown when one exists, to surface the original error.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw PaComponentPayToBinding.rethrow(thrown);
        }
    }

    /**
     * Builds a String of count * 3 + 1 bytes, so count 2 gives 7. The first byte is base * 2 +
     * 102, and each later byte adds the next dataBytes entry, reading from index * 4 + 4. new
     * String(bytes, 0) maps each byte to a char with a zero high byte.
     */
    private static String buildName(byte base, int index, short count) {
        int size = count * 3 + 1;
        int position = index * 4 + 4;
        byte[] data = PaComponentPayToBinding.dataBytes;
        int value = base * 2 + 102;
        byte[] bytes = new byte[size];
        int written;
        if (data == null) {
            written = 0;
            value = size + value;
            position++;
        } else {
            written = 0;
        }
        while (true) {
            bytes[written] = (byte) value;
            if (++written == size) {
                return new String(bytes, 0);
            }
            value += data[position];
            position++;
        }
    }

    /**
     * Because of erasure, the cast to T is unchecked and lets any checked Throwable escape without
     * a throws clause. The RuntimeException return type lets callers write throw rethrow(x), so
     * the compiler sees that the path ends.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
