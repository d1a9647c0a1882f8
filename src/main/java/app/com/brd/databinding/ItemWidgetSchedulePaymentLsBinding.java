/*
 * Builds the view holder for the item_widget_schedule_payment_ls layout, whose root
 * MaterialCardView is stored twice, as rootView and as cardView. The nested date_view is wrapped
 * by ItemDateViewForceColorsBinding.bind rather than kept as a plain view. bind looks up each
 * child in turn and throws a NullPointerException naming the first missing id, with a prefix made
 * by decodeString. decodeString permutes its input with CharPermuter and then rewrites each
 * character through a method that MethodLookup resolves and that is called by reflection.
 * buildName assembles a method name for that lookup from nameBytes.
 */
package app.com.brd.databinding;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.card.MaterialCardView;

import java.lang.reflect.Method;

import app.reflect.CharPermuter;
import reflect.MethodLookup;

/**
 * Instances come only from bind, so the final fields are assigned once after all children are
 * found.
 */
public final class ItemWidgetSchedulePaymentLsBinding implements ViewBinding {
    /**
     * Read by buildName and by the cache-miss path in decodeString, both of which index into it.
     */
    private static final byte[] nameBytes = {};
    private static final int nameSeed;

    // Counters used by the string decoder.
    private static int decodeSeed;
    /**
     * Set to 1 in the static initializer; decodeString rewrites it from decodeSeed + 117 after
     * each successful character.
     */
    private static int decodeMirror;

    // Counters that drive the opaque branch predicates.
    private static int controlFlowSeed;
    /**
     * getRoot writes it from controlFlowSeed, and the inflate methods, bind and getRootCard read
     * it to compute controlFlowSeed.
     */
    private static int controlFlowMirror;

    /**
     * Passed unchanged to the per-character helper and, XORed with a constant, used as the
     * permutation key.
     */
    private static long decodeKey;

    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final TextView bankName;

    @NonNull
    public final MaterialCardView cardView;

    @NonNull
    public final ItemDateViewForceColorsBinding dateView;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView number;

    @NonNull
    public final ImageView pay;

    static {
        // All counters and the key are set here, so their starting values are fixed when the class
        // is loaded.
        nameSeed = 121;
        decodeSeed = 0;
        decodeMirror = 1;
        controlFlowSeed = 0;
        controlFlowMirror = 1;
        decodeKey = 2404644996217083972L;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        // Updates controlFlowMirror from controlFlowSeed plus a constant, modulo 128, so it stays
        // within 0 to 127.
        int i1 = controlFlowSeed + 29;
        controlFlowMirror = i1 % 128;
        // getRootCard returns the same rootView with its card type.
        MaterialCardView materialCardView = getRootCard();
        int i3 = controlFlowSeed + 49;
        controlFlowMirror = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
        return materialCardView;
    }

    private ItemWidgetSchedulePaymentLsBinding(@NonNull MaterialCardView materialCardView, @NonNull TextView textView, @NonNull MaterialCardView materialCardView2, @NonNull ItemDateViewForceColorsBinding itemDateViewForceColorsBinding, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull ImageView imageView) {
        this.rootView = materialCardView;
        this.bankName = textView;
        this.cardView = materialCardView2;
        this.dateView = itemDateViewForceColorsBinding;
        this.name = textView2;
        this.number = textView3;
        this.pay = imageView;
    }

