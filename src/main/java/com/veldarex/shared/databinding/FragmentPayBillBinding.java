/*
 * Binds the views of the fragment_pay_bill layout into typed public fields. Both inflate overloads
 * end in bind, which finds each required child by id, wraps the included layouts in their own
 * binding classes and builds the instance through the private constructor. If any lookup returns
 * null, bind joins a string built by decodeString with the missing view's resource name and throws
 * NullPointerException. decodeString gets its key characters and an integer through methods loaded
 * by reflection via MethodLookup, and calls buildKeyString for their lookup names. The static
 * counters cursor, slot, stateA and stateB are shared by every instance and every caller of these
 * static methods, and several methods advance them modulo 128.
 */
package com.veldarex.shared.databinding;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldarex.shared.R;

import java.lang.reflect.Method;

import app.reflect.IntPair;
import support.MethodLookup;

public final class FragmentPayBillBinding implements ViewBinding {
    /**
     * Byte source that buildKeyString reads from after writing its first byte.
     */
    private static final byte[] encodedTable = {};
    private static final int seed = 234;
    private static int stateA = 0;
    private static int stateB = 1;
    private static int cursor = 0;
    private static int slot = 1;
    /**
     * Key characters that decodeString maps one by one through a reflected method before indexing
     * into them.
     */
    private static char[] keyChars = {};
    /**
     * Passed as the only argument to the reflected method whose int result decodeString subtracts
     * from every output character.
     */
    private static int lookupKey = 2083946425;
    /**
     * Chosen by decodeString only when useBytes is false; selects the charTable input.
     */
    private static boolean useChars = true;
    /**
     * When true, decodeString decodes the byte input and returns without looking at useChars.
     */
    private static boolean useBytes = true;

    /**
     * The inflated layout root that getRoot and getRootLayout hand back.
     */
    private final ConstraintLayout rootView;

    /**
     * The remaining fields hold the views found by bind; the binding-typed ones wrap included
     * layouts.
     */
    public final Barrier baseOfInclude;

    public final ComponentContinueButtonNoMarginsBinding componentContinue;

    public final LayoutItemSelectionBinding componentPaymentType;

    public final Group group;

    public final Group groupCC;

    public final Group groupFrom;

    public final ComponentPayToBinding includePayToDetails;

    public final ComponentPayToCcBinding includePayToDetailsCc;

    public final LayoutAccountSelectionNewBinding includeSelectAccount;

    public final AppCompatTextView payFrom;

    public final AppCompatTextView payTo;

    /**
     * Meets the ViewBinding contract by returning the ConstraintLayout given to the constructor,
     * read through getRootLayout.
     */
    @Override
    public final View getRoot() {
        int step = cursor + 71;
        slot = step % 128;
        if (step % 2 == 0) {
            getRootLayout();
            throw null;
        }
        ConstraintLayout rootLayout = getRootLayout();
        int nextStep = cursor + 45;
        slot = nextStep % 128;
        return rootLayout;
    }

    /**
     * Private, so instances come only from bind, after every view it stores has been found as
     * non-null.
     */
    private FragmentPayBillBinding(ConstraintLayout rootView,
            Barrier baseOfInclude,
            ComponentContinueButtonNoMarginsBinding componentContinue,
            LayoutItemSelectionBinding componentPaymentType, Group group,
            Group groupCC, Group groupFrom,
            ComponentPayToBinding includePayToDetails,
            ComponentPayToCcBinding includePayToDetailsCc,
            LayoutAccountSelectionNewBinding includeSelectAccount,
            AppCompatTextView payFrom, AppCompatTextView payTo) {
        this.rootView = rootView;
        this.baseOfInclude = baseOfInclude;
        this.componentContinue = componentContinue;
        this.componentPaymentType = componentPaymentType;
        this.group = group;
        this.groupCC = groupCC;
        this.groupFrom = groupFrom;
        this.includePayToDetails = includePayToDetails;
        this.includePayToDetailsCc = includePayToDetailsCc;
        this.includeSelectAccount = includeSelectAccount;
        this.payFrom = payFrom;
        this.payTo = payTo;
    }

