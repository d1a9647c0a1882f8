/*
 * Converts byte arrays to hexadecimal text, either packed or grouped with separators, by mapping
 * each 4-bit nibble through the character table CHARS_TABLES. The table and the separator strings
 * are not kept as literals; decryptToArray produces them at class load and at call time, resolving
 * its helper methods through MethodLookup and mixing in the key fields set by initKeys. The static
 * counters are shared by all methods and advanced on every call, and the parity of some of them
 * chooses branches. The first static block must run before the second so that the keys are set
 * when CHARS_TABLES is built. BYTES maps ASCII codes back to nibble values.
 */
package app.com.brd.tapandpay.utils;

import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

import app.reflect.CharIntHolder;
import reflect.MethodLookup;

/**
 * A class for working with HEX strings.
 */
@SuppressWarnings("WeakerAccess")
public class HexUtil {

    /**
     * Delta table that decodeString reads when it builds strings longer than one character.
     */
    private static final byte[] encodedBytes = {};
    private static final int encodedSeed = 227;
    /**
     * Key values assigned in initKeys; decryptToArray XORs each with a fixed 64-bit mask and folds
     * them into every decoded character.
     */
    private static int intKey;
    private static int counterD;
    private static char charKey;
    /**
     * Used only inside decryptToArray, where each loop pass and each finished decode advances them
     * modulo 128.
     */
    private static int offsetSeedA;
    private static int offsetSeedB;
    /**
     * Each counter is set to (other counter + constant) % 128, so it stays in 0..127; its parity
     * (value % 2) decides some branches.
     */
    private static int counterA;
    private static int counterB;
    private static int counterC;
    private static long longKey;

    static {
        offsetSeedA = 0;
        offsetSeedB = 1;
        counterA = 0;
        counterB = 1;
        counterC = 0;
        counterD = 1;
        // This block comes before the one that builds CHARS_TABLES, so the keys are already set
        // when decryptToArray first runs.
        initKeys();
    }

    /**
     * Reverse lookup indexed by ASCII code; entries 48..57 ('0'..'9') hold 0..9, entries 65..74
     * and 97..106 hold 10..19, and every other entry stays 0. For example, 'B' (66) maps to 11.
     */
    static final byte[] BYTES;
    private static final char[] CHARS_TABLES;
    static {
        BYTES = new byte[128];
        char[] seedA = {};
        char[] seedB = {};
        // The key inputs combine constants with values from Android framework calls; keyB is 1
        // minus the sign of the scroll friction.
        char keyA = (char)(26493 - (ViewConfiguration.getEdgeSlop()>>16));
        float scrollFriction = ViewConfiguration.getScrollFriction();
        int baseValue = 1;
        int keyB = baseValue - (scrollFriction > 0.0f ? 1 : scrollFriction == 0.0f ? 0 : -1);
        char[] encoded = {};
        final Object[] through = new Object[1];
        decryptToArray(seedA, seedB, keyA, keyB, encoded, through);
        // Both hex methods index this table with a nibble value from 0 to 15, so the decoded
        // string needs at least 16 characters.
        CHARS_TABLES = ((String)through[0]).intern().toCharArray();
        counterD = ((counterC + 117) % 128);
        int i = 0;
        while (i < 10) {
            counterC = ((counterD + 75) % 128);
            int temp = (counterD + 75) % 2;
            // Loop index i covers 0..9, filling three ranges per pass: digits, then upper-case and
            // lower-case codes.
            BYTES[i + 48] = (byte) i;
            BYTES[i + 65] = (byte) (i + 10);
            BYTES[i + 97] = (byte) (i + 10);
            i++;
        }
        counterC = ((counterD + 109) % 128);
        int t1 = (counterD + 109) % 2;
    }

    static void initKeys() {
        longKey = 4970463725918451325L;
        intKey = -1458483809;
        charKey = '\u767d';
    }

    /**
     * Converts the array of bytes to a hex string.
     *
     * @param data binary data
     * @return hex string representation
     */
    public static String toHexString(final byte[] data) {
        // The counters move on before delegating, so repeated calls see different parities.
        counterB = ((counterA + 83) % 128);
        int temp = (counterA + 83) % 2;
        // Delegates to the range version over the whole array; a null array throws
        // NullPointerException at data.length.
        String hex = toHexString(data, 0, data.length);
        int next = counterB + 107;
        counterA = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return hex;
    }

