/*
 * Maps status and type codes given as text onto the TransactionType, TransactionStatus and
 * CardStatus enums. Each parser compares its input, ignoring case, against reference strings that
 * decodeXor or decodeShift rebuild at runtime, and returns the first match. Null, empty or
 * unmatched input falls back to OTHER, DECLINED or ACTIVE. The static block calls initKeys first
 * so that xorSeed and offsetSeed are set before it fills the public key fields. Both decoders keep
 * their loop state in static holder classes and hold those classes' locks while they run.
 */
package util.codec;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.welrotec.mfs.mwsdk.mobilegateway.enrollment.CardStatus;
import com.welrotec.mfs.mwsdk.mobilegateway.utils.TransactionStatus;
import com.welrotec.mfs.mwsdk.mobilegateway.utils.TransactionType;

import util.common.cipher.state.CharCipherState;
import util.common.cipher.state.DecodeState2;

public final class TransactionMapper {

    /**
     * The static initializer fills these public strings once and interns them. After that, callers
     * read them as plain constants.
     */
    public static String firstShiftedKey;
    public static String secondShiftedKey;
    public static String thirdShiftedKey;
    public static String fourthShiftedKey;

    public static String firstXorKey;
    public static String secondXorKey;
    public static String thirdXorKey;
    public static String fourthXorKey;

    public static String fifthShiftedKey;
    public static String sixthShiftedKey;

    // Counters whose parity decides the "throw null" branches.
    private static int guardIndex;
    private static int guardValue;
    /**
     * Set only by initKeys. decodeXor XORs every output character with xorSeed, and decodeShift
     * subtracts offsetSeed from every character.
     */
    private static long xorSeed;
    private static int offsetSeed;

    static {
        guardValue = 1;
        // This call must come before the decode calls below. If it did not, xorSeed and offsetSeed
        // would still be 0 and every key would come out different.
        initKeys();
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        // The arguments follow the order shift, input, length, reverse, operator. Each platform
        // call in an argument either adds a -1, 0 or 1 sign term or adds a shifted value to a
        // fixed base.
        firstShiftedKey = decodeShift(8 - (ViewConfiguration.getKeyRepeatTimeout() >> 16), "", TextUtils.indexOf("", '0', 0, 0) + 10, true,
                200 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)).intern();
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        secondShiftedKey = decodeShift(android.os.Process.getGidForName("") + 5, "",
                (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 12, true,
                199 + View.combineMeasuredStates(0, 0)).intern();
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        thirdShiftedKey = decodeShift((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 9, "",
                16 + android.os.Process.getGidForName(""), false,
                196 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)).intern();
        fourthShiftedKey = decodeShift(-TextUtils.indexOf("", '0', 0), "", 24 - (ViewConfiguration.getPressedStateDuration() >> 16),
                false, 197 + Color.argb(0, 0, 0, 0)).intern();

        // decodeXor takes the input and a per-position multiplier. Each mask here is a fixed base
        // adjusted by a platform value.
        firstXorKey = decodeXor("", 24223 - (android.os.Process.myTid() >> 22)).intern();
        packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        secondXorKey = decodeXor("", 33210 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)).intern();
        thirdXorKey = decodeXor("", 39341 - AndroidCharacter.getMirror('0')).intern();
        fourthXorKey = decodeXor("", 31541 - TextUtils.indexOf("", "", 0)).intern();

