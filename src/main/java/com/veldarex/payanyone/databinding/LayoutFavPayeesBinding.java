/*
 * Binds the layout_fav_payees layout, whose root is a ConstraintLayout holding a text view and a
 * RecyclerView. Both inflate overloads inflate the layout and hand the root to bind. bind finds
 * each child by id or throws NullPointerException with a decoded prefix and the missing id's
 * resource name. decode treats its input as pairs of chars and runs each pair through 16 rounds,
 * each round replacing the second char and then the first through a reflectively resolved four-int
 * helper keyed by the static key chars. A second helper then advances the shared position, and the
 * result is cut to the requested length.
 */
package com.veldarex.payanyone.databinding;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldarex.payanyone.R;

import java.lang.reflect.Method;

import app.reflect.CounterHolder;
import reflect.MethodLookup;

public final class LayoutFavPayeesBinding implements ViewBinding {
    private static final byte[] NAME_BYTES = {};
    private static final int NAME_SEED;
    private static int decodeTick;
    private static int decodeTock;
    private static int callTick;
    private static int callTock;
    /**
     * secondMixKey and secondRoundKey are used in the half-round that recomputes the first char of
     * a pair from the freshly updated second char.
     */
    private static char secondMixKey;
    private static char secondRoundKey;
    /**
     * firstMixKey and firstRoundKey are used in the half-round that recomputes the second char of
     * a pair from the current first char.
     */
    private static char firstMixKey;
    private static char firstRoundKey;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView favouritesText;

    @NonNull
    public final RecyclerView recyclerviewFavouritePayees;

    static {
        NAME_SEED = 50;
        decodeTick = 0;
        decodeTock = 1;
        callTick = 0;
        callTock = 1;
        secondMixKey = '\u18f8';
        secondRoundKey = '\u77fd';
        firstMixKey = '\u43cb';
        firstRoundKey = '\ueb79';
    }

