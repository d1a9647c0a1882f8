/*
 * Binds an inflated remittance-type item layout to typed fields for its card, icon and title
 * views. `inflate` builds the layout and `bind` looks up each child by id in a fixed order. The
 * first missing child aborts `bind` with a `NullPointerException` whose message is a text built by
 * `decode` followed by the resource name. `decode` gets that text from `keyChars` through methods
 * resolved with `MethodLookup` and cached under integer keys. `decodeString` supplies the
 * arguments for those lookups, and static counters are updated along the way and shared across all
 * calls.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.veldarex.shared.customviews.CardView20r;

import java.lang.reflect.Method;

import app.reflect.IntHolder;
import reflect.MethodLookup;

/**
 * 汇款方式入口布局
 */
@SuppressWarnings("ALL")
public final class ItemRemittanceTypeBinding implements ViewBinding {
    /**
     * Same object as `rootView`; `bind` casts the root itself rather than looking it up.
     */
    public final ConstraintLayout clRoot;

    public final CardView20r governmentPayment;

    @NonNull
    public final ImageView imgMenu;

    @NonNull
    public final TextView txtMenuTilte;

    /**
     * Returned by `getRoot`, so callers add this view, not a child, to their hierarchy.
     */
    private final ConstraintLayout rootView;

    private ItemRemittanceTypeBinding(@NonNull ConstraintLayout rootView,
                                      @NonNull ConstraintLayout clRoot, @NonNull CardView20r governmentPayment,
                                      @NonNull ImageView imgMenu, @NonNull TextView txtMenuTilte) {
        this.rootView = rootView;
        this.clRoot = clRoot;
        this.governmentPayment = governmentPayment;
        this.imgMenu = imgMenu;
        this.txtMenuTilte = txtMenuTilte;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRemittanceTypeBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, so the root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRemittanceTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated with attach false; attaching is done by hand below, and `parent` must be
        // non-null whenever `attachToParent` is true.
        View root = inflater.inflate(R.layout.item_remittance_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRemittanceTypeBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: each failed lookup breaks out with `id` still holding the resource id
        // just tried, which the code after the block turns into a name.
        missingId: {
            // The root must itself be a `ConstraintLayout`; any other view type fails here with
            // `ClassCastException` before any child lookup.
            ConstraintLayout clRoot = (ConstraintLayout) rootView;

            id = R.id.government_payment;
            CardView20r governmentPayment = (CardView20r) ViewBindings.findChildViewById(rootView, R.id.government_payment);
            if (governmentPayment == null) {
                break missingId;
            }
            // Shared counter update; it does not affect which views are found or returned.
            stateB = (stateA + 87) % 128;

            id = R.id.img_menu;
            ImageView imgMenu = (ImageView) ViewBindings.findChildViewById(rootView, R.id.img_menu);
            if (imgMenu == null) {
                break missingId;
            }
            stateB = (stateA + 55) % 128;

            id = R.id.txt_menu_tilte;
            TextView txtMenuTilte = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_menu_tilte);
            if (txtMenuTilte == null) {
                break missingId;
            }

            // `rootView` is passed twice, once as the root and once as `clRoot`.
            return new ItemRemittanceTypeBinding((ConstraintLayout) rootView, clRoot, governmentPayment,
                    imgMenu, txtMenuTilte);
        }
        // `getResourceName` gives the `package:type/entry` form, e.g. the entry `img_menu` when
        // the icon lookup broke out.
        String missingId = rootView.getResources().getResourceName(id);
        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        Object[] decoded = new Object[1];
        // The offset, key and length for `decode` come from platform calls combined with
        // constants; the result lands in `decoded[0]`.
        decode(fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1, (char) (TextUtils.getCapsMode("", 0, 0) + 25162),
                (KeyEvent.getMaxKeyCode() >> 16) + 31, decoded);
        // The message is the decoded prefix followed directly by the missing view's resource name.
        throw new NullPointerException(((String) decoded[0]).intern().concat(missingId));
    }
    static {
        // Runs once at class load and fills the tables that `decode` and `decodeString` read.
        encodedData = new byte[0];
        keyChars = new char[0];
        keyLong = -316803423660386756L;
    }

    private static final byte[] encodedData;

    /**
     * Used in `decode` as `KEY_SEED & 7`, which is 1 because 185 is binary 10111001, so the bytes
     * passed there are 1 and 0.
     */
    private static final int KEY_SEED = 185;

    private static final char[] keyChars;

    private static final long keyLong;

    /**
     * These four counters are static and written on every pass, so all instances and threads share
     * them.
     */
    private static int altCounterA = 0;

    private static int altCounterB = 1;

    private static int stateA = 0;

    private static int stateB = 1;

