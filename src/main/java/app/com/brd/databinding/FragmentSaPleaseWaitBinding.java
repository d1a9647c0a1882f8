/*
 * Binds the views of the fragment_sa_please_wait layout into one object: a ConstraintLayout root
 * holding a ShapeableImageView background, a MaterialCardView shadow, a ProgressBar and a message
 * TextView. inflate creates the view tree and hands it to bind. bind looks up each child by id and
 * either builds the binding or throws a NullPointerException naming the first id it could not
 * find. The prefix of that message comes from decodeChars, which shifts and transforms characters
 * through methods obtained from MethodLookup, then rotates and optionally reverses them. The
 * static counter pairs flagIndex/flagNext and stateCounter/stateNext are shared by every call and
 * are kept in 0..127 by their modulo-128 updates.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import java.lang.reflect.Method;

import reflect.MethodLookup;
import app.reflect.IntTriple;

public final class FragmentSaPleaseWaitBinding implements ViewBinding {
    /**
     * Byte table that decodeString reads by index, starting at shortIv * 4 + 4 and moving forward
     * one byte per output byte after the first.
     */
    private static final byte[] ENCRYPTED_DATA = {};
    /**
     * Only the low three bits are used, as keyByte in decodeChars: 169 & 7 = 1, so ivByte there is
     * 0.
     */
    private static final int DECRYPT_KEY = 169;

    private static int stateCounter = 0;
    private static int stateNext = 1;
    private static int flagIndex = 0;
    private static int flagNext = 1;

    /**
     * Passed unchanged as the second int argument to the per-character method in decodeChars, once
     * for every character.
     */
    private static int seedHash = -1215772593;


    @Override
    public @NonNull View getRoot() {
        // Delegates to getRootLayout, so getRoot returns the same ConstraintLayout that bind
        // received.
        int counter = flagIndex + 101;
        flagNext = counter % 128;
        ConstraintLayout res = this.getRootLayout();
        int counter2 = flagIndex + 33;
        flagNext = counter2 % 128;
        return res;
    }

/**
 * Holds the view passed to bind, cast to ConstraintLayout.
 */
private final @NonNull ConstraintLayout rootView;

    /**
     * These fields cannot be null, because bind throws before constructing the binding if any
     * lookup returns null.
     */
    public final @NonNull ShapeableImageView loaderBackground;
    public final @NonNull MaterialCardView loaderBackgroundShadow;
    public final @NonNull ProgressBar spinKit;
    public final @NonNull TextView tvMessage;

/**
 * The constructor is private, so bind is the only place that creates instances.
 */
