package app.com.brd.databinding;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.card.MaterialCardView;

import java.lang.reflect.Method;

import reflect.MethodLookup;
import app.reflect.ParsedFields;

/**
 * Wraps an inflated layout whose root is a MaterialCardView and exposes five of its descendant
 * views as final fields. The inflate overloads inflate the layout without attaching, optionally
 * add the root to the parent themselves, and hand the root to bind. bind looks the views up by id
 * in a fixed order and stops at the first one that is absent. On that path it decodes a message
 * prefix through decrypt and throws a NullPointerException that ends with the resource name of the
 * missing id. decrypt maps a character table and key through reflectively loaded methods before
 * decoding the input two characters at a time, and unwrap with rethrow lets exceptions from those
 * calls escape unchanged.
 */
public final class ComponentGraphVerticalBarDailyBinding implements ViewBinding {
    /**
     * Byte source that decodeName walks when it builds method names; it is read, never written.
     */
    private static final byte[] NAME_BYTES = {};
    /**
     * Substitution table for decrypt; each use maps its entries through a reflective call into a
     * new array, so this static array itself is left unchanged.
     */
    private static char[] cipherTable = new char[]{};
    private static char cipherKey = '\u0cf3';

    /**
     * The public view fields are non-null whenever a binding exists, because bind throws before
     * construction if any lookup fails.
     */
    @NonNull
    public final MaterialCardView creditD;
    @NonNull
    public final RelativeLayout creditViewD;
    @NonNull
    public final MaterialCardView debitD;
    @NonNull
    public final RelativeLayout debitViewD;
    @NonNull
    public final RelativeLayout mainBgD;
    /**
     * Typed as MaterialCardView because bind casts the view it is given, so a root of another type
     * fails there with ClassCastException.
     */
    @NonNull
    private final MaterialCardView rootView;

