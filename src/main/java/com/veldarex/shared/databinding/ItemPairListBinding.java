/*
 * Builds the view binding for a card layout that holds two text views. Inflate creates the view
 * tree from the item_pair_list layout, adds it to a parent when asked, and hands it to bind. Bind
 * finds the subtitle and title children and wraps them, together with the card root, in a binding
 * whose fields never change. When a child is missing, bind gets a message prefix from decode and
 * throws with the missing view's resource name appended. Decode builds that prefix one character
 * at a time from static arrays, using helper methods found by key and called through reflection.
 * Most methods also update static counters shared by the whole class.
 */
package com.veldarex.shared.databinding;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.veldarex.shared.R;

import java.lang.reflect.Method;

import reflect.MethodLookup;
import app.reflect.PositionHolder;

/**
 * Keeps the root card and the two text views that bind found. All three are final and set once,
 * through the private constructor.
 */
public final class ItemPairListBinding implements ViewBinding {
    /**
     * Kept private and typed as MaterialCardView, so callers reach it only through getRoot or
     * getCardRoot.
     */
    private final MaterialCardView rootView;

    public final TextView subtitle;

    public final TextView title;

    /**
     * Only bind calls this, and only after both child lookups succeed, so neither text view is
     * null here.
     */
    private ItemPairListBinding(MaterialCardView rootView, TextView subtitle,
            TextView title) {
        this.rootView = rootView;
        this.subtitle = subtitle;
        this.title = title;
    }

    /**
     * Meets the ViewBinding contract by returning the card root from getCardRoot, typed as a plain
     * View.
     */
    @Override
    public final View getRoot() {
        int step = nextCounter + 43;
        counter = step % 128;
        if (step % 2 != 0) {
            getCardRoot();
            ((Object) null).hashCode();
            throw null;
        }
        MaterialCardView root = getCardRoot();
        int nextStep = counter + 91;
        nextCounter = nextStep % 128;
        if (nextStep % 2 == 0) {
            int failure = 5 / 0;
        }
        return root;
    }

    /**
     * Returns the same stored root as getRoot, but with its concrete card type, so callers can use
     * card-specific methods without a cast.
     */
    public final MaterialCardView getCardRoot() {
        int step = counter + 3;
        int next = nextCounter = step % 128;
        MaterialCardView rootView = this.rootView;
        int nextStep = next + 9;
        counter = nextStep % 128;
        if (nextStep % 2 != 0) {
            int failure = 16 / 0;
        }
        return rootView;
    }

    /**
     * Passes no parent, so the inflated root gets no layout params from a parent and is not added
     * to one.
     */
    public static ItemPairListBinding inflate(LayoutInflater inflater) {
        int step = nextCounter + 79;
        counter = step % 128;
        return inflate(inflater, null, step % 2 != 0);
    }

