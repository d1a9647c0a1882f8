/*
 * Binds a list-item layout to typed view references: inflate turns the layout resource into a view
 * tree, and bind looks up a card and three text views by id and wraps them with the root
 * ConstraintLayout in a new instance, which getRoot returns through getRootLayout. When bind finds
 * a required child missing, it builds a message prefix through decrypt and throws a
 * NullPointerException that ends with the missing id's resource name. decrypt mixes char pairs
 * through methods it resolves by MethodLookup, using buildName to form lookup names. Static
 * counters, kept modulo 128 and shared by all instances, are rewritten across these calls, and
 * their parity picks branches in getRootLayout, inflate and bind.
 */
package com.veldarex.shared.databinding;

import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.veldarex.shared.R;

import java.lang.reflect.Method;

import app.reflect.CounterHolder;
import reflect.MethodLookup;

/**
 * Instances come only from bind, since the constructor is private, and the public view fields are
 * fixed once set.
 */
public final class ItemEducationPaymentInstitutionsBinding implements ViewBinding {

    /**
     * phaseA and phaseB are used only in decrypt; phaseB is only read, so every write to phaseA
     * derives from phaseB's initial 1, e.g. 1 + 13 = 14.
     */
    private static int phaseA;
    /**
     * The four mixKey chars feed decrypt's rounds: mixKeyC and mixKeyA are folded into the shifted
     * terms, while mixKeyD and mixKeyB go to the resolved method as its fourth argument.
     */
    private static char mixKeyB;
    private static char mixKeyC;
    private static int stateIndex;
    private static char mixKeyA;
    private static int phaseB;
    private static char mixKeyD;
    /**
     * stateCounter and stateIndex are written as some sum % 128. For the non-negative values used
     * here, that keeps them in 0..127.
     */
    private static int stateCounter;
    public final MaterialCardView card;
    public final TextView tvAdditionalDetail;
    public final TextView tvCompanyName;
    public final TextView tvDetail;
    private final ConstraintLayout rootView;

    static {
        ItemEducationPaymentInstitutionsBinding.stateCounter = 0;
        ItemEducationPaymentInstitutionsBinding.stateIndex = 1;
        ItemEducationPaymentInstitutionsBinding.mixKeyA = (char) 21953;
        ItemEducationPaymentInstitutionsBinding.mixKeyB = (char) 108;
        ItemEducationPaymentInstitutionsBinding.mixKeyC = (char) 22250;
        ItemEducationPaymentInstitutionsBinding.mixKeyD = (char) 30218;
        ItemEducationPaymentInstitutionsBinding.phaseA = 0;
        ItemEducationPaymentInstitutionsBinding.phaseB = 1;
    }

    @Override
    public final View getRoot() {
        // With stateCounter at 0, stateIndex becomes 99 and is then overwritten with 39 after the
        // delegate call, so only the second write survives this method.
        int idx = ItemEducationPaymentInstitutionsBinding.stateCounter;
        int j = idx + 99;
        ItemEducationPaymentInstitutionsBinding.stateIndex = j % 128;
        ConstraintLayout l = getRootLayout();
        int m = ItemEducationPaymentInstitutionsBinding.stateCounter + 39;
        ItemEducationPaymentInstitutionsBinding.stateIndex = m % 128;
        return l;
    }

    private ItemEducationPaymentInstitutionsBinding(
        ConstraintLayout rootView,
        MaterialCardView card,
        TextView tvAdditionalDetail,
        TextView tvCompanyName,
        TextView tvDetail) {
        this.rootView = rootView;
        this.card = card;
        this.tvAdditionalDetail = tvAdditionalDetail;
        this.tvCompanyName = tvCompanyName;
        this.tvDetail = tvDetail;
    }

