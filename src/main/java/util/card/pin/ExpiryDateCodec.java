package util.card.pin;

import android.text.TextUtils;
import android.view.View;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

import util.secure.bytes.ArrayWiper;
import util.sdk.text.decode.DecodeState2;

/**
 * Converts expiry date strings. reformatDate parses the input with one pattern and formats it with
 * another, dropping the first three characters. decodeBytes splits that result into a year byte
 * and a month byte, with a special case when the input month is 12. Both patterns are stored as
 * encoded literals and recovered at call time by xorDecode, which depends on the static xorKey
 * that initKey sets. The static state and index fields are shared by both public methods and
 * rewritten on each call.
 */
public class ExpiryDateCodec {
    private static long  xorKey;
    static
    {
        // This runs at class load, before any xorDecode call can need xorKey.
        initKey();
    }
    // bookkeeping counters, updated on every call
    private static int state = 1;
    private static final String tag = "c";
    private static int index;

    static
    {
        // This block runs after state = 1 is assigned, so index starts at (1 + 81) % 128 = 82.
        index = (state + 81) % 128;
    }


    /**
     * Parses the given date and formats it again, dropping the first three characters of the result.
     *
     * @param expiryDate the date to reformat.
     * @return the reformatted date, or {@code null} if it cannot be parsed.
     */
    public static String reformatDate(String expiryDate) {
        int localIndex = state;
        DateFormat inputFormat = new SimpleDateFormat(
                xorDecode("\u3b7d\uc456\uc52b\uc6fc\uc785\uc09e\uc04b\uc104\uc238\uc3e3",
                        TextUtils.lastIndexOf("", '0', 0) + 65324).intern(), Locale.US);
        Date parsedDate;
        try {
            parsedDate = inputFormat.parse(expiryDate);
        } catch (ParseException pe) {
            pe.getMessage();
            return null;
        }
        if (parsedDate == null) { 
            index = (localIndex + 59) % 128;
            if (((localIndex ^ 71) + ((localIndex & 71) << 1)) % 2 != 0) {
                throw null;
            }
            return null;
        }
        // Fixing the week rules here means any week-based field in the output pattern does not
        // depend on the default locale's settings.
        Calendar cal = new GregorianCalendar(Locale.ROOT);
        cal.setFirstDayOfWeek(Calendar.MONDAY);
        cal.setMinimalDaysInFirstWeek(1);
        cal.setTime(parsedDate);
        DateFormat outputFormat = new SimpleDateFormat(
                xorDecode("\u3b7d\u4f9c\ud2bf\u65de\ue8f7\u7316",
                        View.MeasureSpec.getMode(0) + 29921).intern(), Locale.ROOT);
        outputFormat.setCalendar(cal);
        // If the formatted text is shorter than three characters, this throws
        // StringIndexOutOfBoundsException.
        String date = outputFormat.format(parsedDate).substring(3);
        index = (localIndex + 5) % 128;
        if ((localIndex + 5) % 2 != 0) {
            throw new ArithmeticException();
        }
        return date;
    }

    /**
     * Converts the given date to two bytes.
     *
     * @param expiryDate the date to convert.
     * @return the two bytes, or {@code {0, 0}} if the date cannot be converted.
     */
    public static byte[] decodeBytes(String expiryDate) {
        // This {0, 0} is returned whenever reformatDate gives null or anything inside the try
        // throws.
        byte[] expiry = new byte[] {0, 0};
        // This line sits outside the try, so a null input, a string shorter than 7 characters, or
        // non-digits at positions 5 and 6 throw to the caller.
        int month = Integer.parseInt(expiryDate.substring(5, 7));
        try {
            String sdkFormatted = reformatDate(expiryDate);
            if (sdkFormatted != null) {
                // The year comes from the first character through Byte.decode, and the month from
                // characters 1 and 2 read as hexadecimal; for example, "12" becomes 18.
                byte year = Byte.decode(sdkFormatted.substring(0, 1));
                byte month0b = Byte.parseByte(sdkFormatted.substring(1, 3), 16);
                if (month == 12) {
                    int localState = index;
                    state = (localState + 91) % 128;
                    // A hex month of 1 is replaced by 'n' (110) or 'S' (83), depending on the
                    // parity of index + 71; with index 82 the sum is 153, which is odd, so the
                    // result is 'S'.
                    if (month0b == 1) {
                        state = (localState + 71) % 128;
                        if ((localState + 71) % 2 == 0) {
                            month0b = 'n';
                        } else {
                            month0b = 'S';
                        }
                        state = (localState + 91) % 128;
                    }
                }
                expiry = new byte[] {year, month0b};
            }
        } catch (Exception e) {
            e.getMessage();
        }
        return expiry;
    }
    static void initKey()
    {
        xorKey = -1026097456816243964L;     }
    /**
     * Each character at position p becomes c ^ (p * a ^ xorKey), cut down to 16 bits. The lock is
     * needed because key and pos are static fields on DecodeState2. A null s fails at arr.length.
     */
    private static String xorDecode(String s, int a) {
        synchronized (DecodeState2.lock) {
            char[]arr = s==null? null : s.toCharArray();

            DecodeState2.key = a;
            char[] results = new char[arr.length];
            DecodeState2.pos = 0;

            while (DecodeState2.pos < arr.length) {
                char  c = arr[DecodeState2.pos];
                c = (char) (c ^ ((DecodeState2.pos++) * DecodeState2.key ^ xorKey));
                results[DecodeState2.pos - 1] = c;
            }

            return new String(results);
        }
    }

}
