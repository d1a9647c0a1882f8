/*
 * Turns a hexadecimal string into a byte array. decodeHex first removes two character sequences
 * that decodeChars builds from the shared alphabet and seed, then upper-cases the text and packs
 * each pair of characters into one byte using the hexValues lookup table. The static initializer
 * must call initTables before anything calls decodeChars, because that is where seed and alphabet
 * get their values. decodeChars shares its loop counter with other code through CharDecoder, so it
 * runs while holding CharDecoder.lock.
 */
package util.codec;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import util.common.cipher.state.CharDecoder;

public final class HexCodec {
    private static long seed;
    private static char[] alphabet;
    private static int guardValue;
    private static int guardIndex;
    private static final char[] hexChars;
    static final byte[] hexValues;

    /**
     * A null hexString throws NullPointerException at the first replace. Any character that is not
     * a hex digit, after masking to 7 bits, reads an unset table entry and counts as 0.
     */
    public static byte[] decodeHex(String hexString) {
        guardValue = (guardIndex + 99) % 128;
        int index;
        int i;

        hexString = hexString.replace(decodeChars((ViewConfiguration.getScrollBarSize() >> 8),
                (char) (-1 -
                        ((byte) (KeyEvent.getModifierMetaStateMask()))), -(ExpandableListView.getPackedPositionChild((long) 0))).
                intern(), "");

        String string = hexString.replace(decodeChars((1 - Color.green(0)),
                (char) (53544 -
                        ((TextUtils.indexOf("", '0')))), (1 - Color.alpha(0))).
                intern(), "");

        string = string.toUpperCase();
        char[] chars = string.toCharArray();
        // Integer division drops a trailing unpaired character. For example, "ABC" gives a
        // one-byte array and 'C' is never read.
        byte[] array = new byte[chars.length / 2];
        for (i = 0, index = 0; i < array.length; ++i) {
            guardIndex = (guardValue + 11) % 128;
            // Two characters give one byte: the high nibble comes first. "1F" gives (1 << 4) + 15
            // = 31. "FF" gives 255, which the byte cast wraps to -1.
            array[i] = (byte) ((hexValues[(int) (chars[index++]) & 0x7f] << 4)
                    + hexValues[(int) (chars[index++]) & 0x7f]);
        }

        return array;
    }

    // XORs chars of the alphabet from offset with their position times the seed and with the key.
    private static String decodeChars(int offset, char key, int length) {
        char[] output;
        // CharDecoder.index is a static counter that other code can reach. Without the lock, two
        // callers running at once would advance each other's loop position.
        synchronized (CharDecoder.lock) {
            output = new char[length];
            CharDecoder.index = 0;
            while (CharDecoder.index < length) {
                // The long produced by index * seed makes the XOR expression a long, and the char
                // cast keeps only its low 16 bits. offset + length must stay within alphabet, or
                // the read throws ArrayIndexOutOfBoundsException.
                output[CharDecoder.index] = (char) (alphabet[CharDecoder.index + offset] ^
                        CharDecoder.index * seed ^ key);
                CharDecoder.index++;
            }
        }
        return new String(output);
    }

    static {
        // initTables has to run before hexChars is built, since decodeChars reads seed and
        // alphabet.
        guardIndex = 1;
        initTables();
        float minVolume = AudioTrack.getMinVolume();
        hexChars = decodeChars((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 2,
                (char) (ViewConfiguration.getWindowTouchSlop() >> 8),
                (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) +
                        16).intern().toCharArray();

        int i;
        // Entries 48 to 57 ('0' to '9') map to 0 to 9. Entries from 65 ('A') and from 97 ('a')
        // upward map to 10 and above. Every other entry stays 0.
        hexValues = new byte[128];
        guardValue = (guardIndex + 41) % 128;
        for (i = 0; i < 10; ++i) {
            guardValue = (guardIndex + 59) % 128;
            hexValues[i + 48] = (byte) i;
            hexValues[i + 65] = (byte) (i + 10);
            hexValues[i + 97] = (byte) (i + 10);
        }
        guardIndex = (guardValue + 91) % 128;
    }

    static void initTables() {
        seed = 7382253576608180938L;
        alphabet = new char[]{
                
        };
    }
}