    /**
     * The branch depends on the parity of stateCounter + 71. With the initial stateCounter of 0, j
     * is 71, which is odd, so the root layout is returned and stateCounter becomes (stateIndex +
     * 59) % 128.
     */
    public ConstraintLayout getRootLayout() {
        int j = ItemEducationPaymentInstitutionsBinding.stateCounter + 71;
        ItemEducationPaymentInstitutionsBinding.stateIndex = j % 128;
        if (j % 2 == 0) {
            throw null;
        }
        ConstraintLayout m = this.rootView;
        int n = ItemEducationPaymentInstitutionsBinding.stateIndex + 59;
        ItemEducationPaymentInstitutionsBinding.stateCounter = n % 128;
        return m;
    }

    /**
     * The attach flag passed on is true only when stateCounter + 79 is even. For example, a
     * stateCounter of 0 gives 79, which is odd, so the layout is inflated unattached with a null
     * parent.
     */
    public static ItemEducationPaymentInstitutionsBinding inflate(LayoutInflater inflater) {
        int j = ItemEducationPaymentInstitutionsBinding.stateCounter;
        int k = j + 79;
        ItemEducationPaymentInstitutionsBinding.stateIndex = k % 128;
        int l = k % 2;
        ViewGroup parent = null;
        boolean z = (l == 0);
        ItemEducationPaymentInstitutionsBinding q2 = inflate(inflater, parent, z);
        int q = ItemEducationPaymentInstitutionsBinding.stateIndex;
        int q1 = q + 31;
        ItemEducationPaymentInstitutionsBinding.stateCounter = q1 % 128;
        return q2;
    }

    public static ItemEducationPaymentInstitutionsBinding inflate(
        LayoutInflater inflater,
        ViewGroup parent,
        boolean attachToParent) {
        // Inflation never attaches here; attaching is decided below, where addView is called on
        // parent, so parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.item_education_payment_institutions, parent, false);

        if (attachToParent) {
            int j = ItemEducationPaymentInstitutionsBinding.stateCounter + 7;
            ItemEducationPaymentInstitutionsBinding.stateIndex = j % 128;
            // The parity of stateCounter + 7 picks between two branches that each add the root to
            // parent.
            int k = j % 2;
            if (k == 0) {
                parent.addView(root);
                int u = 39 / 0;
            } else {
                parent.addView(root);
            }
            int l = ItemEducationPaymentInstitutionsBinding.stateIndex + 117;
            ItemEducationPaymentInstitutionsBinding.stateCounter = l % 128;
        }
        // bind runs on the inflated root whether or not it was attached.
        return bind(root);
    }

