// Stand-in for the wallet SDK's payment business service (absent from the tree; no registry serves it): the activated
// payment service its callers (util.apdu.PaymentHandler, PaymentResponseProvider) read. A payment service is activated
// by the SDK's payment engine, which is not part of this build, so none is activated.
package com.welrotec.mfs.mwsdk.payment;

import com.welrotec.mfs.mwsdk.payment.engine.PaymentService;

public class PaymentBusinessService {
    private PaymentService activated;

    public synchronized PaymentService getActivatedPaymentService() {
        return activated;
    }
}