    public static ItemPairListBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        int step = nextCounter + 121;
        counter = step % 128;
        // Inflates with attachToRoot set to false. The parent, when given, still supplies layout
        // params, while adding the view is left to the explicit addView below.
        View root = inflater.inflate(R.layout.item_pair_list, parent, false);
        if (attachToParent) {
            int nextStep = nextCounter + 7;
            counter = nextStep % 128;
            if (nextStep % 2 != 0) {
                parent.addView(root);
                throw null;
            }
            parent.addView(root);
        }
        // Both paths finish in bind, so a layout missing either child fails here with bind's
        // exception.
        return bind(root);
    }

    /**
     * Expects the root to be a MaterialCardView that contains children with ids subtitle and
     * title. A missing child ends in a NullPointerException. A root of any other type fails at the
     * cast below.
     */
    public static ItemPairListBinding bind(View rootView) {
        int step = nextCounter + 13;
        counter = step % 128;
        if (step % 2 != 0) {
            TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.subtitle);
            throw null;
        }
        // id always holds the id currently being looked up, so the error path reports the first
        // one that failed. For example, if subtitle is found but title is not, id is R.id.title
        // when the code falls through to the message.
        int id = R.id.subtitle;
        TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (subtitle != null) {
            int nextStep = counter + 69;
            nextCounter = nextStep % 128;
            id = R.id.title;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title != null) {
                MaterialCardView card = (MaterialCardView) rootView;
                ItemPairListBinding binding = new ItemPairListBinding(card, subtitle, title);
                int lastStep = nextCounter + 115;
                counter = lastStep % 128;
                return binding;
            }
        }
        // getResourceName gives the full package:type/entry name of the missing id. It is appended
        // after the decoded prefix.
        String missingId = rootView.getResources().getResourceName(id);
        // These values come from platform calls and go straight into decode as its seeds and
        // transform parameters.
        int lengthSeed = (ViewConfiguration.getMinimumFlingVelocity() >> 16) - 97;
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        int offset = 440368417 + (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
        short shift = (short) (KeyEvent.getMaxKeyCode() >> 16);
        byte mask = (byte) View.resolveSize(0, 0);
        int charSeed = 1492628499 + Color.blue(0);
        Object[] result;
        // decode writes its only output into the single slot of this array, so decoded[0] holds
        // the string once the call returns.
        Object[] decoded = result = new Object[1];
        decode(lengthSeed, offset, shift, mask, charSeed, result);
        String message = ((String) decoded[0]).intern().concat(missingId);
        throw new NullPointerException(message);
    }

    /**
     * Used by decode in place of encodedBytes whenever that byte array is null.
     */
    private static short[] encodedShorts;
    private static final byte[] NAME_DATA = new byte[]{};
    private static final int NAME_SEED = 254;
    /**
     * Step counters that decode updates. Each update keeps them in 0..127 through the modulo 128.
     */
    private static int decodeCounter = 0;
    private static int nextDecodeCounter = 1;
    /**
     * Counters shared by the binding methods, reduced modulo 128 in the same way as decode's
     * counters.
     */
    private static int counter = 0;
    private static int nextCounter = 1;
    /**
     * These three keys are combined with decode's seeds when it works out the string length, the
     * read offset and the characters.
     */
    private static int offsetKey = 1257107437;
    private static int lengthKey = -1355977389;
    private static int charKey = 136651017;
    private static byte[] encodedBytes = new byte[]{};

    // Decodes an encoded string and stores it in result[0].
    private static void decode(int lengthSeed, int offset, short shift, byte mask, int charSeed, Object[] result) {
        // Every failure inside, including reflection failures, ends in the outer catch and is
        // rethrown unchecked.
        try {
            PositionHolder position = new PositionHolder();
            StringBuilder builder = new StringBuilder();
            int lengthKey = ItemPairListBinding.lengthKey;
            Throwable failure;
            // A break out of this labelled block records the failure and skips straight to the
            // unwrapping below, so no partial result is stored.
            failed: {
                int length;
                try {
                    Object[] args = new Object[2];
                    args[1] = lengthKey;
                    args[0] = lengthSeed;
                    // Looks up a cached helper by integer key. When the lookup returns null,
                    // resolve supplies the helper from the given name parameters and parameter
                    // types. The helper is then invoked as a static method.
                    Object method = MethodLookup.lookup(-1536757839);
                    if (method == null) {
                        int nameLength = View.getDefaultSize(0, 0) + 184;
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        int nameOffset = 7 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
                        char key = (char) View.resolveSize(0, 0);
                        byte first = (byte) 0;
                        byte second = (byte) first;
                        method = MethodLookup.resolve(nameLength, nameOffset, key, 436898351, false,
                                buildName(first, second, (byte) (second - 1)),
                                new Class[]{int.class, int.class});
                    }
                    // First estimate of the string length, taken from lengthSeed and the static
                    // lengthKey.
                    length = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break failed;
                }
                int lengthMissing;
                // A length of -1 marks the estimate as unavailable. In that case the length is
                // read from the encoded arrays instead, and one extra read position is added
                // further down.
                if (length == -1) {
                    int step = nextDecodeCounter + 55;
                    decodeCounter = step % 128;
                    lengthMissing = 1;
                } else {
                    lengthMissing = 0;
                }
                if ((lengthMissing ^ 1) != 1) {
                    // Each byte goes through a reflectively called converter into a fresh local
                    // array. The static encodedBytes is left unchanged.
                    byte[] bytes = encodedBytes;
                    if (bytes != null) {
                        int step = nextDecodeCounter + 121;
                        decodeCounter = step % 128;
                        int count = bytes.length;
                        byte[] converted = new byte[count];
                        int index = 0;
                        while (index < count) {
                            byte value = bytes[index];
                            byte convertedValue;
                            try {
                                Object[] args = {(int) value};
                                Object method = MethodLookup.lookup(1027704143);
                                if (method == null) {
                                    int nameLength = TextUtils.indexOf("", "", 0, 0) + 344;
                                    int nameOffset = 6 - KeyEvent.normalizeMetaState(0);
                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                    method = MethodLookup.resolve(nameLength, nameOffset,
                                            (char) (1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)),
                                            -2094145327, false, "", new Class[]{int.class});
                                }
                                convertedValue = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break failed;
                            }
                            converted[index] = convertedValue;
                            index++;
                            int nextStep = decodeCounter + 53;
                            nextDecodeCounter = nextStep % 128;
                        }
                        bytes = converted;
                    }
                    if (bytes != null) {
                        byte[] source = encodedBytes;
                        int offsetKey = ItemPairListBinding.offsetKey;
                        int sourceIndex;
                        try {
                            Object[] args = new Object[2];
                            args[1] = offsetKey;
                            args[0] = offset;
                            Object method = MethodLookup.lookup(-1536757839);
                            if (method == null) {
                                int nameLength = ExpandableListView.getPackedPositionChild(0L) + 185;
                                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                int nameOffset = 7 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
                                char key = (char) (ViewConfiguration.getPressedStateDuration() >> 16);
                                byte first = (byte) 0;
                                byte second = (byte) first;
                                method = MethodLookup.resolve(nameLength, nameOffset, key, 436898351, false,
                                        buildName(first, second, (byte) (second - 1)),
                                        new Class[]{int.class, int.class});
                            }
                            // The helper turns offset and offsetKey into the index within
                            // encodedBytes that holds the length.
                            sourceIndex = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break failed;
                        }
                        // The stored byte is combined with lengthKey and truncated to a byte. The
                        // result can therefore be zero or negative, and the length > 0 check below
                        // then produces an empty string.
                        length = (byte) ((byte) (int) (source[sourceIndex] ^ 0x2b0eaabdaf2d6d33L)
                                + (int) (ItemPairListBinding.lengthKey ^ 0x2b0eaabdaf2d6d33L));
                    } else {
                        // Used when there is no byte array: the length comes from encodedShorts at
                        // an offset adjusted by offsetKey.
                        length = (short) ((short) (int) (encodedShorts[offset
                                + (int) (ItemPairListBinding.offsetKey ^ 0x2b0eaabdaf2d6d33L)]
                                ^ 0x2b0eaabdaf2d6d33L)
                                + (int) (ItemPairListBinding.lengthKey ^ 0x2b0eaabdaf2d6d33L));
                    }
                }
                // A length of zero or less skips all decoding, and result[0] receives an empty
                // string.
                if (length > 0) {
                    // Reading starts at the end of the encoded run and moves backwards, because
                    // each read below decrements position.index.
                    int start = offset + length - 2 + (int) (ItemPairListBinding.offsetKey ^ 0x2b0eaabdaf2d6d33L);
                    int extra;
                    if ((lengthMissing ^ 1) != 1) {
                        int step = nextDecodeCounter + 59;
                        decodeCounter = step % 128;
                        extra = 1;
                    } else {
                        extra = 0;
                    }
                    position.index = start + extra;
                    int charKey = ItemPairListBinding.charKey;
                    Object appended;
                    try {
                        Object[] args = new Object[4];
                        args[3] = builder;
                        args[2] = charKey;
                        args[1] = charSeed;
                        args[0] = position;
                        Object method = MethodLookup.lookup(1851659315);
                        if (method == null) {
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            int nameLength = 142 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                            int nameOffset = 5 - ExpandableListView.getPackedPositionChild(0L);
                            char key = (char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 28755);
                            byte first = (byte) 0;
                            byte second = (byte) (first + 1);
                            method = MethodLookup.resolve(nameLength, nameOffset, key, -802000467, false,
                                    buildName(first, second, (byte) -second),
                                    new Class[]{Object.class, int.class, int.class, Object.class});
                        }
                        // The helper gets the position holder, the seed, the key and the builder,
                        // and returns the builder. The character it leaves in position.current is
                        // appended as the first character.
                        appended = ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break failed;
                    }
                    ((StringBuilder) appended).append(position.current);
                    // position.previous holds the running character. Each later character is the
                    // previous one plus a transformed delta. For example, previous 'a' (97) and a
                    // delta of 1 give 'b' (98).
                    position.previous = position.current;
                    byte[] bytes = encodedBytes;
                    if (bytes != null) {
                        int count = bytes.length;
                        byte[] converted = new byte[count];
                        for (int index = 0; index < count; index++) {
                            // This converted copy only decides which array the loop reads. The
                            // loop itself reads encodedBytes directly and applies the same XOR to
                            // each element.
                            converted[index] = (byte) (int) (bytes[index] ^ 0x2b0eaabdaf2d6d33L);
                        }
                        bytes = converted;
                    }
                    int useBytes = bytes != null ? 1 : 0;
                    // Counting starts at 1 because the first character is already appended. A
                    // length of 3 therefore adds two more characters.
                    position.count = 1;
                    while (position.count < length) {
                        if (useBytes != 0) {
                            byte value = (byte) (int) (encodedBytes[position.index--]
                                    ^ 0x2b0eaabdaf2d6d33L);
                            // The delta is the decoded value plus shift, XORed with mask, and
                            // truncated to a byte. The short path below does the same, truncating
                            // to a short instead.
                            position.current = (char) (position.previous + ((byte) (value + shift) ^ mask));
                        } else {
                            short value = (short) (int) (encodedShorts[position.index--] ^ 0x2b0eaabdaf2d6d33L);
                            position.current = (char) (position.previous + ((short) (value + shift) ^ mask));
                        }
                        builder.append(position.current);
                        position.previous = position.current;
                        position.count++;
                    }
                }
                String text = builder.toString();
                int step = nextDecodeCounter + 117;
                decodeCounter = step % 128;
                result[0] = text;
                return;
            }
            // Reflective calls wrap the called method's exception as the cause. Throwing the cause
            // brings back the original exception rather than the wrapper.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // rethrow never returns, and writing throw here tells the compiler this path ends.
            throw rethrow(thrown);
        }
    }

    /**
     * Builds a string of count*3+1 bytes. The first byte comes from seed, and each later byte adds
     * an entry of NAME_DATA, starting at index start+5. Every caller passes count 0, so the loop
     * returns after a single byte and never reads NAME_DATA.
     */
    private static String buildName(int count, short seed, int start) {
        int value = seed * 2 + 108;
        int index = start + 4;
        int length = count * 3 + 1;
        byte[] data = NAME_DATA;
        byte[] chars = new byte[length];
        int position;
        if (data == null) {
            value = length + index;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            int next = position + 1;
            chars[position] = (byte) value;
            index++;
            if (next == length) {
                // Uses the String constructor that takes a high byte. With 0, each byte becomes
                // the char with the same low eight bits.
                return new String(chars, 0);
            }
            value += data[index];
            position = next;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so checked throwables pass through without being
        // declared.
        throw (T) thrown;
    }
}