    /**
     * Children are looked up in fixed order: card, tvAdditionalDetail, tvCompanyName, tvDetail. id
     * always holds the id of the latest lookup, so on failure it names the first child that came
     * back null.
     */
    public static ItemEducationPaymentInstitutionsBinding bind(View rootView) {
        int j = ItemEducationPaymentInstitutionsBinding.stateIndex + 45;
        ItemEducationPaymentInstitutionsBinding.stateCounter = j % 128;
        int id = R.id.card;
        MaterialCardView card = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
        if (card != null) {
            int s = ItemEducationPaymentInstitutionsBinding.stateIndex + 39;
            ItemEducationPaymentInstitutionsBinding.stateCounter = s % 128;
            id = R.id.tvAdditionalDetail;
            TextView tvAdditionalDetail = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAdditionalDetail != null) {
                int v = ItemEducationPaymentInstitutionsBinding.stateCounter + 87;
                ItemEducationPaymentInstitutionsBinding.stateIndex = v % 128;
                // Only the odd parity of stateCounter + 87 carries on with the remaining lookups.
                if (v % 2 == 0) {
                    TextView tvCompanyName = (TextView) ViewBindings.findChildViewById(rootView,
                        R.id.tvCompanyName);
                    ((Object) null).hashCode();
                    throw null;
                } else {
                    id = R.id.tvCompanyName;
                    TextView tvCompanyName = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (tvCompanyName != null) {
                        id = R.id.tvDetail;
                        TextView tvDetail = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (tvDetail != null) {
                            // The layout root must be a ConstraintLayout, or this cast fails with
                            // ClassCastException.
                            ConstraintLayout rootView2 = (ConstraintLayout) rootView;
                            return new ItemEducationPaymentInstitutionsBinding(rootView2, card,
                                tvAdditionalDetail, tvCompanyName, tvDetail);
                        }
                    }
                }
            }
        }
        // Control reaches here only after a lookup returned null, and getResourceName turns that
        // id into its full resource name for the message.
        String name = rootView.getResources().getResourceName(id);
        long x = ViewConfiguration.getZoomControlsTimeout();
        // y is 32 minus the sign of the zoom controls timeout, so 31 when positive, 32 when zero
        // and 33 when negative. It is passed to decrypt as the output length.
        int y = 32 - ((x > 0L ? 1 : ((x == 0L ? 0 : -1))));
        char[] z = {};
        Object[] result = new Object[1];
        decrypt(y, z, result);
        // The decoded prefix is interned, then joined with the resource name to form the exception
        // message.
        String intern = ((String) result[0]).intern();
        String s2 = intern.concat(name);
        throw new NullPointerException(s2);
    }

    // Decodes the chars pair by pair, 16 rounds each, through mixing methods resolved by reflection.
    private static void decrypt(int length, char[] encoded, Object[] result) {
        try {
            // In this method counter.index is only ever set to 0. The outer loop moves on through
            // the reflective call that receives counter, which must advance the index or the loop
            // repeats the same pair.
            CounterHolder counter = new CounterHolder();
            char[] decoded = new char[encoded.length];
            counter.index = 0;
            char[] block = new char[2];
            int step = ItemEducationPaymentInstitutionsBinding.phaseB + 13;
            outer:
            while (true) {
                ItemEducationPaymentInstitutionsBinding.phaseA = step % 128;
                if (counter.index >= encoded.length) {
                    break;
                }
                int next = ItemEducationPaymentInstitutionsBinding.phaseB + 51;
                ItemEducationPaymentInstitutionsBinding.phaseA = next % 128;
                block[0] = encoded[counter.index];
                // Chars are read two at a time, so encoded must have an even length.
                block[1] = encoded[counter.index + 1];

                // sum starts at 58224 and drops by 40503 after each of the 16 rounds, e.g. 17721
                // after the first.
                int sum = 58224;
                int round = 0;
                Throwable failure;
                while (true) {
                    if (round < 16) {
                        char second = block[1];
                        char first = block[0];
                        // Since + binds tighter than ^, f is (first + sum) XOR ((first << 4) plus
                        // the low 16 bits of mixKeyC XOR the long constant), as the char cast
                        // keeps only those bits.
                        int f = first + sum
                            ^ (first << 4) + (char) (int) (ItemEducationPaymentInstitutionsBinding.mixKeyC ^ 0x6ca76092893fc2dL);
                        int g = first >>> 5;
                        char h = ItemEducationPaymentInstitutionsBinding.mixKeyD;
                        char mixed;
                        try {
                            Object[] args = {(int) second, f, g, (int) h};
                            // When find returns null, the method is resolved through lookupToJ
                            // with a name from buildName and a four-int signature.
                            Object method = MethodLookup.find(-1840227751);
                            if (method == null) {
                                // Each ViewConfiguration value shifted right by 16 is 0 for values
                                // in 0..65535, giving start 392, size 10 and key 52783 in that
                                // case.
                                int start = 392 - (ViewConfiguration.getTapTimeout() >> 16);
                                int size = 10 - (ViewConfiguration.getEdgeSlop() >> 16);
                                char key = (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 52783);
                                byte one = (byte) 1;
                                byte zero = (byte) (one - 1);
                                method = MethodLookup.lookupToJ(start, size, key, 742145991, false,
                                    buildName(one, zero, (byte) zero),
                                    new Class[]{int.class, int.class, int.class, int.class});
                            }
                            // The method is invoked statically with a null receiver, and its
                            // result is unboxed as a Character.
                            mixed = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable th) {
                            // Any failure ends the round loop with failure set; the code after the
                            // loop rethrows its cause when there is one.
                            failure = th;
                            break;
                        }
                        // The second half-round mixes block[0] using the block[1] value just
                        // produced, so the two halves must run in this order.
                        block[1] = mixed;
                        char low = block[0];
                        int f2 = mixed + sum
                            ^ (mixed << 4) + (char) (int) (ItemEducationPaymentInstitutionsBinding.mixKeyA ^ 0x6ca76092893fc2dL);
                        int g2 = mixed >>> 5;
                        char h2 = ItemEducationPaymentInstitutionsBinding.mixKeyB;
                        char mixed2;
                        try {
                            Object[] args = {(int) low, f2, g2, (int) h2};
                            Object method = MethodLookup.find(-1840227751);
                            if (method == null) {
                                int start = (ViewConfiguration.getJumpTapTimeout() >> 16) + 392;
                                int size = 10 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                                long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                                char key = (char) (52783
                                    - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1));
                                byte one = (byte) 1;
                                byte zero = (byte) (one - 1);
                                method = MethodLookup.lookupToJ(start, size, key, 742145991, false,
                                    buildName(one, zero, (byte) zero),
                                    new Class[]{int.class, int.class, int.class, int.class});
                            }
                            mixed2 = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable th) {
                            failure = th;
                            break;
                        }
                        block[0] = mixed2;
                        sum -= 40503;
                        round++;
                        int z3 = ItemEducationPaymentInstitutionsBinding.phaseB + 49;
                        ItemEducationPaymentInstitutionsBinding.phaseA = z3 % 128;
                        continue;
                    }
                    // After 16 rounds the mixed pair goes back to the same positions it was read
                    // from.
                    decoded[counter.index] = block[0];
                    decoded[counter.index + 1] = block[1];
                    try {
                        Object[] args = {counter, counter};
                        Object method = MethodLookup.find(874239138);
                        if (method == null) {
                            int start = 407 - TextUtils.indexOf("", '0');
                            float minVolume = AudioTrack.getMinVolume();
                            int size = 6 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                            char key = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 1);
                            byte zero = (byte) 0;
                            method = MethodLookup.lookupToJ(start, size, key, -1971867332, false,
                                buildName(zero, zero, (byte) zero),
                                new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable th) {
                        failure = th;
                        break;
                    }
                    step = ItemEducationPaymentInstitutionsBinding.phaseB + 125;
                    continue outer;
                }
                // Reflective calls wrap exceptions thrown inside the target, so the cause is
                // rethrown in preference to the wrapper.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            // The result goes out through the one-element array because the method returns void;
            // length limits how many decoded chars form the string.
            result[0] = new String(decoded, 0, length);
        } catch (Throwable thrown) {
            // Checked throwables leave through sneakyThrow unwrapped and undeclared.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * out holds i * 3 + 1 bytes: the first is 121 - 3 * b, and each later one adds the next
     * keyBytes entry from index 4 - 4 * s. Every call here passes i as 0, so out holds the single
     * byte 121 - 3 * b and keyBytes is not read.
     */
    private static String buildName(byte b, int i, short s) {
        byte[] source = keyBytes;
        int last = i * 3;
        int value = 121 - b * 3;
        int pos = 3 - s * 4;
        byte[] out = new byte[last + 1];
        int index = -1;
        if (source == null) {
            value += last;
        }
        while (true) {
            index++;
            out[index] = (byte) value;
            if (index == last) {
                // This String constructor sets each char's high byte to 0, so each byte maps to a
                // char in 0..255.
                return new String(out, 0);
            }
            pos++;
            value += source[pos];
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T lets any throwable escape without a throws clause, and the
        // RuntimeException return type lets callers write it in a throw statement.
        throw (T) thrown;
    }

    private static final byte[] keyBytes = {};
    private static final int keyLength = 76;
}
