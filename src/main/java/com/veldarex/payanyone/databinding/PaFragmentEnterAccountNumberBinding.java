/*
 * Binds the views of the enter-account-number layout to typed fields. inflate turns the layout
 * resource into a view tree and can add it to a parent, and bind then finds each required child by
 * id and wraps them with the root ConstraintLayout. If a child is missing, bind builds an error
 * message by calling decryptText, which calls helper methods obtained through MethodLookup and
 * reads the static byteData or shortData tables, then throws a NullPointerException naming the
 * missing resource. Static counter and seed fields are shared by every call on every instance.
 */
package com.veldarex.payanyone.databinding;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.veldarex.payanyone.R;
import com.veldarex.shared.databinding.ComponentContinueButtonNoMarginsBinding;

import java.lang.reflect.Method;

import reflect.MethodLookup;
import app.reflect.PositionHolder;

/**
 * Holds one inflated layout; instances come only from bind, so every view field is non-null once
 * constructed.
 */
public final class PaFragmentEnterAccountNumberBinding implements ViewBinding {
    /**
     * Child views located by id in bind; the continue component is stored as its own nested
     * binding rather than a raw view.
     */
    public final TextInputEditText accountNumberIBAN;
    public final ComponentContinueButtonNoMarginsBinding componentContinue;
    public final AppCompatImageView contactBtn;
    public final TextInputLayout tlAccountNumberIBAN;
    /**
     * Table of 16-bit entries that decryptText reads whenever byteData is null.
     */
    private static short[] shortData;
    /**
     * Bytes that buildKeyString subtracts step by step; with a count of 0 none are read.
     */
    private static final byte[] cipherSeed = {};
    private static final int keySeed = 212;
    /**
     * Step counters advanced by adding a constant and reducing modulo 128, so from their
     * non-negative start they stay in 0..127.
     */
    private static int stateA = 0;
    private static int stateB = 1;
    private static int indexA = 0;
    private static int indexB = 1;
    /**
     * seedA and seedB go to the reflected index helper, and after xor with the long mask and
     * truncation to int they also act as table offsets; seedC is handed to the character helper.
     */
    private static int seedA = 967103633;
    private static int seedB = -1355977467;
    private static int seedC = 1869949829;
    /**
     * Primary decode table; when non-null, decryptText reads it instead of shortData.
     */
    private static byte[] byteData = new byte[]{};
    private final ConstraintLayout rootView;

    /**
     * Private so that only bind can create an instance, after every child lookup has succeeded.
     */
    private PaFragmentEnterAccountNumberBinding(ConstraintLayout rootView, TextInputEditText accountNumberIBAN,
            ComponentContinueButtonNoMarginsBinding componentContinue, AppCompatImageView contactBtn,
            TextInputLayout tlAccountNumberIBAN) {
        this.rootView = rootView;
        this.accountNumberIBAN = accountNumberIBAN;
        this.componentContinue = componentContinue;
        this.contactBtn = contactBtn;
        this.tlAccountNumberIBAN = tlAccountNumberIBAN;
    }

    /**
     * Required by ViewBinding; hands back the same root that getRootView returns.
     */
    @Override
    public final View getRoot() {
        int counter = indexB + 79;
        indexA = counter % 128;
        ConstraintLayout root = getRootView();
        int exitCounter = indexB + 43;
        indexA = exitCounter % 128;
        if (exitCounter % 2 != 0) {
            int trap = 8 / 0;
        }
        return root;
    }

    public final ConstraintLayout getRootView() {
        int counter = indexB + 23;
        indexA = counter % 128;
        int counterParity = counter % 2;
        ConstraintLayout rootView = this.rootView;
        if (counterParity != 0) {
            int trap = 68 / 0;
        }
        return rootView;
    }

    /**
     * Shorthand for the three-argument inflate with no parent and no attachment.
     */
    public static PaFragmentEnterAccountNumberBinding inflate(LayoutInflater layoutInflater) {
        int counter = indexA + 37;
        indexB = counter % 128;
        PaFragmentEnterAccountNumberBinding binding = inflate(layoutInflater, null, false);
        int exitCounter = indexB + 77;
        indexA = exitCounter % 128;
        if (exitCounter % 2 != 0) {
            throw null;
        }
        return binding;
    }

