// Stand-in for the wallet SDK's payment service (absent from the tree; no registry serves it): the transaction context its
// callers (WelrotecPaymentListener; QRCodePaymentServiceListener and RemotePaymentServiceListener name the type) read,
// the listener that util.apdu.PaymentHandler tells of a completed transaction, and the payment type that
// util.cvm.verification.CardholderVerifier reads.
package com.welrotec.mfs.mwsdk.payment.engine;

import com.welrotec.mfs.mwsdk.dcm.PaymentType;
import com.welrotec.mfs.mwsdk.payment.PaymentServiceListener;

public interface PaymentService {
    PaymentServiceListener getPaymentServiceListener();

    TransactionContext getTransactionContext();

    PaymentType getType();
}
