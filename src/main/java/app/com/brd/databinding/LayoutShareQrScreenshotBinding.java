/*
 * Binds the views of the share-QR screenshot layout to typed fields. The inflate methods inflate
 * the layout, optionally attach it, and hand the root to bind. bind looks up each child by id in a
 * fixed order and, once all are found, wraps the contact sub-layout in its own binding and builds
 * the instance. If a child is missing, bind gets that id's resource name and a message prefix from
 * decryptString, then throws a NullPointerException. decryptString runs methods found through
 * MethodLookup by reflection and rethrows any failure through sneakyThrow.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.textview.MaterialTextView;
import com.veldarex.shared.customviews.CardView20r;

import java.lang.reflect.Method;

import runtime.MethodLookup;
import app.reflect.CharPermuter;

public final class LayoutShareQrScreenshotBinding implements ViewBinding {
    /**
     * Offsets that buildName adds up into a running sum; decryptString also reads index 3 to seed
     * buildName.
     */
    private static final byte[] NAME_BYTES = {};
    /**
     * Used two ways: passed directly as the third argument of the per-character method, and XORed
     * with a constant as the seed for CharPermuter.permute.
     */
    private static final long CIPHER_SEED = -60807722853916487L;

    @NonNull
    public final CardView20r card;
    @NonNull
    public final TextView consumerNumber;
    @NonNull
    public final Group group;
    @NonNull
    public final Group groupQr;
    @NonNull
    public final ConstraintLayout layoutCard;
    @NonNull
    public final MaterialTextView nameOfPayee;
    @NonNull
    public final ImageView qrImageView;
    /**
     * Exposed only through getRoot; bind casts the view it receives to ConstraintLayout, so
     * binding any other root type throws ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final MaterialTextView tvAmount;
    @NonNull
    public final MaterialTextView tvDate;
    @NonNull
    public final MaterialTextView tvExpiryDate;
    @NonNull
    public final TextView txtLabel;
    /**
     * A nested binding rather than a view, built by ComponentUblContactBinding.bind on the
     * included child.
     */
    @NonNull
    public final ComponentUblContactBinding ublContactLayout;

    /**
     * Private, so the only path to an instance is bind, after every lookup has returned non-null.
     */
    private LayoutShareQrScreenshotBinding(@NonNull ConstraintLayout rootView, @NonNull CardView20r card,
            @NonNull TextView consumerNumber, @NonNull Group group, @NonNull Group groupQr,
            @NonNull ConstraintLayout layoutCard, @NonNull MaterialTextView nameOfPayee,
            @NonNull ImageView qrImageView, @NonNull MaterialTextView tvAmount,
            @NonNull MaterialTextView tvDate, @NonNull MaterialTextView tvExpiryDate,
            @NonNull TextView txtLabel, @NonNull ComponentUblContactBinding ublContactLayout) {
        this.rootView = rootView;
        this.card = card;
        this.consumerNumber = consumerNumber;
        this.group = group;
        this.groupQr = groupQr;
        this.layoutCard = layoutCard;
        this.nameOfPayee = nameOfPayee;
        this.qrImageView = qrImageView;
        this.tvAmount = tvAmount;
        this.tvDate = tvDate;
        this.tvExpiryDate = tvExpiryDate;
        this.txtLabel = txtLabel;
        this.ublContactLayout = ublContactLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutShareQrScreenshotBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the layout params declared on the root of the layout are not resolved
        // against a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutShareQrScreenshotBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached and attaches by hand below, so the parent is used only for
        // layout params; attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_share_qr_screenshot, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutShareQrScreenshotBinding bind(@NonNull View rootView) {
        // Looks up every child view; the first one missing is reported by its resource name.
        int id;
        // Each failed lookup breaks out with id still holding the missing view's id and skips the
        // return, so code after the block runs only on failure.
        missingId: {
            id = R.id.card;
            CardView20r card = ViewBindings.findChildViewById(rootView, id);
            if (card == null) {
                break missingId;
            }

            id = R.id.consumer_number;
            TextView consumerNumber = ViewBindings.findChildViewById(rootView, id);
            if (consumerNumber == null) {
                break missingId;
            }

            id = R.id.group;
            Group group = ViewBindings.findChildViewById(rootView, id);
            if (group == null) {
                break missingId;
            }

            id = R.id.groupQr;
            Group groupQr = ViewBindings.findChildViewById(rootView, id);
            if (groupQr == null) {
                break missingId;
            }

            id = R.id.layoutCard;
            ConstraintLayout layoutCard = ViewBindings.findChildViewById(rootView, id);
            if (layoutCard == null) {
                break missingId;
            }

            id = R.id.name_of_payee;
            MaterialTextView nameOfPayee = ViewBindings.findChildViewById(rootView, id);
            if (nameOfPayee == null) {
                break missingId;
            }

            id = R.id.qr_image_view;
            ImageView qrImageView = ViewBindings.findChildViewById(rootView, id);
            if (qrImageView == null) {
                break missingId;
            }

            id = R.id.tvAmount;
            MaterialTextView tvAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvAmount == null) {
                break missingId;
            }

            id = R.id.tvDate;
            MaterialTextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tvExpiryDate;
            MaterialTextView tvExpiryDate = ViewBindings.findChildViewById(rootView, id);
            if (tvExpiryDate == null) {
                break missingId;
            }

            id = R.id.txt_label;
            TextView txtLabel = ViewBindings.findChildViewById(rootView, id);
            if (txtLabel == null) {
                break missingId;
            }

            id = R.id.ubl_contact_layout;
            View ublContactLayout = ViewBindings.findChildViewById(rootView, id);
            if (ublContactLayout == null) {
                break missingId;
            }
            // The included layout's own children are checked by its binding, which may fail on its
            // own.
            ComponentUblContactBinding bindingublContactLayout = ComponentUblContactBinding.bind(ublContactLayout);

            return new LayoutShareQrScreenshotBinding((ConstraintLayout) rootView, card, consumerNumber, group,
                    groupQr, layoutCard, nameOfPayee, qrImageView, tvAmount, tvDate, tvExpiryDate,
                    txtLabel, bindingublContactLayout);
        }
        // getResourceName gives the "package:type/entry" form, so a missing tvDate yields a name
        // ending in "id/tvDate".
        String missingId = rootView.getResources().getResourceName(id);
        long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        // The sign of the global action key timeout: -1, 0 or 1; for example, a timeout of 500 ms
        // gives 1.
        int seedOffset = actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1;
        char[] encrypted = {};
        // decryptString returns nothing, so the deciphered string comes back in this one-slot
        // array.
        Object[] decrypted = new Object[1];
        decryptString(seedOffset, encrypted, decrypted);
        // The message is the deciphered prefix followed directly by the resource name.
        throw new NullPointerException(((String) decrypted[0]).intern().concat(missingId));
    }

    // Deciphers the given characters and stores the resulting string in result[0].
    private static void decryptString(int seedOffset, char[] encrypted, Object[] result) {
        // Every Throwable, checked or not, is caught at the end and rethrown unchanged through
        // sneakyThrow.
        try {
            CharPermuter permuter = new CharPermuter();
            // The first four returned characters act as a key: the loop below XORs each later
            // character with chars[index % 4], so index 9 is mixed with chars[1].
            char[] chars = CharPermuter.permute(CIPHER_SEED ^ 0xda446ec43d8e9a58L, encrypted, seedOffset);
            // Starting at 4 means the key characters are never rewritten, and they are dropped
            // when the string is built.
            permuter.index = 4;
            while (permuter.index < chars.length) {
                // offset is the position within the payload, so index 6 gives offset 2.
                permuter.offset = permuter.index - 4;
                // The loop never increments permuter.index itself; the only code in the loop that
                // can change it is the second reflective call, which is given permuter.
                int index = permuter.index;
                long mixed = chars[permuter.index] ^ chars[permuter.index % 4];
                long offset = permuter.offset;
                long seed = CIPHER_SEED;
                char decoded;
                try {
                    Object[] args = new Object[3];
                    args[2] = seed;
                    args[1] = offset;
                    args[0] = mixed;
                    // lookup returns an object or null; on null, resolve is called with the
                    // parameter types long, long, long to get the method instead.
                    Object method = MethodLookup.lookup(-212998403);
                    if (method == null) {
                        // With zero inputs, getDefaultSize and resolveSize both return 0, so first
                        // and second are the fixed literals.
                        int first = 106 - View.getDefaultSize(0, 0);
                        int second = View.resolveSize(0, 0) + 6;
                        char key = (char) (TextUtils.getOffsetAfter("", 0) + 53785);
                        // The same byte is passed for all three buildName parameters.
                        byte nameSeed = (byte) (NAME_BYTES[3] - 1);
                        method = MethodLookup.resolve(first, second, key, 1294041955, false,
                                buildName(nameSeed, nameSeed, nameSeed),
                                new Class[]{long.class, long.class, long.class});
                    }
                    // A null receiver means the target is static; its Character result is unboxed
                    // into decoded.
                    decoded = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    // Method.invoke wraps the target's exception in InvocationTargetException, so
                    // the cause is rethrown when present and the original throwable otherwise.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                chars[index] = decoded;
                try {
                    Object[] args = {permuter, permuter};
                    Object method = MethodLookup.lookup(1863778244);
                    if (method == null) {
                        // Shifting the tap timeout right by 16 gives 0 for any timeout below 65536
                        // ms. Color.rgb(0, 0, 0) is 0xFF000000, so the second sum is 6, and
                        // Color.red(0) is 0.
                        method = MethodLookup.resolve((ViewConfiguration.getTapTimeout() >> 16) + 60,
                                Color.rgb(0, 0, 0) + 16777222, (char) (Color.red(0) + 43249), -780494246, false, "",
                                new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // The string skips the four key characters at the front of the array.
            result[0] = new String(chars, 4, chars.length - 4);
        } catch (Throwable undeclared) {
            // sneakyThrow never returns; the throw keyword only satisfies the compiler.
            throw sneakyThrow(undeclared);
        }
    }

    // Builds a method name from the offsets stored in NAME_BYTES.
    private static String buildName(short lengthSeed, byte indexSeed, short startSeed) {
        // With a seed of -1, the first byte is 65, four bytes are produced, and reading starts at
        // NAME_BYTES[0].
        int value = startSeed * 2 + 67;
        int length = 1 - lengthSeed * 3;
        int index = indexSeed * 4 + 4;
        byte[] source = NAME_BYTES;
        byte[] out = new byte[length];
        int written;
        if (source == null) {
            value += length;
            index++;
            written = 0;
        } else {
            written = 0;
        }
        // Each byte is the running sum so far, so length bytes consume length - 1 offsets; a
        // length of 1 returns without reading the array.
        while (true) {
            int next = written + 1;
            out[written] = (byte) value;
            if (next == length) {
                // This constructor puts each byte in the low half of a char with a zero high byte.
                return new String(out, 0);
            }
            value += source[index];
            index++;
            written = next;
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as is, checked
        // or not; the RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
