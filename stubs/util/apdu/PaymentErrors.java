// Stand-in for the wallet SDK's payment-error record PaymentErrors (absent from the tree; no registry serves it): the
// shared record SessionState moves to a new payment session and clears.
package util.apdu;

public final class PaymentErrors {
    public static final PaymentErrors errors = new PaymentErrors();

    private int sessionId = -1;

    public synchronized void update(int sessionId) {
        this.sessionId = sessionId;
    }

    public synchronized void clear() {
        sessionId = -1;
    }
}
