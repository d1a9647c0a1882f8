// Stand-in for the wallet SDK's runnable ContactlessTask (absent from the tree; no registry serves it), which PaymentCallbacks posts
// to the main thread for the contactless listener's fallback, posted when no context is set. No file shows its body: its run throws.
package util.apdu;

import com.welrotec.mfs.mwsdk.payment.engine.ContactlessPaymentServiceListener;

final class ContactlessTask implements Runnable {
    private final ContactlessPaymentServiceListener listener;

    ContactlessTask(ContactlessPaymentServiceListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        throw new UnsupportedOperationException("the wallet payment engine's ContactlessTask is not part of this build");
    }
}
