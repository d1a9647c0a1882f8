/*
 * Binds the views of the fragment_pay_government layout: inflate creates the view tree, bind looks
 * up each required child by id, and the private constructor stores the results in public final
 * fields. When a lookup fails, bind stops at that id, decodes a message prefix with decodeString
 * and throws a NullPointerException naming the missing resource. decodeString builds that prefix
 * in fixed order: it maps each stored character through a reflectively resolved method, takes a
 * slice, optionally mixes each character with the previous result, then rotates, reverses and
 * shifts. buildName supplies member names for some of those reflective lookups.
 */
package com.veldarex.billsandpayments.databinding;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.veldarex.billsandpayments.R;
import com.veldarex.shared.databinding.ComponentContinueButtonNoMarginsBinding;
import com.veldarex.shared.databinding.ComponentSelectButtonBinding;
import com.veldarex.shared.databinding.LayoutAccountSelectionNewBinding;
import com.veldarex.shared.databinding.LayoutItemSelectionBinding;
import com.veldarex.shared.databinding.LayoutTextPayFromBinding;
import com.veldarex.shared.databinding.LayoutTextPayToBinding;

import java.lang.reflect.Method;

import app.reflect.IntHolder2;
import reflect.MethodLookup;

public final class FragmentPayGovernmentBinding implements ViewBinding {
    /**
     * Byte table read by buildName, which subtracts one entry per output byte from a running
     * value.
     */
    private static final byte[] NAME_BYTES = {};

    /**
     * Source characters for decodeString; each one passes through a reflectively invoked
     * int-to-Character method before the slice is taken.
     */
    private static char[] encodedChars = new char[]{};

    /**
     * Returned by getRoot; bind casts the given root view to ConstraintLayout, so a root of any
     * other type fails there with ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Nested binding created by bind as soon as the included view with id component_continue is
     * found.
     */
    @NonNull
    public final ComponentContinueButtonNoMarginsBinding componentContinue;

    /**
     * The three Group fields are plain lookups; nothing in this class changes their visibility or
     * membership.
     */
    @NonNull
    public final Group group;

    @NonNull
    public final Group group1bill;

    @NonNull
    public final Group groupWith1bill;

    @NonNull
    public final LayoutItemSelectionBinding layoutItemSelection;

    @NonNull
    public final LayoutTextPayFromBinding payFrom;

    @NonNull
    public final LayoutTextPayToBinding payTo;

    /**
     * psid and psid1Bill are separate edit fields, and psidIl and psidIl1Bill are TextInputLayout
     * views found under their own ids.
     */
    @NonNull
    public final TextInputEditText psid;

    @NonNull
    public final TextInputEditText psid1Bill;

    @NonNull
    public final TextInputLayout psidIl;

    @NonNull
    public final TextInputLayout psidIl1Bill;

    @NonNull
    public final LayoutAccountSelectionNewBinding selectAccountLayout;

    @NonNull
    public final ComponentSelectButtonBinding selectButton;