    /**
     * The layout is always inflated with attachToRoot false and added by hand when attachToParent
     * is true, so viewGroup must be non-null in that case or addView fails on a null reference.
     */
    public static PaFragmentEnterAccountNumberBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        int counter = indexB + 47;
        indexA = counter % 128;
        View inflate;
        // Both branches do identical work; the parity of counter only decides which copy runs.
        if (counter % 2 != 0) {
            inflate = layoutInflater.inflate(R.layout.pa_fragment_enter_account_number, viewGroup, false);
            if (attachToParent) {
                viewGroup.addView(inflate);
            }
        } else {
            inflate = layoutInflater.inflate(R.layout.pa_fragment_enter_account_number, viewGroup, false);
            if (attachToParent) {
                viewGroup.addView(inflate);
            }
        }
        // Binding happens after any addView, so the returned object wraps the same view that was
        // attached.
        PaFragmentEnterAccountNumberBinding binding = bind(inflate);
        int exitCounter = indexA + 109;
        indexB = exitCounter % 128;
        if (exitCounter % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return binding;
    }

    /**
     * id always holds the last id looked up, so when the method leaves the labelled block early,
     * the error path reports exactly the child that was not found.
     */
    public static PaFragmentEnterAccountNumberBinding bind(View view) {
        int id = R.id.accountNumberIBAN;
        TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(view, id);
        // Breaking out of this block skips construction and falls through to the missing-view
        // error.
        missing: {
            if (textInputEditText != null) {
                int counter = indexA + 41;
                indexB = counter % 128;
                View findChildViewById;
                if (counter % 2 == 0) {
                    id = R.id.component_continue;
                    findChildViewById = ViewBindings.findChildViewById(view, id);
                    int trap = 37 / 0;
                    if (findChildViewById == null) {
                        break missing;
                    }
                } else {
                    id = R.id.component_continue;
                    findChildViewById = ViewBindings.findChildViewById(view, id);
                    if (findChildViewById == null) {
                        break missing;
                    }
                }
                // component_continue is an included layout, so it is wrapped by its own binding
                // class instead of being cast.
                ComponentContinueButtonNoMarginsBinding bind = ComponentContinueButtonNoMarginsBinding.bind(findChildViewById);
                id = R.id.contactBtn;
                AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                if (appCompatImageView != null) {
                    int contactCounter = indexB + 35;
                    indexA = contactCounter % 128;
                    id = R.id.tlAccountNumberIBAN;
                    TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(view, id);
                    if (textInputLayout != null) {
                        // view is cast to ConstraintLayout, so bind expects the root of this
                        // layout; any other root type makes the cast fail.
                        PaFragmentEnterAccountNumberBinding paFragmentEnterAccountNumberBinding = new PaFragmentEnterAccountNumberBinding((ConstraintLayout) view, textInputEditText, bind, appCompatImageView, textInputLayout);
                        int exitCounter = indexB + 113;
                        indexA = exitCounter % 128;
                        return paFragmentEnterAccountNumberBinding;
                    }
                }
            }
        }
        // A required child view is missing: report its resource name
        String resourceName = view.getResources().getResourceName(id);
        // Each decode argument is a constant shifted by a platform call's result. For example,
        // with a thread id below 2^22 the shift yields 0, so lengthKey is -23, and Color.blue(0)
        // is 0, so offsetKey is 1769358942.
        int lengthKey = -23 - (android.os.Process.myTid() >> 22);
        int offsetKey = Color.blue(0) + 1769358942;
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        short shift = (short) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
        byte mask = (byte) (-1 - ImageFormat.getBitsPerPixel(0));
        int seed = ExpandableListView.getPackedPositionGroup(0L) + 1067956631;
        Object[] result = new Object[1];
        decryptText(lengthKey, offsetKey, shift, mask, seed, result);
        // The decoded prefix is interned and the missing resource's full name is appended to it to
        // form the exception message.
        String message = ((String) result[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    // Decodes an obfuscated string and stores it in out[0]
    private static void decryptText(int lengthKey, int offsetKey, short shift, byte mask, int seed, Object[] out) {
        // The whole body sits in a try so that any throwable, checked or not, leaves through
        // rethrow without a throws clause.
        try {
            PositionHolder positionHolder = new PositionHolder();
            StringBuilder sb = new StringBuilder();
            int lengthSeed = seedB;
            Throwable failure;
            // Every reflective failure below breaks out of this block to the unwrapping code after
            // it.
            failed: {
                int length;
                try {
                    Object[] args = new Object[2];
                    args[1] = lengthSeed;
                    args[0] = lengthKey;
                    // Helper methods are first looked up in a cache by an int key and built
                    // through createMethod only on a miss, so later calls reuse the same Method.
                    Object methodLookup = MethodLookup.findCachedMethod(-1536757839);
                    if (methodLookup == null) {
                        int first = (ViewConfiguration.getJumpTapTimeout() >> 16) + 184;
                        int second = 5 - TextUtils.indexOf("", '0');
                        char marker = (char) (android.os.Process.myTid() >> 22);
                        byte zero = (byte) 0;
                        byte one = (byte) (zero + 1);
                        methodLookup = MethodLookup.createMethod(first, second, marker, 436898351, false, buildKeyString(zero, one, (byte) (one - 1)),
                                new Class[]{int.class, int.class});
                    }
                    // A null receiver makes this a static invocation; the Integer it returns is
                    // the first candidate for the string length.
                    length = (Integer) ((Method) methodLookup).invoke(null, args);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break failed;
                }
                int extra;
                // A length of -1 sets extra to 1. That shifts the start position by one and makes
                // the length be re-read from a table below.
                if (length == -1) {
                    int counter = stateB + 95;
                    stateA = counter % 128;
                    extra = 1;
                } else {
                    extra = 0;
                }
                if (extra != 0) {
                    int counter = stateA + 43;
                    stateB = counter % 128;
                    if (counter % 2 == 0) {
                        throw null;
                    }
                    byte[] data = byteData;
                    if (data != null) {
                        int dataLength = data.length;
                        byte[] decoded = new byte[dataLength];
                        // Each byte is passed through a second reflected helper, and the results
                        // fill a new array of the same size.
                        for (int index = 0; index < dataLength; index++) {
                            byte value = data[index];
                            byte decodedValue;
                            try {
                                Object[] args = {(int) value};
                                Object methodLookup = MethodLookup.findCachedMethod(1027704143);
                                if (methodLookup == null) {
                                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                    long uptimeMillis = SystemClock.uptimeMillis();
                                    methodLookup = MethodLookup.createMethod((globalActionKeyTimeout < 0L ? -1
                                            : globalActionKeyTimeout == 0L ? 0 : 1) + 343,
                                            7 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                                            (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1),
                                            -2094145327, false, "", new Class[]{int.class});
                                }
                                decodedValue = (Byte) ((Method) methodLookup).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break failed;
                            }
                            decoded[index] = decodedValue;
                        }
                        data = decoded;
                    }
                    if (data != null) {
                        int decodeCounter = stateA + 85;
                        stateB = decodeCounter % 128;
                        byte[] rawData = byteData;
                        int offsetSeed = seedA;
                        int dataIndex;
                        try {
                            Object[] args = new Object[2];
                            args[1] = offsetSeed;
                            args[0] = offsetKey;
                            Object methodLookup = MethodLookup.findCachedMethod(-1536757839);
                            if (methodLookup == null) {
                                int first = 184 - TextUtils.indexOf("", "", 0, 0);
                                int second = 6 - (ViewConfiguration.getPressedStateDuration() >> 16);
                                char marker = (char) TextUtils.indexOf("", "");
                                byte zero = (byte) 0;
                                byte one = (byte) (zero + 1);
                                methodLookup = MethodLookup.createMethod(first, second, marker, 436898351, false, buildKeyString(zero, one, (byte) (one - 1)),
                                        new Class[]{int.class, int.class});
                            }
                            dataIndex = (Integer) ((Method) methodLookup).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break failed;
                        }
                        // The length is recomputed from the table entry at dataIndex plus the
                        // truncated seedB and then cast to byte, so it falls in -128..127; a
                        // result of zero or less yields an empty string.
                        length = (byte) ((byte) (int) (rawData[dataIndex] ^ 0x2b0eaabdaf2d6d33L)
                                + (int) (seedB ^ 0x2b0eaabdaf2d6d33L));
                    } else {
                        // Same computation read from shortData, cast to short instead of byte.
                        length = (short) ((short) (int) (shortData[offsetKey
                                + (int) (seedA ^ 0x2b0eaabdaf2d6d33L)] ^ 0x2b0eaabdaf2d6d33L)
                                + (int) (seedB ^ 0x2b0eaabdaf2d6d33L));
                    }
                }
                // Only a positive length produces characters; otherwise the result is the empty
                // builder.
                if (length > 0) {
                    // The start index combines offsetKey, the length, the truncated seedA and
                    // extra. Characters are then read backwards from this index, since position is
                    // decremented after each read.
                    positionHolder.position = offsetKey + length - 2 + (int) (seedA ^ 0x2b0eaabdaf2d6d33L)
                            + extra;
                    int charSeed = seedC;
                    Object target;
                    try {
                        Object[] args = new Object[4];
                        args[3] = sb;
                        args[2] = charSeed;
                        args[1] = seed;
                        args[0] = positionHolder;
                        Object methodLookup = MethodLookup.findCachedMethod(1851659315);
                        if (methodLookup == null) {
                            int first = 142 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                            int second = KeyEvent.keyCodeFromString("") + 6;
                            char marker = (char) (TextUtils.indexOf("", "", 0, 0) + 28755);
                            byte zero = (byte) 0;
                            byte same = (byte) zero;
                            methodLookup = MethodLookup.createMethod(first, second, marker, -802000467, false, buildKeyString(zero, same, (byte) same),
                                    new Class[]{Object.class, int.class, int.class, Object.class});
                        }
                        // The character helper receives the holder, seed, seedC and the builder,
                        // and returns the builder, to which the first character,
                        // positionHolder.current, is appended.
                        target = ((Method) methodLookup).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break failed;
                    }
                    ((StringBuilder) target).append(positionHolder.current);
                    positionHolder.previous = positionHolder.current;
                    byte[] data = byteData;
                    if (data != null) {
                        int counter = stateB + 69;
                        stateA = counter % 128;
                        int dataLength;
                        byte[] decoded;
                        if (counter % 2 != 0) {
                            dataLength = data.length;
                            decoded = new byte[dataLength];
                        } else {
                            dataLength = data.length;
                            decoded = new byte[dataLength];
                        }
                        for (int index = 0; index < dataLength; index++) {
                            decoded[index] = (byte) (int) (data[index] ^ 0x2b0eaabdaf2d6d33L);
                        }
                        data = decoded;
                    }
                    // useBytes records which table the loop reads: byteData when present,
                    // otherwise shortData.
                    int useBytes = data != null ? 1 : 0;
                    // count starts at 1 because the first character has already been appended, so
                    // the loop adds length-1 more characters.
                    positionHolder.count = 1;
                    int loopCounter = stateB + 125;
                    stateA = loopCounter % 128;
                    while (positionHolder.count < length) {
                        if (useBytes != 0) {
                            byte current = (byte) (int) (byteData[positionHolder.position--]
                                    ^ 0x2b0eaabdaf2d6d33L);
                            // Each character is the previous one plus the masked entry. For
                            // example, with previous 100, a decoded entry of 3, shift 0 and mask
                            // 0, the new character is 103.
                            positionHolder.current = (char) (positionHolder.previous + ((byte) (current + shift) ^ mask));
                        } else {
                            short current = (short) (int) (shortData[positionHolder.position--] ^ 0x2b0eaabdaf2d6d33L);
                            positionHolder.current = (char) (positionHolder.previous + ((short) (current + shift) ^ mask));
                        }
                        sb.append(positionHolder.current);
                        // previous is updated after every append, so each character depends on the
                        // full chain before it.
                        positionHolder.previous = positionHolder.current;
                        positionHolder.count++;
                    }
                }
                String text = sb.toString();
                int exitCounter = stateB + 101;
                stateA = exitCounter % 128;
                if (exitCounter % 2 != 0) {
                    int trap = 0 / 0;
                    out[0] = text;
                    return;
                }
                out[0] = text;
                return;
            }
            // Method.invoke wraps exceptions from the called method in InvocationTargetException,
            // so the underlying cause is thrown when there is one.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Produces count*4+1 bytes. The first byte is 110 minus twice start, and each later byte
     * subtracts cipherSeed[position], starting at position 4 minus twice offset. For example,
     * buildKeyString(0, 1, 0) writes a single byte, 108, and returns before reading cipherSeed.
     */
    private static String buildKeyString(int count, short start, short offset) {
        int position = 4 - offset * 2;
        int last = count * 4;
        byte[] seedBytes = cipherSeed;
        int value = 110 - start * 2;
        byte[] result = new byte[last + 1];
        int index;
        // With no seed table the starting value is negated and moved by last, and position moves
        // forward by one.
        if (seedBytes == null) {
            value = -value + last;
            position++;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            result[index] = (byte) value;
            int nextIndex = index + 1;
            // The check comes after the write, so index last is filled before the method returns.
            if (index == last) {
                // The hibyte constructor maps each byte to a character whose high byte is 0, so
                // every character equals the byte's unsigned value.
                return new String(result, 0);
            }
            value = -seedBytes[position] + value;
            position++;
            index = nextIndex;
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked throwable escape without a throws clause; the
        // RuntimeException return type lets callers write throw rethrow(...) so the compiler
        // treats that path as ending.
        throw (T) thrown;
    }

}
