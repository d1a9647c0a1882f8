/*
 * Binds a year item layout: inflate builds the view tree from R.layout.r_dp_year and optionally
 * attaches it to a parent, then bind finds the card and text children by ID and keeps them with
 * the root ConstraintLayout in a holder with final fields. When a child is missing, bind throws a
 * NullPointerException whose message is a prefix produced by decryptString followed by the missing
 * view's resource name. decryptString processes its input two chars at a time through 16 rounds,
 * calling round and step methods that it fetches from MethodLookup by an integer key. Several
 * static counters are rewritten modulo 128 as the methods run.
 */
package com.veldarex.shared.databinding;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.veldarex.shared.R;

import java.lang.reflect.Method;

import app.reflect.CounterHolder;
import reflect.MethodLookup;

/**
 * Holds final references to the inflated views, so an instance stays tied to the one view tree it
 * was built from.
 */
public final class RDpYearBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialCardView cvBackground;

    @NonNull
    public final MaterialTextView yearName;

    /**
     * Private; instances come only from bind, which first checks that both children exist.
     */
    private RDpYearBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialCardView cvBackground, @NonNull MaterialTextView yearName) {
        this.rootView = rootView;
        this.cvBackground = cvBackground;
        this.yearName = yearName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        int next = counterIndex + 69;
        creationIndex = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        ConstraintLayout root = rootView;
        creationIndex = (counterIndex + 1) % 128;
        return root;
    }

    /**
     * Inflates with a null parent, so the layout root receives no layout params from a parent and
     * is not attached anywhere.
     */
    @NonNull
    public static RDpYearBinding inflate(@NonNull LayoutInflater inflater) {
        creationIndex = (counterIndex + 119) % 128;
        RDpYearBinding binding = inflate(inflater, null, false);
        counterIndex = (creationIndex + 59) % 128;
        return binding;
    }

    @NonNull
    public static RDpYearBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        creationIndex = (counterIndex + 7) % 128;
        // Inflates with attachToRoot false even when attaching, so the returned view is the layout
        // root rather than the parent; the root is added to the parent in the next step instead.
        View root = inflater.inflate(R.layout.r_dp_year, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            int next = counterIndex + 119;
            creationIndex = next % 128;
            if (next % 2 == 0) {
                parent.addView(root);
                ((Object) null).hashCode();
                throw null;
            }
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any view whose tree holds both child IDs, but the root itself must be a
     * ConstraintLayout or the cast at construction throws ClassCastException.
     */
    @NonNull
    public static RDpYearBinding bind(@NonNull View rootView) {
        counterIndex = (creationIndex + 119) % 128;
        int id;
        // The labeled block lets either failed lookup jump straight to the error path with id
        // still set to the ID that was not found; for example, if cvBackground is found but
        // year_name is not, id is R.id.year_name when the block is left.
        missingId: {
            id = R.id.cvBackground;
            MaterialCardView cvBackground = ViewBindings.findChildViewById(rootView, id);
            if (cvBackground == null) {
                break missingId;
            }
            counterIndex = (creationIndex + 39) % 128;

            id = R.id.year_name;
            MaterialTextView yearName = ViewBindings.findChildViewById(rootView, id);
            if (yearName == null) {
                break missingId;
            }

            RDpYearBinding binding = new RDpYearBinding((ConstraintLayout) rootView, cvBackground, yearName);
            int next = counterIndex + 33;
            creationIndex = next % 128;
            if (next % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return binding;
        }
        // getResourceName turns the missing ID into its full package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        int messageLength = ImageFormat.getBitsPerPixel(0) + 32;
        char[] encodedMessage = {};
        Object[] message = new Object[1];
        // decryptString writes its result into message[0] instead of returning it.
        decryptString(messageLength, encodedMessage, message);
        throw new NullPointerException(((String) message[0]).intern().concat(missingId));
    }

    /**
     * Source bytes for decodeChunk, read forward from readPos.
     */
    private static final byte[] encodedBytes = {};

    /**
     * Only its low three bits matter here, through keyMask & 7 when building the step method's
     * name arguments.
     */
    private static final int keyMask = 241;

    // Counters of the obfuscated odd/even checks.
    private static int stateHigh = 0;

    private static int stateLow = 1;

    /**
     * Each update is a non-negative sum reduced modulo 128, so these counters stay within 0 to
     * 127.
     */
    private static int counterIndex = 0;

    private static int creationIndex = 1;

    /**
     * A and C are mixed into the shifted half before each round call; B and D are passed as the
     * round method's fourth argument.
     */
    private static char charKeyA = (char)0x1121;

    private static char charKeyB = (char)0xF72F;

    private static char charKeyC = (char)0x32C9;

    private static char charKeyD = (char)0xD89E;

    /**
     * Erasure makes the cast to T unchecked, so any Throwable, checked or not, leaves through here
     * without a throws clause; the RuntimeException return type only lets callers write throw
     * before the call.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable)
            throws T {
        throw (T)(throwable);
    }

    // Decodes the input two chars at a time over 16 rounds; the round and step functions are looked up by reflection.
    private static void decryptString(int __count, char[] __input, Object[] __output) {
        try {
            final CounterHolder _cipherState = new CounterHolder();
            // The buffer matches the input length; only the first __count chars become the string.
            final char[] _charArray = new char[__input.length];
            _cipherState.index = 0;
            char[] localCrypto = new char[2];
            stateLow = (stateHigh + 13) % 128;

            // Nothing in this method changes _cipherState.index after it is set to 0; the only
            // code that receives it is the step method invoked at the end of each pass.
            while (_cipherState.index < __input.length) {
                stateHigh = (stateLow + 77) % 128;

                // Each pass reads two chars, so the input is consumed as pairs starting at index.
                localCrypto[0] = __input[_cipherState.index];
                localCrypto[1] = __input[_cipherState.index + 1];
                int initialState = 58224;
                int shiftConstant = 40503;

                // In each round the right half is replaced using the left, then the left using the
                // new right, and initialState drops by shiftConstant, so the first three rounds
                // use 58224, 17721 and -22782.
                for (int i = 0; i < 16; ++i) {
                    stateLow = (stateHigh + 7) % 128;

                    char right = localCrypto[1];
                    char left = localCrypto[0];
                    // The XOR with the long constant is narrowed through int to char, so only its
                    // low 16 bits combine with charKeyC.
                    int mixedLeft = (left + initialState)
                            ^ ((left << 4) + (char) (int) (charKeyC ^ 0x6ca76092893fc2dL));
                    int shiftedLeft = left >>> 5;
                    char newRight;
                    try {
                        Object[] args = new Object[]{(int) right, mixedLeft, shiftedLeft, (int) charKeyD};
                        // Both halves use the same cache key and a signature of four ints; the
                        // method is resolved only when the cache returns null.
                        Object roundMethod = MethodLookup.getCached(-1840227751);
                        if (roundMethod == null) {
                            int offset = 392 - (android.os.Process.myPid() >> 22);
                            int length = Color.alpha(0) + 10;
                            long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                            char keyChar = (char) ((packedPosition < 0L ? -1
                                    : packedPosition == 0L ? 0 : 1) + 52783);
                            byte zero = (byte) 0;
                            roundMethod = MethodLookup.resolve(offset, length, keyChar, 742145991, false,
                                    decodeChunk(zero, zero, zero),
                                    new Class[]{int.class, int.class, int.class, int.class});
                        }
                        // The result is cast to Character, so the resolved method must return a
                        // char.
                        newRight = (Character) ((Method) roundMethod).invoke(null, args);
                    } catch (Throwable localThrowable) {
                        // Method.invoke wraps exceptions from the target in
                        // InvocationTargetException; throwing the cause passes on the target's own
                        // exception, while other failures are thrown unchanged.
                        final Throwable cause = localThrowable.getCause();
                        throw cause != null ? cause : localThrowable;
                    }
                    localCrypto[1] = newRight;

                    char currentLeft = localCrypto[0];
                    int mixedRight = (newRight + initialState)
                            ^ ((newRight << 4) + (char) (int) (charKeyA ^ 0x6ca76092893fc2dL));
                    int shiftedRight = newRight >>> 5;
                    char newLeft;
                    try {
                        Object[] args = new Object[]{(int) currentLeft, mixedRight, shiftedRight, (int) charKeyB};
                        Object roundMethod = MethodLookup.getCached(-1840227751);
                        if (roundMethod == null) {
                            int offset = 392 - TextUtils.getOffsetBefore("", 0);
                            int length = 9 - TextUtils.indexOf("", '0');
                            char keyChar = (char) (KeyEvent.normalizeMetaState(0) + 52783);
                            byte zero = (byte) 0;
                            roundMethod = MethodLookup.resolve(offset, length, keyChar, 742145991, false,
                                    decodeChunk(zero, zero, zero),
                                    new Class[]{int.class, int.class, int.class, int.class});
                        }
                        newLeft = (Character) ((Method) roundMethod).invoke(null, args);
                    } catch (Throwable localThrowable) {
                        final Throwable cause = localThrowable.getCause();
                        throw cause != null ? cause : localThrowable;
                    }
                    localCrypto[0] = newLeft;
                    initialState -= shiftConstant;
                }
                // Both halves are written back to the positions they were read from.
                _charArray[_cipherState.index] = (char) localCrypto[0];
                _charArray[_cipherState.index + 1] = (char) localCrypto[1];

                try {
                    Object[] args = {_cipherState, _cipherState};
                    Object stepMethod = MethodLookup.getCached(874239138);
                    if (stepMethod == null) {
                        long threadTime = SystemClock.currentThreadTimeMillis();
                        int offset = 409 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1);
                        int length = 6 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                        char keyChar = (char) Color.green(0);
                        byte nameKey = (byte) (keyMask & 7);
                        byte nameOffset = (byte) (nameKey - 1);
                        stepMethod = MethodLookup.resolve(offset, length, keyChar, -1971867332, false,
                                decodeChunk(nameKey, nameOffset, nameOffset),
                                new Class[]{Object.class, Object.class});
                    }
                    ((Method) stepMethod).invoke(null, args);
                } catch (Throwable localThrowable) {
                    final Throwable cause = localThrowable.getCause();
                    throw cause != null ? cause : localThrowable;
                }
                stateLow = (stateHigh + 71) % 128;
            }

            // Keeps only the first __count chars; a __count larger than the buffer makes this
            // constructor throw.
            __output[0] = new String(_charArray, 0, __count);
        } catch (Throwable _throwable) {
            // Any failure above, including exceptions rethrown from the reflective calls, leaves
            // unchanged through rethrowUnchecked.
            throw rethrowUnchecked(_throwable);
        }
    }

    private static String decodeChunk(short key1, byte key2, byte dataLen) {
        // The output length is key2 * 2 + 1 bytes, so key2 = 0 gives a single byte.
        byte[] output = new byte[key2 * 2 + 1];
        // The first output byte is this state truncated to a byte; each later byte is the previous
        // state minus the next byte read from encodedBytes.
        int state = key1 * 3 + 118;
        // dataLen selects the starting read position; for example, dataLen 1 starts reading at
        // index 2.
        int readPos = 4 - dataLen * 2;
        int writePos = -1;

        if (encodedBytes == null) {
            state += -(key2 * 2);
            readPos++;
        }

        while (true) {
            output[++writePos] = (byte) (state);
            // The method returns once key2 * 2 + 1 bytes are written, so key2 = 0 reads nothing
            // from encodedBytes; new String(byte[], int) uses 0 as the high byte, so each byte
            // becomes one char from 0 to 255.
            if (writePos == key2 * 2) return new String(output, 0);
            state += -encodedBytes[readPos++];
        }
    }
}
