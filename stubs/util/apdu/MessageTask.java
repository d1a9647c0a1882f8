// Stand-in for the wallet SDK's runnable MessageTask (absent from the tree; no registry serves it), which PaymentCallbacks posts
// to the main thread for a payment message. No file shows its body: its run throws.
package util.apdu;

import com.welrotec.mfs.mwsdk.payment.PaymentServiceListener;

final class MessageTask implements Runnable {
    private final PaymentServiceListener listener;
    private final String message;

    MessageTask(PaymentServiceListener listener, String message) {
        this.listener = listener;
        this.message = message;
    }

    @Override
    public void run() {
        throw new UnsupportedOperationException("the wallet payment engine's MessageTask is not part of this build");
    }
}
