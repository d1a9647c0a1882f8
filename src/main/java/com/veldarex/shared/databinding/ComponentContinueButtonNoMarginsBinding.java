/*
 * Binds the component_continue_button_no_margins layout, whose root view is the single
 * MaterialButton, storing it as both rootView and btnContinue. Inflating always happens without
 * attaching; the view is added to the parent only when requested, then passed to bind. The shared
 * static counters frameCounter and frameIndex are stepped modulo 128 on each call. A null view
 * makes bind call requireNonNullFromLid, which decodes a character array using key and table
 * copies, methods fetched by MethodLookup and XOR with fixed constants, then throws the result as
 * a NullPointerException.
 */
package com.veldarex.shared.databinding;

import android.graphics.ImageFormat;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.veldarex.shared.R;

import java.lang.reflect.Method;

import app.reflect.CharIntHolder;
import reflect.MethodLookup;

public final class ComponentContinueButtonNoMarginsBinding implements ViewBinding {
    private static final byte[] decodeBytes = {};
    private static final int decodeKey;
    private static int nextState;
    private static int recentState;
    private static int frameCounter;
    private static int frameIndex;
    /**
     * keyLong, keyInt and keyChar are each XORed with 0x44FAA26C9055767DL and folded into every
     * decoded character.
     */
    private static long keyLong;
    private static int keyInt;
    private static char keyChar;

    static {
        decodeKey = 115;
        nextState = 0;
        recentState = 1;
        frameCounter = 0;
        frameIndex = 1;
        keyLong = -7515759328262460951L;
        keyInt = -1873447299;
        keyChar = '\u767d';
    }

    private final MaterialButton rootView;

    public final MaterialButton btnContinue;

    private ComponentContinueButtonNoMarginsBinding(MaterialButton rootView, MaterialButton btnContinue) {
        this.rootView = rootView;
        this.btnContinue = btnContinue;
    }

    @Override
    public final View getRoot() {
        // frameIndex becomes (frameCounter + 13) % 128, and its parity decides whether the call
        // reaches the plain return.
        int state = frameCounter + 13;
        frameIndex = state % 128;
        if (state % 2 == 0) {
            getRoot_2();
            throw null;
        }
        return getRoot_2();
    }

    public final MaterialButton getRoot_2() {
        // frameCounter is read once, so both updates come from the same value; frameIndex ends at
        // (frameCounter + 71) % 128, which is 71 when frameCounter is 0.
        int counter = frameCounter;
        int state = counter + 115;
        frameIndex = state % 128;
        MaterialButton materialButton = this.rootView;
        int next = counter + 71;
        frameIndex = next % 128;
        if (next % 2 == 0) {
            int trap = 3 / 0;
        }
        return materialButton;
    }

    public static ComponentContinueButtonNoMarginsBinding inflate(LayoutInflater layoutInflater) {
        int state = frameIndex + 45;
        frameCounter = state % 128;
        // A null parent with attach false returns the root detached from any hierarchy.
        ComponentContinueButtonNoMarginsBinding componentContinueButtonNoMarginsBinding = ComponentContinueButtonNoMarginsBinding.inflate(layoutInflater, null, false);
        int next = frameCounter + 123;
        frameIndex = next % 128;
        return componentContinueButtonNoMarginsBinding;
    }

    public static ComponentContinueButtonNoMarginsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean bl) {
        int state = frameCounter + 117;
        frameIndex = state % 128;
        // Because inflate never attaches, the view is added only when bl is true, and viewGroup
        // must then be non-null.
        View view = layoutInflater.inflate(R.layout.component_continue_button_no_margins, viewGroup, false);
        if (!!bl) {
            viewGroup.addView(view);
        }
        ComponentContinueButtonNoMarginsBinding componentContinueButtonNoMarginsBinding = ComponentContinueButtonNoMarginsBinding.bind(view);
        int next = frameCounter + 63;
        frameIndex = next % 128;
        return componentContinueButtonNoMarginsBinding;
    }

    public static ComponentContinueButtonNoMarginsBinding bind(View view) {
        int state = frameIndex + 105;
        frameCounter = state % 128;
        // A non-MaterialButton root fails the cast with ClassCastException; only null leads to the
        // message path.
        if (view != null) {
            MaterialButton materialButton = (MaterialButton) view;
            ComponentContinueButtonNoMarginsBinding componentContinueButtonNoMarginsBinding = new ComponentContinueButtonNoMarginsBinding(materialButton,
                    materialButton);
            int next = frameCounter + 9;
            frameIndex = next % 128;
            return componentContinueButtonNoMarginsBinding;
        }
        // These are the decoder inputs: the key, the encoded characters, a char XORed into the
        // first key entry, an addend for the third table entry, and the table.
        char[] key = {};
        char[] encoded = {};
        char xorChar = (char) TextUtils.getCapsMode("", 0, 0);
        int addend = -1 - TextUtils.indexOf("", '0', 0);
        char[] table = {};
        Object[] objectArray = new Object[1];
        ComponentContinueButtonNoMarginsBinding.requireNonNullFromLid(key, encoded, xorChar, addend, table, objectArray);
        String message = ((String) objectArray[0]).intern();
        throw new NullPointerException(message);
    }

    // Decodes the message for a missing view into out[0], using helper methods looked up at runtime.
    private static void requireNonNullFromLid(char[] key, char[] encoded, char xorChar, int addend, char[] table, Object[] out) {
        try {
            CharIntHolder charIntHolder = new CharIntHolder();
            // Working copies let the in-place key and table updates below leave the caller's
            // arrays untouched.
            int keyLength = key.length;
            char[] keyCopy = new char[keyLength];
            int tableLength = table.length;
            char[] tableCopy = new char[tableLength];
            System.arraycopy(key, 0, keyCopy, 0, keyLength);
            System.arraycopy(table, 0, tableCopy, 0, tableLength);
            // These updates require key to have at least one entry and table to have at least
            // three.
            keyCopy[0] ^= xorChar;
            tableCopy[2] += (char) addend;
            int length = encoded.length;
            char[] decoded = new char[length];
            // charIntHolder.value is the character index, and the holder is passed to every
            // looked-up method.
            charIntHolder.value = 0;
            int state = nextState + 23;
            recentState = state % 128;
            while (charIntHolder.value < length) {
                Throwable failure;
                invocation: {
                    int first;
                    int second;
                    try {
                        Object[] args = {charIntHolder};
                        Object method = MethodLookup.getCached(-616750766);
                        if (method == null) {
                            int lookupFirst = 361 - ImageFormat.getBitsPerPixel(0);
                            int lookupSecond = AndroidCharacter.getMirror('0') - 42;
                            char marker = (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 48927);
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            method = MethodLookup.lookup(lookupFirst, lookupSecond, marker, 1699824844, false,
                                    ComponentContinueButtonNoMarginsBinding.decodeString(zero, zeroCopy, (byte) zeroCopy),
                                    new Class[]{Object.class});
                        }
                        // first indexes tableCopy, and second indexes keyCopy and tableCopy, so
                        // both must fall inside those copies.
                        first = (Integer) ((Method) method).invoke(null, args);
                        Object[] secondArgs = {charIntHolder};
                        Object secondMethod = MethodLookup.getCached(-2127209001);
                        if (secondMethod == null) {
                            secondMethod = MethodLookup.lookup(60 - KeyEvent.keyCodeFromString(""),
                                    TextUtils.indexOf("", '0') + 7,
                                    (char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 43249), 1062811721,
                                    false, "", new Class[]{Object.class});
                        }
                        second = (Integer) ((Method) secondMethod).invoke(null, secondArgs);
                    } catch (Throwable throwable) {
                        failure = throwable;
                        break invocation;
                    }
                    // value % 4 cycles over the first four key entries, so key needs at least
                    // four; for example, value 5 reads keyCopy[1].
                    int scaled = keyCopy[charIntHolder.value % 4] * 32718;
                    char entry = tableCopy[first];
                    try {
                        Object[] args = new Object[3];
                        args[2] = (int) entry;
                        args[1] = scaled;
                        args[0] = charIntHolder;
                        Object method = MethodLookup.getCached(1900689338);
                        if (method == null) {
                            int lookupFirst = 374 - View.resolveSizeAndState(0, 0, 0);
                            int lookupSecond = View.MeasureSpec.makeMeasureSpec(0, 0) + 6;
                            char marker = (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 58976);
                            byte zero = (byte) 0;
                            method = MethodLookup.lookup(lookupFirst, lookupSecond, marker, -819572188, false,
                                    ComponentContinueButtonNoMarginsBinding.decodeString(zero, (byte) (zero | 0xe), zero),
                                    new Class[]{Object.class, int.class, int.class});
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable throwable) {
                        failure = throwable;
                        break invocation;
                    }
                    int scaledSecond = keyCopy[second] * 32718;
                    char secondEntry = tableCopy[first];
                    char mixed;
                    try {
                        Object[] args = new Object[2];
                        args[1] = (int) secondEntry;
                        args[0] = scaledSecond;
                        Object method = MethodLookup.getCached(622277679);
                        if (method == null) {
                            int lookupFirst = (ViewConfiguration.getTouchSlop() >> 8) + 448;
                            int lookupSecond = 6 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                            char marker = (char) (59490 - TextUtils.indexOf("", '0', 0, 0));
                            byte zero = (byte) 0;
                            method = MethodLookup.lookup(lookupFirst, lookupSecond, marker, -1686416975, false,
                                    ComponentContinueButtonNoMarginsBinding.decodeString(zero, (byte) (zero | 0xd), zero),
                                    new Class[]{int.class, int.class});
                        }
                        mixed = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable throwable) {
                        failure = throwable;
                        break invocation;
                    }
                    // Writing back into tableCopy and keyCopy makes each later character depend on
                    // the updates made for earlier ones.
                    tableCopy[second] = mixed;
                    keyCopy[second] = charIntHolder.result;
                    // Each output character is the encoded character XOR the updated key entry XOR
                    // the three derived constants, truncated to 16 bits by the char cast.
                    decoded[charIntHolder.value] = (char) (int) (encoded[charIntHolder.value] ^ keyCopy[second]
                            ^ (keyLong ^ 0x44FAA26C9055767DL)
                            ^ (int) (keyInt ^ 0x44FAA26C9055767DL)
                            ^ (char) (int) (keyChar ^ 0x44FAA26C9055767DL));
                    charIntHolder.value++;
                    int next = recentState + 61;
                    nextState = next % 128;
                    continue;
                }
                // The cause of a failed invoke is rethrown when present, so callers see the
                // underlying exception rather than the reflection wrapper.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            // The result has as many characters as encoded; an empty encoded array skips the loop
            // and yields an empty string.
            out[0] = new String(decoded);
        } catch (Throwable throwable) {
            throw ComponentContinueButtonNoMarginsBinding.requireNonNull(throwable);
        }
    }

    // Builds a short name from decodeBytes, starting at the given offsets.
    private static String decodeString(int count, short offset, int start) {
        byte[] source = decodeBytes;
        // The first byte is 122 - 4 * offset, the result holds 1 - 3 * count bytes, and each later
        // byte adds source[index++] to the running value.
        int value = 122 - offset * 4;
        int index = start * 3 + 4;
        int length = 1 - count * 3;
        byte[] result = new byte[length];
        int position;
        if (source == null) {
            int previous = index;
            index++;
            value += previous;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            result[position] = (byte) value;
            // With count 0 the length is 1, so the method returns after writing the first byte and
            // never reads source.
            if (++position == length) {
                return new String(result, 0);
            }
            byte step = source[index];
            index++;
            value = step + value;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException requireNonNull(Throwable throwable) throws T {
        // The erased cast lets a checked throwable pass through a method with no throws clause,
        // and the RuntimeException return type supports the throw-expression form used by the
        // caller.
        throw (T) throwable;
    }
}
