/*
 * Binds the views of the add-mobile-payee fragment layout to typed fields. inflate loads the
 * layout and can attach it to a parent, then bind looks up each required child by id and builds
 * the binding. If a child is missing, bind builds an error message from a string produced by
 * decode plus the missing view's resource name, and throws NullPointerException. decode rebuilds
 * that string one character at a time through methods that MethodLookup resolves at run time,
 * keyed by the shared static cipherKey. The static counters flowState, flowStep, decodeState and
 * decodeStep are shared by all instances and are updated by several of the methods.
 */
package com.veldarex.billsandpayments.databinding;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.veldarex.billsandpayments.R;
import com.veldarex.shared.databinding.ComponentContinueButtonNoMarginsBinding;
import com.veldarex.shared.databinding.LayoutItemSelectionBinding;

import java.lang.reflect.Method;

import app.reflect.CharPermuter;
import reflect.MethodLookup;

public final class FragmentAddMobilePaymentPayeeBinding implements ViewBinding {
    /**
     * Byte source that buildName steps through, subtracting each entry it reads from a running
     * value.
     */
    private static final byte[] NAME_BYTES = {};
    private static final int NAME_SEED;
    private static int decodeState;
    private static int decodeStep;
    private static int flowState;
    private static int flowStep;
    /**
     * Key passed to every per-character call in decode, and XORed with a fixed constant before it
     * is handed to CharPermuter.unpack.
     */
    private static long cipherKey;
    /**
     * Top-level ConstraintLayout of the inflated layout, returned by both getRoot and getRootView.
     */
    private final ConstraintLayout rootView;
    public final AppCompatImageView btnPhoneBook;
    public final LayoutItemSelectionBinding component;
    public final ComponentContinueButtonNoMarginsBinding componentContinueMobilePayee;
    public final Group group;
    public final TextInputEditText mobileNumber;
    public final TextInputLayout nameIl;
    public final TextInputEditText nickName;
    public final TextInputLayout payeeNumberTiLy;

    static {
        NAME_SEED = 222;
        decodeState = 0;
        decodeStep = 1;
        flowState = 0;
        flowStep = 1;
        cipherKey = -2802950412355987507L;
    }

    /**
     * Satisfies ViewBinding by returning the same root view that getRootView gives.
     */
    @Override
    public final View getRoot() {
        int next = flowStep + 45;
        flowState = next % 128;
        int parity = next % 2;
        ConstraintLayout root = getRootView();
        if (parity != 0) {
            int unused = 99 / 0;
        }
        return root;
    }

