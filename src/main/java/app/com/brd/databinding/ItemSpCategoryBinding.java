/*
 * Binds an inflated item_sp_category layout: a ConstraintLayout root holding a CardView20r
 * (cvContainer), an image (icon) and a text view (text), all exposed as final fields. inflate
 * creates the view, optionally adds it to a parent, and passes it to bind. bind checks the three
 * children in order and stops at the first one missing. In that case it builds a message through
 * decodeString, which permutes a char array and then rewrites each character with a reflectively
 * invoked method, and it throws NullPointerException with the missing resource name appended.
 * Static counters kept modulo 128 are advanced along the way, and some branches depend on their
 * parity.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.veldarex.shared.customviews.CardView20r;

import java.lang.reflect.Method;

import app.reflect.CharPermuter;
import reflect.MethodLookup;

public final class ItemSpCategoryBinding implements ViewBinding {
    private static final byte[] encodedData = {};
    private static final int keyMask;
    private static int decodeCounterA;
    private static int decodeCounterB;
    private static int stateCounterA;
    private static int stateCounterB;
    /**
     * Used twice in decodeString: XORed with a fixed constant for the initial permutation, and
     * passed unchanged to each per-character call.
     */
    private static long seed;
    /**
     * bind creates a binding only when this lookup is non-null, and the same holds for icon and
     * text.
     */
    public final CardView20r cvContainer;
    public final AppCompatImageView icon;
    public final AppCompatTextView text;
    private final ConstraintLayout rootView;

    static {
        keyMask = 88;
        decodeCounterA = 0;
        decodeCounterB = 1;
        stateCounterA = 0;
        stateCounterB = 1;
        seed = -1097683115535339665L;
    }

    private ItemSpCategoryBinding(ConstraintLayout rootView, CardView20r cvContainer, AppCompatImageView icon, AppCompatTextView text) {
        this.rootView = rootView;
        this.cvContainer = cvContainer;
        this.icon = icon;
        this.text = text;
    }

    /**
     * Returns the root from rootLayout, widened to View. From the initial counters, stateCounterB
     * becomes 11 and i3 is 1; in rootLayout the sum 0 + 41 = 41 is odd, so the root is returned.
     */
    @Override
    public final View getRoot() {
        int i2 = stateCounterA + 11;
        stateCounterB = i2 % 128;
        int i3 = i2 % 2;
        ConstraintLayout rootView = rootLayout();
        if (i3 == 0) {
            int i4 = 26 / 0;
        }
        return rootView;
    }

    public final ConstraintLayout rootLayout() {
        int i2 = stateCounterA + 41;
        stateCounterB = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
        ConstraintLayout constraintLayout = this.rootView;
        return constraintLayout;
    }

    /**
     * Delegates to the three-argument inflate with no parent and no attachment.
     */
    public static ItemSpCategoryBinding inflate(LayoutInflater inflater) {
        int i2 = stateCounterA + 29;
        stateCounterB = i2 % 128;
        ItemSpCategoryBinding inflate = inflate(inflater, null, false);
        int i4 = stateCounterB + 115;
        stateCounterA = i4 % 128;
        return inflate;
    }

    // Decodes a string at runtime through reflectively resolved helper methods.
    private static void decodeString(int start, char[] encoded, Object[] result) {
        try {
            // permuter carries index and offset, and is passed as both arguments of the advancing
            // call.
            CharPermuter permuter = new CharPermuter();
            // permuteString receives the seed XORed with a fixed constant, the encoded characters
            // and start, and returns the working array.
            char[] chars = CharPermuter.permuteString(seed ^ 0xda446ec43d8e9a58L, encoded, start);
            // Positions 0..3 are not rewritten; they are read through index % 4 as a repeating
            // four-character key and are dropped from the result.
            permuter.index = 4;
            int i2 = decodeCounterB + 117;
            decodeCounterA = i2 % 128;
            while (permuter.index < chars.length) {
                // offset counts from the first rewritten character: index 4 gives offset 0, and
                // index 9 gives offset 5.
                permuter.offset = permuter.index - 4;
                int pos = permuter.index;
                // For example, at index 6 the character is XORed with chars[2] before it is passed
                // on.
                long data = chars[permuter.index] ^ chars[permuter.index % 4];
                long offset = permuter.offset;
                long currentSeed = seed;
                Throwable e;
                failure: {
                    char charValue;
                    try {
                        Object[] args = new Object[3];
                        args[2] = currentSeed;
                        args[1] = offset;
                        args[0] = data;
                        Object method = MethodLookup.getCached(-212998403);
                        if (method == null) {
                            int i4 = Color.green(0) + 106;
                            int i5 = View.combineMeasuredStates(0, 0) + 6;
                            char c = (char) ((ViewConfiguration.getTouchSlop() >> 8) + 53785);
                            byte b = (byte) 0;
                            byte b1 = (byte) b;
                            method = MethodLookup.resolve(i4, i5, c, 1294041955, false,
                                    decodeConstant(b, b1, (byte) b1),
                                    new Class[]{long.class, long.class, long.class});
                        }
                        // The invoked method returns a Character that replaces the character at
                        // pos.
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e1) {
                        e = e1;
                        break failure;
                    }
                    chars[pos] = charValue;
                    try {
                        Object[] args = {permuter, permuter};
                        // Nothing else in this loop changes permuter.index, so the loop advances
                        // only if this call, which receives the permuter twice, moves it.
                        Object method = MethodLookup.getCached(1863778244);
                        if (method == null) {
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            method = MethodLookup.resolve(60
                                    - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                                    5 - ExpandableListView.getPackedPositionChild(0L),
                                    (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 43249), -780494246,
                                    false, "", new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable e1) {
                        e = e1;
                    }
                }
                // A wrapped cause from Method.invoke is thrown in place of its wrapper.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // Skips the four leading positions, so an array of length n gives a string of n - 4
            // characters.
            String str = new String(chars, 4, chars.length - 4);
            int i4 = decodeCounterB + 47;
            decodeCounterA = i4 % 128;
            result[0] = str;
        } catch (Throwable thrown) {
            // sneakyThrow lets checked exceptions escape without a throws clause.
            throw sneakyThrow(thrown);
        }
    }

    public static ItemSpCategoryBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflated with attach false so the returned view is the layout root; when z is true it is
        // then added with addView, which needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.item_sp_category, viewGroup, false);
        if (z) {
            int i2 = stateCounterA + 23;
            stateCounterB = i2 % 128;
            viewGroup.addView(inflate);
            int i4 = stateCounterA + 85;
            stateCounterB = i4 % 128;
        }
        // bind runs after any attachment, on the layout root itself.
        return bind(inflate);
    }

    public static ItemSpCategoryBinding bind(View view) {
        int i3 = stateCounterB + 1;
        stateCounterA = i3 % 128;
        // missingId always holds the id being looked up, so the message names the first absent
        // child in the order cvContainer, icon, text.
        int missingId = R.id.cvContainer;
        CardView20r cardView20r = (CardView20r) ViewBindings.findChildViewById(view, R.id.cvContainer);
        if (cardView20r != null) {
            int i6 = stateCounterA + 5;
            stateCounterB = i6 % 128;
            missingId = R.id.icon;
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.icon);
            if (appCompatImageView != null) {
                int i8 = stateCounterB + 73;
                stateCounterA = i8 % 128;
                missingId = R.id.text;
                AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.text);
                if (appCompatTextView != null) {
                    // The root must be a ConstraintLayout; a root of another type fails here with
                    // ClassCastException.
                    ConstraintLayout constraintLayout = (ConstraintLayout) view;
                    ItemSpCategoryBinding itemSpCategoryBinding = new ItemSpCategoryBinding(constraintLayout, cardView20r, appCompatImageView, appCompatTextView);
                    int i10 = stateCounterA + 93;
                    stateCounterB = i10 % 128;
                    return itemSpCategoryBinding;
                }
            }
        }
        // Reached when any lookup returns null; the decoded prefix is interned and joined with the
        // resource name of missingId.
        String resourceName = view.getResources().getResourceName(missingId);
        int i12 = TextUtils.getTrimmedLength("") + 1;
        char[] encoded = {};
        Object[] objArr = new Object[1];
        decodeString(i12, encoded, objArr);
        throw new NullPointerException(((String) objArr[0]).intern().concat(resourceName));
    }

    /**
     * Produces last + 1 = 3*b + 1 bytes: the first is 2*i + 67, and each later byte subtracts the
     * next encodedData entry, starting at index 4 - 2*i2.
     */
    private static String decodeConstant(int i, int i2, byte b) {
        int last = b * 3;
        int value = i * 2 + 67;
        byte[] data = encodedData;
        int index = 4 - i2 * 2;
        byte[] decoded = new byte[last + 1];
        int pos;
        if (data == null) {
            value = -value + last;
            index++;
            pos = 0;
        } else {
            pos = 0;
        }
        while (true) {
            decoded[pos] = (byte) value;
            // Each byte is written before this check, so at least one byte is produced even when b
            // is 0.
            if (pos == last) {
                // With a zero high byte, each byte b becomes the char b & 0xff.
                return new String(decoded, 0);
            }
            byte next = data[index];
            pos++;
            value = -next + value;
            index++;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the throwable leaves unchanged.
        throw (T) thrown;
    }
}
