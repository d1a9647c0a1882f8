/*
 * Pairs card details with their key material and exposes both through getters. The int and session
 * getters forward to CardDetails2 methods whose names differ from their own: getCardType returns
 * getCardId, getCardSlot returns getCardType, getCardFlags returns getMaxAmount and getDetails
 * returns getCardSession. Each getter also advances static counters modulo 128, and most can throw
 * on a parity check.
 */
package util.card;

import com.welrotec.mfs.mwsdk.dcm.DigitalizedCardState;

import util.collect.MethodMarker;

/**
 * 凭证Card处理类
 */
public final class CardHandle {

    private static int counter = 1;
    private static int lastCounter;
    private final CardDetails2 card;
    private final CardKeys keys;

    //定义构造方法
    public CardHandle(CardDetails2 card, CardKeys keys) {
        this.card = card;
        this.keys = keys;
    }

    //获取卡
    public final CardDetails2 getCard() {
        int n = (((lastCounter | 73) << 1) - (lastCounter ^ 73)) % 128;
        counter = n;
        CardDetails2 details = this.card;
        lastCounter = (((counter | 105) << 1) - (counter ^ 105)) % 128;
        return details;
    }

    //获取卡类型
    public final int getCardType() {
        int n = (((lastCounter | 77) << 1) - (lastCounter ^ 77)) % 128;
        counter = n;
        int n2 = this.card.getCardId();
        // (a ^ b) + ((a & b) << 1) is a + b, so this is lastCounter + 83. With lastCounter 0 it is
        // 83, which is odd, so the id is returned.
        int n3 = (lastCounter ^ 83) + ((lastCounter & 83) << 1);
        counter = n3 % 128;
        if (n3 % 2 == 0) {
            throw null;
        }
        return n2;
    }

    //获取卡插槽
    public final int getCardSlot() {
        int n = ((lastCounter ^ 71) + ((lastCounter & 71) << 1)) % 128;
        counter = n;
        int n2 = this.card.getCardType();
        counter = ((lastCounter ^ 19) + ((lastCounter & 19) << 1)) % 128;
        return n2;
    }


    //获取卡状态
    public final DigitalizedCardState getState() {
        int n = (((lastCounter | 63) << 1) - (lastCounter ^ 63)) % 128;
        counter = n;
        CardDetails2 details = this.card;
        // The card state is read before the parity test, so the underlying getter runs even on the
        // throwing path. From lastCounter 0, n is 63 and the state is returned.
        if (n % 2 == 0) {
            details.getCardState();
            throw null;
        }
        return details.getCardState();
    }

    //获取卡密钥
    @MethodMarker
    public final CardKeys getKeys() {
        int n = ((counter ^ 17) + ((counter & 17) << 1)) % 128;
        lastCounter = n;
        CardKeys cardKeys = this.keys;
        int n2 = counter + 35;
        lastCounter = n2 % 128;
        if (n2 % 2 != 0) {
            throw null;
        }
        return cardKeys;
    }

    //获取卡会话
    public final CardSession getDetails() {
        int n = (((lastCounter & 37) + (lastCounter | 37)) % 128);
        counter = n;
        CardDetails2 details = this.card;
        if (n % 2 == 0) {
            details.getCardSession();
            throw null;
        }
        return details.getCardSession();
    }

    //获取卡标志
    public final int getCardFlags() {
        // With counter 1, n is 38, which is even, so getMaxAmount is returned and counter becomes
        // 38 + 85, which is 123.
        int n = (counter + 37) % 128;
        lastCounter = n;
        if (n % 2 != 0) {
            this.card.getMaxAmount();
            throw new ArithmeticException();
        }
        int n2 = this.card.getMaxAmount();
        counter = ((lastCounter ^ 85) + ((lastCounter & 85) << 1)) % 128;
        return n2;
    }
}