    // Decodes an obfuscated string and stores it in out[0].
    private static void decode(int count, char[] encoded, Object[] out) {
        // Any Throwable raised here, including checked ones from reflection, is rethrown unchecked
        // through sneakyThrow, so decode declares no exceptions.
        try {
            CharPermuter permuter = new CharPermuter();
            char[] chars = CharPermuter.unpack(FragmentAddMobilePaymentPayeeBinding.cipherKey
                    ^ 0xda446ec43d8e9a58L, encoded, count);
            // Indices 0 to 3 are a prefix that every later character is mixed with, and the prefix
            // is dropped from the result, so decoding starts at 4.
            permuter.position = 4;
            int next = decodeStep + 29;
            decodeState = next % 128;
            // Nothing in this loop advances position itself. It changes only through the second
            // resolved call, which receives permuter.
            while (permuter.position < chars.length) {
                int loopNext = decodeState + 59;
                decodeStep = loopNext % 128;
                // offset is the index within the output, so position 4 gives offset 0 and position
                // 9 gives offset 5.
                permuter.offset = permuter.position - 4;
                // The target index is captured before the calls because the later call may move
                // permuter.position.
                int pos = permuter.position;
                // Each character is XORed with one of the four prefix characters, chosen
                // cyclically. For example, position 6 is mixed with chars[2] and position 8 with
                // chars[0].
                long mixed = chars[permuter.position] ^ chars[permuter.position % 4];
                long offset = permuter.offset;
                long key = FragmentAddMobilePaymentPayeeBinding.cipherKey;
                Throwable e;
                l2: {
                    char charValue;
                    try {
                        Object[] args = new Object[3];
                        args[2] = key;
                        args[1] = offset;
                        args[0] = mixed;
                        // The resolved Method is cached under a fixed id. The lookup arguments are
                        // only computed when the cache has no entry yet.
                        Object method = MethodLookup.cached(-212998403);
                        if (method == null) {
                            // TextUtils.indexOf on an empty string finds nothing and returns -1,
                            // so start is 106 and size is 6.
                            int start = 105 - TextUtils.indexOf("", '0', 0);
                            int size = 5 - TextUtils.indexOf("", '0', 0, 0);
                            char mask = (char) (Color.green(0) + 53785);
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            method = MethodLookup.resolve(start, size, mask, 1294041955, false,
                                    buildName(zero, zeroCopy, (byte) zeroCopy),
                                    new Class[]{long.class, long.class, long.class});
                        }
                        // The resolved static method takes (mixed, offset, key) and returns the
                        // decoded character, which is written back in place at pos.
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        e = thrown;
                        // A failure in the first call skips the second call and goes straight to
                        // the shared rethrow below.
                        break l2;
                    }
                    chars[pos] = charValue;
                    try {
                        Object[] args = {permuter, permuter};
                        Object method = MethodLookup.cached(1863778244);
                        if (method == null) {
                            int start = 60 - TextUtils.indexOf("", "");
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            method = MethodLookup.resolve(start,
                                    (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 7,
                                    (char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 43249), -780494246, false,
                                    "", new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable thrown) {
                        e = thrown;
                    }
                }
                // Reflective calls wrap the callee's exception, so the cause is rethrown when
                // present to surface the original error.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // Builds the result from the decoded characters only, dropping the four-character
            // prefix.
            out[0] = new String(chars, 4, chars.length - 4);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Only bind calls this, and only after every view has been found non-null.
     */
    private FragmentAddMobilePaymentPayeeBinding(ConstraintLayout rootView, AppCompatImageView btnPhoneBook,
            LayoutItemSelectionBinding component, ComponentContinueButtonNoMarginsBinding componentContinueMobilePayee,
            Group group, TextInputEditText mobileNumber, TextInputLayout nameIl, TextInputEditText nickName,
            TextInputLayout payeeNumberTiLy) {
        this.rootView = rootView;
        this.btnPhoneBook = btnPhoneBook;
        this.component = component;
        this.componentContinueMobilePayee = componentContinueMobilePayee;
        this.group = group;
        this.mobileNumber = mobileNumber;
        this.nameIl = nameIl;
        this.nickName = nickName;
        this.payeeNumberTiLy = payeeNumberTiLy;
    }

    public final ConstraintLayout getRootView() {
        int step = flowStep;
        int next = step + 17;
        flowState = next % 128;
        ConstraintLayout rootView = this.rootView;
        int after = step + 9;
        flowState = after % 128;
        return rootView;
    }

    /**
     * Passes a null parent and false, so the view is created without being attached.
     */
    public static FragmentAddMobilePaymentPayeeBinding inflate(LayoutInflater inflater) {
        int next = flowStep + 115;
        flowState = next % 128;
        FragmentAddMobilePaymentPayeeBinding binding = inflate(inflater, null, false);
        int after = flowStep + 41;
        flowState = after % 128;
        if (after % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return binding;
    }

    public static FragmentAddMobilePaymentPayeeBinding inflate(LayoutInflater inflater, ViewGroup group, boolean z) {
        // The layout is always inflated unattached; attaching happens separately through addView.
        // That means group must be non-null whenever z is true.
        View view = inflater.inflate(R.layout.fragment_add_mobile_payment_payee_, group, false);
        if (z) {
            int next = flowStep + 119;
            flowState = next % 128;
            group.addView(view);
        }
        FragmentAddMobilePaymentPayeeBinding binding = bind(view);
        int after = flowState + 11;
        flowStep = after % 128;
        if (after % 2 == 0) {
            throw null;
        }
        return binding;
    }

    public static FragmentAddMobilePaymentPayeeBinding bind(View view) {
        // id always holds the id of the lookup in progress, so the failure path can name the view
        // that was missing.
        int id = R.id.btnPhoneBook;
        AppCompatImageView btnPhoneBookView = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
        if (btnPhoneBookView != null) {
            id = R.id.component;
            View componentView = ViewBindings.findChildViewById(view, id);
            if (componentView != null) {
                // Included layouts are wrapped through their own binding classes' bind, called on
                // the found child.
                LayoutItemSelectionBinding componentBinding = LayoutItemSelectionBinding.bind(componentView);
                id = R.id.component_continue_mobile_payee;
                View continueView = ViewBindings.findChildViewById(view, id);
                if (continueView != null) {
                    int next = flowStep + 17;
                    flowState = next % 128;
                    ComponentContinueButtonNoMarginsBinding continueBinding = ComponentContinueButtonNoMarginsBinding.bind(continueView);
                    id = R.id.group;
                    Group group = (Group) ViewBindings.findChildViewById(view, id);
                    if (group != null) {
                        id = R.id.mobile_number;
                        TextInputEditText mobileNumberView = (TextInputEditText) ViewBindings.findChildViewById(view, id);
                        if (mobileNumberView != null) {
                            int check = flowState + 49;
                            flowStep = check % 128;
                            if (check % 2 == 0) {
                                TextInputLayout nameIlView = (TextInputLayout) ViewBindings.findChildViewById(view,
                                        R.id.name_il);
                                throw null;
                            }
                            id = R.id.name_il;
                            TextInputLayout nameIlView = (TextInputLayout) ViewBindings.findChildViewById(view,
                                    id);
                            if (nameIlView != null) {
                                id = R.id.nick_name;
                                TextInputEditText nickNameView = (TextInputEditText) ViewBindings.findChildViewById(view,
                                        id);
                                if (nickNameView != null) {
                                    int step = flowState + 115;
                                    flowStep = step % 128;
                                    id = R.id.payee_number_ti_ly;
                                    TextInputLayout payeeNumberView = (TextInputLayout) ViewBindings.findChildViewById(view,
                                            id);
                                    if (payeeNumberView != null) {
                                        // The inflated root must be a ConstraintLayout, or this
                                        // cast throws ClassCastException.
                                        ConstraintLayout root = (ConstraintLayout) view;
                                        return new FragmentAddMobilePaymentPayeeBinding(root, btnPhoneBookView,
                                                componentBinding, continueBinding, group, mobileNumberView, nameIlView,
                                                nickNameView, payeeNumberView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. id still holds that lookup's id, and
        // getResourceName returns it in package:type/entry form.
        String resourceName = view.getResources().getResourceName(id);
        int count = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 1;
        char[] encoded = {};
        Object[] out = new Object[1];
        decode(count, encoded, out);
        // The message is the decoded prefix followed directly by the missing view's resource name.
        String message = ((String) out[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    /**
     * Produces size*4+1 bytes. The first byte is base*4+67, and each following byte subtracts the
     * next NAME_BYTES entry, starting at index start*4+4. With all zeros, as decode passes, the
     * length is 1, so the loop returns after writing one byte and never reads NAME_BYTES.
     */
    private static String buildName(short start, byte base, byte size) {
        int length = size * 4 + 1;
        byte[] source = NAME_BYTES;
        int index = start * 4 + 4;
        int value = base * 4 + 67;
        byte[] result = new byte[length];
        int pos;
        if (source == null) {
            value = index++ + -value;
            pos = 0;
        } else {
            pos = 0;
        }
        while (true) {
            int next = pos + 1;
            result[pos] = (byte) value;
            if (next == length) {
                // The high-byte String constructor with 0 turns each byte into a character equal
                // to its unsigned value.
                return new String(result, 0);
            }
            byte delta = source[index];
            index++;
            value += -delta;
            pos = next;
        }
    }

    /**
     * The unchecked cast to the generic type lets any Throwable escape without being declared. The
     * RuntimeException return type lets callers write throw sneakyThrow(...) so the compiler
     * treats the path as ending.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
