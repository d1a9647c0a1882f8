// Stand-in for the wallet SDK's payment-service holder (absent from the tree; no registry serves it): the payment service that
// util.payment.support.PaymentErrorReporter marks as not set up. The SDK's payment engine is not part of this build:
// there is none.
package util.sdk.wallet.engine;

import com.welrotec.mfs.mwsdk.payment.engine.PaymentService;

public final class PaymentServiceHolder {
    public static final PaymentServiceHolder INSTANCE = new PaymentServiceHolder();

    public PaymentService getPaymentService() {
        return null;
    }
}
