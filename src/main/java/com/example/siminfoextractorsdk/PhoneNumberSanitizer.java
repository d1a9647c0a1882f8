/*
 * Normalizes a raw phone number and classifies it as accepted or as one of the PhoneNumberError
 * cases. sanitize strips characters with a regex, rewrites known prefixes, and then accepts only
 * 13-character numbers that pass a mobile-code check and the shared pattern. The prefixes come
 * from decode, which builds each string from the shared charTable by mapping every character
 * through reflectively resolved methods and then optionally rotating, reversing and shifting the
 * result. decodeString produces the method names that those lookups need. Any exception thrown
 * along the way ends as INVALID_NUMBER_FORMAT with a null number.
 */
package com.example.siminfoextractorsdk;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.regex.Pattern;

import app.reflect.IntHolder2;
import reflect.MethodLookup;

class PhoneNumberSanitizer {



    static {
        // Runs once at class load; charTable must be filled before any decode call, and the blank
        // finals keyBytes and pattern get their only assignment here.
        initCharTable();
        keyBytes = new byte[] {};
        pattern = Pattern.compile("");
    }

    private static final byte[] keyBytes;
    public static final String prefixPlaceholder = "";
    public static final String suffixPlaceholder = "";
    public static final Pattern pattern;

    private static char[] charTable;

    public static PhoneNumberResult sanitize(String rawNumber, String operatorCode) {
        try {
            // A null operatorCode throws here and is caught below. A match returns the raw number
            // unchanged with BLOCKED_OPERATOR_CODE.
            if (operatorCode.equals("")) {
                return new PhoneNumberResult(rawNumber, PhoneNumberError.BLOCKED_OPERATOR_CODE);
            }
            // Removes every match of the regex before any prefix test, so the prefix and length
            // checks below see the stripped number.
            String number = rawNumber.replaceAll("", "");

            int[] p0 = new int[] {};
            byte[] p1 = new byte[]{0x00, 0x00};
            Object[] arr1 = new Object[1];
            decode(p0, p1, false, arr1);
            String prefix1 = (String) arr1[0];
            if (number.startsWith(prefix1.intern())) {
                // Drops the first two characters of the matched prefix and puts the literal in
                // their place; the else-if branch only prepends the literal.
                number = "" + number.substring(2);
            } else if (number.startsWith("") && !number.startsWith("")) {
                number = "" + number;
            } else {
                int[] p2 = new int[] {};
                byte[] p3 = new byte[]{0x00, 0x01};
                Object[] arr2 = new Object[1];
                decode(p2, p3, true, arr2);
                String prefix2 = (String) arr2[0];
                if (number.startsWith(prefix2.intern())) {
                    number = "" + number.substring(1);
                }
            }

            // Only a 13-character result is examined further; any other length is reported as
            // INVALID_NUMBER_FORMAT together with the rewritten number.
            if (number.length() == 13) {
                if (number.startsWith("")) {
                    // The length of 13 guarantees that substring(3, 5), the characters at indexes
                    // 3 and 4, cannot throw.
                    if (number.startsWith("") && number.substring(3, 5).equals("")) {
                        return new PhoneNumberResult(number, PhoneNumberError.BLOCKED_MOBILE_CODE);
                    } else if (pattern.matcher(number).matches()) {
                        return new PhoneNumberResult(number, PhoneNumberError.NONE);
                    } else {
                        return new PhoneNumberResult(number, PhoneNumberError.INVALID_NUMBER_FORMAT);
                    }
                } else {
                    return new PhoneNumberResult(number, PhoneNumberError.INVALID_NUMBER_FORMAT);
                }

            } else {
                return new PhoneNumberResult(number, PhoneNumberError.INVALID_NUMBER_FORMAT);
            }
        } catch (Exception e) {
            // any failure is reported as an invalid number below
        }


        // Reached only after a caught exception, because every branch in the try returns; callers
        // must null-check getNumber.
        return new PhoneNumberResult(null, PhoneNumberError.INVALID_NUMBER_FORMAT);
    }

