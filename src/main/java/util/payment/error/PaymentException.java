package util.payment.error;

import util.sdk.payment.exception.CryptoException;

public final class PaymentException extends CryptoException {
    /**
     * Constructor
     * @param message Exception message
     */
    public PaymentException(String message) {
        super(message);
    }

    /**
     * Serial version UID
     */
    private static final long serialVersionUID = 5905126709328346945L;

}
