/*
 * Builds the government/online payment screen's view binding: inflate turns the layout resource
 * into a view tree and bind looks up four child views by id and keeps them, with the root, in
 * final fields. bind checks the children one at a time and records the id it is looking for, so a
 * missing child ends in a NullPointerException that names that id's resource after a message
 * prefix built by decodeCharsInto. decodeCharsInto unscrambles a char array and then transforms
 * each character through methods fetched from MethodLookup, resolving them on a cache miss. The
 * static counters are shared by all calls and are rewritten modulo 128 along the way.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.veldarex.shared.customviews.CardView20r;

import java.lang.reflect.Method;

import app.reflect.CharPermuter;
import reflect.MethodLookup;

public final class FragmentGovernmentOnlinePaymentBinding implements ViewBinding {
    /**
     * decodeName reads increments from here, starting at index offsetSeed*3+4, for every byte
     * after the first.
     */
    private static final byte[] stringData = new byte[0];
    private static final int stringSeed = 204;
    // Counters updated throughout the class; their parity decides some branches below.
    private static int sequenceA = 0;
    private static int sequenceB = 1;
    private static int stateA = 0;
    private static int stateB = 1;
    /**
     * Mixed with a fixed constant to form the unscramble key, and passed as the third argument of
     * every per-character call in decodeCharsInto.
     */
    private static long keyMask = -8196995199973526924L;
    @NonNull
    public final ConstraintLayout clRoot;

    @NonNull
    public final CardView20r governmentPayment;

    @NonNull
    public final TextView governmentPaymentTitle;

    @NonNull
    public final CardView20r onlinePayment;

    @NonNull
    public final TextView onlinePaymentTitle;

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Only bind calls this, after every child lookup has returned non-null; it passes the same
     * view as both rootView and clRoot.
     */
    private FragmentGovernmentOnlinePaymentBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clRoot, @NonNull CardView20r governmentPayment, @NonNull TextView governmentPaymentTitle, @NonNull CardView20r onlinePayment, @NonNull TextView onlinePaymentTitle) {
        this.rootView = rootView;
        this.clRoot = clRoot;
        this.governmentPayment = governmentPayment;
        this.governmentPaymentTitle = governmentPaymentTitle;
        this.onlinePayment = onlinePayment;
        this.onlinePaymentTitle = onlinePaymentTitle;
    }

    /**
     * The cast to T is erased at runtime, so any Throwable, checked or not, is thrown as it is
     * without a throws clause; the return type lets callers write throw rethrow(th) so the
     * compiler treats the catch block as ending there.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    // Decodes an obfuscated message and stores it in out[0].
    private static void decodeCharsInto(int seed, char[] chars, Object[] out) {
        try {
            CharPermuter permuter = new CharPermuter();
            // The first four unscrambled characters act as a cycling key for the rest, which is
            // why the loop starts at index 4 and the result later drops them.
            char[] decoded = CharPermuter.unscramble(keyMask ^ 0xda446ec43d8e9a58L, chars, seed);
            permuter.index = 4;
            while (permuter.index < decoded.length) {
                sequenceA = (sequenceB + 1) % 128;
                permuter.keyIndex = permuter.index - 4;
                int position = permuter.index;
                // Each character from index 4 on is XORed with one of the first four, picked by
                // index % 4; index 6 uses decoded[2].
                long value = decoded[permuter.index] ^ decoded[permuter.index % 4];
                long keyIndex = permuter.keyIndex;
                long key = keyMask;
                try {
                    Object[] charArgs = {value, keyIndex, key};
                    // The transform comes from MethodLookup's cache by id and is resolved only on
                    // a miss; getMaxVolume() returns 1.0 while getMode(0) and getDefaultSize(0, 0)
                    // return 0, so the resolve arguments are 106, 6 and 53785.
                    Object method = MethodLookup.findCached(-212998403);
                    if (method == null) {
                        float maxVolume = AudioTrack.getMaxVolume();
                        int resolveStart = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 105;
                        int resolveLength = View.MeasureSpec.getMode(0) + 6;
                        char resolveKey = (char) (53785 - View.getDefaultSize(0, 0));
                        byte nameSeed = (byte) 0;
                        byte nameSeedCopy = (byte) nameSeed;
                        method = MethodLookup.resolve(resolveStart, resolveLength, resolveKey, 1294041955, false, decodeName(nameSeed, nameSeedCopy, (byte) nameSeedCopy),
                                new Class[]{long.class, long.class, long.class});
                    }
                    // position was captured before the call so the write lands on the current
                    // slot; the loop body never moves permuter.index itself, so the loop ends only
                    // if the advance call below moves it.
                    decoded[position] = (Character) ((Method) method).invoke(null, charArgs);
                    Object[] advanceArgs = {permuter, permuter};
                    Object advance = MethodLookup.findCached(1863778244);
                    if (advance == null) {
                        advance = MethodLookup.resolve(Color.blue(0) + 60, 6 - TextUtils.indexOf("", ""),
                                (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 43250), -780494246, false, "",
                                new Class[]{Object.class, Object.class});
                    }
                    ((Method) advance).invoke(null, advanceArgs);
                } catch (Throwable th) {
                    // Method.invoke wraps the target's exception in InvocationTargetException, so
                    // its cause is rethrown to surface the original error.
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
            }
            // Drops the four key characters; an array of exactly four yields an empty string.
            String str = new String(decoded, 4, decoded.length - 4);
            int step = sequenceA + 23;
            sequenceB = step % 128;
            if (step % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            // out is a one-element array that serves as the result slot, since the method returns
            // void.
            out[0] = str;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // Builds a method name for the lookup from stringData.
    private static String decodeName(int lengthSeed, byte offsetSeed, int valueSeed) {
        // The result has 1 - 2*lengthSeed bytes: the first is valueSeed*2 + 67 and each later one
        // adds the next stringData byte. With lengthSeed 0 the loop stores one byte and returns at
        // once, because position and last are both 0, so data is never read.
        int value = valueSeed * 2 + 67;
        int count = lengthSeed * 2;
        byte[] data = stringData;
        int index = offsetSeed * 3 + 4;
        byte[] bytes = new byte[1 - count];
        int last = 0 - count;
        int position = -1;
        if (data == null) {
            value += index++;
        }
        while (true) {
            position++;
            bytes[position] = (byte) value;
            if (position == last) {
                // This String constructor uses a high byte of 0, so each char equals the unsigned
                // value of its byte.
                return new String(bytes, 0);
            }
            byte next = data[index];
            index++;
            value += next;
        }
    }

    @NonNull
    public static FragmentGovernmentOnlinePaymentBinding inflate(@NonNull LayoutInflater layoutInflater) {
        int step = stateA + 43;
        stateB = step % 128;
        // Delegates with a null parent, taking the attach flag from the counter step computed
        // above.
        FragmentGovernmentOnlinePaymentBinding inflate = inflate(layoutInflater, (ViewGroup) null, step % 2 == 0);
        stateA = (stateB + 115) % 128;
        return inflate;
    }

    @NonNull
    public static FragmentGovernmentOnlinePaymentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        stateB = (stateA + 35) % 128;
        // Inflating with attachToRoot false returns the layout root itself, while a non-null
        // parent still supplies layout params; attaching is done separately with addView.
        View inflate = layoutInflater.inflate(R.layout.fragment_government_online_payment, viewGroup, false);
        if (attachToParent) {
            stateA = (stateB + 121) % 128;
            viewGroup.addView(inflate);
            stateA = (stateB + 117) % 128;
        }
        return bind(inflate);
    }

    @NonNull
    public static FragmentGovernmentOnlinePaymentBinding bind(@NonNull View view) {
        // The root must be a ConstraintLayout, or this cast throws ClassCastException.
        ConstraintLayout layout = (ConstraintLayout) view;
        // id is set before each lookup, so if any lookup returns null the failure path reports the
        // child that was missing; a missing online_payment leaves id at R.id.online_payment.
        int id = R.id.government_payment;
        CardView20r governmentPayment = (CardView20r) ViewBindings.findChildViewById(view, R.id.government_payment);
        if (governmentPayment != null) {
            id = R.id.government_payment_title;
            TextView governmentPaymentTitle = (TextView) ViewBindings.findChildViewById(view, R.id.government_payment_title);
            if (governmentPaymentTitle != null) {
                stateB = (stateA + 45) % 128;
                id = R.id.online_payment;
                CardView20r onlinePayment = (CardView20r) ViewBindings.findChildViewById(view, R.id.online_payment);
                if (onlinePayment != null) {
                    stateA = (stateB + 75) % 128;
                    id = R.id.online_payment_title;
                    TextView onlinePaymentTitle = (TextView) ViewBindings.findChildViewById(view, R.id.online_payment_title);
                    if (onlinePaymentTitle != null) {
                        return new FragmentGovernmentOnlinePaymentBinding(layout, layout, governmentPayment, governmentPaymentTitle, onlinePayment, onlinePaymentTitle);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        // getMirror('0') returns '0' because digits have no mirrored form, so seed is 0.
        int seed = AndroidCharacter.getMirror('0') - 48;
        char[] chars = {};
        Object[] objArr = new Object[1];
        decodeCharsInto(seed, chars, objArr);
        // The message is the decoded prefix followed directly by the full resource name.
        throw new NullPointerException(((String) objArr[0]).intern().concat(resourceName));
    }

    @Override
    @NonNull
    public final ConstraintLayout getRoot() {
        stateA = (stateB + 59) % 128;
        int current = stateB;
        stateA = (current + 71) % 128;
        // The counter updates around this read do not change the result; every call returns the
        // same root.
        ConstraintLayout constraintLayout = this.rootView;
        stateA = (current + 73) % 128;
        stateB = (stateA + 109) % 128;
        return constraintLayout;
    }
}