    /**
     * Called only from bind, after every lookup has succeeded, so no field ever holds null.
     */
    private FragmentPayGovernmentBinding(@NonNull ConstraintLayout rootView,
            @NonNull ComponentContinueButtonNoMarginsBinding componentContinue, @NonNull Group group,
            @NonNull Group group1bill, @NonNull Group groupWith1bill,
            @NonNull LayoutItemSelectionBinding layoutItemSelection, @NonNull LayoutTextPayFromBinding payFrom,
            @NonNull LayoutTextPayToBinding payTo, @NonNull TextInputEditText psid,
            @NonNull TextInputEditText psid1Bill, @NonNull TextInputLayout psidIl,
            @NonNull TextInputLayout psidIl1Bill, @NonNull LayoutAccountSelectionNewBinding selectAccountLayout,
            @NonNull ComponentSelectButtonBinding selectButton) {
        this.rootView = rootView;
        this.componentContinue = componentContinue;
        this.group = group;
        this.group1bill = group1bill;
        this.groupWith1bill = groupWith1bill;
        this.layoutItemSelection = layoutItemSelection;
        this.payFrom = payFrom;
        this.payTo = payTo;
        this.psid = psid;
        this.psid1Bill = psid1Bill;
        this.psidIl = psidIl;
        this.psidIl1Bill = psidIl1Bill;
        this.selectAccountLayout = selectAccountLayout;
        this.selectButton = selectButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and false, so the root is not attached and no parent layout params are
     * generated for it.
     */
    @NonNull
    public static FragmentPayGovernmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPayGovernmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates detached and then calls addView itself when asked, so attachToParent
        // true requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_pay_government, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up the ids in a fixed order, and each found view opens the next nested step. The local
     * id always holds the last id tried, so the failure path names it. For example, if psid is
     * found but psid_1_bill is not, id stays at R.id.psid_1_bill and the message ends with that
     * resource name.
     */
    @NonNull
    public static FragmentPayGovernmentBinding bind(@NonNull View rootView) {
        int id;
        // Leaving this labeled block normally means one lookup returned null; the only successful
        // exit is the return deep inside.
        missingId: {
            id = R.id.component_continue;
            View componentContinue = ViewBindings.findChildViewById(rootView, id);
            if (componentContinue != null) {
                // Nested bindings are built before the remaining lookups, so an error from their
                // own bind surfaces before later ids are checked.
                ComponentContinueButtonNoMarginsBinding binding_componentContinue = ComponentContinueButtonNoMarginsBinding.bind(componentContinue);
                id = R.id.group;
                Group group = ViewBindings.findChildViewById(rootView, id);
                if (group != null) {
                    id = R.id.group_1bill;
                    Group group1bill = ViewBindings.findChildViewById(rootView, id);
                    if (group1bill != null) {
                        id = R.id.group_with_1bill;
                        Group groupWith1bill = ViewBindings.findChildViewById(rootView, id);
                        if (groupWith1bill != null) {
                            id = R.id.layout_item_selection;
                            View layoutItemSelection = ViewBindings.findChildViewById(rootView, id);
                            if (layoutItemSelection != null) {
                                LayoutItemSelectionBinding binding_layoutItemSelection = LayoutItemSelectionBinding.bind(layoutItemSelection);
                                id = R.id.pay_from;
                                View payFrom = ViewBindings.findChildViewById(rootView, id);
                                if (payFrom != null) {
                                    LayoutTextPayFromBinding binding_payFrom = LayoutTextPayFromBinding.bind(payFrom);
                                    id = R.id.pay_to;
                                    View payTo = ViewBindings.findChildViewById(rootView, id);
                                    if (payTo != null) {
                                        LayoutTextPayToBinding binding_payTo = LayoutTextPayToBinding.bind(payTo);
                                        id = R.id.psid;
                                        TextInputEditText psid = ViewBindings.findChildViewById(rootView, id);
                                        if (psid != null) {
                                            id = R.id.psid_1_bill;
                                            TextInputEditText psid1Bill = ViewBindings.findChildViewById(rootView, id);
                                            if (psid1Bill != null) {
                                                id = R.id.psid_il;
                                                TextInputLayout psidIl = ViewBindings.findChildViewById(rootView, id);
                                                if (psidIl != null) {
                                                    id = R.id.psid_il_1_bill;
                                                    TextInputLayout psidIl1Bill = ViewBindings.findChildViewById(rootView, id);
                                                    if (psidIl1Bill != null) {
                                                        id = R.id.select_account_layout;
                                                        View selectAccountLayout = ViewBindings.findChildViewById(rootView, id);
                                                        if (selectAccountLayout != null) {
                                                            LayoutAccountSelectionNewBinding binding_selectAccountLayout = LayoutAccountSelectionNewBinding.bind(selectAccountLayout);
                                                            id = R.id.select_button;
                                                            View selectButton = ViewBindings.findChildViewById(rootView, id);
                                                            if (selectButton != null) {
                                                                ComponentSelectButtonBinding binding_selectButton = ComponentSelectButtonBinding.bind(selectButton);
                                                                // Hands the root, the nested bindings and the
                                                                // directly found views to the constructor in its
                                                                // parameter order.
                                                                return new FragmentPayGovernmentBinding((ConstraintLayout) rootView, binding_componentContinue, group, group1bill, groupWith1bill, binding_layoutItemSelection, binding_payFrom, binding_payTo, psid, psid1Bill, psidIl, psidIl1Bill, binding_selectAccountLayout, binding_selectButton);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its package:type/entry form for the message.
        final String missingId = rootView.getResources().getResourceName(id);
        int[] spec = {};
        byte[] flags = {};
        Object[] result = new Object[1];
        // Fills result[0] with the message prefix; reverse is false, so the reversal step is
        // skipped.
        decodeString(spec, flags, false, result);
        // The decoded prefix is interned and the missing resource name appended to form the
        // exception message.
        throw new NullPointerException(((String) result[0]).intern().concat(missingId));
    }

    // Decodes an obfuscated string into out[0]; the per-character transforms are resolved reflectively.
    private static void decodeString(int[] spec, byte[] flags, boolean reverse, Object[] out) {
        try {
            // Shared index for the mixing, reversal and shift loops; in the mixing loop it is
            // advanced only by a reflective call, not by the loop itself.
            IntHolder2 cursor = new IntHolder2();
            int offset = spec[0];
            int length = spec[1];
            int shift = spec[2];
            int rotation = spec[3];
            char[] source = encodedChars;
            // When encodedChars is null, source stays null and the mapping stage is skipped.
            if (source != null) {
                int count = source.length;
                char[] decoded = new char[count];
                for (int i = 0; i < count; i++) {
                    char value = source[i];
                    char converted;
                    try {
                        Object[] args = {(int) value};
                        // Resolved methods are cached by key, and MethodLookup.resolve is called
                        // only when the cache has no entry, here with a single int parameter.
                        Object lookup = MethodLookup.getCached(848394456);
                        if (lookup == null) {
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            lookup = MethodLookup.resolve(View.combineMeasuredStates(0, 0) + 78,
                                    7 - Long.compare(globalActionKeyTimeout, 0L),
                                    (char) (10756 - View.getDefaultSize(0, 0)),
                                    -1929568954, false, buildName(0, 0, 2), new Class[]{int.class});
                        }
                        // Invokes the method statically with the character widened to int and
                        // unboxes the Character it returns.
                        converted = (Character) ((Method) lookup).invoke(null, args);
                    } catch (Throwable e) {
                        // Unwraps the reflective wrapper so the cause of a failed invoke escapes
                        // rather than the wrapper itself.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    decoded[i] = converted;
                }
                source = decoded;
            }
            char[] chars = new char[length];
            // Takes chars from source[offset] through source[offset+length-1]; for example, offset
            // 2 and length 3 copies indices 2, 3 and 4.
            System.arraycopy(source, offset, chars, 0, length);
            // With flags present, each output character depends on the input character and on the
            // previous output character.
            if (flags != null) {
                char[] mixed = new char[length];
                cursor.index = 0;
                char previous = '\0';
                while (cursor.index < length) {
                    int position = cursor.index;
                    char current = chars[cursor.index];
                    char converted;
                    try {
                        Object[] args = new Object[2];
                        // The current character goes first and the previous output second,
                        // matching the two int parameters of the resolved methods.
                        args[1] = (int) previous;
                        args[0] = (int) current;
                        Object lookup;
                        // The flag at each position chooses between two methods: flag 1 selects
                        // one, and any other value selects the other.
                        if (flags[cursor.index] == 1) {
                            lookup = MethodLookup.getCached(-712647920);
                            if (lookup == null) {
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                float maxVolume = AudioTrack.getMaxVolume();
                                lookup = MethodLookup.resolve(Color.blue(0) + 484,
                                        7 - Long.compare(elapsedCpuTime, 0L),
                                        (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 33511),
                                        1810480782, false, buildName(0, 0, 0),
                                        new Class[]{int.class, int.class});
                            }
                        } else {
                            lookup = MethodLookup.getCached(2099920266);
                            if (lookup == null) {
                                lookup = MethodLookup.resolve(71 - TextUtils.lastIndexOf("", '0', 0, 0),
                                        6 - KeyEvent.keyCodeFromString(""),
                                        (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 18001),
                                        -1018800108, false, "", new Class[]{int.class, int.class});
                            }
                        }
                        converted = (Character) ((Method) lookup).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    mixed[position] = converted;
                    // Carries the converted character forward, so position i depends on the result
                    // at i-1; position 0 is paired with '\0'.
                    previous = mixed[cursor.index];
                    // Advances the cursor.
                    try {
                        // The cursor is passed as both arguments, and this call is the only thing
                        // that moves cursor.index inside this loop.
                        Object[] args = {cursor, cursor};
                        Object lookup = MethodLookup.getCached(541561906);
                        if (lookup == null) {
                            lookup = MethodLookup.resolve(Color.alpha(0) + 460,
                                    6 - (ViewConfiguration.getPressedStateDuration() >> 16),
                                    (char) (54379 - Color.green(0)),
                                    -1641287252, false, buildName(0, 0, 1),
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) lookup).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                chars = mixed;
            }
            // Left rotation: for length 5 and rotation 2, "abcde" copies "ab" to indices 3 and 4
            // and "cde" to 0 through 2, giving "cdeab".
            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                // rest is the count of characters after the first rotation ones; rotation must not
                // exceed length or the copies go out of bounds.
                int rest = length - rotation;
                System.arraycopy(copy, 0, chars, rest, rotation);
                System.arraycopy(copy, rotation, chars, 0, rest);
            }
            // Reverses after rotation, so the order of these two steps changes the result.
            if (reverse) {
                char[] reversed = new char[length];
                for (cursor.index = 0; cursor.index < length; cursor.index++) {
                    reversed[cursor.index] = chars[length - cursor.index - 1];
                }
                chars = reversed;
            }
            // Lowers each character code by shift; for example, code 100 with shift 3 becomes 97.
            if (shift > 0) {
                for (cursor.index = 0; cursor.index < length; cursor.index++) {
                    chars[cursor.index] = (char) (chars[cursor.index] - shift);
                }
            }
            // The caller reads the result from out[0], which is a one-element holder.
            out[0] = new String(chars);
        } catch (Throwable thrown) {
            // Rethrows any failure, checked or not, without wrapping it, because decodeString
            // declares no checked exceptions.
            throw sneakyThrow(thrown);
        }
    }

    // Builds the member name used for a reflective lookup.
    private static String buildName(int first, int second, int third) {
        // The result has 1 - 4*second bytes; with second 0 it is a single byte whose value is
        // third*2 + 102, and the table is never read.
        int scaled = second * 4;
        int position = first * 3 + 4;
        int value = third * 2 + 102;
        byte[] source = NAME_BYTES;
        byte[] result = new byte[1 - scaled];
        int last = 0 - scaled;
        int index;
        // With a null table, value is raised by -last and position moves one step further before
        // the loop starts.
        if (source == null) {
            index = 0;
            value += -last;
            position++;
        } else {
            index = 0;
        }
        while (true) {
            // Stores the low eight bits of the running value at each index.
            result[index] = (byte) value;
            if (index == last) {
                // The String(byte[], int) constructor with hibyte 0 turns each byte into a char
                // with that low byte and a zero high byte.
                return new String(result, 0);
            }
            index++;
            // Each following byte is the previous value minus the table entry at the current
            // position.
            value += -source[position];
            position++;
        }
    }

    /**
     * The cast to T is erased at runtime, so a checked Throwable passes through undeclared; the
     * RuntimeException return type lets callers write "throw sneakyThrow(...)" to end a path.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
