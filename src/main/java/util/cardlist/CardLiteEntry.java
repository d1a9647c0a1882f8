package util.cardlist;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import com.welrotec.mfs.mwsdk.mobilegateway.MGCardLiteEntry;
import com.welrotec.mfs.mwsdk.mobilegateway.enrollment.CardStatus;

import util.secure.crypto.strings.CryptoTables;
import util.secure.log.EventLogger;

public final class CardLiteEntry implements MGCardLiteEntry {
    
    private String cardId;
    private CardStatus cardStatus;

    @Override
    public String getDigitalCardId() {
        int next = cursor1 + 11;
        cursor2 = next % 128;
        String tag;
        int offset;
        if (next % 2 != 0) {
            tag = decode("", ViewConfiguration.getDoubleTapTimeout() + 96).intern();
            offset = ViewConfiguration.getPressedStateDuration() / 51;
        } else {
            tag = decode("", ViewConfiguration.getDoubleTapTimeout() >> 16).intern();
            offset = ViewConfiguration.getPressedStateDuration() >> 16;
        }
        EventLogger.log(tag, decode("", offset).intern());
        return cardId;
    }
    
    @Override
    public CardStatus getCardStatus() {
        cursor1 = (cursor2 + 121) % 128;
        EventLogger.log(decode("", KeyEvent.normalizeMetaState(0)).intern(), decode("", TextUtils.getOffsetAfter("", 0)).intern());
        CardStatus status = cardStatus;
        cursor1 = (cursor2 + 89) % 128;
        return status;
    }
    
    public CardLiteEntry setDigitalCardId(String digitalCardId) {
        int next = cursor2 + 105;
        cursor1 = next % 128;
        String tag;
        String message;
        if (next % 2 == 0) {
            tag = decode("", TextUtils.indexOf("", "")).intern();
            message = decode("", 1 - TextUtils.indexOf("", '"', 1, 0));
        } else {
            tag = decode("", TextUtils.indexOf("", "")).intern();
            message = decode("", TextUtils.indexOf("", '0', 0, 0) + 1);
        }
        EventLogger.log(tag, message.intern());
        this.cardId = digitalCardId;
        int check = cursor2 + 71;
        cursor1 = check % 128;
        if (check % 2 == 0) {
            throw null;
        }
        return this;
    }
    
    public CardLiteEntry setCardStatus(CardStatus cardStatus) {
        int next = cursor1 + 61;
        cursor2 = next % 128;
        String tag;
        String message;
        if (next % 2 != 0) {
            tag = decode("", TextUtils.indexOf("", "")).intern();
            long threadTime = SystemClock.currentThreadTimeMillis();
            message = decode("", -1 / (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1));
        } else {
            tag = decode("", TextUtils.indexOf("", "")).intern();
            long threadTime = SystemClock.currentThreadTimeMillis();
            message = decode("", (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) - 1);
        }
        EventLogger.log(tag, message.intern());
        this.cardStatus = cardStatus;
        int check = cursor2 + 13;
        cursor1 = check % 128;
        if (check % 2 == 0) {
            throw new ArithmeticException();
        }
        return this;
    }

    static private String decode(String s, int offset) {
        char[] chars = s != null ? s.toCharArray() : null;
        String result;
        synchronized (CryptoTables.lock) {
            char[] tempDe = CryptoTables.expand(seedKey, chars, offset);
            // the first four chars are the key block, the rest is XOR-decoded against it
            CryptoTables.index = 4;
            while (CryptoTables.index < tempDe.length) {
                CryptoTables.position = CryptoTables.index - 4;
                tempDe[CryptoTables.index] = (char) (int) (tempDe[CryptoTables.index] ^ tempDe[CryptoTables.index % 4]
                        ^ CryptoTables.position * seedKey);
                CryptoTables.index++;
            }
            result = new String(tempDe, 4, tempDe.length - 4);
        }
        return result;
    }

    private static int cursor1 = 1;
    private static int cursor2 = 0;

    private static long seedKey = -5118632087118943862L;

}
