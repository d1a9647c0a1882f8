/*
 * Binds the four child views of the dialog_bmv_loading_new layout to its ConstraintLayout root so
 * callers can reach them as fields. inflate(LayoutInflater) passes a null parent to the
 * three-argument inflate. That method inflates without attaching, adds the view to the parent only
 * when asked, and hands it to bind. bind looks up the child IDs in a fixed order and builds the
 * binding only when all are found; otherwise it decodes a message prefix through decryptString,
 * appends the missing ID's resource name and throws. decryptString resolves its helper methods
 * reflectively, and decodeName builds some of their names from encodedBytes.
 */
package com.veldarex.shared.databinding;

import android.graphics.Color;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.veldarex.shared.R;

import java.lang.reflect.Method;

import app.reflect.CharIntHolder;
import reflect.MethodLookup;

public final class DialogBmvLoadingNewBinding implements ViewBinding {
    /**
     * Child view found under R.id.bg_gradient; set once by the constructor and never null, because
     * bind checks it first.
     */
    public final AppCompatImageView bgGradient;

    private static final int byteCount;
    /**
     * Source bytes for decodeName; each helper lookup in decryptString reads index 3 of this array
     * to derive the start and step arguments.
     */
    private static final byte[] encodedBytes;

    public final ShapeableImageView loaderBackground;

    /**
     * Root of the inflated layout, returned by both getRoot and getRootLayout.
     */
    private final ConstraintLayout rootView;
    /**
     * One of three constants that decryptString XORs, after a fixed 64-bit mask, into every
     * decoded character.
     */
    private static long xorKeyLong;

    public final ProgressBar spinKit;
    private static int xorKeyInt;
    private static char xorKeyChar;

    public final AppCompatTextView tvMessage;
    private static int decodeCounter;
    private static int decodeCounterNext;
    private static int flowCounter;
    private static int flowCounterNext;

    /**
     * Returns the root view that ViewBinding requires, taking it from getRootLayout.
     */
    @Override
    public final View getRoot() {
        int next = flowCounter + 33;
        flowCounterNext = next % 128;
        if (next % 2 == 0) {
            getRootLayout();
            ((Object) null).hashCode();
            throw null;
        }
        return getRootLayout();
    }

    static {
        // Runs once per class load, so the key constants below are set before any decode uses
        // them.
        byteCount = 27;
        encodedBytes = new byte[]{};
        decodeCounter = 0;
        decodeCounterNext = 1;
        flowCounter = 0;
        flowCounterNext = 1;
        xorKeyLong = 4970463725918451325L;
        xorKeyInt = -1873447299;
        xorKeyChar = (char) 52415;
    }

    /**
     * Private, so instances come only from bind, which has already checked that every view is
     * non-null.
     */
    private DialogBmvLoadingNewBinding(ConstraintLayout rootView, AppCompatImageView appCompatImageView, ShapeableImageView shapeableImageView, ProgressBar progressBar, AppCompatTextView appCompatTextView) {
        this.rootView = rootView;
        this.bgGradient = appCompatImageView;
        this.loaderBackground = shapeableImageView;
        this.spinKit = progressBar;
        this.tvMessage = appCompatTextView;
    }

    /**
     * Typed accessor for the root; it returns the same object as getRoot.
     */
    public final ConstraintLayout getRootLayout() {
        int next = flowCounter + 63;
        flowCounterNext = next % 128;
        int parity = next % 2;
        ConstraintLayout constraintLayout = this.rootView;
        if (parity == 0) {
            int trap = 31 / 0;
        }
        return constraintLayout;
    }

    /**
     * Uses no parent and no attachment, so the caller must add getRoot to a hierarchy itself.
     */
    public static DialogBmvLoadingNewBinding inflate(LayoutInflater layoutInflater) {
        int next = flowCounter + 33;
        flowCounterNext = next % 128;
        DialogBmvLoadingNewBinding binding = inflate(layoutInflater, null, false);
        int after = flowCounter + 1;
        flowCounterNext = after % 128;
        return binding;
    }

