// Stand-in for the wallet SDK's payment service (absent from the tree; no registry serves it): the transaction context its
// callers (WelrotecPaymentListener; QRCodePaymentServiceListener and RemotePaymentServiceListener name the type) read.
package com.welrotec.mfs.mwsdk.payment.engine;

public interface PaymentService {
    TransactionContext getTransactionContext();
}