    /**
     * Private, so instances come only from bind, once both child views have been found.
     */
    private LayoutFavPayeesBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView favouritesText,
            @NonNull RecyclerView recyclerviewFavouritePayees) {
        this.rootView = rootView;
        this.favouritesText = favouritesText;
        this.recyclerviewFavouritePayees = recyclerviewFavouritePayees;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        int next = callTock + 15;
        callTick = next % 128;
        int parity = next % 2;
        // Returns the view given to bind, already cast to ConstraintLayout there.
        ConstraintLayout rootView = this.rootView;
        if (parity != 0) {
            int crash = 80 / 0;
        }
        return rootView;
    }

    @NonNull
    public static LayoutFavPayeesBinding inflate(@NonNull LayoutInflater inflater) {
        int next = callTock + 73;
        callTick = next % 128;
        // Uses no parent and no attaching, so the caller receives a detached root and must place
        // it in a view hierarchy.
        LayoutFavPayeesBinding binding = inflate(inflater, null, false);
        int after = callTick + 5;
        callTock = after % 128;
        if (after % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return binding;
    }

    @NonNull
    public static LayoutFavPayeesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        int next = callTock + 97;
        callTick = next % 128;
        View root;
        if (next % 2 != 0) {
            // Both branches inflate without attaching. Attaching is done below by addView, so the
            // returned root is always the layout's own root view.
            root = inflater.inflate(R.layout.layout_fav_payees, parent, false);
            if (!attachToParent) {
                return bind(root);
            }
        } else {
            root = inflater.inflate(R.layout.layout_fav_payees, parent, false);
            if (!attachToParent) {
                return bind(root);
            }
        }
        int after = callTock + 89;
        callTick = after % 128;
        // Only reached with attachToParent true; a null parent here throws NullPointerException.
        parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static LayoutFavPayeesBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block lets each failed lookup jump straight to the error path, with id
        // naming the lookup that failed. For example, a missing RecyclerView leaves id at
        // R.id.recyclerview_favourite_payees.
        missingId: {
            id = R.id.favourites_text;
            AppCompatTextView favouritesText = ViewBindings.findChildViewById(rootView, id);
            if (favouritesText == null) {
                break missingId;
            }

            int next = callTock + 25;
            callTick = next % 128;

            id = R.id.recyclerview_favourite_payees;
            RecyclerView recyclerviewFavouritePayees = ViewBindings.findChildViewById(rootView, id);
            if (recyclerviewFavouritePayees == null) {
                break missingId;
            }

            // The cast requires the root to be a ConstraintLayout; any other type throws
            // ClassCastException.
            LayoutFavPayeesBinding binding = new LayoutFavPayeesBinding((ConstraintLayout) rootView, favouritesText,
                    recyclerviewFavouritePayees);
            int after = callTock + 107;
            callTick = after % 128;
            if (after % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return binding;
        }
        String missingId = rootView.getResources().getResourceName(id);
        // TextUtils.indexOf returns -1 when the char is not found, which is always the case in an
        // empty string, so length is 31.
        int length = TextUtils.indexOf("", '0', 0) + 32;
        char[] message = {};
        Object[] result = new Object[1];
        decode(length, message, result);
        throw new NullPointerException(((String) result[0]).intern().concat(missingId));
    }

    // Decodes an encrypted string, two characters per block, into result[0].
    private static void decode(int length, char[] input, Object[] result) {
        try {
            // The holder's index is shared with the helper that advances through the input, so
            // that helper decides the step between pairs.
            CounterHolder position = new CounterHolder();
            char[] decoded = new char[input.length];
            position.index = 0;
            char[] pair = new char[2];
            int tick = decodeTock + 105;
            decodeTick = tick % 128;
            // Each pass reads input[index] and input[index + 1]. The input therefore needs an even
            // length, or the second read goes out of bounds.
            while (position.index < input.length) {
                int step = decodeTick + 31;
                decodeTock = step % 128;
                pair[0] = input[position.index];
                pair[1] = input[position.index + 1];
                // sum starts at a fixed value for every pair and drops by a fixed step after each
                // of the 16 rounds, so all pairs see the same sequence of sums.
                int sum = 58224;
                int round = 0;
                while (true) {
                    Throwable error;
                    failed: {
                        if (round < 16) {
                            int roundTick = decodeTock + 83;
                            decodeTick = roundTick % 128;
                            char right = pair[1];
                            char left = pair[0];
                            // Since + binds tighter than ^, this is (left + sum) XOR ((left << 4)
                            // + k). Here k is the low 16 bits of firstMixKey XOR the long
                            // constant, kept by the casts to int and then char.
                            int leftMix = left + sum ^ (left << 4) + (char) (int) (firstMixKey ^ 0x6ca76092893fc2dL);
                            int leftShift = left >>> 5;
                            char rightKey = firstRoundKey;
                            char newRight;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) rightKey;
                                args[2] = leftShift;
                                args[1] = leftMix;
                                args[0] = (int) right;
                                Object method = MethodLookup.cached(-1840227751);
                                if (method == null) {
                                    int lookupId = TextUtils.indexOf("", "") + 392;
                                    int lookupSize = 10 - KeyEvent.keyCodeFromString("");
                                    char flag = (char) (52783 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
                                    byte lengthKey = (byte) 0;
                                    byte indexKey = (byte) lengthKey;
                                    method = MethodLookup.resolve(lookupId, lookupSize, flag, 742145991, false,
                                            methodName(lengthKey, indexKey, (byte) (indexKey + 1)),
                                            new Class[]{int.class, int.class, int.class, int.class});
                                }
                                // The helper combines the old second char with the mix value, the
                                // shifted left char and the round key; its boxed result is unboxed
                                // as a Character.
                                newRight = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break failed;
                            }
                            pair[1] = newRight;
                            char currentLeft = pair[0];
                            // Same mix as above, but computed from the second char just replaced.
                            // This order is needed because the first char's update depends on the
                            // new second char, not the old one.
                            int rightMix = newRight + sum
                                    ^ (newRight << 4) + (char) (int) (secondMixKey ^ 0x6ca76092893fc2dL);
                            int rightShift = newRight >>> 5;
                            char leftKey = secondRoundKey;
                            char newLeft;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) leftKey;
                                args[2] = rightShift;
                                args[1] = rightMix;
                                args[0] = (int) currentLeft;
                                Object method = MethodLookup.cached(-1840227751);
                                if (method == null) {
                                    int lookupId = 392 - Color.blue(0);
                                    float complexToFloat = TypedValue.complexToFloat(0);
                                    int lookupSize = 10 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                                    char flag = (char) (ImageFormat.getBitsPerPixel(0) + 52784);
                                    byte lengthKey = (byte) 0;
                                    byte indexKey = (byte) lengthKey;
                                    method = MethodLookup.resolve(lookupId, lookupSize, flag, 742145991, false,
                                            methodName(lengthKey, indexKey, (byte) (indexKey + 1)),
                                            new Class[]{int.class, int.class, int.class, int.class});
                                }
                                newLeft = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break failed;
                            }
                            pair[0] = newLeft;
                            // The sum update and round count happen only after both halves
                            // succeed; a failing helper jumps to the error path instead.
                            sum -= 40503;
                            round++;
                            continue;
                        }
                        // After 16 rounds the pair is written back to the same two positions it
                        // was read from, so the output keeps the input's order.
                        decoded[position.index] = pair[0];
                        decoded[position.index + 1] = pair[1];
                        try {
                            Object[] args = {position, position};
                            Object method = MethodLookup.cached(874239138);
                            if (method == null) {
                                int lookupId = Color.rgb(0, 0, 0) + 16777624;
                                int lookupSize = (ViewConfiguration.getLongPressTimeout() >> 16) + 6;
                                char flag = (char) (ExpandableListView.getPackedPositionChild(0L) + 1);
                                byte lengthKey = (byte) 0;
                                byte indexKey = (byte) lengthKey;
                                method = MethodLookup.resolve(lookupId, lookupSize, flag, -1971867332, false,
                                        methodName(lengthKey, indexKey, (byte) indexKey),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                            // This break leaves the round loop for the next pair only after the
                            // position helper has succeeded. Any failure falls through to the
                            // unwrapping below.
                            break;
                        } catch (Throwable e) {
                            error = e;
                        }
                    }
                    // Method.invoke wraps helper exceptions in InvocationTargetException, so the
                    // underlying cause is rethrown when present.
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
            }
            // Keeps only the first length chars of the result; decoded must hold at least that
            // many, or the String constructor throws StringIndexOutOfBoundsException.
            result[0] = new String(decoded, 0, length);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Builds the name used to resolve a helper method.
    private static String methodName(int lengthKey, short indexKey, byte valueKey) {
        // The name has 1 - lengthKey * 2 bytes. Its first byte is 121 - valueKey * 3, and each
        // later byte adds the next table entry after index. For example, lengthKey 0 gives a
        // single byte and the table is never read.
        byte[] table = NAME_BYTES;
        int index = 3 - indexKey * 4;
        int value = 121 - valueKey * 3;
        int doubled = lengthKey * 2;
        byte[] name = new byte[1 - doubled];
        int last = 0 - doubled;
        int pos;
        if (table == null) {
            pos = 0;
            value = last + value;
        } else {
            pos = 0;
        }
        while (true) {
            name[pos] = (byte) value;
            if (pos == last) {
                // String(byte[], int) with a high byte of 0 turns each byte into one char holding
                // its unsigned value.
                return new String(name, 0);
            }
            pos++;
            index++;
            value += table[index];
        }
    }

    // Rethrows any throwable without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast is erased, so the throwable escapes unchanged while the return type
        // lets callers write "throw rethrow(t)".
        throw (T) thrown;
    }
}
