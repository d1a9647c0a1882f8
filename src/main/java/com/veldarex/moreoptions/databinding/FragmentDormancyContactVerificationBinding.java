/*
 * Binds the views of the dormancy contact-verification fragment layout to typed fields, so callers
 * do not have to look each one up by id. inflate creates the layout and passes its root to bind.
 * bind finds eight required children in a fixed order and wraps the two included sub-layouts in
 * their own bindings. It builds an instance only when every lookup succeeds; otherwise it throws a
 * NullPointerException whose message is a text built by decodeString followed by the missing id's
 * resource name. decodeString transforms characters through reflectively resolved methods and
 * local array steps, and decodeName and rethrow support it.
 */
package com.veldarex.moreoptions.databinding;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.veldarex.moreoptions.R;
import com.veldarex.shared.databinding.ComponentContinueButtonNoMarginsBinding;
import com.veldarex.shared.databinding.LayoutItemSelectionBinding;

import java.lang.reflect.Method;

import app.reflect.IntHolder2;
import reflect.MethodLookup;

public final class FragmentDormancyContactVerificationBinding implements ViewBinding {
    /**
     * Byte table read by decodeName, where each entry is subtracted from the running value to give
     * the next output byte.
     */
    private static final byte[] nameTable = {};

    /**
     * Source characters for decodeString; every one is passed through a reflective method before
     * any slice is taken, and the field is not final.
     */
    private static char[] encodedChars = new char[]{};

    /**
     * Returned by getRoot; bind casts the view it receives to this type, so the layout root must
     * be a ConstraintLayout or the cast throws.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextInputEditText accountNumber;

    @NonNull
    public final TextInputLayout accountNumberIl;

    /**
     * Holds a binding for the included item-selection layout rather than a raw view, so its
     * children are reached through that binding.
     */
    @NonNull
    public final LayoutItemSelectionBinding component;

    @NonNull
    public final ComponentContinueButtonNoMarginsBinding componentContinue;

    @NonNull
    public final TextInputLayout passportIl;

    @NonNull
    public final TextInputEditText passportNumber;

    @NonNull
    public final TextInputEditText receiverCnic;

    @NonNull
    public final TextInputLayout receiverCnicIl;