    /**
     * Converts the binary data to formatted hex string.
     *
     * @param data   binary data
     * @return formatted hex string representation
     */
    public static String toFormattedHexString(final byte[] data) {
        counterB = ((counterA + 55) % 128);
        int temp = (counterA + 55) % 2;
        // Same delegation as toHexString, covering the full array.
        String hex = toFormattedHexString(data, 0, data.length);
        int next = counterB + 57;
        counterA = next % 128;
        return hex;
    }

    /**
     * Converts the binary data chunk to formatted hex string.
     * Bytes are separated by a space, except every fourth one, which is preceded by an encoded separator.
     *
     * @param data   binary data
     * @param off    start offset in this chunk
     * @param length length
     * @return formatted hex string representation
     */
    public static String toFormattedHexString(final byte[] data, final int off, final int length) {
        int baseValue = 0;
        char[] seedA = {};
        char[] seedB = {'\u7483'};
        char keyA = (char)(52391 + KeyEvent.getDeadChar(baseValue,baseValue));
        int keyB = -493414774 - MotionEvent.axisFromString("");
        char[] encoded = {};
        final Object[] through = new Object[1];
        decryptToArray(seedA, seedB, keyA, keyB, encoded, through);
        // The output begins with a decoded prefix followed by the decimal value of length; for
        // length 12 the characters "12" follow the prefix.
        final StringBuilder sb = new StringBuilder(((String)through[0]).intern()).append(length);
        char[] seedD = {};
        char[] seedE = {};
        double decDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        char keyD = (char)((decDegrees > 0.0 ? 1 : decDegrees == 0.0 ? 0 : -1) + 6998);
        int keyE = 553642705 - TextUtils.getCapsMode("",0,0);
        char[] encodedA = {};
        final Object[] throughA = new Object[1];
        decryptToArray(seedD, seedE, keyD, keyE, encodedA, throughA);
        sb.append(((String)throughA[0]).intern());
        // i walks the source range starting at off, while j counts bytes from 0 and drives the
        // grouping; if off + length exceeds data.length, the loop throws
        // ArrayIndexOutOfBoundsException.
        for (int i = off, j = 0; i < (off + length); i++, j++) {
            counterB = ((counterA + 57) % 128);
            boolean smi = (counterA + 57) % 2 == 0;
            byte currentByte = data[i];
            // The parity of counterA + 57 picks the test. With j % 4, a decoded separator goes
            // before bytes 0, 4, 8 and so on; with j >>> 2, it goes before bytes 0 to 3. All other
            // bytes are preceded by a single space.
            if (smi ? (j >>> 2) != 0 : (j % 4) != 0) {
                sb.append(' ');
            } else {
                counterB = ((counterA + 55) % 128);
                int i1 = (counterA + 55) % 2;
                char[] seedBx = {};
                char[] seedDb = {'\ub610', '\ufdbb'};
                char keyAx = (char)(32845 - (ViewConfiguration.getLongPressTimeout()>>16));
                int keyBx = 48 - AndroidCharacter.getMirror('0');
                char[] encodedDb = {};
                final Object[] throughDb = new Object[1];
                // The separator is decoded again on every grouped byte rather than cached.
                decryptToArray(seedBx, seedDb, keyAx, keyBx, encodedDb, throughDb);
                sb.append(((String) throughDb[0]).intern());
                counterA = ((counterB + 81) % 128);
                int i2 = (counterB + 81) % 2;
            }
            // Emits the high nibble and then the low nibble. For byte 0xA7, (0xA7 & 0xF0) >>> 4 =
            // 10 and 0xA7 & 0x0F = 7, so the output is CHARS_TABLES[10] then CHARS_TABLES[7]. The
            // masks keep the index in 0..15 even though a negative byte is sign-extended to int.
            sb.append(CHARS_TABLES[(currentByte & 0xF0) >>> 4]).append(CHARS_TABLES[currentByte & 0x0F]);
        }
        return sb.toString();
    }

    /**
     * Converts the binary data chunk to hex string.
     *
     * @param data   binary data
     * @param off    start offset in this chunk
     * @param length length
     * @return hex string representation
     */
    public static String toHexString(final byte[] data, final int off, final int length) {
        counterA = ((counterB + 25) % 128);
        // When counterB + 25 is even, the buffer gets two characters per input byte, which the
        // loop below fills exactly.
        final char[] hexData = new char[(counterB + 25) % 2 != 0 ? length  / 5 : length * 2];
        for (int i2 = off, j = 0; i2 < (off + length); i2++) {
            counterA = ((counterB + 41) % 128);
            int i = (counterB + 41) % 2;
            final byte currentByte = data[i2];
            // j advances twice per byte, once for each nibble character, using the same mapping as
            // toFormattedHexString.
            hexData[j++] = CHARS_TABLES[(currentByte & 0xF0) >>> 4];
            hexData[j++] = CHARS_TABLES[currentByte & 0x0F];
        }
        return new String(hexData);
    }