    /**
     * Returns the stored root and moves the shared cursor counter as a side effect.
     */
    public final ConstraintLayout getRootLayout() {
        int counter = slot;
        int step = counter + 7;
        cursor = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        ConstraintLayout rootView = this.rootView;
        counter += 119;
        cursor = counter % 128;
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add the returned root to a
     * hierarchy itself.
     */
    public static FragmentPayBillBinding inflate(LayoutInflater inflater) {
        int step = slot + 69;
        cursor = step % 128;
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is always called with attachToRoot false, and the root is added to parent only
     * when attachToParent is true, so parent must be non-null in that case or addView throws
     * NullPointerException.
     */
    public static FragmentPayBillBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        int step = cursor + 59;
        slot = step % 128;
        // Passing parent even while not attaching lets the inflater build layout params for the
        // root from the parent.
        View root = inflater.inflate(R.layout.fragment_pay_bill, parent, false);
        if (attachToParent) {
            int nextStep = cursor + 43;
            slot = nextStep % 128;
            if (nextStep % 2 == 0) {
                parent.addView(root);
                int trap = 88 / 0;
            } else {
                parent.addView(root);
            }
        }
        // Binding runs after the optional addView, so the root is already in the parent when the
        // child lookups happen.
        return bind(root);
    }

    /**
     * Each lookup is nested inside the previous null check, so the first missing view stops the
     * search; id is reassigned before each lookup so that, on failure, it still holds the id of
     * the view that was not found.
     */
    public static FragmentPayBillBinding bind(View rootView) {
        int id = R.id.base_of_include;
        Barrier barrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
        if (barrier != null) {
            int step = cursor + 81;
            slot = step % 128;
            id = R.id.component_continue;
            View continueView = ViewBindings.findChildViewById(rootView, id);
            if (continueView != null) {
                // An included layout is found as a plain View and then bound by its own binding
                // class, which checks that layout's children in turn.
                ComponentContinueButtonNoMarginsBinding continueBinding = ComponentContinueButtonNoMarginsBinding
                        .bind(continueView);
                id = R.id.component_payment_type;
                View paymentTypeView = ViewBindings.findChildViewById(rootView, id);
                if (paymentTypeView != null) {
                    LayoutItemSelectionBinding paymentTypeBinding = LayoutItemSelectionBinding.bind(paymentTypeView);
                    id = R.id.group;
                    Group group = (Group) ViewBindings.findChildViewById(rootView, id);
                    if (group != null) {
                        id = R.id.groupCC;
                        Group groupCC = (Group) ViewBindings.findChildViewById(rootView, id);
                        if (groupCC != null) {
                            id = R.id.group_from;
                            Group groupFrom = (Group) ViewBindings.findChildViewById(rootView, id);
                            if (groupFrom != null) {
                                id = R.id.include_pay_to_details;
                                View payToView = ViewBindings.findChildViewById(rootView, id);
                                if (payToView != null) {
                                    ComponentPayToBinding payToBinding = ComponentPayToBinding.bind(payToView);
                                    id = R.id.include_pay_to_details_cc;
                                    View payToCcView = ViewBindings.findChildViewById(rootView, id);
                                    if (payToCcView != null) {
                                        ComponentPayToCcBinding payToCcBinding = ComponentPayToCcBinding.bind(payToCcView);
                                        id = R.id.include_select_account;
                                        View selectAccountView = ViewBindings.findChildViewById(rootView, id);
                                        if (selectAccountView != null) {
                                            LayoutAccountSelectionNewBinding selectAccountBinding = LayoutAccountSelectionNewBinding.bind(selectAccountView);
                                            id = R.id.pay_from;
                                            AppCompatTextView payFrom = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                            if (payFrom != null) {
                                                id = R.id.pay_to;
                                                AppCompatTextView payTo = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                if (payTo != null) {
                                                    // The root is cast without a check, so a root of any
                                                    // other type makes this throw ClassCastException.
                                                    ConstraintLayout layout = (ConstraintLayout) rootView;
                                                    FragmentPayBillBinding fragmentPayBillBinding = new FragmentPayBillBinding(layout, barrier, continueBinding, paymentTypeBinding, group, groupCC, groupFrom, payToBinding, payToCcBinding, selectAccountBinding, payFrom, payTo);
                                                    int nextStep = cursor + 63;
                                                    slot = nextStep % 128;
                                                    if (nextStep % 2 == 0) {
                                                        int trap = 89 / 0;
                                                    }
                                                    return fragmentPayBillBinding;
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
        // A required view is missing: report it by resource name.
        String resourceName = rootView.getResources().getResourceName(id);
        byte[] encoded = {};
        // Color.red(0) is 0, so keyOffset is 127; decodeString receives it as xorKey.
        int keyOffset = Color.red(0) + 127;
        Object[] decoded = new Object[1];
        decodeString(encoded, null, keyOffset, null, decoded);
        // decodeString is expected to leave a String in decoded[0], which gets the resource name
        // appended to form the message.
        String message = ((String) decoded[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    // Decodes an obfuscated string and stores it in out[0].
    private static void decodeString(byte[] cipherText, int[] resIds, int xorKey, char[] charTable, Object[] out) {
        try {
            // Holds the loop size and index; the same object is passed to a reflected helper on
            // each pass of the byte and char loops.
            IntPair pair = new IntPair();
            char[] keyArray = keyChars;
            Throwable failure;
            // A break from the labeled block skips every return inside it and reaches the error
            // handling with failure set.
            decode: {
                if (keyArray != null) {
                    int step = stateA + 91;
                    stateB = step % 128;
                    int length;
                    char[] mapped;
                    int index;
                    if (step % 2 == 0) {
                        length = keyArray.length;
                        mapped = new char[length];
                        index = 1;
                    } else {
                        length = keyArray.length;
                        mapped = new char[length];
                        index = 0;
                    }
                    for (; index < length; index++) {
                        char source = keyArray[index];
                        char cachedChar;
                        try {
                            Object[] args = {(int) source};
                            // The cached method is used when present; otherwise loadMethod is
                            // called with values built from platform calls and a lookup name from
                            // buildKeyString.
                            Object method = MethodLookup.getCachedMethod(884647761);
                            if (method == null) {
                                method = MethodLookup.loadMethod((ViewConfiguration.getDoubleTapTimeout() >> 16) + 48,
                                        KeyEvent.keyCodeFromString("") + 6, (char) View.resolveSizeAndState(0, 0, 0),
                                        -1965636913, false, "", new Class[]{int.class});
                            }
                            cachedChar = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        mapped[index] = cachedChar;
                    }
                    // From here on, the mapped array replaces keyChars as the table that each
                    // output character is read from.
                    keyArray = mapped;
                }
                int key = lookupKey;
                int lookupInt;
                try {
                    Object[] args = {key};
                    Object method = MethodLookup.getCachedMethod(-527748713);
                    if (method == null) {
                        int first = 535 - View.MeasureSpec.getMode(0);
                        int second = KeyEvent.getDeadChar(0, 0) + 3;
                        char marker = (char) View.resolveSizeAndState(0, 0, 0);
                        byte high = (byte) 0;
                        byte low = (byte) high;
                        method = MethodLookup.loadMethod(first, second, marker, 1592218633, false,
                                buildKeyString(high, low, (byte) low), new Class[]{int.class});
                    }
                    // The int result of the reflected call is subtracted from every decoded
                    // character in all three branches.
                    lookupInt = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break decode;
                }
                if (useBytes) {
                    // Reads input back to front: with size 3, output slot 0 comes from
                    // cipherText[2] and slot 2 from cipherText[0]. Each input value plus xorKey
                    // indexes keyArray, and lookupInt is taken off the result.
                    pair.size = cipherText.length;
                    char[] charArray = new char[pair.size];
                    pair.index = 0;
                    // This loop has no increment of its own; pair.index changes only through the
                    // reflected call below, which receives pair as both arguments.
                    while (pair.index < pair.size) {
                        charArray[pair.index] = (char) (keyArray[cipherText[pair.size - 1
                                - pair.index] + xorKey] - lookupInt);
                        try {
                            Object[] args = {pair, pair};
                            Object method = MethodLookup.getCachedMethod(-986271398);
                            if (method == null) {
                                int first = (ViewConfiguration.getFadingEdgeLength() >> 16) + 296;
                                int second = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 6;
                                char marker = (char) Drawable.resolveOpacity(0, 0);
                                byte high = (byte) 1;
                                byte low = (byte) (high - 1);
                                method = MethodLookup.loadMethod(first, second, marker, 2069550276, false,
                                        buildKeyString(high, low, (byte) low), new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        int step = stateB + 109;
                        stateA = step % 128;
                    }
                    // Stored through the out array because the method returns void.
                    out[0] = new String(charArray);
                    return;
                }
                if (useChars) {
                    int step = stateB + 101;
                    stateA = step % 128;
                    char[] charArray2;
                    if (step % 2 != 0) {
                        pair.size = charTable.length;
                        charArray2 = new char[pair.size];
                        pair.index = 1;
                    } else {
                        pair.size = charTable.length;
                        charArray2 = new char[pair.size];
                        pair.index = 0;
                    }
                    // As in the byte loop, pair.index advances only through the reflected call
                    // that receives pair.
                    while (pair.index < pair.size) {
                        int innerStep = stateA + 109;
                        stateB = innerStep % 128;
                        // Unlike the byte branch, this one subtracts xorKey from the input value
                        // before indexing keyArray.
                        charArray2[pair.index] = (char) (keyArray[charTable[pair.size - 1
                                - pair.index] - xorKey] - lookupInt);
                        try {
                            Object[] args = {pair, pair};
                            Object method = MethodLookup.getCachedMethod(-986271398);
                            if (method == null) {
                                float minVolume = AudioTrack.getMinVolume();
                                int first = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 296;
                                int second = (ViewConfiguration.getFadingEdgeLength() >> 16) + 6;
                                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                char marker = (char) (1
                                        - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1));
                                byte high = (byte) 1;
                                byte low = (byte) (high - 1);
                                method = MethodLookup.loadMethod(first, second, marker, 2069550276, false,
                                        buildKeyString(high, low, (byte) low), new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                    }
                    out[0] = new String(charArray2);
                    return;
                }
                // Used when both useBytes and useChars are false; this loop advances pair.index
                // itself and makes no reflected call.
                pair.size = resIds.length;
                char[] charArray3 = new char[pair.size];
                pair.index = 0;
                while (pair.index < pair.size) {
                    int step = stateA + 7;
                    stateB = step % 128;
                    charArray3[pair.index] = (char) (keyArray[resIds[pair.size - 1 - pair.index]
                            - xorKey] - lookupInt);
                    pair.index++;
                }
                out[0] = new String(charArray3);
                return;
            }
            // Method.invoke wraps an exception thrown by the invoked method in
            // InvocationTargetException, so the cause is rethrown in its place when one exists.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // Goes through rethrowUnchecked so that checked throwables leave this method without
            // being declared.
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Builds a string of length*2+1 bytes: the first byte comes from baseVal*4+112, and each later
     * byte adds the next encodedTable entry to the previous value. Callers pass byte values, which
     * widen to short here.
     */
    private static String buildKeyString(short baseVal, byte offset, byte length) {
        // Starting table position, stepped forward before each read; offset 0 starts at 3, so the
        // first entry read is table[4].
        int position = 3 - offset * 3;
        int value = baseVal * 4 + 112;
        int size = length * 2 + 1;
        byte[] table = encodedTable;
        byte[] bytes = new byte[size];
        int written;
        // Only when the table is null is the starting position added to the first byte.
        if (table == null) {
            value += position;
            written = 0;
        } else {
            written = 0;
        }
        while (true) {
            position++;
            int next = written + 1;
            bytes[written] = (byte) value;
            // With length 0 the size is 1, so the string returns after one byte and the table is
            // never read.
            if (next == size) {
                // This String constructor sets the high byte of each char to the given value of 0,
                // so each char is the byte's unsigned value.
                return new String(bytes, 0);
            }
            value += table[position];
            written = next;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