    public static DialogBmvLoadingNewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Attach is always false here so that adding to the parent happens explicitly below;
        // viewGroup must be non-null when attachToParent is true, or addView throws.
        View inflate = layoutInflater.inflate(R.layout.dialog_bmv_loading_new, viewGroup, false);
        if (attachToParent) {
            int next = flowCounterNext + 87;
            flowCounter = next % 128;
            viewGroup.addView(inflate);
        }
        // Binding runs after any attach, so the root is already in the parent when bind looks up
        // its children.
        DialogBmvLoadingNewBinding binding = bind(inflate);
        int after = flowCounterNext + 105;
        flowCounter = after % 128;
        return binding;
    }

    public static DialogBmvLoadingNewBinding bind(View rootView) {
        // Each lookup first stores its ID in id, so after a failed lookup id still names the
        // missing view; if spin_kit is absent, id is R.id.spin_kit when the error is built.
        int id = R.id.bg_gradient;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        // Breaking out of this block, or failing any null check inside it, skips the return and
        // reaches the error path below.
        missingView:
        {
            if (appCompatImageView != null) {
                id = R.id.loader_background;
                ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
                if (shapeableImageView != null) {
                    int next = flowCounterNext + 107;
                    flowCounter = next % 128;
                    if (next % 2 != 0) {
                        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.spin_kit);
                        throw null;
                    }
                    id = R.id.spin_kit;
                    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                    if (progressBar != null) {
                        int textNext = flowCounter + 125;
                        flowCounterNext = textNext % 128;
                        AppCompatTextView appCompatTextView;
                        if (textNext % 2 == 0) {
                            id = R.id.tvMessage;
                            appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                            int trap = 18 / 0;
                            if (appCompatTextView == null) {
                                break missingView;
                            }
                        } else {
                            id = R.id.tvMessage;
                            appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                            if (appCompatTextView == null) {
                                break missingView;
                            }
                        }
                        // The root is cast to ConstraintLayout, so a layout with any other root
                        // type throws ClassCastException here.
                        return new DialogBmvLoadingNewBinding((ConstraintLayout) rootView, appCompatImageView, shapeableImageView, progressBar, appCompatTextView);
                    }
                }
            }
        }
        // Reached only when a child was missing; getResourceName gives the full package:type/entry
        // name of that ID.
        String resourceName = rootView.getResources().getResourceName(id);
        char[] keyChars = {};
        char[] cipherChars = {};
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        // The key and offset are derived from library calls and passed with empty char arrays; the
        // decoded text comes back through result[0].
        char key = (char) (52666 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1));
        int offset = AndroidCharacter.getMirror('0') - 1988698147;
        char[] stateChars = {};
        Object[] result = new Object[1];
        decryptString(keyChars, cipherChars, key, offset, stateChars, result);
        // The decoded prefix goes ahead of the resource name, so the message ends with the name of
        // the view that was absent.
        String message = ((String) result[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    // Decodes cipherChars through reflectively resolved helpers and stores the text in result[0].
    private static void decryptString(char[] keyChars, char[] cipherChars, char key, int offset, char[] stateChars, Object[] result) {
        // Works on copies of keyChars and stateChars so the caller's arrays stay unchanged;
        // keys[0] is XORed with key and state[2] is shifted by offset before the loop.
        try {
            CharIntHolder charIntHolder = new CharIntHolder();
            int keyLength = keyChars.length;
            char[] keys = new char[keyLength];
            int stateLength = stateChars.length;
            char[] state = new char[stateLength];
            System.arraycopy(keyChars, 0, keys, 0, keyLength);
            System.arraycopy(stateChars, 0, state, 0, stateLength);
            keys[0] ^= key;
            state[2] += (char) offset;
            int length = cipherChars.length;
            char[] decoded = new char[length];
            // element serves as the loop index and is also handed to each helper through the
            // holder.
            charIntHolder.element = 0;
            while (charIntHolder.element < length) {
                int loopNext = decodeCounterNext + 89;
                decodeCounter = loopNext % 128;
                try {
                    Object[] firstArgs = {charIntHolder};
                    // Each helper is fetched from MethodLookup's cache by a fixed number; only
                    // when that returns null is it resolved with findMethod, from values computed
                    // by platform calls and a name from decodeName.
                    Object firstMethod = MethodLookup.getCached(-616750766);
                    if (firstMethod == null) {
                        int first = 362 - (android.os.Process.myPid() >> 22);
                        int second = 16777222 + Color.rgb(0, 0, 0);
                        char marker = (char) (48926 - (byte) KeyEvent.getModifierMetaStateMask());
                        byte start = (byte) (encodedBytes[3] + 1);
                        byte step = (byte) (start + 1);
                        firstMethod = MethodLookup.findMethod(first, second, marker, 1699824844, false, decodeName(start, step, (byte) (step | 0xe)),
                                new Class[]{Object.class});
                    }
                    // The first two helpers each turn the holder into an index: intValue into
                    // state, and intValue1 into keys and state.
                    int intValue = (Integer) ((Method) firstMethod).invoke(null, firstArgs);

                    Object[] secondArgs = {charIntHolder};
                    Object secondMethod = MethodLookup.getCached(-2127209001);
                    if (secondMethod == null) {
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        int first = 61 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                        int second = 6 - View.getDefaultSize(0, 0);
                        double decDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        secondMethod = MethodLookup.findMethod(first, second,
                                (char) (43249 - (decDegrees > 0.0 ? 1 : decDegrees == 0.0 ? 0 : -1)), 1062811721, false, "",
                                new Class[]{Object.class});
                    }
                    int intValue1 = (Integer) ((Method) secondMethod).invoke(null, secondArgs);

                    // keys is read at element % 4, so for element 6 the index is 2.
                    int keyProduct = keys[charIntHolder.element % 4] * 32718;
                    char stateChar = state[intValue];
                    Object[] thirdArgs = new Object[3];
                    thirdArgs[2] = (int) stateChar;
                    thirdArgs[1] = keyProduct;
                    thirdArgs[0] = charIntHolder;
                    Object thirdMethod = MethodLookup.getCached(1900689338);
                    if (thirdMethod == null) {
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        int first = 375 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
                        int second = 6 - ExpandableListView.getPackedPositionGroup(0L);
                        char marker = (char) (Gravity.getAbsoluteGravity(0, 0) + 58976);
                        byte start = (byte) (encodedBytes[3] + 1);
                        byte step = (byte) (start + 1);
                        thirdMethod = MethodLookup.findMethod(first, second, marker, -819572188, false, decodeName(start, step, (byte) step),
                                new Class[]{Object.class, int.class, int.class});
                    }
                    ((Method) thirdMethod).invoke(null, thirdArgs);

                    // The fourth helper combines keys[intValue1] times 32718 with state[intValue]
                    // and returns a char, which then replaces state[intValue1].
                    int mixedKey = keys[intValue1] * 32718;
                    char mixedState = state[intValue];
                    Object[] fourthArgs = new Object[2];
                    fourthArgs[1] = (int) mixedState;
                    fourthArgs[0] = mixedKey;
                    Object fourthMethod = MethodLookup.getCached(622277679);
                    if (fourthMethod == null) {
                        int first = Gravity.getAbsoluteGravity(0, 0) + 448;
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        int second = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 6;
                        char marker = (char) (59491 - (ViewConfiguration.getTouchSlop() >> 8));
                        byte start = (byte) (encodedBytes[3] + 1);
                        byte step = (byte) (start + 1);
                        fourthMethod = MethodLookup.findMethod(first, second, marker, -1686416975, false, decodeName(start, step, (byte) (step + 1)),
                                new Class[]{int.class, int.class});
                    }
                    char charValue = (Character) ((Method) fourthMethod).invoke(null, fourthArgs);

                    state[intValue1] = charValue;
                    // keys[intValue1] is replaced by the holder's value before the XOR below, so
                    // the new key is the one applied to this character.
                    keys[intValue1] = charIntHolder.value;
                    // Each output char is the cipher char XORed with the new key and three
                    // constants, each first XORed with the same mask and then narrowed to long,
                    // int and char.
                    decoded[charIntHolder.element] = (char) (int) (cipherChars[charIntHolder.element] ^ keys[intValue1]
                            ^ (xorKeyLong ^ 0x44faa26c9055767dL)
                            ^ (int) (xorKeyInt ^ 0x44faa26c9055767dL)
                            ^ (char) (int) (xorKeyChar ^ 0x44faa26c9055767dL));
                    // Advancing element here makes the loop run exactly cipherChars.length times,
                    // one output char per input char.
                    charIntHolder.element++;
                } catch (Throwable throwable) {
                    // Method.invoke wraps an exception thrown by a helper in
                    // InvocationTargetException, so its cause is rethrown to surface the original;
                    // a Throwable with no cause is rethrown as is.
                    Throwable cause = throwable.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw throwable;
                }
            }
            // The decoded chars become the string that is stored in result[0] for the caller.
            String str = new String(decoded);
            int next = decodeCounter + 63;
            decodeCounterNext = next % 128;
            if (next % 2 == 0) {
                int trap = 16 / 0;
                result[0] = str;
                return;
            }
            result[0] = str;
        } catch (Throwable throwable) {
            // Rethrows every Throwable, checked ones included, without wrapping it or declaring
            // it.
            throw rethrowUnchecked(throwable);
        }
    }

    // Builds a method name from encodedBytes by a running difference.
    private static String decodeName(short s, byte b, byte b2) {
        byte[] bytes = encodedBytes;
        // The output length is 1 - 3*b, so b must be zero or negative; for b = -2 the array holds
        // 7 bytes and the loop returns when index reaches 6.
        int count = b * 3;
        // The first byte written is b2 * 4 + 66, for example 70 when b2 is 1.
        int current = b2 * 4 + 66;
        // position starts at s + 4 and grows before each write, so the first source byte
        // subtracted is bytes[s + 5].
        int position = s + 4;
        byte[] out = new byte[1 - count];
        int last = 0 - count;
        int index = -1;
        if (bytes == null) {
            current = position + -current;
        }
        while (true) {
            index++;
            position++;
            out[index] = (byte) current;
            if (index == last) {
                // String(byte[], int hibyte) puts each byte in the low eight bits of a char with a
                // zero high byte.
                return new String(out, 0);
            }
            // Each later byte is the previous one minus the next source byte; with current 70 and
            // a source byte of 3, the next output is 67.
            current += -bytes[position];
        }
    }

    // Throws any Throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased, so any Throwable passes the compiler unchecked; the
        // RuntimeException return type lets callers write throw rethrowUnchecked(t) so the
        // compiler sees the path end.
        throw (T) thrown;
    }
}
