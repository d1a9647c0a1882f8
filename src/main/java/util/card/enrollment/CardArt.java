/*
 * Holds one card image for the gateway's CardBitmap interface: a size object made once in the
 * constructor, the image bytes, and a file type string. The byte array is copied on the way in
 * (setResource) and on the way out (getResource), so neither side can change the stored image
 * through a shared array. Every accessor also moves the static counters counterA and counterB,
 * which all instances share, and the getters send an EventLogger entry built by decodeString.
 * setResource has to run before getResource, because copying a null resource fails.
 */
package util.card.enrollment;

import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.welrotec.mfs.mwsdk.mobilegateway.enrollment.CardArtSize;
import com.welrotec.mfs.mwsdk.mobilegateway.enrollment.CardBitmap;

import java.util.Arrays;

import util.card.protection.decode.DecodeState;
import util.secure.log.EventLogger;

/**
 * Instances are filled by the enrollment response listener: it sets height and width on the size
 * object, then the resource and the file type.
 */
public final class CardArt implements CardBitmap {
    /**
     * counterA and counterB are kept in 0..127 by every "% 128" update; their parity decides
     * whether a method throws. For example, counterB = 0 gives counterA = (0 + 23) % 128 = 23 in
     * setFileType.
     */
    private static int counterA = 1;
    private static int counterB;
    /**
     * keyTable is read as a grid with base columns: the cell at row r and column c is keyTable[r *
     * base + c].
     */
    private static char keyTable[] = new char[0];
    private static char base = 4;

    /**
     * Final, and created in the constructor, so getSize always returns the same object and callers
     * change it in place.
     */
    private final CardArtSize size;
    private          byte[]   resource;
    private          String   fileType;

    public CardArt() {
        this.size = new CardArtSizeImpl();
    }

    @Override
    public final CardArtSize getSize() {
        counterA = (counterB + 59) % 128;;
        EventLogger.log(decodeString("", TextUtils.indexOf("", "", 0) + 4, (byte)(TextUtils.lastIndexOf("", '0')+50)).intern(), decodeString("", android.os.Process.getGidForName("") + 7, (byte)(AndroidCharacter.getMirror('0') + 45)).intern());
        final CardArtSize cardArtSize = this.size;
        counterB = (counterA + 35) % 128;;
        return cardArtSize;
    }

    @Override
    public final byte[] getResource() {
        counterA = (counterB + 47) % 128;
        EventLogger.log(decodeString("", (android.os.Process.getThreadPriority(0) + 20 >> 6) + 4, (byte)(49-(ViewConfiguration.getFadingEdgeLength() >> 16))).intern(), decodeString("", (ViewConfiguration.getEdgeSlop() >> 16) + 6, (byte)(TextUtils.indexOf("", '0', 0, 0)+126)).intern());
        // Arrays.copyOf makes a new array, so a caller that edits the result does not change the
        // stored image.
        final byte[] copy = Arrays.copyOf(this.resource, this.resource.length);
        counterB = (counterA + 59) % 128;;
        if (counterB % 2 != 0) {
            // "throw null" raises a NullPointerException, and it happens whenever the updated
            // counterB is odd. For example, counterA = 1 gives (1 + 59) % 128 = 60, which is even,
            // so the copy is returned.
            throw null;
        }
        return copy;
    }

    public final void setResource(final byte[] resource) {
        counterA = (counterB + 99) % 128;
        // The incoming array is copied, so later writes by the caller do not reach this object; a
        // null argument throws before anything is stored.
        this.resource = Arrays.copyOf(resource, resource.length);
        counterA = (counterB + 47) % 128;;
    }

    @Override
    public final String getFileType() {
        counterA = (counterB + 39) % 128;;
        EventLogger.log(decodeString("", 4 - (ViewConfiguration.getKeyRepeatTimeout()>> 16),(byte)(49 - (ViewConfiguration.getScrollBarSize()>> 8))).intern(), decodeString("",7-ExpandableListView.getPackedPositionType(0), (byte)(99 - (ViewConfiguration.getKeyRepeatDelay() >> 16))).intern());
        String fileType = this.fileType;
        counterB = (counterA + 35) % 128;;
        return fileType;
    }

