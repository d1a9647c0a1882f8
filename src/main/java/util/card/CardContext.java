/*
 * Holds a digitized card's state, account number, token and expiry, plus a label set after
 * construction. Every accessor first advances two static counters that all instances share,
 * keeping them in 0 to 127. It returns its field only when a parity test on the new sum passes and
 * throws otherwise, so results depend on earlier calls across all instances.
 */
package util.card;

import com.welrotec.mfs.mwsdk.dcm.DigitalizedCardState;

/**
 * 卡上下文类
 */
public class CardContext {
    private static final String logTag = "util.h.xy.a.me";
    private static int counter = 1;
    private static int lastCounter;
    final DigitalizedCardState state;
    private final String token;
    private final String expiry;
    private String label;
    private String accountNumber;

    //初始化计数器
    static {
        // (x | 11) << 1 minus (x ^ 11) equals x + 11, so with lastCounter at its default 0 the
        // counter starts at 11.
        counter = (((lastCounter | 11) << 1) - (lastCounter ^ 11)) % 128;
    }

    //卡构造器
    public CardContext(DigitalizedCardState state, String accountNumber, String token, String expiry) {
        this.state = state;
        this.accountNumber = accountNumber;
        this.token = token;
        this.expiry = expiry;
    }

    //此方法用于设置标签
    public void setLabel(String label) {
        // This is counter + 63, which is 74 when counter is 11, so no exception follows. The label
        // is assigned before the check, so it is kept even on the throwing path.
        int n = ((counter | 63) << 1) - (counter ^ 63);
        lastCounter = n % 128;
        this.label = label;
        if (n % 2 != 0) {
            throw null;
        }
    }

    //用于获取标签
    public String getLabel() {
        int n = (counter & 33) + (counter | 33);
        lastCounter = n % 128;
        if (n % 2 == 0) {
            return label;
        }
        throw null;
    }


    //用于获取账户
    public String getAccountNumber() {
        int n = ((counter | 79) << 1) - (counter ^ 79);
        lastCounter = n % 128;
        if (n % 2 == 0) {
            return accountNumber;
        }
        throw null;
    }

    //用于获取令牌
    public String getToken() {
        int n = ((counter & 7) + (counter | 7)) % 128;
        lastCounter = n;
        String value = this.token;
        int n2 = counter + 41;
        lastCounter = n2 % 128;
        if (n2 % 2 != 0) {
            throw null;
        }
        return value;
    }

    //用于获取过期标志
    public String getExpiry() {
        int n = ((counter ^ 31) + ((counter & 31) << 1)) % 128;
        lastCounter = n;
        String value = this.expiry;
        int n2 = n + 119;
        // Adding 31 and then 119 shifts counter by 150, which is 22 mod 128, so its parity is
        // unchanged. From 11, n2 is 161, which is odd, counter becomes 33, and the expiry is
        // returned.
        counter = n2 % 128;
        if (n2 % 2 == 0) {
            throw null;
        }
        return value;
    }

    //用于获取状态
    public DigitalizedCardState getState() {
        int n = lastCounter + 75;
        counter = n % 128;
        if (n % 2 == 0) {
            throw new ArithmeticException();
        }
        DigitalizedCardState state = this.state;
        lastCounter = (counter + 75) % 128;
        return state;
    }

}
