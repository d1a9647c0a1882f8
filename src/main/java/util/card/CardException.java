/*
 * Checked exception carrying an error code, a message and a map of extra data. Its getters also
 * advance two static counters shared by every instance and can throw on a parity test.
 */
package util.card;

import com.welrotec.mfs.mwsdk.dcm.DCMErrorCodes;

import java.util.HashMap;

/**
 * 卡异常类
 */
public final class CardException extends Exception {
    private static int counter = 1;
    private static int lastCounter;

    //额外数据
    private HashMap<String, Object> extras = new HashMap<>();
    //错误码
    private DCMErrorCodes errorCodes;

    //卡异常的构造方法
    public CardException(DCMErrorCodes errorCodes, String message, HashMap<String, Object> extras) {
        super(message);
        this.errorCodes = errorCodes;
        // A null map keeps the empty HashMap from the field initializer, so getExtras does not
        // return null. A non-null map is stored as given, not copied.
        if (extras != null) {
            this.extras = extras;
        }
    }

    //获取错误码
    public final DCMErrorCodes getErrorCodes() {
        int n = counter;
        lastCounter = ((n ^ 35) + ((n & 35) << 1)) % 128;
        DCMErrorCodes codes = this.errorCodes;
        // Starting from counter 1, n2 is 32, which is even, so the code is returned.
        int n2 = n + 31;
        lastCounter = n2 % 128;
        if (n2 % 2 != 0) {
            throw new ArithmeticException();
        }
        return codes;
    }


    //获取额外数据
    public final HashMap<String, Object> getExtras() {
        int n = ((lastCounter | 37) << 1) - (lastCounter ^ 37);
        counter = n % 128;
        if (n % 2 == 0) {
            throw null;
        }
        HashMap<String, Object> hashMap = this.extras;
        lastCounter = ((counter ^ 11) + ((counter & 11) << 1)) % 128;
        return hashMap;
    }

    //获取异常信息
    @Override
    public final String getMessage() {
        lastCounter = (counter + 89) % 128;
        String message = super.getMessage();
        int n = lastCounter;
        counter = ((n & 119) + (n | 119)) % 128;
        return message;
    }


}
