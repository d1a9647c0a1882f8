package util.card.enrollment;

import android.graphics.Color;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.welrotec.mfs.mwsdk.mobilegateway.enrollment.IssuerData;

import util.secure.log.EventLogger;
import util.card.protection.decode.CryptoTables;

public final class IssuerInfo implements IssuerData {
    private static int counterA;
    private static int counterB = 1;
    private static long xorKey = 8285332167299535407L;

    private String name;
    private String phoneNumber;
    private String website;
    private String email;

    @Override
    public final String getName() {
        counterB = (counterA + 53) % 128;;
        if (counterB % 2 == 0) {
            EventLogger.log(decodeString("", Color.alpha(1)).intern(), decodeString("", 1>>>TextUtils.indexOf("", "")).intern());
        }
        else {
            EventLogger.log(decodeString("", 1- Color.alpha(0)).intern(), decodeString("", 1-TextUtils.indexOf("", "")).intern());
        }
        return this.name;
    }

    public final void setName(final String name) {
        counterA = (counterB + 31) % 128;;
        this.name = name;
        counterB = (counterA + 21) % 128;;
        if (counterB % 2 == 0) {
            throw null;
        }
    }

    @Override
    public final String getPhoneNumber() {
        counterA = (counterB + 71) % 128;
        if (counterA % 2 != 0) {
            EventLogger.log(decodeString("", -TextUtils.indexOf("", '\u0004', 1, 1)).intern(), decodeString("", 1 % (ViewConfiguration.getMinimumFlingVelocity()<<14)).intern());
        }
        else {
            EventLogger.log(decodeString("", -TextUtils.indexOf("", '0', 0, 0)).intern(), decodeString("", 1-(ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern());
        }
        final String phoneNumber = this.phoneNumber;
        counterB = (counterA + 13) % 128;;
        if (counterB % 2 == 0) {
            throw null;
        }
        return phoneNumber;
    }

    public final void setPhoneNumber(final String phoneNumber) {
        int counterB = IssuerInfo.counterB;
        IssuerInfo.counterA = (counterB + 81) % 128;
        this.phoneNumber = phoneNumber;
        if (IssuerInfo.counterA % 2 != 0) {
            throw null;
        }
        IssuerInfo.counterA = (counterB + 123) % 128;
        if (IssuerInfo.counterA % 2 != 0) {
            throw new ArithmeticException();
        }
    }

    @Override
    public final String getWebsite() {
        counterB = (counterA + 63) % 128;;
        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        EventLogger.log(decodeString("", (degrees > 0 ? 1 : (degrees == 0 ? 0 : -1)) + 1).intern(), decodeString("", -(byte)KeyEvent.getModifierMetaStateMask()).intern());
        final String website = this.website;
        counterA = (counterB + 93) % 128;;
        if (counterA % 2 != 0) {
            throw new ArithmeticException();
        }
        return website;
    }

    public final void setWebsite(final String website) {
        int counterB = IssuerInfo.counterB;
        IssuerInfo.counterA = (counterB + 3) % 128;
        this.website = website;
        IssuerInfo.counterA = (counterB + 117) % 128;
    }

    @Override
    public final String getEmail() {
        counterB = (counterA + 85) % 128;;
        EventLogger.log(decodeString("", Gravity.getAbsoluteGravity(0, 0) + 1).intern(), decodeString("", View.MeasureSpec.getMode(0)+1).intern());
        final String email = this.email;
        counterB = (counterA + 101) % 128;;
        return email;
    }

    public final void setEmail(final String email) {
        counterA = (counterB + 85) % 128;;
        this.email = email;
        if (counterA % 2 != 0) {
            throw new ArithmeticException();
        }
        counterB = (counterA + 99) % 128;;
        if (counterB % 2 == 0) {
            throw null;
        }
    }


    // Decodes an obfuscated string; the first four chars of the prepared buffer act as the running key.
    private static String decodeString(final String s, final int n) {
        final char[] charArray = s != null ? s.toCharArray() : null;
        synchronized (CryptoTables.lock) {
            final char[] chars = CryptoTables.prepare(IssuerInfo.xorKey, charArray, n);
            for (CryptoTables.index = 4; CryptoTables.index < chars.length; CryptoTables.index++) {
                CryptoTables.offset = CryptoTables.index - 4;

                final char[] array = chars;
                final int position = CryptoTables.index;
                char c = (char)(array[CryptoTables.index]
                        ^
                        array[CryptoTables.index % 4]
                        ^
                        CryptoTables.offset * xorKey);
                chars[position] = c;


            }
            return new String(chars, 4, chars.length - 4);
        }
    }


}