    // Helper method to decode the strings
    private static void decode(int[] params, byte[] flags, boolean reverse, Object[] out) {
        IntHolder2 intHolder = new IntHolder2();
        // Layout of params: [0] offset into the table, [1] character count, [2] amount subtracted
        // from each character, [3] left-rotation distance.
        int n = params[0];
        int c = params[1];
        int i = params[2];
        int s = params[3];

        // When the table is present, a mapped copy is built instead of writing into charTable, so
        // each call starts again from the unmapped table.
        char[] t = charTable;
        if (t != null) {
            char[] t1 = new char[t.length];
            for (int p = 0x00; p < t1.length; p++) {
                char mapped;
                try {
                    Object[] args = {(int) t[p]};
                    // The resolved method is cached under a fixed key; resolve runs only on a
                    // cache miss, and its result is invoked statically with the character as an
                    // int.
                    Object method = MethodLookup.getCached(848394456);
                    if (method == null) {
                        float minVolume = AudioTrack.getMinVolume();
                        byte zero = (byte) 0;
                        byte minusOne = (byte) (zero - 1);
                        method = MethodLookup.resolve(-16777138 - Color.rgb(0, 0, 0),
                                6 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                (char) (Color.argb(0, 0, 0, 0) + 10756), -1929568954, false,
                                decodeString(zero, minusOne, (byte) (minusOne + 1)), new Class[]{int.class});
                    }
                    mapped = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    // unwrap never returns normally; the throw only lets the compiler see that the
                    // branch ends here.
                    throw unwrap(e);
                }
                t1[p] = mapped;
            }
            t = t1;

        }

        char[] substring = new char[c];
        // Precondition: offset plus count must not exceed the table length, otherwise arraycopy
        // throws IndexOutOfBoundsException.
        System.arraycopy(t, n, substring, 0, c);
        // Precondition: flags needs at least count entries, because it is indexed by each position
        // up to count.
        if (flags != null) {
            char[] obfuscated = new char[c];
            // b carries the previous output character, starting at 0, so each mapped character
            // depends on the one produced before it.
            char b = 0;
            intHolder.value = 0;
            while (intHolder.value < c) {
                // A flag of 1 selects one two-argument mapping; any other value selects the other
                // mapping.
                if (flags[intHolder.value] == 1) {
                    int idx = intHolder.value;
                    char ch = substring[intHolder.value];
                    char mapped;
                    try {
                        Object[] args = new Object[2];
                        args[1] = (int) b;
                        args[0] = (int) ch;
                        Object method = MethodLookup.getCached(-712647920);
                        if (method == null) {
                            byte zero = (byte) 0;
                            byte minusOne = (byte) (zero - 1);
                            method = MethodLookup.resolve(TextUtils.indexOf("", '0', 0, 0) + 485,
                                    ExpandableListView.getPackedPositionChild(0L) + 7,
                                    (char) (TextUtils.indexOf("", '0', 0) + 33513), 1810480782, false,
                                    decodeString(zero, minusOne, (byte) (minusOne + 3)),
                                    new Class[]{int.class, int.class});
                        }
                        mapped = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        throw unwrap(e);
                    }
                    obfuscated[idx] = mapped;
                } else {
                    int idx = intHolder.value;
                    char ch = substring[intHolder.value];
                    char mapped;
                    try {
                        Object[] args = new Object[2];
                        args[1] = (int) b;
                        args[0] = (int) ch;
                        Object method = MethodLookup.getCached(2099920266);
                        if (method == null) {
                            method = MethodLookup.resolve(72
                                    - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                                    ExpandableListView.getPackedPositionChild(0L) + 7,
                                    (char) (18001 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)),
                                    -1018800108, false, "", new Class[]{int.class, int.class});
                        }
                        mapped = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        throw unwrap(e);
                    }
                    obfuscated[idx] = mapped;
                }
                b = obfuscated[intHolder.value];

                // advances the shared index
                try {
                    // The loop body never increments the index itself; it advances only through
                    // this call, which receives the same holder twice.
                    Object[] args = {intHolder, intHolder};
                    Object method = MethodLookup.getCached(541561906);
                    if (method == null) {
                        byte zero = (byte) 0;
                        byte minusOne = (byte) (zero - 1);
                        method = MethodLookup.resolve(459 - TextUtils.lastIndexOf("", '0', 0, 0),
                                5 - TextUtils.lastIndexOf("", '0', 0, 0),
                                (char) (54379 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)),
                                -1641287252, false, decodeString(zero, minusOne, (byte) -minusOne),
                                new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    throw unwrap(e);
                }
            }

            substring = obfuscated;
        }

        // Rotates left by s. For example, with count 5 and s 2, "abcde" becomes "cdeab": the first
        // two characters move to the end.
        if (s > 0) {
            char[] copy = new char[c];
            System.arraycopy(substring, 0, copy, 0, c);
            System.arraycopy(copy, 0, substring, c - s, s);
            System.arraycopy(copy, s, substring, 0, c - s);
        }
        // Reversal runs after the rotation, so changing the order of these steps changes the
        // output.
        if (reverse) {
            char[] reversed = new char[c];
            for (intHolder.value = 0; intHolder.value < c; intHolder.value++) {
                reversed[intHolder.value] = substring[c - intHolder.value - 1];
            }
            substring = reversed;
        }

        // Runs only for a positive shift. For example, with params[2] equal to 3, 'd' (100)
        // becomes 'a' (97).
        if (i > 0) {

            intHolder.value = 0;

            while(intHolder.value < c)
            {
                substring[intHolder.value] = (char) (substring[intHolder.value] - params[2]);
                intHolder.value++;
            }
        }

        out[0] = new String(substring);
    }

    // Method to initialize the character table with obfuscated characters
    static void initCharTable() {
        // Fills the shared table that decode reads; decode builds a fresh array from it and never
        // writes into it.
        charTable = new char[] {  };
    }

    /**
     * Fills 1 - 3*key bytes, writing the running value i first and stopping once j reaches -3*key,
     * so a key of 0 yields one byte. Each later byte subtracts the next keyBytes entry from i. new
     * String(bytes, 0) uses 0 as the high byte of every char.
     */
    private static String decodeString(int key, short offset, short length) {
        byte[] bytes = keyBytes;
        int i = 106 - length * 2;
        int endIndex = key * 3;
        int startIndex = offset + 4;
        byte[] result = new byte[1 - endIndex];
        int lastIndex = 0 - endIndex;
        int j;
        if (bytes == null) {
            j = 0;
            i = -startIndex + i;
        } else {
            j = 0;
        }
        while (true) {
            startIndex++;
            result[j] = (byte) i;
            int next = j + 1;
            if (j == lastIndex) {
                return new String(result, 0);
            }
            byte value = bytes[startIndex];
            j = next;
            i = -value + i;
        }
    }

    // Rethrows the cause of a failed reflective call, or the failure itself
    private static RuntimeException unwrap(Throwable e) {
        // Method.invoke wraps an exception from the target in an InvocationTargetException, so the
        // cause, when present, is the target method's own exception.
        Throwable cause = e.getCause();
        if (cause != null) {
            throw rethrow(cause);
        }
        throw rethrow(e);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
