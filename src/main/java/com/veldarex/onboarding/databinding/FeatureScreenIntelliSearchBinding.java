/*
 * Binds the views of the feature_screen_intelli_search layout: inflate creates the layout and
 * hands it to bind, which finds the image and two text children by id and wraps them, with the
 * root ConstraintLayout, in a holder whose fields are final. If a child is missing, bind builds an
 * error message through decode, which assembles text by calling methods looked up by reflection,
 * and throws NullPointerException with the missing view's resource name appended. Most methods
 * also step shared static counters modulo 128; the counters hold no view state and are updated
 * without synchronization.
 */
package com.veldarex.onboarding.databinding;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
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

import com.veldarex.onboarding.R;

import java.lang.reflect.Method;

import app.reflect.CharIntHolder;
import reflect.MethodLookup;

public final class FeatureScreenIntelliSearchBinding implements ViewBinding {
    private static final byte[] NAME_TABLE = {};
    private static final int TABLE_SEED = 151;
    /**
     * The decode counters, like flowCount and flowTurn below, start non-negative and only ever
     * take a non-negative sum modulo 128, so they stay within 0..127.
     */
    private static int decodeCount = 0;
    private static int decodeTurn = 1;
    private static int flowCount = 0;
    private static int flowTurn = 1;
    /**
     * These three keys are each XORed with the same 64-bit mask inside decode before being mixed
     * into every decoded character.
     */
    private static long keyLong = 4970463725918451325L;
    private static int keyInt = -1873447299;
    private static char keyChar = '\u4db3';
    /**
     * Set once by the private constructor, and returned by both getRoot and getRootLayout.
     */
    private final ConstraintLayout rootView;
    public final ImageView ivImage;
    public final TextView tvSubTitle;
    public final TextView tvTitle;

    @Override
    public final View getRoot() {
        // Starting from flowCount 0, this sets flowTurn to 113; getRootLayout then moves the
        // counters again before the result comes back.
        int next = flowCount + 113;
        flowTurn = next % 128;
        ConstraintLayout root = getRootLayout();
        int after = flowTurn + 95;
        flowCount = after % 128;
        if (after % 2 != 0) {
            int trap = 64 / 0;
        }
        return root;
    }

    /**
     * Private, so instances are only made by bind after all three children have been found.
     */
    private FeatureScreenIntelliSearchBinding(ConstraintLayout constraintLayout, ImageView imageView, TextView textView, TextView textView2) {
        this.rootView = constraintLayout;
        this.ivImage = imageView;
        this.tvSubTitle = textView;
        this.tvTitle = textView2;
    }

    public final ConstraintLayout getRootLayout() {
        // Worked example from fresh counters: next is 21, so flowTurn becomes 21, then after is 44
        // and flowCount becomes 44; the returned layout does not depend on them.
        int next = flowCount + 21;
        int turn = flowTurn = next % 128;
        ConstraintLayout constraintLayout = this.rootView;
        int after = turn + 23;
        flowCount = after % 128;
        return constraintLayout;
    }

    public static FeatureScreenIntelliSearchBinding inflate(LayoutInflater layoutInflater) {
        int next = flowTurn + 1;
        flowCount = next % 128;
        // Delegates with no parent and no attaching, so the returned root has no parent.
        return inflate(layoutInflater, null, false);
    }

    public static FeatureScreenIntelliSearchBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        int next = flowCount + 93;
        flowTurn = next % 128;
        // Inflates with attachToRoot false even when a parent is given, so the parent only
        // supplies layout params here, and attaching is done separately below.
        View inflate = layoutInflater.inflate(R.layout.feature_screen_intelli_search, viewGroup, false);
        // When z is true, viewGroup must be non-null, because addView is called on it directly.
        if (z) {
            viewGroup.addView(inflate);
        }
        FeatureScreenIntelliSearchBinding bind = bind(inflate);
        int after = flowCount + 125;
        flowTurn = after % 128;
        return bind;
    }

    public static FeatureScreenIntelliSearchBinding bind(View view) {
        int next = flowTurn + 119;
        flowCount = next % 128;
        // id is reassigned before each lookup, so when a lookup fails it still holds the id of the
        // first child that was not found.
        int id = R.id.ivImage;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            int after = flowCount + 63;
            flowTurn = after % 128;
            id = R.id.tvSubTitle;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView != null) {
                id = R.id.tvTitle;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                if (textView2 != null) {
                    // Reached only when all three children exist; the cast requires the given view
                    // itself to be a ConstraintLayout.
                    ConstraintLayout constraintLayout = (ConstraintLayout) view;
                    return new FeatureScreenIntelliSearchBinding(constraintLayout, imageView, textView, textView2);
                }
            }
        }
        // Uses the id left over from the failed lookup, so the exception names the specific
        // missing child.
        String resourceName = view.getResources().getResourceName(id);
        char[] keyChars = {};
        char[] encoded = {};
        // Both key values come from platform calls with fixed inputs, so they are the same on
        // every call.
        char keyXor = (char) (58131 - AndroidCharacter.getMirror('0'));
        int keyAdd = -272748610 - View.resolveSizeAndState(0, 0, 0);
        char[] table = {};
        Object[] objArr = new Object[1];
        decode(keyChars, encoded, keyXor, keyAdd, table, objArr);
        // The decoded prefix is interned, and the resource name is appended to it.
        String message = ((String) objArr[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    // Decodes an obfuscated string into out[0], resolving its helper methods reflectively.
    private static void decode(char[] keyChars, char[] encoded, char keyXor, int keyAdd, char[] table, Object[] out) {
        try {
            CharIntHolder holder = new CharIntHolder();
            int keyLength = keyChars.length;
            // Copies are modified in place below, so the caller's arrays are left unchanged.
            char[] keyCopy = new char[keyLength];
            int tableLength = table.length;
            char[] tableCopy = new char[tableLength];
            System.arraycopy(keyChars, 0, keyCopy, 0, keyLength);
            System.arraycopy(table, 0, tableCopy, 0, tableLength);
            // These indexes assume keyChars has at least one element and table at least three.
            keyCopy[0] ^= keyXor;
            tableCopy[2] += (char) keyAdd;
            int length = encoded.length;
            char[] decoded = new char[length];
            holder.index = 0;
            // holder carries the loop index, so the reflectively called methods see the current
            // position, and the loop advances only through holder.index.
            while (holder.index < length) {
                int next = decodeCount + 37;
                decodeTurn = next % 128;
                Throwable failure;
                // Any failed reflective step breaks out of this labeled block into the shared
                // failure handling below it; a successful iteration leaves through continue and
                // never reaches it.
                call: {
                    int slot;
                    int keyIndex;
                    try {
                        Object[] args = {holder};
                        // Each helper is fetched from the MethodLookup cache by a fixed id, and is
                        // only resolved, with arguments computed from platform calls, when the
                        // cache returns null.
                        Object method = MethodLookup.getCached(-616750766);
                        if (method == null) {
                            int first = ExpandableListView.getPackedPositionType(0L) + 362;
                            int second = 6 - View.MeasureSpec.getSize(0);
                            char third = (char) (48927 - TextUtils.getTrimmedLength(""));
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            method = MethodLookup.resolve(first, second, third, 1699824844, false,
                                    buildName(zero, zeroCopy, (byte) zeroCopy), new Class[]{Object.class});
                        }
                        // slot selects an entry in tableCopy, while keyIndex from the second call
                        // selects an entry in keyCopy and the slot in tableCopy that is
                        // overwritten later.
                        slot = (Integer) ((Method) method).invoke(null, args);
                        Object[] args2 = {holder};
                        Object method2 = MethodLookup.getCached(-2127209001);
                        if (method2 == null) {
                            int first = KeyEvent.keyCodeFromString("") + 60;
                            int second = 6 - KeyEvent.normalizeMetaState(0);
                            float maxVolume = AudioTrack.getMaxVolume();
                            method2 = MethodLookup.resolve(first, second,
                                    (char) (43250 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)), 1062811721,
                                    false, "", new Class[]{Object.class});
                        }
                        keyIndex = (Integer) ((Method) method2).invoke(null, args2);
                    } catch (Throwable e) {
                        failure = e;
                        break call;
                    }
                    // The key character used here cycles with holder.index % 4, so for this step
                    // only the first four entries of keyCopy are read.
                    int mixed = keyCopy[holder.index % 4] * 32718;
                    char tableChar = tableCopy[slot];
                    try {
                        Object[] args = new Object[3];
                        args[2] = (int) tableChar;
                        args[1] = mixed;
                        args[0] = holder;
                        Object method = MethodLookup.getCached(1900689338);
                        if (method == null) {
                            int first = (ViewConfiguration.getPressedStateDuration() >> 16) + 374;
                            int second = 6 - Color.argb(0, 0, 0, 0);
                            float maxVolume = AudioTrack.getMaxVolume();
                            char third = (char) (58977 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
                            byte zero = (byte) 0;
                            method = MethodLookup.resolve(first, second, third, -819572188, false,
                                    buildName((byte) 14, zero, (byte) zero),
                                    new Class[]{Object.class, int.class, int.class});
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break call;
                    }
                    int keyMixed = keyCopy[keyIndex] * 32718;
                    char slotChar = tableCopy[slot];
                    char charValue;
                    try {
                        Object[] args = new Object[2];
                        args[1] = (int) slotChar;
                        args[0] = keyMixed;
                        Object method = MethodLookup.getCached(622277679);
                        if (method == null) {
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            int first = 447 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
                            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                            int second = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 5;
                            char third = (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 59491);
                            byte zero = (byte) 0;
                            method = MethodLookup.resolve(first, second, third, -1686416975, false,
                                    buildName((byte) 13, zero, (byte) zero), new Class[]{int.class, int.class});
                        }
                        // The reflective result is unboxed as a Character, so the helper must
                        // return a char or the cast fails and is handled as a failure.
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break call;
                    }
                    // Writing back into both working arrays makes each step depend on the ones
                    // before it, so characters must be decoded strictly in order.
                    tableCopy[keyIndex] = charValue;
                    keyCopy[keyIndex] = holder.current;
                    // Each output char is the encoded char XORed with the updated key char and the
                    // three masked keys, then truncated to 16 bits.
                    decoded[holder.index] = (char) (int) (encoded[holder.index] ^ keyCopy[keyIndex]
                            ^ (keyLong ^ 0x44faa26c9055767dL)
                            ^ (int) (keyInt ^ 0x44faa26c9055767dL)
                            ^ (char) (int) (keyChar ^ 0x44faa26c9055767dL));
                    holder.index++;
                    continue;
                }
                // Method.invoke wraps exceptions from the called method in
                // InvocationTargetException, so the underlying cause is rethrown when present.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            String str = new String(decoded);
            int after = decodeTurn + 65;
            decodeCount = after % 128;
            // out must have at least one slot; the result is passed back through it, since the
            // method returns nothing.
            out[0] = str;
        } catch (Throwable undeclared) {
            // Sends every throwable, checked ones included, back to the caller unchanged and
            // without wrapping it.
            throw rethrow(undeclared);
        }
    }

    // Builds a method name from the byte table.
    private static String buildName(int base, byte offset, short count) {
        // With base, offset and count all zero, value is 122, length is 1 and position is 4; with
        // base 14 or 13, value becomes 66 or 70 instead.
        int value = 122 - base * 4;
        int length = 1 - count * 3;
        int position = offset * 4 + 4;
        byte[] source = NAME_TABLE;
        // length depends only on count, so the buffer's size is fixed before any table bytes are
        // read.
        byte[] result = new byte[length];
        int index;
        if (source == null) {
            int previous = position;
            position++;
            value = previous + length;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            // When length is 1, the first byte is written and the method returns before NAME_TABLE
            // is indexed at all.
            int nextIndex = index + 1;
            result[index] = (byte) value;
            if (nextIndex == length) {
                // The high-byte constructor with 0 maps each byte to a char from 0 to 255, so
                // every character of the name comes directly from one byte.
                return new String(result, 0);
            }
            // Each further character is the previous value plus the next signed step from the
            // table, reading forward from position.
            byte step = source[position];
            position++;
            value += step;
            index = nextIndex;
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable propagates as is; the
        // RuntimeException return type only lets callers write throw rethrow(...) so the compiler
        // sees the path end.
        throw (T) thrown;
    }
}
