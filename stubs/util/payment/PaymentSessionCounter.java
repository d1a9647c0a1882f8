// Stand-in for the wallet SDK's payment-session counter PaymentSessionCounter (absent from the tree; no registry serves
// it): the id of the last payment session, read by SessionState.
package util.payment;

public final class PaymentSessionCounter {
    private static int lastId;

    public static synchronized int lastId() {
        return lastId;
    }
}