private FragmentSaPleaseWaitBinding(@NonNull ConstraintLayout rootView,
        @NonNull ShapeableImageView loaderBackground, @NonNull MaterialCardView loaderBackgroundShadow,
        @NonNull ProgressBar spinKit, @NonNull TextView tvMessage) {
            this.rootView = rootView;
            this.loaderBackground = loaderBackground;
            this.loaderBackgroundShadow = loaderBackgroundShadow;
            this.spinKit = spinKit;
            this.tvMessage = tvMessage;
    }
    public final @NonNull ConstraintLayout getRootLayout() {
        int counter = flagIndex + 33;
        int next = counter % 128;
        flagNext = next;
        ConstraintLayout res;
        if (counter % 2 == 0) {
            res = this.rootView;
            int trap = 15 / 0;
        } else {
            res = this.rootView;
        }
        next += 51;
        flagIndex = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return res;
    }

    /**
 * Inflate this binding for the given layout inflater. This is equivalent to calling
 * {@code FragmentSaPleaseWaitBinding.inflate(inflater, null, false)}.
 *
 * @param inflater the {@code LayoutInflater} to be inflated
 */
    public static @NonNull FragmentSaPleaseWaitBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false, so the inflated view is not added
        // to any parent.
        int counter = flagNext + 85;
        flagIndex = counter % 128;
        return inflate(inflater, null, false);
    }

    /**
 * Inflate this binding for the given layout inflater into the given parent {@code ViewGroup}.
 * Optionally {@code true} for {@code attachToParent} to immediately attach this binding to
 * its parent after inflation.
 *
 * @param inflater the {@code LayoutInflater} to be inflated
 * @param parent the parent {@code ViewGroup} to attach this binding to when
 *     {@code attachToParent} is {@code true}
 * @param attachToParent {@code true} to attach to the parent {@code ViewGroup}
 */
    public static @NonNull FragmentSaPleaseWaitBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        int counter = flagIndex + 3;
        flagNext = counter % 128;
        // LayoutInflater always receives false for attach here. Attachment, if requested, happens
        // through addView below, so parent must be non-null whenever attachToParent is true.
        View view = inflater.inflate(R.layout.fragment_sa_please_wait, parent, false);
        if (attachToParent) {
            int counter2 = flagNext + 21;
            flagIndex = counter2 % 128;
            parent.addView(view);
        }
        return bind(view);
    }

    /**
 * Binds the given {@code View} to a new instance of {@code FragmentSaPleaseWaitBinding}.
 *
 * @param rootView the view to bind to
 */
    public static @NonNull FragmentSaPleaseWaitBinding bind(@NonNull View rootView) {
        // Advances the shared counters. The parity of the new value decides which of the two
        // lookup branches for loader_background runs.
        int counter = flagIndex + 85;
        flagNext = counter % 128;
        int parity = counter % 2;
        // id always names the lookup in progress, so when the block is left early, the error path
        // reports that id. For example, if spin_kit is missing, id is R.id.spin_kit when control
        // reaches the message.
        int id = R.id.loader_background;
        missingId: {
            ShapeableImageView loaderBackground;
            if (parity == 0) {
                loaderBackground = ViewBindings.findChildViewById(rootView, R.id.loader_background);
                int trap = 12 / 0;
                if (loaderBackground == null) {
                    break missingId;
                }
            } else {
                loaderBackground = ViewBindings.findChildViewById(rootView, R.id.loader_background);
                if (loaderBackground == null) {
                    break missingId;
                }
            }

            id = R.id.loader_background_shadow;
            MaterialCardView loaderBackgroundShadow = ViewBindings.findChildViewById(rootView,
                    R.id.loader_background_shadow);
            // The lookups are nested, so a null at any level falls out of the labelled block to
            // the error path, the same as a break.
            if (loaderBackgroundShadow != null) {
                int counter2 = flagNext + 67;
                flagIndex = counter2 % 128;

                id = R.id.spin_kit;
                ProgressBar spinKit = ViewBindings.findChildViewById(rootView, R.id.spin_kit);
                if (spinKit != null) {
                    id = R.id.tvMessage;
                    TextView tvMessage = ViewBindings.findChildViewById(rootView, R.id.tvMessage);
                    if (tvMessage != null) {
                        // rootView must be the layout's ConstraintLayout root. Otherwise this cast
                        // throws ClassCastException.
                        FragmentSaPleaseWaitBinding binding = new FragmentSaPleaseWaitBinding(
                                (ConstraintLayout) rootView, loaderBackground, loaderBackgroundShadow, spinKit,
                                tvMessage);
                        int counter3 = flagIndex + 79;
                        flagNext = counter3 % 128;
                        return binding;
                    }
                }
            }
        }
        // Reached only when one of the four lookups returned null. getResourceName gives the full
        // package:type/entry name of the missing id.
        String missingId = rootView.getResources().getResourceName(id);
        int offset = 190 - ImageFormat.getBitsPerPixel(0);
        char[] encoded = {};
        int length = 30 - TextUtils.indexOf("", '0');
        int rotation = TextUtils.indexOf("", '0', 0, 0) + 5;
        Object[] secretString = new Object[1];
        // decodeChars writes its result into secretString[0]. That result is interned and placed
        // in front of the resource name in the exception message.
        decodeChars(offset, encoded, length, rotation, false, secretString);
        String missingIdName = ((String) secretString[0]).intern();
        throw new NullPointerException(missingIdName.concat(missingId));

    }

    // Decodes the given characters through reflectively resolved transforms and stores the result in out[0].
    private static void decodeChars(int offset, char[] encoded, int length, int rotation, boolean reverse,
            Object[] out) {
        // Any checked exception from reflection or from the resolved methods is passed to rethrow
        // and escapes unchecked.
        try {
            // state holds index, current and rotation. It is passed as both arguments to the
            // second resolved method. Nothing in the loop body increments state.index directly, so
            // the loop advances only through that call.
            IntTriple state = new IntTriple();
            char[] secretArray = new char[length];
            state.index = 0;
            while (state.index < length) {
                int counter = stateCounter + 101;
                stateNext = counter % 128;
                state.current = encoded[state.index];
                // Each encoded char is first shifted by offset. For example, offset 10 and encoded
                // value 65 give 75.
                secretArray[state.index] = (char) (offset + state.current);
                int index = state.index;
                char current = secretArray[index];
                int seed = seedHash;
                Throwable failure;
                step: {
                    char charValue;
                    try {
                        Object[] args = new Object[2];
                        args[1] = seed;
                        args[0] = (int) current;
                        // When getCached yields null, the method is resolved with two int
                        // parameter types. The name argument comes from decodeString.
                        Object method = MethodLookup.getCached(590080652);
                        if (method == null) {
                            int start = 448 - Color.blue(0);
                            int count = TextUtils.lastIndexOf("", '0', 0, 0) + 7;
                            char mask = (char) (59491 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
                            // keyByte is 1 and ivByte 0. The bytes widen to decodeString's short
                            // and int parameters.
                            byte keyByte = (byte) (DECRYPT_KEY & 7);
                            byte ivByte = (byte) (keyByte - 1);
                            method = MethodLookup.resolve(start, count, mask, -1656254702, false,
                                    decodeString(keyByte, ivByte, (byte) ivByte), new Class[]{int.class, int.class});
                        }
                        // The method is invoked as static with a null receiver on (char code,
                        // seed). The Character it returns replaces the shifted char in the same
                        // slot.
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable throwable) {
                        // Leaving the labelled block sends every failure to the handler after it,
                        // which throws the cause when one exists. A wrapped exception from
                        // Method.invoke therefore surfaces as the resolved method's own exception.
                        failure = throwable;
                        break step;
                    }
                    secretArray[index] = charValue;
                    try {
                        Object[] args = {state, state};
                        Object method = MethodLookup.getCached(-490233314);
                        if (method == null) {
                            int start = 508 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            int count = 3 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1);
                            char mask = (char) (22441 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
                            byte keyByte = (byte) 0;
                            byte ivByte = (byte) keyByte;
                            method = MethodLookup.resolve(start, count, mask, 1554761600, false,
                                    decodeString(keyByte, ivByte, (byte) ivByte),
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable throwable) {
                        failure = throwable;
                        break step;
                    }
                    int counter2 = stateCounter + 101;
                    stateNext = counter2 % 128;
                    // continue skips the failure handling, which only break step reaches.
                    continue;
                }
                Throwable realEx = failure.getCause();
                if (realEx != null) {
                    throw realEx;
                }
                throw failure;
            }
            // Rotates left by rotation, using a copy as the source. For example, with length 5,
            // "abcde" and rotation 2, "cde" moves to 0..2 and "ab" to 3..4, giving "cdeab".
            // rotation must not exceed length.
            if (rotation > 0) {
                int counter = stateCounter + 73;
                stateNext = counter % 128;
                state.rotation = rotation;
                char[] copy = new char[length];
                System.arraycopy(secretArray, 0, copy, 0, length);
                System.arraycopy(copy, 0, secretArray, length - state.rotation, state.rotation);
                System.arraycopy(copy, state.rotation, secretArray, 0, length - state.rotation);
            }
            if (reverse) {
                char[] reversed = new char[length];
                state.index = 0;
                // Reversal writes reversed[i] = secretArray[length - 1 - i]. As in the first loop,
                // state.index advances only through the resolved method that receives state.
                while (state.index < length) {
                    int counter = stateCounter + 31;
                    stateNext = counter % 128;
                    reversed[state.index] = secretArray[length - state.index - 1];
                    try {
                        Object[] args = {state, state};
                        Object method = MethodLookup.getCached(-490233314);
                        if (method == null) {
                            int start = 507 - TextUtils.indexOf("", '0');
                            int count = 2 - ExpandableListView.getPackedPositionChild(0L);
                            char mask = (char) (ExpandableListView.getPackedPositionType(0L) + 22441);
                            byte keyByte = (byte) 0;
                            byte ivByte = (byte) keyByte;
                            method = MethodLookup.resolve(start, count, mask, 1554761600, false,
                                    decodeString(keyByte, ivByte, (byte) ivByte),
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable throwable) {
                        Throwable realEx = throwable.getCause();
                        if (realEx != null) {
                            throw realEx;
                        }
                        throw throwable;
                    }
                }
                secretArray = reversed;
            }
            // The caller reads the result from out[0], not from a return value.
            out[0] = new String(secretArray);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Builds a string from ENCRYPTED_DATA starting at the given key and position.
    private static String decodeString(short shortKey, short shortIv, int secretLength) {
        // The output array has 1 - 3 * secretLength bytes, and the loop stops when counter reaches
        // -3 * secretLength. With secretLength 0, as in every call here, one byte, shortKey + 98,
        // is stored and returned without reading the table. For example, shortKey 1 stores 99.
        int tripledLength = secretLength * 3;
        byte[] secretBytes = ENCRYPTED_DATA;
        int position = shortIv * 4 + 4;
        int keySize = shortKey + 98;
        byte[] dataArray = new byte[1 - tripledLength];
        int last = 0 - tripledLength;
        int counter = -1;
        // With a null table, keySize becomes position plus the tripled length, and position moves
        // on by one.
        if (secretBytes == null) {
            int previous = position;
            position++;
            keySize = previous + -last;
        }
        while (true) {
            counter++;
            dataArray[counter] = (byte) keySize;
            if (counter == last) {
                // The deprecated high-byte constructor is used with 0 as the high byte, so each
                // byte's unsigned value becomes one char.
                return new String(dataArray, 0);
            }
            // Each later output byte is the previous keySize minus the next table byte.
            byte delta = secretBytes[position];
            position++;
            keySize += -delta;
        }
    }

    // Throws the given throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable propagates unchanged.
        // The RuntimeException return type lets callers write throw rethrow(...) to end a method.
        throw (T) thrown;
    }
}