    /**
     * Private, so instances come only from bind, which passes an argument only after checking that
     * it is non-null.
     */
    private FragmentDormancyContactVerificationBinding(@NonNull ConstraintLayout rootView,
                                                       @NonNull TextInputEditText accountNumber, @NonNull TextInputLayout accountNumberIl,
                                                       @NonNull LayoutItemSelectionBinding component,
                                                       @NonNull ComponentContinueButtonNoMarginsBinding componentContinue,
                                                       @NonNull TextInputLayout passportIl, @NonNull TextInputEditText passportNumber, @NonNull TextInputEditText receiverCnic,
                                                       @NonNull TextInputLayout receiverCnicIl) {
        this.rootView = rootView;

        this.accountNumber = accountNumber;
        this.accountNumberIl = accountNumberIl;

        this.component = component;
        this.componentContinue = componentContinue;

        this.passportIl = passportIl;
        this.passportNumber = passportNumber;

        this.receiverCnic = receiverCnic;
        this.receiverCnicIl = receiverCnicIl;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDormancyContactVerificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDormancyContactVerificationBinding inflate(@NonNull LayoutInflater inflater,
                                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that parent only supplies layout params; the view is then
        // added by hand when asked, so parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_dormancy_contact_verification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDormancyContactVerificationBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so after a break it still holds the id of the view that was
        // not found.
        int id;
        // Any failed lookup breaks out of this labeled block to the error path below; the return
        // inside is reached only when all eight views were found.
        missingId: {
            id = R.id.account_number;
            TextInputEditText accountNumber = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (accountNumber == null) {
                break missingId;
            }

            id = R.id.account_number_il;
            TextInputLayout accountNumberIl = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (accountNumberIl == null) {
                break missingId;
            }

            id = R.id.component;
            View component = ViewBindings.findChildViewById(rootView, id);
            if (component == null) {
                break missingId;
            }
            // Binding the included layout happens right after its root is found and before the
            // next lookup, so any failure inside that binding surfaces from here.
            LayoutItemSelectionBinding binding_component = LayoutItemSelectionBinding.bind(component);

            id = R.id.component_continue;
            View componentContinue = ViewBindings.findChildViewById(rootView, id);
            if (componentContinue == null) {
                break missingId;
            }
            ComponentContinueButtonNoMarginsBinding binding_componentContinue =
                    ComponentContinueButtonNoMarginsBinding.bind(componentContinue);

            id = R.id.passport_il;
            TextInputLayout passportIl = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (passportIl == null) {
                break missingId;
            }

            id = R.id.passport_number;
            TextInputEditText passportNumber = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (passportNumber == null) {
                break missingId;
            }

            id = R.id.receiver_cnic;
            TextInputEditText receiverCnic = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (receiverCnic == null) {
                break missingId;
            }

            id = R.id.receiver_cnic_il;
            TextInputLayout receiverCnicIl = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (receiverCnicIl == null) {
                break missingId;
            }

            return new FragmentDormancyContactVerificationBinding((ConstraintLayout) rootView, accountNumber,
                    accountNumberIl,
                    binding_component, binding_componentContinue,
                    passportIl, passportNumber, receiverCnic, receiverCnicIl);
        }
        // Turns the numeric id into its full resource name, the package:type/entry form, for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        // One-element array used as an out parameter, because decodeString returns nothing and
        // writes its result into slot 0.
        Object[] decoded = new Object[1];
        decodeString(new int[]{}, new byte[]{}, true, decoded);
        // The decoded prefix is interned and then joined directly to the resource name, with no
        // separator added here.
        throw new NullPointerException(((String) decoded[0]).intern().concat(missingId));
    }

    // Rebuilds a string from encodedChars: params holds offset, length, shift and rotation.
    private static void decodeString(int[] params, byte[] mask, boolean reverse, Object[] out) {
        // Every throwable from the body, checked or not, ends in the outer catch and leaves
        // through rethrow, so this method declares no checked exceptions.
        try {
            // Mutable counter shared with the reflective call in the mask loop; that loop never
            // increments it directly, so its progress depends on that call.
            IntHolder2 index = new IntHolder2();
            // params must have at least four entries, in the order offset, length, shift,
            // rotation; fewer throw ArrayIndexOutOfBoundsException.
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] source = encodedChars;
            Throwable failure;
            decode: {
                if (source != null) {
                    int sourceLength = source.length;
                    char[] unpacked = new char[sourceLength];
                    for (int i = 0; i < sourceLength; i++) {
                        char value;
                        try {
                            Object[] args = {(int) source[i]};
                            // A cached method is tried first, and resolve runs only when the cache
                            // returns null; either way the method is invoked statically with one
                            // int and must return a Character.
                            Object method = MethodLookup.getCached(848394456);
                            if (method == null) {
                                long uptimeMillis = SystemClock.uptimeMillis();
                                method = MethodLookup.resolve((ViewConfiguration.getTouchSlop() >> 8) + 78,
                                        (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 5,
                                        (char) (KeyEvent.getDeadChar(0, 0) + 10756), -1929568954, false,
                                        decodeName((short) -1, (byte) 2, (short) 0), new Class[]{int.class});
                            }
                            value = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            // Method.invoke wraps exceptions from the target in
                            // InvocationTargetException, so the failure is kept and unwrapped
                            // after the block.
                            failure = thrown;
                            break decode;
                        }
                        unpacked[i] = value;
                    }
                    source = unpacked;
                }
                // Only the window from offset of length characters is kept; offset + length beyond
                // the source array throws IndexOutOfBoundsException.
                char[] chars = new char[length];
                char previous = '\0';
                System.arraycopy(source, offset, chars, 0, length);
                // When mask is present it needs at least length entries. Each output character
                // comes from the current input character and the previous output character, and a
                // mask byte of 1 chooses one method while any other value chooses a second.
                if (mask != null) {
                    char[] mixed = new char[length];
                    index.value = 0;
                    while (index.value < length) {
                        if (mask[index.value] == 1) {
                            int position = index.value;
                            char current = chars[index.value];
                            char value;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = MethodLookup.getCached(-712647920);
                                if (method == null) {
                                    method = MethodLookup.resolve(484 - View.MeasureSpec.makeMeasureSpec(0, 0),
                                            (ViewConfiguration.getFadingEdgeLength() >> 16) + 6,
                                            (char) (33512 - (ViewConfiguration.getFadingEdgeLength() >> 16)),
                                            1810480782, false, decodeName((short) -1, (byte) 0, (short) 0),
                                            new Class[]{int.class, int.class});
                                }
                                value = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                            mixed[position] = value;
                        } else {
                            int position = index.value;
                            char current = chars[index.value];
                            char value;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = MethodLookup.getCached(2099920266);
                                if (method == null) {
                                    method = MethodLookup.resolve(71 - TextUtils.lastIndexOf("", '0'),
                                            5 - ExpandableListView.getPackedPositionChild(0L),
                                            (char) (18001 - TextUtils.indexOf("", "", 0, 0)), -1018800108, false, "",
                                            new Class[]{int.class, int.class});
                                }
                                value = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                            mixed[position] = value;
                        }
                        // Chains the steps, since each output character becomes the previous value
                        // for the next position.
                        previous = mixed[index.value];
                        try {
                            // Receives the shared counter twice; the loop's progress depends on
                            // this call changing index.value.
                            Object[] args = {index, index};
                            Object method = MethodLookup.getCached(541561906);
                            if (method == null) {
                                long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                                method = MethodLookup.resolve(View.MeasureSpec.getMode(0) + 460,
                                        6 - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                                        (char) (54378 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)),
                                        -1641287252, false, decodeName((short) -1, (byte) 1, (short) 0),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                    }
                    chars = mixed;
                }
                // Rotates left by rotation places. For example, with length 5 and rotation 2,
                // "abcde" gives split 3: "ab" moves to positions 3 and 4 and "cde" to 0 to 2,
                // giving "cdeab". A rotation larger than length makes split negative and the copy
                // throws.
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int split = length - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                }
                // Reverses after rotating, so the order of these two steps affects the result.
                if (reverse) {
                    char[] reversed = new char[length];
                    index.value = 0;
                    while (index.value < length) {
                        reversed[index.value] = chars[length - index.value - 1];
                        index.value++;
                    }
                    chars = reversed;
                }
                // Subtracts shift from every character. For example, shift 3 turns 'd' (100) into
                // 'a' (97), and values below shift wrap around through the char cast.
                if (shift > 0) {
                    index.value = 0;
                    while (index.value < length) {
                        chars[index.value] = (char) (chars[index.value] - shift);
                        index.value++;
                    }
                }
                out[0] = new String(chars);
                return;
            }
            // An unwrapped cause is thrown when present, so callers see the target's own exception
            // rather than the reflection wrapper.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Builds a reflective member name from nameTable.
    private static String decodeName(short start, byte seed, short count) {
        // The output is 1 - 4*count bytes long. For example, count 0 gives a one-byte result, and
        // count -1 gives five bytes with end at 4.
        int scaled = count * 4;
        int value = seed * 2 + 102;
        byte[] table = nameTable;
        // Incremented before each table read, so the first entry read is at start + 5.
        int position = start + 4;
        byte[] result = new byte[1 - scaled];
        int end = 0 - scaled;
        int written = -1;
        // With no table, written is reset and value is recomputed from position and end; the loop
        // still reads table after the first byte, so only a one-byte result avoids the null
        // access.
        if (table == null) {
            written = -1;
            value = -position + end;
        }
        while (true) {
            written++;
            result[written] = (byte) value;
            position++;
            if (written == end) {
                // This deprecated String constructor uses 0 as the high byte, so each byte becomes
                // a char between 0 and 255 (negative bytes map to 128–255).
                return new String(result, 0);
            }
            value = -table[position] + value;
        }
    }

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown unchanged. The
        // RuntimeException return type lets callers write "throw rethrow(...)" so the compiler
        // sees the path end.
        throw (T) thrown;
    }
}
