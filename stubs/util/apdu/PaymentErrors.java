// Stand-in for the wallet SDK's payment-error record PaymentErrors (absent from the tree; no registry serves it): the
// shared record SessionState moves to a new payment session and clears, and the payment error (code and message) that
// util.payment.support.PaymentErrorReporter posts.
package util.apdu;

import com.welrotec.mfs.mwsdk.payment.PaymentServiceErrorCode;

public final class PaymentErrors {
    public static final PaymentErrors errors = new PaymentErrors();

    private int sessionId = -1;

    public synchronized void update(int sessionId) {
        this.sessionId = sessionId;
    }

    public synchronized void clear() {
        sessionId = -1;
    }
    public static Failure create(PaymentServiceErrorCode code, String message) {
        return new Failure(code, message);
    }

    public static final class Failure {
        private final PaymentServiceErrorCode code;
        private final String message;

        Failure(PaymentServiceErrorCode code, String message) {
            this.code = code;
            this.message = message;
        }
    }
}
