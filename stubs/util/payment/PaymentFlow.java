// Stand-in for the wallet SDK's payment flow (absent from the tree; no registry serves it): the members that its pieces
// (PaymentFlow$3, PaymentFlow$4) and PaymentHandler call. The flow's active payment is set by the SDK payment engine,
// which is not part of this build, so none is active; reporting a payment error and building a transaction context are
// the engine's work and throw.
package util.payment;

import com.welrotec.mfs.mwsdk.payment.PaymentServiceListener;
import com.welrotec.mfs.mwsdk.payment.engine.TransactionContext;

public final class PaymentFlow {
    public static final PaymentFlow instance = new PaymentFlow();

    private Object active;

    static void reportError(int code, String message, PaymentServiceListener listener) {
        throw new UnsupportedOperationException("the wallet payment engine is not part of this build");
    }

    static void clearState() {
        synchronized (instance) {
            instance.active = null;
        }
    }

    public synchronized Object getActive() {
        return active;
    }

    public TransactionContext getContext(int position) {
        throw new UnsupportedOperationException("the wallet payment engine is not part of this build");
    }
}
