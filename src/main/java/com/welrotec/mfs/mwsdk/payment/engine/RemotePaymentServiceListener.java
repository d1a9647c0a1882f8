package com.welrotec.mfs.mwsdk.payment.engine;

import com.welrotec.mfs.mwsdk.dcm.DigitalizedCard;
import com.welrotec.mfs.mwsdk.dcm.DigitalizedCardStatus;
import com.welrotec.mfs.mwsdk.payment.PaymentServiceListener;

/**
 * <p>
 * This interface specifies callbacks for Remote Payment.
 * </p>
 */
public interface RemotePaymentServiceListener extends PaymentServiceListener
{
    /**
     * <p>
     * Call-back used to notify on transaction data ready.
     * </p>
     *
     * @param paymentService     the payment service instance
     * @param transactionContext the instance for the transaction-context @see {@link TransactionContext}
     */
    void onDataReadyForPayment(PaymentService paymentService, TransactionContext transactionContext);

    /**
     * <p>
     * Call-back used to notify that the next transaction is ready.
     * </p>
     *
     *  @param deactivationStatus          the deactivation status
     *  @param newReadyCardToBeAddedStatus the status of the new card
     *  @param newReadyCardToBeAdded       the new card
     */
    void onNextTransactionReady(DeactivationStatus deactivationStatus, DigitalizedCardStatus newReadyCardToBeAddedStatus, DigitalizedCard newReadyCardToBeAdded);
}
