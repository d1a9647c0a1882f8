// Stand-in for the wallet SDK's payment business manager (absent from the tree; no registry serves it): the entry point
// its callers (util.apdu.PaymentHandler, PaymentResponseProvider) ask for the payment business service.
package com.welrotec.mfs.mwsdk.payment;

public final class PaymentBusinessManager {
    private static final PaymentBusinessService SERVICE = new PaymentBusinessService();

    public static PaymentBusinessService getPaymentBusinessService() {
        return SERVICE;
    }
}
