/*
 * Binds a card layout to typed fields: a ConstraintLayout root, an inner clRoot, a CardView20r
 * cvCard, a MaterialCardView cvSwitch, an ImageView ivIcon and a SwitchCompat switchInstant. The
 * one-argument inflate hands off to the three-argument inflate, which inflates the layout,
 * attaches it if asked, and calls bind. bind looks up the five children in a fixed order and stops
 * at the first missing one. It then throws a NullPointerException whose message is a prefix
 * decoded by decryptInto followed by the missing view's resource name. The static counters are
 * shared across all methods and updated modulo 128, and their parity picks some branches.
 */
package app.com.brd.databinding;

import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.card.MaterialCardView;
import com.veldarex.shared.customviews.CardView20r;

import java.lang.reflect.Method;

import app.reflect.CharPermuter;
import reflect.MethodLookup;

public final class FragmentWhatsappBankingBinding implements ViewBinding {

    /**
     * The view given to bind, cast to ConstraintLayout. getRoot returns it, and clRoot is a
     * separate child found by id.
     */
    private final ConstraintLayout rootView;

    public final ConstraintLayout clRoot;

    public final CardView20r cvCard;

    public final MaterialCardView cvSwitch;

    public final ImageView ivIcon;

    public final SwitchCompat switchInstant;

    private FragmentWhatsappBankingBinding(ConstraintLayout rootView,
            ConstraintLayout clRoot,
            CardView20r cvCard,
            MaterialCardView cvSwitch,
            ImageView ivIcon,
            SwitchCompat switchInstant) {
        this.rootView = rootView;
        this.clRoot = clRoot;
        this.cvCard = cvCard;
        this.cvSwitch = cvSwitch;
        this.ivIcon = ivIcon;
        this.switchInstant = switchInstant;
    }

    @Override
    public final ConstraintLayout getRoot() {
        // getRoot has no branch, so it always returns root. Traced from counterB 1, counterA
        // becomes 50 and counterB becomes (50 + 111) % 128 = 33.
        int next = counterB + 49;
        int stored = counterA = next % 128;
        ConstraintLayout root = this.rootView;
        int step = stored + 111;
        counterB = step % 128;
        return root;
    }

    public static FragmentWhatsappBankingBinding inflate(LayoutInflater inflater) {
        // Traced through a first call from the starting values, counterA becomes 72, and the
        // nested inflate and bind leave counterB at 115. The check sees 116, which is even, so the
        // binding is returned.
        int next = counterB + 71;
        counterA = next % 128;
        FragmentWhatsappBankingBinding binding = inflate(inflater, null, false);
        int step = counterB + 1;
        counterA = step % 128;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return binding;
    }