    // Decodes length chars of keyChars starting at offset through reflectively resolved helpers; result goes to out[0].
    private static void decode(int offset, char key, int length, Object[] out) {
        try {
            // Wrapped in a holder so the reflectively called step method can advance the loop
            // index by reference.
            IntHolder index = new IntHolder();
            long[] values = new long[length];
            index.value = 0;
            altCounterA = (altCounterB + 27) % 128;
            try {
                // First pass: each char of `keyChars` at `offset + position` is mapped to a long
                // and stored in `values`.
                while (index.value < length) {
                    int position = index.value;
                    char encoded = keyChars[offset + position];

                    // The cache is tried first; `resolve` runs only on a miss.
                    Object charMethod = MethodLookup.getCached(-723015336);
                    if (charMethod == null) {
                        byte first = (byte) 2;
                        byte second = (byte) (first - 2);
                        charMethod = MethodLookup.resolve(TextUtils.lastIndexOf("", '0') + 113,
                                6 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                                (char) (ViewConfiguration.getJumpTapTimeout() >> 16), 1787546822, false,
                                decodeString(first, second, (byte) second), new Class[]{int.class});
                    }
                    // The reflective call returns a boxed `Long`, which is unboxed here.
                    long mixed = (Long) ((Method) charMethod).invoke(null, new Object[]{(int) encoded});

                    Object mixMethod = MethodLookup.getCached(-1106379734);
                    if (mixMethod == null) {
                        float minVolume = AudioTrack.getMinVolume();
                        byte first = (byte) (KEY_SEED & 7);
                        byte second = (byte) (first - 1);
                        mixMethod = MethodLookup.resolve(535 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                Color.blue(0) + 3, (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16), 6396340,
                                false, decodeString(first, second, (byte) second),
                                new Class[]{long.class, long.class, long.class, int.class});
                    }
                    // Mixes the mapped value with its position, `keyLong` and `key`, so equal
                    // input chars at different positions give different results.
                    values[position] = (Long) ((Method) mixMethod).invoke(null,
                            new Object[]{mixed, (long) position, keyLong, (int) key});

                    Object stepMethod = MethodLookup.getCached(-1087935850);
                    if (stepMethod == null) {
                        float pointLength = PointF.length(0.0F, 0.0F);
                        byte first = (byte) 0;
                        byte second = (byte) first;
                        stepMethod = MethodLookup.resolve(414 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1),
                                9 - ImageFormat.getBitsPerPixel(0), (char) (TextUtils.indexOf("", '0', 0, 0) + 1),
                                21696264, false, decodeString(first, second, (byte) second),
                                new Class[]{Object.class, Object.class});
                    }
                    ((Method) stepMethod).invoke(null, new Object[]{index, index});

                    altCounterB = (altCounterA + 11) % 128;
                }

                // Second pass keeps only the low 16 bits of each long as a char.
                char[] chars = new char[length];
                index.value = 0;
                while (index.value < length) {
                    chars[index.value] = (char) values[index.value];

                    Object stepMethod = MethodLookup.getCached(-1087935850);
                    if (stepMethod == null) {
                        byte first = (byte) 0;
                        byte second = (byte) first;
                        stepMethod = MethodLookup.resolve(414 - View.combineMeasuredStates(0, 0),
                                ExpandableListView.getPackedPositionChild(0L) + 11,
                                (char) TextUtils.indexOf("", "", 0, 0), 21696264, false,
                                decodeString(first, second, (byte) second), new Class[]{Object.class, Object.class});
                    }
                    ((Method) stepMethod).invoke(null, new Object[]{index, index});
                }
                out[0] = new String(chars);
            } catch (Throwable throwable) {
                Throwable cause = throwable.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw throwable;
            }
        } catch (Throwable thrown) {
            // Lets checked throwables leave `decode` without declaring them.
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Builds `length * 2 + 1` bytes. It starts from `109 - 2 * startLow` and subtracts successive
     * bytes of `encodedData` read from index `4 - 3 * startHigh`; with `startHigh` 0 reading
     * starts at index 4.
     */
    private static String decodeString(short startLow, short startHigh, int length) {
        byte[] data = encodedData;
        int last = length * 2;
        int current = 109 - startLow * 2;
        int position = 4 - startHigh * 3;
        byte[] byteArray = new byte[last + 1];
        int index = 0;
        if (data == null) {
            current = last + -position;
            position++;
        }
        while (true) {
            byteArray[index] = (byte) current;
            if (index == last) {
                // The hibyte constructor sets each char to `(0 << 8) | (b & 0xff)`, so every char
                // falls in 0 to 255.
                return new String(byteArray, 0);
            }
            index++;
            current += -data[position];
            position++;
        }
    }

    /**
     * The cast to `T` is erased, so the compiler treats any throwable as unchecked here; the
     * return type lets callers write `throw`.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