    private ComponentGraphVerticalBarDailyBinding(@NonNull MaterialCardView rootView,
                                                  @NonNull MaterialCardView creditD, @NonNull RelativeLayout creditViewD,
                                                  @NonNull MaterialCardView debitD, @NonNull RelativeLayout debitViewD,
                                                  @NonNull RelativeLayout mainBgD) {
        this.rootView = rootView;
        this.creditD = creditD;
        this.creditViewD = creditViewD;
        this.debitD = debitD;
        this.debitViewD = debitViewD;
        this.mainBgD = mainBgD;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ComponentGraphVerticalBarDailyBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root's layout params from the XML are not applied, since
        // LayoutInflater only builds them when a parent is passed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ComponentGraphVerticalBarDailyBinding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false and adding the view afterwards keeps root as the
        // layout's own root view, whereas attaching here would make inflate return the parent.
        View root = inflater.inflate(R.layout.component_graph_vertical_bar_daily, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ComponentGraphVerticalBarDailyBinding bind(@NonNull View rootView) {
        // Holds the id last tried, so the failure path can name exactly the lookup that returned
        // null.
        int id;
        // Each null check breaks out of this labeled block, skipping the constructor and falling
        // through to the throw below.
        missingId:
        {
            id = R.id.credit_d;
            MaterialCardView creditD = ViewBindings.findChildViewById(rootView, id);
            if (creditD == null) {
                break missingId;
            }
            id = R.id.credit_view_d;
            RelativeLayout creditViewD = ViewBindings.findChildViewById(rootView, id);
            if (creditViewD == null) {
                break missingId;
            }
            id = R.id.debit_d;
            MaterialCardView debitD = ViewBindings.findChildViewById(rootView, id);
            if (debitD == null) {
                break missingId;
            }
            id = R.id.debit_view_d;
            RelativeLayout debitViewD = ViewBindings.findChildViewById(rootView, id);
            if (debitViewD == null) {
                break missingId;
            }
            id = R.id.main_bg_d;
            RelativeLayout mainBgD = ViewBindings.findChildViewById(rootView, id);
            if (mainBgD == null) {
                break missingId;
            }

            return new ComponentGraphVerticalBarDailyBinding((MaterialCardView) rootView,
                    creditD, creditViewD, debitD, debitViewD, mainBgD);
        }
        // getResourceName gives the full package:type/entry name of the id that failed.
        String missingId1 = rootView.getResources().getResourceName(id);
        Object[] result = new Object[1];
        // View.resolveSizeAndState(0, 0, 0) and Color.green(0) both return 0 here, so the length
        // and shift arguments are fixed values; the decoded text arrives in result[0].
        decrypt(new char[]{}, View.resolveSizeAndState(0, 0, 0) + 31, (byte) (103 - Color.green(0)), result);
        throw new NullPointerException(((String) result[0]).intern().concat(missingId1));
    }

    // Decodes an encrypted string with a pair-substitution table; the plain text is stored in result[0].
    private static void decrypt(char[] input, int length, byte shift, Object[] result) {
        // The row and column fields read further down are not assigned in this method before they
        // are first read, so their values come from this state object as the reflective helpers
        // leave it.
        ParsedFields state = new ParsedFields();
        char[] table = cipherTable;
        if (table != null) {
            char[] decodedTable = new char[table.length];
            for (int i = 0; i < table.length; i++) {
                char decoded;
                try {
                    Object[] args = {(int) table[i]};
                    // MethodLookup.get is tried first; only when it yields null is load called
                    // with the same id, and the result is invoked statically with a null receiver.
                    Object method = MethodLookup.get(1367257159);
                    if (method == null) {
                        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        int first = (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 320;
                        int second = (ViewConfiguration.getPressedStateDuration() >> 16) + 6;
                        float maxVolume = AudioTrack.getMaxVolume();
                        char third = (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 3212);
                        method = MethodLookup.load(first, second, third, -283978279, false,
                                decodeName(0, 1, 0), new Class[]{int.class});
                    }
                    decoded = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    // unwrap prefers the cause, so an exception raised inside the invoked method
                    // reaches the caller instead of its reflective wrapper.
                    throw unwrap(e);
                }
                decodedTable[i] = decoded;
            }
            table = decodedTable;
        }

        // The key also acts as the row width of the table: every lookup computes index = row * key
        // + column.
        char key;
        try {
            Object[] args = {(int) cipherKey};
            Object method = MethodLookup.get(1367257159);
            if (method == null) {
                int first = 320 - Color.red(0);
                float pointLength = PointF.length(0.0F, 0.0F);
                int second = 6 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
                char third = (char) (3212 - TextUtils.indexOf("", '0'));
                method = MethodLookup.load(first, second, third, -283978279, false,
                        decodeName(0, 1, 0), new Class[]{int.class});
            }
            key = (Character) ((Method) method).invoke(null, args);
        } catch (Throwable e) {
            throw unwrap(e);
        }

        char[] output = new char[length];
        int pairLength;
        // An odd length leaves the last character without a partner, so it is only shifted; for
        // length 5 the pairs start at 0 and 2 and index 4 is handled here.
        if (length % 2 != 0) {
            pairLength = length - 1;
            output[pairLength] = (char) (input[pairLength] - shift);
        } else {
            pairLength = length;
        }
        if (pairLength > 1) {
            state.index = 0;
            while (state.index < pairLength) {
                state.firstChar = input[state.index];
                state.secondChar = input[state.index + 1];
                // A pair of equal characters bypasses the table, and each character is just
                // lowered by shift.
                if (state.firstChar == state.secondChar) {
                    output[state.index] = (char) (state.firstChar - shift);
                    output[state.index + 1] = (char) (state.secondChar - shift);
                } else {
                    int column;
                    try {
                        Object[] args = {state, state, (int) key, state, state, (int) key, state, state,
                                (int) key, state, state, (int) key, state};
                        Object method = MethodLookup.get(-171403031);
                        if (method == null) {
                            int first = 111 - ImageFormat.getBitsPerPixel(0);
                            int second = Color.blue(0) + 6;
                            char third = (char) View.resolveSizeAndState(0, 0, 0);
                            method = MethodLookup.load(first, second, third, 1269103991, false,
                                    decodeName(0, 3, 0),
                                    new Class[]{Object.class, Object.class, int.class, Object.class,
                                            Object.class, int.class, Object.class, Object.class, int.class,
                                            Object.class, Object.class, int.class, Object.class});
                        }
                        column = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        throw unwrap(e);
                    }
                    // A returned column equal to secondColumn selects the same-column case: the
                    // first character comes from the index a second helper computes and the second
                    // from secondRow and secondColumn.
                    if (column == state.secondColumn) {
                        int shiftedIndex;
                        try {
                            Object[] args = {state, state, (int) key, (int) key, state, state, (int) key,
                                    (int) key, state, (int) key, state};
                            Object method = MethodLookup.get(-269196218);
                            if (method == null) {
                                int first = 302 - Color.red(0);
                                int second = 6 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                                char third = (char) (17106 - View.getDefaultSize(0, 0));
                                method = MethodLookup.load(first, second, third, 1368916440, false,
                                        decodeName(0, 0, 0),
                                        new Class[]{Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class});
                            }
                            shiftedIndex = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            throw unwrap(e);
                        }
                        int secondIndex = state.secondRow * key + state.secondColumn;
                        output[state.index] = table[shiftedIndex];
                        output[state.index + 1] = table[secondIndex];
                    } else if (state.firstRow == state.secondRow) {
                        state.firstColumn = (state.firstColumn + key - 1) % key;
                        state.secondColumn = (state.secondColumn + key - 1) % key;
                        int firstIndex = state.firstRow * key + state.firstColumn;
                        int secondIndex = state.secondRow * key + state.secondColumn;
                        output[state.index] = table[firstIndex];
                        output[state.index + 1] = table[secondIndex];
                    } else {
                        int firstIndex = state.firstRow * key + state.secondColumn;
                        int secondIndex = state.secondRow * key + state.firstColumn;
                        output[state.index] = table[firstIndex];
                        output[state.index + 1] = table[secondIndex];
                    }
                }
                state.index += 2;
            }
        }
        // The XOR mask is applied last and to every position, including equal pairs and an odd
        // trailing character.
        for (int i = 0; i < length; i++) {
            output[i] ^= 0x359a;
        }
        result[0] = new String(output);
    }

    // Builds a reflective method name from the encoded byte table.
    @SuppressWarnings("deprecation")
    private static String decodeName(int position, int value, int count) {
        // Every call in this class passes count 0, so name has one byte and last is 0; the loop
        // stores current once, then sees i == last and returns.
        int index = 3 - position * 2;
        int current = 120 - value;
        int doubled = count * 2;
        byte[] source = NAME_BYTES;
        byte[] name = new byte[1 - doubled];
        int last = 0 - doubled;
        int i;
        // With a null source the first byte becomes index minus current instead of current.
        if (source == null) {
            current = index + -current;
            i = 0;
        } else {
            i = 0;
        }
        while (true) {
            name[i] = (byte) current;
            index++;
            if (i == last) {
                // This deprecated constructor puts 0 in the high byte, so each stored byte becomes
                // one char.
                return new String(name, 0);
            }
            i++;
            current += -source[index];
        }
    }

    // Prefers the cause of a failed reflective call over the wrapping exception.
    private static RuntimeException unwrap(Throwable e) {
        // Reflective invoke wraps a thrown exception as the cause of an InvocationTargetException,
        // which is why the cause is taken when present.
        Throwable cause = e.getCause();
        if (cause != null) {
            return rethrow(cause);
        }
        return rethrow(e);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T lets checked exceptions leave without a throws clause; the
        // RuntimeException return type lets callers write throw unwrap(e) so the compiler treats
        // that path as ending.
        throw (T) thrown;
    }
}