    public final void setFileType(final String fileType) {
        // The local copy shadows the static counterA and keeps the starting value of counterB for
        // both updates below.
        int counterA = CardArt.counterB;
        CardArt.counterA = (counterA+23) % 128;
        this.fileType = fileType;
        // The file type has already been stored by this point, so it stays set even when this
        // check throws.
        if (CardArt.counterA % 2 == 0) {
            throw null;
        }

        CardArt.counterA = (counterA+17) % 128;
        if (CardArt.counterA%2 == 0) {
            throw null;
        }
    }

    // Decodes an obfuscated string by pairwise lookups in the key table, then XORs each char.
    private static String decodeString(final String s, final int n, final byte b) {
        final char[] charArray = s != null ? s.toCharArray() : null;
        // The working fields in DecodeState are static, so the whole decode holds DecodeState.lock
        // to keep concurrent calls apart.
        synchronized (DecodeState.lock) {
            final char[] array = CardArt.keyTable;

            final char char1 = CardArt.base;
            final char[] array2 = new char[n];
            int n2;
            // With an odd length the last char has no partner; it is only shifted down by b, and
            // the pair loop covers the first n - 1 chars.
            if (n % 2 != 0) {
                n2 = n - 1;
                array2[n2] = (char)(charArray[n2] - b);
            } else {
                n2 = n;
            }
            if (n2 > 1) {
                DecodeState.index = 0;
                while (DecodeState.index < n2) {
                    DecodeState.first = charArray[DecodeState.index];
                    DecodeState.second = charArray[DecodeState.index + 1];
                    // Two equal chars in a pair skip the grid and are each just shifted down by b.
                    if (DecodeState.first == DecodeState.second) {
                        array2[DecodeState.index] = (char)(DecodeState.first - b);
                        array2[DecodeState.index + 1] = (char)(DecodeState.second - b);
                    } else {
                        // Each char becomes a grid row (c / base) and column (c % base). For
                        // example, with base 4, char 5 gives row 1, column 1, and char 9 gives row
                        // 2, column 1.
                        DecodeState.firstRow = DecodeState.first / char1;
                        DecodeState.firstColumn = DecodeState.first % char1;
                        DecodeState.secondRow = DecodeState.second / char1;
                        DecodeState.secondColumn = DecodeState.second % char1;
                        // Same column: both rows move up by one and wrap around. In the example
                        // above, rows 1 and 2 become 0 and 1, so the lookups are keyTable[1] and
                        // keyTable[5].
                        if (DecodeState.firstColumn == DecodeState.secondColumn) {
                            DecodeState.firstRow = (DecodeState.firstRow + char1 - 1) % char1;
                            DecodeState.secondRow = (DecodeState.secondRow + char1 - 1) % char1;

                            int row1  = DecodeState.firstRow;
                            int col1  = DecodeState.firstColumn;
                            int row2  = DecodeState.secondRow;
                            int col2  = DecodeState.secondColumn;
                            array2[DecodeState.index] = array[row1 * char1 + col1];
                            array2[DecodeState.index + 1] = array[row2 * char1 + col2];
                        }
                        else if (DecodeState.firstRow == DecodeState.secondRow) {
                            // Same row: both columns move left by one and wrap, so column 0
                            // becomes base - 1.
                            DecodeState.firstColumn = (DecodeState.firstColumn + char1 - 1) % char1;
                            DecodeState.secondColumn = (DecodeState.secondColumn + char1 - 1) % char1;

                            int row1  = DecodeState.firstRow;
                            int col1  = DecodeState.firstColumn;
                            int row2  = DecodeState.secondRow;
                            int col2  = DecodeState.secondColumn;
                            array2[DecodeState.index] = array[row1 * char1 + col1];
                            array2[DecodeState.index + 1] = array[row2 * char1 + col2];
                        }
                        else {
                            // Different row and column: the two chars trade columns and keep their
                            // own rows.
                            int row1 = DecodeState.firstRow;
                            int col1 = DecodeState.secondColumn;
                            int row2 = DecodeState.secondRow;
                            int col2 = DecodeState.firstColumn;

                            array2[DecodeState.index] = array[row1 * char1 + col1];
                            array2[DecodeState.index + 1] = array[row2 * char1 + col2];
                        }
                    }
                    DecodeState.index += 2;
                }
            }
            // The XOR with 0x359a runs over all n chars, including an odd last char that was only
            // shifted.
            for (int i = 0; i < n; ++i) {
                array2[i] ^= 0x359a;
            }
            return new String(array2);
        }
    }



}