    // Decodes the encoded characters and stores the result in out[0].
    private static void decodeString(int seed, char[] encoded, Object[] out) {
        // Any throwable from the reflective helpers is rethrown through sneakyThrow with its
        // original type.
        try {
            CharPermuter permuter = new CharPermuter();
            // The permuted array keeps the input's length, and its first four chars serve as a key
            // block that the loop below reads but does not rewrite.
            char[] decoded = CharPermuter.permute(ItemWidgetSchedulePaymentLsBinding.decodeKey
                    ^ 0xda446ec43d8e9a58L, encoded, seed);
            // Starting at 4 leaves the key block untouched, and offset is always index - 4, so the
            // first rewritten char has offset 0.
            permuter.index = 4;
            while (permuter.index < decoded.length) {
                int i2 = decodeMirror + 103;
                decodeSeed = i2 % 128;
                permuter.offset = permuter.index - 4;
                int index = permuter.index;
                // Each char is XORed with a key-block char chosen by index % 4; for example, index
                // 9 uses decoded[1] and gets offset 5.
                long value = decoded[permuter.index] ^ decoded[permuter.index % 4];
                long offset = permuter.offset;
                long key = ItemWidgetSchedulePaymentLsBinding.decodeKey;
                Throwable e;
                failure: {
                    char charValue;
                    try {
                        Object[] args = new Object[3];
                        args[2] = key;
                        args[1] = offset;
                        args[0] = value;
                        // This helper receives (value, offset, decodeKey) as longs and returns a
                        // boxed Character, which replaces the char at this index.
                        Object method = MethodLookup.getCachedMethod(-212998403);
                        if (method == null) {
                            int i4 = 106 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                            int i5 = (byte) KeyEvent.getModifierMetaStateMask() + 7;
                            char c = (char) (53785 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
                            // The name passed to resolveMethod is built from the first entry of
                            // nameBytes and its negation, as arguments to buildName.
                            byte b = nameBytes[0];
                            byte b1 = (byte) -b;
                            method = MethodLookup.resolveMethod(i4, i5, c, 1294041955, false,
                                    buildName((byte) (b - 1), b1, (byte) (b1 + 1)),
                                    new Class[]{long.class, long.class, long.class});
                        }
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e1) {
                        e = e1;
                        break failure;
                    }
                    decoded[index] = charValue;
                    try {
                        // The loop never increments permuter.index itself; this call, which
                        // receives the permuter twice, is the only step that can advance it.
                        Object[] args = {permuter, permuter};
                        Object method = MethodLookup.getCachedMethod(1863778244);
                        if (method == null) {
                            method = MethodLookup.resolveMethod(60 - View.resolveSizeAndState(0, 0, 0),
                                    Gravity.getAbsoluteGravity(0, 0) + 6, (char) (43249 - View.MeasureSpec.getMode(0)),
                                    -780494246, false, "", new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e1) {
                        e = e1;
                        break failure;
                    }
                    int i4 = decodeSeed + 117;
                    decodeMirror = i4 % 128;
                    continue;
                }
                // Failures from either reflective call come here, and the cause is rethrown to
                // undo the invoke wrapper.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // The output drops the four-char key block, so the result is four chars shorter than
            // the input, and the input must have at least four chars.
            out[0] = new String(decoded, 4, decoded.length - 4);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @NonNull
    public final MaterialCardView getRootCard() {
        // Writes controlFlowSeed from controlFlowMirror + 91 before returning the stored root.
        int i1 = controlFlowMirror + 91;
        controlFlowSeed = i1 % 128;
        if (i1 % 2 != 0) {
            throw null;
        }
        return rootView;
    }

    @NonNull
    public static ItemWidgetSchedulePaymentLsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        int i1 = controlFlowMirror + 63;
        controlFlowSeed = i1 % 128;
        // Delegates with a null parent.
        return inflate(layoutInflater, null, i1 % 2 != 0);
    }

    @NonNull
    public static ItemWidgetSchedulePaymentLsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        int i1 = controlFlowMirror + 95;
        controlFlowSeed = i1 % 128;
        // Inflates detached and then attaches by hand when z is true, so viewGroup must be
        // non-null in that case; bind always receives the inflated root itself.
        View inflate = layoutInflater.inflate(R.layout.item_widget_schedule_payment_ls, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        ItemWidgetSchedulePaymentLsBinding binding = bind(inflate);
        int i3 = controlFlowMirror + 87;
        controlFlowSeed = i3 % 128;
        return binding;
    }

    @NonNull
    public static ItemWidgetSchedulePaymentLsBinding bind(@NonNull View view) {
        // id tracks the lookup in progress so the error after the nested ifs can name the first
        // missing child, in the order bank_name, date_view, name, number, pay.
        int id = R.id.bank_name;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.bank_name);
        if (textView != null) {
            // The root must be a MaterialCardView; the same object is later passed as both
            // rootView and cardView.
            MaterialCardView materialCardView = (MaterialCardView) view;
            id = R.id.date_view;
            View findChildViewById = ViewBindings.findChildViewById(view, R.id.date_view);
            if (findChildViewById != null) {
                // The found date_view is wrapped in its own binding, and the holder keeps that
                // binding instead of the raw view.
                ItemDateViewForceColorsBinding itemDateViewForceColorsBinding = ItemDateViewForceColorsBinding.bind(findChildViewById);
                id = R.id.name;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.name);
                if (textView2 != null) {
                    int i2 = controlFlowMirror + 125;
                    controlFlowSeed = i2 % 128;
                    id = R.id.number;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.number);
                    if (textView3 != null) {
                        int i4 = controlFlowMirror + 31;
                        controlFlowSeed = i4 % 128;
                        id = R.id.pay;
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.pay);
                        if (imageView != null) {
                            return new ItemWidgetSchedulePaymentLsBinding(materialCardView, textView, materialCardView,
                                    itemDateViewForceColorsBinding, textView2, textView3, imageView);
                        }
                    }
                }
            }
        }
        // Gets the full resource name of the id that was missing, to append to the message.
        String resourceName = view.getResources().getResourceName(id);
        // The seed passed to decodeString comes from TextUtils.getOffsetAfter.
        int offsetAfter = TextUtils.getOffsetAfter("", 0);
        char[] encoded = {};
        Object[] out = new Object[1];
        decodeString(offsetAfter, encoded, out);
        // The decoded prefix is interned and then joined with the resource name.
        String message = ((String) out[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    // Builds a method name from the bytes in nameBytes.
    private static String buildName(byte b, short s, short s1) {
        // i starts at s + 4 and is incremented before each read, so the first byte used from
        // source is source[s + 5].
        int i = s + 4;
        int i1 = b * 3 + 67;
        int i2 = s1 * 2;
        byte[] source = nameBytes;
        // The output holds 1 - 2·s1 bytes, so s1 must be zero or negative; for example, s1 = -2
        // gives five bytes, and the loop stops after writing position 4.
        byte[] result = new byte[1 - i2];
        int last = 0 - i2;
        int position = -1;
        if (source == null) {
            i1 += -i;
            position = -1;
        }
        while (true) {
            position++;
            i++;
            // Each output byte is the running value i1, which starts at 3·b + 67 and then
            // decreases by each source byte read.
            result[position] = (byte) i1;
            if (position == last) {
                // The hibyte constructor puts 0 in each char's high byte, so every byte maps to a
                // char in the range 0 to 255.
                return new String(result, 0);
            }
            i1 += -source[i];
        }
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The generic cast is erased, so the original throwable propagates without a runtime check
        // or wrapper.
        throw (T) thrown;
    }
}
