// Stand-in for the wallet SDK's crypto exception (absent from the tree; no registry serves it): the base class of
// util.payment.error.PaymentException.
package util.sdk.payment.exception;

public class CryptoException extends Exception {
    public CryptoException(String message) {
        super(message);
    }
}
