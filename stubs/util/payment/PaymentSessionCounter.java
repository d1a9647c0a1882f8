// Stand-in for the wallet SDK's payment-session counter PaymentSessionCounter (absent from the tree; no registry serves
// it): the id of the last payment session (read by SessionState; PaymentCallbacks counts one up for each ended
// session, PaymentHandler reads it as the count and current id) and the sessions still allowed after an interruption.
package util.payment;

public final class PaymentSessionCounter {
    private static int lastId;
    private static int remaining;

    public static synchronized int lastId() {
        return lastId;
    }

    public static synchronized int currentId() {
        return lastId;
    }

    public static synchronized int count() {
        return lastId;
    }

    public static synchronized void increment() {
        lastId++;
    }

    public static synchronized int remaining() {
        return remaining;
    }

    public static synchronized void setRemaining(int value) {
        remaining = value;
    }
}