    public static FragmentWhatsappBankingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached and added by addView only when attachToParent is true.
        // In that case parent must be non-null, or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.fragment_whatsapp_banking, parent, false);
        if (attachToParent) {
            parent.addView(root);
            int next = counterA + 41;
            counterB = next % 128;
        }
        FragmentWhatsappBankingBinding binding = bind(root);
        // Whatever counterB holds, this only updates counterA, because no check follows.
        int step = counterB + 25;
        counterA = step % 128;
        return binding;
    }

    public static FragmentWhatsappBankingBinding bind(View rootView) {
        int next = counterA + 5;
        counterB = next % 128;
        int id;
        missingId: {
            // id is set before each lookup, so the code after the labeled block reports whichever
            // view was missing.
            id = R.id.clRoot;
            ConstraintLayout clRoot = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.clRoot);
            if (clRoot == null) {
                break missingId;
            }

            id = R.id.cvCard;
            CardView20r cvCard = (CardView20r) ViewBindings.findChildViewById(rootView, R.id.cvCard);
            if (cvCard == null) {
                break missingId;
            }

            // The branch depends on counterA + 43. On a first call, counterA is 72, giving 115,
            // which is odd, so the normal cvSwitch lookup runs.
            int step = counterA + 43;
            counterB = step % 128;
            if (step % 2 == 0) {
                MaterialCardView cvSwitch = (MaterialCardView) ViewBindings.findChildViewById(rootView, R.id.cvSwitch);
                throw null;
            }
            id = R.id.cvSwitch;
            MaterialCardView cvSwitch = (MaterialCardView) ViewBindings.findChildViewById(rootView, R.id.cvSwitch);
            if (cvSwitch == null) {
                break missingId;
            }
            int found = counterB + 3;
            counterA = found % 128;

            id = R.id.ivIcon;
            ImageView ivIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivIcon);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.switchInstant;
            SwitchCompat switchInstant = (SwitchCompat) ViewBindings.findChildViewById(rootView, R.id.switchInstant);
            if (switchInstant == null) {
                break missingId;
            }

            // rootView must be a ConstraintLayout, or this cast throws a ClassCastException. Every
            // child found above is non-null at this point.
            return new FragmentWhatsappBankingBinding((ConstraintLayout) rootView, clRoot, cvCard,
                    cvSwitch, ivIcon, switchInstant);
        }
        // The missing id's full resource name is appended to the prefix that decryptInto puts in
        // output[0].
        String missingId = rootView.getResources().getResourceName(id);
        int length = android.os.Process.getGidForName("") + 1;
        char[] encoded = {};
        Object[] output = new Object[1];
        decryptInto(length, encoded, output);
        throw new NullPointerException(((String) output[0]).intern().concat(
                missingId));
    }

    private static final byte[] encodedData = {};

    private static final int tableSize = 190;
    private static long keyValue = 2486549579330707480L;
    // Decoy counters; some of their parities lead to deliberate throws.
    private static int nextState = 0;
    private static int previousState = 1;
    private static int counterA = 0;
    private static int counterB = 1;

    /**
     * With step, seed and count all 0, as in the only call here, scaled is 0 and result holds one
     * byte. The loop writes that byte, sees position == last, and returns without reading
     * encodedData. String(byte[], int) uses 0 as the high byte of each char.
     */
    private static String decodeName(byte step, byte seed, short count) {
        int value = 67 - seed * 2;
        byte[] data = encodedData;
        int index = 3 - step * 2;
        int scaled = count * 4;
        byte[] result = new byte[1 - scaled];
        int last = 0 - scaled;
        int position;
        if (data == null) {
            position = 0;
            value = index + value;
        } else {
            position = 0;
        }

        while (true) {
            result[position] = (byte) value;
            int nextPosition = position + 1;
            if (position == last) {
                return new String(result, 0);
            }
            index++;
            byte delta = data[index];
            position = nextPosition;
            value = delta + value;
        }
    }

    // Decodes an encoded string into output[0]; each character is transformed by a reflectively resolved method.
    private static void decryptInto(int adjust, char[] source, Object[] output) {
        try {
            // permute's first four chars act only as a key. Each later char is XORed with key char
            // position % 4, rebuilt through a reflective call, and stored back in place.
            CharPermuter permuter = new CharPermuter();
            char[] result = CharPermuter.permute(FragmentWhatsappBankingBinding.keyValue
                    ^ 0xda446ec43d8e9a58L, source, adjust);
            permuter.position = 4;
            int next = nextState + 1;
            previousState = next % 128;
            while (permuter.position < result.length) {
                int step = previousState + 51;
                nextState = step % 128;
                permuter.offset = permuter.position - 4;
                int current = permuter.position;
                long mixed = result[permuter.position] ^ result[permuter.position % 4];
                long offset = permuter.offset;
                long key = FragmentWhatsappBankingBinding.keyValue;
                Throwable error;
                failed: {
                    char decoded;
                    try {
                        Object[] args = new Object[3];
                        args[2] = key;
                        args[1] = offset;
                        args[0] = mixed;
                        Object method = MethodLookup.getCached(-212998403);
                        // When the cache has no method, resolve finds one from first, second,
                        // marker, the int key and the decoded name. The method takes three longs
                        // and must return a Character for the cast below.
                        if (method == null) {
                            int first = Gravity.getAbsoluteGravity(0, 0) + 106;
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            int second = 7 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
                            char marker = (char) (TextUtils.indexOf("", '0') + 53786);
                            byte nameStep = (byte) 0;
                            byte nameSeed = (byte) nameStep;
                            method = MethodLookup.resolve(first, second, marker, 1294041955, false,
                                    decodeName(nameStep, nameSeed, (byte) nameSeed),
                                    new Class[]{long.class, long.class, long.class});
                        }
                        decoded = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break failed;
                    }
                    result[current] = decoded;
                    try {
                        // This loop never increments permuter.position itself. This call on
                        // permuter has to move it toward result.length, or the loop does not end.
                        Object[] args = {permuter, permuter};
                        Object method = MethodLookup.getCached(1863778244);
                        if (method == null) {
                            int first = TextUtils.indexOf("", '0', 0, 0) + 61;
                            int second = 6 - Drawable.resolveOpacity(0, 0);
                            float maxVolume = AudioTrack.getMaxVolume();
                            method = MethodLookup.resolve(first, second,
                                    (char) (43250 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)), -780494246,
                                    false, "", new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                        // continue skips the error handling after the labeled block. That code
                        // runs only when one of the two calls has thrown.
                        continue;
                    } catch (Throwable thrown) {
                        error = thrown;
                    }
                }
                // Method.invoke wraps failures in InvocationTargetException, so the cause is
                // rethrown when present. Otherwise the caught throwable itself is rethrown.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            // The output leaves out the four key chars at the start of result.
            output[0] = new String(result, 4, result.length - 4);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Because T is erased, this throws any Throwable, checked ones included, without declaring it.
     * The return type only lets callers write throw sneakyThrow(...).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
