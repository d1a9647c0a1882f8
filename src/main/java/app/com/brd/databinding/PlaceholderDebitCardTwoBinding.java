/*
 * Builds a view binding for the placeholder_debit_card_two layout, where the inflated root is the
 * only view kept. Both inflate overloads lead into bind, which only checks that the root is
 * non-null. For a null root, bind builds an exception message with decodeMessage. decodeMessage
 * walks a cipher array using copies of a key array and a table array, and calls helper methods
 * found by cached id. decodeString builds name strings from nameBytes for those lookups. The
 * counters slotA/slotB and stateA/stateB are updated modulo 128.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.com.brd.R;

import java.lang.reflect.Method;

import app.reflect.CharIntHolder;
import reflect.MethodLookup;

public final class PlaceholderDebitCardTwoBinding implements ViewBinding {
    /**
     * decodeString reads nameBytes only when startOffset is above 0. Every call in this class
     * passes 0.
     */
    private static final byte[] nameBytes = {};
    private static final int nameSeed;
    private static int stateA;
    private static int stateB;
    private static int slotA;
    private static int slotB;
    /**
     * In decodeMessage, each of these three values is XORed with the same constant. Each result is
     * then cut to 64, 32 or 16 bits.
     */
    private static long longMask;
    private static int intMask;
    private static char charMask;
    @NonNull
    private final View rootView;

    static {
        // The static initializer sets the counters to 0 and 1, the same start values used by the
        // sibling binding.
        nameSeed = 233;
        stateA = 0;
        stateB = 1;
        slotA = 0;
        slotB = 1;
        longMask = 4970463725918451325L;
        intMask = -1873447299;
        charMask = '\u1d2b';
    }

    /**
     * Called only from bind, after the non-null check.
     */
    private PlaceholderDebitCardTwoBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    /**
     * Returns the inflated layout root as stored by bind. No children are tracked.
     */
    @Override
    @NonNull
    public View getRoot() {
        int i2 = slotA + 21;
        slotB = i2 % 128;
        int i3 = i2 % 2;
        View view = this.rootView;
        if (i3 == 0) {
            int i4 = 91 / 0;
        }
        return view;
    }

    @NonNull
    public static PlaceholderDebitCardTwoBinding inflate(@NonNull LayoutInflater inflater) {
        int i2 = slotB + 117;
        slotA = i2 % 128;
        return inflate(inflater, null, i2 % 2 != 0);
    }

    /**
     * Whichever branch runs, the layout is inflated with attachToRoot false and added to parent
     * only when attachToParent is set, which then needs a non-null parent.
     */
    @NonNull
    public static PlaceholderDebitCardTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        int i2 = slotA + 71;
        slotB = i2 % 128;
        View inflate;
        if (i2 % 2 == 0) {
            inflate = inflater.inflate(R.layout.placeholder_debit_card_two, parent, false);
            if (attachToParent) {
                parent.addView(inflate);
            }
        } else {
            inflate = inflater.inflate(R.layout.placeholder_debit_card_two, parent, false);
            if (attachToParent) {
                parent.addView(inflate);
            }
        }
        // bind receives the inflated root itself, not the parent, because attachToRoot was false.
        PlaceholderDebitCardTwoBinding bind = bind(inflate);
        int i3 = slotB + 5;
        slotA = i3 % 128;
        return bind;
    }

    /**
     * This layout has no child ids to check, so a non-null rootView is the whole precondition for
     * a binding.
     */
    @NonNull
    public static PlaceholderDebitCardTwoBinding bind(@NonNull View rootView) {
        int i2 = slotB + 113;
        slotA = i2 % 128;
        if (i2 % 2 != 0) {
            Object obj = null;
            obj.hashCode();
            throw null;
        }
        if (rootView != null) {
            PlaceholderDebitCardTwoBinding placeholderDebitCardTwoBinding = new PlaceholderDebitCardTwoBinding(rootView);
            int i3 = slotB + 51;
            slotA = i3 % 128;
            if (i3 % 2 != 0) {
                Object obj = null;
                obj.hashCode();
                throw null;
            }
            return placeholderDebitCardTwoBinding;
        }
        // The key, cipher, mask, offset and table built here feed decodeMessage, whose result is
        // interned and becomes the whole exception message.
        char[] key = {};
        char[] cipher = {};
        char mask = (char) (48 - AndroidCharacter.getMirror('0'));
        int offset = TextUtils.indexOf("", '0') + 1;
        char[] table = {};
        Object[] out = new Object[1];
        decodeMessage(key, cipher, mask, offset, table, out);
        String message = ((String) out[0]).intern();
        throw new NullPointerException(message);
    }

    // Decodes an obfuscated message through reflectively resolved helpers; the result goes to out[0].
    private static void decodeMessage(char[] key, char[] cipher, char mask, int offset, char[] table, Object[] out) {
        // Copies key and table so the caller's arrays stay untouched. Then, for each cipher
        // position, it fetches two indices from helper calls on holder and updates the table and
        // key copies. The result char is the cipher char XORed with the updated key entry and
        // three masks.
        try {
            CharIntHolder holder = new CharIntHolder();
            int length = key.length;
            char[] keyCopy = new char[length];
            int length2 = table.length;
            char[] tableCopy = new char[length2];
            System.arraycopy(key, 0, keyCopy, 0, length);
            System.arraycopy(table, 0, tableCopy, 0, length2);
            // key needs at least one entry and table at least three, or these writes throw
            // ArrayIndexOutOfBoundsException.
            keyCopy[0] ^= mask;
            tableCopy[2] += (char) offset;
            int length3 = cipher.length;
            char[] result = new char[length3];
            holder.index = 0;
            // Unlike the sibling class, this loop advances holder.index itself at the end of each
            // step, so it runs exactly cipher.length times.
            while (holder.index < length3) {
                int i2 = stateB + 93;
                stateA = i2 % 128;
                int firstIndex;
                int secondIndex;
                try {
                    Object[] args = {holder};
                    Object method = MethodLookup.getCached(-616750766);
                    if (method == null) {
                        int i4 = 362 - TextUtils.getTrimmedLength("");
                        int i5 = TextUtils.getTrimmedLength("") + 6;
                        char c = (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 48927);
                        byte b = (byte) 0;
                        byte b2 = b;
                        method = MethodLookup.resolve(i4, i5, c, 1699824844, false, decodeString(b, b2, b2),
                                new Class[]{Object.class});
                    }
                    firstIndex = (Integer) ((Method) method).invoke(null, args);
                    Object[] args2 = {holder};
                    Object method2 = MethodLookup.getCached(-2127209001);
                    if (method2 == null) {
                        method2 = MethodLookup.resolve(Color.alpha(0) + 60, TextUtils.indexOf("", '0') + 7,
                                (char) (43249 - (ViewConfiguration.getEdgeSlop() >> 16)), 1062811721, false, "",
                                new Class[]{Object.class});
                    }
                    secondIndex = (Integer) ((Method) method2).invoke(null, args2);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                // The index wraps with % 4, so key needs at least four entries once holder.index
                // reaches 3. For example, index 5 reads keyCopy[1].
                int firstHalf = keyCopy[holder.index % 4] * 32718;
                char tableValue = tableCopy[firstIndex];
                try {
                    Object[] args = new Object[3];
                    args[2] = (int) tableValue;
                    args[1] = firstHalf;
                    args[0] = holder;
                    Object method = MethodLookup.getCached(1900689338);
                    if (method == null) {
                        int i4 = ExpandableListView.getPackedPositionChild(0L) + 375;
                        int i5 = Color.green(0) + 6;
                        char c = (char) (58976 - View.MeasureSpec.getMode(0));
                        byte b = (byte) 0;
                        method = MethodLookup.resolve(i4, i5, c, -819572188, false, decodeString((byte) 14, b, (byte) b),
                                new Class[]{Object.class, int.class, int.class});
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable th2) {
                    Throwable cause2 = th2.getCause();
                    if (cause2 != null) {
                        throw cause2;
                    }
                    throw th2;
                }
                // secondIndex comes from the second helper call and must fall inside both keyCopy
                // and tableCopy for this line and the writes below.
                int secondHalf = keyCopy[secondIndex] * 32718;
                char tableValue2 = tableCopy[firstIndex];
                char charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = (int) tableValue2;
                    args[0] = secondHalf;
                    Object method = MethodLookup.getCached(622277679);
                    if (method == null) {
                        int i4 = 448 - TextUtils.indexOf("", "", 0);
                        int i5 = 6 - TextUtils.getTrimmedLength("");
                        char c = (char) (TextUtils.indexOf("", '0') + 59492);
                        byte b = (byte) 0;
                        method = MethodLookup.resolve(i4, i5, c, -1686416975, false, decodeString((byte) 13, b, (byte) b),
                                new Class[]{int.class, int.class});
                    }
                    charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable th3) {
                    Throwable cause3 = th3.getCause();
                    if (cause3 != null) {
                        throw cause3;
                    }
                    throw th3;
                }
                // The char returned by the helper replaces the table entry, and holder.value
                // replaces the key entry. Both changes carry into later steps.
                tableCopy[secondIndex] = charValue;
                keyCopy[secondIndex] = holder.value;
                // The (int) and (char) casts cut intMask and charMask to 32 and 16 bits before the
                // XOR. The outer cast keeps only the low 16 bits of the combined value.
                result[holder.index] = (char) (int) (cipher[holder.index] ^ keyCopy[secondIndex]
                        ^ (longMask ^ 0x44faa26c9055767dL)
                        ^ (int) (intMask ^ 0x44faa26c9055767dL)
                        ^ (char) (int) (charMask ^ 0x44faa26c9055767dL));
                // The counter update after the increment does not affect the loop bound.
                holder.index++;
                int i6 = stateA + 71;
                stateB = i6 % 128;
            }
            out[0] = new String(result);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Builds a method name from nameBytes for the reflective lookups.
    private static String decodeString(short shortKey, int startOffset, short shortKey2) {
        // The byte array has startOffset*2 + 1 slots. With startOffset 0, as in every call here,
        // only one byte is written and the method returns before indexing cipherBytes.
        int sum = 4 - shortKey2 * 3;
        byte[] cipherBytes = nameBytes;
        int value = 122 - shortKey * 4;
        int last = startOffset * 2;
        byte[] g = new byte[last + 1];
        int position;
        if (cipherBytes == null) {
            value += -sum;
            sum++;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            // Each step first writes the running value, then checks for the last slot, and only
            // after that subtracts the next nameBytes entry.
            g[position] = (byte) value;
            int nextPosition = position + 1;
            if (position == last) {
                // String(byte[], int hibyte) maps each byte b to the char (hibyte << 8) | (b &
                // 0xff). With hibyte 0, each char is the unsigned byte value.
                return new String(g, 0);
            }
            value += -cipherBytes[sum];
            sum++;
            position = nextPosition;
        }
    }

    /**
     * Throws the given Throwable as is, with its static type erased, so checked exceptions pass
     * out of decodeMessage undeclared.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
