/*
 * Inflates and binds the receipt dialog layout, holding each of its child views in a final field
 * for callers to read. Both inflate overloads end in bind, which looks up each required view by
 * id, stops at the first one missing and throws a NullPointerException naming it. That message
 * starts with text decode produces one character at a time through methods found reflectively by
 * MethodLookup. buildName makes the name string passed to one of those lookups, and rethrow lets
 * decrypt throw checked throwables without declaring them.
 */
package com.veldarex.bmvbase.databinding;

import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.veldarex.bmvbase.R;

import java.lang.reflect.Method;

import app.reflect.CharPermuter;
import runtime.MethodLookup;

public final class DialogGenerateReceiptBmvBinding implements ViewBinding {
    // Byte table used when building reflective lookup names.
    private static final byte[] NAME_TABLE = {};

    // Key for the obfuscated strings of this class.
    private static final long STRING_KEY = -1662823279771761105L;

    /**
     * Root of the layout; bind passes the same object as container, so getRoot and container
     * return one instance.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageButton btnClose;

    @NonNull
    public final MaterialButton btnDownload;

    @NonNull
    public final TextView consumerCnic;

    @NonNull
    public final TextView consumerMobNum;

    @NonNull
    public final TextView consumerName;

    @NonNull
    public final TextView consumerRefNum;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ImageView iconSuccess;

    @NonNull
    public final TextView labelConsumerCnic;

    @NonNull
    public final TextView labelConsumerMobNum;

    @NonNull
    public final TextView labelConsumerName;

    @NonNull
    public final TextView labelConsumerRefNum;

    @NonNull
    public final TextView labelVerificationDesc;

    @NonNull
    public final TextView labelVerificationSuccessful;

    /**
     * Private and called only from bind once every lookup has succeeded, so each field is set to a
     * non-null view.
     */
    private DialogGenerateReceiptBmvBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageButton btnClose, @NonNull MaterialButton btnDownload,
            @NonNull TextView consumerCnic, @NonNull TextView consumerMobNum,
            @NonNull TextView consumerName, @NonNull TextView consumerRefNum,
            @NonNull ConstraintLayout container, @NonNull ImageView iconSuccess,
            @NonNull TextView labelConsumerCnic, @NonNull TextView labelConsumerMobNum,
            @NonNull TextView labelConsumerName, @NonNull TextView labelConsumerRefNum,
            @NonNull TextView labelVerificationDesc,
            @NonNull TextView labelVerificationSuccessful) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.btnDownload = btnDownload;
        this.consumerCnic = consumerCnic;
        this.consumerMobNum = consumerMobNum;
        this.consumerName = consumerName;
        this.consumerRefNum = consumerRefNum;
        this.container = container;
        this.iconSuccess = iconSuccess;
        this.labelConsumerCnic = labelConsumerCnic;
        this.labelConsumerMobNum = labelConsumerMobNum;
        this.labelConsumerName = labelConsumerName;
        this.labelConsumerRefNum = labelConsumerRefNum;
        this.labelVerificationDesc = labelVerificationDesc;
        this.labelVerificationSuccessful = labelVerificationSuccessful;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    // Decodes an obfuscated string and stores the result in out[0].
    private static void decrypt(int offset, char[] encrypted, Object[] out) {
        // Wraps the whole decode so that checked throwables from reflection can leave through
        // rethrow without a throws clause.
        try {
            CharPermuter state = new CharPermuter();
            // The first four chars of the permuted array act as a key prefix, so decoding starts
            // at position 4 and the prefix is dropped from the result.
            char[] chars = CharPermuter.permute(STRING_KEY ^ 0xda446ec43d8e9a58L, encrypted, offset);
            state.position = 4;
            while (state.position < chars.length) {
                state.index = state.position - 4;
                int position = state.position;
                // Each char is XORed with one of the four prefix chars, cycling by position;
                // position 6 uses chars[2]. Writes go only to positions 4 and up, so the prefix
                // stays unchanged for every step.
                long value = chars[state.position] ^ chars[state.position % 4];
                long index = state.index;
                long key = STRING_KEY;
                Throwable error;
                failed: {
                    char decoded;
                    try {
                        Object[] args = new Object[3];
                        args[2] = key;
                        args[1] = index;
                        args[0] = value;
                        // A null from find means no method is stored yet under this id, so resolve
                        // is called with computed arguments.
                        Object method = MethodLookup.find(-212998403);
                        if (method == null) {
                            int first = (ViewConfiguration.getFadingEdgeLength() >> 16) + 106;
                            int second = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 6;
                            long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                            // The sign of the packed position (-1, 0 or 1) is subtracted from
                            // 53785.
                            char seed = (char) (53785
                                    - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1));
                            method = MethodLookup.resolve(first, second, seed, 1294041955, false,
                                    buildName((short) 0, (short) 0, (byte) 0),
                                    new Class[]{long.class, long.class, long.class});
                        }
                        // The resolved static method takes (value, index, key) as longs and
                        // returns the decoded Character.
                        decoded = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        error = t;
                        break failed;
                    }
                    // Decodes in place, so the buffer becomes the output text.
                    chars[position] = decoded;
                    try {
                        // Nothing else in this loop changes state.position, so the loop ends only
                        // through this call or a throw.
                        Object[] args = {state, state};
                        Object method = MethodLookup.find(1863778244);
                        if (method == null) {
                            method = MethodLookup.resolve(59 - (byte) KeyEvent.getModifierMetaStateMask(),
                                    6 - ExpandableListView.getPackedPositionGroup(0L),
                                    (char) (43249 - View.MeasureSpec.getSize(0)), -780494246, false, "",
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        error = t;
                        break failed;
                    }
                    continue;
                }
                // Reflective invoke wraps exceptions thrown by the target method, so the
                // underlying cause is thrown when there is one, and the wrapper itself otherwise.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            // Skips the four prefix chars; an array of exactly four chars gives an empty string.
            out[0] = new String(chars, 4, chars.length - 4);
        } catch (Throwable undeclared) {
            // rethrow always throws, so this throw statement never runs; it only tells the
            // compiler the method ends here.
            throw rethrow(undeclared);
        }
    }

    @NonNull
    public static DialogGenerateReceiptBmvBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogGenerateReceiptBmvBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToParent false so the returned view is the layout root rather
        // than the parent; it is added by hand below. Passing true with a null parent fails at
        // addView.
        View root = inflater.inflate(R.layout.dialog_generate_receipt_bmv, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogGenerateReceiptBmvBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so after a break it names the first view that
        // was not found, in the order listed.
        int id;
        missingId: {
            id = R.id.btn_close;
            ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.btn_download;
            MaterialButton btnDownload = ViewBindings.findChildViewById(rootView, id);
            if (btnDownload == null) {
                break missingId;
            }

            id = R.id.consumer_cnic;
            TextView consumerCnic = ViewBindings.findChildViewById(rootView, id);
            if (consumerCnic == null) {
                break missingId;
            }

            id = R.id.consumer_mobNum;
            TextView consumerMobNum = ViewBindings.findChildViewById(rootView, id);
            if (consumerMobNum == null) {
                break missingId;
            }

            id = R.id.consumer_name;
            TextView consumerName = ViewBindings.findChildViewById(rootView, id);
            if (consumerName == null) {
                break missingId;
            }

            id = R.id.consumer_refNum;
            TextView consumerRefNum = ViewBindings.findChildViewById(rootView, id);
            if (consumerRefNum == null) {
                break missingId;
            }

            // Taken as the root itself rather than looked up; a root that is not a
            // ConstraintLayout fails here with a ClassCastException, not the NullPointerException
            // below.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = R.id.icon_success;
            ImageView iconSuccess = ViewBindings.findChildViewById(rootView, id);
            if (iconSuccess == null) {
                break missingId;
            }

            id = R.id.label_consumer_cnic;
            TextView labelConsumerCnic = ViewBindings.findChildViewById(rootView, id);
            if (labelConsumerCnic == null) {
                break missingId;
            }

            id = R.id.label_consumer_mobNum;
            TextView labelConsumerMobNum = ViewBindings.findChildViewById(rootView, id);
            if (labelConsumerMobNum == null) {
                break missingId;
            }

            id = R.id.label_consumer_name;
            TextView labelConsumerName = ViewBindings.findChildViewById(rootView, id);
            if (labelConsumerName == null) {
                break missingId;
            }

            id = R.id.label_consumer_refNum;
            TextView labelConsumerRefNum = ViewBindings.findChildViewById(rootView, id);
            if (labelConsumerRefNum == null) {
                break missingId;
            }

            id = R.id.label_verification_desc;
            TextView labelVerificationDesc = ViewBindings.findChildViewById(rootView, id);
            if (labelVerificationDesc == null) {
                break missingId;
            }

            id = R.id.label_verification_successful;
            TextView labelVerificationSuccessful = ViewBindings.findChildViewById(rootView, id);
            if (labelVerificationSuccessful == null) {
                break missingId;
            }

            return new DialogGenerateReceiptBmvBinding((ConstraintLayout) rootView, btnClose,
                    btnDownload, consumerCnic, consumerMobNum, consumerName, consumerRefNum,
                    container, iconSuccess, labelConsumerCnic, labelConsumerMobNum,
                    labelConsumerName, labelConsumerRefNum, labelVerificationDesc,
                    labelVerificationSuccessful);
        }
        // Reached only after a break; getResourceName gives the full package:type/entry name of
        // the missing id.
        String missingId = rootView.getResources().getResourceName(id);
        int offset = ExpandableListView.getPackedPositionType(0L) + 1;
        char[] encrypted = {};
        Object[] decrypted = new Object[1];
        decrypt(offset, encrypted, decrypted);
        // The missing id's name is appended after the decoded text.
        String message = ((String) decrypted[0]).intern().concat(missingId);
        throw new NullPointerException(message);
    }

    // Builds a lookup name from the byte table.
    private static String buildName(short start, short length, byte shift) {
        // For the call made in decrypt, (0, 0, 0), current is 67 and last is 0, so only result[0]
        // is written and the loop never runs.
        int current = start * 3 + 67;
        int last = length * 4;
        byte[] table = NAME_TABLE;
        int tableIndex = 4 - shift * 3;
        // One more slot than last, because writing stops right after the slot at index last is
        // filled.
        byte[] result = new byte[last + 1];
        done: {
            int step;
            int readIndex;
            int writeIndex;
            // Without a table the loop starts with step equal to last; with one, the first byte is
            // written directly and the first step is read from the table.
            if (table == null) {
                step = last;
                readIndex = tableIndex;
                writeIndex = 0;
            } else {
                int target = 0;
                result[target] = (byte) current;
                writeIndex = target + 1;
                if (target == last) {
                    break done;
                }
                step = table[tableIndex];
                readIndex = tableIndex;
                tableIndex = current;
            }
            // Each pass subtracts the current step from a running value, stores its low byte and
            // reads the next step from the following table entry, stopping after index last is
            // written.
            while (true) {
                readIndex++;
                int target = writeIndex;
                tableIndex += -step;
                result[target] = (byte) tableIndex;
                writeIndex = target + 1;
                if (target == last) {
                    break;
                }
                step = table[readIndex];
            }
        }
        // The constructor with a high byte of 0 maps each byte to the char 0 to 255 with the same
        // unsigned value.
        return new String(result, 0);
    }

    /**
     * The unchecked cast lets a checked throwable escape without being declared, because T is
     * inferred as an unchecked type at the call site; the method never returns normally.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
