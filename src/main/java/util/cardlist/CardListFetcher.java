package util.cardlist;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.welrotec.mfs.mwsdk.mobilegateway.MGCardManager;
import com.welrotec.mfs.mwsdk.mobilegateway.listener.CardListFetchListener;

import util.secure.crypto.state.CipherState2;
import util.secure.log.EventLogger;

class CardListFetcher implements MGCardManager {
    static int stateIndex = 1;
    static int counter;
    static final String emptyString;
    private static long seedLong;
    private static int mixKey;
    private static char xorKey;

    static {
        resetState();
        emptyString = "";
        int i = counter;
        stateIndex = (i + 53) % 128;
        if ((i + 53) % 2 == 0) {
            Object obj = null;
            obj.hashCode();
        }
    }

    CardListFetcher() {
    }

    // Returns the shared empty string after advancing the counter; throws when the sum is odd.
    static String getEmptyString() {
        int i = stateIndex + 47;
        counter = i % 128;
        if (i % 2 != 0) {
            Object obj = null;
            obj.hashCode();
        }
        return emptyString;
    }

    @Override
    public void getCardList(CardListFetchListener cardListFetchListener) {
        stateIndex = (counter + 79) % 128;
        EventLogger.log(decrypt(KeyEvent.normalizeMetaState(0), emptyString, (char) (KeyEvent.getDeadChar(0, 0) + '\u6e84'), "\u0000\u0000\u0000\u0000", emptyString).intern(), decrypt(TextUtils.getTrimmedLength(emptyString) + 727501666, emptyString, (char) Color.argb(0, 0, 0, 0), "\u0000\u0000\u0000\u0000", emptyString).intern());
        if (cardListFetchListener == null) {
            throw new IllegalArgumentException(decrypt(Color.red(0) + 1996001268, emptyString, (char) TextUtils.getOffsetBefore(emptyString, 0), "\u0000\u0000\u0000\u0000", emptyString).intern());
        }
        this.startFetch(cardListFetchListener);
        int i = counter;
        stateIndex = (i + 83) % 128;
        if ((i + 83) % 2 != 0) {
            return;
        }
        Object obj = null;
        obj.hashCode();
    }

    private void startFetch(CardListFetchListener cardListFetchListener) {
        new Thread(new FetchTask(this, cardListFetchListener)).start();
        int i = counter;
        stateIndex = (i + 77) % 128;
        if ((i + 77) % 2 == 0) {
            Object obj = null;
            obj.hashCode();
        }
    }

    // Decodes an obfuscated string with two rolling four-char key arrays.
    private static String decrypt(int keyOffset, String data, char keyMask, String secondKey, String firstKey) {
        char[] firstKeyChars = firstKey != null ? firstKey.toCharArray() : null;
        char[] secondKeyChars = secondKey != null ? secondKey.toCharArray() : null;
        char[] dataChars = data != null ? data.toCharArray() : null;
        String result;
        synchronized (CipherState2.lock) {
            char[] state = firstKeyChars.clone();
            char[] carry = secondKeyChars.clone();
            state[0] = (char) (keyMask ^ state[0]);
            carry[2] += (char) keyOffset;
            int length = dataChars.length;
            char[] output = new char[length];
            CipherState2.index = 0;
            while (CipherState2.index < length) {
                int carrySlot = (CipherState2.index + 2) % 4;
                int slot = (CipherState2.index + 3) % 4;
                CipherState2.lastChar2 = (char) ((state[CipherState2.index % 4] * 32718 + carry[carrySlot]) % 65535);
                carry[slot] = (char) ((state[slot] * 32718 + carry[carrySlot]) / 65535);
                state[slot] = CipherState2.lastChar2;
                output[CipherState2.index] = (char) (state[slot] ^ dataChars[CipherState2.index] ^ seedLong ^ mixKey ^ xorKey);
                CipherState2.index++;
            }
            result = new String(output);
        }
        return result;
    }

    static void resetState() {
        seedLong = 0L;
        mixKey = 50336096;
        xorKey = '\0';
    }
}