        fifthShiftedKey = decodeShift(14 - View.resolveSizeAndState(0, 0, 0), "", 14 - TextUtils.getOffsetBefore("", 0), false, 197 + TextUtils.indexOf("", '0', 0)).intern();
        sixthShiftedKey = decodeShift(12 + TextUtils.indexOf("", '0', 0), "", 15 + MotionEvent.axisFromString(""), true, 195 - ExpandableListView.getPackedPositionGroup(0L)).intern();
        // Every guard counter is reduced modulo 128, so guardIndex and guardValue always stay
        // between 0 and 127.
        int guard = guardIndex + 63;
        guardValue = guard % 128;
        if (guard % 2 == 0) {
            throw null;
        }
    }

    // TransactionType

    public static TransactionType parseTransactionType(String transactionType) {

        TransactionType type = TransactionType.OTHER;
        // Null or empty input skips every comparison and returns OTHER. A string that matches none
        // of the four candidates also ends up as OTHER.
        if (transactionType != null && transactionType.length() > 0) {
            guardValue = (guardIndex + 123) % 128;
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            // The sign term is 1 when the thread time is above -1, 0 when it equals -1, and -1
            // when it is below. The mask is therefore 59658 plus that term.
            if (transactionType.equalsIgnoreCase(decodeXor("",
                    (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 59658).intern())) {
                return TransactionType.PURCHASE;
            } else if (transactionType.equalsIgnoreCase(decodeXor("",
                    57383 - Color.argb(0, 0, 0, 0)).intern())) {
                guardValue = (guardIndex + 123) % 128;
                return TransactionType.REFUND;
            } else if (transactionType.equalsIgnoreCase(decodeShift((android.os.Process.getThreadPriority(0) + 20 >> 6) + 3,
                    "", AndroidCharacter.getMirror('0') - 34, true,
                    200 - TextUtils.indexOf("", "", 0, 0)).intern())) {
                int guard = guardIndex + 7;
                guardValue = guard % 128;
                if (guard % 2 == 0) {
                    TransactionType result = TransactionType.ATM_WITHDRAWAL;
                    throw null;
                }
                return TransactionType.ATM_WITHDRAWAL;
            } else if (transactionType.equalsIgnoreCase(decodeShift(Color.red(0) + 7,
                    "", TextUtils.lastIndexOf("", '0') + 18,
                    true, TextUtils.getOffsetAfter("", 0) + 201).intern())) {
                return TransactionType.ATM_OTHER_SERVICE;
            }
        }

        return type;
    }

    // TransactionStatus

    public static TransactionStatus parseTransactionStatus(String transactionStatus) {

        TransactionStatus status = TransactionStatus.DECLINED;
        // Null input returns DECLINED directly. The guard counter is advanced before the empty
        // check, so even an empty string updates it.
        if (transactionStatus != null) {
            int guard = guardIndex + 65;
            guardValue = guard % 128;
            if (guard % 2 == 0) {
                throw null;
            }
            if (transactionStatus.length() <= 0) {
                return status;
            }
            guard = guardIndex + 27;
            guardValue = guard % 128;
            // The parity of guardIndex + 27 picks which mask builds the APPROVED candidate. One
            // mask shifts 28041 right by myTid shifted left by 121. The other adds myTid shifted
            // right by 22 to 30403.
            if (guard % 2 == 0
                    ? transactionStatus.equalsIgnoreCase(decodeXor("",
                    28041 >>> (android.os.Process.myTid() << 121)).intern())
                    : transactionStatus.equalsIgnoreCase(decodeXor("",
                    (android.os.Process.myTid() >> 22) + 30403).intern())) {
                return TransactionStatus.APPROVED;
            }
            // The candidates are checked in the order approved, declined, refunded, cleared. A
            // match on the declined candidate returns the same value as the default.
            if (transactionStatus.equalsIgnoreCase(decodeShift(1 - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                    "", 7 - ImageFormat.getBitsPerPixel(0), false,
                    194 - (ViewConfiguration.getFadingEdgeLength() >> 16)).intern())) {
                TransactionStatus declined = TransactionStatus.DECLINED;
                guard = guardIndex + 35;
                guardValue = guard % 128;
                if (guard % 2 == 0) {
                    int quotient = 4 / 3;
                }
                return declined;
            }
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            if (transactionStatus.equalsIgnoreCase(decodeShift(7 - Color.argb(0, 0, 0, 0),
                    "", 8 + (ViewConfiguration.getEdgeSlop() >> 16), false,
                    (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 195).intern())) {
                guardValue = (guardIndex + 19) % 128;
                return TransactionStatus.REFUNDED;
            }
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            if (transactionStatus.equalsIgnoreCase(decodeXor("",
                    (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 42282).intern())) {
                guard = guardIndex + 53;
                guardValue = guard % 128;
                if (guard % 2 == 0) {
                    TransactionStatus result = TransactionStatus.CLEARED;
                    throw null;
                }
                return TransactionStatus.CLEARED;
            }
        }

        return status;
    }

    // CardStatus

    public static CardStatus parseCardStatus(String cardStatus) {

        // ACTIVE is returned for null, empty or unmatched input. Only one of the four candidates
        // can apply, and the checks run in the order IDV method, OTP, Web 3DS, app-to-app.
        CardStatus status = CardStatus.ACTIVE;
        if (cardStatus != null && cardStatus.length() > 0) {
            guardIndex = (guardValue + 65) % 128;
            float scrollFriction = ViewConfiguration.getScrollFriction();
            if (cardStatus.equalsIgnoreCase(decodeXor("",
                    39294 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)).intern())) {
                status = CardStatus.IDV_METHOD_NOT_SELECTED;
            } else {
                float maxVolume = AudioTrack.getMaxVolume();
                if (cardStatus.equalsIgnoreCase(decodeXor("",
                        (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 31540).intern())) {
                    status = CardStatus.OTP_NEEDED;
                } else if (cardStatus.equalsIgnoreCase(decodeXor("",
                        39953 - View.MeasureSpec.getMode(0)).intern())) {
                    status = CardStatus.WEB3DS_NEEDED;
                    guardValue = (guardIndex + 43) % 128;
                } else if (cardStatus.equalsIgnoreCase(decodeShift(49 - AndroidCharacter.getMirror('0'),
                        "", 16 - (ViewConfiguration.getTapTimeout() >> 16), false,
                        TextUtils.lastIndexOf("", '0') + 197).intern())) {
                    guardValue = (guardIndex + 115) % 128;
                    status = CardStatus.APP2APP_SELECTED;
                }
            }
        }
        // This runs on every call, including null input, so guardIndex changes each time
        // parseCardStatus is called.
        guardIndex = (guardValue + 119) % 128;

        return status;
    }

    // XORs each char with its position times the mask and with the seed.
    private static String decodeXor(String input, int mask) {
        // A null input leaves data null, so data.length throws NullPointerException inside the
        // lock.
        char[] data = input != null ? input.toCharArray() : null;
        // DecodeState2.key and DecodeState2.index are shared static fields. The lock keeps
        // concurrent decodes from overwriting each other's key or position.
        synchronized (DecodeState2.lock) {
            DecodeState2.key = mask;
            char[] result = new char[data.length];
            DecodeState2.index = 0;
            while (DecodeState2.index < data.length) {
                // Character i is XORed with i * mask, then with xorSeed. Because xorSeed is a
                // long, the result is a long, and the cast keeps its low 16 bits. With mask 3,
                // position 2 uses 6 before the seed.
                result[DecodeState2.index] = (char) (data[DecodeState2.index]
                        ^ (DecodeState2.index * DecodeState2.key)
                        ^ xorSeed);
                DecodeState2.index++;
            }
            return new String(result);
        }
    }

    // Offsets each char, then optionally rotates by shift and reverses the result.
    private static String decodeShift(int shift, String input, int length,
                                      boolean reverse, int operator) {
        // Reads the first length characters of input, so input must be at least that long. It also
        // expects 0 < shift <= length when shift is positive, since the copies below otherwise
        // throw.
        char[] chars = input != null ? input.toCharArray() : null;
        synchronized (CharCipherState.lock) {
            char[] intermediate = new char[length];
            CharCipherState.index = 0;
            while (CharCipherState.index < length) {
                CharCipherState.current = chars[CharCipherState.index];
                // Each character is moved by operator minus offsetSeed. With operator 200 and
                // offsetSeed 123, every character goes up by 77, wrapping within 16 bits.
                intermediate[CharCipherState.index] = (char) (CharCipherState.current + operator
                        - offsetSeed);
                CharCipherState.index++;
            }

            // This rotates left by shift. With length 5 and shift 2, "abcde" becomes "cdeab". A
            // shift of 0 or less leaves the order unchanged.
            if (shift > 0) {
                CharCipherState.shift = shift;
                char[] rotateBuffer = new char[length];
                System.arraycopy(intermediate, 0, rotateBuffer, 0, length);
                System.arraycopy(rotateBuffer, 0, intermediate,
                        length - CharCipherState.shift, CharCipherState.shift);
                System.arraycopy(rotateBuffer, CharCipherState.shift, intermediate,
                        0, length - CharCipherState.shift);
            }

            // Reversal is applied after rotation, so "cdeab" becomes "baedc".
            if (reverse) {
                char[] reverseOutput = new char[length];
                CharCipherState.index = 0;
                while (CharCipherState.index < length) {
                    reverseOutput[CharCipherState.index] = intermediate[length
                            - CharCipherState.index - 1];
                    CharCipherState.index++;
                }
                intermediate = reverseOutput;
            }
            return new String(intermediate);
        }
    }

    /**
     * The static initializer calls this before any decoding. Changing either value changes every
     * string that decodeXor and decodeShift produce.
     */
    static void initKeys() {
        xorSeed = -7481001054249208093L;
        offsetSeed = 123;
    }
}
