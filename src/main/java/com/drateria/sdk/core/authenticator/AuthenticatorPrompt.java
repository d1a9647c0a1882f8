/*
 * Describes the text and data a prompt shows, and provides a base class that reads each value from
 * a Bundle given at construction. Title, subtitle and negative-button text are looked up under the
 * KEY_ constants, while getDescription builds its key at call time through transformChars.
 * transformChars resolves its per-character helpers reflectively via MethodLookup, names them with
 * stringDecode, and rethrows any failure unchecked through sneakyThrow. Every getter also writes
 * at least one of the static counters stateIndex and initCounter, which all instances share and
 * which have no locking.
 */
package com.drateria.sdk.core.authenticator;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

import app.reflect.IntTriple;
import reflect.MethodLookup;

public interface AuthenticatorPrompt {
    /**
     * Implementations supply the values; AbstractPromptInfo below backs all of them with one
     * Bundle.
     */
    interface PromptInfo {
        /**
         * @return The title to be displayed on the prompt, or null if no title is set.
         */
        CharSequence getTitle();

        /**
         * @return The subtitle to be displayed on the prompt, or null if no subtitle is set.
         */
        CharSequence getSubtitle();

        /**
         * @return The description to be displayed on the prompt, or null if no description is set.
         */
        CharSequence getDescription();

        /**
         * @return The button text for the negative button, or null if no negative button is set.
         */
        CharSequence getNegativeButtonText();

        /**
         * @return The bundle associated with the prompt info object.
         */
        Bundle getData();
    }

    public static abstract class AbstractPromptInfo implements PromptInfo {
        /**
         * Keys under which getTitle, getSubtitle and getNegativeButtonText look up their values;
         * they are protected so subclasses can fill the Bundle with matching keys.
         */
        protected static final String KEY_TITLE = "title";
        protected static final String KEY_SUBTITLE = "subtitle";
        protected static final String KEY_DESCRIPTION = "description";
        protected static final String KEY_NEGATIVE_TEXT = "negative_text";
        /**
         * Byte table that stringDecode steps through; a call with size 0 reads none of it.
         */
        private static final byte[] stringData = {};
        private static final int stringSeed = 116;
        private static int opIndexA = 0;
        private static int opIndexB = 1;
        private static int stateIndex = 0;
        private static int initCounter = 1;
        /**
         * Passed unchanged as the second int argument to the per-character helper in
         * transformChars, for every character.
         */
        private static int charKey = -1215772597;

        /**
         * The bundle containing the configuration for the prompt.
         */
        protected final Bundle mBundle;

        /**
         * Keeps the given Bundle without copying it, so later changes to that Bundle show through
         * the getters. A null bundle makes every getter except getData fail with
         * NullPointerException.
         */
        protected AbstractPromptInfo(Bundle bundle) {
            mBundle = bundle;
        }