    // Decodes an obfuscated string with reflectively resolved helpers and stores it in seedB[0].
    private static void decryptToArray(char[] keyA, char[] cipher, char keyB, int keyC, char[] seedA, Object[] seedB) {
        try {
            int baseValue = 2;
            int i = baseValue % baseValue;
            CharIntHolder charIntHolder = new CharIntHolder();
            // The method works on copies, so the arrays the caller passed are left unchanged.
            char[] charIntHolderx2 = new char[keyA.length];
            char[] charx2 = new char[seedA.length];
            System.arraycopy(keyA, 0, charIntHolderx2, 0, charIntHolderx2.length);
            System.arraycopy(seedA, 0, charx2, 0, charx2.length);
            charIntHolderx2[0] = (char)(charIntHolderx2[0] ^ keyB);
            charx2[2] = (char)(charx2[2] + keyC);
            char[] chars = new char[cipher.length];
            // The loop index is kept in charIntHolder so that the reflected helpers can read it
            // and write value through the shared holder; the output has exactly cipher.length
            // characters.
            for (charIntHolder.index = 0; charIntHolder.index < chars.length; charIntHolder.index++) {
                offsetSeedA = ((offsetSeedB + 79) % 128);
                int j = (offsetSeedB + 79) % 2;
                try {
                    Object[] objects = new Object[]{charIntHolder};
                    Class<?> cls = null;
                    // Each helper is first looked up in MethodLookup's cache by a numeric id. Only
                    // when that lookup returns null is it loaded through loadMethod, with
                    // arguments built from constants, framework calls and decodeString.
                    Method method = (Method) MethodLookup.findCachedMethod(-616750766);
                    if (method == null) {
                        float fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
                        int i5 = 362 - (fraction > 0.0f ? 1 : fraction == 0.0f ? 0 : -1);
                        int makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
                        char c = (char) (48879 + AndroidCharacter.getMirror('0'));
                        String str3 = (String) decodeString(0, (byte) 0, (byte) 0);
                        Class[] clsArr = new Class[1];
                        clsArr[0] = Object.class;
                        method = (Method) MethodLookup.loadMethod(i5, makeMeasureSpec + 6, c, 1699824844, false, str3, clsArr);
                    }
                    // The helpers are invoked with a null receiver, so they must be static. The
                    // returned int indexes the working copy charx2.
                    int nextOffset = ((Integer) method.invoke(cls, objects)).intValue();
                    Object[] objects2 = new Object[]{charIntHolder};
                    Class<?> cls2 = null;
                    Method method2 = (Method) MethodLookup.findCachedMethod(-2127209001);
                    if (method2 == null) {
                        int i6 = 60;
                        int pressedStateDuration = i6 - (ViewConfiguration.getPressedStateDuration()>>16);
                        int offsetBefore = TextUtils.getOffsetBefore("", 0);
                        long jb = ViewConfiguration.getGlobalActionKeyTimeout();
                        char cb = (char)(43250 - ((jb > 0 ? 1 : (jb == 0 ? 0 : -1)) >> 0));
                        Class[] clsArr2 = new Class[1];
                        clsArr2[0] = Object.class;
                        method2 = (Method) MethodLookup.loadMethod(pressedStateDuration, offsetBefore + 6, cb, 1062811721, false, "", clsArr2);
                    }
                    int j1 = ((Integer) method2.invoke(cls2, objects2)).intValue();
                    // The working-copy character chosen by index % 4 is scaled and passed,
                    // together with charx2[nextOffset], to a helper that updates charIntHolder.
                    int availPos = charIntHolderx2[charIntHolder.index % 4] * 32718;
                    char leftPart = charx2[nextOffset];
                    Object[] object4x2 = new Object[]{charIntHolder, availPos, (int)leftPart };
                    Class<?> cls4 = null;
                    Method method4x2 = (Method) MethodLookup.findCachedMethod(1900689338);
                    if (method4x2 == null) {
                        int i2x2 = 373;
                        int lastIndexOf = i2x2 - TextUtils.lastIndexOf("", '0', 0);
                        int capsMode = (ViewConfiguration.getWindowTouchSlop()>>8) + 1;
                        char cc = (char)(58976 - Gravity.getAbsoluteGravity(0, 0));
                        String stringc = (String) decodeString(14, (byte) 0, (byte) 0);
                        Class[] clsArr2x2 = new Class[3];
                        clsArr2x2[0] = Object.class;
                        clsArr2x2[1] = Integer.TYPE;
                        clsArr2x2[2] = Integer.TYPE;
                        method4x2 = (Method) MethodLookup.loadMethod(lastIndexOf, capsMode + 5, cc, -819572188, false, stringc, clsArr2x2);
                    }
                    method4x2.invoke(cls4, object4x2);
                    int leftJ = charIntHolderx2[j1] * 32718;
                    char leftStr = charx2[nextOffset];
                    Object[] object4x3 = new Object[]{leftJ, (int)leftStr };
                    Class<?> cls5 = null;
                    Method method4x3 = (Method) MethodLookup.findCachedMethod(622277679);
                    if (method4x3 == null) {
                        int i2x3 = 448;
                        int indexOf = i2x3 + TextUtils.indexOf("", "", 0);
                        int keyCodeFromString = 6 - KeyEvent.keyCodeFromString("");
                        char c34 = (char)(59491 - TextUtils.indexOf("", ""));
                        String s34 = (String) decodeString(13, (byte) 0, (byte) 0);
                        Class[] class34 = new Class[2];
                        class34[0] = (Class<?>) Integer.TYPE;
                        class34[1] = (Class<?>) Integer.TYPE;
                        method4x3 = (Method) MethodLookup.loadMethod(indexOf, keyCodeFromString, c34, -1686416975, false, s34, class34);
                    }
                    // The third helper's char result and the holder's value are written back at
                    // index j1, so later characters depend on earlier ones.
                    char middlePart = (Character) method4x3.invoke(cls5, object4x3);
                    charx2[j1] = middlePart;
                    charIntHolderx2[j1] = charIntHolder.value;
                    // Each output character is the cipher character XORed with the state character
                    // and the three static keys, each masked by the same 64-bit constant. Casting
                    // to char keeps only the low 16 bits.
                    chars[charIntHolder.index] = (char)((int)(cipher[charIntHolder.index] ^ charIntHolderx2[j1] ^ (longKey ^ 0x44FAA26C9055767DL) ^ (int)((long)(intKey ^ 0x44FAA26C9055767DL)) ^ (char)((int)(charKey ^ 0x44FAA26C9055767DL))));
                } catch (Throwable e) {
                    // Exceptions from Method.invoke arrive wrapped, so the cause is rethrown when
                    // present and callers see the helper's own exception.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            String str4 = new String(chars);
            offsetSeedB = ((offsetSeedA + 19) % 128);
            boolean z2 = (offsetSeedA + 19) % 2 == 0;
            if (z2) {
                int[] iArr = null;
                iArr.hashCode();
            }
            // The method returns void, so the result goes into the one-element holder; callers
            // read through[0] and cast it to String.
            seedB[0] = str4;
        } catch (Throwable thrown) {
            // Checked throwables pass through unchanged without being declared.
            throw sneakyThrow(thrown);
        }
    }

    // Builds a short string from the offsets into encodedBytes.
    private static String decodeString(int i, byte b, byte b2) {
        byte[] bArr = encodedBytes;
        // With b = 0 the buffer has length 1 and the loop returns on its first pass, so every call
        // in this class yields a one-character string derived from i alone, without reading
        // encodedBytes.
        int index = b2 * 4 + 4;
        int i2 = 122 - i * 4;
        int length = b * 3;
        byte[] bArr2 = new byte[1 - length];
        int i4 = 0 - length;
        int i3;
        if (bArr == null) {
            int start = index;
            i3 = 0;
            index++;
            i2 = i4 + start;
        } else {
            i3 = 0;
        }
        while (true) {
            bArr2[i3] = (byte) i2;
            if (i3 == i4) {
                // This constructor uses the second argument as the high byte of each char, so 0
                // maps each byte straight to a char in 0..255.
                return new String(bArr2, 0);
            }
            i3++;
            byte delta = bArr[index];
            index++;
            i2 += delta;
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type parameter is erased, so any throwable, including a checked one, is
        // rethrown. The method never returns normally; the RuntimeException return type only lets
        // callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
