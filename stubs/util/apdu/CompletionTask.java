// Stand-in for the wallet SDK's runnable CompletionTask (absent from the tree; no registry serves it), which PaymentCallbacks posts
// to the main thread for the completion of a payment session. No file shows its body: its run throws.
package util.apdu;

import com.welrotec.mfs.mwsdk.payment.PaymentServiceListener;

final class CompletionTask implements Runnable {
    private final PaymentServiceListener listener;

    CompletionTask(PaymentServiceListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        throw new UnsupportedOperationException("the wallet payment engine's CompletionTask is not part of this build");
    }
}