        @Override
        public CharSequence getTitle() {
            int counter = initCounter + 53;
            stateIndex = counter % 128;
            // Null when KEY_TITLE is absent, because getCharSequence yields null for a missing
            // key.
            CharSequence title = mBundle.getCharSequence(KEY_TITLE);
            int next = stateIndex + 123;
            initCounter = next % 128;
            if (next % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return title;
        }

        @Override
        public CharSequence getSubtitle() {
            int counter = initCounter + 79;
            stateIndex = counter % 128;
            if (counter % 2 != 0) {
                mBundle.getCharSequence(KEY_SUBTITLE);
                throw null;
            }
            return mBundle.getCharSequence(KEY_SUBTITLE);
        }

        @Override
        public CharSequence getDescription() {
            int counter = stateIndex + 119;
            initCounter = counter % 128;
            Bundle bundle = this.mBundle;
            // The lookup key is not stored as a literal: transformChars builds it from encoded by
            // shifting each char by shift, rotating the result left by rotation and then reversing
            // it. View.resolveSize(0, 0) is 0, so rotation is 1.
            int shift = 204 - (ViewConfiguration.getFadingEdgeLength() >> 16);
            char[] encoded = {};
            int length = -16777205 - Color.rgb(0, 0, 0);
            int rotation = View.resolveSize(0, 0) + 1;
            Object[] result = new Object[1];
            transformChars(shift, encoded, length, rotation, true, result);
            CharSequence description = bundle.getCharSequence(((String) result[0]).intern());
            int next = initCounter + 41;
            stateIndex = next % 128;
            if (next % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return description;
        }

        @Override
        public CharSequence getNegativeButtonText() {
            int counter = initCounter + 21;
            stateIndex = counter % 128;
            CharSequence negativeText = mBundle.getCharSequence(KEY_NEGATIVE_TEXT);
            int next = stateIndex + 89;
            initCounter = next % 128;
            if (next % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return negativeText;
        }

        @Override
        public Bundle getData() {
            // initCounter is read once into counterBase, so both stateIndex writes start from the
            // same value and the second one overwrites the first.
            int counterBase = initCounter;
            int counter = counterBase + 109;
            stateIndex = counter % 128;
            Bundle bundle = this.mBundle;
            int next = counterBase + 19;
            stateIndex = next % 128;
            return bundle;
        }

        /**
         * Decodes an encoded char array into result[0]: shifts, decodes each char reflectively,
         * rotates and optionally reverses it.
         */
        private static void transformChars(int shift, char[] orig, int length, int rotation, boolean reverse, Object[] result) {
            try {
                // opret carries index, value and shift between this method and the reflected
                // helpers, which receive it as an argument.
                IntTriple opret = new IntTriple();
                char[] retChars = new char[length];
                opret.index = 0;
                // The loop never increments opret.index itself. It advances only through the
                // second reflected call, which is passed opret twice, so that call must move index
                // forward for the loop to end. orig must hold at least length chars, or
                // orig[opret.index] throws.
                while (opret.index < length) {
                    opret.value = orig[opret.index];
                    // The shift wraps at 16 bits through the char cast; for example, shift 10 and
                    // value 0xFFFA give 0x0004.
                    retChars[opret.index] = (char) (shift + opret.value);
                    int position = opret.index;
                    char current = retChars[position];
                    int key = charKey;
                    Throwable error;
                    invoke: {
                        char decoded;
                        try {
                            Object[] keyRef = new Object[2];
                            keyRef[1] = key;
                            keyRef[0] = (int) current;
                            // The Method comes from getCached when present. It is resolved through
                            // lookupMethod, with a name from stringDecode and two int parameters,
                            // only when getCached yields null.
                            Object keyRef1 = MethodLookup.getCached(590080652);
                            if (keyRef1 == null) {
                                // These arguments come from platform calls on fixed inputs, so
                                // they evaluate to the same values on every run.
                                int lookupOffset = ImageFormat.getBitsPerPixel(0) + 449;
                                int lookupLength = 6 - Drawable.resolveOpacity(0, 0);
                                char lookupKey = (char) (59490 - (byte) KeyEvent.getModifierMetaStateMask());
                                byte first = (byte) -1;
                                byte second = (byte) -first;
                                keyRef1 = MethodLookup.lookupMethod(lookupOffset, lookupLength, lookupKey, -1656254702, false,
                                        stringDecode(first, second, (byte) (second - 1)),
                                        new Class[]{int.class, int.class});
                            }
                            // Static invoke with the shifted char and charKey; the returned
                            // Character replaces the shifted char in place.
                            decoded = (Character) ((Method) keyRef1).invoke(null, keyRef);
                        } catch (Throwable e) {
                            // A failure leaves the labeled block, so the shared handler below can
                            // unwrap it.
                            error = e;
                            break invoke;
                        }
                        retChars[position] = decoded;
                        try {
                            Object[] integerKey = {opret, opret};
                            Object longRef = MethodLookup.getCached(-490233314);
                            if (longRef == null) {
                                int lookupOffset = View.resolveSize(0, 0) + 508;
                                int lookupLength = View.resolveSize(0, 0) + 3;
                                float minVolume = AudioTrack.getMinVolume();
                                char lookupKey = (char) (22441 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
                                byte first = (byte) -1;
                                byte second = (byte) (first + 1);
                                longRef = MethodLookup.lookupMethod(lookupOffset, lookupLength, lookupKey, 1554761600, false,
                                        stringDecode(first, second, (byte) second),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) longRef).invoke(null, integerKey);
                            // On success the error handling is skipped and the loop condition is
                            // tested again.
                            continue;
                        } catch (Throwable e) {
                            error = e;
                        }
                    }
                    // Method.invoke wraps an exception thrown by its target in
                    // InvocationTargetException, so the cause is rethrown when present to surface
                    // the helper's own exception.
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                // Rotates left by rotation through a copy; for example, "abcde" with rotation 2
                // becomes "cdeab". A rotation larger than length makes arraycopy throw
                // IndexOutOfBoundsException, and zero or a negative value skips the step.
                if (rotation > 0) {
                    int counter = opIndexA + 101;
                    opIndexB = counter % 128;
                    opret.shift = rotation;
                    char[] copy = new char[length];
                    System.arraycopy(retChars, 0, copy, 0, length);
                    System.arraycopy(copy, 0, retChars, length - opret.shift, opret.shift);
                    System.arraycopy(copy, opret.shift, retChars, 0, length - opret.shift);
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    opret.index = 0;
                    while (opret.index < length) {
                        int counter = opIndexA + 33;
                        opIndexB = counter % 128;
                        if (counter % 2 == 0) {
                            reversed[opret.index] = retChars[(length << opret.index) / 0];
                            try {
                                Object[] longKey = {opret, opret};
                                Object opret2 = MethodLookup.getCached(-490233314);
                                if (opret2 == null) {
                                    int lookupOffset = Color.blue(0) + 508;
                                    int lookupLength = TextUtils.indexOf("", '0') + 4;
                                    char lookupKey = (char) (Color.blue(0) + 22441);
                                    byte first = (byte) -1;
                                    byte second = (byte) (first + 1);
                                    opret2 = MethodLookup.lookupMethod(lookupOffset, lookupLength, lookupKey, 1554761600, false,
                                            stringDecode(first, second, (byte) second),
                                            new Class[]{Object.class, Object.class});
                                }
                                ((Method) opret2).invoke(null, longKey);
                                continue;
                            } catch (Throwable throwable) {
                                Throwable cause = throwable.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw throwable;
                            }
                        }
                        // Builds the mirror image: position i takes the char at length - i - 1, so
                        // "abc" becomes "cba". The index again advances only through the reflected
                        // call.
                        reversed[opret.index] = retChars[length - opret.index - 1];
                        try {
                            Object[] longKey2 = {opret, opret};
                            Object keyRef2 = MethodLookup.getCached(-490233314);
                            if (keyRef2 == null) {
                                int lookupOffset = (android.os.Process.myTid() >> 22) + 508;
                                int lookupLength = 3 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                                char lookupKey = (char) (TextUtils.lastIndexOf("", '0', 0) + 22442);
                                byte first = (byte) -1;
                                byte second = (byte) (first + 1);
                                keyRef2 = MethodLookup.lookupMethod(lookupOffset, lookupLength, lookupKey, 1554761600, false,
                                        stringDecode(first, second, (byte) second),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) keyRef2).invoke(null, longKey2);
                        } catch (Throwable throwable) {
                            Throwable cause = throwable.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw throwable;
                        }
                    }
                    // retChars now refers to the reversed copy, and the rotated array is dropped.
                    retChars = reversed;
                }
                // The result is handed back through result[0] instead of a return value, and
                // callers cast it to String.
                result[0] = new String(retChars);
            } catch (Throwable anyException) {
                // Any Throwable, checked or unchecked, leaves through sneakyThrow without being
                // wrapped.
                throw sneakyThrow(anyException);
            }
        }

        /**
         * Builds a method name from stringData.
         */
        private static String stringDecode(short base, int total, byte size) {
            // Builds size * 3 + 1 bytes. The first byte is total + 98, and each later byte
            // subtracts the next stringData entry, starting at index base + 5, from the previous
            // byte.
            int shift = total + 98;
            byte[] cutBuffer = stringData;
            int index = base + 4;
            int last = size * 3;
            // For size 0 the buffer holds one byte, and the method returns before it reads
            // stringData.
            byte[] buffer = new byte[last + 1];
            int ch;
            if (cutBuffer == null) {
                ch = 0;
                shift = -index + shift;
            } else {
                ch = 0;
            }
            while (true) {
                buffer[ch] = (byte) shift;
                index++;
                if (ch == last) {
                    // The String(byte[], int) constructor uses 0 as the high byte, so each byte
                    // becomes one char in the range 0 to 255.
                    return new String(buffer, 0);
                }
                ch++;
                shift = -cutBuffer[index] + shift;
            }
        }

        /**
         * The cast to T is erased, so any Throwable, even a checked one, is thrown as it is
         * without a throws clause. The RuntimeException return type only lets callers write throw
         * sneakyThrow(e); the method never returns.
         */
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable anyException) throws T {
            throw (T) anyException;
        }
    }
}
