// Stand-in for the wallet SDK's contactless payment listener (absent from the tree; no registry serves it): the callbacks its caller (WelrotecPaymentListener) implements.
package com.welrotec.mfs.mwsdk.payment.engine;

import com.welrotec.mfs.mwsdk.dcm.DigitalizedCard;
import com.welrotec.mfs.mwsdk.dcm.DigitalizedCardStatus;
import com.welrotec.mfs.mwsdk.payment.CHVerificationMethod;
import com.welrotec.mfs.mwsdk.payment.PaymentServiceErrorCode;
import com.welrotec.mfs.mwsdk.payment.PaymentServiceListener;
import com.welrotec.mfs.mwsdk.sdkconfig.SDKError;

/**
 * Callbacks through which a contactless payment reports its progress, result and errors; the
 * interruption and next-transaction callbacks do nothing unless overridden.
 */
public interface ContactlessPaymentServiceListener extends PaymentServiceListener {
    void onTransactionStarted();

    void onFirstTapCompleted();

    void onAuthenticationRequired(PaymentService paymentService, CHVerificationMethod chVerificationMethod, long cvmResetTimeout);

    void onReadyToTap(PaymentService paymentService);

    void onTransactionCompleted(TransactionContext transactionContext);

    void onError(SDKError<PaymentServiceErrorCode> error);

    default void onTransactionInterrupted(int code, String message, int detail) {
    }

    default void onNextTransactionReady(DeactivationStatus deactivationStatus, DigitalizedCardStatus cardStatus, DigitalizedCard card) {
    }
}
